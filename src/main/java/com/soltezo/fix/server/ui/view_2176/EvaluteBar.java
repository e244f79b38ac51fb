/*
 * A horizontal score bar from 0 to 10. It inflates eleven number cells, ten line cells between
 * them, and a tag view whose width is stretched to reach the chosen score. A score arrives from
 * setInitData, which parses a decimal string, or from a touch, which is converted using cell
 * widths taken in onMeasure. Either path recolors the numbers, hides lines up to the score,
 * resizes the tag and notifies the listener. If setInitData runs before the first measure, the
 * score waits in initStar until onMeasure has real widths.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.EvaluateDimensionBean;
import com.soltezo.fix.server.utils.Logutils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EvaluteBar extends LinearLayout {

    private View baseView;
    /**
     * Number cells for scores 0 through 10, gathered into number by index.
     */
    private TextView scoreItem0, scoreItem1, scoreItem2, scoreItem3, scoreItem4, scoreItem5, scoreItem6, scoreItem7, scoreItem8, scoreItem9, scoreItem10;
    /**
     * Line cells sitting between the numbers, gathered into line by index.
     */
    private TextView scoreLine0, scoreLine1, scoreLine2, scoreLine3, scoreLine4, scoreLine5, scoreLine6, scoreLine7, scoreLine8, scoreLine9;
    /**
     * Marks the selection by its width alone; no score index is stored in this view.
     */
    private LinearLayout tag;
    /**
     * Width of scoreItem0, standing for every number cell; stays 0 until the first onMeasure.
     */
    private int step = 0;
    private int step_line = 0;
    /**
     * Score set before the first measure pass, applied to the tag once widths are known; -1 if none.
     */
    private int initStar = -1;
    /**
     * Index i holds the cell for score i, and changeColor depends on this order.
     */
    List<TextView> number = new ArrayList<>();
    List<TextView> line = new ArrayList<>();

    /**
     * When false, touches are still consumed but do not change the score.
     */
    private boolean enabled = true;

    public EvaluteBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private Context context;

    public EvaluteBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Container whose background changeColor switches between the full and the partial state.
     */
    private LinearLayout linearLayout;

    private void init() {
        // With attachToRoot true the layout's children are added to this bar, and the returned
        // baseView is this bar itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.evalute_bar, this, true);
        linearLayout = baseView.findViewById(R.id.ly);
        scoreItem0 = baseView.findViewById(R.id._item_0);
        scoreItem1 = baseView.findViewById(R.id._item_1);
        scoreItem2 = baseView.findViewById(R.id._item_2);
        scoreItem3 = baseView.findViewById(R.id._item_3);
        scoreItem4 = baseView.findViewById(R.id._item_4);
        scoreItem5 = baseView.findViewById(R.id._item_5);
        scoreItem6 = baseView.findViewById(R.id._item_6);
        scoreItem7 = baseView.findViewById(R.id._item_7);
        scoreItem8 = baseView.findViewById(R.id._item_8);
        scoreItem9 = baseView.findViewById(R.id._item_9);
        scoreItem10 = baseView.findViewById(R.id._item_10);

        scoreLine0 = baseView.findViewById(R.id._line_0);
        scoreLine1 = baseView.findViewById(R.id._line_1);
        scoreLine2 = baseView.findViewById(R.id._line_2);
        scoreLine3 = baseView.findViewById(R.id._line_3);
        scoreLine4 = baseView.findViewById(R.id._line_4);
        scoreLine5 = baseView.findViewById(R.id._line_5);
        scoreLine6 = baseView.findViewById(R.id._line_6);
        scoreLine7 = baseView.findViewById(R.id._line_7);
        scoreLine8 = baseView.findViewById(R.id._line_8);
        scoreLine9 = baseView.findViewById(R.id._line_9);

        number.add(scoreItem0);
        number.add(scoreItem1);
        number.add(scoreItem2);
        number.add(scoreItem3);
        number.add(scoreItem4);
        number.add(scoreItem5);
        number.add(scoreItem6);
        number.add(scoreItem7);
        number.add(scoreItem8);
        number.add(scoreItem9);
        number.add(scoreItem10);

        line.add(scoreLine0);
        line.add(scoreLine1);
        line.add(scoreLine2);
        line.add(scoreLine3);
        line.add(scoreLine4);
        line.add(scoreLine5);
        line.add(scoreLine6);
        line.add(scoreLine7);
        line.add(scoreLine8);
        line.add(scoreLine9);
        tag = baseView.findViewById(R.id.tag);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only gates touch scoring, since super is not called and the View's own enabled state
        // stays as it was.
        this.enabled = enabled;
    }


    /**
     * 设置初始数据
     *
     * @param bean
     */
    public void setInitData(EvaluateDimensionBean bean) {
        if (bean.getScore_num() != null && !TextUtils.isEmpty(bean.getScore_num())) {
            // Non-numeric text makes BigDecimal throw NumberFormatException, and intValue drops
            // the fraction, so "7.8" gives 7; the result is not clamped to 0..10 here.
            BigDecimal bigDecimal = new BigDecimal(bean.getScore_num());
            int star = bigDecimal.intValue();
            // A pending score is kept only while no width is known; once step is nonzero, the
            // width set below is already correct.
            initStar = step == 0 ? star : -1;
            changeColor(star);
            // Covers star+1 numbers and star+1 lines, less 7 px; e.g. step 30, step_line 2, star
            // 4: 5*30+5*2-7 = 153, plus 4 gives 157. Before the first measure both widths are 0,
            // so the width is applied again in onMeasure.
            int width = step * (star + 1) + (star + 1) * step_line-7;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width + star, LayoutParams.MATCH_PARENT);
            tag.setLayoutParams(params);
            // The listener fires for loaded data as well as for touches.
            if (onEvaluteChange != null) {
                onEvaluteChange.onEvaluteChange(star);
            }
        } else {
            // Missing or empty score text selects the full score of 10.
            initStar = step == 0 ? 10 : -1;
            changeColor(10);
            // With step 30 and step_line 2: 11*30 + 11*2 - 7 = 345, plus 10 gives a tag width of
            // 355.
            int width = step * (10 + 1) + (10 + 1) * step_line-7;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width + 10, LayoutParams.MATCH_PARENT);
            tag.setLayoutParams(params);
            if (onEvaluteChange != null) {
                onEvaluteChange.onEvaluteChange(10);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        step = scoreItem0.getMeasuredWidth();//获取测量宽度的
        step_line = scoreLine0.getMeasuredWidth();
        // Applies only after a nonzero number width is known, and only once for each pending
        // score.
        if (initStar >= 0 && step > 0) {
            int star = initStar;
            // Cleared first so that later measure passes do not resize the tag again.
            initStar = -1;
            int width = step * (star + 1) + (star + 1) * step_line - 7;
            tag.setLayoutParams(new LinearLayout.LayoutParams(width + star, LayoutParams.MATCH_PARENT));
            // Measures again so the new tag width counts in this same pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            calculateStar((int) event.getX());
        }
        // Returning true even when disabled keeps the whole gesture, including move and up events,
        // coming to this view.
        return true;
    }

    /**
     * 横条刻度是0-10，按触摸位置换算成分数，最大为10
     *
     * @param x
     */
    private void calculateStar(int x) {
        Logutils.e(step_line + "");
        // Each score spans one number cell and one line cell; positions past either end are
        // clamped to 0 or 10. If both widths are still 0, this throws ArithmeticException.
        int star = x / (step + step_line);
        if (star > 10) {
            star = 10;
        }
        if (star < 0) {
            star = 0;
        }
        changeColor(star);
        int width = step * (star + 1) + (star + 1) * step_line -7;
        // -1 is MATCH_PARENT, the same height setInitData uses.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width + star, -1);
        tag.setLayoutParams(params);

        if (onEvaluteChange != null) {
            onEvaluteChange.onEvaluteChange(star);
        }
    }

    private void changeColor(int star) {
        for (int i = 0; i < number.size(); i++) {
            if (i <= star) {
                number.get(i).setTextColor(context.getResources().getColor(R.color._3684ec));
            } else {
                number.get(i).setTextColor(context.getResources().getColor(R.color._262626));
            }
        }
        for (int i = 0; i < line.size(); i++) {
            if (i <= star) {
                line.get(i).setVisibility(View.INVISIBLE);
            } else {
                line.get(i).setVisibility(View.VISIBLE);
            }
        }

        if (star >= line.size()) {
            linearLayout.setBackgroundResource(R.color.transparent);
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_c_666666);
        }
    }

    /**
     * A single listener, replaced on each set; when null, no score is reported.
     */
    private OnEvaluteChange onEvaluteChange;

    public void setOnEvaluteChange(OnEvaluteChange onEvaluteChange) {
        this.onEvaluteChange = onEvaluteChange;
    }

    public interface OnEvaluteChange {
        /**
         * From touches the score is clamped to 0..10; from setInitData it is the truncated parsed
         * value.
         */
        void onEvaluteChange(int score);
    }

}
