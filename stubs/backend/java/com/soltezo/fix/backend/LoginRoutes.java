// Stand-in for the company's backend (stubs/backend), login area: a forgotten password, WeChat
// sign-in and binding, creating a company and finding one by its invitation code, the user agreement the login screen links.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * Routes of ui/fragment/login and common/VerificationFragment_v2185; seed rows in seed-login.json: "wechat" binds a
 * WeChat unionid to a user, "company_templates" holds what a new company starts with (its modules and roles).
 */
final class LoginRoutes {

    private final Backend b;
    private final BackendData data;

    private LoginRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-login.json");
        LoginRoutes r = new LoginRoutes(b);
        b.route("USER_PASSWORD_V2", "user", "password", false).methods.put("POST", r::forgotPassword);
        b.route("USER_WX_V2", "user", "weixin", false).methods.put("POST", r::bindWeChat);
        b.route("COMPANY_COMPANY_V2", "company", "company", true).methods.put("POST", r::createCompany);
        b.route("SCAN_SCANCOMPANY_V2", "scan", "scanCompany", true).methods.put("GET", r::companyByCode);
        // the user agreement: a page of this server, whose address the config answer carries as agree_url
        Backend.Route agreement = b.route("AGREE_URL_V2", "appConf", "agreement", false);
        agreement.methods.put("GET", c -> r.document("agreement"));
        b.route("AGREE_URL_V2", "", "agree_url", c -> c.base + agreement.path);
    }

    /** A stored document (seed "documents": title, date, paragraphs) as a web page. */
    private Backend.Page document(String name) throws Backend.Refusal {
        JSONObject doc = find(data.table("documents"), "name", name);
        if (doc == null) throw new Backend.Refusal(404, "页面不存在");
        StringBuilder html = new StringBuilder("<h3>").append(Backend.Page.escape(doc.getString("title")))
                .append("</h3><p>更新日期：").append(Backend.Page.escape(doc.getString("updated"))).append("</p>");
        for (Object p : doc.getJSONArray("paragraphs")) html.append("<p>").append(Backend.Page.escape(p.toString())).append("</p>");
        return Backend.Page.of(doc.getString("title"), html.toString());
    }

    // ---- passwords ----

    /** A new password for the registered mobile whose forgotten-password code (send_type 12) was checked (PersonalRoutes). */
    private Object forgotPassword(Backend.Call c) throws Backend.Refusal {
        String mobile = c.need("mobile", "手机号");
        String password = c.need("password", "新密码");
        String sign = b.verifySigns.remove(c.need("verify_sign", "验证码"));
        if (sign == null || !sign.equals(mobile + "/12")) throw new Backend.Refusal(10003, "验证码错误或已过期");
        JSONObject user = data.userByAccount(mobile);
        if (user == null) throw new Backend.Refusal(10004, "该手机号尚未注册");
        user.put("password", password);
        return null;
    }

    // ---- WeChat (bean/WxBean) ----

    /** The login of the account bound to the unionid; no data for an unbound one (the app then offers to bind it). */
    static Object weChatLogin(Backend b, Backend.Call c) throws Backend.Refusal {
        JSONObject bound = find(b.data.table("wechat"), "union_id", c.need("union_id", "微信授权"));
        JSONObject user = bound == null ? null : find(b.data.users, "user_id", bound.getString("user_id"));
        return user == null ? null : b.session(user);
    }

    /**
     * Binds the WeChat identity to an account and logs it in: type 1 a mobile by the SMS code sent to it (send_type 24;
     * an unregistered mobile becomes a new account), type 2 an account by its password.
     */
    private Object bindWeChat(Backend.Call c) throws Backend.Refusal {
        String unionId = c.need("union_id", "微信授权");
        JSONObject user;
        if ("2".equals(c.p.get("type"))) {
            user = data.userByAccount(c.need("account", "账号"));
            if (user == null || !c.need("password", "密码").equals(user.getString("password"))) throw new Backend.Refusal(10002, "账号或密码错误");
        } else {
            String mobile = c.need("mobile", "手机号");
            b.checkSmsCode(mobile, c.need("verify_code", "验证码"));
            user = data.userByAccount(mobile);
            if (user == null) {
                int id = 0;
                for (JSONObject u : data.users) id = Math.max(id, u.getIntValue("user_id"));
                user = new JSONObject().fluentPut("user_id", String.valueOf(id + 1)).fluentPut("account", mobile)
                        .fluentPut("mobile", mobile).fluentPut("password", "").fluentPut("name", "").fluentPut("sex", 0)
                        .fluentPut("head_img", "").fluentPut("companies", new JSONArray());
                data.users.add(user);
            }
        }
        String userId = user.getString("user_id");
        List<JSONObject> bindings = data.table("wechat");
        bindings.removeIf(w -> unionId.equals(w.getString("union_id")) || userId.equals(w.getString("user_id")));
        bindings.add(new JSONObject().fluentPut("union_id", unionId).fluentPut("user_id", userId)
                .fluentPut("open_id", c.p.getOrDefault("open_id", "")).fluentPut("wx_name", c.p.getOrDefault("wx_name", ""))
                .fluentPut("wx_img", c.p.getOrDefault("wx_img", "")));
        return b.session(user);
    }

    // ---- companies ----

    /**
     * A new company named by the caller, with the template's modules and roles; the caller is its super admin (its
     * default company when it has none yet). Answered as the login (bean/LoginBean) with the caller's companies.
     */
    private Object createCompany(Backend.Call c) throws Backend.Refusal {
        String name = c.need("name", "单位名称");
        JSONObject template = data.table("company_templates").get(0);
        int next = 0;
        for (JSONObject co : data.companies) next = Math.max(next, co.getIntValue("company_id"));
        String id = String.valueOf(next + 1);
        String adminRole = null, joinRole = null;
        for (Object o : template.getJSONArray("roles")) {
            JSONObject t = (JSONObject) o;
            String roleId = t.getString("key") + "-" + id;
            data.roles.add(new JSONObject().fluentPut("role_id", roleId).fluentPut("company_id", id).fluentPut("name", t.getString("name"))
                    .fluentPut("super_admin", t.getIntValue("super_admin")).fluentPut("modules", new JSONArray(new ArrayList<>(t.getJSONArray("modules")))));
            if (t.getIntValue("super_admin") == 1) adminRole = roleId;
            if (t.getBooleanValue("join")) joinRole = roleId;
        }
        data.companies.add(new JSONObject().fluentPut("company_id", id).fluentPut("name", name).fluentPut("short_name", name)
                .fluentPut("vip_level", template.getString("vip_level")).fluentPut("join_role", joinRole)
                .fluentPut("user_type", c.p.getOrDefault("user_type", "1"))
                .fluentPut("modules", new JSONArray(new ArrayList<>(template.getJSONArray("modules")))));
        c.user.getJSONArray("companies").add(new JSONObject().fluentPut("company_id", id).fluentPut("role_id", adminRole)
                .fluentPut("relation_status", 1).fluentPut("is_default", data.currentMembership(c.user) == null ? 1 : 0));
        return b.userAnswer(c.user);
    }

    /**
     * The company of an invitation code (bean/ConfirmCompanyBean): typed (type 2, only_id) or scanned from the join
     * link (type 1, scan, the link URL-encoded once more by the app).
     */
    private Object companyByCode(Backend.Call c) throws Backend.Refusal {
        String code = "1".equals(c.p.get("type")) ? URLDecoder.decode(c.need("scan", "二维码"), StandardCharsets.UTF_8)
                : c.need("only_id", "单位号码");
        if (code.contains("code=")) code = code.substring(code.indexOf("code=") + 5);
        for (JSONObject company : data.companies) {
            String id = company.getString("company_id");
            List<String> depts = new ArrayList<>(), roles = new ArrayList<>();
            depts.add(null);
            roles.add(null);
            for (JSONObject d : filter(data.departments, d -> id.equals(d.getString("company_id")))) depts.add(d.getString("dept_id"));
            for (JSONObject r : filter(data.roles, r -> id.equals(r.getString("company_id")))) roles.add(r.getString("role_id"));
            for (String dept : depts) {
                for (String role : roles) {
                    if (code.equalsIgnoreCase(data.inviteCode(id, dept, role))) {
                        return new JSONObject().fluentPut("company_id", id).fluentPut("name", company.getString("name"))
                                .fluentPut("only_id", code).fluentPut("type", 2);
                    }
                }
            }
        }
        throw new Backend.Refusal(10014, "未找到该单位，请核对单位号码");
    }
}
