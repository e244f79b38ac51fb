package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.WorkUserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartmentBean extends BaseBean implements Serializable {
    private String name;
    private String id;
    private boolean check;
    private int dept_type;
    private int dept_id;
    /** Users picked in this department; the pickers clear and refill it, so it starts empty. */
    private List<WorkUserBean.ListBean> list = new ArrayList<>();
    private int lower_level_count;
    private String servicer_dept_id;
    private String servicer_dept_name;
    private String company_id;
    private String full_path_pnames;
    private String dept_pid;
    private String dept_pids;
    private String province_name;
    private String province;
    private String city_name;
    private String city;
    private String district_name;
    private String district;
    private String sort;
    private String is_common;
    private List<UserBean> user_list;
    private boolean select;
    private DepartmentBean.DepartmentInviteDataBean department_invite_data;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getDept_type() {
        return dept_type;
    }

    public void setDept_type(int dept_type) {
        this.dept_type = dept_type;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public List<WorkUserBean.ListBean> getList() {
        return list;
    }

    public void setList(List<WorkUserBean.ListBean> list) {
        this.list = list;
    }

    public int getLower_level_count() {
        return lower_level_count;
    }

    public void setLower_level_count(int lower_level_count) {
        this.lower_level_count = lower_level_count;
    }

    public String getServicer_dept_id() {
        return servicer_dept_id;
    }

    public void setServicer_dept_id(String servicer_dept_id) {
        this.servicer_dept_id = servicer_dept_id;
    }

    public String getServicer_dept_name() {
        return servicer_dept_name;
    }

    public void setServicer_dept_name(String servicer_dept_name) {
        this.servicer_dept_name = servicer_dept_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getFull_path_pnames() {
        return full_path_pnames;
    }

    public void setFull_path_pnames(String full_path_pnames) {
        this.full_path_pnames = full_path_pnames;
    }

    public String getDept_pid() {
        return dept_pid;
    }

    public void setDept_pid(String dept_pid) {
        this.dept_pid = dept_pid;
    }

    public String getDept_pids() {
        return dept_pids;
    }

    public void setDept_pids(String dept_pids) {
        this.dept_pids = dept_pids;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_common() {
        return is_common;
    }

    public void setIs_common(String is_common) {
        this.is_common = is_common;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public DepartmentBean.DepartmentInviteDataBean getDepartment_invite_data() {
        return department_invite_data;
    }

    public void setDepartment_invite_data(DepartmentBean.DepartmentInviteDataBean department_invite_data) {
        this.department_invite_data = department_invite_data;
    }

    public static class DepartmentInviteDataBean implements Serializable {
        private String title;
        private String url;
        private String department_name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }
    }
}
