/*
 * Displays a checkable list of preset case entries, one row per AplayCaseBean.ListBean. The base
 * adapter inflates the row layout from getItemLayoutId and builds holders through getViewHoder.
 * showPosition fills each row: the text from the bean's content and the checkbox from the bean's
 * isSelected flag, while the edit and delete icons stay hidden. The selection lives in the beans,
 * so a click only shows up in the checkbox after the caller updates isSelected and notifies the
 * adapter. Item clicks go to the OnClick registered with setOnClick.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.AplayCaseBean;

import java.util.List;

public class AplayCaseListAdapter extends BaseAdapter {


    /**
     * Stays null until setOnClick is called, and while it is null item clicks are dropped.
     */
    private OnClick onClick;

    public AplayCaseListAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_aplay_case_list;
    }

    /**
     * This is an inner class, not a static one, so it can call the enclosing adapter's getItemBean
     * and read its onClick field.
     */
    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_aplay_case_list_check)
        CheckBox checkBox;
        @BindView(R.id.i_aplay_case_list_text)
        TextView textView;
        @BindView(R.id.i_aplay_case_list_editor)
        ImageView img_editor;
        @BindView(R.id.i_aplay_case_list_del)
        ImageView img_del;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Every list item must be an AplayCaseBean.ListBean, because any other type throws
            // ClassCastException here.
            final AplayCaseBean.ListBean listBean= (AplayCaseBean.ListBean) AplayCaseListAdapter.this.getItemBean(position);
            textView.setText(listBean.getContent());
            // The checked state is read from the bean on each bind, so a recycled row shows its
            // current item's selection and not the previous one's.
            checkBox.setChecked(listBean.isSelected());
            // Visibility is set on every bind, so each recycled row ends up with the checkbox
            // shown and both icons hidden.
            checkBox.setVisibility(View.VISIBLE);
            img_del.setVisibility(View.GONE);
            img_editor.setVisibility(View.GONE);

            img_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // This registers on the adapter as a whole, not on the row, and each bind replaces the
            // listener. onClick is read when the click happens, so a callback set after binding
            // still receives clicks.
            AplayCaseListAdapter.this.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item, List list) {
                    if(onClick!=null){
                        onClick.onItemClick(view, position, item, list);
                    }
                }
            });
        }
    }

    /**
     * This can be called before or after rows are bound, since the forwarding listener looks up
     * the field at click time.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onItemClick(View view, int position, Object item, List list);
    }


}
