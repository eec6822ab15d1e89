/*
 * Builds a slash-separated user-agent string from a fixed prefix, the app version, the Android
 * release, the device model and the application's sid.
 */
package com.callelia.fitness.api;

import android.os.Build;

import com.callelia.fitness.main.ApplicationEx;

public class ApiClientHelper {
	
	public static String getUserAgent(ApplicationEx appContext) {
		String userAgent = "fitness.com";
		StringBuilder ua = new StringBuilder(userAgent);
		// The char '/' plus a String concatenates, so for versionName "2.1" and versionCode 30
		// this appends "/2.1_30".
		ua.append('/' + appContext.getPackageInfo().versionName + '_' + appContext.getPackageInfo().versionCode);
		ua.append("/Android/" + Build.VERSION.RELEASE);
		ua.append("/" + Build.MODEL);
		ua.append("/" + appContext.getSid());
		return ua.toString();
	}
}
