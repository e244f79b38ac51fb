package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * The platform MediaController as the app's IMediaController.
 */
public class AndroidMediaController extends MediaController implements IMediaController {

    public AndroidMediaController(Context context) {
        super(context);
    }

    /** Shows the controls for the given view. */
    @Override
    public void showOnce(View view) {
        show();
    }
}
