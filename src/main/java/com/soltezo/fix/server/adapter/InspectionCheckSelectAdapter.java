/*
 * Lists inspection check items. Each row shows either a bottom-level event name alone, or a name
 * plus a summary of the kinds of input the item asks for. The summary is built from four config
 * flags on the PollingEventCheckBean, each equal to "1" when that kind of input is wanted.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PollingEventCheckBean;

import java.util.ArrayList;
import java.util.List;

public class InspectionCheckSelectAdapter extends BaseAdapter {

    public InspectionCheckSelectAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new MyViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_inspection_check_select;
    }

    class MyViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_inspection_event_name)
        TextView event_name;

        @BindView(R.id.i_inspection_name)
        TextView name;

        @BindView(R.id.i_inspection_text)
        TextView text;

        public MyViewHoder(View item) {
            super(item);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            PollingEventCheckBean bean = (PollingEventCheckBean) getItemBean(position);
            // Bottom-level entries show only the event name; the other two views are hidden so
            // recycled rows do not keep old text.
            if (bean.isLower()) {// 最底层
                event_name.setText(bean.getEvent_name());
                event_name.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            } else {
                name.setText(bean.getName());
                text.setText(settext(bean));
                event_name.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
            }
        }

        private String settext(PollingEventCheckBean bean) {
            List<String> list = new ArrayList<>();
            // The flags are compared with "1".equals, so a null config counts as off. The order of
            // these checks sets the order of the labels in the result.
            if ("1".equals(bean.getState_config())) {
                list.add("状态");
            }

            if ("1".equals(bean.getValue_config())) {
                list.add("当前值");
            }

            if ("1".equals(bean.getText_config())) {
                list.add("描述");
            }

            if ("1".equals(bean.getImage_config())) {
                list.add("照片");
            }

            String text = "";
            for (String s : list) {
                text += s + "、";
            }
            // Each label is followed by the one-character separator, so dropping the last
            // character removes the trailing one. With the state and photo flags set, the loop
            // gives "状态、照片、" and the result is "状态、照片". With no flags set the text stays empty.
            if (!TextUtils.isEmpty(text)) {
                text = text.substring(0, text.length() - 1);
            }
            return text;
        }
    }
}
