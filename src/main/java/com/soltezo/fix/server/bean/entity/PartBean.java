package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PartBean extends BaseBean implements Serializable {
    private String parts_id;
    private String parts_name;
    private String id;
    private boolean check;
    private String image_save_path;
    private boolean show;
    private String spare_parts_id;
    private String name;
    private String unit_price;
    private String image_short_path;
    private String serial_number;
    private String specification;
    private String remark;
    private String spare_parts_name;
    private int source_type;
    private String parts_price;
    private String parts_unit_price;
    private String parts_model_name;
    private String parts_amount;
    private String parts_model_id;
    private String parts_serial_number;
    private String parts_preset_unit_price;
    private String c_parts_id;
    private String c_parts_name;
    private List<PartsParentBean> p_parts_list;
    private String parts_attribute_name;
    private String parts_attribute_id;
    private boolean leftcheck;
    private String parts_model;
    private String user_name;
    private String addtime;
    private String parts_specification;
    private int stock_model_id;
    private int children_count;
    private int model_count;
    private String parts_remark;
    private String full_path;
    private String apply_num;
    private String apply_remark;
    private String inout_type_id;
    private String inout_type_name;
    private String inout_type;
    private InoutTypeBean inoutTypeBean;
    private int backType;
    private String image_full_path;
    private String num;
    private String already_charge_off_num;
    private String temp_amount;
    private String completeCount;
    private String totalUsed;
    private String order_parts_id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getSpare_parts_id() {
        return spare_parts_id;
    }

    public void setSpare_parts_id(String spare_parts_id) {
        this.spare_parts_id = spare_parts_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getImage_short_path() {
        return image_short_path;
    }

    public void setImage_short_path(String image_short_path) {
        this.image_short_path = image_short_path;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpare_parts_name() {
        return spare_parts_name;
    }

    public void setSpare_parts_name(String spare_parts_name) {
        this.spare_parts_name = spare_parts_name;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getParts_price() {
        return parts_price;
    }

    public void setParts_price(String parts_price) {
        this.parts_price = parts_price;
    }

    public String getParts_unit_price() {
        return parts_unit_price;
    }

    public void setParts_unit_price(String parts_unit_price) {
        this.parts_unit_price = parts_unit_price;
    }

    public String getParts_model_name() {
        return parts_model_name;
    }

    public void setParts_model_name(String parts_model_name) {
        this.parts_model_name = parts_model_name;
    }

    public String getParts_amount() {
        return parts_amount;
    }

    public void setParts_amount(String parts_amount) {
        this.parts_amount = parts_amount;
    }

    public String getParts_model_id() {
        return parts_model_id;
    }

    public void setParts_model_id(String parts_model_id) {
        this.parts_model_id = parts_model_id;
    }

    public String getParts_serial_number() {
        return parts_serial_number;
    }

    public void setParts_serial_number(String parts_serial_number) {
        this.parts_serial_number = parts_serial_number;
    }

    public String getParts_preset_unit_price() {
        return parts_preset_unit_price;
    }

    public void setParts_preset_unit_price(String parts_preset_unit_price) {
        this.parts_preset_unit_price = parts_preset_unit_price;
    }

    public String getC_parts_id() {
        return c_parts_id;
    }

    public void setC_parts_id(String c_parts_id) {
        this.c_parts_id = c_parts_id;
    }

    public String getC_parts_name() {
        return c_parts_name;
    }

    public void setC_parts_name(String c_parts_name) {
        this.c_parts_name = c_parts_name;
    }

    public List<PartsParentBean> getP_parts_list() {
        return p_parts_list;
    }

    public void setP_parts_list(List<PartsParentBean> p_parts_list) {
        this.p_parts_list = p_parts_list;
    }

    public String getParts_attribute_name() {
        return parts_attribute_name;
    }

    public void setParts_attribute_name(String parts_attribute_name) {
        this.parts_attribute_name = parts_attribute_name;
    }

    public String getParts_attribute_id() {
        return parts_attribute_id;
    }

    public void setParts_attribute_id(String parts_attribute_id) {
        this.parts_attribute_id = parts_attribute_id;
    }

    public boolean isLeftcheck() {
        return leftcheck;
    }

    public void setLeftcheck(boolean leftcheck) {
        this.leftcheck = leftcheck;
    }

    public String getParts_model() {
        return parts_model;
    }

    public void setParts_model(String parts_model) {
        this.parts_model = parts_model;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getParts_specification() {
        return parts_specification;
    }

    public void setParts_specification(String parts_specification) {
        this.parts_specification = parts_specification;
    }

    public int getStock_model_id() {
        return stock_model_id;
    }

    public void setStock_model_id(int stock_model_id) {
        this.stock_model_id = stock_model_id;
    }

    public int getChildren_count() {
        return children_count;
    }

    public void setChildren_count(int children_count) {
        this.children_count = children_count;
    }

    public int getModel_count() {
        return model_count;
    }

    public void setModel_count(int model_count) {
        this.model_count = model_count;
    }

    public String getParts_remark() {
        return parts_remark;
    }

    public void setParts_remark(String parts_remark) {
        this.parts_remark = parts_remark;
    }

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public String getInout_type_id() {
        return inout_type_id;
    }

    public void setInout_type_id(String inout_type_id) {
        this.inout_type_id = inout_type_id;
    }

    public String getInout_type_name() {
        return inout_type_name;
    }

    public void setInout_type_name(String inout_type_name) {
        this.inout_type_name = inout_type_name;
    }

    public String getInout_type() {
        return inout_type;
    }

    public void setInout_type(String inout_type) {
        this.inout_type = inout_type;
    }

    public InoutTypeBean getInoutTypeBean() {
        return inoutTypeBean;
    }

    public void setInoutTypeBean(InoutTypeBean inoutTypeBean) {
        this.inoutTypeBean = inoutTypeBean;
    }

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public String getImage_full_path() {
        return image_full_path;
    }

    public void setImage_full_path(String image_full_path) {
        this.image_full_path = image_full_path;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAlready_charge_off_num() {
        return already_charge_off_num;
    }

    public void setAlready_charge_off_num(String already_charge_off_num) {
        this.already_charge_off_num = already_charge_off_num;
    }

    public String getTemp_amount() {
        return temp_amount;
    }

    public void setTemp_amount(String temp_amount) {
        this.temp_amount = temp_amount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public String getTotalUsed() {
        return totalUsed;
    }

    public void setTotalUsed(String totalUsed) {
        this.totalUsed = totalUsed;
    }

    public String getOrder_parts_id() {
        return order_parts_id;
    }

    public void setOrder_parts_id(String order_parts_id) {
        this.order_parts_id = order_parts_id;
    }

    /** Set by the parts pickers when the row is a model rather than a part. */
    private boolean isModel;

    public boolean isModel() {
        return isModel;
    }

    public void setIsModel(boolean isModel) {
        this.isModel = isModel;
    }
}
