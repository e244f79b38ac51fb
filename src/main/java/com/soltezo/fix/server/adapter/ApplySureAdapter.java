package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.ApplySureBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * List adapter for the apply-confirm rows; each row shows one ApplySureBean, and the constructor's
 * viewType picks the wording of the quantity line.
 */
public class ApplySureAdapter extends BaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();//实例化图片管理器
    private DisplayImageOptions options = ImageUtil.getCircularDisplayImageOptions3();//显示图片的配置

    private int viewType;

    private OnClick onClick;

    public interface OnClick {
        void onClick(View view, ApplySureBean applySureBean);
    }

    public ApplySureAdapter(Context context, List listData, int viewType) {
        super(context, listData);
        // Stored on the adapter and read by every ViewHolder; only 1 and 2 write the quantity
        // line, any other value leaves it as the layout or a recycled row left it.
        this.viewType = viewType;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHolder(convertView, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_apply_sure;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_apply_sure_image)
        ImageView imageView;
        @BindView(R.id.i_apply_sure_parts_name)
        TextView partsName;
        @BindView(R.id.i_apply_sure_c_parts_name)
        TextView cPartsName;
        @BindView(R.id.i_apply_sure_model)
        TextView model;
        @BindView(R.id.i_apply_sure_type)
        TextView type;
        @BindView(R.id.i_apply_sure_number)
        TextView number;
        @BindView(R.id.i_apply_sure_apply_number)
        TextView applyNumber;
        @BindView(R.id.i_apply_sure_remark)
        TextView remark;
        @BindView(R.id.i_apply_sure_sd)
        TextView sd;
        @BindView(R.id.i_apply_sure_ysd)
        TextView ysd;
        @BindView(R.id.i_apply_sure_ytj)
        TextView ytj;
        @BindView(R.id.i_apply_sure_btg)
        TextView btg;
        @BindView(R.id.i_apply_sure_yth)
        TextView yth;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Beans that are null are skipped, so every view keeps whatever a recycled row last
            // put in it.
            final ApplySureBean applySureBean = (ApplySureBean) getItemBean(position);
            if (applySureBean == null) {
                return;
            }
            //加载图片
            imageLoader.displayImage(applySureBean.getImage_full_path(), imageView, options);
            // Falls back to parts_name when spare_parts_name is empty, so either field can feed
            // the name lines below.
            String sparePartsName = applySureBean.getSpare_parts_name();
            if (TextUtils.isEmpty(sparePartsName)) {
                sparePartsName = applySureBean.getParts_name();
            }
            // With no c_parts_name, the single name goes into cPartsName as "名称" and partsName is
            // hidden; with one, the fallback name moves up to partsName as "类名称".
            String cPartsName = applySureBean.getC_parts_name();
            if (TextUtils.isEmpty(cPartsName)) {
                this.partsName.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(sparePartsName)) {
                    this.cPartsName.setVisibility(View.VISIBLE);
                    this.cPartsName.setText("名称：" + sparePartsName);
                } else {
                    this.cPartsName.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(sparePartsName)) {
                    this.partsName.setVisibility(View.VISIBLE);
                    this.partsName.setText("类名称：" + sparePartsName);
                } else {
                    this.partsName.setVisibility(View.GONE);
                }
                this.cPartsName.setVisibility(View.VISIBLE);
                this.cPartsName.setText("名称：" + cPartsName);
            }

            // Null getters print as the text "null" after the label, because string concatenation
            // does not skip them.
            this.model.setText("型号：" + applySureBean.getParts_model_name());
            this.type.setText("规格：" + applySureBean.getParts_specification());
            this.number.setText("编号：" + applySureBean.getParts_serial_number());

            // viewType here is the adapter field, not the holder's constructor argument, because
            // the inner class resolves the name to the outer field.
            switch (viewType) {
                case 1://领
                    this.applyNumber.setText("申领：" + applySureBean.getApply_num());
                    break;
                case 2:
                    this.applyNumber.setText("退还：" + applySureBean.getApply_num());
                    break;
            }

            if (!TextUtils.isEmpty(applySureBean.getCheck_remark())) {
                this.remark.setText(applySureBean.getCheck_remark());
                this.remark.setVisibility(View.VISIBLE);
            } else {
                this.remark.setVisibility(View.GONE);
            }

            // Hides every state label first, since rows are recycled and a label shown for an
            // earlier bean would otherwise stay visible.
            setGoneAll();
            // Integer.valueOf throws NumberFormatException on a null, empty or non-numeric state,
            // which would fail the whole bind; states other than 1, 3, 5, 7 and 9 leave all labels
            // hidden.
            switch (Integer.valueOf(applySureBean.getState())) {
                case 1:
                    this.ytj.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    this.btg.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    this.sd.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    this.yth.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    this.ysd.setVisibility(View.VISIBLE);
                    break;
            }

            // The listener is attached on every bind even when sd is hidden, and it captures this
            // row's bean so a click reports the bean currently shown.
            sd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.onClick(view, applySureBean);
                    }
                }
            });
        }

        private void setGoneAll() {
            this.sd.setVisibility(View.GONE);
            this.ysd.setVisibility(View.GONE);
            this.ytj.setVisibility(View.GONE);
            this.btg.setVisibility(View.GONE);
            this.yth.setVisibility(View.GONE);
        }
    }
}
