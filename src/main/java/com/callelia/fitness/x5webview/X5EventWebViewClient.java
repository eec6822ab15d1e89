package com.callelia.fitness.x5webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitBindSuccessActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitHelper;
import com.callelia.fitness.business.qmall.common.webview.QMallPhotoActivity;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class X5EventWebViewClient extends WebViewClient {
    // 立即购课页
    public static final String CAMP_BUY = "campBuy";

    public static final String ALL_CAMP = "allcamp";
    public static final String ALL_EXAMPLE = "allExample";
    public static final String SUCCESSFUL_CASE_TYPE = "showfeaturedcases";

    public static final String ALL_CAMP_SHARE = "campShare";
    public static final String SHARE_CAMP_INVITE_SINA = "camp_invite_share_sina";
    public static final String SHARE_CAMP_INVITE_WEIXIN = "camp_invite_share_weixin";
    public static final String SHARE_CAMP_INVITE_CIRCLE = "camp_invite_share_circle";
    public static final String SHARE_CAMP_INVITE_QQ = "camp_invite_share_qq";

    public static final String FILL_CAMP_INFO_COMPETE = "fillCampInfoComplete";
    public static final String FILL_CAMP_CONSULT = "campConsult";
    public static final String FILL_CAMP_GET_NOTE_BY_ID = "getnoteandcommbyid";
    public static final String FILL_SHOW_SHOPPING_CART = "shoppingCart";
    public static final String FILL_SHOW_QYX = "qingYouXuan";

    /**
     * Matched with contains on the decoded link, so the query marker is part of the key;
     * parseGotoUrl then reads the flag value itself.
     */
    public static final String Goto_Show_Page = "gotoshowpage?flag=";
    public static final String HELP_BACK = "help_back";
    private static final String COPY_CLICK = "copy?coupon=";

    //免费挑战
    public static final String FREE_CHALLENGE = "freeChallenge";
    /**
     * This key contains FREE_CHALLENGE as a substring, so event must test it first, or every start
     * link would take the plain free-challenge branch.
     */
    public static final String FREE_CHALLENGE_START = "freeChallengeStart";
    // 打开用户空间
    public static final String USER_ZONG = "userZone";
    /**
     * 打开M7挑战
     */
    public static final String OPEN_CHALLENGE = "openChallenge";

    /**
     * 打开我的奖金挑战
     */
    public static final String LOTTERY_INFO = "lotteryinfo";

    /**
     * 填写完信息后，进入私人顾问
     */
    public static final String FILL_FINISH_QM_INFO = "finishFillQMInfo";
    /**
     * Launch context, dialog owner and the screen that many branches finish; in the shown code it
     * is only assigned in the constructor.
     */
    private Activity activity;

    public X5EventWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理 fitness:// 协议触发的原生页面跳转
     * @return 需要继续处理的地址，为空表示不再处理
     */
    private String event(View view, String url) {
        // An empty result means the link was handled or blocked here, and shouldOverrideUrlLoading
        // then loads nothing for it.
        String result = "";
        LogUtils.i("url=============>", url);
        if (url.contains("fitness://")) {
            String schemeUrl = UrlParseUtils.decodeUrl(url.replace("fitness://",""));
            Map<String, String> map = UrlParseUtils.URLRequest(schemeUrl);
            // islogin=0 时需要先登录
            if(map!=null && map.containsKey("islogin") && String.valueOf(0).equals(map.get("islogin"))) {
                if (!Utils.isLogin(activity)) {
                    return result;
                }
            }
            // Branches are tested in order with case-sensitive contains, and the first match wins,
            // so a link naming two keys takes the earlier branch.
            if(schemeUrl.contains(Goto_Show_Page)){
                parseGotoUrl(activity, schemeUrl);
            }else if(schemeUrl.contains(CAMP_BUY)){
                if (Utils.isLogin(activity)) {
                    buyCamp(activity, schemeUrl);
                }
            }else if(schemeUrl.contains(ALL_CAMP)){
                showAllCampByTag(schemeUrl);
            }else if(schemeUrl.contains(ALL_EXAMPLE)){
                showCaseByType(schemeUrl);
            }else if(schemeUrl.contains(SUCCESSFUL_CASE_TYPE)){
                showSuccessfulCaseByType(schemeUrl);
            }else if(schemeUrl.contains(ALL_CAMP_SHARE)){
                Utils.jumpUI(activity, QMallShareActivity.class,false,false);
            // 分享邀请
            }else if(schemeUrl.contains(SHARE_CAMP_INVITE_SINA)){
                // The share branches pass the raw url rather than schemeUrl, so
                // showShareCampInvite parses the undecoded link and decodes each value afterwards.
                showShareCampInvite(url, SHARE_MEDIA.SINA);
            }else if(schemeUrl.contains(SHARE_CAMP_INVITE_WEIXIN)){
                showShareCampInvite(url, SHARE_MEDIA.WEIXIN);
            }else if(schemeUrl.contains(SHARE_CAMP_INVITE_CIRCLE)){
                showShareCampInvite(url, SHARE_MEDIA.WEIXIN_CIRCLE);
            }else if(schemeUrl.contains(SHARE_CAMP_INVITE_QQ)){
                showShareCampInvite(url, SHARE_MEDIA.QQ);
            }else if(schemeUrl.contains(FILL_CAMP_INFO_COMPETE)){
                completeInfo(activity, schemeUrl);
            }else if(schemeUrl.contains(FILL_CAMP_CONSULT)){
                activity.finish();
            }else if(schemeUrl.contains(FILL_CAMP_GET_NOTE_BY_ID)){
                showNoteById(activity,schemeUrl);
            }else if(schemeUrl.contains(FILL_SHOW_SHOPPING_CART)){
                if (Utils.isLogin(activity)) {
                    QMallContants.isShoppingCartFromH5 = true;
                    Utils.jumpUI(activity, QMallShoppingCartActivity.class, false, false);
                }
            }else if(schemeUrl.contains(FILL_SHOW_QYX)){
                // If the mall main activity is registered and not finishing, this page just closes
                // to reveal it. Otherwise a logged-in user gets the shopping H5 page built from
                // their server id, code and nickname, and a guest gets a warning toast.
                if(QMallContants.mQMallMainActmap !=null && QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr) != null && !QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr).isFinishing()) {
                    activity.finish();
                }else{
                    if(Utils.isLogin()) {
                        String url2 = ApplicationEx.getInstance().getServiceHelper().getQMallService().getQmallShoppingH5(ApplicationEx.getInstance().getCurrentUser().getServerId(), ApplicationEx.getInstance().getCurrentUser().getServerCode(), ApplicationEx.getInstance().getCurrentUser().getNickName());
                        X5WebViewActivity.launchActivity(activity, url2);
                    }else{
                        ToastUtil.showWarningToast("请先登录！");
                    }
                }
            }else if(schemeUrl.contains("taobao")){
                result = URLs.V4_TB_IBAND;
            }else if(schemeUrl.contains(COPY_CLICK)){
                copyCoupon(schemeUrl,activity);
            }else if(schemeUrl.contains("misfit?token=")){
                LogUtils.i("url=============>", "EventWebViewClient");
                // Takes everything after the first '=', e.g. misfit?token=abc123 yields abc123.
                // The token is saved before the success screen opens and this page closes.
                String token = schemeUrl.substring(schemeUrl.indexOf("=")+1, schemeUrl.length());
                MisfitHelper.saveToken(activity,token);
                Utils.jumpUI(activity, MisfitBindSuccessActivity.class);
                ToastUtil.show("绑定成功");
                activity.finish();
            }else if(schemeUrl.contains(HELP_BACK)){
                activity.finish();
            }else if (schemeUrl.contains(FREE_CHALLENGE_START)) {
                //友盟点击事件[免费购课入口]
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65a");
                startFreeChallenge(activity, schemeUrl);
            }else if (schemeUrl.contains(FREE_CHALLENGE)) {
                //友盟点击事件[免费购课入口]
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65a");
                // Both free-challenge branches record the same analytics event; this one opens the
                // challenge screen without a scheme id and closes the web page.
                FreeChallengeActivity.launchActivity(activity);
                activity.finish();
            }else if (schemeUrl.contains(USER_ZONG)) {
                jumpPersonalHome(activity, schemeUrl);
            }else if (schemeUrl.contains(OPEN_CHALLENGE)) {
                //友盟点击事件[开始挑战入口]
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be657");
                openChallenge(activity, schemeUrl);
            } else if (schemeUrl.contains(FILL_FINISH_QM_INFO)) {
                MySecretaryActivity.launchActivity(activity,true);
                activity.finish();
            }else if(schemeUrl.contains(LOTTERY_INFO)){
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
                activity.finish();
            }else{
                LogUtils.e("event other=============>", "fitness://其他");
            }
        } else {
            // Non-fitness links pass through unchanged for shouldOverrideUrlLoading to decide on.
            result = url;
        }
        return result;
    }

    /**
     * 证书校验出错时提示用户并停止加载
     */
    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
        // Both buttons call cancel, so a page with a certificate error never continues loading;
        // the dialog only tells the user why.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("网页证书不安全，无法继续加载");

        // 点击确定，webview停止加载页面
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });

        // 点击取消，webview停止加载页面
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onReceivedError(WebView view,
                                int errorCode, String description, String failingUrl) {
        // The base handler is called only with a non-null view; errors reported without a view are
        // ignored.
        if(view != null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no network or no view, event is skipped and true is returned, so the click does
        // nothing.
        if(view != null && NetworkUtils.isConnected()) {
            String event = event(view, url);
            if(!TextUtils.isEmpty(event)){
                url = event;
                // Returning false only for javascript URLs lets the WebView run them itself. Every
                // other path returns true, so the WebView never loads those URLs on its own.
                if(url.startsWith("javascript")){
                    return false;
                }else if(url.startsWith("http:") || url.startsWith("https:")) {
                    if (StringUtils.isEmpty(url) || null == activity) {
                        return true;
                    }
                    // URL 中带 isLocal 参数时在当前 WebView 中加载，不另开页面
                    Map<String,String> params = UrlParseUtils.URLRequest(url);
                    // A query containing isLocal, e.g. isLocal=1, loads into the current WebView.
                    // Without it a new X5WebViewActivity opens and this page stays behind.
                    if(params.containsKey("isLocal")){
                        view.loadUrl(url);
                    }else{
                        X5WebViewActivity.launchActivity(activity, url);
                    }
                }
            }
        }
        return true;
    }


    public static void parseGotoUrl(Activity acvitity,String url){
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        // flag defaults to 0 when absent; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int flagId = 0;
        if(paramsMap.get("flag")!= null){
            flagId = Integer.valueOf(paramsMap.get("flag"));
        }

        // Only flag 8 acts: gotoshowpage?flag=8 shows the success toast and closes the page. Every
        // other value is ignored.
        switch(flagId){
            case 8://、关闭WebView：评价页
                Toast.makeText(acvitity,"评价成功",Toast.LENGTH_SHORT).show();
                acvitity.finish();
                break;
            default:
                break;
        }
    }

    public static void completeInfo(Activity acvitity,String url){
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String orderid = null;
        String facePath = null;
        String otherPath = null;

        if(paramsMap.get("orderno")!= null){
            orderid = paramsMap.get("orderno");
        }

        if(paramsMap.get("frontimage")!= null){
            facePath =paramsMap.get("frontimage");
        }

        if(paramsMap.get("sideimage")!= null){
            otherPath = paramsMap.get("sideimage");
        }

        // Missing parameters are stored as null extras, and the web page closes once
        // QMallPhotoActivity has been started.
        Bundle bundle = new Bundle();
        bundle.putString("orderno",orderid);
        bundle.putString("frontimage",facePath);
        bundle.putString("sideimage",otherPath);
        Utils.jumpUI(acvitity, QMallPhotoActivity.class, bundle);
        acvitity.finish();
    }

    public static void jumpPersonalHome(Activity acvitity,String url){
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String userId = null;
        if(paramsMap.get("userid") != null) {
            userId =paramsMap.get("userid");
        }
        PersonalInfoActivity.launchActivity(acvitity,userId);
    }

    public static void showNoteById(Activity acvitity,String url){
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String noteid = null;
        if(paramsMap.get("noteid")!= null){
            noteid = paramsMap.get("noteid");
        }
        FeedDetailActivity.launchActivity(acvitity,noteid,null);
    }

    /**
     * 购买课程
     */
    private void buyCamp(Activity mActivity,String url){
        // When a parameter is absent these defaults apply: type 0, count 1, price 0, an empty
        // body, productId and winnerCodeId, and null camp ids.
        String camptypeid = null;   //课程类型编码
        String camprecruitid = null;
        String body = "";
        String _type = "0";
        String _count="1";
        String _price="0";
        String productId="";
        String winnerCodeId="";
        boolean isMe=false;
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        if(paramsMap.containsKey("camptypeid")){
            camptypeid = paramsMap.get("camptypeid");
        }
        if(paramsMap.containsKey("camprecruitid")){
            camprecruitid = paramsMap.get("camprecruitid");
        }
        if(paramsMap.containsKey("type")){
            _type = paramsMap.get("type");
        }
        if(paramsMap.containsKey("body")){
            body = paramsMap.get("body");
        }
        if(paramsMap.containsKey("count")){
           _count = paramsMap.get("count");
        }
        if(paramsMap.containsKey("price")){
            _price = paramsMap.get("price");
        }
        if(paramsMap.containsKey("productId")){
            productId = paramsMap.get("productId");
        }

        if(paramsMap.containsKey("winnerCodeId")){
            winnerCodeId = paramsMap.get("winnerCodeId");
        }
        // isMe is set by the key's presence alone, so isMe=0 still yields true.
        if(paramsMap.containsKey("isMe")){
            isMe = true;
        }
        // itemType defaults to 0; here and for type, count and price below, a non-numeric value
        // throws NumberFormatException.
        int itemType = paramsMap.containsKey("itemType") ? Integer.parseInt(paramsMap.get("itemType")) : 0;

        // For example, type=1&count=2&price=19.9 reaches the payment dispatcher as 1, 2 and 19.9,
        // and the web page is then finished.
        QMallContants.distributePayActivityClass(mActivity, camptypeid, camprecruitid,body,Integer.valueOf(_type),Integer.valueOf(_count),Double.valueOf(_price),productId,winnerCodeId,isMe,itemType);
        mActivity.finish();
    }

    /**
     * 免费挑战
     */
    private void startFreeChallenge(Activity mActivity,String url){
        String _schemeId = "";
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        if(paramsMap.containsKey("schemeid")){
            _schemeId= paramsMap.get("schemeid");
        }
        // Uses the activity field, which event also passes in as mActivity, so both name the same
        // screen. schemeid defaults to an empty string.
        FreeChallengeActivity.launchActivity(activity, true, _schemeId);
        mActivity.finish();
    }

    /**
     * 打开M7挑战
     */
    private void openChallenge(Activity mActivity,String url){
        // itemid stays null when absent, while productid, body and isFromDetail default to empty
        // strings. The web page closes after M7PayActivity starts.
        String _itemId = null;
        String productId = "";
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String body = "";
        String isFromDetail = "";
        if(paramsMap.containsKey("itemid")){
            _itemId= paramsMap.get("itemid");
        }

        if(paramsMap.containsKey("body")){
            body = paramsMap.get("body");
        }
        if(paramsMap.containsKey("productid")){
            productId = paramsMap.get("productid");
        }
        if(paramsMap.containsKey("isFromDetail")){
            isFromDetail = paramsMap.get("isFromDetail");
        }
        M7PayActivity.launchActivity(mActivity,_itemId,productId,body,isFromDetail,false);
        mActivity.finish();
    }

    /**
     * 显示专题
     */
    private void showAllCampByTag(String url){
        String tagId = null;
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        if(paramsMap.get("tagId") != null) {
            tagId =paramsMap.get("tagId");
        }
        // tagId may be null. Unlike most branches this one leaves the web page open.
        TopicDetailActivity.launchActivity(activity, tagId);
    }

    private void showShareCampInvite(String url,SHARE_MEDIA mType){
        String openUrl = null;
        String title = null;
        String content = null;
        String thumImage = null;

        // Reads shareUrl, shareTitle, shareContent and shareImage from the link and decodes each
        // one. It then shares to the given platform with an image built from shareImage.
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        openUrl =UrlParseUtils.decodeUrl(paramsMap.get("shareUrl"));
        title = UrlParseUtils.decodeUrl(paramsMap.get("shareTitle"));
        content = UrlParseUtils.decodeUrl(paramsMap.get("shareContent"));
        thumImage = UrlParseUtils.decodeUrl(paramsMap.get("shareImage"));

        UMImage shareImage = new UMImage(activity,thumImage);
        QJShareUtils.socialShare(activity,openUrl,title,content,shareImage,mType);
    }

    /**
     * 显示案例
     */
    private void showCaseByType(String url){
        // type defaults to 1 when it is missing or empty, and a non-numeric value throws
        // NumberFormatException; showSuccessfulCaseByType below follows the same rule.
        int _type = 1;
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String _alltype = paramsMap.get("type");
        if(!StringUtils.isEmpty(_alltype)){
            _type = Integer.valueOf(_alltype);
        }
        EditorRecommendHistoryActivity.launchActivity(activity, _type);
    }

    private void showSuccessfulCaseByType(String url){
        int _type = 1;
        Map<String,String> paramsMap = UrlParseUtils.URLRequest(url);
        String _alltype = paramsMap.get("type");
        if(!StringUtils.isEmpty(_alltype)){
            _type = Integer.valueOf(_alltype);
        }
        SuccessfulCaseActivity.launchActivity(activity, _type);
    }

    /**
     * 复制优惠券号
     */
    private void copyCoupon(String url,Context ctx) {
        Map<String,String> params = UrlParseUtils.URLRequest(url);
        // Nothing is copied when the coupon parameter is absent, and the page stays open either
        // way.
        if(params.containsKey("coupon")){
            String couponCode = params.get("coupon");
            Utils.copyMsgToClipboard(ctx, couponCode);
        }
    }
}
