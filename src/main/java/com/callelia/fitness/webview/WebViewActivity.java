package com.callelia.fitness.webview;

public class WebViewActivity {
}
