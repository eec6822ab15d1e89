/*
 * Shows the stack trace that CustomActivityOnCrash put into the launching Intent and lets the user
 * copy it. It offers one button that either restarts the app or closes it. Which action the button
 * takes depends on whether the Intent names a restart activity. The event listener from the same
 * Intent is passed to whichever call the button makes.
 */
package com.callelia.fitness.qingplus.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ClipboardUtils;

/**
 * 异常捕获界面
 */

public class CrashActivity extends BaseActivity {
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Hiding the left control gives the title bar no way back from the error page.
        mTitleBar.setLeftVisible(false);
        mTitleBar.setTitleMainText("轻加错误信息");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The trace, the restart class and the event listener are all read from the Intent that
        // started this screen.
        final String errorString = CustomActivityOnCrash.getStackTraceFromIntent(
                getIntent());

        TextView textView = (TextView) findViewById(R.id.crash_error_details_text);
        //设置异常详情
        textView.setText(errorString);

        Button restartButton = (Button) findViewById(R.id.crash_error_restart_button);
        Button MoreInfoButton = (Button) findViewById(R.id.crash_error_copy_button);

        MoreInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace is read from the Intent again on each click instead of reusing
                // errorString; both come from the same Intent.
                ClipboardUtils.copyText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent())
                        .toString());
                ToastUtils.showShort("复制成功");
            }
        });
        final Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(
                getIntent());
        final CustomActivityOnCrash.EventListener eventListener = CustomActivityOnCrash.getEventListenerFromIntent(getIntent());

        // With a null restart class the button closes the app instead, and its text stays as the
        // layout sets it.
        if (restartActivityClass != null) {
            restartButton.setText("重启App");
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CrashActivity.this, restartActivityClass);
                    // The new Intent targets the restart activity, and the same listener read from
                    // the crash Intent is handed to the library with it.
                    CustomActivityOnCrash.restartApplicationWithIntent(CrashActivity.this, intent, eventListener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing also passes on the listener from the crash Intent.
                    CustomActivityOnCrash.closeApplication(CrashActivity.this, eventListener);
                }
            });
        }
    }
}
