package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.ui.view_2176.KnowledgeBottomView;

/**
 * Bottom sheet of a knowledge file: the KnowledgeBottomView actions (share, download, collect,
 * open) for the file passed to show(); the view closes the dialog when an action is done.
 */
public class KnowledgeDialog extends BaseDialog {

    private final KnowledgeBottomView bottomView;

    public KnowledgeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomView = new KnowledgeBottomView(context);
        if (context instanceof Activity) {
            bottomView.setActivity((Activity) context);
        }
        setContentView(bottomView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnChoiceClick(KnowledgeBottomView.OnChoiceClick onChoiceClick) {
        bottomView.setOnChoiceClick(onChoiceClick);
    }

    /** @param theme 0 light text, 1 dark text, other values: from the file type */
    public void show(KnowledgeBean bean, int theme) {
        bottomView.show(this, bean, theme);
        show();
    }
}
