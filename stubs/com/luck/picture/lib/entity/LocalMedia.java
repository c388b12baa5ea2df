/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (served as
 * io.github.lucksiege:pictureselector, which needs constraintlayout, whose resources Debian's aapt
 * rejects): one picked image, by the members the app calls.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String realPath;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
        this.realPath = path;
    }

    /** The image's path as the gallery names it. */
    public String getPath() {
        return path;
    }

    /** The image's file on the device. */
    public String getRealPath() {
        return realPath;
    }
}
