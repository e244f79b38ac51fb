/*
 * Opens navigation to a destination in an external map app: naviTpye 1 uses Baidu Map and 2 uses
 * AMap. Each method starts an intent whose URI carries the destination. If starting the activity
 * throws, a one-button dialog tells the user the app is not installed. haveLatlon is a separate
 * check that callers can run on coordinate strings.
 */
package com.soltezo.fix.server.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;

/**
 * 跳转到地图app进行导航，未安装对应app时弹窗提示
 */
public class NaviUtils {


    /**
     * Any other naviTpye does nothing.
     */
    public static void goToNavi(int naviTpye, Fragment context, String name, String latitude, String longitude) {
        switch (naviTpye) {
            case 1:
                goToBaiduApp(context, name, latitude, longitude);
                break;
            case 2:
                goToAMapApp(context, name, latitude, longitude);
                break;

        }

    }


    /**
     * type is the app's display name placed in the message. The dialog has no title and no left
     * button, and its right button only dismisses it. The fragment must be attached so that
     * getContext() is non-null.
     */
    public static void showDialog(Fragment context, String type) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context.getContext());
        builder.titleShow(false).text("管家检测到您未安装" + type + "\n先下载或选择其它工具")
                .textColorRes(R.color._333333)
                .leftShow(false)
                .rightText("我知道了")
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onRight(MessageDialog dialog, View button) {
                        super.onRight(dialog, button);
                        dialog.dismiss();
                    }
                });

        builder.build().show();


    }

/*****************************************************************************************************
 * 高德地图app
 ****************************************************************************************************/

    /**
     * 高德地图app关联 - 查看路线
     */
    public static void goToAMapApp(Fragment context, String name, String latitude, String longitude) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String url = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + name + "&dev=0&t=0";
            intent.setData(Uri.parse(url));
            // Pinning the package makes startActivity throw when that app is not installed, and
            // the catch turns this into the dialog.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

            showDialog(context, "高德地图");
        }
    }

    /**
     * 百度地图app关联 - 有经纬度时按经纬度导航，否则按名字导航
     */
    public static void goToBaiduApp(Fragment context, String name, String latitude, String longitude) {
        try {
            Intent intent = new Intent();
            // Coordinates are used only when both are non-empty, so "30.5","114.3" gives
            // destination=30.5,114.3; otherwise the name is the destination. No package is set, so
            // any app that handles this URI scheme may open it.
            intent.setData(Uri.parse("baidumap://map/direction?destination=" +
                    (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) ? (latitude + "," + longitude) : name) + "&mode=driving"));
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

            showDialog(context, "百度地图");

        }

    }

    /**
     * True only when both strings are non-empty and parse to non-zero numbers; a latitude of "0"
     * gives false.
     */
    public static boolean haveLatlon(String latitude, String lon) {
        return !TextUtils.isEmpty(latitude) && Double.valueOf(latitude) != 0 &&
                !TextUtils.isEmpty(lon) && Double.valueOf(lon) != 0;
    }

}
