package com.soltezo.fix.server.ui.view.add_info;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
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
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

import java.util.List;

/**
 * Order detail and deal pages' helper over AddInfoManager: binds the extra-info views (product,
 * parts, fault types, devices, remarks, costs, service pictures, logistics, the add menu), fills
 * them from the order and reports the user's actions to one AddInfoListener. The add menu is
 * built on the first data call, shown only when the page is editable and not in detail mode.
 */
public class AddInfoBinder {

    /** AVAILABLE: the user may add and delete; DISABLE: read only. */
    public enum AddInfoMode {
        AVAILABLE, DISABLE
    }

    /**
     * The actions on the bound views. The pages use several names for each; all of them are
     * called, so a page overrides the ones it likes.
     */
    public static abstract class AddInfoListener {
        public void onAddCost() {
        }

        public void onAddCost(List<CostBean> a) {
        }

        public void onAddDevice(List<DeviceBean> a) {
        }

        public void onAddFaultType() {
        }

        public void onAddFaultType(List<FaultTypeBean> a) {
        }

        public void onAddImage() {
        }

        public void onAddPart() {
        }

        public void onAddPart(List<PartBean> a) {
        }

        public void onAddParts() {
        }

        public void onAddProduct() {
        }

        public void onAddRemark() {
        }

        public void onAddRemark(List<RemarkBean> a) {
        }

        public void onCostAdd() {
        }

        public void onCostAdd(List<CostBean> a) {
        }

        public void onCostClick(CostBean a) {
        }

        public void onCostDelete(CostBean a, int b) {
        }

        public void onCostEdit(CostBean a, int b) {
        }

        public void onCostItem(CostBean a, int b) {
        }

        public void onCostItemChanged(CostBean a, int b) {
        }

        public void onCostListChanged(List<CostBean> a) {
        }

        public void onCostsChanged(List<CostBean> a) {
        }

        public void onDeleteCost(CostBean a, int b) {
        }

        public void onDeleteDevice(DeviceBean a, int b) {
        }

        public void onDeleteFaultType(FaultTypeBean a, int b) {
        }

        public void onDeletePart(PartBean a, int b) {
        }

        public void onDeleteProduct(BrandBean a) {
        }

        public void onDeleteRemark(RemarkBean a, int b) {
        }

        public void onDeviceAdd(List<DeviceBean> a) {
        }

        public void onDeviceClick(DeviceBean a) {
        }

        public void onDeviceDelete(DeviceBean a, int b) {
        }

        public void onDeviceEdit(DeviceBean a, int b) {
        }

        public void onDeviceItem(DeviceBean a, int b) {
        }

        public void onDeviceItemChanged(DeviceBean a, int b) {
        }

        public void onDeviceListChanged(List<DeviceBean> a) {
        }

        public void onDevicesChanged(List<DeviceBean> a) {
        }

        public void onEditEnd() {
        }

        public void onEditStart() {
        }

        public void onFaultTypeAdd(List<FaultTypeBean> a) {
        }

        public void onFaultTypeClick(FaultTypeBean a) {
        }

        public void onFaultTypeDelete(FaultTypeBean a, int b) {
        }

        public void onFaultTypeEdit(FaultTypeBean a, int b) {
        }

        public void onFaultTypeItem(FaultTypeBean a, int b) {
        }

        public void onFaultTypeItemChanged(FaultTypeBean a, int b) {
        }

        public void onFaultTypeListChanged(List<FaultTypeBean> a) {
        }

        public void onFaultTypesChanged(List<FaultTypeBean> a) {
        }

        public void onImageAdd() {
        }

        public void onImageClick(AdapterView<?> a, View b, int c, long d) {
        }

        public void onImageItemClick(AdapterView<?> a, View b, int c, long d) {
        }

        public void onLogisticsClick() {
        }

        public void onLogisticsCusClick() {
        }

        public void onPartAdd() {
        }

        public void onPartAdd(List<PartBean> a) {
        }

        public void onPartClick(PartBean a) {
        }

        public void onPartDelete(PartBean a, int b) {
        }

        public void onPartEdit(PartBean a, int b) {
        }

        public void onPartItem(PartBean a, int b) {
        }

        public void onPartItemChanged(PartBean a, int b) {
        }

        public void onPartListChanged(List<PartBean> a) {
        }

        public void onPartsChanged(List<PartBean> a) {
        }

        public void onProductAdd() {
        }

        public void onProductChanged(BrandBean a) {
        }

        public void onProductClick(BrandBean a) {
        }

        public void onProductDelete(BrandBean a) {
        }

        public void onProductSelected(BrandBean a) {
        }

        public void onRemarkAdd() {
        }

        public void onRemarkAdd(List<RemarkBean> a) {
        }

        public void onRemarkClick(RemarkBean a) {
        }

        public void onRemarkDelete(RemarkBean a, int b) {
        }

        public void onRemarkEdit(RemarkBean a, int b) {
        }

        public void onRemarkItem(RemarkBean a, int b) {
        }

        public void onRemarkItemChanged(RemarkBean a, int b) {
        }

        public void onRemarkListChanged(List<RemarkBean> a) {
        }

        public void onRemarksChanged(List<RemarkBean> a) {
        }

        public void onServicePicClick(AdapterView<?> a, View b, int c, long d) {
        }
    }

    private final AddInfoManager manager;
    private AddInfoListener listener;
    private boolean loaded;
    private boolean editable = true;
    private boolean detailMode;
    private boolean showPartsNum;

    public AddInfoBinder(Context context, String companyId, int permission) {
        manager = new AddInfoManager(context, companyId, permission);
        manager.setOnAction(new Dispatcher());
    }

    private static AddInfoManager.TYPE type(AddInfoMode mode) {
        return mode == AddInfoMode.AVAILABLE ? AddInfoManager.TYPE.AVAILABLE : AddInfoManager.TYPE.DISABLE;
    }

    private void ensureLoaded() {
        if (!loaded) {
            loaded = true;
            manager.load(editable && !detailMode);
        }
    }

    public void bindProductView(ProductView view, AddInfoMode mode) {
        manager.setProductView(view, type(mode));
    }

    /** @param showNum whether the parts rows show their count */
    public void bindPartsView(PartsView view, AddInfoMode mode, boolean showNum) {
        showPartsNum = showNum;
        manager.setPartsView(view, type(mode), showNum);
    }

    public void bindFaultTypeView(FaultTypeView view, AddInfoMode mode) {
        manager.setFaultTypeView(view, type(mode));
    }

    /** @param isOrder the devices belong to the order (not to a task) */
    public void bindDeviceView(DeviceView view, AddInfoMode mode, boolean isOrder) {
        manager.setDeviceView(view, type(mode), isOrder);
    }

    public void bindRemarkView(RemarkView view, AddInfoMode mode) {
        manager.setRemarkView(view, type(mode));
    }

    public void bindCostView(CostView view, AddInfoMode mode) {
        manager.setCostView(view, type(mode));
    }

    /** The service pictures (DescribeView). */
    public void bindServicePicView(DescribeView view, AddInfoMode mode, boolean isOrder) {
        manager.setService_pic(view, type(mode), isOrder);
    }

    public void bindPicView(DescribeView view, AddInfoMode mode, boolean isOrder) {
        bindServicePicView(view, mode, isOrder);
    }

    /** Logistics sent by the servicer and by the customer. */
    public void bindLogisticsViews(LogisticsInfoView view, LogisticsInfoView customerView) {
        manager.setLogisticsInfoView(view, customerView);
    }

    /** The "add" menu. */
    public void bindAddInfoView(AddInfoView view) {
        manager.setAddInfoView(view);
    }

    public void bindView(ProductView view, AddInfoMode mode) {
        bindProductView(view, mode);
    }

    public void bindView(PartsView view, AddInfoMode mode, boolean showNum) {
        bindPartsView(view, mode, showNum);
    }

    public void bindView(FaultTypeView view, AddInfoMode mode) {
        bindFaultTypeView(view, mode);
    }

    public void bindView(DeviceView view, AddInfoMode mode, boolean isOrder) {
        bindDeviceView(view, mode, isOrder);
    }

    public void bindView(RemarkView view, AddInfoMode mode) {
        bindRemarkView(view, mode);
    }

    public void bindView(CostView view, AddInfoMode mode) {
        bindCostView(view, mode);
    }

    public void bindView(DescribeView view, AddInfoMode mode, boolean isOrder) {
        bindServicePicView(view, mode, isOrder);
    }

    public void bindView(LogisticsInfoView view, LogisticsInfoView customerView) {
        bindLogisticsViews(view, customerView);
    }

    public void bindView(AddInfoView view) {
        bindAddInfoView(view);
    }

    public void setProductView(ProductView view, AddInfoMode mode) {
        bindProductView(view, mode);
    }

    public void setPartsView(PartsView view, AddInfoMode mode, boolean showNum) {
        bindPartsView(view, mode, showNum);
    }

    public void setFaultTypeView(FaultTypeView view, AddInfoMode mode) {
        bindFaultTypeView(view, mode);
    }

    public void setDeviceView(DeviceView view, AddInfoMode mode, boolean isOrder) {
        bindDeviceView(view, mode, isOrder);
    }

    public void setRemarkView(RemarkView view, AddInfoMode mode) {
        bindRemarkView(view, mode);
    }

    public void setCostView(CostView view, AddInfoMode mode) {
        bindCostView(view, mode);
    }

    public void setServicePicView(DescribeView view, AddInfoMode mode, boolean isOrder) {
        bindServicePicView(view, mode, isOrder);
    }

    public void setLogisticsViews(LogisticsInfoView view, LogisticsInfoView customerView) {
        bindLogisticsViews(view, customerView);
    }

    public void setAddInfoView(AddInfoView view) {
        bindAddInfoView(view);
    }

    /** Read-only detail page: the add menu stays hidden. */
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    /** Whether the user may add to the order (shows the add menu). */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** The order is being handled by this user: same as setEditable. */
    public void setDealing(boolean dealing) {
        setEditable(dealing);
    }

    /** How the task is handled; 3 (sent by post) shows the logistics. */
    public void setDealType(int dealType) {
        ensureLoaded();
        manager.setLogisticsShow(dealType);
    }

    public void setAddViewVisibility(int visibility) {
        if (manager.getAddInfoView() != null) {
            manager.getAddInfoView().setVisibility(visibility);
        }
    }

    public void setListener(AddInfoListener listener) {
        this.listener = listener;
    }

    public void setProduct(BrandBean product, String userName) {
        ensureLoaded();
        manager.setProduct(product, userName);
    }

    public void setParts(List<PartBean> parts) {
        ensureLoaded();
        manager.setPartsDataList(parts, showPartsNum, editable && !detailMode);
    }

    public void setFaultTypes(List<FaultTypeBean> faultTypes) {
        ensureLoaded();
        manager.setFaultType(faultTypes);
    }

    public void setFaults(List<FaultTypeBean> faultTypes) {
        setFaultTypes(faultTypes);
    }

    public void setRemarks(List<RemarkBean> remarks) {
        ensureLoaded();
        manager.setRemark(remarks, null);
    }

    public void setCosts(List<CostBean> costs) {
        ensureLoaded();
        manager.setCost(costs);
    }

    public void setDevices(List<DeviceBean> devices, int mode) {
        ensureLoaded();
        manager.setDevice(devices, mode);
    }

    public void setImages(List<OrderImageBean> images) {
        ensureLoaded();
        manager.setImage(images);
    }

    public void setServiceImages(List<OrderImageBean> images) {
        setImages(images);
    }

    /** @param dealType 3 (sent by post) shows the logistics */
    public void setLogistics(OrderSendBean send, int dealType, boolean optional) {
        ensureLoaded();
        manager.setTaskSend(send, dealType, optional);
    }

    /** The same with the deal type as text (a task send record); non-numbers count as 0. */
    public void setLogistics(OrderSendBean send, String dealType, boolean optional) {
        int type;
        try {
            type = Integer.parseInt(dealType);
        } catch (NumberFormatException e) {
            type = 0;
        }
        setLogistics(send, type, optional);
    }

    public CostView getCostSummary() {
        return manager.getCostView();
    }

    public CostView getCostInfo() {
        return manager.getCostView();
    }

    public PartsView getPartsSummary() {
        return manager.getPartsView();
    }

    public PartsView getPartsInfo() {
        return manager.getPartsView();
    }

    public DescribeView getImageInfo() {
        return manager.getService_pic();
    }

    public DescribeView getImageData() {
        return manager.getService_pic();
    }

    /** Turns the manager's actions into the listener's callbacks. */
    private class Dispatcher implements AddInfoManager.OnAction {

        @Override
        public void tagAdd(TagBean tags) {
        }

        @Override
        public void picItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null) {
                listener.onImageClick(parent, view, position, id);
                listener.onImageItemClick(parent, view, position, id);
                listener.onServicePicClick(parent, view, position, id);
            }
        }

        @Override
        public void picAdd(int itemId) {
            if (listener != null) {
                listener.onAddImage();
                listener.onImageAdd();
            }
        }

        @Override
        public void costItemClick(CostBean cost) {
            if (listener != null) {
                listener.onCostClick(cost);
            }
        }

        @Override
        public void costAdd(List<CostBean> list) {
            if (listener != null) {
                listener.onAddCost();
                listener.onAddCost(list);
                listener.onCostAdd();
                listener.onCostAdd(list);
            }
        }

        @Override
        public void costDelete(CostBean cost, int position) {
            if (listener != null) {
                listener.onCostDelete(cost, position);
                listener.onDeleteCost(cost, position);
                listener.onCostItem(cost, position);
                listener.onCostItemChanged(cost, position);
                List<CostBean> list = manager.getCostView() == null ? null : manager.getCostView().getList();
                listener.onCostsChanged(list);
                listener.onCostListChanged(list);
            }
        }

        @Override
        public void faultTypeItemClick(FaultTypeBean faultType) {
            if (listener != null) {
                listener.onFaultTypeClick(faultType);
            }
        }

        @Override
        public void faultTypeAdd(List<FaultTypeBean> list) {
            if (listener != null) {
                listener.onAddFaultType();
                listener.onAddFaultType(list);
                listener.onFaultTypeAdd(list);
            }
        }

        @Override
        public void faultTypeDelete(FaultTypeBean faultType, int position) {
            if (listener != null) {
                listener.onFaultTypeDelete(faultType, position);
                listener.onDeleteFaultType(faultType, position);
                listener.onFaultTypeItem(faultType, position);
                listener.onFaultTypeItemChanged(faultType, position);
                List<FaultTypeBean> list = manager.getFaultTypeView() == null ? null : manager.getFaultTypeView().getList();
                listener.onFaultTypesChanged(list);
                listener.onFaultTypeListChanged(list);
            }
        }

        @Override
        public void partsItemClick(PartBean part) {
            if (listener != null) {
                listener.onPartClick(part);
            }
        }

        @Override
        public void partsAdd(List<PartBean> list) {
            if (listener != null) {
                listener.onAddPart();
                listener.onAddPart(list);
                listener.onAddParts();
                listener.onPartAdd();
                listener.onPartAdd(list);
            }
        }

        @Override
        public void partsDelete(PartBean part, int position) {
            if (listener != null) {
                listener.onPartDelete(part, position);
                listener.onDeletePart(part, position);
                listener.onPartItem(part, position);
                listener.onPartItemChanged(part, position);
                List<PartBean> list = manager.getPartsView() == null ? null : manager.getPartsView().getList();
                listener.onPartsChanged(list);
                listener.onPartListChanged(list);
            }
        }

        @Override
        public void remarkClick(RemarkBean remark) {
            if (listener != null) {
                listener.onRemarkClick(remark);
            }
        }

        @Override
        public void remarkAdd(List<RemarkBean> list) {
            if (listener != null) {
                listener.onAddRemark();
                listener.onAddRemark(list);
                listener.onRemarkAdd();
                listener.onRemarkAdd(list);
            }
        }

        @Override
        public void remarkDelete(RemarkBean remark, int position) {
            if (listener != null) {
                listener.onRemarkDelete(remark, position);
                listener.onDeleteRemark(remark, position);
                listener.onRemarkItem(remark, position);
                listener.onRemarkItemChanged(remark, position);
                List<RemarkBean> list = manager.getRemarkView() == null ? null : manager.getRemarkView().getList();
                listener.onRemarksChanged(list);
                listener.onRemarkListChanged(list);
            }
        }

        @Override
        public void deviceAdd(List<DeviceBean> list) {
            if (listener != null) {
                listener.onAddDevice(list);
                listener.onDeviceAdd(list);
            }
        }

        @Override
        public void deviceDelete(DeviceBean device, int position) {
            if (listener != null) {
                listener.onDeviceDelete(device, position);
                listener.onDeleteDevice(device, position);
                listener.onDeviceItem(device, position);
                listener.onDeviceItemChanged(device, position);
                List<DeviceBean> list = manager.getDeviceView() == null ? null : manager.getDeviceView().getDeviceBeans();
                listener.onDevicesChanged(list);
                listener.onDeviceListChanged(list);
            }
        }

        @Override
        public void deviceItemClick(DeviceBean device) {
            if (listener != null) {
                listener.onDeviceClick(device);
            }
        }

        @Override
        public void productAdd() {
            if (listener != null) {
                listener.onAddProduct();
                listener.onProductAdd();
            }
        }

        @Override
        public void productDelete(BrandBean brand) {
            if (listener != null) {
                listener.onDeleteProduct(brand);
                listener.onProductDelete(brand);
                listener.onProductChanged(null);
            }
        }

        @Override
        public void logisticsEidt() {
            if (listener != null) {
                listener.onLogisticsClick();
            }
        }

        @Override
        public void logisticsAdd() {
            if (listener != null) {
                listener.onLogisticsCusClick();
            }
        }

        @Override
        public void addFix() {
        }
    }
}
