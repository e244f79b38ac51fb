/*
 * ButterKnife-style view binder for BaseChatListFragment: the constructor looks up nine views
 * under the given root and writes them into the fragment's fields, and unbind() clears those same
 * fields. Each binder instance can be unbound once.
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
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class BaseChatListFragment_ViewBinding implements Unbinder {
  private BaseChatListFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or has the wrong class, so
   * the layout must contain every view listed here; the quoted strings only name the field in that
   * error.
   */
  public BaseChatListFragment_ViewBinding(BaseChatListFragment target, View source) {
    this.target = target;

    target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader, "field 'mRefreshLayoutHader'", WaterDropHeader.class);
    target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'customerView'", LinearLayout.class);
    target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img, "field 'nullImg'", ImageView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv, "field 'nullTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader, "field 'header'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_footer, "field 'footer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseChatListFragment target = this.target;
    // A second unbind() fails here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nine assignments mirror the constructor; a field added there also has to be nulled
    // here, or the fragment keeps a reference to a view that is gone.
    target.mRefreshLayoutHader = null;
    target.mRefreshLayoutFooter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.customerView = null;
    target.nullImg = null;
    target.nullTv = null;
    target.header = null;
    target.footer = null;
  }
}
