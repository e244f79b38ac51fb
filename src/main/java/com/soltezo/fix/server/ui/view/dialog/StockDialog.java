/*
 * Shows a full-width bottom dialog for one part, where the user sets a quantity, picks an in/out
 * type tag and adds a remark, either to apply for the part or to return it from their own stock,
 * as chosen by stock_type. onCreate binds the views and hands off to initApply or initMyStock.
 * Each of these fills in the part details, restores values saved on the PartBean earlier and wires
 * the save button. setTag loads a type list into the tag row and restores or defaults
 * selectInoutTypeBean, which the save handler requires. A valid save writes the choices back into
 * the PartBean, passes it to the OnChoiceClick listener and dismisses.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.InoutTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.BaseStockListFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagSelectListener;
import com.soltezo.fix.server.ui.view_2176.RowAmount2;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StockDialog extends BaseDialog {

    /**
     * Multiplier applied to the display width in onCreate; 1.0 makes the window as wide as the
     * screen, e.g. a 1080 px display gives a 1080 px window.
     */
    private float STEP_W = 1.0f;//dialog的宽度占比

    private PartBean partBean;

    /**
     * Held as an Activity because each constructor casts the Context it is given; a non-Activity
     * Context makes construction throw ClassCastException.
     */
    private Activity context;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    private ImageView imageView;

    private TextView model, type, number, stockNumber;

    private TextView btn;//保存

    private TextView cancel;

    private TextView title;

    private RowAmount2 rowAmount;//申领数量

    private RowView flowTitle;//申领类型

    private RowFlow flow;//类型

    private ClearEditText clearEditText; //申领备注

    private TextView personBtn, companyBtn;
    private LinearLayout thLy;

    /**
     * Tag source for apply mode; only the first constructor fills it.
     */
    private List<InoutTypeBean> list;

    private BaseFragment baseFragment;

    private BaseStockListFragment.STOCK_TYPE stock_type; //申领，退还

    /**
     * Type the user tapped or that setTag restored; both save handlers refuse to go on while it is
     * null.
     */
    private InoutTypeBean selectInoutTypeBean = null;

    private List<InoutTypeBean> personInoutType; //个人类型

    private List<InoutTypeBean> compnayInoutType;//公司类型

    /**
     * Stored into the part on a return so that reopening the dialog reselects the same toggle.
     */
    private int backType = 1;//1=个人，2=公司

    /**
     * Apply-mode constructor: sets list, which initApply passes to setTag, and leaves the person
     * and company lists null.
     */
    public StockDialog(Context context, BaseFragment baseFragment, PartBean partBean, List<InoutTypeBean> list, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context);
        this.context = (Activity) context;
        this.partBean = partBean;
        this.list = list;
        this.baseFragment = baseFragment;
        this.stock_type = stock_type;
    }


    /**
     * Return-mode constructor: sets the person and company lists that initMyStock and its toggle
     * buttons pass to setTag, and leaves list null.
     */
    public StockDialog(Context context, BaseFragment baseFragment, PartBean partBean, List<InoutTypeBean> personInoutType, List<InoutTypeBean> compnayInoutType, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context);
        this.context = (Activity) context;
        this.partBean = partBean;
        this.personInoutType = personInoutType;
        this.compnayInoutType = compnayInoutType;
        this.baseFragment = baseFragment;
        this.stock_type = stock_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d_stock);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is set here, so the height stays as the layout gives it.
        lp.width = (int) (display.getWidth() * STEP_W);

        // Transparent window background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);


        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions3();
        imageView = findViewById(R.id.i_stock_right_image);
        model = findViewById(R.id.i_stock_right_model);
        type = findViewById(R.id.i_stock_right_type);
        number = findViewById(R.id.i_stock_right_number);
        stockNumber = findViewById(R.id.i_stock_right_stock_number);
        cancel = findViewById(R.id.d_stock_cancel);
        title = findViewById(R.id.d_stock_title);
        btn = findViewById(R.id.d_stock_btn);
        rowAmount = findViewById(R.id.d_stock_amount);
        flowTitle = findViewById(R.id.d_stock_flow_title);
        flow = findViewById(R.id.d_stock_flow);
        clearEditText = findViewById(R.id.d_stock_remark);
        personBtn = findViewById(R.id.d_stock_th_person);
        companyBtn = findViewById(R.id.d_stock_th_company);
        thLy = findViewById(R.id.d_stock_th);


        title.setText(partBean.getName());
        // Only APPLY and MY_STOCK load the type tags and attach a save listener; the cancel
        // listener below is attached in every case.
        switch (stock_type) {
            case APPLY:
                initApply();
                break;
            case MY_STOCK:
                initMyStock();
                break;
        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //初始化我的库存
    private void initMyStock() {
        // Return mode shows the stock count and the person/company toggle that apply mode hides.
        stockNumber.setVisibility(View.VISIBLE);
        thLy.setVisibility(View.VISIBLE);
        rowAmount.setTitle("退还数量");
        flowTitle.setTitle("退还类型");

        //个人被选中
        personBtn.setSelected(true);
        // The person list is the default; a saved back type below may switch it to the company
        // list.
        setTag(personInoutType);


        //切换库存类型
        personBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is cleared before setTag, so any default or restored choice that
                // setTag makes is kept; the old choice came from the other list.
                selectInoutTypeBean = null;
                personBtn.setSelected(true);
                companyBtn.setSelected(false);
                setTag(personInoutType);
                backType = 1;
            }
        });
        companyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the person branch for the company list, with backType 2 marking company.
                selectInoutTypeBean = null;
                personBtn.setSelected(false);
                companyBtn.setSelected(true);
                setTag(compnayInoutType);
                backType = 2;
            }
        });

        if (partBean != null) {


            imageLoader.displayImage(partBean.getImage_full_path(), imageView, options);
            model.setText("型号：" + partBean.getName());
            type.setText("规格：" + partBean.getSpecification());
            number.setText("编号：" + partBean.getSerial_number());
            stockNumber.setText("库存：" + partBean.getNum());

            //还原数据
            if (partBean.getBackType() != 0) {
                backType = partBean.getBackType();
                switch (partBean.getBackType()) {
                    case 1:
                        personBtn.setSelected(true);
                        companyBtn.setSelected(false);
                        setTag(personInoutType);
                        break;
                    case 2:
                        personBtn.setSelected(false);
                        companyBtn.setSelected(true);
                        setTag(compnayInoutType);
                        break;
                }
            }

            // Empty or "0" amounts keep the widget's own starting value. Any other text goes
            // through Integer.valueOf, e.g. "5" sets 5, and non-numeric text throws
            // NumberFormatException.
            if (partBean.getApply_num() != null && !TextUtils.isEmpty(partBean.getApply_num()) && !"0".equals(partBean.getApply_num())) {
                rowAmount.amount.setCurrentValue(Integer.valueOf(partBean.getApply_num()));
            }
            if (partBean.getApply_remark() != null && !TextUtils.isEmpty(partBean.getApply_remark())) {
                clearEditText.setText(partBean.getApply_remark());
            }

        }

        //保存
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (onChoiceClick != null) {

                    // The current amount as text, e.g. 3 becomes "3"; the check below rejects "0".
                    final String rowAmountStr = String.valueOf(rowAmount.amount.getCurrentValue());

                    if (TextUtils.isEmpty(rowAmountStr)) {
                        baseFragment.showErrorTip("请填写退还数量");
                        return;
                    }
                    if (rowAmountStr.equals("0")) {
                        baseFragment.showErrorTip("退还数量不能为0");
                        return;
                    }

                    // Each failed check shows a tip through the host fragment and returns before
                    // dismiss, so the dialog stays open for correction.
                    if (selectInoutTypeBean == null) {
                        baseFragment.showErrorTip("请选择退还类型");
                        return;
                    }


                    // Results are written into the same PartBean given to the constructor, so the
                    // caller's object changes and the next dialog opened for it restores these
                    // values.
                    partBean.setApply_num(rowAmountStr);
                    partBean.setBackType(backType);
                    partBean.setApply_remark(clearEditText.getText().toString().trim());
                    partBean.setInout_type(selectInoutTypeBean.getType());
                    partBean.setInout_type_name(selectInoutTypeBean.getName());
                    partBean.setInout_type_id(selectInoutTypeBean.getId());
                    partBean.setInoutTypeBean(selectInoutTypeBean);

                    onChoiceClick.onChoiceClick(v, partBean);


                }

                // Reached after a successful save, or straight away when no OnChoiceClick is set,
                // in which case nothing is validated or stored.
                dismiss();


            }
        });
    }


    private void initApply() {

        // Apply mode hides the stock count and the toggle, and takes its tags from the single
        // list.
        stockNumber.setVisibility(View.GONE);
        thLy.setVisibility(View.GONE);
        rowAmount.setTitle("申领数量");
        flowTitle.setTitle("申领类型");
        setTag(list);


        if (partBean != null) {


            // Same restore rules as return mode, but no back type is read here.
            if (partBean.getApply_num() != null && !TextUtils.isEmpty(partBean.getApply_num()) && !"0".equals(partBean.getApply_num())) {
                rowAmount.amount.setCurrentValue(Integer.valueOf(partBean.getApply_num()));
            }
            if (partBean.getApply_remark() != null && !TextUtils.isEmpty(partBean.getApply_remark())) {
                clearEditText.setText(partBean.getApply_remark());
            }

            imageLoader.displayImage(partBean.getImage_full_path(), imageView, options);
            model.setText("型号：" + partBean.getName());
            type.setText("规格：" + partBean.getSpecification());
            number.setText("编号：" + partBean.getSerial_number());
        }


        //申领
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onChoiceClick != null) {

                    final String rowAmountStr = String.valueOf(rowAmount.amount.getCurrentValue());

                    if (TextUtils.isEmpty(rowAmountStr)) {
                        baseFragment.showErrorTip("请填写申领数量");
                        return;
                    }
                    if (rowAmountStr.equals("0")) {
                        baseFragment.showErrorTip("申领数量不能为0");
                        return;
                    }

                    if (selectInoutTypeBean == null) {
                        baseFragment.showErrorTip("请选择申领类型");
                        return;
                    }


                    // Unlike return mode, backType is not stored.
                    partBean.setApply_num(rowAmountStr);
                    partBean.setApply_remark(clearEditText.getText().toString().trim());
                    partBean.setInout_type(selectInoutTypeBean.getType());
                    partBean.setInout_type_name(selectInoutTypeBean.getName());
                    partBean.setInout_type_id(selectInoutTypeBean.getId());
                    partBean.setInoutTypeBean(selectInoutTypeBean);

                    onChoiceClick.onChoiceClick(v, partBean);


                }

                dismiss();
            }
        });

    }


    /**
     * 设置标签
     */
    private void setTag(List<InoutTypeBean> list) {

        //设置选中模式
        flow.flow_tag.setTagCheckedMode(3);
        //设置最大行数
        flow.flow_tag.setmMaxLine(9);

        flow.left_text_red_star.setVisibility(View.GONE);


        // The row converts the InoutTypeBean list into DescribleTagBean entries itself before
        // showing them as tags.
        flow.setDescribleTagData(flow.changeInoutTypeBeanToDescribleTagBean(list));


        //标签选中回掉
        flow.flow_tag.setOnTagSelectListener(new OnTagSelectListener() {
            // Replaces any earlier listener, so each tap writes into selectInoutTypeBean from the
            // adapter's current data.
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int states) {
                //点击哪一个，选中哪一个

                List<DescribleTagBean> datas = flow.getTagItemAdapter().getListData();

                // The first index in selectedList is taken as the tapped tag; its DescribleTagBean
                // carries the InoutTypeBean used as the selection.
                DescribleTagBean describleTagBean = datas.get(selectedList.get(0));

                //得到选中的类型
                selectInoutTypeBean = describleTagBean.getData();

            }
        });


        // A saved type is restored only when the list has more than one entry, by comparing ids.
        // For example, if the saved id equals that of the entry at index 2, index 2 is checked and
        // that entry is selected.
        if (partBean.getInoutTypeBean() != null && list != null && list.size() != 1) {

            for (int i = 0; i < list.size(); i++) {


                if (list.get(i).getId().equals(partBean.getInoutTypeBean().getId())) {
                    //还原已选中的类型
                    SparseBooleanArray ba = new SparseBooleanArray();
                    ba.put(i, true);
                    flow.flow_tag.setOption(ba);

                    //设置默认的值
                    selectInoutTypeBean = list.get(i);


                }


            }

        } else if (list != null && list.size() == 1) {
            //默认选中第1个
            SparseBooleanArray ba = new SparseBooleanArray();
            // A single-entry list is checked at index 0 and selected without a tap, whatever was
            // saved. A null or empty list selects nothing, so save stops with the choose-type tip.
            ba.put(0, true);
            flow.flow_tag.setOption(ba);

            //设置默认的值
            selectInoutTypeBean = list.get(0);

        }
    }

    //************************监听器/监听接口

    private OnChoiceClick onChoiceClick;


    /**
     * Receives the updated PartBean after a successful save, before the dialog dismisses.
     */
    public interface OnChoiceClick {


        void onChoiceClick(View view, PartBean partBean);
    }


    /**
     * Must be set before the save button is tapped; otherwise save only closes the dialog.
     */
    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }


}
