package com.callelia.fitness.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitBindSuccessActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitHelper;
import com.callelia.fitness.business.qmall.common.webview.QMallPhotoActivity;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WebViewEventClient extends WebViewClient {

    public final static String TEL = "tel";
    /**
     * The keyword carries the start of its query, so it matches only when flag= follows
     * gotoshowpage? directly, and parseGotoUrl then reads that flag.
     */
    public final static String Goto_Show_Page = "gotoshowpage?flag=";
    public final static String JUMP_WALKING = "walking";
    public final static String JUMP_RUNNING = "running";

    public final static String HELP_BACK = "help_back";

    /**
     * Matching in event uses contains, so "mall" is tested near the very end; any fitness link
     * containing these four letters that no earlier keyword caught closes the page.
     */
    public final static String Mall = "mall";//新版商城
    public final static String MallKEFU = "jumpService";//联系客服 (商城咨询)
    public final static String LOTTERY_INFO = "lotteryinfo";//我的奖品
    public final static String ORDERLIST = "orderlist";//用户中心->所有订单

    public static final String USER_ZONG = "userZone";//跳转个人主页

    public static final String FREE_CHALLENGE = "freeChallenge";//跳转免费挑战

    /**
     * FREE_CHALLENGE is a prefix of this keyword, which is why event excludes this one before
     * treating a link as the plain free-challenge jump.
     */
    public static final String FREE_CHALLENGE_START = "freeChallengeStart";//跳转免费挑战 计划页

    public static final String FILL_FINISH_QM_INFO = "finishFillQMInfo";//完成信息填写后跳转秘书页

    /**
     * The keyword ends with the coupon query, so copyCoupon can read the coupon parameter from the
     * same link.
     */
    private static final String COPY_CLICK = "copy?coupon=";//复制优惠券

    public final static String ALL_EXAMPLE = "allExample";//万能链接跳转所有榜样列表
    public final static String SUCCESSFUL_CASE_TYPE = "showfeaturedcases";//跳转至 成果展示-》全部案例 ，显示4个特殊类型

    public final static String ALL_CAMP = "allcamp";//万能链接跳转所有的训练营列表
    public final static String ALL_CAMP_SHARE = "campShare";//万能链接跳转所有的训练营晒晒列表

    public final static String CAMP_BUY = "campBuy";//万能链接跳转购买训练营
    public final static String FILL_CAMP_INFO_COMPETE = "fillCampInfoComplete";//用户购买完训练营后，拍照上传了正侧照片后填写信息界面的操作完成
    public final static String FILL_CAMP_INFO_WRITE = "fillcampinfo";//用户购买完训练营后，拍照上传了正侧照片后填写信息界面的操作
    public final static String FILL_CAMP_CONSULT = "campConsult";//用户购买完训练营后，填写完训练营信息，关闭当前页面
    public final static String FILL_CAMP_GET_NOTE_BY_ID = "getnoteandcommbyid";//根据noteid获取训练营留言板晒晒详情
    public final static String FILL_SHOW_SHOPPING_CART = "shoppingCart";//跳转购物车界面
    public final static String FILL_SHOW_QYX = "qingYouXuan";//跳转至以前购买榜样处方集合界面

    public final static String SHARE_CAMP_INVITE_SINA = "camp_invite_share_sina";//训练营邀请转发H5页面分享至新浪
    public final static String SHARE_CAMP_INVITE_WEIXIN = "camp_invite_share_weixin";//训练营邀请转发H5页面分享至微信好友
    public final static String SHARE_CAMP_INVITE_CIRCLE = "camp_invite_share_circle";//训练营邀请转发H5页面分享至微信朋友圈
    public final static String SHARE_CAMP_INVITE_QQ = "camp_invite_share_qq";//训练营邀请转发H5页面分享至QQ
    public final static String SHARE_CAMP_INVITE_QZONE = "camp_invite_share_qzone";//训练营邀请转发H5页面分享至QQ空间

    public final static String OPEN_CHALLENGE = "openChallenge";//抽到体成比赛挑战的抽奖结果，立即参加的跳转界面

    //美食包支付确认
    public static final String MEISHIBAOCONFIRM = "meiShiBaoPayConfirm";

    //打开测评小程序
    public final static String ADD_TEACHER = "addTeacher";
    //继续聊一聊 打开顾问聊天窗口
    public final static String SEE_TEACHER = "seeTeacher";


    /**
     * Host activity used to start screens and show dialogs; many handlers finish it after a jump,
     * which closes the web page.
     */
    private Activity activity;
    /**
     * Kept between calls: it is refreshed only for returned http(s) links that the pay interceptor
     * did not take, and the final check in shouldOverrideUrlLoading may read a value from an
     * earlier click.
     */
    WebView.HitTestResult hitTestResult;
    /**
     * Created lazily on the first unbound-account case and then reused, so its two listeners are
     * attached once.
     */
    private CommonTipsDialog mCePingTipsDialog;

    public WebViewEventClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理自定义链接
     * @param url
     * @return 空串表示链接已处理，否则为需要继续加载的链接
     */
    public String event(View view, String url) {
        LogUtils.i(" WebViewEventClient url=============>", url);

        if (url.contains("fitness://")) {
            //分享链接使用未解码的原始链接
            String rawUrl = url;
            url = UrlParseUtils.decodeUrl(url.replace("fitness://", ""));

            Map<String, String> params = UrlParseUtils.URLRequest(url);
            //需要登录的链接
            if (params != null){
                // islogin=0 marks a link that needs a signed-in user. Without login the link is
                // consumed with an empty result and no action. islogin=1, or no islogin key at
                // all, goes on to the keyword tests.
                if (params.containsKey("islogin") && String.valueOf(0).equals(params.get("islogin"))){
                    //未登录 直接return 不处理后续逻辑
                    if (!Utils.isLogin(activity)){
                        return "";
                    }
                }
            }

            // Branch order matters because every test is a substring test; the first keyword found
            // wins, and a later keyword in the same link is ignored.
            if (url.contains(Goto_Show_Page)) {
                //特殊url处理
                parseGotoUrl(activity,url);
            } else if (url.contains(CAMP_BUY)) {
                // When the user is not logged in, the purchase link is still consumed silently,
                // because the chain falls through to the empty return.
                if (Utils.isLogin(activity)) {
                    buyCamp(activity,url);
                }
            } else if (url.contains(ALL_CAMP)){
                showAllCampByTag(url);
            }else if (url.contains(ALL_EXAMPLE)){
                showCaseByType(url);
            }else if (url.contains(SUCCESSFUL_CASE_TYPE)){//成果展示（特殊类型处理，私密案例，不公开案例等等）
                showSuccessfulCaseByType(url);
            } else if (url.contains(ALL_CAMP_SHARE)) {
                Utils.jumpUI(activity, QMallShareActivity.class, false, false);
            } else if (url.contains(SHARE_CAMP_INVITE_SINA)) {
                showShareCampInvite(rawUrl, SHARE_MEDIA.SINA);
            } else if (url.contains(SHARE_CAMP_INVITE_WEIXIN)) {
                showShareCampInvite(rawUrl, SHARE_MEDIA.WEIXIN);
            } else if (url.contains(SHARE_CAMP_INVITE_CIRCLE)) {
                showShareCampInvite(rawUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (url.contains(SHARE_CAMP_INVITE_QQ)) {
                showShareCampInvite(rawUrl, SHARE_MEDIA.QQ);
            } else if (url.contains(SHARE_CAMP_INVITE_QZONE)) {
                showShareCampInvite(rawUrl, SHARE_MEDIA.QZONE);
            } else if (url.contains(FILL_CAMP_INFO_COMPETE)) {
                completeInfo(activity,url);
            } else if (url.contains(FILL_CAMP_INFO_WRITE)) {
                //点击填写训练营信息，跳转到填写界面
                writeCampInfo(activity,url);
            } else if (url.contains(FILL_CAMP_CONSULT)) {
                //关闭当前页面
                activity.finish();
            } else if (url.contains(FILL_CAMP_GET_NOTE_BY_ID)) {
                //根据留言板晒晒id跳转到晒晒详情
                showNoteById(activity,url);
            } else if (url.contains(FILL_SHOW_SHOPPING_CART)) {
                //已登录时跳转到商城购物车界面
                if (Utils.isLogin(activity)) {
                    // Sets the shared static flag in QMallContants before the cart opens; nothing
                    // in this class clears it.
                    QMallContants.isShoppingCartFromH5 = true;
                    Utils.jumpUI(activity, QMallShoppingCartActivity.class, false, false);
                }
            } else if (url.contains(FILL_SHOW_QYX)) {
                //point 点击了青友选
                if (QMallContants.mQMallMainActmap!=null && QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr)!=null && !QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr).isFinishing()) {
                    // Reached when the QMall main activity registered in mQMallMainActmap under
                    // mQMallMainActStr exists and is not finishing; only this page is closed.
                    activity.finish();
                } else {
                    // Otherwise a shopping H5 url is built from the current user's server id,
                    // server code and nickname and opened in a new WebViewActivity, or a login
                    // warning toast is shown.
                    if(Utils.isLogin()){
                        String qmallShoppingH5 = ApplicationEx.getInstance().getServiceHelper().getQMallService().getQmallShoppingH5(ApplicationEx.getInstance().getCurrentUser().getServerId(), ApplicationEx.getInstance().getCurrentUser().getServerCode(),ApplicationEx.getInstance().getCurrentUser().getNickName());
                        WebViewActivity.launchActivity(activity, qmallShoppingH5);
                    }else {
                        ToastUtil.showWarningToast("请先登录！");
                    }

                }
            }else if (url.contains("taobao")) {
                //跳转淘宝手环
                return URLs.V4_TB_IBAND;
            }else if (url.contains(COPY_CLICK)) {
                copyCoupon(url,activity);
            }
            else if (url.contains("misfit?token=")) {
                //保存misfit的token
                LogUtils.i("url=============>", "EventWebViewClient");
                // The token is everything after the first '='; for misfit?token=ab12 it is ab12,
                // and any later '=' characters stay inside the token.
                String token = url.substring(url.indexOf("=") + 1, url.length());
                // Saves the token, opens the bind-success screen, shows a toast, and then finishes
                // this page.
                MisfitHelper.saveToken(activity, token);
                Utils.jumpUI(activity, MisfitBindSuccessActivity.class);
                ToastUtil.show("绑定成功");
                activity.finish();
            } else if (url.contains(HELP_BACK)) {
                activity.finish();
            } else if (url.contains(FREE_CHALLENGE) && !url.contains(FREE_CHALLENGE_START)) {
                FreeChallengeActivity.launchActivity(activity);
                activity.finish();
            } else if (url.contains(FREE_CHALLENGE_START)) {
                startFreeChallenge(activity,url);
            } else if (url.contains(USER_ZONG)) {
                jumpPersonalHome(activity,url);
            } else if (url.contains(OPEN_CHALLENGE)) {
                openChallenge(activity,url);
            } else if (url.contains(FILL_FINISH_QM_INFO)) {
                MySecretaryActivity.launchActivity(activity,true);
                activity.finish();
            }
            else if(url.contains(LOTTERY_INFO)){
                //prize challenges
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
                // The prize screen is opened by its route string through QJRouter, and then this
                // page is finished.
                activity.finish();
            }else if(url.contains(ORDERLIST)){
                jumpToOrderList(activity,url);
            }else if (url.contains(MallKEFU)) {
                //联系客服 (商城咨询)
                CshCenterMainActivity.launchActivity(activity);
            } else if(url.contains(MEISHIBAOCONFIRM)){
                jumpToMeiShiBaoConfirm(activity, url);
            }else if(url.contains(JUMP_WALKING) || url.contains(JUMP_RUNNING)){
                //步行、跑步链接不做处理
                }else if (url.contains(ADD_TEACHER)){
                    //打开测评小程序
                    openYanxuanCePing();
            }else if (url.contains(SEE_TEACHER)){
                //继续聊一聊 打开顾问聊天窗口
                ActivityUtils.startActivity(CustomServeActivity.class);
            }else if(url.contains(Mall)){
                //新商城 关闭当前页面
                activity.finish();
            }else{
                // Unmatched fitness links, like the walking and running links above, are only
                // logged; they are still consumed by the empty return below.
                LogUtils.e("event other=============>", "fitness://其他");
            }
            return "";
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Uri tlUri = Uri.parse(url);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, tlUri);
            try {
                activity.startActivity(dialIntent);
            } catch (ActivityNotFoundException e) {
                // With no app able to dial, the failure is logged and the tel link is still
                // reported as handled.
                LogUtils.e("WebViewEventClient", "no dialer for " + url);
            }
            return "";
        }else if (url.contains("item.taobao.com")){
            //淘宝商品链接原样返回
        }
        // Links to item.taobao.com hit an empty branch, so they come back unchanged like any other
        // non-custom url.
        return url;
    }

    /**
     * 打开测评小程序，未绑定微信时提示绑定
     */
    private void openYanxuanCePing() {
        //先获取是否有微信绑定
        String accountType = AppConfig.getAccountBindStatus(ApplicationEx.getInstance());
        LogUtils.i(accountType);

        // The stored account-binding status is a JSON array parsed into LoginWayVO entries; the
        // loop below only needs to know whether any entry has the loginway byweixin.
        List<LoginWayVO> loginWayVOS = JSON.parseArray(accountType,LoginWayVO.class);
        boolean isByweixin = false;
        for (LoginWayVO loginWayVO:loginWayVOS){
            if (loginWayVO.getLoginway().equals("byweixin")){
                // The loop keeps running after a match; the flag only records that at least one
                // byweixin entry was found.
                isByweixin = true;
            }
        }
        if (isByweixin){
            // The mini-program page path carries the signed-in user id under the parameter name
            // slefUserId, spelled as it is here.
            String xiaochengxuUrl = "pages/my/pages/diagnosis/main?slefUserId="+ApplicationEx.getInstance().getAuthUserId();
            // Shares the mini-program entry with a fixed title, the page path and a cover image
            // from the app assets.
            QJShareUtils.shareYanXiaoChengXu(activity,"在线专业诊断",xiaochengxuUrl,"file:///android_asset/qbuy_report_pic_share.png");

        }else {
            //如果不是绑定微信
            if(mCePingTipsDialog == null){
                // Built only on the first unbound call; the negative button just dismisses, and
                // the positive button dismisses and then opens account binding.
                mCePingTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity,"","打开小程序需要您绑定微信账号，是否绑定微信？","绑定微信","取消");
                mCePingTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCePingTipsDialog.dismiss();
                    }
                });
                mCePingTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCePingTipsDialog.dismiss();
                        AccountBindingActivity.launchActivity(activity);
                    }
                });
            }
           // Shown on every unbound call, including calls after the dialog was created.
           mCePingTipsDialog.show();
        }

    }

    /**
     * Both dialog buttons call cancel on the handler, so a page with a certificate error is not
     * loaded whichever button is pressed; proceed is never called.
     */
    public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage("网页证书不安全，无法继续加载");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });
        alertDialog.create().show();
    }
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // A null view is reported as handled, so nothing is loaded.
        if(view == null){
            return true;
        }

        // Offline, event is skipped entirely and eventUrl stays null, so control goes straight to
        // the final hitTestResult check.
        String eventUrl = NetworkUtils.isConnected() ? event(view, url) : null;
        // An empty result means event consumed the link, and null means it never ran; in both
        // cases the branch is skipped.
        if (!TextUtils.isEmpty(eventUrl)) {
            url = eventUrl;
            // javascript urls return false, so the WebView runs them itself.
            if (url.startsWith("javascript")) {
                return false;
            }
            if (!StringUtils.isEmpty(url) && activity != null) {
                // Only http and https urls go to the Alipay SDK; payInterceptorWithUrl returns
                // true when it takes over a payment url and later reports the outcome through the
                // callback.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    //支付宝H5支付拦截
                    boolean isIntercepted = new PayTask(activity).payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(H5PayResultModel returnUrl) {
                            // 支付结果返回
                            //支付结束 刷新当前页面 更新支付状态
                            final String result = returnUrl.getResultCode();
                            final String url = returnUrl.getReturnUrl();
                            LogUtils.d("result:",result+"");
                            // A non-empty return url is loaded on the main thread through
                            // runOnUiThread to refresh the page; otherwise result code 6001 shows
                            // the cancel toast, and other codes are only logged.
                            if(!TextUtils.isEmpty(url)){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //刷新当前h5界面
                                        view.loadUrl(url);
                                    }
                                });
                            }else if(result.equals("6001")){
                                //取消支付
                                ToastUtil.show("您取消了支付");
                            }
                        }
                    });
                    // An intercepted payment url is marked handled so that the WebView does not
                    // also load it.
                    if (isIntercepted){
                        return true;
                    }
                    // The hit test reflects the last touched element; getExtra holds data such as
                    // a link url, and the branches below act only when it is non-null.
                    hitTestResult = view.getHitTestResult();

                    Map<String, String> paramsMap = UrlParseUtils.URLRequest(url);
                    // With an isLocal parameter the url loads in this same view; without it, the
                    // url opens in a new WebViewActivity. Both paths return true only when the hit
                    // test has extra data.
                    if (paramsMap.containsKey("isLocal")){
                        if (hitTestResult!=null && hitTestResult.getExtra()!=null) {
                            view.loadUrl(url);
                            return true;
                        }
                    }else {
                        if (hitTestResult!=null && hitTestResult.getExtra()!=null) {
                            WebViewActivity.launchActivity(activity, url);
                            return true;
                        }
                    }
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // weixin pay links are handed to whatever app handles the scheme through
                    // ACTION_VIEW.
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    try {
                        activity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // Without such an app a toast asks the user to install WeChat, and control
                        // falls through to the final check.
                        ToastUtil.show("请安装微信最新版");
                    }
                }
            }
        }
        // Only a stored hit test with no extra data lets the base client decide. In every other
        // case, including when hitTestResult has never been set, true is returned and the WebView
        // does not load the url itself.
        if(hitTestResult != null && hitTestResult.getExtra()==null){
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }



    /**
     * flag defaults to "0", and only a flag that parses to 8 acts: it shows a success toast and
     * finishes the page. Any other flag does nothing.
     */
    public static void parseGotoUrl(Activity Activity,String url) {

        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String goto_id="0";
        if(params.get("flag")!=null){
            goto_id = params.get("flag");
        }
        if (Integer.valueOf(goto_id) == 8) {
            Toast.makeText(Activity, "评价成功", Toast.LENGTH_SHORT).show();
            Activity.finish();
        }
    }
    /**
     * Copies orderno, frontimage and sideimage (null when absent) into a Bundle for
     * QMallPhotoActivity, then closes this page.
     */
    public static void completeInfo(Activity Activity, String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String orderno = params.get("orderno")!=null ? params.get("orderno") : null;
        String frontimage =params.get("frontimage")!=null ? params.get("frontimage") : null;
        String sideimage = params.get("sideimage")!=null ? params.get("sideimage") : null;

        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("frontimage", frontimage);
        bundle.putString("sideimage", sideimage);
        Utils.jumpUI(Activity, QMallPhotoActivity.class, bundle);
        Activity.finish();
    }
    /**
     * The type parameter, when present, wins over orderno as the id passed to getDataInputFormH5.
     * For type=2&orderno=A, "2" is sent; with no type, orderno is sent even if it is null.
     */
    public static void writeCampInfo(Activity Activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String orderno =params.get("orderno")!=null ? params.get("orderno") : null;
        String orderno2="0";
        if (params.get("type")!=null) {
            orderno2 = params.get("type");
        }else {
            orderno2=orderno;
        }
        String dataInputFormH5 = ApplicationEx.getInstance().getServiceHelper().getQMallService().getDataInputFormH5(ApplicationEx.getInstance().getServerId(),orderno2,"0");
        WebViewActivity.launchActivity(Activity,dataInputFormH5);
    }

    /**
     * 个人主页
     * @param Activity
     * @param url
     */
    public static void jumpPersonalHome(Activity Activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String userId = params.get("userid")!=null ? params.get("userid") : null;
        PersonalInfoActivity.launchActivity(Activity,userId);
    }

    /**
     * 所有订单
     * @param Activity
     * @param url
     */
    public static void jumpToOrderList(Activity Activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        if (params.get("type")!=null){
            String orderType = params.get("type");
            if (orderType.equals("0")){
                MyOrderListActivity.launchActivity(Activity, MyOrderListActivity.TYPE_ORDER_CAMP);
            } else {
                MyOrderListActivity.launchActivity(Activity, MyOrderListActivity.TYPE_ORDER_PRODUCT);
            }
        }
    }

    /**
     * Builds a single goods entry from the itemId, count, price and itemType parameters. itemId
     * also becomes a one-element JSON array string, so itemId=12 gives ["12"]. Payment opens only
     * when count parses above zero, so a missing count or count=0 does nothing.
     */
    public static void jumpToMeiShiBaoConfirm(Activity Activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String meiShiBaoItemIds = "";
        List<Map<String, Object>> goods;
        Map<String, Object> item;
        goods = new ArrayList<>();
        item = new HashMap<>();
        if(params.get("itemId")!=null){
            item.put("itemId", params.get("itemId"));
            JSONArray array  = new JSONArray();
            array.put(params.get("itemId"));
            meiShiBaoItemIds = array.toString();
        }
        int count =0;
        if(params.get("count")!=null){
            count = Integer.parseInt(params.get("count"));
            item.put("count", count);
        }
        if(params.get("price")!=null){
            item.put("price", params.get("price"));
        }
        if(params.get("itemType")!=null){
            item.put("itemType", params.get("itemType"));
        }
        goods.add(item);
        if (count>0) {
            QMallShoppingPayActivity.launchActivity(Activity, goods, "", meiShiBaoItemIds);
        }
    }

    /**
     * Opens FeedDetailActivity with the noteid parameter, which may be null, and null as the third
     * argument.
     */
    public static void showNoteById(Activity activity, String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String noteId = params.get("noteid")!=null ? params.get("noteid") : null;
        FeedDetailActivity.launchActivity(activity, noteId,null);
    }

    /**
     * Missing parameters fall back to type 0, count 1, price 0 and empty strings. isMe is true
     * whenever the key exists, whatever its value, so isMe=0 still gives true. The numbers are
     * parsed before QMallContants picks the pay screen, and then this page closes.
     */
    private void buyCamp(Activity activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String campTypeId =params.containsKey("camptypeid") ? params.get("camptypeid") : null;
        String campRecruitId = params.containsKey("camprecruitid") ? params.get("camprecruitid") : null;
        String type =params.containsKey("type") ? params.get("type") : "0";
        String body = params.containsKey("body") ? params.get("body") : "";
        String count =params.containsKey("count") ? params.get("count") : "1";
        String price = params.containsKey("price") ? params.get("price") : "0";
        String productId =params.containsKey("productId") ? params.get("productId") : "";
        String winnerCodeId =params.containsKey("winnerCodeId") ? params.get("winnerCodeId") : "";
        boolean isMe=params.containsKey("isMe")?true:false;
        int itemType =params.containsKey("itemType") ? Integer.parseInt(params.get("itemType")) : 0;

        QMallContants.distributePayActivityClass(activity,campTypeId, campRecruitId, body, Integer.valueOf(type), Integer.valueOf(count), Double.valueOf(price),productId,winnerCodeId,isMe,itemType);
        activity.finish();
    }

    /**
     * Launches through the activity field but finishes the activity parameter; event passes that
     * same field, so both are the same page. schemeid defaults to "".
     */
    private void startFreeChallenge(Activity activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String schemeId =params.containsKey("schemeid") ? params.get("schemeid") : "";

        FreeChallengeActivity.launchActivity(this.activity, true,schemeId);
        activity.finish();
    }

    /**
     * Keys are read as itemid and productid in lower case but isFromDetail in camel case. The
     * values go to M7PayActivity with false as the last argument, and then this page closes.
     */
    private void openChallenge(Activity activity,String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);

        String itemId =params.containsKey("itemid") ? params.get("itemid") : null;
        String body = params.containsKey("body") ? params.get("body") : "";
        String productId =params.containsKey("productid") ? params.get("productid") : "";
        String isFromDetail =params.containsKey("isFromDetail") ? params.get("isFromDetail") : "";
        M7PayActivity.launchActivity(activity,itemId, productId, body,isFromDetail, false);
        activity.finish();
    }

    /**
     * 显示所有相关主题的训练营
     * @param url
     */
    private void showAllCampByTag(String url) {
        // tagId may be null; it is passed on to TopicDetailActivity as it is.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String tagId = params.get("tagId")!=null ? params.get("tagId") : null;
        //查所有相关主题的训练营
        TopicDetailActivity.launchActivity(activity,tagId);
    }

    /**
     * 分享训练营邀请页面
     * @param url
     */
    private void showShareCampInvite(String url,SHARE_MEDIA type) {
        // Each share value is read from the raw link and decoded on its own. The current user's
        // server id is appended as userid only when the decoded shareUrl is not empty, and the
        // image url is wrapped in a UMImage for the chosen platform.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String shareURL = params.get("shareUrl")!=null ? params.get("shareUrl") : null;
        shareURL = UrlParseUtils.decodeUrl(shareURL);
        //分享链接带上当前用户的userId
        if (!TextUtils.isEmpty(shareURL)) {
            shareURL = UrlParseUtils.appendParam(shareURL, "userid", ApplicationEx.getInstance().getCurrentUser().getServerId());
        }

        String shareTitle = params.get("shareTitle")!=null ? params.get("shareTitle") : null;
        shareTitle = UrlParseUtils.decodeUrl(shareTitle);

        String shareContent = params.get("shareContent")!=null ? params.get("shareContent") : null;
        shareContent = UrlParseUtils.decodeUrl(shareContent);

        String shareImageURL = params.get("shareImage")!=null ? params.get("shareImage") : null;
        shareImageURL = UrlParseUtils.decodeUrl(shareImageURL);
        UMImage image = new UMImage(activity,shareImageURL);

        QJShareUtils.socialShare(activity,shareURL,shareTitle,shareContent,image,type);
    }


    private void showCaseByType(String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        // type falls back to 1 when it is missing or empty; type=3 opens the history screen with
        // 3.
        int type=!StringUtils.isEmpty(params.get("type"))?Integer.valueOf(params.get("type")):1;
        EditorRecommendHistoryActivity.launchActivity(activity,type);
    }

    private void showSuccessfulCaseByType(String url) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        // Same default as showCaseByType: an empty or missing type opens the case list with 1.
        int type=!StringUtils.isEmpty(params.get("type"))?Integer.valueOf(params.get("type")):1;
        SuccessfulCaseActivity.launchActivity(activity,type);
    }

    private void copyCoupon(String url, Context context) {
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        // Only a present coupon key copies anything, and its value goes to the clipboard as given.
        if (params.containsKey("coupon")){
            Utils.copyMsgToClipboard(context,params.get("coupon"));
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Errors reported with a null view are ignored; the rest go to the base client.
        if(webView == null){
            return;
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
