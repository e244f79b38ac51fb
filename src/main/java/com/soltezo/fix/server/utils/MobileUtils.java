package com.soltezo.fix.server.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.soltezo.fix.server.base.BaseFragment;

import java.util.regex.Pattern;

/**
 * Check of an optional phone field on a form.
 */
public class MobileUtils {

    /**
     * True (after a tip on the fragment) when the field holds something that is neither a mobile
     * number nor a fixed line such as 010-12345678 or 4001234567; an empty field passes.
     */
    public static boolean checkPhoneNumber(EditText editText, BaseFragment fragment) {
        String phone = editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || MyUtils.isMobileNO(phone)
                || Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$|^[48]00-?\\d{3}-?\\d{4}$", phone)) {
            return false;
        }
        fragment.showToast("请输入正确的电话号码");
        return true;
    }
}
