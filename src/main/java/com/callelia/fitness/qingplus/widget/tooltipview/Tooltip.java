/*
 * A builder-style API: Builder gathers the anchor, gravity, text, width and close settings, and
 * make turns them into a PopupTooltip backed by a PopupWindow. The content is built once in the
 * constructor; show measures it and places it against the anchor by gravity, optionally kept
 * inside the screen, and if the anchor is not yet attached or laid out it waits for the anchor's
 * next layout and tries again. remove cancels the timed close and any pending wait before
 * dismissing, so it may be called at any time and more than once.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A guide tip shown next to an anchor view: its text in a dark bubble (with a "知道了" button to
 * close it when asked for), placed on the side the gravity names, closed by touches as the close
 * policy says or after the given time.
 */
public final class Tooltip {

    /** Logs through ToolTipUtils.log when set. */
    public static boolean dbg = false;

    private Tooltip() {
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** The floating animation of a tip; the default is none. */
    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    /** Whether touches inside or outside the tip close it (and are consumed). */
    public static final class ClosePolicy {
        boolean insideClose;
        boolean outsideClose;

        public ClosePolicy() {
        }

        /** A policy from flags: 0 means no touch closes the tip. */
        public ClosePolicy(int policy) {
            // Bit 1 closes on touches inside, bit 2 on touches outside; e.g. 3 sets both.
            this.insideClose = (policy & 1) != 0;
            this.outsideClose = (policy & 2) != 0;
        }

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            this.insideClose = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            this.outsideClose = close;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        /**
         * Defaults: below the anchor, no width limit, no touch closes, no timed close.
         */
        Gravity gravity = Gravity.BOTTOM;
        boolean fitToScreen;
        CharSequence text;
        boolean showDismiss;
        int maxWidth;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        View.OnClickListener dismiss;

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            this.fitToScreen = fit;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder showLbDismiss(boolean show) {
            this.showDismiss = show;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** How touches close the tip, and after how many ms it closes itself (0: never). */
        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        /** Called when the tip's dismiss button is clicked. */
        public Builder setDismiss(View.OnClickListener dismiss) {
            this.dismiss = dismiss;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        /**
         * Returns the same builder; make reads its fields directly.
         */
        public Builder build() {
            return this;
        }
    }

    /** A tip that can be shown and removed. */
    public interface TooltipView {
        void show();

        void remove();

        boolean isShown();
    }

    /**
     * The builder is kept by reference: the text, width and close policy are applied now, while
     * the anchor, gravity, fit and duration are read on each show.
     */
    public static TooltipView make(Context context, Builder builder) {
        return new PopupTooltip(context, builder);
    }

    private static final class PopupTooltip implements TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        /**
         * On the main looper; remove clears all of its messages, i.e. the pending timed close.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** Shows the tip once its anchor has its place (the offsets are worked out from it). */
        private final View.OnLayoutChangeListener laidOut = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // One-shot: unregistered before showing, so later layouts of the anchor do not
                // show the tip again.
                v.removeOnLayoutChangeListener(this);
                show();
            }
        };

        PopupTooltip(Context context, Builder builder) {
            this.builder = builder;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            content.setPadding(pad, pad, pad, pad);
            content.setBackgroundColor(0xE6333333);
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(builder.text);
            // A width of 0 or less leaves the text unlimited.
            if (builder.maxWidth > 0) {
                text.setMaxWidth(builder.maxWidth);
            }
            content.addView(text);
            if (builder.showDismiss) {
                TextView know = new TextView(context);
                know.setTextColor(0xFFFFD54F);
                know.setText("知道了");
                know.setGravity(android.view.Gravity.END);
                know.setOnClickListener(v -> {
                    // Removed before the listener runs, so the listener sees the tip already gone.
                    remove();
                    if (builder.dismiss != null) {
                        builder.dismiss.onClick(v);
                    }
                });
                content.addView(know);
            }
            content.setOnClickListener(v -> {
                // A tap on the bubble closes it only when the inside policy is set.
                if (builder.closePolicy.insideClose) {
                    remove();
                }
            });
            // Not focusable (last argument false), so the window behind keeps its key input.
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setOutsideTouchable(builder.closePolicy.outsideClose);
            // Transparent, so only the content's own dark background shows.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void show() {
            View anchor = builder.anchor;
            // Repeated calls while shown do nothing.
            if (anchor == null || popup.isShowing()) {
                return;
            }
            // Offsets taken now would be wrong, so it waits for a layout; removing first keeps a
            // single registration however often show is called.
            if (anchor.getWindowToken() == null || anchor.getWidth() == 0) {
                anchor.removeOnLayoutChangeListener(laidOut);
                anchor.addOnLayoutChangeListener(laidOut);
                return;
            }
            View content = popup.getContentView();
            // Measured without limits to get the bubble's natural size before placing it.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int x = 0;
            int y = 0;
            // Offsets start from the anchor's bottom-left corner, where showAsDropDown puts the
            // tip; e.g. for TOP with anchor height 40 and tip height 60, y = -100 sets the tip's
            // bottom on the anchor's top.
            switch (builder.gravity) {
                case TOP:
                    y = -anchor.getHeight() - h;
                    break;
                case LEFT:
                    // The tip's right edge meets the anchor's left edge, tops aligned.
                    x = -w;
                    y = -anchor.getHeight();
                    break;
                case RIGHT:
                    x = anchor.getWidth();
                    y = -anchor.getHeight();
                    break;
                case CENTER:
                    // E.g. anchor 100x40 and tip 60x20: x = 20, y = -30, so the tip spans 10..30
                    // inside the anchor's 0..40.
                    x = (anchor.getWidth() - w) / 2;
                    y = -(anchor.getHeight() + h) / 2;
                    break;
                default:
                    // BOTTOM: centred horizontally, just below the anchor.
                    x = (anchor.getWidth() - w) / 2;
                    break;
            }
            if (builder.fitToScreen) {
                // moved along so the whole tip stays inside the screen
                int[] at = new int[2];
                anchor.getLocationOnScreen(at);
                android.util.DisplayMetrics screen = anchor.getResources().getDisplayMetrics();
                // at[0] is the anchor's left edge on screen, so x lies between the screen's left
                // edge and the offset that puts the tip's right edge on the screen's right, e.g.
                // anchor at 900, screen 1080, tip 300: x at most -120.
                x = Math.max(-at[0], Math.min(x, screen.widthPixels - w - at[0]));
                int below = at[1] + anchor.getHeight();
                // The same vertically, measured from the anchor's bottom edge, where y = 0 places
                // the tip.
                y = Math.max(-below, Math.min(y, screen.heightPixels - h - below));
            }
            // TOP | START makes x count from the anchor's left edge.
            popup.showAsDropDown(anchor, x, y, android.view.Gravity.TOP | android.view.Gravity.START);
            ToolTipUtils.log("Tooltip", android.util.Log.DEBUG, "show %s", builder.text);
            if (builder.showDuration > 0) {
                // Timed close; a show after remove posts a new one.
                handler.postDelayed(this::remove, builder.showDuration);
            }
        }

        @Override
        public void remove() {
            handler.removeCallbacksAndMessages(null);
            if (builder.anchor != null) {
                // Ends any wait for a layout, so a removed tip does not show up later.
                builder.anchor.removeOnLayoutChangeListener(laidOut);
            }
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }

        @Override
        public boolean isShown() {
            return popup.isShowing();
        }
    }
}
