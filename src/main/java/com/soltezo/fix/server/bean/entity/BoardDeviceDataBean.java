/*
 * Carries statistics for one serial-numbered device: identifying text (serial, number, name,
 * brand, product, model) plus order and task counts and fees, all as Strings. The fields use
 * underscore names and each getter/setter pair follows them. Under JavaBeans naming, getDevice_sn
 * therefore exposes a property named device_sn that matches the field. Setters store their
 * argument unchanged and unchecked, and every field reads as null until it is set.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * 我司与客户端 ——设备统计 (SN设备统计)
 */
public class BoardDeviceDataBean extends BaseBean implements Serializable {
    /**
     * device_sn identifies the device this row describes, but nothing here requires it to be
     * non-null or unique across rows.
     */
    private String device_sn;//设备sn
    private String device_number;//设备编号
    private String device_name;//设备名称
    private String device_brand_name;//设备品牌
    private String device_product_name;//产品名称
    private String device_model_name;//产品型号
    private String report_for_repairCount;//工单数量
    private String task_count;//任务数量
    private String artificial;//人工
    /**
     * total_order_count and polling_order_count carry no inline description. They are stored and
     * returned like the other counts, and no relation to report_for_repairCount is checked here.
     */
    private String total_order_count;
    private String polling_order_count;
    /**
     * parts_total_fee and service_price are independent strings, and no combined total of the two
     * is computed in this class.
     */
    private String parts_total_fee;//配件价格

    /**
     * The accessor pair for service_price appears before the field is declared. Java allows
     * members in any order, so this behaves exactly as if the field came first.
     */
    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    private String service_price;//服务价格

    public String getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(String total_order_count) {
        this.total_order_count = total_order_count;
    }

    public String getPolling_order_count() {
        return polling_order_count;
    }

    public void setPolling_order_count(String polling_order_count) {
        this.polling_order_count = polling_order_count;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_brand_name() {
        return device_brand_name;
    }

    public void setDevice_brand_name(String device_brand_name) {
        this.device_brand_name = device_brand_name;
    }

    public String getDevice_product_name() {
        return device_product_name;
    }

    public void setDevice_product_name(String device_product_name) {
        this.device_product_name = device_product_name;
    }

    public String getDevice_model_name() {
        return device_model_name;
    }

    public void setDevice_model_name(String device_model_name) {
        this.device_model_name = device_model_name;
    }

    public String getReport_for_repairCount() {
        return report_for_repairCount;
    }

    public void setReport_for_repairCount(String report_for_repairCount) {
        this.report_for_repairCount = report_for_repairCount;
    }

    public String getTask_count() {
        return task_count;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    public String getArtificial() {
        return artificial;
    }

    public void setArtificial(String artificial) {
        this.artificial = artificial;
    }

    public String getParts_total_fee() {
        return parts_total_fee;
    }

    public void setParts_total_fee(String parts_total_fee) {
        this.parts_total_fee = parts_total_fee;
    }

}
