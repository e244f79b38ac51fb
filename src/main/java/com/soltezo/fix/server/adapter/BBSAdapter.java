/*
 * Feeds a RecyclerView chat list of BBSBean messages, with three row kinds, each with its own
 * layout id and holder factory: other users' messages, the signed-in user's messages, and system
 * notices. getType picks the kind for each position, and each holder's showPosition fills its
 * views from the bean at that position. Older messages are inserted at the front through
 * fetchMoreComplete, which also scrolls so the rows already on screen stay in view. Taps on a
 * message image go to the OnClick listener given to setOnClick.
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

public class BBSAdapter extends BaseAdapterMultipleType<BBSBean> {

    private RecyclerView mRecyclerView;
    private OnClick _onClick;
    private Context context;

    /**
     * type must be given here because getType switches on it; a null type makes that switch throw
     * a NullPointerException.
     */
    public BBSAdapter(RecyclerView mRecyclerView, Context context, List<BBSBean> list, ADAPTER_TYPE type) {
        super(context, list);

        this.context = context;
        this.mRecyclerView = mRecyclerView;
        this.type = type;

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage60Options();

    }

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


    //1 左侧（他人），2 右侧（自己），3 系统消息
    @Override
    protected int getType(int position) {

        // In BBS mode a row is only left or right, decided by comparing the sender id with the
        // signed-in user's id. In COMPLAINT mode a bean of type 8 becomes a system row first; for
        // example a type-8 bean sent by the user still returns 3, because the type check runs
        // before the id check.
        switch (type) {
            case BBS:

                BBSBean msgBean = getItemBean(position);

                // getUser_id() is the receiver of equals, so a bean with a null sender id throws
                // here.
                if (msgBean.getUser_id().equals(UserUtils.getUserId(context))) {
                    return 2;
                } else {
                    return 1;
                }

            case COMPLAINT:

                BBSBean complaintBean = getItemBean(position);

                if (complaintBean.getType() == 8) {

                    return 3;

                } else if (complaintBean.getUser_id().equals(UserUtils.getUserId(context))) {

                    return 2;

                } else {

                    return 1;

                }
        }
        // Both current enum cases return above, so this is reached only if ADAPTER_TYPE gains a
        // constant without its own case.
        return 1;
    }

    //设置监听接口
    public void setOnClick(OnClick onClick) {

        // The field is read when an image is tapped, not when a row is bound, so a listener set
        // after rows are shown still gets their taps.
        _onClick = onClick;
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
     * Chooses which rule getType applies; only COMPLAINT can yield system rows.
     */
    public enum ADAPTER_TYPE {
        BBS, COMPLAINT
    }

    private ADAPTER_TYPE type;
    private ImageLoader imageLoader;
    /**
     * Shared by both message holders for every image they load.
     */
    private DisplayImageOptions options;


    /**
     * Receives the tapped view, the bean's bbs_image string and the row's PhotoView.
     */
    public interface OnClick {
        void onImageClick(View view, String bbs_image, PhotoView imageView);
    }

    /**
     * Its fields are filled by BBSAdapter$LeftViewHoder_ViewBinding from these same ids.
     */
    public class LeftViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_bbs_left_name_img)
        NameImage nameImage;
        @BindView(R.id.i_bbs_left_name)
        TextView name;
        @BindView(R.id.i_bbs_left_time)
        TextView time;
        @BindView(R.id.i_bbs_ly1)
        LinearLayout linearLayout1;
        @BindView(R.id.i_bbs_text)
        TextView text;
        @BindView(R.id.i_bbs_ly2)
        LinearLayout linearLayout2;
        @BindView(R.id.i_bbs_image)
        PhotoView imageView;

        public LeftViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {

            super.showPosition(position);

            BBSBean itemBean = getItemBean(position);

            name.setText(itemBean.getUser_name());
            // The role is appended only when non-empty; user name A with role B shows as A(B).
            if (!TextUtils.isEmpty(itemBean.getRole())) {

                name.append("(" + itemBean.getRole() + ")");
            }

            // Final so the click listener below sends the image of the bean bound now; binding the
            // holder again installs a new listener.
            final String img = itemBean.getBbs_image();

            nameImage.setNameAndImag_C(itemBean.getUser_name(), itemBean.getUser_avatar());


            // Types 2 and 3 show a fixed label in place of the message. Any other type changes
            // neither layout nor text, so a reused holder keeps what the previous row showed.
            switch (itemBean.getType()) {
                case 0://文字
                    if (true) {
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.GONE);
                        identifyFaceExpression(text, itemBean.getBbs_message());
                        // LinkMovementMethod lets clickable spans in the text take taps; the
                        // SpannableString set by identifyFaceExpression adds none itself.
                        text.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    break;
                case 1://图片
                    if (true) {
                        linearLayout1.setVisibility(View.GONE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        // Only this case loads an image; text rows hide the PhotoView with
                        // linearLayout2 but leave its old bitmap.
                        imageLoader.displayImage(img, imageView, options);
                    }
                    break;
                case 2: {//音频
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    identifyFaceExpression(text, "[音频]");
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }

                case 3: {//视频

                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    identifyFaceExpression(text, "[视频]");

                    text.setMovementMethod(LinkMovementMethod.getInstance());

                    break;
                }

            }

            time.setText(TimeUtils.getMessageTime(itemBean.getAddtime()));

            // The listener is attached for every message type, though the image is visible only
            // for type 1 rows.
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
     * Its fields are filled by BBSAdapter$RightViewHoder_ViewBinding; apart from the ids it fills
     * its views the same way LeftViewHoder does.
     */
    public class RightViewHoder extends MyBaseViewHolder {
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

        public RightViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {

            super.showPosition(position);

            BBSBean itemBean = getItemBean(position);

            name.setText(itemBean.getUser_name());
            if (!TextUtils.isEmpty(itemBean.getRole())) {

                name.append("(" + itemBean.getRole() + ")");
            }

            nameImage.setNameAndImag_C(itemBean.getUser_name(), itemBean.getUser_avatar());

            // Effectively final, so the listener below can capture it and send the image of the
            // bean bound now.
            String img = itemBean.getBbs_image();
            // As in the left row, types other than 0 to 3 leave the layouts and text from the
            // previously bound bean.
            switch (itemBean.getType()) {
                case 0://文字
                    if (true) {
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.GONE);
                        identifyFaceExpression(text, itemBean.getBbs_message());

                        text.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    break;
                case 1://图片
                    if (true) {
                        linearLayout1.setVisibility(View.GONE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(img, imageView, options);
                    }
                    break;
                case 2: {//音频
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    identifyFaceExpression(text, "[音频]");
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                }

                case 3: {//视频

                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    identifyFaceExpression(text, "[视频]");
                    text.setMovementMethod(LinkMovementMethod.getInstance());

                    break;
                }

            }

            time.setText(TimeUtils.getMessageTime(itemBean.getAddtime()));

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
     * Its single field is filled by BBSAdapter$SystemViewHoder_ViewBinding.
     */
    public class SystemViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_bbs_system_text)
        TextView name;

        public SystemViewHoder(View view) {
            super(view);
        }

        /**
         * Unlike the message holders it skips super.showPosition and returns early on a null bean,
         * which leaves the previous text in place.
         */
        @Override
        public void showPosition(int position) {
            BBSBean itemBean = getItemBean(position);

            if (itemBean == null) return;

            name.setText(itemBean.getBbs_message());
        }
    }

    /**
     * Null or empty content becomes "", so the TextView is cleared rather than given null; the
     * SpannableString wraps the text without adding spans.
     */
    public static void identifyFaceExpression(TextView tv, String contentt) {
        String content = TextUtils.isEmpty(contentt) ? "" : contentt;
        SpannableString spannableString = new SpannableString(content);
        tv.setText(spannableString);
    }


    /**
     * data must be non-null: addFrontData skips a null list, but data.size() is then read here.
     */
    public void fetchMoreComplete(List<BBSBean> data) {
        addFrontData(data);

        fetchMoreComplete(data.size());
    }

    /**
     * If the first visible row is 0, the list jumps forward by count rows so the message that was
     * on top stays on screen; with 20 older messages inserted it scrolls to position 20. With a
     * null or non-linear layout manager it scrolls to count without that check, and with no
     * RecyclerView it does not scroll.
     */
    public void fetchMoreComplete(int count) {
        notifyItemChanged(0);
        int position = 0;
        //让页面停留在当前位置
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == position) {

                    mRecyclerView.scrollToPosition(position + count);
                }
            } else {
                mRecyclerView.scrollToPosition(count);
            }
        }
    }

    /**
     * 头部插入数据
     */
    public void addFrontData(List<BBSBean> data) {
        // Null or empty lists are skipped; addAll at index 0 keeps the new rows in their given
        // order ahead of the old ones, and the range notify reports exactly positions 0 to size-1
        // as new.
        if (data != null && !data.isEmpty()) {
            mList.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

}
