/*
 * Shows a per-ROM guide for keeping this app's notifications working. init detects the device ROM
 * with Rom, shows its name, and fills up to three instruction sections through setRom, change and
 * setText; it then builds a wheel picker of ROM labels. Each section's button goes through onClick
 * to a handler that switches on the detected rom_name. The handler either opens a system settings
 * screen at once or first shows guide images in guideMediaViewPage, whose click callback opens
 * that screen. Picking another ROM in the wheel only rewrites the section texts, so rom_name, and
 * with it every button's target, keeps the detected value. Any exception thrown by a handler is
 * caught in onClick and shown as a tip pointing to the full tutorial.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.constants.MessageSettingConstants;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.media.GuideMediaViewPage;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.Rom;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知设置
 */
public class MessageSettingFragment extends BaseNormalFragment {


    /**
     * ROM detected in init; read by setRom and by all three button handlers, and never changed by
     * the picker.
     */
    private Rom.ROM_NAME rom_name;

    private int[] roms_id = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    /**
     * Picker labels. Each label's index is both its OrderTypeBean ordertype and the position
     * change expects, so index 4, the OPPO label, selects the OPPO texts and index 8 the fallback
     * texts.
     */
    private String[] roms = new String[]{"小米MIUI", "华为EMUI", "三星手机", "魅族Flyme", "oppo ColorOS", "vivo Funtouch", "乐视 EUI", "锤子 Smartisan OS", "其他手机"};
    /**
     * Created in initRomTypeList, so it is null until init has run; onClick shows it when the
     * change-ROM view is tapped.
     */
    private ProductPickerWheelView romType;
    private List<OrderTypeBean> romTypeList;

    /**
     * Last picker choice, set only by the selection listener; when it is non-null as the picker is
     * built, that row is preselected.
     */
    private OrderTypeBean selectOrderType;
    /**
     * Copied from the chosen bean: the position goes to change and the name into the heading.
     */
    private int romSelectPosition;
    private String romSelectName;

    /**
     * Heading rewritten as the chosen label plus "设置方法" after each picker selection.
     */
    @BindView(R.id.f_message_title)
    TextView title;

    /**
     * Shows the name Rom returns for the detected ROM.
     */
    @BindView(R.id.f_message_setting_rom_name)
    TextView textViewRn;

    /**
     * Section 1 is a title, body text and action button. Sections 2 and 3 below follow the same
     * pattern, and setText fills them from array index 0, 1 and 2.
     */
    @BindView(R.id.f_message_setting_title_1)
    TextView title_1;
    @BindView(R.id.f_message_setting_title_text_1)
    TextView text_1;
    @BindView(R.id.f_message_setting_1)
    TextView btn_1;

    @BindView(R.id.f_message_setting_title_2)
    TextView title_2;
    @BindView(R.id.f_message_setting_title_text_2)
    TextView text_2;
    @BindView(R.id.f_message_setting_2)
    TextView btn_2;

    @BindView(R.id.f_message_setting_title_3)
    TextView title_3;
    @BindView(R.id.f_message_setting_title_text_3)
    TextView text_3;
    @BindView(R.id.f_message_setting_3)
    TextView btn_3;

    /**
     * The arguments bundle is empty; the screen takes all its input from the device.
     */
    public static MessageSettingFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageSettingFragment fragment = new MessageSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_message_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        mToolbar.setTitle("消息通知");


        mToolbar.setActionTextColor(R.color.blue);


        // Toolbar text action that pushes a WebViewFragment with the full guide page, which is the
        // fallback that onClick's error tip points users to.
        mToolbar.addAction(new TitleToolbar.TextAction("全部教程") {
            @Override
            public void performAction(View view) {
                WebViewBean webViewBean = new WebViewBean("https://docs.example/message-setting-guide/");
                start(WebViewFragment.newInstance(webViewBean));
            }
        });

        // The guide pager is given the host activity before showViewPage fills it.
        guideMediaViewPage.setActivity(_mActivity);
        // rom_name must be set before setRom runs and before any button is handled, since every
        // handler switches on it.
        rom_name = Rom.getRomName();
        String name = Rom.getRomNameString(rom_name);
        textViewRn.setText(name);


        setRom(rom_name);

        // Builds the picker that onClick shows; romType stays null until this call.
        initRomTypeList();


    }


    /**
     * Dispatches the three section buttons and the change-ROM view. Handlers can throw, for
     * example when startActivity finds no activity for an intent or a guide text array is shorter
     * than its image array; the catch turns any such exception into an error tip instead of a
     * crash.
     */
    @OnClick({R.id.f_message_setting_1, R.id.f_message_setting_2, R.id.f_message_setting_3, R.id.f_message_setting_rom_change})
    public void onClick(View mView) {
        try {
            switch (mView.getId()) {
                case R.id.f_message_setting_1:
                    settingNotificationSettings(mView);
                    break;
                case R.id.f_message_setting_2:
                    setAutoStart(mView);
                    break;
                case R.id.f_message_setting_3:
                    setBatterySetting(mView);
                    break;
                case R.id.f_message_setting_rom_change:
                    romType.show();
                    break;
            }
        } catch (Exception e) {
            showErrorTip("系统异常，请点击右上角全部教程手动设置");
            e.printStackTrace();
        }
    }

    /**
     * Maps the detected ROM to a picker position for change: MI 0, HUAWEI 1, FLYME 3, OPPO 4, VIVO
     * 5, JIANGUO 7, NON 8. A ROM value with no case here leaves the sections untouched.
     */
    private void setRom(Rom.ROM_NAME rom_name) {
        switch (rom_name) {

            case MI:
                change(0);
                break;
            case HUAWEI:
                change(1);
                break;
            case OPPO:
                change(4);
                break;
            case JIANGUO:
                change(7);
                break;
            case VIVO:
                change(5);
                break;
            case FLYME:
                change(3);
                break;
            case NON:
                change(8);
                break;
        }

    }


    /**
     * Picks the MessageSettingConstants group for a position in roms and passes its four arrays to
     * setText; a position outside 0 to 8 changes nothing.
     */
    private void change(int mPosition) {
        switch (mPosition) {
            case 0:
                setText(MessageSettingConstants.MIUI,//各项是否显示
                        MessageSettingConstants.MIUI_TITLE,//标题文本内容
                        MessageSettingConstants.MIUI_TEXT,//内容文本
                        MessageSettingConstants.MIUI_BTN);//按钮的可见性
                break;
            case 1:
                setText(MessageSettingConstants.HUAWEI,//各项是否显示
                        MessageSettingConstants.HUAWEI_TITLE,//标题文本内容
                        MessageSettingConstants.HUAWEI_TEXT,//内容文本
                        MessageSettingConstants.HUAWEI_BTN);//按钮的可见性
                break;
            case 2:
                setText(MessageSettingConstants.SAMSUNG,//各项是否显示
                        MessageSettingConstants.SAMSUNG_TITLE,//标题文本内容
                        MessageSettingConstants.SAMSUNG_TEXT,//内容文本
                        MessageSettingConstants.SAMSUNG_BTN);//按钮的可见性
                break;
            case 3:
                setText(MessageSettingConstants.FLYME,//各项是否显示
                        MessageSettingConstants.FLYME_TITLE,//标题文本内容
                        MessageSettingConstants.FLYME_TEXT,//内容文本
                        MessageSettingConstants.FLYME_BTN);//按钮的可见性
                break;
            case 4:
                setText(MessageSettingConstants.OPPO,//各项是否显示
                        MessageSettingConstants.OPPO_TITLE,//标题文本内容
                        MessageSettingConstants.OPPO_TEXT,//内容文本
                        MessageSettingConstants.OPPO_BTN);//按钮的可见性
                break;
            case 5:
                setText(MessageSettingConstants.VIVO,//各项是否显示
                        MessageSettingConstants.VIVO_TITLE,//标题文本内容
                        MessageSettingConstants.VIVO_TEXT,//内容文本
                        MessageSettingConstants.VIVO_BTN);//按钮的可见性
                break;
            case 6:
                setText(MessageSettingConstants.LE,//各项是否显示
                        MessageSettingConstants.LE_TITLE,//标题文本内容
                        MessageSettingConstants.LE_TEXT,//内容文本
                        MessageSettingConstants.LE_BTN);//按钮的可见性
                break;
            case 7:
                setText(MessageSettingConstants.SMARTISAN,//各项是否显示
                        MessageSettingConstants.SMARTISAN_TITLE,//标题文本内容
                        MessageSettingConstants.SMARTISAN_TEXT,//内容文本
                        MessageSettingConstants.SMARTISAN_BTN);//按钮的可见性
                break;
            case 8:
                setText(MessageSettingConstants.OTHER,//各项是否显示
                        MessageSettingConstants.OTHER_TITLE,//标题文本内容
                        MessageSettingConstants.OTHER_TEXT,//内容文本
                        MessageSettingConstants.OTHER_BTN);//按钮的可见性
                break;
        }
    }


    /**
     * Fills the three sections from parallel arrays indexed 0 to 2. If hide[i] equals
     * View.VISIBLE, section i is shown with titleText[i] as its title and buttonText[i] as its
     * body text; any other value hides all three of its views. Each array therefore needs at least
     * three entries.
     */
    private void setText(int[] hide, String[] titleText, String[] buttonText, int[] isBtn) {
        if (hide[0] == View.VISIBLE) {
            this.title_1.setVisibility(View.VISIBLE);
            this.text_1.setVisibility(View.VISIBLE);
            this.btn_1.setVisibility(View.VISIBLE);
            this.title_1.setText(titleText[0]);
            this.text_1.setText(buttonText[0]);
            // Overrides the VISIBLE set just above, so a shown section can keep or drop its button
            // according to isBtn.
            this.btn_1.setVisibility(isBtn[0]);
        } else {
            this.title_1.setVisibility(View.GONE);
            this.text_1.setVisibility(View.GONE);
            this.btn_1.setVisibility(View.GONE);
        }

        if (hide[1] == View.VISIBLE) {
            this.title_2.setVisibility(View.VISIBLE);
            this.text_2.setVisibility(View.VISIBLE);
            this.btn_2.setVisibility(View.VISIBLE);
            this.title_2.setText(titleText[1]);
            this.text_2.setText(buttonText[1]);
            this.btn_2.setVisibility(isBtn[1]);
        } else {
            this.title_2.setVisibility(View.GONE);
            this.text_2.setVisibility(View.GONE);
            this.btn_2.setVisibility(View.GONE);
        }

        if (hide[2] == View.VISIBLE) {
            this.title_3.setVisibility(View.VISIBLE);
            this.text_3.setVisibility(View.VISIBLE);
            this.btn_3.setVisibility(View.VISIBLE);
            this.title_3.setText(titleText[2]);
            this.text_3.setText(buttonText[2]);
            this.btn_3.setVisibility(isBtn[2]);
        } else {
            this.title_3.setVisibility(View.GONE);
            this.text_3.setVisibility(View.GONE);
            this.btn_3.setVisibility(View.GONE);
        }
    }


    /**
     * Button 1 handler. MI and OPPO first show guide images; the pager callback then opens
     * notification settings for MI and app details for OPPO. HUAWEI and every other ROM open
     * notification settings at once.
     */
    private void settingNotificationSettings(View view) {
        switch (rom_name) {
            case MI:
                showViewPage(view, MessageSettingConstants.IM_IMAGE, MessageSettingConstants.IM_STRING, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        goNotificationSettings();
                    }
                });
                break;
            case HUAWEI:
                goNotificationSettings();
                break;
            case OPPO:
                showViewPage(view, MessageSettingConstants.OPPO_IMAGE, MessageSettingConstants.OPPO_STRING, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        goAppDetailsSettings();
                    }
                });
                break;
            default:
                goNotificationSettings();
                break;

        }
    }

    /**
     * Button 2 handler. MI, HUAWEI and OPPO show their own guide images before acting, while the
     * default case opens app details with no guide.
     */
    private void setAutoStart(View view) {
        // For HUAWEI, OPPO and the default case, the auto-start button opens the app details page
        // through goAppDetailsSettings(). Only MI opens the security-center page.
        switch (rom_name) {
            case MI:
                showViewPage(view, MessageSettingConstants.IM_IMAGE_2, MessageSettingConstants.IM_STRING_2, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        xiaomi();
                    }
                });
                break;
            case HUAWEI:
                showViewPage(view, MessageSettingConstants.HUWEI_IMAGE, MessageSettingConstants.HUWEI_STRING, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        goAppDetailsSettings();
                    }
                });
                break;
            case OPPO:
                showViewPage(view, MessageSettingConstants.OPPO_IMAGE_2, MessageSettingConstants.OPPO_STRING_2, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        goAppDetailsSettings();
                    }
                });
                break;
            default:
                goAppDetailsSettings();
                break;
        }
    }

    /**
     * Button 3 handler. MI shows the same images as its auto-start guide and then calls xiaomi();
     * HUAWEI calls xiaomi() directly. OPPO shows its guide before the power usage screen, and
     * other ROMs open that screen directly.
     */
    private void setBatterySetting(View view) {
        switch (rom_name) {
            case MI:
                showViewPage(view, MessageSettingConstants.IM_IMAGE_2, MessageSettingConstants.IM_STRING_2, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        xiaomi();
                    }
                });
                break;
            case HUAWEI:
                xiaomi();
                break;
            case OPPO:
                showViewPage(view, MessageSettingConstants.OPPO_IMAGE_3, MessageSettingConstants.OPPO_STRING_3, new GuideMediaViewPage.OnClick() {
                    @Override
                    public void OnClick(View view) {
                        goBatterySettings();
                    }
                });
                break;
            default:
                goBatterySettings();
                break;
        }
    }


    /**
     * Shows the guide pager with one image page per entry in iamge, starting at page 0. The
     * callback is handed to the pager and is what finally opens the settings screen.
     */
    private void showViewPage(View view, int[] iamge, String[] blackName, GuideMediaViewPage.OnClick onClick) {
        guideMediaViewPage.setVisibility(View.VISIBLE);
        List<MediaBean> data = getMediaBeans(iamge, blackName);
        guideMediaViewPage.setData(view, 0, MediaBean.TYPE.IMAGE, data, null, null);
        guideMediaViewPage.setOnClick(onClick);
    }


    /**
     * 通知设置页面
     */
    private void goNotificationSettings() {
        Intent localIntent = new Intent();
        // Three intent shapes by API level. 26 and up use the platform action with
        // EXTRA_APP_PACKAGE; 21 to 25 use the same action string with app_package and app_uid
        // extras. Below 21 the code opens the app details page instead: 19 uses a parsed package
        // URI, and 15 to 18 use fromParts with NEW_TASK.
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, _mActivity.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", _mActivity.getPackageName());
            localIntent.putExtra("app_uid", _mActivity.getApplicationInfo().uid);
        } else {
            if (Build.VERSION.SDK_INT == 19) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + _mActivity.getPackageName()));
            } else if (Build.VERSION.SDK_INT >= 15) {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", _mActivity.getPackageName(), null));
            }
        }
        // Started from the activity; an intent that no activity can handle throws
        // ActivityNotFoundException up to onClick's catch.
        _mActivity.startActivity(localIntent);
    }


    /**
     * 跳转到应用详情设置页面
     */
    private void goAppDetailsSettings() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level: 9 and above use the details action with a
        // package URI, and 8 and below name the settings component and pass the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", _mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", _mActivity.getPackageName());
        }
        _mActivity.startActivity(localIntent);
    }


    /**
     * 设置省电选项
     */
    private void goBatterySettings() {
        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
        // Starts only when some activity resolves the action, so on a device without that screen
        // the tap does nothing and no tip appears.
        if (_mActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            startActivity(intent);
        }
    }


    /**
     * 设置小米
     */
    private void xiaomi() {
        Intent intent = new Intent();
        // Targets a fixed component by name and passes the package name and app label as extras.
        ComponentName cn = ComponentName.unflattenFromString("com.miui.securitycenter/com.miui.appmanager.ApplicationsDetailsActivity");
        intent.setComponent(cn);
        intent.putExtra("package_name", _mActivity.getPackageName());
        intent.putExtra("package_label", _mActivity.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starts only if the package manager resolves the component. Failures while starting are
        // printed here rather than reaching onClick, so no error tip is shown.
        List list = _mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            try {
                _mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 弹框中的图片
     */
    private List<MediaBean> getMediaBeans(int[] iamge, String[] text) {
        // Pairs iamge[i] with text[i] into one MediaBean per image. text must be at least as long
        // as iamge, and any extra text entries are ignored.
        List<MediaBean> dataList = new ArrayList<>();
        for (int i = 0; i < iamge.length; i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setDrawableID(iamge[i]);
            mediaBean.setText(text[i]);
            dataList.add(mediaBean);
        }
        return dataList;
    }


    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }


    /**
     * 初始化系统选择列表
     */
    private void initRomTypeList() {
        romTypeList = new ArrayList<>();
        for (int i = 0; i < roms.length; i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setName(roms[i]);
            // ordertype holds the roms index, which the listener later passes to change as the
            // position.
            orderTypeBean.setOrdertype(i);
            romTypeList.add(orderTypeBean);
        }

        romType = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, romTypeList, 0);
        romType.setTitle("请选择您的手机系统");

        // selectOrderType is set only by the listener below, so this is skipped on a first init;
        // on a later init of the same instance, the previous choice is preselected.
        if (selectOrderType != null) {
            romType.setSelectOrdeType(selectOrderType);
        }
        romType.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean object) {
                // Stores the choice, retitles the screen and refills the sections for its
                // position. rom_name is left alone, so the buttons keep following the detected
                // ROM.
                selectOrderType = object;
                romSelectPosition = object.getOrdertype();
                romSelectName = object.getName();
                title.setText(romSelectName + "设置方法");
                change(romSelectPosition);

            }
        });
    }
}
