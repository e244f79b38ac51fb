/*
 * Carries the list of trouble images attached to an order and nothing else.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;
import java.util.List;

public class OrderTroubleBean implements Serializable {

    /**
     * The wildcard element type means callers must cast whatever they read, and they cannot add
     * anything except null through this reference.
     */
    private List<?> trouble_image;

    public List<?> getTrouble_image() {
        return trouble_image;
    }

    public void setTrouble_image(List<?> trouble_image) {
        this.trouble_image = trouble_image;
    }
}
