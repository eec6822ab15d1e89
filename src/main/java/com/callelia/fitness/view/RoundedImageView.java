package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image clipped to a circle, or to a rounded rectangle once a corner radius is set. */
public class RoundedImageView extends ImageView {

    private final Path clip = new Path();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The corner radius given as a dimension resource. */
    public void setCornerRadius(int dimenId) {
        cornerRadius = getResources().getDimension(dimenId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        if (cornerRadius > 0) {
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
