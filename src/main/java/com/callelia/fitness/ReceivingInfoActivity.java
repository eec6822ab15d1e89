/*
 * Collects a prize recipient's name, phone and address, prefilled from a JSON string cached for
 * the current user. On confirm the fields are checked and the JSON cache is rewritten. The details
 * are then either sent to the server for the prize passed in the intent or the screen closes with
 * a toast. The server reply arrives on mHandler, which closes the progress dialog and on success
 * shows a popup; clicks on dismiss_btn or dismiss_img close that popup and the activity.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.prize.MyGrantPrizeDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class ReceivingInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private Button receiving_info_back_button;
	private TextView receiving_info_ok_text;

	private EditText receiving_info_name_edit;
	
	private EditText receiving_info_tel_edit;
	
	private EditText receiving_info_address_edit;

	private MyGrantPrizeDto myGrantPrizeDto;

	private PopupWindow myPrizePopWindow;
	
	/**
	 * True only when the intent asks for a server submit, and only then is the prize DTO read.
	 */
	private boolean isSubmit = false;

	/**
	 * Prefix of the cache key; the current user's id is appended so each user keeps separate saved
	 * details.
	 */
	private static String receivingInfoCache = "ws_callelia_com_myprize_receiving_info_";

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// msg.obj is parsed as a result string; any exception while parsing or showing the
				// popup is printed and otherwise ignored.
				Result result = Result.parse(msg.obj.toString());

				dismissProgressDialog();
				if (result.OK()) {
					showReceivingInfoPopWindow();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_prize_receiving_info);

		initView();
		setListener();
		initData();
	}

	private void initView() {
		receiving_info_back_button = (Button) findViewById(R.id.receiving_info_back_button);
		receiving_info_ok_text = (TextView) findViewById(R.id.receiving_info_ok_text);

		receiving_info_name_edit = (EditText) findViewById(R.id.receiving_info_name_edit);
		receiving_info_tel_edit = (EditText) findViewById(R.id.receiving_info_tel_edit);
		receiving_info_address_edit = (EditText) findViewById(R.id.receiving_info_address_edit);
	}

	private void setListener() {
		receiving_info_back_button.setOnClickListener(this);
		receiving_info_ok_text.setOnClickListener(this);
	}

	private void initData() {

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			isSubmit = bundle.getBoolean("isSubmit");
			
			if(isSubmit){
				myGrantPrizeDto = (MyGrantPrizeDto) bundle
						.getSerializable("dto");
			}

		}
		
		String key = receivingInfoCache + applicationEx.getCurrentUser().getId();
		
		try{
			
			// The cached value is the JSON text written by submit; getString throws when a key is
			// absent, which leaves the remaining fields unfilled.
			if(applicationEx.isReadDataCache(key)){
				
				String infoCache = (String) applicationEx.readObject(key);
				
				JSONObject infoCacheObj = new JSONObject(infoCache);
				
				receiving_info_name_edit.setText(infoCacheObj.getString("name"));
				receiving_info_tel_edit.setText(infoCacheObj.getString("phone"));
				receiving_info_address_edit.setText(infoCacheObj.getString("address"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The prize popup is built with this activity as a listener; these two ids close it and
		// end the screen.
		case R.id.dismiss_btn:
		case R.id.dismiss_img:
			myPrizePopWindow.dismiss();
			this.finish();
			break;
		case R.id.receiving_info_back_button:
			this.finish();
			break;
		case R.id.receiving_info_ok_text:

			submit();

			break;
		default:
			break;
		}
	}

	private void showReceivingInfoPopWindow() {
		
		// The current date is reformatted as year-month-day and replaces every '=' in the alert
		// text; replaceAll takes a regex, but '=' has no special meaning there.
		String nowdate = DateUtils.getCurrentDate();
		
		String alertInfo = getResources().getString(R.string.receiving_info_alert_info);
		
		nowdate = DateUtils.convertStr2Str(nowdate, "yyyy年MM月dd日");
		alertInfo = alertInfo.replaceAll("=", nowdate);
		
		// The popup is built once and reused on later successes.
		if (myPrizePopWindow == null) {
			myPrizePopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(this,
					alertInfo, null, this);
		}

		myPrizePopWindow.showAtLocation(receiving_info_back_button,
				Gravity.CENTER, 0, 0);
	}
	
	private void submit(){
		String name = receiving_info_name_edit.getText().toString();
		String phone = receiving_info_tel_edit.getText().toString();
		String address = receiving_info_address_edit.getText().toString();
		
		// Fields are checked in order and only the first empty one gets an error, so the user
		// fixes them one at a time.
		if(TextUtils.isEmpty(name)){
			receiving_info_name_edit.setError("亲，您还没填姓名哦～");
		}else if(TextUtils.isEmpty(phone)){
			receiving_info_tel_edit.setError("亲，您还没填电话哦～");
		}else if(TextUtils.isEmpty(address)){
			receiving_info_address_edit.setError("亲，您还没填地址哦～");
		}else{
			
			try{
				
				JSONObject receivingInfo = new JSONObject();
				
				receivingInfo.put("name", name);
				receivingInfo.put("phone", phone);
				receivingInfo.put("address", address);
				
				// The details are cached before any server call, so they are kept whether or not a
				// submit follows and whatever the server replies.
				applicationEx.saveObject(receivingInfo.toString(), receivingInfoCache + applicationEx.getCurrentUser().getId());
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Without a server submit and a prize DTO, the details are saved only locally.
			if(isSubmit && myGrantPrizeDto != null){
				showProgressDialog(this, "正在提交收货信息...");
				
				applicationEx.setrecipients(this, mHandler, name,phone,address, myGrantPrizeDto.getId());
			}else{
				
				showShortToast("收货信息已保存");
				finish();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("收货信息");
		MobclickAgent.onResume(this);
	};

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("收货信息");
		MobclickAgent.onPause(this);

	};

}
