/*
 * Holds one user's published status. The account id, status type, publisher client type and
 * publish time are fixed at construction, while the custom identifier, status extension and server
 * extension can still be changed through setters. Objects are made either with the public
 * constructors or with the nested Builder. The Builder takes the four required values up front,
 * collects the three optional strings through chained calls, and hands all seven to the full
 * constructor in build. Status type and publish time are stored boxed, so their getters turn a
 * missing value into 0, and toString prints the optional strings only in debug logging mode.
 */
package com.netease.nimlib.sdk.v2.subscription.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientType;

/**
 * 用户状态对象
 */
public class V2NIMUserStatus {

    /**
     * 用户的 id
     */
    private final String accountId;

    /**
     * 用户状态发布者的设备类型
     * {@link V2NIMLoginClientType}
     */
    private final V2NIMLoginClientType clientType;

    /**
     * 用户状态类型
     */
    private final Integer statusType;

    /**
     * 该用户的状态发布时的时间戳
     */
    private final Long publishTime;

    /**
     * 自定义标识符
     */
    private String uniqueId;

    /**
     * 状态扩展
     */
    private String extension;

    /**
     * 服务器扩展
     */
    private String serverExtension;

    /**
     * Leaves every field null, including the final ones; in this class it is the only path on
     * which statusType and publishTime can be null, which is why their getters fall back to 0.
     */
    private V2NIMUserStatus() {
        accountId = null;
        statusType = null;
        clientType = null;
        publishTime = null;
        uniqueId = null;
        extension = null;
        serverExtension = null;
    }

    /**
     * 构造 V2NIMUserStatus
     *
     * @param accountId  用户的 id
     * @param statusType 用户状态类型
     * @param time       用户状态发布时的时间戳
     */
    public V2NIMUserStatus(String accountId, int statusType, V2NIMLoginClientType clientType, long time) {
        // Delegates to the full constructor with uniqueId, extension and serverExtension all null,
        // so those three stay unset until a setter is called.
        this(accountId, statusType, clientType, time, null, null, null);
    }

    /**
     * 构造 {@link V2NIMUserStatus}
     *
     * @param accountId       用户的 id
     * @param statusType      用户状态类型
     * @param clientType      用户状态发布者的设备类型
     * @param time            用户状态发布时的时间戳
     * @param uniqueId        自定义标识符
     * @param extension       用户状态扩展
     * @param serverExtension 服务器扩展
     */
    public V2NIMUserStatus(String accountId, int statusType, V2NIMLoginClientType clientType, long time, String uniqueId, String extension, String serverExtension) {
        // The int status type and long time are autoboxed here, so objects built through this
        // constructor or through the Builder never hold null for either of them.
        this.accountId = accountId;
        this.statusType = statusType;
        this.clientType = clientType;
        publishTime = time;
        this.uniqueId = uniqueId;
        this.extension = extension;
        this.serverExtension = serverExtension;
    }

    /**
     * 获取用户的 id
     *
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 获取用户状态类型，返回 0 表示属性不存在
     *
     */
    public int getStatusType() {
        // Unboxes the stored type, mapping null to 0 so the int return cannot fail on unboxing.
        return statusType == null ? 0 : statusType;
    }

    /**
     * 获取用户状态发布者的设备类型
     *
     */
    public V2NIMLoginClientType getClientType() {
        return clientType;
    }

    /**
     * 获取用户状态发布时的时间戳
     *
     */
    public long getPublishTime() {
        // Uses the same null-to-0 mapping as getStatusType, applied to the boxed publish time; a
        // stored time of 0 and a missing one therefore read the same to callers.
        return publishTime == null ? 0 : publishTime;
    }

    /**
     * 获取自定义标识符
     *
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * 设置自定义标识符
     *
     */
    public void setUniqueId(String uniqueId) {
        // The three optional strings are the only mutable state, so a status can have its
        // identifier or extensions changed after it is built while the identity fields stay fixed.
        this.uniqueId = uniqueId;
    }

    /**
     * 获取用户状态对应的设备状态对象扩展
     *
     */
    public String getExtension() {
        return extension;
    }

    /**
     * 设置用户状态对应的设备状态对象扩展
     *
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * 获取服务器扩展
     *
     */
    public String getServerExtension() {
        return serverExtension;
    }

    /**
     * 设置服务器扩展
     *
     */
    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("V2NIMUserStatus{");
        // In debug logging mode all seven fields are printed. Otherwise uniqueId, extension and
        // serverExtension are left out, giving for example "V2NIMUserStatus{accountId='a',
        // statusType=1, clientType=null, publishTime=100}".
        if (NimLog.isDebugMode()) {
            sb.append("accountId='").append(accountId).append('\'');
            sb.append(", statusType=").append(statusType);
            sb.append(", clientType=").append(clientType);
            sb.append(", publishTime=").append(publishTime);
            sb.append(", uniqueId='").append(uniqueId).append('\'');
            sb.append(", extension='").append(extension).append('\'');
            sb.append(", serverExtension='").append(serverExtension).append('\'');
        } else {
            sb.append("accountId='").append(accountId).append('\'');
            sb.append(", statusType=").append(statusType);
            sb.append(", clientType=").append(clientType);
            sb.append(", publishTime=").append(publishTime);
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Holds the four required values as final fields set in its constructor, and the three
     * optional strings through chained setters that return the same builder. build can be called
     * repeatedly, and each call creates a new V2NIMUserStatus from the builder's current values.
     */
    public static final class Builder {

        /**
         * 用户的 id
         */
        private final String accountId;

        /**
         * 用户状态类型
         */
        private final int statusType;

        /**
         * 用户状态发布者的设备类型
         */
        private final V2NIMLoginClientType clientType;

        /**
         * 用户状态发布的时间
         */
        private final long publishTime;

        /**
         * 自定义标识符
         */
        private String uniqueId;

        /**
         * 设备状态对象扩展
         */
        private String extension;

        /**
         * 服务器扩展
         */
        private String serverExtension;


        /**
         * 构造 Builder
         *
         * @param accountId  用户的 id
         * @param statusType 用户状态类型
         * @param time       用户状态发布时的时间戳
         */
        public Builder(String accountId, int statusType, V2NIMLoginClientType clientType, long time) {
            // Required values are fixed here and cannot be changed later on this builder.
            this.accountId = accountId;
            this.statusType = statusType;
            this.clientType = clientType;
            publishTime = time;
        }

        /**
         * 设置自定义标识符
         *
         * @param uniqueId 自定义标识符
         * @return {@link Builder}
         */
        public Builder uniqueId(String uniqueId) {
            // Each optional setter overwrites any earlier value and returns this, so calls can be
            // chained in any order before build.
            this.uniqueId = uniqueId;
            return this;
        }

        /**
         * 设置用户状态对应的设备状态对象扩展
         *
         * @param extension 用户状态对应的设备状态对象扩展
         * @return {@link Builder}
         */
        public Builder extension(String extension) {
            this.extension = extension;
            return this;
        }

        /**
         * 设置服务器扩展
         *
         * @param serverExtension 服务器扩展
         * @return {@link Builder}
         */
        public Builder serverExtension(String serverExtension) {
            this.serverExtension = serverExtension;
            return this;
        }

        /**
         * 构造 V2NIMUserStatus
         *
         * @return {@link V2NIMUserStatus}
         */
        public V2NIMUserStatus build() {
            // Passes primitives to the full constructor, so the built status always has a non-null
            // type and time; optional strings that were never set stay null.
            return new V2NIMUserStatus(accountId, statusType, clientType, publishTime, uniqueId, extension, serverExtension);
        }
    }

}
