package com.soltezo.fix.server.utils;

import static com.soltezo.fix.server.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.AppTestSupport;
import com.soltezo.fix.server.DBUtil.DataUserHelper;
import com.soltezo.fix.server.DBUtil.SqliteUserHelper;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.net.loder.UserLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Password login against the backend stand-in: the refusal, and what a login stores and a logout clears. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtBackend();
        context = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field helper = SqliteUserHelper.class.getDeclaredField("sqliteUserHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        new ConfigUtils(context).getConfig(context);
        waitFor(() -> !TextUtils.isEmpty(CacheUtils.getString(context, "USER_AUTH_V2", "")));
    }

    @Test
    public void wrongPasswordComesBackAsARefusalWithTheServersText() throws Exception {
        NetReturnBean answer = login("admin", "wrong");
        assertEquals(1, answer.getType());
        assertEquals(10002, answer.getCode());
        assertEquals("账号或密码错误", answer.getCodemsg());
    }

    @Test
    public void loginStoresUserMainCompanyAndDepartmentAndLogoutClearsThem() throws Exception {
        // Storing a login tells the top screen that the main company changed.
        App.addActivity(Robolectric.buildActivity(Activity.class).setup().get());
        LoginBean bean = loggedIn("admin", "admin123");
        UserUtils.setLoginInfo(context, bean, true);

        assertEquals("2001", UserUtils.getUserId(context));
        assertEquals("王经理", UserUtils.getUser(context).getName());
        assertEquals("1001", UserUtils.getCompanyId(context));
        CompanyBean main = UserUtils.getMainCompany(context);
        assertEquals(bean.getCompany().get(0).getName(), main.getName());
        assertEquals(main.getName(), UserUtils.getCompanyName(context));
        assertEquals("11", UserUtils.getDepartmentId(context));
        assertFalse(UserUtils.isUser(context));
        // The account is remembered once for the login screen's account list, however often it logs in.
        UserUtils.setLoginInfo(context, loggedIn("admin", "admin123"), true);
        List<UserBean> remembered = new DataUserHelper(context).GetUserListByUserId(true);
        assertEquals(1, remembered.size());
        assertEquals("admin", remembered.get(0).getMy_account());
        assertEquals("admin123", remembered.get(0).getPwd());

        UserUtils.setLoginInfo(context, null, false);
        assertEquals("", UserUtils.getUserId(context));
        assertNull(UserUtils.getUser(context));
        assertNull(UserUtils.getMainCompany(context));
        assertEquals("0", UserUtils.getDepartmentId(context));
        assertTrue(UserUtils.isUser(context));
    }

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(MyUtils.isMobileNO("13800000001"));
        assertFalse(MyUtils.isMobileNO("1380000000"));
        assertFalse(MyUtils.isMobileNO("138000000011"));
        assertFalse(MyUtils.isMobileNO("23800000001"));
        assertFalse(MyUtils.isMobileNO(null));
    }

    /** A successful login's answer with the account and password as LoginFragment adds them. */
    private static LoginBean loggedIn(String account, String password) throws Exception {
        LoginBean bean = JSONObject.parseObject(login(account, password).getJson(), LoginBean.class);
        bean.getUser().setMy_account(account);
        bean.getUser().setPwd(password);
        return bean;
    }

    /** The request LoginModel sends for a password login (login_type 1). */
    private static NetReturnBean login(String account, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("login_type", "1");
        map.put("account", account);
        map.put("password", password);
        AtomicReference<Object> result = new AtomicReference<>();
        UserLoader.login(map).subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        return (NetReturnBean) result.get();
    }
}
