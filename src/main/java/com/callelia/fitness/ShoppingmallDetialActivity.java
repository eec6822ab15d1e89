/*
 * Shows one mall item's web page in a WebView and lets the user mark it as a favourite, refresh
 * the page or share it. Intent extras fill a ShoppingMallCollectModel for the current item; its id
 * is matched against favourites stored in the local database to pick the heart icon and label. Two
 * server calls answer through Handlers on the main thread: one returns the item's favourite count,
 * the other confirms a new favourite, which is then saved locally. onCreate must build the model
 * in loadUrl before isCollect reads its id.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.ui.find.mall.paymall.ShoppingmallMyFavoritActivity;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShoppingmallDetialActivity extends BaseActivity implements View.OnClickListener{

	private ImageView mLikeImage;
	private ImageButton mBack;
	private TextView mMyFavorite;
	private TextView mLikeCount;
	private RelativeLayout mLikeLayout;
	private RelativeLayout mShareLayout;
	private RelativeLayout mRefreshLayout;
	private WebView mWebView;
	/**
	 * Written by isCollect when a stored favourite matches; nothing in this class reads it.
	 */
	private int mHasCollect = 0;
	/**
	 * Last count returned by the server, kept so the collect handler can add one when the label
	 * still reads "收藏".
	 */
	private int mCollectCount = 0;

	/**
	 * Rebuilt on each isCollect call, so favourites removed or added on other screens are seen
	 * again on resume.
	 */
	private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectList;// 数据库数据

	/**
	 * Built from intent extras in getUrl; isCollect compares its id, and it is the object saved to
	 * the database after a successful collect.
	 */
	private ShoppingMallCollectModel mShoppingMallCollectModel; // 当前商品信息
	
	private ProgressDialog pd;
	
	/**
	 * Holds the URL after a missing scheme is added; sharing reuses it.
	 */
	private String mUrl = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_shoppingmall_commedity_detial);
		// Views must be found before listeners are set and before loadUrl and isCollect touch
		// them.
		initView();
		registListener();
		loadUrl();
		// Runs after loadUrl because getUrl is what creates mShoppingMallCollectModel, whose id
		// isCollect compares.
		isCollect();
	}

	@Override
	public void onResume() {
		// Rechecks the database each time the screen comes back, keeping the heart in line with
		// the stored favourites.
		isCollect();
		super.onResume();
		MobclickAgent.onPageStart("商城商品详情页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商城商品详情页");
		MobclickAgent.onPause(this);
	}

	private void initView() {
		mLikeImage = (ImageView) findViewById(R.id.act_shoppingmall_detial_like_image);
		mBack = (ImageButton) findViewById(R.id.act_shoppingmall_commedity_detial_back);
		mMyFavorite = (TextView) findViewById(R.id.act_shoppingmall_commedity_detial__tab);
		mLikeLayout = (RelativeLayout) findViewById(R.id.act_shoppingmall_detial_like);
		mLikeCount = (TextView) findViewById(R.id.act_shoppingmall_detial_like_text);
		mShareLayout = (RelativeLayout) findViewById(R.id.act_shoppingmall_detial_share);
		mRefreshLayout = (RelativeLayout) findViewById(R.id.act_shoppingmall_detial_refresh);
		mWebView = (WebView) findViewById(R.id.act_shoppingmall_detial_webview);
	}

	private void registListener() {
		
		mLikeLayout.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mMyFavorite.setOnClickListener(this);
		mRefreshLayout.setOnClickListener(this);
	}
	
	// 获取点击的URL地址
	private String getUrl(){
		
		Intent mIntent = getIntent();
		// 构造Model对象
		mShoppingMallCollectModel = new ShoppingMallCollectModel();
		mShoppingMallCollectModel.setId(mIntent.getStringExtra("itemid"));
		mShoppingMallCollectModel.setTypeid(mIntent.getStringExtra("itemtypeid"));
		mShoppingMallCollectModel.setUrl(mIntent.getStringExtra("URL"));
		mShoppingMallCollectModel.setPics(mIntent.getStringExtra("picture"));
		// The price extra arrives as a string and is parsed into a double for the model.
		mShoppingMallCollectModel.setPrice(Double.parseDouble(mIntent.getStringExtra("price")));
		mShoppingMallCollectModel.setTitle(mIntent.getStringExtra("title"));
		mShoppingMallCollectModel.setTypename(mIntent.getStringExtra("type"));
		// 获取收藏数目
		getCollectCount();
		
		return mIntent.getStringExtra("URL");
	}
	
	// 获取收藏信息，与数据库数据匹配，判断是否显示红心
	private void isCollect(){
		
		// Starts from an empty list, so a null result from the database behaves like no favourites
		// at all.
		mShoppingMallCollectList = new ArrayList<ShoppingMallCollectModel>();
		if(applicationEx.getDBService().getShoppingMallCollect()!=null){
			mShoppingMallCollectList = applicationEx.getDBService().getShoppingMallCollect();
		}
		if(mShoppingMallCollectList.size() == 0){
			mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));
			mLikeCount.setText("收藏");
		}
		// Every non-matching entry resets the icon, and a match stops the loop, so the last state
		// written decides. With stored ids [A, B] and current item B, A sets the empty heart, then
		// B sets the full heart and breaks.
		for(ShoppingMallCollectModel mShoppingMallCollectModels:mShoppingMallCollectList){
			if(mShoppingMallCollectModels.getId().equals(mShoppingMallCollectModel.getId())){
				mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_haslike));
				mLikeCount.setText("已收藏");
				mHasCollect = 1;
				break;
			}else{
				mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));
				mLikeCount.setText("收藏");
			}
		}
	}
	
	// 获取收藏的数目
	private void getCollectCount(){
		
		// Any failure while gathering the user fields or sending the request is swallowed, so the
		// label keeps its "收藏" text.
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("itemid", mShoppingMallCollectModel.getId());
			params.put("itemname", mShoppingMallCollectModel.getTitle());
			params.put("system", "ANDROID");
			params.put("mobiletype", Build.MODEL);
			params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
			params.put("userid", applicationEx.getCurrentUser().getServerId());
			params.put("channel", applicationEx.getChannel());
			params.put("typename", mShoppingMallCollectModel.getTypename());
			params.put("mobileid", applicationEx.getSid());
			params.put("birthday", DateUtils.formatDate(applicationEx.getCurrentUser().getBirthday()));
			params.put("sex", applicationEx.getCurrentUser().getGender());
			// The reply reaches the handler built below, which writes the count into the label.
			applicationEx.getMallDetialData(ShoppingmallDetialActivity.this, getShoppingMallScrollViewhandler(), params);
		} catch (Exception e) {
			
		}
	}

	private void initWebView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setPluginsEnabled(true);
	}

	private void loadUrl() {

		initWebView();
		// 获取点击的URL
		mUrl = getUrl();
		if(!mUrl.startsWith("http://") && !mUrl.startsWith("https://")){
			mUrl = "http://"+mUrl;
		}
		mWebView.loadUrl(mUrl);
		
		mWebView.setWebViewClient(new WebViewClient(){
		
			// Returning true after loading the link here keeps every navigation inside this
			// WebView rather than opening another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mWebView.loadUrl(url);
				return true;
			}
			
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The share button is wired only after a page has finished loading, so taps before
				// that do nothing.
				mShareLayout.setOnClickListener(ShoppingmallDetialActivity.this);
			}
		});
	}

	// 获取收藏数目
	private Handler getShoppingMallScrollViewhandler(){
		
		return new Handler(){

			public void handleMessage(Message msg) {
				int what = msg.what;
				// A what value of 0 is treated as a delivered response; anything else is ignored.
				if(what == 0){
					try {
						String response = msg.obj.toString();
						JSONObject responseObject = new JSONObject(response);
						JSONObject headObject = responseObject.getJSONObject("head");
						int ret = headObject.getInt("ret");
						// A ret of 0 in the head object marks success; only then is data.count
						// read and shown, replacing the "收藏" text.
						if(ret == 0){
							JSONObject dataObject = responseObject.optJSONObject("data");
							mCollectCount = dataObject.getInt("count");
							mLikeCount.setText(String.valueOf(mCollectCount));
						}
					} catch (Exception e) {
						
					}
				}
			}
		};
	}

	// 处理收藏结果，成功时更新收藏数目
	private Handler getCollectHandler() {

		return new Handler() {
			public void handleMessage(Message msg) {
				int what = msg.what;
				try {
					if (what == 0) {
						String response = msg.obj.toString();
						JSONObject responseObject = new JSONObject(response);
						JSONObject headObject = responseObject.getJSONObject("head");
						int ret = headObject.getInt("ret");
						if(ret == 0){
							Toast.makeText(ShoppingmallDetialActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
							// If the label already shows a number it is raised by one, "12"
							// becoming "13"; if it still reads "收藏", the stored server count plus
							// one is shown.
							if(!mLikeCount.getText().equals("收藏")){
								mLikeCount.setText(Integer.parseInt(mLikeCount.getText().toString())+1+"");
							}else{
								mLikeCount.setText(mCollectCount+1+"");
							}
							applicationEx.getDBService().saveShoppingMallCollect(mShoppingMallCollectModel);
							Drawable mDrawableHasLike = getResources().getDrawable(R.drawable.shoppingmall_haslike);
							mLikeImage.setImageDrawable(mDrawableHasLike);
						}else{
							Toast.makeText(ShoppingmallDetialActivity.this, "出现错误，收藏失败，请检查网络", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
				} finally {
					// Runs for every message, success or not, so the dialog opened when collecting
					// started is always closed.
					pd.dismiss();
				}
			}
		};
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.act_shoppingmall_commedity_detial_back:
			finish();
			break;
			
		case R.id.act_shoppingmall_commedity_detial__tab:
			Intent intent = new Intent(ShoppingmallDetialActivity.this,
					ShoppingmallMyFavoritActivity.class);
			startActivity(intent);
			// This screen closes after opening the favourites list, so going back from there skips
			// it.
			finish();
			break;
			
		case R.id.act_shoppingmall_detial_share:
			String shareContent = "哇塞，我刚刚在#超级减肥王#商城里面购买了商品，物美价廉，超实用！你也快来吧。健康减肥美食、健身器材，总有一样属于你~~~";
			UmengUtil.umengShare_webView(ShoppingmallDetialActivity.this, mWebView, shareContent, mUrl);
			
			break;

		case R.id.act_shoppingmall_detial_like:
			Drawable mDrawableLike = getResources().getDrawable(R.drawable.shoppingmall_like);
			// The icon's drawable state tells whether the item is collected: only the empty heart
			// sends a collect request, and the full heart shows a toast.
			if (mLikeImage.getDrawable().getConstantState().equals(mDrawableLike.getConstantState())) {
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("itemid", mShoppingMallCollectModel.getId());
					params.put("itemname", mShoppingMallCollectModel.getTitle());
					params.put("system", "ANDROID");
					params.put("mobiletype", Build.MODEL);
					params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
					params.put("itemtypename", mShoppingMallCollectModel.getTypename());
					params.put("userid", applicationEx.getCurrentUser().getServerId());
					// Flag "0" is sent with each collect request from this screen.
					params.put("flag", "0");
					params.put("channel", applicationEx.getChannel());
					applicationEx.mallCollect(ShoppingmallDetialActivity.this, getCollectHandler(), params);
					// The dialog is created after the request is sent; the collect handler
					// dismisses it in its finally block.
					pd = Utils.customProgressDialog(ShoppingmallDetialActivity.this, "收藏中，请稍后...");
				} catch (Exception e) {

				}
			} else {
				Toast.makeText(ShoppingmallDetialActivity.this,
						"您已收藏了该商品", Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.act_shoppingmall_detial_refresh:
			// Reloads whatever page the WebView shows now, which may be a link followed from the
			// first page.
			mWebView.reload();
			break;
		}

	}
}
