/*
 * Shows a two-option chooser on the workbench report flow: the first option opens product
 * selection for a result, and the second goes back to the previous screen with a result code. The
 * highlight color comes from the order bean's template style color, defaulting to #1AC8EA, and
 * styles both the title bar and the two option cards. setSelect records which option is
 * highlighted and repaints both cards together. The callBack flag decides whether back delivers a
 * result to the previous screen or jumps to the main screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectProductFragment_v2115;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShapeUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * <p>
 * 工作台-报障界面选择
 */

public class SwitchReportFragment extends BaseNormalFragment {

    /**
     * Argument key under which newInstance stores the serialized OrderDetailBean for init to read
     * back.
     */
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.SwitchReportFragment.bean";





    @BindView(R.id.f_switch_report_title)
    LinearLayout titleBg;
    @BindView(R.id.company_layout_logo)
    ImageView companyLogo;
    @BindView(R.id.company_layout_company_name)
    TextView companyName;

    @BindView(R.id.f_switch_report_bt1)
    TextView bt1;
    @BindView(R.id.f_switch_report_bt1_logo)
    ImageView bt1Logo;
    @BindView(R.id.f_switch_report_bt1_logo_color)
    TextView bt1LogoColor;
    @BindView(R.id.f_switch_report_bt1_text)
    TextView bt1Text;
    @BindView(R.id.f_switch_report_bt1_tip)
    TextView bt1Tip1;
    @BindView(R.id.f_switch_report_bt1_tip2)
    TextView bt1Tip2;

    @BindView(R.id.f_switch_report_bt2)
    TextView bt2;
    @BindView(R.id.f_switch_report_bt2_logo)
    ImageView bt2Logo;

    @BindView(R.id.f_switch_report_bt2_logo_color)
    TextView bt2LogoColor;
    @BindView(R.id.f_switch_report_bt2_text)
    TextView bt2Text;
    @BindView(R.id.f_switch_report_bt2_tip2)
    TextView bt2Tip2;


    private OrderDetailBean orderDetailBean;

    /**
     * Theme color string, replaced in init; it is later passed to Color.parseColor, so it must be
     * a format that method accepts or styling throws IllegalArgumentException.
     */
    private String selectColor = "#1AC8EA";

    /**
     * 0 means nothing highlighted, 1 the first option and 2 the second, as set by setSelect.
     */
    private int selected = 0;

    /**
     * Set to true only by the second option's click and reset to false in init;
     * onBackPressedSupport uses it to choose its path.
     */
    private boolean callBack = false;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public static SwitchReportFragment newInstance(OrderDetailBean orderDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(BEAN, orderDetailBean);
        SwitchReportFragment fragment = new SwitchReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_switch_report;
    }

    @Override
    protected void init() {
        callBack = false;
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);
        // orderDetailBean and its getMyBean() must be non-null at this point; an empty template
        // color falls back to the default.
        if (!TextUtils.isEmpty(orderDetailBean.getMyBean().getRepair_device_template_style_color())) {
            selectColor = orderDetailBean.getMyBean().getRepair_device_template_style_color();
        } else {
            selectColor = "#1AC8EA";
        }
        // The loader and circular display options must exist before setTitle, which uses them to
        // show the logo.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions3();

        setTitle();
        setSelect(0);
    }


    /**
     * Option one highlights itself and starts product selection with request code 0, but only when
     * no SelectProductFragment_v2115 is already found, so repeated taps do not stack copies.
     * Option two highlights itself, sets callBack and triggers back, which then delivers result
     * 990.
     */
    @OnClick({R.id.f_switch_report_bt1, R.id.f_switch_report_bt2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_switch_report_bt1:


                setSelect(1);
                SelectProductFragment_v2115 selectProductFragment = findFragment(SelectProductFragment_v2115.class);
                if (selectProductFragment == null) {
                    startForResult(SelectProductFragment_v2115.newInstance(orderDetailBean), 0);
                }

                break;
            case R.id.f_switch_report_bt2:
                setSelect(2);
                callBack = true;
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * With callBack set, it posts result code 990 with an empty bundle and returns false so the
     * normal pop runs; otherwise it jumps to the main screen and returns true to consume the
     * press.
     */
    @Override
    public boolean onBackPressedSupport() {
        if(callBack) {
            setFragmentResult(990, new Bundle());
            return false;
        }else{
            returnMainFragment();
        }
        return true;
    }

    /**
     * Without a bean the title shows the logged-in user's company name and passes an empty image
     * URI; with one it shows the bean's company and its template image.
     */
    private void setTitle() {
        if (orderDetailBean == null) {
            companyName.setText( UserUtils.getCompanyName(_mActivity));
            imageLoader.displayImage("", companyLogo, options);
        } else {
            companyName.setText(orderDetailBean.getMyBean().getShowCompany());
            imageLoader.displayImage(orderDetailBean.getMyBean().getRepair_device_template_style_image_full_path(), companyLogo, options);
        }
        companyName.setSelected(true);

        // The title bar is drawn as a rounded shape (radius argument 10) filled with the theme
        // color.
        titleBg.setBackground(ShapeUtil.getRoundDrawable(selectColor, 10));


    }

    /**
     * Each case repaints both cards, so a card selected earlier never keeps its highlight; a value
     * outside 0 to 2 is stored but repaints nothing.
     */
    private void setSelect(int selected) {

        this.selected = selected;
        switch (selected) {
            case 0:
                setBt1Def();
                setBt2Def();
                break;
            case 1:
                setBt1Selected();
                setBt2Def();
                break;
            case 2:
                setBt1Def();
                setBt2Selected();
                break;
        }


    }


    /**
     * The selected style inverts the default palette: the card is filled with the theme color and
     * uses white text, and tip one becomes theme-colored text on a light pill instead of light
     * text on a theme-colored pill.
     */
    private void setBt1Selected() {
        bt1.setBackground(ShapeUtil.getRoundDrawable(selectColor, 10));
        bt1Logo.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_select_device_w));
        bt1LogoColor.setBackgroundColor(Color.parseColor(selectColor));
        bt1Text.setTextColor(_mActivity.getResources().getColor(R.color.white));
        bt1Tip1.setTextColor(Color.parseColor(selectColor));
        bt1Tip1.setBackground(ShapeUtil.getRoundDrawable("#F5F7FB", 100));
        bt1Tip2.setTextColor(_mActivity.getResources().getColor(R.color._80white));

    }

    private void setBt1Def() {
        bt1.setBackground(ShapeUtil.getRoundDrawable("#F5F7FB", 10));
        bt1Logo.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_select_device_t));
        // The logo color strip keeps the theme color in both the selected and default states; only
        // the card, icon, text and tips change.
        bt1LogoColor.setBackgroundColor(Color.parseColor(selectColor));
        bt1Text.setTextColor(_mActivity.getResources().getColor(R.color._333333));
        bt1Tip1.setTextColor(Color.parseColor("#F5F7FB"));
        bt1Tip1.setBackground(ShapeUtil.getRoundDrawable(selectColor, 100));
        bt1Tip2.setTextColor(_mActivity.getResources().getColor(R.color._80333333));
    }

    /**
     * The second card has no first tip, so only its second tip changes color between states.
     */
    private void setBt2Selected() {
        bt2.setBackground(ShapeUtil.getRoundDrawable(selectColor, 10));
        bt2Logo.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_select_report_w));
        bt2LogoColor.setBackgroundColor(Color.parseColor(selectColor));
        bt2Text.setTextColor(_mActivity.getResources().getColor(R.color.white));
        bt2Tip2.setTextColor(_mActivity.getResources().getColor(R.color._80white));
    }

    private void setBt2Def() {
        bt2.setBackground(ShapeUtil.getRoundDrawable("#F5F7FB", 10));
        bt2Logo.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.icon_select_report_t));
        bt2LogoColor.setBackgroundColor(Color.parseColor(selectColor));
        bt2Text.setTextColor(_mActivity.getResources().getColor(R.color._333333));
        bt2Tip2.setTextColor(_mActivity.getResources().getColor(R.color._80333333));
    }

    /**
     * No handling for overall messages on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

}
