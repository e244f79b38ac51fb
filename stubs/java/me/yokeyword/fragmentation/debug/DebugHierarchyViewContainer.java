// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation.debug;

import android.view.View;

/** Only the click callback type of the debug stack view is used by the app. */
public class DebugHierarchyViewContainer {
    public interface OnDebugClick {
        void onDebugClick(View v, int dbId);
    }
}
