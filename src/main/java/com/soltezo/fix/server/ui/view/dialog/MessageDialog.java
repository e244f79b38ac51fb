/*
 * Shows a message dialog built through a fluent Builder that holds every option: title, message,
 * optional custom view, two bottom buttons, their texts and colours, a ButtonCallback and a
 * DismissType. Builder.build passes the builder to the constructor, which inflates the layout,
 * sizes the window and then applies the settings once in initDate. Both bottom buttons report to
 * the dialog's own onClick. That method picks the matching callback method by the button's
 * DialogBtnTag and closes the dialog afterwards only for DismissType.AUTO.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;

public class MessageDialog extends BaseDialog implements View.OnClickListener{


    private LinearLayout titleLy;

    private TextView title;

    private ImageView titleCancel;

    private TextView text;

    private LinearLayout customerLy;

    private LinearLayout bottomeLy;

    private TextView left;

    private TextView right;

    /**
     * Read once, in initDate during construction, so changing the builder after build does not
     * update this dialog.
     */
    Builder mBuilder;

    private View baseView;


    public MessageDialog(Builder builder){
        super(builder.context);
        this.mBuilder = builder;
        baseView = LayoutInflater.from(mBuilder.context).inflate(R.layout.d_message,null);
        initView();
    }

    private void initView() {

        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(baseView);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The 280dp width is converted to pixels for the screen density, for example 560px at
        // density 2.0, while the height follows the content.
        p.width = DpOrPxUtils.dp2px(mBuilder.context,280);

        getWindow().setBackgroundDrawableResource(R.drawable.message_dialog_bg);
        getWindow().setAttributes(p);



        titleLy = (LinearLayout)baseView.findViewById(R.id._d_message_title_ly);
        customerLy = (LinearLayout)baseView.findViewById(R.id._d_message_customer);
        bottomeLy = (LinearLayout)baseView.findViewById(R.id._d_message_bottom_ly);

        title = (TextView)baseView.findViewById(R.id._d_message_title);
        titleCancel = (ImageView)baseView.findViewById(R.id._d_message_title_cancel);
        text = (TextView)baseView.findViewById(R.id._d_message_text);

        left = (TextView) baseView.findViewById(R.id._d_message_bottom_left);
        right = (TextView) baseView.findViewById(R.id._d_message_bottom_right);

        // The tags let the shared onClick tell the two buttons apart, because both use this dialog
        // as their listener.
        left.setTag(DialogBtnTag.LEFT);
        right.setTag(DialogBtnTag.RIGHT);

        initDate();

    }

    /**
     * Copies each Builder setting onto the views and wires clicks and cancel behaviour; texts and
     * colours left null keep what the layout defines.
     */
    private void initDate() {

        // A custom view is added once, when the dialog is built. It is detached from any earlier
        // parent first, so addView does not throw.
        if(mBuilder.customView != null){
            customerLy.setVisibility(View.VISIBLE);
            if (mBuilder.customView.getParent() instanceof ViewGroup)
                ((ViewGroup) mBuilder.customView.getParent()).removeView(mBuilder.customView);
            customerLy.addView(mBuilder.customView);
        }else{
            customerLy.setVisibility(View.GONE);
        }

        if(mBuilder.titleShow){
            titleLy.setVisibility(View.VISIBLE);
        }else {
            titleLy.setVisibility(View.GONE);
        }

        if(mBuilder.titleCancelShow){
            titleCancel.setVisibility(View.VISIBLE);
        }else {
            titleCancel.setVisibility(View.GONE);
        }

        if(mBuilder.bottomeShow){
            bottomeLy.setVisibility(View.VISIBLE);
        }else {
            bottomeLy.setVisibility(View.GONE);
        }

        if(mBuilder.title != null){
            title.setText(mBuilder.title);
        }

        if(mBuilder.leftShow){
            left.setVisibility(View.VISIBLE);
        }else {
            left.setVisibility(View.GONE);
        }

        if (mBuilder.rightShow){
            right.setVisibility(View.VISIBLE);
        }else {
            right.setVisibility(View.GONE);
        }

        if(mBuilder.leftText != null){
            left.setText(mBuilder.leftText);
        }

        if(mBuilder.rightText != null){
            right.setText(mBuilder.rightText);
        }

        if(mBuilder.leftTextColor != null){
            left.setTextColor(mBuilder.leftTextColor);
        }

        if (mBuilder.rightTextColor != null){
            right.setTextColor(mBuilder.rightTextColor);
        }

        // The message view is only ever made visible here, so with no text it keeps the visibility
        // given in the layout.
        if (mBuilder.text != null){
            text.setText(mBuilder.text);
            text.setVisibility(View.VISIBLE);
        }

        if(mBuilder.textColor != null){
            text.setTextColor(mBuilder.textColor);
        }


        left.setOnClickListener(this);
        right.setOnClickListener(this);

        // The close icon only dismisses and never reaches ButtonCallback, so no onLeft or onRight
        // runs when the dialog is closed this way.
        titleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // AUTO has no case here, so none of the cancel settings change for it and its effect comes
        // from onClick instead; FORCE is the only type that also blocks the back key through
        // setCancelable(false).
        switch (mBuilder.dismissType){
            case FORCE:
                setForce(true);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                break;
                //不可强制取消
            case NOTE:
                setForce(false);
                setCanceledOnTouchOutside(false);
                break;
                //不可强制取消，但点击外部可取消
            case OUTSIDECANLE:
                setForce(false);
                setCanceledOnTouchOutside(true);
                break;
        }

    }

    /**
     * The callback runs first and receives the custom view, which may be null, so it can read any
     * input held there. The dialog then closes itself only for AUTO; with other types the callback
     * must call dismiss.
     */
    @Override
    public void onClick(View view) {

        DialogBtnTag tag = (DialogBtnTag) view.getTag();
        switch (tag){
            case LEFT:
                if(mBuilder.buttonCallback != null){
                    mBuilder.buttonCallback.onLeft(this,mBuilder.customView);
                }
                break;
            case RIGHT:
                if(mBuilder.buttonCallback != null){
                    mBuilder.buttonCallback.onRight(this,mBuilder.customView);
                }
                break;
        }



        if (mBuilder.dismissType == DismissType.AUTO){
            dismiss();
        }

    }


    /**
     * Each build call creates a new MessageDialog. By default the title, bottom bar and both
     * buttons are shown, the close icon is hidden and the type is NOTE.
     */
    public static class Builder
    {
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        protected View customView;
        protected final Context context;

        protected CharSequence title = null;
        protected CharSequence leftText = null;
        protected CharSequence rightText = null;
        protected CharSequence text = null;

        protected boolean titleShow = true;
        protected boolean titleCancelShow = false;
        protected boolean bottomeShow = true;
        protected boolean leftShow = true;
        protected boolean rightShow = true;


        protected ColorStateList leftTextColor = null;
        protected ColorStateList rightTextColor = null;
        protected ColorStateList textColor = null;


        protected ButtonCallback buttonCallback;


        protected DismissType dismissType = DismissType.NOTE;



        /**
         * Building twice with one custom view moves that view into the newer dialog, because
         * initDate detaches it from its current parent.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }

        public Builder customView(@LayoutRes int layoutRes) {
            // Inflated with a null root, so the new view starts with no parent.
            return customView(LayoutInflater.from(this.context).inflate(layoutRes, null));
        }

        /**
         * The view must not be null, as getParent is called on it; it is detached here and again
         * in initDate.
         */
        public Builder customView(View view) {
            if (view.getParent() != null && view.getParent() instanceof ViewGroup)
                ((ViewGroup) view.getParent()).removeView(view);
            this.customView = view;
            return this;
        }

        public  Builder title(@NonNull CharSequence title){
            this.title = title;
            return this;
        }

        public Builder text(@NonNull CharSequence text){
            this.text = text;
            return this;
        }

        public Builder textColor(@NonNull ColorStateList colorStateList){
            this.textColor = colorStateList;
            return this;
        }

        /**
         * The colour resource is turned into a ColorStateList by DialogUtils and stored as
         * textColor; the left and right variants below work the same way.
         */
        public Builder textColorRes(@ColorRes int colorRes) {
            return textColor(DialogUtils.getActionTextColorStateList(this.context, colorRes));
        }

        public Builder leftText(@NonNull CharSequence title){
            this.leftText = title;
            return this;
        }

        public Builder rightText(@NonNull CharSequence title){
            this.rightText = title;
            return this;
        }

        public Builder titleShow(boolean show){
            this.titleShow = show;
            return this;
        }

        public Builder titleCancelShow(boolean show){
            this.titleCancelShow = show;
            return this;
        }

        public Builder bottomeShow(boolean show){
            this.bottomeShow = show;
            return this;
        }

        public Builder leftShow(boolean show){
            this.leftShow = show;
            return this;
        }

        public Builder rightShow(boolean show){
            this.rightShow = show;
            return this;
        }

        public Builder leftTextColor(@NonNull ColorStateList colorStateList){
            this.leftTextColor = colorStateList;
            return this;
        }

        public Builder rightTextColor(@NonNull ColorStateList colorStateList){
            this.rightTextColor = colorStateList;
            return this;
        }


        public Builder leftTextColorRes(@ColorRes int colorRes) {
            return leftTextColor(DialogUtils.getActionTextColorStateList(this.context, colorRes));
        }


        public Builder rightTextColorRes(@ColorRes int colorRes) {
            return rightTextColor(DialogUtils.getActionTextColorStateList(this.context, colorRes));
        }

        /**
         * With no callback set, a button click does nothing beyond the AUTO dismiss.
         */
        public Builder callback(@NonNull ButtonCallback callback) {
            this.buttonCallback = callback;
            return this;
        }


        public Builder dismissType(@NonNull DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

    }

    /**
     * AUTO closes after a button click, FORCE ignores back and outside touches, NOTE ignores
     * outside touches, and OUTSIDECANLE lets an outside touch cancel.
     */
    public enum DismissType{
        AUTO,
        FORCE,
        NOTE,
        OUTSIDECANLE
    }

    /**
     * Both methods are empty, so a caller overrides only the button it needs.
     */
    public static class ButtonCallback{

        public ButtonCallback() {
        }

        public void onLeft(@NonNull MessageDialog dialog,@Nullable View customView){}

        public void onRight(@NonNull MessageDialog dialog,@Nullable View customView){}
    }

    /**
     * Same empty-default pattern as ButtonCallback, with a String passed to each button method.
     */
    public static class ButtonAndEditCallback{
        public ButtonAndEditCallback() {
        }

        public void onLeft(@NonNull MessageDialog dialog,@Nullable View customView,String content){}

        public void onRight(@NonNull MessageDialog dialog,@Nullable View customView,String content){}
    }


    public  static class ButtonObjectCallback{
        public ButtonObjectCallback() {
        }

        public void onLeft(@NonNull MessageDialog dialog,@Nullable View customView,Object o){}

        public void onRight(@NonNull MessageDialog dialog,@Nullable View customView,Object o){}

        public void onError(String err){}
    }


    /**
     * Stored as view tags on the two buttons and read back in onClick to choose the callback
     * method.
     */
    public enum DialogBtnTag{
        LEFT,RIGHT
    }

}
