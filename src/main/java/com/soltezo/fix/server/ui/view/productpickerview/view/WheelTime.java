package com.soltezo.fix.server.ui.view.productpickerview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.OnWheelChangedListener;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.WheelView;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter.AbstractWheelTextAdapter;
import com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter.AppointmentTimeAdapter;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The wheels of a picker, built into the given container: year, month and day for the date types,
 * one wheel over a list (order types, companies, brands/products/models) for the others.
 */
public class WheelTime {

    /** Format of getTime(). */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public interface OnChange {
        void onChange();
    }

    private final Context context;
    private final LinearLayout box;
    private final TimePickerView.Type type;
    private WheelView year, month, day, list;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private int startYear = 1990, endYear = 2100;
    private int hours, minutes;
    private boolean cyclic;
    private List<?> items;
    private OnChange onChange;

    public WheelTime(View view, TimePickerView.Type type) {
        this.context = view.getContext();
        this.type = type;
        if (view instanceof LinearLayout) {
            box = (LinearLayout) view;
        } else {
            box = new LinearLayout(context);
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                int index = parent.indexOfChild(view);
                parent.removeView(view);
                box.setId(view.getId());
                parent.addView(box, index, view.getLayoutParams());
            }
        }
        box.setOrientation(LinearLayout.HORIZONTAL);
    }

    private WheelView addWheel() {
        WheelView w = new WheelView(context);
        w.setCyclic(cyclic);
        box.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        w.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == year || wheel == month) {
                    refreshDays();
                }
                if (onChange != null) {
                    onChange.onChange();
                }
            }
        });
        return w;
    }

    public void setOnChange(OnChange onChange) {
        this.onChange = onChange;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (WheelView w : new WheelView[]{year, month, day, list}) {
            if (w != null) {
                w.setCyclic(cyclic);
            }
        }
    }

    /**
     * Shows the date wheels on the given day (month 0-based); hour and minute are kept for
     * getTime().
     */
    public void setPicker(int y, int m, int d, int h, int min, String time) {
        this.hours = h;
        this.minutes = min;
        if (year == null) {
            box.removeAllViews();
            year = addWheel();
            month = addWheel();
            day = addWheel();
        }
        years.clear();
        for (int i = Math.min(startYear, y); i <= Math.max(endYear, y); i++) {
            years.add(i);
        }
        months.clear();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        year.setViewAdapter(new AppointmentTimeAdapter(context, years));
        month.setViewAdapter(new AppointmentTimeAdapter(context, months));
        year.setCurrentItem(years.indexOf(y));
        month.setCurrentItem(m);
        refreshDays();
        day.setCurrentItem(d - 1);
    }

    private void refreshDays() {
        if (day == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(years.get(year.getCurrentItem()), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (days.size() == max && day.getViewAdapter() != null) {
            return;
        }
        int current = Math.min(day.getCurrentItem(), max - 1);
        days.clear();
        for (int i = 1; i <= max; i++) {
            days.add(i);
        }
        day.setViewAdapter(new AppointmentTimeAdapter(context, days));
        day.setCurrentItem(current);
    }

    /** The chosen day (with the hour and minute given to setPicker) in dateFormat. */
    public String getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(years.get(year.getCurrentItem()), month.getCurrentItem(), day.getCurrentItem() + 1, hours, minutes);
        return dateFormat.format(c.getTime());
    }

    private void setList(List<?> beans, Object selected, final int level) {
        if (list == null) {
            box.removeAllViews();
            list = addWheel();
        }
        items = beans;
        list.setViewAdapter(new AbstractWheelTextAdapter(context) {
            @Override
            public Object getItemText(int index) {
                return items.get(index);
            }

            @Override
            public int getItemsCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            protected CharSequence label(Object item) {
                return WheelTime.label(item, level);
            }
        });
        int index = beans == null || selected == null ? -1 : beans.indexOf(selected);
        list.setCurrentItem(Math.max(0, index));
    }

    private static CharSequence label(Object item, int level) {
        String text = null;
        if (item instanceof OrderTypeBean) {
            text = ((OrderTypeBean) item).getName();
        } else if (item instanceof CompanyBean) {
            CompanyBean c = (CompanyBean) item;
            text = level == 1 ? c.getServicer_company_name() : c.getCustomer_company_name();
            if (TextUtils.isEmpty(text)) {
                text = c.getName();
            }
        } else if (item instanceof BrandBean) {
            BrandBean b = (BrandBean) item;
            text = level == 0 ? b.getBrand_name() : level == 1 ? b.getProduct_name() : b.getModel_name();
            if (TextUtils.isEmpty(text)) {
                text = b.getName();
            }
        } else if (item != null) {
            text = item.toString();
        }
        return text == null ? "" : text;
    }

    private Object current() {
        return list == null || items == null || items.isEmpty() ? null : items.get(list.getCurrentItem());
    }

    /** @param level 0 brand, 1 product, 2 model: which name is shown */
    public void setPickerForProduct(List<BrandBean> beans, BrandBean selected, int level) {
        setList(beans, selected, level);
    }

    public BrandBean getProduct() {
        return (BrandBean) current();
    }

    public void setPickerForOrderType(List<OrderTypeBean> beans, OrderTypeBean selected) {
        setList(beans, selected, 0);
    }

    public OrderTypeBean getOrderType() {
        return (OrderTypeBean) current();
    }

    /** @param level 1 shows the servicer company name, else the customer company name */
    public void setPickerForCompany(List<CompanyBean> beans, CompanyBean selected, int level) {
        setList(beans, selected, level);
    }

    public CompanyBean getCompanyBean() {
        return (CompanyBean) current();
    }
}
