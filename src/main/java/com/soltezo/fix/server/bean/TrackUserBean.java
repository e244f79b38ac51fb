package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class TrackUserBean extends BaseBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String user_id;
        private String user_name;
        private String start_time;
        private String end_time;
        private String setout_lat;
        private String setout_lng;
        private String checkin_lat;
        private String checkin_lng;
        private String finish_lat;
        private String finish_lng;
        private boolean select;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSetout_lat() {
            return setout_lat;
        }

        public void setSetout_lat(String setout_lat) {
            this.setout_lat = setout_lat;
        }

        public String getSetout_lng() {
            return setout_lng;
        }

        public void setSetout_lng(String setout_lng) {
            this.setout_lng = setout_lng;
        }

        public String getCheckin_lat() {
            return checkin_lat;
        }

        public void setCheckin_lat(String checkin_lat) {
            this.checkin_lat = checkin_lat;
        }

        public String getCheckin_lng() {
            return checkin_lng;
        }

        public void setCheckin_lng(String checkin_lng) {
            this.checkin_lng = checkin_lng;
        }

        public String getFinish_lat() {
            return finish_lat;
        }

        public void setFinish_lat(String finish_lat) {
            this.finish_lat = finish_lat;
        }

        public String getFinish_lng() {
            return finish_lng;
        }

        public void setFinish_lng(String finish_lng) {
            this.finish_lng = finish_lng;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
