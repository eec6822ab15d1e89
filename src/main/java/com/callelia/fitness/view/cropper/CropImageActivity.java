/*
 * Lets the user crop an image, read from the intent's "path" extra, at a fixed aspect ratio, and
 * returns the path of the saved crop. The ok button passes the cropped bitmap to
 * PhotoUtils.saveCompressedBitmap, which reports back through onFinish with the file path; that
 * path is sent back as RESULT_OK. Cancel and back return RESULT_CANCELED. The view fields are
 * assigned by CropImageActivity_ViewBinding, which also routes their clicks to onClick.
 */
package com.callelia.fitness.view.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.edmodo.cropper.CropImageView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class CropImageActivity extends BaseActivity implements PhotoUtils.CompressBitmapListener {

    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    CropImageView crop_image;
    TextView cancle_text;
    TextView ok_btn;
    Button roate_btn;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    private String mPath;
    /**
     * This bitmap is decoded only to check that the path yields an image, and it is recycled in
     * onDestroy; the crop view is given a separate getZoomBitmap result.
     */
    private Bitmap srcBitmap;

    private boolean isTags;

    /**
     * A result returned with this request code has its path forwarded by onActivityResult as this
     * activity's own result.
     */
    private final static int TAGS_CODE = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_image;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            isTags = intent.getBooleanExtra("isTags",false);

            mPath= intent.getStringExtra("path");
            srcBitmap = PhotoUtils.getZoomBitmap(mPath);

            if (srcBitmap != null){
                crop_image.setImageBitmap(PhotoUtils.getZoomBitmap(mPath));
                crop_image.setFixedAspectRatio(true);
            }
        }

        roate_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle_text:
                /**
                 * 取消
                 */
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.ok_btn:
                /**
                 * 确定
                 */

                if (srcBitmap == null){
                    // An unreadable source image finishes without setting a result, so the caller
                    // receives the default RESULT_CANCELED.
                    ToastUtils.showShort("你选择的图片出错啦，请重新选择！");
                    finish();

                }else {
                    Bitmap mBitmap = crop_image.getCroppedImage();

                    // A null crop leaves the screen open and sets no result.
                    if (mBitmap == null) return;

                    // This activity is the listener, so completion arrives in onFinish with the
                    // file path, or in onError, which does nothing and leaves the screen open.
                    PhotoUtils.saveCompressedBitmap(mBitmap, this);
                }

                break;

            case R.id.roate_btn:
                /**
                 * 旋转
                 */
                if (srcBitmap == null) {
                    ToastUtils.showShort("你选择的图片出错啦，请重新选择！");
                    finish();

                }else {
                    // Each tap turns the image a further 90 degrees.
                    crop_image.rotateImage(90);
                }

                break;
        }
    }

    @Override
    public void onFinish(String cropPath) {
        Intent data = new Intent();
        data.putExtra("path", cropPath);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (srcBitmap != null && !srcBitmap.isRecycled()){
            srcBitmap.recycle();
            srcBitmap = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are forwarded; any other result leaves this screen open.
        if (requestCode == TAGS_CODE && data != null){
            String path = data.getStringExtra("path");
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


}
