// Stand-in for the company's backend (stubs/backend), repair reports area: a report's detail and progress, the reporter's acceptance (signed where asked), the device's send-out, evaluation, refused acceptance, reminders and cancelling, the report search, the install sources and an order's change records.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;
import static com.soltezo.fix.backend.ServiceOrderRoutes.step;

/**
 * Reports are the rows of the shared orders table that a reporter filed (reporter_id). Each row keeps its own progress
 * (a list of steps), a reminder flag, its evaluation (score in stars, evaluate_score 0-100, remark and the marks by
 * dimension), the reasons its acceptance was refused and its change records (records: type 1, the appointment times set; type 2, cost changes, no route records);
 * an install order or application (order_type 3) keeps its source, original number and appointment times; a cancelled
 * report moves to the closed_reports list. Seed: seed-report.json (orders 6100-6199, the reporter's
 * address, the evaluation dimensions, the deal screen's appointment row, install sources).
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(Backend b) {
        b.data.addSeed("seed-report.json");
        b.route("ORDER_PROGRESSLIST_V2", "order", "progressList", true).methods.put("GET", c -> progress(b, c));
        b.route("ORDER_FINISHORDER_V2", "order", "orderFinish", true).methods.put("PUT", c -> accept(b, c));
        b.route("ORDER_ORDERSIGN", "order", "orderSign", true).methods.put("POST", c -> sign(b, c));
        b.route("ORDER_REMIND_V2", "order", "orderRemind", true).methods.put("POST", c -> remind(b, c));
        b.route("ORDER_CLOSEORDER_V2", "order", "orderClose", true).methods.put("PUT", c -> close(b, c));
        b.route("ORDER_CHECKORDERREFUSEACCEPTCOMPLETE", "order", "checkOrderRefuseAcceptComplete", true).methods.put("GET",
                c -> new JSONObject().fluentPut("is_refuse_accept_complete", status(order(b, c, c.need("order_service_id", "订单"))) == BackendData.TO_CONFIRM ? 1 : 0));
        b.route("ORDER_ORDERREFUSEACCEPTCOMPLETE", "order", "orderRefuseAcceptComplete", true).methods.put("POST", c -> refuse(b, c));
        b.route("ORDERTASK_DIYEVALUATELIST", "orderTask", "diyEvaluateList", true).methods.put("GET", c -> evaluation(b, c));
        b.route("ORDERTASK_DIYEVALUATE", "orderTask", "diyEvaluate", true).methods.put("POST", c -> evaluate(b, c));
        b.route("ORDER_ORDERSEARCH", "order", "orderSearch", true).methods.put("GET", c -> search(b, c));
        b.route("ORDERSERVICE_RECORDLIST", "orderService", "recordList", true).methods.put("GET", c -> records(b, c));
        b.route("ORDERSERVICE_APPOINTMENTTIME", "orderService", "appointmentTime", true).methods.put("POST", c -> appoint(b, c));
        b.route("INSTALLSOURCE_INSTALLSOURCELIST", "installSource", "installSourceList", true).methods.put("GET",
                c -> new JSONObject().fluentPut("list", filter(b.data.table("install_sources"), s -> s.getString("company_id").equals(b.companyId(c)))));
        registerFormPickers(b);
    }

    // ---- the report form's pickers (fault phenomena and types, order tags) and the reporter's send-out of devices ----

    /**
     * The pickers of SelectFaultTypeFragment2302 (type 1 fault types, 2 fault phenomena) over the one tree the board counts
     * by (seed-board.json board_fault_types, kind = type), the company's order tags (seed-report.json order_tags), what a
     * new report files of them (phenomenon as one/two/three_level_id, tags as JSON), and the devices the reporter sends in:
     * 进行中's 批量寄出 lists the caller's reports waiting for their device (armed_state 1) and ORDER_SENDOUT_V2 sends them,
     * as a report's 马上寄送 sends its one (its task dealt by 寄修, TaskOrderRoutes.send).
     */
    private static void registerFormPickers(Backend b) {
        b.route("OTHER_FAULT_V2", "other", "fault", true).methods.put("GET", c -> faultLevel(b, c));
        b.route("OTHER_FAULTNEWLIST", "other", "faultNewList", true).methods.put("GET", c -> faultSearch(b, c));
        b.route("OTHER_TAGS_V2", "other", "tags", true).methods.put("GET", c -> tagGroups(b, servicer(b, c)));
        b.route("ORDER_SENDOUT_V2", "order", "sendOut", true).methods.put("PUT", c -> sendOut(b, c));
        Backend.Route report = b.route("ORDER_ORDER_V2", "order", "order", true);
        Backend.Handler create = report.methods.get("POST");
        report.methods.put("POST", c -> filed(b, c, create.handle(c)));
        Backend.Route lists = b.route("ORDER_ORDERLIST_V2", "order", "orderList", true);
        Backend.Handler list = lists.methods.get("GET");
        lists.methods.put("GET", c -> "1".equals(c.p.get("armed_state")) ? toSend(b, c) : list.handle(c));
    }

    /** The company the picker asks about (company_id): the caller's own or one that takes reports from anyone. */
    private static String servicer(Backend b, Backend.Call c) throws Backend.Refusal {
        String companyId = c.p.get("company_id");
        JSONObject company = find(b.data.companies, "company_id", companyId);
        if (company == null || b.data.membership(c.user, companyId) == null && company.getIntValue("open_service") != 1) {
            throw new Backend.Refusal(10011, "服务商不存在");
        }
        return companyId;
    }

    /** The tree the picker asks for: kind 1 fault types, 2 fault phenomena (one tree, the board's, for every servicer). */
    private static List<JSONObject> faultTree(Backend b, Backend.Call c) throws Backend.Refusal {
        servicer(b, c);
        return DealRecordRoutes.tree(b.data, c.p.getOrDefault("type", "1"));
    }

    /** A node's path from the top of its tree down to itself. */
    private static List<JSONObject> path(List<JSONObject> tree, JSONObject node) {
        java.util.LinkedList<JSONObject> out = new java.util.LinkedList<>();
        for (JSONObject n = node; n != null; n = find(tree, "id", n.getString("pid"))) out.addFirst(n);
        return out;
    }

    /**
     * A node as bean/entity/FaultTypeBean: children_count tells a leaf, fault_type_level its level under the level listed,
     * level its grade (none seeded: "", which the deal screens' picker sends back with the chosen path).
     */
    private static JSONObject faultJson(List<JSONObject> tree, JSONObject n, int level) {
        return new JSONObject().fluentPut("id", n.getString("id")).fluentPut("name", n.getString("name")).fluentPut("fault_type_level", level)
                .fluentPut("level", n.getString("level") == null ? "" : n.getString("level"))
                .fluentPut("children_count", String.valueOf(filter(tree, x -> n.getString("id").equals(x.getString("pid"))).size()));
    }

    /** One level of the tree: the children of pid ("0" the top), each one level under it. */
    private static Object faultLevel(Backend b, Backend.Call c) throws Backend.Refusal {
        List<JSONObject> tree = faultTree(b, c);
        String pid = c.p.getOrDefault("pid", "0");
        JSONArray list = new JSONArray();
        for (JSONObject n : filter(tree, n -> pid.equals(n.getString("pid")))) list.add(faultJson(tree, n, 1));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    /** The nodes whose name holds the word, over the whole tree, each with its path (p_p the top, p the second level, then the third; "0" where it stops). */
    private static Object faultSearch(Backend b, Backend.Call c) throws Backend.Refusal {
        List<JSONObject> tree = faultTree(b, c);
        String word = c.p.getOrDefault("name", "").trim();
        JSONArray list = new JSONArray();
        for (JSONObject n : filter(tree, n -> n.getString("name").contains(word))) {
            List<JSONObject> path = path(tree, n);
            JSONObject row = faultJson(tree, n, path.size());
            String[][] slots = {{"p_p_fault_type_id", "p_p_fault_type_name"}, {"p_fault_type_id", "p_fault_type_name"}, {"fault_type_id", "fault_type_name"}};
            for (int i = 0; i < slots.length; i++) {
                row.fluentPut(slots[i][0], i < path.size() ? path.get(i).getString("id") : "0")
                        .fluentPut(slots[i][1], i < path.size() ? path.get(i).getString("name") : "");
            }
            list.add(row);
        }
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    /** The company's order tags by group (bean/TagListBean: tags_name, list of tags_id, tags_name, tags_pname). */
    private static JSONObject tagGroups(Backend b, String companyId) {
        JSONArray groups = new JSONArray();
        for (JSONObject g : filter(b.data.table("order_tags"), g -> g.getString("company_id").equals(companyId))) {
            JSONArray tags = new JSONArray();
            for (Object t : g.getJSONArray("tags")) {
                tags.add(new JSONObject().fluentPut("tags_id", ((JSONObject) t).getString("id")).fluentPut("tags_name", ((JSONObject) t).getString("name"))
                        .fluentPut("tags_pname", g.getString("name")));
            }
            groups.add(new JSONObject().fluentPut("tags_name", g.getString("name")).fluentPut("list", tags));
        }
        return new JSONObject().fluentPut("list", groups);
    }

    /**
     * What a new report files beyond the common fields: its fault phenomenon (the chosen path of the servicer's tree, whose
     * deepest name becomes the order's fault_type, as the boards count it) and the servicer's tags it names.
     */
    private static Object filed(Backend b, Backend.Call c, Object created) throws Backend.Refusal {
        JSONObject o = find(b.data.orders, "order_id", ((JSONObject) created).getString("order_id"));
        List<JSONObject> tree = DealRecordRoutes.tree(b.data, "2");
        JSONArray phenomenon = new JSONArray();
        for (String level : new String[]{"one_level_id", "two_level_id", "three_level_id"}) {
            JSONObject n = find(tree, "id", c.p.get(level));
            if (n == null) continue;
            phenomenon.add(n.getString("id"));
            o.put("fault_type", n.getString("name"));
        }
        if (!phenomenon.isEmpty()) o.put("fault_phenomenon", phenomenon);
        if (c.p.containsKey("tags")) o.put("tags", chosenTags(b, o.getString("company_id"), c.p.get("tags")));
        return created;
    }

    /** The company's tags that the sent JSON (tags_id of each, "" none) names; an unknown one refused. */
    static JSONArray chosenTags(Backend b, String companyId, String sent) throws Backend.Refusal {
        JSONArray known = new JSONArray();
        for (Object g : tagGroups(b, companyId).getJSONArray("list")) known.addAll(((JSONObject) g).getJSONArray("list"));
        JSONArray tags = new JSONArray();
        for (Object t : sent == null || sent.isEmpty() ? new JSONArray() : JSON.parseArray(sent)) {
            JSONObject tag = find(known.toJavaList(JSONObject.class), "tags_id", ((JSONObject) t).getString("tags_id"));
            if (tag == null) throw new Backend.Refusal(10028, "标签不存在");
            tags.add(tag);
        }
        return tags;
    }

    /** The caller's reports under way whose device waits to be sent in (armed_state 1), each with its send-out task (task_send). */
    private static Object toSend(Backend b, Backend.Call c) {
        String me = c.user.getString("user_id");
        JSONArray list = new JSONArray();
        for (JSONObject o : filter(b.data.ordersOf(b.companyId(c)), o -> me.equals(o.getString("reporter_id"))
                && status(o) < BackendData.TO_CONFIRM && o.getIntValue("armed_state") == 1)) {
            JSONObject row = b.data.reportJson(o);
            row.getJSONObject("order").putIfAbsent("task_send", new JSONObject().fluentPut("id", o.getString("order_id")));
            list.add(row);
        }
        return Backend.page(c, list).fluentPut("page_count", 1).fluentPut("page_current", Integer.parseInt(c.p.getOrDefault("page", "1")));
    }

    /**
     * The reporter sends the devices of the chosen reports (批量寄出: order_task_ids; 马上寄送: the one order_task_id) by express:
     * each must be the caller's and waiting to be sent; its send record (order_send) keeps the return address and the express,
     * it is sent (armed_state 2), a task dealt by 寄修 waits for its engineer to take the device in (待收货), and its progress tells it.
     */
    private static Object sendOut(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONArray ids = c.p.containsKey("order_task_ids") ? JSON.parseArray(c.p.get("order_task_ids"))
                : new JSONArray().fluentAdd(new JSONObject().fluentPut("order_id", c.need("order_task_id", "寄出订单")));
        String express = c.need("send_express_name", "物流公司"), number = c.need("send_express_number", "物流单号");
        List<JSONObject> sent = new java.util.ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject o = order(b, c, ids.getJSONObject(i).getString("order_id"));
            if (o.getIntValue("armed_state") != 1) throw new Backend.Refusal(10029, "该订单无需寄出");
            sent.add(o);
        }
        c.need("reply_address", "详细地址");
        c.need("reply_name", "联系人");
        for (JSONObject o : sent) {
            sent(o, c);
            step(o, c.user.getString("name") + "寄出设备：" + express + " " + number);
        }
        return null;
    }

    /** The express and the return address sent (reply_*) kept in the order's send record; a 寄修 task's device is on its way. */
    static void sent(JSONObject o, Backend.Call c) {
        if (!(o.get("order_send") instanceof JSONObject)) o.put("order_send", new JSONObject().fluentPut("id", o.getString("order_id")));
        JSONObject send = o.getJSONObject("order_send");
        for (String k : c.p.keySet()) if (k.startsWith("reply_") || k.startsWith("send_express_")) send.put(k, c.p.get(k));
        if (o.getIntValue("armed_state") != 1) return;
        o.put("armed_state", 2);
        if (TaskOrderRoutes.taskState(o) == TaskOrderRoutes.SENT) o.put("task_state", TaskOrderRoutes.BROUGHT);
    }

    /** A report's send-out task as the report's detail and rows read it (order.task_send), once its engineer chose 寄修. */
    static JSONObject taskSend(JSONObject o) {
        if (!(o.get("order_send") instanceof JSONObject)) return null;
        return new JSONObject().fluentPut("id", o.getString("order_id")).fluentPut("state", TaskOrderRoutes.taskState(o))
                .fluentPut("deal_type", o.getString("deal_type")).fluentPut("order_send", o.getJSONObject("order_send"));
    }

    /** Whether the report waits for the reporter's acceptance signature (order_service.is_need_sign): need_sign and not yet signed. */
    static int needsSign(JSONObject o) {
        return o.getIntValue("need_sign") == 1 && o.get("sign_user_id") == null ? 1 : 0;
    }

    /** A super admin handles all of the company's reports; others only their own. */
    static boolean managesReports(Backend b, Backend.Call c) {
        JSONObject m = b.data.currentMembership(c.user, c.p.get("company_id"));
        JSONObject role = m == null ? null : find(b.data.roles, "role_id", m.getString("role_id"));
        return role != null && role.getIntValue("super_admin") == 1;
    }

    /** What a new report keeps beyond the common fields: its kind (3 an install application), install details and first step. */
    static void created(JSONObject order, Backend.Call c) {
        order.fluentPut("order_type", Integer.parseInt(c.p.getOrDefault("order_type", "0")));
        install(order, c);
        step(order, c.user.getString("name") + "提交了报修");
    }

    /**
     * The install details an add form sends (1201 install application, 2202 install order): source, original order number,
     * original appointment time (seconds) and the servicer's appointment time, which starts the order's time records; and
     * what the report and add forms send: the reporter's time (appointment_day_timestamp, seconds) and is_charge (1 收费, 2 不收费).
     */
    static void install(JSONObject order, Backend.Call c) {
        order.fluentPut("install_source_name", c.p.getOrDefault("install_source_name", ""))
                .fluentPut("order_original_num", c.p.getOrDefault("order_original_num", ""))
                .fluentPut("original_appointment_time", c.p.getOrDefault("original_appointment_time", ""));
        String appointment = c.p.get("servicer_appointment_time");
        if (appointment != null && !appointment.isEmpty()) appoint(order, appointment, c.user);
        keepExpectedTime(order, c);
        if (c.p.containsKey("is_charge")) order.put("is_charge", Integer.parseInt(c.p.get("is_charge")));
    }

    /** The reporter's time a form sends (appointment_day_timestamp, seconds), kept as the order's appointment_time (客户预约). */
    static void keepExpectedTime(JSONObject order, Backend.Call c) {
        String expected = c.p.get("appointment_day_timestamp");
        if (expected != null && !expected.isEmpty()) order.put("appointment_time", time(Long.parseLong(expected)));
    }

    /** The servicer's appointment time (seconds) set by the user: kept on the order and recorded (type 1). */
    private static void appoint(JSONObject order, String seconds, JSONObject user) {
        order.fluentPut("servicer_appointment_time", seconds).fluentPut("servicer_appointment_user_name", user.getString("name"));
        records(order).add(new JSONObject().fluentPut("type", 1).fluentPut("record_text", time(Long.parseLong(seconds)))
                .fluentPut("user_name", user.getString("name")));
    }

    /** A new appointment time of an order of the caller's company (the order and task screens' 预约时间 row). */
    private static Object appoint(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(b.data.ordersOf(b.companyId(c)), "order_id", c.need("order_id", "订单"));
        if (o == null) throw new Backend.Refusal(10020, "该订单不存在或已删除");
        String seconds = c.need("servicer_appointment_time", "预约时间");
        if (!seconds.matches("\\d+")) throw new Backend.Refusal(10027, "预约时间格式不正确");
        appoint(o, seconds, c.user);
        return null;
    }

    /** The order's change records (bean/entity/RecordBean): type 1 its appointment times, 2 its cost changes. */
    private static JSONArray records(JSONObject o) {
        if (!o.containsKey("records")) o.put("records", new JSONArray());
        return o.getJSONArray("records");
    }

    /** Seconds as the app shows a time ("yyyy-MM-dd HH:mm"). */
    static String time(long seconds) {
        return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(seconds), java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** One kind of the order's change records (ChangeHistoryFragment asks for type 1 and 2); none of that kind: no data. */
    private static Object records(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(b.data.ordersOf(b.companyId(c)), "order_id", c.need("order_id", "订单"));
        if (o == null) throw new Backend.Refusal(10020, "该订单不存在或已删除");
        String type = c.need("type", "记录类型");
        JSONArray list = new JSONArray();
        list.addAll(filter(records(o).toJavaList(JSONObject.class), r -> type.equals(r.getString("type"))));
        return list.isEmpty() ? null : new JSONObject().fluentPut("list", list);
    }

    /** A report of the caller's company that the caller filed or, as super admin, handles; refused otherwise. */
    private static JSONObject order(Backend b, Backend.Call c, String id) throws Backend.Refusal {
        JSONObject o = find(b.data.orders, "order_id", id);
        if (o == null || !o.getString("company_id").equals(b.companyId(c))
                || !(c.user.getString("user_id").equals(o.getString("reporter_id")) || managesReports(b, c))) {
            throw new Backend.Refusal(10020, "该报修单不存在或无权查看");
        }
        return o;
    }

    /** The report with what was filed of the form's pickers and what its deal screens and review recorded (DealRecordRoutes.records). */
    static Object detail(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        return DealRecordRoutes.records(b.data, o, b.data.reportJson(o));
    }

    /** The report's steps, newest first (a seeded report without steps shows when it was filed), as every order's steps are answered. */
    private static Object progress(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        JSONArray steps = ServiceOrderRoutes.steps(b.data, o);
        java.util.Collections.reverse(steps);
        return new JSONObject().fluentPut("list", steps).fluentPut("added_progress", DealRecordRoutes.supplements(o, true))
                .fluentPut("reminder", new JSONObject().fluentPut("state", o.getIntValue("reminded") == 1 ? 2 : 1));
    }

    /** The reporter accepts the finished work: done and waiting (4) becomes finished (5), to be evaluated. */
    private static Object accept(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        if (status(o) != BackendData.TO_CONFIRM) throw new Backend.Refusal(10021, "该订单不是待验收状态");
        if (needsSign(o) == 1) throw new Backend.Refusal(10031, "该订单需签字验收");
        o.put("status", BackendData.FINISHED);
        step(o, c.user.getString("name") + "验收完成");
        return null;
    }

    /** 签字验收 (SignFragment): the reporter accepts finished work that needs it with a signature, kept on the order; it is finished, to be evaluated. */
    private static Object sign(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        String image = c.need("sign_image", "签字");
        if (status(o) != BackendData.TO_CONFIRM) throw new Backend.Refusal(10021, "该订单不是待验收状态");
        if (needsSign(o) == 0) throw new Backend.Refusal(10032, "该订单无需签字验收");
        o.fluentPut("sign_image", image).fluentPut("sign_user_id", c.user.getString("user_id")).fluentPut("sign_time", System.currentTimeMillis() / 1000)
                .put("status", BackendData.FINISHED);
        step(o, c.user.getString("name") + "签字验收");
        return null;
    }

    /** The reporter refuses the acceptance with a reason: the work goes back to the company (under way). */
    private static Object refuse(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        String remark = c.need("remark", "拒绝原因");
        if (status(o) != BackendData.TO_CONFIRM) throw new Backend.Refusal(10021, "该订单不是待验收状态");
        o.put("status", BackendData.UNDERWAY);
        if (!o.containsKey("refusals")) o.put("refusals", new JSONArray());
        o.getJSONArray("refusals").add(new JSONObject().fluentPut("remark", remark).fluentPut("images", c.p.getOrDefault("images", ""))
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("addtime", System.currentTimeMillis() / 1000));
        step(o, c.user.getString("name") + "拒绝验收：" + remark);
        return null;
    }

    /** One reminder per report while it is not done. */
    private static Object remind(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        if (status(o) >= BackendData.TO_CONFIRM) throw new Backend.Refusal(10022, "该订单已完成，无需催单");
        if (o.getIntValue("reminded") == 1) throw new Backend.Refusal(10023, "您已催过单，请耐心等待");
        o.put("reminded", 1);
        step(o, c.user.getString("name") + "催单");
        return null;
    }

    /** The reporter cancels a report no work has finished on: it leaves the company's orders for the closed reports, with the reason. */
    private static Object close(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        String remark = c.need("remark", "关闭原因");
        if (status(o) >= BackendData.TO_CONFIRM) throw new Backend.Refusal(10026, "此订单有任务已完成不能关闭");
        step(o, c.user.getString("name") + "取消了订单：" + remark);
        b.data.orders.remove(o);
        b.data.table("closed_reports").add(o.fluentPut("close_remark", remark));
        return null;
    }

    /** The engineer's task of the report, with the company's evaluation dimensions and, once evaluated, its marks. */
    private static Object evaluation(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        JSONObject engineer = find(b.data.users, "user_id", o.getString("engineer_id"));
        JSONArray dimensions = new JSONArray();
        JSONObject marks = o.getJSONObject("evaluate_marks");
        for (JSONObject d : filter(b.data.table("evaluate_dimensions"), d -> d.getString("company_id").equals(o.getString("company_id")))) {
            dimensions.add(new JSONObject().fluentPut("dimension_id", d.getString("dimension_id")).fluentPut("dimension_name", d.getString("name"))
                    .fluentPut("weight", d.getString("weight")).fluentPut("evaluate_id", o.getString("order_id"))
                    .fluentPut("score_num", marks == null ? "" : marks.getString(d.getString("dimension_id"))));
        }
        JSONArray tasks = new JSONArray();
        if (engineer != null) {
            tasks.add(new JSONObject().fluentPut("id", o.getString("order_id")).fluentPut("order_id", o.getString("order_id"))
                    .fluentPut("order_service_id", o.getString("order_id")).fluentPut("company_id", o.getString("company_id"))
                    .fluentPut("user_id", engineer.getString("user_id")).fluentPut("user_name", engineer.getString("name"))
                    .fluentPut("repair_diy_evaluate_score_num", BackendData.evaluateScore(o))
                    .fluentPut("repair_diy_evaluate_remark", o.getString("evaluate_remark")).fluentPut("evaluate_dimension", dimensions));
        }
        return new JSONObject().fluentPut("repair_diy_evaluate_list", tasks);
    }

    /** The reporter's evaluation of an accepted report: the overall score (0-100, kept as stars too), remark and marks. */
    private static Object evaluate(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(b, c, c.need("order_id", "订单"));
        if (status(o) != BackendData.FINISHED || o.get("score") != null) throw new Backend.Refusal(10024, "该订单不是待评价状态");
        JSONArray items = JSON.parseArray(c.need("evaluate_json", "评价"));
        JSONObject item = items.isEmpty() ? null : items.getJSONObject(0);
        if (item == null || item.getString("diy_evaluate_score_num") == null || item.getString("diy_evaluate_score_num").isEmpty()) {
            throw new Backend.Refusal(10025, "请选择评分");
        }
        double score = Double.parseDouble(item.getString("diy_evaluate_score_num"));
        JSONObject marks = new JSONObject();
        JSONArray dimensions = item.getJSONArray("evaluate_dimension");
        if (dimensions != null) {
            for (int i = 0; i < dimensions.size(); i++) {
                marks.put(dimensions.getJSONObject(i).getString("dimension_id"), dimensions.getJSONObject(i).getString("score_num"));
            }
        }
        o.fluentPut("evaluate_score", item.getString("diy_evaluate_score_num")).fluentPut("score", Math.round(score / 2) / 10.0)
                .fluentPut("evaluate_remark", item.getString("diy_evaluate_remark") == null ? "" : item.getString("diy_evaluate_remark"))
                .fluentPut("evaluate_marks", marks);
        step(o, c.user.getString("name") + "评价了服务：" + item.getString("diy_evaluate_score_num") + "分");
        return null;
    }

    /** Reports matching every filled field of the search form (texts contained, times as seconds, stage as the lists', the customer as CustomerRoutes.ofCustomer). */
    private static Object search(Backend b, Backend.Call c) {
        String me = c.user.getString("user_id");
        boolean all = managesReports(b, c) && "1".equals(c.p.get("is_order_customer_all"));
        List<JSONObject> rows = filter(b.data.ordersOf(b.companyId(c)), o -> {
            JSONObject r = b.data.reportJson(o).getJSONObject("order");
            long time = r.getLongValue("addtime");
            return (all || me.equals(o.getString("reporter_id")) || managesReports(b, c) && !c.p.containsKey("create_user_id"))
                    && contains(r, "name", c.p.get("name")) && contains(r, "mobile", c.p.get("mobile"))
                    && contains(r, "address", c.p.get("address")) && contains(r, "order_num", c.p.get("order_num"))
                    && (!c.p.containsKey("start_time") || time >= Long.parseLong(c.p.get("start_time")))
                    && (!c.p.containsKey("end_time") || time < Long.parseLong(c.p.get("end_time")))
                    && (!c.p.containsKey("stage") || inStage(o, c.p.get("stage")))
                    && CustomerRoutes.ofCustomer(b.data, o, c.p.get("customer_company_id"), c.p.get("customer_user_id"));
        });
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        JSONArray list = new JSONArray();
        for (JSONObject o : rows) list.add(b.data.reportJson(o));
        return Backend.page(c, list).fluentPut("page_current", Integer.parseInt(c.p.getOrDefault("page", "1")));
    }

    private static boolean contains(JSONObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || (row.getString(field) != null && row.getString(field).contains(wanted));
    }

    /** The search form's stages: 2 under way, 3 to accept, 4 to evaluate, 5 finished, 9 evaluated. */
    private static boolean inStage(JSONObject o, String stage) {
        switch (stage) {
            case "2": return status(o) < BackendData.TO_CONFIRM;
            case "3": return status(o) == BackendData.TO_CONFIRM;
            case "4": return status(o) == BackendData.FINISHED && o.get("score") == null;
            case "5": return status(o) == BackendData.FINISHED;
            case "9": return o.get("score") != null;
            default: return true;
        }
    }
}
