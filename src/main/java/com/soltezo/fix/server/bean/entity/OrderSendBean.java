/*
 * Carries the shipping details of one work order as plain text. Identifiers tie it to the order,
 * task and service. A send_* group of express, contact, phone and address fields is matched field
 * for field by a reply_* group, followed by status and timestamps. Each getter and setter stores
 * and returns its field unchanged, with no validation or conversion. Four send_* fields start as
 * empty strings and every other field starts as null. On a fresh bean, some matching send and
 * reply fields therefore give different empty values.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/**
 * Every field is a String, and String is itself serializable, so no field needs extra handling
 * when the bean is serialized.
 */
public class OrderSendBean implements Serializable{

    /**
     * This is the only camelCase field, so its bean property name is orderNumber. Every other
     * property keeps the underscored or single-word name of its field.
     */
    private String orderNumber;

    /**
     * id
     */
    private String id;

    /**
     * 工单商品ID
     */
    private String order_task_id;

    /**
     * 工单服务主ID
     */
    private String order_id;

    /**
     * 工单服务ID
     */
    private String order_service_id;

    /**
     * 物流类型 0用户寄到公司,1公司寄给客户,2用户寄到集团
     */
    private String reply_type;

    /**
     * 公司ID
     */
    private String company_id;

    /**
     * 用户ID
     */
    private String user_id;

    /**
     * 用户名称
     */
    private String user_name;

    /**
     * 快递单号
     */
    private String send_express_number;

    /**
     * 快递公司
     */
    private String send_express_name;

    /**
     * 联系人
     */
    private String send_name ="";

    /**
     * 联系人电话
     */
    private String send_mobile="";

    /**
     * 商家电话区号
     */
    private String send_phone_area;

    /**
     *
     *联系电话
     */
    private String send_phone_num = "";

    /**
     * 联系电话分机号
     */
    private String send_phone_ext;

    /**
     * 门店省
     */
    private String send_province;

    /**
     * 门店省名称
     */
    private String send_province_name;

    /**
     * 门店市
     */
    private String send_city;

    /**
     * 门店市名称
     */
    private String send_city_name;

    /**
     * 门店区
     */
    private String send_district;

    /**
     * Holds the district name next to the send_district code. Setting one does not update the
     * other.
     */
    private String send_district_name;

    /**
     * 门店地址
     */
    private String send_address = "";

    /**
     * 商家邮编
     */
    private String send_zip_code;

    /**
     * 回寄物流
     */
    private String reply_express_number;

    /**
     * Counterpart of send_express_name. It has no default, so it reads null until set.
     */
    private String reply_express_name;

    /**
     * Unlike send_name, this field has no "" default. On a new bean, getSend_name() returns ""
     * while getReply_name() returns null, so callers checking for blank values must handle both.
     */
    private String reply_name;

    /**
     * Mirrors send_mobile but starts as null rather than "".
     */
    private String reply_mobile;

    /**
     * Area code, number and extension are kept in three separate fields. The bean never joins
     * them, so callers must assemble a full number themselves.
     */
    private String reply_phone_area;

    /**
     * Starts as null, whereas send_phone_num starts as "".
     */
    private String reply_phone_num;

    /**
     * Like every reply_* field, this one is null until its setter is called.
     */
    private String reply_phone_ext;

    /**
     * 回寄省
     */
    private String reply_province;

    /**
     * 回寄省名称
     */
    private String reply_province_name;

    /**
     * 回寄市
     */
    private String reply_city;

    /**
     * 回寄市名称
     */
    private String reply_city_name;

    /**
     * 回寄区
     */
    private String reply_district;

    /**
     * 回寄区名称
     */
    private String reply_district_name;

    /**
     * 回寄地址
     */
    private String reply_address;

    /**
     * 往返物流邮编
     */
    private String reply_zip_code;


    /**
     * 状态(0无效,1有效)
     */
    private String status;

    /**
     * 添加时间
     */
    private String addtime;

    /**
     * 修改时间
     */
    private String modtime;

    /**
     * 收件(确认签收)时间
     */
    private String rectime;


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getId() {
        return id;
    }

    /**
     * id, order_id, order_task_id and order_service_id are four independent fields; none is
     * derived from another.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getReply_type() {
        return reply_type;
    }

    /**
     * The documented codes 0, 1 and 2 are held as strings, so comparisons must use "0", "1" or "2"
     * rather than ints. Any other string is also accepted.
     */
    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSend_express_number() {
        return send_express_number;
    }

    public void setSend_express_number(String send_express_number) {
        this.send_express_number = send_express_number;
    }

    public String getSend_express_name() {
        return send_express_name;
    }

    public void setSend_express_name(String send_express_name) {
        this.send_express_name = send_express_name;
    }

    public String getSend_name() {
        return send_name;
    }

    /**
     * Passing null replaces the "" default, so getSend_name() can still return null after this
     * call.
     */
    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_mobile() {
        return send_mobile;
    }

    public void setSend_mobile(String send_mobile) {
        this.send_mobile = send_mobile;
    }

    public String getSend_phone_area() {
        return send_phone_area;
    }

    public void setSend_phone_area(String send_phone_area) {
        this.send_phone_area = send_phone_area;
    }

    public String getSend_phone_num() {
        return send_phone_num;
    }

    /**
     * Like the other send_* setters, this accepts null and overwrites the "" default.
     */
    public void setSend_phone_num(String send_phone_num) {
        this.send_phone_num = send_phone_num;
    }

    public String getSend_phone_ext() {
        return send_phone_ext;
    }

    public void setSend_phone_ext(String send_phone_ext) {
        this.send_phone_ext = send_phone_ext;
    }

    public String getSend_province() {
        return send_province;
    }

    /**
     * The province code and send_province_name are set separately, so a new code does not refresh
     * the name.
     */
    public void setSend_province(String send_province) {
        this.send_province = send_province;
    }

    public String getSend_province_name() {
        return send_province_name;
    }

    public void setSend_province_name(String send_province_name) {
        this.send_province_name = send_province_name;
    }

    public String getSend_city() {
        return send_city;
    }

    public void setSend_city(String send_city) {
        this.send_city = send_city;
    }

    public String getSend_city_name() {
        return send_city_name;
    }

    public void setSend_city_name(String send_city_name) {
        this.send_city_name = send_city_name;
    }

    public String getSend_district() {
        return send_district;
    }

    public void setSend_district(String send_district) {
        this.send_district = send_district;
    }

    public String getSend_district_name() {
        return send_district_name;
    }

    public void setSend_district_name(String send_district_name) {
        this.send_district_name = send_district_name;
    }

    public String getSend_address() {
        return send_address;
    }

    /**
     * Replaces the "" default with whatever is passed, including null.
     */
    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public String getSend_zip_code() {
        return send_zip_code;
    }

    public void setSend_zip_code(String send_zip_code) {
        this.send_zip_code = send_zip_code;
    }

    public String getReply_express_number() {
        return reply_express_number;
    }

    public void setReply_express_number(String reply_express_number) {
        this.reply_express_number = reply_express_number;
    }

    public String getReply_express_name() {
        return reply_express_name;
    }

    public void setReply_express_name(String reply_express_name) {
        this.reply_express_name = reply_express_name;
    }

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }

    public String getReply_mobile() {
        return reply_mobile;
    }

    public void setReply_mobile(String reply_mobile) {
        this.reply_mobile = reply_mobile;
    }

    public String getReply_phone_area() {
        return reply_phone_area;
    }

    public void setReply_phone_area(String reply_phone_area) {
        this.reply_phone_area = reply_phone_area;
    }

    public String getReply_phone_num() {
        return reply_phone_num;
    }

    public void setReply_phone_num(String reply_phone_num) {
        this.reply_phone_num = reply_phone_num;
    }

    public String getReply_phone_ext() {
        return reply_phone_ext;
    }

    public void setReply_phone_ext(String reply_phone_ext) {
        this.reply_phone_ext = reply_phone_ext;
    }

    public String getReply_province() {
        return reply_province;
    }

    public void setReply_province(String reply_province) {
        this.reply_province = reply_province;
    }

    public String getReply_province_name() {
        return reply_province_name;
    }

    public void setReply_province_name(String reply_province_name) {
        this.reply_province_name = reply_province_name;
    }

    public String getReply_city() {
        return reply_city;
    }

    public void setReply_city(String reply_city) {
        this.reply_city = reply_city;
    }

    public String getReply_city_name() {
        return reply_city_name;
    }

    public void setReply_city_name(String reply_city_name) {
        this.reply_city_name = reply_city_name;
    }

    public String getReply_district() {
        return reply_district;
    }

    public void setReply_district(String reply_district) {
        this.reply_district = reply_district;
    }

    public String getReply_district_name() {
        return reply_district_name;
    }

    public void setReply_district_name(String reply_district_name) {
        this.reply_district_name = reply_district_name;
    }

    public String getReply_address() {
        return reply_address;
    }

    public void setReply_address(String reply_address) {
        this.reply_address = reply_address;
    }

    public String getReply_zip_code() {
        return reply_zip_code;
    }

    public void setReply_zip_code(String reply_zip_code) {
        this.reply_zip_code = reply_zip_code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Holds "0" or "1" as text by its comment, but the setter accepts any string.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * Times are kept as strings and never parsed, so nothing checks their format or their order; a
     * modtime earlier than addtime is stored as given.
     */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getRectime() {
        return rectime;
    }

    /**
     * Sets only rectime. No other timestamp or the status changes with it.
     */
    public void setRectime(String rectime) {
        this.rectime = rectime;
    }
}
