/*
 * Shows people as WorkUserBean.ListBean rows with an avatar, name, unfinished-task count, optional
 * score, state badge and check box, using layout i_select_right_person. The
 * SelectPersonFragment.TYPE given to the constructor decides in showPosition how the check box
 * appears. Everything else comes from the bean's user.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.fragment.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class SelectPersonRightAdapter extends BaseAdapter {

    /**
     * Set only by the constructor; a null type would throw in the switch in showPosition.
     */
    private SelectPersonFragment.TYPE type;

    public SelectPersonRightAdapter(Context context, List list, SelectPersonFragment.TYPE type) {
        super(context, list);
        this.type = type;
    }


    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_right_person;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_right_person_img)
        NameImage imageView;
        @BindView(R.id.i_select_right_person_state)
        TextView state;
        @BindView(R.id.i_select_right_person_name)
        TextView name;
        @BindView(R.id.i_select_right_person_order)
        TextView order;
        @BindView(R.id.i_select_right_person_score)
        TextView score;
        @BindView(R.id.i_select_right_person_check)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The bean and its getUser() must be non-null; every line below reads the user without
            // checks.
            WorkUserBean.ListBean bean = (WorkUserBean.ListBean) getItemBean(position);


            name.setText(bean.getUser().getName());

            // TASK removes the check box. The listed types show a disabled box that mirrors the
            // user's isCheck(), so the row can't be toggled here. Any TYPE not listed leaves the
            // box as it was.
            switch (type) {
                case TASK:
                    checkBox.setVisibility(View.GONE);
                    break;
                case SERVICE:
                case TASK_COORDINATION:
                case INSPECTION:
                case ARRAIGNMENT:
                case ORDER_ENQUIRY:
                    checkBox.setEnabled(false);
                    checkBox.setChecked(bean.getUser().isCheck());
                    break;
            }


            // The count follows the fixed label, so a count of 5 shows "未完成：5".
            order.setText("未完成：" + bean.getTask_unfinish_count());


            imageView.setNameAndImage(bean.getUser().getName(), bean.getUser().getHead_img());


            // A non-empty score is shown with the suffix "分", so "90" becomes "90分"; otherwise the
            // score view is removed from the layout.
            if (bean.getUser().getScore() != null && !TextUtils.isEmpty(bean.getUser().getScore())) {
                score.setVisibility(View.VISIBLE);
                score.setText(bean.getUser().getScore() + "分");
            } else {
                score.setVisibility(View.GONE);
            }


            // A null or empty state type hides the state view, like an unknown state type.
            if (bean.getUser().getState_type() != null && !TextUtils.isEmpty(bean.getUser().getState_type())) {
                // parseInt throws NumberFormatException for a non-numeric state type. Code 21
                // shows state_name on my_state_bg_yes and code 22 on my_state_bg_no.
                switch (Integer.parseInt(bean.getUser().getState_type())) {
                    case 21:
                        state.setText(bean.getUser().getState_name());
                        state.setVisibility(View.VISIBLE);
                        state.setBackground(context.getDrawable(R.drawable.my_state_bg_yes));
                        break;
                    case 22:
                        state.setText(bean.getUser().getState_name());
                        state.setVisibility(View.VISIBLE);
                        state.setBackground(context.getDrawable(R.drawable.my_state_bg_no));
                        break;
                    default:
                        // INVISIBLE hides the badge but keeps its space in the layout.
                        state.setVisibility(View.INVISIBLE);
                        break;

                }
            } else {
                state.setVisibility(View.INVISIBLE);
            }


        }
    }


}
