package com.soltezo.fix.server.ui.view.partsview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parts used on an order: a title row with the delete toggle and the add button, one row per part
 * (name, count, price; a delete button while the toggle is on) and the total price.
 */
public class PartsView extends BaseView {

    public interface onClickEven {
        void onAddClickEven(List<PartBean> list);

        void onItemClickEven(PartBean bean);

        void onDelClickEven(PartBean bean, int position);
    }

    private final LinearLayout items;
    private final TextView sum;
    private final TextView add;
    private final CheckBox del;
    private List<PartBean> list;
    private BigDecimal sumMoney = BigDecimal.ZERO;
    private boolean addLock;
    private boolean showSum = true;
    private boolean readonly;
    private onClickEven onClickEven;

    public PartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(p, p, p, p);
        TextView title = new TextView(context);
        title.setText("配件");
        title.setTextColor(Color.BLACK);
        head.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        del = new CheckBox(context);
        del.setText("删除");
        head.addView(del);
        add = new TextView(context);
        add.setText(" + ");
        add.setTextColor(Color.parseColor("#1E88E5"));
        add.setPadding(p, 0, 0, 0);
        head.addView(add);
        addView(head);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        addView(items);
        sum = new TextView(context);
        sum.setGravity(Gravity.END);
        sum.setPadding(p, 0, p, p);
        addView(sum);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null) {
                    onClickEven.onAddClickEven(list);
                }
            }
        });
        del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showRows();
            }
        });
    }

    /** Shows the view empty and ready for parts to be added. */
    public void initView() {
        setData(null, showSum, readonly);
    }

    /**
     * @param showSum  whether the total line is shown
     * @param readonly true: row clicks are not reported
     */
    public void setData(List<PartBean> list, boolean showSum, boolean readonly) {
        this.list = list;
        this.showSum = showSum;
        this.readonly = readonly;
        setHasData(list != null && !list.isEmpty());
        showRows();
    }

    private void showRows() {
        items.removeAllViews();
        sumMoney = BigDecimal.ZERO;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                items.addView(row(list.get(i), i));
                sumMoney = sumMoney.add(price(list.get(i)));
            }
        }
        sum.setText("配件费合计：\u00A5" + sumMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        sum.setVisibility(showSum && list != null && !list.isEmpty() ? VISIBLE : GONE);
    }

    private View row(final PartBean bean, final int position) {
        Context c = getContext();
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(p, p / 2, p, p / 2);
        TextView name = new TextView(c);
        name.setText(TextUtils.isEmpty(bean.getParts_name()) ? bean.getName() : bean.getParts_name());
        row.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView count = new TextView(c);
        count.setText("x" + (TextUtils.isEmpty(bean.getParts_amount()) ? "1" : bean.getParts_amount()) + "  \u00A5" + price(bean).setScale(2, BigDecimal.ROUND_HALF_UP));
        row.addView(count);
        if (del.isChecked() && del.getVisibility() == VISIBLE) {
            TextView remove = new TextView(c);
            remove.setText("  删除");
            remove.setTextColor(Color.RED);
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(bean);
                    if (list.isEmpty()) {
                        del.setChecked(false);
                        setHasData(false);
                    }
                    showRows();
                    if (onClickEven != null) {
                        onClickEven.onDelClickEven(bean, position);
                    }
                }
            });
            row.addView(remove);
        }
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!readonly && onClickEven != null) {
                    onClickEven.onItemClickEven(bean);
                }
            }
        });
        return row;
    }

    /** Price of a row: the part's total price, else unit price times count. */
    private static BigDecimal price(PartBean bean) {
        try {
            if (!TextUtils.isEmpty(bean.getParts_price())) {
                return new BigDecimal(bean.getParts_price());
            }
            BigDecimal n = TextUtils.isEmpty(bean.getParts_amount()) ? BigDecimal.ONE : new BigDecimal(bean.getParts_amount());
            return new BigDecimal(bean.getUnit_price()).multiply(n);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** @param lock kept for isAddLock(); the callers check it before adding */
    public void setAddVisble(int visibility, boolean lock) {
        add.setVisibility(visibility);
        addLock = lock;
    }

    public void setDelVisble(int visibility, boolean lock) {
        del.setVisibility(visibility);
        if (visibility != VISIBLE) {
            del.setChecked(false);
        }
    }

    public boolean isAddLock() {
        return addLock;
    }

    public List<PartBean> getList() {
        return list;
    }

    public BigDecimal getSum_money() {
        return sumMoney;
    }

    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    @Override
    public void clean() {
        setData(null, showSum, readonly);
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public void load() {
    }

    @Override
    public int viewId() {
        return Constants.ORDER_PARTS;
    }
}
