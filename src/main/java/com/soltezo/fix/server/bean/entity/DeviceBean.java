package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;

import java.io.Serializable;

public class DeviceBean extends BaseBean implements Serializable {
    private DeviceDetailFragment.TYPE device_in_type;
    private String manufacturer_warranty_state;
    private CompanyBean servicer_company;
    private String number;
    private String name;
    private String sn;
    private String brand_name;
    private String product_name;
    private String model_name;
    private String describe;
    private String device_address;
    private String device_area;
    private String dept_name;
    private String buy_time;
    private String warranty_start_time;
    private String manufacturer_name;
    private String manufacturer_phone;
    private String image_url;
    private String image_save_path;
    private String warranty_state;
    private String warranty_period;
    private String device_id;
    private String id;
    private int selected;
    private boolean check;
    private String title;
    private String company;
    private String manager;
    private String mobile;
    private String phone;
    private String address;

    public DeviceDetailFragment.TYPE getDevice_in_type() {
        return device_in_type;
    }

    public void setDevice_in_type(DeviceDetailFragment.TYPE device_in_type) {
        this.device_in_type = device_in_type;
    }

    public String getManufacturer_warranty_state() {
        return manufacturer_warranty_state;
    }

    public void setManufacturer_warranty_state(String manufacturer_warranty_state) {
        this.manufacturer_warranty_state = manufacturer_warranty_state;
    }

    public CompanyBean getServicer_company() {
        return servicer_company;
    }

    public void setServicer_company(CompanyBean servicer_company) {
        this.servicer_company = servicer_company;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDevice_address() {
        return device_address;
    }

    public void setDevice_address(String device_address) {
        this.device_address = device_address;
    }

    public String getDevice_area() {
        return device_area;
    }

    public void setDevice_area(String device_area) {
        this.device_area = device_area;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getWarranty_start_time() {
        return warranty_start_time;
    }

    public void setWarranty_start_time(String warranty_start_time) {
        this.warranty_start_time = warranty_start_time;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public String getManufacturer_phone() {
        return manufacturer_phone;
    }

    public void setManufacturer_phone(String manufacturer_phone) {
        this.manufacturer_phone = manufacturer_phone;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_save_path() {
        return image_save_path;
    }

    public void setImage_save_path(String image_save_path) {
        this.image_save_path = image_save_path;
    }

    public String getWarranty_state() {
        return warranty_state;
    }

    public void setWarranty_state(String warranty_state) {
        this.warranty_state = warranty_state;
    }

    public String getWarranty_period() {
        return warranty_period;
    }

    public void setWarranty_period(String warranty_period) {
        this.warranty_period = warranty_period;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
