/*
 * Shows the run start screen and checks that GPS is on before a run begins. init applies a bundled
 * font to the four stat displays and hides the spacer view. A tap on history opens
 * GpsRecordActivity; a tap on start opens GpsMainActivity only if isOpenGps finds the GPS provider
 * enabled. When GPS is off, isOpenGps shows a tips dialog held in mGpsTipsDialog. Its confirm
 * button leads to goOpenGPS, which opens the location settings and falls back to the general
 * settings screen.
 */
package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.step.gps.GpsMainActivity;
import com.callelia.fitness.qingplus.thin.step.gps.GpsRecordActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;

/**
 * Description : GPS跑步轨迹主界面
 * PackageName : com.callelia.fitness.qingplus.thin.step.gps.fragment
 */
public class GpsMainFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.gps_running_button)
    Button startRunningBtn;
    @BindView(R.id.distance)
    TextView distanceTextView;
    @BindView(R.id.pace_textview)
    TextView paceTextView;
    @BindView(R.id.cals_textview)
    TextView calsTextView;
    @BindView(R.id.trace_timer)
    Chronometer chronometer;
    @BindView(R.id.space_view)
    View spaceView;

    //提示窗口
    private TipsDialog mGpsTipsDialog;

    /**
     * Attached only to the start button in init, so only that button gets the pressed-darkening
     * animation.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_gps_main;
    }

    /**
     * Takes no arguments, so the fragment needs no bundle state to start.
     */
    public static GpsMainFragment newInstance() {
        GpsMainFragment fragment = new GpsMainFragment();
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // Uses the bound views directly, so it must run after the view bindings have been set.
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);

        //字体设置为英文样式
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/pakt_extra_bold.ttf");
        // One Typeface instance loaded from assets is shared by the distance, pace, timer and
        // calorie displays.
        distanceTextView.setTypeface(fontFace);
        paceTextView.setTypeface(fontFace);
        chronometer.setTypeface(fontFace);
        calsTextView.setTypeface(fontFace);
        spaceView.setVisibility(View.GONE);
    }

    @OnClick({R.id.history_btn, R.id.gps_running_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_btn:
                Utils.jumpUI(getActivity(), GpsRecordActivity.class, false, false);
                break;
            case R.id.gps_running_button:
                // If GPS is off, nothing is launched; the dialog from isOpenGps is the only
                // result, and the user must tap start again after enabling GPS.
                if(isOpenGps()) {
                    Utils.jumpUI(v.getContext(), GpsMainActivity.class);
                }
                break;
        }
    }

    /**
     * 判断是否开启了GPS,如果没有开启,则弹出提示框,引导到打开GPS界面
     * @return true 开启了定位, false 没有开启定位
     */
    private boolean isOpenGps() {
        // Starts as false, so a SecurityException from the provider query counts as GPS off and
        // still leads to the dialog.
        boolean isOpenGps = false;
        try {
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            isOpenGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException se) {
            LogUtil.d("SecurityException=====>","" + se.toString());
        }

        if(!isOpenGps) {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(getActivity(), "未开启GPS",
                    "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！",
                    "去打开", "退出", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons close the dialog first; only confirm goes on to the
                            // settings screen.
                            switch (v.getId()) {
                                case R.id.cancle_btn:
                                    mGpsTipsDialog.close();
                                    break;
                                case R.id.confirm_btn:
                                    mGpsTipsDialog.close();
                                    goOpenGPS();
                                    break;
                            }
                        }
                    });

            mGpsTipsDialog.show();
            // Cancelling reruns the check and ignores its result, so while GPS is still off the
            // dialog is shown again, but no run screen is launched from here.
            mGpsTipsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    isOpenGps();
                }
            });
        }

        return isOpenGps;
    }

    /**
     * 去打开GPS页面
     */
    private void goOpenGPS() {
        // FLAG_ACTIVITY_NEW_TASK is set before either launch. If no activity handles
        // ACTION_LOCATION_SOURCE_SETTINGS, the same intent is retried with ACTION_SETTINGS. If
        // that also fails, the method silently does nothing.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }
}
