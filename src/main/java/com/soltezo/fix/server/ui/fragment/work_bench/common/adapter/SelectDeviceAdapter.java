/*
 * Lists devices as cards with a title and four detail lines, and paints each card's border and
 * selection marker from the device's selected state. Taps on the title go to
 * OnClick.onDetailClick, and taps on the select control go to onSelectClick with the row position;
 * both are skipped until setOnClick is called. The highlight color for selected devices comes from
 * the constructor.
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
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.utils.ShapeUtil;

import java.util.List;

/**
 * //选择设备列表
 */
public class SelectDeviceAdapter extends BaseAdapter {
    private OnClick onClick;
    private String color;
    /**
     * Grey used for both the border and the marker of rows whose selected state is -1.
     */
    private String enabledColor = "#999999";

    public SelectDeviceAdapter(Context context, List list, String color) {
        super(context, list);
        // Stored as given and passed to ShapeUtil for rows whose selected state is 1, in the same
        // string form as the literal colors used below.
        this.color = color;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_device_2115;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view, position);
    }

    public void setOnClick(SelectDeviceAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.bg)
        ConstraintLayout bg;
        @BindView(R.id.i_select_device_title_click)
        TextView titleClick;
        @BindView(R.id.i_select_device_title)
        TextView title;
        @BindView(R.id.i_select_device_select_click)
        TextView selectClick;
        @BindView(R.id.i_select_device_c_1_right)
        TextView line1;
        @BindView(R.id.i_select_device_c_2_right)
        TextView line2;
        @BindView(R.id.i_select_device_c_3_right)
        TextView line3;
        @BindView(R.id.i_select_device_c_4_right)
        TextView line4;
        @BindView(R.id.i_select_device_selected_im)
        ImageView selected;
        @BindView(R.id.i_select_device_selected_color)
        TextView selectedColor;


        public ViewHoder(View view, int position) {
            super(view, position);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            DeviceBean deviceBean = (DeviceBean) getItemBean(position);
            // The name is prefixed with a fixed label; string concatenation turns a null name into
            // the text "null" after it.
            title.setText("设备名称：" + deviceBean.getName());
            line1.setText(deviceBean.getDevice_area());
            line2.setText(deviceBean.getDevice_address());
            line3.setText(deviceBean.getDescribe());
            line4.setText(deviceBean.getManufacturer_name());
            // Listeners are replaced on every bind so that a reused card reports the DeviceBean it
            // now shows.
            titleClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onDetailClick(v, deviceBean);
                    }
                }
            });
            // The listener captures the position bound here, so the callback reports the position
            // the row had at its last bind.
            selectClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onSelectClick(v, deviceBean, position);
                    }
                }
            });


            // State -1 draws a grey border and grey marker, 0 draws a white border with the marker
            // hidden, and 1 uses the adapter's color for both; any other value changes nothing in
            // this switch.
            switch (deviceBean.getSelected()) {
                case -1:
                    bg.setBackground(ShapeUtil.getStrokeRoundDrawable(enabledColor, 10));
                    selected.setVisibility(View.VISIBLE);
                    selectedColor.setVisibility(View.VISIBLE);
                    selectedColor.setBackground(ShapeUtil.getRoundDrawable(enabledColor, 10));
                    break;
                case 0:
                    bg.setBackground(ShapeUtil.getStrokeRoundDrawable("#ffffff", 10));
                    selected.setVisibility(View.GONE);
                    selectedColor.setVisibility(View.GONE);
                    break;
                case 1:
                    //被选择的设备
                    bg.setBackground(ShapeUtil.getStrokeRoundDrawable(color, 10));
                    selected.setVisibility(View.VISIBLE);
                    selectedColor.setVisibility(View.VISIBLE);
                    selectedColor.setBackground(ShapeUtil.getRoundDrawable(color, 10));
                    break;
            }

        }
    }

    public interface OnClick {
        void onDetailClick(View view, DeviceBean deviceBean);

        void onSelectClick(View view, DeviceBean deviceBean, int position);
    }
}
