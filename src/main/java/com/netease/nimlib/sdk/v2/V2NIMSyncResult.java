/*
 * Pairs a result value with an error object for a synchronous call. isSuccess is true when the
 * error is null or its code equals the success code.
 */
package com.netease.nimlib.sdk.v2;

import com.netease.nimlib.v2.error.V2NIMErrorImpl;

public class V2NIMSyncResult<T> {
    private T data;

    private V2NIMError error;

    /**
     * Fills in a success error, so getError is non-null on this path.
     */
    public V2NIMSyncResult(T data) {
        this.data = data;
        this.error = new V2NIMErrorImpl(V2NIMErrorCode.V2NIM_ERROR_CODE_SUCCESS.getCode(), V2NIMErrorCode.V2NIM_ERROR_CODE_SUCCESS.getDescription());
    }

    public V2NIMSyncResult(T data, V2NIMError error) {
        this.data = data;
        this.error = error;
    }

    /**
     * data stays null on this error-only path.
     */
    public V2NIMSyncResult(V2NIMError error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public V2NIMError getError() {
        return error;
    }

    public boolean isSuccess() {
        // A null error counts as success; for example, new V2NIMSyncResult(x, null).isSuccess()
        // returns true.
        if (error == null) return true;
        return error.getCode() == V2NIMErrorCode.V2NIM_ERROR_CODE_SUCCESS.getCode();
    }
}
