/*
 * Holds the log-service target fields (project, log store, endpoint and client IP) read from a
 * JSON object.
 */
package com.callelia.fitness.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SLSToken implements Serializable {

    private String project;
    private String logStore;
    private String endPoint;
    private String clientIp;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getLogStore() {
        return logStore;
    }

    public void setLogStore(String logStore) {
        this.logStore = logStore;
    }


    /**
     * optString gives an empty string rather than null for a missing key. If the text is not valid
     * JSON, the token is returned with every field still null.
     */
    public static SLSToken parse(String value){
        SLSToken sslToken = new SLSToken();
        try {
            JSONObject jsonObject = new JSONObject(value);

            sslToken.setProject(jsonObject.optString("project"));
            sslToken.setEndPoint(jsonObject.optString("endPoint"));
            sslToken.setClientIp(jsonObject.optString("clientIp"));
            sslToken.setLogStore(jsonObject.optString("logStore"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  sslToken;
    }
}
