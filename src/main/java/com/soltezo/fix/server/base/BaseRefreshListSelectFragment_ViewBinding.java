/*
 * Connects the fragment's annotated view fields to views found by ID under a given root view, and
 * later clears them. The constructor looks up each view with Butter Knife's
 * findRequiredViewAsType. That call throws an exception naming the field if the ID is absent or
 * the view has another type, so the layout must provide every one. unbind releases the fragment
 * reference, nulls every bound field, and may succeed only once per binding.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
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

public class BaseRefreshListSelectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BaseRefreshListSelectFragment target;

    /**
     * Assigns the fields directly, which works because this class is in the fragment's package and
     * the fields are package-private or protected.
     */
    public BaseRefreshListSelectFragment_ViewBinding(BaseRefreshListSelectFragment target, View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when the lookup
        // fails.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_ly, "field 'linearLayout'", LinearLayout.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.b_refresh_line, "field 'line'", TextView.class);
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
        target.bottomLy = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom_ly, "field 'bottomLy'", LinearLayout.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom, "field 'bottomRecyclerView'", RecyclerView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_bottom_btn, "field 'bottomButton'", BottomButton.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_cb, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared before the view fields are
        // nulled.
        BaseRefreshListSelectFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets a destroyed view tree be released while the fragment
        // object itself is kept.
        target.linearLayout = null;
        target.slidingUpPanelLayout = null;
        target.line = null;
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
        target.bottomLy = null;
        target.bottomRecyclerView = null;
        target.bottomButton = null;
        target.checkBox = null;
    }
}
