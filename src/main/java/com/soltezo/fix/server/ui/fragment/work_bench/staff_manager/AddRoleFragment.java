/*
 * Shows five selectable role cards and an add button at the bottom. Tapping a card repaints every
 * card in its idle look, highlights the tapped one and records a role number in select. Pressing
 * add sends that number, with the stored user and company ids, as a quick role-creation request;
 * on success it shows a tip and leaves the screen. The @BindView fields are assigned by
 * AddRoleFragment_ViewBinding and nulled by its unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加角色
 */
public class AddRoleFragment extends BaseNormalFragment {

    /**
     * Each card is a background TextView plus an icon, a name and a tip; setGray and setSelect
     * always repaint these four views together.
     */
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn1_img)
    ImageView btn1Img;
    @BindView(R.id.btn1_name)
    TextView btn1Name;
    @BindView(R.id.btn1_tip)
    TextView btn1Tip;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn2_img)
    ImageView btn2Img;
    @BindView(R.id.btn2_name)
    TextView btn2Name;
    @BindView(R.id.btn2_tip)
    TextView btn2Tip;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn3_img)
    ImageView btn3Img;
    @BindView(R.id.btn3_name)
    TextView btn3Name;
    @BindView(R.id.btn3_tip)
    TextView btn3Tip;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.btn4_img)
    ImageView btn4Img;
    @BindView(R.id.btn4_name)
    TextView btn4Name;
    @BindView(R.id.btn4_tip)
    TextView btn4Tip;
    @BindView(R.id.btn5)
    TextView btn5;
    @BindView(R.id.btn5_img)
    ImageView btn5Img;
    @BindView(R.id.btn5_name)
    TextView btn5Name;
    @BindView(R.id.btn5_tip)
    TextView btn5Tip;

    @BindView(R.id.btn)
    BottomButton bottomButton;
    /**
     * Role number sent as the id parameter. A value of 0 means no card is chosen yet, and the add
     * listener set in init refuses to save while it is 0. Cards map to numbers as btn1 1, btn2 2,
     * btn3 4, btn4 3, btn5 5.
     */
    private int select = 0;

    public static AddRoleFragment newInstance() {
        return new AddRoleFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_role;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Styles the bottom button with no image, margin 0, height 44 and a blue background before
        // its listener is attached.
        mToolbar.setTitle("添加角色");
        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setName("添加");
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);

        // This listener sits on the button's inner btn field, not on the BottomButton view that
        // the binding connects to OnClick, so this is the path that checks for a selection before
        // saving.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 0) {
                    showErrorTip("请选择一个角色添加");
                    return;
                }
                save();
            }
        });
    }

    /**
     * 创建保存
     */
    private void save() {
        // Builds the request from the stored company and user ids and the current select value as
        // a string; for example, picking the third card sends id "4".
        Map<String, String> parames = new HashMap<>();
        parames.put("company_id", com.soltezo.fix.server.utils.UserUtils.getCompanyId(_mActivity));
        parames.put("user_id", UserUtils.getUserId(_mActivity));
        parames.put("id", String.valueOf(select));
        POST("USER_QUICKLYCREATEROLE", parames, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showErrorTip("添加成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * setGray runs first for every id, including btn, so after a card tap only that card ends up
     * highlighted.
     */
    @OnClick({R.id.btn, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5})
    public void OnClick(View view) {
        setGray();
        switch (view.getId()) {
            case R.id.btn:
                save();
                break;
            case R.id.btn1:
                select = 1;
                setSelect(btn1, btn1Img, R.drawable.icon_add_role_1_w, btn1Name, btn1Tip);
                break;
            case R.id.btn2:
                select = 2;
                setSelect(btn2, btn2Img, R.drawable.icon_add_role_2_w, btn2Name, btn2Tip);
                break;
            case R.id.btn3:
                // Card order and role number differ here: the third card stores 4 and the fourth
                // stores 3.
                select = 4;
                setSelect(btn3, btn3Img, R.drawable.icon_add_role_3_w, btn3Name, btn3Tip);
                break;
            case R.id.btn4:
                select = 3;
                setSelect(btn4, btn4Img, R.drawable.icon_add_role_4_w, btn4Name, btn4Tip);
                break;
            case R.id.btn5:
                select = 5;
                setSelect(btn5, btn5Img, R.drawable.icon_add_role_5_w, btn5Name, btn5Tip);
                break;
        }
    }

    /**
     * Paints one card in the selected look: the highlight background, the given icon res, and
     * white name and tip text. It only paints; the caller sets select and must call setGray first
     * to clear any earlier highlight.
     */
    private void setSelect(TextView btn, ImageView img, int res, TextView tv1, TextView tv2) {
        btn.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_3684ec));
        img.setImageDrawable(_mActivity.getDrawable(res));
        tv1.setTextColor(_mActivity.getResources().getColor(R.color.white));
        tv2.setTextColor(_mActivity.getResources().getColor(R.color.white));
    }

    /**
     * Resets all five cards to the idle look: gray background, each card's own idle icon, dark
     * name text and light tip text. It runs before every highlight so that a previous selection
     * never stays colored.
     */
    private void setGray() {
        btn1.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_gray));
        btn1Img.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_add_role_1_b));
        btn1Name.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        btn1Tip.setTextColor(_mActivity.getResources().getColor(R.color._c5c5c5));

        btn2.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_gray));
        btn2Img.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_add_role_2_b));
        btn2Name.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        btn2Tip.setTextColor(_mActivity.getResources().getColor(R.color._c5c5c5));

        btn3.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_gray));
        btn3Img.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_add_role_3_b));
        btn3Name.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        btn3Tip.setTextColor(_mActivity.getResources().getColor(R.color._c5c5c5));

        btn4.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_gray));
        btn4Img.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_add_role_4_b));
        btn4Name.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        btn4Tip.setTextColor(_mActivity.getResources().getColor(R.color._c5c5c5));

        btn5.setBackground(_mActivity.getResources().getDrawable(R.drawable.day_bg_gray));
        btn5Img.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_add_role_5_b));
        btn5Name.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        btn5Tip.setTextColor(_mActivity.getResources().getColor(R.color._c5c5c5));
    }


    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }
}
