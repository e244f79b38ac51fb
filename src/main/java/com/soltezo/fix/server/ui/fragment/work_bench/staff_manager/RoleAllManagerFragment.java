/*
 * Shows the company's roles as a paged, swipeable list loaded from the "USER_ROLE" endpoint, with
 * swipe actions to edit or delete a role. The TYPE given to newInstance picks plain list mode or
 * single-select mode. In select mode a tap marks one row, and a bottom confirm button returns that
 * role as a fragment result under KEY_RESULT, then goes back. Each time the fragment becomes
 * visible, page is set to 1 and getData reloads from the start. Refresh, load-more and a
 * successful delete all call the same getData with the current page value.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.RoleAllManagerAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.RoleListBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员管理-所有角色
 */
public class RoleAllManagerFragment extends BaseRefreshSwipeListFragment {
    /**
     * Passed through the arguments Bundle with putSerializable. LIST only shows rows. SELET_LIST
     * also enables single selection and adds the confirm footer.
     */
    public enum TYPE implements Serializable {
        LIST,//列表
        SELET_LIST//选择列表
    }

    /**
     * Public so the receiving fragment can read the chosen CompanyRoleBean from the result bundle.
     * The class-name prefix keeps the key apart from keys built the same way in other fragments.
     */
    public static final String KEY_RESULT = RoleAllManagerFragment.class.getName() + ".KEY_RESULT";
    private static final String KEY_BEAN = RoleAllManagerFragment.class.getName() + ".KEY_BEAN";

    private RoleAllManagerAdapter roleAllManagerAdapter;
    private TYPE type;//列表类型

    /**
     * Stores the mode under KEY_BEAN, which initData reads back through getArguments(). An
     * instance created without this factory has no arguments to read.
     */
    public static RoleAllManagerFragment newInstance(TYPE type) {
        RoleAllManagerFragment fragment = new RoleAllManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("所有角色");
        // The add-role action is added only when the VIP level string does not start with "1". A
        // level such as "1" or "12" hides it.
        if (!UserUtils.getVipLevel(_mActivity).startsWith("1")) {
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction("添加角色") {
                @Override
                public void performAction(View view) {
                    start(AddRoleFragment.newInstance());
                }
            });
        }

        // The mode is read before the adapter is built, because the adapter's third argument
        // switches its select-mode display on or off.
        type = (TYPE) getArguments().getSerializable(KEY_BEAN);
        // The adapter starts with no rows; they are filled in by getData's onSuccess.
        roleAllManagerAdapter = new RoleAllManagerAdapter(_mActivity, null, type == TYPE.SELET_LIST);
        setAdapter(roleAllManagerAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec_1dp));
        mRecyclerView.addItemDecoration(divider);


        if (type == TYPE.SELET_LIST) {//选择
            roleAllManagerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i, Object obj, List list) {
                    // All flags are cleared before the tapped row is set, so at most one role is
                    // selected. For example, tapping row 2 after row 0 leaves only row 2 marked.
                    // setList then redraws with the updated flags.
                    for (int n = 0; n < list.size(); n++) {
                        CompanyRoleBean companyRoleBean = (CompanyRoleBean) list.get(n);
                        companyRoleBean.setSelect(false);
                    }
                    CompanyRoleBean companyRoleBean = (CompanyRoleBean) list.get(i);
                    companyRoleBean.setSelect(true);
                    roleAllManagerAdapter.setList(list);
                }
            });


            BottomButton deleteButton = new BottomButton(_mActivity);
            deleteButton.setImageShow(false);
            deleteButton.setMargin(0);
            deleteButton.setHeight(44);
            deleteButton.setBgColor(R.color.blue);
            deleteButton.setName("确定");
            deleteButton.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm takes the first row whose flag is set. When no row is selected it
                    // shows a tip and stays on the screen.
                    List<CompanyRoleBean> tempList = roleAllManagerAdapter.getList();
                    CompanyRoleBean companyRoleBean = null;
                    for (int i = 0; i < tempList.size(); i++) {
                        if (tempList.get(i).isSelect()) {
                            companyRoleBean = tempList.get(i);
                            break;
                        }
                    }

                    if (companyRoleBean == null) {
                        showErrorTip("请选择一个角色");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_RESULT, companyRoleBean);
                    // The role goes back with result code 3. onBackPressed then pops this fragment
                    // so the caller receives the result.
                    setFragmentResult(3, bundle);
                    _mActivity.onBackPressed();

                }
            });

            footer.setVisibility(View.VISIBLE);
            footer.addView(deleteButton);
        }

    }

    @Override
    protected void initDataFirst() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean entity) {

    }

    @Override
    protected onSwipeItemClick onSwipeItemClick() {
        return new onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int position) {
                // menuBridge.getPosition() is the index of the tapped menu item, in the order
                // rightSwipeMenuItem adds them: 0 is edit and 1 is delete.
                final CompanyRoleBean bean = (CompanyRoleBean) roleAllManagerAdapter.getItemBean(position);
                int direction = menuBridge.getPosition();
                switch (direction) {
                    case 0:
                        start(EditRoleFragment.newInstance(bean));
                        break;
                    case 1:
                        // Delete asks for confirmation first, and only the right button calls
                        // removeRole. The dialog is kept in baseDialog and shown right after it is
                        // built.
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此角色？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();
                                removeRole(bean.getId());
                            }
                        });
                        baseDialog.show();
                        break;
                }

            }
        };
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Setting page to 1 makes getData replace the rows instead of appending them, so the list
        // is reloaded whenever the fragment becomes visible again.
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        // Requests 20 roles per page. The page number is passed to GET separately.
        map.put("size", "20");

        GET("USER_ROLE", map, page, RoleListBean.class, false, new ResultCallback<RoleListBean>() {
            @Override
            public void onSuccess(RoleListBean result) {
                // A non-empty page 1 replaces the rows, and later pages are appended. Load-more
                // stays on only while page_count is greater than page. For example, with
                // page_count 3, loading page 3 turns it off.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    showNullView(false);
                    if (page == 1) {
                        roleAllManagerAdapter.setList(result.getList());
                    } else {
                        roleAllManagerAdapter.addList(result.getList());
                    }

                    if (result.getPage_count() <= page) {
                        loadMoreEnabled(false);
                    } else {
                        loadMoreEnabled(true);
                    }
                } else {
                    // An empty or missing first page clears the rows and shows the empty view.
                    if (page == 1) {
                        roleAllManagerAdapter.setList(null);
                        showNullView(true);
                    }
                    loadMoreEnabled(false);
                }
                // close() runs on success, failure and error alike, so the refresh or load
                // indicator always ends.
                close();
            }

            @Override
            public void onFail(int code, String message) {
                close();
            }

            @Override
            public void onError(Throwable e) {
                close();
            }
        });
    }

    /**
     * 删除角色
     *
     * @param id
     */
    private void removeRole(String id) {
        // Sends the current user, company and role id. On success getData reloads using the
        // current page without resetting it. The failure and error callbacks do nothing, so the
        // list stays as it was.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_role_id", id);
        DELETE("USER_ROLE", map, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                getData();
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int viewType) {
        // Both items share this width and fill the row height. The order in which they are added
        // fixes the indexes that onSwipeItemClick switches on.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);//宽
        List<SwipeMenuItem> menuItems = new ArrayList<>();
        SwipeMenuItem editItem = new SwipeMenuItem(_mActivity).setBackground(R.color._FA9D3B)
                .setText("编辑")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeMenuItem dltItem = new SwipeMenuItem(_mActivity).setBackground(R.color._FF4431)
                .setText("删除")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        menuItems.add(editItem);
        menuItems.add(dltItem);
        return menuItems;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Does not reset page itself; getData decides between replacing and appending from the
        // page value it finds.
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses getData. Appending happens because page is not 1 at this point.
        getData();
    }


}
