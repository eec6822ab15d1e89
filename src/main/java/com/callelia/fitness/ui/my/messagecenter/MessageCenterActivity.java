/*
 * Shows a three-tab message center for comments, private letters and system messages, switched by
 * a RadioGroup or by swiping a ViewPager. onCreate binds the views, installs listeners that keep
 * the group and the pager on the same index, then initData reads cached unread counts to set red
 * dots and adds the tabs. Opening the letter or system tab clears its red dot.
 */
package com.callelia.fitness.ui.my.messagecenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.my.messagecenter.fragment.MessageCenterFragment;
import com.callelia.fitness.ui.my.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.ui.my.personal.adapter.TabPageAdapter;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.MessageRadioButton;

public class MessageCenterActivity extends BaseFragmentActivity implements View.OnClickListener {

	private RadioGroup msg_radiogroup;
	private MessageRadioButton scripmsg_btn;
	private MessageRadioButton sysmsg_btn;
	private ViewPager mViewPager;
	private TabPageAdapter mTabsAdapter;
	private TextView title_back_text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		initView();
		setListener();
		initData();
	}

	private void initView() {
		title_back_text = (TextView) findViewById(R.id.title_back_text);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// With three pages, a limit of 2 keeps all of them in memory while switching.
		mViewPager.setOffscreenPageLimit(2);
		msg_radiogroup = (RadioGroup) findViewById(R.id.msg_radiogroup);
		scripmsg_btn = (MessageRadioButton) findViewById(R.id.scripmsg_btn);
		sysmsg_btn = (MessageRadioButton) findViewById(R.id.sysmsg_btn);
	}

	private void setListener() {
		title_back_text.setOnClickListener(this);
		msg_radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Button-to-page mapping is comment 0, letter 1, system 2; it must match
						// the tab order in initData and the switch in onPageSelected.
						switch (checkedId) {
						case R.id.commentmsg_btn:
							mViewPager.setCurrentItem(0);
							break;
						case R.id.scripmsg_btn:
							mViewPager.setCurrentItem(1);
							scripmsg_btn.setIsRed(false);
							break;
						case R.id.sysmsg_btn:
							mViewPager.setCurrentItem(2);
							sysmsg_btn.setIsRed(false);
							break;
						}
					}
				});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// Mirrors the radio mapping, so a swipe also checks the matching button and clears
				// its red dot.
				switch (position) {
				case 0:
					msg_radiogroup.check(R.id.commentmsg_btn);
					break;
				case 1:
					msg_radiogroup.check(R.id.scripmsg_btn);
					scripmsg_btn.setIsRed(false);
					break;
				case 2:
					msg_radiogroup.check(R.id.sysmsg_btn);
					sysmsg_btn.setIsRed(false);
					break;
				}
			}
		});
	}

	private void initData() {

		MessageCountVO countVO = new MessageCountVO();
		// Counts are cached per user: a logged-in user with server id 42 reads
		// message_noread_count_user_42, while a logged-out user reads the bare prefix.
		String key = "message_noread_count_user_";
		if (Utils.isLogin()) {
			key += applicationEx.getCurrentUser().getServerId();
		}
		// Without a cached entry the freshly built MessageCountVO is used unchanged.
		if (applicationEx.isReadDataCache(key)) {
			countVO = (MessageCountVO) applicationEx.readObject(key);
		}

		// A dot shows only when the count is above zero.
		scripmsg_btn.setIsRed(countVO.getLetterMsg() > 0);
		sysmsg_btn.setIsRed(countVO.getSysmsgandbulletin()>0);
		
		mTabsAdapter = new TabPageAdapter(this);
		mViewPager.setAdapter(mTabsAdapter);

		// The order of these calls fixes each fragment's page index, which both listeners rely on.
		mTabsAdapter.addTab("评论", MessageCenterFragment.newInstance(MessageCenterFragment.MessageType.COMMENT_MSG));
		mTabsAdapter.addTab("私信", MessageCenterFragment.newInstance(MessageCenterFragment.MessageType.SCRIP_MSG));
		mTabsAdapter.addTab("系统", MessageCenterFragment.newInstance(MessageCenterFragment.MessageType.SYS_MSG));
		mTabsAdapter.notifyDataSetChanged();
		mViewPager.setCurrentItem(0);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_text:
			finish();
			break;
		default:
			break;
		}

	}

}
