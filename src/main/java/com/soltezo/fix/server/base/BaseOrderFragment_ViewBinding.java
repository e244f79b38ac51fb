/*
 * Wires the fragment's fields to views in the inflated layout, attaches click handlers, and undoes
 * both on unbind. Each lookup is required, so a missing id or a wrong view type throws while the
 * fragment binds. The six tab views route clicks through DebouncingOnClickListener to
 * target.onClick. They are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field and clears the target, so a second call throws.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.KeyboardLayout;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view_2176.ObservableScrollView;
import com.soltezo.fix.server.ui.view_2176.PollingCheckView;
import com.soltezo.fix.server.ui.view_2176.info.FinishInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.TransferInfoView;

public class BaseOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on it.
   */
  private BaseOrderFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these same views.
   */
  private View transferButtonView;
  private View reportButtonView;
  private View serverButtonView;
  private View pollingButtonView;
  private View moreButtonView;
  private View finishButtonView;

  /**
   * source is the view tree searched for every id; the target's fields are assigned in place.
   */
  public BaseOrderFragment_ViewBinding(final BaseOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, naming the field in the message.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboardLayout'", KeyboardLayout.class);
    target.transferInfoView = Utils.findRequiredViewAsType(source, R.id.transfer_info, "field 'transferInfoView'", TransferInfoView.class);
    target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", ProjectInfoView.class);
    target.report_info = Utils.findRequiredViewAsType(source, R.id.report_info, "field 'report_info'", ReportInfoView.class);
    target.server_info = Utils.findRequiredViewAsType(source, R.id.server_info, "field 'server_info'", ServerInfoView.class);
    target.polling_info = Utils.findRequiredViewAsType(source, R.id.polling_info, "field 'polling_info'", PollingCheckView.class);
    target.more_info = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'more_info'", ServerInfoView.class);
    target.finish_info = Utils.findRequiredViewAsType(source, R.id.finish_info, "field 'finish_info'", FinishInfoView.class);
    target.add_info = Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", AddInfoView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_ly, "field 'moneyLayout'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    // Tabs need both a field and a listener, so the view is found once, then cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.transfer, "field 'transfer' and method 'onClick'");
    target.transfer = Utils.castView(view, R.id.transfer, "field 'transfer'", TextView.class);
    transferButtonView = view;
    // The debouncing listener lets one click through and drops further clicks until it re-enables
    // itself on the main thread. The view passed on lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.server, "field 'server' and method 'onClick'");
    target.server = Utils.castView(view, R.id.server, "field 'server'", TextView.class);
    serverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.polling, "field 'polling' and method 'onClick'");
    target.polling = Utils.castView(view, R.id.polling, "field 'polling'", TextView.class);
    pollingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // init sets its scroll listener on this field.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    BaseOrderFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardLayout = null;
    target.transferInfoView = null;
    target.project_info = null;
    target.report_info = null;
    target.server_info = null;
    target.polling_info = null;
    target.more_info = null;
    target.finish_info = null;
    target.add_info = null;
    target.moneyLayout = null;
    target.money = null;
    target.btn_layout = null;
    target.transfer = null;
    target.report = null;
    target.server = null;
    target.polling = null;
    target.more = null;
    target.finish = null;
    target.scroll_view = null;

    // Listeners are removed so the tab views no longer hold references back to the target.
    transferButtonView.setOnClickListener(null);
    transferButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    serverButtonView.setOnClickListener(null);
    serverButtonView = null;
    pollingButtonView.setOnClickListener(null);
    pollingButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
