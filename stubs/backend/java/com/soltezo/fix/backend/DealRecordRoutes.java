// Stand-in for the company's backend (stubs/backend), reports area: what the order deal screens record on an order beside the order areas' own sections (fault types and phenomena, order tags, supplementary progress) and an order's review flow.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * Kept on the order row: fault_types [{id, p/fault/c_fault_type_id, user_name}] (the deal screens' 故障类型, kind 1 of
 * seed-board.json's board_fault_types), fault_phenomenon (the ids of the chosen phenomenon's path, kind 2, as a report
 * files it), tags (订单标签, as a report files them) and added_progress [{added_progress_name, addtime, user_name, is_customer_view}] (补充). The order detail
 * answers of the service and task areas are answered with these lists (their handlers wrapped, so this registers after
 * them); the report detail adds them through {@link #records}. An order under review (check_state 11, 71 or 91) follows
 * its customer company's review flow (seed-report.json check_groups, or the row's check_group_id), its steps listed by
 * ORDERCHECK_FLOWLIST. Company modules: seed-report.json (ls750000/ls615000/ls603000 fix_module, ls612000 module).
 */
final class DealRecordRoutes {

    private DealRecordRoutes() {
    }

    static void register(Backend b) {
        Backend.Route fault = b.route("ORDER_FAULT_V2", "order", "fault", true);
        fault.methods.put("POST", c -> addFault(b, c));
        fault.methods.put("DELETE", c -> deleteFault(b, c));
        b.route("OTHER_ADDEDPROGRESSTAGS", "other", "addedProgressTags", true).methods.put("GET", c -> supplementTags(b, c));
        b.route("ORDER_ADDEDPROGRESS", "order", "addedProgress", true).methods.put("POST", c -> supplement(b, c));
        b.route("ORDERCHECK_FLOWLIST", "orderCheck", "flowList", true).methods.put("GET", c -> flow(b, c));
        b.route("ORDER_TAGS_V2", "order", "tags", true).methods.put("POST", c -> tags(b, c));
        // the service and task details (deal screens and detail screens) answer what is recorded here
        for (String[] detail : new String[][]{{"ORDERSERVICE_ORDERDISPOSE_V2", "orderService", "orderDispose"}, {"ORDERSERVICE_ORDER_V2", "orderService", "order"},
                {"ORDERTASK_ORDERDISPOSE_V2", "orderTask", "orderDispose"}, {"ORDERTASK_ORDER_V2", "orderTask", "order"}}) {
            Backend.Route route = b.route(detail[0], detail[1], detail[2], true);
            Backend.Handler h = route.methods.get("GET");
            route.methods.put("GET", c -> {
                JSONObject answer = (JSONObject) h.handle(c);
                JSONObject order = answer.getJSONObject("order");
                recorded(b.data, find(b.data.orders, "order_id", order.getString("order_id")), order);
                return answer;
            });
        }
    }

    // ---- fault types and phenomena (SelectFaultTypeFragment2302 from the deal screens, type 1 types, 2 phenomena) ----

    /** The one fault tree (the board's) of a kind: 1 fault types, 2 fault phenomena; the report form's picker walks it too. */
    static List<JSONObject> tree(BackendData d, String kind) {
        return filter(d.table("board_fault_types"), n -> kind.equals(n.getString("kind")));
    }

    /**
     * The chosen path (p_fault_type_id, then fault_type_id, c_fault_type_id where deeper) of the tree, each a child of
     * the one before: a fault type is added to the order's list, a phenomenon replaces the order's one; the deepest name
     * becomes the order's fault_type, as the boards count it.
     */
    private static Object addFault(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        String kind = c.need("type", "故障类别");
        List<JSONObject> tree = tree(b.data, kind);
        JSONArray ids = new JSONArray();
        String parent = "0";
        for (String level : new String[]{"p_fault_type_id", "fault_type_id", "c_fault_type_id"}) {
            String id = level.startsWith("p") ? c.need(level, "故障类型") : c.p.get(level);
            if (id == null || id.isEmpty() || "0".equals(id)) break;
            JSONObject n = find(tree, "id", id);
            if (n == null || !parent.equals(n.getString("pid"))) throw new Backend.Refusal(10030, "故障类型不存在");
            ids.add(id);
            parent = id;
            o.put("fault_type", n.getString("name"));
        }
        if ("2".equals(kind)) {
            o.put("fault_phenomenon", ids);
        } else {
            JSONArray list = ServiceOrderRoutes.list(o, "fault_types");
            int next = 1;
            for (Object f : list) next = Math.max(next, Integer.parseInt(((JSONObject) f).getString("id").split("-")[1]) + 1);
            list.add(new JSONObject().fluentPut("id", o.getString("order_id") + "-" + next).fluentPut("path", ids)
                    .fluentPut("user_name", c.user.getString("name")));
        }
        return null;
    }

    /** A fault type of the order's list, or its phenomenon (id "<order>-0"), removed. */
    private static Object deleteFault(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        String id = c.need("id", "故障类型");
        JSONArray types = ServiceOrderRoutes.list(o, "fault_types");
        if (types.removeIf(f -> id.equals(((JSONObject) f).getString("id")))) return null;
        if (id.equals(o.getString("order_id") + "-0") && o.containsKey("fault_phenomenon")) o.remove("fault_phenomenon");
        else throw new Backend.Refusal(10030, "故障类型不存在");
        return null;
    }

    /** The order's tags replaced by those chosen on its deal screen's 订单标签 (TagFragment ORDER_DEAL; "" none). */
    private static Object tags(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        o.put("tags", ReportRoutes.chosenTags(b, o.getString("company_id"), c.p.get("tags")));
        return null;
    }

    /** A path of the tree as bean/entity/FaultTypeBean: p, fault and c names of its levels. */
    private static JSONObject faultJson(List<JSONObject> tree, String id, List<Object> path) {
        JSONObject item = new JSONObject().fluentPut("id", id);
        String[][] slots = {{"p_fault_type_id", "p_fault_type_name"}, {"fault_type_id", "fault_type_name"}, {"c_fault_type_id", "c_fault_type_name"}};
        for (int i = 0; i < path.size(); i++) {
            JSONObject n = find(tree, "id", path.get(i));
            item.fluentPut(slots[i][0], n.getString("id")).fluentPut(slots[i][1], n.getString("name"));
        }
        return item;
    }

    /** The order's fault types (fault_list), phenomenon (fault_phenomenon_list) and tags on the detail's order part. */
    private static void recorded(BackendData d, JSONObject o, JSONObject order) {
        if (o.containsKey("tags")) order.put("tags", o.getJSONArray("tags"));
        JSONArray types = new JSONArray();
        for (Object f : ServiceOrderRoutes.rows(o, "fault_types")) {
            JSONObject t = (JSONObject) f;
            types.add(faultJson(tree(d, "1"), t.getString("id"), t.getJSONArray("path")).fluentPut("user_name", t.getString("user_name")));
        }
        order.put("fault_list", types);
        if (o.containsKey("fault_phenomenon")) {
            order.put("fault_phenomenon_list", new JSONArray(List.of(faultJson(tree(d, "2"), o.getString("order_id") + "-0", o.getJSONArray("fault_phenomenon")))));
        }
    }

    // ---- supplementary progress (补充: SupplementProgressFragment) ----

    /** The servicer's tags a supplement may start from (bean/SupplementListBean of DescribleTagBean). */
    private static Object supplementTags(Backend b, Backend.Call c) throws Backend.Refusal {
        String companyId = c.need("company_id", "服务商");
        if (b.data.membership(c.user, companyId) == null) throw new Backend.Refusal(10011, "服务商不存在");
        JSONArray list = new JSONArray();
        for (JSONObject t : filter(b.data.table("added_progress_tags"), t -> companyId.equals(t.getString("company_id")))) {
            list.add(new JSONObject().fluentPut("id", t.getIntValue("id")).fluentPut("name", t.getString("name")));
        }
        return new JSONObject().fluentPut("list", list);
    }

    /** A supplement to the order's progress by the caller, shown to the reporter too when is_customer_view is 1. */
    private static Object supplement(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.order(b, c);
        String text = c.need("added_progress_name", "补充内容");
        ServiceOrderRoutes.list(o, "added_progress").add(new JSONObject().fluentPut("added_progress_name", text)
                .fluentPut("addtime", String.valueOf(ServiceOrderRoutes.now())).fluentPut("user_name", c.user.getString("name"))
                .fluentPut("is_customer_view", "1".equals(c.p.get("is_customer_view")) ? 1 : 0));
        return null;
    }

    /** The order's supplements, newest first (bean/entity/AddProgressBean); the reporter sees those shown to the customer. */
    static JSONArray supplements(JSONObject o, boolean customer) {
        JSONArray out = new JSONArray();
        for (Object s : ServiceOrderRoutes.rows(o, "added_progress")) if (!customer || ((JSONObject) s).getIntValue("is_customer_view") == 1) out.add(0, s);
        return out;
    }

    // ---- the review of an order (审核: order_check_progress and the flow's steps) ----

    /** The review flow an order under review follows: its own check_group_id, else its company's (first) flow. */
    private static JSONObject checkGroup(BackendData d, JSONObject o) {
        List<JSONObject> groups = filter(d.table("check_groups"), g -> g.getString("company_id").equals(o.getString("company_id")));
        JSONObject own = find(groups, "group_id", o.getString("check_group_id"));
        return own != null ? own : groups.isEmpty() ? null : groups.get(0);
    }

    /**
     * The report detail's records: fault types, phenomenon and tags, whether the reporter has supplements to see
     * (is_added_progress), and for an order under review its flow (check_group_id) and its steps so far (the reporter's
     * submission, state 11, when filed; the decision, 71 passed or 91 refused, with who, why and when; a seeded decision
     * counts as made when the order was filed).
     */
    static JSONObject records(BackendData d, JSONObject o, JSONObject detail) {
        recorded(d, o, detail.getJSONObject("order"));
        detail.put("is_added_progress", supplements(o, true).isEmpty() ? 0 : 1);
        JSONObject group = o.containsKey("check_state") ? checkGroup(d, o) : null;
        if (group != null) {
            JSONObject reporter = find(d.users, "user_id", o.getString("reporter_id"));
            String filed = detail.getJSONObject("order").getString("addtime");
            JSONArray steps = new JSONArray();
            steps.add(new JSONObject().fluentPut("user_name", reporter == null ? "" : reporter.getString("name")).fluentPut("addtime", filed)
                    .fluentPut("state", "11").fluentPut("remark", ""));
            if (!"11".equals(o.getString("check_state"))) {
                steps.add(new JSONObject().fluentPut("user_name", o.getString("check_user_name")).fluentPut("remark", o.getString("check_remark"))
                        .fluentPut("state", o.getString("check_state")).fluentPut("addtime", o.containsKey("check_time") ? o.getString("check_time") : filed));
            }
            detail.getJSONObject("order").put("check_group_id", group.getString("group_id"));
            detail.getJSONObject("order_service").put("order_check_progress", steps);
        }
        return detail;
    }

    /** The steps of a review flow of the order's customer company (bean/OrderCheckFlowBean), each with who reviews at it. */
    private static Object flow(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject group = find(b.data.table("check_groups"), "group_id", c.need("group_id", "审核流程"));
        String company = c.p.getOrDefault("customer_company_id", "");
        if (group == null || !group.getString("company_id").equals(company) || b.data.membership(c.user, company) == null) {
            throw new Backend.Refusal(10039, "审核流程不存在");
        }
        JSONArray list = new JSONArray();
        for (Object s : group.getJSONArray("steps")) {
            JSONArray users = new JSONArray();
            for (Object id : ((JSONObject) s).getJSONArray("user_ids")) {
                JSONObject u = find(b.data.users, "user_id", id);
                if (u != null) users.add(new JSONObject().fluentPut("user_name", u.getString("name")));
            }
            list.add(new JSONObject().fluentPut("name", ((JSONObject) s).getString("name")).fluentPut("user_list", users));
        }
        return new JSONObject().fluentPut("list", list);
    }
}
