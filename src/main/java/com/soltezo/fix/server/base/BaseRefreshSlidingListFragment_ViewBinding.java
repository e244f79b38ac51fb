/*
 * Looks up each view the sliding list fragment uses in the given root view, stores it in the
 * matching field of the fragment, and clears those fields again on unbind. The constructor must
 * run after the root view is inflated and before the fragment touches any of these fields. unbind
 * must run at most once, when the views are torn down, so that the fragment holds no stale views
 * afterwards.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SlidingLayout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class BaseRefreshSlidingListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private BaseRefreshSlidingListFragment target;

  public BaseRefreshSlidingListFragment_ViewBinding(BaseRefreshSlidingListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view there is not of the
    // requested class. A layout missing any of these nineteen views therefore fails here, not
    // later with a null field.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", SlidingLayout.class);
    // The four lookups for ids ending in left fill the header, footer, refresh layout and list of
    // one pane. The next four do the same for the ids ending in right.
    target.mLeftRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_left, "field 'mLeftRefreshLayoutHader'", BezierCircleHeader.class);
    target.mLeftRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_left, "field 'mLeftRefreshLayoutFooter'", BallPulseFooter.class);
    target.mLeftRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_left, "field 'mLeftRefreshLayout'", SmartRefreshLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_left, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_right, "field 'mRightRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRightRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_right, "field 'mRightRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRightRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_right, "field 'mRightRefreshLayout'", SmartRefreshLayout.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_right, "field 'mRightRecyclerView'", RecyclerView.class);
    target.customerViewRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_right, "field 'customerViewRight'", LinearLayout.class);
    target.customerViewLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_left, "field 'customerViewLeft'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_list_head, "field 'header'", LinearLayout.class);
    // A third header, footer, refresh layout and list come from the partsmodel ids, along with the
    // container, image and text below it. This gives the fragment a single-list set of views
    // besides the two panes.
    target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view, "field 'customerView'", LinearLayout.class);
    target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view_img, "field 'nullImg'", ImageView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_partsmodel_customer_view_tv, "field 'nullTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRefreshSlidingListFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled in the same order, which releases the
    // fragment's references to the view tree.
    target.slidingLayout = null;
    target.mLeftRefreshLayoutHader = null;
    target.mLeftRefreshLayoutFooter = null;
    target.mLeftRefreshLayout = null;
    target.mLeftRecyclerView = null;
    target.mRightRefreshLayoutHader = null;
    target.mRightRefreshLayoutFooter = null;
    target.mRightRefreshLayout = null;
    target.mRightRecyclerView = null;
    target.customerViewRight = null;
    target.customerViewLeft = null;
    target.header = null;
    target.mRefreshLayoutHader = null;
    target.mRefreshLayoutFooter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerView = null;
    target.nullImg = null;
    target.nullTv = null;
  }
}
