/*
 * Holds one visitor record as a mutable value object: company and inviter details, the visitor's
 * identity, visit location and time windows, release and cancel records, and several status and
 * code fields. Every field has a plain getter and setter that only read or assign it. Values are
 * stored exactly as given, including null, with no validation, conversion or cross-field checks.
 * Fields share no logic and can be set in any order; an unset String reads as null and an unset
 * int as 0. The class extends BaseBean and declares Serializable.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * Every field is private and is reached only through its own getter and setter pair, so the object
 * is fully mutable and no accessor touches more than one field.
 */
public class VisitorBean extends BaseBean implements Serializable {
    /**
     * The id is never generated here; it stays null until setId is called with a value.
     */
    private String id;
    private String company_id;
    private String company_name;
    private String order_num;
    /**
     * The inviter id, name and mobile are three independent fields; changing the id does not
     * refresh the name or the mobile.
     */
    private String inviter_user_id;
    private String inviter_user_name;
    private String inviter_user_mobile;
    private String visitor_name;
    private String visitor_mobile;
    /**
     * visitor_sex is a primitive int, so a bean that never had it set reports 0, which cannot be
     * told apart from an explicit 0.
     */
    private int visitor_sex;
    private String visitor_id_number;
    private String visitor_follow_number;
    private String visitor_car_code;
    /**
     * visitor_image and visitor_image_type are stored separately; setting one leaves the other as
     * it was, so callers must keep the pair consistent.
     */
    private String visitor_image;
    private String visitor_image_type;
    private String visit_dept_id;
    private String visit_dept_name;
    /**
     * Each region code has a matching name field, and nothing derives a name from its code, so
     * both must be set by the caller.
     */
    private String visit_province;
    private String visit_province_name;
    private String visit_city;
    private String visit_city_name;
    private String visit_district;
    private String visit_district_name;
    /**
     * company_address and visit_address are separate values; neither is filled from the other or
     * from the region fields.
     */
    private String company_address;
    private String visit_address;
    private String visit_content;
    /**
     * All time values in this class are Strings, and no parsing happens, so any format is accepted
     * and stored unchanged.
     */
    private String visit_time;
    /**
     * Latitude and longitude are held as text, not numbers, so a value like "abc" is accepted
     * without error.
     */
    private String visit_latitude;
    private String visit_longitude;
    /**
     * Neither the visit window nor the effective window is checked for order, so an end time
     * earlier than its start is stored as given.
     */
    private String visit_start_time;
    private String visit_end_time;
    private String effective_start_time;
    private String effective_end_time;
    /**
     * Release-in, release-out and cancel each keep a user id, user name and time triple; setting
     * any one of them does not fill the other two.
     */
    private String release_in_user_id;
    private String release_in_user_name;
    private String release_in_time;
    private String release_out_user_id;
    private String release_out_user_name;
    private String release_out_time;
    private String cancel_user_id;
    private String cancel_user_name;
    private String cancel_time;
    /**
     * state (int) and status (String) are separate fields; setting one never updates the other,
     * and state reads 0 until set.
     */
    private int state;
    /**
     * is_auto_finish is a String, unlike the int flags is_release_visitor and is_finish_visitor,
     * so it reads null rather than 0 when unset.
     */
    private String is_auto_finish;
    /**
     * The four code fields are plain Strings with no checks on content or length.
     */
    private String agent_code;
    private String alliance_code;
    private String platform_code;
    private String source_code;
    private String status;
    /**
     * addtime, modtime and rectime are not stamped automatically; they hold only what a caller
     * sets.
     */
    private String addtime;
    private String modtime;
    private String rectime;
    /**
     * Both int flags default to 0 on a new bean and accept any int, not just 0 or 1.
     */
    private int is_release_visitor;
    private int is_finish_visitor;
    /**
     * inviteCode is the only camelCase field, and its accessors follow that spelling as
     * getInviteCode and setInviteCode.
     */
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getId() {
        return id;
    }

    /**
     * setId stores the reference as passed, including null, with no check for blank or duplicate
     * ids.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getInviter_user_id() {
        return inviter_user_id;
    }

    public void setInviter_user_id(String inviter_user_id) {
        this.inviter_user_id = inviter_user_id;
    }

    public String getInviter_user_name() {
        return inviter_user_name;
    }

    public void setInviter_user_name(String inviter_user_name) {
        this.inviter_user_name = inviter_user_name;
    }

    public String getInviter_user_mobile() {
        return inviter_user_mobile;
    }

    public void setInviter_user_mobile(String inviter_user_mobile) {
        this.inviter_user_mobile = inviter_user_mobile;
    }

    public String getVisitor_name() {
        return visitor_name;
    }

    public void setVisitor_name(String visitor_name) {
        this.visitor_name = visitor_name;
    }

    public String getVisitor_mobile() {
        return visitor_mobile;
    }

    public void setVisitor_mobile(String visitor_mobile) {
        this.visitor_mobile = visitor_mobile;
    }

    /**
     * Returns 0 both when the visitor's sex was never set and when 0 was set on purpose.
     */
    public int getVisitor_sex() {
        return visitor_sex;
    }

    /**
     * Any int is stored; no range is enforced.
     */
    public void setVisitor_sex(int visitor_sex) {
        this.visitor_sex = visitor_sex;
    }

    public String getVisitor_id_number() {
        return visitor_id_number;
    }

    public void setVisitor_id_number(String visitor_id_number) {
        this.visitor_id_number = visitor_id_number;
    }

    public String getVisitor_follow_number() {
        return visitor_follow_number;
    }

    public void setVisitor_follow_number(String visitor_follow_number) {
        this.visitor_follow_number = visitor_follow_number;
    }

    public String getVisitor_car_code() {
        return visitor_car_code;
    }

    public void setVisitor_car_code(String visitor_car_code) {
        this.visitor_car_code = visitor_car_code;
    }

    public String getVisitor_image() {
        return visitor_image;
    }

    public void setVisitor_image(String visitor_image) {
        this.visitor_image = visitor_image;
    }

    public String getVisitor_image_type() {
        return visitor_image_type;
    }

    public void setVisitor_image_type(String visitor_image_type) {
        this.visitor_image_type = visitor_image_type;
    }

    public String getVisit_dept_id() {
        return visit_dept_id;
    }

    public void setVisit_dept_id(String visit_dept_id) {
        this.visit_dept_id = visit_dept_id;
    }

    public String getVisit_dept_name() {
        return visit_dept_name;
    }

    public void setVisit_dept_name(String visit_dept_name) {
        this.visit_dept_name = visit_dept_name;
    }

    public String getVisit_province() {
        return visit_province;
    }

    public void setVisit_province(String visit_province) {
        this.visit_province = visit_province;
    }

    public String getVisit_province_name() {
        return visit_province_name;
    }

    public void setVisit_province_name(String visit_province_name) {
        this.visit_province_name = visit_province_name;
    }

    public String getVisit_city() {
        return visit_city;
    }

    public void setVisit_city(String visit_city) {
        this.visit_city = visit_city;
    }

    public String getVisit_city_name() {
        return visit_city_name;
    }

    public void setVisit_city_name(String visit_city_name) {
        this.visit_city_name = visit_city_name;
    }

    public String getVisit_district() {
        return visit_district;
    }

    public void setVisit_district(String visit_district) {
        this.visit_district = visit_district;
    }

    public String getVisit_district_name() {
        return visit_district_name;
    }

    public void setVisit_district_name(String visit_district_name) {
        this.visit_district_name = visit_district_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getVisit_address() {
        return visit_address;
    }

    public void setVisit_address(String visit_address) {
        this.visit_address = visit_address;
    }

    public String getVisit_content() {
        return visit_content;
    }

    public void setVisit_content(String visit_content) {
        this.visit_content = visit_content;
    }

    /**
     * Callers needing a number must parse this String themselves and handle a value that fails to
     * parse.
     */
    public String getVisit_latitude() {
        return visit_latitude;
    }

    public void setVisit_latitude(String visit_latitude) {
        this.visit_latitude = visit_latitude;
    }

    public String getVisit_longitude() {
        return visit_longitude;
    }

    public void setVisit_longitude(String visit_longitude) {
        this.visit_longitude = visit_longitude;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public String getVisit_start_time() {
        return visit_start_time;
    }

    public void setVisit_start_time(String visit_start_time) {
        this.visit_start_time = visit_start_time;
    }

    public String getVisit_end_time() {
        return visit_end_time;
    }

    public void setVisit_end_time(String visit_end_time) {
        this.visit_end_time = visit_end_time;
    }

    public String getEffective_start_time() {
        return effective_start_time;
    }

    /**
     * Accepts any text or null; effective_start_time is not compared with effective_end_time.
     */
    public void setEffective_start_time(String effective_start_time) {
        this.effective_start_time = effective_start_time;
    }

    public String getEffective_end_time() {
        return effective_end_time;
    }

    public void setEffective_end_time(String effective_end_time) {
        this.effective_end_time = effective_end_time;
    }

    public String getRelease_in_user_id() {
        return release_in_user_id;
    }

    public void setRelease_in_user_id(String release_in_user_id) {
        this.release_in_user_id = release_in_user_id;
    }

    public String getRelease_in_user_name() {
        return release_in_user_name;
    }

    public void setRelease_in_user_name(String release_in_user_name) {
        this.release_in_user_name = release_in_user_name;
    }

    public String getRelease_in_time() {
        return release_in_time;
    }

    public void setRelease_in_time(String release_in_time) {
        this.release_in_time = release_in_time;
    }

    public String getRelease_out_user_id() {
        return release_out_user_id;
    }

    public void setRelease_out_user_id(String release_out_user_id) {
        this.release_out_user_id = release_out_user_id;
    }

    public String getRelease_out_user_name() {
        return release_out_user_name;
    }

    public void setRelease_out_user_name(String release_out_user_name) {
        this.release_out_user_name = release_out_user_name;
    }

    public String getRelease_out_time() {
        return release_out_time;
    }

    public void setRelease_out_time(String release_out_time) {
        this.release_out_time = release_out_time;
    }

    public String getCancel_user_id() {
        return cancel_user_id;
    }

    public void setCancel_user_id(String cancel_user_id) {
        this.cancel_user_id = cancel_user_id;
    }

    public String getCancel_user_name() {
        return cancel_user_name;
    }

    public void setCancel_user_name(String cancel_user_name) {
        this.cancel_user_name = cancel_user_name;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    /**
     * Reads 0 until setState is called, since state is a primitive int.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIs_auto_finish() {
        return is_auto_finish;
    }

    public void setIs_auto_finish(String is_auto_finish) {
        this.is_auto_finish = is_auto_finish;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getAlliance_code() {
        return alliance_code;
    }

    public void setAlliance_code(String alliance_code) {
        this.alliance_code = alliance_code;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public String getSource_code() {
        return source_code;
    }

    public void setSource_code(String source_code) {
        this.source_code = source_code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changing status leaves state untouched, so callers must keep the two in step if they are
     * meant to agree.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * No timestamp is generated here; the value set is returned verbatim by getAddtime.
     */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }

    public int getIs_release_visitor() {
        return is_release_visitor;
    }

    /**
     * Any int is accepted, so values other than 0 and 1 pass through unchanged.
     */
    public void setIs_release_visitor(int is_release_visitor) {
        this.is_release_visitor = is_release_visitor;
    }

    public int getIs_finish_visitor() {
        return is_finish_visitor;
    }

    /**
     * Like the other setters, it only assigns the field and triggers no other change.
     */
    public void setIs_finish_visitor(int is_finish_visitor) {
        this.is_finish_visitor = is_finish_visitor;
    }
}
