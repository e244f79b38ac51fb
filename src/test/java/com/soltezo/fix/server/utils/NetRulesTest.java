package com.soltezo.fix.server.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.AppTestSupport;
import com.soltezo.fix.server.bean.NetReturnBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The answer envelope every loader reads, and the signed request URLs every loader sends. */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    private Context context;
    private String base;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        context = RuntimeEnvironment.getApplication();
        base = AppTestSupport.backend().baseUrl();
    }

    @Test
    public void answerEnvelopeGivesTypeCodeMessageAndPayload() {
        NetReturnBean ok = JsonUtil.jsonErrorCheck("{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[1,2]}}");
        assertEquals(0, ok.getType());
        assertEquals("ok", ok.getCodemsg());
        assertEquals(2, JSONObject.parseObject(ok.getJson()).getJSONArray("list").size());

        assertEquals("abc", JsonUtil.jsonErrorCheck("{\"code\":0,\"msg\":\"ok\",\"data\":\"abc\"}").getJson());

        NetReturnBean refused = JsonUtil.jsonErrorCheck("{\"code\":90003,\"msg\":\"登录已失效\"}");
        assertEquals(1, refused.getType());
        assertEquals(90003, refused.getCode());
        assertEquals("登录已失效", refused.getCodemsg());
        assertNull(refused.getJson());

        // A body that is not JSON (a proxy's error page) fails the map step, so it reaches the
        // subscriber's onError instead of passing as a success.
        try {
            JsonUtil.jsonErrorCheck("<html>502 Bad Gateway</html>");
            fail("not JSON must not give an answer");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void urlByKeyCarriesTheStoredUserAndCompanyAndIsSignedOverTheSameValues() throws Exception {
        CacheUtils.putString(context, "USER_INFO_V2", "User/info");
        CacheUtils.putString(context, UserUtils.USER_ID, "2001");
        CacheUtils.putString(context, UserUtils.COMPANY_ID, "1001");

        Map<String, String> q = signed("User/info", () -> NetUtils.getUrl(context, "USER_INFO_V2"));
        assertTrue(q.get("url").startsWith(base + "User/info?"));
        assertEquals("2001", q.get("user_id"));
        assertEquals("1001", q.get("main_company"));
        assertTrue(Math.abs(Long.parseLong(q.get("timestamp")) - System.currentTimeMillis() / 1000) <= 2);

        // An order id is sent and signed; an explicit user id replaces the stored one in both.
        q = signed("User/info", () -> NetUtils.getUrl_userId(context, "USER_INFO_V2", "2009", "O-7"));
        assertEquals("2009", q.get("user_id"));
        assertEquals("O-7", q.get("order_id"));

        // A stored value that is a whole address is used in place of the API root.
        CacheUtils.putString(context, "THIRD_QINIUTOKEN", "http://files.example/token");
        q = signed("http://files.example/token", () -> NetUtils.getUrl(context, "THIRD_QINIUTOKEN"));
        assertTrue(q.get("url").startsWith("http://files.example/token?"));

        // Logged out: no user and no company are sent or signed.
        CacheUtils.putString(context, UserUtils.USER_ID, "");
        CacheUtils.putString(context, UserUtils.COMPANY_ID, "");
        q = signed("User/info", () -> NetUtils.getUrl(context, "USER_INFO_V2"));
        assertTrue(!q.containsKey("user_id") && !q.containsKey("main_company"));
    }

    @Test
    public void configUrlIsAPathUnderTheApiRootSetting() throws Exception {
        new ConfigUrlUtils(context).initConfig();
        Map<String, String> q = signed("AppConf/check", () -> NetUtils.getUrl2(context, "AppConf/check", ""));
        assertTrue(q.get("url").startsWith(base + "AppConf/check?"));

        CacheUtils.putString(context, "APIURL_V2", "http://10.0.0.2:8080/");
        assertTrue(NetUtils.getUrl2(context, "AppConf/check", "").startsWith("http://10.0.0.2:8080/AppConf/check?"));
    }

    /**
     * Builds the URL until both reads of the clock fell in one second, checks that its sign is
     * the SHA-1 over the signed path, the secret and the sorted sent pairs, and returns the
     * query (with the whole URL under "url").
     */
    private Map<String, String> signed(String signedPath, Callable<String> build) throws Exception {
        String url;
        long before;
        do {
            before = System.currentTimeMillis() / 1000;
            url = build.call();
        } while (before != System.currentTimeMillis() / 1000);
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("alliance_code") && !e.getKey().equals("agent_code")) {
                pairs.add(e.getKey() + e.getValue());
            }
        }
        Collections.sort(pairs);
        String expected = Md5Utils.encodeSHA1(signedPath + AppUtils.getSecrekey(context) + String.join("", pairs));
        assertEquals(url, expected, query.get("sign"));
        query.put("url", url);
        return query;
    }
}
