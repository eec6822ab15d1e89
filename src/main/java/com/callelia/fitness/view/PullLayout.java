/*
 * A ScrollView with a calendar view above a content view: scrolling down by the calendar's height
 * hides it, and pulling down at the top stretches it. Touch handling calls scrollTo and setT
 * directly, while ObjectAnimator on property t runs open, close and snap-back through the same
 * setT. The flags isTouchOrRunning and isActionCancel tie the touch path to running animations.
 */
package com.callelia.fitness.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.LogUtil;

public class PullLayout extends ScrollView {

	private View rl_top;
	private View ll_content;
	private DataCenterActivity activity;

	private GestureDetector mGestureDetector;

	/**
	 * 上次触摸的Y坐标
	 */
	private float lastY = -1;
	/**
	 * 滑动的差距
	 */
	private float detalY = -1;

	/**
	 * One animator shared by open, close and reset; each starts only when none is running.
	 */
	private ObjectAnimator oa;

	/**
	 * 菜单的范围偏移量
	 */
	private int range;

	/**
	 * 内容顶部视图需要移除的高度
	 */
	private int tvHeight;

	/*** 是否有触摸 **/
	private boolean isTouchOrRunning;
	/*** 是可以取消touch事件 **/
	private boolean isActionCancel;

	public PullLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public void init(DataCenterActivity activity) {
		this.activity = activity;
	}

	public PullLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}

	public PullLayout(Context context){
		super(context);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.setVerticalScrollBarEnabled(false);
		rl_top = findViewById(R.id.calendarAllView);
		ll_content = findViewById(R.id.data_center_content);
		// The calendar height is only known after layout; the listener removes itself so this runs
		// once, hides the calendar by scrolling to range, and pins its height so animatePull can
		// stretch it from a known base.
		rl_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						range = rl_top.getHeight(); // 获取菜单布局的高度
						scrollTo(0, range);
						rl_top.getLayoutParams().height = range;
					}
				});
		// Starts the open animation as soon as inflation ends, before range is measured.
		open();
	}

	public enum Status {
		Open, Close
	}

	/**
	 * Null until an open or close animation ends, so isOpen is false at first.
	 */
	private Status status;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.e("onInterceptTouchEvent", "" + ev.getAction());

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 每次DOWN时，让它可以取消
                isActionCancel = false;
                // 如果有触摸，设置为滑动中
                isTouchOrRunning = true;
                lastY = ev.getY();
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.e("onInterceptTouchEvent", ev.getAction() + " ACTION_UP");
                break;

            default:
                break;
        }
        // Intercepts only when the ScrollView would and the detector sees a mostly vertical
        // scroll; because of &&, the detector is not fed when super declines.
        boolean isScroll = super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
		LogUtil.e("onInterceptTouchEvent", "" + isScroll);
		return isScroll;
    }

	@SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtil.e("onTouchEvent", "" + ev.getAction());
        // 判断滑动动画是否在执行，如果执行，就让onTOUCH事件无效
        if(oa != null && oa.isRunning())
        {
            ev.setAction(MotionEvent.ACTION_UP);
            // 滑动动画效果让Touch事件无效。
            isActionCancel = true;
        }
        
        // After a cancel, every event up to the next ACTION_DOWN is ignored and returns false.
        if(!isActionCancel || ev.getAction() == MotionEvent.ACTION_DOWN){
        	
        	// A second pointer while the calendar is partly visible turns the gesture into an up
        	// and cancels the rest of it.
        	if (ev.getActionIndex() != 0 && getScrollY() < range) {
        		ev.setAction(MotionEvent.ACTION_UP);
        		// Touch事件无效。
        		isActionCancel = true;
            }
        	
        	switch (ev.getAction()) {
        	case MotionEvent.ACTION_MOVE: // 移动
        		LogUtil.e("onTouchEvent", "move");
        		isTouchOrRunning = true;
        		// A pull starts only at the very top; until then lastY follows the finger, so the
        		// pull is measured from where the top was reached.
        		if (getScrollY() != 0) {
        			lastY = ev.getY();
        			detalY = 0;
        			LogUtil.e("onTouchEvent", "getScrollY() != 0");
        			break;
        		} else {
        			detalY = ev.getY() - lastY;
        			if (detalY > 0) {
        				// The drag is damped by 5: a 100 px finger move gives setT(-20), making
        				// the calendar 20 px taller than range.
        				setT((int) -detalY / 5);
        				return true;
        			} else {
        				LogUtil.e("onTouchEvent", "detalY = ev.getY() - lastY;=" + detalY);
        			}
        		}
        		break;
        	case MotionEvent.ACTION_UP: // 抬起
        		LogUtil.e("onTouchEvent", "up");
        		isTouchOrRunning = false;
        		// With the calendar not fully hidden, a release after a pull snaps the stretch
        		// back, and any other release opens or closes it fully. The event is consumed, so
        		// the ScrollView does not handle this up.
        		if (getScrollY() < range) { // 菜单仅出现一点点
        			if (detalY > 0) {
        				rl_top.setVisibility(View.VISIBLE);
        				if(activity != null && activity.mWeekDateLayout != null) {
        					activity.mCalendarDateText.setText(activity.curTitleDate);
        				}
        				reset();
        			} else {
        				toggle();
        			}
        			return true;
        		} else {// 菜单已完全收起
        			rl_top.setVisibility(View.INVISIBLE);
        			if(activity != null && activity.mWeekDateLayout != null) {
        			}
        		}
        		break;
        	}
        	
        	return super.onTouchEvent(ev);
        
        }
        
        return false;
    }
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no touch or animation active, a stop short of range snaps back to range; otherwise
		// the calendar follows the scroll.
		if (t <= range) {
			if ((!isTouchOrRunning) && t != range)
				this.scrollTo(0, range);
			else
				animateScroll(t);
		}
	}

	/**
	 * Setter for the animated property t: it scrolls to t, and for t of 0 or less also stretches
	 * the calendar by -t.
	 */
	public void setT(int t) {
		this.scrollTo(0, t);
		if (t <= 0)
			animatePull(t);
	}

	private void animateScroll(int t) {
		// f is the fraction of the calendar scrolled away, e.g. t 150 with range 300 gives 0.5.
		float f = (float) t / range;
		
		// Moving the calendar down by the scroll offset keeps it still on screen while the content
		// scrolls over it.
		ViewHelper.setTranslationY(rl_top, t);

		ViewHelper.setTranslationY(ll_content, tvHeight*f);
		
	}

	private void animatePull(int t) {
		// The height becomes range - t, e.g. t -20 with range 300 gives 320.
		rl_top.getLayoutParams().height = range - t;
		rl_top.requestLayout();
	}

	public void toggle() {
		if (isOpen()) {
			this.close();
		} else {
			this.open();
		}
	}

	public boolean isOpen() {
		return status == Status.Open;
	}

	private void reset() {
		if (oa == null || !oa.isRunning()) {
			// Animates t from the pull offset back to 0 in 150 ms, e.g. after a 100 px pull from
			// -20 to 0, shrinking the calendar back to range.
			oa = ObjectAnimator.ofInt(this, "t",
					new int[] { (int) -detalY / 5, 0 });
			oa.setDuration(150);
			oa.start();
		}
	}

	public void close() {
		if (oa == null || !oa.isRunning()) {

			oa = ObjectAnimator
					.ofInt(this, "t", new int[] { this.getScrollY(), range });
			oa.setInterpolator(new DecelerateInterpolator());
			oa.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					isTouchOrRunning = true;
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					isTouchOrRunning = false;
					status = Status.Close;
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			oa.setDuration(250);
			oa.start();

			rl_top.setVisibility(View.INVISIBLE);

			if(activity != null && activity.mWeekDateLayout != null) {
			}
		}

	}

	public void open() {
		if (oa == null || !oa.isRunning()) {

			// Three keyframes give an overshoot: from scroll 220, t goes to -100, stretching the
			// calendar by 100 px, then settles at 0.
			oa = ObjectAnimator.ofInt(this, "t", new int[] {
					this.getScrollY(), // 起始-- 最大位置
					(int) (-this.getScrollY() / 2.2f), 0 // Y坐标的终点位置
			});
			oa.setInterpolator(new DecelerateInterpolator());
			oa.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					isTouchOrRunning = true;
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					isTouchOrRunning = false;
					status = Status.Open;
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			oa.setDuration(400);
			oa.start();
			
			// The calendar title text is refreshed only when init supplied an activity.
			rl_top.setVisibility(View.VISIBLE);
			if(activity != null && activity.mWeekDateLayout != null) {
				activity.mCalendarDateText.setText(activity.curTitleDate);
			}
			
		}
	}
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
			// True when the scroll step is more vertical than horizontal.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
