/*
 * Connects SettingFragment to its layout. The constructor looks up each required view by id,
 * assigns the nine SettingView fields, and gives ten views a DebouncingOnClickListener that
 * forwards the click to the fragment's onClick. The clickable views are also kept in fields of
 * their own, so unbind can remove their listeners and clear every reference it set. The
 * constructor must run before the fragment's init reads the fields, and unbind may be called only
 * once.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SettingView;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which uses that null to detect a second
     * call.
     */
    private SettingFragment target;

    /**
     * The views that got click listeners, kept so unbind can detach each one; four of them
     * (logout, privacy, agree, ba) have no matching field on the fragment.
     */
    private View viewAccount;
    private View viewEditMainBench;
    private View viewMessage;
    private View viewTrack;
    private View viewAboutus;
    private View viewCaching;
    private View viewLogout;
    private View viewPrivacy;
    private View viewAgree;
    private View viewBa;

    /**
     * findRequiredView and castView fail at once if an id is missing from the layout or is not a
     * SettingView. This makes a layout change break here, not later on a null field.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.f_setting_account, "field 'account' and method 'onClick'");
        target.account = Utils.castView(view, R.id.f_setting_account, "field 'account'", SettingView.class);
        viewAccount = view;
        // DebouncingOnClickListener ignores a click that comes too soon after one already
        // delivered, so a fast double tap opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Board and start are bound without click listeners; board uses its switch and start gets
        // its own listener in the fragment's init.
        target.board = Utils.findRequiredViewAsType(source, R.id.f_setting_board, "field 'board'", SettingView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.f_setting_start, "field 'start'", SettingView.class);
        view = Utils.findRequiredView(source, R.id.f_setting_edit_main_bench, "field 'editBench' and method 'onClick'");
        target.editBench = Utils.castView(view, R.id.f_setting_edit_main_bench, "field 'editBench'", SettingView.class);
        viewEditMainBench = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_message, "field 'message' and method 'onClick'");
        target.message = Utils.castView(view, R.id.f_setting_message, "field 'message'", SettingView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_track, "field 'track' and method 'onClick'");
        target.track = Utils.castView(view, R.id.f_setting_track, "field 'track'", SettingView.class);
        viewTrack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_aboutus, "field 'aboutus' and method 'onClick'");
        target.aboutus = Utils.castView(view, R.id.f_setting_aboutus, "field 'aboutus'", SettingView.class);
        viewAboutus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch row has no click handler here, since its behaviour comes entirely from the
        // switch listener set in init.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.f_setting_switch, "field 'switchBtn'", SettingView.class);
        view = Utils.findRequiredView(source, R.id.f_setting_caching, "field 'caching' and method 'onClick'");
        target.caching = Utils.castView(view, R.id.f_setting_caching, "field 'caching'", SettingView.class);
        viewCaching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views are only clickable; the fragment has no field for them, so only the
        // listener and a local reference are kept.
        view = Utils.findRequiredView(source, R.id.f_setting_logout, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_agree, "method 'onClick'");
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_setting_ba, "method 'onClick'");
        viewBa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views that outlive its own view.
        target.account = null;
        target.board = null;
        target.start = null;
        target.editBench = null;
        target.message = null;
        target.track = null;
        target.aboutus = null;

        target.switchBtn = null;
        target.caching = null;

        // Each listener holds the fragment through target, so removing it lets the fragment be
        // freed while the views still exist.
        viewAccount.setOnClickListener(null);
        viewAccount = null;
        viewEditMainBench.setOnClickListener(null);
        viewEditMainBench = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewTrack.setOnClickListener(null);
        viewTrack = null;
        viewAboutus.setOnClickListener(null);
        viewAboutus = null;
        viewCaching.setOnClickListener(null);
        viewCaching = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewBa.setOnClickListener(null);
        viewBa = null;
    }
}
