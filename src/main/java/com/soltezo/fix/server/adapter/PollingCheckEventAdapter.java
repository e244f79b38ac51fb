/*
 * Shows a list of polling-check items, one row per PollingCheckBean. A row can hold a
 * normal/abnormal choice, a text field, a numeric value with unit and a photo list, and each
 * section shows only when its config value is above 0. Binding goes through
 * ViewHoder.showPosition, which fetches the bean for the position and calls setDetail to fill the
 * views, decide the red-dot markers and install listeners. The listeners write user input straight
 * back into the bean held by the holder, and the radio choice re-runs the red-dot rules through
 * checkRedPoint and isShowRed. The canEdit value given at construction applies to every row, and 2
 * makes all inputs read-only.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.utils.Logutils;

import java.util.ArrayList;
import java.util.List;

public class PollingCheckEventAdapter extends BaseAdapter {


    //是否可以编辑  canEdit=2为不可编辑
    private int canEdit = 0;

    //是否显示红点
    private boolean showRed = false;

    /**
     * Stores an adapter-wide flag; the radio listener sets it true when any row is switched to
     * abnormal and false on normal, so it reflects the last row touched, not each row.
     */
    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    /**
     * canEdit is fixed for the adapter's life; only the value 2 is checked below, where it
     * disables the radio buttons, both input fields and photo editing in every row.
     */
    public PollingCheckEventAdapter(Context context, List list,int canEdit) {
        super(context, list);

        this.canEdit = canEdit;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * The photo click handlers call this callback without checking for null, while the focus paths
     * do check, so it has to be set before a photo row is tapped.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnRadioClick(OnRadioClick onRadioClick) {
        this.onRadioClick = onRadioClick;
    }

    private OnClick onClick;
    private OnRadioClick onRadioClick;

    @Override
    protected int getItemLayoutId() {
        return R.layout.v_polling_check_edit;
    }

    /**
     * Callbacks into the screen for events this adapter passes on; each one carries the row's bean
     * so the handler can update it.
     */
    public interface OnClick {

        //文本框获取焦点的监听
        void onFocusChange(View v, boolean hasFocus, int position, PollingCheckBean beans);

        //图片点击的回调
        void onItemClick(View view, int position, int showPosition, MediaBean bean, List mediaBeans, List<MediaBean> medias, boolean isTakePhoto, PollingCheckBean pollingCheckBean);

        //拍照点击的回调
        void takePhoto(View view, PollingCheckBean pollingCheckBean);

    }

    //单选框的监听
    public interface OnRadioClick {

        void leftClick(View view);

        void rightClick(View view);

    }


    /**
     * Holds the views of one row. The same holder is rebound to different beans as the list
     * scrolls, so any view state that setDetail sets on only one branch can carry over from the
     * previous row.
     */
    class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.v_polling_check_edit_title_ly)
        LinearLayout titleLy;  //标题视图的父视图
        @BindView(R.id.v_polling_check_edit_title)
        TextView title; //标题
        @BindView(R.id.v_polling_check_edit_info)
        TextView explain; //说明
        @BindView(R.id.v_polling_check_edit_state_ly)
        LinearLayout stateLy;   //单选框父视图
        @BindView(R.id.v_polling_check_edit_state_rg)
        RadioGroup radioGroup;  //单选框
        @BindView(R.id.v_polling_check_edit_state_rb1)
        RadioButton radioButton1;  //单选框 左
        @BindView(R.id.v_polling_check_edit_state_rb2)
        RadioButton radioButton2;  //单选框 右
        @BindView(R.id.v_polling_check_edit_detail_ly)
        LinearLayout detailLy; //文本框父视图
        @BindView(R.id.v_polling_check_edit_detail_cet)
        ClearEditText detail; //文本框
        @BindView(R.id.v_polling_check_edit_value_ly)
        LinearLayout valueLy;  //数据框父视图
        @BindView(R.id.v_polling_check_edit_value_cet)
        ClearEditText value;  //数据框
        @BindView(R.id.v_polling_check_edit_value_unit)
        TextView valueUnit;  //单位
        @BindView(R.id.v_polling_check_edit_image_ly)
        LinearLayout photoLy;  //图片父视图
        @BindView(R.id.v_polling_check_edit_image_list)
        ImageList photo;  //图片
        @BindView(R.id.v_polling_check_edit_state_red)
        TextView state_red; //单选框红点
        @BindView(R.id.v_polling_check_edit_detail_red)
        TextView detail_red; //文本框红点
        @BindView(R.id.v_polling_check_edit_value_red)
        TextView value_red; //数据框红点
        @BindView(R.id.v_polling_check_edit_image_red)
        TextView photo_red; //图片红点

        /**
         * Bean of the row currently bound; the listeners created in setDetail read this field
         * rather than a copy, so after a rebind they act on the new bean.
         */
        public PollingCheckBean pollingCheckBean;

        public ViewHoder(View v) {
            super(v);
            // The photo list's left label is hidden once per holder, since it is not touched again
            // on each bind.
            photo.left_text.setVisibility(View.GONE);
        }

        @Override
        public void showPosition(int p) {
            super.showPosition(p);
            // The cast assumes every item in the adapter list is a PollingCheckBean; any other
            // type fails here with a ClassCastException.
            pollingCheckBean = (PollingCheckBean) getItemBean(p);
            // Logs the whole bean at error level on every bind, so scrolling writes one log line
            // per row shown.
            Logutils.e(pollingCheckBean.toString());
            //赋值
            setDetail(p);
        }


        /**
         * Fills the row in section order: title and statement, state radios, text field, value
         * field and photos, then the field contents, the listeners and a final red-dot pass;
         * position is only passed on to the focus callbacks.
         */
        public void setDetail(final int position) {

            //标题
            title.setText(pollingCheckBean.getCheck_name());
            //说明
            if (!TextUtils.isEmpty(pollingCheckBean.getStatement())) {
                explain.setVisibility(View.VISIBLE);
            } else {
                explain.setVisibility(View.GONE);
            }
            //状态,上次是什么状态这次显示什么状态
            radioGroup.setOnCheckedChangeListener(null);
            // The listener is removed before clearing and setting the check, because the old
            // listener writes to pollingCheckBean, and a programmatic check would otherwise change
            // the new bean's state and rerun checkRedPoint.
            radioGroup.clearCheck();
            // Example: state_config 1 with state 0 leaves both buttons unchecked, turns their text
            // red and shows state_red; state_config 2 with state 0 shows the radios with no red
            // marks; 0 hides the section.
            if (pollingCheckBean.getState_config() > 0) { //不为空,需要显示
                stateLy.setVisibility(View.VISIBLE);

                // State 1 checks the left button, 2 checks the right one, and any other value
                // leaves both unchecked.
                switch (pollingCheckBean.getState()) {  //状态: 0为空,1正常,2异常
                    //正常
                    case 1:
                        radioGroup.check(R.id.v_polling_check_edit_state_rb1);
                        break;
                    //异常
                    case 2:
                        radioGroup.check(R.id.v_polling_check_edit_state_rb2);
                        break;
                    default:
                        radioGroup.clearCheck();

                        // Because abnormalRequired is fixed at 0, this is true only when
                        // state_config is 1.
                        boolean abnormalConfig = isShowRed(pollingCheckBean.getState_config(), 0, false);
                        if (abnormalConfig) {
                            radioButton1.setTextColor(context.getResources().getColor(R.color._FF6430));
                            radioButton2.setTextColor(context.getResources().getColor(R.color._FF6430));
                        }

                        break;

                }
                //红点
                setRed(state_red,pollingCheckBean.getState_config(),0,false);

                //可以编辑否
                if (canEdit == 2) {
                    // Both buttons and the group are turned off, which stops taps while the button
                    // checked above still shows.
                    radioButton1.setClickable(false);
                    radioButton1.setEnabled(false);
                    radioButton2.setClickable(false);
                    radioButton2.setEnabled(false);
                    radioGroup.setClickable(false);
                    radioGroup.setEnabled(false);
                } else {
                    radioButton1.setClickable(true);
                    radioButton1.setEnabled(true);
                    radioButton2.setClickable(true);
                    radioButton2.setEnabled(true);
                    radioGroup.setClickable(true);
                    radioGroup.setEnabled(true);
                }


            } else {
                stateLy.setVisibility(View.GONE);
            }

            //文本输入框,配置为0时不显示
            if (pollingCheckBean.getText_config() > 0) {  //不为空,需要显示
                detailLy.setVisibility(View.VISIBLE);

                //有数据,红点不可见
                if (!TextUtils.isEmpty(pollingCheckBean.getText())) {
                    // Passing 2 as required with abnormal false always hides the dot, since
                    // isShowRed is true only for required 1 or for an abnormal-required field in
                    // the abnormal state.
                    setRed(detail_red,2,pollingCheckBean.getText_config_abnormal_is_required(),false);
                } else {

                    // With empty text, the dot and a red hint both follow text_config: config 1
                    // shows them, and other values give a grey hint unless the later checkRedPoint
                    // pass changes it.
                    setRed(detail_red,pollingCheckBean.getText_config(),pollingCheckBean.getText_config_abnormal_is_required(),false);
                    if (isShowRed(pollingCheckBean.getText_config(),pollingCheckBean.getText_config_abnormal_is_required(),false)) {
                        detail.setHintTextColor(context.getResources().getColor(R.color._FF6430));
                    }else {
                        detail.setHintTextColor(context.getResources().getColor(R.color._9B9B9B));
                    }
                }
                if (canEdit == 2) {
                    detail.setEnabled(false);
                } else {
                    detail.setEnabled(true);
                }
            } else {
                detailLy.setVisibility(View.GONE);
            }

            //数值输入框,配置为0时不显示
            if (pollingCheckBean.getValue_config() > 0) {
                valueLy.setVisibility(View.VISIBLE);
                //有数据,红点不可见
                if (!TextUtils.isEmpty(pollingCheckBean.getValue())) {
                    // Same rule as the text field: stored content hides the dot, and otherwise
                    // value_config decides the dot and the hint colour.
                    setRed(value_red,2,pollingCheckBean.getValue_config_abnormal_is_required(),false);
                } else {
                    setRed(value_red,pollingCheckBean.getValue_config(),pollingCheckBean.getValue_config_abnormal_is_required(),false);
                    if (isShowRed(pollingCheckBean.getValue_config(),pollingCheckBean.getValue_config_abnormal_is_required(),false)) {
                        value.setHintTextColor(context.getResources().getColor(R.color._FF6430));
                    }else {
                        value.setHintTextColor(context.getResources().getColor(R.color._9B9B9B));
                    }
                }

                //显示单位(单位)
                if (!TextUtils.isEmpty(pollingCheckBean.getUnit())) {
                    valueUnit.setVisibility(View.VISIBLE);
                    // The unit is wrapped in brackets, so a unit of kg shows as (kg).
                    valueUnit.setText("(" + pollingCheckBean.getUnit() + ")");
                } else valueUnit.setVisibility(View.GONE);


                //可能编辑否
                if (canEdit == 2) {
                    value.setEnabled(false);
                } else {
                    value.setEnabled(true);
                }
            } else {
                valueLy.setVisibility(View.GONE);
            }

            //图片上传,最多20张照片,图片配置为0时不显示
            if (pollingCheckBean.getImage_config() > 0) {
                photoLy.setVisibility(View.VISIBLE);

                //有图片,红点不可见
                if (pollingCheckBean.getImage_list() != null && pollingCheckBean.getImage_list().size() > 0) {  //不显示红点,显示图片
                    // The stored list goes through photo.reversal before display; 20 is the limit
                    // passed in, and the third argument is false only when canEdit is 2.
                    photo.setData2(photo.reversal(pollingCheckBean.getImage_list()), 20, canEdit == 2 ? false : true, new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int showPosition, MediaBean bean, List mediaBeans, boolean isTakePhoto) {
                            // A tap on the take-photo cell goes to takePhoto; any other cell goes
                            // to onItemClick with both the list handed back by the photo adapter
                            // and photo.getImageList().
                            if (isTakePhoto) {
                                onClick.takePhoto(view, pollingCheckBean);
                            } else onClick.onItemClick(view, position, showPosition, bean, mediaBeans, photo.getImageList(), isTakePhoto, pollingCheckBean);
                        }
                    });
                    // Photos are present, so the dot is hidden by the same required-2 rule used
                    // for the text field.
                    setRed(photo_red,2,pollingCheckBean.getImage_config_abnormal_is_required(),false);


                } else { //无图片,按配置显示红点
                    // With no photos, an empty list is passed with the same limit and handler, and
                    // the dot follows image_config.
                    photo.setData(new ArrayList(), 20, canEdit == 2 ? false : true, new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int showPosition, MediaBean bean, List mediaBeans, boolean isTakePhoto) {
                            if (isTakePhoto) {
                                onClick.takePhoto(view, pollingCheckBean);
                            } else onClick.onItemClick(view, position, showPosition, bean, mediaBeans, photo.getImageList(), isTakePhoto, pollingCheckBean);
                        }
                    });

                    setRed(photo_red,pollingCheckBean.getImage_config(),pollingCheckBean.getImage_config_abnormal_is_required(),false);
                }
            } else {
                photoLy.setVisibility(View.GONE);
            }

            //说明
            explain.setText(pollingCheckBean.getStatement());
            //数据
            value.setText(pollingCheckBean.getValue());
            // Contents are set after the enabled flags above, so the 暂无 placeholder appears only
            // in a read-only field whose stored value is empty.
            if (!value.isEnabled() && TextUtils.isEmpty(pollingCheckBean.getValue())) {  //不可编辑状态,无内容的文本显示暂无
                value.setText("暂无");
            }
            //文字
            detail.setText(pollingCheckBean.getText());
            if (!detail.isEnabled() && TextUtils.isEmpty(pollingCheckBean.getText())) {  //不可编辑状态,无内容的文本显示暂无
                detail.setText("暂无");
            }

            // A new focus listener replaces the previous one on each bind and forwards focus
            // changes only when onClick is set.
            detail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (PollingCheckEventAdapter.this.onClick != null) {
                        PollingCheckEventAdapter.this.onClick.onFocusChange(v, hasFocus, position,pollingCheckBean);
                    }
                }
            });

            // tempFocus lets the screen ask for this row to take focus when bound; the cursor goes
            // after the last character of the stored text, and the callback is told as if focus
            // had been gained.
            if (pollingCheckBean.isTempFocus()) {  //如果为true,自动获取焦点
                //获取焦点的属性
                detail.setFocusable(true);
                detail.setFocusableInTouchMode(true);
                //请求获得焦点
                detail.requestFocus();
                //请求光标出现在最后一个字符的后面
                detail.setSelection(pollingCheckBean.getText().length());
                //通知回调已获得焦点
                if (PollingCheckEventAdapter.this.onClick != null) {
                    PollingCheckEventAdapter.this.onClick.onFocusChange(detail, true, position,pollingCheckBean);
                }
            }

            // The state listener is attached only now, after every view is filled, so none of the
            // programmatic changes above reach it.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.v_polling_check_edit_state_rb1:
                            // Left button: the state becomes normal, the adapter-wide flag is
                            // cleared, and the red dots are recomputed for the non-abnormal case.
                            pollingCheckBean.setState(1);

                            PollingCheckEventAdapter.this.setShowRed(false);
                            checkRedPoint(1);

                            break;

                        case R.id.v_polling_check_edit_state_rb2:
                            // Right button: the state becomes abnormal, which also makes fields
                            // marked abnormal-required show their dots and red hints.
                            pollingCheckBean.setState(2);

                            PollingCheckEventAdapter.this.setShowRed(true);
                            checkRedPoint(2);

                            break;
                    }

                }
            });

            // Watchers added on earlier binds stay attached; each one copies the trimmed text of
            // detail into the holder's current bean on every change.
            detail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Reads the whole field rather than s and trims it, so text stored here has no
                    // leading or trailing whitespace.
                    pollingCheckBean.setText(detail.getText().toString().trim());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            //数值EditText的监听
            value.setOnTextChange(new ClearEditText.OnTextChange() {
                @Override
                public void onTextChange(String text) {

                    // The value is stored exactly as given, without the trimming used for the text
                    // field.
                    pollingCheckBean.setValue(text);
                }
            });

            // This pass runs last and, for state 1 or 2, replaces the dot and hint colours chosen
            // per field above, whether or not the field already has content; state 0 keeps the
            // per-field result.
            if (pollingCheckBean.getState_config() > 0) {

                //状态更改时标红(注:这里处理 图片和文字红点 是否显示)
                switch (pollingCheckBean.getState()) {  //状态: 0为空,1正常,2异常
                    case 1:

                        checkRedPoint(1);
                        break;
                    case 2:

                        checkRedPoint(2);
                        break;

                }

            }

        }

        //红点显示思路:
        //状态为异常(2)时,异常必填项也显示红点
        //其他状态下,只有必填项显示红点
        private void checkRedPoint(int state) {
            // Example: text_config 0 with abnormal-required 1 shows detail_red for state 2 and
            // hides it for state 1, while text_config 1 shows it in both.
            setRed(detail_red,pollingCheckBean.getText_config(),pollingCheckBean.getText_config_abnormal_is_required(),state == 2 ? true : false);
            setRed(value_red,pollingCheckBean.getValue_config(),pollingCheckBean.getValue_config_abnormal_is_required(),state == 2 ? true : false);
            setRed(photo_red,pollingCheckBean.getImage_config(),pollingCheckBean.getImage_config_abnormal_is_required(),state == 2 ? true : false);

            // Hint colours follow the same rule as the dots: red when the dot would show, grey
            // otherwise.
            if (isShowRed(pollingCheckBean.getValue_config(),pollingCheckBean.getValue_config_abnormal_is_required(),state == 2 ? true : false)) {
                value.setHintTextColor(context.getResources().getColor(R.color._FF6430));
            }else {
                value.setHintTextColor(context.getResources().getColor(R.color._9B9B9B));
            }

            if (isShowRed(pollingCheckBean.getText_config(),pollingCheckBean.getText_config_abnormal_is_required(),state == 2 ? true : false)) {
                detail.setHintTextColor(context.getResources().getColor(R.color._FF6430));
            }else {
                detail.setHintTextColor(context.getResources().getColor(R.color._9B9B9B));
            }

        }

        /**
         * The three values go straight to isShowRed; the dot is made VISIBLE or GONE, so a hidden
         * dot takes no space in the row.
         */
        private void setRed(TextView red, int required, int abnormalRequired, boolean abnormal) {
            boolean showRed = isShowRed(required, abnormalRequired, abnormal);
            if (showRed) {  //满足条件,显示红点
                red.setVisibility(View.VISIBLE);
            } else { //不满足,隐藏
                red.setVisibility(View.GONE);
            }
        }


        /**
         * Returns true when required == 1. It also returns true when abnormalRequired == 1 and
         * abnormal is true. Examples:
         * (1,0,false) gives true, (0,1,true) gives true, (0,1,false) gives false, and (2,1,true)
         * gives true.
         */
        private boolean isShowRed(int required,int abnormalRequired,boolean abnormal) {
            //判断是否显示红点,required:是不是必填,abnormalRequired:是否是异常维护的必填(0否)
            if (required == 1) {  //必填
                return true;
            } else {  //非必填,下面分两种状态
                // Any required value other than 1, such as 0 or 2, falls through to this
                // abnormal-required check.
                if (abnormalRequired == 1) {  //是单独维护的必填
                    if (abnormal) {  //是异常的状态,显示
                        return true;
                    } else {
                        return false;
                    }
                }

            }
            // Reached when abnormalRequired is not 1.
            return false;
        }

    }


}
