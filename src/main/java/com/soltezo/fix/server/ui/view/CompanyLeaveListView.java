/*
 * Shows a horizontal row of CompanyBean items and, when one is tapped, cuts the row back to the
 * items up to and including the tapped one. It plugs into BaseView through load, viewId,
 * haveBottom and clean. load decides visibility from the inherited type, and clean drops the data
 * by installing an adapter with a null list. Until setCompany creates an adapter,
 * getCompanyBeanList returns null and setCompanyBeanList does nothing. Taps reach the onClickEven
 * listener after the row has been cut.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CompanyLevelListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyLeaveListView extends BaseView {
    private Context context;
    private View baseView;
    private RecyclerView recyclerView;
    CompanyLevelListAdapter companyLevelListAdapter;

    @Override
    public void load() {
        // Types not listed in either group keep their current visibility.
        switch (type) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
                setVisibility(checkVisibility());
                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setVisibility(GONE);
                break;
        }

    }

    @Override
    public int viewId() {
        return 1010;
    }

    @Override
    public int haveBottom() {
        return 0;
    }

    @Override
    public void clean() {
        // The adapter is replaced rather than cleared, so the click listener attached in
        // setCompany is not carried over.
        companyLevelListAdapter = new CompanyLevelListAdapter(context, null);
        recyclerView.setAdapter(companyLevelListAdapter);
    }

    public CompanyLeaveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CompanyLeaveListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public List<CompanyBean> getCompanyBeanList() {
        if (companyLevelListAdapter != null) {
            return companyLevelListAdapter.getList();
        }
        return null;
    }

    public void setCompanyBeanList(List<CompanyBean> list) {
        if (companyLevelListAdapter != null) {
            companyLevelListAdapter.setList(list);
        }
    }

    private void init() {
        // Inflated with attachToRoot true, so baseView is this view and hiding it hides the whole
        // component.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_image_list, this, true);
        recyclerView = baseView.findViewById(R.id.v_image_list_recycler_view);
        //创建横向的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }


    public void setCompany(List<CompanyBean> list) {
        // A null or empty list hides the view and keeps whatever adapter was set before.
        if (list == null || list.size() < 1) {
            baseView.setVisibility(GONE);
        } else {
            baseView.setVisibility(VISIBLE);

            recyclerView.setVisibility(VISIBLE);
            companyLevelListAdapter = new CompanyLevelListAdapter(context, list);
            recyclerView.setAdapter(companyLevelListAdapter);
            companyLevelListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object data, List list) {
                    CompanyBean companyBean = ((CompanyBean) data);
                    List<CompanyBean> companyBeans = CompanyLeaveListView.this.companyLevelListAdapter.getList();
                    List<CompanyBean> companyBeansChoose = new ArrayList<>();
                    // Copies items from the start until the tapped id is found. For A, B, C, D and
                    // a tap on B, the adapter keeps A, B; an id that is not found copies the whole
                    // list.
                    int i = 0;
                    for (; i < companyBeans.size(); i++) {
                        companyBeansChoose.add(companyBeans.get(i));
                        if (companyBeans.get(i).getId().equals(companyBean.getId())) {
                            break;
                        }
                    }
                    CompanyLeaveListView.this.companyLevelListAdapter.setList(companyBeansChoose);

                    if (onClickEven != null) {
                        // The list passed on is the one the adapter handed to onItemClick, which
                        // shadows the method's own list parameter.
                        onClickEven.onImgClick(v, position, companyBean, list);
                    }
                }
            });
        }
    }

    private onClickEven onClickEven;

    public void setOnClickEven(com.soltezo.fix.server.ui.view.CompanyLeaveListView.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onImgClick(View v, int position, CompanyBean data, List list);
    }
}
