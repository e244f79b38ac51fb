/*
 * Carries one page of work-order records together with the paging values that describe it: a count
 * and a current page kept as text, three integer positions, and a list of nested ListBean records.
 * Every accessor in both classes reads or writes one field directly, with no parsing, validation
 * or derived value. Whatever fills the bean decides what each field holds, and any consumer must
 * interpret the values itself. ListBean is static and holds no reference to the outer object, so
 * the records and the paging values are tied together only by being set on the same instance.
 */
package com.soltezo.fix.server.bean;

import java.util.List;

/**
 * Outer holder for one result page, adding paging fields and the record list to whatever BaseBean
 * provides. A new instance has null for allNum, currentPage and list and 0 for pageNum, start and
 * end until the setters run.
 */
public class WorkOrderListBean extends BaseBean{

    /**
     * Kept as a String rather than a number, so a caller doing arithmetic with it must parse it
     * first and deal with null or non-numeric text itself. Nothing here checks it against the size
     * of list.
     */
    private String allNum;
    /**
     * Also text, unlike pageNum, start and end. The bean never keeps it consistent with those
     * integer fields, so the two kinds of paging value can disagree if they are filled from
     * different sources.
     */
    private String currentPage;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, and a consumer cannot tell a
     * missing value from a real zero.
     */
    private int pageNum;
    /**
     * start and end are plain ints with no check that start is at most end or that either falls
     * within the size of list. For example, start 10 and end 5 are stored unchanged.
     */
    private int start;
    private int end;
    /**
     * Records of this page; null until setList is called, and it may also be set to an empty list.
     */
    private List<ListBean> list;

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object rather than copying it. Later changes the caller makes to
     * that list show up through getList, and passing null clears the records.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Record for one row of the page. Being static, it can be created and filled without an outer
     * WorkOrderListBean instance. Its fields use snake_case names and its accessor names keep
     * those underscores, so property names derived from the accessors match the field names.
     */
    public static class ListBean extends BaseBean {

        /**
         * Most fields here are Strings, and none is parsed or checked. A time, id or numeric value
         * is therefore only as well-formed as the text assigned to it, and every one reads as null
         * until set.
         */
        private String id;
        /**
         * Id-style fields like this one are opaque strings. The bean does not check that they
         * refer to existing records or that they differ from one another.
         */
        private String p_work_order_id;
        private String service_order_id;
        private String servicer_company_id;
        private String user_id;
        private String assign_user_id;
        private String deal_type;
        private String state;
        /**
         * The time fields from order_time to finish_time, and the addtime and progress_time fields
         * further down, are text with no format enforced. Comparing or sorting them therefore
         * depends entirely on the format the producer used.
         */
        private String order_time;
        private String deal_time;
        private String visit_time;
        private String finish_time;
        /**
         * Stored as text like its neighbours, so any test of this value is a string comparison,
         * and null has to be handled apart from any expected text.
         */
        private String vip_order;
        private String work_order_id;
        private String order_id;
        private String p_service_order_id;
        private String service_order_state;
        private String expedited;
        private String charge;
        private String fault_type;
        /**
         * Declared as Object, unlike the surrounding String fields, so it can hold a number, a
         * string, a map or null, depending on what is assigned. The same holds for real_price,
         * transfer_out_price and transfer_in_price, and callers must check the runtime type before
         * converting any of them.
         */
        private Object estimate_price;
        private Object real_price;
        private String servicer_user_id;
        private String order_deal_type;
        private String transfer_in;
        private String transfer_out;
        private String transfer_out_charge;
        private Object transfer_out_price;
        private Object transfer_in_price;
        /**
         * A String while the price fields are Object, so this value and any price cannot be
         * combined without first converting both to a common numeric type.
         */
        private String work_order_amount;
        private String real_price_user_name;
        private String real_price_add_time;
        private String create_company_id;
        private String create_user_id;
        private String customer_company_id;
        private String trouble_describle;
        private String trouble_image;
        private String name;
        private String mobile;
        private String phone;
        /**
         * Held as two separate strings that nothing pairs or range-checks. One can be set without
         * the other, and any text is kept as given.
         */
        private String gd_latitude;
        private String gd_longitude;
        /**
         * province, city and county sit alongside province_name, city_name and county_name. The
         * bean does not derive one group from the other, so each must be filled on its own if both
         * are needed.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        private String order_state;
        private String order_create_time;
        private String order_addtime;
        private String device_id;
        private String order_type;
        private String brand_id;
        private String product_id;
        private String model_id;
        private String order_kind;
        private String customer_department_name;
        private String servicer_user_name;
        private String assgin_user_name;
        private String assgin_user_mobile;
        private String assgin_user_avatar;
        private String customer_company_name;
        private String customer_company_short_name;
        private String customer_infor;
        private String servicer_company_name;
        private String servicer_company_short_name;
        private String servicer_company_phone;
        private String servicer_department_name;
        private String province_name;
        private String city_name;
        private String county_name;
        /**
         * Separate from id and work_order_id; the bean keeps no link or consistency between these
         * three values.
         */
        private String work_order_number;
        private String work_order_addtime;
        private String progress_time;
        private String progress_state;
        private String progress_state_msg;
        private String work_order_new;
        private String order_elec;
        private String order_elec_url;
        private String fix_duration;
        private String used_duration;
        private String duration_type;

        /**
         * Like every getter in ListBean, returns the field exactly as last stored, or null if its
         * setter was never called.
         */
        public String getId() {
            return id;
        }

        /**
         * Like every setter here, overwrites the field with the argument as given, including null
         * or an empty string, with no trimming or checking.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessor name keeps the field's underscore. Under standard JavaBeans naming,
         * getP_work_order_id yields the property p_work_order_id, because the second character is
         * not upper case and so only the first letter is lowered, matching the field.
         */
        public String getP_work_order_id() {
            return p_work_order_id;
        }

        public void setP_work_order_id(String p_work_order_id) {
            this.p_work_order_id = p_work_order_id;
        }

        public String getService_order_id() {
            return service_order_id;
        }

        public void setService_order_id(String service_order_id) {
            this.service_order_id = service_order_id;
        }

        public String getServicer_company_id() {
            return servicer_company_id;
        }

        public void setServicer_company_id(String servicer_company_id) {
            this.servicer_company_id = servicer_company_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAssign_user_id() {
            return assign_user_id;
        }

        public void setAssign_user_id(String assign_user_id) {
            this.assign_user_id = assign_user_id;
        }

        public String getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(String deal_type) {
            this.deal_type = deal_type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public void setDeal_time(String deal_time) {
            this.deal_time = deal_time;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getVip_order() {
            return vip_order;
        }

        public void setVip_order(String vip_order) {
            this.vip_order = vip_order;
        }

        public String getWork_order_id() {
            return work_order_id;
        }

        public void setWork_order_id(String work_order_id) {
            this.work_order_id = work_order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getP_service_order_id() {
            return p_service_order_id;
        }

        public void setP_service_order_id(String p_service_order_id) {
            this.p_service_order_id = p_service_order_id;
        }

        public String getService_order_state() {
            return service_order_state;
        }

        public void setService_order_state(String service_order_state) {
            this.service_order_state = service_order_state;
        }

        public String getExpedited() {
            return expedited;
        }

        public void setExpedited(String expedited) {
            this.expedited = expedited;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getFault_type() {
            return fault_type;
        }

        public void setFault_type(String fault_type) {
            this.fault_type = fault_type;
        }

        /**
         * Returns the raw Object. A caller that casts it to a number or a String gets a
         * ClassCastException if the stored value has another runtime type.
         */
        public Object getEstimate_price() {
            return estimate_price;
        }

        /**
         * Accepts any object, so the compiler cannot stop a wrong type being stored. The mismatch
         * appears only when the value is later read and cast.
         */
        public void setEstimate_price(Object estimate_price) {
            this.estimate_price = estimate_price;
        }

        public Object getReal_price() {
            return real_price;
        }

        public void setReal_price(Object real_price) {
            this.real_price = real_price;
        }

        public String getServicer_user_id() {
            return servicer_user_id;
        }

        public void setServicer_user_id(String servicer_user_id) {
            this.servicer_user_id = servicer_user_id;
        }

        public String getOrder_deal_type() {
            return order_deal_type;
        }

        public void setOrder_deal_type(String order_deal_type) {
            this.order_deal_type = order_deal_type;
        }

        public String getTransfer_in() {
            return transfer_in;
        }

        public void setTransfer_in(String transfer_in) {
            this.transfer_in = transfer_in;
        }

        public String getTransfer_out() {
            return transfer_out;
        }

        public void setTransfer_out(String transfer_out) {
            this.transfer_out = transfer_out;
        }

        public String getTransfer_out_charge() {
            return transfer_out_charge;
        }

        public void setTransfer_out_charge(String transfer_out_charge) {
            this.transfer_out_charge = transfer_out_charge;
        }

        /**
         * Same Object contract as estimate_price: the value comes back with whatever runtime type
         * was stored, or null.
         */
        public Object getTransfer_out_price() {
            return transfer_out_price;
        }

        public void setTransfer_out_price(Object transfer_out_price) {
            this.transfer_out_price = transfer_out_price;
        }

        public Object getTransfer_in_price() {
            return transfer_in_price;
        }

        public void setTransfer_in_price(Object transfer_in_price) {
            this.transfer_in_price = transfer_in_price;
        }

        public String getWork_order_amount() {
            return work_order_amount;
        }

        public void setWork_order_amount(String work_order_amount) {
            this.work_order_amount = work_order_amount;
        }

        public String getReal_price_user_name() {
            return real_price_user_name;
        }

        public void setReal_price_user_name(String real_price_user_name) {
            this.real_price_user_name = real_price_user_name;
        }

        public String getReal_price_add_time() {
            return real_price_add_time;
        }

        public void setReal_price_add_time(String real_price_add_time) {
            this.real_price_add_time = real_price_add_time;
        }

        public String getCreate_company_id() {
            return create_company_id;
        }

        public void setCreate_company_id(String create_company_id) {
            this.create_company_id = create_company_id;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getCustomer_company_id() {
            return customer_company_id;
        }

        public void setCustomer_company_id(String customer_company_id) {
            this.customer_company_id = customer_company_id;
        }

        public String getTrouble_describle() {
            return trouble_describle;
        }

        public void setTrouble_describle(String trouble_describle) {
            this.trouble_describle = trouble_describle;
        }

        public String getTrouble_image() {
            return trouble_image;
        }

        public void setTrouble_image(String trouble_image) {
            this.trouble_image = trouble_image;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the text as stored. Turning it into a number is left to the caller, and it may
         * be null or non-numeric.
         */
        public String getGd_latitude() {
            return gd_latitude;
        }

        public void setGd_latitude(String gd_latitude) {
            this.gd_latitude = gd_latitude;
        }

        public String getGd_longitude() {
            return gd_longitude;
        }

        public void setGd_longitude(String gd_longitude) {
            this.gd_longitude = gd_longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(String order_create_time) {
            this.order_create_time = order_create_time;
        }

        public String getOrder_addtime() {
            return order_addtime;
        }

        public void setOrder_addtime(String order_addtime) {
            this.order_addtime = order_addtime;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getOrder_kind() {
            return order_kind;
        }

        public void setOrder_kind(String order_kind) {
            this.order_kind = order_kind;
        }

        public String getCustomer_department_name() {
            return customer_department_name;
        }

        public void setCustomer_department_name(String customer_department_name) {
            this.customer_department_name = customer_department_name;
        }

        public String getServicer_user_name() {
            return servicer_user_name;
        }

        public void setServicer_user_name(String servicer_user_name) {
            this.servicer_user_name = servicer_user_name;
        }

        public String getAssgin_user_name() {
            return assgin_user_name;
        }

        public void setAssgin_user_name(String assgin_user_name) {
            this.assgin_user_name = assgin_user_name;
        }

        public String getAssgin_user_mobile() {
            return assgin_user_mobile;
        }

        public void setAssgin_user_mobile(String assgin_user_mobile) {
            this.assgin_user_mobile = assgin_user_mobile;
        }

        public String getAssgin_user_avatar() {
            return assgin_user_avatar;
        }

        public void setAssgin_user_avatar(String assgin_user_avatar) {
            this.assgin_user_avatar = assgin_user_avatar;
        }

        public String getCustomer_company_name() {
            return customer_company_name;
        }

        public void setCustomer_company_name(String customer_company_name) {
            this.customer_company_name = customer_company_name;
        }

        public String getCustomer_company_short_name() {
            return customer_company_short_name;
        }

        public void setCustomer_company_short_name(String customer_company_short_name) {
            this.customer_company_short_name = customer_company_short_name;
        }

        public String getCustomer_infor() {
            return customer_infor;
        }

        public void setCustomer_infor(String customer_infor) {
            this.customer_infor = customer_infor;
        }

        public String getServicer_company_name() {
            return servicer_company_name;
        }

        public void setServicer_company_name(String servicer_company_name) {
            this.servicer_company_name = servicer_company_name;
        }

        public String getServicer_company_short_name() {
            return servicer_company_short_name;
        }

        public void setServicer_company_short_name(String servicer_company_short_name) {
            this.servicer_company_short_name = servicer_company_short_name;
        }

        public String getServicer_company_phone() {
            return servicer_company_phone;
        }

        public void setServicer_company_phone(String servicer_company_phone) {
            this.servicer_company_phone = servicer_company_phone;
        }

        public String getServicer_department_name() {
            return servicer_department_name;
        }

        public void setServicer_department_name(String servicer_department_name) {
            this.servicer_department_name = servicer_department_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getWork_order_number() {
            return work_order_number;
        }

        public void setWork_order_number(String work_order_number) {
            this.work_order_number = work_order_number;
        }

        public String getWork_order_addtime() {
            return work_order_addtime;
        }

        public void setWork_order_addtime(String work_order_addtime) {
            this.work_order_addtime = work_order_addtime;
        }

        public String getProgress_time() {
            return progress_time;
        }

        public void setProgress_time(String progress_time) {
            this.progress_time = progress_time;
        }

        public String getProgress_state() {
            return progress_state;
        }

        public void setProgress_state(String progress_state) {
            this.progress_state = progress_state;
        }

        public String getProgress_state_msg() {
            return progress_state_msg;
        }

        public void setProgress_state_msg(String progress_state_msg) {
            this.progress_state_msg = progress_state_msg;
        }

        public String getWork_order_new() {
            return work_order_new;
        }

        public void setWork_order_new(String work_order_new) {
            this.work_order_new = work_order_new;
        }

        public String getOrder_elec() {
            return order_elec;
        }

        public void setOrder_elec(String order_elec) {
            this.order_elec = order_elec;
        }

        public String getOrder_elec_url() {
            return order_elec_url;
        }

        public void setOrder_elec_url(String order_elec_url) {
            this.order_elec_url = order_elec_url;
        }

        public String getFix_duration() {
            return fix_duration;
        }

        public void setFix_duration(String fix_duration) {
            this.fix_duration = fix_duration;
        }

        public String getUsed_duration() {
            return used_duration;
        }

        public void setUsed_duration(String used_duration) {
            this.used_duration = used_duration;
        }

        public String getDuration_type() {
            return duration_type;
        }

        /**
         * Last accessor pair. A new field needs both accessors in this same underscore style for
         * accessor-based property names to keep matching the field names.
         */
        public void setDuration_type(String duration_type) {
            this.duration_type = duration_type;
        }
    }
}
