/*
 * Bundles what an order-reporting form starts with: the contact, a prompt configuration, default
 * trouble tags, departments, service providers, the default and frequent addresses, an upload
 * token and a version number. Every value is only what the caller sets.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CustomerBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.ReportPromptBean;
import com.soltezo.fix.server.bean.entity.Uptoken;

import java.util.List;

/**
 * Unlike most beans here, this class does not implement Serializable.
 */
public class ReportOrderInitBean extends BaseBean {

    /**
     * Public, so it can be read and written directly as well as through getCustomer and
     * setCustomer. Both routes reach the same field.
     */
    public CustomerBean customer;//4_联系人

    private ReportPromptBean repair_prompt;//4_报障提示配置

    /**
     * Public like customer, so it can be replaced without going through its setter.
     */
    public List<DescribleTagBean> trouble_describle_tags_list;//4_客户默认标签

    private List<DepartmentBean> dept_list;//4_部门列表

    private List<CompanyBean> servicer_list;//4_服务商列表

    private AddressBean address_default;//4_默认地址

    private List<AddressBean> address_list;//4_常用地址

    /**
     * An int with no initializer, so it reads 0 until setVersion is called.
     */
    private int version;

    private Uptoken uptoken;//上传凭证需要的token

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public ReportPromptBean getRepair_prompt() {
        return repair_prompt;
    }

    public void setRepair_prompt(ReportPromptBean repair_prompt) {
        this.repair_prompt = repair_prompt;
    }

    public List<DescribleTagBean> getTrouble_describle_tags_list() {
        return trouble_describle_tags_list;
    }

    public void setTrouble_describle_tags_list(List<DescribleTagBean> trouble_describle_tags_list) {
        this.trouble_describle_tags_list = trouble_describle_tags_list;
    }

    public List<DepartmentBean> getDept_list() {
        return dept_list;
    }

    public void setDept_list(List<DepartmentBean> dept_list) {
        this.dept_list = dept_list;
    }

    public AddressBean getAddress_default() {
        return address_default;
    }

    public void setAddress_default(AddressBean address_default) {
        this.address_default = address_default;
    }

    public List<CompanyBean> getServicer_list() {
        return servicer_list;
    }

    public void setServicer_list(List<CompanyBean> servicer_list) {
        this.servicer_list = servicer_list;
    }

    public List<AddressBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressBean> address_list) {
        this.address_list = address_list;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public Uptoken getUptoken() {
        return uptoken;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
