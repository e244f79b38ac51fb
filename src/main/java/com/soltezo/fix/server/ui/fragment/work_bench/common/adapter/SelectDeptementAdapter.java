/*
 * Shows departments as selectable rows. Each row's name is drawn with search matches in blue,
 * followed by a blue count of lower levels, and the check box, arrow and quit label are shown or
 * hidden according to the SelectSettingBean level and type and the quit flag. Clicks on the check
 * area and on the quit label are passed, with the row's DepartmentBean, to the callbacks set
 * through setOnCheckClick and setOnDeleteClick. setSearchStr and setQuit only store values that
 * the next bind reads, so rows show the change once they are bound again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.ui.view.NameImage;

import java.util.List;

/**
 * 部门列表
 */
public class SelectDeptementAdapter extends BaseAdapter {
    private OnCheckClick onCheckClick;
    private OnDeleteClick onDeleteClick;
    /**
     * Empty by default, which turns highlighting off; null also skips highlighting because
     * TextUtils.isEmpty treats null as empty.
     */
    private String searchStr = "";
    /**
     * Read on every bind and must not be null, since showPosition calls getLevel on it.
     */
    private SelectSettingBean selectSettingBean;
    /**
     * When true, every bound row shows the quit label and hides the check box and arrow, whatever
     * the selection settings are.
     */
    private boolean isQuit = false;


    public SelectDeptementAdapter(Context context, List list, SelectSettingBean selectSettingBean) {
        super(context, list);
        this.selectSettingBean = selectSettingBean;
    }

    public void setQuit(boolean quit) {
        this.isQuit = quit;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_person;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    public void setOnCheckClick(OnCheckClick onCheckClick) {
        this.onCheckClick = onCheckClick;
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_select_right_person_check)
        CheckBox checkBox;
        @BindView(R.id.i_select_right_person_check_ly)
        LinearLayout checkBoxLy;
        @BindView(R.id.i_select_right_person_img)
        NameImage nameImage;
        @BindView(R.id.i_select_right_person_name)
        TextView name;
        @BindView(R.id.i_select_right_arr)
        ImageView arr;
        @BindView(R.id.i_select_quit_dept)
        TextView quit;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            DepartmentBean departmentBean = (DepartmentBean) getItemBean(position);
            String nameStr = departmentBean.getName();
            SpannableString nameSpannable = new SpannableString(nameStr);
            if (!TextUtils.isEmpty(searchStr) && !TextUtils.isEmpty(nameStr)) {
                // 高亮名称中的搜索关键字
                for (int startIndex = 0; startIndex < nameStr.length(); startIndex++) {
                    // indexOf searches from startIndex, so each pass colours the first match at or
                    // after it. For the name "AB AB" and the search "AB", the matches at 0 and 3
                    // are coloured, and the loop stops once no match remains.
                    int getIndex = nameStr.indexOf(searchStr, startIndex);
                    if (getIndex < 0)
                        break;
                    else {
                        nameSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), getIndex, getIndex + searchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            name.setText(nameSpannable);
            // A count above zero appends it in blue after the name; for example, a count of 3 adds
            // " (3)". Zero or less adds nothing.
            if (departmentBean.getLower_level_count() > 0) {
                String str = " (" + departmentBean.getLower_level_count() + ")";
                SpannableString spannable = new SpannableString(str);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                name.append(spannable);
            }
            nameImage.setImageId(R.drawable.icon_dept);
            checkBox.setChecked(departmentBean.isCheck());
            // The box is disabled so tapping it cannot change its state directly. The tick shown
            // always comes from the bean's isCheck, and taps on the surrounding layout go to the
            // OnCheckClick callback instead.
            checkBox.setEnabled(false);
            checkBoxLy.setOnClickListener(view -> {
                if (onCheckClick != null) {
                    onCheckClick.onCheckClick(view, departmentBean);
                }
            });
            // With the multiple level the check box is always shown; otherwise the selection type
            // decides, and only its MULTIPLE and SINGLE cases change visibility.
            if (selectSettingBean.getLevel() == SelectSettingBean.LEVEL.MULTIPLE) {
                //可以多选  所有的都显示 神奇的勾选框  有会下级人员的才显示箭头
                checkBox.setVisibility(View.VISIBLE);
                if (departmentBean.getLower_level_count() > 0) {
                    arr.setVisibility(View.VISIBLE);//有会下级人员的才显示箭头
                } else {
                    arr.setVisibility(View.GONE);
                }
            } else {
                switch (selectSettingBean.getType()) {
                    case MULTIPLE:
                        checkBox.setVisibility(View.VISIBLE);
                        arr.setVisibility(View.GONE);
                        break;
                    case SINGLE:
                        checkBox.setVisibility(View.GONE);
                        if (departmentBean.getLower_level_count() > 0) {
                            arr.setVisibility(View.VISIBLE);//有会下级人员的才显示箭头
                        } else {
                            arr.setVisibility(View.GONE);
                        }
                        break;
                }
            }
            // This block runs after the level and type branches so that quit mode overrides
            // whatever they made visible.
            if (isQuit) {
                //离职处理
                quit.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                arr.setVisibility(View.GONE);
            }
            // The listener is set on every bind so that a reused row reports the bean it now
            // shows, not the one it showed before.
            quit.setOnClickListener(view -> {
                if (onDeleteClick != null) {
                    onDeleteClick.OnDeleteClick(view, departmentBean);
                }
            });
        }
    }

    public interface OnCheckClick {
        void onCheckClick(View view, DepartmentBean departmentBean);
    }

    public interface OnDeleteClick {
        void OnDeleteClick(View view, DepartmentBean departmentBean);
    }
}
