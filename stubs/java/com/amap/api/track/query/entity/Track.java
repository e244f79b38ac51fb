// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.entity;

public class Track {
}
