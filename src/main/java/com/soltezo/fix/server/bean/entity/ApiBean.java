/*
 * Holds a tree of string settings grouped by feature area. The root keeps one reference per group,
 * and each public static nested class is a plain holder of String fields with matching getters and
 * setters. No method computes, validates, copies or defaults anything, so values enter only
 * through setters and leave only through getters. Groups start as null and stay null until their
 * setter runs, so a read walks root getter, then group getter, and must expect null at either
 * step. Groups share no state, so equal field names in different groups hold independent values.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

/**
 * Root of the tree; it adds nothing to the inherited base type but group references and their
 * accessor pairs. Java gives this public class, and each public static nested class, an implicit
 * public no-argument constructor. Reflective mappers can therefore build any group on its own,
 * without an enclosing ApiBean instance and without a custom factory.
 */
public class ApiBean extends BaseBean {


    /**
     * 待办相关接口
     */
    private TodoEntity Todo;

    /**
     * 客户应用相关接口
     */
    private BxgjEntity Bxgj;

    /**
     * The field is spelled Bxgj while the accessors are getBxgj and setBxgj. Accessor-based
     * binding therefore sees the property bxgj, and field-based binding sees Bxgj, so renaming
     * either side changes which key reaches this group. Inside this method the bare name Bxgj
     * resolves to the field, and the lowercase parameter does not shadow it, so no this prefix is
     * needed.
     */
    public void setBxgj(BxgjEntity bxgj) {
        Bxgj = bxgj;
    }

    /**
     * Returns the stored reference itself, not a copy, so a change made through the returned group
     * is visible to every later reader of this bean. The result is null until setBxgj has run.
     */
    public BxgjEntity getBxgj() {
        return Bxgj;
    }

    /**
     * Pairs two strings with no link between them at the type level. Nothing checks that both are
     * present, so a reader may find bxgjcode set and usercode still null, or the reverse.
     */
    public static class BxgjEntity {
        private String bxgjcode;
        private String usercode;

        public void setBxgjcode(String bxgjcode) {
            this.bxgjcode = bxgjcode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getBxgjcode() {
            return bxgjcode;
        }

        public String getUsercode() {
            return usercode;
        }
    }

    /**
     * 访客相关接口
     */
    private VisitorBean Visitor;

    /**
     * Null until setVisitor runs. The group type has its own inner string called visitor, so
     * getVisitor().getVisitor() is a valid chain that reads the inner string through the group.
     */
    public VisitorBean getVisitor() {
        return Visitor;
    }

    /**
     * The capitalized field Visitor is reached through the accessors as the property visitor. This
     * is the same field-versus-accessor split as Bxgj, so keep both spellings as they are unless
     * every mapping is updated together.
     */
    public void setVisitor(VisitorBean visitor) {
        Visitor = visitor;
    }

    /**
     * Five independent strings for the visitor feature. Each accessor pair follows ordinary bean
     * naming, so the property name matches the field name; for example, getScanVisitor strips get
     * and lowercases the next letter to give scanVisitor.
     */
    public static class VisitorBean {
        private String scanVisitor;
        private String visitor;
        private String visitorFinish;
        private String visitorList;
        private String visitorRelease;

        public String getVisitorList() {
            return visitorList;
        }

        public void setVisitorList(String visitorList) {
            this.visitorList = visitorList;
        }

        public String getVisitor() {
            return visitor;
        }

        public void setVisitor(String visitor) {
            this.visitor = visitor;
        }

        public String getScanVisitor() {
            return scanVisitor;
        }

        public void setScanVisitor(String scanVisitor) {
            this.scanVisitor = scanVisitor;
        }

        public String getVisitorRelease() {
            return visitorRelease;
        }

        public void setVisitorRelease(String visitorRelease) {
            this.visitorRelease = visitorRelease;
        }

        public String getVisitorFinish() {
            return visitorFinish;
        }

        public void setVisitorFinish(String visitorFinish) {
            this.visitorFinish = visitorFinish;
        }
    }

    /**
     * Unlike most groups, this type is not named after its root field; the root holds it in
     * orderTaskEnquiry. One field is itself named setEnquiry, which produces the doubled accessor
     * names getSetEnquiry and setSetEnquiry. Introspection strips only one prefix, so the property
     * stays setEnquiry and does not become enquiry.
     */
    public static class OrderTaskEnquiry{
        private String enquiry;
        private String enquiryList;
        private String setEnquiry;
        private String parts;
        private String price;
        private String resources;
        private String enquiryPass;

        public String getEnquiryPass() {
            return enquiryPass;
        }

        public void setEnquiryPass(String enquiryPass) {
            this.enquiryPass = enquiryPass;
        }

        public String getEnquiryList() {
            return enquiryList;
        }

        public void setEnquiryList(String enquiryList) {
            this.enquiryList = enquiryList;
        }

        public String getEnquiry() {
            return enquiry;
        }

        public void setEnquiry(String enquiry) {
            this.enquiry = enquiry;
        }

        /**
         * Returns the field setEnquiry, not enquiry. Stripping get from getSetEnquiry leaves
         * SetEnquiry, and lowercasing the first letter gives setEnquiry. A key spelled setEnquiry
         * therefore binds here, while a key spelled enquiry binds to the separate enquiry field
         * above.
         */
        public String getSetEnquiry() {
            return setEnquiry;
        }

        /**
         * The doubled set prefix belongs to the name. A mapper that derives keys from setter names
         * turns setSetEnquiry into setEnquiry, so renaming this method to setEnquiry would change
         * the key to enquiry and collide with the existing setEnquiry(String) for the enquiry
         * field.
         */
        public void setSetEnquiry(String setEnquiry) {
            this.setEnquiry = setEnquiry;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * resources here is separate from Knowledge.resources. The same name in two groups holds
         * two values, and the path a reader takes decides which one it gets.
         */
        public String getResources() {
            return resources;
        }

        public void setResources(String resources) {
            this.resources = resources;
        }
    }
    //询价 enquiry
    private OrderTaskEnquiry orderTaskEnquiry;
    //故障 fault
    private Fault fault;
    //产品型号 parts
    private Parts parts;

    /**
     * orderTaskEnquiry, fault and parts are declared together just above with lowercase names.
     * Here the field names and accessor-derived property names coincide, unlike the capitalized
     * root fields elsewhere in this class.
     */
    public OrderTaskEnquiry getOrderTaskEnquiry() {
        return orderTaskEnquiry;
    }

    public void setOrderTaskEnquiry(OrderTaskEnquiry orderTaskEnquiry) {
        this.orderTaskEnquiry = orderTaskEnquiry;
    }

    /**
     * Single-string group. The root property fault that holds this type is unrelated to the fault
     * strings in OrderBean and OtherBean; each is a separate value reached by a different path.
     */
    public static class Fault {
        private String faultList;

        public String getFaultList() {
            return faultList;
        }

        public void setFaultList(String faultList) {
            this.faultList = faultList;
        }
    }

    /**
     * Returns null when no Fault group was set. A call such as getFault().getFaultList() then
     * fails on the first step, so callers check the group before reading faultList.
     */
    public Fault getFault() {
        return fault;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    /**
     * Reaches the Parts group, whose model string is separate from DeviceBean.model, which is
     * reached through getDevice(). parts is also the name of String fields in OrderTaskEnquiry,
     * StatisticsBean, OrderBean and DeviceBean, none of which is this group.
     */
    public Parts getParts() {
        return parts;
    }

    public void setParts(Parts parts) {
        this.parts = parts;
    }

    /**
     * Single-string holder for model. With no other fields, an empty Parts instance and a missing
     * Parts group differ only in whether getParts() returns null.
     */
    public static class Parts {
        private String model;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }
    }


    /**
     * 工时 WorkTime
     */
    private WorkTime workTime;

    /**
     * Group with a single string, typeList. The note above names two kinds of type, but the class
     * keeps them in one string and does nothing to separate or validate them.
     */
    public static class WorkTime {
        /**
         * daily 日常工时类型
         * personal 个人工时类型
         */
        private String typeList;

        public String getTypeList() {
            return typeList;
        }

        public void setTypeList(String typeList) {
            this.typeList = typeList;
        }
    }

    /**
     * The root field workTime holds this group, while OrderTaskBean also has a String named
     * workTime. The two are unrelated: getWorkTime().getTypeList() reads this group's string, and
     * getOrderTask().getWorkTime() reads the other group's string.
     */
    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }

    /**
     * 知识库 Knowledge
     */
    private Knowledge knowledge;

    /**
     * Four independent strings for the knowledge feature. resources here is separate from
     * OrderTaskEnquiry.resources even though the names match, and setting one does not set the
     * other.
     */
    public static class Knowledge {
        /**
         * resourcesList 资源列表
         * resources 添加协作
         * collectionList 常用收藏列表
         * collection 设置常用收藏
         */
        private String resourcesList;
        private String resources;
        private String collectionList;
        private String collection;

        public String getResourcesList() {
            return resourcesList;
        }

        public void setResourcesList(String resourcesList) {
            this.resourcesList = resourcesList;
        }

        public String getResources() {
            return resources;
        }

        public void setResources(String resources) {
            this.resources = resources;
        }

        public String getCollectionList() {
            return collectionList;
        }

        public void setCollectionList(String collectionList) {
            this.collectionList = collectionList;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }
    }

    /**
     * Null until setKnowledge runs. The getter hands back the same instance it stored, so mutating
     * the returned group changes what later readers of this bean see.
     */
    public Knowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * 工单备件出库 StockInout
     */
    private StockInout stockInout;

    /**
     * Eight strings for stock in/out actions. Only the first two have notes; the rest follow plain
     * bean naming, so, for example, getPersonChargeOff maps to the key personChargeOff and
     * setChargeOffList to chargeOffList.
     */
    public static class StockInout {
        /**
         * applyStockInoutList 申请记录列表
         * stockInoutTypeList 出入库类目
         */
        private String applyStockInoutList;
        private String stockInoutTypeList;
        private String addStockApplyInout;
        private String editStockApplyInout;
        private String returnPersonStock;
        private String personChargeOff;
        private String personStockRecordList;
        private String chargeOffList;

        /**
         * Accessor pairs in this group are not in field order. A bean mapper works from the set of
         * property names, not from method order, so reordering them has no effect on binding.
         */
        public String getChargeOffList() {
            return chargeOffList;
        }

        public void setChargeOffList(String chargeOffList) {
            this.chargeOffList = chargeOffList;
        }

        public String getPersonStockRecordList() {
            return personStockRecordList;
        }

        public void setPersonStockRecordList(String personStockRecordList) {
            this.personStockRecordList = personStockRecordList;
        }

        public String getApplyStockInoutList() {
            return applyStockInoutList;
        }

        public void setApplyStockInoutList(String applyStockInoutList) {
            this.applyStockInoutList = applyStockInoutList;
        }

        public String getStockInoutTypeList() {
            return stockInoutTypeList;
        }

        public void setStockInoutTypeList(String stockInoutTypeList) {
            this.stockInoutTypeList = stockInoutTypeList;
        }

        public String getAddStockApplyInout() {
            return addStockApplyInout;
        }

        public void setAddStockApplyInout(String addStockApplyInout) {
            this.addStockApplyInout = addStockApplyInout;
        }

        public String getEditStockApplyInout() {
            return editStockApplyInout;
        }

        public void setEditStockApplyInout(String editStockApplyInout) {
            this.editStockApplyInout = editStockApplyInout;
        }

        public String getReturnPersonStock() {
            return returnPersonStock;
        }

        public void setReturnPersonStock(String returnPersonStock) {
            this.returnPersonStock = returnPersonStock;
        }

        public String getPersonChargeOff() {
            return personChargeOff;
        }

        public void setPersonChargeOff(String personChargeOff) {
            this.personChargeOff = personChargeOff;
        }
    }

    /**
     * Returns the shared group reference. Setting a field on the returned StockInout changes what
     * every other holder of this ApiBean sees, because nothing here copies the group.
     */
    public StockInout getStockInout() {
        return stockInout;
    }

    public void setStockInout(StockInout stockInout) {
        this.stockInout = stockInout;
    }

    /**
     * 工单项目模块 Project
     */
    private Project project;

    /**
     * One string per project or project-task action, each labeled by its own line note. Fields and
     * accessors are interleaved, and project and projectQuestionDetail are declared after
     * accessors that use them. Java resolves instance fields anywhere in the class body, so their
     * position has no effect on behavior or binding.
     */
    public static class Project {
        /**
         * /projectList 项目列表
         * /allProjectList 获取所有项目列表
         * /projectTaskList  批量获取项目任务列表
         * /projectQuestionList 项目问题列表
         * /setProjectQuestion 设定项目过程问题
         * /projectQuestion 获取项目过程问题
         * /relationProjectList 获取相关项目列表
         * /projectResourceList 项目资源列表
         * /projectDetail 项目详情（包含任务列表）
         * /completeProject 完成项目
         * /startProject 进行中项目
         */
        //工单关联项目列表
        private String projectList;
        //所有项目列表
        private String allProjectList;
        //批量获取项目任务列表
        private String projectTaskList;
        //项目问题列表
        private String projectQuestionList;
        //项目问题
        private String projectQuestion;
        //设定项目过程问题
        private String setProjectQuestion;
        //获取相关项目列表
        private String relationProjectList;
        //项目资源列表
        private String projectResourceList;
        //项目详情（包含任务列表）
        private String projectDetail;
        //完成项目
        private String completeProject;
        //进行中项目
        private String startProject;
        //一键完成暂停项目
        private String startProjectTask;
        //完成暂停任务
        private String completeProjectTask;
        //获取项目任务归档列表
        private String projectTaskCollect;
        //获取项目任务归档列表详情
        private String projectTaskCollectDetail;
        //项目任务详情
        private String projectTaskDetail;
        //获取任务计划数
        private String projectTask;
        //项目进度-列表
        private String projectTaskProgressList;
        //项目进度-编辑
        private String projectTaskProgress;
        //日历列表
        private String calendarProgressList;

        /**
         * calendarProgressList and projectTask have their accessors ahead of most of the other
         * pairs. Property names come from the method names (getCalendarProgressList gives
         * calendarProgressList), not from where the methods sit.
         */
        public String getCalendarProgressList() {
            return calendarProgressList;
        }

        public void setCalendarProgressList(String calendarProgressList) {
            this.calendarProgressList = calendarProgressList;
        }

        public String getProjectTask() {
            return projectTask;
        }

        public void setProjectTask(String projectTask) {
            this.projectTask = projectTask;
        }

        //项目下单切换项目---获取项目接口
        private String project;

        /**
         * Project.project is a string inside the group, while ApiBean.getProject returns the group
         * itself. getProject().getProject() therefore reads the inner string, and the two getters
         * are easy to confuse when wiring values.
         */
        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        /**
         * Reads a field declared a few lines below. This is valid because instance fields are
         * visible throughout the class body regardless of declaration order.
         */
        public String getProjectQuestionDetail() {
            return projectQuestionDetail;
        }

        public void setProjectQuestionDetail(String projectQuestionDetail) {
            this.projectQuestionDetail = projectQuestionDetail;
        }

        //查看项目问题详情
        private String projectQuestionDetail;

        public String getRelationProjectList() {
            return relationProjectList;
        }

        public void setRelationProjectList(String relationProjectList) {
            this.relationProjectList = relationProjectList;
        }

        public String getProjectDetail() {
            return projectDetail;
        }

        public void setProjectDetail(String projectDetail) {
            this.projectDetail = projectDetail;
        }

        /**
         * Another field whose name begins with set. Its accessors become getSetProjectQuestion and
         * setSetProjectQuestion, and the bean property stays setProjectQuestion, which is separate
         * from the plain projectQuestion property handled by getProjectQuestion.
         */
        public String getSetProjectQuestion() {
            return setProjectQuestion;
        }

        public void setSetProjectQuestion(String setProjectQuestion) {
            this.setProjectQuestion = setProjectQuestion;
        }

        public String getProjectResourceList() {
            return projectResourceList;
        }

        public void setProjectResourceList(String projectResourceList) {
            this.projectResourceList = projectResourceList;
        }

        public String getProjectQuestion() {
            return projectQuestion;
        }

        public void setProjectQuestion(String projectQuestion) {
            this.projectQuestion = projectQuestion;
        }

        public String getProjectQuestionList() {
            return projectQuestionList;
        }

        public void setProjectQuestionList(String projectQuestionList) {
            this.projectQuestionList = projectQuestionList;
        }

        public String getProjectTaskProgress() {
            return projectTaskProgress;
        }

        public void setProjectTaskProgress(String projectTaskProgress) {
            this.projectTaskProgress = projectTaskProgress;
        }

        public String getProjectTaskList() {
            return projectTaskList;
        }

        public void setProjectTaskList(String projectTaskList) {
            this.projectTaskList = projectTaskList;
        }

        public String getAllProjectList() {
            return allProjectList;
        }

        public void setAllProjectList(String allProjectList) {
            this.allProjectList = allProjectList;
        }

        public String getProjectList() {
            return projectList;
        }

        public void setProjectList(String projectList) {
            this.projectList = projectList;
        }

        public String getProjectTaskCollect() {
            return projectTaskCollect;
        }

        public void setProjectTaskCollect(String projectTaskCollect) {
            this.projectTaskCollect = projectTaskCollect;
        }

        public String getStartProject() {
            return startProject;
        }

        public void setStartProject(String startProject) {
            this.startProject = startProject;
        }

        public String getCompleteProject() {
            return completeProject;
        }

        public void setCompleteProject(String completeProject) {
            this.completeProject = completeProject;
        }

        /**
         * startProjectTask and completeProjectTask are separate strings from startProject and
         * completeProject. The notes on these fields describe the task-level actions, so wiring a
         * project-level value here would send task calls to the wrong string.
         */
        public String getStartProjectTask() {
            return startProjectTask;
        }

        public void setStartProjectTask(String startProjectTask) {
            this.startProjectTask = startProjectTask;
        }

        public String getCompleteProjectTask() {
            return completeProjectTask;
        }

        public void setCompleteProjectTask(String completeProjectTask) {
            this.completeProjectTask = completeProjectTask;
        }

        public String getProjectTaskCollectDetail() {
            return projectTaskCollectDetail;
        }

        public void setProjectTaskCollectDetail(String projectTaskCollectDetail) {
            this.projectTaskCollectDetail = projectTaskCollectDetail;
        }

        public String getProjectTaskDetail() {
            return projectTaskDetail;
        }

        public void setProjectTaskDetail(String projectTaskDetail) {
            this.projectTaskDetail = projectTaskDetail;
        }

        public String getProjectTaskProgressList() {
            return projectTaskProgressList;
        }

        public void setProjectTaskProgressList(String projectTaskProgressList) {
            this.projectTaskProgressList = projectTaskProgressList;
        }
    }

    /**
     * Null until setProject runs. Every Project string read through this getter therefore needs a
     * null check on the group before the inner getter is called.
     */
    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * 第三方授权 Third
     */
    private Third third;

    /**
     * The third-party group uses the lowercase field third, matching its accessor names, so
     * field-based and accessor-based binding agree on the key third.
     */
    public Third getThird() {
        return third;
    }

    public void setThird(Third third) {
        this.third = third;
    }

    /**
     * Three strings that the notes tie to external storage and messaging services. This class only
     * stores them and makes no call to any of those services; whatever reads the strings does the
     * work.
     */
    public static class Third {
        /**
         * @describe qiniuToken 获取七牛Token接口地址
         */
        private String qiniuToken;
        /**
         * @describe neteaseImLogin 网易云信登录接口地址
         */
        private String neteaseImLogin;
        /**
         * @describe timSign 获取腾讯通讯云 usersig 签名 接口地址
         */
        private String timSign;

        /**
         * Accessor pairs here follow plain naming: getNeteaseImLogin maps to neteaseImLogin,
         * getQiniuToken to qiniuToken and getTimSign to timSign. Those names are also the keys a
         * mapper would use.
         */
        public String getNeteaseImLogin() {
            return neteaseImLogin;
        }

        public void setNeteaseImLogin(String neteaseImLogin) {
            this.neteaseImLogin = neteaseImLogin;
        }

        public String getQiniuToken() {
            return qiniuToken;
        }

        public void setQiniuToken(String qiniuToken) {
            this.qiniuToken = qiniuToken;
        }

        public String getTimSign() {
            return timSign;
        }

        public void setTimSign(String timSign) {
            this.timSign = timSign;
        }
    }

    /**
     * 看板模块.
     */

    private Dashboard dashboard;

    /**
     * Strings for dashboard data views. The single-line notes in this class sit on lines of their
     * own between fields, so identify each string by its field name. servicePrice has no note and
     * is declared after its own accessors, which Java permits.
     */
    public static class Dashboard {
        /**
         * /order 工单部分数据接口
         */
        private String order;
        /**
         * /customer 客户部分数据接口
         */
        private String customer;
        /**
         * /device  设备部分数据接口
         */
        private String device;
        /**
         * /orderService  售后工程师工单相关统计
         */

        private String orderService;

        /**
         * /engineer  工程师数据统计接口
         */
        private String engineer;
        //工程师 获取工程师看板相关接口

        private String serviceBranchCompanyDatav;
        //业务中心 /serviceBranchCompanyDatav 看板

        private String orderServiceFaultType;
        //工单故障类型接口 /orderService FaultType
        private String serviceBranchCompanyOrder;

        /**
         * orderTask here is a String. The root getOrderTask returns the OrderTaskBean group
         * instead, so the same name reaches two different things depending on where it is called.
         */
        private String orderTask;
        //工程师 工单相关统计
        private String engineerKpi;

        /**
         * Accessors for servicePrice come before its declaration. The property is servicePrice for
         * both accessor- and field-based binding, because the field and method names agree.
         */
        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        private String servicePrice;

        public String getEngineerKpi() {
            return engineerKpi;
        }

        public void setEngineerKpi(String engineerKpi) {
            this.engineerKpi = engineerKpi;
        }

        public String getOrderTask() {
            return orderTask;
        }

        public void setOrderTask(String orderTask) {
            this.orderTask = orderTask;
        }

        public String getServiceBranchCompanyOrder() {
            return serviceBranchCompanyOrder;
        }

        public void setServiceBranchCompanyOrder(String serviceBranchCompanyOrder) {
            this.serviceBranchCompanyOrder = serviceBranchCompanyOrder;
        }

        public String getOrderServiceFaultType() {
            return orderServiceFaultType;
        }

        public void setOrderServiceFaultType(String orderServiceFaultType) {
            this.orderServiceFaultType = orderServiceFaultType;
        }

        public String getServiceBranchCompanyDatav() {
            return serviceBranchCompanyDatav;
        }

        public void setServiceBranchCompanyDatav(String serviceBranchCompanyDatav) {
            this.serviceBranchCompanyDatav = serviceBranchCompanyDatav;
        }

        /**
         * device here is a String on the dashboard group. OrderBean.device and DeviceBean.device
         * are other strings, and the root getDevice returns the DeviceBean group, so each path
         * yields a separate value.
         */
        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getEngineer() {
            return engineer;
        }

        public void setEngineer(String engineer) {
            this.engineer = engineer;
        }

        public String getOrderService() {
            return orderService;
        }

        public void setOrderService(String orderService) {
            this.orderService = orderService;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * Null until setDashboard runs. Because nothing copies the group, replacing it with
     * setDashboard swaps every dashboard string at once for all readers of this bean.
     */
    public Dashboard getDashboard() {
        return dashboard;
    }

    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * 工单备注
     */
    private VariousTags variousTags;

    /**
     * One-string group holding tagsList. OrderBean.tags and OtherBean.tags are separate strings
     * stored in other groups and are not linked to this one.
     */
    public static class VariousTags {
        /**
         * /tagsList 标签列表
         */
        private String tagsList;

        public String getTagsList() {
            return tagsList;
        }

        public void setTagsList(String tagsList) {
            this.tagsList = tagsList;
        }
    }

    public VariousTags getVariousTags() {
        return variousTags;
    }

    public void setVariousTags(VariousTags variousTags) {
        this.variousTags = variousTags;
    }

    /**
     * 工单流程节点查看
     */
    private System system;

    /**
     * Inside ApiBean and all its nested classes, the simple name System now means this class, not
     * java.lang.System. Any code added here that needs the standard System, for example to read a
     * property or the clock, must write java.lang.System in full, or the call will not compile
     * against this type.
     */
    public static class System {
        /**
         * /工单流程节点查看
         */
        private String orderProcess;

        public String getOrderProcess() {
            return orderProcess;
        }

        public void setOrderProcess(String orderProcess) {
            this.orderProcess = orderProcess;
        }
    }

    /**
     * Returns this nested System. Callers outside ApiBean see the type as ApiBean.System and keep
     * java.lang.System under the short name, so the clash only matters inside this file.
     */
    public System getSystem() {
        return system;
    }

    /**
     * The parameter is named system in lowercase and the field is this.system. Both are variables
     * of the nested type, so nothing here touches java.lang.System.
     */
    public void setSystem(System system) {
        this.system = system;
    }


    /**
     * 安装来源
     */
    private InstallSource installSource;

    /**
     * Two strings. installSource inside the group and the root installSource field share a name
     * but hold different types: one is a String and the other is this group.
     */
    public static class InstallSource {
        /**
         * /InstallSourceList 安装来源列表
         * /installSource 设置安装来源
         */
        private String installSourceList;
        private String installSource;

        public String getInstallSourceList() {
            return installSourceList;
        }

        public void setInstallSourceList(String installSourceList) {
            this.installSourceList = installSourceList;
        }

        public String getInstallSource() {
            return installSource;
        }

        public void setInstallSource(String installSource) {
            this.installSource = installSource;
        }
    }

    /**
     * getInstallSource().getInstallSource() is the chain that reaches the inner string. The first
     * call returns this group, or null if it was never set, and the second returns the String.
     */
    public InstallSource getInstallSource() {
        return installSource;
    }

    public void setInstallSource(InstallSource installSource) {
        this.installSource = installSource;
    }


    /**
     * 模块Model  OrderPolling  工单回访模块
     */
    private OrderPolling orderPolling;

    /**
     * Three independent strings for the follow-up visit feature. polling, eventList and checkList
     * are bound separately, so a caller may find any subset of them set.
     */
    public static class OrderPolling {
        /**
         * /polling 回访列表
         * /eventList 回访事件列表
         * /checkList 回访结果列表
         */
        private String polling;
        private String eventList;
        private String checkList;

        public String getPolling() {
            return polling;
        }

        public void setPolling(String polling) {
            this.polling = polling;
        }

        public String getEventList() {
            return eventList;
        }

        public void setEventList(String eventList) {
            this.eventList = eventList;
        }

        public String getCheckList() {
            return checkList;
        }

        public void setCheckList(String checkList) {
            this.checkList = checkList;
        }
    }

    /**
     * Lowercase field orderPolling, so field and accessor binding agree on the key orderPolling.
     */
    public OrderPolling getOrderPolling() {
        return orderPolling;
    }

    public void setOrderPolling(OrderPolling orderPolling) {
        this.orderPolling = orderPolling;
    }

    /**
     * 获取所有的工单
     */
    private OrderAllBean OrderAll;

    /**
     * Holds orderList and order. The same two names also appear in OrderBean, OrderServiceBean,
     * OrderTaskBean and OrderCheckBean, and each group keeps its own value, so choosing the group
     * decides which string a caller gets.
     */
    public static class OrderAllBean {
        /**
         * /OrderAllList 获取系统所有工单
         *
         */
        private String orderList;
        private String order;

        public String getOrderList() {
            return orderList;
        }

        public void setOrderList(String orderList) {
            this.orderList = orderList;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

    }

    /**
     * The root field OrderAll is capitalized but the accessors give the property orderAll, so
     * field-based and accessor-based binding disagree on the key for this group.
     */
    public OrderAllBean getOrderAll() {
        return OrderAll;
    }

    public void setOrderAll(OrderAllBean orderAll) {
        OrderAll = orderAll;
    }

    /**
     * 系统公告
     */
    private SystemNote systemnote;

    /**
     * The field getSystemNoteList begins with get, giving the getter getGetSystemNoteList.
     * Introspection strips one get and lowercases the next letter, so the property is
     * getSystemNoteList, not systemNoteList.
     */
    public static class SystemNote {
        /**
         * 系统公告列表  首页公告图标
         */
        private String getSystemNoteList;

        public String getGetSystemNoteList() {
            return getSystemNoteList;
        }

        /**
         * Setter for the get-prefixed field. A mapper keyed on setter names turns
         * setGetSystemNoteList into getSystemNoteList, which matches the field name exactly.
         */
        public void setGetSystemNoteList(String getSystemNoteList) {
            this.getSystemNoteList = getSystemNoteList;
        }
    }

    /**
     * The root field and its accessors spell systemnote with a lowercase n, so the bean property
     * is systemnote. A key spelled systemNote would not bind through these accessors.
     */
    public SystemNote getSystemnote() {
        return systemnote;
    }

    public void setSystemnote(SystemNote systemnote) {
        this.systemnote = systemnote;
    }

    /**
     * 周期运维/获取工单周期运维
     */
    private CycleCheck cycleCheck;

    /**
     * getCycleCheckJob is a field whose name begins with get, so its getter is getGetCycleCheckJob
     * and its property keeps the get prefix. addCycleCheckRecord follows ordinary naming; the two
     * strings are independent.
     */
    public static class CycleCheck {
        /**
         * 周期运维/获取工单周期运维
         */
        private String getCycleCheckJob;
        private String addCycleCheckRecord;

        public String getGetCycleCheckJob() {
            return getCycleCheckJob;
        }

        public void setGetCycleCheckJob(String getCycleCheckJob) {
            this.getCycleCheckJob = getCycleCheckJob;
        }

        public String getAddCycleCheckRecord() {
            return addCycleCheckRecord;
        }

        public void setAddCycleCheckRecord(String addCycleCheckRecord) {
            this.addCycleCheckRecord = addCycleCheckRecord;
        }
    }

    /**
     * Lowercase field cycleCheck; the property and field names match.
     */
    public CycleCheck getCycleCheck() {
        return cycleCheck;
    }

    public void setCycleCheck(CycleCheck cycleCheck) {
        this.cycleCheck = cycleCheck;
    }


    /**
     * 视频通话相关
     */
    private Rtc Rtc;

    /**
     * @return the rtc
     */
    public Rtc getRtc() {
        // The field and its type are both named Rtc. In return position the bare name is an
        // expression, and Java resolves a name that could be a variable or a type to the variable,
        // so this returns the field.
        return Rtc;
    }

    /**
     * @param rtc the rtc to set
     */
    public void setRtc(Rtc rtc) {
        // The same rule makes this assign to the field. The parameter is lowercase rtc, so it does
        // not shadow the field, and no this prefix is needed.
        Rtc = rtc;
    }

    /**
     * Five strings for video calls. The type name Rtc stays usable in declarations even though a
     * field with the same name exists, because Java keeps type names and variable names in
     * separate namespaces.
     */
    public static class Rtc {

        /**
         * @describe requestRtc 工单视频通话
         */
        private String requestRtc;

        /**
         * getRoomToken 获取房间 token
         */
        private String getRoomToken;

        /**
         * acceptanceRtc 推送验收单的系统消息动作的视频接口
         */
        private String acceptanceRtc;

        /**
         * enterRoom and leaveRoom are an independent pair with no note. Nothing here ties them to
         * getRoomToken or requires any of them to be set before another.
         */
        private String enterRoom;

        private String leaveRoom;

        /**
         * The field getRoomToken begins with get, so its getter doubles the prefix and its
         * property stays getRoomToken.
         */
        public String getGetRoomToken() {
            return getRoomToken;
        }

        public void setGetRoomToken(String getRoomToken) {
            this.getRoomToken = getRoomToken;
        }

        public String getRequestRtc() {
            return requestRtc;
        }

        public void setRequestRtc(String requestRtc) {
            this.requestRtc = requestRtc;
        }

        public String getAcceptanceRtc() {
            return acceptanceRtc;
        }

        public void setAcceptanceRtc(String acceptanceRtc) {
            this.acceptanceRtc = acceptanceRtc;
        }

        public String getEnterRoom() {
            return enterRoom;
        }

        public void setEnterRoom(String enterRoom) {
            this.enterRoom = enterRoom;
        }

        public String getLeaveRoom() {
            return leaveRoom;
        }

        public void setLeaveRoom(String leaveRoom) {
            this.leaveRoom = leaveRoom;
        }
    }


    /**
     * 工单验收模块
     */
    private OrderCheckBean OrderCheck;

    /**
     * Six strings for order acceptance. orderRefuse has no note but follows the same accessor
     * pattern as orderPass; each is bound on its own.
     */
    public static class OrderCheckBean {
        /**
         * /order 验收进度基本信息详情
         * /orderList 根据服务工单验收
         * /orderPass 工单验收-通过
         * /progressList 工单验收进度 action=2
         * /flowList 验收流程基本信息
         */

        private String order;
        private String orderList;
        private String orderPass;
        private String progressList;
        private String flowList;
        private String orderRefuse;

        public String getFlowList() {
            return flowList;
        }

        public void setFlowList(String flowList) {
            this.flowList = flowList;
        }

        public String getOrderPass() {
            return orderPass;
        }

        public void setOrderPass(String orderPass) {
            this.orderPass = orderPass;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrderList() {
            return orderList;
        }

        public void setOrderList(String orderList) {
            this.orderList = orderList;
        }

        public String getProgressList() {
            return progressList;
        }

        public void setProgressList(String progressList) {
            this.progressList = progressList;
        }

        public String getOrderRefuse() {
            return orderRefuse;
        }

        public void setOrderRefuse(String orderRefuse) {
            this.orderRefuse = orderRefuse;
        }
    }

    /**
     * The root field OrderCheck is capitalized, so accessor-based binding uses orderCheck. That
     * name is also used by separate String fields in OrderServiceBean and OrderTaskBean.
     */
    public OrderCheckBean getOrderCheck() {
        return OrderCheck;
    }

    public void setOrderCheck(OrderCheckBean orderCheck) {
        OrderCheck = orderCheck;
    }

    /**
     * 打卡相关
     */
    private PunchTheClockBean PunchTheClock;

    /**
     * getPunchTheClock is a field, not a method. The group therefore has both getPunchTheClock(),
     * returning punchTheClock, and getGetPunchTheClock(), returning the field getPunchTheClock,
     * and the two are easy to mix up when wiring values.
     */
    public static class PunchTheClockBean {
        /**
         * punchTheClock 打卡接口
         * getPunchTheClock 打卡记录
         */
        private String punchTheClock;
        private String getPunchTheClock;

        //请假接口
        private String askForLeave;

        /**
         * askForLeave is a third independent string; setting the clock-in strings does not affect
         * it.
         */
        public String getAskForLeave() {
            return askForLeave;
        }

        public void setAskForLeave(String askForLeave) {
            this.askForLeave = askForLeave;
        }

        public String getPunchTheClock() {
            return punchTheClock;
        }

        public void setPunchTheClock(String punchTheClock) {
            this.punchTheClock = punchTheClock;
        }

        /**
         * Returns the field getPunchTheClock. This differs from getPunchTheClock() above, which
         * returns punchTheClock; the properties are getPunchTheClock and punchTheClock
         * respectively.
         */
        public String getGetPunchTheClock() {
            return getPunchTheClock;
        }

        public void setGetPunchTheClock(String getPunchTheClock) {
            this.getPunchTheClock = getPunchTheClock;
        }
    }

    /**
     * Same method name as the group's getter, but it lives on ApiBean and returns the whole group.
     * ApiBean.getPunchTheClock().getPunchTheClock() reads the inner punchTheClock string.
     */
    public PunchTheClockBean getPunchTheClock() {
        return PunchTheClock;
    }

    public void setPunchTheClock(PunchTheClockBean punchTheClock) {
        PunchTheClock = punchTheClock;
    }

    /**
     * 统计相关
     */
    private StatisticsBean Statistics;

    /**
     * Strings for statistics views. engineerStat and shareStat carry identical notes but are
     * separate fields, and each must be set on its own. address is declared after its accessors,
     * which Java allows.
     */
    public static class StatisticsBean {
        /**
         * @describe userStat 工程师工时接口地址
         */

        private String userStat;

        /**
         * @describe companyUserStat 业务中心工程师工时接口地址
         */
        private String companyUserStat;

        /**
         * @describe companyStat 业务中心工时接口地址
         */
        private String companyStat;

        /**
         * @describe engineerStat 售后工时接口地址
         */
        private String engineerStat;

        /**
         * @describe shareStat 售后工时接口地址
         */
        private String shareStat;

        //工单故障类型 faultType
        private String faultType;

        //配件类型列表
        private String parts;

        //获取客户工单统计
        private String customerPrice;

        //部门客户费用
        private String deptCusPrice;

        //部门售后费用
        private String deptSerPrice;

        //部门售后工单统计
        private String deptSerOrder;

        //部门客户工单统计
        private String deptCusOrder;

        //部门成员列表
        private String userDeptOrder;

        //售后部门工时统计
        private String deptSerWorkTime;

        public String getDeptSerWorkTime() {
            return deptSerWorkTime;
        }

        public void setDeptSerWorkTime(String deptSerWorkTime) {
            this.deptSerWorkTime = deptSerWorkTime;
        }

        /**
         * address here is separate from OrderBean.address and AddressBean.address. The root
         * getAddress returns the AddressBean group, not this string.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        private String address;

        public String getUserDeptOrder() {
            return userDeptOrder;
        }

        public void setUserDeptOrder(String userDeptOrder) {
            this.userDeptOrder = userDeptOrder;
        }

        public String getDeptCusOrder() {
            return deptCusOrder;
        }

        public void setDeptCusOrder(String deptCusOrder) {
            this.deptCusOrder = deptCusOrder;
        }

        public String getDeptSerOrder() {
            return deptSerOrder;
        }

        public void setDeptSerOrder(String deptSerOrder) {
            this.deptSerOrder = deptSerOrder;
        }

        public String getDeptSerPrice() {
            return deptSerPrice;
        }

        public void setDeptSerPrice(String deptSerPrice) {
            this.deptSerPrice = deptSerPrice;
        }

        public String getDeptCusPrice() {
            return deptCusPrice;
        }

        public void setDeptCusPrice(String deptCusPrice) {
            this.deptCusPrice = deptCusPrice;
        }

        public String getCustomerPrice() {
            return customerPrice;
        }

        public void setCustomerPrice(String customerPrice) {
            this.customerPrice = customerPrice;
        }

        /**
         * parts in this group is a String, unrelated to the root Parts group that ApiBean.getParts
         * returns.
         */
        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        /**
         * faultType here is separate from Dashboard.orderServiceFaultType and from the root Fault
         * group, and each is bound under its own key.
         */
        public String getFaultType() {
            return faultType;
        }

        public void setFaultType(String faultType) {
            this.faultType = faultType;
        }

        public String getShareStat() {
            return shareStat;
        }

        public void setShareStat(String shareStat) {
            this.shareStat = shareStat;
        }

        public String getEngineerStat() {
            return engineerStat;
        }

        public void setEngineerStat(String engineerStat) {
            this.engineerStat = engineerStat;
        }

        public String getCompanyStat() {
            return companyStat;
        }

        public void setCompanyStat(String companyStat) {
            this.companyStat = companyStat;
        }

        public String getCompanyUserStat() {
            return companyUserStat;
        }

        public void setCompanyUserStat(String companyUserStat) {
            this.companyUserStat = companyUserStat;
        }

        public String getUserStat() {
            return userStat;
        }

        public void setUserStat(String userStat) {
            this.userStat = userStat;
        }
    }

    /**
     * Null until setStatistics runs. The capitalized field Statistics binds as statistics through
     * the accessors.
     */
    public StatisticsBean getStatistics() {
        return Statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        Statistics = statistics;
    }

    /**
     * AppConf 入口接口.
     */
    private AppConfBean AppConf;

    /**
     * Three independent strings. init also names separate strings in OrderBean and
     * OrderServiceBean, and check here is unrelated to any acceptance string elsewhere.
     */
    public static class AppConfBean {
        /**
         * @describe init 初始化接口地址
         */
        private String init;
        /**
         * @describe check 检测接口地址
         */
        private String check;

        /**
         * @describe lastVersion 检测App最新版本号
         */
        private String lastVersion;

        public String getLastVersion() {
            return lastVersion;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getInit() {
            return init;
        }

        public void setInit(String init) {
            this.init = init;
        }
    }

    /**
     * The capitalized field AppConf gives the accessor-based property appConf.
     */
    public AppConfBean getAppConf() {
        return AppConf;
    }

    public void setAppConf(AppConfBean appConf) {
        AppConf = appConf;
    }

    /**
     * User 用户相关的接口.
     */
    private UserBean User;

    /**
     * Strings for user, role and account actions. Fields and accessors are interleaved in no fixed
     * order, and userCompanyInfo and user are declared after their accessors. Java allows this, so
     * regrouping them has no effect on behavior.
     */
    public static class UserBean {

        /**
         * role 角色列表
         * user 用户分配角色
         * userCompanyInfo 用户角色信息
         */
        //查看指定部门内所有人数
        private String roleUserList;

        public String getRoleUserList() {
            return roleUserList;
        }

        public void setRoleUserList(String roleUserList) {
            this.roleUserList = roleUserList;
        }

        //给指定用户创建角色
        private String createAccountFromRole;

        public String getCreateAccountFromRole() {
            return createAccountFromRole;
        }

        public void setCreateAccountFromRole(String createAccountFromRole) {
            this.createAccountFromRole = createAccountFromRole;
        }

        //根据系统角色批量创建角色
        private String repairRoleList;

        //创建售后工程师的方法名称
        private String createEngineerRole;

        public String getCreateEngineerRole() {
            return createEngineerRole;
        }

        public void setCreateEngineerRole(String createEngineerRole) {
            this.createEngineerRole = createEngineerRole;
        }

        /**
         * repairRoleList, createEngineerRole, roleUserList and createAccountFromRole are four
         * separate keys; nothing links their values.
         */
        public String getRepairRoleList() {
            return repairRoleList;
        }

        public void setRepairRoleList(String repairRoleList) {
            this.repairRoleList = repairRoleList;
        }

        /**
         * @describe perosn 用户基本数据接口地址
         */
        private String perosn;

        /**
         * @describe account 登录接口地址
         */
        //根据手机号快速创建角色
        private String quicklyCreateRole;

        public String getQuicklyCreateRole() {
            return quicklyCreateRole;
        }

        public void setQuicklyCreateRole(String quicklyCreateRole) {
            this.quicklyCreateRole = quicklyCreateRole;
        }

        private String account;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPerosn(String perosn) {
            this.perosn = perosn;
        }

        public String getAccount() {
            return account;
        }

        /**
         * The accessor pair keeps the spelling perosn, so the bean property is perosn. A key
         * spelled any other way will not reach this field through these accessors.
         */
        public String getPerosn() {
            return perosn;
        }

        /**
         * @describe weixin 微信登录接口
         */
        private String weixin;


        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getWeixin() {
            return weixin;
        }

        /**
         * @describe workUser 工时统计-用户统计
         */
        private String workUser;

        public String getWorkUser() {
            return workUser;
        }

        public void setWorkUser(String workUser) {
            this.workUser = workUser;
        }

        /**
         * @describe company 公司列表
         */
        private String company;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * info has no note. It is a plain string with a standard accessor pair, bound under the
         * key info.
         */
        private String info;


        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * @describe auth 修改密码
         */
        private String auth;

        /**
         * @describe password 获取个人信息（手机号密码）
         */
        private String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        /**
         * @describe notice 获取通讯消息通知模式
         */
        private String notice;

        /**
         * @describe noticeStatus 消息通知设定
         */
        private String noticeStatus;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(String noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        /**
         * @describe pushBind 绑定推送设备
         */
        private String pushBind;

        /**
         * @describe feedback 用户反馈码
         */
        private String feedback;

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        /**
         * @describe getEngineerList 获取用户的工程师人员
         */
        private String getEngineerList;

        /**
         * authLogin 授权登录
         */
        private String authLogin;

        /**
         * getEngineerList is a field name beginning with get, so its getter is getGetEngineerList
         * and the property keeps the get prefix.
         */
        public String getGetEngineerList() {
            return getEngineerList;
        }

        public void setGetEngineerList(String getEngineerList) {
            this.getEngineerList = getEngineerList;
        }

        public String getAuthLogin() {
            return authLogin;
        }

        public void setAuthLogin(String authLogin) {
            this.authLogin = authLogin;
        }

        public String getPushBind() {
            return pushBind;
        }

        public void setPushBind(String pushBind) {
            this.pushBind = pushBind;
        }

        /**
         * @describe userList 所有用户
         */
        private String userList;

        /**
         * @describe stateList 获取归属信息
         */
        private String stateList;

        /**
         * @describe setState 设置归属信息
         */
        private String setState;

        /**
         * userCompanyInfo is read here before its declaration below. The order has no effect,
         * because instance fields are resolved across the whole class body.
         */
        public String getUserCompanyInfo() {
            return userCompanyInfo;
        }

        public void setUserCompanyInfo(String userCompanyInfo) {
            this.userCompanyInfo = userCompanyInfo;
        }

        public String getSetState() {
            return setState;
        }

        /**
         * The field setState begins with set, so its setter is setSetState and the property stays
         * setState. This differs from stateList, which is bound through getStateList and
         * setStateList.
         */
        public void setSetState(String setState) {
            this.setState = setState;
        }

        private String userCompanyInfo;

        public String getStateList() {
            return stateList;
        }

        public void setStateList(String stateList) {
            this.stateList = stateList;
        }

        public String getUserList() {
            return userList;
        }

        public void setUserList(String userList) {
            this.userList = userList;
        }

        /**
         * UserBean.getUser returns the user string inside the group, while ApiBean.getUser returns
         * the UserBean itself, so getUser().getUser() reaches the string.
         */
        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        //个人信息-用户角色信息
        private String user;

        //获取角色列表
        private String role;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        private String inviteUser;

        public String getInviteUser() {
            return inviteUser;
        }

        public void setInviteUser(String inviteUser) {
            this.inviteUser = inviteUser;
        }

        //公司 经销商管理对应接口 退出营业部
        private String quitCompanyDept;

        public String getQuitCompanyDept() {
            return quitCompanyDept;
        }

        public void setQuitCompanyDept(String quitCompanyDept) {
            this.quitCompanyDept = quitCompanyDept;
        }
    }

    /**
     * The capitalized root field User binds as user through the accessors. That is the same key as
     * the inner user string, one level down.
     */
    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean user) {
        User = user;
    }

    /**
     * Company 用户的公司权限.
     */
    private CompanyBean Company;

    /**
     * Strings for company scope and departments. company and auth repeat names found in UserBean,
     * but each group keeps its own value.
     */
    public static class CompanyBean {
        /**
         * @describe company 权限范围
         */
        private String company;

        /**
         * @describe auth 获取用户权限
         */
        private String auth;
        /**
         * @describe departmen 上级分销商部门ID
         */
        private String department;
        /**
         * @describe departmentList 上级分销商部门列表
         */
        private String departmentList;
        /**
         * @describe customAddressList 获取客户地址列表
         */
        private String customAddressList;

        //分销商账号退出此营业部 公司编号,用户手机号
        private String quit;
        //业务中心营业部列表 公司编号(CompanyId) 用户手机号(UserId) 分销ID(DepartmentId)
        private String branchList;

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getBranchList() {
            return branchList;
        }

        public void setBranchList(String branchList) {
            this.branchList = branchList;
        }


        public String getCustomAddressList() {
            return customAddressList;
        }

        public void setCustomAddressList(String customAddressList) {
            this.customAddressList = customAddressList;
        }

        public String getQuit() {
            return quit;
        }

        public void setQuit(String quit) {
            this.quit = quit;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(String departmentList) {
            this.departmentList = departmentList;
        }
    }

    /**
     * UserBean.getCompany and ScanBean.getCompany return strings, while this root getCompany
     * returns the CompanyBean group.
     */
    public CompanyBean getCompany() {
        return Company;
    }

    public void setCompany(CompanyBean company) {
        Company = company;
    }

    //Servicer
    private ServicerBean Servicer;

    /**
     * Three strings. getServicerAuth is a field whose name begins with get, so its getter is
     * getGetServicerAuth, and the line note above that getter labels this field.
     */
    public static class ServicerBean {
        private String servicer;

        /**
         * @describe knower 配件相知功能
         */
        private String knower;

        private String getServicerAuth;

        //根据userId 获取权限
        public String getGetServicerAuth() {
            return getServicerAuth;
        }

        public void setGetServicerAuth(String getServicerAuth) {
            this.getServicerAuth = getServicerAuth;
        }

        public String getServicer() {
            return servicer;
        }

        public void setServicer(String servicer) {
            this.servicer = servicer;
        }

        public String getKnower() {
            return knower;
        }

        public void setKnower(String knower) {
            this.knower = knower;
        }
    }

    /**
     * @return the servicer
     */
    public ServicerBean getServicer() {
        // The capitalized Servicer field follows the same split as the other capitalized roots:
        // accessor-based property servicer, field key Servicer.
        return Servicer;
    }

    /**
     * @param servicer the servicer to set
     */
    public void setServicer(ServicerBean servicer) {
        Servicer = servicer;
    }

    /**
     * Scan 扫描二维码.
     */

    private ScanBean Scan;

    /**
     * company, scan and scanCompany are independent strings; the first two carry notes and the
     * third follows plain naming.
     */
    public static class ScanBean {
        /**
         * @describe company 扫描公司二维码
         */
        private String company;
        /**
         * @describe scan 扫描二维码
         */
        private String scan;

        /**
         * @describe scanCompany 扫描公司二维码集合
         */
        private String scanCompany;

        public String getScanCompany() {
            return scanCompany;
        }

        public void setScanCompany(String scanCompany) {
            this.scanCompany = scanCompany;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setScan(String scan) {
            this.scan = scan;
        }

        public String getScan() {
            return scan;
        }
    }

    /**
     * getScan().getScan() first returns this group, or null, and then the inner scan string.
     */
    public ScanBean getScan() {
        return Scan;
    }

    public void setScan(ScanBean scan) {
        Scan = scan;
    }

    /**
     * Order 工单相关的接口.
     */
    private OrderBean Order;

    /**
     * Main order group: strings for detail, lists, progress, acceptance, pricing and discussion
     * actions. order, orderList, progressList, orderDispose, orderFinish, orderClose, orderSearch
     * and init also exist in OrderServiceBean, and some exist in OrderTaskBean. The group a caller
     * reaches through decides which value it gets.
     */
    public static class OrderBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * document 单据打印.
         */
        private String document;

        public String getDocument() {
            return document;
        }

        public void setDocument(String document) {
            this.document = document;
        }


        /**
         * @describe addedProgress 新增进度备注接口
         */
        private String addedProgress;

        /**
         * @describe address 区域查询接口
         */
        private String address;

        /**
         * @describe checkOrderRefuseAcceptComplete 角色工单不通过可以直接完成但不计费的方法
         */
        private String checkOrderRefuseAcceptComplete;

        /**
         * @describe orderRefuseAcceptComplete 工程师工单不通过可以直接完成但不计费的方法
         */

        private String orderRefuseAcceptComplete;

        /**
         * @describe orderSearch 工单筛选获取区域列表
         */
        private String orderSearch;

        /**
         * @describe orderCheckClose 验收关闭接口
         */
        private String orderCheckClose;
        /**
         * @describe orderCheckDetail 验收工单查看工单详情
         */
        private String orderCheckDetail;

        /**
         * @describe orderCheckList 验收流程信息
         */
        private String orderCheckList;

        /**
         * @describe orderCheckPass 验收通过
         */
        private String orderCheckPass;

        /**
         * @describe orderSign 工单签到接口
         */
        private String orderSign;

        public String getOrderSearch() {
            return orderSearch;
        }

        public void setOrderSearch(String orderSearch) {
            this.orderSearch = orderSearch;
        }

        /**
         * checkOrderRefuseAcceptComplete and orderRefuseAcceptComplete differ only by the check
         * prefix. They are separate strings, so wiring one does not populate the other.
         */
        public String getCheckOrderRefuseAcceptComplete() {
            return checkOrderRefuseAcceptComplete;
        }

        public void setCheckOrderRefuseAcceptComplete(String checkOrderRefuseAcceptComplete) {
            this.checkOrderRefuseAcceptComplete = checkOrderRefuseAcceptComplete;
        }

        public String getOrderRefuseAcceptComplete() {
            return orderRefuseAcceptComplete;
        }

        public void setOrderRefuseAcceptComplete(String orderRefuseAcceptComplete) {
            this.orderRefuseAcceptComplete = orderRefuseAcceptComplete;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddedProgress() {
            return addedProgress;
        }

        public void setAddedProgress(String addedProgress) {
            this.addedProgress = addedProgress;
        }

        public String getOrderCheckDetail() {
            return orderCheckDetail;
        }

        public void setOrderCheckDetail(String orderCheckDetail) {
            this.orderCheckDetail = orderCheckDetail;
        }

        public String getOrderCheckClose() {
            return orderCheckClose;
        }

        public void setOrderCheckClose(String orderCheckClose) {
            this.orderCheckClose = orderCheckClose;
        }

        public String getOrderCheckPass() {
            return orderCheckPass;
        }

        public void setOrderCheckPass(String orderCheckPass) {
            this.orderCheckPass = orderCheckPass;
        }

        public String getOrderCheckList() {
            return orderCheckList;
        }

        public void setOrderCheckList(String orderCheckList) {
            this.orderCheckList = orderCheckList;
        }

        /**
         * The accessors for warrantyOrder come before its declaration further down; the order
         * changes nothing.
         */
        public String getWarrantyOrder() {
            return warrantyOrder;
        }

        public void setWarrantyOrder(String warrantyOrder) {
            this.warrantyOrder = warrantyOrder;
        }

        /**
         * @describe warrantyOrder 判断质保工单
         */
        private String warrantyOrder;

        public String getOrderSign() {
            return orderSign;
        }

        public void setOrderSign(String orderSign) {
            this.orderSign = orderSign;
        }

        /**
         * @describe video 获取推流地址接口视频
         */
        private String video;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * @describe branchOrderList 业务中心公司工单列表接口
         */
        private String branchOrderList;

        /**
         * @describe branchOrderDetail 业务中心公司工单详情接口
         */
        private String branchOrderDetail;

        /**
         * @describe branchProgressList 业务中心工单进度列表
         */
        private String branchProgressList;

        /**
         * @describe followCompanyList 跟单经销商
         */
        private String followCompanyList;

        public String getFollowCompanyList() {
            return followCompanyList;
        }

        public void setFollowCompanyList(String followCompanyList) {
            this.followCompanyList = followCompanyList;
        }

        /**
         * branchOrderList, branchOrderDetail and branchProgressList also exist in OrderServiceBean
         * as separate strings with separate keys under that group.
         */
        public String getBranchOrderList() {
            return branchOrderList;
        }

        public void setBranchOrderList(String branchOrderList) {
            this.branchOrderList = branchOrderList;
        }

        public String getBranchOrderDetail() {
            return branchOrderDetail;
        }

        public void setBranchOrderDetail(String branchOrderDetail) {
            this.branchOrderDetail = branchOrderDetail;
        }

        public String getBranchProgressList() {
            return branchProgressList;
        }

        public void setBranchProgressList(String branchProgressList) {
            this.branchProgressList = branchProgressList;
        }


        /**
         * @describe orderTrajectory 轨迹/device
         */
        private String orderTrajectory;

        public String getOrderTrajectory() {
            return orderTrajectory;
        }

        public void setOrderTrajectory(String orderTrajectory) {
            this.orderTrajectory = orderTrajectory;
        }

        /**
         * @describe followBbs 业务中心工单讨论
         */
        private String followBbs;

        public void setFollowBbs(String followBbs) {
            this.followBbs = followBbs;
        }

        public String getFollowBbs() {
            return followBbs;
        }

        /**
         * @describe systemComplain 我的留言接口
         */
        private String systemComplain;


        /**
         * @describe bbs 工单讨论
         */
        private String bbs;

        public void setSystemComplain(String systemComplain) {
            this.systemComplain = systemComplain;
        }

        public String getSystemComplain() {
            return systemComplain;
        }

        public void setBbs(String bbs) {
            this.bbs = bbs;
        }

        public String getBbs() {
            return bbs;
        }

        /**
         * @describe workbench 工作台
         */
        private String workbench;

        public String getWorkbench() {
            return workbench;
        }

        public void setWorkbench(String workbench) {
            this.workbench = workbench;
        }

        /**
         * @describe tags Tags 标签配置
         */
        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * sendOut is declared after its accessors. It is separate from OrderTaskBean.taskSendOut
         * and OrderTaskBean.orderSend, which have their own keys.
         */
        public String getSendOut() {
            return sendOut;
        }

        public void setSendOut(String sendOut) {
            this.sendOut = sendOut;
        }

        //换件申请
        private String sendOut;

        /**
         * @describe 工单完成
         */
        //工单完成
        private String orderFinish;

        public String getOrderFinish() {
            return orderFinish;
        }

        public void setOrderFinish(String orderFinish) {
            this.orderFinish = orderFinish;
        }

        //工单关闭
        private String orderClose;

        public String getOrderClose() {
            return orderClose;
        }

        public void setOrderClose(String orderClose) {
            this.orderClose = orderClose;
        }

        //工单评价
        private String orderEvaluate;

        public String getOrderEvaluate() {
            return orderEvaluate;
        }

        public void setOrderEvaluate(String orderEvaluate) {
            this.orderEvaluate = orderEvaluate;
        }

        //工单提醒
        private String orderRemind;

        public String getOrderRemind() {
            return orderRemind;
        }

        public void setOrderRemind(String orderRemind) {
            this.orderRemind = orderRemind;
        }

        /**
         * @describe 报价部分初始化
         */
        private String product;

        /**
         * product, parts and fault here are strings. DeviceBean and OtherBean have fields with
         * some of these names, and the root has Parts and Fault groups, so each path reaches a
         * different value.
         */
        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        private String parts;

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }

        private String fault;

        public String getFault() {
            return fault;
        }

        public void setFault(String fault) {
            this.fault = fault;
        }

        //备注账单
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        //账单价格
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * device also names a Dashboard string and a DeviceBean string, and the root getDevice
         * returns the DeviceBean group.
         */
        private String device;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        private String init;

        public String getInit() {
            return init;
        }

        public void setInit(String init) {
            this.init = init;
        }

        private String order;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        private String orderList;

        public String getOrderList() {
            return orderList;
        }

        public void setOrderList(String orderList) {
            this.orderList = orderList;
        }

        private String progressList;

        public String getProgressList() {
            return progressList;
        }

        public void setProgressList(String progressList) {
            this.progressList = progressList;
        }

        /**
         * orderDispose is declared at the end of the class, after its accessors.
         */
        public String getOrderDispose() {
            return orderDispose;
        }

        public void setOrderDispose(String orderDispose) {
            this.orderDispose = orderDispose;
        }

        private String orderDispose;
    }

    /**
     * The root field Order is capitalized, and its accessors give the property order. That matches
     * the inner order strings only by name.
     */
    public OrderBean getOrder() {
        return Order;
    }

    public void setOrder(OrderBean order) {
        Order = order;
    }

    /**
     * 工单服务相关的接口
     */
    private OrderServiceBean OrderService;


    /**
     * Strings for order service actions such as invitations, quotes, assignment, grabbing, hang,
     * transfer and follow views. Some fields sit directly above their getter without a blank line,
     * but each still has a standard get/set pair.
     */
    public static class OrderServiceBean {
        private String eorderInviteSign;

        public String getEorderInviteSign() {
            return eorderInviteSign;
        }

        public void setEorderInviteSign(String eorderInviteSign) {
            this.eorderInviteSign = eorderInviteSign;
        }

        /**
         * @describe diyContent 报价单键盘追加内容
         */
        private String diyContent;

        public String getDiyContent() {
            return diyContent;
        }

        public void setDiyContent(String diyContent) {
            this.diyContent = diyContent;
        }

        /**
         * @describe editDeviceSn 工单修改设备信息价格
         */
        private String editDeviceSn;

        public String getEditDeviceSn() {
            return editDeviceSn;
        }

        public void setEditDeviceSn(String editDeviceSn) {
            this.editDeviceSn = editDeviceSn;
        }

        /**
         * @describe taskList  问题上报工单数量
         */
        private String taskList;

        public String getTaskList() {
            return taskList;
        }

        public void setTaskList(String taskList) {
            this.taskList = taskList;
        }

        /**
         * @describe grabOrderList 工单大厅接口
         */
        private String grabOrderList;

        public String getGrabOrderList() {
            return grabOrderList;
        }

        public void setGrabOrderList(String grabOrderList) {
            this.grabOrderList = grabOrderList;
        }

        /**
         * @describe recordList 工作日志
         */
        private String recordList;

        public String getRecordList() {
            return recordList;
        }

        public void setRecordList(String recordList) {
            this.recordList = recordList;
        }

        /**
         * @describe appointmentTime 设置预约时间接口
         */
        private String appointmentTime;

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        /**
         * @describe charge 工单计算费用初始化接口
         */
        private String charge;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        /**
         * getOrderArraignmentList begins with get, so its getter is getGetOrderArraignmentList and
         * the property keeps the get prefix. arraignment below is a separate key.
         */
        private String getOrderArraignmentList;

        public String getGetOrderArraignmentList() {
            return getOrderArraignmentList;
        }

        public void setGetOrderArraignmentList(String getOrderArraignmentList) {
            this.getOrderArraignmentList = getOrderArraignmentList;
        }

        private String arraignment;

        public String getArraignment() {
            return arraignment;
        }

        public void setArraignment(String arraignment) {
            this.arraignment = arraignment;
        }

        private String orderCheck;

        public String getOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(String orderCheck) {
            this.orderCheck = orderCheck;
        }

        private String bbsList;

        public String getBbsList() {
            return bbsList;
        }

        public void setBbsList(String bbsList) {
            this.bbsList = bbsList;
        }

        //返送审批
        private String sendBack;

        public String getSendBack() {
            return sendBack;
        }

        public void setSendBack(String sendBack) {
            this.sendBack = sendBack;
        }

        /**
         * branchOrderDetail, branchOrderList and branchProgressList mirror OrderBean names but are
         * separate values reached through getOrderService().
         */
        private String branchOrderDetail;
        public String getBranchOrderDetail() {
            return branchOrderDetail;
        }

        public void setBranchOrderDetail(String branchOrderDetail) {
            this.branchOrderDetail = branchOrderDetail;
        }
       /**
        * @describe 业务中心工单列表
        */
        private String branchOrderList;

        public String getBranchOrderList() {
            return branchOrderList;
        }

        public void setBranchOrderList(String branchOrderList) {
            this.branchOrderList = branchOrderList;
        }

        private String branchProgressList;

        public String getBranchProgressList() {
            return branchProgressList;
        }

        public void setBranchProgressList(String branchProgressList) {
            this.branchProgressList = branchProgressList;
        }

        /**
         * followOrderDetail, followProgressList and followOrderList form a set by name only.
         * Nothing requires them to be set together.
         */
        private String followOrderDetail;

        public String getFollowOrderDetail() {
            return followOrderDetail;
        }

        public void setFollowOrderDetail(String followOrderDetail) {
            this.followOrderDetail = followOrderDetail;
        }

        private String followProgressList;
        public String getFollowProgressList() {
            return followProgressList;
        }

        public void setFollowProgressList(String followProgressList) {
            this.followProgressList = followProgressList;
        }

        private String followOrderList;

        public String getFollowOrderList() {
            return followOrderList;
        }

        public void setFollowOrderList(String followOrderList) {
            this.followOrderList = followOrderList;
        }

        /**
         * assignOrders 下单分配
         */
        private String assignOrders;

        public String getAssignOrders() {
            return assignOrders;
        }

        public void setAssignOrders(String assignOrders) {
            this.assignOrders = assignOrders;
        }

        private String quoteOrder;
        public String getQuoteOrder() {
            return quoteOrder;
        }

        public void setQuoteOrder(String quoteOrder) {
            this.quoteOrder = quoteOrder;
        }

        private String orderGrab;

        public String getOrderGrab() {
            return orderGrab;
        }

        public void setOrderGrab(String orderGrab) {
            this.orderGrab = orderGrab;
        }


        private String orderComplainList;
        public String getOrderComplainList() {
            return orderComplainList;
        }

        public void setOrderComplainList(String orderComplainList) {
            this.orderComplainList = orderComplainList;
        }

        /**
         * Despite the Num suffix, unfinishTaskNum is a String like every other field here, so no
         * numeric parsing or arithmetic happens in this class.
         */
        private String unfinishTaskNum;

        public String getUnfinishTaskNum() {
            return unfinishTaskNum;
        }

        public void setUnfinishTaskNum(String unfinishTaskNum) {
            this.unfinishTaskNum = unfinishTaskNum;
        }

        private String orderSearch;

        public String getOrderSearch() {
            return orderSearch;
        }

        public void setOrderSearch(String orderSearch) {
            this.orderSearch = orderSearch;
        }

        private String init;

        public String getInit() {
            return init;
        }

        public void setInit(String init) {
            this.init = init;
        }

        private String order;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        private String orderList;

        public String getOrderList() {
            return orderList;
        }

        public void setOrderList(String orderList) {
            this.orderList = orderList;
        }

        private String progressList;

        public String getProgressList() {
            return progressList;
        }

        public void setProgressList(String progressList) {
            this.progressList = progressList;
        }

        private String orderFinish;

        public String getOrderFinish() {
            return orderFinish;
        }

        public void setOrderFinish(String orderFinish) {
            this.orderFinish = orderFinish;
        }

        private String orderHang;
        public String getOrderHang() {
            return orderHang;
        }

        public void setOrderHang(String orderHang) {
            this.orderHang = orderHang;
        }

        private String orderClose;

        public String getOrderClose() {
            return orderClose;
        }

        public void setOrderClose(String orderClose) {
            this.orderClose = orderClose;
        }

        private String orderDispose;
        public String getOrderDispose() {
            return orderDispose;
        }

        public void setOrderDispose(String orderDispose) {
            this.orderDispose = orderDispose;
        }

        /**
         * orderAssign and the earlier assignOrders are different fields bound under different
         * keys.
         */
        private String orderAssign;
        public String getOrderAssign() {
            return orderAssign;
        }

        public void setOrderAssign(String orderAssign) {
            this.orderAssign = orderAssign;
        }


        /**
         * orderTransfer is also declared in OrderTaskBean; the two are independent.
         */
        private String orderTransfer;
        public String getOrderTransfer() {
            return orderTransfer;
        }

        public void setOrderTransfer(String orderTransfer) {
            this.orderTransfer = orderTransfer;
        }


    }

    /**
     * The capitalized OrderService field binds as orderService through the accessors.
     */
    public OrderServiceBean getOrderService() {
        return OrderService;
    }

    public void setOrderService(OrderServiceBean orderService) {
        OrderService = orderService;
    }

    /**
     * 用户任务相关的接口
     */
    private OrderTaskBean OrderTask;

    /**
     * Strings for engineer task actions. The setters for orderRemote, orderVisit, orderSend and
     * orderTransfer come before their fields and getters, and they still form normal bean
     * properties.
     */
    public static class OrderTaskBean {
        /**
         * diyEvaluate 自定义工单评价方法（不限次数）
         */
        private String diyEvaluate;

        /**
         * workTime 工时类型所有数据
         */

        private String workTime;

        /**
         * orderListCusDept 经销客户工程师自查工单列表（包含下属部门）
         */

        private String orderListCusDept;

        public String getOrderListCusDept() {
            return orderListCusDept;
        }

        public void setOrderListCusDept(String orderListCusDept) {
            this.orderListCusDept = orderListCusDept;
        }

        /**
         * diyEvaluateList 获取自定义评价列表
         */
        private String diyEvaluateList;


        public String getDiyEvaluate() {
            return diyEvaluate;
        }

        public void setDiyEvaluate(String diyEvaluate) {
            this.diyEvaluate = diyEvaluate;
        }

        public String getDiyEvaluateList() {
            return diyEvaluateList;
        }

        public void setDiyEvaluateList(String diyEvaluateList) {
            this.diyEvaluateList = diyEvaluateList;
        }

        /**
         * Returns a String, unlike ApiBean.getWorkTime, which returns the WorkTime group.
         */
        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * closeOrder 工程师关闭工单
         */
        private String closeOrder;

        public String getCloseOrder() {
            return closeOrder;
        }

        public void setCloseOrder(String closeOrder) {
            this.closeOrder = closeOrder;
        }


        private String orderBatchSign;

        public String getOrderBatchSign() {
            return orderBatchSign;
        }

        public void setOrderBatchSign(String orderBatchSign) {
            this.orderBatchSign = orderBatchSign;
        }

        /**
         * orderSendRepair 派发维修工单
         */
        private String orderSendRepair;

        public String getOrderSendRepair() {
            return orderSendRepair;
        }

        public void setOrderSendRepair(String orderSendRepair) {
            this.orderSendRepair = orderSendRepair;
        }

        /**
         * orderCheck 工程师确认接口
         */
        private String orderCheck;

        /**
         * orderCheck here, OrderServiceBean.orderCheck and the root OrderCheck group share a name
         * but are three separate values.
         */
        public String getOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(String orderCheck) {
            this.orderCheck = orderCheck;
        }

        /**
         * taskSendOut 派工接口
         */
        private String taskSendOut;

        public String getTaskSendOut() {
            return taskSendOut;
        }

        public void setTaskSendOut(String taskSendOut) {
            this.taskSendOut = taskSendOut;
        }

        private String orderSearch;

        public String getOrderSearch() {
            return orderSearch;
        }

        public void setOrderSearch(String orderSearch) {
            this.orderSearch = orderSearch;
        }

        private String orderPause;
        public String getOrderPause() {
            return orderPause;
        }

        public void setOrderPause(String orderPause) {
            this.orderPause = orderPause;
        }

        private String orderCooperate;

        public String getOrderCooperate() {
            return orderCooperate;
        }

        public void setOrderCooperate(String orderCooperate) {
            this.orderCooperate = orderCooperate;
        }

        private String appearReason;
        public String getAppearReason() {
            return appearReason;
        }

        public void setAppearReason(String appearReason) {
            this.appearReason = appearReason;
        }

        private String pollingCheck;

        public String getPollingCheck() {
            return pollingCheck;
        }

        public void setPollingCheck(String pollingCheck) {
            this.pollingCheck = pollingCheck;
        }

        private String sendReceive;

        public String getSendReceive() {
            return sendReceive;
        }

        public void setSendReceive(String sendReceive) {
            this.sendReceive = sendReceive;
        }

        private String orderSign;

        public String getOrderSign() {
            return orderSign;
        }

        public void setOrderSign(String orderSign) {
            this.orderSign = orderSign;
        }

        private String order;
        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        private String orderList;
        public String getOrderList() {
            return orderList;
        }

        public void setOrderList(String orderList) {
            this.orderList = orderList;
        }

        private String progressList;
        public String getProgressList() {
            return progressList;
        }

        public void setProgressList(String progressList) {
            this.progressList = progressList;
        }

        private String orderDispose;

        public String getOrderDispose() {
            return orderDispose;
        }

        public void setOrderDispose(String orderDispose) {
            this.orderDispose = orderDispose;
        }

        private String orderFinish;
        public String getOrderFinish() {
            return orderFinish;
        }

        public void setOrderFinish(String orderFinish) {
            this.orderFinish = orderFinish;
        }

        private String orderAppear;
        public String getOrderAppear() {
            return orderAppear;
        }

        public void setOrderAppear(String orderAppear) {
            this.orderAppear = orderAppear;
        }

        /**
         * This setter writes a field declared further down; forward use from a method body is
         * legal for instance fields.
         */
        public void setOrderRemote(String orderRemote) {
            this.orderRemote = orderRemote;
        }

        public void setOrderVisit(String orderVisit) {
            this.orderVisit = orderVisit;
        }

        public void setOrderSend(String orderSend) {
            this.orderSend = orderSend;
        }

        public void setOrderTransfer(String orderTransfer) {
            this.orderTransfer = orderTransfer;
        }

        private String orderRemote;
        private String orderVisit;
        private String orderSend;
        private String orderTransfer;

        public String getOrderRemote() {
            return orderRemote;
        }

        public String getOrderVisit() {
            return orderVisit;
        }

        public String getOrderSend() {
            return orderSend;
        }

        public String getOrderTransfer() {
            return orderTransfer;
        }

    }

    /**
     * The capitalized OrderTask field binds as orderTask, the same spelling as
     * Dashboard.orderTask, which is a string in another group.
     */
    public OrderTaskBean getOrderTask() {
        return OrderTask;
    }

    public void setOrderTask(OrderTaskBean orderTask) {
        OrderTask = orderTask;
    }

    /**
     * Customer 用户的客户接口.
     */
    private CustomerBean Customer;

    /**
     * Strings for customer lookup and creation. addLevel and orderHistory are declared after some
     * of their accessors.
     */
    public static class CustomerBean {
        /**
         * @describe customer 客户接口
         */
        private String customer;

        /**
         * @describe searchCompany 查询客户的公司
         */
        private String searchCompany;

        /**
         * @describe orderCustomer 下单查找客户接口
         */
        private String orderCustomer;

        /**
         * @describe relationUserCustomerList 关联客户,下单
         */
        private String relationUserCustomerList;

        public String getRelationUserCustomerList() {
            return relationUserCustomerList;
        }

        public void setRelationUserCustomerList(String relationUserCustomerList) {
            this.relationUserCustomerList = relationUserCustomerList;
        }

        /**
         * @describe addUserToCustomer 业务中心添加客户
         */
        private String addUserToCustomer;

        public String getAddUserToCustomer() {
            return addUserToCustomer;
        }

        public void setAddUserToCustomer(String addUserToCustomer) {
            this.addUserToCustomer = addUserToCustomer;
        }

        public String getOrderCustomer() {
            return orderCustomer;
        }

        public void setOrderCustomer(String orderCustomer) {
            this.orderCustomer = orderCustomer;
        }

        public String getSearchCompany() {
            return searchCompany;
        }

        public void setSearchCompany(String searchCompany) {
            this.searchCompany = searchCompany;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getAddLevel() {
            return addLevel;
        }

        public void setAddLevel(String addLevel) {
            this.addLevel = addLevel;
        }

        //我的客户新增客户，自定义分组
        private String addLevel;

        /**
         * orderHistory also exists in DeviceBean; the two values are independent.
         */
        public void setOrderHistory(String orderHistory) {
            this.orderHistory = orderHistory;
        }

        /**
         * @describe orderHistory 显示客户列表
         */
        private String orderHistory;

        public String getOrderHistory() {
            return orderHistory;
        }
    }

    /**
     * The root getCustomer returns this group, while Dashboard.getCustomer and
     * CustomerBean.getCustomer return strings.
     */
    public CustomerBean getCustomer() {
        return Customer;
    }

    public void setCustomer(CustomerBean customer) {
        Customer = customer;
    }

    /**
     * Address 地址接口
     */
    private AddressBean Address;

    /**
     * Three independent strings: address, area and addressInfo.
     */
    public static class AddressBean {
        /**
         * @describe address 地址列表
         */
        private String address;

        /**
         * @describe area 地址信息
         */
        private String area;

        /**
         * @describe addressInfo 地址详情
         */
        private String addressInfo;


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }

    /**
     * The root getAddress returns this group, so getAddress().getAddress() reads the inner string.
     */
    public AddressBean getAddress() {
        return Address;
    }

    public void setAddress(AddressBean address) {
        Address = address;
    }


    /**
     * 设备信息接口
     */
    private DeviceBean Device;

    /**
     * Strings for devices, products, parts and their attributes. model here is separate from the
     * Parts group's model.
     */
    public static class DeviceBean {
        /**
         * @describe device 设备列表
         */
        private String device;

        private String product;
        private String parts;
        /**
         * @describe orderHistory 设备关联工单
         */
        private String orderHistory;
        /**
         * @describe disting 分类
         */
        private String disting;

        /**
         * @describe brand 品牌
         */
        private String brand;
        /**
         * @describe model 分销商首字母
         */
        private String model;

        /**
         * @describe partsSearch 分销商配件首字母
         */
        private String partsSearch;
        /**
         * @describe partsAttribute 配件属性
         */
        private String partsAttribute;



        public String getPartsAttribute() {
            return partsAttribute;
        }

        public void setPartsAttribute(String partsAttribute) {
            this.partsAttribute = partsAttribute;
        }

        public String getPartsSearch() {
            return partsSearch;
        }

        public void setPartsSearch(String partsSearch) {
            this.partsSearch = partsSearch;
        }

        public String getDisting() {
            return disting;
        }

        public void setDisting(String disting) {
            this.disting = disting;
        }

        public String getOrderHistory() {
            return orderHistory;
        }

        public void setOrderHistory(String orderHistory) {
            this.orderHistory = orderHistory;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }
    }

    /**
     * The capitalized Device field binds as device, the same key as the inner device string one
     * level down.
     */
    public DeviceBean getDevice() {
        return Device;
    }

    public void setDevice(DeviceBean device) {
        Device = device;
    }

    /**
     * The root field Other has no note; its accessors give the property other.
     */
    private OtherBean Other;

    /**
     * Miscellaneous strings. feedback also exists in UserBean and tags exists in OrderBean, each
     * as an independent value.
     */
    public static class OtherBean {
        /**
         * @describe price 价格单位
         */
        private String price;

        /**
         * @describe fault 故障信息列表
         */
        private String fault;
        /**
         * @describe feedback 用户反馈记添加录接口
         */
        private String feedback;

        /**
         * @describe verifycode 验证码接口
         */
        private String verifycode;

        /**
         * @describe adlist 广告轮播
         */
        private String adlist;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        //标签列表
        private String tags;

        public String getAdlist() {
            return adlist;
        }

        public void setAdlist(String adlist) {
            this.adlist = adlist;
        }

        public String getVerifycode() {
            return verifycode;
        }

        public void setVerifycode(String verifycode) {
            this.verifycode = verifycode;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFault() {
            return fault;
        }

        public void setFault(String fault) {
            this.fault = fault;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * getGroupPush begins with get, so its getter is getGetGroupPush and the property stays
         * getGroupPush.
         */
        private String getGroupPush;

        public String getGetGroupPush() {
            return getGroupPush;
        }

        public void setGetGroupPush(String getGroupPush) {
            this.getGroupPush = getGroupPush;
        }

        private String addedProgressTags;

        public String getAddedProgressTags() {
            return addedProgressTags;
        }

        public void setAddedProgressTags(String addedProgressTags) {
            this.addedProgressTags = addedProgressTags;
        }

        /**
         * faultNewList is declared after its accessors. It is separate from fault in this group
         * and from Fault.faultList.
         */
        public String getFaultNewList() {
            return faultNewList;
        }

        public void setFaultNewList(String faultNewList) {
            this.faultNewList = faultNewList;
        }

        private String faultNewList;
    }

    public OtherBean getOther() {
        return Other;
    }

    public void setOther(OtherBean other) {
        Other = other;
    }

    /**
     * Writes the capitalized Message field declared below. The lowercase parameter does not shadow
     * it, so this. is not required here.
     */
    public void setMessage(MessageEntity message) {
        this.Message = message;
    }

    public MessageEntity getMessage() {
        return Message;
    }

    /**
     * 消息相关的接口
     */
    private MessageEntity Message;

    /**
     * One-string group holding messageList; the root reaches it through getMessage and setMessage.
     */
    public static class MessageEntity {
        /**
         * 商户消息
         */
        private String messageList;

        public void setMessageList(String messageList) {
            this.messageList = messageList;
        }

        public String getMessageList() {
            return messageList;
        }
    }

    /**
     * Six strings for to-do lists. repairOrderList and waitOrderList carry the same note but are
     * independent fields. grabOrderList also exists in OrderServiceBean as a separate value.
     */
    public static class TodoEntity {
        /**
         * 日程相关的
         */
        private String calendarOrder;
        /**
         * 售后工程师待定工单
         */
        private String repairOrderList;
        /**
         * 售后工程师待审工单
         */
        private String checkOrderList;
        /**
         * 售后工程师抢单
         */
        private String grabOrderList;
        /**
         * 售后工程师待定工单
         */
        private String waitOrderList;
        /**
         * 售后工程师待接任务
         */
        private String waitTaskList;

        public String getCalendarOrder() {
            return calendarOrder;
        }

        public void setCalendarOrder(String calendarOrder) {
            this.calendarOrder = calendarOrder;
        }

        public String getRepairOrderList() {
            return repairOrderList;
        }

        public void setRepairOrderList(String repairOrderList) {
            this.repairOrderList = repairOrderList;
        }

        public String getCheckOrderList() {
            return checkOrderList;
        }

        public void setCheckOrderList(String checkOrderList) {
            this.checkOrderList = checkOrderList;
        }

        public String getGrabOrderList() {
            return grabOrderList;
        }

        public void setGrabOrderList(String grabOrderList) {
            this.grabOrderList = grabOrderList;
        }

        public String getWaitOrderList() {
            return waitOrderList;
        }

        public void setWaitOrderList(String waitOrderList) {
            this.waitOrderList = waitOrderList;
        }

        public String getWaitTaskList() {
            return waitTaskList;
        }

        public void setWaitTaskList(String waitTaskList) {
            this.waitTaskList = waitTaskList;
        }

    }

    public void setTodo(TodoEntity todo) {
        this.Todo = todo;
    }

    /**
     * Returns null until setTodo runs, since the field has no initializer.
     */
    public TodoEntity getTodo() {
        return Todo;
    }
}
