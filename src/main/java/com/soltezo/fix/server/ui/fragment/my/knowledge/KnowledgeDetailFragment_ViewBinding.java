/*
 * Binds the views of a knowledge detail screen onto a KnowledgeDetailFragment and releases them
 * again. The constructor looks up twelve views in the given root by id and assigns them to the
 * fragment's fields. unbind later nulls those same fields and drops the reference to the fragment,
 * so it can run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.my.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ProgressWebView;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view_2176.KnowledgeBottomView;

import xyz.doikki.videoplayer.player.VideoView;

public class KnowledgeDetailFragment_ViewBinding implements Unbinder {
    private KnowledgeDetailFragment target;

    /**
     * Each lookup goes through ButterKnife's required-view helper, which throws if the id is
     * missing from source or the view has another type. The layout must therefore contain every id
     * listed here.
     */
    public KnowledgeDetailFragment_ViewBinding(KnowledgeDetailFragment target, View source) {
        this.target = target;

        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.f_knowledge_title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.f_knowledge_name, "field 'name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.pdfLayout = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'pdfLayout'", LinearLayout.class);

        target.pdfWebView = Utils.findRequiredViewAsType(source, R.id.pdf_web_view, "field 'pdfWebView'", ProgressWebView.class);
        target.knowledgeBottomView = Utils.findRequiredViewAsType(source, R.id.f_knowledge_bottom, "field 'knowledgeBottomView'", KnowledgeBottomView.class);
    }

    @Override
    public void unbind() {
        KnowledgeDetailFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view fields, so the binding stops holding the fragment
        // while the local copy is still used below.
        this.target = null;

        target.webViewLayout = null;
        target.webView = null;
        target.title = null;
        target.name = null;
        target.recyclerView = null;
        target.imageLayout = null;
        target.photoView = null;
        target.videoLayout = null;
        target.videoView = null;
        target.pdfLayout = null;

        target.pdfWebView = null;
        target.knowledgeBottomView = null;
    }
}
