/*
 * Supplies suggestions for the typed text; resetMarkNum is called on each handled text change.
 */
package com.soltezo.fix.server.ui.view.AutoCompleteTextView;

/**
 * 事件描述：自定义AutoCompleteTextView数据监听器
 */

public interface MyAutoCompleteTextViewHelperListener {

    public DataSet refreshPostData(String content);

    public void resetMarkNum();
}
