/*
 * Shows one user's body-composition reading: a weight figure, a six-cell grid (BMI, visceral fat,
 * water, fat, muscle, bone) and a calendar of daily weights, all taken from locally stored
 * weighing records. On start it loads local records, or first downloads recent ones when nothing
 * is stored. It then overlays any raw scale message passed in the intent, which is parsed by
 * device name. Choosing a calendar date reloads the grid from the database or the server, and
 * saving a new reading posts it to several services before storing it as today's record. A
 * confirmed unbind removes the scale binding, logs the removal and closes the screen.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenroro.libHTBodyfat.HTBodyfatGeneral;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.business.mydevice.weightingscale.vo.Records;
import com.callelia.fitness.business.mydevice.weightingscale.vo.UserBodyFatDataDto;
import com.callelia.fitness.business.mydevice.weightingscale.vo.UserBodyFatDataListDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.injection.component.DaggerActivityComponent;
import com.callelia.fitness.injection.module.ActivityModule;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.WeightScaleCalendarUtil;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.webview.WebViewActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with ClassConcrete as an observer so that unbind events reach onDataUpdate. The
 * same instance also handles every click in the layout through one switch on the view id.
 */
public class BodyPhysiologyActivity extends BaseActivity implements View.OnClickListener,ClassObserver {

    private TextView mBack;
    private GridView title_gView;

    private RelativeLayout calendarView;

    /**
     * Holds the selected date as "yyyy-MM-dd" text. The text watcher added in registListener
     * parses this text, so any change to it reloads the grid for that date.
     */
    public TextView noSelectDateText;

    private Button toTodayBtn;
    private LinearLayout calendarAllView;
    private RelativeLayout bgLayout;

    private TextView mWeightText;

    protected int screenHeight = 0;

    private ScrollGridView mGridView;

    private GridViewAdapter mGridViewAdapter;

    /**
     * This one list object is shared with GridViewAdapter, which keeps a reference to it. Callers
     * therefore refill it in place with clear/add and call notifyDataSetChanged, and the six
     * entries must stay in the order BMI, visceral fat, water, fat, muscle, bone to match the
     * adapter's positions.
     */
    private ArrayList<String> GridViewList;

    private RelativeLayout mSaveDataLayout;

    private TextView selectDateText;

    private Button mSaveData;

    private ImageButton mShare;

    /**
     * Weight in kilograms that is shown on screen, used for BMI and sent on save; it is replaced
     * by a stored record's weight or by a freshly parsed scale reading.
     */
    private double mWeight = 0;

    /**
     * User height in centimetres, read once in onCreate; it feeds every BMI and ideal-weight
     * figure.
     */
    private int mHeight = 0;

    private UserModel user;
    private IFindDao findDao;
    private IFindService findService;

    @Inject
    ThinService thinService;

    /**
     * The record whose values fill the grid; it starts as an empty model, so initModel falls back
     * to the user's stored weight until a record is loaded.
     */
    private BlueToothWeightingModel mBlueToothWeightingModel;

    private WeightScaleCalendarUtil mWeightScaleCalendarUtil;

    /**
     * Built once and reused for every by-date server query that the date text watcher starts.
     */
    private ValidationHttpResponseHandler mGetDataHandler;

    private RelativeLayout mWeightLayout;
    private TextView mWeightStandarTextView;

    private TextView mWeightBestTextView;

    private TextView mContectWeighting;

    /**
     * Filled from the promotion info response and opened when the promotion image is tapped; while
     * it is empty, the tap does nothing.
     */
    String mActivityRedirectUri;

    private ImageView mWeightArrow;

    private CommonTipsDialog mTipsDialog;


    /**
     * The setup calls run in dependency order: views must exist before the listeners and the data
     * loaders touch them, and the calendar utility is created inside initView before any loader
     * calls its notifyDataChange.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(ApplicationEx.get(this).getApplicationComponent())
                .build()
                .inject(this);

        setContentView(R.layout.activity_body_physiology);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Paired with removeObserver in onDestroy, so the observer registry does not keep this
        // activity once it is gone.
        ClassConcrete.getInstance().addObserver(this);
        user = applicationEx.getCurrentUser();
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        findService = applicationEx.getServiceHelper().getFindService();
        mHeight = user.getHeight();
        // Rounded to one decimal for display, e.g. 65.34 becomes 65.3.
        mWeight = DoubleUtil.round(user.getCurrentWeight(),1);

        GridViewList = new ArrayList<>();

        mBlueToothWeightingModel = new BlueToothWeightingModel();

        screenHeight = com.callelia.fitness.util.Utils.getScreenHeight(this);

        initGetDateHandler();
        initView();
        // The text watcher registered here calls mGridViewAdapter, which exists only once
        // initGridViewList has run inside checkDbDataIsEmp.
        registListener();
        checkDbDataIsEmp();
        initActiviyInfo();

        mWeightText.setFocusable(true);
        mWeightText.setFocusableInTouchMode(true);
        mWeightText.requestFocus();

    }

    //检测数据库是否有数据，如果没有重新load
    private void checkDbDataIsEmp() {

        // Both callbacks end with the same sequence as the local path below, so the grid adapter
        // is created and any incoming scale reading is shown whatever the network outcome is.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);

                if (isDestroy()) {
                    return;
                }

                dismissProgressDialog();

                Result result = Result.parse(responseString);
                if (result.OK()) {
                    // Every downloaded record is stored before the calendar map is refilled, so
                    // getLastBodyData can then pick the newest of them.
                    for (BlueToothWeightingModel blueToothWeightingModel : UserBodyFatDataListDto.parse(responseString)) {

                        findDao.saveBlueToothWeightingModel(blueToothWeightingModel);
                    }
                    updataWeigthData();
                    getLastBodyData();
                    initGridViewList();
                    updataBodilyForm();

                    //初始化完成后显示传入的称重数据
                    getData();
                } else {
                    ToastUtil.show("数据获取失败，请重试");
                    // A response that is not OK closes the screen instead of showing empty data.
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String error, String content) {
                super.onFailure(statusCode, error, content);
                if (isDestroy()) {
                    return;
                }

                dismissProgressDialog();
                ToastUtil.show(error + "");

                // On a network failure nothing is saved, and the screen is built from whatever is
                // stored locally, possibly the empty model.
                getLastBodyData();
                initGridViewList();
                updataBodilyForm();

                //初始化完成后显示传入的称重数据
                getData();
            }
        };

        // A download happens only when both the device log table and the weighing table are empty;
        // if either has rows, the screen is built from local data alone.
        if (applicationEx.getDBService().findAllDeviceLogModel().size() == 0
                && findDao.findAllWeightingData().size() == 0) {
            findService.get7DayData(this,handler);
            showProgressDialog();
        } else {
            //不为空显示数据不用查询
            getLastBodyData();
            initGridViewList();
            updataBodilyForm();

            //初始化完成后显示传入的称重数据
            getData();
        }


    }


    private void initGetDateHandler() {
        // Answers a by-date query: a present "data" object is parsed for the current user, stored,
        // added to the calendar map, and then read back from the database for the selected date.
        mGetDataHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);

                if (isDestroy()) {
                    return;
                }
                dismissProgressDialog();

                final Result result = Result.parse(content);
                if(result.OK()) {

                    try {
                        // A missing "data" object means that the server has no record for that
                        // day, which leads to the "no data this day" toast.
                        if (new JSONObject(content).optJSONObject("data") != null) {
                            BlueToothWeightingModel blueToothWeightingModel = UserBodyFatDataDto.parse(content, applicationEx.getCurrentUser().getServerId());
                            findDao.saveBlueToothWeightingModel(blueToothWeightingModel);
                            updataWeigthData();

                            ArrayList<BlueToothWeightingModel> blueToothWeightingModels = new ArrayList<>();
                            // Re-reads the record through the database by the date text rather
                            // than using the parsed object, so what is displayed is exactly what
                            // was stored for that day.
                            blueToothWeightingModels = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString().trim(), "yyyy-MM-dd"));
                            if (blueToothWeightingModels.size() > 0) {
                                mBlueToothWeightingModel = blueToothWeightingModels.get(0);
                                initModel();
                                mGridViewAdapter.notifyDataSetChanged();
                                mWeightScaleCalendarUtil.notifyDataChange();
                            }
                        } else {
                            ToastUtil.show("这一天没有数据哦~亲");
                        }
                    } catch (Exception e) { ToastUtil.show("数据获取失败，请重试"); }

                } else {
                    ToastUtil.show("数据获取失败，请重试");
                }
            }

            @Override
            public void onFailure(int statusCode, String error, String content) {
                super.onFailure(statusCode, error, content);
                if (isDestroy()) {
                    return;
                }
                dismissProgressDialog();
                ToastUtil.show(error + "");
            }
        };

    }

    private void initActiviyInfo() {

        // Requests promotion info; an empty data field hides the image, and otherwise the "pic"
        // URL is loaded into it and "redirectUri" is kept for the click handler.
        findService.getActivityInfo(BodyPhysiologyActivity.this, new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    if (StringUtils.isEmpty(result.getData())) {
                        mActivityImage.setVisibility(View.GONE);
                    } else {
                        mActivityImage.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = new JSONObject(result.getData());
                            String picUrl = jsonObject.optString("pic");
                            // optString yields an empty string when the key is absent, which the
                            // click handler treats as having no link.
                            mActivityRedirectUri = jsonObject.optString("redirectUri");
                            StImageUtils.loadDefault(BodyPhysiologyActivity.this, picUrl, mActivityImage);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //查询数据库最后一条数据
    private void getLastBodyData() {

        // A value of 0 means that no weighing record exists, and mBlueToothWeightingModel then
        // keeps its current model.
        long lastWeightDataTime = findDao.findMaxWeightingData();

        if (lastWeightDataTime != 0) {

            ArrayList<BlueToothWeightingModel> blueToothWeightingModels = new ArrayList<>();
            blueToothWeightingModels = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByData(lastWeightDataTime);

            // When several records share the newest date, the first one returned is the one
            // displayed.
            mBlueToothWeightingModel = blueToothWeightingModels.get(0);
        }
    }
    private ImageView mActivityImage;

    /**
     * Binds every view, sizes the weight panel, shows the initial weight and builds the weekday
     * header and the calendar; the grid adapter is created later in initGridViewList.
     */
    private void initView() {
        beautifulFigureText = (TextView) findViewById(R.id.beautiful_figure_text);
        mWeightLayout = (RelativeLayout) findViewById(R.id.weight_layout);
        mTitleMoreBtn = (ImageButton) findViewById(R.id.title_more_button);
        mGridView = (ScrollGridView) this.findViewById(R.id.gridview);
        mBack = (TextView) this.findViewById(R.id.act_body_physiology_back);
        toTodayBtn = (Button) this.findViewById(R.id.to_today_btn);
        calendarView = (RelativeLayout) this.findViewById(R.id.calendarView);
        selectDateText = (TextView) this.findViewById(R.id.select_date_title_text);
        noSelectDateText = (TextView) this.findViewById(R.id.act_body_physiology_title_btn);
        bgLayout = (RelativeLayout)this.findViewById(R.id.bgLayout);
        calendarAllView = (LinearLayout)this.findViewById(R.id.calendarAllView);
        mContectWeighting = (TextView) this.findViewById(R.id.contect_weighting);
        mWeightText = (TextView) this.findViewById(R.id.body_weight);
        mWeightStandarTextView = (TextView) this.findViewById(R.id.body_weight_standard);
        mWeightBestTextView = (TextView) this.findViewById(R.id.body_weight_best);
        mSaveDataLayout = (RelativeLayout) this.findViewById(R.id.bottomView);
        mSaveData = (Button) this.findViewById(R.id.save);
        mShare = (ImageButton) this.findViewById(R.id.act_body_physiology_share);
        mWeightArrow = (ImageView) this.findViewById(R.id.arrow);
        mActivityImage = (ImageView) this.findViewById(R.id.weight_activity_image);

        title_gView = (GridView)this.findViewById(R.id.calendar_week);
        mViewPager = (WrapContentHitghViewPager)this.findViewById(R.id.calendar_day);

        // Height is about two thirds of the screen width, e.g. 1080 px wide gives (int) 723.6 =
        // 723 px.
        mWeightLayout.getLayoutParams().height = (int) (applicationEx.getWidthPixels() * 0.67);

        // Uses the default locale for the decimal separator, unlike the Locale.US formatting used
        // for the grid values.
        mWeightText.setText(String.format("%.1f", mWeight).trim());


        setTitleGirdView();

        updataWeigthData();

        initCalendar();
    }

    private WrapContentHitghViewPager mViewPager;

    /**
     * Maps a record date string to its weight text with one decimal; it is handed to the calendar
     * utility, which is told to refresh via notifyDataChange after updates.
     */
    public Map<String,Object> weightList = new HashMap<String,Object>();

    /**
     * Adds or overwrites one entry per stored record and never removes entries, so a date whose
     * record was deleted keeps its old weight until another record replaces it.
     */
    private void updataWeigthData() {

        ArrayList<BlueToothWeightingModel> blueToothWeightingModels = (ArrayList<BlueToothWeightingModel>) findDao.findAllWeightingData();


        if (Utils.isListEmpty(blueToothWeightingModels)) {
            return;
        }

        for (BlueToothWeightingModel blueToothWeightingModel : blueToothWeightingModels) {

            // Records sharing a date string overwrite each other, so the last one iterated wins
            // for that day.
            weightList.put(blueToothWeightingModel.getRecordDateString(),String.format("%.1f",blueToothWeightingModel.getRweight()).trim());
        }

    }

    //将传入的称重数据加载到界面
    private void getData() {
        // The intent extras "ReciveData" (raw scale message) and "deviceName" come from the scale
        // connection flow; without a message, the stored data stays on screen.
        Intent data =getIntent();
        String WeightData = data.getStringExtra("ReciveData");
        String deviceName = data.getStringExtra("deviceName");
        if (WeightData != null) {
            initDataModelFromWeighting(WeightData, deviceName);
            // Showing the save bar also blocks opening detail pages until the reading is saved, as
            // checked in mItemClickListener.
            mSaveDataLayout.setVisibility(View.VISIBLE);
        }
    }

    //通过接受到的字符串来初始化数据
    private void initDataModelFromWeighting(String WeightData, String deviceName) {
        // Parses a raw hex reading in one of two device formats into mWeight,
        // mBlueToothWeightingModel and the grid list; other device names change nothing before the
        // final refresh.
        LogUtils.e(TAG, "initDataModelFromWeighting from scale : " + deviceName + " , message = " + WeightData);
        if (QJScaleBluetoothHelper.AliWeightName.equals(deviceName)) {

            Records records = new Records();
            // At least 36 characters are needed because the highest field read ends at index 36.
            if (TextUtils.isEmpty(WeightData) || (WeightData.length()< 36)){
                ToastUtil.show("测量数据有错误，请重试～");
                return;
            }
            // Two hex bytes in low-byte-first order: chars 22–24 "3C" and 24–26 "1B" give "1B3C" =
            // 6972, times 0.01 = 69.72 kg.
            mWeight = BlueStringUtils.hexToTen(WeightData.substring(24,26)+WeightData.substring(22,24)) * 0.01;
            // Three bytes at chars 30–36 are reversed the same way, e.g. "01","02","03" become
            // "030201" before conversion.
            int Promt = BlueStringUtils.hexToTen(WeightData.substring(34,36) + WeightData.substring(32,34) + WeightData.substring(30,32));
            UserModel userModel = ApplicationEx.getInstance().getCurrentUser();

            // The sex argument is 1 only when the stored gender equals "男", and 0 for any other
            // value.
            HTBodyfatGeneral mHTBodyfatGeneral = new HTBodyfatGeneral(mWeight,  userModel.getHeight(),userModel.getGender().equals("男") ? 1:0, userModel.getAge(),0,Promt);

            // Only a return of 0 fills the body-fat fields. On any other result,
            // mBlueToothWeightingModel is reset to an empty record while mWeight already holds the
            // new reading, and the grid below is filled from an empty Records.
            if (mHTBodyfatGeneral.getBodyfatParameters() == 0) {

                // The library's BMI is scaled by 0.1 for Records, while the model and the grid use
                // BodyDataUtil's BMI from height and weight.
                records.setRbmi(UtilTooth.keep1Point3(mHTBodyfatGeneral.BMI * 0.1f));
                records.setRbmr(mHTBodyfatGeneral.BMR);
                records.setRbodyfat(UtilTooth.keep1Point3(mHTBodyfatGeneral.bodyfatPercentage));
                records.setRbodywater(UtilTooth.keep1Point3(mHTBodyfatGeneral.waterPercentage));
                records.setRbone(UtilTooth.keep1Point3(mHTBodyfatGeneral.boneKg));
                records.setRmuscle(UtilTooth.keep1Point3(mHTBodyfatGeneral.muscleKg));
                records.setRvisceralfat(mHTBodyfatGeneral.VFAL);
                records.setBodyAge(UtilTooth.getPhysicAge(UtilTooth.countBMI2(
                        records.getRweight(), (userModel.getHeight() / 100.0)), userModel.getAge()));

                // Updates the current model in place, so fields that are not set here keep the
                // values of whatever record was loaded before.
                mBlueToothWeightingModel.setRbmi(BodyDataUtil.caculateBMI(mHeight, mWeight));
                mBlueToothWeightingModel.setRweight(mWeight);
                mBlueToothWeightingModel.setRbodyfat(records.getRbodyfat());
                mBlueToothWeightingModel.setRbodywater(records.getRbodywater());
                mBlueToothWeightingModel.setRbone(records.getRbone());
                mBlueToothWeightingModel.setRmuscle(records.getRmuscle());
                mBlueToothWeightingModel.setRvisceralfat(records.getRvisceralfat());
                mBlueToothWeightingModel.setRbmr((int) records.getRbmr());

            } else {
                mBlueToothWeightingModel = new BlueToothWeightingModel();
                ToastUtil.show("体脂测量数据无效，请光脚重新秤哦～");
            }
            // Uses String.valueOf rather than the one-decimal format of the other branch, so these
            // cells show the full stored precision.
            GridViewList.clear();
            GridViewList.add(String.valueOf(BodyDataUtil.caculateBMI(mHeight, mWeight)));
            GridViewList.add(String.valueOf(records.getRvisceralfat()));
            GridViewList.add(String.valueOf(records.getRbodywater()));
            GridViewList.add(String.valueOf(records.getRbodyfat()));
            GridViewList.add(String.valueOf(records.getRmuscle()));
            GridViewList.add(String.valueOf(records.getRbone()));

        } else if (QJScaleBluetoothHelper.esWeightName.equals(deviceName)) {

            // Chars 6–10 of the message after "cf" divided by 10 and rounded to one decimal, e.g.
            // "02BC" = 700 gives 70.0 kg; Locale.US keeps the dot, so parseFloat succeeds in any
            // locale.
            mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", (float)subStringData(WeightData, 6, 10) / 10).trim());
            // Every offset in this branch counts from after the two-character "cf" prefix that
            // subStringData strips.
            double mBone = ((double) subStringData(WeightData, 14, 16)) / 10;
            mBlueToothWeightingModel.setRbmi(BodyDataUtil.caculateBMI(mHeight, mWeight));
            mBlueToothWeightingModel.setRweight(mWeight);
            mBlueToothWeightingModel.setRbodyfat(((double) subStringData(WeightData, 10, 14)) / 10);
            mBlueToothWeightingModel.setRbodywater(((double) subStringData(WeightData, 22, 26)) / 10);
            mBlueToothWeightingModel.setRbone(mBone);
            mBlueToothWeightingModel.setRmuscle(((double) subStringData(WeightData, 16, 20)) / 10);
            // Visceral fat and BMR are stored as raw integers, without the division by 10 that the
            // other fields get.
            mBlueToothWeightingModel.setRvisceralfat(subStringData(WeightData, 20, 22));
            mBlueToothWeightingModel.setRbmr(subStringData(WeightData, 26, 30));
            // Refilled from the same offsets as the model above, in grid order, each with one
            // decimal.
            GridViewList.clear();
            GridViewList.add(String.format(Locale.US, "%.1f", BodyDataUtil.caculateBMI(mHeight, mWeight)).trim());
            GridViewList.add(String.format(Locale.US, "%.1f", (double) subStringData(WeightData, 20, 22)).trim());
            GridViewList.add(String.format(Locale.US, "%.1f", (double) subStringData(WeightData, 22, 26) / 10).trim());
            GridViewList.add(String.format(Locale.US, "%.1f", (double) subStringData(WeightData, 10, 14) / 10).trim());
            GridViewList.add(String.format(Locale.US, "%.1f", (double) subStringData(WeightData, 16, 20) / 10).trim());
            GridViewList.add(String.format(Locale.US, "%.1f", mBone).trim());
        }
        // Both branches end here, so the weight text and the ideal-weight labels are redrawn from
        // the new mWeight.
        mGridViewAdapter.notifyDataSetChanged();
        updataBodilyForm();
    }

    // 根据字符的位置截取字符
    private int subStringData(String message, int start, int end) {
        // Reads a hex field from a message that starts with "cf"; any other message yields 0 for
        // every field, so the whole reading shows as "无".
        if (message.startsWith("cf")) {
            String hexMessage = message.substring(2);
            return Integer.valueOf(hexMessage.substring(start,end), 16);
        }
        return 0;

    }

    //初始化体成分数据
    private void initGridViewList() {
        // initModel must run first so the shared list already holds six entries when the new
        // adapter binds to it.
        initModel();
        mGridViewAdapter = new GridViewAdapter(this, GridViewList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    //更新数据
    private void updataBodilyForm() {
        // Redraws the weight and two reference labels; only the ideal figure depends on gender.
        mWeightText.setText(String.format("%.1f",mWeight).trim());

        if (user.getGender().equals("女")) {
            // For women the ideal is 0.452 × (height − 150) + 43.2, e.g. 160 cm gives 4.52 + 43.2
            // = 47.72 before keepDecimal.
            mWeightBestTextView.setText(String.format("最美体重：%skg",Utils.keepDecimal((0.452 * (mHeight - 150) + 43.2))));
        }else {
            mWeightBestTextView.setText("最美体重：男性无");
        }

        mWeightStandarTextView.setText(String.format("标准体重：%skg", Utils.countNormWeight(mHeight)));

    }

    //提交体重数据改变
    private void RecordWeight(double weight) {
        // Sends the rounded weight to the server and reports the returned change since the
        // previous weight; the subscription is added to mRxManager.
        mRxManager.add(thinService.weightUpdate(applicationEx.getServerId(), weight)
                .subscribe(new ResponseSubscriber<Double>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        if (isDestroy()) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }

                    @Override
                    public void responseOnNext(final Double change) {
                        if (isDestroy()) {
                            return;
                        }
                        dismissProgressDialog();
                        // Positive means heavier and negative means lighter; the lighter message
                        // shows the absolute value, e.g. −0.46 is shown as "0.5".
                        if (change > 0) {
                            ToastUtil.show("比上次重了" + String.format("%.1f", change) + "公斤，糟糕！");
                        } else if (change < 0) {
                            ToastUtil.show("比上次轻了" + String.format("%.1f", -change) + "公斤，开心！");
                        } else {
                            ToastUtil.show("体重没有变化，继续努力！");
                        }

                        // After 500 ms on the main looper, two RxBus refresh events are posted so
                        // that other weight screens reload their data.
                        new Thread(() -> {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                RxBus.getDefault().post(true,"RXBUS_REFRESH_WEIGHT_DATA");
                                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                            },500);

                        }).start();
                    }
                }));
    }

    private ImageButton mTitleMoreBtn;
    private TextView beautifulFigureText;
    /**
     * Opens the detail page for a grid cell; each position maps to its own Tag value, while a tap
     * on the weight or the arrow uses Tag "0".
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {//选项界面item点击事件监听
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // While an unsaved reading is shown, details are refused because they would show
            // stored data instead of the new reading.
            if (mSaveDataLayout != null && mSaveDataLayout.isShown()) {
                ToastUtils.showShort("数据保存成功后才能查看详情");
                return;
            }
            Intent intent = new Intent(BodyPhysiologyActivity.this, BodyPhysiologyDetailActivity.class);
            switch (position) {
                case 0://BMI
                    intent.putExtra("Tag", "2");

                    break;
                case 1://内脏脂肪
                    intent.putExtra("Tag", "5");
                    break;
                case 2://水份比例
                    intent.putExtra("Tag", "4");
                    break;
                case 3://脂肪比例
                    intent.putExtra("Tag", "1");
                    break;
                case 4://肌肉含量
                    intent.putExtra("Tag", "6");
                    break;
                case 5://骨骼含量
                    intent.putExtra("Tag", "3");
                    break;
                default:
                    break;
            }
            startActivity(intent);
        }
    };

    /**
     * Every click goes through onClick; the watcher added at the end drives the by-date reload.
     */
    private void registListener() {
        mBack.setOnClickListener(this);
        mGridView.setOnItemClickListener(mItemClickListener);
        noSelectDateText.setOnClickListener(this);
        mContectWeighting.setOnClickListener(this);
        this.mSaveData.setOnClickListener(this);
        mWeightText.setOnClickListener(this);
        this.bgLayout.setOnClickListener(this);
        this.mShare.setOnClickListener(this);
        this.mWeightArrow.setOnClickListener(this);
        this.mActivityImage.setOnClickListener(this);
        this.beautifulFigureText.setOnClickListener(this);
        this.mTitleMoreBtn.setOnClickListener(this);

        noSelectDateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The date text is parsed as "yyyy-MM-dd"; a local record is shown at once, and
                // otherwise the server is asked and mGetDataHandler fills the grid when the reply
                // arrives.
                ArrayList<BlueToothWeightingModel> blueToothWeightingModels = new ArrayList<>();
                blueToothWeightingModels = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString().trim(), "yyyy-MM-dd"));

                if (blueToothWeightingModels.size() > 0) {
                    mBlueToothWeightingModel = blueToothWeightingModels.get(0);
                    initModel();
                    mGridViewAdapter.notifyDataSetChanged();
                } else {

                    // While the query runs the progress dialog is shown, and both callbacks of
                    // mGetDataHandler dismiss it.
                    findService.getWeightScaleDataByDate(BodyPhysiologyActivity.this, mGetDataHandler, noSelectDateText.getText().toString().trim());
                    showProgressDialog();
                }
            }
        });
    }

    /**
     * Copies mBlueToothWeightingModel into mWeight, the weight text and the six grid entries
     * without notifying the adapter; callers notify afterwards.
     */
    private void initModel() {

        // A weight of 0 means that the model is empty, as with the initial model or a reset one.
        if (mBlueToothWeightingModel.getRweight() != 0) {
            mWeight = mBlueToothWeightingModel.getRweight();
        } else {
            // The stored user weight is cast to float, e.g. 65.3 becomes 65.3f, which still prints
            // as 65.3.
            mWeight = (float) user.getCurrentWeight();
        }
        mWeightText.setText(String.format("%.1f", mWeight).trim());
        GridViewList.clear();
        GridViewList.add(String.format(Locale.US, "%.1f", BodyDataUtil.caculateBMI(mHeight, mWeight)).trim());
        GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRvisceralfat()).trim());
        GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbodywater()).trim());
        GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbodyfat()).trim());
        GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRmuscle()).trim());
        GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbone()).trim());
    }

    /**
     * Supplies the seven weekday labels starting on Sunday for the calendar header; getItem
     * returns a string resource id.
     */
    public class TitleGridAdapter extends BaseAdapter {

        int[] titles = new int[]{
                R.string.Sun,
                R.string.Mon,
                R.string.Tue,
                R.string.Wed,
                R.string.Thu,
                R.string.Fri,
                R.string.Sat};

        private Activity activity;

        public TitleGridAdapter(final Activity activity) {
            this.activity = activity;

        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Integer getItem(final int position) {
            return titles[position];
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A new TextView is built on each call without reusing convertView; setText with the
            // int resource id resolves the localized weekday name.
            final TextView view = new TextView(activity);
            view.setPadding(0, 15, 0, 15);
            view.setTextSize(12);
            view.setFocusable(false);

            view.setGravity(Gravity.CENTER);
            view.setTextColor(BodyPhysiologyActivity.this.getResources().getColor(R.color.v4_important_text_color));

            view.setText(getItem(position));
            return view;
        }

    }
    /**
     * Dispatches every registered click by view id; the back button and system back share the
     * calendar rule in onBackPressedSupport.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_body_physiology_back:

                // Checks calendarView but hides calendarAllView and the dimmed background, which
                // closes the calendar without leaving the screen.
                if (calendarView.isShown()) {

                    calendarAllView.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }

                break;

            case R.id.beautiful_figure_text:
                BeautyfulBodyActivity.launchActivity(this);
                break;
            case R.id.save:
                // Readings under 30 kg are rejected, e.g. 29.9 shows the error and 30.0 goes on to
                // save.
                if (mWeight < 30) {
                    Toast.makeText(BodyPhysiologyActivity.this, "体重数据异常，请重新测量", Toast.LENGTH_LONG).show();
                }else if (mWeight >= 30) {
                    //记录变化的体重,用于数据库更新

                    updataUserModel(true);
                }
                break;
            case R.id.weight_activity_image:
                if (!StringUtils.isEmpty(mActivityRedirectUri)) {
                    WebViewActivity.launchActivity(this, mActivityRedirectUri);
                }
                break;
            case R.id.contect_weighting:
                // Bluetooth must be on before the connection screen opens; this screen then
                // finishes, and a new reading comes back through a fresh intent.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Toast.makeText(this, "请先开启蓝牙", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(this,BlueToothConnectionActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.bgLayout:
                calendarAllView.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                break;

            case R.id.act_body_physiology_share:
                // Shares a screenshot of the scroll view; when capture returns null, nothing is
                // shared.
                Bitmap bitmap = QJShareUtils.printScreen(findViewById(R.id.ScrollView));
                if (null != bitmap) {
                    QJShareUtils.socialShareWithBoard(this
                            , null
                            , null
                            , ""
                            , new UMImage(this, bitmap)
                            , null);
                }
                break;
            case R.id.body_weight:
                Intent intent1 = new Intent(this, BodyPhysiologyDetailActivity.class);
                intent1.putExtra("Tag", "0");
                startActivity(intent1);
                break;
            case R.id.arrow:
                Intent intent2 = new Intent(this, BodyPhysiologyDetailActivity.class);
                intent2.putExtra("Tag", "0");
                startActivity(intent2);
                break;
            case R.id.act_body_physiology_title_btn:
                // The title date toggles the calendar: open it when hidden, close it when shown.
                if (!calendarAllView.isShown()) {
                    showCalendar();
                } else {
                    disCalendar();
                }

                break;
            case R.id.title_more_button:
                // The only menu entry is unbind; a confirmation appears when a type 272 event
                // reaches onDataUpdate.
                MorePopWindow.getMorePopWindow(this, v, new String[]{"解绑"});
                break;
            default:
                break;

        }
    }

    static final String TAG = "jsmith";

    /**
     * Replaces today's local record with the current reading, uploads every unsynced record, may
     * export the reading, and refreshes the calendar.
     */
    private void saveBlueToothData() {

        // Formats today and parses it back, so every save on the same day gets the same day-level
        // timestamp.
        long currentTime = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");

        BlueToothWeightingModel mWightingModel = new BlueToothWeightingModel();
        mWightingModel.setUserId(user.getServerId());
        mWightingModel.setAge(user.getAge());
        mWightingModel.setHeigh(mHeight);
        mWightingModel.setSex(user.getGender());
        // IsUpdate 0 marks the record as unsynced, so the state-0 query below includes it.
        mWightingModel.setIsUpdate(0);
        mWightingModel.setRecordDate(currentTime);
        mWightingModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
        mWightingModel.setRweight(mWeight);
        mWightingModel.setRbmi(BodyDataUtil.caculateBMI(mHeight, mWeight));
        mWightingModel.setRbodyfat(mBlueToothWeightingModel.getRbodyfat());
        mWightingModel.setRbodywater(mBlueToothWeightingModel.getRbodywater());
        mWightingModel.setRbone(mBlueToothWeightingModel.getRbone());
        mWightingModel.setRmuscle(mBlueToothWeightingModel.getRmuscle());
        mWightingModel.setRvisceralfat(mBlueToothWeightingModel.getRvisceralfat());
        mWightingModel.setRbmr(mBlueToothWeightingModel.getRbmr());

        ArrayList<BlueToothWeightingModel> blueToothWeightingModels = new ArrayList<>();

        // Deleting all of today's records first keeps at most one local record per day.
        blueToothWeightingModels = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByStringData(DateUtils.getCurrentDate("yyyy-MM-dd"));

        if (blueToothWeightingModels.size() != 0) {
            for (BlueToothWeightingModel blueToothWeightingModel : blueToothWeightingModels) {
                findDao.deleteBlueToothWeightingModel(blueToothWeightingModel);
            }
        }

        findDao.saveBlueToothWeightingModel(mWightingModel);

        ArrayList<BlueToothWeightingModel> blueToothWeightingModelsed = new ArrayList<>();

        // Sends every state-0 record, not only today's, and passes findDao along with them.
        blueToothWeightingModelsed = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByState(0);

        findService.sendBodyWeightScaleDate(BodyPhysiologyActivity.this, blueToothWeightingModelsed, findDao);

        // The health export runs only when the "regist_sso" app setting is exactly "0".
        if (!TextUtils.isEmpty(applicationEx.getAppConfig("regist_sso")) && applicationEx.getAppConfig("regist_sso").equals("0")) {
            new UpdateToQqHealthHelper(BodyPhysiologyActivity.this).createWeightDataToQQHeath(mWightingModel, applicationEx);
        }

        // Refills the calendar map and redraws the calendar so today's cell shows the saved
        // weight.
        updataWeigthData();
        mWeightScaleCalendarUtil.notifyDataChange();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share library so that share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts height, weight and user id to the profile service; on an OK reply with mIsUpdataWeight
     * set, it also records the weight change and saves the local record.
     */
    private void updataUserModel(final boolean mIsUpdataWeight) {

        showProgressDialog();
        final JSONObject jo = new JSONObject();
        try {
            jo.put("height", mHeight);
            if (mIsUpdataWeight) {
                // The weight is rounded through a Locale.US string, e.g. 70.26 becomes "70.3" and
                // then 70.3.
                jo.put("weight", Double.parseDouble(String.format(Locale.US, "%.1f", mWeight)));
            } else {
                jo.put("weight", user.getCurrentWeight());
            }
            jo.put("userid", applicationEx.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            public void onFailure(int error, String content, String result) {
                ToastUtil.show("数据提交异常，请重试");
                LogUtils.e(TAG, content);
                dismissProgressDialog();
                super.onFailure(error, content, result);
            }

            public void onComplete(Result result) {
                // Local state changes only after the server accepts the profile, so a failed
                // request leaves the user model and the save bar as they were.
                if (result.OK()) {

                    if (mIsUpdataWeight) {

                        user.setCurrentWeight(DoubleUtil.round(mWeight,1));

                        //发送体重数据到服务器
                        RecordWeight(DoubleUtil.round(mWeight,1));
                        //保存体脂数据到本地
                        saveBlueToothData();
                    }
                    // Height is written back even when the weight is not updated, and the user row
                    // is then persisted.
                    user.setHeight(mHeight);
                    applicationEx.getDBService().updateUser(user);
                    // Hiding the save bar lets grid taps open detail pages again.
                    mSaveDataLayout.setVisibility(View.GONE);
                    Toast.makeText(BodyPhysiologyActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                    dismissProgressDialog();
                } else {
                    Toast.makeText(BodyPhysiologyActivity.this, "数据提交异常，请重试", Toast.LENGTH_LONG).show();
                    dismissProgressDialog();
                }
                super.onComplete(result);
            }
        };
        applicationEx.getServiceHelper().getMyService().setPersonalInfo(this, handler, jo);
    }

    private void showCalendar() {

        // The grow animation is set before the calendar becomes visible so that it plays on show.
        Animation mCalendarAnim = AnimationUtils.loadAnimation(this, R.anim.grow_from_top);
        calendarAllView.setAnimation(mCalendarAnim);
        calendarAllView.setVisibility(View.VISIBLE);
        bgLayout.setVisibility(View.VISIBLE);
    }

    public void disCalendar() {
        calendarAllView.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
    }

    private void setTitleGirdView() {
        // The weekday header is disabled so its labels cannot be selected.
        title_gView.setEnabled(false);
        TitleGridAdapter myTitleAdapter = new TitleGridAdapter(this);
        title_gView.setAdapter(myTitleAdapter);

    }

    private void initCalendar() {

        // The utility receives both date text views, the today button and the shared weightList,
        // so changes to the map appear after notifyDataChange.
        mWeightScaleCalendarUtil = new WeightScaleCalendarUtil(this, mViewPager, selectDateText, noSelectDateText, toTodayBtn, weightList);
    }

    @Override
    public void onBackPressedSupport() {
        // Same rule as the back button: an open calendar is only closed, otherwise the screen
        // finishes.
        if (calendarView.isShown()) {

            calendarAllView.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            return;
        } else {
            finish();
        }

        super.onBackPressedSupport();
    }

    /**
     * Renders the six grid cells from the shared string list; each cell shows a label with its
     * unit and a status word colored by whether it is the normal result.
     */
    class GridViewAdapter extends BaseAdapter {
        private Context mContext;

        private ArrayList<String> GridViewList;
        /**
         * Green for the normal status and red for any other status or a missing value.
         */
        private int colorNormal = Color.parseColor("#20C37E");
        private int colorAabnormal = Color.parseColor("#FF5A72");
        public GridViewAdapter(Context mContext, ArrayList<String> list) {
            this.mContext = mContext;
            this.GridViewList = list;
        }

        @Override
        public int getCount() {

            return GridViewList.size();
        }

        @Override
        public Object getItem(int position) {
            return GridViewList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Reuses recycled rows through the tag-stored holder, so every branch must set both
            // text views.
            viewHolder holder = null;
            if (convertView == null) {
                holder = new viewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_body_physiology, parent,false);
                holder.mContent = (TextView) convertView.findViewById(R.id.content);
                holder.mState = (TextView) convertView.findViewById(R.id.state);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            String mContentString = GridViewList.get(position);
            String mTitle = "";
            switch (position) {
                case 0:
                    mTitle = "BMI：";
                    holder.mContent.setText(mTitle);

                    holder.mContent.append(mContentString + "");

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_bim_gray, 0, 0, 0);
                    // Float.parseFloat needs a dot decimal, which the Locale.US and String.valueOf
                    // formatting of the list entries supply.
                    String mBmiCheck = BodyDataUtil.checkBMI(Float.parseFloat(mContentString));
                    holder.mState.setText(mBmiCheck);
                    setSatteColor(holder.mState, "标准".equals(mBmiCheck));
                    break;
                case 1:
                    mTitle = "内脏脂肪：";
                    holder.mContent.setText("内脏脂肪：");
                    holder.mContent.append("" + mContentString);

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_viscera_gray, 0, 0, 0);
                    String mVisceralCheck = BodyDataUtil.checkBodyViscera(mContentString);
                    holder.mState.setText(mVisceralCheck);
                    setSatteColor(holder.mState, "正常".equals(mVisceralCheck));

                    break;
                case 2:

                    mTitle = "水份比例：";
                    holder.mContent.setText("水份比例：");
                    holder.mContent.append(mContentString + "%");

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_water_gray, 0, 0, 0);
                    String mWaterCheck = BodyDataUtil.checkWater(user.getAge(), user.getGender(), mContentString);
                    holder.mState.setText(mWaterCheck);
                    setSatteColor(holder.mState, "正常".equals(mWaterCheck));
                    break;
                case 3:

                    mTitle = "脂肪比例：";
                    holder.mContent.setText("脂肪比例：");
                    holder.mContent.append(mContentString + "%");

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_fat_gray, 0, 0, 0);
                    String mFatCheck = BodyDataUtil.checkFat(user.getAge(), user.getGender(), mContentString);
                    holder.mState.setText(mFatCheck);
                    setSatteColor(holder.mState, "正常".equals(mFatCheck));
                    break;
                case 4:

                    mTitle = "肌肉含量：";
                    holder.mContent.setText("肌肉含量：");
                    holder.mContent.append(mContentString + " kg");

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_muscle_gray, 0, 0, 0);
                    String mMuscleCheck = BodyDataUtil.checkMuscle(user.getHeight(), user.getGender(), mContentString);
                    holder.mState.setText(mMuscleCheck);
                    setSatteColor(holder.mState, "正常".equals(mMuscleCheck));
                    break;
                case 5:

                    mTitle = "骨骼含量：";
                    holder.mContent.setText("骨骼含量：");
                    holder.mContent.append(mContentString + " kg");

                    holder.mState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.body_bone_gray, 0, 0, 0);
                    // The bone check uses the screen's current mWeight together with the gender.
                    String mBoneCheck = BodyDataUtil.checkBone(user.getGender(), mWeight, mContentString);
                    holder.mState.setText(mBoneCheck);
                    setSatteColor(holder.mState, "正常".equals(mBoneCheck));
                    break;
                default:
                    break;
            }
            // An exact zero, such as "0.0", replaces the value with "无" and turns the status red,
            // overriding the status color set above.
            if (0 == Double.parseDouble(mContentString)) {
                holder.mState.setTextColor(colorAabnormal);
                holder.mContent.setText(mTitle + "无");
            }
            return convertView;
        }

        class viewHolder {
            TextView mContent;
            TextView mState;
        }
        /**
         * Applies one of the two colors depending on whether the check returned the normal label.
         */
        private void setSatteColor(TextView stateView, boolean normal) {
            stateView.setTextColor(normal?colorNormal:colorAabnormal);
        }
    }

    @Override
    public void postDataUpdate(Object objData) {

    }

    @Override
    public boolean onDataUpdate(Object object) {
        // Only events of type 272 open the confirmation dialog; the method always returns false.
        EventBean data = (EventBean) object;
        //解绑
        if (data.getType() == 272) {

            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您确定要解除绑定吗？", "确定", "取消", (v) -> {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        mTipsDialog.dismiss();
                        break;
                    case R.id.confirm_btn:
                        //调用解绑接口
                        mTipsDialog.dismiss();
                        unBindingDevice();
                        break;
                }
            });
            mTipsDialog.show();
        }
        return false;
    }


    /**
     * Unbinding needs at least one type-0 binding; only the first is sent to the server, and after
     * success every local binding of that type is removed.
     */
    private void unBindingDevice() {
        final List<DeviceBindingModel> list = applicationEx.getDBService().selectDeviceBindingModelByType(0);
        if (!Utils.isListEmpty(list)) {
            mRxManager.add(thinService.removeWeightingScaleBind(list.get(0))
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void responseOnError(int code, String message) {
                            // A server error is shown as a message, and the binding is kept.
                            if (isDestroy()) {
                                return;
                            }
                            ToastUtil.show(message);
                        }

                        @Override
                        public void responseOnNext(final String responseString) {
                            if (isDestroy()) {
                                return;
                            }

                            // Each deletion is wrapped separately, so one failure does not stop
                            // the rest from being removed and logged.
                            for (DeviceBindingModel deviceBindingModel : list) {
                                try {
                                    applicationEx.getDBService().deleteDeviceBindingModel(deviceBindingModel);
                                    unBindWeightScale(deviceBindingModel);
                                } catch (Exception e) {
                                }
                            }
                            // The toast is shown after the loop, even though unBindWeightScale has
                            // already asked the activity to finish.
                            Toast.makeText(BodyPhysiologyActivity.this,"绑定已解除",Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }

    /**
     * Records the unbind as an unsynced device log with the device's name and id and the app
     * version, sends it, and closes the screen.
     */
    private void unBindWeightScale(DeviceBindingModel deviceBindingModel) {
        DeviceLogModel deviceLogModel = new DeviceLogModel();
        deviceLogModel.setPrivatedeviceName(deviceBindingModel.getDeviceName());
        deviceLogModel.setUserId(applicationEx.getCurrentUser().getServerId());
        deviceLogModel.setDeviceId(deviceBindingModel.getDeviceId());
        deviceLogModel.setAppVersion(QJAppInfoUtils.getPackageInfo(applicationEx).versionName + "");
        deviceLogModel.setDeviceType(0);
        deviceLogModel.setDeviceActor("1");
        // Formatting and parsing the same pattern yields the current time truncated to whole
        // seconds.
        deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));

        deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setSyncStatus("N");


        ArrayList<DeviceLogModel> mdeviceLogModel = new ArrayList<DeviceLogModel>();
        mdeviceLogModel.add(deviceLogModel);

        if (mdeviceLogModel.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(this, mdeviceLogModel);
        }
        // Finishes on every call, so with several bindings finish is requested more than once.
        this.finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so ClassConcrete stops delivering events to this destroyed activity.
        ClassConcrete.getInstance().removeObserver(this);
    }
}
