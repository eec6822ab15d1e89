package com.callelia.fitness.business.setting.zxing.android;

import android.app.Activity;
import android.os.Bundle;

import com.callelia.fitness.util.ToastUtil;

/**
 * Stand-in for the camera QR scanner (a device job that is not rebuilt here): it says that
 * scanning is not available and returns RESULT_CANCELED, so the caller's "nothing scanned" path
 * runs. A real scan returns the decoded text as the extra "codedContent".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.show("此设备不支持扫码");
        setResult(RESULT_CANCELED);
        finish();
    }
}
