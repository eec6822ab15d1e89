/*
 * Sends the app's GET and POST calls through one shared Volley queue and hands each outcome to a
 * NetAccessListener as a parsed Result. Public entry points add the session token to the query
 * string or JSON body, or reply straight from the key's cache with a toast when no network is up.
 * request and validationRequest may first answer from the key's cache, then save any non-empty
 * response data under that key. validationRequest also handles ret 2 or a missing token with a
 * quick login through loginDirect, stores the new token via validation, and repeats the call.
 * isLogin and sureLogin check the token against its stored expiry.
 */
package com.callelia.fitness.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.Date;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyUtil {
	/**
	 * Negative ids mark the internal login flows, so validation can tell them apart from caller
	 * ids such as NORMAL_ID.
	 */
	public static final int FAST_LOGIN_ID = -11;
	public static final int FAST_REGISTER_ID = -10;
	public static final int NORMAL_ID = 0;
	public ApplicationEx applicationEx = ApplicationEx.getInstance();
	private static final String TAG = VolleyUtil.class.getSimpleName();
	private static RequestQueue sRequestQueue;

	/**
	 * Lazily builds the queue once, under the class lock, from the application context so the
	 * queue does not keep an Activity alive.
	 */
	private static synchronized RequestQueue getRequestQueue(Context context){
		if(sRequestQueue==null){
			sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sRequestQueue;
	}
	//当前用户的SeverId
	private String userId = applicationEx.getCurrentUser().getServerId();
	
	
	
	/**
	 * Same flow as volleyGet_Json but adds the tokenId_undefined token instead of the session
	 * token.
	 */
	public void volleyGetNoToken_Json(final Context context,final NetAccessListener listener,final String url,final int id, final String key){
		try {
			if(isNetworkConnected(context)){
				String newurl = url;
				// Picks the separator from the existing query, e.g. ".../list" becomes
				// ".../list?tokenid=T" and ".../list?p=1" becomes ".../list?p=1&tokenid=T".
				if(newurl.contains("?")){
					newurl = url+"&tokenid="+applicationEx.tokenId_undefined;
				}else{
					newurl = url+"?tokenid="+applicationEx.tokenId_undefined;
				}
				// A non-empty key with a cache entry makes request reply from the cache first,
				// before the network answer.
				request(Request.Method.GET,context, listener, newurl,null,id, key);
			}else{
				Result result = new Result();
				if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
					result.setMsg("");
					result.setRet(Result.CACHE_RET);
					result.setData(applicationEx.readObject(key).toString());
				} else {
					result.setMsg("网络异常，请检查");
					result.setRet(-1);
					result.setData("");
				}
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
				// Offline: the toast is always shown. The listener gets ret CACHE_RET with cached data
				// when a cache entry exists, else ret -1 and empty data, with a null error.
				listener.onAccessComplete(result,null,id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void volleyGet_Json(final Context context,final NetAccessListener listener,final String url,final int id, final String key){
		try {
			if(isNetworkConnected(context)){
				String newurl = url;
				if(newurl.contains("?")){
					newurl = url+"&tokenid="+applicationEx.tokenId;
				}else{
					newurl = url+"?tokenid="+applicationEx.tokenId;
				}
				request(Request.Method.GET,context, listener, newurl,null,id, key);
			}else{
				// Same offline fallback as volleyGetNoToken_Json: cached data with CACHE_RET, or
				// ret -1, then a toast.
				Result result = new Result();
				if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
					result.setMsg("");
					result.setRet(Result.CACHE_RET);
					result.setData(applicationEx.readObject(key).toString());
				} else {
					result.setMsg("网络异常，请检查");
					result.setRet(-1);
					result.setData("");
				}
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
				listener.onAccessComplete(result,null,id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Same URL building as volleyGet_Json, but goes through validationRequest so an expired
	 * session is renewed and the call is sent again.
	 */
	public void volleyGet_validation_Json(final Context context,final String url,final NetAccessListener listener,final int id, final String key){
		try {
			if(isNetworkConnected(context)){
				String newurl = url;
				if(newurl.contains("?")){
					newurl = url+"&tokenid="+applicationEx.tokenId;
				}else{
					newurl = url+"?tokenid="+applicationEx.tokenId;
				}
				validationRequest(Request.Method.GET,context, listener,newurl, null,id,key);
				
			}else{
				Result result = new Result();
				if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
					result.setMsg("");
					result.setRet(Result.CACHE_RET);
					result.setData(applicationEx.readObject(key).toString());
				} else {
					result.setMsg("网络异常，请检查");
					result.setRet(-1);
					result.setData("");
				}
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
				listener.onAccessComplete(result,null,id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The server gets a wrapper body, e.g. {"data":{...params...},"tokenid":T}, with the token at
	 * the top level beside the data object.
	 */
	public void volleyPost_Json(final Context context,final NetAccessListener listener,final String url, JSONObject paramObj,final int id, final String key) {
		try {
			if(isNetworkConnected(context)){
				JSONObject jsonRequest = new JSONObject();
				if(!TextUtils.isEmpty(paramObj.toString())){
					jsonRequest.put("data", paramObj);
				}
				jsonRequest.put("tokenid", applicationEx.tokenId);
				request(Request.Method.POST,context, listener, url,jsonRequest,id, key);
			}else{
				Result result = new Result();
				if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
					result.setMsg("缓存");
					result.setRet(Result.CACHE_RET);
					result.setData(applicationEx.readObject(key).toString());
				} else {
					result.setMsg("网络异常，请检查");
					result.setRet(-1);
					result.setData("");
				}
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
				listener.onAccessComplete(result,null,id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * POST twin of volleyGet_validation_Json, with the same wrapper body as volleyPost_Json.
	 */
	public void volleyPost_validation_Json(final Context context,final String url, JSONObject paramObj,final NetAccessListener listener,final int id, final String key) {
		try {
			if(isNetworkConnected(context)){
				JSONObject jsonRequest = new JSONObject();
				if(!TextUtils.isEmpty(paramObj.toString())){
					jsonRequest.put("data", paramObj);
				}
				jsonRequest.put("tokenid", applicationEx.tokenId);
				validationRequest(Request.Method.POST,context,listener, url,jsonRequest,id,key);
			}else{
				Result result = new Result();
				if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
					result.setMsg("缓存");
					result.setRet(Result.CACHE_RET);
					result.setData(applicationEx.readObject(key).toString());
				} else {
					result.setMsg("网络异常，请检查");
					result.setRet(-1);
					result.setData("");
				}
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();
				listener.onAccessComplete(result,null,id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public void validationRequest(final int requestType,final Context context,final NetAccessListener listener,final String url, JSONObject paramObj,final int id, final String key){
		// When a cache entry exists, the listener is called at once with ret CACHE_RET, and later
		// called again with the network or error result. Callers must allow for two callbacks.
		if (!TextUtils.isEmpty(key) &&applicationEx. isReadDataCache(key)) {
			Result result  = new Result();
			result.setMsg("缓存");
			result.setRet(Result.CACHE_RET);
			result.setData(applicationEx.readObject(key).toString());
			listener.onAccessComplete(result,null, id);
		}
		// Volley's Request.Method.POST is 1, so every other method is logged as GET.
		LogUtil.i(requestType==1?"POST":"GET",url);
		if(paramObj!=null) LogUtil.i("param",paramObj.toString());
		RequestQueue requestQueue = getRequestQueue(context);
		JsonObjectRequest postRequest = new JsonObjectRequest(requestType,url, paramObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject jsonObject) {
						final String resultMsg = jsonObject.toString();
						LogUtil.i("result---", resultMsg);
						final Result result = Result.parse(resultMsg);
						// ret 2 or an empty session token starts a quick login. The caller's
						// listener is told nothing until that login finishes.
						if(result.getRet()==2||TextUtils.isEmpty(applicationEx.tokenId)){
							NetAccessListener quickLogin = new NetAccessListener() {
								
								@Override
								public void onAccessComplete(Result result, VolleyError error, int resultCode) {
									// quickLogin gets FAST_LOGIN_ID as resultCode, so validation
									// parses the login reply and stores the new token and expiry.
									if(validation(result,resultCode)){
										// Swaps the old token in the query for the new one, e.g.
										// "a?x=1&tokenid=old" becomes "a?x=1&tokenid=new".
										// quoteReplacement keeps any "$" or "\" in the token from
										// being read as a group reference.
										String newUrl = url.replaceAll("([?&])tokenid=[^&]*", "$1tokenid=" + Matcher.quoteReplacement(String.valueOf(applicationEx.tokenId)));
										try {
											// Only a body that already has a tokenid key is
											// updated, so bodies without one are sent again as
											// they were.
											if(paramObj!=null && paramObj.has("tokenid")) paramObj.put("tokenid", applicationEx.tokenId);
										} catch (JSONException e) {
											e.printStackTrace();
										}
										// The repeat goes through validationRequest again, so a
										// cache entry gives the caller another cache callback
										// before the new network result.
										validationRequest(requestType,context, listener,newUrl,paramObj,id,key);
									}else{
										// The login Result object is reused here. Its data is
										// fastjson's serialization of an empty string, the
										// two-character text "", not an empty string. The listener
										// gets FAST_LOGIN_ID as its id, not the caller's id.
										result.setMsg("请求失败");
										result.setRet(-1);
										result.setData(JSON.toJSONString(""));
										listener.onAccessComplete(result, null, resultCode);
									}
								}
							};
							// applicationEx is passed as the Context. loginDirect goes through
							// request with a null key, so the login reply is never cached.
							loginDirect(applicationEx, applicationEx.getSid(), userId, quickLogin, FAST_LOGIN_ID);
						}else {
							// Only the path that needs no login reaches here. Data is cached only
							// when both the key and the data are non-empty, so an empty reply
							// keeps the older cache entry.
							if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(result.getData())) {
								applicationEx.saveObject(result.getData(), key);
							}
							listener.onAccessComplete(result,null,id);
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Result result = new Result();
						// A network error falls back to the cache (ret CACHE_RET) when one exists,
						// otherwise ret -1 with empty data. The VolleyError is passed on either
						// way.
						if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
							result.setMsg("缓存");
							result.setRet(Result.CACHE_RET);
							result.setData(applicationEx.readObject(key).toString());
						} else {
							result.setMsg("请求失败");
							result.setRet(-1);
							result.setData("");
						}
						listener.onAccessComplete(result, error, id);
					}
				});
		// 20,000 ms timeout and zero retries, so each call makes a single attempt; the backoff
		// multiplier has no effect with no retries.
		postRequest.setRetryPolicy(new DefaultRetryPolicy(20*1000,
		        0,
		        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(postRequest);
	}
	
	
	public void request(final int requestType,final Context context,final NetAccessListener listener,final String url, JSONObject paramObj,final int id, final String key){
		// When a cache entry exists, the listener is called at once with ret CACHE_RET, and later
		// called again with the network or error result. Callers must allow for two callbacks.
		if (!TextUtils.isEmpty(key) &&applicationEx. isReadDataCache(key)) {
			Result result  = new Result();
			result.setMsg("缓存");
			result.setRet(Result.CACHE_RET);
			result.setData(applicationEx.readObject(key).toString());
			listener.onAccessComplete(result,null, id);
		}
		LogUtil.i(requestType==1?"POST":"GET",url);
		if(paramObj!=null) LogUtil.i("param",paramObj.toString());
		// One shared RequestQueue is used for every call.
		RequestQueue requestQueue = getRequestQueue(context);
		JsonObjectRequest postRequest = new JsonObjectRequest(requestType,url, paramObj,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject jsonObject) {
						String resultMsg = jsonObject.toString();
						LogUtil.i("result---", resultMsg);
						// Unlike validationRequest, any ret is accepted here and any non-empty
						// data is cached, including replies that ask for a new login.
						Result result = Result.parse(resultMsg);
						if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(result.getData())) {
							applicationEx.saveObject(result.getData(), key);
						}
						listener.onAccessComplete(result,null,id);
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Result result = new Result();
						if (!TextUtils.isEmpty(key) && applicationEx.isReadDataCache(key)) {
							result.setMsg("缓存");
							result.setRet(Result.CACHE_RET);
							result.setData(applicationEx.readObject(key).toString());
						} else {
							result.setMsg("请求失败");
							result.setRet(-1);
							result.setData("");
						}
						listener.onAccessComplete(result, error, id);
					}
				});
		postRequest.setRetryPolicy(new DefaultRetryPolicy(20*1000,
		        0,
		        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(postRequest);
	}
	
	
	/**
	 * Only the FAST_LOGIN_ID branch sets the flag to true. The FAST_REGISTER_ID branch stores the
	 * values it reads and leaves the flag false, and any other id returns false with no side
	 * effects.
	 */
	public boolean validation(Result result,int id){
		boolean flag = false;
		switch (id) {
		case FAST_LOGIN_ID:
			if(!TextUtils.isEmpty(result.getData())){
				com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result.getData());
				String tokenId = jsonObject.getString("tokenid");
				// The token is treated as valid for 1,700,000 ms (about 28 minutes) from now;
				// isLogin compares against this time.
				long tokenExpirationTime = new Date().getTime() + 1700000L;
				applicationEx.setToken(tokenId);
				applicationEx.setTokenExpirationTime(tokenExpirationTime);
				flag = true;
			}else{
				flag = false;
			}
			break;
		case FAST_REGISTER_ID:
			if(!TextUtils.isEmpty(result.getData())){
				com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result.getData());
				String tokenId = jsonObject.getString("tokenid");
				String serverId = jsonObject.getString("userid");
				String serverCode = jsonObject.getString("codeid");
				String entityId = jsonObject.getString("entityid");
				long tokenExpirationTime = new Date().getTime() + 1700000L;
				// The returned user object is changed and then saved through the DB service, so
				// the in-memory user and the stored user get the same server ids.
				UserModel currentUser = applicationEx.getCurrentUser();
				currentUser.setServerId(serverId);
				currentUser.setServerCode(serverCode);
				currentUser.setEntityId(entityId);
				applicationEx.setToken(tokenId);
				applicationEx.setServerId(serverId);
				applicationEx.setTokenExpirationTime(tokenExpirationTime);
				applicationEx.getDBService().updateUser(currentUser);
				applicationEx.registStatic(tokenId, serverId);
			}
			break;

		default:
			break;
		}
		return flag;
		
	}
	
	
	/**
	 * No active network gives null and so false. A network that is still connecting counts as
	 * connected, so a request may still go out and end in the error listener.
	 */
	public boolean isNetworkConnected(Context ctx) {
		final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	
	/**
	 * True only when a non-empty token exists and its stored expiry is strictly later than the
	 * current time.
	 */
	public boolean isLogin(){
		String tokenId = applicationEx.getToken();
		if(!TextUtils.isEmpty(tokenId)){
			if(applicationEx.getTokenExpirationTime()>new Date().getTime()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * With an empty server id neither branch runs and the listener is never called. The login
	 * branch passes on the raw quicklogin Result and does not call validation, so the token is
	 * stored only if the listener does that itself.
	 */
	public void sureLogin(Context context,NetAccessListener listener){
		if(!StringUtils.isEmpty(applicationEx.getCurrentUser().getServerId())){
			if(!isLogin()){
				loginDirect(context, applicationEx.getSid(), userId, listener, FAST_LOGIN_ID);
			}else{
				Result result = new Result();
				// A valid session gets a made-up Result with ret 0 and the NORMAL_ID id, with no
				// network call.
				result.setRet(0);
				listener.onAccessComplete(result, null, NORMAL_ID);
			}
		}
	}
	
	
	public void loginDirect(Context context,String sid,String userId,NetAccessListener listener,int id){
		// sid and userId are joined into the query as they are, without URL encoding.
		String url = "https://ws.fitapp.example/ws/common/user/quicklogin?mobileid=" + sid + "&desc=ANDROID&product=fit&usersid=" + userId;
		LogUtil.i(TAG, "loginDirect===>" + url);
		// A null key means no cache reply and no caching. Using request rather than
		// validationRequest means a login reply with ret 2 cannot start another login.
		request(Request.Method.GET,context, listener, url,null,id, null);
	}
}
