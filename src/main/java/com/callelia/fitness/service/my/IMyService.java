package com.callelia.fitness.service.my;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @title 我的服务接口
 *
 */
public interface IMyService {

	/**
	 * 发送讨论消息<br>
	 * <b>说明</b>使用json格式传递参数
	 */
	public void sendTalkMessage(ValidationHttpResponseHandler handler, JSONObject json);

	/**
	 * 获取验证码
	 */
	public void validatorcode(NaturalHttpResponseHandler handler, String phone,String from,String localcode);

	/**
	 * 激活上传数据
	 */
	public void setRegistUpStatic();

	/**
	 * 获取用户朋友圈信息
	 */
	public void getFeedPic(NaturalHttpResponseHandler handler, RequestParams params);
	
	/**
	 * 获取个人中心数据
	 */
	public void getPersonalSpaceInfo(RequestParams params, NaturalHttpResponseHandler httpResponseHandler);

	/**
	 * 设置个人信息
	 */
	public void setPersonalInfo(Context context, ValidationHttpResponseHandler handler, JSONObject json);

    /**
	 * 获取未读消息数
	 */
	public void getUnLoadMsgCountV44(RequestParams params, ValidationHttpResponseHandler handler);

	/**
	 * 获取对应类型的数据
	 */
	public void getMsgByTypeV44(RequestParams params, ValidationHttpResponseHandler handler);
    
	/**
	 * 获取自动回复列表
	 */
	public void getAutoReplyList(RequestParams params, ValidationHttpResponseHandler handler);
	
	/**
	 * 保存自动回复
	 */
	public void saveAutoReply(Context context, JSONObject json, ValidationHttpResponseHandler handler);
	
	/**
	 * 获取最新的问答内容
	 */
	public void getQuestionContent(RequestParams params, ValidationHttpResponseHandler handler);

	/**
	 * 扫描二维码登录
	 */
	public void qrCodeTvLogin(Context context, String data, ValidationHttpResponseHandler handler);

	/**
	 * 加关注
	 */
	public void addFollow(ValidationHttpResponseHandler handler, String username, String followid);

	/**
	 * 取消关注
	 */
	public void removeFollow(ValidationHttpResponseHandler handler, String followid);
}
