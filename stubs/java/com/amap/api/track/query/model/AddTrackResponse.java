// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {
    public AddTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
