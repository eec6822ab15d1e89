/*
 * Holds the constants and helpers of the mall payment flow: one-letter order pay-type codes, an
 * enum that pairs each code with a display label, pay-mode codes, agreement codes, error codes and
 * shared static state. getPayInfo turns a stored pay-type code into its label by checking the enum
 * constants in turn. distributePayActivityClass reads a pay-mode code and opens the matching
 * payment screen with the product data it needs. The public static fields can be changed from
 * anywhere and stay shared for as long as the class is loaded.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.contants;

import android.app.Activity;
import android.content.Context;

import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QMallContants {

    /**
     * 购物车是否从h5进入
     */
    public static boolean isShoppingCartFromH5 = false;
    /**
     * 购物车支付方式
     */
    public static final String ORDER_PAY_TYPE_Z = "Z";//支付宝 ZHIFUBAO
    public static final String ORDER_PAY_TYPE_W = "W";//微信 WECHAT
    public static final String ORDER_PAY_TYPE_T = "T";//淘宝 TAOBAO
    public static final String ORDER_PAY_TYPE_Y = "Y";//有赞 YOUZAN
    public static final String ORDER_PAY_TYPE_JD = "J";//京东 JD
    public static final String ORDER_PAY_TYPE_O = "O";//其它 OTHER
    public static final String ORDER_PAY_TYPE_TEST = "TEST";//Test 测试

    public static String mQMallMainActStr = "QMallMainActivity";

    /**
     * The map is static, so any Activity stored here stays reachable until a caller removes it.
     */
    public static Map<String ,Activity> mQMallMainActmap= new HashMap<>();

    public static String mQMallPayActivityStr = "QMallPayActivity";

    /**
     *  爱动力支付方式:0：标准，1：计步币，2：百灯秒杀，3：合作，4：my7运动
     */

    public static class QMallPayContants {

        /**
         * distributePayActivityClass switches on these values to pick a payment screen.
         */
        public static final int PAY_STABDARD = 0;
        public static final int PAY_MALL = 1;
        public static final int PAY_BDMK = 2;
        public static final int PAY_COOPERATION = 3;
        public static final int PAY_M7 = 4;
    }


    /**
     * 购物车协议类型
     */
    public static class QMallAgreementContants {

        /**
         * 爱动力协议
         */
        public static final int AGREEMENT_QMALL = 0;

        /**
         * my7运动协议
         */
        public static final int AGREEMENT_M7 = 1;

        /**
         * 自运营产品
         */
        public static final int AGREEMENT_QM = 2;
    }

    /**
     * 支付错误码
     */
    public static class QMallPayErrorCodeContants {

        /**
         * 商品不可用
         */
        public static final int ERROR_UNUSERFUL_SHOP = 10007;

        /**
         * 优惠券不可用
         */
        public static final int ERROR_UNUSERFUL_COUPONS = 10008;

        /**
         * 商品已过期
         */
        public static final int ERROR_OVER_TIME_SHOP = 111000;

        /**
         * 活动确认失败：活动已过期
         */
        public static final int ERROR_CONFIRM_ACTIVITY_OVERDUE = 30002;

        /**
         * 活动确认失败：活动类型不匹配
         */
        public static final int ERROR_CONFIRM_ACTIVITY_MISMATCH = 30003;

        /**
         * 活动确认失败
         */
        public static final int ERROR_CONFIRM_ACTIVITY_FAIL = 30004;
    }

    /**
     * 订单支付方式
     */
    public enum OrderPayType {
        /**
         * 支付宝
         */
        ALIPAY(ORDER_PAY_TYPE_Z, "支付宝"),

        /**
         * 微信
         */
        WECHAT(ORDER_PAY_TYPE_W, "微信"),

        /**
         * 淘宝
         */
        TAOBAO(ORDER_PAY_TYPE_T, "淘宝"),

        /**
         * 有赞
         */
        YOUZAN(ORDER_PAY_TYPE_Y, "有赞"),

        /**
         * 京东
         */
        JD(ORDER_PAY_TYPE_JD, "京东"),

        /**
         * 其它
         */
        OTHER(ORDER_PAY_TYPE_O, "其它"),

        /**
         * Test 测试
         */
        TEST(ORDER_PAY_TYPE_TEST, "测试");

        /**
         * Each constant pairs one of the outer code strings with the label that getPayInfo returns
         * for it.
         */
        OrderPayType(String payType, String payInfo) {
            this.payType = payType;
            this.payInfo = payInfo;
        }

        public String getPayInfo() {
            return this.payInfo;
        }

        public String getPayType() {
            return this.payType;
        }

        /**
         * These fields are public and not final, so they can be read or reassigned directly as
         * well as through the getters.
         */
        public String payType;
        public String payInfo;
    }


    /**
     * Empty input, as StringUtils.isEmpty judges it, gives "". A known code gives its label, and
     * any other code comes back unchanged: "Q" returns "Q". Codes are matched with equals, so the
     * check is case-sensitive, and "z" does not match the "Z" code.
     */
    public static String getPayInfo(String payType) {
        if (StringUtils.isEmpty(payType)) {
            return "";
        } else {
            // The codes are all different, so the order of these checks does not change the
            // result.
            if (payType.equals(OrderPayType.ALIPAY.getPayType())) {
                return OrderPayType.ALIPAY.getPayInfo();
            } else if (payType.equals(OrderPayType.WECHAT.getPayType())) {
                return OrderPayType.WECHAT.getPayInfo();
            } else if (payType.equals(OrderPayType.TAOBAO.getPayType())) {
                return OrderPayType.TAOBAO.getPayInfo();
            } else if (payType.equals(OrderPayType.YOUZAN.getPayType())) {
                return OrderPayType.YOUZAN.getPayInfo();
            } else if (payType.equals(OrderPayType.JD.getPayType())) {
                return OrderPayType.JD.getPayInfo();
            } else if (payType.equals(OrderPayType.OTHER.getPayType())) {
                return OrderPayType.OTHER.getPayInfo();
            } else if (payType.equals(OrderPayType.TEST.getPayType())) {
                return OrderPayType.TEST.getPayInfo();
            } else {
                return payType;
            }
        }
    }

    /**
     * 根据支付方式来分发订单跳转的界面
     *
     * @param context context
     * @param paycode paycode
     *                0：标准，1：计步币，2：百灯秒杀，3：合作
     */
    public static void distributePayActivityClass(Context context, String subjectId
            , String skuId, String skuGroupId, int paycode
            , int buitNum, double itemPrice
            , String prodoutId, String prodoutName, boolean isNeedBackActivity, int productCategory) {
        // The mode decides both the screen that opens and how the product data is packed for it.
        switch (paycode) {
            case QMallPayContants.PAY_STABDARD:
                // The standard mode passes isNeedBackActivity through; the cooperation case below
                // always passes false.
                QMallPayActivity.launchActivity(context, subjectId, skuId, skuGroupId, isNeedBackActivity, productCategory);
                break;
            case QMallPayContants.PAY_MALL:
                // The mall mode packs the product into a one-entry order list of maps with the
                // keys itemId, count, price and itemType. That list goes to the shopping pay
                // screen with skuGroupId and an empty string.
                List<Map<String, Object>> orderList = new ArrayList<>();
                Map<String, Object> item = new HashMap<>();
                //商品，
                item.put("itemId", subjectId);    // String
                // A quantity of 0 becomes 1 and any other value is kept: 0 gives 1, 2 gives 2, and
                // a negative number passes through unchanged.
                item.put("count", buitNum == 0 ? 1 : buitNum);    //int
                item.put("price", itemPrice);    // double
                item.put("itemType", productCategory);
                //商品添加进订单列表
                orderList.add(item);
                QMallShoppingPayActivity.launchActivity(context, orderList, skuGroupId, "");
                break;
            case QMallPayContants.PAY_BDMK:
                break;
            case QMallPayContants.PAY_COOPERATION:
                QMallPayActivity.launchActivity(context, subjectId, skuId, skuGroupId, false, productCategory);
                break;
            default:
                break;
        }
    }

}
