/*
 * Creates a new partner invitation or edits the current user's existing one. onCreate reads the
 * isNew flag, binds the views, wires the listeners and then calls init. In new mode init builds an
 * InvitationDto from the current user at once; in edit mode it is fetched from the server and
 * fills the form when the handler receives it. The sex, city and identity selectors restyle their
 * buttons and write the choice into the shared invitationDto. The send button validates the target
 * weight, then posts DTO fields plus the edited texts to save or update, and the response handler
 * closes the screen on success.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.partner.InvitationDto;
import com.callelia.fitness.json.partner.InvitationListDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建/修改拍档邀请函
 */
public class PartnerInvitationAddActivity extends BaseActivity implements OnClickListener{
	
	/**标识 新创建拍档还是修改拍档*/
	private boolean isNew;
	
	private Button partner_invitation_back_button;
	private TextView partner_invitation_title_textView;
	private TextView partner_invitation_send_textView;
	
	private ImageView partner_invitation_avatar_imageView;
	private TextView partner_invitation_name_textView;
	private ImageView partner_invitation_sex_imageView;
	private TextView partner_invitation_age_textView;
	private TextView partner_invitation_city_textView;
	private TextView partner_invitation_weight_textView;
	private TextView partner_invitation_bmi_text_textView;
	private TextView partner_invitation_bmi_value_textView;
	private EditText partner_invitation_target_weight_editText;
	private TextView partner_invitation_slogan_editText;
	private EditText partner_invitation_other_require_editText;
	
	/**
	 * Three-segment sex requirement selector: the no-limit, woman and man segments, from left to
	 * right.
	 */
	private RelativeLayout mSexNoLimitLayout;
	private RelativeLayout mSexWomanLayout;
	private RelativeLayout mSexManLayout;
	
	/**
	 * Two-segment city requirement selector: no limit, or same city.
	 */
	private RelativeLayout mCityNoLimitLayout;
	private RelativeLayout mCitySeamLayout;
	
	private TextView mSexNoLimit;
	private TextView mSexWoman;
	private TextView mSexMan;
	
	private TextView mCityNoLimit;
	private TextView mCitySeam;
	
	private LinearLayout partner_invitation_identity1_layout;
	private LinearLayout partner_invitation_identity2_layout;
	/**
	 * Children of both identity rows, first row then second, so a list index equals the tag that
	 * initIdentity gives that view.
	 */
	private ArrayList<RelativeLayout> identityLayouts = new ArrayList<RelativeLayout>();
	
	/**当前用户*/
	private UserModel user;
	
	/**
	 * Shared form state read and written by every handler; it stays null in edit mode until the
	 * server reply arrives, which isHasData checks.
	 */
	private InvitationDto invitationDto;
	
	/**
	 * Reassigned on each submit so the response handler can dismiss the dialog that belongs to
	 * that request.
	 */
	private ProgressDialog pd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_invitation_add);
		
		// With no extras isNew keeps its default false, so the screen opens in edit mode.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			isNew = bundle.getBoolean("isNew");
		}
		
		// Order matters: setListener and init dereference the view fields that findViewById fills.
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd so the analytics agent can pair the
		// two calls into one page visit.
		MobclickAgent.onPageStart("新建/修改拍档邀请函页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("新建/修改拍档邀请函页");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * A no-argument overload of the framework method; the calls below use the framework's
	 * findViewById(int) to look up each view.
	 */
	public void findViewById() {
		partner_invitation_back_button = (Button) this.findViewById(R.id.partner_invitation_back_button);
		partner_invitation_title_textView = (TextView) this.findViewById(R.id.partner_invitation_title_textView);
		partner_invitation_send_textView = (TextView) this.findViewById(R.id.partner_invitation_send_textView);
		
		partner_invitation_avatar_imageView = (ImageView) this.findViewById(R.id.partner_invitation_avatar_imageView);
		partner_invitation_name_textView = (TextView) this.findViewById(R.id.partner_invitation_name_textView);
		partner_invitation_sex_imageView = (ImageView) this.findViewById(R.id.partner_invitation_sex_imageView);
		partner_invitation_age_textView = (TextView) this.findViewById(R.id.partner_invitation_age_textView);
		partner_invitation_city_textView = (TextView) this.findViewById(R.id.partner_invitation_city_textView);
		partner_invitation_weight_textView = (TextView) this.findViewById(R.id.partner_invitation_weight_textView);
		partner_invitation_bmi_text_textView = (TextView) this.findViewById(R.id.partner_invitation_bmi_text_textView);
		partner_invitation_bmi_value_textView = (TextView) this.findViewById(R.id.partner_invitation_bmi_value_textView);
		partner_invitation_target_weight_editText = (EditText) this.findViewById(R.id.partner_invitation_target_weight_editText);
		partner_invitation_slogan_editText = (TextView) this.findViewById(R.id.partner_invitation_slogan_editText);
		partner_invitation_other_require_editText = (EditText) this.findViewById(R.id.partner_invitation_other_require_editText);
		
		mSexNoLimitLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_null_layout);
		mSexWomanLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_woman_layout);
		mSexManLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_man_layout);
		
		mCityNoLimitLayout = (RelativeLayout) findViewById(R.id.partner_invitation_city_null_layout);
		mCitySeamLayout = (RelativeLayout) findViewById(R.id.partner_invitation_city_seam_layout);
		
		mSexNoLimit = (TextView) findViewById(R.id.partner_invitation_sex_null);
		mSexWoman = (TextView) findViewById(R.id.partner_invitation_sex_woman);
		mSexMan = (TextView) findViewById(R.id.partner_invitation_sex_man);
		
		mCityNoLimit = (TextView) findViewById(R.id.partner_invitation_city_null);
		mCitySeam = (TextView) findViewById(R.id.partner_invitation_city_seam);
		
		partner_invitation_identity1_layout = (LinearLayout) findViewById(R.id.partner_invitation_identity1_layout);
		partner_invitation_identity2_layout = (LinearLayout) findViewById(R.id.partner_invitation_identity2_layout);
		
		// Every child of both identity rows must be a RelativeLayout whose first child is a
		// TextView, or the casts here and in initIdentity throw.
		int identity1Count = partner_invitation_identity1_layout.getChildCount();
		int i;
		for(i = 0;i < identity1Count;i++) {
			identityLayouts.add((RelativeLayout) partner_invitation_identity1_layout.getChildAt(i));
		}
		
		int identity2Count = partner_invitation_identity2_layout.getChildCount();
		for(i = 0;i < identity2Count;i++) {
			identityLayouts.add((RelativeLayout) partner_invitation_identity2_layout.getChildAt(i));
		}
		
	}
	
	public void setListener() {
		partner_invitation_back_button.setOnClickListener(this);
		partner_invitation_send_textView.setOnClickListener(this);
		
		// Selecting all on focus lets typing replace the prefilled value instead of adding to it.
		partner_invitation_target_weight_editText.setSelectAllOnFocus(true);
		partner_invitation_slogan_editText.setSelectAllOnFocus(true);
		partner_invitation_other_require_editText.setSelectAllOnFocus(true);
		
		partner_invitation_target_weight_editText.setOnFocusChangeListener(mOnFocusChangeListener);
		partner_invitation_slogan_editText.setOnFocusChangeListener(mOnFocusChangeListener);
		partner_invitation_other_require_editText.setOnFocusChangeListener(mOnFocusChangeListener);
		
		mSexNoLimitLayout.setOnClickListener(this);
		mSexWomanLayout.setOnClickListener(this);
		mSexManLayout.setOnClickListener(this);
		
		mCityNoLimitLayout.setOnClickListener(this);
		mCitySeamLayout.setOnClickListener(this);
	}
	
	/**
	 * The cast requires every view given this listener to be an EditText at runtime; only losing
	 * focus is handled.
	 */
	private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText mEditText = (EditText) v;
			if(!hasFocus) {
				editTextClearFocus(mEditText);
			}
			
		}
	};
	
	/**
	 * Hides the soft keyboard for the field's window and then drops its focus.
	 */
	private void editTextClearFocus(EditText mEditText) {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);        
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);     
    	//清空焦点
    	mEditText.clearFocus();
	}
	
	public void init() {
		//当前用户
		user = applicationEx.getCurrentUser();
		
		if(isNew) {
			partner_invitation_title_textView.setText("新建拍档邀请函");
			invitationDto = new InvitationDto();
			
			// The new invitation is prefilled from the user profile, so the form shows the user's
			// own data before any edits.
			invitationDto.setUserid(user.getServerCode());
			invitationDto.setName(user.getNickName());
			invitationDto.setSex(user.getGender());
			invitationDto.setPicurl(user.getAvatarUrl());
			invitationDto.setAge(user.getAge());
			invitationDto.setCity(user.getCity());
			invitationDto.setCityid(user.getCity());
			invitationDto.setBmi(user.getBmi());
			// getBodyType() must not return null here, or opening the screen fails.
			invitationDto.setSize(user.getBodyType().getDisplayName());
			invitationDto.setCurrentweight(user.getCurrentWeight());
			invitationDto.setTargetweight(user.getPlanEndWeight());
			invitationDto.setDeclaration(user.getDeclaration());
			
			// Requirements start at "不限", which matches the no-limit entries that initSex and
			// initCity highlight.
			invitationDto.setReqsex("不限");
			invitationDto.setReqcity("不限");
			invitationDto.setReqidentity("不限");
			
			initInvitaionView(invitationDto);
		}else {
			partner_invitation_title_textView.setText("修改拍档邀请函");
			// invitationDto stays null until the query answers; until then every selector and the
			// send button only show a loading toast.
			initEditUserInfo();
		}
		
		
		
	}
	
	/**
	 * 初始化邀请函视图
	 */
	private void initInvitaionView(InvitationDto mInvitationDto) {
		
		//姓名
		partner_invitation_name_textView.setText(mInvitationDto.getName());
		//性别
		if(mInvitationDto.getSex().equals("女")) {
			// Only the exact value "女" picks the woman icon; any other non-null value falls back
			// to the man icon, and a null sex throws.
			partner_invitation_sex_imageView.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		}else {
			partner_invitation_sex_imageView.setBackgroundResource(R.drawable.activity_char_room_logo_man);
		}
		//年龄
		partner_invitation_age_textView.setText(mInvitationDto.getAge() + "岁");
		//城市
		partner_invitation_city_textView.setText(mInvitationDto.getCity());
		//体重
		partner_invitation_weight_textView.setText(mInvitationDto.getCurrentweight() + "kg");
		//bmi
		partner_invitation_bmi_text_textView.setText("(BMI:" + mInvitationDto.getBmi() + ")");
		//体型
		partner_invitation_bmi_value_textView.setText("体型:" + mInvitationDto.getSize());
		//目标体重
		partner_invitation_target_weight_editText.setText(mInvitationDto.getTargetweight() + "");
		//宣言
		partner_invitation_slogan_editText.setText(mInvitationDto.getDeclaration());
		
		//初始化头像
		initAvatar(mInvitationDto.getPicurl(),mInvitationDto.getSex());
		
		//初始化要求-性别
		initSex(mInvitationDto.getReqsex());
		
		//初始化要求-城市
		initCity(mInvitationDto.getReqcity());
		
		//初始化要求-拍档身份
		initIdentity(mInvitationDto.getReqidentity());
		
		//其他要求
		partner_invitation_other_require_editText.setText(mInvitationDto.getReqother());
	}
	
	/**
	 * 初始化要求-性别
	 */
	private void initSex(String mSex) {
		// Only "不限", "男性" and "女性" are handled; any other value leaves the segment styling
		// unchanged. This styling must stay in step with the matching click cases in onClick.
		if("不限".equals(mSex)) {
			mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
			mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
			mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
			mSexWoman.setTextColor(getResources().getColor(R.color.black));
			mSexMan.setTextColor(getResources().getColor(R.color.black));
		}else if("男性".equals(mSex)) {
			mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
			mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
			mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
			mSexWoman.setTextColor(getResources().getColor(R.color.black));
			mSexMan.setTextColor(getResources().getColor(R.color.white));
		}else if("女性".equals(mSex)) {
			mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
			// The middle segment shows selection with a plain colour, while the outer segments
			// swap drawables.
			mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
			mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
			mSexWoman.setTextColor(getResources().getColor(R.color.white));
			mSexMan.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	/**
	 * 初始化要求-城市
	 * @param mCity
	 */
	private void initCity(String mCity) {
		// Any value other than "不限" or "同城" leaves both city segments as they are.
		if("不限".equals(mCity)) {
			mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
			mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
			mCitySeam.setTextColor(getResources().getColor(R.color.black));
		}else if("同城".equals(mCity)) {
			mCityNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
			mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);
			
			mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
			mCitySeam.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	/**
	 * 初始化要求-拍档身份
	 * @param mIdentity 
	 */
	private void initIdentity(String mIdentity) {
		
		// Each layout is tagged with its index so the click listener can pass it to
		// setIndentityCurPoint; listeners are replaced each time this runs.
		for(int i = 0;i < identityLayouts.size();i++) {
			final RelativeLayout identityLayout = identityLayouts.get(i);
			identityLayout.setTag(i);
			TextView identityTextView = (TextView) identityLayout.getChildAt(0);
			String identityText = identityTextView.getText().toString();
			
			// The match is made on the label text, so if no label equals mIdentity, no identity is
			// highlighted.
			if(identityText.equals(mIdentity)) {
				identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
				identityTextView.setTextColor(getResources().getColor(R.color.white));
			}else {
				identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
				identityTextView.setTextColor(getResources().getColor(R.color.black));
			}
			
			identityLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RelativeLayout relativeLayout = (RelativeLayout) v;
					TextView identityTextView = (TextView) relativeLayout.getChildAt(0);
					String identityText = identityTextView.getText().toString();
					
					// The visible label becomes the reqidentity value sent to the server, so
					// changing a label in the layout changes the value sent.
					invitationDto.setReqidentity(identityText);
					
					// The tag set above is an Integer and is unboxed here as the highlight index.
					int pos = (Integer)v.getTag();
					
					setIndentityCurPoint(pos);
				}
			});
		}
		
	}
	
	/**
	 * 高亮选中的拍档身份
	 * @param index
	 */
	private void setIndentityCurPoint(int index) {
		// Highlights the entry at index and resets every other entry; an index outside the list
		// just resets them all.
		for (int i = 0; i < identityLayouts.size(); i++) {
			RelativeLayout identityLayout = identityLayouts.get(i);
			
			TextView identityTextView = (TextView) identityLayout.getChildAt(0);
			
			if(index == i) {
				identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
				identityTextView.setTextColor(getResources().getColor(R.color.white));
			}else {
				identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
				identityTextView.setTextColor(getResources().getColor(R.color.black));
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	private void initEditUserInfo() {
		// A what of -1 carries a raw JSONObject whose head.msg is shown as a toast; any other
		// value carries a parsed InvitationListDto.
		final Handler findHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == -1) {
					JSONObject obj = (JSONObject) msg.obj;
					try {
						String msgString = obj.getJSONObject("head").getString("msg");
						toast(msgString + "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					InvitationListDto invitationListDto = (InvitationListDto) msg.obj;

					// Only the first returned invitation is used, and an empty list is shown like
					// a failure, with the result message.
					if(invitationListDto.getResult().OK() && invitationListDto.getInvitationDtos().size() > 0) {
						
						invitationDto = invitationListDto.getInvitationDtos().get(0);
						//初始化邀请函视图
						initInvitaionView(invitationDto);
						
					}else {
						toast(invitationListDto.getResult().getMsg());
					}

				}
			}
		};	

		try {
			JSONObject paramObject = new JSONObject();

			// The filters are left empty and uid is set to the current user's server id, so the
			// query asks for this user's own invitation.
			paramObject.put("cityid", "");
			paramObject.put("size", "");
			paramObject.put("sex", "");
			paramObject.put("uid", user.getServerId());
			paramObject.put("page", "0");
			
			// The remaining arguments are passed to the application's query method as they stand.
			applicationEx.findInvitation(this, findHandler, paramObject, 0, 0, true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * imageLoader and both rounded display options are inherited; the option set is chosen by the
	 * same "女" check used for the sex icon.
	 */
	private void initAvatar(String avatarUrl,String sex) {
		if(sex.equals("女")) {
			imageLoader.displayImage(avatarUrl, partner_invitation_avatar_imageView, roundWomanOptions);
		}else {
			imageLoader.displayImage(avatarUrl, partner_invitation_avatar_imageView, roundManOptions);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partner_invitation_back_button:
			this.finish();
			break;
		case R.id.partner_invitation_send_textView:
			// Every case except back needs invitationDto, which is still null while edit data
			// loads.
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			
			String targetWeightString = partner_invitation_target_weight_editText.getText().toString();
			// Checks run in this order: empty, not a number, above current weight, outside 30–200.
			// So with a current weight of 80, an input of 250 gets the "not larger than current"
			// tip rather than the range tip.
			if(StringUtils.isEmpty(targetWeightString)) {
				UIUtils.showActionTip(this, partner_invitation_target_weight_editText, "目标体重不能为空");
				return;
			}
			
			double targetWeight;
			try {
				// Text that is not a number, for example "abc", shows the range tip rather than a
				// separate format message.
				targetWeight = Double.parseDouble(targetWeightString);
			} catch (NumberFormatException e) {
				UIUtils.showActionTip(this, partner_invitation_target_weight_editText, "请输30kg~200kg之间的体重");
				return;
			}
			
			if(targetWeight > invitationDto.getCurrentweight()) {
				UIUtils.showActionTip(this, partner_invitation_target_weight_editText, "目标体重不能比当前体重大");
				return;
			}
			
			// Inclusive range: 30 and 200 pass, while 29.9 fails. With a current weight of 70, an
			// input of 25 passes the check above and is stopped here.
			if(targetWeight > 200 || targetWeight < 30) {
				UIUtils.showActionTip(this, partner_invitation_target_weight_editText, "请输30kg~200kg之间的体重");
				return;
			}
			
			try {
				JSONObject paramObject = new JSONObject();
				paramObject.put("name", invitationDto.getName());
				paramObject.put("logo", StringUtils.formatUserAvatar(invitationDto.getPicurl()));
				paramObject.put("sex", invitationDto.getSex());
				paramObject.put("age", invitationDto.getAge());
				paramObject.put("city",invitationDto.getCity());
				paramObject.put("cityid",invitationDto.getCityid());
				paramObject.put("currentweight", invitationDto.getCurrentweight());
				paramObject.put("bmi",  invitationDto.getBmi());
				paramObject.put("size",  invitationDto.getSize());
				
				// The trimmed field text is sent, not the parsed double, so "65.50" is sent
				// exactly as typed.
				paramObject.put("targetweight", partner_invitation_target_weight_editText.getText().toString().trim());
				paramObject.put("declaration", partner_invitation_slogan_editText.getText().toString().trim());
				
				paramObject.put("reqcity", invitationDto.getReqcity());
				paramObject.put("reqsex", invitationDto.getReqsex());
				paramObject.put("reqidentity", invitationDto.getReqidentity());
				paramObject.put("reqother", partner_invitation_other_require_editText.getText().toString().trim());
				
				// Both branches send the same fields; update also needs the invitation id.
				if(isNew) {
					
					sendInvitation(paramObject);
				}else {
					// The id comes from the user record, where sendInvitation stores it after a
					// successful create.
					paramObject.put("id", user.getPartnerInvitationid());
					updateInvitation(paramObject);
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		// Each selector case repeats the styling from initSex or initCity and then records the
		// choice; the strings written here are the values those methods recognise when an
		// invitation is loaded.
		case R.id.partner_invitation_sex_null_layout:
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
			mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
			mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
			mSexWoman.setTextColor(getResources().getColor(R.color.black));
			mSexMan.setTextColor(getResources().getColor(R.color.black));
			
			invitationDto.setReqsex("不限");
			
			break;
		case R.id.partner_invitation_sex_woman_layout:
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
			mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
			mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
			mSexWoman.setTextColor(getResources().getColor(R.color.white));
			mSexMan.setTextColor(getResources().getColor(R.color.black));
			
			invitationDto.setReqsex("女性");
			
			break;
		case R.id.partner_invitation_sex_man_layout:
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
			mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
			mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);
			
			mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
			mSexWoman.setTextColor(getResources().getColor(R.color.black));
			mSexMan.setTextColor(getResources().getColor(R.color.white));
			
			invitationDto.setReqsex("男性");
			
			break;
		case R.id.partner_invitation_city_null_layout:
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
			mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);
			
			mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
			mCitySeam.setTextColor(getResources().getColor(R.color.black));
			
			invitationDto.setReqcity("不限");
			
			break;
		case R.id.partner_invitation_city_seam_layout:
			if(!isHasData()){
				toast("数据加载中，请稍后...");
				return;
			}
			// Swaps to the same drawable as the resource form used in the other cases.
			mCityNoLimitLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_left_normal));
			mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);
			
			mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
			mCitySeam.setTextColor(getResources().getColor(R.color.white));
			
			invitationDto.setReqcity("同城");
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * 检查是否有数据
	 * @return
	 */
	private boolean isHasData() {
		// Returns true once invitationDto is set, either by init in new mode or by the find
		// handler in edit mode.
		boolean isHasData;
		if(invitationDto != null) {
			isHasData = true;
		}else {
			isHasData = false;
		}
		return isHasData;
	}

	@SuppressLint("HandlerLeak")
	private void sendInvitation(JSONObject paramObject) {
		// The dialog is kept in pd so the response handler can close it whatever the outcome.
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");

		@SuppressLint("HandlerLeak")
		final Handler sendHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				
				// Success is decided from the raw response text; the same text is parsed again
				// below to read data.invitationid.
				Result result = Result.parse(msg.obj.toString());
		          if (result.OK()) {
		            try {
		              JSONObject jsonObject = new JSONObject(msg.obj.toString());
		              String invitationid = jsonObject.optJSONObject("data").optString("invitationid");
		              
		              // Storing the new id on the user and saving it to the local database lets a
		              // later edit send it as "id".
		              user.setPartnerInvitationid(invitationid);
		              
		              applicationEx.getDBService().updateUser(user);
		              
		              // Tells the calling activity that an invitation was created before this
		              // screen closes.
		              setResult(RESULT_OK);
		              
		              finish();
		              
		              toast("创建成功");
		            }
		            catch (Exception e) {
		            }

		          }
		          else {
		            // On failure the raw response text is shown as the toast.
		            toast(msg.obj.toString());
		          }
			};
		};

		applicationEx.saveInvitation(this, sendHandler, paramObject);

	}
	
	/**
	 * 更新邀请函
	 * @param paramObject
	 */
	@SuppressLint("HandlerLeak")
	private void updateInvitation(JSONObject paramObject) {
		// Same flow as sendInvitation but sent to the update endpoint; on success the screen
		// closes without setting a result and without touching the stored user.
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");

		@SuppressLint("HandlerLeak")
		final Handler sendHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				
				// Result.parse reads the raw response text to decide between the success toast and
				// showing that text as the error.
				Result result = Result.parse(msg.obj.toString());
		          if (result.OK()) {
		            
		              finish();
		              
		              toast("修改成功");
		            

		          }
		          else {
		            toast(msg.obj.toString());
		          }
			};
		};

		applicationEx.updateInvitation(this, sendHandler, paramObject);

	}

}
