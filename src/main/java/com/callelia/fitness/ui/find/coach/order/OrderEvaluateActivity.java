/*
 * Collects a star rating and a review of up to 150 characters for the coach order passed in the
 * intent, then submits them through the find service. A rating listener keeps star current. A text
 * watcher shows the remaining count and removes input past the limit. On submit, validateEvaluate
 * checks the text and the order, builds a SaveEvaluateVO and hands it to saveEvaluate. A success
 * reply sets the application's hasEvaluate flag, which makes the order list reload on resume, and
 * closes the screen. Leaving by the back key or the back button first asks for confirmation in a
 * dialog.
 */
package com.callelia.fitness.ui.find.coach.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.vo.CoachOrderVO;
import com.callelia.fitness.ui.find.coach.order.vo.SaveEvaluateVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单评价
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView backTv;
	private RatingBar ratingBar;
	private EditText contentEt;
	// 剩余多少个字数
	private TextView leftInputTv;
	private Button evaluteBtn;
	/**
	 * Cursor positions captured in afterTextChanged, just before an over-limit edit is cut back.
	 */
	private int editStart;
	private int editEnd;
	private ProgressDialog pd;
	private CoachOrderVO coachOrderVO;
	private IFindService findService;
	private String content = "";
	/**
	 * Stays 0 when the user never touches the rating bar, and is submitted as 0 in that case.
	 */
	private float star = 0;
	private CommonTipsDialog mTipsDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_order_evaluate);
		findViewById();
		setListener();
		init();
	}
	public void findViewById(){
		backTv = (TextView) findViewById(R.id.back_tv);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		contentEt = (EditText) findViewById(R.id.evaluate_message_et);
		evaluteBtn = (Button) findViewById(R.id.evalute_btn);
		leftInputTv = (TextView) findViewById(R.id.left_input_count_tv);
	}
	
	protected void setListener() {
		backTv.setOnClickListener(this);
		ratingBar.setOnRatingBarChangeListener(onRatingBarListener);
		evaluteBtn.setOnClickListener(this);
		TouchedAnimationUtil.addTouchDrak(evaluteBtn, true);
		contentEt.addTextChangedListener(new TextWatcher() {
		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (!StringUtils.isEmpty(s.toString())) {
					editStart = contentEt.getSelectionStart();
					editEnd = contentEt.getSelectionEnd();
					// Counts trimmed length, so leading and trailing spaces are free; for example,
					// 140 characters shows 10 left, and 151 gives -1 and triggers the cut below.
					int left = 150 - s.toString().trim().length() ;
					leftInputTv.setText("还可输入"+left+"个字");
					if (s.toString().trim().length() > 150) {
						showShortToast("你输入的字数已经超过了限制");
						// Removes the character before the cursor, then resets the text and
						// cursor; setText calls this watcher again with the shorter text.
						s.delete(editStart - 1, editEnd);
						int tempSelection = editEnd;
						contentEt.setText(s);
						contentEt.setSelection(tempSelection);
					}
				} else {
					leftInputTv.setText("还可输入" + 150 + "个字");
				}
			}
		});
	}
	
	/**
	 * 提交评价
	 */
	private void validateEvaluate() {
		// Trimmed, so input made only of whitespace is rejected as empty.
		content = contentEt.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			toast("评价内容不能为空！");
		} else if (coachOrderVO == null) {
			toast("教练信息加载失败，请返回重试！");
		} else {
			SaveEvaluateVO saveEvaluateVO = new SaveEvaluateVO();
			saveEvaluateVO.setCoachName(coachOrderVO.getCoachName());
			saveEvaluateVO.setCoachId(coachOrderVO.getCoachId());
			saveEvaluateVO.setContent(content);
			saveEvaluateVO.setCreateTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			saveEvaluateVO.setOrderNum(coachOrderVO.getOrderNum());
			saveEvaluateVO.setRating(star);
			saveEvaluateVO.setUserId(applicationEx.getCurrentUser().getServerId());
			saveEvaluateVO.setUserName(applicationEx.getCurrentUser().getNickName());
			saveEvaluate(saveEvaluateVO);
		}
	}
	/**
	 * 保存评价
	 */
	private void saveEvaluate(SaveEvaluateVO saveEvaluateVO) {
		// pd is assigned only after the request is started, so the reply handler checks it for
		// null before dismissing.
		findService.saveEvaluateItem(OrderEvaluateActivity.this,new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null) {
					pd.dismiss();
				}
				if (msg.what == 0) {
					toast("评价成功！");
					// The flag is set before finish so the order list sees it in its onResume.
					applicationEx.hasEvaluate = true;
					finish();
				} else {
					// The failure text is msg.obj turned into a string; a null obj shows as
					// "null".
					toast(msg.obj + "");
				}
				LogUtil.i("tag", "msg===" + msg);
			}}, saveEvaluateVO);
		//进度条初始化
		pd = Utils.customProgressDialog(this, "正在提交评价，请稍后...");
	}
	
	protected void init() {
		findService = this.applicationEx.getServiceHelper().getFindService();
		// coachOrderVO stays null when the extra is absent, and validateEvaluate then refuses to
		// submit.
		if (getIntent().getSerializableExtra("coachOrderVO") != null) {
			coachOrderVO = (CoachOrderVO) getIntent().getSerializableExtra("coachOrderVO");
		}
	}
	
	@Override
	public void onBackPressed(){
		finishEvaluate();
	}
	
	private void finishEvaluate(){
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "评价暂未完成，是否退出？", "是", "否", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancle_btn:
					mTipsDialog.dismiss();
					break;
				case R.id.confirm_btn:
					finish();
					mTipsDialog.dismiss();
					break;
				}
			}
		});
		mTipsDialog.show();
	}
	
	//星星监听
		RatingBar.OnRatingBarChangeListener onRatingBarListener=new RatingBar.OnRatingBarChangeListener(){
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// Only the bar with the ratingbar id updates star.
				switch (ratingBar.getId()) {
				case R.id.ratingbar:
					ratingBar.setRating(rating);
					star = rating;
					break;
				}
			}
	    };
	    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			finishEvaluate();
			break;
		case R.id.evalute_btn:
			validateEvaluate();
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("瘦身教练提交评价页面");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("瘦身教练提交评价页面");
	}
}
