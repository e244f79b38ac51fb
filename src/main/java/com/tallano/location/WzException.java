/*
 * Turns an integer error code into a fixed human-readable message once, at construction, and then
 * exposes both through read-only getters. It is a plain value holder, not a Throwable subclass, so
 * it is passed or returned rather than thrown. The code-to-text lookup lives in one private
 * switch, so adding a code means adding a case there.
 */
package com.tallano.location;

/**
 * Wz异常类
 */
public final class WzException {

    /**
     * The defaults of 0 and empty text are always overwritten by the only constructor, which
     * stores the code first and then looks up its message.
     */
    private int errorCode = 0;
    private String errorMessage = "";

    public WzException(int code) {
        errorCode = code;
        errorMessage = messageForCode(code);
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public String getErrorMessage() {
        return errorMessage;
    }


    /**
     * 根据错误码返回错误信息
     */
    private String messageForCode(int code) {
        // Any code without a case, including 0 or a negative number, keeps this fallback; for
        // example new WzException(999).getErrorMessage() returns "UnknownError".
        String errstr = "UnknownError";
        switch (code) {
            case 1001:
                errstr = "没有定位权限。";
                break;
            case 1002:
                errstr = "我们无法获取任何定位信息，请尝试打开WI-FI开关和GPS位置服务。";
                break;
            case 1003:
                errstr = "因为您开了飞行模式，我们无法获取位置信息。";
                break;
            case 1004:
                errstr = "由于仅扫描到单个wifi，且没有基站信息。";
                break;
            case 1005:
                errstr = "获取到的请求参数为空，可能获取过程中出现异常。";
                break;
            case 1006:
                errstr = "定位结果被模拟导致定位失败。";
                break;
            case 1007:
                errstr = "由于手机没插sim卡且WIFI功能被关闭";
                break;
            case 1008:
                errstr = "您尚未配置AppKey。";
                break;
            case 1009:
                errstr = "网络请求超时";
                break;
            case 1010:
                errstr = "定位服务返回定位失败。";
                break;
            case 1011:
                errstr = "option参数非法";
                break;
            case 1012:
                errstr = "Wi-Fi扫描超时";
                break;
            case 1013:
                errstr = "Wi-Fi未开启";
                break;
            case 1014:
                errstr = "Wi-Fi扫描无权限";
                break;
            case 2001:
                errstr = "无网络,请求服务器过程中的异常，多为网络情况差，链路不通导致。";
                break;
            case 2002:
                errstr = "定位时的基站信息错误。";
                break;
            case 2003:
                errstr = "定位时无网络无GPS信息";
                break;
            case 400:
                errstr = "参数异常。";
                break;
            case 404:
                errstr = "URL路径异常";
                break;
            case 401:
                errstr = "Appkey非法或不存在";
                break;
            case 403:
                errstr = "Appkey权限异常";
                break;
            case 429:
                errstr = "API rate limit exceeded";
                break;
            // 500 and 502 fall through to one shared assignment, so both codes report the same
            // text.
            case 500:
            case 502:
                errstr = "服务器异常";
                break;
            case 3002:
                errstr = "定位客户端启动失败。";
                break;
            case 3001:
                errstr = "定位初始化时出现异常。";
                break;
        }
        return errstr;
    }
}
