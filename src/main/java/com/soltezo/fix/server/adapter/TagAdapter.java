/*
 * Lists tag groups, one row per TagBean. Each row shows the group name, an optional prompt line
 * and a FlowTagLayout of that group's tags, fed by its own TagItemAdapter. Tapping a tag flips
 * that tag's select flag, redraws the inner adapter and then reports the change through the
 * TagSelect callback set on the outer adapter. Several tags in a row can be selected at once.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.ui.view.flow_manager.FlowLayoutManager;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagSelectListener;

import java.util.List;

/**
 * 标签
 */
public class TagAdapter extends BaseAdapter {
    public TagAdapter(Context context, List list) {
        super(context, list);
    }


    /**
     * Read when a tag is tapped, not when the row is bound. So a callback set after rows are
     * already bound still receives later taps, and null means taps only flip the flag.
     */
    private TagSelect tagSelect;

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int pos) {
        return new ViewHolder(view, pos);
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.v_tag_title)
        TextView title;

        @BindView(R.id.v_tag_title_info)
        TextView info;

        @BindView(R.id.line)
        TextView line;

        @BindView(R.id.v_tag)
        FlowTagLayout flowTagLayout;

        private TagItemAdapter tagItemAdapter;

        public ViewHolder(View itemView, int pos) {
            super(itemView, pos);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);
            // The cast assumes every item in the adapter's list is a TagBean; any other element
            // type throws ClassCastException.
            final TagBean tagBean = (TagBean) TagAdapter.this.getItemBean(position);

            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);


            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous group's tags. The tap listener below reads this field when a tap happens,
            // and gets whichever adapter the row holds at that time.
            tagItemAdapter = new TagItemAdapter(context, tagBean.getList());

            // The divider shows only when the group has at least one tag. A null or empty list
            // hides it.
            if(tagBean.getList() != null && tagBean.getList().size() > 0){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }

            title.setText(tagBean.getTags_name());

            if(!TextUtils.isEmpty(tagBean.getInstructions_prompt())){
                info.setText(tagBean.getInstructions_prompt());
                info.setVisibility(View.VISIBLE);
            }else{
                info.setVisibility(View.GONE);
            }

            // Multi mode lets several tags in one group stay checked together instead of each new
            // tap clearing the previous one.
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);

            flowTagLayout.setAdapter(tagItemAdapter);

            // Pushes the same list again after the adapter is attached to the FlowTagLayout.
            tagItemAdapter.setList(tagBean.getList());

            // A new listener is set on each bind, so the tapped position and tagBean always belong
            // to the group the row currently shows.
            flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int pos) {
                    List<TagBean.ListBean> listBeans = tagItemAdapter.getListData();
                    // Example: a tap on position 2 whose bean has select=false sets it to true,
                    // and a second tap sets it back to false. setList then redraws the tags so the
                    // selected state matches the flag.
                    listBeans.get(pos).setSelect(!listBeans.get(pos).isSelect());
                    tagItemAdapter.setList(listBeans);
                    // The bean passed on is taken from tagBean's own list at the same position,
                    // and the inner adapter is passed too so the receiver can call cancel() on it.
                    if (tagSelect!=null){
                        tagSelect.tagSelect(listBeans,tagBean.getList().get(pos),pos,tagItemAdapter);
                    }

                }
            });

        }

    }

    /**
     * Receives the inner adapter's list after the toggle, the tapped bean, its position and the
     * inner adapter itself.
     */
    public interface TagSelect {
        void tagSelect(List<TagBean.ListBean> list, TagBean.ListBean bean, int position, TagItemAdapter tagItemAdapter);
    }

    public void setTagSelect(TagSelect tagSelect) {
        this.tagSelect = tagSelect;
    }
}
