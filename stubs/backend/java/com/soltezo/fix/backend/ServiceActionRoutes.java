// Stand-in for the company backend's service-order actions (stubs/backend): transfer to a partner company and sending it back, 提审 and its answer, closing, dispatch of several orders, the price review, and the order's own fields that the service and task screens edit.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.soltezo.fix.backend.BackendData.FINISHED;
import static com.soltezo.fix.backend.BackendData.UNDERWAY;
import static com.soltezo.fix.backend.BackendData.WAITING;
import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;
import static com.soltezo.fix.backend.ServiceOrderRoutes.endHang;
import static com.soltezo.fix.backend.ServiceOrderRoutes.list;
import static com.soltezo.fix.backend.ServiceOrderRoutes.may;
import static com.soltezo.fix.backend.ServiceOrderRoutes.now;
import static com.soltezo.fix.backend.ServiceOrderRoutes.open;
import static com.soltezo.fix.backend.ServiceOrderRoutes.rows;
import static com.soltezo.fix.backend.ServiceOrderRoutes.step;

/**
 * Works on the order rows of ServiceOrderRoutes (a task is the same row, TaskOrderRoutes), adding these fields:
 * <ul>
 * <li>transfer {company_id, order_id, price, user_name, addtime}: the order was transferred out (转单) to a partner company,
 * where it goes on as the row order_id, which holds transfer_from (the first order's id). The first order is under way
 * (转出单, stage 3 sub 5) and follows the partner's steps; the partner may send it back (退回), which closes its row
 * and returns the first order to 待处理.</li>
 * <li>closed 1 (with close_remark, close_time): closed (关闭订单); the status is then finished.</li>
 * <li>check_state 11 with check_remark: put to the price review, which InspectionRoutes' acceptance checks pass or refuse.</li>
 * <li>device_sn, diy_one_content, diy_two_content, is_charge (1 charged, 2 free), address: edited on the order screens;
 * videos [{id, save_path, full_path, user_name, addtime}] and documents [{id, original_name, name, key, full_path,
 * user_name}] added there.</li>
 * </ul>
 * A 提审 is a row of the table "arraignments" (also OrderListRoutes' 审批单 lists): {id, order_id, content (the request),
 * request_type, request_user_id, request_user_name, addtime, response_state 0 waiting, 1 passed and dispatched, 3 refused,
 * 5 closed with its order, response_user_id, response_user_name, response_time, response_remark}.
 * seed-service.json's company_settings add the price review's limit (order_check_price_limit) to companies, its company_modules
 * (applied by MessageRoutes, as every area's) their modules.
 */
final class ServiceActionRoutes {

    private ServiceActionRoutes() {
    }

    static void register(Backend b) {
        for (JSONObject s : b.data.table("company_settings")) {
            JSONObject company = find(b.data.companies, "company_id", s.getString("company_id"));
            if (s.containsKey("order_check_price_limit")) company.put("order_check_price_limit", s.getString("order_check_price_limit"));
        }
        b.route("ORDERSERVICE_ORDERTRANSFER_V2", "orderService", "orderTransfer", true).methods.put("POST", c -> transfer(b, c));
        b.route("ORDERSERVICE_SENDBACK", "orderService", "sendBack", true).methods.put("GET", c -> sendBack(b, c));
        Backend.Route arraignment = b.route("ORDERSERVICE_ARRAIGNMENT", "orderService", "arraignment", true);
        arraignment.methods.put("POST", c -> request(b, c));
        arraignment.methods.put("PUT", c -> answer(b, c));
        b.route("ORDERSERVICE_ORDERCLOSE_V2", "orderService", "orderClose", true).methods.put("PUT", c -> close(b, c));
        b.route("ORDERSERVICE_ASSIGNORDERS", "orderService", "assignOrders", true).methods.put("POST", c -> assignMany(b, c));
        b.route("ORDERSERVICE_ORDERCHECK", "orderService", "orderCheck", true).methods.put("PUT", c -> check(b, c));
        b.route("ORDERSERVICE_CHARGE", "orderService", "charge", true).methods.put("POST", c -> charge(b, c));
        b.route("ORDERSERVICE_DEVICESN", "orderService", "editDeviceSn", true).methods.put("PUT", c -> deviceSn(b, c));
        b.route("ORDERSERVICE_DIYCONTENT", "orderService", "diyContent", true).methods.put("PUT", c -> ownContent(b, c));
        b.route("ORDER_ADDRESS", "order", "address", true).methods.put("PUT", c -> address(b, c));
        Backend.Route video = b.route("ORDER_VIDEO", "order", "video", true);
        video.methods.put("POST", c -> addVideo(b, c));
        video.methods.put("DELETE", c -> remove(b, c, "videos"));
        Backend.Route document = b.route("ORDER_DOCUMENT", "order", "document", true);
        document.methods.put("POST", c -> addDocuments(b, c));
        document.methods.put("DELETE", c -> remove(b, c, "documents"));
    }

    // ---- the order as the app reads it: what ServiceOrderRoutes.orderJson adds from these fields ----

    /** Adds the transfer, 提审, own fields, media and price review of the row to its answer (bean/OrderDetailBean). */
    static JSONObject decorate(BackendData d, JSONObject o, JSONObject json) {
        JSONObject order = json.getJSONObject("order"), service = json.getJSONObject("order_service");
        JSONObject company = find(d.companies, "company_id", o.getString("company_id"));
        JSONObject first = origin(d, o), next = partner(d, first);
        JSONArray services = new JSONArray();
        if (next != null) for (JSONObject s : List.of(first, next)) {
            JSONObject co = find(d.companies, "company_id", s.getString("company_id"));
            services.add(new JSONObject().fluentPut("order_service_id", s.getString("order_id"))
                    .fluentPut("order_servicer_company_id", co.getString("company_id")).fluentPut("order_servicer_company_name", co.getString("name")));
        }
        JSONArray arraignments = new JSONArray();
        for (JSONObject a : filter(d.table("arraignments"), a -> o.getString("order_id").equals(a.getString("order_id")))) {
            arraignments.add(new JSONObject().fluentPut("id", a.getString("id")).fluentPut("request_remark", a.getString("content"))
                    .fluentPut("request_type", a.getString("request_type")).fluentPut("request_user_name", a.getString("request_user_name"))
                    .fluentPut("addtime", a.getString("addtime")).fluentPut("response_state", a.getIntValue("response_state"))
                    .fluentPut("response_user_id", a.getString("response_user_id")).fluentPut("response_user_name", a.getString("response_user_name"))
                    .fluentPut("response_time", a.getString("response_time")).fluentPut("response_remark", a.getString("response_remark")));
        }
        order.fluentPut("arraignment_list", arraignments).fluentPut("diy_one_content", o.getString("diy_one_content"))
                .fluentPut("diy_two_content", o.getString("diy_two_content")).fluentPut("real_address", order.getString("address"))
                .fluentPut("order_check_price_limit", company.getString("order_check_price_limit"))
                .fluentPut("close_time", o.getString("close_time"));
        service.fluentPut("transfer_out", o.get("transfer") instanceof JSONObject ? 1 : 0).fluentPut("transfer_in", o.containsKey("transfer_from") ? 1 : 0)
                .fluentPut("transfer_in_company_name", o.containsKey("transfer_from") ? find(d.companies, "company_id", first.getString("company_id")).getString("name") : "")
                .fluentPut("process_order_service_id", next != null ? next.getString("order_id") : o.getString("order_id"))
                .fluentPut("is_charge", o.getIntValue("is_charge")).fluentPut("video_list", rows(o, "videos")).fluentPut("document_list", rows(o, "documents"));
        return json.fluentPut("order_service_list", services);
    }

    /** The first order of a transfer (the row itself when it was not transferred in). */
    private static JSONObject origin(BackendData d, JSONObject o) {
        JSONObject first = o.containsKey("transfer_from") ? find(d.orders, "order_id", o.getString("transfer_from")) : null;
        return first == null ? o : first;
    }

    /** The partner's order of a transfer (the row the order was transferred out to), null when it was not. */
    private static JSONObject partner(BackendData d, JSONObject o) {
        return o.get("transfer") instanceof JSONObject ? find(d.orders, "order_id", o.getJSONObject("transfer").getString("order_id")) : null;
    }

    /** The row finished as closed (已关闭) with its reason. */
    private static void shut(JSONObject r, String remark) {
        r.fluentPut("status", FINISHED).fluentPut("closed", 1).fluentPut("close_remark", remark).put("close_time", String.valueOf(now()));
    }

    /**
     * The record a transfer's tab names (point_service_id: the first order or the partner's, ServerOrderTransferFragment),
     * else the order itself.
     */
    static JSONObject pointed(Backend b, Backend.Call c, JSONObject o) {
        String point = c.p.get("point_service_id");
        JSONObject first = origin(b.data, o), next = partner(b.data, first);
        if (point == null || next == null) return o;
        if (point.equals(first.getString("order_id"))) return first;
        return point.equals(next.getString("order_id")) ? next : o;
    }

    /** A step of a transferred-in order shows on its first order too; the partner's finish finishes that one. */
    static void followed(Backend b, JSONObject o) {
        if (!o.containsKey("transfer_from")) return;
        JSONObject first = origin(b.data, o);
        JSONArray steps = o.getJSONArray("progress");
        JSONObject company = find(b.data.companies, "company_id", o.getString("company_id"));
        step(first, company.getString("name") + "：" + steps.getJSONObject(steps.size() - 1).getString("state_detail"));
        if (status(o) == FINISHED && o.getIntValue("closed") != 1 && status(first) != FINISHED) {
            first.put("status", FINISHED);
            first.put("finish_remark", o.getString("finish_remark"));
        }
    }

    // ---- transfer (MyServiceListFragment 转单) and sending it back (DealOrderOtherFragment ORDER_BACK) ----

    /**
     * The order goes to a service partner of the company (transfer_company_id, with transfer_out_price): the partner gets
     * it as a new order to deal, the company keeps it under 转出单.
     */
    private static Object transfer(Backend b, Backend.Call c) throws Backend.Refusal {
        BackendData d = b.data;
        JSONObject o = open(b, c);
        String companyId = o.getString("company_id"), to = c.need("transfer_company_id", "转单单位");
        if (!may(d, c.user, companyId, "ls153030")) throw new Backend.Refusal(10023, "您没有转单权限");
        if (o.get("transfer") instanceof JSONObject) throw new Backend.Refusal(10040, "该订单已转出");
        if (o.containsKey("transfer_from")) throw new Backend.Refusal(10041, "转入的订单不能再转出");
        if (!o.getString("engineer_id").isEmpty()) throw new Backend.Refusal(10042, "已经指派过任务，不能转单");
        JSONObject partner = find(d.companies, "company_id", to);
        if (partner == null || filter(d.table("servicers"), s -> companyId.equals(s.getString("company_id"))
                && to.equals(s.getString("servicer_company_id"))).isEmpty()) throw new Backend.Refusal(10043, "该单位不是本公司的服务方");
        String price = c.p.getOrDefault("transfer_out_price", "").trim(), amount = price.isEmpty() ? "" : "，转单金额" + price + "元";
        if (!price.isEmpty() && !price.matches("\\d+(\\.\\d+)?")) throw new Backend.Refusal(10025, "请输入正确的金额");
        JSONObject in = new JSONObject().fluentPut("order_id", d.nextOrderId()).fluentPut("company_id", to)
                .fluentPut("transfer_from", o.getString("order_id")).fluentPut("engineer_id", "").fluentPut("status", WAITING)
                .fluentPut("created_days_ago", 0).fluentPut("addtime", now());
        for (String f : new String[]{"customer_id", "device_id", "reporter_id", "fault_type", "trouble_describle", "order_type", "servicer_appointment_time",
                "servicer_appointment_user_name", "appointment_time", "is_charge"}) {
            if (o.containsKey(f)) in.put(f, o.get(f));
        }
        JSONObject shown = ServiceOrderRoutes.orderJson(d, o).getJSONObject("order");
        for (String f : new String[]{"name", "mobile", "address"}) in.put(f, shown.getString(f));
        JSONObject from = find(d.companies, "company_id", companyId);
        step(in, from.getString("name") + c.user.getString("name") + "转入订单" + amount);
        d.orders.add(in);
        o.put("transfer", new JSONObject().fluentPut("company_id", to).fluentPut("order_id", in.getString("order_id")).fluentPut("price", price)
                .fluentPut("user_name", c.user.getString("name")).fluentPut("addtime", String.valueOf(now())));
        o.put("status", UNDERWAY);
        step(o, c.user.getString("name") + "转单给" + partner.getString("name") + amount);
        MessageRoutes.orderChanged(b, c, o);
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("order_id", o.getString("order_id"));
    }

    /** The partner sends a transferred-in order back with its reason: its own row is closed, the first order waits again. */
    private static Object sendBack(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        if (!o.containsKey("transfer_from")) throw new Backend.Refusal(10044, "该订单不是转入的订单，不能退回");
        String remark = c.need("remark", "退回信息");
        JSONObject first = origin(b.data, o);
        shut(o, remark);
        step(o, c.user.getString("name") + "退回订单：" + remark);
        first.remove("transfer");
        first.fluentPut("status", WAITING).put("engineer_id", "");
        step(first, find(b.data.companies, "company_id", o.getString("company_id")).getString("name") + c.user.getString("name") + "退回订单：" + remark);
        return null;
    }

    // ---- 提审 (DealOrderOtherFragment ARRAIGNMENT) and its answer (审批单: 指派 or 驳回) ----

    /** A request for approval (request_remark, request_type) on an open order; one waits at a time. */
    private static Object request(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String content = c.need("request_remark", "提审信息"), type = c.p.getOrDefault("request_type", "");
        List<JSONObject> all = b.data.table("arraignments");
        if (!filter(all, a -> o.getString("order_id").equals(a.getString("order_id")) && a.getIntValue("response_state") == 0).isEmpty()) {
            throw new Backend.Refusal(10045, "该订单已提审，请等待审批");
        }
        int id = 7000;
        for (JSONObject a : all) id = Math.max(id, a.getIntValue("id"));
        all.add(new JSONObject().fluentPut("id", String.valueOf(id + 1)).fluentPut("order_id", o.getString("order_id")).fluentPut("content", content)
                .fluentPut("request_type", type).fluentPut("request_user_id", c.user.getString("user_id"))
                .fluentPut("request_user_name", c.user.getString("name")).fluentPut("addtime", String.valueOf(now()))
                .fluentPut("user_type", c.p.getOrDefault("user_type", "1")).fluentPut("response_state", 0));
        step(o, c.user.getString("name") + "提审" + (type.isEmpty() ? "" : "（" + type + "）") + "：" + content);
        return null;
    }

    /**
     * The approver's answer (arraignment_id, is_pass, response_remark): 1 passes it and dispatches the order to the chosen
     * engineer (work_user) or department (work_department_name); 2 refuses it. Either comes back to the order's steps.
     */
    private static Object answer(Backend b, Backend.Call c) throws Backend.Refusal {
        BackendData d = b.data;
        JSONObject a = find(d.table("arraignments"), "id", c.need("arraignment_id", "审批单"));
        JSONObject o = a == null ? null : find(d.orders, "order_id", a.getString("order_id"));
        if (o == null || !o.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10046, "该审批单不存在");
        if (!may(d, c.user, o.getString("company_id"), "ls191000")) throw new Backend.Refusal(10047, "您没有审批权限");
        if (a.getIntValue("response_state") != 0) throw new Backend.Refusal(10048, "该审批已处理");
        String pass = c.need("is_pass", "审批结果"), remark = c.p.getOrDefault("response_remark", "").trim(), me = c.user.getString("name");
        if ("2".equals(pass)) {
            if (remark.isEmpty()) throw new Backend.Refusal(10001, "请填写备注");
            a.put("response_state", 3);
            step(o, me + "审批不通过：" + remark);
        } else {
            if (status(o) == FINISHED) throw new Backend.Refusal(10024, "订单已完成，不能修改");
            JSONArray work = c.p.containsKey("work_user") ? JSON.parseArray(c.p.get("work_user")) : new JSONArray();
            String to;
            if (!work.isEmpty()) {
                JSONObject engineer = ServiceOrderRoutes.member(d, work.getJSONObject(0).getString("user_id"), o.getString("company_id"));
                ServiceOrderRoutes.handTo(o, engineer, c.user);
                to = engineer.getString("name");
            } else {
                to = c.need("work_department_name", "处理人");
            }
            a.put("response_state", 1);
            step(o, me + "审批通过" + (remark.isEmpty() ? "" : "：" + remark) + "，派单给" + to);
        }
        a.fluentPut("response_user_id", c.user.getString("user_id")).fluentPut("response_user_name", me)
                .fluentPut("response_time", String.valueOf(now())).put("response_remark", remark);
        MessageRoutes.orderChanged(b, c, o);
        return new JSONObject().fluentPut("is_jump", 0).fluentPut("order_id", o.getString("order_id"));
    }

    // ---- closing (关闭订单), dispatching several orders (工程师派单) and the price review ----

    /** Closing an open order with its reason: finished as closed (已关闭), its waiting 提审 closed, a transfer's partner order too. */
    private static Object close(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        if (!may(b.data, c.user, o.getString("company_id"), "ls153090")) throw new Backend.Refusal(10023, "您没有关闭订单权限");
        String remark = c.need("remark", "关闭原因");
        JSONObject next = partner(b.data, o);
        for (JSONObject r : next == null ? List.of(o) : List.of(o, next)) {
            shut(r, remark);
            endHang(r);
            step(r, c.user.getString("name") + "关闭订单：" + remark);
            for (JSONObject a : filter(b.data.table("arraignments"), a -> r.getString("order_id").equals(a.getString("order_id")) && a.getIntValue("response_state") == 0)) {
                a.put("response_state", 5);
            }
        }
        MessageRoutes.orderChanged(b, c, o);
        return null;
    }

    /** 工程师派单: the orders chosen (order_service_ids) dispatched together to one engineer (work_user). */
    private static Object assignMany(Backend b, Backend.Call c) throws Backend.Refusal {
        BackendData d = b.data;
        String companyId = b.companyId(c);
        if (!may(d, c.user, companyId, "ls153020")) throw new Backend.Refusal(10023, "您没有派单权限");
        JSONArray work = JSON.parseArray(c.need("work_user", "处理人"));
        JSONObject engineer = ServiceOrderRoutes.member(d, work.isEmpty() ? null : work.getJSONObject(0).getString("user_id"), companyId);
        List<JSONObject> chosen = new java.util.ArrayList<>();
        for (String id : c.need("order_service_ids", "订单").split(",")) {
            JSONObject o = find(d.ordersOf(companyId), "order_id", id.trim());
            if (o == null) throw new Backend.Refusal(10020, "该订单不存在或已删除");
            if (status(o) != WAITING || o.get("transfer") instanceof JSONObject) throw new Backend.Refusal(10022, "订单" + id.trim() + "已被处理");
            chosen.add(o);
        }
        for (JSONObject o : chosen) {
            o.put("engineer_id", engineer.getString("user_id"));
            o.put("assigner_id", c.user.getString("user_id"));
            step(o, c.user.getString("name") + "派单给" + engineer.getString("name"));
            MessageRoutes.orderChanged(b, c, o);
        }
        return null;
    }

    /** The price review the order's costs call for (order_check_price_limit): the order waits under 待验收 until passed. */
    private static Object check(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        if ("11".equals(o.getString("check_state"))) throw new Backend.Refusal(10038, "该订单正在审核中");
        String remark = c.p.getOrDefault("remark", "").trim();
        o.fluentPut("check_state", "11").put("check_remark", remark);
        step(o, c.user.getString("name") + "提交审核" + (remark.isEmpty() ? "" : "：" + remark));
        return null;
    }

    // ---- the order's own fields (ServerOrderFragment and TaskOrderFragment) ----

    private static Object charge(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String charge = c.need("is_charge", "收费方式");
        if (!charge.equals("1") && !charge.equals("2")) throw new Backend.Refusal(10049, "请选择收费或免费");
        o.put("is_charge", Integer.parseInt(charge));
        step(o, c.user.getString("name") + "设置为" + ("1".equals(charge) ? "收费" : "免费"));
        return null;
    }

    private static Object deviceSn(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String sn = c.p.getOrDefault("device_sn", "").trim();
        o.put("device_sn", sn);
        step(o, c.user.getString("name") + "修改设备SN：" + (sn.isEmpty() ? "（清空）" : sn));
        return null;
    }

    private static Object ownContent(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String field = c.p.getOrDefault("edit_field", "");
        if (!field.equals("diy_one_content") && !field.equals("diy_two_content")) throw new Backend.Refusal(10050, "没有该自定义内容");
        o.put(field, c.p.getOrDefault("edit_value", "").trim());
        return null;
    }

    private static Object address(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String address = c.need("address", "地址");
        o.put("address", address);
        step(o, c.user.getString("name") + "修改地址：" + address);
        return null;
    }

    private static String link(Backend.Call c, String key) {
        return key.startsWith("http") ? key : c.base + key;
    }

    /** A video uploaded on the order (save_path, its key in the upload folder). */
    private static Object addVideo(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String key = c.need("save_path", "视频");
        JSONArray videos = list(o, "videos");
        videos.add(new JSONObject().fluentPut("id", o.getString("order_id") + "-v" + (videos.size() + 1)).fluentPut("save_path", key)
                .fluentPut("full_path", link(c, key)).fluentPut("url", link(c, key)).fluentPut("user_name", c.user.getString("name"))
                .fluentPut("addtime", String.valueOf(now())));
        step(o, c.user.getString("name") + "添加视频");
        return null;
    }

    /** Documents uploaded on the order (document: [{name, key}]). */
    private static Object addDocuments(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = open(b, c);
        JSONArray given = JSON.parseArray(c.need("document", "文档"));
        JSONArray documents = list(o, "documents");
        for (int i = 0; i < given.size(); i++) {
            JSONObject f = given.getJSONObject(i);
            String key = f.getString("key");
            if (key == null || key.isEmpty()) throw new Backend.Refusal(10001, "请上传文档");
            documents.add(new JSONObject().fluentPut("id", o.getString("order_id") + "-f" + (documents.size() + 1))
                    .fluentPut("original_name", f.getString("name")).fluentPut("name", f.getString("name")).fluentPut("key", key)
                    .fluentPut("full_path", link(c, key)).fluentPut("user_name", c.user.getString("name")));
            step(o, c.user.getString("name") + "添加文档：" + f.getString("name"));
        }
        return null;
    }

    private static Object remove(Backend b, Backend.Call c, String field) throws Backend.Refusal {
        JSONObject o = open(b, c);
        String id = c.need("id", "文件");
        if (!list(o, field).removeIf(x -> id.equals(((JSONObject) x).getString("id")))) throw new Backend.Refusal(10051, "该文件不存在或已删除");
        return null;
    }
}
