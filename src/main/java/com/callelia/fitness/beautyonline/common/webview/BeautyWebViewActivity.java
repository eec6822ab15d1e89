/*
 * Shows a web page in a WebView with its own back, forward, refresh and share controls. onCreate
 * binds the views, routes every control to onClick, then loadWebView reads the launch extras: the
 * url, whether to hide the bottom bar, whether to show share, and an initial title.
 * ProgressWebClient updates the header title and the progress bar as the page loads. Back steps
 * through page history before leaving, and may reopen MainActivity for push launches.
 */
package com.callelia.fitness.beautyonline.common.webview;

import android.content.Context;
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

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BeautyWebViewActivity extends BaseActivity implements
		View.OnClickListener {

	public WebView mWebView;
	private ProgressBar webView_pb;
	private ImageView mWebviewBack;
	private ImageView mWebviewAdvance;
	private ImageView mWebviewRefresh;
	private TextView mBackButton;
	private ImageButton title_refresh;
	private ImageButton title_share;
	private RelativeLayout mBottomLayout;
	private TextView mTitle;
	/**
	 * Set in init from whether the isFromPush extra exists; it decides where back goes once page
	 * history runs out.
	 */
	private boolean isFromPush = false;
	public LinearLayout mNetLayout;
	public Button mRefreshBtn;
	/**
	 * Holds the url extra as read by the latest loadWebView call; share sends this value, not the
	 * page currently shown.
	 */
	private String loadUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beautyonline_webview);
		init();
		registListener();
		loadWebView();
	}

	/**
	 * The retry button calls this again, so it re-reads the intent and re-attaches both clients
	 * each time. When offline it shows the no-network layout and skips loading.
	 */
	private void loadWebView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		Intent mIntent = getIntent();
		loadUrl = mIntent.getStringExtra("url");
		// Appending an empty string logs a missing url as the text null.
		LogUtil.d("loadUrl==>", loadUrl + "");
		if (applicationEx.isNetworkConnected()) {
			mWebView.setVisibility(View.VISIBLE);
			mNetLayout.setVisibility(View.GONE);
			mWebView.loadUrl(loadUrl);
		} else {
			mWebView.setVisibility(View.GONE);
			mNetLayout.setVisibility(View.VISIBLE);
		}
		mWebView.setWebViewClient(new BeautyEventWebViewClient(this));
		mWebView.setWebChromeClient(new ProgressWebClient());

		boolean isShare = mIntent.getBooleanExtra("share", false);
		// Only a disBottom value of exactly the string true hides the bottom bar; title-bar
		// refresh then takes its place, and share appears only if the boolean share extra is true.
		// Any other value keeps the bottom bar and hides share.
		if (!StringUtils.isEmpty(mIntent.getStringExtra("disBottom"))
				&& mIntent.getStringExtra("disBottom").equals("true")) {
			mBottomLayout.setVisibility(View.GONE);
			// 刷新按钮显示出来
			title_refresh.setVisibility(View.VISIBLE);
			// 判断是否需要显示分享按钮
			title_share.setVisibility(isShare == true ? View.VISIBLE
					: View.GONE);
		} else {
			title_share.setVisibility(View.GONE);
		}
		// This is only a starting title; ProgressWebClient replaces it once the page reports a
		// non-empty one.
		if (mIntent.getStringExtra("title") != null) {
			mTitle.setText(mIntent.getStringExtra("title"));
		}
	}

	private void init() {
		mWebView = (WebView) findViewById(R.id.anounce_webView);
		webView_pb = (ProgressBar) findViewById(R.id.webView_pb);
		mWebviewBack = (ImageView) findViewById(R.id.setting_anounce_back);
		mWebviewAdvance = (ImageView) findViewById(R.id.setting_anounce_advance);
		mWebviewRefresh = (ImageView) findViewById(R.id.setting_anounce_refresh);
		mBackButton = (TextView) findViewById(R.id.setting_anounce_back_button);
		title_refresh = (ImageButton) findViewById(R.id.title_refresh);
		mBottomLayout = (RelativeLayout) findViewById(R.id.setting_anounce_bottom_layout);
		mTitle = (TextView) findViewById(R.id.title);
		mNetLayout = (LinearLayout) findViewById(R.id.no_net_layout);
		mRefreshBtn = (Button) findViewById(R.id.refresh_net_btn);

		title_share = (ImageButton) findViewById(R.id.title_share);

		// Any non-null value counts, so launchActivity(ctx, url, "true", "false") still sets
		// isFromPush to true.
		if (getIntent().getStringExtra("isFromPush") != null) {
			isFromPush = true;
		} else {
			isFromPush = false;
		}

	}

	private class ProgressWebClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			LogUtil.d("ANDROID_LAB", "TITLE=" + title);
			if (!StringUtils.isEmpty(title)) {
				mTitle.setText(title);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			webView_pb.setProgress(newProgress);
			// The bar hides only at exactly 100; any lower value, such as 40 after a reload, shows
			// it again.
			if (newProgress == 100) {
				webView_pb.setVisibility(View.GONE);

			} else {
				webView_pb.setVisibility(View.VISIBLE);

			}
			super.onProgressChanged(view, newProgress);
		}
	}

	private void registListener() {
		title_share.setOnClickListener(this);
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
		mWebView.onResume();
		// Looks up WebView's public no-argument method of this name and runs it again after the
		// direct call above.
		callHiddenWebViewMethod("onResume");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		mWebView.onPause();
		callHiddenWebViewMethod("onPause");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// The cast assumes the parent is a RelativeLayout. All of the parent's children are
		// removed before destroy, and with no parent destroy is not called.
		RelativeLayout rootLayout = (RelativeLayout) mWebView.getParent();
		if (rootLayout != null) {
			rootLayout.removeAllViews();
			mWebView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Reflection failures are only logged, so the calling lifecycle method always continues.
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

	@Override
	public void onBackPressed() {
		// 如果是通过推送消息进来,则点击返回键返回主界面
		if (isFromPush) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				// With no history left on a push launch, MainActivity is started in a new task
				// when isMainFinish is set; otherwise the activity just closes.
				if (ApplicationEx.isMainFinish == true) {
					finish();
					Intent i = new Intent(this, MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				} else {
					finish();
				}
			}
		} else {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_anounce_back_button:
			onBackPressed();
			break;
		case R.id.title_refresh:
			mWebView.reload();
			break;
		case R.id.title_share:
			// The header title and the launch url are passed to the share.
			UmengUtil.umengShare_webView(this, mWebView, mTitle.getText().toString(), loadUrl);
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
			mWebView.reload();
			break;
		case R.id.refresh_net_btn:
			loadWebView();
			break;
		}
	}

	/**
	 * Every value is put as a string, and no share or title extra is added, so a page opened this
	 * way never shows the share button.
	 */
	public static void launchActivity(Context ctx, String url,
			String disBottom, String isFromPush) {
		Bundle bundle = new Bundle();
		bundle.putString("isFromPush", isFromPush);
		bundle.putString("disBottom", disBottom);
		bundle.putString("url", url);

		Utils.jumpNewTaskUI(ctx, BeautyWebViewActivity.class, bundle);

	}
}
