/*
 * Base order-detail fragment that stacks info sections under a row of tabs. It keeps the
 * highlighted tab in step with the scroll position and scrolls to a section when its tab is
 * tapped. A caller passes an OrderDetailBean to setOrderData, which relabels and shows or hides
 * tabs by order type. It then obtains or builds a ModelManager, hands it the info views, money
 * views and subclass actions, and calls its init. The hooks cheangeData, beforeManagerInit,
 * afterManagerInit and onKeyBoardStateChange run at fixed points of that flow. pickFile asks for
 * storage permissions before opening a system file picker.
 */
package com.soltezo.fix.server.base;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.KeyboardLayout;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view_2176.ObservableScrollView;
import com.soltezo.fix.server.ui.view_2176.PollingCheckView;
import com.soltezo.fix.server.ui.view_2176.info.FinishInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.TransferInfoView;
import com.soltezo.fix.server.ui.view.manager.ModelManager;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单父类
 */

public abstract class BaseOrderFragment<T extends BasePresenter, E extends BaseModel> extends BaseRefreshFragment<T, E>
        implements BaseView {

    /**
     * Set by setOrderData and null until then, so showPickFile depends on that call having run.
     */
    protected ModelManager modelManager;//处理数据类

    @BindView(R.id.keyboard)
    KeyboardLayout keyboardLayout;//键盘

    public Constants.OrderFragmentType fragmentType;


    //---------------------------基本详情-----------------------------------
    @BindView(R.id.transfer_info)
    TransferInfoView transferInfoView;
    @BindView(R.id.project_info)
    ProjectInfoView project_info;
    //---------------------------报修详情-----------------------------------
    @BindView(R.id.report_info)
    ReportInfoView report_info;
    //---------------------------维修详情-----------------------------------
    @BindView(R.id.server_info)
    ServerInfoView server_info;
    //---------------------------巡检详情-----------------------------------
    @BindView(R.id.polling_info)
    PollingCheckView polling_info;
    //---------------------------保养详情-----------------------------------
    @BindView(R.id.more_info)
    ServerInfoView more_info;
    //---------------------------完工详情-----------------------------------
    @BindView(R.id.finish_info)
    FinishInfoView finish_info;
    //---------------------------追加详情-----------------------------------
    @BindView(R.id.add_info)
    AddInfoView add_info;

    //金额
    @BindView(R.id.money_ly)
    LinearLayout moneyLayout;
    @BindView(R.id.money)
    TextView money;

    //---------------------------底部操作按钮组-----------------------------------
    @BindView(R.id.btn_layout)
    public LinearLayout btn_layout;

    @BindView(R.id.transfer)
    public TextView transfer;

    @BindView(R.id.report)
    TextView report;

    @BindView(R.id.server)
    TextView server;

    @BindView(R.id.polling)
    TextView polling;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.finish)
    TextView finish;

    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;

    /**
     * Tab views in section order, filled in init; setColor resets each of them, so a tab left out
     * here would keep its old colour.
     */
    private List<TextView> allView = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.b_order_detail_fragment;
    }


    @Override
    protected void init() {

        allView.add(transfer);
        allView.add(report);
        allView.add(server);
        allView.add(polling);
        allView.add(more);
        allView.add(finish);

        refreshEnabled(false);//禁止刷新
        loadMoreEnabled(false);//禁止加载更多

        scroll_view.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Each check compares y with the running sum of section heights, in tab order, and
                // the first boundary that y falls below wins. With transfer 300 and report 400, y
                // = 250 marks transfer and y = 500 marks report.
                if (y < transferInfoView.getMeasuredHeight()) {
                    setColor(transfer);
                    return;
                }

                if (y < transferInfoView.getMeasuredHeight() + report_info.getMeasuredHeight()) {
                    setColor(report);
                    return;
                }

                // From here the sums also include transferInfoView's height, like the ones above.
                // With transfer 300, report 400 and server 500, the server tab holds for y from
                // 700 to 1199.
                if (y < transferInfoView.getMeasuredHeight() + report_info.getMeasuredHeight() + server_info.getMeasuredHeight()) {
                    setColor(server);
                    return;
                }

                if (y < transferInfoView.getMeasuredHeight() + report_info.getMeasuredHeight() + server_info.getMeasuredHeight() + polling_info.getMeasuredHeight()) {
                    setColor(polling);
                    return;
                }
                if (y < transferInfoView.getMeasuredHeight() + report_info.getMeasuredHeight() + server_info.getMeasuredHeight() + polling_info.getMeasuredHeight() + more_info.getMeasuredHeight()) {
                    setColor(more);
                    return;
                }

                // Past the last boundary no branch matches, so whichever tab was highlighted
                // before stays as it is.
                if (y < transferInfoView.getMeasuredHeight() + report_info.getMeasuredHeight() + server_info.getMeasuredHeight() + polling_info.getMeasuredHeight() + more_info.getMeasuredHeight() + finish_info.getMeasuredHeight()) {
                    setColor(finish);
                    return;
                }


            }
        });
    }

    /**
     * Greys every tab first and then darkens the chosen one, so only that tab stands out after
     * each call.
     */
    private void setColor(TextView tv) {

        for (TextView textView : allView) {
            textView.setTextColor(_mActivity.getResources().getColor(R.color._666666));
        }

        tv.setTextColor(_mActivity.getResources().getColor(R.color._262626));
    }

    /**
     * Each tab scrolls to the summed height of the sections above it; with transfer 300, report
     * 400 and server 500, tapping polling scrolls to 1200. The colour is set at once, and the
     * scroll listener may set it again as the smooth scroll passes boundaries.
     */
    @OnClick({R.id.transfer, R.id.report, R.id.server, R.id.polling, R.id.more, R.id.finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transfer:
                // No arguments give an empty array, so the posted runnable sums nothing and
                // scrolls to 0.
                scrollviewGoto();
                setColor(transfer);
                break;
            case R.id.report:
                // The offset uses transferInfoView's height.
                scrollviewGoto(transferInfoView);
                setColor(report);
                break;
            case R.id.server:
                scrollviewGoto(transferInfoView, report_info);
                setColor(server);
                break;
            case R.id.polling:
                scrollviewGoto(transferInfoView, report_info, server_info);
                setColor(polling);
                break;
            case R.id.more:
                scrollviewGoto(transferInfoView, report_info, server_info, polling_info);
                setColor(more);
                break;
            case R.id.finish:
                scrollviewGoto(transferInfoView, report_info, server_info, polling_info, more_info);
                setColor(finish);
                break;
        }
    }

    /**
     * The work is posted to scroll_view, so the heights are read when the runnable runs rather
     * than at the moment of the call.
     */
    private void scrollviewGoto(View... views) {

        if (views == null) {
            scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    scroll_view.fullScroll(View.FOCUS_UP);
                }
            });
        } else {
            scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    int height = 0;
                    for (View view : views) {
                        height += view.getMeasuredHeight();
                    }

                    // smoothScrollTo animates, so onScrollChanged fires for the intermediate
                    // positions too.
                    scroll_view.smoothScrollTo(0, height);
                }
            });
        }

    }

    /**
     * 数据处理
     *
     * @param data
     */
    protected void cheangeData(OrderDetailBean data) {

    }

    /**
     * 初始化前动作
     */
    protected void beforeManagerInit() {
    }

    /**
     * 设置数据
     *
     * @param orderDetailBean
     */
    public void setOrderData(OrderDetailBean orderDetailBean, Constants.OrderFragmentType orderFragmentType) {

        // Any exception, for instance from a bean without an order, is printed and the remaining
        // steps are skipped, leaving tabs and manager as far as they got.
        try {

            // Runs before anything reads the bean, so a subclass can adjust the data that the tabs
            // and the manager see.
            cheangeData(orderDetailBean);

            // Type 3 and the default hide the polling and more tabs. Type 4 shows them, except in
            // the four listed fragment types, where it falls back to the default labels.
            int i = orderDetailBean.getOrder().getOrder_type();

            switch (i) {
                case 3:
                    report.setText("详细信息");
                    server.setText("服务信息");
                    polling.setVisibility(View.GONE);
                    more.setVisibility(View.GONE);
                    break;
                case 4:
                    if (orderFragmentType != Constants.OrderFragmentType.DEAL_REPORT
                            && orderFragmentType != Constants.OrderFragmentType.DETAIL_REPORT
                            && orderFragmentType != Constants.OrderFragmentType.ORDER_ALL
                            && orderFragmentType != Constants.OrderFragmentType.ORDER_ALL_DETAIL) {
                        report.setText("客户信息");
                        server.setText("巡检信息");
                        polling.setVisibility(View.VISIBLE);
                        more.setVisibility(View.VISIBLE);
                    } else {
                        report.setText("详细信息");
                        server.setText("维修信息");
                        polling.setVisibility(View.GONE);
                        more.setVisibility(View.GONE);
                    }
                    break;
                default:
                    report.setText("详细信息");
                    server.setText("维修信息");
                    polling.setVisibility(View.GONE);
                    more.setVisibility(View.GONE);
                    break;
            }


            // Called before the manager is obtained or built.
            beforeManagerInit();

            //ModelManager
            if (getModelManager() != null) {
                modelManager = getModelManager();
            } else {
                // The default manager receives every info view, the fragment type and the bean.
                // Its dialog callback stores the dialog in the inherited baseDialog field before
                // showing it.
                modelManager = new ModelManager(_mActivity, transferInfoView, project_info, report_info, server_info, polling_info, more_info, finish_info, add_info, orderFragmentType, orderDetailBean,
                        new ModelManager.ShowDialog() {
                            @Override
                            public void showDialog(BaseDialog baseDialog) {
                                BaseOrderFragment.this.baseDialog = baseDialog;
                                BaseOrderFragment.this.baseDialog.show();
                            }
                        });
            }


            // Actions and money views are handed over before init(), so they are in place when it
            // runs.
            modelManager.setOnAction(getModelOnAction(modelManager));

            modelManager.setMoneyLayout(moneyLayout);
            modelManager.setMoneyTextView(money);

            modelManager.init();

            // Subclasses get the manager only after init() has run.
            afterManagerInit(modelManager);


            // Read after init(), so the finish tab follows whatever visibility finish_info has at
            // that point.
            if (finish_info.getVisibility() == View.VISIBLE) {
                finish.setVisibility(View.VISIBLE);
            } else {
                finish.setVisibility(View.GONE);
            }


            // Keyboard state changes are forwarded to the overridable hook below.
            keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKeyboaddsChangeListener() {
                @Override
                public void onKeyBoardStateChange(int state) {
                    BaseOrderFragment.this.onKeyBoardStateChange(state);
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Empty by default; subclasses override it to react to the keyboard state reported by
     * keyboardLayout.
     */
    protected void onKeyBoardStateChange(int state) {

    }

    /**
     * Called once per setOrderData with the manager in use; the result is set on that manager
     * before init().
     */
    protected abstract ModelOnAction getModelOnAction(ModelManager modelManager);


    /**
     * Returning null, as here, makes setOrderData build a ModelManager from the bound views.
     */
    protected ModelManager getModelManager() {
        return null;
    }

    /**
     * 初始化后动作
     */
    protected void afterManagerInit(ModelManager modelManager) {

    }

    /**
     * Empty, so overall messages are ignored on this page.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }


    /**
     * Opens the picker only when both storage permissions are granted; otherwise the error helper
     * is shown with the granted and denied lists.
     */
    public void pickFile() {
        permissionXUtils.checkPermissionX(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    showPickFile();
                } else {
                    permissionXUtils.showError(_mActivity, false, grantedList, deniedList);
                }
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    private void showPickFile() {
        pictureSelectorUtil.setQiNiu(modelManager.getOrderDetailBean().getUptoken());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // The chosen file comes back to onActivityResult under request code 4567.
        startActivityForResult(intent, 4567);
    }

}
