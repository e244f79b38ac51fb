/*
 * Holds one service order as a mutable, serializable bean: ids, servicer company, department and
 * user details, prices, timestamps, state codes, many int flags and nested lists such as workers,
 * evaluations, media, devices and task counts. Most members are plain getter and setter pairs over
 * private fields, so the class keeps almost no logic. Five getters (transfer in, transfer out,
 * deal type, charge and state) keep the raw value as a String and parse it to int on each read,
 * giving 0 when it is null or empty. Two nested types hold worker list entries and the finished,
 * unfinished and abnormal task counts. Int fields start at 0 unless given another initializer, and
 * is_task_finish starts at -1.
 */
package com.soltezo.fix.server.bean.entity;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.BrandBean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务单
 * 请求信息
 */

public class ServiceOrderBean extends BaseBean implements Serializable {

    private String id;
    private String order_id;
    private String pid;
    /**
     * Stored as the String passed to setTransfer_in, but getTransfer_in hands it out as an int.
     * The setter accepts any text, so a non-numeric value is kept here and only fails later, when
     * the getter parses it.
     */
    private String transfer_in;
    /**
     * Separate from order_task_num and unfinish_order_task_num further down, and from the counts
     * in task_count_list; nothing in this class derives one from another or keeps them equal.
     */
    private int order_task_count;
    private String transfer_out;
    private String servicer_company_id;
    private String servicer_dept_id;
    private String servicer_dept_name;
    private String servicer_user_id;
    private String servicer_user_name;
    private String servicer_company_name;
    /**
     * Read only through getDeal_type, which turns a null or empty value into 0. That value lies
     * outside the codes 1 to 9 listed on the getter.
     */
    private String deal_type;
    /**
     * Kept and returned as a String, unlike int flags such as is_grab and is_vip. No getter here
     * parses it, so callers receive the raw text.
     */
    private String is_new_complain;
    /**
     * ServiceOrderBean is Serializable, so Java serialization of it also needs this BBSBean and
     * every other non-null referenced bean or list element to be serializable; otherwise it fails
     * with NotSerializableException.
     */
    private BBSBean new_complain_content;
    private String complaint_state;
    private int is_grab;
    private String push_reminder_amount;
    private String appear;
    private int expedited;
    private String estimate_price;
    private String transfer_in_price;
    private String transfer_in_company_name;
    private String transfer_out_price;
    private String is_transfer_free;
    /**
     * Stored as text, but getCharge returns an int. The sibling price fields such as
     * estimate_price and real_price are handed out as raw Strings with no parsing.
     */
    private String charge;
    private String real_price;

    public String getServicer_company_mobile() {
        return servicer_company_mobile;
    }

    public void setServicer_company_mobile(String servicer_company_mobile) {
        this.servicer_company_mobile = servicer_company_mobile;
    }

    private String servicer_company_mobile;

    private String real_price_user_name;
    private String real_price_add_time;
    private String real_price_user_id;
    /**
     * Parsed on read by getState, with the same empty-to-0 rule as deal_type.
     */
    private String state;
    private String order_time;
    private String return_visit;
    private String deal_time;
    private String finish_time;
    private String close_time;
    private String addtime;
    private String modtime;
    private String rectime;
    private int is_vip;
    private String status;

    private String servicer_user_mobile;
    private String servicer_user_phone_num;
    private DisposeNextBean dispose_next;//处理下一步
    /**
     * Reached through two accessor pairs, getProgressLastBean/setProgressLastBean and
     * getProgress_last/setProgress_last. A write through either pair is seen by both getters.
     */
    private OrderBean.ProgressLastBean progress_last;
    private String state_time;//处理进度信息

    /**
     * 是否正在评价中  0:未评价 1:评价中
     */
    private int is_show_quote;

    /**
     * List fields have no initializer, so their getters return null, not an empty list, until a
     * setter runs; callers iterating them need a null check. Setters store the reference they are
     * given, so later changes to that list show through the bean.
     */
    private List<WorkUserListEntity> work_user_list;
    private List<OrderEvaluateBean> order_service_evaluate;
    private String ranking;
    /**
     * The display time and servicer_appointment_timestamp are set independently. Setting one does
     * not update the other.
     */
    private String servicer_appointment_time;
    private String servicer_appointment_timestamp;
    private List<RtcRecordListBean> rtc_record_list;

    public int getIs_missed_video() {
        return is_missed_video;
    }

    public void setIs_missed_video(int is_missed_video) {
        this.is_missed_video = is_missed_video;
    }

    /**
     * An explicit "= 0" gives the same value an unset int field would get. These flags stay 0
     * until a setter or whatever fills the bean assigns them.
     */
    private int is_missed_video = 0;
    private int is_task_visit = 0;
    private int is_open_trajectory = 0;

    public String getProcess_order_service_id() {
        return process_order_service_id;
    }

    public void setProcess_order_service_id(String process_order_service_id) {
        this.process_order_service_id = process_order_service_id;
    }

    private String process_order_service_id;

    public List<MediaBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<MediaBean> video_list) {
        this.video_list = video_list;
    }

    private List<MediaBean> video_list;

    public String getOrder_vist_time() {
        return order_vist_time;
    }

    public void setOrder_vist_time(String order_vist_time) {
        this.order_vist_time = order_vist_time;
    }

    private String order_vist_time;

    public int getIs_task_visit() {
        return is_task_visit;
    }

    public void setIs_task_visit(int is_task_visit) {
        this.is_task_visit = is_task_visit;
    }

    public int getOrder_task_num() {
        return order_task_num;
    }

    public void setOrder_task_num(int order_task_num) {
        this.order_task_num = order_task_num;
    }

    private int order_task_num;

    public String getUnfinish_order_task_num() {
        return unfinish_order_task_num;
    }

    public void setUnfinish_order_task_num(String unfinish_order_task_num) {
        this.unfinish_order_task_num = unfinish_order_task_num;
    }

    /**
     * A String while order_task_num is an int. Neither value is computed from the other here.
     */
    private String unfinish_order_task_num;

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    // 服务单简称
    private String short_name;

    private List<TagBean.ListBean> tags;

    public String getComplaint_state() {
        return complaint_state;
    }

    public void setComplaint_state(String complaint_state) {
        this.complaint_state = complaint_state;
    }

    public String getIs_new_complain() {
        return is_new_complain;
    }

    public void setIs_new_complain(String is_new_complain) {
        this.is_new_complain = is_new_complain;
    }

    public BBSBean getNew_complain_content() {
        return new_complain_content;
    }

    public void setNew_complain_content(BBSBean new_complain_content) {
        this.new_complain_content = new_complain_content;
    }

    public int getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(int is_grab) {
        this.is_grab = is_grab;
    }

    public int getIs_show_quote() {
        return is_show_quote;
    }

    public void setIs_show_quote(int is_show_quote) {
        this.is_show_quote = is_show_quote;
    }


    public List<OrderEvaluateBean> getOrder_service_evaluate() {
        return order_service_evaluate;
    }

    public void setOrder_service_evaluate(List<OrderEvaluateBean> order_service_evaluate) {
        this.order_service_evaluate = order_service_evaluate;
    }


    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public int getIs_open_appointment_hint() {
        return is_open_appointment_hint;
    }

    public void setIs_open_appointment_hint(int is_open_appointment_hint) {
        this.is_open_appointment_hint = is_open_appointment_hint;
    }

    private int is_open_appointment_hint = 0;

    public String getServicer_appointment_time() {
        return servicer_appointment_time;
    }

    public void setServicer_appointment_time(String servicer_appointment_time) {
        this.servicer_appointment_time = servicer_appointment_time;
    }

    public String getServicer_appointment_timestamp() {
        return servicer_appointment_timestamp;
    }

    public void setServicer_appointment_timestamp(String servicer_appointment_timestamp) {
        this.servicer_appointment_timestamp = servicer_appointment_timestamp;
    }

    public List<RtcRecordListBean> getRtc_record_list() {
        return rtc_record_list;
    }

    public void setRtc_record_list(List<RtcRecordListBean> rtc_record_list) {
        this.rtc_record_list = rtc_record_list;
    }

    public int getIs_open_trajectory() {
        return is_open_trajectory;
    }

    public void setIs_open_trajectory(int is_open_trajectory) {
        this.is_open_trajectory = is_open_trajectory;
    }

    public String getState_time() {
        return state_time;
    }

    public void setState_time(String state_time) {
        this.state_time = state_time;
    }

    /**
     * Alias of getProgress_last. Both return the one progress_last field.
     */
    public OrderBean.ProgressLastBean getProgressLastBean() {
        return progress_last;
    }

    /**
     * Writes the same field as setProgress_last, so the later call of the two wins.
     */
    public void setProgressLastBean(OrderBean.ProgressLastBean progressLastBean) {
        this.progress_last = progressLastBean;
    }

    public DisposeNextBean getDispose_next() {
        return dispose_next;
    }

    public void setDispose_next(DisposeNextBean dispose_next) {
        this.dispose_next = dispose_next;
    }

    public OrderBean.ProgressLastBean getProgress_last() {
        return progress_last;
    }

    public void setProgress_last(OrderBean.ProgressLastBean progress_last) {
        this.progress_last = progress_last;
    }

    public String getServicer_user_mobile() {
        return servicer_user_mobile;
    }

    public void setServicer_user_mobile(String servicer_user_mobile) {
        this.servicer_user_mobile = servicer_user_mobile;
    }

    public String getServicer_user_phone_num() {
        return servicer_user_phone_num;
    }

    public void setServicer_user_phone_num(String servicer_user_phone_num) {
        this.servicer_user_phone_num = servicer_user_phone_num;
    }

    public OrderHangBean getOrder_hang() {
        return order_hang;
    }

    public void setOrder_hang(OrderHangBean order_hang) {
        this.order_hang = order_hang;
    }

    private OrderHangBean order_hang;

    public List<TagBean.ListBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean.ListBean> tags) {
        this.tags = tags;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    private TransferInFromBean transfer_in_from;

    public TransferInFromBean getTransfer_in_from() {
        return transfer_in_from;
    }

    public void setTransfer_in_from(TransferInFromBean transfer_in_from) {
        this.transfer_in_from = transfer_in_from;
    }

    public int getIs_open_diy_evaluate() {
        return is_open_diy_evaluate;
    }

    public void setIs_open_diy_evaluate(int is_open_diy_evaluate) {
        this.is_open_diy_evaluate = is_open_diy_evaluate;
    }

    public int getDiy_evaluate_user_type() {
        return diy_evaluate_user_type;
    }

    public void setDiy_evaluate_user_type(int diy_evaluate_user_type) {
        this.diy_evaluate_user_type = diy_evaluate_user_type;
    }

    private int is_open_diy_evaluate = 0;
    private int diy_evaluate_user_type = 0;
    private int evaluate_state = 0;

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public TemplateSetBean getTemplate_set() {
        return template_set;
    }

    public void setTemplate_set(TemplateSetBean template_set) {
        this.template_set = template_set;
    }

    private TemplateSetBean template_set;

    /**
     * 获取是否转入
     */
    public int getTransfer_in() {
        // Worked example: "1" gives 1; null or "" gives 0, because TextUtils.isEmpty is true for
        // both; " 1" or "yes" makes Integer.valueOf throw NumberFormatException, which this method
        // does not catch. The returned Integer is unboxed to int.
        return !TextUtils.isEmpty(transfer_in) ? Integer.valueOf(transfer_in) : 0;
    }

    public void setTransfer_in(String transfer_in) {
        this.transfer_in = transfer_in;
    }

    /**
     * 获取服务单id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * 获取位置单ID
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * 获取父级服务单id（有则关联父子单）
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    /**
     * 获取是否转出
     */
    public int getTransfer_out() {
        // Same parse rule as getTransfer_in. An explicit "0" and an unset field both give 0, so a
        // caller cannot tell them apart from this value.
        return !TextUtils.isEmpty(transfer_out) ? Integer.valueOf(transfer_out) : 0;
    }

    public void setTransfer_out(String transfer_out) {
        this.transfer_out = transfer_out;
    }

    /**
     * 获取服务商id
     */
    public String getServicer_company_id() {
        return servicer_company_id;
    }

    public void setServicer_company_id(String servicer_company_id) {
        this.servicer_company_id = servicer_company_id;
    }

    /**
     * 获取部门id
     */
    public String getServicer_dept_id() {
        return servicer_dept_id;
    }

    public void setServicer_dept_id(String servicer_dept_id) {
        this.servicer_dept_id = servicer_dept_id;
    }

    /**
     * 获取服务人员部门名字
     */
    public String getServicer_dept_name() {
        return servicer_dept_name;
    }

    public void setServicer_dept_name(String servicer_dept_name) {
        this.servicer_dept_name = servicer_dept_name;
    }

    /**
     * 获取服务人员ID
     */
    public String getServicer_user_id() {
        return servicer_user_id;
    }

    public void setServicer_user_id(String servicer_user_id) {
        this.servicer_user_id = servicer_user_id;
    }

    /**
     * 获取服务人员名字
     */
    public String getServicer_user_name() {
        return servicer_user_name;
    }

    public void setServicer_user_name(String servicer_user_name) {
        this.servicer_user_name = servicer_user_name;
    }

    /**
     * 获取服务商名字
     */
    public String getServicer_company_name() {
        return servicer_company_name;
    }

    public void setServicer_company_name(String servicer_company_name) {
        this.servicer_company_name = servicer_company_name;
    }

    /**
     * 获取处理类型 1=待接单，2=待联系，3=上门，4=待配件，5=进入复杂添加配件，6复杂 7完成 8拒绝 9异常
     */
    public int getDeal_type() {
        // Parses deal_type on every call rather than caching it. For example "3" yields 3, and
        // null or "" yields 0.
        return !TextUtils.isEmpty(deal_type) ? Integer.valueOf(deal_type) : 0;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    /**
     * 获取任务数量
     */
    public int getOrder_task_count() {
        return order_task_count;
    }

    public void setOrder_task_count(int order_task_count) {
        this.order_task_count = order_task_count;
    }

    /**
     * 获取主动提醒数
     */
    public String getPush_reminder_amount() {
        return push_reminder_amount;
    }

    public void setPush_reminder_amount(String push_reminder_amount) {
        this.push_reminder_amount = push_reminder_amount;
    }


    /**
     * 获取故障现象
     */
    public String getAppear() {
        return appear;
    }

    public void setAppear(String appear) {
        this.appear = appear;
    }

    /**
     * 获取是否急件 0=否，1=是
     */
    public int getExpedited() {
        return expedited;
    }

    public void setExpedited(int expedited) {
        this.expedited = expedited;
    }

    /**
     * 获取总收费费用
     */
    public int getCharge() {
        // Whole numbers only: "120" gives 120, while "120.00" or "-" throws NumberFormatException,
        // because Integer.valueOf does not accept a decimal point or a bare sign.
        return !TextUtils.isEmpty(charge) ? Integer.valueOf(charge) : 0;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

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
     * 获取状态 1=待接单，2=待联系，3=上门，4=待配件，5=进入复杂添加配件，6复杂 7完成 8拒绝 9取消
     */
    public int getState() {
        // For example, state "7" returns 7. An unset state returns 0, which is not one of the
        // listed codes.
        return !TextUtils.isEmpty(state) ? Integer.valueOf(state) : 0;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * 获取报修时间
     */
    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * 获取预约上门时间
     */
    public String getReturn_visit() {
        return return_visit;
    }

    public void setReturn_visit(String return_visit) {
        this.return_visit = return_visit;
    }

    /**
     * 获取开始处理时间
     */
    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    /**
     * 获取处理完成时间
     */
    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    /**
     * 获取关闭时间
     */
    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 获取增加时间
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * 获取修改时间
     */
    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }


    public void setWork_user_list(List<WorkUserListEntity> work_user_list) {
        this.work_user_list = work_user_list;
    }

    public List<WorkUserListEntity> getWork_user_list() {
        return work_user_list;
    }

    /**
     * 获取恢复时间
     */
    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }


    /**
     * @function 添加服务人员列表
     */
    public static class WorkUserListEntity  extends BaseBean implements Serializable {

        /**
         * Static nested type, so entries can be created without an enclosing ServiceOrderBean.
         * phone_num further down is a second number kept apart from mobile; nothing here links the
         * two.
         */
        private String user_name;
        private String mobile;

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }


        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        private String phone_num;
    }

    /**
     * Kept separately from servicer_company_mobile and servicer_user_phone_num. Each has its own
     * accessor pair, and nothing here copies one into another.
     */
    private String servicer_company_phone_num;//服务人员驻场电话

    public String getServicer_company_phone_num() {
        return servicer_company_phone_num;
    }

    public void setServicer_company_phone_num(String servicer_company_phone_num) {
        this.servicer_company_phone_num = servicer_company_phone_num;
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

    public TaskCountList getTask_count_list() {
        return task_count_list;
    }

    public void setTask_count_list(TaskCountList task_count_list) {
        this.task_count_list = task_count_list;
    }

   /**
    * Null until setTask_count_list runs. Its counts live in the inner TaskCountList type.
    */
   private TaskCountList task_count_list;
    /**
     * 待接单时的初始型号列表
     */
   private List<BrandBean> brand_list;
    /**
     * 待接单时的初始设备列表
     */
    private List<DeviceBean> device_list;

    /**
     * Non-static inner class: each instance holds a reference to the ServiceOrderBean it was
     * created from, so creating one needs an enclosing bean (outer.new TaskCountList()). Java
     * serialization of a TaskCountList also writes that enclosing bean. The three counts are plain
     * ints that default to 0, and they are not checked against order_task_count or against each
     * other.
     */
    public class TaskCountList implements Serializable {

        private  int finish_count;//已完成任务
        private int  unfinish_count;//未完成任务
        private int  abnormal_count;//异常任务

        public int getFinish_count() {
            return finish_count;
        }

        public void setFinish_count(int finish_count) {
            this.finish_count = finish_count;
        }

        public int getUnfinish_count() {
            return unfinish_count;
        }

        public void setUnfinish_count(int unfinish_count) {
            this.unfinish_count = unfinish_count;
        }

        public int getAbnormal_count() {
            return abnormal_count;
        }

        public void setAbnormal_count(int abnormal_count) {
            this.abnormal_count = abnormal_count;
        }
    }

    private List<FileNetBean> document_list;

    public List<FileNetBean> getDocument_list() {
        return document_list;
    }

    public void setDocument_list(List<FileNetBean> document_list) {
        this.document_list = document_list;
    }

    public int getIs_refuse_accept_complete() {
        return is_refuse_accept_complete;
    }

    public void setIs_refuse_accept_complete(int is_refuse_accept_complete) {
        this.is_refuse_accept_complete = is_refuse_accept_complete;
    }

    private int is_refuse_accept_complete = 0;

    public String getPolling_check_abnormal_count() {
        return polling_check_abnormal_count;
    }

    public void setPolling_check_abnormal_count(String polling_check_abnormal_count) {
        this.polling_check_abnormal_count = polling_check_abnormal_count;
    }

    /**
     * Defaults to the text "0", not null, so the getter returns "0" until a setter replaces it.
     * Passing null to the setter makes the getter return null.
     */
    private String polling_check_abnormal_count = "0";

    public int getIs_assign_other_task_complete() {
        return is_assign_other_task_complete;
    }

    /**
     * 0=关闭，1=开启 为开启时，点击完成处理时，该任务下分配任务的子任务或者其它成员未完成工单的任务，不能完成工单
     */
    public void setIs_assign_other_task_complete(int is_assign_other_task_complete) {
        this.is_assign_other_task_complete = is_assign_other_task_complete;
    }

    private int is_assign_other_task_complete = 0;

    public List<WorkTimeBean> getWork_time_list() {
        return work_time_list;
    }

    public void setWork_time_list(List<WorkTimeBean> work_time_list) {
        this.work_time_list = work_time_list;
    }

    private List<WorkTimeBean> work_time_list;

    /**
     * No initializer, so it stays 0 until set. It is unrelated to getCharge, which parses the
     * separate charge string.
     */
    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    private int is_charge;

    public String getServicer_appointment_time_user_name() {
        return servicer_appointment_time_user_name;
    }

    public void setServicer_appointment_time_user_name(String servicer_appointment_time_user_name) {
        this.servicer_appointment_time_user_name = servicer_appointment_time_user_name;
    }

    private String servicer_appointment_time_user_name;

    public int getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(int is_timeout) {
        this.is_timeout = is_timeout;
    }

    private int is_timeout = 0;

    public List<OrderCheckProgress> getOrder_check_progress() {
        return order_check_progress;
    }

    public void setOrder_check_progress(List<OrderCheckProgress> order_check_progress) {
        this.order_check_progress = order_check_progress;
    }

    private List<OrderCheckProgress> order_check_progress;

    public int getIs_task_finish() {
        return is_task_finish;
    }

    public void setIs_task_finish(int is_task_finish) {
        this.is_task_finish = is_task_finish;
    }

    /**
     * Starts at -1 rather than 0, so a bean whose value is never set reads as the no-task case
     * instead of the pending one.
     */
    private int is_task_finish = -1;//-1=无任务，0=待完成，1=已完成

    public int getIs_assign_enquiry() {
        return is_assign_enquiry;
    }

    public void setIs_assign_enquiry(int is_assign_enquiry) {
        this.is_assign_enquiry = is_assign_enquiry;
    }

    /**
     * Its comment gives 0 as yes and 1 as no. That is the reverse of flags such as is_need_sign
     * and add_customer_show, where 1 means yes.
     */
    private int is_assign_enquiry = 0;//是否点击分配并下发给处理人询价（0是，1否）

    public String getTransfer_in_company_name() {
        return transfer_in_company_name;
    }

    public void setTransfer_in_company_name(String transfer_in_company_name) {
        this.transfer_in_company_name = transfer_in_company_name;
    }

    public int getIs_need_sign() {
        return is_need_sign;
    }

    public void setIs_need_sign(int is_need_sign) {
        this.is_need_sign = is_need_sign;
    }

    private int is_need_sign = 0;//0否 1是  服务完成是否需要上介签字

    public int getEnquiry_committed_count() {
        return enquiry_committed_count;
    }

    public void setEnquiry_committed_count(int enquiry_committed_count) {
        this.enquiry_committed_count = enquiry_committed_count;
    }

    private int enquiry_committed_count = 0;//询价已提交次数

    public int getAdd_user_company_show() {
        return add_user_company_show;
    }

    public void setAdd_user_company_show(int add_user_company_show) {
        this.add_user_company_show = add_user_company_show;
    }

    private int add_user_company_show = 0;//是否可以添加客户单位 0否 1是

    public int getAdd_customer_show() {
        return add_customer_show;
    }

    public void setAdd_customer_show(int add_customer_show) {
        this.add_customer_show = add_customer_show;
    }

    private int add_customer_show=0;//是否可以添加客户  0否 1是

    public int getIs_install_source() {
        return is_install_source;
    }

    public void setIs_install_source(int is_install_source) {
        this.is_install_source = is_install_source;
    }

    /**
     * Like the other int flags, it has no range check. Whatever value the setter passes is kept as
     * is.
     */
    private int is_install_source = 0;//是否是案场安装单 1是 0不是
}
