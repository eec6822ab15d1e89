/*
 * Holds the mall payment flow's shared values: error codes, short pay-channel codes each paired
 * with a display label in OrderPayType, pay-flow and agreement type numbers, and process-wide
 * static flags and an Activity map. getPayInfo turns a channel code into its label by comparing it
 * against every OrderPayType constant. distributePayActivityClass picks which pay screen to open
 * from an integer type. For ordinary goods it first builds the single-item list that the shopping
 * pay screen takes.
 */
package com.callelia.fitness.qmall.ui.main.pay.contants;

import android.app.Activity;
import android.content.Context;

import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QMallContants {

    public static class QMallPayErrorCodeContants {

        public static final int ERROR_OVER_TIME_SHOP = 111000;//商品超时
        public static final int ERROR_UNUSERFUL_SHOP = 10007;//不能购买该商品
        public static final int ERROR_UNUSERFUL_COUPONS = 10008;//不能使用该优惠券

    }

    /**
     * These are the channel codes that OrderPayType pairs with labels, and getPayInfo matches
     * incoming codes against them with exact, case-sensitive equals.
     */
    public static final String ORDER_PAY_TYPE_TEST = "TEST";
    public static final String ORDER_PAY_TYPE_Z = "Z";
    public static final String ORDER_PAY_TYPE_W = "W";
    public static final String ORDER_PAY_TYPE_T = "T";
    public static final String ORDER_PAY_TYPE_Y = "Y";
    public static final String ORDER_PAY_TYPE_JD = "J";
    public static final String ORDER_PAY_TYPE_O = "O";

    public static class QMallPayContants {

        public static final int PAY_STABDARD = 0;//标准支付流程，埋点支付
        public static int PAY_MALL = 1;//商城支付流程，埋点支付
        public static final int PAY_BDMK = 2;
        public static int PAY_COOPERATION = 3;//合作商支付流程
        public static int PAY_M7 = 4;//合作商支付流程
    }

    public static class QMallAgreementContants {
        public static final int AGREEMENT_QMALL = 0;
        public static final int AGREEMENT_M7 = 1;
        public static final int AGREEMENT_QM = 2;
    }

    //商城我的主页是否刷新购物车列表
    public static boolean isUpdateShoppingCartList = false;
    //是否从H5进入商城购物车
    public static boolean isShoppingCartFromH5 = false;

    //保存QMallMainActivity activity实例
    public static Map<String,Activity> mQMallMainActmap = new HashMap<>();
    //定义activity的String值
    public static String mQMallMainActStr = "QMallMainActivity";
    public static String mQMallPayActivityStr = "QMallPayActivity";


    //支付渠道
    public enum OrderPayType {
        /**
         * Each constant binds a channel code, its first argument, to the label that getPayInfo
         * returns for that code.
         */
        ALIPAY(ORDER_PAY_TYPE_Z,"支付宝"),
        WECHAT(ORDER_PAY_TYPE_W,"微信"),
        TAOBAO(ORDER_PAY_TYPE_T,"淘宝"),
        YOUZAN(ORDER_PAY_TYPE_Y,"有赞"),
        JD(ORDER_PAY_TYPE_JD,"京东"),
        OTHER(ORDER_PAY_TYPE_O,"其它"),
        TEST(ORDER_PAY_TYPE_TEST,"测试");

        public String payInfo;

        public String payType;

        OrderPayType(String payType,String payInfo) {
            this.payType = payType;
            this.payInfo = payInfo;
        }


        public String getPayInfo() {
            return payInfo;
        }

        public String getPayType() {
            return payType;
        }

    }

    //未知的支付类型原样返回
    public static String getPayInfo(String payType){
        // Starting from the input means an unmatched code comes back unchanged. For example, W
        // returns 微信 but X returns X, and w also returns w because the comparison is
        // case-sensitive.
        String payInfo = payType;
        // This check runs before any equals call, so the comparisons only see values that
        // StringUtils.isEmpty accepts as non-empty. Input it reports as empty yields an empty
        // string rather than itself.
        if(StringUtils.isEmpty(payType)){
            return "";
        } else if (payType.equals(OrderPayType.ALIPAY.getPayType())){
            payInfo = OrderPayType.ALIPAY.getPayInfo();
        } else if (payType.equals(OrderPayType.WECHAT.getPayType())){
            payInfo = OrderPayType.WECHAT.getPayInfo();
        } else if (payType.equals(OrderPayType.TAOBAO.getPayType())){
            payInfo = OrderPayType.TAOBAO.getPayInfo();
        } else if (payType.equals(OrderPayType.YOUZAN.getPayType())){
            payInfo = OrderPayType.YOUZAN.getPayInfo();
        } else if (payType.equals(OrderPayType.JD.getPayType())){
            payInfo = OrderPayType.JD.getPayInfo();
        } else if (payType.equals(OrderPayType.OTHER.getPayType())){
            payInfo = OrderPayType.OTHER.getPayInfo();
        }else if (payType.equals(OrderPayType.TEST.getPayType())){
            payInfo = OrderPayType.TEST.getPayInfo();
        }

        return payInfo;
    }

    /**
     * 面对面下单跳转支付页面的方式
     * @param ctx
     * @param camptypeid 无杠金的产品id
     * @param camprecruitid
     * @param body
     * @param type 0：无杠金跳转 1：普通商品
     * @param count
     * @param price
     * @param productId
     * @param winnerCodeId
     */
    public static void distributePayActivityClass(Context ctx,String camptypeid,String camprecruitid,String body,int type,int count,double price,
                                                  String productId,String winnerCodeId,boolean isMe) {

        // The type argument selects the screen. Only 0, 1 and 3 are handled, and any other value
        // reaches the empty default, so nothing is opened.
        switch (type) {
            case 0:
                QMallPayActivity.launchActivity(ctx, camptypeid, camprecruitid, body,isMe);
                break;
            case 3:
                // Type 3 opens the same pay screen as type 0 but always passes false in place of
                // isMe.
                QMallPayActivity.launchActivity(ctx, camptypeid, camprecruitid, body,false);
                break;
            case 1:
                // The shopping pay screen takes a list of item maps, so the single product is
                // wrapped as a one-entry list keyed by itemId, count and price.
                List<Map<String, Object>> itemIds = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("itemId", camptypeid);
                // A zero count is replaced by 1, so count 0 becomes 1 and count 2 stays 2. Other
                // values, including negatives, pass through unchanged.
                map.put("count", count != 0 ? count : 1);
                map.put("price", price);
                itemIds.add(map);
                QMallShoppingPayActivity.launchActivity(ctx, itemIds, body);
                break;
            default:
        }
    }

}
