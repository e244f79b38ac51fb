/*
 * Builds a labelled row that shows either a placeholder text or a flow layout of tags. The tags
 * come from several bean types, converted to DescribleTagBean names for one shared adapter. init
 * attaches DescribleTagsAdapter to the flow layout. setOrderTagData, setFaultPhenomenonData2 and
 * clearData also switch between tags and placeholder and record the last list in `data`.
 * setEnginner moves the flow layout onto the engineer adapter, after which the tag setters update
 * an adapter that is no longer displayed.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.adapter.EnginnerNameAdapter;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.InoutTypeBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class RowFlow extends LinearLayout {
    private Context context;
    public TextView left_text_red_star;
    public AlignTextView left_text;
    public TextView left_text2,left_space;
    public FlowTagLayout flow_tag;
    public TextView conter_text;

    public ImageView right_arr;

    private View baseView;

    private DescribleTagsAdapter tagItemAdapter;
    private EnginnerNameAdapter enginnerNameAdapter;



    /**
     * Last list given to setOrderTagData or setFaultPhenomenonData2, or null after clearData;
     * getOrderTagData returns it as is.
     */
    List<TagBean.ListBean> data;

    public DescribleTagsAdapter getTagItemAdapter() {
        return tagItemAdapter;
    }

    public RowFlow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public RowFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
        initAttributes(attrs);
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_flow_linear_layout, this, true);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        left_text_red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);

        conter_text = (TextView) baseView.findViewById(R.id.conter_text);
        left_space = (TextView) baseView.findViewById(R.id.left_space);
        flow_tag = (FlowTagLayout) baseView.findViewById(R.id.flow_tag);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);

        // Both adapters start without data. Only the tag adapter is attached here, with checked
        // mode 0 and at most 10 lines.
        tagItemAdapter = new DescribleTagsAdapter(context, null);
        enginnerNameAdapter = new EnginnerNameAdapter(context,null);
        flow_tag.setTagCheckedMode(0);
        flow_tag.setmMaxLine(10);
        flow_tag.setAdapter(tagItemAdapter);
    }
    //属性获取
    private void initAttributes(AttributeSet attrs) {
        // Visibility codes here are the View constants (0, 4, 8) with View.GONE as default, unlike
        // the 0/1/2 codes RowEditView reads from the same styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.row_view);
        String left_text_content_r = a.getString(7);
        int left_text_r = a.getInt(8, View.GONE);
        int left_text2_r = a.getInt(9, View.GONE);
        String contant_text_r = a.getString(1);
        int edit_text_visibility_r = a.getInt(3, View.GONE);
        a.getString(15);
        a.getInt(16, View.GONE);
        int right_arr_r = a.getInt(0, View.GONE);
        a.getInt(12, View.GONE);

        if (!TextUtils.isEmpty(left_text_content_r)) {
            left_text.setText(left_text_content_r);
            left_text2.setText(left_text_content_r);
        }
        setVisibility(left_text, left_text_r);
        setVisibility(left_text2, left_text2_r);

        // Placeholder text is set only when non-empty; its visibility comes from its own
        // attribute.
        if (!TextUtils.isEmpty(contant_text_r))
            conter_text.setText(contant_text_r);
        setVisibility(conter_text, edit_text_visibility_r);

        setVisibility(right_arr, right_arr_r);

    }

    private void setVisibility(View v, int visibility) {
        // Matches View.VISIBLE, INVISIBLE and GONE; any other value, such as 1, leaves the view
        // unchanged.
        switch (visibility) {
            case View.VISIBLE:
                v.setVisibility(View.VISIBLE);
                break;

            case View.INVISIBLE:
                v.setVisibility(View.INVISIBLE);
                break;

            case View.GONE:
                v.setVisibility(View.GONE);
                break;
        }
    }
    //设置标题
    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }
    //空格
    public void setLeftSpace(int space) {
        // The value goes straight to setVisibility, so pass View.VISIBLE, INVISIBLE or GONE.
        left_space.setVisibility(space);
    }

    //直接设置List<DescribleTagBean>
    public void setDescribleTagData(List<DescribleTagBean> data) {
        // Replaces the adapter list without changing whether tags or placeholder are visible, and
        // without touching `data`.
        tagItemAdapter.setList(data);
    }

    /**
     * InoutTypeBean转换为DescribleTagBean
     */
    public List<DescribleTagBean> changeInoutTypeBeanToDescribleTagBean(List<InoutTypeBean> list) {

        // Builds a new list without touching the adapter; each tag carries its source bean through
        // setData alongside its name. The for-each needs a non-null list.
        List<DescribleTagBean> it = new ArrayList<DescribleTagBean>();
        for (InoutTypeBean iff : list) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            describleTagBean.setName(iff.getName());
            describleTagBean.setData(iff);
            it.add(describleTagBean);
        }
        return it;
    }

    public List<TagBean.ListBean> getOrderTagData(){

        return data;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Returns the row to its placeholder state: no recorded list, flow hidden, adapter
        // emptied.
        data = null;
        flow_tag.setVisibility(View.GONE);
        conter_text.setVisibility(View.VISIBLE);
        tagItemAdapter.setList(null);
    }
    /**
     * 订单标签
     * @param data
     */
    public void setOrderTagData(List<TagBean.ListBean> data) {
        this.data = data;

        // A null list shows the placeholder. An empty non-null list still shows the flow, with no
        // tags.
        if (data != null) {
            List<DescribleTagBean> describleTagBeans = new ArrayList<>();
            for (TagBean.ListBean info : data) {
                DescribleTagBean describleTagBean = new DescribleTagBean();
                describleTagBean.setMaxLine(info.getMaxLine());
                // Parent and child names are joined, e.g. "Screen" and "Cracked" give
                // "Screen/Cracked"; without a parent only the child name is used.
                if (!TextUtils.isEmpty(info.getTags_pname())) {
                    describleTagBean.setName(info.getTags_pname() + "/" + info.getTags_name());
                }else {
                    describleTagBean.setName(info.getTags_name());
                }
                describleTagBeans.add(describleTagBean);
            }
            flow_tag.setVisibility(View.VISIBLE);
            conter_text.setVisibility(View.GONE);
            tagItemAdapter.setList(describleTagBeans);
        } else {
            flow_tag.setVisibility(View.GONE);
            conter_text.setVisibility(View.VISIBLE);
            tagItemAdapter.setList(null);
        }
    }
    /**
     * 工单标签
     * @param data
     */
    public void setFaultPhenomenonData2(List<TagBean.ListBean> data) {
        this.data = data;

        if (data != null) {
            List<DescribleTagBean> describleTagBeans = new ArrayList<>();
            for (TagBean.ListBean info : data) {
                DescribleTagBean describleTagBean = new DescribleTagBean();
                describleTagBean.setMaxLine(info.getMaxLine());
                // Opposite preference to setOrderTagData: the child name alone, or the parent name
                // only when the child is empty.
                if (!TextUtils.isEmpty(info.getTags_name())) {
                    describleTagBean.setName(info.getTags_name());
                }else {
                    describleTagBean.setName(info.getTags_pname());
                }
                describleTagBeans.add(describleTagBean);
            }
            flow_tag.setVisibility(View.VISIBLE);
            conter_text.setVisibility(View.GONE);
            tagItemAdapter.setList(describleTagBeans);
        } else {
            flow_tag.setVisibility(View.GONE);
            conter_text.setVisibility(View.VISIBLE);
            tagItemAdapter.setList(null);
        }
    }
    /*
     *故障现象datas
      * @param fnfs
   */
    public void setFaultPhenomenonData(List<FaultTypeBean> fnfs) {

        List<DescribleTagBean> d = new ArrayList<>();
        for (FaultTypeBean s : fnfs) {
            DescribleTagBean describleTagBean = new DescribleTagBean();
            describleTagBean.setMaxLine(s.getMaxLine());
            // Joins up to three levels with "/", skipping an empty middle or child name, e.g.
            // "Power", "" and "Fuse" give "Power/Fuse". The parent name is always prepended.
            describleTagBean.setName(s.getP_fault_type_name() + (!TextUtils.isEmpty(s.getFault_type_name()) ? ("/" + s.getFault_type_name()) : "") + (!TextUtils.isEmpty(s.getC_fault_type_name()) ? ("/" + s.getC_fault_type_name()) : ""));
            // Overrides the max line just copied from the bean, so every tag here gets 3.
            describleTagBean.setMaxLine(3);
            d.add(describleTagBean);
        }

        // Visibility and `data` are left unchanged.
        tagItemAdapter.setList(d);
    }

    public void setEnginner(List<ServiceOrderBean.WorkUserListEntity> data,OnTagClickListener onTagClickListener){
        // Replaces the flow adapter and its click listener; nothing in this class puts the tag
        // adapter back.
        flow_tag.setAdapter(enginnerNameAdapter);
        enginnerNameAdapter.setList(data);
        flow_tag.setOnTagClickListener(onTagClickListener);
    }
}
