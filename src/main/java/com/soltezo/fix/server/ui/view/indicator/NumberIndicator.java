/*
 * Shows a one-based "current/total" page counter in a single TextView inflated into this
 * LinearLayout. The counter either follows a ViewPager, reading the adapter count once and
 * rewriting the text on each page selection, or is driven by hand through setMax and setNumber.
 */
package com.soltezo.fix.server.ui.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.R;

public class NumberIndicator extends LinearLayout {

    private Context context;

    private View baseView;

    private TextView textView;

    /**
     * Total used only by setNumber; it starts at 1 and only setMax changes it, so setViewPager
     * leaves it as it was.
     */
    private int max = 1;

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_number_indicator, this, true);
        textView = (TextView) baseView.findViewById(R.id.v_number_indicator_tv);
    }

    /**
     * The pager must already have an adapter, since its count is read here. That count is captured
     * once, so later changes to the adapter are not shown; e.g. item 0 of 5 pages shows "1/5".
     */
    public void setViewPager(ViewPager viewPager){

        final int max = viewPager.getAdapter().getCount();

        int pos =viewPager.getCurrentItem()+1;

        textView.setText(pos + "/" + max);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                textView.setText(position+1 + "/" + max);
            }
        });

    }

    public void setMax(int max)
    {
        this.max = max;
    }
    public void setNumber(int number) {

        // number is zero-based, so setNumber(2) with max 7 shows "3/7".
        textView.setText(number+1 + "/" + max);
    }
}
