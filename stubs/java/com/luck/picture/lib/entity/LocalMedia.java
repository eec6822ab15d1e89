/*
 * Stand-in for PictureSelector's LocalMedia (not served in this API): a picked image or video file, its
 * kind (PictureMimeType), MIME type and duration (ms).
 */
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private int mimeType = PictureMimeType.ofImage();
    private String pictureType;
    private long duration;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /** The MIME type; when none was given, the usual one of the kind. */
    public String getPictureType() {
        if (pictureType != null) {
            return pictureType;
        }
        return mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
    }

    public long getDuration() {
        return duration;
    }
}
