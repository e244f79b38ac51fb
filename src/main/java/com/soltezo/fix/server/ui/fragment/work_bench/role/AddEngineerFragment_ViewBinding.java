/*
 * Finds AddEngineerFragment's four input fields and its sex label in the inflated view and assigns
 * them to the fragment. It also sends clicks on the sex label to onClickEven; unbind undoes both.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AddEngineerFragment_ViewBinding implements Unbinder {
  private AddEngineerFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View sexView;

  @UiThread
  public AddEngineerFragment_ViewBinding(final AddEngineerFragment target, View source) {
    this.target = target;

    View view;
    target.ct_name = Utils.findRequiredViewAsType(source, R.id.f_add_engineer_name, "field 'ct_name'", ClearEditText.class);
    target.ct_mobile = Utils.findRequiredViewAsType(source, R.id.f_add_engineer_mobile, "field 'ct_mobile'", ClearEditText.class);
    target.ct_pwd = Utils.findRequiredViewAsType(source, R.id.f_add_engineer_pwd, "field 'ct_pwd'", ClearEditText.class);
    target.ct_email = Utils.findRequiredViewAsType(source, R.id.f_add_engineer_email, "field 'ct_email'", ClearEditText.class);
    // The sex view is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.f_add_engineer_sex, "field 'tv_sex' and method 'onClickEven'");
    target.tv_sex = Utils.castView(view, R.id.f_add_engineer_sex, "field 'tv_sex'", TextView.class);
    sexView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another, so
    // quick taps open the dialog path only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEven(p0);
      }
    });
  }

  /**
   * May run only once: target is cleared first, so a second call throws IllegalStateException. The
   * fragment's view fields are then set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEngineerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_name = null;
    target.ct_mobile = null;
    target.ct_pwd = null;
    target.ct_email = null;
    target.tv_sex = null;

    sexView.setOnClickListener(null);
    sexView = null;
  }
}
