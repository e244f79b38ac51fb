// Stand-in for the company's backend (stubs/backend), maps and share area: the user's saved addresses, the company's report link and pay codes, and the files it serves (an order's work sheet as PDF, the pay code images).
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
 * seed-maps.json (addresses 5201-5299, the work sheet of report 6107, company 1001's pay codes).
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
            b.data.addresses().remove(own(b, c, c.need("id", "地址")));
            return null;
        });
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
        return null;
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

    /** GET /files/...: a pay code image of the seed, or the PDF of an order's work sheet made from its record. */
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
                "地址：" + r.getString("address"), "工程师：" + (engineer == null ? "" : engineer.getString("name"))};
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
