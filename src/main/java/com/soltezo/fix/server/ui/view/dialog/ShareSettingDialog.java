/*
 * Shows a bottom-anchored dialog where the user picks a role, picks a department when the role has
 * id 2, and then chooses which content items to show from a grid loaded from the server. Control
 * runs from onCreate through initView and showRole, then through showServiceDepartment when
 * needed, then showItem, and finally getData, whose response fills the content grid. The role_id,
 * dept_id, role_name and shareStatBean fields carry state between these steps and their click
 * handlers. Submit hands the latest ShareStatBean to the onSelect callback only when MAX items are
 * ticked, so setSelect should be called before the dialog is shown.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ShareSettingAdapter;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;
import com.soltezo.fix.server.bean.entity.ShareStatBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.utils.ShareInfoUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShareSettingDialog extends Dialog {

    /**
     * Fractions of the screen size that the dialog window takes; with 0.60, a 1920-pixel-high
     * screen gives a 1152-pixel dialog.
     */
    private float STEP_W = 1f;//宽度系数
    private float STEP_H = 0.60f;//高度系数

    private Context context;

    private LinearLayout roleLy;
    private MyGridView roleFtl;
    private LinearLayout deptLy;
    private MyGridView deptFtl;
    private LinearLayout conLy;
    private MyGridView conFtl;
    private View nullView;

    private View view;

    private Button btnCancel;
    private TextView tvTitle;
    private Button btnSubmit;

    ShareSettingAdapter conAdapter;
    ShareSettingAdapter roleAdapter;
    ShareSettingAdapter deptAdapter;

    /**
     * Sent as the ad_params request field only when it is non-empty.
     */
    private String ad_params;

    private onSelect select;

    /**
     * Number of content items that must be ticked before submit is accepted; the item click
     * handler also stops the user from ticking more than this.
     */
    private final int MAX = 6;

    private List<ShareInfoBean> rolelist = null;
    private List<ShareInfoBean> departmentlist = new ArrayList<>();
    /**
     * Default items for the current role, replaced by showItem and merged with the server
     * statistics in getData.
     */
    private List<ShareInfoBean> selectList = new ArrayList<>();

    private int role_id;
    /**
     * Kept as a string because it goes straight into the request map; showItem sets it to null for
     * roles 1 and 3 so that no dept_id is sent for them.
     */
    private String dept_id;
    private String role_name;
    private String dept_name;

    /**
     * Holds the last successful response; submit passes it to onSelect, so it stays null until a
     * load succeeds.
     */
    private ShareStatBean shareStatBean = null;

    public ShareSettingDialog(Context context, String ad_params) {
        super(context);
        this.context = context;
        this.ad_params = ad_params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.d_share_setting);

        // The window is sized from the raw display size, scaled by STEP_W and STEP_H, and pinned
        // to the bottom with the dialog animation.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = (int) (width * STEP_W);    //宽度按系数设置
        p.height = (int) (height * STEP_H);    //高度

        getWindow().setBackgroundDrawableResource(android.R.color.white);
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);

        // initView must run first, because showRole and the calls after it use the grid and layout
        // references it finds.
        initView();
        showRole();
    }

    /**
     * Rebuilds the role list and starts the whole role, department and content load again; it is
     * meant for after onCreate, since the views are only found there.
     */
    public void init() {
        showRole();
    }

    private void initView() {

        roleLy = (LinearLayout) findViewById(R.id.d_share_setting_role_ly);
        roleFtl = (MyGridView) findViewById(R.id.d_share_setting_role_ftl);
        deptLy = (LinearLayout) findViewById(R.id.d_share_setting_dept_ly);
        deptFtl = (MyGridView) findViewById(R.id.d_share_setting_dept_ftl);
        conLy = (LinearLayout) findViewById(R.id.d_share_setting_con_ly);
        conFtl = (MyGridView) findViewById(R.id.d_share_setting_con_ftl);
        nullView = findViewById(R.id.f_share_null_view);

        view = findViewById(R.id.d_share_setting_top_bar);

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

        tvTitle.setText("编辑内容");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the ticked items in the current content adapter, which showItem replaces
                // on every role or department change, so only the latest grid counts.
                List<ShareInfoBean> list = conAdapter != null ? conAdapter.getListData() : null;
                if (list != null && list.size() > 0) {
                    int selectedCount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            selectedCount += 1;
                        }
                    }
                    // The item click handler already caps selection at MAX, so a count below MAX
                    // is the only failing case and submit needs exactly MAX ticks.
                    if (selectedCount < MAX) {
                        select.showToast("请选择"+MAX+"项内容展示");
                        return;
                    }
                    // Dismisses before calling back, so the callback runs with the dialog already
                    // closed.
                    dismiss();
                    if(select!=null){
                        select.onSelect(shareStatBean);
                    }
                } else {
                    select.showToast("请选择"+MAX+"项内容展示");
                    return;
                }
            }
        });

    }

    /**
     * Builds the role choices from permission checks on the current company; a role is added only
     * when its check passes, so the list holds zero to three entries in id order 1, 2, 3.
     */
    private void showRole() {

        rolelist = new ArrayList<>();

        if (App.getPermission().checkPermission(UserUtils.getCompanyId(context),
                540)) {
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.setId(1);
            shareInfoBean.setName("工程师");
            rolelist.add(shareInfoBean);

        }
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(context),
                332)) {
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.setId(2);
            shareInfoBean.setName("部门经理");
            rolelist.add(shareInfoBean);
        }

        // The role with id 3 is also offered to a super admin, whatever the two permission checks
        // return.
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(context),
                331)||
                App.getPermission().checkPermission(UserUtils.getCompanyId(context),
                        820)
                ||UserUtils.IsSupterAdmin(context)) {
            ShareInfoBean shareInfoBean = new ShareInfoBean();
            shareInfoBean.setId(3);
            shareInfoBean.setName("公司经理");
            rolelist.add(shareInfoBean);
        }

        // Defaults to the last added role, which is the highest id allowed; for example, if roles
        // 1 and 3 pass, role 3 starts selected and its content loads directly.
        if (rolelist.size() > 0) {
            rolelist.get(rolelist.size() - 1).setSelect(true);
        }

        roleAdapter = new ShareSettingAdapter(context, rolelist);
        if (roleFtl != null) {
            roleFtl.setAdapter(roleAdapter);
        }

        // 默认选中最后一个角色并展示
        if (rolelist.size() > 0 && rolelist.get(0) != null) {
            role_id = rolelist.get(rolelist.size() - 1).getId();
            role_name =  rolelist.get(rolelist.size() - 1).getName();
            // Only role 2 goes through the department step, and its content load starts there once
            // a department is chosen.
            if (role_id == 2) {
                //显示部门
                List<DepartmentBean> list = getDeptList(UserUtils.getCompanyId(context));
                showServiceDepartment(list);
            } else {
                //展示内容
                showItem();
            }
        }

        // Single-choice handler: it marks the tapped role, clears the others, and either shows the
        // department row or hides it and loads content.
        roleAdapter.setOnItemClick(new ShareSettingAdapter.OnItemClick() {
            @Override
            public void onClick(View v, ShareInfoBean shareInfoBean, int position) {
                List<ShareInfoBean> list = roleAdapter.getListData();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                        role_id = list.get(i).getId();
                        role_name = list.get(i).getName();
                        if (role_id == 2) { //当为部门经理时显示部门
                            deptLy.setVisibility(View.VISIBLE);
                            //显示部门
                            List<DepartmentBean> list1 = getDeptList(UserUtils.getCompanyId(context));
                            showServiceDepartment(list1);
                        } else { //非部门经理时，直接展示内容
                            deptLy.setVisibility(View.GONE);
                            //展示内容
                            showItem();
                        }
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                roleAdapter.setList(list);
            }
        });


    }

    /**
     * Scans the user's cached companies for a matching id; if more than one matches, the last
     * match wins, and it returns null when none does.
     */
    private List<DepartmentBean> getDeptList(String companyId) {

        List<CompanyBean> cList = UserUtils.getCompanyList(context);

        List<DepartmentBean> list = null;

        for (CompanyBean b : cList) {
            if (companyId.equals(b.getId())) {
                list = b.getDept_list();
            }
        }

        return list;
    }

    /**
     * Lists only departments whose dept_type is 2, auto-selects the first and loads its content; a
     * null or empty input hides the department row and shows the empty view.
     */
    private void showServiceDepartment(List<DepartmentBean> list) {

        if (list != null && list.size() > 0) {
            if (deptLy != null) {
                deptLy.setVisibility(View.VISIBLE);
            }


            departmentlist.clear();
            for (DepartmentBean b : list) {
                if (b.getDept_type() == 2) {
                    ShareInfoBean bean = new ShareInfoBean();
                    bean.setName(b.getName());
                    bean.setId(b.getDept_id());
                    departmentlist.add(bean);
                }
            }

            deptAdapter = new ShareSettingAdapter(context, departmentlist);
            if (deptFtl != null) {
                deptFtl.setAdapter(deptAdapter);
            }

            // When no department has type 2, the row stays visible with no choice made, and
            // showItem is not called from here.
            if (departmentlist.size() > 0 && departmentlist.get(0) != null) {
                departmentlist.get(0).setSelect(true);
                // The numeric department id is turned into a string for the request parameter.
                dept_id = "" + departmentlist.get(0).getId();
                dept_name = departmentlist.get(0).getName();
                //展示内容
                showItem();
            }

            // Works the same way as the role handler: a single choice, and each tap reloads
            // content for the tapped department.
            deptAdapter.setOnItemClick(new ShareSettingAdapter.OnItemClick() {
                @Override
                public void onClick(View v, ShareInfoBean shareInfoBean, int position) {
                    List<ShareInfoBean> list = deptAdapter.getListData();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelect(true);
                            dept_id = "" + list.get(i).getId();
                            dept_name = list.get(i).getName();
                            //展示内容
                            showItem();
                        } else {
                            list.get(i).setSelect(false);
                        }
                    }
                    deptAdapter.setList(list);
                }
            });
        } else {
            if (deptLy != null) {
                deptLy.setVisibility(View.GONE);
            }
            showNullView(true);

        }
    }

    /**
     * Picks the full item list and the default ticked list for role_id; any role other than 1, 2
     * or 3 leaves itemList null and returns before any request is made.
     */
    private void showItem() {

        List<ShareInfoBean> itemList = null;

        switch (role_id) {
            case 1:
                itemList = ShareInfoUtils.getEngineerList();
                dept_id = null;
                dept_name = null;
                selectList = ShareInfoUtils.getDefEngineerList();
                break;
            case 2:
                itemList = ShareInfoUtils.getDivisionManagerList();
                selectList = ShareInfoUtils.getDefDivisionManagerList();
                break;
            case 3:
                itemList = ShareInfoUtils.getManagerList(context);
                selectList = ShareInfoUtils.getDefManagerList(context);
                dept_id = null;
                dept_name = null;
                break;
        }

        if (itemList == null) {
            return;
        }

        // Starts with an empty adapter; rows are filled only when getData's response arrives.
        conAdapter = new ShareSettingAdapter(context, null, 1);

        if (conFtl != null) {
            conFtl.setAdapter(conAdapter);
        }

        conAdapter.setOnItemClick(new ShareSettingAdapter.OnItemClick() {
            @Override
            public void onClick(View v, ShareInfoBean shareInfoBean, int position) {
                // Counts the items ticked before this tap: a ticked item can always be unticked,
                // while ticking a new one is refused with a toast once the count reaches MAX, for
                // example 6 already ticked gives 6 > 5.
                List<ShareInfoBean> list = conAdapter.getListData();
                int i = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelect()) {
                        i += 1;
                    }
                }
                //已选满MAX项时无法再选
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(!list.get(position).isSelect()); //点击时状态取反
                } else if (i > (MAX-1) && select != null) {
                    select.showToast("最多选择"+MAX+"项内容展示");
                } else {
                    list.get(position).setSelect(!list.get(position).isSelect()); //点击时状态取反
                }
                conAdapter.setList(list);
            }
        });

        // The default ticked list is passed on so the response handler can merge it with the
        // server statistics.
        getData(selectList);
    }

    /**
     * Requests share statistics for the current user, company and role, plus the department for
     * role 2 and ad_params when present.
     */
    private void getData(final List<ShareInfoBean> listBeans) {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(context)); //执行用户的id

        map.put("company_id", UserUtils.getCompanyId(context));  //当前公司的ID

        map.put("role_type", role_id + "");
        if (dept_id != null && !TextUtils.isEmpty(dept_id)) {
            map.put("dept_id", dept_id);  // 选中部门ID  当角色为部门经理时有该项
        }
        map.put("is_festival", "0");
        if (ad_params != null && !TextUtils.isEmpty(ad_params)) {
            map.put("ad_params", ad_params);
        }

        // A failure, either onError or a result type of 1, shows the empty view, while other
        // result types change nothing.
        Loader.GET("STATISTICS_SHARESTAT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showNullView(true);
            }

            @Override
            public void onNext(NetReturnBean s) {
                switch (s.getType()) {
                    case 0://成功
                        showNullView(false);
                        // Parses the response, merges it with the default ticked list, fills the
                        // grid, and stamps the role id and name on the bean before onFinish
                        // reports it.
                        shareStatBean = JSONObject.parseObject(s.getJson(),
                                ShareStatBean.class);
                        List<ShareInfoBean> list = ShareInfoUtils.addData(listBeans,
                                shareStatBean);
                        conAdapter.setList(list);
                        shareStatBean.setSelectList(list);
                        shareStatBean.setRoles_type(role_id);
                        shareStatBean.setRole_name(role_name);
                        if(select!=null){
                            select.onFinish(shareStatBean);
                        }
                        break;

                    case 1://失败
                        showNullView(true);
                        break;
                }
            }
        });


    }

    /**
     * Switches between the empty view and the content grid, and does nothing unless both views
     * were found.
     */
    private void showNullView(boolean show) {
        if (show) {
            if (nullView != null && conFtl != null) {
                nullView.setVisibility(View.VISIBLE);
                conFtl.setVisibility(View.GONE);
            }
        } else {
            if (nullView != null && conFtl != null) {
                nullView.setVisibility(View.GONE);
                conFtl.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelect(onSelect select){
        this.select = select;
    }

    /**
     * onSelect fires on a valid submit, onFinish after each successful load, and showToast carries
     * the validation messages.
     */
    public interface onSelect{
        void onSelect(ShareStatBean bean);
        void onFinish(ShareStatBean bean);
        void showToast(String str);
    }
}
