/*
 * Injects the fragment's eighteen views from an inflated view tree and later clears them. The
 * constructor looks up each id in source and stores it in the matching field of the target
 * fragment, failing if a view is missing or has the wrong type. unbind reverses this by nulling
 * every field. The two calls pair up one to one: a second unbind throws.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.Sliding3Layout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

/**
 * The Unbinder the fragment keeps so it can drop its view references when its view goes away.
 */
public class BaseRefresh3LeverListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards, which marks the binding as spent.
   */
  private BaseRefresh3LeverListFragment target;

  /**
   * source must already contain every id listed here; ButterKnife's findRequiredViewAsType throws
   * an IllegalStateException naming the field when an id is absent, so a layout without, say,
   * b_3_lever_list_foot fails at bind time rather than later.
   */
  public BaseRefresh3LeverListFragment_ViewBinding(BaseRefresh3LeverListFragment target,
      View source) {
    this.target = target;

    // Each description string names the field so a failure message points at the exact field to
    // check in the layout.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", Sliding3Layout.class);
    target.mLeftRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_left, "field 'mLeftRefreshLayoutHader'", BezierCircleHeader.class);
    target.mLeftRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_left, "field 'mLeftRefreshLayoutFooter'", BallPulseFooter.class);
    target.mLeftRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_left, "field 'mLeftRefreshLayout'", SmartRefreshLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_left, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mContentRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_content, "field 'mContentRefreshLayoutHader'", BezierCircleHeader.class);
    target.mContentRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_content, "field 'mContentRefreshLayoutFooter'", BallPulseFooter.class);
    target.mContentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_content, "field 'mContentRefreshLayout'", SmartRefreshLayout.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_content, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mRightRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_right, "field 'mRightRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRightRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_right, "field 'mRightRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRightRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_right, "field 'mRightRefreshLayout'", SmartRefreshLayout.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_right, "field 'mRightRecyclerView'", RecyclerView.class);
    target.customerViewRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_right, "field 'customerViewRight'", LinearLayout.class);
    target.customerViewLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_left, "field 'customerViewLeft'", LinearLayout.class);
    target.customerViewContent = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_content, "field 'customerViewContent'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_3_lever_list_header, "field 'header'", LinearLayout.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.b_3_lever_list_foot, "field 'foot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefresh3LeverListFragment target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling every view field lets the view tree be collected while the fragment lives on.
    target.slidingLayout = null;
    target.mLeftRefreshLayoutHader = null;
    target.mLeftRefreshLayoutFooter = null;
    target.mLeftRefreshLayout = null;
    target.mLeftRecyclerView = null;
    target.mContentRefreshLayoutHader = null;
    target.mContentRefreshLayoutFooter = null;
    target.mContentRefreshLayout = null;
    target.mContentRecyclerView = null;
    target.mRightRefreshLayoutHader = null;
    target.mRightRefreshLayoutFooter = null;
    target.mRightRefreshLayout = null;
    target.mRightRecyclerView = null;
    target.customerViewRight = null;
    target.customerViewLeft = null;
    target.customerViewContent = null;
    target.header = null;
    target.foot = null;
  }
}
