/*
 * Holds one spare-part application record: the request, the applicant, the part and its model, the
 * warehouse in/out and check categories, the operator, the review state, timestamps and image
 * paths. Every field is a String, including the ones whose sample values above are numeric.
 * Callers therefore parse them where they need numbers. The class extends BaseBean and implements
 * Serializable, and it only stores values, with one getter and setter per field and no validation.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class ApplySureBean extends BaseBean implements Serializable {


    /**
     * apply_num : 1.085  申请数量
     * apply_date_time : 1476683160    申请时间
     * apply_remark : 申请人备注          用户的备注
     * image_save_path : /20161017/20161017100610074.jpg  申请时图像的保存路径，用于上传到服务器端。
     * id : 25   申请单编号
     * company_id : 5
     * user_id : 29  申请人ID
     * user_name : 申请人姓名
     * parts_id : 15  备件ID
     * parts_name : 蔻帕       备件名称
     * parts_model_id : 57     备件型号ID
     * parts_model_name : 一代          备件型号名称
     * parts_serial_number : 12        备件序列号
     * parts_specification : S         备件规格
     * spare_parts_name : 1.05升     备件出售数量单位
     * c_parts_name : 升
     * state : 0  0、未处理， 1、同意，     2、拒绝  【1、2只适用于老版本】
     * check_inout_type : 3
     * check_remark :
     * check_inout_type_id : 34
     * check_inout_type_name : 型号 新备件申领
     * inout_type : 48
     * inout_type_name : conne test库房1000001
     * inout_type_id : 21
     * operate_user_id : 25
     * operate_user_name : 操作人姓名
     * status : 0  审核状态： 0->未审核；1->已审核；2->已拒绝
     * addtime : 1477373533
     * modtime : 1477374022
     * rectime : 1477374022
     * image_full_path : 图像完整地址
     */

    private String apply_num;
    /**
     * Numeric-looking values such as the quantity, the ids and the times are kept as text exactly
     * as received. Nothing here converts or checks them, so an empty or malformed value reaches
     * the caller unchanged.
     */
    private String apply_date_time;
    private String apply_remark;
    /**
     * The save path and image_full_path are separate fields; nothing here builds one from the
     * other.
     */
    private String image_save_path;
    /**
     * The record id is a string, so comparing two ids needs equals, not ==.
     */
    private String id;
    private String company_id;
    private String user_id;
    private String user_name;
    private String parts_id;
    private String parts_name;
    private String parts_model_id;
    private String parts_model_name;
    private String parts_serial_number;
    private String parts_specification;
    private String spare_parts_name;
    private String c_parts_name;
    /**
     * state and status are two independent fields, each with its own code set given in the comment
     * above. No code here keeps them consistent.
     */
    private String state;
    /**
     * The check category and the in/out category each come as three separate fields: type, type id
     * and type name. Each field is set on its own.
     */
    private String check_inout_type;
    private String check_remark;
    private String check_inout_type_id;
    private String check_inout_type_name;
    private String inout_type;
    private String inout_type_name;
    private String inout_type_id;
    private String operate_user_id;
    private String operate_user_name;
    private String status;
    /**
     * addtime, modtime and rectime are stored as strings; any time arithmetic needs a parse, such
     * as Long.parseLong, done by the caller.
     */
    private String addtime;
    private String modtime;
    private String rectime;
    /**
     * Null until set, like every other field here, because no field has an initializer.
     */
    private String image_full_path;

    /**
     * The accessors below follow a different order from the field declarations; each one still
     * reads or writes only its own field.
     */
    public String getImage_full_path() {
        return image_full_path;
    }

    public void setImage_full_path(String image_full_path) {
        this.image_full_path = image_full_path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public String getParts_model_id() {
        return parts_model_id;
    }

    public void setParts_model_id(String parts_model_id) {
        this.parts_model_id = parts_model_id;
    }

    public String getParts_model_name() {
        return parts_model_name;
    }

    public void setParts_model_name(String parts_model_name) {
        this.parts_model_name = parts_model_name;
    }

    public String getParts_serial_number() {
        return parts_serial_number;
    }

    public void setParts_serial_number(String parts_serial_number) {
        this.parts_serial_number = parts_serial_number;
    }

    public String getParts_specification() {
        return parts_specification;
    }

    public void setParts_specification(String parts_specification) {
        this.parts_specification = parts_specification;
    }

    public String getSpare_parts_name() {
        return spare_parts_name;
    }

    public void setSpare_parts_name(String spare_parts_name) {
        this.spare_parts_name = spare_parts_name;
    }

    public String getC_parts_name() {
        return c_parts_name;
    }

    public void setC_parts_name(String c_parts_name) {
        this.c_parts_name = c_parts_name;
    }

    public String getInout_type() {
        return inout_type;
    }

    public void setInout_type(String inout_type) {
        this.inout_type = inout_type;
    }

    public String getInout_type_name() {
        return inout_type_name;
    }

    public void setInout_type_name(String inout_type_name) {
        this.inout_type_name = inout_type_name;
    }

    public String getInout_type_id() {
        return inout_type_id;
    }

    public void setInout_type_id(String inout_type_id) {
        this.inout_type_id = inout_type_id;
    }

    /**
     * The value can hold a fraction, such as the sample 1.085, so it needs Double.parseDouble or
     * BigDecimal. Integer.parseInt would throw NumberFormatException.
     */
    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public String getApply_date_time() {
        return apply_date_time;
    }

    public void setApply_date_time(String apply_date_time) {
        this.apply_date_time = apply_date_time;
    }

    /**
     * Returns the raw state code as text. Comparing it with a number needs a parse or a comparison
     * against a string such as "0".
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCheck_inout_type() {
        return check_inout_type;
    }

    public void setCheck_inout_type(String check_inout_type) {
        this.check_inout_type = check_inout_type;
    }

    public String getCheck_inout_type_name() {
        return check_inout_type_name;
    }

    public void setCheck_inout_type_name(String check_inout_type_name) {
        this.check_inout_type_name = check_inout_type_name;
    }

    public String getCheck_inout_type_id() {
        return check_inout_type_id;
    }

    public void setCheck_inout_type_id(String check_inout_type_id) {
        this.check_inout_type_id = check_inout_type_id;
    }

    public String getOperate_user_id() {
        return operate_user_id;
    }

    public void setOperate_user_id(String operate_user_id) {
        this.operate_user_id = operate_user_id;
    }

    public String getOperate_user_name() {
        return operate_user_name;
    }

    public void setOperate_user_name(String operate_user_name) {
        this.operate_user_name = operate_user_name;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    /**
     * Returns the raw review status text. This getter does not read or change state.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    /**
     * Like the other two timestamps, this is only stored and returned, never changed by the class.
     */
    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }
}
