/*
 * Immutable client antispam result that holds an operation type and the text that goes with it;
 * fromLocalResult converts a LocalAntiSpamResult into this form by mapping its operator value to
 * an operate type and choosing which text to keep.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClientAntispamOperateType;
import com.netease.nimlib.sdk.v2.message.result.V2NIMClientAntispamResult;

public class AntispamResultImpl implements V2NIMClientAntispamResult {
    private final V2NIMClientAntispamOperateType operateType;
    private final String replacedText;

    public AntispamResultImpl(V2NIMClientAntispamOperateType operateType, String replacedText) {
        this.operateType = operateType;
        this.replacedText = replacedText;
    }

    @Override
    public V2NIMClientAntispamOperateType getOperateType() {
        return operateType;
    }

    @Override
    public String getReplacedText() {
        return replacedText;
    }

    /**
     * Returns null when the local result is null. Only the REPLACE operation takes its text from
     * the local result. Every other type, including whatever typeOfValue yields for an unmatched
     * operator, keeps the caller's original text as replacedText.
     */
    public static AntispamResultImpl fromLocalResult(LocalAntiSpamResult localAntiSpamResult, String orignText) {
        if (localAntiSpamResult == null) {
            return null;
        }
        V2NIMClientAntispamOperateType operateType = V2NIMClientAntispamOperateType.typeOfValue(localAntiSpamResult.getOperator());
        if (operateType == V2NIMClientAntispamOperateType.V2NIM_CLIENT_ANTISPAM_OPERATE_REPLACE) {
            return new AntispamResultImpl(operateType, localAntiSpamResult.getContent());
        }
        return new AntispamResultImpl(operateType, orignText);
    }

    @Override
    public String toString() {
        return "V2NIMClientAntispamResultImpl{" +
                "operateType=" + operateType +
                ", replacedText='" + replacedText + '\'' +
                '}';
    }
}
