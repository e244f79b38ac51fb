/*
 * Holds one cycle check job record as a mutable bean: private fields, each paired with a getter
 * and setter that store and return the value unchanged, with no validation, parsing or derived
 * values. It extends BaseBean and is Serializable, so every non-null field, including the nested
 * Uptoken, travels with the object when it is serialized. No order of calls is required: any field
 * may be read before it is set, giving null for String and object fields and 0 for int fields.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and previously serialized instances can then no longer be read
 * back.
 */
public class CycleCheckJobBean extends BaseBean implements Serializable {

    private String id;
    /**
     * Every time value in this class is kept as a String with no format check, so a caller
     * comparing raw values gets a lexical comparison unless it parses them first.
     */
    private String job_time;
    private String company_id;
    private String company_name;
    private String check_id;
    private String check_name;
    /**
     * The four level ids are independent fields; nothing ties them to company_id or to each other,
     * so a caller filling them must keep them consistent itself.
     */
    private String one_level_company_id;
    private String two_level_company_id;
    private String three_level_company_id;
    private String four_level_company_id;
    /**
     * The *_config values are primitive ints, so an unset one reads as 0 and cannot be told apart
     * from one explicitly set to 0.
     */
    private int state_config;
    private int remark_config;
    private int video_abnormal_config;

    /**
     * Accessor names keep the field's underscores, so JavaBeans introspection reports this
     * property as video_abnormal_config, the same spelling as the field; renaming only the field
     * or only the accessors splits the two names.
     */
    public int getVideo_abnormal_config() {
        return video_abnormal_config;
    }

    public void setVideo_abnormal_config(int video_abnormal_config) {
        this.video_abnormal_config = video_abnormal_config;
    }

    private int value_config;
    private int image_config;
    private int video_config;

    /**
     * Start and end are set through separate setters, and nothing checks that one comes before the
     * other or that both are present.
     */
    private String check_start_time;
    private String check_end_time;
    private String sync_id;
    private String sync_company_id;

    /**
     * These two values are stored independently, so updating one through its setter leaves the
     * other unchanged.
     */
    private String last_check_time;
    private String last_check_state;
    private String create_uid;
    private String modify_uid;
    /**
     * status is a free-form String; no set of allowed values is enforced here.
     */
    private String status;
    private String addtime;
    private String modtime;
    private String rectime;

    /**
     * The Uptoken is held by reference; because this class is Serializable, serializing a bean
     * with a non-null qiniu succeeds only if Uptoken is serializable as well, otherwise a
     * NotSerializableException is thrown.
     */
    private Uptoken qiniu;

    public Uptoken getQiniu() {
        return qiniu;
    }

    public void setQiniu(Uptoken qiniu) {
        this.qiniu = qiniu;
    }

    /**
     * Stored as an int rather than a boolean, so any value is accepted; nothing here limits it to
     * 0 and 1.
     */
    private int is_time_out;

    public int getIs_time_out() {
        return is_time_out;
    }

    public void setIs_time_out(int is_time_out) {
        this.is_time_out = is_time_out;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_time() {
        return job_time;
    }

    public void setJob_time(String job_time) {
        this.job_time = job_time;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCheck_id() {
        return check_id;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public String getOne_level_company_id() {
        return one_level_company_id;
    }

    public void setOne_level_company_id(String one_level_company_id) {
        this.one_level_company_id = one_level_company_id;
    }

    public String getTwo_level_company_id() {
        return two_level_company_id;
    }

    public void setTwo_level_company_id(String two_level_company_id) {
        this.two_level_company_id = two_level_company_id;
    }

    public String getThree_level_company_id() {
        return three_level_company_id;
    }

    public void setThree_level_company_id(String three_level_company_id) {
        this.three_level_company_id = three_level_company_id;
    }

    public String getFour_level_company_id() {
        return four_level_company_id;
    }

    public void setFour_level_company_id(String four_level_company_id) {
        this.four_level_company_id = four_level_company_id;
    }

    public int getState_config() {
        return state_config;
    }

    public void setState_config(int state_config) {
        this.state_config = state_config;
    }

    public int getRemark_config() {
        return remark_config;
    }

    public void setRemark_config(int remark_config) {
        this.remark_config = remark_config;
    }

    public int getValue_config() {
        return value_config;
    }

    public void setValue_config(int value_config) {
        this.value_config = value_config;
    }

    public int getImage_config() {
        return image_config;
    }

    public void setImage_config(int image_config) {
        this.image_config = image_config;
    }

    public int getVideo_config() {
        return video_config;
    }

    public void setVideo_config(int video_config) {
        this.video_config = video_config;
    }

    public String getCheck_start_time() {
        return check_start_time;
    }

    public void setCheck_start_time(String check_start_time) {
        this.check_start_time = check_start_time;
    }

    public String getCheck_end_time() {
        return check_end_time;
    }

    public void setCheck_end_time(String check_end_time) {
        this.check_end_time = check_end_time;
    }

    public String getSync_id() {
        return sync_id;
    }

    public void setSync_id(String sync_id) {
        this.sync_id = sync_id;
    }

    public String getSync_company_id() {
        return sync_company_id;
    }

    public void setSync_company_id(String sync_company_id) {
        this.sync_company_id = sync_company_id;
    }

    public String getLast_check_time() {
        return last_check_time;
    }

    public void setLast_check_time(String last_check_time) {
        this.last_check_time = last_check_time;
    }

    public String getLast_check_state() {
        return last_check_state;
    }

    public void setLast_check_state(String last_check_state) {
        this.last_check_state = last_check_state;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getModify_uid() {
        return modify_uid;
    }

    public void setModify_uid(String modify_uid) {
        this.modify_uid = modify_uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }
}
