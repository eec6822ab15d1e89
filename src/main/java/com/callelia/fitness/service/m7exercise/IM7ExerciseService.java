package com.callelia.fitness.service.m7exercise;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;

/**
 * 
 * @title M7锻炼服务接口
 *
 */
public interface IM7ExerciseService {

    /**
     * 查询当前参与的挑战
     */
    public void getCurrentChalleng(int exerciseType, ValidationHttpResponseHandler handler);

    /**
     * 查询奖金账户明细
     */
    public void getBonusDetail(ValidationHttpResponseHandler handler, int pageno, int type);

    /**
     * 查询自己的挑战列表
     */
    public void getMyChallengList(int exerciseType, ValidationHttpResponseHandler handler, int pageno);

    /**
     * 获取可参与的挑战列表
     */
    public void getUserChallengList(ValidationHttpResponseHandler handler, int pageno);
    
    /**
     * 获取好友挑战头像列表
     */
    public void getChallengerUserHeadList(NaturalHttpResponseHandler handler,int pageno);
    /**
     * 获取最终的挑战奖励金额
     */
    public void getProfitAmount(ValidationHttpResponseHandler handler, String challengerUserId, String userId);

    /**
     * 获取支付订单信息
     */
    public void getPayOrderInfo(Context context, String itemId, String userId, String body,
            ValidationHttpResponseHandler httphandler);

    /**
     * 购买商品
     */
    public void buyItem(Context context, ValidationHttpResponseHandler httphandler, BuyShopServiceVO shop);

    /**
     * 领取奖励
     */
    public void receiveAmount(ValidationHttpResponseHandler handler, String userid, int day, String orderNo,int exerciseType);
    
    /**
     * 获取领取奖励列表
     */
    public void getReceiveAmountList(ValidationHttpResponseHandler handler, int type);

    /**
     * 更新订单状态
     */
    public void updateOrderStatus(RequestParams params, ValidationHttpResponseHandler handler);

    /**
     * 获取短信验证码
     */
    public void getSmsCode(ValidationHttpResponseHandler handler, String tel);

    /**
     * 绑定手机号
     */
    public void bindPhone(ValidationHttpResponseHandler handler, String tel, String smsCode);

    /**
     * 绑定微信
     */
    public void bindWeChat(ValidationHttpResponseHandler handler, String unionId);

}
