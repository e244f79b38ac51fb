/*
 * Shows a full-screen popup that lists companies, departments or addresses, using the adapter
 * chosen by TYPE, sizes the list to three rows and adds a cancel button and a confirm button. A
 * list click stores the chosen bean and sets select. The confirm button reads that shared state,
 * passes it to the Resulte listener and dismisses. setResulte must be called before confirm is
 * pressed for the choice to reach a caller, and showPopupWindow switches between showing and
 * dismissing.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectReportAddressAdapter;
import com.soltezo.fix.server.adapter.SelectReportCompanyAdapter;
import com.soltezo.fix.server.adapter.SelectReportDepartmentAdapter;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.List;

/**
 * Full-screen popup with a dimmed background and a list of companies, departments or addresses,
 * picked by TYPE. The COMPANY and ADDRESS lists wire a click handler that sets select and the
 * chosen bean; the DEPARTMENT list has no bean in Resulte to return, so it cannot confirm.
 */
public class SelectPop extends PopupWindow {
    private View baseView;
    /**
     * Raw list handed unchanged to the adapter that TYPE picks, so its elements must match that
     * adapter's bean type, e.g. CompanyBean for COMPANY, since the click handlers cast to it.
     */
    private List list;
    private Context context;

    private TextView titleTv,leftBtn,rightBtn;
    private ListView listView;
    private TYPE type=TYPE.COMPANY;

    /**
     * Called when the right button is pressed after a choice; only the bean of the popup's TYPE is
     * set, the other arrives as null.
     */
    public interface Resulte{
        void onResulte(CompanyBean companyBean,AddressBean addressBean);
    }

    public enum TYPE {
        COMPANY,//选择报修公司
        DEPARTMENT,//选择部门
        ADDRESS,//选择使用位置
    }

    private Resulte resulte;
    private LinearLayout linearLayout;

    /**
     * Set by the first list click and never cleared afterwards, so the confirm button does nothing
     * until an item has been picked.
     */
    private boolean select=false;


    /**
     * Each holds the latest click of its list, and a later click overwrites the earlier one.
     */
    private CompanyBean companyBean;
    private AddressBean addressBean;

    /**
     * The adapters and listeners are all built once here through init, so list and context are
     * assigned first and the TYPE cannot change later.
     */
    public SelectPop(TYPE type,String title, Context context, List list) {
        this.list = list;
        this.context = context;
        this.type=type;
        init(title,type);

    }

    private void init(String title, TYPE type) {

        //加载布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        baseView = inflater.inflate(R.layout.p_select, null);
        listView=baseView.findViewById(R.id.p_select_list);
        linearLayout=baseView.findViewById(R.id.p_select_ly);
        leftBtn=baseView.findViewById(R.id.p_select_left_btn);
        rightBtn=baseView.findViewById(R.id.p_select_right_btn);
        titleTv=baseView.findViewById(R.id.p_select_title);

        setContentView(baseView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // ARGB 0xa0000000 is black at alpha 160 of 255, which dims whatever lies behind the
        // full-screen popup.
        ColorDrawable colorDrawable = new ColorDrawable(0xa0000000);
        setBackgroundDrawable(colorDrawable);
        setAnimationStyle(R.style.AnimBottom);
        // A null or empty title keeps the text set in the layout.
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }

        switch (type){
            case DEPARTMENT:
                final SelectReportDepartmentAdapter selectReportDepartmentAdapter=new SelectReportDepartmentAdapter(context,list);
                listView.setAdapter(selectReportDepartmentAdapter);
                break;
            case COMPANY:
                final SelectReportCompanyAdapter selectReportCompanyAdapter=new SelectReportCompanyAdapter(context,list);
                listView.setAdapter(selectReportCompanyAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clears every flag before setting the clicked one, so at most one company
                        // is marked; setList then hands the same list back so the marks are
                        // redrawn.
                        List<CompanyBean> companyBeans= selectReportCompanyAdapter.getListData();
                        for (CompanyBean bean:companyBeans) {
                            bean.setIsselect(false);

                        }
                        companyBean=companyBeans.get(position);
                        companyBeans.get(position).setIsselect(true);
                        selectReportCompanyAdapter.setList(companyBeans);
                        select=true;
                    }
                });

                break;

            case ADDRESS:
                final SelectReportAddressAdapter selectReportAddressAdapter=new SelectReportAddressAdapter(context,list);
                listView.setAdapter(selectReportAddressAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the bean is stored, and no row in the address list is marked as
                        // selected.
                        addressBean=(AddressBean) selectReportAddressAdapter.getItemBean(position);
                        select=true;
                    }
                });
                break;

        }

        ViewGroup.LayoutParams layoutParams =listView.getLayoutParams();
        // The cast assumes each adapter set above is a BaseListViewAdapter. With no adapter the
        // method returns before the buttons get listeners or the height is applied.
        BaseListViewAdapter baseListViewAdapter=(BaseListViewAdapter) listView.getAdapter();

        if (baseListViewAdapter==null){
            return;
        }

        // measure(0,0) gives the first row its unconstrained size, and three times that fixes the
        // list at three rows; e.g. a 56px row gives 168px, and longer lists scroll. An empty list
        // keeps the layout's own height.
        if (baseListViewAdapter.getCount()>0){
            View itemView=baseListViewAdapter.getView(0,null,listView);
            itemView.measure(0,0);
            int height =itemView.getMeasuredHeight()*3;
            layoutParams.height = height;
        }

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an earlier click the confirm button does nothing and the popup stays
                // open.
                if (select){
                    if (resulte!=null){
                        resulte.onResulte(companyBean,addressBean);
                    }
                    dismiss();
                }
            }
        });



        // Applies the three-row height computed above; changing the params object alone is not
        // enough until it is set back on the view.
        listView.setLayoutParams(layoutParams);
    }

    public void setResulte(Resulte resulte){
        this.resulte=resulte;
    }

    /**
     * Shows the popup at the bottom of the anchor's window, or dismisses it if it is already
     * showing.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
          showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

}
