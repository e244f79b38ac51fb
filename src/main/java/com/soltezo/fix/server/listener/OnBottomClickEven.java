/*
 * Callbacks for actions on an order: all but the phone method receive the related OrderDetailBean,
 * the checked-change one also gets the toggled button and its new state, and the phone one
 * receives only a number string.
 */
package com.soltezo.fix.server.listener;

import android.widget.CompoundButton;

import com.soltezo.fix.server.bean.OrderDetailBean;

public interface OnBottomClickEven {
    void OnComplainEven(OrderDetailBean orderDetailBean);

    void OnProgressClickEven(OrderDetailBean orderDetailBean);

    void OnBBSClickEven(OrderDetailBean orderDetailBean);

    void OnBottomLeftClickEven(OrderDetailBean orderDetailBean);

    void OnBottomRightClickEven(OrderDetailBean orderDetailBean);

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked, OrderDetailBean orderDetailBean);

    void onUsePhoneClickEven(String tel);

}
