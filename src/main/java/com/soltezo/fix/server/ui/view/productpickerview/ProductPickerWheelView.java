/*
 * Shows one of three lists (brand/product beans, order types or companies) on a WheelTime wheel
 * inside a BasePickerView, with the list chosen by the Type given to the constructor. The
 * constructor inflates the layout, tags and wires the two buttons, loads the wheel, and for
 * PRODUCT shows a search box whose text filters the full list back into the wheel. The stored type
 * decides which list the setSelect methods reload with a preselected item, and which listener
 * onClick notifies. On submit the wheel's current item goes to that listener, and then the picker
 * is dismissed.
 */
package com.soltezo.fix.server.ui.view.productpickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.productpickerview.view.BasePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.view.WheelTime;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ProductPickerWheelView extends BasePickerView implements View.OnClickListener {


    /**
     * Renders whichever list the type selects and reports the currently selected item back to
     * onClick.
     */
    WheelTime wheelTime;
    private OnProductSelectListener onProductSelectListener;
    private OnOrderTypeSelectListener onOrderTypeSelectListener;
    private OnCompanySelectListener onCompanySelectListener;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private LinearLayout searchLayout, nullLayout;
    private ClearEditText searchEdit;
    /**
     * brandBeans is the list currently on the wheel, possibly filtered; locBrandBeans keeps the
     * unfiltered list that every search starts from, so clearing the search brings back all items.
     */
    private List<BrandBean> brandBeans, locBrandBeans;
    private List<OrderTypeBean> orderTypeBeans;
    private List<CompanyBean> companyBeans;
    /**
     * Fixed at construction; picks the list that is loaded and the listener that onClick calls.
     */
    private TimePickerView.Type type;

    /**
     * The element type of beans must match type (BrandBean for PRODUCT, OrderTypeBean for
     * ORDERTYPE, CompanyBean for REPORTCOMPANY), because the unchecked casts below rely on it;
     * level goes straight to WheelTime for product and company lists.
     */
    public ProductPickerWheelView(Context context, TimePickerView.Type type, List beans, int level) {
        super(context);
        this.type = type;
        LayoutInflater.from(context)
                .inflate(R.layout.pickerview_time, contentContainer);
        searchLayout = (LinearLayout) findViewByIdForContent(R.id.search);
        searchEdit = (ClearEditText) findViewByIdForContent(R.id.search_ct);
        nullLayout = (LinearLayout) findViewByIdForContent(R.id.null_layout);

        btnSubmit = findViewByIdForContent(R.id.btnSubmit);
        // The tags let the shared onClick tell submit from cancel.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewByIdForContent(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewByIdForContent(R.id.tvTitle);

        View timepickerview = findViewByIdForContent(R.id.timepicker);

        wheelTime = new WheelTime(timepickerview, type);
        // Runs on each text change and filters locBrandBeans; only PRODUCT makes the search box
        // visible.
        searchEdit.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String inputValue) {
                List temp = new ArrayList<>();
                // Empty input shows the full unfiltered list again.
                if (TextUtils.isEmpty(inputValue)) {
                    temp = locBrandBeans;
                } else if (Pattern.matches("[\u4e00-\u9fa5]+", inputValue)) {
                    for (BrandBean b : locBrandBeans) {
                        String srcName;
                        if (!TextUtils.isEmpty(b.getBrand_name())) {
                            srcName = b.getBrand_name();
                        } else if (!TextUtils.isEmpty(b.getProduct_name())) {
                            srcName = b.getProduct_name();
                        } else if (!TextUtils.isEmpty(b.getModel_name())) {
                            srcName = b.getModel_name();
                        } else {
                            srcName = "";
                        }
                        if (srcName.contains(inputValue))
                            temp.add(b);
                    }
                } else {
                    // Any other input (letters, digits, mixed) is compared case-insensitively with
                    // the pinyin field, so "AB" matches the pinyin "xabc".
                    for (BrandBean b : locBrandBeans) {
                        if (b.getPinyin().toLowerCase().contains(inputValue.toLowerCase()))
                            temp.add(b);
                    }
                }
                brandBeans = temp;
                // An empty result hides the wheel and shows the empty-state layout instead.
                if (brandBeans.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    timepickerview.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    timepickerview.setVisibility(View.VISIBLE);
                }
                // The wheel is rebuilt with no preselected item after every keystroke.
                wheelTime.setPickerForProduct(brandBeans, null, level);
            }
        });
        // Any other type leaves all three lists null and loads nothing onto the wheel.
        switch (type) {
            case PRODUCT:
                this.brandBeans = (List<BrandBean>) beans;
                locBrandBeans = (List<BrandBean>) beans;
                wheelTime.setPickerForProduct((List<BrandBean>) beans, null, level);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case ORDERTYPE:
                orderTypeBeans = (List<OrderTypeBean>) beans;
                wheelTime.setPickerForOrderType((List<OrderTypeBean>) beans, null);
                searchLayout.setVisibility(View.GONE);
                break;
            case REPORTCOMPANY:
                companyBeans = (List<CompanyBean>) beans;
                wheelTime.setPickerForCompany((List<CompanyBean>) beans, null, level);
                searchLayout.setVisibility(View.GONE);
                break;
            default:
                searchLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void setRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * Reads brandBeans, so after a search the preselection is looked up in the filtered list.
     */
    public void setSelectProduct(BrandBean brandBean, int level) {
        wheelTime.setPickerForProduct(brandBeans, brandBean, level);
    }

    public void setSelectCompany(CompanyBean companyBean, int level) {
        wheelTime.setPickerForCompany(companyBeans, companyBean, level);
    }

    public void setSelectOrdeType(OrderTypeBean orderTypeBean) {
        wheelTime.setPickerForOrderType(orderTypeBeans, orderTypeBean);
    }

    /**
     * Cancel closes the picker without notifying anyone. Submit reads the wheel item for the
     * stored type, passes it to that type's listener, and then closes.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            switch (type) {
                case PRODUCT:
                    if (onProductSelectListener != null) {
                        BrandBean bean = wheelTime.getProduct();
                        // With no product selected, for example when the filter emptied the list,
                        // the picker stays open and the listener is not called.
                        if (bean == null)
                            return;
                        onProductSelectListener.onProductSelect(bean);
                    }
                    break;
                case ORDERTYPE:
                    if (onOrderTypeSelectListener != null) {
                        // Order type and company beans are passed on without a null check.
                        OrderTypeBean bean = wheelTime.getOrderType();
                        onOrderTypeSelectListener.OnOrderTypeSelect(bean);
                    }
                    break;
                case REPORTCOMPANY:
                    if (onCompanySelectListener != null) {
                        CompanyBean bean = wheelTime.getCompanyBean();
                        onCompanySelectListener.OnCompanySelect(bean);
                    }
                    break;
            }

        }
        // Reached after submit for every type, whether or not a listener is set.
        dismiss();
    }

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    public void setOnOrderTypeSelectListener(OnOrderTypeSelectListener onOrderTypeSelectListener) {
        this.onOrderTypeSelectListener = onOrderTypeSelectListener;
    }

    public void setOnCompanySelectListener(OnCompanySelectListener onCompanySelectListener) {
        this.onCompanySelectListener = onCompanySelectListener;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnProductSelectListener {
        void onProductSelect(BrandBean bean);
    }

    public interface OnOrderTypeSelectListener {
        void OnOrderTypeSelect(OrderTypeBean bean);
    }

    public interface OnCompanySelectListener {
        void OnCompanySelect(CompanyBean bean);
    }

}
