package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PollingCheckBean extends BaseBean implements Serializable {
    private String id;
    private String check_name;
    private int state_config;
    private int text_config;
    private int value_config;
    private int image_config;
    private String statement;
    private int state;
    private String text;
    private String value;
    private String unit;
    private List<MediaBean> image_list;
    private String check_user_id;
    private String check_user_name;
    private String check_time_format;
    private boolean checkMust;
    private String check_id;
    private boolean tempFocus;
    private int text_config_abnormal_is_required;
    private int value_config_abnormal_is_required;
    private int image_config_abnormal_is_required;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public int getState_config() {
        return state_config;
    }

    public void setState_config(int state_config) {
        this.state_config = state_config;
    }

    public int getText_config() {
        return text_config;
    }

    public void setText_config(int text_config) {
        this.text_config = text_config;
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

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<MediaBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<MediaBean> image_list) {
        this.image_list = image_list;
    }

    public String getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(String check_user_id) {
        this.check_user_id = check_user_id;
    }

    public String getCheck_user_name() {
        return check_user_name;
    }

    public void setCheck_user_name(String check_user_name) {
        this.check_user_name = check_user_name;
    }

    public String getCheck_time_format() {
        return check_time_format;
    }

    public void setCheck_time_format(String check_time_format) {
        this.check_time_format = check_time_format;
    }

    public boolean isCheckMust() {
        return checkMust;
    }

    public void setCheckMust(boolean checkMust) {
        this.checkMust = checkMust;
    }

    public String getCheck_id() {
        return check_id;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }

    public boolean isTempFocus() {
        return tempFocus;
    }

    public void setTempFocus(boolean tempFocus) {
        this.tempFocus = tempFocus;
    }

    public int getText_config_abnormal_is_required() {
        return text_config_abnormal_is_required;
    }

    public void setText_config_abnormal_is_required(int text_config_abnormal_is_required) {
        this.text_config_abnormal_is_required = text_config_abnormal_is_required;
    }

    public int getValue_config_abnormal_is_required() {
        return value_config_abnormal_is_required;
    }

    public void setValue_config_abnormal_is_required(int value_config_abnormal_is_required) {
        this.value_config_abnormal_is_required = value_config_abnormal_is_required;
    }

    public int getImage_config_abnormal_is_required() {
        return image_config_abnormal_is_required;
    }

    public void setImage_config_abnormal_is_required(int image_config_abnormal_is_required) {
        this.image_config_abnormal_is_required = image_config_abnormal_is_required;
    }

    public static class ImageListBean extends MediaBean {
        private File mIconFilePath;

        public File getmIconFilePath() {
            return mIconFilePath;
        }

        public void setmIconFilePath(File mIconFilePath) {
            this.mIconFilePath = mIconFilePath;
        }
    }
}
