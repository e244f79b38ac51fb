/*
 * Callbacks for one request: start and completion notices, a success result, and two forms of
 * error.
 */
package com.soltezo.fix.server.base;

import com.soltezo.fix.server.bean.SuccessBean;

public interface BaseResulte {
    void onStart();

    void onCompleted();

    void onSuccess(SuccessBean successBean);

    void onError(Throwable throwable);

    void onError(int code, String message);
}
