package com.soltezo.fix.server.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the text out of a dictation result of the speech SDK: {"ws":[{"cw":[{"w":"..."}]}]}, the
 * first candidate word of each segment joined.
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = JSONObject.parseObject(json).getJSONArray("ws");
            for (int i = 0; words != null && i < words.size(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates != null && !candidates.isEmpty()) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (Exception e) {
            Logutils.e(e.getMessage());
        }
        return text.toString();
    }
}
