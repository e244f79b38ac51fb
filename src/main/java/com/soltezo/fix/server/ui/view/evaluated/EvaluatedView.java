/*
 * Displays a titled section that lists evaluations, each rendered as an EvaluatedItem inside an
 * expandable container. The list setter clears the container and rebuilds it from the beans. The
 * single-entry setter only appends, so repeated calls add more items. The title setters ignore
 * empty input and keep the current text.
 */
package com.soltezo.fix.server.ui.view.evaluated;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;

import java.util.List;

public class EvaluatedView extends LinearLayout {

    private Context context;
    private TextView title, titleRight;
    private LinearLayout expandable;
    private View baseView;

    public EvaluatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_evaluated, this, true);
        title = (TextView) baseView.findViewById(R.id.v_evaluated_title);
        titleRight = (TextView) baseView.findViewById(R.id.v_evaluated_right_text);
        expandable = (LinearLayout) baseView.findViewById(R.id.v_evaluated_expandable);
    }

    public void setTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }

    public void setTitleRight(String right) {
        if (!TextUtils.isEmpty(right)) {
            titleRight.setText(right);
        }
    }

    /**
     * Appends one item without clearing earlier ones; name, text and rating are applied through
     * the EvaluatedItem constructor.
     */
    public void setEvaluated(String url, String name, int star, String textContent) {
        EvaluatedItem evaluatedItem = new EvaluatedItem(context, name, textContent, star);
        expandable.addView(evaluatedItem);
    }

    public void setEvaluated(List<OrderEvaluateBean> orderEvaluateBeanList) {
        // Clearing first makes each call replace the previous items instead of duplicating them; a
        // null list throws on size().
        expandable.removeAllViews();
        for (int i = 0; i < orderEvaluateBeanList.size(); i++) {
            OrderEvaluateBean orderEvaluateBean = orderEvaluateBeanList.get(i);
            EvaluatedItem evaluatedItem = new EvaluatedItem(context);
            // The name comes from the first non-empty field among user name, department name and
            // main evaluator name, with the evaluated party's name as the fallback; the same
            // string is used for the avatar. For example, an empty user name and the department
            // "Ops" give "Ops".
            if (!TextUtils.isEmpty(orderEvaluateBean.getUser_name())) {
                evaluatedItem.setName(orderEvaluateBean.getUser_name());
                evaluatedItem.setImage(orderEvaluateBean.getHead_img(), orderEvaluateBean.getUser_name());
            } else if (!TextUtils.isEmpty(orderEvaluateBean.getDept_name())) {
                evaluatedItem.setName(orderEvaluateBean.getDept_name());
                evaluatedItem.setImage(orderEvaluateBean.getHead_img(), orderEvaluateBean.getDept_name());
            } else if (orderEvaluateBean.getMain_evaluate_cname() != null
                    && !TextUtils.isEmpty(orderEvaluateBean.getMain_evaluate_cname())) {
                evaluatedItem.setName(orderEvaluateBean.getMain_evaluate_cname());
                evaluatedItem.setImage(orderEvaluateBean.getHead_img(), orderEvaluateBean.getMain_evaluate_cname());
            } else {
                // The fallback may itself be empty, in which case setName keeps the item's default
                // text.
                evaluatedItem.setName(orderEvaluateBean.getTo_evaluate_cname());
                evaluatedItem.setImage(orderEvaluateBean.getHead_img(), orderEvaluateBean.getTo_evaluate_cname());
            }
            String score_num = orderEvaluateBean.getScore_num();
            // Only the first character of the score is kept, e.g. "4.5" becomes "4"; a null or
            // empty score sets no star.
            if (score_num != null && score_num.length() > 1) {
                score_num = orderEvaluateBean.getScore_num().substring(0, 1);
            }
            // Integer.valueOf throws if that first character is not a digit.
            if (!TextUtils.isEmpty(score_num)) {
                evaluatedItem.setStar(Integer.valueOf(score_num));
            }
            // An empty detail hides the item's text line.
            evaluatedItem.setText(orderEvaluateBean.getDetail());
            // Items are added in list order, so the first bean appears at the top.
            expandable.addView(evaluatedItem);
        }
    }

}
