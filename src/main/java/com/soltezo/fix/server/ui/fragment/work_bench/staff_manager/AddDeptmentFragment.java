/*
 * Shows a form for creating a company department or editing an existing one, and sends it to the
 * COMPANY_DEPARTMENT endpoint by POST or PUT. The mode and an optional department come in through
 * the fragment arguments, and init picks the matching setup. Edit mode first loads the stored
 * department with a GET and fills the form from it. Three pieces of state are shared between the
 * dialogs and the submit methods. The area entities are flattened into id and name strings by
 * setArea, the picked type index is mapped to dept_type by setDeptType, and the chosen staff live
 * both in selectUser and as rows in staffDetail, which are read back at submit time. The two
 * pickers must be built in init before the mode-specific setup runs.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.address_selector.AddressSelector;
import com.soltezo.fix.server.ui.view.address_selector.OnAddressSelectedListener;
import com.soltezo.fix.server.ui.view.dialog.AddressBottomDialog;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowAmount2;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound from f_add_deptment through the BindView fields, and mToolbar, _mActivity, the
 * GET/POST/PUT helpers, showErrorTip and startForResult come from the inherited base fragment.
 */
public class AddDeptmentFragment extends BaseNormalFragment {
    @BindView(R.id.f_add_dept_name)
    RowEditView name;
    @BindView(R.id.f_add_dept_top)
    RowView pdept;
    @BindView(R.id.f_add_dept_area)
    RowView area;
    @BindView(R.id.f_add_dept_staff)
    RowView staff;
    @BindView(R.id.f_add_dept_public_switch)
    RowSwitch public_switch;
    @BindView(R.id.f_add_dept_server_switch)
    RowView server_switch;
    @BindView(R.id.f_add_dept_amount)
    RowAmount2 amount;
    @BindView(R.id.f_add_dept_btn)
    BottomButton bottomButton;

    @BindView(R.id.f_add_dept_staff_detail)
    BaseExpandView staffDetail;
    @BindView(R.id.f_add_dept_staff_title)
    RowViewTitle staffTitle;

    /**
     * Chosen mode, read from the arguments in init; only ADD and EDIT are handled by the switch
     * there.
     */
    private TYPE type;

    /**
     * In ADD mode this is the parent department, or null for a top-level department; in EDIT mode
     * it is the department being edited, and getData and edit both need its id.
     */
    private DepartmentBean departmentBean;

    /**
     * Holds the list last given to checkSteff; it is handed to the staff picker so the current
     * selection can be shown, and delete buttons remove entries from it.
     */
    private List<UserBean> selectUser;

    private AddressBottomDialog addressBottomDialog;
    /**
     * Current area selection per level, where null means that level is not chosen; setArea turns
     * these into the string fields below.
     */
    private AddressJsonBean.ListEntity province = null;
    private AddressJsonBean.ListEntity city = null;
    private AddressJsonBean.ListEntity county = null;

    /**
     * Server-side type value produced by setDeptType; both modes run setDeptType, so "0" is only
     * the value before that happens.
     */
    private String dept_type = "0";
    /**
     * Display names of the chosen province, city and district, empty when that level is not
     * chosen.
     */
    private String pidname = "";
    private String cidname = "";
    private String aidname = "";

    /**
     * Ids of the same three levels kept as strings, ready to go into the request map.
     */
    private String pid = "";
    private String cid = "";
    private String aid = "";

    public ProductPickerWheelView serviceDepartmentPop = null;
    /**
     * The ordertype field holds the index into deptType, not the server value.
     */
    public OrderTypeBean selectDeptType = null;
    /**
     * Picker labels, where position i is ordertype i; setDeptType sends index i as dept_type i+1.
     */
    private String[] deptType = new String[]{"默认", "服务部门", "审批指派部门"};


    /**
     * Both values are stored as Serializable arguments, so the form can be rebuilt from them;
     * departmentBean may be null when adding a top-level department.
     */
    public static AddDeptmentFragment newInstance(TYPE type, DepartmentBean departmentBean) {
        AddDeptmentFragment fragment = new AddDeptmentFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putSerializable(KEY_BEAN, departmentBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Argument keys written by newInstance and read back in init.
     */
    private static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddDeptmentFragment.KEY_TYPE";
    private static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.AddDeptmentFragment.KEY_BEAN";

    @Override
    protected void init() {
        // getArguments is dereferenced directly, so this fragment has to be created through
        // newInstance.
        departmentBean = (DepartmentBean) getArguments().getSerializable(KEY_BEAN);
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);

        name.red_star.setVisibility(View.VISIBLE);
        pdept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));

        // The null and isShowing checks keep a second tap from showing the dialog again while it
        // is open.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressBottomDialog != null && !addressBottomDialog.isShowing()) {
                    addressBottomDialog.show();
                }
            }
        });

        // Both this row and the add icon open the staff picker with request code 0; the selection
        // comes back through onFragmentResult.
        staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(StaffAllFragment.newInstance(StaffAllFragment.TYPE.SELET_LIST, selectUser), 0);
            }
        });

        staffTitle.title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(StaffAllFragment.newInstance(StaffAllFragment.TYPE.SELET_LIST, selectUser), 0);
            }
        });

        // In EDIT mode getData replaces this listener once the department has loaded.
        server_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceDepartmentPop != null && !serviceDepartmentPop.isShowing()) {
                    serviceDepartmentPop.show();
                }

            }
        });

        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);

        // The dialogs must exist before the mode setup, because initAddView calls
        // serviceDepartmentPop.setSelectOrdeType directly.
        initAreaDialog();

        initDeptTypeDialog();

        switch (type) {
            case ADD:
                initAddView();
                break;
            case EDIT:
                initEditView();
                break;
        }
    }

    /**
     * Sets up a new department with type index 0, which setDeptType turns into dept_type "1", and
     * shows the parent row only when a parent was passed in.
     */
    private void initAddView() {
        mToolbar.setTitle("添加部门");
        bottomButton.setName("添加");
        amount.amount.setDefaultValue(0);

        selectDeptType = new OrderTypeBean();
        selectDeptType.setName(deptType[0]);
        selectDeptType.setOrdertype(0);

        serviceDepartmentPop.setSelectOrdeType(selectDeptType);

        public_switch.setVisibility(View.GONE);

        amount.amount.setDefaultValue(0);
        setDeptType();

        // Adding a child: the type row and public switch are hidden, so the request carries
        // dept_type "1" and is_common "0".
        if (departmentBean != null) {
            pdept.setVisibility(View.VISIBLE);
            pdept.conter_text.setText(departmentBean.getName());

            mToolbar.setTitle("添加下级");
            server_switch.setVisibility(View.GONE);
            public_switch.setVisibility(View.GONE);
        } else {
            pdept.setVisibility(View.GONE);
            server_switch.setVisibility(View.VISIBLE);
        }

        // A VIP level string starting with "1" hides the type row whatever the earlier branch
        // chose.
        if (UserUtils.getVipLevel(_mActivity).startsWith("1")) {
            server_switch.setVisibility(View.GONE);
        }

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

    }

    /**
     * Needs a non-null departmentBean. The type row is offered only for a top-level department,
     * where dept_pid is "0". The fields stay empty until the asynchronous getData response fills
     * them.
     */
    private void initEditView() {
        mToolbar.setTitle("编辑部门");
        bottomButton.setName("保存");

        pdept.setVisibility(View.GONE);

        if ("0".equals(departmentBean.getDept_pid())) {
            server_switch.setVisibility(View.VISIBLE);
        } else {
            server_switch.setVisibility(View.GONE);
            public_switch.setVisibility(View.GONE);
        }

        if (UserUtils.getVipLevel(_mActivity).startsWith("1")) {
            server_switch.setVisibility(View.GONE);
        }

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit();
            }
        });

        getData();
    }

    /**
     * Name length is counted in Java chars, so "AB" passes and a single character or a
     * 31-character name is rejected before any request is built.
     */
    private void add() {
        if (TextUtils.isEmpty(name.getText())) {
            showErrorTip("请填写部门名称");
            return;
        }
        if (name.getText().length() < 2 || name.getText().length() > 30) {
            showErrorTip("请输入2-30个字的部门名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The ancestor chain is the parent's chain plus the parent's id; for example parent pids
        // "0,5" with parent id 9 gives "0,5,9".
        if (departmentBean != null) {
            map.put("dept_pid", departmentBean.getId());
            map.put("dept_pids", departmentBean.getDept_pids() + "," + departmentBean.getId());
        }
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("name", name.getText());
        // Area fields are sent only for levels that have been chosen.
        if (!TextUtils.isEmpty(pid)) map.put("province", pid);
        if (!TextUtils.isEmpty(cid)) map.put("city", cid);
        if (!TextUtils.isEmpty(aid)) map.put("district", aid);
        if (!TextUtils.isEmpty(pidname)) map.put("province_name", pidname);
        if (!TextUtils.isEmpty(cidname)) map.put("city_name", cidname);
        if (!TextUtils.isEmpty(aidname)) map.put("district_name", aidname);
        map.put("dept_type", dept_type);
        // is_common is "1" only when the switch is both visible and checked, so a hidden switch
        // sends "0" even if it is still checked.
        map.put("is_common", public_switch.getVisibility() == View.VISIBLE && public_switch.switch_button.isChecked() ? "1" : "0");
        map.put("sort", String.valueOf(amount.amount.getCurrentValue()));
        map.put("vip_level", UserUtils.getVipLevel(_mActivity));
        // Staff ids come from the rows currently shown in staffDetail, not from selectUser.
        map.put("uid_str", getSteffIds(getSteffList()));

        // On success the tip is shown and the screen is popped; server failures show the server
        // message, and onError does nothing.
        POST("COMPANY_DEPARTMENT", map, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showErrorTip("添加成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showErrorTip(errMsg);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Sends the department id instead of parent fields, and, unlike add, always includes all six
     * area fields, using empty strings for unchosen levels.
     */
    private void edit() {
        if (TextUtils.isEmpty(name.getText())) {
            showErrorTip("请填写部门名称");
            return;
        }
        if (name.getText().length() < 2 || name.getText().length() > 30) {
            showErrorTip("请输入2-30个字的部门名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", departmentBean.getId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("name", name.getText());
        map.put("province", pid);
        map.put("province_name", pidname);
        map.put("city", cid);
        map.put("city_name", cidname);
        map.put("district", aid);
        map.put("district_name", aidname);
        map.put("dept_type", dept_type);
        map.put("is_common", public_switch.getVisibility() == View.VISIBLE && public_switch.switch_button.isChecked() ? "1" : "0");
        map.put("sort", String.valueOf(amount.amount.getCurrentValue()));
        map.put("vip_level", UserUtils.getVipLevel(_mActivity));
        map.put("uid_str", getSteffIds(getSteffList()));

        PUT("COMPANY_DEPARTMENT", map, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showErrorTip("修改成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showErrorTip(errMsg);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Maps picker index to server value: 0 gives "1", 1 gives "2", 2 gives "3", and any other
     * index leaves dept_type unchanged. It also writes the label into the type row.
     */
    private void setDeptType() {
        if (selectDeptType != null) {
            // picker index -> dept_type value sent to the server
            switch (selectDeptType.getOrdertype()) {
                case 0:
                    dept_type = "1";
                    break;
                case 1:
                    dept_type = "2";
                    break;
                case 2:
                    dept_type = "3";
                    break;
            }
            server_switch.conter_text.setText(selectDeptType.getName());
            server_switch.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        }
    }

    /**
     * Joins ids with commas by adding a trailing comma per id and trimming the last one; ids 3 and
     * 7 give "3,7", and an empty list gives "".
     */
    private String getSteffIds(List<UserBean> list) {
        String str = "";
        for (UserBean bean : list) {
            str += bean.getId() + ",";
        }
        if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Each row's data is cast back to UserBean; checkSteff is where every RowViewDelete child gets
     * a UserBean attached.
     */
    private List<UserBean> getSteffList() {
        List<UserBean> list = new ArrayList<>();
        for (int i = 0; i < staffDetail.getMyChildCount(); i++) {
            list.add((UserBean) ((RowViewDelete) staffDetail.getMyChildAt(i)).getData());
        }
        return list;
    }


    /**
     * Loads the department being edited and fills every form field from it; onFail and onError are
     * empty, so a failed load leaves the form blank.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", departmentBean.getId());
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));

        GET("COMPANY_DEPARTMENT", map, DepartmentBean.class, new ResultCallback<DepartmentBean>() {
            @Override
            public void onSuccess(DepartmentBean data) {
                name.setText(data.getName());

                // Cleared first so levels from an earlier selection don't survive when the server
                // has no value for them.
                province = null;
                city = null;
                county = null;
                // An empty province, city or district from the server leaves that level null.
                if (!TextUtils.isEmpty(data.getProvince())) {
                    province = new AddressJsonBean.ListEntity();
                    province.setName(data.getProvince_name());
                    // Integer.valueOf throws NumberFormatException if the server sends a
                    // non-numeric id.
                    province.setId(Integer.valueOf(data.getProvince()));
                }

                if (!TextUtils.isEmpty(data.getCity())) {
                    city = new AddressJsonBean.ListEntity();
                    city.setName(data.getCity_name());
                    city.setId(Integer.valueOf(data.getCity()));
                }

                if (!TextUtils.isEmpty(data.getDistrict())) {
                    county = new AddressJsonBean.ListEntity();
                    county.setName(data.getDistrict_name());
                    county.setId(Integer.valueOf(data.getDistrict()));
                }

                setArea();

                // Seeds the dialog with the loaded levels so reopening it starts from the stored
                // area.
                addressBottomDialog.setDisplaySelectorArea(province, city, county, false);


                // Server value to picker index: 2 gives index 1, 3 gives index 2, and any other
                // value, 1 included, gives index 0. The public switch is shown only for index 1.
                switch (data.getDept_type()) {
                    default:
                        selectDeptType = new OrderTypeBean();
                        selectDeptType.setName(deptType[0]);
                        selectDeptType.setOrdertype(0);
                        public_switch.setVisibility(View.GONE);
                        break;
                    case 2:
                        selectDeptType = new OrderTypeBean();
                        selectDeptType.setName(deptType[1]);
                        selectDeptType.setOrdertype(1);
                        public_switch.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        selectDeptType = new OrderTypeBean();
                        selectDeptType.setName(deptType[2]);
                        selectDeptType.setOrdertype(2);
                        public_switch.setVisibility(View.GONE);
                        break;
                }

                // dept_type is recomputed from the index, so any server value other than 2 or 3 is
                // saved back as "1".
                setDeptType();

                serviceDepartmentPop.setSelectOrdeType(selectDeptType);

                // A non-numeric sort string would make Integer.valueOf throw; an empty or null one
                // starts the counter at 0.
                if (data.getSort() != null && !TextUtils.isEmpty(data.getSort())) {
                    amount.amount.setDefaultValue(Integer.valueOf(data.getSort()));
                } else {
                    amount.amount.setDefaultValue(0);
                }

                if ("1".equals(data.getIs_common())) {
                    public_switch.switch_button.setChecked(true);
                } else {
                    public_switch.switch_button.setChecked(false);
                }

                // With sub-departments the row gets a no-op listener, a hidden arrow and grey
                // text; otherwise the opening listener, arrow and dark text are restored.
                if (data.getLower_level_count() > 0) {
                    // departments with sub-departments cannot change their type
                    server_switch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    server_switch.right_arr.setVisibility(View.INVISIBLE);
                    server_switch.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));

                } else {
                    server_switch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (serviceDepartmentPop != null && !serviceDepartmentPop.isShowing()) {
                                serviceDepartmentPop.show();
                            }
                        }
                    });
                    server_switch.right_arr.setVisibility(View.VISIBLE);
                    server_switch.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));

                }

                // A null or empty user list shows the plain staff row instead of the list.
                checkSteff(data.getUser_list());
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Null levels become empty strings, and ids are turned into strings by concatenation; the
     * shared util builds the displayed address from the three names.
     */
    private void setArea() {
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
        String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
        area.conter_text.setText(address);
        area.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
    }

    /**
     * The area fields are still null here in both modes, so the dialog starts with no selection
     * until getData seeds it.
     */
    private void initAreaDialog() {
        addressBottomDialog = new AddressBottomDialog(_mActivity);
        addressBottomDialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                addressBottomDialog.dismiss();
            }
        });
        addressBottomDialog.setDisplaySelectorArea(province, city, county, false);
        // Each confirmed pick overwrites all three levels, closes the dialog and refreshes the
        // strings and label through setArea; the end flag is not used.
        addressBottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressJsonBean.ListEntity listEntity, AddressJsonBean.ListEntity listEntity2, AddressJsonBean.ListEntity listEntity3, boolean end) {
                province = listEntity;
                city = listEntity2;
                county = listEntity3;


                /**
                 * 获取地址后，隐藏地址显示
                 */
                addressBottomDialog.dismiss();
                setArea();
            }
        });
    }

    /**
     * Only result code 1 with a non-null bundle is handled; the request code is not checked, and
     * the list is read under the picker's own result key.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1) {
                List<UserBean> List = (List<UserBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.StaffAllFragment.KEY_RESULT");
                checkSteff(List);
            }
        }
    }

    /**
     * Builds one picker item per label, with ordertype equal to its index, and starts the wheel at
     * index 0.
     */
    public void initDeptTypeDialog() {
        List<OrderTypeBean> list = new ArrayList<>();
        for (int i = 0; i < deptType.length; i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setName(deptType[i]);
            orderTypeBean.setOrdertype(i);
            list.add(orderTypeBean);
        }
        serviceDepartmentPop = new ProductPickerWheelView(_mActivity,
                TimePickerView.Type.ORDERTYPE, list, 0);
        serviceDepartmentPop.setTitle("请选择部门类型");
        serviceDepartmentPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                selectDeptType = orderTypeBean;
                // Leaving index 1 hides the switch, and because submit checks visibility,
                // is_common then goes out as "0".
                if (selectDeptType.getOrdertype() == 1) {
                    public_switch.setVisibility(View.VISIBLE);
                } else {
                    public_switch.setVisibility(View.GONE);
                }
                setDeptType();

            }
        });
    }

    /**
     * Keeps the given list object itself in selectUser, so the delete buttons change that same
     * list. All rows are removed before rebuilding, so a new selection replaces the old rows
     * instead of adding to them.
     */
    private void checkSteff(final List<UserBean> list) {
        selectUser = list;
        CheckBox title_delete_icon = staffTitle.title_delete_icon;
        TextView title_delete_temp = staffTitle.title_delete_temp;
        ImageView title_add_icon = staffTitle.title_add_icon;
        RowViewTitle title = staffTitle;
        BaseExpandView detail = staffDetail;

        if (list != null && list.size() > 0) {
            title.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            staff.setVisibility(View.GONE);
            detail.removeAllViews();
            for (UserBean userArrBean : selectUser) {
                RowViewDelete r = new RowViewDelete(_mActivity);
                r.conter_text.setText(userArrBean.getName());
                r.setData(userArrBean);
                r.conter_text.setVisibility(View.VISIBLE);
                r.right_arr.setVisibility(View.GONE);
                r.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete removes the user from selectUser and the matching row; when the
                        // last row goes, the layout falls back to the plain staff row.
                        for (int i = 0; i < selectUser.size(); i++) {
                            if (selectUser.get(i).getId() == userArrBean.getId()) {
                                selectUser.remove(i);
                                break;
                            }
                        }
                        for (int i = 0; i < detail.getMyChildCount(); i++) {
                            if (((UserBean) ((RowViewDelete) detail.getMyChildAt(i)).getData()).getId().equals(userArrBean.getId())) {
                                detail.removeViewAt(i);
                                break;
                            }
                        }
                        if (detail.getMyChildCount() <= 0) {
                            title.setVisibility(View.GONE);
                            detail.setVisibility(View.GONE);
                            staff.setVisibility(View.VISIBLE);
                        }
                    }
                });
                detail.addView(r);
            }

            title_delete_icon.setVisibility(View.VISIBLE);
            title_add_icon.setVisibility(View.VISIBLE);

            if (title_delete_icon.getVisibility() == View.VISIBLE) {

                title_delete_temp.setVisibility(View.VISIBLE);

            } else {
                title_delete_temp.setVisibility(View.GONE);
            }
            // An offset of 0 makes the toggle act on every row.
            final int x = 0;
            setCheckBoxShowDelete(title_delete_icon, detail, x);
        } else {
            title.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            staff.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checking the box opens the drag view of each row and unchecking closes it, rotating the icon
     * to 90 or 0 degrees over 500 ms. The last x rows are skipped, and each call replaces the
     * box's previous listener.
     */
    private void setCheckBoxShowDelete(final CheckBox checkBox, final BaseExpandView detail, final int x) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < detail.getMyChildCount() - x; i++) {
                        ((RowViewDelete) detail.getMyChildAt(i)).v_row_my_drag_view
                                .openInternel();
                        checkBox.animate().setDuration(500).rotation(90).start();
                    }

                } else {
                    for (int i = 0; i < detail.getMyChildCount() - x; i++) {
                        ((RowViewDelete) detail.getMyChildAt(i)).v_row_my_drag_view
                                .closeInternel();
                        checkBox.animate().setDuration(500).rotation(0).start();
                    }
                }
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Passed through the Bundle by newInstance and read back with getSerializable in init.
     */
    public enum TYPE implements Serializable {
        ADD, EDIT
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_deptment;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Closes either picker if it is still showing, so neither remains on screen after the
     * fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (serviceDepartmentPop != null && serviceDepartmentPop.isShowing()) serviceDepartmentPop.dismiss();
        if (addressBottomDialog != null && addressBottomDialog.isShowing()) addressBottomDialog.dismiss();
    }
}
