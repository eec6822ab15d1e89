/*
 * Builds the preference key names that keep one user's saved values apart from another's on the
 * same device. Every public getter passes a fixed name through userKey. The sport and diet groups
 * each have a last count, a current count, an update date and an entered flag.
 */
package com.callelia.fitness.util;

import com.callelia.fitness.main.ApplicationEx;

/** Setting keys that belong to the signed-in user: the key name followed by the user's server id. */
public class CacheKey {

    /**
     * Joins the name, an underscore and the server id, so a server id of 42 turns "diet_is_enter"
     * into "diet_is_enter_42".
     */
    private static String userKey(ApplicationEx app, String name) {
        return name + "_" + app.getServerId();
    }

    public static String getKeyAutoReplyContent(ApplicationEx app) {
        return userKey(app, "auto_reply_content");
    }

    public static String getKeySportLastCount(ApplicationEx app) {
        return userKey(app, "sport_last_count");
    }

    public static String getKeySportCurrentCount(ApplicationEx app) {
        return userKey(app, "sport_current_count");
    }

    public static String getKeySportCountUpdateDate(ApplicationEx app) {
        return userKey(app, "sport_count_update_date");
    }

    public static String getKeySportIsEnter(ApplicationEx app) {
        return userKey(app, "sport_is_enter");
    }

    public static String getKeyDietLastCount(ApplicationEx app) {
        return userKey(app, "diet_last_count");
    }

    public static String getKeyDietCurrentCount(ApplicationEx app) {
        return userKey(app, "diet_current_count");
    }

    public static String getKeyDietCountUpdateDate(ApplicationEx app) {
        return userKey(app, "diet_count_update_date");
    }

    public static String getKeyDietIsEnter(ApplicationEx app) {
        return userKey(app, "diet_is_enter");
    }
}
