package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.view.View;

import com.soltezo.fix.server.bean.entity.DBPartHistoryBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.ui.view.MenuVeiw;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of the parts search: what to search by (name, model...); the chosen entry goes to the
 * listener.
 */
public class PartsTypeHeaderPop extends MenuVeiw {

    public interface onItemClick {
        void onItemClick(DBPartHistoryBean bean);
    }

    private final List<DBPartHistoryBean> types;
    private onItemClick listener;

    public PartsTypeHeaderPop(Context context, List<DBPartHistoryBean> types) {
        super(context, names(types), null);
        this.types = types;
    }

    private static List<MenuBean> names(List<DBPartHistoryBean> types) {
        List<MenuBean> list = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            list.add(new MenuBean(types.get(i).getTypenname(), i));
        }
        return list;
    }

    @Override
    protected void onItemClick(View view, int position, Object item) {
        if (listener != null) {
            listener.onItemClick(types.get(position));
        }
    }

    public void setOnItemClick(onItemClick listener) {
        this.listener = listener;
    }
}
