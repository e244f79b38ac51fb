// Stand-in for the company backend's messages area (stubs/backend): the IM account that carries its pushes, the pushes it sends when an order changes or gets a message or a task is put in a user's charge, the department a new report's pushes go to, and video calls on an order with their settings.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static com.soltezo.fix.backend.BackendData.filter;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.BackendData.status;

/**
 * Pushes reach the app through its IM account (THIRD_NETEASEIMLOGIN: the account is the user id, with a token of its
 * own): each push is a row of "im_messages" {user_id, payload, delivered}, whose payload is the IM message's push
 * payload {"custom": bean/entity/IMBean}. The IM service as the NIM stand-in (stubs/java/com/netease/nimlib) asks it
 * (Nim/messages, with the account and its token) takes the account's undelivered pushes, each once.
 * <ul>
 * <li>An order's state changed by one user (ServiceOrderRoutes: accepted, dispatched, finished): jump_type 27 to the
 * others concerned (the reporter, the adder, the engineer, and the members whose role sees all the company's orders,
 * ls151010).</li>
 * <li>A message left on an order (ORDER_BBS, bbs_type 0): jump_type 45 to the others concerned.</li>
 * <li>A task added in a project (ProjectRoutes) in the charge of others: jump_type 1013, a project message naming
 * the task and its project, to each of them.</li>
 * <li>A video call on an order (RTC_REQUESTRTC): jump_type 61 to the party called (the reporter when the service side
 * calls, else the engineer); the call's room is kept on the order's "rtc_records" {encode_str, room, invite_user_id,
 * to_user_id, state (0 calling, 1 talking, 2 ended), addtime}, as the order's rtc_record_list.</li>
 * </ul>
 */
final class MessageRoutes {

    private final Backend b;
    private final BackendData data;
    /** Makes msg_num unique over runs of the stand-in too (the app drops a msg_num it has stored before). */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36);

    private MessageRoutes(Backend b) {
        this.b = b;
        this.data = b.data;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-messages.json");
        for (JSONObject cm : b.data.table("company_modules")) {
            JSONObject company = find(b.data.companies, "company_id", cm.getString("company_id"));
            for (Object module : cm.getJSONArray("modules")) if (!company.getJSONArray("modules").contains(module)) company.getJSONArray("modules").add(module);
        }
        MessageRoutes m = new MessageRoutes(b);
        b.route("THIRD_NETEASEIMLOGIN", "third", "neteaseImLogin", true).methods.put("POST", m::imLogin);
        // the IM service as the NIM stand-in asks it: the account's pushes not yet delivered
        b.route("NIM_MESSAGES", "nim", "messages", false).methods.put("GET", m::imMessages);
        b.route("RTC_REQUESTRTC", "rtc", "requestRtc", true).methods.put("GET", m::requestCall);
        b.route("RTC_ACCEPTANCERTC", "rtc", "acceptanceRtc", true).methods.put("GET", m::acceptCall);
        b.route("RTC_ENTERROOM", "rtc", "enterRoom", true).methods.put("POST", m::enterRoom);
        b.route("RTC_LEAVEROOM", "rtc", "leaveRoom", true).methods.put("POST", m::leaveRoom);
        // the call's settings (RTCSettingUtils: picture, reminder and end of a call) as the config answer's rtc_config, from the stored config
        JSONObject rtc = b.data.config.getJSONObject("rtc_config");
        b.route("RTC_CONFIG_WIDTH", "rtc_config", "width", c -> rtc.get("width"));
        b.route("RTC_CONFIG_HEIGHT", "rtc_config", "height", c -> rtc.get("height"));
        b.route("RTC_CONFIG_FRAME_RATE", "rtc_config", "frame_rate", c -> rtc.get("frame_rate"));
        b.route("RTC_CONFIG_REMIND_SECONDS", "rtc_config", "remind_seconds", c -> rtc.get("remind_seconds"));
        b.route("RTC_CONFIG_END_SECONDS", "rtc_config", "end_seconds", c -> rtc.get("end_seconds"));
        b.route("RTC_CONFIG_ALERT_MESSAGE", "rtc_config", "alert_message", c -> rtc.get("alert_message"));
        b.route("OTHER_GETGROUPPUSH", "other", "getGroupPush", true).methods.put("GET", m::pushGroup);
    }

    // ---- the IM account and its pushes ----

    /** The caller's IM account (bean/entity/TIMUserSigBean): the user id and the account's token. */
    private Object imLogin(Backend.Call c) throws Backend.Refusal {
        String me = c.user.getString("user_id");
        if (!me.equals(c.p.getOrDefault("account_id", me))) throw new Backend.Refusal(10030, "账号不一致");
        JSONObject account = find(data.table("im_accounts"), "account_id", me);
        if (account == null) {
            account = new JSONObject().fluentPut("account_id", me).fluentPut("token", UUID.randomUUID().toString().replace("-", ""));
            data.table("im_accounts").add(account);
        }
        return new JSONObject().fluentPut("account_id", me).fluentPut("token", account.getString("token"));
    }

    /** The account's undelivered pushes as IM messages ({list: [{push_payload}]}), each delivered once. */
    private Object imMessages(Backend.Call c) throws Backend.Refusal {
        JSONObject account = find(data.table("im_accounts"), "account_id", c.need("accid", "账号"));
        if (account == null || !account.getString("token").equals(c.p.get("token"))) throw new Backend.Refusal(302, "IM账号或token错误");
        JSONArray list = new JSONArray();
        for (JSONObject m : filter(data.table("im_messages"), m -> account.getString("account_id").equals(m.getString("user_id")) && !m.getBooleanValue("delivered"))) {
            m.put("delivered", true);
            list.add(new JSONObject().fluentPut("push_payload", new JSONObject().fluentPut("custom", m.getJSONObject("payload")).toJSONString()));
        }
        return new JSONObject().fluentPut("list", list);
    }

    /** A push (bean/entity/IMBean) of one jump type in a company, to one user. */
    private static JSONObject push(BackendData data, String userId, int jumpType, String companyId, String title, String content) {
        JSONObject company = find(data.companies, "company_id", companyId);
        int n = data.table("im_messages").size() + 1;
        JSONObject payload = new JSONObject().fluentPut("jump_type", jumpType).fluentPut("fix_type", 0)
                .fluentPut("msg_num", RUN + "-" + n).fluentPut("msg_time", String.valueOf(System.currentTimeMillis() / 1000))
                .fluentPut("title", title).fluentPut("content", content).fluentPut("android_sound", "0")
                .fluentPut("company_id", companyId).fluentPut("company_name", company.getString("name"));
        data.table("im_messages").add(new JSONObject().fluentPut("user_id", userId).fluentPut("payload", payload).fluentPut("delivered", false));
        return payload;
    }

    /** A push about an order, of one jump type, to one user. */
    private static JSONObject push(BackendData data, String userId, int jumpType, JSONObject o, String title, String content) {
        return push(data, userId, jumpType, o.getString("company_id"), title, content)
                .fluentPut("order_id", o.getString("order_id")).fluentPut("order_service_id", o.getString("order_id"))
                .fluentPut("state", String.valueOf(BackendData.reportState(o))).fluentPut("create_user_id", o.getString("reporter_id"));
    }

    /** Those an order concerns: its reporter, adder and engineer, and the members of its company who see all its orders. */
    private static java.util.Set<String> concerned(BackendData data, JSONObject o) {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (String field : new String[]{"reporter_id", "creator_id", "engineer_id"}) {
            String id = o.getString(field);
            if (id != null && !id.isEmpty()) ids.add(id);
        }
        for (JSONObject u : data.users) {
            JSONObject m = data.membership(u, o.getString("company_id"));
            if (m != null && m.getIntValue("relation_status") == 1 && ServiceOrderRoutes.may(data, u, o.getString("company_id"), "ls151010")) {
                ids.add(u.getString("user_id"));
            }
        }
        return ids;
    }

    /** The order's state changed by the caller, as its last progress step tells: a push (jump_type 27) to the others concerned. */
    static void orderChanged(Backend b, Backend.Call c, JSONObject o) {
        JSONArray steps = o.getJSONArray("progress");
        String text = steps.getJSONObject(steps.size() - 1).getString("state_detail");
        String me = c.user.getString("user_id");
        for (String id : concerned(b.data, o)) {
            if (!id.equals(me)) push(b.data, id, 27, o, "订单状态变更", o.getString("trouble_describle") + "：" + text);
        }
    }

    /** A message the caller left on the order: a push (jump_type 45, the message as bbs_message) to the others concerned. */
    static void messageLeft(Backend b, Backend.Call c, JSONObject o, String text) {
        String me = c.user.getString("user_id");
        for (String id : concerned(b.data, o)) {
            if (id.equals(me)) continue;
            push(b.data, id, 45, o, o.getString("trouble_describle"), c.user.getString("name") + "留言：" + text)
                    .fluentPut("bbs_message", text).fluentPut("message_type", 0).fluentPut("user_name", c.user.getString("name"));
        }
    }

    /**
     * A task of the project put by the caller in the charge of its managers: a project message (jump_type 1013, which
     * the app opens as that task of the project) to each of them but the caller.
     */
    static void taskAssigned(Backend b, Backend.Call c, JSONObject project, JSONObject task) {
        String me = c.user.getString("user_id");
        for (Object id : task.getJSONArray("managers")) {
            if (id.toString().equals(me)) continue;
            push(b.data, id.toString(), 1013, project.getString("company_id"), "项目任务",
                    c.user.getString("name") + "指派给你任务：" + task.getString("name") + "（" + project.getString("name") + "）")
                    .fluentPut("project_id", project.getString("id")).fluentPut("project_task_id", task.getString("id"));
        }
    }

    // ---- the department a report's pushes go to ----

    /**
     * The servicer's department that takes the pushes of a new report (bean/entity/DepartmentBean, servicer_dept_id):
     * the first of the servicer company's "push_groups" {type, level_id, dept_id} of the type sent (4: the fault
     * phenomenon chosen on 我要报修, with the fault types above it; 1 and 3: address areas) naming one of the sent levels
     * (three_level_id, two_level_id, one_level_id); no data when none does, and the user chooses the department.
     */
    private Object pushGroup(Backend.Call c) throws Backend.Refusal {
        String servicer = c.need("servicer_company_id", "服务商"), type = c.need("type", "类型");
        List<String> levels = new ArrayList<>();
        for (String name : new String[]{"three_level_id", "two_level_id", "one_level_id"}) {
            String id = c.p.get(name);
            while (id != null && !id.isEmpty() && !"0".equals(id) && !levels.contains(id)) {
                levels.add(id);
                JSONObject fault = "4".equals(type) ? find(data.table("board_fault_types"), "id", id) : null;
                id = fault == null ? null : fault.getString("pid");
            }
        }
        for (String id : levels) {
            for (JSONObject g : data.table("push_groups")) {
                if (!servicer.equals(g.getString("company_id")) || !type.equals(g.getString("type")) || !id.equals(g.getString("level_id"))) continue;
                JSONObject dept = find(data.departments, "dept_id", g.getString("dept_id"));
                return data.deptJson(dept).fluentPut("servicer_dept_id", dept.getString("dept_id")).fluentPut("servicer_dept_name", dept.getString("name"));
            }
        }
        return null;
    }

    // ---- video calls on an order ----

    private JSONObject order(Backend.Call c) throws Backend.Refusal {
        JSONObject o = find(data.orders, "order_id", c.need("order_id", "订单"));
        if (o == null || !o.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10020, "该订单不存在或已删除");
        return o;
    }

    private static JSONArray records(JSONObject o) {
        if (o.getJSONArray("rtc_records") == null) o.put("rtc_records", new JSONArray());
        return o.getJSONArray("rtc_records");
    }

    /** The call of the encode_str, with its order. */
    private JSONObject[] call(Backend.Call c) throws Backend.Refusal {
        String encode = c.need("encode_str", "通话");
        for (JSONObject o : data.orders) {
            for (Object r : o.getJSONArray("rtc_records") == null ? new JSONArray() : o.getJSONArray("rtc_records")) {
                if (encode.equals(((JSONObject) r).getString("encode_str"))) return new JSONObject[]{o, (JSONObject) r};
            }
        }
        throw new Backend.Refusal(10031, "通话不存在或已结束");
    }

    /**
     * The room token as Qiniu RTC issues them (access key, signature, and the room's JSON base64-url encoded: appId,
     * roomName, userId, expireAt, permission), for the user in the room.
     */
    private static String roomToken(String room, String userId) {
        String json = new JSONObject().fluentPut("appId", "standin").fluentPut("roomName", room).fluentPut("userId", userId)
                .fluentPut("expireAt", System.currentTimeMillis() / 1000 + 3600).fluentPut("permission", "user").toJSONString();
        return "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The token of a call (bean/video_call/RoomTokenBean) for the caller, showing the other party. */
    private JSONObject tokenJson(JSONObject r, String me) {
        JSONObject other = find(data.users, "user_id", me.equals(r.getString("invite_user_id")) ? r.getString("to_user_id") : r.getString("invite_user_id"));
        return new JSONObject().fluentPut("roomToken", roomToken(r.getString("room"), me)).fluentPut("encode_str", r.getString("encode_str"))
                .fluentPut("msg_num", r.getString("msg_num")).fluentPut("isMergeStream", 0)
                .fluentPut("toUserName", other == null ? "" : other.getString("name")).fluentPut("toUserAvatar", "");
    }

    /**
     * A call on the order (type 1: a new call from the caller's side; type 2: calling back the call of encode_str): a
     * room, the call kept on the order, a push (jump_type 61) to the party called, and the caller's token.
     */
    private Object requestCall(Backend.Call c) throws Backend.Refusal {
        JSONObject o;
        String to;
        String me = c.user.getString("user_id");
        if ("2".equals(c.p.get("type"))) {
            JSONObject[] old = call(c);
            o = old[0];
            to = me.equals(old[1].getString("invite_user_id")) ? old[1].getString("to_user_id") : old[1].getString("invite_user_id");
        } else {
            o = order(c);
            to = me.equals(o.getString("reporter_id")) ? o.getString("engineer_id") : o.getString("reporter_id");
        }
        if (to == null || to.isEmpty() || to.equals(me)) throw new Backend.Refusal(10032, "该订单暂无可通话的对象");
        String encode = UUID.randomUUID().toString().replace("-", "");
        JSONObject r = new JSONObject().fluentPut("encode_str", encode).fluentPut("room", "order-" + o.getString("order_id") + "-" + (records(o).size() + 1))
                .fluentPut("invite_user_id", me).fluentPut("to_user_id", to).fluentPut("state", 0).fluentPut("addtime", System.currentTimeMillis() / 1000);
        records(o).add(0, r);
        JSONObject payload = push(data, to, 61, o, "视频通话", c.user.getString("name") + "邀请你视频通话");
        payload.fluentPut("encode_str", encode).fluentPut("user_name", c.user.getString("name"));
        r.put("msg_num", payload.getString("msg_num"));
        return tokenJson(r, me);
    }

    /** The called party takes the call of encode_str: its token to the same room. */
    private Object acceptCall(Backend.Call c) throws Backend.Refusal {
        JSONObject r = call(c)[1];
        if (r.getIntValue("state") == 2) throw new Backend.Refusal(10031, "通话不存在或已结束");
        return tokenJson(r, c.user.getString("user_id"));
    }

    private Object enterRoom(Backend.Call c) throws Backend.Refusal {
        JSONObject r = call(c)[1];
        if (r.getIntValue("state") == 0 && !c.user.getString("user_id").equals(r.getString("invite_user_id"))) r.put("state", 1);
        return new JSONObject().fluentPut("success", 1);
    }

    /** The call ended (type 1: nobody answered, 2: hung up). */
    private Object leaveRoom(Backend.Call c) throws Backend.Refusal {
        JSONObject r = call(c)[1];
        r.put("state", 2);
        r.put("end_type", c.p.getOrDefault("type", "2"));
        return new JSONObject().fluentPut("success", 1);
    }
}
