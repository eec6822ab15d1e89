/*
 * Shows a user's weight history as a horizontally scrolling line chart, with a readout for the
 * selected point (weight, BMI, date, time), a dashed target line, and buttons to record today's
 * weight or change the target. On init it requests the curve from ThinService. It keeps every
 * returned entry in weightDtoList and only the entries with a weight above zero in
 * userfulWeightDtoList, then passes the latter to initLineChart, which sizes and fills
 * WeightGraphView, places the dashed line and wires the scroll and touch listeners. Edits go
 * through SaveWeightActivity, and onActivityResult posts the new value. On success the lists are
 * patched locally and redrawn rather than fetched again. A chart point's index is also used as an
 * index into userfulWeightDtoList, so the graph must always be fed from that list.
 */
package com.callelia.fitness.qingplus.thin.weight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.thin.weight.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.qingplus.thin.weight.linechart.WeightGraphItem;
import com.callelia.fitness.qingplus.thin.weight.linechart.WeightGraphView;
import com.callelia.fitness.qingplus.thin.weight.linechart.vo.LineChartDataVO;
import com.callelia.fitness.qingplus.thin.weight.linechart.vo.LineChartModel;
import com.callelia.fitness.ui.slim.SaveWeightActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 体重记录页：体重折线图、今日体重与目标体重
 */
public class WeightDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell the two SaveWeightActivity launches apart in onActivityResult, since
     * both open the same screen.
     */
    private static final int REQUEST_FOR_RESULT_TODAY_WEIGHT = 0;
    private static final int REQUEST_FOR_RESULT_TARGET_WEIGHT = 1;

    @BindView(R.id.title_page_name)
    TextView mTitlePageTv;

    /** 折线滚动view */
    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;

    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;

    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;

    @BindView(R.id.dashed_line_layout)
    RelativeLayout mDashedLineLayout;
    //目标的数字
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;

    //体质指数数额
    @BindView(R.id.select_weight_bmi_textview)
    TextView mChooseBmiTextView;
    //体质指数 状态
    @BindView(R.id.select_weight_bmi_state_textview)
    TextView mChooseBmiStateTextView;
    //选中的体重的数额
    @BindView(R.id.select_weight_textview)
    TextView mChooseWeightTextView;
    //选中的时间
    @BindView(R.id.select_weight_time_textview)
    TextView mChooseTimeTextView;
    //选中的日期
    @BindView(R.id.select_weight_date_textview)
    TextView mChooseDateTextView;

    @Inject
    ThinService thinService;

    //当前显示折线图的最后一次的体重的数额
    private double todayWeight;
    /**
     * Set from each curve response or after a successful target update; initLineChart swaps it for
     * a substitute while placing the dashed line and then restores it.
     */
    private double targetWeight;										//目标数额

    /**
     * Half of this is added to the scroll offset to find the x coordinate at the centre of the
     * viewport when scrolling stops.
     */
    private int screenWidth;											//	屏幕的宽度
    private CommonTipsDialog mTipsDialog;

    /**
     * Read once in init; drawBalloon takes the height from it for every BMI it shows.
     */
    UserModel userModel;
    /**
     * One eighth of the display width, used as the scroll step per point: selecting point i
     * scrolls to width*i, whatever the graph's own X spacing is.
     */
    private int width;

    /**
     * Static and public; initLineChart replaces it with the number of drawn points, never below 1,
     * so the initial value only lasts until the first draw.
     */
    public static int lineChartCount = 90;
    /**
     * Sent as the count argument of every curve request together with the "L" direction flag; 12 *
     * 30 gives 360.
     */
    public static int chooseCount = 12 * 30;

    /**
     * Rebuilt from scratch on each initLineChart call and handed to the graph view.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<WeightGraphItem>(); 	//	体重的Item折线图所需要的条目

    //	所有数据
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<LineChartModel>();
    //	有效数据
    public ArrayList<LineChartModel> userfulWeightDtoList = new ArrayList<LineChartModel>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to come before getLineChart, which dereferences thinService; userModel is
        // also read before the first response can reach drawBalloon.
        getActivityComponent().inject(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        mTitlePageTv.setText("记录体重");
        userModel = applicationEx.getCurrentUser();

        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        // The first load is a full refresh anchored on today's date, so both lists start empty.
        getLineChart(DateUtils.getCurrentDate("yyyy-MM-dd"), true);
    }

	/*
	 * 获取表格数据
	 *
	 * isRefresh: true:全部刷新,false：左边加载更多
	 */
    private void getLineChart(String date, final boolean isRefresh){
        // A date of 10 or more characters yields year, month and day; 7 to 9 characters yields
        // year and month with day left at 0; anything shorter sends zeros for all three.
        int year = 0;
        int month = 0;
        int day = 0;

        if (date.length() >= 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
            day = Integer.valueOf(date.substring(8, 10));
        } else if (date.length() >= 7 && date.length() < 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
        }
        // The progress dialog opened here is dismissed in either callback, but only while the
        // activity is still alive.
        showProgressDialog();
      mRxManager.add(thinService.getWeightCurve(applicationEx.getServerId(), year, month, day, chooseCount, "L")
              .subscribe(new ResponseSubscriber<LineChartDataVO>() {
                  @Override
                  public void responseOnError(String message) {
                      // Once the activity is destroyed, the response is dropped without touching
                      // any view.
                      if (!isDestroy()){
                        dismissProgressDialog();
                        ToastUtil.show(message);
                      }
                  }

                  @Override
                  public void responseOnNext(LineChartDataVO data) {
                      if (!isDestroy()){
                          dismissProgressDialog();
                          // A refresh empties both lists; otherwise the existing entries stay and
                          // the new page is added in front of them.
                          if (isRefresh) {
                              weightDtoList.clear();
                              userfulWeightDtoList.clear();
                          }
                          //	获取到的原始数据
                          if (weightDtoList != null && weightDtoList.size() != 0) {
                              ArrayList<LineChartModel> list = new ArrayList<LineChartModel>();
                              list.addAll(data.getWeightDtoList());
                              list.addAll(weightDtoList);
                              weightDtoList.clear();
                              weightDtoList.addAll(list);//替换原来的数据
                          } else
                              weightDtoList.addAll(data.getWeightDtoList());

                          ArrayList<LineChartModel> resultList = new ArrayList<LineChartModel>();

                          //	判断数据是否有效
                          for (LineChartModel model : weightDtoList)
                              if (Double.valueOf(model.getWeight()) > 0)
                                  resultList.add(model);

                          // The list is emptied just before the size check, so the else branch
                          // runs and the useful list ends up equal to resultList.
                          userfulWeightDtoList.clear();
                          //	获取到的处理号的可用数据
                          if (userfulWeightDtoList != null && userfulWeightDtoList.size() != 0) {
                              ArrayList<LineChartModel> list = new ArrayList<LineChartModel>();
                              list.addAll(resultList);
                              list.addAll(userfulWeightDtoList);
                              userfulWeightDtoList.clear();
                              userfulWeightDtoList.addAll(list);
                          } else
                              userfulWeightDtoList.addAll(resultList);

                          //	目标的数据
                          targetWeight = data.getTargetWeight();
                          initLineChart(userfulWeightDtoList);
                      }
                  }
              }));
    }

    /** 绘制图表 **/
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<LineChartModel> dataCenterModelList) {
        // With no data, the readout shows placeholders and a toast appears, but drawing still goes
        // on with a single empty slot.
        if (dataCenterModelList.size() == 0) {
            mChooseTimeTextView.setText("--");
            mChooseDateTextView.setText("--");
            mChooseWeightTextView.setText("--");
            mChooseBmiStateTextView.setText("BMI");
            mChooseBmiTextView.setText("--");
            ToastUtil.show("查询不到体重记录噢~");
        }
        //	显示目标
        mTargetWeightTextView.setText(String.format("%.1f", targetWeight));

        // The count is forced to at least 1 so that the measured width below is never smaller than
        // one X spacing plus the margins.
        lineChartCount = dataCenterModelList.size();

        if (lineChartCount == 0)
            lineChartCount = 1;

        //	----------------------------------------------修复布局
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));//宽,高
        weightGraph.layout(0, 0,
                (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        //	初始化所有显示的view
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);
        // For example, a 1080-pixel-wide display gives 135, so selecting point 10 scrolls to x =
        // 1350.
        width = getResources().getDisplayMetrics().widthPixels/8;
        screenWidth = applicationEx.getWidthPixels();

        weightGraphItems.clear();
        for (int i = 0; i < dataCenterModelList.size(); i++) {
            LineChartModel model = dataCenterModelList.get(i);
            String weight = "0.0";
            if (!StringUtils.isEmpty(model.getWeight()))
                weight = model.getWeight();

            // Each date is cut to its first 10 characters, so every entry's date must have at
            // least that many. An empty weight string is drawn as 0.0.
            weightGraphItems.add(new WeightGraphItem(model.getDate().substring(0, 10), Double.valueOf(weight), model.getHasRecord()));
        }

        // The last entry is the newest, and its weight is what onActivityResult checks a new
        // target against. With an empty list the previous value is kept.
        if (dataCenterModelList != null && dataCenterModelList.size() != 0)//显示今日体重
            todayWeight = Double.valueOf(dataCenterModelList.get(dataCenterModelList.size() - 1).getWeight());

        //	数据传入
        weightGraph.setData(weightGraphItems);
        lineChartGraphLayout.smoothScrollTo(width*weightGraphItems.size(), 0);
        weightGraph.postInvalidate();


        if (lineChartCount != 0) {
            mDashedLineLayout.setVisibility(View.VISIBLE);

            boolean isSpacingOfYBy1 = false;			//	间隔1
            boolean isSpacingOfYBy5 = false;			//	间隔5
            boolean isSpacingOfYBy20 = false;			//	间隔20
            boolean isSpacingOfYBy30 = false;			//	间隔30
            boolean isSpacingOfYBy40 = false;			//	间隔40

            boolean isTargetMax = false;
            boolean isTargetMin = false;

            // The real target is saved here and written back at the end of this block, so any
            // substitution below affects only the line's position.
            final double shownTarget = targetWeight;
            /*	如果等于0,那么设置为maxEnergy的weight;		*/
            if (targetWeight == 0) {
                targetWeight = WeightGraphView.maxEnergy.weight;
            } else if (targetWeight < weightGraph.minEnergy.weight) {
	/*		如果当前值大于或者小于maxEnergy,那么则将线置为最大值,0,划到最上，或最小,划到最下
			 * 注意，这里有不同的逻辑*/
                isTargetMin = true;
            } else if (targetWeight > WeightGraphView.maxEnergy.weight) {
                isTargetMax = true;
            }
            double spacingY = 0;

            // The span between the graph's maximum and minimum weight selects a scale factor and a
            // band. Above 150 gives 3/8 and band 40; up to 150 gives 0.5 and band 30; up to 100
            // gives 0.75 and band 20; up to 25 gives 3 and band 5; 5 or less gives 20 and band 1.
            // For example, max 80 and min 60 give a span of 20, so the factor is 3 with band 5.
            if (WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight > 150) {
                spacingY = 3/8f;
                isSpacingOfYBy40 = true;
            } else if (WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight > 100 && WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight <= 150) {
                spacingY = 0.5;
                isSpacingOfYBy30 = true;
            } else if (WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight > 25 && WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight <=100) {
                spacingY = 0.75;
                isSpacingOfYBy20 = true;
            } else if (WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight > 5 && WeightGraphView.maxEnergy.weight - weightGraph.minEnergy.weight <=25) {
                spacingY = 3;
                isSpacingOfYBy5 = true;
            } else {
                spacingY = 20;
                isSpacingOfYBy1 = true;
            }

            // f is the target's height above a floor equal to the integer part of the minimum
            // minus the band. For example, a minimum of 60.4 with band 5 gives a floor of 55, so a
            // target of 65 gives f = 10.
            float f = 0;
            if (isSpacingOfYBy1) {
                f = (float) targetWeight - ((int) (weightGraph.minEnergy.weight) - 1);
            } else if (isSpacingOfYBy5) {
                f = (float) targetWeight - ((int) (weightGraph.minEnergy.weight) - 5);
            }  else if (isSpacingOfYBy20) {
                f = (float) targetWeight - ((int) (weightGraph.minEnergy.weight) - 20);
            } else if (isSpacingOfYBy30) {
                f = (float) targetWeight - ((int) (weightGraph.minEnergy.weight) - 30);
            } else if (isSpacingOfYBy40) {
                f = (float) targetWeight - ((int) (weightGraph.minEnergy.weight) - 40);
            } else {
                f = (float) targetWeight - (int) (weightGraph.minEnergy.weight / 10) * 10;
            }

            // The layout height sets where the dashed line sits, measured from the top. Zero
            // height puts it at the top and the full plot height plus the top margin puts it at
            // the bottom. Otherwise the value is the full height minus spacingOfY * f * spacingY,
            // plus a 7dp offset, minus 20. For example, a height of 600, a top margin of 40,
            // spacingOfY 10, f 10 and a factor of 3 give 640 - 300 + 7dp - 20.
            if (isTargetMax){
                mDashedLineLayout.getLayoutParams().height = 0;
            }else if (isTargetMin){
                mDashedLineLayout.getLayoutParams().height = (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop );
            }else{
                mDashedLineLayout.getLayoutParams().height = (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop - weightGraph.spacingOfY * f * spacingY + UIUtils.dip2px(this,7) - 20);
            }
            targetWeight = shownTarget;
        } else {
            mDashedLineLayout.setVisibility(View.GONE);
        }

        // The graph's current index is used to index the list passed in, so it must fall within
        // that list's bounds.
        if (dataCenterModelList.size() != 0)
            drawBalloon(dataCenterModelList.get(weightGraph.getCurrentIndex()));

        //-------------------------------------------------------------------------------------水平滑动view监听
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

            @Override
            public void onScrollToRightEdge() {
            }

            @Override
            public void onScrollToMiddle() {
            }

            @Override
            public void onScrollToLeftEdge() {
            }

            //	滚动停止事件
            @Override
            public void onScrollStoped() {
                if (!isDestroy()){
                    int currentX = lineChartGraphLayout.getScrollX() + screenWidth/2;
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        if (currentX > weightGraph.points.get(i).x - 100 && currentX < weightGraph.points.get(i).x + 100) {
                            lineChartGraphLayout.smoothScrollTo(width*i, 0);
                            weightGraph.setCurrentIndex(i);
                            weightGraph.postInvalidate();
                            drawBalloon(userfulWeightDtoList.get(i));
                        }
                    }
                }
            }
        });

        //	左右滚动监听
        lineChartGraphLayout.setOnTouchListener((view, motionEvent) -> {
            // Returning false leaves the scroll view's own handling of the gesture intact. Lifting
            // the finger starts the scroll view's scroller task and resets the graph's viewX to 0,
            // and moving shows the hint view with empty text.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    mLastMonthLcTv.setText(null);
                    mLastMonthLcTv.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        });

        //	延迟500毫秒显示提示文字
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);
            }, 500);
        }).start();
    }

    /** 显示体重，bmi，时间到悬浮框 */
    private void drawBalloon(LineChartModel model){
        mChooseWeightTextView.setText(String.format("%.1f", Float.valueOf(model.getWeight()))+"kg");
        mChooseBmiStateTextView.setText("BMI("+ BodyDataUtil.checkBMI(Float.parseFloat(""+Utils.countBMI(Double.valueOf(model.getWeight()), userModel.getHeight())))+")");
        mChooseBmiTextView.setText(""+ Utils.countBMI(Double.valueOf(model.getWeight()), userModel.getHeight()));
        if (model.getDate().length() >= 10) {
            mChooseDateTextView.setText(model.getDate().substring(0, 10));
        }else {
            mChooseDateTextView.setText(model.getDate());
        }
        if (model.getDate().length()>= 16) {
            mChooseTimeTextView.setText(model.getDate().substring(11, 16));
        } else {
            mChooseTimeTextView.setText("--");
        }
    }

    /** 选择折线图上的点 */
    public void lineChartClick(float x){
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50 && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width*i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                drawBalloon(userfulWeightDtoList.get(i));
            }
        }
    }

    /**
     * The title button closes the screen, the graph click selects a point at viewX, and the two
     * edit buttons open SaveWeightActivity with a "weight" and an "isShowIband" extra.
     */
    @Override
    @OnClick({R.id.edit_today_weight_button, R.id.title_left, R.id.edit_target_weight_button, R.id.weight_graph})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.edit_target_weight_button:
                Bundle bundle = new Bundle();
                // The shown target came from String.format, which uses the default locale and may
                // print a comma decimal separator, so the comma is turned back into a dot before
                // parsing.
                bundle.putDouble("weight", Double.valueOf(mTargetWeightTextView.getText().toString().trim().replace(',', '.')));
                bundle.putBoolean("isShowIband", false);
                Utils.jumpUIForResult(this, SaveWeightActivity.class, REQUEST_FOR_RESULT_TARGET_WEIGHT, bundle);
                break;
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
            case R.id.edit_today_weight_button:

                // Today counts as recorded only if the newest useful entry has a non-zero weight
                // and its first 10 date characters equal today's date; in that case the user must
                // confirm before the editor opens.
                boolean isTodayHasWeight = false;
                //判断今天是否有历史
                if (userfulWeightDtoList != null && userfulWeightDtoList.size() != 0 && userfulWeightDtoList.get(userfulWeightDtoList.size() - 1).getDate().length() >= 10) {
                    if (Double.valueOf(userfulWeightDtoList.get(userfulWeightDtoList.size() - 1).getWeight()) != 0 && userfulWeightDtoList.get(userfulWeightDtoList.size() - 1).getDate().substring(0, 10).equals(DateUtils.getCurrentDate("yyyy-MM-dd")))
                        isTodayHasWeight = true;
                }

                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isShowIband", true);
                bundle2.putDouble("weight", todayWeight);
                if (isTodayHasWeight) {
                    // Cancel only closes the dialog; confirm closes it and opens the editor with
                    // the same bundle as the path without a dialog.
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "您确定要修改今日体重吗？", "确定", "取消", (view) -> {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                mTipsDialog.close();
                                break;
                            case R.id.confirm_btn:
                                mTipsDialog.close();
                                Utils.jumpUIForResult(this, SaveWeightActivity.class, REQUEST_FOR_RESULT_TODAY_WEIGHT, bundle2);
                                break;
                        }
                    });
                    mTipsDialog.show();
                } else {
                    Utils.jumpUIForResult(this, SaveWeightActivity.class, REQUEST_FOR_RESULT_TODAY_WEIGHT, bundle2);
                }
                break;
        }
    }

    //	保存折线图数据
    private void updateTodayWeight(final double weight, final String date) {
        showProgressDialog();
        mRxManager.add(thinService.postWeightSave(applicationEx.getServerId(), weight, date).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(String message) {
                if (!isDestroy()){
                    dismissProgressDialog();
                    ToastUtil.show(message);
                }
            }

            @Override
            public void responseOnNext(String data) {
                if (!isDestroy()){
                    dismissProgressDialog();
                    ToastUtil.show("保存体重成功");
                    LineChartModel model = new LineChartModel();
                    model.setWeight(String.valueOf(weight));
                    model.setDate(date);
                    model.setHasRecord(1);
                    uodateWeightLine(model);
                    //同步体重
                    UserModel currentUser = applicationEx.getCurrentUser();
                    currentUser.setCurrentWeight(weight);
                    applicationEx.getDBService().updateUser(currentUser);
                }
            }
        }));
    }

    //	更新目标体重
    private void updateTargetWeight(final double weight) {
        showProgressDialog();
        mRxManager.add(thinService.targetWeightUpdate(applicationEx.getServerId(), weight).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(String message) {
                if (!isDestroy()){
                    dismissProgressDialog();
                    ToastUtil.show(message);
                }
            }

            @Override
            public void responseOnNext(String data) {
                if (!isDestroy()){
                    dismissProgressDialog();
                    ToastUtil.show("更新目标体重成功");
                    targetWeight = weight;
                    initLineChart(userfulWeightDtoList);
                    //计划更新
                    UserModel currentUser = applicationEx.getCurrentUser();
                    currentUser.setPlanEndWeight(targetWeight);
                    applicationEx.getDBService().updateUser(currentUser);
                }
            }
        }));
    }

    /**
     * If the last entry of the full list is dated today, its weight (rounded to one decimal) and
     * timestamp are overwritten; otherwise the model is appended. For example, a last entry of
     * 70.0 for today and a new value of 69.5 replace that entry, and the list size stays the same.
     * The useful list is then rebuilt the same way as after a fetch, and the chart is redrawn.
     */
    private void uodateWeightLine(LineChartModel lineChartModel) {
        if (lineChartModel != null) {
            if (weightDtoList != null) {
                if (!weightDtoList.isEmpty() && weightDtoList.get(weightDtoList.size() - 1) != null && weightDtoList.get(weightDtoList.size() - 1).getDate().length() >= 10 && weightDtoList.get(weightDtoList.size() - 1).getDate().substring(0, 10)
                .equals(DateUtils.getCurrentDate("yyyy-MM-dd")))// 与当前是同一天的数据
                {
                    weightDtoList.get(weightDtoList.size() - 1).setWeight(String.format("%.1f", Double.valueOf(lineChartModel.getWeight())));
                    weightDtoList.get(weightDtoList.size() - 1).setDate(lineChartModel.getDate());
                } else {
                    weightDtoList.add(lineChartModel);
                }
            }
            ArrayList<LineChartModel> resultList = new ArrayList<>();

    //	判断数据是否有效
            for (LineChartModel model : weightDtoList)
                if (Double.valueOf(model.getWeight()) > 0)
                    resultList.add(model);

            // As in the fetch callback, the clear makes the useful list equal to the freshly
            // filtered entries.
            userfulWeightDtoList.clear();
    //	获取到的处理号的可用数据
            if (userfulWeightDtoList != null && userfulWeightDtoList.size() != 0) {
                ArrayList<LineChartModel> list = new ArrayList<LineChartModel>();
                list.addAll(resultList);
                list.addAll(userfulWeightDtoList);
                userfulWeightDtoList.clear();
                userfulWeightDtoList.addAll(list);
            } else
                userfulWeightDtoList.addAll(resultList);

            initLineChart(userfulWeightDtoList);
        }
    }

    /**
     * The "weight" extra is read as a Serializable and unboxed to double. A today result is saved
     * with the current time as "yyyy-MM-dd HH:mm:ss". A target above todayWeight is refused with a
     * toast and nothing is sent, so with todayWeight 70 a target of 72 is refused, while 65 or 70
     * is posted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FOR_RESULT_TODAY_WEIGHT:
                if (resultCode == RESULT_OK) {
                    double weight = (Double) data.getSerializableExtra("weight");
                    updateTodayWeight(weight, DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                }
                break;
            case REQUEST_FOR_RESULT_TARGET_WEIGHT:
                if (resultCode == RESULT_OK) {
                    double weight = (Double) data.getSerializableExtra("weight");
                    if (weight > todayWeight) {
                        ToastUtil.show("您的目标已超过当前体重，请重新设置");
                    } else {
                        updateTargetWeight(weight);
                    }
                }
                break;
        }
    }
}
