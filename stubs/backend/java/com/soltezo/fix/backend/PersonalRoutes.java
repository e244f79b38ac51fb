// Stand-in for the company's backend (stubs/backend), personal page and visitors: company info, quitting a company,
// the authorised-login setting, checking an SMS code, cancelling an account, and the visitor lists, scan and passage;
// 关于's version check and the service partners a company may know (5302).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/** Routes of ui/fragment/my and work_bench/visitor; seed rows in seed-personal.json. */
final class PersonalRoutes {

    /** Visitor state: below ARRIVED not yet come, ARRIVED let in, ENDED visit over. */
    private static final int ARRIVED = 50, ENDED = 60;

    private final Backend b;
    private final BackendData data;
    /** When the stand-in started (seconds): a seeded visitor has arrived by then. */
    private final long started = System.currentTimeMillis() / 1000 - 60;

    private PersonalRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-personal.json");
        PersonalRoutes r = new PersonalRoutes(b);
        b.route("COMPANY_COMPANY_V2", "company", "company", true).methods.put("GET", r::companyInfo);
        b.route("COMPANY_QUIT_V2", "company", "quit", true).methods.put("DELETE", r::quitCompany);
        b.route("USER_AUTHLOGIN", "user", "authLogin", true).methods.put("POST", r::authLogin);
        b.route("OTHER_VERIFYCODE_V2", "other", "verifycode", false).methods.put("POST", r::checkCode);
        b.route("USER_ACCOUNT_V2", "user", "account", false).methods.put("DELETE", r::cancelAccount);
        b.route("VISITOR_VISITORLIST", "visitor", "visitorList", true).methods.put("GET", r::visitorList);
        b.route("VISITOR_VISITOR", "visitor", "visitor", true).methods.put("GET", r::visitorDetail);
        b.route("VISITOR_SCANVISITOR", "visitor", "scanVisitor", true).methods.put("GET", r::scanVisitor);
        b.route("VISITOR_VISITORRELEASE", "visitor", "visitorRelease", true).methods.put("PUT", r::releaseVisitor);
        b.route("VISITOR_VISITORFINISH", "visitor", "visitorFinish", true).methods.put("PUT", r::finishVisitor);
        b.route("APPCONF_LASTVERSION", "appConf", "lastVersion", false).methods.put("GET", r::lastVersion);
        Backend.Route knower = b.route("SERVICER_KNOWER_V2", "servicer", "knower", true);
        knower.methods.put("GET", r::possibleServicers);
        knower.methods.put("PUT", r::addServicer);
    }

    // ---- about (bean/entity/UpVersonBean) ----

    /** The latest stored release of the app (seed "app_releases"), which 关于's 检查更新 compares with its own version. */
    private Object lastVersion(Backend.Call c) throws Backend.Refusal {
        JSONObject latest = null;
        for (JSONObject r : data.table("app_releases")) if (latest == null || newer(r.getString("app_version"), latest.getString("app_version"))) latest = r;
        if (latest == null) throw new Backend.Refusal(10010, "暂无版本信息");
        return new JSONObject().fluentPut("app_version", latest.getString("app_version")).fluentPut("update_title", latest.getString("update_title"))
                .fluentPut("update_content", latest.getString("update_content")).fluentPut("download_url_android", latest.getString("download_url_android"));
    }

    /** Whether version a (dotted numbers) is above b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d > 0;
        }
        return false;
    }

    // ---- service partners the company may know (5302's 可能认识的服务方, bean/ServiceListBean) ----

    /**
     * The platform's service companies (those serving some company, seed "servicers") other than the caller's company,
     * 20 a page; state 1 for those already its service partners.
     */
    private Object possibleServicers(Backend.Call c) {
        String companyId = b.companyId(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : data.table("servicers")) {
            JSONObject co = find(data.companies, "company_id", s.getString("servicer_company_id"));
            if (co != null && !co.getString("company_id").equals(companyId) && !rows.contains(co)) rows.add(co);
        }
        JSONObject answer = CustomerRoutes.page(c, rows, co -> new JSONObject().fluentPut("id", co.getString("company_id")).fluentPut("name", co.getString("name"))
                .fluentPut("only_id", co.getString("only_id")).fluentPut("logo", "").fluentPut("manager", co.getString("manager"))
                .fluentPut("mobile", co.getString("mobile")).fluentPut("score_num", co.getString("score_num"))
                .fluentPut("profile", co.getString("profile")).fluentPut("state", serves(companyId, co.getString("company_id")) ? 1 : 0));
        return answer.fluentPut("page_current", answer.getString("page_current"));
    }

    /** Makes one of them (possible_id) a service partner of the caller's company, listed by 5302 (SERVICER_SERVICER_V2). */
    private Object addServicer(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), id = c.need("possible_id", "服务方");
        JSONObject co = find(data.companies, "company_id", id);
        if (co == null || find(data.table("servicers"), "servicer_company_id", id) == null || id.equals(companyId)) {
            throw new Backend.Refusal(10010, "该服务方不存在");
        }
        if (serves(companyId, id)) throw new Backend.Refusal(10011, "该服务方已添加");
        int next = 0;
        for (JSONObject s : data.table("servicers")) next = Math.max(next, s.getIntValue("id"));
        data.table("servicers").add(new JSONObject().fluentPut("id", String.valueOf(next + 1)).fluentPut("company_id", companyId)
                .fluentPut("servicer_company_id", id).fluentPut("create_source", 1));
        return null;
    }

    /** Whether the company already has the other as its service partner. */
    private boolean serves(String companyId, String servicerId) {
        return !filter(data.table("servicers"), s -> s.getString("company_id").equals(companyId) && s.getString("servicer_company_id").equals(servicerId)).isEmpty();
    }

    // ---- companies ----

    /** A company of the caller's (bean/entity/CompanyBean) with its contact and address. */
    private Object companyInfo(Backend.Call c) throws Backend.Refusal {
        JSONObject m = data.membership(c.user, c.need("company_id", "公司"));
        if (m == null || m.getIntValue("relation_status") != 1) throw new Backend.Refusal(10005, "您还未成功加入该公司");
        JSONObject company = find(data.companies, "company_id", m.getString("company_id"));
        JSONObject info = data.companyJson(m).fluentPut("encode_company_id", company.getString("company_id")).fluentPut("company_source", "0");
        for (String f : new String[]{"manager", "phone_num", "mobile", "province", "province_name", "city", "city_name",
                "district", "district_name", "address"}) {
            info.put(f, company.get(f));
        }
        return info;
    }

    /** Leaves a company (quit_company_id); another confirmed one becomes the default when it was the default. */
    private Object quitCompany(Backend.Call c) throws Backend.Refusal {
        JSONObject m = data.membership(c.user, c.need("quit_company_id", "要退出的公司"));
        if (m == null) throw new Backend.Refusal(10005, "您还未加入该公司");
        c.user.getJSONArray("companies").remove(m);
        if (m.getIntValue("is_default") == 1) {
            for (JSONObject other : data.memberships(c.user)) {
                if (other.getIntValue("relation_status") == 1) {
                    other.put("is_default", 1);
                    break;
                }
            }
        }
        return null;
    }

    /** The caller's authorised-login setting, answered again by login and user info (user_authorization). */
    private Object authLogin(Backend.Call c) throws Backend.Refusal {
        c.user.put("is_auth_login", "1".equals(c.need("is_auth_login", "授权登录")) ? 1 : 0);
        return null;
    }

    // ---- account cancellation ----

    /** Takes the SMS code sent to the mobile and hands out a verify_sign for the step that follows. */
    private Object checkCode(Backend.Call c) throws Backend.Refusal {
        String mobile = c.need("mobile", "手机号");
        b.checkSmsCode(mobile, c.need("verify_code", "验证码"));
        String sign = UUID.randomUUID().toString().replace("-", "");
        b.verifySigns.put(sign, mobile + "/" + c.p.get("send_type"));
        return new JSONObject().fluentPut("verify_sign", sign);
    }

    /** Cancels the account (account_id) with the verify_sign given for its mobile: the user is gone and cannot log in. */
    private Object cancelAccount(Backend.Call c) throws Backend.Refusal {
        JSONObject user = c.user;
        if (user == null || !user.getString("user_id").equals(c.need("account_id", "账号"))) throw new Backend.Refusal(90003, "登录已失效，请重新登录");
        String sign = b.verifySigns.remove(c.need("verify_code", "验证码"));
        if (sign == null || !sign.equals(user.getString("mobile") + "/25")) { // 25: the send_type of cancellation codes
            throw new Backend.Refusal(10003, "验证码错误或已过期");
        }
        data.users.remove(user);
        return null;
    }

    // ---- visitors (bean/VisitorBean, bean/VisitorListBean) ----

    /** The company's visitors by visit_state: 2 not arrived (earliest appointment first), 7 arrived (latest first); 20 a page. */
    private Object visitorList(Backend.Call c) {
        String companyId = b.companyId(c);
        boolean arrived = "7".equals(c.p.get("visit_state"));
        List<JSONObject> rows = filter(data.table("visitors"), v -> v.getString("company_id").equals(companyId)
                && (v.getIntValue("state") >= ARRIVED) == arrived);
        rows.sort(arrived ? (x, y) -> Long.compare(arrivedAt(y), arrivedAt(x)) : (x, y) -> x.getIntValue("visit_days") - y.getIntValue("visit_days"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(visitorJson(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("count", rows.size())
                .fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20)).fluentPut("page_current", page);
    }

    private Object visitorDetail(Backend.Call c) throws Backend.Refusal {
        return visitorJson(visitorOf(c, find(data.table("visitors"), "id", c.need("id", "访客"))));
    }

    /** An invitation code scanned or typed at the door: the visitor, with what the doorkeeper may do next. */
    private Object scanVisitor(Backend.Call c) throws Backend.Refusal {
        String code = c.need("inviteCode", "访客邀请码");
        JSONObject v = find(data.table("visitors"), "invite_code", code);
        if (v == null || !v.getString("company_id").equals(b.companyId(c)) || v.getIntValue("state") >= ENDED) {
            throw new Backend.Refusal(602005, "邀请码无效或访问已结束");
        }
        int state = v.getIntValue("state");
        return visitorJson(v).fluentPut("is_release_visitor", state < ARRIVED ? 1 : 0).fluentPut("is_finish_visitor", state == ARRIVED ? 1 : 0);
    }

    /** Lets a visitor in: arrived now, by the caller. */
    private Object releaseVisitor(Backend.Call c) throws Backend.Refusal {
        JSONObject v = visitorOf(c, find(data.table("visitors"), "id", c.need("id", "访客")));
        if (v.getIntValue("state") >= ARRIVED) throw new Backend.Refusal(602006, "该访客已放行");
        v.fluentPut("state", ARRIVED).fluentPut("arrived_at", System.currentTimeMillis() / 1000)
                .fluentPut("release_in_user_id", c.user.getString("user_id"));
        return null;
    }

    /** Ends the visit of a visitor let in. */
    private Object finishVisitor(Backend.Call c) throws Backend.Refusal {
        JSONObject v = visitorOf(c, find(data.table("visitors"), "id", c.need("id", "访客")));
        if (v.getIntValue("state") != ARRIVED) throw new Backend.Refusal(602007, "该访客未在访问中");
        v.fluentPut("state", ENDED).fluentPut("ended_at", System.currentTimeMillis() / 1000)
                .fluentPut("release_out_user_id", c.user.getString("user_id"));
        return null;
    }

    private JSONObject visitorOf(Backend.Call c, JSONObject v) throws Backend.Refusal {
        if (v == null || !v.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10010, "该访客不存在");
        return v;
    }

    /** When the visitor was let in, in seconds (seeded ones at 10:00 of their day, or at the start where that is still to come), 0 when not yet. */
    private long arrivedAt(JSONObject v) {
        return v.containsKey("arrived_at") ? v.getLongValue("arrived_at") : v.containsKey("arrived_days_ago") ? Math.min(started,
                data.started.minusDays(v.getIntValue("arrived_days_ago")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 10 * 3600) : 0;
    }

    private JSONObject visitorJson(JSONObject v) {
        JSONObject inviter = find(data.users, "user_id", v.getString("inviter_id"));
        JSONObject dept = find(data.departments, "dept_id", v.getString("visit_dept_id"));
        JSONObject company = find(data.companies, "company_id", v.getString("company_id"));
        long day = data.started.plusDays(v.getIntValue("visit_days")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long arrived = arrivedAt(v);
        long ended = v.containsKey("ended_at") ? v.getLongValue("ended_at") : v.getIntValue("state") == ENDED ? arrived + 3600 : 0;
        JSONObject in = find(data.users, "user_id", v.getString("release_in_user_id"));
        JSONObject out = find(data.users, "user_id", v.getString("release_out_user_id"));
        return new JSONObject().fluentPut("id", v.getString("id")).fluentPut("company_id", v.getString("company_id"))
                .fluentPut("company_name", company.getString("name")).fluentPut("inviteCode", v.getString("invite_code"))
                .fluentPut("visitor_name", v.getString("visitor_name")).fluentPut("visitor_mobile", v.getString("visitor_mobile"))
                .fluentPut("visitor_sex", v.getIntValue("visitor_sex")).fluentPut("visitor_car_code", v.getString("visitor_car_code"))
                .fluentPut("visitor_follow_number", v.getString("visitor_follow_number"))
                .fluentPut("inviter_user_id", v.getString("inviter_id"))
                .fluentPut("inviter_user_name", inviter == null ? "" : inviter.getString("name"))
                .fluentPut("inviter_user_mobile", inviter == null ? "" : inviter.getString("mobile"))
                .fluentPut("visit_dept_id", v.getString("visit_dept_id")).fluentPut("visit_dept_name", dept == null ? "" : dept.getString("name"))
                .fluentPut("visit_address", v.getString("visit_address")).fluentPut("visit_content", v.getString("visit_content"))
                .fluentPut("visit_time", String.valueOf(day + 9 * 3600))
                .fluentPut("visit_start_time", arrived == 0 ? "" : String.valueOf(arrived))
                .fluentPut("visit_end_time", ended == 0 ? "" : String.valueOf(ended))
                .fluentPut("release_in_user_name", in == null ? "" : in.getString("name"))
                .fluentPut("release_out_user_name", out == null ? "" : out.getString("name"))
                .fluentPut("state", v.getIntValue("state"));
    }
}
