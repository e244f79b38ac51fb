/*
 * Stores thirteen String fields, each with one setter and one getter that pass the reference
 * straight through, and no other logic. It extends BaseBean and implements Serializable. If
 * BaseBean is not itself serializable, Java serialization writes only these fields and requires
 * BaseBean to have an accessible no-argument constructor.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class WxBean extends BaseBean implements Serializable {
    /**
     * id
     */
    private String id;
    /**
     * 微信配置id
     */
    private String wx_config_id;
    /**
     * 用户id
     */
    private String user_id;
    /**
     * 账号ID
     */
    private String account_id;
    /**
     * 微信OPEN ID
     */
    private String openid;
    /**
     * 微信 UNION ID
     */
    private String unionid;
    /**
     * 微信头像
     */
    private String wx_img;
    /**
     * 微信昵称
     */
    private String wx_name;
    /**
     * 状态
     */
    private String status;
    /**
     * 创建时间
     */
    private String addtime;
    /**
     * 修改时间
     */
    private String modtime;
    /**
     * Unlike its neighbours it has no description. It is kept as text like addtime and modtime,
     * and nothing here orders or compares the three values.
     */
    private String rectime;

    /**
     * 邀请人id
     */
    private String invite_user_id;

    /**
     * The accessors do not follow the field order. Each field still has exactly one setter and one
     * getter, and each is a direct assignment or return, so null or empty values pass through
     * unchanged.
     */
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setWx_config_id(String wx_config_id) {
        this.wx_config_id = wx_config_id;
    }

    public void setWx_img(String wx_img) {
        this.wx_img = wx_img;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setInvite_user_id(String invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }

    public String getId() {
        return id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getWx_config_id() {
        return wx_config_id;
    }

    public String getWx_img() {
        return wx_img;
    }

    public String getWx_name() {
        return wx_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getInvite_user_id() {
        return invite_user_id;
    }

    public String getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public String getRectime() {
        return rectime;
    }
}
