/*
 * Handles the buttons of a visit confirmation dialog. Left only dismisses it. Right dismisses it
 * and then calls visit on the TaskOrderFragment held since construction.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.order;

import android.view.View;

import com.soltezo.fix.server.ui.view.dialog.MessageDialog;

class VisitConfirmCallback2 extends MessageDialog.ButtonCallback {


    final TaskOrderFragment taskOrderFragment;

    VisitConfirmCallback2(TaskOrderFragment taskOrderFragment) {
        this.taskOrderFragment = taskOrderFragment;
    }

    @Override
    public void onLeft(MessageDialog dialog, View v) {
        super.onLeft(dialog, v);
        dialog.dismiss();
    }

    @Override
    public void onRight(MessageDialog dialog, View v) {
        super.onRight(dialog, v);
        dialog.dismiss();
        taskOrderFragment.visit();
    }
}
