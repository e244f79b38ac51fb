package com.soltezo.fix.server.utils;

import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up config against the backend stand-in (privacy statement version "1"): when the
 * statement is shown again, what is stored, and the endpoint paths and API root it leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

    private Context context;
    private ConfigUtils config;
    private String base;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        context = RuntimeEnvironment.getApplication();
        config = new ConfigUtils(context);
        base = AppTestSupport.backend().baseUrl();
    }

    @Test
    public void privacyStatementIsShownAgainForANewerVersionOrWhenNotAccepted() throws Exception {
        assertTrue(shownAfterCheck(true, "0"));
        assertEquals("1", config.getPrivacyStatementVersion());
        assertTrue(config.getPrivacyStatementText().startsWith("本应用仅为提供报修与工单服务"));

        assertFalse(shownAfterCheck(true, "1"));
        assertTrue(shownAfterCheck(false, "1"));
        // A stored version above the server's is not a reason to ask again, and is replaced.
        assertFalse(shownAfterCheck(true, "2"));
        assertEquals("1", config.getPrivacyStatementVersion());
    }

    @Test
    public void configStoresEndpointPathsByKeyAndKeepsAnUnchangedApiRoot() throws Exception {
        config.getConfig(context);
        waitFor(() -> !TextUtils.isEmpty(CacheUtils.getString(context, "USER_AUTH_V2", "")));
        assertEquals("User/auth", CacheUtils.getString(context, "USER_AUTH_V2", ""));
        assertEquals("Order/workbench", CacheUtils.getString(context, "ORDER_WORKBENCH_V2", ""));
        assertEquals("1", new ConfigUrlUtils(context).getApiVersion());
        assertEquals(base, CacheUtils.getString(context, "STAFF_API_URL_V2", ""));
        assertEquals(base, CacheUtils.getString(context, "IMAGE_URL_V2", ""));
        assertEquals(base, NetUtils.getApiUrl(context));
    }

    @Test
    public void environmentSwitchWritesTheApiRootOnlyFromAStoredAddress() {
        ConfigUrlUtils urls = new ConfigUrlUtils(context);
        urls.setApiUrl("PRE_API_URL_V2");
        assertEquals(base, NetUtils.getApiUrl(context));

        CacheUtils.putString(context, "PRE_API_URL_V2", "http://10.0.0.3/");
        urls.setApiUrl("PRE_API_URL_V2");
        assertEquals("http://10.0.0.3/", NetUtils.getApiUrl(context));
    }

    /** Sets what an earlier start left, runs the config check and answers whether it asks again. */
    private boolean shownAfterCheck(boolean accepted, String storedVersion) throws Exception {
        config.setPrivacyStatement(accepted);
        config.setPrivacyStatementVersion(storedVersion);
        config.setPrivacyStatementShow(!accepted);
        config.setPrivacyStatementText("");
        config.getConfig(context);
        waitFor(() -> !config.getPrivacyStatementText().isEmpty());
        return config.isPrivacyStatementShow();
    }
}
