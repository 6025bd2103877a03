/*
 * Plain data holder for one theme or app entry in a list. It carries a name, an id, paths, a size,
 * a preview bitmap, a selection flag, and the name and icon of a related app. It has no logic:
 * each field starts at the Java default (null, 0 or false) and changes only through its setter or
 * through direct access from this package.
 */
package com.vellatix.language.models;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class ThemeModel {
    /**
     * Fields with no modifier are package-private, so classes in this package can read and write
     * them directly without the setters.
     */
    boolean boolean_selected;
    /**
     * This field has no accessor here, so it can be reached only directly from within the package.
     */
    String get_path;

    /**
     * Holds an int resource id, which stays 0 until setimage_resouce is called.
     */
    int image_resouce;

    Drawable sending_recieving_app_drawable;
    String sending_recieving_app_name;
    /**
     * Like get_path, this field has no getter or setter here.
     */
    String sending_recieving_app_size;

    /**
     * Stored as a long, so sizes beyond the int range fit.
     */
    long size;
    String str_path;
    String str_thumb;
    private String app_path;
    /**
     * Holds a Bitmap despite its name. It stays null until setImageView is called.
     */
    private Bitmap imageView;
    private String name;
    /**
     * Defaults to 0 until setThemeId is called.
     */
    private int themeId;

    public Bitmap getImageView() {
        return this.imageView;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public String getStr_path() {
        return this.str_path;
    }

    public String getStr_thumb() {
        return this.str_thumb;
    }

    public int getThemeId() {
        return this.themeId;
    }

    public boolean isBoolean_selected() {
        return this.boolean_selected;
    }

    /**
     * Only updates the flag and notifies nothing, so any view showing this entry has to be redrawn
     * by its owner.
     */
    public void setBoolean_selected(boolean boolean_selected2) {
        this.boolean_selected = boolean_selected2;
    }

    public void setImageView(Bitmap imageView2) {
        this.imageView = imageView2;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setSize(long size2) {
        this.size = size2;
    }

    public void setStr_path(String str_path2) {
        this.str_path = str_path2;
    }

    public void setStr_thumb(String str_thumb2) {
        this.str_thumb = str_thumb2;
    }

    public void setThemeId(int themeId2) {
        this.themeId = themeId2;
    }

    /**
     * These accessors use lowercase prefixes followed by the raw field names, unlike the
     * camel-case ones above.
     */
    public String getapp_path() {
        return this.app_path;
    }

    public void setapp_path(String app_path2) {
        this.app_path = app_path2;
    }

    public int getimage_resouce() {
        return this.image_resouce;
    }

    public void setimage_resouce(int image_resouce2) {
        this.image_resouce = image_resouce2;
    }

    public String getsending_recieving_app_name() {
        return this.sending_recieving_app_name;
    }

    public void setsending_recieving_app_name(String sending_recieving_app_name2) {
        this.sending_recieving_app_name = sending_recieving_app_name2;
    }

    public Drawable getsending_recieving_app_drawable() {
        return this.sending_recieving_app_drawable;
    }

    public void setsending_recieving_app_drawable(Drawable sending_recieving_app_drawable2) {
        this.sending_recieving_app_drawable = sending_recieving_app_drawable2;
    }
}
