/*
 * Keeps only the application Context taken from the given one, so a passed activity is not
 * retained.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;

public class QiYuGlideImageLoader {
    private Context context;

    /**
     * 保存ApplicationContext
     */
    public QiYuGlideImageLoader(Context ctx) {
        this.context = ctx.getApplicationContext();
    }
}
