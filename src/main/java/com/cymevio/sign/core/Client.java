/*
 * Signs an outgoing request and returns a new DuangRequest that carries the endpoint, the body and
 * the merged headers. build checks the wrapped Request, collects signing headers,
 * deflate-compresses a large body and adds its MD5 and length. It then computes an HMAC-SHA1 over
 * a canonical string. checkRequest fills projectName and hostTrim, which builderSignHeadParams
 * reads, so it must run first. Every exception raised inside build becomes a DuangRequest with
 * status 500 rather than being thrown. buildRequest writes the final headers into the wrapped
 * request's own header map, so build changes that map.
 */
package com.cymevio.sign.core;

import com.cymevio.sign.common.Base64;
import com.cymevio.sign.exception.SignException;
import com.cymevio.sign.model.DuangRequest;
import com.cymevio.sign.model.Request;
import com.cymevio.sign.util.SignUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 	客户端请求签名
 */
public class Client {

	/**
	 * The request being signed; buildRequest writes the final headers into its header map.
	 */
	private Request duangRequest;
	/**
	 * Set by checkRequest and null until build runs.
	 */
	private String projectName;
	private String hostTrim;


	public Client(Request duangRequest) {
		this.duangRequest = duangRequest;
	}

	/**
	 * 	请求参数合法验证
	 */
    private void checkRequest() {
        // Each failed check throws NullPointerException, which build catches and turns into a 500
        // result.
        if (SignUtil.isEmpty(duangRequest)) {
        		throw new NullPointerException("request is null");
        }
        if (SignUtil.isEmpty(duangRequest.getHost())) {
            throw new NullPointerException("host is null");
        }
        if (SignUtil.isEmpty(duangRequest.getTarget())) {
            throw new NullPointerException("target is null");
        }
        if (SignUtil.isEmpty(duangRequest.getMethod())) {
            throw new NullPointerException("request method is null");
        }
        if (SignUtil.isEmpty(duangRequest.getHeaderMap())) {
            throw new NullPointerException("request header is null");
        }
        projectName = duangRequest.getProject();
        if (SignUtil.isEmpty(projectName)) {
            throw new NullPointerException("project name is null");
        }
        // The host is trimmed and lower-cased before SignUtil.getHostTrim, and the result becomes
        // the part after projectName + "." in the host header.
        hostTrim = SignUtil.getHostTrim(duangRequest.getHost().trim().toLowerCase(), true);
    }

    /**
     * 	构建签名请求
     * @return
     */
    public DuangRequest build() {
    	DuangRequest resultRequest = null;
    	try {
    		checkRequest();
    		// 构建签名请求头参数
    		Map<String, String> headMap = builderSignHeadParams();
    		// 获取请求报文
    		byte[] bodyBytes = toByteArray();
    		// A missing or empty body ends build with a 500 result.
    		if(SignUtil.isEmpty(bodyBytes)) {
    			throw new SignException("request params is null");
    		}
    		// Keeps the uncompressed size so it can be recorded as duang-sign-bodyrawsize if the
    		// body is compressed.
    		int bodyLength = 0;
    		if(SignUtil.isNotEmpty(bodyBytes)) {
    			bodyLength = bodyBytes.length;
    		}

            // 报文超过 1M 时使用 deflate 进行数据压缩
            if (SignUtil.isNotEmpty(bodyBytes) && bodyBytes.length > (1 << 20)) {
                bodyBytes = SignUtil.builderDeflaterComperss(bodyBytes);
                if (SignUtil.isNotEmpty(bodyBytes)) {
                	// 压缩成功后记录压缩方式与原始大小
                    headMap.put("duang-sign-compresstype", "deflate");
                    headMap.put("duang-sign-bodyrawsize", String.valueOf(bodyLength));
                    // The 2 << 20 (2097152 bytes) limit is tested only on the compressed size. A 3
                    // MB body that compresses to 2.5 MB is rejected, while one that compresses to
                    // 1.5 MB passes.
                    if (bodyBytes.length > (2 << 20) ) { // 说明：最大限制在2M之内
                        throw new SignException("InvalidRequestBodySize", "request body size exceeds maximum limitation : " + String.valueOf(2 << 20) + " bytes");
                    }
                }
            }
            // Signing works on the possibly compressed bytes.
            resultRequest = builderDuangRequest(headMap, bodyBytes);
    	} catch(SignException e) {
    		resultRequest = new DuangRequest(500, e);
    	} catch (Exception e) {
    		resultRequest = new DuangRequest(500, new SignException(e));
    	}
        return resultRequest;
    }

    /**
     *	构建签名头参数
     */
    private Map<String, String> builderSignHeadParams() {
    	// Every key here that starts with duang-sign- later enters the canonical header string.
    	Map<String, String> headMap = new HashMap<String, String>();
		headMap.put("duang-sign-date", "" + duangRequest.getPostTime());
		headMap.put("duang-sign-host", projectName + "." + hostTrim);
		headMap.put("duang-sign-version", "1.0.0");
		headMap.put("duang-sign-signaturemethod", "hmac-sha1");
		headMap.put("duang-sign-secret", duangRequest.getAccessSecret());

		// Only the lowercase key content-type is read from the caller's headers.
		String contentType = duangRequest.getHeaderMap().get("content-type");
		headMap.put("content-type", SignUtil.getSingContentType(contentType));
		return headMap;
    }

    private byte[] toByteArray() {
    	return duangRequest.getBodyBytes();
    }

    /**
     * The MD5 and length headers must be added before getSignature, which reads them from headMap.
     */
    private DuangRequest builderDuangRequest(Map<String, String> headMap, byte[] bodyBytes) {
	    // 获取最终签名串，并放入headMap
		int bodyLength = 0;
		if(SignUtil.isNotEmpty(bodyBytes)) {
			bodyLength = bodyBytes.length;
		}
		if (bodyLength > 0) {
			headMap.put("duang-content-md5", MD5(bodyBytes));
		}

		headMap.put("duang-content-length", String.valueOf(bodyLength));
		try {
			getSignature(headMap);
			return buildRequest(getAccessEndpoint(), headMap, bodyBytes);
		} catch(SignException e) {
			return new DuangRequest(500, e);
		}
    }	    
    private String MD5(byte[] bodyBytes) {
		try {
		  	MessageDigest md = MessageDigest.getInstance("MD5");
		  	byte[] result = md.digest(bodyBytes);
		  	// Signum 1 makes the digest read as a positive number. toString(16) drops leading
		  	// zeros, so the loop pads to 32 hex digits: a digest starting with byte 0x0A yields 31
		  	// characters and gets one leading "0".
		  	BigInteger bigInt = new BigInteger(1, result);  
		  	String str = bigInt.toString(16).toUpperCase();
		  	StringBuilder builder = new StringBuilder();
		  	int num = 0;
		  	while(num + str.length() < 32){
		  		builder.append("0");
		  		num ++;
		  	}
		  	builder.append(str);
		  	return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new SignException("Not Supported signature method MD5", e);
		}
    }
    
	/**
	 * The canonical string is method, MD5, content type, date, version, canonical headers and
	 * target, joined by "\n" with no newline after the target.
	 */
	private void getSignature(Map<String, String> headMap) throws SignException {
		String method = duangRequest.getMethod();
		String md5 = SignUtil.getMapValue(headMap, "duang-content-md5");
		String contentType = SignUtil.getMapValue(headMap, "content-type");
		String date = SignUtil.getMapValue(headMap, "duang-sign-date");
		String version = SignUtil.getMapValue(headMap, "duang-sign-version");
		String headers = getCanonicalizedHeaders(headMap);
		String resource = duangRequest.getTarget();
			
		StringBuffer buffer = new StringBuffer();
		buffer.append(method).append("\n");
		buffer.append(md5).append("\n");
		buffer.append(contentType).append("\n");
		buffer.append(date).append("\n");
		buffer.append(version).append("\n");
		buffer.append(headers).append("\n");
		buffer.append(resource);
		  
		// The access secret is the HMAC key, giving a header such as "DUANG-SIGN key:base64value".
		String signature = getSignature(duangRequest.getAccessSecret(), buffer.toString());
		String auth = "DUANG-SIGN " + duangRequest.getAccessKey() + ":" + signature;
		headMap.put("Authorization", auth);
	}
  
	private String getCanonicalizedHeaders(Map<String, String> headers) {
		// TreeMap sorts keys in case-sensitive natural order, so the result does not depend on
		// HashMap order. With compression the order is bodyrawsize, compresstype, date, host,
		// secret, signaturemethod, version, each written as "key:value" and joined by "\n".
		Map<String, String> sortMap = new TreeMap<String, String>(headers);
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		Set<Map.Entry<String, String>> sets = sortMap.entrySet();
		for (Map.Entry<String, String> header: sets) {
		  	String key = header.getKey();
		  	if (!key.startsWith("duang-sign-")) continue;
		  		if (first) {
		  			first = false;
		  		} else {
		  			builder.append("\n");
		  		}
		  	builder.append(key);
		  	builder.append(":");
		  	builder.append(header.getValue());
		}
		return builder.toString(); 
	}

	/**
	 * Both key and content are encoded as UTF-8, and the raw HMAC-SHA1 bytes are Base64-encoded.
	 */
	private String getSignature(String key, String content) throws SignException{
		try {
		  byte[] byteKey = key.getBytes("UTF-8");
		  byte[] byteContent = content.getBytes("UTF-8");
		  Mac mac = Mac.getInstance("HmacSHA1");
		  SecretKeySpec secretKey = new SecretKeySpec(byteKey, "HmacSHA1");
		  mac.init(secretKey);
		  byte[] result = mac.doFinal(byteContent);
		  return new String(Base64.encode(result));
		} catch (UnsupportedEncodingException e) {
		  throw new SignException("Not Supported encoding method UTF-8", e);
		} catch (NoSuchAlgorithmException e) {
		  throw new SignException("Not Supported signature method hmac-sha1", e);
		} catch (InvalidKeyException e) {
		  throw new SignException("Failed to calcuate the signature", e);
		}
	}

	private String getAccessEndpoint() {
		String host = duangRequest.getHost().trim();
		String target = duangRequest.getTarget().trim();

		try {
		  StringBuilder url = new StringBuilder(host);
		  if (!target.startsWith("/")) url.append("/");
		  	    
		  url.append(target);
		    
		  return url.toString();
		} catch (Exception e) {
		  throw new SignException("EndpointInvalid", e);
		}
	}

	private DuangRequest buildRequest(String endpoint, Map<String, String> headMap, byte[] body) throws SignException {
		// These removals come after getSignature, so the three entries count toward the signature
		// but are not copied onto the request.
		clearHeaders(headMap);
		// putAll overwrites any caller header of the same name.
		duangRequest.getHeaderMap().putAll(headMap);
		// 是否传递了客户端加密方式，如果有，则按照指定的加密方式进行加密
		if(SignUtil.isNotEmpty(duangRequest.getCryptType())) {
			// Encryption runs after signing, so the MD5 and the signature cover the bytes before
			// encryption.
			body = SignUtil.encryptBase64(body, duangRequest.getAccessSecret(), duangRequest.getCryptType());
			// 加密方式
			duangRequest.getHeaderMap().put("duang-crypt", duangRequest.getCryptType().getKey());
		}
		// 最终返回一个新的请求
	    return new DuangRequest(200, endpoint, null, body, duangRequest.getHeaderMap());
	}
  
	/**
	 * Keys that are absent are ignored by remove.
	 */
	private void clearHeaders(Map<String, String> headers) {
		headers.remove("duang-sign-host");
		headers.remove("duang-sign-secret");
		headers.remove("duang-sign-signaturemethod");
	}
}
