/*
 * Builds a task description editor: up to five numbered edit rows inside an expandable container,
 * a tag strip whose tags append text into rows, and a counter that shows total typed characters
 * against 300 and also starts voice input when tapped. Edit rows, tag clicks and speech results
 * share focusPosition, which picks the row that receives appended text and falls back to the first
 * row. setBaseFragment must be called with a fragment before voice input works, because the
 * counter tap and per-row recording both need it. getText and getRealText join the row contents.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.DBUtil.DescribleDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter_2186;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.DataSet;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextViewHelperListener;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.utils.SpeechUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class DescribleView extends LinearLayout implements TextWatcher {

    /**
     * Shown as the denominator of the counter text, for example "42/300", and returned by getMAX.
     */
    private final int MAX = 300;

    public View baseView;

    public TextView describle_title_top;
    //任务描述
    public RowViewTitle describle_title;
    public BaseExpandView describle_detail;
    //任务描述最多300字
    public TextView max_text;
    public FlowTagLayout flowTagLayout;
    private DescribleTagsAdapter_2186 adapter;

    private DescribleDataHelp describleDataHelp;

    private SpeechUtils speechUtils = null;
    private BaseFragment baseFragment = null;

    public Context context;

    /**
     * Recording settings remembered from setBaseFragment, so rows added later by the add icon get
     * the same setup as the existing ones.
     */
    private RowEditView.TYPE type;
    private int lines;

    public DescribleView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    /**
     * initAttributes runs before init, so hasNumber is already read from XML when the first row's
     * number label is set; the one-argument constructor skips it and keeps hasNumber true.
     */
    public DescribleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initAttributes(attrs);

        init();
    }

    public DescribleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initAttributes(attrs);

        init();
    }

    //初始化
    private void init() {
        // Views are bound first and helpers created next; only then does initView build the first
        // row, which needs describle_detail and flowTagLayout to be bound already.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_describle, this, true);

        describle_title_top = (TextView) baseView.findViewById(R.id.report_order_edit_describle_top);

        describle_title = (RowViewTitle) baseView.findViewById(R.id.report_order_edit_describle_title);

        describle_detail = (BaseExpandView) baseView.findViewById(R.id.report_order_edit_describle_detail);

        max_text = (TextView) baseView.findViewById(R.id.report_order_edit_max_text);

        flowTagLayout = (FlowTagLayout) baseView.findViewById(R.id.report_order_edit_tag);

        describleDataHelp = new DescribleDataHelp(context);
        mDataSet = new DataSet();

        initView();
    }

    private void initAttributes(AttributeSet attrs) {
        // Reads attribute index 6 of the row_view styleable, with true as the default; this
        // boolean is the only value taken from the XML.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.row_view);

        hasNumber = array.getBoolean(6, true);
    }

    /**
     * Affects only the first row's number label; rows added by the add icon are always numbered.
     */
    public boolean hasNumber = true;

    private void initView() {
        adapter = new DescribleTagsAdapter_2186(context, null);
        flowTagLayout.setAdapter(adapter);

        //初始化一个
        describle_title.left_text.setText("任务描述");
        describle_title.title_add_icon.setVisibility(VISIBLE);

        // The first row is built before any fragment is known, so its recording setup comes later
        // from setBaseFragment, which loops over all rows.
        RowEditView rowEditView = new RowEditView(context);
        rowEditView.left_text.setVisibility(GONE);
        rowEditView.left_text2.setVisibility(GONE);
        rowEditView.left_text3.setVisibility(VISIBLE);
        rowEditView.right_arr.setVisibility(GONE);

        rowEditView.setHint("请填写任务描述");

        rowEditView.addTextChangedListener(this);

        // With a child count of zero, the first row is labelled "1.", or left blank when hasNumber
        // is false.
        if (hasNumber) {
            rowEditView.left_text3.setText((describle_detail.getMyChildCount() + 1) + ".");
        } else {
            rowEditView.left_text3.setText("");
        }

        // The first row always sits at index 0, so it reports 0 on focus; losing focus resets the
        // value to -1, meaning no row is focused.
        rowEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //如果获取焦点
                    focusPosition = 0;
                } else {
                    focusPosition = -1;
                }
            }
        });

        describle_detail.addView(rowEditView);

        describle_title.title_add_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // At most five rows: the count is checked before adding, so clicks on a full
                // container do nothing.
                if (describle_detail.getMyChildCount() < 5) {

                    String text = "请填写任务描述";
                    // New rows copy the first row's hint, so a hint set through setHint also
                    // reaches rows added later.
                    if (describle_detail.getMyChildCount() > 0) {
                        text = ((RowEditView) describle_detail.getMyChildAt(0)).getHint();
                    }

                    RowEditView rowEditView = new RowEditView(context);
                    rowEditView.left_text.setVisibility(GONE);
                    rowEditView.left_text2.setVisibility(GONE);
                    rowEditView.left_text3.setVisibility(VISIBLE);
                    rowEditView.right_arr.setVisibility(GONE);

                    rowEditView.setHint(text);

                    rowEditView.addTextChangedListener(DescribleView.this);

                    //初始化录音
                    rowEditView.setBaseFragment(baseFragment, type, lines);

                    rowEditView.left_text3.setText((describle_detail.getMyChildCount() + 1) + ".");

                    // The row's index is the child count before adding, for example 2 for the
                    // third row, which matches its position for getMyChildAt when its focus
                    // listener stores it in focusPosition.
                    rowEditView.setP(describle_detail.getMyChildCount());

                    rowEditView.setOnFocusChangeListener(new OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if (b) {
                                //如果获取焦点
                                focusPosition = rowEditView.getP();
                            } else {
                                focusPosition = -1;
                            }
                        }
                    });

                    describle_detail.addView(rowEditView);
                }
            }
        });

        // Creates a speech helper now; setBaseFragment replaces it with a new one later.
        initSpeech();
        max_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A counter tap does nothing until setBaseFragment has stored a fragment, because
                // the permission helper lives on that fragment.
                if (baseFragment != null && speechUtils != null) {
                    baseFragment.permissionXUtils.checkPermissionX(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // All three permissions must be granted to start recognition;
                            // otherwise the fragment's helper reports the granted and denied
                            // lists.
                            if (allGranted) {
                                speechUtils.start();
                            } else {
                                baseFragment.permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * Index of the row whose focus was gained most recently, or -1 when the last focus event was a
     * loss; tag clicks and speech results append there, or to row 0.
     */
    private int focusPosition = -1;

    /**
     * Shows the tag strip in check mode 0 limited to two lines, loads the beans, then routes each
     * click either to expanding the strip or to appending the tag name.
     */
    public void setDescribleTag(List<DescribleTagBean> beans) {
        flowTagLayout.setVisibility(VISIBLE);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setmMaxLine(2);

        flowTagLayout.setFirst();

        //初始化数据
        adapter.setList(beans);

        //初始化点击事件
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                List<DescribleTagBean> tagBeanList = adapter.getListData();

                // A tag whose isP() is true acts as an expander: it sets the line limit to -1 and
                // reloads the strip instead of inserting text.
                if (tagBeanList.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.reloadData();
                } else {

                    // A focus index of -1 sends the tag text to the first row.
                    if (focusPosition > -1) {
                        RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(focusPosition);
                        rowEditView.append(tagBeanList.get(position).getName());
                    } else {
                        RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(0);
                        rowEditView.append(tagBeanList.get(position).getName());
                    }
                }
            }
        });
    }

    //初始化录音
    public void setBaseFragment(BaseFragment fragment, RowEditView.TYPE type, int lines) {
        // A null fragment is ignored, and earlier settings stay in place.
        if (fragment == null) {
            return;
        }

        this.baseFragment = fragment;
        this.type = type;
        this.lines = lines;

        // Existing rows, including the first one made in initView, get the recording setup here;
        // rows added afterwards get it from the stored type and lines.
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            ((RowEditView) describle_detail.getMyChildAt(i)).setBaseFragment(fragment, type, lines);
        }

        // Recreates the speech helper now that the fragment is known.
        initSpeech();
    }

    /*** 权限申请回调 ***/
    public void checkRecordAudioPermissionReturn(boolean isGranted) {
        // Starts recognition only when permission was granted and a speech helper exists; a
        // refusal does nothing here.
        if (isGranted) {
            if (speechUtils != null) {
                speechUtils.start();
            }
        }
    }

    public void checkRecordAudioPermission(boolean isGranted) {

    }

    public int getMAX() {
        return MAX;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recounts every row on each edit, summing trimmed lengths: rows "ab " and " c" give 2 + 1 =
     * 3, shown as "3/300".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        int max = 0;
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(i);
            max += rowEditView.getText().toString().trim().length();
        }
        max_text.setText(max + "/" + MAX);
    }

    //初始化语音识别
    private void initSpeech() {
        // Only onResult acts: recognized text is appended to the focused row, or to the first row
        // when focusPosition is -1.
        speechUtils = new SpeechUtils(true, context, new SpeechUtils.SpeechListening() {
            @Override
            public void start() {

            }

            @Override
            public void end() {

            }

            @Override
            public void success() {

            }

            @Override
            public void onResult(String str) {

                if (focusPosition > -1) {
                    RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(focusPosition);
                    rowEditView.append(str);
                } else {
                    RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(0);
                    rowEditView.append(str);
                }
            }

            @Override
            public void onVolumeChanged(int volum, byte[] data) {

            }

            @Override
            public void error(int errorCode) {

            }

            @Override
            public void onInit(int status) {

            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

            }
        });
    }

    //获取所有文字，用分号分割;
    public String getText() {
        // Numbers each row and ends it with a semicolon, so rows "a" and "b" give "1.a;2.b;";
        // numbers are added even when hasNumber is false, and no rows gives "".
        String str = "";
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(i);
            str += (i + 1) + "." + rowEditView.getText() + ";";
        }
        return str;
    }

    //获取真实的文字内容，不包括;
    public String getRealText() {
        // Concatenates row texts without separators, so rows "a" and "b" give "ab".
        String str = "";
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(i);
            str += rowEditView.getText();
        }
        return str;
    }

    public void saveText() {
        // Asks each row to keep its current text through the row's own saveText.
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            ((RowEditView) describle_detail.getMyChildAt(i)).saveText();
        }
    }

    public void setHint(String hint) {
        // Applies only to rows already present; rows added later pick the hint up from the first
        // row.
        for (int i = 0; i < describle_detail.getMyChildCount(); i++) {
            RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(i);
            rowEditView.setHint(hint);
        }
    }

    public String getHint() {

        // Returns the first row's hint, or an empty string when no rows exist.
        if (describle_detail.getMyChildCount() > 0) {
            RowEditView rowEditView = (RowEditView) describle_detail.getMyChildAt(0);
            return rowEditView.getHint();
        }

        return "";
    }

    private boolean is_ct_trouble_pop_show = false;

    /**
     * 联想内容功能
     */
    private DataSet mDataSet = null;

    private class InputMyAutoCompleteTextViewHelperListener implements MyAutoCompleteTextViewHelperListener {

        @Override
        public void resetMarkNum() {

        }

        @Override
        public DataSet refreshPostData(String query) {
            // Returns the same DataSet created in init for every query; the query text is not
            // used.
            return mDataSet;
        }
    }

    private class InputOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

}
