package com.callelia.fitness.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.MainActivity;
import com.callelia.fitness.main.SettingAnounceActivity;
import com.callelia.fitness.qmall.common.webview.QMallWebViewActivity;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.ui.slim.misfit.MisfitBindSuccessActivity;
import com.callelia.fitness.ui.slim.misfit.MisfitHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must expose mWebView and mNetLayout, because both navigation and error
 * callbacks toggle their visibility directly.
 */
public class EventWebViewClient extends WebViewClient {

    private static final String Coupon_Click = "coupon_click";
    private static final String URL_SHARE = "sharecourse?";
    private static final String Copy_Click = "copy?coupon=";
    /**
     * Public, like GET_PAGENAME, and matched inside event as a plain substring of the decoded
     * link.
     */
    public static final String HELP_BACK = "help_back";
    public static final String GET_PAGENAME = "statistics?name=";
    private static final String Goto_To = "goto?flag=0";
    private static final String Get_Show_Page = "getshowpage";
    private static final String Login_Click ="login?days=";
    private static final String Login_Fail ="login";
    private static final String Milestone_Share_Click ="share?type=";
    private static final String Milestone_JumpStage_Click ="jumpstage";
    private static final String Milestone_modify_slimschema_Click ="modifyslimschema";
    private static final String Lottery_Click ="lottery_click";
    /**
     * Message pools for lottery results; getRandom yields an index in range for either array.
     */
    private static final String[] changce_not_enough_info = {"小抽怡情，大抽伤神，小主可否明天再抽？","抽奖机会用完了，傻瓜，明天还有机会啊～"};
    private static final String[] gold_not_enough_info = {"您的金币不够花啦，赶紧运动赚够金币再来试试手气吧～～","哎呀呀，您的金币已经败光啦，赶紧做任务赚金币抽大奖！","哦偶～～金币已经不够咯！快快甩肉，赚够了再来抽大奖！"};
    /**
     * Created just before a plan reset or next-stage request is sent and dismissed from that
     * request's callback, so it always refers to the most recent request.
     */
    private ProgressDialog pd;
    /**
     * Every handler, toast, share and navigation goes through this host, so it must stay alive
     * while requests are pending.
     */
    SettingAnounceActivity acvitity;
    private ISlimDao slimDao;
    private IFindDao findDao;

    /**
     * currentUser, userSlimSchema, userSchemaStage and upgradeSchemaStage are filled by
     * beginNextStage before its request and read again in its callback.
     */
    private UserModel currentUser; //当前用户
    private ISlimService slimService;

    private UserSchemaStageModel userSchemaStage; //用户当前方案
    private UserSlimSchemaModel userSlimSchema; //用户当前生产瘦身方案
    private UserSchemaStageModel upgradeSchemaStage; //升级后的新方案
    /**
     * Keeps the last chosen share text; a milestone type other than A, B or C reuses whatever an
     * earlier call left here.
     */
    String shareContent = "里程碑分享";
    /**
     * Written by the next-stage callback from the server response; if JSON parsing fails partway,
     * older values remain and are used to build the saved date.
     */
    String year = "";
    String month = "";
    int day = 0;
    public EventWebViewClient(SettingAnounceActivity acvitity) {
        this.acvitity = acvitity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url ) {
        // Without an active network nothing is parsed, and the no-network layout replaces the
        // page.
        if (isNetworkConnected()) {
            acvitity.mWebView.setVisibility(View.VISIBLE);
            acvitity.mNetLayout.setVisibility(View.GONE);
            String newUrl = event(view, url);

            // newUrl is only non-empty for the taobao action or for non-custom links. A custom
            // link with an action yields "", so nothing is loaded. A non-custom link is reloaded
            // only for http or https, so schemes like tel: are dropped.
            if (!TextUtils.isEmpty(newUrl) && (url.startsWith("fitness://") || url.startsWith("http:") || url.startsWith("https:"))) {
                view.loadUrl(newUrl);
                return true;
            }
        } else {
            acvitity.mWebView.setVisibility(View.GONE);
            acvitity.mNetLayout.setVisibility(View.VISIBLE);
        }

        // Returning true on every path means the WebView never navigates by itself; the only page
        // loads are the explicit loadUrl call above.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any load error is shown as the no-network layout, whatever its code.
        acvitity.mWebView.setVisibility(View.GONE);
        acvitity.mNetLayout.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }


    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) acvitity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which counts as offline; a link
        // still connecting counts as online.
        return ni != null && ni.isConnectedOrConnecting();
    }

    private String event(View view, String url) {
        String newUrl="";
        Context mContext = view.getContext();
        LogUtil.i("url=============>",url);
        if(url.contains("fitness://")){
            // Only the first matching branch runs, and matching is by substring. For example, a
            // decoded link containing both "login" and "totalCoin=12" goes to saveGold even if it
            // also contains another action word.
            String decodeUrl = UrlParseUtils.decodeUrl(url.replace("fitness://",""));
            if(decodeUrl.contains("login")){
                saveGold(decodeUrl,mContext);
            }else if(decodeUrl.contains("lottery_click")){
                saveGold(decodeUrl,mContext);
            }else if(decodeUrl.contains("coupon_click")){
                saveGold(decodeUrl,mContext);
            }else if(decodeUrl.contains("login?days=")){
                saveGold(decodeUrl,mContext);
            }else if(decodeUrl.contains("taobao")){
                // This is the only custom action that returns a URL, so the view then loads the
                // fixed taobao address.
                newUrl = URLs.V4_TB_IBAND;
            }else if(decodeUrl.contains("jumpstage")){
                beginNextStage(mContext);
            }else if(decodeUrl.contains("modifyslimschema")){
                resetSlimPlan(mContext,decodeUrl);
            }else if(decodeUrl.contains("share?type=")){
                parseShareMilestone(mContext,decodeUrl);
            }else if(decodeUrl.contains(Copy_Click)){
                copyCoupon(decodeUrl,mContext);
            }else if(decodeUrl.contains(Goto_To)){
                // nothing to do
            }else if(decodeUrl.contains(Get_Show_Page)){
                // Opens the mall page on top of the host, which stays open.
                QMallWebViewActivity.launchActivity(acvitity,null,"true");
            }else if(decodeUrl.contains(URL_SHARE)){
                if(acvitity!=null){
                    // The share receives the text after "sharecourse?", so "sharecourse?id=5"
                    // passes "id=5".
                    acvitity.share(decodeUrl.replace(URL_SHARE, ""));
                }
            }else if(decodeUrl.contains(GET_PAGENAME)){
                if(acvitity instanceof SettingAnounceActivity){
                    // The page name is the text after "statistics?name=", e.g.
                    // "statistics?name=home" gives "home".
                    acvitity.setHtmlName(decodeUrl.replace(GET_PAGENAME, ""));
                }
            }else if(decodeUrl.contains("misfit?token=")){
                LogUtil.i("url=============>","EventWebViewClient");
                // Everything after the first "=" is the token, so "misfit?token=ab12" saves
                // "ab12"; the token is saved before the success screen opens and the host closes.
                String token = decodeUrl.substring(decodeUrl.indexOf("=") + 1, decodeUrl.length());
                MisfitHelper.saveToken(acvitity,token);
                Utils.jumpUI(acvitity, MisfitBindSuccessActivity.class);
                ToastUtil.show("绑定成功");
                acvitity.finish();
            }else if(decodeUrl.contains(HELP_BACK)){
                acvitity.finish();
            }else{
                LogUtil.e("event other=============>","fitness://其他");
            }

        }else {
            if(url.contains("item.taobao.com")){

            }
            // Non-custom links pass through unchanged; shouldOverrideUrlLoading decides whether
            // they are reloaded.
            newUrl = url;
        }

        return newUrl;
    }
    /**
     * 拷贝代理码
     * **/
    private void copyCoupon(String url,Context mContext) {
        // Nothing is copied when the link has no coupon parameter.
        Map<String, String> params=UrlParseUtils.URLRequest(url);
        if(params.containsKey("coupon"))
            Utils.copyMsgToClipboard(mContext,params.get("coupon"));
    }

    /**
     * Updates the stored user's gold from totalCoin and the sign-in date from lastsgindate, and
     * closes the host when a flag parameter exists. Links without "totalCoin=" are ignored
     * entirely.
     */
    private void saveGold(String url,Context mContext) {
        try {
            ApplicationEx applicationEx=(ApplicationEx)mContext.getApplicationContext();
            if(!url.contains("totalCoin="))
                return;
            Map<String, String> params=UrlParseUtils.URLRequest(url);
            // A missing totalCoin becomes "0" and an empty one is skipped. A non-numeric value
            // throws inside Integer.valueOf, and the catch below then also skips the date and flag
            // steps.
            String totalCoin=params.containsKey("totalCoin")?params.get("totalCoin"):"0";
            String lastsgindate=params.containsKey("lastsgindate")?params.get("lastsgindate"):"";
                LogUtil.e("saveGold",url);
            if(!TextUtils.isEmpty(totalCoin)){
                UserModel user = applicationEx.getCurrentUser();
                user.setGold(TextUtils.isEmpty(totalCoin)?0:Integer.valueOf(totalCoin));
                applicationEx.getDBService().updateUser(user);
            }
            LogUtil.e("lastsgindate",lastsgindate);
            // Only the first 10 characters are stored, so a 19-character timestamp is cut to its
            // date part; shorter values are not stored.
            if (!TextUtils.isEmpty(lastsgindate))
                if(lastsgindate.length()>=10)
                    AppConfig.setLastSginDate(applicationEx,lastsgindate.substring(0,10));

            if(params.containsKey("flag"))
                acvitity.finish();
        } catch (Exception e) {
            // Every exception here is printed and swallowed, so the page keeps running whatever
            // the link contains.
            e.printStackTrace();
        }

    }

    private static int getRandom(int i) {
        // Math.random is in [0,1), so the result lies in [0, i) for positive i; for i of 3 that is
        // 0, 1 or 2.
        return (int) (Math.random() * i);
    }


    /**
     * Missing parameters stay null for the text fields and 0 for the numbers. A non-numeric
     * stageCode or dayCount throws NumberFormatException, which is not caught here.
     */
    private void parseShareMilestone(Context context,String url){
        String type=null,year=null,month=null,day=null;
        int stageCode=0,dayCount=0;
        double differencePounds=0d;
        Map<String, String> params=UrlParseUtils.URLRequest(url);
        if(params.get("type")!=null){
            type=params.get("type");
        }
        if(params.get("year")!=null){
            year=params.get("year");
        }
        if(params.get("month")!=null){
            month=params.get("month");
        }
        if(params.get("day")!=null){
            day=params.get("day");
        }
        if(params.get("stageCode")!=null){
            stageCode=Integer.valueOf(params.get("stageCode"));
        }
        if(params.get("differencePounds")!=null){
            differencePounds=Double.valueOf(params.get("differencePounds"));
        }
        if(params.get("dayCount")!=null){
            dayCount=Integer.valueOf(params.get("dayCount"));
        }
        shareMilestone(context,type,year,month,day,stageCode,differencePounds,dayCount);
    }

    /**
     * Stops the current slim plan on the server; on success it deletes the local plan and writes a
     * milestone marker row with stage code -100 to both chart tables before opening the reset
     * screen.
     */
    private void resetSlimPlan(final Context context,final String url){
        final ApplicationEx applicationEx = (ApplicationEx) context.getApplicationContext();

        // The DAO fields are assigned here because the callback below reads them when the response
        // arrives.
        this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        this.findDao = applicationEx.getUserDaoHelper().getFindDao();
        ValidationHttpResponseHandler resetSlimPlanHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg, String result) {
                super.onFailure(statusCode, error_msg, result);
                Toast.makeText(applicationEx, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                pd.dismiss();
                if(result.OK()){
                    // The local plan is deleted only after the server confirms the stop, so a
                    // failed request leaves local data untouched.
                    slimDao.deleteUserSlimSchema(applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema());

                    String year = "";
                    String month = "";
                    int day = 0;
                    Map<String, String> params=UrlParseUtils.URLRequest(url);
                    if(params.get("year")!=null){
                        year=params.get("year");
                    }
                    if(params.get("month")!=null){
                        month=params.get("month");
                    }
                    if(params.get("day")!=null){
                        day=Integer.valueOf(params.get("day"));
                    }

                    // Months are padded to two digits, so "3" becomes "03"; a two-digit month is
                    // kept as is.
                    if(month.length()<2){
                        month = "0"+month;
                    }
                    String yearMonth = year+"-"+month;

                    //保存到datacenter表中
                    DataCenterModel dataCenterModel = new DataCenterModel();
                    dataCenterModel.setDay(day);
                    dataCenterModel.setDataYearMonth(yearMonth);
                    dataCenterModel.setIsMilestone(1);
                    dataCenterModel.setIsRecord(1);
                    dataCenterModel.setIsAchieveTarget(0);
                    dataCenterModel.setStageCode(-100);
                    findDao.saveDataCenterModel(dataCenterModel);

                    String date="";

                    // Days are padded the same way, so day 7 in month "3" gives a date ending
                    // "-03-07", matching the format used by beginNextStage.
                    if(day<10){
                        date = yearMonth+"-0"+day;
                    }else {
                        date = yearMonth+"-"+day;
                    }

                    //保存到linechart表中
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(date);
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(0);
                    lineChartModel.setStageCode(-100);
                    findDao.saveLineChartModel(lineChartModel, false);
                    Utils.jumpUI(acvitity,SimPlanResetActivity.class,false,true);
                }
            }
        };

        // The dialog is created before the request is sent, so the callback can dismiss it.
        pd = Utils.customProgressDialog(acvitity, "正在重设瘦身方案，请稍后...");
        applicationEx.getServiceHelper().getMyService().stopslimschema(resetSlimPlanHandler);
    }

    /**
     * Builds the share text from the milestone type, asks the server for a share link, and shares
     * it.
     */
    private void shareMilestone(Context context,String stagetype,String year, String month, String day,int stageCode, double differencePounds,int dayCount){
        ApplicationEx applicationEx = (ApplicationEx) context.getApplicationContext();
        slimService = applicationEx.getServiceHelper().getSlimService();
        // Type A uses the day count only; type C uses an encouragement text when stageCode is
        // below 3 and a weight text otherwise; type B reports success. With B, 30 days and 5.0 the
        // text reads "…30天瘦了5.0斤…".
        if(stagetype.equals("A")){
            shareContent = "我的"+dayCount+"天速瘦日记——破茧成蝶，已经蜕变";
        }else if(stagetype.equals("C")){
            if(stageCode<3){
                shareContent = "减肥没有那么容易，每块赘肉都有脾气，我要努力再努力！";
            }else{
                shareContent = "懒癌出没，要不然我就"+dayCount+"天瘦"+differencePounds+"斤啦，求轻拍，求监督~";
            }
        }else if(stagetype.equals("B")){
            shareContent = "华丽逆袭，"+dayCount+"天瘦了"+differencePounds+"斤，我的瘦身目标已达成，你也可以哟~";
        }
        // Shown before the request and dismissed in both callbacks, so it closes on success and
        // failure.
        acvitity.showProgressDialog("加载中");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, String error_msg, String result) {
                acvitity.dismissProgressDialog();
                acvitity.showShortToast("获取分享链接失败，请重试！");
                super.onFailure(statusCode, error_msg, result);
            }

            @Override
            public void onComplete(Result result) {
                acvitity.dismissProgressDialog();
                if(result.OK()){
                    try {
                        JSONObject data = new JSONObject(result.getData());
                        String url = data.getString("url");
                        // optInt gives 0 when coin is absent, so gold is only overwritten when the
                        // server returns a positive amount, and then it is replaced, not added.
                        int coin = data.optInt("coin");
                        if(coin>0){
                            ApplicationEx applicationEx=(ApplicationEx)acvitity.getApplicationContext();
                            UserModel user = applicationEx.getCurrentUser();
                            user.setGold(coin);
                            applicationEx.getDBService().updateUser(user);
                        }
                        UmengUtil.umengShare(acvitity, ((SettingAnounceActivity)acvitity).applicationEx, url, shareContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.onComplete(result);
            }
        };
        slimService.milestoneShare(acvitity,handler,stagetype,year,month,day);
    }

    /**
     * Builds the upgraded stage locally, sends it to the server, and on success stores the server
     * id, records an achieved-target row for the finished stage, saves the new stage and opens the
     * slim plan tab.
     */
    private void beginNextStage(final Context context) {
        final ApplicationEx applicationEx = (ApplicationEx) context.getApplicationContext();
        currentUser = applicationEx.getCurrentUser();

        this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        this.findDao = applicationEx.getUserDaoHelper().getFindDao();
        this.slimService = applicationEx.getServiceHelper().getSlimService();
        userSlimSchema = slimDao.getUserSlimSchema();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        // The upgrade is computed before the request so the same object can receive its
        // stageServerId in the callback and then be saved.
        upgradeSchemaStage = slimService.upgradeSchemaStage(userSlimSchema, userSchemaStage, currentUser); //组装升级后的方案


        //点击下一阶段的时候保存 阶段（里程碑）
        ValidationHttpResponseHandler saveNextStageHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg, String result) {
                super.onFailure(statusCode, error_msg, result);
                pd.dismiss();

                acvitity.showShortToast("开启下一阶段失败，请重试");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                pd.dismiss();
                if(result.OK()){
                    try {
                        JSONObject jsonData = new JSONObject(result.getData());
                        upgradeSchemaStage.setStageServerId(jsonData.getString("stageServerId"));
                        year = jsonData.getString("year");
                        month = jsonData.getString("month");
                        day = jsonData.optInt("day");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if(month.length()<2){
                        month = "0"+month;
                    }
                    String yearMonth = year+"-"+month;

                    //保存到datacenter表中
                    DataCenterModel dataCenterModel = new DataCenterModel();
                    dataCenterModel.setDay(day);
                    dataCenterModel.setDataYearMonth(yearMonth);
                    dataCenterModel.setIsMilestone(0);
                    dataCenterModel.setIsRecord(0);
                    dataCenterModel.setIsAchieveTarget(1);
                    // The rows keep the stage that was just finished, taken from userSchemaStage,
                    // not the upgraded one.
                    dataCenterModel.setStageCode(userSchemaStage.getStageCode());
                    findDao.saveDataCenterModel(dataCenterModel);

                    String date="";

                    if(day<10){
                        date = yearMonth+"-0"+day;
                    }else {
                        date = yearMonth+"-"+day;
                    }

                    //保存到linechart表中
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(date);
                    lineChartModel.setIsMilestone(0);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSchemaStage.getStageCode());
                    findDao.saveLineChartModel(lineChartModel, false);

                    // The new stage is saved only after both chart rows are written.
                    slimDao.saveCurrentSchemaStage(upgradeSchemaStage);
                    // Entering stage 3, 4 or 5 stores the current weight as the first, second or
                    // third start weight; other stage codes leave the plan unchanged.
                    if(upgradeSchemaStage.getStageCode()==3){
                        userSlimSchema.setFirstStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    }else if(upgradeSchemaStage.getStageCode()==4){
                        userSlimSchema.setSecondStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    }else if(upgradeSchemaStage.getStageCode()==5){
                        userSlimSchema.setThirdStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    }

                    //跳转到瘦身计划
                    MainActivity.launchActivity(
                            acvitity,
                            R.id.slim_radiobtn, 3);
                    // The host closes after the main screen is launched on the slim tab.
                    acvitity.finish();
                }
            }
        };
        // The dialog field must be set before the request so that both callbacks can dismiss it.
        pd = Utils.customProgressDialog(context,
                "正在开启下一阶段，请稍后...");
        slimService.saveUserSchemaStage(context, saveNextStageHandler, upgradeSchemaStage, userSlimSchema, 1);
    }


}
