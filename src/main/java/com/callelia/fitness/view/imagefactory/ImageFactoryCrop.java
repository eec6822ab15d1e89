package com.callelia.fitness.view.imagefactory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.util.PhotoUtils;

/**
 * The crop page of ImageFactoryActivity: shows the picture in its view (an ImageView), turns it a
 * quarter to the right on Rotate, and cropAndSave gives its centred square.
 */
public class ImageFactoryCrop {

    private final Activity activity;
    private final ImageView imageView;
    private Bitmap bitmap;

    public ImageFactoryCrop(Activity activity, View contentView) {
        this.activity = activity;
        this.imageView = (ImageView) contentView;
    }

    public void init(String path, int screenWidth, int screenHeight) {
        bitmap = PhotoUtils.createBitmap(path, screenWidth, screenHeight);
        imageView.setImageBitmap(bitmap);
    }

    public void Rotate() {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        }
    }

    public Bitmap cropAndSave() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
