/*
 * Binds the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each field's view by resource ID and casts it to the field's type. unbind
 * sets every bound field to null and can run only once per binding object.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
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

/**
 * One instance serves one fragment and one inflated view; it holds the fragment until unbind.
 */
public class SelectMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectMapFragment target;

  /**
   * Every lookup is required: a missing view or one of the wrong type makes butterknife throw an
   * IllegalStateException naming the quoted field, so the layout must contain all fifteen IDs.
   */
  public SelectMapFragment_ViewBinding(SelectMapFragment target, View source) {
    this.target = target;

    target.serch = Utils.findRequiredViewAsType(source, R.id.f_map_sign_serch, "field 'serch'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.f_sign_mapview, "field 'mMapView'", MapView.class);
    target.manualSign = Utils.findRequiredViewAsType(source, R.id.f_sign_manual_sign_location, "field 'manualSign'", LinearLayout.class);
    target.serachLocation = Utils.findRequiredViewAsType(source, R.id.f_sign_serach_location, "field 'serachLocation'", LinearLayout.class);
    target.magnifying = Utils.findRequiredViewAsType(source, R.id.f_sign_magnifying_glass, "field 'magnifying'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    // Reads and clears the target before nulling fields, so a second call fails at once instead of
    // touching the fragment again.
    SelectMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs afterwards must
    // not use them without a check.
    target.serch = null;
    target.mMapView = null;
    target.manualSign = null;
    target.serachLocation = null;
    target.magnifying = null;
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
  }
}
