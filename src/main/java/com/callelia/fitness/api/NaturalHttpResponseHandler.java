/*
 * Base response handler that turns an HTTP reply into a parsed Result and routes it to callbacks
 * that subclasses override. A 200 reply with ret 0 goes to onComplete, then to onSuccess(status,
 * content), and is cached under cacheKey if one is set. Any other ret, an exception from those
 * callbacks, or a transport failure ends in onFailure(ret, message, response). With failed-cache
 * on, that failure saves the request recorded by initRetry as an HttpRecordModel for later replay,
 * and a later 200 on the same instance deletes it.
 */
package com.callelia.fitness.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class NaturalHttpResponseHandler extends TextHttpResponseHandler {

	private String retryUrl;
	private RequestParams requestParams;
	private JSONObject jsonParams;
	private String requestType;

	private int requestSpecies;

	private boolean isFailedCache;
	private HttpRecordModel httpRecordModel;

	private ApplicationEx applicationEx;

	/**
	 * Key for the disk cache of a successful response; it is cleared after one save.
	 */
	private String cacheKey;

	public String getCacheKey() {
		return cacheKey;
	}

	/**
	 * Reads the cache synchronously and fires onReadCache at once, so a subclass must be ready for
	 * that callback when it sets the key.
	 */
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;

		onReadCache(readCache());
	}

	public NaturalHttpResponseHandler() {
		applicationEx = ApplicationEx.getInstance();
	}

	/**
	 * Must run before a failure when failed-cache is on, because the saved record is built from
	 * these values.
	 */
	public void initRetry(RequestParams requestParams, JSONObject jsonParams, String requestType, String retryUrl) {
		this.requestParams = requestParams;
		this.jsonParams = jsonParams;
		this.requestType = requestType;
		this.retryUrl = retryUrl;
	}

	/**
	 * 读取缓存结果，返回Result
	 * */
	public Result readCache() {
		// An empty Result comes back when no key is set, the cache is not readable, or parsing
		// fails.
		Result result = new Result();

		if (!TextUtils.isEmpty(cacheKey) && applicationEx.isReadDataCache(cacheKey)) {
			try {
				result = Result.parse(applicationEx.readObject(cacheKey).toString());
				// Cached results carry ret CACHE_RET, so they differ from a live ret 0.
				result.setRet(Result.CACHE_RET);
			} catch (Exception e) {
				result = new Result();
			}
		}

		return result;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

		LogUtils.json("HTTP-response", "" + responseString);
		String errMessage = error.getMessage();
		// Checks run in order: no network first, then an empty or "null" message, then "timed
		// out", then "Connection to". For example, "Read timed out" with the network up becomes
		// the timeout text; any other message passes through unchanged.
		if (!TDevice.hasInternet()) {
			errMessage = "没有可用的网络";
		} else if (StringUtils.isEmpty(errMessage) || (errMessage != null && errMessage.equals("null"))) {
			errMessage = "请求失败，请重试";
		} else if (errMessage != null && errMessage.contains("timed out")) {
			errMessage = "连接超时";
		} else if (errMessage != null && errMessage.contains("Connection to")) {
			errMessage = "请求失败，请重试";
		}

		onFailure(statusCode, errMessage, responseString);
	}

	/**
	 * A subclass overriding this must call super to keep the failed request saved.
	 */
	public void onFailure(int ret, String errMessage, String responseString) {
		saveHttpRecordModel();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// A success reply with any status other than 200 triggers no callback at all.
		if (statusCode == 200) {
			LogUtils.json("HTTP-response", responseString);

			Result result = Result.parse(responseString);

			try {
				if (result.getRet() == 0) {
					onComplete(result);
					onSuccess(statusCode, responseString);
					if (!TextUtils.isEmpty(cacheKey)) {
						applicationEx.saveObject(responseString, cacheKey);
						// Cleared so that each key is cached only once.
						cacheKey = null;
					}
				} else {
					onFailure(result.getRet(), result.getMsg(), responseString);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception from onComplete or onSuccess is reported as a failure, with the
				// HTTP status as ret.
				onFailure(statusCode, e.getMessage(), responseString);
			}
			// Runs after any 200, even one with a non-zero ret, and removes a record this instance
			// saved earlier.
			deleteHttpRecordModel();
		}
	}

	/**
	 * 纯结果处理分离
	 * 
	 * @param result
	 */
	public void onComplete(Result result) {
	}

	/**
	 * 请求成功时回调
	 */
	public void onSuccess(int statusCode, String content) throws Exception {
	}

	/**
	 * 缓存读取完成返回事件
	 */
	public void onReadCache(Result result) {
	}

	private void saveHttpRecordModel() {
		// Saves at most once per instance. GET stores the RequestParams string and POST stores the
		// JSON, both with tokenid removed so the replay can add its own.
		if (isFailedCache && httpRecordModel == null) {
			httpRecordModel = new HttpRecordModel();
			httpRecordModel.setType(requestType);
			if (ApiHttpClient.GET.equals(requestType)) {
				requestParams.remove("tokenid");
				httpRecordModel.setParams(requestParams.toString());
			} else {
				jsonParams.remove("tokenid");
				httpRecordModel.setParams(jsonParams.toString());
			}
			httpRecordModel.setTime(DateUtils.getCurrentLong());
			httpRecordModel.setSpecies(requestSpecies);
			httpRecordModel.setUrl(retryUrl);
			// Records saved here never ask DraftsHelper for a token check.
			httpRecordModel.setIsCheckToken(false);

			applicationEx.getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);
		}
	}

	private void deleteHttpRecordModel() {
		if (isFailedCache && httpRecordModel != null) {
			applicationEx.getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
		}
	}

	public boolean isFailedCache() {
		return isFailedCache;
	}

	public NaturalHttpResponseHandler buildIsFailedCache(boolean isFailedCache) {
		this.isFailedCache = isFailedCache;
		return this;
	}

	public int getRequestSpecies() {
		return requestSpecies;
	}

	/**
	 * Setting a species also turns failed-cache on, so a failure is stored under that species.
	 */
	public NaturalHttpResponseHandler buildRequestSpecies(int requestSpecies) {
		this.requestSpecies = requestSpecies;
		isFailedCache = true;
		return this;
	}
}
