/*
 * Provides a multi-line text input that is either an auto-complete field backed by saved
 * description history or a clearable edit text. It has a counter of remaining characters and a
 * microphone button for speech input. Both editors are inflated from v_edit_text_area and share
 * one length limit; the TYPE passed to setBaseFragment decides which editor is shown and which one
 * getText, setText, setHint and append act on. Each edit runs MyTextWatcher, which updates the
 * counter, refreshes the history suggestions in mDataSet, writes the text to the user cache when
 * caching is on, and then forwards the event to an outside watcher. Speech input works only after
 * setBaseFragment has supplied the fragment for the audio permission and created the SpeechUtils.
 */
package com.soltezo.fix.server.ui.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltezo.fix.server.DBUtil.DescribleDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.DataSet;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextView;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextViewHelperListener;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.utils.SpeechUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class EditTextAreaView extends LinearLayout {

    private Context context;
    private View baseView;

    private MyAutoCompleteTextView myAutoCompleteTextView;
    private ClearEditText clearEditText;
    private TextWatcher textWatcher;
    private DescribleDataHelp describleDataHelp;

    /**
     * Maximum input length, 300 by default. It drives both length filters and the counter, so
     * change it only through setMaxString.
     */
    private int MAX_STRING = 300;
    private TextView maxNum;
    public ImageView micro;

    private BaseFragment baseFragment = null;
    /**
     * Suggestion data that the auto-complete field reads through refreshPostData; MyTextWatcher
     * refills it on every edit.
     */
    private DataSet mDataSet = null;
    /**
     * Set to true when the fragment becomes visible or the media page is dismissed, and to false
     * when the media page shows or the fragment becomes invisible. The focus listener reloads the
     * empty-input history only while this flag is true.
     */
    private boolean is_ct_trouble_pop_show = false;
    private SpeechUtils speechUtils = null;
    /**
     * Defaults to CLEAR_TEXT, so until setBaseFragment runs, the text accessors act on the
     * clearable editor.
     */
    private TYPE type = TYPE.CLEAR_TEXT;
    private boolean useCache = false;


    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public ClearEditText getClearEditText() {
        return clearEditText;
    }

    public enum TYPE {
        AUTO_COMPLETE,
        CLEAR_TEXT
    }

    public EditTextAreaView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_edit_text_area, this, true);

        maxNum = (TextView) baseView.findViewById(R.id.v_edit_text_area_max_num);
        micro = (ImageView) baseView.findViewById(R.id.v_edit_text_area_micro);
        myAutoCompleteTextView = (MyAutoCompleteTextView) baseView.findViewById(R.id.v_edit_text_area_auto_complete);
        clearEditText = (ClearEditText) baseView.findViewById(R.id.v_edit_text_area_clear);

        myAutoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_STRING)});
        clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_STRING)});
        maxNum.setText(String.valueOf(MAX_STRING));

        micro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are set only by setBaseFragment, so the button does nothing before
                // that call.
                if (baseFragment == null || speechUtils == null) {
                    return;
                }
                // Asks for RECORD_AUDIO first. If it is granted, recognised speech is appended to
                // the active editor through the listener built in initSpeech; if not, the
                // fragment's helper shows the permission error.
                baseFragment.permissionXUtils.checkPermissionX(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            speechUtils.start();
                        } else {
                            baseFragment.permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                        }

                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        });

        describleDataHelp = new DescribleDataHelp(context);
        mDataSet = new DataSet();
        myAutoCompleteTextView.setOnItemSelectedListener(new InputOnItemSelectedListener());
        myAutoCompleteTextView.setAutoCompleteTextViewHelpListener(new InputMyAutoCompleteTextViewHelperListener());
        myAutoCompleteTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Setting the same empty text again runs MyTextWatcher, which loads the history
                // for empty input into mDataSet.
                if (hasFocus)
                    if (is_ct_trouble_pop_show)
                        if (TextUtils.isEmpty(getText()))
                            setText("");
            }
        });
        myAutoCompleteTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with focus, setting the empty text again on a click refreshes the empty-input
                // history.
                if (TextUtils.isEmpty(myAutoCompleteTextView.getText()))
                    myAutoCompleteTextView.setText("");
            }
        });

        myAutoCompleteTextView.addTextChangedListener(new MyTextWatcher());
        // Each editor gets its own watcher instance, and both instances update the shared counter,
        // history data and outside textWatcher.
        clearEditText.addTextChangedListener(new MyTextWatcher());

    }

    private class InputOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class InputMyAutoCompleteTextViewHelperListener implements MyAutoCompleteTextViewHelperListener {

        @Override
        public DataSet refreshPostData(String markNum) {
            return mDataSet;
        }

        @Override
        public void resetMarkNum() {

        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textWatcher != null) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            List<String> nowHistoryList;
            // Empty text shows the full limit in the counter and asks the history helper for its
            // empty-input list.
            if (TextUtils.isEmpty(s)) {
                maxNum.setText(MAX_STRING + "");
                micro.setEnabled(true);
                nowHistoryList = describleDataHelp.GetDescribleBeanBynull();
                mDataSet.addData(nowHistoryList);
            } else {
                // The counter shows the characters left. With a limit of 300 and 280 characters
                // typed it shows 20. At 300 characters it shows 0 and the microphone is disabled.
                if (MAX_STRING - s.length() > 0) {
                    maxNum.setText((MAX_STRING - s.length()) + "");
                    micro.setEnabled(true);
                } else {
                    micro.setEnabled(false);
                    maxNum.setText("0");
                }
                nowHistoryList = describleDataHelp.GetDescribleBeanByDescrible(s.toString());
                mDataSet.addData(nowHistoryList);
            }
            // When caching is on, the trimmed text is stored on every change, so the cache follows
            // each keystroke.
            if(useCache){
                UserUtils.setTroubleDescribleCache(context,s.toString().trim());
            }
            // The outside watcher is called after the internal updates, so by then the counter and
            // suggestions are already refreshed.
            if (textWatcher != null) {
                textWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textWatcher != null) {
                textWatcher.afterTextChanged(s);
            }
        }
    }

    public void setBaseFragment(BaseFragment baseFragment, TYPE type) {
        // Defaults to three visible lines.
        setBaseFragment(baseFragment, type, 3);
    }

    public void setBaseFragment(BaseFragment baseFragment, TYPE type, int line) {
        // A null fragment returns before anything changes, leaving the type, the speech helper and
        // the line count as they were.
        if (baseFragment == null) {
            return;
        }
        this.baseFragment = baseFragment;
        this.type = type;
        switch (type) {
            case AUTO_COMPLETE:
                myAutoCompleteTextView.setVisibility(View.VISIBLE);
                clearEditText.setVisibility(View.GONE);
                break;
            case CLEAR_TEXT:
                myAutoCompleteTextView.setVisibility(View.GONE);
                clearEditText.setVisibility(View.VISIBLE);
                break;
        }
        // Each call builds a new SpeechUtils, replacing the one the microphone button uses.
        initSpeech();
        myAutoCompleteTextView.setLines(line);
        clearEditText.setLines(line);

        // These listeners are registered only when the fragment has a media page. Without one,
        // is_ct_trouble_pop_show changes only through onSupportVisible and onSupportInvisible.
        if (baseFragment.mediaViewPage != null) {
            baseFragment.mediaViewPage.setOnVisibilityChange(new MediaViewPage.OnVisibilityChange() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if ((visibility == View.VISIBLE))
                        is_ct_trouble_pop_show = false;
                }
            });
            baseFragment.mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                @Override
                public void onDismiss() {
                    is_ct_trouble_pop_show = true;
                }
            });
        }
    }

    @Override
    public boolean hasFocus() {
        // Reports focus if either editor has it, whether that editor is visible or hidden.
        return myAutoCompleteTextView.hasFocus() || clearEditText.hasFocus();
    }

    @Override
    public void clearFocus() {
        myAutoCompleteTextView.clearFocus();
        clearEditText.clearFocus();
    }

    public void setHint(String str) {
        switch (type) {
            case AUTO_COMPLETE:
                myAutoCompleteTextView.setHint(str);
                break;
            case CLEAR_TEXT:
                clearEditText.setHint(str);
                break;
        }
    }

    public String getHint() {
        switch (type) {
            case AUTO_COMPLETE:
                return myAutoCompleteTextView.getHint().toString().trim();
            case CLEAR_TEXT:
                return clearEditText.getHint().toString().trim();
            // This branch is never reached with the two TYPE values, but the switch needs it so
            // the method returns on every path.
            default:
                return "";
        }
    }

    public void checkRecordAudioPermission(boolean is) {

    }

    public void checkRecordAudioPermissionReturn(boolean open) {
        if (open) {
            if (speechUtils != null) {
                speechUtils.start();
            }
        }

    }

    public String getText() {
        switch (type) {
            case AUTO_COMPLETE:
                return myAutoCompleteTextView.getText().toString().trim();
            case CLEAR_TEXT:
                return clearEditText.getText().toString().trim();
            default:
                return "";
        }
    }

    public void setText(String str) {
        switch (type) {
            case AUTO_COMPLETE:
                myAutoCompleteTextView.setText(str);
                break;
            case CLEAR_TEXT:
                clearEditText.setText(str);
                break;
        }
    }

    public void append(String str) {
        switch (type) {
            case AUTO_COMPLETE:
                myAutoCompleteTextView.append(str);
                break;
            case CLEAR_TEXT:
                clearEditText.append(str);
                break;
        }
    }

    public void saveText() {
        // Saves the trimmed text of the active editor, with the current time in milliseconds as a
        // string.
        describleDataHelp.SaveDescrible(getText(), System.currentTimeMillis() + "");
    }

    public void text() {
        describleDataHelp.GetAllDescrible();
    }

    public int getMaxString() {
        return MAX_STRING;
    }

    public void setMaxString(int maxString) {
        // The filters are rebuilt because an InputFilter.LengthFilter keeps the limit it was
        // created with. The counter is reset to the full new limit until the next edit recomputes
        // it.
        this.MAX_STRING = maxString;
        myAutoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_STRING)});
        clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_STRING)});
        maxNum.setText(String.valueOf(MAX_STRING));
    }

    public void setCache(boolean useCache) {
        this.useCache = useCache;
        // useCache is set before setText, so the loaded text runs through MyTextWatcher and is
        // written back to the cache trimmed.
        if(useCache){
            setText(UserUtils.getTroubleDescribleCache(context));
        }
    }

    private void initSpeech() {
        // Of this listener's methods, only onResult does anything: it appends each recognised
        // result to the active editor through append.
        speechUtils = new SpeechUtils(true, context, new SpeechUtils.SpeechListening() {
            @Override
            public void onResult(String result) {
                append(result);
            }

            @Override
            public void error(int error) {

            }

            @Override
            public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {

            }

            @Override
            public void start() {

            }

            @Override
            public void success() {

            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {

            }

            @Override
            public void end() {

            }

            @Override
            public void onInit(int status) {

            }
        });
    }

    public void onSupportVisible() {
        is_ct_trouble_pop_show = true;
    }

    public void onSupportInvisible() {
        // Clearing the flag stops focus from reloading the empty-input history until
        // onSupportVisible sets it again.
        is_ct_trouble_pop_show = false;
        myAutoCompleteTextView.setState_Pop(0);
    }


    /** Same as append. */
    public void appendText(String str) {
        append(str);
    }

    /** Keeps the text in the description history (same as saveText). */
    public void saveHistory() {
        saveText();
    }

    /** Whether the text can be edited. */
    public void setInputEnabled(boolean enabled) {
        clearEditText.setEnabled(enabled);
        myAutoCompleteTextView.setEnabled(enabled);
        // Example: with a limit of 300 and 300 characters in the active editor, the microphone
        // stays off even when enabled is true. Both editors are toggled whatever the type.
        micro.setEnabled(enabled && MAX_STRING - (type == TYPE.AUTO_COMPLETE ? myAutoCompleteTextView.length() : clearEditText.length()) > 0);
    }

    public void setAreaEnabled(boolean enabled) {
        // setAreaEnabled and setInputState simply call setInputEnabled, just as setAreaVisible
        // simply calls setInputVisibility.
        setInputEnabled(enabled);
    }

    public void setInputState(boolean enabled) {
        setInputEnabled(enabled);
    }

    public void setInputVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAreaVisible(boolean visible) {
        setInputVisibility(visible);
    }
}
