package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a parameter map so it can travel in a Bundle.
 */
public class MyMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
