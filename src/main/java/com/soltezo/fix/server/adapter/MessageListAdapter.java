package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.MessageItem;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

/**
 * Conversation list whose row content is chosen by each message's jump_type.
 */
public class MessageListAdapter extends BaseAdapter {

    public MessageListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int i) {
        return new ViewHoder(view);
    }

    public void setNoticeRedPoint(boolean flag) {

        // Only the first item is changed, and views refresh only after the caller notifies the
        // adapter.
        if (getList() != null && getList().size() > 0) {
            if (flag) {
                ((IMBean) (getList().get(0))).setUnread_status(1);
            } else {
                ((IMBean) (getList().get(0))).setUnread_status(0);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {

        // Every item must be an IMBean; any other type makes this cast throw.
        IMBean bean = (IMBean) getItemBean(position);

        switch (bean.getJump_type()) {
            // 公司公告、工作通知
            case Constants.PUSHJUMP_APP_COMPANY_NOTICE:
            case Constants.PUSHJUMP_APP_WORK_MESSAGE:
                // Company notices (1010) and work notices (1020) share the view type -1, apart
                // from the base adapter's types.
                return -1;
        }
        return super.getItemViewType(position);
    }


    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_message_item)
        MessageItem messageItem;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int i) {
            super.showPosition(i);
            IMBean messageBean = (IMBean) getItemBean(i);
            // Jump types other than these six fill nothing, so a recycled row keeps its earlier
            // content.
            switch (messageBean.getJump_type()) {
                case Constants.PUSHJUMP_TYPE_BBS_ORDINARY:
                    setBBS_ORDINARY(messageBean);
                    break;
                case Constants.PUSHJUMP_APP_PROJECT:
                    setProjectMessage(messageBean);
                    break;
                case Constants.PUSHJUMP_APP_COMPANY_NOTICE:
                    setCompanyNotice(messageBean);
                    break;
                case Constants.PUSHJUMP_TYPE_BBS_COMPLAINT:
                    setPUSHJUMP_TYPE_BBS_COMPLAINT(messageBean);
                    break;
                case Constants.PUSHJUMP_TYPE_ORDERRTC_START:
                    setVideoMessage(messageBean);
                    break;
                case Constants.PUSHJUMP_APP_WORK_MESSAGE:
                    setWorkMessage(messageBean);
                    break;
            }

        }

        /**
         * 视频
         */
        private void setVideoMessage(IMBean messageBean) {
            messageItem.setImageOrName(messageBean.getUser_name(), messageBean.getToUserAvatar());
            messageItem.setTitle(messageBean.getToUserName());
            // The avatar comes from the other user, while the name passed for the image is the
            // message's own user_name.
            messageItem.setText(messageBean.getContent());
            messageItem.setTime(TimeUtils.getMessageTime(messageBean.getTime()));
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }

        /**
         * 工作
         */
        private void setWorkMessage(IMBean messageBean) {
            messageItem.setImageOrName(R.drawable.icon_message_work);
            messageItem.setTitle("工作通知");
            messageItem.setTime(TimeUtils.getMessageTime(messageBean.getTime()));
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }

        /**
         * 项目
         */
        private void setProjectMessage(IMBean messageBean) {
            messageItem.setImageOrName(R.drawable.icon_msg_project);
            messageItem.setTitle("项目通知");
            messageItem.setTime(TimeUtils.getMessageTime(messageBean.getTime()));
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }

        /**
         * 公司公告
         */
        private void setCompanyNotice(IMBean messageBean) {
            messageItem.setImageOrName("公司公告", UserUtils.getLogo(context));
            messageItem.setTitle("公司公告");
            // An empty time string, so company notice rows show no time.
            messageItem.setTime("");
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }

        /**
         * 论坛
         */
        private void setBBS_ORDINARY(IMBean messageBean) {
            String msg = "";
            // Message types 1 to 3 show placeholder labels; any other type besides 0 and 8 shows
            // an empty line.
            switch (messageBean.getMessage_type()) {
                case 0:
                    msg = messageBean.getBbs_message();
                    break;
                case 1:
                    msg = "[图片]";
                    break;
                case 2:
                    msg = "[语音]";
                    break;
                case 3:
                    msg = "[视频]";
                    break;
                case 8:
                    msg = messageBean.getBbs_message();
                    break;
            }
            messageItem.setImageOrName(R.drawable.icon_message_bbs);
            messageItem.setTitle(messageBean.getTitle());
            messageItem.setText(msg);
            messageItem.setTime(TimeUtils.getMessageTime(messageBean.getTime()));
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }

        /**
         * 论坛投诉
         */
        private void setPUSHJUMP_TYPE_BBS_COMPLAINT(IMBean messageBean) {
            String msg = "";
            switch (messageBean.getMessage_type()) {
                case 0:
                    msg = messageBean.getBbs_message();
                    break;
                case 1:
                    msg = "[图片]";
                    break;
                case 2:
                    msg = "[语音]";
                    break;
                case 3:
                    msg = "[视频]";
                    break;
                case 8:
                    msg = messageBean.getBbs_message();
                    break;
            }
            messageItem.setImageOrName(R.drawable.icon_message_complaint);
            messageItem.setTitle(messageBean.getTitle());
            messageItem.setText(msg);
            messageItem.setTime(TimeUtils.getMessageTime(messageBean.getTime()));
            messageItem.setRedPoint(messageBean.getUnread_status(), messageBean.getUnread_num());
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_message_list;
    }
}
