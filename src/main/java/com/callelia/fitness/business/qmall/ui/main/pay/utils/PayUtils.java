/*
 * Starts Alipay and WeChat payments and checks that WeChat is installed. aliPay runs the blocking
 * Alipay call on a new thread and hands the raw result string to the caller's Handler as a Message
 * whose what is SDK_PAY_FLAG. weixinPay copies a WXAppVO into a PayReq and sends it through the
 * app-wide ApplicationEx.msgApi, creating that object on first use, then sets
 * ApplicationEx.isWeixinPaying.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PayUtils {

    /**
     * Message.what for Alipay results, so a handler that also serves other messages can tell this
     * one apart.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    //阿里支付相关
    public static void aliPay(final Activity activity, final String payInfo, final Handler mPayHandler) {if (StringUtils.isEmpty(payInfo)) {
        // With no pay info the user sees a toast and no thread starts, so the handler gets no
        // message for this call.
        Toast.makeText(activity, "交易信息为空,无法交易", Toast.LENGTH_SHORT).show();
        return;
    }

        // PayTask.pay blocks until the Alipay flow ends, so it runs here, off the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The message is handled on the thread of the handler's Looper, so UI updates from
                // the result belong in that handler.
                mPayHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    //微信支付相关
    public static void weixinPay(WXAppVO wxAppVO) {
        PayReq request = new PayReq();
        request.appId = wxAppVO.getAppid();
        request.prepayId = wxAppVO.getPrepayid();
        request.sign = wxAppVO.getSgin();
        request.nonceStr = wxAppVO.getNoncestr();
        request.partnerId = wxAppVO.getPartnerid();
        request.packageValue = wxAppVO.getPackagewx();
        request.timeStamp = wxAppVO.getTimestamp();

        // The API object is created once and kept on ApplicationEx, so later payments reuse it.
        if (ApplicationEx.msgApi == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            ApplicationEx.msgApi = WXAPIFactory.createWXAPI(ApplicationEx.getInstance(), null);

        }
        ApplicationEx.msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        ApplicationEx.msgApi.sendReq(request);
        // Set after sendReq, and the boolean that sendReq returns is not checked.
        ApplicationEx.isWeixinPaying = true;
    }
    public static boolean isWeixinInstalled(Activity activity) {
        boolean res = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (!res) {
            Toast.makeText(activity, "您暂未安装微信！", Toast.LENGTH_SHORT).show();
        }
        return res;
    }
}
