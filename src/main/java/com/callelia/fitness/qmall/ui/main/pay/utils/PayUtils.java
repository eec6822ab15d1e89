/*
 * Starts third-party payments for the mall and checks that WeChat is installed. aliPay gives the
 * signed order string to the Alipay SDK on a new thread and posts the raw result to the caller's
 * Handler under SDK_PAY_FLAG. weixinPay copies the server's WeChat parameters into a PayReq, sends
 * it through a shared API object kept in ApplicationEx, then sets ApplicationEx.isWeixinPaying.
 */
package com.callelia.fitness.qmall.ui.main.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PayUtils {

    /**
     * Message code the payment thread puts in what, so the caller's Handler can pick the Alipay
     * result out of its other messages.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    public static void aliPay(final Activity activity, final String payInfo, final Handler mPayHandler) {
        // Empty or missing payInfo ends here with a toast; no thread starts and the Handler gets
        // no message.
        if (StringUtils.isEmpty(payInfo)) {
            Toast.makeText(activity, "交易信息为空,无法交易", Toast.LENGTH_SHORT).show();
        } else {

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    String result = alipay.pay(payInfo);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            };

            // PayTask.pay blocks until the Alipay flow finishes, so it runs off the calling
            // thread; the Handler brings the result back to its own looper.
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    public static void weixinPay(WXAppVO wxAppVO) {


        PayReq pay = new PayReq();
        pay.appId = wxAppVO.getAppid();
        pay.prepayId = wxAppVO.getPrepayid();
        pay.sign = wxAppVO.getSgin();
        pay.nonceStr = wxAppVO.getNoncestr();
        pay.partnerId = wxAppVO.getPartnerid();
        pay.packageValue = wxAppVO.getPackagewx();
        pay.timeStamp = wxAppVO.getTimestamp();
        // The API object lives in a static field on ApplicationEx, built from the application
        // instance on first use and reused by later payments.
        if (ApplicationEx.msgApi == null) {
            ApplicationEx.msgApi = WXAPIFactory.createWXAPI(ApplicationEx.getInstance(), null);
        }
        ApplicationEx.msgApi.registerApp("YOUR_WX_APP_ID");
        ApplicationEx.msgApi.sendReq(pay);
        ApplicationEx.isWeixinPaying = true;
    }

    //判断微信客户端是否安装
    public static boolean isWeixinInstalled(Activity context){
        boolean b = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN);
        if(!b)
            Toast.makeText(context, "您暂未安装微信！", Toast.LENGTH_SHORT).show();
        return b;
    }



}
