/*
 * A single-choice tag picker offering three fixed labels and one user-typed custom label. Picking
 * any label turns the others gray and it blue, records its id in clickId and tells the optional
 * listener the id and text. The custom label runs through two rows: the add button opens the edit
 * row, confirming copies the trimmed text to the show row, and the show row's edit button reopens
 * the edit row with the saved text. A text watcher keeps the confirm button enabled only while the
 * field holds non-blank text. setSelect(String) restores a saved tag by name.
 */
package com.soltezo.fix.server.ui.view.address_tag;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.TSnackbarUtils;

/**
 * 地址标签
 */
public class AddressTagView extends LinearLayout implements TextWatcher {

    /**
     * Ids passed to the listener; clickId starts at 0, the same value as NOTE, until a label is
     * picked.
     */
    public final int HOME = 1;
    public final int COMPANY = 2;
    public final int SCHOOL = 3;
    public final int EDIT = 4;
    public final int NOTE = 0;

    private int clickId = 0;

    private TextView home;
    private TextView company;
    private TextView school;
    private TextView add;
    private LinearLayout editLy;
    private EditText editText;
    private TextView editBtn;
    private LinearLayout showLy;
    private TextView editShow;
    private TextView editShowBtn;

    private View baseView;
    private Context context;

    /**
     * Last confirmed custom tag text, reused to refill the edit field when the show row's edit
     * button is tapped.
     */
    private String editString;
    private onSelectChanged selectChanged;

    public AddressTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public EditText getEditText() {
        return editText;
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_address_tag, this, true);
        home = (TextView) baseView.findViewById(R.id.v_address_tag_home);
        company = (TextView) baseView.findViewById(R.id.v_address_tag_company);
        school = (TextView) baseView.findViewById(R.id.v_address_tag_school);
        add = (TextView) baseView.findViewById(R.id.v_address_tag_add);
        editLy = (LinearLayout) baseView.findViewById(R.id.v_address_tag_edit_layout);
        editText = (EditText) baseView.findViewById(R.id.v_address_tag_edit_text);
        showLy = (LinearLayout) baseView.findViewById(R.id.v_address_tag_edit_show_ly);
        editBtn = (TextView) baseView.findViewById(R.id.v_address_tag_edit_btn);
        editShow = (TextView) baseView.findViewById(R.id.v_address_tag_edit_show);
        editShowBtn = (TextView) baseView.findViewById(R.id.v_address_tag_edit_editbtn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(HOME, home);
            }
        });
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(COMPANY, company);
            }
        });
        school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(SCHOOL, school);
            }
        });
        editShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(EDIT, editShow);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.setVisibility(GONE);
                editLy.setVisibility(VISIBLE);
                showLy.setVisibility(GONE);
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Catches an empty field if the button is still clickable before any typing;
                // blank-only input is instead blocked by the watcher below.
                if (TextUtils.isEmpty(editText.getText())) {
                    TSnackbarUtils.showError(baseView, context, "请输入标签名称");
                    return;
                }
                // Stored trimmed, e.g. "  gym " becomes "gym".
                editString = editText.getText().toString().trim();
                editShow.setText(editString);
                // Routed through setSelect so the custom label is highlighted and the listener
                // hears EDIT with the new text.
                setSelect(EDIT, editShow);
                add.setVisibility(GONE);
                editLy.setVisibility(GONE);
                showLy.setVisibility(VISIBLE);
            }
        });
        editShowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add.setVisibility(GONE);
                // Refills the field with the saved text and puts the cursor at its end, e.g. "gym"
                // leaves the cursor at 3.
                editText.setText(editString);
                editText.setSelection(editString.length());
                editLy.setVisibility(VISIBLE);
                showLy.setVisibility(GONE);
            }
        });
        editText.addTextChangedListener(this);
    }

    /**
     * clearAll runs first so only the chosen label stays blue; for EDIT the label's text is read
     * back into editString, while the listener gets the label text untrimmed.
     */
    private void setSelect(int id, TextView textView) {
        clearAll();
        clickId = id;
        setBlue(textView);
        if (clickId == EDIT) {
            editString = textView.getText().toString().trim();
        }
        if (selectChanged != null) {
            selectChanged.onSelectChanged(clickId, textView.getText().toString());
        }
    }

    /**
     * Only the exact strings "家", "公司" and "学校" map to HOME, COMPANY and SCHOOL; any other value
     * becomes the custom tag, is selected as EDIT and switches to the show row.
     */
    public void setSelect(String tag) {
        if ("家".equals(tag)) {
            setSelect(HOME, home);
        } else if ("公司".equals(tag)) {
            setSelect(COMPANY, company);
        } else if ("学校".equals(tag)) {
            setSelect(SCHOOL, school);
        } else {
            editString = tag;
            editShow.setText(editString);
            setSelect(EDIT, editShow);
            add.setVisibility(GONE);
            editLy.setVisibility(GONE);
            showLy.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets all four selectable labels, including the custom one, to the gray background and
     * text.
     */
    private void clearAll() {
        home.setBackgroundResource(R.drawable.address_tag_bg_gray);
        company.setBackgroundResource(R.drawable.address_tag_bg_gray);
        school.setBackgroundResource(R.drawable.address_tag_bg_gray);
        editShow.setBackgroundResource(R.drawable.address_tag_bg_gray);


        home.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        company.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        school.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        editShow.setTextColor(context.getResources().getColor(R.color._9e9e9e));

    }

    private void setBlue(TextView textView) {
        textView.setBackgroundResource(R.drawable.address_tag_bg_blue);
        textView.setTextColor(context.getResources().getColor(R.color.blue));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text is tested, so a field holding only spaces also grays out and disables
        // the confirm button.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editBtn.setBackgroundColor(context.getResources().getColor(R.color._9e9e9e));
            editBtn.setClickable(false);
        } else {
            editBtn.setBackgroundColor(context.getResources().getColor(R.color.blue));
            editBtn.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Optional; while it is null, selections still update the labels but notify no one.
     */
    public void setSelectChanged(onSelectChanged selectChanged) {
        this.selectChanged = selectChanged;
    }

    public interface onSelectChanged {
        void onSelectChanged(int id, String value);
    }
}
