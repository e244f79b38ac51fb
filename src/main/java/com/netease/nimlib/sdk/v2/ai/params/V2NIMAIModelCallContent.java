/*
 * Holds the text and numeric type of one request sent to an AI model. It offers a validity check
 * that callers can run before use, and a toString that prints the text raw only in debug mode.
 * Both fields are nullable and settable, so an object can be built empty and filled in later.
 */
package com.netease.nimlib.sdk.v2.ai.params;

import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

public class V2NIMAIModelCallContent implements Serializable {

    private static final String TAG = "V2NIMAIModelCallContent";

    private String msg;
    private Integer type;

    /**
     * Leaves msg and type null, so isValid returns false until both are set.
     */
    public V2NIMAIModelCallContent() {
        this(null, null);
    }

    public V2NIMAIModelCallContent(String msg, Integer type) {
        this.msg = msg;
        this.type = type;
    }

    /**
     * 获取用户请求AI模型的内容
     * @return 用户请求AI模型的内容
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 设置用户请求AI模型的内容
     * @param msg 用户请求AI模型的内容
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 获取用户请求AI模型的内容类型
     * @return 用户请求AI模型的内容类型
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置用户请求AI模型的内容类型
     * @param type 用户请求AI模型的内容类型
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // In debug mode msg is printed as it is; otherwise it goes through LogMasker.mask, while
        // type is printed unchanged in both branches.
        if (NimLog.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append("V2NIMAIModelCallContent{");
            sb.append("msg='").append(msg).append('\'');
            sb.append(", type=").append(type);
            sb.append('}');
            return sb.toString();
        } else {

            StringBuilder sb = new StringBuilder();
            sb.append("V2NIMAIModelCallContent{");
            sb.append("msg='").append(LogMasker.mask(msg)).append('\'');
            sb.append(", type=").append(type);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * 判断当前对象是否合法
     *
     * @return true - 合法, false - 非法
     */
    public boolean isValid() {
        // Checks run in order and stop at the first failure, so a msg of "" with a null type logs
        // only "msg is empty"; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(msg)) {
            NimLog.warn(TAG, "msg is empty");
            return false;
        }

        if (type == null) {
            NimLog.warn(TAG, "type is null");
            return false;
        }

        return true;
    }

}
