package com.soltezo.fix.server.ui.view.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Interface for media controllers that can control a MediaPlayer and be controlled by it as well.
 */
public interface IMediaController {
    /**
     * Show the controller.
     */
    public void show();

    /**
     * Hide the controller, if it is showing.
     */
    public void hide();

    /**
     * Check whether the controller is currently showing.
     */
    public boolean isShowing();

    /**
     * Set the MediaPlayerControl the controller interracts with.
     *
     * @param MediaPlayerControl
     */
    public void setMediaPlayer(MediaController.MediaPlayerControl MediaPlayerControl);

    /**
     * Set the anchor view this controller displays itself above.
     *
     * @param view
     */
    public void setAnchorView(View view);

    /**
     * @param enabled is the controller enabled to receive input?
     */
    public void setEnabled(boolean enabled);


    /**
     * Show the controller with a fixed timeout, doesn't interfere with other show
     * calls.
     *
     * @param timeout
     */
    public void show(int timeout);

    /**
     * Unlike the other methods, this has no counterpart in android.widget.MediaController. The
     * others match it, so a subclass of that class needs only this method to implement the
     * interface.
     */
    public void showOnce(View view);
}
