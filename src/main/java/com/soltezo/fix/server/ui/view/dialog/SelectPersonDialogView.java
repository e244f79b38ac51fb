/*
 * Custom view that shows up to eight workers in a four-column grid and, depending on the order, an
 * assign-complete checkbox. The constructor stores the flag and the order before calling init.
 * init inflates the layout, attaches an empty adapter and decides the checkbox state. setList
 * later fills the grid.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.utils.OrderStatsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonDialogView extends LinearLayout {

    /**
     * Holds the full list last passed to setList, including entries beyond the eight shown.
     */
    List<WorkUserBean.ListBean> tempList;

    private Context context ;
    RecyclerView recyclerView;
    //view：视图
    private View baseView;
    //checkBox
    public CheckBox checkBox;

    OrderDetailBean orderDetailBean;

    //是否有指派完成功能
    boolean haveAssignOtherTaskComplete;

    private SelectPersonAdapter selectPersonAdapter;

    public SelectPersonDialogView(Context context, boolean haveAssignOtherTaskComplete,OrderDetailBean orderDetailBean) {
        super(context);
        this.context = context ;
        this.haveAssignOtherTaskComplete = haveAssignOtherTaskComplete;
        this.orderDetailBean = orderDetailBean;
        // init reads haveAssignOtherTaskComplete and orderDetailBean, so both must be assigned
        // before this call.
        init();
    }

    //设置人员列表
    public void setList(List<WorkUserBean.ListBean> list) {
        tempList = list;
        List<WorkUserBean.ListBean> list1 = new ArrayList<>();
        // A list of 12 shows entries 0-7 while tempList keeps all 12; a list of 8 or fewer is
        // passed through unchanged. The list must not be null.
        if (list.size() > 8) {
            for (int i = 0; i < 8; i++) {
                list1.add(list.get(i));
            }
            selectPersonAdapter.setList(list1);
        } else {
            selectPersonAdapter.setList(list);
        }
    }

    private void init() {
        // Attaching with true makes the inflated layout a child of this LinearLayout, and inflate
        // then returns this view, so baseView is this view itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.dv_select_person, this, true);
        recyclerView = baseView.findViewById(R.id.dv_select_recyclerview);
        checkBox = baseView.findViewById(R.id.dv_select_cb);

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        //适配器
        selectPersonAdapter = new SelectPersonAdapter(context, null);
        recyclerView.setAdapter(selectPersonAdapter);

        // The checkbox is shown only when the flag is set, the order and its service are present,
        // and the permission check passes; every other path hides it.
        if (haveAssignOtherTaskComplete){
            if (orderDetailBean!=null&&orderDetailBean.getOrder_service()!=null){
                // Checked exactly when is_assign_other_task_complete equals 1.
                checkBox.setChecked(orderDetailBean.getOrder_service().getIs_assign_other_task_complete()==1);
                //不能在进行中点击
                if (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())>1){
                    checkBox.setEnabled(false);
                }else {
                    checkBox.setEnabled(true);
                }
                //显示式判断权限
                if ( App.getPermission().checkAssignOtherTaskComplete(orderDetailBean.getOrder_service().getServicer_company_id(),orderDetailBean.getOrder().getOrder_type())){
                    checkBox.setVisibility(View.VISIBLE);
                }else {
                    checkBox.setVisibility(View.GONE);
                }
            }else {
                checkBox.setVisibility(View.GONE);
            }
        }else {
            checkBox.setVisibility(View.GONE);
        }
    }

    public class SelectPersonAdapter extends BaseAdapter {

        public SelectPersonAdapter(Context context, List data) {
            super(context, data);
        }

        @Override
        protected MyBaseViewHolder getViewHoder(View view, int viewType) {
            return new ViewHolder(view, viewType);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.dvi_select_person;
        }


        public class ViewHolder extends MyBaseViewHolder {
            @BindView(R.id.dvi_select_person_image)
            NameImage nameImage;
            @BindView(R.id.dvi_select_person_name)
            TextView textView;
            @BindView(R.id.i_select_person_state)
            TextView state;

            public ViewHolder(View holder, int viewType) {
                super(holder, viewType);
            }

            @Override
            public void showPosition(int position) {
                super.showPosition(position);
                // Position 7, the last of the eight cells, always renders the more icon with a
                // blank name instead of its entry.
                if (position == 7) {
                    nameImage.setImageId(R.drawable.icon_person_more);
                    textView.setText("");
                } else {
                    WorkUserBean.ListBean bean = (WorkUserBean.ListBean) getItemBean(position);
                    nameImage.setNameAndImage(bean.getUser().getName(), bean.getUser().getHead_img());
                    textView.setText(bean.getUser().getName());

                    // Without a state type the method returns before touching the state badge,
                    // leaving its current visibility.
                    if (bean.getUser().getState_type()==null|| TextUtils.isEmpty(bean.getUser().getState_type())){
                        return;
                    }
                    // The value must parse as an integer, or parseInt throws
                    // NumberFormatException; 21 and 22 pick the yes and no backgrounds, and any
                    // other number makes the badge INVISIBLE so it still keeps its space.
                    switch (Integer.parseInt(bean.getUser().getState_type())){
                        case 21:
                            state.setVisibility(View.VISIBLE);
                            state.setBackground(context.getDrawable(R.drawable.my_state_bg_yes));
                            break;
                        case 22:
                            state.setVisibility(View.VISIBLE);
                            state.setBackground(context.getDrawable(R.drawable.my_state_bg_no));
                            break;
                        default:
                            state.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }
        }
    }
}
