/*
 * Connects AddRoleFragment to its layout. For each of the five cards it finds the background view,
 * icon, name and tip by id and stores them in the fragment's fields, and it also finds the bottom
 * button. The five card backgrounds and the bottom button get click listeners that forward to the
 * fragment's OnClick. unbind reverses both steps once, nulling the fields and removing the six
 * listeners.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;

public class AddRoleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what makes a second unbind throw.
     */
    private AddRoleFragment target;

    /**
     * Keep the six clickable views so unbind can still remove their listeners after the fragment's
     * fields have been nulled.
     */
    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View btn4View;
    private View btn5View;
    private View bottomButtonView;

    /**
     * target is final because the anonymous listeners capture it, so each listener holds the
     * fragment until it is removed.
     */
    public AddRoleFragment_ViewBinding(final AddRoleFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped first and then cast, so the same view can be stored
        // both in the fragment field and in btn1View; a missing id or a wrong class fails here
        // with the quoted description.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'OnClick'");
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1View = view;
        // Each click reaches target.OnClick with the tapped view, passing through the library's
        // debouncing listener; the view's id selects the case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Parts of a card that take no clicks are found and cast in one typed lookup.
        target.btn1Img = Utils.findRequiredViewAsType(source, R.id.btn1_img, "field 'btn1Img'", ImageView.class);
        target.btn1Name = Utils.findRequiredViewAsType(source, R.id.btn1_name, "field 'btn1Name'", TextView.class);
        target.btn1Tip = Utils.findRequiredViewAsType(source, R.id.btn1_tip, "field 'btn1Tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'OnClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.btn2Img = Utils.findRequiredViewAsType(source, R.id.btn2_img, "field 'btn2Img'", ImageView.class);
        target.btn2Name = Utils.findRequiredViewAsType(source, R.id.btn2_name, "field 'btn2Name'", TextView.class);
        target.btn2Tip = Utils.findRequiredViewAsType(source, R.id.btn2_tip, "field 'btn2Tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'OnClick'");
        target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.btn3Img = Utils.findRequiredViewAsType(source, R.id.btn3_img, "field 'btn3Img'", ImageView.class);
        target.btn3Name = Utils.findRequiredViewAsType(source, R.id.btn3_name, "field 'btn3Name'", TextView.class);
        target.btn3Tip = Utils.findRequiredViewAsType(source, R.id.btn3_tip, "field 'btn3Tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'OnClick'");
        target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
        btn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.btn4Img = Utils.findRequiredViewAsType(source, R.id.btn4_img, "field 'btn4Img'", ImageView.class);
        target.btn4Name = Utils.findRequiredViewAsType(source, R.id.btn4_name, "field 'btn4Name'", TextView.class);
        target.btn4Tip = Utils.findRequiredViewAsType(source, R.id.btn4_tip, "field 'btn4Tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'OnClick'");
        target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", TextView.class);
        btn5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.btn5Img = Utils.findRequiredViewAsType(source, R.id.btn5_img, "field 'btn5Img'", ImageView.class);
        target.btn5Name = Utils.findRequiredViewAsType(source, R.id.btn5_name, "field 'btn5Name'", TextView.class);
        target.btn5Tip = Utils.findRequiredViewAsType(source, R.id.btn5_tip, "field 'btn5Tip'", TextView.class);
        // The bottom button is wired to OnClick as a whole view; the fragment's init adds its own
        // listener on the button's inner btn field, which this binding does not touch.
        view = Utils.findRequiredView(source, R.id.btn, "field 'bottomButton' and method 'OnClick'");
        target.bottomButton = Utils.castView(view, R.id.btn, "field 'bottomButton'", BottomButton.class);
        bottomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared at once, and a null field means this
        // binding was already unbound.
        AddRoleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the layout's views.
        target.btn1 = null;
        target.btn1Img = null;
        target.btn1Name = null;
        target.btn1Tip = null;
        target.btn2 = null;
        target.btn2Img = null;
        target.btn2Name = null;
        target.btn2Tip = null;
        target.btn3 = null;
        target.btn3Img = null;
        target.btn3Name = null;
        target.btn3Tip = null;
        target.btn4 = null;
        target.btn4Img = null;
        target.btn4Name = null;
        target.btn4Tip = null;
        target.btn5 = null;
        target.btn5Img = null;
        target.btn5Name = null;
        target.btn5Tip = null;
        target.bottomButton = null;

        // Removing each listener breaks the view-to-fragment reference held through the captured
        // target; the saved views are then dropped too.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        btn4View.setOnClickListener(null);
        btn4View = null;
        btn5View.setOnClickListener(null);
        btn5View = null;
        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;
    }
}
