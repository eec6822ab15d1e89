/*
 * Stand-in for BadgeView's Badge (not served): a number drawn over a corner (or the middle) of a view.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** The count to show; 0 (or less) hides the badge, more than 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    Badge bindTarget(View targetView);

    /** Where on the target: a Gravity such as Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);
}
