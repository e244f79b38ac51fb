/*
 * Stores the signed-in user's session, company and board settings in a key-value cache through
 * CacheUtils, using the string constants declared here as keys. setLoginInfo splits a LoginBean
 * into user, authorization, company-list and account writers, and setMainCompany copies one
 * company into flat keys, merges it back into the cached company list and reloads permissions.
 * Lists are written as JSON via OtherUtils.getJsonString and read back with fastjson, so an empty
 * stored string comes back as null rather than an empty list. The board section combines the VIP
 * level prefix, permission checks and per-page visibility flags to decide which board fragments
 * exist and which are shown.
 */
package com.soltezo.fix.server.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.DBUtil.DataUserHelper;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BoardBean;
import com.soltezo.fix.server.bean.ConfigBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.bean.WxBean;
import com.soltezo.fix.server.bean.entity.AccountBean;
import com.soltezo.fix.server.bean.entity.BoardSettingBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CompanyLimitBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.PriceCenterBean;
import com.soltezo.fix.server.bean.entity.TokenBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.entity.User_authorizationBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.ui.fragment.board.BranchOfficeFragment;
import com.soltezo.fix.server.ui.fragment.board.CustomerFragment;
import com.soltezo.fix.server.ui.fragment.board.DIYAddressFragment;
import com.soltezo.fix.server.ui.fragment.board.DataFragment;
import com.soltezo.fix.server.ui.fragment.board.DeviceFragment;
import com.soltezo.fix.server.ui.fragment.board.EngineerFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.board.HeadquartersFragment;
import com.soltezo.fix.server.ui.fragment.board.PartsFragment;
import com.soltezo.fix.server.ui.fragment.board.PriceCenterOverviewFragment;
import com.soltezo.fix.server.ui.fragment.board.ServerDataFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskDetailsFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskFragment;
import com.soltezo.fix.server.ui.fragment.board.WorkTimeBoardFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * All methods are static and the class keeps no in-memory state beyond its key constants; every
 * read and write goes through CacheUtils, so a value written by one screen is what the next getter
 * returns.
 */
public class UserUtils {

    //工作台数字刷新时间
    public static final String MAIN_WORK_BENCH_NUMBER_REFRESH_TIME = "MAIN_WORK_BENCH_NUMBER_REFRESH_TIME";
    //登录记录
    public static final String ISFIRST = "ISFIRST";//app 是否第一次打开
    //xcx
    public static final String IS_XCX_REPAIR = "is_xcx_repair";//是否开启小程序报修配置
    //欢迎首页
    public static final String START_PAGE = "START_PAGE";//欢迎首页
    public static final String STATISTICSCOMPANY = "statisticscompany";

    public static final String NEW_UI_2167 = "NEW_UI_2167";
    public static final String NEW_UI_2167_TEST = "NEW_UI_2167_TEST";
    public static final String NEW_UI_2176 = "NEW_UI_2176";
    public static final String NEW_UI_2186 = "NEW_UI_2186";


    public static final String ISLOGIN = "ISLOGIN";//是否登陆
    public static final String APPDOWNLOADING = "APPDOWNLOADING";//是否正在下载app

    public static final String LOGO = "LOGO";//logo图片
    public static final String APP_LOGO = "APP_LOGO";//APP_LOGO图片
    public static final String LOGO_TEXT = "LOGO_TEXT";//logo文字

    public static final String DEPARTMENTLIST = "DEPARTMENTLIST";

    public static final String DEPARMENT_ID = "DEPARMENT_ID";//默认部门id 方便读取
    public static final String DEPARMENT_NAME = "DEPARMENT_NAME";//默认部门name 方便读取


    public static final String COMPANYLIST = "COMPANYLIST";//公司列表
    public static final String COMPANY_ID = "COMPANY_ID";//默认公司id,公司名字，等信息方便读取
    public static final String COMPANY_SUPER_ADMIN = "COMPANY_SUPER_ADMIN";//是否管理员
    public static final String COMPANY_IS_EORDER_INVITE_SIGN = "COMPANY_IS_EORDER_INVITE_SIGN";//是否可以邀请工单
    public static final String COMPANY_IS_ADDED_PROGRESS = "COMPANY_IS_ADDED_PROGRESS";//是否显示志同进度

    public static final String VIP_LEVEL = "VIP_LEVEL";//VIP_LEVEL

    public static final String COMPANY_NAME = "COMPANY_NAME";//COMPANY_NAME
    public static final String COMPANY_SHORT_NAME = "COMPANY_SHORT_NAME";//COMPANY_SHORT_NAME
    public static final String LOGIN_COUNT = "LOGIN_COUNT";
    public static final String ACCOUNT_MOBILE = "ACCOUNT_MOBILE";//主账号手机号
    public static final String CANCEL_ACCOUNT = "CANCEL_ACCOUNT";//是否注销账号
    public static final String COMPANY_QRCODE = "COMPANY_QRCODE";//COMPANY_QRCODE
    public static final String COMPANY_SHARE_URL = "COMPANY_SHARE_URL";//COMPANY_SHARE_URL(二维码)
    public static final String IS_AUTH_LOGIN = "IS_AUTH_LOGIN";//IS_AUTH_LOGIN(授权登录  0:否,1:是)
    public static final String IS_CLOCK_USER = "IS_CLOCK_USER";//是否需要打卡: 0:否,1:是

    public static final String ACCOUNT_ID = "ACCOUNT_ID";//主账号id
    public static final String ACCOUNT = "ACCOUNT";//主账号



    /**
     * Holds the whole UserBean as JSON, written by setUser and parsed back by getUser; being
     * private, other classes reach it only through those two methods.
     */
    private static final String USER = "USER";//user
    public static final String USER_TOKEN = "USER_TOKEN";//token
    public static final String USER_ID = "USER_ID";//user_id,user头像名字等信息方便读取
    public static final String ENCODE_USER_ID = "ENCODE_USER_ID";//ENCODE_USER_ID,user头像名字等信息方便读取
    public static final String USER_NAME = "USER_NAME";//用户名字,user头像名字等信息方便读取
    public static final String USER_MOBILE = "USER_MOBILE";//用户手机,user头像名字等信息方便读取
    public static final String USER_IMAGE = "USER_IMAGE";//用户头像,user头像名字等信息方便读取
    public static final String USER_IMAGE2 = "USER_IMAGE2";//用户头像,user头像名字等信息方便读取
    public static final String USER_WX_NAME = "USER_WX_NAME";//用户微信名字
    public static final String USER_WX_UNIONID = "USER_WX_UNIONID";//用户微信unionid
    public static final String USER_WX_IMAGE = "USER_WX_IMAGE";//用户微信头像
    /**
     * Private key for the user type int; setUser writes it (0 when clearing) and getUserType reads
     * it with a default of 0.
     */
    private static final String USER_TYPE = "USER_TYPE";//usertype
    public static final String SEX="SEX";
    public static final String LABORATORY="LABORATORY";//是否实验室
    /**
     * Both this constant and ADD_ORDER_ASSIGN_SELF2 hold the same key string,
     * ADD_ORDER_ASSIGN_SELF_V2, so the two getters below read one stored entry and differ only in
     * the default they return before anything is written.
     */
    public static final String ADD_ORDER_ASSIGN_SELF = "ADD_ORDER_ASSIGN_SELF_V2";//新建指派
    public static final String ADD_ORDER_ASSIGN_SELF2 = "ADD_ORDER_ASSIGN_SELF_V2";//新建指派
    public static final String UPDATADATA_208 = "UPDATADATA_208";//数据更新标记
    public static final String SETIMAGEPATH="SETIMAGEPATH";//拍照路径
    public static final String CHANGE_MAIN_COMPANY = "CHANGE_MAIN_COMPANY";//判断选择主公司时候变更

    /**
     * Any value other than 1 stores false. Because both constants name the same key, the call to
     * setAddOrderAssignSelf2 and the put that follows write the same entry with the same boolean;
     * for example 1 stores true and 0 or 2 store false.
     */
    public static void setAddOrderAssignSelf(Context context,int addOrderAssignSelf){
        setAddOrderAssignSelf2(context,addOrderAssignSelf);
        if(addOrderAssignSelf==1){
            CacheUtils.putBoolean(context, ADD_ORDER_ASSIGN_SELF,true);
        }else {
            CacheUtils.putBoolean(context, ADD_ORDER_ASSIGN_SELF,false);
        }
    }

    /**
     * Returns false when the shared entry has never been written.
     */
    public static boolean getAddOrderAssignSelf(Context context){
        return CacheUtils.getBoolean(context, ADD_ORDER_ASSIGN_SELF,false);
    }

    /**
     * Reads the same entry as getAddOrderAssignSelf but returns true instead of false when nothing
     * has been stored yet.
     */
    public static boolean getAddOrderAssignSelf2(Context context){
        return CacheUtils.getBoolean(context, ADD_ORDER_ASSIGN_SELF2,true);
    }

    /**
     * Maps the int flag to a boolean: 1 becomes true, every other value, including negatives,
     * becomes false.
     */
    public static void setAddOrderAssignSelf2(Context context,int addOrderAssignSelf){

        if(addOrderAssignSelf==1){
            CacheUtils.putBoolean(context, ADD_ORDER_ASSIGN_SELF2,true);
        }else {
            CacheUtils.putBoolean(context, ADD_ORDER_ASSIGN_SELF2,false);
        }
    }

    /**
     * Defaults to false until setUpdata runs; nothing in this class sets the flag back to false.
     */
    public static boolean getUpdata(Context context){
        return CacheUtils.getBoolean(context, UPDATADATA_208,false);
    }

    /**
     * One-way marker: it only ever stores true.
     */
    public static void setUpdata(Context context){
        CacheUtils.putBoolean(context, UPDATADATA_208,true);
    }




    /**
     * Defaults to false, so a missing entry reads as no download in progress.
     */
    public static boolean isAppDownloading(Context context){
        return CacheUtils.getBoolean(context, APPDOWNLOADING,false);
    }

    public static void setAppDownloading(Context context,boolean appDownloading){
        CacheUtils.putBoolean(context, APPDOWNLOADING,appDownloading);
    }


    public static void setInfoChange(Context context,LoginBean loginBean){
    }

    public static void setCompanyChange(Context context,LoginBean loginBean){
    }

    /**
     * A null LoginBean clears the user, authorization, company and account keys through the same
     * writers used for a real login, so sign-out and sign-in share one path. isGoMain is forwarded
     * to setCompanyList, where it decides whether a company becomes the main one and whether the
     * top activity is notified.
     */
    public static void setLoginInfo(Context context, LoginBean loginBean, boolean isGoMain) {
        if (loginBean == null) {
            setUser(context, null);
            setAuthorization(context,null);
            setCompanyList(context, null, isGoMain);
            setAccount(context, null);
        } else {
            // Writers run in this order: user, authorization, company list, account;
            // setCompanyList may call setMainCompany, which itself reloads permissions before the
            // final reload below.
            setUser(context, loginBean.getUser());
            setAuthorization(context, loginBean.getUser_authorization());
            setCompanyList(context, loginBean.getCompany(), isGoMain);
            setAccount(context, loginBean.getAccount());
            // setUser above has already serialised the user into the USER key, so the time and
            // avatar set here reach only the DataUserHelper record and the caller's LoginBean, not
            // the cached JSON.
            if(loginBean.getUser()!=null){
                // The save time is the current epoch milliseconds turned into a string, for
                // example 1700000000000 becomes "1700000000000".
                loginBean.getUser().setTime(System.currentTimeMillis()+"");
                loginBean.getUser().setAvatar(loginBean.getUser().getHead_img());
                DataUserHelper dataUserHelper = new DataUserHelper(context);
                dataUserHelper.SaveUserInfo(loginBean.getUser());
            }


        }
        // Runs in both branches, after every key has been written, so the permission reload sees
        // the new or cleared session.
        App.getPermission().reload();
    }

    /**
     * Only the USER_NAME entry changes; the USER JSON returned by getUser keeps the old name until
     * setUser runs again.
     */
    public static void setNameChange(Context context, String name) {
        CacheUtils.putString(context, USER_NAME, name);
    }

    /**
     * Updates the two flat keys only; the USER JSON is left as it was, so getUser and getUserName
     * can disagree after this call.
     */
    public static void setNameAndMobileChange(Context context, String name,String mobile) {
        CacheUtils.putString(context, USER_NAME, name);
        CacheUtils.putString(context, USER_MOBILE,mobile);
    }

    //微信登录信息
    public static void setWXUserBean(Context context, WxBean weixin) {
        // A null bean stores empty strings for all three WeChat keys, which matches the empty
        // defaults their getters use.
        if (weixin == null) {
            CacheUtils.putString(context, USER_WX_NAME, "");
            CacheUtils.putString(context, USER_WX_IMAGE, "");
            CacheUtils.putString(context, USER_WX_UNIONID, "");
        } else {
            CacheUtils.putString(context, USER_WX_NAME, weixin.getWx_name());
            CacheUtils.putString(context, USER_WX_IMAGE, weixin.getWx_img());
            CacheUtils.putString(context, USER_WX_UNIONID, weixin.getUnionid());
        }
    }

    //授权信息
    public static void setAuthorization(Context context, User_authorizationBean user_authorizationBean) {
        // Null stores 0, the same value getIS_AUTH_LOGIN returns when nothing is stored, so a
        // cleared and a never-set state read alike.
        if (user_authorizationBean == null) {
            CacheUtils.putInt(context, IS_AUTH_LOGIN, 0);
        } else {
            CacheUtils.putInt(context, IS_AUTH_LOGIN, user_authorizationBean.getIs_auth_login());
        }
    }

    //user信息
    public static void setUser(Context context, UserBean user) {

        // The null branch clears identity keys, the USER JSON and sets the type to 0, but leaves
        // SEX and the WeChat keys as they were.
        if (user == null) {
            CacheUtils.putString(context, USER_ID, "");
            CacheUtils.putString(context, ENCODE_USER_ID, "");
            CacheUtils.putString(context, USER_NAME, "");
            CacheUtils.putString(context, USER_MOBILE, "");
            CacheUtils.putString(context, USER_IMAGE, "");
            CacheUtils.putString(context, USER_IMAGE2, "");
            CacheUtils.putString(context, USER, "");
            CacheUtils.putInt(context, USER_TYPE,0);
        } else {

            CacheUtils.putString(context, USER_ID, user.getUser_id());
            CacheUtils.putString(context, ENCODE_USER_ID, user.getEncode_user_id());
            CacheUtils.putString(context, USER_NAME, user.getName());
            CacheUtils.putString(context, USER_MOBILE, user.getMobile());
            // USER_IMAGE takes head_img and USER_IMAGE2 takes avatar_new, so the two image getters
            // can return different pictures.
            CacheUtils.putString(context, USER_IMAGE, user.getHead_img());
            CacheUtils.putString(context, USER_IMAGE2, user.getAvatar_new());
            CacheUtils.putInt(context, USER_TYPE,user.getUser_type());
            // Without WeChat data the name and image are blanked, while USER_WX_UNIONID is not
            // touched here; in this class only setWXUserBean writes it.
            if (user.getWeixin() != null) {
                CacheUtils.putString(context, USER_WX_NAME, user.getWeixin().getWx_name());
                CacheUtils.putString(context, USER_WX_IMAGE, user.getWeixin().getWx_img());

            } else {
                CacheUtils.putString(context, USER_WX_NAME, "");
                CacheUtils.putString(context, USER_WX_IMAGE, "");
            }

            // SEX is written only when a user is present; getUserSex turns this int into a label.
            CacheUtils.putInt(context, SEX, user.getSex());

            // The full bean is serialised last, after the flat keys, so the JSON carries the same
            // values the flat getters return.
            CacheUtils.putString(context, USER, OtherUtils.getJsonString(user));
        }
    }

    //Token
    public static void setToken(Context context, TokenBean tokenBean) {

        // A null token stores an empty string rather than removing the entry, so getUsertoken
        // returns that empty string and not its fallback.
        if (tokenBean == null) {
            CacheUtils.putString(context, USER_TOKEN, "");
        } else {

            CacheUtils.putString(context, USER_TOKEN, tokenBean.getToken());
        }

        // Called after the token write in both branches, so the restart happens only once the new
        // value is in the cache.
        BaseRetrofit.restartNet();

    }

    //公司使用限制
    public static final String COMPANYLIMIT_CODE_2011 = "COMPANYLIMIT_CODE_2011";
    public static final String COMPANYLIMIT_MSG_2011 = "COMPANYLIMIT_MSG_2011";
    public static final String MAIN_BENCH_FUN = "MAIN_BENCH_FUN";
    public static final String MAIN_BENCH_FUN_COMMON_DEF = "MAIN_BENCH_FUN_COMMON_DEF";
    public static final String LOGIN_AGREEMENT = "LOGIN_AGREEMENT";//是否阅读过登陆协议

    /**
     * Null stores code 0 and an empty message, the same values the two getters return by default,
     * so a cleared limit reads like one never set.
     */
    public static void setCompanyLimit(Context context, CompanyLimitBean companyLimit) {

        if (companyLimit == null) {
            CacheUtils.putInt(context, COMPANYLIMIT_CODE_2011, 0);
            CacheUtils.putString(context, COMPANYLIMIT_MSG_2011, "");
        } else {

            CacheUtils.putInt(context, COMPANYLIMIT_CODE_2011, companyLimit.getCode());
            CacheUtils.putString(context, COMPANYLIMIT_MSG_2011, companyLimit.getMsg());
        }
    }

    public static int getCompanyLimitCode(Context context) {
        return CacheUtils.getInt(context, COMPANYLIMIT_CODE_2011, 0);
    }

    public static String getCompanyLimitMsg(Context context) {
        return CacheUtils.getString(context, COMPANYLIMIT_MSG_2011, "");
    }

    //条件按钮路径缓存   工作台
    public static final String BOARD_VISIBLE = "BOARD_VISIBLE";

    //公司列表
    private static void setCompanyList(Context context, List<CompanyBean> companyBean, boolean isGoMain) {

        // Null or empty input clears the main company and passes isGoMain through, so the top
        // activity can still be told about the change before the list key is emptied.
        if (companyBean == null || companyBean.size() <= 0) {
            setMainCompany(context, null, isGoMain);
            CacheUtils.putString(context, COMPANYLIST, "");
        } else {
            //设置首个公司为默认主公司
            if(isGoMain&&companyBean.get(0).getRelation_status()==1){
                // Runs only when isGoMain is true and the first company has relation_status 1;
                // otherwise the earlier main-company keys stay as they were, even if that company
                // is absent from the new list.
                setMainCompany(context, companyBean.get(0), isGoMain);
            }
            // setMainCompany above merged the company into the previously cached list, but this
            // put replaces COMPANYLIST with the argument, so the stored list ends up exactly as
            // passed in.
            CacheUtils.putString(context, COMPANYLIST, OtherUtils.getJsonString(companyBean));
        }
    }

    /**
     * Every company with is_default 1 triggers setMainCompany with goMain true, so with two
     * defaults the later one wins and the top activity is notified twice; with none, the
     * main-company keys are left unchanged.
     */
    public static void setCompanyListIsDefault(Context context, List<CompanyBean> companyBean) {

        if (companyBean == null || companyBean.size() <= 0) {
            setMainCompany(context, null, true);
            CacheUtils.putString(context, COMPANYLIST, "");
        } else {
            //设置默认公司为主公司
            for (CompanyBean c:companyBean
                 ) {
                if(c.getIs_default()==1){
                    setMainCompany(context, c, true);
                }
            }

            // Written after the loop, so whatever checkCompanyList merged during each
            // setMainCompany call is replaced by the full list passed in.
            CacheUtils.putString(context, COMPANYLIST, OtherUtils.getJsonString(companyBean));
        }
    }

    //切换主公司
    private static void checkCompanyList(Context context, CompanyBean companyBean) {

        // A null company is ignored and no permission reload happens.
        if (companyBean == null) {
            return;
        }

        List<CompanyBean> companys = getCompanyList(context);
        // With no cached list, a one-entry list holding just this company is stored.
        if (companys == null || companys.size() <= 0) {
            List<CompanyBean> com = new ArrayList<>();
            com.add(companyBean);
            CacheUtils.putString(context, COMPANYLIST, OtherUtils.getJsonString(com));
        } else {
            // Replaces every entry whose non-empty id equals this company's id; if none matches,
            // the list is rewritten unchanged and the company is not appended. Example: cached [A
            // id 5, B id 7] and a company with id 7 gives [A, the new id 7 entry].
            for (int i = 0; i < companys.size(); i++) {
                if (!TextUtils.isEmpty(companys.get(i).getId()) && companys.get(i).getId().equals(companyBean.getId())) {
                    companys.set(i, companyBean);
                }
            }
            CacheUtils.putString(context, COMPANYLIST, OtherUtils.getJsonString(companys));
        }

        // Reloads once the merged list is stored; setMainCompany calls
        // App.getPermission().reload() again afterwards.
        App.permissionReload();

    }

    //部门列表
    private static void setDepartmentList(Context context, List<DepartmentBean> departmentBean) {
        // The first department becomes the main one; null or empty input clears both
        // main-department keys and stores an empty list string, which getDepartmentList reads back
        // as null.
        if (departmentBean == null || departmentBean.size() <= 0) {
            setMainDepartment(context, null);
            CacheUtils.putString(context, DEPARTMENTLIST, "");
        } else {
            //设置首个部门为默认主部门
            setMainDepartment(context, departmentBean.get(0));
            CacheUtils.putString(context, DEPARTMENTLIST, OtherUtils.getJsonString(departmentBean));
        }
    }

    //主账号信息
    private static void setAccount(Context context, AccountBean accountBean) {

        // Null resets all account strings to empty and CANCEL_ACCOUNT to false, matching the
        // getters' defaults.
        if (accountBean == null) {
            CacheUtils.putString(context, ACCOUNT_ID, "");
            CacheUtils.putString(context, ACCOUNT, "");
            CacheUtils.putString(context, ACCOUNT_MOBILE, "");
            CacheUtils.putString(context, LOGIN_COUNT, "");
            CacheUtils.putBoolean(context, CANCEL_ACCOUNT, false);
        } else {

            CacheUtils.putString(context, ACCOUNT_ID, accountBean.getAccount_id());
            CacheUtils.putString(context, ACCOUNT, accountBean.getAccount());
            CacheUtils.putString(context, ACCOUNT_MOBILE, accountBean.getMobile());
            // LOGIN_COUNT is stored as a string from getLogin_count, not as an int.
            CacheUtils.putString(context, LOGIN_COUNT, accountBean.getLogin_count());
            CacheUtils.putBoolean(context, CANCEL_ACCOUNT, accountBean.isCancel_account());

        }
    }

    //公司信息

    public static void setMainCompanyInfoByCompany_Id(Context context, CompanyBean company) {
        // The null branch clears the same keys as setMainCompany's null branch, except that it
        // leaves the department list. The non-null branch writes only display, admin and VIP
        // fields, leaving COMPANY_ID, invite sign, progress, clock flag, departments and
        // COMPANYLIST untouched, and triggers no event or permission reload.
        if (company == null) {
            CacheUtils.putString(context, COMPANY_ID, "");
            CacheUtils.putString(context, COMPANY_IS_EORDER_INVITE_SIGN, "");
            CacheUtils.putString(context, COMPANY_IS_ADDED_PROGRESS, "");
            CacheUtils.putInt(context, IS_CLOCK_USER, 0);
            CacheUtils.putString(context, COMPANY_NAME, "");
            CacheUtils.putString(context, COMPANY_SHORT_NAME, "");
            CacheUtils.putString(context, LOGO, "");
            CacheUtils.putString(context, APP_LOGO, "");
            CacheUtils.putString(context, LOGO_TEXT, "");
            CacheUtils.putString(context, COMPANY_QRCODE, "");
            CacheUtils.putString(context, COMPANY_SHARE_URL, "");
            CacheUtils.putBoolean(context, COMPANY_SUPER_ADMIN, false);
            CacheUtils.putString(context, VIP_LEVEL, null);

        } else {
            CacheUtils.putString(context, COMPANY_NAME, company.getName());
            CacheUtils.putString(context, COMPANY_SHORT_NAME, company.getShort_name());
            CacheUtils.putString(context, LOGO, company.getLogo());
            CacheUtils.putString(context, APP_LOGO, company.getApp_logo_url());
            CacheUtils.putString(context, LOGO_TEXT, company.getApp_name());
            CacheUtils.putString(context, COMPANY_QRCODE, company.getQr_url());
            CacheUtils.putString(context, COMPANY_SHARE_URL, company.getShare_url());
            // Stores true only when super_admin is exactly 1; 0 or any other value stores false.
            CacheUtils.putBoolean(context, COMPANY_SUPER_ADMIN, company.getSuper_admin() == 1);
            CacheUtils.putString(context, VIP_LEVEL, company.getVip_level());
        }
    }

    /**
     * Copies one company into the flat keys read by the getters below, sets the
     * CHANGE_MAIN_COMPANY flag, can notify the top activity, and reloads permissions. A null
     * company clears the same keys and the department list.
     */
    public static void setMainCompany(Context context, CompanyBean company, boolean goMain) {
        if (company == null) {
            CacheUtils.putString(context, COMPANY_ID, "");
            CacheUtils.putString(context, COMPANY_IS_EORDER_INVITE_SIGN, "");
            CacheUtils.putString(context, COMPANY_IS_ADDED_PROGRESS, "");
            CacheUtils.putInt(context, IS_CLOCK_USER, 0);
            CacheUtils.putString(context, COMPANY_NAME, "");
            CacheUtils.putString(context, COMPANY_SHORT_NAME, "");
            CacheUtils.putString(context, LOGO, "");
            CacheUtils.putString(context, APP_LOGO, "");
            CacheUtils.putString(context, LOGO_TEXT, "");
            CacheUtils.putString(context, COMPANY_QRCODE, "");
            CacheUtils.putString(context, COMPANY_SHARE_URL, "");
            // Clearing departments through setDepartmentList also resets the main department id to
            // 0 and its name to null.
            setDepartmentList(context, null);
            CacheUtils.putBoolean(context, COMPANY_SUPER_ADMIN, false);
            // VIP_LEVEL is cleared with null here, while getVipLevel falls back to an empty string
            // when no value is found.
            CacheUtils.putString(context, VIP_LEVEL, null);
            
        } else {
            CacheUtils.putString(context, COMPANY_ID, company.getCompany_id());
            CacheUtils.putString(context, COMPANY_IS_EORDER_INVITE_SIGN, company.getIs_eorder_invite_sign());
            CacheUtils.putString(context, COMPANY_IS_ADDED_PROGRESS, company.getIs_added_progress());
            CacheUtils.putInt(context, IS_CLOCK_USER, company.getIs_clock_user());
            CacheUtils.putString(context, COMPANY_NAME, company.getName());
            CacheUtils.putString(context, COMPANY_SHORT_NAME, company.getShort_name());
            CacheUtils.putString(context, LOGO, company.getLogo());
            CacheUtils.putString(context, APP_LOGO, company.getApp_logo_url());
            CacheUtils.putString(context, LOGO_TEXT, company.getApp_name());
            CacheUtils.putString(context, COMPANY_QRCODE, company.getQr_url());
            CacheUtils.putString(context, COMPANY_SHARE_URL, company.getShare_url());
            CacheUtils.putBoolean(context, COMPANY_SUPER_ADMIN, company.getSuper_admin() == 1);
            CacheUtils.putString(context, VIP_LEVEL, company.getVip_level());
            // The company's department list is stored and its first entry becomes the main
            // department.
            setDepartmentList(context, company.getDept_list());

            // Runs after COMPANY_ID and the other keys are written, so the reload inside
            // checkCompanyList happens with the new values already cached.
            checkCompanyList(context, company);
        }
        // Set to true in both branches; nothing in this method resets it, and getChangeMainCompany
        // returns false only before the first write.
        setChangeMainCompany(context,true);

       if(goMain){
            //通知最上层页面主公司已切换
            Activity activity = App.getAllActivity().get(App.getAllActivity().size() - 1);
            // The last entry of App.getAllActivity() is used as the event scope, so that list must
            // hold at least one activity whenever goMain is true. The posted OverallMessageBean
            // carries 9998 and true.
            EventBusActivityScope.getDefault(activity).post(new OverallMessageBean(9998, true));
        }

        // Reloads even after clearing, so permission checks stop using the previous company.
        App.getPermission().reload();
    }


    //部门信息
    //默认部门
    public static void setMainDepartment(Context context, DepartmentBean departmentBean) {

        // Null stores id 0 and a null name; getDepartmentId then yields "0".
        if (departmentBean == null) {
            CacheUtils.putInt(context, DEPARMENT_ID, 0);
            CacheUtils.putString(context, DEPARMENT_NAME, null);
        } else {
            CacheUtils.putInt(context, DEPARMENT_ID, departmentBean.getDept_id());
            CacheUtils.putString(context, DEPARMENT_NAME, departmentBean.getName());
        }
    }


    //取 部门集合信息
    public static List<DepartmentBean> getDepartmentList(Context context) {

        String json = CacheUtils.getString(context, DEPARTMENTLIST, "");


        if (!TextUtils.isEmpty(json)) {
            // Parsed with fastjson on every call; callers get a fresh list and must handle null
            // when nothing is stored.
            List<DepartmentBean> list = JSON.parseArray(json, DepartmentBean.class);
            return list;
        } else {
            return null;
        }
    }



    //取 公司其中一个信息
    public static CompanyBean getMainCompany(Context context) {

        // Parses the cached list and returns the entry whose getId() equals the stored COMPANY_ID;
        // returns null when no list is cached or no entry matches.
        String json = CacheUtils.getString(context, COMPANYLIST, "");

        List<CompanyBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = JSON.parseArray(json, CompanyBean.class);
        }

        if (list == null) {
            return null;
        }

        String company_id = getCompanyId(context);

        for (CompanyBean company : list) {
            // equals is called on each company's id, so every cached company needs a non-null id
            // for this loop to complete.
            if (company.getId().equals(company_id)) {
                return company;
            }
        }
        return null;

    }

    public static boolean isNewSpareParts(Context context){
        CompanyBean companyBean = getMainCompany(context);
        if(companyBean!=null){
            // True only for is_new_spare_parts equal to 1; when no main company is found the
            // result is false.
            if(companyBean.getIs_new_spare_parts()==1){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    public static boolean isNewSparePartsById(Context context, String companyId){
        // An empty or null id falls back to the main company's setting.
        if(TextUtils.isEmpty(companyId)){
            return isNewSpareParts(context);
        }

        List<CompanyBean> list = getCompanyList(context);

        boolean isNewSpareParts=false;

        if(list!=null){
            for (CompanyBean company : list) {
                // companyId is the receiver of equals, so entries with a null id are skipped
                // rather than throwing; the first match wins and an unknown id leaves the result
                // false.
                if (companyId.equals(company.getId())) {
                    isNewSpareParts = company.getIs_new_spare_parts() == 1;
                    break;
                }
            }
        }

        return isNewSpareParts;
    }

    //取 公司集合信息
    public static List<CompanyBean> getCompanyList(Context context) {

        // Returns null, not an empty list, when the stored string is empty, as setCompanyList
        // leaves it on sign-out.
        String json = CacheUtils.getString(context, COMPANYLIST, "");

        if (!TextUtils.isEmpty(json)) {
            List<CompanyBean> list = JSON.parseArray(json, CompanyBean.class);
            return list;
        } else {
            return null;
        }
    }

    //取 管理员公司集合信息
    public static List<CompanyBean> getSuperAdminCompanyList(Context context) {

        // Never returns null: with no cached list, or no company with super_admin 1, the result is
        // an empty list.
        List<CompanyBean> companyBeans = new ArrayList<>();
        List<CompanyBean> list = getCompanyList(context);

        if (list != null && list.size() > 0) {
            for (CompanyBean companyBean : list) {
                if (companyBean.getSuper_admin() == 1) {
                    companyBeans.add(companyBean);
                }
            }
        }

        return companyBeans;
    }

    //取 部门集合信息
    public static List<DepartmentBean> getDeptLisList(Context context) {

        // Gives the same result as getDepartmentList: the parsed JSON list, or null when the
        // stored string is empty.
        Gson gson = new Gson();

        String json = CacheUtils.getString(context, DEPARTMENTLIST, "");

        if (!TextUtils.isEmpty(json)) {
            List<DepartmentBean> list = JSON.parseArray(json, DepartmentBean.class);
            return list;
        } else {
            return null;
        }

    }

    //取user信息
    public static UserBean getUser(Context context) {
        // An empty USER entry, as setUser(null) leaves it, returns null; otherwise a new UserBean
        // is parsed from the JSON each call.
        Gson gson = new Gson();
        String userJson = CacheUtils.getString(context, USER, "");
        if (TextUtils.isEmpty(userJson)) {
            return null;
        } else {
            return JSON.parseObject(userJson, UserBean.class);
        }
    }

    //取token
    public static String getUsertoken(Context context) {
        // The Md5Utils.encode result is only the fallback for a missing entry; after
        // setToken(null) the stored empty string is returned instead.
        return CacheUtils.getString(context, USER_TOKEN, Md5Utils.encode("1"));
    }

    //取user_id
    public static String getUserId(Context context) {
        return CacheUtils.getString(context, USER_ID, "");
    }

    //取encode_user_id
    public static String getEncodeUserId(Context context) {
        return CacheUtils.getString(context, ENCODE_USER_ID, "");
    }

    //取user_type
    public static int getUserType(Context context) {
        // 0 is both the cleared value from setUser(null) and the default when nothing is stored.
        return CacheUtils.getInt(context, USER_TYPE, 0);
    }

    public static String getAccountId(Context context){
        return CacheUtils.getString(context, ACCOUNT_ID, "");
    }

    public static String getAccountMobile(Context context){
        return CacheUtils.getString(context, ACCOUNT_MOBILE, "");
    }

    public static boolean getCancelAccount(Context context){
        return CacheUtils.getBoolean(context, CANCEL_ACCOUNT, false);
    }

    //取微信头像
    public static String getWX_IMG(Context context) {
        return CacheUtils.getString(context, USER_WX_IMAGE, "");
    }

    //取户名字
    public static String getUserName(Context context) {
        return CacheUtils.getString(context, USER_NAME, "");
    }

    //取微信名字
    public static String getWXUserName(Context context) {
        return CacheUtils.getString(context, USER_WX_NAME, "");
    }

    //    取户手机
    public static String getUserMobile(Context context) {
        return CacheUtils.getString(context, USER_MOBILE, "");
    }

    //    修改手机
    public static void setUserMobile(Context context, String mobile) {
        CacheUtils.putString(context, USER_MOBILE, mobile);
    }

    //    取头像
    public static String getUserImage(Context context) {
        return CacheUtils.getString(context, USER_IMAGE, "");
    }

    //    取头像
    public static String getUserImage2(Context context) {
        return CacheUtils.getString(context, USER_IMAGE2, "");
    }

    //    取出账号
    public static String getUserAccount(Context context) {
        return CacheUtils.getString(context, ACCOUNT, "");
    }

    //是否授权登陆用户
    public static int getIS_AUTH_LOGIN(Context context) {
        return CacheUtils.getInt(context, IS_AUTH_LOGIN, 0);
    }

    public static void setIS_AUTH_LOGIN(Context context,int isAuth) {
        CacheUtils.putInt(context, IS_AUTH_LOGIN, isAuth);
    }

    //    取户性别
    public static String getUserSex(Context context) {
        int sex = CacheUtils.getInt(context, SEX,0);
      // Only the stored value 1 yields "男"; 0, the default, and any other value yield "女".
      return sex==1?"男":"女";
    }

    //是否实验室
    public static boolean IsLaboratory(Context context) {
        return CacheUtils.getBoolean(context, LABORATORY, false);
    }
    public static void setLaboratory(Context context, boolean Laboratory) {
        CacheUtils.putBoolean(context, LABORATORY, Laboratory);
    }

    //是否是管理员
    public static boolean IsSupterAdmin(Context context) {
        // Reflects the flag setMainCompany derives from super_admin == 1, so it follows the
        // current main company.
        return CacheUtils.getBoolean(context, COMPANY_SUPER_ADMIN, false);
    }

    //    取公司信息
    public static String getCompanyId(Context context) {
        return CacheUtils.getString(context, COMPANY_ID, "");
    }

    //    是否可以邀请工单
    public static boolean getIsEorderInviteSign(Context context) {
        // True only when the stored string is exactly "1"; the empty string written on clearing
        // gives false.
        return CacheUtils.getString(context, COMPANY_IS_EORDER_INVITE_SIGN, "").equals("1");
    }

    //    是否显示志同进度
    public static boolean getIsAddedProgress(Context context) {
        // Same rule as the invite flag: only "1" counts as on.
        return CacheUtils.getString(context, COMPANY_IS_ADDED_PROGRESS, "").equals("1");
    }

    //    是否打卡
    public static int getClockUser(Context context) {
        // Int copied from the company's is_clock_user, 0 when cleared or never set.
        return CacheUtils.getInt(context, IS_CLOCK_USER, 0);
    }

    //    取公司信息
    public static String getCompanyName(Context context) {
        return CacheUtils.getString(context, COMPANY_NAME, "");
    }

    //    取公司二维码
    public static String getCompanyQrcode(Context context) {
        return CacheUtils.getString(context, COMPANY_QRCODE, "");
    }

    //    取公司分享链接
    public static String getCompanyShareUrl(Context context) {
        return CacheUtils.getString(context, COMPANY_SHARE_URL, "");
    }

    //    取公司简称
    public static String getCompanyShortName(Context context) {
        return CacheUtils.getString(context, COMPANY_SHORT_NAME, "");
    }

    //    取用户vip等级
    public static String getVipLevel(Context context) {
        return CacheUtils.getString(context, VIP_LEVEL, "");
    }

    //    取账号部门信息
    public static String getDepartmentId(Context context) {
        // The stored int is turned into a string, so no department gives "0" rather than an empty
        // string.
        return CacheUtils.getInt(context, DEPARMENT_ID, 0)+"";
    }

    //    取账号部门信息
    public static String getDepartmentName(Context context) {
        return CacheUtils.getString(context, DEPARMENT_NAME, "");
    }

    //    是否登陆
    public static boolean isLogin(Context context) {
        // Defaults to false; setLogin is the only writer in this class.
        return CacheUtils.getBoolean(context, ISLOGIN, false);
    }

    //    是否登陆
    public static void setLogin(Context context, boolean isLogin) {
        CacheUtils.putBoolean(context, ISLOGIN, isLogin);
    }

    //    工程师看板显示的列 (1:显示), same setting as the engineer board table
    public static Integer[] getEnginnerTitleSetting(Context context) {
        // Delegates to ExcelUtils with the ENGINEER_EXCEL type, so engineer board columns share
        // that table's stored setting.
        return ExcelUtils.getExcelSetting(context, ExcelUtils.ExcelType.ENGINEER_EXCEL);
    }

    //    消息提醒状态 0:接收
    public static int getMessageState(Context context) {
        // The key is a literal here rather than a constant, and no method in this class writes it.
        return CacheUtils.getInt(context, "MESSAGE_STATE", 0);
    }

    //是不是普通用户
    public static boolean isUser(Context context) {
        // True when the stored company id is empty or "0"; after setMainCompany(null) the id is
        // "", so the user counts as one with no company.
        return TextUtils.isEmpty(getCompanyId(context))||"0".equals(getCompanyId(context));
    }

    //是否第一次
    public static boolean isFirst(Context context) {
        // Defaults to false when the flag has never been stored.
        return CacheUtils.getBoolean(context, ISFIRST, false);
    }

    /**
     * The logo, app logo and logo text come from the main company and are blanked when it is
     * cleared.
     */
    public static String getLogo(Context context) {
        return CacheUtils.getString(context, LOGO, "");
    }

    public static String getAppLogo(Context context) {
        return CacheUtils.getString(context, APP_LOGO, "");
    }

    public static String getLogoText(Context context) {
        return CacheUtils.getString(context, LOGO_TEXT, "");
    }

    public static void delUserByUid(UserBean userBean, Context context) {
        // A null bean does nothing; otherwise the DataUserHelper record for that user id is
        // removed.
        if (userBean != null) {
            DataUserHelper dataUserHelper=new DataUserHelper(context);
            dataUserHelper.DelUserInfo(userBean.getUser_id());
        }
    }

    public static void delUserByUid(String userId, Context context) {
        // Null and empty ids are both skipped before any DataUserHelper is created.
        if (userId != null && !TextUtils.isEmpty(userId)) {
            DataUserHelper dataUserHelper=new DataUserHelper(context);
            dataUserHelper.DelUserInfo(userId);
        }
    }

    //上传数量限制
    public static int imageMax(Context context){
        // These limits are fixed numbers: the overloads taking a Context ignore it and return the
        // same values as the no-argument ones, for example imageMax() and imageMax(context) both
        // give 4.
        return 4;
    }
    public static int imageMax(){
        return 4;
    }

    public static int partMax(){
        return 30;
    }
    public static int partMax(Context context){
        return 30;
    }

    public static int videoMax(Context context){
        return 1;
    }

    /**
     * The server-side video limit is 2, while videoMax returns 1 for both of its overloads.
     */
    public static int videoMaxForServer(){
        return 2;
    }

    public static int videoMax(){
        return 1;
    }

    public static int tagMax(){
        return 3;
    }
    public static int tagMax(Context context){
        return 3;
    }

    public static int audioMax(){
        // Returns 60; both overloads give the same number.
        return 60;
    }

    public static int audioMax(Context context){
        return 60;
    }

    public static int deviceMax(Context context){
        return 5;
    }

    public static int deviceMax(){
        return 5;
    }

    public static int problemImageMax(){
        // Problem reports allow 16 images and 2 videos, more than the general image and video
        // limits above.
        return 16;
    }

    public static int problemVideoMax(){
        return 2;
    }

    public static int FileMax(Context context){
        return 4;
    }

    //拍照路径
    public static void setImagePath(Context context,String path) {
        // Stores the capture path as given; getImagePath returns an empty string when none is
        // stored.
        CacheUtils.putString(context, SETIMAGEPATH, path);
    }

    public static String getImagePath(Context context) {
        return CacheUtils.getString(context, SETIMAGEPATH, "");
    }


    public static void setChangeMainCompany(Context context,boolean path) {
        CacheUtils.putBoolean(context, CHANGE_MAIN_COMPANY, path);
    }

    public static boolean getChangeMainCompany(Context context) {
        return CacheUtils.getBoolean(context, CHANGE_MAIN_COMPANY, false);
    }

    //条件按钮路径缓存   工作台
    public static void setBoardVisible(Context context,boolean boardVisible) {
        // Defaults to true on read, and checkHaveBoard requires this flag as well as at least one
        // page.
        CacheUtils.putBoolean(context, BOARD_VISIBLE, boardVisible);
    }

    //条件按钮路径缓存   工作台
    public static boolean getBoardVisible(Context context) {
        return CacheUtils.getBoolean(context, BOARD_VISIBLE,true);
    }

    //是否开启小程序报修
    public static void setIS_XCX_REPAIR(Context context,ConfigBean configBean) {
        // configBean is dereferenced, so it must not be null; only the exact string "1" turns the
        // flag on and anything else, including empty, stores false.
        boolean isXcxRepair = false;
        if(!TextUtils.isEmpty(configBean.getIs_xcx_repair())&&configBean.getIs_xcx_repair().equals("1")){
            isXcxRepair = true;
        }
        CacheUtils.putBoolean(context, IS_XCX_REPAIR, isXcxRepair);
    }

    //是否开启小程序报修(固定关闭)
    public static boolean getIS_XCX_REPAIR(Context context) {
        return false;
    }

    public static boolean getStatisticsCompany(Context context) {
        return true;
    }

    //未发布的问题描述缓存
    public static final String TROUBLE_DESCRIBLE_CACHE = "TROUBLE_DESCRIBLE_CACHE";
    /**
     * Holds unsent text between visits; an empty string means no draft.
     */
    public static String getTroubleDescribleCache(Context context) {
        return CacheUtils.getString(context, TROUBLE_DESCRIBLE_CACHE, "");
    }
    public static void setTroubleDescribleCache(Context context,String content) {
        CacheUtils.putString(context, TROUBLE_DESCRIBLE_CACHE, content);
    }

    //是否阅读过 登陆协议
    public static boolean getLoginAgreement(Context context) {
        // Defaults to false, so the agreement counts as unread until setLoginAgreement stores
        // true.
        return CacheUtils.getBoolean(context, LOGIN_AGREEMENT, false);
    }

    public static void setLoginAgreement(Context context,boolean isAgreement) {
        CacheUtils.putBoolean(context, LOGIN_AGREEMENT, isAgreement);
    }

    //工作台设置
    //工程师任务
    public static final String BOARD_SETTING_ENGINNER_TASKS = "BOARD_SETTING_ENGINNER_TASKS";
    //部门报单数据
    public static final String BOARD_SETTING_DEPT_REPORT = "BOARD_SETTING_DEPT_REPORT";
    //客户报单数据
    public static final String BOARD_SETTING_CUSTOMER_REPORT = "BOARD_SETTING_CUSTOMER_REPORT";
    //故障分类
    public static final String BOARD_SETTING_FULT_TYPE = "BOARD_SETTING_FULT_TYPE";
    //分公司情况
    public static final String BOARD_SETTING_BRANCH_COMPANY = "BOARD_SETTING_BRANCH_COMPANY";
    //任务完成
    public static final String BOARD_SETTING_TASK_SERVER = "BOARD_SETTING_TASK_SERVER";
    //任务指派
    public static final String BOARD_SETTING_TASK_TREND = "BOARD_SETTING_TASK_TREND";
    //任务处理
    public static final String BOARD_SETTING_TASK_STATISTICS = "BOARD_SETTING_TASK_STATISTICS";
    //转入请求
    public static final String BOARD_SETTING_TRANSFER_IN = "BOARD_SETTING_TRANSFER_IN";

    //看板各页面是否显示
    public static final String BOARD_ALL_SURVEY = "BOARD_ALL_SURVEY";
    public static final String BOARD_BRANCH_OFFICE_ALL_SURVEY = "BOARD_BRANCH_OFFICE_ALL_SURVEY";
    public static final String BOARD_BRANCH_OFFICE_SURVEY = "BOARD_BRANCH_OFFICE_SURVEY";
    public static final String BOARD_CUSTOMER_PRICE = "BOARD_CUSTOMER_PRICE_SURVEY";
    public static final String BOARD_CUSTOMER_PRICE_1 = "BOARD_CUSTOMER_PRICE_1";
    public static final String BOARD_CUSTOMER_PRICE_2 = "BOARD_CUSTOMER_PRICE_2";
    public static final String BOARD_CUSTOMER_SURVEY = "BOARD_CUSTOMER_SURVEY";
    public static final String BOARD_DEVICE_SURVEY = "BOARD_DEVICE_SURVEY";
    public static final String BOARD_DIY_ADDRESS_SURVEY = "BOARD_DIY_ADDRESS_SURVEY";
    public static final String BOARD_ENGINNER_SURVEY = "BOARD_ENGINNER_SURVEY";
    public static final String BOARD_FAULT_PHENOMENON_SURVEY = "BOARD_FAULT_PHENOMENON_SURVEY";
    public static final String BOARD_FAULT_TYPE_SURVEY = "BOARD_FAULT_TYPE_SURVEY";
    public static final String BOARD_PART_SURVEY = "BOARD_PART_SURVEY";
    public static final String BOARD_TASK_DETAILS_SURVEY = "BOARD_TASK_DETAILS_SURVEY";
    public static final String BOARD_TASK_SURVEY = "BOARD_TASK_SURVEY";

    /**
     * A null bean leaves all nine stored flags as they were; otherwise each flag is overwritten
     * from the bean.
     */
    public static void setBoardSettingInfo(Context context,BoardSettingBean boardSettingBean) {
        if(boardSettingBean!=null){
            CacheUtils.putBoolean(context, BOARD_SETTING_ENGINNER_TASKS, boardSettingBean.isEnginnerTasks());
            CacheUtils.putBoolean(context, BOARD_SETTING_DEPT_REPORT, boardSettingBean.isDeptReport());
            CacheUtils.putBoolean(context, BOARD_SETTING_CUSTOMER_REPORT, boardSettingBean.isCustomerReport());
            CacheUtils.putBoolean(context, BOARD_SETTING_FULT_TYPE, boardSettingBean.isFultType());
            CacheUtils.putBoolean(context, BOARD_SETTING_BRANCH_COMPANY, boardSettingBean.isBranchCompany());
            CacheUtils.putBoolean(context, BOARD_SETTING_TASK_SERVER, boardSettingBean.isBranchTaskServer());
            CacheUtils.putBoolean(context, BOARD_SETTING_TASK_TREND, boardSettingBean.isBranchTaskTrend());
            CacheUtils.putBoolean(context, BOARD_SETTING_TASK_STATISTICS, boardSettingBean.isBranchTaskStatistics());
            CacheUtils.putBoolean(context, BOARD_SETTING_TRANSFER_IN, boardSettingBean.isTransferIn());
        }

    }

    /**
     * Builds a new bean on every call; any flag never stored reads as true, so with no saved
     * settings every section is on.
     */
    public static BoardSettingBean getBoardSettingInfo(Context context) {
        BoardSettingBean boardSettingBean = new BoardSettingBean();
        boardSettingBean.setEnginnerTasks(CacheUtils.getBoolean(context, BOARD_SETTING_ENGINNER_TASKS, true));
        boardSettingBean.setDeptReport(CacheUtils.getBoolean(context, BOARD_SETTING_DEPT_REPORT, true));
        boardSettingBean.setCustomerReport(CacheUtils.getBoolean(context, BOARD_SETTING_CUSTOMER_REPORT, true));
        boardSettingBean.setFultType(CacheUtils.getBoolean(context, BOARD_SETTING_FULT_TYPE, true));
        boardSettingBean.setBranchCompany(CacheUtils.getBoolean(context, BOARD_SETTING_BRANCH_COMPANY, true));
        boardSettingBean.setBranchTaskServer(CacheUtils.getBoolean(context, BOARD_SETTING_TASK_SERVER, true));
        boardSettingBean.setBranchTaskTrend(CacheUtils.getBoolean(context, BOARD_SETTING_TASK_TREND, true));
        boardSettingBean.setBranchTaskStatistics(CacheUtils.getBoolean(context, BOARD_SETTING_TASK_STATISTICS, true));
        boardSettingBean.setTransferIn(CacheUtils.getBoolean(context, BOARD_SETTING_TRANSFER_IN, true));
        return boardSettingBean;
    }

    /**
     * Each board page has a set/get pair over its own key, and every getter defaults to true, so a
     * page is shown until it is switched off; getBoardViewPage consults these flags.
     */
    public static void setBoardTaskSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_TASK_SURVEY, visible);
    }

    public static boolean getBoardTaskSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_TASK_SURVEY, true);
    }

    public static void setBoardTaskDetailsSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_TASK_DETAILS_SURVEY, visible);
    }

    public static boolean getBoardTaskDetailsSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_TASK_DETAILS_SURVEY, true);
    }

    public static void setBoardAllSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_ALL_SURVEY, visible);
    }

    public static boolean getBoardAllSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_ALL_SURVEY, true);
    }

    public static void setBoardBranchOfficeAllSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_BRANCH_OFFICE_ALL_SURVEY, visible);
    }

    public static boolean getBoardBranchOfficeAllSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_BRANCH_OFFICE_ALL_SURVEY, true);
    }

    public static void setBoardBranchOfficeSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_BRANCH_OFFICE_SURVEY, visible);
    }

    public static boolean getBoardBranchOfficeSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_BRANCH_OFFICE_SURVEY, true);
    }

    public static void setBoardEnginnerSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_ENGINNER_SURVEY, visible);
    }

    public static boolean getBoardEnginnerSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_ENGINNER_SURVEY, true);
    }

    public static void setBoardCustomerSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_CUSTOMER_SURVEY, visible);
    }

    public static boolean getBoardCustomerSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_CUSTOMER_SURVEY, true);
    }

    public static void setBoardDeviceSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_DEVICE_SURVEY, visible);
    }

    public static boolean getBoardDeviceSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_DEVICE_SURVEY, true);
    }

    public static void setBoardFaultTypeSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_FAULT_TYPE_SURVEY, visible);
    }

    public static boolean getBoardFaultTypeSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_FAULT_TYPE_SURVEY, true);
    }

    public static void setBoardFaultPhenomenonSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_FAULT_PHENOMENON_SURVEY, visible);
    }

    public static boolean getBoardFaultPhenomenonSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_FAULT_PHENOMENON_SURVEY, true);
    }

    public static void setBoardDIYAddressSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_DIY_ADDRESS_SURVEY, visible);
    }

    public static boolean getBoardDIYAddressSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_DIY_ADDRESS_SURVEY, true);
    }

    public static boolean getBoardPartsSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_PART_SURVEY, true);
    }

    public static void setBoardPartsSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_PART_SURVEY, visible);
    }

    /**
     * The key string behind BOARD_CUSTOMER_PRICE is BOARD_CUSTOMER_PRICE_SURVEY, so anything
     * reading the raw key must use that string.
     */
    public static boolean getBoardCustomerPriceSurvey(Context context) {
        return CacheUtils.getBoolean(context, BOARD_CUSTOMER_PRICE, true);
    }

    public static void setBoardCustomerPriceSurvey(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_CUSTOMER_PRICE, visible);
    }

    public static boolean getBoardCustomerPrice_1(Context context) {
        return CacheUtils.getBoolean(context, BOARD_CUSTOMER_PRICE_1, true);
    }

    public static void setBoardCustomerPrice_1(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_CUSTOMER_PRICE_1, visible);
    }

    public static boolean getBoardCustomerPrice_2(Context context) {
        return CacheUtils.getBoolean(context, BOARD_CUSTOMER_PRICE_2, true);
    }

    public static void setBoardCustomerPrice_2(Context context, boolean visible) {
        CacheUtils.putBoolean(context, BOARD_CUSTOMER_PRICE_2, visible);
    }

    //欢迎首页
    public static int getStartPage(Context context) {
        // Defaults to 0 when no start page has been chosen.
        return CacheUtils.getInt(context, START_PAGE, 0);
    }

    public static void setStartPage(Context context, int startPage) {
        CacheUtils.putInt(context, START_PAGE, startPage);
    }

    //判断是不是自己的工单(报修人或创建人)
    public static boolean isMy(OrderDetailBean orderDetailBean, Context context) {
        // True when the cached user id equals the order's customer user id or its creator id; a
        // null detail or order gives false. equals is called on the order's ids, so those must be
        // non-null.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            return orderDetailBean.getOrder().getCustomer_user_id().equals(getUserId(context))
                    || orderDetailBean.getOrder().getCreate_user_id().equals(getUserId(context));
        }
        return false;
    }

    //工作台功能缓存，按类型和用户区分
    public static List<WorkBenchFunBean> getMainBenchFun(String type, Context context) {
        // The key joins the prefix, type and current user id, so each user and type has its own
        // list; for example type "home" and user id "42" use MAIN_BENCH_FUNhome42. An empty entry
        // returns null.
        String json = CacheUtils.getString(context, MAIN_BENCH_FUN + type + getUserId(context), "");
        if (!TextUtils.isEmpty(json)) {
            List<WorkBenchFunBean> list = JSON.parseArray(json, WorkBenchFunBean.class);
            return list;
        } else {
            return null;
        }
    }

    public static void setMainBenchFun(Context context, String type, List<WorkBenchFunBean> workBenchFunBeans) {
        // The common-default flag is cleared before saving, so getCommonDef returns false for this
        // type and user even when an empty list is stored.
        setCommonDef(context, type);
        String userId = getUserId(context);
        if (workBenchFunBeans != null && workBenchFunBeans.size() > 0) {
            String json = OtherUtils.getJsonString(workBenchFunBeans);
            CacheUtils.putString(context, MAIN_BENCH_FUN + type + userId, json);
        } else {
            // Null or empty input stores an empty string, which getMainBenchFun reads back as
            // null.
            CacheUtils.putString(context, MAIN_BENCH_FUN + type + userId, "");
        }
    }

    public static void setCommonDef(Context context, String type) {
        // Uses the same type and user id suffix as the list key, so the flag is tracked per user
        // and type.
        CacheUtils.putBoolean(context, MAIN_BENCH_FUN_COMMON_DEF + type + getUserId(context), false);
    }

    public static boolean getCommonDef(Context context, String type) {
        // Returns true until setCommonDef or setMainBenchFun has run for this type and user.
        return CacheUtils.getBoolean(context, MAIN_BENCH_FUN_COMMON_DEF + type + getUserId(context), true);
    }

    //主公司中的角色名
    public static String getRoleName(Context context) {
        // Null when no main company can be found in the cached list.
        CompanyBean companyBean = getMainCompany(context);
        if (companyBean != null) {
            return companyBean.getUser_role();
        }
        return null;
    }

    public static void setWorkBenchNumberTime(Context context) {
        // Stores the current epoch milliseconds as a decimal string, which isRefreshNumber later
        // reads as a BigDecimal.
        CacheUtils.putString(context, MAIN_WORK_BENCH_NUMBER_REFRESH_TIME, System.currentTimeMillis() + "");
    }

    public static String getWorkBenchNumberTime(Context context) {
        return CacheUtils.getString(context, MAIN_WORK_BENCH_NUMBER_REFRESH_TIME, "");
    }

    //距上次刷新超过1秒才允许再次刷新
    public static boolean isRefreshNumber(Context context) {
        // No stored time allows a refresh straight away.
        String time = getWorkBenchNumberTime(context);
        if (time.equals("") || TextUtils.isEmpty(time)) {
            return true;
        }
        // Compares the elapsed milliseconds with 1000: stored 1000000 and now 1000500 gives 500,
        // so false; now 1001001 gives 1001, so true. Exactly 1000 still gives false.
        return new BigDecimal(System.currentTimeMillis()).subtract(new BigDecimal(time))
                .compareTo(new BigDecimal(1000)) > 0;
    }

    public static boolean checkHaveBoard(Context context){
        boolean have = false;
        // Builds every board fragment just to count the pages of the returned BoardBean, so each
        // call creates new fragment instances.
        List<BaseFragment> pageList = UserUtils.getBoardViewPage(context).getPageList();
        if (UserUtils.getBoardVisible(context)&&pageList != null && pageList.size() > 0) {
           have = true;
        }
        return have;
    }

    public static boolean checkBoardPermission(Context context){
        boolean have = false;
        // True when any of the listed role permission codes holds for the current company id, or
        // when checkPriceCenter finds at least one price-center entry.
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 552000)||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 552100) ||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 557000) ||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 559100) ||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 558200) ||
                UserUtils.checkPriceCenter(context)||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 558100)    ) {
            have = true;
        }
        return have;
    }

    public static boolean checkHaveBoard2(Context context){
        boolean have = false;
        // Since && binds tighter than ||, the first clause needs both a VIP level starting with
        // "1" and permission 150, while 791 alone or checkBoardPermission alone is enough.
        // Example: VIP "3..." with 540 but not 331 still passes.
        if (UserUtils.getVipLevel(context).startsWith("1") && App.getPermission().checkPermission(UserUtils.getCompanyId(context), 150) ||
                App.getPermission().checkPermission(UserUtils.getCompanyId(context), 791) ||
                (UserUtils.getVipLevel(context).startsWith("2") && (App.getPermission().checkPermission(UserUtils.getCompanyId(context), 331) || App.getPermission().checkPermission(UserUtils.getCompanyId(context), 540))) || UserUtils.checkBoardPermission(context)||
                (UserUtils.getVipLevel(context).startsWith("3") && (App.getPermission().checkPermission(UserUtils.getCompanyId(context),331) || App.getPermission().checkPermission(UserUtils.getCompanyId(context),540))) || UserUtils.checkBoardPermission(context)) {
             have = true;
        }
        return have;
    }

    public static boolean checkPriceCenter(Context context){
        // True when the user sees at least one price-center entry.
        List<PriceCenterBean> priceCenterBeans = UserUtils.checkPriceCenterBtn(context);
        return priceCenterBeans.size()>0;
    }

    public static List<PriceCenterBean> checkPriceCenterBtn(Context context){
        // customer holds either with a VIP level starting "2" or "3" plus both permissions 730 and
        // 331, or with role 552100 alone, since && binds tighter than ||. For example VIP "1..."
        // with role 552100 still gets the customer entry.
        List<PriceCenterBean> priceCenterBeans = new ArrayList<>();
        //客户
        boolean customer = (UserUtils.getVipLevel(context).startsWith("2") || UserUtils.getVipLevel(context).startsWith("3")) && App.getPermission().checkPermission(UserUtils.getCompanyId(context), 730) && App.getPermission().checkPermission(UserUtils.getCompanyId(context), 331)||
                App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 552100);
        //报修部门
        boolean repairDept = UserUtils.getVipLevel(context).startsWith("2") && App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 551100);
        //服务部门
        boolean serverDept = App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 551200);

        // Entries are added in fixed order with ids 1, 2 and 3; a VIP "3" user never gets id 2,
        // because repairDept also requires a level starting with "2".
        if(customer){
            priceCenterBeans.add(new PriceCenterBean(1,"客户"));
        }
        if(repairDept){
            priceCenterBeans.add(new PriceCenterBean(2,"报修部门"));
        }
        if(serverDept){
            priceCenterBeans.add(new PriceCenterBean(3,"服务部门"));
        }
      return priceCenterBeans;
    }

    public static List<PriceCenterBean> checkServerDataBtn(Context context){
        // Same pattern as checkPriceCenterBtn with two role checks: ids 1 and 2 in that order, and
        // an empty list when neither holds.
        List<PriceCenterBean> priceCenterBeans = new ArrayList<>();
        //报修部门单数
        boolean repairDept = App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 551500);
        //服务部门单数
        boolean serverDept = App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 551600);

        if(repairDept){
            priceCenterBeans.add(new PriceCenterBean(1,"报修部门单数"));
        }
        if(serverDept){
            priceCenterBeans.add(new PriceCenterBean(2,"服务部门单数"));
        }
        return priceCenterBeans;
    }

    /**
     * Returns a BoardBean built from two lists: the first holds pages whose visibility flag is on,
     * the second holds every page the user may see whatever its flag. Pages appear in the order of
     * the checks below.
     */
    public static BoardBean getBoardViewPage(Context context) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        List<BaseFragment> fragmentList1 = new ArrayList<>();
        //普通
        if (UserUtils.getVipLevel(context).startsWith("1") && (App.getPermission().checkPermission(UserUtils.getCompanyId(context), 150) || App.getPermission().checkPermission(UserUtils.getCompanyId(context), 140))) {
            // Requires a VIP level starting with "1" and permission 150 or 140; the fragment goes
            // into the full list even when its visibility flag is off.
            DataFragment dataFragment = DataFragment.newInstance();
            if (UserUtils.getBoardAllSurvey(context)) {
                fragmentList.add(dataFragment);
            }
            fragmentList1.add(dataFragment);
        }
        //精准
        if ((UserUtils.getVipLevel(context).startsWith("2") || UserUtils.getVipLevel(context).startsWith("3"))&& (App.getPermission().checkPermission(UserUtils.getCompanyId(context), 331) || App.getPermission().checkPermission(UserUtils.getCompanyId(context), 332))) {
            // Levels starting with "2" or "3" need permission 331 or 332 for this page.
            ServerDataFragment serverDataFragment = ServerDataFragment.newInstance();
            if (UserUtils.getBoardAllSurvey(context)) {
                fragmentList.add(serverDataFragment);
            }
            fragmentList1.add(serverDataFragment);
        }
        //工时
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 551810)) {
                // This page has no visibility flag and is added only to the visible list, so it is
                // missing from the second list.
                WorkTimeBoardFragment workTimeBoardFragment = WorkTimeBoardFragment.newInstance();
               fragmentList.add(workTimeBoardFragment);
        }
        //价格中心
        if (UserUtils.checkPriceCenter(context)) {
            // Uses the same checkPriceCenter rule that checkBoardPermission includes, shown or
            // hidden by the customer price flag.
            PriceCenterOverviewFragment priceCenterOverviewFragment = PriceCenterOverviewFragment.newInstance();
            if (UserUtils.getBoardCustomerPriceSurvey(context)) {
                fragmentList.add(priceCenterOverviewFragment);
            }
            fragmentList1.add(priceCenterOverviewFragment);
        }

        //看板
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(context), 540)) {
            // Permission 540 adds the task page; the task details page is added only for VIP
            // levels starting with "2".
            TaskFragment taskFragment = TaskFragment.newInstance();
            if (UserUtils.getBoardTaskSurvey(context)) {
                fragmentList.add(taskFragment);
            }
            fragmentList1.add(taskFragment);


            if (UserUtils.getVipLevel(context).startsWith("2")) {
                TaskDetailsFragment taskDetailsFragment = TaskDetailsFragment.newInstance();
                if (UserUtils.getBoardTaskDetailsSurvey(context)) {
                    fragmentList.add(taskDetailsFragment);
                }
                fragmentList1.add(taskDetailsFragment);
            }
        }
        //总部
        if (App.getPermission().checkPermission(UserUtils.getCompanyId(context), 792)) {
            // Permission 792 brings two pages, each with its own visibility flag.
            HeadquartersFragment headquartersFragment = HeadquartersFragment.newInstance();
            if (UserUtils.getBoardBranchOfficeAllSurvey(context)) {
                fragmentList.add(headquartersFragment);
            }
            fragmentList1.add(headquartersFragment);

            BranchOfficeFragment branchOfficeFragment = BranchOfficeFragment.newInstance();
            if (UserUtils.getBoardBranchOfficeSurvey(context)) {
                fragmentList.add(branchOfficeFragment);
            }
            fragmentList1.add(branchOfficeFragment);

        }

        //工程师
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 710)) {
            // From here each page follows one pattern: a role permission adds the fragment to the
            // full list, and its own flag decides whether it also goes into the visible list.
            EngineerFragment engineerFragment = EngineerFragment.newInstance();
            if (UserUtils.getBoardEnginnerSurvey(context)) {
                fragmentList.add(engineerFragment);
            }
            fragmentList1.add(engineerFragment);
        }

        //客户
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 552000)) {
            CustomerFragment customerFragment = CustomerFragment.newInstance();
            if (UserUtils.getBoardCustomerSurvey(context)) {
                fragmentList.add(customerFragment);
            }
            fragmentList1.add(customerFragment);
        }

        //设备
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 557000)){
            DeviceFragment deviceFragment = DeviceFragment.newInstance();
            if (UserUtils.getBoardDeviceSurvey(context)) {
                fragmentList.add(deviceFragment);
            }
            fragmentList1.add(deviceFragment);
        }

        //配件报单数据
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 559100)){
            PartsFragment partsFragment = PartsFragment.newInstance();
            if (UserUtils.getBoardPartsSurvey(context)){
                fragmentList.add(partsFragment);
            }
            fragmentList1.add(partsFragment);
        }

        //故障现象
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 558100)){
            // 558100 and 558200 also count in checkBoardPermission, while 558300 for the custom
            // address page does not.
            FaultPhenomenonFragment faultPhenomenonFragment = FaultPhenomenonFragment.newInstance();
            if (UserUtils.getBoardFaultPhenomenonSurvey(context)){
                fragmentList.add(faultPhenomenonFragment);
            }
            fragmentList1.add(faultPhenomenonFragment);

        }

        //故障分类
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 558200)){

            FaultTypeFragment faultTypeFragment = FaultTypeFragment.newInstance();
            if (UserUtils.getBoardFaultTypeSurvey(context)){
                fragmentList.add(faultTypeFragment);
            }
            fragmentList1.add(faultTypeFragment);
        }

        //自定义地址
        if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 558300)){

            DIYAddressFragment diyAddressFragment = DIYAddressFragment.newInstance();
            if (UserUtils.getBoardDIYAddressSurvey(context)){
                fragmentList.add(diyAddressFragment);
            }
            fragmentList1.add(diyAddressFragment);
        }

        // Both lists can share fragment instances, so a page in the visible list is the same
        // object as its entry in the full list.
        return new BoardBean(fragmentList, fragmentList1);
    }


}
