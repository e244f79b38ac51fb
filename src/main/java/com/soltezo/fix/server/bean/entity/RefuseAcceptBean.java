/*
 * Returns an upload token together with an int flag for whether a refuse-accept step has finished.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class RefuseAcceptBean extends BaseBean implements Serializable {

    private Uptoken uptoken;
    /**
     * Starts at 0 and its setter accepts any int, so callers decide which values count as done.
     */
    private int is_refuse_accept_complete=0;

    public Uptoken getUptoken() {
        return uptoken;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public int getIs_refuse_accept_complete() {
        return is_refuse_accept_complete;
    }

    public void setIs_refuse_accept_complete(int is_refuse_accept_complete) {
        this.is_refuse_accept_complete = is_refuse_accept_complete;
    }
}
