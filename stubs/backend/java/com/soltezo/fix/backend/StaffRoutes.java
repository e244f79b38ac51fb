// Stand-in for the company's backend (stubs/backend), staff area: members, departments and roles of a company, the
// engineers with their tasks (and their orders for 工程师派单), a member quitting a department, the stored track points the AMap track stand-in reads, and punching the clock.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * A member belongs to one department and holds one role of a company (the first of those the screen sends). Changes
 * to members, departments and roles need the caller's role to grant the matching module (ls251000 members, ls253000
 * departments, ls252000 roles) or to be the super admin.
 */
final class StaffRoutes {

    private final Backend b;
    private final BackendData data;

    private StaffRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-staff.json");
        StaffRoutes s = new StaffRoutes(b);
        Backend.Route user = b.route("USER_USER", "user", "user", true);
        user.methods.put("POST", s::addMember);
        user.methods.put("PUT", s::editMember);
        user.methods.put("DELETE", s::removeMember);
        Backend.Route dept = b.route("COMPANY_DEPARTMENT", "company", "department", true);
        dept.methods.put("GET", s::department);
        dept.methods.put("POST", s::addDepartment);
        dept.methods.put("PUT", s::editDepartment);
        dept.methods.put("DELETE", s::removeDepartment);
        Backend.Route role = b.route("USER_ROLE", "user", "role", true);
        role.methods.put("GET", s::roles);
        role.methods.put("PUT", s::editRole);
        role.methods.put("DELETE", s::removeRole);
        b.route("USER_QUICKLYCREATEROLE", "user", "quicklyCreateRole", true).methods.put("POST", s::addRole);
        b.route("USER_WORKUSER_V2", "user", "workUser", true).methods.put("GET", s::engineers);
        b.route("USER_GETENGINEERLIST", "user", "getEngineerList", true).methods.put("GET", s::engineerOrders);
        b.route("USER_QUITCOMPANYDEPT", "user", "quitCompanyDept", true).methods.put("POST", s::quitDept);
        // the AMap track service as the track stand-in (stubs/java/com/amap/api/track) asks it: terminal = user
        b.route("TRACK_TERMINAL", "track", "terminal", false).methods.put("GET", s::terminal);
        b.route("TRACK_LATESTPOINT", "track", "latestPoint", false).methods.put("GET", s::latestPoint);
        b.route("TRACK_HISTORY", "track", "history", false).methods.put("GET", s::history);
        // attendance
        b.route("PUNCHTHECLOCK_GETPUNCHTHECLOCK", "punchTheClock", "getPunchTheClock", true).methods.put("GET", s::today);
        b.route("PUNCHTHECLOCK_PUNCHTHECLOCK", "punchTheClock", "punchTheClock", true).methods.put("POST", s::punch);
        b.route("PUNCHTHECLOCK_ASKFORLEAVE", "punchTheClock", "askForLeave", true).methods.put("POST", s::askForLeave);
    }

    // ---- who may change what ----

    /** The caller's company, refused unless the caller's role there grants the module or is the super admin. */
    private String managedCompany(Backend.Call c, String module, String what) throws Backend.Refusal {
        JSONObject m = data.currentMembership(c.user, c.p.get("company_id"));
        JSONObject role = m == null ? null : find(data.roles, "role_id", m.getString("role_id"));
        if (role == null || (role.getIntValue("super_admin") != 1 && !role.getJSONArray("modules").contains(module))) {
            throw new Backend.Refusal(10010, "您没有管理" + what + "的权限");
        }
        return m.getString("company_id");
    }

    private JSONObject member(String companyId, String userId) throws Backend.Refusal {
        JSONObject u = find(data.users, "user_id", userId);
        JSONObject m = u == null ? null : data.membership(u, companyId);
        if (m == null || m.getIntValue("relation_status") != 1) throw new Backend.Refusal(10013, "该人员不在本公司");
        return m;
    }

    /** The first id of a comma list, checked to be a row of the company; null when none is given. */
    private static String first(List<JSONObject> rows, String field, String ids, String companyId) throws Backend.Refusal {
        if (ids == null || ids.trim().isEmpty()) return null;
        String id = ids.split(",")[0].trim();
        JSONObject row = find(rows, field, id);
        if (row == null || !companyId.equals(row.getString("company_id"))) throw new Backend.Refusal(10011, "部门或角色不属于本公司");
        return id;
    }

    private void setDeptAndRole(Backend.Call c, JSONObject m, String companyId) throws Backend.Refusal {
        String dept = first(data.departments, "dept_id", c.p.get("department_id"), companyId);
        String role = first(data.roles, "role_id", c.p.get("role_id"), companyId);
        if (dept != null) m.put("dept_id", Integer.parseInt(dept));
        if (role != null) m.put("role_id", role);
    }

    // ---- members (AddStaffFragment, StaffAllFragment) ----

    /**
     * A new member: a new user (account = mobile, the given password), or a registered one joining the company; adding
     * one who applied to join (USER_COMPANY_V2) approves the application.
     */
    private Object addMember(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls251000", "人员");
        String name = c.need("name", "姓名");
        String mobile = c.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) throw new Backend.Refusal(10006, "请输入正确的手机号");
        JSONObject u = data.userByAccount(mobile);
        JSONObject applied = u == null ? null : data.membership(u, companyId);
        if (applied != null && applied.getIntValue("relation_status") == 1) throw new Backend.Refusal(10012, "该手机号已是本公司人员");
        if (applied != null) u.getJSONArray("companies").remove(applied);
        if (u == null) {
            String pwd = c.need("pwd", "密码");
            int id = 0;
            for (JSONObject x : data.users) id = Math.max(id, x.getIntValue("user_id"));
            u = new JSONObject().fluentPut("user_id", String.valueOf(id + 1)).fluentPut("account", mobile).fluentPut("mobile", mobile)
                    .fluentPut("password", pwd).fluentPut("name", name).fluentPut("head_img", "").fluentPut("companies", new JSONArray());
            data.users.add(u);
        }
        u.put("sex", Integer.parseInt(c.p.getOrDefault("sex", "1")));
        u.put("email", c.p.getOrDefault("email", ""));
        JSONObject m = new JSONObject().fluentPut("company_id", companyId).fluentPut("relation_status", 1)
                .fluentPut("is_default", data.currentMembership(u) == null ? 1 : 0).fluentPut("role_id", applied == null ? null : applied.get("role_id"));
        setDeptAndRole(c, m, companyId);
        u.getJSONArray("companies").add(m);
        return data.staffJson(u, m);
    }

    private Object editMember(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls251000", "人员");
        JSONObject m = member(companyId, c.need("uid", "人员"));
        JSONObject u = find(data.users, "user_id", c.p.get("uid"));
        String mobile = c.need("mobile", "手机号");
        JSONObject owner = data.userByAccount(mobile);
        if (owner != null && owner != u) throw new Backend.Refusal(10009, "该手机号已被注册");
        u.put("name", c.need("name", "姓名"));
        u.put("mobile", mobile);
        if (c.p.containsKey("sex")) u.put("sex", Integer.parseInt(c.p.get("sex")));
        if (c.p.containsKey("email")) u.put("email", c.p.get("email"));
        setDeptAndRole(c, m, companyId);
        return data.staffJson(u, m);
    }

    /** The member leaves the company (the user stays). */
    private Object removeMember(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls251000", "人员");
        JSONObject m = member(companyId, c.need("uid", "人员"));
        find(data.users, "user_id", c.p.get("uid")).getJSONArray("companies").remove(m);
        return null;
    }

    /** The confirmed members of a company matching the test. */
    private List<JSONObject[]> members(String companyId, java.util.function.Predicate<JSONObject> test) {
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject u : data.users) {
            JSONObject m = data.membership(u, companyId);
            if (m != null && m.getIntValue("relation_status") == 1 && test.test(m)) out.add(new JSONObject[]{u, m});
        }
        return out;
    }

    /** Gives the listed members (uid_str) the value in field and takes it from the others that held it. */
    private void assign(String companyId, String field, Object value, String uidStr) throws Backend.Refusal {
        List<String> uids = uidStr == null || uidStr.isEmpty() ? new ArrayList<>() : Arrays.asList(uidStr.split(","));
        for (String uid : uids) member(companyId, uid.trim());
        for (JSONObject[] um : members(companyId, m -> true)) {
            if (uids.contains(um[0].getString("user_id"))) um[1].put(field, value);
            else if (String.valueOf(value).equals(um[1].getString(field))) um[1].remove(field);
        }
    }

    // ---- departments (AddDeptmentFragment, DeptmentAllManagerFragment) ----

    private JSONObject dept(Backend.Call c, String companyId) throws Backend.Refusal {
        JSONObject d = find(data.departments, "dept_id", c.need("id", "部门"));
        if (d == null || !companyId.equals(d.getString("company_id"))) throw new Backend.Refusal(10014, "该部门不存在或已删除");
        return d;
    }

    /** A department as its form reads it (bean/entity/DepartmentBean): place, members and its invitation link. */
    private Object department(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject d = dept(c, companyId == null ? "" : companyId);
        JSONArray users = new JSONArray();
        for (JSONObject[] um : members(companyId, m -> d.getString("dept_id").equals(m.getString("dept_id")))) {
            users.add(data.staffJson(um[0], um[1]));
        }
        JSONObject company = find(data.companies, "company_id", companyId);
        JSONObject out = data.deptJson(d);
        for (String f : new String[]{"province", "city", "district"}) {
            out.fluentPut(f, d.getString(f) == null ? "0" : d.getString(f)).fluentPut(f + "_name", d.getString(f + "_name") == null ? "" : d.getString(f + "_name"));
        }
        return out.fluentPut("sort", d.getString("sort") == null ? "0" : d.getString("sort"))
                .fluentPut("is_common", d.getString("is_common") == null ? "0" : d.getString("is_common")).fluentPut("user_list", users)
                .fluentPut("department_invite_data", new JSONObject().fluentPut("title", company.getString("name"))
                        .fluentPut("department_name", d.getString("name"))
                        .fluentPut("url", c.base + "join?code=" + data.inviteCode(companyId, d.getString("dept_id"), null)));
    }

    private void putDeptFields(Backend.Call c, JSONObject d) {
        for (String f : new String[]{"province", "city", "district", "province_name", "city_name", "district_name", "sort", "is_common"}) {
            if (c.p.containsKey(f)) d.put(f, c.p.get(f));
        }
        if (c.p.containsKey("dept_type")) d.put("dept_type", Integer.parseInt(c.p.get("dept_type")));
    }

    private Object addDepartment(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls253000", "部门");
        String name = c.need("name", "部门名称");
        String pid = c.p.getOrDefault("dept_pid", "0");
        JSONObject parent = find(data.departments, "dept_id", pid);
        if (!"0".equals(pid) && (parent == null || !companyId.equals(parent.getString("company_id")))) {
            throw new Backend.Refusal(10014, "上级部门不存在或已删除");
        }
        if (!filter(data.departments, d -> companyId.equals(d.getString("company_id")) && name.equals(d.getString("name"))
                && pid.equals(d.getString("dept_pid") == null ? "0" : d.getString("dept_pid"))).isEmpty()) {
            throw new Backend.Refusal(10015, "该部门已存在");
        }
        int id = 0;
        for (JSONObject d : data.departments) id = Math.max(id, d.getIntValue("dept_id"));
        JSONObject d = new JSONObject().fluentPut("dept_id", id + 1).fluentPut("company_id", companyId).fluentPut("name", name)
                .fluentPut("dept_type", 1).fluentPut("dept_pid", pid);
        putDeptFields(c, d);
        data.departments.add(d);
        if (c.p.containsKey("uid_str")) assign(companyId, "dept_id", id + 1, c.p.get("uid_str"));
        return data.deptJson(d);
    }

    private Object editDepartment(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls253000", "部门");
        JSONObject d = dept(c, companyId);
        d.put("name", c.need("name", "部门名称"));
        putDeptFields(c, d);
        if (c.p.containsKey("uid_str")) assign(companyId, "dept_id", d.getIntValue("dept_id"), c.p.get("uid_str"));
        return data.deptJson(d);
    }

    /** A department without lower levels goes; its members are left without a department. */
    private Object removeDepartment(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls253000", "部门");
        JSONObject d = dept(c, companyId);
        if (!filter(data.departments, x -> d.getString("dept_id").equals(x.getString("dept_pid"))).isEmpty()) {
            throw new Backend.Refusal(10016, "请先删除下级部门");
        }
        assign(companyId, "dept_id", d.getIntValue("dept_id"), "");
        data.departments.remove(d);
        return null;
    }

    // ---- roles (RoleAllManagerFragment, AddRoleFragment, EditRoleFragment) ----

    private JSONObject roleJson(JSONObject r) {
        JSONArray users = new JSONArray();
        for (JSONObject[] um : members(r.getString("company_id"), m -> r.getString("role_id").equals(m.getString("role_id")))) {
            users.add(data.staffJson(um[0], um[1]));
        }
        return new JSONObject().fluentPut("id", r.getString("role_id")).fluentPut("role_name", r.getString("name")).fluentPut("userArr", users);
    }

    private Object roles(Backend.Call c) {
        String companyId = b.companyId(c);
        JSONArray rows = new JSONArray();
        for (JSONObject r : filter(data.roles, r -> r.getString("company_id").equals(companyId))) rows.add(roleJson(r));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) list.add(rows.get(i));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", Math.max(1, (rows.size() + 19) / 20));
    }

    private JSONObject role(Backend.Call c, String companyId) throws Backend.Refusal {
        JSONObject r = find(data.roles, "role_id", c.need("company_role_id", "角色"));
        if (r == null || !companyId.equals(r.getString("company_id"))) throw new Backend.Refusal(10017, "该角色不存在或已删除");
        return r;
    }

    /** A role made from one of the quick templates (seed role_templates: its name and modules). */
    private Object addRole(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls252000", "角色");
        JSONObject t = find(data.table("role_templates"), "id", c.need("id", "角色模板"));
        if (t == null) throw new Backend.Refusal(10018, "该角色模板不存在");
        int n = data.roles.size() + 1;
        while (find(data.roles, "role_id", "role" + n) != null) n++;
        JSONObject r = new JSONObject().fluentPut("role_id", "role" + n).fluentPut("company_id", companyId).fluentPut("name", t.getString("name"))
                .fluentPut("super_admin", 0).fluentPut("modules", new JSONArray(new ArrayList<>(t.getJSONArray("modules"))));
        data.roles.add(r);
        return roleJson(r);
    }

    /** The role's name and who holds it (uid_str). */
    private Object editRole(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls252000", "角色");
        JSONObject r = role(c, companyId);
        r.put("name", c.need("role_name", "角色名称"));
        if (c.p.containsKey("uid_str")) assign(companyId, "role_id", r.getString("role_id"), c.p.get("uid_str"));
        return roleJson(r);
    }

    private Object removeRole(Backend.Call c) throws Backend.Refusal {
        String companyId = managedCompany(c, "ls252000", "角色");
        JSONObject r = role(c, companyId);
        if (r.getIntValue("super_admin") == 1) throw new Backend.Refusal(10019, "管理员角色不能删除");
        assign(companyId, "role_id", r.getString("role_id"), "");
        data.roles.remove(r);
        return null;
    }

    // ---- engineers (bean/WorkUserBean: AllEngineerInfoFragment3, EngineerMapFragment, engineer pickers) ----

    /**
     * The members whose role deals tasks (ls202000), in one department (dept_id) or all of them, without
     * exclude_user_id; each with department, role and their task counts.
     */
    private Object engineers(Backend.Call c) {
        String companyId = b.companyId(c);
        String deptId = c.p.get("dept_id"), exclude = c.p.get("exclude_user_id");
        JSONArray rows = new JSONArray();
        for (JSONObject[] um : members(companyId, m -> {
            JSONObject role = find(data.roles, "role_id", m.getString("role_id"));
            return role != null && role.getJSONArray("modules").contains("ls202000")
                    && (deptId == null || deptId.isEmpty() || deptId.equals(m.getString("dept_id")));
        })) {
            JSONObject u = um[0], m = um[1];
            if (u.getString("user_id").equals(exclude)) continue;
            JSONObject d = find(data.departments, "dept_id", m.getString("dept_id"));
            JSONObject role = find(data.roles, "role_id", m.getString("role_id"));
            List<JSONObject> tasks = filter(data.tasksOf(companyId), o -> u.getString("user_id").equals(o.getString("engineer_id")));
            JSONArray depts = new JSONArray(), roleList = new JSONArray();
            if (d != null) depts.add(data.deptJson(d));
            roleList.add(new JSONObject().fluentPut("role_name", role.getString("name")));
            rows.add(new JSONObject().fluentPut("user", data.staffJson(u, m))
                    .fluentPut("account", new JSONObject().fluentPut("account", u.getString("account")).fluentPut("mobile", u.getString("mobile")))
                    .fluentPut("dept_id", d == null ? "" : d.getString("dept_id")).fluentPut("dept_name", d == null ? "" : d.getString("name"))
                    .fluentPut("dept_list", depts).fluentPut("role_list", roleList)
                    .fluentPut("task_untreated_count", BackendData.count(tasks, o -> BackendData.status(o) == BackendData.WAITING))
                    .fluentPut("task_underway_count", BackendData.count(tasks, o -> BackendData.status(o) == BackendData.UNDERWAY
                            || BackendData.status(o) == BackendData.HUNG))
                    .fluentPut("task_unfinish_count", BackendData.count(tasks, o -> BackendData.status(o) < BackendData.FINISHED)));
        }
        return Backend.page(c, rows).fluentPut("page_count", 1).fluentPut("page_current", Integer.parseInt(c.p.getOrDefault("page", "1")));
    }

    /**
     * The engineers of the company with the service orders dispatched to them and not yet taken (untreated) and those
     * under way (hand), sorted by the count the list sends (untreated or hand: asc/desc; EngineerList of 工程师派单).
     */
    private Object engineerOrders(Backend.Call c) {
        String companyId = b.companyId(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject[] um : members(companyId, m -> {
            JSONObject role = find(data.roles, "role_id", m.getString("role_id"));
            return role != null && role.getJSONArray("modules").contains("ls202000");
        })) {
            String id = um[0].getString("user_id");
            List<JSONObject> orders = filter(data.ordersOf(companyId), o -> id.equals(o.getString("engineer_id")));
            JSONObject d = find(data.departments, "dept_id", um[1].getString("dept_id"));
            JSONArray depts = new JSONArray();
            if (d != null) depts.add(new JSONObject().fluentPut("id", d.getIntValue("dept_id")).fluentPut("name", d.getString("name")));
            rows.add(new JSONObject().fluentPut("user_id", id).fluentPut("user_name", um[0].getString("name")).fluentPut("dept_list", depts)
                    .fluentPut("untreated", BackendData.count(orders, o -> BackendData.status(o) == BackendData.WAITING))
                    .fluentPut("hand", BackendData.count(orders, o -> BackendData.status(o) == BackendData.UNDERWAY || BackendData.status(o) == BackendData.HUNG)));
        }
        String key = c.p.containsKey("hand") ? "hand" : "untreated";
        rows.sort((x, y) -> ("desc".equals(c.p.get(key)) ? -1 : 1) * (x.getIntValue(key) - y.getIntValue(key)));
        return Backend.page(c, new JSONArray(new ArrayList<>(rows)));
    }

    /** The caller leaves one of their departments in the company (CompanyInfoFragment's 退出部门: quit_company_id, quit_dept_id). */
    private Object quitDept(Backend.Call c) throws Backend.Refusal {
        JSONObject m = member(c.need("quit_company_id", "公司"), c.user.getString("user_id"));
        if (!c.need("quit_dept_id", "部门").equals(m.getString("dept_id"))) throw new Backend.Refusal(10015, "您不在该部门");
        m.remove("dept_id");
        return null;
    }

    // ---- track points (seed track_points: user, position, minutes before the stand-in started) ----

    private final long started = System.currentTimeMillis();

    private List<JSONObject> points(String tid) {
        List<JSONObject> ps = filter(data.table("track_points"), p -> p.getString("user_id").equals(tid));
        ps.sort((x, y) -> y.getIntValue("minutes_ago") - x.getIntValue("minutes_ago"));
        return ps;
    }

    private JSONObject pointJson(JSONObject p) {
        return new JSONObject().fluentPut("lat", p.getDoubleValue("lat")).fluentPut("lng", p.getDoubleValue("lng"))
                .fluentPut("time", started - p.getLongValue("minutes_ago") * 60_000);
    }

    /** A user's terminal: its id is the user id; -1 for a user that has sent no points. */
    private Object terminal(Backend.Call c) throws Backend.Refusal {
        String name = c.need("name", "终端");
        return new JSONObject().fluentPut("tid", points(name).isEmpty() ? -1 : Long.parseLong(name));
    }

    private Object latestPoint(Backend.Call c) throws Backend.Refusal {
        List<JSONObject> ps = points(c.need("tid", "终端"));
        if (ps.isEmpty()) throw new Backend.Refusal(20002, "该终端没有轨迹点");
        return pointJson(ps.get(ps.size() - 1));
    }

    /** The points between starttime and endtime (milliseconds), oldest first, page by page. */
    private Object history(Backend.Call c) throws Backend.Refusal {
        long from = Long.parseLong(c.need("starttime", "开始时间")), to = Long.parseLong(c.need("endtime", "结束时间"));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1"))), size = Integer.parseInt(c.p.getOrDefault("pagesize", "999"));
        JSONArray all = new JSONArray();
        for (JSONObject p : points(c.need("tid", "终端"))) {
            JSONObject j = pointJson(p);
            if (j.getLongValue("time") >= from && j.getLongValue("time") <= to) all.add(j);
        }
        return new JSONObject().fluentPut("count", all.size())
                .fluentPut("points", new JSONArray(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
    }

    // ---- attendance (bean/entity/PunchTheClockBean): one record a user a day; state 1 clocked in, 2 clocked out ----

    private JSONObject record(Backend.Call c, boolean create) {
        String companyId = b.companyId(c), day = LocalDate.now().toString(), me = c.user.getString("user_id");
        JSONObject r = null;
        for (JSONObject x : data.table("punches")) {
            if (me.equals(x.getString("user_id")) && day.equals(x.getString("day")) && x.getString("company_id").equals(companyId)) r = x;
        }
        if (r == null && create) {
            r = new JSONObject().fluentPut("user_id", me).fluentPut("company_id", companyId).fluentPut("day", day).fluentPut("state", 0);
            data.table("punches").add(r);
        }
        return r;
    }

    /** Today's record of the caller and the company's rule (set: where to punch and how far off). */
    private Object today(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        if (companyId == null) throw new Backend.Refusal(10010, "请先加入公司");
        JSONObject r = record(c, false);
        JSONObject out = r == null ? new JSONObject().fluentPut("state", 0) : new JSONObject(new java.util.LinkedHashMap<>(r));
        out.remove("user_id");
        JSONObject set = find(data.table("punch_settings"), "company_id", companyId);
        return out.fluentPut("set", set == null ? new JSONObject().fluentPut("is_position", 0) : set)
                .fluentPut("is_leave", out.getIntValue("is_leave")).fluentPut("is_off_duty_leave", out.getIntValue("is_off_duty_leave"));
    }

    /** state 1 clocks in (once), 2 clocks out after clocking in, 5 clocks out again (the update). */
    private Object punch(Backend.Call c) throws Backend.Refusal {
        if (b.companyId(c) == null) throw new Backend.Refusal(10010, "请先加入公司");
        String state = c.need("state", "打卡类型");
        String lat = c.need("latitude", "打卡位置"), lng = c.need("longitude", "打卡位置"), address = c.p.getOrDefault("address", "");
        JSONObject r = record(c, true);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(state)) {
            if (r.getIntValue("state") != 0) throw new Backend.Refusal(10020, "今天已打过上班卡");
            r.fluentPut("state", 1).fluentPut("start_time", now).fluentPut("start_address", address)
                    .fluentPut("start_latitude", lat).fluentPut("start_longitude", lng);
        } else if ("2".equals(state) || "5".equals(state)) {
            if (r.getIntValue("state") == 0) throw new Backend.Refusal(10021, "请先打上班卡");
            if ("2".equals(state) && r.getIntValue("state") != 1) throw new Backend.Refusal(10022, "今天已打过下班卡");
            if ("2".equals(state)) r.fluentPut("end_time", now).fluentPut("end_address", address);
            else r.fluentPut("update_time", now).fluentPut("update_address", address);
            r.fluentPut("state", Integer.parseInt(state)).fluentPut("end_latitude", lat).fluentPut("end_longitude", lng);
        } else {
            throw new Backend.Refusal(10023, "打卡类型不正确");
        }
        return new JSONObject().fluentPut("state", Integer.parseInt(state)).fluentPut("time", java.time.LocalTime.now().withNano(0).toString());
    }

    /** A leave for today: before clocking in it covers the day's work, after it the rest of the day. */
    private Object askForLeave(Backend.Call c) throws Backend.Refusal {
        if (b.companyId(c) == null) throw new Backend.Refusal(10010, "请先加入公司");
        JSONObject r = record(c, true);
        r.put(r.getIntValue("state") == 0 ? "is_leave" : "is_off_duty_leave", 1);
        return new JSONObject().fluentPut("state", r.getIntValue("state"));
    }
}
