/*
 * Turns project, problem and chat-message data into display values: numeric state codes,
 * message-type codes, status texts with red or green colors, on-time or delayed tags, completion
 * percentages and a multi-line row layout. The start and end date helpers come in list and detail
 * variants. These read the same fields from a ProjectBean or a ProjectDetailBean and hand them to
 * one private method, which switches on the numeric state 0, 1 or 2 and compares timestamps
 * numerically through compareTo. State strings are parsed with Integer.valueOf, so a null or
 * non-numeric state throws NumberFormatException. The class has no fields, and every method is
 * static.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.ProjectBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemBean;
import com.soltezo.fix.server.bean.entity.StateTagTextAndColorBean;
import com.soltezo.fix.server.ui.view.PercentTextLayout;
import com.soltezo.fix.server.ui.view.SendMsgInoutView;
import com.soltezo.fix.server.ui.view_2176.RowView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectUtils {

    /**
     * Returns the raw parsed state with no range check, so codes outside 0 to 2 pass through
     * unchanged.
     */
    public static int projectTasksOrTaskState(ProjectDetailBean projectDetailBean) {
        String state = projectDetailBean.getState();
        int stateInt = Integer.valueOf(state);
        return stateInt;
    }

    public static int projectTasksOrTaskState(ProjectBean projectBean) {
        String state = projectBean.getState();
        int stateInt = Integer.valueOf(state);
        return stateInt;
    }

    /**
     * Maps a message type to its numeric code, the inverse of getType(String): TEXT 0, IMAGE 1,
     * AUDIO 2, VIDEO 3, FILE 4, NONT -1. Switching on a null enum throws NullPointerException.
     */
    public static int getType(SendMsgInoutView.MSG_TYPE type) {

        switch (type) {

            case TEXT:
                return 0;
            case IMAGE:
                return 1;
            case AUDIO:
                return 2;
            case VIDEO:
                return 3;
            case FILE:
                return 4;

            case NONT:
                return -1;

        }
        return -1;
    }

    /**
     * Inverse of the enum overload, so "3" gives VIDEO. Null or empty input gives NONT. Any number
     * outside 0 to 4 also gives NONT, because msg_type starts as NONT and only a matching case
     * overwrites it. Text that is not an integer throws NumberFormatException.
     */
    public static SendMsgInoutView.MSG_TYPE getType(String type) {

        if (type != null && !TextUtils.isEmpty(type)) {

            SendMsgInoutView.MSG_TYPE msg_type = SendMsgInoutView.MSG_TYPE.NONT;

            int typeInt = Integer.valueOf(type);

            switch (typeInt) {

                //文本
                case 0:
                    msg_type = SendMsgInoutView.MSG_TYPE.TEXT;
                    break;

                //图片
                case 1:
                    msg_type = SendMsgInoutView.MSG_TYPE.IMAGE;
                    break;

                //语音
                case 2:
                    msg_type = SendMsgInoutView.MSG_TYPE.AUDIO;
                    break;

                //视频
                case 3:
                    msg_type = SendMsgInoutView.MSG_TYPE.VIDEO;
                    break;

                //文件
                case 4:
                    msg_type = SendMsgInoutView.MSG_TYPE.FILE;
                    break;

            }

            return msg_type;

        }
        return SendMsgInoutView.MSG_TYPE.NONT;
    }

    /**
     * 获取红色
     * @param context
     * @return
     */
    public static int getRedColor(Context context){
        // Resolves the color resource to a packed ARGB int that the tag methods pass straight to
        // setColor.
        int color = context.getResources().getColor(R.color._f7534f);
        return color;
    }

    /**
     * 获取绿色
     * @param context
     * @return
     */
    public static int getGreenColor(Context context){
        // Paired with getRedColor: green marks resolved problems and on-time tags, red marks
        // unresolved and delayed ones.
        int color = context.getResources().getColor(R.color._18cb9c);
        return color;
    }

    /**
     * 获取问题的状态文本
     * @param context
     * @param problemBean
     * @return
     */
    public static String getProblemStateText(Context context,ProjectProblemBean problemBean){

        // Only state code 7 counts as resolved; every other code yields the unresolved text.
        String state = problemBean.getState();
        //已解决
        if(Integer.valueOf(state)==7){
            return "已解决";
        }

        return "未解决";
    }

    /**
     * 获取问题的状态文本颜色
     * @param context
     * @param problemBean
     * @return
     */
    public static int getProblemStateTextColor(Context context,ProjectProblemBean problemBean){

        // Uses the same state-7 test as getProblemStateText, so the text and its color always
        // agree: 7 gives green, anything else red.
        String state = problemBean.getState();
        //已解决
        if(Integer.valueOf(state)==7){
            return getGreenColor(context);
        }

        return getRedColor(context);
    }

    /**
     * 问题操作按钮显示 显示：0，隐藏：8
     * @param context
     * @param problemBean
     * @return
     */
    public static int getProblemBtnShow(Context context,ProjectProblemBean problemBean){

        //问题的 创建者
        String problemUserId = problemBean.getCreate_user_id();
        //自己的id
        String userId = UserUtils.getUserId(context);

        String state = problemBean.getState();

        // VISIBLE (0) only when both hold: the signed-in user created the problem, and the problem
        // is not in state 7. Otherwise the result is GONE (8).
        if(userId.equals(problemUserId) && Integer.valueOf(state)!=7){
            return View.VISIBLE;
        }

        return View.GONE;
    }


    /**
     * 获取列表里面的项目实际开始时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static String getListRealStartTimeText(Context context,ProjectBean projectDetailBean){

        //实际开始时间
        String real_start_date_time = projectDetailBean.getReal_start_date_time();

        //项目状态
        String state = projectDetailBean.getState();

        return getRealStartTimeText(context,state,real_start_date_time);

    }

    /**
     * 获取详情里面的项目实际开始时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static String getDetailRealStartTimeText(Context context,ProjectDetailBean projectDetailBean){


        //实际开始时间
        String real_start_date_time = projectDetailBean.getReal_start_date_time();

        //项目状态
        String state = projectDetailBean.getState();

        return getRealStartTimeText(context,state,real_start_date_time);

    }

    /**
     * State 0 gives "未开始" (not started). States 1 and 2 give the real start date as formatted by
     * TimeUtils when one is present. An empty date in those states, or any other state, keeps the
     * default "暂无" (none). For example, state "1" with an empty date returns "暂无".
     */
    private static String getRealStartTimeText(Context context, String state, String real_start_date_time) {
        String infoText = "暂无";


        int stateInt = Integer.valueOf(state);

        switch (stateInt) {

            //未开始
            case 0:
                infoText = "未开始";
                break;

            case 2:
            case 1:
                if (real_start_date_time != null && !TextUtils.isEmpty(real_start_date_time)) {
                    infoText = TimeUtils.getTime(real_start_date_time, "yyyy年MM月dd日");
                }
                break;
        }


        return infoText;

    }

    /**
     * 获取列表里面的项目实际开始时间的 标签
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static StateTagTextAndColorBean getListRealStartTimeTag(Context context, ProjectBean projectDetailBean){

        //实际开始时间
        String real_start_date_time = projectDetailBean.getReal_start_date_time();
        //预计开始时间
        String plan_start_date_time = projectDetailBean.getPlan_start_date_time();
        //项目状态
        String state = projectDetailBean.getState();

        return getRealStartTimeTag(context,state,real_start_date_time,plan_start_date_time);
    }


    /**
     * 获取详情里面的项目实际开始时间的 标签
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static StateTagTextAndColorBean getDetailRealStartTimeTag(Context context, ProjectDetailBean projectDetailBean){

        //实际开始时间
        String real_start_date_time = projectDetailBean.getReal_start_date_time();
        //预计开始时间
        String plan_start_date_time = projectDetailBean.getPlan_start_date_time();
        //项目状态
        String state = projectDetailBean.getState();

        return getRealStartTimeTag(context,state,real_start_date_time,plan_start_date_time);
    }

    /**
     * A missing plan start (null, empty or "0") hides the tag before the state is even parsed.
     * States 1 and 2 compare the real start with the plan start, and state 0 compares the plan
     * start with the current time. Any other state returns the bean as constructed, with no text,
     * color or visibility set here.
     */
    private static StateTagTextAndColorBean getRealStartTimeTag(Context context, String state, String real_start_date_time,String plan_start_date_time) {

        StateTagTextAndColorBean stateTagTextAndColorBean = new StateTagTextAndColorBean();

        //预计开始日期为空不展示
        if (plan_start_date_time == null || TextUtils.isEmpty(plan_start_date_time) || plan_start_date_time.equals("0")) {

            stateTagTextAndColorBean.setText("");
            stateTagTextAndColorBean.setVisibility(View.GONE);
            return stateTagTextAndColorBean;
        }


        int stateInt = Integer.valueOf(state);

        switch (stateInt) {

            //实际开始日期在计划开始之后为延期，反之为正常
            case 1:
            case 2:

                // Both values go through BigDecimal, so they must be numeric strings; an empty
                // real start in state 1 or 2 throws here. For example, a real start of 100 against
                // a plan start of 200 gives -1, so the tag reads "正常" (on time) in green. Equal
                // values also count as on time.
                int codeConparedRS = compareTo(real_start_date_time, plan_start_date_time);
                //小于等于0表示 小于或者等于 计划开始时间
                if (codeConparedRS <= 0) {
                    //正常
                    stateTagTextAndColorBean.setText("正常");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getGreenColor(context));
                } else {
                    //延期
                    stateTagTextAndColorBean.setText("延期");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getRedColor(context));
                }


                break;

            //未开始状态 计划开始日期早于当前日期为延期，反之无
            case 0:

                // Only an exact -1 counts as delayed, meaning the plan start lies strictly before
                // TimeUtils.getCurrentTime. A plan start equal to or after it hides the tag.
                int codeComparedPlanS = compareTo(plan_start_date_time, TimeUtils.getCurrentTime());
                //-1表示小于 现在, 比计划开始时间早
                if (codeComparedPlanS == -1) {
                    stateTagTextAndColorBean.setText("延期");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getRedColor(context));
                } else {
                    stateTagTextAndColorBean.setText("");
                    stateTagTextAndColorBean.setVisibility(View.GONE);
                }

                break;

        }

        return stateTagTextAndColorBean;
    }


    /**
     * 获取列表里面的项目实际结束时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static String getListRealEndTimeText(Context context,ProjectBean projectDetailBean){


        //实际结束时间
        String real_end_date_time = projectDetailBean.getReal_end_date_time();

        //项目状态
        String state = projectDetailBean.getState();

        return getRealEndTimeText(context,state,real_end_date_time);

    }


    /**
     * 获取详情里面的项目实际结束时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static String getDetailRealEndTimeText(Context context,ProjectDetailBean projectDetailBean){


        //实际结束时间
        String real_end_date_time = projectDetailBean.getReal_end_date_time();

        //项目状态
        String state = projectDetailBean.getState();

        return getRealEndTimeText(context,state,real_end_date_time);

    }


    /**
     * Mirror of getRealStartTimeText for the end date. States 0 and 1 both give "未结束" (not
     * finished), and only state 2 shows the formatted real end date. An empty end date or any
     * other state keeps "暂无".
     */
    private static String getRealEndTimeText(Context context, String state, String real_end_date_time) {
        String infoText = "暂无";


        int stateInt = Integer.valueOf(state);

        switch (stateInt) {

            //未开始
            case 0:
            case 1:
                //未结束
                infoText = "未结束";
                break;


            case 2:
                if (real_end_date_time != null && !TextUtils.isEmpty(real_end_date_time)) {
                    infoText = TimeUtils.getTime(real_end_date_time, "yyyy年MM月dd日");
                }
                break;
        }


        return infoText;
    }


    /**
     * 获取列表里面的项目实际结束时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static StateTagTextAndColorBean getListRealEndTimeTag(Context context, ProjectBean projectDetailBean){

        //实际结束时间
        String real_end_date_time = projectDetailBean.getReal_end_date_time();
        //预计结束时间
        String plan_end_date_time = projectDetailBean.getPlan_end_date_time();
        //项目状态
        String state = projectDetailBean.getState();

        return getRealEndTimeTag(context,state,real_end_date_time,plan_end_date_time);
    }


    /**
     * 获取详情信息里面的项目实际结束时间
     * @param context
     * @param projectDetailBean
     * @return
     */
    public static StateTagTextAndColorBean getDetailRealEndTimeTag(Context context, ProjectDetailBean projectDetailBean){

        //实际结束时间
        String real_end_date_time = projectDetailBean.getReal_end_date_time();

        //预计结束时间
        String plan_end_date_time = projectDetailBean.getPlan_end_date_time();
        //项目状态
        String state = projectDetailBean.getState();

        return getRealEndTimeTag(context,state,real_end_date_time,plan_end_date_time);
    }

    /**
     * Unlike the start tag, both states 0 and 1 compare the plan end with the current time here,
     * and only state 2 compares the real end with the plan end. A missing plan end (null, empty or
     * "0") hides the tag first.
     */
    private static StateTagTextAndColorBean getRealEndTimeTag(Context context, String state, String real_end_date_time,String plan_end_date_time) {


        StateTagTextAndColorBean stateTagTextAndColorBean = new StateTagTextAndColorBean();

        //预计结束日期为空
        if (plan_end_date_time == null || TextUtils.isEmpty(plan_end_date_time) || plan_end_date_time.equals("0")) {
            stateTagTextAndColorBean.setText("");
            stateTagTextAndColorBean.setVisibility(View.GONE);
            return stateTagTextAndColorBean;
        }

        int stateInt = Integer.valueOf(state);

        switch (stateInt) {

            //未开始状态  计划结束日期早于现在为延期
            case 0:

            case 1:
                // With a plan end of 100 and a current time of 200, compareTo returns -1 and the
                // red "延期" tag shows. A plan end of 200 or more hides it.
                int codeComparedRE = compareTo(plan_end_date_time, TimeUtils.getCurrentTime());
                //-1表示小于 现在
                if (codeComparedRE == -1) {
                    stateTagTextAndColorBean.setText("延期");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getRedColor(context));
                } else {
                    stateTagTextAndColorBean.setText("");
                    stateTagTextAndColorBean.setVisibility(View.GONE);
                }
                break;


            //已结束状态  实际结束晚于计划结束为延期
            case 2:


                // A real end of 250 against a plan end of 200 returns 1 and reads "延期" in red. A
                // real end at or before the plan end reads "正常" in green.
                int codeComparedRS = compareTo(real_end_date_time, plan_end_date_time);
                //小于等于0 小于或者等于计划结束时间
                if (codeComparedRS <= 0) {
                    //正常
                    stateTagTextAndColorBean.setText("正常");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getGreenColor(context));

                } else {
                    //延期
                    stateTagTextAndColorBean.setText("延期");
                    stateTagTextAndColorBean.setVisibility(View.VISIBLE);
                    stateTagTextAndColorBean.setColor(getRedColor(context));
                }

                break;
        }

        return stateTagTextAndColorBean;

    }


    /**
     * 比较
     * @param t1 主
     * @param t2 被比较数
     * @return t1 = t2 返回0 ; t1 < t2 返回 -1 ;t1 > t2 返回 1
     */
    private static int compareTo(String t1, String t2) {

        // BigDecimal.compareTo returns exactly -1, 0 or 1, which callers rely on when they test ==
        // -1. Scale is ignored, so "5" and "5.0" compare equal. Null throws NullPointerException,
        // and non-numeric text throws NumberFormatException.
        BigDecimal bigDecimalStart = new BigDecimal(t1);
        BigDecimal bigDecimalEnd = new BigDecimal(t2);

        return bigDecimalStart.compareTo(bigDecimalEnd);
    }


    /**
     * 设置 已完成和已延期的百分比
     * @param p1
     * @param p2
     * @param data
     */
    public static void setPercent(PercentTextLayout p1,PercentTextLayout p2,ProjectBean data){


        //任务为0时，从创建开始每一个百分比都是 0
        if (data.getTotal_tasks() == 0) {
            // Handling a zero total here keeps the BigDecimal division below from throwing
            // ArithmeticException.
            p1.setDefaultPercent(0);
            p2.setDefaultPercent(0);
        } else {
            // The ratio is rounded half up to two decimals before scaling, so the percent is a
            // whole number: 1 of 3 gives 0.33, then 33, and 2 of 3 gives 0.67, then 67.
            BigDecimal d1 = new BigDecimal(data.getTask_completed_number()).divide(new BigDecimal(data.getTotal_tasks()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            p1.setDefaultPercent(d1.intValue());

            // The deferred share is computed against the same total independently, so the two
            // percentages need not sum to 100.
            BigDecimal d2 = new BigDecimal(data.getTask_deferred_number()).divide(new BigDecimal(data.getTotal_tasks()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            p2.setDefaultPercent(d2.intValue());
        }

    }

    /**
     * 设置 已完成和已延期的百分比
     * @param p1
     * @param p2
     * @param data
     */
    public static void setPercent(PercentTextLayout p1,PercentTextLayout p2,ProjectDetailBean data){


        //任务为0时，从创建开始每一个百分比都是 0
        if (data.getTotal_tasks() == null || Integer.valueOf(data.getTotal_tasks()) == 0) {
            // Here the total is a string: null or a value parsing to 0 takes this branch, and
            // non-numeric text throws NumberFormatException.
            p1.setDefaultPercent(0);
            p2.setDefaultPercent(0);
        } else {
            // Same rounding as the ProjectBean overload, with getLower_task_completed_number and
            // getLower_task_deferred_number as numerators. A total of "8" with 3 completed gives
            // 0.375, which rounds to 0.38, giving 38.
            BigDecimal d1 = new BigDecimal(data.getLower_task_completed_number()).divide(new BigDecimal(data.getTotal_tasks()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            p1.setDefaultPercent(d1.intValue());

            BigDecimal d2 = new BigDecimal(data.getLower_task_deferred_number()).divide(new BigDecimal(data.getTotal_tasks()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            p2.setDefaultPercent(d2.intValue());
        }

    }

    /**
     * 设置rowView 多行显示
     * @param rowView
     * @param context
     * @param text
     * @param line 显示的行数
     */
    public static void rowViewLines(RowView rowView, Context context, String text,int line){

        // The 200dp width with weight 1 lets the text share leftover row space, and the
        // WRAP_CONTENT height grows up to the line limit set below. The margins are converted from
        // dp so spacing scales with screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        layoutParams.leftMargin = DpOrPxUtils.dp2px(context, 5);
        layoutParams.topMargin = DpOrPxUtils.dp2px(context, 8);

        rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);
        //按指定行数显示
        rowView.conter_text.setMaxLines(line);
        rowView.conter_text.setLayoutParams(layoutParams);

        rowView.conter_text.setText(text);

        rowView.weight.setVisibility(View.VISIBLE);
        rowView.conter_text.setVisibility(View.VISIBLE);
    }


    /**
     * 获取 key 和value 拼接成的 集合
     * @param key
     * @param value
     * @return
     */
    public static List<ProjectBean> getProjectBeanList(String key, String value){

        List<ProjectBean> beans  =new ArrayList<ProjectBean>();


        // String.split drops trailing empty strings, so "a,b," yields two entries. Keys and values
        // pair by index: "1,2" with "x,y" gives beans built from ("1","x") and ("2","y"). A length
        // mismatch such as "1,2" with "x" returns null rather than an empty list.
        String[] split_key = key.split(",");
        String[] split_value = value.split(",");


        if(split_key.length != split_value.length){
            return null;
        }


        for(int i = 0;i<split_key.length;i++){

            ProjectBean bean = new ProjectBean(split_key[i],split_value[i]);

            beans.add(bean);
        }


        return beans;

    }

}
