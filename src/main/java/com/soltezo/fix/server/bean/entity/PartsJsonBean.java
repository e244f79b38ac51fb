/*
 * Describes one spare part line as a flat set of string fields: its category, the part and its
 * model, prices and quantity, plus stock-record, application, in/out type, serial number,
 * specification, image and attribute details. It has two constructors, one filling the seven core
 * part fields and one leaving everything null, and after that every method reads or writes a
 * single field. Unlike PartsLocBean it neither extends BaseBean nor implements Serializable.
 */
package com.soltezo.fix.server.bean.entity;

public class PartsJsonBean {

    /**
     * Every field is a String, numeric ones included, so prices and quantities have to be parsed
     * by the caller before any arithmetic.
     */
    private String c_parts_id;//配件分类ID
    private String c_parts_name;//配件分类名称
    private String parts_preset_unit_price;//预估单价
    private String parts_id;//配件库ID
    private String parts_name;//名称
    private String parts_model_id;//配件型号ID
    private String parts_model_name;//配件型号名称
    /**
     * Unit price, amount and total price are independent fields; nothing here computes parts_price
     * from the other two, so setting a unit price of 10 and an amount of 3 leaves parts_price as
     * whatever was last stored.
     */
    private String parts_unit_price;//单价
    private String parts_amount;//数量
    private String parts_price;//价格
    /**
     * These two ids are filled only through their setters, because neither constructor takes them.
     */
    private String order_parts_id;//配件关联ID
    private String stock_record_id;//仓库记录ID

    /**
     * The application and in/out fields below are likewise set only through setters; with the
     * seven-argument constructor they stay null.
     */
    private String apply_num;//申请数量
    private String apply_remark;//申请备注
    private String inout_type;//出入库类型
    private String inout_type_name;//出库或入库名称
    private String inout_type_id;//出库或入库ID
    private String parts_remark;//配件备注
    private String parts_serial_number;//序列号
    private String parts_specification;//规格
    private String image_save_path;//图片
    private String parts_attribute_id;//配件属性ID
    private String parts_attribute_name;//配件属性名称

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

    public String getParts_preset_unit_price() {
        return parts_preset_unit_price;
    }

    public void setParts_preset_unit_price(String parts_preset_unit_price) {
        this.parts_preset_unit_price = parts_preset_unit_price;
    }

    public String getOrder_parts_id() {
        return order_parts_id;
    }

    public void setOrder_parts_id(String order_parts_id) {
        this.order_parts_id = order_parts_id;
    }

    public String getStock_record_id() {
        return stock_record_id;
    }

    public void setStock_record_id(String stock_record_id) {
        this.stock_record_id = stock_record_id;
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

    public String getParts_remark() {
        return parts_remark;
    }

    public void setParts_remark(String parts_remark) {
        this.parts_remark = parts_remark;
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

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    public String getParts_attribute_id() {
        return parts_attribute_id;
    }

    public void setParts_attribute_id(String parts_attribute_id) {
        this.parts_attribute_id = parts_attribute_id;
    }

    public String getParts_attribute_name() {
        return parts_attribute_name;
    }

    public void setParts_attribute_name(String parts_attribute_name) {
        this.parts_attribute_name = parts_attribute_name;
    }

    /**
     * Fills only the seven core part fields; the category, stock, application, serial,
     * specification, image and attribute fields all remain null.
     */
    public PartsJsonBean(String parts_id, String parts_name, String parts_model_id, String parts_model_name, String parts_unit_price, String parts_amount, String parts_price) {
        this.parts_id = parts_id;
        this.parts_name = parts_name;
        this.parts_model_id = parts_model_id;
        this.parts_model_name = parts_model_name;
        this.parts_unit_price = parts_unit_price;
        this.parts_amount = parts_amount;
        this.parts_price = parts_price;
    }
    /**
     * No-argument constructor that leaves every field null, for code that fills the bean one
     * setter at a time.
     */
    public PartsJsonBean(){};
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

    /**
     * Getters return the stored string as it is, null included, with no trimming or defaulting.
     */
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
}
