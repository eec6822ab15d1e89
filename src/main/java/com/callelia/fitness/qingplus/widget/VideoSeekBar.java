package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The video player's seek bar. Besides the progress it marks the nodes of the video (the start of
 * each action), given as rates of the whole length (0..1), with a small dot on the track.
 */
public class VideoSeekBar extends AppCompatSeekBar {

    private final List<Float> nodeRates = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nodePaint.setColor(Color.WHITE);
    }

    public void setNodeData(List<Float> rates) {
        nodeRates.clear();
        if (rates != null) {
            nodeRates.addAll(rates);
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float radius = Math.max(2f, getHeight() / 10f);
        for (Float rate : nodeRates) {
            canvas.drawCircle(getPaddingLeft() + width * rate, cy, radius, nodePaint);
        }
    }
}
