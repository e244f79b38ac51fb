/*
 * Holds one editable address: province, city and county names and ids, a detailed address,
 * coordinates, contact fields, and three separate leave level entities. The name setters
 * setPidname, setCidname and setAidname also write the name into the province, city and county
 * ListEntity objects. setCidname also recomputes iscommon by comparing the province name with the
 * city name. The id setters and the other setters touch only their own field. type starts at 0.
 */
package com.soltezo.fix.server.bean.entity;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.BaseBean;

public class AddressInfoBean extends BaseBean{


  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  //类型 0 新建   1 编辑（从网络上获取）
  private int type=0;

  /**
   * Replaces the province entity. setPidname then writes into the new object, and pidname itself
   * is not updated from the entity's name.
   */
  public void setProvince(AddressJsonBean.ListEntity province) {
    this.province = province;
  }
  public void setCity(AddressJsonBean.ListEntity city) {
    this.city = city;
  }
  public void setCounty(AddressJsonBean.ListEntity county) {
    this.county = county;
  }
  public AddressJsonBean.ListEntity getLeave_1() {
    return leave_1;
  }

  public void setLeave_1(AddressJsonBean.ListEntity leave_1) {
    this.leave_1 = leave_1;
  }

  public AddressJsonBean.ListEntity getLeave_2() {
    return leave_2;
  }

  public void setLeave_2(AddressJsonBean.ListEntity leave_2) {
    this.leave_2 = leave_2;
  }

  public AddressJsonBean.ListEntity getLeave_3() {
    return leave_3;
  }

  public void setLeave_3(AddressJsonBean.ListEntity leave_3) {
    this.leave_3 = leave_3;
  }

  /**
   * These three entities start as new, empty objects separate from province, city and county. No
   * setter here links them to those entities or to the leave_x_name and leave_x_id strings.
   */
  private AddressJsonBean.ListEntity leave_1 = new AddressJsonBean.ListEntity();
  private AddressJsonBean.ListEntity leave_2 = new AddressJsonBean.ListEntity();
  private AddressJsonBean.ListEntity leave_3 = new AddressJsonBean.ListEntity();

  /**
   * Unlike the fields further down, these six strings start null, not empty.
   */
  private String leave_1_name;
  private String leave_2_name;
  private String leave_3_name;
  private String leave_1_id;
  private String leave_2_id;
  private String leave_3_id;

  public String getLeave_1_name() {
    return leave_1_name;
  }

  public void setLeave_1_name(String leave_1_name) {
    this.leave_1_name = leave_1_name;
  }

  public String getLeave_2_name() {
    return leave_2_name;
  }

  public void setLeave_2_name(String leave_2_name) {
    this.leave_2_name = leave_2_name;
  }

  public String getLeave_3_name() {
    return leave_3_name;
  }

  public void setLeave_3_name(String leave_3_name) {
    this.leave_3_name = leave_3_name;
  }

  public String getLeave_1_id() {
    return leave_1_id;
  }

  public void setLeave_1_id(String leave_1_id) {
    this.leave_1_id = leave_1_id;
  }

  public String getLeave_2_id() {
    return leave_2_id;
  }

  public void setLeave_2_id(String leave_2_id) {
    this.leave_2_id = leave_2_id;
  }

  public String getLeave_3_id() {
    return leave_3_id;
  }

  public void setLeave_3_id(String leave_3_id) {
    this.leave_3_id = leave_3_id;
  }

  /**
   * These fields start as empty strings, so their getters return "" rather than null until a
   * setter stores something else.
   */
  private String pidname="";//省级名名字
  private String cidname="";//市级名字
  private String aidname="";//县级名字
  private String pid="";//省级名字Id
  private String cid="";//市级名字Id
  private String aid="";//县级名字Id
  private String adcode="";//地区code
  private String address="";//详细地址
  private String latitude="";//纬度
  private String lontitude="";//经度
  private String address_id="";//地址id
  private String user_name="";//联系人
  private String user_mobile="";//手机
  private String user_phone="";//座机

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }

  public String getUser_mobile() {
    return user_mobile;
  }

  public void setUser_mobile(String user_mobile) {
    this.user_mobile = user_mobile;
  }

  public String getUser_phone() {
    return user_phone;
  }

  public void setUser_phone(String user_phone) {
    this.user_phone = user_phone;
  }

  public String getAddress_id() {
    return address_id;
  }

  public void setAddress_id(String address_id) {
    this.address_id = address_id;
  }

  /**
   * Starts false and changes only through setIscommon or setCidname.
   */
  private boolean iscommon;//是否是直辖市

  public boolean isIscommon() {
    return iscommon;
  }

  public void setIscommon(boolean iscommon) {
    this.iscommon = iscommon;
  }

  /**
   * 省的实体类
   */
  private AddressJsonBean.ListEntity province = new AddressJsonBean.ListEntity();
  public AddressJsonBean.ListEntity getProvince() {
    return province;
  }

  public AddressJsonBean.ListEntity getCity() {
    return city;
  }

  public AddressJsonBean.ListEntity getCounty() {
    return county;
  }

  /**
   * 市的实体类
   */
  private AddressJsonBean.ListEntity city = new AddressJsonBean.ListEntity();
  /**
   * 区的实体类
   */
  private AddressJsonBean.ListEntity county = new AddressJsonBean.ListEntity();

  /**
   * 获取纬度
   */
  public String getLatitude() {
    return latitude;
  }

  /**
   * 设置纬度
   * @param latitude
   */
  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  /**
   * 获取经度
   */
  public String getLontitude() {
    return lontitude;
  }

  /**
   * 设置经度
   * @param lontitude
   */
  public void setLontitude(String lontitude) {
    this.lontitude = lontitude;
  }

  /**
   * 获取详细地址
   * @return
   */
  public String getAddress() {
    return address;
  }

  /**
   * 设置详细地址
   * @param address
   */

  public void setAddress(String address) {
    this.address = address;
  }

  public String getPidname() {
    return pidname;
  }

  /**
   * Keeps the string field and the province entity's name in step. It does not recompute iscommon,
   * so setPidname must be called before setCidname for that flag to reflect the new province.
   */
  public void setPidname(String pidname) {
    this.pidname = pidname;
    province.setName(pidname);
  }

  public String getCidname() {
    return cidname;
  }

  /**
   * Stores the city name, copies it into the city entity, and sets iscommon from the current
   * pidname. With pidname "A", a cidname of "A" gives true and "B" gives false.
   */
  public void setCidname(String cidname) {
    this.cidname = cidname;
    city.setName(cidname);
    // TextUtils.isEmpty treats null and "" the same, so either empty province name forces iscommon
    // to false before any comparison.
    if (!TextUtils.isEmpty(pidname)){
      // equals returns false for a null cidname, so setting a null city name also clears iscommon.
      if (pidname.equals(cidname)){
        this.iscommon=true;
      }else {
        this.iscommon=false;
      }
    }else {
      iscommon=false;
    }
  }

  public String getAidname() {
    return aidname;
  }

  public void setAidname(String aidname) {
    this.aidname = aidname;
    county.setName(aidname);
  }

  public String getPid() {
    return pid;
  }

  /**
   * Unlike setPidname, the id setters store only the string field and leave the province, city and
   * county entities unchanged.
   */
  public void setPid(String pid) {
    this.pid = pid;
  }

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getAid() {
    return aid;
  }

  public void setAid(String aid) {
    this.aid = aid;
  }

  public String getAdcode() {
    return adcode;
  }

  /**
   * adcode is set on its own, and no setter here derives it from the province, city or county
   * values.
   */
  public void setAdcode(String adcode) {
    this.adcode = adcode;
  }
}
