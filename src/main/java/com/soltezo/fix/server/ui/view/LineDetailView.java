/*
 * A row that shows a name and a detail text from an inflated layout, with two separator lines of
 * which showLine keeps at most one visible: the full one, the half one, or neither. The setters
 * write straight to the text views, and all three constructors run the same init.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class LineDetailView extends LinearLayout {

    private View baseView;

    private TextView name;
    private TextView detail;
    private TextView allLine;
    private TextView helfLine;

    private Context context;

    /**
     * Picks which separator showLine leaves visible; GONE hides both.
     */
    public enum LINE_TYPE {
        ALL, HELF, GONE
    }

    public LineDetailView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LineDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LineDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflates with this view as the parent, so the row becomes its child and the lookups
        // below find their views in it.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_line_detail, this, true);
        name = baseView.findViewById(R.id.v_line_detail_name);
        detail = baseView.findViewById(R.id.v_line_detail_detail);

        allLine = baseView.findViewById(R.id.v_line_detail_all_line);
        helfLine = baseView.findViewById(R.id.v_line_detail_helf_line);
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setDetail(String detail) {
        this.detail.setText(detail);
    }

    public void setNameAndDetail(String name, String detail) {
        setName(name);
        setDetail(detail);
    }

    /**
     * Until this is first called, both lines keep the visibility set in the layout.
     */
    public void showLine(LINE_TYPE type) {
        // A null type throws NullPointerException from the enum switch and leaves both lines
        // unchanged.
        switch (type) {
            case ALL:
                allLine.setVisibility(VISIBLE);
                helfLine.setVisibility(GONE);
                break;

            case HELF:
                allLine.setVisibility(GONE);
                helfLine.setVisibility(VISIBLE);
                break;

            case GONE:
                allLine.setVisibility(GONE);
                helfLine.setVisibility(GONE);
                break;
        }
    }
}
