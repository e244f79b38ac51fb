// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.debug.DebugStackDelegate;

public class SupportActivityDelegate {
    public final DebugStackDelegate mDebugStackDelegate = new DebugStackDelegate();
}
