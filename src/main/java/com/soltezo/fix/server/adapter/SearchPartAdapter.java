/*
 * Adapter listing parts by model name in the i_select_model_part row layout, highlighting a search
 * keyword. Callers set the keyword through setSelectNameStr; each ViewHolder.showPosition reads it
 * when it runs, so rows bound afterwards use the new keyword. A row shows the model name with
 * every match of the keyword colored blue, plus a checkbox mirroring the part's check flag.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;

import java.util.List;

public class SearchPartAdapter extends BaseAdapter {
    /**
     * Keyword to highlight; null or empty turns highlighting off.
     */
    private String selectNameStr;

    public SearchPartAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        // Unlike the other holders in this package, this one passes the view type on to
        // MyBaseViewHolder.
        return new ViewHolder(view, viewType);
    }

    /**
     * 设置查询关键字
     *
     * @param selectNameStr
     */
    public void setSelectNameStr(String selectNameStr) {
        this.selectNameStr = selectNameStr;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_model_part;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_select_part_model_check)
        CheckBox check;
        @BindView(R.id.i_select_part_model_name)
        TextView name;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            PartBean partBean = (PartBean) getItemBean(position);
            if (partBean == null) {
                return;
            }
            String parts_model = partBean.getParts_model();
            SpannableString spannableString = new SpannableString(parts_model);

            // Highlighting needs both a keyword and a non-empty model name; otherwise the plain
            // name is shown.
            if (!TextUtils.isEmpty(selectNameStr) && !TextUtils.isEmpty(parts_model)) {
                int index = 0;
                while (index < parts_model.length()) {
                    // Each pass searches from index and colors the match it finds; because index
                    // moves up by one each pass, every occurrence is reached: in "ABAB" with
                    // keyword "AB", index 0 colors 0–2 and index 1 colors 2–4, and the loop stops
                    // once indexOf returns -1.
                    int index_start = parts_model.indexOf(selectNameStr, index);
                    if (index_start < 0) {
                        break;
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match out
                    // of the color.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), index_start, index_start + selectNameStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index++;
                }
            }
            name.setText(spannableString);

            // The checkbox is set both ways so a holder bound again never keeps an earlier part's
            // state.
            if (partBean.isCheck()) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }
    }
}
