// Stand-in for the company's backend (stubs/backend), knowledge base area: each user's collected entries (我的收藏).
package com.soltezo.fix.backend;

import com.alibaba.fastjson.JSONObject;

import static com.soltezo.fix.backend.BackendData.find;

/**
 * Collecting an entry of the knowledge base (KnowledgeBottomView's 收藏: POST to collect, DELETE to uncollect, with its id)
 * keeps a row {user_id, id} in the "knowledge_collections" table; Backend's knowledge list marks each entry is_collection
 * for the caller and, for 我的收藏 (is_collection_list 1), lists the caller's collected entries only.
 */
final class KnowledgeRoutes {

    private KnowledgeRoutes() {
    }

    static void register(Backend b) {
        Backend.Route collection = b.route("KNOWLEDGE_COLLECTION", "knowledge", "collection", true);
        collection.methods.put("POST", c -> collect(b, c, true));
        collection.methods.put("DELETE", c -> collect(b, c, false));
    }

    private static JSONObject row(BackendData d, JSONObject user, JSONObject k) {
        for (JSONObject r : d.table("knowledge_collections")) {
            if (r.getString("user_id").equals(user.getString("user_id")) && r.getString("id").equals(k.getString("id"))) return r;
        }
        return null;
    }

    /** Whether the user collected the entry. */
    static boolean collected(BackendData d, JSONObject user, JSONObject k) {
        return row(d, user, k) != null;
    }

    /** Collects (or uncollects) an entry of the caller's company for the caller. */
    private static Object collect(Backend b, Backend.Call c, boolean on) throws Backend.Refusal {
        JSONObject k = find(b.data.knowledge, "id", c.need("id", "知识"));
        if (k == null || !k.getString("company_id").equals(b.companyId(c))) throw new Backend.Refusal(10010, "该知识不存在或已删除");
        JSONObject row = row(b.data, c.user, k);
        if (on && row != null) throw new Backend.Refusal(10011, "您已收藏过该知识");
        if (!on && row == null) throw new Backend.Refusal(10012, "您未收藏该知识");
        if (on) b.data.table("knowledge_collections").add(new JSONObject().fluentPut("user_id", c.user.getString("user_id")).fluentPut("id", k.getString("id")));
        else b.data.table("knowledge_collections").remove(row);
        return null;
    }
}
