/*
 * Coordinates an order screen's detail modules (brand, devices, parts, remarks, fault types,
 * costs, pictures, tags and logistics) with a bar of "add" shortcuts for modules that have no data
 * yet. The caller registers each module view through its setter, which sets the view's add and
 * delete icons from the page TYPE and from the permission checks made in the constructor. The
 * caller then calls load, which builds the shortcut list from the registered, authorized modules.
 * Each data setter afterwards shows its module and drops its shortcut, or hides the module and
 * keeps the shortcut when given null data, and delete callbacks can put a shortcut back through
 * add. Every click, from a shortcut or a module icon, is forwarded to the OnAction listener and
 * ignored while none is set.
 */
package com.soltezo.fix.server.ui.view.add_info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FixSummaryBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.OrderSendBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddInfoManager {

    private final int TRUE = 1;
    private final int FALSE = 0;

    /**
     * Ids given to AddInfoBean shortcut entries. Ids 0 to 8 also index the auth array, so
     * PRODUCT_VIEW_ID reads auth[0], and slot auth[8] (ADDINFO_VIEW_ID) decides whether the
     * shortcut bar is filled and refreshed.
     */
    private final int PRODUCT_VIEW_ID = 0, DEVICE_VIEW_ID = 1, PARTS_VIEW_ID = 2, REMARK_VIEW_ID = 3;
    private final int FAULTTYPE_VIEW_ID = 4, COST_VIEW_ID = 5, PIC_VIEW_ID = 6, TAG_VIEW_ID = 7;
    private final int ADDINFO_VIEW_ID = 8, LOGISTICS_VIEW_ID = 9, ADD_FIX_VIEW_ID = 10;
    /**
     * Per-module add flags returned by checkAddModelPermission for this company. An entry equal to
     * exactly 1 allows that module and any other value denies it. Entries are read by index 0 to
     * 8.
     */
    private int[] auth;
    /**
     * 是否有添加权限
     */
    private boolean permission = true;

    private Context context;

    /**
     * Every shortcut that load found for registered, authorized modules. It is never shrunk after
     * load, so add can look an id up here to re-offer it.
     */
    private List<AddInfoBean> list;
    /**
     * Shortcuts currently offered in the bar. It starts as a copy of list, loses entries through
     * remove when a module gets data, and regains them through add. setLogisticsShow and
     * setAddFixShow append entries that are not in list.
     */
    private List<AddInfoBean> temp;
    /**
     * When false, load, add and remove keep the bar GONE even while it has entries. When true, the
     * bar shows whenever temp is non-empty.
     */
    private boolean baseShow = false;

    private ProductView productView = null;
    private DeviceView deviceView = null;
    private PartsView partsView = null;
    private RemarkView remarkView = null;
    private FaultTypeView faultTypeView = null;
    private CostView costView = null;
    /**
     * Picture module. Its shortcut id is PIC_VIEW_ID and its auth slot is 6.
     */
    private DescribeView service_pic = null;
    private OrderTagView orderTagView = null;
    private AddInfoView addInfoView = null;

    /**
     * Filled only through setLogisticsInfoView. Going by the titles setTaskSend writes,
     * logisticsInfoView shows the return shipment from the service side and logisticsInfoViewCus
     * shows the customer's outbound shipment.
     */
    private LogisticsInfoView logisticsInfoView;
    private LogisticsInfoView logisticsInfoViewCus;


    /**
     * Receiver for every forwarded click. Each listener checks it at click time, so it may be set
     * after the views are registered.
     */
    private OnAction onAction;

    private String company_id;

    /**
     * A permission code of -1 skips the company check and leaves permission at its default true;
     * any other code is checked for this company. auth is fetched last, so getAuth(int) and load
     * can read it as soon as construction finishes.
     */
    public AddInfoManager(Context context, String company_id, int permission) {
        this.context = context;
        this.company_id = company_id;

        if (permission != -1) {
            this.permission = App.getPermission(). checkPermission(company_id, permission);
        }

        auth=getAuth();
    }

    /**
     * 通过id判断权限
     */
    private boolean getAuth(int id){
        // The index is a module id from 0 to 8, and only the exact value 1 grants access. For
        // example, auth = {1, 2, ...} gives true for id 0 and false for id 1.
        return auth[id]==1?true:false;
    }

    /**
     * 加载全部组件,默认全部隐藏
     *
     * @param baseShow 是否默认显示
     */
    public void load(boolean baseShow) {

        // Must run after the module views are registered and before any data setter. It skips
        // modules whose view is still null, and it creates temp, which remove reads. Calling it
        // again rebuilds both lists, which drops any shortcuts that setLogisticsShow or
        // setAddFixShow appended.
        this.baseShow = baseShow;

        list = new ArrayList<>();
        temp = new ArrayList<>();

        // Entries go in ascending id order. For example, with only the device and cost views
        // registered and allowed, list becomes [1 设备, 5 费用].
        if (productView != null&&auth[0]==1) {
            //权限判断
            list.add(new AddInfoBean(PRODUCT_VIEW_ID, "品牌"));
        }
        if (deviceView != null&&auth[1]==1) {
            //权限判断
            list.add(new AddInfoBean(DEVICE_VIEW_ID, "设备"));
        }
        if (partsView != null&&auth[2]==1) {
            //权限判断
            list.add(new AddInfoBean(PARTS_VIEW_ID, "备件"));
        }
        if (remarkView != null&&auth[3]==1) {
            //权限判断
            list.add(new AddInfoBean(REMARK_VIEW_ID, "备注"));
        }
        if (faultTypeView != null&&auth[4]==1) {
            //权限判断
            list.add(new AddInfoBean(FAULTTYPE_VIEW_ID, "故障类型"));
        }
        if (costView != null&&auth[5]==1) {
            //权限判断
            list.add(new AddInfoBean(COST_VIEW_ID, "费用"));
        }
        if (service_pic != null&&auth[6]==1) {
            //权限判断
            list.add(new AddInfoBean(PIC_VIEW_ID, "图片"));
        }
        if (orderTagView != null&&auth[7]==1) {
            //权限判断
            list.add(new AddInfoBean(TAG_VIEW_ID, "标签"));
        }


        // When list is empty, the bar is left as it was: neither filled nor hidden.
        if (addInfoView != null&&auth[8]==1) {
            if (list.size() > 0) {
                addInfoView.setList(list);

                if (this.baseShow) {
                    addInfoView.setVisibility(View.VISIBLE);
                } else {
                    addInfoView.setVisibility(View.GONE);
                }
            }
        }


        // temp is a separate list holding the same entries. Later remove calls shrink temp while
        // list keeps the full set for add.
        temp.addAll(list);


        // The click listener is attached whenever the bar exists, even when auth[8] is not 1.
        if (addInfoView != null) {
            addInfoView.setItemClick(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data, List list) {

                    if (onAction != null) {

                        // A null data item ends the tap without any callback.
                        AddInfoBean addInfoBean = (AddInfoBean) data;
                        if (addInfoBean == null) return;

                        // Each shortcut id maps to one OnAction call. List-taking add callbacks
                        // receive null here and picAdd receives 0, while the module icons pass
                        // their own data. ADDINFO_VIEW_ID and any other unknown id fall through
                        // without a call.
                        switch (addInfoBean.getId()) {

                            case PRODUCT_VIEW_ID:
                                onAction.productAdd();
                                break;
                            case DEVICE_VIEW_ID:
                                onAction.deviceAdd(null);
                                break;
                            case PARTS_VIEW_ID:
                                onAction.partsAdd(null);
                                break;
                            case FAULTTYPE_VIEW_ID:
                                onAction.faultTypeAdd(null);
                                break;
                            case REMARK_VIEW_ID:
                                onAction.remarkAdd(null);
                                break;
                            case COST_VIEW_ID:
                                onAction.costAdd(null);
                                break;
                            case PIC_VIEW_ID:
                                onAction.picAdd(0);
                                break;
                            case TAG_VIEW_ID:
                                onAction.tagAdd(null);
                                break;
                            case LOGISTICS_VIEW_ID:
                                onAction.logisticsAdd();
                                break;
                            case ADD_FIX_VIEW_ID:
                                onAction.addFix();
                                break;
                        }
                    }

                }
            });
        }

    }
    /**
     * Called only from the constructor. The flags are therefore fixed for the life of this
     * manager.
     */
    private int[] getAuth() {
        return App.getPermission().checkAddModelPermission(company_id);
    }
    /**
     * 设置物流信息
     *
     * @param orderSendBean
     * @param sendType      分配方式  目前值为    3 表示物流寄修，可显示物流信息和按钮
     */
    public void setTaskSend(OrderSendBean orderSendBean, int sendType, boolean isOptional) {

        // Only sendType 3 shows logistics. A null order or any other type hides both panels and
        // returns before the shortcut list or the edit icons are touched. Both panels must have
        // been set through setLogisticsInfoView first.
        if (orderSendBean == null || sendType != 3) {
            logisticsInfoViewCus.setVisibility(View.GONE);
            logisticsInfoView.setVisibility(View.GONE);
            return;
        }

        // An empty company name or tracking number is shown through getText as the placeholder 暂无.
        logisticsInfoViewCus.setTitle("物流信息（客户寄出）");
        logisticsInfoViewCus.setAddressTitle("物流公司");
        logisticsInfoViewCus.setAddress(getText(orderSendBean.getSend_express_name()));
        logisticsInfoViewCus.setExpressTitle("物流单号");
        logisticsInfoViewCus.setExpress(getText(orderSendBean.getSend_express_number()));
        logisticsInfoViewCus.setVisibility(View.VISIBLE);


        logisticsInfoView.setTitle("物流信息（服务方寄回）");
        logisticsInfoView.setAddressTitle("物流公司");
        logisticsInfoView.setAddress(getText(orderSendBean.getReply_express_name()));
        logisticsInfoView.setExpressTitle("物流单号");
        logisticsInfoView.setExpress(getText(orderSendBean.getReply_express_number()));
        logisticsInfoView.setVisibility(View.VISIBLE);


        // Logistics data is now shown, so a logistics shortcut added by setLogisticsShow leaves
        // the bar.
        remove(LOGISTICS_VIEW_ID);

        // The edit icons need both isOptional and the constructor's permission result. No auth
        // slot is consulted for logistics.
        if (!isOptional || !permission) { //无权限
            logisticsInfoViewCus.setTitleRightImg(false);
            logisticsInfoView.setTitleRightImg(false);
            return;
        }


        logisticsInfoViewCus.setTitleRightImg(true);
        logisticsInfoView.setTitleRightImg(true);
        // Both panels route their edit icon to the same logisticsEidt callback, so the receiver is
        // not told which shipment was tapped.
        logisticsInfoViewCus.setTitleRightImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null)
                    onAction.logisticsEidt();
            }
        });

        logisticsInfoView.setTitleRightImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAction != null)
                    onAction.logisticsEidt();
            }
        });


    }

    /**
     * Affects only the return-shipment panel; the customer panel keeps its visibility.
     */
    public void setLogisticsInfoViewVisibility(int visibility) {
        logisticsInfoView.setVisibility(visibility);
    }


    /**
     * 判断是否要显示添加物流选项
     *
     * @param sendType 目前值为    3 表示物流寄修，可显示添加物流按钮
     */
    public void setLogisticsShow(int sendType) {

        // Without a bar nothing is recorded, not even in temp.
        if (addInfoView == null) return;

        if (sendType == 3) {

            // The entry goes into temp as well as the bar, so that remove(LOGISTICS_VIEW_ID) in
            // setTaskSend can take it out again. Because LOGISTICS_VIEW_ID is never in list, add
            // cannot bring it back once removed.
            List<AddInfoBean> fixList = new ArrayList<>();
            fixList.add(new AddInfoBean(LOGISTICS_VIEW_ID, "物流信息"));
            temp.addAll(fixList);
            addInfoView.addList(fixList);

        }
    }

    /**
     * 判断是否要显示报修选项
     *
     * @param show true显示
     */
    public void setAddFixShow(boolean show) {

        // Showing appends the entry to temp and resets the bar to all of temp. This path has no
        // null check on the bar and does not change its visibility, so setAddInfoView must have
        // been called. As with logistics, the entry is not in list, so add cannot restore it after
        // remove.
        if (show) {
            temp.add(new AddInfoBean(ADD_FIX_VIEW_ID, "添加报修"));
            addInfoView.setList(temp);
        } else
            remove(ADD_FIX_VIEW_ID);

    }

    /**
     * Maps null or empty text to the placeholder 暂无. For example, getText(null) and getText("")
     * both give 暂无, while getText("abc") returns abc.
     */
    protected String getText(String text) {
        if (TextUtils.isEmpty(text)) return "暂无";
        else return text;
    }


    /**
     * 设置品牌
     *
     * @param pr
     * @param pr_name
     */
    public void setProduct(BrandBean pr, String pr_name) {
        // A null view or a null brand hides the module (when it is registered) and keeps its
        // shortcut. Otherwise the module is shown and its shortcut removed; pr is only checked for
        // null.
        if (productView == null || pr == null) {
            if (productView != null) {
                productView.setHasData(false);
                productView.setVisibility(View.GONE);
            }

            return;
        }

        productView.setHasData(true);
        productView.setVisibility(View.VISIBLE);

        remove(PRODUCT_VIEW_ID);
    }

    /**
     * 设置备件
     *
     * @param list
     */
    public void setPartsDataList(List<PartBean> list, boolean showNumm, boolean optional) {
        // A null list hides the module. Any non-null list, even an empty one, counts as data: the
        // list goes into the view, the module is shown, and the parts shortcut is removed.
        if (partsView == null || list == null) {
            if (partsView != null) {
                partsView.setHasData(false);
                partsView.setVisibility(View.GONE);
            }

            return;
        }

        partsView.setHasData(true);
        partsView.setData(list,showNumm,optional);
        partsView.setVisibility(View.VISIBLE);

        // Unless the view has locked its add icon, the icon is recomputed from the view's stored
        // count. For example, with partMax() at 5 and four stored parts, plus permission and
        // auth[2] equal to 1, the icon becomes VISIBLE. A fifth part, a denied company permission
        // or any other auth[2] value makes it GONE.
        if(!partsView.isAddLock()){
            //未锁定添加图标
            if (partsView.getList().size()<UserUtils.partMax()&&permission&&getAuth(2)) {
                //小于最大值，有权限，有数据添加权限
                partsView.setAddVisble(View.VISIBLE,false);
            } else {
                partsView.setAddVisble(View.GONE,false);
            }
        }


        remove(PARTS_VIEW_ID);
    }

    /**
     * 设置故障类型
     *
     * @param list
     */
    public void setFaultType(List<FaultTypeBean> list) {


        // Follows the same rule as the parts setter: null hides the module, and any non-null list
        // shows it and removes the shortcut. The title is rewritten each time data arrives, and no
        // add-icon limit is applied.
        if (faultTypeView == null || list == null) {
            if (faultTypeView != null) {
                faultTypeView.setHasData(false);
                faultTypeView.setVisibility(View.GONE);
            }
            return;
        }

        faultTypeView.setHasData(true);
        faultTypeView.setType(list);
        faultTypeView.setTitle("故障类型");
        faultTypeView.setVisibility(View.VISIBLE);
        remove(FAULTTYPE_VIEW_ID);

    }

    /**
     * 设置费用
     *
     * @param costBeans
     */
    public void setCost(List<CostBean> costBeans) {
        // On null data, setSum_moneyClear is called along with the flag reset before the module is
        // hidden. On real data, the title comes from the cost_view_title string resource.
        if (costView == null || costBeans == null) {
            if (costView != null) {
                costView.setHasData(false);
                costView.setSum_moneyClear();

                costView.setVisibility(View.GONE);
            }
            return;
        }

        costView.setHasData(true);
        costView.setCost(costBeans);
        costView.setTitle(R.string.cost_view_title);
        costView.setVisibility(View.VISIBLE);

        remove(COST_VIEW_ID);
    }

    /**
     * 设置设备
     *
     * @param list
     * @param mode 1 替换全部，2 追加
     */
    public void setDevice(List<DeviceBean> list, int mode) {


        // Mode 1 replaces the view's devices and mode 2 appends to them. Any other mode leaves the
        // devices unchanged, yet the module is still marked as having data, shown, and its
        // shortcut removed.
        if (deviceView == null || list == null) {
            if (deviceView != null) {
                deviceView.setHasData(false);
                deviceView.setVisibility(View.GONE);
            }
            return;
        }


        deviceView.setHasData(true);
        switch (mode) {
            case 1:
                deviceView.setData(list, false);
                break;
            case 2:
                deviceView.addData(list, false);
                break;

        }
        // The limit uses the count getDeviceBeans reports after the replace or append. For
        // example, if deviceMax() is 3 and the view reports 4, the icon goes GONE. The check also
        // needs permission and auth[1] equal to 1.
        if(!deviceView.isAddLock()){
            //未锁定添加图标
            if (deviceView.getDeviceBeans().size()<UserUtils.deviceMax()&&permission&&getAuth(1)) {
                //小于最大值，有权限，有数据添加权限
                deviceView.setAddVisble(View.VISIBLE,false);
            } else {
                deviceView.setAddVisble(View.GONE,false);
            }
        }

        deviceView.setVisibility(View.VISIBLE);
        remove(DEVICE_VIEW_ID);


    }

    /**
     * 设置图片
     *
     * @param list
     */
    public void setImage(List<OrderImageBean> list) {

        // Unlike the parts and device setters, the add-icon limit here counts the incoming list,
        // not the view's stored list. For example, with imageMax() at 9 and a list of 9 images,
        // the icon is hidden.
        if (service_pic == null || list == null) {
            if (service_pic != null) {
                service_pic.setHasData(false);
                service_pic.setVisibility(View.GONE);
            }
            return;
        }
        service_pic.setHasData(true);
        service_pic.setOrderPic(list);
        service_pic.setTitle("维修图片", 8);
        service_pic.setVisibility(View.VISIBLE);
        if(!service_pic.isAddLock()) {
            if (list.size()<UserUtils.imageMax()&&permission&&getAuth(6)) {
                //未超过最大值，有权限，有添加权限
                service_pic.setAddVisble(View.VISIBLE,false);
            } else {
                service_pic.setAddVisble(View.GONE,false);
            }
        }

        remove(PIC_VIEW_ID);

    }

    /**
     * 设置备注
     *
     * @param remarks
     */
    public void setRemark(List<RemarkBean> remarks, List<FixSummaryBean> fixSummaries) {
        // Only remarks decides whether the module shows. fixSummaries is passed to the view as
        // given, null included, and there is no add-icon recompute.
        if (remarkView == null || remarks == null) {
            if (remarkView != null) {
                remarkView.setHasData(false);
                remarkView.setVisibility(View.GONE);
            }
            return;
        }

        remarkView.setHasData(true);
        remarkView.setData(remarks, fixSummaries);
        remarkView.setVisibility(View.VISIBLE);
        remove(REMARK_VIEW_ID);

    }

    /**
     * 设置标签
     *
     * @param tagBeans
     */
    public void setTag(List<TagBean.ListBean> tagBeans) {
        // Tags have no count limit. When the add icon is not locked, it depends only on permission
        // and auth[7].
        if (orderTagView == null || tagBeans == null) {
            if (orderTagView != null) {
                orderTagView.setHasData(false);
                orderTagView.setVisibility(View.GONE);
            }
            return;
        }

        orderTagView.setHasData(true);
        orderTagView.setData(tagBeans);
        orderTagView.setVisibility(View.VISIBLE);

        if(!orderTagView.isAddLock()){
            if(permission&&getAuth(7)) {
                //有权限，有添加权限
                orderTagView.setAddVisble(View.VISIBLE,false);
            } else {
                orderTagView.setAddVisble(View.GONE,false);
            }
        }

        remove(TAG_VIEW_ID);

    }

    /**
     * 设置选项为可以添加
     */
    public void add(int id) {
        // Does nothing when list is empty. An id found in list and missing from temp is appended
        // with its name from list. An id already in temp sets isAdd and skips the refresh. An id
        // not in list adds nothing but still leads to the sort and refresh below. The refresh
        // sorts temp by AddInfoBean's natural ordering and updates the bar when it exists and
        // auth[8] is 1.
        if (list.size() <= 0) return;
        boolean isAdd = false;
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {

                // When temp is empty, the duplicate scan is skipped and the entry is appended
                // directly.
                if (temp.size() > 0) {
                    isAdd = false;
                    for (AddInfoBean info : temp) {
                        if (id == info.getId())
                            isAdd = true;

                    }

                    if (!isAdd) {
                        temp.add(new AddInfoBean(id, list.get(i).getName()));
                    }
                    break;
                } else {
                    temp.add(new AddInfoBean(id, list.get(i).getName()));
                    break;
                }

            }
        }

        if (!isAdd) {

            Collections.sort(temp);
            if (addInfoView != null&&auth[8]==1) {


                // An empty temp hides the bar; otherwise baseShow decides, so with baseShow false
                // the bar stays GONE even with entries.
                if (temp.size() == 0) addInfoView.setVisibility(View.GONE);
                else {
                    if (baseShow) addInfoView.setVisibility(View.VISIBLE);
                    else
                        addInfoView.setVisibility(View.GONE);
                }

                addInfoView.setList(temp);
            }
        }
    }

    /**
     * 移除当前数据，表示已经完成
     *
     * @param id
     */
    public void remove(int id) {

        // Does nothing when temp is empty, refresh included. list is left untouched, so add can
        // restore this id later.
        if (temp.size() <= 0) return;

        for (int i = 0; i < temp.size(); i++) {

            if (id == temp.get(i).getId()) {
                temp.remove(i);
            }
        }

        // Uses the same visibility rule as add, so removing the last entry hides the bar.
        if (addInfoView != null&&auth[8]==1) {


            if (temp.size() == 0) addInfoView.setVisibility(View.GONE);
            else {
                if (baseShow) addInfoView.setVisibility(View.VISIBLE);
                else
                    addInfoView.setVisibility(View.GONE);
            }

            addInfoView.setList(temp);
        }


    }

    public ProductView getProductView() {
        return productView;
    }

    public void setLogisticsInfoView(LogisticsInfoView logisticsInfoView, LogisticsInfoView logisticsInfoViewCus) {

        this.logisticsInfoView = logisticsInfoView;

        this.logisticsInfoViewCus = logisticsInfoViewCus;
    }

    /**
     * 设置品牌组件
     * @param productView
     * @param page_type
     */
    public void setProductView(ProductView productView, TYPE page_type) {

        // Only the delete icon is set for brands. AVAILABLE shows it when permission and auth[0]
        // both allow, DISABLE and DELETE hide it, and ADD leaves it as the view had it. No click
        // listener is attached here.
        this.productView = productView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(0)) productView.setDelVisble(View.VISIBLE);
                else productView.setDelVisble(View.GONE);

                break;

            case DISABLE://除编辑模式以外完整显示
            case DELETE://非编辑模式+删除权限
                productView.setDelVisble(View.GONE);
                break;

        }


    }


    public DeviceView getDeviceView() {
        return deviceView;
    }

    /**
     * 设置设备组件,增加整个设备模块缺失后恢复功能
     * @param deviceView
     * @param page_type
     */
    public void setDeviceView(DeviceView deviceView, TYPE page_type, boolean isOrder) {

        // AVAILABLE shows the add and delete icons when permission and auth[1] allow. DISABLE
        // hides both. DELETE hides add and allows delete under the same checks. ADD allows add and
        // hides delete. Each call passes isOrder to the view, except the denied branches, which
        // pass true. The view must be registered before load for the device shortcut to exist.
        this.deviceView = deviceView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(1)) {
                    this.deviceView.setAddVisble(View.VISIBLE,isOrder);
                    this.deviceView.setDelVisble(View.VISIBLE,isOrder);

                } else {

                    this.deviceView.setAddVisble(View.GONE,true);
                    this.deviceView.setDelVisble(View.GONE,true);
                }
                break;

            case DISABLE://除编辑模式以外完整显示
                this.deviceView.setAddVisble(View.GONE,isOrder);
                this.deviceView.setDelVisble(View.GONE,isOrder);
                break;

            case DELETE://非编辑模式+删除权限

                this.deviceView.setAddVisble(View.GONE,isOrder);
                if (permission&&getAuth(1)) this.deviceView.setDelVisble(View.VISIBLE,isOrder);
                else
                    this.deviceView.setDelVisble(View.GONE,true);
                break;
            case ADD:
                if (permission&&getAuth(1)) {
                    this.deviceView.setAddVisble(View.VISIBLE,isOrder);
                } else {
                    this.deviceView.setAddVisble(View.GONE,true);
                }
                this.deviceView.setDelVisble(View.GONE,isOrder);
                break;
        }

        // Item taps and add taps are forwarded unchanged. A delete first adjusts the shortcut bar
        // and the add icon, then notifies the listener.
        this.deviceView.setOnClickEven(new DeviceView.onClickEven() {
            @Override
            public void onItemClickEven(DeviceBean info) {
                if (onAction != null)onAction.deviceItemClick(info);
            }

            @Override
            public void onDelClickEven(DeviceBean info, int pos) {

                //判断是否有设备
                if (pos == 0) {

                    // A delete reported at position 0 re-offers the device shortcut through add,
                    // which does nothing if the shortcut is still offered.
                    add(DEVICE_VIEW_ID);
                }

                // The add icon is recomputed from the count getDeviceBeans reports, compared with
                // deviceMax() and checked against the company permission. For example, with
                // deviceMax() at 3 and 2 devices reported, the icon turns VISIBLE. Only permission
                // is checked here, not auth[1].
                if(!AddInfoManager.this.deviceView.isAddLock()){
                    //未锁定添加图标
                    if (AddInfoManager.this.deviceView.getDeviceBeans().size()<UserUtils.deviceMax()&&permission) {
                        //小于最大值，有权限
                        AddInfoManager.this.deviceView.setAddVisble(View.VISIBLE,false);
                    } else {
                        AddInfoManager.this.deviceView.setAddVisble(View.GONE,false);
                    }
                }

                if (onAction != null)onAction.deviceDelete(info,pos);

            }

            @Override
            public void onAddClickEven(List<DeviceBean> list) {
                if (onAction != null)onAction.deviceAdd(list);
            }
        });

    }

    public PartsView getPartsView() {
        return partsView;
    }

    /**
     * 设置备件组件
     * @param partsView
     * @param page_type 模块类型
     * @param showNum 是否显示数量
     */
    public void setPartsView(PartsView partsView, TYPE page_type, boolean showNum) {

        // Follows the same four-way rule as the device setter, using auth[2] and passing showNum.
        // The denied AVAILABLE and DELETE branches pass false, and the denied ADD branch passes
        // true.
        this.partsView = partsView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(2)) {
                    this.partsView.setAddVisble(View.VISIBLE,showNum);
                    this.partsView.setDelVisble(View.VISIBLE,showNum);

                } else {

                    this.partsView.setAddVisble(View.GONE,false);
                    this.partsView.setDelVisble(View.GONE,false);
                }

                break;

            case DISABLE://除编辑模式以外完整显示
                this.partsView.setAddVisble(View.GONE,showNum);
                this.partsView.setDelVisble(View.GONE,showNum);
                break;

            case DELETE://非编辑模式+删除权限

                this.partsView.setAddVisble(View.GONE,showNum);
                if (permission&&getAuth(2)) this.partsView.setDelVisble(View.VISIBLE,showNum);
                else
                    this.partsView.setDelVisble(View.GONE,false);
                break;
            case ADD:
                if (permission&&getAuth(2)) {
                    this.partsView.setAddVisble(View.VISIBLE,showNum);
                } else {
                    this.partsView.setAddVisble(View.GONE,true);
                }
                this.partsView.setDelVisble(View.GONE,showNum);
                break;
        }

        //设置点击事件
        this.partsView.setOnClickEven(new PartsView.onClickEven() {
            @Override
            public void onItemClickEven(PartBean info) {
                if (onAction != null)
                    onAction.partsItemClick(info);
            }

            @Override
            public void onDelClickEven(PartBean info, int pos) {

                //判断是否有备件
                if (pos == 0) {

                    // A delete at position 0 re-offers the parts shortcut through add.
                    add(PARTS_VIEW_ID);
                }

                // Same recompute as for devices, but with partMax() and the view's getList count.
                if(!AddInfoManager.this.partsView.isAddLock()){
                    //未锁定添加图标
                    if (AddInfoManager.this.partsView.getList().size()<UserUtils.partMax()&&permission) {
                        //小于最大值，有权限
                        AddInfoManager.this.partsView.setAddVisble(View.VISIBLE,false);
                    } else {
                        AddInfoManager.this.partsView.setAddVisble(View.GONE,false);
                    }
                }

                if (onAction != null)
                    onAction.partsDelete(info, pos);


            }

            @Override
            public void onAddClickEven(List<PartBean> result) {
                if (onAction != null)
                    onAction.partsAdd(result);
            }


        });

    }

    public RemarkView getRemarkView() {
        return remarkView;
    }

    /**
     * 设置备注组件
     * @param remarkView
     * @param page_type
     */
    public void setRemarkView(RemarkView remarkView, TYPE page_type) {

        // Follows the same four-way rule under permission and auth[3]. The icon setters here take
        // no second argument.
        this.remarkView = remarkView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(3)) {
                    this.remarkView.setAddVisble(View.VISIBLE);
                    this.remarkView.setDelVisble(View.VISIBLE);

                } else {

                    this.remarkView.setAddVisble(View.GONE);
                    this.remarkView.setDelVisble(View.GONE);
                }
                break;

            case DISABLE://除编辑模式以外完整显示
                this.remarkView.setAddVisble(View.GONE);
                this.remarkView.setDelVisble(View.GONE);
                break;

            case DELETE://非编辑模式+删除权限

                this.remarkView.setAddVisble(View.GONE);
                if (permission&&getAuth(3)) this.remarkView.setDelVisble(View.VISIBLE);
                else
                    this.remarkView.setDelVisble(View.GONE);
                break;
            case ADD:
                if (permission&&getAuth(3)) {
                    this.remarkView.setAddVisble(View.VISIBLE);
                } else {
                    this.remarkView.setAddVisble(View.GONE);
                }
                this.remarkView.setDelVisble(View.GONE);
                break;
        }

        this.remarkView.setOnClickEven(new RemarkView.onClickEven() {
            @Override
            public void onItemClickEven(RemarkBean remarkBean) {
                if (onAction != null)onAction.remarkClick(remarkBean);
            }

            @Override
            public void onAddClickEven(List<RemarkBean> remarks) {
                if (onAction != null)onAction.remarkAdd(remarks);

            }

            @Override
            public void onDelClickEven(RemarkBean info, int pos) {

                //判断是否有备注
                if (pos == 0) {
                    // A delete at position 0 re-offers the remark shortcut. Remarks have no
                    // add-icon recompute.
                    add(REMARK_VIEW_ID);
                }
                if (onAction != null)onAction.remarkDelete(info, pos);

            }

        });

    }

    public FaultTypeView getFaultTypeView() {
        return faultTypeView;
    }

    /**
     * 设置故障类型组件
     * @param faultTypeView
     * @param page_type
     */
    public void setFaultTypeView(FaultTypeView faultTypeView, TYPE page_type) {

        // Follows the same four-way rule as remarks, under permission and auth[4].
        this.faultTypeView = faultTypeView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(4)) {
                    this.faultTypeView.setAddVisble(View.VISIBLE);
                    this.faultTypeView.setDelVisble(View.VISIBLE);

                } else {

                    this.faultTypeView.setAddVisble(View.GONE);
                    this.faultTypeView.setDelVisble(View.GONE);
                }
                break;

            case DISABLE://除编辑模式以外完整显示
                this.faultTypeView.setAddVisble(View.GONE);
                this.faultTypeView.setDelVisble(View.GONE);
                break;

            case DELETE://非编辑模式+删除权限

                this.faultTypeView.setAddVisble(View.GONE);
                if (permission&&getAuth(4)) this.faultTypeView.setDelVisble(View.VISIBLE);
                else
                    this.faultTypeView.setDelVisble(View.GONE);
                break;
            case ADD:
                if (permission&&getAuth(4)) {
                    this.faultTypeView.setAddVisble(View.VISIBLE);
                } else {
                    this.faultTypeView.setAddVisble(View.GONE);
                }
                this.faultTypeView.setDelVisble(View.GONE);
                break;
        }


        this.faultTypeView.setOnClickEven(new FaultTypeView.onClickEven() {
            @Override
            public void onItemClickEven(FaultTypeBean info) {
                if (onAction != null)
                    onAction.faultTypeItemClick(info);
            }

            @Override
            public void onDelClickEven(FaultTypeBean info, int pos) {

                //判断是否有故障类型
                if (pos == 0) {
                    // A delete at position 0 re-offers the fault-type shortcut before the listener
                    // is told.
                    add(FAULTTYPE_VIEW_ID);
                }
                if (onAction != null)
                    onAction.faultTypeDelete(info, pos);


            }

            @Override
            public void onAddClickEven(List<FaultTypeBean> result) {
                if (onAction != null)
                    onAction.faultTypeAdd(result);
            }
        });
    }

    public CostView getCostView() {
        return costView;
    }

    /**
     * 设置费用
     * @param costView
     * @param page_type
     */
    public void setCostView(CostView costView, TYPE page_type) {

        // Follows the same four-way rule as remarks, under permission and auth[5].
        this.costView = costView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(5)) {
                    this.costView.setAddVisble(View.VISIBLE);
                    this.costView.setDelVisble(View.VISIBLE);

                } else {

                    this.costView.setAddVisble(View.GONE);
                    this.costView.setDelVisble(View.GONE);
                }
                break;

            case DISABLE://除编辑模式以外完整显示
                this.costView.setAddVisble(View.GONE);
                this.costView.setDelVisble(View.GONE);
                break;

            case DELETE://非编辑模式+删除权限

                this.costView.setAddVisble(View.GONE);
                if (permission&&getAuth(5)) this.costView.setDelVisble(View.VISIBLE);
                else
                    this.costView.setDelVisble(View.GONE);
                break;
            case ADD:
                if (permission&&getAuth(5)) {
                    this.costView.setAddVisble(View.VISIBLE);
                } else {
                    this.costView.setAddVisble(View.GONE);
                }
                this.costView.setDelVisble(View.GONE);
                break;
        }

        this.costView.setOnClickEven(new CostView.onClickEven() {
            @Override
            public void onItemClickEven(CostBean info) {
                if (onAction != null)onAction.costItemClick(info);
            }

            @Override
            public void onDelClickEven(CostBean info, int pos) {

                //判断是否有费用
                if (pos == 0) {
                    // A delete at position 0 re-offers the cost shortcut before the listener is
                    // told.
                    add(COST_VIEW_ID);
                }
                if (onAction != null)
                onAction.costDelete(info, pos);


            }

            @Override
            public void onAddClickEven(List<CostBean> result) {
                if (onAction != null)
                onAction.costAdd(result);
            }
        });

    }


    public DescribeView getService_pic() {
        return service_pic;
    }

    /**
     * 设置图片组件
     * @param service_pic
     * @param pageType
     * @param isOrder
     */
    public void setService_pic(DescribeView service_pic, TYPE pageType, boolean isOrder) {

        // Only the add icon is set. AVAILABLE and ADD show it when permission and auth[6] allow,
        // and pass true instead of isOrder when denied. DISABLE and DELETE hide it.
        this.service_pic = service_pic;

        //根据type确定显示
        switch (pageType) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(6)) {
                    this.service_pic.setAddVisble(View.VISIBLE,isOrder);
                } else {
                    this.service_pic.setAddVisble(View.GONE,true);
                }
                break;
            case DISABLE://除编辑模式以外完整显示
            case DELETE:
                this.service_pic.setAddVisble(View.GONE,isOrder);
                break;
            case ADD:
                if (permission&&getAuth(6)) {
                    this.service_pic.setAddVisble(View.VISIBLE,isOrder);
                } else {
                    this.service_pic.setAddVisble(View.GONE,true);
                }
                break;
        }


        // The mode argument of item clicks is not passed on. Add taps pass the view's ItemId to
        // picAdd, while the shortcut bar passes 0.
        this.service_pic.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int mode) {
                if (onAction != null)onAction.picItemClick(parent, view, position, id);
            }

            @Override
            public void onAddclick(View v, int ItemId) {
                if (onAction != null)
                onAction.picAdd(ItemId);
            }
        });
    }

    public OrderTagView getOrderTagView() {
        return orderTagView;
    }

    /**
     * 设置标签
     * @param orderTagView
     * @param page_type
     * @param isOrder
     */
    public void setOrderTagView(final OrderTagView orderTagView, TYPE page_type, boolean isOrder) {

        // Only AVAILABLE and DISABLE set the add icon; DELETE and ADD leave it as the view had it.
        this.orderTagView = orderTagView;

        //根据type确定显示
        switch (page_type) {
            case AVAILABLE://编辑模式
                if (permission&&getAuth(7)) {
                    this.orderTagView.setAddVisble(View.VISIBLE,isOrder);
                } else {
                    this.orderTagView.setAddVisble(View.GONE,true);
                }
                break;
            case DISABLE://除编辑模式以外完整显示
                this.orderTagView.setAddVisble(View.GONE,isOrder);
                break;
        }


        // A tap anywhere on the tag view wraps the view's current tags in a new TagBean for
        // tagAdd. The shortcut bar sends null instead.
        this.orderTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onAction != null) {
                    TagBean tagBean=new TagBean();
                    tagBean.setList(orderTagView.getData());

                    onAction.tagAdd(tagBean);
                }
            }
        });


    }

    public AddInfoView getAddInfoView() {
        return addInfoView;
    }

    /**
     * Must be set before load, or the shortcut bar is neither filled nor given its click listener.
     */
    public void setAddInfoView(AddInfoView addInfoView) {
        this.addInfoView = addInfoView;
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Callbacks for user actions in the managed modules. Add methods receive the module's items
     * from module icons, or null from the shortcut bar. Delete methods receive the item and the
     * position the module reported.
     */
    public interface OnAction {
        void tagAdd(TagBean tags);

        void picItemClick(AdapterView<?> parent, View view, int position, long id);

        void picAdd(int ItemId);

        void costItemClick(CostBean contentText);

        void costAdd(List<CostBean> costList);

        void costDelete(CostBean info, int position);

        void faultTypeItemClick(FaultTypeBean contentText);

        void faultTypeAdd(List<FaultTypeBean> faultTypeList);

        void faultTypeDelete(FaultTypeBean info, int position);

        void partsItemClick(PartBean contentText);

        void partsAdd(List<PartBean> partsList);

        void partsDelete(PartBean info, int position);

        void remarkClick(RemarkBean contentText);

        void remarkAdd(List<RemarkBean> remarkList);

        void remarkDelete(RemarkBean info, int position);

        void deviceAdd(List<DeviceBean> deviceList);

        void deviceDelete(DeviceBean info, int position);

        void deviceItemClick(DeviceBean deviceBean);

        void productAdd();

        void productDelete(BrandBean brandBean);

        void logisticsEidt();

        void logisticsAdd();

        void addFix();

    }

    /**
     * 模块类型
     */
    public enum TYPE{
        /**
         * 可用
         */
        AVAILABLE,
        /**
         * 不可用
         */
        DISABLE,
        /**
         * 含删除权限
         */
        DELETE,
        /**
         * 仅添加权限
         */
        ADD
    }

}
