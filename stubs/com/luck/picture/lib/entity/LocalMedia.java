/*
 * Replaces PictureSelector's (io.github.lucksiege:pictureselector) LocalMedia, whose library needs
 * constraintlayout resources that Debian's aapt rejects: one picked file, by its path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return path;
    }
}
