/*
 * Shows each fault type's name in a row built from the i_select_fault_phenomenon2 layout, using
 * the BaseAdapter base, whose holder factory also receives a position.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 故障现象
 */
public class SelectFaultPhenomenonAdapter2 extends BaseAdapter {
    private int type = 1;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public SelectFaultPhenomenonAdapter2(Context context, List list) {
        super(context, list);
        // Takes the shared Universal Image Loader instance, and ImageUtil's display options, when
        // the adapter is built.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayImageOptions();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_fault_phenomenon2;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view,int position) {
        // The position argument is not passed on; the holder reads its item in showPosition.
        return new ViewHoder(view);
    }

    public void setType(int type) {
        this.type = type;
    }


    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.name)
        TextView nameTv;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The cast requires every list item to be a FaultTypeBean; any other type throws
            // ClassCastException.
            FaultTypeBean bean = (FaultTypeBean) getItemBean(position);
            nameTv.setText(bean.getName());
        }
    }
}
