package com.netease.nimlib.sdk.v2.subscription.option;

import com.netease.nimlib.log.NimLog;

import java.util.List;

/**
 * 订阅用户状态的参数
 */
public class V2NIMSubscribeUserStatusOption {

    private static final String TAG = "V2NIMSubscribeUserStatusOption";

    /**
     * isValid rejects lists larger than this, so 100 ids pass and 101 fail.
     */
    private static final int MAX_ACCOUNT_IDS_SIZE = 100;

    private static final long MIN_DURATION = 60;

    /**
     * 60 * 60 * 24 * 30 = 2,592,000 seconds, i.e. 30 days; both bounds are inclusive in isValid.
     */
    private static final long MAX_DURATION = 60 * 60 * 24 * 30;

    /**
     * 订阅时长，单位秒。
     * 合理范围是 60 ~ 60*60*24*30 秒之间，即 60 秒到 30 天之间，默认 60 秒
     */
    private long duration = 60;

    /**
     * 是否立即同步状态
     */
    private boolean immediateSync = false;

    /**
     * 订阅用户的 id，字符串列表
     */
    private final List<String> accountIds;

    private V2NIMSubscribeUserStatusOption() {
        accountIds = null;
    }

    /**
     * 构造订阅用户状态的参数
     *
     * @param accountIds 订阅用户的 id，字符串列表
     */
    public V2NIMSubscribeUserStatusOption(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    /**
     * 构造订阅用户状态的参数
     *
     * @param accountIds   订阅用户的 id，字符串列表
     * @param duration     订阅时长，单位秒。合理范围是 60 ~ 60*60*24*30 秒之间，即 60 秒到 30 天之间
     * @param immediateSync 是否立即同步状态
     */
    public V2NIMSubscribeUserStatusOption(List<String> accountIds, long duration, boolean immediateSync) {
        // Neither constructor nor setDuration checks the range; an out-of-range duration is only
        // reported by isValid.
        this.accountIds = accountIds;
        this.duration = duration;
        this.immediateSync = immediateSync;
    }

    /**
     * 获取用户的 accountId 字符串列表
     *
     * @return 用户的 accountId 字符串列表
     */
    public List<String> getAccountIds() {
        return accountIds;
    }

    /**
     * 获取订阅时长，单位秒
     *
     * @return 订阅时长，单位秒
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 设置订阅时长，单位秒
     * <p>合理范围是 60 ~ 60*60*24*30 秒之间，即 60 秒到 30 天之间，默认 60 秒</p>
     *
     * @param duration 订阅时长，单位秒
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 是否立即同步状态
     *
     * @return true 表示立即同步状态，false 表示不立即同步状态
     */
    public boolean isImmediateSync() {
        return immediateSync;
    }

    /**
     * 设置是否立即同步状态
     *
     * @param immediateSync 是否立即同步状态
     */
    public void setImmediateSync(boolean immediateSync) {
        this.immediateSync = immediateSync;
    }

    /**
     * 判断参数是否有效
     *
     * @return true 表示参数有效，false 表示参数无效
     */
    public boolean isValid() {
        // Null and empty lists are both rejected; duplicate or null entries inside the list are
        // not checked here.
        if (accountIds == null || accountIds.isEmpty()) {
            NimLog.d(TAG, "subscribeUserStatus accountIds is empty");
            return false;
        }
        if (accountIds.size() > MAX_ACCOUNT_IDS_SIZE) {
            NimLog.d(TAG, "subscribeUserStatus accountIds size is invalid");
            return false;
        }
        // With the default of 60 this check passes, so a single-argument instance is valid
        // whenever its list size is between 1 and 100.
        if (duration < MIN_DURATION || duration > MAX_DURATION) {
            NimLog.d(TAG, "subscribeUserStatus duration is invalid");
            return false;
        }
        return true;
    }
}
