/*
 * Gathers everything one order's detail view needs into a single serializable bean. It holds the
 * order, its task and task group, the service order and its task group, checked events and
 * devices, the trouble report, quotes, step details, complaint data, evaluation lists and timeline
 * titles. Every field is private with a plain getter and setter and no checks, so callers fill it
 * field by field in any order. The only values the bean supplies itself are the defaults set at
 * construction.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.MyBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.OrderServiceListEntity;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.bean.entity.OrderTroubleBean;
import com.soltezo.fix.server.bean.entity.QuoteBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.bean.entity.UserSelfBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, Java serialization also writes every non-null object this
 * bean references. Each of those objects must be serializable too, or a NotSerializableException
 * is thrown.
 */
public class OrderDetailBean extends BaseBean implements Serializable {

    /**
     * Kept separate from order_task. Storing one does not change the other.
     */
    private List<OrderTaskBean> order_task_list;//工单组

    private OrderTaskBean order_task;//工单任务

    /**
     * These three lists share the CheckEventBean element type and differ only by field. Passing
     * the wrong list to a setter still compiles, so the caller must pick the right one.
     */
    private List<CheckEventBean> order_check_event;//工单勾选事项
    private List<CheckEventBean> order_check_device;//工单勾选设备
    private List<CheckEventBean> order_check_event_list;//服务勾选事项
    private ServiceOrderBean order_service;//服务工单

    private List<OrderServiceListEntity> order_service_list;//服务工单任务组


    private Uptoken uptoken;//上传凭证需要的token
    private String companyId;//保修单位id
    /**
     * The accessors are isChecked() and setChecked(), so under JavaBeans naming the property is
     * "checked", not "isChecked". It starts as false.
     */
    private boolean isChecked=false;
    private OrderTroubleBean order_trouble;//报障内容

    private String companyLogo;//保修单位logo
    private String companyName;//保修单位名称

    private UserSelfBean user_self;//流程步骤详情
    private List<QuoteBean> order_quote;//报价详情

    private String top_title;//时间线最顶部标题

    /**
     * The code is held as a String, so it must be compared as text, for example
     * "0".equals(expedited), not as a number. A fresh bean reads "0", but setExpedited(null)
     * replaces that default with null.
     */
    private String expedited="0";//0：未加急 1：普通加急 2：重度加急


    private String bottom_title;//时间线最下方标题
    /**
     * Unlike expedited, this code is an int. A bean that is never set reads 0, the first listed
     * case.
     */
    private int order_type=0;//0-正常保修 1-移机 2-催单催修 3-服务报修 4-易损件报修
    private String enquiry_id;//服务报修 分配的服务商ID

    /**
     * Both step flags start false, so a fresh bean neither shows the time nor marks itself as the
     * latest step.
     */
    private boolean sbIsChecked=false;//当前步骤是否展示时间
    private boolean sbVisibility=false;//当前步骤是否是最新的的一条，如果是则展示单选框

    private List<EvaluateListBean> repair_diy_evaluate_list;//声音（报障阶段）

    private List<EvaluateListBean> service_diy_evaluate_list;//声音（服务阶段）

    /**
     * No initializer is given, so an unset bean reads 0, which is the first listed code. The
     * listed codes skip 5.
     */
    private int type;// 0、待响应 1、待确认商家 2、服务受理 3、待完工 4、待确认 6、评价中 7、已完结

    private String id;

    /**
     * With no initializer this reads 0 until set. That is outside the listed 1 to 3, so a fresh
     * bean reports none of the listed response states.
     */
    private int response_state;//1：未响应 2：已响应  3：正在响应

    /**
     * Reads 0, which is "not yet added", until setIs_added_progress is called.
     */
    private int is_added_progress;//0：尚未添加 1：已添加

    private ArraignmentBean arraignmentBean;//申诉内容

    /**
     * The default 0 matches neither listed case, meaning no complaint of either kind is pending.
     */
    private int myComplainType=0;//申诉类型 1：有申诉待完结 2：有投诉待完结

    private MyBean myBean;//get手机参数用

    /**
     * The explicit null is the same as Java's default for a reference field. All three hold the
     * same BrandBean type, told apart only by field name.
     */
    private BrandBean locBrand=null;
    private BrandBean locProduct=null;
    private BrandBean locModel=null;

    private EvaluateLimitBean repair_diy_evaluate_limit;//当前阶段评论的勾选的所有数据

    public EvaluateLimitBean getRepair_diy_evaluate_limit() {
        return repair_diy_evaluate_limit;
    }

    public void setRepair_diy_evaluate_limit(EvaluateLimitBean repair_diy_evaluate_limit) {
        this.repair_diy_evaluate_limit = repair_diy_evaluate_limit;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public List<EvaluateListBean> getService_diy_evaluate_list() {
        return service_diy_evaluate_list;
    }

    public void setService_diy_evaluate_list(List<EvaluateListBean> service_diy_evaluate_list) {
        this.service_diy_evaluate_list = service_diy_evaluate_list;
    }

    public List<EvaluateListBean> getRepair_diy_evaluate_list() {
        return repair_diy_evaluate_list;
    }

    public void setRepair_diy_evaluate_list(List<EvaluateListBean> repair_diy_evaluate_list) {
        this.repair_diy_evaluate_list = repair_diy_evaluate_list;
    }

    public String getEnquiry_id() {
        return enquiry_id;
    }

    public void setEnquiry_id(String enquiry_id) {
        this.enquiry_id = enquiry_id;
    }

    public MyBean getMyBean() {
        return myBean;
    }

    public void setMyBean(MyBean myBean) {
        this.myBean = myBean;
    }

    public BrandBean getLocBrand() {
        return locBrand;
    }

    public void setLocBrand(BrandBean locBrand) {
        this.locBrand = locBrand;
    }

    public BrandBean getLocProduct() {
        return locProduct;
    }

    public void setLocProduct(BrandBean locProduct) {
        this.locProduct = locProduct;
    }

    public BrandBean getLocModel() {
        return locModel;
    }

    public void setLocModel(BrandBean locModel) {
        this.locModel = locModel;
    }

    public List<CheckEventBean> getOrder_check_event_list() {
        return order_check_event_list;
    }

    public void setOrder_check_event_list(List<CheckEventBean> order_check_event_list) {
        this.order_check_event_list = order_check_event_list;
    }

    public int getMyComplainType() {
        return myComplainType;
    }

    public void setMyComplainType(int myComplainType) {
        this.myComplainType = myComplainType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResponse_state() {
        return response_state;
    }

    public void setResponse_state(int response_state) {
        this.response_state = response_state;
    }

    public int getIs_added_progress() {
        return is_added_progress;
    }

    public void setIs_added_progress(int is_added_progress) {
        this.is_added_progress = is_added_progress;
    }

    public ArraignmentBean getArraignmentBean() {
        return arraignmentBean;
    }

    public void setArraignmentBean(ArraignmentBean arraignmentBean) {
        this.arraignmentBean = arraignmentBean;
    }

    public List<OrderServiceListEntity> getOrder_service_list() {
        return order_service_list;
    }

    public void setOrder_service_list(List<OrderServiceListEntity> order_service_list) {
        this.order_service_list = order_service_list;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, not isChecked, so the assignment needs no "this." qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBottom_title() {
        return bottom_title;
    }

    public void setBottom_title(String bottom_title) {
        this.bottom_title = bottom_title;
    }

    public List<QuoteBean> getOrder_quote() {
        return order_quote;
    }

    public void setOrder_quote(List<QuoteBean> order_quote) {
        this.order_quote = order_quote;
    }

    public List<CheckEventBean> getOrder_check_event() {
        return order_check_event;
    }

    public void setOrder_check_event(List<CheckEventBean> order_check_event) {
        this.order_check_event = order_check_event;
    }

    public List<CheckEventBean> getOrder_check_device() {
        return order_check_device;
    }

    public void setOrder_check_device(List<CheckEventBean> order_check_device) {
        this.order_check_device = order_check_device;
    }

    public boolean isSbVisibility() {
        return sbVisibility;
    }

    public void setSbVisibility(boolean sbVisibility) {
        this.sbVisibility = sbVisibility;
    }

    public boolean isSbIsChecked() {
        return sbIsChecked;
    }

    public void setSbIsChecked(boolean sbIsChecked) {
        this.sbIsChecked = sbIsChecked;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public UserSelfBean getUser_self() {
        return user_self;
    }

    public void setUser_self(UserSelfBean user_self) {
        this.user_self = user_self;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpedited() {
        return expedited;
    }

    public void setExpedited(String expedited) {
        this.expedited = expedited;
    }

    /**
     * Returns the stored list itself. Changes made through the returned list show up in this bean.
     */
    public List<OrderTaskBean> getOrder_task_list() {
        return order_task_list;
    }

    public void setOrder_task_list(List<OrderTaskBean> order_task_list) {
        this.order_task_list = order_task_list;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Uptoken getUptoken() {
        return uptoken;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public OrderTaskBean getOrder_task() {
        return order_task;
    }

    public void setOrder_task(OrderTaskBean order_task) {
        this.order_task = order_task;
    }

    /**
     * Reads the order field declared at the end of the class. Java allows a method to use a field
     * declared later in the text.
     */
    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public ServiceOrderBean getOrder_service() {
        return order_service;
    }

    public void setOrder_service(ServiceOrderBean order_service) {
        this.order_service = order_service;
    }

    public OrderTroubleBean getOrder_trouble() {
        return order_trouble;
    }

    public void setOrder_trouble(OrderTroubleBean order_trouble) {
        this.order_trouble = order_trouble;
    }

    private OrderBean order;
}
