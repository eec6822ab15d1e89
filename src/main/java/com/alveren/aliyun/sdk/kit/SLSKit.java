/*
 * Builds one web-tracking request from the values stored by the chained setters and sends it
 * through HttpKit. Each setter only stores its argument and returns the same builder. execute()
 * reads the endpoint from the token and every log field from the message, so token() and items()
 * must be called first. Without them it throws a NullPointerException. The project and store
 * strings go into the URL as given, with no encoding, and a null topic leaves "__topic__" out,
 * because org.json's put with a null value removes the key.
 */
package com.alveren.aliyun.sdk.kit;

import com.alveren.aliyun.sdk.log.entity.SLSMessage;
import com.alveren.aliyun.sdk.log.entity.SLSToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one log to the log service's web-tracking entry:
 * POST http://{project}.{endpoint}/logstores/{store}/track with
 * {"__topic__":topic,"__source__":clientIp,"__tags__":{headers},"__logs__":[{body, requestId, target}]}.
 * execute() returns "200" when the service accepted it (HttpKit.post).
 */
public class SLSKit {

    private String project;
    private String store;
    private String topic;
    /**
     * Only the token's endpoint is read here; project and store come from their own setters, not
     * from the token.
     */
    private SLSToken token;
    private SLSMessage message;

    public static SLSKit duang() {
        return new SLSKit();
    }

    public SLSKit project(String project) {
        this.project = project;
        return this;
    }

    public SLSKit store(String store) {
        this.store = store;
        return this;
    }

    public SLSKit topic(String topic) {
        this.topic = topic;
        return this;
    }

    public SLSKit token(SLSToken token) {
        this.token = token;
        return this;
    }

    public SLSKit items(SLSMessage message) {
        this.message = message;
        return this;
    }

    public String execute() throws JSONException, UnsupportedEncodingException {
        // The body fields are copied in first, so requestId and target, put afterwards, replace
        // any body keys of the same names.
        JSONObject log = new JSONObject(message.getBody());
        log.put("requestId", message.getRequestId());
        log.put("target", message.getTarget());
        JSONObject group = new JSONObject();
        group.put("__topic__", topic);
        group.put("__source__", message.getClientIp());
        group.put("__tags__", new JSONObject(message.getHeader()));
        group.put("__logs__", new JSONArray().put(log));
        // The raw-size header needs the UTF-8 byte count, not the string length; a two-byte
        // character such as "é" counts as 2.
        byte[] body = group.toString().getBytes("UTF-8");

        Map<String, String> headers = new HashMap<>();
        headers.put("x-log-apiversion", "0.6.0");
        headers.put("x-log-bodyrawsize", String.valueOf(body.length));
        String url = "http://" + project + "." + token.getEndpoint() + "/logstores/" + store + "/track";
        return HttpKit.duang().url(url).header(headers).body(body).post();
    }
}
