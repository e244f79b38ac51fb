// Stand-in for the Tallano location SDK toolkit (not served): only the members the partial com/tallano tree calls.
package com.tallano.location.toolkit.model;

public enum GeoFenceEventType {
    ENTER, STAY, OUT
}
