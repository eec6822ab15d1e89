/*
 * Takes the user through drawing a gesture pattern twice. Each finished drawing reaches
 * onPatternDrawn, which handles four cases. A drawing that is too short shows an error. The first
 * valid drawing is kept as a string and the view is cleared. A matching second drawing is saved
 * through the app's LockPatternUtils, then the config flag is written and the screen closes. A
 * mismatch or a failed save returns to the first step. Errors show in red and the pattern clears
 * after one second, unless the user starts drawing again first.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.view.LockPatternView;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;

import java.util.List;

/**
 * 创建手势密码: the pattern (at least four cells) is drawn twice; when both agree it is saved and
 * "gesture_password" turns "1", so the app asks for it from then on.
 */
public class CreateGesturePasswordActivity extends BaseActivity {

    /**
     * For example, a three-cell drawing is rejected and repeats the current step; mFirstPattern is
     * left as it was.
     */
    static final int MIN_CELLS = 4;

    private LockPatternView mLockPatternView;
    private TextView mHeadTextView;
    /** The first drawing, as LockPatternView.patternToString gives it; null before it. */
    private String mFirstPattern;

    @Override
    protected int getLayoutId() {
        return R.layout.gesturepassword_create;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("设置手势密码");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mHeadTextView = (TextView) findViewById(R.id.gesturepwd_create_text);
        mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        mLockPatternView.setTactileFeedbackEnabled(true);
        mLockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // A new drawing cancels any pending delayed clear, so that clear cannot wipe the
                // pattern being drawn.
                mLockPatternView.removeCallbacks(mClearPatternRunnable);
            }

            @Override
            public void onPatternCleared() {
                mLockPatternView.removeCallbacks(mClearPatternRunnable);
            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                onPatternDrawn(pattern);
            }
        });
    }

    /**
     * A single shared instance, so removeCallbacks cancels exactly what showWrong posted.
     */
    private final Runnable mClearPatternRunnable = () -> mLockPatternView.clearPattern();

    private void onPatternDrawn(List<LockPatternView.Cell> pattern) {
        if (pattern.size() < MIN_CELLS) {
            showWrong("至少连接" + MIN_CELLS + "个点，请重新绘制");
            return;
        }
        String drawn = LockPatternView.patternToString(pattern);
        if (mFirstPattern == null) {
            mFirstPattern = drawn;
            // Resets the heading colour that showWrong may have turned red.
            mHeadTextView.setTextColor(Color.BLACK);
            mHeadTextView.setText("请再次绘制手势密码");
            mLockPatternView.clearPattern();
        } else if (mFirstPattern.equals(drawn)) {
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            try {
                ApplicationEx.getInstance().getLockPatternUtils().saveLockPattern(pattern);
            } catch (IllegalStateException e) {
                mFirstPattern = null;
                showWrong("手势密码保存失败，请重新绘制");
                return;
            }
            // Written only after saveLockPattern returns normally, so here the flag follows a
            // successful save.
            ApplicationEx.getInstance().setAppConfig("gesture_password", "1");
            ToastUtil.show("手势密码设置成功");
            finish();
        } else {
            // A mismatch discards the first drawing as well, so the user repeats both steps.
            mFirstPattern = null;
            showWrong("与上次绘制不一致，请重新绘制");
        }
    }

    private void showWrong(String message) {
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mHeadTextView.setTextColor(Color.rgb(0xE5, 0, 0)); // 4.6:1 on the light page
        mHeadTextView.setText(message);
        // Leaves the rejected pattern on screen for one second, then clears it.
        mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
    }
}
