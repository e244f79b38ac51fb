// Stand-in for the company's backend (stubs/backend), projects area: projects, their task collections and tasks,
// problems, task progress and its calendar (ui/fragment/work_bench/project), from seed-project.json.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;

/**
 * A project and each of its items (bean/entity/ProjectBean, ProjectDetailBean) hold state 0 not started, 1 under way,
 * 2 finished; plan and real times are seconds since 1970 (seed rows give them as "*_days" from the server's start).
 * Items are task collections (is_task_collect 1) or tasks, under the project (pid "0") or under a collection.
 * Problems have state 0 open, 7 solved. Progress entries (bean/entity/ProjectMessageBean) are type 0 text, 1 image,
 * 3 video, 4 file.
 */
final class ProjectRoutes {

    private static final int PAGE = 20;

    private final Backend b;
    private final List<JSONObject> projects, items, problems, progress;

    private ProjectRoutes(Backend b) {
        this.b = b;
        b.data.addSeed("seed-project.json");
        projects = b.data.table("projects");
        items = b.data.table("project_tasks");
        problems = b.data.table("project_problems");
        progress = b.data.table("project_progress");
        for (List<JSONObject> rows : List.of(projects, items, problems, progress)) for (JSONObject row : rows) toSeconds(row);
    }

    static void register(Backend b) {
        ProjectRoutes p = new ProjectRoutes(b);
        b.route("PROJECT_ALL", "project", "allProjectList", true).methods.put("GET", c -> p.projectList(c, "all"));
        b.route("PROJECT_LIST", "project", "projectList", true).methods.put("GET", c -> p.projectList(c, "mine"));
        b.route("PROJECT_RELATIONPROJECTLIST", "project", "relationProjectList", true).methods.put("GET", c -> p.projectList(c, "relation"));
        Backend.Route project = b.route("PROJECT_PROJECT", "project", "project", true);
        project.methods.put("POST", p::saveProject);
        project.methods.put("PUT", p::saveProject);
        project.methods.put("DELETE", p::deleteProject);
        b.route("PROJECT_PROJECTDETAIL", "project", "projectDetail", true).methods.put("GET", c -> p.detail(c, p.project(c)));
        b.route("PROJECT_START", "project", "startProject", true).methods.put("PUT", c -> p.start(c, p.project(c)));
        b.route("PROJECT_COMPLETE", "project", "completeProject", true).methods.put("PUT", c -> p.complete(c, p.project(c)));
        b.route("PROJECT_TASK_COLLECT", "project", "projectTaskCollect", true).methods.put("GET", p::itemList);
        b.route("PROJECT_TASK_LIST", "project", "projectTaskList", true).methods.put("GET", p::myTasks);
        Backend.Route task = b.route("PROJECT_PROJECTTASK", "project", "projectTask", true);
        task.methods.put("POST", p::saveItem);
        task.methods.put("PUT", p::saveItem);
        task.methods.put("DELETE", p::deleteItem);
        b.route("PROJECT_TASK_COLLECT_DETAIL", "project", "projectTaskCollectDetail", true).methods.put("GET", c -> p.detail(c, p.item(c)));
        b.route("PROJECT_TASK_DETAIL", "project", "projectTaskDetail", true).methods.put("GET", c -> p.detail(c, p.item(c)));
        b.route("START_PROJECT_TASK", "project", "startProjectTask", true).methods.put("PUT", c -> p.start(c, p.item(c)));
        b.route("COMPLETE_PROJECT_TASK", "project", "completeProjectTask", true).methods.put("PUT", c -> p.complete(c, p.item(c)));
        b.route("PROJECT_PROJECTTASKPROGRESS", "project", "projectTaskProgress", true).methods.put("POST", p::addProgress);
        b.route("PROJECT_TASK_PROGRESS_LIST", "project", "projectTaskProgressList", true).methods.put("GET", p::progressList);
        b.route("PROJECT_CALENDARPROGRESSLIST", "project", "calendarProgressList", true).methods.put("GET", p::calendar);
        b.route("PROJECT_PROJECTRESOURCELIST", "project", "projectResourceList", true).methods.put("GET", p::resources);
        b.route("PROJECT_ADDPROJECTQUESTION", "project", "projectQuestion", true).methods.put("POST", p::addProblem);
        b.route("PROJECT_PROJECTQUESTIONLIST", "project", "projectQuestionList", true).methods.put("GET", p::problemList);
        b.route("PROJECT_PROJECTQUESTIONDETAIL", "project", "projectQuestionDetail", true).methods.put("GET",
                c -> p.problemJson(p.problem(c)));
        b.route("PROJECT_SETPROJECTQUESTION", "project", "setProjectQuestion", true).methods.put("PUT", p::solveProblem);
        b.route("THIRD_QINIUTOKEN", "third", "qiniuToken", true).methods.put("GET", p::uptoken);
    }

    // ---- times ----

    private long today() {
        return b.data.started.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Seed fields "x_days" (days from the server's start) become "x" in seconds; created_days_ago becomes addtime. */
    private void toSeconds(JSONObject row) {
        for (String key : new ArrayList<>(row.keySet())) {
            if (key.endsWith("_days")) row.put(key.substring(0, key.length() - 5), String.valueOf(today() + row.getLongValue(key) * 86400));
        }
        if (!row.containsKey("addtime")) row.put("addtime", String.valueOf(b.data.seconds(row) + 9 * 3600));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Midnight (local) of the day holding the time in seconds. */
    private static long day(String seconds) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- look-ups ----

    private JSONObject project(Backend.Call c) throws Backend.Refusal {
        JSONObject p = find(projects, "id", c.need("project_id", "项目"));
        if (p == null || !p.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10040, "该项目不存在或已删除");
        return p;
    }

    private JSONObject item(Backend.Call c) throws Backend.Refusal {
        JSONObject t = find(items, "id", c.need("project_task_id", "任务"));
        if (t == null || find(projects, "id", t.getString("project_id")) == null
                || !find(projects, "id", t.getString("project_id")).getString("company_id").equals(b.companyId(c))) {
            throw new Backend.Refusal(10041, "该任务不存在或已删除");
        }
        return t;
    }

    private JSONObject problem(Backend.Call c) throws Backend.Refusal {
        JSONObject q = find(problems, "id", c.need("project_question_id", "问题"));
        JSONObject p = q == null ? null : find(projects, "id", q.getString("project_id"));
        if (p == null || !p.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10042, "该问题不存在或已删除");
        return q;
    }

    private static boolean isProject(JSONObject row) {
        return !row.containsKey("pid");
    }

    private JSONObject projectOf(JSONObject row) {
        return isProject(row) ? row : find(projects, "id", row.getString("project_id"));
    }

    private JSONObject parent(JSONObject item) {
        return "0".equals(item.getString("pid")) ? projectOf(item) : find(items, "id", item.getString("pid"));
    }

    /** The items directly under a project or a collection. */
    private List<JSONObject> children(JSONObject row) {
        String pid = isProject(row) ? "0" : row.getString("id");
        String projectId = projectOf(row).getString("id");
        return filter(items, t -> projectId.equals(t.getString("project_id")) && pid.equals(t.getString("pid")));
    }

    /** Every item below a project or a collection. */
    private List<JSONObject> below(JSONObject row) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : children(row)) {
            out.add(t);
            out.addAll(below(t));
        }
        return out;
    }

    private static List<String> managers(JSONObject row) {
        List<String> ids = new ArrayList<>();
        JSONArray a = row.getJSONArray("managers");
        if (a != null) for (Object id : a) ids.add(id.toString());
        return ids;
    }

    /** May the caller act on it: a manager of it or of anything above it, or the project's creator. */
    private boolean operates(JSONObject row, String userId) {
        for (JSONObject r = row; r != null; r = isProject(r) ? null : parent(r)) {
            if (managers(r).contains(userId)) return true;
        }
        return userId.equals(projectOf(row).getString("create_user_id"));
    }

    private static int state(JSONObject row) {
        return row.getIntValue("state");
    }

    /** Not finished past its plan end, or finished after it. */
    private static boolean deferred(JSONObject row) {
        long end = row.getLongValue("plan_end_date_time");
        return state(row) == 2 ? row.getLongValue("real_end_date_time") > end : end < now();
    }

    private List<JSONObject> problemsOf(JSONObject row) {
        if (isProject(row)) return filter(problems, q -> row.getString("id").equals(q.getString("project_id")));
        Set<String> ids = new LinkedHashSet<>();
        ids.add(row.getString("id"));
        for (JSONObject t : below(row)) ids.add(t.getString("id"));
        return filter(problems, q -> ids.contains(q.getString("project_task_id")));
    }

    private JSONObject user(String id) {
        return find(b.data.users, "user_id", id);
    }

    private String userName(String id) {
        JSONObject u = user(id);
        return u == null ? "" : u.getString("name");
    }

    // ---- answers ----

    /** A project or an item as a list row (bean/entity/ProjectBean). */
    private JSONObject rowJson(JSONObject row, String userId) {
        List<JSONObject> tasks = filter(below(row), t -> t.getIntValue("is_task_collect") == 0);
        List<JSONObject> qs = problemsOf(row);
        List<String> names = new ArrayList<>();
        for (String id : managers(row)) names.add(userName(id));
        JSONObject out = new JSONObject()
                .fluentPut("id", row.getString("id")).fluentPut("project_id", projectOf(row).getString("id"))
                .fluentPut("name", row.getString("name")).fluentPut("manager_names", String.join("、", names))
                .fluentPut("is_task_collect", row.getIntValue("is_task_collect")).fluentPut("state", String.valueOf(state(row)))
                .fluentPut("is_operation", operates(row, userId) ? 1 : 0)
                .fluentPut("total_tasks", tasks.size())
                .fluentPut("task_completed_number", filter(tasks, t -> state(t) == 2).size())
                .fluentPut("task_deferred_number", filter(tasks, ProjectRoutes::deferred).size())
                .fluentPut("no_solve_problem_number", String.valueOf(filter(qs, q -> q.getIntValue("state") != 7).size()))
                .fluentPut("total_problem_number", String.valueOf(qs.size()));
        for (String key : new String[]{"plan_start_date_time", "plan_end_date_time", "real_start_date_time", "real_end_date_time"}) {
            out.put(key, row.getString(key) == null ? "" : row.getString(key));
        }
        if (isProject(row)) {
            out.fluentPut("customer_name", row.getString("customer_name")).fluentPut("project_number", row.getString("project_number"));
        }
        return out;
    }

    /** Rows sorted by addtime (sort_rule 2 oldest first, else newest first), 20 a page. */
    private JSONObject page(Backend.Call c, List<JSONObject> rows) {
        boolean asc = "2".equals(c.p.get("sort_rule"));
        rows.sort((x, y) -> asc ? Long.compare(x.getLongValue("addtime"), y.getLongValue("addtime"))
                : Long.compare(y.getLongValue("addtime"), x.getLongValue("addtime")));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        String me = c.user.getString("user_id");
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) list.add(rowJson(rows.get(i), me));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", Math.max(1, (rows.size() + PAGE - 1) / PAGE))
                .fluentPut("page_current", page);
    }

    /** Name (contained) and state filters of the search screen. */
    private static boolean matches(Backend.Call c, JSONObject row) {
        String name = c.p.getOrDefault("name", "").trim(), st = c.p.get("state");
        return row.getString("name").contains(name) && (st == null || st.isEmpty() || st.equals(String.valueOf(state(row))));
    }

    /**
     * The company's projects: all, mine (I created or manage it) or related (I manage an item of it, not the project).
     */
    private Object projectList(Backend.Call c, String which) {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        return page(c, filter(projects, p -> p.getString("company_id").equals(companyId) && matches(c, p)
                && ("all".equals(which)
                || ("mine".equals(which) ? me.equals(p.getString("create_user_id")) || managers(p).contains(me)
                : !me.equals(p.getString("create_user_id")) && !managers(p).contains(me)
                && !filter(below(p), t -> managers(t).contains(me)).isEmpty()))));
    }

    /**
     * Items of the company: with is_all_task=1 those the caller manages at any level, else those under project_task_id
     * ("0" = the project's top) of project_id; collections only unless is_pass_task=1 and is_task_collect is not 1.
     */
    private Object itemList(Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        String projectId = c.p.get("project_id"), pid = c.p.getOrDefault("project_task_id", "0");
        boolean all = "1".equals(c.p.get("is_all_task"));
        boolean withTasks = "1".equals(c.p.get("is_pass_task")) && !"1".equals(c.p.get("is_task_collect"));
        return page(c, filter(items, t -> companyId != null && companyId.equals(projectOf(t).getString("company_id"))
                && (projectId == null || projectId.equals(t.getString("project_id")))
                && (all ? managers(t).contains(me) : pid.equals(t.getString("pid")))
                && (withTasks || t.getIntValue("is_task_collect") == 1) && matches(c, t)));
    }

    /** The tasks (not collections) the caller manages. */
    private Object myTasks(Backend.Call c) {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        return page(c, filter(items, t -> companyId != null && companyId.equals(projectOf(t).getString("company_id"))
                && t.getIntValue("is_task_collect") == 0 && managers(t).contains(me) && matches(c, t)));
    }

    private JSONArray usersJson(List<String> ids) {
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject u = user(id);
            if (u != null) out.add(new JSONObject().fluentPut("user_id", id).fluentPut("user_name", u.getString("name"))
                    .fluentPut("mobile", u.getString("mobile")));
        }
        return out;
    }

    /** A project or an item (bean/entity/ProjectDetailBean) as the caller sees it. */
    private Object detail(Backend.Call c, JSONObject row) {
        String me = c.user.getString("user_id");
        JSONObject project = projectOf(row);
        JSONObject out = rowJson(row, me);
        List<JSONObject> under = below(row), lower = children(row);
        List<JSONObject> tasks = filter(under, t -> t.getIntValue("is_task_collect") == 0);
        Set<String> related = new LinkedHashSet<>();
        for (JSONObject t : under) for (String id : managers(t)) if (!managers(row).contains(id)) related.add(id);
        JSONObject parent = isProject(row) ? null : parent(row);
        out.fluentPut("user_list", usersJson(managers(row))).fluentPut("relation_user_list", usersJson(new ArrayList<>(related)))
                .fluentPut("create_user_id", row.getString("create_user_id")).fluentPut("create_user_name", userName(row.getString("create_user_id")))
                .fluentPut("addtime", row.getString("addtime")).fluentPut("describe", row.getString("describe"))
                .fluentPut("customer_name", project.getString("customer_name"))
                .fluentPut("is_task_collect", String.valueOf(row.getIntValue("is_task_collect")))
                .fluentPut("project_state", String.valueOf(state(project)))
                .fluentPut("project", new JSONObject().fluentPut("id", project.getString("id")).fluentPut("name", project.getString("name")))
                .fluentPut("pid", isProject(row) ? "0" : row.getString("pid"))
                .fluentPut("is_start_operation", parent == null ? "0" : state(parent) >= 1 ? "1" : "0")
                .fluentPut("is_reset_start_operation", 0)
                .fluentPut("project_task_of_order_number", "0")
                .fluentPut("total_lower_tasks_collect", String.valueOf(filter(lower, t -> t.getIntValue("is_task_collect") == 1).size()))
                .fluentPut("total_tasks_collect", String.valueOf(filter(under, t -> t.getIntValue("is_task_collect") == 1).size()))
                .fluentPut("total_lower_tasks", String.valueOf(filter(lower, t -> t.getIntValue("is_task_collect") == 0).size()))
                .fluentPut("total_tasks", String.valueOf(tasks.size()))
                .fluentPut("lower_task_completed_number", String.valueOf(filter(tasks, t -> state(t) == 2).size()))
                .fluentPut("lower_task_deferred_number", String.valueOf(filter(tasks, ProjectRoutes::deferred).size()))
                .fluentPut("lower_task_unfinish_number", String.valueOf(filter(lower, t -> state(t) != 2).size()))
                .fluentPut("qiniu", uptoken(c));
        List<String> ancestors = new ArrayList<>(), names = new ArrayList<>();
        for (JSONObject r = parent; r != null && !isProject(r); r = parent(r)) {
            ancestors.add(0, r.getString("id"));
            names.add(0, r.getString("name"));
        }
        return out.fluentPut("pids", String.join(",", ancestors)).fluentPut("pids_names", String.join(",", names));
    }

    /** Managers from manager_users (bean/entity/SelectUserForJson), each a confirmed member of the company. */
    private JSONArray managersFrom(Backend.Call c, String companyId) throws Backend.Refusal {
        JSONArray ids = new JSONArray();
        JSONArray users = JSON.parseArray(c.p.getOrDefault("manager_users", "[]"));
        for (int i = 0; users != null && i < users.size(); i++) {
            JSONObject u = user(users.getJSONObject(i).getString("uid"));
            JSONObject m = u == null ? null : b.data.membership(u, companyId);
            if (m == null || m.getIntValue("relation_status") != 1) throw new Backend.Refusal(10043, "负责人不是本公司成员");
            if (!ids.contains(u.getString("user_id"))) ids.add(u.getString("user_id"));
        }
        if (ids.isEmpty()) throw new Backend.Refusal(10001, "请选择负责人");
        return ids;
    }

    /** Plan start and end from the form: both given, the end not before the start. */
    private static void planTimes(Backend.Call c, JSONObject row) throws Backend.Refusal {
        String start = c.need("plan_start_date_time", "开始时间"), end = c.need("plan_end_date_time", "结束时间");
        if (Long.parseLong(start) > Long.parseLong(end)) throw new Backend.Refusal(10044, "结束时间不能早于开始时间");
        row.fluentPut("plan_start_date_time", start).fluentPut("plan_end_date_time", end);
    }

    private String nextId() {
        int id = 8100;
        for (List<JSONObject> rows : List.of(projects, items, problems, progress)) for (JSONObject r : rows) id = Math.max(id, r.getIntValue("id"));
        return String.valueOf(id + 1);
    }

    /** POST adds a project (not started); PUT changes one that has not started, by one who may act on it. */
    private Object saveProject(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c), me = c.user.getString("user_id");
        if (companyId == null) throw new Backend.Refusal(10010, "请先加入公司");
        JSONObject row;
        if ("PUT".equals(c.method)) {
            row = project(c);
            if (!operates(row, me)) throw new Backend.Refusal(10045, "您没有操作此项目的权限");
            if (state(row) != 0) throw new Backend.Refusal(10046, "项目已开始，不能编辑");
        } else {
            row = new JSONObject().fluentPut("company_id", companyId).fluentPut("create_user_id", me).fluentPut("state", 0)
                    .fluentPut("addtime", String.valueOf(now()));
        }
        String name = c.need("name", "项目名称");
        JSONArray managers = managersFrom(c, companyId);
        planTimes(c, row);
        row.fluentPut("name", name).fluentPut("describe", c.p.getOrDefault("describe", "")).fluentPut("managers", managers);
        if (c.p.containsKey("customer_id")) {
            row.fluentPut("customer_id", c.p.get("customer_id")).fluentPut("customer_name", c.p.getOrDefault("customer_name", ""));
        }
        if (!row.containsKey("id")) {
            row.fluentPut("id", nextId()).fluentPut("customer_name", row.getString("customer_name") == null ? "" : row.getString("customer_name"));
            row.put("project_number", "XM" + row.getString("id"));
            projects.add(row);
        }
        return new JSONObject().fluentPut("project_id", row.getString("id"));
    }

    /** Deletes a project not under way, with its items, problems and progress. */
    private Object deleteProject(Backend.Call c) throws Backend.Refusal {
        JSONObject row = project(c);
        String me = c.user.getString("user_id");
        if (!operates(row, me)) throw new Backend.Refusal(10045, "您没有操作此项目的权限");
        if (state(row) == 1) throw new Backend.Refusal(10047, "进行中的项目不能删除");
        String id = row.getString("id");
        projects.remove(row);
        items.removeIf(t -> id.equals(t.getString("project_id")));
        problems.removeIf(q -> id.equals(q.getString("project_id")));
        progress.removeIf(g -> id.equals(g.getString("project_id")));
        return null;
    }

    /** POST adds a collection or task under the project or under project_task_id; PUT changes one not started. */
    private Object saveItem(Backend.Call c) throws Backend.Refusal {
        JSONObject project = project(c), row;
        String me = c.user.getString("user_id");
        if ("PUT".equals(c.method)) {
            row = item(c);
            if (!operates(row, me)) throw new Backend.Refusal(10045, "您没有操作此任务的权限");
            if (state(row) != 0) throw new Backend.Refusal(10046, "任务已开始，不能编辑");
        } else {
            JSONObject parent = c.p.containsKey("project_task_id") ? item(c) : project;
            if (!operates(parent, me)) throw new Backend.Refusal(10045, "您没有在此添加任务的权限");
            if (state(parent) == 2) throw new Backend.Refusal(10048, "已完成，不能再添加任务");
            if (!isProject(parent) && parent.getIntValue("is_task_collect") != 1) throw new Backend.Refusal(10049, "任务下不能再添加任务");
            row = new JSONObject().fluentPut("project_id", project.getString("id")).fluentPut("pid", isProject(parent) ? "0" : parent.getString("id"))
                    .fluentPut("is_task_collect", "1".equals(c.p.get("is_task_collect")) ? 1 : 0)
                    .fluentPut("create_user_id", me).fluentPut("state", 0).fluentPut("addtime", String.valueOf(now()));
        }
        String name = c.need("name", "任务名称");
        JSONArray managers = managersFrom(c, project.getString("company_id"));
        planTimes(c, row);
        row.fluentPut("name", name).fluentPut("describe", c.p.getOrDefault("describe", "")).fluentPut("managers", managers);
        if (!row.containsKey("id")) {
            row.put("id", nextId());
            items.add(row);
            if (row.getIntValue("is_task_collect") == 0) MessageRoutes.taskAssigned(b, c, project, row);
        }
        return new JSONObject().fluentPut("project_task_id", row.getString("id"));
    }

    /** Deletes an item not started, with what is below it. */
    private Object deleteItem(Backend.Call c) throws Backend.Refusal {
        JSONObject row = item(c);
        if (!operates(row, c.user.getString("user_id"))) throw new Backend.Refusal(10045, "您没有操作此任务的权限");
        if (state(row) != 0) throw new Backend.Refusal(10047, "已开始的任务不能删除");
        List<JSONObject> gone = below(row);
        gone.add(row);
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject t : gone) ids.add(t.getString("id"));
        items.removeIf(t -> ids.contains(t.getString("id")));
        problems.removeIf(q -> ids.contains(q.getString("project_task_id")));
        progress.removeIf(g -> ids.contains(g.getString("project_task_id")));
        return null;
    }

    /** Starts a project or an item not started, by one who may act on it; an item only once what it is under has started. */
    private Object start(Backend.Call c, JSONObject row) throws Backend.Refusal {
        if (!operates(row, c.user.getString("user_id"))) throw new Backend.Refusal(10045, "您没有操作的权限");
        if (state(row) != 0) throw new Backend.Refusal(10050, "已经开始了");
        if (!isProject(row) && state(parent(row)) == 0) throw new Backend.Refusal(10051, "上级未开始不能开始");
        row.fluentPut("state", 1).fluentPut("real_start_date_time", String.valueOf(now()));
        return null;
    }

    /** Finishes a project or an item under way once everything directly under it is finished. */
    private Object complete(Backend.Call c, JSONObject row) throws Backend.Refusal {
        if (!operates(row, c.user.getString("user_id"))) throw new Backend.Refusal(10045, "您没有操作的权限");
        if (state(row) != 1) throw new Backend.Refusal(10052, "未在进行中");
        if (!filter(children(row), t -> state(t) != 2).isEmpty()) throw new Backend.Refusal(10053, "下级有未完成的任务");
        row.fluentPut("state", 2).fluentPut("real_end_date_time", String.valueOf(now()));
        return null;
    }

    // ---- progress ----

    private JSONObject progressJson(Backend.Call c, JSONObject g) {
        String content = g.getString("content");
        return new JSONObject().fluentPut("type", g.getString("type")).fluentPut("content", content).fluentPut("name", g.getString("name"))
                .fluentPut("addtime", g.getString("addtime")).fluentPut("user_name", userName(g.getString("user_id")))
                .fluentPut("url", "0".equals(g.getString("type")) ? "" : content.startsWith("http") ? content : c.base + content);
    }

    /** A progress entry on a task under way, by one who may act on it. */
    private Object addProgress(Backend.Call c) throws Backend.Refusal {
        JSONObject t = item(c);
        if (!operates(t, c.user.getString("user_id"))) throw new Backend.Refusal(10045, "您没有操作此任务的权限");
        if (state(t) != 1) throw new Backend.Refusal(10052, "任务未在进行中");
        String type = c.p.getOrDefault("type", "0");
        String content = c.need("content", "0".equals(type) ? "进展内容" : "文件");
        progress.add(new JSONObject().fluentPut("id", nextId()).fluentPut("project_id", t.getString("project_id"))
                .fluentPut("project_task_id", t.getString("id")).fluentPut("user_id", c.user.getString("user_id"))
                .fluentPut("type", type).fluentPut("content", content).fluentPut("name", c.p.getOrDefault("name", ""))
                .fluentPut("addtime", String.valueOf(now())));
        return null;
    }

    private List<JSONObject> progressOf(JSONObject t) {
        List<JSONObject> rows = filter(progress, g -> t.getString("id").equals(g.getString("project_task_id")));
        rows.sort((x, y) -> Long.compare(x.getLongValue("addtime"), y.getLongValue("addtime")));
        return rows;
    }

    /** A task's progress, oldest first: of the day at datetime, else of its last last_datetime_num days with entries. */
    private Object progressList(Backend.Call c) throws Backend.Refusal {
        List<JSONObject> rows = progressOf(item(c));
        if (c.p.containsKey("datetime")) {
            long d = day(c.p.get("datetime"));
            rows = filter(rows, g -> day(g.getString("addtime")) == d);
        } else if (c.p.containsKey("last_datetime_num")) {
            List<Long> days = new ArrayList<>();
            for (JSONObject g : rows) if (!days.contains(day(g.getString("addtime")))) days.add(day(g.getString("addtime")));
            List<Long> kept = days.subList(Math.max(0, days.size() - Integer.parseInt(c.p.get("last_datetime_num"))), days.size());
            rows = filter(rows, g -> kept.contains(day(g.getString("addtime"))));
        }
        if (rows.isEmpty()) return null;
        JSONArray list = new JSONArray();
        for (JSONObject g : rows) list.add(progressJson(c, g));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    /** The days (local midnight) on which a task has progress (bean/ProjectCalendarListBean), with the first and last. */
    private Object calendar(Backend.Call c) throws Backend.Refusal {
        List<String> days = new ArrayList<>();
        for (JSONObject g : progressOf(item(c))) {
            String d = String.valueOf(day(g.getString("addtime")));
            if (!days.contains(d)) days.add(d);
        }
        JSONArray list = new JSONArray();
        for (String d : days) list.add(new JSONObject().fluentPut("datetime", d));
        return new JSONObject().fluentPut("list", list).fluentPut("min_datetime", days.isEmpty() ? String.valueOf(today()) : days.get(0))
                .fluentPut("max_datetime", days.isEmpty() ? String.valueOf(today()) : days.get(days.size() - 1));
    }

    /** The files of a project's (or an item's) progress: images, videos and files, newest first. */
    private Object resources(Backend.Call c) throws Backend.Refusal {
        JSONObject row = c.p.containsKey("project_task_id") ? item(c) : project(c);
        Set<String> ids = new LinkedHashSet<>();
        if (!isProject(row)) ids.add(row.getString("id"));
        for (JSONObject t : below(row)) ids.add(t.getString("id"));
        List<JSONObject> rows = filter(progress, g -> ids.contains(g.getString("project_task_id")) && !"0".equals(g.getString("type")));
        rows.sort((x, y) -> Long.compare(y.getLongValue("addtime"), x.getLongValue("addtime")));
        JSONArray list = new JSONArray();
        for (JSONObject g : rows) list.add(progressJson(c, g));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", 1);
    }

    // ---- problems ----

    private JSONObject problemJson(JSONObject q) {
        JSONObject creator = user(q.getString("create_user_id"));
        JSONObject t = find(items, "id", q.getString("project_task_id"));
        return new JSONObject().fluentPut("id", q.getString("id")).fluentPut("project_id", q.getString("project_id"))
                .fluentPut("project_task_id", q.getString("project_task_id"))
                .fluentPut("project_task_name", t == null ? find(projects, "id", q.getString("project_id")).getString("name") : t.getString("name"))
                .fluentPut("create_user_id", q.getString("create_user_id"))
                .fluentPut("create_user_name", creator == null ? "" : creator.getString("name"))
                .fluentPut("mobile", creator == null ? "" : creator.getString("mobile"))
                .fluentPut("describe", q.getString("describe")).fluentPut("state", String.valueOf(q.getIntValue("state")))
                .fluentPut("addtime", q.getString("addtime")).fluentPut("finish_time", q.getString("finish_time") == null ? "0" : q.getString("finish_time"))
                .fluentPut("images", q.getJSONArray("images") == null ? new JSONArray() : q.getJSONArray("images"))
                .fluentPut("videos", q.getJSONArray("videos") == null ? new JSONArray() : q.getJSONArray("videos"));
    }

    /** A problem on a task under way (or on a project), by one who may act on it. */
    private Object addProblem(Backend.Call c) throws Backend.Refusal {
        JSONObject row = c.p.containsKey("project_task_id") ? item(c) : project(c);
        if (!operates(row, c.user.getString("user_id"))) throw new Backend.Refusal(10045, "您没有操作的权限");
        if (state(row) != 1) throw new Backend.Refusal(10052, "未在进行中，不能添加问题");
        String describe = c.need("describe", "问题描述");
        JSONObject q = new JSONObject().fluentPut("id", nextId()).fluentPut("project_id", projectOf(row).getString("id"))
                .fluentPut("project_task_id", isProject(row) ? "" : row.getString("id")).fluentPut("describe", describe)
                .fluentPut("create_user_id", c.user.getString("user_id")).fluentPut("state", 0).fluentPut("addtime", String.valueOf(now()))
                .fluentPut("images", media(c, "images")).fluentPut("videos", media(c, "videos"));
        problems.add(q);
        return new JSONObject().fluentPut("project_question_id", q.getString("id"));
    }

    /** Uploaded media of the form (bean/UpAudioBean) as bean/entity/ProjectProblemImageBean rows. */
    private static JSONArray media(Backend.Call c, String field) {
        JSONArray out = new JSONArray(), in = JSON.parseArray(c.p.getOrDefault(field, "[]"));
        for (int i = 0; in != null && i < in.size(); i++) {
            JSONObject m = in.getJSONObject(i);
            if (m.getString("content") == null || m.getString("content").isEmpty()) continue;
            out.add(new JSONObject().fluentPut("content", m.getString("content")).fluentPut("url", c.base + m.getString("content"))
                    .fluentPut("type", m.getString("type")).fluentPut("seconds", m.getString("seconds")));
        }
        return out;
    }

    /** The problems of a project, or of a task and what is below it, open ones first, 20 a page. */
    private Object problemList(Backend.Call c) throws Backend.Refusal {
        JSONObject row = c.p.containsKey("project_task_id") ? item(c) : project(c);
        List<JSONObject> rows = problemsOf(row);
        rows.sort((x, y) -> x.getIntValue("state") != y.getIntValue("state") ? x.getIntValue("state") - y.getIntValue("state")
                : Long.compare(y.getLongValue("addtime"), x.getLongValue("addtime")));
        int page = Math.max(1, Integer.parseInt(c.p.getOrDefault("page", "1")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) list.add(problemJson(rows.get(i)));
        return new JSONObject().fluentPut("list", list).fluentPut("page_count", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
    }

    /** Marks a problem solved (state 7); only its creator may. */
    private Object solveProblem(Backend.Call c) throws Backend.Refusal {
        JSONObject q = problem(c);
        if (!c.user.getString("user_id").equals(q.getString("create_user_id"))) throw new Backend.Refusal(10045, "只有问题的创建人可以操作");
        if (!"7".equals(c.p.get("state"))) throw new Backend.Refusal(10054, "不支持的问题状态");
        q.fluentPut("state", 7).fluentPut("finish_time", String.valueOf(now()));
        return null;
    }

    /** The upload token of the caller (bean/entity/Uptoken): keys under the caller's folder on this server. */
    private JSONObject uptoken(Backend.Call c) {
        String me = c.user.getString("user_id");
        return new JSONObject().fluentPut("uptoken", Integer.toHexString((me + "/" + b.data.started).hashCode()))
                .fluentPut("prekey", "upload/" + me + "/").fluentPut("default_url", c.base);
    }
}
