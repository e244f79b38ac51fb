package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * One enquiry (price request) of an order, with its parts, prices and pictures.
 */
public class OrderEnquiryBean extends BaseBean implements Serializable {

    private String id;
    private String order_id;
    private String order_service_id;
    private String order_task_id;
    private int state;
    private String user_name;
    private String addtime;
    private String pdf_url;
    private List<PartBean> part_list;
    private List<CostBean> price_list;
    private List<ProjectProblemImageBean> resources_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public List<PartBean> getPart_list() {
        return part_list;
    }

    public void setPart_list(List<PartBean> part_list) {
        this.part_list = part_list;
    }

    public List<CostBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<CostBean> price_list) {
        this.price_list = price_list;
    }

    public List<ProjectProblemImageBean> getResources_list() {
        return resources_list;
    }

    public void setResources_list(List<ProjectProblemImageBean> resources_list) {
        this.resources_list = resources_list;
    }
}
