/*
 * Describes one earlier chat turn passed along with an AI model request: the role that spoke, its
 * text and a numeric type. isValid and getInvalidMsg apply the same three checks in the same
 * order, msg then type then role. The reason getInvalidMsg returns therefore always matches the
 * check that made isValid fail. isValid logs a warning, while getInvalidMsg only returns the text.
 */
package com.netease.nimlib.sdk.v2.ai.params;

import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;
import com.netease.nimlib.sdk.v2.ai.enums.V2NIMAIModelRoleType;

import java.io.Serializable;

public class V2NIMAIModelCallMessage implements Serializable {

    private static final String TAG = "V2NIMAIModelCallMessage";

    private V2NIMAIModelRoleType role;
    private String msg;
    private Integer type;

    public V2NIMAIModelCallMessage() {
        // All three fields start null, so a message from this constructor fails validation until
        // each is set.
        this(null, null, null);
    }

    public V2NIMAIModelCallMessage(V2NIMAIModelRoleType role, String msg, Integer type) {
        this.role = role;
        this.msg = msg;
        this.type = type;
    }

    /**
     * 获取模型请求中记录的聊天内容的角色
     * @return 模型请求中记录的聊天内容的角色
     */
    public V2NIMAIModelRoleType getRole() {
        return role;
    }

    /**
     * 设置模型请求中记录的聊天内容的角色
     * @param role 模型请求中记录的聊天内容的角色
     */
    public void setRole(V2NIMAIModelRoleType role) {
        this.role = role;
    }

    /**
     * 获取模型请求中记录的聊天内容
     * @return 模型请求中记录的聊天内容
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 设置模型请求中记录的聊天内容
     * @param msg 模型请求中记录的聊天内容
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 获取模型请求中记录的聊天内容的类型
     * @return 模型请求中记录的聊天内容的类型
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置模型请求中记录的聊天内容的类型
     * @param type 模型请求中记录的聊天内容的类型
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only msg is masked outside debug mode; role and type are printed through their own
        // toString in both branches.
        if (NimLog.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append("V2NIMAIModelCallMessage{");
            sb.append("role=").append(role);
            sb.append(", msg='").append(msg).append('\'');
            sb.append(", type=").append(type);
            sb.append('}');
            return sb.toString();
        } else {

            StringBuilder sb = new StringBuilder();
            sb.append("V2NIMAIModelCallMessage{");
            sb.append("role=").append(role);
            sb.append(", msg='").append(LogMasker.mask(msg)).append('\'');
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
        // An empty or null msg is reported before a null type or role, so a message missing all
        // three yields only the msg warning.
        if (TextUtils.isEmpty(msg)) {
            NimLog.warn(TAG, "msg is empty");
            return false;
        }

        if (type == null) {
            NimLog.warn(TAG, "type is null");
            return false;
        }

        if (role == null) {
            NimLog.warn(TAG, "role is null");
            return false;
        }

        return true;
    }

    /**
     * 获取当前对象不合法的原因
     *
     * @return 不合法的原因，合法时返回null
     */
    public String getInvalidMsg() {
        // Returns null exactly when isValid would return true, so a null result means the message
        // is valid.
        if (TextUtils.isEmpty(msg)) {
            return "msg is empty";
        }

        if (type == null) {
            return "type is null";
        }

        if (role == null) {
            return "role is null";
        }

        return null;
    }

}
