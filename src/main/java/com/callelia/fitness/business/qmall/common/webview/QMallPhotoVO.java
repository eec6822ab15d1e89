/*
 * Holds one photo slot's data: a local path, a server URL, a key and a type (1 front, 2 side). All
 * four are set in the constructor and can be changed through the setters.
 */
package com.callelia.fitness.business.qmall.common.webview;

/**
 * Qmall照片相关VO
 */
public class QMallPhotoVO {

    /**
     * 图片本地url
     */
    private String photoLocalUrl;
    /**
     * 图片服务器url
     */
    private String photoServerUrl;
    /**
     * 图片的key
     */
    private String photoKey;
    /**
     * 图片类型 1:正面照片 2:侧面照片
     */
    private int photoType;


    /**
     * No checks are made, so any argument, including null strings or a type other than 1 or 2, is
     * stored as given.
     */
    public QMallPhotoVO(String photoLocalUrl, String photoServerUrl, String photoKey, int photoType) {
        this.photoLocalUrl = photoLocalUrl;
        this.photoServerUrl = photoServerUrl;
        this.photoKey = photoKey;
        this.photoType = photoType;
    }

    public String getPhotoLocalUrl() {
        return photoLocalUrl;
    }

    public void setPhotoLocalUrl(String photoLocalUrl) {
        this.photoLocalUrl = photoLocalUrl;
    }

    public String getPhotoServerUrl() {
        return photoServerUrl;
    }

    public void setPhotoServerUrl(String photoServerUrl) {
        this.photoServerUrl = photoServerUrl;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }
}
