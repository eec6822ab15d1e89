/*
 * Screen where the signed-in user rates a course and writes a comment, or sees an earlier
 * evaluation read-only when the passed report no longer allows evaluating. init(Bundle) first
 * wires the rating, button and text listeners, then reads the "courseReportDetailVO" extra into
 * teachingId, coachId and coachName. The rating listener keeps star current and the text watcher
 * caps the comment at 150 characters. Submitting checks the text, builds a SaveCourseEvaluateVO
 * and sends it through the beauty service, whose handler closes the progress dialog and finishes
 * the screen on success. Both the back key and the back view ask for confirmation before leaving.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseReportDetailVO;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.SaveCourseEvaluateVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.analytics.MobclickAgent;

public class CourseEvaluateActivity extends BaseActivity implements
		View.OnClickListener {

	@BindView(R.id.back_tv)
	TextView backTv;
	@BindView(R.id.ratingbar)
	RatingBar ratingBar;
	@BindView(R.id.evaluate_message_et)
	EditText contentEt;
	@BindView(R.id.evalute_btn)
	Button evaluteBtn;
	@BindView(R.id.left_input_count_tv)
	TextView leftInputTv;
	
	private IBeautyOnLineService beautyService;

	// 是否可以评价
	private boolean isCanEvaluate = true;
	// 课程id
	private String teachingId;
	private String coachId;
	private String coachName;
	private String content = ""; // 内容
	/**
	 * Changes only through the rating listener, so submitting without touching the bar sends a
	 * rating of 0.
	 */
	private float star = 0;

	
	// 记录光标的位置
	private int editStart;
	private int editEnd;
	

	// 评价的对象bean
	private CourseReportDetailVO courseReportDetailVO;
	
	private CommonTipsDialog mTipsDialog;

	/**
	 * Shared touch listener that gives the submit button its pressed-dark animation.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_beautyonline_course_evaluate;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setListener();
		// Runs after setListener, so setting the stored rating in showMyEvaluate also passes
		// through the rating listener and updates star.
		init();
	}

	protected void setListener() {
		ratingBar.setOnRatingBarChangeListener(onRatingBarListener);
		evaluteBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
		
		contentEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only non-empty text is counted; clearing the field resets the counter to the full
				// 150.
				if (!StringUtils.isEmpty(s.toString())) {
					editStart = contentEt.getSelectionStart();
					editEnd = contentEt.getSelectionEnd();
					// Counts trimmed characters, so leading and trailing spaces are free; 148
					// trimmed characters shows 2 left.
					int left = 150 - s.toString().trim().length();
					leftInputTv.setText("还可输入" +left +"个字");
					if (s.toString().trim().length() > 150) {
						showShortToast("你输入的字数已经超过了限制");
						// Removes the character just before the selection start through the
						// selection end, e.g. the 151st character typed at the end.
						s.delete(editStart - 1, editEnd);
						int tempSelection = editEnd;
						// Setting the text again runs this watcher once more on the shortened
						// text.
						contentEt.setText(s);
						contentEt.setSelection(tempSelection);
					}
				} else {
					leftInputTv.setText("还可输入" + 150 + "个字");
				}
			}
		});

		
	}

	RatingBar.OnRatingBarChangeListener onRatingBarListener = new RatingBar.OnRatingBarChangeListener() {

		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// Only the bound rating bar updates star.
			switch (ratingBar.getId()) {
			case R.id.ratingbar:
				ratingBar.setRating(rating);
				star = rating;
				break;

			}
		}
	};

	private void validateEvaluate() {
		// Trimmed first, so whitespace-only input counts as empty and nothing is sent.
		content = contentEt.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			toast("评价内容不能为空！");
		} else {
			SaveCourseEvaluateVO saveEvaluateVO = new SaveCourseEvaluateVO();
			saveEvaluateVO.setCoachName(coachName);
			saveEvaluateVO.setCoachId(coachId);
			saveEvaluateVO.setRating(star);
			saveEvaluateVO.setContent(content);
			// User id and nickname are read from the current user at submit time, not when the
			// screen opens.
			saveEvaluateVO.setUserId(applicationEx.getCurrentUser()
					.getServerId());
			saveEvaluateVO.setUserName(applicationEx.getCurrentUser()
					.getNickName());
			saveEvaluateVO.setTeachingId(teachingId);
			saveEvaluate(saveEvaluateVO);
		}
	}
	
	private void saveEvaluate(SaveCourseEvaluateVO saveEvaluateVO){
		// The request goes out before the progress dialog is shown; both handler callbacks dismiss
		// it.
		beautyService.saveEvaluateItem(this, mSubscribeCourseHandler, saveEvaluateVO);
		showProgressDialog("评价中");
	}
	
	
	private ValidationHttpResponseHandler mSubscribeCourseHandler = new ValidationHttpResponseHandler(){
		@Override
		public void onComplete(Result result) {

			super.onComplete(result);
			dismissProgressDialog();
			// On a non-OK result the dialog closes but the screen stays open for another try; the
			// result is logged either way.
			if (result.OK()) {
				// 成功回调
				toast("评价成功！");
                // Records on the application object that an evaluation was saved.
                applicationEx.hasEvaluate = true;
				finish();
			} 
			LogUtil.i("tag", "msg==="+result);
		}

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			dismissProgressDialog();
			toast("评价失败，请重试！");
		}

	};

	protected void init() {
		beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
		// Without this extra the ids stay null and the form stays editable.
		if(getIntent().getSerializableExtra("courseReportDetailVO") != null){
			courseReportDetailVO = (CourseReportDetailVO) getIntent()
					.getSerializableExtra("courseReportDetailVO");
			teachingId = courseReportDetailVO.getTeachingId();
			coachId = courseReportDetailVO.getCoachId();
			coachName = courseReportDetailVO.getCoachName();
			isCanEvaluate = courseReportDetailVO.isCanEvaluate();
			// A report that can no longer be evaluated switches the screen to read-only display.
			if(!isCanEvaluate){
				//如果为已评价，则只显示我的评价
				showMyEvaluate(courseReportDetailVO);
				
			}
		}
	}
	
	/**
	 * 显示我的评价
	 */
	private void showMyEvaluate(CourseReportDetailVO courseReportDetailVO) {
		// 只显示我的评价，不可编辑，不让评价
		evaluteBtn.setVisibility(View.GONE);
		contentEt.setEnabled(false);
		ratingBar.setEnabled(false);
		contentEt.setText(""+courseReportDetailVO.getEvaluateContent());
		ratingBar.setRating(courseReportDetailVO.getRating());
	}

	@Override
	public void onBackPressed() {
		finishEvaluate();
		
	}
	
	private void finishEvaluate(){
		// "是" hits confirm_btn and closes the screen; "否" hits cancle_btn and only closes the
		// dialog.
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "评价暂未完成，是否退出？", "是", "否",

				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.cancle_btn:
							mTipsDialog.dismiss();
							break;
						case R.id.confirm_btn:
							// Finishes the activity first, then dismisses the dialog that belongs
							// to it.
							finish();
							mTipsDialog.dismiss();
							break;
						default:
							break;
						}

					}
				});

		mTipsDialog.show();
	}

	@Override
	@OnClick({ R.id.back_tv,R.id.evalute_btn })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			finishEvaluate();
			break;
		case R.id.evalute_btn:
			validateEvaluate();
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {

		super.onResume();
		// Analytics page session opened here and closed in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("美体学院2.0提交评价页面");
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("美体学院2.0提交评价页面");
	}
	
	

}
