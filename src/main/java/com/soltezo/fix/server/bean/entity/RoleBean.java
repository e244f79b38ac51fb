/*
 * Serializable wrapper that holds a single ModuleBean, null until setModule is called.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

public class RoleBean implements Serializable {

    private ModuleBean module;

    public ModuleBean getModule() {
        return module;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }
}
