/*
 * Shows AddInfoBean items as labels on rounded, solid-colored backgrounds. The base list adapter
 * inflates i_add_info for each row and gets a ViewHolder from getViewHoder. Each time a row is
 * shown, showPosition fetches that position's bean, paints the background and sets the text.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.AddInfoBean;

import java.util.List;

public class AddInfoAdapter extends BaseListViewAdapter {

    /**
     * Kept so that showPosition can turn each bean's color resource id into a color.
     */
    private Context context;

    public AddInfoAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemLy) {
        return new ViewHolder(itemLy);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_add_info;
    }

    public class ViewHolder extends MyBaseViewHolder {


        @BindView(R.id.i_add_info_bg)
        LinearLayout bg;
        @BindView(R.id.i_add_info_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            AddInfoBean bean = (AddInfoBean) getItemBean(position);

            // 背景
            float[] outerR = new float[]{10, 10, 10, 10, 10, 10, 10, 10};//圆角半径
            RectF inset = new RectF(50, 50, 50, 50);//内边距
            float[] innerR = new float[]{10, 10, 10, 10, 10, 10, 10, 10};//内矩形角度
            // A null inset means the shape has no inner hole, so it draws as one solid rounded
            // rectangle. Its eight outer values are x and y radius pairs for the four corners, 10
            // px each.
            RoundRectShape rr = new RoundRectShape(outerR, null, innerR);
            // A new drawable is made on every bind, so each row has its own color and does not
            // share paint with recycled rows.
            ShapeDrawable sd = new ShapeDrawable(rr);
            // getBgColorId must return a color resource id; an unknown id makes getColor throw.
            sd.getPaint().setColor(context.getResources().getColor(bean.getBgColorId()));
            sd.getPaint().setStyle(Paint.Style.FILL);

            textView.setText(bean.getName());
            bg.setBackground(sd);
        }
    }
}
