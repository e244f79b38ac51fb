// Stand-in for the company's backend (stubs/backend), order lists area: approvals, complaints, followed orders, branch offices' orders and all orders of a company.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * The lists are answered as bean/OrderListBean (rows of bean/OrderDetailBean) from the shared orders table; an order
 * row may carry complaint_state (2 to deal, 5 being dealt, 8 done), complaint_time (when that last changed) and
 * customer_company_id (the company it was reported for, a branch office for the branch lists). Seed: seed-lists.json (branch offices, the followed dealer, bbs messages, arraignments, follows).
 */
final class OrderListRoutes {

    private final Backend b;
    private final BackendData data;

    private OrderListRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-lists.json");
        OrderListRoutes r = new OrderListRoutes(b);
        b.route("ORDERSERVICE_GETORDERARRAIGNMENTLIST", "orderService", "getOrderArraignmentList", true).methods.put("GET", r::arraignments);
        b.route("ORDERSERVICE_ORDERCOMPLAINLIST_V2", "orderService", "orderComplainList", true).methods.put("GET", r::complaints);
        b.route("ORDER_SYSTEMCOMPLAIN", "order", "systemComplain", true).methods.put("POST", r::complain);
        Backend.Route bbs = b.route("ORDER_BBS", "order", "bbs", true);
        bbs.methods.put("GET", r::messages);
        bbs.methods.put("POST", r::addMessage);
        b.route("ORDERSERVICE_BBSLIST", "orderService", "bbsList", true).methods.put("GET", r::messages); // the service side's list of the same messages
        b.route("ORDERALL_ORDERLIST", "orderAll", "orderList", true).methods.put("GET", r::allOrders);
        b.route("ORDERALL_ORDER", "orderAll", "order", true).methods.put("GET", r::allOrder);
        b.route("ORDER_FOLLOWCOMPANYLIST", "order", "followCompanyList", true).methods.put("GET", r::followCompanies);
        b.route("ORDERSERVICE_FOLLOWORDERLIST", "orderService", "followOrderList", true).methods.put("GET", r::followed);
        b.route("ORDERSERVICE_FOLLODETAIL", "orderService", "followOrderDetail", true).methods.put("GET", r::followedOrder);
        b.route("ORDERSERVICE_FOLLOWPROGRESSLIST", "orderService", "followProgressList", true).methods.put("GET",
                c -> r.progress(r.followedOrderRow(c)));
        b.route("COMPANY_BRANCHLIST", "company", "branchList", true).methods.put("GET", r::branchOffices);
        b.route("ORDER_BRANCHORDERLIST", "order", "branchOrderList", true).methods.put("GET", c -> r.branchOrders(c, "customer_company_id"));
        b.route("ORDERSERVICE_BRANCHORDERLIST", "orderService", "branchOrderList", true).methods.put("GET", c -> r.branchOrders(c, "company_id"));
        b.route("ORDER_BRANCHORDERDETAIL", "order", "branchOrderDetail", true).methods.put("GET", c -> r.orderJson(r.branchOrder(c, "customer_company_id", "order_id")));
        b.route("ORDERSERVICE_BRANCHORDERDETAIL", "orderService", "branchOrderDetail", true).methods.put("GET", c -> r.orderJson(r.branchOrder(c, "company_id", "order_service_id")));
        b.route("ORDER_BRANCHORDERPROGRESS", "order", "branchProgressList", true).methods.put("GET",
                c -> r.progress(r.branchOrder(c, "customer_company_id", "order_id")));
        b.route("ORDERSERVICE_BRANCHORDERPROGRESS", "orderService", "branchProgressList", true).methods.put("GET",
                c -> r.progress(r.branchOrder(c, "company_id", "order_service_id")));
    }

    // ---- the order as the lists and details read it ----

    /** Service-order state numbers of utils/OrderStatsUtils by the stand-in's status. */
    private static int serviceState(JSONObject o) {
        switch (status(o)) {
            case BackendData.WAITING: return 110;
            case BackendData.UNDERWAY: return 441;
            case BackendData.HUNG: return 331;
            case BackendData.TO_CONFIRM: return 551;
            default: return 771;
        }
    }

    /** An order message as bean/BBSListBean's rows read it (also the latest complaint of BackendData.reportJson). */
    static JSONObject messageJson(BackendData data, JSONObject m) {
        JSONObject user = find(data.users, "user_id", m.getString("user_id"));
        return new JSONObject().fluentPut("user_id", m.getString("user_id")).fluentPut("type", m.getIntValue("type"))
                .fluentPut("user_name", user == null ? "" : user.getString("name")).fluentPut("bbs_message", m.getString("bbs_message"))
                .fluentPut("bbs_image", "").fluentPut("user_avatar", "")
                .fluentPut("addtime", String.valueOf(m.containsKey("addtime") ? m.getLongValue("addtime") : data.seconds(m)));
    }

    static List<JSONObject> messagesOf(BackendData data, String orderId, int bbsType) {
        return filter(data.table("bbs"), m -> orderId.equals(m.getString("order_id")) && m.getIntValue("bbs_type") == bbsType);
    }

    /** An order as bean/OrderDetailBean: the report's order part (with its complaint), its service part (state, servicer). */
    JSONObject orderJson(JSONObject o) {
        JSONObject j = data.reportJson(o);
        JSONObject company = find(data.companies, "company_id", o.getString("company_id"));
        JSONObject customer = o.getString("customer_company_id") == null ? company : find(data.companies, "company_id", o.getString("customer_company_id"));
        JSONObject reporter = find(data.users, "user_id", o.getString("reporter_id"));
        j.getJSONObject("order").fluentPut("customer_company_id", customer.getString("company_id"))
                .fluentPut("customer_company_name", customer.getString("name"))
                .fluentPut("create_user_name", reporter == null ? "" : reporter.getString("name"))
                .fluentPut("reminder", new JSONObject().fluentPut("count", 0).fluentPut("state", 0))
                .fluentPut("evaluate_state", o.get("score") == null ? "0" : "1");
        j.getJSONObject("order_service").fluentPut("id", o.getString("order_id")).fluentPut("order_id", o.getString("order_id"))
                .fluentPut("state", String.valueOf(serviceState(o)))
                .fluentPut("servicer_company_id", o.getString("company_id")).fluentPut("servicer_company_name", company.getString("name"))
                .fluentPut("servicer_dept_name", data.servingDeptName(o, o.getString("company_id")));
        return j;
    }

    /** Newest first, 20 a page: bean/OrderListBean. */
    private JSONObject listOf(Backend.Call c, List<JSONObject> rows) {
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        return pageOf(c, rows);
    }

    private JSONObject pageOf(Backend.Call c, List<JSONObject> rows) {
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(orderJson(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_current", page)
                .fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20)).fluentPut("count", String.valueOf(rows.size()));
    }

    private JSONObject order(Backend.Call c, String field) throws Backend.Refusal {
        JSONObject o = find(data.orders, "order_id", c.need(field, "订单"));
        if (o == null) throw new Backend.Refusal(10020, "该订单不存在");
        return o;
    }

    /** The caller's company's order, or a refusal. */
    private JSONObject ownOrder(Backend.Call c, String field) throws Backend.Refusal {
        JSONObject o = order(c, field);
        if (!o.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10021, "您无权查看该订单");
        return o;
    }

    // ---- approvals (arraignment_list) ----

    /** The company's approval requests in one response_state, each as its order with the request's id and state. */
    private Object arraignments(Backend.Call c) {
        String companyId = b.companyId(c), state = c.p.getOrDefault("response_state", "0");
        JSONArray list = new JSONArray();
        for (JSONObject a : data.table("arraignments")) {
            JSONObject o = find(data.orders, "order_id", a.getString("order_id"));
            if (o == null || !o.getString("company_id").equals(companyId) || !state.equals(a.getString("response_state"))) continue;
            list.add(orderJson(o).fluentPut("id", a.getString("id")).fluentPut("response_state", a.getIntValue("response_state"))
                    .fluentPut("arraignment_content", a.getString("content")));
        }
        return Backend.page(c, list);
    }

    // ---- complaints (complain_list, common/ComplainFragment) ----

    /** The company's orders in one complaint_state, the latest filed or changed first. */
    private Object complaints(Backend.Call c) {
        String companyId = b.companyId(c), state = c.p.getOrDefault("complaint_state", "2");
        List<JSONObject> rows = filter(data.ordersOf(companyId), o -> state.equals(o.getString("complaint_state")));
        rows.sort(java.util.Comparator.comparingLong((JSONObject o) -> o.getLongValue("complaint_time"))
                .thenComparingInt(o -> o.getIntValue("order_id")).reversed());
        return pageOf(c, rows);
    }

    /**
     * A complaint on an order: complaint_state 2 files it (its remark the first complaint message; the reporter or the
     * servicer company only), 5 takes it up, 8 finishes it.
     */
    private Object complain(Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(c, "order_id");
        String state = c.need("complaint_state", "投诉状态");
        boolean reporter = c.user.getString("user_id").equals(o.getString("reporter_id"));
        if (!reporter && data.membership(c.user, o.getString("company_id")) == null) throw new Backend.Refusal(10021, "您无权投诉该订单");
        if ("2".equals(state)) {
            if ("2".equals(o.getString("complaint_state")) || "5".equals(o.getString("complaint_state"))) {
                throw new Backend.Refusal(10022, "该订单的投诉尚未处理完成");
            }
            addComplaintMessage(o, c, c.need("remark", "投诉原因"));
        } else if (!"5".equals(state) && !"8".equals(state)) {
            throw new Backend.Refusal(10023, "投诉状态不正确");
        } else if (o.getString("complaint_state") == null) {
            throw new Backend.Refusal(10024, "该订单没有投诉");
        }
        o.fluentPut("complaint_state", state).fluentPut("complaint_time", System.currentTimeMillis());
        return null;
    }

    private void addComplaintMessage(JSONObject o, Backend.Call c, String text) {
        data.table("bbs").add(new JSONObject().fluentPut("order_id", o.getString("order_id")).fluentPut("bbs_type", 1)
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("type", 0).fluentPut("bbs_message", text)
                .fluentPut("created_days_ago", 0).fluentPut("addtime", System.currentTimeMillis() / 1000));
    }

    /** An order's messages of one bbs_type (1 = complaint), oldest first: bean/BBSListBean. */
    private Object messages(Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(c, "order_id");
        JSONArray list = new JSONArray();
        for (JSONObject m : messagesOf(data, o.getString("order_id"), Integer.parseInt(c.p.getOrDefault("bbs_type", "0")))) list.add(messageJson(data, m));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    /** A text message (type 0) on an order; a complaint message only while the complaint is not finished. */
    private Object addMessage(Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(c, "order_id");
        String text = c.need("bbs_message", "留言内容");
        int bbsType = Integer.parseInt(c.p.getOrDefault("bbs_type", "0"));
        if (bbsType == 1 && "8".equals(o.getString("complaint_state"))) throw new Backend.Refusal(10025, "投诉已结束，无法继续留言");
        data.table("bbs").add(new JSONObject().fluentPut("order_id", o.getString("order_id")).fluentPut("bbs_type", bbsType)
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("type", 0).fluentPut("bbs_message", text)
                .fluentPut("created_days_ago", 0).fluentPut("addtime", System.currentTimeMillis() / 1000));
        if (bbsType == 0) MessageRoutes.messageLeft(b, c, o, text);
        return null;
    }

    // ---- all orders of the company (order_all_list; SearchRepartOrderFragment(1) searches them through ORDER_ORDERSEARCH of ReportRoutes) ----

    /** Stage 0 all, 2 under way, 3 done waiting for confirmation, 4 finished and not evaluated, 5 finished. */
    private static Predicate<JSONObject> stage(String stage) {
        switch (stage == null ? "0" : stage) {
            case "2": return o -> status(o) < BackendData.TO_CONFIRM;
            case "3": return o -> status(o) == BackendData.TO_CONFIRM;
            case "4": return o -> status(o) == BackendData.FINISHED && o.get("score") == null;
            case "5": return o -> status(o) == BackendData.FINISHED;
            default: return o -> true;
        }
    }

    private Object allOrders(Backend.Call c) {
        return listOf(c, filter(data.ordersOf(b.companyId(c)), stage(c.p.get("stage"))));
    }

    private Object allOrder(Backend.Call c) throws Backend.Refusal {
        return orderJson(ownOrder(c, "order_id"));
    }

    static boolean holds(Backend.Call c, String param, String value) {
        String wanted = c.p.get(param);
        return wanted == null || wanted.trim().isEmpty() || (value != null && value.contains(wanted.trim()));
    }

    // ---- followed orders (follow_server_list) ----

    private List<JSONObject> follows(String companyId) {
        return filter(data.table("follows"), f -> f.getString("company_id").equals(companyId));
    }

    /** The companies whose orders the caller's company follows, with their departments: bean/FollowCompanyBean. */
    private Object followCompanies(Backend.Call c) {
        JSONArray list = new JSONArray();
        for (JSONObject f : follows(b.companyId(c))) {
            String id = f.getString("follow_company_id");
            if (listed(list, "follow_company_id", id)) continue;
            JSONArray depts = new JSONArray();
            for (JSONObject d : filter(data.departments, d -> d.getString("company_id").equals(id))) {
                depts.add(new JSONObject().fluentPut("id", d.getIntValue("dept_id")).fluentPut("name", d.getString("name")));
            }
            list.add(new JSONObject().fluentPut("follow_company_id", id)
                    .fluentPut("follow_company_name", find(data.companies, "company_id", id).getString("name")).fluentPut("dept_list", depts));
        }
        return list.isEmpty() ? null : new JSONObject().fluentPut("list", list);
    }

    private static boolean listed(JSONArray rows, String field, String value) {
        for (int i = 0; i < rows.size(); i++) if (value.equals(rows.getJSONObject(i).getString(field))) return true;
        return false;
    }

    /** Stage 2 waiting, 3 under way (to confirmation), 4 finished; of one followed company when follow_company_id is sent. */
    private Object followed(Backend.Call c) {
        String stage = c.p.getOrDefault("stage", ""), company = c.p.get("follow_company_id");
        Predicate<JSONObject> inStage = "2".equals(stage) ? o -> status(o) == BackendData.WAITING
                : "3".equals(stage) ? o -> status(o) > BackendData.WAITING && status(o) < BackendData.FINISHED
                : "4".equals(stage) ? o -> status(o) == BackendData.FINISHED : o -> true;
        List<JSONObject> rows = filter(data.orders, o -> {
            for (JSONObject f : follows(b.companyId(c))) {
                if (f.getString("order_id").equals(o.getString("order_id"))
                        && (company == null || company.equals(f.getString("follow_company_id")))) return inStage.test(o);
            }
            return false;
        });
        return listOf(c, rows);
    }

    private Object followedOrder(Backend.Call c) throws Backend.Refusal {
        return orderJson(followedOrderRow(c));
    }

    private JSONObject followedOrderRow(Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(c, "order_service_id");
        for (JSONObject f : follows(b.companyId(c))) if (f.getString("order_id").equals(o.getString("order_id"))) return o;
        throw new Backend.Refusal(10021, "您无权查看该订单");
    }

    /** The order's steps kept on its row (progress), newest first; one filed with it when none: bean/ProgressListBean. */
    private Object progress(JSONObject o) {
        JSONArray steps = ServiceOrderRoutes.steps(data, o);
        java.util.Collections.reverse(steps);
        return new JSONObject().fluentPut("list", steps);
    }

    // ---- branch offices and their orders (branch_list, BranchOfficeReportFragment) ----

    /** The branch offices of the company (company_pid: of that branch office), name contained: bean/CustomerListBean. */
    private Object branchOffices(Backend.Call c) {
        String parent = c.p.containsKey("company_pid") ? c.p.get("company_pid") : b.companyId(c), name = c.p.getOrDefault("name", "");
        JSONArray list = new JSONArray();
        for (JSONObject co : filter(data.companies, co -> parent != null && parent.equals(co.getString("parent_company_id"))
                && co.getString("name").contains(name))) {
            list.add(new JSONObject().fluentPut("id", co.getString("company_id")).fluentPut("company_id", co.getString("company_id"))
                    .fluentPut("name", co.getString("name")).fluentPut("short_name", co.getString("short_name")));
        }
        return Backend.page(c, list);
    }

    private boolean isBranchOf(String branchId, String companyId) {
        JSONObject branch = find(data.companies, "company_id", branchId);
        return branch != null && companyId != null && companyId.equals(branch.getString("parent_company_id"));
    }

    /**
     * The orders of the caller's company's branch offices: reported for them (customer_company_id) or served by them
     * (company_id); filtered by the branch office's name, order number and creation time.
     */
    private Object branchOrders(Backend.Call c, String side) {
        String companyId = b.companyId(c);
        long from = Long.parseLong(c.p.getOrDefault("start_time", "0")), to = Long.parseLong(c.p.getOrDefault("end_time", "0"));
        return listOf(c, filter(data.orders, o -> {
            if (!isBranchOf(o.getString(side), companyId)) return false;
            JSONObject j = orderJson(o).getJSONObject("order");
            long at = j.getLongValue("addtime");
            return holds(c, "branch_company_name", find(data.companies, "company_id", o.getString(side)).getString("name"))
                    && holds(c, "order_num", j.getString("order_num")) && (from == 0 || at >= from) && (to == 0 || at < to);
        }));
    }

    private JSONObject branchOrder(Backend.Call c, String side, String idField) throws Backend.Refusal {
        JSONObject o = order(c, idField);
        if (!isBranchOf(o.getString(side), b.companyId(c))) throw new Backend.Refusal(10021, "您无权查看该订单");
        return o;
    }
}
