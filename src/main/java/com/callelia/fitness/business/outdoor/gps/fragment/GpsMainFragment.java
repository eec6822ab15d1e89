/*
 * Shows the GPS running entry screen: it styles the distance, pace, calorie and timer readouts
 * with a bundled font and handles taps on the start and history buttons. Before opening the
 * running screen it checks that the GPS provider is on. If GPS is off, it shows a prompt whose
 * confirm action opens the system location settings. The view fields and both click listeners are
 * supplied by GpsMainFragment_ViewBinding, which sends every click to onClick.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.gps.GpsRecordActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;

public class GpsMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These view fields are package-private so the binding class in this package can assign them,
     * and they are null again after unbind.
     */
    Button startRunningBtn;

    TextView distanceTextView;
    TextView paceTextView;

    TextView calsTextView;

    Chronometer chronometer;

    View spaceView;

    /**
     * Holds the latest GPS prompt so the dialog's own button handler can close it, and is replaced
     * each time the check fails.
     */
    private TipsDialog mGpsTipsDialog;

    public GpsMainFragment() {
    }


    public static GpsMainFragment newInstance() {
        return new GpsMainFragment();
    }


    @Override
    public void init() {
        super.init();

        // The listener field is assigned by its initializer when the fragment is constructed, so
        // it is already set by the time init runs.
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);

        // The font is loaded from the app assets on each init, and Typeface.createFromAsset throws
        // if the file is missing.
        final Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        distanceTextView.setTypeface(fontFace);
        paceTextView.setTypeface(fontFace);
        chronometer.setTypeface(fontFace);
        calsTextView.setTypeface(fontFace);


        spaceView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.gps_running_button:
                // The event is recorded on every tap, including taps that end at the GPS prompt
                // below.
                QJAnalyticsUtils.recordEvent(getActivity(), "1008");

                // When GPS is off, isOpenGps has already shown the prompt, so the tap ends here
                // without navigating.
                if (!isOpenGps()) {
                    return;
                }

                Utils.jumpUI(v.getContext(), GpsMainActivity.class);
                break;

            case R.id.history_btn: {
                Utils.jumpUI(getActivity(), GpsRecordActivity.class, false, false);
                break;
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_gps_main;
    }

    /**
     * Returns whether the GPS provider is enabled and shows the prompt as a side effect when it is
     * not. A SecurityException leaves the result false, so it is handled the same way as GPS being
     * off.
     */
    private boolean isOpenGps() {
        boolean isgps = false;
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            isgps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException ex) {
            LogUtils.d("SecurityException=====>", "" + ex.toString());
        }

        if (!isgps) {
                // The handler tells the two buttons apart by view id. The cancel id only closes
                // the dialog, while the confirm id closes it and then opens settings.
                mGpsTipsDialog = AlertDialogUtil.getTipsDialog(getActivity(), "未开启GPS", "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！", "去打开", "退出", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // Cancelling re-runs the whole check, so while GPS is still off a new prompt is
                // built and shown.
                mGpsTipsDialog.setOnCancelListener(dialog -> {
                    isOpenGps();
                });
        }

        return isgps;
    }


    //跳转到设置页面,修改GPS设置
    private void goOpenGPS() {
        // Tries the location settings screen first. If no activity handles it, the same intent is
        // retried with the general settings action, and a second failure is ignored, so the tap
        // then does nothing.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception ignored2) {
            }
        }
    }

    //---------- touch listener ----------
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

}
