package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/** Module entry ls713000 of ModuleBean; like the other modules there, an empty subclass of BaseModuleBean. */
public class Ls713000Bean extends BaseModuleBean implements Serializable {
}
