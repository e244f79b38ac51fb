/*
 * Shows the other-fees section: a title, an add button, a check box that opens or closes the
 * delete area on every fee row, and a running total. load() sets add and delete visibility from
 * the BaseView type. setCost(List) rebuilds the rows from CostBean data, keeps the previous open
 * state and sums the prices into sum_monye. A row's delete callback removes the matching entry
 * from both the list and the expandable view at the same index, lowers the total, and hides the
 * whole section once the list is empty. The list field, the expandable children and sum_monye must
 * stay in step, since the handlers look up children by list index.
 */
package com.soltezo.fix.server.ui.view.cost;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ExpandableLinearLayoutView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 其他费用
 */

public class CostView extends BaseView {

    private Context context;
    private View baseView;
    private TextView title;//标题
    private ImageView img_add;//添加按钮
    private TextView sum;//合计
    private CheckBox checkBox;//删除按钮
    private ExpandableLinearLayoutView expandable;//展开view
    private View view;
    private List<CostBean> list;
    /**
     * Total of the current list's unrounded prices; setCost replaces it, each delete subtracts
     * from it, and setSum_moneyClear resets it without touching the label.
     */
    private BigDecimal sum_monye = new BigDecimal("0");//合计价格

    /**
     * onAddClickEven receives the current list, which is null until setCost(List) runs;
     * onDelClickEven receives the removed bean and how many entries remain.
     */
    public interface onClickEven {
        void onAddClickEven(List<CostBean> list);//添加 被单击

        void onItemClickEven(CostBean costBean);//内容被点击

        void onDelClickEven(CostBean costBean, int count);//删除按钮被点击
    }

    public CostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    @Override
    public void load() {
        // Types absent from this switch leave both buttons unchanged; the deal order, task and
        // inspection order or task types ask checkVisibility, and most detail and report types
        // hide both buttons.
        switch (type) {
            case DETAIL_ORDER:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_TASK:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_REPORT: //没有添加费用，没有删除费用
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_ORDER:
                //判断有没有编辑权限
                setAddVisble(checkVisibility());
                setDelVisble(checkVisibility());
                break;
            case DEAL_TASK:
                setAddVisble(checkVisibility());
                setDelVisble(checkVisibility());
                break;
            case DETAIL_INSPECTION_ORDER:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_TASK:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case REPORT:
                // Only have == 1 shows add and delete; any other value, or a missing model bean,
                // hides both.
                if (getModelBean() != null) {
                    if (getModelBean().getHave() == 1) {
                        setAddVisble(View.VISIBLE);
                        setDelVisble(View.VISIBLE);
                    } else {
                        setAddVisble(View.GONE);
                        setDelVisble(View.GONE);
                    }
                } else { //无model对象默认 隐藏
                    setAddVisble(View.GONE);
                    setDelVisble(View.GONE);
                }
                break;
            case REPORT_ADD://删除按钮始终显示
                // Delete stays visible here regardless of checkVisibility, which still decides the
                // add button.
                setAddVisble(checkVisibility());
                setDelVisble(View.VISIBLE);
                break;

            case DETAIL_REPORT_INSPECTION: //巡检报告 基本信息
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_REPORT_INSPECTION:   //巡检报告 基本信息 编辑
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_REPORT:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;

            case DEAL_INSPECTION_ORDER:
                //判断有没有编辑权限
                setAddVisble(checkVisibility());
                setDelVisble(checkVisibility());
                break;
            case DEAL_INSPECTION_TASK:
                setAddVisble(checkVisibility());
                setDelVisble(checkVisibility());
                break;
            case DEAL_INSPECTION_GRAB_ORDER://处理巡检抢单
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
        }
    }

    @Override
    public void clean() {
        // Passes the bottom view registered in init to expandable.remove, the same call setCost
        // makes before rebuilding rows.
        expandable.remove(view);
    }

    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_cost, this, true);
        title = (TextView) baseView.findViewById(R.id.v_cost_title);
        checkBox = (CheckBox) baseView.findViewById(R.id.v_cost_cbox);
        expandable = (ExpandableLinearLayoutView) baseView.findViewById(R.id.v_cost_expandable);
        //添加子项目
        view = baseView.findViewById(R.id.v_cost_bottom);

        // The expandable is given this bottom view before any rows are added; later remove calls
        // pass the same view.
        expandable.setView(view);

        sum = (TextView) baseView.findViewById(R.id.v_cost_sum);
        img_add = (ImageView) baseView.findViewById(R.id.v_cost_img_add);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //在 list已经更新的情况下 操作
                if (list == null) {
                    return;
                }
                if (isChecked) {
                    //全打开
                    for (int i = 0; i < list.size(); i++) {
                        CostItem child = (CostItem) expandable.getChildAt(i);
                        child.getMyDragView().openInternel();
                    }
                } else {
                    //全关闭
                    for (int i = 0; i < list.size(); i++) {
                        CostItem child = (CostItem) expandable.getChildAt(i);
                        child.getMyDragView().closeInternel();
                    }

                }
            }
        });

        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickEven != null) {

                    // Hands over the live list, possibly null, so the listener sees the same
                    // object this view changes on delete.
                    onClickEven.onAddClickEven(list);
                }
            }
        });


    }

    /**
     * 添加按钮是否可见
     *
     * @param v
     */
    public void setAddVisble(int v) {
        img_add.setVisibility(v);
    }

    /**
     * 删除按钮是否可见
     *
     * @param v
     */
    public void setDelVisble(int v) {
        // The check box is the delete toggle, so hiding it also removes the way to open every row
        // at once.
        checkBox.setVisibility(v);
    }

    private onClickEven onClickEven;

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }


    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(int title) {
        // Takes a string resource id, unlike the String overload, which skips empty text.
        this.title.setText(title);
    }


    public void setCost(String name, String price) {

        // A display-only row with no bean and no listener, so it neither joins the list nor
        // reports clicks.
        CostItem costItem = new CostItem(context, name, price, null);
        expandable.addItem(costItem);
    }


    public List<CostBean> getList() {
        return list;
    }

    /**
     * 用集合填充
     */
    public void setCost(List list) {
        // Keeps the caller's list object itself, so the deletes below shrink the caller's list as
        // well.
        this.list = list;
        boolean isOPen;
        // The first row's open state stands for all rows and is reapplied to the rebuilt ones;
        // with no rows, new rows start closed.
        if (expandable.getChildAt(0) != null) {
            isOPen = ((CostItem) expandable.getChildAt(0)).getMyDragView().getMydragviewIsOpen();
            expandable.isExpand();
        } else {
            isOPen = false;
        }

        expandable.remove(view);//保留最后一项

        BigDecimal sumMoney = new BigDecimal("0");

        for (CostBean dto : this.list) {

            // Each row shows its price rounded half-up to two places, so 12.345 shows as 12.35,
            // while the total below adds the unrounded values.
            CostItem costItem =
                    new CostItem(context, dto.getPrice_name(), new BigDecimal(dto.getPrice_num()).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), dto);
            if (isOPen) {
                costItem.getMyDragView().openInternel();
            } else {
                costItem.getMyDragView().closeInternel();
            }
            // Raw prices are summed and rounded once at the end, so 12.345 + 0.004 = 12.349, shown
            // as 12.35.
            sumMoney = sumMoney.add(new BigDecimal(dto.getPrice_num()));
            expandable.addItem(costItem);
            costItem.setOnClickEven(new CostItem.OnClickEven() {
                @Override
                public void onItemClickEven(CostBean costBean) {
                    //单列内容 单击事件

                }

                @Override
                public void onDelClickEven(CostBean costBean) {
                    // Display-only rows carry a null bean and stop here.
                    if (list == null || costBean == null) {
                        return;
                    }
                    // Finds the row by comparing the bean's id with the bean of the child at the
                    // same index, then removes the list entry and the view at that index together
                    // so the indices stay aligned.
                    for (int i = 0; i < list.size(); i++) {
                        CostItem child = (CostItem) expandable.getChildAt(i);
                        if (costBean.getId().equals(child.getData().getId())) {
                            //当删除之后 数目变为0 就消失
                            list.remove(i);
                            expandable.removeViewAt(i);
                            // A total of 30.00 less a deleted 10.00 leaves 20.00; a total that
                            // drops to zero or below shows "0.00".
                            sum_monye = sum_monye.subtract(new BigDecimal(costBean.getPrice_num()));
                            CostView.this.setSum(sum_monye.compareTo(new BigDecimal(0)) > 0 ? sum_monye.setScale(2, BigDecimal.ROUND_HALF_UP).toString() : "0.00");
                            if (onClickEven != null) {
                                // The count reported is the size after removal.
                                onClickEven.onDelClickEven(costBean, list.size());
                            }
                        }
                    }

                    // Unchecking when the last row goes resets the delete toggle; its listener
                    // then loops over an empty list and does nothing.
                    if (list.size() == 0) {
                        CostView.this.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    } else {
                        CostView.this.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The field is set only after all rows are built, so later delete handlers subtract from
        // this new total.
        sum_monye = sumMoney;
        // Zero and negative totals both print "0.00".
        if (sum_monye.compareTo(new BigDecimal(0)) > 0) {

            setSum(sum_monye.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {

            setSum("0.00");
        }
    }

    /**
     * Returns the same value as getSumMoney.
     */
    public BigDecimal getSum_money() {
        return sum_monye;
    }

    public BigDecimal getSumMoney() {
        return sum_monye;
    }

    public void setSum_moneyClear() {
        // Zeroes the total without updating the label or the list.
        sum_monye = new BigDecimal("0");
    }

    /**
     * 设置总和
     *
     * @param sum
     */
    public void setSum(String sum) {
        if (!TextUtils.isEmpty(sum)) {
            // The label is the fixed caption, the ¥ sign and the given text, so "20.00" becomes
            // 其他费合计：¥20.00; empty input leaves the old label.
            this.sum.setText("其他费合计：" + '\u00A5' + sum);
        }
    }


    @Override
    public int viewId() {
        // Identifies this section by the ORDER_COST constant to code that works with BaseView
        // instances.
        return Constants.ORDER_COST;
    }

    /**
     * 是否有子项目
     *
     * @return 0：无 1：有
     */
    @Override
    public int haveBottom() {
        return 1;
    }
}
