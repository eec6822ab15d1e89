/*
 * A horizontal scroll view that draws a progress dot, highlight lines and weight hints over stage
 * views supplied by the caller, and animates the dot hopping from one stage to another.
 * drawBaseStageCircleAndLine stores the child views and the starting dot position.
 * createJumpAnimation or createLoopAnimation then builds animators that move moveX/moveY along
 * parabolas held in curveA/B/C. smoothScrollToCurrentStage scrolls to a given offset and, when
 * done, starts whichever animators are set. Every animator update calls postInvalidate, so draw
 * repaints the dot and lines from the shared fields each frame.
 */
package com.callelia.fitness.ui.slim.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SmoothScrollHorizontalScrollView extends HorizontalScrollView {

    /**
     * Each stage step is one line view plus one point view, 120 + 10 = 130 dp, which
     * createJumpAnimation multiplies by the number of stages to jump.
     */
    private final int VIEW_WIDTH_DP = 120;
    private final int POINT_WIDTH_DP = 10;

    Scroller mScroller;
    Paint circlePaint;
    Paint linePaint;
    Paint stopLinePaint;
    Paint textPaint;
    ValueAnimator translateXAnim;
    ValueAnimator translateYAnim;
    ValueAnimator backgroundAnim;

    /**
     * Stage numbers are 1-based: lineViews, pointViews, images and textViews are read at
     * currentStage - 1 for the current stage.
     */
    int currentStage;
    int upgradeStage;

    List<View> lineViews;
    List<View> pointViews;
    List<ImageView> images;
    List<TextView> textViews;
    int[] imagesDrawableId = new int[]{
            R.drawable.slim_plan_stage_1_shiying,
            R.drawable.slim_plan_stage_2_rumen,
            R.drawable.slim_plan_stage_3_ranzhi,
            R.drawable.slim_plan_stage_4_jiasu,
            R.drawable.slim_plan_stage_5_quxian,
            R.drawable.slim_plan_stage_6_yishou
    };

    /**
     * Starting at -1 keeps draw from painting anything until drawBaseStageCircleAndLine sets
     * positive coordinates.
     */
    private float initX = -1f;
    private float initY = -1f;
    private float moveX = -1f;
    private float moveY = -1f;
    float radius;

    /**
     * Coefficients of y = a*x^2 + b*x + c written by calculateABC and read by getCurveY, so each
     * animator uses whichever curve was computed last before its frames run.
     */
    float curveA;
    float curveB;
    float curveC;

    /**
     * Start point of the next phase of the loop animation, copied from moveX/moveY when the
     * previous phase ends.
     */
    float tempX;
    float tempY;
    //跳跃表效果时其数组位置
    int lineViewPosition;

    /**
     * Set when the loop animation's first arc ends; draw then adds a vertical line above the
     * current point view.
     */
    boolean isShowStopLine;
    private String animationType;

    //提示体重值
    double[] hintWeightValues;

    Context context;

    //---------public function---------

    public SmoothScrollHorizontalScrollView(Context context) {
        // All three constructors set the 5 dp dot radius before init builds the paints.
        super(context);
        radius = DisplayUtils.dip2px(getContext(), 5f);
        init();
    }

    public SmoothScrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtils.dip2px(getContext(), 5f);
        init();
    }

    public SmoothScrollHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DisplayUtils.dip2px(getContext(), 5f);
        init();
    }

    private void init(){
        mScroller = new Scroller(getContext());

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#E8A387"));
        circlePaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E8A387"));
        linePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 2f));
        linePaint.setAntiAlias(true);

        stopLinePaint = new Paint();
        stopLinePaint.setColor(Color.parseColor("#E8A387"));
        stopLinePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 1f));
        stopLinePaint.setAntiAlias(true);

        // Centre alignment makes the x passed to drawText the horizontal middle of the text.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.dip2px(getContext(), 16f));
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 绘制在所有stop间上需要显示的文字的
     * @param canvas
     */
    private void drawWeightText(Canvas canvas){
        float hintWeightTextX;
        float hintWeightTextY;

        // Half the text size is used as the x offset from the point view's left edge for each
        // hint.
        float pointViewHalfWidth = textPaint.getTextSize() / 2f;

        for (int i = 0; i < hintWeightValues.length; i++) {
            // Hint i belongs to point view i + 2, so pointViews needs at least
            // hintWeightValues.length + 2 entries.
            View pointView = pointViews.get(i + 2);
            hintWeightTextX = pointView.getX() + pointViewHalfWidth;
            // The baseline sits below the point by its bottom plus its own height plus 10 dp.
            hintWeightTextY = pointView.getBottom() + pointView.getHeight() + DisplayUtils.dip2px(getContext(), 10);
            canvas.drawText(String.valueOf(hintWeightValues[i]), hintWeightTextX, hintWeightTextY, textPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing is overlaid until drawBaseStageCircleAndLine has given a start point with both
        // coordinates above zero.
        if (initX > 0 && initY > 0) {
            canvas.save();
            canvas.drawCircle(moveX, moveY, radius, circlePaint);
            //----绘制提示体重文字-----
            drawWeightText(canvas);

            //初始状态是阶梯表式效果
            if (initX == moveX && initY == moveY && !"LOOP_SCHEMA".equals(animationType)) {
                // While the dot has not moved (and the type is not LOOP_SCHEMA), only the current
                // stage's line is highlighted, 1 dp below its top.
                View lineView = lineViews.get(currentStage - 1);
                float startX = lineView.getX();
                float endX = startX + lineView.getWidth();
                float startY = lineView.getY() + DisplayUtils.dip2px(getContext(), 1);
                canvas.drawLine(startX, startY, endX, startY, linePaint);
            }

            //跳跃表效果时
            else if (animationType.equals("JUMP_SCHEMA")) {
                // Displacement is how far the dot has travelled from its start. It is split into
                // segments of one line plus one point width.
                float displacement = (moveX-initX);
                // Example: line width 300 px and point width 30 px give totalWidth 330; a
                // displacement of 400 falls in the second band, so lineViewPosition becomes 1.
                float totalWidth = lineViews.get(1).getWidth() + pointViews.get(1).getWidth();
                if (displacement < totalWidth){
                    lineViewPosition = 0;
                }else if (displacement <= totalWidth*2 && displacement > totalWidth) {
                    lineViewPosition = 1;
                }else if (displacement <= totalWidth*3 && displacement > totalWidth*2){
                    lineViewPosition = 2;
                }else if (displacement <= totalWidth*4 && displacement > totalWidth*3){
                    lineViewPosition = 3;
                }


                // The trailing line, the leading line and the point between them move forward one
                // stage per segment crossed, so lineViews must reach index currentStage +
                // lineViewPosition.
                View startLineView = lineViews.get(currentStage - 1 + lineViewPosition);
                View endLineView = lineViews.get(currentStage + lineViewPosition);
                View pointView = pointViews.get(currentStage - 1 + lineViewPosition);

                float startY = startLineView.getY() + DisplayUtils.dip2px(getContext(), 1);
                // Keeps only the part inside the current segment: in the example above, 400 - 330
                // * 1 = 70 px.
                displacement = displacement - totalWidth * lineViewPosition;

                //文字的颜色效果
                if (moveX >= pointView.getX() && moveX <= pointView.getWidth() + pointView.getX()){
                    textViews.get(currentStage - 1 + lineViewPosition).setTextColor(Color.parseColor("#000000"));
                    textViews.get(currentStage + lineViewPosition).setTextColor(Color.parseColor("#E8A387"));
                }

                //First line
                if (startLineView.getX() + displacement < startLineView.getX() + startLineView.getWidth()) {
                    canvas.drawLine(startLineView.getX() + displacement, startY, startLineView.getX() + startLineView.getWidth(), startY, linePaint);
                }

                //Second line
                if (endLineView.getX() + displacement < endLineView.getX() + endLineView.getWidth()) {
                    canvas.drawLine(endLineView.getX(), startY, endLineView.getX() +displacement, startY, linePaint);
                }else {
                    canvas.drawLine(endLineView.getX(), startY, endLineView.getX() + endLineView.getWidth(), startY, linePaint);
                }
            }

            //非初始状态，大范围变化时是线了解效果，小范围移动时是线的移动效果
            else {
                // Used for the loop type, and for any type other than JUMP_SCHEMA once the dot has
                // moved: the current line stays fully highlighted.
                View lineView = lineViews.get(currentStage - 1);
                float startY = lineView.getY() + DisplayUtils.dip2px(getContext(), 1);
                canvas.drawLine(lineView.getX(), startY, lineView.getX() + lineView.getWidth(), startY, linePaint);

                View pointView = pointViews.get(currentStage - 1);
                // The stop line rises 78 dp from the top of the current point view, through its
                // horizontal centre.
                if (isShowStopLine) {
                    float startX = pointView.getX() + pointView.getWidth() / 2;
                    startY = pointView.getY();
                    float stopY = startY - DisplayUtils.dip2px(getContext(), 78);
                    canvas.drawLine(startX, startY, startX, stopY, stopLinePaint);

                }
            }

            canvas.restore();
        }
    }

    public void createJumpAnimation() {

        // Example: from stage 2 to stage 4 gives paddingX = 2 * 130 = 260 dp and paddingY = 60 +
        // 12 = 72, with durations 500 + 400 ms for the dot and 800 + 400 ms for the scroll.
        int paddingX = (upgradeStage - currentStage) * (VIEW_WIDTH_DP + POINT_WIDTH_DP);
        int paddingY = 60 + (upgradeStage - currentStage) * 6;
        long translateXAnimDuration = 500;
        long translateBackgroundAnimDuration = 800;
        long durationOffset = 200;
        lineViewPosition = 0;

        float[][] points = new float[3][];
        points[0] = new float[]{0, 0};
        points[1] = new float[]{DisplayUtils.dip2px(getContext(), paddingX), 0};
        // Roots at 0 and the full travel, with the peak at half the travel and half of paddingY
        // high. Integer division makes 72 / 2 = 36 dp; draw subtracts the curve so the dot rises.
        points[2] = new float[]{DisplayUtils.dip2px(getContext(), paddingX / 2f), DisplayUtils.dip2px(getContext(), paddingY / 2)};
        calculateABC(points);

        final List<ImageView> scaleImageViewList = new ArrayList<>();
        final List<Integer> imageDrawableList = new ArrayList<>();
        Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_stage_icon_scale);
        // Collects the icons of every stage being passed, from currentStage up to upgradeStage -
        // 1, with their drawables at the same list positions. Each is tagged false until the dot
        // reaches it.
        for (int i = 0; i < (upgradeStage - currentStage); i++) {
            ImageView imageView = images.get(currentStage - 1 + i);
            imageView.setTag(false);
            scaleImageViewList.add(imageView);
            imageDrawableList.add(imagesDrawableId[currentStage - 1 + i]);
        }
        scaleAnimation.setDuration(200);

        translateXAnim = ValueAnimator.ofFloat(0, DisplayUtils.dip2px(getContext(), paddingX));
        translateXAnim.setDuration(translateXAnimDuration + (upgradeStage - currentStage) * durationOffset);
        translateXAnim.setInterpolator(new LinearInterpolator());
        translateXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                moveX = initX + value;
                moveY = initY - getCurveY(value);

                for (int i = 0; i < scaleImageViewList.size(); i++) {
                    ImageView imageView = scaleImageViewList.get(i);
                    // The tag makes each icon start the shared scale animation once, the first
                    // frame the dot's x passes the icon's x.
                    if (moveX > imageView.getX() && (Boolean) imageView.getTag() == false) {
                        imageView.startAnimation(scaleAnimation);
                        imageView.setTag(true);
                    }
                }

                postInvalidate();
            }
        });

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // When the scale animation ends, every icon already reached gets its drawable
                // decoded at half resolution (inSampleSize 2).
                for (int i = 0; i < scaleImageViewList.size(); i++) {
                    ImageView imageView = scaleImageViewList.get(i);

                    if ((Boolean) imageView.getTag() == true) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imageDrawableList.get(i), options);
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        View currentLineView = lineViews.get(currentStage - 1);
        View upgradeLineView = lineViews.get(upgradeStage - 1);
        // Scroll offset that centres a line view on screen. Example: a screen 1080 px wide with a
        // line at x 1500 and width 360 gives 1500 - (1080 - 360) / 2 = 1140.
        final int fromXValue = (int) (currentLineView.getX() - (DisplayUtils.getScreenWidth(getContext()) - currentLineView.getWidth()) / 2);
        final int toXValue = (int) (upgradeLineView.getX() - (DisplayUtils.getScreenWidth(getContext()) - upgradeLineView.getWidth()) / 2);

        backgroundAnim = ValueAnimator.ofFloat(0, toXValue - fromXValue);
        backgroundAnim.setDuration(translateBackgroundAnimDuration + (upgradeStage - currentStage) * durationOffset);
        backgroundAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        backgroundAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                scrollTo(fromXValue + (int) value, 0);
            }
        });
        // The scroll animator is 300 ms longer than the dot animator for every stage count, so
        // this end callback comes after the dot has landed when both start together.
        backgroundAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null)
                    animationEndListener.onAnimationEnd();
            }
        });
    }

    public void createLoopAnimation() {
        isShowStopLine = false;
        int paddingX = 60;

        long translateXAnimDuration = 400;

        // Final small hop: a 30 dp move to the left peaking 12 dp high halfway. Its curve is
        // computed only when the downward phase ends, because the coefficient fields are shared.
        float[][] points1 = new float[3][];
        points1[0] = new float[]{0, 0};
        points1[1] = new float[]{-DisplayUtils.dip2px(getContext(), 30), 0};
        points1[2] = new float[]{-DisplayUtils.dip2px(getContext(), 15), DisplayUtils.dip2px(getContext(), 12)};

        final ValueAnimator bounceXAnim = ValueAnimator.ofFloat(0, DisplayUtils.dip2px(getContext(), 30));
        bounceXAnim.setDuration(translateXAnimDuration * 1);
        bounceXAnim.setInterpolator(new LinearInterpolator());
        bounceXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                moveX = tempX - value;
                moveY = tempY - getCurveY(-value);
                postInvalidate();
            }
        });

        bounceXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null)
                    animationEndListener.onAnimationEnd();
            }
        });

        // These three points lie on one line (slope 40/24 on both sides of the origin), so
        // calculateABC yields curveA = 0 and this phase moves in a straight line.
        float[][] points = new float[3][];
        points[0] = new float[]{0, 0};
        points[1] = new float[]{-DisplayUtils.dip2px(getContext(), 24), -DisplayUtils.dip2px(getContext(), 40)};
        points[2] = new float[]{DisplayUtils.dip2px(getContext(), 24), DisplayUtils.dip2px(getContext(), 40)};

        final ValueAnimator downXAnim = ValueAnimator.ofFloat(0, DisplayUtils.dip2px(getContext(), 24));
        downXAnim.setDuration(300);
        downXAnim.setInterpolator(new LinearInterpolator());
        downXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                moveX = tempX - value;
                // Taking the absolute value makes the dot go down by about 40 dp while it moves 24
                // dp to the left.
                moveY = tempY + Math.abs(getCurveY(-value));
                postInvalidate();
            }
        });

        downXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tempX = moveX;
                tempY = moveY;

                calculateABC(points1);
                bounceXAnim.start();
            }
        });

        // First arc: roots at 0 and 120 dp with a 40 dp peak at 60 dp. The animator stops at 60
        // dp, so the dot ends at the top of the arc.
        float[][] points2 = new float[3][];
        points2[0] = new float[]{0, 0};
        points2[1] = new float[]{DisplayUtils.dip2px(getContext(), VIEW_WIDTH_DP), 0};
        points2[2] = new float[]{DisplayUtils.dip2px(getContext(), paddingX), DisplayUtils.dip2px(getContext(), 40)};
        calculateABC(points2);

        translateXAnim = ValueAnimator.ofFloat(0, DisplayUtils.dip2px(getContext(), paddingX));
        translateXAnim.setInterpolator(new LinearInterpolator());
        translateXAnim.setDuration(400);
        translateXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                moveX = initX + value;
                moveY = initY - getCurveY(value);
                postInvalidate();
            }
        });

        // The phases run in a chain: arc up, then the straight drop via downXAnim, then
        // bounceXAnim. Each one stores its end point in tempX/tempY and computes the next curve.
        translateXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowStopLine = true;
                tempX = moveX;
                tempY = moveY;

                calculateABC(points);
                downXAnim.start();
            }
        });
    }

    /**
     * Stores everything draw and the create methods read. It must be called before them, with x
     * and y above zero, or draw stays empty.
     */
    public void drawBaseStageCircleAndLine(Context context, int currentStage, int upgradeStage, String animationType,float x, float y, List<View> lineViews, List<View> pointViews, List<ImageView> images, List<TextView> textViews, double[] hintWeightValues) {
        this.context = context;
        this.initX = x;
        this.initY = y;
        this.animationType = animationType;
        this.moveX = x;
        this.moveY = y;
        this.currentStage = currentStage;
        this.upgradeStage = upgradeStage;
        this.lineViews = lineViews;
        this.pointViews = pointViews;
        this.images = images;
        this.textViews = textViews;
        this.hintWeightValues = hintWeightValues;

        // Setting moveX/moveY equal to initX/initY puts draw into its resting branch for non-loop
        // types.
        postInvalidate();

    }

    public void slowScrollTo(int destX){
        int scrollX = getScrollX();
        int delta = destX - scrollX;//1500毫秒内滑向destX

        // Scroller only produces positions over 1500 ms; invalidate starts the computeScroll calls
        // that apply them.
        mScroller.startScroll(scrollX,0,delta,0,1500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current position and asks for another frame until it
        // finishes. Only then does HorizontalScrollView's own computeScroll run.
        if(mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(),mScroller.getCurrY());
            postInvalidate();
        } else {
            super.computeScroll();
        }
    }

    /*
    如果toBer在当前滚动位置左侧,则向左往反方向滑动,反之向右滑动
     */
    public void smoothScrollToCurrentStage(int toBer){
        final int fromXValue = getScrollX();
        final int scrollX = toBer - fromXValue;

        // The animator always counts up from 0 to the distance, and the sign of scrollX decides
        // the direction. Example: scroll at 500 and toBer 200 gives scrollX -300, so the offset
        // runs from 500 down to 200.
        ValueAnimator animation = ValueAnimator.ofFloat(0,Math.abs(scrollX));
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                int destIdx;
                if (scrollX>0){
                    destIdx = (int) (fromXValue + value);
                }else {
                    destIdx = (int) (fromXValue - value);
                }
                scrollTo(destIdx, 0);

            }
        });
        // Starts whichever prepared animators are non-null, so one of the create methods must run
        // first for the dot to move.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (translateXAnim != null)
                    translateXAnim.start();
                if (translateYAnim != null)
                    translateYAnim.start();
                if (backgroundAnim != null)
                    backgroundAnim.start();
            }
        });
        animation.start();

    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    AnimationEndListener animationEndListener;

    /**
     * Invoked at the end of the scroll animator in jump mode and at the end of the final hop in
     * loop mode.
     */
    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    @Override
    public void clearAnimation() {
        // Only drops the three references, so a later smoothScrollToCurrentStage starts none of
        // them. Running animators are not cancelled here.
        translateXAnim = null;
        translateYAnim = null;
        backgroundAnim = null;
    }

    //private functions

    private float getCurveY(float x) {
        // Evaluates the parabola from the most recent calculateABC call.
        return curveA * x * x + curveB * x + curveC;
    }


    // 由三点求抛物线 y = a*x^2 + b*x + c 的系数
    private void calculateABC(float[][] points) {
        float x1 = points[0][0];
        float y1 = points[0][1];
        float x2 = points[1][0];
        float y2 = points[1][1];
        float x3 = points[2][0];
        float y3 = points[2][1];
        // The three x values must differ, or the denominator is zero. Example: points (0,0),
        // (4,0), (2,2) give numerator -8 and denominator 16, so a = -0.5.
        curveA = ((x2 - x3) * y1 + (x3 - x1) * y2 + (x1 - x2) * y3)
                / (x1 * x1 * (x2 - x3) + x2 * x2 * (x3 - x1) + x3 * x3 * (x1 - x2));

        // Continuing the example: b = 0 - (-0.5) * (0 + 4) = 2 and c = 0, so y = -0.5x^2 + 2x,
        // which is 2 at x = 2.
        curveB = (y1 - y2) / (x1 - x2) - curveA * (x1 + x2);
        curveC = y1 - x1 * x1 * curveA - curveB * x1;
    }

}
