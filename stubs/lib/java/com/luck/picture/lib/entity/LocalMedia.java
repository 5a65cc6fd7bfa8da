// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.entity;

/** A picked media file: its local path and MIME type (e.g. "image/jpeg"). */
public class LocalMedia {

    private String path;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
