/*
 * Lists a company's departments one level at a time in a paged, swipeable list, with a breadcrumb
 * header recording the drill-down path. Tapping a department that has children sets dept_pid,
 * pushes a crumb tagged with that department and reloads page 1. Selecting a crumb resets dept_pid
 * from the crumb's tag and reloads. getData is the one loader, shared by refresh, load-more, crumb
 * changes, visibility and successful deletes, and it reads the shared fields dept_pid and page.
 * Swipe menus add, edit or delete departments, a share action fetches a department's invite data
 * and shows a QR dialog, and in SELET_LIST mode a footer button returns the chosen department
 * under KEY_RESULT2.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DeptmentAllManagerAdapter;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:所有部门
 */
public class DeptmentAllManagerFragment extends BaseRefreshSwipeListFragment {
    /**
     * Parent id of the level being listed, sent as dept_pid on every getData call; "0" is the top
     * level, used whenever the untagged root crumb is selected.
     */
    private String dept_pid = "0";
    private DeptmentAllManagerAdapter deptmentAllManagerAdapter;

    /**
     * Argument key under which newInstance stores the TYPE that initData reads back.
     */
    private static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment."
            + "KEY_BEAN";
    /**
     * Display mode read from the arguments in initData; SELET_LIST turns on the adapter's
     * single-choice mode and the confirm footer.
     */
    private TYPE type;
    private BreadcrumbLayout breadcrumbLayout;

    /**
     * Puts the mode in the fragment's arguments Bundle rather than a field, so initData can read
     * it through getArguments().
     */
    public static DeptmentAllManagerFragment newInstance(TYPE type) {
        DeptmentAllManagerFragment deptmentAllManagerFragment = new DeptmentAllManagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, type);
        deptmentAllManagerFragment.setArguments(args);
        return deptmentAllManagerFragment;
    }

    @Override
    protected void onToolbarBackClick() {
        // With more than one crumb, back selects the crumb before the last one, and the breadcrumb
        // listener then reloads that level; with crumbs [全部, A, B], A is selected. Only at a
        // single crumb does back fall through to the default handling.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {
            super.onToolbarBackClick();
        }
    }

    @Override
    protected onSwipeItemClick onSwipeItemClick() {
        return new onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int position) {
                // The item at the adapter position decides which menu was built for that row in
                // rightSwipeMenuItem.
                final DepartmentBean itemBean = (DepartmentBean) deptmentAllManagerAdapter.getItemBean(position);
                int menuPosition = menuBridge.getPosition();
                // For dept_type 2 or 3 the row's menu has no "添加下级" item, so its items start at
                // edit; adding one maps them onto the fixed cases below, e.g. tapping the first
                // item, edit, gives 0 + 1 = 1.
                if (itemBean.getDept_type() == 2 || itemBean.getDept_type() == 3) {
                    menuPosition++;
                }
                switch (menuPosition) {
                    case 0:
                        //添加
                        start(AddDeptmentFragment.newInstance(AddDeptmentFragment.TYPE.ADD, itemBean));
                        break;
                    case 1:
                        //编辑
                        start(AddDeptmentFragment.newInstance(AddDeptmentFragment.TYPE.EDIT, itemBean));
                        break;
                    case 2:
                        //删除
                        baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此部门？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog messageDialog, View v) {
                                super.onLeft(messageDialog, v);
                                messageDialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog messageDialog, View v) {
                                super.onRight(messageDialog, v);
                                messageDialog.dismiss();

                                removeUser(itemBean.getId());
                            }
                        });

                        baseDialog.show();
                        break;
                }
            }
        };
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initDataFirst() {

    }

    @Override
    protected void initData() {
        // The toolbar's "添加部门" action opens AddDeptmentFragment in ADD mode with no parent bean,
        // unlike the swipe "add" item, which passes the row's department.
        mToolbar.setTitle("所有部门");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("添加部门") {

            @Override
            public void performAction(View view) {


                //添加部门
                start(AddDeptmentFragment.newInstance(AddDeptmentFragment.TYPE.ADD, null));
            }
        });


        // Read before the adapter is created, because the adapter's third argument depends on it.
        this.type = (TYPE) getArguments().getSerializable(DeptmentAllManagerFragment.KEY_BEAN);


        // The adapter starts with a null list; getData fills it, and the flag is true only in
        // SELET_LIST mode.
        setAdapter(deptmentAllManagerAdapter = new DeptmentAllManagerAdapter(_mActivity, null, type == TYPE.SELET_LIST));
        DividerItemDecoration d = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        d.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec_1dp));
        mRecyclerView.addItemDecoration(d);


        // The header is created once here and kept in a field so onToolbarBackClick can walk its
        // crumbs.
        breadcrumbLayout = setBreadcrumbLayoutHeader();

        // The root crumb carries no tag, which is how the crumb listener recognises it and sets
        // dept_pid back to "0".
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));


        deptmentAllManagerAdapter.setOnClick(new DeptmentAllManagerAdapter.OnClick() {

            @Override
            public void onSelectClick(View view, DepartmentBean bean, int position) {
                // Clears every item's flag and then sets the tapped one, so at most one department
                // is ever selected; setList with the same list makes the adapter redraw.
                List<DepartmentBean> list = deptmentAllManagerAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }

                list.get(position).setSelect(true);

                deptmentAllManagerAdapter.setList(list);
            }

            @Override
            public void onItemClick(View view, DepartmentBean bean, int position) {
                //父布局点击事件
                if (bean.getLower_level_count() > 0) {
                    //有下级目录
                    dept_pid = bean.getId();
                    // Only departments with lower_level_count above zero open a new level; the
                    // crumb is tagged with the bean so selecting it later can restore its id as
                    // dept_pid.
                    breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
                    // Resetting page to 1 makes getData replace the list instead of appending to
                    // it.
                    page = 1;
                    getData();
                }
            }

            @Override
            public void onShareClick(View view, DepartmentBean bean, int position) {

                //分享二维码
                getDeptDetail(bean);
            }
        });


        // Selecting and reselecting a crumb behave alike, so tapping the current crumb also
        // reloads page 1 of its level; unselecting only logs.
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb crumb) {
                DepartmentBean tag = (DepartmentBean) crumb.getTag();

                if (tag != null) {
                    dept_pid = tag.getId();
                } else {
                    dept_pid = "0";
                }
                page = 1;
                getData();
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb crumb) {
                Logutils.e(crumb.toString());
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb crumb) {
                DepartmentBean tag = (DepartmentBean) crumb.getTag();

                if (tag != null) {
                    dept_pid = tag.getId();
                } else {
                    dept_pid = "0";
                }
                page = 1;
                getData();
            }
        });


        // Selection mode only: a blue 44-high "确定" button is added to the footer and the footer is
        // made visible.
        if (type == TYPE.SELET_LIST) {
            BottomButton bottomButton = new BottomButton(_mActivity);
            bottomButton.setImageShow(false);
            bottomButton.setMargin(0);
            bottomButton.setHeight(44);
            bottomButton.setBgColor(R.color.blue);
            bottomButton.setName("确定");
            bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the first selected item; onSelectClick keeps at most one selected.
                    // With none, an error tip ("请选择一个部门") is shown and the fragment stays open.
                    List<DepartmentBean> list = deptmentAllManagerAdapter.getList();
                    DepartmentBean bean = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            bean = list.get(i);
                            break;
                        }
                    }

                    if (bean != null) {
                        Bundle args = new Bundle();
                        // The chosen bean is returned to the caller under KEY_RESULT2 with request
                        // code 5, and the back press then leaves this fragment.
                        args.putSerializable(KEY_RESULT2, bean);
                        setFragmentResult(5, args);
                        _mActivity.onBackPressed();
                    } else {
                        showErrorTip("请选择一个部门");
                    }
                }
            });
            footer.setVisibility(View.VISIBLE);
            footer.addView(bottomButton);
        }

        // Starts the first load through the refresh layout, which calls onRefresh and so getData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible again, for example on return from
        // AddDeptmentFragment, page 1 of the current dept_pid level is reloaded, so added or
        // edited departments appear.
        super.onSupportVisible();

        page = 1;
        getData();
    }


    /**
     * Sends a DELETE to COMPANY_DEPARTMENT with the current user, the company and the department
     * id. On success the current level is reloaded with the current page value, and close() is
     * left to getData's callbacks; on error or failure only close() runs.
     */
    private void removeUser(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("id", id);

        DELETE("COMPANY_DEPARTMENT", params, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                getData();
            }

            @Override
            public void onError(Throwable e) {
                close();
            }

            @Override
            public void onFail(int error, String msg) {
                close();
            }
        });
    }


    /**
     * Fetches one department's details, including its invite data, for the QR dialog; errors and
     * failures are ignored, so nothing is shown then.
     */
    private void getDeptDetail(DepartmentBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));

        GET("COMPANY_DEPARTMENT", params, DepartmentBean.class, new ResultCallback<DepartmentBean>() {
            @Override
            public void onSuccess(DepartmentBean bean) {

                showShareDialog(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    /**
     * 显示部门邀请的二维码dialog
     */
    private void showShareDialog(DepartmentBean bean) {
        // Every QR field comes from the fetched invite data: its title heads the card, its url is
        // the QR content, and the caption combines the company name and department name on two
        // lines.
        DepartmentBean.DepartmentInviteDataBean department_invite_data = bean.getDepartment_invite_data();

        ShareQRBean shareQRBean = new ShareQRBean();
        shareQRBean.setTopTitle(department_invite_data.getTitle());
        shareQRBean.setQrCode(department_invite_data.getUrl());
        shareQRBean.setBottomTitle("单位：" + UserUtils.getCompanyName(_mActivity) + "\n部门："
                + department_invite_data.getDepartment_name());


        // Menu ids 1, 2 and 3 are what onShareMenuClick switches on, so an id changed here must
        // also change there.
        ShareMenuBean shareMenuBean1 = new ShareMenuBean();
        shareMenuBean1.setName("分享二维码");
        shareMenuBean1.setId(1);
        shareMenuBean1.setIcon_id(R.drawable.icon_weixin);
        ShareMenuBean shareMenuBean2 = new ShareMenuBean();
        shareMenuBean2.setName("下载二维码");
        shareMenuBean2.setId(2);
        shareMenuBean2.setIcon_id(R.drawable.icon_save_loc);
        ShareMenuBean shareMenuBean3 = new ShareMenuBean();
        shareMenuBean3.setName("分享链接");
        shareMenuBean3.setId(3);
        shareMenuBean3.setIcon_id(R.drawable.icon_share_url);

        List<ShareMenuBean> list = new ArrayList<>();
        list.add(shareMenuBean1);
        list.add(shareMenuBean2);
        list.add(shareMenuBean3);

        ShareBean shareBean = new ShareBean();
        shareBean.setQrBean(shareQRBean);
        shareBean.setMenuList(list);

        ShareDialog2 share = new ShareDialog2(_mActivity, shareBean);
        share.setOnClick(new ShareDialog2.OnClick() {
            @Override
            public void onShareMenuClick(final ShareDialog2 shareDialog2, View view, ShareMenuBean menuBean, ShareBean menuShareBean) {

                // Each case first captures the whole qrLayout as a bitmap, so the saved or shared
                // image matches the dialog's card.
                switch (menuBean.getId()) {
                    case 1:
                        //分享二维码
                        //保存为图片
                        Bitmap b1 = shareDialog2.scrollAllViewScreenShot(shareDialog2.qrLayout);
                        //分享到微信
                        File file = CommonUtil.saveBitmap2file(b1, _mActivity);
                        // Case 1 saves the captured card to a file and shares that file as an
                        // image to WeChat.
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, _mActivity, file, null);
                        break;
                    case 2:
                        //下载二维码
                        Bitmap b = shareDialog2.scrollAllViewScreenShot(shareDialog2.qrLayout);
                        // The save listener is registered before saveBitmap2file runs, so its
                        // success or error callback can report the saved path or the error for
                        // this save.
                        CommonUtil.setSaveListener(new CommonUtil.SaveListener() {
                            @Override
                            public void success(String path) {
                                showToast("保存成功,位置:" + path);
                            }

                            @Override
                            public void error(String error) {

                                showErrorTip(error);
                            }
                        });
                        CommonUtil.saveBitmap2file(b, _mActivity);
                        break;
                    case 3:
                        //分享连接
                        ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, _mActivity, menuShareBean.getQrBean().getQrCode(), null);
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed after any menu item, including an unknown id.
                shareDialog2.dismiss();
            }

            @Override
            public void onQRClick(ShareDialog2 shareDialog2, View view, ShareQRBean menuBean, ShareBean menuShareBean) {

            }

            @Override
            public void onQRLongClick(ShareDialog2 shareDialog2, View view, ShareQRBean menuBean, ShareBean menuShareBean) {

            }

            @Override
            public void onShareCancelClick(ShareDialog2 shareDialog2, View view, ShareBean shareBean) {

            }
        });

        share.show();
    }


    /**
     * Requests the children of dept_pid for the inherited page value, 20 per page; the other
     * parameters are fixed for this list.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("type", "9");
        params.put("is_multi_level", "1");
        params.put("size", "20");
        params.put("dept_pid", dept_pid);

        GET("COMPANY_DEPARTMENTLIST_V2", params, page, DepartmentListBean.class, false, new ResultCallback<DepartmentListBean>() {
            @Override
            public void onSuccess(DepartmentListBean bean) {

                // A null bean, a null list or an empty list disable load-more; on the first page
                // they also clear the adapter and show the empty view.
                if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
                    if (page == 1) {
                        deptmentAllManagerAdapter.setList(null);
                        showNullView(true);
                    }

                    loadMoreEnabled(false);
                } else {
                    // On the first page the list is replaced, on later pages appended, so callers
                    // must reset page to 1 for a fresh level.
                    showNullView(false);
                    if (page == 1) {
                        deptmentAllManagerAdapter.setList(bean.getList());
                    } else {
                        deptmentAllManagerAdapter.addList(bean.getList());
                    }

                    // Load-more stays on only while pages remain: with page_count 3, page 2
                    // enables it and page 3 disables it.
                    if (bean.getPage_count() <= page) {
                        loadMoreEnabled(false);
                    } else {
                        loadMoreEnabled(true);
                    }

                }


                // Every callback path ends in close(), so each request's outcome is handled the
                // same way.
                close();
            }

            @Override
            public void onError(Throwable e) {

                close();
            }

            @Override
            public void onFail(int error, String msg) {

                close();
            }
        });
    }


    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more both delegate to getData; neither changes page here.
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int position) {
        // Builds the row's swipe items; the order set here is the position order that
        // onSwipeItemClick receives.
        DepartmentBean itemBean = (DepartmentBean) deptmentAllManagerAdapter.getItemBean(position);
        // All three items share one width from the _80 dimension and fill the row's height.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);

        SwipeMenuItem swMenuItemAdd = new SwipeMenuItem(_mActivity).setBackground(R.color._308CE0)
                .setText("添加下级")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        SwipeMenuItem swMenuItemEdit = new SwipeMenuItem(_mActivity).setBackground(R.color._FA9D3B)
                .setText("编辑")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        SwipeMenuItem swMenuItemDel = new SwipeMenuItem(_mActivity).setBackground(R.color._FF4431)
                .setText("删除")
                .setTextColor(_mActivity.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        List<SwipeMenuItem> menuItemList = new ArrayList<>();

        // dept_type 0 or 1 gets add, edit and delete; every other type gets only edit and delete,
        // which shifts their positions by one.
        if (itemBean.getDept_type() == 0 || itemBean.getDept_type() == 1) {
            menuItemList.add(swMenuItemAdd);
            menuItemList.add(swMenuItemEdit);
            menuItemList.add(swMenuItemDel);
        } else {
            menuItemList.add(swMenuItemEdit);
            menuItemList.add(swMenuItemDel);
        }

        return menuItemList;
    }

    /**
     * Key of the selected DepartmentBean in the result that the confirm button sets.
     */
    public static final String KEY_RESULT2 = "com.soltezo.fix.server.ui.fragment.work_bench.staff_manager.DeptmentAllManagerFragment."
            + "KEY_RESULT2";

    /**
     * LIST is plain browsing; SELET_LIST adds single-choice selection and the confirm footer.
     * Being an enum, it can be stored with putSerializable in newInstance.
     */
    public enum TYPE implements Serializable {
        LIST,//列表显示
        SELET_LIST,//选择部门使用--带有单选框
    }

}
