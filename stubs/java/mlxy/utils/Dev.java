/*
 * Stand-in for mlxy utils' Dev (not served): dp to px.
 */
package mlxy.utils;

import android.content.Context;
import android.util.TypedValue;

public class Dev {

    private Dev() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
