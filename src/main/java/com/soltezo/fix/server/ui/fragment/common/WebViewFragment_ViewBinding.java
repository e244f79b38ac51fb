package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import com.soltezo.fix.server.ui.view.ProgressWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds WebViewFragment's views to its @BindView fields and routes its @OnClick views to the click method.
 */
public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;


  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
