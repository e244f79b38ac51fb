// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Hosts a stack of SupportFragments and routes the back key through them. */
public class SupportActivity extends AppCompatActivity {
    private final SupportActivityDelegate delegate = new SupportActivityDelegate();
    FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentAnimator = onCreateFragmentAnimator();
    }

    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    /** The transitions of this activity's screens (held; the stand-in plays no animations). */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment root) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, root);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return SupportFragment.find(getSupportFragmentManager(), cls);
    }

    /** Asks the front-most visible fragment, then its parents; if none consumes it, onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        for (Fragment f = active(getSupportFragmentManager(), null); f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return;
        }
        onBackPressedSupport();
    }

    /** Pops the top screen, or finishes the activity when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = SupportFragment.top(fm);
        List<SupportFragment> s = top == null ? null : SupportFragment.stack(fm, top.getId());
        if (s != null && s.size() > 1) SupportFragment.popTo(fm, s, s.size() - 1);
        else finish();
    }

    private static Fragment active(FragmentManager fm, Fragment parent) {
        List<Fragment> l = fm.getFragments();
        for (int i = l.size() - 1; i >= 0; i--) {
            Fragment f = l.get(i);
            if (f instanceof SupportFragment && !f.isHidden() && f.getUserVisibleHint()) return active(f.getChildFragmentManager(), f);
        }
        return parent;
    }
}
