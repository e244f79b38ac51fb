/*
 * Wraps a PermissionX mediator bound to either a Fragment or an Activity. checkPermissionX runs a
 * request for the given permissions. First it shows a dialog explaining each requested permission,
 * and for permissions the user has refused for good it offers a dialog that leads to the app
 * settings. The final outcome goes to the caller's RequestCallback. showError, called separately,
 * turns a denied list into a toast that names the features that stop working.
 */
package com.soltezo.fix.server.utils;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionXUtils {
    /**
     * Set once by whichever constructor is used and shared by every request this instance makes.
     */
    private PermissionMediator permissionMediator;

    public PermissionXUtils(Fragment frag) {
        this.permissionMediator = PermissionX.init(frag);
    }

    public PermissionXUtils(FragmentActivity act) {
        this.permissionMediator = PermissionX.init(act);
    }

    public void showError(Context mContext, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // One line is appended per denied entry, not per group. If both coarse and fine location
        // are denied, the location line appears twice. Permissions not listed here add nothing,
        // and if none match, a toast with empty text is still shown.
        String alert = "";
        for (String temp : deniedList) {
            switch (temp) {
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    alert += "您拒绝了定位权限，将不能使用签到，自动填写地址，上报实时位置等功能\n";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    alert += "您拒绝了读写存储权限，将不能使用读取/储存文件，图片，视频等功能\n";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    alert += "您拒绝了录音权限，将不能使用语音转文字，录音等功能\n";
                    break;
                case Manifest.permission.CAMERA:
                    alert += "您拒绝了相机权限，将不能使用拍摄视频照片，扫码等功能\n";
                    break;
                case Manifest.permission.CALL_PHONE:
                    alert += "您拒绝了拨打电话权限，将不能使用拨打电话联系客服等功能\n";
                    break;
            }
        }
        Toast.makeText(mContext, alert, Toast.LENGTH_SHORT).show();
    }


    public void checkPermissionX(RequestCallback requestCallback, String... permissions) {
        // explainReasonBeforeRequest makes the explain callback run before the system prompt too,
        // so the user sees the reason first.
        permissionMediator.permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> deniedList, boolean beforeRequest) {
                        // The same per-entry rule as in showError builds the message. Here the
                        // text says what each permission will be used for, and the positive button
                        // goes on with the request.
                        String alert = "";
                        for (String temp : deniedList) {
                            switch (temp) {
                                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                                case Manifest.permission.ACCESS_COARSE_LOCATION:
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    alert += "即将申请定位权限，用于签到，自动填写地址，上报实时位置等功能\n";
                                    break;
                                case Manifest.permission.READ_EXTERNAL_STORAGE:
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                                    alert += "即将申请读写存储权限，用于储存文件，图片，视频，截图等功能\n";
                                    break;
                                case Manifest.permission.CAMERA:
                                    alert += "即将申请相机权限，用于拍摄视频照片，扫码等功能\n";
                                    break;
                                case Manifest.permission.CALL_PHONE:
                                    alert += "即将申请拨打电话权限，用于拨打电话联系客服等功能\n";
                                    break;
                                case Manifest.permission.RECORD_AUDIO:
                                    alert += "即将申请录音权限，用于语音转文字，录音等功能\n";
                                    break;
                            }
                        }
                        explainScope.showRequestReasonDialog(deniedList, alert, "去授权", "取消");
                    }

                }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                // This callback is reached for permissions that the system will no longer prompt
                // for, so the only way left is the settings screen.
                forwardScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去设置",
                        "取消");
            }
        }).request(requestCallback);


    }

}
