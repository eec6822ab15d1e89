/*
 * Shows a web page whose address, title and bottom-bar choice arrive as the Intent extras "url",
 * "title" and "disBottom". onCreate binds the views in init, makes this activity the click
 * listener for the six buttons, then runs loadWebView. When there is no network, a no-network
 * panel is shown instead of the page, and its retry button runs loadWebView again.
 * ProgressWebClient drives the loading bar, and page start, page end and exit events are reported
 * to MobclickAgent analytics.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.callelia.fitness.util.EventWebViewClient;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class SettingAnounceActivity extends BaseActivity  implements View.OnClickListener{

	private ImageView mWebviewBack,mWebviewAdvance,mWebviewRefresh;
	
	private ImageButton mBackButton,title_refresh;
	
	private ProgressBar webView_pb;
	
	public WebView mWebView;
	
	private RelativeLayout mBottomLayout;
	
	private TextView mTitle;
	
	public LinearLayout mNetLayout;
	
	public Button mRefreshBtn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_setting_anounce);
		// init must run before registListener and loadWebView, because both use the view fields it
		// fills and would hit null references otherwise.
		init();
		registListener();
		loadWebView();
	}
	
	private void loadWebView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setPluginsEnabled(true); 
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		Intent mIntent = getIntent();
		
		String url = mIntent.getStringExtra("url");
		
		// When offline, no URL is loaded at all; the page only loads later if the retry button
		// runs this method again with the network up.
		if(applicationEx.isNetworkConnected()){
			mWebView.setVisibility(View.VISIBLE);
			mNetLayout.setVisibility(View.GONE);
			mWebView.loadUrl(url);
		}else {
			mWebView.setVisibility(View.GONE);
			mNetLayout.setVisibility(View.VISIBLE);
		}
		
		// Both clients are set again each time this method runs, including from the retry button.
		mWebView.setWebViewClient(new EventWebViewClient(this));
		mWebView.setWebChromeClient(new ProgressWebClient());
		
		// Only the exact text "true" hides the bottom navigation bar and shows the title-bar
		// refresh button; a missing extra or any other value keeps the default layout.
		if(!StringUtils.isEmpty(mIntent.getStringExtra("disBottom")) && mIntent.getStringExtra("disBottom").equals("true")){
			mBottomLayout.setVisibility(View.GONE);
			title_refresh.setVisibility(View.VISIBLE);
		}
		
		// The title is replaced only when the extra is present; an empty string still replaces it.
		if(!(mIntent.getStringExtra("title") == null)){
			mTitle.setText(mIntent.getStringExtra("title"));
		}
	}
	
	private void init(){
		mWebView = (WebView)findViewById(R.id.anounce_webView);
		webView_pb = (ProgressBar)findViewById(R.id.webView_pb);
		mWebviewBack = (ImageView)findViewById(R.id.setting_anounce_back);
		mWebviewAdvance = (ImageView)findViewById(R.id.setting_anounce_advance);
		mWebviewRefresh = (ImageView)findViewById(R.id.setting_anounce_refresh);
		
		mBackButton = (ImageButton)findViewById(R.id.setting_anounce_back_button);
		title_refresh = (ImageButton)findViewById(R.id.title_refresh);
		mBottomLayout = (RelativeLayout)findViewById(R.id.setting_anounce_bottom_layout);
		mTitle = (TextView)findViewById(R.id.title);
		mNetLayout = (LinearLayout)findViewById(R.id.no_net_layout);
		mRefreshBtn = (Button)findViewById(R.id.refresh_net_btn);
	}
	
	private void registListener(){
		mBackButton.setOnClickListener(this);
		mWebviewBack.setOnClickListener(this);
		mWebviewAdvance.setOnClickListener(this);
		mWebviewRefresh.setOnClickListener(this);
		mRefreshBtn.setOnClickListener(this);
		title_refresh.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("活动公告页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("活动公告页");
		MobclickAgent.onPause(this);
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The current title text picks the analytics exit event: one title logs "exit_sign",
		// another logs "exit_draw", and any other title logs nothing.
		String titleText = String.valueOf(mTitle.getText());
		if("签到".equals(titleText)){
			MobclickAgent.onEvent(this,"exit_sign");
		}else if("抽奖".equals(titleText)){
			MobclickAgent.onEvent(this,"exit_draw");
		}
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title back button walks back through the page history first and leaves the activity
		// only at the first page, going through onBackPressed so the exit event still fires.
		case R.id.setting_anounce_back_button:
			if(mWebView.canGoBack()){
				mWebView.goBack();
			}else {
				onBackPressed();
			}
			break;
		case R.id.title_refresh:
			mWebView.reload();
			break;
		// Unlike the title back button, the bottom-bar back button does nothing once there is no
		// history left.
		case R.id.setting_anounce_back:
			if(mWebView.canGoBack()){
				mWebView.goBack();
			}
			break;
		case R.id.setting_anounce_advance:
			if(mWebView.canGoForward()){
				mWebView.goForward();
			}
			break;
		case R.id.setting_anounce_refresh:
			mWebView.reload();
			break;

		// Retry re-reads the Intent, re-checks the network and reassigns the clients by running
		// the whole load again.
		case R.id.refresh_net_btn:
			loadWebView();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The bar is shown for any progress below 100 and hidden at exactly 100; for example, 40 keeps
	 * it visible at 40, and 100 hides it.
	 */
	private class ProgressWebClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			webView_pb.setProgress(newProgress);
			if(newProgress == 100){
				webView_pb.setVisibility(View.GONE);
			}else {
				webView_pb.setVisibility(View.VISIBLE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
