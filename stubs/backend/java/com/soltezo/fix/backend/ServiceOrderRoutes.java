// Stand-in for the company backend's service-order endpoints (stubs/backend): lists, add, dispatch, deal, finish, search, scan and enquiry.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;

import static com.soltezo.fix.backend.BackendData.FINISHED;
import static com.soltezo.fix.backend.BackendData.HUNG;
import static com.soltezo.fix.backend.BackendData.TO_CONFIRM;
import static com.soltezo.fix.backend.BackendData.UNDERWAY;
import static com.soltezo.fix.backend.BackendData.WAITING;
import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * The service orders are the rows of BackendData.orders (their service part has the order's id). Fields this area
 * reads and writes on an order row, beside the shared ones (order_id, company_id, customer_id, device_id, reporter_id,
 * engineer_id, fault_type, status, created_days_ago, trouble_describle, name, mobile, address, addtime):
 * <ul>
 * <li>status 1 with an engineer_id: dispatched to that engineer, not yet accepted; accepting makes it 2 (under way);
 * hanging up 3; the engineer's finish makes it 5 (finished); 4 is left to the reporter's confirmation.</li>
 * <li>creator_id: the user who added it from the work bench (2107); absent on reported orders. servicer_dept_id: the 服务部门
 * chosen on its add form, if any.</li>
 * <li>remarks [{id, remark, user_id, user_name, addtime}], costs [{id, price_name, price_num, money}] (from the
 * company's "prices", which TaskOrderRoutes lists), parts [{id, parts_id, parts_name, parts_model_name, parts_amount, parts_unit_price, parts_price, user_name, addtime}]
 * (from the seed "parts"; StockRoutes reads them as its used parts):
 * what the deal screen adds, as the app reads them.</li>
 * <li>progress [{state_detail, state_time}], oldest first: each step of its handling.</li>
 * <li>hang {user_name, start_time, end_time, remark}: the last hang-up (挂单, start/end in seconds, end 0 while hung).</li>
 * <li>A waiting order without engineer_id is in the pool: any engineer of the company may grab it (抢单).</li>
 * <li>finish_remark: the remark given at the finish.</li>
 * <li>An order not done more than two days after it was created is timed out (超时单 2109, as the work bench counts it:
 * waiting, under way or hung up). outsourced 1: dealt by a partner (委外 2110), with
 * abnormal 1 when that went wrong; refusals [{remark, user_id, addtime}]: the reporter's refused acceptances,
 * listed under 拒绝中 (2111) until the order is finished again, then under 拒绝过.</li>
 * <li>enquiry 1: an enquiry was arranged on it with its engineer (询价单 2114; enquiry_state as the task area keeps it,
 * 1 when arranged); quotes [{user_name, addtime, parts, costs, sign_image}]: the quotations made on it (InquiryFragment, or a task's
 * finish in 问诊模式), newest last, with the parts and costs they priced; each answered with the address of its PDF.</li>
 * </ul>
 * addtime is in seconds since 1970 and state_time "yyyy-MM-dd HH:mm", as the app reads them. ServiceActionRoutes keeps the
 * fields of the other actions (transfer, 提审, closing, price review, own fields, media) and adds them to the answer.
 */
final class ServiceOrderRoutes {

    private ServiceOrderRoutes() {
    }

    /** The order_service state the app reads for each status (OrderStatsUtils.bottomBtnOrderState). */
    private static final int[] SERVICE_STATE = {0, 220, 330, 331, 551, 990};
    private static final String[] STATE_TEXT = {"", "待处理", "处理中", "挂单中", "待确认", "已完成"};

    static void register(Backend b) {
        b.data.addSeed("seed-service.json");
        b.route("ORDERSERVICE_INIT_V2", "orderService", "init", true).methods.put("GET", b::reportInit); // the add form takes the report form's data
        Backend.Route order = b.route("ORDERSERVICE_ORDER_V2", "orderService", "order", true);
        order.methods.put("GET", c -> detail(b, c));
        order.methods.put("POST", c -> create(b, c));
        b.route("ORDERSERVICE_ORDERDISPOSE_V2", "orderService", "orderDispose", true).methods.put("GET", c -> detail(b, c));
        b.route("ORDERSERVICE_ORDERLIST_V2", "orderService", "orderList", true).methods.put("GET", c -> list(b, c));
        b.route("ORDERSERVICE_ORDERSEARCH_V2", "orderService", "orderSearch", true).methods.put("GET", c -> search(b, c));
        b.route("ORDERSERVICE_CREATEQUOTEORDER_V2", "orderService", "quoteOrder", true).methods.put("POST", c -> quote(b, c));
        b.route("ORDERSERVICE_PROGRESSLIST_V2", "orderService", "progressList", true).methods.put("GET", c -> progress(b, c));
        b.route("ORDERSERVICE_ORDERASSIGN_V2", "orderService", "orderAssign", true).methods.put("POST", c -> assign(b, c));
        b.route("ORDERSERVICE_HANGORDER_V2", "orderService", "orderHang", true).methods.put("POST", c -> hang(b, c));
        b.route("ORDERSERVICE_ORDERGRAB_V2", "orderService", "orderGrab", true).methods.put("POST", c -> grab(b, c));
        b.route("ORDERSERVICE_GRABORDERLIST", "orderService", "grabOrderList", true).methods.put("GET", c -> pool(b, c));
        b.route("TODO_CALENDARORDER", "todo", "calendarOrder", true).methods.put("GET", c -> calendar(b, c));
        b.route("ORDER_REMARK_V2", "order", "remark", true).methods.put("POST", c -> addRemark(b, c));
        b.route("VARIOUSTAGS_TAGSLIST", "variousTags", "tagsList", true).methods.put("GET", c -> tags(b, c));
        b.route("ORDER_PRICE_V2", "order", "price", true).methods.put("POST", c -> addCosts(b, c));
        b.route("ORDER_PARTS_V2", "order", "parts", true).methods.put("POST", c -> addParts(b, c));
        b.route("ORDERSERVICE_ORDERFINISH_V2", "orderService", "orderFinish", true).methods.put("PUT", c -> finish(b, c));
    }

    // ---- who sees what ----

    /** Whether the user's role in the company holds the module (e.g. ls151010: all the company's orders). */
    static boolean may(BackendData d, JSONObject user, String companyId, String module) {
        JSONObject m = companyId == null ? null : d.membership(user, companyId);
        JSONObject role = m == null ? null : find(d.roles, "role_id", m.getString("role_id"));
        return role != null && role.getJSONArray("modules").contains(module);
    }

    /** The company's orders the user sees in the service-order lists: all with ls151010, else those dispatched to or added by the user. */
    static List<JSONObject> visible(BackendData d, String companyId, String userId) {
        JSONObject user = find(d.users, "user_id", userId);
        boolean all = user != null && may(d, user, companyId, "ls151010");
        return filter(d.ordersOf(companyId), o -> all || userId.equals(o.getString("engineer_id")) || userId.equals(o.getString("creator_id")));
    }

    /**
     * The orders a list or search runs over: with is_relation_customer_order 1 (the customer board's 客户订单 and its search)
     * the company's orders of the customers the caller looks after (customer_relations), else those the caller sees.
     */
    private static List<JSONObject> listed(Backend b, Backend.Call c, String companyId, String me) {
        if (!"1".equals(c.p.get("is_relation_customer_order"))) return visible(b.data, companyId, me);
        List<JSONObject> mine = filter(b.data.table("customer_relations"), r -> me.equals(r.getString("user_id")));
        return filter(b.data.ordersOf(companyId), o -> find(mine, "customer_id", o.getString("customer_id")) != null);
    }

    /** The lists' stages: 2 to deal, 3 under way (stage_sub 4 hung up, 23 to confirm), 4 finished, 8/9 outsourced, 11-13 timed out. */
    static Predicate<JSONObject> stage(String stage, String sub) {
        switch (stage == null ? "" : stage) {
            case "2":
                return o -> status(o) == WAITING;
            case "3":
                if ("4".equals(sub)) return o -> status(o) == HUNG;
                if ("23".equals(sub)) return o -> status(o) == TO_CONFIRM;
                if ("5".equals(sub)) return o -> o.get("transfer") instanceof JSONObject && status(o) < FINISHED; // 转出单
                if ("3".equals(sub)) return o -> false;
                return o -> status(o) > WAITING && status(o) < FINISHED;
            case "4":
                if ("6".equals(sub) || "7".equals(sub)) return o -> status(o) == FINISHED && (o.getIntValue("closed") == 1) == "7".equals(sub); // 已完成, 已关闭
                return o -> status(o) == FINISHED;
            case "8":
                return o -> o.getIntValue("outsourced") == 1 && o.getIntValue("abnormal") != 1;
            case "9":
                return o -> o.getIntValue("outsourced") == 1 && o.getIntValue("abnormal") == 1;
            case "11":
                return o -> late(o) && status(o) == WAITING;
            case "12":
                return o -> late(o) && status(o) == UNDERWAY;
            case "13":
                return o -> late(o) && status(o) == HUNG;
            default:
                return o -> true;
        }
    }

    /** Past its handling time: created more than two days ago. */
    static boolean late(JSONObject o) {
        return o.getIntValue("created_days_ago") > 2;
    }

    // ---- the order as the app reads it (bean/OrderDetailBean) ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void step(JSONObject o, String text) {
        JSONArray progress = o.getJSONArray("progress");
        if (progress == null) o.put("progress", progress = new JSONArray());
        progress.add(new JSONObject().fluentPut("state_detail", text)
                .fluentPut("state_time", ReportRoutes.time(now())));
    }

    /**
     * The order's steps, oldest first, as every area answers them (lists' progress_last, the progress lists): a seeded step
     * without a time taken as made on the day the order was created, times in seconds shown as dates; an order without
     * steps has the step of its filing.
     */
    static JSONArray steps(BackendData d, JSONObject o) {
        JSONArray out = new JSONArray();
        for (Object x : rows(o, "progress")) {
            JSONObject s = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) x));
            String time = s.getString("state_time");
            if (time == null) s.put("state_time", d.created(o) + " 09:00");
            else if (time.matches("\\d+")) s.put("state_time", ReportRoutes.time(Long.parseLong(time)));
            out.add(s);
        }
        if (out.isEmpty()) {
            JSONObject reporter = find(d.users, "user_id", o.getString("reporter_id"));
            out.add(new JSONObject().fluentPut("state_detail", (reporter == null ? "" : reporter.getString("name")) + "提交了报修")
                    .fluentPut("state_time", ReportRoutes.time(o.containsKey("addtime") ? o.getLongValue("addtime") : d.seconds(o))));
        }
        return out;
    }

    static JSONArray rows(JSONObject o, String field) {
        JSONArray a = o.getJSONArray(field);
        return a == null ? new JSONArray() : a;
    }

    /**
     * The order's parts as bean/entity/PartBean reads them: those added on the deal screen as kept (with who added them and
     * when) over what StockRoutes answers for them (a task's write-off reads its order_parts_id, already_charge_off_num), the
     * seeded used parts (part_id, amount: the stock area's form) as StockRoutes answers them.
     */
    static JSONArray parts(BackendData d, JSONObject o) {
        JSONArray kept = rows(o, "parts"), used = StockRoutes.usedParts(d, o), out = new JSONArray();
        for (int i = 0; i < kept.size(); i++) out.add(kept.getJSONObject(i).containsKey("parts_name") ? used.getJSONObject(i).fluentPutAll(kept.getJSONObject(i)) : used.get(i));
        return out;
    }

    /** The order's costs as bean/entity/CostBean reads them: a seeded cost kept with its money only answers it as price_num too. */
    private static JSONArray costs(JSONObject o) {
        JSONArray out = new JSONArray();
        for (Object x : rows(o, "costs")) {
            JSONObject cost = new JSONObject(new java.util.LinkedHashMap<>((JSONObject) x));
            cost.putIfAbsent("price_num", cost.getString("money"));
            out.add(cost);
        }
        return out;
    }

    static JSONObject orderJson(BackendData d, JSONObject o) {
        JSONObject cu = find(d.customers, "customer_id", o.getString("customer_id"));
        JSONObject device = find(d.devices, "device_id", o.getString("device_id"));
        JSONObject company = find(d.companies, "company_id", o.getString("company_id"));
        JSONObject engineer = find(d.users, "user_id", o.getString("engineer_id"));
        JSONObject creator = find(d.users, "user_id", o.containsKey("creator_id") ? o.getString("creator_id") : o.getString("reporter_id"));
        String id = o.getString("order_id"), describe = o.getString("trouble_describle");
        long addtime = o.containsKey("addtime") ? o.getLongValue("addtime") : d.seconds(o);
        JSONArray steps = steps(d, o);
        JSONObject last = steps.getJSONObject(steps.size() - 1);
        JSONObject order = new JSONObject().fluentPut("id", id).fluentPut("order_id", id).fluentPut("order_service_id", id)
                .fluentPut("order_num", d.orderNum(o)).fluentPut("work_order_num", id).fluentPut("order_type", o.getIntValue("order_type") == 3 ? "3" : "2")
                .fluentPut("state", status(o)).fluentPut("check_state", o.containsKey("check_state") ? o.getString("check_state") : "").fluentPut("evaluate_state", o.get("score") == null ? "0" : "1")
                .fluentPut("trouble_describle", describe != null ? describe : o.getString("fault_type"))
                .fluentPut("name", o.containsKey("name") ? o.getString("name") : cu == null ? "" : cu.getString("contact"))
                .fluentPut("mobile", o.containsKey("mobile") ? o.getString("mobile") : cu == null ? "" : cu.getString("mobile"))
                .fluentPut("address", o.containsKey("address") ? o.getString("address") : cu == null ? "" : cu.getString("address"))
                .fluentPut("customer_company_id", o.getString("company_id")).fluentPut("customer_company_name", cu == null ? "" : cu.getString("name"))
                .fluentPut("customer_user_id", o.getString("reporter_id")).fluentPut("create_user_id", creator == null ? "" : creator.getString("user_id"))
                .fluentPut("create_user_name", creator == null ? "" : creator.getString("name"))
                .fluentPut("create_user_id_encode", creator == null ? "" : Integer.toHexString(creator.getString("user_id").hashCode()))
                .fluentPut("device_title", device == null ? "" : device.getString("name")).fluentPut("device_sn", o.containsKey("device_sn") ? o.getString("device_sn") : device == null ? "" : device.getString("sn"))
                .fluentPut("addtime", String.valueOf(addtime)).fluentPut("appointment_time", o.getString("appointment_time"))
                .fluentPut("order_remark", rows(o, "remarks")).fluentPut("order_price", costs(o)).fluentPut("parts_list", parts(d, o))
                .fluentPut("progress_last", last).fluentPut("reminder", new JSONObject().fluentPut("count", 0));
        JSONObject service = new JSONObject().fluentPut("id", id).fluentPut("order_id", id).fluentPut("order_service_id", id)
                .fluentPut("ranking", d.orderNum(o)).fluentPut("state", SERVICE_STATE[status(o)])
                .fluentPut("servicer_company_id", o.getString("company_id")).fluentPut("servicer_company_name", company.getString("name"))
                .fluentPut("short_name", company.getString("short_name"))
                .fluentPut("servicer_user_id", engineer == null ? "" : engineer.getString("user_id"))
                .fluentPut("servicer_user_name", engineer == null ? "" : engineer.getString("name"))
                .fluentPut("servicer_dept_name", d.servingDeptName(o, o.getString("company_id")))
                .fluentPut("unfinish_order_task_num", "0")
                .fluentPut("order_task_num", engineer == null ? 0 : 1).fluentPut("charge", "").fluentPut("addtime", String.valueOf(addtime))
                .fluentPut("progress_last", last.clone()).fluentPut("is_assign_enquiry", o.getIntValue("enquiry"))  // a copy: one object answered twice would be sent as a $ref
                .fluentPut("order_hang", o.get("hang"))
                .fluentPutAll(appointment(o))
                .fluentPut("enquiry_committed_count", filter(d.table("enquiries"), e -> id.equals(e.getString("order_id")) && e.getIntValue("state") > 0).size())
                .fluentPut("task_count_list", TaskOrderRoutes.taskCounts(d, o)); // 任务信息 (TaskOrderRoutes keeps the order's tasks)
        DeviceRoutes.onService(d, o, service);
        CustomerRoutes.onOrder(d, o, order, service);
        return ServiceActionRoutes.decorate(d, o, new JSONObject().fluentPut("order", order).fluentPut("order_service", service)
                .fluentPut("order_quote", quotes(d, o))
                .fluentPut("top_title", company.getString("name")).fluentPut("companyId", o.getString("company_id"))
                .fluentPut("companyName", company.getString("name")));
    }

    /** The order the call names (order_service_id, else order_id) in the caller's company. */
    static JSONObject order(Backend b, Backend.Call c) throws Backend.Refusal {
        String id = c.p.containsKey("order_service_id") ? c.p.get("order_service_id") : c.need("order_id", "订单");
        JSONObject o = find(b.data.orders, "order_id", id);
        if (o == null || !o.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10020, "该订单不存在或已删除");
        return o;
    }

    // ---- handlers ----

    /** A new order from the add form; with allot_dept_state 1 it is the adder's own task at once. */
    private static Object create(Backend b, Backend.Call c) throws Backend.Refusal {
        String describe = c.need("trouble_describle", "故障描述");
        String companyId = b.companyId(c);
        if (companyId == null) throw new Backend.Refusal(10010, "请先加入公司");
        String me = c.user.getString("user_id");
        boolean self = "1".equals(c.p.get("allot_dept_state"));
        JSONObject o = new JSONObject().fluentPut("order_id", b.data.nextOrderId()).fluentPut("company_id", companyId)
                .fluentPut("customer_id", b.data.customerAt(c.p.get("address_id"), companyId)).fluentPut("device_id", "")
                .fluentPut("reporter_id", me).fluentPut("creator_id", me).fluentPut("engineer_id", self ? me : "")
                .fluentPut("fault_type", "其他").fluentPut("status", self ? UNDERWAY : WAITING).fluentPut("created_days_ago", 0)
                .fluentPut("trouble_describle", describe).fluentPut("name", c.need("name", "联系人"))
                .fluentPut("mobile", c.need("mobile", "联系电话")).fluentPut("address", c.need("address", "详细地址"))
                .fluentPut("addtime", now());
        if (self) o.put("assigner_id", me); // the adder's own task: he is its 派单人
        if (c.p.containsKey("servicer_dept_id")) o.put("servicer_dept_id", c.p.get("servicer_dept_id")); // the form's 服务部门
        step(o, c.user.getString("name") + "添加订单");
        ReportRoutes.install(o.fluentPut("order_type", Integer.parseInt(c.p.getOrDefault("order_type", "2"))), c);
        b.data.orders.add(o);
        return new JSONObject().fluentPut("order_id", o.getString("order_id")).fluentPut("order_service_id", o.getString("order_id"))
                .fluentPut("order_task_id", self ? o.getString("order_id") : "").fluentPut("limit_type", 0);
    }

    /** One order with the caller's own figures (user_self: unfinished tasks and average score) for the accept dialog. */
    private static Object detail(Backend b, Backend.Call c) throws Backend.Refusal {
        String me = c.user.getString("user_id");
        int unfinished = filter(b.data.orders, o -> me.equals(o.getString("engineer_id")) && status(o) < TO_CONFIRM).size();
        return orderJson(b.data, ServiceActionRoutes.pointed(b, c, order(b, c))).fluentPut("user_self", new JSONObject().fluentPut("user", new JSONObject()
                .fluentPut("task_unfinish_count", String.valueOf(unfinished)).fluentPut("score", b.data.engineerStat(me).getString("averageScore"))));
    }

    /** The orders of a list page by the stage and filters the list sends. */
    private static Object list(Backend b, Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        Predicate<JSONObject> test = stage(c.p.get("stage"), c.p.get("stage_sub"));
        String creator = c.p.get("create_user_id"), refuse = c.p.get("is_refuse_accept_complete");
        if (creator != null) test = test.and(o -> creator.equals(o.getString("creator_id")));
        if (refuse != null) test = test.and(o -> !rows(o, "refusals").isEmpty() && (status(o) == FINISHED) == "2".equals(refuse));
        if ("1".equals(c.p.get("is_assign_enquiry"))) test = test.and(o -> o.getIntValue("enquiry") == 1);
        List<JSONObject> seen = filter(companyId == null ? List.of() : listed(b, c, companyId, me), o -> chosen(b.data, c, o));
        List<JSONObject> rows = filter(seen, test);
        JSONObject answer = page(b, c, rows)
                .fluentPut("refusing_count", String.valueOf(filter(rows, o -> !rows(o, "refusals").isEmpty() && status(o) < FINISHED).size()))
                .fluentPut("refused_count", String.valueOf(filter(rows, o -> !rows(o, "refusals").isEmpty() && status(o) == FINISHED).size()));
        // the 待办 tab (is_todo_num 1) counts its two stages: 未处理 and 进行中
        if ("1".equals(c.p.get("is_todo_num"))) answer.fluentPut("wait_number", BackendData.count(seen, stage("2", null)))
                .fluentPut("progress_number", BackendData.count(seen, stage("3", null)));
        return answer;
    }

    /**
     * The 待办 order tab's filter (NeedDealOrderFragment): the calendar's days, the order types and the serving departments
     * chosen (the order's own 服务部门 where the add form kept one, else its engineer's department; 0 where it has neither).
     */
    private static boolean chosen(BackendData d, Backend.Call c, JSONObject o) {
        List<String> types = java.util.Arrays.asList(c.p.getOrDefault("order_type", "").split(","));
        List<String> depts = java.util.Arrays.asList(c.p.getOrDefault("servicer_dept_id", "").split(","));
        Object dept = d.servingDept(o, o.getString("company_id"));
        return onDays(d, c, o) && (!c.p.containsKey("order_type") || types.contains(o.getIntValue("order_type") == 3 ? "3" : "2"))
                && (!c.p.containsKey("servicer_dept_id") || depts.contains(dept == null ? "0" : dept.toString())); // 0: 无服务部门
    }

    /** The servicer's 预约时间 as the order and task screens read it on order_service: the time ("" without one) and who set it. */
    static JSONObject appointment(JSONObject o) {
        return new JSONObject().fluentPut("servicer_appointment_time", o.containsKey("servicer_appointment_time") ? ReportRoutes.time(o.getLongValue("servicer_appointment_time")) : "")
                .fluentPut("servicer_appointment_time_user_name", o.getString("servicer_appointment_user_name"));
    }

    /** An order's day on the 待办 calendar (its midnight, seconds): the servicer's appointment day, else the day it was created. */
    static long day(BackendData d, JSONObject o) {
        if (!o.containsKey("servicer_appointment_time")) return d.seconds(o);
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochSecond(o.getLongValue("servicer_appointment_time")).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    /** The days chosen on the 待办 calendar (appointment_timestamp: their midnights, comma-joined): orders on one of them; all without it. */
    static boolean onDays(BackendData d, Backend.Call c, JSONObject o) {
        String days = c.p.getOrDefault("appointment_timestamp", "");
        return days.isEmpty() || java.util.Arrays.asList(days.split(",")).contains(String.valueOf(day(d, o)));
    }

    /** A pool order (工单池): waiting, no one's and not transferred out, as grab takes it. */
    private static boolean grabbable(JSONObject o) {
        return status(o) == WAITING && o.getString("engineer_id").isEmpty() && !(o.get("transfer") instanceof JSONObject);
    }

    /** The pool (NeedGrabOrderFragment): the company's grabbable orders by the search's description and device and the calendar's days. */
    private static Object pool(Backend b, Backend.Call c) {
        String device = c.p.getOrDefault("device_id", "");
        return page(b, c, filter(b.data.ordersOf(b.companyId(c)), o -> grabbable(o) && onDays(b.data, c, o) && (device.isEmpty() || device.equals(o.getString("device_id")))
                && OrderListRoutes.holds(c, "trouble_describle", orderJson(b.data, o).getJSONObject("order").getString("trouble_describle"))));
    }

    /**
     * The 待办 calendar (CalendarPop, bean/CalendarListBean): the days from start_time to end_time (midnights, seconds) that hold orders
     * of the tab's type (21 the order tab's, to deal or under way; 22 the pool's; 11 the report tab's, under way or to confirm; 31 the
     * caller's tasks), each as its date and midnight.
     */
    private static Object calendar(Backend b, Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        long from = Long.parseLong(c.need("start_time", "开始时间")), to = Long.parseLong(c.need("end_time", "结束时间"));
        boolean allReports = ReportRoutes.managesReports(b, c);
        List<JSONObject> seen = visible(b.data, companyId, me);
        Predicate<JSONObject> type;
        switch (c.p.getOrDefault("type", "")) {
            case "21":
                type = o -> status(o) < FINISHED && seen.contains(o);
                break;
            case "22":
                type = ServiceOrderRoutes::grabbable;
                break;
            case "11":
                type = o -> status(o) < FINISHED && (allReports || me.equals(o.getString("reporter_id")));
                break;
            case "31":
                type = o -> status(o) > WAITING && status(o) < FINISHED && me.equals(o.getString("engineer_id"));
                break;
            default:
                type = o -> false;
        }
        java.util.TreeSet<Long> days = new java.util.TreeSet<>();
        for (JSONObject o : filter(b.data.ordersOf(companyId), type)) if (day(b.data, o) >= from && day(b.data, o) <= to) days.add(day(b.data, o));
        JSONArray list = new JSONArray();
        for (long day : days) list.add(new JSONObject().fluentPut("timestamp", String.valueOf(day)).fluentPut("datetime",
                java.time.Instant.ofEpochSecond(day).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()));
        return new JSONObject().fluentPut("list", list);
    }

    /**
     * The search (SearchOrderFragment): the orders the caller sees whose fields hold each text given (trouble_describle,
     * order_num, name, mobile, address), added by create_user_id, of the customer customer_company_id / customer_user_id
     * name (CustomerRoutes.ofCustomer), created from start_time to end_time; all states.
     */
    private static Object search(Backend b, Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        Predicate<JSONObject> test = o -> true;
        for (String field : new String[]{"trouble_describle", "order_num", "name", "mobile", "address"}) {
            String word = c.p.getOrDefault(field, "").trim();
            if (!word.isEmpty()) test = test.and(o -> orderJson(b.data, o).getJSONObject("order").getString(field).contains(word));
        }
        String creator = c.p.get("create_user_id");
        if (creator != null) test = test.and(o -> creator.equals(o.getString("creator_id")));
        test = test.and(o -> CustomerRoutes.ofCustomer(b.data, o, c.p.get("customer_company_id"), c.p.get("customer_user_id")));
        long from = Long.parseLong(c.p.getOrDefault("start_time", "0")), to = Long.parseLong(c.p.getOrDefault("end_time", String.valueOf(Long.MAX_VALUE)));
        test = test.and(o -> orderJson(b.data, o).getJSONObject("order").getLongValue("addtime") >= from
                && orderJson(b.data, o).getJSONObject("order").getLongValue("addtime") < to);
        return page(b, c, filter(companyId == null ? List.of() : listed(b, c, companyId, me), test));
    }

    /**
     * A scanned code (scan) or a typed order number (order_num) of ScanFragment: the order (bean/OrderDetailBean) whose
     * number it is, or whose work-order link (…order_id=number) it is, among the caller's company's orders.
     */
    static Object scan(Backend b, Backend.Call c) throws Backend.Refusal {
        String code = c.p.containsKey("scan") ? java.net.URLDecoder.decode(c.p.get("scan"), java.nio.charset.StandardCharsets.UTF_8) : c.need("order_num", "订单号");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:.*[?&]order_id=)?(\\d+)").matcher(code.trim());
        JSONObject o = m.matches() ? find(b.data.ordersOf(b.companyId(c)), "order_id", m.group(1)) : null;
        for (JSONObject x : b.data.ordersOf(b.companyId(c))) if (o == null && code.trim().equals(b.data.orderNum(x))) o = x; // a typed order number
        if (o == null) throw new Backend.Refusal(10028, "未找到该二维码对应的订单");
        return orderJson(b.data, o);
    }

    /** A page of 20 orders (bean/OrderListBean), newest first. */
    private static JSONObject page(Backend b, Backend.Call c, List<JSONObject> rows) {
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(orderJson(b.data, rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_current", page).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20))
                .fluentPut("count", String.valueOf(rows.size()));
    }

    /** The steps of the order's handling (bean/ProgressListBean), newest first, with its supplements (DealRecordRoutes). */
    private static Object progress(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c);
        JSONArray steps = new JSONArray();
        for (Object s : steps(b.data, o)) steps.add(0, s);
        return new JSONObject().fluentPut("list", steps).fluentPut("added_progress", DealRecordRoutes.supplements(o, false));
    }

    /** An order the caller may still change: not finished. */
    static JSONObject open(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c);
        if (status(o) == FINISHED) throw new Backend.Refusal(10024, "订单已完成，不能修改");
        return o;
    }

    static JSONArray list(JSONObject o, String field) {
        if (o.getJSONArray(field) == null) o.put(field, new JSONArray());
        return o.getJSONArray(field);
    }

    /** The order's hang-up, if it is hung, ends now. */
    static void endHang(JSONObject o) {
        if (o.get("hang") instanceof JSONObject && "0".equals(o.getJSONObject("hang").getString("end_time"))) {
            o.getJSONObject("hang").put("end_time", String.valueOf(now()));
        }
    }

    /** The member of the company named (user_id, null if none given) to deal with an order; refused if not a confirmed member. */
    static JSONObject member(BackendData d, String userId, String companyId) throws Backend.Refusal {
        JSONObject engineer = find(d.users, "user_id", userId);
        JSONObject m = engineer == null ? null : d.membership(engineer, companyId);
        if (m == null || m.getIntValue("relation_status") != 1) throw new Backend.Refusal(10021, "处理人不是本公司成员");
        return engineer;
    }

    /** The order handed to the engineer by the user (派单): to oneself under way at once, else waiting for the engineer; a hang-up ends. */
    static void handTo(JSONObject o, JSONObject engineer, JSONObject by) {
        o.put("engineer_id", engineer.getString("user_id"));
        boolean own = engineer.getString("user_id").equals(by.getString("user_id"));
        if (!own || o.getString("assigner_id") == null) o.put("assigner_id", by.getString("user_id")); // who dispatched it (任务信息's 派单人), kept when its engineer accepts
        o.put("status", own ? UNDERWAY : WAITING);
        endHang(o);
    }

    /** Hanging the order up with its reason (DealOrderOtherFragment 挂单): it waits, hung, until dealt again. */
    private static Object hang(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String remark = c.need("remark", "挂单原因");
        if (status(o) == HUNG) throw new Backend.Refusal(10029, "该订单已挂单");
        o.put("status", HUNG);
        o.put("hang", new JSONObject().fluentPut("user_name", c.user.getString("name")).fluentPut("start_time", String.valueOf(now()))
                .fluentPut("end_time", "0").fluentPut("remark", remark));
        step(o, c.user.getString("name") + "挂单：" + remark);
        return null;
    }

    /** Grabbing a pool order (ServerOrderFragment DEAL_GRAB, 立即接单): the grabber deals with it at once. */
    private static Object grab(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c);
        if (!grabbable(o)) throw new Backend.Refusal(10030, "该订单已被抢");
        o.put("engineer_id", c.user.getString("user_id"));
        o.put("assigner_id", c.user.getString("user_id")); // nobody dispatched it: the grabber is its 派单人, as handTo keeps one's own
        o.put("status", UNDERWAY);
        step(o, c.user.getString("name") + "抢单成功");
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("order_id", o.getString("order_id"));
    }

    /** A remark of the deal screen (AddRemarkFragment). */
    private static Object addRemark(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String remark = c.need("remark", "备注");
        JSONArray remarks = list(o, "remarks");
        remarks.add(new JSONObject().fluentPut("id", String.valueOf(remarks.size() + 1)).fluentPut("remark", remark)
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("user_name", c.user.getString("name"))
                .fluentPut("addtime", String.valueOf(now())));
        step(o, c.user.getString("name") + "添加备注：" + remark);
        return null;
    }

    /** The company's tags of one type (bean/ImageTagListBean): 4 the remarks' kinds, 6 the finish's. */
    private static Object tags(Backend b, Backend.Call c) {
        String companyId = b.companyId(c), type = c.p.getOrDefault("type", "");
        JSONArray list = new JSONArray();
        for (JSONObject t : filter(b.data.table("tags"), t -> t.getString("company_id").equals(companyId) && type.equals(t.getString("type")))) {
            list.add(new JSONObject().fluentPut("id", t.getIntValue("tag_id")).fluentPut("name", t.getString("name")));
        }
        return new JSONObject().fluentPut("list", list).fluentPut("count", String.valueOf(list.size()))
                .fluentPut("page_current", "1").fluentPut("page_count", "1");
    }

    /** Costs chosen on CostFragment (price: [{id, price_name, money}]). */
    private static Object addCosts(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        JSONArray chosen = JSON.parseArray(c.need("price", "费用"));
        JSONArray costs = list(o, "costs");
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject x = chosen.getJSONObject(i);
            String money = x.getString("money");
            if (money == null || !money.matches("\\d+(\\.\\d+)?")) throw new Backend.Refusal(10025, "请输入正确的金额");
            costs.add(new JSONObject().fluentPut("id", String.valueOf(costs.size() + 1)).fluentPut("price_name", x.getString("price_name"))
                    .fluentPut("price_num", money).fluentPut("money", money));
            step(o, c.user.getString("name") + "添加费用：" + x.getString("price_name") + " " + money + "元");
        }
        return null;
    }

    /** Parts chosen on SelectPartsFragment (parts_string: [{parts_id, parts_name, parts_model_name, parts_amount, parts_unit_price, parts_price}]). */
    private static Object addParts(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        JSONArray chosen = JSON.parseArray(c.need("parts_string", "备件"));
        JSONArray parts = list(o, "parts");
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject x = chosen.getJSONObject(i);
            JSONObject part = find(b.data.parts, "part_id", x.getString("parts_id"));
            if (part == null) throw new Backend.Refusal(10026, "该备件不存在");
            String amount = x.getString("parts_amount") == null ? "1" : x.getString("parts_amount");
            parts.add(new JSONObject().fluentPut("id", String.valueOf(parts.size() + 1)).fluentPut("parts_id", part.getString("part_id"))
                    .fluentPut("parts_name", part.getString("name")).fluentPut("parts_model_name", StockRoutes.modelName(b.data, part, x.getString("parts_model_id")))
                    .fluentPut("parts_amount", amount).fluentPut("parts_unit_price", x.getString("parts_unit_price")).fluentPut("parts_price", x.getString("parts_price"))
                    .fluentPut("user_name", c.user.getString("name")).fluentPut("addtime", String.valueOf(now())));
            step(o, c.user.getString("name") + "添加备件：" + part.getString("name") + " ×" + amount);
        }
        return null;
    }

    /** The finish (代客确认, FinishFragment ORDER): the order is finished with the remark given. */
    private static Object finish(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        if (status(o) == WAITING) throw new Backend.Refusal(10027, "订单尚未受理");
        String remark = c.need("remark", "备注");
        o.put("status", FINISHED);
        o.putIfAbsent("finish_time", now()); // the board's 24h and 恢复时长 (a task's finish keeps its own)
        o.put("finish_remark", remark);
        endHang(o);
        step(o, c.user.getString("name") + "完成服务：" + remark);
        ServiceActionRoutes.followed(b, o);
        MessageRoutes.orderChanged(b, c, o);
        return null;
    }

    /** A quotation signed by the customer on InquiryFragment (sign_image), kept on the order. */
    private static Object quote(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        addQuote(b.data, o, c.user, c.need("sign_image", "客户签字"));
        return null;
    }

    /** A quotation of the order's parts and costs as they stand, signed by the customer (also a task's finish in 问诊模式, TaskOrderRoutes). */
    static void addQuote(BackendData d, JSONObject o, JSONObject user, String sign) {
        list(o, "quotes").add(new JSONObject().fluentPut("user_name", user.getString("name")).fluentPut("addtime", String.valueOf(now()))
                .fluentPut("parts", parts(d, o)).fluentPut("costs", costs(o)).fluentPut("sign_image", sign));
        step(o, user.getString("name") + "生成报价单");
    }

    /** The order's quotations as bean/entity/QuoteBean reads them; each one's PDF is served at /files/quote/<order>-<n>.pdf (MapRoutes). */
    static JSONArray quotes(BackendData d, JSONObject o) {
        JSONArray out = new JSONArray();
        JSONArray kept = rows(o, "quotes");
        for (int i = 0; i < kept.size(); i++) {
            out.add(new JSONObject().fluentPut("user_name", kept.getJSONObject(i).getString("user_name")).fluentPut("addtime", kept.getJSONObject(i).getString("addtime"))
                    .fluentPut("pdf_url", d.base + "files/quote/" + o.getString("order_id") + "-" + (i + 1) + ".pdf"));
        }
        return out;
    }

    /** The lines of a quotation's PDF (name "<order>-<n>"): the order, its parts and costs with their sum, who made it and when; null if none. */
    static String[] quoteSheet(BackendData d, String name) {
        String[] at = name.split("-");
        JSONObject o = find(d.orders, "order_id", at[0]);
        JSONArray kept = o == null ? new JSONArray() : rows(o, "quotes");
        int n = Integer.parseInt(at[1]);
        if (n < 1 || n > kept.size()) return null;
        JSONObject q = kept.getJSONObject(n - 1);
        List<String> lines = new java.util.ArrayList<>(List.of("报价单 " + d.orderNum(o), "服务商：" + find(d.companies, "company_id", o.getString("company_id")).getString("name"),
                "故障描述：" + o.getString("trouble_describle")));
        double sum = 0;
        for (Object x : rows(q, "parts")) {
            JSONObject p = (JSONObject) x;
            lines.add("配件：" + p.getString("parts_name") + " ×" + p.getString("parts_amount") + " " + String.format("%.2f", p.getDoubleValue("parts_price")) + "元");
            sum += p.getDoubleValue("parts_price");
        }
        for (Object x : rows(q, "costs")) {
            JSONObject cost = (JSONObject) x;
            lines.add("费用：" + cost.getString("price_name") + " " + cost.getString("price_num") + "元");
            sum += cost.getDoubleValue("price_num");
        }
        lines.add("合计：" + String.format("%.2f", sum) + "元");
        lines.add("报价人：" + q.getString("user_name") + " " + ReportRoutes.time(q.getLongValue("addtime")));
        return lines.toArray(new String[0]);
    }

    /**
     * Dispatch (work_user: [{user_id, user_name}]): to another member it waits for that engineer's acceptance; to
     * oneself it is accepted at once (the engineer's "自己处理"); with is_assign_enquiry 1 the member's task is to quote for it.
     * Any open order may be dealt again this way (再次处理 on a hung or under-way order), except one transferred out.
     */
    private static Object assign(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c);
        JSONArray work = JSON.parseArray(c.need("work_user", "处理人"));
        if (work.isEmpty()) throw new Backend.Refusal(10001, "请选择处理人");
        String userId = work.getJSONObject(0).getString("user_id"), me = c.user.getString("user_id");
        JSONObject engineer = member(b.data, userId, o.getString("company_id"));
        if (status(o) == FINISHED) throw new Backend.Refusal(10022, "该订单已被处理");
        if (o.get("transfer") instanceof JSONObject) throw new Backend.Refusal(10040, "该订单已转出");
        if (!userId.equals(me) && !may(b.data, c.user, o.getString("company_id"), "ls153020")) throw new Backend.Refusal(10023, "您没有派单权限");
        handTo(o, engineer, c.user);
        if ("1".equals(c.p.get("is_assign_enquiry"))) {
            o.put("enquiry", 1);
            o.put("enquiry_state", 1);
            o.put("status", UNDERWAY);
            step(o, c.user.getString("name") + "安排" + engineer.getString("name") + "询价");
            return new JSONObject().fluentPut("is_jump", 0).fluentPut("order_id", o.getString("order_id"));
        }
        step(o, userId.equals(me) ? engineer.getString("name") + "已接单" : c.user.getString("name") + "派单给" + engineer.getString("name"));
        ServiceActionRoutes.followed(b, o);
        MessageRoutes.orderChanged(b, c, o);
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("order_id", o.getString("order_id"));
    }
}
