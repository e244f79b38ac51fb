/*
 * Binds the view fields of a BaseStockListFragment to views found in a given root view, and clears
 * them again on unbind. The constructor fills two mirrored groups of fields, each a left or right
 * list with its refresh layout, header, recycler, placeholder view and footer, plus four shared
 * controls for search, count, shop and submit. The binding keeps its target from construction
 * until unbind, which may run only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseStockListFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value means the bindings were already
     * cleared.
     */
    private BaseStockListFragment target;

    public BaseStockListFragment_ViewBinding(BaseStockListFragment target, View source) {
        this.target = target;

        // Each lookup is required: Butterknife's findRequiredViewAsType throws if the id is
        // missing from source or the view is not of the given class, and the quoted field
        // description goes into that exception's message.
        target.smartRefreshLayoutLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_left, "field 'smartRefreshLayoutLeft'", SmartRefreshLayout.class);
        target.bezierCircleHeaderLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_left, "field 'bezierCircleHeaderLeft'", BezierCircleHeader.class);
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.customerLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_left, "field 'customerLeft'", LinearLayout.class);
        target.customerViewImgLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img_left, "field 'customerViewImgLeft'", ImageView.class);
        target.customerViewTvLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv_left, "field 'customerViewTvLeft'", TextView.class);
        target.footerLeft = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader_left, "field 'footerLeft'", LinearLayout.class);

        // The right-hand group mirrors the left one field for field using the _right ids, so a
        // layout change has to keep both sets in step.
        target.smartRefreshLayoutRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_right, "field 'smartRefreshLayoutRight'", SmartRefreshLayout.class);
        target.bezierCircleHeaderRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader_right, "field 'bezierCircleHeaderRight'", BezierCircleHeader.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_right, "field 'recyclerViewRight'", RecyclerView.class);
        target.customerRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_right, "field 'customerRight'", LinearLayout.class);
        target.customerViewImgRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img_right, "field 'customerViewImgRight'", ImageView.class);
        target.customerViewTvRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv_right, "field 'customerViewTvRight'", TextView.class);
        target.footerRight = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader_right, "field 'footerRight'", LinearLayout.class);

        // These controls sit outside both lists; MyStockFragment uses sub as its submit button.
        target.search = Utils.findRequiredViewAsType(source, R.id.f_b_stock_search, "field 'search'", ClearEditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.f_b_stock_mun, "field 'number'", TextView.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.f_b_stock_shop, "field 'shop'", TextView.class);
        target.sub = Utils.findRequiredViewAsType(source, R.id.f_b_stock_sub, "field 'sub'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseStockListFragment target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields lets the null check above catch any repeat call.
        this.target = null;

        // Every field set in the constructor is nulled so the fragment stops holding views from
        // the torn-down layout; a field added to one method must be added to the other too.
        target.smartRefreshLayoutLeft = null;
        target.bezierCircleHeaderLeft = null;
        target.recyclerViewLeft = null;
        target.customerLeft = null;
        target.customerViewImgLeft = null;
        target.customerViewTvLeft = null;
        target.footerLeft = null;

        target.smartRefreshLayoutRight = null;
        target.bezierCircleHeaderRight = null;
        target.recyclerViewRight = null;
        target.customerRight = null;
        target.customerViewImgRight = null;
        target.customerViewTvRight = null;
        target.footerRight = null;

        target.search = null;
        target.number = null;
        target.shop = null;
        target.sub = null;
    }
}
