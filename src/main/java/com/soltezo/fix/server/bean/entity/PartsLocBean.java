/*
 * Holds one spare part together with its category, a list of parent entries, optional details such
 * as serial number, specification, remark, image paths and preset price, and an attribute bean. It
 * also holds a list of further PartsLocBean objects for model entries, so a part and its models
 * form a tree built from a single type. Apart from the two constructors and the field
 * initialisers, every method just reads or writes one field.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean and implements Serializable, so Java serialization also walks the parent list,
 * the model list and the attribute bean.
 */
public class PartsLocBean extends BaseBean implements Serializable {
    private String parts_id;
    private String parts_name;
    /**
     * Starts as an empty string rather than null, unlike the other string fields; the
     * seven-argument constructor replaces it with whatever it is given, null included.
     */
    private String parts_model_id = "";
    private String parts_model_name;
    private String parts_unit_price;
    private String parts_amount;
    private String parts_price;
    private String c_parts_id;
    private String c_parts_name;
    private String spare_parts_name;
    /**
     * Null until setP_parts_list is called; there is no initialiser here, unlike modelList.
     */
    private List<PartsParentBean> p_parts_list;

    private String serial_number;
    private String specification;
    private String remark;
    private String image_short_path;
    private String image_save_path;
    private String preset_price_num;
    /**
     * The only non-string detail; it stays null unless setPartAttributeBean is called.
     */
    private PartAttributeBean partAttributeBean;

    /**
     * 型号子列表
     */
    private List<PartsLocBean> modelList = new ArrayList<>();

    /**
     * Leaves every field at its initial value: parts_model_id is "", modelList is an empty list
     * and everything else is null.
     */
    public PartsLocBean() {
    }

    /**
     * Sets the same seven core fields as the PartsJsonBean constructor; category, detail and
     * attribute fields are left unset, while modelList keeps its empty list.
     */
    public PartsLocBean(String parts_id, String parts_name, String parts_model_id, String parts_model_name, String parts_unit_price, String parts_amount, String parts_price) {
        this.parts_id = parts_id;
        this.parts_name = parts_name;
        this.parts_model_id = parts_model_id;
        this.parts_model_name = parts_model_name;
        this.parts_unit_price = parts_unit_price;
        this.parts_amount = parts_amount;
        this.parts_price = parts_price;
    }


    public String getPreset_price_num() {
        return preset_price_num;
    }

    public void setPreset_price_num(String preset_price_num) {
        this.preset_price_num = preset_price_num;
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

    public String getImage_short_path() {
        return image_short_path;
    }

    public void setImage_short_path(String image_short_path) {
        this.image_short_path = image_short_path;
    }

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    /**
     * Returns the live list, so entries a caller adds appear in the bean without calling
     * setModelList.
     */
    public List<PartsLocBean> getModelList() {
        return modelList;
    }

    /**
     * Replaces the list object itself; any earlier reference a caller kept to the old list is no
     * longer tied to this bean.
     */
    public void setModelList(List<PartsLocBean> modelList) {
        this.modelList = modelList;
    }

    public PartAttributeBean getPartAttributeBean() {
        return partAttributeBean;
    }

    public void setPartAttributeBean(PartAttributeBean partAttributeBean) {
        this.partAttributeBean = partAttributeBean;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public void setParts_model_id(String parts_model_id) {
        this.parts_model_id = parts_model_id;
    }

    public void setParts_model_name(String parts_model_name) {
        this.parts_model_name = parts_model_name;
    }

    public void setParts_unit_price(String parts_unit_price) {
        this.parts_unit_price = parts_unit_price;
    }

    public void setParts_amount(String parts_amount) {
        this.parts_amount = parts_amount;
    }

    public void setParts_price(String parts_price) {
        this.parts_price = parts_price;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getParts_model_id() {
        return parts_model_id;
    }

    public String getParts_model_name() {
        return parts_model_name;
    }

    public String getParts_unit_price() {
        return parts_unit_price;
    }

    public String getParts_amount() {
        return parts_amount;
    }

    public String getParts_price() {
        return parts_price;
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

    public String getSpare_parts_name() {
        return spare_parts_name;
    }

    public void setSpare_parts_name(String spare_parts_name) {
        this.spare_parts_name = spare_parts_name;
    }

    public List<PartsParentBean> getP_parts_list() {
        return p_parts_list;
    }

    public void setP_parts_list(List<PartsParentBean> p_parts_list) {
        this.p_parts_list = p_parts_list;
    }
}
