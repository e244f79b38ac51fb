// Stand-in for the company's backend (stubs/backend), board and statistics area: the figures of the statistics screens
// (orders by day, month or year and the people's tasks), the engineer's KPI, the branch offices, the fault, parts,
// address, price, department and work time boards, all computed from the orders.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.soltezo.fix.backend.BackendData.FINISHED;
import static com.soltezo.fix.backend.BackendData.WAITING;
import static com.soltezo.fix.backend.BackendData.count;
import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * What the board reads on an order beyond the shared fields: work_minutes (time spent on it), costs [{price_name, money}]
 * (its other costs), parts [{part_id, amount, price}] (used parts; the price, else the catalogue part's price, else 0),
 * finish_time (seconds; a seed row gives finish_hours after it was made) and kpi ("bonus" or "fine": the engineer's
 * performance rule hit by it, worth the company's kpi_rules amounts).
 * Seed (seed-board.json): a branch office, orders 6600-6699, the fault type and fault phenomenon trees
 * (board_fault_types: kind 1 types, 2 phenomena; a leaf counts the orders whose fault_type it names), the board's
 * address regions (board_addresses: a region counts the orders whose address holds its name) and the KPI amounts.
 */
final class BoardRoutes {

    private final Backend b;
    private final BackendData data;

    private BoardRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-board.json");
        for (JSONObject o : b.data.orders) if (o.containsKey("finish_hours")) o.put("finish_time", createdAt(b.data, o) + o.getLongValue("finish_hours") * 3600);
        BoardRoutes r = new BoardRoutes(b);
        // statistics (StatisticsFragment, StatisticsPeopleFragment, StatisticsWorkFragment)
        b.route("STATISTICS_COMPANYSTAT_V2", "statistics", "companyStat", true).methods.put("GET", c -> r.stat(c, null));
        b.route("STATISTICS_USERSTAT_V2", "statistics", "userStat", true).methods.put("GET", c -> r.stat(c, c.user.getString("user_id")));
        b.route("STATISTICS_COMPANYUSERSTAT_V2", "statistics", "companyUserStat", true).methods.put("GET",
                c -> r.stat(c, c.need("stat_user_id", "人员")));
        // the task board's fees and the engineer's KPI (TaskFragment, kpi/EnginnerKpiDetail*)
        b.route("DASHBOARD_ENGINEERKPI", "dashboard", "engineerKpi", true).methods.put("GET", r::kpi);
        // branch offices (HeadquartersFragment, BranchOfficeFragment)
        b.route("DASHBOARD_SERVICEBRANCHCOMPANYORDER", "dashboard", "serviceBranchCompanyOrder", true).methods.put("GET", r::headquarters);
        b.route("DASHBOARD_SERVICEBRANCHCOMPANYDATAV", "dashboard", "serviceBranchCompanyDatav", true).methods.put("GET", r::branchOffices);
        // fault types and phenomena, parts, the board's address regions
        b.route("STATISTICSFAULTTYPE_FAULTTYPE", "statistics", "faultType", true).methods.put("GET", r::faultTypes);
        b.route("STATISTICSPARTS_PARTS", "statistics", "parts", true).methods.put("GET", r::parts);
        b.route("STATISTICS_ADDRESS_ADDRESS", "statistics", "address", true).methods.put("GET", r::addresses);
        // the price centre (PriceCenterOverviewFragment, PriceFragment, PriceChildrenFragment)
        b.route("DASHBOARD_SERVICEPRICE", "dashboard", "servicePrice", true).methods.put("GET", r::priceOverview);
        b.route("STATISTICSCUSPRICE_PRICE", "statistics", "customerPrice", true).methods.put("GET", r::customerPrices);
        b.route("STATISTICSDEPTPRICE_PRICE", "statistics", "deptCusPrice", true).methods.put("GET", c -> r.deptPrices(c, "reporter_id", 1, "customer_dept_id"));
        b.route("STATISTIDEPTSERPRICE_PRICE", "statistics", "deptSerPrice", true).methods.put("GET", c -> r.deptPrices(c, "engineer_id", 2, "servicer_dept_id"));
        // orders by reporting and by serving department (DepartmentOrderFragment), work time trend (WorkTimeTrendFragment)
        b.route("STATISTICS_DEPT_ORDER", "statistics", "deptCusOrder", true).methods.put("GET", r::reportDeptOrders);
        b.route("STATISTICS_DEPT_SER_ORDER", "statistics", "deptSerOrder", true).methods.put("GET", r::serviceDeptOrders);
        b.route("STATISTICS_DEPT_SER_ORDER_WORK_TIME_TREND", "statistics", "deptSerWorkTime", true).methods.put("GET", r::workTimeTrend);
    }

    // ---- the company and the period asked about ----

    /** The caller's company, or a branch office of it named by company_id (a branch's overview). */
    static String company(Backend b, Backend.Call c) {
        String own = b.companyId(c), asked = c.p.get("company_id");
        JSONObject branch = find(b.data.companies, "company_id", asked);
        return branch != null && own != null && own.equals(branch.getString("parent_company_id")) ? asked : own;
    }

    /** When an order was made, in seconds: its addtime, else the start of the day it was created. */
    static long createdAt(BackendData data, JSONObject o) {
        return o.containsKey("addtime") ? o.getLongValue("addtime") : data.seconds(o);
    }

    /**
     * The orders of a board table's period: 1 today, 2 this week, 3 this month, 4 this year, 5 from the start to the end
     * (seconds, end not included) in the named fields; the type in typeField (type or time_type), this month when none.
     */
    static List<JSONObject> inPeriod(BackendData data, Backend.Call c, List<JSONObject> os, String typeField, String startField, String endField) {
        String type = c.p.getOrDefault(typeField, "3");
        LocalDate today = data.started;
        if ("5".equals(type)) {
            long start = Long.parseLong(c.p.getOrDefault(startField, "0"));
            long end = Long.parseLong(c.p.getOrDefault(endField, String.valueOf(Long.MAX_VALUE)));
            return filter(os, o -> createdAt(data, o) >= start && createdAt(data, o) < end);
        }
        LocalDate from = "1".equals(type) ? today : "2".equals(type) ? today.minusDays(today.getDayOfWeek().getValue() - 1)
                : "4".equals(type) ? today.withDayOfYear(1) : today.withDayOfMonth(1);
        return filter(os, o -> !data.created(o).isBefore(from));
    }

    /** The orders of the caller's company in the period of the first board tables (type, diy_start_time, diy_end_time). */
    static List<JSONObject> tableOrders(Backend b, Backend.Call c) {
        return inPeriod(b.data, c, b.data.ordersOf(b.companyId(c)), "type", "diy_start_time", "diy_end_time");
    }

    /** The end (seconds, not included) of the first board tables' period: diy_end_time of a custom one, else none. */
    static long tableEnd(Backend.Call c) {
        return "5".equals(c.p.get("type")) ? Long.parseLong(c.p.getOrDefault("diy_end_time", String.valueOf(Long.MAX_VALUE))) : Long.MAX_VALUE;
    }

    /** Hours from an order's making to its finish (finish_time), -1 for one not finished or without it. */
    static double finishHours(BackendData data, JSONObject o) {
        return status(o) == FINISHED && o.containsKey("finish_time") ? (o.getLongValue("finish_time") - createdAt(data, o)) / 3600.0 : -1;
    }

    /**
     * The figures of a board table's row over its orders of the period (bean/entity/BoardEngineerDataBean, BoardCustomerDataBean):
     * those finished before the period's end (周期内完成: finish_time, where kept), within 24 h, 24-48 h and 48-72 h of being made,
     * their work time in hours (work_minutes) in all and by order with one, and their costs as the price centre counts them (订单总额).
     */
    static JSONObject figures(BackendData data, List<JSONObject> os, long end) {
        List<JSONObject> worked = filter(os, o -> o.getIntValue("work_minutes") > 0);
        double hours = sum(worked, o -> o.getIntValue("work_minutes")) / 60.0;
        return new JSONObject().fluentPut("appointDateCompleteCount", count(os, o -> status(o) == FINISHED && o.getLongValue("finish_time") < end))
                .fluentPut("addUpCompleteTo24HoursCount", count(os, o -> finishHours(data, o) >= 0 && finishHours(data, o) <= 24))
                .fluentPut("addUpCompleteTo48HoursCount", count(os, o -> finishHours(data, o) > 24 && finishHours(data, o) <= 48))
                .fluentPut("addUpCompleteTo72HoursCount", count(os, o -> finishHours(data, o) > 48 && finishHours(data, o) <= 72))
                .fluentPut("allWorkHours", String.format("%.2f", hours)).fluentPut("averageWorkHours", String.format("%.2f", worked.isEmpty() ? 0 : hours / worked.size()))
                .fluentPut("totalCost", money(sum(os, o -> partsPrice(data, o) + otherPrice(o))));
    }

    /** The engineers' figures in the period, with their averages (avg_list) for the row the table puts first. */
    static Object engineers(Backend b, Backend.Call c) {
        JSONArray rows = b.data.engineerBoard(tableOrders(b, c), tableEnd(c));
        JSONObject avg = new JSONObject().fluentPut("name", "平均值");
        for (String field : new String[]{"allTaskCount", "totalOrderCount", "completeCount", "closeCount", "underwayCount", "orderRefusedCount", "averageEvaluateScore",
                "appointDateCompleteCount", "addUpCompleteTo24HoursCount", "addUpCompleteTo48HoursCount", "addUpCompleteTo72HoursCount", "allWorkHours", "averageWorkHours", "totalCost"}) {
            double sum = 0;
            for (int i = 0; i < rows.size(); i++) sum += number(rows.getJSONObject(i).getString(field));
            avg.put(field, rows.isEmpty() ? "0" : String.format("%.1f", sum / rows.size()));
        }
        return sorted(c, rows).fluentPut("avg_list", avg);
    }

    /** The board tables' own period fields: time_type with start_time and end_time. */
    private List<JSONObject> inPeriod(Backend.Call c, List<JSONObject> os) {
        return inPeriod(data, c, os, "time_type", "start_time", "end_time");
    }

    private List<JSONObject> orders(Backend.Call c) {
        return data.ordersOf(company(b, c));
    }

    // ---- statistics: periods of a day, a month or a year ----

    private static final int PERIODS = 7;

    /**
     * Seven periods of time_type (1 day, 5 month, 9 year), oldest first: with time_step 2 the seven before time_current
     * (the first day of the oldest period answered before), none before the first order; each with its orders
     * (order_analy) and, for the company, its engineers by tasks (user_rank). With a user: that engineer's tasks.
     */
    private Object stat(Backend.Call c, String userId) {
        String unit = c.p.getOrDefault("time_type", "1");
        List<JSONObject> os = orders(c);
        if (userId != null) os = filter(os, o -> userId.equals(o.getString("engineer_id")));
        LocalDate first = data.started;
        for (JSONObject o : os) if (data.created(o).isBefore(first)) first = data.created(o);
        LocalDate end = periodStart(unit, data.started);
        if ("2".equals(c.p.get("time_step")) && c.p.get("time_current") != null) {
            end = step(unit, LocalDate.parse(c.p.get("time_current")), -1);
        }
        JSONArray list = new JSONArray();
        LocalDate from = end;
        for (int i = 0; i < PERIODS && !from.isBefore(periodStart(unit, first)); i++) {
            LocalDate start = from, next = step(unit, from, 1);
            List<JSONObject> in = filter(os, o -> !data.created(o).isBefore(start) && data.created(o).isBefore(next));
            JSONObject analy = new JSONObject().fluentPut("total", String.valueOf(in.size()))
                    .fluentPut("finish", count(in, o -> status(o) == FINISHED)).fluentPut("unfinish", count(in, o -> status(o) != FINISHED))
                    .fluentPut("close", "0").fluentPut("appear", "0").fluentPut("transfer", "0")
                    .fluentPut("datatime", start.toString());
            JSONArray rank = new JSONArray();
            if (userId == null) {
                Map<String, List<JSONObject>> byEngineer = group(filter(in, o -> !o.getString("engineer_id").isEmpty()), o -> o.getString("engineer_id"));
                List<Map.Entry<String, List<JSONObject>>> ranked = new ArrayList<>(byEngineer.entrySet());
                ranked.sort((x, y) -> y.getValue().size() - x.getValue().size());
                for (Map.Entry<String, List<JSONObject>> e : ranked) {
                    JSONObject u = find(data.users, "user_id", e.getKey());
                    rank.add(new JSONObject().fluentPut("rank", String.valueOf(rank.size() + 1)).fluentPut("user_id", e.getKey())
                            .fluentPut("user_name", u == null ? "" : u.getString("name")).fluentPut("work_order_num", String.valueOf(e.getValue().size())));
                }
            }
            list.add(0, new JSONObject().fluentPut("time_stat", label(unit, start)).fluentPut("order_analy", analy).fluentPut("user_rank", rank));
            from = step(unit, from, -1);
        }
        return new JSONObject().fluentPut("time_current", step(unit, from, 1).toString()).fluentPut("list", list);
    }

    private static LocalDate periodStart(String unit, LocalDate day) {
        return "9".equals(unit) ? day.withDayOfYear(1) : "5".equals(unit) ? day.withDayOfMonth(1) : day;
    }

    private static LocalDate step(String unit, LocalDate start, int n) {
        return "9".equals(unit) ? start.plusYears(n) : "5".equals(unit) ? start.plusMonths(n) : start.plusDays(n);
    }

    private static String label(String unit, LocalDate start) {
        return start.format(DateTimeFormatter.ofPattern("9".equals(unit) ? "yyyy" : "5".equals(unit) ? "yyyy-MM" : "MM-dd"));
    }

    // ---- the engineer's KPI ----

    /** The caller's (or user_id's) bonus and fine orders today and this month and their amounts (DashdoardDataBean.base_info). */
    private Object kpi(Backend.Call c) {
        String companyId = b.companyId(c), userId = c.p.getOrDefault("user_id", c.user.getString("user_id"));
        JSONObject rule = find(data.table("kpi_rules"), "company_id", companyId);
        double bonus = rule == null ? 0 : rule.getDoubleValue("bonus_order_amount"), fine = rule == null ? 0 : rule.getDoubleValue("fine_order_amount");
        List<JSONObject> mine = filter(data.ordersOf(companyId), o -> userId.equals(o.getString("engineer_id")) && o.containsKey("kpi"));
        LocalDate today = data.started;
        List<JSONObject> day = filter(mine, o -> data.created(o).equals(today));
        List<JSONObject> month = filter(mine, o -> !data.created(o).isBefore(today.withDayOfMonth(1)));
        JSONObject info = new JSONObject().fluentPut("bonus_order_amount", money(bonus)).fluentPut("fine_order_amount", money(fine));
        for (String period : new String[]{"today", "month"}) {
            List<JSONObject> os = "today".equals(period) ? day : month;
            int bonuses = filter(os, o -> "bonus".equals(o.getString("kpi"))).size(), fines = filter(os, o -> "fine".equals(o.getString("kpi"))).size();
            info.fluentPut(period + "_bonus_order_count", String.valueOf(bonuses)).fluentPut(period + "_bonus_order_amount", money(bonuses * bonus))
                    .fluentPut(period + "_fine_order_count", String.valueOf(fines)).fluentPut(period + "_fine_order_amount", money(fines * fine))
                    .fluentPut(period + "_order_income", money(bonuses * bonus - fines * fine));
        }
        return new JSONObject().fluentPut("base_info", info);
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    // ---- branch offices ----

    private List<JSONObject> branches(String companyId) {
        return filter(data.companies, x -> companyId != null && companyId.equals(x.getString("parent_company_id")));
    }

    /** Orders of the company and of each branch office over the last 30 days (type 1) or 12 months (3): pie and finished share by period. */
    private Object headquarters(Backend.Call c) {
        String companyId = b.companyId(c);
        List<JSONObject> companies = new ArrayList<>();
        companies.add(find(data.companies, "company_id", companyId));
        companies.addAll(branches(companyId));
        String trend = "3".equals(c.p.get("type")) ? "3" : "1";
        JSONArray pie = new JSONArray(), lines = new JSONArray();
        for (JSONObject company : companies) {
            List<JSONObject> os = data.ordersOf(company.getString("company_id"));
            List<Bucket> buckets = buckets(trend);
            os = filter(os, o -> !data.created(o).isBefore(buckets.get(0).from));
            pie.add(new JSONObject().fluentPut("company_id", company.getString("company_id")).fluentPut("company_name", company.getString("name"))
                    .fluentPut("total_order_count", os.size()));
            JSONArray line = new JSONArray();
            for (Bucket k : buckets) {
                List<JSONObject> in = filter(os, k::holds);
                line.add(new JSONObject().fluentPut("x", k.label)
                        .fluentPut("y", (in.isEmpty() ? 0 : filter(in, o -> status(o) == FINISHED).size() * 100 / in.size()) + "%"));
            }
            lines.add(new JSONObject().fluentPut("company_id", company.getString("company_id")).fluentPut("company_name", company.getString("name"))
                    .fluentPut("line_chart", line));
        }
        return new JSONObject().fluentPut("pie_chart_list", pie).fluentPut("line_chart_list", lines);
    }

    /** Each branch office and its orders in the period (bean/entity/BranchOfficeBean). */
    private Object branchOffices(Backend.Call c) {
        JSONArray rows = new JSONArray();
        for (JSONObject branch : branches(b.companyId(c))) {
            List<JSONObject> os = inPeriod(data, c, data.ordersOf(branch.getString("company_id")), "type", "diy_start_time", "diy_end_time");
            List<JSONObject> tasks = filter(os, o -> !o.getString("engineer_id").isEmpty());
            long engineers = tasks.stream().map(o -> o.getString("engineer_id")).distinct().count();
            rows.add(new JSONObject().fluentPut("id", branch.getString("company_id")).fluentPut("name", branch.getString("name"))
                    .fluentPut("totalOrderCount", String.valueOf(os.size())).fluentPut("untreatedOrderCount", count(os, o -> status(o) == WAITING))
                    .fluentPut("underwayOrderCount", count(os, o -> status(o) > WAITING && status(o) < FINISHED))
                    .fluentPut("finishOrderCount", count(os, o -> status(o) == FINISHED)).fluentPut("closeOrderCount", "0")
                    .fluentPut("avgTaskCount", engineers == 0 ? "0" : String.valueOf(tasks.size() / engineers)));
        }
        return sorted(c, rows);
    }

    // ---- trees: fault types, fault phenomena, address regions ----

    /** The rows of one level of a tree under p (p_fault_type_id / p_address_id), each with its orders (bean/entity/BoardFaultTypeBean). */
    private Object treeRows(Backend.Call c, List<JSONObject> tree, String pid, Function<JSONObject, Predicate<JSONObject>> holds) {
        List<JSONObject> os = inPeriod(c, orders(c));
        JSONArray rows = new JSONArray();
        for (JSONObject node : filter(tree, n -> pid.equals(n.getString("pid")))) {
            List<JSONObject> in = filter(os, holds.apply(node));
            String id = node.getString("id"), name = node.getString("name");
            rows.add(new JSONObject().fluentPut("name", name).fluentPut("p_fault_type_id", id).fluentPut("p_fault_type_name", name)
                    .fluentPut("fault_type_id", id).fluentPut("fault_type_name", name).fluentPut("addressId", id)
                    .fluentPut("childCount", filter(tree, n -> id.equals(n.getString("pid"))).size())
                    .fluentPut("totalCount", String.valueOf(in.size())).fluentPut("completeCount", count(in, o -> status(o) == FINISHED))
                    .fluentPut("closeCount", "0").fluentPut("orderRatio", (os.isEmpty() ? 0 : in.size() * 100 / os.size()) + "%"));
        }
        return sorted(c, rows).fluentPut("total_order_count", String.valueOf(os.size()));
    }

    /** The names of a node's leaves (itself when it has no children). */
    private List<String> leaves(List<JSONObject> tree, JSONObject node) {
        List<String> out = new ArrayList<>();
        List<JSONObject> children = filter(tree, n -> node.getString("id").equals(n.getString("pid")));
        if (children.isEmpty()) out.add(node.getString("name"));
        for (JSONObject child : children) out.addAll(leaves(tree, child));
        return out;
    }

    /** type 1 fault types, 2 fault phenomena; a node counts the orders whose fault_type is one of its leaves. */
    private Object faultTypes(Backend.Call c) {
        String kind = c.p.getOrDefault("type", "1");
        List<JSONObject> tree = filter(data.table("board_fault_types"), n -> kind.equals(n.getString("kind")));
        return treeRows(c, tree, c.p.getOrDefault("p_fault_type_id", "0"), node -> {
            List<String> names = leaves(tree, node);
            return o -> names.contains(o.getString("fault_type"));
        });
    }

    /** A region counts the orders whose address (else their customer's) holds its name. */
    private Object addresses(Backend.Call c) {
        return treeRows(c, data.table("board_addresses"), c.p.getOrDefault("p_address_id", "0"), node -> o -> address(o).contains(node.getString("name")));
    }

    private String address(JSONObject o) {
        if (o.containsKey("address")) return o.getString("address");
        JSONObject cu = find(data.customers, "customer_id", o.getString("customer_id"));
        return cu == null ? "" : cu.getString("address");
    }

    // ---- parts ----

    private static String partId(JSONObject used) {
        return used.containsKey("part_id") ? used.getString("part_id") : used.getString("parts_id");
    }

    private static int amount(JSONObject used) {
        return used.containsKey("amount") ? used.getIntValue("amount") : used.getIntValue("parts_amount");
    }

    private static List<JSONObject> usedParts(JSONObject o) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray parts = o.getJSONArray("parts");
        if (parts != null) for (int i = 0; i < parts.size(); i++) out.add(parts.getJSONObject(i));
        return out;
    }

    /**
     * The parts used in the period's orders by part name (parts_id "0"), or with a part's id the models of that name:
     * finished orders that used them and the amount used (bean/entity/PartBean).
     */
    private Object parts(Backend.Call c) {
        List<JSONObject> os = inPeriod(c, orders(c));
        String partsId = c.p.getOrDefault("parts_id", "0");
        JSONObject asked = find(data.parts, "part_id", partsId);
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject part : data.parts) {
            if (asked == null || asked.getString("name").equals(part.getString("name"))) {
                groups.computeIfAbsent(asked == null ? part.getString("name") : part.getString("part_id"), k -> new ArrayList<>()).add(part);
            }
        }
        JSONArray rows = new JSONArray();
        for (List<JSONObject> group : groups.values()) {
            List<String> ids = new ArrayList<>();
            for (JSONObject part : group) ids.add(part.getString("part_id"));
            int used = 0, finished = 0;
            for (JSONObject o : os) {
                int n = 0;
                for (JSONObject u : usedParts(o)) if (ids.contains(partId(u))) n += amount(u);
                used += n;
                if (n > 0 && status(o) == FINISHED) finished++;
            }
            if (used == 0) continue;
            JSONObject part = group.get(0);
            rows.add(new JSONObject().fluentPut("parts_id", part.getString("part_id")).fluentPut("parts_name", part.getString("name"))
                    .fluentPut("parts_model_name", part.getString("model")).fluentPut("parts_serial_number", part.getString("part_id"))
                    .fluentPut("parts_specification", part.getString("model"))
                    .fluentPut("completeCount", String.valueOf(finished)).fluentPut("totalUsed", String.valueOf(used)));
        }
        return sorted(c, rows);
    }

    // ---- prices ----

    /** The order's parts at their own price (a seeded one's price, an added one's parts_unit_price), else the catalogue's. */
    static double partsPrice(BackendData data, JSONObject o) {
        double sum = 0;
        for (JSONObject u : usedParts(o)) {
            JSONObject part = find(data.parts, "part_id", partId(u));
            double price = u.containsKey("price") ? u.getDoubleValue("price") : u.get("parts_unit_price") != null ? u.getDoubleValue("parts_unit_price")
                    : part == null ? 0 : part.getDoubleValue("price");
            sum += amount(u) * price;
        }
        return sum;
    }

    static double otherPrice(JSONObject o) {
        double sum = 0;
        JSONArray costs = o.getJSONArray("costs");
        if (costs != null) for (int i = 0; i < costs.size(); i++) sum += costs.getJSONObject(i).getDoubleValue("money");
        return sum;
    }

    /** A priced row (bean/entity/CustomerPriceBean): finished orders and their parts, other and total costs. */
    private JSONObject priceRow(String name, List<JSONObject> os) {
        double parts = 0, other = 0;
        for (JSONObject o : os) {
            parts += partsPrice(data, o);
            other += otherPrice(o);
        }
        return new JSONObject().fluentPut("name", name).fluentPut("completeCount", count(os, o -> status(o) == FINISHED))
                .fluentPut("partsPrice", money(parts)).fluentPut("otherPrice", money(other)).fluentPut("totalPrice", money(parts + other));
    }

    /** The costs of this month (price_summary_type 3) or year (4) and their trends (parts_price_type, other_price_trend_type). */
    private Object priceOverview(Backend.Call c) {
        List<JSONObject> os = orders(c);
        LocalDate today = data.started;
        LocalDate from = "4".equals(c.p.get("price_summary_type")) ? today.withDayOfYear(1) : today.withDayOfMonth(1);
        JSONObject row = priceRow("", filter(os, o -> !data.created(o).isBefore(from)));
        JSONObject summary = new JSONObject().fluentPut("total_cost", row.getString("totalPrice")).fluentPut("parts_cost", row.getString("partsPrice"))
                .fluentPut("other_cost", row.getString("otherPrice")).fluentPut("complete_count", row.getString("completeCount"));
        return new JSONObject().fluentPut("price_summary", summary)
                .fluentPut("parts_price_trend", trend(os, c.p.getOrDefault("parts_price_type", "30"), in -> money(sum(in, o -> partsPrice(data, o)))))
                .fluentPut("other_price_trend", trend(os, c.p.getOrDefault("other_price_trend_type", "30"), in -> money(sum(in, BoardRoutes::otherPrice))));
    }

    private static double sum(List<JSONObject> os, java.util.function.ToDoubleFunction<JSONObject> f) {
        double sum = 0;
        for (JSONObject o : os) sum += f.applyAsDouble(o);
        return sum;
    }

    /** The costs of the period's orders by customer (customers have no lower level: customer_company_id 0). */
    private Object customerPrices(Backend.Call c) {
        List<JSONObject> os = inPeriod(c, orders(c));
        JSONArray rows = new JSONArray();
        for (JSONObject cu : filter(data.customers, x -> x.getString("company_id").equals(company(b, c)))) {
            List<JSONObject> in = filter(os, o -> cu.getString("customer_id").equals(o.getString("customer_id")));
            if (!in.isEmpty()) rows.add(priceRow(cu.getString("name"), in).fluentPut("customer_company_id", "0"));
        }
        return sorted(c, rows);
    }

    /** The department (of the company) a user of the order belongs to: the reporter's or the engineer's (the order's own 服务部门 where it has one). */
    private JSONObject deptOf(JSONObject o, String userField, String companyId) {
        return find(data.departments, "dept_id", "engineer_id".equals(userField) ? data.servingDept(o, companyId) : data.deptOfUser(o.getString(userField), companyId));
    }

    /** The departments under dept_pid (0 the top) of the company: each with its own and its lower departments' ids. */
    private Map<JSONObject, List<String>> departments(String companyId, String pid) {
        Map<JSONObject, List<String>> out = new LinkedHashMap<>();
        for (JSONObject d : filter(data.departments, d -> companyId.equals(d.getString("company_id"))
                && pid.equals(d.getString("dept_pid") == null ? "0" : d.getString("dept_pid")))) {
            out.put(d, subtree(d));
        }
        return out;
    }

    private List<String> subtree(JSONObject dept) {
        List<String> ids = new ArrayList<>();
        ids.add(dept.getString("dept_id"));
        for (JSONObject d : filter(data.departments, x -> dept.getString("dept_id").equals(x.getString("dept_pid")))) ids.addAll(subtree(d));
        return ids;
    }

    /**
     * The costs of the period's orders by the reporter's reporting department (dept_type 1, customer_dept_id) or the
     * engineer's serving one (dept_type 2, servicer_dept_id): the top departments that have orders, or all those under
     * dept_pid; the id is given where a department has lower ones.
     */
    private Object deptPrices(Backend.Call c, String userField, int deptType, String idField) {
        String companyId = company(b, c), pid = c.p.getOrDefault("dept_pid", "0");
        List<JSONObject> os = inPeriod(c, orders(c));
        JSONArray rows = new JSONArray();
        for (Map.Entry<JSONObject, List<String>> d : departments(companyId, pid).entrySet()) {
            if (d.getKey().getIntValue("dept_type") != deptType) continue;
            List<JSONObject> in = filter(os, o -> {
                JSONObject dept = deptOf(o, userField, companyId);
                return dept != null && d.getValue().contains(dept.getString("dept_id"));
            });
            if (in.isEmpty() && "0".equals(pid)) continue;
            boolean lower = d.getValue().size() > 1;
            rows.add(priceRow(d.getKey().getString("name"), in).fluentPut(idField, lower ? d.getKey().getString("dept_id") : "0"));
        }
        return sorted(c, rows);
    }

    // ---- orders by department ----

    /** The period's orders by the reporter's department (bean/ReportDeptOrderBean.ListBean). */
    private Object reportDeptOrders(Backend.Call c) {
        String companyId = company(b, c);
        List<JSONObject> os = inPeriod(c, orders(c));
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> g : group(os, o -> deptName(deptOf(o, "reporter_id", companyId))).entrySet()) {
            List<JSONObject> in = g.getValue();
            rows.add(new JSONObject().fluentPut("name", g.getKey()).fluentPut("totalCount", String.valueOf(in.size()))
                    .fluentPut("underwayCount", count(in, o -> status(o) < FINISHED)).fluentPut("completeCount", count(in, o -> status(o) == FINISHED))
                    .fluentPut("closeCount", "0").fluentPut("orderRatio", in.size() * 100 / os.size() + "%"));
        }
        return sorted(c, rows);
    }

    /** The period's tasks (orders with an engineer, one task each) by the engineer's department. */
    private Object serviceDeptOrders(Backend.Call c) {
        String companyId = company(b, c);
        List<JSONObject> os = filter(inPeriod(c, orders(c)), o -> !o.getString("engineer_id").isEmpty());
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> g : group(os, o -> deptName(deptOf(o, "engineer_id", companyId))).entrySet()) {
            List<JSONObject> in = g.getValue();
            String underway = count(in, o -> status(o) < FINISHED), complete = count(in, o -> status(o) == FINISHED);
            rows.add(new JSONObject().fluentPut("name", g.getKey())
                    .fluentPut("underwayCountTask", underway).fluentPut("underwayCountTaskOrder", underway)
                    .fluentPut("closeCountTask", "0").fluentPut("closeCountTaskOrder", "0")
                    .fluentPut("completeCountTask", complete).fluentPut("completeCountTaskOrder", complete)
                    .fluentPut("totalCountTask", String.valueOf(in.size())).fluentPut("totalCountTaskOrder", String.valueOf(in.size()))
                    .fluentPut("timeoutCountTaskOrder", count(in, o -> status(o) < FINISHED && data.created(o).isBefore(data.started.minusDays(2))))
                    .fluentPut("orderRatio", in.size() * 100 / os.size() + "%"));
        }
        return sorted(c, rows);
    }

    private static String deptName(JSONObject dept) {
        return dept == null ? "未分配部门" : dept.getString("name");
    }

    // ---- work time ----

    /**
     * The average work time (minutes) of the finished orders with a work time, by period of time_type, for each serving
     * department under dept_pid (the chosen one itself first, then its lower ones), then "部门平均" over those when one
     * was chosen, then "公司平均" (bean/entity/DashdoardDataBean.line_chart_list).
     */
    private Object workTimeTrend(Backend.Call c) throws Backend.Refusal {
        String companyId = company(b, c), pid = c.p.get("dept_pid");
        List<JSONObject> os = filter(orders(c), o -> status(o) == FINISHED && o.getIntValue("work_minutes") > 0);
        Map<String, List<String>> lines = new LinkedHashMap<>();
        if (pid != null) {
            JSONObject chosen = find(data.departments, "dept_id", pid);
            if (chosen == null || !companyId.equals(chosen.getString("company_id"))) throw new Backend.Refusal(10020, "该部门不存在");
            List<String> own = new ArrayList<>();
            own.add(pid);
            lines.put(chosen.getString("name"), own);
            for (Map.Entry<JSONObject, List<String>> d : departments(companyId, pid).entrySet()) lines.put(d.getKey().getString("name"), d.getValue());
        } else {
            for (Map.Entry<JSONObject, List<String>> d : departments(companyId, "0").entrySet()) {
                if (d.getKey().getIntValue("dept_type") == 2) lines.put(d.getKey().getString("name"), d.getValue());
            }
        }
        String type = c.p.getOrDefault("time_type", "30");
        JSONArray list = new JSONArray();
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, List<String>> line : lines.entrySet()) {
            all.addAll(line.getValue());
            list.add(workLine(line.getKey(), type, filter(os, o -> inDepts(o, companyId, line.getValue()))));
        }
        if (pid != null) list.add(workLine("部门平均", type, filter(os, o -> inDepts(o, companyId, all))));
        list.add(workLine("公司平均", type, os));
        return new JSONObject().fluentPut("line_chart_list", list);
    }

    private boolean inDepts(JSONObject o, String companyId, List<String> ids) {
        JSONObject dept = deptOf(o, "engineer_id", companyId);
        return dept != null && ids.contains(dept.getString("dept_id"));
    }

    private JSONObject workLine(String name, String type, List<JSONObject> os) {
        return new JSONObject().fluentPut("dept_name", name)
                .fluentPut("line_chart", trend(os, type, in -> String.valueOf(in.isEmpty() ? 0 : Math.round(sum(in, o -> o.getIntValue("work_minutes")) / in.size()))));
    }

    // ---- periods of a trend and shared helpers ----

    /** One period of a trend: its label and its days [from, to). */
    private final class Bucket {
        final String label;
        final LocalDate from, to;

        Bucket(String label, LocalDate from, LocalDate to) {
            this.label = label;
            this.from = from;
            this.to = to;
        }

        boolean holds(JSONObject o) {
            return !data.created(o).isBefore(from) && data.created(o).isBefore(to);
        }
    }

    /** A trend's periods: 30 this month by day, 1 the last 30 days, 40 this year by month, 3 the last 12 months, 50 the last 3 years. */
    private List<Bucket> buckets(String type) {
        LocalDate today = data.started;
        List<Bucket> out = new ArrayList<>();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd"), month = DateTimeFormatter.ofPattern("yyyy-MM");
        switch (type) {
            case "1":
                for (int i = 29; i >= 0; i--) out.add(new Bucket(today.minusDays(i).format(day), today.minusDays(i), today.minusDays(i - 1)));
                break;
            case "40":
                for (LocalDate m = today.withDayOfYear(1); !m.isAfter(today); m = m.plusMonths(1)) out.add(new Bucket(m.format(month), m, m.plusMonths(1)));
                break;
            case "3":
                for (int i = 11; i >= 0; i--) {
                    LocalDate m = today.withDayOfMonth(1).minusMonths(i);
                    out.add(new Bucket(m.format(month), m, m.plusMonths(1)));
                }
                break;
            case "50":
                for (int i = 2; i >= 0; i--) {
                    LocalDate y = today.withDayOfYear(1).minusYears(i);
                    out.add(new Bucket(String.valueOf(y.getYear()), y, y.plusYears(1)));
                }
                break;
            default:
                for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) out.add(new Bucket(d.format(day), d, d.plusDays(1)));
        }
        return out;
    }

    private JSONArray trend(List<JSONObject> os, String type, Function<List<JSONObject>, String> value) {
        JSONArray out = new JSONArray();
        for (Bucket k : buckets(type)) out.add(new JSONObject().fluentPut("x", k.label).fluentPut("y", value.apply(filter(os, k::holds))));
        return out;
    }

    private static Map<String, List<JSONObject>> group(List<JSONObject> os, Function<JSONObject, String> key) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject o : os) groups.computeIfAbsent(key.apply(o), k -> new ArrayList<>()).add(o);
        return groups;
    }

    /** A board table in one page, ordered by sort_field (sort_rule 1 up, 2 down) when one is asked for. */
    private static JSONObject sorted(Backend.Call c, JSONArray rows) {
        String field = c.p.get("sort_field");
        if (field != null && !field.isEmpty()) {
            boolean down = "2".equals(c.p.get("sort_rule"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) list.add(rows.getJSONObject(i));
            list.sort((x, y) -> {
                int d = Double.compare(number(x.getString(field)), number(y.getString(field)));
                return down ? -d : d;
            });
            rows = new JSONArray(new ArrayList<>(list));
        }
        return Backend.page(c, rows);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value == null ? "0" : value.replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
