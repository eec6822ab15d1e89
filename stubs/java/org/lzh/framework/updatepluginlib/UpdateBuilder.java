/*
 * Stand-in for UpdatePlugin's UpdateBuilder (not served; the app update service is not rebuilt): a check
 * finds no service and offers nothing.
 */
package org.lzh.framework.updatepluginlib;

import android.util.Log;

public class UpdateBuilder {

    private UpdateBuilder() {
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check() {
        Log.i("UpdateBuilder", "update service is not available in this build");
    }
}
