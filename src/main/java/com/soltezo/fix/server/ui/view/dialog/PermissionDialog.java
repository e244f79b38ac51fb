/*
 * Shows a non-cancelable permission notice whose text colors the requested permission names, and
 * passes clicks on its bottom view to an optional OnClick listener. The listener is read at click
 * time, so setOnClick works before or after showing; nothing here dismisses the dialog, so the
 * caller must close it.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class PermissionDialog extends Dialog {

    private Context context ;

    public PermissionDialog(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d_permission);

        TextView tv = findViewById(R.id.d_permission_tv) ;
        TextView bottom = findViewById(R.id.d_permission_bottom) ;

        // With both flags off, neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        String s = "权限申请\n报修管家需要获取存储空间、设备信息、\n地理位置、相机权限，用于为您提供优质的报修服务，\n保障订单内容的详细。" ;
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // Offsets are hard-coded character indices into s, counting the newlines, so editing the
        // string means recomputing them; the black spans cover the separators, and the
        // accent-colored spans 13-17, 18-22, 23-28 and 29-31 cover the four permission names.
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 0,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFFF7534F), 13,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 17,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFFF7534F), 18,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 22,23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFFF7534F), 23,28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 28,29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(0xFFF7534F), 29,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLACK), 31,style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(style);

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click a no-op.
                if (null != onClick){
                    onClick.onClick(v);
                }
            }
        });
    }

    private OnClick onClick ;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onClick(View v) ;
    }
}
