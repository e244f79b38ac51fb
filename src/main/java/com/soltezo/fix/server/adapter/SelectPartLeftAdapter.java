/*
 * Fills the rows of a left-side part list from PartBean items and highlights the current query
 * inside each name. The owner sets the query with setSelectNameStr and the search mode with
 * setSearchType. showPosition reads both fields on every bind, so rows bound earlier keep their
 * old text and highlighting until they are bound again. Name color and background follow the
 * bean's show and check flags, and the creator marker shows for source type 3.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;

import java.util.List;

//左侧列表Adapter
public class SelectPartLeftAdapter extends BaseAdapter {

    /**
     * Text to highlight. It is null by default, and null or empty turns highlighting off.
     */
    private String selectNameStr; //查询的字符串
    /**
     * Mode 2 together with a non-empty searchName prefixes each name with its spare-parts name;
     * the default 1 shows the name alone.
     */
    private int searchType = 1; //搜索类型
    /**
     * Only tested for emptiness; its characters are never shown.
     */
    private String searchName = "";

    public SelectPartLeftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_left_part;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    //显示每一个条目

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_left_bg)
        RelativeLayout relativeLayout; //整个父布局
        @BindView(R.id.i_select_left_part_check)
        TextView check; //勾选
        @BindView(R.id.i_select_left_part_name)
        TextView name;
        @BindView(R.id.i_select_left_part_name_enginner)
        TextView enginnerAdd; //对我创建标识


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final PartBean bean = (PartBean) getItemBean(position);

            if (bean == null) {
                return;
            }

            String text = bean.getName();
            if(searchType == 2 && !TextUtils.isEmpty(searchName)){ // 名称前加上配件名
                // E.g. spare-parts name Pump and name Seal give Pump/Seal.
                text = bean.getSpare_parts_name()+"/"+text;
            }
            // A null name without the prefix is shown as empty text, since SpannableString
            // needs non-null text.
            SpannableString spannableString = new SpannableString(text == null ? "" : text);
            // Tries each start index i and highlights the first match at or after i, stopping once
            // none is left. For text abab and query ab: i = 0 marks 0, i = 1 marks 2, i = 2 marks
            // 2 again, and i = 3 finds nothing and ends the loop.
            if(!TextUtils.isEmpty(selectNameStr) && !TextUtils.isEmpty(text)){
                int foregroundColor = context.getResources().getColor(R.color.blue);
                for (int i = 0; i < text.length();i ++) {
                    int selectNameStrStart = text.indexOf(selectNameStr, i);
                    if(selectNameStrStart >= 0){
                        //高亮查询的字符串
                        spannableString.setSpan(new ForegroundColorSpan(foregroundColor), selectNameStrStart, selectNameStrStart + selectNameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        break;
                    }
                }
            }


            //配件名称
            name.setText(spannableString);


            //字体颜色
            if(bean.isShow()){
                name.setTextColor(context.getResources().getColor(R.color.blue));
            }else{
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }

            //选中
            if (bean.isCheck()) {
                check.setVisibility(View.VISIBLE);

                name.setTextColor(context.getResources().getColor(R.color.blue));
                relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                check.setVisibility(View.GONE);
                relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.fragment_bg));
            }



            //对我创建标识
            if (bean.getSource_type() == 3) {
                enginnerAdd.setVisibility(View.VISIBLE);
            } else {
                enginnerAdd.setVisibility(View.GONE);
            }

        }
    }

    public void setSelectNameStr(String selectNameStr) {
        this.selectNameStr = selectNameStr;
    }
    /**
     * Both values are stored together and take effect on the next bind of each row.
     */
    public void setSearchType(int type,String name) {
        this.searchType = type;
        this.searchName = name;
    }
}
