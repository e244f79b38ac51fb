/*
 * Editing screen for the main work-bench menu. init adds a save action to the toolbar and builds a
 * WorkBenchManager in edit mode over the bound recycler view and empty-state view. Any fragment
 * the manager opens is routed through the parent MainFragment. save reads the current list from
 * the manager's drop adapter, stores it for the current company via UserUtils and then goes back.
 * A null or empty list first asks for confirmation in a dialog.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.manager.WorkBenchManager;
import com.soltezo.fix.server.utils.MyTextUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 编辑主菜单内容页面
 */
public class EditMainWorkBenchFragment extends BaseNormalFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.work_bench_common_null)
    LinearLayout nullView;
    WorkBenchManager workBenchManager;

    public static EditMainWorkBenchFragment newInstance() {
        Bundle bundle = new Bundle();
        EditMainWorkBenchFragment fragment = new EditMainWorkBenchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The loading indicator is stopped at once because init starts no request.
        stopLoading();
        mToolbar.setTitle("编辑");
        // Existing actions are cleared before save is added, so running init again does not stack
        // duplicate buttons.
        mToolbar.removeAllActions();
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                save();
            }
        });
        // The manager takes the bound recyclerView and nullView, so init must run after view
        // binding has filled those fields.
        workBenchManager = new WorkBenchManager(_mActivity, rootView, WorkBenchManager.WORK_BEANCH.EDIT, this, recyclerView, nullView);
        workBenchManager.setCallBack(new WorkBenchManager.CallBack() {
            @Override
            public void startFragment(SupportFragment fragment) {
                startParent(fragment);
            }

            @Override
            public void editMenuClick(WorkBenchFunBean beanFun) {

            }
        });
    }

    private void save() {
        String companyId = UserUtils.getCompanyId(_mActivity);
        // Reads the list straight from the manager's drop adapter, so what is saved is whatever
        // order and items that adapter holds right now.
        List<WorkBenchFunBean> list = workBenchManager.dropWorkBenchFunctionAdapter.getList();
        // A non-empty list is saved at once; a null or empty list goes through the confirmation
        // dialog first.
        if (list!=null&&list.size()!=0){
            UserUtils.setMainBenchFun(_mActivity, companyId, list);
            _mActivity.onBackPressed();
        }else {
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
            TextView textView=view.findViewById(R.id.dv_text);
            textView.setText(MyTextUtils.getSpannableStringBuilder(0xfff7534f,0xff262626,16,13,1,"您有没添加常用菜单，您可以进入"," 我的-设置-编辑常用 ","重新编辑"));
            builder.customView(view);
            builder.titleShow(false);
            builder.leftText("取消");
            builder.rightText("确认");
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();

                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    // Confirming saves the same null or empty list for this company, replacing
                    // whatever menu was stored, then leaves the screen.
                    UserUtils.setMainBenchFun(_mActivity, companyId, list);
                    _mActivity.onBackPressed();
                }
            });
            // The dialog is kept in the base class field baseDialog.
            baseDialog=builder.build();
            baseDialog.show();
        }
    }

    /**
     * The cast requires this fragment to be hosted inside a MainFragment; any other parent throws
     * ClassCastException.
     */
    private void startParent(SupportFragment fragment) {
        ((MainFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_edit_main_work_bench;
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

}
