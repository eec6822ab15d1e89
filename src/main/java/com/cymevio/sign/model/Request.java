package com.cymevio.sign.model;

import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.util.SignUtil;

import java.util.Map;

/**
 * A request to be signed by SignKit: method, host (scheme://host), target (path), the app's access
 * key and secret, headers, body and the optional body encryption.
 */
public class Request {

	/** Project part of the signed host ("duang-sign-host" = project + "." + host). */
	public static final String DEFAULT_PROJECT = "fit";

	private String method;
	private String host;
	private String target;
	private String accessKey;
	private String accessSecret;
	private String project = DEFAULT_PROJECT;
	private long postTime = System.currentTimeMillis();
	private Map<String, String> headerMap;
	private byte[] bodyBytes;
	private CryptEnum cryptType;

	protected Request() {
	}

	public Request(String method, String host, String target, String accessKey, String accessSecret) {
		this.method = method;
		this.host = host;
		this.target = target;
		this.accessKey = accessKey;
		this.accessSecret = accessSecret;
	}

	public String getMethod() {
		return method;
	}

	public String getHost() {
		return host;
	}

	public String getTarget() {
		return target;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public String getAccessSecret() {
		return accessSecret;
	}

	public String getProject() {
		return project;
	}

	public long getPostTime() {
		return postTime;
	}

	public Map<String, String> getHeaderMap() {
		return headerMap;
	}

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
	}

	public byte[] getBodyBytes() {
		return bodyBytes;
	}

	protected void setBodyBytes(byte[] bodyBytes) {
		this.bodyBytes = bodyBytes;
	}

	/**
	 * For GET the "k=v&..." string is sorted by key and URL-encoded (SignUtil.convert2Bytes);
	 * other methods take the string's UTF-8 bytes as they are.
	 */
	public void setBodyBytes(String body) {
		this.bodyBytes = SignUtil.convert2Bytes(method, body);
	}

	public CryptEnum getCryptType() {
		return cryptType;
	}

	public void setCryptType(CryptEnum cryptType) {
		this.cryptType = cryptType;
	}
}
