/*
 * Reads and updates locally stored IMBean messages through LitePal. The messages are grouped by
 * jump_type: 45 and 46 are BBS and complaint messages, 1013 are project messages, and "work"
 * messages are every type outside nonWorkTypes. Unread state is the loc_read column as "0" or "1".
 * The count methods count "0", and the mark-read methods write "1". The type lists are joined into
 * the SQL as literal IN lists, while user ids, order ids and message numbers are passed as bound
 * arguments. Paged and grouped reads go through MyLitePal.find, which accepts GROUP BY and LIMIT
 * clauses.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.ContentValues;

import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;

import java.util.List;

import org.litepal.LitePal;

public class IMDButil {

    private final int OFFSET = 10;

    /**
     * This is a literal SQL fragment placed after "in", so it must remain a parenthesised,
     * comma-separated list of numbers.
     */
    private String bbsComplaintTypes = "(45,46)";

    /**
     * Any jump_type not in this list counts as a work message.
     */
    private String nonWorkTypes = "(45,46,41,1013,42)";




    /**
     * Returns true when at least one stored message has this msg_num, across all users.
     */
    public static boolean checkHaveMessageForMsgId(String msgId) {

        List<IMBean> list = LitePal.where("msg_num = ?", msgId).find(IMBean.class);
        if (list != null && list.size() >= 1) {
            return true;
        }
        return false;
    }

    public void saveMessage(IMBean imBean) {
        imBean.save();
    }




    /**
     * Grouping by order_id and jump_type gives one row per BBS or complaint conversation, ordered
     * by time DESC. No limit is passed, so every group is returned.
     */
    public List<IMBean> getBBSGroupByOrderId(String userId, int page) {

        String[] value = new String[]{"userId = ? and jump_type in " + bbsComplaintTypes, userId};
        String limit = OFFSET*(page - 1) + "," + OFFSET;


        List<IMBean> list = MyLitePal.find(IMBean.class, null,
                value,
                "order_id , jump_type", "time DESC",null, false);
        return list;
    }


    public int getUNReadcount(String userId, String jumpType, String orderId) {

        // Counts unread messages in a single conversation. The loc_read value is bound as the
        // string "0".
        return LitePal.where("userId = ? and jump_type = ? and order_id = ? and loc_read = ?",
                userId, jumpType, orderId, "0").count(IMBean.class);
    }

    public void delete(String userId, int jumpType, String orderId) {
        LitePal.deleteAll(IMBean.class, "userId = ? and jump_type = ? and order_id = ?",
                userId, String.valueOf(jumpType), orderId);
    }

    //是否存在未读
    public int haveUNReadcount(String userId) {

        // Counts unread BBS and complaint messages across all of the user's orders.
        return LitePal.where("userId = ? and jump_type in " + bbsComplaintTypes + " and loc_read = ?",
                userId, "0").count(IMBean.class);

    }

    //获取工作信息的未读
    public int getWorkMessageUNReadcount(String userId) {

        return LitePal.where("userId = ? and jump_type not in " + nonWorkTypes + " and loc_read = ?",
                userId, "0").count(IMBean.class);

    }

    //获取项目消息的未读
    public int getProjectUNReadcount(String userId) {

        return LitePal.where("userId = ? and jump_type = 1013 and loc_read = ?",
                userId, "0").count(IMBean.class);

    }

    public void setAllWorkMessageRead(String userId) {
        ContentValues values = new ContentValues();
        values.put("loc_read", "1");
        // Marks every work message of the user as read, whatever its current loc_read value.
        LitePal.updateAll(IMBean.class, values, "userId = ? and jump_type not in " + nonWorkTypes,
                userId);
    }

    public void setAllBBSRead(String userId, String orderId) {
        ContentValues values = new ContentValues();
        values.put("loc_read", "1");
        // Only jump_type 45 messages of this order that are still unread are changed.
        // setAllComplaintRead does the same for 46.
        LitePal.updateAll(IMBean.class, values, "userId = ? and jump_type = ? and order_id = ? and loc_read = ?",
                userId, String.valueOf(45), orderId, "0");
    }

    public void setAllComplaintRead(String userId, String orderId){
        ContentValues values = new ContentValues();
        values.put("loc_read", "1");
        LitePal.updateAll(IMBean.class, values, "userId = ? and jump_type = ? and order_id = ? and loc_read = ?",
                userId, String.valueOf(46), orderId, "0");
    }

    public void setAllProjectRead(String userId) {
        ContentValues values = new ContentValues();
        values.put("loc_read", "1");
        LitePal.updateAll(IMBean.class, values, "userId = ? and jump_type = 1013",
                userId);
    }


    public List<IMBean> getAllWorkMessage(String userId, int page) {

        String[] value = new String[]{"userId = ? and jump_type not in " + nonWorkTypes, userId};
        // Pages start at 1 and hold 200 rows. Page 1 gives "0,200" and page 3 gives "400,200".
        String limit = (page - 1) * 200 + "," + 200;

        List<IMBean> list = MyLitePal.find(IMBean.class, null, value, null, "time DESC", limit, false);
        return list;
    }

    public void clearAllWorkMessage(String userId) {

        String[] value = new String[]{"userId = ? and jump_type not in " + nonWorkTypes, userId};
        // value[0] is the WHERE clause and value[1] its single argument, passed to the deleteAll
        // inherited from LitePal.
        MyLitePal.deleteAll(IMBean.class, value[0], value[1]);

    }

    public List<IMBean> getAllProjectMessage(String userId, int page) {

        String[] value = new String[]{"userId = ? and jump_type = 1013", userId};
        String limit = (page - 1) * 200 + "," + 200;

        List<IMBean> list = MyLitePal.find(IMBean.class, null, value, null, "time DESC", limit, false);
        return list;
    }

    public void clearAllProjectMessage(String userId) {

        String[] value = new String[]{"userId = ? and jump_type = 1013", userId};
        MyLitePal.deleteAll(IMBean.class, value[0], value[1]);

    }
    public void setRead(String userId, String msgNum) {
        ContentValues values = new ContentValues();
        values.put("loc_read", "1");
        // Only an unread message of jump_type 61 with this msg_num is marked read.
        LitePal.updateAll(IMBean.class, values, "userId = ? and msg_num = ? and jump_type = ? and loc_read = ?",
                userId, msgNum, String.valueOf(61),"0");
    }
    //通过msgNum判断消息是否存在
    public boolean haveData(String msgNum) {
        return LitePal.where("msg_num = ?", msgNum).count(IMBean.class) > 0;

    }
    //查询视频请求是否存在
    public boolean haveRoomTokenData(String msgNum) {

        // Looks in the RoomTokenBean table rather than the IMBean messages.
        return LitePal.where("msg_num = ?", msgNum).count(RoomTokenBean.class) > 0;

    }

}
