package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class BrandJsonBean extends BaseBean implements Serializable {
    private String brand_id;
    private String brand_name;
    private String product_id;
    private String product_name;
    private String model_id;
    private String model_name;
    private String amount;

    public BrandJsonBean() {
    }

    public BrandJsonBean(String brand_id, String brand_name, String product_id, String product_name, String model_id, String model_name, String amount) {
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.product_id = product_id;
        this.product_name = product_name;
        this.model_id = model_id;
        this.model_name = model_name;
        this.amount = amount;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
