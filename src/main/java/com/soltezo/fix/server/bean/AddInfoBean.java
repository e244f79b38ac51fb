package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One entry of the "add info" menu. Sorted by id, so a restored entry goes back to its place.
 */
public class AddInfoBean extends BaseBean implements Serializable, Comparable<AddInfoBean> {

    private int id;
    private String name;
    private int bgColorId; //背景色资源id

    public AddInfoBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public AddInfoBean(int id, String name, int bgColorId) {
        this.id = id;
        this.name = name;
        this.bgColorId = bgColorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    @Override
    public int compareTo(AddInfoBean o) {
        return Integer.compare(id, o.id);
    }
}
