/*
 * Describes one media entry (image, video or audio) for display and editing. It holds its location
 * as a URL, a local path, a full path or a File, along with view flags for showing the take
 * button, showing delete, and playing. Setters store values unchanged, and nothing keeps the
 * several location fields consistent with one another or with the type.
 */
package com.soltezo.fix.server.bean.entity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

/**
 * Implements Serializable; the Bitmap, which is not Serializable, is transient and so is not
 * carried through serialization.
 */
public class MediaBean implements Serializable {
    /**
     * The type starts null, so code that switches on getType() must handle null first; a switch on
     * a null enum throws NullPointerException.
     */
    private TYPE type;
    /**
     * The field is named Url with a capital letter, and setUrl assigns it without this., which
     * works only because the parameter url differs in case.
     */
    private String Url;
    private String id;

    private transient Bitmap mIconPath;       //显示的bitmap

    public File getFileAudio() {
        return fileAudio;
    }

    public void setFileAudio(File fileAudio) {
        this.fileAudio = fileAudio;
    }

    /**
     * Because java.io.File is Serializable, fileAudio, fileVideo and fileImage are written with
     * the object as their paths, unlike the transient mIconPath.
     */
    private File fileAudio;

    public File getFileVideo() {
        return fileVideo;
    }

    public void setFileVideo(File fileVideo) {
        this.fileVideo = fileVideo;
    }

    private File fileVideo;
    private File fileImage;

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    private String full_path;

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * The seconds and text fields start as empty strings rather than null, so they can be
     * concatenated or measured without a null check until a setter stores null.
     */
    private String seconds = "";

    /**
     * 是否显示添加图片按钮
     */
    private boolean showTake = false;
    private String locUrl;
    private int position;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text = "";//公告的内容
    private String path;
    /**
     * The drawableID starts at -1, while every other int here starts at 0.
     */
    private int drawableID = -1;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public File getFileImage() {
        return fileImage;
    }

    public void setFileImage(File fileImage) {
        this.fileImage = fileImage;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * 显示删除按钮
     */
    private boolean showDelete = false;


    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    private boolean play = false;

    public int getDrawableID() {
        return drawableID;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    public MediaBean() {
    }

    /**
     * Sets only showTake; every other field keeps its default, so type and all location fields
     * stay null.
     */
    public MediaBean(boolean showTake) {
        this.showTake = showTake;
    }

    public String getLocUrl() {
        return locUrl;
    }

    public void setLocUrl(String locUrl) {
        this.locUrl = locUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Java serialization writes enum constants by name, so renaming IMAGE, VIDEO or AUDIO breaks
     * reading previously serialized beans.
     */
    public enum TYPE {
        IMAGE, VIDEO, AUDIO
    }


    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public Bitmap getmIconPath() {
        return mIconPath;
    }

    public void setmIconPath(Bitmap mIconPath) {
        this.mIconPath = mIconPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isShowTake() {
        return showTake;
    }

    public void setShowTake(boolean showTake) {
        this.showTake = showTake;
    }
}
