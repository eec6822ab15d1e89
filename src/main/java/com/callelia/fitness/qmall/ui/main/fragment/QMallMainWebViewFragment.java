/*
 * Hosts a WebView that shows either the mall home page, whose URL is built from the logged-in
 * user's server id, code and nickname, or a URL passed in the fragment arguments. init binds the
 * views, registers the fragment as an observer and loads the page only when a user is logged in;
 * onResume reloads it when the logged-in user id has changed. Every load goes through
 * addUrlSuffix, which stamps the URL with the current time as t and appends the app version once.
 * pageStatus is shared by setHtmlName, onPause and onResume to pair the analytics start and end
 * calls. Observer events open account screens, and the inner chrome client drives the title and
 * progress bar.
 */
package com.callelia.fitness.qmall.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.qmall.common.webview.QMallEventWebViewClient;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyWelfareActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.popupwindow.QMallIndexSelectPopWindow;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class QMallMainWebViewFragment extends BaseFragment implements View.OnClickListener, ClassObserver, SwipeRefreshLayout.OnRefreshListener {

    public WebView mWebView;
    private ProgressBar webView_pb;
    private CustomSwipeRefreshLayout pullToRefreshView;

    private TextView mTitleTextView;//标题
    private TextView mBackTextView;//返回

    private ImageView mWebviewBack;//返回
    private ImageView mWebviewAdvance;//前进
    private ImageView mWebviewRefresh;//刷新
    private ImageButton moreBtn;
    private ImageView mUserImg;//用户头像

    private RelativeLayout mBottomLayout;//底部布局

    private RelativeLayout mMainTitleLayout;//顶部布局
    private RelativeLayout mOtherPageTitleLayout;//其他web页面的顶部

    private ImageButton mTitleRefreshBtn;
    public LinearLayout mNetLayout;
    public Button mRefreshBtn;

    private RelativeLayout unloginLayout;//未登录布局
    private Button mLoginButton;//登录
    private Button mRegistButton;//注册
    private RelativeLayout mBgLayout;
    
    public static final String FRAGMENT_TAG = "QMallMainWebViewFragment";
    
    /**
     * Stays empty until init or onResume finds a logged-in user with a model, and is then rebuilt
     * for each new user.
     */
    private String QMALL_INDEX = "";

    /**
     * Last URL handed to the WebView, kept so onRefresh can restamp and reload it.
     */
    private String loadUrl;

    private UserModel userModel;
    /**
     * Starts empty so that the first logged-in onResume sees a different id and loads the page.
     */
    private String currentUserId = "";
    /**
     * Overwritten on every addUrlSuffix call, so it always holds the latest stamp.
     */
    private long currentTime=0; //每次访问url  增加时间戳

    /**
     * 0 means no page recorded yet, 1 a page started, 2 a page ended by onPause; setHtmlName moves
     * 0 to 1, onPause moves 1 to 2 and onResume moves 2 back to 1.
     */
    private int pageStatus;//用来控制页面统计和pause
    private String htmlName;//html名称


    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_webview;
    }
    
    /**
     * Applies the WebView settings, picks title bars and the URL from the arguments, loads only
     * when online, and then attaches the clients and the JS bridge; it can run more than once,
     * from init and from onResume.
     */
    private void loadWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //判断是否有参数传递过来
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Only the exact string "true" selects the secondary title bar; a missing or different
            // value shows the main title bar.
            if (!StringUtils.isEmpty(bundle.getString("isQmallOtherWebview")) && bundle.getString("isQmallOtherWebview").equals("true")) { //是否是qmall其他页面 如果否 则属于首页
                mMainTitleLayout.setVisibility(View.GONE);
                mOtherPageTitleLayout.setVisibility(View.VISIBLE);
            }else{
                mMainTitleLayout.setVisibility(View.VISIBLE);
                mOtherPageTitleLayout.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bundle.getString("url"))) {
                loadUrl = bundle.getString("url");
                // An incoming URL gets a fresh t stamp and the app version, the same as the home
                // URL.
                loadUrl=addUrlSuffix(loadUrl);//再判断t=时间戳 是否存在 如果存在 则替换该时间戳
            }else{ // url为空时加载首页
                loadUrl=QMALL_INDEX;
            }

            // Without "true" here the bottom bar keeps its layout visibility; with no arguments at
            // all it is always hidden.
            if(!StringUtils.isEmpty(bundle.getString("disBottom")) && bundle.getString("disBottom").equals("true")){

                mBottomLayout.setVisibility(View.GONE);
            }

        }else{ //主页
           loadUrl=QMALL_INDEX;
            mBottomLayout.setVisibility(View.GONE);
            mMainTitleLayout.setVisibility(View.VISIBLE);
            mOtherPageTitleLayout.setVisibility(View.GONE);
        }
        LogUtil.d("loadUrl==>",""+loadUrl);

        // When offline, loadUrl is still set, so the retry button's onRefresh can load it later.
        if (applicationEx.isNetworkConnected()) { //判断是否有网
        	pullToRefreshView.setVisibility(View.VISIBLE);
            mNetLayout.setVisibility(View.GONE);
            mWebView.loadUrl(loadUrl);
        } else {
        	pullToRefreshView.setVisibility(View.GONE);
            mNetLayout.setVisibility(View.VISIBLE);
        }

        mWebView.setWebViewClient(new QMallEventWebViewClient(this));
        mWebView.setWebChromeClient(new ProgressWebClient());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        addJS();
    }

    //注入供h5调用的js接口
    @SuppressLint("JavascriptInterface")
    private void addJS() {
		// Exposes this object to page JavaScript under the name fitness_app.
		mWebView.addJavascriptInterface(
				new CustomWebView.FitnessJs(getActivity()), "fitness_app");
	}

    @Override
    public void init() {
    	pullToRefreshView = (CustomSwipeRefreshLayout) findViewById(R.id.pull_to_refresh_view);
    	pullToRefreshView.setColorSchemeColors(getResources().getColor(R.color.v4_main_color));
		pullToRefreshView.setOnRefreshListener(this);
        
        mWebView = (WebView) findViewById(R.id.anounce_webView);
        webView_pb = (ProgressBar) findViewById(R.id.webView_pb);

        mMainTitleLayout = (RelativeLayout) findViewById(R.id.qmall_title_layout);
        mOtherPageTitleLayout=(RelativeLayout) findViewById(R.id.other_wb_page_title_layout);
        mWebviewBack = (ImageView) findViewById(R.id.setting_anounce_back);
        mWebviewAdvance = (ImageView) findViewById(R.id.setting_anounce_advance);
        mWebviewRefresh = (ImageView) findViewById(R.id.setting_anounce_refresh);

        mBackTextView=(TextView) findViewById(R.id.title_back_button);
        mTitleRefreshBtn = (ImageButton)findViewById(R.id.title_refresh);
        mTitleTextView=(TextView) findViewById(R.id.title);

        mBottomLayout = (RelativeLayout) findViewById(R.id.setting_anounce_bottom_layout);
        mNetLayout = (LinearLayout) findViewById(R.id.no_net_layout);
        mRefreshBtn = (Button) findViewById(R.id.refresh_net_btn);
        moreBtn=(ImageButton)findViewById(R.id.title_more_button);

        mBgLayout=(RelativeLayout)findViewById(R.id.qmall_main_bg_layout);
        mUserImg=(ImageView)findViewById(R.id.title_user_img);
        unloginLayout=(RelativeLayout) findViewById(R.id.unlogin_layout);
        mLoginButton=(Button)findViewById(R.id.qmall_welcome_login_button);
        mRegistButton=(Button)findViewById(R.id.qmall_welcome_regist_button);

        ClassConcrete.getInstance().addObserver(this);

        registListener();

        if (Utils.isLogin()) {
        	unloginLayout.setVisibility(View.GONE);
        	userModel = applicationEx.getCurrentUser();
            if (userModel != null) {
            	currentUserId = userModel.getServerId();
            	// This value is replaced at once, because addUrlSuffix below sets currentTime
            	// again.
            	currentTime=System.currentTimeMillis();
            	QMALL_INDEX = applicationEx.getServiceHelper().getQMallService().getQmallIndexH5(userModel.getServerId(), userModel.getServerCode(), userModel.getNickName());
            	QMALL_INDEX = addUrlSuffix(QMALL_INDEX);
            }
            // Runs even if the user model is null, in which case QMALL_INDEX is still empty.
            loadWebView();
        }else{
            unloginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void registListener() {
        mWebviewBack.setOnClickListener(this);
        mWebviewAdvance.setOnClickListener(this);
        mWebviewRefresh.setOnClickListener(this);
        mRefreshBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        mUserImg.setOnClickListener(this);
        mTitleRefreshBtn.setOnClickListener(this);
        mBackTextView.setOnClickListener(this);

        unloginLayout.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mRegistButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        callHiddenWebViewMethod("onResume");
        if(pageStatus == 2 && !StringUtils.isEmpty(htmlName)) {
            pageStatus = 1;
            MobclickAgent.onPageStart(htmlName);
            MobclickAgent.onResume(mActivity);
        }
        if(Utils.isLogin()){
        	// For example, after logging in from the unlogin layout currentUserId is "" and the
        	// new id differs, so the home URL is built and the page loads for the first time.
        	if(!currentUserId.equals(applicationEx.getCurrentUser().getServerId())){
        		userModel = applicationEx.getCurrentUser();
                if (userModel != null) {
                	currentUserId = userModel.getServerId();
                	QMALL_INDEX = applicationEx.getServiceHelper().getQMallService().getQmallIndexH5(userModel.getServerId(), userModel.getServerCode(), userModel.getNickName());
                	QMALL_INDEX = addUrlSuffix(QMALL_INDEX);
                }
                loadWebView();
        	}
    		unloginLayout.setVisibility(View.GONE);
        }else{
            unloginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        callHiddenWebViewMethod("onPause");
        /**
         * 页面统计
         */
        if(pageStatus == 1 && !StringUtils.isEmpty(htmlName)) {
            pageStatus = 2;
            MobclickAgent.onPageEnd(htmlName);
            MobclickAgent.onPause(mActivity);
        }
    }



    @Override
    public void onDestroy() {
        if (pullToRefreshView != null) {
        	pullToRefreshView.removeAllViews();
            if (mWebView != null) {
                mWebView.destroy();
            }
        }
        ClassConcrete.getInstance().removeObserver(this);
        super.onDestroy();
    }

    /**
     * 统计当前html名称
     * @param htmlName
     */
    public void setHtmlName(String htmlName) {
        this.htmlName = htmlName;
        /**
         * 页面统计
         */
        if(pageStatus == 0 && !StringUtils.isEmpty(htmlName)) {
            pageStatus = 1;
            MobclickAgent.onPageStart(htmlName);
            MobclickAgent.onPause(mActivity);
        }
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and invokes it;
     * lookup, access and invocation failures are logged and swallowed.
     */
    private void callHiddenWebViewMethod(String name) {
        if (mWebView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(mWebView);
            } catch (NoSuchMethodException e) {
            	LogUtil.i("No such method: " + name, e.toString());
            } catch (IllegalAccessException e) {
            	LogUtil.i("Illegal Access: " + name, e.toString());
            } catch (InvocationTargetException e) {
            	LogUtil.d("Invocation Target Exception: " + name, e.toString());
            }
        }
    }

    /**
     * Walks back through WebView history first and finishes the host activity only when there is
     * none left.
     */
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().finish();
            Bundle arguments = getArguments();
            if(arguments != null && arguments.getBoolean("isQmallIndexShowDetail")){ //商城首页 点击详情 需要有页面动画
                getActivity().overridePendingTransition(R.anim.push_bottom_in,R.anim.push_bottom_out);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_more_button:
                QMallIndexSelectPopWindow.showPopWindow(getActivity(),v);
                break;
            case R.id.title_refresh:
                onRefresh();
                break;
            case R.id.setting_anounce_back:
        		onBackPressed();
                break;
            case R.id.setting_anounce_advance:
                if (mWebView.canGoForward()) {
                	mWebView.goForward();
                }
                break;
            case R.id.setting_anounce_refresh:
                onRefresh();
                break;
            case R.id.refresh_net_btn:
            	onRefresh();
            	break;
            case R.id.title_back_button:
            	onBackPressed();
                break;
            case R.id.title_user_img: //跳转至个人中心
                Utils.jumpUI(mActivity,MyCampListActivity.class,false,false);
                break;
            case R.id.qmall_welcome_regist_button://跳转至注册页面
                RegisterLoginActivity.launchActivity(getActivity());
                break;
            case R.id.qmall_welcome_login_button://跳转至登录界面
                RegisterLoginActivity.launchActivity(getActivity());
                break;
        }
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        EventBean mEventBean=(EventBean) data;
        switch(mEventBean.getType()){
            case 261: //跳转至我的订单
                MyOrderListActivity.launchActivity(getActivity(), MyOrderListActivity.TYPE_ORDER_CAMP);
                break;
            case 262: //跳转至我的健康金
                Utils.jumpUI(mActivity, MyWelfareActivity.class, false, false);
                break;
            case 263: //跳转至我的优惠券
            	MyCouponListActivity.launchActivity(getActivity(), -1);
                break;
        }
        return false;
    }

    @Override
    public void onRefresh() {
    	if (applicationEx.isNetworkConnected()) {
        	pullToRefreshView.setVisibility(View.VISIBLE);
            mNetLayout.setVisibility(View.GONE);
        } else {
        	pullToRefreshView.setVisibility(View.GONE);
            mNetLayout.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(loadUrl)) {
        	loadUrl = addUrlSuffix(loadUrl);
        	mWebView.loadUrl(loadUrl);
        }
    }

    public static QMallMainWebViewFragment newInstance() {
        return new QMallMainWebViewFragment();
    }

    /**
     * 添加时间戳
     */
    private String addUrlSuffix(String loadUrl){
    	currentTime=System.currentTimeMillis();
        // A URL without a query gets "?t=" so the later appversion parameter can start with "&".
        if(loadUrl.contains("?")==false){
        	loadUrl=loadUrl+"?t="+currentTime;
        }else{
            if(loadUrl.contains("&t=")==false && loadUrl.contains("?t=")==false){
                loadUrl=loadUrl+"&t="+currentTime;
            }
        }
        // The check is a substring match on the whole URL, so the version is added on the first
        // pass only and kept on later refreshes.
        if(!loadUrl.contains("appversion")){//增加app版本号appversion字段  跟在时间戳之后  所以和时间戳在一起添加 只添加一次
            loadUrl=loadUrl+"&appversion="+applicationEx.getPackageInfo().versionName;
        }
        //把url里t参数的值替换为当前时间戳
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(loadUrl);
        String t=null;
        // t stays null when the parser finds no t parameter.
        if(mapRequest.get("t")!=null){
            t=mapRequest.get("t");
        }
        // Both the "?t=" and "&t=" forms are replaced, because t may be the first parameter or a
        // later one.
        loadUrl=loadUrl.replace("?t="+t,"?t="+currentTime).replace("&t="+t,"&t="+currentTime);
        LogUtil.d("添加后缀后的loadUrl===",""+loadUrl);
        return loadUrl;
    }


    //WebVIEW LOAD DOWNLOAD
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                String contentDisposition, String mimetype,
                long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    //WebView LOAD ProgressBar
    private class ProgressWebClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are skipped, so the previous title stays visible.
            if(!StringUtils.isEmpty(title)){
                LogUtil.d("ANDROID_LAB", "TITLE=" + title);
                mTitleTextView.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webView_pb.setProgress(newProgress);
            // At 100 the pull-to-refresh spinner stops and the bar hides; any lower value keeps
            // the bar visible.
            if (newProgress == 100) {
            	pullToRefreshView.setRefreshing(false);
            	webView_pb.setVisibility(View.GONE);
            } else {
            	webView_pb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
