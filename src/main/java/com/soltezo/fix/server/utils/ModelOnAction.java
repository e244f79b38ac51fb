package com.soltezo.fix.server.utils;

import android.view.View;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.WorkTimeBean;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;

import java.util.List;
import java.util.Map;

/**
 * What the module views of an order form (products, devices, parts, costs, remarks, media,
 * addresses ...) report to their fragment through ModelManager / ModelViewManager. Every action
 * does nothing here; a fragment overrides the ones its form has.
 */
public abstract class ModelOnAction {

    public void productAdd() {}
    public void productDelete(BrandBean bean) {}
    public void productItemClick(BrandBean bean) {}

    public void deviceAdd(List<DeviceBean> list) {}
    public void deviceDelete(DeviceBean bean, int position) {}
    public void deviceItemClick(DeviceBean bean) {}

    public void partsAdd(List<PartBean> list) {}
    public void partsDelete(PartBean bean, int position) {}
    public void partsItemClick(PartBean bean) {}

    public void costAdd(List<CostBean> list) {}
    public void costDelete(CostBean bean, int position) {}
    public void costItemClick(CostBean bean) {}

    public void remarkAdd(List<RemarkBean> list) {}
    public void remarkDelete(RemarkBean bean, int position) {}
    public void remarkClick(RemarkBean bean) {}

    public void faultTypeAdd(List<FaultTypeBean> list) {}
    public void faultTypeDelete(FaultTypeBean bean, int position) {}
    public void faultTypeItemClick(FaultTypeBean bean) {}

    public void faultPhenomenonAdd(List<FaultTypeBean> list) {}
    public void faultPhenomenonDelete(FaultTypeBean bean, int position) {}
    public void faultPhenomenonItemClick(FaultTypeBean bean) {}

    public void tagAdd(TagBean bean) {}

    public void mediaAdd(MediaDetailView.TYPE type, int count) {}

    public void onImgClick(View view, int position, MediaBean.TYPE type, List<MediaBean> images, List<MediaBean> videos, List<MediaBean> audios, boolean canDelete) {}
    public void onImgClick(View view, int index, int position, MediaBean bean, List<MediaBean> list, boolean canDelete) {}
    public void onVideoClick(View view, int index, int position, MediaBean bean, List<MediaBean> list, boolean canDelete) {}
    public void onImgClickForServer(View view, int index, int position, MediaBean bean, List<MediaBean> list, boolean canDelete) {}
    public void onVideoClickForServer(View view, int index, int position, MediaBean bean, List<MediaBean> list, boolean canDelete) {}

    public void addFile() {}
    public void deleteFile(FileInfoBean bean, int position) {}
    public void deleteFile(FileNetBean bean, int position) {}
    public void fileItemClick(FileInfoBean bean) {}

    public void addFix() {}
    public void addSupplement() {}
    public void addWorkTime() {}
    public void deleteWorkTime(WorkTimeBean bean, int position) {}
    public void logisticsAdd() {}
    public void logisticsEidt() {}
    public void installCharge() {}
    public void payCodeClick() {}
    public void bbsClick() {}
    public void complaintClick() {}
    public void electronicClick() {}
    public void enginnerTrack() {}
    public void evaluatev2() {}
    public void remoteVideoClick() {}
    public void reportCheckStep() {}
    public void reportHistory() {}
    public void taskInfo() {}
    public void navi() {}
    public void editAppointmentTime() {}
    public void inquiryClick(boolean flag) {}
    public void inquiryClick2(boolean flag) {}
    public void relationOrderClick(OrderBean bean) {}
    public void callPhone(String phone) {}
    public void addressEditClick(String address) {}
    public void showToast(String msg) {}
    public void onEditPollingCheckEventClick(View view, CheckEventBean bean) {}
    public void getGroupPush(Map<String, String> map, int type) {}
    public void orderFirstStep(int type) {}
    public void orderCustomerFirstStep(int type) {}
    public void selectedBranchOffice(CompanyBean company) {}

    public void scanSn(View view) {}
    public void onLocation(View view) {}
    public void pollingActivity(View view) {}
    public void selectAddress(View view) {}
    public void selectAppointmentTime(View view) {}
    public void selectOriginalAppointmentTime(View view) {}
    public void selectBranchOffice(View view) {}
    public void selectChange(View view) {}
    public void selectCustomer(View view) {}
    public void selectReportDept(View view) {}
    public void selectSelfDept(View view) {}
    public void selectServiceDept(View view) {}
    public void selectorArea(View view) {}
    public void selectorCustomerArea(View view) {}
    public void showInstallSourcePop(View view) {}
}
