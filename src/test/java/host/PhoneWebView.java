package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The host's part, not the app's: Robolectric's WebView, which draws no page, keeping the address of the page it was
 * last asked to load (a javascript: address runs in the shown page and loads none), so that the start runner can
 * say which page a web screen shows. Each page it is asked for starts and finishes loading, as on a phone (its
 * clients hear onPageStarted, the progress, the title and onPageFinished); a javascript: call or no address
 * loads no page and they hear nothing. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    private String page;

    public PhoneWebView() {
        performSuccessfulPageLoadClientCallbacks();
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        boolean none = url == null || url.startsWith("javascript:");
        if (none) performNoPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
        if (none) performSuccessfulPageLoadClientCallbacks();
        else page = url;
    }

    /** The address of the page last asked for, or null. */
    public String page() {
        return page;
    }
}
