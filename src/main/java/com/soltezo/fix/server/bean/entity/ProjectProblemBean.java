package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProjectProblemBean extends BaseBean implements Serializable {
    private String project_id;
    private String project_task_id;
    private String id;
    private String project_task_name;
    private String create_user_name;
    private String addtime;
    private String finish_time;
    private String mobile;
    private String describe;
    private List<ProjectProblemImageBean> images;
    private List<ProjectProblemImageBean> videos;
    private String state;
    private String create_user_id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_task_name() {
        return project_task_name;
    }

    public void setProject_task_name(String project_task_name) {
        this.project_task_name = project_task_name;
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

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ProjectProblemImageBean> getImages() {
        return images;
    }

    public void setImages(List<ProjectProblemImageBean> images) {
        this.images = images;
    }

    public List<ProjectProblemImageBean> getVideos() {
        return videos;
    }

    public void setVideos(List<ProjectProblemImageBean> videos) {
        this.videos = videos;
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
}
