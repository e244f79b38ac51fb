/*
 * Lists the user's saved addresses, one AddressBean per row, with edit and delete actions. For
 * each row the base adapter inflates i_address_list and asks getViewHoder for a ViewHoder.
 * showPosition fills the name, phones, tag and a full address line, marking the default address.
 * Taps on edit or delete go to the OnClick listener set through setOnClick, if one is set.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * This may be null; the click handlers check it on each tap, so a listener set after the rows
     * are shown still receives later taps.
     */
    private OnClick onClick;

    public AddressListAdapter(Context context, List listAll) {
        super(context, listAll);

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemLy, int position) {
        return new ViewHoder(itemLy, position);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_address_list;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_address_list_name)
        TextView name;
        @BindView(R.id.i_address_list_mobile)
        TextView mobile;
        @BindView(R.id.i_address_list_phone)
        TextView phone;
        @BindView(R.id.i_address_list_tag)
        TextView tag;
        @BindView(R.id.i_address_list_address)
        TextView address;
        @BindView(R.id.i_address_list_edit)
        TextView edit;
        @BindView(R.id.i_address_list_delete)
        TextView delete;

        public ViewHoder(View itemView, int postion) {
            super(itemView, postion);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The bean is final so that the click handlers below can capture this row's address.
            final AddressBean bean = (AddressBean) getItemBean(position);

            name.setText(bean.getName());
            mobile.setText(bean.getMobile());
            phone.setText(bean.getPhone_num());


            String add = "";

            // getAddress_type is read without a null check, so it must be non-null. Type 1 builds
            // the prefix from province, city and district names, and type 3 from the one, two and
            // three level names. Any other type leaves the prefix empty.
            if (bean.getAddress_type().equals("1")) {
                add = GetLoctionAddressJsonUtil.getAddressAll(bean.getProvince_name(), bean.getCity_name(), bean.getDistrict_name(), false);
            } else if (bean.getAddress_type().equals("3")) {
                add = GetLoctionAddressJsonUtil.getAddressAll(bean.getOne_address_name(), bean.getTwo_address_name(), bean.getThree_address_name(), false);
            }
            // The detailed address always goes after the prefix. For example, type 1 gives the
            // region text followed by getAddress().
            add = add + bean.getAddress();

            // Only an is_default value of exactly 1 gets the marked, two-color form; every other
            // value shows plain text.
            if (1 == bean.getIs_default()) {
                setAddress(add);
            } else {
                address.setText(add);

            }

            // An empty or null tag name hides the tag view. Otherwise the view is shown again,
            // which matters because a recycled row may have been hidden earlier.
            if (TextUtils.isEmpty(bean.getTag_name())) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setVisibility(View.VISIBLE);
                tag.setText(bean.getTag_name());
            }

            // The listeners are replaced on every bind, so a recycled row reports the bean it
            // shows now, not the one it showed before.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.edit(bean);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.delete(bean);
                    }
                }
            });

        }

        public void setAddress(String add) {
            // The marker prefix is six characters long, which is why the spans below split at
            // index 6.
            String a = "[默认地址]" + add;
            SpannableStringBuilder spannable = new SpannableStringBuilder(a);
            ForegroundColorSpan colorStrik = new ForegroundColorSpan(0xfff7534f);
            // Characters 0 to 6 (the marker) are colored opaque 0xf7534f. Exclusive flags keep the
            // span from spreading onto text inserted at its edges.
            spannable.setSpan(colorStrik, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan centerStyle = new ForegroundColorSpan(0xff6a6a6a);
            // Everything after the marker, up to the full length, is colored opaque 0x6a6a6a.
            spannable.setSpan(centerStyle, 6, a.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            address.setText(spannable);
        }

    }

    /**
     * Both callbacks receive the bean of the row whose button was tapped.
     */
    public interface OnClick {
        void edit(AddressBean addressBean);

        void delete(AddressBean addressBean);
    }


}
