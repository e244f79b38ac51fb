/*
 * Gathers string constants that identify server API points, plus two static getter and setter
 * pairs that read and overwrite the base-address fields held in Constants. Almost every field is a
 * public static final String whose value repeats its own name, often with an extra "_V2" suffix. A
 * few values take other forms: two slash-separated paths, one full https address and one value
 * whose wording differs from its field name. The constants hold no state of their own. The only
 * mutable data touched here is Constants.API_URL and Constants.API_URL_DEVELOPER, which each
 * setter replaces for every reader at once.
 */
package com.soltezo.fix.server.constants;

/**
 * API 点名称
 */
public class UrlName {

    // APPCONF
    public static final String APPCONF_INIT = "AppConf/init";
    /**
     * These two AppConf values are slash-separated, mixed-case paths. That is a different form
     * from the upper-case underscore keys used by every other field except PRIVACY_URL, so keep
     * the form as written when editing them.
     */
    public static final String APPCONF_CHECK = "AppConf/check";

    // API 点
    public static final String PRE_API_URL = "PRE_API_URL_V2";
    /**
     * This value equals the field name with no suffix, while PRE_API_URL just above carries "_V2".
     * When searching or renaming, match on the string value, because the field name alone does not
     * show which form the value takes.
     */
    public static final String APPCONF_LASTVERSION = "APPCONF_LASTVERSION";


    /**
     * Each field is a static final String set from a literal, so Java treats it as a compile-time
     * constant. The compiler copies the text into every class that reads it, and a changed value
     * reaches those classes only after they are recompiled.
     */
    public static final String USER_STATELIST = "USER_STATELIST";
    public static final String USER_SETSTATE = "USER_SETSTATE";
    public static final String USER_NOTICE = "USER_NOTICE";
    /**
     * The field name drops the "_V2" that the value carries. The same pattern recurs on many
     * fields below, so the value, not the name, is the exact string other code receives.
     */
    public static final String USER_INFO = "USER_INFO_V2";
    public static final String USER_USERLIST = "USER_USERLIST";

    public static final String USER_USERCOMPANYINFO = "USER_USERCOMPANYINFO";
    /**
     * The value keeps the full SYSTEM_MESSAGE_ prefix, with underscores between every word, unlike
     * most keys, which have a single underscore after the group name.
     */
    public static final String SYSTEM_MESSAGE_GETSYSTEMNOTELIST = "SYSTEM_MESSAGE_GETSYSTEMNOTELIST";
    public static final String SYSTEM_ORDERPROCESS = "SYSTEM_ORDERPROCESS";




    public static final String USER_NOTICESTATUS = "USER_NOTICESTATUS";
    /**
     * Another key whose value ends in "_V2" while its name does not. For example, code reading
     * ORDER_WORKBENCH gets "ORDER_WORKBENCH_V2", not "ORDER_WORKBENCH".
     */
    public static final String ORDER_WORKBENCH = "ORDER_WORKBENCH_V2";
    public static final String TODO_REPAIRORDERLIST = "TODO_REPAIRORDERLIST";
    public static final String OTHER_FAULTNEWLIST = "OTHER_FAULTNEWLIST";
    public static final String TODO_CALENDARORDER = "TODO_CALENDARORDER";
    public static final String USER_PUSHBIND = "USER_PUSHBIND";


    public static final String PARTS_MODEL = "PARTS_MODEL";
    /**
     * The missing space before the literal has no effect on the value. It is the same plain key
     * form as the neighbouring fields.
     */
    public static final String USER_QUITCOMPANYDEPT ="USER_QUITCOMPANYDEPT";




    public static final String ORDER_ADDEDPROGRESS = "ORDER_ADDEDPROGRESS";
    /**
     * ORDER_ADDEDPROGRESS and OTHER_ADDEDPROGRESSTAGS share the ADDEDPROGRESS wording but have
     * different prefixes, so they are separate strings.
     */
    public static final String OTHER_ADDEDPROGRESSTAGS = "OTHER_ADDEDPROGRESSTAGS";


    // 消息
    public static final String MESSAGE_MESSAGELIST = "MESSAGE_MESSAGELIST_V2";
    /**
     * USER_USER keeps its name as its value, with no suffix, unlike USER_INFO and USER_COMPANY in
     * the same USER_ group.
     */
    public static final String USER_USER = "USER_USER";
    public static final String TODO_CHECKORDERLIST = "TODO_CHECKORDERLIST";
    // 公海订单抢单列表
    public static final String TODO_GRABORDERLIST = "TODO_GRABORDERLIST_V2";
    // 待处理任务
    public static final String TODO_WAITTASKLIST = "TODO_WAITTASKLIST_V2";
    public static final String TODO_WAITORDERLIST = "TODO_WAITORDERLIST_V2";
    // 公海任务接单详情
    public static final String ORDERTASK_ORDER = "ORDERTASK_ORDER_V2";
    // 公海任务未完成数量
    public static final String ORDERSERVICE_UNFINISHTASKNUM = "ORDERSERVICE_UNFINISHTASKNUM_V2";
    public static final String STATISTICS_ADDRESS_ADDRESS = "STATISTICS_ADDRESS_ADDRESS";


    // 人员编辑
    public static final String COMPANY_AUTH = "COMPANY_AUTH_V2";
    /**
     * Despite URL in its name, this value is a plain upper-case key, not an address. PRIVACY_URL
     * further down is the only field that holds a full https address.
     */
    public static final String AGREE_URL = "AGREE_URL_V2";
    public static final String COMPANY_COMPANY = "COMPANY_COMPANY_V2";
    // 分支机构
    public static final String COMPANY_BRANCHLIST = "COMPANY_BRANCHLIST";
    /**
     * USER_ACCOUNT and the two SERVICER_ keys that follow all carry "_V2", while
     * COMPANY_DEPARTMENT just after them does not. COMPANY_DEPARTMENTLIST does, so check each
     * value individually.
     */
    public static final String USER_ACCOUNT = "USER_ACCOUNT_V2";
    public static final String SERVICER_SERVICER = "SERVICER_SERVICER_V2";
    public static final String SERVICER_KNOWER = "SERVICER_KNOWER_V2";
    public static final String COMPANY_DEPARTMENT = "COMPANY_DEPARTMENT";
    public static final String COMPANY_DEPARTMENTLIST = "COMPANY_DEPARTMENTLIST_V2";
    // 开始查找公司
    public static final String CUSTOMER_SEARCHCOMPANY = "CUSTOMER_SEARCHCOMPANY_V2";



    // 问答列表
    public static final String ORDERSERVICE_BBSLIST = "ORDERSERVICE_BBSLIST";
    public static final String ORDER_BBS = "ORDER_BBS";
    /**
     * ORDER_BBS, ORDER_FOLLOWBBS and ORDERSERVICE_BBSLIST are three distinct strings with no
     * suffix. None of them is derived from another.
     */
    public static final String ORDER_FOLLOWBBS = "ORDER_FOLLOWBBS";

    //关联客户详情
    public static final String CUSTOMER_CUSTOMER = "CUSTOMER_CUSTOMER_V2";
    //关联本公司任务
    public static final String CUSTOMER_ORDERCUSTOMER = "CUSTOMER_ORDERCUSTOMER_V2";

    public static final String USER_FEEDBACK = "USER_FEEDBACK";
    public static final String USER_ROLE = "USER_ROLE";
    public static final String USER_ROLEUSERLIST = "USER_ROLEUSERLIST";
    public static final String USER_CREATEACCOUNTFROMROLE = "USER_CREATEACCOUNTFROMROLE";
    /**
     * USER_COMPANY ends in "_V2", while the role-related USER_ keys around it keep their names as
     * values unchanged.
     */
    public static final String USER_COMPANY = "USER_COMPANY_V2";
    public static final String USER_INVITEUSER = "USER_INVITEUSER";
    public static final String USER_CREATEENGINEERROLE = "USER_CREATEENGINEERROLE";
    public static final String USER_REPAIRROLELIST = "USER_REPAIRROLELIST";


    // 项目
    public static final String PROJECT_PROJECT = "PROJECT_PROJECT";
    public static final String PROJECT_LIST = "PROJECT_LIST";
    public static final String PROJECT_PROJECTDETAIL = "PROJECT_PROJECTDETAIL";
    public static final String PROJECT_START = "PROJECT_START";
    public static final String PROJECT_COMPLETE = "PROJECT_COMPLETE";
    // 项目任务详情
    public static final String PROJECT_PROJECTTASK = "PROJECT_PROJECTTASK";
    /**
     * PROJECT_ALL is the shortest key in the PROJECT_ group. Like the others in that group, its
     * value is exactly its name.
     */
    public static final String PROJECT_ALL = "PROJECT_ALL";
    // 项目关联联系人
    public static final String PROJECT_RELATIONPROJECTLIST = "PROJECT_RELATIONPROJECTLIST";
    public static final String PROJECT_CALENDARPROGRESSLIST = "PROJECT_CALENDARPROGRESSLIST";
    // 项目任务
    public static final String PROJECT_TASK_LIST = "PROJECT_TASK_LIST";
    /**
     * The PROJECT_TASK_ keys put an underscore between every word, whereas PROJECT_PROJECTTASK
     * above runs the words together. They are different strings, so pick the exact form needed.
     */
    public static final String PROJECT_TASK_DETAIL = "PROJECT_TASK_DETAIL";
    public static final String PROJECT_TASK_PROGRESS_LIST = "PROJECT_TASK_PROGRESS_LIST";
    public static final String PROJECT_TASK_COLLECT = "PROJECT_TASK_COLLECT";
    public static final String PROJECT_TASK_COLLECT_DETAIL = "PROJECT_TASK_COLLECT_DETAIL";
    // 待审核订单列表
    public static final String ORDERSERVICE_ORDER = "ORDERSERVICE_ORDER_V2";
    // 转派工单
    public static final String ORDERSERVICE_ORDERTRANSFER = "ORDERSERVICE_ORDERTRANSFER_V2";
    // 发起维修
    public static final String ORDERSERVICE_SENDBACK = "ORDERSERVICE_SENDBACK";
    // 退单
    public static final String ORDERSERVICE_CHARGE = "ORDERSERVICE_CHARGE";
    public static final String ORDERSERVICE_ORDERCHECK = "ORDERSERVICE_ORDERCHECK";
    public static final String ORDERSERVICE_GRABORDERLIST = "ORDERSERVICE_GRABORDERLIST";
    // 抢单
    public static final String ORDERSERVICE_ORDERGRAB = "ORDERSERVICE_ORDERGRAB_V2";
    public static final String ORDERSERVICE_ORDERLIST = "ORDERSERVICE_ORDERLIST_V2";
    public static final String ORDERSERVICE_ORDERFINISH = "ORDERSERVICE_ORDERFINISH_V2";
    //取消转单
    public static final String ORDERSERVICE_ORDERCLOSE = "ORDERSERVICE_ORDERCLOSE_V2";
    //客诉列表
    public static final String ORDERSERVICE_ORDERCOMPLAINLIST = "ORDERSERVICE_ORDERCOMPLAINLIST_V2";

    public static final String ORDERTASKENQUIRY_SETENQUIRY = "ORDERTASKENQUIRY_SETENQUIRY";
    public static final String ORDERSERVICE_GETORDERARRAIGNMENTLIST = "ORDERSERVICE_GETORDERARRAIGNMENTLIST";
    public static final String ORDERSERVICE_APPOINTMENTTIME = "ORDERSERVICE_APPOINTMENTTIME";

    public static final String ORDERSERVICE_DEVICESN = "ORDERSERVICE_DEVICESN";

    // 关注-外勤任务
    public static final String ORDERSERVICE_FOLLOWORDERLIST = "ORDERSERVICE_FOLLOWORDERLIST";
    //关注-工单附加信息-催单（继续维修）
    public static final String ORDERSERVICE_HANGORDER = "ORDERSERVICE_HANGORDER_V2";
    /**
     * This holds the same words as ORDERSERVICE_HANGORDER above in swapped order, so its value is
     * a separate string. Choose between the two by the exact value.
     */
    public static final String ORDERSERVICE_ORDERHANG = "ORDERSERVICE_ORDERHANG_V2";
    //关注-工单附加信息-转派
    public static final String ORDERSERVICE_ORDERASSIGN = "ORDERSERVICE_ORDERASSIGN_V2";
    //关注-工单附加信息-取消关注
    public static final String ORDERSERVICE_ORDERDISPOSE = "ORDERSERVICE_ORDERDISPOSE_V2";

    //修改密码
    public static final String USER_PASSWORD = "USER_PASSWORD_V2";

    //工单联系人左滑取消
    public static final String ORDERSERVICE_DELETEORDER = "ORDERSERVICE_DELETEORDER_V2";

    //订单历史进度
    public static final String ORDER_PROGRESSLIST = "ORDER_PROGRESSLIST_V2";
    /**
     * ORDER_PROGRESSLIST, ORDERTASK_PROGRESSLIST and ORDERSERVICE_PROGRESSLIST all end in
     * "PROGRESSLIST_V2" and differ only in their prefix. ORDERCHECK_PROGRESSLIST further down has
     * no suffix.
     */
    public static final String ORDERTASK_PROGRESSLIST = "ORDERTASK_PROGRESSLIST_V2";
    public static final String ORDERSERVICE_PROGRESSLIST = "ORDERSERVICE_PROGRESSLIST_V2";


    // 根据订单ID获取资料
    public static final String ORDER_DOCUMENT = "ORDER_DOCUMENT";
    // 现场视频上传
    public static final String ORDER_VIDEO = "ORDER_VIDEO";
    public static final String ORDER_SYSTEMCOMPLAIN = "ORDER_SYSTEMCOMPLAIN";

    // 商品列表
    public static final String ORDER_PRODUCT = "ORDER_PRODUCT_V2";
    // 配件列表
    public static final String ORDERTASKENQUIRY_PRICE = "ORDERTASKENQUIRY_PRICE";
    /**
     * The name and value both read "USER_PEROSN", plus "_V2" on the value. Any comparison has to
     * use that spelling exactly.
     */
    public static final String USER_PEROSN = "USER_PEROSN_V2";

    // 借件申请
    public static final String ORDERTASKENQUIRY_PARTS = "ORDERTASKENQUIRY_PARTS";
    // 任务派单
    public static final String ORDER_SENDOUT = "ORDER_SENDOUT_V2";
    // 获取服务人员认证状态
    public static final String SERVICER_GETSERVICERAUTH = "SERVICER_GETSERVICERAUTH";
    public static final String USER_GETENGINEERLIST = "USER_GETENGINEERLIST";
    /**
     * USER_AUTHLOGIN has no suffix, while USER_AUTH further down is "USER_AUTH_V2". They are two
     * separate keys.
     */
    public static final String USER_AUTHLOGIN = "USER_AUTHLOGIN";

    // 关键字
    public static final String ORDER_TAGS = "ORDER_TAGS_V2";
    /**
     * ORDER_TAGS and OTHER_TAGS differ only in their prefix. VARIOUSTAGS_TAGSLIST near the end is
     * a third, unsuffixed tag key.
     */
    public static final String OTHER_TAGS = "OTHER_TAGS_V2";

    // 项目设置问答
    public static final String PROJECT_SETPROJECTQUESTION = "PROJECT_SETPROJECTQUESTION";
    /**
     * The value does not match the field name here: it reads "PROJECT_ADDPROJECTQUESTION".
     * Searching for the field name's text will not find places that match this string, and
     * searching for the value will not find this field.
     */
    public static final String PROJECT_PROJECTQUESTION = "PROJECT_ADDPROJECTQUESTION";
    // 项目协助资料
    public static final String PROJECT_PROJECTRESOURCELIST = "PROJECT_PROJECTRESOURCELIST";
    public static final String PROJECT_PROJECTQUESTIONLIST = "PROJECT_PROJECTQUESTIONLIST";
    public static final String PROJECT_PROJECTQUESTIONDETAIL = "PROJECT_PROJECTQUESTIONDETAIL";
    /**
     * KNOWLEDGE_RESOURCES sits in the project group but carries the KNOWLEDGE_ prefix shared with
     * the collection keys further down.
     */
    public static final String KNOWLEDGE_RESOURCES = "KNOWLEDGE_RESOURCES";


    // 访客
    public static final String VISITOR_VISITOR = "VISITOR_VISITOR";
    public static final String VISITOR_SCANVISITOR = "VISITOR_SCANVISITOR";
    public static final String VISITOR_VISITORLIST = "VISITOR_VISITORLIST";

    // 任务列表
    public static final String ORDERTASK_ORDERLIST = "ORDERTASK_ORDERLIST_V2";
    //我的任务列表 搜索
    public static final String ORDERTASK_ORDERSEARCH = "ORDERTASK_ORDERSEARCH";


    /**
     * This differs from PROJECT_TASK_PROGRESS_LIST and PROJECT_CALENDARPROGRESSLIST. All three
     * mention progress, but each is its own string.
     */
    public static final String PROJECT_PROJECTTASKPROGRESS = "PROJECT_PROJECTTASKPROGRESS";

    // 资料收藏中需要用到的
    public static final String KNOWLEDGE_COLLECTIONLIST = "KNOWLEDGE_COLLECTIONLIST";
    public static final String KNOWLEDGE_COLLECTION = "KNOWLEDGE_COLLECTION";
    public static final String KNOWLEDGE_RESOURCESLIST = "KNOWLEDGE_RESOURCESLIST";
    /**
     * SHARE_URL is a key like AGREE_URL, not an address, and carries "_V2".
     */
    public static final String SHARE_URL = "SHARE_URL_V2";

    // 公司信息
    public static final String SCAN_COMPANY = "SCAN_COMPANY_V2";
    public static final String SCAN_SCAN = "SCAN_SCAN_V2";
    /**
     * FAULT_FAULTLIST has no suffix, while the two SCAN_ keys above it end in "_V2".
     */
    public static final String FAULT_FAULTLIST = "FAULT_FAULTLIST";

    // 设备
    public static final String DEVICE_DEVICE = "DEVICE_DEVICE_V2";
    public static final String DEVICE_BRAND = "DEVICE_BRAND_V2";
    public static final String DEVICE_MODEL = "DEVICE_MODEL_V2";
    public static final String DEVICE_PRODUCT = "DEVICE_PRODUCT_V2";
    public static final String DEVICE_PARTS = "DEVICE_PARTS_V2";
    /**
     * In the DEVICE_ group, DEVICE_PARTSATTRIBUTE and DEVICE_SEARCH_TYPE have no "_V2", while the
     * other DEVICE_ values do.
     */
    public static final String DEVICE_PARTSATTRIBUTE = "DEVICE_PARTSATTRIBUTE";
    public static final String DEVICE_DISTING = "DEVICE_DISTING_V2";
    public static final String DEVICE_ORDERHISTORY = "DEVICE_ORDERHISTORY_V2";
    public static final String DEVICE_SEARCH_TYPE = "DEVICE_SEARCH_TYPE";

    // 注册界面
    public static final String OTHER_VERIFYCODE = "OTHER_VERIFYCODE_V2";
    public static final String OTHER_FAULT = "OTHER_FAULT_V2";
    public static final String OTHER_PRICE = "OTHER_PRICE_V2";
    public static final String OTHER_FEEDBACK = "OTHER_FEEDBACK_V2";
    public static final String OTHER_ADLIST = "OTHER_ADLIST_V2";
    /**
     * OTHER_GETGROUPPUSH is the only OTHER_ key in this block without "_V2".
     */
    public static final String OTHER_GETGROUPPUSH = "OTHER_GETGROUPPUSH";

    // 安装单位
    public static final String INSTALLSOURCE_INSTALLSOURCELIST = "INSTALLSOURCE_INSTALLSOURCELIST";
    public static final String INSTALLSOURCE_INSTALLSOURCE = "INSTALLSOURCE_INSTALLSOURCE";

    public static final String USER_WORKUSER = "USER_WORKUSER_V2";
    public static final String CUSTOMER_ADDUSERTOCUSTOMER = "CUSTOMER_ADDUSERTOCUSTOMER";
    /**
     * CUSTOMER_ADD_LEVEL puts an underscore between ADD and LEVEL, unlike
     * CUSTOMER_ADDUSERTOCUSTOMER just above.
     */
    public static final String CUSTOMER_ADD_LEVEL = "CUSTOMER_ADD_LEVEL";


    // 第三方
    public static final String THIRD_QINIUTOKEN = "THIRD_QINIUTOKEN";
    public static final String THIRD_NETEASEIMLOGIN = "THIRD_NETEASEIMLOGIN";
    /**
     * The three THIRD_ keys are plain names without "_V2". Each names a separate third-party call.
     */
    public static final String THIRD_TIMSIGN = "THIRD_TIMSIGN";

    // RTC 实时音视频
    public static final String RTC_GETROOMTOKEN = "RTC_GETROOMTOKEN";
    public static final String RTC_ENTERROOM = "RTC_ENTERROOM";
    public static final String RTC_LEAVEROOM = "RTC_LEAVEROOM";
    public static final String RTC_REQUESTRTC = "RTC_REQUESTRTC";
    /**
     * The RTC_ call keys carry no suffix and run their words together after the RTC_ prefix.
     */
    public static final String RTC_ACCEPTANCERTC = "RTC_ACCEPTANCERTC";
    // 初始化显示数值
    public static final String RTC_CONFIG_WIDTH = "RTC_CONFIG_WIDTH";
    /**
     * The RTC_CONFIG_ values are only key names. The width, height, frame rate and second counts
     * they refer to are not stored in this class, so no number can be read from them here.
     */
    public static final String RTC_CONFIG_HEIGHT = "RTC_CONFIG_HEIGHT";
    public static final String RTC_CONFIG_FRAME_RATE = "RTC_CONFIG_FRAME_RATE";
    public static final String RTC_CONFIG_REMIND_SECONDS = "RTC_CONFIG_REMIND_SECONDS";
    public static final String RTC_CONFIG_END_SECONDS = "RTC_CONFIG_END_SECONDS";
    public static final String RTC_CONFIG_ALERT_MESSAGE = "RTC_CONFIG_ALERT_MESSAGE";
    //等待人数
    public static final String RTC_CONFIG_WAITING = "RTC_CONFIG_WAITING";

    /*公司*/
    public static final String USER_WX = "USER_WX_V2";

    /**
     * USER_WX and USER_AUTH sit under the company heading but use the USER_ prefix, and both end
     * in "_V2".
     */
    public static final String USER_AUTH = "USER_AUTH_V2";

    /*审核*/
    //订单审核
    public static final String ORDERCHECK_FLOWLIST = "ORDERCHECK_FLOWLIST";

    public static final String ORDERCHECK_ORDER = "ORDERCHECK_ORDER";

    /**
     * ORDERCHECK_ORDERLIST is distinct from ORDER_ORDERCHECKLIST and ORDERTASK_ORDERCHECK further
     * down. The three strings share words but not values.
     */
    public static final String ORDERCHECK_ORDERLIST = "ORDERCHECK_ORDERLIST";

    public static final String ORDERCHECK_ORDERPASS = "ORDERCHECK_ORDERPASS";

    public static final String ORDERCHECK_ORDERREFUSE = "ORDERCHECK_ORDERREFUSE";

    public static final String ORDERCHECK_PROGRESSLIST = "ORDERCHECK_PROGRESSLIST";

    /*接待人注册的接口*/
    public static final String VISITOR_VISITORFINISH = "VISITOR_VISITORFINISH";
    public static final String VISITOR_VISITORRELEASE = "VISITOR_VISITORRELEASE";

    /*订单打卡*/
    public static final String ORDERTASK_WORKTIME = "ORDERTASK_WORKTIME";
    /**
     * ORDERSERVICE_RECORDLIST sits with the check-in key ORDERTASK_WORKTIME, but it has a
     * different prefix.
     */
    public static final String ORDERSERVICE_RECORDLIST = "ORDERSERVICE_RECORDLIST";
    //联系我们进入 订单列表搜索改为调用工单列表的接口
    public static final String ORDER_ORDERLIST = "ORDER_ORDERLIST_V2";
    //客户任务派单列表搜索
    public static final String ORDERTASK_ORDERLISTCUSDEPT = "ORDERTASK_ORDERLISTCUSDEPT";

    //接口根地址
    public static final String APIURL="APIURL_V2";

    //二维码
    public static final String BXGJ_USERCODE="BXGJ_USERCODE_V2";

    /**
     * BXGJ_BXGJCODE and BXGJ_USERCODE both end in "_V2".
     */
    public static final String BXGJ_BXGJCODE="BXGJ_BXGJCODE_V2";

    //地址搜寻
    public static final String ADDRESS_AREA="ADDRESS_AREA_V2";

    //添加地址手工
    public static final String ADDRESS_ADDRESS="ADDRESS_ADDRESS_V2";

    /**
     * The three ADDRESS_ keys all carry "_V2". Other address-related keys such as ORDER_ADDRESS
     * and STATISTICS_ADDRESS_ADDRESS do not.
     */
    public static final String ADDRESS_INFO="ADDRESS_INFO_V2";

    /**
     * Reads the static field Constants.API_URL at call time, so the result reflects the latest
     * write to that field, such as a setApiUrl call. It is unrelated to the fixed APIURL key
     * above.
     */
    public static String getApiUrl() {
        return Constants.API_URL;
    }

    /**
     * Replaces Constants.API_URL for every reader at once, with no check. Null or an empty string
     * is stored as given and then returned by getApiUrl. Code that read the field before this call
     * keeps whatever value it already took.
     */
    public static void setApiUrl(String apiUrl) {
        Constants.API_URL = apiUrl;
    }

    /**
     * Reads Constants.API_URL_DEVELOPER, a field separate from API_URL. Setting one address leaves
     * the other unchanged.
     */
    public static String getApiUrlDeveloper() {
        return Constants.API_URL_DEVELOPER;
    }

    /**
     * Overwrites Constants.API_URL_DEVELOPER without validation, exactly as setApiUrl does for
     * API_URL. The two setters are independent, so switching both addresses takes two calls.
     */
    public static void setApiUrlDeveloper(String apiUrlDeveloper) {
        Constants.API_URL_DEVELOPER = apiUrlDeveloper;
    }

    //帮助
    public static final String HELP_URL = "HELP_URL_V2";
    //隐私协议
    public static final String PRIVACY_URL = "https://h.service-host.example/privacy.html";

    //查询回访单
    public static final String ORDERPOLLING_CHECKLIST ="ORDERPOLLING_CHECKLIST" ;

    //查询日志表
    public static final String ORDERPOLLING_EVENTLIST = "ORDERPOLLING_EVENTLIST" ;

    //接回访单
    public static final String ORDERPOLLING_POLLING = "ORDERPOLLING_POLLING" ;

    /**
     * ORDERTASK_POLLINGCHECK carries "_V2", unlike the three ORDERPOLLING_ keys just above it.
     */
    public static final String ORDERTASK_POLLINGCHECK = "ORDERTASK_POLLINGCHECK_V2";

    /**
     * STAFF_API_URL, TEST_API_URL, PRE_API_URL and APIURL are keys only. Nothing in this class
     * links them to Constants.API_URL, which changes only through a write to that field, such as
     * setApiUrl.
     */
    public static final String STAFF_API_URL = "STAFF_API_URL_V2";

    public static final String TEST_API_URL = "TEST_API_URL_V2";

    //新建订单
    public static final String ORDERSERVICE_CREATEQUOTEORDER="ORDERSERVICE_CREATEQUOTEORDER_V2";

    /*******************************************服务商新增********************************************************/

    //不进行评价获取分支机构列表
    public static final String COMPANY_CUSTOMADDRESSLIST="COMPANY_CUSTOMADDRESSLIST_V2";

    //批量签到
    public static final String ORDERTASK_ORDERBATCHSIGN="ORDERTASK_ORDERBATCHSIGN";

    //工单其他功能
    public static final String ORDERSERVICE_INIT="ORDERSERVICE_INIT_V2";

    //外派工单客户地址附近
    public static final String CUSTOMER_RELATIONUSERCUSTOMERLIST="CUSTOMER_RELATIONUSERCUSTOMERLIST";

    //二维码扫描公司
    public static final String SCAN_SCANCOMPANY="SCAN_SCANCOMPANY_V2";

    //工单转单，转单原因
    public static final String ORDERTASKENQUIRY_ENQUIRY="ORDERTASKENQUIRY_ENQUIRY";

    /**
     * The ENQUIRY keys share the ORDERTASKENQUIRY_ prefix with SETENQUIRY, PRICE, PARTS and
     * RESOURCES elsewhere in the class, and none of them has "_V2".
     */
    public static final String ORDERTASKENQUIRY_ENQUIRYLIST="ORDERTASKENQUIRY_ENQUIRYLIST";

    public static final String ORDERTASKENQUIRY_ENQUIRYPASS="ORDERTASKENQUIRY_ENQUIRYPASS";

    //公单--设置
    public static final String ORDER_INIT="ORDER_INIT_V2";

    //订单其他功能
    public static final String ORDER_ORDER="ORDER_ORDER_V2";

    /**
     * ORDERTASK_ORDERCHECK and the three ORDER_ORDERCHECK keys below it have no suffix, while
     * nearby ORDER_ keys such as ORDER_INIT and ORDER_ORDER do.
     */
    public static final String ORDERTASK_ORDERCHECK="ORDERTASK_ORDERCHECK";

    public static final String ORDER_ORDERCHECKLIST="ORDER_ORDERCHECKLIST";

    public static final String ORDER_ORDERCHECKPASS="ORDER_ORDERCHECKPASS";

    public static final String ORDER_ORDERCHECKCLOSE="ORDER_ORDERCHECKCLOSE";

    //工单设备列表
    public static final String ORDER_DEVICE="ORDER_DEVICE_V2";

    //工单基本信息（包换故障类型，故障描述）
    public static final String ORDER_FAULT="ORDER_FAULT_V2";

    //工单提醒
    public static final String ORDER_REMIND="ORDER_REMIND_V2";

    //退出公司
    public static final String COMPANY_QUIT="COMPANY_QUIT_V2";

    //工单备注
    public static final String ORDER_REMARK="ORDER_REMARK_V2";

    //工单配件
    public static final String ORDER_PARTS="ORDER_PARTS_V2";

    public static final String ORDERTASK_ORDERSEND="ORDERTASK_ORDERSEND_V2";

    /**
     * ORDERTASK_SENDRECEIVE and ORDERTASK_ORDERSEND both end in "_V2". Both differ from
     * ORDER_SENDOUT and ORDERTASK_TASKSENDOUT.
     */
    public static final String ORDERTASK_SENDRECEIVE="ORDERTASK_SENDRECEIVE_V2";

    //配置派单属性
    public static final String ORDERTASK_ORDERCOOPERATE="ORDERTASK_ORDERCOOPERATE_V2";

    //工单价格
    public static final String ORDER_PRICE="ORDER_PRICE_V2";

    //工单图片
    public static final String ORDER_IMAGE="ORDER_IMAGE_V2";

    /**
     * The ORDERSERVICE_BRANCHORDER keys have matching ORDER_BRANCHORDER keys further down. The
     * prefix is the only difference, so each pair holds two distinct strings.
     */
    public static final String ORDERSERVICE_BRANCHORDERLIST="ORDERSERVICE_BRANCHORDERLIST";

    public static final String ORDERSERVICE_BRANCHORDERDETAIL="ORDERSERVICE_BRANCHORDERDETAIL";

    public static final String ORDERSERVICE_BRANCHORDERPROGRESS="ORDERSERVICE_BRANCHORDERPROGRESS";

    //添加自定义进度
    public static final String ORDERSERVICE_DIYCONTENT="ORDERSERVICE_DIYCONTENT";

    //进度筛选
    public static final String ORDERSERVICE_FOLLOWPROGRESSLIST="ORDERSERVICE_FOLLOWPROGRESSLIST";

    //查询签到订单
    public static final String ORDERSERVICE_ASSIGNORDERS="ORDERSERVICE_ASSIGNORDERS";

    public static final String ORDERTASK_ORDERSIGN="ORDERTASK_ORDERSIGN_V2";

    public static final String ORDER_ORDERTRAJECTORY="ORDER_ORDERTRAJECTORY";

    /**
     * Three order-search keys exist: ORDER_ORDERSEARCH, ORDERSERVICE_ORDERSEARCH with "_V2", and
     * ORDERTASK_ORDERSEARCH. Each is a separate value.
     */
    public static final String ORDER_ORDERSEARCH="ORDER_ORDERSEARCH";

    //外勤任务获取按钮
    public static final String ORDERSERVICE_TASKLIST="ORDERSERVICE_TASKLIST";

    //工单搜索按钮
    public static final String ORDERSERVICE_ORDERSEARCH="ORDERSERVICE_ORDERSEARCH_V2";

    // 订单任务
    public static final String ORDERTASK_ORDERSENDREPAIR = "ORDERTASK_ORDERSENDREPAIR";
    /**
     * From here, the ORDERTASK_ action keys carry "_V2", while ORDERTASK_ORDERSENDREPAIR just
     * above does not.
     */
    public static final String ORDERTASK_ORDERVISIT = "ORDERTASK_ORDERVISIT_V2";
    public static final String ORDERTASK_ORDERPAUSE = "ORDERTASK_ORDERPAUSE_V2";
    public static final String ORDERTASK_ORDERTRANSFER = "ORDERTASK_ORDERTRANSFER_V2";
    public static final String ORDERTASK_ORDERFINISH = "ORDERTASK_ORDERFINISH_V2";
    public static final String ORDERTASK_ORDERDISPOSE = "ORDERTASK_ORDERDISPOSE_V2";
    public static final String ORDERTASK_ORDERAPPEAR = "ORDERTASK_ORDERAPPEAR_V2";
    //出场订单原因
    public static final String ORDERTASK_APPEARREASON = "ORDERTASK_APPEARREASON_V2";
    //电子回执
    public static final String ORDERTASK_ORDERREMOTE = "ORDERTASK_ORDERREMOTE_V2";

    //点击搜索获取分支机构列表
    public static final String ORDER_FOLLOWCOMPANYLIST="ORDER_FOLLOWCOMPANYLIST";

    //自定义评价
    public static final String ORDERTASK_DIYEVALUATE="ORDERTASK_DIYEVALUATE";

    //自定义所有评价列表接口
    public static final String ORDERTASK_DIYEVALUATELIST="ORDERTASK_DIYEVALUATELIST";

    public static final String CUSTOMER_ORDERHISTORY="CUSTOMER_ORDERHISTORY_V2";
    /**
     * USER_QUICKLYCREATEROLE has no suffix, while CUSTOMER_ORDERHISTORY above it does. This
     * differs from DEVICE_ORDERHISTORY, which is also "_V2".
     */
    public static final String USER_QUICKLYCREATEROLE="USER_QUICKLYCREATEROLE";

    //获取分公司的订单
    public static final String ORDER_BRANCHORDERLIST="ORDER_BRANCHORDERLIST";

    //分公司的订单详情
    public static final String ORDER_BRANCHORDERDETAIL="ORDER_BRANCHORDERDETAIL";

    //分公司的订单进度
    public static final String ORDER_BRANCHORDERPROGRESS="ORDER_BRANCHORDERPROGRESS";

    /**
     * The ORDER_CHECKORDERREFUSEACCEPTCOMPLETE value begins with CHECK and the next value does
     * not. Otherwise the two strings are nearly identical, so compare them in full.
     */
    public static final String ORDER_CHECKORDERREFUSEACCEPTCOMPLETE="ORDER_CHECKORDERREFUSEACCEPTCOMPLETE";

    public static final String ORDER_ORDERREFUSEACCEPTCOMPLETE="ORDER_ORDERREFUSEACCEPTCOMPLETE";

    public static final String ORDER_ORDERCHECKDETAIL="ORDER_ORDERCHECKDETAIL";


    // 地址list
    public static final String ORDER_ADDRESS="ORDER_ADDRESS";

    // 服务商录入工单
    public static final String ORDER_ORDERDISPOSE="ORDER_ORDERDISPOSE_V2";

    // 录入人接单
    public static final String ORDER_ORDERSIGN="ORDER_ORDERSIGN";

    // 录入人
    public static final String ORDER_FINISHORDER="ORDER_FINISHORDER_V2";

    /**
     * ORDER_CLOSEORDER ends in "_V2", while ORDER_WARRANTYORDER and ORDERTASK_CLOSEORDER further
     * down do not.
     */
    public static final String ORDER_CLOSEORDER="ORDER_CLOSEORDER_V2";

    public static final String ORDER_WARRANTYORDER="ORDER_WARRANTYORDER";

    // 工单进度详情
    public static final String ORDERSERVICE_FOLLODETAIL="ORDERSERVICE_FOLLODETAIL";

    public static final String ORDERTASK_CLOSEORDER="ORDERTASK_CLOSEORDER";
    /**
     * ORDERTASK_TASKSENDOUT is distinct from ORDER_SENDOUT, whose value is "ORDER_SENDOUT_V2".
     */
    public static final String ORDERTASK_TASKSENDOUT="ORDERTASK_TASKSENDOUT";

    //邀请签字
    public static final String ORDERSERVICE_EORDERINVITESIGN="ORDERSERVICE_EORDERINVITESIGN";

    public static final String ORDERTASKENQUIRY_RESOURCES="ORDERTASKENQUIRY_RESOURCES";

    /**
     * ORDER_ORDEREVALUATE ends in "_V2", unlike the ORDERTASK_DIYEVALUATE keys.
     */
    public static final String ORDER_ORDEREVALUATE="ORDER_ORDEREVALUATE_V2";

    //早晚签
    public static final String PUNCHTHECLOCK_PUNCHTHECLOCK="PUNCHTHECLOCK_PUNCHTHECLOCK";

    /**
     * The two PUNCHTHECLOCK_ keys and PUNCHTHECLOCK_ASKFORLEAVE share one prefix, while
     * WORKTIME_TYPELIST between them does not.
     */
    public static final String PUNCHTHECLOCK_GETPUNCHTHECLOCK="PUNCHTHECLOCK_GETPUNCHTHECLOCK";

    //请假类型
    public static final String WORKTIME_TYPELIST="WORKTIME_TYPELIST";

    //申请请假
    public static final String PUNCHTHECLOCK_ASKFORLEAVE="PUNCHTHECLOCK_ASKFORLEAVE";


    public static final String CYCLECHECK_GETCYCLECHECKJOB="CYCLECHECK_GETCYCLECHECKJOB";

    /**
     * CYCLECHECK_GETCYCLECHECKJOB and CYCLECHECK_ADDCYCLECHECKRECORD are plain keys without a
     * suffix.
     */
    public static final String CYCLECHECK_ADDCYCLECHECKRECORD="CYCLECHECK_ADDCYCLECHECKRECORD";

    /**
     * Writing final static instead of static final changes nothing in Java, so these fields are
     * compile-time constants just like the ones above.
     */
    public final static String VARIOUSTAGS_TAGSLIST = "VARIOUSTAGS_TAGSLIST";  //不同页面的标签

    //获取看板的客户
    public final static String DASHBOARD_CUSTOMER="DASHBOARD_CUSTOMER";

    //图片地址
    public final static String IMAGE_URL = "IMAGE_URL_V2";

    public final static String DASHBOARD_ENGINEER  = "DASHBOARD_ENGINEER"; //获取服务人员信息

    public final static String ORDERALL_ORDER = "ORDERALL_ORDER"; //查找主订单信息

    public final static String START_PROJECT_TASK = "START_PROJECT_TASK"; //开始任务

    /**
     * START_PROJECT_TASK and COMPLETE_PROJECT_TASK put the verb first, while PROJECT_START and
     * PROJECT_COMPLETE put it last. These are four separate strings.
     */
    public final static String COMPLETE_PROJECT_TASK = "COMPLETE_PROJECT_TASK"; //完成任务

    /**
     * ORDERALL_ORDERLIST is separate from ORDER_ORDERLIST, whose value is "ORDER_ORDERLIST_V2".
     */
    public final static String ORDERALL_ORDERLIST = "ORDERALL_ORDERLIST"; //订单列表接口

    public static final String DASHBOARD_ENGINEERKPI = "DASHBOARD_ENGINEERKPI"; //服务人员KPI看板

    public static final String ORDERSERVICE_ARRAIGNMENT = "ORDERSERVICE_ARRAIGNMENT";

    public final static String STATISTICSDEPTPRICE_PRICE = "STATISTICSDEPTPRICE_PRICE"; //服务费用占比

    public final static String STATISTICS_DEPT_ORDER = "STATISTICS_DEPT_ORDER"; //客户工单处理量趋势

    public final static String STATISTICS_DEPT_SER_ORDER = "STATISTICS_DEPT_SER_ORDER"; //工单处理能力分析

    public final static String STATISTICS_DEPT_SER_ORDER_WORK_TIME_TREND = "STATISTICS_DEPT_SER_ORDER_WORK_TIME_TREND"; //客户服务时效

    public final static String STATISTICS_USER_DEPT_ORDER = "STATISTICS_USER_DEPT_ORDER"; //客户联系人、部门分析

    /**
     * The four STATISTICS_ stat keys from here carry "_V2", while STATISTICS_SHARESTAT after them
     * does not.
     */
    public static final String STATISTICS_COMPANYSTAT = "STATISTICS_COMPANYSTAT_V2";

    public static final String STATISTICS_COMPANYUSERSTAT = "STATISTICS_COMPANYUSERSTAT_V2";

    public static final String STATISTICS_ENGINEERSTAT = "STATISTICS_ENGINEERSTAT_V2";

    public static final String STATISTICS_USERSTAT = "STATISTICS_USERSTAT_V2";

    public static final String STATISTICS_SHARESTAT = "STATISTICS_SHARESTAT";

    public static final String DASHBOARD_SERVICEBRANCHCOMPANYORDER = "DASHBOARD_SERVICEBRANCHCOMPANYORDER"; //服务站订单

    public static final String DASHBOARD_SERVICEBRANCHCOMPANYDATAV = "DASHBOARD_SERVICEBRANCHCOMPANYDATAV";

    public static final String DASHBOARD_DEVICE = "DASHBOARD_DEVICE"; //服务站设备

    public static final String DASHBOARD_ORDER = "DASHBOARD_ORDER";

    public static final String DASHBOARD_ORDERSERVICE = "DASHBOARD_ORDERSERVICE"; //服务工单

    public static final String DASHBOARD_ORDERTASK = "DASHBOARD_ORDERTASK";

    public static final String STATISTICSCUSPRICE_PRICE = "STATISTICSCUSPRICE_PRICE"; //服务部门 客户费用占比

    public static final String STATISTICSFAULTTYPE_FAULTTYPE = "STATISTICSFAULTTYPE_FAULTTYPE"; //故障比

    /**
     * This field has the same fault-ratio comment as STATISTICSFAULTTYPE_FAULTTYPE, but it holds a
     * different string, so the two cannot be swapped for one another.
     */
    public static final String DASHBOARD_ORDERSERVICEFAULTTYPE = "DASHBOARD_ORDERSERVICEFAULTTYPE"; //故障比

    public static final String DASHBOARD_SERVICEPRICE="DASHBOARD_SERVICEPRICE"; //服务部门 服务部门费用占比

    public final static String STATISTICSPARTS_PARTS = "STATISTICSPARTS_PARTS";

    /**
     * The prefix here is spelled STATISTIDEPTSERPRICE, not STATISTICSDEPTPRICE as at the top of
     * this group. The two are separate values.
     */
    public final static String STATISTIDEPTSERPRICE_PRICE = "STATISTIDEPTSERPRICE_PRICE"; //服务人员费用占比

    // 库存出入库
    public static final String STOCKINOUT_STOCKINOUTTYPELIST = "STOCKINOUT_STOCKINOUTTYPELIST";
    /**
     * The STOCKINOUT_ keys all share one prefix and none has "_V2". Their values match their names
     * exactly.
     */
    public static final String STOCKINOUT_ADDSTOCKAPPLYINOUT = "STOCKINOUT_ADDSTOCKAPPLYINOUT";
    public static final String STOCKINOUT_EDITSTOCKAPPLYINOUT = "STOCKINOUT_EDITSTOCKAPPLYINOUT";
    public static final String STOCKINOUT_APPLYSTOCKINOUTLIST = "STOCKINOUT_APPLYSTOCKINOUTLIST";
    public static final String STOCKINOUT_CHARGEOFFLIST = "STOCKINOUT_CHARGEOFFLIST";
    public static final String STOCKINOUT_PERSONCHARGEOFF = "STOCKINOUT_PERSONCHARGEOFF";
    public static final String STOCKINOUT_PERSONSTOCKRECORDLIST = "STOCKINOUT_PERSONSTOCKRECORDLIST";
    /**
     * STOCKINOUT_RETURNPERSONSTOCK is the last key in the class, and it follows the same
     * name-equals-value rule as the rest of its group.
     */
    public static final String STOCKINOUT_RETURNPERSONSTOCK = "STOCKINOUT_RETURNPERSONSTOCK";


}
