/*
 * Shows one coach feedback report chosen by intent extras, first from a per-report cache and then
 * from the find service. init records whether the screen was opened from a push. Only when both
 * coachReportId and isRead are non-empty does it call getCoachReport, whose results updateView
 * puts into the name, date, content, rating and avatar views. A successful reply sets the
 * application's hasReadReport flag, which makes the order list reload on resume. Back navigation
 * can open MainActivity in a new task when the screen came from a push.
 */
package com.callelia.fitness.ui.find.coach.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.vo.ReportVO;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 教练反馈报告
 */
public class OrderReportActivity extends BaseActivity implements View.OnClickListener{

	private TextView backTv;
	private RatingBar ratingBar;
	private RoundedImageView mCoachIconIv;
	private TextView mCoachNameTv;
	private TextView mCoachTimeTv;
	private TextView mReportContentTv;
	private IFindService findService;
	private String coachReportId;
	private String isRead;
	private boolean isFromPush = false;
	/**
	 * The report id is appended, so each report has its own cache entry.
	 */
	public  static final String CACHEKEY_COACH_REPORT    = "fit_v4_coachreport_getcoachreport";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_order_report);
		findViewById();
		setListener();
		init();
	}
	
	public void findViewById(){
		backTv = (TextView) findViewById(R.id.back_tv);
		mCoachIconIv = (RoundedImageView) findViewById(R.id.personal_home_avatar_imageView);
		mCoachNameTv = (TextView) findViewById(R.id.coach_name_text);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		mCoachTimeTv = (TextView) findViewById(R.id.coach_report_time_text);
		mReportContentTv = (TextView) findViewById(R.id.report_content);
	}
	
	protected void setListener() {
		backTv.setOnClickListener(this);
	}
	
	protected void init() {
		findService = applicationEx.getServiceHelper().getFindService();
		// Any non-null value, even an empty string, marks the screen as opened from a push.
		if (getIntent().getStringExtra("isFromPush") != null) {//从推送进来
			isFromPush = true;
		} else {
			isFromPush = false;
		}
		// If either extra is empty, nothing is loaded and the views keep their layout contents.
		if (!StringUtils.isEmpty(getIntent().getStringExtra("coachReportId"))
				&& !StringUtils.isEmpty(getIntent().getStringExtra("isRead"))) {

			coachReportId = getIntent().getStringExtra("coachReportId");
			isRead = getIntent().getStringExtra("isRead");
			getCoachReport(coachReportId, isRead);
		}
	}
	
	@Override
	public void onBackPressed(){
		if (isFromPush) {
			// When the main screen is flagged as finished, this screen closes and starts
			// MainActivity with FLAG_ACTIVITY_NEW_TASK; otherwise it just closes.
			if (ApplicationEx.isMainFinish) {
				finish();
				Intent i = new Intent(this, MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			} else {
				finish();
			}
		} else {
			finish();
		}
	}
	
	private void getCoachReport(final String coachreportid, String isread) {
		//读取缓存
		if (applicationEx.isReadDataCache(CACHEKEY_COACH_REPORT + coachreportid)) {
			ReportVO reportVOCache = (ReportVO) applicationEx.readObject(CACHEKEY_COACH_REPORT + coachreportid);
			updateView(reportVOCache);
		}
		
		findService.getCoachReport(OrderReportActivity.this,new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				LogUtil.i("tag", "msg===" + msg);
				if (msg.what == 0) {
					// Set on any success code, even when the reply carries no report.
					applicationEx.hasReadReport = true;
					ReportVO reportVO = (ReportVO) msg.obj;
					if (reportVO != null) {
						// Only a non-null report is cached and shown.
						applicationEx.saveObject(reportVO, CACHEKEY_COACH_REPORT + coachreportid);
						updateView(reportVO);
					}
				} else {
					toast(msg.obj + "");
				}
			}
		},coachreportid,isread);
	}
	
	private void updateView(ReportVO reportVO){
		// Appending "" turns a null field into the text "null" rather than clearing the view.
		mCoachNameTv.setText(reportVO.getCoachName() + "");
		mCoachTimeTv.setText(reportVO.getReportDate() + "");
		mReportContentTv.setText(reportVO.getReportContent() + "");
		ratingBar.setRating((float) reportVO.getStar());
		imageLoader.displayImage(reportVO.getCoachPic(), mCoachIconIv, defaultOptions);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			// The on-screen back button takes the same path as the back key.
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("教练反馈报告页");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("教练反馈报告页");
	}
}
