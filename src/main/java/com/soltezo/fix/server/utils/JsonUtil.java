package com.soltezo.fix.server.utils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.NetReturnBean;

/**
 * Reads the backend's answer envelope {"code": int, "msg": string, "data": any}. Code 0 is success
 * (type 0), any other code a failure (type 1) with the server's code and msg; in both cases json
 * holds "data" as a JSON string (or the string itself), so an error such as 505209 can still carry
 * a body. No data gives a null json.
 */
public class JsonUtil {

    public static NetReturnBean jsonErrorCheck(String s) {
        JSONObject object = JSONObject.parseObject(s);
        NetReturnBean bean = new NetReturnBean();
        int code = object.getIntValue("code");
        bean.setCode(code);
        bean.setType(code == 0 ? 0 : 1);
        bean.setCodemsg(object.getString("msg"));
        Object data = object.get("data");
        bean.setJson(data == null ? null : data instanceof String ? (String) data : JSONObject.toJSONString(data));
        return bean;
    }

    /** A request field that carries a list or bean as JSON text. */
    public static String toJson(Object object) {
        return JSONObject.toJSONString(object);
    }
}
