/*
 * Binds the two views PDFWebViewFragment uses, failing at bind time if either id is missing from
 * the layout. unbind nulls them so the fragment no longer holds the view tree. A second unbind
 * throws because the target is cleared first.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ProgressWebView;

public class PDFWebViewFragment_ViewBinding implements Unbinder {
  private PDFWebViewFragment target;

  public PDFWebViewFragment_ViewBinding(PDFWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    target.pdfImageView = Utils.findRequiredViewAsType(source, R.id.f_pdf_img, "field 'pdfImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PDFWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pdfImageView = null;
  }
}
