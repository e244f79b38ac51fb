/*
 * Public call forwards its arguments unchanged to the subclass's callback.
 */
package com.soltezo.fix.server.ui.view.citypickerview;

public abstract class XCallbackListener {
    public void call(Object... args){
        callback(args);
    }

    protected abstract void callback(Object... args);
}
