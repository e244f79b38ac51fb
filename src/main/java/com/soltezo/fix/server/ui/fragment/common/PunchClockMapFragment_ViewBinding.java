/*
 * Looks up seventeen views by resource ID in a root view and stores each one, cast to its declared
 * type, in the matching field of the punch-clock map fragment. unbind later sets those same fields
 * back to null. Every lookup is required, so the constructor fails as soon as an ID is missing or
 * its view is the wrong class. The target reference is dropped on the first unbind, so a second
 * call throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class PunchClockMapFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. Its being null is how unbind knows the
     * bindings are already cleared.
     */
    private PunchClockMapFragment target;

    /**
     * source must contain both groups of IDs, the f_sign/f_map views of the sign section and the
     * b_refresh_fragment views of the refresh list, because every lookup below is required.
     */
    public PunchClockMapFragment_ViewBinding(PunchClockMapFragment target, View source) {
        this.target = target;

        target.serch = Utils.findRequiredViewAsType(source, R.id.f_map_sign_serch, "field 'serch'", LinearLayout.class);
        target.notSign = Utils.findRequiredViewAsType(source, R.id.f_sign_not_sign_location, "field 'notSign'", LinearLayout.class);
        target.manualSign = Utils.findRequiredViewAsType(source, R.id.f_sign_manual_sign_location, "field 'manualSign'", LinearLayout.class);
        target.serachLocation = Utils.findRequiredViewAsType(source, R.id.f_sign_serach_location, "field 'serachLocation'", LinearLayout.class);
        target.magnifying = Utils.findRequiredViewAsType(source, R.id.f_sign_magnifying_glass, "field 'magnifying'", ImageView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.f_sign_sign_btn, "field 'button'", Button.class);
        // The header, footer and layout from the smartrefresh library are bound as three separate
        // fields. Each view under these IDs must be of that exact class or a subclass, or the
        // typed lookup fails.
        target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
        target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'customerView'", LinearLayout.class);
        target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img, "field 'nullImg'", ImageView.class);
        target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv, "field 'nullTv'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader, "field 'header'", LinearLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_footer, "field 'footer'", LinearLayout.class);
        target.location_text = Utils.findRequiredViewAsType(source, R.id.f_sign_manual_sign_location_text, "field 'location_text'", TextView.class);
        // MapView here is the project's own view class in the view_2176 package, so the view under
        // this ID must be declared with that class.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        PunchClockMapFragment target = this.target;
        // Guards against a repeated unbind: after the first call the field is null and this throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so even a partial failure below
        // leaves the binder marked as cleared.
        this.target = null;

        // Nulling each field drops the fragment's references to these views, so they are no longer
        // reachable through the fragment object.
        target.serch = null;
        target.notSign = null;
        target.manualSign = null;
        target.serachLocation = null;
        target.magnifying = null;
        target.button = null;
        target.mRefreshLayoutHader = null;
        target.mRefreshLayoutFooter = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.customerView = null;
        target.nullImg = null;
        target.nullTv = null;
        target.header = null;
        target.footer = null;
        target.location_text = null;
        target.mapView = null;
    }
}
