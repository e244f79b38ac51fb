/*
 * Value object for one retrieval-augmented-generation source entry, holding a name, icon, title,
 * description, time and url. The fields have no setters, so an instance keeps the values it was
 * built with. equals and hashCode both use all six fields, which keeps them consistent for use in
 * sets or as map keys. toString prints the five strings raw only when NimLog.isDebug() is true and
 * passes each through LogMasker.mask otherwise; time is printed unchanged either way.
 */
package com.netease.nimlib.sdk.v2.ai.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;
import java.util.Objects;

public class V2NIMAIRAGInfo implements Serializable {
    private String name; // 名字
    private String icon; // 图标
    private String title; // 标题
    private String description; // 描述
    private long time; // 时间
    private String url; // 链接

    /**
     * Private constructor: the strings start as empty rather than null. The public constructor
     * stores whatever it is given, including null.
     */
    private V2NIMAIRAGInfo() {
        name = "";
        icon = "";
        title = "";
        description = "";
        time = 0;
        url = "";
    }

    public V2NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false. It is true for subclasses,
        // so a subclass instance with equal fields compares equal.
        if (!(o instanceof V2NIMAIRAGInfo)) {
            return false;
        }

        V2NIMAIRAGInfo item = (V2NIMAIRAGInfo) o;
        // Objects.equals treats two nulls as equal. For example, two entries with null url and
        // matching other fields are equal.
        return this.time == item.time &&
                Objects.equals(this.name, item.name) &&
                Objects.equals(this.icon, item.icon) &&
                Objects.equals(this.title, item.title) &&
                Objects.equals(this.description, item.description) &&
                Objects.equals(this.url, item.url);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal entries get equal hashes; time is boxed to
        // a Long for Objects.hash.
        return Objects.hash(name, icon, title, description, time, url);
    }

    @Override
    public String toString() {
        // Debug output shows every string raw; the masked branch below changes only the five
        // string fields.
        if (NimLog.isDebug()) {
            return "V2NIMAIRAGInfo{" +
                    "name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", time=" + time +
                    ", url='" + url + '\'' +
                    '}';
        }
        return "V2NIMAIRAGInfo{" +
                "name='" + LogMasker.mask(name) + '\'' +
                ", icon='" + LogMasker.mask(icon) + '\'' +
                ", title='" + LogMasker.mask(title) + '\'' +
                ", description='" + LogMasker.mask(description) + '\'' +
                ", time=" + time +
                ", url='" + LogMasker.mask(url) + '\'' +
                '}';
    }
}
