// Stand-in for the company's backend (stubs/backend): its in-memory data, loaded from seed.json, and what is computed from it.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/** Users, companies, roles, departments, customers, devices, parts, orders, ads and notices. */
final class BackendData {

    /** Order status of this stand-in: 1 waiting, 2 under way, 3 hung up, 4 done and waiting for confirmation, 5 finished. */
    static final int WAITING = 1, UNDERWAY = 2, HUNG = 3, TO_CONFIRM = 4, FINISHED = 5;

    final JSONObject config;
    /** Every seed list by name: the fields below and the lists that an area's own seed file brings (addSeed). */
    final Map<String, List<JSONObject>> tables = new java.util.HashMap<>();
    final List<JSONObject> companies, roles, departments, users, customers, devices, parts, orders, ads, notices;
    final LocalDate started = LocalDate.now();
    /** This server's address (set when it starts), for the links and files that answers name. */
    String base = "";

    BackendData(String seedJson) {
        JSONObject seed = JSON.parseObject(seedJson);
        config = seed.getJSONObject("config");
        addLists(seed);
        companies = table("companies");
        roles = table("roles");
        departments = table("departments");
        users = table("users");
        customers = table("customers");
        devices = table("devices");
        parts = table("parts");
        orders = table("orders");
        ads = table("ads");
        notices = table("notices");
        knowledge = table("knowledge");
    }

    /** A seed list by name, empty until rows are added. */
    List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the rows of an area's own seed file (beside seed.json) to the lists of the same names. */
    void addSeed(String resource) {
        try (InputStream in = BackendData.class.getResourceAsStream("/" + resource)) {
            addLists(JSON.parseObject(in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/backend/resources", resource)), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void addLists(JSONObject seed) {
        for (String name : seed.keySet()) if (seed.get(name) instanceof JSONArray) table(name).addAll(list(seed, name));
    }

    /** The seed from the class path (stubs/backend/resources), else from that folder under the working directory. */
    static String readSeed() throws IOException {
        try (InputStream in = BackendData.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/backend/resources/seed.json")), StandardCharsets.UTF_8);
    }

    private static List<JSONObject> list(JSONObject seed, String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = seed.getJSONArray(name);
        if (array != null) for (int i = 0; i < array.size(); i++) out.add(array.getJSONObject(i));
        return out;
    }

    static JSONObject find(List<JSONObject> rows, String field, Object value) {
        for (JSONObject row : rows) if (value != null && value.toString().equals(row.getString(field))) return row;
        return null;
    }

    static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    /** A user by account name or mobile. */
    JSONObject userByAccount(String account) {
        JSONObject user = find(users, "account", account);
        return user != null ? user : find(users, "mobile", account);
    }

    List<JSONObject> memberships(JSONObject user) {
        return list(user, "companies");
    }

    JSONObject membership(JSONObject user, String companyId) {
        return find(memberships(user), "company_id", companyId);
    }

    /** The company the user works in: the given one where the user is a confirmed member, else the default one. */
    JSONObject currentMembership(JSONObject user, String... wanted) {
        for (String id : wanted) {
            JSONObject m = membership(user, id);
            if (m != null && m.getIntValue("relation_status") == 1) return m;
        }
        for (JSONObject m : memberships(user)) if (m.getIntValue("is_default") == 1 && m.getIntValue("relation_status") == 1) return m;
        return null;
    }

    // ---- the beans as the app reads them (bean/entity: UserBean, CompanyBean, DepartmentBean) ----

    static JSONObject modules(List<Object> keys) {
        JSONObject module = new JSONObject();
        for (Object key : keys) module.put(key.toString(), new JSONObject().fluentPut("have", 1));
        return module;
    }

    JSONObject userJson(JSONObject user) {
        JSONObject m = currentMembership(user);
        JSONObject role = m == null ? null : find(roles, "role_id", m.getString("role_id"));
        JSONObject dept = m == null ? null : find(departments, "dept_id", m.getString("dept_id"));
        return new JSONObject()
                .fluentPut("user_id", user.getString("user_id")).fluentPut("id", user.getString("user_id"))
                .fluentPut("encode_user_id", Integer.toHexString(user.getString("user_id").hashCode()))
                .fluentPut("name", user.getString("name")).fluentPut("mobile", user.getString("mobile"))
                .fluentPut("sex", user.getIntValue("sex")).fluentPut("head_img", user.getString("head_img"))
                .fluentPut("phone_num", user.getOrDefault("phone_num", "")).fluentPut("user_type", 1)
                .fluentPut("role_name", role == null ? "" : role.getString("name"))
                .fluentPut("department_name", dept == null ? "" : dept.getString("name"));
    }

    JSONObject deptJson(JSONObject dept) {
        return new JSONObject().fluentPut("dept_id", dept.getIntValue("dept_id")).fluentPut("id", dept.getString("dept_id"))
                .fluentPut("name", dept.getString("name")).fluentPut("dept_type", dept.getIntValue("dept_type"))
                .fluentPut("company_id", dept.getString("company_id"))
                .fluentPut("dept_pid", dept.getString("dept_pid") == null ? "0" : dept.getString("dept_pid"))
                .fluentPut("lower_level_count", filter(departments, x -> dept.getString("dept_id").equals(x.getString("dept_pid"))).size());
    }

    JSONObject companyJson(JSONObject membership) {
        JSONObject company = find(companies, "company_id", membership.getString("company_id"));
        JSONObject role = find(roles, "role_id", membership.getString("role_id"));
        JSONObject dept = find(departments, "dept_id", membership.getString("dept_id"));
        JSONArray deptList = new JSONArray();
        if (dept != null) deptList.add(deptJson(dept));
        return new JSONObject()
                .fluentPut("id", company.getString("company_id")).fluentPut("company_id", company.getString("company_id"))
                .fluentPut("name", company.getString("name")).fluentPut("short_name", company.getString("short_name"))
                .fluentPut("app_name", company.getString("short_name")).fluentPut("vip_level", company.getString("vip_level"))
                .fluentPut("is_open_project_task_collect", company.getIntValue("is_open_project_task_collect"))
                .fluentPut("relation_status", membership.getIntValue("relation_status"))
                .fluentPut("is_default", membership.getIntValue("is_default"))
                .fluentPut("is_clock_user", membership.getIntValue("is_clock_user"))
                .fluentPut("super_admin", role == null ? 0 : role.getIntValue("super_admin"))
                .fluentPut("user_role", role == null ? "" : role.getString("name"))
                .fluentPut("module", modules(company.getJSONArray("modules"))).fluentPut("fix_module", fixModule(company))
                .fluentPut("install_module", fixModule(company))
                .fluentPut("is_refuse_accept_complete", company.getIntValue("is_refuse_accept_complete"))
                .fluentPut("is_eorder_invite_sign", company.getString("is_eorder_invite_sign"))
                .fluentPut("is_task_track_record", company.getIntValue("is_task_track_record")).fluentPut("polling_check", company.get("polling_check"))
                .fluentPut("role", new JSONObject().fluentPut("module", modules(role == null ? new JSONArray() : role.getJSONArray("modules"))))
                .fluentPut("dept_list", deptList).fluentPut("qr_url", MapRoutes.reportLink(this, company.getString("company_id")))
                .fluentPut("pay_qr_list", MapRoutes.payCodes(this, company.getString("company_id")));
    }

    /** The modules of repair (and install) orders: the company's ones, and the order form's sections (remark, parts, costs) with their settings. */
    static JSONObject fixModule(JSONObject company) {
        JSONObject module = modules(company.getJSONArray("modules"));
        if (company.containsKey("fix_module")) module.putAll(company.getJSONObject("fix_module"));
        return module;
    }

    /** The user's companies, the default one first (the app takes the first confirmed one as its main company). */
    JSONArray companyList(JSONObject user, boolean confirmed) {
        JSONArray out = new JSONArray();
        List<JSONObject> ms = filter(memberships(user), m -> (m.getIntValue("relation_status") == 1) == confirmed);
        ms.sort((a, b) -> b.getIntValue("is_default") - a.getIntValue("is_default"));
        for (JSONObject m : ms) out.add(companyJson(m));
        return out;
    }

    // ---- counts ----

    List<JSONObject> ordersOf(String companyId) {
        return filter(orders, o -> companyId != null && companyId.equals(o.getString("company_id")));
    }

    static String count(List<JSONObject> rows, Predicate<JSONObject> test) {
        return String.valueOf(filter(rows, test).size());
    }

    LocalDate created(JSONObject row) {
        return started.minusDays(row.getIntValue("created_days_ago"));
    }

    /** The work bench badges (bean/entity/WorkbenchNumberBean) of one user in one company. */
    JSONObject workbench(String companyId, String userId) {
        List<JSONObject> os = ordersOf(companyId), seen = ServiceOrderRoutes.visible(this, companyId, userId);
        Predicate<JSONObject> mineReported = o -> userId.equals(o.getString("reporter_id"));
        Predicate<JSONObject> mineTask = o -> userId.equals(o.getString("engineer_id"));
        return new JSONObject()
                .fluentPut("dispose_wait", count(seen, ServiceOrderRoutes.stage("2", null)))
                .fluentPut("finish_wait", count(seen, ServiceOrderRoutes.stage("3", null)))
                .fluentPut("order_hang", count(seen, ServiceOrderRoutes.stage("3", "4")))
                .fluentPut("order_service_wait_confirm", count(seen, ServiceOrderRoutes.stage("3", "23")))
                .fluentPut("order_all_wait_confirm", count(os, o -> status(o) == TO_CONFIRM))
                .fluentPut("order_timeout", count(seen, o -> status(o) < TO_CONFIRM && o.getIntValue("created_days_ago") > 2))
                .fluentPut("order_appear", "0").fluentPut("order_transfer_out", count(seen, ServiceOrderRoutes.stage("3", "5")))
                .fluentPut("order_check_wait", count(os, o -> "11".equals(o.getString("check_state"))))
                .fluentPut("order_undeway", count(os, o -> mineReported.test(o) && status(o) < TO_CONFIRM))
                .fluentPut("order_wait_confirm", count(os, o -> mineReported.test(o) && status(o) == TO_CONFIRM))
                .fluentPut("order_wait_eva", count(os, o -> mineReported.test(o) && status(o) == FINISHED && o.get("score") == null))
                .fluentPut("order_task_wait", count(os, o -> mineTask.test(o) && (status(o) == UNDERWAY || status(o) == HUNG)))
                .fluentPut("order_task_finish_wait", count(os, o -> mineTask.test(o) && status(o) == TO_CONFIRM))
                .fluentPut("order_task_abnomal", count(os, o -> mineTask.test(o) && status(o) == HUNG))
                .fluentPut("order_complain_wait", "0").fluentPut("order_complain_hang", "0").fluentPut("order_complain_finish", "0");
    }

    static int status(JSONObject order) {
        return order.getIntValue("status");
    }

    /** An engineer's figures (bean/EngineerStatBean): tasks, evaluated tasks and their average score. */
    JSONObject engineerStat(String userId) {
        List<JSONObject> tasks = filter(orders, o -> userId.equals(o.getString("engineer_id")));
        return new JSONObject().fluentPut("taskCount", String.valueOf(tasks.size()))
                .fluentPut("evaluateCount", count(tasks, o -> o.get("score") != null))
                .fluentPut("averageScore", averageScore(tasks));
    }

    /** The average score of the evaluated ones among the orders ("%.1f"; "0" when none is), as engineerStat gives an engineer's over all his orders. */
    static String averageScore(List<JSONObject> os) {
        List<JSONObject> rated = filter(os, o -> o.get("score") != null);
        double sum = 0;
        for (JSONObject o : rated) sum += o.getDoubleValue("score");
        return rated.isEmpty() ? "0" : String.format("%.1f", sum / rated.size());
    }

    /**
     * The board (bean/entity/DashdoardDataBean) of one company: totals, the completion split of the chosen period
     * (type 1 today, 2 this month, 3 this week, 4 this year) with its evaluations, the repair trend (by month for
     * sub_trend_type 3/40, by day otherwise) and the rankings by engineer, department, fault type and customer.
     */
    JSONObject dashboard(List<JSONObject> os, String companyId, String type, String trendType, String deptId) {
        if (deptId != null && !deptId.isEmpty() && !"0".equals(deptId)) {
            os = filter(os, o -> deptId.equals(String.valueOf(deptOfUser(o.getString("engineer_id"), companyId))));
        }
        LocalDate today = started;
        Predicate<JSONObject> day = o -> created(o).equals(today);
        Predicate<JSONObject> week = o -> !created(o).isBefore(today.minusDays(today.getDayOfWeek().getValue() - 1));
        Predicate<JSONObject> month = o -> !created(o).isBefore(today.withDayOfMonth(1));
        Predicate<JSONObject> year = o -> !created(o).isBefore(today.withDayOfYear(1));
        Predicate<JSONObject> finished = o -> status(o) == FINISHED;
        JSONObject base = new JSONObject()
                .fluentPut("todayRepairOrderCount", count(os, day)).fluentPut("todayOrderCount", count(os, day))
                .fluentPut("weekRepairOrderCount", count(os, week)).fluentPut("weekOrderCount", count(os, week))
                .fluentPut("monthRepairOrderCount", count(os, month)).fluentPut("monthOrderCount", count(os, month))
                .fluentPut("yearRepairOrderCount", count(os, year)).fluentPut("yearOrderCount", count(os, year))
                .fluentPut("todayFinishOrderCount", count(os, day.and(finished)))
                .fluentPut("monthFinishOrderCount", count(os, month.and(finished)))
                .fluentPut("allOrderCount", String.valueOf(os.size())).fluentPut("allOrderFinishCount", count(os, finished))
                .fluentPut("allUntreatedCountCount", count(os, o -> status(o) == WAITING))
                .fluentPut("allUnderwayCountCount", count(os, o -> status(o) > WAITING && status(o) < FINISHED))
                .fluentPut("addUpUnfinishedOrderCount", count(os, finished.negate())).fluentPut("allCloseOrderCount", "0");
        Predicate<JSONObject> period = "1".equals(type) ? day : "3".equals(type) ? week : "4".equals(type) ? year : month;
        List<JSONObject> inPeriod = filter(os, period);
        JSONObject ratio = new JSONObject().fluentPut("closeCount", 0)
                .fluentPut("untreatedCount", filter(inPeriod, o -> status(o) == WAITING).size())
                .fluentPut("underwayCount", filter(inPeriod, o -> status(o) > WAITING && status(o) < FINISHED).size())
                .fluentPut("finishCount", filter(inPeriod, finished).size());
        List<JSONObject> rated = filter(inPeriod, o -> o.get("score") != null);
        double scores = 0, lowest = rated.isEmpty() ? 0 : Double.MAX_VALUE;
        for (JSONObject o : rated) {
            scores += o.getDoubleValue("score");
            lowest = Math.min(lowest, o.getDoubleValue("score"));
        }
        JSONObject evaluate = new JSONObject().fluentPut("evaluateCount", String.valueOf(rated.size()))
                .fluentPut("evaluateAvg", rated.isEmpty() ? "0" : String.format("%.1f", scores / rated.size()))
                .fluentPut("evaluateMin", String.format("%.0f", lowest));
        boolean byMonth = "3".equals(trendType) || "40".equals(trendType);
        JSONArray trend = new JSONArray();
        for (int i = byMonth ? 11 : 29; i >= 0; i--) {
            LocalDate from = byMonth ? today.withDayOfMonth(1).minusMonths(i) : today.minusDays(i);
            LocalDate to = byMonth ? from.plusMonths(1) : from.plusDays(1);
            trend.add(new JSONObject().fluentPut("x", from.format(DateTimeFormatter.ofPattern(byMonth ? "yyyy-MM" : "MM-dd")))
                    .fluentPut("y", count(os, o -> !created(o).isBefore(from) && created(o).isBefore(to))));
        }
        return new JSONObject().fluentPut("baseInfo", base).fluentPut("completeRatio", ratio).fluentPut("repairTrend", trend).fluentPut("evaluate", evaluate)
                .fluentPut("taskRankingList", ranking(filter(os, o -> !o.getString("engineer_id").isEmpty()),
                        o -> find(users, "user_id", o.getString("engineer_id")).getString("name")))
                .fluentPut("departmentRankingList", ranking(os, o -> reportDeptName(o, companyId)))
                .fluentPut("faultTypeRankingList", ranking(os, o -> o.getString("fault_type")))
                .fluentPut("customerRankingList", ranking(os, o -> {
                    JSONObject cu = find(customers, "customer_id", o.getString("customer_id"));
                    return cu == null ? o.getString("name") : cu.getString("name"); // none: a person's, by the order's name
                }))
                .fluentPut("customerTransRankingList", new JSONArray());
    }

    /** The orders of a company that have an engineer: its tasks. */
    List<JSONObject> tasksOf(String companyId) {
        return filter(ordersOf(companyId), o -> !o.getString("engineer_id").isEmpty());
    }

    /** The name of the order's reporting department (its reporter's), 未分配部门 without one. */
    private String reportDeptName(JSONObject o, String companyId) {
        JSONObject d = find(departments, "dept_id", deptOfUser(o.getString("reporter_id"), companyId));
        return d == null ? "未分配部门" : d.getString("name");
    }

    /** The tasks among the orders by the reporter's department, the table's 报修部门 (bean/entity/BoardTaskDetailsBean). */
    JSONArray taskDetails(String companyId, List<JSONObject> os) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject o : filter(os, o -> !o.getString("engineer_id").isEmpty())) groups.computeIfAbsent(reportDeptName(o, companyId), k -> new ArrayList<>()).add(o);
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            List<JSONObject> ts = g.getValue();
            rows.add(new JSONObject().fluentPut("name", g.getKey()).fluentPut("totalTaskCount", String.valueOf(ts.size()))
                    .fluentPut("totalTaskOrderCount", String.valueOf(ts.size()))
                    .fluentPut("underwayTaskCount", count(ts, o -> status(o) < FINISHED))
                    .fluentPut("completeTaskCount", count(ts, o -> status(o) == FINISHED)).fluentPut("closeTaskCount", "0"));
        }
        return rows;
    }

    /** Each engineer with tasks among the orders (of a period ending at end) and their figures (bean/entity/BoardEngineerDataBean). */
    JSONArray engineerBoard(List<JSONObject> os, long end) {
        JSONArray rows = new JSONArray();
        for (JSONObject u : users) {
            List<JSONObject> ts = filter(os, o -> u.getString("user_id").equals(o.getString("engineer_id")));
            if (ts.isEmpty()) continue;
            rows.add(new JSONObject().fluentPut("name", u.getString("name")).fluentPut("mobile", u.getString("mobile"))
                    .fluentPut("allTaskCount", String.valueOf(ts.size())).fluentPut("totalOrderCount", String.valueOf(ts.size()))
                    .fluentPut("completeCount", count(ts, o -> status(o) == FINISHED)).fluentPut("closeCount", "0")
                    .fluentPut("underwayCount", count(ts, o -> status(o) < FINISHED)).fluentPut("orderRefusedCount", "0")
                    .fluentPut("averageEvaluateScore", averageScore(ts))
                    .fluentPutAll(BoardRoutes.figures(this, ts, end)));
        }
        return rows;
    }

    /** Each customer of the company and its orders among the given ones, of a period ending at end (bean/entity/BoardCustomerDataBean). */
    JSONArray customerBoard(String companyId, List<JSONObject> orders, long end) {
        JSONArray rows = new JSONArray();
        for (JSONObject cu : filter(customers, x -> x.getString("company_id").equals(companyId))) {
            List<JSONObject> os = filter(orders, o -> cu.getString("customer_id").equals(o.getString("customer_id")));
            rows.add(new JSONObject().fluentPut("name", cu.getString("name")).fluentPut("allOrderCount", String.valueOf(os.size()))
                    .fluentPut("allTaskCount", count(os, o -> !o.getString("engineer_id").isEmpty())).fluentPut("closeOrderCount", "0")
                    .fluentPut("addUpCompleteCount", count(os, o -> status(o) == FINISHED)).fluentPutAll(BoardRoutes.figures(this, os, end)));
        }
        return rows;
    }

    /**
     * Each device of the company's customers (number, brand and product from its device_info) and its orders among the given
     * ones (bean/entity/BoardDeviceDataBean): 恢复时长 the hours from their making to their finish, their other and parts costs.
     */
    JSONArray deviceBoard(String companyId, List<JSONObject> orders) {
        JSONArray rows = new JSONArray();
        for (JSONObject d : devices) {
            JSONObject cu = find(customers, "customer_id", d.getString("customer_id"));
            if (cu == null || !cu.getString("company_id").equals(companyId)) continue;
            List<JSONObject> os = filter(orders, o -> d.getString("device_id").equals(o.getString("device_id")));
            JSONObject info = find(table("device_info"), "device_id", d.getString("device_id")), r = info == null ? d : info;
            double recovery = 0, parts = 0, other = 0;
            for (JSONObject o : os) {
                recovery += Math.max(0, BoardRoutes.finishHours(this, o));
                parts += BoardRoutes.partsPrice(this, o);
                other += BoardRoutes.otherPrice(o);
            }
            rows.add(new JSONObject().fluentPut("device_sn", d.getString("sn")).fluentPut("device_number", r.getString("number"))
                    .fluentPut("device_brand_name", r.getString("brand_name")).fluentPut("device_product_name", r.getString("product_name"))
                    .fluentPut("device_name", d.getString("name")).fluentPut("device_model_name", d.getString("model"))
                    .fluentPut("report_for_repairCount", String.valueOf(os.size())).fluentPut("total_order_count", String.valueOf(os.size()))
                    .fluentPut("task_count", count(os, o -> !o.getString("engineer_id").isEmpty())).fluentPut("polling_order_count", "0")
                    .fluentPut("artificial", String.format("%.2f", recovery)).fluentPut("service_price", BoardRoutes.money(other))
                    .fluentPut("parts_total_fee", BoardRoutes.money(parts)));
        }
        return rows;
    }

    Object deptOfUser(String userId, String companyId) {
        JSONObject user = find(users, "user_id", userId);
        JSONObject m = user == null ? null : membership(user, companyId);
        return m == null ? null : m.get("dept_id");
    }

    /** The order's serving department: the 服务部门 its add form kept, else its engineer's department. */
    Object servingDept(JSONObject o, String companyId) {
        return o.containsKey("servicer_dept_id") ? o.get("servicer_dept_id") : deptOfUser(o.getString("engineer_id"), companyId);
    }

    /** The name of the order's serving department, or null without one (the order lists' servicer_dept_name). */
    String servingDeptName(JSONObject o, String companyId) {
        JSONObject dept = find(departments, "dept_id", servingDept(o, companyId));
        return dept == null ? null : dept.getString("name");
    }

    /** Orders grouped by name, most first: totalCount, unfinishCount, underwayCount and the finished ratio in percent. */
    private static JSONArray ranking(List<JSONObject> os, Function<JSONObject, String> name) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject o : os) groups.computeIfAbsent(name.apply(o), k -> new ArrayList<>()).add(o);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            List<JSONObject> rs = g.getValue();
            int done = filter(rs, o -> status(o) == FINISHED).size();
            rows.add(new JSONObject().fluentPut("name", g.getKey()).fluentPut("totalCount", String.valueOf(rs.size()))
                    .fluentPut("unfinishCount", String.valueOf(rs.size() - done))
                    .fluentPut("underwayCount", count(rs, o -> status(o) > WAITING && status(o) < FINISHED))
                    .fluentPut("ratio", String.valueOf(done * 100 / rs.size())));
        }
        rows.sort((a, b) -> b.getIntValue("totalCount") - a.getIntValue("totalCount"));
        return new JSONArray(new ArrayList<>(rows));
    }

    // report: the users' default report addresses (seed "addresses") and reports as the lists read them

    List<JSONObject> addresses() {
        return table("addresses");
    }

    /** An address as bean/entity/AddressBean, the contact taken from its customer. */
    JSONObject addressJson(JSONObject a) {
        JSONObject cu = find(customers, "customer_id", a.getString("customer_id"));
        JSONObject out = new JSONObject(new LinkedHashMap<>(a)).fluentPut("name", cu.getString("contact"))
                .fluentPut("mobile", cu.getString("mobile")).fluentPut("is_default", 1);
        out.remove("user_id");
        return out;
    }

    /** The customer of a saved address in the company, else the company's first customer. */
    String customerAt(String addressId, String companyId) {
        JSONObject a = find(addresses(), "address_id", addressId);
        if (a != null) return a.getString("customer_id");
        List<JSONObject> cs = filter(customers, x -> companyId.equals(x.getString("company_id")));
        return cs.isEmpty() ? "" : cs.get(0).getString("customer_id");
    }

    String nextOrderId() {
        int id = 0;
        for (JSONObject o : orders) id = Math.max(id, o.getIntValue("order_id"));
        return String.valueOf(id + 1);
    }

    /**
     * The order's number (order_num, of the length the search forms check: 12 digits and more): the day it was filed
     * (yyyyMMdd) and its id, given once and kept on the order.
     */
    String orderNum(JSONObject o) {
        if (!o.containsKey("order_num")) {
            LocalDate day = java.time.Instant.ofEpochSecond(BoardRoutes.createdAt(this, o)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            o.put("order_num", day.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.getIntValue("order_id")));
        }
        return o.getString("order_num");
    }

    /** A user's id as the app shows it beside the name (create_user_id_encode, the user's encode_user_id). */
    static String encode(String userId) {
        return userId == null || userId.isEmpty() ? "" : Integer.toHexString(userId.hashCode());
    }

    /** A report as bean/OrderDetailBean: the order, its service part (number, last step, complaint) and the servicer as title. */
    JSONObject reportJson(JSONObject o) {
        JSONObject cu = find(customers, "customer_id", o.getString("customer_id"));
        JSONObject device = find(devices, "device_id", o.getString("device_id"));
        JSONObject company = find(companies, "company_id", o.getString("company_id"));
        String describe = o.getString("trouble_describle");
        long addtime = o.containsKey("addtime") ? o.getLongValue("addtime")
                : created(o).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        JSONObject order = new JSONObject().fluentPut("order_id", o.getString("order_id")).fluentPut("id", o.getString("order_id"))
                .fluentPut("order_service_id", o.getString("order_id")).fluentPut("work_order_num", o.getString("order_id"))
                .fluentPut("trouble_describle", describe != null ? describe : o.getString("fault_type"))
                .fluentPut("name", o.containsKey("name") ? o.getString("name") : cu == null ? "" : cu.getString("contact"))
                .fluentPut("mobile", o.containsKey("mobile") ? o.getString("mobile") : cu == null ? "" : cu.getString("mobile"))
                .fluentPut("address", o.containsKey("address") ? o.getString("address") : cu == null ? "" : cu.getString("address"))
                .fluentPut("device_title", device == null ? "" : device.getString("name")).fluentPut("addtime", String.valueOf(addtime))
                .fluentPut("appointment_time", o.getString("appointment_time")) // the reporter's 期望上门时间 (我的预约), ReportRoutes.install
                .fluentPut("customer_user_id", o.getString("reporter_id")).fluentPut("create_user_id", o.getString("reporter_id"))
                .fluentPut("create_user_id_encode", encode(o.getString("reporter_id")))
                .fluentPut("state", reportState(o)).fluentPut("order_type", o.getIntValue("order_type"))
                .fluentPut("order_num", orderNum(o)).fluentPut("customer_company_id", o.getString("company_id"))
                .fluentPut("customer_company_name", company.getString("name")).fluentPut("is_set_refuse_complete", 1)
                .fluentPut("evaluate_state", o.get("score") == null ? "0" : "1").fluentPut("unfinish_order_task_num", 0)
                .fluentPut("reminder", new JSONObject().fluentPut("state", o.getIntValue("reminded") == 1 ? 2 : 1))
                .fluentPut("order_elec", MapRoutes.elec(this, o))
                .fluentPut("task_send", ReportRoutes.taskSend(o)); // the send-out a 寄修 task asks of the reporter (马上寄送)
        JSONArray steps = ServiceOrderRoutes.steps(this, o);
        order.put("progress_last", steps.get(steps.size() - 1));
        List<JSONObject> complaints = OrderListRoutes.messagesOf(this, o.getString("order_id"), 1);
        JSONObject engineer = find(users, "user_id", o.getString("engineer_id"));
        return new JSONObject().fluentPut("order", order).fluentPut("top_title", company.getString("name"))
                .fluentPut("order_service", new JSONObject().fluentPut("order_service_id", o.getString("order_id"))
                        .fluentPut("id", o.getString("order_id")).fluentPut("servicer_company_id", o.getString("company_id"))
                        .fluentPut("servicer_company_name", company.getString("name"))
                        .fluentPut("is_task_finish", status(o) >= TO_CONFIRM ? 1 : 0).fluentPut("order_task_count", engineer == null ? 0 : 1)
                        .fluentPut("is_open_diy_evaluate", 1).fluentPut("diy_evaluate_user_type", 1).fluentPut("is_refuse_accept_complete", 0)
                        .fluentPut("ranking", orderNum(o)).fluentPut("charge", "").fluentPut("transfer_in_company_name", "")
                        .fluentPut("progress_last", steps.getJSONObject(steps.size() - 1).clone()).fluentPut("complaint_state", o.getString("complaint_state"))
                        .fluentPut("new_complain_content", complaints.isEmpty() ? null : OrderListRoutes.messageJson(this, complaints.get(complaints.size() - 1)))
                        .fluentPut("is_new_complain", "2".equals(o.getString("complaint_state")) ? "1" : "0")
                        .fluentPut("is_need_sign", ReportRoutes.needsSign(o))) // acceptance by the reporter's signature (ORDER_ORDERSIGN)
                .fluentPut("order_task", new JSONObject().fluentPut("id", o.getString("order_id"))
                        .fluentPut("user_name", engineer == null ? "" : engineer.getString("name"))
                        .fluentPut("repair_diy_evaluate_score_num", evaluateScore(o)))
                .fluentPut("companyId", o.getString("company_id")).fluentPut("companyName", company.getString("name"))
                .fluentPut("type", status(o) == WAITING ? 0 : status(o) < TO_CONFIRM ? 3 : status(o) == TO_CONFIRM ? 4 : 7);
    }

    /** The report's state as the app reads it: 1-3 under way, 5 done and to be accepted, 7 accepted and to be evaluated, 8 evaluated. */
    static int reportState(JSONObject o) {
        return status(o) == TO_CONFIRM ? 5 : status(o) == FINISHED ? (o.get("score") == null ? 7 : 8) : status(o);
    }

    /** The evaluation's overall score (0-100) as the app shows it; a seeded score of 1-5 stars counts 20 a star. */
    static String evaluateScore(JSONObject o) {
        if (o.containsKey("evaluate_score")) return o.getString("evaluate_score");
        return o.get("score") == null ? "" : String.valueOf(Math.round(o.getDoubleValue("score") * 20));
    }

    // knowledge
    // the knowledge base's folders and entries, the notices each user has opened (user_id/notice number)
    final List<JSONObject> knowledge;
    final java.util.Set<String> noticeReads = new java.util.HashSet<>();

    /** When a row was created, in seconds since 1970 (the app's time fields). */
    long seconds(JSONObject row) {
        return created(row).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    // staff

    /** A member as the staff list reads it (bean/entity/UserBean): role and department in that company. */
    JSONObject staffJson(JSONObject user, JSONObject membership) {
        JSONObject role = find(roles, "role_id", membership.getString("role_id"));
        JSONObject dept = find(departments, "dept_id", membership.getString("dept_id"));
        return new JSONObject().fluentPut("id", user.getString("user_id")).fluentPut("user_id", user.getString("user_id"))
                .fluentPut("my_account", user.getString("account"))
                .fluentPut("uid", user.getString("user_id")) // bean/entity/SelelctUserBean, the person pickers
                .fluentPut("name", user.getString("name")).fluentPut("mobile", user.getString("mobile"))
                .fluentPut("sex", user.getIntValue("sex")).fluentPut("head_img", user.getString("head_img"))
                .fluentPut("role_name", role == null ? "" : role.getString("name"))
                .fluentPut("department_name", dept == null ? "" : dept.getString("name"));
    }

    /** The invitation code of a company (with department and role when given): company id and a check over them. */
    String inviteCode(String companyId, String deptId, String roleId) {
        String key = companyId + "/" + (deptId == null ? "" : deptId) + "/" + (roleId == null ? "" : roleId);
        return companyId + (deptId == null ? "" : "D" + deptId) + Integer.toHexString(key.hashCode() & 0xfffff).toUpperCase();
    }
}
