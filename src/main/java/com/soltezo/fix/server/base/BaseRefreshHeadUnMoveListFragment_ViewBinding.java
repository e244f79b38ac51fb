/*
 * Fills in the fragment's view fields from the inflated layout and clears them again. The
 * constructor looks up each id in the source view with findRequiredViewAsType and casts the result
 * to the field's type. A layout that lacks one of these ids, or holds a view of another type,
 * fails here instead of later as a null field. unbind nulls every field and works only once per
 * binding.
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
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

/**
 * Works on the raw fragment type because view binding does not depend on the presenter and model
 * type arguments.
 */
public class BaseRefreshHeadUnMoveListFragment_ViewBinding implements Unbinder {
    private BaseRefreshHeadUnMoveListFragment target;

    /**
     * Each lookup passes a field description that the binding utility uses in its error message
     * when a view is missing or has the wrong type.
     */
    public BaseRefreshHeadUnMoveListFragment_ViewBinding(BaseRefreshHeadUnMoveListFragment target, View source) {
        this.target = target;

        target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
        target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'customerView'", LinearLayout.class);
        target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img, "field 'nullImg'", ImageView.class);
        target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv, "field 'nullTv'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader, "field 'header'", LinearLayout.class);
        target.unMoveHeader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_un_move_head, "field 'unMoveHeader'", LinearLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_footer, "field 'footer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field first, so a second call finds null
        // and throws instead of clearing twice.
        BaseRefreshHeadUnMoveListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views keeps the fragment from holding on to a view hierarchy that has been
        // destroyed.
        target.mRefreshLayoutHader = null;
        target.mRefreshLayoutFooter = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.customerView = null;
        target.nullImg = null;
        target.nullTv = null;
        target.header = null;
        target.unMoveHeader = null;
        target.footer = null;
    }
}
