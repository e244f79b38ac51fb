// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/** A screen managed by the stand-in navigation; SupportFragment is the only implementation. */
public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
