/*
 * Shows one partner invitation passed in as a serialized InvitationDto in the launching intent's
 * extras, and lets the user invite that person, accept or refuse their invitation, or open related
 * screens. onCreate reads the extras first, then finds views, wires click listeners and fills the
 * screen through init and initView, which also picks which action area is visible. onClick sends
 * each tap either to navigation or to one of two server requests made through applicationEx. Both
 * requests share the progress dialog pd, and each reply comes back to a Handler that parses a
 * Result and shows a toast. Accepting also saves the new partner into the locally stored current
 * user.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.partner.InvitationDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class PartnerInvitationActivity extends BaseActivity implements View.OnClickListener{
	
	
	private Button partner_invit_back_button;	//返回
	private TextView partner_invit_messsage_textView;//私信
	private Button partner_invit_invit_button;	//发送拍档邀请
	private Button partner_invit_cancel_button;	//取消
	private Button partner_invit_agree_button;	//同意
	private Button partner_invit_refuse_button;	//拒绝
	private LinearLayout partner_invit_success_record;//成功运动记录
	private LinearLayout partner_invit_error_layout;//错误邀请填充
	private LinearLayout partner_invited_by_other_layout;//被邀请填充
	private TextView partner_invit_box_text;//邀请宣言内容
	private ImageView partner_invit_user_icon;//用户图标
	private TextView partner_invit_user_name;//用户名字
	private ImageView partner_invit_user_sex;//用户性别
	private TextView partner_invit_user_age;//用户年龄
	private TextView partner_invit_user_city;//用户所在城市
	private TextView partner_invit_user_current_weight;//用户当前体重
	private TextView partner_invit_user_size_weight;//用户体型
	private TextView partner_invit_user_standard_weight;//目标体重
	private TextView partner_invit_require_sex;//希望拍档性别
	private TextView partner_invit_require_city;//希望拍档所在城市
	private TextView partner_invit_require_size;//希望拍档体型
	private TextView partner_invit_require_other;//其他要求
	
	
	/**
	 * Only "find" and "message" change the layout in initView; any other value, or null, leaves
	 * the action areas as the layout defines them.
	 */
	private String source;//界面来源 搜索拍档，消息列表
	/**
	 * Every click path and initView read this, so the screen needs the "invitation" extra to be
	 * present.
	 */
	private InvitationDto invitation;//邀请信息
	
	/**
	 * Copied from invitation at creation, then used as the chat target, the profile and record
	 * target, and the saved partner id.
	 */
	private String invitationUserId;
	private String invitationName;

	
	/**
	 * Shared by both requests and replaced each time one starts; whichever handler answers
	 * dismisses the current dialog.
	 */
	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_invitation);
		
		// Extras must be read before init runs, because initView reads invitation and
		// invitationUserId straight away.
		Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
        	source = bundle.getString("source");
        	invitation = (InvitationDto) bundle.getSerializable("invitation");
        	invitationUserId = invitation.getUserid();
        	invitationName = invitation.getName();
        }
		// Order matters: views must be found before listeners are set on them and before initView
		// fills them.
		findViewById();
		setListener();
		init();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The page name is the same in onResume and onPause so the analytics start and end calls
		// pair up.
		MobclickAgent.onPageStart("拍档邀请函详情页");
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("拍档邀请函详情页");
		MobclickAgent.onPause(this);
	}

	public void findViewById() {
		partner_invit_back_button = (Button) this.findViewById(R.id.partner_invit_back_button);
		partner_invit_messsage_textView = (TextView) this.findViewById(R.id.partner_invit_messsage_textView);
		partner_invit_invit_button = (Button) this.findViewById(R.id.partner_invit_invit_button);
		partner_invit_cancel_button = (Button) this.findViewById(R.id.partner_invit_cancel_button);
		partner_invit_agree_button = (Button) this.findViewById(R.id.partner_invit_agree_button);
		partner_invit_refuse_button = (Button) this.findViewById(R.id.partner_invit_refuse_button);
		partner_invit_success_record = (LinearLayout) this.findViewById(R.id.partner_invit_success_record);
		partner_invit_error_layout = (LinearLayout) this.findViewById(R.id.partner_invit_error_layout);
		partner_invited_by_other_layout = (LinearLayout) this.findViewById(R.id.partner_invited_by_other_layout);
		partner_invit_box_text = (TextView) this.findViewById(R.id.partner_invit_box_text);
		partner_invit_user_icon = (ImageView) this.findViewById(R.id.partner_invit_user_icon);
		partner_invit_user_name = (TextView) this.findViewById(R.id.partner_invit_user_name);
		partner_invit_user_sex = (ImageView) this.findViewById(R.id.partner_invit_user_sex);
		partner_invit_user_age = (TextView) this.findViewById(R.id.partner_invit_user_age);
		partner_invit_user_city = (TextView) this.findViewById(R.id.partner_invit_user_city);
		partner_invit_user_current_weight = (TextView) this.findViewById(R.id.partner_invit_user_current_weight);
		partner_invit_user_size_weight = (TextView) this.findViewById(R.id.partner_invit_user_size_weight);
		partner_invit_user_standard_weight = (TextView) this.findViewById(R.id.partner_invit_user_standard_weight);
		partner_invit_require_sex = (TextView) this.findViewById(R.id.partner_invit_require_sex);
		partner_invit_require_city = (TextView) this.findViewById(R.id.partner_invit_require_city);
		partner_invit_require_size = (TextView) this.findViewById(R.id.partner_invit_require_size);
		partner_invit_require_other = (TextView) this.findViewById(R.id.partner_invit_require_other);
		
	}

	public void setListener() {
		partner_invit_back_button.setOnClickListener(this);
		partner_invit_messsage_textView.setOnClickListener(this);
		partner_invit_invit_button.setOnClickListener(this);
		partner_invit_cancel_button.setOnClickListener(this);
		partner_invit_agree_button.setOnClickListener(this);
		partner_invit_refuse_button.setOnClickListener(this);
		// The success record layout and the avatar act as buttons too; no other view gets a
		// listener.
		partner_invit_success_record.setOnClickListener(this);
		partner_invit_user_icon.setOnClickListener(this);
	}

	public void init() {
		
		initView();
	}
	/**
	 * 初始化界面显示
	 */
	private void initView(){
		// Fields are copied straight from the invitation; only the other-requirements text gets a
		// fallback.
		partner_invit_box_text.setText(invitation.getDeclaration());
		partner_invit_user_name.setText(invitation.getName());
		// Any sex value other than the male string uses the woman badge and the round woman avatar
		// options.
		if("男".equals(invitation.getSex())){
			partner_invit_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			imageLoader.displayImage(invitation.getPicurl(), partner_invit_user_icon,roundManOptions);
		}else{
			partner_invit_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			imageLoader.displayImage(invitation.getPicurl(), partner_invit_user_icon,roundWomanOptions);
		}
		partner_invit_user_age.setText(invitation.getAge()+"岁");
		partner_invit_user_city.setText(invitation.getCity());
		// Appending "" turns the weight into text, so setText gets a string whatever type the
		// getter returns.
		partner_invit_user_current_weight.setText(invitation.getCurrentweight()+"");
		partner_invit_user_size_weight.setText(invitation.getSize());
		partner_invit_user_standard_weight.setText(invitation.getTargetweight()+"");
		partner_invit_require_sex.setText(invitation.getReqsex());
		partner_invit_require_city.setText(invitation.getReqcity());
		partner_invit_require_size.setText(invitation.getReqidentity());
		// An empty requirement shows a placeholder meaning none instead of a blank field.
		if(StringUtils.isEmpty(invitation.getReqother())){
			partner_invit_require_other.setText("暂无");
		}else{
			partner_invit_require_other.setText(invitation.getReqother());
		}
		// These checks run in order and later ones override earlier ones; for example source
		// "find" with a current user who already has a partner ends with the invite button hidden
		// and the error layout shown.
		if("find".equals(source)){
			partner_invit_invit_button.setVisibility(View.VISIBLE);
			partner_invit_error_layout.setVisibility(View.GONE);
			partner_invited_by_other_layout.setVisibility(View.GONE);
		}else if("message".equals(source)){
			partner_invit_invit_button.setVisibility(View.GONE);
			partner_invit_error_layout.setVisibility(View.GONE);
			partner_invited_by_other_layout.setVisibility(View.VISIBLE);
		}
		//已经有拍档
		if(!StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())){
			partner_invit_invit_button.setVisibility(View.GONE);
			partner_invit_error_layout.setVisibility(View.VISIBLE);
			partner_invited_by_other_layout.setVisibility(View.GONE);
		}
		//本人不能邀请自己
		if(invitationUserId.equals(applicationEx.getCurrentUser().getServerId())){
			partner_invit_invit_button.setVisibility(View.GONE);
			partner_invit_error_layout.setVisibility(View.GONE);
			partner_invited_by_other_layout.setVisibility(View.GONE);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partner_invit_back_button://返回按钮
			finish();
			break;
		case R.id.partner_invit_messsage_textView://私信
			// The chat screen gets its data as a nested bundle under the key "message"; targetPic
			// is added only when the picture URL is non-null.
			Intent intent = new Intent();
			intent.setClass(PartnerInvitationActivity.this, TalkActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("targetId",this.invitationUserId);
			mBundle.putString("targetName", this.invitationName);
			if (invitation.getPicurl() != null) {
				mBundle.putString("targetPic", invitation.getPicurl());
			}
			mBundle.putString("targetSex", invitation.getSex());
			intent.putExtra("message", mBundle);
			startActivity(intent);
			break;
		case R.id.partner_invit_invit_button://邀请拍档
			invitePartner();
			break;
		case R.id.partner_invit_cancel_button://取消
			this.finish();
			break;
		case R.id.partner_invit_agree_button://同意邀请
			// The action string goes to confirmPartner unchanged; the handler treats anything
			// other than "reject_partner" as acceptance.
			agreePartner("agree_partner");
			break;
		case R.id.partner_invit_refuse_button://拒绝邀请
			agreePartner("reject_partner");
			break;
		case R.id.partner_invit_user_icon://用户图像
			Bundle pBundle = new Bundle();
			pBundle.putString("targetUserId",this.invitationUserId);
			// The profile screen opens and this screen then closes, so going back skips the
			// invitation.
			Utils.jumpUI(this, PersonalHomeActivity.class, false, false, pBundle);
			this.finish();
			break;
		case R.id.partner_invit_success_record://成功记录
			// The record screen opens only when both the id and the name are non-empty; otherwise
			// the tap does nothing.
			if(!StringUtils.isEmpty(invitationUserId) && !StringUtils.isEmpty(invitationName)){
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", invitationUserId);
				bundle.putString("targetUserName", invitationName);
				Utils.jumpUI(this, SportRecordPersonalActivity.class, false, false, bundle);
			}
			break;
		}
	
		
	}
	
	
	/**
	 * 发出邀请
	 */
	private void invitePartner(){
		// Created on the UI thread, so this Handler's handleMessage runs there and can touch the
		// dialog and show toasts.
		Handler inviteHandler = new Handler(){
			/* (non-Javadoc)
			 * @see android.os.Handler#handleMessage(android.os.Message)
			 */
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(pd!=null&&pd.isShowing()){
					pd.dismiss();
				}
				// The reply text in msg.obj is parsed into a Result; OK picks the success toast,
				// otherwise the server's message is shown.
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					toast("发送邀请成功");
				}else{
					toast(result.getMsg());
				}
				
			}
		};
		// The dialog is created before the request starts so the reply handler always has one to
		// dismiss.
		pd = Utils.customProgressDialog(this, "正在发送邀请，请稍候...");
		applicationEx.invitePartner(this, inviteHandler, invitation.getUserid());
	}
	
	
	/**
	 * Sends the user's answer to this invitation; action is either "agree_partner" or
	 * "reject_partner", as chosen in onClick.
	 */
	private void agreePartner(final String action){
		Handler agreePartnerHandler = new Handler(){
			/* (non-Javadoc)
			 * @see android.os.Handler#handleMessage(android.os.Message)
			 */
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(pd!=null&&pd.isShowing()){
					pd.dismiss();
				}
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					// A refusal only shows a toast; no local data changes.
					if("reject_partner".equals(action)){
						toast("已拒绝"+invitation.getName()+"添加拍档请求");
					}else{
						//更新到本地
						UserModel user = applicationEx.getCurrentUser();
						// The partner id, avatar and name are saved through the DB service, so
						// later screens see the new partner; if this screen is opened again,
						// initView shows the error layout.
						user.setPartnerId(invitationUserId);
						user.setPartnerAvatar(invitation.getPicurl());
						user.setPartnerName(invitation.getName());
						applicationEx.getDBService().updateUser(user);
						toast("添加"+invitation.getName()+"拍档成功");
					}
				}else{
					toast(result.getMsg());
				}
				
			}
		};
		// Same progress text as sending an invitation, for both accept and refuse.
		pd = Utils.customProgressDialog(this, "正在发送邀请，请稍候...");
		applicationEx.confirmPartner(this, agreePartnerHandler, invitation.getUserid(),action);
	}
}
