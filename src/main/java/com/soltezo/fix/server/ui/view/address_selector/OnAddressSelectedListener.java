/*
 * Callback that delivers three AddressJsonBean.ListEntity selections at once, plus the
 * isJustChangeArea flag.
 */
package com.soltezo.fix.server.ui.view.address_selector;

import com.soltezo.fix.server.bean.AddressJsonBean;

public interface OnAddressSelectedListener {
    void onAddressSelected(AddressJsonBean.ListEntity item1, AddressJsonBean.ListEntity item2, AddressJsonBean.ListEntity item3, boolean isJustChangeArea);
}
