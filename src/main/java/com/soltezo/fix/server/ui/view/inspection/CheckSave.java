/*
 * A row view for one inspection check item that shows its name and statement and collects a pass
 * state, a text detail, a numeric value and photos, depending on which of the item's config flags
 * equal 1. The constructor inflates and looks up the views in init, then setDetail fills them from
 * the PollingCheckBean; setDetail may be called again with a newer bean, for example after an
 * upload, and it then prefers the user's in-progress state, detail and value kept in checked,
 * detailStr and valueStr. The photo button stores that input before asking the OnClick listener to
 * take a photo. The save button checks every enabled section and passes the result to the
 * listener.
 */
package com.soltezo.fix.server.ui.view.inspection;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter2;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TSnackbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检保存控件
 */

public class CheckSave extends LinearLayout {

    private Context context;
    private View baseView;
    private LinearLayout titleLy;
    private TextView title;
    private LinearLayout explainLy;
    private TextView explainName;
    private TextView explain;
    private LinearLayout stateLy;
    private TextView stateName;
    private RadioGroup radioGroup;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private LinearLayout detailLy;
    private TextView detailName;
    private EditText detail;
    private LinearLayout valueLy;
    private TextView valueName;
    private ClearEditText value;
    private ClearEditText valueUnit;
    private LinearLayout photoBtnLy;
    private TextView photoName;
    private ImageView takePhoto;
    private LinearLayout photoLy;
    private TextView photoLyName;
    private LinearLayout photoListLy;
    private HorizontalListView photo;
    private TextView time;
    private TextView save;

    /**
     * Public so that InspectionView.setEdit can find this row by the bean's id; setDetail replaces
     * it on each call.
     */
    public PollingCheckBean pollingCheckBean;
    /**
     * Never read here except to pass it unchanged to the listener callbacks.
     */
    private CheckEventBean checkEventBean;
    /**
     * 0 means no choice, 1 the first radio button and 2 the second, the same codes as the bean's
     * getState(); once it is non-zero it wins over the bean's state in later setDetail calls.
     */
    private int checked = 0;
    /**
     * Empty until the photo button stores the trimmed detail text; when it is non-empty, setDetail
     * shows it instead of the bean's text.
     */
    private String detailStr = "";
    /**
     * Same role as detailStr, for the value field.
     */
    private String valueStr = "";

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the three user actions of a row; each call is skipped while the listener is null.
     */
    public interface OnClick {

        void takePhoto(View view, PollingCheckBean pollingCheckBean);

        void onItemClick(AdapterView<?> parent, View view, int position, long id, PollingCheckBean pollingCheckBean, CheckEventBean checkEventBean);

        /**
         * state is the current checked code (0, 1 or 2); detailStr and valueStr are the trimmed
         * field contents at the moment of the click.
         */
        void onClick(View view, PollingCheckBean pollingCheckBean, CheckEventBean checkEventBean, int state, String detailStr, String valueStr);
    }

    /**
     * init must run before setDetail, because setDetail writes into the views that init looks up.
     */
    public CheckSave(Context context, PollingCheckBean pollingCheckBean, CheckEventBean checkEventBean, OnClick onClick) {
        super(context);
        this.context = context;
        this.pollingCheckBean = pollingCheckBean;
        this.checkEventBean = checkEventBean;
        init();
        setOnClick(onClick);
        setDetail(pollingCheckBean);
    }

    private void init() {
        // With attachToRoot set to true, inflate returns this view, so baseView and this are the
        // same object.
        baseView = LayoutInflater.from(context).inflate(R.layout.i_check_save, this, true);
        titleLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_title_ly);
        title = (TextView) baseView.findViewById(R.id.i_check_save_title);
        explainLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_explain_ly);
        explainName = (TextView) baseView.findViewById(R.id.i_check_save_explain_name);
        explain = (TextView) baseView.findViewById(R.id.i_check_save_explain);
        stateLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_state_ly);
        stateName = (TextView) baseView.findViewById(R.id.i_check_save_state_name);
        radioGroup = (RadioGroup) baseView.findViewById(R.id.i_check_save_state_gp);
        radioButton1 = (RadioButton) baseView.findViewById(R.id.i_check_save_state_1);
        radioButton2 = (RadioButton) baseView.findViewById(R.id.i_check_save_state_2);
        detailLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_detail_ly);
        detailName = (TextView) baseView.findViewById(R.id.i_check_save_detail_name);
        detail = (EditText) baseView.findViewById(R.id.i_check_save_detail);
        valueLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_value_ly);
        valueName = (TextView) baseView.findViewById(R.id.i_check_save_value_name);
        value = (ClearEditText) baseView.findViewById(R.id.i_check_save_value);
        valueUnit = (ClearEditText) baseView.findViewById(R.id.i_check_save_value_unit);
        // The unit box only shows text and cannot be edited or cleared.
        valueUnit.setClearIconVisible(false);
        valueUnit.setEnabled(false);
        photoBtnLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_btn_photo_ly);
        photoName = (TextView) baseView.findViewById(R.id.i_check_save_btn_photo_name);
        takePhoto = (ImageView) baseView.findViewById(R.id.i_check_save_btn_photo_take);
        photoLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_photo_ly);
        photoLyName = (TextView) baseView.findViewById(R.id.i_check_save_photo_name);
        photoListLy = (LinearLayout) baseView.findViewById(R.id.i_check_save_photo_pic);
        photo = (HorizontalListView) baseView.findViewById(R.id.i_check_save_photo_list);
        time = (TextView) baseView.findViewById(R.id.i_check_save_time);
        save = (TextView) baseView.findViewById(R.id.i_check_save_save);
    }

    /**
     * Can run more than once on the same row; each call sets the listeners again, replacing the
     * earlier ones.
     */
    public void setDetail(final PollingCheckBean pollingCheckBean) {
        this.pollingCheckBean = pollingCheckBean;
        title.setText(pollingCheckBean.getCheck_name());
        if (!TextUtils.isEmpty(pollingCheckBean.getStatement())) {
            explainLy.setVisibility(VISIBLE);
            explain.setText(pollingCheckBean.getStatement());
        } else {
            explainLy.setVisibility(GONE);
        }
        if (pollingCheckBean.getState_config() == 1) {
            stateLy.setVisibility(VISIBLE);

            // No local choice yet, so the bean's saved state decides; e.g. a bean state of 2 sets
            // checked to 2 and checks the second button, and any value other than 1 or 2 clears
            // both buttons.
            if (checked == 0) {

                if (pollingCheckBean.getState() == 1) {
                    checked = 1;
                    radioButton1.setChecked(true);
                    radioButton2.setChecked(false);
                } else if (pollingCheckBean.getState() == 2) {
                    checked = 2;
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(true);
                } else {
                    checked = 0;
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                }

            } else if (checked == 1) {
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
            } else if (checked == 2) {
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
            } else {
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
            }
        } else {
            stateLy.setVisibility(GONE);
        }
        if (pollingCheckBean.getText_config() == 1) {
            detailLy.setVisibility(VISIBLE);
            // The bean's text is used only while no local detail is stored; an empty bean text
            // leaves the field unchanged.
            if (TextUtils.isEmpty(detailStr)) {
                if (!TextUtils.isEmpty(pollingCheckBean.getText())) {
                    detail.setText(pollingCheckBean.getText());
                }
            } else {
                detail.setText(detailStr);
            }
        } else {
            detailLy.setVisibility(GONE);
        }
        if (pollingCheckBean.getValue_config() == 1) {
            valueLy.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(valueStr)) {
                if (!TextUtils.isEmpty(pollingCheckBean.getValue())) {
                    value.setText(pollingCheckBean.getValue());
                }
            } else {
                value.setText(valueStr);
            }
            // The unit is shown in parentheses, so "kg" becomes "(kg)"; an empty unit leaves the
            // earlier text in place.
            if (!TextUtils.isEmpty(pollingCheckBean.getUnit())) {
                valueUnit.setText("(" + pollingCheckBean.getUnit() + ")");
            }
        } else {
            valueLy.setVisibility(GONE);
        }
        if (pollingCheckBean.getImage_config() == 1) {
            // Each MediaBean becomes a CustomerIten holding the remote path and, if a local file
            // exists, a bitmap decoded from it for preview.
            if (pollingCheckBean.getImage_list() != null && pollingCheckBean.getImage_list().size() > 0) {
                List<CustomerIten> pic = new ArrayList<>();
                List<MediaBean> mediaBeen = pollingCheckBean.getImage_list();
                for (int i = 0; i < mediaBeen.size(); i++) {
                    CustomerIten iten = new CustomerIten();
                    iten.setUrl(mediaBeen.get(i).getFull_path());
                    if (mediaBeen.get(i).getFileImage() != null) {
                        iten.setmIconPath(BitmapFactory.decodeFile(mediaBeen.get(i).getFileImage().getPath().toString()));
                    }
                    pic.add(iten);
                }
                BaseHorizontalListViewAdapter2 baseAdapter = new BaseHorizontalListViewAdapter2(context, pic, 10000000);
                photo.setAdapter(baseAdapter);

                photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onClick != null) {
                            onClick.onItemClick(parent, view, position, id, pollingCheckBean, checkEventBean);
                        }
                    }
                });
                // For up to four photos the strip is sized to fit, 15 dp plus 60 dp per photo;
                // e.g. 3 photos give 15 + 180 = 195 dp wide and 80 dp high. For more photos the
                // layout params are not changed.
                if (mediaBeen.size() <= 4) {
                    int width = DpOrPxUtils.dp2px(context, 15 + 60 * mediaBeen.size());
                    int height = DpOrPxUtils.dp2px(context, 80);
                    //按图片数量动态修改宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width
                            , height);
                    photoListLy.setLayoutParams(params);
                }
                setImagePage(mediaBeen.size());
                photoListLy.setVisibility(VISIBLE);
            } else {
                // 0 shows only the photo button; -1 in the else branch below hides every photo
                // part.
                setImagePage(0);
                photoListLy.setVisibility(GONE);
            }
        } else {
            setImagePage(-1);
            photoListLy.setVisibility(GONE);
        }
        // The saver line appears only when a check user id is set and is not "0"; otherwise the
        // text is left as it was.
        if (pollingCheckBean.getCheck_user_id() != null && !TextUtils.isEmpty(pollingCheckBean.getCheck_user_id()) && !pollingCheckBean.getCheck_user_id().equals("0")) {
            time.setText(pollingCheckBean.getCheck_user_name() + pollingCheckBean.getCheck_time_format() + "保存");
        }

        // Storing the radio choice and the trimmed fields first lets a later setDetail, called
        // with the updated bean, bring back what the user entered.
        takePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioButton1.isChecked()) {
                    checked = 1;
                } else if (radioButton2.isChecked()) {
                    checked = 2;
                } else {
                    checked = 0;
                }
                detailStr = detail.getText().toString().trim();
                valueStr = value.getText().toString().trim();
                if (onClick != null) {
                    onClick.takePhoto(v, pollingCheckBean);
                }
            }
        });
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows an error snackbar
                // and returns without calling the listener.
                if (pollingCheckBean.getState_config() == 1 && checked == 0) {
                    TSnackbarUtils.showError(baseView, context, "请选择" + context.getResources().getString(R.string.inspection_state));
                    return;
                }
                if (pollingCheckBean.getText_config() == 1) {
                    if (TextUtils.isEmpty(detail.getText().toString().trim())) {
                        TSnackbarUtils.showError(baseView, context, "请填写巡检" + context.getResources().getString(R.string.inspection_detail) + "文本");
                        return;
                    } else if (detail.getText().toString().trim().length() < 2 || detail.getText().toString().trim().length() > 100) {
                        TSnackbarUtils.showError(baseView, context, "请填写2-100字巡检" + context.getResources().getString(R.string.inspection_detail) + "文本");
                        return;
                    }
                }
                if (pollingCheckBean.getValue_config() == 1) {
                    if (TextUtils.isEmpty(value.getText().toString().trim())) {
                        TSnackbarUtils.showError(baseView, context, "请填写数值");
                        return;
                    }
                }
                if (pollingCheckBean.getImage_config() == 1) {
                    // Photos are counted from the bean's image list, so a newly taken photo counts
                    // only after a setDetail call with the updated bean.
                    if (pollingCheckBean.getImage_list() == null || pollingCheckBean.getImage_list().size() == 0) {
                        TSnackbarUtils.showError(baseView, context, "请上传" + context.getResources().getString(R.string.inspection_image));
                        return;
                    }
                }
                if (onClick != null) {
                    onClick.onClick(v, pollingCheckBean, checkEventBean, checked, detail.getText().toString().trim(), value.getText().toString().trim());
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps checked in step with the buttons, so save sees the user's choice without
                // the photo button being pressed.
                switch (checkedId) {
                    case R.id.i_check_save_state_1:
                        checked = 1;
                        break;
                    case R.id.i_check_save_state_2:
                        checked = 2;
                        break;
                }
            }
        });
    }

    /**
     * -1 hides the photo button and the photo area, 0 shows only the button, 1 to 3 show the list
     * and the button with the list title kept invisible but still taking space, and 4 shows the
     * list and title but hides the button; other sizes match no case and leave visibility
     * unchanged.
     */
    private void setImagePage(int size) {
        switch (size) {
            case -1:
                photoBtnLy.setVisibility(GONE);
                photoLy.setVisibility(GONE);
                break;
            case 0:
                photoLy.setVisibility(GONE);
                photo.setVisibility(VISIBLE);
                photoBtnLy.setVisibility(VISIBLE);
                break;
            case 4:
                photoLyName.setVisibility(VISIBLE);
                photoListLy.setVisibility(VISIBLE);
                photo.setVisibility(VISIBLE);
                photoBtnLy.setVisibility(GONE);
                photoLy.setVisibility(VISIBLE);
                break;
            case 1:
            case 2:
            case 3:
                photoLyName.setVisibility(INVISIBLE);
                photoListLy.setVisibility(VISIBLE);
                photo.setVisibility(VISIBLE);
                photoBtnLy.setVisibility(VISIBLE);
                photoLy.setVisibility(VISIBLE);
                break;

        }
    }
}
