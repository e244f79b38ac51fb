/*
 * Lists PoiBean places, each row showing a place name, its address name and an image shown only
 * for the selected place. The base adapter takes the row layout ID from getItemLayoutId and a
 * ViewHoder from getViewHoder. showPosition then fills the row from the bean at that position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PoiBean;

import java.util.List;

public class SerchLocationAdatper extends BaseAdapter {

    public SerchLocationAdatper(Context context, List beanList) {
        super(context, beanList);
    }

    @Override
    public MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_sign_location;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_sign_location)
        TextView textView;
        @BindView(R.id.i_sign_location_address)
        TextView address;
        @BindView(R.id.i_sign_location_img)
        ImageView imageView;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The list must hold only PoiBean items, or this cast throws.
            PoiBean bean = (PoiBean) getItemBean(position);
            textView.setText(bean.getName());
            // getAddress must return a non-null object, otherwise this chained call throws
            // NullPointerException.
            address.setText(bean.getAddress().getName());
            // GONE hides the image and frees its space; setting visibility in both branches resets
            // recycled rows.
            if (bean.isSelect()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
