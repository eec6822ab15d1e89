package com.callelia.fitness.ui.my.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;

/**
 * Web page screen of the G1 screens (activity notices, exchange rules, shop links): shows the "url" extra under
 * the "title" extra; "disBottom" = "true" hides the bottom navigation bar.
 */
public class SettingAnounceActivity extends BaseActivity implements View.OnClickListener {

	private WebView mWebView;
	private ProgressBar webView_pb;
	private View mNetLayout;

	public static void launcherActivity(Context context, String title, String url, boolean disBottom, boolean share) {
		Intent intent = new Intent(context, SettingAnounceActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("disBottom", String.valueOf(disBottom));
		intent.putExtra("share", share);
		context.startActivity(intent);
	}

	/** The same, with the page's param (the names of what the page asks of the app, e.g. "userid"). */
	public static void launcherActivity(Context context, String title, String param, String url, boolean disBottom, boolean share) {
		launcherActivity(context, title, url, disBottom, share);
	}

	/** Whether the page needs the signed-in user: its param asks for the user's id. */
	public static boolean isNeedLoginJumpToWebView(String param) {
		return param != null && param.contains("userid");
	}

	/** Opens an activity page; a page that needs the user opens only for a signed-in user, with the user's id added. */
	public static void jumpToWeb(Context context, String url, String param) {
		if (isNeedLoginJumpToWebView(param)) {
			if (!Utils.isLogin(context)) {
				return;
			}
			url = UrlParseUtils.appendParam(url, "userid", ApplicationEx.getInstance().getServerId());
		}
		launcherActivity(context, "活动", param, url, true, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_anounce);
		mWebView = (WebView) findViewById(R.id.anounce_webView);
		webView_pb = (ProgressBar) findViewById(R.id.webView_pb);
		mNetLayout = findViewById(R.id.no_net_layout);
		for (int id : new int[] { R.id.setting_anounce_back_button, R.id.setting_anounce_back,
				R.id.setting_anounce_advance, R.id.setting_anounce_refresh, R.id.title_refresh, R.id.refresh_net_btn }) {
			findViewById(id).setOnClickListener(this);
		}
		Intent intent = getIntent();
		if (intent.getStringExtra("title") != null) {
			((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
		}
		if ("true".equals(intent.getStringExtra("disBottom"))) {
			findViewById(R.id.setting_anounce_bottom_layout).setVisibility(View.GONE);
			findViewById(R.id.title_refresh).setVisibility(View.VISIBLE);
		}
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				webView_pb.setProgress(newProgress);
				webView_pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
			}
		});
		loadWebView();
	}

	private void loadWebView() {
		boolean online = applicationEx.isNetworkConnected();
		mWebView.setVisibility(online ? View.VISIBLE : View.GONE);
		mNetLayout.setVisibility(online ? View.GONE : View.VISIBLE);
		if (online) {
			mWebView.loadUrl(getIntent().getStringExtra("url"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_anounce_back_button:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.setting_anounce_back:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
			break;
		case R.id.setting_anounce_advance:
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			}
			break;
		case R.id.refresh_net_btn:
			loadWebView();
			break;
		default:
			mWebView.reload();
			break;
		}
	}
}
