/*
 * Fetches the order list through WorkOrderLoader using caller-supplied parameters and relays the
 * request's lifecycle events to the contract's Resulte callback.
 */
package com.soltezo.fix.server.model;

import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.NewWorkOrderFramentContract;
import com.soltezo.fix.server.net.loder.WorkOrderLoader;

import java.util.Map;

import rx.Subscriber;

public class NewWorkOrderFragmentModel implements NewWorkOrderFramentContract.Model {

    @Override
    public void getList(NewWorkOrderFramentContract.Resulte resulte, Map<String, String> params) {
        // Subscribing starts the request; resulte.onStart is reached before anything else, and at
        // most one of onCompleted or onError follows to end it, per the RxJava subscriber
        // contract.
        WorkOrderLoader.getOrderList(params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        resulte.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        resulte.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        resulte.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                    }
                });
    }
}
