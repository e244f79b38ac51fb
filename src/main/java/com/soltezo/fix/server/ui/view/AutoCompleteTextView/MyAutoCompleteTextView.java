/*
 * Turns an edit field into an auto-complete box with its own popup list of suggestions. Each text
 * change first strips a just-typed emoji. Once the text is at least the threshold long, it
 * schedules a lookup 500 ms later that asks the helper listener for a fresh DataSet and then
 * shows, refreshes or hides the popup. The popup's adapter reads the outer mDataSet field
 * directly, so replacing that field is what changes the list. Clicking a suggestion sets
 * finishMark before writing the text back, so the resulting text change is ignored instead of
 * starting another search.
 */
package com.soltezo.fix.server.ui.view.AutoCompleteTextView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * 事件描述：自定配列表的AutoCompleteTextView
 */

public class MyAutoCompleteTextView extends AppCompatEditText {

    private LayoutInflater mInflater = null;
    private Context mContext =null;
    private AutoCompleteTextViewDropDownItem dropDown = null;

    /**
     * Replaced wholesale by each lookup result; the adapter and the show/hide checks both read
     * whatever this field holds at that moment.
     */
    private DataSet mDataSet = null;

    /**
     * Minimum text length that starts a lookup; at the default of 0 even an empty field is
     * searched.
     */
    private int beginSearchThreshold = 0;
    /**
     * Set by an item click just before setText, so the one onTextChanged call that follows is
     * skipped and the flag is cleared.
     */
    private boolean finishMark = false;
    /**
     * Created on the constructing thread, so the delayed lookups run on that thread's looper,
     * normally the UI thread.
     */
    private final Handler mSearchHandler = new Handler();

    private AdapterView.OnItemSelectedListener mOnItemSelectedListener = null;
    private MyAutoCompleteTextViewHelperListener mHelpListener = null;

    public MyAutoCompleteTextView(Context context) {
        this(context, null);
    }

    // 重写构造函数
    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 重写构造函数
    public MyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // 对控件本身的基本元素进行初始化
    private void init(Context context) {

        mContext =context;
        mInflater = LayoutInflater.from(context);
        mDataSet = new DataSet();

        this.addTextChangedListener(new EditTextInputTextWatcher());
    }


    /**
     * 文本监听器
     */
    private class EditTextInputTextWatcher implements TextWatcher {


        /**
         * 在text改变时
         */
        private int cursor;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Index of the character just before the caret; for example, the caret at 3 after
            // typing "abc" gives 2. With the caret at the start it is -1, which skips the emoji
            // check.
            cursor = MyAutoCompleteTextView.this.getSelectionStart()-1 ;

            Editable editable = MyAutoCompleteTextView.this.getText();

            // Deleting the character fires onTextChanged again on the shortened text before this
            // call goes on.
            if( cursor >=0 && MyUtils.isEmojiCharacter(false,s.charAt(cursor))){
                editable.delete(cursor,cursor+1);
            }

            // The emoji check runs before this test, so it also applies to text set by an item
            // click.
            if (finishMark) {
                finishMark = !finishMark;
                return;
            }
            if(mHelpListener!=null){
                mHelpListener.resetMarkNum();
            }
            if (dropDown == null) {
                dropDown = new AutoCompleteTextViewDropDownItem(mContext);
            }
            // Example with threshold 2: "ab" schedules a lookup, while deleting back to "a" hides
            // an open popup at once.
            if (s.length() >= beginSearchThreshold) {
                // Each qualifying change posts its own runnable, and pending ones are cleared only
                // by an item click. After quick typing, several lookups therefore run, each with
                // the text captured at its own change.
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mHelpListener != null) {
                            // Without a helper listener the old data stays and the list is not
                            // refreshed.
                            mDataSet = mHelpListener.refreshPostData(s.toString());
                            if (dropDown != null) {
                                dropDown.notifyDataSetChanged();
                            }
                        }
                        // Shows the popup only when the new data is non-empty, and closes an open
                        // popup once the data turns empty.
                        if (!dropDown.isShowing()) {
                            if (mDataSet.size() == 0) {
                                return;
                            } else {
                                dropDown.showAsDropDown(MyAutoCompleteTextView.this);
                            }
                        } else {
                            if (mDataSet.size() == 0) {
                                dropDown.dismiss();
                            }
                        }
                    }
                }, 500);
            } else {
                if (dropDown.isShowing()) {
                    dropDown.dismiss();
                }
            }
        }

        /**
         * 在text改变前
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 在text改变后
         */
        @Override
        public void afterTextChanged(Editable s) {
        }


    }

    /**
     * 添加AutoCompleteTextView点击事件监听器
     *
     * @param _listen
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener _listen) {
        // Called after a suggestion click with a null parent, the row's TextView, and the row
        // position passed as both position and id.
        mOnItemSelectedListener = _listen;
    }

    /**
     * 设置自定义AutoCompleteTextView数据添加监听器
     *
     * @param _listen
     */
    public void setAutoCompleteTextViewHelpListener(MyAutoCompleteTextViewHelperListener _listen) {
        // Until this is set, lookups never replace the initially empty data, so the popup never
        // opens.
        mHelpListener = _listen;
    }

    /**
     * 自动开始搜索提示阈值
     *
     * @param threshold
     */
    public void setSearchThreshold(int threshold) {
        beginSearchThreshold = threshold;
    }

    /**
     * 手动关闭自定义AutoCompleteTextView提示框
     *
     * @param _state state = 0 表示关闭，其他值不处理
     */
    public void setState_Pop(int _state) {

        // Any value other than 0 is ignored; before the popup has been created, nothing happens.
        if (_state == 0) {
            if (dropDown != null) {
                dropDown.dismiss();
            }
        }
    }

    //让光标在最后面
    public void setInputCursor(){
        // Moves the caret to the end; for example, after setting "hello" the selection becomes 5.
        MyAutoCompleteTextView.this.setSelection(MyAutoCompleteTextView.this.getText().toString().length());
    }

    // 自定义AutoCompleteTextView - 提示数据显示框类
    public class AutoCompleteTextViewDropDownItem extends PopupWindow {

        private ListView listView = null;
        private AutoCompleteTextViewDropDownItemAdapter adapter = null;
        private CustomAutoCompleteTextViewItemOnClickListener mOnClickListener = new CustomAutoCompleteTextViewItemOnClickListener();

        /**
         * 构造函数 - 初始化
         */
        public AutoCompleteTextViewDropDownItem(Context context) {

            // Sizes the window to nine tenths of the screen width (1080 px gives 972) with a
            // wrapping height, and keeps the input method needed so typing continues while the
            // list is open.
            super(context);
            adapter = new AutoCompleteTextViewDropDownItemAdapter();

            // 参数1：布局文件
            View contentView = mInflater.inflate(R.layout.v_customautocomplete_textview, null);
            listView = (ListView) contentView.findViewById(R.id.v_myautocomplete_textview_list);
            listView.setOverScrollMode(OVER_SCROLL_NEVER);
            listView.setAdapter(adapter);

            // 参数2-3：指定PopupWindow的宽度和高度
            setWidth((getResources().getDisplayMetrics().widthPixels * 9) / 10);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 参数4：透明背景
            setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // 设置PopupWindow是否能响应外部点击事件
            setOutsideTouchable(true);
            // 设置输入框可触摸获取焦点
            MyAutoCompleteTextView.this.setFocusableInTouchMode(true);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setInputMethodMode(INPUT_METHOD_NEEDED);

            setContentView(contentView);
        }

        /**
         * Anchors the list 5 dp to the right of the field with no vertical shift, then calls
         * update on the shown window.
         */
        @Override
        public void showAsDropDown(View anchor) {
            // 在输入框下方展示弹出框布局

            showAsDropDown(anchor, DpOrPxUtils.dp2px(MyAutoCompleteTextView.this.getContext(),5), -DpOrPxUtils.dp2px(MyAutoCompleteTextView.this.getContext(),0));
            update();
        }

        // 刷新数据
        public void notifyDataSetChanged() {
            // The adapter has no list of its own and rereads the outer mDataSet, so this call is
            // what makes a replaced result visible.
            adapter.notifyDataSetChanged();
        }

        /**
         * Kept as each row's tag; position is rewritten on every bind so a recycled row reports
         * its current index on click.
         */
        private final class AutoCompleteTextViewDropDownItemHolder {
            public int position;        // 唯一编号
            public TextView txt;    // 文本
        }

        /**
         * 下拉提示框数据体，动态载入
         */
        private class AutoCompleteTextViewDropDownItemAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return mDataSet.size();
            }

            @Override
            public Object getItem(int position) {
                return mDataSet.getIndexData(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Rows are inflated once and then reused through the holder tag; each bind resets the
             * shared click listener, the white background and the text for the position.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                AutoCompleteTextViewDropDownItemHolder holder;
                if (convertView == null) {
                    holder = new AutoCompleteTextViewDropDownItemHolder();
                    convertView = mInflater.inflate(R.layout.i_myautocomplete_textview, null);
                    holder.position = position;
                    holder.txt = (TextView) convertView.findViewById(R.id.i_myautocomplete_textview_item);
                    convertView.setTag(holder);
                } else {
                    holder = (AutoCompleteTextViewDropDownItemHolder) convertView.getTag();
                    holder.position = position;
                }

                convertView.setOnClickListener(mOnClickListener);
                holder.txt.setBackgroundResource(R.color.white);
                holder.txt.setText(mDataSet.getIndexData(position));

                return convertView;
            }
        }

        /**
         * 子项监听器
         */
        private class CustomAutoCompleteTextViewItemOnClickListener implements OnClickListener {

            @Override
            public void onClick(View v) {

                // 提示信息表示完毕
                mSearchHandler.removeCallbacksAndMessages(null);
                // Must be set before setText, whose change event consumes it.
                finishMark = true;
                String text = ((TextView) v.findViewById(R.id.i_myautocomplete_textview_item)).getText().toString();
                MyAutoCompleteTextView.this.setText(text);
                setInputCursor();
                if (mOnItemSelectedListener != null) {

                    AutoCompleteTextViewDropDownItemHolder holder = (AutoCompleteTextViewDropDownItemHolder) v.getTag();
                    mOnItemSelectedListener.onItemSelected(null, holder.txt, holder.position, holder.position);
                }

                dismiss();
            }
        }
    }
}
