package com.soltezo.fix.server.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.entity.CycleCheckJobBean;
import com.soltezo.fix.server.bean.entity.WorkTimeRrturnBean;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready-made MessageDialogs of the app. Each method only builds the dialog; the caller shows it.
 * A null left text hides the left button.
 */
public class DialogUtils {

    /** Tap on the captcha image of showMsgCode, to load a new image into it. */
    public interface ImageClick {
        void imageClick(ImageView imageView);
    }

    public static ColorStateList getActionTextColorStateList(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static MessageDialog confirm(Context context, CharSequence title, CharSequence left, CharSequence right, MessageDialog.ButtonCallback callback) {
        return confirm(context, title, null, left, right, callback);
    }

    public static MessageDialog confirm(Context context, CharSequence title, CharSequence text, CharSequence left, CharSequence right, MessageDialog.ButtonCallback callback) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        if (title != null) {
            builder.title(title);
        }
        if (text != null) {
            builder.text(text);
        }
        if (left == null) {
            builder.leftShow(false);
        } else {
            builder.leftText(left);
        }
        if (right == null) {
            builder.rightShow(false);
        } else {
            builder.rightText(right);
        }
        return builder.callback(callback).build();
    }

    /** The privacy statement (HTML kept by ConfigUtils) in a web view, declined left, agreed right. */
    public static MessageDialog showPrivacyStatementDialogWeb(Context context, String title, String html, MessageDialog.ButtonCallback callback) {
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtils.dp2px(context, 320)));
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return new MessageDialog.Builder(context)
                .title(TextUtils.isEmpty(title) ? "用户协议和隐私政策" : title)
                .customView(webView)
                .leftText("不同意")
                .rightText("同意")
                .dismissType(MessageDialog.DismissType.FORCE)
                .callback(callback)
                .build();
    }

    /** Asked after the privacy statement was declined: leave the app (left) or read it again (right). */
    public static MessageDialog showPrivacyStatementDialog2(Context context, MessageDialog.ButtonCallback callback) {
        return new MessageDialog.Builder(context)
                .title("温馨提示")
                .text("您需要同意用户协议和隐私政策才能使用本应用")
                .leftText("退出应用")
                .rightText("查看协议")
                .dismissType(MessageDialog.DismissType.FORCE)
                .callback(callback)
                .build();
    }

    /** Captcha: the image (tap for a new one) and the field R.id.d_msg_code_ct_code that onRight reads. */
    public static MessageDialog showMsgCode(Context context, Bitmap bitmap, MessageDialog.ButtonCallback callback, final ImageClick imageClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialogutils_msg_code, null);
        final ImageView image = (ImageView) view.findViewById(R.id.dialogutils_msg_code_img);
        image.setImageBitmap(bitmap);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClick != null) {
                    imageClick.imageClick(image);
                }
            }
        });
        return new MessageDialog.Builder(context)
                .title("请输入图形验证码")
                .customView(view)
                .leftText("取消")
                .rightText("确定")
                .callback(callback)
                .build();
    }

    public static MessageDialog showRemarkDialog(Context context, String title, String right, MessageDialog.ButtonAndEditCallback callback) {
        return showRemarkDialog(context, title, right, "请输入备注", null, callback);
    }

    public static MessageDialog showRemarkDialog(Context context, String title, String right, String hint, MessageDialog.ButtonAndEditCallback callback) {
        return showRemarkDialog(context, title, right, hint, null, callback);
    }

    /** A text field (hint, pre-filled text); both buttons hand its trimmed content to the callback. */
    public static MessageDialog showRemarkDialog(Context context, String title, String right, String hint, String text, MessageDialog.ButtonAndEditCallback callback) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setMinLines(3);
        if (text != null) {
            editText.setText(text);
        }
        return new MessageDialog.Builder(context)
                .title(title)
                .customView(editText)
                .leftText("取消")
                .rightText(right)
                .callback(editCallback(editText, callback))
                .build();
    }

    /** An order over the price limit: a reason for the check, sent with the right button. */
    public static MessageDialog showCheckOrderDialog(Context context, String title, MessageDialog.ButtonAndEditCallback callback) {
        return showRemarkDialog(context, title, "提交审核", "请输入审核说明", null, callback);
    }

    /** Choose a work time type and enter hours and minutes; onRight gets a WorkTimeRrturnBean. */
    public static MessageDialog showWorkTimeDialog(Context context, final List<WorkTimeRrturnBean.WorkTimeTagBean> list, final MessageDialog.ButtonObjectCallback callback) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        List<String> names = new ArrayList<>();
        for (WorkTimeRrturnBean.WorkTimeTagBean bean : list) {
            names.add(bean.getName());
        }
        final Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        final EditText hour = new EditText(context);
        hour.setHint("小时");
        hour.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText min = new EditText(context);
        min.setHint("分钟");
        min.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(spinner);
        layout.addView(hour);
        layout.addView(min);
        return new MessageDialog.Builder(context)
                .title("添加工时")
                .customView(layout)
                .leftText("取消")
                .rightText("确定")
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View customView) {
                        dialog.dismiss();
                        callback.onLeft(dialog, customView, null);
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View customView) {
                        String h = hour.getText().toString().trim();
                        String m = min.getText().toString().trim();
                        int position = spinner.getSelectedItemPosition();
                        if (position < 0 || position >= list.size()) {
                            callback.onError("请选择工时类型");
                            return;
                        }
                        if ((h.isEmpty() || Integer.parseInt(h) == 0) && (m.isEmpty() || Integer.parseInt(m) == 0)) {
                            callback.onError("请输入工时");
                            return;
                        }
                        WorkTimeRrturnBean bean = new WorkTimeRrturnBean();
                        bean.setWorkTimeTagBean(list.get(position));
                        bean.setHour(h.isEmpty() ? "0" : h);
                        bean.setMin(m.isEmpty() ? "0" : m);
                        callback.onRight(dialog, customView, bean);
                    }
                })
                .build();
    }

    /** The server refused an assignment: its error message, one button. */
    public static MessageDialog assignError(Context context, NextBean bean, MessageDialog.ButtonCallback callback) {
        return confirm(context, "提示", bean == null ? "" : bean.getError_msg(), null, "我知道了", callback);
    }

    public static MessageDialog checkPointTimeOut(Context context, CycleCheckJobBean bean, MessageDialog.ButtonCallback callback) {
        String text = "该检查点已超出检查时间";
        if (bean != null && !TextUtils.isEmpty(bean.getCheck_start_time())) {
            text += "（" + bean.getCheck_start_time() + " - " + bean.getCheck_end_time() + "）";
        }
        return notice(context, text, callback);
    }

    public static MessageDialog showIconDialog(Context context, String title, String right, MessageDialog.ButtonCallback callback) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_launcher);
        return new MessageDialog.Builder(context)
                .title(title)
                .customView(icon)
                .leftShow(false)
                .rightText(right)
                .callback(callback)
                .build();
    }

    public static MessageDialog robwarning(Context context, MessageDialog.ButtonCallback callback) {
        return confirm(context, "提示", "抢单失败，该订单已被他人抢走", null, "我知道了", callback);
    }

    public static MessageDialog track(Context context, MessageDialog.ButtonCallback callback) {
        return notice(context, "已开始记录行程轨迹", callback);
    }

    public static MessageDialog locationOff(Context context, MessageDialog.ButtonCallback callback) {
        return notice(context, "定位服务未开启，请在系统设置中打开定位服务", callback);
    }

    public static MessageDialog reminder(Context context, MessageDialog.ButtonCallback callback) {
        return notice(context, "已催单，请耐心等待", callback);
    }

    /** Video calls need notifications allowed; closes itself on its button. */
    public static MessageDialog videCall(Context context) {
        return new MessageDialog.Builder(context)
                .title("提示")
                .text("请开启通知权限，以便及时接收视频通话")
                .leftShow(false)
                .rightText("我知道了")
                .dismissType(MessageDialog.DismissType.AUTO)
                .build();
    }

    private static MessageDialog notice(Context context, String text, MessageDialog.ButtonCallback callback) {
        return confirm(context, "提示", text, null, "我知道了", callback);
    }

    private static MessageDialog.ButtonCallback editCallback(final EditText editText, final MessageDialog.ButtonAndEditCallback callback) {
        return new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View customView) {
                callback.onLeft(dialog, customView, editText.getText().toString().trim());
            }

            @Override
            public void onRight(MessageDialog dialog, View customView) {
                callback.onRight(dialog, customView, editText.getText().toString().trim());
            }
        };
    }
}
