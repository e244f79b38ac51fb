/*
 * Event object carrying a tab position as a public int set by the constructor.
 */
package com.soltezo.fix.server.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
