package com.callelia.fitness.service.my;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserSlimSchemaModel;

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
	 * 获取验证码，结果以响应原文交给handler（失败时 what 为 -1）
	 */
	public void validatorcode(android.os.Handler handler, String phone, String from);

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

	/**
	 * 兑换商品列表
	 */
	public void goodslist(ValidationHttpResponseHandler handler, int page, int pagesize, int type);

	/**
	 * 兑换商品
	 */
	public void exchangegoods(ValidationHttpResponseHandler handler, JSONObject json);

	/**
	 * 兑换订单列表
	 */
	public void getorders(RequestParams params, ValidationHttpResponseHandler handler);

	/**
	 * 推荐兑换商品
	 */
	public void getTopGoodsList(ValidationHttpResponseHandler handler);

	/**
	 * 获取用户信息(金币)
	 */
	public void getuserinfo(RequestParams params, ValidationHttpResponseHandler handler);

	/**
	 * 获取活动信息
	 */
	public void getActivities(ValidationHttpResponseHandler handler, String userid);

	/**
	 * 确认拍档
	 */
	public void confirmPartner(ValidationHttpResponseHandler handler, String partnerid, String action);

	/**
	 * 邀请拍档
	 */
	public void invitePartner(ValidationHttpResponseHandler handler, String frienduserid);

	/**
	 * 搜索好友
	 */
	public void findFriend(ValidationHttpResponseHandler handler, JSONObject json);

	/**
	 * 获取用户发表的话题
	 */
	public void getTopicByAutorid(RequestParams params, ValidationHttpResponseHandler handler);

	/**
	 * 获取用户收藏话题
	 */
	public void getTopicFavorite(ValidationHttpResponseHandler handler);

	/**
	 * 停止减肥计划
	 */
	public void stopslimschema(ValidationHttpResponseHandler handler);

	/**
	 * 保存减肥计划
	 */
	public void saveslimschema(UserSlimSchemaModel model, int stagecode, long starttime, long endtime, ValidationHttpResponseHandler handler, long birthday);

	/**
	 * 减肥计划阶段及图片
	 */
	public void getschemastageandpic(ValidationHttpResponseHandler handler, String ussid, int isall);
}
