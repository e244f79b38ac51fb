/*
 * Static lookup tables that hold the step-by-step setup instructions, written in Chinese, for
 * keeping the app running on different device families: auto-start, power management and locking
 * the app in the recent-apps list. Each family has four parallel arrays: a three-slot step
 * visibility array, a title array, an instruction-text array and a three-slot button visibility
 * array. Screenshot drawable arrays at the end pair with caption arrays by index. The class has no
 * methods, so every lookup is done by the code that reads these fields.
 */
package com.soltezo.fix.server.constants;

import android.view.View;

import com.soltezo.fix.server.R;

public class MessageSettingConstants {

    /**
     * Slot i is View.VISIBLE when step i exists. In every group, the number of VISIBLE slots
     * equals the length of its TITLE and TEXT arrays, so adding or removing a step means editing
     * all three arrays together.
     */
    public static final int[] MIUI = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    /**
     * TITLE[i] heads TEXT[i], and each text separates its numbered steps with newline characters.
     */
    public static final String[] MIUI_TITLE = {"一、自启动管理", "二、电源管理", "三、锁定应用"};
    public static final String[] MIUI_TEXT = {"1.打开安全中心，点击授权管理\n2.选择自启动管理\n3.找到报修管家，并打开开关",
            "1.打开系统设置\n2.选择电量和性能\n3.选择应用配置\n4.找到报修管家后点击进入，在后台配置中选择无限制",
            "1.点击菜单键，进入最近打开的程序页面\n2.选择报修管家卡片，并将其锁定"};
    /**
     * This button visibility is kept apart from the step visibility. Here the third step shows no
     * button, while the first two do.
     */
    public static final int[] MIUI_BTN = {View.VISIBLE, View.VISIBLE, View.GONE};

    public static final int[] HUAWEI = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    public static final String[] HUAWEI_TITLE = {"一、打开应用通知管理", "二、自启动管理", "三、锁定应用"};
    public static final String[] HUAWEI_TEXT = {"1. 打开手机的系统设置\n2. 点击应用\n3. 点击应用管理\n4. 找到报修管家，点击进入\n5. 点击通知管理\n6. 打开允许通知\n",
            "1.打开手机的系统设置\n2.选择高级设置，点击进入\n3.选择电池管理，点击进入\n4.选择受保护应用\n5.找到报修管家，并打开开关",
            "1.点击菜单键，进入最近打开的程序页面\n2.将报修管家App下拉，在App卡片上方出现锁定的标志即可"};
    public static final int[] HUAWEI_BTN = {View.VISIBLE, View.VISIBLE, View.GONE};

    public static final int[] SAMSUNG = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    public static final String[] SAMSUNG_TITLE = {"一、自启动管理", "二、电源管理", "三、锁定应用"};
    public static final String[] SAMSUNG_TEXT = {"1.打开智能管理器\n2.右滑屏幕，点击自动运行应用程序\n3.找到报修管家，并打开开关",
            "1.打开智能管理器\n2.选择电池，点击进入相应设置页\n3.点击未监视的应用程序，找到报修管家并点击进入\n4.点击电池，找到并点击优化电池使用量\n5.选择所有应用程序，找到报修管家，并关闭开关。",
            "1.点击菜单键，进入最近打开的程序页面\n2.点击右上角更多图标，选择锁定应用程序\n3.在报修管家卡片上，点击锁定图标\n4.点击完成按钮即可"};
    /**
     * GONE in all three slots, so no step in this group shows its button.
     */
    public static final int[] SAMSUNG_BTN = {View.GONE, View.GONE, View.GONE};

    /**
     * This group has only two steps, so slot 2 is GONE and both the title and text arrays have two
     * entries. Reading FLYME_TITLE[2] would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] FLYME = {View.VISIBLE, View.VISIBLE, View.GONE};
    public static final String[] FLYME_TITLE = {"一、自启动管理", "二、锁定应用"};
    public static final String[] FLYME_TEXT = {"1.打开手机管家\n2.点击权限管理\n3.选择后台管理\n4.找到并点击报修管家，将允许后台运行进行勾选",
            "1.在桌面左侧上滑，进入最近打开的程序页面\n2.在报修管家App上长按，在App上方出现锁定的标志即可"};
    public static final int[] FLYME_BTN = {View.GONE, View.GONE, View.GONE};

    public static final int[] OPPO = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    public static final String[] OPPO_TITLE = {"一、自启动管理", "二、电源管理", "三、锁定应用"};
    public static final String[] OPPO_TEXT = {"1.打开手机管家，在手机管家中找到权限隐私\n2.在权限隐私中找到自启动管理，点击进入\n3.在程序列表中找到报修管家，并打开开关",
            "1.打开系统设置，点击电池\n2.点击耗电保护\n3.找到报修管家，点击进入，将后台冻结和检测到异常时自动优化2个开关进行关闭\n若按照以上方法无法设置，请尝试按照如下步骤进行设置：\n1.打开安全中心，在安全中心中找到纯净后台\n2.在纯净后台中点击添加应用\n3.在应用列表中找到并勾选报修管家，点击确定键即可",
            "1.点击菜单键，进入最近打开的程序页面\n2.将报修管家App下拉，在App卡片上方出现锁定的标志即可"};
    /**
     * Unlike most groups, this one shows the button on every step.
     */
    public static final int[] OPPO_BTN = {View.VISIBLE, View.VISIBLE, View.VISIBLE};

    public static final int[] VIVO = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    public static final String[] VIVO_TITLE = {"一、自启动管理", "二、电源管理", "三、锁定应用"};
    public static final String[] VIVO_TEXT = {"1.打开i管家，点击软件管理\n2.在软件管理中找到自启动管理\n3.在自启动管理中找到报修管家，并打开开关",
            "1.打开i管家，点击省电管理\n2.选择后台局耗电\n3.找到报修管家，并开启权限",
            "1.点击菜单键，进入最近打开的程序页面\n2.将报修管家App下拉，在App卡片上方出现锁定的标志即可"};
    public static final int[] VIVO_BTN = {View.GONE, View.GONE, View.GONE};

    /**
     * This group has a single step: slot 0 is VISIBLE and LE_TITLE and LE_TEXT each hold one
     * entry.
     */
    public static final int[] LE = {View.VISIBLE, View.GONE, View.GONE};
    public static final String[] LE_TITLE = {"一、自启动管理"};
    public static final String[] LE_TEXT = {"1. 打开系统设置，找到隐私授权\n2. 选择自启动管理\n3. 找到报修管家App,并打开开关"};
    public static final int[] LE_BTN = {View.GONE, View.GONE, View.GONE};

    public static final int[] SMARTISAN = {View.VISIBLE, View.VISIBLE, View.VISIBLE};
    public static final String[] SMARTISAN_TITLE = {"一、自启动管理", "二、电源管理", "三、锁定应用"};
    public static final String[] SMARTISAN_TEXT = {"1. 打开手机管理，点击权限管理\n2. 点击自启动权限管理\n找到报修管家，点击进入，将允许被系统启动开关开启",
            "1. 打开手机管理，点击省电优化\n2. 点击应用耗电优化\n3. 找到报修管家，并关闭开关",
            "1. 双击菜单键，进入最近打开的程序页面\n2. 长按报修管家App卡片，在App卡片下方出现图钉的标志即可"};
    public static final int[] SMARTISAN_BTN = {View.GONE, View.GONE, View.GONE};

    /**
     * Fallback group with one VISIBLE step and an empty title. Its single text bundles four
     * generic steps into one block.
     */
    public static final int[] OTHER = {View.VISIBLE, View.GONE, View.GONE};
    public static final String[] OTHER_TITLE = {""};
    public static final String[] OTHER_TEXT = {"1. 在最近打开的程序页面中锁定报修管家App\n2. 在安全中心或手机设置中找到自启动管理，然后找到报修管家，并打开开关\n3. 在安全中心或手机设置中将报修管家加入其白名单\n4. 若手机中安装了相关的应用休眠工具，如绿色守护、自启管家等应用，则需要将报修管家从这些休眠应用列表中删除"};
    public static final int[] OTHER_BTN = {View.GONE, View.GONE, View.GONE};

    /**
     * Each IMAGE array pairs by index with the STRING array of the same suffix, so IM_IMAGE[0]
     * goes with IM_STRING[0]. Pair lengths must stay equal: 1, 2, 2, 1, 3 and 3 in the order
     * declared.
     */
    public static final int[] IM_IMAGE = {R.drawable.setting_mi_1};
    public static final String[] IM_STRING = {"请打开通知，悬浮通知，锁屏通知"};

    public static final int[] IM_IMAGE_2 = {R.drawable.setting_mi_2, R.drawable.setting_mi_3};
    public static final String[] IM_STRING_2 = {"请开启自启动，请点击电源策略", "请选择无限制"};

    public static final int[] OPPO_IMAGE = {R.drawable.setting_oppo_1, R.drawable.setting_oppo_2};
    public static final String[] OPPO_STRING = {"请点击通知管理", "请允许通知"};

    public static final int[] OPPO_IMAGE_2 = {R.drawable.setting_oppo_3};
    public static final String[] OPPO_STRING_2 = {"请开启自启动"};

    public static final int[] OPPO_IMAGE_3 = {R.drawable.setting_oppo_4, R.drawable.setting_oppo_5, R.drawable.setting_oppo_6};
    public static final String[] OPPO_STRING_3 = {"请先关闭只能耗电保护，再击自定义电池保护", "请点选择报修管家", "请开启允许后台运行"};

    /**
     * Three screenshots, each shown with the caption at the same index in HUWEI_STRING.
     */
    public static final int[] HUWEI_IMAGE = {R.drawable.setting_hw_1, R.drawable.setting_hw_2, R.drawable.setting_hw_3};
    public static final String[] HUWEI_STRING = {"请点击耗电详情", "请点击应用启动管理", "请勾选下方三项"};

}
