/*
 * Shows no screen of its own: onCreate always finishes, after optionally forwarding to the upgrade
 * page.
 */
package com.callelia.fitness.ui.find.mydevice.doov;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 点击固件升级通知时打开：应用已在运行时回到原来的页面，否则打开手表升级页。
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTaskRoot is true only when this is the first activity in its task, and only then are
        // the notification's extras copied onto the upgrade page.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, DeviceUpgradeActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        finish();
    }
}
