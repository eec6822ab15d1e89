/*
 * Implements the personal-area service calls, such as messages, verification codes, profile,
 * follows, partners, goods exchange and slimming plans, as thin wrappers over ApiHttpClient. Each
 * call builds either form RequestParams for a get or a JSON body for a post and returns at once,
 * so results reach the caller only through the handler passed in. Most JSON posts nest the
 * caller's fields under a "data" key, and several calls read the session user from the
 * ApplicationEx held by the instance. One validatorcode overload turns the HTTP callbacks into
 * android.os.Handler messages.
 */
package com.callelia.fitness.service.my;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyServiceImpl implements IMyService {

	/**
	 * Set once by the private constructor; the methods that post with applicationEx as their
	 * Context, or that read the session server id, rely on it.
	 */
	private ApplicationEx applicationEx;

	private MyServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	/**
	 * Returns a new instance on each call; the caller chooses which ApplicationEx backs it.
	 */
	public static IMyService getInstance(ApplicationEx applicationEx) {
		return new MyServiceImpl(applicationEx);
	}

	/**
	 * 发送讨论消息<br>
	 * <b>说明</b>使用json格式传递参数
	 */
	@Override
	public void sendTalkMessage(ValidationHttpResponseHandler handler,
			JSONObject json) {

		try {
			// The caller's object goes in unchanged as the value of "data", giving the body
			// {"data": json}.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", json);

			ApiHttpClient.post(applicationEx, URLs.CIRCLE_SENDMESSAGE_URL,
					jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取验证码
	 */
	public void validatorcode(NaturalHttpResponseHandler handler, String phone,String from,String localcode) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("account", phone);
		// The from value is sent under the key "form", spelled as written.
		requestParams.put("form", from);
		// captcha is added only when localcode is neither null nor empty; the Handler overload
		// passes null, so it never sends one.
		if(!StringUtils.isEmpty(localcode)){
			requestParams.put("captcha", localcode);
		}
		// When from is "1", the current user's server id is added, which needs a current user; any
		// other value, null included, skips it.
		if("1".equals(from)){
			requestParams.put("userid", applicationEx.getCurrentUser().getServerId());
		}
		

		ApiHttpClient.get(URLs.V4_SEND_CODE, requestParams, handler);
	}

	@Override
	public void validatorcode(final android.os.Handler handler, String phone, String from) {
		// Adapts the callbacks to messages: success sends what 0 with the raw response text as
		// obj, and failure sends what -1.
		validatorcode(new NaturalHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				handler.sendMessage(handler.obtainMessage(0, content));
			}

			@Override
			public void onFailure(int ret, String errMessage, String responseString) {
				super.onFailure(ret, errMessage, responseString);
				// When there is no response body, a JSON head is built so receivers can parse both
				// cases alike; for example, ret 408 with message timeout gives
				// {"head":{"ret":408,"msg":"timeout"}}, where quote adds the surrounding quotes
				// and escapes the text.
				String head = "{\"head\":{\"ret\":" + ret + ",\"msg\":" + JSONObject.quote(errMessage) + "}}";
				handler.sendMessage(handler.obtainMessage(-1, responseString != null ? responseString : head));
			}
		}, phone, from, null);
	}

	/**
	 * 激活上传数据
	 */
	public void setRegistUpStatic() {
		// Sent as form parameters, not JSON, with a new default NaturalHttpResponseHandler, so no
		// caller receives the result.
		RequestParams requestParams=new RequestParams();
		// 发送渠道
		requestParams.put("playerchannel",
				QJAppInfoUtils.getAppCHChannel(applicationEx));
		// 设备串号或唯一标示
		requestParams.put("mobileid", applicationEx.getSid());
		requestParams.put("userid", applicationEx.getServerId());
		requestParams.put("tokenid", applicationEx.getToken());

		ApiHttpClient.post(URLs.STATIC_REGIST_URL,requestParams,
				new NaturalHttpResponseHandler());
	}

	/**
	 * 获取用户朋友圈信息
	 */
	public void getFeedPic(NaturalHttpResponseHandler handler, RequestParams params){

		// The params pass through ApiHttpClient.getTokenUndefined, and the params it returns are
		// the ones sent.
		ApiHttpClient.get(URLs.V4_3_GET_FEED_PIC,ApiHttpClient.getTokenUndefined(params),handler);
	}
	
	/**
	 * 获取个人中心数据
	 */
	public void getPersonalSpaceInfo(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_3_GET_PERSONAL_SPACE_INFO, params, handler);
	}

	/**
	 * Uses the same {"data": json} envelope as sendTalkMessage but posts with the caller's
	 * Context.
	 */
	public void setPersonalInfo(Context context, ValidationHttpResponseHandler handler, JSONObject json) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", json);
			ApiHttpClient.post(context, URLs.USER_UPDATEUSER_URL, jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getUnLoadMsgCountV44(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_4_GET_UNLOAD_MSG_COUNT, params, handler);
	}

	@Override
	public void getMsgByTypeV44(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_4_GET_MSG_BY_TYPE, params, handler);
	}
    
	@Override
	public void getAutoReplyList(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V5_3_GET_AUTO_REPLY_LIST, params, handler);
	}

	@Override
	public void saveAutoReply(Context context, JSONObject json,
			ValidationHttpResponseHandler handler) {
		// Unlike the other JSON posts here, json is sent as the whole body with no "data" wrapper,
		// so the caller must build the envelope.
		ApiHttpClient.post(context, URLs.V5_3_POST_SAVE_CUSTOM_REPLY, json, handler);
	}

	@Override
	public void getQuestionContent(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V5_3_GET_LAST_AUTO_REPLY_CONTENT, params, handler);
	}
	
	@Override
	public void qrCodeTvLogin(Context context, String data, ValidationHttpResponseHandler handler) {
		JSONObject json = new JSONObject() ,jsonObject = new JSONObject();
		try {
			// Reads the server id through ApplicationEx.getInstance() rather than the field; the
			// data string goes under "url".
			json.put("userId", ApplicationEx.getInstance().getServerId());
			json.put("url", data);

			jsonObject.put("data", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiHttpClient.post(context, URLs.V5_4_2_SCAN_QR_CODE_LOGIN, jsonObject, handler);
	}

	/**
	 * 加关注: {"data": {"username", "followid"}}
	 */
	@Override
	public void addFollow(ValidationHttpResponseHandler handler, String username, String followid) {
		try {
			JSONObject param = new JSONObject();
			param.put("username", username);
			param.put("followid", followid);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", param);
			// The endpoint is built by appending a path to URLs.BASE_HOST rather than taken from a
			// URLs constant, as in the methods below.
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/newforum/follow/addfollow", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消关注
	 */
	@Override
	public void removeFollow(ValidationHttpResponseHandler handler, String followid) {
		RequestParams params = new RequestParams();
		// Only followid is sent; these params do not name the follower.
		params.put("followid", followid);
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/newforum/follow/removefollow", params, handler);
	}

	@Override
	public void goodslist(ValidationHttpResponseHandler handler, int page, int pagesize, int type) {
		RequestParams params = new RequestParams();
		// page, pagesize and type are sent unchecked.
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("type", type);
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/goldcenter/goodslist", params, handler);
	}

	/**
	 * 兑换商品: {"data": json}
	 */
	@Override
	public void exchangegoods(ValidationHttpResponseHandler handler, JSONObject json) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", json);
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/goldcenter/exchangegoods", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getorders(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/goldcenter/getorders", params, handler);
	}

	@Override
	public void getTopGoodsList(ValidationHttpResponseHandler handler) {
		// The RequestParams are empty, so the request carries no query fields of its own.
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/goldcenter/gettopgoodslist", new RequestParams(), handler);
	}

	@Override
	public void getuserinfo(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/user/getuserinfo", params, handler);
	}

	@Override
	public void getActivities(ValidationHttpResponseHandler handler, String userid) {
		RequestParams params = new RequestParams();
		// The user id comes from the caller, not the session.
		params.put("userid", userid);
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/common/getactivities", params, handler);
	}

	/**
	 * 确认拍档: {"data": {"partnerid", "action", "reqmsg", "system"}}
	 */
	@Override
	public void confirmPartner(ValidationHttpResponseHandler handler, String partnerid, String action) {
		try {
			JSONObject param = new JSONObject();
			param.put("partnerid", partnerid);
			param.put("action", action);
			// reqmsg is a fixed text and system is always "android"; only partnerid and action
			// vary between calls.
			param.put("reqmsg", "确认拍档");
			param.put("system", "android");
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", param);
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/newforum/partner/confirmpartner", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 邀请拍档: {"data": {"frienduserid", "reqmsg", "system"}}
	 */
	@Override
	public void invitePartner(ValidationHttpResponseHandler handler, String frienduserid) {
		try {
			JSONObject param = new JSONObject();
			param.put("frienduserid", frienduserid);
			// Uses the same fixed reqmsg and system fields as confirmPartner; only frienduserid
			// varies.
			param.put("reqmsg", "邀请拍档");
			param.put("system", "android");
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", param);
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/newforum/partner/invitepartner", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索好友: {"data": json}
	 */
	@Override
	public void findFriend(ValidationHttpResponseHandler handler, JSONObject json) {
		try {
			JSONObject jsonObject = new JSONObject();
			// The search conditions are the caller's object, sent unchanged under "data".
			jsonObject.put("data", json);
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/user/newgetuserlistbycond", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getTopicByAutorid(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/newforum/topic/gettopicsbyauthorid", params, handler);
	}

	@Override
	public void getTopicFavorite(ValidationHttpResponseHandler handler) {
		// The RequestParams are empty; the request carries no user id of its own.
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/newforum/topic/gettopicfavorite", new RequestParams(), handler);
	}

	@Override
	public void stopslimschema(ValidationHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// Stops the plan of the session user, identified by its server id.
		params.put("userid", applicationEx.getServerId());
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/slim/stopslimschema", params, handler);
	}

	/**
	 * 保存减肥计划: {"data": {the plan's weights, gender, height, "stagecode", "starttime", "endtime", "birthday"}}
	 */
	@Override
	public void saveslimschema(UserSlimSchemaModel model, int stagecode, long starttime, long endtime,
			ValidationHttpResponseHandler handler, long birthday) {
		try {
			JSONObject param = new JSONObject();
			// The user id comes from the model rather than the session, so the plan is saved for
			// whatever user the model names.
			param.put("userid", model.getUserId());
			param.put("initweight", model.getInitWeight());
			param.put("currentweight", model.getCurrentWeight());
			param.put("targetweight", model.getTargetWeight());
			param.put("gender", model.getGender());
			param.put("height", model.getHeight());
			// stagecode, both times and birthday are sent as the given numbers, with no
			// conversion.
			param.put("stagecode", stagecode);
			param.put("starttime", starttime);
			param.put("endtime", endtime);
			param.put("birthday", birthday);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("data", param);
			ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/slim/saveslimschema", jsonObject, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getschemastageandpic(ValidationHttpResponseHandler handler, String ussid, int isall) {
		RequestParams params = new RequestParams();
		params.put("ussid", ussid);
		// isall is sent as a number.
		params.put("isall", isall);
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/slim/getschemastageandpic", params, handler);
	}
}
