// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation.debug;

/** Holds the debug click listener; the stand-in shows no debug stack view that would call it. */
public class DebugStackDelegate {
    DebugHierarchyViewContainer.OnDebugClick onDebugClick;

    public void setOnDebugClick(DebugHierarchyViewContainer.OnDebugClick onDebugClick) {
        this.onDebugClick = onDebugClick;
    }
}
