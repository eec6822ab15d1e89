/*
 * Drives AppLinkActivity with VIEW intents and checks which screen it starts next and with which
 * extras. Each test first sets the current user's server id through signIn, since where a link
 * goes depends on whether someone is signed in. open then builds the activity through its whole
 * setup and reads the first activity it started. The third test also asks the package manager
 * which activity resolves a browsable link, so it depends on the manifest's intent filters as well
 * as on the routing code.
 */
package com.callelia.fitness.qingplus.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deep links: a shared diet plan link opens that plan for a signed-in user, and sign-in for anyone else; a shared
 * post link opens that post; an app link opened from outside reaches the app; its h5 link opens only the app's own
 * pages in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkActivityTest {

    @Test
    public void aSharedPlanLinkOpensThePlanOnlyAfterSignIn() {
        String link = "https://m.fitapp.example/html/share/v6/diet_plan/index.html?id=7";
        // An empty server id counts as signed out here, so the same link goes to sign-in instead
        // of the plan.
        signIn("");
        assertEquals(RegisterLoginActivity.class.getName(), open(link).getComponent().getClassName());

        signIn("10001");
        Intent plan = open(link);
        assertEquals(DietPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The link's id query value arrives as the planId extra, and as a string, not a number.
        assertEquals("7", plan.getExtras().getString("planId"));
    }

    @Test
    public void aSharedPostLinkWithMoreParametersOpensThatPost() {
        signIn("10001");
        // The extra from parameter must not disturb reading id: 42 still arrives as the forumid
        // extra.
        Intent post = open("https://m.fitapp.example/html/share/v6/community/index.html?id=42&from=timeline");
        assertEquals(FeedDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("42", post.getExtras().getString("forumid"));
    }

    @Test
    public void anAppLinkFromOutsideIsTheAppsAndOpensItsPlan() {
        signIn("10001");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.fitapp.example/sport?planid=3&isfree=0"))
                .addCategory(Intent.CATEGORY_BROWSABLE); // as a browser hands a link on
        // resolveActivity with flags 0 returns the best matching activity, so this checks that the
        // manifest claims the app link host for AppLinkActivity.
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(AppLinkActivity.class.getName(), app.activityInfo.name);
        assertEquals(SportPlanDetailActivity.class.getName(), open(view.getDataString()).getComponent().getClassName());
    }

    @Test
    public void anH5LinkOpensOnlyTheAppsOwnPagesInTheApp() {
        signIn("10001");
        String own = "https://m.fitapp.example/html/qingmall/6/index.html?jit=qh";
        // The target page travels percent-encoded in redirectUri, and the url extra is compared
        // with the plain form, so the activity must decode it.
        Intent page = open("https://applink.fitapp.example/h5?redirectUri=" + Uri.encode(own));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(own, page.getExtras().getString("url"));
        Intent foreign = open("https://applink.fitapp.example/h5?redirectUri=https%3A%2F%2Fforeign.example%2Fpage.html");
        // A redirectUri on another host is not opened in the web view; the app falls back to its
        // main screen.
        assertEquals(MainActivity.class.getName(), foreign.getComponent().getClassName());
    }

    /**
     * Sets the current user's server id and saves it through the database service; the tests pass
     * an empty id to act as signed out.
     */
    private static void signIn(String serverId) {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId(serverId);
        ApplicationEx.getInstance().getDBService().updateUser(user);
    }

    private static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup runs the activity through create, start and resume, so a redirect made in any of
        // those steps is recorded; getNextStartedActivity returns null if none was started, and
        // callers would then fail on getComponent.
        Activity activity = Robolectric.buildActivity(AppLinkActivity.class, view).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }
}
