// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMClientAntispamOperateType {
    V2NIM_CLIENT_ANTISPAM_OPERATE_NONE(0), V2NIM_CLIENT_ANTISPAM_OPERATE_REPLACE(1);

    private final int value;

    V2NIMClientAntispamOperateType(int value) { this.value = value; }

    /** Unknown values map to NONE. */
    public static V2NIMClientAntispamOperateType typeOfValue(int value) {
        for (V2NIMClientAntispamOperateType t : values()) if (t.value == value) return t;
        return V2NIM_CLIENT_ANTISPAM_OPERATE_NONE;
    }
}
