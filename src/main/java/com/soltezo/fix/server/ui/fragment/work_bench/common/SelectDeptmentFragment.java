/*
 * Shows a list of company departments to pick from and returns the chosen ones to the calling
 * fragment as a fragment result under KEY. The list comes either from the locally stored
 * department list or from a paged server query. The SelectSettingBean passed through newInstance
 * drives every choice: single or multi-level browsing (multi-level adds a breadcrumb trail for
 * drilling down), single or multiple choice with a maximum, and a quit mode where rows offer
 * leaving a department instead of being picked. The handlers share state: the query map, the
 * search text `name`, the parent id `deptment_id` and the `selected` list. Every refresh or
 * load-more runs getData, which copies `name` and `deptment_id` into the map before requesting a
 * page. Check marks are reapplied to each fetched page from `selected`, so choices survive paging,
 * drilling and searching.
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
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectDeptementAdapter;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.ConfirmSelectDeptDialog;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SelectDeptmentFragment extends BaseRefreshListFragment {

    /**
     * Read from the arguments at the start of initData; every later handler and callback reads it.
     */
    SelectSettingBean selectSettingBean;                //配置

    /**
     * Bundle key under which the chosen departments are returned, as a list of DepartmentBean.
     */
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY";

    /**
     * Argument key under which newInstance stores the settings bean and initData reads it back.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY_BEAN";

    SelectDeptementAdapter adapter;

    /**
     * Query parameters reused by every network request. initData fills the defaults, getData
     * overwrites name and dept_pid on each call, and the search handlers switch is_multi_level.
     */
    private Map<String, String> map = new HashMap<>();

    private String name = "";     //部门名称

    /**
     * Parent department whose children are listed, sent as dept_pid; "0" means the root. It
     * changes when a row is drilled into, a crumb is selected, or a search resets the view.
     */
    private String deptment_id = "0";   //上级id 默认0

    /**
     * Departments chosen so far, compared by id rather than by object. initData replaces this list
     * with the one from the settings bean, so preselected items start checked.
     */
    List<DepartmentBean> selected = new ArrayList<>();    //已经选中的

    /**
     * Use this factory so the settings bean is in the arguments; initData reads it from there and
     * cannot run without it.
     */
    public static SelectDeptmentFragment newInstance(SelectSettingBean data) {
        Bundle args = new Bundle();
        SelectDeptmentFragment fragment = new SelectDeptmentFragment();
        args.putSerializable(KEY_BEAN, data);
        fragment.setArguments(args);
        return fragment;
    }

    //历史数据
    private BreadcrumbLayout breadcrumbLayout;  //历史

    @Override
    public void initPresenter() {

    }

    /**
     * Refresh and load-more share one path. Local mode ignores paging and always replaces the
     * whole list, while network mode requests the current page.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        //刷新
        if (selectSettingBean.isLoc()) {
            //本地数据
            getLocData();
        } else {
            //网络数据
            getData();
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        //加载更多
        if (selectSettingBean.isLoc()) {
            //本地数据
            getLocData();
        } else {
            //网络数据
            getData();
        }
    }

    @Override
    protected void initData() {

        // Must come first, because every step below reads the settings.
        selectSettingBean = (SelectSettingBean) getArguments().getSerializable(KEY_BEAN);

        if (TextUtils.isEmpty(selectSettingBean.getTitle())) {
            mToolbar.setTitle("请选择部门");
        } else {
            mToolbar.setTitle(selectSettingBean.getTitle());
        }

        // Preselected departments from the caller become the working selection.
        selected = selectSettingBean.getDepartmentBeanList();

        // The adapter starts without rows; the first list arrives from the autoRefresh call below.
        adapter = new SelectDeptementAdapter(_mActivity, null, selectSettingBean);

        setAdapter(adapter);

        if (selectSettingBean != null) {
            if (selectSettingBean.isQuit()) {
                adapter.setQuit(selectSettingBean.isQuit());
            }
        }

        // Default query: start at the root parent, 30 rows per page, with the full parent-name
        // path for each department.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));      //  公司id
        map.put("type", "9");
        map.put("dept_pid", "0");                                       //  上级部门id，0 为根
        map.put("page_size", "30");
        map.put("is_department_list", "1");                             //  返回部门列表
        map.put("is_full_path_pnames", "1");                             //  是否显示部门全路径
        // The level setting decides the initial is_multi_level flag. A search later forces it to
        // "0" and clearing the search restores it.
        switch (selectSettingBean.getLevel()) {
            case SINGLE:
                //单层
                map.put("is_multi_level", "0");                                             //  不是多层
                break;
            case MULTIPLE:
                //多层
                map.put("is_multi_level", "1");                                             //  是多层
                break;
        }

        // Caller entries are put after the defaults, so they override any default with the same
        // key. name and dept_pid are still overwritten by getData on every request.
        if (selectSettingBean.getMap() != null) {
            for (String key : selectSettingBean.getMap().keySet()) {
                map.put(key, selectSettingBean.getMap().get(key));
            }
        }

        setHeader();

        // Triggers onRefresh for the first load, only after the map and header are ready.
        mRefreshLayout.autoRefresh();

        // Taps do nothing in quit mode. In multi-level mode, a row with children becomes the new
        // parent and is pushed as a crumb tagged with its bean, so selecting that crumb later
        // restores its id; a leaf only shows a toast. In single-level mode, single choice returns
        // a one-element list at once, while multiple choice toggles the row.
        adapter.setOnItemClickListener((view, position, item, viewType) -> {
            if (!selectSettingBean.isQuit()) {
                DepartmentBean bean = (DepartmentBean) item;
                if (selectSettingBean.getLevel() == SelectSettingBean.LEVEL.MULTIPLE) {
                    //多层
                    if (bean.getLower_level_count() > 0) {
                        deptment_id = bean.getId(); //设置下级
                        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
                        mRefreshLayout.autoRefresh();    //点击后获取下级
                    } else {
                        showToast("无下级");
                    }
                } else {
                    //单层
                    if (selectSettingBean.getType() == SelectSettingBean.TYPE.SINGLE) {
                        //返回数据
                        Bundle bundle = new Bundle();
                        List<DepartmentBean> onetype = new ArrayList<>();
                        onetype.add(bean);
                        bundle.putSerializable(KEY, (Serializable) onetype);
                        setFragmentResult(selectSettingBean.getResultCode(), bundle);
                        _mActivity.onBackPressed();
                    } else {
                        //多选
                        checkIsSelect(bean);
                    }
                }
            }
        });

        // The check box always goes through the selection logic, even in multi-level mode, where
        // tapping the row itself drills down instead.
        adapter.setOnCheckClick((view, item) -> {
            //选择
            checkIsSelect(item);
        });

        // Quit mode: after confirmation, the row's department and company ids are sent to
        // quitDept, which reloads the list when it succeeds.
        adapter.setOnDeleteClick((view, item) -> {
            //删除按钮
            DepartmentBean bean = item;
            baseDialog = DialogUtils.confirm(_mActivity, "确认退出" + bean.getName(), "取消", "确认", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog messageDialog, View view) {
                    super.onLeft(messageDialog, view);
                    messageDialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog messageDialog, View view) {
                    super.onRight(messageDialog, view);
                    messageDialog.dismiss();
                    //退出
                    quitDept(bean.getId(), bean.getCompany_id());
                }
            });
            baseDialog.show();
        });

        //设置不同的底部样式
        if (selectSettingBean.getLevel() == SelectSettingBean.LEVEL.MULTIPLE) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            if (selectSettingBean.getType() == SelectSettingBean.TYPE.SINGLE) {
                bottomButton.setVisibility(View.GONE);
            } else {
                bottomButton.setVisibility(View.VISIBLE);
            }
        }
        // The left button shows the selected count and opens the review dialog, which only makes
        // sense for multiple choice.
        if (selectSettingBean.getType() == SelectSettingBean.TYPE.SINGLE) {
            bottomButton.leftBtnLayout.setVisibility(View.GONE);
        } else {
            bottomButton.leftBtnLayout.setVisibility(View.VISIBLE);
        }

        if (selectSettingBean.isQuit()) {
            bottomButton.setVisibility(View.GONE);
        }

        bottomButton.setName("确定");

        // The review dialog works on the selected list. On delete, the dialog's list becomes the
        // selection, and the current rows are cleared and rechecked so the removed item loses its
        // mark.
        bottomButton.leftBtn.setOnClickListener(v -> {
            //查看选中
            ConfirmSelectDeptDialog dialog = new ConfirmSelectDeptDialog(_mActivity, SelectDeptmentFragment.this, selected);
            dialog.setChangeData(new ConfirmSelectDeptDialog.ChangeData() {
                @Override
                public void onDelete(View view, List<DepartmentBean> lists, DepartmentBean orderGoodsBean, int position) {
                    //点击删除
                    selected = lists;
                    List<DepartmentBean> beanList = getCheckDepartemnt(adapter.getList());
                    adapter.setList(beanList);

                    bottomButton.leftBtn.setText("已选择" + selected.size() + "项");
                }

                // Returns whatever list the dialog holds, without the empty check that the confirm
                // button applies.
                @Override
                public void onSub(View view, List<DepartmentBean> lists) {
                    //点击确定
                    selected = lists;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY, (Serializable) selected);
                    setFragmentResult(selectSettingBean.getResultCode(), bundle);
                    _mActivity.onBackPressed();
                }
            });

            dialog.show();

        });

        // Returns only when at least one department is chosen; otherwise an error tip is shown and
        // the page stays open.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                if (selected.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY, (Serializable) selected);
                    setFragmentResult(selectSettingBean.getResultCode(), bundle);
                    _mActivity.onBackPressed();
                } else {
                    showErrorTip("请选择部门");
                }
            }
        });
        // The initial count reflects any departments preselected by the caller.
        bottomButton.leftBtn.setText("已选择" + selected.size() + "项");
    }

    /**
     * In multiple mode the maximum blocks only adding. With max 3 and three chosen, tapping a new
     * row shows the tip, while tapping one of the three removes it and leaves 2. Single mode
     * replaces the whole selection with this bean and leaves only its row checked.
     */
    private void checkIsSelect(DepartmentBean bean) {
        if (selectSettingBean.getType() == SelectSettingBean.TYPE.MULTIPLE) {
            //多部门
            if (selected.size() >= selectSettingBean.getMax() && !isSelected(bean)) {
                //大于最大数
                showErrorTip("最多选择" + selectSettingBean.getMax() + "个");
                return;
            }

            if (selected.size() == 0) {
                //没有选择过
                addSelect(bean);
            } else {
                //有选择过，判断是不是该选择
                boolean tag = false;
                for (DepartmentBean dept : selected) {
                    if (dept.getId().equals(bean.getId())) {
                        //已选过
                        tag = true;
                    }
                }
                if (tag) {
                    //已选中，删除
                    removeSelect(bean);
                } else {
                    addSelect(bean);
                }
            }
            bottomButton.leftBtn.setText("已选择" + selected.size() + "项");
        } else {
            //单选
            selected.clear();
            selected.add(bean);

            singleSelect(bean);
        }
    }

    /**
     * Membership is decided by id, so a bean from a different page or a fresh fetch still counts
     * as selected.
     */
    private boolean isSelected(DepartmentBean bean) {
        for (DepartmentBean dept : selected) {
            if (dept.getId().equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the rows whose id matches and unchecks every other visible row, then passes the
     * same list back to the adapter to redraw.
     */
    private void singleSelect(DepartmentBean bean) {

        List<DepartmentBean> lists = adapter.getList();

        //只勾选当前项
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(bean.getId())) {
                lists.get(i).setCheck(true);
            } else {
                //清空
                lists.get(i).setCheck(false);
            }
        }

        adapter.setList(lists);   //刷新UI
    }

    /**
     * Records the bean even if it is not on the current page, then marks any visible row with the
     * same id.
     */
    private void addSelect(DepartmentBean bean) {
        //加入已选
        selected.add(bean);

        List<DepartmentBean> lists = adapter.getList();

        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(bean.getId())) {
                lists.get(i).setCheck(true);
            }
        }

        adapter.setList(lists);   //刷新UI
    }

    /**
     * Removes entries with a matching id from the selection, then unchecks the matching visible
     * rows.
     */
    private void removeSelect(DepartmentBean bean) {
        //从已选中删除
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getId().equals(bean.getId())) {
                selected.remove(i);
            }
        }

        List<DepartmentBean> lists = adapter.getList();

        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getId().equals(bean.getId())) {
                lists.get(i).setCheck(false);
            }
        }
        adapter.setList(lists);   //刷新UI
    }

    /**
     * Clears every check on the given list in place, then checks the rows whose id appears in the
     * selection. For rows A, B, C with B selected, the result is A off, B on, C off. The same list
     * object is returned.
     */
    final List<DepartmentBean> getCheckDepartemnt(List<DepartmentBean> lists) {

        List<DepartmentBean> all = cleanAllList(lists);

        if (selected.size() == 0) {
            return all;
        } else {

            for (int i = 0; i < all.size(); i++) {
                for (DepartmentBean bean : selected) {
                    if (all.get(i).getId().equals(bean.getId())) {
                        all.get(i).setCheck(true);
                    }
                }

            }
            return all;
        }
    }

    //全部取消勾选
    private List<DepartmentBean> cleanAllList(List<DepartmentBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setCheck(false);
        }
        return lists;
    }

    private void setHeader() {

        // Search header with a text box; it is inflated here and added to the base class header
        // below.
        View searchView = LayoutInflater.from(_mActivity).inflate(R.layout.h_search_dept, null, true);

        ClearEditText clearEditText = searchView.findViewById(R.id.h_search);

        // A search from the keyboard covers all levels from the root: is_multi_level becomes "0",
        // the parent resets to "0", page 1 is requested, and the breadcrumb trail is cut back to
        // its first crumb.
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    name = clearEditText.getText().toString();
                    map.put("is_multi_level", "0");
                    deptment_id = "0";
                    page = 1;
                    if (breadcrumbLayout != null) {
                        int num = breadcrumbLayout.getCrumbCount();
                        breadcrumbLayout.removeCrumbs(1, num - 1);
                    }
                    mRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        // Fires the reset only when the text becomes empty. Typing does not query; only the search
        // action does. Clearing restores the level-based flag and the root view.
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String str) {
                if (TextUtils.isEmpty(str)) {
                    //清空
                    name = "";
                    switch (selectSettingBean.getLevel()) {
                        case SINGLE:
                            //单层
                            map.put("is_multi_level", "0");                                             //  不是多层
                            break;
                        case MULTIPLE:
                            //多层
                            map.put("is_multi_level", "1");                                             //  是多层
                            break;
                    }

                    page = 1;
                    deptment_id = "0";
                    if (breadcrumbLayout != null) {
                        int num = breadcrumbLayout.getCrumbCount();
                        breadcrumbLayout.removeCrumbs(1, num - 1);
                    }
                    mRefreshLayout.autoRefresh();
                }
            }
        });

        header.addView(searchView);
        header.setVisibility(View.VISIBLE);

        // The root crumb "全部" has no tag, so selecting it falls back to parent id "0".
        if (selectSettingBean.getLevel() == SelectSettingBean.LEVEL.MULTIPLE) {
            //是多层
            breadcrumbLayout = setBreadcrumbLayoutHeader();
            breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));

            // Selecting a crumb reloads its children from page 1. The search text is kept here,
            // unlike on reselect.
            breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
                @Override
                public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                    DepartmentBean bean = (DepartmentBean) breadcrumb.getTag();
                    if (bean != null) {
                        deptment_id = bean.getId();   //上级部门id 0 为最初
                    } else {
                        deptment_id = "0";
                    }
                    page = 1;
                    mRefreshLayout.autoRefresh();

                }

                @Override
                public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                    Logutils.e(breadcrumb.toString());
                }

                // Tapping the current crumb again reloads it. For a tagged crumb, it also drops
                // the search text and restores the level flag.
                @Override
                public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                    DepartmentBean bean = (DepartmentBean) breadcrumb.getTag();
                    if (bean != null) {
                        deptment_id = bean.getId();   //刷新当前页面
                        name = "";
                        switch (selectSettingBean.getLevel()) {
                            case SINGLE:
                                //单层
                                map.put("is_multi_level", "0");                                             //  不是多层
                                break;
                            case MULTIPLE:
                                //多层
                                map.put("is_multi_level", "1");                                             //  是多层
                                break;
                        }
                    } else {
                        deptment_id = "0";
                    }
                    page = 1;
                    mRefreshLayout.autoRefresh();
                }
            });

        }
    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    /**
     * Back moves up one level by selecting the second-to-last crumb, which reloads through the
     * crumb listener. The page closes only at the root or when there is no breadcrumb trail.
     */
    @Override
    protected void onToolbarBackClick() {

        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select(); //返回上一级
        } else {
            super.onToolbarBackClick();    //关闭页面
        }
    }

    /**
     * Copies the current search text and parent id into the shared map before each request, so
     * drilling and searching always apply. The page number is passed separately.
     */
    private void getData() {

        map.put("name", name);
        map.put("dept_pid", deptment_id);

        adapter.setSearchStr(name);

        Loader.GET("COMPANY_DEPARTMENTLIST_V2", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                close();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 is treated as success and type 1 as no data; any other type only stops
                // the refresh.
                switch (bean.getType()) {
                    case 0:
                        adapter.setSearchStr(name);
                        //请求成功
                        DepartmentListBean departmentListBean = JSONObject.parseObject(bean.getJson(), DepartmentListBean.class);

                        // A body that does not parse into a list object is shown as the empty
                        // view.
                        if (departmentListBean == null) {
                            //获取空数据
                            showNullView(true);
                            adapter.setList(null);
                            close();
                            return;
                        }

                        //获取到列表
                        setPageCount(departmentListBean.getPage_count());

                        if (departmentListBean.getList() != null && departmentListBean.getList().size() > 0) {
                            // Checks are reapplied from the selection before display, so
                            // departments chosen earlier stay marked on new pages.
                            List<DepartmentBean> departmentBeans = getCheckDepartemnt(departmentListBean.getList());
                            showNullView(false);
                            // Page 1 replaces the rows; later pages are appended.
                            if (page == 1) {
                                adapter.setList(departmentBeans);
                            } else {
                                adapter.addList(departmentBeans);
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

    /**
     * Builds its own parameter map and leaves the shared list query untouched. On success, the
     * list is fetched again with the current filters and page.
     */
    final void quitDept(String id, String company_id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("quit_company_id", company_id);
        map.put("quit_dept_id", id);

        Loader.POST("USER_QUITCOMPANYDEPT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Also runs the fragment's own start and error handlers around the request.
                SelectDeptmentFragment.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SelectDeptmentFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                //退出后刷新
                getData();
            }
        });
    }

    /**
     * Reads the department list stored for the user. The page count is set to 1 so no further
     * pages are requested, and the selection checks are not reapplied here.
     */
    private void getLocData() {
        List<DepartmentBean> departments = UserUtils.getDepartmentList(_mActivity);
        setPageCount(1);
        if (departments != null && departments.size() > 0) {
            showNullView(false);
            adapter.setList(departments);
        } else {
            showNullView(true);
            adapter.setList(null);
        }
        close();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }

    /**
     * Picks the search-empty styling when a search text is set and the no-data styling otherwise,
     * then lets the base class show or hide the view according to b.
     */
    @Override
    public void showNullView(boolean b) {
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
        super.showNullView(b);
    }
}
