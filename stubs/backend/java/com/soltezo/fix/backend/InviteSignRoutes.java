// Stand-in for the company's backend (stubs/backend), invite-sign area: 邀请签字, a link to a page of this server on which the customer signs an order's work sheet.
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONObject;

import static com.soltezo.fix.backend.Backend.Page.escape;
import static com.soltezo.fix.backend.BackendData.find;
import static com.soltezo.fix.backend.ReportRoutes.time;

/**
 * The engineer's 邀请签字 (FinishFragment, TaskOrderFragment, SignFragment, the task lists' row) asks for a link
 * (ORDERSERVICE_EORDERINVITESIGN, bean/UrlBean url), offered where the company has is_eorder_invite_sign 1 and its
 * module ls450000 repair_signature 1. Each invitation ("sign_invitations": code, order, who invited, when) opens a page
 * of this server showing the order's work, with a form that posts the signer's name and signature back; the signature
 * is kept on the order and becomes its work sheet (order_elecs, whose PDF MapRoutes makes), which the task answers carry
 * as order_elec. Seed: seed-invite.json.
 */
final class InviteSignRoutes {

    private final Backend b;

    private InviteSignRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        b.data.addSeed("seed-invite.json");
        InviteSignRoutes r = new InviteSignRoutes(b);
        b.route("ORDERSERVICE_EORDERINVITESIGN", "orderService", "eorderInviteSign", true).methods.put("GET", r::invite);
        // the page the link opens, for the customer (no login): the work sheet to sign, and the signature posted back
        Backend.Route page = b.route("ORDERSERVICE_EORDERINVITESIGN", "eorderSign", "page", false);
        page.methods.put("GET", c -> r.page(c, null));
        page.methods.put("POST", r::sign);
    }

    /** A link for the customer to sign the order (order_id) of the caller's company; refused where the company has not the setting. */
    private Object invite(Backend.Call c) throws Backend.Refusal {
        String companyId = b.companyId(c);
        JSONObject company = find(b.data.companies, "company_id", companyId);
        JSONObject module = company == null ? null : BackendData.fixModule(company).getJSONObject("ls450000");
        if (module == null || !"1".equals(company.getString("is_eorder_invite_sign"))
                || module.getIntValue("have") != 1 || module.getIntValue("repair_signature") != 1) {
            throw new Backend.Refusal(20030, "未开启邀请工单签字");
        }
        JSONObject o = find(b.data.ordersOf(companyId), "order_id", c.need("order_id", "订单"));
        if (o == null) throw new Backend.Refusal(20001, "该订单不存在或已删除");
        if (MapRoutes.elec(b.data, o) != null) throw new Backend.Refusal(20031, "该订单已签字");
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        b.data.table("sign_invitations").add(new JSONObject().fluentPut("code", code).fluentPut("order_id", o.getString("order_id"))
                .fluentPut("user_id", c.user.getString("user_id")).fluentPut("addtime", ServiceOrderRoutes.now()));
        ServiceOrderRoutes.step(o, c.user.getString("name") + "邀请客户签字");
        return new JSONObject().fluentPut("url", c.base + "EorderSign/page?code=" + code);
    }

    /** The order of the link's code, or null. */
    private JSONObject invited(Backend.Call c) {
        JSONObject inv = find(b.data.table("sign_invitations"), "code", c.p.get("code"));
        return inv == null ? null : find(b.data.orders, "order_id", inv.getString("order_id"));
    }

    /** The work sheet: the order's work and, unsigned, the form to sign it; signed, who signed and when. */
    private Backend.Page page(Backend.Call c, String message) {
        JSONObject o = invited(c);
        if (o == null) return Backend.Page.of("邀请签字", "<p>链接无效或已过期</p>");
        BackendData d = b.data;
        JSONObject company = find(d.companies, "company_id", o.getString("company_id"));
        JSONObject cu = find(d.customers, "customer_id", o.getString("customer_id"));
        JSONObject device = find(d.devices, "device_id", o.getString("device_id"));
        JSONObject engineer = find(d.users, "user_id", o.getString("engineer_id"));
        int dealType = o.getIntValue("deal_type");
        StringBuilder body = new StringBuilder("<h3>工作单</h3><table>");
        row(body, "订单编号", d.orderNum(o));
        row(body, "服务商", company.getString("name"));
        row(body, "客户", cu == null ? "" : cu.getString("name"));
        row(body, "故障描述", o.containsKey("trouble_describle") ? o.getString("trouble_describle") : o.getString("fault_type"));
        row(body, "设备", device == null ? "" : device.getString("name"));
        row(body, "联系人", (cu == null ? "" : cu.getString("contact") + " " + cu.getString("mobile")));
        row(body, "地址", cu == null ? "" : cu.getString("address"));
        row(body, "工程师", engineer == null ? "" : engineer.getString("name"));
        row(body, "处理方式", dealType == 1 ? "远程" : dealType == 2 ? "上门" : dealType == 3 ? "寄修" : dealType == 5 ? "送修" : "");
        row(body, "完成时间", o.getString("finish_time") == null ? "未完成" : time(o.getLongValue("finish_time")));
        body.append("</table><h4>服务过程</h4><ul>");
        for (Object s : ServiceOrderRoutes.steps(d, o)) {
            JSONObject step = (JSONObject) s;
            body.append("<li>").append(escape(step.getString("state_time"))).append(" ").append(escape(step.getString("state_detail"))).append("</li>");
        }
        body.append("</ul>");
        if (message != null) body.append("<p class=\"message\">").append(escape(message)).append("</p>");
        if (o.getString("sign_name") != null) {
            body.append("<p class=\"signed\">已签字：").append(escape(o.getString("sign_name"))).append(" ").append(time(o.getLongValue("sign_time"))).append("</p>");
        } else {
            // a finger's strokes on the canvas become the signature image (sign_image, a data URL) that the form posts
            body.append("<form method=\"post\" action=\"/EorderSign/page\" onsubmit=\"document.getElementById('sign_image').value=")
                    .append("document.getElementById('pad').dataset.drawn?document.getElementById('pad').toDataURL():''\">")
                    .append("<input type=\"hidden\" name=\"code\" value=\"").append(escape(c.p.get("code"))).append("\">")
                    .append("<p>签字人：<input type=\"text\" name=\"sign_name\" placeholder=\"请输入签字人姓名\"></p>")
                    .append("<p>请在此处签字：</p><canvas id=\"pad\" width=\"320\" height=\"160\" style=\"border:1px solid #999\"></canvas>")
                    .append("<input type=\"hidden\" id=\"sign_image\" name=\"sign_image\"><p><button type=\"submit\">确认签字</button></p></form>")
                    .append("<script>var p=document.getElementById('pad'),x=p.getContext('2d'),down=false;")
                    .append("function at(e){var r=p.getBoundingClientRect(),t=e.touches?e.touches[0]:e;return[t.clientX-r.left,t.clientY-r.top];}")
                    .append("function start(e){down=true;var a=at(e);x.beginPath();x.moveTo(a[0],a[1]);e.preventDefault();}")
                    .append("function move(e){if(!down)return;var a=at(e);x.lineTo(a[0],a[1]);x.stroke();p.dataset.drawn='1';e.preventDefault();}")
                    .append("p.onmousedown=start;p.ontouchstart=start;p.onmousemove=move;p.ontouchmove=move;p.onmouseup=p.ontouchend=function(){down=false;};</script>");
        }
        return Backend.Page.of("工作单签字", body.toString());
    }

    /** The customer's signature posted from the page: kept on the order, which now has its work sheet; a missing name or stroke refused on the page. */
    private Object sign(Backend.Call c) {
        JSONObject o = invited(c);
        if (o == null || o.getString("sign_name") != null) return page(c, null);
        String name = c.p.getOrDefault("sign_name", "").trim(), image = c.p.getOrDefault("sign_image", "").trim();
        if (name.isEmpty()) return page(c, "请输入签字人姓名");
        if (image.isEmpty()) return page(c, "请先签字");
        o.fluentPut("sign_name", name).fluentPut("sign_image", image).put("sign_time", ServiceOrderRoutes.now());
        MapRoutes.makeElec(b.data, o);
        ServiceOrderRoutes.step(o, "客户" + name + "已签字确认工作单");
        return page(c, "签字成功");
    }

    private static void row(StringBuilder body, String label, String value) {
        body.append("<tr><td>").append(label).append("</td><td>").append(escape(value)).append("</td></tr>");
    }
}
