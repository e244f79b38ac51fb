/*
 * Collects everything for one proxied AI model call. The target AI account, a request ID and the
 * request content are fixed at construction. The optional history messages, prompt variables,
 * model settings, antispam settings and streaming flag can be changed afterwards. Objects come
 * from the public three-argument constructor or from the nested Builder, which gathers all values
 * and copies them into a new instance in build. Neither path checks anything, so isValid must be
 * called to reject missing required fields, any invalid history entry or malformed prompt
 * variables before the object is used.
 */
package com.netease.nimlib.sdk.v2.ai.params;

import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.StringValidator;
import com.netease.nimlib.sdk.v2.ai.config.V2NIMProxyAICallAntispamConfig;

import java.util.List;

public class V2NIMProxyAIModelCallParams {

    private static final String TAG = "V2NIMProxyAIModelCallParams";

    /**
     * accountId, requestId and content are final, so they can only be set through a constructor,
     * which the Builder also goes through.
     */
    private final String accountId; // AI数字人账号ID
    private final String requestId;
    private final V2NIMAIModelCallContent content; // 请求的内容
    /**
     * The list is stored by reference from the setter or Builder, so later changes to the caller's
     * list show up here.
     */
    private List<V2NIMAIModelCallMessage> messages; // 历史消息
    private String promptVariables; // 智能体占位符属性（含完整占位符）
    private V2NIMAIModelConfigParams modelConfigParams; // 封装一系列模型配置
    private V2NIMProxyAICallAntispamConfig antispamConfig; // 单次请求的反垃圾配置对象
    private boolean aiStream = false; // 默认非流式

    /**
     * Sets only the three required values; the optional fields stay null and aiStream stays false
     * until a setter is called.
     */
    public V2NIMProxyAIModelCallParams(String accountId, String requestId, V2NIMAIModelCallContent content) {
        this.accountId = accountId;
        this.requestId = requestId;
        this.content = content;
        this.aiStream = false;
    }

    /**
     * Private, so outside code cannot create an instance through a no-argument constructor with
     * all required fields null.
     */
    private V2NIMProxyAIModelCallParams() {
        this(null, null, null);
    }

    /**
     * 获取AI数字人账号
     * @return AI数字人账号
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 获取用户的请求ID
     * @return 用户的请求ID
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * 获取用户请求AI模型的内容体
     * @return 用户请求AI模型的内容体
     */
    public V2NIMAIModelCallContent getContent() {
        return content;
    }

    /**
     * 获取用户维护的历史聊天记录
     * @return 用户维护的历史聊天记录
     */
    public List<V2NIMAIModelCallMessage> getMessages() {
        return messages;
    }

    /**
     * 设置用户维护的历史聊天记录
     * @param messages 用户维护的历史聊天记录
     */
    public void setMessages(List<V2NIMAIModelCallMessage> messages) {
        this.messages = messages;
    }

    /**
     * 获取智能体占位符属性（含完整的占位符）
     * @return 智能体占位符属性（含完整的占位符）
     */
    public String getPromptVariables() {
        return promptVariables;
    }

    /**
     * 设置智能体占位符属性（含完整的占位符）
     * @param promptVariables 智能体占位符属性（含完整的占位符）
     */
    public void setPromptVariables(String promptVariables) {
        this.promptVariables = promptVariables;
    }

    /**
     * 获取模型配置参数
     * @return 模型配置参数
     */
    public V2NIMAIModelConfigParams getModelConfigParams() {
        return modelConfigParams;
    }

    /**
     * 设置模型配置参数
     * @param modelConfigParams 模型配置参数
     */
    public void setModelConfigParams(V2NIMAIModelConfigParams modelConfigParams) {
        this.modelConfigParams = modelConfigParams;
    }

    /**
     * 获取反垃圾配置参数
     * @return 反垃圾配置参数
     */
    public V2NIMProxyAICallAntispamConfig getAntispamConfig() {
        return antispamConfig;
    }

    /**
     * 设置反垃圾配置参数
     * @param antispamConfig 反垃圾配置参数
     */
    public void setAntispamConfig(V2NIMProxyAICallAntispamConfig antispamConfig) {
        this.antispamConfig = antispamConfig;
    }

    /**
     * 是否流式请求
     * @return true - 流式， false - 非流式
     */
    public boolean isAIStream() {
        return aiStream;
    }

    /**
     * 设置流式请求，建议只通过建造者模式设置
     * @param aiStream true - 流式， false - 非流式
     */
    public void setAIStream(boolean aiStream) {
        this.aiStream = aiStream;
    }


    /**
     * 检查当前对象是否合法
     * @return true: 合法, false: 非法
     */
    public boolean isValid() {
        // Checks run in the order accountId, requestId, content, messages, promptVariables and
        // stop at the first failure with one warning; modelConfigParams, antispamConfig and
        // aiStream are not checked at all.
        if (TextUtils.isEmpty(accountId)) {
            NimLog.warn(TAG, "accountId is empty");
            return false;
        }

        if (TextUtils.isEmpty(requestId)) {
            NimLog.warn(TAG, "requestId is empty");
            return false;
        }

        // Delegates to the content's own isValid, so an empty msg logs both "msg is empty" from
        // the content and "content is invalid" here.
        if (content == null || !content.isValid()) {
            NimLog.warn(TAG, "content is invalid");
            return false;
        }

        // A null or empty history is accepted; otherwise every entry must pass its own isValid,
        // and one failing entry out of, say, five rejects the whole request.
        if (messages != null && !messages.isEmpty()) {
            for (V2NIMAIModelCallMessage message : messages) {
                if (!message.isValid()) {
                    NimLog.warn(TAG, "message is invalid");
                    return false;
                }
            }
        }

        // A null promptVariables is allowed; only a non-null value is passed to
        // StringValidator.isWellFormed.
        if (promptVariables != null && !StringValidator.isWellFormed(promptVariables)) {
            NimLog.warn(TAG, "promptVariables is invalid");
            return false;
        }

        return true;
    }

    /**
     * Values can be set in any order and any number of times, and the last call for each field
     * wins; nothing is validated here.
     */
    public static class Builder {

        private String accountId;
        private String requestId;
        private V2NIMAIModelCallContent content;
        private List<V2NIMAIModelCallMessage> messages;
        private String promptVariables;
        private V2NIMAIModelConfigParams modelConfigParams;
        private V2NIMProxyAICallAntispamConfig antispamConfig;
        private boolean aiStream = false;

        /**
         * 设置AI数字人账号，必填
         * @param accountId AI数字人账号
         * @return 建造者
         */
        public Builder accountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * 设置用户的请求ID，必填
         * @param requestId 用户的请求ID
         * @return 建造者
         */
        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * 设置用户请求AI模型的内容，必填
         * @param content 用户请求AI模型的内容
         * @return 建造者
         */
        public Builder content(V2NIMAIModelCallContent content) {
            this.content = content;
            return this;
        }
        
        /**
         * 设置用户维护的历史聊天记录，选填
         * @param messages 用户维护的历史聊天记录
         * @return 建造者
         */
        public Builder messages(List<V2NIMAIModelCallMessage> messages) {
            this.messages = messages;
            return this;
        }

        /**
         * 设置智能体占位符（含完整的占位符）
         * @param promptVariables 智能体占位符（含完整的占位符）
         * @return 建造者
         */
        public Builder promptVariables(String promptVariables) {
            this.promptVariables = promptVariables;
            return this;
        }

        /**
         * 设置模型配置参数，选填
         * @param modelConfigParams 模型配置参数
         * @return 建造者
         */
        public Builder modelConfigParams(V2NIMAIModelConfigParams modelConfigParams) {
            this.modelConfigParams = modelConfigParams;
            return this;
        }

        /**
         * 设置单次请求的反垃圾配置，选填
         * @param antispamConfig 单次请求的反垃圾配置
         * @return 建造者
         */
        public Builder antispamConfig(V2NIMProxyAICallAntispamConfig antispamConfig) {
            this.antispamConfig = antispamConfig;
            return this;
        }

        /**
         * 设置是否流式请求，选填
         * @param aiStream true - 流式请求， false - 非流式请求
         * @return 建造者
         */
        public Builder aiStream(boolean aiStream) {
            this.aiStream = aiStream;
            return this;
        }

        /**
         * 构建
         * @return AI模型代理调用请求参数对象
         */
        public V2NIMProxyAIModelCallParams build() {
            // Required values go through the public constructor, and the optional ones are written
            // straight into the new object's private fields, which a nested class may access. The
            // Builder keeps its own values, so build can be called again to get another object
            // with the same settings, sharing the same messages list.
            V2NIMProxyAIModelCallParams params = new V2NIMProxyAIModelCallParams(accountId, requestId, content);
            params.messages = messages;
            params.promptVariables = promptVariables;
            params.modelConfigParams = modelConfigParams;
            params.antispamConfig = antispamConfig;
            params.aiStream = aiStream;
            return params;
        }

    }

}
