// Stand-in for the company's backend (stubs/backend), customer area: the company's customers (客户管理 and the order
// customer chooser), adding one (from the form, by a partner company's id or by a search of the partner companies),
// editing one, its lower levels, its orders (报修历史), an order's reporter added as a customer (添加为客户), the customers
// a user looks after (关联客户) and the company's service partners (服务方管理).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * A customer (seed "customers") belongs to the company that serves it (company_id). Beside the shared fields
 * (customer_id, name, contact, mobile, address) a row may hold customer_type (1 company, the default; 2 person), phone,
 * province_name/city_name/district_name, latitude/longitude (the point chosen on the map), is_vip and partner_id: the
 * partner company it was added from, user_id / users: the users who are that customer (a person's own account, or those
 * linked to a company), parent and level: the customer_company_id of the customer it is a lower level of, and its level
 * (1 at the top, the default). Partner companies are the "companies" rows with an only_id, the id a user types
 * to add one. customer_relations link a user to the customers he looks after; servicers link a company to the
 * companies that serve it.
 */
final class CustomerRoutes {

    private final Backend b;
    private final BackendData data;

    private CustomerRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-customer.json");
        CustomerRoutes r = new CustomerRoutes(b);
        Backend.Route customer = b.route("CUSTOMER_CUSTOMER_V2", "customer", "customer", true);
        customer.methods.put("GET", r::customers);
        customer.methods.put("POST", r::add);
        customer.methods.put("PUT", r::edit);
        b.route("CUSTOMER_ORDERCUSTOMER_V2", "customer", "orderCustomer", true).methods.put("GET", r::customers);
        b.route("CUSTOMER_SEARCHCOMPANY_V2", "customer", "searchCompany", true).methods.put("GET", r::searchPartners);
        b.route("CUSTOMER_RELATIONUSERCUSTOMERLIST", "customer", "relationUserCustomerList", true).methods.put("GET", r::related);
        b.route("SCAN_COMPANY_V2", "scan", "company", true).methods.put("GET", r::partnerById);
        b.route("SERVICER_SERVICER_V2", "servicer", "servicer", true).methods.put("GET", r::servicers);
        b.route("CUSTOMER_ORDERHISTORY_V2", "customer", "orderHistory", true).methods.put("GET", r::history);
        b.route("CUSTOMER_ADD_LEVEL", "customer", "addLevel", true).methods.put("POST", r::addLevel);
        b.route("CUSTOMER_ADDUSERTOCUSTOMER", "customer", "addUserToCustomer", true).methods.put("POST", r::addUser);
    }

    // ---- the beans as the app reads them ----

    /** A customer as bean/entity/CompanyBean of the customer lists (customer_company_id: its partner company or itself). */
    private JSONObject customerJson(JSONObject cu) {
        String own = own(cu);
        JSONObject partner = find(data.companies, "company_id", cu.getString("partner_id"));
        return new JSONObject().fluentPut("id", cu.getString("customer_id")).fluentPut("name", cu.getString("name"))
                .fluentPut("customer_type", cu.getIntValue("customer_type") == 2 ? 2 : 1)
                .fluentPut("customer_company_id", own).fluentPut("customer_company_name", cu.getString("name"))
                .fluentPut("create_customer_company_id", cu.getString("company_id")).fluentPut("company_id", cu.getString("company_id"))
                .fluentPut("only_id", partner == null ? "" : partner.getString("only_id"))
                .fluentPut("manager", cu.getString("contact")).fluentPut("mobile", cu.getString("mobile"))
                .fluentPut("phone_num", cu.getOrDefault("phone", "")).fluentPut("address", cu.getString("address"))
                .fluentPut("province_name", cu.getOrDefault("province_name", "")).fluentPut("city_name", cu.getOrDefault("city_name", ""))
                .fluentPut("district_name", cu.getOrDefault("district_name", "")).fluentPut("is_vip", cu.getOrDefault("is_vip", "0"))
                .fluentPut("state", 1).fluentPut("customer_company_level", String.valueOf(Math.max(1, cu.getIntValue("level"))))
                .fluentPut("is_many_servicer", "0").fluentPut("lower_count", String.valueOf(filter(customersOf(cu.getString("company_id")),
                        x -> own.equals(x.getString("parent"))).size()))
                .fluentPut("customer_user_id", cu.getString("user_id") == null ? "" : cu.getString("user_id")).fluentPut("agent", "").fluentPut("sales_rep", "")
                .fluentPut("latitude", cu.getOrDefault("latitude", "")).fluentPut("longitude", cu.getOrDefault("longitude", ""));
    }

    /** A partner company as bean/ConfirmCompanyBean (the search rows and the 信息确认 screen). */
    private static JSONObject partnerJson(JSONObject co) {
        return new JSONObject().fluentPut("company_id", co.getString("company_id")).fluentPut("only_id", co.getString("only_id"))
                .fluentPut("name", co.getString("name")).fluentPut("manager", co.getString("manager"))
                .fluentPut("mobile", co.getString("mobile")).fluentPut("phone_num", co.getString("phone_num"));
    }

    /** Rows in pages of 20 (bean/CustomerListBean). */
    static JSONObject page(Backend.Call c, List<JSONObject> rows, java.util.function.Function<JSONObject, JSONObject> json) {
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(json.apply(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_current", page).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
    }

    /** The customer's customer_company_id: the partner company it was added from, else itself. */
    private static String own(JSONObject cu) {
        return cu.containsKey("partner_id") ? cu.getString("partner_id") : cu.getString("customer_id");
    }

    /**
     * Whether the order is of the customer a search names: customer_company_id the order's company (its
     * customer_company_id as the order answers it) or its customer's (own), customer_user_id its reporter; each one not
     * sent (null or empty) holds for every order.
     */
    static boolean ofCustomer(BackendData d, JSONObject o, String cid, String uid) {
        JSONObject cu = find(d.customers, "customer_id", o.getString("customer_id"));
        return (cid == null || cid.isEmpty() || cid.equals(o.getString("company_id")) || cu != null && cid.equals(own(cu)))
                && (uid == null || uid.isEmpty() || uid.equals(o.getString("reporter_id")));
    }

    /** Whether the user is (or is linked to) one of the company's customers. */
    private static boolean isCustomer(BackendData d, String companyId, String userId) {
        for (JSONObject cu : filter(d.customers, x -> x.getString("company_id").equals(companyId))) {
            if (userId.equals(cu.getString("user_id")) || cu.getJSONArray("users") != null && cu.getJSONArray("users").contains(userId)) return true;
        }
        return false;
    }

    /**
     * Who reported the order as the order and service parts read it: its customer's type (1 company, 2 a person: no
     * customer row), the reporter's account (customer_user_only_id: the user's id) and add_customer_show 1 while a person
     * who is neither staff of the company nor one of its customers reported it (ServerOrderFragment's 添加为客户).
     */
    static void onOrder(BackendData d, JSONObject o, JSONObject order, JSONObject service) {
        JSONObject cu = find(d.customers, "customer_id", o.getString("customer_id"));
        JSONObject reporter = find(d.users, "user_id", o.getString("reporter_id"));
        JSONObject partner = cu == null ? null : find(d.companies, "company_id", cu.getString("partner_id"));
        JSONObject staff = reporter == null ? null : d.membership(reporter, o.getString("company_id"));
        boolean add = cu == null && reporter != null && (staff == null || staff.getIntValue("relation_status") != 1)
                && !isCustomer(d, o.getString("company_id"), reporter.getString("user_id"));
        order.fluentPut("customer_type", cu == null ? 2 : cu.getIntValue("customer_type") == 2 ? 2 : 1)
                .fluentPut("customer_user_only_id", reporter == null ? "" : reporter.getString("user_id"))
                .fluentPut("customer_user_name", reporter == null ? "" : reporter.getString("name"))
                .fluentPut("customer_company_only_id", partner == null ? "" : partner.getString("only_id"));
        service.put("add_customer_show", add ? 1 : 0);
    }

    private List<JSONObject> customersOf(String companyId) {
        return filter(data.customers, cu -> cu.getString("company_id").equals(companyId));
    }

    private JSONObject customer(Backend.Call c) throws Backend.Refusal {
        JSONObject cu = find(customersOf(b.companyId(c)), "customer_id", c.need("customer_id", "客户"));
        if (cu == null) throw new Backend.Refusal(10030, "该客户不存在或已删除");
        return cu;
    }

    // ---- handlers ----

    /**
     * The company's customers whose name holds the name sent (customer_type 1: companies only): those at the top, the
     * lower levels of customer_company_pid (a row opened), or with a name those of any level.
     */
    private Object customers(Backend.Call c) {
        String name = c.p.getOrDefault("name", "").trim(), type = c.p.get("customer_type"), pid = c.p.getOrDefault("customer_company_pid", "");
        return page(c, filter(customersOf(b.companyId(c)), cu -> (pid.isEmpty() ? !name.isEmpty() || !cu.containsKey("parent")
                : pid.equals(cu.getString("parent"))) && cu.getString("name").contains(name)
                && (type == null || type.equals(String.valueOf(customerJson(cu).getIntValue("customer_type"))))), this::customerJson);
    }

    /** add_type 1: a customer from the form (type 1 company, 2 person); add_type 2: a partner company by its only_id. */
    private Object add(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        if (companyId == null) throw new Backend.Refusal(10010, "请先加入公司");
        JSONObject cu = new JSONObject().fluentPut("company_id", companyId);
        if ("2".equals(c.p.get("add_type"))) {
            JSONObject partner = find(data.companies, "only_id", c.need("only_id", "客户ID"));
            if (partner == null) throw new Backend.Refusal(10032, "该公司不存在");
            if (find(customersOf(companyId), "partner_id", partner.getString("company_id")) != null) throw new Backend.Refusal(10031, "该客户已添加");
            cu.fluentPut("partner_id", partner.getString("company_id")).fluentPut("name", partner.getString("name"))
                    .fluentPut("contact", partner.getString("manager")).fluentPut("mobile", partner.getString("mobile"))
                    .fluentPut("phone", partner.getString("phone_num")).fluentPut("address", partner.getString("address"));
        } else {
            cu.fluentPut("customer_type", "2".equals(c.p.get("type")) ? 2 : 1).fluentPut("name", c.need("name", "客户名称"));
            fill(cu, c);
        }
        return added(cu);
    }

    private JSONObject added(JSONObject cu) {
        int id = 0;
        for (JSONObject x : data.customers) id = Math.max(id, x.getIntValue("customer_id"));
        data.customers.add(cu.fluentPut("customer_id", String.valueOf(id + 1)));
        return customerJson(cu);
    }

    /** A lower level of a company customer (customer_id: the upper one; 添加下级), from the customer form's fields. */
    private Object addLevel(Backend.Call c) throws Backend.Refusal {
        JSONObject upper = customer(c);
        int level = Math.max(1, upper.getIntValue("level"));
        if (upper.getIntValue("customer_type") == 2 || level >= 4) throw new Backend.Refusal(10033, "该客户不能再添加下级");
        JSONObject cu = new JSONObject().fluentPut("company_id", upper.getString("company_id")).fluentPut("parent", own(upper))
                .fluentPut("level", level + 1).fluentPut("customer_type", "2".equals(c.p.get("customer_type")) ? 2 : 1)
                .fluentPut("name", c.need("name", "客户名称"));
        fill(cu, c);
        return added(cu);
    }

    /**
     * An order's reporter made a customer (AddCustomerByHistory): add_type 2 the person (only_id: the user's id) as a
     * customer of its own, 1 linked to a customer chosen from the list (customer_company_id), 3 linked to a new company
     * customer from the form's fields; vip_customer marks it a VIP.
     */
    private Object addUser(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), addType = c.need("add_type", "添加方式");
        JSONObject u = find(data.users, "user_id", "2".equals(addType) ? c.need("only_id", "用户") : c.need("customer_user_id", "用户"));
        if (u == null) throw new Backend.Refusal(10034, "该用户不存在");
        if (isCustomer(data, companyId, u.getString("user_id"))) throw new Backend.Refusal(10031, "该客户已添加");
        if ("1".equals(addType)) {
            String chosen = c.need("customer_company_id", "客户");
            JSONObject cu = null;
            for (JSONObject x : customersOf(companyId)) if (chosen.equals(own(x))) cu = x;
            if (cu == null) throw new Backend.Refusal(10030, "该客户不存在或已删除");
            if (cu.getJSONArray("users") == null) cu.put("users", new JSONArray());
            cu.getJSONArray("users").add(u.getString("user_id"));
            return customerJson(cu);
        }
        JSONObject cu = new JSONObject().fluentPut("company_id", companyId);
        if ("2".equals(addType)) {
            cu.fluentPut("customer_type", 2).fluentPut("name", u.getString("name")).fluentPut("contact", "").fluentPut("mobile", u.getString("mobile"))
                    .fluentPut("address", "").fluentPut("user_id", u.getString("user_id"));
        } else {
            cu.fluentPut("customer_type", 1).fluentPut("name", c.need("name", "客户名称")).fluentPut("users", new JSONArray().fluentAdd(u.getString("user_id")));
            fill(cu, c);
        }
        cu.put("is_vip", "1".equals(c.p.get("vip_customer")) ? "1" : "0");
        return added(cu);
    }

    /**
     * The orders of a customer (报修历史: customer_company_id, or customer_user_id: the orders its user reported; of the
     * creator create_user_id when sent) to the company, made from start_time to end_time (seconds), newest first.
     */
    private Object history(Backend.Call c) {
        String companyId = b.companyId(c), cid = c.p.getOrDefault("customer_company_id", ""), uid = c.p.getOrDefault("customer_user_id", "");
        String creator = c.p.get("create_user_id");
        long from = Long.parseLong(c.p.getOrDefault("start_time", "0")), to = Long.parseLong(c.p.getOrDefault("end_time", String.valueOf(Long.MAX_VALUE)));
        List<JSONObject> rows = filter(companyId == null ? List.of() : data.ordersOf(companyId), o -> {
            JSONObject cu = find(data.customers, "customer_id", o.getString("customer_id"));
            long at = BoardRoutes.createdAt(data, o);
            return (!cid.isEmpty() && cu != null && cid.equals(own(cu)) || !uid.isEmpty() && uid.equals(o.getString("reporter_id")))
                    && (creator == null || creator.isEmpty() || creator.equals(o.containsKey("creator_id") ? o.getString("creator_id") : o.getString("reporter_id")))
                    && at >= from && at < to;
        });
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        return page(c, rows, o -> ServiceOrderRoutes.orderJson(data, o)).fluentPut("count", String.valueOf(rows.size()));
    }

    /** The form's fields onto the customer. */
    private static void fill(JSONObject cu, Backend.Call c) {
        cu.fluentPut("contact", c.p.getOrDefault("manager", "")).fluentPut("mobile", c.p.getOrDefault("mobile", ""))
                .fluentPut("phone", c.p.getOrDefault("phone", "")).fluentPut("address", c.p.getOrDefault("address", ""))
                .fluentPut("province_name", c.p.getOrDefault("province_name", "")).fluentPut("city_name", c.p.getOrDefault("city_name", ""))
                .fluentPut("district_name", c.p.getOrDefault("district_name", "")).fluentPut("is_vip", c.p.getOrDefault("is_vip", "0"))
                .fluentPut("latitude", c.p.getOrDefault("latitude", "")).fluentPut("longitude", c.p.getOrDefault("longitude", ""));
    }

    /** The edit form (编辑客户): its fields replace the customer's. */
    private Object edit(Backend.Call c) throws Backend.Refusal {
        JSONObject cu = customer(c);
        cu.put("name", c.need("name", "客户名称"));
        fill(cu, c);
        return customerJson(cu);
    }

    /** Partner companies whose name holds the name sent, other than the caller's company (bean/SearchCustomerBean). */
    private Object searchPartners(Backend.Call c) throws Backend.Refusal {
        String name = c.need("name", "客户名称"), companyId = b.companyId(c);
        JSONArray list = new JSONArray();
        for (JSONObject co : filter(data.companies, co -> co.containsKey("only_id") && co.getString("name").contains(name)
                && !co.getString("company_id").equals(companyId))) list.add(partnerJson(co));
        return new JSONObject().fluentPut("list", list);
    }

    /** A partner company by the id typed (only_id, type 2). */
    private Object partnerById(Backend.Call c) throws Backend.Refusal {
        JSONObject co = find(data.companies, "only_id", c.need("only_id", "客户ID"));
        if (co == null) throw new Backend.Refusal(10032, "该公司不存在");
        return partnerJson(co).fluentPut("type", Integer.parseInt(c.p.getOrDefault("type", "2")));
    }

    /** The company's customers the caller looks after (customer_relations), by a word of their name. */
    private Object related(Backend.Call c) {
        String me = c.user.getString("user_id"), name = c.p.getOrDefault("name", "").trim();
        List<JSONObject> mine = filter(data.table("customer_relations"), r -> me.equals(r.getString("user_id")));
        return page(c, filter(customersOf(b.companyId(c)), cu -> find(mine, "customer_id", cu.getString("customer_id")) != null
                && cu.getString("name").contains(name)), this::customerJson);
    }

    /** The companies that serve the caller's company (bean/ServiceListBean, page_current as text). */
    private Object servicers(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONObject answer = page(c, filter(data.table("servicers"), s -> s.getString("company_id").equals(companyId)), s -> {
            JSONObject co = find(data.companies, "company_id", s.getString("servicer_company_id"));
            return new JSONObject().fluentPut("id", s.getString("id")).fluentPut("servicer_company_id", co.getString("company_id"))
                    .fluentPut("name", co.getString("name")).fluentPut("only_id", co.getString("only_id"))
                    .fluentPut("manager", co.getString("manager")).fluentPut("mobile", co.getString("mobile"))
                    .fluentPut("score_num", co.getString("score_num")).fluentPut("profile", co.getString("profile"))
                    .fluentPut("logo", "").fluentPut("create_source", s.getIntValue("create_source")).fluentPut("state", 1);
        });
        return answer.fluentPut("page_current", answer.getString("page_current"));
    }
}
