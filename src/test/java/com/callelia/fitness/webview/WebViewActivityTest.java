package com.callelia.fitness.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import host.PhoneWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** A web page opens: its page fragment goes into the activity's content_fragment and shows its title bar and web view; a link tapped in it opens a new page; a landscape page shows its own close. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void aWebPageShowsItsTitleBarAndPage() throws Exception {
        WebViewActivity page = open();
        String shown = Shown.waitFor(page, "关闭");

        assertTrue(shown, shown.contains("关闭"));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof WebViewFragment);
        assertTrue(page.findViewById(R.id.webView1).isShown());
    }

    @Test
    public void aPageWhoseLinkCarriesATimestampLoadsItsOwnAddress() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchActivity(caller, "https://m.app.example/html/event/a1.html?id=1&t=1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        Shown.waitFor(page, "关闭");
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView1)).getView();

        // only the timestamp's value is renewed: the path and the id stay
        String loaded = ((PhoneWebView) Shadow.extract(web)).page();
        assertTrue(loaded, loaded.startsWith("https://m.app.example/html/event/a1.html?id=1&t="));
    }

    @Test
    public void aLinkTappedInThePageOpensANewPage() throws Exception {
        WebViewActivity page = open();
        Shown.waitFor(page, "关闭");
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView1)).getView();
        String link = "https://m.app.example/html/help.html";
        // the finger is on the link: a phone's WebView reports the anchor before it asks the client
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, link));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
    }

    @Test
    public void aShopLinkTappedInThePageOpensTheShop() throws Exception {
        WebViewActivity page = open();
        Shown.waitFor(page, "关闭");
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView1)).getView();
        String link = "fitness://taobao";
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, link));

        // the app's link stands for the band shop: the page of the address it stands for opens
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("no page opened", next);
        assertEquals(URLs.V4_TB_IBAND, next.getStringExtra("url"));
    }

    @Test
    public void thePageAsksForPicturesWithoutACount() throws Exception {
        WebViewActivity page = open();
        Shown.waitFor(page, "关闭");
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView1)).getView();

        // the page's script asks the app for pictures to upload and names no count: the picker opens
        ((CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app")).onEvent("22", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        boolean picker = false;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
            picker |= Intent.ACTION_GET_CONTENT.equals(i.intent.getAction());
        }
        assertTrue("no picker opened", picker);
    }

    @Test
    public void anX5PageStaysOnItsAddressAfterTellingItTheApp() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebViewActivity.launchActivity(caller, "https://m.app.example/html/event/a1.html?id=1");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        Shown.until(() -> page.findViewById(R.id.webView1).isShown());
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView1)).getView();

        // the app's details go to the shown page as a script, not as an address to go to
        String loaded = ((PhoneWebView) Shadow.extract(web)).page();
        assertTrue(loaded, loaded.startsWith("https://m.app.example/html/event/a1.html?id=1"));
    }

    @Test
    public void aLandscapePageClosesOnItsCloseButton() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebViewActivity.launchActivityLandscape(caller, "https://m.app.example/html/community/V6/views/agreement.html", true);
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        View close = page.findViewById(R.id.title_landscape_finish_button);
        Shown.until(close::isShown);

        // the title bar is gone in landscape: its close stands outside it, and takes the tap
        assertTrue(close.isShown());
        close.performClick();
        assertTrue(page.isFinishing());
    }

    private static WebViewActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchActivity(caller, "https://m.app.example/html/community/V6/views/agreement.html");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }
}
