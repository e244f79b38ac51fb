package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PunchTheClockBean extends BaseBean implements Serializable {
    private int state;
    private int is_leave;
    private int is_off_duty_leave;
    private SetBean set;
    private String time;
    private int is_late;
    private int is_absenteeism;
    private int is_early;
    private int is_on_duty_lack_clock;
    private int is_off_duty_lack_clock;
    private String start_time;
    private String start_address;
    private String update_time;
    private String end_time;
    private String end_address;
    private String update_address;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(int is_leave) {
        this.is_leave = is_leave;
    }

    public int getIs_off_duty_leave() {
        return is_off_duty_leave;
    }

    public void setIs_off_duty_leave(int is_off_duty_leave) {
        this.is_off_duty_leave = is_off_duty_leave;
    }

    public SetBean getSet() {
        return set;
    }

    public void setSet(SetBean set) {
        this.set = set;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_late() {
        return is_late;
    }

    public void setIs_late(int is_late) {
        this.is_late = is_late;
    }

    public int getIs_absenteeism() {
        return is_absenteeism;
    }

    public void setIs_absenteeism(int is_absenteeism) {
        this.is_absenteeism = is_absenteeism;
    }

    public int getIs_early() {
        return is_early;
    }

    public void setIs_early(int is_early) {
        this.is_early = is_early;
    }

    public int getIs_on_duty_lack_clock() {
        return is_on_duty_lack_clock;
    }

    public void setIs_on_duty_lack_clock(int is_on_duty_lack_clock) {
        this.is_on_duty_lack_clock = is_on_duty_lack_clock;
    }

    public int getIs_off_duty_lack_clock() {
        return is_off_duty_lack_clock;
    }

    public void setIs_off_duty_lack_clock(int is_off_duty_lack_clock) {
        this.is_off_duty_lack_clock = is_off_duty_lack_clock;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getUpdate_address() {
        return update_address;
    }

    public void setUpdate_address(String update_address) {
        this.update_address = update_address;
    }

    public static class SetBean implements Serializable {
        private int is_position;
        private String limit_position;
        private String latitude;
        private String longitude;

        public int getIs_position() {
            return is_position;
        }

        public void setIs_position(int is_position) {
            this.is_position = is_position;
        }

        public String getLimit_position() {
            return limit_position;
        }

        public void setLimit_position(String limit_position) {
            this.limit_position = limit_position;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
