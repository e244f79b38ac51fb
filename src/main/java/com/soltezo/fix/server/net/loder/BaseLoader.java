package com.soltezo.fix.server.net.loder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Parent of every loader in net/loder: observe() makes a request run on the io scheduler and
 * deliver its result on the main thread.
 */
public class BaseLoader {

    public static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
