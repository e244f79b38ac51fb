/*
 * Lists DeviceBean entries in a bottom dialog through BaseBottomShopDialogAdapter. getViewHoder1
 * and getItemLayoutId1 supply the row holder and the i_person_selece layout. Each row shows the
 * device title and a delete icon. Tapping the icon passes the view and that row's bean to the
 * onClickEven listener registered with setOnClickEven, if one is set.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseBottomShopDialogAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DeviceBean;

import java.util.List;

public class DeviceBottomShopDialogAdapter extends BaseBottomShopDialogAdapter {
    public DeviceBottomShopDialogAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder1(View convertView) {
        return new MyViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId1() {
        return R.layout.i_person_selece;
    }

    class MyViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_person_select_name)
        TextView name;
        @BindView(R.id.i_person_select_del)
        ImageView del;

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final DeviceBean deviceBean = (DeviceBean) getItemBean(position);
            // A null item makes the method return before any view is touched, so the row keeps its
            // previous text and click listener.
            if (deviceBean == null) return;
            name.setText(deviceBean.getTitle());

            // The listener captures this row's bean. Each bind replaces it, so a reused row
            // reports the device it currently shows.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps. With none set, the tap does nothing.
                    if (onClickEven != null) {
                        onClickEven.onDelClick(v, deviceBean);
                    }
                }
            });


        }
    }


    /**
     * Null until setOnClickEven is called.
     */
    private onClickEven onClickEven;

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onDelClick(View view, DeviceBean deviceBean);
    }

}
