/*
 * Connects a ShareFragment to the views in its inflated layout and undoes that connection later.
 * The constructor looks up each required view under the given root, stores it in a field on the
 * fragment, and attaches a click listener to three of them. Every listener forwards to the
 * fragment's single onClick with the clicked view. unbind must run exactly once after
 * construction: it clears the fragment's view fields, removes the three listeners, and fails if
 * the binding is already cleared.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MyGridView;

/**
 * A non-null target marks the binding as live; unbind sets it to null, so this field also guards
 * against a second unbind.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Each of these view fields is kept only so unbind can remove the listener from the same view
   * instance; the fragment's own fields are cleared separately.
   */
  private View viewRoleTv;

  private View viewDeptTv;

  private View viewBtn;

  /**
   * Must run on the main thread after the layout exists under source; a missing id or a view of
   * the wrong class makes the Butter Knife lookup throw IllegalStateException, naming the quoted
   * field in the message.
   */
  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    target.roleLy = Utils.findRequiredViewAsType(source, R.id.f_share_change_role, "field 'roleLy'", LinearLayout.class);
    // The view is looked up as a plain View first because it is needed untyped for the listener
    // and typed for the fragment field.
    view = Utils.findRequiredView(source, R.id.f_share_change_role_text, "field 'roleTv' and method 'onClick'");
    target.roleTv = Utils.castView(view, R.id.f_share_change_role_text, "field 'roleTv'", TextView.class);
    viewRoleTv = view;
    // The listener captures target, so it keeps the fragment reachable until unbind detaches it;
    // the debouncing base class drops a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.deptLy = Utils.findRequiredViewAsType(source, R.id.f_share_change_dept, "field 'deptLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_share_change_dept_text, "field 'deptTv' and method 'onClick'");
    target.deptTv = Utils.castView(view, R.id.f_share_change_dept_text, "field 'deptTv'", TextView.class);
    viewDeptTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.f_share_grid, "field 'myGridView'", MyGridView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.f_share_add_img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_share_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.f_share_btn, "field 'btn'", BottomButton.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nullViwe = Utils.findRequiredViewAsType(source, R.id.f_share_null_view, "field 'nullViwe'", LinearLayout.class);
    target.dataViwe = Utils.findRequiredViewAsType(source, R.id.f_share_data_view, "field 'dataViwe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleLy = null;
    target.roleTv = null;
    target.deptLy = null;
    target.deptTv = null;
    target.myGridView = null;
    target.img = null;
    target.btn = null;
    target.nullViwe = null;
    target.dataViwe = null;

    // Removing the listeners breaks the link from the views back to the fragment held by the
    // anonymous listeners.
    viewRoleTv.setOnClickListener(null);
    viewRoleTv = null;
    viewDeptTv.setOnClickListener(null);
    viewDeptTv = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
