/*
 * Lists engineers as EngineerListBean.ListBean rows. Each row has a check box, a name, a work
 * count chosen by the adapter-wide state set with setType, a bottom section that can be expanded,
 * and a state badge. myViewHoder.showPosition draws each row only from its bean and state.
 * Expanding or collapsing a row flips the bean's showBottom flag and calls notifyDataSetChanged to
 * redraw. Taps on a row's top area go to the onClickEven listener with the bean and position. A
 * setType call takes effect only when rows are bound again.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.EngineerListBean;

import java.util.List;

public class EngineerListAdapter extends BaseAdapter {
    /**
     * Shared by all rows. With the default 0, or any value other than 1 or 2, the count texts are
     * not set at all.
     */
    private int state = 0;// 1 表示未处理  2 表示进行中

    public void setType(int type) {
        state = type;
    }

    public EngineerListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public List<EngineerListBean.ListBean> getList() {
        return super.getList();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new myViewHoder(convertView, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_engineer_list;
    }

    class myViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_engineer_lv0_cb)
        CheckBox cb;
        @BindView(R.id.i_engineer_lv0_name)
        TextView tv_name;
        @BindView(R.id.i_engineer_lv0_number)
        TextView tv_top_num;
        @BindView(R.id.i_engineer_lv0_state)
        TextView tv_state;
        @BindView(R.id.i_engineer_lv0_arr)
        ImageView img_arr;
        @BindView(R.id.i_engineer_lv0_bottom_left)
        TextView tv_bottom_left;
        @BindView(R.id.i_engineer_lv0_bottom_number)
        TextView tv_bottom_number;
        @BindView(R.id.i_engineer_lv0_bottom_department)
        TextView tv_bottom_department;//归属部门
        @BindView(R.id.i_engineer_lv0_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.i_engineer_lv0_ll_top)
        LinearLayout ll_top;

        public myViewHoder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final EngineerListBean.ListBean itemBean = (EngineerListBean.ListBean) getItemBean(position);

            if (itemBean == null) return;

            // Only shows the bean's select flag; no listener here writes a toggle back to the
            // bean.
            cb.setChecked(itemBean.isSelect());

            tv_name.setText(itemBean.getUser_name());

            // Case 1 shows the untreated count on top and the in-progress count below, and case 2
            // swaps them. For example, untreated 3 and hand 5 under state 1 show "未处理：3" on top
            // and "5" below.
            switch (state) {
                case 1:
                    tv_top_num.setText("未处理：" + itemBean.getUntreated());
                    tv_bottom_left.setText("进行中");
                    tv_bottom_number.setText(itemBean.getHand() + "");
                    break;
                case 2:
                    tv_top_num.setText("进行中：" + itemBean.getHand());
                    tv_bottom_left.setText("未处理");
                    tv_bottom_number.setText(itemBean.getUntreated() + "");
                    break;
            }

            String departments = "";

            // Names are joined with two spaces each, then the trailing pair is cut. For example,
            // departments X and Y build "X  Y  ", which is shown as "X  Y". With no departments
            // the text is empty.
            if (itemBean.getDept_list() != null && itemBean.getDept_list().size() > 0) {
                for (int i = 0; i < itemBean.getDept_list().size(); i++) {
                    departments += itemBean.getDept_list().get(i).getName() + "  ";
                }
            }

            if (!TextUtils.isEmpty(departments) && departments.endsWith("  ")) {
                departments = departments.substring(0, departments.length() - 2);
            }

            tv_bottom_department.setText(departments);

            // The listener captures this bean and position at bind time. The onClickEven field is
            // read when the click happens, and if it is null the tap is ignored.
            ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickEven != null) {
                        onClickEven.onitemClick(itemBean, position);
                    }
                }
            });

            // The arrow icon and the bottom section both follow showBottom, so the expanded state
            // is kept in the bean and survives a rebind.
            if (itemBean.isShowBottom()) {
                img_arr.setImageResource(R.drawable.inquiry_up);
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                img_arr.setImageResource(R.drawable.inquiry_down);
                ll_bottom.setVisibility(View.GONE);
            }

            //箭头点击展开或收起底部信息
            img_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the flag is flipped. notifyDataSetChanged redraws the rows, which runs
                    // showPosition again and applies the new arrow and visibility.
                    itemBean.setShowBottom(!itemBean.isShowBottom());//取反
                    notifyDataSetChanged();
                }
            });

            // With null or empty state type, tv_state is hidden, like an unknown state type.
            if (itemBean.getState_type() != null && !TextUtils.isEmpty(itemBean.getState_type())) {
                // Integer.parseInt throws NumberFormatException unless the state type is a numeric
                // string.
                int t_state = Integer.parseInt(itemBean.getState_type());
                tv_state.setText(itemBean.getState_name());
                // 21 and 22 show the badge with two different backgrounds. Other values hide it,
                // although its text has already been set.
                switch (t_state) {
                    case 21:
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setBackground(context.getDrawable(R.drawable.my_state_bg_yes));
                        break;
                    case 22:
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setBackground(context.getDrawable(R.drawable.my_state_bg_no));
                        break;

                    default:
                        // INVISIBLE, unlike GONE, keeps the badge's space, so the row layout does
                        // not shift between states.
                        tv_state.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                tv_state.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Null until setOnClickEven is called; the item-click listener in showPosition checks for
     * that.
     */
    private EngineerListAdapter.onClickEven onClickEven;

    public void setOnClickEven(EngineerListAdapter.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onitemClick(EngineerListBean.ListBean listBean, int position);
    }
}
