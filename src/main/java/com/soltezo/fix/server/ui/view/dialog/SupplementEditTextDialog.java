/*
 * Builds a full-width dialog anchored to the bottom of the screen for entering a progress note. It
 * has a text area, a flow of suggestion tags, a checkbox and a send button. Tapping a tag appends
 * its name to the text, and tapping the expander tag shows every tag. Send passes the trimmed text
 * and a 0/1 checkbox flag to the registered OnClick. The constructor only stores the fragment and
 * the bean; the views and adapter are built in onCreate, so the getters return null until the
 * dialog has been created. The keyboard opens when the dialog appears and is hidden again on
 * dismiss.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter_2186;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.SupplementListBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flow_manager.FlowLayoutManager;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;

import java.util.List;

public class SupplementEditTextDialog extends BaseDialog {


    private EditTextAreaView editText;
    private Button send;
    private BaseFragment baseFragment;
    private OnClick onClick;

    private FlowTagLayout flowTagLayout;
    private FlowLayoutManager flowLayoutManager;
    private DescribleTagsAdapter_2186 tagItemAdapter;

    private CheckBox checkBox;

    /**
     * Fraction of the screen width given to the window: 1 fills the width, and 0.8 on a 1080 px
     * screen would give 864 px.
     */
    private float STEP_W = 1;

    private SupplementListBean supplementListBean;

    private Button btn;

    public SupplementEditTextDialog(BaseFragment baseFragment, SupplementListBean s) {
        super(baseFragment.getContext());
        this.baseFragment = baseFragment;
        this.supplementListBean = s;
    }


    public EditTextAreaView getEditText() {
        return editText;
    }

    public FlowTagLayout getFlowTagLayout() {
        return flowTagLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d_supplement_edit_text);
        // Reads the window service through the fragment's activity, so the fragment must still be
        // attached when the dialog is first shown.
        WindowManager wm = (WindowManager) baseFragment.getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (screenWidth * STEP_W);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);
        editText = (EditTextAreaView) findViewById(R.id.d_supplement_edit);

        editText.setHint("请填写进度");

        flowTagLayout = (FlowTagLayout) findViewById(R.id.d_supplement_tag);
        checkBox = (CheckBox) findViewById(R.id.d_supplement_cb);
        btn = findViewById(R.id.d_supplement_btn);

        flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);


        // The adapter starts with a null list and only receives data in the branch below when the
        // bean has tags.
        tagItemAdapter = new DescribleTagsAdapter_2186(baseFragment.getContext(), null);
        // 选择模式
        flowTagLayout.setTagCheckedMode(0);

        // Starts collapsed to two lines, and the expander tag later lifts this limit.
        flowTagLayout.setmMaxLine(2);

        flowTagLayout.setAdapter(tagItemAdapter);

        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {

            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                /**
                 * 点击展开项则展开全部标签；
                 * 其他标签追加到输入内容
                 */
                List<DescribleTagBean> list = tagItemAdapter.getListData();
                // An item flagged isP acts only as the expander and is never appended to the text;
                // -1 followed by reloadData redraws the tags without the two-line cap.
                if (list.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.reloadData();
                } else {
                    // Each tag is followed by a semicolon, so tapping A and then B gives "A;B;"
                    // after any text already typed.
                    editText.append(list.get(position).getName() + ";");
                }

            }
        });

        // The tag area is shown only for a non-null bean with a non-empty list; otherwise it is
        // hidden and the adapter keeps its null list.
        if (supplementListBean != null && supplementListBean.getList() != null &&
                supplementListBean.getList().size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            // The two-line cap is set again here, so an earlier expansion does not carry over when
            // the data is loaded.
            flowTagLayout.setmMaxLine(2);
            flowTagLayout.setFirst();
            tagItemAdapter.setList(supplementListBean.getList());
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }

        editText.setBaseFragment(baseFragment, EditTextAreaView.TYPE.CLEAR_TEXT);

        // Uses the same view id as btn, so both fields refer to one button.
        send = (Button) findViewById(R.id.d_supplement_btn);
        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a registered listener the click does nothing; with one, the checkbox
                // state becomes 1 when checked and 0 otherwise.
                if (onClick != null) {
                    int autoChargeback;
                    if (checkBox.isChecked()) {
                        autoChargeback = 1;
                    } else {
                        autoChargeback = 0;
                    }
                    onClick.onClick(v, editText.getText().toString().trim(), autoChargeback);
                }
            }
        });
        setCanceledOnTouchOutside(true);

        // The keyboard is requested from the show callback, after the dialog window exists, rather
        // than during onCreate.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showKeyboard(editText);
            }
        });
    }

    @Override
    public void dismiss() {
        // Focus is cleared and the keyboard hidden before super.dismiss, while the text view's
        // window token still belongs to a live window.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * 展示键盘
     */
    public void showKeyboard(EditTextAreaView contentET) {
        contentET.setFocusable(true);
        contentET.setFocusableInTouchMode(true);
        contentET.requestFocus();
        // The cursor goes to the length of the trimmed text, so surrounding spaces move it short
        // of the end: " ab " puts it at 2 of 4 characters.
        contentET.getClearEditText().setSelection(contentET.getText().toString().trim().length());
        InputMethodManager inputMgr = (InputMethodManager) contentET.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(contentET, 0);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the clicked button, the trimmed note and autoChargeback, which is 1 if the checkbox
     * was ticked and 0 otherwise.
     */
    public interface OnClick {
        void onClick(View v, String content, int autoChargeback);
    }
}
