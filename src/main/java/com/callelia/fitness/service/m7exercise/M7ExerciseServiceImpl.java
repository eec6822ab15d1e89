/*
 * Implements the M7 exercise service as a set of one-shot HTTP calls. Each method packs its
 * arguments into a request and hands it to ApiHttpClient together with the caller's handler, so
 * results reach the caller only through that handler. Queries send form parameters with get, while
 * the order and purchase calls post a JSON object nested under a "data" key and need a Context.
 * Most methods fill "userid" from the shared ApplicationEx, so they depend on the session user
 * held there. receiveAmount and getPayOrderInfo instead send the user id they are given.
 */
package com.callelia.fitness.service.m7exercise;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class M7ExerciseServiceImpl implements IM7ExerciseService {

    /**
     * Defaults to the global application instance, so an object built by the no-argument
     * constructor or getInstance has a usable application; the injected constructor replaces it.
     */
    private ApplicationEx applicationEx = ApplicationEx.getInstance();
    
    /**
     * Used by the Dagger factory; the cast requires the application object to be an ApplicationEx
     * and throws ClassCastException otherwise.
     */
    @Inject()
    public M7ExerciseServiceImpl(Context context){
    	applicationEx = ((ApplicationEx) context.getApplicationContext());
    }
    
    public M7ExerciseServiceImpl(){
    	
    }
    /**
     * Builds a fresh instance on every call, with no caching, backed by
     * ApplicationEx.getInstance().
     */
    public static IM7ExerciseService getInstance() {
        return new M7ExerciseServiceImpl();
    }
    
    /**
     * Sends the camel-case key "exerciseType" here and in getMyChallengList, while getBonusDetail
     * and getReceiveAmountList send "exercisetype"; the server sees them as different names.
     */
    public void getCurrentChalleng(int exerciseType,
            ValidationHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("exerciseType",exerciseType);
        params.put("userid", applicationEx.getServerId());
        ApiHttpClient.get(URLs.M7_GET_MY_CHALLENG_CURRENT, params, handler);
    }
    
    /**
     * pageno and type are passed through unchecked.
     */
    public void getBonusDetail(ValidationHttpResponseHandler handler,int pageno,int type){
        RequestParams params = new RequestParams();
        params.put("pageno",pageno);
        params.put("userid", applicationEx.getServerId());
        params.put("exercisetype",type);
        ApiHttpClient.get(URLs.M7_GET_BONUS_DETAIL, params, handler);
    }
    
    public void getMyChallengList(int exerciseType, ValidationHttpResponseHandler handler,int pageno){
        RequestParams params = new RequestParams();
        params.put("exerciseType",exerciseType);
        params.put("pageno",pageno);
        params.put("userid", applicationEx.getServerId());
        ApiHttpClient.get(URLs.M7_GET_MY_CHALLENG_LIST, params, handler);
    }
    
    public void getUserChallengList(ValidationHttpResponseHandler handler,int pageno){
        RequestParams params = new RequestParams();
        params.put("pageno",pageno);
        params.put("userid", applicationEx.getServerId());
        ApiHttpClient.get(URLs.M7_GET_USER_CHALLENG_LIST, params, handler);
    }
    
    /**
     * This is the only method here that takes a NaturalHttpResponseHandler instead of a
     * ValidationHttpResponseHandler.
     */
    public void getChallengerUserHeadList(NaturalHttpResponseHandler handler,int pageno){
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("pageno",pageno);
        ApiHttpClient.get(URLs.M7_GET_USER_CHALLENG_PIC_LIST, params, handler);
        
    }
    
    public void getReceiveAmountList(ValidationHttpResponseHandler handler, int type){
        RequestParams params = new RequestParams();
        params.put("exercisetype",type);
        params.put("userid", applicationEx.getServerId());
        ApiHttpClient.get(URLs.M7_GET_RECEIVE_AMOUNT_LIST, params, handler);
        
    }    
    
    /**
     * challengerUserId is sent under "challengeruserid" and the userId argument under
     * "userchallengerid", and the session user is added as "userid"; swapping the two arguments
     * swaps those keys.
     */
    public void getProfitAmount(ValidationHttpResponseHandler handler, String challengerUserId, String userId){
        RequestParams params = new RequestParams();
        params.put("challengeruserid",challengerUserId);
        params.put("userchallengerid", userId);
        params.put("userid", applicationEx.getServerId());
        ApiHttpClient.get(URLs.M7_GET_RECEIVE_PROFIT_AMOUNT, params, handler);
    }
    
	/**
	 * Posts {"data":{"itemid","userid","body"}}; the user id comes from the caller rather than the
	 * session, and context is handed straight to the post.
	 */
	public void getPayOrderInfo(Context context, String itemId,String userId, String body, ValidationHttpResponseHandler httphandler) {
		JSONObject json = new JSONObject() ,data = new JSONObject();
		try {
			json.put("itemid", itemId);
			json.put("userid", userId);
			json.put("body", body);
			data.put("data", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiHttpClient.post(context, URLs.M7_GET_PAY_ORDER_INFO, data,httphandler);
	}	

	/**
	 * Copies seventeen fields of the purchase object one-to-one into the "data" body; shop must
	 * not be null, since each getter is called on it, and a getter that returns null leaves its
	 * key out, because JSONObject.put with a null value removes the name.
	 */
	public void buyItem(Context context, ValidationHttpResponseHandler httphandler, BuyShopServiceVO shop) {
		JSONObject json = new JSONObject() ,data = new JSONObject();
		try {
			json.put("userId", shop.getUserId());
			json.put("userQq", shop.getUserQq());
			json.put("userTel", shop.getUserTel());
			json.put("userPic", shop.getUserPic());
			json.put("userSex", shop.getUserSex());
			json.put("userCodeId", shop.getUserCodeId());
			json.put("customerCouponsIds", shop.getCustomerCouponsIds());
			json.put("payType", shop.getPayType());
			json.put("paySystem", shop.getPaySystem());
			json.put("channel", shop.getChannel());
			json.put("height", shop.getHeight());
			json.put("weight", shop.getWeight());
			json.put("birthday", shop.getBirthday());
			json.put("nickName", shop.getNickName());
			json.put("isUseProfit", shop.getIsUseProfit());
			json.put("itemId", shop.getItemId());
			json.put("productId", shop.getProductId());
			data.put("data", json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiHttpClient.post(context, URLs.M7_BUY_ITEMS, data,httphandler);
	}

	/**
	 * Claims a reward with a get request; userid comes from the caller, and day and exerciseType
	 * are sent as numbers.
	 */
	public void receiveAmount(ValidationHttpResponseHandler handler, String userid, int day, String orderNo,int exerciseType) {
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("day", day);
		params.put("orderno", orderNo);
		params.put("exercisetype", exerciseType);
		ApiHttpClient.get(URLs.M7_RECEIVEAMOUNT, params, handler);
	}

	/**
	 * Sends the caller's params untouched, so any user or order fields must already be in them.
	 */
	public void updateOrderStatus(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.M7_UPDATE_ORDER_STATUS, params, handler);
	}

	/**
	 * Needs no session: only the phone number is sent.
	 */
	public void getSmsCode(ValidationHttpResponseHandler handler, String tel) {
        RequestParams params = new RequestParams();
        params.put("phone", tel);
        ApiHttpClient.get(URLs.M7_GET_SMS_CODE, params, handler);
	}

	/**
	 * Calls getCurrentUser() on every call, so a current user must be set before binding; the
	 * session server id and that user's server code go with the phone number and SMS code.
	 */
	public void bindPhone(ValidationHttpResponseHandler handler, String tel, String smsCode) {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("codeid", applicationEx.getCurrentUser().getServerCode());
        params.put("phone", tel);
        params.put("smscode", smsCode);
        ApiHttpClient.get(URLs.M7_GET_BIND_PHONE, params, handler);
	}

	/**
	 * Uses the same session identity pair as bindPhone, plus the WeChat union id.
	 */
	public void bindWeChat(ValidationHttpResponseHandler handler, String unionId) {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("codeid", applicationEx.getCurrentUser().getServerCode());
        params.put("unionid", unionId);
        ApiHttpClient.get(URLs.M7_GET_BIND_WEIXIN, params, handler);
	}
}
