// Stand-in for the company's backend (stubs/backend), parts stock: the parts catalogue the app chooses from (with the temporary models added to it), each user's own stock, applications, returns and write-offs.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * The catalogue (seed.json "parts": a part with its one model and its unit price; "stock" is what the company's store holds; "part_models":
 * the temporary models a company added to a part, 添加临时型号) as bean/PartListBean; the users' own stock ("person_stock"), the applications and returns ("stock_applies", as
 * bean/entity/ApplySureBean) and the kinds of movement ("stock_inout_types") from seed-stock.json; the parts used on
 * an order are the order row's "parts" [{part_id, amount, charged}] (charged: how many are written off, 0 if absent).
 * An application waits (state 5) until its applicant or the company's super admin confirms it (state 9), which moves
 * the parts from the company's store into the applicant's stock; a return or a write-off takes them out of the
 * user's stock at once. A super admin's lists hold the whole company's applications and returns.
 */
final class StockRoutes {

    static final int WAITING = 5, RETURNED = 7, CONFIRMED = 9;

    private final Backend b;
    private final List<JSONObject> types, stock, applies, attributes, models;

    private StockRoutes(Backend b) {
        this.b = b;
        b.data.addSeed("seed-stock.json");
        types = b.data.table("stock_inout_types");
        stock = b.data.table("person_stock");
        applies = b.data.table("stock_applies");
        attributes = b.data.table("parts_attributes");
        models = b.data.table("part_models");
    }

    static void register(Backend b) {
        StockRoutes s = new StockRoutes(b);
        b.route("DEVICE_PARTS_V2", "device", "parts", true).methods.put("GET", c -> s.parts(c, false));
        b.route("DEVICE_SEARCH_TYPE", "device", "partsSearch", true).methods.put("GET", c -> s.parts(c, true));
        b.route("DEVICE_PARTSATTRIBUTE", "device", "partsAttribute", true).methods.put("GET", s::attributes);
        b.route("PARTS_MODEL", "parts", "model", true).methods.put("POST", s::addModel);
        b.route("STOCKINOUT_STOCKINOUTTYPELIST", "stockInout", "stockInoutTypeList", true).methods.put("GET", s::types);
        b.route("STOCKINOUT_PERSONSTOCKRECORDLIST", "stockInout", "personStockRecordList", true).methods.put("GET", s::myStock);
        b.route("STOCKINOUT_ADDSTOCKAPPLYINOUT", "stockInout", "addStockApplyInout", true).methods.put("POST", s::apply);
        b.route("STOCKINOUT_APPLYSTOCKINOUTLIST", "stockInout", "applyStockInoutList", true).methods.put("GET", s::applyList);
        b.route("STOCKINOUT_EDITSTOCKAPPLYINOUT", "stockInout", "editStockApplyInout", true).methods.put("PUT", s::confirm);
        b.route("STOCKINOUT_RETURNPERSONSTOCK", "stockInout", "returnPersonStock", true).methods.put("POST", s::giveBack);
        b.route("STOCKINOUT_CHARGEOFFLIST", "stockInout", "chargeOffList", true).methods.put("GET", s::chargeOffList);
        b.route("STOCKINOUT_PERSONCHARGEOFF", "stockInout", "personChargeOff", true).methods.put("POST", s::chargeOff);
    }

    // ---- the catalogue ----

    /**
     * The company's parts (parts_id 0 or is_search_parts 1) or the models of parts_id; a search (DEVICE_SEARCH_TYPE,
     * search_type 1 by name, 2 by model) gives the parts or models of any part. name keeps those whose name holds it.
     */
    private Object parts(Backend.Call c, boolean search) {
        String companyId = b.companyId(c), word = c.p.getOrDefault("name", "").trim(), partId = c.p.getOrDefault("parts_id", "0");
        boolean byModel = search ? "2".equals(c.p.get("search_type")) : !("0".equals(partId) || "1".equals(c.p.get("is_search_parts")));
        JSONArray rows = new JSONArray();
        for (JSONObject p : companyId == null ? new ArrayList<JSONObject>() : b.data.parts) {
            if (!search && byModel && !partId.equals(p.getString("part_id"))) continue;
            List<JSONObject> added = filter(models, m -> m.getString("part_id").equals(p.getString("part_id")) && m.getString("company_id").equals(companyId));
            if (!byModel) {
                if (p.getString("name").contains(word)) rows.add(new JSONObject().fluentPut("id", p.getString("part_id"))
                        .fluentPut("parts_id", p.getString("part_id")).fluentPut("name", p.getString("name"))
                        .fluentPut("parts_name", p.getString("name")).fluentPut("model_count", 1 + added.size()).fluentPut("children_count", 0));
                continue;
            }
            if (p.getString("model").contains(word)) rows.add(modelJson(p));
            for (JSONObject m : added) {
                if (m.getString("name").contains(word)) rows.add(modelJson(p).fluentPut("id", m.getString("model_id")).fluentPut("name", m.getString("name"))
                        .fluentPut("parts_model_id", m.getString("model_id")).fluentPut("parts_model_name", m.getString("name"))
                        .fluentPut("serial_number", m.getString("model_id")).fluentPut("stock_model_id", m.getIntValue("model_id"))
                        .fluentPut("unit_price", m.getString("unit_price")).fluentPut("specification", m.getString("specification"))
                        .fluentPut("remark", m.getString("remark")));
            }
        }
        return paged(c, rows).fluentPut("is_sync_spare_parts", 0).fluentPut("module_stock", 1);
    }

    /** A part's model as the lists read it (bean/entity/PartBean): its id is the part's. */
    private static JSONObject modelJson(JSONObject p) {
        return new JSONObject().fluentPut("id", p.getString("part_id")).fluentPut("name", p.getString("model"))
                .fluentPut("spare_parts_id", p.getString("part_id")).fluentPut("spare_parts_name", p.getString("name"))
                .fluentPut("parts_id", p.getString("part_id")).fluentPut("parts_name", p.getString("name"))
                .fluentPut("parts_model_id", p.getString("part_id")).fluentPut("parts_model_name", p.getString("model"))
                .fluentPut("specification", "").fluentPut("serial_number", p.getString("part_id")).fluentPut("unit_price", p.getString("price"))
                .fluentPut("stock_model_id", p.getIntValue("part_id")).fluentPut("c_parts_id", "").fluentPut("c_parts_name", "");
    }

    /** A temporary model of one of the parts (AddPartsFragment: parts_id, name, unit_price, specification, remark), listed with its models. */
    private Object addModel(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject p = find(b.data.parts, "part_id", c.need("parts_id", "备件名称"));
        if (p == null || companyId == null) throw new Backend.Refusal(10021, "该备件不存在");
        String name = c.need("name", "型号");
        if (name.equals(p.getString("model")) || find(filter(models, m -> m.getString("part_id").equals(p.getString("part_id"))), "name", name) != null) {
            throw new Backend.Refusal(10025, "该型号已存在");
        }
        String price = c.p.getOrDefault("unit_price", "");
        if (!price.isEmpty() && !price.matches("\\d+(\\.\\d+)?")) throw new Backend.Refusal(10025, "请输入正确的金额");
        int id = 5100;
        for (JSONObject m : models) id = Math.max(id, m.getIntValue("model_id"));
        models.add(new JSONObject().fluentPut("model_id", String.valueOf(id + 1)).fluentPut("part_id", p.getString("part_id"))
                .fluentPut("company_id", companyId).fluentPut("name", name).fluentPut("unit_price", price)
                .fluentPut("specification", c.p.getOrDefault("specification", "")).fluentPut("remark", c.p.getOrDefault("remark", ""))
                .fluentPut("user_id", c.user.getString("user_id")));
        return null;
    }

    /** The name of the part's model the id names: a temporary one of the part, else the part's own. */
    static String modelName(BackendData data, JSONObject part, String modelId) {
        for (JSONObject m : data.table("part_models")) {
            if (m.getString("model_id").equals(modelId) && m.getString("part_id").equals(part.getString("part_id"))) return m.getString("name");
        }
        return part.getString("model");
    }

    private Object attributes(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONArray rows = new JSONArray();
        for (JSONObject a : filter(attributes, a -> a.getString("company_id").equals(companyId))) {
            rows.add(new JSONObject().fluentPut("id", a.getString("id")).fluentPut("name", a.getString("name")));
        }
        return paged(c, rows);
    }

    /** The company's kinds of movement for one stock (type 1 own, 2 the company's) and return kind (is_in_return). */
    private Object types(Backend.Call c) {
        String companyId = b.companyId(c), stockType = c.p.getOrDefault("type", "1"), inReturn = c.p.getOrDefault("is_in_return", "0");
        JSONArray rows = new JSONArray();
        for (JSONObject t : filter(types, t -> t.getString("company_id").equals(companyId) && t.getString("stock").equals(stockType)
                && t.getString("is_in_return").equals(inReturn))) {
            rows.add(new JSONObject().fluentPut("id", t.getString("id")).fluentPut("name", t.getString("name")).fluentPut("type", t.getString("type")));
        }
        return new JSONObject().fluentPut("list", rows);
    }

    // ---- my stock ----

    /** The caller's stock in the company: is_search_parts 1 the parts held, else the records of parts_id (name: model holds it). */
    private Object myStock(Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id"), partId = c.p.getOrDefault("parts_id", "0");
        String word = c.p.getOrDefault("name", "").trim();
        boolean byPart = "1".equals(c.p.get("is_search_parts"));
        JSONArray rows = new JSONArray();
        for (JSONObject r : filter(stock, r -> me.equals(r.getString("user_id")) && r.getString("company_id").equals(companyId)
                && r.getIntValue("num") > 0)) {
            JSONObject p = find(b.data.parts, "part_id", r.getString("part_id"));
            if (byPart) {
                rows.add(new JSONObject().fluentPut("id", p.getString("part_id")).fluentPut("parts_id", p.getString("part_id"))
                        .fluentPut("parts_name", p.getString("name")));
            } else if (("0".equals(partId) || partId.equals(p.getString("part_id"))) && p.getString("model").contains(word)) {
                rows.add(modelJson(p).fluentPut("id", r.getString("record_id")).fluentPut("num", r.getString("num")));
            }
        }
        return paged(c, rows);
    }

    // ---- applications and returns ----

    /** Parts asked for from the company's store (each waits for confirmation), or (with stock_record_id) returned to it. */
    private Object apply(Backend.Call c) throws Backend.Refusal {
        JSONArray parts = partsOf(c);
        if (!parts.isEmpty() && parts.getJSONObject(0).containsKey("stock_record_id")) return giveBack(c);
        String companyId = b.companyId(c);
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            if (find(b.data.parts, "part_id", part.getString("parts_id")) == null) throw new Backend.Refusal(10021, "该备件不存在");
            count(part);
        }
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            applies.add(record(c, companyId, part.getString("parts_id"), count(part), "1", part).fluentPut("state", WAITING));
        }
        return null;
    }

    /** Parts taken out of the caller's own stock back into the company's store, each checked against what is held. */
    private Object giveBack(Backend.Call c) throws Backend.Refusal {
        JSONArray parts = partsOf(c);
        String companyId = b.companyId(c);
        List<JSONObject> records = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONObject r = find(stock, "record_id", part.getString("stock_record_id"));
            if (r == null || !r.getString("user_id").equals(c.user.getString("user_id"))) throw new Backend.Refusal(10022, "该库存记录不存在");
            if (count(part) > r.getIntValue("num")) {
                throw new Backend.Refusal(10023, "退还数量超过库存：" + find(b.data.parts, "part_id", r.getString("part_id")).getString("name")
                        + "库存" + r.getIntValue("num"));
            }
            records.add(r);
        }
        for (int i = 0; i < parts.size(); i++) {
            JSONObject r = records.get(i), part = parts.getJSONObject(i);
            int n = count(part);
            r.put("num", r.getIntValue("num") - n);
            JSONObject p = find(b.data.parts, "part_id", r.getString("part_id"));
            p.put("stock", p.getIntValue("stock") + n);
            applies.add(record(c, companyId, r.getString("part_id"), n, "2", part).fluentPut("state", RETURNED));
        }
        return null;
    }

    /** The parts of a request, refused when none is chosen. */
    private static JSONArray partsOf(Backend.Call c) throws Backend.Refusal {
        JSONArray parts = JSON.parseArray(c.need("parts", "备件"));
        if (parts == null || parts.isEmpty()) throw new Backend.Refusal(10001, "请先选择备件");
        return parts;
    }

    private static int count(JSONObject part) throws Backend.Refusal {
        int n = part.getIntValue("apply_num");
        if (n <= 0) throw new Backend.Refusal(10024, "数量不能为0");
        return n;
    }

    private JSONObject record(Backend.Call c, String companyId, String partId, int n, String inoutType, JSONObject part) {
        int id = 0;
        for (JSONObject a : applies) id = Math.max(id, a.getIntValue("apply_id"));
        return new JSONObject().fluentPut("apply_id", String.valueOf(id + 1)).fluentPut("company_id", companyId)
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("part_id", partId).fluentPut("apply_num", n)
                .fluentPut("inout_type", inoutType).fluentPut("inout_type_id", part.getString("inout_type_id"))
                .fluentPut("apply_remark", part.getString("apply_remark")).fluentPut("created_days_ago", 0);
    }

    /** Whether the caller may see and confirm the company's applications of everyone (its super admin). */
    private boolean keeper(Backend.Call c, String companyId) {
        JSONObject m = b.data.membership(c.user, companyId);
        JSONObject role = m == null ? null : find(b.data.roles, "role_id", m.getString("role_id"));
        return role != null && role.getIntValue("super_admin") == 1;
    }

    /** Applications (inout_type 1) or returns (2) of the caller, or of the company for its super admin; newest first. */
    private Object applyList(Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id"), inoutType = c.p.getOrDefault("inout_type", "1");
        boolean all = keeper(c, companyId);
        Predicate<JSONObject> mine = a -> a.getString("company_id").equals(companyId) && a.getString("inout_type").equals(inoutType)
                && (all || me.equals(a.getString("user_id")));
        List<JSONObject> rows = filter(applies, mine);
        rows.sort((x, y) -> y.getIntValue("apply_id") - x.getIntValue("apply_id"));
        JSONArray list = new JSONArray();
        for (JSONObject a : rows) list.add(applyJson(a));
        return paged(c, list);
    }

    private JSONObject applyJson(JSONObject a) {
        JSONObject p = find(b.data.parts, "part_id", a.getString("part_id"));
        JSONObject user = find(b.data.users, "user_id", a.getString("user_id"));
        JSONObject type = find(types, "id", a.getString("inout_type_id"));
        return new JSONObject().fluentPut("id", a.getString("apply_id")).fluentPut("company_id", a.getString("company_id"))
                .fluentPut("user_id", a.getString("user_id")).fluentPut("user_name", user.getString("name"))
                .fluentPut("parts_id", p.getString("part_id")).fluentPut("parts_name", p.getString("name"))
                .fluentPut("spare_parts_name", p.getString("name")).fluentPut("c_parts_name", "")
                .fluentPut("parts_model_id", p.getString("part_id")).fluentPut("parts_model_name", p.getString("model"))
                .fluentPut("parts_serial_number", p.getString("part_id")).fluentPut("parts_specification", "")
                .fluentPut("apply_num", a.getString("apply_num")).fluentPut("apply_remark", a.getString("apply_remark"))
                .fluentPut("state", a.getString("state")).fluentPut("inout_type", a.getString("inout_type"))
                .fluentPut("inout_type_id", a.getString("inout_type_id")).fluentPut("inout_type_name", type == null ? "" : type.getString("name"))
                .fluentPut("addtime", String.valueOf(b.data.seconds(a)));
    }

    /** Confirms a waiting application (state 9): the company's store gives the parts to the applicant's stock. */
    private Object confirm(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject a = find(applies, "apply_id", c.need("apply_inout_id", "申领"));
        if (a == null || !a.getString("company_id").equals(companyId)
                || !(keeper(c, companyId) || a.getString("user_id").equals(c.user.getString("user_id")))) {
            throw new Backend.Refusal(10025, "该申领不存在");
        }
        if (a.getIntValue("state") != WAITING) throw new Backend.Refusal(10026, "该申领已处理");
        int state = Integer.parseInt(c.need("state", "状态")), n = a.getIntValue("apply_num");
        if (state == CONFIRMED) {
            JSONObject p = find(b.data.parts, "part_id", a.getString("part_id"));
            if (p.getIntValue("stock") < n) throw new Backend.Refusal(10027, "总库库存不足：" + p.getString("name") + "库存" + p.getIntValue("stock"));
            p.put("stock", p.getIntValue("stock") - n);
            JSONObject r = null;
            for (JSONObject x : stock) {
                if (x.getString("user_id").equals(a.getString("user_id")) && x.getString("part_id").equals(a.getString("part_id"))
                        && x.getString("company_id").equals(companyId)) r = x;
            }
            if (r == null) {
                int id = 0;
                for (JSONObject x : stock) id = Math.max(id, x.getIntValue("record_id"));
                stock.add(r = new JSONObject().fluentPut("record_id", String.valueOf(id + 1)).fluentPut("company_id", companyId)
                        .fluentPut("user_id", a.getString("user_id")).fluentPut("part_id", a.getString("part_id")).fluentPut("num", 0));
            }
            r.put("num", r.getIntValue("num") + n);
        }
        a.put("state", state);
        return null;
    }

    // ---- write-off against an order ----

    private JSONObject order(Backend.Call c) throws Backend.Refusal {
        String num = c.need("order_num", "工单"), companyId = b.companyId(c);
        for (JSONObject o : b.data.ordersOf(companyId)) {
            if (num.equals(b.data.orderNum(o)) || num.equals(o.getString("order_id"))) return o;
        }
        throw new Backend.Refusal(10028, "该工单不存在");
    }

    /** The parts used on the order (its parts) not all written off yet, as one entry. */
    private Object chargeOffList(Backend.Call c) throws Backend.Refusal {
        JSONArray parts = new JSONArray();
        for (Object u : usedParts(b.data, order(c))) {
            if (((JSONObject) u).getIntValue("parts_amount") > ((JSONObject) u).getIntValue("already_charge_off_num")) parts.add(u);
        }
        JSONArray list = new JSONArray();
        list.add(new JSONObject().fluentPut("parts", parts));
        return new JSONObject().fluentPut("list", list);
    }

    /**
     * The parts used on an order as an order's parts_list reads them (bean/entity/PartBean): order_parts_id is the part's
     * id, added by the order's engineer when the order was made.
     */
    static JSONArray usedParts(BackendData d, JSONObject order) {
        JSONObject engineer = find(d.users, "user_id", order.getString("engineer_id"));
        JSONArray out = new JSONArray();
        for (JSONObject u : used(order)) {
            out.add(modelJson(find(d.parts, "part_id", u.getString("part_id"))).fluentPut("order_parts_id", u.getString("part_id"))
                    .fluentPut("parts_amount", String.valueOf(u.getIntValue("amount")))
                    .fluentPut("already_charge_off_num", String.valueOf(u.getIntValue("charged")))
                    .fluentPut("user_name", engineer == null ? "" : engineer.getString("name"))
                    .fluentPut("addtime", String.valueOf(order.containsKey("addtime") ? order.getLongValue("addtime") : d.seconds(order))));
        }
        return out;
    }

    private static List<JSONObject> used(JSONObject order) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = order.getJSONArray("parts");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject u = rows.getJSONObject(i);
            // a part added on the service order's screen is kept as ServiceOrderRoutes.addParts stores it (parts_id, parts_amount)
            if (!u.containsKey("part_id") && u.containsKey("parts_id")) u.fluentPut("part_id", u.getString("parts_id")).put("amount", u.getIntValue("parts_amount"));
            out.add(u);
        }
        return out;
    }

    /** Writes used parts off: each count within what is left on the order and what the caller's stock holds. */
    private Object chargeOff(Backend.Call c) throws Backend.Refusal {
        JSONObject o = order(c);
        JSONArray parts = partsOf(c);
        List<JSONObject[]> moves = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONObject u = find(used(o), "part_id", part.getString("order_parts_id"));
            if (u == null) throw new Backend.Refusal(10029, "该工单没有这个备件");
            int n = count(part);
            if (n > u.getIntValue("amount") - u.getIntValue("charged")) throw new Backend.Refusal(10030, "核销数量超过使用数量");
            JSONObject r = null;
            for (JSONObject x : stock) {
                if (x.getString("user_id").equals(c.user.getString("user_id")) && x.getString("part_id").equals(u.getString("part_id"))) r = x;
            }
            String name = find(b.data.parts, "part_id", u.getString("part_id")).getString("name");
            if (r == null || r.getIntValue("num") < n) throw new Backend.Refusal(10031, "核销数量超过库存：" + name + "库存" + (r == null ? 0 : r.getIntValue("num")));
            moves.add(new JSONObject[]{u, r, part});
        }
        for (JSONObject[] m : moves) {
            int n = count(m[2]);
            m[0].put("charged", m[0].getIntValue("charged") + n);
            m[1].put("num", m[1].getIntValue("num") - n);
        }
        return null;
    }

    /** A list 20 rows a page (page, from 1). */
    private static JSONObject paged(Backend.Call c, JSONArray rows) {
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(rows.get(i));
        return new JSONObject().fluentPut("list", list).fluentPut("count", String.valueOf(rows.size()))
                .fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20)).fluentPut("page_current", page);
    }
}
