/*
 * Shows two invitation QR codes, one for joining the company and one limited to a chosen
 * department and role. On start it requests an invite link for the company code. The create button
 * requests a second link that carries whatever department and role were picked in the selection
 * screens; onFragmentResult stores those picks in departmentBean and roleBean. Each link is drawn
 * into its ImageView by createQRCode, which waits for the view's pre-draw pass and then tries to
 * embed the company logo. Long-pressing either code opens a share dialog that screenshots the
 * matching layout and either shares it to WeChat or saves it locally.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.UrlBean;
import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.CreateQRImage;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 邀请加入
 */

public class InvitationFragment extends BaseNormalFragment {

    @BindView(R.id.f_invitation_add_dept_select_dept)
    RowView addDeptSelectDept;
    @BindView(R.id.f_invitation_add_dept_select_role)
    RowView addDeptSelectRole;
    @BindView(R.id.f_invitation_add_dept_qr_layout)
    ConstraintLayout addDeptQRLayout;
    @BindView(R.id.f_invitation_add_dept_company_name)
    TextView addDeptCompanyName;
    @BindView(R.id.add_dept_qr_code)
    ImageView addDeptQRCode;
    @BindView(R.id.f_invitation_add_dept_dept_role_name)
    TextView addDeptDeptRoleName;
    @BindView(R.id.f_invitation_add_dept_share_tip)
    TextView addDeptShareTip;
    @BindView(R.id.f_invitation_add_dept_btn)
    TextView addDeptCreateQRBtn;

    @BindView(R.id.f_invitation_add_company_qr_layout)
    ConstraintLayout addCompanyQRLayout;
    @BindView(R.id.f_invitation_add_company_company_name)
    TextView addCompanyCompanyName;
    @BindView(R.id.add_company_qr_code)
    ImageView addCompanyQRCode;

    /**
     * Department and role picked in the selection screens. Each is null until picked, and while
     * null getQRUrl leaves out its request key and the label leaves out its line.
     */
    private DepartmentBean departmentBean = null;
    private CompanyRoleBean roleBean = null;

    public static InvitationFragment newInstance() {
        return new InvitationFragment();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Runs once the views are bound. It wires long presses on both QR images to the share dialog
     * and the two selection rows to their picker screens, then requests only the company code, so
     * the department code waits for the button.
     */
    @Override
    protected void init() {
        mToolbar.setTitle("邀请加入");

        addDeptQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShareDialog(TYPE.DEPT_ROLE);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        addCompanyQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShareDialog(TYPE.COMPANY);
                return false;
            }
        });
        addDeptSelectDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked department comes back through onFragmentResult under result code 5
                // and is stored for the next department request.
                startForResult(DeptmentAllManagerFragment.newInstance(DeptmentAllManagerFragment.TYPE.SELET_LIST), 0);
            }
        });
        addDeptSelectRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked role comes back through onFragmentResult under result code 3; picking
                // it does not regenerate the code until the button is pressed.
                startForResult(RoleAllManagerFragment.newInstance(RoleAllManagerFragment.TYPE.SELET_LIST), 0);
            }
        });

        getQRUrl(TYPE.COMPANY);


    }

    /**
     * UI点击事件
     */

    @OnClick({R.id.f_invitation_add_dept_btn})
    public void onClick(View v) {
        //生成部门二维码
        getQRUrl(TYPE.DEPT_ROLE);
    }

    /**
     * 邀请加入的二维码
     *
     * @param type DEPT_ROLE刷新部门二维码，COMPANY刷新公司二维码
     */
    private void getQRUrl(final TYPE type) {
        // The first four keys identify the user, company, alliance code and agent code and go on
        // every invite request, whichever type it is for.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("alliance_code", AppUtils.getAlliance_code(_mActivity));
        map.put("agent_code", AppUtils.getAgent_code(_mActivity));
        // Department and role keys are added only when picked. With nothing picked, the department
        // request sends the same four keys as the company request.
        if (null != departmentBean) {
            map.put("department_id", departmentBean.getId());
        }
        if (null != roleBean) {
            map.put("company_role_id", roleBean.getId());
        }

        // The callback keeps the type passed in, so each response redraws only the code it was
        // requested for; onFail and onError leave the images as they were.
        GET("USER_INVITEUSER", map, UrlBean.class, new ResultCallback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean bean) {
                switch (type) {
                    case COMPANY:
                        //刷新公司二维码
                        createQRCode(addCompanyQRCode, bean.getUrl());

                        addCompanyCompanyName.setText(UserUtils.getCompanyName(_mActivity));
                        break;
                    case DEPT_ROLE:
                        //刷新部门二维码
                        createQRCode(addDeptQRCode, bean.getUrl());

                        // The department layout and share tip first appear on a successful
                        // department request, and nothing shown here hides them again.
                        addDeptQRLayout.setVisibility(View.VISIBLE);
                        addDeptShareTip.setVisibility(View.VISIBLE);

                        addDeptCompanyName.setText(UserUtils.getCompanyName(_mActivity));
                        // Label example: department "Sales" alone gives "部门：Sales"; role "Admin"
                        // alone gives "角色：Admin"; both give the department line, a newline, then
                        // the role line.
                        String deptRole = "";
                        if (null != departmentBean) {
                            deptRole = "部门：" + departmentBean.getName();
                        }
                        if (null != roleBean) {
                            if (deptRole.length() > 0) {
                                deptRole += ("\n角色：" + roleBean.getRole_name());
                            } else {
                                deptRole = ("角色：" + roleBean.getRole_name());
                            }
                        }
                        // With neither selection made the label is empty and its view is removed
                        // from the layout with GONE.
                        if (!TextUtils.isEmpty(deptRole)) {
                            //部门角色信息 没有选时就不显示
                            addDeptDeptRoleName.setText(deptRole);
                            addDeptDeptRoleName.setVisibility(View.VISIBLE);
                        } else {
                            addDeptDeptRoleName.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 分享的弹窗
     *
     * @param type
     */
    private void showShareDialog(final TYPE type) {
        // Menu ids 1 and 2 are the values onShareMenuClick switches on, so they must match the
        // cases below.
        ShareMenuBean menuBean1 = new ShareMenuBean();
        menuBean1.setName("分享二维码");
        menuBean1.setId(1);
        menuBean1.setIcon_id(R.drawable.icon_weixin);

        ShareMenuBean menuBean2 = new ShareMenuBean();
        menuBean2.setName("下载二维码");
        menuBean2.setId(2);
        menuBean2.setIcon_id(R.drawable.icon_save_loc);

        List<ShareMenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(menuBean1);
        menuBeanList.add(menuBean2);

        ShareBean shareBean = new ShareBean();
        shareBean.setMenuList(menuBeanList);

        final ShareDialog2 shareDialog = new ShareDialog2(_mActivity, shareBean);
        shareDialog.setOnClick(new ShareDialog2.OnClick() {
            @Override
            public void onQRClick(ShareDialog2 dialog, View v, ShareQRBean sharedBean, ShareBean shareBean) {
            }

            @Override
            public void onQRLongClick(ShareDialog2 dialog, View v, ShareQRBean sharedBean, ShareBean shareBean) {
            }

            @Override
            public void onShareMenuClick(ShareDialog2 dialog, View v, ShareMenuBean shareMenuBean, ShareBean shareBean) {
                ConstraintLayout layout = null;
                // The layout is chosen from the type captured when the dialog was opened, so it
                // screenshots the code that was long-pressed.
                switch (type) {
                    case COMPANY:
                        //当前是分享公司
                        layout = addCompanyQRLayout;
                        break;
                    case DEPT_ROLE:
                        //当前是分享的部门二维码
                        layout = addDeptQRLayout;
                        break;
                }

                switch (shareMenuBean.getId()) {
                    case 1:
                        // Id 1 screenshots the layout, writes it to a file and passes that file to
                        // the WeChat image share.
                        Bitmap shareBitmap = dialog.scrollAllViewScreenShot(layout);
                        File bitmap = CommonUtil.saveBitmap2file(shareBitmap, _mActivity);
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, _mActivity, bitmap, null);
                        break;
                    case 2:
                        Bitmap pathBitmap = dialog.scrollAllViewScreenShot(layout);
                        // The save listener is registered before saveBitmap2file runs, so that
                        // save's outcome is shown as a toast with the path or as an error tip.
                        CommonUtil.setSaveListener(new CommonUtil.SaveListener() {
                            @Override
                            public void success(String path) {
                                showToast("保存成功,位置:" + path);
                            }

                            @Override
                            public void error(String msg) {
                                showErrorTip(msg);
                            }
                        });
                        CommonUtil.saveBitmap2file(pathBitmap, _mActivity);

                        break;
                }
                // The dialog closes after either menu action, and also for any other id.
                dialog.dismiss();
            }

            @Override
            public void onShareCancelClick(ShareDialog2 dialog, View v, ShareBean shareBean) {
            }
        });
        shareDialog.show();
    }

    /**
     * 生成二维码
     *
     * @param imageView
     * @param content
     */
    private void createQRCode(final ImageView imageView, final String content) {
        // One CreateQRImage instance serves both the logo and the fallback paths of the load
        // below.
        final CreateQRImage createQRImage = new CreateQRImage();
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        // The pre-draw listener removes itself on its first run, so each call starts one logo
        // load and draws the QR code once.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                /**
                 * 加载公司logo，成功时生成带logo的二维码，否则生成普通二维码
                 */
                Glide.with(_mActivity).asBitmap().load(UserUtils.getLogo(_mActivity)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A loaded logo is drawn into the code; a null bitmap falls back to a
                        // plain code.
                        if (null != resource) {
                            createQRImage.createQRImageAddBitmap(_mActivity, content, imageView, resource);
                        } else {
                            createQRImage.createQRImage(_mActivity, content, imageView, null);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed logo load still produces a plain code with the same content.
                        createQRImage.createQRImage(_mActivity, content, imageView, null);
                    }
                });
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null result bundle is ignored, keeping any earlier selection.
        if (null != data) {
            switch (resultCode) {
                case 3:
                    //选择返回的角色
                    roleBean = (CompanyRoleBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.RoleAllManagerFragment.KEY_RESULT");
                    // The role row shows the chosen role name and switches its text to the color
                    // resource _262626.
                    addDeptSelectRole.conter_text.setText(roleBean.getRole_name());
                    addDeptSelectRole.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    break;
                case 5:
                    //选择返回的部门
                    departmentBean = (DepartmentBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment.KEY_RESULT2");
                    // The department row shows the chosen department name with the same text color
                    // change as the role row.
                    addDeptSelectDept.conter_text.setText(departmentBean.getName());
                    addDeptSelectDept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    break;
            }
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_invitation;
    }

    /**
     * Picks which of the two QR codes a request, share or redraw applies to.
     */
    public enum TYPE {
        COMPANY, // 公司二维码
        DEPT_ROLE //部门角色二维码
    }

}
