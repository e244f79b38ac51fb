/*
 * Holds one record of order-handling data as plain text. Every field is a String that starts null
 * and changes only through its setter, and each getter returns exactly the reference last stored.
 * No method validates, converts or relates one field to another, so whoever fills the object
 * decides what each string means. It implements Serializable, so instances can be written to
 * object streams or passed where a Serializable is required.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and data serialized under the earlier shape will then
 * fail to deserialize with an InvalidClassException.
 */
public class DisposeNextBean implements Serializable{
    /**
     * All forty fields share one declaration and one type, String. Values that look numeric or
     * boolean, such as prices, counts and the is_ flags, are therefore kept as text, and a caller
     * doing arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String check_company_id,order_check_id,order_type,company_id,id,order_id,pid,
            transfer_in,transfer_out,servicer_company_id,
            servicer_dept_id,servicer_dept_name,
            servicer_user_id, servicer_user_name,servicer_company_name,deal_type,
            order_task_count,push_reminder_amount,appear,
            expedited,charge,estimate_price,
            transfer_in_price,transfer_out_price,is_transfer_free,
            real_price,real_price_user_name,real_price_add_time,real_price_user_id,state,
            order_time,return_visit,deal_time,finish_time,close_time,is_vip,status,
            addtime,modtime,rectime;

    /**
     * Accessor names keep the field's underscore, so JavaBeans introspection reports this property
     * as check_company_id. Any tool that binds by property name must use that exact spelling.
     */
    public String getCheck_company_id() {
        return check_company_id;
    }

    public void setCheck_company_id(String check_company_id) {
        this.check_company_id = check_company_id;
    }

    public String getOrder_check_id() {
        return order_check_id;
    }

    public void setOrder_check_id(String order_check_id) {
        this.order_check_id = order_check_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * The id is text, so two beans holding equal ids must be compared with equals, not with ==,
     * which only tests whether both refer to the same String object.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as given, with no trimming or null check; passing null simply
     * clears the field, and the getter then returns null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getServicer_company_id() {
        return servicer_company_id;
    }

    public void setServicer_company_id(String servicer_company_id) {
        this.servicer_company_id = servicer_company_id;
    }

    public String getServicer_dept_id() {
        return servicer_dept_id;
    }

    public void setServicer_dept_id(String servicer_dept_id) {
        this.servicer_dept_id = servicer_dept_id;
    }

    public String getServicer_dept_name() {
        return servicer_dept_name;
    }

    public void setServicer_dept_name(String servicer_dept_name) {
        this.servicer_dept_name = servicer_dept_name;
    }

    public String getServicer_user_id() {
        return servicer_user_id;
    }

    public void setServicer_user_id(String servicer_user_id) {
        this.servicer_user_id = servicer_user_id;
    }

    public String getServicer_user_name() {
        return servicer_user_name;
    }

    public void setServicer_user_name(String servicer_user_name) {
        this.servicer_user_name = servicer_user_name;
    }

    public String getServicer_company_name() {
        return servicer_company_name;
    }

    public void setServicer_company_name(String servicer_company_name) {
        this.servicer_company_name = servicer_company_name;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    /**
     * The order_task_count is a count held as text: "3" gives 3 through Integer.parseInt, while
     * null or "" makes parseInt throw NumberFormatException, so callers must guard both.
     */
    public String getOrder_task_count() {
        return order_task_count;
    }

    public void setOrder_task_count(String order_task_count) {
        this.order_task_count = order_task_count;
    }

    public String getPush_reminder_amount() {
        return push_reminder_amount;
    }

    public void setPush_reminder_amount(String push_reminder_amount) {
        this.push_reminder_amount = push_reminder_amount;
    }

    public String getAppear() {
        return appear;
    }

    public void setAppear(String appear) {
        this.appear = appear;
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

    /**
     * The estimate_price stays a string. Passing "12.50" to new BigDecimal keeps both decimals
     * exactly, whereas a null value makes that constructor throw, so callers check for null first.
     */
    public String getEstimate_price() {
        return estimate_price;
    }

    public void setEstimate_price(String estimate_price) {
        this.estimate_price = estimate_price;
    }

    public String getTransfer_in_price() {
        return transfer_in_price;
    }

    public void setTransfer_in_price(String transfer_in_price) {
        this.transfer_in_price = transfer_in_price;
    }

    public String getTransfer_out_price() {
        return transfer_out_price;
    }

    public void setTransfer_out_price(String transfer_out_price) {
        this.transfer_out_price = transfer_out_price;
    }

    /**
     * The is_transfer_free flag is stored as text and no value set is enforced here, so "1",
     * "true" and "" are all kept exactly as written.
     */
    public String getIs_transfer_free() {
        return is_transfer_free;
    }

    public void setIs_transfer_free(String is_transfer_free) {
        this.is_transfer_free = is_transfer_free;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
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

    public String getReal_price_user_id() {
        return real_price_user_id;
    }

    public void setReal_price_user_id(String real_price_user_id) {
        this.real_price_user_id = real_price_user_id;
    }

    /**
     * The state and status fields are independent; setting one leaves the other untouched.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Times such as order_time are plain strings with no format checked. Sorting them as text
     * matches time order only when every value uses one fixed-width format.
     */
    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getReturn_visit() {
        return return_visit;
    }

    public void setReturn_visit(String return_visit) {
        this.return_visit = return_visit;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    /**
     * Like is_transfer_free, is_vip is read back as whatever string was stored; the bean never
     * turns it into a boolean.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }
}
