// Stand-in for the JPush SDK (not served): only the members this app calls.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    @Override
    public String toString() { return "JPushMessage{errorCode=" + errorCode + "}"; }
}
