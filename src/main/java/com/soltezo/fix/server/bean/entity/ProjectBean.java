package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class ProjectBean extends BaseBean implements Serializable {
    private int is_task_collect;
    private String name;
    private String id;
    private String customer_name;
    private String project_number;
    private String manager_names;
    private int task_completed_number;
    private int total_tasks;
    private int task_deferred_number;
    private String no_solve_problem_number;
    private String total_problem_number;
    private String state;
    private boolean canAdd;
    private boolean project;
    private String project_id;
    private int is_operation;
    private String real_start_date_time;
    private String plan_start_date_time;
    private String real_end_date_time;
    private String plan_end_date_time;

    public ProjectBean() {
    }

    public ProjectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getIs_task_collect() {
        return is_task_collect;
    }

    public void setIs_task_collect(int is_task_collect) {
        this.is_task_collect = is_task_collect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getManager_names() {
        return manager_names;
    }

    public void setManager_names(String manager_names) {
        this.manager_names = manager_names;
    }

    public int getTask_completed_number() {
        return task_completed_number;
    }

    public void setTask_completed_number(int task_completed_number) {
        this.task_completed_number = task_completed_number;
    }

    public int getTotal_tasks() {
        return total_tasks;
    }

    public void setTotal_tasks(int total_tasks) {
        this.total_tasks = total_tasks;
    }

    public int getTask_deferred_number() {
        return task_deferred_number;
    }

    public void setTask_deferred_number(int task_deferred_number) {
        this.task_deferred_number = task_deferred_number;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public boolean isProject() {
        return project;
    }

    public void setProject(boolean project) {
        this.project = project;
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

    public String getReal_start_date_time() {
        return real_start_date_time;
    }

    public void setReal_start_date_time(String real_start_date_time) {
        this.real_start_date_time = real_start_date_time;
    }

    public String getPlan_start_date_time() {
        return plan_start_date_time;
    }

    public void setPlan_start_date_time(String plan_start_date_time) {
        this.plan_start_date_time = plan_start_date_time;
    }

    public String getReal_end_date_time() {
        return real_end_date_time;
    }

    public void setReal_end_date_time(String real_end_date_time) {
        this.real_end_date_time = real_end_date_time;
    }

    public String getPlan_end_date_time() {
        return plan_end_date_time;
    }

    public void setPlan_end_date_time(String plan_end_date_time) {
        this.plan_end_date_time = plan_end_date_time;
    }
}
