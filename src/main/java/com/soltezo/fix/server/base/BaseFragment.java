/*
 * Provides a shared base for the app's fragments. onCreateView inflates a common layout holding a
 * toolbar, image and media viewers, and a content area, then adds the subclass's createView result
 * to that area. The class also registers for activity-scoped events, shows and clears loading
 * dialogs, and runs permission-gated actions such as location, phone calls and file picking.
 * Navigation helpers set a refresh flag in the arguments of a fragment further back, then pop back
 * to it. The GET, POST, PUT and DELETE helpers subscribe to Loader observables and send each
 * response to a ResultCallback, with errors shown through the shared onError. Almost everything
 * here uses fields that onCreateView sets up, so those members can only be called once the view
 * has been created.
 */
package com.soltezo.fix.server.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.PictureSelectorInfoBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.exception.HttpTimeException;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.SearchTaskResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.LoadingDialog;
import com.soltezo.fix.server.ui.view.dialog.LoadingDialog2;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.SelectCamereDialog;
import com.soltezo.fix.server.ui.view.dialog.WaringDialog;
import com.soltezo.fix.server.ui.view.media.GuideMediaViewPage;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.utils.ConfigUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.PermissionXUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.TSnackbarUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

/**
 * Subclasses must supply createView for their content and OverallMessage for activity-wide events;
 * everything else has a default that they may override.
 */
public abstract class BaseFragment extends SwipeBackFragment {


    protected String fragmentTitle = "";
    public int fragmentType = -1;
    /**
     * Holds the bundle passed to the latest onCreateView, so subclasses can read it outside that
     * call.
     */
    protected Bundle savedInstanceState;
    public TitleToolbar mToolbar;
    /**
     * Root of the shared layout, set in onCreateView; showErrorTip and showToast attach their
     * snackbars to it.
     */
    protected ViewGroup rootView;
    protected LinearLayout linearLayout_tbar;
    public ImageViewPager imageViewPager;
    public MediaViewPage mediaViewPage;
    public GuideMediaViewPage guideMediaViewPage;

    /**
     * Points only to the most recently created loading dialog; stopLoading closes dialogs through
     * loadingDialogs, not through this field.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Kept apart from loadingDialogs, so only stopLoading2 closes it and stopLoading leaves it
     * open.
     */
    protected LoadingDialog2 loadingDialog2;

    /**
     * Single slot for the current general dialog, written by requestPermission, remindShow,
     * onSupportVisible and the session branch of onError(int, String); lifecycle and back handling
     * dismiss it unless it reports isForce.
     */
    public BaseDialog baseDialog;

    public PermissionXUtils permissionXUtils;

    protected PictureSelectorUtil pictureSelectorUtil;

    /**
     * Assigned only through setOnLoadFinish.
     */
    protected OnLoadFinish onLoadFinish;

    /**
     * Stays null unless the privacy statement was accepted when the view was created; getLocation
     * does nothing while it is null.
     */
    public LocationUtils locationUtils = null;


    /**
     * When a subclass sets this to false, every showLoading variant does nothing, while the stop
     * methods still work.
     */
    protected boolean showLoading = true;
    protected boolean isFirst = true;

    /**
     * Every loading dialog that stopLoading must close. Each showLoading call adds a new dialog,
     * so overlapping requests stack up dialogs and one stopLoading closes all of them.
     */
    protected List<LoadingDialog> loadingDialogs = new ArrayList<>();

    /**
     * Receives an inflater taken from the activity's system service, with rootView as container;
     * the caller adds the returned view to the content area with match-parent size, so the view
     * must not already be attached to a parent.
     */
    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    /**
     * The text argument is ignored. Each call builds a new dialog, so the isShowing check is
     * always false on that fresh instance. The return value is always false.
     */
    public boolean showLoading(String str) {
        if (showLoading) {
            loadingDialog = new LoadingDialog(_mActivity);
            loadingDialogs.add(loadingDialog);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        return false;
    }

    /**
     * Replaces loadingDialog2 on each call, and stopLoading2 can only reach the dialog from the
     * latest call. Always returns false.
     */
    public boolean showLoading2(String str) {
        if (showLoading) {
            loadingDialog2 = new LoadingDialog2(_mActivity);
            if (!loadingDialog2.isShowing()) {
                loadingDialog2.show();
            }
        }
        return false;
    }

    /**
     * With isAdd false, the dialog is not tracked, so stopLoading will not close it; the caller
     * has to dismiss it through loadingDialog before a later call replaces that field.
     */
    public boolean showLoading(String str, boolean isAdd) {
        if (showLoading) {
            loadingDialog = new LoadingDialog(_mActivity);
            if (isAdd) {
                loadingDialogs.add(loadingDialog);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        return false;
    }

    /**
     * Dismisses every tracked dialog that is still showing, then empties the list, so a second
     * call finds nothing and does nothing. Always returns false.
     */
    public boolean stopLoading() {
        if (loadingDialogs != null && loadingDialogs.size() > 0) {
            for (LoadingDialog loadingDialog : loadingDialogs) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialogs.clear();
        }

        return false;
    }

    public boolean stopLoading2() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        return false;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets how far the fragment underneath shifts while this one is swiped back, here half the
        // swipe distance.
        setParallaxOffset(0.5f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Inflated with no parent, so the layout params of the root element are not applied; the
        // swipe-back wrapper returned below provides the parent.
        rootView = (ViewGroup) inflater.inflate(R.layout.b_fragment, null);

        ConfigUtils configUtils = new ConfigUtils(_mActivity);
        boolean isPrivacy = configUtils.isPrivacyStatement();
        // Location support is only built after the privacy statement has been accepted, so
        // startLocation on a fragment created before acceptance shows loading but gets no fix.
        if (isPrivacy) {
            if (locationUtils == null)
                locationUtils = LocationUtils.getInstance(_mActivity);
        }


        LinearLayout linearLayout = rootView.findViewById(R.id.b_fragment_content);
        mToolbar = rootView.findViewById(R.id.toolbar);
        linearLayout_tbar = rootView.findViewById(R.id.ll_toolbar);
        imageViewPager = rootView.findViewById(R.id.image_view_pager);
        mediaViewPage = rootView.findViewById(R.id.media_view_pager);
        guideMediaViewPage = rootView.findViewById(R.id.guide_media_view_pager);
        // The media pager gets both the activity and this fragment, the guide pager only the
        // activity; both must be set before either is shown.
        mediaViewPage.setActivity(getActivity());
        mediaViewPage.setFragment(this);
        guideMediaViewPage.setActivity(getActivity());

        // Must be built before pictureSelectorUtil, because the selector receives this helper for
        // its own permission requests.
        permissionXUtils = new PermissionXUtils(this);
        pictureSelectorUtil = new PictureSelectorUtil(this, permissionXUtils);


        // Back clicks go through onToolbarBackClick so a subclass can replace the default
        // back-press behaviour.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolbarBackClick();
            }
        });
        mToolbar.setLeftImageResource(R.drawable.icon_back, TitleToolbar.Inleft.LEFT);


        // Paired with the unregister in onDestroyView, so OverallMessageReceive is delivered only
        // while the view exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        View view = createView((LayoutInflater) _mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), rootView, savedInstanceState);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(view);

        // Returns the swipe-back wrapper around rootView, not rootView itself, so the framework
        // attaches the wrapper.
        return attachToSwipeBack(rootView);
    }

    /**
     * Default toolbar back action: let the activity handle back as if the hardware key had been
     * pressed.
     */
    protected void onToolbarBackClick() {
        _mActivity.onBackPressed();
    }


    /**
     * Checks system location services first. If they are off, it shows a dialog and returns
     * without asking for permission. Otherwise it requests fine location; on grant it opens a
     * tracked loading dialog and starts locationUtils, and the dialog stays up until stopLocation
     * or stopLoading is called.
     */
    public void startLocation() {

        if (!LocationUtils.isLocationServiceEnabled(_mActivity)) {
            MessageDialog messageDialog = DialogUtils.locationOff(_mActivity, new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                }
            });
            messageDialog.show();
            return;
        }

        permissionXUtils.checkPermissionX(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    showLoading("");
                    getLocation();
                } else {
                    permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Only closes every tracked loading dialog; it does not call locationUtils.
     */
    public void stopLocation() {
        stopLoading();
    }



    /**
     * Does nothing when the privacy statement was not accepted at view creation, since
     * locationUtils is then null.
     */
    private void getLocation() {
        if (locationUtils != null) {
            locationUtils.startLocation();
        }
    }

    /**
     * Each pictureSelectorShow overload passes its arguments straight to pictureSelectorUtil;
     * results come back through onActivityResult or onFragmentResult into the upload hooks below.
     */
    public void pictureSelectorShow(PictureSelectorUtil.Type type, PictureSelectorUtil.SelectorType selectorType, Uptoken uptoken, int maxCount) {
        pictureSelectorUtil.show(type, selectorType, uptoken, maxCount);
    }

    public void pictureSelectorShow(PictureSelectorUtil.Type type, PictureSelectorUtil.SelectorType selectorType, Uptoken uptoken, int maxCount, BaseFragment baseFragment) {
        pictureSelectorUtil.show(type, selectorType, uptoken, maxCount, baseFragment);
    }


    public void pictureSelectorShow(PictureSelectorInfoBean pictureSelectorInfoBean) {
        pictureSelectorUtil.show(pictureSelectorInfoBean);
    }


    /**
     * Asks for confirmation with the number as the title; only the right-hand button calls
     * callPhone, and both buttons close the dialog.
     */
    public void callPhoneDialog(final String phoneNumber) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.title(phoneNumber);
        builder.leftText("取消");
        builder.rightText("呼叫");
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                callPhone(phoneNumber);
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    /**
     * Uses ACTION_CALL, which places the call at once instead of opening the dialer, so CALL_PHONE
     * must be granted first. When it is denied, the permission helper shows the error and no call
     * is made.
     */
    public void callPhone(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
        permissionXUtils.checkPermissionX(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(dialIntent);
                } else {
                    permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                }
            }
        }, Manifest.permission.CALL_PHONE);

    }


    /**
     * Written by callPhone; the permission callback builds the intent from the method parameter,
     * not from this field.
     */
    private String phoneNumber;



    /**
     * Navigates back to a deal screen only when a video call fragment is on top; otherwise it does
     * nothing.
     */
    public void closeVideoCall() {
        boolean status = checkVideCalling();
        if (status) {
            goDeal();
        }
    }

    /**
     * The message is shown whether or not a video call was on top.
     */
    public void closeVideoCall(String msg) {
        boolean status = checkVideCalling();
        if (status) {
            goDeal();
        }
        showToast(msg);
    }

    /**
     * Tries server, task and report deal fragments in that order and returns to the first one
     * found, with its refresh flag set. The chosen fragment must have arguments, because its
     * bundle is changed in place. popTo with false keeps the target and removes what lies above
     * it. If none is found, it falls back to the main fragment.
     */
    public void goDeal() {
        ServerOrderDealFragment serverOrderDealFragment = findFragment(ServerOrderDealFragment.class);
        TaskOrderDealFragment taskOrderDealFragment = findFragment(TaskOrderDealFragment.class);
        OrderDealFragment orderDealFragment = findFragment(OrderDealFragment.class);

        if (serverOrderDealFragment != null) {
            Bundle bundle = serverOrderDealFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            serverOrderDealFragment.setArguments(bundle);

            popTo(ServerOrderDealFragment.class, false);
        } else if (taskOrderDealFragment != null) {
            Bundle bundle = taskOrderDealFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            taskOrderDealFragment.setArguments(bundle);

            popTo(TaskOrderDealFragment.class, false);
        } else if (orderDealFragment != null) {
            Bundle bundle = orderDealFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            orderDealFragment.setArguments(bundle);

            popTo(OrderDealFragment.class, false);
        } else {
            returnMainFragment();
        }
    }

    /**
     * Compares class names exactly, so a subclass of VideoCallFragment on top does not count. Any
     * exception is printed and the result is false.
     */
    public boolean checkVideCalling() {
        try {
            Logutils.e("//**checkVideCalling");

            ISupportFragment topFragment = getTopFragment();
            if (topFragment != null && topFragment.getClass().getName().equals(VideoCallFragment.class.getName())) {
                Logutils.e("//**checkVideCalling+ttt");
                return true;
            } else {
                Logutils.e("//**checkVideCalling+fff");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Tries a main list showing REPORT, then one showing ORDER_ALL. The last fallback pops to
     * MainFragment directly without setting its refresh flag, unlike returnMainFragment.
     */
    public void returnReportOrderList() {
        boolean status = returnList(Constants.MAINLIST.REPORT);
        if (!status) {
            status = returnList(Constants.MAINLIST.ORDER_ALL);
        }
        if (!status) {
            popTo(MainFragment.class, false);
        }
    }

    /**
     * Search results take priority; next comes a main list showing SERVER, then DELAY, and finally
     * the main fragment with its refresh flag set.
     */
    public void returnOrderList() {
        SearchResuleListFragment searchResuleListFragment = findFragment(SearchResuleListFragment.class);
        if (searchResuleListFragment != null) {
            Bundle bundle = searchResuleListFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            searchResuleListFragment.setArguments(bundle);

            popTo(SearchResuleListFragment.class, false);
        } else {
            boolean status = returnList(Constants.MAINLIST.SERVER);
            if (!status) {
                status = returnList(Constants.MAINLIST.DELAY);
            }

            if (!status) {
                returnMainFragment();
            }
        }
    }

    /**
     * Same search order as returnOrderList, but it leaves through a single back press instead of
     * popping to the target, so it only lands on the list when the list sits directly below. With
     * no matching list, MainFragment is flagged if it is in the stack, and back is pressed in both
     * cases.
     */
    public void returnOrderListBack() {
        SearchResuleListFragment searchResuleListFragment = findFragment(SearchResuleListFragment.class);
        if (searchResuleListFragment != null) {
            Bundle bundle = searchResuleListFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            searchResuleListFragment.setArguments(bundle);

            popTo(SearchResuleListFragment.class, false);
        } else {
            boolean status = returnListBack(Constants.MAINLIST.SERVER);
            if (!status) {
                status = returnListBack(Constants.MAINLIST.DELAY);
            }
            if (!status) {
                MainFragment mainFragment = findStackFragment(MainFragment.class);
                if (mainFragment != null) {
                    Bundle bundle = mainFragment.getArguments();
                    bundle.putBoolean(IS_CALLBACK_REFRESH, true);
                    mainFragment.setArguments(bundle);

                    _mActivity.onBackPressed();
                } else {
                    _mActivity.onBackPressed();
                }
            }
        }
    }

    /**
     * Returns to a main list showing CHECK, otherwise to the main fragment.
     */
    public void returnCheckOrderList() {
        boolean status = returnList(Constants.MAINLIST.CHECK);
        if (!status) {
            returnMainFragment();
        }
    }

    /**
     * Returns to a main list showing ARRAIGNMENT, otherwise to the main fragment.
     */
    public void returnArraignmentOrderList() {
        boolean status = returnList(Constants.MAINLIST.ARRAIGNMENT);
        if (!status) {
            returnMainFragment();
        }
    }

    /**
     * Task search results first, then a main list showing TASK, then the main fragment.
     */
    public void returnTaskList() {
        SearchTaskResuleListFragment searchTaskResuleListFragment = findFragment(SearchTaskResuleListFragment.class);
        if (searchTaskResuleListFragment != null) {
            Bundle bundle = searchTaskResuleListFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            searchTaskResuleListFragment.setArguments(bundle);

            popTo(SearchTaskResuleListFragment.class, false);
        } else {
            boolean status = returnList(Constants.MAINLIST.TASK);
            if (!status) {
                returnMainFragment();
            }
        }
    }

    /**
     * Back-press version of returnTaskList: one step back after flagging the task search results,
     * the TASK list, or MainFragment if it is in the stack.
     */
    public void returnTaskListBack() {
        SearchTaskResuleListFragment searchTaskResuleListFragment = findFragment(SearchTaskResuleListFragment.class);
        if (searchTaskResuleListFragment != null) {
            Bundle bundle = searchTaskResuleListFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            searchTaskResuleListFragment.setArguments(bundle);

            popTo(SearchTaskResuleListFragment.class, false);
        } else {
            boolean status = returnListBack(Constants.MAINLIST.TASK);
            if (!status) {
                MainFragment mainFragment = findStackFragment(MainFragment.class);
                if (mainFragment != null) {
                    Bundle bundle = mainFragment.getArguments();
                    bundle.putBoolean(IS_CALLBACK_REFRESH, true);
                    mainFragment.setArguments(bundle);

                    _mActivity.onBackPressed();
                } else {
                    _mActivity.onBackPressed();
                }
            }
        }
    }

    /**
     * Reuses a ScanFragment already in the stack by putting the new type into its arguments under
     * the key "ScanFragment" and popping to it; only when none exists does it start a new one.
     */
    public void returnScanFragment(ScanFragment.TYPE type){
        ScanFragment scanFragment = findFragment(ScanFragment.class);
        if (scanFragment != null) {
            Bundle bundle = scanFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            bundle.putSerializable("ScanFragment",type);
            scanFragment.setArguments(bundle);

            popTo(ScanFragment.class, false);
        } else {
            start(ScanFragment.newInstance(type));
        }
    }


    /**
     * Returns to a server deal fragment with its refresh flag set; without one, it goes to the
     * main fragment.
     */
    public void returnOrderDealOrDetail() {
        ServerOrderDealFragment serverOrderDealFragment = findFragment(ServerOrderDealFragment.class);
        if (serverOrderDealFragment != null) {
            Bundle bundle = serverOrderDealFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            serverOrderDealFragment.setArguments(bundle);

            popTo(ServerOrderDealFragment.class, false);
        } else {
            returnMainFragment();
        }

    }


    /**
     * Looks for the most recently added MainListFragment and compares the list kind stored in its
     * arguments, by reference, with the one requested. For example, if the stacked list holds
     * SERVER and REPORT is requested, nothing changes and false is returned, so the caller tries
     * its next choice. On a match, the list is flagged for refresh and popped to.
     */
    private boolean returnList(Constants.MAINLIST mainlist) {
        MainListFragment mainListFragment = findStackFragment(MainListFragment.class);
        if (mainListFragment != null) {
            if (mainListFragment.getArguments() != null) {
                Serializable serializable = mainListFragment.getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.MAINLIST");
                if (serializable != null) {
                    if (serializable == mainlist) {
                        Bundle bundle = mainListFragment.getArguments();
                        bundle.putBoolean(IS_CALLBACK_REFRESH, true);
                        mainListFragment.setArguments(bundle);
                        popTo(MainListFragment.class, false);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same match as returnList, but on success it presses back once instead of popping to the
     * list.
     */
    private boolean returnListBack(Constants.MAINLIST mainlist) {
        MainListFragment mainListFragment = findStackFragment(MainListFragment.class);
        if (mainListFragment != null) {
            if (mainListFragment.getArguments() != null) {
                Serializable serializable = mainListFragment.getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.MAINLIST");
                if (serializable != null) {
                    if (serializable == mainlist) {
                        Bundle bundle = mainListFragment.getArguments();
                        bundle.putBoolean(IS_CALLBACK_REFRESH, true);
                        mainListFragment.setArguments(bundle);
                        _mActivity.onBackPressed();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same match as returnList, but it only sets the refresh flag and leaves navigation to the
     * caller; the result tells whether the stacked list matched.
     */
    protected boolean refreshList(Constants.MAINLIST mainlist) {
        MainListFragment mainListFragment = findStackFragment(MainListFragment.class);
        if (mainListFragment != null) {
            if (mainListFragment.getArguments() != null) {
                Serializable serializable = mainListFragment.getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.MAINLIST");
                if (serializable != null) {
                    if (serializable == mainlist) {
                        Bundle bundle = mainListFragment.getArguments();
                        bundle.putBoolean(IS_CALLBACK_REFRESH, true);
                        mainListFragment.setArguments(bundle);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The refresh flag is set only when MainFragment is found, but popTo runs in either case.
     */
    public void returnMainFragment() {
        MainFragment mainFragment = findFragment(MainFragment.class);
        if (mainFragment != null) {
            Bundle bundle = mainFragment.getArguments();
            bundle.putBoolean(IS_CALLBACK_REFRESH, true);
            mainFragment.setArguments(bundle);
        }

        popTo(MainFragment.class, false);
    }

    /**
     * Searches the activity's fragment manager from the end of its list, so the most recently
     * added match wins. Class names must match exactly, so subclasses are not found. Returns null
     * when no fragment matches.
     */
    private <T extends ISupportFragment> T findStackFragment(Class<T> fragmentClass) {
        List<Fragment> fragmentList = _mActivity.getSupportFragmentManager().getFragments();
        if (fragmentList == null) return null;

        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof ISupportFragment && fragment.getClass().getName().equals(fragmentClass.getName())) {
                return (T) fragment;
            }
        }
        return null;
    }


    /**
     * Results delivered between fragments go to the same three upload hooks as activity results.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        pictureSelectorUtil.onFragmentResult(requestCode, resultCode, data, new PictureSelectorUtil.UploadFinish() {
            @Override
            public void photoUploadFinish(MediaListBean mediaListBean) {
                BaseFragment.this.photoUploadFinish(mediaListBean);
            }

            @Override
            public void videoUploadFinish(MediaListBean mediaListBean) {
                BaseFragment.this.videoUploadFinish(mediaListBean);
            }

            @Override
            public void fileUploadFinish(FileInfoBean fileInfoBean) {
                BaseFragment.this.fileUploadFinish(fileInfoBean);
            }
        });
    }

    /**
     * Every activity result, including file-picker results with request code 4567, is forwarded to
     * pictureSelectorUtil, which decides which upload hook to call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logs only whether the request code equals 188.
        Logutils.e((requestCode == 188) + "");
        pictureSelectorUtil.onActivityResult(requestCode, resultCode, data, new PictureSelectorUtil.UploadFinish() {
            @Override
            public void photoUploadFinish(MediaListBean mediaListBean) {
                BaseFragment.this.photoUploadFinish(mediaListBean);
            }

            @Override
            public void videoUploadFinish(MediaListBean mediaListBean) {
                BaseFragment.this.videoUploadFinish(mediaListBean);
            }

            @Override
            public void fileUploadFinish(FileInfoBean fileInfoBean) {
                BaseFragment.this.fileUploadFinish(fileInfoBean);
            }
        });
    }


    /**
     * Empty hook; subclasses override it to receive a picked file after it has been uploaded.
     */
    protected void fileUploadFinish(FileInfoBean fileInfoBean) {

    }

    /**
     * Empty hook for uploaded photos.
     */
    protected void photoUploadFinish(MediaListBean mediaListBean) {

    }

    /**
     * Empty hook for uploaded videos.
     */
    protected void videoUploadFinish(MediaListBean mediaListBean) {

    }






    /**
     * Copies originFile into file in 1024-byte chunks until read returns -1. An IOException is
     * printed and the target file is returned anyway, so it may be partly written or empty.
     */
    private File getCopyFile(String originFile, File file) {
        InputStream is = null;
        OutputStream dst = null;
        try {
            is = new FileInputStream(new File(originFile));
            dst = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) > 0) {
                dst.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (dst != null) {
                    dst.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }


    /**
     * Takes a representative frame chosen by the retriever. It returns null when the path cannot
     * be opened or no frame is decoded, and the retriever is released in every case.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Returns the duration in milliseconds as text. It returns "0" only when an exception is
     * thrown; a file without a duration entry gives null instead.
     */
    public static String getDuration(String videoPath) {
        String duration = "0";

        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            duration = time;
        } catch (Exception ex) {

        }

        return duration;
    }


    // Draws the user name and the capture time onto a copy of the photo
    private Bitmap addTimeFlag(Bitmap src) {
        // The text goes at one fifth of the width and eleven twelfths of the height. For a
        // 1000x1200 photo, x is 200, y is 1100, and the two lines sit at 1080 and 1120. The text
        // size is a fixed 40 px whatever the image size, and alpha 125 makes the text about half
        // transparent.
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        TextPaint paint = new TextPaint();
        String time = TimeUtils.getTime(TimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        paint.setColor(Color.WHITE);
        paint.setAlpha(125);
        paint.setTextSize(40);
        String userText = UserUtils.getUserName(_mActivity) + "拍摄于\r\n";
        float x = w * 1 / 5f;
        float y = h * 11 / 12f;
        canvas.drawText(userText, x, y - 20, paint);
        canvas.drawText(time, x, y + 20, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    // Same as addTimeFlag, with an extra line marking the picture as taken from the album
    private Bitmap addTimeFlagForSelect(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        TextPaint paint = new TextPaint();
        String time = TimeUtils.getTime(TimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        paint.setColor(Color.WHITE);
        paint.setAlpha(125);
        paint.setTextSize(40);
        float x = w * 1 / 5f;
        float y = h * 11 / 12f;
        canvas.drawText("相册图片\r\n", x, y - 60, paint);
        canvas.drawText(UserUtils.getUserName(_mActivity) + "上传于\r\n", x, y - 20, paint);
        canvas.drawText(time, x, y + 20, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 and overwrites any existing file. A null bitmap or
     * file returns silently, and write errors are only printed.
     */
    private void saveCroppedImage(Bitmap bitmap, File file) {
        if (file == null || bitmap == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * On Android M and later, the result follows the system setting for this app's notifications;
     * on older versions it is always true.
     */
    protected boolean firstCheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (NotificationManagerCompat.from(_mActivity).areNotificationsEnabled()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Shows the dialog from DialogUtils.videCall and stores it in baseDialog, so lifecycle and
     * back handling can close it unless it is forced.
     */
    protected void requestPermission() {
        NotificationManagerCompat.from(_mActivity).areNotificationsEnabled();
        baseDialog = DialogUtils.videCall(_mActivity);
        baseDialog.show();

    }



    /**
     * After 400 ms, it starts the launch activity from the first tracked activity with NEW_TASK
     * and CLEAR_TASK, so the old task is replaced. It then kills background processes for the
     * package, kills its own process and exits, so the statements after killProcess are unlikely
     * to run. Nothing happens if the package has no launch intent.
     */
    public void restart() {
        Intent intent = _mActivity.getPackageManager().getLaunchIntentForPackage(_mActivity.getPackageName());
        if (intent != null) {
            final Intent finalIntent = intent;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Activity activity = App.getAllActivity().get(0);
                    activity.startActivity(finalIntent);


                    ActivityManager am = (ActivityManager) _mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    am.killBackgroundProcesses("com.soltezo.fix.server");
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    App.exit();
                }
            }, 400);
        }
    }


    /**
     * Both buttons only close the dialog; keeping it in baseDialog lets hide, destroy and back
     * close it too.
     */
    public void remindShow() {
        MessageDialog messageDialog = DialogUtils.reminder(_mActivity, new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);

                dialog.dismiss();
            }
        });

        baseDialog = messageDialog;
        messageDialog.show();
    }


    /**
     * Returns the placeholder "暂无" for a null or empty string and the string itself otherwise.
     */
    protected String getText(String str) {
        return TextUtils.isEmpty(str) ? "暂无" : str;
    }


    /**
     * Any nonzero company limit code opens SwitchCompanyFragment with argument 2; a code of 0 does
     * nothing.
     */
    protected void checkOverdue() {
        int code = UserUtils.getCompanyLimitCode(_mActivity);
        UserUtils.getCompanyLimitMsg(_mActivity);

        if (code != 0) {
            start(SwitchCompanyFragment.newInstance(2));
        }
    }

    /**
     * Builds a two-part message. If str1 has length L, then [0, L) is black, [L, L+1), the leading
     * newline of str2, is also black, and [L+1, end) is red and 22 px. The dialog uses the FORCE
     * dismiss type and is kept in videoCallDialog, which hide, destroy and back close regardless
     * of that type.
     */
    protected void videCall(MessageDialog.ButtonCallback callback) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View view1 = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
        TextView dvText = (TextView) view1.findViewById(R.id.dv_text);
        String str1 = "视频将产生少量流量，是否继续？\n";
        String str2 = "\n视频时长不可超过 10 分钟";
        String content = str1 + str2;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), str1.length(), str1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xfff7534f), str1.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(22), str1.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dvText.setText(style);

        builder.customView(view1);
        builder.titleShow(false);
        builder.leftText("取消");
        builder.rightText("继续");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(callback);
        videoCallDialog = builder.build();
        videoCallDialog.show();
    }




    /**
     * Set by videCall; onHiddenChanged, onDestroyView and onBackPressedSupport dismiss it without
     * checking isForce.
     */
    protected BaseDialog videoCallDialog;


    /**
     * Stores the listener in onLoadFinish, replacing any earlier one.
     */
    public void setOnLoadFinish(OnLoadFinish onLoadFinish) {
        this.onLoadFinish = onLoadFinish;
    }

    public interface OnLoadFinish {
        void onLoadFinish(Object o);
    }

    /**
     * Shorthand that shows loading and uses Loader's default timeout.
     */
    protected void GET(String url, Map<String, String> params, final Class clazz, final ResultCallback resultCallback) {
        GET(url, params, clazz, true, resultCallback);
    }

    protected void GET(String url, Map<String, String> params, final Class clazz, final boolean showELoading, final ResultCallback resultCallback) {
        GET(url, params, -1, clazz, showELoading, resultCallback);
    }

    /**
     * A connectTimeout of -1 means no timeout is given to Loader, so its default applies; any
     * other value is passed on.
     */
    protected void GET(String url, Map<String, String> params, int connectTimeout, final Class clazz, final boolean showELoading, final ResultCallback resultCallback) {
        Observable<NetReturnBean> observable = null;

        if (connectTimeout == -1) {
            observable = Loader.GET(url, params);
        } else {
            observable = Loader.GET(url, params, connectTimeout);
        }

        // onStart runs before the request, so the loading dialog opens first. onError calls the
        // caller's callback and then the shared onError, which shows a tip and closes every
        // tracked loading dialog even when showELoading is false. In onNext, type 0 is a success
        // whose JSON is parsed into clazz by fastjson, or null is passed when clazz is null; type
        // 1 goes to onFail with the server code and message; any other type calls nothing.
        observable.subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();

                if (showELoading) {
                    showLoading("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                resultCallback.onError(e);


                BaseFragment.this.onError(e);
                if (showELoading) {
                    stopLoading();
                }
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                if (showELoading) {
                    stopLoading();
                }

                switch (netReturnBean.getType()) {
                    case 0:
                        if (clazz == null) {
                            resultCallback.onSuccess(null);
                        } else {
                            resultCallback.onSuccess(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                        }
                        break;
                    case 1:
                        resultCallback.onFail(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    /**
     * Shorthand with no result class, so onSuccess receives null, and with loading shown.
     */
    protected void DELETE(String url, final Map params, final ResultCallback resultCallback) {
        DELETE(url, params, null, true, resultCallback);
    }

    protected void DELETE(String url, final Map params, final Class clazz, final ResultCallback resultCallback) {
        DELETE(url, params, clazz, true, resultCallback);
    }

    /**
     * Unlike GET, onError and onNext here call stopLoading even when showELoading is false, which
     * also closes loading dialogs that other calls opened.
     */
    protected void DELETE(String url, final Map params, final Class clazz, final boolean showELoading, final ResultCallback resultCallback) {
        Observable<NetReturnBean> observable = Loader.DELETE(url, params);
        observable.subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();

                if (showELoading) {
                    showLoading("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resultCallback.onError(e);
                BaseFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();

                switch (netReturnBean.getType()) {
                    case 0:
                        if (clazz == null) {
                            resultCallback.onSuccess(null);
                        } else {
                            resultCallback.onSuccess(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                        }
                        break;
                    case 1:
                        resultCallback.onFail(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }



    /**
     * Shorthand with no result class, so onSuccess receives null, and with loading shown.
     */
    protected void POST(String url, final Map params, final ResultCallback resultCallback) {
        POST(url, params, null, true, resultCallback);
    }

    protected void POST(String url, final Map params, final Class clazz, final ResultCallback resultCallback) {
        POST(url, params, clazz, true, resultCallback);
    }

    /**
     * Handles responses the same way as DELETE, including stopLoading on every outcome whatever
     * showELoading is.
     */
    protected void POST(String url, final Map params, final Class clazz, final boolean showELoading, final ResultCallback resultCallback) {
        Observable<NetReturnBean> observable = Loader.POST(url, params);
        observable.subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();

                if (showELoading) {
                    showLoading("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resultCallback.onError(e);
                BaseFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();

                switch (netReturnBean.getType()) {
                    case 0:
                        if (clazz == null) {
                            resultCallback.onSuccess(null);
                        } else {
                            resultCallback.onSuccess(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                        }
                        break;
                    case 1:
                        resultCallback.onFail(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }



    /**
     * Shorthand with no result class, so onSuccess receives null, and with loading shown.
     */
    protected void PUT(String url, final Map params, final ResultCallback resultCallback) {
        PUT(url, params, null, true, resultCallback);
    }

    protected void PUT(String url, final Map params, final Class clazz, final ResultCallback resultCallback) {
        PUT(url, params, clazz, true, resultCallback);
    }

    /**
     * Handles responses the same way as POST and DELETE; types other than 0 and 1 reach no
     * callback.
     */
    protected void PUT(String url, final Map params, final Class clazz, final boolean showELoading, final ResultCallback resultCallback) {
        Observable<NetReturnBean> observable = Loader.PUT(url, params);
        observable.subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();

                if (showELoading) {
                    showLoading("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                resultCallback.onError(e);
                BaseFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();

                switch (netReturnBean.getType()) {
                    case 0:
                        if (clazz == null) {
                            resultCallback.onSuccess(null);
                        } else {
                            resultCallback.onSuccess(JSONObject.parseObject(netReturnBean.getJson(), clazz));
                        }
                        break;
                    case 1:
                        resultCallback.onFail(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    /**
     * Below Android Q, the picker opens straight away; from Q onward, MANAGE_EXTERNAL_STORAGE is
     * requested through the permission helper first, and a denial shows the helper's error
     * instead.
     */
    public void pickFile(final View view, final Uptoken uptoken) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showPickFile(view, uptoken);
        } else {
            permissionXUtils.checkPermissionX(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    if (allGranted) {
                        showPickFile(view, uptoken);
                    } else {
                        permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        }
    }

    /**
     * The upload token is stored in the selector before the picker launches, so the picked file
     * can be uploaded when the result returns under request code 4567.
     */
    private void showPickFile(View view, Uptoken uptoken) {
        pictureSelectorUtil.setQiNiu(uptoken);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 4567);
    }




    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }



    /**
     * Runs each time the fragment becomes visible. When a Wi-Fi proxy is detected and the
     * Constants switch is on, a warning dialog replaces whatever baseDialog held before.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        boolean proxy = NetUtils.isWifiProxy(_mActivity);
        if (proxy && Constants.isWIFIPROXY()) {
            baseDialog = new WaringDialog(_mActivity);
            baseDialog.show();
        }
    }

    /**
     * Hides the keyboard when the fragment is no longer visible; any exception from that is
     * ignored.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        try {
            hideSoftInput();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logutils.e("onDestroy");
    }


    /**
     * Receives OverallMessageBean events from the activity-scoped bus, so every registered
     * fragment of the activity gets each event and passes it to OverallMessage.
     */
    @Subscribe
    public void OverallMessageReceive(OverallMessageBean overallMessageBean) {
        this.OverallMessage(overallMessageBean);
    }


    protected abstract void OverallMessage(OverallMessageBean overallMessageBean);


    /**
     * Runs on both hiding and showing. It closes the keyboard, a non-forced baseDialog and any
     * video call dialog, so none of them stays over another fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hideSoftInput();

        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }

        if (videoCallDialog != null && videoCallDialog.isShowing()) {
            videoCallDialog.dismiss();
        }
    }

    /**
     * Releases both media pagers and closes dialogs as in onHiddenChanged, then unregisters from
     * the bus so no events reach a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mediaViewPage.onDestroy();
        guideMediaViewPage.onDestroy();

        hideSoftInput();

        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }

        if (videoCallDialog != null && videoCallDialog.isShowing()) {
            videoCallDialog.dismiss();
        }


        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }




    /**
     * Shows the error as a snackbar on rootView, so it must not be called before onCreateView.
     * Always returns false.
     */
    public boolean showErrorTip(String str) {
        TSnackbarUtils.showError(rootView, _mActivity, str);
        return false;
    }


    /**
     * Looks up the string resource and shows it as an error tip. Always returns false.
     */
    public boolean showErrorTip(int strID) {
        showErrorTip(_mActivity.getResources().getString(strID));
        return false;
    }

    public void showToast(String msg) {
        TSnackbarUtils.show(rootView, _mActivity, msg);
    }


    public void showToast(int msgId) {
        showToast(_mActivity.getResources().getString(msgId));
    }


    /**
     * Maps the exception to a code and message; the first matching branch wins. ConnectException,
     * SocketTimeoutException and UnknownHostException are all IOException subclasses, so the
     * generic IOException branch must stay after them. For example, an UnknownHostException shows
     * the network message followed by 302. Unmatched types keep 901 and "系统异常". Every error is
     * logged and reported to the crash service, and all tracked loading dialogs are closed.
     */
    public void onError(Throwable e) {
        int code = 901;
        String strErr = "系统异常";
        if (e instanceof HttpException) {
            code = 101;
            strErr = "网络链接异常，请检查网络。";
        } else if (e instanceof HttpTimeException) {
            code = 102;
            strErr = "网络链接异常，请检查网络。";
        } else if (e instanceof ConnectException) {
            code = 103;
            strErr = "网络链接异常，请检查网络。";
        } else if (e instanceof SocketTimeoutException) {
            code = 104;
            strErr = "网络链接超时，请检查网络。";
        } else if (e instanceof IllegalArgumentException) {
            code = 105;
        } else if (e instanceof JSONException || e instanceof ParseException) {
            code = 301;
        } else if (e instanceof UnknownHostException) {
            code = 302;
            strErr = "网络链接异常，请检查网络。";
        } else if (e instanceof NullPointerException) {
            code = 501;
        } else if (e instanceof IOException) {
            code = 502;
        } else if (e instanceof IndexOutOfBoundsException) {
            code = 503;
        }

        showErrorTip(strErr + code);
        BuglyLog.e("net", strErr + code);
        CrashReport.postCatchedException(e);
        stopLoading();
    }


    /**
     * Loading dialogs are closed first. The code then picks the branch: 90003 clears login state,
     * 505420 dismisses baseDialog even when it is forced and then shows the message, and every
     * other code only shows the message.
     */
    public void onError(int code, String msg) {
        stopLoading();
        switch (code) {
            case 90003:
                // Session is no longer valid: clear login state and force a return to the login screen
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity, false);
                UserUtils.setToken(_mActivity, null);

                // The dialog has no left button and uses FORCE dismissal, so lifecycle and back
                // handling leave it up. Its single button opens the login activity and finishes
                // the current one.
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                builder.title(msg)
                        .leftShow(false)
                        .rightText("退出")
                        .dismissType(MessageDialog.DismissType.FORCE)
                        .callback(new MessageDialog.ButtonCallback() {
                            @Override
                            public void onRight(MessageDialog dialog, View view) {
                                super.onRight(dialog, view);
                                dialog.dismiss();

                                Intent intent = new Intent(_mActivity, LoginAcitvity.class);
                                startActivity(intent);
                                _mActivity.finish();
                            }
                        });
                baseDialog = builder.build();
                baseDialog.show();
                break;
            case 505420:
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }

                showErrorTip(msg);
                break;
            default:
                showErrorTip(msg);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both media pagers follow the fragment's pause and resume.
        mediaViewPage.onPause();
        guideMediaViewPage.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaViewPage.onResume();
        guideMediaViewPage.onResume();
    }

    /**
     * Both media pagers are told about the back press first. Then the first showing overlay, in
     * the order image viewer, media pager, guide pager, video call dialog, non-forced baseDialog,
     * is dismissed and true consumes the event. With none showing, or only a forced baseDialog,
     * false lets the framework handle back.
     */
    @Override
    public boolean onBackPressedSupport() {

        mediaViewPage.onBackPressed();
        guideMediaViewPage.onBackPressed();

        if (imageViewPager != null && imageViewPager.isShowing()) {
            imageViewPager.dismiss();
            return true;
        } else if (mediaViewPage != null && mediaViewPage.isShowing()) {
            mediaViewPage.dismiss();
            return true;
        } else if (guideMediaViewPage != null && guideMediaViewPage.isShowing()) {
            guideMediaViewPage.dismiss();
            return true;
        } else if (videoCallDialog != null && videoCallDialog.isShowing()) {
            videoCallDialog.dismiss();
            return true;
        } else if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
            return true;
        }


        return false;
    }


    public static final String CALLBACK_DATA = "com.soltezo.fix.server.base.basefragment.callback_data";
    /**
     * Key under which navigation helpers put true into the arguments of the fragment they return
     * to.
     */
    public static final String IS_CALLBACK_REFRESH = "com.soltezo.fix.server.base.basefragment.is.callback.refresh";


    private static final int TAKE_PHOTO = 1;
    public static final int GET_FROM_ALBUMN = 2;
    private static final int TAKE_PHOTO_FLAG = 3;
    public static final int GET_FROM_ALBUMN_VIDEO = 4;

    private SelectCamereDialog selectCamereDialog;

    private String qiniuToken;
    private String qiniuPreKey;

    private String FILE_NAME = "img";
    private String IMAGE_TYPE = ".png";


}
