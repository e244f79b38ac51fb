package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.AddProgressBean;
import com.soltezo.fix.server.bean.entity.ProgressBean;
import java.io.Serializable;
import java.util.List;

/**
 * The progress of one order: its steps, the current stage, reminders and appointments.
 */
public class ProgressListBean extends BaseBean implements Serializable {

    private StageBean stage;
    private ReminderBean reminder;
    private List<ProgressBean> list;
    private List<AddProgressBean> added_progress;
    private List<AppointmentBean> appointment_list;

    public StageBean getStage() {
        return stage;
    }

    public void setStage(StageBean stage) {
        this.stage = stage;
    }

    public ReminderBean getReminder() {
        return reminder;
    }

    public void setReminder(ReminderBean reminder) {
        this.reminder = reminder;
    }

    public List<ProgressBean> getList() {
        return list;
    }

    public void setList(List<ProgressBean> list) {
        this.list = list;
    }

    public List<AddProgressBean> getAdded_progress() {
        return added_progress;
    }

    public void setAdded_progress(List<AddProgressBean> added_progress) {
        this.added_progress = added_progress;
    }

    public List<AppointmentBean> getAppointment_list() {
        return appointment_list;
    }

    public void setAppointment_list(List<AppointmentBean> appointment_list) {
        this.appointment_list = appointment_list;
    }

    public static class StageBean implements Serializable {

        private int state;
        private String state_time;
        private String add_time;
        private String finish_time;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_time() {
            return state_time;
        }

        public void setState_time(String state_time) {
            this.state_time = state_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }
    }

    public static class ReminderBean implements Serializable {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
        }
    }

    public static class AppointmentBean implements Serializable {

        private String appointment_time;
        private String appointment_time_desc;

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getAppointment_time_desc() {
            return appointment_time_desc;
        }

        public void setAppointment_time_desc(String appointment_time_desc) {
            this.appointment_time_desc = appointment_time_desc;
        }
    }
}
