/*
 * Shows the user's stored slimming plan: current weight and body type, an animated target weight,
 * the estimated days left, a list of plan stages and a grid of header pictures. initData fills the
 * screen from the local slim DAO and the picture cache, then asks the server for stages and
 * pictures. The response handler caches the pictures, replaces every stored stage and rebuilds the
 * list. The stop text opens a confirmation dialog whose buttons come back to onClick; confirming
 * calls the server to stop the plan, clears chart settings and the stored plan, then opens the
 * reset screen.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.account.XiangShouReadingActivity;
import com.callelia.fitness.ui.my.slimplan.adapter.SlimSchemaAdapter;
import com.callelia.fitness.ui.my.slimplan.adapter.SlimSchemaHeaderAdapter;
import com.callelia.fitness.ui.my.slimplan.views.SimPlanBmiBar;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ObservableScrollView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.text.DecimalFormat;
import java.util.List;

public class MySimPlanActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTitleBackButton;
	// gridview
	private ScrollGridView user_gridview;

	// listview
	private ScrollListView schema_list;

	private TextView mTargetWeightStatusTextView;// 目标体重

	private TextView mTitleStopText;// 终止计划

	private TextView mTargetWeightTextView;// 目标体重

	private TextView mPlanEndDaysTextView;// 计划结束天数

	private Button mStartButton;// 开始按钮

	private TextView mCurrentWeightText;

	private TextView mCurrentStatusText;

	private CommonTipsDialog mTipsDialog;

	private SimPlanBmiBar simplan_bmi_bar;// 当前体重曲线

	private TextView lowest_weight_textView;

	private TextView standard_weight_textView;

	/**
	 * Target weight read from the stored plan; the counter animation stops once it reaches this
	 * value.
	 */
	private double mTargetWeight;

	private ISlimDao slimDao;

	/**
	 * Step added on each animation tick, set to one thirtieth of the target, e.g. 60 kg gives 2.0
	 * kg per tick. The counter starts from dynamicWeight, which begins at 0 and is never reset.
	 */
	double diffWeight = 0;
	double dynamicWeight = 0;
	private Handler updateWeightHandler = new Handler();

	private ObservableScrollView scroll_view;

	private RelativeLayout header_layout;

	private View title_bg;

	/**
	 * Scroll distance over which the title background fades from transparent to opaque: the header
	 * height minus 50dp.
	 */
	int scrollHeight;

	/**
	 * One decimal place, used for the values shown while the counter runs.
	 */
	DecimalFormat df = new DecimalFormat("0.0");

	/**
	 * Sent with the stage request; it stays 1 unless initData finds fewer stored stages than the
	 * current stage code, and it must be set before getschemastageandpic runs.
	 */
	int isall = 1;
	/**
	 * Cache key for the picture JSON array; initData reads it and a non-empty server reply
	 * overwrites it.
	 */
	String picKey = "http_ws_callelia_com_picKey";

	/**
	 * 触摸时背景变灰监听器
	 */
	private View.OnTouchListener onToucDarkListener = TouchedAnimationUtil
			.getTouchDarkListener();

	/**
	 * Views must be bound before listeners are set, and initData runs last because it writes into
	 * those views and may finish the activity.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_simplan);
        initView();
        setListener();
        initData();
    }

    private void initView() {
    	title_bg=findViewById(R.id.title_bg);
        header_layout = (RelativeLayout) findViewById(R.id.header_layout);
		scroll_view = (ObservableScrollView) findViewById(R.id.scroll_view);

        mTitleBackButton = (TextView) findViewById(R.id.activity_my_simplan_title_back_button);
        mTitleStopText = (TextView) findViewById(R.id.activity_my_simplan_stop_text);
        mTargetWeightTextView = (TextView) findViewById(R.id.activity_my_simplan_target_weight_textView);
        mPlanEndDaysTextView = (TextView) findViewById(R.id.activity_my_simplan_plan_end_days_textView);
        mStartButton = (Button) findViewById(R.id.activity_my_simplan_start_button);

        // 初始化
        schema_list = (ScrollListView) findViewById(R.id.schema_list);
        user_gridview = (ScrollGridView) findViewById(R.id.user_gridview);

        mTargetWeightStatusTextView = (TextView) findViewById(R.id.activity_my_simplan_target_weight_status_textView);
        mCurrentWeightText = (TextView) findViewById(R.id.view_weight_bar_current_weight_value_text);
        mCurrentStatusText = (TextView) findViewById(R.id.view_weight_bar_current_weight_status_text);

        simplan_bmi_bar = (SimPlanBmiBar) findViewById(R.id.simplan_bmi_bar);

        mCurrentWeightText = (TextView) findViewById(R.id.view_weight_bar_current_weight_value_text);
        mCurrentStatusText = (TextView) findViewById(R.id.view_weight_bar_current_weight_status_text);
        lowest_weight_textView = (TextView) findViewById(R.id.lowest_weight_textView);
        standard_weight_textView = (TextView) findViewById(R.id.standard_weight_textView);
        
        // Header spans the screen width at a 9:5 ratio, e.g. 1080 px wide gives 600 px tall; at
        // density 3 this leaves a scrollHeight of 600 - 150 = 450.
        header_layout.getLayoutParams().width = applicationEx.getWidthPixels();
		header_layout.getLayoutParams().height = (int)(header_layout.getLayoutParams().width*5.0/9.0);
		scrollHeight = header_layout.getLayoutParams().height-DisplayUtils.dip2px(this, 50);
    }

    private void setListener() {
        mTitleBackButton.setOnClickListener(this);
        mTitleStopText.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
        lowest_weight_textView.setOnClickListener(this);
        standard_weight_textView.setOnClickListener(this);
        mStartButton.setOnTouchListener(onToucDarkListener);
        
        scroll_view.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

			@Override
			public void onScrollChanged(ObservableScrollView scrollView,
					int x, int y, int oldx, int oldy) {
				
				// Fraction of the fade distance scrolled, e.g. y = 225 with scrollHeight 450 gives
				// 0.5.
				float alph=y*1f/scrollHeight;
				changeTitleStatus(alph);
			}
		});
    }
    
    /**
     * Clamps to [0, 1], so overscroll with a negative y keeps the title clear and scrolling past
     * the header keeps it fully opaque.
     */
    private void changeTitleStatus(float alph){
		if(alph>1){
			alph=1;
		}
		if(alph<0){
			alph=0;
		}
		title_bg.setAlpha(alph);
    }

    private void initData() {
        UserModel user = applicationEx.getCurrentUser();

        // 获取数据
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();

        // 是否隐藏结束
        mTitleStopText.setVisibility(getIntent().getExtras() == null ? View.VISIBLE : View.GONE);

        // 是否显示开始
        mStartButton.setVisibility(getIntent().getExtras() == null ? View.GONE : View.VISIBLE);

        // 更新当前和目标体重
        UserSlimSchemaModel mUserSlimSchema = slimDao.getUserSlimSchema();
        // Without a stored plan there is nothing to show, so the activity closes.
        if (mUserSlimSchema == null) {
            finish();
        } else {

            mTargetWeightStatusTextView.setText(UserSlimSchemaModel.getBodyType(UserSlimSchemaModel.getBmi(mUserSlimSchema.getTargetWeight(), mUserSlimSchema.getHeight())));

            mTargetWeightStatusTextView.setBackgroundResource(getBodyTypeImg(mTargetWeightStatusTextView.getText().toString()));

            standard_weight_textView.setText("体重下限：" + user.getLowestWeightByGender() + " kg");
            lowest_weight_textView.setText("标准体重：" + user.getStandardWeight() + " kg");

            mCurrentWeightText.setText(String.valueOf(mUserSlimSchema.getCurrentWeight()+"KG"));
            mCurrentStatusText.setText(mUserSlimSchema.getBodyType());

            mCurrentStatusText.setBackgroundResource(getBodyTypeImg(mUserSlimSchema.getBodyType()));

            simplan_bmi_bar.setCurrentBmi(mUserSlimSchema.getBmi());

            mTargetWeight = mUserSlimSchema.getTargetWeight();

            // With a target of 0 the step is 0 and the first tick simply shows the target.
            diffWeight = mTargetWeight / 30;

            // Starts the counter on the main thread; each tick reposts itself until the target is
            // reached.
            updateWeightHandler.post(updateWeightRunnable);

            // 计算预测结束天数

            int[] mEstimateDays = mUserSlimSchema.getEstimateDays();
            // The first two values of the estimate form a range, e.g. {20, 30} is shown as
            // "20~30天".
            mPlanEndDaysTextView.setText(mEstimateDays[0] + "~" + mEstimateDays[1] + "天");

            slimDao.getCurrentUserSchemaStage();
            List<UserSchemaStageModel> data = slimDao.getAllUserSchemaStage();
            //刷新列表
            if (data != null) {
                UserSchemaStageModel currentStageModel=slimDao.getCurrentUserSchemaStage();
                // Example: current stage code 3 with only 2 stored stages clears the local stages
                // and asks the server for the current stage only. The list already read into data
                // is still shown until the server reply replaces it.
                if(currentStageModel.getStageCode()>1&&data.size()<currentStageModel.getStageCode()){
                	slimDao.deleteUserSchemaStage();
                	//只请求出当前阶段的图谱
                	isall = 0;
                }
                
                // Unless the current stage code is 6, an empty model is added as an extra trailing
                // row. The adapter also receives the current code.
                if(currentStageModel.getStageCode()!=6){
                	UserSchemaStageModel next = new UserSchemaStageModel();
                	data.add(next);
                }
                // 设置数据
                schema_list.setAdapter(new SlimSchemaAdapter(MySimPlanActivity.this, data, currentStageModel.getStageCode()));
            }
            // Cached pictures fill the grid at once; the server reply replaces them.
            if(applicationEx.isReadDataCache(picKey)){
    			JSONArray picArray=JSON.parseArray(applicationEx.readObject(picKey).toString());
    			user_gridview.setAdapter(new SlimSchemaHeaderAdapter(MySimPlanActivity.this, picArray));
        	}
            
            // 获取后台数据
            getschemastageandpic();
        }
    }

    /**
     * Maps the four body type labels to their badge drawables; any other label gets the same image
     * as "苗条".
     */
    private int getBodyTypeImg(String type){

        int resourceId = R.drawable.my_slimplan_mt_img;

        if(type.equals("苗条")){
            resourceId = R.drawable.my_slimplan_mt_img;
        }else if(type.equals("标准")){
            resourceId = R.drawable.my_slimplan_bz_img;
        }else if(type.equals("肥胖")){
            resourceId = R.drawable.my_slimplan_fp_img;
        }else if(type.equals("超重")){
            resourceId = R.drawable.my_slimplan_cz_img;
        }

        return resourceId;
    }

    /**
     * 更新体重动画
     */
    Runnable updateWeightRunnable = new Runnable() {

        // Example with a 60 kg target: the shown values rise 2.0, 4.0 … 60.0 every 10 ms. The tick
        // after the value reaches 60 shows the exact target and ends the loop. Floating-point sums
        // can take one more step, so the last animated value may pass the target briefly.
        @Override
        public void run() {
            if (dynamicWeight < mTargetWeight) {
                dynamicWeight += diffWeight;
                mTargetWeightTextView.setText(String.valueOf(df.format(dynamicWeight)));
                updateWeightHandler.postDelayed(this, 10);
            } else {
                mTargetWeightTextView.setText(String.valueOf(mTargetWeight));
                updateWeightHandler.removeCallbacks(this);
            }
        }
    };

    private void getschemastageandpic() {

        // Sends the id of the stored plan together with isall; getschemastageandpicHandler
        // receives the reply.
        applicationEx.getServiceHelper().getMyService()
                .getschemastageandpic(getschemastageandpicHandler, slimDao.getUserSlimSchema().getUssId(), isall);
    }

    private ValidationHttpResponseHandler getschemastageandpicHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // Once isDestroy is set, the reply is ignored, so views and the database are not
            // touched.
            if (!isDestroy) {
                if (result.OK()) {
                    JSONObject dataObj = JSONObject.parseObject(result.getData());
                    JSONArray picArray = dataObj.getJSONArray("pic");
                    // Only a non-empty array is cached, so an empty reply keeps the earlier cache,
                    // though the grid below still shows the empty result.
                    if(picArray.size()>0){
						applicationEx.saveObject(picArray.toString(), picKey);
					}
                    user_gridview.setAdapter(new SlimSchemaHeaderAdapter(MySimPlanActivity.this, picArray));

                    // The stage list is rebuilt only when the reply carries a schemaStage key.
                    if (dataObj.containsKey("schemaStage")) {
                        JSONArray schemaStageArray = dataObj.getJSONArray("schemaStage");
                        int length = schemaStageArray.size();

                        // Read before the stages are cleared below. The stage with this code stays
                        // the current one.
                        final int currentCode = slimDao.getCurrentUserSchemaStage().getStageCode();
                        //先清空所有图谱
                        if(length>0){
                        	// Stored stages are cleared only when the reply has at least one
                        	// stage, so an empty array leaves the local list intact.
                        	slimDao.deleteUserSchemaStage();
                        }
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = schemaStageArray.getJSONObject(i);
                            String id = obj.getString("id");
                            int stageCode = obj.getInteger("stageCode");
                            String startDate = obj.getString("startDate");
                            String endDate = obj.getString("endDate");
                            String firstStageStartDate = obj.getString("firstStageStartDate");
                            // Every entry is saved; only the one with the earlier current code
                            // is marked as current.
                            {

                                UserSchemaStageModel schemaStageModel = new UserSchemaStageModel();
                                schemaStageModel.setStageServerId(id);
                                schemaStageModel.setStageCode(stageCode);

                                // Example: if the current code read above was 2, only the entry
                                // with stageCode 2 gets currentStage 1.
                                if (currentCode == stageCode) {
                                    schemaStageModel.setCurrentStage(1);
                                }

                                // The start time serves as both creation time and stage start
                                // time; all three dates are parsed with the same pattern.
                                schemaStageModel.setCreateTime(DateUtils.date2long(startDate, "yyyy-MM-dd HH:mm:ss"));
                                schemaStageModel.setStageStartTime(schemaStageModel.getCreateTime());
                                schemaStageModel.setStageStartDate(startDate);

                                schemaStageModel.setStageEndTime(DateUtils.date2long(endDate, "yyyy-MM-dd HH:mm:ss"));
                                schemaStageModel.setStageEndDate(endDate);
                                schemaStageModel.setFirstStageStartTime(DateUtils.date2long(firstStageStartDate, "yyyy-MM-dd HH:mm:ss"));
                                slimDao.saveUserSchemaStage(schemaStageModel);

                            }
                        }
                        
                        // Re-read from the DAO, so the list shows what was just saved, plus the
                        // trailing row unless the current code is 6.
                        List<UserSchemaStageModel> data = slimDao.getAllUserSchemaStage();
                        
                        if(currentCode!=6){
                        	UserSchemaStageModel next = new UserSchemaStageModel();
                            data.add(next);
                        }
                        
                        schema_list.setAdapter(new SlimSchemaAdapter(MySimPlanActivity.this, data, currentCode));
                    }
                }

            }

        }
    };

    /**
     * Also handles the dialog's buttons, because showTipsDialog passes this activity as their
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_simplan_start_button:
                // 关闭当前
                if (ApplicationEx.mActivityMap.get("hasActivity") != null) {
                    finish();
                } else {
                	RxBus.getDefault().post(true, "EVENT_REFRESHUSERSLIM");
                    finish();
                }

                break;
				// Both weight labels open the same reading screen.
				case R.id.lowest_weight_textView:
				case R.id.standard_weight_textView:
						Utils.jumpUI(MySimPlanActivity.this,
								XiangShouReadingActivity.class, false, false);
						break;
            case R.id.activity_my_simplan_title_back_button:
                finish();
                break;
            case R.id.activity_my_simplan_stop_text:
                showTipsDialog();
                break;
            // cancle_btn and confirm_btn belong to the tips dialog, not to this layout.
            case R.id.cancle_btn:
                // 关闭dialog
                mTipsDialog.dismiss();
                break;

            case R.id.confirm_btn:
                // 结束
                mTipsDialog.dismiss();
                stopSimPlan();
                break;
            default:
                break;
        }
    }


    private void showTipsDialog() {
        // The dialog is built on first use and reused after that.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "你确定要重头开始计划？\n一旦开始，之前的努力见证都将消失!!!", "是", "否", this);
        }
        mTipsDialog.show();
    }

    /**
     * 结束瘦身计划
     */
    private void stopSimPlan() {
        // Both callbacks dismiss the progress dialog shown before the request.
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);

                if (!isDestroy) {

                    dismissProgressDialog();

                    toast(errorMessage);
                }

            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!isDestroy) {

                    dismissProgressDialog();

                    if (result.OK()) {
						// Only the first-load flag keyed with today's date is reset; flags stored
						// under other dates stay.
						appConfig.set(applicationEx.getCurrentUser().getServerId() + "isFirstGetDC" + DateUtils.getCurrentDate("yyyy-MM-dd"), "");//重置健康曲线第一次加载
						appConfig.set(applicationEx.getCurrentUser().getServerId() + "lastLineChartDate", "");//重置健康曲线最后的日期
                        // Deletes the plan as it is read again from the DAO at this moment, after
                        // the server has confirmed the stop.
                        slimDao.deleteUserSlimSchema(applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema());//更新本地数据库
                        Utils.jumpUI(MySimPlanActivity.this, SimPlanResetActivity.class, false, true);
                    }
                }

            }
        };
        showProgressDialog("正在终止");
        applicationEx.getServiceHelper().getMyService().stopslimschema(mHandler);
    }
}
