/*
 * Inflates the header-strip layout into itself and offers setters for its VIP icon, customer text
 * and the order-type, deal-type, urgent and charge tags. The setters are independent and can be
 * called in any order after construction. Codes outside each mapped set hide their tag with GONE.
 */
package com.soltezo.fix.server.ui.view.need_dealt_order_list_item;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class TitleTopView extends LinearLayout {

    /**
     * context is stored before initViews runs because initViews uses it to get the LayoutInflater.
     * The fields are declared below the methods, but that does not affect when they are assigned.
     */
    public TitleTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the inflated children to this view, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.i_need_dealt_order_list_top, this, true);

        vipImg = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_vip);
        useInfoTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_use_info);
        orderTypeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_type);
        dealTypeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_deal_type);
        urgentTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_urgent);
        moneyTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_money);


    }

    private View rootView;
    private TextView useInfoTv, orderTypeTv, dealTypeTv, urgentTv, moneyTv;
    private ImageView vipImg;

    private Context context;

    /**
     * Only exactly 1 shows the VIP icon. Any other value hides it with GONE.
     */
    public void setImg_vip(int isVip) {
        if (isVip == 1) {
            vipImg.setVisibility(VISIBLE);
        } else {
            vipImg.setVisibility(GONE);
        }
    }

    public void setTv_use_info(String useInfo) {
        useInfoTv.setText(useInfo);
    }

    /**
     * Uses the same code-to-label mapping as the private copy in NeedDealtOrderListItem: 1–3 get a
     * label, and anything else is hidden.
     */
    public void setTv_order_type(int orderType) {
        switch (orderType) {
            case 1:
                orderTypeTv.setVisibility(VISIBLE);
                orderTypeTv.setText("其他");
                break;
            case 2:
                orderTypeTv.setVisibility(VISIBLE);
                orderTypeTv.setText("维保");
                break;
            case 3:
                orderTypeTv.setVisibility(VISIBLE);
                orderTypeTv.setText("安裝");
                break;
            default:
                orderTypeTv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Codes 1–4 show one of four deal-type labels. 0 or any other value hides the tag.
     */
    public void setTv_deal_type(int dealType) {
        switch (dealType) {
            case 1:
                dealTypeTv.setVisibility(VISIBLE);
                dealTypeTv.setText("远程");
                break;
            case 2:
                dealTypeTv.setVisibility(VISIBLE);
                dealTypeTv.setText("上门");
                break;
            case 3:
                dealTypeTv.setVisibility(VISIBLE);
                dealTypeTv.setText("寄修");
                break;
            case 4:
                dealTypeTv.setVisibility(VISIBLE);
                dealTypeTv.setText("转单");
                break;
            default:

                dealTypeTv.setVisibility(GONE);
                break;
        }
    }


    /**
     * Only 1 shows the urgent tag, and any other value hides it.
     */
    public void setTv_urgent(int urgent) {
        if (urgent == 1) {
            urgentTv.setVisibility(VISIBLE);
        } else {
            urgentTv.setVisibility(GONE);
        }
    }

    /**
     * Only 1 shows the charge tag, and any other value hides it.
     */
    public void setTv_money(int clarge) {
        if (clarge == 1) {
            moneyTv.setVisibility(VISIBLE);
        } else {
            moneyTv.setVisibility(GONE);
        }
    }

}
