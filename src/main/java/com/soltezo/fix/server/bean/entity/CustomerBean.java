package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class CustomerBean extends BaseBean implements Serializable {

    private CompanyBean parent_company;//上级公司, null when there is none

    private TemplateSetBean template_set;//报修单样式

    public CompanyBean getParent_company() {
        return parent_company;
    }

    public void setParent_company(CompanyBean parent_company) {
        this.parent_company = parent_company;
    }

    public TemplateSetBean getTemplate_set() {
        return template_set;
    }

    public void setTemplate_set(TemplateSetBean template_set) {
        this.template_set = template_set;
    }
}
