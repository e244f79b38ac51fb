/*
 * Lists chosen parts in a bottom dialog, one PartsLocBean per row of the i_person_selece layout,
 * each row with a built-up label and a delete icon. showPosition builds the label from the
 * spare-part or part name, the model name and the attribute name. It also wires the delete icon to
 * the onClickEven listener held by the adapter. The listener is read at click time, so it can be
 * set before or after rows are bound.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartsLocBean;

import java.util.List;

public class PartsBottomShopDialogAdapter extends BaseAdapter {
    public PartsBottomShopDialogAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_person_selece;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_person_select_name) TextView name;
        @BindView(R.id.i_person_select_del) ImageView del;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            PartsLocBean partBean = (PartsLocBean) PartsBottomShopDialogAdapter.this.getItemBean(position);

            // A null item returns early and leaves the row as it was, with its old text and old
            // click listener.
            if (partBean == null) {
                return;
            }

            String name_content = "";
            // Prefers the spare-part name and falls back to parts_name when that is null or "".
            if (TextUtils.isEmpty(partBean.getSpare_parts_name())) {
                name_content = partBean.getParts_name();
            } else {
                //能获取到配件名称
                name_content = partBean.getSpare_parts_name();
            }

            // Example: spare name "Pump", model "A2" and attribute "Red" give "Pump/A2/Red";
            // without a model name the label is "Pump/Red".
            if (!TextUtils.isEmpty(partBean.getParts_model_name())) {
                //能获取到他的型号
                name_content = name_content + "/" + partBean.getParts_model_name();
            }

            if (partBean.getPartAttributeBean() != null) {
                name_content = name_content + "/" + partBean.getPartAttributeBean().getName();
            }

            name.setText(name_content);

            // A new listener is set on each bind and captures this row's bean, so a recycled row
            // reports its current item.
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickEven != null) {
                        onClickEven.onDelClick(v, partBean);
                    }
                }
            });

            // Delete is hidden only when the list has exactly one item and that item has no model
            // name; with two items, or one item that has a model, it stays visible.
            if (getItemCount() == 1 && TextUtils.isEmpty(partBean.getParts_model_name())) {
                del.setVisibility(View.GONE);
            } else {
                del.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read when a delete icon is clicked; while it is null, clicks do nothing.
     */
    private onClickEven onClickEven;

    public void setOnClickEven(PartsBottomShopDialogAdapter.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onDelClick(View view, PartsLocBean bean);
    }
}
