/*
 * Scroll container with a header view above its content that moves between two positions. Open is
 * scroll offset 0 with the header showing. Close is an offset equal to the header's measured
 * height. On release, onTouchEvent either springs a stretched header back or toggles the state.
 * open, close and reset drive the scroll through an ObjectAnimator on the "t" property, which
 * calls setT. While a finger or an animation is active, onScrollChanged keeps the header and
 * content translated; otherwise it snaps back to the closed offset. The activity passed to init is
 * read on open and on release to refresh its calendar title.
 */
package com.callelia.fitness.ui.find.datacenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.LogUtil;

public class PullLayout extends ScrollView {

    public enum Status {
        Open, Close;
    }

    /**
     * Null until the first open or close animation finishes, so isOpen reports false and toggle
     * opens until then.
     */
    private Status status;
    /**
     * Set by DOWN, MOVE and animation start, and cleared by UP and animation end. onScrollChanged
     * reads it to choose between translating the views and snapping back.
     */
    private boolean isTouchOrRunning; //是否停止（手指触摸，或动画在运行）
    /**
     * Header height measured after the first layout. It is the closed scroll offset and the base
     * height that pulling adds to.
     */
    private int range;
    /**
     * Finger Y at the start of the current pull. It is set on DOWN and refreshed on every move
     * made while not at the top, so the pull distance counts only from when the top is reached.
     */
    private float lastY = -1;
    /**
     * Last pull distance. It is 0 on moves away from the top, positive only while the header is
     * being stretched, and read on release to choose between reset and toggle.
     */
    private float detalY = -1;
    /**
     * Once set, onTouchEvent ignores every event until the next DOWN.
     */
    private boolean isActionCancel; //是否手势不连贯

    private View rl_top, ll_content;
    private int tvHeight, tvWidth;
    /**
     * The one animator shared by open, close and reset. Each starts a new animation only when this
     * one is absent or idle, so calls made during an animation do nothing.
     */
    private ObjectAnimator oa;
    private DataCenterActivity activity;

    private GestureDetector mGestureDetector;

    public PullLayout(Context context) {
        super(context);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until this is called, activity stays null and the calendar title updates are skipped.
     */
    public void init(DataCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVerticalScrollBarEnabled(false);
        rl_top = (View) findViewById(R.id.calendarAllView);
        ll_content = (View) findViewById(R.id.data_center_content);

        // The header's height is known only after layout. This listener measures it once, removes
        // itself, scrolls to the closed offset and pins the header's layout height to that value
        // so pulling can grow it from there.
        rl_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                range = rl_top.getHeight();
                //等于rl_top的height
                scrollTo(0, range);
                //把测量出tv的高度作为scrollview的一个页面高度
                rl_top.getLayoutParams().height = range;
            }
        });

        open();

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.e("onInterceptTouchEvent", ev.getAction() + "");
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the cancel flag and records where the pull starts.
                isActionCancel = false;
                isTouchOrRunning = true;
                lastY = ev.getY();
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_MOVE");
                break;
        }



        // Intercepts only when the ScrollView itself would and the detector reports a scroll.
        // YScrollDetector agrees only when the vertical distance exceeds the horizontal one, so
        // sideways drags still reach the children.
        result = super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);

        LogUtil.e("onInterceptTouchEvent",  result + "");
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.e("onTouchEvent", ev.getAction() + "");
        boolean result = false;

        // Touches during an animation are turned into an UP and the rest of the gesture is
        // dropped, so a finger cannot fight the animator.
        if (oa != null && oa.isRunning()) {
            ev.setAction(MotionEvent.ACTION_UP);
            isActionCancel = true;
        }

        if (isActionCancel && ev.getAction() != MotionEvent.ACTION_DOWN) {
            return result;
        }

        //多手指触摸，使用up替代,scrollView是否离开初始位置
        if (ev.getActionIndex() != 0 && getScrollY() < range) {
            ev.setAction(MotionEvent.ACTION_UP);
            isActionCancel = true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_UP:
                LogUtil.e("onTouchEvent", "up");
                isTouchOrRunning = false;
                // The header is at least partly visible on release, so the release is consumed
                // here and an animator takes over.
                if (getScrollY() < range) {
                    // detalY is positive only when the last move stretched the header at the top,
                    // so this springs the stretch back. Otherwise the release toggles open or
                    // closed.
                    if (detalY > 0) {
                        rl_top.setVisibility(View.VISIBLE);
                        if (activity != null && activity.mWeekDateLayout != null) {
                            activity.mCalendarDateText.setText(activity.curTitleDate);
                        }
                        reset();
                    } else {
                        toggle();
                    }
                    return true;
                } else {
                    // The header is fully scrolled out, so it is hidden and the ScrollView handles
                    // the release itself, including any fling.
                    rl_top.setVisibility(View.INVISIBLE);
                    if (activity != null) {
                        LinearLayout weekLayout = activity.mWeekDateLayout;

                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.e("onTouchEvent", "move");
                isTouchOrRunning = true;
                // Only at the very top does a downward drag stretch the header; anywhere else the
                // move is a normal scroll.
                if (getScrollY() != 0) {
                    detalY = 0;
                    lastY = ev.getY();
                    LogUtil.e("onTouchEvent", "getScrollY() != 0");
                } else {
                    detalY = ev.getY() - lastY;
                    if (detalY > 0) {
                        // The stretch is a fifth of the drag. Dragging 103 px gives (int) -103.0 =
                        // -103, then -103 / 5 = -20 in int division, so setT(-20) makes the header
                        // 20 px taller. Returning true keeps the ScrollView from scrolling as
                        // well.
                        setT((int) -detalY / 5);
                        return true;
                    }
                    LogUtil.e("onTouchEvent", "detalY = ev.getY() - lastY;" + "=" + detalY);
                }

                break;
        }
        return super.onTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Offsets past range mean the header is out of view and the content is scrolling normally,
        // so nothing is adjusted.
        if (t > range) {
            return;
        }
        // While a finger or animator is active, or at exactly range, the views follow the offset.
        // A settled offset below range is snapped to range, and that scroll re-enters here with t
        // equal to range.
        if (isTouchOrRunning || t == range) {
            animateScroll(t);
        } else {
            scrollTo(0, range);
        }
    }

    /**
     * Target of the animators' "t" property. Values of zero or below also resize the header: t =
     * -20 gives height range + 20, while t = 0 restores range. ScrollView clamps the scroll itself
     * at 0, so the negative part shows only as a taller header.
     */
    public void setT(int t) {
        scrollTo(0, t);
        if (t <= 0) {
            animatePull(t);
        }
    }

    /**
     * Reports a scroll only when its vertical step is larger than its horizontal one.
     */
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }


    /**
     * Translating the header by the offset keeps it visually in place while the content slides
     * over it. The content shifts by tvHeight times the fraction of range covered; for example,
     * range 400 and t 200 give a percent of 0.5.
     */
    private void animateScroll(int t) {
        float percent = (float) t / range;
        ViewHelper.setTranslationY(rl_top, t);
        ViewHelper.setTranslationY(ll_content, tvHeight * percent);
    }

    /**
     * Grows the header by -t and requests layout so the new height takes effect.
     */
    private void animatePull(int t) {
        rl_top.getLayoutParams().height = range - t;
        rl_top.requestLayout();
    }

    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }

    }

    public boolean isOpen() {
        return status == Status.Open;
    }

    /**
     * Springs a stretched header back by animating t from the current stretch, -detalY / 5, to 0
     * over 150 ms. status is left unchanged.
     */
    private void reset() {
        if (oa == null || !oa.isRunning()) {
            oa = ObjectAnimator.ofInt(this, "t", (int) -detalY / 5, 0);
            oa.setDuration(150);
            oa.start();
        }
    }

    public void close() {
        // Animates from the current offset to range over 250 ms with deceleration. The header is
        // hidden as soon as the animation starts, and status becomes Close only when it ends.
        if (oa == null || !oa.isRunning()) {
            oa = ObjectAnimator.ofInt(this, "t", getScrollY(), range);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isTouchOrRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isTouchOrRunning = false;
                    status = Status.Close;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            oa.setDuration(250);
            oa.start();
            rl_top.setVisibility(INVISIBLE);
            if (activity != null) {
                LinearLayout weekLayout = activity.mWeekDateLayout;
            }
        }
    }

    public void open() {
        if (oa == null || !oa.isRunning()) {
            //速度取决于隐藏view的高度
            oa = ObjectAnimator.ofInt(this, "t", getScrollY(), (int) (-getScrollY() / 2.2f), 0);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isTouchOrRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isTouchOrRunning = false;
                    status = Status.Open;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            oa.setDuration(400);
            oa.start();
            // The header is shown and the title refreshed right away, while status flips to Open
            // only when the animation ends.
            rl_top.setVisibility(VISIBLE);
            if (activity != null && activity.mWeekDateLayout != null) {
                activity.mCalendarDateText.setText(activity.curTitleDate);
            }
        }
    }


}
