package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.DeviceBean;
import java.io.Serializable;

/**
 * Conditions of an order / device search, handed back from the search screens.
 */
public class SearchPushBean extends BaseBean implements Serializable {

    private String order_state;
    private String title;
    private String order_service_finish_state;
    private String fault_id;
    private long finish_start_time;
    private long finish_end_time;
    private String fault_phenomenon_id;
    private String fault_phenomenon_name;
    private String device_name;
    private String device_sn;
    private String device_number;
    private String device_address;
    private String device_area;
    private String describe;
    private String brand_id;
    private String product_id;
    private String model_id;
    private String order_num;
    private String company;
    private String customer_dept_id;
    private String user_name;
    private String name;
    private String phone;
    private String address;
    private long startime;
    private long endtime;
    private String install_source_id;
    private String tag_ids;
    private String create_company_id;
    private String is_order_customer_all;
    private String trouble_describle;
    private String servicer_dept_id;
    private String work_user_id;
    private String is_relation_customer_order;
    private String manufacturer_name;
    private String customer_company_id;
    private String customer_user_id;
    private String create_user_id;
    private String state;
    private String create_project_id;
    private String create_project_task_id;
    private String stage;
    private String task_stage;
    private DeviceBean device;

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_service_finish_state() {
        return order_service_finish_state;
    }

    public void setOrder_service_finish_state(String order_service_finish_state) {
        this.order_service_finish_state = order_service_finish_state;
    }

    public String getFault_id() {
        return fault_id;
    }

    public void setFault_id(String fault_id) {
        this.fault_id = fault_id;
    }

    public long getFinish_start_time() {
        return finish_start_time;
    }

    public void setFinish_start_time(long finish_start_time) {
        this.finish_start_time = finish_start_time;
    }

    public long getFinish_end_time() {
        return finish_end_time;
    }

    public void setFinish_end_time(long finish_end_time) {
        this.finish_end_time = finish_end_time;
    }

    public String getFault_phenomenon_id() {
        return fault_phenomenon_id;
    }

    public void setFault_phenomenon_id(String fault_phenomenon_id) {
        this.fault_phenomenon_id = fault_phenomenon_id;
    }

    public String getFault_phenomenon_name() {
        return fault_phenomenon_name;
    }

    public void setFault_phenomenon_name(String fault_phenomenon_name) {
        this.fault_phenomenon_name = fault_phenomenon_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCustomer_dept_id() {
        return customer_dept_id;
    }

    public void setCustomer_dept_id(String customer_dept_id) {
        this.customer_dept_id = customer_dept_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getStartime() {
        return startime;
    }

    public void setStartime(long startime) {
        this.startime = startime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getInstall_source_id() {
        return install_source_id;
    }

    public void setInstall_source_id(String install_source_id) {
        this.install_source_id = install_source_id;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getCreate_company_id() {
        return create_company_id;
    }

    public void setCreate_company_id(String create_company_id) {
        this.create_company_id = create_company_id;
    }

    public String getIs_order_customer_all() {
        return is_order_customer_all;
    }

    public void setIs_order_customer_all(String is_order_customer_all) {
        this.is_order_customer_all = is_order_customer_all;
    }

    public String getTrouble_describle() {
        return trouble_describle;
    }

    public void setTrouble_describle(String trouble_describle) {
        this.trouble_describle = trouble_describle;
    }

    public String getServicer_dept_id() {
        return servicer_dept_id;
    }

    public void setServicer_dept_id(String servicer_dept_id) {
        this.servicer_dept_id = servicer_dept_id;
    }

    public String getWork_user_id() {
        return work_user_id;
    }

    public void setWork_user_id(String work_user_id) {
        this.work_user_id = work_user_id;
    }

    public String getIs_relation_customer_order() {
        return is_relation_customer_order;
    }

    public void setIs_relation_customer_order(String is_relation_customer_order) {
        this.is_relation_customer_order = is_relation_customer_order;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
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

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_project_id() {
        return create_project_id;
    }

    public void setCreate_project_id(String create_project_id) {
        this.create_project_id = create_project_id;
    }

    public String getCreate_project_task_id() {
        return create_project_task_id;
    }

    public void setCreate_project_task_id(String create_project_task_id) {
        this.create_project_task_id = create_project_task_id;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getTask_stage() {
        return task_stage;
    }

    public void setTask_stage(String task_stage) {
        this.task_stage = task_stage;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }
}
