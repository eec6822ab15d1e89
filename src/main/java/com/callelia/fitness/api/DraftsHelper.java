/*
 * Replays HTTP requests saved in the local database as HttpRecordModel rows, one at a time for a
 * given species. submit loads a record if none is held, fetches a fresh token first if needed,
 * then sends the record as a JSON POST or a plain GET. On an OK result the default
 * HttpResponseHandler deletes the row and calls submit again, which moves to the next row; after a
 * failure it sends the same row again. requestCount caps the chain: each default handler and each
 * token fetch adds one.
 */
package com.callelia.fitness.api;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftsHelper {

	private int species;
	private HttpRecordModel mHttpRecordModel;
	private TextHttpResponseHandler customTextHttpRespHandler;
	private ApplicationEx applicationEx;
	private IMainDao mainDao;
	/**
	 * submit goes on only while this is at most 6, so with the default handler one chain sends at
	 * most seven requests, token fetches included.
	 */
	private int requestCount;

	/**
	 * Replays one given record and does not submit on its own; species stays 0, so a later submit
	 * after this record is deleted looks up species 0.
	 */
	public DraftsHelper(HttpRecordModel mHttpRecordModel, TextHttpResponseHandler customTextHttpRespHandler) {
		this.mHttpRecordModel = mHttpRecordModel;
		this.customTextHttpRespHandler = customTextHttpRespHandler;
		init();
	}

	/**
	 * Starts replaying the records of this species at once.
	 */
	public DraftsHelper(int species) {
		this.species = species;
		init();
		submit();
	}

	private void init() {
		applicationEx = ApplicationEx.getInstance();
		mainDao = applicationEx.getUserDaoHelper().getMainDao();
	}

	private HttpRecordModel getHttpRecordModel() {
		return mainDao.getHttpRecordModelBySpecies(species);
	}

	public void submit() {
		if (mHttpRecordModel == null) {
			mHttpRecordModel = getHttpRecordModel();
		}
		if (mHttpRecordModel != null && requestCount <= 6) {
			String url = mHttpRecordModel.getUrl();
			String params = mHttpRecordModel.getParams();
			String type = mHttpRecordModel.getType();
			boolean isCheckToken = mHttpRecordModel.isCheckToken();

			// When the record needs a token and the session token equals "1", a quick login runs
			// first and resubmits on success.
			if(isCheckToken&&"1".equals(applicationEx.getToken())){
				getToken();
				return;
			}

			params = verifyParam(params);

			LogUtils.i("DraftsHelper-HTTP-URL", type + "===>" + url);
			LogUtils.i("DraftsHelper-HTTP-PARAMS", type + "===>" + params.toString());

			try {
				if ("POST".equals(type)) {
					// post请求
					JSONObject postParams = new JSONObject(params);
					// The POST body always carries the undefined token id, whatever the record
					// stored.
					postParams.put("tokenid", ApplicationEx.tokenId_undefined);

					ApiHttpClient.post(url, postParams, customTextHttpRespHandler == null ? new HttpResponseHandler()
							: customTextHttpRespHandler);
				} else {

					// get请求
					if (!url.endsWith("?") && !params.startsWith("?")) {
						url = url + "?" + params;
					} else {
						url = url + params;
					}

					if (isCheckToken) {
						// After the join the URL always holds a "?", so the token is appended with
						// "&".
						String oritention = url.contains("?") ? "&" : "?";
						url += oritention + "tokenid" + "=" + applicationEx.getToken();
					}
					LogUtils.i("DraftsHelper-HTTP-GET-URL", url);
					// Sent through the raw shared client, so this GET is not signed.
					ApiHttpClient.getHttpClient().get(url,
							customTextHttpRespHandler == null ? new HttpResponseHandler() : customTextHttpRespHandler);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private String verifyParam(String param) {
		if (param == null) {
			return "";
		}
		return param;
	}

	private class HttpResponseHandler extends TextHttpResponseHandler {

		public HttpResponseHandler() {
			// Counting in the constructor means each default-handler request counts toward the
			// cap, whether it succeeds or fails.
			requestCount++;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
			// Resubmits the same record, since it is still held.
			submit();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			LogUtils.e("DraftsHelper-onSuccess", "statusCode-" + statusCode + ";responseString-" + responseString);
			// Only a 200 with an OK parsed result deletes the row and clears the field, so the
			// next submit loads the following record of the species; otherwise the same record is
			// sent again.
			if (statusCode == 200) {
				if (mainDao != null) {
					Result result = Result.parse(responseString);
					if (result.OK()) {
						mainDao.deleteHttpRecordModel(mHttpRecordModel);
						mHttpRecordModel = null;
					}
				}
			}
			submit();
		}
	}

	/*************************** 公开接口 **************************/
	public static void submitTrainingSportRecord() {
		new DraftsHelper(1);
	}

	// [0积点分享|1训练记录]

	/************************ End 公开接口 **********************/

	public void getToken() {
		// Shares the cap with replay requests; a failed login ends the chain silently because
		// onFailure does nothing.
		if (requestCount > 6) {
			return;
		}
		requestCount++;
		AsyncHttpClient client = ApiHttpClient.getHttpClient();
		client.get(getLoginUrl(), new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				if (statusCode == 200) {
					LogUtils.i("HTTP-response", "" + responseString);
					try {
						JSONObject json = new JSONObject(responseString);
						if (json.getJSONObject("head").getInt("ret") == 0) {
							JSONObject data = null;
							data = json.getJSONObject("data");
							if (data != null) {
								// Stores the new token on the application and resumes submit with
								// the held record.
								applicationEx.tokenId = data.getString("tokenid");
								submit();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

			}
		});
	}

	/**
	 * Quick-login URL built from the device sid and the server id.
	 */
	public String getLoginUrl() {
		return URLs.USER_QUICKLOGIN_URL + "?mobileid=" + applicationEx.getSid() + "&desc=" + "ANDROID"
				+ "&product=" + "fit" + "&usersid=" + applicationEx.getServerId();
	}
}
