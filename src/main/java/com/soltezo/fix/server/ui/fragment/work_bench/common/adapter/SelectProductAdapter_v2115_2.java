/*
 * Lists brands as name-only selectable cards on the BaseAdapter base. showPosition writes the
 * BrandBean's name and reads its isCheck() flag. A checked bean gets a card outlined in the
 * constructor's color, with the selected mark and a colored label shown. An unchecked bean gets a
 * plain "#f3f5f8" card with both hidden.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShapeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectProductAdapter_v2115_2 extends BaseAdapter {

    private int type = 1;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageUtil.getDisplayImageOptions();

    private String color;

    /**
     * The color string is read only in showPosition, for the outline and the label fill of checked
     * rows.
     */
    public SelectProductAdapter_v2115_2(Context context, List list, String color) {
        super(context, list);
        this.color = color;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_product_2115_2;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        @BindView(R.id.bg)
        ConstraintLayout bg;

        @BindView(R.id.i_select_product_selected_im)
        ImageView selected;

        @BindView(R.id.i_select_product_selected_color)
        TextView selectedColor;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Items must be BrandBean instances, or this cast throws ClassCastException.
            BrandBean brandBean = (BrandBean) getItemBean(position);
            nameTv.setText(brandBean.getName());

            if (brandBean.isCheck()) {
                // Uses the same "#f3f5f8" first argument as the unchecked background below and
                // adds color, so checked and unchecked cards differ by that color argument.
                bg.setBackground(ShapeUtil.getStrokeRoundDrawable("#f3f5f8", color, 10));
                selected.setVisibility(View.VISIBLE);
                selectedColor.setVisibility(View.VISIBLE);

                selectedColor.setBackground(ShapeUtil.getRoundDrawable(color, 10));
            } else {
                // Both branches set the background and both visibilities, so a row's look follows
                // only this bean's isCheck().
                bg.setBackground(ShapeUtil.getRoundDrawable("#f3f5f8", 10));
                selected.setVisibility(View.GONE);
                selectedColor.setVisibility(View.GONE);

            }
        }
    }

}
