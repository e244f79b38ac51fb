/*
 * Callback receiving the current and maximum values whenever progress changes.
 */
package com.soltezo.fix.server.ui.view.progress;

public interface OnProgressBarListener {
    /**
     * 回调方法，随着进度的改变而进行的操作
     */
    void onProgressChange(int current, int max);
}
