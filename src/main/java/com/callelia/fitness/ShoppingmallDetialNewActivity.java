/*
 * Shows one shop item's or campaign's web page in a WebView and lets the user mark an item as a
 * favourite or remove it. The path taken depends on the intent: a non-empty fromActivity extra
 * loads the URL extra as a campaign page with the like control hidden. Otherwise the item model is
 * built from extras, its favourite count is requested and the local favourite list decides the
 * like icon. Like taps send an add or remove request, and the replies update the count text, the
 * local database and the icon. Analytics page tracking is paired in onResume and onPause.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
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

import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every response handler here treats msg.what 0 as a delivered reply and then requires head.ret to
 * be 0 before acting on it.
 */
public class ShoppingmallDetialNewActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mLikeImage;

	private TextView mTitleText;
	private ImageButton mBack;
	private TextView mMyFavorite;

	private ProgressDialog pd;

	private RelativeLayout mLikeLayout;
	private RelativeLayout mShareLayout;

	private RelativeLayout mRefreshLayout;
	private WebView mWebView;

	private TextView mLikeCount;

	/**
	 * Built only by getUrl, so it stays null in campaign mode, where none of the favourite code
	 * runs from onCreate.
	 */
	private ShoppingMallCollectModel mShoppingMallCollectModel;

	private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectList;

	private int mHasCollect = 0;

	/**
	 * Never assigned here; onCreate reads the fromActivity extra straight from the intent instead.
	 */
	private String fromActivity;

	private String shareUrl = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_shoppingmall_commedity_detial_new);
		initView();
		registListener();

		// A missing extra and an empty one both choose the item branch.
		if (getIntent().getStringExtra("fromActivity") != null && !getIntent().getStringExtra("fromActivity").equals("")) {
			mLikeLayout.setVisibility(View.INVISIBLE);
			mTitleText.setText("活动");
			String actUrl = getIntent().getStringExtra("URL");
			loadUrl(actUrl);
		} else {
			mLikeLayout.setVisibility(View.VISIBLE);
			mTitleText.setText("商品详情");
			// getUrl has to run before isCollect, because it creates the model whose id isCollect
			// compares against.
			loadUrl(getUrl());

			isCollect();
		}
	}

	@Override
	public void onResume() {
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

		mTitleText = (TextView) findViewById(R.id.act_shoppingmall_commedity_detial_malltitle);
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

	/**
	 * Fills the model from intent extras, starts the favourite count request, and returns the URL
	 * extra. The price extra must parse as a double; a missing or non-numeric value throws here
	 * and stops onCreate.
	 */
	private String getUrl() {

		Intent mIntent = getIntent();

		mShoppingMallCollectModel = new ShoppingMallCollectModel();
		mShoppingMallCollectModel.setId(mIntent.getStringExtra("itemid"));
		mShoppingMallCollectModel.setTypeid(mIntent.getStringExtra("itemtypeid"));
		mShoppingMallCollectModel.setUrl(mIntent.getStringExtra("URL"));
		mShoppingMallCollectModel.setPics(mIntent.getStringExtra("picture"));
		mShoppingMallCollectModel.setPrice(Double.parseDouble(mIntent.getStringExtra("price")));
		mShoppingMallCollectModel.setTitle(mIntent.getStringExtra("title"));
		mShoppingMallCollectModel.setTypename(mIntent.getStringExtra("type"));
		
		getCollectCount();// 获取收藏数

		return mIntent.getStringExtra("URL");
	}

	/**
	 * Sets the like icon from the stored favourites. With the noInDb extra present, the model is
	 * saved first, before the list is read.
	 */
	private void isCollect() {

		if (getIntent().getStringExtra("noInDb") != null) {
			applicationEx.getDBService().saveShoppingMallCollect(mShoppingMallCollectModel);
		}

		mShoppingMallCollectList = new ArrayList<ShoppingMallCollectModel>();

		// The store is read twice, once for the null check and once for the value; a null result
		// leaves the empty list.
		if (applicationEx.getDBService().getShoppingMallCollect() != null) {
			mShoppingMallCollectList = applicationEx.getDBService().getShoppingMallCollect();
		}

		if (mShoppingMallCollectList.size() == 0) {
			mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));
		}

		// Each non-matching entry resets the icon to the plain like image, and a match sets the
		// liked image and stops the loop. For the list [a, b] and id b, the icon ends liked; for
		// [a, b] and id c, it ends plain.
		for (ShoppingMallCollectModel mShoppingMallCollectModels : mShoppingMallCollectList) {

			if (mShoppingMallCollectModels.getId().equals(mShoppingMallCollectModel.getId())) {

				mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_haslike));
				mHasCollect = 1;

				break;
			}

			mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));

		}
	}

	/**
	 * The reply goes to the handler from getShoppingMallScrollViewhandler. Any exception while
	 * building the parameters, such as a missing current user, is swallowed, so no request is made
	 * and the count text keeps its layout value.
	 */
	private void getCollectCount() {
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("itemid", mShoppingMallCollectModel.getId());
			params.put("itemname", mShoppingMallCollectModel.getTitle());
			params.put("system", "ANDROID");
			params.put("mobiletype", android.os.Build.MODEL);
			params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
			params.put("userid", applicationEx.getCurrentUser().getServerId());
			params.put("channel", applicationEx.getChannel());
			params.put("typename", mShoppingMallCollectModel.getTypename());
			params.put("mobileid", applicationEx.getSid());
			// The birthday is sent as formatted by DateUtils.formatDate.
			params.put("birthday", DateUtils.formatDate(applicationEx.getCurrentUser().getBirthday()));
			params.put("sex", applicationEx.getCurrentUser().getGender());
			applicationEx.getMallDetialDataNew(this, getShoppingMallScrollViewhandler(), params);
		} catch (Exception ex) {

		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setPluginsEnabled(true);
		mWebView.getSettings().setAllowFileAccess(false);
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String lower = url.trim().toLowerCase(java.util.Locale.US);
		return lower.startsWith("http://") || lower.startsWith("https://");
	}

	private void loadUrl(String mUrl) {
		initWebView();

		shareUrl = mUrl;

		if (!isWebUrl(mUrl)) {
			mUrl = "http://" + mUrl;
		}

		mWebView.loadUrl(mUrl);
		// The client is attached after loading starts, so it governs later navigations and the
		// page-finished callback.
		mWebView.setWebViewClient(new WebViewClient() {
			// Returning true for every URL means non-http(s) links, such as custom app schemes,
			// are dropped rather than handed to the WebView or to other apps.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (isWebUrl(url)) {
					mWebView.loadUrl(url);// 加载新的url
				}
				return true; // 返回true,代表事件已处理,事件流到此终止
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// The share control only becomes clickable once a page has finished loading;
				// before that, taps on it do nothing.
				mShareLayout.setOnClickListener(ShoppingmallDetialNewActivity.this);
			}
		});
	}

	private Handler getShoppingMallScrollViewhandler() {
		return new Handler() {
			public void handleMessage(Message msg) {

				int what = msg.what;

				try {
					if (what == 0) {

						String response = msg.obj.toString();

						JSONObject responseObject = new JSONObject(response);

						int ret = responseObject.getJSONObject("head").getInt("ret");

						if (ret == 0) {

							JSONObject dataObject = responseObject.optJSONObject("data");

							// The count is compared as a float but shown as the raw string, so
							// "12" shows "12" and "-3" shows "0". A non-numeric count throws and
							// is silently ignored, leaving the old text.
							if (Float.valueOf(dataObject.getString("count")) >= 0) {

								mLikeCount.setText(String.valueOf(dataObject.getString("count")));
							} else {
								mLikeCount.setText("0");
							}
						}
					}
				} catch (Exception e) {

				}
			}
		};
	}

	/**
	 * Reply handler for an add request. On success it raises the count, saves the model locally
	 * and switches to the liked icon. Any failure shows a toast, and the progress dialog is
	 * dismissed in every case.
	 */
	private Handler getCollectHandler() {
		return new Handler() {

			public void handleMessage(Message msg) {

				int what = msg.what;

				try {
					if (what == 0) {

						String response = msg.obj.toString();

						int ret = new JSONObject(response).getJSONObject("head").getInt("ret");

						if (ret == 0) {

							Toast.makeText(ShoppingmallDetialNewActivity.this, "收藏成功", Toast.LENGTH_LONG).show();

							// Only plain digit strings are incremented, so "5" becomes "6". Any
							// other text, such as a word label, becomes "1".
							if (mLikeCount.getText().toString().matches("\\d+")) {

								mLikeCount.setText(String.valueOf(Integer.parseInt(mLikeCount.getText().toString()) + 1));
							} else {

								mLikeCount.setText("1");
							}

							applicationEx.getDBService().saveShoppingMallCollect(mShoppingMallCollectModel);

							Drawable mDrawableHasLike = getResources().getDrawable(R.drawable.shoppingmall_haslike);
							mLikeImage.setImageDrawable(mDrawableHasLike);
						} else {
							Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，收藏失败，请检查网络", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，收藏失败，请检查网络", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，收藏失败，请检查网络", Toast.LENGTH_LONG).show();
				} finally {
					// pd is the dialog created right after the add request in onClick.
					pd.dismiss();
				}
			}
		};
	}

	// 取消商品收藏
	private void cancleCollect() {
		// Same request as the add in onClick, but with flag "1" instead of "0". If building the
		// parameters throws, no request is sent and no dialog appears.
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("itemid", mShoppingMallCollectModel.getId());
			params.put("itemname", mShoppingMallCollectModel.getTitle());
			params.put("system", "ANDROID");
			params.put("mobiletype", android.os.Build.MODEL);
			params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
			params.put("itemtypename", mShoppingMallCollectModel.getTypename());
			params.put("userid", applicationEx.getCurrentUser().getServerId());
			params.put("flag", "1");
			params.put("channel", applicationEx.getChannel());
			applicationEx.mallCollectNew(this, deleteCollectHandler(), params);
			pd = Utils.customProgressDialog(ShoppingmallDetialNewActivity.this, "取消收藏，请稍后...");
		} catch (Exception ex) {

		}
	}

	/**
	 * Reply handler for a remove request. It deletes the local entries, resets the icon, lowers
	 * the count and dismisses the dialog.
	 */
	private Handler deleteCollectHandler() {
		return new Handler() {

			public void handleMessage(Message msg) {

				int what = msg.what;

				try {
					if (what == 0) {

						String response = msg.obj.toString();

						int ret = new JSONObject(response).getJSONObject("head").getInt("ret");

						if (ret == 0) {

							Toast.makeText(ShoppingmallDetialNewActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();

							// Every entry with this item's id is deleted, using a fresh read of
							// the stored list.
							if (applicationEx.getDBService().getShoppingMallCollect() != null) {
								// When the store returns null, the loop below falls back to the
								// list loaded earlier by isCollect.
								mShoppingMallCollectList = applicationEx.getDBService().getShoppingMallCollect();
							}
							for (ShoppingMallCollectModel mShoppingMallCollectModels : mShoppingMallCollectList) {
								if (mShoppingMallCollectModels.getId().equals(mShoppingMallCollectModel.getId())) {

									applicationEx.getDBService().deleteShoppingMallCollect(mShoppingMallCollectModels);
								}
							}

							mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));

							// "5" becomes "4". A count of "1", "0" or any non-numeric text is
							// replaced by the word label instead of a number.
							if (mLikeCount.getText().toString().matches("\\d+") && Integer.parseInt(mLikeCount.getText().toString()) > 1) {

								mLikeCount.setText(String.valueOf(Integer.parseInt(mLikeCount.getText().toString()) - 1));
							} else {
								mLikeCount.setText("收藏");
							}

						} else {
							Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，取消收藏失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，取消收藏失败，请检查网络", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(ShoppingmallDetialNewActivity.this, "出现错误，取消收藏失败，请检查网络", Toast.LENGTH_SHORT).show();
				} finally {
					pd.dismiss();
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.act_shoppingmall_commedity_detial_back: {
			finish();

			break;
		}

		case R.id.act_shoppingmall_commedity_detial__tab: {
			// Opens the favourites screen and closes this one, so Back does not return here.
			Intent intent = new Intent(this, ShoppingmallMyFavoritNewActivity.class);
			startActivity(intent);
			finish();
			break;
		}

		case R.id.act_shoppingmall_detial_share: {
			String shareContent = "哇塞，我刚刚在#超级减肥王#商城里面购买了商品，物美价廉，超实用！你也快来吧。健康减肥美食、健身器材，总有一样属于你~~~";
			// Shares the raw URL received by loadUrl, not the possibly prefixed one that was
			// actually loaded.
			UmengUtil.umengShare_webView(this, mWebView, shareContent, shareUrl);
			break;
		}

		case R.id.act_shoppingmall_detial_like: {

			// 比较原来是否含有收藏图标
			Drawable mDrawableLike = getResources().getDrawable(R.drawable.shoppingmall_like);
			// The current icon decides whether a tap adds or removes a favourite: the plain image
			// means add, anything else means cancel. mHasCollect plays no part here.
			if ((mLikeImage.getDrawable().getConstantState().equals(mDrawableLike.getConstantState()))) {
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("itemid", mShoppingMallCollectModel.getId());
					params.put("itemname", mShoppingMallCollectModel.getTitle());
					params.put("system", "ANDROID");
					params.put("mobiletype", android.os.Build.MODEL);
					params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
					params.put("itemtypename", mShoppingMallCollectModel.getTypename());
					params.put("userid", applicationEx.getCurrentUser().getServerId());
					params.put("flag", "0");
					params.put("channel", applicationEx.getChannel());
					// flag "0" marks the add request; getCollectHandler processes the reply.
					applicationEx.mallCollectNew(this, getCollectHandler(), params);
					pd = Utils.customProgressDialog(ShoppingmallDetialNewActivity.this, "收藏中，请稍后...");
				} catch (Exception ex) {

				}

			} else {

				cancleCollect();
			}

			break;
		}

		case R.id.act_shoppingmall_detial_refresh: {
			// Reloads the current WebView page, which may differ from the first URL after in-page
			// navigation.
			mWebView.reload();
			break;
		}

		default:
			break;
		}
	}
}
