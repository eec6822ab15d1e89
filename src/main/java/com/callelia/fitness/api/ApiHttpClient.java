/*
 * Wraps one shared AsyncHttpClient for the app's API calls, signing authenticated GETs and JSON
 * posts before sending. A GET resets the timeout and user agent, records retry details on its
 * handler, then uses getAuthHttpGetMap to get signed headers and a rewritten URL. A JSON POST goes
 * through authPost and falls back to a plain JSON body when signing does not return status 200.
 * setHttpClient, or the lazy init in setTimeOut, must install the static client before any
 * request. Headers added with addHeader stay on that shared client, so each later request carries
 * them too.
 */
package com.callelia.fitness.api;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.cymevio.sign.common.CryptEnum;
import com.cymevio.sign.kit.SignKit;
import com.cymevio.sign.model.DuangRequest;
import com.cymevio.sign.model.Request;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHttpClient {

	public final static String GET = "GET";
	public final static String POST = "POST";
	/**
	 * The one client used by every method here; setHttpClient installs it along with its default
	 * headers.
	 */
	public static AsyncHttpClient client;

	public static AsyncHttpClient getHttpClient() {
		return client;
	}

	/**
	 * Cancels the requests tagged with this context, interrupting any that are already running.
	 */
	public static void cancelAll(Context context) {
		client.cancelRequests(context, true);
	}

	// 当服务器速度慢时，设为true
	public static void setTimeOut(boolean flag) {
		// Asks the application to set up networking when no client has been installed yet.
		if(client == null) {
			ApplicationEx.getInstance().initNetRequest();
		}
		// Uses 60 s for slow servers and 15 s otherwise; the user agent is rebuilt on every call,
		// so it follows the current privacy setting.
		client.setTimeout(flag ? 60 * 1000 : 15 * 1000);
		client.setUserAgent(getUserAgent(ApplicationEx.getInstance()));
	}

	// 认证token为undefined
	public static RequestParams getTokenUndefined(RequestParams params) {
		// Changes and returns the same params instance, so the call can be chained inline.
		params.put("tokenid", ApplicationEx.tokenId_undefined);
		return params;
	}

	/**
	 * Signs a GET: the URL is split into scheme plus host and path, the params string becomes the
	 * body, and SignKit builds an AES-typed signed request. Returns a map with "header" (Header[])
	 * and "url" (String); on a malformed URL the map comes back empty.
	 */
	public static Map<String,Object> getAuthHttpGetMap(String url,RequestParams params) {
		Map<String,Object>result=new HashMap<>();
		Map<String,String> headerMap=new HashMap<>();
		try {
			URL urlInfo = new URL(url);
			String endPoint = urlInfo.getProtocol()+"://"+urlInfo.getHost();
			String uriStr = urlInfo.getPath();
			Request request = new Request( GET, endPoint, uriStr, "YOUR_APP_KEY", "YOUR_APP_SECRET");
			HashMap<String, String> headers = new HashMap<>();
			headers.put("User-Agent", getUserAgent(ApplicationEx.getInstance()));
			request.setHeaderMap(headers);
			if(params!=null){
				request.setBodyBytes(params.toString());
			}
			request.setCryptType(CryptEnum.AES);
			DuangRequest duangRequest = SignKit.duang().params(request).build();

			// On status 200 the signed headers replace ours, and the URL becomes the signed
			// endpoint plus the signed body as a query string, e.g. endpoint E and body b=2 give
			// E?b=2. Any other status keeps the original URL with only the User-Agent header.
			if(duangRequest.getStatusCode()==200) {
				headerMap.putAll(duangRequest.getHeaderMap());
				url= duangRequest.getEndPoint();
				if(duangRequest.getBodyBytes()!=null){
					url+="?"+new String(duangRequest.getBodyBytes());
				}
			} else{
				headerMap.putAll(headers);
			}
			result.put("header", headMapToArray(headerMap));
			result.put("url", url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Copies each map entry into a BasicHeader; the order follows the map's iteration order, which
	 * a HashMap leaves unspecified.
	 */
	public static Header[] headMapToArray(Map<String,String> headerMap) {
		List<Header> headers = new ArrayList<>();
		Iterator<Map.Entry<String,String>> iterator = headerMap.entrySet().iterator();
		while(iterator.hasNext()) {
			 Map.Entry<String, String> entry = iterator.next();
			Header basicHeader = new BasicHeader(entry.getKey().toString(), entry.getValue().toString());
			headers.add(basicHeader);
		}
		return headers.toArray(new BasicHeader[headers.size()]);
	}

	public static void get(String url, RequestParams params, NaturalHttpResponseHandler handler) {
		setTimeOut(false);
		// URL encoding is turned off so the client sends the signed URL exactly as it was built.
		client.setURLEncodingEnabled(false);
		// Stores params, method and URL on the handler so a failed request can later be saved for
		// replay.
		handler.initRetry(params, null, ApiHttpClient.GET, url);
		Header[] headers = (Header[]) getAuthHttpGetMap(url,params).get("header");//带参数
		String encodeUrl=getAuthHttpGetMap(url,params).get("url").toString();
		// Params are passed as null because they already sit in the signed URL's query.
		client.get(ApplicationEx.getInstance(), encodeUrl, headers, null, handler);
		LogUtils.i("HTTP-URL", "GET===" + "》" + encodeUrl);
	}

	public static void getMisfit(String url,
			RequestParams params, String token,NaturalHttpResponseHandler handler) {
		setTimeOut(false);
			handler.initRetry(params, null, ApiHttpClient.GET, url);
			// Replaces rather than adds the access_token header; it is set on the shared client,
			// so it stays on later requests until removed.
			client.removeHeader("access_token");	//misfit请求
			client.addHeader("access_token", token);
			// Unlike the signed GETs, the client builds the query from params itself here, and the
			// request is not signed.
			client.setURLEncodingEnabled(false);	//misfit请求
			client.get(url, params,
					handler);
			LogUtils.i("HTTP-URL", "GET===" + "》" + url);
	}

	public static void getTokenIdUndefined(String url, RequestParams params,
			ValidationHttpResponseHandler handler) {
		setTimeOut(false);
		client.setURLEncodingEnabled(false);
		ApplicationEx applicationEx=ApplicationEx.getInstance();

		// The params carry the undefined token id, while the auth_token header carries the real
		// session token.
		params.put("tokenid", ApplicationEx.tokenId_undefined);

		// This handler type's initRetry also receives the client and a null context.
		handler.initRetry(client, null, params, null, ApiHttpClient.GET, url);
		client.addHeader("auth_token", applicationEx.getToken());
		Header[] headers = (Header[]) getAuthHttpGetMap(url,params).get("header");//带参数
		String encodeUrl=getAuthHttpGetMap(url,params).get("url").toString();
		client.get(ApplicationEx.getInstance(),encodeUrl, headers, null, handler);
		LogUtils.i("HTTP-URL", "GET===" + "》" + encodeUrl);
	}

	public static void get(String url, RequestParams params, ValidationHttpResponseHandler handler) {
		setTimeOut(false);
		client.setURLEncodingEnabled(false);
		ApplicationEx applicationEx=ApplicationEx.getInstance();

		// Overwrites any tokenid already in params with the current session token; the same value
		// goes into the auth_token header.
		params.put("tokenid", applicationEx.getToken());

		handler.initRetry(client, null, params, null, ApiHttpClient.GET, url);
		client.addHeader("auth_token", applicationEx.getToken());
		Header[] headers = (Header[]) getAuthHttpGetMap(url,params).get("header");//带参数
		String encodeUrl=getAuthHttpGetMap(url,params).get("url").toString();
		client.get(ApplicationEx.getInstance(),encodeUrl, headers, null, handler);
		LogUtils.i("HTTP-URL", "GET===" + "》" + encodeUrl);
	}

	/**
	 * Signs a JSON POST carrying User-Agent and JSON content-type headers. Returns the signed
	 * request only when its status code is 200, and null for any other status or a malformed URL.
	 */
	public static DuangRequest authPost(String url,JSONObject postData){
		DuangRequest duangRequest = null;
		try {
			URL urlInfo = new URL(url);
			String endPoint = urlInfo.getProtocol() + "://" + urlInfo.getHost();
			String uriStr = urlInfo.getPath();
			Request request = new Request(POST, endPoint, uriStr, "YOUR_APP_KEY", "YOUR_APP_SECRET");

			HashMap<String, String> headers = new HashMap<>();
			headers.put("User-Agent", getUserAgent(ApplicationEx.getInstance()));
			headers.put(AsyncHttpClient.HEADER_CONTENT_TYPE, RequestParams.APPLICATION_JSON);
			request.setHeaderMap(headers);
			if(postData !=null){
				request.setBodyBytes(postData.toString());
			}
			request.setCryptType(CryptEnum.AES);
			duangRequest = SignKit.duang().params(request).build();
			if(duangRequest.getStatusCode()==200) {
				return duangRequest;
			} else {
				return null;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void post(String url, final JSONObject postData, final TextHttpResponseHandler handler) {

		setTimeOut(false);
		DuangRequest duangRequest=authPost(url,postData);
		// The signed path sends the signed body and headers; the fallback sends postData as UTF-8
		// JSON with only the client's default headers. postData is dereferenced for logging in
		// both cases, so callers pass a non-null object.
		if(duangRequest!=null) {
			try {
				StringEntity entity=new StringEntity(new String(duangRequest.getBodyBytes(),"UTF-8"), ContentType.APPLICATION_JSON);
				client.post(ApplicationEx.getInstance(), url, headMapToArray(duangRequest.getHeaderMap()), entity,RequestParams.APPLICATION_JSON, handler);//带参数
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			StringEntity entity=new StringEntity(postData.toString(),"UTF-8");
			client.post(ApplicationEx.getInstance(), url, entity,RequestParams.APPLICATION_JSON, handler);	}
		LogUtils.i("HTTP-URL", "POST===>" + url);
		LogUtils.i("HTTP-PARAMS", "POST===>" + postData.toString());
	}
	/**
	 * Plain form post with no signing and no retry bookkeeping on the handler.
	 */
	public static void post(String url, RequestParams params, NaturalHttpResponseHandler handler) {
		setTimeOut(false);
		client.post(url, params, handler);
		LogUtils.i("HTTP-URL", "POST===>" + url);
		LogUtils.i("HTTP-PARAMS", "POST===>" + params.toString());
	}

	/**
	 * Multipart post: the files put in params go up with the form fields.
	 */
	public static void postFile(String url, RequestParams params, NaturalHttpResponseHandler handler) {
		// Uses the long timeout because file uploads can take longer.
		setTimeOut(true);
		client.post(url, params, handler);
		LogUtils.i("HTTP-URL", "POST===>" + url);
	}

	public static void post(Context context, String url, JSONObject postData, NaturalHttpResponseHandler handler) {

		setTimeOut(false);
		// Retry details are recorded before sending, with null RequestParams, so a failed-cache
		// handler stores the JSON body.
		handler.initRetry(null, postData, ApiHttpClient.POST, url);
		DuangRequest duangRequest=authPost(url,postData);
		if(duangRequest!=null) {
			try {
				StringEntity entity=new StringEntity(new String(duangRequest.getBodyBytes(),"UTF-8"), ContentType.APPLICATION_JSON);
				// This signed branch tags the request with the application rather than the given
				// context, so cancelAll(context) reaches only the unsigned fallback request.
				client.post(ApplicationEx.getInstance(), url, headMapToArray(duangRequest.getHeaderMap()), entity,RequestParams.APPLICATION_JSON, handler);//带参数
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			StringEntity entity=new StringEntity(postData.toString(),"UTF-8");
			client.post(context, url, entity,RequestParams.APPLICATION_JSON, handler);
		}
		LogUtils.i("HTTP-URL", "POST===>" + url);
		LogUtils.i("HTTP-PARAMS", "POST===>" + postData.toString());
	}

	/**
	 * Skips setTimeOut, so the timeout and user agent are whatever the last call left on the
	 * client.
	 */
	public static void standardPost(Context context, String url, RequestParams params, NaturalHttpResponseHandler handler) {
		client.post(context, url, params, handler);
		LogUtils.i("HTTP-URL", "POST===>" + url);
		LogUtils.i("HTTP-PARAMS", "POST===>" + params.toString());
	}


	public static void post(Context context, String url, JSONObject params, ValidationHttpResponseHandler handler) {
		setTimeOut(false);
		try {
			ApplicationEx applicationEx=ApplicationEx.getInstance();
			// Writes the session token into the caller's JSONObject before signing, so the signed
			// body includes it; a JSONException from this put skips the whole request.
			params.put("tokenid", applicationEx.getToken());
			handler.initRetry(client, context, null, params, ApiHttpClient.POST, url);
			client.addHeader("auth_token", applicationEx.getToken());
			DuangRequest duangRequest = authPost(url,params);
			if(duangRequest!=null) {
				try {
					StringEntity entity=new StringEntity(new String(duangRequest.getBodyBytes(),"UTF-8"), ContentType.APPLICATION_JSON);
					client.post(ApplicationEx.getInstance(), url, headMapToArray(duangRequest.getHeaderMap()), entity,RequestParams.APPLICATION_JSON, handler);//带参数
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}else{
				StringEntity entity=new StringEntity(params.toString(),"UTF-8");

				client.post(context, url, entity,RequestParams.APPLICATION_JSON, handler);	}

			LogUtils.i("HTTP-URL", "POST===>" + url);
			LogUtils.i("HTTP-PARAMS", "POST===>" + params.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	public static void setHttpClient(AsyncHttpClient ahc) {
		client = ahc;
		// These headers are added to the client once here and go with every later request.
		client.addHeader("Accept-Language", Locale.getDefault().toString());
		client.addHeader("Connection", "Keep-Alive");
		// Lets redirect chains that revisit a URL go on instead of failing.
		client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		client.setUserAgent(getUserAgent(ApplicationEx.getInstance()));
	}

	/**
	 * Starts with the fixed product token and appends "/version_code/Android/release/model/sid"
	 * only when isShowPrivacyDialog() is true. For example, versionName 2.3 and versionCode 45
	 * give "fitness.com/2.3_45/Android/<release>/<model>/<sid>"; otherwise the result is just
	 * "fitness.com".
	 */
	public static String getUserAgent(ApplicationEx context) {
		StringBuilder ua = new StringBuilder("fitness.com");
		// 隐私协议未同意不获取用户信息
		if (AppConfig.getAppConfig(context).isShowPrivacyDialog()) {
			ua.append(
					"/" + QJAppInfoUtils.getPackageInfo(context).versionName + "_" + QJAppInfoUtils.getPackageInfo(context).versionCode);// 1.0_1.0
			ua.append("/Android");// 1.0_1.0/Android
			ua.append("/" + android.os.Build.VERSION.RELEASE);// 1.0_1.0/Android/OS版本号
			ua.append("/" + android.os.Build.MODEL); // 1.0_1.0/Android/OS版本号/手机型号
			ua.append("/" + context.getSid());
		}
		return ua.toString();
	}
}
