/*
 * Shows the tags attached to an order as a flow of chips under a left heading, or a hint when
 * there are none, and on some screens lets the user open a tag picker. setData keeps the raw list
 * and turns each entry into a display name for the adapter; getData hands that same list back when
 * the view is clicked. load, run after the inherited type is set, picks per screen type the
 * arrow's visibility, the addLock flag and the click handler, and haveBottom also answers per
 * type. The view starts GONE, and only the REPORT and REPORT_ADD branch of load makes it visible
 * here.
 */
package com.soltezo.fix.server.ui.view.order_tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTagView extends BaseView {
    private View baseView;
    private Context context;

    private OnTagClick onTagClick;
    /**
     * Set together with the arrow's visibility by setAddVisble; load sets it true only for REPORT
     * and REPORT_ADD when the view is shown, and false everywhere else.
     */
    private boolean addLock = false;

    private LeftRedMark leftRedMark;//左标题
    private FlowTagLayout flowTagLayout;

    private TextView tv_tag_hint;
    private LinearLayout ll_tag;
    private LinearLayout ll_item;

    /**
     * Holds the list last passed to setData as is, null included, and is what the click handlers
     * wrap in a TagBean.
     */
    private List<TagBean.ListBean> data = null;


    private TextView empty;

    private ImageView arr;
    //标签适配器
    private DescribleTagsAdapter tagItemAdapter;


    @Override
    public int viewId() {
        return Constants.ORDER_TAG;
    }


    @Override
    public void clean() {
        // Passing null shows the hint, hides the tag row, clears data and sets hasData false.
        setData(null);
    }

    public OrderTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_order_tag, this, true);
        // Hidden from the start; load's REPORT and REPORT_ADD branch is the only code here that
        // makes it VISIBLE again.
        setVisibility(View.GONE);
        leftRedMark = baseView.findViewById(R.id.v_order_tag_left);
        flowTagLayout = baseView.findViewById(R.id.v_order_flow_tag);
        tv_tag_hint = baseView.findViewById(R.id.v_order_tag_hint);
        ll_tag = baseView.findViewById(R.id.v_order_tag_ll_tag);
        ll_item = baseView.findViewById(R.id.v_order_tag_ll_item);
        empty = baseView.findViewById(R.id.v_order_tag_empty);
        arr = baseView.findViewById(R.id.v_order_tag_arr);

        max = UserUtils.tagMax(context);
        leftRedMark.setLeftText("订单标签");

        // The adapter starts with no list until setData supplies one, and the flow layout is given
        // 10 as its max-line setting.
        tagItemAdapter = new DescribleTagsAdapter(context, null);
        flowTagLayout.setTagCheckedMode(0);
        flowTagLayout.setmMaxLine(10);
        flowTagLayout.setAdapter(tagItemAdapter);
    }

    //显示是否红点
    public void setRed(int visibility) {
        leftRedMark.setRed(visibility);
    }

    public void setLeftText(String t) {
        leftRedMark.setLeftText(t);
    }

    //显示是否空白
    public void setEmptyLine(boolean empty_line) {
        if (empty_line) {
            empty.setVisibility(VISIBLE);
        } else {
            empty.setVisibility(GONE);
        }
    }

    //显示是否可以添加该条目
    public void setAddVisble(int visble, boolean lock) {
        arr.setVisibility(visble);
        addLock = lock;
    }


    public boolean isAddLock() {
        return addLock;
    }

    public List<TagBean.ListBean> getData() {
        return data;
    }


    public void setData(List<TagBean.ListBean> d) {
        data = d;
        if (d != null && d.size() > 0) {
            hasData = true;
            tv_tag_hint.setVisibility(GONE);
            ll_tag.setVisibility(VISIBLE);
            // Builds a fresh display list on each call; a tag with a parent name is shown as
            // parent/child, so pname "A" and name "B" give "A/B", while a null or empty pname
            // shows the name alone.
            List<DescribleTagBean> describleTagBeans = new ArrayList<>();
            for (TagBean.ListBean bean : d) {
                DescribleTagBean describleTag = new DescribleTagBean();
                if (!TextUtils.isEmpty(bean.getTags_pname())) {
                    describleTag.setName(bean.getTags_pname() + "/" + bean.getTags_name());
                } else {
                    describleTag.setName(bean.getTags_name());
                }
                describleTagBeans.add(describleTag);
            }
            tagItemAdapter.setList(describleTagBeans);
        } else {
            // The adapter keeps its previous list here; hiding ll_tag is what stops old chips from
            // showing.
            tv_tag_hint.setVisibility(VISIBLE);
            ll_tag.setVisibility(GONE);
            hasData = false;
        }
    }


    @Override
    public int haveBottom() {
        // A null type yields 0 instead of throwing; only the four detail and deal order or task
        // types return 1.
        if (type != null) {
            switch (type) {
                case DETAIL_ORDER:
                case DETAIL_TASK:
                case DEAL_ORDER:
                case DEAL_TASK:
                    return 1;
            }
        }
        return 0;
    }

    @Override
    public void load() {
        // Unlike haveBottom, this switch has no null guard, so type must be set before load; types
        // not listed change nothing.
        switch (type) {
            case DEAL_ORDER://处理订单页面
            case DEAL_TASK://处理任务页面
                if (checkVisibility() == GONE) {
                    setAddVisble(GONE, false);
                    // A no-op listener replaces any earlier handler, so clicks do nothing on this
                    // screen while the view still receives them.
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    setAddVisble(VISIBLE, false);
                    setOnClickListener(new OnClickListener() {
                        // The listener reads onTagClick and getData at click time, so both may be
                        // set after load; a null data list is passed on inside the TagBean as is.
                        @Override
                        public void onClick(View view) {
                            TagBean tagBean = new TagBean();
                            tagBean.setList(getData());
                            if (onTagClick != null) {
                                onTagClick.onTagClick(view, tagBean);
                            }
                        }
                    });
                }
                break;
            case DETAIL_ORDER://查看订单
            case DETAIL_TASK://查看任务
            case DETAIL_REPORT://查看报修单
            case DEAL_REPORT://处理报修单
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION://处理报修单
            case DETAIL_REPORT_INSPECTION:
                setAddVisble(GONE, false);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case REPORT://发起报修
            case REPORT_ADD://追加报修
                // Here a GONE result hides the whole view rather than just the arrow, and no
                // listener is set.
                if (checkVisibility() == GONE) {
                    setVisibility(GONE);
                } else {
                    setAddVisble(VISIBLE, true);
                    setVisibility(VISIBLE);
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TagBean tagBean = new TagBean();
                            tagBean.setList(getData());
                            if (onTagClick != null) {
                                onTagClick.onTagClick(view, tagBean);
                            }
                        }
                    });
                }
                break;
        }
    }

    public void setOnTagClick(OnTagClick onTagClick) {
        this.onTagClick = onTagClick;
    }


    public interface OnTagClick {
        void onTagClick(View v, TagBean paths);
    }
}
