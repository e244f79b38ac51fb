/*
 * RecyclerView adapter that lists IMBean work notifications, all drawn with one row layout.
 * BaseAdapter inflates R.layout.i_diy_message_list_left for each row, and getViewHoder wraps that
 * view in a ViewHoder whose @BindView fields are filled by the matching ViewBinding class. On each
 * bind, showPosition sets the time, a fixed avatar label, the title and the content. It then asks
 * PushDoingUtils.pushShow whether the first text button should appear. A tap on that button passes
 * the position, the bean and BTN_TYPE.TEXTBTN1 to the listener registered through
 * setMessageBtnClick.
 */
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
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;

import java.util.List;

public class WorkMessageListAdapter extends BaseAdapter {

    /**
     * Optional listener. It is read when the tap happens, not at bind time, so it can be set or
     * replaced after rows are already showing.
     */
    private MessageBtnClick messageBtnClick;

    /**
     * Every element of mList must be an IMBean, because showPosition casts each item without
     * checking.
     */
    public WorkMessageListAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_diy_message_list_left;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHoder(view);
    }

    class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_diy_list_time)
        TextView time;

        @BindView(R.id.i_diy_list_left_name_image)
        NameImage nameImage;

        @BindView(R.id.i_diy_list_left_title)
        TextView title;


        @BindView(R.id.ii_diy_message_image)
        ImageView imageView;

        @BindView(R.id.ii_diy_message_image_text)
        TextView imageText;

        @BindView(R.id.ii_diy_message_text)
        TextView text;

        @BindView(R.id.ii_diy_message_text_btn_1)
        TextView textBtn1;
        @BindView(R.id.ii_diy_message_text_btn_2)
        TextView textBtn2;
        @BindView(R.id.ii_diy_message_text_btn_3)
        TextView textBtn3;
        @BindView(R.id.ii_diy_message_text_btn_1_line)
        TextView textBtn1Line;
        @BindView(R.id.ii_diy_message_text_btn_2_line)
        TextView textBtn2Line;
        @BindView(R.id.ii_diy_message_text_btn_3_line)
        TextView textBtn3Line;

        @BindView(R.id.ii_diy_message_btn_1)
        TextView btn1;
        @BindView(R.id.ii_diy_message_btn_2)
        TextView btn2;
        @BindView(R.id.ii_diy_message_btn_3)
        TextView btn3;
        @BindView(R.id.ii_diy_message_btn_1_line)
        TextView btn1Line;
        @BindView(R.id.ii_diy_message_btn_2_line)
        TextView btn2Line;
        @BindView(R.id.ii_diy_message_btn_3_line)
        TextView btn3Line;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // RecyclerView only binds positions below getItemCount, which is 0 for a null or empty
            // list, so here the item is never the null that getItemBean returns for an empty list.
            // An element of any other type throws ClassCastException.
            IMBean imBean = (IMBean) getItemBean(position);

            time.setText(TimeUtils.getMessageTime(imBean.getTime()));

            // The avatar shows the same label and the user's logo on every row, whatever the bean
            // holds.
            nameImage.setNameAndImage("工作通知", UserUtils.getLogo(context));
            nameImage.setRedPoint(0, 0);

            // TextUtils.isEmpty is true for both null and "", so a missing title falls back to the
            // fixed default title.
            if (!TextUtils.isEmpty(imBean.getTitle())) {
                title.setText(imBean.getTitle());
            } else {
                title.setText("消息通知");
            }

            // With empty content the text view is cleared, so a recycled holder never shows
            // the previous row's content.
            if (!TextUtils.isEmpty(imBean.getContent())) {
                text.setText(imBean.getContent());
            } else {
                text.setText("");
            }

            // Only the value 1 shows the first text button. Every other value hides the button and
            // its line.
            int pushType = PushDoingUtils.pushShow(imBean);

            if (pushType == 1) {
                //显示查看按钮

                textBtn1Line.setVisibility(View.VISIBLE);
                textBtn1.setVisibility(View.VISIBLE);

                // The button label depends on checkIsMainCompany: "查看" when it returns true,
                // "切换并查看" otherwise.
                if (PushDoingUtils.checkIsMainCompany(imBean)) {
                    textBtn1.setText("查看");
                } else {
                    textBtn1.setText("切换并查看");
                }


            } else {
                // The button and its line are set to GONE explicitly because holders are recycled:
                // a row bound earlier with type 1 would otherwise keep a visible button.
                textBtn1Line.setVisibility(View.GONE);
                textBtn1.setVisibility(View.GONE);
            }


            // A new listener is attached on every bind and replaces the earlier one. It captures
            // this bind's position and bean, and it is attached even when the button is hidden.
            textBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageBtnClick != null) {
                        messageBtnClick.onClick(position, imBean, BTN_TYPE.TEXTBTN1);
                    }
                }
            });


        }
    }


    /**
     * Button identifiers passed to MessageBtnClick. Of these, this adapter sends only TEXTBTN1.
     */
    public enum BTN_TYPE {
        TEXTBTN1, TEXTBTN2, TEXTBTN3,
        BTN1, BTN2, BTN3
    }

    public interface MessageBtnClick {
        void onClick(int position, IMBean imBean, BTN_TYPE btnType);
    }

    /**
     * Passing null turns button taps into no-ops, because the click handler checks for null first.
     */
    public void setMessageBtnClick(MessageBtnClick messageBtnClick) {
        this.messageBtnClick = messageBtnClick;
    }
}
