/*
 * Blocking HTTP calls built with OkHttp. Every call goes through send, which runs it on one lazily
 * built client and turns a non-2xx status or an I/O failure into AppException. The stats reports
 * post the channel and device id, and the signed-in ones add the user id and token. The uploads
 * post the token, the user id and one file as a multipart form. Result.parse reads every answer
 * except http_post's, which is returned as raw text.
 */
package com.callelia.fitness.api;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;

/**
 * Blocking requests, run on worker threads: each answer is read as a Result, and a request that
 * fails on the way throws AppException.
 */
public class ApiClient {

	private static final MediaType OCTET = MediaType.parse("application/octet-stream");
	/**
	 * One client shared by every call, so they share its connection pool.
	 */
	private static OkHttpClient client;

	/**
	 * Synchronized so that two threads arriving together cannot each build a client.
	 */
	private static synchronized OkHttpClient client() {
		if (client == null) {
			client = new OkHttpClient();
		}
		return client;
	}

	/** The start-up picture settings. */
	public static Result setStartUpBg(ApplicationEx appContext) throws AppException {
		HttpUrl url = HttpUrl.get(URLs.STARTUP_INDEXPIC_URL).newBuilder()
				.addQueryParameter("tokenid", ApplicationEx.tokenId_undefined).build();
		return Result.parse(send(new Request.Builder().url(url).build()));
	}

	/** Reports the first start of this device on its channel. */
	public static Result setStartUpStatic(ApplicationEx appContext) throws AppException {
		return Result.parse(send(new Request.Builder().url(URLs.STATIC_STARTUP_URL).post(new FormBody.Builder()
				.add("playerchannel", appContext.getAppChannel())
				.add("mobileid", appContext.getSid()).build()).build()));
	}

	/** Reports the registration of a user on this device. */
	public static Result setRegistUpStatic(String tokenId, String serverId, ApplicationEx appContext) throws AppException {
		return postStatic(URLs.STATIC_REGIST_URL, tokenId, serverId, appContext);
	}

	/** Reports the first signed-in start of a user on this device. */
	public static Result setInitStatic(String tokenId, String serverId, ApplicationEx appContext) throws AppException {
		// Posts to the same URL as setStartUpStatic, but adds the user id and token.
		return postStatic(URLs.STATIC_STARTUP_URL, tokenId, serverId, appContext);
	}

	public static Result updateUserLogo(ApplicationEx appContext, String protraitPath) throws AppException {
		return upload(URLs.USER_UPDATEUSERLOGO_URL, appContext, "file", protraitPath, null);
	}

	public static Result updateUserBackground(ApplicationEx appContext, String protraitPath) throws AppException {
		// The background and album uploads share one URL and differ in the form field that carries
		// the file.
		return upload(URLs.USER_UPDATEUSER_URL, appContext, "backGroundPic", protraitPath, null);
	}

	/** Adds the photo to the user's albums, in place of oldPath when that is given. */
	public static Result updateUserAlbums(ApplicationEx appContext, String protraitPath, String oldPath) throws AppException {
		return upload(URLs.USER_UPDATEUSER_URL, appContext, "albums", protraitPath, oldPath);
	}

	/**
	 * Posts the params and files as one multipart form and gives back the answer's text.
	 */
	public static String http_post(ApplicationEx appContext, String url, Map<String, Object> params, Map<String, File> files) throws AppException {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// String.valueOf turns a null value into the text "null".
				body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		if (files != null) {
			for (Map.Entry<String, File> e : files.entrySet()) {
				// The file is read only when the request is written, so a missing file fails
				// inside send as an IOException and comes out as AppException.
				body.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(OCTET, e.getValue()));
			}
		}
		return send(new Request.Builder().url(url).post(body.build()).build());
	}

	private static Result postStatic(String url, String tokenId, String serverId, ApplicationEx appContext) throws AppException {
		return Result.parse(send(new Request.Builder().url(url).post(new FormBody.Builder()
				.add("playerchannel", appContext.getAppChannel())
				.add("mobileid", appContext.getSid())
				.add("userid", serverId)
				.add("tokenid", tokenId).build()).build()));
	}

	private static Result upload(String url, ApplicationEx appContext, String field, String path, String oldPath) throws AppException {
		File file = new File(path);
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("tokenid", appContext.getToken())
				.addFormDataPart("userid", appContext.getServerId())
				.addFormDataPart(field, file.getName(), RequestBody.create(OCTET, file));
		// "oldAlbum" is sent only for a non-empty oldPath; updateUserLogo and updateUserBackground
		// pass null, so neither of them sends it.
		if (oldPath != null && !oldPath.isEmpty()) {
			body.addFormDataPart("oldAlbum", oldPath);
		}
		return Result.parse(send(new Request.Builder().url(url).post(body.build()).build()));
	}

	private static String send(Request request) throws AppException {
		// try-with-resources closes the response and frees its connection on every path, including
		// the throw below.
		try (Response response = client().newCall(request).execute()) {
			if (!response.isSuccessful()) {
				// A 404, for example, throws an AppException wrapping IOException("HTTP 404").
				throw new AppException(new IOException("HTTP " + response.code()));
			}
			// The whole body is read into a string before the response closes.
			return response.body().string();
		} catch (IOException e) {
			// Connection failures, timeouts and body-read errors all arrive here as IOException.
			throw AppException.network(e);
		}
	}
}
