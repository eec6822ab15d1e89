/*
 * Shows either a shop item or an event page in an embedded WebView, with a favorite toggle, a
 * favorite count, share and reload. onCreate chooses the mode from the "fromActivity" extra. In
 * item mode, getUrl builds the shared item model from intent extras and requests the favorite
 * count. isCollect then compares that model with the locally stored favorites to set the heart
 * icon. A like click reads the icon to decide between adding and cancelling, posts to
 * mallCollectNew, and on success updates the local store, the icon and the count text. The share
 * button is wired only once a page has finished loading.
 */
package com.callelia.fitness.ui.find.mall.paymall;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item mode shares one ShoppingMallCollectModel across the count request, the local favorites
 * store and both favorite requests. The heart icon doubles as the record of whether the item is
 * currently a favorite.
 */
public class ShoppingmMallDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView  mTitleText;
    private WebView   mWebView;
    private TextView  mBack,
                      mMyFavorite;

    private RelativeLayout mLikeLayout, mShareLayout, mRefreshLayout;
    private IFindService    findService;
    private TextView        mLikeCount;
    private IFindDao        finDao;
    /**
     * Set by loadUrl to the URL exactly as passed in, before any scheme is added, and handed to
     * the share call.
     */
    private String          shareUrl = null;
    /**
     * Reloaded from the DAO in isCollect and in cancleCollect; a null result from the DAO is
     * replaced by an empty list.
     */
    private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectList;
    /**
     * Built only in getUrl, so it stays null in event mode; shareGoods checks for that.
     */
    private ShoppingMallCollectModel            mShoppingMallCollectModel;
    private ImageView                           mLikeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not recreated by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_shoppingmall_commedity_detial_new);

        // Both helpers must be fetched before getUrl runs, because getUrl fires getCollectCount,
        // which uses findService.
        findService = applicationEx.getServiceHelper().getFindService();
        finDao = applicationEx.getUserDaoHelper().getFindDao();

        // Views must be looked up before registListener attaches click handlers to them.
        initView();

        registListener();

        // Any non-null, non-empty "fromActivity" value selects event mode. No item model is built,
        // and the like layout is hidden, so the favorite code cannot be reached in that mode.
        if(getIntent().getStringExtra("fromActivity")!=null&&!getIntent().getStringExtra("fromActivity").equals("")){
            mLikeLayout.setVisibility(View.GONE);
            // The title reads "event" in this mode.
            mTitleText.setText("活动");
            String actUrl = getIntent().getStringExtra("URL");
            loadUrl(actUrl);

        }else{
            mLikeLayout.setVisibility(View.VISIBLE);
            // The title reads "product details" in this mode.
            mTitleText.setText("商品详情");
            // getUrl must run before isCollect, because isCollect compares ids against the model
            // that getUrl creates.
            loadUrl(getUrl());
            isCollect();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Share is missing from registListener; its listener is attached in onPageFinished instead.
     */
    private void initView() {
        mLikeImage = (ImageView) findViewById(R.id.act_shoppingmall_detial_like_image);
        mTitleText = (TextView) findViewById(R.id.act_shoppingmall_commedity_detial_malltitle);
        mBack = (TextView) findViewById(R.id.act_shoppingmall_commedity_detial_back);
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
     * Copies the item's id, type id, URL, picture, title and type name from the intent extras into
     * a new model. The "price" extra is parsed as a double. As a side effect it starts the
     * asynchronous count request, then returns the "URL" extra for loading.
     */
    private String getUrl() {
        Intent mIntent = getIntent();
        mShoppingMallCollectModel = new ShoppingMallCollectModel();
        mShoppingMallCollectModel.setId(mIntent.getStringExtra("itemid"));
        mShoppingMallCollectModel.setTypeid(mIntent.getStringExtra("itemtypeid"));
        mShoppingMallCollectModel.setUrl(mIntent.getStringExtra("URL"));
        mShoppingMallCollectModel.setPics(mIntent.getStringExtra("picture"));
        mShoppingMallCollectModel.setPrice(Double.parseDouble(mIntent
                .getStringExtra("price")));
        mShoppingMallCollectModel.setTitle(mIntent.getStringExtra("title"));
        mShoppingMallCollectModel.setTypename(mIntent.getStringExtra("type"));
        getCollectCount();
        return mIntent.getStringExtra("URL");
    }

    /**
     * If "noInDb" is present with any value, the item is saved locally first, so the loop below
     * will then find it and show it as liked. An empty list shows the unliked icon. Otherwise each
     * entry that differs resets the icon to unliked, and the first id match sets it to liked and
     * stops the loop. Example: with stored ids [A, B] and current id B, A gives unliked, then B
     * gives liked and the loop breaks.
     */
    private void isCollect() {
        if (getIntent().getStringExtra("noInDb") != null) {
            finDao.saveShoppingMallCollect(mShoppingMallCollectModel);
        }
        mShoppingMallCollectList = new ArrayList<ShoppingMallCollectModel>();
        // Queries the DAO twice: once to test for null, then again to take the list.
        if (finDao.getShoppingMallCollect() != null) {
            mShoppingMallCollectList = finDao.getShoppingMallCollect();
        }
        if (mShoppingMallCollectList.size() == 0) {
            mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));
        }
        for (ShoppingMallCollectModel mShoppingMallCollectModels : mShoppingMallCollectList) {
            if (mShoppingMallCollectModels.getId().equals(
                    mShoppingMallCollectModel.getId())) {
                mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_haslike));
                break;

            } else {
                mLikeImage.setImageDrawable(getResources().getDrawable(R.drawable.shoppingmall_like));
            }
        }
    }

    /**
     * Posts the item fields plus the user's id, birthday and gender, the device model, the channel
     * and the mobile id. On success it shows the server's count. Any exception while building the
     * parameters is swallowed, in which case no request is sent and the count text is left
     * unchanged.
     */
    private void getCollectCount() {
        try {
            RequestParams params = new RequestParams();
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
            findService.getMallDetialDataNew(new NaturalHttpResponseHandler() {

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    // The response can arrive after the activity is destroyed; returning here
                    // keeps the callback from touching views that are gone.
                    if (isDestroy) {
                        return;
                    }

                    if (result.OK()) {

                        try {
                            JSONObject dataObject = new JSONObject(result.getData());
                            // The count is parsed as a float only to check its sign. The text
                            // shown is the server string itself, so "5.0" is displayed as "5.0",
                            // while "-1" becomes "0".
                            if (Float.valueOf(dataObject.getString("count")) >= 0) {
                                mLikeCount.setText(String.valueOf(dataObject.getString("count")));
                            } else {
                                mLikeCount.setText("0");
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, params);
        } catch (Exception e) {

        }
    }

    /**
     * Turns on JavaScript and plugins before every load, since loadUrl calls this each time.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    private void loadUrl(String mUrl) {
        initWebView();
        shareUrl = mUrl;
        String url = "";
        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            url = mUrl;
        } else {
            url = "http://" + mUrl;
        }
        mWebView.loadUrl(url);
        // Installs a fresh client on each load; it keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are reloaded in the same view. Every other scheme also
                // returns true, so those links are swallowed rather than passed to another app.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    mWebView.loadUrl(url);
                    return true;
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Share becomes clickable only after a page finishes loading. Each later finish
                // sets the same listener again.
                mShareLayout.setOnClickListener(ShoppingmMallDetailActivity.this);
            }
        });
    }


    /**
     * Sends the same item fields as an add request but with flag "1". On success it removes every
     * stored entry with this item's id, so duplicates are cleared too. It then resets the icon to
     * unliked and lowers the count. The progress dialog is shown after the request is dispatched
     * and is dismissed in either callback.
     */
    private void cancleCollect() {
        try {
            RequestParams params = new RequestParams();
            params.put("itemid", mShoppingMallCollectModel.getId());
            params.put("itemname", mShoppingMallCollectModel.getTitle());
            params.put("system", "ANDROID");
            params.put("mobiletype", android.os.Build.MODEL);
            params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
            params.put("itemtypename", mShoppingMallCollectModel.getTypename());
            params.put("userid", applicationEx.getCurrentUser().getServerId());
            params.put("flag", "1");
            params.put("channel", applicationEx.getChannel());
            findService.mallCollectNew(new NaturalHttpResponseHandler() {

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if (isDestroy) {
                        return;
                    }
                    try {
                        if (result.OK()) {
                            Toast.makeText(ShoppingmMallDetailActivity.this, "取消收藏成功", Toast.LENGTH_LONG)
                                 .show();
                            ArrayList<ShoppingMallCollectModel> collects = finDao.getShoppingMallCollect();
                            mShoppingMallCollectList = collects != null ? collects : new ArrayList<ShoppingMallCollectModel>();
                            // Compares by id only, so any stored copy of the item is deleted
                            // whatever its other fields hold.
                            for (ShoppingMallCollectModel mShoppingMallCollectModels : mShoppingMallCollectList) {
                                if (mShoppingMallCollectModels.getId().equals(mShoppingMallCollectModel.getId())) {
                                    finDao.deleteShoppingMallCollect(mShoppingMallCollectModels);
                                }
                            }
                            mLikeImage.setImageDrawable(getResources().getDrawable(
                                    R.drawable.shoppingmall_like));
                            // Lowers a count above one by one, for example "3" to "2". A count of
                            // one or less is replaced by the label "收藏" (favorite) instead of "0".
                            if (Integer.parseInt(mLikeCount.getText().toString()) > 1) {
                                mLikeCount.setText(""
                                        + (Integer.parseInt(mLikeCount.getText().toString()) - 1));
                            } else {
                                mLikeCount.setText("收藏");
                            }
                        } else {
                            toast("出现错误，取消收藏失败，请重试");
                        }
                        dismissProgressDialog();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(int statusCode, String errorMessage,
                                      String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    if (isDestroy) {
                        return;
                    }
                    dismissProgressDialog();
                    // Appending "" turns a null errorMessage into the text "null" rather than
                    // passing null on.
                    toast(errorMessage+"");
                }
            }, params);
            showProgressDialog("取消收藏");

        } catch (Exception e) {

        }
    }


    /**
     * Dispatches every click by view id; ids not listed fall through to the default case and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the favorites list and closes this screen, so going back does not return here.
            case R.id.act_shoppingmall_commedity_detial__tab:
                Intent intent = new Intent(ShoppingmMallDetailActivity.this, ShoppingmallMyFavoritActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.act_shoppingmall_commedity_detial_back:
                finish();
                break;
            case R.id.act_shoppingmall_detial_share:
                shareGoods();
                break;
            case R.id.act_shoppingmall_detial_like:
                // The favorite toggle acts only for a logged-in user.
                if (Utils.isLogin(this)) {
                    Drawable mDrawableLike = getResources().getDrawable(R.drawable.shoppingmall_like);
                    // Decides the action from the icon. If its drawable shares constant state with
                    // the unliked drawable, the item is added; any other icon, including the liked
                    // one, triggers cancellation.
                    if (mLikeImage.getDrawable().getConstantState().equals(mDrawableLike.getConstantState())) {
                        try {
                            RequestParams params = new RequestParams();
                            params.put("itemid", mShoppingMallCollectModel.getId());
                            params.put("itemname", mShoppingMallCollectModel.getTitle());
                            params.put("system", "ANDROID");
                            params.put("mobiletype", Build.MODEL);
                            params.put("itemtypeid", mShoppingMallCollectModel.getTypeid());
                            params.put("itemtypename", mShoppingMallCollectModel.getTypename());
                            params.put("userid", applicationEx.getCurrentUser().getServerId());
                            // Flag "0" marks an add, as opposed to "1" in cancleCollect.
                            params.put("flag", "0");
                            params.put("channel", applicationEx.getChannel());
                            findService.mallCollectNew(new NaturalHttpResponseHandler() {

                                @Override
                                public void onComplete(Result result) {
                                    super.onComplete(result);
                                    if (isDestroy) {
                                        return;
                                    }
                                    try {
                                        if (result.OK()) {

                                            Toast.makeText(ShoppingmMallDetailActivity.this, "收藏成功", Toast.LENGTH_LONG)
                                                 .show();
                                            // The label "收藏" stands for no count, so it becomes
                                            // "1"; any other text is treated as a number and
                                            // raised by one, for example "2" to "3".
                                            if (!mLikeCount.getText().equals("收藏")) {
                                                mLikeCount.setText(""
                                                        + (Integer.parseInt(mLikeCount.getText().toString()) + 1));
                                            } else {
                                                mLikeCount.setText("1");
                                            }
                                            // The item is stored locally only after the server
                                            // confirms, so a failed request leaves the local store
                                            // and the icon unchanged.
                                            finDao.saveShoppingMallCollect(mShoppingMallCollectModel);
                                            Drawable mDrawableHasLike = getResources().getDrawable(R.drawable.shoppingmall_haslike);
                                            mLikeImage.setImageDrawable(mDrawableHasLike);
                                        } else {
                                            toast("出现错误，收藏失败，请重试");
                                        }
                                        dismissProgressDialog();
                                    } catch (Exception e) {

                                    }

                                }

                                @Override
                                public void onFailure(int statusCode, String errorMessage,
                                                      String responseString) {
                                    super.onFailure(statusCode, errorMessage, responseString);
                                    if (isDestroy) {
                                        return;
                                    }
                                    dismissProgressDialog();
                                    toast(errorMessage+"");
                                }
                            }, params);
                            // Shown right after the request is queued; both onComplete and
                            // onFailure dismiss it.
                            showProgressDialog("收藏中");

                        } catch (Exception e) {

                        }
                    } else {
                        cancleCollect();
                    }
                }
                break;
            case R.id.act_shoppingmall_detial_refresh:
                // Reloads whatever page the WebView currently shows, which may be a link followed
                // after the first load.
                mWebView.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share text around the item's title and shares shareUrl through the WebView. In
     * event mode the model is null, so nothing is shared.
     */
    private void shareGoods() {

        String title = "我刚刚在#轻mall#商城发现了这款瘦身产品，快来看看！";
        if(mShoppingMallCollectModel!=null){
            String content = "好赞~我在轻mall商城发现了" + mShoppingMallCollectModel.getTitle() + "。瘦下来指日可待！#轻+#";
            UmengUtil.umengShare_webView(this, mWebView, content, title, shareUrl);
        }
    }

}
