/*
 * Shows an order's brands as a collapsible column of ProductViewItem rows, with a checkbox that
 * slides every row open or shut and an add button. setData stores the caller's list, decides
 * whether the add button shows, then rebuilds all rows while carrying over the first old row's
 * slide state and the expand flag. load sets button visibility from the view type. The stored list
 * and the children of expandable stay index-aligned: a delete removes the same index from both,
 * and the checkbox handler walks child i for list entry i. The host gets item, delete and add
 * events through onClickEven.
 */
package com.soltezo.fix.server.ui.view.productview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ExpandableLinearLayoutView;

import java.util.List;

/**
 * 商品view 侧滑删除
 */

public class ProductView extends BaseView {
    private View rootView;
    private Context context;

    private ExpandableLinearLayoutView expandable;//可折叠的产品列表
    private CheckBox checkBox;//侧滑删除的按钮
    private ImageView img_add;//添加产品品牌

    /**
     * Same list object the caller passed to setData, not a copy, so a row delete removes the entry
     * from the caller's list too.
     */
    private List<BrandBean> list;//产品数组

    /**
     * Host callback: onDelClickEven receives the deleted brand and the count left, and
     * onAddClickEven receives the current list, which may be null.
     */
    public interface onClickEven {
        void onItemClickEven(BrandBean brandBean);

        void onDelClickEven(BrandBean brandBean, int size);

        void onAddClickEven(List<BrandBean> list);
    }

    private onClickEven onClickEven;

    public List<BrandBean> getBrandBeanList() {
        return list;
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public int viewId() {
        return Constants.ORDER_PRODUCT;
    }

    @Override
    public void load() {
        // type comes from BaseView. The DETAIL_ and DEAL_REPORT types hide the delete checkbox,
        // DEAL_ORDER, DEAL_TASK and the REPORT types defer to checkVisibility, and INSTALL_ADD
        // only sets the add button.
        switch (type) {
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setDelVisble(GONE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT_ADD:
            case REPORT:
                setDelVisble(checkVisibility());
                break;
            case INSTALL_ADD:
                if (null == list) {
                    setAddVisble(checkVisibility());
                } else {
                    // Example: 6 brands hides the add button, while 5 or fewer shows it.
                    if (list.size() > 5) {
                        setAddVisble(GONE);
                    } else {
                        setAddVisble(VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void clean() {
        // Passing null to setData stores a null list and returns before touching the rows, so the
        // checkbox and delete handlers return early afterwards.
        setHasData(false);
        setVisibility(GONE);
        setData(null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_product, this, true);
        setVisibility(GONE);

        //侧滑删除按钮
        checkBox = (CheckBox) rootView.findViewById(R.id.v_product_cbox);
        //产品列表
        expandable = (ExpandableLinearLayoutView) rootView.findViewById(R.id.v_product_expandable);
        //添加按钮
        img_add = (ImageView) rootView.findViewById(R.id.v_product_img_add);

        //全部侧滑的复选框监听
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (list == null)
                    return;
                // The loop is bounded by list.size() and casts child i, so it relies on every
                // child being a ProductViewItem in the same order as list.
                if (isChecked) {//全部侧滑打开
                    for (int i = 0; i < list.size(); i++) {
                        ProductViewItem productViewItem = (ProductViewItem) expandable.getChildAt(i);
                        productViewItem.getMyDragView().openInternel();
                    }
                } else {//全部侧滑闭合
                    for (int i = 0; i < list.size(); i++) {
                        ProductViewItem productViewItem = (ProductViewItem) expandable.getChildAt(i);
                        productViewItem.getMyDragView().closeInternel();
                    }
                }
            }
        });

        //添加品牌按钮的点击监听
        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null)
                    onClickEven.onAddClickEven(list);
            }
        });
    }

    public void setData(List<BrandBean> list) {
        setData(list, null);
    }

    public void setData(List<BrandBean> list, OrderDetailBean detailBean) {
        this.list = list;
        // A null or empty list is still stored, but the add button and the existing rows are left
        // as they were.
        if (list == null || list.size() == 0)
            return;
        //判断是否显示添加按钮
        if (detailBean != null && detailBean.getOrder() != null && detailBean.getOrder().getOrder_type() == 3) {
            if (detailBean.getOrder().getOrder_type() == 3) {
                if (list.size() < 5) {
                    setAddVisble(VISIBLE);
                } else {
                    setAddVisble(GONE);
                }
            } else {
                if (list.size() >= 2) {//品牌数大于等于2时不显示，只有1个且source_type为1时显示
                    setAddVisble(GONE);
                } else if (list.size() == 1) {
                    if (list.get(0).getSource_type() == 1) {
                        setAddVisble(VISIBLE);
                    } else {
                        setAddVisble(GONE);
                    }
                } else {
                    setAddVisble(GONE);
                }
            }
        } else {
            // INSTALL_ADD applies the same under-5 rule when no type-3 order is given.
            if (type == Constants.OrderFragmentType.INSTALL_ADD) {
                if (list.size() < 5) {
                    setAddVisble(VISIBLE);
                } else {
                    setAddVisble(GONE);
                }
            } else {
                if (list.size() >= 2) {//品牌数大于等于2时不显示，只有1个且source_type为1时显示
                    setAddVisble(GONE);
                } else if (list.size() == 1) {
                    if (list.get(0).getSource_type() == 1) {
                        setAddVisble(VISIBLE);
                    } else {
                        setAddVisble(GONE);
                    }
                } else {
                    setAddVisble(GONE);
                }
            }
        }

        // Slide and expand state are read from the first old row before all rows are removed. Each
        // new row then gets that slide state, so refreshing the data does not snap open rows shut.
        boolean mydragviewIsOpen = false;
        boolean expand = false;//折叠还是打开
        // With no old rows both flags stay false, so every new row starts closed and toggle
        // receives true.
        if (expandable.getChildAt(0) != null) {
            ProductViewItem productViewItem = (ProductViewItem) expandable.getChildAt(0);
            mydragviewIsOpen = productViewItem.getMyDragView().getMydragviewIsOpen();
            expand = expandable.isExpand();
        }
        expandable.remove();
        for (int i = 0; i < list.size(); i++) {
            // The position is fixed when the row is built; a delete finds the row by its current
            // index among the rows instead.
            final ProductViewItem productViewItem = new ProductViewItem(context, i);
            if (mydragviewIsOpen) {
                productViewItem.getMyDragView().openInternel();
            } else {
                productViewItem.getMyDragView().closeInternel();
            }
            productViewItem.setData(list.get(i), detailBean);
            expandable.addItem(productViewItem);
            productViewItem.setOnClickEven(new ProductViewItem.onClickEven() {
                @Override
                public void onItemClickEven(BrandBean brandBean) {//item被点击
                    if (onClickEven != null)
                        onClickEven.onItemClickEven(brandBean);
                }

                @Override
                public void onDelClickEven(BrandBean brandBean, int postion) {//item的侧滑删除按钮被点击
                    if (list == null)
                        return;
                    // Example: with rows 0, 1 and 2, deleting row 0 shifts the former row 2 to
                    // index 1, so its later delete removes list entry 1 and child 1 together.
                    int index = expandable.indexOfChild(productViewItem);
                    // Removing the same index from the list and from the views keeps them equal in
                    // length. The listener then receives the remaining count.
                    list.remove(index);
                    expandable.removeViewAt(index);
                    if (onClickEven != null)
                        onClickEven.onDelClickEven(brandBean, list.size());
                    // Unchecking the box fires its listener, which loops over the now-empty list
                    // and does nothing.
                    if (list.size() == 0) {
                        setVisibility(GONE);
                        checkBox.setChecked(false);//列表清空后重置复选框
                    } else {
                        setVisibility(VISIBLE);
                    }
                }
            });
        }
        expandable.toggle(!expand);
    }

    /**
     * 设置删除按钮显示/隐藏
     *
     * @param visble
     */
    public void setDelVisble(int visble) {
        checkBox.setVisibility(visble);
    }

    /**
     * 设置添加按钮显示/隐藏
     *
     * @param visble
     */
    public void setAddVisble(int visble) {
        img_add.setVisibility(visble);
    }

    public void setOnClickEven(onClickEven listener) {
        onClickEven = listener;
    }
}
