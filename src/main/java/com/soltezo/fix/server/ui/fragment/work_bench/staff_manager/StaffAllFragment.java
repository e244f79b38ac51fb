/*
 * Lists company staff from "USER_USERLIST" in pages of 20, filtered by criteria that arrive as an
 * OverallMessage, with swipe actions to edit or delete a person. In SELET_LIST mode a tap toggles
 * a row. The chosen users collect in userlist, which starts from the list passed to newInstance
 * and outlives reloads, paging and filter changes. checkUserList re-marks rows whose id is in
 * userlist each time a page arrives. The confirm button returns userlist under KEY_RESULT with
 * result code 1. Becoming visible, or receiving message 3002, resets page to 1 and reloads.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.StaffAllManagerAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.UserListBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.StaffSearchBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffAllFragment extends BaseRefreshSwipeListFragment {
    public enum TYPE implements Serializable {
        LIST,//列表
        SELET_LIST,//选择列表
    }

    public static final String KEY_RESULT = StaffAllFragment.class.getName() + ".KEY_RESULT";
    private static final String KEY_BEAN = StaffAllFragment.class.getName() + ".KEY_BEAN";
    /**
     * KEY_BEAN holds the initially selected users and KEY_TYPE holds the mode.
     */
    private static final String KEY_TYPE = StaffAllFragment.class.getName() + ".KEY_TYPE";

    private StaffAllManagerAdapter staffAllManagerAdapter;
    private TYPE type;//列表类型

    /**
     * Filters start empty or null, so the first load is unfiltered. Only OverallMessage changes
     * them, and getData reads them on every request.
     */
    private String searchName = "";
    private String searchMobile = "";
    private DepartmentBean searchDepartment;
    private CompanyRoleBean searchRole;

    /**
     * Selected users across all pages, including ones not loaded yet. This exact list is what
     * confirm returns.
     */
    private List<UserBean> userlist;

    public static StaffAllFragment newInstance(TYPE type, List<UserBean> list) {
        StaffAllFragment fragment = new StaffAllFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable, for example an ArrayList. A null
        // list is allowed and becomes an empty list in initData.
        bundle.putSerializable(KEY_BEAN, (Serializable) list);
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("所有人员");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("添加人员") {
            @Override
            public void performAction(View view) {
                start(AddStaffFragment.newInstance(null));
            }
        });

        // A null argument becomes an empty list, so later size, contains and add calls need no
        // null checks.
        userlist = (List<UserBean>) getArguments().getSerializable(KEY_BEAN);
        if (userlist == null) {
            userlist = new ArrayList<>();
        }

        type = (TYPE) getArguments().getSerializable(KEY_TYPE);

        setHead();//添加header

        staffAllManagerAdapter = new StaffAllManagerAdapter(_mActivity, null, TYPE.SELET_LIST == type);
        setAdapter(staffAllManagerAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec_1dp));
        mRecyclerView.addItemDecoration(divider);


        if (type == TYPE.SELET_LIST) {//选择
            staffAllManagerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i, Object obj, List list) {
                    // Toggles using the adapter's own list and the tapped row's current flag.
                    // addSelect and removeSelect keep userlist in step before the list is redrawn.
                    List<UserBean> rechargeRecordBeans = staffAllManagerAdapter.getList();
                    UserBean rechargeRecordBean = rechargeRecordBeans.get(i);
                    if (rechargeRecordBean.isSelect()) {
                        rechargeRecordBeans = removeSelect(rechargeRecordBeans, i, rechargeRecordBean);
                    } else {
                        rechargeRecordBeans = addSelect(rechargeRecordBeans, i, rechargeRecordBean);
                    }
                    staffAllManagerAdapter.setList(rechargeRecordBeans);
                }
            });


            BottomButton deleteButton = new BottomButton(_mActivity);
            deleteButton.setImageShow(false);
            deleteButton.setMargin(0);
            deleteButton.setHeight(44);
            deleteButton.setBgColor(R.color.blue);
            deleteButton.setName("确定");
            deleteButton.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Checks userlist rather than the row flags, so users preselected through
                    // newInstance count even when their rows were never loaded.
                    if (userlist.size() == 0) {
                        showErrorTip("请选择一个人员");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_RESULT, (Serializable) userlist);
                    // The selected users go back with result code 1, and the fragment then pops
                    // itself.
                    setFragmentResult(1, bundle);
                    _mActivity.onBackPressed();

                }
            });

            footer.setVisibility(View.VISIBLE);
            footer.addView(deleteButton);
        }
    }

    private void setHead() {
        header.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns header itself, so findViewById searches the
        // newly added header content.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_staff_all_head, header, true);

        ImageView iv_search = view.findViewById(R.id.v_staff_all_head_search);

        //搜索员工
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search criteria are applied only when an OverallMessage with id 3002 arrives.
                start(StaffSearchFragment.newInstance());
            }
        });
    }


    /**
     * 设置选中
     *
     * @param result
     * @param position
     * @param rechargeRecordBean
     */
    private List<UserBean> addSelect(List<UserBean> result, int position, UserBean rechargeRecordBean) {
        // Marks the row and adds the bean to userlist unless contains already finds it there. The
        // same list object is returned to the caller.
        result.get(position).setSelect(true);

        //防止重复添加到已选列表
        if (!userlist.contains(rechargeRecordBean)) {
            userlist.add(rechargeRecordBean);
        }
        return result;
    }

    private List<UserBean> checkUserList(List<UserBean> result) {
        // Compares every loaded row's id with every selected user's id and only sets flags, never
        // clears them. A page of 20 rows against 3 selected users makes 60 comparisons. Each id
        // must be non-null, because equals is called on it.
        for (int j = 0; j < result.size(); j++) {
            for (int i = 0; i < userlist.size(); i++) {
                //若在userlist中已选中，则在全列表中显示为选中的
                if (result.get(j).getId().equals(userlist.get(i).getId())) {
                    result.get(j).setSelect(true);
                }
            }

        }
        return result;
    }

    /**
     * 取消选中
     *
     * @param result
     * @param position
     * @param rechargeRecordBean
     */
    private List<UserBean> removeSelect(List<UserBean> result, int position, UserBean rechargeRecordBean) {
        // Clears the row flag. It then removes entries from userlist by matching ids, but only if
        // contains first finds the tapped bean.
        result.get(position).setSelect(false);

        //从已选列表中删除
        if (userlist.contains(rechargeRecordBean)) {
            for (int m = 0; m < userlist.size(); m++) {
                if (userlist.get(m).getId().equals(rechargeRecordBean.getId())) {
                    userlist.remove(m);
                }
            }
        }
        return result;
    }

    @Override
    protected void initDataFirst() {

    }


    @Override
    protected onSwipeItemClick onSwipeItemClick() {
        return new onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int position) {
                // Index 0 opens AddStaffFragment with the bean for editing, and index 1 deletes
                // it. This follows the order in rightSwipeMenuItem.
                final UserBean bean = (UserBean) staffAllManagerAdapter.getItemBean(position);
                int direction = menuBridge.getPosition();
                switch (direction) {
                    case 0:
                        start(AddStaffFragment.newInstance(bean));//编辑
                        break;
                    case 1:
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此人员？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();
                                removeUser(bean.getId());
                            }
                        });
                        baseDialog.show();
                        break;
                }

            }
        };
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Resets paging so the visible list is rebuilt from page 1. checkUserList then restores
        // the selection marks from userlist.
        page = 1;
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean entity) {
        // Only message id 3002 is handled. A null payload keeps the previous filters but still
        // reloads from page 1.
        if (entity.getId() == 3002) {
            StaffSearchBean object = (StaffSearchBean) entity.getObject();
            if (object != null) {
                searchName = object.getName();
                searchMobile = object.getMobile();
                searchDepartment = object.getDepartment();
                searchRole = object.getRole();
            }
            page = 1;
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("is_user_list", "2");

        map.put("size", "20");
        // Name and mobile are sent only when non-empty. Department and role are left out when
        // null, when the id is empty, or when the id is "0". For example, a role with id "0" adds
        // no role_id parameter.
        if (!TextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
        }
        if (!TextUtils.isEmpty(searchMobile)) {
            map.put("mobile", searchMobile);
        }
        if (searchDepartment != null && !TextUtils.isEmpty(searchDepartment.getId()) && !"0".equals(searchDepartment.getId())) {
            map.put("department_id", searchDepartment.getId());
        }
        if (searchRole != null && !TextUtils.isEmpty(searchRole.getId()) && !"0".equals(searchRole.getId())) {
            map.put("role_id", searchRole.getId());
        }

        GET("USER_USERLIST", map, page, UserListBean.class, false, new ResultCallback<UserListBean>() {
            @Override
            public void onSuccess(UserListBean result) {
                // Each page passes through checkUserList before display, so selected users stay
                // marked on page 1 and on appended pages.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    showNullView(false);
                    if (page == 1) {
                        staffAllManagerAdapter.setList(checkUserList(result.getList()));
                    } else {
                        staffAllManagerAdapter.addList(checkUserList(result.getList()));
                    }

                    if (result.getPage_count() <= page) {
                        loadMoreEnabled(false);
                    } else {
                        loadMoreEnabled(true);
                    }
                } else {
                    // An empty or missing first page clears the list and shows the empty view. Filters
                    // that match nobody therefore show nothing. userlist is left untouched.
                    if (page == 1) {
                        staffAllManagerAdapter.setList(null);
                        showNullView(true);
                    }
                    loadMoreEnabled(false);
                }
                close();
            }

            @Override
            public void onFail(int code, String message) {
                // Failures only end the indicator; the rows stay as they were.
                close();
            }

            @Override
            public void onError(Throwable e) {
                close();
            }
        });
    }

    /**
     * 删除人员
     *
     * @param id
     */
    private void removeUser(String id) {
        // Sends the staff member's id as uid, along with the company id and name. On success the
        // list reloads with the current page, and failure and error change nothing.
        Map<String, String> map = new HashMap<>();
        map.put("uid", id);
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        DELETE("USER_USER", map, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                getData();
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int viewType) {
        // Same two-item menu as the role list. Edit is added first, at index 0, and delete second,
        // at index 1.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);//宽
        List<SwipeMenuItem> menuItems = new ArrayList<>();
        SwipeMenuItem editItem = new SwipeMenuItem(_mActivity).setBackground(R.color._FA9D3B)
                .setText("编辑")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeMenuItem dltItem = new SwipeMenuItem(_mActivity).setBackground(R.color._FF4431)
                .setText("删除")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        menuItems.add(editItem);
        menuItems.add(dltItem);
        return menuItems;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Does not reset page itself; getData uses the current value to choose between replacing
        // and appending.
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses getData with the current page and the current filters.
        getData();
    }
}
