/*
 * A toggle row for the add-order screen: a tappable label and a switch whose state setPermission
 * and getState turn into 1 or 0. Both controls forward their events to one OnClick listener, which
 * must be set before setPermission for that call's report to reach it. The switch starts from a
 * stored preference, and setPermission later decides whether the row is shown and may reload the
 * switch from one of two stored preferences.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.PermissionUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

public class AddOrderAssignSelfView extends LinearLayout {

    private Context context;
    private View baseView;

    private TextView textView;
    private SwitchButton switchButton;

    private OnClick onClick;

    public AddOrderAssignSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Attaching to this view makes the inflated layout its child, so baseView is this view
        // itself and the lookups below search its subtree.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_add_order_assign_self_view, this, true);
        textView = baseView.findViewById(R.id.v_add_order_assign_self_select_department_tv);
        switchButton = baseView.findViewById(R.id.v_add_order_assign_self_view_switch_btn);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed label text is passed along, so the listener gets the text last given
                // to setText without surrounding spaces.
                if (onClick != null)
                    onClick.onClick(v, textView.getText().toString().trim());
            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (onClick != null)
                    onClick.onCheckedChanged(view, isChecked);
            }
        });
        // The listener is attached first, but onClick is still null here, so this initial state
        // reaches no listener.
        switchButton.setChecked(UserUtils.getAddOrderAssignSelf(context));
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View view, String content);

        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public void setText(String str) {
        textView.setText(str);
    }

    /**
     * The context parameter shadows the field. The first check uses the passed permissionUtils and
     * the second uses App.getPermission(), and failing either hides the row. A hidden row keeps
     * the switch state read in init, and that state is what gets returned.
     */
    public int setPermission(PermissionUtils permissionUtils, Context context){
        if (!permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 313)
                || !App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 540)) {
            setVisibility(View.GONE);
        } else {
            // Without any of these roles the second stored preference is used
            if (permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 360) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 361) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 353) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 352) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 351) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 355) ||
                    permissionUtils.checkRolePermission(UserUtils.getCompanyId(context), 350)) {
                switchButton.setChecked(UserUtils.getAddOrderAssignSelf(context));
                if (onClick != null)
                    onClick.onCheckedChanged(null, UserUtils.getAddOrderAssignSelf(context));
            } else {
                switchButton.setChecked(UserUtils.getAddOrderAssignSelf2(context));
                if (onClick != null)
                    onClick.onCheckedChanged(null, UserUtils.getAddOrderAssignSelf2(context));
            }
            // Visibility, enabled and clickable are restored each time this branch runs, so a row
            // hidden by an earlier call comes back once both checks pass.
            setVisibility(View.VISIBLE);
            switchButton.setEnabled(true);
            switchButton.setClickable(true);
        }
        return switchButton.isChecked() ? 1 : 0;
    }

    /** 1 when the user takes the order themselves, else 0. */
    public int getState() {
        return switchButton.isChecked() ? 1 : 0;
    }

    public int getAllotDeptState() {
        return getState();
    }

    /** Same as setPermission. */
    public int initPermission(PermissionUtils permissionUtils, Context context) {
        return setPermission(permissionUtils, context);
    }
}
