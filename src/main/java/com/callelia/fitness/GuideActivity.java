/*
 * Shows a help page inside a WebView with zoom enabled, plus a back button that closes the screen.
 * Links stay inside the same WebView, and the page's loading progress feeds the activity's
 * progress indicator. onResume and onPause report the page view to the analytics agent.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

/***
 * 新手攻略页面
 * */
public class GuideActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_guide);
		
		WebView guideWeb = (WebView) findViewById(R.id.guide_webView);
		
		WebSettings settings = guideWeb.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		
		guideWeb.setWebViewClient(new WebViewClient(){
			// Loading the URL into this view and returning true keeps link navigation inside the
			// WebView instead of handing the link to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});
		guideWeb.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int newProgress){
				// WebView progress runs from 0 to 100, while Activity.setProgress expects 0 to
				// 10000. Multiplying by 100 maps between them, for example 45 to 4500 and 100 to
				// 10000.
				GuideActivity.this.setProgress(newProgress*100);
			}
		});
		
		String url = "http://ws.app.example/fit/page/course/1";
		guideWeb.loadUrl(url);

		ImageButton backBtn = (ImageButton)findViewById(R.id.setting_guide_back_button);
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				GuideActivity.this.finish();
			}
		});
		
	}
	
    @Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("设置-新手攻略页");
		MobclickAgent.onResume(this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置-新手攻略页");
		MobclickAgent.onPause(this);
	}

}
