package com.callelia.fitness.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical centre line in 3D (a card flip): half a turn in 800 ms, edge-on at 400 ms, where
 * callers swap the view's picture.
 */
public class Rotate3dAnimation extends Animation {

	private static final long DURATION = 800;

	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private Camera camera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** A flip of the view, not started. */
	public static Rotate3dAnimation getRoatationAnimation(View view) {
		Rotate3dAnimation rotation = new Rotate3dAnimation(0, 180, view.getWidth() / 2f, view.getHeight() / 2f);
		rotation.setDuration(DURATION);
		rotation.setInterpolator(new LinearInterpolator());
		return rotation;
	}

	/** Flips the view once. */
	public static void applyRotation(View view) {
		view.startAnimation(getRoatationAnimation(view));
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
