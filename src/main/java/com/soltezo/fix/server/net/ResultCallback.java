/*
 * Callback for one request's outcome: a success value, a failure code with a message, or a thrown
 * error.
 */
package com.soltezo.fix.server.net;

public interface ResultCallback<T> {

    void onSuccess(T t);

    void onFail(int code, String errorMessage);

    void onError(Throwable throwable);

}
