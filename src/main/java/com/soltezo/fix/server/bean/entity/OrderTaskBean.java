/*
 * Plain data holder for one order task: identifiers, the requesting and assigned users, numeric
 * state codes, a series of timestamps and several nested beans for dispatch, visit, tags, work
 * times and the next handling step. Every method only reads or writes a single field, so the class
 * has no logic, validation or call order of its own. Timestamps and countdowns are stored as
 * strings and integer codes as plain ints, so any parsing, formatting or interpretation of them
 * happens in the code that reads the bean. It extends BaseBean and is Serializable, so Java
 * serialization also walks the nested beans and lists it references.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean succeeds only if each nested bean and each list element it holds
 * at that moment is itself serializable.
 */
public class OrderTaskBean extends BaseBean implements Serializable {
    private String id;
    private String pid;
    private String task_type;
    private String company_id;
    private String user_id;
    private String user_name;
    private String assign_user_id;
    private String assign_user_name;
    /**
     * Starts at 0 rather than being left unset, so a bean that was never given a value reports 0
     * here; the same holds for rate.
     */
    private int deal_type=0;
    private int state;
    private int rate=0;
    private String order_time;
    private String deal_time;
    private String visit_time;
    private String finish_time;
    private String close_time;
    private int is_vip;
    private String status;
    private String addtime;
    private String modtime;
    private String rectime;
    /**
     * Reuses the nested progress type declared inside OrderBean instead of a type of its own, so
     * changes to that nested class change what this field can carry.
     */
    private OrderBean.ProgressLastBean progress_last;
    private String state_time;
    /**
     * Stays null until setTags is called; getTags returns this same list object, so a caller that
     * edits the returned list edits the bean's tags.
     */
    private List<TagBean.ListBean> tags;
    private String dept_name;
    /**
     * Kept apart from visit_time; the two fields have separate accessors and setting one never
     * touches the other.
     */
    private String  order_vist_time;
    private OrderSendBean order_send;
    private OrderVisitBean order_visit;
    private String head_img;
    private String detail;
    /**
     * Read through isCompany() and written through setCompany(), so bean introspection sees a
     * boolean property named company even though the field is isCompany.
     */
    private boolean isCompany=false;
    private DisposeNextBean dispose_next;

    private int is_unfinish_timeout=0;//是否未结单超时
    private int is_untreated_timeout=0;//是否未处理超时

    private int is_assign_enquiry=0;//是否指派接单
    private int assign_enquiry_state=0;//指派接单状态

    /**
     * From here on, times and details are opaque strings; nothing in this class checks their
     * format or orders them against order_time, deal_time or finish_time.
     */
    private String set_out_time;
    private String last_state_time;
    private String last_state_detail;

    /**
     * Null until set; like the other list fields it is returned and stored by reference, not
     * copied.
     */
    private List<WorkTimeBean> work_time_list;

    /**
     * Pause time is a string while pause state is an int that defaults to 0, so a task never given
     * a pause state reads as state 0.
     */
    private String pause_last_time;
    private int pause_last_state;
    /**
     * Held as a string, so callers have to convert it before doing any countdown arithmetic.
     */
    private String unfinish_timeout_countdown;
    /**
     * Both score counts are strings as well; nothing here adds them together or compares them.
     */
    private String repair_diy_evaluate_score_num;
    private String service_diy_evaluate_score_num;

    public String getUnfinish_timeout_countdown() {
        return unfinish_timeout_countdown;
    }

    public void setUnfinish_timeout_countdown(String unfinish_timeout_countdown) {
        this.unfinish_timeout_countdown = unfinish_timeout_countdown;
    }

    public String getRepair_diy_evaluate_score_num() {
        return repair_diy_evaluate_score_num;
    }

    public void setRepair_diy_evaluate_score_num(String repair_diy_evaluate_score_num) {
        this.repair_diy_evaluate_score_num = repair_diy_evaluate_score_num;
    }

    public String getService_diy_evaluate_score_num() {
        return service_diy_evaluate_score_num;
    }

    public void setService_diy_evaluate_score_num(String service_diy_evaluate_score_num) {
        this.service_diy_evaluate_score_num = service_diy_evaluate_score_num;
    }

    public int getIs_assign_enquiry() {
        return is_assign_enquiry;
    }

    public void setIs_assign_enquiry(int is_assign_enquiry) {
        this.is_assign_enquiry = is_assign_enquiry;
    }

    public int getAssign_enquiry_state() {
        return assign_enquiry_state;
    }

    public void setAssign_enquiry_state(int assign_enquiry_state) {
        this.assign_enquiry_state = assign_enquiry_state;
    }

    public List<WorkTimeBean> getWork_time_list() {
        return work_time_list;
    }

    public void setWork_time_list(List<WorkTimeBean> work_time_list) {
        this.work_time_list = work_time_list;
    }

    public int getIs_unfinish_timeout() {
        return is_unfinish_timeout;
    }

    public void setIs_unfinish_timeout(int is_unfinish_timeout) {
        this.is_unfinish_timeout = is_unfinish_timeout;
    }

    public int getIs_untreated_timeout() {
        return is_untreated_timeout;
    }

    public void setIs_untreated_timeout(int is_untreated_timeout) {
        this.is_untreated_timeout = is_untreated_timeout;
    }

    public String getLast_state_detail() {
        return last_state_detail;
    }

    public void setLast_state_detail(String last_state_detail) {
        this.last_state_detail = last_state_detail;
    }

    public String getLast_state_time() {
        return last_state_time;
    }

    public void setLast_state_time(String last_state_time) {
        this.last_state_time = last_state_time;
    }

    public String getSet_out_time() {
        return set_out_time;
    }

    public void setSet_out_time(String set_out_time) {
        this.set_out_time = set_out_time;
    }

    public String getPause_last_time() {
        return pause_last_time;
    }

    public void setPause_last_time(String pause_last_time) {
        this.pause_last_time = pause_last_time;
    }

    public int getPause_last_state() {
        return pause_last_state;
    }

    public void setPause_last_state(int pause_last_state) {
        this.pause_last_state = pause_last_state;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public List<TagBean.ListBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean.ListBean> tags) {
        this.tags = tags;
    }

    public String getOrder_vist_time() {
        return order_vist_time;
    }

    public void setOrder_vist_time(String order_vist_time) {
        this.order_vist_time = order_vist_time;
    }

    public OrderSendBean getOrder_send() {
        return order_send;
    }

    public void setOrder_send(OrderSendBean order_send) {
        this.order_send = order_send;
    }

    public OrderVisitBean getOrder_visit() {
        return order_visit;
    }

    public void setOrder_visit(OrderVisitBean order_visit) {
        this.order_visit = order_visit;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * Boolean accessor using the is prefix; it returns false for any bean on which setCompany was
     * never called.
     */
    public boolean isCompany() {
        return isCompany;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public DisposeNextBean getDispose_next() {
        return dispose_next;
    }

    public void setDispose_next(DisposeNextBean dispose_next) {
        this.dispose_next = dispose_next;
    }

    /**
     * The setters below store whatever they receive, including null or empty strings, and ints
     * take any value with no range check.
     */
    public void setId(String id) {
        this.id = id;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    public void setAssign_user_id(String assign_user_id) {
        this.assign_user_id = assign_user_id;
    }
    public void setAssign_user_name(String assign_user_name) {
        this.assign_user_name = assign_user_name;
    }
    public void setDeal_type(int deal_type) {
        this.deal_type = deal_type;
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }
    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }
    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }
    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }
    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }
    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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
    public void setProgress_last(OrderBean.ProgressLastBean progress_last) {
        this.progress_last = progress_last;
    }
    public void setState_time(String state_time) {
        this.state_time = state_time;
    }
    /**
     * The getters return the stored values directly; a field never set comes back as null for
     * strings and beans or as its declared default for ints.
     */
    public String getId() {
        return id;
    }
    public String getPid() {
        return pid;
    }
    public String getTask_type() {
        return task_type;
    }
    public String getCompany_id() {
        return company_id;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getUser_name() {
        return user_name;
    }
    public String getAssign_user_id() {
        return assign_user_id;
    }
    public String getAssign_user_name() {
        return assign_user_name;
    }
    public int getDeal_type() {
        return deal_type;
    }
    public int getState() {
        return state;
    }
    public String getOrder_time() {
        return order_time;
    }
    public String getDeal_time() {
        return deal_time;
    }
    public String getVisit_time() {
        return visit_time;
    }
    public String getFinish_time() {
        return finish_time;
    }
    public String getClose_time() {
        return close_time;
    }
    public int getIs_vip() {
        return is_vip;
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
    public OrderBean.ProgressLastBean getProgress_last() {
        return progress_last;
    }
    public String getState_time() {
        return state_time;
    }
}
