/*
 * Renders one row of an order's review timeline, with a name badge, a title, a status label and
 * icon, a time, a remark and star ratings. The row can show either an evaluation record or a
 * review-progress record. Each constructor inflates the same layout and caches its child views, so
 * any binder can be called right after construction. The evaluation binder fills only the badge,
 * the stars and the remark. The two progress binders fill the name, the time, the remark and the
 * status, and use an isFirst code to draw the connector segments that join neighbouring rows into
 * a vertical line.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.star.StarRatingView;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;

public class CheckInfoItem extends LinearLayout {
    private View baseView;
    private NameImage nameImage;
    private TextView name_title;
    private TextView name;
    private TextView state;
    private ImageView state_image;
    private TextView time;
    private TextView remark;
    /**
     * The segments above and below this row's marker; only the isFirst argument of the progress
     * binders changes their visibility.
     */
    private TextView line_up;
    private TextView line_down;
    private StarRatingView i_check_info_star;

    /**
     * Kept so the binders can read colours and drawables from resources after construction.
     */
    private Context context;

    public CheckInfoItem(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public CheckInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CheckInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Called by every constructor after super. Because inflate attaches to this view, it returns
     * this view as the root, so baseView is the row itself and each findViewById searches the
     * inflated children.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_check_info_2176, this, true);
        nameImage = (NameImage) baseView.findViewById(R.id.i_check_info_name_icon);
        name_title = (TextView) baseView.findViewById(R.id.i_check_info_name_title);
        name = (TextView) baseView.findViewById(R.id.i_check_info_name);
        state = (TextView) baseView.findViewById(R.id.i_check_info_state);
        state_image = (ImageView) baseView.findViewById(R.id.i_check_info_state_image);
        time = (TextView) baseView.findViewById(R.id.i_check_info_time);
        remark = (TextView) baseView.findViewById(R.id.i_check_info_remark);
        line_up = (TextView) baseView.findViewById(R.id.line_up);
        line_down = (TextView) baseView.findViewById(R.id.line_down);
        i_check_info_star = (StarRatingView) baseView.findViewById(R.id.i_check_info_star);
    }

    /**
     * Picks the badge name in a fixed order: the first non-empty of user name, department name and
     * main evaluator name, and otherwise the to-evaluate name with no check. For example, an empty
     * user name with a department name set shows the department name.
     */
    public void setData(OrderEvaluateBean data) {
        if (!TextUtils.isEmpty(data.getUser_name())) {
            nameImage.setNameAndImag_C(data.getUser_name(), "");
        } else if (!TextUtils.isEmpty(data.getDept_name())) {
            nameImage.setNameAndImag_C(data.getDept_name(), "");
        } else if (null != data.getMain_evaluate_cname() && !TextUtils.isEmpty(data.getMain_evaluate_cname())) {
            nameImage.setNameAndImag_C(data.getMain_evaluate_cname(), "");
        } else {
            nameImage.setNameAndImag_C(data.getTo_evaluate_cname(), "");
        }

        String rate = data.getScore_num();
        // Only the first character of the score is kept, so "45" shows as 4 stars; a null or
        // empty score sets no star, and a non-digit first character makes Integer.valueOf throw
        // NumberFormatException.
        if (rate != null && rate.length() > 1) {
            rate = data.getScore_num().substring(0, 1);
        }
        if (!TextUtils.isEmpty(rate)) {
            i_check_info_star.setRate(Integer.valueOf(rate));
        }
        // The star view is made visible even when the score was null or empty, so it then keeps
        // whatever rate it held before.
        i_check_info_star.setVisibility(VISIBLE);


        if (!TextUtils.isEmpty(data.getDetail())) {
            remark.setText(data.getDetail());
            remark.setVisibility(VISIBLE);
        } else {
            remark.setVisibility(GONE);
        }


    }

    /**
     * Binds a review-progress record. The title, status and icon depend on the state code, and
     * isFirst picks the connector lines; an isFirst outside 0 to 3 leaves both lines as they were.
     */
    public void setData(OrderCheckProgress data, int isFirst) {
        nameImage.setNameAndImag_C(data.getUser_name(), "");
        name.setText(data.getUser_name());
        // The addtime value is formatted through TimeUtils with a month-day, hour:minute pattern
        // that has two spaces between date and time.
        time.setText(TimeUtils.getTime(data.getAddtime(), "MM-dd  HH:mm"));
        if (!TextUtils.isEmpty(data.getRemark())) {
            remark.setText(data.getRemark());
            remark.setVisibility(VISIBLE);
        } else {
            // The text is replaced before the view is hidden, so no remark from an earlier record
            // stays in the view.
            remark.setText(data.getRemark());
            remark.setVisibility(GONE);
        }

        // A record that isNewCheck reports as a new submission changes the title and hides the
        // state label and icon.
        if (OrderStatsUtils.isNewCheck(data.getState())) {
            name_title.setText("提审人");
            state.setVisibility(GONE);
            state_image.setVisibility(GONE);
        } else {
            name_title.setText("审核人");
            // In the reviewer branch, a null or empty state leaves the label and icon untouched. A
            // non-empty state must parse as an integer, so "51" selects the approved case, while a
            // non-numeric state makes Integer.valueOf throw.
            if (null != data.getState() && !TextUtils.isEmpty(data.getState())) {
                switch (Integer.valueOf(data.getState())) {
                    //审核中
                    case 11:
                        state.setVisibility(VISIBLE);
                        state.setText("审核中");
                        state.setTextColor(context.getResources().getColor(R.color._999999));
                        // INVISIBLE, unlike GONE, keeps the icon's space in the layout while it
                        // shows nothing.
                        state_image.setVisibility(INVISIBLE);

                        break;
                    //审核通过
                    case 51:
                    // Codes 51 and 71 fall into the same approved branch, with the green colour
                    // and the yes icon.
                    case 71:
                        state.setVisibility(VISIBLE);
                        state.setText("审核通过");
                        state.setTextColor(context.getResources().getColor(R.color._30C27B));
                        state_image.setImageResource(R.drawable.icon_yes);
                        state_image.setVisibility(VISIBLE);
                        break;
                    //审核驳回
                    case 91:
                        state.setVisibility(VISIBLE);
                        state.setText("审核驳回");
                        state.setTextColor(context.getResources().getColor(R.color._F95B57));
                        state_image.setImageResource(R.drawable.icon_no);
                        state_image.setVisibility(VISIBLE);
                        break;
                    // Any other numeric code, such as 31, hides both the label and the icon.
                    default:
                        state.setVisibility(GONE);
                        state_image.setVisibility(GONE);
                        break;
                }

            }
        }

        // The codes map to connectors: 0 shows neither, 1 only the lower, 2 only the upper and 3
        // both.
        switch (isFirst) {
            case 0:
                line_up.setVisibility(GONE);
                line_down.setVisibility(GONE);
                break;
            case 1:
                line_up.setVisibility(GONE);
                line_down.setVisibility(VISIBLE);
                break;
            case 2:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(GONE);
                break;
            case 3:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * Uses the same row layout as the other progress binder, but show_type chooses between a
     * submitter row and a reviewer row, and the reviewer states use the codes 0, 1, 3 and 5
     * instead.
     */
    public void setDataForArraignment(OrderCheckProgress data, int isFirst) {
        nameImage.setNameAndImag_C(data.getUser_name(), "");
        name.setText(data.getUser_name());
        time.setText(TimeUtils.getTime(data.getAddtime(), "MM-dd  HH:mm"));
        if (!TextUtils.isEmpty(data.getRemark())) {
            remark.setText(data.getRemark());
            remark.setVisibility(VISIBLE);
        } else {
            remark.setText(data.getRemark());
            remark.setVisibility(GONE);
        }
        // A submitter row shows the record's type text as a tag with a blue background, and hides
        // the icon.
        if (data.getShow_type() == 0) {
            name_title.setText("提审人");
            state.setText(data.getType());
            state.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
            state.setTextColor(context.getResources().getColor(R.color.blue));
            state.setVisibility(VISIBLE);
            state_image.setVisibility(GONE);
        } else {
            name_title.setText("审核人");
            if (null != data.getState() && !TextUtils.isEmpty(data.getState())) {
                // Codes outside 0, 1, 3 and 5, such as 2, reach the default branch and hide both
                // views; a non-numeric state throws here as well.
                switch (Integer.valueOf(data.getState())) {
                    //未处理
                    case 0:
                        state.setVisibility(VISIBLE);
                        state.setText("未处理");
                        state.setTextColor(context.getResources().getColor(R.color._999999));
                        state_image.setVisibility(INVISIBLE);
                        break;
                    //审批通过
                    case 1:
                        state.setVisibility(VISIBLE);
                        state.setText("审批通过");
                        state.setTextColor(context.getResources().getColor(R.color._30C27B));
                        state_image.setImageResource(R.drawable.icon_yes);
                        state_image.setVisibility(VISIBLE);
                        break;
                    //审批不通过
                    case 3:
                        state.setVisibility(VISIBLE);
                        state.setText("审批不通过");
                        state.setTextColor(context.getResources().getColor(R.color._F95B57));
                        state_image.setImageResource(R.drawable.icon_no);
                        state_image.setVisibility(VISIBLE);
                        break;
                    // Code 5 shows its own label but shares code 3's red colour and no icon.
                    case 5:
                        state.setVisibility(VISIBLE);
                        state.setText("审批关闭");
                        state.setTextColor(context.getResources().getColor(R.color._F95B57));
                        state_image.setImageResource(R.drawable.icon_no);
                        state_image.setVisibility(VISIBLE);
                        break;
                    default:
                        state.setVisibility(GONE);
                        state_image.setVisibility(GONE);
                        break;
                }

            }
        }

        // Uses the same isFirst mapping as the other progress binder.
        switch (isFirst) {
            case 0:
                line_up.setVisibility(GONE);
                line_down.setVisibility(GONE);
                break;
            case 1:
                line_up.setVisibility(GONE);
                line_down.setVisibility(VISIBLE);
                break;
            case 2:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(GONE);
                break;
            case 3:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(VISIBLE);
                break;
        }
    }
}
