/*
 * Holds one tag as a name and id pair of strings. It can be built empty and filled through
 * setters, or filled in one step by the two-argument constructor.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class TagJsonBean implements Serializable {

    /**
     * tags_name : 非正常损耗
     * tags_id : 1
     */

    private String tags_name;
    private String tags_id;

    public String getTags_name() {
        return tags_name;
    }

    public void setTags_name(String tags_name) {
        this.tags_name = tags_name;
    }

    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    /**
     * The arguments are name first, then id. Both are Strings, so swapping them compiles silently
     * and stores each value in the other field.
     */
    public TagJsonBean(String tags_name, String tags_id){
        this.tags_name=tags_name;
        this.tags_id=tags_id;
    }

    /**
     * Java only keeps a no-argument constructor once another constructor exists if it is written
     * out explicitly, as it is here.
     */
    public TagJsonBean() {
    }
}
