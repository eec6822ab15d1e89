/*
 * Shows the live step count, distance and calories of the pedometer and controls the background
 * StepService. onResume checks whether the service runs and whether it is paused. It then either
 * binds to the service, shows the last values saved in the "state" preferences, or starts the
 * service for the first time. While bound, StepService reports through mCallback, which posts
 * messages to mHandler. mHandler updates the views and, when the step count is a multiple of
 * STEPS_TIMES, writes steps, distance and calories back to "state". onPause unbinds and stores the
 * running flag. The fragment also toggles pause, requests a share link and drives the MisfitHelper
 * device bind and unbind flow.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.step.gps.polling.PollingUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.ui.slim.misfit.MisfitAuthActivity;
import com.callelia.fitness.ui.slim.misfit.MisfitHelper;
import com.callelia.fitness.ui.slim.misfit.MisfitStepRecordActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计步器展示
 */
public class PedometerFragment extends BaseFragment implements View.OnClickListener, PullToZoomScrollViewEx.OnScrollListener {

    /**
     * Log tag for the lifecycle and value messages below.
     */
    private static final String TAG = "PedometerActivity";
    /**
     * Default shared preferences behind mPedometerSettings; assigned in onResume, or in pausePed
     * if settings were not yet built.
     */
    private SharedPreferences mSetting;
    /**
     * Wraps the default preferences for the pause and running flags; rebuilt on every onResume.
     */
    private PedometerSettings mPedometerSettings;

    /**
     * When true, onPause stores the running flag with a null timestamp instead of a fresh one.
     */
    private boolean mQuitting = false;

    /**
     * True, when service is running.
     */
    private boolean mIsRunning;

    /**
     * Copy of the stored pause flag; onPause reads it to choose which timestamp variant to save.
     */
    private boolean mIsPause;

    /**
     * Service instance obtained from the binder; set in onServiceConnected and cleared when the
     * connection drops.
     */
    private StepService mService;


    /**
     * Message codes for mHandler. Float values travel in arg1, scaled to int by the callback.
     */
    private static final int STEPS_MSG = 1;
    private static final int PACE_MSG = 2;
    private static final int DISTANCE_MSG = 3;
    private static final int SPEED_MSG = 4;
    private static final int CALORIES_MSG = 5;

    /**
     * The only code whose payload travels in Message.obj; the handler accepts it without using it.
     */
    private static final int TIME_MSG = 6;

    /**
     * Last step count received from the service; the handler's persistence checks also read it for
     * distance and calories.
     */
    private int mStepValue;

    private int mPaceValue;

    /**
     * Distance restored from the scaled int in arg1, so it keeps at most three decimals.
     */
    private float mDistanceValue;

    private float mSpeedValue;

    private int mCaloriesValue;

    /**
     * Persistence interval: values are written to "state" only when the current step count modulo
     * 9 is zero, e.g. at 0, 9, 18 or 27 steps.
     */
    private static int STEPS_TIMES = 9;

    /**
     * Views bound by ButterKnife; the handler null-checks them because messages can arrive when a
     * view is not available.
     */
    @BindView(R.id.pedometer_step_textView)
    TextView mStepValueView;

    @BindView(R.id.history_btn)
    RelativeLayout mHistoryBtn;

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.pedometer_distance_textView)
    TextView mDistanceValueView;

    @BindView(R.id.pedometer_calorie_textView)
    TextView mCaloriesValueView;

    @BindView(R.id.pedometer_pause_btn)
    ImageButton mPauseBtn;

    @BindView(R.id.pedometer_share_button)
    ImageButton mShareBtn;

    @BindView(R.id.pedometer_setup_button)
    ImageButton mSettingBtn;

    @BindView(R.id.misfit_unbind_button)
    Button misfitUnbindButton;

    @BindView(R.id.misfit_check_button)
    ImageView misfitCheckButton;

    @BindView(R.id.misfit_bind_layout)
    TextView misfitBindLayout;

    private IFindDao findDao;

    private ISlimService slimService;

    /**
     * Shared touch listener that the pause, share and setup buttons receive in initTypeface.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    private UserModel currentUser;
    
    /**
     * Binding is asynchronous, so mService is only usable after onServiceConnected runs.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Casts the binder to StepService.StepBinder, registers mCallback so live values flow
            // to this fragment, then reloads the service's settings from preferences.
            mService = ((StepService.StepBinder) service).getService();

            mService.registerCallback(mCallback);
            mService.reloadSettings();

        }

        // Android calls this only when the connection is lost unexpectedly, not on unbindService;
        // the reference is dropped so it is not used afterwards.
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    /**
     * 回调函数
     */
    private StepService.ICallback mCallback = new StepService.ICallback() {
        // Each callback only forwards its value through mHandler, so view updates run on the
        // thread that created the handler, not on the caller's thread.
        public void stepsChanged(int value) {
            mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, value, 0));
        }

        public void paceChanged(int value) {
            mHandler.sendMessage(mHandler.obtainMessage(PACE_MSG, value, 0));
        }

        // Distance is multiplied by 1000 and truncated to fit the int arg1. For example, 1.2345
        // becomes 1234 and the handler turns it back into 1.234.
        public void distanceChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(DISTANCE_MSG, (int) (value * 1000), 0));
        }

        public void speedChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(SPEED_MSG, (int) (value * 1000), 0));
        }

        // Calories are truncated to a whole number here, e.g. 56.9 becomes 56.
        public void caloriesChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(CALORIES_MSG, (int) (value), 0));
        }

        // A String cannot go in arg1, so the time value is placed in obj.
        public void timeChanged(String value) {
            Message msg = new Message();
            msg.what = TIME_MSG;
            msg.obj = value;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * 显示异步处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STEPS_MSG:
                    // Skips all work once the fragment's view is marked destroyed, so neither
                    // views nor getActivity() are touched afterwards.
                    if (!isDestroyView) {
                        mStepValue = (int) msg.arg1;
                        if (mStepValueView != null) {
                            mStepValueView.setText("" + mStepValue);
                        }
                        // Saves the step count every STEPS_TIMES steps, so a paused, unbound
                        // screen can show it later in onResume.
                        if (mStepValue % STEPS_TIMES == 0) {
                            SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
                            mState.edit();
                            SharedPreferences.Editor mStateEditor = mState.edit();
                            mStateEditor.putInt("steps", mStepValue);
                            mStateEditor.commit();
                        }
                    }
                    break;
                case PACE_MSG:
                    if (!isDestroyView) {
                        mPaceValue = msg.arg1;
                        if (mPaceValue <= 0) {
                        }
                    }
                    break;
                case DISTANCE_MSG:
                    if (!isDestroyView) {
                        // Undoes the ×1000 scaling applied in distanceChanged.
                        mDistanceValue = ((int) msg.arg1) / 1000f;
                        if (mDistanceValueView != null) {
                            if (mDistanceValue <= 0) {
                                mDistanceValueView.setText("0");
                            } else {
                                LogUtil.i(TAG, "mDistanceValue=======>" + mDistanceValue);
                                // Adds a tiny offset, converts to text and keeps the first five
                                // characters. For example, 1.234 becomes "1.234001" and is shown
                                // as "1.234"; 0.5 becomes "0.500001" and is shown as "0.500".
                                String dis = (mDistanceValue + 0.000001f) + "";
                                if (dis.length() >= 5) {
                                    mDistanceValueView.setText(dis.substring(0, 5));
                                } else {
                                    mDistanceValueView.setText(dis.substring(0, 4));
                                }
                            }
                        }
                        // Uses the latest step count, not the distance, to decide whether to
                        // persist, so distance is saved on the same steps as the step count.
                        if (mStepValue % STEPS_TIMES == 0) {
                            SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
                            mState.edit();
                            SharedPreferences.Editor mStateEditor = mState.edit();
                            mStateEditor.putFloat("distance", mDistanceValue);
                            mStateEditor.commit();
                        }
                    }
                    break;
                case SPEED_MSG:
                    if (!isDestroyView) {
                        mSpeedValue = ((int) msg.arg1) / 1000f;
                        if (mSpeedValue <= 0) {
                        }
                    }
                    break;
                case CALORIES_MSG:
                    if (!isDestroyView) {
                        // Calories arrive already truncated to int; zero or negative values show
                        // "0".
                        mCaloriesValue = msg.arg1;
                        if (mCaloriesValueView != null) {
                            if (mCaloriesValue <= 0) {
                                mCaloriesValueView.setText("0");
                            } else {
                                LogUtil.i(TAG, "mCaloriesValue=======>" + mCaloriesValue);
                                mCaloriesValueView.setText("" + mCaloriesValue);
                            }
                        }
                        if (mStepValue % STEPS_TIMES == 0) {
                            SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
                            mState.edit();
                            SharedPreferences.Editor mStateEditor = mState.edit();
                            // Stored as a float even though the value is an int; onResume reads it
                            // back with getFloat and casts it to int.
                            mStateEditor.putFloat("calories", mCaloriesValue);
                            mStateEditor.commit();
                        }
                    }
                    break;

                case TIME_MSG:
                    break;

                default:
                    super.handleMessage(msg);
            }
        }

        ;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pedometer;
    }

    @Override
    public void init() {
        // initTypeface styles the bound views, then initData loads services and schedules a
        // deferred check.
        super.init();
        initTypeface();
        initData();
    }

    public static PedometerFragment newInstance() {
        return new PedometerFragment();
    }

    public void initTypeface() {
        // The font is loaded from assets and applied to the three value views. The same touch
        // listener gives the three buttons their pressed feedback.
        Typeface fontface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/pakt_extra_bold.ttf");
        mStepValueView.setTypeface(fontface);
        mDistanceValueView.setTypeface(fontface);
        mCaloriesValueView.setTypeface(fontface);
        mPauseBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        mShareBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        mSettingBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    /**
     * Resets the in-memory counters to zero; the displayed values are refreshed later by the
     * handler or by onResume.
     */
    private void initData() {
        mStepValue = 0;
        mPaceValue = 0;
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        currentUser = applicationEx.getCurrentUser();
        // Must run after findDao is assigned, because clearOldRecord queries it.
        clearOldRecord();
        // Posted to the decor view with a 1 ms delay, so the check runs later on the UI thread,
        // outside the current init call.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If AppConfig.isFirstPed holds any value, the binding check always runs.
                // Otherwise it runs only when "QQ_LOGIN_OVERDUE" is exactly "0".
                if (!StringUtils.isEmpty(appConfig.get(AppConfig.isFirstPed))) {
                    UpdateToQqHealthHelper.isBindQQWithoutRequestParams(getActivity());
                }else{
                    if (!StringUtils.isEmpty(appConfig.get("QQ_LOGIN_OVERDUE")) && appConfig.get("QQ_LOGIN_OVERDUE").equals("0")){
                        UpdateToQqHealthHelper.isBindQQWithoutRequestParams(getActivity());
                    }
                }
            }
        },1);
    }

    @Override
    @OnClick({R.id.history_btn, R.id.pedometer_pause_btn, R.id.pedometer_share_button,
            R.id.pedometer_setup_button, R.id.misfit_unbind_button, R.id.misfit_check_button, R.id.misfit_bind_layout
    })
    public void onClick(View v) {
        // Handles every view listed in the @OnClick annotation; the ids not listed in the switch
        // are ignored.
        switch (v.getId()) {
            case R.id.history_btn:
                Utils.jumpUI(getActivity(), PedometerRecordActivity.class, false, false);
                break;
            case R.id.pedometer_pause_btn:
                pausePed();
                break;
            case R.id.pedometer_share_button:
                sharePedometer();
                break;
            case R.id.pedometer_setup_button:
                Utils.jumpUI(v.getContext(), PedometerSettingActivity.class);
                break;
            // Unbinds at once and switches to the unbound layout without waiting for a result. It
            // uses the same visibility set that onResume shows when there is no token.
            case R.id.misfit_unbind_button:
                ToastUtil.show("已解除绑定");
                MisfitHelper.unBind(getActivity(), applicationEx.getServerId());
                misfitUnbindButton.setVisibility(View.GONE);
                misfitBindLayout.setVisibility(View.VISIBLE);
                misfitCheckButton.setVisibility(View.GONE);
                break;
            case R.id.misfit_check_button:
                Utils.jumpUI(getActivity(), MisfitStepRecordActivity.class);
                break;
            case R.id.misfit_bind_layout:
                bindMisfit();
                break;
        }
    }


    @Override
    public void onScroll(float p) {

    }

    /**
     * 绑定misfit
     *
     * */
    private  void  bindMisfit(){
        // Shows a progress dialog and requests the device list. It then opens MisfitAuthActivity
        // with the purchase URL of the device whose id is "Misfit", or with "" when that URL
        // cannot be obtained.
        showProgressDialog();
        IFindService findService = applicationEx.getServiceHelper().getFindService();
        // A local handler named mHandler; inside bindMisfit it hides the message handler field.
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
                // If the fragment is already destroyed, only the dialog is dismissed and no
                // activity is launched.
                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }

                Result result = Result.parse(responseString);
                dismissProgressDialog();

                if (result.OK()) {
                    try {
                        JSONObject obj = new JSONObject(responseString);
                        // optJSONObject returns null when "data" is absent. The resulting
                        // exception is caught, so control falls to the launch with an empty URL.
                        if (obj.optJSONObject("data").has("deviceDetails")) {
                            DeviceDetailsVO mDeviceDetailsDto = DeviceDetailsVO.parse(responseString);
                            List<DeviceDetailsVO> mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
                            // Caches the parsed list and its version; the version is sent with the
                            // next request so the server can compare it.
                            applicationEx.saveObject(mDeviceDetailsDto, "http_mall-ws_callelia_com_ws_fit_device_getdevice");//置入缓存
                            //缓存数据的版本号
                            applicationEx.setAppConfig("device_version", mDeviceDetailsDto.getVertion());
                            String misfitBuyUrl = "";
                            // The first entry whose device id equals "Misfit" wins. If none
                            // matches, the URL stays empty.
                            for (DeviceDetailsVO deviceDetailsVO:mDeviceList){
                                if ("Misfit".equals(deviceDetailsVO.getDeviceid())){
                                    misfitBuyUrl = deviceDetailsVO.getBuyUrl();
                                    break;
                                }
                            }
                            MisfitAuthActivity.launchActivity(getActivity(),misfitBuyUrl);
                            // Returns here so the fallback launch below does not open a second
                            // activity.
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                MisfitAuthActivity.launchActivity(getActivity(),"");
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);

                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }
                dismissProgressDialog();
                // Shows the server's error message; appending "" turns a null message into the
                // text "null" instead of passing null.
                ToastUtil.show(errorMessage+"");
            }
        };
        // Passes the cached "device_version" together with the user's server id.
        findService.getDeviceList(getActivity(),mHandler,applicationEx.getAppConfig("device_version"),applicationEx.getServerId());

    }


    /**
     * 暂停计步功能
     */
    private void pausePed() {
        // Builds the settings object here if it does not exist yet.
        if (mPedometerSettings == null) {
            mSetting = PreferenceManager.getDefaultSharedPreferences(getActivity());
            mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        }
        // Reads the stored pause flag and flips it. Pausing dims the header and value views to 0.7
        // alpha, swaps the icon, saves the paused flag and stops the "PACER_PEDOMETER_TIMER_ALARM"
        // polling. Resuming reverses each step and restarts the alarm at
        // PedContants.PED_POLLING_INTERVAL_MILLIS.
        mIsPause = mPedometerSettings.isServicePause();
        if (!mIsPause) {
            headerLayout.setAlpha(0.7f);
            mDistanceValueView.setAlpha(0.7f);
            mCaloriesValueView.setAlpha(0.7f);
            mPauseBtn.setImageResource(R.mipmap.btn_go_on);
            mPedometerSettings.saveServicePause(true);
            ToastUtil.show("计步已暂停");
            CustomEventUtil.onEvent(getActivity(),"每日计步_暂停5_3_2");
            PollingUtils.stopPollingReceiver(getActivity(), "PACER_PEDOMETER_TIMER_ALARM", PedometerAlarmReceiver.class);
        } else {
            headerLayout.setAlpha(1.0f);
            mDistanceValueView.setAlpha(1.0f);
            mCaloriesValueView.setAlpha(1.0f);
            mPauseBtn.setImageResource(R.mipmap.btn_pause);
            mPedometerSettings.saveServicePause(false);
            ToastUtil.show("计步已开始");
            CustomEventUtil.onEvent(getActivity(),"每日计步_结束暂停5_3_2");
            PollingUtils.startPollingReceiver(getActivity(), PedContants.PED_POLLING_INTERVAL_MILLIS, "PACER_PEDOMETER_TIMER_ALARM", PedometerAlarmReceiver.class);
        }
    }

    /**
     * 清除过期的计步数据
     */
    private void clearOldRecord() {
        // Runs only while "clearOldSteps" is empty. It deletes the sport records for today's date
        // only when element 0 of today's step record is non-null, and sets the flag only in that
        // case. Until such a record exists, the check repeats on every init.
        if (StringUtils.isEmpty(appConfig.get("clearOldSteps"))) {
            if (findDao.getPedometerNumRecordByDate(DateUtils.getCurrentDate("yyyy-MM-dd"))[0] != null) {
                appConfig.set("clearOldSteps", "true");
                findDao.deleteSportRecordModelByDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
            }
        }

    }

    /**
     * 开始计步功能
     */
    private void startPedometer() {
        // resetValues runs first, so a stored day that differs from today is cleared before the
        // service starts. Setting mIsRunning makes onPause unbind the service that was just bound.
        resetValues();
        PedometerHelper.startStepServiceWork(getActivity());
        bindStepService();
        mIsRunning = true;
        SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
        mState.edit();
        SharedPreferences.Editor mStateEditor = mState.edit();
        // Seeds the sport date, month and start time only when no sport date is stored, so an
        // ongoing day is kept; resetValues may already have written them.
        if (StringUtils.isEmpty(mState.getString("sportDate", ""))) {
            mStateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
            mStateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
            mStateEditor.putLong("sportStartTime", new Date().getTime());
            mStateEditor.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //misfit绑定/解绑 按钮
        if (StringUtils.isEmpty(MisfitHelper.getToken(getActivity(), applicationEx.getServerId()))){
            if(misfitUnbindButton != null){
                misfitUnbindButton.setVisibility(View.GONE);
            }
            if(misfitCheckButton != null){
                misfitCheckButton.setVisibility(View.GONE);
            }
            if(misfitBindLayout != null){
                misfitBindLayout.setVisibility(View.VISIBLE);
            }
        }else {
            if(misfitUnbindButton != null){
                misfitUnbindButton.setVisibility(View.VISIBLE);
            }
            if(misfitCheckButton != null){
                misfitCheckButton.setVisibility(View.VISIBLE);
            }
            if(misfitBindLayout != null){
                misfitBindLayout.setVisibility(View.GONE);
            }
        }


        // Settings are rebuilt on every resume so the pause flag reflects changes made elsewhere.
        mSetting = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        mIsPause = mPedometerSettings.isServicePause();
        // Taken from the real service state; onPause relies on it to decide whether to unbind.
        mIsRunning = PedometerHelper.isStepServiceWork(getActivity());

        LogUtil.d("mIsRunning===============", mIsRunning + "");

        // Three cases: running (paused or not) binds to the service; not running but paused shows
        // saved values; neither starts the pedometer.
        if (mIsRunning) {
            //mIsRunning如果为真，有2种情况，暂停和开启
            if (mIsPause) {
                LogUtil.d("计步状态===============", "处于计步暂停中");
                mPauseBtn.setImageResource(R.mipmap.btn_go_on);
                headerLayout.setAlpha(0.7f);
                mDistanceValueView.setAlpha(0.7f);
                mCaloriesValueView.setAlpha(0.7f);
            } else {
                LogUtil.d("计步状态===============", "处于计步服务中");
            }
            // The service is started again even though it already runs, and then bound so
            // mCallback receives live values.
            PedometerHelper.startStepServiceWork(getActivity());
            bindStepService();

            //此处处理一下在升级版本之前用户运动中的问题
            SharedPreferences mStateTemp = getActivity().getSharedPreferences("state", 0);
            // While running, seeds the sport date, month and start time if no sport date is stored
            // yet.
            if (StringUtils.isEmpty(mStateTemp.getString("sportDate", ""))) {
                LogUtil.d("升级前处于计步模式==========", "保存一下日期");
                SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
                mState.edit();
                SharedPreferences.Editor mStateEditor = mState.edit();
                mStateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
                mStateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
                mStateEditor.putLong("sportStartTime", new Date().getTime());
                mStateEditor.commit();
            }
        } else {
            // No binding happens in this branch, so the screen shows the values last written to
            // "state". Because these are saved every STEPS_TIMES steps, they can trail the true
            // count by up to eight steps.
            if (mIsPause) {
                LogUtil.d("计步状态===============", "处于计步暂停中");
                mPauseBtn.setImageResource(R.mipmap.btn_go_on);
                headerLayout.setAlpha(0.7f);
                mDistanceValueView.setAlpha(0.7f);
                mCaloriesValueView.setAlpha(0.7f);
                SharedPreferences mState = getActivity().getSharedPreferences("state", 0);
                mStepValueView.setText("" + mState.getInt("steps", 0));
                mDistanceValue = mState.getFloat("distance", 0);
                if (mDistanceValue <= 0) {
                    mDistanceValueView.setText("0");
                } else {
                    // Uses the same five-character distance formatting as the DISTANCE_MSG
                    // handler.
                    String dis = (mDistanceValue + 0.000001f) + "";
                    if (dis.length() >= 5) {
                        mDistanceValueView.setText(dis.substring(0, 5));
                    } else {
                        mDistanceValueView.setText(dis.substring(0, 4));
                    }
                }
                // Calories are stored as a float and shown truncated to an int.
                mCaloriesValueView.setText("" + (int) mState.getFloat("calories", 0));
            } else {
                //计步并未开始//首次运动计步,开启第一次
                LogUtil.d("计步状态===============", "计步未开始，第一次开启");
                startPedometer();
            }
        }
        // Clears the stored running flag; onPause writes it again. Step data is then submitted to
        // the server.
        mPedometerSettings.clearServiceRunning();
        //提交计步数据到服务器
        AutoSubmitStepUtils.submitStepDateToServer(getActivity(), false);
    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "[ACTIVITY] onPause");
        // Unbinds only when onResume bound the service.
        if (mIsRunning) {
            unbindStepService();
        }
        // Stores the running flag with a fresh timestamp only when not quitting and not paused;
        // otherwise it stores the flag with a null timestamp.
        if (mPedometerSettings != null) {
            if (!mQuitting && !mIsPause) {
                mPedometerSettings.saveServiceRunningWithTimestamp(mIsRunning);
            } else {
                mPedometerSettings.saveServiceRunningWithNullTimestamp(mIsRunning);
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "[ACTIVITY] onDestroy");
        super.onDestroy();
    }

    /**
     * Service Helper
     */
    private void bindStepService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later in
        // mConnection.onServiceConnected.
        LogUtil.i(TAG, "[SERVICE] Bind");
        getActivity().bindService(new Intent(getActivity(),
                StepService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindStepService() {
        if (mConnection != null) {
            LogUtil.i(TAG, "[SERVICE] Unbind");
            // Unbinding does not pass through onServiceDisconnected, so mService keeps its last
            // reference after this.
            getActivity().unbindService(mConnection);
        }
    }

    /**
     * Sends a start command carrying "op" = 2 in its extras; StepService decides what that value
     * means.
     */
    private void pauseStepService() {
        Intent intent = new Intent(getActivity(), StepService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("op", 2);
        intent.putExtras(bundle);
        getActivity().startService(intent);
    }

    /**
     * 重置数据
     */
    private void resetValues() {
        // Uses the stored sport date, or today if none is stored, and compares its day task code
        // with today's. With an empty sport date the codes match, so nothing is cleared.
        SharedPreferences mStateTmp = getActivity().getSharedPreferences("state", 0);
        String sportDate = "";
        if (!StringUtils.isEmpty(mStateTmp.getString("sportDate", ""))) {
            sportDate = mStateTmp.getString("sportDate", "");
        } else {
            sportDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        }
        // If the stored sport day differs from today, the views, every per-day key in "state" and
        // the shared counters are reset, and today becomes the new sport date.
        if (DateUtils.getTodayTaskCode() != DateUtils.getDayTaskCode(sportDate)) {
            LogUtil.d("====================", "跨天数据清空了啊啊啊啊啊啊啊啊！");
            mStepValueView.setText("0");
            mDistanceValueView.setText("0");
            mCaloriesValueView.setText("0");
            SharedPreferences.Editor stateEditor = mStateTmp.edit();
            stateEditor.putInt("steps", 0);
            stateEditor.putInt("pace", 0);
            stateEditor.putFloat("distance", 0);
            stateEditor.putFloat("speed", 0);
            stateEditor.putFloat("calories", 0);
            stateEditor.putInt("usefulTime", 0);
            stateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
            stateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
            stateEditor.putLong("sportStartTime", new Date().getTime());
            stateEditor.commit();
            // Static counters shared with the step, calorie and distance notifiers are zeroed so
            // the new day does not continue from yesterday's totals.
            StepDisplayer.mCount = 0;
            CaloriesNotifier.mCalories = 0;
            DistanceNotifier.mDistance = 0;
            // The per-user key is the server id followed by "lastSubmitSteps"; it is reset to "0"
            // with the rest of the day's data.
            appConfig.set(currentUser.getServerId()+"lastSubmitSteps","0");
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg(int what, int arg1) {
        // Builds a message with only what and arg1 set and sends it to mHandler, like the service
        // callbacks do.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    /**
     * 计步分享接口
     */
    public void sharePedometer() {
        // Both values are parsed from the displayed text. Calories show as whole numbers, so for
        // example "56" becomes 56.0 and the share text reads "56.0Kcal".
        final int shareCount = Integer.valueOf(mStepValueView.getText().toString());
        final double shareCal = Double.valueOf(mCaloriesValueView.getText().toString());
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932de");
        showProgressDialog();
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                dismissProgressDialog();
                ToastUtil.show("获取分享链接失败，请重试！");
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                dismissProgressDialog();
                // On success, reads the share url and an optional coin count. A positive coin
                // count becomes the user's gold value and is saved before the share board opens.
                if (result.OK()) {
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        String url = dataObject.getString("url");
                        int coin = dataObject.optInt("coin");
                        if (coin > 0) {
                            currentUser.setGold(coin);
                            applicationEx.getDBService().updateUser(currentUser);
                        }

                        String title = "轻生活  悦自己";
                        // Builds the share text from the values captured before the request, not
                        // from the views at response time.
                        String content = "不知不觉，边走边瘦。我在轻+走完" + shareCount + "步，消耗约" + shareCal + "Kcal";
                        QJShareUtils.socialShareWithBoard(getActivity(), url, title, content, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.onComplete(result);
            }
        };
        // The share board opens only from onComplete, after the server has returned a URL for
        // these calories and steps.
        slimService.pedometerShare(getActivity(), handler, shareCal, shareCount);
    }
}
