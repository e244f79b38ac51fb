/*
 * Displays a PDF described by a PDFBean that newInstance stores in the fragment arguments.
 * initData reads the bean back and checks that both url and name are non-empty. If they are, it
 * starts a PdfLoadTask with the view, the activity and the shared handler. If they are not, it
 * posts delayed messages to that handler. The handler's message codes decide between showing an
 * error toast, showing the text carried in the message, and leaving the screen.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PDFBean;
import com.soltezo.fix.server.util.PdfLoadTask;

/**
 * 显示 PDF
 */

public class PDFViewFragment extends BaseFragment {


    public static PDFViewFragment newInstance(PDFBean pdfBean) {
        Bundle args = new Bundle();
        // The key "key" must match the one read back in initData.
        args.putSerializable("key", pdfBean);
        PDFViewFragment fragment = new PDFViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_pdf_view;
    }

    @Override
    public void initListener() {

    }

    @BindView(R.id.f_pdf)
    PDFView pdfView;

    private PDFBean pdfBean;

    @Override
    protected void initData() {
        // This relies on the fragment having been created through newInstance; otherwise
        // getArguments() has no bundle to read.
        pdfBean = (PDFBean) getArguments().getSerializable("key");

        titleBar.setTitle("工作单");


        // TextUtils.isEmpty already treats null as empty, so a bean with url "" or name null takes
        // the error path.
        if (pdfBean == null
                || pdfBean.getUrl() == null || TextUtils.isEmpty(pdfBean.getUrl())
                || pdfBean.getName() == null || TextUtils.isEmpty(pdfBean.getName())) {
            // show the error first, then leave the page a moment later
            handler.sendEmptyMessageDelayed(2, 10);
            // The 10 ms and 1000 ms delays put the toast first and leave the page about a second
            // later.
            handler.sendEmptyMessageDelayed(0, 1000);
            return;

        }


        new PdfLoadTask(pdfBean.getUrl(), activity, pdfBean.getName(), null, pdfView, handler).execute();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * A Handler built with no arguments is tied to the looper of the thread that creates the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    activity.onBackPressed();
                    showToast("工作单错误，请联系管理员");
                    break;
                case 1:

                    // For code 1, msg.obj must be a String, or the cast throws.
                    String path = (String) msg.obj;
                    showToast(path);
                    activity.onBackPressed();
                    break;
                case 2:
                    showToast("工作单错误，请联系管理员");
                    break;
            }
        }
    };

}
