/*
 * Displays one review entry with an avatar, a name, the review text and a star rating, all
 * inflated from a layout into this LinearLayout. Every constructor runs init before anything else,
 * so the child views exist before any setter is called. The four-argument constructor also fills
 * in the name, text and rating in one step.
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
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.star.StarRatingView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EvaluatedItem extends LinearLayout {

    private Context context;
    private TextView name, text;
    private StarRatingView star;
    private NameImage imageView;
    private View baseView;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public EvaluatedItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EvaluatedItem(Context context, String userName, String content, int rate) {
        super(context);
        this.context = context;
        init();
        setName(userName);
        setText(content);
        setStar(rate);
    }

    public EvaluatedItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayHeadImageOptions();
        // Inflating with attachToRoot true adds the layout's content as children of this view, and
        // the returned view is this view itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.i_evaluatedview, this, true);
        imageView = baseView.findViewById(R.id.i_evaluatedview_img);
        name = (TextView) baseView.findViewById(R.id.i_evaluatedview_name);
        text = (TextView) baseView.findViewById(R.id.i_evaluatedview_detail);
        star = (StarRatingView) baseView.findViewById(R.id.i_evaluatedview_star);
    }

    /**
     * Takes the URL first and the display name second, then passes them to setNameAndImage in the
     * opposite order.
     */
    public void setImage(String url, String s) {
        imageView.setNameAndImage(s, url);
    }

    public void setImage(int id) {
        imageView.setImageId(id);
    }

    /**
     * An empty or null name leaves whatever text the view already shows.
     */
    public void setName(String s) {
        if (!TextUtils.isEmpty(s)) {
            name.setText(s);
        }
    }

    /**
     * Empty or null text hides the view so that no blank line remains; non-empty text makes it
     * visible again.
     */
    public void setText(String s) {
        if (!TextUtils.isEmpty(s)) {
            text.setText(s);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    /**
     * The rating is passed to the star view unchanged.
     */
    public void setStar(int s) {
        star.setRate(s);
    }

}
