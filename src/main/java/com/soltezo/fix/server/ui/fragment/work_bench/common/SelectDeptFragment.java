/*
 * Shows a refreshable, paged list of departments with a search box in its header, and returns the
 * tapped department to the caller as a fragment result. newInstance stores a source mode and
 * optional extra query parameters in the arguments. initData reads them, builds the request map,
 * adds the header and starts the first refresh. Each refresh or load-more either calls the
 * COMPANY_DEPARTMENTLIST_V2 request, filtered by the current search name, or shows the department
 * list held by UserUtils. The shared name field drives the query, the adapter's search text and
 * which empty-state texts appear.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectDeptAdapter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class SelectDeptFragment extends BaseRefreshListFragment {

    /**
     * Bundle key under which the chosen DepartmentBean goes back to the caller.
     */
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptFragment.key";
    public static final String KEY_TYPE="com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptFragment.KEY_TYPE";
    /**
     * Argument key for the extra query parameters, which are stored as a Serializable map.
     */
    public static final String KEY_P="com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptFragment.KEY_P";

    private SelectDeptAdapter adapter;

    /**
     * Query parameters reused by every network request; only name is rewritten per call, and page
     * is passed separately.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Current search text, where empty means no filter; only the header's search action changes
     * it.
     */
    private String name = "";

    /**
     * Any value other than 1 counts as the network source, not only 0.
     */
    private int type=0;//0 从网络拿数据     1本地拿

    public static SelectDeptFragment newInstance(int type){
        Bundle bundle=new Bundle();
        SelectDeptFragment fragment=new SelectDeptFragment();
        bundle.putInt(KEY_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The cast throws ClassCastException if a non-null extraParams map is not Serializable; a
     * HashMap passes.
     */
    public static SelectDeptFragment newInstance(int type,Map<String ,String > extraParams){
        Bundle bundle=new Bundle();
        SelectDeptFragment fragment=new SelectDeptFragment();
        bundle.putInt(KEY_TYPE,type);
        bundle.putSerializable(KEY_P,(Serializable) extraParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refresh and load-more call the same loader, so which page is fetched depends on the
     * inherited page value, not on which callback ran.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
      if(type!=1){
          getData();
      }else{
          getLocData();
      }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        if(type!=1){
            getData();
        }else{
            getLocData();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("请选择部门");

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        type=getArguments().getInt(KEY_TYPE);

        Map<String,String> extraParams=(Map<String, String>) getArguments().getSerializable(KEY_P);

        // The adapter starts with no list and an empty search string; getData updates that string
        // after each successful response.
        adapter = new SelectDeptAdapter(_mActivity, null, name);

        setAdapter(adapter);


        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", "9");
        map.put("page_size", "30");

        map.put("is_multi_level", "1");
        map.put("is_department_list", "1");
        map.put("is_full_path_pnames", "1");

        // Extras are copied after the defaults, so a caller key such as type or page_size replaces
        // the default value.
        if(extraParams!=null){
            Set<String> keys=extraParams.keySet();
            for(String key:keys){
                String value=extraParams.get(key);
                map.put(key,value);
            }
        }

        setHeader();

        // Starts the first load through the refresh layout instead of calling the loaders
        // directly.
        mRefreshLayout.autoRefresh();



        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                // The cast relies on every adapter item being a DepartmentBean, which holds for
                // both sources.
                DepartmentBean departmentBean=(DepartmentBean)o;
                Bundle bundle=new Bundle();
                bundle.putSerializable(KEY,departmentBean);
                // The result is set before this fragment is popped, so the caller gets code 19
                // with the bean under KEY.
                setFragmentResult(19,bundle);
                _mActivity.onBackPressed();

            }
        });
    }

    private void setHeader() {

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.h_search_dept, null, true);
        final ClearEditText clearEditText = (ClearEditText) headerView.findViewById(R.id.h_search);
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    // Submitting an empty box clears the filter, so the next network load lists
                    // all departments.
                    name = clearEditText.getText().toString();
                    mRefreshLayout.autoRefresh();
                    return true;
                }

                return false;
            }
        });

        header.addView(headerView);
        header.setVisibility(View.VISIBLE);

    }


    private void getData() {
        // name is written into the shared map on every call, so a load-more after a new search
        // also uses the new term.
        map.put("name", name);
        Loader.GET("COMPANY_DEPARTMENTLIST_V2", map, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        // Type 0 carries JSON to parse; type 1 only shows the empty view and keeps
                        // the current list; any other type just closes the refresh state.
                        switch (bean.getType()) {
                            case 0:

                                adapter.setSearchStr(name);
                                DepartmentListBean departmentBean = JSONObject.parseObject(bean.getJson(), DepartmentListBean.class);

                                if (departmentBean == null) {
                                    showNullView(true);
                                    adapter.setList(null);
                                    close();
                                    return;
                                }


                                // The page count is taken from the response even when its list
                                // turns out empty.
                                setPageCount(departmentBean.getPage_count());


                                if (departmentBean.getList() != null && departmentBean.getList().size() > 0) {
                                    showNullView(false);
                                    // Page 1 replaces the list, so a new search or pull-to-refresh
                                    // drops older rows; later pages append, e.g. two pages of 30
                                    // show 60 rows.
                                    if (page == 1) {
                                        adapter.setList(departmentBean.getList());
                                    } else {
                                        adapter.addList(departmentBean.getList());
                                    }

                                } else {
                                    showNullView(true);
                                    adapter.setList(null);
                                }

                                close();

                                break;
                            case 1:

                                showNullView(true);
                                break;
                        }

                        close();

                    }
                });
    }

    private void getLocData(){
       // Local mode ignores name and paging: each refresh or load-more reloads the whole stored
       // list, with the page count fixed at 1.
       List<DepartmentBean> list= UserUtils.getDepartmentList(_mActivity);
        setPageCount(1);
        if(list!=null&&list.size()>0){
            showNullView(false);
            adapter.setList(list);
        }else{
            showNullView(true);
            adapter.setList(null);
        }
        close();
    }

    @Override
    public void showNullView(boolean show) {

        // With no search term the texts say there is no data; with one they say the search found
        // nothing.
        if (TextUtils.isEmpty(name)) {
            nullImg.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_null_view_not_data));

            nullTv.setText("暂无数据");
            nullTv2.setText("没有相关内容");

            nullTv2.setVisibility(View.VISIBLE);

        } else {
            nullImg.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_null_view_not_data_search));

            nullTv.setText("搜索结果为空");
            nullTv2.setText(" 搜索不到您要的结果");

            nullTv2.setVisibility(View.VISIBLE);
        }

        // The texts are set first and the base class then applies show, so they are updated even
        // when the view is being hidden.
        super.showNullView(show);
    }
}
