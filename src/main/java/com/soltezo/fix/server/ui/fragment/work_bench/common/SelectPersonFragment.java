/*
 * Shows a searchable, paged list of users loaded with the "USER_USERLIST" request and returns the
 * chosen users to the calling fragment as a fragment result. newInstance packs the earlier
 * selection and a SelectSettingBean into the arguments, and initData unpacks them, builds the
 * request parameters, adds the search header and starts the first load through getData. In
 * multiple mode a tap toggles a row and keeps selectUser in step, and the bottom button returns
 * every pick. In single mode a tap returns that one user at once. The search text is held in name,
 * which both getData and showNullView read.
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
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SelelctUserListBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectPersonAdapter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择人
 */
public class SelectPersonFragment extends BaseRefreshListFragment {

    /**
     * KEY_BEAN and KEY_TYPE are argument keys; KEY is the result bundle key that both exit paths
     * use.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.KEY_BEAN";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.KEY_TYPE";
    private SelectPersonAdapter selectPersonAdapter;
    private SelectSettingBean selectSettingBean;
    private Map<String, String> map = new HashMap<>();  // 请求接口参数
    /**
     * Picks gathered across pages and searches, matched by uid; rows are re-ticked from it when
     * they load and it is merged in on confirm.
     */
    private List<SelelctUserBean> selectUser = new ArrayList<>();
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.key";
    /**
     * Current search text; an empty string means no name filter.
     */
    private String name = "";

    /**
     * The list is cast to Serializable, so callers must pass a serializable implementation such as
     * ArrayList or a ClassCastException is thrown.
     */
    public static SelectPersonFragment newInstance(List<SelelctUserBean> selectUser, SelectSettingBean selectSettingBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, (Serializable) selectUser);
        bundle.putSerializable(KEY_TYPE, selectSettingBean);
        SelectPersonFragment selectPersonFragment = new SelectPersonFragment();
        selectPersonFragment.setArguments(bundle);
        return selectPersonFragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    /**
     * Refresh and load-more both run the same request; the inherited page value decides in getData
     * whether results replace or extend the list.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void initData() {
        // Copying into a new ArrayList means later adds and removes do not alter the list object
        // stored in the arguments; a missing list throws NullPointerException here.
        selectUser = new ArrayList<>((List<SelelctUserBean>) getArguments().getSerializable(KEY_BEAN));
        selectSettingBean = (SelectSettingBean) getArguments().getSerializable(KEY_TYPE);
        mToolbar.setTitle(selectSettingBean.getTitle());
        // The adapter starts with no data and is filled when the first getData response arrives.
        selectPersonAdapter = new SelectPersonAdapter(_mActivity, null, selectSettingBean);
        setAdapter(selectPersonAdapter);
        // The user and company ids go in first, so a settings-map entry with the same key
        // overrides them.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (selectSettingBean.getMap() != null) {
            for (String key : selectSettingBean.getMap().keySet()) {
                map.put(key, selectSettingBean.getMap().get(key));
            }
        }
        setHeader();
        // Starts the first load through the refresh callback.
        mRefreshLayout.autoRefresh();

        selectPersonAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List data) {
                // Multiple mode flips the tapped row, records the change in selectUser and resets
                // the list so the row redraws; otherwise the tapped item alone is returned and the
                // screen closes.
                if (selectSettingBean.getType() == SelectSettingBean.TYPE.MULTIPLE) {
                    ((SelelctUserBean) data.get(position)).setCheck(!((SelelctUserBean) data.get(position)).isCheck());
                    updateSelectUser((SelelctUserBean) data.get(position));
                    selectPersonAdapter.setList(data);
                } else {
                    List<SelelctUserBean> data1 = new ArrayList<>();
                    data1.add((SelelctUserBean) o);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY, (Serializable) data1);
                    // The settings' result code lets the caller tell which picker sent the result.
                    setFragmentResult(selectSettingBean.getResultCode(), bundle);
                    _mActivity.onBackPressed();
                }
            }
        });

        // The confirm button is shown only in multiple mode, though its label and click handler
        // are set in both modes.
        if (selectSettingBean.getType() == SelectSettingBean.TYPE.MULTIPLE) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }
        bottomButton.setName("确定");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SelelctUserBean> list = new ArrayList<>();
                // Ticked rows in the adapter are taken first, then earlier picks that are no
                // longer shown are added from the kept selection.
                for (SelelctUserBean selelctUserBean : (List<SelelctUserBean>) selectPersonAdapter.getList()) {
                    if (selelctUserBean.isCheck()) {
                        list.add(selelctUserBean);
                    }
                }
                // Example: the adapter has A and B ticked and selectUser holds A, B and C, where C
                // was picked under an earlier search, so the result is A, B, C. Rows unticked on
                // screen were already removed from selectUser, so they do not come back.
                for (SelelctUserBean selectScuBean : selectUser) {
                    boolean found = false;
                    for (SelelctUserBean selelctUserBean : list) {
                        if (selectScuBean.getUid().equals(selelctUserBean.getUid())) {
                            found = true;
                        }
                    }
                    if (!found) {
                        list.add(selectScuBean);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY, (Serializable) list);
                setFragmentResult(selectSettingBean.getResultCode(), bundle);
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Removes every entry with the bean's uid, walking backwards so that removals do not shift
     * indices still to be checked, then re-adds the bean only if it is now checked. Example: [A,
     * B] with B unticked gives [A]; ticking C then gives [A, C].
     */
    private void updateSelectUser(SelelctUserBean bean) {
        for (int i = selectUser.size() - 1; i >= 0; i--) {
            if (selectUser.get(i).getUid().equals(bean.getUid())) {
                selectUser.remove(i);
            }
        }
        if (bean.isCheck()) {
            selectUser.add(bean);
        }
    }

    private void setHeader() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_search_dept, null, true);
        final ClearEditText clearEditText = (ClearEditText) view.findViewById(R.id.h_search);
        clearEditText.setHint("请输入姓名");
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; returning true consumes it, and
                // other actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = clearEditText.getText().toString();
                    mRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String s) {
                // Clearing the box resets the filter and reloads the full list; typing non-empty
                // text does not query until search is pressed.
                if (TextUtils.isEmpty(s)) {
                    name = "";
                    mRefreshLayout.autoRefresh();
                }
            }
        });
        header.addView(view);
        header.setVisibility(View.VISIBLE);
    }

    /**
     * 请求列表数据
     */
    private void getData() {
        // The name is written on every call, so load-more pages keep the same filter.
        map.put("name", name);
        selectPersonAdapter.setSearchStr(name);
        Loader.GET("USER_USERLIST", map, page)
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
                        SelectPersonFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 is handled as success and type 1 as an error with code and
                        // message; any other type is ignored.
                        switch (netReturnBean.getType()) {
                            case 0:
                                selectPersonAdapter.setSearchStr(name);
                                SelelctUserListBean beans = JSONObject.parseObject(netReturnBean.getJson(), SelelctUserListBean.class);
                                if (beans != null) {
                                    setPageCount(beans.getPage_count());
                                    if (beans.getList() != null) {
                                        showNullView(false);
                                        // Re-ticks loaded rows whose uid is already in selectUser,
                                        // so picks survive paging and new searches.
                                        for (SelelctUserBean selelctUserBean : beans.getList()) {
                                            for (SelelctUserBean selectScuBean : selectUser) {
                                                if (selectScuBean.getUid().equals(selelctUserBean.getUid())) {
                                                    selelctUserBean.setCheck(true);
                                                }
                                            }
                                        }
                                        // Page 1 replaces the adapter contents; later pages append
                                        // to them.
                                        if (page == 1) {
                                            selectPersonAdapter.setList(beans.getList());
                                        } else {
                                            selectPersonAdapter.addList(beans.getList());
                                        }
                                    } else {
                                        // A response with no list, or one that does not parse,
                                        // clears the adapter and shows the empty view.
                                        showNullView(true);
                                        selectPersonAdapter.setList(null);
                                    }
                                } else {
                                    showNullView(true);
                                    selectPersonAdapter.setList(null);
                                }
                                // Reached only on the success branch.
                                close();
                                break;
                            case 1:
                                SelectPersonFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    public void showNullView(boolean show) {
        // The empty-view image and texts depend on whether a search is active, and they are set
        // even when show is false, before the base class applies the show flag.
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
        super.showNullView(show);
    }
}
