package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.base.BaseDialog;

/**
 * Title, message (or a custom view, or an input field) and up to two buttons: the left one cancels,
 * the right one confirms. The listener hears which button was pressed; the dialog stays open until
 * the listener dismisses it. A FORCE dialog cannot be closed by back or by touching outside.
 */
public class ConfirmDialog extends BaseDialog {

    public enum DialogMode {NORMAL, FORCE}

    public enum DialogStyle {NORMAL, FORCE}

    /**
     * Button callbacks. The pages use several names for the same two buttons; all of them are
     * called, so a page overrides the ones it likes.
     */
    public static abstract class ConfirmDialogListener {
        public void onConfirm(ConfirmDialog dialog, View view) {
        }

        public void onConfirmClick(ConfirmDialog dialog, View view) {
        }

        public void onPositive(ConfirmDialog dialog, View view) {
        }

        public void onPositiveClick(ConfirmDialog dialog, View view) {
        }

        public void onRightClick(ConfirmDialog dialog, View view) {
        }

        public void onCancel(ConfirmDialog dialog, View view) {
        }

        public void onCancelClick(ConfirmDialog dialog, View view) {
        }

        public void onNegative(ConfirmDialog dialog, View view) {
        }

        public void onNegativeClick(ConfirmDialog dialog, View view) {
        }

        public void onLeftClick(ConfirmDialog dialog, View view) {
        }

        /** Back pressed on a FORCE dialog. */
        public void goBack() {
        }
    }

    /** Callbacks of an input dialog; they also get the text typed. */
    public static abstract class InputDialogListener {
        public void onConfirm(ConfirmDialog dialog, View view, String text) {
        }

        public void onPositive(ConfirmDialog dialog, View view, String text) {
        }

        public void onPositiveClick(ConfirmDialog dialog, View view, String text) {
        }

        public void onCancel(ConfirmDialog dialog, View view, String text) {
        }

        public void onNegative(ConfirmDialog dialog, View view, String text) {
        }

        public void onNegativeClick(ConfirmDialog dialog, View view, String text) {
        }
    }

    private final CommonDialogBuilder b;
    private EditText input;

    public ConfirmDialog(Context context, String content, String cancel, String confirm, ConfirmDialogListener listener) {
        this(context, null, content, cancel, confirm, listener);
    }

    public ConfirmDialog(Context context, String title, String content, String cancel, String confirm, ConfirmDialogListener listener) {
        this(new CommonDialogBuilder(context).setTitle(title).setMessage(content)
                .setCancelText(cancel).setCancelVisible(cancel != null).setConfirmText(confirm).setListener(listener));
    }

    private ConfirmDialog(CommonDialogBuilder builder) {
        super(builder.context);
        this.b = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.touchOutside);
        if (builder.force) {
            setForce(true);
        }
    }

    /** Text in the input field, "" when there is none. */
    public String getInputText() {
        return input == null ? "" : input.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        int p = dp(16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));
        if (b.showTitle && !TextUtils.isEmpty(b.title)) {
            TextView t = new TextView(c);
            t.setText(b.title);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            t.setPadding(p, p, p, 0);
            root.addView(t);
        }
        if (b.contentView != null) {
            if (b.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) b.contentView.getParent()).removeView(b.contentView);
            }
            root.addView(b.contentView);
        } else if (!TextUtils.isEmpty(b.message)) {
            TextView m = new TextView(c);
            m.setText(b.message);
            m.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            m.setGravity(Gravity.CENTER);
            m.setPadding(p, p, p, p);
            root.addView(m);
        }
        if (b.inputListener != null || b.inputHint != null) {
            input = new EditText(c);
            input.setHint(b.inputHint);
            if (b.inputText != null) {
                input.setText(b.inputText);
                input.setSelection(b.inputText.length());
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(p, p / 2, p, p / 2);
            root.addView(input, lp);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (b.cancelVisible) {
            buttons.addView(button(b.cancelText, b.cancelColor, false), new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        buttons.addView(button(b.confirmText, b.confirmColor, true), new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView button(String text, int colorRes, final boolean confirm) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        v.setTextColor(colorRes != 0 ? getContext().getResources().getColor(colorRes) : (confirm ? Color.parseColor("#1E88E5") : Color.GRAY));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirm) {
                    confirm(view);
                } else {
                    cancel(view);
                }
            }
        });
        return v;
    }

    private void confirm(View v) {
        ConfirmDialogListener l = b.listener;
        if (l != null) {
            l.onConfirm(this, v);
            l.onConfirmClick(this, v);
            l.onPositive(this, v);
            l.onPositiveClick(this, v);
            l.onRightClick(this, v);
        }
        InputDialogListener il = b.inputListener;
        if (il != null) {
            String text = getInputText();
            il.onConfirm(this, v, text);
            il.onPositive(this, v, text);
            il.onPositiveClick(this, v, text);
        }
        if (l == null && il == null) {
            dismiss();
        }
    }

    private void cancel(View v) {
        ConfirmDialogListener l = b.listener;
        if (l != null) {
            l.onCancel(this, v);
            l.onCancelClick(this, v);
            l.onNegative(this, v);
            l.onNegativeClick(this, v);
            l.onLeftClick(this, v);
        }
        InputDialogListener il = b.inputListener;
        if (il != null) {
            String text = getInputText();
            il.onCancel(this, v, text);
            il.onNegative(this, v, text);
            il.onNegativeClick(this, v, text);
        }
        if (l == null && il == null) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (b.force) {
            if (b.listener != null) {
                b.listener.goBack();
            }
            return;
        }
        super.onBackPressed();
    }

    private int dp(int v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density);
    }

    /** Collects the settings of a ConfirmDialog; build() makes it, show() makes and shows it. */
    public static class CommonDialogBuilder {
        final Context context;
        String title;
        CharSequence message;
        View contentView;
        String cancelText = "取消";
        String confirmText = "确定";
        int cancelColor;
        int confirmColor;
        boolean cancelVisible = true;
        boolean showTitle = true;
        boolean cancelable = true;
        boolean touchOutside = true;
        boolean force;
        String inputHint;
        String inputText;
        ConfirmDialogListener listener;
        InputDialogListener inputListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setShowTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        public CommonDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setContent(CharSequence content) {
            return setMessage(content);
        }

        public CommonDialogBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public CommonDialogBuilder setView(View view) {
            return setContentView(view);
        }

        public CommonDialogBuilder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public CommonDialogBuilder setLeftText(String text) {
            return setCancelText(text);
        }

        public CommonDialogBuilder setNegativeText(String text) {
            return setCancelText(text);
        }

        public CommonDialogBuilder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public CommonDialogBuilder setRightText(String text) {
            return setConfirmText(text);
        }

        public CommonDialogBuilder setPositiveText(String text) {
            return setConfirmText(text);
        }

        /** @param colorRes colour resource of the cancel (left) button text */
        public CommonDialogBuilder setCancelTextColor(int colorRes) {
            this.cancelColor = colorRes;
            return this;
        }

        public CommonDialogBuilder setLeftTextColor(int colorRes) {
            return setCancelTextColor(colorRes);
        }

        /** @param colorRes colour resource of the confirm (right) button text */
        public CommonDialogBuilder setConfirmTextColor(int colorRes) {
            this.confirmColor = colorRes;
            return this;
        }

        public CommonDialogBuilder setRightTextColor(int colorRes) {
            return setConfirmTextColor(colorRes);
        }

        public CommonDialogBuilder setCancelVisible(boolean visible) {
            this.cancelVisible = visible;
            return this;
        }

        public CommonDialogBuilder setShowCancel(boolean show) {
            return setCancelVisible(show);
        }

        public CommonDialogBuilder setShowNegative(boolean show) {
            return setCancelVisible(show);
        }

        public CommonDialogBuilder setNegativeVisible(boolean visible) {
            return setCancelVisible(visible);
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.touchOutside = cancel;
            return this;
        }

        public CommonDialogBuilder setMode(DialogMode mode) {
            this.force = mode == DialogMode.FORCE;
            return this;
        }

        public CommonDialogBuilder setStyle(DialogStyle style) {
            this.force = style == DialogStyle.FORCE;
            return this;
        }

        /** Adds an input field with this hint and starting text. */
        public CommonDialogBuilder setInput(String hint, String text) {
            this.inputHint = hint == null ? "" : hint;
            this.inputText = text;
            return this;
        }

        public CommonDialogBuilder setInputListener(InputDialogListener listener) {
            this.inputListener = listener;
            return this;
        }

        public CommonDialogBuilder setListener(ConfirmDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        public ConfirmDialog create() {
            return build();
        }

        public ConfirmDialog show() {
            ConfirmDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /** The same builder under the name the older pages use. */
    public static class ConfirmDialogBuilder extends CommonDialogBuilder {
        public ConfirmDialogBuilder(Context context) {
            super(context);
        }
    }
}
