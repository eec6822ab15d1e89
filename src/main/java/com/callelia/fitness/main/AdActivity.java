/*
 * Shows a configurable startup web page in a WebView built in code, then sends the user on to the
 * gesture unlock, main or guide screen. init reads startup_title and startup_jumpurl from the util
 * AppConfig, shows a progress dialog that onPageFinished dismisses, and exposes a fitness_app
 * JavaScript object whose onEvent forwards keys to CustomEventUtil. Once the page's own title
 * arrives it replaces the bar title, and downloads are handed to other apps. Both the bar's left
 * text and the back key (when the WebView has no history) call backToMain, which picks the next
 * screen and finishes this one.
 */
package com.callelia.fitness.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class AdActivity extends BaseActivity {

	@BindView(R.id.content_layout)
	RelativeLayout webviewLayout;
	@BindView(R.id.title_left)
	TextView backText;
	@BindView(R.id.title_text)
	TextView titleText;

	/**
	 * This is com.callelia.fitness.util.AppConfig, a config store read by string key, not the
	 * constants class of the same simple name in this package.
	 */
	com.callelia.fitness.util.AppConfig appConfig;
	WebView webView;//可配置的web

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		showProgressDialog();
		appConfig = com.callelia.fitness.util.AppConfig.getAppConfig(this);
		// The bar keeps its layout text unless startup_title is non-empty; ProgressWebClient may
		// later overwrite it with the page title.
		if(!TextUtils.isEmpty(com.callelia.fitness.util.AppConfig.getAppConfig(this).get("startup_title"))){
			titleText.setText(com.callelia.fitness.util.AppConfig.getAppConfig(this).get("startup_title"));
		}

		webView = new WebView(this);
		webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		webView.setWebViewClient(new WebViewClient(){

			// Loading the URL here and returning true keeps every link navigation inside this
			// WebView instead of handing it to a browser.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissProgressDialog();
			}
		});
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setDomStorageEnabled(true);//启用 HTML5 的 DOM Storage


		//支持下载功能
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		webView.setWebChromeClient(new ProgressWebClient());
		webviewLayout.addView(webView);
		webView.loadUrl(appConfig.get("startup_jumpurl"));

		backText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToMain();
			}
		});

		addJS();
	}

	/**
	 * 传递 JS 对象到 WebView，从而能够在网页上 JS 代码能够调用应用程序方法
	 */
	private void addJS(){
		// Removing the name first keeps it bound to a single object if addJS ever runs again.
		webView.removeJavascriptInterface("fitness_app");
		webView.addJavascriptInterface(new Object(){

			@JavascriptInterface
			public void sharePage(String imageUrl,String title, String content, String url){

			}

			@JavascriptInterface
			public void onEvent(String eventKey){
				// Reached from page script, for example fitness_app.onEvent('key'); WebView calls
				// bridge methods off the UI thread, so nothing here should touch views.
				CustomEventUtil.onEvent(AdActivity.this, eventKey);
			}

		}, "fitness_app");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ad;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with page history steps the WebView back one page, and back without history leaves
		// through backToMain; super is never called, and false is returned for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			if(webView != null){
				webView.goBack();
			}
		}else if(keyCode == KeyEvent.KEYCODE_BACK){
			backToMain();
		}

		return false;
	}


	private void backToMain() {
		Intent intent = new Intent();
		// Checked in order: a gesture_password that is non-empty and not "0" wins even on first
		// use; otherwise a non-empty perf_first_startup other than "0" opens MainActivity, and
		// anything else opens the guide. For example, gesture_password "0" with perf_first_startup
		// "1" opens MainActivity and sets isFirstUse to false. The gesture setting is read through
		// applicationEx, the startup flag through appConfig.
		if(!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) && !"0".equals(applicationEx.getAppConfig("gesture_password"))) {
				intent.setClass(this, UnlockGesturePasswordActivity.class);
				intent.putExtra("type", "验证");
		}else if(!StringUtils.isEmpty(appConfig.get("perf_first_startup")) && !appConfig.get("perf_first_startup").equals("0")){
			intent.setClass(this, MainActivity.class);
			ApplicationEx.isFirstUse = false;
		}else{
			intent.setClass(this, LoadGuideActivity.class);
			ApplicationEx.isFirstUse = true;
		}

		startActivity(intent);
		// Finishing takes the ad screen out of the back stack, so pressing back on the next screen
		// does not return here.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the WebView created in init once the activity is torn down.
		webView.removeAllViews();
		webView.destroy();
	}

	public static void launchActivity(Context context){
		Utils.jumpUI(context, AdActivity.class);
	}

	private class ProgressWebClient extends WebChromeClient{

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Empty titles are ignored, so the startup_title or the previous page's title stays on
			// the bar.
			if(StringUtils.isEmpty(title)){
				return;
			}

			LogUtils.d("ANDROID_LAB", "TITLE=" + title);
			titleText.setText(title + "");

		}
	}

	/**
	 * 自定义一个下载方法，当加载H5页面的时候点击下载链接时就会实现系统的跳转系统自带下载
	 *
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
									String contentDisposition, String mimetype, long contentLength) {

			// The download URL is opened with ACTION_VIEW, letting whichever app claims that URI
			// carry out the download.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

}
