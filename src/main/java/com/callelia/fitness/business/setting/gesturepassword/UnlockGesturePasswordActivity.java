/*
 * Checks a drawn gesture against the stored lock pattern. The "type" extra selects the mode: in
 * the cancel mode a correct gesture removes the gesture password, and in the verify mode it opens
 * the main screen. Wrong patterns of four or more cells count as failures; after five, the pad
 * locks for about 30 seconds under a countdown. The "forget" link opens a dialog whose confirm
 * button runs a logout task. That task resets the session, clears the gesture lock and returns to
 * the guide screen.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.view.LockPatternView;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

/**
 * 解锁手势密码
 */
public class UnlockGesturePasswordActivity extends BaseActivity {

    /**
     * Set to false after a successful unlock in the verify mode; this class never sets it back to
     * true.
     */
    public static boolean flag = true;

    /**
     * Counts wrong patterns of at least four cells; it returns to zero only when the lockout
     * countdown finishes.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private CountDownTimer mCountdownTimer = null;
    /**
     * Posts the delayed lockout; onDestroy removes any lockout still pending.
     */
    private Handler mHandler = new Handler();

    private LockPatternView mLockPatternView;
    private TextView mHeadTextView;
    private TextView mForgetPassTextView;

    private Animation mShakeAnim;
    private Toast mToast;
    private CommonTipsDialog mTipsDialog;

    private String mType;

    /**
     * Reuses one centered Toast, so a new message replaces the text of the current one instead of
     * queuing a second toast.
     */
    private void showToast(CharSequence message) {
        if (null == mToast) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
        }

        mToast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gesturepassword_unlock);

        mLockPatternView = (LockPatternView) this.findViewById(R.id.gesturepwd_unlock_lockview);
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);

        mHeadTextView = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        mForgetPassTextView = (TextView) findViewById(R.id.gesturepwd_unlock_forget);
        mForgetPassTextView.setOnClickListener(clickListener);

        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        // Runs after the forget link has been found, because the mode decides whether that link is
        // visible.
        getExtra();

    }

    /**
     * Without a type, the link keeps its visibility from the layout and mType stays null, so a
     * correct pattern only finishes the screen.
     */
    private void getExtra() {

        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        if (intent.getStringExtra("type") == null || intent.getStringExtra("type") == "") {
            return;
        }
        if (mType.equals("取消")) {
            mForgetPassTextView.setVisibility(View.GONE);
        } else if (mType.equals("验证")) {
            mForgetPassTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves both the forget link and the buttons of the dialog it opens, because the dialog is
     * built with this same listener. The dialog is created on the first tap and reused afterwards.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    //退出登录
                    new LoginOutAsyncTask().execute();
                    break;
                case R.id.cancle_btn:
                    mTipsDialog.dismiss();
                    break;
                case R.id.gesturepwd_unlock_forget:
                    if (mTipsDialog == null) {
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(v.getContext(), "", "忘记手势密码需要重新登录", "确定", "取消", clickListener);
                    }
                    mTipsDialog.show();
                    break;
            }
        }
    };

    public class LoginOutAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {
            // Closes the dialog whose confirm button started this task.
            mTipsDialog.dismiss();
            showProgressDialog();
        }

        @Override
        protected String doInBackground(Integer... integers) {
            // Switches to the "user1.db" database and clears the token, server id and auth user id
            // before refreshing the database service, so that later data access runs without the
            // old account.
            appConfig.setDataBaseName("user1.db");
            applicationEx.setToken(null);
            applicationEx.setServerId("");
            applicationEx.setAuthUserId("");
            applicationEx.refreshDBService();
            // 清除已保存的 accesstoken 和 openid
            if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0") && !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0")) {
                // Both values are set to "0" only when each holds a non-empty value other than
                // "0"; if only one qualifies, neither is changed.
                applicationEx.setAppConfig("accesstoken", "0");
                applicationEx.setAppConfig("openid", "0");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            dismissProgressDialog();

            // Runs on the main thread after the reset: it removes the gesture lock, marks the
            // gesture password as off, re-initialises push for whatever user is now current, then
            // replaces this screen with the guide screen.
            applicationEx.getLockPatternUtils().clearLock();
            applicationEx.setAppConfig("gesture_password", "0");
            QJPushUtils.initPush(UnlockGesturePasswordActivity.this,applicationEx.getCurrentUser());
            finish();
            LoadGuideActivity.launchActivity(UnlockGesturePasswordActivity.this);
        }
    }


    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a pending clear left from the previous wrong attempt, which would otherwise
            // wipe the pattern being drawn.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            patternInProgress();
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
            if (null == pattern) {
                return;
            }

            boolean isPass = ApplicationEx.getInstance().getLockPatternUtils().checkPattern(pattern);

            if (isPass) {

                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

                // Every successful match finishes this screen; the mode only decides what happens
                // first.
                if ("取消".equals(mType)) {
                    ApplicationEx.getInstance().getLockPatternUtils().clearLock();
                    ApplicationEx.getInstance().setAppConfig("gesture_password", "0");
                } else if ("验证".equals(mType)) {
                    MainActivity.launchActivity(UnlockGesturePasswordActivity.this);
                    flag = false;
                    showToast("解锁成功");
                }

                finish();
            } else {
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);

                // 小于四个点，就提示
                if (pattern.size() >= 4) {

                    // Only patterns of four or more cells count as failures; a shorter one just
                    // shows the length toast.
                    mFailedPatternAttemptsSinceLastTimeout++;
                    // After the third counted failure, retry = 5 - 3 = 2, and the header reads
                    // that two attempts remain.
                    int retry = 5
                            - mFailedPatternAttemptsSinceLastTimeout;

                    // Once the count passes five, retry goes negative and the header is left
                    // unchanged.
                    if (retry >= 0) {
                        if (retry == 0)
                            showToast("您已5次输错密码，请30秒后再试");

                        mHeadTextView.setText("密码错误，还可以再输入"
                                + retry + "次");
                        mHeadTextView.setTextColor(Color.RED);
                        mHeadTextView.startAnimation(mShakeAnim);
                    }

                } else {
                    showToast("输入长度不够，请重试");
                }

                // At five failures, the wrong pattern stays on screen for 2 seconds and then the
                // lockout clears it, so the usual clear runnable is not posted.
                if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                    mHandler.postDelayed(attemptLockout, 2000);
                } else {
                    // 正确和错误的颜色保留2秒钟, 然后恢复.
                    mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                }
            }
        }

        private void patternInProgress() {
        }
    };

    // Clear the pattern.
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    // 如果又太多次的失败尝试..
    Runnable attemptLockout = new Runnable() {

        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);

            // The header is updated once a second. With 5400 ms left, 5400 / 1000 - 1 = 4 seconds
            // is shown; once the value reaches 0, the draw prompt returns in white.
            mCountdownTimer = new CountDownTimer(30001L, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    if (secondsRemaining > 0) {
                        mHeadTextView.setText(secondsRemaining + " 秒后重试");
                    } else {
                        mHeadTextView.setText("请绘制手势密码");
                        mHeadTextView.setTextColor(Color.WHITE);
                    }

                }

                @Override
                public void onFinish() {
                    // Drawing is possible again and the failure count starts over, so five more
                    // counted failures are allowed.
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(attemptLockout);
        if (null != mCountdownTimer) {
            mCountdownTimer.cancel();
        }
    }
}
