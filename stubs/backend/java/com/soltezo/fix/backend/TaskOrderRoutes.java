// Stand-in for the company's backend (stubs/backend), task area: an engineer's task orders (work_bench/task_order, list/task_list).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;

import static com.soltezo.fix.backend.BackendData.FINISHED;
import static com.soltezo.fix.backend.BackendData.HUNG;
import static com.soltezo.fix.backend.BackendData.TO_CONFIRM;
import static com.soltezo.fix.backend.BackendData.UNDERWAY;
import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * A task is an order with an engineer (BackendData.tasksOf); its id is the order's. Its app state (bean/entity/OrderTaskBean
 * state) is kept in the row's task_state: 330210 not yet dealt, 550320 visit chosen, 550350 signed in, 550710 finished
 * (the order waits for confirmation), 551920 reported abnormal; rows without one take it from their status. The lists by
 * stage follow the work bench's task counts: 2 to deal (under way or hung), 3 waiting for confirmation, 4 finished, 5
 * hung. A task dealt remotely is 550310; one sent in (寄修) is 550330 (armed_state 1) until the customer sends the device
 * (ReportRoutes.sendOut), then waits as 550533 (待收货, armed_state 2) until its engineer takes it in (550540, armed_state 6:
 * to send back), which the batch lists ask for; one brought in (送修) waits as 550533 alike. A row also keeps its pauses (pause_state 1 paused, 2 resumed), reports up (appears), work times, setting out
 * (set_out_time) and price review (check_state 11 to check, 71 passed, 91 refused). assigner_id is who gave the task; the tasks
 * the service side closed (关闭任务) are kept in closed_tasks, as the order's 任务信息 lists them.
 */
final class TaskOrderRoutes {

    static final int NEW = 330210, REMOTE = 550310, SENT = 550330, BROUGHT = 550533, RECEIVED = 550540, VISIT = 550320, SIGNED = 550350, DONE = 550710,
            CLOSED = 550720, ABNORMAL = 551920;

    private final Backend b;

    private TaskOrderRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-task.json");
        TaskOrderRoutes t = new TaskOrderRoutes(b);
        for (JSONObject m : b.data.table("company_fix_modules")) {
            JSONObject company = find(b.data.companies, "company_id", m.getString("company_id"));
            if (!(company.get("fix_module") instanceof JSONObject)) company.put("fix_module", new JSONObject());
            for (String key : m.keySet()) {
                if (!key.startsWith("ls")) continue;
                JSONObject module = company.getJSONObject("fix_module");
                if (module.get(key) instanceof JSONObject) module.getJSONObject(key).putAll(m.getJSONObject(key));
                else module.put(key, m.get(key));
            }
        }
        for (JSONObject r : b.data.table("role_modules")) {
            JSONArray modules = find(b.data.roles, "role_id", r.getString("role_id")).getJSONArray("modules");
            for (Object module : r.getJSONArray("modules")) if (!modules.contains(module)) modules.add(module);
        }
        for (JSONObject s : b.data.table("company_settings")) find(b.data.companies, "company_id", s.getString("company_id")).putAll(s);
        b.route("ORDERTASK_ORDERLIST_V2", "orderTask", "orderList", true).methods.put("GET", t::list);
        b.route("ORDERTASK_ORDERLISTCUSDEPT", "orderTask", "orderListCusDept", true).methods.put("GET", t::reportDepartments);
        b.route("ORDERTASK_ORDERSEARCH", "orderTask", "orderSearch", true).methods.put("GET", t::search);
        b.route("ORDERTASK_ORDERDISPOSE_V2", "orderTask", "orderDispose", true).methods.put("GET", c -> t.taskJson(t.task(c)));
        b.route("ORDERTASK_ORDER_V2", "orderTask", "order", true).methods.put("GET", c -> t.taskJson(t.task(c)));
        Backend.Route visit = b.route("ORDERTASK_ORDERVISIT_V2", "orderTask", "orderVisit", true);
        visit.methods.put("POST", t::visit);
        visit.methods.put("PUT", t::signIn);
        b.route("ORDERTASK_ORDERFINISH_V2", "orderTask", "orderFinish", true).methods.put("POST", t::finish);
        b.route("ORDERTASK_ORDERSIGN_V2", "orderTask", "orderSign", true).methods.put("POST", t::sign);
        // the task screen's other ways of dealing (TaskOrderFragment's 远程, 寄修 and 转派, the lists' 收货 and 批量收货)
        b.route("ORDERTASK_ORDERREMOTE_V2", "orderTask", "orderRemote", true).methods.put("POST", t::remote);
        Backend.Route send = b.route("ORDERTASK_ORDERSEND_V2", "orderTask", "orderSend", true);
        send.methods.put("POST", t::send);
        send.methods.put("PUT", t::completeSend); // the 寄修 task's 物流 rows: its engineer's 完善信息 (LogisticsFragment)
        b.route("ORDERTASK_SENDRECEIVE_V2", "orderTask", "sendReceive", true).methods.put("PUT", t::receive);
        b.route("ORDERTASK_ORDERTRANSFER_V2", "orderTask", "orderTransfer", true).methods.put("POST", t::transfer);
        // the task screen's menu and buttons offered by the company's and role's modules: 暂停/继续任务, 上报任务, 送修, 出发, 工时
        b.route("ORDERTASK_ORDERPAUSE_V2", "orderTask", "orderPause", true).methods.put("POST", t::pause);
        b.route("ORDERTASK_ORDERAPPEAR_V2", "orderTask", "orderAppear", true).methods.put("PUT", t::appear);
        b.route("ORDERTASK_ORDERSENDREPAIR", "orderTask", "orderSendRepair", true).methods.put("POST", t::sendRepair);
        b.route("ORDERTASK_TASKSENDOUT", "orderTask", "taskSendOut", true).methods.put("POST", t::setOut);
        Backend.Route workTime = b.route("ORDERTASK_WORKTIME", "orderTask", "workTime", true);
        workTime.methods.put("POST", t::addWorkTime);
        workTime.methods.put("DELETE", t::deleteWorkTime);
        b.route("WORKTIME_TYPELIST", "workTime", "typeList", true).methods.put("GET", t::workTimeTypes);
        // a finish whose costs reach the company's review limit asks for a price review first (审核, passed or refused under 2501)
        b.route("ORDERTASK_ORDERCHECK", "orderTask", "orderCheck", true).methods.put("PUT", t::orderCheck);
        // the finished list's 巡检批量签字: the customer signs several finished inspection tasks at once
        b.route("ORDERTASK_ORDERBATCHSIGN", "orderTask", "orderBatchSign", true).methods.put("POST", t::batchSign);
        // enquiries on a task (task_order SetEnquiryFragment, SignForEnquiryFragment, EnquiryListFragment)
        b.route("ORDERTASKENQUIRY_ENQUIRY", "orderTaskEnquiry", "enquiry", true).methods.put("GET", c -> t.enquiryJson(t.enquiry(c, true)));
        Backend.Route price = b.route("ORDERTASKENQUIRY_PRICE", "orderTaskEnquiry", "price", true);
        price.methods.put("POST", t::addPrices);
        price.methods.put("DELETE", t::deletePrices);
        // the company's price list (CostFragment), from which an enquiry's costs are chosen; the service area serves it alike
        b.route("OTHER_PRICE_V2", "other", "price", true).methods.put("GET", t::prices);
        Backend.Route parts = b.route("ORDERTASKENQUIRY_PARTS", "orderTaskEnquiry", "parts", true);
        parts.methods.put("POST", t::addEnquiryParts);
        parts.methods.put("DELETE", t::deleteEnquiryParts);
        b.route("ORDERTASKENQUIRY_SETENQUIRY", "orderTaskEnquiry", "setEnquiry", true).methods.put("POST", t::setEnquiry);
        b.route("ORDERTASKENQUIRY_ENQUIRYLIST", "orderTaskEnquiry", "enquiryList", true).methods.put("GET", t::enquiryList);
        b.route("ORDERTASKENQUIRY_ENQUIRYPASS", "orderTaskEnquiry", "enquiryPass", true).methods.put("PUT", t::passEnquiry);
        // the service order's tasks (任务信息, TaskInfoFragment) and the dispatcher's closing of one there (关闭任务, ls153055)
        b.route("ORDERSERVICE_TASKLIST", "orderService", "taskList", true).methods.put("GET", c -> new JSONObject().fluentPut("list", tasks(b.data, ServiceOrderRoutes.order(b, c))));
        b.route("ORDERTASK_CLOSEORDER", "orderTask", "closeOrder", true).methods.put("PUT", t::close);
        // the signature screen (SignFragment) reads the order it signs through the order's evaluation key
        b.route("ORDER_ORDEREVALUATE_V2", "order", "orderEvaluate", true).methods.put("GET", c -> t.taskJson(t.order(c)));
    }

    // ---- lists ----

    /** The caller's tasks (user_id) in the company at one stage, of the reporting departments chosen (customer_dept_id), newest first, 20 a page. */
    private Object list(Backend.Call c) {
        List<String> depts = java.util.Arrays.asList(c.p.getOrDefault("customer_dept_id", "").split(","));
        // the batch lists (收货, 巡检批量签字) by armed_state, of the order type and, once one is ticked, of its customer (reporter)
        if (c.p.containsKey("armed_state")) return page(c, filter(mine(c), o -> c.p.get("armed_state").equals(o.getString("armed_state"))
                && (!c.p.containsKey("order_type") || c.p.get("order_type").equals(String.valueOf(o.getIntValue("order_type") == 4 ? 4 : 2)))
                && c.p.getOrDefault("customer_user_id", o.getString("reporter_id")).equals(o.getString("reporter_id"))));
        List<JSONObject> shown = filter(mine(c), o -> (!c.p.containsKey("customer_dept_id") || depts.contains(reportDept(c, o))) && ServiceOrderRoutes.onDays(b.data, c, o));
        JSONObject answer = page(c, filter(shown, stage(c.p.getOrDefault("stage", "2"))));
        // the 待办 tab (is_todo_num 1) counts its two stages: 未处理 and 进行中
        if ("1".equals(c.p.get("is_todo_num"))) answer.fluentPut("wait_number", BackendData.count(shown, stage("2")))
                .fluentPut("progress_number", BackendData.count(shown, stage("3")));
        return answer;
    }

    private List<JSONObject> atStage(Backend.Call c) {
        return filter(mine(c), stage(c.p.getOrDefault("stage", "2")));
    }

    private static Predicate<JSONObject> stage(String stage) {
        return "3".equals(stage) ? o -> status(o) == TO_CONFIRM
                : "4".equals(stage) ? o -> status(o) == FINISHED
                : "5".equals(stage) ? o -> status(o) == HUNG
                : o -> status(o) == UNDERWAY || status(o) == HUNG;
    }

    /** The department of the task's reporter in the company (its 报修部门), "" when none. */
    private String reportDept(Backend.Call c, JSONObject o) {
        JSONObject reporter = find(b.data.users, "user_id", o.getString("reporter_id"));
        JSONObject m = reporter == null ? null : b.data.membership(reporter, b.companyId(c));
        return m == null || m.get("dept_id") == null ? "" : m.getString("dept_id");
    }

    /** The reporting departments of the caller's tasks at the stage, with their number of tasks (the list's filter). */
    private Object reportDepartments(Backend.Call c) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JSONObject o : atStage(c)) counts.merge(reportDept(c, o), 1, Integer::sum);
        JSONArray list = new JSONArray();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject d = find(b.data.departments, "dept_id", e.getKey());
            if (d != null) list.add(new JSONObject().fluentPut("customer_dept_id", e.getKey()).fluentPut("customer_dept_name", d.getString("name"))
                    .fluentPut("task_num", String.valueOf(e.getValue())));
        }
        return new JSONObject().fluentPut("list", list);
    }

    /**
     * The caller's tasks whose description, number, contact, mobile, address or customer hold what the search form sent,
     * of the customer its customer_company_id / customer_user_id name (CustomerRoutes.ofCustomer), added in the time range
     * sent (seconds).
     */
    private Object search(Backend.Call c) {
        long from = Long.parseLong(c.p.getOrDefault("order_task_add_start_time", "0"));
        long to = Long.parseLong(c.p.getOrDefault("order_task_add_end_time", String.valueOf(Long.MAX_VALUE)));
        List<JSONObject> rows = filter(mine(c), o -> {
            JSONObject cu = find(b.data.customers, "customer_id", o.getString("customer_id"));
            return b.data.seconds(o) >= from && b.data.seconds(o) <= to && OrderListRoutes.holds(c, "trouble_describle", describe(o)) && OrderListRoutes.holds(c, "order_num", b.data.orderNum(o))
                    && OrderListRoutes.holds(c, "name", contact(o, cu, "name", "contact")) && OrderListRoutes.holds(c, "mobile", contact(o, cu, "mobile", "mobile"))
                    && OrderListRoutes.holds(c, "address", contact(o, cu, "address", "address")) && OrderListRoutes.holds(c, "customer_company_name", cu == null ? "" : cu.getString("name"))
                    && CustomerRoutes.ofCustomer(b.data, o, c.p.get("customer_company_id"), c.p.get("customer_user_id"));
        });
        return page(c, rows);
    }

    private List<JSONObject> mine(Backend.Call c) {
        String userId = c.p.getOrDefault("user_id", c.user.getString("user_id"));
        return filter(b.data.tasksOf(b.companyId(c)), o -> userId.equals(o.getString("engineer_id")));
    }

    private JSONObject page(Backend.Call c, List<JSONObject> rows) {
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(taskJson(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_current", page)
                .fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20)).fluentPut("count", String.valueOf(rows.size()));
    }

    // ---- one task ----

    /** The task of order_task_id in the caller's company. */
    private JSONObject task(Backend.Call c) throws Backend.Refusal {
        String id = c.need("order_task_id", "任务");
        JSONObject o = find(b.data.tasksOf(b.companyId(c)), "order_id", id);
        if (o == null) throw new Backend.Refusal(20001, "该任务不存在或已删除");
        return o;
    }

    /** The task of order_id in the caller's company. */
    private JSONObject order(Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(b.data.tasksOf(b.companyId(c)), "order_id", c.need("order_id", "工单"));
        if (o == null) throw new Backend.Refusal(20001, "该任务不存在或已删除");
        return o;
    }

    /** A task the caller deals with: only its engineer may. */
    private JSONObject ownTask(Backend.Call c) throws Backend.Refusal {
        JSONObject o = task(c);
        if (!c.user.getString("user_id").equals(o.getString("engineer_id"))) throw new Backend.Refusal(20002, "您不是该任务的处理人");
        return o;
    }

    static int taskState(JSONObject o) {
        if (o.containsKey("task_state")) return o.getIntValue("task_state");
        int s = status(o);
        return s == HUNG ? ABNORMAL : s == TO_CONFIRM ? DONE : s == FINISHED ? CLOSED : NEW;
    }

    /** 上门维修: a new task becomes a visit waiting for the engineer's arrival. */
    private Object visit(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (taskState(o) != NEW) throw new Backend.Refusal(20003, "该任务已处理");
        o.fluentPut("task_state", VISIT).fluentPut("deal_type", 2).put("deal_time", now());
        return null;
    }

    /** 签到: the engineer arrives at a visit; where from is kept. */
    private Object signIn(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (taskState(o) != VISIT) throw new Backend.Refusal(20004, "该任务当前无需签到");
        o.fluentPut("task_state", SIGNED).fluentPut("visit_time", now())
                .fluentPut("sign_address", c.p.getOrDefault("address", "")).put("sign_location", c.p.getOrDefault("latitude", "0") + "," + c.p.getOrDefault("longitude", "0"));
        return null;
    }

    /** 服务完成: a signed-in, remotely dealt or taken-in task is done; its order waits for confirmation. */
    private Object finish(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (o.getIntValue("pause_state") == 1) throw new Backend.Refusal(20016, "任务暂停中，请先继续任务");
        if ("11".equals(o.getString("check_state"))) throw new Backend.Refusal(20026, "该订单正在审核中");
        if (taskState(o) != SIGNED && taskState(o) != REMOTE && taskState(o) != RECEIVED) throw new Backend.Refusal(20005, taskState(o) == VISIT ? "请先签到" : "该任务当前不能完成");
        // 问诊模式 (FinishFragment, the company's ls730000): the customer signs a quotation of the order instead of the work sheet
        if ("1".equals(c.p.get("is_quote_order"))) ServiceOrderRoutes.addQuote(b.data, o, c.user, c.need("sign_image", "客户签字"));
        o.fluentPut("task_state", DONE).fluentPut("status", TO_CONFIRM).fluentPut("armed_state", "").put("finish_time", now());
        String summary = c.p.getOrDefault("fix_summary", "");
        ServiceOrderRoutes.step(o, c.user.getString("name") + "完成服务" + (summary.isEmpty() ? "" : "：" + summary));
        return null;
    }

    /** A task not yet dealt, of the caller; refused once dealt another way. */
    private JSONObject newTask(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (taskState(o) != NEW) throw new Backend.Refusal(20003, "该任务已处理");
        return o;
    }

    /** 远程维修: dealt without a visit; the engineer finishes it when done. */
    private Object remote(Backend.Call c) throws Backend.Refusal {
        JSONObject o = newTask(c);
        o.fluentPut("task_state", REMOTE).fluentPut("deal_type", 1).put("deal_time", now());
        ServiceOrderRoutes.step(o, c.user.getString("name") + "远程处理");
        return null;
    }

    /**
     * 寄修: the customer is to send the device to the chosen address, kept as the order's send record (order_send, with the
     * sender's side send_*); the report waits for the reporter's 马上寄送 (armed_state 1, ReportRoutes.sendOut), then for its
     * engineer to take the device in.
     */
    private Object send(Backend.Call c) throws Backend.Refusal {
        JSONObject o = newTask(c);
        String to = c.need("send_name", "收货人") + " " + c.need("send_address", "收货地址");
        JSONObject record = new JSONObject().fluentPut("id", o.getString("order_id")).fluentPut("order_id", o.getString("order_id"))
                .fluentPut("order_task_id", o.getString("order_id")).fluentPut("send_phone_num", c.p.getOrDefault("send_phone", ""));
        for (String k : c.p.keySet()) if (k.startsWith("send_") && !k.equals("send_phone")) record.put(k, c.p.get(k));
        o.fluentPut("task_state", SENT).fluentPut("deal_type", 3).fluentPut("armed_state", "1").fluentPut("order_send", record).put("deal_time", now());
        ServiceOrderRoutes.step(o, c.user.getString("name") + "寄修，寄至：" + to);
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("error_msg", ""); // bean/NextBean: no next step
    }

    /** 完善信息: the engineer of a 寄修 task records the customer's express and the return address, as the reporter's send does. */
    private Object completeSend(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (!(o.get("order_send") instanceof JSONObject)) throw new Backend.Refusal(20028, "该任务不是寄修任务");
        if (taskState(o) >= DONE) throw new Backend.Refusal(20029, "该任务已完成");
        String express = c.need("send_express_name", "物流公司"), number = c.need("send_express_number", "物流单号");
        c.need("reply_address", "详细地址");
        ReportRoutes.sent(o, c);
        ServiceOrderRoutes.step(o, c.user.getString("name") + "完善寄修信息：" + express + " " + number);
        return null;
    }

    /** The caller's tasks of order_task_id (comma separated, the batch lists' 收货 and 签字), each refused unless due. */
    private List<JSONObject> ownTasks(Backend.Call c, Predicate<JSONObject> due, int code, String notDue) throws Backend.Refusal {
        List<JSONObject> tasks = new java.util.ArrayList<>();
        for (String id : c.need("order_task_id", "任务").split(",")) {
            JSONObject o = find(b.data.tasksOf(b.companyId(c)), "order_id", id.trim());
            if (o == null || !c.user.getString("user_id").equals(o.getString("engineer_id"))) throw new Backend.Refusal(20002, "您不是该任务的处理人");
            if (!due.test(o)) throw new Backend.Refusal(code, "任务" + id.trim() + notDue);
            tasks.add(o);
        }
        return tasks;
    }

    /** 收货: the engineer takes in the devices of one or more sent tasks (order_task_id, comma separated). */
    private Object receive(Backend.Call c) throws Backend.Refusal {
        for (JSONObject o : ownTasks(c, t -> taskState(t) == SENT || taskState(t) == BROUGHT, 20013, "无需收货")) {
            o.fluentPut("task_state", RECEIVED).fluentPut("armed_state", "6").put("receive_time", now());
            ServiceOrderRoutes.step(o, c.user.getString("name") + "已收货");
        }
        return null;
    }

    /** 转派: a task not yet dealt goes to another engineer of the company, leaving the caller's lists for theirs. */
    private Object transfer(Backend.Call c) throws Backend.Refusal {
        JSONObject o = newTask(c);
        JSONObject to = find(b.data.users, "user_id", c.need("work_user_id", "转派人员"));
        JSONObject m = to == null ? null : b.data.membership(to, o.getString("company_id"));
        if (m == null || m.getIntValue("relation_status") != 1) throw new Backend.Refusal(20014, "该人员不在本公司");
        if (to == c.user) throw new Backend.Refusal(20015, "不能转派给自己");
        o.fluentPut("engineer_id", to.getString("user_id")).fluentPut("assigner_id", c.user.getString("user_id")).fluentPut("deal_type", 0).put("transfer_time", now());
        ServiceOrderRoutes.step(o, c.user.getString("name") + "转派给" + to.getString("name"));
        return null;
    }

    /**
     * 暂停任务 (pause_state 1, with its reason) and 继续任务 (pause_state 2): each pause is kept with who paused it, from and
     * until when; a paused task can't be finished. The answer is bean/entity/OrderPauseBean.
     */
    private Object pause(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        boolean paused = o.getIntValue("pause_state") == 1;
        String name = c.user.getString("name");
        if ("1".equals(c.p.get("pause_state"))) {
            String remark = c.need("remark", "暂停信息");
            if (paused) throw new Backend.Refusal(20017, "该任务已暂停");
            if (taskState(o) >= DONE) throw new Backend.Refusal(20018, "该任务已完成，不能暂停");
            list(o, "pauses").add(new JSONObject().fluentPut("user_name", name).fluentPut("start_time", now()).fluentPut("end_time", "0").fluentPut("remark", remark));
            o.put("pause_state", 1);
            ServiceOrderRoutes.step(o, name + "暂停任务：" + remark);
        } else if ("2".equals(c.p.get("pause_state"))) {
            if (!paused) throw new Backend.Refusal(20019, "该任务未暂停");
            endPause(o);
            o.put("pause_state", 2);
            ServiceOrderRoutes.step(o, name + "继续任务");
        } else {
            throw new Backend.Refusal(10001, "请选择暂停或继续");
        }
        return new JSONObject().fluentPut("pause_state", o.getIntValue("pause_state"));
    }

    private static void endPause(JSONObject o) {
        JSONArray pauses = list(o, "pauses");
        pauses.getJSONObject(pauses.size() - 1).put("end_time", now());
    }

    /** 上报任务: the engineer reports a task not yet done up with a reason; it is abnormal (已上报) and its order hung for the dispatcher. */
    private Object appear(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        String remark = c.need("remark", "上报原因");
        if (taskState(o) >= DONE) throw new Backend.Refusal(20020, "该任务当前不能上报");
        list(o, "appears").add(new JSONObject().fluentPut("user_name", c.user.getString("name")).fluentPut("addtime", now()).fluentPut("remark", remark));
        o.fluentPut("task_state", ABNORMAL).put("status", HUNG);
        ServiceOrderRoutes.step(o, c.user.getString("name") + "上报任务：" + remark);
        return null;
    }

    /**
     * 送修: the customer brings the device in (deal type 5, which the app names none of); the task waits for its engineer to take
     * it in (待收货), as a sent one does, then is under way until finished.
     */
    private Object sendRepair(Backend.Call c) throws Backend.Refusal {
        JSONObject o = newTask(c);
        o.fluentPut("task_state", BROUGHT).fluentPut("deal_type", 5).fluentPut("armed_state", "2").put("deal_time", now());
        ServiceOrderRoutes.step(o, c.user.getString("name") + "送修");
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("error_msg", "");
    }

    /** 出发: the engineer sets out on a visit not yet signed in; when and where from are kept (the track starts there). */
    private Object setOut(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if (taskState(o) != VISIT) throw new Backend.Refusal(20021, "该任务当前无需出发");
        if (o.containsKey("set_out_time")) throw new Backend.Refusal(20022, "该任务已出发");
        o.fluentPut("set_out_time", now()).put("set_out_location", c.p.getOrDefault("latitude", "") + "," + c.p.getOrDefault("longitude", ""));
        ServiceOrderRoutes.step(o, c.user.getString("name") + "出发");
        return null;
    }

    /** The company's kinds of work time (bean/WorkTimeTagListBean). */
    private Object workTimeTypes(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONArray list = new JSONArray();
        for (JSONObject t : filter(b.data.table("work_time_types"), t -> companyId.equals(t.getString("company_id")))) {
            list.add(new JSONObject().fluentPut("id", t.getIntValue("id")).fluentPut("name", t.getString("name")));
        }
        return new JSONObject().fluentPut("list", list);
    }

    /** 工时: hours and minutes of a kind recorded on the caller's task; they count in the order's work time (the work-time board). */
    private Object addWorkTime(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        JSONObject type = find(b.data.table("work_time_types"), "id", c.need("type_id", "工时类型"));
        if (type == null || !type.getString("company_id").equals(o.getString("company_id"))) throw new Backend.Refusal(20023, "该工时类型不存在");
        int hour = number(c.p.getOrDefault("hour", "0")), minute = number(c.p.getOrDefault("minute", "0"));
        if (hour * 60 + minute <= 0) throw new Backend.Refusal(10001, "请输入工时");
        JSONArray times = list(o, "work_times");
        String id = o.getString("order_id") + "-" + (times.isEmpty() ? 1 : times.getJSONObject(times.size() - 1).getIntValue("n") + 1);
        times.add(new JSONObject().fluentPut("id", id).fluentPut("n", times.size() + 1).fluentPut("type_name", type.getString("name"))
                .fluentPut("hour", String.valueOf(hour)).fluentPut("minute", String.valueOf(minute))
                .fluentPut("user_name", c.user.getString("name")).fluentPut("addtime", now()));
        o.put("work_minutes", o.getIntValue("work_minutes") + hour * 60 + minute);
        ServiceOrderRoutes.step(o, c.user.getString("name") + "添加工时：" + type.getString("name") + " " + hour + "小时" + minute + "分钟");
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object deleteWorkTime(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        JSONObject time = find((List<JSONObject>) (List<?>) list(o, "work_times"), "id", c.need("work_time_id", "工时"));
        if (time == null) throw new Backend.Refusal(20024, "该工时不存在");
        list(o, "work_times").remove(time);
        o.put("work_minutes", Math.max(0, o.getIntValue("work_minutes") - time.getIntValue("hour") * 60 - time.getIntValue("minute")));
        return null;
    }

    private static int number(String s) throws Backend.Refusal {
        try {
            return s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Refusal(10001, "请输入工时");
        }
    }

    /**
     * The engineer submits the task's order for a price review (its costs and parts reach the company's order_check_price_limit):
     * it waits under the company's checks (check_state 11) until passed (71) or refused (91, InspectionRoutes), and can't be
     * finished before it is passed.
     */
    private Object orderCheck(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        if ("11".equals(o.getString("check_state"))) throw new Backend.Refusal(20026, "该订单正在审核中");
        if ("71".equals(o.getString("check_state"))) throw new Backend.Refusal(20027, "该订单已审核通过");
        String remark = c.p.getOrDefault("remark", "").trim();
        o.fluentPut("check_state", "11").fluentPut("check_remark", remark).put("check_user_name", "");
        ServiceOrderRoutes.step(o, c.user.getString("name") + "提交价格审核" + (remark.isEmpty() ? "" : "：" + remark));
        return null;
    }

    // ---- a service order's tasks (bean/entity/OrderServerTaskInfoBean): those closed, kept on the row in closed_tasks, then its
    // engineer's; stage 2 to deal and 3 to confirm (both 未完成, closable), 4 ended (finished or closed), 5 abnormal (hung) ----

    /** The row's fields that belong to its engineer's task: a closed task takes them along, the next one starts without them. */
    private static final String[] TASK_FIELDS = {"task_state", "deal_type", "deal_time", "visit_time", "set_out_time", "set_out_location",
            "sign_address", "sign_location", "pause_state", "armed_state", "receive_time", "finish_time", "transfer_time", "assigner_id"};

    private static JSONArray closed(JSONObject o) {
        return ServiceOrderRoutes.rows(o, "closed_tasks");
    }

    static int stageOf(JSONObject o) {
        int s = status(o);
        return s == FINISHED ? 4 : s == HUNG ? 5 : s == TO_CONFIRM ? 3 : 2;
    }

    static JSONArray tasks(BackendData d, JSONObject o) {
        JSONArray out = new JSONArray();
        out.addAll(closed(o));
        if (!o.getString("engineer_id").isEmpty()) out.add(current(d, o));
        return out;
    }

    /** The order's task counts (order_service.task_count_list: 任务信息's 未完成, 已完成, 异常), none for an order never dispatched. */
    static JSONObject taskCounts(BackendData d, JSONObject o) {
        JSONArray tasks = tasks(d, o);
        if (tasks.isEmpty()) return null;
        int[] n = new int[6];
        for (Object t : tasks) n[((JSONObject) t).getIntValue("stage")]++;
        return new JSONObject().fluentPut("unfinish_count", n[2] + n[3]).fluentPut("finish_count", n[4]).fluentPut("abnormal_count", n[5]);
    }

    /** The engineer's task of the row: its id the order's, numbered after the closed ones, its last step the order's. */
    private static JSONObject current(BackendData d, JSONObject o) {
        JSONObject engineer = find(d.users, "user_id", o.getString("engineer_id")), assigner = find(d.users, "user_id", o.getString("assigner_id"));
        JSONArray steps = ServiceOrderRoutes.steps(d, o);
        JSONObject last = steps.getJSONObject(steps.size() - 1);
        String id = o.getString("order_id");
        return new JSONObject().fluentPut("id", id).fluentPut("order_id", id).fluentPut("order_service_id", id).fluentPut("company_id", o.getString("company_id"))
                .fluentPut("task_num", d.orderNum(o) + "-" + (closed(o).size() + 1))
                .fluentPut("user_id", o.getString("engineer_id")).fluentPut("user_name", engineer == null ? "" : engineer.getString("name"))
                .fluentPut("mobile", engineer == null ? "" : engineer.getString("mobile"))
                .fluentPut("assign_user_id", o.getString("assigner_id")).fluentPut("assign_user_name", assigner == null ? "" : assigner.getString("name"))
                .fluentPut("deal_type", o.getIntValue("deal_type")).fluentPut("deal_time", o.getString("deal_time")).fluentPut("state", taskState(o))
                .fluentPut("stage", stageOf(o)).fluentPut("last_state_detail", last.getString("state_detail"))
                .fluentPut("last_state_time", String.valueOf(java.time.LocalDateTime.parse(last.getString("state_time"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                        .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
    }

    /**
     * 关闭任务 (DealOrderOtherFragment TASK_CLOSE, servicer_close 1): the service side ends the engineer's task of an order under way or
     * to confirm with its reason. The task is kept as closed (任务信息 已完成) and leaves the engineer's lists and counts; the order stays
     * where it is, with no one working on it, to be dealt again (再次处理) or finished (代客确认).
     */
    private Object close(Backend.Call c) throws Backend.Refusal {
        String id = c.need("order_task_id", "任务");
        for (JSONObject o : b.data.ordersOf(b.companyId(c))) {
            for (Object x : closed(o)) if (id.equals(((JSONObject) x).getString("id"))) throw new Backend.Refusal(20028, "该任务已关闭");
        }
        JSONObject o = task(c);
        if (!ServiceOrderRoutes.may(b.data, c.user, o.getString("company_id"), "ls153055")) throw new Backend.Refusal(20029, "您没有关闭任务权限");
        if (stageOf(o) > 3) throw new Backend.Refusal(20030, "该任务当前不能关闭");
        String remark = c.need("remark", "关闭原因"), name = c.user.getString("name");
        JSONObject task = current(b.data, o);
        String text = name + "关闭了" + task.getString("user_name") + "的任务：" + remark;
        ServiceOrderRoutes.step(o, text);
        if (o.getIntValue("pause_state") == 1) endPause(o); // a pause ends with it
        list(o, "closed_tasks").add(task.fluentPut("id", o.getString("order_id") + "-" + (closed(o).size() + 1)).fluentPut("stage", 4)
                .fluentPut("state", CLOSED).fluentPut("close_time", now()).fluentPut("close_remark", remark).fluentPut("close_user_name", name)
                .fluentPut("last_state_detail", text).fluentPut("last_state_time", now()));
        for (String f : TASK_FIELDS) o.remove(f);
        o.put("engineer_id", "");
        return null;
    }

    /** 巡检批量签字: one customer signature on several of the caller's finished inspection tasks waiting for it (armed_state 7). */
    private Object batchSign(Backend.Call c) throws Backend.Refusal {
        String image = c.need("sign_image", "客户签字");
        for (JSONObject o : ownTasks(c, t -> "7".equals(t.getString("armed_state")), 20025, "无需签字")) {
            o.fluentPut("sign_image", image).put("armed_state", "");
            ServiceOrderRoutes.step(o, "客户已签字（" + c.user.getString("name") + "批量签字）");
        }
        return null;
    }

    private static JSONArray list(JSONObject o, String field) {
        if (!(o.get(field) instanceof JSONArray)) o.put(field, new JSONArray());
        return o.getJSONArray(field);
    }

    /** The customer's signature on the finished task's work sheet. */
    private Object sign(Backend.Call c) throws Backend.Refusal {
        JSONObject o = ownTask(c);
        String image = c.need("sign_image", "客户签字");
        if (taskState(o) < DONE) throw new Backend.Refusal(20006, "任务完成后才能签字");
        o.put("sign_image", image);
        MapRoutes.makeElec(b.data, o); // 生成工作单: the signed task's order has its work sheet
        return null;
    }

    // ---- enquiries (bean/OrderEnquiryBean): 0 being made by the task's engineer, 3 submitted with the customer's
    // signature, 7 passed; the task stays in enquiry (is_assign_enquiry) until its enquiry is passed ----

    static final int ENQUIRING = 0, SUBMITTED = 3, PASSED = 7;

    /** The enquiry of the task (order_task_id), or by enquiry_id; its engineer starts one on first opening. */
    private JSONObject enquiry(Backend.Call c, boolean start) throws Backend.Refusal {
        List<JSONObject> enquiries = b.data.table("enquiries");
        JSONObject e = find(enquiries, "enquiry_id", c.p.get("enquiry_id"));
        if (e != null && find(b.data.tasksOf(b.companyId(c)), "order_id", e.getString("order_id")) != null) return e;
        if (!start) throw new Backend.Refusal(20007, "该询价单不存在");
        JSONObject o = task(c);
        e = find(enquiries, "order_id", o.getString("order_id"));
        if (e == null) {
            if (!c.user.getString("user_id").equals(o.getString("engineer_id"))) throw new Backend.Refusal(20008, "该任务尚无询价");
            e = new JSONObject().fluentPut("enquiry_id", String.valueOf(9000 + enquiries.size() + 1)).fluentPut("order_id", o.getString("order_id"))
                    .fluentPut("user_id", c.user.getString("user_id")).fluentPut("state", ENQUIRING).fluentPut("addtime", now())
                    .fluentPut("prices", new JSONArray());
            enquiries.add(e);
        }
        return e;
    }

    private JSONObject editable(Backend.Call c) throws Backend.Refusal {
        JSONObject e = enquiry(c, false);
        if (!c.user.getString("user_id").equals(e.getString("user_id"))) throw new Backend.Refusal(20009, "只有询价人可以修改询价单");
        if (e.getIntValue("state") != ENQUIRING) throw new Backend.Refusal(20010, "询价单已提交，不能修改");
        return e;
    }

    /** The company's price items (seed "prices", bean/entity/CostBean). */
    private Object prices(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONArray list = new JSONArray();
        for (JSONObject p : filter(b.data.table("prices"), p -> p.getString("company_id").equals(companyId))) {
            list.add(new JSONObject().fluentPut("id", p.getString("price_id")).fluentPut("price_name", p.getString("price_name"))
                    .fluentPut("price_num", p.getString("money")).fluentPut("money", p.getString("money")));
        }
        return new JSONObject().fluentPut("list", list);
    }

    /** Costs (price_list, bean/SelectCostBean) added to the enquiry, each under its own line id. */
    private Object addPrices(Backend.Call c) throws Backend.Refusal {
        JSONObject e = editable(c);
        JSONArray lines = com.alibaba.fastjson.JSON.parseArray(c.need("price_list", "费用"));
        if (lines.isEmpty()) throw new Backend.Refusal(10001, "请选择费用");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            e.getJSONArray("prices").add(new JSONObject().fluentPut("id", e.getString("enquiry_id") + "-" + (e.getJSONArray("prices").size() + 1))
                    .fluentPut("price_name", l.getString("price_name")).fluentPut("money", l.getString("money")).fluentPut("price_num", l.getString("money")));
        }
        return null;
    }

    private Object deletePrices(Backend.Call c) throws Backend.Refusal {
        JSONObject e = editable(c);
        List<String> ids = java.util.Arrays.asList(c.need("price_ids", "费用").split(","));
        e.getJSONArray("prices").removeIf(p -> ids.contains(((JSONObject) p).getString("id")));
        return null;
    }

    /** Parts (part_list, bean/entity/PartsJsonBean) added to the enquiry as the part picker sends them, each under its own line id. */
    private Object addEnquiryParts(Backend.Call c) throws Backend.Refusal {
        JSONObject e = editable(c);
        JSONArray lines = com.alibaba.fastjson.JSON.parseArray(c.need("part_list", "备件"));
        if (lines.isEmpty()) throw new Backend.Refusal(10001, "请选择备件");
        JSONArray parts = list(e, "parts");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            if (find(b.data.parts, "part_id", l.getString("parts_id")) == null) throw new Backend.Refusal(10026, "该备件不存在");
            parts.add(new JSONObject().fluentPut("id", e.getString("enquiry_id") + "-p" + (parts.size() + 1)).fluentPut("parts_id", l.getString("parts_id"))
                    .fluentPut("parts_name", l.getString("parts_name")).fluentPut("parts_model_id", l.getString("parts_model_id") == null ? "0" : l.getString("parts_model_id"))
                    .fluentPut("parts_model_name", l.getString("parts_model_name")).fluentPut("parts_amount", l.getString("parts_amount") == null ? "1" : l.getString("parts_amount"))
                    .fluentPut("parts_unit_price", l.getString("parts_unit_price")).fluentPut("parts_price", l.getString("parts_price"))
                    .fluentPut("user_name", c.user.getString("name")).fluentPut("addtime", now()));
        }
        return null;
    }

    private Object deleteEnquiryParts(Backend.Call c) throws Backend.Refusal {
        JSONObject e = editable(c);
        List<String> ids = java.util.Arrays.asList(c.need("part_ids", "备件").split(","));
        list(e, "parts").removeIf(p -> ids.contains(((JSONObject) p).getString("id")));
        return null;
    }

    /** The engineer submits the enquiry with the customer's signature; it needs a part or a cost. */
    private Object setEnquiry(Backend.Call c) throws Backend.Refusal {
        JSONObject e = editable(c);
        String image = c.need("sign_image", "签字");
        if (e.getJSONArray("prices").isEmpty() && list(e, "parts").isEmpty()) throw new Backend.Refusal(20011, "请至少添加备件/费用中的一项，完成询价");
        e.fluentPut("state", SUBMITTED).fluentPut("sign_image", image).put("submit_time", now());
        find(b.data.orders, "order_id", e.getString("order_id")).put("enquiry_state", SUBMITTED);
        return null;
    }

    /** The enquiries of an order (order_id) in the caller's company. */
    private Object enquiryList(Backend.Call c) throws Backend.Refusal {
        String orderId = c.p.getOrDefault("order_id", c.p.get("order_service_id"));
        if (find(b.data.tasksOf(b.companyId(c)), "order_id", orderId) == null) throw new Backend.Refusal(20001, "该任务不存在或已删除");
        JSONArray list = new JSONArray();
        for (JSONObject e : filter(b.data.table("enquiries"), x -> orderId.equals(x.getString("order_id")))) list.add(enquiryJson(e));
        return new JSONObject().fluentPut("list", list);
    }

    /** A submitted enquiry is passed; the task leaves enquiry and is dealt as usual. */
    private Object passEnquiry(Backend.Call c) throws Backend.Refusal {
        JSONObject e = enquiry(c, false);
        if (e.getIntValue("state") != SUBMITTED) throw new Backend.Refusal(20012, "询价单未提交或已通过");
        e.put("state", PASSED);
        find(b.data.orders, "order_id", e.getString("order_id")).put("enquiry_state", 5);
        return null;
    }

    JSONObject enquiryJson(JSONObject e) {
        JSONObject user = find(b.data.users, "user_id", e.getString("user_id"));
        String id = e.getString("order_id");
        return new JSONObject().fluentPut("id", e.getString("enquiry_id")).fluentPut("order_id", id).fluentPut("order_service_id", id)
                .fluentPut("order_task_id", id).fluentPut("state", e.getIntValue("state")).fluentPut("addtime", e.getString("addtime"))
                .fluentPut("user_name", user == null ? "" : user.getString("name")).fluentPut("pdf_url", "")
                .fluentPut("part_list", list(e, "parts")).fluentPut("price_list", e.getJSONArray("prices")).fluentPut("resources_list", new JSONArray());
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // ---- the task as the app reads it (bean/OrderDetailBean with order, order_service and order_task) ----

    private static String describe(JSONObject o) {
        return o.containsKey("trouble_describle") ? o.getString("trouble_describle") : o.getString("fault_type");
    }

    private static String contact(JSONObject o, JSONObject cu, String field, String customerField) {
        return o.containsKey(field) ? o.getString(field) : cu == null ? "" : cu.getString(customerField);
    }

    JSONObject taskJson(JSONObject o) {
        BackendData d = b.data;
        JSONObject cu = find(d.customers, "customer_id", o.getString("customer_id"));
        JSONObject device = find(d.devices, "device_id", o.getString("device_id"));
        JSONObject company = find(d.companies, "company_id", o.getString("company_id"));
        JSONObject engineer = find(d.users, "user_id", o.getString("engineer_id"));
        JSONObject reporter = find(d.users, "user_id", o.getString("reporter_id"));
        String id = o.getString("order_id"), addtime = String.valueOf(d.seconds(o));
        int state = taskState(o);
        JSONObject order = new JSONObject().fluentPut("id", id).fluentPut("order_id", id).fluentPut("work_order_num", id)
                .fluentPut("order_type", o.getIntValue("order_type") == 4 ? 4 : 2).fluentPut("state", status(o) >= TO_CONFIRM ? 7 : 1)
                .fluentPut("trouble_describle", describe(o)).fluentPut("fault_type_name", o.getString("fault_type"))
                .fluentPut("name", contact(o, cu, "name", "contact")).fluentPut("mobile", contact(o, cu, "mobile", "mobile"))
                .fluentPut("address", contact(o, cu, "address", "address"))
                .fluentPut("device_title", device == null ? "" : device.getString("name")).fluentPut("device_sn", o.getString("device_sn"))
                .fluentPut("addtime", addtime).fluentPut("appointment_time", o.getString("appointment_time")).fluentPut("customer_company_id", o.getString("company_id"))
                .fluentPut("customer_company_name", cu == null ? "" : cu.getString("name"))
                .fluentPut("customer_user_id", o.getString("reporter_id")).fluentPut("create_user_id", o.getString("reporter_id"))
                .fluentPut("create_user_id_encode", BackendData.encode(o.getString("reporter_id")))
                .fluentPut("customer_user_name", reporter == null ? "" : reporter.getString("name"))
                .fluentPut("order_num", d.orderNum(o)).fluentPut("check_state", o.getString("check_state") == null ? "" : o.getString("check_state"))
                .fluentPut("order_check_price_limit", company.getString("order_check_price_limit")).fluentPut("order_price", o.get("costs")).fluentPut("evaluate_state", "0")
                .fluentPut("reminder", new JSONObject().fluentPut("count", 0)).fluentPut("parts_list", ServiceOrderRoutes.parts(d, o))
                .fluentPut("pause_list", o.get("pauses")).fluentPut("appear_remark_list", o.get("appears"))
                .fluentPut("order_elec", MapRoutes.elec(d, o)); // the work sheet, once signed (on the pad, sign, or on InviteSignRoutes' page)
        JSONObject service = new JSONObject().fluentPut("id", id).fluentPut("order_service_id", id).fluentPut("ranking", id)
                .fluentPut("servicer_company_id", o.getString("company_id")).fluentPut("servicer_company_name", company.getString("name"))
                .fluentPut("charge", 0).fluentPut("unfinish_order_task_num", "0").fluentPut("transfer_in_company_name", "")
                .fluentPutAll(ServiceOrderRoutes.appointment(o));
        JSONObject task = new JSONObject().fluentPut("id", id).fluentPut("company_id", o.getString("company_id"))
                .fluentPut("user_id", o.getString("engineer_id")).fluentPut("user_name", engineer == null ? "" : engineer.getString("name"))
                .fluentPut("state", state).fluentPut("deal_type", o.getIntValue("deal_type")).fluentPut("addtime", addtime)
                .fluentPut("order_time", addtime).fluentPut("deal_time", o.getString("deal_time")).fluentPut("visit_time", o.getString("visit_time"))
                .fluentPut("finish_time", o.getString("finish_time")).fluentPut("set_out_time", o.getString("set_out_time")).fluentPut("pause_last_state", o.getIntValue("pause_state"))
                .fluentPut("work_time_list", o.get("work_times")).fluentPut("order_send", o.get("order_send"))
                .fluentPut("is_assign_enquiry", o.getIntValue("enquiry")).fluentPut("assign_enquiry_state", o.getIntValue("enquiry_state"));
        return new JSONObject().fluentPut("order", order).fluentPut("order_service", service).fluentPut("order_task", task)
                .fluentPut("top_title", company.getString("name")).fluentPut("companyId", o.getString("company_id"))
                .fluentPut("companyName", company.getString("name"))
                .fluentPut("order_check_event_list", o.get("check_events")) // an inspection task's events (InspectionRoutes)
                .fluentPut("order_quote", ServiceOrderRoutes.quotes(d, o)); // the order's quotations (报价单)
    }
}
