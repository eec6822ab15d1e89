/*
 * Shows one body-composition metric from weighing records as a header value plus a scrolling line
 * chart, with the metric picked by the "index" fragment argument (0 to 7). onResume loads all
 * records, sorts them by date string and keeps the newest seven in parallel per-metric lists with
 * matching dates. A Timer then posts to a main-thread Handler every 100 ms until the host activity
 * reports a scrolling state of 0; at that point drawCanvas turns the chosen metric's nonzero
 * values into chart models. initLineChart feeds the graph, scrolls to the newest point and wires
 * scroll-stop, drag and tap handling, which all reselect a point through drawBalloon. drawBalloon
 * refreshes the header via initType and places the value balloon.
 */
package com.callelia.fitness.business.mydevice.weightingscale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.weightingscale.BodyHelpActivity;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyDetailActivity;
import com.callelia.fitness.business.mydevice.weightingscale.linechart.LineChartGraphItem;
import com.callelia.fitness.business.mydevice.weightingscale.linechart.LineChartGraphView;
import com.callelia.fitness.business.mydevice.weightingscale.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.mydevice.weightingscale.linechart.vo.LineChartModel;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Used as the click listener for both the help icon and the graph view; onClick routes on the view
 * id.
 */
public class BodyPhysiologyDetialFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Metric selector read from the arguments by getIntent; it stays -1 without arguments, and
     * then no switch case in initType or drawCanvas matches.
     */
    private int index = -1;
    private ImageView mPageIcon;
    private TextView mCurrentValue;
    private TextView mStander;
    private ImageView mHelp;
    //折现图相关
    public static int lineChartCount = 30;
    /**
     * Horizontal step in pixels per chart point, set in initLineChart to one eighth of the screen
     * width; the scroll positions in initLineChart, the scroll-stop listener and lineChartClick
     * are all multiples of it.
     */
    private int width;
    LineChartHorizontalScrollView lineChartGraphLayout;
    LineChartGraphView weightGraph;
    public RelativeLayout mChooseLineLayout;
    /**
     * Graph items rebuilt from dataCenterModelList on each initLineChart call; the list is cleared
     * first so items never pile up across redraws.
     */
    private ArrayList<LineChartGraphItem> weightGraphItems = new ArrayList<LineChartGraphItem>();
    /**
     * Drag flags set while a finger moves past the left or right edge of the chart; ACTION_UP
     * copies one of them into the matching static flag on ApplicationEx and resets it here.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;
    /**
     * Points currently in the chart, in chart order; the scroll-stop listener, lineChartClick and
     * drawBalloon index into it by chart position.
     */
    private List<LineChartModel> dataCenterModelList = new ArrayList<LineChartModel>();

    //折线图显示
    private BodyPhysiologyDetailActivity mPhysiologyDetialActivity;
    //画布控制器
    private ArrayList<View> mCanvasViewList;
    //定时器
    private Timer mTimer;
    private TimerTask mTimerTask;
    //总高度
    private double mLayoutHigh;
    //称重记录
    private ArrayList<BlueToothWeightingModel> mBlueToothWeightingList;
    //用户信息
    private UserModel mUserModel;
    //体重、脂肪、BMI、水分、基础代谢、骨量、内脏脂肪、肌肉、日期
    private ArrayList<Double> mWeightList;
    private ArrayList<Double> mFatList;
    private ArrayList<Double> mBMIList;
    private ArrayList<Double> mBoneList;
    private ArrayList<Double> mVisceraList;
    private ArrayList<Double> mMuscleList;
    private ArrayList<Double> mBMRList;
    private ArrayList<Double> mWaterList;
    /**
     * Date string of each kept record, at the same index as the metric lists, so drawCanvas can
     * pair a value with its date and drawBalloon can find a record again by its date.
     */
    private ArrayList<String> mRecordDate;

    private IFindDao findDao;

    //各指标最大值
    private double mMaxWeight = 0;
    /**
     * Largest value seen for each metric while initList walks the kept records; each starts at 0,
     * so a metric with only zero or negative readings stays at 0.
     */
    private double mMaxFat = 0;
    private double mMaxWater = 0;
    private double mMaxBMI = 0;
    private double mMaxBMR = 0;
    private double mMaxBone = 0;
    private double mMaxViscera = 0;
    private double mMaxMuscle = 0;

    /**
     * Most recent nonzero reading per metric; initType shows "无" instead of a number whenever the
     * matching value is not above 0.
     */
    private double mLastWeight = 0;
    private double mLastFat = 0;
    private double mLastWater = 0;
    private double mLastBMI = 0;
    private double mLastBMR = 0;
    private double mLastBone = 0;
    private double mLastViscera = 0;
    private double mLastMuscle = 0;

    /**
     * Built in measureCanvasHeigh on the thread that calls onResume, so drawCanvas runs on the UI
     * thread even though the Timer fires on its own thread.
     */
    private Handler mDrawCanvasHandler;

    /**
     * 初始化数据
     */
    private void initList() {
        // Fresh lists on each call, so resuming the fragment again rebuilds the series from the
        // newly loaded records instead of appending to the old ones.
        mWeightList = new ArrayList<Double>();
        mBMIList = new ArrayList<Double>();
        mFatList = new ArrayList<Double>();
        mBoneList = new ArrayList<Double>();
        mVisceraList = new ArrayList<Double>();
        mMuscleList = new ArrayList<Double>();
        mBMRList = new ArrayList<Double>();
        mWaterList = new ArrayList<Double>();
        mCanvasViewList = new ArrayList<View>();
        mRecordDate = new ArrayList<String>();

        // Sorts, then copies the newest records into the metric lists and updates the last and
        // maximum values.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Orders records by comparing date strings as text, so the order is chronological
                // only when every date string uses the same zero-padded layout; oldest ends first,
                // newest last.
                Collections.sort(mBlueToothWeightingList, new Comparator<BlueToothWeightingModel>() {
                    @Override
                    public int compare(BlueToothWeightingModel lhs, BlueToothWeightingModel rhs) {
                        return lhs.getRecordDateString().compareTo(rhs.getRecordDateString());
                    }
                });
                // Start index of the newest seven records; with 10 records it is 3, so indices 3
                // to 9 are kept. With seven or fewer the first branch takes every record from
                // index 0.
                int lengthFlag = mBlueToothWeightingList.size() - 7;
                if (mBlueToothWeightingList.size() <= 7) {
                    for (int i = 0; i < mBlueToothWeightingList.size(); i++) {
                        mWeightList.add(mBlueToothWeightingList.get(i)
                                .getRweight());
                        mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());
                        mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());
                        mBoneList.add(mBlueToothWeightingList.get(i).getRbone());
                        mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());
                        mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());
                        // The BMR reading reaches the list as a Double by way of its string form.
                        mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + ""));
                        mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());
                        mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
                        // Readings of 0 are treated as absent, so each Last value ends as the
                        // newest nonzero reading in the window. For weights 60.0, 0, 61.5 in that
                        // order, mLastWeight ends at 61.5.
                        if (mBlueToothWeightingList.get(i).getRweight() != 0) {
                            mLastWeight = mBlueToothWeightingList.get(i).getRweight();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmi() != 0) {
                            mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodyfat() != 0) {
                            mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRbone() != 0) {
                            mLastBone = mBlueToothWeightingList.get(i).getRbone();
                        }
                        if (mBlueToothWeightingList.get(i).getRvisceralfat() != 0) {
                            mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRmuscle() != 0) {
                            mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmr() != 0) {
                            mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodywater() != 0) {
                            mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
                        }
                        //获取各指标的最值
                        if (mBlueToothWeightingList.get(i).getRweight() > mMaxWeight) {
                            mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI) {
                            mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat) {
                            mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRbone() > mMaxBone) {
                            mMaxBone = mBlueToothWeightingList.get(i).getRbone();
                        }
                        if (mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera) {
                            mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle) {
                            mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR) {
                            mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater) {
                            mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
                        }
                    }
                } else {
                    // Same per-record work as the first branch, starting at lengthFlag so only the
                    // newest seven records feed the lists.
                    for (int i = lengthFlag; i < mBlueToothWeightingList.size();
                         i++) {
                        mWeightList.add(mBlueToothWeightingList.get(i)
                                .getRweight());
                        mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());
                        mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());
                        mBoneList.add(mBlueToothWeightingList.get(i).getRbone());
                        mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());
                        mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());
                        mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + ""));
                        mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());
                        mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
                        if (mBlueToothWeightingList.get(i).getRweight() != 0) {
                            mLastWeight = mBlueToothWeightingList.get(i).getRweight();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmi() != 0) {
                            mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodyfat() != 0) {
                            mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRbone() != 0) {
                            mLastBone = mBlueToothWeightingList.get(i).getRbone();
                        }
                        if (mBlueToothWeightingList.get(i).getRvisceralfat() != 0) {
                            mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRmuscle() != 0) {
                            mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmr() != 0) {
                            mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodywater() != 0) {
                            mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
                        }
                        //获取各指标的最值
                        if (mBlueToothWeightingList.get(i).getRweight() > mMaxWeight) {
                            mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI) {
                            mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat) {
                            mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRbone() > mMaxBone) {
                            mMaxBone = mBlueToothWeightingList.get(i).getRbone();
                        }
                        if (mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera) {
                            mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
                        }
                        if (mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle) {
                            mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
                        }
                        if (mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR) {
                            mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
                        }
                        if (mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater) {
                            mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
                        }
                    }
                }

            }
        });
        // run() rather than start() executes the body on the calling thread, so every list is
        // complete before onResume goes on to start the draw timer.
        thread.run();
    }

    private void getDataFromDB() {
        // The cast needs the DAO to return an ArrayList; initList sorts this list in place.
        mBlueToothWeightingList = new ArrayList<BlueToothWeightingModel>();
        mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>) findDao.findAllWeightingData();
    }

    @Override
    public void findViewById() {
        // Looks up the header icon, value, reference text, help icon, balloon container, scroll
        // wrapper and graph from mView; setListener and every later method use these fields.
        mPageIcon = (ImageView) mView.findViewById(R.id.page_big_icon);
        mCurrentValue = (TextView) mView.findViewById(R.id.page_number_tab);
        mStander = (TextView) mView.findViewById(R.id.stander);
        mHelp = (ImageView) mView.findViewById(R.id.help);
        mChooseLineLayout = (RelativeLayout) mView.findViewById(R.id.chooseLineLayout);
        lineChartGraphLayout = (LineChartHorizontalScrollView) mView.findViewById(R.id.weight_graph_layout);
        weightGraph = (LineChartGraphView) mView.findViewById(R.id.weight_graph);
    }

    @Override
    public void setListener() {
        // The help icon and the graph share this fragment as their listener, so onClick must tell
        // them apart by id.
        mHelp.setOnClickListener(this);
        weightGraph.setOnClickListener(this);
    }

    /**
     * 用handler进行刷新折线图
     */
    private void measureCanvasHeigh() {
        // handleMessage draws only for what == 0 and only while the host activity reports a
        // scrolling state of 0; ticks during scrolling are ignored, and the timer keeps firing
        // until one arrives when scrolling has stopped.
        mDrawCanvasHandler = new Handler() {
            public void handleMessage(Message message) {
                if (message.what == 0) {
                    if (mPhysiologyDetialActivity.getScrollingState() == 0) {
                        drawCanvas();
                    }
                }
                super.handleMessage(message);
            }
        };
        // Each tick posts an empty message with what 0 from the Timer thread to the Handler above.
        mTimerTask = new TimerTask() {
            public void run() {
                Message messageTop = new Message();
                messageTop.what = 0;
                mDrawCanvasHandler.sendMessage(messageTop);
            }
        };
        // Cancels any earlier Timer so a repeated onResume does not leave two timers posting draw
        // requests.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // First tick after 100 ms, then every 100 ms until drawCanvas cancels the timer or
        // onDestroy does.
        mTimer.schedule(mTimerTask, 100, 100);
    }


    /**
     * 读取传入的类型
     */
    public void init1() {
        // onResume calls this after the timer has started, and the first draw can only come on a
        // later UI-thread message, so index is already set when drawCanvas reads it.
        getIntent();
    }

    /**
     * 从参数中获取类型
     */
    private void getIntent() {
        // Without arguments index keeps its current value; with arguments lacking "index",
        // Bundle.getInt yields 0, which selects weight.
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }


    /**
     * 初始化头部数据（根据类型）
     * <p/>
     * <p/>
     * 0:体重 1:脂肪 2:BMI 3:骨量 4:水 5:内脏脂肪 6:肌肉 7:BMR
     */
    private void initType(double dData) {
        // dData is the selected point's value. Each case sets the icon, shows dData to one decimal
        // (61.54 shows as "61.5") or "无" when the metric's Last value is not above 0, then sets
        // the reference line. Cases 1 to 6 pass the same one-decimal string to BodyDataUtil.
        switch (index) {
            case 0:
                mPageIcon.setBackgroundResource(R.mipmap.body_weight_big);
                if (mLastWeight > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim() + "kg");
                } else {
                    mCurrentValue.setText("无");
                }
                // Only the weight page hides the help icon; no other case changes its visibility.
                mStander.setText("标准体重：" + Utils.countNormWeight(mUserModel.getHeight()) + " kg");
                mHelp.setVisibility(View.GONE);
                break;
            case 1:
                mPageIcon.setBackgroundResource(R.mipmap.body_fat_big);
                if (mLastFat > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim() + "%");

                } else {
                    mCurrentValue.setText("无");

                }
                mStander.setText("体脂率：" + BodyDataUtil.checkFat(mUserModel.getAge(),
                        mUserModel.getGender(), String.format("%.1f", dData).trim()));
                break;
            case 2:
                mPageIcon.setBackgroundResource(R.mipmap.body_bim_big);
                if (mLastBMI > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim());

                } else {
                    mCurrentValue.setText("无");
                }
                mStander.setText("体型：" + BodyDataUtil.checkBMI((float) dData));
                break;
            case 3:
                mPageIcon.setBackgroundResource(R.mipmap.body_bone_big);
                if (mLastBone > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim() + "%");

                } else {
                    mCurrentValue.setText("无");
                }
                // The bone rating uses mLastWeight, which drawBalloon resets to the weight of the
                // selected record before calling this method.
                mStander.setText("骨量水平：" + BodyDataUtil.checkBone(mUserModel.getGender(), mLastWeight, String.format("%.1f", dData).trim()));
                break;
            case 4:
                mPageIcon.setBackgroundResource(R.mipmap.body_water_big);
                if (mLastWater > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim() + "%");

                } else {
                    mCurrentValue.setText("无");
                }
                mStander.setText("水份比例：" + BodyDataUtil.checkWater(mUserModel.getAge(), mUserModel.getGender(), String.format("%.1f", dData).trim()));
                break;
            case 5:
                mPageIcon.setBackgroundResource(R.mipmap.body_viscera_big);
                if (mLastViscera > 0) {
                    // Visceral fat is shown as a level with no unit.
                    mCurrentValue.setText("等级: " + String.format("%.1f", dData).trim());

                } else {
                    mCurrentValue.setText("无");
                }
                mStander.setText("内脏脂肪水平："
                        + BodyDataUtil.checkBodyViscera(String.format("%.1f", dData)
                        .trim()));
                break;
            case 6:
                mPageIcon.setBackgroundResource(R.mipmap.body_muscle_big);
                if (mLastMuscle > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim() + " kg");

                } else {
                    mCurrentValue.setText("无");
                }
                mStander.setText("肌肉含量：" + BodyDataUtil.checkMuscle(mUserModel.getHeight(),
                        mUserModel.getGender(), String.format("%.1f", dData).trim()));
                break;
            case 7:
                mPageIcon.setBackgroundResource(R.mipmap.body_brm_big);
                if (mLastBMR > 0) {
                    mCurrentValue.setText(String.format("%.1f", dData).trim());

                } else {
                    mCurrentValue.setText("无");
                }
                // BMR shows a reference from the user's age and gender only; the selected value is
                // not passed in.
                mStander.setText("基础代谢率标准值："
                        + BodyDataUtil.checkBMR(mUserModel.getAge(), mUserModel.getGender()) + " (千卡/天)");
                break;

        }
    }

    /**
     * 画折线图
     */
    private void drawCanvas() {
        // Messages already queued when the timer was cancelled can still arrive here, and each one
        // rebuilds the chart from the same lists. After onDestroy has set mTimer to null, nothing
        // is drawn.
        if (mTimer == null) {
            return;
        }
        // Stops further ticks once a draw goes through.
        mTimer.cancel();
        // Each case walks its metric list, skips readings of exactly 0, and pairs each kept value
        // with the date at the same index. Values are stored as text, so 61.5 becomes "61.5". A
        // metric whose readings are all 0 yields an empty list, and initLineChart then only
        // refreshes the header.
        ArrayList<LineChartModel> mlineChartModelList = new ArrayList<LineChartModel>();
        switch (index) {
            //体重
            case 0:
                mlineChartModelList.clear();
                for (int i = 0; i < mWeightList.size(); i++) {
                    if (mWeightList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mWeightList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 脂肪
            case 1:
                mlineChartModelList.clear();
                for (int i = 0; i < mFatList.size(); i++) {
                    if (mFatList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mFatList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // BMI
            case 2:
                mlineChartModelList.clear();
                for (int i = 0; i < mBMIList.size(); i++) {
                    if (mBMIList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mBMIList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 骨量
            case 3:
                mlineChartModelList.clear();
                for (int i = 0; i < mBoneList.size(); i++) {
                    if (mBoneList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mBoneList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 水分
            case 4:
                mlineChartModelList.clear();
                for (int i = 0; i < mWaterList.size(); i++) {
                    if (mWaterList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mWaterList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 内脏脂肪
            case 5:
                mlineChartModelList.clear();
                for (int i = 0; i < mVisceraList.size(); i++) {
                    if (mVisceraList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mVisceraList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 肌肉
            case 6:
                mlineChartModelList.clear();
                for (int i = 0; i < mMuscleList.size(); i++) {
                    if (mMuscleList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mMuscleList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;
            // 基础代谢
            case 7:
                mlineChartModelList.clear();
                for (int i = 0; i < mBMRList.size(); i++) {
                    if (mBMRList.get(i) != 0) {
                        LineChartModel mLineChartModel = new LineChartModel();
                        mLineChartModel.setWeight(String.valueOf(mBMRList.get(i)));
                        mLineChartModel.setDate(mRecordDate.get(i));
                        mLineChartModel.setIsShowWeight(true);
                        mlineChartModelList.add(mLineChartModel);
                    }
                }
                initLineChart(mlineChartModelList);
                break;

        }

    }

    @Override
    public void onPause() {
        // Hides every view kept in mCanvasViewList; initList replaces the list with an empty one
        // on each resume.
        for (int i = 0; i < mCanvasViewList.size(); i++) {
            mCanvasViewList.get(i).setVisibility(View.GONE);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be BodyPhysiologyDetailActivity, whose scrolling state
        // gates drawing.
        mPhysiologyDetialActivity = (BodyPhysiologyDetailActivity) getActivity();
        mUserModel = applicationEx.getCurrentUser();
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        // Load must come before initList, which sorts and reads mBlueToothWeightingList.
        getDataFromDB();
        initList();
        // Starts the polling that leads to drawCanvas; it runs no earlier than 100 ms from now.
        measureCanvasHeigh();
        init1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer makes any draw message still queued return at once in
        // drawCanvas.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help:
                // Sends the metric index as a string extra "type", for example "3" for bone.
                Intent intent = new Intent(mActivity, BodyHelpActivity.class);
                intent.putExtra("type", index + "");
                mActivity.startActivity(intent);
                break;
            case R.id.weight_graph:
                // Passes the coordinates the graph view stores, which lineChartClick matches
                // against point positions.
                lineChartClick(weightGraph.viewX, weightGraph.viewY);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_physiology_detial_page;
    }


    public void initLineChart(final List<LineChartModel> dataCenterModelList) {
        // Clears the list the field held before, then adopts the caller's list, so the chart and
        // the scroll listeners all read the points passed here.
        this.dataCenterModelList.clear();
        this.dataCenterModelList = dataCenterModelList;
        LogUtils.d("dataCenterModelList====>", dataCenterModelList + "");
        // An empty list refreshes the header with 0.0 and leaves the graph and listeners as they
        // were.
        if (dataCenterModelList == null) {
            return;
        } else if (dataCenterModelList.size() == 0) {
            initType(0.00);
            return;
        }
        // Overwrites the shared static with this chart's point count; the static is shared by
        // every instance of this fragment.
        lineChartCount = dataCenterModelList.size();
        // On a 1080-pixel-wide screen each point step is 135 px.
        width = getResources().getDisplayMetrics().widthPixels / 8;

        LineChartModel dataCenterModel = null;
        weightGraphItems.clear();
        for (int i = 0; i < dataCenterModelList.size(); i++) {
            dataCenterModel = dataCenterModelList.get(i);
            // A point with an empty value string is plotted as 0.0.
            String weightChart = "0.0";
            if (!StringUtils.isEmpty(dataCenterModel.getWeight())) {
                weightChart = dataCenterModel.getWeight();
            }
            // Labels each point with the first 10 characters of its date, so each date string must
            // be at least 10 characters long.
            LineChartGraphItem LineChartGraphItem = new LineChartGraphItem(
                    dataCenterModel.getDate().substring(0, 10),
                    Double.valueOf(weightChart), dataCenterModel.getIsShowWeight());
            weightGraphItems.add(LineChartGraphItem);
        }
        // The scroll wrapper is told it has focus after the new data is set.
        weightGraph.setData(weightGraphItems);
        lineChartGraphLayout.onWindowFocusChanged(true);
        // Static flags set on ACTION_UP after a drag past an edge: a left-edge drag selects the
        // last point, a right-edge drag selects the first, and the flag is then cleared so it acts
        // once.
        if (ApplicationEx.getLeftLcData) {
            weightGraph.setCurrentIndex(weightGraphItems.size() - 1);
            ApplicationEx.getLeftLcData = false;
        } else if (ApplicationEx.getRightLcData) {
            weightGraph.setCurrentIndex(0);
            ApplicationEx.getRightLcData = false;
        }

        // Scrolls to one step per point; with 7 points and a 135 px step the target is 945 px, the
        // newest end.
        lineChartGraphLayout.smoothScrollTo(width * dataCenterModelList.size(),
                0);
        weightGraph.postInvalidate();

        // Shows the balloon and header for the newest point at the start.
        drawBalloon(dataCenterModelList.size() - 1, dataCenterModelList
                .get(dataCenterModelList.size() - 1).getWeight());

        // Handle the horizontal scrolling event
        lineChartGraphLayout
                .setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

                    @Override
                    public void onScrollToRightEdge() {
                    }

                    @Override
                    public void onScrollToMiddle() {
                    }

                    @Override
                    public void onScrollToLeftEdge() {
                    }

                    @Override
                    public void onScrollStoped() {
                        // Returns early once the fragment reports it is destroyed, so no views are
                        // touched afterwards.
                        if (isDestroy) {
                            return;
                        }
                        int scrollX = lineChartGraphLayout.getScrollX();
                        LogUtils.d("middleIndex============", (scrollX / width) + "");
                        // Point i shows centred at scrollX width * (i + 1), so the snapped point is
                        // scrollX / width rounded, less one, kept within the list. With width 135
                        // and scrollX 300, it is point 1, and the view then scrolls to 270.
                        int middleIndex = Math.max(0, (scrollX + width / 2) / width - 1);
                        // The snap index is capped at the last point, so scrolling past the end
                        // still selects a point that exists.
                        if (middleIndex > (dataCenterModelList.size() - 1)) {
                            middleIndex = dataCenterModelList.size() - 1;
                        }
                        // Centres the snapped point, marks it current, redraws and moves the
                        // balloon, which keeps the scroll position, graph selection and header in
                        // step.
                        lineChartGraphLayout.smoothScrollTo(width
                                * (middleIndex + 1), 0);
                        weightGraph.setCurrentIndex(middleIndex);
                        weightGraph.invalidate();
                        drawBalloon(middleIndex, dataCenterModelList
                                .get(middleIndex).getWeight());
                    }
                });

        // Watches drags only to set the edge flags; returning false leaves scrolling to the scroll
        // view itself.
        lineChartGraphLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (dataCenterModelList.size() != 0) {
                            // At the left edge (scrollX 0), a left-edge drag is recorded when the
                            // finger is more than 200 px right of weightGraph.viewX; the flag is
                            // recomputed on each move, so moving back clears it.
                            if (v.getScrollX() == 0) {
                                getLeftLcData = event.getX() - weightGraph.viewX > 200;
                                /**
                                 * 若最新记录为今天，则不请求数据
                                 */
                            } else if (lineChartGraphLayout.getChildAt(0)
                                    .getMeasuredWidth() <= v.getScrollX()
                                    + v.getWidth()) {
                                if (DateUtils
                                        .getDayTaskCode(dataCenterModelList.get(
                                                dataCenterModelList.size() - 1)
                                                .getDate()) < DateUtils.getTodayTaskCode()) {
                                    // At the right edge with the newest point dated before today,
                                    // a right-edge drag is recorded when the finger is more than
                                    // 30 px left of weightGraph.viewX.
                                    getRightLcData = weightGraph.viewX - event.getX() > 30;
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Detect the scroll state
                        lineChartGraphLayout.startScrollerTask();
                        // Left takes priority if both flags are set; the one copied is cleared,
                        // and initLineChart reads the static copy on its next run.
                        if (getLeftLcData) {
                            ApplicationEx.getLeftLcData = true;
                            getLeftLcData = false;
                        } else if (getRightLcData) {
                            ApplicationEx.getRightLcData = true;
                            getRightLcData = false;
                        }
                        // Resets the stored graph x so the next drag measures from a fresh
                        // position.
                        weightGraph.viewX = 0;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void drawBalloon(int middleIndex, String graphWeight) {
        //获取显示最新的值
        if (middleIndex <= dataCenterModelList.size() - 1) {
            // Finds the first record whose date equals the point's date; with duplicate dates the
            // earlier record's weight is taken, and no match leaves mLastWeight unchanged.
            int recordIndex = mRecordDate.indexOf(dataCenterModelList.get(middleIndex).getDate());
            if (recordIndex >= 0) {
                mLastWeight = mWeightList.get(recordIndex);
            }
        }
        // Refreshes the header with the selected point's value; graphWeight must parse as a number
        // or Double.valueOf throws.
        initType(Double.valueOf(graphWeight));
        // Only one balloon exists at a time; the old one is removed before the new one is added.
        mChooseLineLayout.removeAllViews();
        TextView weightBalloonTextView = new TextView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the balloon 35 dp above the point at the graph's current index, not at
        // middleIndex, so callers set the current index first where they change the selection.
        params.topMargin = (int) weightGraph.points.get(weightGraph.getCurrentIndex()).y
                - UIUtils.dip2px(getActivity(), 35);
        weightBalloonTextView.setBackgroundResource(R.drawable.button_red_selector);
        weightBalloonTextView.setTextSize(14f);
        weightBalloonTextView.setPadding(20, 0, 20, 0);
        // The balloon text is the value to one decimal, for example "61.5" for "61.54".
        weightBalloonTextView.setText(String.format("%.1f", Double.valueOf(graphWeight))
                .trim() + "");
        weightBalloonTextView.setTextColor(getResources().getColor(
                R.color.white));
        weightBalloonTextView.setLayoutParams(params);
        mChooseLineLayout.addView(weightBalloonTextView);
    }

    public void lineChartClick(float eventX, float eventY) {
        // Selects every point whose x lies within 50 px of the tap; when two points fall in that
        // range, both are handled in turn and the later one ends up selected. The chart order of
        // points must match dataCenterModelList for the value lookup below to fit.
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (eventX > (weightGraph.points.get(i).x - 50) && eventX < (weightGraph.points.get(i).x + 50)) {
                lineChartGraphLayout.smoothScrollTo(width * (i + 1), 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                // Shows the tapped point's value in the balloon and the header, the same way the
                // scroll-stop listener does.
                drawBalloon(i, dataCenterModelList.get(i).getWeight());
            }
        }
    }
}
