/*
 * Connects the views of SignMapFragment's layout to its fields and later releases them. The
 * constructor looks up each id in the source view and casts it to the field's type, and unbind
 * sets those same fields back to null.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.soltezo.fix.server.R;

public class SignMapFragment_ViewBinding implements Unbinder {

    private SignMapFragment target;

    /**
     * Every lookup is required, so a layout that lacks one of these ids, or holds the wrong view
     * class, fails here with the field name in the message.
     */
    public SignMapFragment_ViewBinding(SignMapFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mMapView'", TextureMapView.class);
        target.locationBtn = Utils.findRequiredViewAsType(source, R.id.f_sign_location_btn, "field 'locationBtn'", ImageButton.class);
        target.notSign = Utils.findRequiredViewAsType(source, R.id.f_sign_not_sign_location, "field 'notSign'", LinearLayout.class);
        target.manualSign = Utils.findRequiredViewAsType(source, R.id.f_sign_manual_sign_location, "field 'manualSign'", LinearLayout.class);
        target.serachLocation = Utils.findRequiredViewAsType(source, R.id.f_sign_serach_location, "field 'serachLocation'", LinearLayout.class);
        target.magnifying = Utils.findRequiredViewAsType(source, R.id.f_sign_magnifying_glass, "field 'magnifying'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.f_sign_list_view, "field 'listView'", ListView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.f_sign_sign_btn, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        SignMapFragment target = this.target;
        // Unbinding works only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The non-view fields are untouched, because they are not bound here.
        target.mMapView = null;
        target.locationBtn = null;
        target.notSign = null;
        target.manualSign = null;
        target.serachLocation = null;
        target.magnifying=null;
        target.listView = null;
        target.button = null;
    }
}
