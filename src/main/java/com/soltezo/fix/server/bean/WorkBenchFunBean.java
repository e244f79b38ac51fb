package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One function of the work bench menu: icon, name, position in the menu and menu id.
 */
public class WorkBenchFunBean extends BaseBean implements Serializable {

    private int imageId;
    private String name;
    private int position;
    private int id;
    private int show; //0 不显示 1 显示
    private String number; //角标数量

    public WorkBenchFunBean() {
    }

    public WorkBenchFunBean(int imageId, String name, int position, int id) {
        this.imageId = imageId;
        this.name = name;
        this.position = position;
        this.id = id;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
