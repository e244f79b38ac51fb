/*
 * Generic result callback with three outcomes: a value, an error code with message, or no data.
 */
package com.soltezo.fix.server.listener;

public interface OnNetCallBack<T> {

    void onNext(T t);

    void onError(int errorCode, String msg);

    void onEmptyData();
}
