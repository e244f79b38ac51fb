package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyBean extends BaseBean implements Serializable {
    private String name;
    private String scan_url;
    private AliasSetBean alias_set;
    private String servicer_company_id;
    private String servicer_company_name;
    private int customer_type;
    private String customer_company_id;
    private String manager;
    private String customer_user_id;
    private String company_id;
    private Integer province;
    private String province_name;
    private Integer city;
    private String city_name;
    private Integer district;
    private String district_name;
    private String address;
    private String mobile;
    private String phone_num;
    private String id;
    private int is_modify_price;
    private int is_modify_other_price;
    private int is_refuse_accept_complete;
    private int is_order_polling_chooseimg;
    private int is_task_track_record;
    private RoleBean role;
    private int relation_status;
    private ModuleBean module;
    private ModuleBean polling_check;
    private ModuleBean install_module;
    private ModuleBean fix_module;
    private ModuleBean other_module;
    private String encode_company_id;
    private String short_name;
    private List<DepartmentBean> dept_list;
    private String user_role;
    private String company_source;
    private String agent;
    private String sales_rep;
    private String customer_company_name;
    private String latitude;
    private String longitude;
    private String is_vip;
    private boolean peserson;
    private int is_default;
    private boolean isselect;
    private List<String> pay_qr_list;
    private String scan_qr_prompt;
    private String logo;
    private String vip_level;
    private List<DescribleTagBean> trouble_describle_tags_list;
    private String alias;
    private TemplateSetBean template_set;
    private boolean my_isChange;
    private String my_customer_company_id;
    private String my_customer_company_name;
    private String my_user_name;
    private String my_customer_user_id;
    private String my_customer_user_name;
    private String scan_qr_customer_show;
    private String qr_url;
    private String customer_company_level;
    private String is_many_servicer;
    private String create_customer_company_id;
    private int state;
    private boolean loc_can_add_low;
    private boolean loc_can_edit;
    private boolean loc_can_delete;
    private boolean is_check;
    private String lower_count;
    private String hierarchy_name;
    private int create_source;
    private String only_id;
    private String score_num;
    private String profile;
    private String task_underway_count;
    private String order_underway_count;
    private int is_location;
    private int is_trajectory_record;
    private String app_logo_url;
    private String app_name;
    private String share_url;
    private int super_admin;
    private String is_eorder_invite_sign;
    private String is_added_progress;
    private int is_clock_user;
    private int is_new_spare_parts;
    private int is_open_project_task_collect;
    private int is_check_qywx_user_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScan_url() {
        return scan_url;
    }

    public void setScan_url(String scan_url) {
        this.scan_url = scan_url;
    }

    public AliasSetBean getAlias_set() {
        return alias_set;
    }

    public void setAlias_set(AliasSetBean alias_set) {
        this.alias_set = alias_set;
    }

    public String getServicer_company_id() {
        return servicer_company_id;
    }

    public void setServicer_company_id(String servicer_company_id) {
        this.servicer_company_id = servicer_company_id;
    }

    public String getServicer_company_name() {
        return servicer_company_name;
    }

    public void setServicer_company_name(String servicer_company_name) {
        this.servicer_company_name = servicer_company_name;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public String getCustomer_company_id() {
        return customer_company_id;
    }

    public void setCustomer_company_id(String customer_company_id) {
        this.customer_company_id = customer_company_id;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_modify_price() {
        return is_modify_price;
    }

    public void setIs_modify_price(int is_modify_price) {
        this.is_modify_price = is_modify_price;
    }

    public int getIs_modify_other_price() {
        return is_modify_other_price;
    }

    public void setIs_modify_other_price(int is_modify_other_price) {
        this.is_modify_other_price = is_modify_other_price;
    }

    public int getIs_refuse_accept_complete() {
        return is_refuse_accept_complete;
    }

    public void setIs_refuse_accept_complete(int is_refuse_accept_complete) {
        this.is_refuse_accept_complete = is_refuse_accept_complete;
    }

    public int getIs_order_polling_chooseimg() {
        return is_order_polling_chooseimg;
    }

    public void setIs_order_polling_chooseimg(int is_order_polling_chooseimg) {
        this.is_order_polling_chooseimg = is_order_polling_chooseimg;
    }

    public int getIs_task_track_record() {
        return is_task_track_record;
    }

    public void setIs_task_track_record(int is_task_track_record) {
        this.is_task_track_record = is_task_track_record;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public int getRelation_status() {
        return relation_status;
    }

    public void setRelation_status(int relation_status) {
        this.relation_status = relation_status;
    }

    public ModuleBean getModule() {
        return module;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    public ModuleBean getPolling_check() {
        return polling_check;
    }

    public void setPolling_check(ModuleBean polling_check) {
        this.polling_check = polling_check;
    }

    public ModuleBean getInstall_module() {
        return install_module;
    }

    public void setInstall_module(ModuleBean install_module) {
        this.install_module = install_module;
    }

    public ModuleBean getFix_module() {
        return fix_module;
    }

    public void setFix_module(ModuleBean fix_module) {
        this.fix_module = fix_module;
    }

    public ModuleBean getOther_module() {
        return other_module;
    }

    public void setOther_module(ModuleBean other_module) {
        this.other_module = other_module;
    }

    public String getEncode_company_id() {
        return encode_company_id;
    }

    public void setEncode_company_id(String encode_company_id) {
        this.encode_company_id = encode_company_id;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public List<DepartmentBean> getDept_list() {
        return dept_list;
    }

    public void setDept_list(List<DepartmentBean> dept_list) {
        this.dept_list = dept_list;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getCompany_source() {
        return company_source;
    }

    public void setCompany_source(String company_source) {
        this.company_source = company_source;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getSales_rep() {
        return sales_rep;
    }

    public void setSales_rep(String sales_rep) {
        this.sales_rep = sales_rep;
    }

    public String getCustomer_company_name() {
        return customer_company_name;
    }

    public void setCustomer_company_name(String customer_company_name) {
        this.customer_company_name = customer_company_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isPeserson() {
        return peserson;
    }

    public void setPeserson(boolean peserson) {
        this.peserson = peserson;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public List<String> getPay_qr_list() {
        return pay_qr_list;
    }

    public void setPay_qr_list(List<String> pay_qr_list) {
        this.pay_qr_list = pay_qr_list;
    }

    public String getScan_qr_prompt() {
        return scan_qr_prompt;
    }

    public void setScan_qr_prompt(String scan_qr_prompt) {
        this.scan_qr_prompt = scan_qr_prompt;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public List<DescribleTagBean> getTrouble_describle_tags_list() {
        return trouble_describle_tags_list;
    }

    public void setTrouble_describle_tags_list(List<DescribleTagBean> trouble_describle_tags_list) {
        this.trouble_describle_tags_list = trouble_describle_tags_list;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public TemplateSetBean getTemplate_set() {
        return template_set;
    }

    public void setTemplate_set(TemplateSetBean template_set) {
        this.template_set = template_set;
    }

    public boolean isMy_isChange() {
        return my_isChange;
    }

    public void setMy_isChange(boolean my_isChange) {
        this.my_isChange = my_isChange;
    }

    public String getMy_customer_company_id() {
        return my_customer_company_id;
    }

    public void setMy_customer_company_id(String my_customer_company_id) {
        this.my_customer_company_id = my_customer_company_id;
    }

    public String getMy_customer_company_name() {
        return my_customer_company_name;
    }

    public void setMy_customer_company_name(String my_customer_company_name) {
        this.my_customer_company_name = my_customer_company_name;
    }

    public String getMy_user_name() {
        return my_user_name;
    }

    public void setMy_user_name(String my_user_name) {
        this.my_user_name = my_user_name;
    }

    public String getMy_customer_user_id() {
        return my_customer_user_id;
    }

    public void setMy_customer_user_id(String my_customer_user_id) {
        this.my_customer_user_id = my_customer_user_id;
    }

    public String getMy_customer_user_name() {
        return my_customer_user_name;
    }

    public void setMy_customer_user_name(String my_customer_user_name) {
        this.my_customer_user_name = my_customer_user_name;
    }

    public String getScan_qr_customer_show() {
        return scan_qr_customer_show;
    }

    public void setScan_qr_customer_show(String scan_qr_customer_show) {
        this.scan_qr_customer_show = scan_qr_customer_show;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public String getCustomer_company_level() {
        return customer_company_level;
    }

    public void setCustomer_company_level(String customer_company_level) {
        this.customer_company_level = customer_company_level;
    }

    public String getIs_many_servicer() {
        return is_many_servicer;
    }

    public void setIs_many_servicer(String is_many_servicer) {
        this.is_many_servicer = is_many_servicer;
    }

    public String getCreate_customer_company_id() {
        return create_customer_company_id;
    }

    public void setCreate_customer_company_id(String create_customer_company_id) {
        this.create_customer_company_id = create_customer_company_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLoc_can_add_low() {
        return loc_can_add_low;
    }

    public void setLoc_can_add_low(boolean loc_can_add_low) {
        this.loc_can_add_low = loc_can_add_low;
    }

    public boolean isLoc_can_edit() {
        return loc_can_edit;
    }

    public void setLoc_can_edit(boolean loc_can_edit) {
        this.loc_can_edit = loc_can_edit;
    }

    public boolean isLoc_can_delete() {
        return loc_can_delete;
    }

    public void setLoc_can_delete(boolean loc_can_delete) {
        this.loc_can_delete = loc_can_delete;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getLower_count() {
        return lower_count;
    }

    public void setLower_count(String lower_count) {
        this.lower_count = lower_count;
    }

    public String getHierarchy_name() {
        return hierarchy_name;
    }

    public void setHierarchy_name(String hierarchy_name) {
        this.hierarchy_name = hierarchy_name;
    }

    public int getCreate_source() {
        return create_source;
    }

    public void setCreate_source(int create_source) {
        this.create_source = create_source;
    }

    public String getOnly_id() {
        return only_id;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getTask_underway_count() {
        return task_underway_count;
    }

    public void setTask_underway_count(String task_underway_count) {
        this.task_underway_count = task_underway_count;
    }

    public String getOrder_underway_count() {
        return order_underway_count;
    }

    public void setOrder_underway_count(String order_underway_count) {
        this.order_underway_count = order_underway_count;
    }

    public int getIs_location() {
        return is_location;
    }

    public void setIs_location(int is_location) {
        this.is_location = is_location;
    }

    public int getIs_trajectory_record() {
        return is_trajectory_record;
    }

    public void setIs_trajectory_record(int is_trajectory_record) {
        this.is_trajectory_record = is_trajectory_record;
    }

    public String getApp_logo_url() {
        return app_logo_url;
    }

    public void setApp_logo_url(String app_logo_url) {
        this.app_logo_url = app_logo_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getSuper_admin() {
        return super_admin;
    }

    public void setSuper_admin(int super_admin) {
        this.super_admin = super_admin;
    }

    public String getIs_eorder_invite_sign() {
        return is_eorder_invite_sign;
    }

    public void setIs_eorder_invite_sign(String is_eorder_invite_sign) {
        this.is_eorder_invite_sign = is_eorder_invite_sign;
    }

    public String getIs_added_progress() {
        return is_added_progress;
    }

    public void setIs_added_progress(String is_added_progress) {
        this.is_added_progress = is_added_progress;
    }

    public int getIs_clock_user() {
        return is_clock_user;
    }

    public void setIs_clock_user(int is_clock_user) {
        this.is_clock_user = is_clock_user;
    }

    public int getIs_new_spare_parts() {
        return is_new_spare_parts;
    }

    public void setIs_new_spare_parts(int is_new_spare_parts) {
        this.is_new_spare_parts = is_new_spare_parts;
    }

    public int getIs_open_project_task_collect() {
        return is_open_project_task_collect;
    }

    public void setIs_open_project_task_collect(int is_open_project_task_collect) {
        this.is_open_project_task_collect = is_open_project_task_collect;
    }

    public int getIs_check_qywx_user_name() {
        return is_check_qywx_user_name;
    }

    public void setIs_check_qywx_user_name(int is_check_qywx_user_name) {
        this.is_check_qywx_user_name = is_check_qywx_user_name;
    }
}
