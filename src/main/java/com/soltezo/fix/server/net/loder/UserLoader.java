/*
 * Wraps each user, company, verification-code, notice and role request as an RxJava Observable
 * that yields a NetReturnBean. Every method follows one pipeline: take the shared BaseRetrofit
 * instance, create a UserService proxy, resolve the endpoint URL from a key through
 * NetUtils.getUrl with the application context, call the service, map the raw response string
 * through JsonUtil.jsonErrorCheck, and hand the result to the inherited observe before returning
 * it. Several methods share an endpoint key and differ only in the service method they call. A few
 * build their parameter map here, adding optional entries only when the value is non-empty, and
 * some read the current user id from UserUtils at call time instead of taking it from the caller.
 */
package com.soltezo.fix.server.net.loder;

import android.text.TextUtils;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.UserService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Declares no fields, so each static method builds its own request chain and the methods can be
 * called in any order and repeated.
 */
public class UserLoader extends BaseLoader {

    /**
     * 查询公司列表
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> getCompanyLis(String keywords, int page) {
        // Keyword and page go to getCompanyList as separate arguments; the USER_COMPANY_V2 key is
        // also used by setCompany and JionCompany, which differ only in the service method they
        // call.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getCompanyList(NetUtils.getUrl(App.getContext(),"USER_COMPANY_V2"), keywords, page)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        // Runs once for each emitted response string and turns the raw body into a
                        // NetReturnBean; every method below repeats this same mapper.
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        // The mapped Observable is passed through observe from BaseLoader, and callers receive
        // what observe returns, not ob itself.
        return observe(ob);
    }

    /**
     * 查询公司信息
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> getCompanyInfo(String type, String keywords) {
        // type and keywords are forwarded unchanged; COMPANY_COMPANY_V2 is the same key used by
        // saveCompanyInfo and createCompany.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getCompanyInfo(NetUtils.getUrl(App.getContext(),"COMPANY_COMPANY_V2"), type, keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 保存公司信息
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> saveCompanyInfo(Map<String, String> keywords) {
        // The caller's map goes to the service as it is, so its keys decide what is sent; nothing
        // is added or checked here.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .saveCompanyInfo(NetUtils.getUrl(App.getContext(),"COMPANY_COMPANY_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 切换用户默认公司
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> setCompany(Map<String, String> keywords) {
        // Calls switchCompany on the USER_COMPANY_V2 endpoint with the caller's map, adding
        // nothing to it.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .switchCompany(NetUtils.getUrl(App.getContext(),"USER_COMPANY_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 登录
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> login(Map<String, String> keywords) {
        // Credentials arrive only through the caller's map; USER_AUTH_V2 is also the key for
        // Wxlogin and logout.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .login(NetUtils.getUrl(App.getContext(),"USER_AUTH_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    public static Observable<NetReturnBean> Wxlogin(String code) {
        // Sends just the code string to wxlogin on the same USER_AUTH_V2 endpoint that login uses.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .wxlogin(NetUtils.getUrl(App.getContext(),"USER_AUTH_V2"), code)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 绑定微信
     *
     * @param keywords
     * @return
     */
    public static Observable<NetReturnBean> WxBind(Map<String, String> keywords) {
        // Binding sends the caller's map, while WxUnBind on the same USER_WX_V2 key builds its
        // arguments itself.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .wxBind(NetUtils.getUrl(App.getContext(),"USER_WX_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 解绑微信
     *
     * @param unionid
     * @return
     */
    public static Observable<NetReturnBean> WxUnBind(String unionid) {
        // The user id is read from UserUtils when this method runs, so the request goes out for
        // whichever user id is stored at that moment, together with the given unionid.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .wxUnbing(NetUtils.getUrl(App.getContext(),"USER_WX_V2"), UserUtils.getUserId(App.getContext()), unionid)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 修改用户信息
     *
     * @return
     */
    public static Observable<NetReturnBean> setUserInfo(Map<String, String> keywords) {
        // Sends the caller's map through updataUserInfo to USER_INFO_V2, the same key getUserInfo
        // reads from.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .updataUserInfo(NetUtils.getUrl(App.getContext(),"USER_INFO_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 注册账号
     *
     * @return
     */
    public static Observable<NetReturnBean> register(Map<String, String> keywords) {
        // Uses the USER_ACCOUNT_V2 key, as cancellationAccount does; both pass the caller's map
        // unchanged.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .register(NetUtils.getUrl(App.getContext(),"USER_ACCOUNT_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 创建公司
     *
     * @return
     */
    public static Observable<NetReturnBean> createCompany(Map<String, String> keywords) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .createCompany(NetUtils.getUrl(App.getContext(),"COMPANY_COMPANY_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 创建公司后 注册个人信息
     *
     * @return
     */
    public static Observable<NetReturnBean> registerPerson(String userinfo) {
        // Sends userinfo as a single string rather than a map, to the USER_PEROSN_V2 key.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .registerPerson(NetUtils.getUrl(App.getContext(),"USER_PEROSN_V2"), userinfo)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 加入公司
     *
     * @return
     */
    public static Observable<NetReturnBean> JionCompany(String companyId, String code, String name) {
        // companyId, code and name go to JionCompany as three separate arguments; no map is built.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .JionCompany(NetUtils.getUrl(App.getContext(),"USER_COMPANY_V2"), companyId, code, name)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 登出
     *
     * @return
     */
    public static Observable<NetReturnBean> logout(String user_id) {
        // Unlike getUserInfo, the user id here is supplied by the caller rather than read from
        // UserUtils.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .logout(NetUtils.getUrl(App.getContext(),"USER_AUTH_V2"), user_id)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 注销账号
     *
     * @return
     */
    public static Observable<NetReturnBean> cancellationAccount(Map<String, String> keywords) {
        // Passes the caller's map through cancellationAccount to USER_ACCOUNT_V2 without adding
        // anything.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .cancellationAccount(NetUtils.getUrl(App.getContext(),"USER_ACCOUNT_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public static Observable<NetReturnBean> getUserInfo() {
        // Takes no arguments: the user id comes from UserUtils at call time, so the request
        // follows the stored id.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getUserInfo(NetUtils.getUrl(App.getContext(),"USER_INFO_V2"), UserUtils.getUserId(App.getContext()))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 未登录的时候发验证码
     *
     * @return
     */
    public static Observable<NetReturnBean> unloginSendMsg(String type, String phone, String code) {
        // send_type and mobile are always put; image_code is added only when code is neither null
        // nor empty (TextUtils.isEmpty covers both), so a code of "" gives a two-entry map.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            params.put("image_code", code);
        }
        params.put("send_type", type);
        params.put("mobile", phone);
        // Posts to BXGJ_BXGJCODE_V2, a different key from the BXGJ_USERCODE_V2 used by
        // isloginSendMsg.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .unloginSendMsg(NetUtils.getUrl(App.getContext(),"BXGJ_BXGJCODE_V2"), params)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 已登录的时候发验证码
     *
     * @return
     */
    public static Observable<NetReturnBean> isloginSendMsg(String type, String phone, String accountid, String code) {
        // send_type and mobile are always present; account_id and image_code each join only when
        // their value is non-empty, so with both empty the map has two entries and with both set
        // it has four.
        Map<String, String> params = new HashMap<>();
        params.put("send_type", type);
        params.put("mobile", phone);
        if (!TextUtils.isEmpty(accountid)) {
            params.put("account_id", accountid);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("image_code", code);
        }
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .isloginSendMsg(NetUtils.getUrl(App.getContext(),"BXGJ_USERCODE_V2"), params)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 输入验证码
     *
     * @param sendtype
     * @param phone
     * @param code
     * @return
     */
    public static Observable<NetReturnBean> checkSendMsg(String sendtype, String phone, String code) {

        // The three values go as separate arguments to checkSendMsg at OTHER_VERIFYCODE_V2; no
        // parameter map is built.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .checkSendMsg(NetUtils.getUrl(App.getContext(),"OTHER_VERIFYCODE_V2"), sendtype, phone, code)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 重置密码
     *
     * @return
     */
    public static Observable<NetReturnBean> restPwd(Map<String, String> keywords) {
        // restPwd and forgetPwd both resolve USER_PASSWORD_V2 and pass the caller's map; only the
        // service method differs.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .restPwd(NetUtils.getUrl(App.getContext(),"USER_PASSWORD_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * 忘记密码
     *
     * @return
     */
    public static Observable<NetReturnBean> forgetPwd(Map<String, String> keywords) {
        // Calls forgetPwd on the same USER_PASSWORD_V2 endpoint that restPwd uses, with the
        // caller's map unchanged.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .forgetPwd(NetUtils.getUrl(App.getContext(),"USER_PASSWORD_V2"), keywords)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * Combines the stored user id with the caller's company, order service, department filters and
     * the int p into one request.
     */
    public static Observable<NetReturnBean> getWorkUser(String code, String order_service_id, String type, String company_id, int p) {
        // HashMap accepts null values, so company_id and order_service_id are put even when the
        // arguments are null.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", company_id);
        map.put("order_service_id", order_service_id);
        // dept_id comes from type and dept_name from code, each only when non-empty; with type ""
        // and code "A" the map holds user_id, company_id, order_service_id and dept_name.
        if (!TextUtils.isEmpty(type)) {
            map.put("dept_id", type);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("dept_name", code);
        }
        // order_service_id is used twice, inside the map and as the extra argument of the
        // three-argument NetUtils.getUrl, while p is passed beside the map.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getWorkUser(NetUtils.getUrl(App.getContext(), "USER_WORKUSER_V2", order_service_id), map, p)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * The caller's map is sent unchanged to USER_NOTICE; setNoticeStatus uses the same key through
     * setNotice.
     */
    public static Observable<NetReturnBean> getNoticeList(Map<String, String> map) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getNoticeList(NetUtils.getUrl(App.getContext(),"USER_NOTICE"), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * Calls the getNoticeList service method but resolves USER_NOTICESTATUS, so the request takes
     * the same shape as getNoticeList.
     */
    public static Observable<NetReturnBean> getNoticeStatus(Map<String, String> map) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getNoticeList(NetUtils.getUrl(App.getContext(),"USER_NOTICESTATUS"), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * Same USER_NOTICE key as getNoticeList, but sent through setNotice with the caller's map.
     */
    public static Observable<NetReturnBean> setNoticeStatus(Map<String, String> map) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .setNotice(NetUtils.getUrl(App.getContext(),"USER_NOTICE"), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /*
     *获取报修角色列表
     */
    public static Observable<NetReturnBean> getRepairRoleList(Map<String, String> map, int p) {
        // getRepairRoleList takes a map plus the int p; getRoleUserList and getEngineerList call
        // this same service method with their own keys.
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getRepairRoleList(NetUtils.getUrl(App.getContext(),"USER_REPAIRROLELIST"), map, p)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * The caller's map goes to USER_CREATEENGINEERROLE; createAccountFromRole reuses this
     * createEngineerRole service method with another key.
     */
    public static Observable<NetReturnBean> createEngineerRole(Map<String, String> map) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .createEngineerRole(NetUtils.getUrl(App.getContext(),"USER_CREATEENGINEERROLE"), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * Same map-and-p call as getRepairRoleList, resolved against USER_ROLEUSERLIST instead.
     */
    public static Observable<NetReturnBean> getRoleUserList(Map<String, String> map, int p) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getRepairRoleList(NetUtils.getUrl(App.getContext(),"USER_ROLEUSERLIST"), map, p)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

    /**
     * Calls createEngineerRole with the USER_CREATEACCOUNTFROMROLE key, so the request shape
     * follows createEngineerRole.
     */
    public static Observable<NetReturnBean> createAccountFromRole(Map<String, String> map) {
        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .createEngineerRole(NetUtils.getUrl(App.getContext(),"USER_CREATEACCOUNTFROMROLE"), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }
    /**
     * The third caller of getRepairRoleList, resolving USER_GETENGINEERLIST, with the int p passed
     * beside the map.
     */
    public static Observable<NetReturnBean> getEngineerList(Map<String, String> map, int p) {

        Observable<NetReturnBean> ob = BaseRetrofit.getInstance()
                .create(UserService.class)
                .getRepairRoleList(NetUtils.getUrl(App.getContext(),"USER_GETENGINEERLIST"), map, p)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        return observe(ob);
    }

}
