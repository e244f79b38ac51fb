// Stand-in for the company's backend (stubs/backend), customer area: the company's customers (客户管理 and the order
// customer chooser), adding one (from the form, by a partner company's id or by a search of the partner companies),
// editing one, the customers a user looks after (关联客户) and the company's service partners (服务方管理).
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
 * partner company it was added from. Partner companies are the "companies" rows with an only_id, the id a user types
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
    }

    // ---- the beans as the app reads them ----

    /** A customer as bean/entity/CompanyBean of the customer lists (customer_company_id: its partner company or itself). */
    private JSONObject customerJson(JSONObject cu) {
        String own = cu.containsKey("partner_id") ? cu.getString("partner_id") : cu.getString("customer_id");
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
                .fluentPut("state", 1).fluentPut("customer_company_level", "1").fluentPut("is_many_servicer", "0")
                .fluentPut("lower_count", "0").fluentPut("customer_user_id", "").fluentPut("agent", "").fluentPut("sales_rep", "")
                .fluentPut("latitude", cu.getOrDefault("latitude", "")).fluentPut("longitude", cu.getOrDefault("longitude", ""));
    }

    /** A partner company as bean/ConfirmCompanyBean (the search rows and the 信息确认 screen). */
    private static JSONObject partnerJson(JSONObject co) {
        return new JSONObject().fluentPut("company_id", co.getString("company_id")).fluentPut("only_id", co.getString("only_id"))
                .fluentPut("name", co.getString("name")).fluentPut("manager", co.getString("manager"))
                .fluentPut("mobile", co.getString("mobile")).fluentPut("phone_num", co.getString("phone_num"));
    }

    /** Rows in pages of 20 (bean/CustomerListBean). */
    private static JSONObject page(Backend.Call c, List<JSONObject> rows, java.util.function.Function<JSONObject, JSONObject> json) {
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(json.apply(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_current", page).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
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
     * The company's customers whose name holds the name sent (customer_type 1: companies only); they have no lower
     * levels here, so a customer_company_pid (a row opened) finds none.
     */
    private Object customers(Backend.Call c) {
        String name = c.p.getOrDefault("name", "").trim(), type = c.p.get("customer_type"), pid = c.p.get("customer_company_pid");
        return page(c, filter(customersOf(b.companyId(c)), cu -> pid == null && cu.getString("name").contains(name)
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
        int id = 0;
        for (JSONObject x : data.customers) id = Math.max(id, x.getIntValue("customer_id"));
        data.customers.add(cu.fluentPut("customer_id", String.valueOf(id + 1)));
        return customerJson(cu);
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
