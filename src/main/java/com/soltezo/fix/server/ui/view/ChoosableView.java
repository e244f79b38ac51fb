package com.soltezo.fix.server.ui.view;

/**
 * A page module whose content the user picks (media, devices, department...); the attachment
 * managers take them as a list.
 */
public interface ChoosableView {

    int viewId();

    boolean isHasData();
}
