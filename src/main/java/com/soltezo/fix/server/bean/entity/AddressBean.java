package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class AddressBean extends BaseBean implements Serializable {
    private String address_id;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String district;
    private String district_name;
    private String latitude;
    private String longitude;
    private String address;
    private String name;
    private String mobile;
    private String phone_num;
    private String id;
    private String servicer_company_id;
    private String phone;
    private String address_type;
    private String one_address_name;
    private String two_address_name;
    private String three_address_name;
    private int is_default;
    private String tag_name;
    private String one_address_id;
    private String two_address_id;
    private String three_address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServicer_company_id() {
        return servicer_company_id;
    }

    public void setServicer_company_id(String servicer_company_id) {
        this.servicer_company_id = servicer_company_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getOne_address_name() {
        return one_address_name;
    }

    public void setOne_address_name(String one_address_name) {
        this.one_address_name = one_address_name;
    }

    public String getTwo_address_name() {
        return two_address_name;
    }

    public void setTwo_address_name(String two_address_name) {
        this.two_address_name = two_address_name;
    }

    public String getThree_address_name() {
        return three_address_name;
    }

    public void setThree_address_name(String three_address_name) {
        this.three_address_name = three_address_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getOne_address_id() {
        return one_address_id;
    }

    public void setOne_address_id(String one_address_id) {
        this.one_address_id = one_address_id;
    }

    public String getTwo_address_id() {
        return two_address_id;
    }

    public void setTwo_address_id(String two_address_id) {
        this.two_address_id = two_address_id;
    }

    public String getThree_address_id() {
        return three_address_id;
    }

    public void setThree_address_id(String three_address_id) {
        this.three_address_id = three_address_id;
    }
}
