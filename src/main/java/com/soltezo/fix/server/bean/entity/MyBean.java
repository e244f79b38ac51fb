/*
 * Holds six text values for a display record: a template style image and its full path, a style
 * color, a parent company's full and short names, and a showCompany value. Each field is read and
 * written only through its own getter and setter, with no checks. Every field starts as null.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class MyBean extends BaseBean implements Serializable {

    private String repair_device_template_style_image;
    private String repair_device_template_style_color;
    private String parent_company_name;
    /**
     * Set independently of parent_company_name. Nothing here derives one name from the other.
     */
    private String parent_company_short_name;
    /**
     * Typed as String rather than boolean, so whatever value it carries is compared as text.
     */
    private String showCompany;
    /**
     * Stored apart from repair_device_template_style_image. Setting either one leaves the other
     * unchanged, so callers must set both to keep them consistent.
     */
    private String repair_device_template_style_image_full_path;

    public String getRepair_device_template_style_image_full_path() {
        return repair_device_template_style_image_full_path;
    }

    public void setRepair_device_template_style_image_full_path(String repair_device_template_style_image_full_path) {
        this.repair_device_template_style_image_full_path = repair_device_template_style_image_full_path;
    }

    public String getShowCompany() {
        return showCompany;
    }

    public void setShowCompany(String showCompany) {
        this.showCompany = showCompany;
    }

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

    public String getParent_company_name() {
        return parent_company_name;
    }

    public void setParent_company_name(String parent_company_name) {
        this.parent_company_name = parent_company_name;
    }

    public String getParent_company_short_name() {
        return parent_company_short_name;
    }

    public void setParent_company_short_name(String parent_company_short_name) {
        this.parent_company_short_name = parent_company_short_name;
    }
}
