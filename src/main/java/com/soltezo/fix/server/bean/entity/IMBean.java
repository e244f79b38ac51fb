/*
 * Stores one message or notification record as flat fields that LitePal can persist, since the
 * class extends LitePalSupport, and that Java serialization can carry, since it implements
 * Serializable. Most fields are strings that start null; the int fields start at 0, except
 * jump_type, which starts at -1. Accessors store and return values unchanged, and toString joins
 * every declared field into one line. Fields are declared in several places in the class body,
 * which Java allows, so getters placed above a field's declaration still work.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances LitePal's save and delete methods, which map these
 * fields to table columns, so renaming or retyping a field changes the stored column as well. No
 * serialVersionUID is declared, so changing the fields also changes the serialization id Java
 * computes.
 */
public class IMBean extends LitePalSupport implements Serializable {

    /**
     * A freshly built bean reports jump_type -1 until a setter runs, while fix_type,
     * notification_type and loc_read start at 0. Because int fields cannot be null, an absent
     * value reads as these defaults.
     */
    private int id, jump_type = -1, fix_type = 0,notification_type = 0,loc_read = 0;
    /**
     * This single declaration covers thirty-five String fields. userId and user_id are two
     * separate fields with separate accessors, so setting one never updates the other.
     */
    private String content, android_sound, company_id, title, order_service_id,
            ios_sound, state, order_task_id, order_id, order_check_id, time, userId, msg_num, roomName,
            customer_company_name, invite_user_mobile, invite_user_id, company_name,
            invite_avatar_new, user_mobile, encode_str, record_id, invite_user_name,
            user_name, type, customer_company_id, user_id, avatar_new, url, bbs_message, bbs_image, create_user_id, red_point, complaint_state,arraignment_id;
    /**
     * The send_time field is an int, unlike the String fields time and msg_time; the three are
     * stored independently and none is derived from another.
     */
    private int message_type,toUserType,send_time;

    private String project_id, project_task_id;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_task_id() {
        return project_task_id;
    }

    public void setProject_task_id(String project_task_id) {
        this.project_task_id = project_task_id;
    }

    /**
     * The msg_time field is declared after this getter. Java resolves fields by name across the
     * whole class body, so the order of declarations has no effect here.
     */
    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    private String msg_time;
    private String delay_type;

    public String getDelay_type() {
        return delay_type;
    }

    public void setDelay_type(String delay_type) {
        this.delay_type = delay_type;
    }

    public String getArraignment_id() {
        return arraignment_id;
    }

    public void setArraignment_id(String arraignment_id) {
        this.arraignment_id = arraignment_id;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    /**
     * Both unread counters start at 0 and change only through their setters; nothing here
     * increments them or keeps unread_num consistent with unread_status.
     */
    private int unread_status = 0;
    private int unread_num = 0;
    private String toUserName;
    private String toUserAvatar;

    public int getUnread_status() {
        return unread_status;
    }

    public void setUnread_status(int unread_status) {
        this.unread_status = unread_status;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getComplaint_state() {
        return complaint_state;
    }

    public void setComplaint_state(String complaint_state) {
        this.complaint_state = complaint_state;
    }

    //添加红点表示
    public String getRed_point() {
        // The red_point value is a string, not a boolean. A caller testing it should put the
        // constant on the left of equals, so that a null field yields false rather than a
        // NullPointerException.
        return red_point;
    }

    public void setRed_point(String red_point) {
        this.red_point = red_point;
    }

    /**
     * The loc_read value is an int starting at 0 and is not linked to unread_status or red_point;
     * each is set separately.
     */
    public int getLoc_read() {
        return loc_read;
    }

    public void setLoc_read(int loc_read) {
        this.loc_read = loc_read;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getBbs_image() {
        return bbs_image;
    }

    public void setBbs_image(String bbs_image) {
        this.bbs_image = bbs_image;
    }

    public String getBbs_message() {
        return bbs_message;
    }

    public void setBbs_message(String bbs_message) {
        this.bbs_message = bbs_message;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    /**
     * Returns the int id, which is 0 before anything sets it; unlike the many String ids in this
     * class, it compares correctly with ==.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns -1 for a bean whose jump_type was never set, so callers that branch on this value
     * need a case for -1.
     */
    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getAndroid_sound() {
        return android_sound;
    }

    public void setAndroid_sound(String android_sound) {
        this.android_sound = android_sound;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getIos_sound() {
        return ios_sound;
    }

    public void setIos_sound(String ios_sound) {
        this.ios_sound = ios_sound;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_check_id() {
        return order_check_id;
    }

    public void setOrder_check_id(String order_check_id) {
        this.order_check_id = order_check_id;
    }

    public int getFix_type() {
        return fix_type;
    }

    public void setFix_type(int fix_type) {
        this.fix_type = fix_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * getUserId and getUser_id read different fields, so use the one whose setter the producer of
     * the bean actually called.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCustomer_company_name() {
        return customer_company_name;
    }

    public void setCustomer_company_name(String customer_company_name) {
        this.customer_company_name = customer_company_name;
    }

    public String getInvite_user_mobile() {
        return invite_user_mobile;
    }

    public void setInvite_user_mobile(String invite_user_mobile) {
        this.invite_user_mobile = invite_user_mobile;
    }

    public String getInvite_user_id() {
        return invite_user_id;
    }

    public void setInvite_user_id(String invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getInvite_avatar_new() {
        return invite_avatar_new;
    }

    public void setInvite_avatar_new(String invite_avatar_new) {
        this.invite_avatar_new = invite_avatar_new;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    /**
     * The encode_str value is stored and returned exactly as given; no encoding or decoding
     * happens in this class.
     */
    public String getEncode_str() {
        return encode_str;
    }

    public void setEncode_str(String encode_str) {
        this.encode_str = encode_str;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getInvite_user_name() {
        return invite_user_name;
    }

    public void setInvite_user_name(String invite_user_name) {
        this.invite_user_name = invite_user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomer_company_id() {
        return customer_company_id;
    }

    public void setCustomer_company_id(String customer_company_id) {
        this.customer_company_id = customer_company_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_new() {
        return avatar_new;
    }

    public void setAvatar_new(String avatar_new) {
        this.avatar_new = avatar_new;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The toUserType and send_time ints read 0 until set, while the related toUserName and
     * toUserAvatar strings read null.
     */
    public int getToUserType() {
        return toUserType;
    }

    public void setToUserType(int toUserType) {
        this.toUserType = toUserType;
    }

    /**
     * send_time is a Java int, so it cannot hold any value above 2147483647; a long argument must
     * be narrowed explicitly before this setter accepts it.
     */
    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(int notification_type) {
        this.notification_type = notification_type;
    }

    /**
     * Builds the text from every field declared in this class, including user_mobile and
     * invite_user_mobile, so logging the result writes those values too. A newly added field
     * appears only if it is also appended here.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the word null, so an unset title prints as
        // title='null'.
        return "IMBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", jump_type=" + jump_type +
                ", android_sound='" + android_sound + '\'' +
                ", company_id='" + company_id + '\'' +
                ", title='" + title + '\'' +
                ", order_service_id='" + order_service_id + '\'' +
                ", ios_sound='" + ios_sound + '\'' +
                ", state='" + state + '\'' +
                ", order_task_id='" + order_task_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", order_check_id='" + order_check_id + '\'' +
                ", fix_type=" + fix_type +
                ", time='" + time + '\'' +
                ", userId='" + userId + '\'' +
                ", msg_num='" + msg_num + '\'' +
                ", roomName='" + roomName + '\'' +
                ", customer_company_name='" + customer_company_name + '\'' +
                ", invite_user_mobile='" + invite_user_mobile + '\'' +
                ", invite_user_id='" + invite_user_id + '\'' +
                ", company_name='" + company_name + '\'' +
                ", invite_avatar_new='" + invite_avatar_new + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", encode_str='" + encode_str + '\'' +
                ", record_id='" + record_id + '\'' +
                ", invite_user_name='" + invite_user_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", type='" + type + '\'' +
                ", customer_company_id='" + customer_company_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", avatar_new='" + avatar_new + '\'' +
                ", url='" + url + '\'' +
                ", bbs_message='" + bbs_message + '\'' +
                ", bbs_image='" + bbs_image + '\'' +
                ", create_user_id='" + create_user_id + '\'' +
                ", red_point='" + red_point + '\'' +
                ", complaint_state='" + complaint_state + '\'' +
                ", arraignment_id='" + arraignment_id + '\'' +
                ", message_type=" + message_type +
                ", toUserType=" + toUserType +
                ", send_time=" + send_time +
                ", notification_type=" + notification_type +
                ", loc_read=" + loc_read +
                ", unread_num=" + unread_num +
                ", unread_status=" + unread_status +
                ", toUserName='" + toUserName + '\'' +
                ", toUserAvatar='" + toUserAvatar + '\'' +
                ", delay_type='" + delay_type + '\'' +
                ", msg_time='" + msg_time + '\'' +
                ", project_id='" + project_id + '\'' +
                ", project_task_id='" + project_task_id + '\'' +
                '}';
    }
}
