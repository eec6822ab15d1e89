/*
 * Plain holder filled from the server's token reply. The three credential fields have setters but
 * no getters, so they cannot be read back through this class. SLSKit reads only the endpoint.
 */
package com.alveren.aliyun.sdk.log.entity;

/**
 * Where the analytics logs go (endpoint, project, log store) with the STS credentials the server
 * hands out, and the client IP the server saw.
 */
public class SLSToken {

    /**
     * accessId, accessKeySecret and securityToken are write-only in this class.
     */
    private String accessId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String project;
    private String store;
    private String clientIp;

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
