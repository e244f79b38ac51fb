/*
 * Shows a list of location items: getItemLayoutId supplies the row layout, getViewHoder wraps a
 * row view in the holder, and showPosition fills that holder from the item at a position. Each row
 * shows a title, an address built from the location's region names and snippet, and a selection
 * icon that is visible only for selected items.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.PoiInfoBean;

import java.util.List;

public class SignLocationAdatper extends BaseListViewAdapter {

    public SignLocationAdatper(Context context, List list) {
        super(context, list);
    }

    @Override
    public MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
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
        ImageView imageView;//选择图标


        public ViewHoder(View itemView) {
            super(itemView);
        }


        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The cast requires the list given to the constructor to hold only PoiInfoBean items;
            // any other type throws ClassCastException here.
            PoiInfoBean bean = (PoiInfoBean) SignLocationAdatper.this.getItem(position);

            textView.setText(bean.getPoiItem().getTitle());
            // When province and city names are equal the province is left out so it does not
            // appear twice: province "A", city "A", district "B", snippet "C" gives "ABC", while
            // province "P" with the same rest gives "PABC". The province name must be non-null
            // because equals is called on it.
            if (bean.getPoiItem().getProvinceName().equals(bean.getPoiItem().getCityName())) {
                address.setText(bean.getPoiItem().getCityName() + bean.getPoiItem().getAdName() + bean.getPoiItem().getSnippet());
            } else {
                address.setText(bean.getPoiItem().getProvinceName() + bean.getPoiItem().getCityName() + bean.getPoiItem().getAdName() + bean.getPoiItem().getSnippet());
            }


            // Both branches set visibility, so if this holder shows another position later, an
            // icon left visible by a selected item does not carry over.
            if (bean.isSelect()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }


        }
    }


}
