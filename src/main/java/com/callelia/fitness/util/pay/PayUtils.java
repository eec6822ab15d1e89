/*
 * Starts Alipay and WeChat payments and reports whether WeChat is installed. aliPay runs the
 * blocking Alipay call on a new thread and hands the raw result string back to the caller's
 * handler. weixinPay copies the order fields into a PayReq and sends it through the shared
 * ApplicationEx.msgApi.
 */
package com.callelia.fitness.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PayUtils {



    /**
     * 支付宝相关
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;



    public static void aliPay(final Activity activity, final String payInfo, final Handler mPayHandler) {

        // Empty or missing pay info only shows a toast, so no thread starts and the handler never
        // gets a message.
        if (StringUtils.isEmpty(payInfo)) {

            Toast.makeText(activity, "交易信息为空,无法交易", Toast.LENGTH_SHORT).show();

        } else {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo);

                    Message msg = new Message();
                    // The handler tells this result apart by what equal to SDK_PAY_FLAG and reads
                    // the raw result string from obj.
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            };

            // PayTask.pay blocks until the payment ends, so it runs off the calling thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }


    /**
     * 微信支付相关
     */

    public static void weixinPay(WXAppVO wxAppVO) {

        PayReq pay = new PayReq();
        pay.appId = wxAppVO.getAppid();
        pay.prepayId = wxAppVO.getPrepayid();
        pay.sign = wxAppVO.getSgin();
        pay.nonceStr = wxAppVO.getNoncestr();
        pay.partnerId = wxAppVO.getPartnerid();
        pay.packageValue = wxAppVO.getPackagewx();
        pay.timeStamp = wxAppVO.getTimestamp();

        // The app is registered right before each send.
        ApplicationEx.msgApi.registerApp("YOUR_WECHAT_APP_ID");
        ApplicationEx.msgApi.sendReq(pay);
    }

    public static boolean isWeixinInstalled(Activity context) {

        boolean isWeixinInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN);
        // The toast appears only when WeChat is missing; the result is returned either way.
        if(isWeixinInstalled == false){

            Toast.makeText(context, "您暂未安装微信！", Toast.LENGTH_SHORT).show();
        }

        return isWeixinInstalled;
    }



}
