/*
 * Connects each view field of a BaseRefreshSliding2ListFragment to the view with the matching id
 * inside a given root view, and clears those fields again on unbind. The constructor looks up
 * every field with Utils.findRequiredViewAsType, which throws an IllegalStateException naming the
 * field when the id is absent or the view has another type, so the layout must contain all of
 * them. Each binding can be unbound once.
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

public class BaseRefreshSliding2ListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private BaseRefreshSliding2ListFragment target;

  /**
   * Assigns the fields in declaration order; the quoted text only labels the field in the
   * exception message when a lookup fails.
   */
  public BaseRefreshSliding2ListFragment_ViewBinding(
      BaseRefreshSliding2ListFragment target,
      View source) {
    this.target = target;

    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", SlidingLayout.class);
    target.mLeftRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_left, "field 'mLeftRefreshLayoutHader'", BezierCircleHeader.class);
    target.mLeftRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_left, "field 'mLeftRefreshLayoutFooter'", BallPulseFooter.class);
    target.mLeftRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_left, "field 'mLeftRefreshLayout'", SmartRefreshLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_left, "field 'mLeftRecyclerView'", RecyclerView.class);
    // righyLayout is found under the id content rather than an id named after the field, so both
    // names must be kept in step if either changes.
    target.righyLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'righyLayout'", LinearLayout.class);
    target.mRightRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_right, "field 'mRightRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRightRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer_right, "field 'mRightRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRightRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_right, "field 'mRightRefreshLayout'", SmartRefreshLayout.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_right, "field 'mRightRecyclerView'", RecyclerView.class);
    target.customerViewRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_right, "field 'customerViewRight'", LinearLayout.class);
    target.customerViewLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_left, "field 'customerViewLeft'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_sliding_list_head, "field 'header'", LinearLayout.class);
    target.bottom_button = Utils.findRequiredViewAsType(source, R.id.f_b_bottom_button, "field 'bottom_button'", LinearLayout.class);
    target.bottom_button_shop = Utils.findRequiredViewAsType(source, R.id.f_b_bottom_button_shop, "field 'bottom_button_shop'", TextView.class);
    target.bottom_button_sub = Utils.findRequiredViewAsType(source, R.id.f_b_bottom_button_sub, "field 'bottom_button_sub'", TextView.class);
    target.arrBtn = Utils.findRequiredViewAsType(source, R.id.f_b_bottom_btn, "field 'arrBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before touching any view, so a second call
    // fails the null check and throws instead of running again.
    BaseRefreshSliding2ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the fragment from holding the old view tree; any method
    // that uses these fields afterwards, such as closeLeft, would throw a NullPointerException.
    target.slidingLayout = null;
    target.mLeftRefreshLayoutHader = null;
    target.mLeftRefreshLayoutFooter = null;
    target.mLeftRefreshLayout = null;
    target.mLeftRecyclerView = null;
    target.righyLayout = null;
    target.mRightRefreshLayoutHader = null;
    target.mRightRefreshLayoutFooter = null;
    target.mRightRefreshLayout = null;
    target.mRightRecyclerView = null;
    target.customerViewRight = null;
    target.customerViewLeft = null;
    target.header = null;
    target.bottom_button = null;
    target.bottom_button_shop = null;
    target.bottom_button_sub = null;
    target.arrBtn = null;
  }
}
