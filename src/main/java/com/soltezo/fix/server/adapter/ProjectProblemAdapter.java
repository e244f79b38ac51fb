/*
 * Fills list rows that describe project problems and lets the host react to each row's button.
 * BaseAdapter is given the item layout and asks getViewHoder for one ViewHoder per row. The
 * holder's showPosition reads the ProjectProblemBean at that position and writes the state tag,
 * task name, creator, the two times, phone and description into the bound views. The listener
 * given to setOnBtnClick is read when the button is clicked, not when the row is bound, so it can
 * be set or replaced after rows are already shown.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ProjectProblemBean;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.utils.ProjectUtils;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

/**
 * 项目-问题
 */
public class ProjectProblemAdapter extends BaseAdapter {


    public ProjectProblemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_problem;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewtype) {
        return new ViewHoder(view);
    }

    public interface OnBtnClick {
        void onBtnClick(View view, ProjectProblemBean projectProblemBean);
    }

    /**
     * Null until setOnBtnClick is called, and button clicks do nothing while it is null.
     */
    private OnBtnClick onBtnClick;

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_problem_tag)
        TextView tag;
        @BindView(R.id.i_problem_taks_name_right)
        TextView taks_name;
        @BindView(R.id.i_problem_create_name_right)
        TextView create_name;
        @BindView(R.id.i_problem_create_time)
        AlignTextView create_time_left;
        @BindView(R.id.i_problem_create_time_right)
        TextView create_time;
        @BindView(R.id.i_problem_solve_time)
        AlignTextView solve_time_left;
        @BindView(R.id.i_problem_solve_time_right)
        TextView solve_time;
        @BindView(R.id.i_problem_phone_right)
        TextView phone;
        @BindView(R.id.i_problem_describe_right)
        TextView describe;
        @BindView(R.id.i_problem_btn)
        TextView btn;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The cast requires every element of the adapter's list to be a ProjectProblemBean;
            // any other type throws ClassCastException here.
            final ProjectProblemBean projectProblemBean = (ProjectProblemBean) getItemBean(position);

            tag.setText(ProjectUtils.getProblemStateText(context, projectProblemBean));
            tag.setTextColor(ProjectUtils.getProblemStateTextColor(context, projectProblemBean));

            taks_name.setText(projectProblemBean.getProject_task_name());
            create_name.setText(projectProblemBean.getCreate_user_name());

            // A null time or the string "0" counts as no creation time, and then both the label
            // and the value are hidden. The else branch hides them again on every bind, so a
            // reused row that showed a time before does not keep it visible.
            if (projectProblemBean.getAddtime() != null && !"0".equals(projectProblemBean.getAddtime())) {
                create_time.setText(TimeUtils.getTime(projectProblemBean.getAddtime(), "yyyy年MM月dd日 HH:mm"));
                create_time.setVisibility(View.VISIBLE);
                create_time_left.setVisibility(View.VISIBLE);
            } else {
                create_time.setVisibility(View.GONE);
                create_time_left.setVisibility(View.GONE);
            }


            // The finish time follows the same rule: null or "0" hides both the solve-time label
            // and its value.
            if (projectProblemBean.getFinish_time() != null && !"0".equals(projectProblemBean.getFinish_time())) {
                solve_time.setText(TimeUtils.getTime(projectProblemBean.getFinish_time(), "yyyy年MM月dd日 HH:mm"));
                solve_time.setVisibility(View.VISIBLE);
                solve_time_left.setVisibility(View.VISIBLE);
            } else {
                solve_time.setVisibility(View.GONE);
                solve_time_left.setVisibility(View.GONE);
            }


            // An empty or null mobile number shows fixed placeholder text instead of leaving the
            // field blank.
            if (TextUtils.isEmpty(projectProblemBean.getMobile())) {
                phone.setText("暂无");
            } else {
                phone.setText(projectProblemBean.getMobile());
            }
            describe.setText(projectProblemBean.getDescribe());

            // A new listener is attached on each bind, so a click reports the bean of the row's
            // current position and replaces the listener set for any earlier position.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnClick != null)
                        onBtnClick.onBtnClick(view, projectProblemBean);
                }
            });
        }
    }
}
