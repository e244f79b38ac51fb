/*
 * Event object that carries a SupportFragment in a public field set by the constructor.
 */
package com.soltezo.fix.server.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
