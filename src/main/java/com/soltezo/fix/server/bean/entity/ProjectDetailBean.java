package com.soltezo.fix.server.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProjectDetailBean extends BaseBean implements Serializable {
    private boolean canAdd;
    private ProjectBean project;
    private String id;
    private String project_id;
    private int is_operation;
    private String name;
    private List<UserListBean> user_list;
    private String create_user_name;
    private String addtime;
    private String describe;
    private String plan_start_date_time;
    private String plan_end_date_time;
    private String no_solve_problem_number;
    private String total_problem_number;
    private String project_task_of_order_number;
    private String is_start_operation;
    private Uptoken qiniu;
    private boolean edit;
    private String project_state;
    private int is_reset_start_operation;
    private String customer_name;
    private String project_number;
    private List<UserListBean> relation_user_list;
    private String total_lower_tasks_collect;
    private String total_tasks_collect;
    private String total_lower_tasks;
    private String total_tasks;
    private String lower_task_completed_number;
    private String lower_task_deferred_number;
    private String lower_task_unfinish_number;
    private String state;
    private String create_user_id;
    private String is_task_collect;
    private String pid;
    private String pids;
    private String pids_names;
    private String real_start_date_time;
    private String real_end_date_time;

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPlan_start_date_time() {
        return plan_start_date_time;
    }

    public void setPlan_start_date_time(String plan_start_date_time) {
        this.plan_start_date_time = plan_start_date_time;
    }

    public String getPlan_end_date_time() {
        return plan_end_date_time;
    }

    public void setPlan_end_date_time(String plan_end_date_time) {
        this.plan_end_date_time = plan_end_date_time;
    }

    public String getNo_solve_problem_number() {
        return no_solve_problem_number;
    }

    public void setNo_solve_problem_number(String no_solve_problem_number) {
        this.no_solve_problem_number = no_solve_problem_number;
    }

    public String getTotal_problem_number() {
        return total_problem_number;
    }

    public void setTotal_problem_number(String total_problem_number) {
        this.total_problem_number = total_problem_number;
    }

    public String getProject_task_of_order_number() {
        return project_task_of_order_number;
    }

    public void setProject_task_of_order_number(String project_task_of_order_number) {
        this.project_task_of_order_number = project_task_of_order_number;
    }

    public String getIs_start_operation() {
        return is_start_operation;
    }

    public void setIs_start_operation(String is_start_operation) {
        this.is_start_operation = is_start_operation;
    }

    public Uptoken getQiniu() {
        return qiniu;
    }

    public void setQiniu(Uptoken qiniu) {
        this.qiniu = qiniu;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getProject_state() {
        return project_state;
    }

    public void setProject_state(String project_state) {
        this.project_state = project_state;
    }

    public int getIs_reset_start_operation() {
        return is_reset_start_operation;
    }

    public void setIs_reset_start_operation(int is_reset_start_operation) {
        this.is_reset_start_operation = is_reset_start_operation;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getProject_number() {
        return project_number;
    }

    public void setProject_number(String project_number) {
        this.project_number = project_number;
    }

    public List<UserListBean> getRelation_user_list() {
        return relation_user_list;
    }

    public void setRelation_user_list(List<UserListBean> relation_user_list) {
        this.relation_user_list = relation_user_list;
    }

    public String getTotal_lower_tasks_collect() {
        return total_lower_tasks_collect;
    }

    public void setTotal_lower_tasks_collect(String total_lower_tasks_collect) {
        this.total_lower_tasks_collect = total_lower_tasks_collect;
    }

    public String getTotal_tasks_collect() {
        return total_tasks_collect;
    }

    public void setTotal_tasks_collect(String total_tasks_collect) {
        this.total_tasks_collect = total_tasks_collect;
    }

    public String getTotal_lower_tasks() {
        return total_lower_tasks;
    }

    public void setTotal_lower_tasks(String total_lower_tasks) {
        this.total_lower_tasks = total_lower_tasks;
    }

    public String getTotal_tasks() {
        return total_tasks;
    }

    public void setTotal_tasks(String total_tasks) {
        this.total_tasks = total_tasks;
    }

    public String getLower_task_completed_number() {
        return lower_task_completed_number;
    }

    public void setLower_task_completed_number(String lower_task_completed_number) {
        this.lower_task_completed_number = lower_task_completed_number;
    }

    public String getLower_task_deferred_number() {
        return lower_task_deferred_number;
    }

    public void setLower_task_deferred_number(String lower_task_deferred_number) {
        this.lower_task_deferred_number = lower_task_deferred_number;
    }

    public String getLower_task_unfinish_number() {
        return lower_task_unfinish_number;
    }

    public void setLower_task_unfinish_number(String lower_task_unfinish_number) {
        this.lower_task_unfinish_number = lower_task_unfinish_number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getIs_task_collect() {
        return is_task_collect;
    }

    public void setIs_task_collect(String is_task_collect) {
        this.is_task_collect = is_task_collect;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getPids_names() {
        return pids_names;
    }

    public void setPids_names(String pids_names) {
        this.pids_names = pids_names;
    }

    public String getReal_start_date_time() {
        return real_start_date_time;
    }

    public void setReal_start_date_time(String real_start_date_time) {
        this.real_start_date_time = real_start_date_time;
    }

    public String getReal_end_date_time() {
        return real_end_date_time;
    }

    public void setReal_end_date_time(String real_end_date_time) {
        this.real_end_date_time = real_end_date_time;
    }

    private boolean isProject;

    @JSONField(serialize = false, deserialize = false)
    public boolean isProject() {
        return isProject;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setProject(boolean project) {
        isProject = project;
    }

    public static class UserListBean implements Serializable {
        private String mobile;
        private String user_name;
        private String user_id;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
