/*
 * Assigns the PDFView with id f_pdf from the layout to the fragment's pdfView field, and clears it
 * again on unbind.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.soltezo.fix.server.R;

public class PDFViewFragment_ViewBinding implements Unbinder {
  private PDFViewFragment target;

  @UiThread
  public PDFViewFragment_ViewBinding(PDFViewFragment target, View source) {
    this.target = target;

    target.pdfView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.f_pdf, "field 'pdfView'", PDFView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    PDFViewFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
