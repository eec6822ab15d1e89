/*
 * Stand-in for Qiniu PLDroidPlayer's AVOptions (not served): named player options. The stand-in player
 * (on MediaPlayer) uses KEY_PREPARE_TIMEOUT; the decoder, live and cache options are kept but MediaPlayer
 * chooses those itself.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_MEDIACODEC = "mediacodec";

    private final Map<String, Object> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }

    public void setString(String key, String value) {
        mOptions.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Object value = mOptions.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
