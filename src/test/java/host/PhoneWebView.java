package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The host's part, not the app's: Robolectric's WebView, which draws no page, keeping the address of the page it was
 * last asked to load (a javascript: address runs in the shown page and loads none), so that the start runner can
 * say which page a web screen shows. Registered in the start runner's @Config.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    private String page;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (url != null && !url.startsWith("javascript:")) page = url;
    }

    /** The address of the page last asked for, or null. */
    public String page() {
        return page;
    }
}
