/*
 * Links one work-order service to a service provider through four text fields. Each getter and
 * setter returns or stores its value unchanged, and every field starts as null.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class OrderServiceListEntity extends BaseBean implements Serializable{

    /**
     * 工单服务ID
     */
    private String order_service_id;

    /**
     * 指定服务商ID
     */
    private String point_service_id;

    /**
     * 服务商公司ID
     */
    private String order_servicer_company_id;

    /**
     * 服务商公司名称
     */
    private String order_servicer_company_name;

    /**
     * Held apart from order_servicer_company_id; nothing here checks that the two refer to the
     * same provider.
     */
    public String getPoint_service_id() {
        return point_service_id;
    }

    public void setPoint_service_id(String point_service_id) {
        this.point_service_id = point_service_id;
    }

    public String getOrder_servicer_company_id() {
        return order_servicer_company_id;
    }

    public void setOrder_servicer_company_id(String order_servicer_company_id) {
        this.order_servicer_company_id = order_servicer_company_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getOrder_servicer_company_name() {
        return order_servicer_company_name;
    }

    /**
     * Set independently of the company id, so changing one does not update the other.
     */
    public void setOrder_servicer_company_name(String order_servicer_company_name) {
        this.order_servicer_company_name = order_servicer_company_name;
    }
}
