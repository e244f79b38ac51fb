package com.soltezo.fix.server.ui.view.citypickerview;

/**
 * Show and hide contract for popup pickers. setType's meaning is left to each implementation.
 */
public interface CanShow {
    /**
     * 显示popupwindow
     */
    public void show();

    /**
     * 隐藏
     */
    public void hide();

    /**
     * 是否显示
     *
     * @return
     */
    public boolean isShow();

    /**
     * 类型
     *
     * @param type
     */
    public void setType(int type);

}
