/*
 * Holds confirmation data for a company record as plain mutable fields: two CompanyBean
 * references, a device, contact details, identifiers and two int codes. Each field is reached
 * through a getter and setter pair that reads or assigns it directly, with no checks and no
 * required call order. The nested CustomerEntity is a separate static holder for customer and
 * company attributes and shares no state with an outer instance. Both classes implement
 * Serializable, so every field value must itself be serializable when an instance is written.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field therefore makes previously serialized instances fail to
 * read back with InvalidClassException.
 */
public class ConfirmCompanyBean extends BaseBean implements Serializable {

    /**
     * servicer and customer are separate CompanyBean references; setting one never touches the
     * other. The setters keep the exact object passed, so later changes to that object show
     * through this bean.
     */
    private CompanyBean servicer;
    private CompanyBean customer;
    /**
     * code_type and type are independent ints that start at 0; a getter cannot tell an explicit 0
     * from a field that was never set.
     */
    private int code_type;
    /**
     * company_id and use_company_id are stored separately, and nothing here keeps them equal or
     * derives one from the other.
     */
    private String company_id;
    private String use_company_id;
    private DeviceBean device;

    /**
     * name, manager and mobile are plain strings with no format check; null and empty values are
     * stored exactly as given.
     */
    private String name;

    private String manager;

    private String mobile;

    /**
     * The phone number is split into phone_num, phone_area and phone_ext, and this class never
     * joins them. Any display string must be built by the caller, who must also handle any part
     * being null.
     */
    private String phone_num;


    private String phone_area;

    private String phone_ext;

    private int type;

    private String only_id;
    /**
     * device_in_type is typed by a type nested in DeviceDetailFragment, which ties this bean to
     * that class. Serializing the bean also requires this value to be serializable.
     */
    private DeviceDetailFragment.TYPE device_in_type;


    /**
     * Accessor names keep the field's underscores, as in getDevice_in_type and setDevice_in_type,
     * so renaming a field means renaming its pair and every caller.
     */
    public DeviceDetailFragment.TYPE getDevice_in_type() {
        return device_in_type;
    }

    public void setDevice_in_type(DeviceDetailFragment.TYPE device_in_type) {
        this.device_in_type = device_in_type;
    }

    public String getUse_company_id() {
        return use_company_id;
    }

    public void setUse_company_id(String use_company_id) {
        this.use_company_id = use_company_id;
    }

    public DeviceBean getDevice() {
        return device;
    }

    /**
     * Passing null clears the device, and getDevice then returns null.
     */
    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getPhone_area() {
        return phone_area;
    }

    public void setPhone_area(String phone_area) {
        this.phone_area = phone_area;
    }

    public String getPhone_ext() {
        return phone_ext;
    }

    public void setPhone_ext(String phone_ext) {
        this.phone_ext = phone_ext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOnly_id() {
        return only_id;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public void setServicer(CompanyBean servicer) {
        this.servicer = servicer;
    }

    public void setCustomer(CompanyBean customer) {
        this.customer = customer;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public CompanyBean getServicer() {
        return servicer;
    }

    public CompanyBean getCustomer() {
        return customer;
    }

    public int getCode_type() {
        return code_type;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_id() {
        return company_id;
    }


    /**
     * CustomerEntity is static, so it carries no reference to an enclosing ConfirmCompanyBean and
     * can be created and serialized on its own; unlike the outer class it does not extend
     * BaseBean. Its customer_* fields and the company fields below are independent: setting
     * customer_company_id does not set id, for example.
     */
    public static class CustomerEntity implements Serializable {
        /**
         * customer_type is the only int here and reads 0 until set. Every other field in this
         * class is a String or Object and reads null until set.
         */
        private int customer_type;
        private String customer_company_name;
        private String customer_company_id;
        private String customer_user_id;
        private String customer_user_name;

        public int getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public String getCustomer_company_name() {
            return customer_company_name;
        }

        public void setCustomer_company_name(String customer_company_name) {
            this.customer_company_name = customer_company_name;
        }

        public String getCustomer_company_id() {
            return customer_company_id;
        }

        public void setCustomer_company_id(String customer_company_id) {
            this.customer_company_id = customer_company_id;
        }

        public String getCustomer_user_id() {
            return customer_user_id;
        }

        public void setCustomer_user_id(String customer_user_id) {
            this.customer_user_id = customer_user_id;
        }

        public String getCustomer_user_name() {
            return customer_user_name;
        }

        public void setCustomer_user_name(String customer_user_name) {
            this.customer_user_name = customer_user_name;
        }

        /**
         * Location data (latitude, longitude, province, city, district and their *_name forms) is
         * held as strings. Each code and its display name are set separately, so changing a code
         * does not update its name. Callers that need numbers must parse latitude and longitude
         * themselves: Double.parseDouble("31.2") gives 31.2, while null or non-numeric text fails
         * at that call, not here.
         */
        private String address;
        private String city;
        private String city_name;
        private String company_level;
        private String company_pid;
        private String company_source;
        private String company_tags_id;
        /**
         * company_tags_name is the only Object-typed field, and its getter returns whatever
         * runtime value was set. Callers must check that value's type before casting, and
         * serialization fails if the value is not serializable.
         */
        private Object company_tags_name;
        private String company_type_id;
        private String company_type_name;
        private String district;
        private String district_name;
        private String id;
        private String latitude;
        private String licence_img;
        private String licence_number;
        private String logo;
        private String longitude;
        private String name;
        private String phone_area;
        private String phone_ext;
        private String phone_num;
        private String platform_code;
        private String profile;
        private String province;
        private String province_name;
        /**
         * score_num, sort, status, company_level and vip_level hold numeric or code values as
         * strings. Compared as strings, "10" sorts before "9", so parse them first whenever order
         * matters.
         */
        private String score_num;
        private String service_phone;
        private String short_name;
        private String sort;
        private String source_code;
        private String status;
        /**
         * vip_invalid_time, like addtime, modtime and rectime below, is an unparsed string; this
         * class does no date handling.
         */
        private String vip_invalid_time;
        private String vip_level;
        private String vip_level_name;

        /**
         * manager and mobile here are separate from the outer bean's fields of the same names;
         * each class keeps its own copy.
         */
        private String manager;
        private String mobile;

        private String invite_user_id;//邀请人用户id
        private String create_user_id;
        private String create_company_id;
        private String join_command;//公司邀请命令

        public void setId(String id) {
            this.id = id;
        }

        public void setCompany_pid(String company_pid) {
            this.company_pid = company_pid;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public void setVip_level_name(String vip_level_name) {
            this.vip_level_name = vip_level_name;
        }

        public void setVip_invalid_time(String vip_invalid_time) {
            this.vip_invalid_time = vip_invalid_time;
        }

        public void setCompany_tags_id(String company_tags_id) {
            this.company_tags_id = company_tags_id;
        }

        public void setCompany_tags_name(Object company_tags_name) {
            this.company_tags_name = company_tags_name;
        }

        public void setCompany_type_id(String company_type_id) {
            this.company_type_id = company_type_id;
        }

        public void setCompany_type_name(String company_type_name) {
            this.company_type_name = company_type_name;
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public void setPhone_area(String phone_area) {
            this.phone_area = phone_area;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public void setPhone_ext(String phone_ext) {
            this.phone_ext = phone_ext;
        }

        public void setJoin_command(String join_command) {
            this.join_command = join_command;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setLicence_number(String licence_number) {
            this.licence_number = licence_number;
        }

        public void setLicence_img(String licence_img) {
            this.licence_img = licence_img;
        }

        public void setInvite_user_id(String invite_user_id) {
            this.invite_user_id = invite_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public void setCreate_company_id(String create_company_id) {
            this.create_company_id = create_company_id;
        }

        public void setCompany_level(String company_level) {
            this.company_level = company_level;
        }

        public void setScore_num(String score_num) {
            this.score_num = score_num;
        }

        public void setCompany_source(String company_source) {
            this.company_source = company_source;
        }

        public void setPlatform_code(String platform_code) {
            this.platform_code = platform_code;
        }

        public void setSource_code(String source_code) {
            this.source_code = source_code;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setModtime(String modtime) {
            this.modtime = modtime;
        }

        public void setRectime(String rectime) {
            this.rectime = rectime;
        }

        /**
         * addtime, modtime and rectime are declared after their setters. Java resolves fields
         * regardless of declaration order, so moving these declarations changes nothing.
         */
        private String addtime;
        private String modtime;
        private String rectime;

        /**
         * Getters return the stored reference directly, with no defaulting or lazy creation.
         */
        public String getId() {
            return id;
        }

        public String getCompany_pid() {
            return company_pid;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getVip_level_name() {
            return vip_level_name;
        }

        public String getVip_invalid_time() {
            return vip_invalid_time;
        }

        public String getCompany_tags_id() {
            return company_tags_id;
        }

        public Object getCompany_tags_name() {
            return company_tags_name;
        }

        public String getCompany_type_id() {
            return company_type_id;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }


        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getProfile() {
            return profile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public String getManager() {
            return manager;
        }

        public String getMobile() {
            return mobile;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getPhone_area() {
            return phone_area;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public String getPhone_ext() {
            return phone_ext;
        }

        public String getJoin_command() {
            return join_command;
        }

        public String getSort() {
            return sort;
        }

        public String getLicence_number() {
            return licence_number;
        }

        public String getLicence_img() {
            return licence_img;
        }

        public String getInvite_user_id() {
            return invite_user_id;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public String getCreate_company_id() {
            return create_company_id;
        }

        public String getCompany_level() {
            return company_level;
        }

        public String getScore_num() {
            return score_num;
        }

        public String getCompany_source() {
            return company_source;
        }

        public String getPlatform_code() {
            return platform_code;
        }

        public String getSource_code() {
            return source_code;
        }

        public String getStatus() {
            return status;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getModtime() {
            return modtime;
        }

        public String getRectime() {
            return rectime;
        }
    }
}
