/*
 * Lists brands one per row, showing each BrandBean's name and the image at its getImage_save_path,
 * loaded through the shared Universal Image Loader instance. getItemLayoutId supplies the row
 * layout, getViewHoder creates each row's holder, and showPosition fills that holder for one
 * position.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectProductAdapter extends BaseListViewAdapter {

    private int type = 1;
    /**
     * One ImageLoader singleton and one set of display options serve every row of this adapter.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageUtil.getDisplayImageOptions();

    public SelectProductAdapter(Context context, List list) {
        super(context, list);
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
        return R.layout.i_select_product;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.name)
        TextView nameTv;

        @BindView(R.id.logo)
        ImageView logoIv;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Each list item must be a BrandBean, or this cast throws ClassCastException.
            BrandBean brandBean = (BrandBean) getItemBean(position);
            nameTv.setText(brandBean.getName());
            // displayImage loads the image asynchronously into logoIv, so the picture can appear
            // after the row is already on screen.
            imageLoader.displayImage(brandBean.getImage_save_path(), logoIv, options);

        }
    }

}
