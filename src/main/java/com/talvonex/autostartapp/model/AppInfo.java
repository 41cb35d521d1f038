/*
 * Holds one app's uid, label, package name and icon, plus a selection flag that the add screen
 * reads when it picks which apps to store.
 */
package com.talvonex.autostartapp.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private int uid;
    private String label;
    private String packageName;
    private Drawable icon;
    /**
     * Starts false on every instance; only setSelected changes it.
     */
    private boolean selected = false;

    public AppInfo(int uid, String label, String packageName, Drawable icon) {
        this.uid = uid;
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    /**
     * Leaves uid at its default of 0.
     */
    public AppInfo(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    public int getUid() {
        return uid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }
}
