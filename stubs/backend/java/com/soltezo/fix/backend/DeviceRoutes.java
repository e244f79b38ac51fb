// Stand-in for the company's backend (stubs/backend), devices area: a scanned device code, device lists (my devices and the forms' device pickers), their brand/product/model pickers and what is added to them, the brands and devices put on an order, a device's fix history and the manufacturer warranty order.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * Devices are the rows of the shared devices table: the company's (their customer belongs to the company, extra fields in
 * device_info) and personal ones (owners: the users whose 我的设备 they are; servicer_company_id: who services them).
 * Each has the code printed on its QR label. A device's fix history is every order naming it. The pickers' brands, products
 * and models are those of the devices, then those a company added (device_catalogue). An order row keeps the brands and
 * devices put on it on its deal screen: brands [{id, brand_id, brand_name, product_id, product_name, model_id, model_name,
 * amount, user_name}], device_ids [device_id]. Seed: seed-devices.json.
 */
final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register(Backend b) {
        b.data.addSeed("seed-devices.json");
        b.route("SCAN_SCAN_V2", "scan", "scan", true).methods.put("GET", c -> scan(b, c));
        b.route("DEVICE_DEVICE_V2", "device", "device", true).methods.put("GET", c -> list(b, c));
        Backend.Route product = b.route("DEVICE_PRODUCT_V2", "device", "product", true);
        product.methods.put("GET", c -> products(b, c));
        product.methods.put("POST", c -> add(b, c, 1));
        b.route("DEVICE_BRAND_V2", "device", "brand", true).methods.put("POST", c -> add(b, c, 0));
        b.route("DEVICE_MODEL_V2", "device", "model", true).methods.put("POST", c -> add(b, c, 2));
        Backend.Route onOrder = b.route("ORDER_PRODUCT_V2", "order", "product", true);
        onOrder.methods.put("POST", c -> addBrandToOrder(b, c));
        onOrder.methods.put("DELETE", c -> removeFromOrder(b, c, "brands"));
        Backend.Route orderDevice = b.route("ORDER_DEVICE_V2", "order", "device", true);
        orderDevice.methods.put("POST", c -> addDevicesToOrder(b, c));
        orderDevice.methods.put("DELETE", c -> removeFromOrder(b, c, "device_ids"));
        // a company's brand (1060, with adding them: permission 401) and device (1070) modules of its repair orders
        for (JSONObject m : b.data.table("company_device_modules")) {
            JSONObject company = find(b.data.companies, "company_id", m.getString("company_id"));
            if (!(company.get("fix_module") instanceof JSONObject)) company.put("fix_module", new JSONObject());
            company.getJSONObject("fix_module").putAll(m.getJSONObject("fix_module"));
            company.getJSONArray("modules").addAll(m.getJSONArray("modules"));
            for (Object role : m.getJSONArray("roles")) find(b.data.roles, "role_id", role.toString()).getJSONArray("modules").addAll(m.getJSONArray("modules"));
        }
        b.route("DEVICE_ORDERHISTORY_V2", "device", "orderHistory", true).methods.put("GET", c -> history(b, c));
        b.route("ORDER_WARRANTYORDER", "order", "warrantyOrder", true).methods.put("POST", c -> warrantyOrder(b, c));
    }

    /** The device of the first entry of a form's device list (the "device" JSON array), or "". */
    static String deviceOf(Backend.Call c) {
        String json = c.p.get("device");
        if (json == null || !json.trim().startsWith("[")) return "";
        JSONArray list = JSON.parseArray(json);
        if (list.isEmpty()) return "";
        JSONObject d = list.getJSONObject(0);
        return d.getString("device_id") != null ? d.getString("device_id") : d.getString("id") == null ? "" : d.getString("id");
    }

    /** The device row with its device_info fields. */
    private static JSONObject row(Backend b, JSONObject d) {
        JSONObject all = new JSONObject(new java.util.LinkedHashMap<>(d));
        JSONObject info = find(b.data.table("device_info"), "device_id", d.getString("device_id"));
        if (info != null) all.putAll(info);
        return all;
    }

    /** Who services the device: its own servicer, else the company of its customer; null when none. */
    private static String servicerOf(Backend b, JSONObject d) {
        if (d.getString("servicer_company_id") != null) return d.getString("servicer_company_id");
        JSONObject cu = find(b.data.customers, "customer_id", d.getString("customer_id"));
        return cu == null ? null : cu.getString("company_id");
    }

    /** A company as a servicer (bean/entity/CompanyBean), its contact the company's own or its first super admin. */
    private static JSONObject servicerJson(Backend b, String companyId) {
        JSONObject company = find(b.data.companies, "company_id", companyId);
        if (company == null) return null;
        String manager = company.getString("manager"), mobile = company.getString("mobile");
        for (JSONObject u : b.data.users) {
            JSONObject m = b.data.membership(u, companyId);
            JSONObject role = m == null || m.getIntValue("relation_status") != 1 ? null : find(b.data.roles, "role_id", m.getString("role_id"));
            if (manager == null && role != null && role.getIntValue("super_admin") == 1) {
                manager = u.getString("name");
                mobile = u.getString("mobile");
            }
        }
        return new JSONObject().fluentPut("id", companyId).fluentPut("company_id", companyId).fluentPut("name", company.getString("name"))
                .fluentPut("servicer_company_id", companyId).fluentPut("servicer_company_name", company.getString("name"))
                .fluentPut("manager", manager).fluentPut("mobile", mobile).fluentPut("phone_num", company.getString("phone_num"));
    }

    /** A device as bean/entity/DeviceBean: warranty period from its dates, in warranty (1) or out (2) today. */
    static JSONObject deviceJson(Backend b, JSONObject d) {
        JSONObject r = row(b, d);
        JSONObject cu = find(b.data.customers, "customer_id", r.getString("customer_id"));
        String end = r.getString("warranty_end_time");
        JSONObject out = new JSONObject().fluentPut("id", r.getString("device_id")).fluentPut("device_id", r.getString("device_id"))
                .fluentPut("name", r.getString("name")).fluentPut("sn", r.getString("sn")).fluentPut("number", r.getString("number"))
                .fluentPut("brand_name", r.getString("brand_name")).fluentPut("product_name", r.getString("product_name"))
                .fluentPut("model_name", r.getString("model")).fluentPut("describe", r.getString("describe"))
                .fluentPut("device_address", r.getString("device_address")).fluentPut("device_area", r.getString("device_area"))
                .fluentPut("dept_name", r.getString("dept_name")).fluentPut("image_url", "")
                .fluentPut("buy_time", r.getString("buy_time")).fluentPut("warranty_start_time", r.getString("warranty_start_time"))
                .fluentPut("warranty_period", end == null ? "" : r.getString("warranty_start_time") + "至" + end)
                .fluentPut("warranty_state", end == null ? "" : LocalDate.parse(end).isBefore(LocalDate.now()) ? "2" : "1")
                .fluentPut("manufacturer_warranty_state", r.getString("manufacturer_warranty_state") == null ? "0" : r.getString("manufacturer_warranty_state"))
                .fluentPut("manufacturer_name", r.getString("manufacturer_name")).fluentPut("manufacturer_phone", r.getString("manufacturer_phone"))
                .fluentPut("company", cu == null ? "" : cu.getString("name")).fluentPut("manager", cu == null ? "" : cu.getString("contact"))
                .fluentPut("mobile", cu == null ? "" : cu.getString("mobile"));
        String servicer = servicerOf(b, r);
        if (servicer != null) out.put("servicer_company", servicerJson(b, servicer));
        return out;
    }

    /**
     * A scanned code (bean/ConfirmCompanyBean): a device's label code gives the device (code_type 2) and who services it;
     * a device code (SB-…) of no device is refused; other codes are orders' codes (ServiceOrderRoutes).
     */
    private static Object scan(Backend b, Backend.Call c) throws Backend.Refusal {
        String code = URLDecoder.decode(c.p.getOrDefault("scan", ""), StandardCharsets.UTF_8).trim();
        JSONObject d = null;
        for (JSONObject x : b.data.devices) if (code.equals(row(b, x).getString("code"))) d = x;
        if (d != null) {
            return new JSONObject().fluentPut("code_type", 2).fluentPut("device", deviceJson(b, d)).fluentPut("servicer", servicerJson(b, servicerOf(b, d)));
        }
        if (code.startsWith("SB-")) throw new Backend.Refusal(10040, "未找到该设备，请确认设备码");
        return ServiceOrderRoutes.scan(b, c);
    }

    /**
     * Devices 20 a page (bean/DeviceListBean): with auth_my=1 the caller's own (of one servicer when servicer_company_id is
     * sent), else those the company services (of one customer or owner when customer_company_id / customer_user_id name
     * one); filtered by each text the search form sends (contained) and, with is_have_order=1, to those with orders.
     */
    private static Object list(Backend b, Backend.Call c) {
        String me = c.user.getString("user_id"), companyId = b.companyId(c);
        boolean mine = "1".equals(c.p.get("auth_my"));
        String servicer = c.p.get("servicer_company_id"), customer = c.p.get("customer_company_id"), owner = c.p.get("customer_user_id");
        List<JSONObject> rows = filter(b.data.devices, d -> {
            JSONObject r = row(b, d);
            JSONArray owners = r.getJSONArray("owners");
            boolean visible = mine ? owners != null && owners.contains(me) && (servicer == null || servicer.isEmpty() || servicer.equals(servicerOf(b, r)))
                    : companyId != null && companyId.equals(servicerOf(b, r))
                    && (customer == null || customer.isEmpty() || customer.equals(companyId) || customer.equals(r.getString("customer_id")))
                    && (owner == null || owner.isEmpty() || owners != null && owners.contains(owner));
            return visible && isOf(b, c, r) && OrderListRoutes.holds(c, "device_name", r.getString("name")) && OrderListRoutes.holds(c, "sn", r.getString("sn"))
                    && OrderListRoutes.holds(c, "number", r.getString("number")) && OrderListRoutes.holds(c, "device_address", r.getString("device_address"))
                    && OrderListRoutes.holds(c, "device_area", r.getString("device_area")) && OrderListRoutes.holds(c, "describe", r.getString("describe"))
                    && OrderListRoutes.holds(c, "manufacturer_name", r.getString("manufacturer_name"))
                    && (!"1".equals(c.p.get("is_have_order")) || find(b.data.orders, "device_id", r.getString("device_id")) != null);
        });
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(deviceJson(b, rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("count", String.valueOf(rows.size()))
                .fluentPut("page_current", page).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
    }

    /** A device's brand, product and model ids: their places (from 1) among the devices' distinct brands, products and models. */
    private static int[] productIds(Backend b, JSONObject r) {
        List<String> brands = new java.util.ArrayList<>(), products = new java.util.ArrayList<>(), models = new java.util.ArrayList<>();
        for (JSONObject d : b.data.devices) {
            String[] k = keys(row(b, d));
            for (int i = 0; i < 3; i++) {
                List<String> level = i == 0 ? brands : i == 1 ? products : models;
                if (!level.contains(k[i])) level.add(k[i]);
            }
        }
        String[] k = keys(r);
        return new int[]{brands.indexOf(k[0]) + 1, products.indexOf(k[1]) + 1, models.indexOf(k[2]) + 1};
    }

    private static String[] keys(JSONObject r) {
        String brand = String.valueOf(r.getString("brand_name")), product = brand + "/" + r.getString("product_name");
        return new String[]{brand, product, product + "/" + r.getString("model")};
    }

    /** Whether the device is of the brand, product and model the search form chose (brand_id/product_id/model_id; 0 or -1: none). */
    private static boolean isOf(Backend b, Backend.Call c, JSONObject r) {
        int[] ids = productIds(b, r);
        String[] wanted = {c.p.get("brand_id"), c.p.get("product_id"), c.p.get("model_id")};
        for (int i = 0; i < 3; i++) {
            if (wanted[i] != null && !wanted[i].isEmpty() && !"0".equals(wanted[i]) && !"-1".equals(wanted[i])
                    && !wanted[i].equals(String.valueOf(ids[i]))) return false;
        }
        return true;
    }

    /**
     * The pickers' entries (bean/BrandBean) of the caller: the brand, product and model of each device the company services
     * and of the caller's own, then those the company added (device_catalogue); each as {level 0/1/2, entry}.
     */
    private static List<Object[]> catalogue(Backend b, Backend.Call c) {
        String me = c.user.getString("user_id"), companyId = b.companyId(c);
        List<Object[]> out = new java.util.ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject d : b.data.devices) {
            JSONObject r = row(b, d);
            JSONArray owners = r.getJSONArray("owners");
            if (!(owners != null && owners.contains(me) || companyId != null && companyId.equals(servicerOf(b, r)))) continue;
            int[] ids = productIds(b, r);
            for (int level = 0; level < 3; level++) {
                if (!seen.add(level + "/" + ids[level])) continue;
                String name = level == 0 ? r.getString("brand_name") : level == 1 ? r.getString("product_name") : r.getString("model");
                out.add(new Object[]{level, entryJson(ids[level], name, level, ids[0], r.getString("brand_name"), ids[1], r.getString("product_name"),
                        ids[2], r.getString("model"))});
            }
        }
        for (JSONObject a : filter(b.data.table("device_catalogue"), a -> a.getString("company_id").equals(companyId))) {
            int level = a.getIntValue("level");
            out.add(new Object[]{level, entryJson(a.getIntValue("id"), a.getString("name"), level, a.getIntValue("brand_id"), a.getString("brand_name"),
                    a.getIntValue("product_id"), a.getString("product_name"), a.getIntValue("id"), a.getString("name"))});
        }
        return out;
    }

    private static JSONObject entryJson(int id, String name, int level, int brandId, String brand, int productId, String product, int modelId, String model) {
        JSONObject item = new JSONObject().fluentPut("id", id).fluentPut("name", name).fluentPut("brand_id", brandId).fluentPut("brand_name", brand);
        if (level > 0) item.fluentPut("product_id", productId).fluentPut("product_name", product);
        if (level > 1) item.fluentPut("model_id", modelId).fluentPut("model_name", model);
        return item;
    }

    /** The entry of the level whose id is given, under the brand (and product) given when they are; null if none. */
    private static JSONObject entry(List<Object[]> all, int level, String id, String brandId, String productId) {
        for (Object[] e : all) {
            JSONObject j = (JSONObject) e[1];
            if ((int) e[0] == level && j.getString("id").equals(id) && (brandId == null || brandId.equals(j.getString("brand_id")))
                    && (productId == null || productId.equals(j.getString("product_id")))) return j;
        }
        return null;
    }

    /** The pickers' brands (product_type 1), a brand's products (2, brand_id) or a product's models (3, product_id) (bean/BrandListBean). */
    private static Object products(Backend b, Backend.Call c) {
        int level = "3".equals(c.p.get("product_type")) ? 2 : "2".equals(c.p.get("product_type")) ? 1 : 0;
        JSONArray list = new JSONArray();
        for (Object[] e : catalogue(b, c)) {
            JSONObject j = (JSONObject) e[1];
            if ((int) e[0] == level && (level < 1 || j.getString("brand_id").equals(c.p.get("brand_id")))
                    && (level < 2 || j.getString("product_id").equals(c.p.get("product_id")))) list.add(j);
        }
        return new JSONObject().fluentPut("list", list);
    }

    /**
     * A brand (DEVICE_BRAND_V2, brand_name), a brand's product (DEVICE_PRODUCT_V2, brand_id, product_name) or a product's model
     * (DEVICE_MODEL_V2, brand_id, product_id, model_name) added to the company's pickers (AddBrandEditFragment) by a role
     * that may add them (ls301000); answered as the new entry (bean/BrandBean).
     */
    private static Object add(Backend b, Backend.Call c, int level) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject m = b.data.currentMembership(c.user, c.p.get("company_id"));
        JSONObject role = m == null ? null : find(b.data.roles, "role_id", m.getString("role_id"));
        if (role == null || !role.getJSONArray("modules").contains("ls301000")) throw new Backend.Refusal(10043, "您没有添加权限");
        String[] what = {"品牌", "类型", "型号"};
        String name = c.need(new String[]{"brand_name", "product_name", "model_name"}[level], what[level]);
        List<Object[]> all = catalogue(b, c);
        JSONObject brand = level < 1 ? null : entry(all, 0, c.need("brand_id", what[0]), null, null);
        JSONObject product = level < 2 ? null : entry(all, 1, c.need("product_id", what[1]), c.p.get("brand_id"), null);
        if (level >= 1 && brand == null || level == 2 && product == null) throw new Backend.Refusal(10044, "请先选择" + what[level - 1]);
        for (Object[] e : all) {
            JSONObject j = (JSONObject) e[1];
            if ((int) e[0] == level && j.getString("name").equals(name) && (brand == null || brand.getString("id").equals(j.getString("brand_id")))
                    && (product == null || product.getString("id").equals(j.getString("product_id")))) {
                throw new Backend.Refusal(10045, "该" + what[level] + "已存在");
            }
        }
        List<JSONObject> added = b.data.table("device_catalogue");
        int id = 1001;
        for (JSONObject a : added) id = Math.max(id, a.getIntValue("id") + 1);
        JSONObject a = new JSONObject().fluentPut("id", id).fluentPut("company_id", companyId).fluentPut("level", level).fluentPut("name", name)
                .fluentPut("brand_id", brand == null ? id : brand.getIntValue("id")).fluentPut("brand_name", brand == null ? name : brand.getString("name"))
                .fluentPut("product_id", product == null ? id : product.getIntValue("id"))
                .fluentPut("product_name", product == null ? name : product.getString("name")).fluentPut("user_id", c.user.getString("user_id"));
        added.add(a);
        return entryJson(id, name, level, a.getIntValue("brand_id"), a.getString("brand_name"), a.getIntValue("product_id"), a.getString("product_name"), id, name);
    }

    /** The brand/product/model chosen on AddBrandFragment for an order (with its amount on install orders): kept on the order. */
    private static Object addBrandToOrder(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        List<Object[]> all = catalogue(b, c);
        if (entry(all, 0, c.need("brand_id", "品牌"), null, null) == null) throw new Backend.Refusal(10044, "请先选择品牌");
        JSONArray brands = ServiceOrderRoutes.list(o, "brands");
        int id = 1;
        for (Object x : brands) id = Math.max(id, ((JSONObject) x).getIntValue("id") + 1);
        JSONObject row = new JSONObject().fluentPut("id", id).fluentPut("user_name", c.user.getString("name"));
        for (String f : new String[]{"brand_id", "brand_name", "product_id", "product_name", "model_id", "model_name"}) {
            if (c.p.containsKey(f)) row.put(f, c.p.get(f));
        }
        row.put("amount", c.p.getOrDefault("amount", "1"));
        brands.add(row);
        ServiceOrderRoutes.step(o, c.user.getString("name") + "添加品牌：" + row.getString("brand_name")
                + (row.containsKey("model_name") ? " " + row.getString("model_name") : ""));
        return new JSONObject().fluentPut("id", id);
    }

    /** The devices chosen on SelectDeviceFragment for an order (device: [{device_id}]), each of the company's devices once. */
    private static Object addDevicesToOrder(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        JSONArray chosen = JSON.parseArray(c.need("device", "设备")), ids = ServiceOrderRoutes.list(o, "device_ids");
        if (chosen.isEmpty()) throw new Backend.Refusal(10001, "请选择设备");
        for (int i = 0; i < chosen.size(); i++) {
            JSONObject x = chosen.getJSONObject(i);
            String id = x.getString("device_id") != null ? x.getString("device_id") : x.getString("id");
            JSONObject d = find(b.data.devices, "device_id", id);
            if (d == null || !o.getString("company_id").equals(servicerOf(b, row(b, d)))) throw new Backend.Refusal(10041, "该设备不存在");
            if (ids.contains(id)) continue;
            ids.add(id);
            ServiceOrderRoutes.step(o, c.user.getString("name") + "添加设备：" + d.getString("name"));
        }
        return null;
    }

    /** A brand (by its id on the order) or a device taken off the order. */
    private static Object removeFromOrder(Backend b, Backend.Call c, String field) throws Backend.Refusal {
        JSONObject o = ServiceOrderRoutes.open(b, c);
        String id = c.need("id", "brands".equals(field) ? "品牌" : "设备");
        JSONArray rows = ServiceOrderRoutes.list(o, field);
        if (!rows.removeIf(x -> id.equals(x instanceof JSONObject ? ((JSONObject) x).getString("id") : x.toString()))) {
            throw new Backend.Refusal(10047, "该条目不存在或已删除");
        }
        return null;
    }

    /** An order's brands and devices as its deal screen reads them (order_service brand_list, device_list of bean/entity/DeviceBean). */
    static void onService(BackendData d, JSONObject o, JSONObject service) {
        JSONArray devices = new JSONArray(), ids = o.getJSONArray("device_ids"), brands = o.getJSONArray("brands");
        for (Object id : ids == null ? new JSONArray() : ids) {
            JSONObject dv = find(d.devices, "device_id", id.toString());
            devices.add(new JSONObject().fluentPut("id", dv.getString("device_id")).fluentPut("device_id", dv.getString("device_id"))
                    .fluentPut("title", dv.getString("name") + " " + dv.getString("sn")).fluentPut("name", dv.getString("name"))
                    .fluentPut("sn", dv.getString("sn")).fluentPut("model_name", dv.getString("model")));
        }
        service.fluentPut("brand_list", brands == null ? new JSONArray() : brands).fluentPut("device_list", devices);
    }

    /** The orders naming the device, newest first, 20 a page (bean/OrderHistoryBean): the report, its service part and task. */
    private static Object history(Backend b, Backend.Call c) throws Backend.Refusal {
        String deviceId = c.need("device_id", "设备");
        if (find(b.data.devices, "device_id", deviceId) == null) throw new Backend.Refusal(10041, "该设备不存在");
        List<JSONObject> rows = filter(b.data.orders, o -> deviceId.equals(o.getString("device_id")));
        rows.sort((x, y) -> y.getIntValue("order_id") - x.getIntValue("order_id"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
            JSONObject o = rows.get(i), report = b.data.reportJson(o);
            JSONObject reporter = find(b.data.users, "user_id", o.getString("reporter_id"));
            report.getJSONObject("order").fluentPut("create_user_name", reporter == null ? "" : reporter.getString("name"))
                    .fluentPut("customer_user_name", reporter == null ? "" : reporter.getString("name"));
            list.add(new JSONObject().fluentPut("order", report.getJSONObject("order")).fluentPut("order_service", report.getJSONObject("order_service"))
                    .fluentPut("order_task", report.getJSONObject("order_task")).fluentPut("type", report.getIntValue("type")));
        }
        return new JSONObject().fluentPut("list", list).fluentPut("count", rows.size()).fluentPut("page_size", 20)
                .fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
    }

    /** A warranty order (原厂保修) of the caller's device to its servicer: a new waiting order naming the device. */
    private static Object warrantyOrder(Backend b, Backend.Call c) throws Backend.Refusal {
        String servicer = c.need("servicer_company_id", "服务商");
        JSONObject d = find(b.data.devices, "device_id", deviceOf(c));
        if (d == null) throw new Backend.Refusal(10041, "该设备不存在");
        JSONObject r = row(b, d);
        if (r.getJSONArray("owners") == null || !r.getJSONArray("owners").contains(c.user.getString("user_id")) || !servicer.equals(servicerOf(b, r))) {
            throw new Backend.Refusal(10042, "该设备不在您的设备中");
        }
        JSONObject order = new JSONObject().fluentPut("order_id", b.data.nextOrderId()).fluentPut("company_id", servicer)
                .fluentPut("customer_id", "").fluentPut("device_id", r.getString("device_id")).fluentPut("reporter_id", c.user.getString("user_id"))
                .fluentPut("engineer_id", "").fluentPut("fault_type", "原厂保修").fluentPut("status", BackendData.WAITING).fluentPut("created_days_ago", 0)
                .fluentPut("trouble_describle", "原厂保修：" + r.getString("name")).fluentPut("name", c.user.getString("name"))
                .fluentPut("mobile", c.user.getString("mobile")).fluentPut("address", r.getString("device_address"))
                .fluentPut("addtime", System.currentTimeMillis() / 1000);
        b.data.orders.add(order);
        return new JSONObject().fluentPut("order_id", order.getString("order_id"));
    }
}
