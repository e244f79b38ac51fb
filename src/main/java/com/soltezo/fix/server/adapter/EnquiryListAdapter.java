/*
 * Shows one row per enquiry of an order: who sent it and when, its images, a parts list and a list
 * of other charges (each with a subtotal), a grand total, a PDF link and a state button. For each
 * position the holder reads the item bean and fills the header. It then rebuilds the two detail
 * lists from scratch and stores each list's subtotal in holder fields. Only after that does it sum
 * those fields, so checkParts and checkPrice must run before sumPrice. Image taps open the
 * fragment's shared media pager, and PDF taps push a PDF fragment onto the given fragment. Button
 * taps on a state-3 enquiry go to the listener set with setOnClick.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderEnquiryBean;
import com.soltezo.fix.server.bean.PDFBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewPrice;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 报价 列表适配器
 */
public class EnquiryListAdapter extends BaseAdapter {

    /**
     * Taken from the fragment once, in the constructor. Every holder's image taps open this same
     * pager.
     */
    private MediaViewPage mediaViewPage;
    /**
     * The order these enquiries belong to. Its service state decides whether a state-3 button is
     * shown.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Used to read the media pager and to start the PDF screen.
     */
    private BaseFragment baseFragment;

    /**
     * A null fragment fails here with a NullPointerException, since its mediaViewPage is read at
     * once.
     */
    public EnquiryListAdapter(Context context, List mList, BaseFragment baseFragment, OrderDetailBean orderDetailBean) {
        super(context, mList);
        this.baseFragment = baseFragment;
        this.mediaViewPage = baseFragment.mediaViewPage;
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHodel(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_enquiry;
    }

    /**
     * Holds the views that Butter Knife binds from the row layout, plus the two subtotals of the
     * item it last showed.
     */
    public class ViewHodel extends MyBaseViewHolder {
        @BindView(R.id.i_enquiry_time)
        TextView time;
        @BindView(R.id.i_enquiry_name)
        TextView name;
        @BindView(R.id.i_enquiry_sum_price)
        TextView sumPrice;
        @BindView(R.id.i_enquiry_pdf)
        TextView pdf;
        @BindView(R.id.i_enquiry_btn)
        TextView btn;

        @BindView(R.id.i_enquiry_image_list)
        ImageList imageList;

        @BindView(R.id.i_enquiry_parts)
        RowViewTitle parts;
        @BindView(R.id.i_enquiry_parts_detail)
        BaseExpandView parts_detail;

        @BindView(R.id.i_enquiry_price)
        RowViewTitle price;
        @BindView(R.id.i_enquiry_price_detail)
        LinearLayout price_detail;

        /**
         * Subtotals written by checkParts and checkPrice and read by sumPrice. They persist across
         * rebinds, so each check method overwrites its own subtotal on both its empty and
         * non-empty paths.
         */
        public BigDecimal bigDecimalParts = new BigDecimal("0");
        public BigDecimal bigDecimalPrice = new BigDecimal("0");

        public ViewHodel(View itemView) {
            super(itemView);
        }

        /**
         * Fills the whole row for one position. The item at that position must be an
         * OrderEnquiryBean, or the cast throws.
         */
        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final OrderEnquiryBean orderEnquiryBean = (OrderEnquiryBean) getItemBean(position);

            setNameAndTime(orderEnquiryBean);
            checkImage(orderEnquiryBean);
            checkParts(orderEnquiryBean);
            checkPrice(orderEnquiryBean);
            // Must follow checkParts and checkPrice, which set the two subtotals it adds.
            sumPrice();
            setBtn(orderEnquiryBean);

        }

        /**
         * Wires the PDF link and styles the action button from the enquiry's state, which is a
         * numeric string; Integer.valueOf throws NumberFormatException on any other text. State 0
         * hides the button, 3 shows a pass button, 5 a passed tag and 7 a not-passed tag. Any
         * other state leaves the button as it was last set on this holder.
         */
        private void setBtn(final OrderEnquiryBean orderEnquiryBean) {
            pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PDF bean is built at tap time from the enquiry captured when the
                    // listener was set, giving its URL and user name.
                    PDFBean pdfBean = new PDFBean();
                    pdfBean.setUrl(orderEnquiryBean.getPdf_url());
                    pdfBean.setName("询价单");
                    pdfBean.setTitle(orderEnquiryBean.getUser_name());
                    pdfBean.setTemp("询价单");
                    baseFragment.start(PDFWebViewFragment.newInstance(pdfBean));
                }
            });
            switch (Integer.valueOf(orderEnquiryBean.getState())) {
                case 0:
                    btn.setVisibility(View.GONE);
                    break;
                case 3:
                    // Shown only when isFinish returns true for the order's service state. The
                    // background, colour and text are set either way.
                    if (!OrderStatsUtils.isFinish(orderDetailBean.getOrder_service().getState())) {
                        btn.setVisibility(View.GONE);
                    } else {
                        btn.setVisibility(View.VISIBLE);
                    }

                    btn.setBackground(context.getResources().getDrawable(R.drawable.bg_c_18ca9c));
                    btn.setTextColor(context.getResources().getColor(R.color.white));
                    btn.setText("通过");
                    break;
                case 5:
                    btn.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_e0f6eb));
                    btn.setTextColor(context.getResources().getColor(R.color._30C27B));
                    btn.setText("已通过");
                    btn.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    btn.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_ffefea));
                    btn.setTextColor(context.getResources().getColor(R.color._FF6430));
                    btn.setText("未通过");
                    btn.setVisibility(View.VISIBLE);
                    break;
            }
            // Attached for every state, but it forwards to onClick only for state 3 and only when
            // a listener has been set.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.valueOf(orderEnquiryBean.getState()) == 3) {
                        if (onClick != null) {
                            onClick.onClick(orderEnquiryBean);
                        }
                    }
                }
            });
        }

        private void setNameAndTime(OrderEnquiryBean orderEnquiryBean) {
            time.setText(TimeUtils.getTime(orderEnquiryBean.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
            name.setText(orderEnquiryBean.getUser_name());

        }

        /**
         * Adds the two stored subtotals and rounds half up to two places. For example, parts 24.69
         * plus charges 30 gives "总费用：54.69元". With both lists empty both fields are zero, and the
         * row still shows 0.00.
         */
        public void sumPrice() {
            BigDecimal totalMoney = bigDecimalParts.add(bigDecimalPrice);
            String money = totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            sumPrice.setText("总费用：" + money + "元");
            sumPrice.setVisibility(View.VISIBLE);
        }


        /**
         * 设置图片
         *
         * @param orderEnquiryBean
         */
        private void checkImage(final OrderEnquiryBean orderEnquiryBean) {
            // Hides the image strip when the bean or its resource list is null or empty. Otherwise
            // it hands the list to the strip with a tap listener.
            if (orderEnquiryBean == null || orderEnquiryBean.getResources_list() == null || orderEnquiryBean.getResources_list().size() <= 0) {
                imageList.setVisibility(View.GONE);
            } else {
                imageList.setVisibility(View.VISIBLE);
                imageList.setDataForProjectProblemImage(orderEnquiryBean.getResources_list(), new BaseMediaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int index, int position, MediaBean imageBean, List mDatas, boolean isEismineing) {
                        // Opens the fragment's shared pager at the tapped index, over the strip's
                        // own list from getImageList.
                        mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, imageList.getImageList(), null, null,false);
                    }
                });
            }
        }

        /**
         * Rebuilds the parts detail list. Each part gets one row with its name and details, who
         * added it and when, and unit price times quantity; a summary row with the total quantity
         * and cost follows. The cost total is stored in bigDecimalParts for sumPrice. The header
         * text is filled on both paths, even when it is hidden.
         */
        public void checkParts(OrderEnquiryBean orderEnquiryBean) {
            final RowViewTitle parts = this.parts;
            LinearLayout parts_detail = this.parts_detail;
            // totalPrice accumulates money and totalParts the summed quantities. Both start at
            // zero, which is also what the header shows when there are no parts.
            BigDecimal totalPrice = new BigDecimal("0");
            BigDecimal totalParts = new BigDecimal("0");
            if (orderEnquiryBean == null || orderEnquiryBean.getPart_list() == null || orderEnquiryBean.getPart_list().size() <= 0) {
                // a recycled holder must not keep the previous item's parts total
                this.bigDecimalParts = totalPrice;
                parts.setVisibility(View.GONE);
                parts_detail.setVisibility(View.GONE);
            } else {
                List<PartBean> partsAddListBeans = orderEnquiryBean.getPart_list();
                parts.setVisibility(View.VISIBLE);
                parts_detail.setVisibility(View.VISIBLE);
                // A recycled holder still has the previous item's rows, so they are cleared before
                // new ones are added.
                parts_detail.removeAllViews();
                for (int i = 0; i < partsAddListBeans.size(); i++) {
                    PartBean partBean = partsAddListBeans.get(i);
                    RowViewDelete2 rowViewDelete2 = new RowViewDelete2(context);
                    rowViewDelete2.left_text.setText(partBean.getParts_name());
                    rowViewDelete2.left_text2.setText(partBean.getUser_name() + " " + TimeUtils.getTime(partBean.getAddtime(), "MM-dd  HH:mm"));
                    rowViewDelete2.right_text.setTextColor(context.getResources().getColor(R.color._262626));
                    // The check is on parts_price and parts_unit_price, and the amount charged
                    // comes from parts_unit_price. With no price, the line adds quantity × 0 and only the
                    // count grows.
                    if (TextUtils.isEmpty(partBean.getParts_price()) || TextUtils.isEmpty(partBean.getParts_unit_price())) {
                        rowViewDelete2.right_text.setText("￥ 0.00 x " + partBean.getParts_amount());
                        totalPrice = totalPrice.add(new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal("0")));
                        // new BigDecimal throws on an empty or non-numeric text, so every part
                        // must carry a numeric parts_amount.
                        totalParts = totalParts.add(new BigDecimal(partBean.getParts_amount()));
                    } else {
                        String unitPrice = partBean.getParts_unit_price();
                        // Example: amount "2" and unit price "12.345" add 24.690 to the total, and
                        // the row reads "￥ 12.35 x 2". Only the display is rounded half up; the
                        // running total keeps full precision until it is printed.
                        totalPrice = totalPrice.add(new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal(unitPrice)));
                        totalParts = totalParts.add(new BigDecimal(partBean.getParts_amount()));
                        rowViewDelete2.right_text.setText("￥ " + new BigDecimal(unitPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " x " + partBean.getParts_amount());
                    }

                    // The name line is extended with each present detail, separated by "/". A
                    // sub-part name also lifts the line limit and ellipsis, so the longer text
                    // wraps.
                    if (!TextUtils.isEmpty(partBean.getC_parts_name())) {
                        rowViewDelete2.left_text.setMaxLines(Integer.MAX_VALUE);
                        rowViewDelete2.left_text.setEllipsize(null);
                        rowViewDelete2.left_text.append("/" + partBean.getC_parts_name());
                    }
                    // Model and attribute names are added only when their id is not "0".
                    if (!TextUtils.isEmpty(partBean.getParts_model_name()) && !partBean.getParts_model_id().equals("0"))
                        rowViewDelete2.left_text.append("/" + partBean.getParts_model_name());
                    if (!TextUtils.isEmpty(partBean.getParts_serial_number()))
                        rowViewDelete2.left_text.append("/" + partBean.getParts_serial_number());
                    if (!TextUtils.isEmpty(partBean.getParts_specification()))
                        rowViewDelete2.left_text.append("/" + partBean.getParts_specification());
                    if (!TextUtils.isEmpty(partBean.getParts_attribute_name()) && !partBean.getParts_attribute_id().equals("0"))
                        rowViewDelete2.left_text.append("/" + partBean.getParts_attribute_name());

                    AppUtils.longClickCopy(rowViewDelete2.left_text,context);

                    rowViewDelete2.left_text.setVisibility(View.VISIBLE);
                    rowViewDelete2.left_text2.setVisibility(View.VISIBLE);
                    rowViewDelete2.right_text.setVisibility(View.VISIBLE);
                    // Each part row is fixed at 50 dp high, converted to pixels for the current
                    // screen.
                    rowViewDelete2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dp2px(context, 50)));
                    parts_detail.addView(rowViewDelete2);
                }

                // Example: two parts with quantities 2 and 1 costing 40 in all give "数量：3," and
                // "合计：￥40.00".
                RowViewPrice rowViewPrice = new RowViewPrice(context);
                this.bigDecimalParts = totalPrice;
                rowViewPrice.left_text.setText("数量：" + totalParts.toString() + ",");
                rowViewPrice.right_text.setText("合计：￥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                parts_detail.addView(rowViewPrice);
            }

            // These header writes also run when the header is hidden. With no parts it then holds
            // quantity 0 and total 0.00.
            parts.left_text.setText("备件信息");
            parts.left_text.setVisibility(View.VISIBLE);
            parts.right_text.setText("数量：" + totalParts.toString() + "合计：￥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

        /**
         * Follows the same pattern as checkParts for the other charges. Each CostBean's price_num
         * is added as it stands, with no quantity, and shown rounded to two places. The total goes
         * to bigDecimalPrice.
         */
        public void checkPrice(OrderEnquiryBean orderEnquiryBean) {
            final RowViewTitle price = this.price;
            LinearLayout price_detail = this.price_detail;

            BigDecimal totalPrice = new BigDecimal("0");
            if (orderEnquiryBean == null || orderEnquiryBean.getPrice_list() == null || orderEnquiryBean.getPrice_list().size() <= 0) {
                // a recycled holder must not keep the previous item's price total
                this.bigDecimalPrice = totalPrice;
                price.setVisibility(View.GONE);
                price_detail.setVisibility(View.GONE);
            } else {
                List<CostBean> costBeans = orderEnquiryBean.getPrice_list();

                price.setVisibility(View.VISIBLE);
                price_detail.setVisibility(View.VISIBLE);
                price_detail.removeAllViews();

                for (int i = 0; i < costBeans.size(); i++) {
                    CostBean costBean = costBeans.get(i);
                    RowViewDelete rowViewDelete = new RowViewDelete(context);
                    // price_num must be a numeric string; new BigDecimal throws
                    // NumberFormatException otherwise.
                    totalPrice = totalPrice.add(new BigDecimal(costBean.getPrice_num() ));
                    // The name column is 200 dp wide with weight 1 and small left and top margins.
                    // It allows up to 20 lines beside the price.
                    LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 200), RadioGroup.LayoutParams.WRAP_CONTENT,1);
                    layoutParams.leftMargin = DpOrPxUtils.dp2px(context, 5);
                    layoutParams.topMargin = DpOrPxUtils.dp2px(context, 8);
                    rowViewDelete.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                    rowViewDelete.conter_text.setMaxLines(20);
                    rowViewDelete.conter_text.setLayoutParams(layoutParams);
                    rowViewDelete.conter_text.setText(costBean.getPrice_name());
                    rowViewDelete.right_text.setText("￥ " + new BigDecimal(costBean.getPrice_num()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    rowViewDelete.right_text.setTextColor(context.getResources().getColor(R.color._262626));
                    rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                    rowViewDelete.right_text.setVisibility(View.VISIBLE);
                    rowViewDelete.right_arr.setVisibility(View.GONE);
                    rowViewDelete.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dp2px(context, 40)));
                    price_detail.addView(rowViewDelete);
                }

                // The summary row carries only the total; its left text is cleared.
                RowViewPrice rowViewPrice = new RowViewPrice(context);
                rowViewPrice.left_text.setText("");
                this.bigDecimalPrice = totalPrice;
                rowViewPrice.right_text.setText("合计：￥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                price_detail.addView(rowViewPrice);
            }
            // Written on both paths, so an empty price list leaves the hidden header at 0.00.
            price.left_text.setText("其他费用");
            price.left_text.setVisibility(View.VISIBLE);
            price.right_text.setText("合计：￥" + totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

    }

    /**
     * Receives button taps on state-3 enquiries. While it is null, those taps do nothing.
     */
    private OnClick onClick;

    public interface OnClick {
        void onClick(OrderEnquiryBean bean);
    }

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

}
