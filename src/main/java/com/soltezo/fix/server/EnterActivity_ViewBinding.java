/*
 * Connects EnterActivity's three view fields to views looked up by id in a source view, and sets
 * them back to null on unbind.
 */
package com.soltezo.fix.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.ui.view.AutoScaleTextView;

public class EnterActivity_ViewBinding implements Unbinder {
    private EnterActivity target;

    public EnterActivity_ViewBinding(EnterActivity target) {
        // With no source given, the activity window's decor view is searched, which covers its
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public EnterActivity_ViewBinding(EnterActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.logo = Utils.findRequiredViewAsType(source, R.id.a_splash_im, "field 'logo'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.a_splash_text, "field 'name'", AutoScaleTextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.a_splash_vision, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        EnterActivity target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.name = null;
        target.version = null;
    }
}
