/*
 * Provides a bottom action bar for an order card. It has forum, complaint, left, right and
 * reminder text buttons, plus two red-dot badges, and the owner configures each one a property at
 * a time. Both constructors call init, which inflates l_bottom into this layout and caches every
 * child, so each setter depends on init having run. Most setters pass straight through to one
 * view. The forum and complaint visibility setters also hide their badge when the button is
 * removed with GONE.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;

public class BottomLayout extends ConstraintLayout {

    private View rootView;

    private Context context;

    private TextView bbs;//论坛
    private TextView complaint;//投诉
    private TextView right;//右边按钮
    private TextView left;//左边按钮
    private TextView reminder;//催单按钮

    private TextView bbsRedPoint;//bbs消息引导
    private TextView complaintRedPoint;//投诉消息引导


    public BottomLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Both the code and the XML constructors end in init, so the view lookups are in place however
     * the bar is created.
     */
    public BottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated children become children of this
        // ConstraintLayout. The returned view is this layout, so the lookups below search it.
        rootView = LayoutInflater.from(context).inflate(R.layout.l_bottom, this, true);

        bbs = rootView.findViewById(R.id.l_bottom_bbs);
        complaint = rootView.findViewById(R.id.l_bottom_complaint);

        right = rootView.findViewById(R.id.l_bottom_btn_right);
        left = rootView.findViewById(R.id.l_bottom_btn_left);

        reminder = rootView.findViewById(R.id.l_bottom_btn_reminder);

        bbsRedPoint = rootView.findViewById(R.id.l_bottom_bbs_red_point);
        complaintRedPoint = rootView.findViewById(R.id.l_bottom_complaint_red_point);


    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it on unchanged.
     * The left and reminder setters follow the same pattern for their own buttons.
     */
    public void rightVisibility(int visibility) {
        right.setVisibility(visibility);
    }

    public void rightText(String str) {
        right.setText(str);
    }

    public void rightTextColor(int color) {
        right.setTextColor(color);
    }

    public void rightTextBackgroundResource(int resId) {
        right.setBackgroundResource(resId);
    }

    public void rightOnClick(OnClickListener onClickListener) {
        right.setOnClickListener(onClickListener);
    }

    public void leftVisibility(int visibility) {
        left.setVisibility(visibility);
    }

    public void leftText(String str) {
        left.setText(str);
    }

    public void leftTextColor(int color) {
        left.setTextColor(color);
    }

    public void leftTextBackgroundResource(int resId) {
        left.setBackgroundResource(resId);
    }

    public void leftOnClick(OnClickListener onClickListener) {
        left.setOnClickListener(onClickListener);
    }

    public void complaintVisibility(int visibility) {
        complaint.setVisibility(visibility);
        // Only GONE also hides the badge; INVISIBLE and VISIBLE leave the badge as it is. After
        // the button is shown again, the badge has to be restored separately with
        // complaintRedPointVisibility.
        if (visibility == GONE) {
            complaintRedPoint.setVisibility(GONE);
        }
    }

    public void complaintSetClick(OnClickListener onClickListener) {
        complaint.setOnClickListener(onClickListener);
    }

    public void bbsVisibility(int visibility) {
        bbs.setVisibility(visibility);
        // Follows the same rule as the complaint button: GONE hides the badge as well, and showing
        // the forum button again does not bring the badge back.
        if (visibility == GONE) {
            bbsRedPoint.setVisibility(GONE);
        }
    }

    public void bbsSetClick(OnClickListener onClickListener) {
        bbs.setOnClickListener(onClickListener);
    }

    public void reminderVisibility(int visibility) {
        reminder.setVisibility(visibility);
    }

    public void reminderText(String str) {
        reminder.setText(str);
    }

    public void reminderTextColor(int color) {
        reminder.setTextColor(color);
    }

    public void reminderTextBackgroundResource(int resId) {
        reminder.setBackgroundResource(resId);
    }

    public void reminderOnClick(OnClickListener onClickListener) {
        reminder.setOnClickListener(onClickListener);
    }

    /**
     * Sets only the badge, with no check against the forum button. Making it VISIBLE shows the dot
     * even while the button itself is hidden.
     */
    public void bbsRedPointVisibility(int visibility) {
        bbsRedPoint.setVisibility(visibility);
    }

    public void complaintRedPointVisibility(int visibility) {
        complaintRedPoint.setVisibility(visibility);
    }

}
