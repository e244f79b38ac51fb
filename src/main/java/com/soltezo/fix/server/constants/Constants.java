/*
 * Holds the app's global settings and code tables: a mode switch that sets the debug, push,
 * logging and proxy flags and passes the default API base to UrlName, enums for order-list
 * categories, fragment kinds and list-click tags, and int and String codes for order fields,
 * statuses, push jumps, upload kinds and workbench menu entries. The flags are private static
 * state, written through public setters that init calls in one block per mode, and they read false
 * until something writes them. The menu ids feed getMenuDrawableId, which maps each known id to a
 * drawable resource and any other id to 0. Several code groups reuse the same numbers, so a code
 * has meaning only together with the table it came from.
 */
package com.soltezo.fix.server.constants;

import com.soltezo.fix.server.R;

import java.io.File;
import java.io.Serializable;

/**
 * @project 常量
 */
public class Constants {
    /**
     * Public and non-final, so any code can replace it at run time. init neither reads nor writes
     * it and passes API_URL_DEF to UrlName instead, so a change here does not reach UrlName
     * through init.
     */
    public static String API_URL = "https://mapi.service-desk.example/";
    /**
     * These four flags and WIFIPROXY start as false, the Java default for a static boolean. A read
     * before init or a setter runs therefore reports every feature as off.
     */
    private static boolean APPDEBUG;
    private static boolean PUSHDEBUG;
    private static boolean LOGDEBUG;
    private static boolean NETLOGDEBUG;
   // 默认false，需要时代理的true
    private static boolean WIFIPROXY ;

    /**
     * Private, with a getter and no setter, so nothing in this class changes it. It is a String,
     * so compare it with equals, not ==.
     */
    private static String HOT_FIX_VERSION = "1002";


    /**
     * init has one branch for each of these three modes and no default. A fourth mode added here
     * without a branch there would leave every flag and URL as it was.
     */
    public enum APP_MODEL {/**请求开关*/
        DEV, PRE, RELEASE
    }

    /**
     * Writes all five flags and both UrlName URLs in one call. DEV and PRE write identical values
     * (four debug flags on, proxy off), and RELEASE turns the four debug flags off. All three
     * branches pass API_URL_DEF to both UrlName setters, so the mode changes only the flags. A
     * null appModel makes the switch throw NullPointerException before any flag is written.
     */
    public static void init(APP_MODEL appModel) {
        switch (appModel) {
            // 开发
            case DEV:
                // Each setter writes its own field and none reads another, so the order of these
                // calls does not affect the result.
                setLOGDEBUG(true);
                setNETLOGDEBUG(true);
                setAPPDEBUG(true);
                setPUSHDEBUG(true);
                setWIFIPROXY(false);
                UrlName.setApiUrl(API_URL_DEF);
                UrlName.setApiUrlDeveloper(API_URL_DEF);
                break;

            // 预发布
            case PRE:
                setLOGDEBUG(true);
                setNETLOGDEBUG(true);
                setAPPDEBUG(true);
                setPUSHDEBUG(true);
                setWIFIPROXY(false);
                UrlName.setApiUrl(API_URL_DEF);
                UrlName.setApiUrlDeveloper(API_URL_DEF);
                break;

            // 上线
            case RELEASE:
                setLOGDEBUG(false);
                setAPPDEBUG(false);
                setPUSHDEBUG(false);
                setWIFIPROXY(false);
                setNETLOGDEBUG(false);
                UrlName.setApiUrl(API_URL_DEF);
                UrlName.setApiUrlDeveloper(API_URL_DEF);
                break;
        }
    }


    /**
     * The setters and getters are plain reads and writes of non-volatile fields without locking. A
     * flag changed on one thread is not guaranteed to be seen at once by another. Values written
     * before a thread is started are visible to that thread.
     */
    public static void setLOGDEBUG(boolean lOGDEBUG) {
        LOGDEBUG = lOGDEBUG;
    }

    /**
     * Despite the parameter name, this writes only NETLOGDEBUG and leaves LOGDEBUG unchanged.
     */
    public static void setNETLOGDEBUG(boolean LOGDEBUG) {
        NETLOGDEBUG = LOGDEBUG;
    }

    public static void setAPPDEBUG(boolean aPPDEBUG) {
        APPDEBUG = aPPDEBUG;
    }

    public static void setPUSHDEBUG(boolean pUSHDEBUG) {
        PUSHDEBUG = pUSHDEBUG;
    }

    public static boolean isLOGDEBUG() {
        return LOGDEBUG;
    }

    public static boolean isNETLOGDEBUG() {
        return NETLOGDEBUG;
    }


    public static boolean isAPPDEBUG() {
        return APPDEBUG;
    }


    public static boolean isPUSHDEBUG() {
        return PUSHDEBUG;
    }

    public static  boolean isWIFIPROXY() {
        return WIFIPROXY;
    }

    /**
     * The parameter shadows the field, so the class-qualified name is what makes this write the
     * static flag. Without it the parameter would be assigned to itself and the flag would stay
     * false.
     */
    public static void setWIFIPROXY(boolean WIFIPROXY) {
        Constants.WIFIPROXY = WIFIPROXY;
    }

    public static String getHotFixVersion() {
        return HOT_FIX_VERSION;
    }

    private static final String SEGMENTING_LINE = "/";
    /**
     * Each directory constant joins one shared root folder name to a subfolder with
     * File.separator, so with a '/' separator IMAGE_DIR reads root + "/image". None starts with a
     * separator, so all are relative paths. Subfolder spellings such as "dwonload" are part of the
     * path text, and changing one would point to a different folder.
     */
    public static final String IMAGE_DIR = "baoxiuguanjia" + File.separator + "image";
    public static final String APK_DIR = "baoxiuguanjia" + File.separator + "apk";
    public static final String AUDIO_DIR = "baoxiuguanjia" + File.separator + "audio";
    public static final String DWONLOAD_DIR = "baoxiuguanjia" + File.separator + "dwonload";
    public static final String ELECTRONICORDER_DIR = "baoxiuguanjia" + File.separator + "ElectronicOrder";

    // 订单列表一级分类规则
    /**
     * 订单类型，一级纬度，MAINLIST 枚举，
     */
    public enum MAINLIST implements Serializable {
        /**
         * 报修
         */
        REPORT,
        /**
         * 服务
         */
        SERVER,
        /**
         * Like the other enums here, MAINLIST implements Serializable, which java.lang.Enum
         * already provides. Enum values serialize by name, so renaming a constant breaks any
         * serialized value that holds the old name, and reordering changes ordinal().
         */
        PIE_SERVER, TASK,
        /**
         * 公共抢修
         */
        GRAB,
        CHECK, CHECK_1, CHECK_2, CHECK_3,
        /**
         * 跟进中的老订单
         */
        FOLLOW,
        /**
         * ORDER_ALL also exists in OrderFragmentType, and ARRAIGNMENT exists in all three enums.
         * These are separate constants of different types and never equal each other, so matching
         * across enums needs name() or an explicit mapping.
         */
        ORDER_ALL, COMPLAIN,
        /**
         * 报修分公司派单
         */
        BENCH_REOPRT,
        /**
         * 服务点分公司推荐
         */
        BENCH_SERVER,
        /**
         * 服务点转到上级
         */
        ARRAIGNMENT,

        CUSTOMER_ORDER, DELAY, OUTSOURCING, REFUSE_ACCEPT
    }
    // 订单明细列表、详情二级分类功能
    public enum OrderFragmentType implements Serializable {
        /**
         * Several constants come in DEAL_ and DETAIL_ pairs, such as DEAL_TASK with DETAIL_TASK
         * and DEAL_CHECK with DETAIL_CHECK. REPORT and ORDER_ALL_DETAIL repeat names used by the
         * other enums but are distinct values.
         */
        REPORT, REPORT_ADD,BRANCH_OFFICE_ADD, DEAL_REPORT_INSPECTION, DETAIL_REPORT_INSPECTION,
        DEAL_ORDER,             //单处理订单
        DEAL_COMPLAIN_ORDER,
        DEAL_TRANSFER_ORDER,
        DEAL_TASK,             //任务单处理订单
        DEAL_INSPECTION_ORDER, //巡检任务单处理订单（指派）
        DEAL_INSPECTION_GRAB_ORDER, //巡检任务单处理订单（原公共抢修）
        DEAL_INSPECTION_TASK,  //巡检任务单处理订单（指派）
        DETAIL_ORDER,          //详情
        DETAIL_TRANSFER_ORDER,
        DETAIL_COMPLAIN_ORDER,
        DETAIL_BRANCH_ORDER,
        DETAIL_FOLLOW_ORDER,
        DEAL_GRAB, DEAL_CHECK, DETAIL_CHECK,
        DETAIL_TASK,
        DETAIL_INSPECTION_ORDER,
        DETAIL_INSPECTION_TASK,
        DEAL_REPORT, DETAIL_REPORT,
        CHECK_POINT , OTHER, POLLING_ADD, INSTALL_ADD, INSTALL_APPLY, ARRAIGNMENT,ORDER_ALL,ORDER_ALL_DETAIL
    }
    /**
     * NAN is declared first, so its ordinal() is 0. It is an ordinary enum constant and has
     * nothing to do with floating-point NaN.
     */
    public enum LIST_ITEM_CLICK_TAG implements Serializable {
        /**
         * 占位符
         */
        NAN,
        /**
         * 报修列表.呼叫
         */
        REPORT_CALL_PHONE,
        /**
         * 报修列表.整个item
         */
        REPORT_ITEM,
        /**
         * 报修列表.进度
         */
        REPORT_PROGRESS,
        /**
         * 报修列表.进度明细
         */
        REPORT_PROGRESS_DETAIL,
        /**
         * 巡检任务
         */
        REPORT_INSPECTION_PROGRESS,
        /**
         * 巡检任务详情
         */
        REPORT_INSPECTION_PROGRESS_DETAIL,
        /**
         * 报修列表.帖子
         */
        REPORT_BBS,
        /**
         * 报修列表.投诉
         */
        REPORT_COMPLAINT,
        /**
         * 报修列表.进度催单
         */
        REPORT_REMIND,
        /**
         * 报修列表.已催单
         */
        REPORT_REMINDED,
        /**
         * 报修列表.电子派单
         */
        REPORT_ORDER_ELEC,
        /**
         * 报修列表.发送
         */
        REPORT_SEND,
        /**
         * 报修列表.完成
         */
        REPORT_FINISH,
        /**
         * 报修列表.拒绝接单
         */
        REPORT_REFUSE_ACCEPT,
        /**
         * 报修列表.评价
         */
        REPORT_EVALUATED,
        /**
         * 报修列表.评价
         */
        REPORT_EVALUATED_v2,

        /**
         * 报修列表.明细
         */
        REPORT_DETAIL,
        /**
         * 服务单.呼叫
         */
        SERVER_CALL_PHONE,
        /**
         * 服务单.处理
         */
        SERVER_DEAL,

        /**
         * SERVER_DEAL2 has no Javadoc of its own; the comment above SERVER_DEAL covers only that
         * constant.
         */
        SERVER_DEAL2,
        /**
         * 服务单.明细
         */
        SERVER_DETAIL,
        /**
         * 服务单.服务确认
         */
        SERVER_SERVICE_CONFIRM,
        /**
         * 服务单.客户确认
         */
        SERVER_CUSTOMER_CONFIRM,
        /**
         * 服务单.电子派单
         */
        SERVER_ORDER_ELEC,
        /**
         * 服务单.进度
         */
        SERVER_PROGRESS,
        /**
         * 服务单.进度明细
         */
        SERVER_PROGRESS_DETAIL,
        /**
         * 服务单.整个item
         */
        SERVER_ITEM,
        /**
         * 服务单.帖子
         */
        SERVER_BBS,
        /**
         * 任务单.呼叫
         */
        TASK_CALL_PHONE,
        /**
         * 任务单.整个item
         */
        TASK_ITEM,
        /**
         * 任务单.处理
         */
        TASK_DEAL,
        /**
         * 任务单.明细
         */
        TASK_DETAIL,
        /**
         * 任务单.签到
         */
        TASK_SING,
        /**
         * 任务单.出发
         */
        TASK_GO,
        /**
         * 任务单.服务确认
         */
        TASK_SERVICE_CONFIRM,
        /**
         * 任务单.增补
         */
        TASK_ADD_INFO,
        /**
         * 任务单.接单
         */
        TASK_RECEIVING,
        /**
         * 任务单.生成电子派单
         */
        TASK_CREATE_ORDER_ELEC,
        /**
         * 任务单.无网
         */
        TASK_CREATE_ORDER_ELEC2,
        /**
         * 任务单.电子派单
         */
        TASK_ORDER_ELEC,
        /**
         * 任务单.帖子
         */
        TASK_BBS,
        /**
         * 任务单.进度
         */
        TASK_PROGRESS,
        /**
         * 任务单.进度明细
         */
        TASK_PROGRESS_DETAIL,
        /**
         * 订单明细.明细
         */
        ORDER_ALL_DETAIL,
        /**
         * 订单明细.督办明细
         */
        ORDER_ALL_EVALUATE_MANAGER,
        /**
         * 订单明细.进度
         */
        ORDER_ALL_PROGRESS,
        /**
         * 订单跟进.明细
         */
        FOLLOW_DETAIL,
        /**
         * 订单明细.评论
         */
        ORDER_ALL_BBS,
        /**
         * 订单明细.投诉
         */
        ORDER_ALL_COMPLAINT,
        /**
         * 订单列表.评论无权限
         */
        BBS_NOT_ENABLED,
        /**
         * 订单列表.投诉无权限
         */
        COMPLAINT_NOT_ENABLED,
        /**
         * 订单列表.投诉
         */
        COMPLAINT_ITEM,
        /**
         * 订单列表.投诉-投诉处理
         */
        COMPLAINT_COMPLAINT,
        /**
         * 订单列表.投诉-按钮
         */
        COMPLAINT_BTN,
        /**
         * 巡检任务.列表
         */
        CHECK_ITEM,
        /**
         * 巡检任务.处理
         */
        CHECK_DEAL,
        /**
         * 分公司报修
         */
        BRANCH_REPORT,
        /**
         * 分公司服务
         */
        BRANCH_SERVER,
        /**
         * 仲裁
         */
        ARRAIGNMENT, GRAB_ORDER_DEAL,
    }

    // 订单进度
    public static final int ORDER_ADDRESS = 1120;
    /**
     * Order progress field codes. Within this block every value is distinct, but the list is not
     * in numeric order: the codes run from 1010 to 1160 in steps of ten, plus 1041 and 1051 next
     * to 1040 and 1050. The same numbering continues with ORDER_REPORT_ADDRESS_DETAIL (1170),
     * REPORT_CONTACTS to REPORT_SN (1180 to 1220), CUSTOM_1 (1230) and CUSTOM_2 (1240), so check a
     * new field code against all of them.
     */
    public static final int ORDER_APPOINTMENT_TIME = 1140;
    public static final int ORDER_DEAL_IMAGE = 1110;
    public static final int ORDER_COST = 1100;
    public static final int ORDER_FILE = 1041;
    public static final int ORDER_TAG = 1040;
    public static final int ORDER_AUDIO = 1030;
    public static final int ORDER_VIDEO = 1020;
    public static final int ORDER_IMAGE = 1010;
    public static final int ORDER_REMARK = 1080;
    public static final int ORDER_DEVICE = 1070;
    public static final int ORDER_PRODUCT = 1060;
    public static final int ORDER_FAULTTYPE = 1050;
    public static final int ORDER_FAULTPHENOMENON = 1051;
    public static final int ORDER_PARTS = 1090;
    public static final int ORDER_DEAL_VIDEO = 1160;
    public static final int ORDER_DEPARTMENT = 1130;
    public static final int ORDER_CUSTOM_ADDRESS = 1150;


    public static final int DIAN_JIAN_SAO_MA_DIAN_JIAN = 9101;//扫码实时 点位巡检

    public static final int CUSTOMER_DEPT = 941000;//保修订单部门选择


    /**
     * These small status codes are not all distinct. 23 is both ORDER_SERVICE_IMG_DISPOSE and
     * ORDER_SERVICE_DISPOSE, 27 is ORDER_SERVICE_IMG_FINISH and ORDER_SERVICE_FINISH, 33 is
     * ORDER_TASK_IMG_DISPOSE and ORDER_TASK_DISPOSE, and 37 is ORDER_TASK_IMG_APPEAR and
     * ORDER_TASK_FINISH. Java rejects a switch with two case labels of equal value, so only one
     * name of each pair can appear in a single switch.
     */
    public static final int ORDER_REPORT_FOR_OTHER = 10;
    public static final int ORDER_CLOSE = 17;
    public static final int ORDER_SERVICE_IMG_DISPOSE = 23;
    public static final int ORDER_SERVICE_IMG_FINISH = 27;
    public static final int ORDER_TASK_IMG_DISPOSE = 33;
    public static final int ORDER_TASK_IMG_APPEAR = 37;
    public static final int ORDER_SERVICE_DISPOSE = 23;
    public static final int ORDER_SERVICE_HANG = 24;
    public static final int ORDER_SERVICE_FINISH = 27;
    public static final int ORDER_SERVICE_CLOSE = 29;
    public static final int ORDER_TASK_DISPOSE = 33;
    public static final int ORDER_TASK_APPEAR = 34;
    public static final int ORDER_TASK_FINISH = 37;
    public static final int INSTALL_FROM = 1310;
    public static final int INSTALL_ORDER_NUMBER = 1320;
    public static final int INSTALL_APPOINTMENT = 1330;
    public static final int REPORT_CONTACTS = 1180;
    public static final int REPORT_MOBILE = 1190;
    public static final int REPORT_PHONE = 1200;
    public static final int REPORT_DESCRIBLE = 1210;
    public static final int REPORT_SN = 1220;
    /**
     * SHEN_LING_AN_ZHUANG (1201) falls between REPORT_PHONE (1200) and REPORT_DESCRIBLE (1210),
     * yet getMenuDrawableId treats it as a menu id and maps it, together with TIAN_JIA_AN_ZHUANG
     * (2202), to icon_install_order.
     */
    public static final int SHEN_LING_AN_ZHUANG = 1201;

    // 订单进度 end

    // 订单推送
    public static final int PUSHJUMP_TYPE_UNKONEW = 99;
    /**
     * Push jump codes reuse status numbers: 27 equals ORDER_SERVICE_FINISH and 37 equals
     * ORDER_TASK_FINISH. An int alone cannot tell which table it belongs to, so code reading one
     * must already know whether it holds a push type or a status.
     */
    public static final int PUSHJUMP_TYPE_ORDERSERVICE_DETAIL = 27;
    public static final int PUSHJUMP_TYPE_ORDERTASK_DETAIL = 37;
    public static final int PUSHJUMP_TYPE_ORDERCHECK_HANDLE = 55;
    public static final int PUSHJUMP_TYPE_PROJECT = 1013;


    public static final int PUSHJUMP_STOCK_LIMIT = 90;
    public static final int PUSHJUMP_STOCK_ADD = 95;
    public static final int PUSHJUMP_TYPE_ARRAIGNMENT = 85;

    /**
     * Workbench menu ids. Each menu group takes a block of numbers with a shared prefix, e.g. 1101
     * to 1107 here, 2101 to 2115 for DING_DAN_CHI_ and 3101 to 3105 for REN_WU_LAN_.
     * getMenuDrawableId switches on these values, so every id used there must differ from every
     * other id in that switch, or the class will not compile.
     */
    public static final int KUAI_BAO_XIU_WO_YAO_BAO_XIU = 1101;
    public static final int KUAI_BAO_XIU_JING_XING_ZHONG = 1102;
    public static final int KUAI_BAO_XIU_DAI_QUE_REN = 1103;
    public static final int KUAI_BAO_XIU_YI_WAN_CHENG = 1104;
    public static final int KUAI_BAO_XIU_DAI_PING_JIA = 1105;
    public static final int KUAI_BAO_XIU_DAI_SHEN_HE = 1106;


    public static final int KUAI_BAO_XIU_SOU_SUO = 1107;
    /**
     * DING_DAN_CHI_ ids are spread through the class. Together they fill 2101 to 2115 with no gap;
     * most of the rest are declared further down.
     */
    public static final int DING_DAN_CHI_CHAO_SHI_DAN = 2109;


    public static final int DING_DAN_CHI_GUA_DAN_ZHONG = 2103;

    public static final int DING_DAN_CHI_JU_SHOU_ZHONG = 2111;
    public static final int DING_DAN_CHI_WAN_JIE_DAN = 2106;


    /**
     * CUSTOM_2 (1240) continues the order field numbering after CUSTOM_1 (1230), not the menu ids
     * around it. getMenuDrawableId has no case for either, so both map to 0.
     */
    public static final int CUSTOM_2 = 1240;
    public static final int TIAN_JIA_XUN_JIAN = 2201;
    public static final int TIAN_JIA_AN_ZHUANG = 2202;


    public static final int DING_DAN_CHI_WEI_WAI_DAN = 2110;


    /**
     * "final static" and "static final" mean the same in Java. The FEN_GONG_SI_ ids are declared
     * as 2601, 2603, 2602, and GUAN_ZHU_DING_DAN_LIE_BIAO (2604) continues the same block.
     */
    public final static int FEN_GONG_SI_BAO_XIU_DAN = 2601;
    public final static int FEN_GONG_SI_FEN_GONG_SI_BAO_XIU = 2603;
    public final static int FEN_GONG_SI_WEI_XIU_DAN = 2602;

    /**
     * API_URL_DEF is the value init passes to both UrlName setters in every mode.
     * API_URL_DEVELOPER_DEF is final, while API_URL_DEVELOPER below is a public mutable field that
     * starts with the same text. init writes neither of them.
     */
    public static final String API_URL_DEF = "https://mapi.service-desk.example/";
    public static final String API_URL_DEVELOPER_DEF = "http://192.168.1.31/";
    public static String API_URL_DEVELOPER = "http://192.168.1.31/";
    /**
     * The account-cancellation text comes in three parts. This one holds points 1 to 4, with
     * leading spaces and blank lines kept in the literal. AccountCancellationWarningString2 starts
     * point 5 and ends with a space, and AccountCancellationWarningString3 continues that
     * sentence, so the last two read as one sentence when joined with text between them. Any
     * spacing in the literals shows up as-is in the joined string.
     */
    public final static String AccountCancellationWarningString = "        很遗憾，报修管家无法继续为您提供服务，感谢您一直以来的陪伴。在此善意的提醒您，注销报修管家账号为不可恢复操作。\n" +
            "       1.注销账号后您将无法在报修管家手机App，报修管家微信小程序，报修管家公众号，报修管家网页后台，以及其他平台的报修管家产品/服务中使用本账号或找回您账户内的任何相关内容或信息(即使您使用相同的手机号码再次注册并使用报修管家)；\n" +
            "\n" +
            "       2.注销成功后我们将删除您的个人信息，或对其进行匿名化处理，请您悉知并理解；\n" +
            "\n" +
            "       3.在您的账号注销期间，如果您的账号涉及争议纠纷，包括但不限于：投诉、举报、诉讼、仲裁、国家有权机关调查等，您知晓并理解，报修管家有权自行决定是否终止本账号的注销而无需另行得到您的同意；\n" +
            "\n" +
            "       4.您注销的账号并不代表本账号注销前的账号行为和相关责任得到豁免或减轻；\n" +
            "\n";
    public final static String AccountCancellationWarningString2 = "       5.系统检测到您是 ";
    public final static String AccountCancellationWarningString3 = "的管理员。注销后上述公司将会被删除，上述公司所有的人员将会与其解除关系；\n" +
            "\n";
    public final static int ORDER_REPORT_ADDRESS_DETAIL = 1170;


    /**
     * REN_WU_LAN_ ids 3101 to 3105 all have cases in getMenuDrawableId. The search id 3105 shares
     * icon_wb_ss with the other search ids.
     */
    public final static int REN_WU_LAN_DAI_CHU_LI = 3101;
    public final static int REN_WU_LAN_JIN_XING_ZHONG = 3102;
    public final static int REN_WU_LAN_YI_WAN_CHENG = 3103;
    public final static int REN_WU_LAN_YI_CHANG_DAN = 3104;
    public final static int REN_WU_LAN_SOU_SUO = 3105;

    public final static int KAO_QIN_DA_KA_QIAN_DAO_DA_KA = 9301;//考勤打卡 签到打卡

    /**
     * Each constant equals the number in its name, e.g. _200 is 200 and _0 is 0. _3 and _4 also
     * equal INSTALL and POLLING.
     */
    public final static int _200 = 200;
    public final static int _9 = 9;
    public final static int _8 = 8;
    public final static int _7 = 7;
    public final static int _6 = 6;
    public final static int _5 = 5;
    public final static int _4 = 4;
    public final static int _3 = 3;
    public final static int _2 = 2;
    public final static int _1 = 1;
    public final static int _0 = 0;

    /**
     * Complaint list ids 2401 to 2403 share icons with other groups: 2401 with the pending ids,
     * 2402 with the in-progress ids and 2403 with the finished ids.
     */
    public final static int TOU_SU_DAN_DAI_CHU_LI = 2401;
    public final static int TOU_SU_DAN_JIN_XING_ZHONG = 2402;
    public final static int TOU_SU_DAN_YI_WAN_CHANG = 2403;

    /**
     * 电子派单 推送
     */
    public final static int PUSHJUMP_TYPE_ORDERSERVICE_TRANSFERHANDLE = 26;
    /**
     * PUSHJUMP_TYPE_ORDERSERVICE_GRAPHANDLE (23) has the same value as ORDER_SERVICE_DISPOSE and
     * ORDER_SERVICE_IMG_DISPOSE. The push codes 21 to 27 overlap the status codes 23 to 29.
     */
    public final static int PUSHJUMP_TYPE_ORDERSERVICE_HANDLE = 22;
    public final static int PUSHJUMP_TYPE_ORDERSERVICE_GRAPHANDLE = 23;
    /**
     * TOUCH_TIME is public, static and not final: global state that starts at 0 and that no method
     * of this class writes.
     */
    public static long TOUCH_TIME = 0;

    /**
     * getMenuDrawableId has no case for ADD_INFO_VIEW (9999), so passing it there returns 0.
     */
    public final static int ADD_INFO_VIEW = 9999;
    final public static int CUSTOM_1 = 1230;

    public static final int ANIMATOR_TIME = 1400;
    public static final int VIEW_PORT_OFFSETS_LEFT = 120;
    public static final long WAIT_TIME = 2000L;
    public static final int WORK_TIME = 896500;

    // 推送
    public static final int PUSHJUMP_TYPE_ORDERSERVICE_TIP = 21;
    /**
     * Push codes whose names share a prefix share a tens digit: ORDER_ is 11 to 17, ORDERSERVICE_
     * is 21 to 27, ORDERTASK_ is 31 to 37, ORDERRTC_ is 61 to 67 and MODULEAUTH_ is 71 to 79.
     * PUSHJUMP_TYPE_UNKONEW is 99.
     */
    public static final int PUSHJUMP_TYPE_ORDERRTC_START = 61;
    public static final int PUSHJUMP_TYPE_ORDERRTC_BUSY = 66;
    public static final int PUSHJUMP_TYPE_ORDERRTC_END = 67;
    public static final int PUSHJUMP_TYPE_ORDERTASK_SENDOFF = 33;
    public static final int PUSHJUMP_TYPE_ORDERTASK_FINISH = 34;
    public static final int PUSHJUMP_TYPE_ORDERTASK_HANDLE = 32;
    public static final int PUSHJUMP_TYPE_ORDERTASK_TIP = 31;
    public static final int PUSHJUMP_TYPE_ORDERBECHECK_TIP = 51;

    public static final int PUSHJUMP_TYPE_ORDER_HANDLE = 12;
    public static final int PUSHJUMP_TYPE_ORDER_DETAIL = 17;
    public static final int PUSHJUMP_TYPE_ORDER_TIP = 11;
    public static final int PUSHJUMP_TYPE_WEB = 43;
    public static final int PUSHJUMP_TYPE_BBS_ORDINARY = 45;
    public static final int PUSHJUMP_TYPE_BBS_COMPLAINT = 46;
    public static final int PUSHJUMP_TYPE_COMPANY_INNER = 41;
    public static final int PUSHJUMP_TYPE_COMPANY_CUSTOMER = 42;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_COMPANY_LEVEL = 71;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_COMPANY_MODULE = 72;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_COMPANY_SET = 79;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_ORDER_PROGRESS = 73;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_ROLE = 75;
    public static final int PUSHJUMP_TYPE_MODULEAUTH_DEPT = 76;
    public static final int PUSHJUMP_TYPE_ORDER_DELAY = 80;
    /**
     * The PUSHJUMP_APP_ codes 1010 to 1040 equal ORDER_IMAGE, ORDER_VIDEO, ORDER_AUDIO and
     * ORDER_TAG, and PUSHJUMP_TYPE_PROJECT (1013) falls between them. These values are unique only
     * within the push tables.
     */
    public final static int PUSHJUMP_APP_COMPANY_NOTICE = 1010;
    public final static int PUSHJUMP_APP_WORK_MESSAGE = 1020;
    public final static int PUSHJUMP_APP_CLICK_CANCEL = 1030;
    public final static int PUSHJUMP_APP_PROJECT = 1040;

    /**
     * Upload kinds are String codes, not ints, so compare them with equals. The fifteen values
     * from UPLOAD_TYPE_APK to UPLOAD_TYPE_OTHER are all distinct.
     */
    public final static String UPLOAD_TYPE_APK="41";

    public final static String UPLOAD_TYPE_TROUBLE = "2";
    public final static String UPLOAD_TYPE_BRAND = "11";
    public final static String UPLOAD_TYPE_PRODUCT = "12";
    public final static String UPLOAD_TYPE_MODEL = "13";
    public final static String UPLOAD_TYPE_DEVICE = "14";
    public final static String UPLOAD_TYPE_PARTS = "15";
    public final static String UPLOAD_TYPE_FAULT = "16";
    public final static String UPLOAD_TYPE_BBS = "5";
    public final static String UPLOAD_TYPE_COMPANY = "4";
    public final static String UPLOAD_TYPE_USER = "1";
    public final static String UPLOAD_TYPE_FINISH = "3";
    public final static String UPLOAD_TYPE_CHECK = "30";
    public final static String UPLOAD_TYPE_OAPI = "21";
    public final static String UPLOAD_TYPE_OTHER = "99";

    /**
     * Fifteen titles, so position matters. The same total-orders title appears at index 1 and at
     * index 4, so a lookup by text finds index 1.
     */
    public final static String[] manager = {"服务客户数量", "总单量", "订单同比增加（减少）", "单日最高订单量", "总单量", "总任务数", "总工时",
            "最早开工时间", "最晚完工时间", "人均任务数", "平均处理速度", "客户评价次数", "客户评价平均分", "五星好评次数", "评价关键词"};

    public final static String[] partsModelTitles = {"编号", "规格", "已完成单数", "使用数量"};
    /**
     * partsModelTitles has four headings and this array has nine camelCase field names, so pairing
     * the two by index works only for the first four positions.
     */
    public final static String[] partsModelTitlesSortField = {"allTaskCount", "completeCount", "appointDateCompleteCount", "addUpCompleteTo24HoursCount", "addUpCompleteTo48HoursCount", "closeCount", "allWorkHours", "averageWorkHours", "totalCost"};

    /**
     * TIAN_JIA_XUN_JIAN_SCAN (2205), DING_DAN_CHI_SAO_MA_SHI_DING_DAN (2113) and
     * CHAN_PIN_GUAN_LI_SAO_MA_SHI_SHE_BEI (5101) all map to icon_wb_scan.
     */
    public final static int TIAN_JIA_XUN_JIAN_SCAN = 2205;
    public final static int DING_DAN_CHI_XUN_JIA_DAN = 2114;
    public final static int DING_DAN_CHI_SAO_MA_SHI_DING_DAN = 2113;
    public final static int DING_DAN_CHI_DAI_QUE_REN = 2115;
    public final static int DING_DAN_CHI_SOU_SUO = 2112;
    public final static int DING_DAN_CHI_TIAN_JIA_DING_DAN = 2107;
    public final static int DING_DAN_CHI_TIAN_JIA_DE_DING_DAN = 2108;
    public final static int DING_DAN_CHI_ZHUAN_CHU_DAN = 2105;

    public final static int DING_DAN_CHI_SHANG_BAO_DAN = 2104;
    public final static int DING_DAN_CHI_JIN_XHONG_ZHONG = 2102;
    public final static int DING_DAN_CHI_DAI_CHU_LI = 2101;


    /**
     * SUO_YOU_BAO_XIU_ ids 1301 to 1307 each have a case in getMenuDrawableId, and each reuses an
     * icon of the KUAI_BAO_XIU_ group.
     */
    public final static int SUO_YOU_BAO_XIU_SUO_YOU_DING_DAN = 1301;
    public final static int SUO_YOU_BAO_XIU_JING_XING_ZHONG = 1302;
    public final static int SUO_YOU_BAO_XIU_DAI_QUE_REN = 1303;
    public final static int SUO_YOU_BAO_XIU_YI_WAN_CHENG = 1304;
    public final static int SUO_YOU_BAO_XIU_SHEN_HE_LIE_BIAO = 1305;
    public final static int SUO_YOU_BAO_XIU_SOU_SUO = 1306;
    public final static int SUO_YOU_BAO_XIU_WEI_PING_JIA = 1307;

    /**
     * Stock ids 7101 to 7104 each map to their own icon.
     */
    public final static int KU_CUN_WO_DE_KU = 7101;
    public final static int KU_CUN_SHEN_LING = 7102;
    public final static int KU_CUN_SHEN_LING_QUE_REN = 7103;
    public final static int KU_CUN_TUI_HUAN_LI_SHI = 7104;
    /**
     * PUSH_TYPE_ALIAS and PUSH_TYPE_TAG are the ints 1 and 2, and INSTALL and POLLING are 3 and 4,
     * so these names take the same values as _1 to _4.
     */
    public final static int PUSH_TYPE_ALIAS = 1;
    public final static int PUSH_TYPE_TAG = 2;
    public static final int INSTALL = 3;
    public static final int POLLING = 4;


    public final static int TONG_JI_FEN_XI_DING_DAN_TONG_JI = 9201;
    public final static int TONG_JI_FEN_XI_GE_REN_TONG_JI = 9202;

    /**
     * The review list ids are declared in order 2501, 2502, 2503. In getMenuDrawableId, 2501
     * shares icon_examine with DING_DAN_CHI_DAI_QUE_REN (2115), and 2502 shares icon_wb_wjd with
     * the finished ids.
     */
    public final static int SHEN_HE_LIE_BIAO_DAI_SHEN_HE = 2501;
    public final static int SHEN_HE_LIE_BIAO_YI_TONG_GUO = 2502;
    public final static int  SHEN_HE_LIE_BIAO_WEI_TONG_GUO = 2503;



    //审批
    public final static int SHEN_PI_DAN_DAI_SHEN_PI = 2301;
    /**
     * SHEN_PI_DAN_ ids 2301 to 2304 each map to a different icon.
     */
    public final static int SHEN_PI_DAN_YI_ZHI_PAI = 2302;
    public final static int SHEN_PI_DAN_YI_BO_HUI= 2303;
    public final static int SHEN_PI_DAN_YI_GUAN_BI= 2304;



	//维修点
	public final static int HUO_BAN_GAUN_LI_KE_HU_GUAN_LI = 5301;//我的客户
	/**
	 * HUO_BAN_GAUN_LI_ ids run from 5301 to 5305. GONG_CHENG_SHI_WEI_ZHI (5406) is numbered with
	 * the 5402 to 5407 block below but shares icon_wb_customer with 5301.
	 */
	public final static int HUO_BAN_GAUN_LI_KE_HU_DING_DAN = 5304;//客户订单(合作订单)
	public final static int HUO_BAN_GAUN_LI_WEI_XIU_FANG_GUAN_LI = 5302;//维修商维修方管理
	public final static int HUO_BAN_GAUN_LI_GUAN_LIAN_KE_HU = 5303;//关联客户
	public final static int HUO_BAN_GAUN_LI_SOU_SUO = 5305;//搜索
	public final static int GONG_CHENG_SHI_WEI_ZHI = 5406;//工程师定位

	//项目管理
	public final static int XIANG_MU_GUAN_LI_CHUANG_JIAN_XIANG_MU = 5201; //创建项目
	/**
	 * XIANG_MU_GUAN_LI_ ids fill 5201 to 5206, declared out of numeric order, and each has its own
	 * icon.
	 */
	public final static int XIANG_MU_GUAN_LI_SUO_YOU_XIANG_MU = 5202; //所有项目
	public final static int XIANG_MU_GUAN_LI_GUAN_LIAN_XIANG_MU = 5204; //关联项目
    public final static int XIANG_MU_GUAN_LI_WO_DE_REN_WU = 5206; // 我的任务
	public final static int XIANG_MU_GUAN_LI_WO_DE_REN_WU_JI = 5205; //我的任务集
    public final static int XIANG_MU_GUAN_LI_WO_DE_XIANG_MU = 5203; //我的项目


	/**
	 * SUO_YOU_REN_YUAN (5402) and SUO_YOU_GONG_CHENG_SHI (5407) map to the same all-staff icon.
	 */
	public final static int SUO_YOU_REN_YUAN = 5402;  //所有人员
	public final static int SUO_YOU_BU_MEN = 5403;
    public final static int SUO_YOU_JUE_SE = 5404;
    public final static int YAO_QING_JIA_RU = 5405;
    public final static int SUO_YOU_GONG_CHENG_SHI = 5407;


    /**
     * ADD_SUPPLEMENT, ADD_FIX, LOGISTICS and LOGISTICS_CUS (9910 to 9930) have no case in
     * getMenuDrawableId and return 0 there.
     */
    public static final int  ADD_SUPPLEMENT=9930; //补充
    public static final int  ADD_FIX=9920;//增加报修

    public static final int  LOGISTICS=9910;
    public static final int  LOGISTICS_CUS=9911;

    public static final int GUAN_ZHU_DING_DAN_LIE_BIAO = 2604;


    public static final int  CHAN_PIN_GUAN_LI_SAO_MA_SHI_SHE_BEI=5101;

    /**
     * An inner class with no members. Because it is not static, an instance needs an enclosing
     * Constants instance; because it is package-private, code outside this package cannot name it.
     */
    class EmptyPlaceholder {

    }


    /**
     * 获取工作台菜单模块对应的图标资源，未知模块返回 0
     */
    public static int getMenuDrawableId(int mid) {
        // One switch maps a menu id straight to a drawable resource id. Every case body returns,
        // so control never falls from one body into the next; ids share a result only where
        // several labels sit on one body or separate cases return the same resource. For example,
        // 2106 (DING_DAN_CHI_WAN_JIE_DAN) returns icon_wb_wjd, as do 1104, 1304, 2403 and 3103.
        switch (mid) {
            case KUAI_BAO_XIU_WO_YAO_BAO_XIU: {
                return R.drawable.icon_wb_bx;
            }
            case KUAI_BAO_XIU_JING_XING_ZHONG: {
                return R.drawable.icon_wb_jxz;
            }
            case KUAI_BAO_XIU_DAI_QUE_REN: {
                return R.drawable.icon_wb_dcl;
            }
            case KUAI_BAO_XIU_DAI_PING_JIA: {
                return R.drawable.icon_wb_pj;
            }
            case KUAI_BAO_XIU_SOU_SUO: {
                return R.drawable.icon_wb_ss;
            }
            case KUAI_BAO_XIU_YI_WAN_CHENG: {
                return R.drawable.icon_wb_wjd;
            }
            case KUAI_BAO_XIU_DAI_SHEN_HE: {
                return R.drawable.icon_wb_sh;
            }
            case DING_DAN_CHI_WAN_JIE_DAN: {
                return R.drawable.icon_wb_wjd;
            }
            case TIAN_JIA_XUN_JIAN: {
                return R.drawable.icon_wb_polling;
            }
            case DING_DAN_CHI_TIAN_JIA_DING_DAN: {
                return R.drawable.icon_wb_add_order;
            }
            // Stacked labels share one body, so both 1201 and 2202 return icon_install_order.
            case SHEN_LING_AN_ZHUANG:
            case TIAN_JIA_AN_ZHUANG: {
                return R.drawable.icon_install_order;
            }
            case DING_DAN_CHI_ZHUAN_CHU_DAN: {
                return R.drawable.icon_wb_zcd;
            }
            case SUO_YOU_BAO_XIU_WEI_PING_JIA: {
                return R.drawable.icon_wb_pj;
            }
            case SUO_YOU_BAO_XIU_SHEN_HE_LIE_BIAO: {
                return R.drawable.icon_wb_sh;
            }
            case HUO_BAN_GAUN_LI_WEI_XIU_FANG_GUAN_LI: {
                return R.drawable.icon_wb_fix_company;
            }
            case HUO_BAN_GAUN_LI_GUAN_LIAN_KE_HU: {
                return R.drawable.icon_relation_customer;
            }
            case HUO_BAN_GAUN_LI_KE_HU_DING_DAN: {
                return R.drawable.icon_customer_order;
            }
            case XIANG_MU_GUAN_LI_CHUANG_JIAN_XIANG_MU: {
                return R.drawable.icon_create_project;
            }
            case XIANG_MU_GUAN_LI_SUO_YOU_XIANG_MU: {
                return R.drawable.icon_all_project;
            }
            case XIANG_MU_GUAN_LI_WO_DE_XIANG_MU: {
                return R.drawable.icon_my_project;
            }
            case XIANG_MU_GUAN_LI_GUAN_LIAN_XIANG_MU: {
                return R.drawable.icon_relation_project;
            }
            case XIANG_MU_GUAN_LI_WO_DE_REN_WU_JI: {
                return R.drawable.icon_my_tasks;
            }
            case XIANG_MU_GUAN_LI_WO_DE_REN_WU: {
                return R.drawable.icon_my_task;
            }
            case DING_DAN_CHI_CHAO_SHI_DAN: {
                return R.drawable.icon_wb_order_delay;
            }
            case DING_DAN_CHI_JU_SHOU_ZHONG: {
                return R.drawable.icon_wb_jsz;
            }
            case KU_CUN_WO_DE_KU: {
                return R.drawable.icon_wb_wdk;
            }
            case KU_CUN_SHEN_LING: {
                return R.drawable.icon_wb_sl;
            }
            case KU_CUN_SHEN_LING_QUE_REN: {
                return R.drawable.icon_wb_slqr;
            }
            case KU_CUN_TUI_HUAN_LI_SHI: {
                return R.drawable.icon_wb_th;
            }
            case DING_DAN_CHI_WEI_WAI_DAN: {
                return R.drawable.icon_weiwai;
            }
            case REN_WU_LAN_DAI_CHU_LI: {
                return R.drawable.icon_wb_dcl;
            }
            case REN_WU_LAN_JIN_XING_ZHONG: {
                return R.drawable.icon_wb_jxz;
            }
            case REN_WU_LAN_YI_WAN_CHENG: {
                return R.drawable.icon_wb_wjd;
            }
            case REN_WU_LAN_YI_CHANG_DAN: {
                return R.drawable.icon_wb_yc;
            }
            case DIAN_JIAN_SAO_MA_DIAN_JIAN: {
                return R.drawable.icon_w_check_point;
            }

            // Four search ids from different groups share the search icon. 1107
            // (KUAI_BAO_XIU_SOU_SUO) returns the same resource through its own case above.
            case DING_DAN_CHI_SOU_SUO:
            case HUO_BAN_GAUN_LI_SOU_SUO:
            case REN_WU_LAN_SOU_SUO:
            case SUO_YOU_BAO_XIU_SOU_SUO: {
                return R.drawable.icon_wb_ss;
            }

            case DING_DAN_CHI_DAI_CHU_LI:
            case TOU_SU_DAN_DAI_CHU_LI: {
                return R.drawable.icon_wb_dcl;
            }
            case TOU_SU_DAN_JIN_XING_ZHONG:
            case DING_DAN_CHI_JIN_XHONG_ZHONG:
            case SUO_YOU_BAO_XIU_JING_XING_ZHONG: {
                return R.drawable.icon_wb_jxz;
            }
            case TOU_SU_DAN_YI_WAN_CHANG:
            case SUO_YOU_BAO_XIU_YI_WAN_CHENG: {
                return R.drawable.icon_wb_wjd;
            }


            case SUO_YOU_BAO_XIU_DAI_QUE_REN: {
                return R.drawable.icon_wb_dcl;
            }

            case SUO_YOU_BAO_XIU_SUO_YOU_DING_DAN:
            case DING_DAN_CHI_XUN_JIA_DAN: {
                return R.drawable.icon_wb_all;
            }
            case DING_DAN_CHI_SAO_MA_SHI_DING_DAN:
            case TIAN_JIA_XUN_JIAN_SCAN: {
                return R.drawable.icon_wb_scan;
            }

            case DING_DAN_CHI_SHANG_BAO_DAN: {
                return R.drawable.icon_wb_sbd;
            }
            case DING_DAN_CHI_GUA_DAN_ZHONG: {
                return R.drawable.icon_wb_gdz;
            }
            // The blank lines inside this block do not change control flow; the return still ends
            // the case.
            case SHEN_PI_DAN_DAI_SHEN_PI: {
                return R.drawable.icon_wb_wcl;


            }
            case SHEN_PI_DAN_YI_ZHI_PAI: {
                return R.drawable.icon_wb_pass;
            }
            case SHEN_PI_DAN_YI_BO_HUI: {
                return R.drawable.icon_wb_unpass;
            }
            case SHEN_PI_DAN_YI_GUAN_BI: {
                return R.drawable.icon_wb_close;
            }

            case TONG_JI_FEN_XI_GE_REN_TONG_JI: {
                return R.drawable.icon_wb_grtj;
            }
            case TONG_JI_FEN_XI_DING_DAN_TONG_JI: {
                return R.drawable.icon_wb_ddtj;
            }

            case KAO_QIN_DA_KA_QIAN_DAO_DA_KA: {
                return R.drawable.icon_punch_the_clock;
            }
            case FEN_GONG_SI_BAO_XIU_DAN: {
                return R.drawable.icon_report_branch;
            }
            case FEN_GONG_SI_WEI_XIU_DAN: {
                return R.drawable.icon_server_branch;
            }

            case FEN_GONG_SI_FEN_GONG_SI_BAO_XIU: {
                return R.drawable.icon_report_beanch_office;
            }
            case GUAN_ZHU_DING_DAN_LIE_BIAO: {
                return R.drawable.icon_follow_order;
            }
            case GONG_CHENG_SHI_WEI_ZHI:
            case HUO_BAN_GAUN_LI_KE_HU_GUAN_LI: {
                return R.drawable.icon_wb_customer;
            }
            case DING_DAN_CHI_TIAN_JIA_DE_DING_DAN: {
                return R.drawable.icon_added_order;
            }

            case CHAN_PIN_GUAN_LI_SAO_MA_SHI_SHE_BEI: {
                return R.drawable.icon_wb_scan;
            }
            case SUO_YOU_REN_YUAN:
            case SUO_YOU_GONG_CHENG_SHI: {
                return R.drawable.icon_work_bench_menu_all_staff;
            }

            case SUO_YOU_JUE_SE: {
                return R.drawable.icon_work_bench_menu_all_role;
            }
            case SUO_YOU_BU_MEN: {
                return R.drawable.icon_work_bench_menu_all_dept;
            }
            case YAO_QING_JIA_RU: {
                return R.drawable.icon_work_bench_menu_yaoqing;
            }

            case DING_DAN_CHI_DAI_QUE_REN: {
                return R.drawable.icon_examine;
            }

            case SHEN_HE_LIE_BIAO_DAI_SHEN_HE: {
                return R.drawable.icon_examine;
            }
            case SHEN_HE_LIE_BIAO_WEI_TONG_GUO: {
                return R.drawable.icon_examine_nopass;
            }
            case SHEN_HE_LIE_BIAO_YI_TONG_GUO: {
                return R.drawable.icon_wb_wjd;
            }

        }
        // Reached only when no case matches, e.g. for CUSTOM_1 (1230), LOGISTICS (9910) or
        // ADD_INFO_VIEW (9999). Android never assigns 0 as a resource id, so callers can test for
        // it before loading a drawable.
        return 0;
    }
}
