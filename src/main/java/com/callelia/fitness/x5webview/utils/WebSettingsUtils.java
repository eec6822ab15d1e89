package com.callelia.fitness.x5webview.utils;

public class WebSettingsUtils {
}
