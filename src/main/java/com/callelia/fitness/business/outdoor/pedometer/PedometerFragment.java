/*
 * Shows live step, distance and calorie counts pushed by a bound step-counting service, and lets
 * the user share them, open settings or history, or link a wearable device. onResume starts the
 * service if it is not already working, binds to it and records the session's start date in the
 * "state" preferences. onPause unbinds. The service's callback posts messages to a Handler, which
 * updates the text views and, when the step count is a multiple of STEPS_TIMES, writes the latest
 * value to the "state" preferences. The device-link and share buttons each send a network request,
 * and its handler dismisses the progress dialog before acting on the reply.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.misfit.MisfitAuthActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitStepRecordActivity;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pedometer
 */

public class PedometerFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PedometerActivity";

    RelativeLayout headerLayout;
    TextView mStepValueView;
    RelativeLayout mHistoryBtn;

    private SharedPreferences mSetting;
    private PedometerSettings mPedometerSettings;
    TextView mDistanceValueView;
    TextView mCaloriesValueView;

    /**
     * True, when service is running.
     */
    private boolean mIsRunning;

    /**
     * Values of Message.what that mCallback posts and mHandler switches on, so each must be
     * distinct.
     */
    private final static int STEPS_MSG = 1;
    private final static int DISTANCE_MSG = 2;
    private final static int CALORIES_MSG = 3;

    // 每隔多少步保存一次数据
    private static int STEPS_TIMES = 9;

    ImageButton mShareBtn;
    ImageButton mSettingBtn;

    /**
     * Last step count from the service. The distance and calorie branches also use it to decide
     * whether to persist their own values.
     */
    private int mStepValue;
    /**
     * Distance restored from thousandths, so it carries at most three decimals.
     */
    private float mDistanceValue;

    /**
     * Added before formatting so that short values gain trailing digits. For example, 1.5f becomes
     * "1.500001", which the five-character cut turns into "1.500".
     */
    private static final float DISTANCE_CONSTANT = 1e-6F;

    private IFindDao findDao;
    private UserModel currentUser;

    private ISlimService slimService;

    /**
     * Whole calories, because the callback truncates the float before posting.
     */
    private int mCaloriesValue;

    /**
     * One listener instance, shared by the share and settings buttons.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    public static PedometerFragment newInstance() {
        return new PedometerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pedometer;
    }

    /**
     * initTypeface dereferences the bound view fields, so they must be set before init runs.
     * initData follows it.
     */
    @Override
    public void init() {
        super.init();
        initTypeface();
        initData();
    }

    /**
     * Loads the bundled font from assets on each call and applies it to the three number views.
     * Also attaches the darkening touch feedback to the share and settings buttons.
     */
    public void initTypeface() {
        // 设置字体 首页步数和卡路里数字的字体
        Typeface typeface = Typeface.createFromAsset(getActivity()
                .getAssets(), "fonts/Fitness.ttf");
        mStepValueView.setTypeface(typeface);
        mDistanceValueView.setTypeface(typeface);
        mCaloriesValueView.setTypeface(typeface);

        mShareBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        mSettingBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    /**
     * Takes the DAO, the slim service and the current user from applicationEx. sharePedometer and
     * clearOldRecord depend on these fields.
     */
    private void initData() {

        mStepValue = 0;

        findDao = applicationEx.getUserDaoHelper().getFindDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        currentUser = applicationEx.getCurrentUser();

        // Must come after the findDao lookup above, because clearOldRecord queries it.
        clearOldRecord();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The click listeners that call this method are attached in
        // PedometerFragment_ViewBinding.
        switch (v.getId()) {
            case R.id.pedometer_share_button:
                QJAnalyticsUtils.recordEvent(this.getActivity(), "1006");
                sharePedometer();
                break;
            case R.id.pedometer_setup_button:
                Utils.jumpUI(v.getContext(), PedometerSettingActivity.class);
                break;
            case R.id.history_btn:
                // 跳转到历史页面
                Utils.jumpUI(getActivity(), PedometerRecordActivity.class, false, false);
                break;
            case R.id.misfit_bind_layout:
                //连接Misfit手环
                bindMisfit();
                break;
            case R.id.misfit_check_button:
                Utils.jumpUI(getActivity(), MisfitStepRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog and requests the device list, sending the device version cached by
     * an earlier success. A successful reply with deviceDetails is cached, its version stored, and
     * the buy URL of the matching entry passed to the auth screen. Every other successful reply
     * (not OK, no deviceDetails, or a parse error) opens the auth screen with an empty URL. A
     * failure shows the response content in a toast.
     */
    private void bindMisfit() {
        showProgressDialog();
        IFindService findService = applicationEx.getServiceHelper().getFindService();
        ValidationHttpResponseHandler deviceHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);
                // The fragment is gone, so only the dialog is dismissed and no activity is
                // started.
                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }

                Result result = Result.parse(content);
                if (result.OK()) {

                    try {
                        dismissProgressDialog();
                        JSONObject jobj = new JSONObject(content);
                        JSONObject data = jobj.optJSONObject("data");
                        // If "data" is absent, data is null and this call throws. The catch below
                        // sends that case to the empty-URL launch.
                        if (data.has("deviceDetails")) {
                            DeviceDetailsVO deviceDetailsVO = DeviceDetailsVO.parse(content);
                            List<DeviceDetailsVO> deviceDetailsDtos = deviceDetailsVO.getmDeviceDetailsDtos();
                            // Caches the parsed list under a fixed key, and stores its version so
                            // the next request sends it.
                            applicationEx.saveObject(deviceDetailsVO, "http_mall-ws_callelia_com_ws_fit_device_getdevice");//设置网络缓存
                            applicationEx.setAppConfig("device_version", deviceDetailsVO.getVertion());

                            // Stays empty when no entry matches, and the auth screen is launched
                            // with it anyway.
                            String misfitUrl = ""; //玩转微步的购买链接
                            for (DeviceDetailsVO deviceDetailsDto : deviceDetailsDtos) {
                                if ("Misfit".equals(deviceDetailsDto.getDeviceid())) {//玩转微步设备，deviceid == Misfit
                                    misfitUrl = deviceDetailsDto.getBuyUrl(); //玩转微步的购买链接
                                    break;
                                }
                            }
                            MisfitAuthActivity.launchActivity(getActivity(), misfitUrl);
                            // Returning skips the fallback launch below, so the auth screen opens
                            // only once.
                            return;
                        }
                    } catch (Exception e) {
                        // 解析失败时按无购买链接处理
                    }
                }

                //连接Misfit手环
                dismissProgressDialog();
                // Reached for a non-OK result, a reply without deviceDetails, or a parse
                // exception.
                MisfitAuthActivity.launchActivity(getActivity(), "");
            }

            @Override
            public void onFailure(int code, String content, String error) {
                super.onFailure(code, content, error);
                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }
                dismissProgressDialog();

                ToastUtil.show("" + content);

            }
        };

        // The version passed here is the value stored by the last successful reply.
        findService.getDeviceList(getActivity(), deviceHandler, applicationEx.getAppConfig("device_version"), applicationEx.getServerId());

    }

    /**
     * Runs while the "clearOldSteps" flag is empty. If today has a pedometer record, it sets the
     * flag and deletes today's sport records. Otherwise the flag stays empty and the check repeats
     * on the next init.
     */
    private void clearOldRecord() {
        // 如果appConfig.get("clearOldSteps")的内容为空，则代表尚未清除过旧数据
        if (StringUtils.isEmpty(appConfig.get("clearOldSteps"))) {
            if (findDao.getPedometerNumRecordByDate(DateUtils.getCurrentDate("yyyy-MM-dd"))[0] != null) {
                // 如果存在老数据,就在标记clearOldSteps为值true
                appConfig.set("clearOldSteps", "true");
                findDao.deleteSportRecordModelByDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
            }
        }
    }

    /**
     * Set while the connection is live and cleared on disconnect.
     */
    private StepService mService;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works only for the in-process binder StepService returns. Registering
            // mCallback starts the stream of updates to mHandler.
            mService = ((StepService.StepBinder) service).getService();
            mService.registerCallback(mCallback);
            mService.reloadSettings();

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Android calls this on an unexpected loss of the service, not on unbindService.
            mService = null;
        }
    };

    /**
     * Forwards pedometer events to the handler.
     */
    private StepService.ICallback mCallback = new StepService.ICallback() {
        @Override
        public void stepsChanged(int value) {
            // Posting through mHandler moves the update onto the thread that created the handler,
            // where the views can be touched.
            mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, value, 0));
        }

        @Override
        public void distanceChanged(float value) {
            // arg1 is an int, so the distance is sent in thousandths and truncated. For example,
            // 1.2345 becomes 1234, and the handler restores it as 1.234.
            mHandler.sendMessage(mHandler.obtainMessage(DISTANCE_MSG, (int) (value * 1000), 0));
        }

        @Override
        public void caloriesChanged(float value) {
            // Truncates toward zero, so 57.9 calories becomes 57.
            mHandler.sendMessage(mHandler.obtainMessage(CALORIES_MSG, (int) value, 0));
        }
    };

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STEPS_MSG:
                    // After the view is destroyed the text views cannot be updated, so the message
                    // is dropped.
                    if(isDestroyView)return;
                    mStepValue = msg.arg1;
                    if (mStepValueView != null)
                        mStepValueView.setText("" + mStepValue);

                    // Persists on every ninth step, for example at steps 9, 18 and 27. A count of
                    // 0 also matches. commit writes synchronously on this thread.
                    if (mStepValue % STEPS_TIMES == 0) {
                        SharedPreferences mSetting = getActivity().getSharedPreferences(
                                "state", 0);
                        mSetting.edit();
                        SharedPreferences.Editor PE = mSetting.edit();
                        PE.putInt("steps", mStepValue);
                        PE.commit();
                    }

                    break;

                case DISTANCE_MSG:
                    if(isDestroyView)return;
                    // Reverses the scaling done in distanceChanged.
                    mDistanceValue = msg.arg1 / 1000f;

                    if (mDistanceValueView != null) {
                        // Zero or negative distances show "0" and skip the formatting below.
                        if(mDistanceValue <= 0){
                            mDistanceValueView.setText(("0"));
                        }else{
                            LogUtils.i(TAG, "mDistanceValue=======>" + mDistanceValue);
                            String distanseStr = ("" + (mDistanceValue + DISTANCE_CONSTANT));
                            // Keeps the first five characters. For example, "2.345001" becomes
                            // "2.345".
                            if (distanseStr.length() >= 5) {
                                mDistanceValueView.setText((distanseStr.substring(0, 5)));
                            } else {
                                mDistanceValueView.setText((distanseStr.substring(0, 4)));
                            }
                        }
                    }

                    // Tests the last step count rather than the distance, so a distance is saved
                    // only while that count is a multiple of STEPS_TIMES.
                    if (mStepValue % STEPS_TIMES == 0) {
                        SharedPreferences mSetting = getActivity().getSharedPreferences(
                                "state", 0);
                        mSetting.edit();
                        SharedPreferences.Editor PE = mSetting.edit();
                        PE.putFloat("distance", mDistanceValue);
                        PE.commit();
                    }

                    break;

                case CALORIES_MSG:
                    if(isDestroyView)return;
                    // Already an int here, so the display shows whole calories.
                    mCaloriesValue = msg.arg1;

                    if (mCaloriesValueView != null) {
                        if (mCaloriesValue <= 0) {
                            mCaloriesValueView.setText(("0"));
                        } else {
                            LogUtils.i(TAG, "mCaloriesValue=======>" + mCaloriesValue);
                            mCaloriesValueView.setText(("" + mCaloriesValue));
                        }
                    }

                    // Stored under the "calories" key as a float, though the value is whole.
                    if (mStepValue % STEPS_TIMES == 0) {
                        SharedPreferences mSetting = getActivity().getSharedPreferences(
                                "state", 0);
                        mSetting.edit();
                        SharedPreferences.Editor PE = mSetting.edit();
                        PE.putFloat("calories", mCaloriesValue);
                        PE.commit();
                    }
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    };

    /**
     * Rebuilds the settings from the default preferences and checks whether the step service is
     * working. If it is, the service is started, bound, and given a start date when none is saved.
     * If not, startPedometer runs. Either way the service-running flag is cleared and the step
     * data is submitted.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSetting = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        mIsRunning = PedometerHelper.isStepServiceWork(getActivity());
        LogUtils.d("mIsRunning===============", mIsRunning + "");

        // mIsRunning decides whether onPause unbinds, and both branches bind the service.
        if (mIsRunning) {
            PedometerHelper.startStepServiceWork(getActivity());
            bindStepService();
            SharedPreferences setting = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
            String sportDate = setting.getString("sportDate", "");
            // 为了兼容升级前后的情况，添加 “当前sportDate值为空”的判断条件
            if (StringUtils.isEmpty(sportDate)) {
                LogUtils.d("升级前处于计步模式==========", "保存一下日期");
                setting = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
                setting.edit();
                SharedPreferences.Editor PE = setting.edit();
                PE.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
                PE.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
                PE.putLong("sportStartTime", new Date().getTime());
                PE.commit();
            }

        } else {
            LogUtils.d("计步状态===============", "计步未开始，第一次开启");
            startPedometer();
            // Set after startPedometer has bound the service, so onPause will unbind it.
            mIsRunning = true;
        }

        mPedometerSettings.clearServiceRunning();

        // 提交步数到服务器
        AutoSubmitStepUtils.submitStepDateToServer(getActivity(), false);
    }

    @Override
    public void onPause() {
        LogUtils.i(TAG, "[ACTIVITY] onPause");
        // This unbinds whenever onResume has started and bound the service.
        if (mIsRunning) {
            // unbindService needs a prior bind with the same connection. mIsRunning is true only
            // after onResume has bound.
            unbindStepService();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "[ACTIVITY] onDestroy");
        super.onDestroy();
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. mConnection then receives
     * onServiceConnected.
     */
    private void bindStepService() {
        LogUtils.i(TAG, "[SERVICE] Bind");
        getActivity().bindService(new Intent(getActivity(), StepService.class),
                mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * mConnection is set when the fragment is constructed, so the null check passes.
     */
    private void unbindStepService() {
        if (mConnection != null) {
            LogUtils.i(TAG, "[SERVICE] Unbind");
            getActivity().unbindService(mConnection);
        }
    }

    /**
     * First clears the display if the saved session date is from another day, then starts and
     * binds the service. The date, month and start time are written only when no sportDate is
     * saved, so an existing session start is kept.
     */
    private void startPedometer() {
        resetValues();
        PedometerHelper.startStepServiceWork(getActivity());
        bindStepService();

        // 保存当前的手机时间
        SharedPreferences setting = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
        setting.edit();
        SharedPreferences.Editor PE = setting.edit();
        String sportDate = setting.getString("sportDate", "");
        if (StringUtils.isEmpty(sportDate)) {
            PE.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
            PE.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
            PE.putLong("sportStartTime", new Date().getTime());
            PE.commit();
        }
    }

    private void resetValues() {

        // When no sportDate is saved, today is used, so the comparison below matches and nothing
        // is reset.
        SharedPreferences mSetting = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
        String sportDate = "";
        if (!StringUtils.isEmpty(mSetting.getString("sportDate", ""))) {
            sportDate = mSetting.getString("sportDate", "");
        } else {
            sportDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        }

        // 如果是同一天，不需要重置
        if (DateUtils.getTodayTaskCode() == DateUtils.getDayTaskCode(sportDate)) {
            // Same day: the counts shown stay as they are.
            return;
            // 如果日期不一致，把页面上显示的需要重置为0
        } else {
            mStepValueView.setText("0");
            mDistanceValueView.setText("0");
            mCaloriesValueView.setText(("0"));
        }
        // Reached only when the saved date is from a different day than today.
        AutoSubmitStepUtils.resetValues();
    }

    /**
     * @Description：分享计步的信息，并给出统一的提示语。
     */
    public void sharePedometer() {
        // Parses the numbers currently displayed. For example, "1200" steps gives 1200, and
        // calories "57" gives 57.0, which the share text shows as "57.0".
        final int shareCount = Integer.valueOf(mStepValueView.getText().toString());
        final double shareCal = Double.valueOf(mCaloriesValueView.getText().toString());
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932de");
        // The dialog is dismissed in both onFailure and onComplete.
        showProgressDialog();
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int code, String content, String error) {
                dismissProgressDialog();
                ToastUtil.show("获取分享链接失败，请重试！");

                super.onFailure(code, content, error);
            }

            @Override
            public void onComplete(Result result) {
                dismissProgressDialog();
                // The share board opens only for an OK result that has a "url". A JSONException is
                // printed and nothing is shown.
                if (result.OK()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        String shareUrl = jsonObject.getString("url");
                        // optInt returns 0 when "coin" is absent, so the user record is left
                        // untouched.
                        int goldMore = jsonObject.optInt("coin");
                        // 获得轻币
                        if (goldMore > 0) {
                            // Stores the returned coin value on the current user and persists it
                            // through the DB service.
                            currentUser.setGold(goldMore);
                            applicationEx.getDBService().updateUser(currentUser);
                        }
                        String shareContent = "不知不觉，边走边瘦。我在轻+走完" + shareCount + "步，消耗约" + shareCal + "Kcal";
                        QJShareUtils.socialShareWithBoard(getActivity(),
                                                          shareUrl,
                                                          "轻生活  悦自己",
                                                          shareContent,
                                                          null,
                                                          null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                super.onComplete(result);

            }
        };
        // Sends the calorie and step values read from the views. The reply arrives in the handler
        // above.
        slimService.pedometerShare(getActivity(), handler, shareCal, shareCount);
    }
}
