// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {
    public AddTerminalResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    private long tid = -1;

    public long getTid() { return tid; }

    public void setTid(long tid) { this.tid = tid; }
}
