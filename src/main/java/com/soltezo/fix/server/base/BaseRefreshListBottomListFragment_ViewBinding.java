/*
 * Connects the views of a fragment's inflated layout to fields of a
 * BaseRefreshListBottomListFragment and later disconnects them. The constructor looks up each view
 * by id in the source view, checks its type, and stores it in the matching field of the target.
 * Calling unbind sets every one of those fields back to null. The bindings can be cleared only
 * once, and the fields are usable only between construction and unbind.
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
import com.soltezo.fix.server.ui.view.BottomButton;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BaseRefreshListBottomListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BaseRefreshListBottomListFragment target;

  /**
   * The source is the root of the inflated layout, and every id below is looked up inside it.
   */
  public BaseRefreshListBottomListFragment_ViewBinding(BaseRefreshListBottomListFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view has
    // another type, so every id listed here must exist in the layout. The quoted field name only
    // feeds the error message.
    target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'customerView'", LinearLayout.class);
    target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img, "field 'nullImg'", ImageView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv, "field 'nullTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader, "field 'header'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_footer, "field 'footer'", LinearLayout.class);
    target.bottomLy = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom_ly, "field 'bottomLy'", LinearLayout.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_bottom_btn, "field 'bottomButton'", BottomButton.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom, "field 'bottomRecyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_cb, "field 'checkBox'", CheckBox.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
  }

  /**
   * Fails fast on repeated calls instead of silently nulling the fields a second time.
   */
  @Override
  public void unbind() {
    BaseRefreshListBottomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step fails this binding
    // counts as cleared.
    this.target = null;

    // After this, any use of these fields by the fragment throws a NullPointerException.
    target.mRefreshLayoutHader = null;
    target.mRefreshLayoutFooter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerView = null;
    target.nullImg = null;
    target.nullTv = null;
    target.header = null;
    target.footer = null;
    target.bottomLy = null;
    target.bottomButton = null;
    target.bottomRecyclerView = null;
    target.checkBox = null;
    target.slidingUpPanelLayout = null;
  }
}
