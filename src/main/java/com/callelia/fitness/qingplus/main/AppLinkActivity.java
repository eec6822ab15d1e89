/*
 * Routes an incoming link Uri to a screen. Logged-out users go to the login screen, logged-in
 * users with no link data go to the main screen, and otherwise parseDeepLink matches the Uri path
 * against the prefix constants below. Three separate checks run in turn on the same path:
 * share-page paths, short app-link paths, then the push path. One Uri can therefore launch screens
 * from more than one check. The activity finishes itself once routing is done.
 */
package com.callelia.fitness.qingplus.main;

import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Map;

/**
 * app link 一键唤醒跳转界面
 */

public class AppLinkActivity extends BaseActivity {

    /**
     * Short app-link path prefixes, matched with startsWith in the second check of parseDeepLink.
     */
    public static final String APPLINK_H5 = "/h5";
    public static final String APPLINK_DIET_PLAN = "/diet";
    public static final String APPLINK_SPORT_PLAN = "/sport";
    public static final String APPLINK_COMMENT_DETAIL = "/feed";
    public static final String APPLINK_BEAUTY_CAMP = "https://applink.fitapp.example/h5?redirectUri=https%3a%2f%2fm.fitapp.example%2fhtml%2fqingmall%2f6%2findex.html%3fuserid%3d000000000000000000000000%26jit%3dqh";

    /**
     * Share-page path prefixes, matched in the first check; each one picks a detail screen from
     * query values.
     */
    public static final String DEEPLINK_COMMENT_DETAIL = "/html/share/v6/community/index.html";
    public static final String DEEPLINK_DIET_PLAN = "/html/share/v6/diet_plan/index.html";
    public static final String DEEPLINK_FREE_PLAN = "/html/share/v6/free_movement_scheme/index.html";
    public static final String M7_PLAN_DEEP_LINK = "/html/m7e/v6/share/recommend/index.html";

    /**
     * Path prefix for push-notification links, checked after the other two chains.
     */
    public static final String XGPUSH_SCHEME = "/jumppush";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applink;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Login is checked before the Uri is read, so a link opened while logged out opens only
        // the login screen and the link itself is not followed.
        if (Utils.isLogin()) {
            //走applink
            Uri uri = getIntent().getData();
            if (uri != null) {
                parseDeepLink(uri);
            } else {
                MainActivity.launchActivity(this);
                finish();
            }
        } else {
            //走登录页
            RegisterLoginActivity.launchActivity(this);
            finish();
        }

    }

    private void parseDeepLink(Uri uri) {
        //社区帖子详情
        String path = uri.getPath();
        if (path.startsWith(DEEPLINK_COMMENT_DETAIL)) {
            // The post id is taken by raw splitting rather than by parameter name. For
            // index.html?id=42&x=1, splitting on '=' gives [..?id, 42&x, 1], and the part before
            // '&' yields 42, so the id must be the first query value.
            String[] idStr = uri.toString().split("=");
            if (idStr != null && idStr.length > 1) {
                FeedDetailActivity.launchActivity(this, idStr[1].split("&")[0], null);
            }
        } else if (path.startsWith(DEEPLINK_DIET_PLAN)) {
            DietPlanDetailActivity.launchActivity(this, uri.getQueryParameter("id"));
        } else if (path.startsWith(DEEPLINK_FREE_PLAN)) {
            // Free-plan share links open the sport plan detail in mode 1, the same mode used below
            // for isfree=0.
            SportPlanDetailActivity.launchActivity(this, uri.getQueryParameter("id"), 1);
        } else if (path.startsWith(M7_PLAN_DEEP_LINK)) {

        }

        LogUtils.d("deeplink===", uri + "");
        // This chain is a separate if rather than an else-if, so it runs even when the first chain
        // matched.
        if (path.startsWith(APPLINK_COMMENT_DETAIL)) {
            //活动和帖子
            FeedDetailActivity.launchActivity(this, uri.getQueryParameter("postid"), null);
        } else if (path.startsWith(APPLINK_DIET_PLAN)) {
            DietPlanDetailActivity.launchActivity(this, uri.getQueryParameter("planid"));
        } else if (path.startsWith(APPLINK_SPORT_PLAN)) {
            String id = uri.getQueryParameter("planid");
            String isFree = uri.getQueryParameter("isfree");
            // Only isfree values 0 and 1 launch a screen, mapped to modes 1 and 2; any other
            // value, or none, opens nothing.
            if ("0".equals(isFree)) {
                SportPlanDetailActivity.launchActivity(this, id, 1);
            } else if ("1".equals(isFree)) {
                SportPlanDetailActivity.launchActivity(this, id, 2);
            }
        } else if (path.startsWith(APPLINK_BEAUTY_CAMP)) {
            String redirectUri = uri.getQueryParameter("redirectUri");
        } else if (path.startsWith(APPLINK_H5)) {
            if (uri.toString().contains("redirectUri=")) {
                // Index 1 is the text after the first redirectUri=, so any parameters that follow
                // stay attached to it. The -1 limit keeps an empty trailing piece, so a link
                // ending in redirectUri= gives an empty string, which is handled below instead of
                // failing on index 1.
                String redirectUrl = uri.toString().split("redirectUri=", -1)[1];
                LogUtils.d("redirectUri===", redirectUrl + "");
                if (!StringUtils.isEmpty(redirectUrl)) {
                    redirectUrl = UrlParseUtils.decodeUrl(redirectUrl);
                    LogUtils.d("decodeUrl===", redirectUrl + "");
                    //该地址直接进入主页，本应用网页以外的地址不在应用内打开，也进入主页
                    if (redirectUrl.equals("https://m.fitapp.example/html/community/V6/views/goapp.html")
                            || !redirectUrl.startsWith("https://m.fitapp.example/") && !redirectUrl.startsWith(URLs.BASE_H5_HOST + "/")) {
                        // && binds tighter than ||, so this branch is taken for the goapp page, or
                        // for an address that starts with neither allowed host prefix.
                        MainActivity.launchActivity(this);
                    } else {
                        WebViewActivity.launchActivityBackToMain(this, redirectUrl, true);
                    }

                } else {
                    MainActivity.launchActivity(this);
                }
            }
        }

        //处理推送，主页未打开时先进入主页
        if (path.startsWith(XGPUSH_SCHEME)) {
            // 100 is the type passed on when the push link has no type parameter.
            int type = 100;
            String flag = "";
            String uriStr = uri.toString();
            Map<String, String> maps = UrlParseUtils.URLRequest(uriStr);
            if (maps.containsKey("type")) {
                // A non-numeric type makes Integer.valueOf throw NumberFormatException.
                type = Integer.valueOf(maps.get("type"));
            }
            if (maps.containsKey("flag")) {
                // flag is cut from the raw string rather than read from the map, so it keeps
                // everything after the first flag= up to any later flag=.
                String[] split = uriStr.split("flag=");
                if (split.length > 1) {
                    flag = split[1];
                }
            }
            // If the main screen is finished or missing from the application's activity map, it is
            // launched first and the push target opens over it; both branches make the same jumpUi
            // call.
            if (ApplicationEx.isMainFinish || ApplicationEx.mActivityMap.get("MainActivity") == null) {
                MainActivity.launchActivity(this);
                QJPushUtils.jumpUi(this, type, flag, false);
            } else {
                QJPushUtils.jumpUi(this, type, flag, false);
            }
        }
        // Reached for every path, including Uris that match no prefix.
        finish();
    }
}
