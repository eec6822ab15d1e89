package host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The host's part, not the app's: Robolectric's WebView, which draws no page, keeping the address of the page it was
 * last asked to load (a javascript: address runs in the shown page and loads none), so that the start runner can
 * say which page a web screen shows. Each page it is asked for starts and finishes loading, as on a phone (its
 * clients hear onPageStarted, the progress to 100 and onPageFinished), but with no title, as no page is drawn to
 * have one, so a screen's header keeps its own words; a javascript: call or no address loads no page and they hear
 * nothing. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    private String page;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (url == null || url.startsWith("javascript:")) return;
        page = url;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebView view = (WebView) realView;
            WebChromeClient chrome = getWebChromeClient();
            WebViewClient client = getWebViewClient();
            if (chrome != null) chrome.onProgressChanged(view, 10);
            if (client != null) client.onPageStarted(view, url, null);
            if (client != null) client.onPageCommitVisible(view, url);
            if (chrome != null) chrome.onProgressChanged(view, 100);
            if (client != null) client.onPageFinished(view, url);
        });
    }

    /** The address of the page last asked for, or null. */
    public String page() {
        return page;
    }
}
