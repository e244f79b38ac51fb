/*
 * Binds the share-editing fragment's views and click handling to a ShareFragment_v2130 instance
 * and releases them again, following the ButterKnife Unbinder contract. The constructor looks up
 * each required view in the inflated source view and stores it in the fragment's fields. It also
 * attaches debounced click listeners to four views, and all of them forward to the fragment's
 * single onClick. unbind must be called once, after which the fragment's view fields are null and
 * the four views no longer reference the fragment.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.MyGridView;

public class ShareFragment_v2130_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private ShareFragment_v2130 target;

    /**
     * The four clicked views are kept only so unbind can detach their listeners, since each
     * anonymous listener captures the fragment.
     */
    private View view2131297885;
    private View view2131297884;
    private View view2131297894;
    private View view2131297893;

    public ShareFragment_v2130_ViewBinding(final ShareFragment_v2130 target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so the layout must hold every id used here.
        target.title_left = Utils.findRequiredViewAsType(source, R.id.f_share_title_left, "field 'title_left'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.f_share_title, "field 'title'", TextView.class);
        target.screenShot = Utils.findRequiredViewAsType(source, R.id.f_share_screen_shot, "field 'screenShot'", LinearLayout.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.f_share_info, "field 'info'", MyGridView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.f_share_add_img, "field 'img'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.f_share_company_name, "field 'companyName'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.f_share_text, "field 'text'", TextView.class);
        target.editLy = Utils.findRequiredViewAsType(source, R.id.f_share_edit, "field 'editLy'", LinearLayout.class);
        View view;
        // This view is both stored in btn and made clickable, so it is fetched untyped once and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.f_share_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.f_share_btn, "field 'btn'", Button.class);
        view2131297885 = view;
        // All four listeners share DebouncingOnClickListener behaviour, which drops further clicks
        // until the first one has been handled on the main thread. Each passes the clicked view so
        // onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nullViwe = Utils.findRequiredViewAsType(source, R.id.f_share_null_view, "field 'nullViwe'", LinearLayout.class);
        target.dataViwe = Utils.findRequiredViewAsType(source, R.id.f_share_data_view, "field 'dataViwe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.f_share_add_img_btn, "method 'onClick'");
        view2131297884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_share_edit_info, "method 'onClick'");
        view2131297894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_share_edit_btn, "method 'onClick'");
        view2131297893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareFragment_v2130 target = this.target;
        // A second unbind call lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_left = null;
        target.title = null;
        target.screenShot = null;
        target.info = null;
        target.img = null;
        target.companyName = null;
        target.text = null;
        target.editLy = null;
        target.btn = null;
        target.nullViwe = null;
        target.dataViwe = null;

        // Removing the listeners breaks the view-to-fragment reference held through the captured
        // target, so the views cannot keep a released fragment alive.
        view2131297885.setOnClickListener(null);
        view2131297885 = null;
        view2131297884.setOnClickListener(null);
        view2131297884 = null;
        view2131297894.setOnClickListener(null);
        view2131297894 = null;
        view2131297893.setOnClickListener(null);
        view2131297893 = null;
    }
}
