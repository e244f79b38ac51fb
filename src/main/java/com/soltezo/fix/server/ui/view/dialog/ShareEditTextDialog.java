/*
 * Shows a full-width white input panel at the bottom of the screen, with optional pre-filled text
 * and a send button. When shown, it focuses the field and raises the soft keyboard, and dismiss
 * hides the keyboard before closing. Send passes the trimmed text to an OnClick listener and
 * leaves the dialog open, so the caller decides when to dismiss it.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;

public class ShareEditTextDialog extends BaseDialog {

    /**
     * Both constructors cast the Context to Activity, so a non-Activity context throws
     * ClassCastException.
     */
    private Activity context;

    private EditText editText;
    private ImageView send;

    private OnClick onClick;

    /**
     * A factor of 1.0 gives the window the whole display width.
     */
    private float STEP_W = 1.0f;

    private String string = "";


    public ShareEditTextDialog(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    public ShareEditTextDialog(Context context, String string) {
        super(context);
        this.context = (Activity) context;
        this.string = string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.d_share_edit_text);

        int Width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (Width * STEP_W);

        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawableResource(android.R.color.white);
        this.getWindow().setWindowAnimations(R.style.dialog_animation);
        this.getWindow().setGravity(Gravity.BOTTOM);

        editText = (EditText) findViewById(R.id.d_share_edit);
        // A null or empty string leaves the field blank.
        if (!TextUtils.isEmpty(string)) {
            editText.setText(string);
        }
        send = (ImageView) findViewById(R.id.d_share_edit_send);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    // The trimmed text may be empty; nothing here stops it from being sent.
                    onClick.onClick(view, editText.getText().toString().trim());
                }
            }
        });

        setCanceledOnTouchOutside(true);
        // The keyboard is requested once the dialog is shown and its window exists, so the field
        // can take focus at that point.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showKeyboard(editText);
            }
        });
    }

    @Override
    public void dismiss() {
        editText.clearFocus();//关闭软键盘
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        super.dismiss();
    }

    public void showKeyboard(final EditText editText) {
        //其中editText为dialog中的输入框的 EditText
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();


        // The cursor index is the trimmed length, which is the end of the text unless the text has
        // surrounding whitespace. For "ab " (length 3) the cursor lands at 2, after "b".
        editText.setSelection(editText.getText().toString().trim().length());
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


    public interface OnClick {

        void onClick(View v, String text);

    }

}
