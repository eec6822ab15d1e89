/*
 * Shows a dietitian's QR code and WeChat id, both passed in as intent extras. launchActivity packs
 * the two strings into a bundle and starts the activity. init loads the QR code url into the image
 * view. onClick branches on the clicked view's id, either saving the shown bitmap to the device's
 * image store or copying the id to the clipboard.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.alveren.stcore.hepler.StImageUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * The dietitian's WeChat: the QR code to save to the gallery and the WeChat id to copy.
 */
public class ThinDietitianActivity extends BaseActivity {

    /**
     * launchActivity writes these keys, and init and onClick read them. If one side is renamed,
     * the value reads back as null.
     */
    private static final String KEY_QRCODE_URL = "qrcode_url";
    private static final String KEY_WEIXIN = "weixin";

    ImageView thin_dietitian_weixin_qrcode_iv;

    public static void launchActivity(String qrcodeUrl, String weixin) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_QRCODE_URL, qrcodeUrl);
        bundle.putString(KEY_WEIXIN, weixin);
        ActivityUtils.startActivity(bundle, ThinDietitianActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_dietitian;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StImageUtils.loadDefault(this, getIntent().getStringExtra(KEY_QRCODE_URL), thin_dietitian_weixin_qrcode_iv);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.thin_dietitian_save_qrcode_btn) {
            // Only a BitmapDrawable can be saved. If the image is not loaded yet or shows another
            // kind of drawable, the tap does nothing and no toast appears.
            if (thin_dietitian_weixin_qrcode_iv.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) thin_dietitian_weixin_qrcode_iv.getDrawable()).getBitmap();
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "dietitian_qrcode", null);
                showShortToast("二维码已保存到相册");
            }
        } else if (view.getId() == R.id.thin_dietitian_copy_weixin_btn) {
            // The id is read from the intent at click time, so it is exactly the string
            // launchActivity was given.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("weixin", getIntent().getStringExtra(KEY_WEIXIN)));
            showShortToast("微信号已复制");
        }
    }
}
