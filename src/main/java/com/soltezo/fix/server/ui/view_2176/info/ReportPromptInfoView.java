/*
 * Shows a one-time prompt with a title, a content text and a single confirm button. Both
 * constructors call init, which inflates the layout and styles the button. setReportPromptBean
 * then fills the texts from the bean and wires the button. A tap hides the prompt and, for bean
 * types 1 and 2, notifies the listener with 0 or -1.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.ReportPromptBean;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;

public class ReportPromptInfoView extends LinearLayout {


    /**
     * Replaced on each setReportPromptBean call; the click handler reads the type from the same
     * bean.
     */
    ReportPromptBean reportPromptBean;

    private View baseView;
    private Context context;

    TextView title;
    TextView content;
    BottomButton bottomButton;

    public ReportPromptInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ReportPromptInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_prompt, this, true);

        title = baseView.findViewById(R.id.v_report_prompt_title);
        content = baseView.findViewById(R.id.v_report_prompt_content);
        bottomButton = baseView.findViewById(R.id.v_report_prompt_button);
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        // Receives a color resource id, not a resolved color value.
        bottomButton.setBgColor(R.color.blue);
        bottomButton.setName("我知道了");
    }


    /**
     * The bean must be non-null, but the listener may be null because each notify is guarded. A
     * later call replaces both the texts and the click handler.
     */
    public void setReportPromptBean(ReportModelManager.OnChangeStateListener onChangeStateListener, ReportPromptBean reportPromptBean) {
        this.reportPromptBean = reportPromptBean;

        title.setText(reportPromptBean.getTitle());
        content.setText(reportPromptBean.getContent());

        bottomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // baseView is this view, so the whole prompt is hidden before the listener runs;
                // types other than 1 and 2 only hide it.
                baseView.setVisibility(GONE);
                switch (reportPromptBean.getType()) {
                    case 1:
                        if (onChangeStateListener != null) {
                            onChangeStateListener.onChangeStateListener(0, null);
                        }
                        break;
                    case 2:
                        if (onChangeStateListener != null) {
                            onChangeStateListener.onChangeStateListener(-1, null);
                        }
                        break;
                }
            }
        });
    }

}
