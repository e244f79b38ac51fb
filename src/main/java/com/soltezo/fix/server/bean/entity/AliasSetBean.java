/*
 * Holds the display aliases a company uses for six terms: brand, product, model, project, task
 * collection and task. It is Serializable and extends BaseBean, and it has no logic of its own.
 * Each alias is a plain string paired with a getter and a setter.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class AliasSetBean extends BaseBean implements Serializable {


    /**
     * brand_name_alias : 品牌1
     * product_name_alias : 设备1
     * model_name_alias : 型号1
     * project_alias : 项目1
     * project_task_collect_alias : 工单集合1
     * project_task_alias : 工单1
     */

    private String brand_name_alias;
    /**
     * Every alias starts null and has no default, so code that shows an alias must pick its own
     * fallback text when the value is null.
     */
    private String product_name_alias;
    private String model_name_alias;
    private String project_alias;
    private String project_task_collect_alias;
    private String project_task_alias;

    public String getBrand_name_alias() {
        return brand_name_alias;
    }

    public void setBrand_name_alias(String brand_name_alias) {
        this.brand_name_alias = brand_name_alias;
    }

    public String getProduct_name_alias() {
        return product_name_alias;
    }

    public void setProduct_name_alias(String product_name_alias) {
        this.product_name_alias = product_name_alias;
    }

    public String getModel_name_alias() {
        return model_name_alias;
    }

    public void setModel_name_alias(String model_name_alias) {
        this.model_name_alias = model_name_alias;
    }

    public String getProject_alias() {
        return project_alias;
    }

    public void setProject_alias(String project_alias) {
        this.project_alias = project_alias;
    }

    public String getProject_task_collect_alias() {
        return project_task_collect_alias;
    }

    public void setProject_task_collect_alias(String project_task_collect_alias) {
        this.project_task_collect_alias = project_task_collect_alias;
    }

    public String getProject_task_alias() {
        return project_task_alias;
    }

    /**
     * The setters store the value as given, with no trimming or check for an empty string.
     */
    public void setProject_task_alias(String project_task_alias) {
        this.project_task_alias = project_task_alias;
    }
}
