/*
 * Carries one int pause state for an order.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

public class OrderPauseBean implements Serializable {

    /**
     * pause_state
     * 暂停状态 0不是在暂停中,1正在暂停中
     */
    private int pause_state = 0;

    public int getPause_state() {
        return pause_state;
    }

    /**
     * There is no range check: values other than 0 and 1 are stored as given.
     */
    public void setPause_state(int pause_state) {
        this.pause_state = pause_state;
    }
}
