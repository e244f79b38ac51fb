/*
 * Shows a right-side sheet, 320dp wide, that lists a company's departments page by page from the
 * COMPANY_DEPARTMENTLIST_V2 request and hands the tapped department to an OnDeptSelectListener.
 * One shared parameter map feeds every request. The search box, breadcrumbs, drill-down button and
 * scroll listener each change the name, parent id, page and is_multi_level values in that map and
 * then call getData. getData clears or appends adapter rows, based on the page number, once a
 * reply arrives. Departments passed in by the caller are only shown as checked rows; they are not
 * returned.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class DeptSelectDialogFragment extends DialogFragment {

    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.board.DeptSelectDialogFragment.KEY_BEAN";
    /**
     * Request parameters shared by every getData call. initView fills the fixed keys once, and the
     * handlers and getData overwrite name, dept_pid, is_multi_level and the paging-related values
     * before each request.
     */
    private final Map<String, String> map = new HashMap<>();
    private View btnBack;
    private ClearEditText etSearch;
    private BreadcrumbLayout breadcrumbLayout;
    private RecyclerView recycler;
    private DeptSelectAdapter adapter;
    private OnDeptSelectListener listener;
    private SelectSettingBean selectSettingBean;
    private String name = "";
    /**
     * Parent department whose children are listed; "0" means the top level and is also the
     * fallback whenever a crumb has no department tag.
     */
    private String deptment_id = "0";
    /**
     * Departments to show as checked, taken from the caller's SelectSettingBean; never null after
     * initView.
     */
    private List<DepartmentBean> selected = new ArrayList<>();
    private int page = 1;
    /**
     * Last page count reported by the server; the scroll listener asks for a further page only
     * while page is below it.
     */
    private int pageCount = 1;
    /**
     * Marks a request in flight. The scroll listener loads no further page while it is true; a
     * search, drill-down or crumb made during a load cancels the pending request and sends its own.
     */
    private boolean loading = false;
    private Subscription subscription;

    /**
     * The settings bean travels as a Serializable argument under KEY_BEAN, so it is restored with
     * the fragment rather than held in a field set from outside.
     */
    public static DeptSelectDialogFragment newInstance(SelectSettingBean departmentBeans) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, departmentBeans);
        DeptSelectDialogFragment fragment = new DeptSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDeptSelectListener(OnDeptSelectListener deptSelectListener) {
        this.listener = deptSelectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback to a fresh SelectSettingBean lets initView read level, map and selected
        // list without null checks when no arguments were given.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_NoActionBar);
        if (getArguments() != null) {
            selectSettingBean = (SelectSettingBean) getArguments().getSerializable(KEY_BEAN);

        }
        if (selectSettingBean == null) {
            selectSettingBean = new SelectSettingBean();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_dept_select, container, false);


        etSearch = view.findViewById(R.id.et_search);
        breadcrumbLayout = view.findViewById(R.id.breadcrumb);
        recycler = view.findViewById(R.id.recycler);
        btnBack = view.findViewById(R.id.btn_back);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }
        if (window != null) {
            // 320dp is converted to pixels for the current density, e.g. 640px at density 2.0; the
            // sheet fills the full height and is pinned to the right edge with no window
            // animation.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.RIGHT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(0);
        }
    }

    private void initView() {


        // Must run after onCreateView has bound the views, since every listener below is attached
        // to them.
        selected = selectSettingBean.getDepartmentBeanList();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        btnBack.setOnClickListener(v -> {
            // Back steps up one level while crumbs are deeper than the root: with crumbs root, A,
            // B the count is 3, so index 1 (A) is selected, which triggers onBreadcrumbSelected
            // and reloads A's children. At the root, or in single-level mode, it closes the
            // dialog.
            if (breadcrumbLayout.getVisibility() == View.VISIBLE && breadcrumbLayout.getCrumbCount() > 1) {
                int currentIndex = breadcrumbLayout.getCrumbCount() - 1;
                breadcrumbLayout.getCrumbAt(currentIndex - 1).select();
            } else {
                dismiss();
            }
        });

        adapter = new DeptSelectAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        boolean multiple = selectSettingBean.getLevel() == SelectSettingBean.LEVEL.MULTIPLE;

        // Breadcrumbs exist only in MULTIPLE mode; the root crumb carries no tag, which the
        // selection handlers read as department id "0".
        breadcrumbLayout.setVisibility(multiple ? View.VISIBLE : View.GONE);
        if (multiple) {
            breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
            breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
                @Override
                public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                    DepartmentBean departmentBean = (DepartmentBean) breadcrumb.getTag();
                    deptment_id = departmentBean != null ? departmentBean.getId() : "0";
                    page = 1;
                    getData();
                }

                @Override
                public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                    DepartmentBean departmentBean = (DepartmentBean) breadcrumb.getTag();
                    if (departmentBean != null) {
                        deptment_id = departmentBean.getId();
                        name = "";
                        switch (selectSettingBean.getLevel()) {
                            case SINGLE:
                                map.put("is_multi_level", "0");
                                break;
                            case MULTIPLE:
                                map.put("is_multi_level", "1");
                                break;
                        }
                    } else {
                        deptment_id = "0";
                    }

                    page = 1;
                    getData();
                }

                @Override
                public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

                }


            });
        }


        // Base query; the caller's map entries below are applied afterwards and override these
        // keys. Caller values for name and dept_pid are still replaced on every getData.
        map.put("company_id", UserUtils.getCompanyId(getActivity()));
        map.put("type", "9");
        map.put("dept_pid", "0");
        map.put("page_size", "30");
        map.put("is_department_list", "1");
        map.put("is_full_path_pnames", "1");
        switch (selectSettingBean.getLevel()) {
            case SINGLE:
                map.put("is_multi_level", "0");
                break;
            case MULTIPLE:
                map.put("is_multi_level", "1");
                break;
        }

        if (selectSettingBean.getMap() != null) {
            for (String k : selectSettingBean.getMap().keySet()) {
                map.put(k, selectSettingBean.getMap().get(k));
            }
        }


        // A row tap returns a one-element list with that department and closes the dialog; the
        // checked state of other rows is not collected.
        adapter.setOnItemClickListener((view, position, item, list) -> {
            DepartmentBean bean = (DepartmentBean) item;
            List<DepartmentBean> beanList = new ArrayList<>();
            beanList.add(bean);
            if (listener != null) {
                listener.onSelected(beanList);
            }
            dismiss();
        });
        adapter.setOnEnterNextLevelClick((view, item) -> {
            // Drill-down is allowed only when the department reports lower levels; it adds a crumb
            // tagged with the department so going back can recover its id.
            if (item.getLower_level_count() > 0) {
                deptment_id = item.getId();
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(item.getName()).setTag(item));
                page = 1;
                getData();
            } else {
                showToast("无下级");
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search forces is_multi_level to "0", restarts from the top level and trims the
                // crumbs, so results are not tied to the department being browsed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etSearch.getText().toString();
                    map.put("is_multi_level", "0");
                    deptment_id = "0";
                    page = 1;
                    resetBreadcrumb();
                    getData();
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnTextChange(s -> {

            // Only an emptied box triggers a reload; typing alone does not search. Clearing
            // restores the level-based is_multi_level and returns to the top level.
            if (TextUtils.isEmpty(s)) {
                name = "";
                switch (selectSettingBean.getLevel()) {
                    case SINGLE:
                        map.put("is_multi_level", "0");
                        break;
                    case MULTIPLE:
                        map.put("is_multi_level", "1");
                        break;
                }
                page = 1;
                deptment_id = "0";
                resetBreadcrumb();
                getData();
            }
        });


        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int total = adapter.getItemCount();
                // Loads ahead while scrolling down: with 30 rows loaded, showing position 27 (30 -
                // 3) or later requests the next page, provided more pages exist and no request is
                // in flight.
                if (dy > 0 && total > 0) {
                    if (lastPosition >= total - 3 && page < pageCount) {
                        if (!loading) {
                            page++;
                            getData();
                        }
                    }
                }
            }
        });
        page = 1;
        getData();
    }

    /**
     * Crumbs from index 1 on are removed so browsing returns to the root crumb; in single-level
     * mode the layout is hidden and holds no crumbs, so nothing is trimmed.
     */
    private void resetBreadcrumb() {
        if (breadcrumbLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        int count = breadcrumbLayout.getCrumbCount();
        if (count > 1) {
            breadcrumbLayout.removeCrumbs(1, count - 1);
        }
    }

    private void getData() {
        // The flag is cleared in onError and onNext. onCompleted leaves it untouched. A pending
        // request is cancelled, so its rows are not taken for the page asked now.
        if (loading && subscription != null) {
            subscription.unsubscribe();
        }
        loading = true;
        // name and dept_pid are copied into the shared map at send time, so every caller only has
        // to set the fields before calling.
        map.put("name", name);
        map.put("dept_pid", deptment_id);
        adapter.setSearchStr(name);
        subscription = Loader.GET("COMPANY_DEPARTMENTLIST_V2", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // The page that failed is given back, so the next scroll asks for it again.
                if (page > 1) page--;
                showToast("加载失败");
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                loading = false;
                // A reply arriving after the fragment is detached is dropped, though the flag has
                // already been cleared.
                if (!isAdded()) {
                    return;
                }
                // Type 0 is a reply with data and type 1 a failure carrying a message; any other
                // type only clears the loading flag.
                switch (netReturnBean.getType()) {
                    case 0:
                        adapter.setSearchStr(name);
                        DepartmentListBean bean = JSONObject.parseObject(netReturnBean.getJson(), DepartmentListBean.class);
                        if (bean == null) {
                            // On page 1 an unparsable or empty reply clears the list, so stale
                            // rows from the previous parent or search do not stay visible; on
                            // later pages the existing rows are kept.
                            if (page == 1) {
                                adapter.setList(null);
                            }
                            return;
                        }
                        // pageCount is refreshed from each reply, so a new search or parent resets
                        // the limit used by the scroll listener.
                        pageCount = bean.getPage_count();
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            List<DepartmentBean> departmentBeanList = getCheckDepartemnt(bean.getList());
                            if (page == 1) {
                                adapter.setList(departmentBeanList);
                            } else {
                                adapter.addList(departmentBeanList);
                            }
                        } else {
                            if (page == 1) {
                                adapter.setList(null);
                            }
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            adapter.setList(null);
                        }
                        // As in onError, the failed page number is stepped back so scrolling
                        // retries it.
                        if (page > 1) page--;
                        showToast(netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    //选中已经选中的实例
    private List<DepartmentBean> getCheckDepartemnt(List<DepartmentBean> departmentBeanList) {
        // Check flags are reset first because the beans can carry state from the parse. Then each
        // row whose id matches any preselected department is checked; with no preselection the
        // cleared list is returned at once.
        List<DepartmentBean> beanList = cleanAllList(departmentBeanList);
        if (selected.size() == 0) {
            return beanList;
        }
        for (int i = 0; i < beanList.size(); i++) {
            for (DepartmentBean bean2 : selected) {
                if (beanList.get(i).getId().equals(bean2.getId())) {
                    beanList.get(i).setCheck(true);
                }
            }
        }


        return beanList;
    }

    /**
     * Mutates the given beans in place and returns the same list, not a copy.
     */
    private List<DepartmentBean> cleanAllList(List<DepartmentBean> checkList) {
        for (int i = 0; i < checkList.size(); i++) {
            checkList.get(i).setCheck(false);
        }
        return checkList;
    }

    private void showToast(String str) {
        // getActivity() is null once the fragment is detached, so late replies show no toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnDeptSelectListener {
        void onSelected(List<DepartmentBean> list);
    }
}
