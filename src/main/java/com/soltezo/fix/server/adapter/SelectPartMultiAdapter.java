/*
 * Fills the rows of a part-selection list in which each PartBean is either a model (isModel true)
 * or a category. Model rows show a name title and, when present, a serial number, specification
 * and price. Category rows instead show their ancestor path, plus an arrow when they have children
 * or models. Names and paths pass through getHighlightSpan, which colors each occurrence of the
 * query set by setSelectNameStr. The query is read at bind time, so a new query reaches only rows
 * bound after it is set.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;

import java.util.List;

//配件选择列表Adapter
public class SelectPartMultiAdapter extends BaseAdapter {


    /**
     * Kept non-null by setSelectNameStr; empty means no highlighting.
     */
    private String selectNameStr = ""; //查询的字符串

    public SelectPartMultiAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_multi_item;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    //显示每一个条目

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_multi_bg)
        LinearLayout bg;
        @BindView(R.id.i_select_multi_check)
        TextView check; //勾选
        @BindView(R.id.i_select_multi_name_title)
        TextView nameTitle; //名称的标题
        @BindView(R.id.i_select_multi_name)
        TextView name;
        @BindView(R.id.i_select_multi_path)
        TextView path;
        @BindView(R.id.i_select_multi_enginner)
        TextView enginnerAdd; //对我创建标识

        @BindView(R.id.i_select_multi_sn_ly)
        LinearLayout snLinearLayout; //序列号父布局
        @BindView(R.id.i_select_multi_sn)
        TextView sn; //序列号

        @BindView(R.id.i_select_multi_detail_ly)
        LinearLayout detailLinearLayout; //型号规格父布局
        @BindView(R.id.i_select_multi_detail)
        TextView detail; //型号规格

        @BindView(R.id.i_select_multi_price_ly)
        LinearLayout priceLinearLayout; //单价父布局
        @BindView(R.id.i_select_multi_price)
        TextView price; //单价

        @BindView(R.id.i_select_multi_arrow)
        ImageView arrow; //箭头

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // A null item returns early and leaves the row showing its previous content.
            PartBean bean = (PartBean) getItemBean(position);

            if (bean == null) {
                return;
            }

            // isModel decides every branch below: model rows show the detail sections, and other
            // rows show the path and arrow.
            boolean typeIsPart = bean.isModel();

            //标题
            nameTitle.setVisibility(typeIsPart ? View.VISIBLE : View.GONE);
            //名称
            name.setText(getHighlightSpan(bean.getName()));
            //路径
            String pathStr = "";
            // Only categories with parents get a path: the parent names joined by /, followed by
            // the bean's own name. E.g. parents Engine and Pump with name Seal give
            // Engine/Pump/Seal. Otherwise pathStr stays empty and the path view is hidden.
            if (!typeIsPart && bean.getP_parts_list() != null && bean.getP_parts_list().size() > 0) { // 拼接路径
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bean.getP_parts_list().size(); i++) {
                    // The separator goes before every name but the first, so the path never starts
                    // with /.
                    if (builder.length() > 0) {
                        builder.append("/");
                    }
                    builder.append(bean.getP_parts_list().get(i).getName());
                }
                builder.append("/").append(bean.getName());
                pathStr = builder.toString();
            }
            if(!TextUtils.isEmpty(pathStr)){
                path.setVisibility(View.VISIBLE);
                path.setText(getHighlightSpan(pathStr));
            }else{
                path.setVisibility(View.GONE);
            }


            // Each model section shows only for non-empty text, and the price gets a ￥ prefix,
            // e.g. 12.5 becomes ￥12.5.
            if (typeIsPart) {
                //序列号
                if (!TextUtils.isEmpty(bean.getSerial_number())) {
                    snLinearLayout.setVisibility(View.VISIBLE);
                    sn.setText(bean.getSerial_number());
                } else {
                    snLinearLayout.setVisibility(View.GONE);
                }

                //型号规格
                if (!TextUtils.isEmpty(bean.getSpecification())) {
                    detailLinearLayout.setVisibility(View.VISIBLE);
                    detail.setText(bean.getSpecification());
                } else {
                    detailLinearLayout.setVisibility(View.GONE);
                }

                //单价
                if (!TextUtils.isEmpty(bean.getUnit_price())) {
                    priceLinearLayout.setVisibility(View.VISIBLE);
                    price.setText("￥" + bean.getUnit_price());
                } else {
                    priceLinearLayout.setVisibility(View.GONE);
                }
            } else {
                // Category rows hide all three sections, so a holder that showed a model earlier
                // keeps none of them visible.
                snLinearLayout.setVisibility(View.GONE);
                detailLinearLayout.setVisibility(View.GONE);
                priceLinearLayout.setVisibility(View.GONE);
            }


            //对我创建标识
            if (bean.getSource_type() == 3) {
                enginnerAdd.setVisibility(View.VISIBLE);
            } else {
                enginnerAdd.setVisibility(View.GONE);
            }

            //箭头
            if (typeIsPart || bean.getChildren_count() <= 0&& bean.getModel_count() <= 0) {
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);
            }


            //选中
            if (bean.isCheck()) {
                bg.setBackgroundColor(context.getResources().getColor(R.color.fragment_bg));
                check.setVisibility(View.VISIBLE);
                if (typeIsPart) {
                    name.setTextColor(context.getResources().getColor(R.color._262626));
                } else {
                    name.setTextColor(context.getResources().getColor(R.color.blue));
                }
            } else {
                bg.setBackgroundColor(context.getResources().getColor(R.color.white));
                check.setVisibility(View.INVISIBLE);
                name.setTextColor(context.getResources().getColor(R.color._262626));
            }

        }

        /**
         * Wraps content in a SpannableString with a blue span over each non-overlapping occurrence
         * of selectNameStr; null content becomes empty text.
         */
        private SpannableString getHighlightSpan(String content) {
            if(content == null){
                content = "";
            }
            SpannableString spannableString = new SpannableString(content);
            // Returning when the query is empty also protects the loop below: an empty query would
            // match at i itself, so i would never move forward. The contains test guarantees at
            // least one match.
            if(TextUtils.isEmpty(selectNameStr) || TextUtils.isEmpty(content)
                    || !content.contains(selectNameStr)){
                return spannableString;
            }
            int i = 0;
            int foregroundColor = context.getResources().getColor(R.color.blue);
            while(i < content.length()) {
                int selectNameStrStart = content.indexOf(selectNameStr, i);
                if(selectNameStrStart >= 0){
                    //高亮查询的字符串
                    spannableString.setSpan(new ForegroundColorSpan(foregroundColor), selectNameStrStart, selectNameStrStart + selectNameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    break;
                }
                // Moves i to just past the match (the -1 and +1 cancel), so matches never overlap:
                // content aaaa with query aa gets spans at 0 and 2.
                i = selectNameStrStart + selectNameStr.length() - 1 + 1;
            }
            return spannableString;
        }
    }

    public void setSelectNameStr(String selectNameStr) {
        // null is stored as empty, so getHighlightSpan can call contains and indexOf without a
        // null check.
        this.selectNameStr = selectNameStr == null ? "" : selectNameStr;
    }
}
