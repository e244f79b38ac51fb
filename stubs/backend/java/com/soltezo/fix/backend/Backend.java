// Stand-in for the company's HTTP backend (not to be had): a small in-memory server answering the calls of the start, login, register, main and account screens.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * Every answer is the envelope that utils/JsonUtil reads: {"code": 0, "msg": "ok", "data": payload} on success,
 * {"code": n, "msg": text} on refusal. Paths are this server's own; the app learns them by URL key from
 * AppConf/init, which is built from the route table below. Logged-in calls carry the token of the login answer in
 * the userToken header.
 */
public final class Backend {

    /** A refused call: its code and the text the app shows. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: method, query and form fields merged, the caller (null before login) and this server's base URL. */
    static final class Call {
        String method, base, token;
        final Map<String, String> p = new HashMap<>();
        JSONObject user;

        String need(String name, String label) throws Refusal {
            String v = p.get(name);
            if (v == null || v.trim().isEmpty()) throw new Refusal(10001, "请输入" + label);
            return v.trim();
        }
    }

    interface Handler {
        Object handle(Call c) throws Refusal;
    }

    /** An answer that is a web page (text/html) instead of the JSON envelope, e.g. the agreement the login screen links. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }

        /** A page of the title and the body (HTML) for a phone's screen. */
        static Page of(String title, String body) {
            return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + escape(title) + "</title></head><body>" + body + "</body></html>");
        }

        /** Text as it is put in a page or an attribute value ("" for none). */
        static String escape(String text) {
            return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }

    /** A URL key of utils/ConfigUrlUtils, the ApiBean group and field it is read from, its path and its methods. */
    static final class Route {
        final String key, group, field, path;
        final boolean login;
        final Map<String, Handler> methods = new LinkedHashMap<>();

        Route(String key, String group, String field, String path, boolean login) {
            this.key = key;
            this.group = group;
            this.field = field;
            this.path = path;
            this.login = login;
        }
    }

    /** ApiBean groups that ConfigUrlUtils reads without a null check: always sent, empty when nothing is served there. */
    private static final String[] REQUIRED_GROUPS = {"orderTaskEnquiry", "fault", "parts", "workTime", "knowledge", "stockInout"};

    final BackendData data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Values the config answer carries (not paths), by URL key: group is the answer's object ("" its top level). */
    private final Map<String, Route> configValues = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();   // token -> user_id
    private final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, expiry millis}
    /** verify_sign handed out for a checked SMS code (OTHER_VERIFYCODE_V2) -> "mobile/send_type", taken by the step that follows. */
    final Map<String, String> verifySigns = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Backend(BackendData data, int port) throws IOException {
        this.data = data;
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.createContext("/files/", ex -> MapRoutes.file(this, ex));
        server.createContext("/ads/", this::adFile);
        data.base = baseUrl();
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0 = a free one) with the seed data. */
    public static Backend start(int port) throws IOException {
        return new Backend(new BackendData(BackendData.readSeed()), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app takes as its API root (the APIURL_V2 setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code "sent" to the mobile (also printed in the log), or null. */
    public synchronized String smsCode(String mobile) {
        String[] code = smsCodes.get(mobile);
        return code == null ? null : code[0];
    }

    /** A copy of one of the stand-in's tables (e.g. "orders"), for tests that check shown figures against what it holds. */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> copy = new java.util.ArrayList<>();
        for (JSONObject row : data.table(table)) copy.add(new JSONObject(new LinkedHashMap<>(row)));
        return copy;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening at " + backend.baseUrl());
    }

    // ---- routes ----

    /** Serves the URL key at the path made of its ApiBean group and field; areas beside this file register theirs here. */
    Route route(String key, String group, String field, boolean login) {
        String path = Character.toUpperCase(group.charAt(0)) + group.substring(1) + "/" + field;
        Route r = routes.get(path); // a key served by more than one area keeps the methods each adds
        if (r == null) routes.put(path, r = new Route(key, group, field, path, login));
        return r;
    }

    /**
     * A value of the config answer (AppConf/init) by the URL key that ConfigUrlUtils stores it under: group "" is the
     * answer's top level (ConfigUrlUtils.url), else one of its objects (rtc_config); the value is worked out per call.
     */
    void route(String key, String group, String field, Handler value) {
        Route r = new Route(key, group, field, null, false);
        r.methods.put("GET", value);
        configValues.put(key, r);
    }

    private void defineRoutes() {
        route("AppConf/check", "appConf", "check", false).methods.put("GET", this::configCheck);
        route("AppConf/init", "appConf", "init", false).methods.put("GET", this::configInit);
        // the API address of each environment (ConfigUtils switches to the one api_environment names): this server
        route("STAFF_API_URL_V2", "", "api_url_satff", c -> c.base);
        route("PRE_API_URL_V2", "", "api_url_pre", c -> c.base);
        route("TEST_API_URL_V2", "", "api_url_test", c -> c.base);
        Route auth = route("USER_AUTH_V2", "user", "auth", false);
        auth.methods.put("POST", this::login);
        auth.methods.put("DELETE", this::logout);
        route("USER_ACCOUNT_V2", "user", "account", false).methods.put("POST", this::register);
        route("BXGJ_BXGJCODE_V2", "bxgj", "bxgjcode", false).methods.put("POST", this::sendSmsCode);
        route("BXGJ_USERCODE_V2", "bxgj", "usercode", true).methods.put("POST", this::sendUserSmsCode);
        Route info = route("USER_INFO_V2", "user", "info", true);
        info.methods.put("GET", c -> userAnswer(c.user));
        info.methods.put("PUT", this::updateUser);
        Route company = route("USER_COMPANY_V2", "user", "company", true);
        company.methods.put("GET", this::companyList);
        company.methods.put("PUT", this::switchCompany);
        company.methods.put("POST", this::joinCompany);
        route("USER_USERCOMPANYINFO", "user", "userCompanyInfo", true).methods.put("GET",
                c -> new JSONObject().fluentPut("list", data.companyList(c.user, false)));
        route("COMPANY_AUTH_V2", "company", "auth", true).methods.put("GET", this::companyAuth);
        route("COMPANY_DEPARTMENTLIST_V2", "company", "departmentList", true).methods.put("GET", this::departments);
        route("ORDER_WORKBENCH_V2", "order", "workbench", true).methods.put("GET",
                c -> data.workbench(companyId(c), c.user.getString("user_id")));
        route("OTHER_ADLIST_V2", "other", "adlist", true).methods.put("GET", this::ads);
        route("SYSTEM_MESSAGE_GETSYSTEMNOTELIST", "systemnote", "getSystemNoteList", true).methods.put("GET", this::notices);
        route("DASHBOARD_ORDERSERVICE", "dashboard", "orderService", true).methods.put("GET", this::dashboard);
        route("DASHBOARD_ORDER", "dashboard", "order", true).methods.put("GET", this::dashboard);
        route("DASHBOARD_ORDERTASK", "dashboard", "orderTask", true).methods.put("GET", this::taskDashboard);
        route("DASHBOARD_ENGINEER", "dashboard", "engineer", true).methods.put("GET", c -> BoardRoutes.engineers(this, c));
        route("DASHBOARD_CUSTOMER", "dashboard", "customer", true).methods.put("GET",
                c -> page(c, data.customerBoard(companyId(c), BoardRoutes.tableOrders(this, c), BoardRoutes.tableEnd(c))));
        route("DASHBOARD_DEVICE", "dashboard", "device", true).methods.put("GET", c -> page(c, data.deviceBoard(companyId(c), BoardRoutes.tableOrders(this, c))));
        route("STATISTICS_ENGINEERSTAT_V2", "statistics", "engineerStat", true).methods.put("GET",
                c -> data.engineerStat(c.p.getOrDefault("user_id", c.user.getString("user_id"))));
        // report: the new report form's init data, creating a report and a report's detail, and the report lists
        route("ORDER_INIT_V2", "order", "init", true).methods.put("GET", this::reportInit);
        Route report = route("ORDER_ORDER_V2", "order", "order", true);
        report.methods.put("POST", this::reportCreate);
        report.methods.put("GET", c -> ReportRoutes.detail(this, c));
        route("ORDER_ORDERLIST_V2", "order", "orderList", true).methods.put("GET", this::reportList);
        // knowledge
        route("KNOWLEDGE_RESOURCESLIST", "knowledge", "resourcesList", true).methods.put("GET", this::knowledgeList);
        route("KNOWLEDGE_RESOURCES", "knowledge", "resources", true).methods.put("GET", this::knowledgeDetail);
        KnowledgeRoutes.register(this);
        Route notice = route("USER_NOTICE", "user", "notice", true);
        notice.methods.put("GET", this::userNotices);
        notice.methods.put("POST", this::readNotice);
        // staff
        route("USER_USERLIST", "user", "userList", true).methods.put("GET", this::staffList);
        route("USER_INVITEUSER", "user", "inviteUser", true).methods.put("GET", this::inviteUser);
        // areas: each registers its routes (and loads its own seed file) from its own file beside this one, one line each
        StaffRoutes.register(this);
        ProjectRoutes.register(this);
        PersonalRoutes.register(this);
        ReportRoutes.register(this);
        OrderListRoutes.register(this);
        TaskOrderRoutes.register(this);
        StockRoutes.register(this);
        MapRoutes.register(this);
        BoardRoutes.register(this);
        CustomerRoutes.register(this);
        ServiceOrderRoutes.register(this);
        ServiceActionRoutes.register(this);
        LoginRoutes.register(this);
        DeviceRoutes.register(this);
        InspectionRoutes.register(this);
        MessageRoutes.register(this);
        InviteSignRoutes.register(this);
        DealRecordRoutes.register(this); // last: it adds to the order areas' detail answers
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        JSONObject answer;
        int status = 200;
        if (route == null || !route.methods.containsKey(ex.getRequestMethod())) {
            status = route == null ? 404 : 405;
            answer = envelope(status, route == null ? "接口不存在" : "请求方式不支持", null);
        } else {
            Call c = new Call();
            c.method = ex.getRequestMethod();
            c.base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host")
                    : "127.0.0.1:" + port()) + "/";
            parse(ex.getRequestURI().getRawQuery(), c.p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), c.p);
            answer = handle(route, c, ex.getRequestHeaders().getFirst("userToken"));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + (route == null ? "" : " (" + route.key + ")")
                + " -> " + answer.getIntValue("code"));
        Object page = answer.get("data");
        byte[] body = (page instanceof Page ? ((Page) page).html : answer.toJSONString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page instanceof Page ? "text/html" : "application/json") + "; charset=utf-8");
        // No kept-alive connections: each restart of the app's network builds a client whose pool keeps its idle
        // sockets, and past its limit of idle connections this server closes finished ones that a client may reuse.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject handle(Route route, Call c, String token) {
        try {
            c.token = token;
            String userId = token == null ? null : sessions.get(token);
            c.user = userId == null ? null : find(data.users, "user_id", userId);
            if (route.login && c.user == null) throw new Refusal(90003, "登录已失效，请重新登录");
            return envelope(0, "ok", route.methods.get(c.method).handle(c));
        } catch (Refusal r) {
            return envelope(r.code, r.getMessage(), null);
        }
    }

    private static JSONObject envelope(int code, String msg, Object payload) {
        JSONObject env = new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
        if (payload != null) env.put("data", payload);
        return env;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * The company a call is about: company_id or main_company where the caller is a confirmed member, else the default
     * one; null in personal use (no company), where company data comes out empty.
     */
    String companyId(Call c) {
        JSONObject m = data.currentMembership(c.user, c.p.get("company_id"), c.p.get("main_company"));
        return m == null ? null : m.getString("company_id");
    }

    // ---- config (bean/ConfigBean, bean/ConfigUrlBean) ----

    private Object configCheck(Call c) {
        return new JSONObject(new LinkedHashMap<>(data.config)).fluentPut("update_state", "").fluentPut("is_xcx_repair", "0");
    }

    /** The endpoint paths by ApiBean group, from the route table, the config values declared beside them, and this server's own image address. */
    private Object configInit(Call c) throws Refusal {
        JSONObject api = new JSONObject();
        for (String group : REQUIRED_GROUPS) api.put(group, new JSONObject());
        for (Route r : routes.values()) {
            if (!api.containsKey(r.group)) api.put(r.group, new JSONObject());
            api.getJSONObject(r.group).put(r.field, r.path);
        }
        JSONObject answer = new JSONObject().fluentPut("api", api).fluentPut("api_version", data.config.getString("api_version"))
                .fluentPut("image_url_staff", c.base).fluentPut("image_url_pre", c.base).fluentPut("image_url_test", c.base);
        for (Route v : configValues.values()) {
            if (!v.group.isEmpty() && !answer.containsKey(v.group)) answer.put(v.group, new JSONObject());
            (v.group.isEmpty() ? answer : answer.getJSONObject(v.group)).put(v.field, v.methods.get("GET").handle(c));
        }
        return answer;
    }

    // ---- login (bean/LoginBean) ----

    private Object sendSmsCode(Call c) throws Refusal {
        String mobile = c.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) throw new Refusal(10006, "请输入正确的手机号");
        if ("13".equals(c.p.get("send_type")) && data.userByAccount(mobile) == null) throw new Refusal(10004, "该手机号尚未注册");
        if ("11".equals(c.p.get("send_type")) && data.userByAccount(mobile) != null) throw new Refusal(10009, "该手机号已被注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[backend] SMS to " + mobile + " (send_type " + c.p.get("send_type") + "): verification code " + code);
        return new JSONObject().fluentPut("verify_sign", UUID.randomUUID().toString().replace("-", ""));
    }

    /** The logged-in send: a new mobile (send_type 21) must not belong to another user. */
    private Object sendUserSmsCode(Call c) throws Refusal {
        JSONObject owner = data.userByAccount(c.need("mobile", "手机号"));
        if ("21".equals(c.p.get("send_type")) && owner != null && owner != c.user) throw new Refusal(10009, "该手机号已被注册");
        return sendSmsCode(c);
    }

    /** Takes the code last sent to the mobile (once) or refuses a wrong or expired one. */
    void checkSmsCode(String mobile, String code) throws Refusal {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Refusal(10003, "验证码错误或已过期");
        }
        smsCodes.remove(mobile);
    }

    private Object login(Call c) throws Refusal {
        String type = c.p.getOrDefault("login_type", "");
        JSONObject user;
        if ("1".equals(type)) {
            String account = c.need("account", "账号");
            String password = c.need("password", "密码");
            user = data.userByAccount(account);
            if (user == null || !password.equals(user.getString("password"))) throw new Refusal(10002, "账号或密码错误");
        } else if ("2".equals(type)) {
            String mobile = c.need("account", "手机号");
            String code = c.need("verify_code", "验证码");
            checkSmsCode(mobile, code);
            user = data.userByAccount(mobile);
            if (user == null) throw new Refusal(10004, "该手机号尚未注册");
        } else if (c.p.containsKey("union_id")) {
            return LoginRoutes.weChatLogin(this, c);
        } else {
            throw new Refusal(10001, "请选择登录方式");
        }
        return session(user);
    }

    /** A new session for the user: the login answer with its token. */
    JSONObject session(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("user_id"));
        user.put("login_count", user.getIntValue("login_count") + 1);
        return userAnswer(user).fluentPut("token", new JSONObject().fluentPut("token", token));
    }

    /** A new user (account = mobile, no name, no company) from the SMS code sent to the mobile; logged in at once. */
    private Object register(Call c) throws Refusal {
        String mobile = c.need("mobile", "手机号");
        String code = c.need("verify_code", "验证码");
        String password = c.need("password", "密码");
        if (!mobile.matches("1\\d{10}")) throw new Refusal(10006, "请输入正确的手机号");
        if (data.userByAccount(mobile) != null) throw new Refusal(10009, "该手机号已被注册");
        checkSmsCode(mobile, code);
        int id = 0;
        for (JSONObject u : data.users) id = Math.max(id, u.getIntValue("user_id"));
        JSONObject user = new JSONObject().fluentPut("user_id", String.valueOf(id + 1)).fluentPut("account", mobile)
                .fluentPut("mobile", mobile).fluentPut("password", password).fluentPut("name", "").fluentPut("sex", 0)
                .fluentPut("head_img", "").fluentPut("companies", new JSONArray());
        data.users.add(user);
        return session(user);
    }

    private Object logout(Call c) {
        if (c.token != null) sessions.remove(c.token);
        return null;
    }

    /** What login and the user info call share: user, companies (the default first), company limit and account. */
    JSONObject userAnswer(JSONObject user) {
        return new JSONObject().fluentPut("user", data.userJson(user)).fluentPut("company", data.companyList(user, true))
                .fluentPut("company_limit", companyLimit(user))
                .fluentPut("user_authorization", new JSONObject().fluentPut("is_auth_login", user.getIntValue("is_auth_login")))
                .fluentPut("account", new JSONObject().fluentPut("account_id", user.getString("user_id"))
                        .fluentPut("account", user.getString("account")).fluentPut("mobile", user.getString("mobile"))
                        .fluentPut("login_count", user.getString("login_count")).fluentPut("cancel_account", false));
    }

    /** The company limit the app keeps: code 1 and its message once the default company's service end date has passed. */
    JSONObject companyLimit(JSONObject user) {
        JSONObject m = data.currentMembership(user);
        JSONObject company = m == null ? null : find(data.companies, "company_id", m.getString("company_id"));
        String end = company == null ? null : company.getString("end_date");
        boolean over = end != null && java.time.LocalDate.parse(end).isBefore(java.time.LocalDate.now());
        return new JSONObject().fluentPut("code", over ? 1 : 0).fluentPut("msg", over ? "公司服务已于" + end + "到期，请续费或切换公司" : "");
    }

    /** A new mobile takes the SMS code sent to it and must not belong to another user. */
    private Object updateUser(Call c) throws Refusal {
        if (c.p.containsKey("mobile")) {
            String mobile = c.need("mobile", "手机号");
            JSONObject owner = data.userByAccount(mobile);
            if (owner != null && owner != c.user) throw new Refusal(10009, "该手机号已被注册");
            checkSmsCode(mobile, c.need("verify_code", "验证码"));
            c.user.put("mobile", mobile);
        }
        if (c.p.containsKey("name")) c.user.put("name", c.need("name", "姓名"));
        if (c.p.containsKey("user_name")) c.user.put("name", c.need("user_name", "姓名"));
        if (c.p.containsKey("sex")) c.user.put("sex", Integer.parseInt(c.need("sex", "性别")));
        if (c.p.containsKey("head_img")) c.user.put("head_img", c.p.get("head_img"));
        return userAnswer(c.user);
    }

    // ---- companies (bean/CompanyListBean, bean/CompanyAuthBean) ----

    private Object companyList(Call c) {
        JSONArray list = "1".equals(c.p.getOrDefault("page", "1")) ? data.companyList(c.user, true) : new JSONArray();
        return new JSONObject().fluentPut("list", list).fluentPut("company_limit", companyLimit(c.user));
    }

    private Object switchCompany(Call c) throws Refusal {
        String target = c.need("change_company_id", "要切换的公司");
        JSONObject m = data.membership(c.user, target);
        if (m == null || m.getIntValue("relation_status") != 1) throw new Refusal(10005, "您还未成功加入该公司");
        for (JSONObject other : data.memberships(c.user)) other.put("is_default", other == m ? 1 : 0);
        JSONArray list = data.companyList(c.user, true);
        return new JSONObject().fluentPut("list", list).fluentPut("auth", new JSONObject().fluentPut("company", list))
                .fluentPut("company_limit", companyLimit(c.user));
    }

    /**
     * An application to join: pending (relation_status 0) until the company confirms it (an admin adding the applicant as
     * a member, StaffRoutes); shown by USER_USERCOMPANYINFO. Answered as the login (bean/LoginBean) the app stores.
     */
    private Object joinCompany(Call c) throws Refusal {
        String id = c.need("company_id", "公司");
        JSONObject company = find(data.companies, "company_id", id);
        if (company == null) throw new Refusal(10007, "该公司不存在");
        if (data.membership(c.user, id) != null) throw new Refusal(10008, "您已加入或已申请加入该公司");
        JSONObject m = new JSONObject().fluentPut("company_id", id).fluentPut("role_id", company.getString("join_role"))
                .fluentPut("relation_status", 0).fluentPut("is_default", 0).fluentPut("message", c.p.getOrDefault("message", ""));
        c.user.getJSONArray("companies").add(m);
        return userAnswer(c.user);
    }

    /** auth_type 2 turns the caller to personal use (no default company); otherwise the current company is answered. */
    private Object companyAuth(Call c) {
        if ("2".equals(c.p.get("auth_type"))) {
            for (JSONObject m : data.memberships(c.user)) m.put("is_default", 0);
        }
        JSONObject m = data.currentMembership(c.user, c.p.get("company_id"));
        return new JSONObject().fluentPut("user", data.userJson(c.user)).fluentPut("company", m == null ? null : data.companyJson(m));
    }

    private Object departments(Call c) {
        String companyId = companyId(c);
        String deptType = c.p.get("dept_type"), pid = c.p.get("dept_pid");
        JSONArray list = new JSONArray();
        for (JSONObject d : filter(data.departments, d -> d.getString("company_id").equals(companyId)
                && (deptType == null || deptType.equals(d.getString("dept_type")))
                && (pid == null || pid.equals(d.getString("dept_pid") == null ? "0" : d.getString("dept_pid"))))) list.add(data.deptJson(d));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1).fluentPut("page_current", 1);
    }

    // ---- main screen ----

    private Object ads(Call c) {
        String companyId = companyId(c);
        JSONArray list = new JSONArray();
        for (JSONObject ad : filter(data.ads, a -> a.getString("company_id").equals(companyId))) {
            JSONObject row = new JSONObject(new LinkedHashMap<>(ad));
            row.remove("company_id");
            for (String url : new String[]{"img_url", "ad_url"}) {
                if (!row.getString(url).isEmpty() && !row.getString(url).startsWith("http")) row.put(url, c.base + row.getString(url));
            }
            list.add(row);
        }
        return new JSONObject().fluentPut("list", list);
    }

    /** A stored ad's picture (a plain placeholder in resources/ads) or its page (the ad's title), at the address the ad list gives. */
    private void adFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JSONObject ad;
        synchronized (this) {
            ad = data.ads.stream().filter(a -> name.equals(a.getString("img_url")) || name.equals(a.getString("ad_url"))).findFirst().orElse(null);
        }
        byte[] body = null;
        if (ad != null && name.equals(ad.getString("img_url"))) {
            try (java.io.InputStream in = Backend.class.getResourceAsStream("/" + name)) {
                body = in == null ? null : in.readAllBytes();
            }
        } else if (ad != null) {
            body = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + ad.getString("title") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] GET /" + name + " -> " + (body == null ? 404 : 200));
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    /** The company's notices, newest first, 20 a page. */
    private Object notices(Call c) {
        String companyId = companyId(c);
        List<JSONObject> rows = filter(data.notices, n -> n.getString("company_id").equals(companyId));
        rows.sort((a, b) -> a.getIntValue("created_days_ago") - b.getIntValue("created_days_ago"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
            list.add(new JSONObject().fluentPut("content", rows.get(i).getString("content"))
                    .fluentPut("create_time", data.created(rows.get(i)).toString()));
        }
        return new JSONObject().fluentPut("list", list);
    }

    private Object dashboard(Call c) {
        String companyId = BoardRoutes.company(this, c);
        return data.dashboard(data.ordersOf(companyId), companyId, c.p.getOrDefault("type", "2"), c.p.get("sub_trend_type"), c.p.get("dept_id"));
    }

    /** The board of the tasks (orders with an engineer); with is_task_details=1 their figures by department instead. */
    private Object taskDashboard(Call c) {
        String companyId = companyId(c);
        if ("1".equals(c.p.get("is_task_details"))) {
            JSONObject answer = page(c, data.taskDetails(companyId, BoardRoutes.tableOrders(this, c)));
            return answer.fluentPut("total_order_count", String.valueOf(data.tasksOf(companyId).size()));
        }
        return data.dashboard(data.tasksOf(companyId), companyId, c.p.getOrDefault("type", "2"), c.p.get("task_trend_type"), c.p.get("dept_id"));
    }

    /** A board list in one page: all rows on page 1, none after. */
    static JSONObject page(Call c, JSONArray rows) {
        boolean first = "1".equals(c.p.getOrDefault("page", "1"));
        return new JSONObject().fluentPut("list", first ? rows : new JSONArray()).fluentPut("count", rows.size())
                .fluentPut("page_current", c.p.getOrDefault("page", "1")).fluentPut("page_count", 1);
    }

    // report: new repair reports (NewReportOrderFragment) and the reporter's lists (work_bench/list/report_list)

    /**
     * The form's data (bean/ReportOrderInitBean): the company as the one servicer with its departments, the add form's
     * 服务部门 (dept_list: its serving ones, dept_type 2), and the caller's default address.
     */
    Object reportInit(Call c) throws Refusal {
        JSONObject company = find(data.companies, "company_id", companyId(c));
        if (company == null) throw new Refusal(10010, "请先加入公司");
        JSONArray servicers = new JSONArray(), depts = new JSONArray(), serving = new JSONArray();
        for (JSONObject d : filter(data.departments, d -> company.getString("company_id").equals(d.getString("company_id")))) {
            depts.add(data.deptJson(d));
            if (d.getIntValue("dept_type") == 2) serving.add(data.deptJson(d));
        }
        servicers.add(new JSONObject().fluentPut("servicer_company_id", company.getString("company_id"))
                .fluentPut("id", company.getString("company_id")).fluentPut("name", company.getString("name")).fluentPut("dept_list", depts));
        JSONObject address = find(data.addresses(), "user_id", c.user.getString("user_id"));
        return new JSONObject().fluentPut("servicer_list", servicers).fluentPut("address_list", new JSONArray()).fluentPut("dept_list", serving)
                .fluentPut("address_default", address == null ? null : data.addressJson(address));
    }

    /** A new report (waiting, no engineer yet) from the form, naming its first device; the description, contact and address are required. */
    private Object reportCreate(Call c) throws Refusal {
        String describe = c.need("trouble_describle", "故障描述");
        String companyId = c.need("servicer_company_id", "服务商");
        JSONObject servicer = find(data.companies, "company_id", companyId); // open_service: takes reports from anyone
        if (data.membership(c.user, companyId) == null && (servicer == null || servicer.getIntValue("open_service") != 1)) {
            throw new Refusal(10011, "服务商不存在");
        }
        JSONObject order = new JSONObject().fluentPut("order_id", data.nextOrderId()).fluentPut("company_id", companyId)
                .fluentPut("customer_id", data.customerAt(c.p.get("address_id"), companyId)).fluentPut("customer_company_id", c.p.get("customer_company_id"))
                .fluentPut("device_id", DeviceRoutes.deviceOf(c)).fluentPut("reporter_id", c.user.getString("user_id")).fluentPut("engineer_id", "")
                .fluentPut("fault_type", "其他").fluentPut("status", BackendData.WAITING).fluentPut("created_days_ago", 0)
                .fluentPut("trouble_describle", describe).fluentPut("name", c.need("name", "联系人"))
                .fluentPut("mobile", c.need("mobile", "联系电话")).fluentPut("address", c.need("address", "详细地址"))
                .fluentPut("addtime", System.currentTimeMillis() / 1000);
        ReportRoutes.created(order, c);
        data.orders.add(order);
        return new JSONObject().fluentPut("order_id", order.getString("order_id"))
                .fluentPut("order_service_id", order.getString("order_id")).fluentPut("order_task_id", "").fluentPut("limit_type", 0);
    }

    /** The caller's reports in the company (a super admin: all of them) by stage (2 under way, 3 to confirm, 4 to evaluate, 5 finished), newest first. */
    private Object reportList(Call c) {
        String stage = c.p.getOrDefault("stage", "0");
        String userId = c.user.getString("user_id");
        boolean all = ReportRoutes.managesReports(this, c);
        List<JSONObject> mine = filter(data.ordersOf(companyId(c)), o -> (all || userId.equals(o.getString("reporter_id"))) && ServiceOrderRoutes.onDays(data, c, o));
        List<JSONObject> rows = filter(mine, o -> "2".equals(stage) ? BackendData.status(o) < BackendData.TO_CONFIRM
                : "3".equals(stage) ? BackendData.status(o) == BackendData.TO_CONFIRM
                : "4".equals(stage) ? BackendData.status(o) == BackendData.FINISHED && o.get("score") == null
                : !"5".equals(stage) || BackendData.status(o) == BackendData.FINISHED);
        rows.sort((a, b) -> b.getIntValue("order_id") - a.getIntValue("order_id"));
        JSONArray list = new JSONArray();
        for (JSONObject o : rows) list.add(data.reportJson(o));
        JSONObject answer = page(c, list).fluentPut("page_count", 1).fluentPut("page_current", Integer.parseInt(c.p.getOrDefault("page", "1")));
        // the 待办 report tab (is_todo_num 1) counts its two stages: 进行中 and 待确认
        if ("1".equals(c.p.get("is_todo_num"))) answer.fluentPut("progress_number", BackendData.count(mine, o -> BackendData.status(o) < BackendData.TO_CONFIRM))
                .fluentPut("to_be_confirmed_number", BackendData.count(mine, o -> BackendData.status(o) == BackendData.TO_CONFIRM));
        return answer;
    }

    // knowledge
    // the knowledge base (bean/KnowledgeListBean, bean/entity/KnowledgeDetailBean) and the personal page's notices (bean/NoticeListBean)

    /**
     * The company's entries in one folder (pid, "" = top), or with name all whose name holds it; with is_collection_list 1
     * (我的收藏's top) the caller's collected ones (KnowledgeRoutes) whose name holds it; no data when none.
     */
    private Object knowledgeList(Call c) {
        String companyId = companyId(c), name = c.p.getOrDefault("name", "").trim(), pid = c.p.getOrDefault("pid", "");
        boolean collected = "1".equals(c.p.get("is_collection_list"));
        JSONArray list = new JSONArray();
        for (JSONObject k : filter(data.knowledge, k -> k.getString("company_id").equals(companyId)
                && (collected ? KnowledgeRoutes.collected(data, c.user, k) && k.getString("name").contains(name)
                : name.isEmpty() ? pid.equals(k.getString("pid")) : k.getString("name").contains(name)))) {
            list.add(knowledgeJson(k, c));
        }
        return list.isEmpty() ? null : new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    private JSONObject knowledgeJson(JSONObject k, Call c) {
        JSONObject creator = find(data.users, "user_id", k.getString("creator_id"));
        return new JSONObject().fluentPut("id", k.getString("id")).fluentPut("type", k.getString("type"))
                .fluentPut("name", k.getString("name")).fluentPut("full_path", "4".equals(k.getString("type")) ? data.base + "files/knowledge/" + k.getString("id") + ".pdf" : "")
                .fluentPut("is_collection", KnowledgeRoutes.collected(data, c.user, k) ? 1 : 0)
                .fluentPut("addtime", String.valueOf(data.seconds(k)))
                .fluentPut("create_user_name", creator == null ? "" : creator.getString("name"));
    }

    private Object knowledgeDetail(Call c) throws Refusal {
        String companyId = companyId(c);
        JSONObject k = find(data.knowledge, "id", c.need("id", "知识"));
        if (k == null || !k.getString("company_id").equals(companyId)) throw new Refusal(10010, "该知识不存在或已删除");
        return knowledgeJson(k, c).fluentPut("content", k.getString("content")).fluentPut("files", new JSONArray());
    }

    /** The company's notices, newest first, 20 a page; read by the caller once opened (status 1). */
    private Object userNotices(Call c) {
        String companyId = companyId(c), me = c.user.getString("user_id");
        JSONObject company = find(data.companies, "company_id", companyId);
        List<JSONObject> rows = filter(data.notices, n -> n.getString("company_id").equals(companyId));
        rows.sort((a, b) -> a.getIntValue("created_days_ago") - b.getIntValue("created_days_ago"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
            JSONObject n = rows.get(i);
            String html = "<p>" + n.getString("content") + "</p>";
            list.add(new JSONObject().fluentPut("id", String.valueOf(data.notices.indexOf(n) + 1))
                    .fluentPut("notice_title", n.getString("content")).fluentPut("company_name", company.getString("name"))
                    .fluentPut("company_logo", "").fluentPut("addtime", String.valueOf(data.seconds(n)))
                    .fluentPut("status", data.noticeReads.contains(me + "/" + (data.notices.indexOf(n) + 1)) ? "1" : "")
                    .fluentPut("notice_url", "data:text/html;charset=utf-8," + java.net.URLEncoder.encode(html, StandardCharsets.UTF_8).replace("+", "%20")));
        }
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", (rows.size() + 19) / 20).fluentPut("page_current", page);
    }

    private Object readNotice(Call c) throws Refusal {
        int index = Integer.parseInt(c.need("company_notice_id", "公告")) - 1;
        if (index < 0 || index >= data.notices.size()) throw new Refusal(10011, "该公告不存在");
        data.noticeReads.add(c.user.getString("user_id") + "/" + (index + 1));
        return null;
    }

    // staff

    /** The confirmed members of the caller's company, filtered by name/mobile (contained) and department/role, 20 a page. */
    private Object staffList(Call c) {
        String companyId = companyId(c);
        JSONArray rows = new JSONArray();
        for (JSONObject u : data.users) {
            JSONObject m = companyId == null ? null : data.membership(u, companyId);
            if (m == null || m.getIntValue("relation_status") != 1) continue;
            if (!u.getString("name").contains(c.p.getOrDefault("name", "")) || !u.getString("mobile").contains(c.p.getOrDefault("mobile", ""))) continue;
            if (c.p.containsKey("department_id") && !c.p.get("department_id").equals(m.getString("dept_id"))) continue;
            if (c.p.containsKey("role_id") && !c.p.get("role_id").equals(m.getString("role_id"))) continue;
            rows.add(data.staffJson(u, m));
        }
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(rows.get(i));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
    }

    /** The join link of the caller's company (optionally for a department/role of it); only a super admin may invite. */
    private Object inviteUser(Call c) throws Refusal {
        JSONObject m = data.currentMembership(c.user, c.p.get("company_id"));
        JSONObject role = m == null ? null : find(data.roles, "role_id", m.getString("role_id"));
        if (role == null || role.getIntValue("super_admin") != 1) throw new Refusal(10010, "您没有邀请人员的权限");
        String companyId = m.getString("company_id");
        String dept = c.p.get("department_id"), newRole = c.p.get("company_role_id");
        JSONObject d = dept == null ? null : find(data.departments, "dept_id", dept);
        JSONObject r = newRole == null ? null : find(data.roles, "role_id", newRole);
        if ((dept != null && (d == null || !companyId.equals(d.getString("company_id"))))
                || (newRole != null && (r == null || !companyId.equals(r.getString("company_id"))))) {
            throw new Refusal(10011, "部门或角色不属于本公司");
        }
        return new JSONObject().fluentPut("url", c.base + "join?code=" + data.inviteCode(companyId, dept, newRole));
    }
}
