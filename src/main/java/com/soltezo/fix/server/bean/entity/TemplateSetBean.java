/*
 * Holds one template setting record: owner keys, an option type, a child-company template switch,
 * a set of order_* text values and the repair-device template style image, color and full image
 * path. It only carries data: each getter returns what its setter last stored, with no validation
 * or derived values. Unset Strings read as null, and the two int fields read as 0. Type and step
 * values such as order_template_type are Strings, so callers compare them as text.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class TemplateSetBean extends BaseBean implements Serializable {

    /**
     * Owner keys kept as text with no format check; none of the other fields are tied to them in
     * this class.
     */
    private String id, user_id, company_id;

    //1为系统模板
    private int option_type;
    //是否可以自定义模板
    private int child_company_is_repair_device_template;

    /**
     * A type-like value held as a String, so it is compared as text. An unset value is null rather
     * than a default type.
     */
    private String order_template_type;
    /**
     * Stored as given; this class checks it against no list of allowed steps.
     */
    private String order_first_step;
    /**
     * Type-like text kept apart from order_mainaddress_name, so changing one leaves the other as
     * it was.
     */
    private String order_mainaddress_type;
    private String order_mainaddress_name;
    private String order_subaddress_name;
    /**
     * This field and the ones down to order_trouble_describe each hold one name or text value,
     * with no length, blank or null check.
     */
    private String order_servicer_dept_name;
    private String order_brand_name;
    private String order_fault_type_name;
    private String order_customer_user_name;
    private String order_customer_dept_name;
    private String order_trouble_describe;
    //自定义一
    private String order_diy_one_content;
    //自定义二
    private String order_diy_two_content;
    //设备序列号
    private String order_device_sn;
    //故障现象名称
    private String order_fault_phenomenon_name;

    /**
     * Plain text set and returned as is; it has no link to the order_* name fields above it.
     */
    private String order_name;

    /**
     * Held as one String; if several tags are packed into it, splitting them is left to the
     * caller.
     */
    private String order_tags_name;

    //维修设备模板样式
    private String repair_device_template_style_image;

    /**
     * The full path is stored apart from repair_device_template_style_image and is not built from
     * it here. Changing the image therefore leaves the full path as it was until its own setter is
     * called.
     */
    private String repair_device_template_style_color, repair_device_template_style_image_full_path;

    public String getRepair_device_template_style_image_full_path() {
        return repair_device_template_style_image_full_path;
    }

    public void setRepair_device_template_style_image_full_path(String repair_device_template_style_image_full_path) {
        this.repair_device_template_style_image_full_path = repair_device_template_style_image_full_path;
    }

    public String getOrder_diy_one_content() {
        return order_diy_one_content;
    }

    public void setOrder_diy_one_content(String order_diy_one_content) {
        this.order_diy_one_content = order_diy_one_content;
    }

    public String getOrder_diy_two_content() {
        return order_diy_two_content;
    }

    public void setOrder_diy_two_content(String order_diy_two_content) {
        this.order_diy_two_content = order_diy_two_content;
    }

    public String getOrder_device_sn() {
        return order_device_sn;
    }

    public void setOrder_device_sn(String order_device_sn) {
        this.order_device_sn = order_device_sn;
    }

    public String getOrder_fault_phenomenon_name() {
        return order_fault_phenomenon_name;
    }

    public void setOrder_fault_phenomenon_name(String order_fault_phenomenon_name) {
        this.order_fault_phenomenon_name = order_fault_phenomenon_name;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_tags_name() {
        return order_tags_name;
    }

    public void setOrder_tags_name(String order_tags_name) {
        this.order_tags_name = order_tags_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getOrder_template_type() {
        return order_template_type;
    }

    public void setOrder_template_type(String order_template_type) {
        this.order_template_type = order_template_type;
    }

    public String getOrder_first_step() {
        return order_first_step;
    }

    public void setOrder_first_step(String order_first_step) {
        this.order_first_step = order_first_step;
    }

    public String getOrder_mainaddress_type() {
        return order_mainaddress_type;
    }

    public void setOrder_mainaddress_type(String order_mainaddress_type) {
        this.order_mainaddress_type = order_mainaddress_type;
    }

    public String getOrder_mainaddress_name() {
        return order_mainaddress_name;
    }

    public void setOrder_mainaddress_name(String order_mainaddress_name) {
        this.order_mainaddress_name = order_mainaddress_name;
    }

    public String getOrder_subaddress_name() {
        return order_subaddress_name;
    }

    public void setOrder_subaddress_name(String order_subaddress_name) {
        this.order_subaddress_name = order_subaddress_name;
    }

    public String getOrder_servicer_dept_name() {
        return order_servicer_dept_name;
    }

    public void setOrder_servicer_dept_name(String order_servicer_dept_name) {
        this.order_servicer_dept_name = order_servicer_dept_name;
    }

    public String getOrder_brand_name() {
        return order_brand_name;
    }

    public void setOrder_brand_name(String order_brand_name) {
        this.order_brand_name = order_brand_name;
    }

    public String getOrder_fault_type_name() {
        return order_fault_type_name;
    }

    public void setOrder_fault_type_name(String order_fault_type_name) {
        this.order_fault_type_name = order_fault_type_name;
    }

    public String getOrder_customer_user_name() {
        return order_customer_user_name;
    }

    public void setOrder_customer_user_name(String order_customer_user_name) {
        this.order_customer_user_name = order_customer_user_name;
    }

    public String getOrder_customer_dept_name() {
        return order_customer_dept_name;
    }

    public void setOrder_customer_dept_name(String order_customer_dept_name) {
        this.order_customer_dept_name = order_customer_dept_name;
    }

    public String getOrder_trouble_describe() {
        return order_trouble_describe;
    }

    public void setOrder_trouble_describe(String order_trouble_describe) {
        this.order_trouble_describe = order_trouble_describe;
    }

    /**
     * Reads 0 until set, because the field is a primitive int with no initializer, so a new
     * instance never reports the value 1 on its own.
     */
    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    /**
     * An int used as a yes/no switch, 0 until set; the setter accepts any int, not only 0 or 1.
     */
    public int getChild_company_is_repair_device_template() {
        return child_company_is_repair_device_template;
    }

    public void setChild_company_is_repair_device_template(int child_company_is_repair_device_template) {
        this.child_company_is_repair_device_template = child_company_is_repair_device_template;
    }

    /**
     * The image and color are separate fields; setting the image does not clear or change the
     * color.
     */
    public String getRepair_device_template_style_image() {
        return repair_device_template_style_image;
    }

    public void setRepair_device_template_style_image(String repair_device_template_style_image) {
        this.repair_device_template_style_image = repair_device_template_style_image;
    }

    public String getRepair_device_template_style_color() {
        return repair_device_template_style_color;
    }

    public void setRepair_device_template_style_color(String repair_device_template_style_color) {
        this.repair_device_template_style_color = repair_device_template_style_color;
    }
}
