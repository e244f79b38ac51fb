/*
 * Shows menu entries as rows with a name and an optional icon. The holder finds its two views by
 * id in its constructor rather than through generated bindings. showPosition then fills them from
 * the MenuBean at that row.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.MenuBean;

import java.util.List;

public class MenuViewAdapter extends BaseAdapter {
    public MenuViewAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int i) {
        return new MyViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_menu;
    }

    class MyViewHoder extends MyBaseViewHolder {

        private TextView tv;
        private ImageView img;

        public MyViewHoder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.i_menu_tv);
            img = (ImageView) view.findViewById(R.id.i_menu_img);
        }

        @Override
        public void showPosition(int i) {
            MenuBean menuBean = (MenuBean) getItemBean(i);

            // An empty name leaves the text view as it was.
            if (menuBean != null && !TextUtils.isEmpty(menuBean.getName())) {
                tv.setText(menuBean.getName());
            }

            // An image id of 0 means no icon: the view is hidden rather than left showing an
            // earlier image.
            if (menuBean.getImg_id() != 0) {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(menuBean.getImg_id());
            } else {
                img.setVisibility(View.GONE);
            }
        }
    }
}
