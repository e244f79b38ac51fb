// Stand-in for the AndroidPdfViewer library (not served; rendering needs its native code): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Plain view in place of the PDF renderer. */
public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
