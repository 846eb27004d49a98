/*
 * Serializable value holder for one selectable tag: an id, a title, a checked flag and three
 * drawable resource ids, each exposed through a plain getter and setter.
 */
package com.melsatra.mynetvue4.view.tagvue;

import java.io.Serializable;

public class Tag implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized tags readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private boolean isChecked;
    private String title;
    private int id;
    /**
     * The three resource ids stay 0 until a setter is called; no constructor sets them.
     */
    private int backgroundResId = 0;
    private int leftDrawableResId = 0;
    private int rightDrawableResId = 0;

    /**
     * Leaves title null, id 0 and isChecked false.
     */
    public Tag() {}

    /**
     * Sets only the id and title; the tag starts unchecked.
     */
    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
