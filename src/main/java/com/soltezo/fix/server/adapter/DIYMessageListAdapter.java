/*
 * Feeds a RecyclerView with chat-style message rows built from BBSBean items, with three row
 * kinds: left, right and a one-line system row. getType compares each item's user id with the
 * signed-in user's id from UserUtils; in COMPLAINT mode it also singles out items of type 8. The
 * layout and holder factories below supply the three row kinds, and each holder's showPosition
 * fills its views from the bean at its position. Older messages are prepended through
 * fetchMoreComplete, which inserts them at the front and then scrolls so the row the user was
 * looking at stays in view.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapterMultipleType;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.BBSBean;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DIYMessageListAdapter extends BaseAdapterMultipleType {

    /**
     * Read only by getType, to look up the signed-in user's id.
     */
    private Context context;
    /**
     * Receives image taps from left and right rows. It stays null until setOnClick is called, and
     * taps are ignored while it is null.
     */
    private OnClick _onClick;
    /**
     * Loader instance and display options used for type 1 image bodies. Both are fetched once in
     * the constructor.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Selects which rule getType applies. It is fixed at construction.
     */
    private ADAPTER_TYPE type;

    public enum ADAPTER_TYPE {
        BBS, COMPLAINT
    }

    /**
     * Used only by fetchMoreComplete to restore the scroll position. If it is null, no scrolling
     * happens.
     */
    private RecyclerView mRecyclerView;

    /**
     * mList goes to the base adapter. The holders and getType cast every element to BBSBean, so
     * the list must hold only BBSBean items.
     */
    public DIYMessageListAdapter(RecyclerView mRecyclerView, Context context, List mList, ADAPTER_TYPE type) {
        super(context, mList);
        this.context = context;
        this.mRecyclerView = mRecyclerView;
        this.type = type;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage60Options();
    }

    @Override
    protected int getFirstItemLayoutId() {
        return R.layout.i_bbs_left;
    }

    @Override
    protected int getSecondItemLayoutId() {
        return R.layout.i_bbs_right;
    }

    @Override
    protected int getSystemItemLayoutId() {
        return R.layout.i_bbs_system;
    }

    /**
     * Each holder factory pairs with the layout of the same kind above. The holder's bound ids
     * must exist in that layout.
     */
    @Override
    protected MyBaseViewHolder getFirstViewHoder(View view) {
        return new LeftViewHoder(view);
    }

    @Override
    protected MyBaseViewHolder getSecondViewHoder(View view) {
        return new RightViewHoder(view);
    }

    @Override
    protected MyBaseViewHolder getSystemViewHoder(View view) {
        return new SystemViewHoder(view);
    }

    /**
     * Row that shows only the message text. Unlike the other two holders, it accepts a null bean
     * and leaves the previous text in place.
     */
    public class SystemViewHoder extends MyBaseViewHolder {


        public SystemViewHoder(View view) {
            super(view);
        }

        @BindView(R.id.i_bbs_system_text)
        TextView name;

        @Override
        public void showPosition(final int position) {
            BBSBean bean = (BBSBean) getItemBean(position);

            if (bean == null) {
                return;
            }

            name.setText(bean.getBbs_message());
        }
    }

    /**
     * Row built on the left layout. It shows the sender name with an optional role, the avatar,
     * the send time, and one body that is either a text block or an image block.
     */
    public class LeftViewHoder extends MyBaseViewHolder {

        public LeftViewHoder(View view) {
            super(view);
        }

        @BindView(R.id.i_bbs_left_name_img)
        NameImage nameImage;

        @BindView(R.id.i_bbs_left_name)
        TextView name;

        @BindView(R.id.i_bbs_ly1)
        LinearLayout linearLayout1;

        @BindView(R.id.i_bbs_text)
        TextView text;

        @BindView(R.id.i_bbs_ly2)
        LinearLayout linearLayout2;

        @BindView(R.id.i_bbs_image)
        PhotoView imageView;

        @BindView(R.id.i_bbs_left_time)
        TextView time;

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            BBSBean bean = (BBSBean) getItemBean(position);

            // A role, when present, is appended in parentheses: name N with role R shows as
            // "N(R)".
            name.setText(bean.getUser_name());
            if (!TextUtils.isEmpty(bean.getRole())) {
                name.append("(" + bean.getRole() + ")");
            }
            nameImage.setNameAndImag_C(bean.getUser_name(), bean.getUser_avatar());
            // Declared final so the click listener below opens the image from this bind.
            final String img = bean.getBbs_image();
            // The type picks the body. 0 shows the message text; 1 hides the text block and loads
            // the image; 2 and 3 show a fixed label instead of the message. Any other value
            // changes neither block, so a recycled row keeps what its last bind showed.
            int type = bean.getType();
            if (type == 0) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, bean.getBbs_message());
                // Lets any clickable spans in the text react to taps.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (type == 1) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                imageLoader.displayImage(img, imageView, options);
            } else if (type == 2) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, "[音频]");
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (type == 3) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, "[视频]");
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }

            time.setText(TimeUtils.getMessageTime(bean.getAddtime()));

            // The listener is replaced on every bind, so it carries this bean's image URL. It is
            // attached for every type, even when the image block is hidden.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_onClick != null) {
                        _onClick.onImageClick(v, img, imageView);
                    }
                }
            });

        }
    }

    /**
     * Binds the same way as LeftViewHoder, but on the right layout with its own name, avatar and
     * time ids. Changes to one holder usually need the same change in the other.
     */
    public class RightViewHoder extends MyBaseViewHolder {

        public RightViewHoder(View view) {
            super(view);
        }

        @BindView(R.id.i_bbs_right_name_img)
        NameImage nameImage;

        @BindView(R.id.i_bbs_right_name)
        TextView name;

        @BindView(R.id.i_bbs_ly1)
        LinearLayout linearLayout1;

        @BindView(R.id.i_bbs_text)
        TextView text;

        @BindView(R.id.i_bbs_ly2)
        LinearLayout linearLayout2;

        @BindView(R.id.i_bbs_image)
        PhotoView imageView;

        @BindView(R.id.i_bbs_right_time)
        TextView time;

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            BBSBean bean = (BBSBean) getItemBean(position);

            name.setText(bean.getUser_name());
            if (!TextUtils.isEmpty(bean.getRole())) {
                name.append("(" + bean.getRole() + ")");
            }
            nameImage.setNameAndImag_C(bean.getUser_name(), bean.getUser_avatar());
            final String img = bean.getBbs_image();
            int type = bean.getType();
            if (type == 0) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, bean.getBbs_message());
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (type == 1) {
                linearLayout1.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                imageLoader.displayImage(img, imageView, options);
            } else if (type == 2) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, "[音频]");
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (type == 3) {
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                identifyFaceExpression(text, "[视频]");
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }

            time.setText(TimeUtils.getMessageTime(bean.getAddtime()));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_onClick != null) {
                        _onClick.onImageClick(v, img, imageView);
                    }
                }
            });
        }


    }

    /**
     * Null or empty input becomes an empty string, so the view is cleared instead of keeping old
     * text. The text is wrapped in a SpannableString and no spans are added.
     */
    public static void identifyFaceExpression(TextView textView, String input) {
        String str = "";
        if (TextUtils.isEmpty(input)) {
            str = "";
        } else
            str = input;
        SpannableString spannableString = new SpannableString(str);
        textView.setText(spannableString);
    }

    /**
     * Called on a tap on a row's image, with the tapped view, the bean's image URL and the
     * PhotoView.
     */
    public interface OnClick {
        void onImageClick(View view, String url, PhotoView imageView);
    }

    public void setOnClick(OnClick click) {
        _onClick = click;
    }

    /**
     * Returns 2 when the item's user id equals the signed-in user's id, and 1 otherwise. In
     * COMPLAINT mode, an item of type 8 returns 3 before that check. For example, a COMPLAINT item
     * of type 8 posted by the current user still gets 3.
     */
    @Override
    protected int getType(int position) {
        switch (type) {
            case BBS:
                BBSBean item = (BBSBean) getItemBean(position);
                if (item.getUser_id().equals(UserUtils.getUserId(context)))
                    return 2;
                else
                    return 1;
            case COMPLAINT:
                BBSBean item1 = (BBSBean) getItemBean(position);
                if (item1.getType() == 8)
                    return 3;
                else {
                    if (item1.getUser_id().equals(UserUtils.getUserId(context)))
                        return 2;
                    else
                        return 1;
                }
            // Reached only if ADAPTER_TYPE gains a value that has no case here.
            default:
                return 1;
        }

    }

    /**
     * Prepends older messages and then restores the scroll position. A null list counts as zero
     * new rows.
     */
    public void fetchMoreComplete(List list) {
        addFrontData(list);

        fetchMoreComplete(list == null ? 0 : list.size());
    }

    /**
     * count is the number of rows just inserted at the front. Example: 20 rows are prepended while
     * row 0 is the first visible one. The former first row now sits at 20, so scrolling to 20
     * keeps it in view.
     */
    public void fetchMoreComplete(int count) {

        // Rebinds whatever row is now at position 0, which after a prepend is the first of the
        // newly added items.
        notifyItemChanged(0);
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager lm;
            lm = mRecyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                /* 通过保持滚动前后第一个可见的Item来让界面看起来滚动到了一个合适的位置 */
                int firstVisibleItem = ((LinearLayoutManager) lm)
                        .findFirstVisibleItemPosition();
                // With a linear layout, the scroll is adjusted only when the first visible row was
                // 0.
                if (firstVisibleItem == 0) {
                    mRecyclerView.scrollToPosition(0 + count);
                }
            } else {
                // With any other layout manager, the list always jumps to count.
                mRecyclerView.scrollToPosition(count);
            }
        }
    }

    /**
     * Null or empty lists return without any change or notification. Otherwise, rows are inserted
     * at index 0 and exactly that range is reported, so existing rows shift down by list.size().
     */
    public void addFrontData(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mList.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }
}
