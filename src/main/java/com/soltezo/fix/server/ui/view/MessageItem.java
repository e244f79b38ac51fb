package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the message list: avatar (image or name initials, with the unread badge), title, last
 * text and time.
 */
public class MessageItem extends LinearLayout {

    private final NameImage image;
    private final TextView title;
    private final TextView text;
    private final TextView time;

    public MessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        image = new NameImage(context);
        addView(image);
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setPadding(p, 0, p, 0);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#262626"));
        middle.addView(title);
        text = new TextView(context);
        text.setSingleLine(true);
        text.setTextColor(Color.parseColor("#9E9E9E"));
        middle.addView(text);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        time = new TextView(context);
        time.setTextColor(Color.parseColor("#9E9E9E"));
        addView(time);
    }

    /** Avatar from a picture path, or the name when there is no picture. */
    public void setImageOrName(String name, String imagePath) {
        image.setNameAndImage(name, imagePath);
    }

    /** Fixed icon of a notice type. */
    public void setImageOrName(int res) {
        image.setImageId(res);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    /** @param status 1 shows the badge with num */
    public void setRedPoint(int status, int num) {
        image.setRedPoint(status, num);
    }
}
