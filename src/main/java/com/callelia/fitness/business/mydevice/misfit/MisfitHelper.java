package com.callelia.fitness.business.mydevice.misfit;

import android.content.Context;
import android.content.SharedPreferences;

import com.callelia.fitness.main.ApplicationEx;

/**
 * Keeps the Misfit access token of each user (by server id) in the app's preferences; an empty
 * token means the band is not bound.
 */
public class MisfitHelper {
    private static final String PREFS_NAME = "misfit";
    private static final String KEY_TOKEN = "token_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the token that the bind page hands back, for the user who is logged in now.
     */
    public static void saveToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN + ApplicationEx.getInstance().getServerId(), token).apply();
    }

    public static String getToken(Context context, String serverId) {
        return prefs(context).getString(KEY_TOKEN + serverId, "");
    }
}
