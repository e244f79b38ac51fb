/*
 * Copies a server-supplied configuration bean into a string cache through CacheUtils, storing each
 * endpoint path or URL under a fixed key so other code can look it up by that key. setAllUrl
 * drives the work in three steps: the API group setters, then the top-level URLs and API version
 * together with an environment-based switch of the active API base URL, and finally the RTC
 * settings. Every stored entry goes through setUrlFromNet, and the environment code and API
 * version have their own keys. When the chosen environment's base URL differs from the one
 * NetUtils reports, it is stored as "APIURL_V2" and BaseRetrofit.restartNet is called. The object
 * holds only a Context; all results live in the cache.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.ConfigUrlBean;
import com.soltezo.fix.server.bean.entity.ApiBean;
import com.soltezo.fix.server.bean.entity.RTCBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.BaseRetrofit;

/**
 * Keeps no state of its own beyond the Context, so what the getters return depends entirely on
 * what has been written to CacheUtils for that context, by this instance or any other.
 */
public class ConfigUrlUtils {

    /**
     * Cache key for the environment code. getEnvironment reads it back with default "1", and url()
     * compares it against "1", "2" and "3" to choose which base URL and image URL to apply.
     */
    public static final String ENVIRONMENT = "environment";

    /**
     * Cache key for the server-reported API version. setApiVersion writes it during url(), and
     * getApiVersion reads it unless Constants.isAPPDEBUG() forces "0".
     */
    public static final String API_VERSION = "api_version";

    /**
     * Separator that the three-argument setUrlFromNet places between value and apiUrl, so "Order"
     * and "list" are stored as "Order/list".
     */
    public static final String SEGMENTINGLINE = "/";

    /**
     * Passed to every CacheUtils and NetUtils call. The constructor stores it as given, so every
     * method needs it to be set.
     */
    private Context context;

    public ConfigUrlUtils(Context context) {
        this.context = context;
    }

    /**
     * Applies a whole configuration in a fixed order: group endpoints first, then top-level URLs,
     * which may switch the active API base and restart networking, then RTC settings. setUrl calls
     * beans.getApi() without checking beans itself, so the argument must be non-null.
     */
    public void setAllUrl(ConfigUrlBean beans) {
        setUrl(beans);
        // Inside url() the three per-environment API URLs are written before setApiUrl reads one
        // of them back. This step therefore relies on its own internal order, not on setUrl having
        // run first.
        url(beans);
        // RTC settings come from their own section of the bean, separate from the api section.
        // When that section is null, the previous RTC_CONFIG_* values stay in place.
        rtc_config(beans.getRtc_config());
    }

    /**
     * Each group setter writes one key per endpoint. Each group checks for null itself. The
     * call order matters where two groups write the same key: setMessage and setSystemNote both
     * write "SYSTEM_MESSAGE_GETSYSTEMNOTELIST", and setSystemNote runs later, so its value wins
     * whenever it is non-null.
     */
    private void setUrl(ConfigUrlBean beans) {
        // The whole api section is optional. When getApi() returns null, no group setter runs and
        // every group key keeps its cached value. getApi() is called again for each group rather
        // than held in a local.
        if (beans.getApi() != null) {
            setAppConf(beans.getApi().getAppConf());
            setUserUrl(beans.getApi().getUser());
            setServicer(beans.getApi().getServicer());
            setScan(beans.getApi().getScan());
            setOrder(beans.getApi().getOrder());
            setOrderAll(beans.getApi().getOrderAll());
            setCustomer(beans.getApi().getCustomer());
            setAddress(beans.getApi().getAddress());
            setOrderService(beans.getApi().getOrderService());
            setOrderTask(beans.getApi().getOrderTask());
            setMessage(beans.getApi().getMessage());
            setTodo(beans.getApi().getTodo());
            setBxgjCode(beans.getApi().getBxgj());
            setDevice(beans.getApi().getDevice());
            setCompany(beans.getApi().getCompany());
            setOther(beans.getApi().getOther());
            setStatistics(beans.getApi().getStatistics());
            setVisitor(beans.getApi().getVisitor());
            setPunchTheClockBean(beans.getApi().getPunchTheClock());
            setOrderCheck(beans.getApi().getOrderCheck());
            setRtc(beans.getApi().getRtc());
            setCycleCheck(beans.getApi().getCycleCheck());
            setSystemNote(beans.getApi().getSystemnote());
            setOrderPolling(beans.getApi().getOrderPolling());
            setInstallSource(beans.getApi().getInstallSource());
            setSystem(beans.getApi().getSystem());
            setVariousTags(beans.getApi().getVariousTags());
            setDashboard(beans.getApi().getDashboard());
            setThird(beans.getApi().getThird());
            setProject(beans.getApi().getProject());
            setStock(beans.getApi().getStockInout());
            setKnowledge(beans.getApi().getKnowledge());
            setWorkTime(beans.getApi().getWorkTime());
            setParts(beans.getApi().getParts());
            setFault(beans.getApi().getFault());
            setOrderTaskEnquiry(beans.getApi().getOrderTaskEnquiry());
        }
    }

    /**
     * Like the other group setters, a null orderTaskEnquiry section leaves its old cached values in
     * place.
     */
    private void setOrderTaskEnquiry(ApiBean.OrderTaskEnquiry orderTaskEnquiry) {
        if (orderTaskEnquiry != null) {
            // Each key is a constant string and each value is whatever path the server sent for
            // that endpoint. A reader must use the exact key string written here.
            setUrlFromNet("ORDERTASKENQUIRY_ENQUIRY", orderTaskEnquiry.getEnquiry());
            setUrlFromNet("ORDERTASKENQUIRY_SETENQUIRY", orderTaskEnquiry.getSetEnquiry());
            setUrlFromNet("ORDERTASKENQUIRY_PARTS", orderTaskEnquiry.getParts());
            setUrlFromNet("ORDERTASKENQUIRY_PRICE", orderTaskEnquiry.getPrice());
            setUrlFromNet("ORDERTASKENQUIRY_RESOURCES", orderTaskEnquiry.getResources());
            setUrlFromNet("ORDERTASKENQUIRY_ENQUIRYLIST", orderTaskEnquiry.getEnquiryList());
            setUrlFromNet("ORDERTASKENQUIRY_ENQUIRYPASS", orderTaskEnquiry.getEnquiryPass());
        }
    }

    /**
     * A null fault section keeps its old value.
     */
    private void setFault(ApiBean.Fault fault) {
        if (fault != null) {
            // A single key. FAULT_FAULTLIST is distinct from OTHER_FAULT_V2 and ORDER_FAULT_V2, so
            // these fault-related writes never overwrite each other.
            setUrlFromNet("FAULT_FAULTLIST", fault.getFaultList());
        }
    }

    /**
     * A null parts section keeps its old value.
     */
    private void setParts(ApiBean.Parts parts) {
        if (parts != null) {
            // PARTS_MODEL is a separate key from DEVICE_MODEL_V2 and DEVICE_PARTS_V2, which
            // setDevice writes.
            setUrlFromNet("PARTS_MODEL", parts.getModel());
        }
    }

    /**
     * A null workTime section keeps its old value.
     */
    private void setWorkTime(ApiBean.WorkTime workTime) {
        if (workTime != null) {
            // WORKTIME_TYPELIST does not collide with ORDERTASK_WORKTIME, which setOrderTask
            // writes.
            setUrlFromNet("WORKTIME_TYPELIST", workTime.getTypeList());
        }
    }

    /**
     * A null knowledge section keeps its old values.
     */
    private void setKnowledge(ApiBean.Knowledge knowledge) {
        if (knowledge != null) {
            // List and single-item endpoints for resources and collections get separate keys, so
            // all four are always updated together when the section is present.
            setUrlFromNet("KNOWLEDGE_RESOURCESLIST", knowledge.getResourcesList());
            setUrlFromNet("KNOWLEDGE_RESOURCES", knowledge.getResources());
            setUrlFromNet("KNOWLEDGE_COLLECTIONLIST", knowledge.getCollectionList());
            setUrlFromNet("KNOWLEDGE_COLLECTION", knowledge.getCollection());
        }
    }

    /**
     * A null stockInout section keeps its old values.
     */
    private void setStock(ApiBean.StockInout stockInout) {
        if (stockInout != null) {
            // All eight stock keys share the STOCKINOUT_ prefix and are skipped together when
            // getStockInout() returns null.
            setUrlFromNet("STOCKINOUT_STOCKINOUTTYPELIST", stockInout.getStockInoutTypeList());
            setUrlFromNet("STOCKINOUT_ADDSTOCKAPPLYINOUT", stockInout.getAddStockApplyInout());
            setUrlFromNet("STOCKINOUT_APPLYSTOCKINOUTLIST", stockInout.getApplyStockInoutList());
            setUrlFromNet("STOCKINOUT_EDITSTOCKAPPLYINOUT", stockInout.getEditStockApplyInout());
            setUrlFromNet("STOCKINOUT_RETURNPERSONSTOCK", stockInout.getReturnPersonStock());
            setUrlFromNet("STOCKINOUT_PERSONCHARGEOFF", stockInout.getPersonChargeOff());
            setUrlFromNet("STOCKINOUT_PERSONSTOCKRECORDLIST", stockInout.getPersonStockRecordList());
            setUrlFromNet("STOCKINOUT_CHARGEOFFLIST", stockInout.getChargeOffList());
        }
    }


    /**
     * Stores the paths of the third-party service endpoints. Like every group setter, it skips all
     * three keys when the section is null, leaving their previous values.
     */
    private void setThird(ApiBean.Third third) {
        if (third != null) {
            setUrlFromNet("THIRD_TIMSIGN", third.getTimSign());
            setUrlFromNet("THIRD_QINIUTOKEN",third.getQiniuToken());
            setUrlFromNet("THIRD_NETEASEIMLOGIN",third.getNeteaseImLogin());
        }
    }

    //项目管理
    private void setProject(ApiBean.Project project) {
        // Writes the project-management keys. START_PROJECT_TASK and COMPLETE_PROJECT_TASK lack
        // the PROJECT_ prefix the others share, so a lookup or cleanup by prefix would miss them
        // and must use those exact strings.
        if (project!=null){
            setUrlFromNet("PROJECT_ALL",project.getAllProjectList());
            setUrlFromNet("PROJECT_LIST",project.getProjectList());
            setUrlFromNet("PROJECT_TASK_COLLECT",project.getProjectTaskCollect());
            setUrlFromNet("PROJECT_START",project.getStartProject());
            setUrlFromNet("PROJECT_COMPLETE",project.getCompleteProject());
            setUrlFromNet("PROJECT_TASK_LIST",project.getProjectTaskList());
            setUrlFromNet("START_PROJECT_TASK",project.getStartProjectTask());
            setUrlFromNet("COMPLETE_PROJECT_TASK",project.getCompleteProjectTask());
            setUrlFromNet("PROJECT_TASK_COLLECT_DETAIL",project.getProjectTaskCollectDetail());
            setUrlFromNet("PROJECT_TASK_DETAIL",project.getProjectTaskDetail());
            setUrlFromNet("PROJECT_TASK_PROGRESS_LIST",project.getProjectTaskProgressList());
            // PROJECT_PROJECTTASKPROGRESS (single entry) and PROJECT_TASK_PROGRESS_LIST (list)
            // come from different getters, so the two keys can hold different paths.
            setUrlFromNet("PROJECT_PROJECTTASKPROGRESS",project.getProjectTaskProgress());
            setUrlFromNet("PROJECT_ADDPROJECTQUESTION",project.getProjectQuestion());
            setUrlFromNet("PROJECT_PROJECTQUESTIONLIST",project.getProjectQuestionList());
            setUrlFromNet("PROJECT_PROJECTRESOURCELIST",project.getProjectResourceList());
            setUrlFromNet("PROJECT_SETPROJECTQUESTION",project.getSetProjectQuestion());
            setUrlFromNet("PROJECT_PROJECTDETAIL",project.getProjectDetail());
            setUrlFromNet("PROJECT_RELATIONPROJECTLIST",project.getRelationProjectList());
            setUrlFromNet("PROJECT_PROJECTQUESTIONDETAIL",project.getProjectQuestionDetail());
            setUrlFromNet("PROJECT_PROJECT",project.getProject());
            setUrlFromNet("PROJECT_PROJECTTASK",project.getProjectTask());
            setUrlFromNet("PROJECT_CALENDARPROGRESSLIST",project.getCalendarProgressList());
        }
    }

    private void setDashboard(ApiBean.Dashboard dashboard) {
        // Dashboard keys all use the DASHBOARD_ prefix. None of them collides with the ORDER_,
        // ORDERSERVICE_ or CUSTOMER_ keys, even where the getter names match.
        if (dashboard != null) {
            setUrlFromNet("DASHBOARD_ORDER", dashboard.getOrder());
            setUrlFromNet("DASHBOARD_ORDERSERVICE", dashboard.getOrderService());
            setUrlFromNet("DASHBOARD_ENGINEER", dashboard.getEngineer());
            setUrlFromNet("DASHBOARD_CUSTOMER", dashboard.getCustomer());
            setUrlFromNet("DASHBOARD_DEVICE", dashboard.getDevice());
            setUrlFromNet("DASHBOARD_SERVICEBRANCHCOMPANYDATAV", dashboard.getServiceBranchCompanyDatav());
            setUrlFromNet("DASHBOARD_ORDERSERVICEFAULTTYPE", dashboard.getOrderServiceFaultType());
            setUrlFromNet("DASHBOARD_SERVICEBRANCHCOMPANYORDER", dashboard.getServiceBranchCompanyOrder());
            setUrlFromNet("DASHBOARD_ORDERTASK", dashboard.getOrderTask());
            setUrlFromNet("DASHBOARD_ENGINEERKPI", dashboard.getEngineerKpi());
            setUrlFromNet("DASHBOARD_SERVICEPRICE", dashboard.getServicePrice());
        }
    }

    private void setVariousTags(ApiBean.VariousTags variousTags) {
        // A single key, skipped when the section is null.
        if (variousTags!=null){
            setUrlFromNet("VARIOUSTAGS_TAGSLIST",variousTags.getTagsList());
        }
    }

    private void setSystem(ApiBean.System system) {
        // SYSTEM_ORDERPROCESS uses the same SYSTEM_ prefix as SYSTEM_MESSAGE_GETSYSTEMNOTELIST but
        // is a different key, so this write does not touch the message-list entry.
        if (system!=null){
            setUrlFromNet("SYSTEM_ORDERPROCESS",system.getOrderProcess());
        }
    }

    private void setOrderPolling(ApiBean.OrderPolling orderPolling) {
        // The three polling endpoints are written together. ORDERPOLLING_POLLING is distinct from
        // ORDERTASK_POLLINGCHECK_V2.
        if (orderPolling!=null){
            setUrlFromNet("ORDERPOLLING_EVENTLIST",orderPolling.getEventList());
            setUrlFromNet("ORDERPOLLING_CHECKLIST",orderPolling.getCheckList());
            setUrlFromNet("ORDERPOLLING_POLLING",orderPolling.getPolling());
        }
    }

    private void setInstallSource(ApiBean.InstallSource installSource) {
        // The list endpoint and the single-item endpoint are written under separate keys in one
        // step.
        if (installSource!=null){
            setUrlFromNet("INSTALLSOURCE_INSTALLSOURCELIST", installSource.getInstallSourceList());
            setUrlFromNet("INSTALLSOURCE_INSTALLSOURCE", installSource.getInstallSource());
        }
    }

    private void setRtc(ApiBean.Rtc rtc) {
        // These RTC_* endpoint keys are distinct from the RTC_CONFIG_* settings that rtc_config
        // writes, so the api section and the rtc_config section never overwrite each other.
        if (rtc!=null){
            setUrlFromNet("RTC_GETROOMTOKEN",rtc.getGetRoomToken());
            setUrlFromNet("RTC_REQUESTRTC",rtc.getRequestRtc());
            setUrlFromNet("RTC_ACCEPTANCERTC",rtc.getAcceptanceRtc());
            setUrlFromNet("RTC_ENTERROOM",rtc.getEnterRoom());
            setUrlFromNet("RTC_LEAVEROOM",rtc.getLeaveRoom());
        }
    }

    private void setCycleCheck(ApiBean.CycleCheck cycleCheck) {
        // Both cycle-check keys are updated together, or neither is when the section is null.
        if (cycleCheck!=null){
            setUrlFromNet("CYCLECHECK_GETCYCLECHECKJOB",cycleCheck.getGetCycleCheckJob());
            setUrlFromNet("CYCLECHECK_ADDCYCLECHECKRECORD",cycleCheck.getAddCycleCheckRecord());
        }
    }

    private void setSystemNote(ApiBean.SystemNote systemNote) {
        if (systemNote!=null){
            setUrlFromNet("SYSTEM_MESSAGE_GETSYSTEMNOTELIST",systemNote.getGetSystemNoteList());
        }
    }

    private void setOrderCheck(ApiBean.OrderCheckBean orderCheck) {
        // ORDERCHECK_* keys are separate from ORDER_ORDERCHECK* and ORDERTASK_ORDERCHECK, which
        // come from other sections, so each section keeps its own check endpoints.
        if (orderCheck!=null){
            setUrlFromNet("ORDERCHECK_ORDER",orderCheck.getOrder());
            setUrlFromNet("ORDERCHECK_ORDERLIST",orderCheck.getOrderList());
            setUrlFromNet("ORDERCHECK_ORDERREFUSE",orderCheck.getOrderRefuse());
            setUrlFromNet("ORDERCHECK_PROGRESSLIST",orderCheck.getProgressList());
            setUrlFromNet("ORDERCHECK_ORDERPASS",orderCheck.getOrderPass());
            setUrlFromNet("ORDERCHECK_FLOWLIST",orderCheck.getFlowList());
        }
    }

    private void setVisitor(ApiBean.VisitorBean visitor) {
        // Visitor list, detail, scan, release and finish endpoints are stored under five separate
        // VISITOR_ keys.
        if (visitor != null) {
            setUrlFromNet("VISITOR_VISITORLIST", visitor.getVisitorList());
            setUrlFromNet("VISITOR_VISITOR", visitor.getVisitor());
            setUrlFromNet("VISITOR_SCANVISITOR", visitor.getScanVisitor());
            setUrlFromNet("VISITOR_VISITORRELEASE", visitor.getVisitorRelease());
            setUrlFromNet("VISITOR_VISITORFINISH", visitor.getVisitorFinish());
        }
    }

    private void setPunchTheClockBean(ApiBean.PunchTheClockBean punchTheClock) {
        // The getter getGetPunchTheClock feeds PUNCHTHECLOCK_GETPUNCHTHECLOCK, while
        // getPunchTheClock feeds PUNCHTHECLOCK_PUNCHTHECLOCK. The two are different entries.
        if (punchTheClock != null) {
            setUrlFromNet("PUNCHTHECLOCK_GETPUNCHTHECLOCK", punchTheClock.getGetPunchTheClock());
            setUrlFromNet("PUNCHTHECLOCK_PUNCHTHECLOCK", punchTheClock.getPunchTheClock());
            setUrlFromNet("PUNCHTHECLOCK_ASKFORLEAVE", punchTheClock.getAskForLeave());
        }
    }

    private void setCustomer(ApiBean.CustomerBean customer) {
        // Some keys carry a _V2 suffix and some do not. The suffix is part of the key string, so a
        // reader must include it exactly as written here.
        if (customer != null) {
            setUrlFromNet("CUSTOMER_CUSTOMER_V2", customer.getCustomer());
            setUrlFromNet("CUSTOMER_ADD_LEVEL", customer.getAddLevel());
            setUrlFromNet("CUSTOMER_ORDERCUSTOMER_V2", customer.getOrderCustomer());
            setUrlFromNet("CUSTOMER_ORDERHISTORY_V2", customer.getOrderHistory());
            setUrlFromNet("CUSTOMER_SEARCHCOMPANY_V2", customer.getSearchCompany());
            setUrlFromNet("CUSTOMER_ADDUSERTOCUSTOMER", customer.getAddUserToCustomer());
            setUrlFromNet("CUSTOMER_RELATIONUSERCUSTOMERLIST", customer.getRelationUserCustomerList());
        }
    }

    private void setStatistics(ApiBean.StatisticsBean statistics) {
        // This section writes under several prefixes: STATISTICS_, STATISTICSFAULTTYPE_,
        // STATISTICSPARTS_, STATISTICSCUSPRICE_, STATISTICSDEPTPRICE_ and STATISTIDEPTSERPRICE_.
        // The prefix alone therefore does not identify every key this section owns.
        if (statistics != null) {
            setUrlFromNet("STATISTICS_COMPANYUSERSTAT_V2", statistics.getCompanyUserStat());
            setUrlFromNet("STATISTICS_COMPANYSTAT_V2", statistics.getCompanyStat());
            setUrlFromNet("STATISTICS_USERSTAT_V2", statistics.getUserStat());
            setUrlFromNet("STATISTICS_ENGINEERSTAT_V2", statistics.getEngineerStat());
            setUrlFromNet("STATISTICS_SHARESTAT", statistics.getShareStat());

            setUrlFromNet("STATISTICSFAULTTYPE_FAULTTYPE", statistics.getFaultType());
            setUrlFromNet("STATISTICSPARTS_PARTS", statistics.getParts());
            setUrlFromNet("STATISTICSCUSPRICE_PRICE", statistics.getCustomerPrice());
            // getDeptCusPrice goes to STATISTICSDEPTPRICE_PRICE and getDeptSerPrice goes to
            // STATISTIDEPTSERPRICE_PRICE. Lookups must use these exact strings.
            setUrlFromNet("STATISTICSDEPTPRICE_PRICE", statistics.getDeptCusPrice());
            setUrlFromNet("STATISTIDEPTSERPRICE_PRICE", statistics.getDeptSerPrice());

            setUrlFromNet("STATISTICS_DEPT_ORDER", statistics.getDeptCusOrder());
            setUrlFromNet("STATISTICS_DEPT_SER_ORDER", statistics.getDeptSerOrder());

            setUrlFromNet("STATISTICS_USER_DEPT_ORDER", statistics.getUserDeptOrder());
            setUrlFromNet("STATISTICS_ADDRESS_ADDRESS", statistics.getAddress());

            // Stored under a key that extends STATISTICS_DEPT_SER_ORDER. It is still a separate
            // entry, so the two never overwrite each other.
            setUrlFromNet("STATISTICS_DEPT_SER_ORDER_WORK_TIME_TREND", statistics.getDeptSerWorkTime());
        }
    }

    private void setOther(ApiBean.OtherBean other) {
        // OTHER_FAULT_V2 and OTHER_FAULTNEWLIST come from different getters and are stored
        // independently.
        if (other != null) {
            setUrlFromNet("OTHER_FAULT_V2", other.getFault());
            setUrlFromNet("OTHER_FAULTNEWLIST", other.getFaultNewList());
            setUrlFromNet("OTHER_PRICE_V2", other.getPrice());
            setUrlFromNet("OTHER_FEEDBACK_V2", other.getFeedback());
            setUrlFromNet("OTHER_VERIFYCODE_V2", other.getVerifycode());
            setUrlFromNet("OTHER_ADLIST_V2", other.getAdlist());
            setUrlFromNet("OTHER_TAGS_V2", other.getTags());
            setUrlFromNet("OTHER_GETGROUPPUSH", other.getGetGroupPush());
            setUrlFromNet("OTHER_ADDEDPROGRESSTAGS", other.getAddedProgressTags());

        }
    }

    private void setCompany(ApiBean.CompanyBean company) {
        // COMPANY_DEPARTMENT and COMPANY_DEPARTMENTLIST_V2 are separate keys, one for a single
        // department and one for the list.
        if (company != null) {
            setUrlFromNet("COMPANY_DEPARTMENTLIST_V2", company.getDepartmentList());
            setUrlFromNet("COMPANY_COMPANY_V2", company.getCompany());
            setUrlFromNet("COMPANY_AUTH_V2", company.getAuth());
            setUrlFromNet("COMPANY_QUIT_V2", company.getQuit());
            setUrlFromNet("COMPANY_CUSTOMADDRESSLIST_V2", company.getCustomAddressList());
            setUrlFromNet("COMPANY_BRANCHLIST", company.getBranchList());
            setUrlFromNet("COMPANY_DEPARTMENT", company.getDepartment());
        }
    }


    private void setDevice(ApiBean.DeviceBean device) {
        // DEVICE_SEARCH_TYPE is filled from getPartsSearch, so the key name does not mirror its
        // getter. Readers must look up DEVICE_SEARCH_TYPE.
        if (device != null) {
            setUrlFromNet("DEVICE_BRAND_V2", device.getBrand());
            setUrlFromNet("DEVICE_PRODUCT_V2", device.getProduct());
            setUrlFromNet("DEVICE_MODEL_V2", device.getModel());
            setUrlFromNet("DEVICE_PARTS_V2", device.getParts());
            setUrlFromNet("DEVICE_DEVICE_V2", device.getDevice());
            setUrlFromNet("DEVICE_ORDERHISTORY_V2", device.getOrderHistory());
            setUrlFromNet("DEVICE_DISTING_V2", device.getDisting());
            setUrlFromNet("DEVICE_SEARCH_TYPE", device.getPartsSearch());
            setUrlFromNet("DEVICE_PARTSATTRIBUTE", device.getPartsAttribute());
        }
    }

    private void setBxgjCode(ApiBean.BxgjEntity bxgj) {
        // Both entries use the BXGJ_ prefix and the _V2 suffix.
        if (bxgj != null) {
            setUrlFromNet("BXGJ_BXGJCODE_V2", bxgj.getBxgjcode());
            setUrlFromNet("BXGJ_USERCODE_V2", bxgj.getUsercode());
        }
    }

    private void setTodo(ApiBean.TodoEntity todo) {
        // The three older entries carry _V2 and the three newer ones do not. The whole set is
        // skipped when the section is null.
        if (todo != null) {
            setUrlFromNet("TODO_GRABORDERLIST_V2", todo.getGrabOrderList());
            setUrlFromNet("TODO_WAITORDERLIST_V2", todo.getWaitOrderList());
            setUrlFromNet("TODO_WAITTASKLIST_V2", todo.getWaitTaskList());
            setUrlFromNet("TODO_CHECKORDERLIST", todo.getCheckOrderList());
            setUrlFromNet("TODO_REPAIRORDERLIST", todo.getRepairOrderList());
            setUrlFromNet("TODO_CALENDARORDER", todo.getCalendarOrder());
        }
    }

    private void setMessage(ApiBean.MessageEntity message) {
        // The message list is stored under the SYSTEM_MESSAGE_ key rather than a MESSAGE_ key,
        // which is why it shares an entry with setSystemNote.
        if (message != null) {
            setUrlFromNet("SYSTEM_MESSAGE_GETSYSTEMNOTELIST", message.getMessageList());
        }
    }

    private void setOrderTask(ApiBean.OrderTaskBean orderTask) {
        // Order-task keys use the ORDERTASK_ prefix, which keeps them apart from the ORDER_ and
        // ORDERSERVICE_ keys even where the getters have the same names, such as getOrder or
        // getOrderSearch.
        if (orderTask != null) {
            setUrlFromNet("ORDERTASK_ORDER_V2", orderTask.getOrder());//获取详情
            setUrlFromNet("ORDERTASK_ORDERLIST_V2", orderTask.getOrderList());
            setUrlFromNet("ORDERTASK_ORDERLISTCUSDEPT", orderTask.getOrderListCusDept());
            setUrlFromNet("ORDERTASK_PROGRESSLIST_V2", orderTask.getProgressList());//步骤进程列表
            setUrlFromNet("ORDERTASK_ORDERDISPOSE_V2", orderTask.getOrderDispose());//接受派单
            setUrlFromNet("ORDERTASK_ORDERVISIT_V2", orderTask.getOrderVisit());//上门
            setUrlFromNet("ORDERTASK_ORDERSEND_V2", orderTask.getOrderSend());//寄出
            setUrlFromNet("ORDERTASK_ORDERTRANSFER_V2", orderTask.getOrderTransfer());//转派
            setUrlFromNet("ORDERTASK_ORDERFINISH_V2", orderTask.getOrderFinish());//完成
            setUrlFromNet("ORDERTASK_ORDERAPPEAR_V2", orderTask.getOrderAppear());//报告故障现象
            setUrlFromNet("ORDERTASK_ORDERREMOTE_V2", orderTask.getOrderRemote());//报告已远程解决
            setUrlFromNet("ORDERTASK_ORDERSENDREPAIR", orderTask.getOrderSendRepair());//发送维修
            setUrlFromNet("ORDERTASK_ORDERSIGN_V2", orderTask.getOrderSign());//签到签退
            setUrlFromNet("ORDERTASK_SENDRECEIVE_V2", orderTask.getSendReceive());//寄出拒收
            setUrlFromNet("ORDERTASK_POLLINGCHECK_V2", orderTask.getPollingCheck());//保养签到
            setUrlFromNet("ORDERTASK_APPEARREASON_V2", orderTask.getAppearReason());//找出故障原因
            setUrlFromNet("ORDERTASK_ORDERCOOPERATE_V2", orderTask.getOrderCooperate());//发送协作单
            setUrlFromNet("ORDERTASK_ORDERPAUSE_V2", orderTask.getOrderPause());//发送暂停单
            setUrlFromNet("ORDERTASK_ORDERSEARCH", orderTask.getOrderSearch());//搜索
            setUrlFromNet("ORDERTASK_TASKSENDOUT", orderTask.getTaskSendOut());//发出
            setUrlFromNet("ORDERTASK_ORDERCHECK", orderTask.getOrderCheck());//发起审批
            setUrlFromNet("ORDERTASK_ORDERBATCHSIGN", orderTask.getOrderBatchSign());//批量签到签退
            setUrlFromNet("ORDERTASK_CLOSEORDER", orderTask.getCloseOrder());//工程师侧关闭工单
            setUrlFromNet("ORDERTASK_WORKTIME", orderTask.getWorkTime());//工单工时
            setUrlFromNet("ORDERTASK_DIYEVALUATELIST", orderTask.getDiyEvaluateList());//工程师评价列表
            setUrlFromNet("ORDERTASK_DIYEVALUATE", orderTask.getDiyEvaluate());//工程师评价
        }
    }

    private void setOrderService(ApiBean.OrderServiceBean orderService) {
        // Order-service keys use the ORDERSERVICE_ prefix, so none of them collides with the
        // similarly named ORDER_ or ORDERTASK_ keys.
        if (orderService != null) {
            setUrlFromNet("ORDERSERVICE_INIT_V2", orderService.getInit());
            setUrlFromNet("ORDERSERVICE_ORDER_V2", orderService.getOrder());//获取详情
            setUrlFromNet("ORDERSERVICE_ORDERLIST_V2", orderService.getOrderList());//获取列表
            // getOrderHang feeds both ORDERSERVICE_HANGORDER_V2 here and ORDERSERVICE_ORDERHANG_V2
            // a few lines below, so both keys hold the same path after this method runs.
            setUrlFromNet("ORDERSERVICE_HANGORDER_V2", orderService.getOrderHang());//挂起
            setUrlFromNet("ORDERSERVICE_PROGRESSLIST_V2", orderService.getProgressList());//步骤进程列表
            setUrlFromNet("ORDERSERVICE_ORDERFINISH_V2", orderService.getOrderFinish());//完成
            setUrlFromNet("ORDERSERVICE_ORDERHANG_V2", orderService.getOrderHang());//挂起
            setUrlFromNet("ORDERSERVICE_ORDERCLOSE_V2", orderService.getOrderClose());//关闭
            setUrlFromNet("ORDERSERVICE_ORDERDISPOSE_V2", orderService.getOrderDispose());//处理
            setUrlFromNet("ORDERSERVICE_ORDERASSIGN_V2", orderService.getOrderAssign());//派单
            setUrlFromNet("ORDERSERVICE_ORDERTRANSFER_V2", orderService.getOrderTransfer());//转派
            setUrlFromNet("ORDERSERVICE_ORDERSEARCH_V2", orderService.getOrderSearch());//订单号获取工单ID
            setUrlFromNet("ORDERSERVICE_UNFINISHTASKNUM_V2", orderService.getUnfinishTaskNum());//本月未完成工单统计
            setUrlFromNet("ORDERSERVICE_ORDERCOMPLAINLIST_V2", orderService.getOrderComplainList());//投诉列表
            setUrlFromNet("ORDERSERVICE_ORDERGRAB_V2", orderService.getOrderGrab());//抢单
            setUrlFromNet("ORDERSERVICE_CREATEQUOTEORDER_V2", orderService.getQuoteOrder());//创建报价单
            setUrlFromNet("ORDERSERVICE_ASSIGNORDERS", orderService.getAssignOrders());
            setUrlFromNet("ORDERSERVICE_FOLLOWORDERLIST", orderService.getFollowOrderList());//协作
            setUrlFromNet("ORDERSERVICE_FOLLOWPROGRESSLIST", orderService.getFollowProgressList());//协作
            // The key is spelled ORDERSERVICE_FOLLODETAIL and must be read back with that exact
            // string.
            setUrlFromNet("ORDERSERVICE_FOLLODETAIL", orderService.getFollowOrderDetail());//协作
            setUrlFromNet("ORDERSERVICE_BRANCHORDERLIST", orderService.getBranchOrderList());//分支工单列表
            setUrlFromNet("ORDERSERVICE_BRANCHORDERDETAIL", orderService.getBranchOrderDetail());//分支工单详情
            setUrlFromNet("ORDERSERVICE_BRANCHORDERPROGRESS", orderService.getBranchProgressList());//分支工单进度
            setUrlFromNet("ORDERSERVICE_SENDBACK", orderService.getSendBack());//USED/DAMAGED
            setUrlFromNet("ORDERSERVICE_BBSLIST", orderService.getBbsList());
            setUrlFromNet("ORDERSERVICE_ORDERCHECK", orderService.getOrderCheck());// 启动工单审核,结束工单
            setUrlFromNet("ORDERSERVICE_ARRAIGNMENT", orderService.getArraignment());// 上报报到
            setUrlFromNet("ORDERSERVICE_GETORDERARRAIGNMENTLIST", orderService.getGetOrderArraignmentList());// 获取报到记录
            setUrlFromNet("ORDERSERVICE_RECORDLIST", orderService.getRecordList());// 公司工单初期改记录
            setUrlFromNet("ORDERSERVICE_APPOINTMENTTIME", orderService.getAppointmentTime());
            setUrlFromNet("ORDERSERVICE_CHARGE", orderService.getCharge());// 收取费用
            setUrlFromNet("ORDERSERVICE_GRABORDERLIST", orderService.getGrabOrderList());
            setUrlFromNet("ORDERSERVICE_TASKLIST", orderService.getTaskList());
            setUrlFromNet("ORDERSERVICE_DEVICESN", orderService.getEditDeviceSn());//编辑设备信息
            setUrlFromNet("ORDERSERVICE_DIYCONTENT", orderService.getDiyContent());//自定义内容
            setUrlFromNet("ORDERSERVICE_EORDERINVITESIGN", orderService.getEorderInviteSign());//电子单数字签名
        }
    }

    private void setOrderAll(ApiBean.OrderAllBean orderAll) {
        // Only two keys, both skipped when getOrderAll() returns null.
        if (orderAll != null) {
            setUrlFromNet("ORDERALL_ORDERLIST", orderAll.getOrderList());
            setUrlFromNet("ORDERALL_ORDER", orderAll.getOrder());
        }
    }

    private void setOrder(ApiBean.OrderBean order) {
        if(order!=null){
            // Order keys start with ORDER_ followed by a name. ORDER_BRANCH* here and
            // ORDERSERVICE_BRANCH* in setOrderService come from similarly named getters but are
            // separate cache entries.
            setUrlFromNet("ORDER_REMIND_V2", order.getOrderRemind());
            setUrlFromNet("ORDER_ORDERDISPOSE_V2", order.getOrderDispose());//处理
            setUrlFromNet("ORDER_ORDER_V2", order.getOrder());//获取工单
            setUrlFromNet("ORDER_ORDERLIST_V2", order.getOrderList());//获取工单列表（工程师）
            setUrlFromNet("ORDER_FINISHORDER_V2", order.getOrderFinish());//完成工单
            setUrlFromNet("ORDER_CLOSEORDER_V2", order.getOrderClose());
            setUrlFromNet("ORDER_INIT_V2", order.getInit());
            setUrlFromNet("ORDER_ORDEREVALUATE_V2", order.getOrderEvaluate());//获取工单评价

            setUrlFromNet("ORDER_PROGRESSLIST_V2", order.getProgressList());//进度列表

            setUrlFromNet("ORDER_PRODUCT_V2", order.getProduct());
            setUrlFromNet("ORDER_PARTS_V2", order.getParts());
            setUrlFromNet("ORDER_FAULT_V2", order.getFault());
            setUrlFromNet("ORDER_REMARK_V2", order.getRemark());
            setUrlFromNet("ORDER_PRICE_V2", order.getPrice());
            setUrlFromNet("ORDER_DEVICE_V2", order.getDevice());
            setUrlFromNet("ORDER_IMAGE_V2", order.getImage());
            setUrlFromNet("ORDER_SENDOUT_V2", order.getSendOut());//上报发出物流
            setUrlFromNet("ORDER_TAGS_V2", order.getTags());
            setUrlFromNet("ORDER_WORKBENCH_V2", order.getWorkbench());//工作台
            setUrlFromNet("ORDER_BBS", order.getBbs());//工单的进度的聊天
            setUrlFromNet("ORDER_SYSTEMCOMPLAIN", order.getSystemComplain());//系统投诉
            setUrlFromNet("ORDER_FOLLOWCOMPANYLIST", order.getFollowCompanyList());//合作级
            setUrlFromNet("ORDER_FOLLOWBBS", order.getFollowBbs());//合作级

            setUrlFromNet("ORDER_WARRANTYORDER", order.getWarrantyOrder());//保修单
            setUrlFromNet("ORDER_ORDERTRAJECTORY", order.getOrderTrajectory());
            setUrlFromNet("ORDER_BRANCHORDERLIST", order.getBranchOrderList());//分支工单列表
            setUrlFromNet("ORDER_BRANCHORDERDETAIL", order.getBranchOrderDetail());//分支工单详情
            setUrlFromNet("ORDER_BRANCHORDERPROGRESS", order.getBranchProgressList());//分支工单进度
            setUrlFromNet("ORDER_VIDEO", order.getVideo());//视频
            setUrlFromNet("ORDER_ORDERSIGN", order.getOrderSign());//工程中签到退
            setUrlFromNet("ORDER_ORDERCHECKLIST", order.getOrderCheckList());//工单需要审批列表
            setUrlFromNet("ORDER_ORDERCHECKPASS", order.getOrderCheckPass());//工单审批通过
            setUrlFromNet("ORDER_ORDERCHECKCLOSE", order.getOrderCheckClose());//工单审批拒绝
            setUrlFromNet("ORDER_ORDERCHECKDETAIL", order.getOrderCheckDetail());
            setUrlFromNet("ORDER_ADDEDPROGRESS", order.getAddedProgress());//生成工单须知
            setUrlFromNet("ORDER_ADDRESS", order.getAddress());//工单地址

            setUrlFromNet("ORDER_ORDERREFUSEACCEPTCOMPLETE", order.getOrderRefuseAcceptComplete());//工程师否决验收
            setUrlFromNet("ORDER_CHECKORDERREFUSEACCEPTCOMPLETE", order.getCheckOrderRefuseAcceptComplete());//公司否决工程师否决验收
            setUrlFromNet("ORDER_ORDERSEARCH", order.getOrderSearch());//搜索
            setUrlFromNet("ORDER_DOCUMENT", order.getDocument());//上传文档
        }

    }

    private void setAddress(ApiBean.AddressBean address) {
        if (address != null) {
            setUrlFromNet("ADDRESS_ADDRESS_V2", address.getAddress());
            setUrlFromNet("ADDRESS_INFO_V2", address.getAddressInfo());
            setUrlFromNet("ADDRESS_AREA_V2", address.getArea());
        }
    }

    private void setUserUrl(ApiBean.UserBean user) {
        if (user != null) {
            // User keys mix _V2 and unsuffixed names. USER_PEROSN_V2 keeps the getter's spelling
            // and must be looked up as written.
            setUrlFromNet("USER_AUTH_V2", user.getAuth());
            setUrlFromNet("USER_WX_V2", user.getWeixin());
            setUrlFromNet("USER_COMPANY_V2", user.getCompany());
            setUrlFromNet("USER_INFO_V2", user.getInfo());
            setUrlFromNet("USER_WORKUSER_V2", user.getWorkUser());
            setUrlFromNet("USER_ACCOUNT_V2", user.getAccount());
            setUrlFromNet("USER_PEROSN_V2", user.getPerosn());
            setUrlFromNet("USER_PASSWORD_V2", user.getPassword());
            setUrlFromNet("USER_NOTICE", user.getNotice());
            setUrlFromNet("USER_NOTICESTATUS", user.getNoticeStatus());
            setUrlFromNet("USER_CREATEENGINEERROLE", user.getCreateEngineerRole());
            setUrlFromNet("USER_REPAIRROLELIST", user.getRepairRoleList());
            setUrlFromNet("USER_ROLEUSERLIST", user.getRoleUserList());
            setUrlFromNet("USER_CREATEACCOUNTFROMROLE", user.getCreateAccountFromRole());
            setUrlFromNet("USER_PUSHBIND", user.getPushBind());
            setUrlFromNet("USER_FEEDBACK", user.getFeedback());
            setUrlFromNet("USER_GETENGINEERLIST", user.getGetEngineerList());
            setUrlFromNet("USER_AUTHLOGIN", user.getAuthLogin());
            setUrlFromNet("USER_USERLIST", user.getUserList());
            setUrlFromNet("USER_USER", user.getUser());
            setUrlFromNet("USER_SETSTATE", user.getSetState());
            setUrlFromNet("USER_STATELIST", user.getStateList());
            setUrlFromNet("USER_USERCOMPANYINFO", user.getUserCompanyInfo());//获取审核中的企业
            setUrlFromNet("USER_ROLE", user.getRole());//修改权限
            setUrlFromNet("USER_QUICKLYCREATEROLE", user.getQuicklyCreateRole());//快速创建权限
            setUrlFromNet("USER_INVITEUSER", user.getInviteUser());//添加到人员
            setUrlFromNet("USER_QUITCOMPANYDEPT", user.getQuitCompanyDept());//企业解除
        }
    }

    private void setServicer(ApiBean.ServicerBean servicer) {
        if (servicer != null) {
            // Three servicer keys, written together or not at all.
            setUrlFromNet("SERVICER_SERVICER_V2", servicer.getServicer());
            setUrlFromNet("SERVICER_KNOWER_V2", servicer.getKnower());
            setUrlFromNet("SERVICER_GETSERVICERAUTH", servicer.getGetServicerAuth());
        }
    }

    private void setScan(ApiBean.ScanBean scan) {
        if (scan != null) {
            // SCAN_COMPANY_V2 and SCAN_SCANCOMPANY_V2 come from different getters and are stored
            // separately.
            setUrlFromNet("SCAN_COMPANY_V2", scan.getCompany());
            setUrlFromNet("SCAN_SCANCOMPANY_V2", scan.getScanCompany());
            setUrlFromNet("SCAN_SCAN_V2", scan.getScan());
        }
    }

    private void setAppConf(ApiBean.AppConfBean appConf) {
        if (appConf != null) {
            // A single entry for the last-version endpoint, written only when the section is
            // present.
            setUrlFromNet("APPCONF_LASTVERSION", appConf.getLastVersion());
        }
    }

    /**
     * Switches the active API base URL to the one cached under urlName. A missing or empty cached
     * value changes nothing. Otherwise the value is compared with NetUtils.getApiUrl(context), and
     * only a different value is stored and triggers a restart. For example, cached "B" against
     * current "A" writes "B" and restarts, while "A" against "A" does nothing.
     */
    public void setApiUrl(String urlName) {
        String api_url = CacheUtils.getString(context, urlName, "");
        if (!TextUtils.isEmpty(api_url)) {
            // The check is exact string equality, so any textual difference, such as one trailing
            // slash, counts as a new address and causes a restart.
            if (!api_url.equals(NetUtils.getApiUrl(context))) {
                // The new address is written before restartNet is called, so it is already in the
                // cache when the restart runs.
                CacheUtils.putString(context, "APIURL_V2", api_url);
                BaseRetrofit.restartNet();//一旦发现新的API地址和当前地址不一致,则重启网络请求
            }
        }
    }


    private void url(ConfigUrlBean configUrl) {
        // Writes the top-level URLs, then the API version, then applies the environment choice.
        // The three per-environment API URLs must be stored before the branch below, because
        // setApiUrl reads them back from the cache.
        if (configUrl != null) {
            setUrlFromNet("STAFF_API_URL_V2", configUrl.getApi_url_satff());
            setUrlFromNet("PRE_API_URL_V2", configUrl.getApi_url_pre());
            setUrlFromNet("TEST_API_URL_V2", configUrl.getApi_url_test());
            setUrlFromNet("SHARE_URL_V2", configUrl.getShare_url());
            setUrlFromNet("AGREE_URL_V2", configUrl.getAgree_url());
            setUrlFromNet("HELP_URL_V2", configUrl.getHelp_url());
            // The API version is stored on every run, whatever the environment. getApiVersion may
            // still report "0" when Constants.isAPPDEBUG() is true.
            setApiVersion(configUrl.getApi_version());
            // getEnvironment returns "1" when nothing is stored, so the STAFF branch is the
            // default. Any stored value other than "1", "2" or "3" skips both the base-URL switch
            // and the IMAGE_URL_V2 write, leaving the previous image URL in place. Each
            // getEnvironment call here is a separate cache read.
            if (!TextUtils.isEmpty(getEnvironment())) {
                if (getEnvironment().equals("1")) {
                    // For environment "1", setApiUrl reads STAFF_API_URL_V2 written just above, so
                    // the comparison uses this configuration's URL. Environment "2" follows the
                    // same pattern with the PRE key and image_url_pre.
                    setApiUrl("STAFF_API_URL_V2");
                    setUrlFromNet("IMAGE_URL_V2", configUrl.getImage_url_staff());
                } else if (getEnvironment().equals("2")) {
                    setApiUrl("PRE_API_URL_V2");
                    setUrlFromNet("IMAGE_URL_V2", configUrl.getImage_url_pre());
                } else if (getEnvironment().equals("3")) {
                    // Environment "3" selects the test API URL and test image URL. In all three
                    // branches IMAGE_URL_V2 is the single key the chosen image URL is stored
                    // under.
                    setApiUrl("TEST_API_URL_V2");
                    setUrlFromNet("IMAGE_URL_V2", configUrl.getImage_url_test());
                }
            }
        }
    }

    private void rtc_config(RTCBean rtcBean) {
        // Stores six call settings as strings under RTC_CONFIG_* keys, like every other entry, so
        // any reader expecting numbers must parse them. All six are written together, or none when
        // the section is null.
        if (rtcBean != null) {
            setUrlFromNet("RTC_CONFIG_WIDTH", rtcBean.getWidth());
            setUrlFromNet("RTC_CONFIG_HEIGHT", rtcBean.getHeight());
            setUrlFromNet("RTC_CONFIG_FRAME_RATE", rtcBean.getFrame_rate());
            setUrlFromNet("RTC_CONFIG_REMIND_SECONDS", rtcBean.getRemind_seconds());
            setUrlFromNet("RTC_CONFIG_END_SECONDS", rtcBean.getEnd_seconds());
            setUrlFromNet("RTC_CONFIG_ALERT_MESSAGE", rtcBean.getAlert_message());
        }
    }

    /**
     * The single write path for all other entries in this class. The key is used exactly as
     * passed, with no environment prefix, so writing the same key twice keeps the later value.
     */
    private void setUrlFromNet(String key, String value) {
        CacheUtils.putString(context, key, value);
    }

    /**
     * Stores value + "/" + apiUrl, so "Order" and "list" become "Order/list". Java string
     * concatenation turns a null part into the text "null", for example "null/list".
     */
    private void setUrlFromNet(String key, String value, String apiUrl) {
        CacheUtils.putString(context, key, value + SEGMENTINGLINE + apiUrl);
    }

    /**
     * Seeds two entries whose key equals their value, so looking up "AppConf/check" or
     * "AppConf/init" returns that same path.
     */
    public void initConfig() {
        setUrlFromNet("AppConf/check", "AppConf/check");
        setUrlFromNet("AppConf/init", "AppConf/init");
    }

    /**
     * Only writes the code. The new environment takes effect the next time setAllUrl runs url(),
     * which then picks the matching base URL and image URL.
     */
    public void setEnvironment(String environment) {
        CacheUtils.putString(context, ENVIRONMENT, environment);
    }

    /**
     * Returns "1" when nothing has been stored, which is the environment url() treats as the
     * default.
     */
    public String getEnvironment() {
        return CacheUtils.getString(context, ENVIRONMENT, "1");
    }

    /**
     * Called only from url(). It overwrites the stored version with whatever the configuration
     * supplied.
     */
    private void setApiVersion(String api_version) {
        CacheUtils.putString(context, API_VERSION, api_version);
    }

    /**
     * When Constants.isAPPDEBUG() is true the cache is not consulted and the result is "0".
     * Otherwise it returns the stored version, or "0" when none has been stored.
     */
    public String getApiVersion() {
        return Constants.isAPPDEBUG() ? "0" : CacheUtils.getString(context, API_VERSION, "0");
    }
}
