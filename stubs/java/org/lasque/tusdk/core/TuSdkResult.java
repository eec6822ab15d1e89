/*
 * Stand-in for TuSDK's TuSdkResult (not served; the TuSDK photo-filter renderer is not rebuilt): the result
 * a TuSDK screen hands back, here only the image.
 */
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

public class TuSdkResult {

    public Bitmap image;
}
