/*
 * Shows one selectable person per row: the name, with each match of the current search text
 * colored blue, an avatar built from name and avatar, and either a check box or an arrow. The
 * SelectSettingBean given at construction decides between multiple and single choice. setSearchStr
 * only stores the text; showPosition reads it the next time a row is bound.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

public class SelectPersonAdapter extends BaseAdapter {

    private SelectSettingBean selectSettingBean;

    /**
     * Empty by default, so names show without highlighting until setSearchStr is called; a null
     * value also turns highlighting off, because TextUtils.isEmpty treats null as empty.
     */
    private String searchStr = "";

    public SelectPersonAdapter(Context context, List list, SelectSettingBean selectSettingBean) {
        super(context, list);

        this.selectSettingBean = selectSettingBean;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_person;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_right_person_check)
        CheckBox checkBox;

        @BindView(R.id.i_select_right_person_img)
        NameImage nameImage;

        @BindView(R.id.i_select_right_person_name)
        TextView name;

        @BindView(R.id.i_select_right_arr)
        ImageView arr;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Every item in the list must be a SelelctUserBean, otherwise this cast throws
            // ClassCastException.
            SelelctUserBean selelctUserBean = (SelelctUserBean) getItemBean(position);
            name.setText(selelctUserBean.getName());

            String data = selelctUserBean.getName();
            // A null name becomes an empty SpannableString, so the view still gets a value and the
            // highlight step is skipped.
            SpannableString spannableString = new SpannableString(data == null ? "" : data);

            // highlight occurrences of the search text in the name
            if (!TextUtils.isEmpty(searchStr) && !TextUtils.isEmpty(data)) {
                int length = data.length();

                // Each pass asks for the next match at or after i and colors it. Example: name
                // "abab" with search "ab": i=0 finds 0 and colors 0–2, i=1 finds 2 and colors 2–4,
                // i=2 finds 2 again, and at i=3 indexOf returns -1 and the loop stops.
                for (int i = 0; i < length; i++) {
                    int start = data.indexOf(searchStr, i);
                    if (start < 0) break;
                    spannableString.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.blue)),
                            start, start + searchStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

            name.setText(spannableString);
            nameImage.setNameAndImage(selelctUserBean.getName(), selelctUserBean.getAvatar_new());

            // Disabled so that a tap on the box itself does not change it; its tick only mirrors
            // the bean's isCheck().
            checkBox.setEnabled(false);

            checkBox.setChecked(selelctUserBean.isCheck());

            // MULTIPLE shows the check box and hides the arrow, and SINGLE does the reverse; any
            // other type leaves both views as they were.
            switch (selectSettingBean.getType()) {
                case MULTIPLE:
                    checkBox.setVisibility(View.VISIBLE);
                    arr.setVisibility(View.GONE);
                    break;
                case SINGLE:
                    checkBox.setVisibility(View.GONE);
                    arr.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }
}
