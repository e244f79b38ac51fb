package com.soltezo.fix.server.ui.view.video_call;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Window of one call participant: holds the views rendering that user's tracks and knows whose
 * they are. dispose() empties it for reuse.
 */
public class UserTrackView extends FrameLayout {

    private String userId;

    public UserTrackView(Context context) {
        this(context, null);
    }

    public UserTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Removes the rendering views and forgets the user. */
    public void dispose() {
        removeAllViews();
        userId = null;
        setVisibility(GONE);
    }
}
