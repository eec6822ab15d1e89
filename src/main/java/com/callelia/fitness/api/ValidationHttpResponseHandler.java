/*
 * Retries a token-bearing request once after the server reports that its token is no longer valid.
 * initRetry must run first: it stores the client, context, parameters, method and url that the
 * resend needs. Until then client is null and every reply goes straight to the parent handler. The
 * first 200 reply with ret 2 is held back while a quick login runs; the request is then sent again
 * with this same handler, so the revalidated flag lets its next reply through unchanged.
 */
package com.callelia.fitness.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.net.RxService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONObject;

/**
 * NaturalHttpResponseHandler for calls that carry the login token. A reply with ret 2 (token no
 * longer valid) is answered once by a quick login, as VolleyUtil.validationRequest does; with the
 * new token the request is sent again through ApiHttpClient and this handler.
 */
public class ValidationHttpResponseHandler extends NaturalHttpResponseHandler {

	/**
	 * Set only by initRetry; null means no resend is possible, so onSuccess never tries to log in
	 * again.
	 */
	private AsyncHttpClient client;
	private Context context;
	private RequestParams params;
	private JSONObject jsonParams;
	private String requestType;
	private String url;
	/**
	 * Stays true for the resent request too, since the same handler instance gets that reply; a
	 * second ret 2 is delivered instead of looping through logins.
	 */
	private boolean revalidated;

	public void initRetry(AsyncHttpClient client, Context context, RequestParams params, JSONObject jsonParams, String requestType, String url) {
		// The shorter overload runs before the fields are stored; this class keeps its own copies
		// for quickLogin.
		initRetry(params, jsonParams, requestType, url);
		this.client = client;
		this.context = context;
		this.params = params;
		this.jsonParams = jsonParams;
		this.requestType = requestType;
		this.url = url;
	}

	@Override
	public ValidationHttpResponseHandler buildRequestSpecies(int requestSpecies) {
		super.buildRequestSpecies(requestSpecies);
		return this;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		if (statusCode == 200 && client != null && !revalidated && Result.parse(responseString).getRet() == 2) {
			revalidated = true;
			// The first reply is kept so it can still be delivered if the login gives no token.
			quickLogin(headers, responseString);
			return;
		}
		super.onSuccess(statusCode, headers, responseString);
	}

	private void quickLogin(final Header[] firstHeaders, final String firstResponse) {
		final ApplicationEx applicationEx = ApplicationEx.getInstance();
		RequestParams login = new RequestParams();
		login.put("mobileid", applicationEx.getSid());
		login.put("desc", "ANDROID");
		login.put("product", "fit");
		login.put("usersid", applicationEx.getServerId());
		client.get(RxService.USER_QUICKLOGIN_URL, login, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Result result = Result.parse(responseString);
				// A login that is refused or returns no data ends the retry: the caller gets the
				// original ret 2 reply as if no login had been tried.
				if (result.getRet() != 0 || result.getData() == null || result.getData().isEmpty()) {
					ValidationHttpResponseHandler.super.onSuccess(200, firstHeaders, firstResponse);
					return;
				}
				String tokenId = JSON.parseObject(result.getData()).getString("tokenid");
				applicationEx.setToken(tokenId);
				// same lifetime VolleyUtil.validation gives a quick-login token
				applicationEx.setTokenExpirationTime(new Date().getTime() + 1700000L);
				// GET resends params; any other method resends jsonParams as a POST with the
				// stored context.
				if (ApiHttpClient.GET.equals(requestType)) {
					ApiHttpClient.get(url, params, ValidationHttpResponseHandler.this);
				} else {
					ApiHttpClient.post(context, url, jsonParams, ValidationHttpResponseHandler.this);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				// A login that fails at the network level reaches this handler's own failure path,
				// with the login call's status, headers and body.
				ValidationHttpResponseHandler.this.onFailure(statusCode, headers, responseString, error);
			}
		});
	}
}
