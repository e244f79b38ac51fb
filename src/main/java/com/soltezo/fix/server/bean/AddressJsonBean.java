package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class AddressJsonBean extends BaseBean implements Serializable {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements Serializable {

        private int id;
        private String name;
        private List<ListEntity> child;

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

        public List<ListEntity> getChild() {
            return child;
        }

        public void setChild(List<ListEntity> child) {
            this.child = child;
        }
    }
}
