/*
 * Click handler that onDataUpdate attaches to the kill button for event 275: it first reports the
 * remind hint to the server, then opens the stored url in WebViewActivity.
 */
package com.callelia.fitness.webview;

import android.view.View;

class KillButtonClickListener implements View.OnClickListener {
    final WebViewFragment fragment;
    final String url;

    KillButtonClickListener(WebViewFragment webViewFragment, String url) {
        fragment = webViewFragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        fragment.updateRemindHint();
        WebViewActivity.launchActivity(fragment.getActivity(), url);
    }
}
