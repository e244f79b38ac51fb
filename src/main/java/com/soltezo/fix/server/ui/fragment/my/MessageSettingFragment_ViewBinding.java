/*
 * Connects MessageSettingFragment to its layout. The constructor looks up each required view,
 * casts it to TextView and assigns it to the matching fragment field, then attaches debouncing
 * click listeners that forward to the fragment's onClick. The four clickable views are kept so
 * that unbind can detach their listeners. unbind also clears the fields and must be called at most
 * once per binding.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class MessageSettingFragment_ViewBinding implements Unbinder {
    private MessageSettingFragment target;

    /**
     * Clickable views kept only so their listeners can be detached in unbind.
     */
    private View btn1ClickView;
    private View btn2ClickView;
    private View btn3ClickView;
    private View romChangeClickView;

    /**
     * source is the inflated root view. A missing id or a view of the wrong type makes the Utils
     * lookup throw, with the field name in its message.
     */
    public MessageSettingFragment_ViewBinding(MessageSettingFragment target, View source) {
        this.target = target;

        target.textViewRn = Utils.findRequiredViewAsType(source, R.id.f_message_setting_rom_name, "field 'textViewRn'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.f_message_title, "field 'title'", TextView.class);
        target.title_1 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_1, "field 'title_1'", TextView.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_text_1, "field 'text_1'", TextView.class);
        View view;
        // The button is looked up once, cast for its field, and reused as the click source.
        view = Utils.findRequiredView(source, R.id.f_message_setting_1, "field 'btn_1' and method 'onClick'");
        target.btn_1 = Utils.castView(view, R.id.f_message_setting_1, "field 'btn_1'", TextView.class);
        btn1ClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid taps run one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_2 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_2, "field 'title_2'", TextView.class);
        target.text_2 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_text_2, "field 'text_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_message_setting_2, "field 'btn_2' and method 'onClick'");
        target.btn_2 = Utils.castView(view, R.id.f_message_setting_2, "field 'btn_2'", TextView.class);
        btn2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_3 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_3, "field 'title_3'", TextView.class);
        target.text_3 = Utils.findRequiredViewAsType(source, R.id.f_message_setting_title_text_3, "field 'text_3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_message_setting_3, "field 'btn_3' and method 'onClick'");
        target.btn_3 = Utils.castView(view, R.id.f_message_setting_3, "field 'btn_3'", TextView.class);
        btn3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change-ROM view has no field; it is looked up only to forward clicks to onClick,
        // which shows the picker.
        view = Utils.findRequiredView(source, R.id.f_message_setting_rom_change, "method 'onClick'");
        romChangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageSettingFragment target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment drops its references to the views.
        target.textViewRn = null;
        target.title = null;
        target.title_1 = null;
        target.text_1 = null;
        target.btn_1 = null;
        target.title_2 = null;
        target.text_2 = null;
        target.btn_2 = null;
        target.title_3 = null;
        target.text_3 = null;
        target.btn_3 = null;

        // Detaches each listener, which holds the target, before dropping the view reference.
        btn1ClickView.setOnClickListener(null);
        btn1ClickView = null;
        btn2ClickView.setOnClickListener(null);
        btn2ClickView = null;
        btn3ClickView.setOnClickListener(null);
        btn3ClickView = null;
        romChangeClickView.setOnClickListener(null);
        romChangeClickView = null;
    }
}
