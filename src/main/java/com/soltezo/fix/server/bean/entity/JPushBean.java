/*
 * Serializable holder for the fields of a push notification: content and title text, a jump type,
 * sound names for each platform, and the company id, state, and order, service and task ids it
 * refers to. Each field is read and written through a plain getter and setter pair.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

public class JPushBean implements Serializable {

  private String content;
  /**
   * The only numeric field; it stays 0 until it is set.
   */
  private int jump_type;
  private String android_sound;
  private String company_id;
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getJump_type() {
    return jump_type;
  }

  public void setJump_type(int jump_type) {
    this.jump_type = jump_type;
  }

  public String getAndroid_sound() {
    return android_sound;
  }

  public void setAndroid_sound(String android_sound) {
    this.android_sound = android_sound;
  }

  public String getCompany_id() {
    return company_id;
  }

  public void setCompany_id(String company_id) {
    this.company_id = company_id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getOrder_service_id() {
    return order_service_id;
  }

  public void setOrder_service_id(String order_service_id) {
    this.order_service_id = order_service_id;
  }

  public String getIos_sound() {
    return ios_sound;
  }

  public void setIos_sound(String ios_sound) {
    this.ios_sound = ios_sound;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getOrder_task_id() {
    return order_task_id;
  }

  public void setOrder_task_id(String order_task_id) {
    this.order_task_id = order_task_id;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  /**
   * These fields are declared after the accessors, which Java allows, and each holds null until it
   * is set.
   */
  private String title;
  private String order_service_id;
  private String ios_sound;
  private String state;
  private String order_task_id;
  private String order_id;
}
