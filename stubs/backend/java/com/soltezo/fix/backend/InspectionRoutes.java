// Stand-in for the company's backend (stubs/backend), inspection area: the company's inspection (polling) events, new
// inspection orders with their check items and what is recorded on them, check points scanned by their code and their
// check records, and the acceptance checks of orders (pass or refuse).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * Seed: seed-inspection.json. Fields this area keeps:
 * <ul>
 * <li>polling_events: a company's inspection events (bean/entity/PollingEventListBean), each with its lower events and
 * their check items (child).</li>
 * <li>an inspection order is a row of the shared orders with order_type 4 and check_events: the chosen events as
 * bean/entity/CheckEventBean (event_lower, polling_check), each check item keeping what was recorded on it (state,
 * value, text, images, check_user_name, check_time_format).</li>
 * <li>check_points: a company's points with their scan code, the job of the current cycle (job_id) and which entries
 * the check asks for (the *_config fields of bean/entity/CycleCheckJobBean); check_records: the checks done.</li>
 * <li>an acceptance check is an order row with check_state: 11 to check, 71 passed, 91 refused (with check_remark and
 * check_user_name).</li>
 * </ul>
 */
final class InspectionRoutes {

    private final Backend b;
    private final BackendData data;

    private InspectionRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-inspection.json");
        InspectionRoutes r = new InspectionRoutes(b);
        for (JSONObject o : filter(b.data.orders, o -> o.containsKey("polling_event_ids"))) { // seeded inspection orders
            JSONArray events = new JSONArray();
            for (Object id : o.getJSONArray("polling_event_ids")) events.add(checkEvent(find(b.data.table("polling_events"), "id", id)));
            o.put("check_events", events);
        }
        b.route("ORDERPOLLING_EVENTLIST", "orderPolling", "eventList", true).methods.put("GET", r::events);
        b.route("ORDERPOLLING_POLLING", "orderPolling", "polling", true).methods.put("POST", r::createOrder);
        b.route("ORDERTASK_POLLINGCHECK_V2", "orderTask", "pollingCheck", true).methods.put("PUT", r::record);
        b.route("CYCLECHECK_GETCYCLECHECKJOB", "cycleCheck", "getCycleCheckJob", true).methods.put("GET", r::checkJob);
        b.route("CYCLECHECK_ADDCYCLECHECKRECORD", "cycleCheck", "addCycleCheckRecord", true).methods.put("POST", r::addCheckRecord);
        b.route("ORDER_ORDERCHECKLIST", "order", "orderCheckList", true).methods.put("GET", r::checkList);
        b.route("ORDER_ORDERCHECKDETAIL", "order", "orderCheckDetail", true).methods.put("GET", c -> r.checkJson(r.checkOrder(c)));
        b.route("ORDER_ORDERCHECKPASS", "order", "orderCheckPass", true).methods.put("PUT", c -> r.decide(c, "71"));
        b.route("ORDER_ORDERCHECKCLOSE", "order", "orderCheckClose", true).methods.put("PUT", c -> r.decide(c, "91"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- inspection events and orders ----

    /** The company's events, 20 a page. */
    private Object events(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONArray list = new JSONArray();
        for (JSONObject e : filter(data.table("polling_events"), e -> e.getString("company_id").equals(companyId))) list.add(e);
        return Backend.page(c, list);
    }

    /**
     * A new inspection order of the caller's company (the form sends it as its own servicer), waiting for the company to
     * assign it (allot_dept_state 1 would have asked the caller to take it; the form sends 0), the chosen events as the
     * order's check events, its 期望上门时间 (appointment_day_timestamp) kept by ReportRoutes.keepExpectedTime as the other forms' orders; the contact,
     * mobile, address and one event are required.
     */
    private Object createOrder(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        if (companyId == null || !companyId.equals(c.p.get("servicer_company_id"))) throw new Backend.Refusal(10030, "请先加入公司");
        JSONArray chosen = JSON.parseArray(c.need("event_list", "巡检事件"));
        JSONArray events = new JSONArray();
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject e = find(data.table("polling_events"), "id", chosen.getJSONObject(i).getString("id"));
            if (e == null || !e.getString("company_id").equals(companyId)) throw new Backend.Refusal(10031, "巡检事件不存在");
            events.add(checkEvent(e));
        }
        if (events.isEmpty()) throw new Backend.Refusal(10001, "请选择巡检事件");
        JSONObject order = new JSONObject().fluentPut("order_id", data.nextOrderId()).fluentPut("company_id", companyId)
                .fluentPut("customer_id", data.customerAt(c.p.get("address_id"), companyId)).fluentPut("device_id", "")
                .fluentPut("reporter_id", c.user.getString("user_id")).fluentPut("engineer_id", "")
                .fluentPut("fault_type", "巡检").fluentPut("status", BackendData.WAITING).fluentPut("created_days_ago", 0)
                .fluentPut("order_type", 4).fluentPut("trouble_describle", c.need("trouble_describle", "巡检内容"))
                .fluentPut("name", c.need("name", "联系人")).fluentPut("mobile", c.need("mobile", "联系电话"))
                .fluentPut("address", c.need("address", "详细地址")).fluentPut("addtime", System.currentTimeMillis() / 1000)
                .fluentPut("check_events", events);
        ReportRoutes.keepExpectedTime(order, c);
        data.orders.add(order);
        return new JSONObject().fluentPut("order_id", order.getString("order_id"))
                .fluentPut("order_service_id", order.getString("order_id")).fluentPut("order_task_id", "");
    }

    /** A seeded event as the order keeps it (bean/entity/CheckEventBean): its lower events with their check items. */
    private static JSONObject checkEvent(JSONObject e) {
        JSONObject event = new JSONObject().fluentPut("id", e.getString("id")).fluentPut("name", e.getString("name"));
        JSONArray lower = e.getJSONArray("lower");
        if (lower != null) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < lower.size(); i++) out.add(checkEvent(lower.getJSONObject(i)));
            event.put("event_lower", out);
        }
        JSONArray child = e.getJSONArray("child");
        if (child != null) {
            JSONArray checks = new JSONArray();
            for (int i = 0; i < child.size(); i++) {
                JSONObject k = child.getJSONObject(i);
                checks.add(new JSONObject().fluentPut("id", k.getString("id")).fluentPut("check_id", k.getString("id"))
                        .fluentPut("check_name", k.getString("name")).fluentPut("statement", k.getString("statement"))
                        .fluentPut("state_config", k.getIntValue("state_config")).fluentPut("text_config", k.getIntValue("text_config"))
                        .fluentPut("value_config", k.getIntValue("value_config")).fluentPut("image_config", k.getIntValue("image_config"))
                        .fluentPut("unit", k.getString("unit")).fluentPut("state", 0).fluentPut("text", "").fluentPut("value", ""));
            }
            event.put("polling_check", checks);
        }
        return event;
    }

    /** The check items of an inspection task's event as recorded by its engineer (polling_check_json: bean/entity/PollingCheckNetBean). */
    private Object record(Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(data.orders, "order_id", c.need("order_id", "订单"));
        if (o == null || !o.containsKey("check_events") || !o.getString("company_id").equals(b.companyId(c))) {
            throw new Backend.Refusal(10032, "该巡检单不存在");
        }
        if (!c.user.getString("user_id").equals(o.getString("engineer_id"))) throw new Backend.Refusal(10033, "您不是该巡检单的处理人");
        JSONArray items = JSON.parseArray(c.need("polling_check_json", "检查项"));
        String time = now();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject check = check(o.getJSONArray("check_events"), item.getString("event_check_id"), item.getString("polling_check_id"));
            if (check == null) throw new Backend.Refusal(10034, "检查项不存在");
            check.fluentPut("state", item.getIntValue("state")).fluentPut("text", item.getString("text") == null ? "" : item.getString("text"))
                    .fluentPut("value", item.getString("value") == null ? "" : item.getString("value"))
                    .fluentPut("images", item.getString("images")).fluentPut("check_user_id", c.user.getString("user_id"))
                    .fluentPut("check_user_name", c.user.getString("name")).fluentPut("check_time_format", time);
        }
        return new JSONObject().fluentPut("check_user_name", c.user.getString("name")).fluentPut("check_time_format", time);
    }

    /** The check item of the event (searched through the lower events). */
    private static JSONObject check(JSONArray events, String eventId, String checkId) {
        for (int i = 0; events != null && i < events.size(); i++) {
            JSONObject e = events.getJSONObject(i);
            JSONArray checks = e.getString("id").equals(eventId) ? e.getJSONArray("polling_check") : null;
            for (int j = 0; checks != null && j < checks.size(); j++) {
                if (checks.getJSONObject(j).getString("id").equals(checkId)) return checks.getJSONObject(j);
            }
            JSONObject below = check(e.getJSONArray("event_lower"), eventId, checkId);
            if (below != null) return below;
        }
        return null;
    }

    // ---- check points ----

    /** The check point of the company whose code was scanned, as the job of the current cycle (bean/entity/CycleCheckJobBean). */
    private Object checkJob(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), code = c.need("scan", "点检码");
        JSONObject p = find(filter(data.table("check_points"), x -> x.getString("company_id").equals(companyId)), "code", code);
        if (p == null) throw new Backend.Refusal(10035, "无效的点检码");
        JSONObject job = new JSONObject(new java.util.LinkedHashMap<>(p));
        job.remove("code");
        JSONObject company = find(data.companies, "company_id", companyId);
        return job.fluentPut("id", p.getString("job_id")).fluentPut("company_name", company.getString("name"))
                .fluentPut("one_level_company_id", companyId).fluentPut("two_level_company_id", "0")
                .fluentPut("three_level_company_id", "0").fluentPut("four_level_company_id", "0").fluentPut("is_time_out", 0);
    }

    /** A check of the point's job: the entries its configuration asks for are required; the point keeps its last check. */
    private Object addCheckRecord(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject p = find(filter(data.table("check_points"), x -> x.getString("company_id").equals(companyId)), "job_id", c.need("job_id", "点检任务"));
        if (p == null) throw new Backend.Refusal(10036, "点检任务不存在");
        JSONObject record = new JSONObject().fluentPut("job_id", p.getString("job_id")).fluentPut("check_id", p.getString("check_id"))
                .fluentPut("company_id", companyId).fluentPut("user_id", c.user.getString("user_id"))
                .fluentPut("user_name", c.user.getString("name")).fluentPut("check_time", now());
        if (p.getIntValue("state_config") == 1) record.put("state_value", c.need("state_value", "状态"));
        if (p.getIntValue("remark_config") == 1) record.put("remark_value", c.need("remark_value", "点检备注"));
        if (p.getIntValue("value_config") == 1) record.put("value_value", c.need("value_value", "点检数值"));
        if (p.getIntValue("image_config") == 1) record.put("image_value_str", c.need("image_value_str", "照片"));
        if (p.getIntValue("video_config") == 1) record.put("video_value", c.need("video_value", "视频"));
        data.table("check_records").add(record);
        p.fluentPut("last_check_time", record.getString("check_time")).fluentPut("last_check_state", record.getString("state_value"));
        return new JSONObject().fluentPut("job_id", p.getString("job_id"));
    }

    // ---- acceptance checks ----

    /** The company's orders under check at the stage (2 to check, 4 passed, 5 refused), newest first. */
    private Object checkList(Backend.Call c) {
        String state = "4".equals(c.p.get("stage")) ? "71" : "5".equals(c.p.get("stage")) ? "91" : "11";
        List<JSONObject> rows = filter(data.ordersOf(b.companyId(c)), o -> state.equals(o.getString("check_state")));
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        JSONArray list = new JSONArray();
        for (JSONObject o : rows) list.add(checkJson(o));
        return Backend.page(c, list).fluentPut("page_current", Integer.parseInt(c.p.getOrDefault("page", "1")));
    }

    /** An order under check of the caller's company. */
    private JSONObject checkOrder(Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(data.orders, "order_id", c.need("order_id", "订单"));
        if (o == null || !o.containsKey("check_state") || !o.getString("company_id").equals(b.companyId(c))) {
            throw new Backend.Refusal(10037, "该审核单不存在");
        }
        return o;
    }

    private JSONObject checkJson(JSONObject o) {
        JSONObject json = data.reportJson(o);
        json.getJSONObject("order").fluentPut("check_state", o.getString("check_state")).fluentPut("check_company_id", o.getString("company_id"))
                .fluentPut("order_check_id", o.getString("order_id")).fluentPut("check_remark", o.getString("check_remark"));
        return json;
    }

    /** Passing (71) or refusing (91, with its reason) an order still to be checked. */
    private Object decide(Backend.Call c, String state) throws Backend.Refusal {
        JSONObject o = checkOrder(c);
        if (!"11".equals(o.getString("check_state"))) throw new Backend.Refusal(10038, "该订单不是待审核状态");
        String remark = "91".equals(state) ? c.need("remark", "驳回原因") : c.p.getOrDefault("remark", "");
        o.fluentPut("check_state", state).fluentPut("check_remark", remark).fluentPut("check_user_name", c.user.getString("name"))
                .put("check_time", String.valueOf(ServiceOrderRoutes.now()));
        return new JSONObject().fluentPut("order_id", o.getString("order_id")).fluentPut("is_jump", 0);
    }
}
