package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Path of the levels the user went through ("全部 > A > B"). Adding a crumb makes it the current
 * one without telling the listener; choosing an earlier crumb (tap or select()) drops the crumbs
 * after it and reports the change; choosing the current one reports a reselect.
 */
public class BreadcrumbLayout extends HorizontalScrollView {

    public interface OnBreadcrumbSelectedListener {
        void onBreadcrumbSelected(Breadcrumb breadcrumb);

        void onBreadcrumbUnselected(Breadcrumb breadcrumb);

        void onBreadcrumbReselected(Breadcrumb breadcrumb);
    }

    /** One level: a text and the bean of that level. */
    public class Breadcrumb {
        private CharSequence text;
        private Object tag;
        private final TextView view;

        Breadcrumb() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER_VERTICAL);
            int p = (int) (6 * getResources().getDisplayMetrics().density);
            view.setPadding(p, p, p, p);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Breadcrumb setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Breadcrumb setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        /** Index in the path, 0 for the root. */
        public int getPosition() {
            return crumbs.indexOf(this);
        }

        public void select() {
            selectCrumb(this);
        }

        @Override
        public String toString() {
            return String.valueOf(text);
        }
    }

    private final LinearLayout container;
    private final List<Breadcrumb> crumbs = new ArrayList<>();
    private OnBreadcrumbSelectedListener listener;

    public BreadcrumbLayout(Context context) {
        this(context, null);
    }

    public BreadcrumbLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container);
    }

    public Breadcrumb newCrumb() {
        return new Breadcrumb();
    }

    /** Appends the crumb as the current level. */
    public void addCrumb(Breadcrumb crumb) {
        crumbs.add(crumb);
        refresh();
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    public int getCrumbCount() {
        return crumbs.size();
    }

    public Breadcrumb getCrumbAt(int index) {
        return index >= 0 && index < crumbs.size() ? crumbs.get(index) : null;
    }

    public void removeAllCrumbs() {
        crumbs.clear();
        refresh();
    }

    /** Removes count crumbs from index start on. */
    public void removeCrumbs(int start, int count) {
        for (int i = 0; i < count && start < crumbs.size(); i++) {
            crumbs.remove(start);
        }
        refresh();
    }

    public void setOnBreadcrumbSelectedListener(OnBreadcrumbSelectedListener listener) {
        this.listener = listener;
    }

    private void selectCrumb(Breadcrumb crumb) {
        int index = crumbs.indexOf(crumb);
        if (index < 0) {
            return;
        }
        if (index == crumbs.size() - 1) {
            if (listener != null) {
                listener.onBreadcrumbReselected(crumb);
            }
            return;
        }
        Breadcrumb old = crumbs.get(crumbs.size() - 1);
        removeCrumbs(index + 1, crumbs.size() - index - 1);
        if (listener != null) {
            listener.onBreadcrumbUnselected(old);
            listener.onBreadcrumbSelected(crumb);
        }
    }

    private void refresh() {
        container.removeAllViews();
        for (int i = 0; i < crumbs.size(); i++) {
            Breadcrumb c = crumbs.get(i);
            boolean last = i == crumbs.size() - 1;
            c.view.setText(last ? c.text : c.text + "  >");
            c.view.setTextColor(last ? Color.parseColor("#262626") : Color.parseColor("#1E88E5"));
            container.addView(c.view);
        }
    }
}
