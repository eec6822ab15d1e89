package com.callelia.fitness.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Upload credentials of /ws/fit/common/getosstoken: the STS key, secret, security token and its
 * expiration, the OSS endpoint, bucket and upload folder, and timeOut (epoch ms) after which a
 * cached token is fetched again.
 */
public class OSSToken implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endPoint;
    private String bucket;
    private String uploadFilePath;
    private long timeOut;

    /**
     * Reads the token from the "data" object of a whole reply; a reply without it gives an empty
     * token.
     */
    public static OSSToken parse(String json) {
        OSSToken token = new OSSToken();
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data != null) {
                token.accessKeyId = data.optString("accessKeyId");
                token.accessKeySecret = data.optString("accessKeySecret");
                token.securityToken = data.optString("securityToken");
                token.expiration = data.optString("expiration");
                token.endPoint = data.optString("endPoint");
                token.bucket = data.optString("bucket");
                token.uploadFilePath = data.optString("uploadFilePath");
                token.timeOut = data.optLong("timeOut");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public long getTimeOut() {
        return timeOut;
    }
}
