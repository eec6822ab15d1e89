/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", using the application
 * context so callers need no Context of their own.
 */
package com.callelia.fitness.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alveren.stcore.StCoreAppContext;

/** Copies text to the system clipboard. */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) StCoreAppContext.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
