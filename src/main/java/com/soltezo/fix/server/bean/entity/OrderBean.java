/*
 * Holds the data of one work order as a mutable Serializable object, with a getter and setter for
 * each field and no validation or cross-field logic, so any field may be null, empty or out of the
 * range its comment gives. Only getOrder_type derives its result, turning the stored text code
 * into an int. Nested data is held as other beans or lists of beans, including relation_order_list
 * of further OrderBean objects and three static nested classes declared here: StateNowBean,
 * ReminderBean and ProgressLastBean. No accessor reads another field, so calls can come in any
 * order. No serialVersionUID is declared, so Java computes one from the class structure; adding,
 * removing or retyping a field changes it, and objects serialized before such a change then fail
 * to deserialize.
 */
package com.soltezo.fix.server.bean.entity;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.BrandBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 工单实体类
 */

public class OrderBean extends BaseBean implements Serializable {


    /**
     * Fields without an initializer start as null for references and 0 for ints until a setter
     * runs. Getters hand back the stored value unchanged, so a caller reading a String, list or
     * nested bean from a fresh or partly filled order must handle null.
     */
    private String customer_user_only_id;//客户用户唯一码
    private String customer_company_only_id;//客户公司唯一码
    private String order_service_id;//服务主键id
    private String create_user_id_encode;//编码后的工单创建人id
    private String create_user_mobile;//工单创建人手机号
    private String check_group_id;//审核人所在组id
    private String device_title;//工单标题名
    private String relation_order_id;//关联工单主键id
    private String relation_order_service_id;//关联工单服务id
    private String relation_order_type;//关联工单请求类型
    private String relation_order_num;//关联工单编号
    /**
     * Holds more OrderBean objects, so Java serialization of one order writes each related order
     * too, along with that order's own related list. Java serialization writes an object met twice
     * as a back-reference, so a shared or cyclic entry is not written again.
     */
    private List<OrderBean> relation_order_list;//关联工单列表
    /**
     * Null and an empty list are different states here. Nothing converts one into the other, so
     * code that iterates this list must check for null first.
     */
    private List<FileNetBean> document_list;//pdf文档列表
    /**
     * The explicit 0 is the same value Java gives an unset int, so a newly built bean reads 0
     * here. The setter accepts any int, so nothing limits this to 0 and 1.
     */
    private int order_check_price_is_pass = 0;//工单审核费用自动通过/0
    private int order_check_tag_is_pass = 0;//工单审核费用标签自动通过/0
    /**
     * The three alias fields start as an empty string, so a fresh bean returns "" rather than null
     * from their getters. A setter call with null still stores null, so callers cannot rely on
     * these never being null.
     */
    private String brand_name_alias = "";//品牌别名
    private String product_name_alias = "";//产品别名
    private String model_name_alias = "";//型号别名
    /**
     * Stored as an int with default 0. The setter does not check the value, so a 2 or -1 passed in
     * is kept and returned as given.
     */
    private int is_repeat_check_order = 0;//是否允许重复提交工单审核申请
    private int is_show_quote_order = 0;//是否显示出库出单按钮
    private String real_address;//定位地址
    private String create_project_id;//创建工单项目id
    private String create_project_name;//创建工单项目名称
    private String create_project_task_id;//创建工单项目工单id
    private String create_project_task_name;//创建工单项目工单名称
    /**
     * The pids stay in one String. Nothing in this class splits or parses them, so any separator
     * handling belongs to the code that reads the value.
     */
    private String create_project_task_pids;//创建工单项目工单pids
    private String diy_one_content;//自定义自定义内容1
    private String diy_two_content;//自定义自定义内容2
    private String work_order_num;//工单编号
    /**
     * This flag, the count below and the detail list are stored separately. Setting one does not
     * change the others.
     */
    private int is_set_refuse_complete = 0;//需要设置提交申请意见
    /**
     * The count is its own field, not computed from refuse_accept_complete_list. With a count of 3
     * and a list of 2 entries, both values are kept and returned as set.
     */
    private int refuse_accept_complete_count = 0;//拒绝通过申请的条数
    private List<RefuseAcceptDetailBean> refuse_accept_complete_list;//拒绝通过申请的明细
    private List<AppearRemarkBean> appear_remark_list;//故障现象 & 故障原因 文字说明
    /**
     * The comment allows 0 and 1, but the setter accepts any int. Reading a value other than 1 as
     * "not needed" is up to the caller.
     */
    private int is_approval = 0;//是否需要审批 0：不需要 1：需要
    private String customer_tag_pname;//客户标签父名称
    private String customer_tag_pid;//客户标签父id
    private String customer_tag_name;//客户标签名称
    private String customer_tag_id;//客户标签id
    /**
     * brand_list and product_list, declared further down, both hold BrandBean entries but are
     * separate fields. Filling one leaves the other as it was.
     */
    private List<BrandBean> brand_list;//品牌列表
    /**
     * device_list and order_device both hold DeviceBean entries and are filled and read
     * independently. Nothing keeps them in step.
     */
    private List<DeviceBean> device_list;//设备列表
    /**
     * fault_phenomenon_list and fault_list share the element type FaultTypeBean but are separate
     * fields with separate accessors.
     */
    private List<FaultTypeBean> fault_phenomenon_list;//故障现象列表
    /**
     * This field is kept apart from appointment_time and appointment_timestamp. All three are
     * plain Strings that this class never parses or compares.
     */
    private String original_appointment_time;
    private String order_original_num;//原工单短id
    private String install_source_id;//安装挖掘渠道id
    private String install_source_name;//安装挖掘渠道
    /**
     * This flag is held as a String, so a check against it is a text comparison: "1" matches and
     * the int 1 does not. That differs from the int flags such as is_approval.
     */
    private String is_show_service_contact;//设置是否在分包商端显示维修中心联系方式 1是 0否
    /**
     * The sense is inverted compared with the field above: here "1" means the contact is masked,
     * while in is_show_service_contact "1" means it is shown.
     */
    private String is_show_engineer_contact;//查看工程师联系方式 是否需要屏蔽工程师联系方式 1:屏蔽 0:不屏蔽
    private List<PauseBean> pause_list;//工单暂停标签 列表

    public String getCustomer_user_only_id() {
        return customer_user_only_id;
    }

    public void setCustomer_user_only_id(String customer_user_only_id) {
        this.customer_user_only_id = customer_user_only_id;
    }

    public String getCustomer_company_only_id() {
        return customer_company_only_id;
    }

    public void setCustomer_company_only_id(String customer_company_only_id) {
        this.customer_company_only_id = customer_company_only_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getCreate_user_id_encode() {
        return create_user_id_encode;
    }

    public void setCreate_user_id_encode(String create_user_id_encode) {
        this.create_user_id_encode = create_user_id_encode;
    }

    public String getCreate_user_mobile() {
        return create_user_mobile;
    }

    public void setCreate_user_mobile(String create_user_mobile) {
        this.create_user_mobile = create_user_mobile;
    }

    public String getCheck_group_id() {
        return check_group_id;
    }

    public void setCheck_group_id(String check_group_id) {
        this.check_group_id = check_group_id;
    }

    public String getDevice_title() {
        return device_title;
    }

    public void setDevice_title(String device_title) {
        this.device_title = device_title;
    }

    public String getRelation_order_id() {
        return relation_order_id;
    }

    public void setRelation_order_id(String relation_order_id) {
        this.relation_order_id = relation_order_id;
    }

    public String getRelation_order_service_id() {
        return relation_order_service_id;
    }

    public void setRelation_order_service_id(String relation_order_service_id) {
        this.relation_order_service_id = relation_order_service_id;
    }

    public String getRelation_order_type() {
        return relation_order_type;
    }

    public void setRelation_order_type(String relation_order_type) {
        this.relation_order_type = relation_order_type;
    }

    public String getRelation_order_num() {
        return relation_order_num;
    }

    public void setRelation_order_num(String relation_order_num) {
        this.relation_order_num = relation_order_num;
    }

    /**
     * The list object itself is returned, not a copy. Adding to or clearing the returned list
     * changes the related orders this bean holds.
     */
    public List<OrderBean> getRelation_order_list() {
        return relation_order_list;
    }

    /**
     * The given list is stored by reference. Changes the caller makes to it afterwards show up in
     * this bean, and a null argument replaces any earlier list.
     */
    public void setRelation_order_list(List<OrderBean> relation_order_list) {
        this.relation_order_list = relation_order_list;
    }

    public List<FileNetBean> getDocument_list() {
        return document_list;
    }

    public void setDocument_list(List<FileNetBean> document_list) {
        this.document_list = document_list;
    }

    public int getOrder_check_price_is_pass() {
        return order_check_price_is_pass;
    }

    public void setOrder_check_price_is_pass(int order_check_price_is_pass) {
        this.order_check_price_is_pass = order_check_price_is_pass;
    }

    public int getOrder_check_tag_is_pass() {
        return order_check_tag_is_pass;
    }

    public void setOrder_check_tag_is_pass(int order_check_tag_is_pass) {
        this.order_check_tag_is_pass = order_check_tag_is_pass;
    }

    public String getBrand_name_alias() {
        return brand_name_alias;
    }

    /**
     * Storing null here overrides the empty-string default the field starts with.
     */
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

    public int getIs_repeat_check_order() {
        return is_repeat_check_order;
    }

    public void setIs_repeat_check_order(int is_repeat_check_order) {
        this.is_repeat_check_order = is_repeat_check_order;
    }

    public int getIs_show_quote_order() {
        return is_show_quote_order;
    }

    public void setIs_show_quote_order(int is_show_quote_order) {
        this.is_show_quote_order = is_show_quote_order;
    }

    public String getReal_address() {
        return real_address;
    }

    public void setReal_address(String real_address) {
        this.real_address = real_address;
    }

    public String getCreate_project_id() {
        return create_project_id;
    }

    public void setCreate_project_id(String create_project_id) {
        this.create_project_id = create_project_id;
    }

    public String getCreate_project_name() {
        return create_project_name;
    }

    public void setCreate_project_name(String create_project_name) {
        this.create_project_name = create_project_name;
    }

    public String getCreate_project_task_id() {
        return create_project_task_id;
    }

    public void setCreate_project_task_id(String create_project_task_id) {
        this.create_project_task_id = create_project_task_id;
    }

    public String getCreate_project_task_name() {
        return create_project_task_name;
    }

    public void setCreate_project_task_name(String create_project_task_name) {
        this.create_project_task_name = create_project_task_name;
    }

    public String getCreate_project_task_pids() {
        return create_project_task_pids;
    }

    public void setCreate_project_task_pids(String create_project_task_pids) {
        this.create_project_task_pids = create_project_task_pids;
    }

    public String getDiy_one_content() {
        return diy_one_content;
    }

    public void setDiy_one_content(String diy_one_content) {
        this.diy_one_content = diy_one_content;
    }

    public String getDiy_two_content() {
        return diy_two_content;
    }

    public void setDiy_two_content(String diy_two_content) {
        this.diy_two_content = diy_two_content;
    }

    public String getWork_order_num() {
        return work_order_num;
    }

    public void setWork_order_num(String work_order_num) {
        this.work_order_num = work_order_num;
    }

    public int getIs_set_refuse_complete() {
        return is_set_refuse_complete;
    }

    public void setIs_set_refuse_complete(int is_set_refuse_complete) {
        this.is_set_refuse_complete = is_set_refuse_complete;
    }

    /**
     * Returns only the stored number. It is not recomputed from refuse_accept_complete_list when
     * that list changes.
     */
    public int getRefuse_accept_complete_count() {
        return refuse_accept_complete_count;
    }

    /**
     * Setting the count leaves refuse_accept_complete_list untouched, so callers that change one
     * must update the other themselves.
     */
    public void setRefuse_accept_complete_count(int refuse_accept_complete_count) {
        this.refuse_accept_complete_count = refuse_accept_complete_count;
    }

    public List<RefuseAcceptDetailBean> getRefuse_accept_complete_list() {
        return refuse_accept_complete_list;
    }

    public void setRefuse_accept_complete_list(List<RefuseAcceptDetailBean> refuse_accept_complete_list) {
        this.refuse_accept_complete_list = refuse_accept_complete_list;
    }

    public List<AppearRemarkBean> getAppear_remark_list() {
        return appear_remark_list;
    }

    public void setAppear_remark_list(List<AppearRemarkBean> appear_remark_list) {
        this.appear_remark_list = appear_remark_list;
    }

    public int getIs_approval() {
        return is_approval;
    }

    public void setIs_approval(int is_approval) {
        this.is_approval = is_approval;
    }

    public String getCustomer_tag_pname() {
        return customer_tag_pname;
    }

    public void setCustomer_tag_pname(String customer_tag_pname) {
        this.customer_tag_pname = customer_tag_pname;
    }

    public String getCustomer_tag_pid() {
        return customer_tag_pid;
    }

    public void setCustomer_tag_pid(String customer_tag_pid) {
        this.customer_tag_pid = customer_tag_pid;
    }

    public String getCustomer_tag_name() {
        return customer_tag_name;
    }

    public void setCustomer_tag_name(String customer_tag_name) {
        this.customer_tag_name = customer_tag_name;
    }

    public String getCustomer_tag_id() {
        return customer_tag_id;
    }

    public void setCustomer_tag_id(String customer_tag_id) {
        this.customer_tag_id = customer_tag_id;
    }

    public List<BrandBean> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<BrandBean> brand_list) {
        this.brand_list = brand_list;
    }

    public List<DeviceBean> getDevice_list() {
        return device_list;
    }

    public void setDevice_list(List<DeviceBean> device_list) {
        this.device_list = device_list;
    }

    public List<FaultTypeBean> getFault_phenomenon_list() {
        return fault_phenomenon_list;
    }

    public void setFault_phenomenon_list(List<FaultTypeBean> fault_phenomenon_list) {
        this.fault_phenomenon_list = fault_phenomenon_list;
    }

    public String getOriginal_appointment_time() {
        return original_appointment_time;
    }

    public void setOriginal_appointment_time(String original_appointment_time) {
        this.original_appointment_time = original_appointment_time;
    }

    public String getOrder_original_num() {
        return order_original_num;
    }

    public void setOrder_original_num(String order_original_num) {
        this.order_original_num = order_original_num;
    }

    public String getInstall_source_id() {
        return install_source_id;
    }

    public void setInstall_source_id(String install_source_id) {
        this.install_source_id = install_source_id;
    }

    public String getInstall_source_name() {
        return install_source_name;
    }

    public void setInstall_source_name(String install_source_name) {
        this.install_source_name = install_source_name;
    }

    /**
     * Returns the raw text flag, which may be null, "0", "1" or any other string the setter
     * received.
     */
    public String getIs_show_service_contact() {
        return is_show_service_contact;
    }

    public void setIs_show_service_contact(String is_show_service_contact) {
        this.is_show_service_contact = is_show_service_contact;
    }

    public String getIs_show_engineer_contact() {
        return is_show_engineer_contact;
    }

    public void setIs_show_engineer_contact(String is_show_engineer_contact) {
        this.is_show_engineer_contact = is_show_engineer_contact;
    }

    public List<PauseBean> getPause_list() {
        return pause_list;
    }

    public void setPause_list(List<PauseBean> pause_list) {
        this.pause_list = pause_list;
    }

    /**
     * The field is declared after its accessors' neighbours. Java allows a field to be used by
     * methods placed anywhere in the class, so its position in the source has no effect.
     */
    private List<ArraignmentBean> arraignment_list;//中止状态下原因类型列表

    public List<ArraignmentBean> getArraignment_list() {
        return arraignment_list;
    }

    public void setArraignment_list(List<ArraignmentBean> arraignment_list) {
        this.arraignment_list = arraignment_list;
    }

    /**
     * The limit is kept as text. Code comparing a price with it must parse it first, and a parse
     * of null or non-numeric text fails.
     */
    private String order_check_price_limit;//审批触发限额值
    /**
     * The codes are two-character Strings, so "01" and "1" are different values and the leading
     * zero is kept only because the field is a String. Comparisons must use equals with the full
     * code, such as "02", not ==.
     */
    private String check_state;//查看审核 状态(未审核00  审核通过01  审核未通过02  提交审核05)

    public String getOrder_check_price_limit() {
        return order_check_price_limit;
    }

    public void setOrder_check_price_limit(String order_check_price_limit) {
        this.order_check_price_limit = order_check_price_limit;
    }

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }

    /**
     * This getter comes before the field it reads. That is legal in Java because a method can
     * refer to a field declared later in the class body.
     */
    public int getUnfinish_order_task_num() {
        return unfinish_order_task_num;
    }

    public void setUnfinish_order_task_num(int unfinish_order_task_num) {
        this.unfinish_order_task_num = unfinish_order_task_num;
    }

    /**
     * The count of unfinished child orders is stored separately from order_task_num and from the
     * order_task list. Nothing checks that it is no larger than either.
     */
    private int unfinish_order_task_num = 0;//工单下子工单状态为未完成的数量

    public int getIs_missed_video() {
        return is_missed_video;
    }

    public void setIs_missed_video(int is_missed_video) {
        this.is_missed_video = is_missed_video;
    }

    /**
     * Defaults to 0. Any int passed to the setter is kept without checking.
     */
    private int is_missed_video = 0;//是否有未接通的视频

    public List<RtcRecordListBean> getRtc_record_list() {
        return rtc_record_list;
    }

    public void setRtc_record_list(List<RtcRecordListBean> rtc_record_list) {
        this.rtc_record_list = rtc_record_list;
    }

    /**
     * The list of records is held by reference and may be null until set, like the other list
     * fields.
     */
    private List<RtcRecordListBean> rtc_record_list;//远程协助记录 列表

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    /**
     * Nothing here clears this text when check_state moves away from "02", so a stale reason can
     * remain alongside a newer state.
     */
    private String check_remark;//工单审核 状态为"02"时 的驳回原因

    public String getCheck_company_id() {
        return check_company_id;
    }

    public void setCheck_company_id(String check_company_id) {
        this.check_company_id = check_company_id;
    }

    private String check_company_id;
    /**
     * Nested bean holding the current state. It stays null until setState_now is called, so
     * callers reading through it must check for null first.
     */
    private StateNowBean state_now;

    public StateNowBean getState_now() {
        return state_now;
    }

    public void setState_now(StateNowBean state_now) {
        this.state_now = state_now;
    }

    /**
     * Static nested class, so an instance holds no hidden reference to an enclosing OrderBean. It
     * can be created and serialized on its own, and serializing it does not pull in the outer
     * order.
     */
    static  public class StateNowBean implements Serializable {

        /**
         * StateNowBean.state_detail and state_time share names with fields in ProgressLastBean and
         * with OrderBean.state_time, but each is a separate field on a separate object.
         */
        private String state_detail;
        private String state_time;
        /**
         * Defaults to null and is stored by the setter below without change.
         */
        private String check_flow_name;//审核节点名称

        public String getCheck_flow_name() {
            return check_flow_name;
        }

        public void setCheck_flow_name(String check_flow_name) {
            this.check_flow_name = check_flow_name;
        }

        public String getState_detail() {
            return state_detail;
        }

        public void setState_detail(String state_detail) {
            this.state_detail = state_detail;
        }

        public String getState_time() {
            return state_time;
        }

        public void setState_time(String state_time) {
            this.state_time = state_time;
        }
    }

    public String getOrder_check_id() {
        return order_check_id;
    }

    public void setOrder_check_id(String order_check_id) {
        this.order_check_id = order_check_id;
    }

    /**
     * The check id is a String with no format enforced. An empty string and null are both possible
     * and are not treated differently.
     */
    private String order_check_id;

    public String getAppointment_timestamp() {
        return appointment_timestamp;
    }

    public void setAppointment_timestamp(String appointment_timestamp) {
        this.appointment_timestamp = appointment_timestamp;
    }

    /**
     * The timestamp is a String, not a long. Arithmetic on it needs a parse that throws on null or
     * non-numeric text.
     */
    private String appointment_timestamp;//时间戳

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    /**
     * This field and appointment_timestamp are set independently, so they can describe different
     * moments if only one is updated.
     */
    private String appointment_time;//预约上门时间

    public String getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(String evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    /**
     * The evaluation state is free text here. No set of allowed values is checked.
     */
    private String evaluate_state;//评价状态

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    private String device_sn;//设备sn码

    public List<FixSummaryBean> getOrder_task() {
        return order_task;
    }

    public void setOrder_task(List<FixSummaryBean> order_task) {
        this.order_task = order_task;
    }

    /**
     * The order_task list and the count in order_task_num are separate fields. The count is not
     * derived from this list's size.
     */
    private List<FixSummaryBean> order_task;//小记

    public String getIs_new_bbs() {
        return is_new_bbs;
    }

    public void setIs_new_bbs(String is_new_bbs) {
        this.is_new_bbs = is_new_bbs;
    }

    /**
     * Compared as text: "1" marks a newest interaction and "0" none. Other strings or null are
     * kept as they are.
     */
    private String is_new_bbs;//"1"有  “0”无  最新工单互动

    public BBSBean getNew_bbs_content() {
        return new_bbs_content;
    }

    public void setNew_bbs_content(BBSBean new_bbs_content) {
        this.new_bbs_content = new_bbs_content;
    }

    /**
     * Not tied to is_new_bbs. This can be non-null while that flag reads "0", or null while it
     * reads "1".
     */
    private BBSBean new_bbs_content;

    public List<MediaBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<MediaBean> video_list) {
        this.video_list = video_list;
    }

    /**
     * video_list and voice_list both hold MediaBean entries but are distinct fields with their own
     * accessors.
     */
    private List<MediaBean> video_list;//视频

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    private String manager;//客户经理

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    /**
     * An int with no initializer, so an unset bean reads 0. No value range is checked.
     */
    private int customer_type;//客户类型

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * start_time is separate from appointment_time and order_vist_time. All three are Strings this
     * class never compares.
     */
    private String start_time;//预约时间

    public List<TagBean.ListBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean.ListBean> tags) {
        this.tags = tags;
    }

    /**
     * Entries use the nested type ListBean from TagBean.
     */
    private List<TagBean.ListBean> tags;



    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    private String short_name;//短程号

    public int getOrder_task_num() {
        return order_task_num;
    }

    public void setOrder_task_num(int order_task_num) {
        this.order_task_num = order_task_num;
    }

    /**
     * The count of child orders is stored independently of order_task. A count of 2 with a null
     * order_task list is a state this class allows.
     */
    private int order_task_num;//子工单数量

    public String getOrder_vist_time() {
        return order_vist_time;
    }

    public void setOrder_vist_time(String order_vist_time) {
        this.order_vist_time = order_vist_time;
    }

    private String order_vist_time;//上门时间

    public List<OrderEvaluateBean> getOrder_evaluate() {
        return order_evaluate;
    }

    public void setOrder_evaluate(List<OrderEvaluateBean> order_evaluate) {
        this.order_evaluate = order_evaluate;
    }

    /**
     * Holds the evaluation entries. The list is null until set and is returned by reference.
     */
    private List<OrderEvaluateBean> order_evaluate;

    public ElecBean getOrder_elec() {
        return order_elec;
    }

    public void setOrder_elec(ElecBean order_elec) {
        this.order_elec = order_elec;
    }

    /**
     * A single nested bean rather than a list. It is null until setOrder_elec runs.
     */
    private ElecBean order_elec;

    public TaskSendBean getTask_send() {
        return task_send;
    }

    public void setTask_send(TaskSendBean task_send) {
        this.task_send = task_send;
    }

    /**
     * A single nested bean, null until set, stored and returned by reference.
     */
    private TaskSendBean task_send;

    /**
     * This setter is placed apart from its getter, getTrouble_image, further down. It writes the
     * single-string trouble_image field, not trouble_image_list.
     */
    public void setTrouble_image(String trouble_image) {
        this.trouble_image = trouble_image;
    }

    public List<OrderImageBean> getOrder_image() {
        return order_image;
    }

    public void setOrder_image(List<OrderImageBean> order_image) {
        this.order_image = order_image;
    }

    /**
     * order_image and trouble_image_list both hold OrderImageBean entries but are separate fields.
     */
    private List<OrderImageBean> order_image;

    public List<DeviceBean> getOrder_device() {
        return order_device;
    }

    public void setOrder_device(List<DeviceBean> order_device) {
        this.order_device = order_device;
    }

    private List<DeviceBean> order_device;

    public List<RemarkBean> getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(List<RemarkBean> order_remark) {
        this.order_remark = order_remark;
    }

    private List<RemarkBean> order_remark;

    public List<CostBean> getOrder_price() {
        return order_price;
    }

    public void setOrder_price(List<CostBean> order_price) {
        this.order_price = order_price;
    }

    /**
     * The cost entries are only held. No total or sum is computed in this class.
     */
    private List<CostBean> order_price;

    public List<FaultTypeBean> getFault_list() {
        return fault_list;
    }

    public void setFault_list(List<FaultTypeBean> fault_list) {
        this.fault_list = fault_list;
    }

    private List<FaultTypeBean> fault_list;

    public List<BrandBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<BrandBean> product_list) {
        this.product_list = product_list;
    }

    private List<BrandBean> product_list;

    public List<PartBean> getParts_list() {
        return parts_list;
    }

    public void setParts_list(List<PartBean> parts_list) {
        this.parts_list = parts_list;
    }

    private List<PartBean> parts_list;

    public String getState_time() {
        return state_time;
    }

    public void setState_time(String state_time) {
        this.state_time = state_time;
    }

    /**
     * This top-level state_time is separate from StateNowBean.state_time and
     * ProgressLastBean.state_time. Setting one does not affect the others.
     */
    private String state_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Parses the stored text with Integer.valueOf and unboxes the result. TextUtils.isEmpty is
     * true for both null and "", so either gives 0. For example "2" returns 2 and "-1" returns -1,
     * while " 2", "abc" or "2147483648" throw NumberFormatException because they are not a
     * parseable int. A stored 0 and an unset field therefore look the same to callers.
     */
    public int getOrder_type() {
        return !TextUtils.isEmpty(order_type) ? Integer.valueOf(order_type) : 0;
    }

    /**
     * Takes a String while the getter returns an int, so the two accessors have different types.
     * The text is stored unchecked, and any parse failure happens only later, in getOrder_type.
     */
    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    private String id;
    /**
     * Kept as text and converted only on read. This is the one field whose getter type differs
     * from its stored type.
     */
    private String order_type;
    private String order_num;
    private String create_user_id;
    private String create_company_id;
    private String customer_company_id;
    private String customer_company_name;
    private String customer_dept_id;
    private String customer_dept_name;
    /**
     * Latitude and longitude are Strings. Nothing here parses them or checks their range, so a
     * numeric use needs its own parse.
     */
    private String latitude;
    private String longitude;
    private String customer_user_id;
    private String customer_user_name;
    /**
     * Each place is held as a code and a name pair, such as province and province_name. The
     * setters update one field only, so a pair can disagree.
     */
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String district;
    private String district_name;
    private String address;

    /**
     * The phone number is split into area, number and extension parts, with mobile as a separate
     * field. Nothing joins or validates them here.
     */
    private String phone_area;
    private String phone_num;
    private String phone_ext;
    private String mobile;
    private String name;
    private String sex;
    private String trouble_describle;
    /**
     * trouble_image_list and the single trouble_image string below are set and read through
     * separate accessors. Neither is filled from the other.
     */
    private List<OrderImageBean> trouble_image_list;

    private String trouble_image;
    private String order_source;
    private String order_create_type;
    private String create_user_name;
    private String order_tags_id;
    private String order_tag_name;
    /**
     * 1-待处理
     * 2-处理中
     * 3-已完成
     * 4-已归档
     * 5-已关闭
     */
    private int state;
    /**
     * The time fields are Strings with no format checked. Ordering or comparing them needs parsing
     * outside this class.
     */
    private String deal_time;
    private String finish_time;
    private String close_time;
    private String platform_code;
    private String source_code;
    /**
     * This status String is separate from the int state above. The two can hold unrelated values.
     */
    private String status;
    private String addtime;
    private String modtime;
    private String rectime;

    /**
     * Null until setProgress_last is called. It holds only the latest progress entry, not a
     * history.
     */
    private ProgressLastBean progress_last;//最新工单进度
    private List<MediaBean> voice_list;//语音列表

    /**
     * Null until set. A null reminder and a ReminderBean with count 0 are different states that
     * this class does not merge.
     */
    private ReminderBean reminder;//是否有提醒信息

    /**
     * Static nested class with no reference to the outer order. Its count is stored separately and
     * not derived from the size of list.
     */
    public static class ReminderBean implements Serializable {
        private int count;
        private int state;

        /**
         * The wildcard type lets the list hold elements of any type. Java serialization of this
         * bean only succeeds if every element at runtime is itself serializable, otherwise it
         * throws NotSerializableException.
         */
        private List<?> list;


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }

    public void setVoice_list(List<MediaBean> voice_list) {
        this.voice_list = voice_list;
    }

    public List<MediaBean> getVoice_list() {
        return voice_list;
    }


    public ReminderBean getReminder() {
        return reminder;
    }

    public void setReminder(ReminderBean reminder) {
        this.reminder = reminder;
    }


    /**
     * Static nested class, so it can be serialized without an enclosing OrderBean. All its fields
     * are Strings, including state, unlike OrderBean's int state.
     */
    public static class ProgressLastBean implements Serializable {

        private String id;
        private String order_id;
        private String order_service_id;
        private String order_task_id;
        private String company_id;
        private String user_id;
        private String user_name;
        private String assign_user_id;
        private String assign_user_name;
        /**
         * change_state_type and change_state are separate text fields. This class attaches no
         * meaning to either, nor any rule linking them to state.
         */
        private String change_state_type;
        private String change_state;
        /**
         * A String here, so a state of 3 must be matched as "3". Comparing it with OrderBean's int
         * state needs a parse.
         */
        private String state;
        private String status;
        private String addtime;
        private String modtime;
        private String rectime;
        private String state_detail;
        private String state_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_service_id() {
            return order_service_id;
        }

        public void setOrder_service_id(String order_service_id) {
            this.order_service_id = order_service_id;
        }

        public String getOrder_task_id() {
            return order_task_id;
        }

        public void setOrder_task_id(String order_task_id) {
            this.order_task_id = order_task_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAssign_user_id() {
            return assign_user_id;
        }

        public void setAssign_user_id(String assign_user_id) {
            this.assign_user_id = assign_user_id;
        }

        public String getAssign_user_name() {
            return assign_user_name;
        }

        public void setAssign_user_name(String assign_user_name) {
            this.assign_user_name = assign_user_name;
        }

        public String getChange_state_type() {
            return change_state_type;
        }

        public void setChange_state_type(String change_state_type) {
            this.change_state_type = change_state_type;
        }

        public String getChange_state() {
            return change_state;
        }

        public void setChange_state(String change_state) {
            this.change_state = change_state;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getState_detail() {
            return state_detail;
        }

        public void setState_detail(String state_detail) {
            this.state_detail = state_detail;
        }

        public String getState_time() {
            return state_time;
        }

        public void setState_time(String state_time) {
            this.state_time = state_time;
        }
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_company_id() {
        return create_company_id;
    }

    public void setCreate_company_id(String create_company_id) {
        this.create_company_id = create_company_id;
    }

    public String getCustomer_company_id() {
        return customer_company_id;
    }

    public void setCustomer_company_id(String customer_company_id) {
        this.customer_company_id = customer_company_id;
    }

    public String getCustomer_company_name() {
        return customer_company_name;
    }

    public void setCustomer_company_name(String customer_company_name) {
        this.customer_company_name = customer_company_name;
    }

    public String getCustomer_dept_id() {
        return customer_dept_id;
    }

    public void setCustomer_dept_id(String customer_dept_id) {
        this.customer_dept_id = customer_dept_id;
    }

    public String getCustomer_dept_name() {
        return customer_dept_name;
    }

    public void setCustomer_dept_name(String customer_dept_name) {
        this.customer_dept_name = customer_dept_name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone_area() {
        return phone_area;
    }

    public void setPhone_area(String phone_area) {
        this.phone_area = phone_area;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getPhone_ext() {
        return phone_ext;
    }

    public void setPhone_ext(String phone_ext) {
        this.phone_ext = phone_ext;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrouble_describle() {
        return trouble_describle;
    }

    public void setTrouble_describle(String trouble_describle) {
        this.trouble_describle = trouble_describle;
    }

    public List<OrderImageBean> getTrouble_image_list() {
        return trouble_image_list;
    }

    public void setTrouble_image_list(List<OrderImageBean> trouble_image_list) {
        this.trouble_image_list = trouble_image_list;
    }

    public String getTrouble_image() {
        return trouble_image;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getOrder_create_type() {
        return order_create_type;
    }

    public void setOrder_create_type(String order_create_type) {
        this.order_create_type = order_create_type;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getOrder_tags_id() {
        return order_tags_id;
    }

    public void setOrder_tags_id(String order_tags_id) {
        this.order_tags_id = order_tags_id;
    }

    public String getOrder_tag_name() {
        return order_tag_name;
    }

    public void setOrder_tag_name(String order_tag_name) {
        this.order_tag_name = order_tag_name;
    }

    /**
     * Returns the raw int. An order whose state was never set reads 0, which lies outside the 1 to
     * 5 codes documented on the field, and the setter below accepts any int.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getPlatform_code() {
        return platform_code;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public String getSource_code() {
        return source_code;
    }

    public void setSource_code(String source_code) {
        this.source_code = source_code;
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


    /**
     * Returns the stored nested bean by reference. Changes made through it alter this order's
     * latest progress.
     */
    public ProgressLastBean getProgress_last() {
        return progress_last;
    }

    public void setProgress_last(ProgressLastBean progress_last) {
        this.progress_last = progress_last;
    }


}
