/*
 * Collects search criteria for a department search or an engineer search and hands them back to an
 * earlier fragment on the stack. The mode comes from the "key" argument: 1 shows the engineer-name
 * field and hides the address row, and any other value shows a province/city/district picker.
 * Picker callbacks keep the chosen names, ids and entities in fields. The search button packs the
 * trimmed name fields, and in department mode the region ids, into a SearchDepartmentBean. That
 * bean is stored in the target fragment's own arguments before popping back to it.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchDepartmentBean;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;

/**
 * 搜索部门、工程师
 */
public class SearchDepartmentFragment extends BaseNormalFragment {

    /**
     * Same text as the literal key the return methods use when storing the bean in a target
     * fragment's arguments.
     */
    public static final String KEY = "SearchDepartmentFragment_bean";
    private String name = "";
    private String engineer_name = "";
    /**
     * Names and ids of the selected region levels, stored as strings; an empty string means that
     * level is unset, and the ids go into the search bean unchanged.
     */
    private String pidname = "", cidname = "", aidname = "", pid = "", cid = "", aid = "";
    /**
     * Read from the arguments in init; every check below compares against 1, so any other value
     * gives department mode.
     */
    private int type = 0; /*0部门,1工程师*/

    @BindView(R.id.f_search_deparment_address)
    MyTextViewForDelAddress address;
    @BindView(R.id.f_search_deparment_buttom)
    BottomButton bottomButton;
    @BindView(R.id.f_search_deparment_name)
    ClearEditText clearEditText;

    @BindView(R.id.f_search_engineer_name)
    ClearEditText clearEditText_eng_name;
    @BindView(R.id.f_search_ll_engineer_name)
    LinearLayout ll_eng_name;

    /**
     * The last selected entities are kept so the picker can reopen with them through
     * onDisplaySelectorArea.
     */
    private AddressJsonBean.ListEntity province;
    private AddressJsonBean.ListEntity city;
    private AddressJsonBean.ListEntity county;
    private boolean iscommon;

    /**
     * Puts no "key" argument, so getInt returns 0 in init and the screen opens in department mode.
     */
    public static SearchDepartmentFragment newInstance() {
        Bundle args = new Bundle();
        SearchDepartmentFragment fragment = new SearchDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchDepartmentFragment newInstance(int type) {
        Bundle args = new Bundle();
        SearchDepartmentFragment fragment = new SearchDepartmentFragment();
        args.putInt("key", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_deparment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean OverallMessageBean) {

    }


    @Override
    protected void init() {
        mToolbar.setTitle("搜索");
        // Bundle.getInt returns 0 when the key is absent.
        type = getArguments().getInt("key");
        if (type != 1) {
            address.setTitle("省市区");
            address.setTitleSize(15);

            address.setHint("请选择省市区");
            address.setHintSize(15);
            address.setShowType();

            address.setNext(true);
            address.setLocation(false);
            bottomButton.setLyBgColor(R.color.fragment_bg);
            bottomButton.setName("立即搜索");

            // Handles the address row's delete, location, confirm and reopen events; this listener
            // is only set in department mode.
            address.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
                @Override
                public void onDelClick() {
                    pidname = "";
                    cidname = "";
                    aidname = "";

                    pid = "";
                    cid = "";
                    aid = "";

                    // All names were just set to empty, so this check always yields false here.
                    if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                        iscommon = true;
                    } else {
                        iscommon = false;
                    }

                    // The entities are kept non-null with empty names instead of being set to
                    // null, so a reopened picker receives blank entries.
                    if (province == null) {
                        province = new AddressJsonBean.ListEntity();
                    }
                    province.setName(pidname);

                    if (city == null) {
                        city = new AddressJsonBean.ListEntity();
                    }
                    city.setName(cidname);

                    if (county == null) {
                        county = new AddressJsonBean.ListEntity();
                    }
                    county.setName(aidname);
                }

                @Override
                public void onLocation() {

                }

                @Override
                public void onProvinceSelectedClick( // 弹窗选框点击确定事件,值可能为null
                                                     final AddressJsonBean.ListEntity province, // 选中的省
                                                     final AddressJsonBean.ListEntity city, // 选中的市
                                                     final AddressJsonBean.ListEntity county, // 选中的区/县
                                                     final boolean isCommon // 是否重合区域
                ) {
                    // Any of the three may be null; they are stored as given so the picker can be
                    // reopened with the same state.
                    SearchDepartmentFragment.this.province = province;
                    SearchDepartmentFragment.this.city = city;
                    SearchDepartmentFragment.this.county = county;
                    SearchDepartmentFragment.this.iscommon = isCommon;


                    // A null level clears both its name and its id; a present one turns its
                    // numeric id into a string, for example 12 becomes "12".
                    if (province != null) {
                        pidname = province.getName();
                        pid = province.getId() + "";
                    } else {
                        pidname = "";
                        pid = "";
                    }

                    if (city != null) {
                        cidname = city.getName();
                        cid = city.getId() + "";
                    } else {
                        cidname = "";
                        cid = "";
                    }

                    if (county != null) {
                        aidname = county.getName();
                        aid = county.getId() + "";
                    } else {
                        aidname = "";
                        aid = "";
                    }

                    // The display text is built from the three names and shown in the address row.
                    String mCurrentProvinceName = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                    address.setProvinceText(mCurrentProvinceName);

                }

                @Override
                public void onDisplaySelectorArea() {
                    // Reopens the selector seeded with the last confirmed selection and the
                    // overlap flag.
                    address.setDisplaySelectorArea(province, city, county, iscommon);
                }
            });
        } else {
            // Engineer mode: shows the engineer-name field, hides the address row, and sets no
            // address callbacks.
            ll_eng_name.setVisibility(View.VISIBLE);
            address.setVisibility(View.GONE);
            bottomButton.setLyBgColor(R.color.white);
            bottomButton.setName("立即搜索");
        }

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDepartmentBean searchDepartmentBean = new SearchDepartmentBean();
                // Engineer mode sends the name and engineer name but no region ids, and returns
                // only to EngineerList.
                if (type == 1) {
                    name = clearEditText.getText().toString().trim();
                    engineer_name = clearEditText_eng_name.getText().toString().trim();
                    searchDepartmentBean.setName(name);
                    searchDepartmentBean.setEngineer_name(engineer_name);
                    returnSelectEngineer(searchDepartmentBean);
                } else {
                    name = clearEditText.getText().toString().trim();
                    searchDepartmentBean.setName(name);
                    searchDepartmentBean.setProvince(pid);
                    searchDepartmentBean.setCity(cid);
                    searchDepartmentBean.setDistrict(aid);
                    // Both returns are attempted in turn; each one acts only if its fragment class
                    // is found on the stack.
                    returnSelectPerson(searchDepartmentBean);
                    returnSelectPerson2(searchDepartmentBean);
                }

            }
        });
    }

    /**
     * 把搜索条件带回 SelectPersonFragment
     */
    private void returnSelectPerson(SearchDepartmentBean searchBean) {
        // If SelectPersonFragment is not on the stack, this does nothing and no pop happens.
        SelectPersonFragment fragment = findFragment(SelectPersonFragment.class);
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            // The refresh flag and the bean are written into the target's existing arguments
            // bundle, which it reads when it becomes visible again.
            bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            bundle.putSerializable("SearchDepartmentFragment_bean", searchBean);
            fragment.setArguments(bundle);
            // false keeps SelectPersonFragment itself and pops only the fragments above it.
            popTo(SelectPersonFragment.class, false);
        }
    }

    /**
     * 把搜索条件带回 DepartmentSelectionFragment
     */
    private void returnSelectPerson2(SearchDepartmentBean searchBean) {
        DepartmentSelectionFragment fragment = findFragment(DepartmentSelectionFragment.class);
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);
            bundle.putSerializable("SearchDepartmentFragment_bean", searchBean);
            fragment.setArguments(bundle);
            popTo(DepartmentSelectionFragment.class, false);
        }
    }

    /**
     * 把搜索条件带回 EngineerList
     */
    public void returnSelectEngineer(SearchDepartmentBean searchBean) {
        // Unlike the other two returns, this one sets no refresh flag and stores only the bean.
        EngineerList fragment = findFragment(EngineerList.class);
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            bundle.putSerializable("SearchDepartmentFragment_bean", searchBean);
            fragment.setArguments(bundle);
            popTo(EngineerList.class, false);
        }
    }

    @Override
    public void initPresenter() {

    }
}
