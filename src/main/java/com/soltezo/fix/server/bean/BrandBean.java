package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * A brand, product or model of a device (the three levels share this bean; id is the one of its own
 * level, -1 for none), with the quantity chosen on an order.
 */
public class BrandBean extends BaseBean implements Serializable {

    private int id;
    private String name;
    private int brand_id;
    private String brand_name;
    private int product_id;
    private String product_name;
    private int model_id;
    private String model_name;
    private String pinyin;
    private String service_company_id;
    private String amount; //数量
    private int source_type;
    private String user_name;
    private String image_save_path;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getService_company_id() {
        return service_company_id;
    }

    public void setService_company_id(String service_company_id) {
        this.service_company_id = service_company_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
