/*
 * Builds an order screen from a caller-supplied list of module views, binds each module to a typed
 * field by its numeric id, and routes every module and menu event through one forwarding adapter
 * to the caller's ModelOnAction. A nested Builder gathers the screen type, order and deal types,
 * company identity, views, menu view, order data and callback. build() hands it to the
 * constructor, which picks one of two loading paths depending on whether a CompanyBean was
 * supplied. After loading, callers fill modules through the module setters, find required but
 * empty modules with checkMust and checkMustErrorString, and configure the BBS entry with
 * checkBBSpermission. The Builder stays the shared, mutable state: setOrderType, setAddFixShow and
 * setAddSupplementShow write into it and then reload or rebuild from it.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FixSummaryBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.OrderSendBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultPhenomenonView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.AudioListView;
import com.soltezo.fix.server.ui.view.media.ImageListView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.VideoListView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

import java.util.List;

/**
 * The manager keeps no copy of its configuration and reads the Builder instance it was built from
 * in every method. Changes made to that Builder after build() therefore show up in later calls
 * such as init, initAddInfoView, checkMust and the forwarding adapter.
 */
public class ModelViewManager {

    /**
     * 配置相关
     * =====================================================================
     **/
    private Builder builder;

    /**
     * 各个model的显示隐藏
     * =====================================================================
     **/
    private ProductView productView = null;
    /**
     * Each module field, productView and the ones that follow, stays null until setView finds a
     * view with the matching id in builder.list. The methods that fill a module test its field for
     * null first, so filling a module the list does not contain does nothing.
     */
    private DeviceView deviceView = null;
    private PartsView partsView = null;
    private RemarkView remarkView = null;
    private FaultTypeView faultTypeView = null;//故障类型
    private FaultPhenomenonView faultPhenomenonView = null;//故障现象
    private CostView costView = null;
    private MediaDetailView service_pic = null;//维修图片
    private MediaDetailView service_video = null;//维修视频
    private OrderTagView orderTagView = null;
    private ImageListView imageListView;
    private AudioListView audioListView;
    private VideoListView videoListView;
    private LogisticsInfoView logisticsInfoView;//物流信息(服务方)
    private LogisticsInfoCusView logisticsInfoViewCus;//物流信息(客户)

    /**
     * One adapter that every module listener and every add-menu entry calls. Each method passes
     * its arguments unchanged to builder.onAction and does nothing when no callback is set.
     * builder.onAction is read at call time, so a callback set on the Builder after build() is
     * still reached.
     */
    private ModelOnAction viewAction = new ModelOnAction() {
        @Override
        public void productDelete(BrandBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.productDelete(b);
            }
        }

        @Override
        public void productAdd() {
            if (builder.onAction != null && check()) {
                builder.onAction.productAdd();
            }
        }

        @Override
        public void deviceAdd(List<DeviceBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.deviceAdd(list);
            }
        }

        @Override
        public void deviceDelete(DeviceBean b, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.deviceDelete(b, position);
            }
        }

        @Override
        public void deviceItemClick(DeviceBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.deviceItemClick(b);
            }
        }

        @Override
        public void partsDelete(PartBean b, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.partsDelete(b, position);
            }
        }

        @Override
        public void partsItemClick(PartBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.partsItemClick(b);
            }
        }

        @Override
        public void partsAdd(List<PartBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.partsAdd(list);
            }
        }

        @Override
        public void remarkAdd(List<RemarkBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.remarkAdd(list);
            }
        }

        @Override
        public void remarkClick(RemarkBean bean) {
            if (builder.onAction != null && check()) {
                builder.onAction.remarkClick(bean);
            }
        }

        @Override
        public void remarkDelete(RemarkBean bean, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.remarkDelete(bean, position);
            }
        }

        @Override
        public void faultTypeDelete(FaultTypeBean b, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultTypeDelete(b, position);
            }
        }

        @Override
        public void faultTypeItemClick(FaultTypeBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultTypeItemClick(b);
            }
        }

        @Override
        public void faultTypeAdd(List<FaultTypeBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultTypeAdd(list);
            }
        }

        @Override
        public void faultPhenomenonDelete(FaultTypeBean b, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultPhenomenonDelete(b, position);
            }
        }

        @Override
        public void faultPhenomenonItemClick(FaultTypeBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultPhenomenonItemClick(b);
            }
        }

        @Override
        public void faultPhenomenonAdd(List<FaultTypeBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.faultPhenomenonAdd(list);
            }
        }

        @Override
        public void costAdd(List<CostBean> list) {
            if (builder.onAction != null && check()) {
                builder.onAction.costAdd(list);
            }
        }

        @Override
        public void costItemClick(CostBean b) {
            if (builder.onAction != null && check()) {
                builder.onAction.costItemClick(b);
            }
        }

        @Override
        public void costDelete(CostBean b, int position) {
            if (builder.onAction != null && check()) {
                builder.onAction.costDelete(b, position);
            }
        }

        @Override
        public void mediaAdd(MediaDetailView.TYPE type, int tag) {
            if (builder.onAction != null && check()) {
                builder.onAction.mediaAdd(type, tag);
            }
        }

        @Override
        public void logisticsAdd() {
            if (builder.onAction != null && check()) {
                builder.onAction.logisticsAdd();
            }
        }

        @Override
        public void logisticsEidt() {
            if (builder.onAction != null && check()) {
                builder.onAction.logisticsEidt();
            }
        }

        @Override
        public void tagAdd(TagBean tagBean) {
            if (builder.onAction != null && check()) {
                builder.onAction.tagAdd(tagBean);
            }
        }

        @Override
        public void addFix() {
            if (builder.onAction != null && check()) {
                builder.onAction.addFix();
            }
        }

        @Override
        public void onImgClick(View viewItem, int id, int position, MediaBean b, List<MediaBean> list, boolean isSave) {
            if (builder.onAction != null && check()) {
                builder.onAction.onImgClick(viewItem, id, position, b, list, isSave);
            }
        }

        @Override
        public void onVideoClick(View view, int id, int position, MediaBean mediaBean, List<MediaBean> list, boolean isSave) {
            if (builder.onAction != null && check()) {
                builder.onAction.onVideoClick(view, id, position, mediaBean, list, isSave);
            }
        }

        @Override
        public void onImgClickForServer(View view, int id, int position, MediaBean mediaBean, List<MediaBean> list, boolean isSave) {
            if (builder.onAction != null && check()) {
                builder.onAction.onImgClickForServer(view, id, position, mediaBean, list, isSave);
            }
        }

        @Override
        public void onVideoClickForServer(View view, int id, int position, MediaBean mediaBean, List<MediaBean> list, boolean isSave) {
            if (builder.onAction != null && check()) {
                builder.onAction.onVideoClickForServer(view, id, position, mediaBean, list, isSave);
            }
        }

        @Override
        public void addSupplement() {
            if (builder.onAction != null && check()) {
                builder.onAction.addSupplement();
            }
        }
    };

    /**
     * Stores the Builder and loads the modules right away, so builder.list and builder.addInfoView
     * must already be set before build(). A list set afterwards binds nothing until setOrderType
     * runs a load again.
     */
    public ModelViewManager(Builder builder) {
        this.builder = builder;
        // A non-null CompanyBean selects init2, which resolves models from that bean; otherwise
        // init resolves them from the string companyId. Example: new Builder(ctx, orderType,
        // dealType, type, (CompanyBean) null) lands in init with companyId still at its default of
        // "-1".
        if (!(builder.CompanyBean != null)) {
            init();
        } else {
            init2();
        }
    }

    /**
     * Binds every module in builder.list in list order, fills the modules from
     * builder.orderDetailBean when one was given, and then rebuilds the add menu. Each module gets
     * a model from ModelViewUtils.getModel, its screen type, a load() call, the report-type
     * default visibility, its typed field and listener through setView, and the add menu as its
     * state-change listener. Running it again, as setOrderType does, repeats all of this on the
     * same views: listeners are set again and the data is refilled.
     */
    public void init() {
        //加载model
        if (builder.list != null && builder.list.size() > 0) {
            for (int i = 0; i < builder.list.size(); i++) {
                // The model depends on orderType, dealType and the screen type as well as on the
                // company, so a change to any of these only takes effect after this loop runs
                // again.
                BaseModuleBean bm = ModelViewUtils.getModel(builder.list.get(i), builder.orderType, builder.dealType, builder.type, builder.companyId);


                // The module receives its model and its screen type before load() is called on it;
                // keep these two calls ahead of load().
                builder.list.get(i).setModelBean(bm);//设置型号
                builder.list.get(i).setType(builder.type);//设置类型
                builder.list.get(i).load();

                //默认显示隐藏情况
                switch (builder.type) {
                    case REPORT:
                    case REPORT_ADD:
                        // On REPORT and REPORT_ADD screens a module is hidden unless its id is
                        // 1130 or its model's getHave() returns 1. Example: a module with id 1060
                        // whose getHave() is 0 is set to GONE, while the module with id 1130 keeps
                        // its visibility whatever getHave() returns. Other screen types skip this
                        // step.
                        if (builder.list.get(i).getId() != 1130 && bm.getHave() != 1) {
                            builder.list.get(i).setVisibility(View.GONE);
                        }
                        break;
                }

                //设置对应监听
                setView(builder.list.get(i));

                // When a menu view exists it is registered as every module's state-change
                // listener; with no addInfoView nothing is registered.
                if (builder.addInfoView != null)
                    builder.list.get(i).setOnViewStateChange(builder.addInfoView);
            }
        }

        //初始化数据
        if (builder.orderDetailBean != null) {
            // setData fills the modules from the order. Each list-backed section that is non-null
            // and non-empty is passed with its data; a null or empty one is passed as null, which
            // marks that module empty and hides it. b.getOrder() and b.getOrder_service() are read
            // without a null check, while a null getOrder_task() only clears the logistics data
            // flags.
            setData(builder.orderDetailBean);
        }

        // The add menu is rebuilt on every load, which also restores the add-report and
        // add-supplement entries that refresh drops.
        initAddInfoView();

    }

    /**
     * Loads modules like init, but resolves models from builder.CompanyBean, skips the report-type
     * hiding, and does not call setData. An OrderDetailBean given to the Builder is therefore not
     * shown on this path until the caller fills the modules through the setters.
     */
    public void init2() {
        //加载model
        if (builder.list != null && builder.list.size() > 0) {
            for (int i = 0; i < builder.list.size(); i++) {
                // Same lookup as in init, with the CompanyBean passed where init passes companyId.
                BaseModuleBean bm = ModelViewUtils.getModel(builder.list.get(i), builder.orderType, builder.dealType, builder.type, builder.CompanyBean);

                builder.list.get(i).setModelBean(bm);//设置型号
                builder.list.get(i).setType(builder.type);//设置类型
                builder.list.get(i).load();

                //设置对应监听
                setView(builder.list.get(i));

                if (builder.addInfoView != null)
                    builder.list.get(i).setOnViewStateChange(builder.addInfoView);
            }
        }
        initAddInfoView();
    }

    /**
     * BBS相关权限配置
     *
     * @param orderFragmentType       订单类型
     * @param currentRoleAllPermision 权限点
     * @param view                    显示BBS的View
     * @param orderDetailBean         订单信息
     * @param baseFragment            用于加载fragment
     */
    public void checkBBSpermission(Constants.OrderFragmentType orderFragmentType,
                                   String currentRoleAllPermision,
                                   BBSView view,
                                   OrderDetailBean orderDetailBean,
                                   BaseFragment baseFragment) {
        // Shows or hides the BBS view for one order. When it is shown, the view gets the order
        // data and a listener that opens BBSFragmentForServer for the clicked order through
        // baseFragment.start. The order's enabled type picks the rule: 2 shows it without a
        // permission check, 1 always hides it, and any other value needs permission 433 in
        // currentRoleAllPermision. In the 2 branch and the default branch, an order whose
        // getOrder_type() is 4 is hidden. orderDetailBean and its getOrder() are read without a
        // null check.
        int bbsType = orderDetailBean.getEnabledType();

        // Example: enabled type 0, order type 3 and a role string without 433 take the default
        // branch. The order-type test passes, the permission test fails, and the view becomes
        // GONE. With enabled type 2 and the same order, the view becomes VISIBLE whatever the role
        // holds.
        switch (bbsType) {
            case 2:
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setData(orderDetailBean);
                    view.setOnBBSClick(new BBSView.OnBBSClick() {
                        @Override
                        public void onBBSClick(View viewItem, OrderDetailBean orderBean) {
                            baseFragment.start(BBSFragmentForServer.newInstance(orderBean));
                        }
                    });
                }
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
            default:

                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    view.setVisibility(View.GONE);
                } else {
                    // App.getPermission().checkPermissionSing decides from the role's permission
                    // string. The view gets data and a click listener here only when that check
                    // reports 433 as present.
                    if (App.getPermission().checkPermissionSing(currentRoleAllPermision, 433)) {
                        view.setVisibility(View.VISIBLE);
                        view.setData(orderDetailBean);
                        view.setOnBBSClick(new BBSView.OnBBSClick() {
                            @Override
                            public void onBBSClick(View viewItem, OrderDetailBean orderBean) {
                                baseFragment.start(BBSFragmentForServer.newInstance(orderBean));
                            }
                        });
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    /**
     * BBS相关权限配置
     *
     * @param orderFragmentType       订单类型
     * @param currentRoleAllPermision 权限点
     * @param view                    显示BBS的View
     * @param orderDetailBean         订单信息
     */
    public void checkBBSpermission(Constants.OrderFragmentType orderFragmentType,
                                   String currentRoleAllPermision,
                                   BBSView view,
                                   OrderDetailBean orderDetailBean,
                                   BaseFragment baseFragment,
                                   BBSView.OnBBSClick onBBSClick) {
        // Applies the same visibility rules as the overload above, but attaches the caller's
        // listener instead of one that opens BBSFragmentForServer, so the caller decides what a
        // click does.
        int bbsType = orderDetailBean.getEnabledType();

        switch (bbsType) {
            case 2:
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setData(orderDetailBean);
                    view.setOnBBSClick(onBBSClick);
                }
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
            default:

                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    view.setVisibility(View.GONE);
                } else {
                    if (App.getPermission().checkPermissionSing(currentRoleAllPermision, 433)) {
                        view.setVisibility(View.VISIBLE);
                        view.setData(orderDetailBean);
                        view.setOnBBSClick(onBBSClick);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    /**
     * 改变订单类型并重新加载model
     */
    public void setOrderType(int orderType) {
        // Stores the new order type on the Builder and reruns the loading path the constructor
        // chose, because ModelViewUtils.getModel takes the order type and every model has to be
        // resolved again. On the init path this also refills modules from builder.orderDetailBean.
        // On the init2 path, only binding and the menu rebuild happen besides the new models.
        builder.orderType = orderType;
        if (!(builder.CompanyBean != null)) {
            init();
        } else {
            init2();
        }
    }

    /**
     * Wires and fills the add menu, and does nothing when no addInfoView was set. A menu click
     * becomes the matching viewAction call with a null list, a null tag, or an image or video
     * request with tag 0. Module add buttons pass their current list instead, so the callback
     * receives null only from the menu. The entries come from the bound modules, plus the
     * add-report and add-supplement entries when their Builder flags are set. Calling it again
     * sets the listener and the list again.
     */
    public void initAddInfoView() {
        if (builder.addInfoView != null) {
            builder.addInfoView.setItemClick(new BaseAdapter.OnItemClickListener<AddInfoBean>() {
                @Override
                public void onItemClick(View view, int position, AddInfoBean object, List<AddInfoBean> data) {
                    if (object == null) {
                        return;
                    }
                    // Menu ids are the same ids setView uses for modules, except 9920 and 9930,
                    // which exist only as extra menu entries. An id with no case is ignored.
                    // Example: clicking the entry with id 1090 calls partsAdd(null), which reaches
                    // builder.onAction.partsAdd(null).
                    switch (object.getId()) {
                        case 1040:
                            viewAction.tagAdd(null);
                            break;
                        case 1060:
                            viewAction.productAdd();
                            break;
                        case 1070:
                            viewAction.deviceAdd(null);
                            break;
                        case 1080:
                            viewAction.remarkAdd(null);
                            break;
                        case 1090:
                            viewAction.partsAdd(null);
                            break;
                        case 1100:
                            viewAction.costAdd(null);
                            break;
                        case 1110:
                            viewAction.mediaAdd(MediaDetailView.TYPE.IMAGE, 0);
                            break;
                        case 1160:
                            viewAction.mediaAdd(MediaDetailView.TYPE.VIDEO, 0);
                            break;
                        case 9920:
                            viewAction.addFix();
                            break;
                        case 9930:
                            viewAction.addSupplement();
                            break;
                        case 1050:
                            viewAction.faultTypeAdd(null);
                            break;
                        case 1051:
                            viewAction.faultPhenomenonAdd(null);
                            break;
                        // Both logistics module ids map to the same logisticsAdd call, so the
                        // callback cannot tell the customer entry from the server-side one.
                        case 9911://添加物流信息
                        case 9910:
                            viewAction.logisticsAdd();
                            break;
                    }
                }
            });

            // The list returned by ModelViewUtils.getList is appended to in place, so it has to be
            // mutable. The two extra entries always follow the module entries, with add-report
            // before add-supplement.
            List<AddInfoBean> list = ModelViewUtils.getList(builder.list);
            if (builder.haveReport) {
                list.add(new AddInfoBean(9920, "添加报修", R.color.add_info_add_fix));
            }

            if (builder.haveAddSupplement) {
                list.add(new AddInfoBean(9930, "补充进度", R.color.add_info_add_supplement));
            }
            builder.addInfoView.setList(list);
            // Visibility is set only for the listed screen types. For any other type, such as
            // INSTALL_ADD or the inspection deal types, the menu keeps the visibility it already
            // had.
            switch (builder.type) {
                case POLLING_ADD:
                case DEAL_ORDER:
                case DEAL_TASK:
                case REPORT:
                case REPORT_ADD:
                    builder.addInfoView.setVisibility(View.VISIBLE);
                    break;
                case DETAIL_ORDER:
                case DETAIL_TASK:
                case DETAIL_REPORT:
                    builder.addInfoView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Writes the flag into the Builder and rebuilds the whole menu, so the choice also holds for
     * later initAddInfoView calls made through setOrderType.
     */
    public void setAddFixShow(boolean isAddFix) {
        builder.haveReport(isAddFix);
        initAddInfoView();
    }

    /**
     * Works like setAddFixShow, for the add-supplement entry.
     */
    public void setAddSupplementShow(boolean isAddSupplement){
        builder.haveAddSupplement(isAddSupplement);
        initAddInfoView();
    }

    /**
     * 检查必填项
     */
    public int checkMust() {
        // Returns the id of the first module, in builder.list order, that is required but has no
        // data, or -1 when there is none. A module is required when the config value matching the
        // screen type equals 2. That value is getFix_config for order deals, getTask_config for
        // task deals, getAdd_order_config for the add screens and getOrder_config for REPORT; no
        // data means isHasData() is false. A module without a model is never reported, and screen
        // types not listed, such as DETAIL_ORDER, always give -1.
        if (builder.list != null && builder.list.size() > 0) {
            for (int i = 0; i < builder.list.size(); i++) {
                BaseModuleBean bm = builder.list.get(i).getModelBean();
                switch (builder.type) {
                    case DEAL_ORDER:
                    case DEAL_INSPECTION_ORDER:
                        // The image, video and audio lists (ids 1010, 1020 and 1030) are exempt on
                        // deal screens. Example: with module ids [1010, 1050] on DEAL_ORDER, both
                        // with getFix_config() 2 and no data, 1010 is skipped and 1050 is
                        // returned.
                        if (builder.list.get(i).getId() != 1010 &&
                                builder.list.get(i).getId() != 1020 &&
                                builder.list.get(i).getId() != 1030) {
                            if (bm != null) {
                                if ((bm.getFix_config() == 2) && (!builder.list.get(i).isHasData())) {
                                    return builder.list.get(i).getId();
                                }
                            }
                        }
                        break;
                    case DEAL_TASK:
                    case DEAL_INSPECTION_TASK:
                        if (builder.list.get(i).getId() != 1010 &&
                                builder.list.get(i).getId() != 1020 &&
                                builder.list.get(i).getId() != 1030) {
                            if (bm != null) {
                                if ((bm.getTask_config() == 2) && (!builder.list.get(i).isHasData())) {
                                    return builder.list.get(i).getId();
                                }
                            }
                        }
                        break;
                    case POLLING_ADD:
                    case INSTALL_ADD:
                    case REPORT_ADD:
                        if (bm != null) {
                            if ((bm.getAdd_order_config() == 2) && (!builder.list.get(i).isHasData())) {
                                return builder.list.get(i).getId();
                            }
                        }
                        break;
                    case REPORT:
                        if (bm != null) {
                            if ((bm.getOrder_config() == 2) && (!builder.list.get(i).isHasData())) {
                                return builder.list.get(i).getId();
                            }
                        }
                        break;
                }
            }
        }
        // -1 means no module failed the check; any other result is a module id that can be passed
        // to checkMustErrorString.
        return -1;
    }

    /**
     * 错误提示
     */
    public String checkMustErrorString(int id) {
        // Turns a module id from checkMust into its message through ModelViewUtils.getErrorString;
        // the text comes entirely from there.
        return ModelViewUtils.getErrorString(id);
    }

    /**
     * Rebuilds the menu from the modules alone, so the add-report and add-supplement entries are
     * dropped until initAddInfoView runs again. Does nothing without an addInfoView.
     */
    public void refresh() {
        if (builder.addInfoView == null) return;
        List<AddInfoBean> list = ModelViewUtils.getList(builder.list);
        builder.addInfoView.setList(list);
    }

    /**
     * 数据填充
     * =====================================================================
     **/

    /**
     * 数据填充
     */
    public void setData(OrderDetailBean b) {
        //品牌
        if (b.getOrder().getProduct_list() != null && b.getOrder().getProduct_list().size() > 0)
            setProduct(false, b.getOrder().getProduct_list(), b);
        else
            setProduct(false, null, b);
        //配件
        if (b.getOrder().getParts_list() != null && b.getOrder().getParts_list().size() > 0)
            setParts(false, b.getOrder().getParts_list(), true);
        else
            setParts(false, null, false);
        //故障类型
        if (b.getOrder().getFault_list() != null && b.getOrder().getFault_list().size() > 0)
            setFaultType(false, b.getOrder().getFault_list());
        else
            setFaultType(false, null);
        //故障现象
        if (b.getOrder().getFault_phenomenon_list() != null && b.getOrder().getFault_phenomenon_list().size() > 0)
            setFaultPhenomenon(false, b.getOrder().getFault_phenomenon_list());
        else
            setFaultPhenomenon(false, null);
        //工单备注
        if (((b.getOrder().getOrder_remark() != null) && (b.getOrder().getOrder_remark().size() >= 1)) ||
                ((b.getOrder().getOrder_task() != null) && (b.getOrder().getOrder_task().size() >= 1)))
            setRemark(false, b.getOrder().getOrder_remark(), b.getOrder().getOrder_task());
        else
            setRemark(false, null, null);
        //费用
        if (b.getOrder().getOrder_price() != null && b.getOrder().getOrder_price().size() > 0)
            setCost(false, b.getOrder().getOrder_price());
        else
            setCost(false, null);
        //设备信息
        if (b.getOrder().getOrder_device() != null && b.getOrder().getOrder_device().size() > 0)
            setDevice(false, b.getOrder().getOrder_device(), 1);
        else
            setDevice(false, null, 1);
        //维修图片
        if (b.getOrder().getOrder_image() != null && b.getOrder().getOrder_image().size() > 0)
            setImage(false, b.getOrder().getOrder_image());
        else
            setImage(false, null);
        //维修视频
        if (b.getOrder_service().getVideo_list() != null && b.getOrder_service().getVideo_list().size() > 0)
            setVideo(false, b.getOrder_service().getVideo_list());
        else
            setVideo(false, null);
        //标签
        if (b.getOrder().getTags() != null && b.getOrder().getTags().size() > 0) {
            // Tags follow the same rule as the list sections before them: a non-empty tag list is
            // shown, otherwise setTag(false, null) hides the tag module.
            setTag(false, b.getOrder().getTags());
        } else {
            setTag(false, null);
        }
        //录音、视频、图片
        setAudioData(b);
        // These three setters check the bean, its order and their lists themselves, so the calls
        // need no guard here.
        setVideoData(b);
        setImageData(b);

        //物流信息
        if (b.getOrder_task() != null && b.getOrder_task().getOrder_send() != null) {
            // Logistics comes from the order task's send record. When the task or the record is
            // missing, null is passed, which clears the data flag on both logistics views without
            // changing their visibility.
            setLogisticsInfo(b.getOrder_task().getOrder_send());
        } else {
            setLogisticsInfo(null);
        }
    }

    /**
     * 设置物流信息
     */
    public void setLogisticsInfo(OrderSendBean orderSendBean) {
        // Fills the customer-sent view from the send_* fields and the server-return view from the
        // reply_* fields. A view is filled and shown when any one of its six fields is non-empty,
        // yet it displays only the express company and number, with getText standing in for empty
        // values. A non-null bean whose six fields for a view are all empty leaves that view
        // unchanged. A null bean only sets the data flags to false and hides neither view.
        if (logisticsInfoViewCus != null) {
            if (orderSendBean != null) {
                // Example: a bean with only send_name set passes this test, so the customer view
                // is shown with both the express name and the express number rendered as the
                // getText placeholder.
                if ((!TextUtils.isEmpty(orderSendBean.getSend_address())) ||
                        (!TextUtils.isEmpty(orderSendBean.getSend_name())) ||
                        (!TextUtils.isEmpty(orderSendBean.getSend_mobile())) ||
                        (!TextUtils.isEmpty(orderSendBean.getSend_phone_num())) ||
                        (!TextUtils.isEmpty(orderSendBean.getSend_express_name())) ||
                        (!TextUtils.isEmpty(orderSendBean.getSend_express_number()))) {

                    logisticsInfoViewCus.setTitle("物流信息（客户寄出）");
                    logisticsInfoViewCus.setAddressTitle("物流公司");
                    // The address row is retitled and holds the express company name, not
                    // send_address.
                    logisticsInfoViewCus.setAddress(getText(orderSendBean.getSend_express_name()));
                    logisticsInfoViewCus.setExpressTitle("物流单号");
                    logisticsInfoViewCus.setExpress(getText(orderSendBean.getSend_express_number()));
                    logisticsInfoViewCus.setHasData(true);
                    logisticsInfoViewCus.setVisibility(View.VISIBLE);

                }
            } else {
                logisticsInfoViewCus.setHasData(false);
            }
        }

        if (logisticsInfoView != null) {
            if (orderSendBean != null) {
                // Same test as for the customer view, applied to the reply_* fields.
                if ((!TextUtils.isEmpty(orderSendBean.getReply_address())) ||
                        (!TextUtils.isEmpty(orderSendBean.getReply_name())) ||
                        (!TextUtils.isEmpty(orderSendBean.getReply_mobile())) ||
                        (!TextUtils.isEmpty(orderSendBean.getReply_phone_num())) ||
                        (!TextUtils.isEmpty(orderSendBean.getReply_express_name())) ||
                        (!TextUtils.isEmpty(orderSendBean.getReply_express_number()))) {
                    logisticsInfoView.setTitle("物流信息（服务方寄回）");
                    logisticsInfoView.setAddressTitle("物流公司");
                    logisticsInfoView.setAddress(getText(orderSendBean.getReply_express_name()));
                    logisticsInfoView.setExpressTitle("物流单号");
                    logisticsInfoView.setExpress(getText(orderSendBean.getReply_express_number()));
                    // Like the customer view, the server-side view is marked as having data here.
                    logisticsInfoView.setHasData(true);
                    logisticsInfoView.setVisibility(View.VISIBLE);
                }
            } else {
                logisticsInfoView.setHasData(false);
            }
        }

    }

    /**
     * 设置语音
     */
    public void setAudioData(OrderDetailBean b) {
        // Unlike the image and video setters, this never changes the audio view's visibility. It
        // sets the data flag and passes the whole bean, or null when the bean, its order or the
        // voice list is missing or the list is empty.
        if (audioListView != null) {
            if ((b != null) && (b.getOrder() != null) && (b.getOrder().getVoice_list() != null) && (b.getOrder().getVoice_list().size() > 0)) {
                audioListView.setHasData(true);
                audioListView.setOrderAudio(b);
            } else {
                audioListView.setHasData(false);
                audioListView.setOrderAudio(null);
            }
        }
    }

    /**
     * 设置视频
     */
    public void setVideoData(OrderDetailBean b) {
        // Shows the video list for b.getOrder().getVideo_list() by passing the whole bean. A null
        // bean or order, or a missing or empty list, hides the view.
        if (videoListView != null) {
            if ((b != null) && (b.getOrder() != null) && (b.getOrder().getVideo_list() != null) && (b.getOrder().getVideo_list().size() > 0)) {
                videoListView.setHasData(true);
                videoListView.setVisibility(View.VISIBLE);
                videoListView.setOrderVideo(b);
            } else {
                videoListView.setVisibility(View.GONE);
                videoListView.setHasData(false);
            }
        }
    }

    /**
     * 设置图片
     */
    public void setImageData(OrderDetailBean b) {
        // Reads getTrouble_image_list(), a different list from the getOrder_image() list that
        // setData sends to service_pic, and passes the list itself rather than the bean.
        if (imageListView != null) {
            if ((b != null) && (b.getOrder() != null) && (b.getOrder().getTrouble_image_list() != null) && (b.getOrder().getTrouble_image_list().size() > 0)) {
                imageListView.setHasData(true);
                imageListView.setVisibility(View.VISIBLE);
                imageListView.setOrderPic(b.getOrder().getTrouble_image_list());
            } else {
                imageListView.setVisibility(View.GONE);
                imageListView.setHasData(false);
            }
        }
    }

    /**
     * 设置图片
     */
    public void setImage(List<MediaBean> list) {
        // Overload for media held locally: shows imageListView with the given list through
        // setOrderPicLoc, and hides it on null or empty. It drives the same view as setImageData,
        // so whichever runs later sets the data flag and visibility.
        if (imageListView != null) {
            if ((list != null) && (list.size() > 0)) {
                imageListView.setHasData(true);
                imageListView.setVisibility(View.VISIBLE);
                imageListView.setOrderPicLoc(list);
            } else {
                imageListView.setHasData(false);
                imageListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置视频
     */
    public void setVideo(List<MediaBean> list) {
        // Local counterpart of setVideoData that uses setOrderVideoLoc, with the same
        // null-or-empty hiding.
        if (videoListView != null) {
            if ((list != null) && (list.size() > 0)) {
                videoListView.setHasData(true);
                videoListView.setVisibility(View.VISIBLE);
                videoListView.setOrderVideoLoc(list);
            } else {
                videoListView.setHasData(false);
                videoListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置音频
     */
    public void setAudio(List<MediaBean> list) {
        // Local counterpart of setAudioData; unlike that method, it shows or hides audioListView.
        if (audioListView != null) {
            if ((list != null) && (list.size() > 0)) {
                audioListView.setHasData(true);
                audioListView.setVisibility(View.VISIBLE);
                audioListView.setAudioLoc(list);
            } else {
                audioListView.setHasData(false);
                audioListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置品牌
     */
    public void setProduct(boolean isCache, List<BrandBean> list, OrderDetailBean b) {
        // Shows the product view whenever list is non-null, even when it is empty, because the
        // emptiness test is left to callers such as setData. Null marks the view empty and hides
        // it. The order bean is passed on along with the list.
        if (productView != null) {
            if (list != null) {
                productView.setHasData(true);
                productView.setData(list, b);
                productView.setVisibility(View.VISIBLE);
            } else {
                productView.setHasData(false);
                productView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置品牌
     */
    public void setProduct(boolean isCache, List<BrandBean> list) {
        // Same as the overload above, but calls productView.setData(list) without an order bean.
        if (productView != null) {
            if (list != null) {
                productView.setHasData(true);
                productView.setData(list);
                productView.setVisibility(View.VISIBLE);
            } else {
                productView.setHasData(false);
                productView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置配件
     */
    public void setParts(boolean isCache, List<PartBean> list, boolean isFix) {
        // A non-null list is shown even when empty, and both isFix and isCache are passed to the
        // view. setData passes isFix as true only when the order has parts.
        if (partsView != null) {
            if (list != null) {
                partsView.setHasData(true);
                partsView.setData(list, isFix, isCache);
                partsView.setVisibility(View.VISIBLE);
            } else {
                partsView.setHasData(false);
                partsView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置故障类型
     */
    public void setFaultType(boolean isCache, List<FaultTypeBean> list) {
        // Shows the fault types when list is non-null. The default title is applied only if the
        // view has no title yet, so a title set earlier by setFaultTypeText survives a later
        // refill.
        if (faultTypeView != null) {
            if (list != null) {
                faultTypeView.setHasData(true);
                faultTypeView.setType(list);

                if (!faultTypeView.hasTitle()) {
                    faultTypeView.setTitle("故障类型");
                }

                faultTypeView.setVisibility(View.VISIBLE);
            } else {
                faultTypeView.setHasData(false);
                faultTypeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置故障现象类型
     */
    public void setFaultPhenomenon(boolean isCache, List<FaultTypeBean> list) {
        // Mirror of setFaultType for fault phenomena, with the same rule of keeping an existing
        // title.
        if (faultPhenomenonView != null) {
            if (list != null) {
                faultPhenomenonView.setHasData(true);
                faultPhenomenonView.setType(list);

                if (!faultPhenomenonView.hasTitle()) {
                    faultPhenomenonView.setTitle("故障现象");
                }

                faultPhenomenonView.setVisibility(View.VISIBLE);
            } else {
                faultPhenomenonView.setHasData(false);
                faultPhenomenonView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置故障类型标题
     */
    public void setFaultTypeText(String text) {
        // A null or empty text restores the default title but leaves any earlier tag in place; a
        // non-empty text sets both the title and the tag. refresh() then rebuilds the menu from
        // the modules. That rebuild drops the add-report and add-supplement entries, so call
        // setAddFixShow or setAddSupplementShow again afterwards if those entries are needed.
        if (faultTypeView != null) {
            if (TextUtils.isEmpty(text)) {
                faultTypeView.setTitle("故障类型");
            } else {
                faultTypeView.setTitle(text);
                faultTypeView.setTag(text);// read back as the module name by ModelViewUtils.getList
            }
        }

        refresh();
    }

    /**
     * 设置故障现象标题
     */
    public void setFaultPhenomenonText(String text) {
        // Mirror of setFaultTypeText for the phenomenon view: it sets title and tag the same way
        // and ends with the same menu refresh.
        if (faultPhenomenonView != null) {
            if (TextUtils.isEmpty(text)) {
                faultPhenomenonView.setTitle("故障现象");
            } else {
                faultPhenomenonView.setTitle(text);
                faultPhenomenonView.setTag(text);
            }
        }
        refresh();
    }

    /**
     * 设置费用
     */
    public void setCost(boolean isCache, List<CostBean> list) {
        // A non-null list shows the costs under the cost title resource. Null marks the view
        // empty, clears its summed amount through setSum_moneyClear, and then hides it.
        if (costView != null) {
            if (list != null) {
                costView.setHasData(true);
                costView.setCost(list);
                costView.setTitle(R.string.cost_view_title);
                costView.setVisibility(View.VISIBLE);
            } else {
                costView.setHasData(false);
                costView.setSum_moneyClear();
                costView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置设备
     */
    public void setDevice(boolean isCache, List<DeviceBean> list, int type) {
        // type picks how a non-null list is applied: 1 calls deviceView.setData and 2 calls
        // deviceView.addData. Any other value loads nothing but still marks the view as having
        // data and shows it. setData always passes 1.
        if (deviceView != null) {
            if (list != null) {
                deviceView.setHasData(true);
                switch (type) {
                    case 1:
                        deviceView.setData(list, false);
                        break;
                    case 2:
                        deviceView.addData(list, false);
                        break;
                }
                deviceView.setVisibility(View.VISIBLE);
            } else {
                deviceView.setHasData(false);
                deviceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置维修图片
     */
    public void setImage(boolean isCache, List<OrderImageBean> list) {
        // Repair images for service_pic. The add button is hidden once the list reaches
        // UserUtils.imageMax(): if that limit were 6, a list of 6 would hide it and a list of 5
        // would keep it visible.
        if (service_pic != null) {
            if (list != null) {
                service_pic.setHasData(true);
                service_pic.setOrderPic(list);
                service_pic.setTitle("维修图片");
                service_pic.setVisibility(View.VISIBLE);
                if (list.size() >= UserUtils.imageMax()) {
                    service_pic.setAddVisble(View.GONE, false);
                } else {
                    service_pic.setAddVisble(View.VISIBLE, false);
                }
            } else {
                service_pic.setHasData(false);
                service_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置维修视频
     */
    public void setVideo(boolean isCache, List<MediaBean> list) {
        // Same as the repair-image setter, for repair videos capped by
        // UserUtils.videoMaxForServer(); at or above the cap the add button is hidden.
        if (service_video != null) {
            if (list != null) {
                service_video.setHasData(true);
                service_video.setOrderVide(list);
                service_video.setTitle("维修视频");
                service_video.setVisibility(View.VISIBLE);
                if (list.size() >= UserUtils.videoMaxForServer()) {
                    service_video.setAddVisble(View.GONE, false);
                } else {
                    service_video.setAddVisble(View.VISIBLE, false);
                }
            } else {
                service_video.setHasData(false);
                service_video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置备注
     */
    public void setRemark(boolean isCache, List<RemarkBean> list1, List<FixSummaryBean> list2) {
        // Shown when either the remark list or the summary list has an entry. Both lists go to the
        // view as they are, so one may be null. Example: no remarks and one summary shows the view
        // with list1 null.
        if (remarkView != null) {
            if (((list1 != null) && (list1.size() >= 1)) ||
                    ((list2 != null) && (list2.size() >= 1))) {
                remarkView.setHasData(true);
                remarkView.setData(list1, list2);
                remarkView.setVisibility(View.VISIBLE);
            } else {
                remarkView.setHasData(false);
                remarkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标签
     */
    public void setTag(boolean isCache, List<TagBean.ListBean> list) {
        // A non-null list shows the tag view, even when empty; null hides it.
        if (orderTagView != null) {
            if (list != null) {
                orderTagView.setHasData(true);
                orderTagView.setData(list);
                orderTagView.setVisibility(View.VISIBLE);
            } else {
                orderTagView.setHasData(false);
                orderTagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标签
     */
    public void setTagLoc(boolean isCache, List<TagBean.ListBean> list) {
        // Local variant: marks the tag view as having data and sets the list, even a null or empty
        // one, and leaves visibility untouched.
        if (orderTagView != null) {
            orderTagView.setHasData(true);
            orderTagView.setData(list);
        }
    }

    /**
     * ========================================================================
     */

    private void setView(final BaseView view) {
        // Binds a module to its typed field by view id and installs a listener that turns the
        // module's clicks into viewAction calls. Each cast assumes the view with that id has the
        // matching class; a mismatch throws ClassCastException. Views with an unlisted id stay
        // unbound, so no listener is set and no setter reaches them. A later view with the same id
        // replaces the earlier one in the field.
        switch (view.getId()) {
            case 1060:
                productView = (ProductView) view;
                productView.setOnClickEven(new ProductView.onClickEven() {
                    @Override
                    public void onDelClickEven(BrandBean b, int position) {
                        viewAction.productDelete(b);
                    }

                    @Override
                    public void onItemClickEven(BrandBean b) {

                    }

                    @Override
                    public void onAddClickEven(List<BrandBean> list) {
                        viewAction.productAdd();
                    }
                });
                break;
            case 1070:
                deviceView = (DeviceView) view;
                deviceView.setOnClickEven(new DeviceView.onClickEven() {
                    @Override
                    public void onDelClickEven(DeviceBean b, int position) {
                        viewAction.deviceDelete(b, position);
                    }

                    @Override
                    public void onItemClickEven(DeviceBean b) {
                        viewAction.deviceItemClick(b);
                    }

                    @Override
                    public void onAddClickEven(List<DeviceBean> list) {
                        viewAction.deviceAdd(list);
                    }
                });
                break;
            case 1040:
                orderTagView = (OrderTagView) view;
                orderTagView.setOnTagClick(new OrderTagView.OnTagClick() {
                    @Override
                    public void onTagClick(View viewItem, TagBean tagBean) {
                        viewAction.tagAdd(tagBean);
                    }
                });
                break;
            case 1080:
                remarkView = (RemarkView) view;
                remarkView.setOnClickEven(new RemarkView.onClickEven() {
                    @Override
                    public void onDelClickEven(RemarkBean b, int position) {
                        viewAction.remarkDelete(b, position);
                    }

                    @Override
                    public void onItemClickEven(RemarkBean b) {
                        viewAction.remarkClick(b);
                    }

                    @Override
                    public void onAddClickEven(List<RemarkBean> list) {
                        viewAction.remarkAdd(list);
                    }
                });
                break;
            case 1100:
                costView = (CostView) view;
                costView.setOnClickEven(new CostView.onClickEven() {
                    @Override
                    public void onItemClickEven(CostBean b) {
                        viewAction.costItemClick(b);
                    }

                    @Override
                    public void onDelClickEven(CostBean b, int position) {
                        viewAction.costDelete(b, position);
                    }

                    @Override
                    public void onAddClickEven(List<CostBean> list) {
                        viewAction.costAdd(list);
                    }
                });
                break;
            case 1090:
                partsView = (PartsView) view;
                partsView.setOnClickEven(new PartsView.onClickEven() {
                    @Override
                    public void onDelClickEven(PartBean b, int position) {
                        viewAction.partsDelete(b, position);
                    }

                    @Override
                    public void onItemClickEven(PartBean b) {
                        viewAction.partsItemClick(b);
                    }

                    @Override
                    public void onAddClickEven(List<PartBean> list) {
                        viewAction.partsAdd(list);
                    }
                });
                break;
            case 1050:
                faultTypeView = (FaultTypeView) view;
                faultTypeView.setOnClickEven(new FaultTypeView.onClickEven() {
                    @Override
                    public void onDelClickEven(FaultTypeBean b, int position) {
                        viewAction.faultTypeDelete(b, position);
                    }

                    @Override
                    public void onItemClickEven(FaultTypeBean b) {
                        viewAction.faultTypeItemClick(b);
                    }

                    @Override
                    public void onAddClickEven(List<FaultTypeBean> list) {
                        viewAction.faultTypeAdd(list);
                    }
                });
                break;
            case 1051:
                faultPhenomenonView = (FaultPhenomenonView) view;
                faultPhenomenonView.setOnClickEven(new FaultPhenomenonView.onClickEven() {
                    @Override
                    public void onDelClickEven(FaultTypeBean b, int position) {
                        viewAction.faultPhenomenonDelete(b, position);
                    }

                    @Override
                    public void onItemClickEven(FaultTypeBean b) {
                        viewAction.faultPhenomenonItemClick(b);
                    }

                    @Override
                    public void onAddClickEven(List<FaultTypeBean> list) {
                        viewAction.faultPhenomenonAdd(list);
                    }
                });
                break;
            case 1110:
                // Image clicks on the repair images go to the ForServer callback, while the order
                // image list with id 1010 uses plain onImgClick. Add requests pass on the type and
                // tag that the view reports.
                service_pic = (MediaDetailView) view;
                service_pic.setOnClickEven(new MediaDetailView.onClickEven() {
                    @Override
                    public void onImgClick(View viewItem, int id, int position, MediaBean b, List list, boolean isSave) {
                        viewAction.onImgClickForServer(viewItem, id, position, b, list, isSave);
                    }

                    @Override
                    public void onVideoClick(View view, int id, int position, MediaBean b, List list, boolean isSave) {

                    }

                    @Override
                    public void onAudioClick() {

                    }

                    @Override
                    public void mediaAdd(MediaDetailView.TYPE type, int tag) {
                        viewAction.mediaAdd(type, tag);
                    }
                });
                break;
            case 1160:
                // Repair video clicks go to onVideoClickForServer, and add requests pass on the
                // view's type and tag to mediaAdd.
                service_video = (MediaDetailView) view;
                service_video.setOnClickEven(new MediaDetailView.onClickEven() {
                    @Override
                    public void onImgClick(View viewItem, int id, int position, MediaBean b, List list, boolean isSave) {

                    }

                    @Override
                    public void onVideoClick(View view, int id, int position, MediaBean b, List list, boolean isSave) {
                        viewAction.onVideoClickForServer(view, id, position, b, list, isSave);
                    }

                    @Override
                    public void onAudioClick() {

                    }

                    @Override
                    public void mediaAdd(MediaDetailView.TYPE type, int tag) {
                        viewAction.mediaAdd(type, tag);
                    }
                });
                break;
            case 1010:
                // The order image list uses plain onImgClick, which lets the callback tell these
                // images apart from repair images.
                imageListView = (ImageListView) view;
                imageListView.setOnClickEven(new ImageListView.onClickEven() {
                    @Override
                    public void onImgClick(View viewItem, int id, int position, MediaBean b, List list, boolean isSave) {
                        viewAction.onImgClick(viewItem, id, position, b, list, isSave);
                    }
                });
                break;
            case 1020:
                videoListView = (VideoListView) view;
                videoListView.setOnClickEven(new VideoListView.onClickEven() {
                    @Override
                    public void onVideoClick(View view, int id, int position, MediaBean b, List list, boolean isSave) {
                        viewAction.onVideoClick(view, id, position, b, list, isSave);
                    }
                });
                break;
            case 1030:
                // The audio list gets no listener; its contents come only from setAudioData and
                // setAudio.
                audioListView = (AudioListView) view;
                break;
            case 9910:
                // Both logistics views send their title-icon click to logisticsEidt, so the
                // callback cannot tell which view was tapped.
                logisticsInfoView = (LogisticsInfoView) view;
                logisticsInfoView.setTitleRightImg(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewAction.logisticsEidt();
                    }
                });
                break;
            case 9911:
                logisticsInfoViewCus = (LogisticsInfoCusView) view;
                logisticsInfoViewCus.setTitleRightImg(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewAction.logisticsEidt();
                    }
                });
                break;
        }
    }


    /**
     * 获取相关数据
     * =====================================================================
     **/
    public ImageListView getImageListView() {
        // These accessors return the bound module, or null when builder.list held no view with its
        // id, so check for null before use.
        return imageListView;
    }

    public AudioListView getAudioListView() {
        return audioListView;
    }

    public VideoListView getVideoListView() {
        return videoListView;
    }

    public ProductView getProductView() {
        return productView;
    }

    public DeviceView getDeviceView() {
        return deviceView;
    }

    public PartsView getPartsView() {
        return partsView;
    }

    public RemarkView getRemarkView() {
        return remarkView;
    }

    public FaultTypeView getFaultTypeView() {
        return faultTypeView;
    }

    public CostView getCostView() {
        return costView;
    }

    public MediaDetailView getService_pic() {
        return service_pic;
    }

    public OrderTagView getOrderTagView() {
        return orderTagView;
    }

    /**
     * 各类基础方法
     * =====================================================================
     **/
    protected String getText(String s) {
        // Returns a placeholder for null or empty input, so logistics rows show that placeholder
        // instead of an empty value.
        if (TextUtils.isEmpty(s)) {
            return "暂无";
        } else {
            return s;
        }
    }

    private boolean check() {
        return true;
    }

    /**
     * Collects everything the manager reads. The manager keeps this instance and goes on reading
     * and writing it after build(). setList and setAddInfoView must come before build() to take
     * effect at construction, and setData matters only on the init path.
     */
    public static class Builder {
        protected final Context context;
        //对应类型
        protected Constants.OrderFragmentType type;
        protected List<BaseView> list;
        protected AddInfoView addInfoView;
        //订单类型
        protected int orderType = -1;
        /**
         * Defaults to -1 and is passed to ModelViewUtils.getModel along with orderType.
         */
        protected int dealType = -1;
        //对应id
        protected String companyId = "-1";
        /**
         * A non-null value makes the constructor and setOrderType take the init2 path.
         */
        protected CompanyBean CompanyBean = null;
        //订单信息
        protected OrderDetailBean orderDetailBean;
        //功能
        protected boolean showLogistics = false;
        protected boolean showAddFix = false;
        protected boolean haveReport = false;
        protected boolean haveAddSupplement = false;

        //回调
        protected ModelOnAction onAction;

        /**
         * @param context
         * @param type    Constants.OrderFragmentType
         */
        public Builder(Context context, int orderType, int dealType, Constants.OrderFragmentType type, CompanyBean CompanyBean) {
            // Company-object constructor: companyId keeps "-1", and passing null here falls back
            // to the init path.
            this.context = context;
            this.type = type;
            this.orderType = orderType;
            this.CompanyBean = CompanyBean;
            this.dealType = dealType;
        }

        /**
         * Company-id constructor: CompanyBean stays null, so the init path always runs.
         */
        public Builder(Context context, int orderType, int dealType, Constants.OrderFragmentType type, String companyId) {
            this.context = context;
            this.orderType = orderType;
            this.type = type;
            this.companyId = companyId;
            this.dealType = dealType;
        }

        /**
         * Builds and loads at once; later Builder changes count only where the manager reads them
         * again, such as a load from setOrderType, a menu rebuild or a checkMust call.
         */
        public ModelViewManager build() {
            return new ModelViewManager(this);
        }

        /**
         * 功能=====================================================================
         **/

        /**
         * 是否显示物流（默认不显示）
         */
        public Builder showLogistics(boolean show) {
            this.showLogistics = show;
            return this;
        }

        /**
         * 是否显示添加维修（默认不显示）
         */
        public Builder showAddFix(boolean show) {
            this.showAddFix = show;
            return this;
        }

        /**
         * When true, the menu gets the add-report entry (id 9920); setAddFixShow writes this flag
         * after build.
         */
        public Builder haveReport(boolean have) {
            this.haveReport = have;
            return this;
        }

        /**
         * When true, the menu gets the add-supplement entry (id 9930); setAddSupplementShow writes
         * this flag after build.
         */
        public Builder haveAddSupplement(boolean have) {
            this.haveAddSupplement = have;
            return this;
        }

        /**
         * The list is kept by reference, and its order decides which module checkMust reports
         * first.
         */
        public Builder setList(List<BaseView> list) {
            this.list = list;
            return this;
        }

        /**
         * The menu view; each load also registers it as every module's state-change listener.
         */
        public Builder setAddInfoView(AddInfoView addInfoView) {
            this.addInfoView = addInfoView;
            return this;
        }

        /**
         * viewAction reads this at call time, so it may be set even after build().
         */
        public Builder setOnAction(ModelOnAction onAction) {
            this.onAction = onAction;
            return this;
        }

        /**
         * 设置订单相关信息
         */
        public Builder setData(OrderDetailBean b) {
            // Read only by init, which fills the modules from it; init2 does not use it.
            this.orderDetailBean = b;
            return this;
        }

        /**
         * Reaches the models only on the next load, such as the one setOrderType starts.
         */
        public Builder setDealType(int dealType) {
            this.dealType = dealType;
            return this;
        }

    }
}
