/*
 * Lists brands as selectable cards. Each row shows a BrandBean's name and image. When the bean's
 * isCheck() is true, the row gets an outline and a filled label in the color given to the
 * constructor, and the selected mark is shown. The selection lives only in the beans, so a row's
 * look changes when it is bound again after isCheck() changes.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShapeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectProductAdapter_v2115 extends BaseListViewAdapter {

    private int type = 1;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageUtil.getDisplayImageOptions();

    /**
     * Passed straight to ShapeUtil, like the "#ffffff" literal used for unselected rows. It is set
     * only in the constructor, so it stays fixed for the adapter's lifetime.
     */
    private String color;

    public SelectProductAdapter_v2115(Context context, List list, String color) {
        super(context, list);
        this.color = color;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_product_2115;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        @BindView(R.id.logo)
        ImageView logoIv;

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
            // Each list item must be a BrandBean, or this cast throws ClassCastException.
            BrandBean brandBean = (BrandBean) getItemBean(position);
            nameTv.setText(brandBean.getName());
            imageLoader.displayImage(brandBean.getImage_save_path(), logoIv, options);

            // Both branches set the background and both visibilities, so a row's look depends only
            // on this bean's isCheck() and not on what the row showed before.
            if (brandBean.isCheck()) {
                bg.setBackground(ShapeUtil.getStrokeRoundDrawable(color, 10));
                selected.setVisibility(View.VISIBLE);
                selectedColor.setVisibility(View.VISIBLE);
                selectedColor.setBackground(ShapeUtil.getRoundDrawable(color, 10));

            } else {

                // Unselected rows get a white background from ShapeUtil, with the mark and the
                // label hidden.
                bg.setBackground(ShapeUtil.getRoundDrawable("#ffffff", 10));
                selected.setVisibility(View.GONE);
                selectedColor.setVisibility(View.GONE);
            }

        }
    }

}
