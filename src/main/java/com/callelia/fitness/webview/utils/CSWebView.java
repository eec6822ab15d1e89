package com.callelia.fitness.webview.utils;

public class CSWebView {
}
