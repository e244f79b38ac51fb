/*
 * Lists parts for selection, using two kinds of row: categories and models. getItemViewType picks
 * the kind from each PartBean's isModel flag. onCreateViewHolder inflates the model layout itself
 * and leaves category rows to the base class. Each holder's showPosition then fills its row from
 * the bean at that position. Both holders read the shared stock_type, which decides the name field
 * and the stock count, and category rows also read selectNameStr, which getHighlightSpan uses to
 * colour matching text blue.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsParentBean;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.BaseStockListFragment;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 配件的选择的分页
 */

public class StockMultiAdapter extends BaseAdapter {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_MODEL = 1;
    /**
     * Fixed at construction; MY_STOCK makes rows use parts_name and show the stock count.
     */
    private BaseStockListFragment.STOCK_TYPE stock_type;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public StockMultiAdapter(Context context, List dataList, BaseStockListFragment.STOCK_TYPE type) {
        super(context, dataList);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions3();
        this.stock_type = type;
    }

    /**
     * A null bean is treated as a category row, whose showPosition then returns early.
     */
    @Override
    public int getItemViewType(int position) {
        PartBean partBean = (PartBean) getItemBean(position);
        return partBean != null && partBean.isModel() ? TYPE_MODEL : TYPE_CATEGORY;
    }

    /**
     * Returns a CategoryHolder whatever the viewType; model rows never reach it, because
     * onCreateViewHolder returns a ModelHolder for them directly.
     */
    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new CategoryHolder(view);
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Model rows use the i_stock_right layout, whose ids match ModelHolder's bindings.
        if (viewType == TYPE_MODEL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_stock_right, parent, false);
            return new ModelHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public class CategoryHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_multi_bg)
        LinearLayout bg;
        @BindView(R.id.i_select_multi_check)
        TextView check;
        @BindView(R.id.i_select_multi_name_title)
        TextView nameTitle;
        @BindView(R.id.i_select_multi_name)
        TextView name;
        @BindView(R.id.i_select_multi_path)
        TextView path;
        @BindView(R.id.i_select_multi_enginner) //菲线下配件入库时的标志
        TextView enginnerAdd;

        @BindView(R.id.i_select_multi_sn_ly)
        LinearLayout snLinearLayout;
        @BindView(R.id.i_select_multi_detail_ly)
        LinearLayout detailLinearLayout;
        @BindView(R.id.i_select_multi_price_ly)
        LinearLayout priceLinearLayout;
        @BindView(R.id.i_select_multi_arrow)
        ImageView arrow;

        public CategoryHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            PartBean bean = (PartBean) getItemBean(position);
            if (bean == null) {
                return;
            }
            // Rows are recycled, so these sections are hidden on every bind, and each view below
            // is set in both branches.
            nameTitle.setVisibility(View.GONE);
            snLinearLayout.setVisibility(View.GONE);
            detailLinearLayout.setVisibility(View.GONE);
            priceLinearLayout.setVisibility(View.GONE);
            name.setText(getHighlightSpan(getCategoryName(bean))); //分类和配件名字
            // Joins the parent names and the row's own name with slashes: parents A and B with
            // name C give A/B/C. With no parents the path stays empty and the view is hidden.
            StringBuilder pathBuilder = new StringBuilder();  //组装完整的分类
            if (bean.getP_parts_list() != null && bean.getP_parts_list().size() > 0) {
                for (int i = 0; i < bean.getP_parts_list().size(); i++) {
                    if (pathBuilder.length() > 0) {
                        pathBuilder.append("/");
                    }
                    pathBuilder.append(bean.getP_parts_list().get(i).getName());
                }
                pathBuilder.append("/").append(getCategoryName(bean));
            }
            if (!TextUtils.isEmpty(pathBuilder)) {  //全路径分类
                path.setVisibility(View.VISIBLE);
                path.setText(getHighlightSpan(pathBuilder.toString()));
            } else {
                path.setVisibility(View.GONE);
            }
            if (bean.getSource_type() == 3) { //菲线下配件入库的标志
                enginnerAdd.setVisibility(View.VISIBLE);
            } else {
                enginnerAdd.setVisibility(View.GONE);
            }
            // The arrow marks rows that have sub-categories or models.
            if (bean.getChildren_count() > 0 || bean.getModel_count() > 0) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }

            // Selected rows change background, show the check mark and turn the name blue.
            // Unselected rows use INVISIBLE rather than GONE, so the check mark still keeps its
            // space.
            if (bean.isCheck()) {
                bg.setBackgroundColor(mContext.getResources().getColor(R.color.fragment_bg));
                check.setVisibility(View.VISIBLE);
                name.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                check.setVisibility(View.INVISIBLE);
                name.setTextColor(mContext.getResources().getColor(R.color._262626));
            }
        }
    }

    /**
     * 配件时获取配件的分类名字
     */
    private String getCategoryName(PartBean bean) {
        // Reads parts_name under MY_STOCK and name otherwise.
        return stock_type == BaseStockListFragment.STOCK_TYPE.MY_STOCK ? bean.getParts_name() : bean.getName();
    }

    public class ModelHolder extends MyBaseViewHolder {

        @BindView(R.id.i_stock_right_image)
        ImageView imageView;
        @BindView(R.id.i_stock_right_model)
        TextView model;
        @BindView(R.id.i_stock_right_type)
        TextView type;
        @BindView(R.id.i_stock_right_number)
        TextView number;
        @BindView(R.id.i_stock_right_stock_number)
        TextView stockNumber;
        @BindView(R.id.i_stock_right_point)
        TextView point;

        public ModelHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            PartBean bean = (PartBean) getItemBean(position);
            if (bean == null) {
                return;
            }
            imageLoader.displayImage(bean.getImage_full_path(), imageView, options);
            model.setText("型号：" + bean.getName());
            type.setText("规格：" + bean.getSpecification());
            number.setText("编号：" + bean.getSerial_number());
            // The badge shows apply_num only when it is non-empty and not "0"; null, empty and "0"
            // all hide it.
            if (bean.getApply_num() == null || TextUtils.isEmpty(bean.getApply_num()) || "0".equals(bean.getApply_num())) {
                point.setVisibility(View.GONE);
            } else {
                point.setVisibility(View.VISIBLE);
                point.setText(bean.getApply_num());
            }
            // The stock count appears only in MY_STOCK lists.
            if (stock_type == BaseStockListFragment.STOCK_TYPE.MY_STOCK) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText("库存：" + bean.getNum());
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        // Layout whose ids CategoryHolder binds; model rows inflate their own layout in
        // onCreateViewHolder.
        return R.layout.i_select_multi_item;
    }

    /**
     * 获取配件名称 变色
     */
    private SpannableString getHighlightSpan(String name) {

        // A null name becomes empty, so the span is never built from null.
        name = name == null ? "" : name;
        SpannableString result = new SpannableString(name);
        // Nothing is coloured when there is no filter or no text, and the contains check skips the
        // loop when nothing matches.
        if (TextUtils.isEmpty(selectNameStr) || TextUtils.isEmpty(name)) {
            return result;
        }
        if (!name.contains(selectNameStr)) {
            return result;
        }
        // Colours each non-overlapping match blue. With abab and filter ab, spans cover 0-2 and
        // 2-4, and start ends at 4. With aaa and aa, only 0-2 is coloured, because the next search
        // starts at 2. The filter is non-empty here, so start always advances and the loop ends.
        int start = 0;
        while (start < name.length()) {
            int index = name.indexOf(selectNameStr, start);
            if (index < 0) {
                break;
            }
            result.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), index, index + selectNameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = index + selectNameStr.length() - 1 + 1;
        }
        return result;
    }

    /**
     * Current search text; empty means no highlighting.
     */
    private String selectNameStr = "";

    /**
     * Only stores the text; rows use it the next time they are bound.
     */
    public void setSelectNameStr(String selectNameStr) {
        this.selectNameStr = selectNameStr == null ? "" : selectNameStr;
    }
}
