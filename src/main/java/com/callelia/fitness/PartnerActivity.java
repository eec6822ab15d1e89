/*
 * Shows a partner screen with two tabs, "me and partner" and a hero list, and swaps the matching
 * fragment into one container when a tab is tapped. On create it looks up the views, registers
 * this activity as the click listener for four of them, then asks the application object for the
 * current partner through a Handler. The reply either copies the partner id, avatar and name onto
 * the current user and saves it, or clears those fields, and in some cases calls initPush. The
 * relation fragment is shown by default and again after an invitation result comes back OK.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.custom.fragment.PartnerHeroFragment;
import com.callelia.custom.fragment.PartnerRelationFragment;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.user.UserDto;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/***
 * 好拍档界面 包含 我和拍档与英雄榜 2个布局
 */
public class PartnerActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code checked in onActivityResult for the invitation flow.
	 */
	public static final int ADD_INVITATION_SUCESS = 0x00;
	
	private TextView partner_find_textView;
	private Button partner_back_button;
	
	private RelativeLayout mMeAndPartnerLayout;
	private RelativeLayout mPartnerHeroListLayout;
	
	private TextView mMeAndPartner;
	private TextView mPartnerHeroList;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_partner);
		
		// Views must be looked up first, because setListener dereferences these fields.
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//友盟统计--开始时间统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		//友盟统计--结束时间统计
		MobclickAgent.onPause(this);
	}

	public void findViewById() {
		partner_back_button = (Button) findViewById(R.id.partner_back_button);
		partner_find_textView = (TextView) findViewById(R.id.partner_find_textView);
		mMeAndPartnerLayout = (RelativeLayout) findViewById(R.id.partner_me_and_partner_layout);
		mPartnerHeroListLayout = (RelativeLayout) findViewById(R.id.partner_partner_hero_layout);
		mMeAndPartner = (TextView) findViewById(R.id.partner_me_and_partner);
		mPartnerHeroList = (TextView) findViewById(R.id.partner_partner_hero);
	}

	public void setListener() {
		partner_back_button.setOnClickListener(this);
		partner_find_textView.setOnClickListener(this);
		mMeAndPartnerLayout.setOnClickListener(this);
		mPartnerHeroListLayout.setOnClickListener(this);
	}

	public void init() {
		initPartner();
	}

	private void initPartner() {
		// Created on the thread running onCreate, so handleMessage runs on that thread's looper;
		// the reply is read from msg.obj as a string.
		Handler partnerHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);

				UserDto userDto = UserDto.parse(msg.obj.toString());
				if (userDto.getResult().OK()) {

					UserModel user = applicationEx.getCurrentUser();
					// The old partner id is read before it is overwritten, so it can be compared
					// with the reply's id below.
					String partnerId = user.getPartnerId();

					user.setPartnerId(userDto.getId());
					user.setPartnerAvatar(userDto.getPic());
					user.setPartnerName(userDto.getNickname());
					applicationEx.getDBService().updateUser(user);

					// Push is re-initialised when there was no stored partner before, or when the
					// stored id differs from the reply's id.
					if (StringUtils.isEmpty(partnerId)) {
						// service推送
						initPush();
					} else if (!partnerId.equals(userDto.getId())) {
						// service推送
						initPush();
					}
				} else {
					// A non-OK reply clears and saves all three partner fields; here initPush runs
					// only when no partner id was stored before.
					UserModel user = applicationEx.getCurrentUser();
					String partnerId = user.getPartnerId();
					user.setPartnerId(null);
					user.setPartnerAvatar(null);
					user.setPartnerName(null);
					applicationEx.getDBService().updateUser(user);
					if (StringUtils.isEmpty(partnerId)) {
						initPush();
					}
				}
			}
		};
		
		// addFragment runs as soon as getMyPartner returns; the handler never touches the
		// fragment.
		applicationEx.getMyPartner(this, partnerHandler);
		
		//默认打开的为 我和拍档信息
		addFragment(PartnerRelationFragment.newInstance(), "PARTNER_RELATIONSHIP_FRAGMENT", R.id.partner_content_fragment, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		
		// Only this request code with RESULT_OK re-adds the relation fragment; any other result is
		// ignored.
		case ADD_INVITATION_SUCESS:
			if (resultCode == RESULT_OK) {
				addFragment(PartnerRelationFragment.newInstance(), "PARTNER_RELATIONSHIP_FRAGMENT", R.id.partner_content_fragment, false);
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still passes the event on, returning whatever the
		// superclass returns.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partner_back_button:
			finish();
			break;
		case R.id.partner_find_textView:
			startUpActivity(FindPartnerActivity.class);
			break;
		// The selected tab gets the wathets background and white text, the other tab white
		// background and black text, before its fragment is added.
		case R.id.partner_me_and_partner_layout:
			mMeAndPartnerLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
			mPartnerHeroListLayout.setBackgroundColor(getResources().getColor(R.color.white));
			mMeAndPartner.setTextColor(getResources().getColor(R.color.white));
			mPartnerHeroList.setTextColor(getResources().getColor(R.color.black));
			addFragment(PartnerRelationFragment.newInstance(), "PARTNER_RELATIONSHIP_FRAGMENT", R.id.partner_content_fragment, false);
			break;
		case R.id.partner_partner_hero_layout:	
			mMeAndPartnerLayout.setBackgroundColor(getResources().getColor(R.color.white));
			mPartnerHeroListLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
			mMeAndPartner.setTextColor(getResources().getColor(R.color.black));
			mPartnerHeroList.setTextColor(getResources().getColor(R.color.white));
			addFragment(PartnerHeroFragment.newInstance(), "PARTNER_HERO_FRAGMENT", R.id.partner_content_fragment, false);
			break;
		default:
			break;
		}
	}
}
