/*
 * Share setup screen: the user picks a role view, optionally a department and an image, and ticks
 * share items in a grid, then requests share statistics and opens a preview. initView reads the ad
 * parameter and fills the department items. It then builds the permitted roles and shows the
 * default one through selectRoleType, which sets rolesType and a new grid adapter. The share
 * button checks rolesType, deptId and adapter and sends STATISTICS_SHARESTAT with user, company,
 * role and optional department and ad values. It merges the reply with the grid's selections and
 * starts SharePreviewFragment. The pickers write the role and department fields that the button
 * later reads.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ShareFragmentDateAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.RolesBean;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;
import com.soltezo.fix.server.bean.entity.ShareStatBean;
import com.soltezo.fix.server.net.api.NetApi;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.utils.ShareInfoUtils;
import com.soltezo.fix.server.utils.UserUtils;

import rx.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFragment extends BaseMvpFragment {

    /**
     * Argument key under which newInstance stores the ad parameter string and initView reads it
     * back.
     */
    private static final String ARG_KEY = "ShareFragment";

    @BindView(R.id.f_share_null_view)
    LinearLayout nullViwe;

    @BindView(R.id.f_share_data_view)
    LinearLayout dataViwe;

    @BindView(R.id.f_share_btn)
    BottomButton btn;

    @BindView(R.id.f_share_grid)
    MyGridView myGridView;

    @BindView(R.id.f_share_change_dept_text)
    TextView deptTv;

    @BindView(R.id.f_share_change_dept)
    LinearLayout deptLy;

    @BindView(R.id.f_share_change_role_text)
    TextView roleTv;

    @BindView(R.id.f_share_change_role)
    LinearLayout roleLy;

    @BindView(R.id.f_share_add_img)
    ImageView img;

    /**
     * Role picker state. roleItems reuses OrderTypeBean as a name/id pair whose ordertype holds
     * the role id 0, 1 or 2.
     */
    private OrderTypePickerView rolePicker;
    private List<OrderTypeBean> roleItems;
    private OrderTypeBean selectedRole;
    private String roleId;
    private String roleName;

    /**
     * Department picker state, where ordertype holds dept_id. deptId is null before any choice or
     * after switching to a role without departments, and empty when setDeptItems found zero or
     * several departments.
     */
    private OrderTypePickerView deptPicker;
    private List<OrderTypeBean> deptItems;
    private OrderTypeBean selectedDept;
    private String deptId;
    private String deptName;
    /**
     * Optional ad parameter from the arguments; the request carries it as ad_params only when it
     * is non-empty.
     */
    private String adParams = null;

    /**
     * Image chosen in onPickResult; stays null if nothing was picked and is passed to the preview
     * as it is.
     */
    private File imageFile;

    /**
     * Carries only the delayed back press posted in initView; onDestroyView removes it.
     */
    private Handler handler = new Handler() {
    };

    /**
     * Grid adapter for the current role's share items. It is null until selectRoleType runs with
     * role 0, 1 or 2, which the share button treats as no role chosen.
     */
    private ShareFragmentDateAdapter adapter;

    public static ShareFragment newInstance(String param) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_share;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending 2-second back press so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.f_share_btn, R.id.f_share_change_dept_text, R.id.f_share_change_role_text})
    public void onClick(View o) {

        switch (o.getId()) {
            case R.id.f_share_btn://生成预览


                // A department is required only for the department manager role (rolesType 1).
                // deptId is empty when setDeptItems did not auto-pick a single department and the
                // user has not picked one.
                if (rolesType == 1) {
                    if (deptId == null || TextUtils.isEmpty(deptId) || deptName == null || TextUtils.isEmpty(deptName)) {
                        showToast("请选择部门");
                        break;
                    }
                }


                // adapter is still null when no role was granted in initRoles and none was picked,
                // which blocks the request.
                if (adapter == null) {
                    showToast("请选择角色");
                    break;
                }
                // Captured at click time; the select flags in this list are merged with the server
                // result once it arrives.
                List<ShareInfoBean> temp = adapter.getList();

                Map<String, String> selectMap = new HashMap<>();
                selectMap.put("user_id", UserUtils.getUserId(activity));
                selectMap.put("company_id", UserUtils.getCompanyId(activity));
                // The server's role_type is one more than rolesType: the department manager role,
                // rolesType 1, is sent as "2".
                selectMap.put("role_type", "" + (rolesType + 1));
                // selectRoleType sets deptId to null for the engineer and company manager roles,
                // so dept_id is only sent for the department manager role.
                if (deptId != null && !TextUtils.isEmpty(deptId)) {
                    selectMap.put("dept_id", deptId);
                }
                selectMap.put("is_festival", "0");
                if (adParams != null && !TextUtils.isEmpty(adParams)) {
                    selectMap.put("ad_params", adParams);
                }
                NetApi.request("STATISTICS_SHARESTAT", selectMap)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((NetReturnBean) o);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                ShareFragment.this.onStart();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ShareFragment.this.handleError(e);
                            }

                            public void handleResult(NetReturnBean acb) {
                                switch (acb.getType()) {
                                    case 0:
                                        // Type 0 is success: fastjson parses the reply into
                                        // ShareStatBean, and the grid selections captured above
                                        // are merged into it. The role type and picked image are
                                        // then attached before the preview opens.
                                        ShareStatBean sharestat = JSONObject.parseObject(acb.getJson(), ShareStatBean.class);
                                        List<ShareInfoBean> list = ShareInfoUtils.mergeSelectList(temp, sharestat);
                                        sharestat.setSelectList(list);

                                        sharestat.setRoles_type(rolesType);
                                        sharestat.setFile(imageFile);
                                        ShareFragment.this.startFragment(SharePreviewFragment.newInstance(sharestat));
                                        break;
                                    // Type 1 reports the server's code and message; any other type
                                    // is ignored.
                                    case 1:
                                        ShareFragment.this.onError(acb.getCode(), acb.getCodemsg());
                                        break;
                                }
                            }
                        });
                break;
            case R.id.f_share_change_role_text://选择角色
                showRolePicker();
                break;
            case R.id.f_share_change_dept_text://选择部门
                showDeptPicker();
                break;
        }
    }

    @Override
    protected void initView() {
        titleBar.setTitle("分享");
        // The fragment must be created through newInstance, since getArguments() is used here
        // without a null check.
        adParams = getArguments().getString(ARG_KEY);

        //进来后的判断
        if (TextUtils.isEmpty(UserUtils.getCompanyId(activity)) || "0".equals(UserUtils.getCompanyId(activity))) {
            // A company id that is empty or "0" shows the empty view and leaves the screen after 2
            // seconds; the setup below still runs in that case.
            nullViwe.setVisibility(View.VISIBLE);
            dataViwe.setVisibility(View.GONE);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.onBackPressed();
                }
            }, 2000);

        } else {
            nullViwe.setVisibility(View.GONE);
            dataViwe.setVisibility(View.VISIBLE);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage("", "", 1);
            }
        });
        btn.setName("生成预览");
        btn.setImageShow(false);
        btn.setMargin(0);
        btn.setHeight(44);
        btn.setBgColor(R.color.blue);

        // Departments must be set before roles. initRoles ends in selectRoleType, which clears
        // deptId for the engineer and company manager roles; in the other order setDeptItems could
        // refill deptId afterwards and send dept_id for those roles.
        setDeptItems(getDepartments(UserUtils.getCompanyId(activity)));
        initRoles();
    }

    @Override
    protected void OverallMessage(OverallMessageBean o) {

    }

    @Override
    protected void onPickResult(int requestCode, List<File> imgPath, Uri videoPath, List<Bitmap> bps, String fromUrl, String msg) {
        super.onPickResult(requestCode, imgPath, videoPath, bps, fromUrl, msg);

        // Only the first picked file is kept; a null or empty result leaves the earlier image in
        // place.
        if (imgPath != null && imgPath.size() > 0) {
            imageFile = imgPath.get(0);
            img.setImageURI(Uri.fromFile(imageFile));
        }
    }

    /**
     * 0：工程师      1：部门经理    2：公司经理
     */
    private int rolesType = -1;

    /**
     * 选择功能类型
     */
    private void selectRoleType(int position) {
        // position is the role id 0, 1 or 2 taken from getOrdertype, not a picker index. Any other
        // value leaves rolesType and the existing adapter unchanged.
        List<ShareInfoBean> list = null;
        switch (position) {
            case 0:
                rolesType = 0;
                list = ShareInfoUtils.getEngineerList();
                deptLy.setVisibility(View.GONE);
                deptId = null;
                deptName = null;
                break;
            case 1:
                rolesType = 1;
                list = ShareInfoUtils.getDeptManagerList();
                deptLy.setVisibility(View.VISIBLE);
                break;
            case 2:
                rolesType = 2;
                list = ShareInfoUtils.getCompanyManagerList(activity);
                deptLy.setVisibility(View.GONE);
                deptId = null;
                deptName = null;
                break;
        }
        if (list != null) {
            // A new adapter on each role change starts from the role's own list, so earlier
            // selections are dropped.
            adapter = new ShareFragmentDateAdapter(activity, list);
            myGridView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ShareFragmentDateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, ShareInfoBean bean, int position) {
                    // Flips the tapped item's select flag and passes the same list back through
                    // setList.
                    List<ShareInfoBean> temp = adapter.getList();
                    temp.get(position).setSelect(!temp.get(position).isSelect());
                    adapter.setList(temp);
                }
            });
        }
    }

    /**
     * 角色选择器
     */
    private void showRolePicker() {
        // A new picker is built from roleItems on every open. Picking stores the role fields and
        // rebuilds the grid through selectRoleType.
        rolePicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE,
                roleItems, 0);
        rolePicker.setTitle("选择角色");
        if (selectedDept != null) {
            rolePicker.setSelectedItem(selectedDept);
        }
        rolePicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean ordertype) {
                selectedRole = ordertype;
                roleId = "" + ordertype.getOrdertype();
                roleName = ordertype.getName();
                roleTv.setText(roleName);
                selectRoleType(ordertype.getOrdertype());
            }
        });
        rolePicker.show();
    }

    private List<RolesBean> roles = new ArrayList<>();

    private void initRoles() {
        // Each role is added only when the user holds its permission code in the current company,
        // and the company manager role also when isCompanyManager is true. Roles are appended in
        // id order 0, 1, 2, and this method never clears roles first.
        if (App.getPermission().hasPermission(UserUtils.getCompanyId(activity), 540)) {
            RolesBean bean = new RolesBean();
            bean.setId(0);
            bean.setName("工程师");
            roles.add(bean);
        }
        if (App.getPermission().hasPermission(UserUtils.getCompanyId(activity), 332)) {
            RolesBean bean = new RolesBean();
            bean.setId(1);
            bean.setName("部门经理");
            roles.add(bean);
        }
        if (App.getPermission().hasPermission(UserUtils.getCompanyId(activity), 331) || App.getPermission().hasPermission(UserUtils.getCompanyId(activity), 820)
                || UserUtils.isCompanyManager(activity)) {
            RolesBean bean = new RolesBean();
            bean.setId(2);
            bean.setName("公司经理");
            roles.add(bean);
        }

        //组装数据
        roleItems = new ArrayList<>();
        for (int i = 0; i < roles.size(); i++) {
            OrderTypeBean bean = new OrderTypeBean();
            bean.setName(roles.get(i).getName());
            bean.setOrdertype(roles.get(i).getId());
            roleItems.add(bean);
        }

        //设置默认值，并默认展示默认值的分享功能
        if (roleItems.size() > 0 && roleItems.get(0) != null) {
            // The default is the last role, which is the highest id granted. With only the
            // engineer and department manager permissions, roleItems holds ids 0 and 1 and role 1
            // is shown.
            selectedRole = roleItems.get(roleItems.size() - 1);
            roleId = "" + roleItems.get(roleItems.size() - 1).getOrdertype();
            roleName = roleItems.get(roleItems.size() - 1).getName();
            roleTv.setText(roleName);

            selectRoleType(roleItems.get(roleItems.size() - 1).getOrdertype());
        } else {
            // With no role granted, selectRoleType is not called, so adapter stays null and the
            // share button asks for a role.
            selectedRole = null;
            roleId = "";
            roleName = "";
            roleTv.setText("请选择");
        }
    }

    /**
     * 部门选择器
     */
    private void showDeptPicker() {
        // Picking stores the department's dept_id, kept in ordertype, as deptId, which the share
        // button requires for the department manager role.
        deptPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE,
                deptItems, 0);
        deptPicker.setTitle("选择部门");
        if (selectedDept != null) {
            deptPicker.setSelectedItem(selectedDept);
        }
        deptPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean ordertype) {
                selectedDept = ordertype;
                deptId = "" + ordertype.getOrdertype();
                deptName = ordertype.getName();
                deptTv.setText(deptName);
            }
        });
        deptPicker.show();
    }

    /**
     * 得到公司部门
     */
    private List<DepartmentBean> getDepartments(String id) {
        // Scans every company and keeps the dept_list of the last one whose id equals the given
        // id, or returns null if none matches.
        List<DepartmentBean> list = null;
        List<CompanyBean> companys = UserUtils.getCompanyList(activity);
        for (CompanyBean data : companys) {
            list = id.equals(data.getId()) ? data.getDept_list() : list;
        }
        return list;
    }

    /**
     * 设置部门信息
     */
    private void setDeptItems(List<DepartmentBean> departments) {
        // Only departments with dept_type 2 become picker items.
        deptItems = new ArrayList<>();
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getDept_type() == 2) {
                    OrderTypeBean bean = new OrderTypeBean();
                    bean.setName(departments.get(i).getName());
                    bean.setOrdertype(departments.get(i).getDept_id());
                    deptItems.add(bean);
                }
            }


            // Exactly one such department is selected automatically; zero or several clear the
            // choice and show the prompt text.
            if (deptItems.size() == 1 && deptItems.get(0) != null) {
                selectedDept = deptItems.get(0);
                deptId = "" + deptItems.get(0).getOrdertype();
                deptName = deptItems.get(0).getName();
            } else {
                selectedDept = null;
                deptId = "";
                deptName = "";
                deptTv.setText("请选择");
            }
        } else {
            // With no departments, deptItems stays empty and deptId keeps its earlier value, which
            // is null on first entry.
            deptPicker = null;
        }
    }


}
