package com.callelia.fitness.view.imagefactory;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.util.PhotoUtils;

/**
 * The filter page of ImageFactoryActivity: shows the picture in its view (an ImageView) and turns
 * it a quarter to the right on Rotate; getBitmap gives the picture as shown.
 */
public class ImageFactoryFliter {

    private final Activity activity;
    private final ImageView imageView;
    private Bitmap bitmap;

    public ImageFactoryFliter(Activity activity, View contentView) {
        this.activity = activity;
        this.imageView = (ImageView) contentView;
    }

    public void init(String path) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        bitmap = PhotoUtils.createBitmap(path, width, width);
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

    public Bitmap getBitmap() {
        return bitmap;
    }
}
