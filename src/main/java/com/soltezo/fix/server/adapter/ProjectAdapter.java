/*
 * Fills each row of a project list from one ProjectBean, in one of three layouts: a project, a
 * task collection or a single task. The adapter gives its BaseAdapter parent the row layout and
 * the holder class. At construction it reads the screen width and three name aliases, and the
 * holder later uses the aliases as label prefixes. ViewHolder.showPosition chooses the layout,
 * either the one passed to the constructor or, when none was given, one derived from the bean's
 * is_task_collect flag. setType then shows, hides and fills the row's views, and taps on the
 * button and the problem area go to the OnClick listener set through setOnClick.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.StateTagTextAndColorBean;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.PercentTextLayout;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ProjectUtils;

import java.util.List;

public class ProjectAdapter extends BaseAdapter {

    /**
     * Row layouts handled by setType. The constructor can fix one of them for all rows, or leave
     * the choice to each row's bean.
     */
    public enum ITME_TYPE {
        PROJECT,    // 项目
        TASKS,      // 任务集
        TASK        // 任务
    }


    /**
     * Null means each row picks TASKS or TASK from its own bean. A non-null value forces every row
     * into that layout, including PROJECT, which the per-bean path never chooses.
     */
    private ITME_TYPE type;
    private Context context;
    private int width;

    /**
     * Label prefixes read once in init and stored. setType appends a fixed suffix to them, so the
     * labels reflect the aliases as they were when this adapter was built.
     */
    private String projectName;
    private String projectTaskCollectNameStr;
    private String projectTaskNameStr;

    /**
     * Forces every row into the given layout. Passing a null type behaves like the two-argument
     * constructor.
     */
    public ProjectAdapter(Context context, List list, ITME_TYPE type) {
        super(context, list);
        this.type = type;
        this.context = context;

        init();
    }

    /**
     * Leaves type null so that each row chooses TASKS or TASK from its bean.
     */
    public ProjectAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        this.type = null;

        init();
    }

    /**
     * Must run after context is stored, because both the window service and the aliases are
     * fetched through it.
     */
    private void init() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display width in pixels minus the value DpOrPxUtils.dp2px returns for 109.
        // For example, a 1080 px wide display and a dp2px result of 327 give 753.
        width = wm.getDefaultDisplay().getWidth() - DpOrPxUtils.dp2px(context, 109);


        projectName = AliasUtils.getProjectNameAlias(context);
        projectTaskCollectNameStr = AliasUtils.getProjectTaskCollectNameAlias(context);
        projectTaskNameStr = AliasUtils.getProjectTaskNameAlias(context);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_project_list;
    }

    /**
     * Holds a row's views, bound by annotation ids. Each left/right pair is a label and its value,
     * and setType shows or hides both halves of a pair together.
     */
    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_project_customer_left)
        AlignTextView customer_left;
        @BindView(R.id.i_project_customer_right)
        TextView customer_right;
        @BindView(R.id.i_project_name_left)
        AlignTextView name_left;
        @BindView(R.id.i_project_name_right)
        TextView name_right;
        @BindView(R.id.i_project_number_left)
        AlignTextView number_left;
        @BindView(R.id.i_project_number_right)
        TextView number_right;
        @BindView(R.id.i_project_manager_left)
        AlignTextView manager_left;
        @BindView(R.id.i_project_manager_right)
        TextView manager_right;

        @BindView(R.id.i_project_start_left)
        AlignTextView start_left;
        @BindView(R.id.i_project_start_right)
        TextView start_right;
        @BindView(R.id.i_project_start_tag)
        TextView start_tag;
        @BindView(R.id.i_project_end_left)
        AlignTextView end_left;
        @BindView(R.id.i_project_end_right)
        TextView end_right;
        @BindView(R.id.i_project_end_tag)
        TextView end_tag;

        @BindView(R.id.i_project_finish_left)
        AlignTextView finish_left;
        @BindView(R.id.i_project_finish_percent)
        PercentTextLayout finish_percent;
        @BindView(R.id.i_project_finish_percent_text)
        TextView finish_percent_text;
        @BindView(R.id.i_project_delay_left)
        AlignTextView delay_left;
        @BindView(R.id.i_project_delay_percent)
        PercentTextLayout delay_percent;
        @BindView(R.id.i_project_delay_percent_text)
        TextView delay_percent_text;

        @BindView(R.id.i_project_describe_left)
        AlignTextView describe_left;
        @BindView(R.id.i_project_describe_right)
        TextView describe_right;
        @BindView(R.id.i_project_describe_right_arr)
        ImageView describe_right_arr;
        @BindView(R.id.i_project_describe_right_click)
        View problem;

        @BindView(R.id.i_project_btn)
        TextView btn;

        public ViewHolder(View itemView) {
            super(itemView);
        }


        /**
         * Binds one row. The parent call runs first, then the item at the position is cast to
         * ProjectBean, so an item of any other class makes the cast throw ClassCastException.
         */
        public void showPosition(final int position) {
            super.showPosition(position);

            final ProjectBean projectBean = (ProjectBean) getItemBean(position);

            // 优先使用参数传递进来的样式
            if (type != null) {
                // A type given to the constructor wins. Otherwise is_task_collect equal to 1
                // selects TASKS, and any other value, such as 0 or 2, selects TASK.
                setType(type, projectBean);
            } else {
                // 判断是任务还是任务集
                if (projectBean.getIs_task_collect() == 1)
                    setType(ITME_TYPE.TASKS, projectBean);
                else
                    setType(ITME_TYPE.TASK, projectBean);
            }

            // New listeners are set on every bind, so a reused holder always reports the bean of
            // its current position, which is captured in the final local.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // onClick is the adapter's field and is read at tap time, so a listener set
                    // after the rows are shown still receives taps. While it is null, the tap is
                    // ignored.
                    if (onClick != null)
                        onClick.onClick(v, projectBean);
                }
            });

            problem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onClick != null)
                        onClick.onProblemClick(v, projectBean);
                }
            });

        }


        /**
         * Applies one layout by setting every view's visibility explicitly in each branch. Holders
         * are reused, so any view a branch left untouched would keep the state of the row it
         * showed before. A null type throws NullPointerException at the switch.
         */
        public void setType(ITME_TYPE type, ProjectBean projectBean) {


            switch (type) {

                case PROJECT:

                    customer_left.setVisibility(View.VISIBLE);
                    // Only the PROJECT branch sets and shows the customer pair; the other two
                    // branches hide it.
                    customer_left.setText("服务客户");
                    customer_right.setVisibility(View.VISIBLE);
                    customer_right.setText(projectBean.getCustomer_name());

                    name_left.setVisibility(View.VISIBLE);
                    // The label is the project alias followed by a fixed suffix; the TASKS and
                    // TASK branches use their own aliases with the same suffix.
                    name_left.setText(projectName + "名称");
                    name_right.setVisibility(View.VISIBLE);
                    name_right.setText(projectBean.getName());

                    // The number pair appears only for a non-empty project number.
                    // TextUtils.isEmpty treats null and "" alike, so both hide the pair.
                    if (!TextUtils.isEmpty(projectBean.getProject_number())) {
                        number_left.setVisibility(View.VISIBLE);
                        number_left.setText(projectName + "编号");
                        number_right.setVisibility(View.VISIBLE);
                        number_right.setText(projectBean.getProject_number());
                    } else {
                        number_left.setVisibility(View.GONE);
                        number_right.setVisibility(View.GONE);
                    }

                    // No branch sets the manager label's text, so the label keeps whatever text
                    // the layout gives it.
                    manager_left.setVisibility(View.VISIBLE);
                    manager_right.setVisibility(View.VISIBLE);
                    manager_right.setText(projectBean.getManager_names());

                    // Projects show no start or end time. The tags are hidden as well, so a tag
                    // left visible by a reused task row does not remain on screen.
                    start_left.setVisibility(View.GONE);
                    start_right.setVisibility(View.GONE);
                    start_tag.setVisibility(View.GONE);
                    end_left.setVisibility(View.GONE);
                    end_right.setVisibility(View.GONE);
                    end_tag.setVisibility(View.GONE);

                    finish_left.setVisibility(View.VISIBLE);
                    finish_percent.setVisibility(View.VISIBLE);
                    finish_percent_text.setVisibility(View.VISIBLE);
                    // Shown as completed over total; for example, 3 completed of 10 gives "3/10".
                    // The same total is the denominator of the delay count below.
                    finish_percent_text.setText(projectBean.getTask_completed_number() + "/" + projectBean.getTotal_tasks());
                    delay_left.setVisibility(View.VISIBLE);
                    delay_percent.setVisibility(View.VISIBLE);
                    delay_percent_text.setVisibility(View.VISIBLE);
                    delay_percent_text.setText(projectBean.getTask_deferred_number() + "/" + projectBean.getTotal_tasks());

                    describe_left.setVisibility(View.VISIBLE);
                    describe_right.setVisibility(View.VISIBLE);
                    describe_right_arr.setVisibility(View.VISIBLE);
                    // Unsolved problems over total problems; for example, 2 unsolved of 5 gives
                    // "2/5".
                    describe_right.setText(projectBean.getNo_solve_problem_number() + "/" + projectBean.getTotal_problem_number());

                    btn.setVisibility(View.VISIBLE);

                    // Both percent views are passed to ProjectUtils with the bean. The TASK branch
                    // skips this call because it hides both bars.
                    ProjectUtils.setPercent(finish_percent, delay_percent, projectBean);

                    break;

                case TASKS:

                    customer_left.setVisibility(View.GONE);
                    customer_right.setVisibility(View.GONE);

                    name_left.setVisibility(View.VISIBLE);
                    name_left.setText(projectTaskCollectNameStr + "名称");
                    name_right.setVisibility(View.VISIBLE);
                    name_right.setText(projectBean.getName());

                    number_left.setVisibility(View.GONE);
                    number_right.setVisibility(View.GONE);

                    manager_left.setVisibility(View.VISIBLE);
                    manager_right.setVisibility(View.VISIBLE);
                    manager_right.setText(projectBean.getManager_names());

                    start_left.setVisibility(View.VISIBLE);
                    start_right.setVisibility(View.VISIBLE);
                    start_right.setText(ProjectUtils.getListRealStartTimeText(context, projectBean));
                    // The start tag's visibility, text and color all come from one bean returned
                    // by ProjectUtils. A color of -1 skips setTextColor and leaves the view's
                    // current color in place.
                    StateTagTextAndColorBean startBean = ProjectUtils.getListRealStartTimeTag(context, projectBean);
                    start_tag.setVisibility(startBean.getVisibility());
                    if (startBean.getColor() != -1)
                        start_tag.setTextColor(startBean.getColor());
                    start_tag.setText(startBean.getText());

                    end_left.setVisibility(View.VISIBLE);
                    end_right.setVisibility(View.VISIBLE);
                    end_right.setText(ProjectUtils.getListRealEndTimeText(context, projectBean));
                    // The end tag follows the same pattern as the start tag, including the -1
                    // color check.
                    StateTagTextAndColorBean endBean = ProjectUtils.getListRealEndTimeTag(context, projectBean);
                    end_tag.setVisibility(endBean.getVisibility());
                    if (endBean.getColor() != -1)
                        end_tag.setTextColor(endBean.getColor());
                    end_tag.setText(endBean.getText());


                    finish_left.setVisibility(View.VISIBLE);
                    finish_percent.setVisibility(View.VISIBLE);
                    finish_percent_text.setVisibility(View.VISIBLE);
                    // Progress text is built exactly as in the PROJECT branch, over the same
                    // total.
                    finish_percent_text.setText(projectBean.getTask_completed_number() + "/" + projectBean.getTotal_tasks());
                    delay_left.setVisibility(View.VISIBLE);
                    delay_percent.setVisibility(View.VISIBLE);
                    delay_percent_text.setVisibility(View.VISIBLE);
                    delay_percent_text.setText(projectBean.getTask_deferred_number() + "/" + projectBean.getTotal_tasks());


                    describe_left.setVisibility(View.VISIBLE);
                    describe_right.setVisibility(View.VISIBLE);
                    describe_right_arr.setVisibility(View.VISIBLE);
                    describe_right.setText(projectBean.getNo_solve_problem_number() + "/" + projectBean.getTotal_problem_number());

                    btn.setVisibility(View.VISIBLE);

                    ProjectUtils.setPercent(finish_percent, delay_percent, projectBean);

                    break;

                // A single task reuses the start and end rows of TASKS but drops both progress
                // rows and the setPercent call.
                case TASK:

                    customer_left.setVisibility(View.GONE);
                    customer_right.setVisibility(View.GONE);

                    name_left.setVisibility(View.VISIBLE);
                    // The label prefix here is the task alias rather than the task-collection
                    // alias.
                    name_left.setText(projectTaskNameStr + "名称");
                    name_right.setVisibility(View.VISIBLE);
                    name_right.setText(projectBean.getName());

                    number_left.setVisibility(View.GONE);
                    number_right.setVisibility(View.GONE);

                    manager_left.setVisibility(View.VISIBLE);
                    manager_right.setVisibility(View.VISIBLE);
                    manager_right.setText(projectBean.getManager_names());

                    start_left.setVisibility(View.VISIBLE);
                    start_right.setVisibility(View.VISIBLE);
                    start_right.setText(ProjectUtils.getListRealStartTimeText(context, projectBean));
                    StateTagTextAndColorBean startBeanTask = ProjectUtils.getListRealStartTimeTag(context, projectBean);
                    start_tag.setVisibility(startBeanTask.getVisibility());
                    if (startBeanTask.getColor() != -1)
                        start_tag.setTextColor(startBeanTask.getColor());
                    start_tag.setText(startBeanTask.getText());

                    end_left.setVisibility(View.VISIBLE);
                    end_right.setVisibility(View.VISIBLE);
                    end_right.setText(ProjectUtils.getListRealEndTimeText(context, projectBean));
                    StateTagTextAndColorBean endBeanTask = ProjectUtils.getListRealEndTimeTag(context, projectBean);
                    end_tag.setVisibility(endBeanTask.getVisibility());
                    if (endBeanTask.getColor() != -1)
                        end_tag.setTextColor(endBeanTask.getColor());
                    end_tag.setText(endBeanTask.getText());


                    finish_left.setVisibility(View.GONE);
                    finish_percent.setVisibility(View.GONE);
                    finish_percent_text.setVisibility(View.GONE);

                    delay_left.setVisibility(View.GONE);
                    delay_percent.setVisibility(View.GONE);
                    delay_percent_text.setVisibility(View.GONE);

                    // The problem pair and arrow show only when state is non-null and not the
                    // string "0"; null or "0" hides all three. The separate problem click view is
                    // not toggled here.
                    if (projectBean.getState() != null && !"0".equals(projectBean.getState())) {

                        describe_left.setVisibility(View.VISIBLE);
                        describe_right.setVisibility(View.VISIBLE);
                        describe_right_arr.setVisibility(View.VISIBLE);
                        describe_right.setText(projectBean.getNo_solve_problem_number() + "/" + projectBean.getTotal_problem_number());
                    } else {
                        describe_left.setVisibility(View.GONE);
                        describe_right.setVisibility(View.GONE);
                        describe_right_arr.setVisibility(View.GONE);
                    }

                    // The action button is visible in every layout.
                    btn.setVisibility(View.VISIBLE);

                    break;
            }

        }
    }


    /**
     * Callbacks for the two tap targets of a row. Both receive the tapped view and the row's bean.
     */
    public interface OnClick {
        public void onClick(View view, ProjectBean bean);

        public void onProblemClick(View view, ProjectBean bean);
    }

    /**
     * Shared by all holders through the enclosing adapter instance. It is null until setOnClick is
     * called, and taps do nothing while it is null.
     */
    private OnClick onClick;

    /**
     * Can be called at any time, including after rows are bound, because the listeners read this
     * field on each tap. Passing null turns the callbacks off.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
