/*
 * Shows a slimming-plan introduction page in a WebView and, for a diet plan the user has not
 * joined, lets them subscribe to it. launchActivity packs either a DietPlanModel, which forces the
 * diet type, or a type string into the bundle. init reads the type, sets up the header and join
 * bar, builds the WebView and loads the URL for that type. The join bar stays unclickable until a
 * page finishes loading; a tap then runs joinDietPlan, which subscribes through the diet service
 * and, on success, saves the plan, opens its detail screen and closes this one.
 */
package com.callelia.fitness.ui.slim;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.ui.slim.diet.SlimDietDetailActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

/**
 * 减肥模块-计划介绍
 * 
 */
public class SlimIntroductionActivity extends BaseActivity {

	WebView webView;

	public static String TYPE_SPORT_INTRODUCTION = "sport_introduction";
	public static String TYPE_SCHEME_INTRODUCTION = "scheme_introduction";
	public static String TYPE_DIET_INTRODUCTION = "diet_introduction";

	@BindView(R.id.content_layout)
	RelativeLayout webViewLayout;

	@BindView(R.id.title_left)
	TextView backText;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.join_layout)
    RelativeLayout joinLayout;

    String type;

    ISlimDao slimDao;

    DietPlanModel dietPlanModel;

	/**
	 * An object that is neither a DietPlanModel nor a String leaves "type" out of the bundle, so
	 * init matches no type and loads no page.
	 */
	public static void launchActivity(Context context, Object object) {
        Bundle bundle = new Bundle();
        if(object instanceof DietPlanModel) {
            DietPlanModel dietPlanModel = (DietPlanModel) object;
            bundle.putSerializable("dietPlanModel", dietPlanModel);
            bundle.putSerializable("type", TYPE_DIET_INTRODUCTION);
        } else if(object instanceof String) {
            String type = (String) object;
            bundle.putSerializable("type", type);
        }
        Utils.jumpUI(context, SlimIntroductionActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slim_introduction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        showProgressDialog("正在加载");

        Bundle bundle = getIntent().getExtras();
        // The type decides both the header and join-bar setup and which URL is loaded further
        // down.
        type = (String) bundle.getSerializable("type");

        if(TYPE_DIET_INTRODUCTION.equals(type)) {
            dietPlanModel = (DietPlanModel) bundle.getSerializable("dietPlanModel");
            slimDao = ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
            if(dietPlanModel != null) {
                titleText.setText(dietPlanModel.getName());
                // A plan already joined hides the join bar; otherwise the bar is shown but kept
                // unclickable until the description page has loaded.
                if(dietPlanModel.isJoin()) {
                    joinLayout.setVisibility(View.GONE);
                } else {
                    joinLayout.setClickable(false);
                    joinLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // 初始化webview
        webView = new WebView(this);
        // The WebView is created in code and fills the content_layout container it is added to.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the app has handled the navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loading dialog opened at the start of init once a page has finished.
                dismissProgressDialog();

                if(joinLayout != null) {
                    // The join bar only becomes usable here, after a page has loaded.
                    joinLayout.setClickable(true);
                }
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置运行执行JS脚本
        settings.setLoadsImagesAutomatically(true);// 加载图片
        settings.setUseWideViewPort(true);// 调整到适合webview大小
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new ProgressWebClient());
        webViewLayout.addView(webView);

        if(TYPE_DIET_INTRODUCTION.equals(type)){
            webView.loadUrl(dietPlanModel.getDescUrl());
        } else if(TYPE_SPORT_INTRODUCTION.equals(type)) {
            webView.loadUrl("http://file.slimplan.example/html/diettask/sport.html");
        } else if(TYPE_SCHEME_INTRODUCTION.equals(type)) {
            webView.loadUrl("http://m.slimplan.example/html/share/v4/index.html#!news?feedid=57108c9df5b61645ee94e789");
        }

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        joinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event before subscribing.
                CustomEventUtil.onEvent(v.getContext(), "订阅食谱方案5_2");
                joinDietPlan();
            }
        });
        // setOnClickListener makes a view clickable, so clickability is switched off again after
        // the listener is attached; onPageFinished turns it back on.
        joinLayout.setClickable(false);
    }

    /**
     * Does nothing when dietPlanModel is null, which is the case for the sport and scheme types.
     */
    private void joinDietPlan() {
        if(dietPlanModel != null) {
            IDietService service = applicationEx.getServiceHelper().getDietService();
            showProgressDialog("正在订阅菜谱...");
            service.subscribeDietPlan(this, new ValidationHttpResponseHandler(){
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    // The dialog is dismissed whatever the result; a failed result just leaves the
                    // user on this screen.
                    dismissProgressDialog();
                    try {
                        if (result.OK()) {
                            // On success the local copy is marked joined, started today and
                            // submitted before slimDao saves it, so the detail screen receives the
                            // updated model.
                            dietPlanModel.setIsJoin(true);
                            dietPlanModel.setStartTime(DateUtils.getCurrentDayLong());
                            dietPlanModel.setIsSubmit(1);
                            slimDao.saveDietPlan(dietPlanModel);
                            SlimDietDetailActivity.launchActivity(SlimIntroductionActivity.this, dietPlanModel);
                            finish();
                            ToastUtil.show("菜谱订阅成功！");
                        }
					} catch (Exception e) {
					}
                }
            }, dietPlanModel);
        }
    }

    /**
     * Replaces the header with the title the loaded page reports.
     */
    private class ProgressWebClient extends WebChromeClient
    {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title leaves the current header, such as the plan name set in init for the
            // diet type.
            if(!StringUtils.isEmpty(title) && titleText != null) {
                if(TYPE_SCHEME_INTRODUCTION.equals(type)) {
                    // The scheme type always gets this fixed heading instead of the page's own
                    // title.
                    titleText.setText("运动任务跳阶段说明");
                } else {
                    titleText.setText(""+title);
                }
            }
        }
    }
}
