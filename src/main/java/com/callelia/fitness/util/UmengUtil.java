package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * Sharing of the app's pages. The umeng share board is not served here, so a page is shared as
 * its title and address through the system share sheet.
 */
public class UmengUtil {

    public static void umengShare_webView(Activity activity, WebView webView, String title, String url) {
        umengShare_webView(activity, webView, title, null, url);
    }

    /** Shares the page at url (the web view's own address when url is empty), with content below the title. */
    public static void umengShare_webView(Activity activity, WebView webView, String title, String content, String url) {
        String link = StringUtils.isEmpty(url) ? webView.getUrl() : url;
        StringBuilder text = new StringBuilder(StringUtils.isEmpty(title) ? "" : title + "\n");
        if (!StringUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(link);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, title));
    }
}
