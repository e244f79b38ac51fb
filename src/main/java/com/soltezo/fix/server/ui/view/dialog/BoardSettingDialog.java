/*
 * Builds a full-width dialog that slides in from the bottom and lets the user choose which board
 * sections, rows and table columns are shown, then stores those choices. onCreate sizes the window
 * and runs one setup method per section. Each setup reads the stored value from UserUtils or
 * ExcelUtils into a boolean field and into a switch or tag layout, then attaches a listener that
 * keeps the field in step with the switch. Sections whose page class is not in pageList are hidden
 * through checkHave. The save button stores the row switch bean and runs the four tag checks, each
 * needing at least 4 columns. It then writes the price flags and calls checkViewPageSetting, which
 * writes changed section flags and may offer a restart, before the dialog closes and the OnClick
 * callback runs.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.BoardSettingBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.ui.fragment.board.BranchOfficeFragment;
import com.soltezo.fix.server.ui.fragment.board.CustomerFragment;
import com.soltezo.fix.server.ui.fragment.board.DIYAddressFragment;
import com.soltezo.fix.server.ui.fragment.board.DataFragment;
import com.soltezo.fix.server.ui.fragment.board.DeviceFragment;
import com.soltezo.fix.server.ui.fragment.board.EngineerFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonFragment;
import com.soltezo.fix.server.ui.fragment.board.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.board.HeadquartersFragment;
import com.soltezo.fix.server.ui.fragment.board.PartsFragment;
import com.soltezo.fix.server.ui.fragment.board.PriceCenterOverviewFragment;
import com.soltezo.fix.server.ui.fragment.board.ServerDataFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskDetailsFragment;
import com.soltezo.fix.server.ui.fragment.board.TaskFragment;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TSnackbarUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class BoardSettingDialog extends BaseDialog {

    /**
     * Held as an Activity because the constructor casts the given Context; passing a Context that
     * is not an Activity fails there with a ClassCastException.
     */
    private Activity context;
    private TextView save;
    private ImageView cancel;
    /**
     * Container of the overview row switches; it is shown or hidden together with rowViewTitle0's
     * switch, both at start and on each toggle.
     */
    private LinearLayout rowSwitchLy;
    /**
     * Container of the task row switches rowSwitch01 to rowSwitch03; it follows rowViewTitle00's
     * switch the same way.
     */
    private LinearLayout rowSwitchLy0;
    private RowViewTitle2 rowViewTitle0;
    private RowViewTitle2 rowViewTitle00;
    private RowViewTitle2 rowViewTitle2;
    private RowViewTitle2 rowViewTitle3;
    private RowViewTitle2 rowViewTitle4;
    private RowViewTitle2 rowViewTitle5;
    private RowViewTitle2 rowViewTitle6;
    private RowViewTitle2 rowViewTitle7;
    private RowViewTitle2 rowViewTitleFaultPhenomenon;
    private RowViewTitle2 rowViewTitleDIYAddress;
    /**
     * Overview row switches, read on save into the BoardSettingBean; which of them are visible
     * depends on VIP level, company permissions and the pages on the board.
     */
    private RowSwitch rowSwitch1;
    private RowSwitch rowSwitch2;
    private RowSwitch rowSwitch3;
    private RowSwitch rowSwitch4;
    private RowSwitch rowSwitch5;
    private RowSwitch rowSwitch6;
    /**
     * Task row switches, saved into the bean's branch task fields; they are offered only when a
     * TaskFragment page is present.
     */
    private RowSwitch rowSwitch01;
    private RowSwitch rowSwitch02;
    private RowSwitch rowSwitch03;

    private RowViewTitle2 rowViewTitlePart;

    /**
     * 价格中心相关
     */
    private RowViewTitle2 rowViewTitleCustomerPrice;
    /**
     * Sub-switches of the price overview section; their states live in customer_price_survey_1 and
     * _2, and they are visible only while the price section switch is on.
     */
    private RowSwitch rowViewTitleCustomerPrice_1;
    private RowSwitch rowViewTitleCustomerPrice_2;


    /**
     * Each tag section pairs an adapter that supplies the tag names with a FlowTagLayout whose
     * checked set is what the save checks read back.
     */
    private DescribleTagsAdapter branchOfficeTitleAdapter;
    private FlowTagLayout flowTagLayoutBranchOffice;

    private DescribleTagsAdapter enginnerTitleAdapter;
    private FlowTagLayout flowTagLayoutEnginner;

    private DescribleTagsAdapter customerTitleAdapter;
    private FlowTagLayout flowTagLayoutCustomer;
    private FlowTagLayout flowTagLayoutDevice;


    /**
     * Pages currently on the board; checkHave searches it to decide which sections are offered.
     * When it is null every page check fails and all page-bound sections are hidden.
     */
    private List<BaseFragment> pageList;
    /**
     * Width factor applied to the screen width in onCreate; 1 makes the dialog span the full
     * width.
     */
    private float STEP_W = 1;
    private float STEP_H = 0.9f;

    private RowViewTitle2 rowViewTitleTaskDetails;

    /**
     * Receiver for help and save events; it may stay null, and each call site checks for that
     * before calling.
     */
    private OnClick onClick;

    /**
     * Fragment asked to restart when the user confirms the restart prompt raised by changed
     * section flags.
     */
    private BaseFragment baseFragment;

    /**
     * Only stores the caller's objects; views are looked up later in onCreate, so nothing here
     * touches the layout.
     */
    public BoardSettingDialog(Context context, List<BaseFragment> pageList, BaseFragment baseFragment) {
        super(context);
        this.context = (Activity) context;
        this.pageList = pageList;
        this.baseFragment = baseFragment;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.d_board_setting);

        // The window size comes from the display: the width is the screen width times STEP_W and
        // the height is the screen height less the pixel size of 60dp, which leaves a strip
        // uncovered at the top since gravity is set to the bottom.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (int) (width * STEP_W); // 宽度
        lp.height = height - DpOrPxUtils.dp2px(context, 60);
        // A transparent background lets the layout's own background show instead of the default
        // dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setAttributes(lp);
        this.getWindow().setWindowAnimations(R.style.dialog_animation); // 添加动画  
        this.getWindow().setGravity(Gravity.BOTTOM);

        save = (TextView) findViewById(R.id.d_board_setting_save);
        cancel = (ImageView) findViewById(R.id.d_board_setting_cancel);
        // Sections are set up in this order. Each setup loads its stored value and calls
        // setChecked before attaching its listener, so the initial setChecked calls do not pass
        // through a listener.
        initSwitch();
        initBranchOfficeBoardSetting();
        initEnginnerBoardSetting();
        initCustomerBoardSetting();
        initDeviceBoardSetting();//设备信息
        initPartBoardSetting();//备件信息
        initCustomerPriceSetting();//总览信息
        initFaultTypeBoardSetting();//故障类型等信息
        Button helpButton = (Button) findViewById(R.id.d_board_setting_title_btn);//帮助
        helpButton.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.help();
            }
        });

        // Collects the overview and task row switches into a new bean and stores it before any tag
        // check runs. Those switch states are therefore kept even when a check below stops the
        // save and the dialog stays open.
        save.setOnClickListener(v -> {
            BoardSettingBean boardSettingBean = new BoardSettingBean();
            boardSettingBean.setEnginnerTasks(rowSwitch1.switch_button.isChecked());
            boardSettingBean.setDeptReport(rowSwitch2.switch_button.isChecked());
            boardSettingBean.setCustomerReport(rowSwitch3.switch_button.isChecked());
            boardSettingBean.setFultType(rowSwitch4.switch_button.isChecked());
            boardSettingBean.setBranchCompany(rowSwitch5.switch_button.isChecked());
            boardSettingBean.setTransferIn(rowSwitch6.switch_button.isChecked());


            boardSettingBean.setBranchTaskServer(rowSwitch01.switch_button.isChecked());
            boardSettingBean.setBranchTaskTrend(rowSwitch02.switch_button.isChecked());
            boardSettingBean.setBranchTaskStatistics(rowSwitch03.switch_button.isChecked());

            UserUtils.setBoardSettingInfo(context, boardSettingBean);
            // Each check returns false when its visible tag layout has fewer than 4 tags selected.
            // A check that passes has already written its own column choice, so an early return
            // here can leave earlier sections saved and later ones not.
            if (!checkBranchOfficeBoadr()) {
                TSnackbarUtils.showError(cancel, context, "分公司概况设置不能少于4项");
                return;
            }
            if (!checkEnginnerBoadr()) {
                TSnackbarUtils.showError(cancel, context, "工程师概况设置不能少于4项");
                return;
            }
            if (!checkCustomerBoadr()) {
                TSnackbarUtils.showError(cancel, context, "客户概况设置不能少于4项");
                return;
            }
            if (!checkDeviceBoadr()) {
                TSnackbarUtils.showError(cancel, context, "设备概况设置不能少于4项");
                return;
            }

            // Price sub-switch flags are written only when they differ from the stored value.
            // Unlike the section flags, they never lead to the restart prompt.
            if (customer_price_survey_1 != UserUtils.getBoardCustomerPrice_1(context)) {
                UserUtils.setBoardCustomerPrice_1(context, customer_price_survey_1);
            }
            if (customer_price_survey_2 != UserUtils.getBoardCustomerPrice_2(context)) {
                UserUtils.setBoardCustomerPrice_2(context, customer_price_survey_2);
            }
            // Writes every changed section flag and may open the restart prompt; it runs only
            // after all four tag checks have passed.
            checkViewPageSetting();
            /**
             * 关闭dialog
             */
            dismiss();
            // The callback runs after dismiss and receives the same bean that was stored at the
            // start of the handler.
            if (onClick != null) {
                onClick.onClick(v, boardSettingBean);
            }
        });

        // Closing with the cancel icon writes nothing; changes made through the switches live only
        // in this dialog's fields and are dropped with it.
        cancel.setOnClickListener(v -> dismiss());
    }


    /**
     * Compares each section flag held by this dialog with its stored value, writes each one that
     * differs, and sets reserRestart if any did. Example: if only enginner_survey went from true
     * to false, one write happens and the prompt is shown; if nothing changed, nothing is written
     * and no prompt appears.
     */
    private void checkViewPageSetting() {
        boolean reserRestart = false;

        if (all_survey != UserUtils.getBoardAllSurvey(context)) {
            UserUtils.setBoardAllSurvey(context, all_survey);
            reserRestart = true;
        }

        if (task_all_survey != UserUtils.getBoardTaskSurvey(context)) {
            UserUtils.setBoardTaskSurvey(context, task_all_survey);
            reserRestart = true;
        }
        if (task_details_survey != UserUtils.getBoardTaskDetailsSurvey(context)) {
            UserUtils.setBoardTaskDetailsSurvey(context, task_details_survey);
            reserRestart = true;
        }
        if (branch_office_all_survey != UserUtils.getBoardBranchOfficeAllSurvey(context)) {
            UserUtils.setBoardBranchOfficeAllSurvey(context, branch_office_all_survey);
            reserRestart = true;
        }
        if (branch_office_survey != UserUtils.getBoardBranchOfficeSurvey(context)) {
            UserUtils.setBoardBranchOfficeSurvey(context, branch_office_survey);
            reserRestart = true;
        }
        if (enginner_survey != UserUtils.getBoardEnginnerSurvey(context)) {
            UserUtils.setBoardEnginnerSurvey(context, enginner_survey);
            reserRestart = true;
        }

        if (customer_survey != UserUtils.getBoardCustomerSurvey(context)) {
            UserUtils.setBoardCustomerSurvey(context, customer_survey);
            reserRestart = true;
        }
        if (device_survey != UserUtils.getBoardDeviceSurvey(context)) {
            UserUtils.setBoardDeviceSurvey(context, device_survey);
            reserRestart = true;
        }
        if (fault_type_survey != UserUtils.getBoardFaultTypeSurvey(context)) {
            UserUtils.setBoardFaultTypeSurvey(context, fault_type_survey);
            reserRestart = true;
        }
        if (fault_phenomenon_survey != UserUtils.getBoardFaultPhenomenonSurvey(context)) {
            UserUtils.setBoardFaultPhenomenonSurvey(context, fault_phenomenon_survey);
            reserRestart = true;
        }
        if (diy_address_survey != UserUtils.getBoardDIYAddressSurvey(context)) {
            UserUtils.setBoardDIYAddressSurvey(context, diy_address_survey);
            reserRestart = true;
        }
        if (part_survey != UserUtils.getBoardPartsSurvey(context)) {
            UserUtils.setBoardPartsSurvey(context, part_survey);
            reserRestart = true;
        }

        if (customer_price_survey != UserUtils.getBoardCustomerPriceSurvey(context)) {
            UserUtils.setBoardCustomerPriceSurvey(context, customer_price_survey);
            reserRestart = true;
        }
        // The left button only closes the prompt, leaving the new values stored; the right button
        // closes it and asks baseFragment to restart.
        if (reserRestart) {
            DialogUtils.confirm(context, "提示", "您选择的设置项需要重启App后生效，是否现在重启", "取消", "确定",
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            baseFragment.restart();
                        }
                    }).show();
        }

    }

    /**
     * Section flags start true, but each one is overwritten from UserUtils in a setup method
     * before any listener can change it; checkViewPageSetting compares them with storage to find
     * changes.
     */
    private boolean all_survey = true;
    private boolean task_all_survey = true;
    private boolean task_details_survey = true;
    private boolean branch_office_all_survey = true;
    private boolean branch_office_survey = true;
    private boolean enginner_survey = true;
    private boolean customer_survey = true;
    private boolean device_survey = true;
    private boolean fault_type_survey = true;
    private boolean fault_phenomenon_survey = true;
    private boolean diy_address_survey = true;
    private boolean part_survey = true;

    private boolean customer_price_survey = true;
    /**
     * Price sub-switch flags, compared and stored directly in the save handler rather than in
     * checkViewPageSetting.
     */
    private boolean customer_price_survey_1 = true;
    private boolean customer_price_survey_2 = true;

    /**
     * Sets up the overview section (rowViewTitle0 with rowSwitch1 to 6), the task section
     * (rowViewTitle00 with rowSwitch01 to 03) and the task details switch. Each row's visibility
     * is decided from VIP level, company permissions and the pages on the board, and then the
     * saved row states are loaded from the stored bean.
     */
    private void initSwitch() {
        rowViewTitle00 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_00);
        rowSwitchLy0 = (LinearLayout) findViewById(R.id.d_board_setting_title_00_ly);
        rowSwitch01 = (RowSwitch) findViewById(R.id.d_board_setting_title_0_1);
        rowSwitch02 = (RowSwitch) findViewById(R.id.d_board_setting_title_0_2);
        rowSwitch03 = (RowSwitch) findViewById(R.id.d_board_setting_title_0_3);

        rowViewTitleTaskDetails = (RowViewTitle2) findViewById(R.id.d_board_setting_title_task_details);

        rowViewTitle0 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_0);
        rowSwitchLy = (LinearLayout) findViewById(R.id.d_board_setting_title_1_ly);

        rowSwitch1 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_1);
        rowSwitch2 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_2);
        rowSwitch3 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_3);
        rowSwitch4 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_4);
        rowSwitch5 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_5);
        rowSwitch6 = (RowSwitch) findViewById(R.id.d_board_setting_title_1_6);
        // The fields are filled from storage first, so a save with no switch touched finds no
        // difference and raises no restart prompt.
        all_survey = UserUtils.getBoardAllSurvey(context);
        task_all_survey = UserUtils.getBoardTaskSurvey(context);
        task_details_survey = UserUtils.getBoardTaskDetailsSurvey(context);

        rowViewTitle0.switchButton.setChecked(UserUtils.getBoardAllSurvey(context));
        rowViewTitle00.switchButton.setChecked(UserUtils.getBoardTaskSurvey(context));
        rowViewTitleTaskDetails.switchButton.setChecked(UserUtils.getBoardTaskDetailsSurvey(context));


        // The child containers follow the stored section flag at start and the switch listeners
        // below afterwards.
        rowSwitchLy.setVisibility(UserUtils.getBoardAllSurvey(context) ? View.VISIBLE : View.GONE);
        rowSwitchLy0.setVisibility(UserUtils.getBoardTaskSurvey(context) ? View.VISIBLE : View.GONE);


        rowViewTitle0.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                all_survey = isChecked;

                if (isChecked) {
                    rowSwitchLy.setVisibility(View.VISIBLE);
                } else {
                    rowSwitchLy.setVisibility(View.GONE);
                }


            }
        });


        rowViewTitle00.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                task_all_survey = isChecked;

                if (isChecked) {
                    rowSwitchLy0.setVisibility(View.VISIBLE);
                } else {
                    rowSwitchLy0.setVisibility(View.GONE);
                }
            }
        });
        // Task details has no child rows, so its listener only records the flag.
        rowViewTitleTaskDetails.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            task_details_survey = isChecked;
        });

        // The task section title and all three task rows are shown only when a TaskFragment page
        // is on the board.
        if (!checkHave(TaskFragment.class)) {
            rowViewTitle00.setVisibility(View.GONE);
            rowSwitch01.setVisibility(View.GONE);
            rowSwitch02.setVisibility(View.GONE);
            rowSwitch03.setVisibility(View.GONE);
        } else {
            rowViewTitle00.setVisibility(View.VISIBLE);
            rowSwitch01.setVisibility(View.VISIBLE);
            rowSwitch02.setVisibility(View.VISIBLE);
            rowSwitch03.setVisibility(View.VISIBLE);
        }
        if (!checkHave(TaskDetailsFragment.class)) {
            rowViewTitleTaskDetails.setVisibility(View.GONE);
        }

        rowSwitch01.conter_text.setText("评价统计");
        rowSwitch01.conter_text.setVisibility(View.VISIBLE);
        rowSwitch01.left_text.setVisibility(View.GONE);

        rowSwitch02.conter_text.setText("任务趋势");
        rowSwitch02.conter_text.setVisibility(View.VISIBLE);
        rowSwitch02.left_text.setVisibility(View.GONE);

        rowSwitch03.conter_text.setText("任务统计");
        rowSwitch03.conter_text.setVisibility(View.VISIBLE);
        rowSwitch03.left_text.setVisibility(View.GONE);

        rowSwitch1.conter_text.setText("工程师任务数");
        rowSwitch1.conter_text.setVisibility(View.VISIBLE);
        rowSwitch1.left_text.setVisibility(View.GONE);
        // The department report row needs a VIP level starting with 2 plus a company permission
        // code; otherwise it stays hidden.
        if (UserUtils.getVipLevel(context).startsWith("2") && App.getPermission().checkCompanyPermission(
                UserUtils.getCompanyId(context), 253000)) {
            rowSwitch2.conter_text.setText("部门报单数");
            rowSwitch2.conter_text.setVisibility(View.VISIBLE);
            rowSwitch2.left_text.setVisibility(View.GONE);

            rowSwitch2.setVisibility(View.VISIBLE);
        } else {
            rowSwitch2.setVisibility(View.GONE);
        }
        if (UserUtils.getVipLevel(context).startsWith("3")) {
            rowSwitch3.conter_text.setText("客户报单数");
            rowSwitch3.conter_text.setVisibility(View.VISIBLE);
            rowSwitch3.left_text.setVisibility(View.GONE);

            rowSwitch3.setVisibility(View.VISIBLE);
        } else {
            rowSwitch3.setVisibility(View.GONE);
        }
        // The fault type report row depends only on a company permission code, not on VIP level,
        // until the level 1 rule below.
        if (App.getPermission().checkCompanyPermission(UserUtils.getCompanyId(context), 1050)) {
            rowSwitch4.conter_text.setText("故障类型报单数");
            rowSwitch4.conter_text.setVisibility(View.VISIBLE);
            rowSwitch4.left_text.setVisibility(View.GONE);

            rowSwitch4.setVisibility(View.VISIBLE);
        } else {
            rowSwitch4.setVisibility(View.GONE);
        }
        // This runs after the per-row checks, so for a level starting with 1 it hides rows 1 to 4
        // even if a permission above showed row 4.
        if (UserUtils.getVipLevel(context).startsWith("1")) {
            rowSwitch1.setVisibility(View.GONE);
            rowSwitch2.setVisibility(View.GONE);
            rowSwitch3.setVisibility(View.GONE);

            rowSwitch4.setVisibility(View.GONE);
        }
        // The branch company ranking row and the section title both depend on a level starting
        // with 1 plus either of two permission codes, so the same section carries a different
        // title for other users.
        if (UserUtils.getVipLevel(context).startsWith("1") && (App.getPermission().checkPermission(
                UserUtils.getCompanyId(context), 791) ||
                App.getPermission().checkPermission(UserUtils.getCompanyId(context), 150))) {
            rowSwitch5.conter_text.setText("分公司报修排行");
            rowSwitch5.conter_text.setVisibility(View.VISIBLE);
            rowSwitch5.left_text.setVisibility(View.GONE);

            rowSwitch5.setVisibility(View.VISIBLE);
            rowViewTitle0.title.setText("总览概况");
        } else {
            rowSwitch5.setVisibility(View.GONE);
            rowViewTitle0.title.setText("订单总览");
        }

        if (UserUtils.getVipLevel(context).startsWith("3")) {
            rowSwitch6.conter_text.setText("转入公司排行榜");
            rowSwitch6.conter_text.setVisibility(View.VISIBLE);
            rowSwitch6.left_text.setVisibility(View.GONE);

            rowSwitch6.setVisibility(View.VISIBLE);
        } else {
            rowSwitch6.setVisibility(View.GONE);
        }
        /**
         * 如果没有对应页面则隐藏
         */
        if (!checkHave(DataFragment.class) && !checkHave(ServerDataFragment.class)) {
            // This runs last, so when neither data page is on the board the whole overview section
            // is hidden, whatever the level and permission checks above decided.
            rowViewTitle0.setVisibility(View.GONE);
            rowSwitch1.setVisibility(View.GONE);
            rowSwitch2.setVisibility(View.GONE);
            rowSwitch3.setVisibility(View.GONE);
            rowSwitch4.setVisibility(View.GONE);
            rowSwitch5.setVisibility(View.GONE);
            rowSwitch6.setVisibility(View.GONE);
        }
        // Saved row states are applied after visibility. Hidden rows still get their stored state,
        // so a save writes their values back unchanged.
        BoardSettingBean boardSettingBean = UserUtils.getBoardSettingInfo(context);
        rowSwitch1.switch_button.setChecked(boardSettingBean.isEnginnerTasks());
        rowSwitch2.switch_button.setChecked(boardSettingBean.isDeptReport());
        rowSwitch3.switch_button.setChecked(boardSettingBean.isCustomerReport());
        rowSwitch4.switch_button.setChecked(boardSettingBean.isFultType());
        rowSwitch5.switch_button.setChecked(boardSettingBean.isBranchCompany());
        rowSwitch6.switch_button.setChecked(boardSettingBean.isTransferIn());

        rowSwitch01.switch_button.setChecked(boardSettingBean.isBranchTaskServer());
        rowSwitch02.switch_button.setChecked(boardSettingBean.isBranchTaskTrend());
        rowSwitch03.switch_button.setChecked(boardSettingBean.isBranchTaskStatistics());
    }

    /**
     * Sets up two switches. rowViewTitle5 toggles the branch office section and its column tags;
     * rowViewTitle7 toggles the headquarters section, which has no tags. The tag list is built
     * from the branch office column table and the stored choice array.
     */
    private void initBranchOfficeBoardSetting() {
        rowViewTitle5 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_branch_office);
        rowViewTitle7 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_branch_office_all);
        flowTagLayoutBranchOffice = (FlowTagLayout) findViewById(R.id.d_board_setting_title_branch_office_flow);
        branch_office_survey = UserUtils.getBoardBranchOfficeSurvey(context);
        branch_office_all_survey = UserUtils.getBoardBranchOfficeAllSurvey(context);

        rowViewTitle5.switchButton.setChecked(UserUtils.getBoardBranchOfficeSurvey(context));
        flowTagLayoutBranchOffice.setVisibility(UserUtils.getBoardBranchOfficeSurvey(context) ? View.VISIBLE : View
                .GONE);


        rowViewTitle5.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                branch_office_survey = isChecked;

                if (isChecked) {
                    flowTagLayoutBranchOffice.setVisibility(View.VISIBLE);
                } else {
                    flowTagLayoutBranchOffice.setVisibility(View.GONE);
                }


            }
        });

        rowViewTitle7.switchButton.setChecked(UserUtils.getBoardBranchOfficeAllSurvey(context));
        rowViewTitle7.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                branch_office_all_survey = isChecked;
            }
        });

        // The adapter starts with no list; setList below fills it once the layout has been
        // configured.
        branchOfficeTitleAdapter = new DescribleTagsAdapter(context, null);

        // 多选模式
        flowTagLayoutBranchOffice.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        flowTagLayoutBranchOffice.setmMaxLine(10);
        flowTagLayoutBranchOffice.setAdapter(branchOfficeTitleAdapter);
        // Without the matching page, both the switch and the tags are hidden, so
        // checkBranchOfficeBoadr skips the minimum rule and writes nothing for this section.
        if (!checkHave(BranchOfficeFragment.class)) {
            rowViewTitle5.setVisibility(View.GONE);
            flowTagLayoutBranchOffice.setVisibility(View.GONE);
        }
        if (!checkHave(HeadquartersFragment.class)) {
            rowViewTitle7.setVisibility(View.GONE);
        }


        List<DescribleTagBean> list = new ArrayList<>();
        // excelShow holds one entry per column, where 1 means shown. The loop reads excelShow[i]
        // for every row of the column table, so the stored array must be at least as long as that
        // table. Example: a stored {1,0,1} gives tags selected 1, 0, 1, with positions 0 and 2
        // checked.
        Integer[] excelShow = ExcelUtils.getExcelSetting(context, ExcelUtils.ExcelType.BRANCH_OFFICE_EXCEL);
        for (int i = 0; i < ExcelConstants.BRANCH_OFFICE_EXCEL.length; i++) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            // Branch office and device tags take their names from column 0 of each table row;
            // engineer and customer tags take theirs from column 2.
            describleTagBean.setName(ExcelConstants.BRANCH_OFFICE_EXCEL[i][0]);
            describleTagBean.setSelect(excelShow[i]);
            list.add(describleTagBean);
        }
        branchOfficeTitleAdapter.setList(list);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        // Checked positions are keyed 0 to length-1, the same keys the check method later reads
        // back by index.
        for (int i = 0; i < excelShow.length; i++) {
            sparseBooleanArray.put(i, excelShow[i] == 1);
        }
        flowTagLayoutBranchOffice.setOption(sparseBooleanArray);
    }

    /**
     * Engineer section, set up in the same pattern as branch office: load the flag, mirror it in
     * the switch and tag visibility, attach the listener, then build the tags from the engineer
     * column table and the stored choices.
     */
    private void initEnginnerBoardSetting() {
        rowViewTitle2 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_enginner);
        flowTagLayoutEnginner = (FlowTagLayout) findViewById(R.id.d_board_setting_title_enginner_flow);
        enginner_survey = UserUtils.getBoardEnginnerSurvey(context);

        rowViewTitle2.switchButton.setChecked(UserUtils.getBoardEnginnerSurvey(context));
        flowTagLayoutEnginner.setVisibility(UserUtils.getBoardEnginnerSurvey(context) ? View.VISIBLE : View.GONE);

        rowViewTitle2.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                enginner_survey = isChecked;

                if (isChecked) {
                    flowTagLayoutEnginner.setVisibility(View.VISIBLE);
                } else {
                    flowTagLayoutEnginner.setVisibility(View.GONE);
                }


            }
        });

        enginnerTitleAdapter = new DescribleTagsAdapter(context, null);
        flowTagLayoutEnginner.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        flowTagLayoutEnginner.setmMaxLine(10);
        flowTagLayoutEnginner.setAdapter(enginnerTitleAdapter);
        // With no EngineerFragment page, the tags are hidden, so checkEnginnerBoadr passes without
        // writing.
        if (!checkHave(EngineerFragment.class)) {
            rowViewTitle2.setVisibility(View.GONE);
            flowTagLayoutEnginner.setVisibility(View.GONE);
        }
        List<DescribleTagBean> list = new ArrayList<>();
        Integer[] excelShow = ExcelUtils.getExcelSetting(context, ExcelUtils.ExcelType.ENGINEER_EXCEL);
        for (int i = 0; i < ExcelConstants.ENGINEER_EXCEL.length; i++) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            describleTagBean.setName(ExcelConstants.ENGINEER_EXCEL[i][2]);
            describleTagBean.setSelect(excelShow[i]);
            list.add(describleTagBean);
        }
        enginnerTitleAdapter.setList(list);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < excelShow.length; i++) {
            sparseBooleanArray.put(i, excelShow[i] == 1);
        }
        flowTagLayoutEnginner.setOption(sparseBooleanArray);

    }

    /**
     * Only a visible tag layout is checked. The checked set is turned into a 1/0 array; the method
     * fails when fewer than 4 entries are 1 and otherwise stores the array for the branch office
     * columns. Example: checks at 0, 1 and 2 give select 3, so it returns false and writes
     * nothing; adding 3 gives 4 and the array is stored. A hidden layout returns true without
     * writing.
     */
    private boolean checkBranchOfficeBoadr() {
        if (flowTagLayoutBranchOffice.getVisibility() == View.VISIBLE) {
            SparseBooleanArray sparseBooleanArray = flowTagLayoutBranchOffice.getOption();
            Integer[] statusShow = new Integer[sparseBooleanArray.size()];
            int select = 0;
            // Keys are read by position from 0 to size-1, which matches how setOption was filled
            // in the setup method.
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(i)) {
                    statusShow[i] = 1;
                    select += 1;
                } else {
                    statusShow[i] = 0;
                }
            }
            if (select < 4) {
                return false;
            }
            ExcelUtils.setExcelSetting(context, ExcelUtils.ExcelType.BRANCH_OFFICE_EXCEL, statusShow);
        }


        return true;
    }

    /**
     * Same rule as checkBranchOfficeBoadr for the engineer layout: at least 4 checked tags when
     * visible, stored under the engineer columns on success, and true with no write when hidden.
     */
    private boolean checkEnginnerBoadr() {

        if (flowTagLayoutEnginner.getVisibility() == View.VISIBLE) {
            SparseBooleanArray sparseBooleanArray = flowTagLayoutEnginner.getOption();
            Integer[] statusShow = new Integer[sparseBooleanArray.size()];
            int select = 0;
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(i)) {
                    statusShow[i] = 1;
                    select += 1;
                } else {
                    statusShow[i] = 0;
                }
            }
            if (select < 4) {
                return false;
            }
            ExcelUtils.setExcelSetting(context, ExcelUtils.ExcelType.ENGINEER_EXCEL, statusShow);
        }

        return true;
    }


    /**
     * Customer section, set up in the same pattern. Tag names come from the customer board table
     * while the stored choices use the customer column type, so the stored array must be at least
     * as long as that table.
     */
    private void initCustomerBoardSetting() {

        rowViewTitle3 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_customer);
        flowTagLayoutCustomer = (FlowTagLayout) findViewById(R.id.d_board_setting_title_customer_flow);
        customer_survey = UserUtils.getBoardCustomerSurvey(context);

        rowViewTitle3.switchButton.setChecked(UserUtils.getBoardCustomerSurvey(context));
        flowTagLayoutCustomer.setVisibility(UserUtils.getBoardCustomerSurvey(context) ? View.VISIBLE : View.GONE);
        rowViewTitle3.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                customer_survey = isChecked;

                if (isChecked) {
                    flowTagLayoutCustomer.setVisibility(View.VISIBLE);
                } else {
                    flowTagLayoutCustomer.setVisibility(View.GONE);
                }


            }
        });

        // Hiding here, before the adapter is attached, still leaves the layout hidden, because
        // nothing later in this method changes its visibility.
        if (!checkHave(CustomerFragment.class)) {
            rowViewTitle3.setVisibility(View.GONE);
            flowTagLayoutCustomer.setVisibility(View.GONE);
        }
        customerTitleAdapter = new DescribleTagsAdapter(context, null);
        flowTagLayoutCustomer.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        flowTagLayoutCustomer.setmMaxLine(10);
        flowTagLayoutCustomer.setAdapter(customerTitleAdapter);
        List<DescribleTagBean> list = new ArrayList<>();
        Integer[] excelShow = ExcelUtils.getExcelSetting(context, ExcelUtils.ExcelType.CUSTOMER_EXCEL);
        for (int i = 0; i < ExcelConstants.CUSTOMER_BOARD_EXCEL.length; i++) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            describleTagBean.setName(ExcelConstants.CUSTOMER_BOARD_EXCEL[i][2]);
            describleTagBean.setSelect(excelShow[i]);
            list.add(describleTagBean);
        }
        customerTitleAdapter.setList(list);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < excelShow.length; i++) {
            sparseBooleanArray.put(i, excelShow[i] == 1);
        }
        flowTagLayoutCustomer.setOption(sparseBooleanArray);

    }


    /**
     * Same 4-tag minimum for the customer layout; on success the 1/0 array is stored under the
     * customer column type, and a hidden layout passes untouched.
     */
    private boolean checkCustomerBoadr() {
        if (flowTagLayoutCustomer.getVisibility() == View.VISIBLE) {
            SparseBooleanArray sparseBooleanArray = flowTagLayoutCustomer.getOption();
            Integer[] statusShow = new Integer[sparseBooleanArray.size()];
            int select = 0;
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(i)) {
                    statusShow[i] = 1;
                    select += 1;
                } else {
                    statusShow[i] = 0;
                }
            }
            if (select < 4) {
                return false;
            }
            ExcelUtils.setExcelSetting(context, ExcelUtils.ExcelType.CUSTOMER_EXCEL, statusShow);
        }


        return true;
    }


    /**
     * Device section, set up in the same pattern, with tag names taken from column 0 of the device
     * column table and the choices from the stored device array.
     */
    private void initDeviceBoardSetting() {
        rowViewTitle4 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_device);
        flowTagLayoutDevice = (FlowTagLayout) findViewById(R.id.d_board_setting_title_device_flow);
        device_survey = UserUtils.getBoardDeviceSurvey(context);

        rowViewTitle4.switchButton.setChecked(UserUtils.getBoardDeviceSurvey(context));
        flowTagLayoutDevice.setVisibility(UserUtils.getBoardDeviceSurvey(context) ? View.VISIBLE : View.GONE);
        rowViewTitle4.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                device_survey = isChecked;

                if (isChecked) {
                    flowTagLayoutDevice.setVisibility(View.VISIBLE);
                } else {
                    flowTagLayoutDevice.setVisibility(View.GONE);
                }


            }
        });
        if (!checkHave(DeviceFragment.class)) {
            rowViewTitle4.setVisibility(View.GONE);
            flowTagLayoutDevice.setVisibility(View.GONE);
        }
        customerTitleAdapter = new DescribleTagsAdapter(context, null);
        flowTagLayoutDevice.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        flowTagLayoutDevice.setmMaxLine(10);
        flowTagLayoutDevice.setAdapter(customerTitleAdapter);
        List<DescribleTagBean> list = new ArrayList<>();
        Integer[] excelShow = ExcelUtils.getExcelSetting(context, ExcelUtils.ExcelType.DEVICE_EXCEL);

        // The loop again indexes excelShow by the table row, so the stored device array needs at
        // least one entry per row.
        for (int i = 0; i < ExcelConstants.DEVICE_EXCEL.length; i++) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            describleTagBean.setName(ExcelConstants.DEVICE_EXCEL[i][0]);
            describleTagBean.setSelect(excelShow[i]);
            list.add(describleTagBean);
        }
        customerTitleAdapter.setList(list);
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < excelShow.length; i++) {
            sparseBooleanArray.put(i, excelShow[i] == 1);
        }
        flowTagLayoutDevice.setOption(sparseBooleanArray);

    }

    /**
     * Sets up three plain on/off sections (fault type, fault phenomenon and custom address) with
     * no child views. Each switch only updates its flag, and each section is hidden when its page
     * is absent.
     */
    private void initFaultTypeBoardSetting() {
        rowViewTitle6 = (RowViewTitle2) findViewById(R.id.d_board_setting_title_6);
        rowViewTitleFaultPhenomenon = (RowViewTitle2) findViewById(R.id.d_board_setting_title_7);
        rowViewTitleDIYAddress = (RowViewTitle2) findViewById(R.id.d_board_setting_title_address);
        fault_type_survey = UserUtils.getBoardFaultTypeSurvey(context);
        fault_phenomenon_survey = UserUtils.getBoardFaultPhenomenonSurvey(context);
        diy_address_survey = UserUtils.getBoardDIYAddressSurvey(context);

        rowViewTitle6.switchButton.setChecked(UserUtils.getBoardFaultTypeSurvey(context));
        rowViewTitleFaultPhenomenon.switchButton.setChecked(UserUtils.getBoardFaultPhenomenonSurvey(context));
        rowViewTitleDIYAddress.switchButton.setChecked(UserUtils.getBoardDIYAddressSurvey(context));

        rowViewTitle6.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                fault_type_survey = isChecked;
            }
        });
        rowViewTitleFaultPhenomenon.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener
                () {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                fault_phenomenon_survey = isChecked;
            }
        });
        rowViewTitleDIYAddress.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                diy_address_survey = isChecked;
            }
        });

        if (!checkHave(FaultTypeFragment.class)) {
            rowViewTitle6.setVisibility(View.GONE);
        }
        if (!checkHave(FaultPhenomenonFragment.class)) {
            rowViewTitleFaultPhenomenon.setVisibility(View.GONE);
        }
        if (!checkHave(DIYAddressFragment.class)) {
            rowViewTitleDIYAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Parts section: one switch tied to part_survey, hidden when no PartsFragment page is on the
     * board.
     */
    private void initPartBoardSetting() {

        rowViewTitlePart = (RowViewTitle2) findViewById(R.id.d_board_setting_title_part);

        part_survey = UserUtils.getBoardPartsSurvey(context);

        rowViewTitlePart.switchButton.setChecked(UserUtils.getBoardPartsSurvey(context));

        rowViewTitlePart.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                part_survey = isChecked;
            }
        });
        if (!checkHave(PartsFragment.class)) {
            rowViewTitlePart.setVisibility(View.GONE);
        }
    }

    /**
     * Price overview section: a main switch that also shows or hides its two sub-switches, plus
     * the sub-switches with their own flags. The page check comes last, so it overrides the
     * visibility set from the stored flag.
     */
    private void initCustomerPriceSetting() {

        rowViewTitleCustomerPrice = (RowViewTitle2) findViewById(R.id.d_board_setting_title_customer_price);
        rowViewTitleCustomerPrice_1 = (RowSwitch) findViewById(R.id.d_board_setting_title_customer_price_1);
        rowViewTitleCustomerPrice_2 = (RowSwitch) findViewById(R.id.d_board_setting_title_customer_price_2);

        rowViewTitleCustomerPrice_1.conter_text.setText("备件费用");
        rowViewTitleCustomerPrice_1.conter_text.setVisibility(View.VISIBLE);
        rowViewTitleCustomerPrice_1.left_text.setVisibility(View.GONE);

        rowViewTitleCustomerPrice_2.conter_text.setText("其他费用");
        rowViewTitleCustomerPrice_2.conter_text.setVisibility(View.VISIBLE);
        rowViewTitleCustomerPrice_2.left_text.setVisibility(View.GONE);


        // The sub-switch visibility is taken from the stored section flag before the listener
        // exists, so the start state matches storage.
        customer_price_survey = UserUtils.getBoardCustomerPriceSurvey(context);
        rowViewTitleCustomerPrice_1.setVisibility(customer_price_survey ? View.VISIBLE : View.GONE);
        rowViewTitleCustomerPrice_2.setVisibility(customer_price_survey ? View.VISIBLE : View.GONE);

        rowViewTitleCustomerPrice.switchButton.setChecked(UserUtils.getBoardCustomerPriceSurvey(context));

        rowViewTitleCustomerPrice.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            customer_price_survey = isChecked;
            rowViewTitleCustomerPrice_1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            rowViewTitleCustomerPrice_2.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        });

        customer_price_survey_1 = UserUtils.getBoardCustomerPrice_1(context);
        rowViewTitleCustomerPrice_1.switch_button.setChecked(UserUtils.getBoardCustomerPrice_1(context));
        rowViewTitleCustomerPrice_1.switch_button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            customer_price_survey_1 = isChecked;
        });


        customer_price_survey_2 = UserUtils.getBoardCustomerPrice_2(context);
        rowViewTitleCustomerPrice_2.switch_button.setChecked(UserUtils.getBoardCustomerPrice_2(context));
        rowViewTitleCustomerPrice_2.switch_button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            customer_price_survey_2 = isChecked;
        });

        // Without the price overview page, all three rows are hidden, but their flags keep the
        // stored values and are still compared on save.
        if (!checkHave(PriceCenterOverviewFragment.class)) {
            rowViewTitleCustomerPrice.setVisibility(View.GONE);
            rowViewTitleCustomerPrice_1.setVisibility(View.GONE);
            rowViewTitleCustomerPrice_2.setVisibility(View.GONE);
        }




    }


    /**
     * Compares each page's class name in pageList with clazz's name and stops at the first match.
     * A null or empty list, or no match, gives false. Only the exact class counts: a subclass of
     * clazz has a different name.
     */
    private boolean checkHave(Class clazz) {
        boolean have = false;
        if (pageList != null) {
            for (BaseFragment baseFragment : pageList) {
                have = baseFragment.getClass().getName() == clazz.getName();
                if (have) {
                    break;
                }
            }
        }
        return have;

    }

    /**
     * Same 4-tag minimum for the device layout; on success the 1/0 array is stored under the
     * device column type.
     */
    private boolean checkDeviceBoadr() {
        if (flowTagLayoutDevice.getVisibility() == View.VISIBLE) {
            SparseBooleanArray sparseBooleanArray = flowTagLayoutDevice.getOption();
            Integer[] statusShow = new Integer[sparseBooleanArray.size()];
            int select = 0;
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.get(i)) {
                    statusShow[i] = 1;
                    select += 1;
                } else {
                    statusShow[i] = 0;
                }
            }
            if (select < 4) {
                return false;
            }
            ExcelUtils.setExcelSetting(context, ExcelUtils.ExcelType.DEVICE_EXCEL, statusShow);
        }


        return true;
    }

    /**
     * Callbacks from the dialog: onClick runs after a successful save with the stored bean, and
     * help runs when the title help button is tapped.
     */
    public interface OnClick {
        void onClick(View v, BoardSettingBean boardSettingBean);

        void help();

        /**
         * 错误提示语
         */
        void showError(String message);
    }
}
