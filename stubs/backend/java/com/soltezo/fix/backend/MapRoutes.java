// Stand-in for the company's backend (stubs/backend), maps and share area: the user's saved addresses, a company's own area list, the company's report link and pay codes, the shared work report's figures, and the files it serves (an order's work sheet as PDF, the pay code images).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * Addresses are the shared "addresses" rows (a user's, with the contact of its customer or its own name and mobile;
 * address_type 1 province/city/district, 3 a customer's, 5 none). A work sheet (order_elecs) belongs to an order: its PDF
 * is made from the order's stored record when asked for. Pay codes (pay_codes) are images the company keeps. Seed:
 * seed-maps.json (addresses 5201-5299, company 1001's own area list (company_areas), the work sheet of report 6107, company
 * 1001's pay codes).
 */
final class MapRoutes {

    private MapRoutes() {
    }

    static void register(Backend b) {
        b.data.addSeed("seed-maps.json");
        Backend.Route address = b.route("ADDRESS_ADDRESS_V2", "address", "address", true);
        address.methods.put("GET", c -> addresses(b, c));
        address.methods.put("POST", c -> saveAddress(b, c, null));
        address.methods.put("PUT", c -> saveAddress(b, c, own(b, c, c.need("address_id", "地址"))));
        address.methods.put("DELETE", c -> {
            JSONObject gone = own(b, c, c.need("id", "地址"));
            b.data.addresses().remove(gone);
            return new JSONObject().fluentPut("id", gone.getString("address_id"));
        });
        b.route("COMPANY_CUSTOMADDRESSLIST_V2", "company", "customAddressList", true).methods.put("GET", c -> companyAreas(b, c));
        b.route("STATISTICS_SHARESTAT", "statistics", "shareStat", true).methods.put("GET", c -> shareStat(b, c));
    }

    /** One level of a company's own area list (bean/AddressJsonBean): its provinces, or the children of pid. */
    private static Object companyAreas(Backend b, Backend.Call c) throws Backend.Refusal {
        String companyId = c.need("company_id", "公司"), pid = c.p.getOrDefault("pid", "0");
        JSONArray list = new JSONArray();
        for (JSONObject a : filter(b.data.table("company_areas"), a -> companyId.equals(a.getString("company_id")) && pid.equals(a.getString("pid")))) {
            list.add(new JSONObject().fluentPut("id", a.getIntValue("area_id")).fluentPut("name", a.getString("name")));
        }
        return new JSONObject().fluentPut("list", list);
    }

    // ---- addresses (bean/SelectAddressBean, bean/entity/AddressBean) ----

    /** The caller's addresses of the asked type (all without one), the default first. */
    private static Object addresses(Backend b, Backend.Call c) {
        String me = c.user.getString("user_id"), type = c.p.get("address_type");
        JSONArray list = new JSONArray();
        for (JSONObject a : filter(b.data.addresses(), a -> me.equals(a.getString("user_id"))
                && (type == null || type.equals(a.getString("address_type") == null ? "1" : a.getString("address_type"))))) {
            list.add(addressJson(b, a));
        }
        list.sort((x, y) -> ((JSONObject) y).getIntValue("is_default") - ((JSONObject) x).getIntValue("is_default"));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    /** The row as AddressBean: its own contact, else its customer's; the first of the user's is the default unless one is set. */
    private static JSONObject addressJson(Backend b, JSONObject a) {
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(a));
        JSONObject cu = find(b.data.customers, "customer_id", a.getString("customer_id"));
        if (!a.containsKey("name") && cu != null) out.fluentPut("name", cu.getString("contact")).fluentPut("mobile", cu.getString("mobile"));
        List<JSONObject> mine = filter(b.data.addresses(), x -> a.getString("user_id").equals(x.getString("user_id")));
        boolean anyDefault = !filter(mine, x -> x.getIntValue("is_default") == 1).isEmpty();
        out.fluentPut("id", a.getString("address_id")).fluentPut("address_type", a.getString("address_type") == null ? "1" : a.getString("address_type"))
                .fluentPut("is_default", anyDefault ? a.getIntValue("is_default") : mine.get(0) == a ? 1 : 0);
        out.remove("user_id");
        return out;
    }

    private static JSONObject own(Backend b, Backend.Call c, String id) throws Backend.Refusal {
        JSONObject a = find(b.data.addresses(), "address_id", id);
        if (a == null || !c.user.getString("user_id").equals(a.getString("user_id"))) throw new Backend.Refusal(10030, "该地址不存在");
        return a;
    }

    /** A new address (a null row) or the changes to one; the street, contact and mobile are required. */
    private static Object saveAddress(Backend b, Backend.Call c, JSONObject row) throws Backend.Refusal {
        String street = c.need("address", "详细地址"), name = c.need("name", "联系人"), mobile = c.need("mobile", "手机号");
        if (row == null) {
            int id = 5200;
            for (JSONObject a : b.data.addresses()) id = Math.max(id, a.getIntValue("address_id"));
            row = new JSONObject().fluentPut("address_id", String.valueOf(id + 1)).fluentPut("user_id", c.user.getString("user_id"))
                    .fluentPut("address_type", c.p.getOrDefault("address_type", "1"));
            b.data.addresses().add(row);
        }
        for (String f : new String[]{"province", "province_name", "city", "city_name", "district", "district_name",
                "latitude", "longitude", "phone_num", "tag_name"}) {
            if (c.p.containsKey(f)) row.put(f, c.p.get(f));
        }
        if ("1".equals(c.p.get("is_default"))) {
            for (JSONObject a : b.data.addresses()) if (a.getString("user_id").equals(row.getString("user_id"))) a.put("is_default", 0);
        }
        row.fluentPut("address", street).fluentPut("name", name).fluentPut("mobile", mobile)
                .fluentPut("is_default", Integer.parseInt(c.p.getOrDefault("is_default", row.getString("is_default") == null ? "0" : row.getString("is_default"))));
        return new JSONObject().fluentPut("id", row.getString("address_id"));
    }

    // ---- the shared work report (bean/entity/ShareStatBean, read through utils/ShareInfoUtils) ----

    /**
     * The figures of the year up to today: role_type 1 the caller's own tasks, 2 the tasks of the engineers of dept_id,
     * 3 all of the company's orders (the year-on-year change against the year before). Times come from the orders'
     * stored addtime, deal_time and finish_time (seconds); a figure that no order of the period carries reads 暂无.
     */
    private static Object shareStat(Backend b, Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), role = c.need("role_type", "角色"), me = c.user.getString("user_id"), dept = c.p.get("dept_id");
        if (companyId == null) throw new Backend.Refusal(10010, "请先加入公司");
        java.time.LocalDate to = b.data.started, from = to.minusYears(1);
        List<JSONObject> all = b.data.ordersOf(companyId);
        if ("1".equals(role)) all = filter(all, o -> me.equals(o.getString("engineer_id")));
        if ("2".equals(role)) all = filter(all, o -> {
            JSONObject u = find(b.data.users, "user_id", o.getString("engineer_id")), m = u == null ? null : b.data.membership(u, companyId);
            return m != null && String.valueOf(m.get("dept_id")).equals(dept);
        });
        List<JSONObject> os = filter(all, o -> b.data.created(o).isAfter(from));
        List<JSONObject> tasks = filter(os, o -> !o.getString("engineer_id").isEmpty()), rated = filter(tasks, o -> o.get("score") != null);
        List<JSONObject> done = filter(tasks, o -> BackendData.status(o) >= BackendData.TO_CONFIRM);
        java.util.Set<String> engineers = new java.util.HashSet<>(), customers = new java.util.HashSet<>(), areas = new java.util.HashSet<>();
        double minutes = 0;
        List<Long> starts = new ArrayList<>(), finishes = new ArrayList<>(), spans = new ArrayList<>();
        for (JSONObject o : tasks) {
            engineers.add(o.getString("engineer_id"));
            minutes += o.getDoubleValue("work_minutes");
            if (o.containsKey("deal_time")) starts.add(o.getLongValue("deal_time"));
            if (o.containsKey("finish_time")) finishes.add(o.getLongValue("finish_time"));
            if (o.containsKey("finish_time") && o.containsKey("addtime")) spans.add(o.getLongValue("finish_time") - o.getLongValue("addtime"));
        }
        for (JSONObject o : os) {
            JSONObject cu = find(b.data.customers, "customer_id", o.getString("customer_id"));
            customers.add(o.getString("customer_id"));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[^省市]+?[区县]").matcher(o.containsKey("address") ? o.getString("address") : cu == null ? "" : cu.getString("address"));
            if (m.find()) areas.add(m.group());
        }
        String earliest = clock(starts, true), latest = clock(finishes, false);
        int before = filter(all, o -> !b.data.created(o).isAfter(from) && b.data.created(o).isAfter(from.minusYears(1))).size();
        return new JSONObject().fluentPut("company_id", companyId).fluentPut("user_id", me)
                .fluentPut("title", from.plusDays(1) + "至" + to + "工作汇报").fluentPut("start_time", from.plusDays(1).toString()).fluentPut("end_time", to.toString())
                .fluentPut("total", tasks.size() + "个").fluentPut("total_task_count", tasks.size() + "个").fluentPut("total_order_count", os.size() + "单")
                .fluentPut("twenty_four_hours_finish", mostInADay(b.data, done) + "个").fluentPut("twenty_four_hours_order_count", mostInADay(b.data, os) + "单")
                .fluentPut("total_repair_time", String.format("%.1f小时", minutes / 60))
                .fluentPut("avg_task_count", engineers.isEmpty() ? "0个" : String.format("%.1f个", (double) tasks.size() / engineers.size()))
                .fluentPut("avg_response_time", spans.isEmpty() ? "暂无" : String.format("%.1f小时", spans.stream().mapToLong(x -> x).average().getAsDouble() / 3600))
                .fluentPut("fastest_finish_time", spans.isEmpty() ? "暂无" : String.format("%.1f小时", java.util.Collections.min(spans) / 3600.0))
                .fluentPut("slowest_finish_time", spans.isEmpty() ? "暂无" : String.format("%.1f小时", java.util.Collections.max(spans) / 3600.0))
                .fluentPut("earliest_deal_time", earliest).fluentPut("earliest_receipt_time", earliest)
                .fluentPut("latest_finish_time", latest).fluentPut("latest_receipt_time", latest)
                .fluentPut("evaluate_count", rated.size() + "次").fluentPut("avg_score_num", BackendData.averageScore(rated) + "分")
                .fluentPut("five_score_count", filter(rated, o -> o.getDoubleValue("score") >= 5).size() + "次").fluentPut("evaluate_keyword", "")
                .fluentPut("service_customer_num", customers.size() + "家").fluentPut("area_involved", areas.size() + "个")
                .fluentPut("contrast_order_count", (os.size() >= before ? "增加" : "减少") + Math.abs(os.size() - before) + "单");
    }

    /** The most orders that fall on one day (the day each was made). */
    private static int mostInADay(BackendData data, List<JSONObject> os) {
        java.util.Map<java.time.LocalDate, Integer> byDay = new java.util.HashMap<>();
        for (JSONObject o : os) byDay.merge(data.created(o), 1, Integer::sum);
        return byDay.values().stream().max(Integer::compare).orElse(0);
    }

    /** The earliest (or latest) time of day among the times (seconds), as HH:mm. */
    private static String clock(List<Long> times, boolean earliest) {
        java.util.Optional<java.time.LocalTime> t = times.stream().map(x -> java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(x),
                java.time.ZoneId.systemDefault()).toLocalTime().withSecond(0).withNano(0)).reduce((x, y) -> earliest == x.isBefore(y) ? x : y);
        return t.map(java.time.LocalTime::toString).orElse("暂无");
    }

    // ---- the company's links and files ----

    /** The company's report link, which its QR code holds (CompanyBean.qr_url). */
    static String reportLink(BackendData data, String companyId) {
        return data.base + "report?company_id=" + companyId;
    }

    /** The addresses of the company's pay code images (CompanyBean.pay_qr_list). */
    static JSONArray payCodes(BackendData data, String companyId) {
        JSONArray list = new JSONArray();
        for (JSONObject p : filter(data.table("pay_codes"), p -> companyId.equals(p.getString("company_id")))) {
            list.add(data.base + "files/" + p.getString("file"));
        }
        return list;
    }

    /** The order's work sheet (OrderBean.order_elec): where its PDF is served; null when it has none. */
    static JSONObject elec(BackendData data, JSONObject order) {
        JSONObject e = find(data.table("order_elecs"), "order_id", order.getString("order_id"));
        if (e == null) return null;
        String path = data.base + "files/elec/" + order.getString("order_id") + ".pdf";
        return new JSONObject().fluentPut("id", e.getString("elec_id")).fluentPut("save_path", path).fluentPut("save_path_image", "");
    }

    /** The order's work sheet made once it is signed (on the task's pad or the invitation's page). */
    static void makeElec(BackendData data, JSONObject order) {
        List<JSONObject> elecs = data.table("order_elecs");
        if (find(elecs, "order_id", order.getString("order_id")) == null)
            elecs.add(new JSONObject().fluentPut("elec_id", String.valueOf(7001 + elecs.size())).fluentPut("order_id", order.getString("order_id")));
    }

    /** GET /files/...: a pay code image of the seed, or the PDF of an order's work sheet or quotation or of a knowledge document made from its record. */
    static void file(Backend b, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/files/", "");
        byte[] body = null;
        String type = "image/png";
        synchronized (b) {
            if (name.matches("elec/\\d+\\.pdf")) {
                JSONObject o = find(b.data.orders, "order_id", name.substring(5, name.length() - 4));
                if (o != null && elec(b.data, o) != null) {
                    body = workSheet(b.data, o);
                    type = "application/pdf";
                }
            } else if (name.matches("quote/\\d{1,9}-\\d{1,4}\\.pdf")) { // a quotation of an order (ServiceOrderRoutes.quotes)
                String[] lines = ServiceOrderRoutes.quoteSheet(b.data, name.substring(6, name.length() - 4));
                body = lines == null ? null : pdf(lines);
                type = "application/pdf";
            } else if (name.matches("knowledge/\\d+\\.pdf")) { // a knowledge document (Backend.knowledgeJson)
                JSONObject k = find(b.data.knowledge, "id", name.substring(10, name.length() - 4));
                body = k == null || !"4".equals(k.getString("type")) ? null : pdf(new String[]{k.getString("name"), k.getString("content")});
                type = "application/pdf";
            } else if (find(b.data.table("pay_codes"), "file", name) != null) {
                try (InputStream in = MapRoutes.class.getResourceAsStream("/" + name)) {
                    body = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/backend/resources", name));
                }
            }
        }
        System.out.println("[backend] GET /files/" + name + " -> " + (body == null ? 404 : 200));
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A one-page PDF of the order: number, servicer, fault, contact, address, engineer (CJK text in the standard STSong-Light font). */
    private static byte[] workSheet(BackendData data, JSONObject o) {
        JSONObject r = data.reportJson(o).getJSONObject("order");
        JSONObject engineer = find(data.users, "user_id", o.getString("engineer_id"));
        String[] lines = {"工作单 " + o.getString("order_id"), "服务商：" + find(data.companies, "company_id", o.getString("company_id")).getString("name"),
                "故障描述：" + r.getString("trouble_describle"), "联系人：" + r.getString("name") + " " + r.getString("mobile"),
                "地址：" + r.getString("address"), "工程师：" + (engineer == null ? "" : engineer.getString("name")),
                o.getString("sign_name") == null ? "" : "客户签字：" + o.getString("sign_name")};
        return pdf(lines);
    }

    /** A one-page PDF of the lines. */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String line : lines) {
            StringBuilder hex = new StringBuilder();
            for (byte x : line.getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", x));
            text.append('<').append(hex).append("> Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
