/*
 * Static view helpers used across the screens: unit conversion, fragment insertion, text
 * highlighting, keyboard and double-click detection, show and hide animations, and screen-size
 * queries. The methods are independent of each other, except that showActionTipClick stores its
 * popup in the public quickAction3D field for callers to read afterwards. The listener-based
 * helpers keep their state inside anonymous objects bound to one view or activity.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.view.quickaction.widget.QuickAction3D;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/** View helpers shared by the screens. */
public class UIUtils {

    /**
     * Milliseconds allowed between two clicks for registerDoubleClickListener to treat them as a
     * double click.
     */
    private static final long DOUBLE_CLICK_TIME = 300;

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    public interface OnDoubleClickListener {
        void OnDoubleClick(View v);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5 rather than the truncated 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit() runs the transaction later on the main thread, and it throws if called after
        // the activity has saved its state.
        transaction.commit();
    }

    /** Marks every occurrence of each character of keywords in text with the colour. */
    public static SpannableStringBuilder highlight(String text, String keywords, int color) {
        // A null text yields an empty builder; an empty keyword string returns the text with no
        // styling.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || StringUtils.isEmpty(keywords)) {
            return builder;
        }
        for (int i = 0; i < text.length(); i++) {
            // Matching is per character, not per substring: text "abcab" with keywords "ba"
            // colours positions 0, 1, 3 and 4, each with its own one-character span.
            if (keywords.indexOf(text.charAt(i)) >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The action row last shown by showActionTipClick; callers set its listener after showing it. */
    public static QuickAction3D quickAction3D;

    /** Shows the items (action id = index) in a row over the text view. */
    public static void showActionTipClick(Activity activity, TextView textView, String[] items) {
        // Each call replaces the shared field with a new popup, so a listener set on an earlier
        // one does not apply to the latest.
        quickAction3D = new QuickAction3D(activity);
        for (int i = 0; i < items.length; i++) {
            quickAction3D.addActionItem(i, items[i]);
        }
        quickAction3D.show(textView);
    }

    /** Shows the tip as the field's error and focuses it. */
    public static void showActionTip(Activity activity, EditText editText, String tip) {
        // The field is focused first, so the error set next belongs to the field the cursor is in.
        editText.requestFocus();
        editText.setError(tip);
    }

    /** Reports the soft keyboard's height whenever it opens or closes over the activity. */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass always reports, even when the keyboard height
            // is 0.
            int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // Height of the decor view that lies below the bottom of the visible frame, which
                // is the part covered by the keyboard when it is open.
                int keyboardHeight = decorView.getHeight() - rect.bottom;
                if (previousKeyboardHeight != keyboardHeight) {
                    // Visibility means the covered part exceeds a quarter of the decor height: on
                    // a 2000 px decor view, 600 px counts as visible and 100 px does not.
                    listener.onSoftKeyBoardChange(keyboardHeight, keyboardHeight > decorView.getHeight() / 4);
                }
                // Updated on every pass so that only changes are reported; the listener is never
                // removed, so it lives as long as the decor view.
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    /** Two clicks within 300 ms reach the listener as one double click. */
    public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClick < DOUBLE_CLICK_TIME) {
                    listener.OnDoubleClick(v);
                    // Resetting to 0 makes a third quick click start a new pair instead of firing
                    // a second double click.
                    lastClick = 0;
                } else {
                    // This replaces the view's click listener, so a single click only records its
                    // time and reaches no other handler.
                    lastClick = now;
                }
            }
        });
    }

    /** Slides the view down from above, keeps it 2 s, then slides it back up and hides it. */
    public static void showDropView(final View view) {
        view.setVisibility(View.VISIBLE);
        // RELATIVE_TO_SELF with Y going from -1 to 0 moves the view from one full height above its
        // place down into it over 300 ms.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        view.startAnimation(in);
        // The runnable is posted through the view, so it runs on the main thread 2000 ms after the
        // drop starts.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
                out.setDuration(300);
                view.startAnimation(out);
                view.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /** Fades the panel in. */
    public static Animator getWindowInAnimation(final View view) {
        AnimatorSet set = new AnimatorSet();
        // Animates the alpha property by name with nineoldandroids animators; the returned set
        // does nothing until the caller starts it.
        set.play(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is switched on when the animation starts so that the fade from 0 can
                // be seen.
                view.setVisibility(View.VISIBLE);
            }
        });
        return set;
    }

    /** Fades the panel out and hides it. */
    public static Animator getWinowOutAnimation(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only at the end so the fade stays visible; GONE also frees
                // the view's layout space.
                view.setVisibility(View.GONE);
            }
        });
        return set;
    }

    public static int getStatusHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when the
        // resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen's full height, bars included. */
    public static int getRealHeight(Activity activity) {
        Point point = new Point();
        // getRealSize includes the system bars, whereas getSize reports only the area available to
        // the app.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
