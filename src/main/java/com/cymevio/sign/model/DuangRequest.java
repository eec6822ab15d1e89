package com.cymevio.sign.model;

import com.cymevio.sign.exception.SignException;

import java.util.Map;

/**
 * Result of signing: status 200 with the endpoint, the signed headers and the (encrypted) body,
 * or status 500 with the reason.
 */
public class DuangRequest extends Request {

	private int statusCode;
	private String endPoint;
	private SignException exception; // why signing failed (status 500)

	public DuangRequest(int statusCode, SignException exception) {
		this.statusCode = statusCode;
		this.exception = exception;
	}

	public DuangRequest(int statusCode, String endPoint, String method, byte[] bodyBytes, Map<String, String> headerMap) {
		super(method, null, null, null, null);
		this.statusCode = statusCode;
		this.endPoint = endPoint;
		setBodyBytes(bodyBytes);
		setHeaderMap(headerMap);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getEndPoint() {
		return endPoint;
	}
}
