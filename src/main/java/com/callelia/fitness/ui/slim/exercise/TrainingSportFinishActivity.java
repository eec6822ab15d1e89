/*
 * Shows the summary screen after a training session, with the date, calories, duration, action
 * count and a food comparison of the calories. launchActivity packs the record, counts, labels and
 * entry flag into extras, and init reads them back and plays a short voice clip. The media helper
 * follows the activity's resume, pause and destroy calls. The add-feed button recomputes the
 * record's day number, opens the feed editor and closes this screen.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.ui.slim.vo.TrainingCountDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TrainingSportFinishActivity extends
		BaseActivity implements View.OnClickListener {

	@BindView(R.id.finish_time_text)
	TextView finishTimeText;
	@BindView(R.id.kcal_text)
	TextView kcalText;
	@BindView(R.id.kcal_like_text)
	TextView kcalLikeText;
	@BindView(R.id.consume_time_text)
	TextView consumeTimeText;
	@BindView(R.id.sport_num_text)
	TextView sportNumText;

	@BindView(R.id.add_feed_btn)
	Button addFeedBtn;
	@BindView(R.id.close_img)
	ImageView closeImg;

	private MediaPlayerHelper mediaPlayerHelper;
	private int currentDay;
	private int sportCount;
	private TrainingSportRecordModel trainingSportRecord;
	/**
	 * Passed to the feed editor as both the chosen and the same-label lists.
	 */
	private List<LabelVO> chooseLableList;
	/**
	 * Defaults to true when the extra is missing; only the non-"P" branch of initSportInfo reads
	 * it.
	 */
	private boolean isTask;

	public TrainingSportFinishActivity() {
	}

	@Override
	public int getLayoutId(){
		return R.layout.activity_training_sport_finish;
	}

	@Override
	public void init(final Bundle savedInstanceState) {
		super.init(savedInstanceState);
		mediaPlayerHelper = new MediaPlayerHelper(this, 1);

		Bundle bundle = getIntent().getExtras();
		// Without extras no text is filled and no voice plays, but the buttons still get
		// listeners.
		if (bundle != null) {
			isTask = bundle.getBoolean("isTask",true);//由不同入口的界面进这个界面
			currentDay = bundle.getInt("currentDay", 1);
			sportCount = bundle.getInt("sportCount");
			trainingSportRecord = (TrainingSportRecordModel) bundle
					.getSerializable("trainingSportRecord");
			chooseLableList = (List<LabelVO>) bundle.getSerializable("chooseLableList");

			// Produces the month-day date, a newline, then the sport name followed by "day N
			// training complete" in Chinese, with N taken from currentDay.
			finishTimeText.setText(
					DateUtils.getMMDD(new Date().getTime())+"\n"+trainingSportRecord.getSportName()
							+"第"+currentDay+"天训练完成");
			kcalText.setText(String.valueOf(trainingSportRecord.getCalories()));
			// Converts seconds to minutes before DoubleUtil.decimalOne; for example, 95 seconds
			// gives 95 / 60.0 ≈ 1.583.
			double minute = DoubleUtil.decimalOne(trainingSportRecord.getSeconds() / 60.0d);
			consumeTimeText.setText(Html.fromHtml("时长 " + Utils.getTextWithColor("#444444", minute + "min")));
			sportNumText.setText(Html.fromHtml("动作 " + Utils.getTextWithColor("#444444",sportCount+"个")));
			showKcalLike();
			playVoice();
		}
		setListener();
	}

	/**
	 * Compares calories in three bands: below 110 as jujubes at 21 kcal each, 110 up to 378 as
	 * coffee cups at 110 each, and 378 or more as cake slices at 378 each. For example, 220 kcal
	 * gives 220 / 110 = 2.0 cups. Zero or negative calories leave the message empty and keep the
	 * jujube icon.
	 */
	private void showKcalLike() {
		int totalKcal = trainingSportRecord.getCalories();
		String likeMsg = "";
		int iconResId = R.drawable.icon_ped_jujube;
		if (totalKcal > 0 && totalKcal < 110){
			likeMsg = DoubleUtil.decimalOne(totalKcal/21.0d) + "颗大红枣";
		}else if (totalKcal >= 110 && totalKcal < 378){
			iconResId = R.drawable.icon_ped_starbucks;
			likeMsg = DoubleUtil.decimalOne(totalKcal/110d) + "杯星巴克";
		}else if (totalKcal >= 378){
			iconResId = R.drawable.icon_ped_cake;
			likeMsg = DoubleUtil.decimalOne(totalKcal/378.0d) + "块奶油蛋糕";
		}
		kcalLikeText.setText("消耗" + likeMsg);
		kcalLikeText.setCompoundDrawablesWithIntrinsicBounds(iconResId,0,0,0);
	}

	public void setListener() {
		addFeedBtn.setOnClickListener(this);
		closeImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close_img:
			this.finish();
			break;
		case R.id.add_feed_btn:
			launchFeedEdit();
			break;
		default:
			break;
		}
	}

	/**
	 * Queues a single clip path; the helper was created in init with mode 1.
	 */
	public void playVoice() {
		List<String> mediaList = new ArrayList<String>();
		mediaList.add("/well_done_001");
		mediaPlayerHelper.playListMedia(mediaList);
	}

	@Override
	public void onResume() {
		super.onResume();
		mediaPlayerHelper.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mediaPlayerHelper.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the helper's player through the static call after the base teardown.
		MediaPlayerHelper.desoroyMedia(mediaPlayerHelper.getMediaPlayer());
	}

	/**
	 * Sets the day to currentDay first, so that value survives whenever initSportInfo finds
	 * nothing to replace it. Finishing after the launch keeps this screen out of the back stack.
	 */
	public void launchFeedEdit() {
		trainingSportRecord.setDay(currentDay);
		trainingSportRecord.setSportCount(sportCount);
		initSportInfo();

		CustomEventUtil.onEvent(this, "编辑运动动态5_2");
		FeedSendVO sendVO = new FeedSendVO();
		sendVO.setSportid(trainingSportRecord.getSportId());
		sendVO.setChooseLableList(chooseLableList);
		sendVO.setChooseSameLableList(chooseLableList);
		sendVO.setmTrainingSportRecordModel(trainingSportRecord);

		// Sport type "P" is tagged as a training feed; any other type is tagged as a task feed.
		sendVO.setFrom("P".equals(trainingSportRecord.getSportType())?"training":"task");
		FeedEditActivity.launchActivity(this, sendVO);
		finish();
	}

	/**
	 * For type "P", looks up the sport id in the stored training count map and takes its total day
	 * count. It adds one when the last sport date lies a positive number of days before today. For
	 * example, a total of 4 with the last session yesterday gives 5, and the same day gives 4. An
	 * empty last date counts from time zero, so it also adds one. For other types with the task
	 * entry flag set, the day becomes the user's exercise count plus one.
	 */
	private void initSportInfo(){
		int sportday = trainingSportRecord.getDay();//修改day

		//查询trainingCountDtoMap的day
		if ("P".equals(trainingSportRecord.getSportType())){
			String sportid = trainingSportRecord.getSportId();
			String trainingSportInfo = applicationEx.getUserDaoHelper().getAppConfig(AppConfig.trainingCountMap);
			Map<String,TrainingCountDto> trainingCountDtoMap = TrainingCountDto.paraseMap(trainingSportInfo);

			if (trainingCountDtoMap.containsKey(sportid)){
				TrainingCountDto trainingCountDto = trainingCountDtoMap.get(sportid);
				sportday = trainingCountDto.getTotalDay();
				String lastSportTime = trainingCountDto.getLastSportTime();
				long stime = StringUtils.isEmpty(lastSportTime)?0:DateUtils.date2long(lastSportTime,"yyyy-MM-dd");
				long etime = DateUtils.date2long(DateUtils.getCurrentDate(),"yyyy-MM-dd");
				if (DateUtils.getDaysOfTwoAcrossYear(stime,etime) > 0){
					sportday++;
				}
			}

		}else{
			ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
			if (slimDao != null){
				UserDayTaskModel userDayTaskModel = slimDao.getUserDayTask(applicationEx);
				if (userDayTaskModel != null&&isTask){
					sportday = slimDao.getUserDayTask(applicationEx).getExercisecount()+1;
				}
			}
		}
		trainingSportRecord.setDay(sportday);
	}



	/**
	 * The label list is cast to Serializable, so the caller must pass a serializable list
	 * implementation such as ArrayList.
	 */
	public static void launchActivity(Context ctx,
									  TrainingSportRecordModel trainingSportRecord, int sportCount,
									  int currentDay, List<LabelVO> chooseLableList , boolean isTask) {

		Bundle bundle = new Bundle();
		bundle.putInt("sportCount", sportCount);
		bundle.putInt("currentDay", currentDay);
		bundle.putBoolean("isTask",isTask);
		bundle.putSerializable("trainingSportRecord", trainingSportRecord);
		bundle.putSerializable("chooseLableList",(Serializable)chooseLableList);
		Utils.jumpUI(ctx, TrainingSportFinishActivity.class, bundle);

	}
}
