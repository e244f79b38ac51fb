// Stand-in for the Fragmentation 1.x library (not served): only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen on a stack. The fragments of one container in a FragmentManager, in added order, are the
 * stack (bottom first): start adds on top and hides the old top, pop removes the top and shows the
 * one below. No FragmentManager back stack is used.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private boolean supportVisible, lazyInitDone;
    private Bundle savedState;
    private SupportFragment resultTarget;
    private int requestCode, resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    // ---- visibility: visible = resumed, not hidden, user-visible and the parent visible ----

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) updateVisible();
    }

    void updateVisible() {
        Fragment p = getParentFragment();
        setSupportVisible(isResumed() && !isHidden() && getUserVisibleHint()
                && (!(p instanceof SupportFragment) || ((SupportFragment) p).supportVisible));
    }

    private void setSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() != null) {
            for (Fragment c : getChildFragmentManager().getFragments()) {
                if (c instanceof SupportFragment) ((SupportFragment) c).updateVisible();
            }
        }
    }

    /** Called once, the first time this fragment becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** Return true to consume the back press; false lets the parent, then the activity handle it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- results ----

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The result the starter gets in onFragmentResult when this fragment is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    private void deliverResult() {
        SupportFragment target = resultTarget;
        resultTarget = null;
        if (target != null && target.getHost() != null) target.onFragmentResult(requestCode, resultCode, resultData);
    }

    // ---- navigation in this fragment's own FragmentManager, container of this fragment ----

    public void start(ISupportFragment to) {
        FragmentManager fm = getParentFragmentManager();
        List<SupportFragment> s = stack(fm, getId());
        FragmentTransaction ft = fm.beginTransaction().add(getId(), (Fragment) to, to.getClass().getName());
        if (!s.isEmpty()) ft.hide(s.get(s.size() - 1));
        // As the library's start: the new screen is created on the next main-loop turn, not inside the caller.
        ft.commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        ((SupportFragment) to).resultTarget = this;
        ((SupportFragment) to).requestCode = requestCode;
        start(to);
    }

    /** Starts to in place of this fragment. */
    public void startWithPop(ISupportFragment to) {
        FragmentManager fm = getParentFragmentManager();
        commit(fm, fm.beginTransaction().remove(this).add(getId(), (Fragment) to, to.getClass().getName()));
        deliverResult();
    }

    public void pop() {
        List<SupportFragment> s = stack(getParentFragmentManager(), getId());
        if (s.size() > 1) popTo(getParentFragmentManager(), s, s.size() - 1);
    }

    /** Pops every fragment above the newest one of class target (and that one too if includeTarget). */
    public void popTo(Class<?> target, boolean includeTarget) {
        List<SupportFragment> s = stack(getParentFragmentManager(), getId());
        for (int i = s.size() - 1; i >= 0; i--) {
            if (s.get(i).getClass() == target) {
                popTo(getParentFragmentManager(), s, includeTarget ? i : i + 1);
                return;
            }
        }
    }

    /** Keeps the first keep fragments of stack s and shows the new top. */
    static void popTo(FragmentManager fm, List<SupportFragment> s, int keep) {
        if (keep >= s.size()) return;
        List<SupportFragment> gone = new ArrayList<>(s.subList(keep, s.size()));
        FragmentTransaction ft = fm.beginTransaction();
        for (SupportFragment f : gone) ft.remove(f);
        if (keep > 0) ft.show(s.get(keep - 1));
        commit(fm, ft);
        for (int i = gone.size() - 1; i >= 0; i--) gone.get(i).deliverResult();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return find(getParentFragmentManager(), cls);
    }

    public ISupportFragment getTopFragment() {
        return top(getParentFragmentManager());
    }

    // ---- child fragments ----

    public void loadRootFragment(int containerId, ISupportFragment root) {
        loadRoot(getChildFragmentManager(), containerId, root);
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(getChildFragmentManager(), ft);
    }

    /** Shows show and hides every other child fragment. */
    public void showHideFragment(ISupportFragment show) {
        showHideFragment(show, null);
    }

    /** Shows show and hides hide (every other child fragment if hide is null). */
    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (hide == null) {
            for (Fragment f : fm.getFragments()) if (f != show && f instanceof SupportFragment) ft.hide(f);
        } else if (hide != show) {
            ft.hide((Fragment) hide);
        }
        commit(fm, ft.show((Fragment) show));
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> cls) {
        return find(getChildFragmentManager(), cls);
    }

    // ---- keyboard ----

    public void hideSoftInput() {
        View v = getView();
        if (v != null) imm(v).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager imm(View v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // ---- helpers shared with SupportActivity ----

    static List<SupportFragment> stack(FragmentManager fm, int containerId) {
        List<SupportFragment> s = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() == containerId) s.add((SupportFragment) f);
        }
        return s;
    }

    static SupportFragment top(FragmentManager fm) {
        List<Fragment> l = fm.getFragments();
        for (int i = l.size() - 1; i >= 0; i--) if (l.get(i) instanceof SupportFragment) return (SupportFragment) l.get(i);
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> l = fm.getFragments();
        for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).getClass() == cls) return (T) l.get(i);
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        commit(fm, fm.beginTransaction().add(containerId, (Fragment) root, root.getClass().getName()));
    }

    /** Runs the transaction now, or, when called from inside a running one, right after it. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // the manager's running pass executes the queued transaction when it finishes
        }
    }
}
