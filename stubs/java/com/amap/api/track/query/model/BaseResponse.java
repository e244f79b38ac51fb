// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class BaseResponse {
    public static final int SUCCESS = 10000;
    private final int errorCode;
    private final String errorMsg;

    public BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() { return errorCode == SUCCESS; }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }

    public String getErrorDetail() { return errorMsg; }

    public String getData() { return null; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + errorCode + ", " + errorMsg + "}"; }
}
