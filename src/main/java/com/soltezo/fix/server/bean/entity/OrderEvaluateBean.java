package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class OrderEvaluateBean extends BaseBean implements Serializable {
    private String user_name;
    private String dept_name;
    private String main_evaluate_cname;
    private String to_evaluate_cname;
    private String score_num;
    private String detail;
    private String head_img;
    private String evaluate_user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getMain_evaluate_cname() {
        return main_evaluate_cname;
    }

    public void setMain_evaluate_cname(String main_evaluate_cname) {
        this.main_evaluate_cname = main_evaluate_cname;
    }

    public String getTo_evaluate_cname() {
        return to_evaluate_cname;
    }

    public void setTo_evaluate_cname(String to_evaluate_cname) {
        this.to_evaluate_cname = to_evaluate_cname;
    }

    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getEvaluate_user_name() {
        return evaluate_user_name;
    }

    public void setEvaluate_user_name(String evaluate_user_name) {
        this.evaluate_user_name = evaluate_user_name;
    }
}
