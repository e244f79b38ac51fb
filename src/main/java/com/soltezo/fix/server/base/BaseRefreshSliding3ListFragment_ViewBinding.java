/*
 * Binds the views of a three-pane sliding list fragment layout onto that fragment's fields, and
 * releases them again. The constructor looks up each view in the given source view by resource id
 * with ButterKnife's required lookup. It casts each view to the field's declared type and assigns
 * it straight into the target's fields, so the target must already exist and its fields must be
 * reachable from this package. unbind is the counterpart: it must come after construction, may run
 * only once, and clears the target reference before clearing every field the constructor set.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.Sliding2Layout;
import com.soltezo.fix.server.ui.view.Sliding3Layout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BaseRefreshSliding3ListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; the constructor sets it and unbind clears it to null,
   * and unbind then uses that null as its already-unbound marker.
   */
  private BaseRefreshSliding3ListFragment target;

  /**
   * Every binding is required: if an id is missing from source, or the view found has another
   * type, the lookup throws IllegalStateException naming the quoted field. Fields assigned earlier
   * in the list stay set on the target.
   */
  public BaseRefreshSliding3ListFragment_ViewBinding(BaseRefreshSliding3ListFragment target,
      View source) {
    this.target = target;

    // Each lookup searches only below source, so source must be the inflated root that holds all
    // thirty-three ids; the quoted string is used only in the error message.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.bottomLy = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom_ly, "field 'bottomLy'", LinearLayout.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom, "field 'bottomRecyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_cb, "field 'checkBox'", CheckBox.class);
    // The two sliding containers are cast to their custom types, so the layout must declare those
    // exact classes or subclasses of them for the cast to succeed.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", Sliding3Layout.class);
    target.slidingLayout2 = Utils.findRequiredViewAsType(source, R.id.slidingLayout2, "field 'slidingLayout2'", Sliding2Layout.class);
    // The left, content and right panes each bind four views in the same order: header, footer,
    // refresh layout, then recycler view.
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
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_list_head, "field 'header'", LinearLayout.class);
    // A second pair of refresh groups, one plain and one with the _r suffix, follows the same
    // header, footer, layout, list order as the panes above.
    target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayoutHader_r = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_hader_r, "field 'mRefreshLayoutHader_r'", BezierCircleHeader.class);
    target.mRefreshLayoutFooter_r = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_footer_r, "field 'mRefreshLayoutFooter_r'", BallPulseFooter.class);
    target.mRefreshLayout_r = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_r, "field 'mRefreshLayout_r'", SmartRefreshLayout.class);
    target.mRecyclerView_r = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_recyclerview_r, "field 'mRecyclerView_r'", RecyclerView.class);
    // The last three fields are a LinearLayout, an ImageView and a TextView, and all must exist in
    // the layout even if the fragment never shows them.
    target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view, "field 'customerView'", LinearLayout.class);
    target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view_img, "field 'nullImg'", ImageView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view_tv, "field 'nullTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the method drop the binder's reference
    // first and still reach the fragment to clear its fields.
    BaseRefreshSliding3ListFragment target = this.target;
    // A second call finds target null and throws, so each binding instance can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds views
    // from the discarded hierarchy; any field added to the constructor needs a matching line here.
    target.slidingUpPanelLayout = null;
    target.bottomLy = null;
    target.bottomRecyclerView = null;
    target.checkBox = null;
    target.slidingLayout = null;
    target.slidingLayout2 = null;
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
    target.mRefreshLayoutHader = null;
    target.mRefreshLayoutFooter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayoutHader_r = null;
    target.mRefreshLayoutFooter_r = null;
    target.mRefreshLayout_r = null;
    target.mRecyclerView_r = null;
    target.customerView = null;
    target.nullImg = null;
    target.nullTv = null;
  }
}
