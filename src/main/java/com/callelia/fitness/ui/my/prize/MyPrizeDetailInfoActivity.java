/*
 * Shows one granted prize and lets the user copy its coupon code or start exchanging it. onResume
 * reads the serialized prize from the intent extras under "dto", fills the views through initData,
 * then asks applicationEx for fresh details. mHandler parses that reply into a new prize object
 * and calls initData again. The prize type picks both which views are shown and where exchange
 * leads. The activity also listens for clicks on the instructions popup it creates.
 */
package com.callelia.fitness.ui.my.prize;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.my.prize.vo.MyGrantPrizeVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 我的奖品详情
 * 
 */
public class MyPrizeDetailInfoActivity extends BaseActivity implements View.OnClickListener {

	private TextView myprize_detail_back_button;

	private ImageView myprize_detail_img;
	private TextView myprize_detail_name_text;
	private TextView myprize_detail_instructions_text;
	private TextView myprize_detail_date_text;
	private TextView myprize_detail_voucher_no_text;
	private LinearLayout myprize_detail_no_layout;
	private Button myprize_detail_copy_btn;
	private Button myprize_detail_exchange_btn;
	private MyGrantPrizeVO myGrantPrizeDto;
	private PopupWindow myPrizeInstructionsPopWindow;
	private ScrollView myprize_scrollview;
	/**
	 * Goes false after the first initData call. That first call, made from onResume with the
	 * intent's data, skips loading the image and scrolling.
	 */
	private boolean isFirst = true;
	/**
	 * Pattern passed to DateUtils.convertStr2Str for both the grant date and the validity date.
	 */
	private static final String formatStr = "yyyy年MM月dd日";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_prize_detail_info);
		initView();
		setListener();

	}

	private void initView() {
		myprize_scrollview = (ScrollView) findViewById(R.id.myprize_scrollview);
		myprize_detail_back_button = (TextView) findViewById(R.id.myprize_detail_back_button);
		myprize_detail_img = (ImageView) findViewById(R.id.myprize_detail_img);
		myprize_detail_name_text = (TextView) findViewById(R.id.myprize_detail_name_text);
		myprize_detail_instructions_text = (TextView) findViewById(R.id.myprize_detail_instructions_text);
		myprize_detail_date_text = (TextView) findViewById(R.id.myprize_detail_date_text);
		myprize_detail_voucher_no_text = (TextView) findViewById(R.id.myprize_detail_voucher_no_text);
		myprize_detail_no_layout = (LinearLayout) findViewById(R.id.myprize_detail_no_layout);
		myprize_detail_copy_btn = (Button) findViewById(R.id.myprize_detail_copy_btn);
		myprize_detail_exchange_btn = (Button) findViewById(R.id.myprize_detail_exchange_btn);
	}

	private void setListener() {
		myprize_detail_back_button.setOnClickListener(this);
		myprize_detail_copy_btn.setOnClickListener(this);
		myprize_detail_exchange_btn.setOnClickListener(this);
		myprize_detail_instructions_text.setOnClickListener(this);
		TouchedAnimationUtil.addTouchDrak(myprize_detail_exchange_btn, true);
		TouchedAnimationUtil.addTouchDrak(myprize_detail_copy_btn, true);
	}

	/**
	 * initData runs once with the intent's copy and again with each server reply. The exchange and
	 * copy buttons are set on every branch, so a later call can undo what an earlier call set.
	 */
	private void initData() {
		String prizeType = myGrantPrizeDto.getPrizeType();
		String prizeName = myGrantPrizeDto.getPrizeName();
		String createDate = DateUtils.convertStr2Str(myGrantPrizeDto.getCreateDate(), formatStr);
		String validityDate = DateUtils.convertStr2Str(myGrantPrizeDto.getValidityDate(), formatStr);
		
		// Expiry is checked before use, so an expired prize that was also used shows the expired
		// label. Only a prize that is neither expired nor used keeps the button enabled.
		if (myGrantPrizeDto.isTimeOut()) {
			myprize_detail_exchange_btn.setText("已过期");
			myprize_detail_exchange_btn.setEnabled(false);
		}else if(myGrantPrizeDto.isUsed()){
			myprize_detail_exchange_btn.setText("已兑换");
			myprize_detail_exchange_btn.setEnabled(false);
		}else{
			myprize_detail_exchange_btn.setText("兑换");
			myprize_detail_exchange_btn.setEnabled(true);
		}

		// Type "2" shows the instructions link and the code row, and type "3" hides both. Any
		// other type leaves them as the layout or a previous call left them.
		if ("2".equals(prizeType)) {
			myprize_detail_instructions_text.setVisibility(View.VISIBLE);
			myprize_detail_no_layout.setVisibility(View.VISIBLE);
		} else if ("3".equals(prizeType)) {
			myprize_detail_instructions_text.setVisibility(View.GONE);
			myprize_detail_no_layout.setVisibility(View.GONE);
		}

		// An empty coupon code only disables copying; the code text is still set below.
		if (TextUtils.isEmpty(myGrantPrizeDto.getCouponCode())) {
			myprize_detail_copy_btn.setEnabled(false);
		} else {
			myprize_detail_copy_btn.setEnabled(true);
		}
		myprize_detail_voucher_no_text.setText(myGrantPrizeDto.getCouponCode());

		// An empty name leaves the previous text in place.
		if (!TextUtils.isEmpty(prizeName)) {
			myprize_detail_name_text.setText(prizeName);
		}
		myprize_detail_date_text.setText("获得日期:	" + createDate + "\n" + "有效期至:	" + validityDate);
		// On later calls the image is loaded, and 300 ms after posting the scroll view jumps to
		// its bottom.
		if (!isFirst) {
			imageLoader.displayImage(myGrantPrizeDto.getPrizeSimplepic(), myprize_detail_img, bannerloadOptions);
			myprize_scrollview.postDelayed(new Runnable() {
				public void run() {
					myprize_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 300);
		} else {
			isFirst = false;
		}

	}

	private void showReceivingInfoPopWindow() {
		// The popup is built once and reused. This activity is its click listener, which is why
		// onClick also handles the popup's dismiss ids.
		if (myPrizeInstructionsPopWindow == null) {
			myPrizeInstructionsPopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(this,
					getResources().getString(R.string.myprize_detail_instructions_info), null, this);
		}
		myPrizeInstructionsPopWindow.showAtLocation(myprize_detail_back_button, Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// These ids belong to the popup's views, which can only be tapped after
		// showReceivingInfoPopWindow has created the popup.
		case R.id.dismiss_btn:
		case R.id.dismiss_img:
			myPrizeInstructionsPopWindow.dismiss();
			break;
		case R.id.myprize_detail_back_button:
			finish();
			break;
		case R.id.myprize_detail_instructions_text:
			showReceivingInfoPopWindow();
			break;
		case R.id.myprize_detail_copy_btn:
			// Copies the code as displayed rather than reading myGrantPrizeDto, so the copy
			// matches what the user sees.
			ClipboardManager copy = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
			copy.setText(myprize_detail_voucher_no_text.getText().toString());
			showShortToast("已复制到粘贴板");
			break;
		case R.id.myprize_detail_exchange_btn:
			exchange();
			break;
		}

	}
	
	/**
	 * 兑换操作.
	 */
	private void exchange(){
		// Type "2" opens a web-page activity with a fixed url and title. Type "3" opens
		// ReceivingInfoActivity with the prize serialized under "dto" and isSubmit set to true.
		// Other types do nothing.
		String type = myGrantPrizeDto.getPrizeType();
		//虚拟卷
		if ("2".equals(type)) {
			Intent mIntent = new Intent(this, SettingAnounceActivity.class);
			mIntent.putExtra("url", "http://item.taobao.com/item.htm?id=40679006193");
			mIntent.putExtra("title", "脂肪秤购买");
			startActivity(mIntent);
		//实物
		} else if ("3".equals(type)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isSubmit", true);
			bundle.putSerializable("dto", myGrantPrizeDto);
			Utils.jumpUI(this, ReceivingInfoActivity.class, false, false, bundle);
		}
	}

	/**
	 * Gets the details reply as a string in msg.obj. When Result reports success, its "data"
	 * object replaces myGrantPrizeDto and the views are refreshed. Any exception, such as a null
	 * msg.obj or bad JSON, is only printed, and the intent's data stays on screen.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {
					JSONObject jsonResponse = new JSONObject(msg.obj.toString());
					JSONObject dataObj = jsonResponse.getJSONObject("data");

					myGrantPrizeDto = MyGrantPrizeVO.parse(dataObj);
					initData();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking is paired with the page-end calls in onPause.
		MobclickAgent.onPageStart("奖品详情");
		MobclickAgent.onResume(this);
		// Runs on every resume, so returning from the exchange screen reads the intent's prize
		// again and requests fresh details again. Without extras nothing is filled or requested.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			myGrantPrizeDto = (MyGrantPrizeVO) bundle.getSerializable("dto");
			initData();
			// 查询领取详情
			applicationEx.getgrantprizeinfo(this, mHandler, myGrantPrizeDto.getId());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("奖品详情");
		MobclickAgent.onPause(this);
	}
}
