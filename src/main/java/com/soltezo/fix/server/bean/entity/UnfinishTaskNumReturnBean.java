/*
 * Carries a single unfinished-task count as an int, on top of BaseBean, reading 0 until it is set.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

public class UnfinishTaskNumReturnBean extends BaseBean {

    //未完成任务数
    private int unfinish_task_num;

    public int getUnfinish_task_num() {
        return unfinish_task_num;
    }

    public void setUnfinish_task_num(int unfinish_task_num) {
        this.unfinish_task_num = unfinish_task_num;
    }
}
