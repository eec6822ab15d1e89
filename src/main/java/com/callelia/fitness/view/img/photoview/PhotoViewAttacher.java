package com.callelia.fitness.view.img.photoview;

import android.widget.ImageView;

/**
 * The served PhotoView library's attacher under the name the app's screens use.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    /** 点击图片(含图片外的空白处)时回调, x和y为点击位置 */
    public interface OnViewTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    }
}
