/*
 * Shows the read-only details of one spare part passed in as a serialized PartBean. newInstance
 * stores the bean in the arguments, and init() reads it back and fills the labelled rows, so the
 * fragment has to be created through newInstance. The category row and its divider line appear
 * only when the bean carries a category name. The image row shows either a tappable thumbnail or
 * placeholder text.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备件信息
 */

public class PartsDetailFragment extends BaseNormalFragment {

    /**
     * Argument key for the PartBean; newInstance writes it and init() reads it.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.PartsDetailFragment.KEY_BEAN";
    @BindView(R.id.f_parts_name)
    ConfirmedInfoTextView parts_name;
    @BindView(R.id.f_parts_class_name)
    ConfirmedInfoTextView class_name;
    @BindView(R.id.f_parts_class_line)
    TextView class_line;
    @BindView(R.id.f_parts_model_name)
    ConfirmedInfoTextView model_name;
    @BindView(R.id.f_parts_serial_number)
    ConfirmedInfoTextView serial_number;
    @BindView(R.id.f_parts_price)
    ConfirmedInfoTextView price;
    @BindView(R.id.f_parts_price_preset)
    ConfirmedInfoTextView price_preset;
    @BindView(R.id.f_parts_specification)
    ConfirmedInfoTextView specification;
    @BindView(R.id.f_parts_remark)
    ConfirmedInfoTextView remark;
    @BindView(R.id.f_parts_image)
    ConfirmedInfoTextView image;

    public static PartsDetailFragment newInstance(PartBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        PartsDetailFragment fragment = new PartsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_parts_detail;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("备件详情");
        loadMoreEnabled(false);

        // Without the arguments set by newInstance, getArguments() or bean is null and the getter
        // calls below throw.
        PartBean bean = (PartBean) getArguments().getSerializable(KEY_BEAN);

        // When a category name exists, the name row shows getC_parts_name and the class row shows
        // getParts_name. Otherwise the name row shows getParts_name, and the class row and its
        // divider are removed from the layout with GONE.
        if (!TextUtils.isEmpty(bean.getC_parts_name())) {
            //存在分类
            class_name.setRightCheckEmpty(bean.getParts_name());
            parts_name.setRightCheckEmpty(bean.getC_parts_name());
            class_line.setVisibility(View.VISIBLE);
            class_name.setVisibility(View.VISIBLE);
        } else {
            parts_name.setRightCheckEmpty(bean.getParts_name());
            class_line.setVisibility(View.GONE);
            class_name.setVisibility(View.GONE);
        }


        model_name.setRightCheckEmpty(bean.getParts_model_name());
        serial_number.setRightCheckEmpty(bean.getParts_serial_number());

        // Both price rows use the money variant of the empty check, unlike the plain text rows
        // around them.
        price.setRightCheckEmptyForMoney(bean.getParts_unit_price());
        price_preset.setRightCheckEmptyForMoney(bean.getParts_preset_unit_price());
        specification.setRightCheckEmpty(bean.getParts_specification());
        remark.setRightCheckEmpty(bean.getParts_remark());

        if (!TextUtils.isEmpty(bean.getFull_path())){
            image.right.setVisibility(View.GONE);
            image.rightImage.setVisibility(View.VISIBLE);
            image.setRightImage(bean.getFull_path());
            // The viewer takes a list, so the single image path is wrapped in one MediaBean. A tap
            // then opens item 0 of that list as an image, with two empty lists passed for the
            // other arguments.
            final List<MediaBean> url = new ArrayList<>();
            MediaBean bean2 = new MediaBean();
            bean2.setFull_path(bean.getFull_path());
            url.add(bean2);

            image.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaViewPage.setData(v,0, MediaBean.TYPE.IMAGE,url,new ArrayList<MediaBean>(),new ArrayList<MediaBean>(),false);
                }
            });
        }else {
            // With no image path, the text side shows "暂无" in place of the thumbnail, and no click
            // listener is set.
            image.right.setVisibility(View.VISIBLE);
            image.rightImage.setVisibility(View.GONE);
            image.setRight("暂无");
        }

    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
