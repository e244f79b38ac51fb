/*
 * Drops a full-width list of companies under an anchor view, marking selected entries with a check
 * image and a person or company logo. The list height is fixed once at construction from the first
 * row's measured height, showing all rows up to three and three and a half rows beyond that.
 * Tapping a row marks that company selected and hands it to the listener set by setOnItemClick.
 * setSelect marks rows by company id and refreshes the adapter.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.List;

/**
 * Selection flags live on the CompanyBean objects themselves; setSelect and a row tap only ever
 * set flags to true and never clear others.
 */
public class CompanyLeftTitlePop extends PopupWindow {

    private Context context;
    private View conentView;

    //主界面数据
    private List<CompanyBean> companyBeans;

    //显示的列表 ListView+Adpter
    private myAdaper myAdaper;
    private ListView listView;
    private onItemClick onItemClick;


    public CompanyLeftTitlePop(Context context, List<CompanyBean> companyBeans) {
        super(context);
        this.companyBeans = companyBeans;
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.v_pop_company_left, null);

        setContentView(conentView);
        initList(conentView);

        //设置宽高
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出window可点击
        setFocusable(true);
        // Focusable plus outside-touchable with a non-null background lets a touch outside, or
        // back, dismiss the popup.
        setOutsideTouchable(true);
        //刷新布局
        update();

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.company_pop_animation);

    }

    private void initList(View view) {
        listView = view.findViewById(R.id.v_pop_company_left_listview);
        myAdaper = new myAdaper(context, companyBeans);
        listView.setAdapter(myAdaper);


        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //获得listview的适配器
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        //统计所有子项的总高度
        int h = 0;

        // Only the first row is measured, with unspecified size, and its height stands for every
        // row. With rows of 100 px and 2 px dividers, five companies give 100*7/2 + 2*3 = 356 px,
        // while two give 200 + 2 = 202 px.
        if (adapter.getCount() > 3) {
            View listItem = adapter.getView(0, null, listView);
            //计算子项view的宽高
            listItem.measure(0, 0);
            //最多显示三个半子项的高度
            h = listItem.getMeasuredHeight() * 7 / 2 + listView.getDividerHeight() * 3;
        } else {

            // An empty list keeps h at 0, so the list takes no height.
            if (adapter.getCount() > 0) {
                View listItem = adapter.getView(0, null, listView);
                //计算子项view的宽高
                listItem.measure(0, 0);
                //统计所有子项的总高度
                h = listItem.getMeasuredHeight() * adapter.getCount() + listView.getDividerHeight() * (adapter.getCount() - 1);
            }
        }
        params.height = h;
        listView.setLayoutParams(params);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onItemClick is called without a null check, so setOnItemClick must be set before
                // the list can be tapped.
                companyBeans.get(position).setIsselect(true);
                onItemClick.onItemClick(companyBeans.get(position));
            }
        });
    }

    public void setSelect(String companyid) {
        if (companyBeans != null) {
            for (int i = 0; i < companyBeans.size(); i++) {
                // companyid is the receiver of equals, so it must not be null; no matching id
                // leaves every flag unchanged.
                if (companyid.equals(companyBeans.get(i).getCompany_id())) {
                    companyBeans.get(i).setIsselect(true);
                }
            }
            if (myAdaper != null) {
                myAdaper.notifyDataSetChanged();
            }
        }
    }

    public void show(View view) {
        showAsDropDown(view, 0, 0);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(CompanyBean companyBean);
    }

    /**
     * Binds CompanyBean rows through the base adapter, which inflates i_switch_company_list and
     * creates myViewHoder for each row view.
     */
    private class myAdaper extends BaseListViewAdapter {

        public myAdaper(Context mContext, List list) {
            super(mContext, list);
        }


        @Override
        public MyBaseViewHolder getViewHoder(View view) {
            return new myViewHoder(view);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.i_switch_company_list;
        }


        class myViewHoder extends MyBaseViewHolder {

            private View view;
            private TextView tv;
            private TextView tv_right;
            private ImageView img;
            private ImageView img_logo;


            public myViewHoder(View itemView) {
                super(itemView);

                this.view = itemView;

                tv = view.findViewById(R.id.i_switch_company_list_tv);
                tv_right = view.findViewById(R.id.i_switch_company_list_tv_right);
                img = view.findViewById(R.id.i_switch_company_list_img);
                img_logo = view.findViewById(R.id.i_switch_company_list_img_logo);

                // Hides the right text for every row; the check image's final visibility is set
                // per row in showPosition.
                tv_right.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img_logo.setVisibility(View.VISIBLE);

            }

            @Override
            public void showPosition(int position) {
                super.showPosition(position);

                CompanyBean companyBean = (CompanyBean) getItemBean(position);
                // A missing bean leaves the row showing whatever it showed before.
                if (companyBean == null) {
                    return;
                }
                if (companyBean.isPeserson()) {
                    img_logo.setImageResource(R.drawable.icon_left_top_person);
                } else {
                    img_logo.setImageResource(R.drawable.icon_left_top_company);
                }
                if (companyBean.isIsselect()) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }

                tv.setText(companyBean.getName());

            }
        }
    }
}
