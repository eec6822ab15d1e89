/*
 * Shows eight body-measurement pages in a ViewPager, kept in step with a horizontally scrollable
 * TabHost strip and a title TextView. onCreate finds the views, wires the back button, then builds
 * the eight tabs; each tab pairs an inflated icon-and-name indicator with a
 * BodyPhysiologyDetialFragment whose arguments carry an index from 0 to 7. TabsAdapter is both the
 * pager adapter and the listener for tab and page changes: a tab tap moves the pager, a swipe
 * moves the tab, and either path sets the title to the current tab tag and scrolls the strip to
 * centre the selected tab. After all tabs exist, an optional "Tag" intent extra picks the starting
 * page after a 100 ms delay.
 */
package com.callelia.fitness;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.callelia.custom.fragment.BodyPhysiologyDetialFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BodyPhysiologyDetialActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton mBack;
	private TabHost mTabHost;
	/**
	 * Built in initBottomTab; getScrollingState reads it, so that method must not be called before
	 * onCreate has run.
	 */
	private TabsAdapter mTabsAdapter;
	private ViewPager mViewPager;
	private HorizontalScrollView mHorizontalScrollView;
	private TextView mTitle;

	@Override
	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageEnd in onPause; the analytics agent pairs the two
		// calls by this string, so both must change together.
		MobclickAgent.onPageStart("体重秤8项数据详细页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("体重秤8项数据详细页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_physiology_detial);
		// initView must come first, because registListener and initBottomTab both dereference the
		// view fields it assigns.
		initView();
		registListener();
		initBottomTab();
	}

	/**
	 * The "Tag" extra must be a decimal string holding a page index, for example "3" opens the
	 * fourth tab. The Timer fires once on its own background thread after 100 ms and only sends a
	 * message; the page change happens in the Handler, which runs on the main thread where
	 * ViewPager may be touched.
	 */
	private void getExtras() {
		final Intent mIntent = getIntent();
		// A Handler built with no Looper binds to the calling thread; this method is reached from
		// onCreate, so that is the main thread.
		final Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (mIntent.getStringExtra("Tag") != null) {
					mViewPager.setCurrentItem(
							Integer.parseInt(mIntent.getStringExtra("Tag")), false);
				}
				super.handleMessage(msg);
			}
		};
		final Timer mTimer = new Timer();
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
				// Cancelling after the single run lets the Timer thread end instead of lingering.
				mTimer.cancel();
			}
		};
		mTimer.schedule(mTimerTask, 100); // 100毫秒延时
	}

	private void initView() {
		mBack = (ImageButton) findViewById(R.id.act_body_physiology_detial_back);
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mViewPager = (ViewPager) findViewById(R.id.act_body_physiology_detial_viewpager);
		mTitle = (TextView) findViewById(R.id.act_body_physiology_detial_title);
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.act_body_physiology_detial_horizontalScrollView);
	}

	private void registListener() {
		mBack.setOnClickListener(this);
	}

	private void initBottomTab() {
		// setup() is required before adding tabs to a TabHost that was found by id rather than
		// hosted by a TabActivity.
		mTabHost.setup();
		mTabsAdapter = new TabsAdapter(this, mHorizontalScrollView, mTitle,
				mTabHost, mViewPager);
		LayoutInflater inflater = LayoutInflater.from(this);

		// The index in each bundle equals the tab's position in adding order, so the fragment
		// learns which page it is showing from its arguments.
		Bundle mWeightBundle = new Bundle();
		mWeightBundle.putInt("index", 0);
		View mWeightView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mWeightIcon = (ImageView) mWeightView
				.findViewById(R.id.icon);
		TextView mWeightName = (TextView) mWeightView.findViewById(R.id.name);
		mWeightIcon.setBackgroundResource(R.drawable.body_weight_state);
		mWeightName.setText("体重");
		// The tag given to newTabSpec, not the indicator label, is what onTabChanged and
		// onPageSelected write into the title.
		mTabsAdapter.addTab(mTabHost.newTabSpec("体重")
				.setIndicator(mWeightView),
				BodyPhysiologyDetialFragment.class, mWeightBundle);

		Bundle mFatBundle = new Bundle();
		mFatBundle.putInt("index", 1);
		View mFatView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mFatIcon = (ImageView) mFatView.findViewById(R.id.icon);
		TextView mFatName = (TextView) mFatView.findViewById(R.id.name);
		mFatIcon.setBackgroundResource(R.drawable.body_fat_state);
		mFatName.setText("脂肪");
		mTabsAdapter.addTab(mTabHost.newTabSpec("脂肪比例")
				.setIndicator(mFatView),
				BodyPhysiologyDetialFragment.class, mFatBundle);

		Bundle mBimBundle = new Bundle();
		mBimBundle.putInt("index", 2);
		View mBimView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mBimIcon = (ImageView) mBimView.findViewById(R.id.icon);
		TextView mBimName = (TextView) mBimView.findViewById(R.id.name);
		mBimIcon.setBackgroundResource(R.drawable.body_bim_state);
		mBimName.setText("BMI");
		mTabsAdapter.addTab(mTabHost.newTabSpec("BMI").setIndicator(mBimView),
				BodyPhysiologyDetialFragment.class, mBimBundle);

		Bundle mBoneBundle = new Bundle();
		mBoneBundle.putInt("index", 3);
		View mBoneView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mBoneIcon = (ImageView) mBoneView.findViewById(R.id.icon);
		TextView mBoneName = (TextView) mBoneView.findViewById(R.id.name);
		mBoneIcon.setBackgroundResource(R.drawable.body_bone_state);
		mBoneName.setText("骨骼");
		mTabsAdapter.addTab(mTabHost.newTabSpec("骨骼含量")
				.setIndicator(mBoneView),
				BodyPhysiologyDetialFragment.class, mBoneBundle);

		Bundle mWaterBundle = new Bundle();
		mWaterBundle.putInt("index", 4);
		View mWaterView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mWaterIcon = (ImageView) mWaterView.findViewById(R.id.icon);
		TextView mWaterName = (TextView) mWaterView.findViewById(R.id.name);
		mWaterIcon.setBackgroundResource(R.drawable.body_water_state);
		mWaterName.setText("水份");
		mTabsAdapter.addTab(mTabHost.newTabSpec("水份比例")
				.setIndicator(mWaterView),
				BodyPhysiologyDetialFragment.class, mWaterBundle);

		Bundle mVisceraBundle = new Bundle();
		mVisceraBundle.putInt("index", 5);
		View mVisceraView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mVisceraIcon = (ImageView) mVisceraView
				.findViewById(R.id.icon);
		TextView mVisceraName = (TextView) mVisceraView.findViewById(R.id.name);
		mVisceraIcon.setBackgroundResource(R.drawable.body_viscera_state);
		mVisceraName.setText("内脏");
		mTabsAdapter.addTab(mTabHost.newTabSpec("内脏脂肪").setIndicator(
				mVisceraView), BodyPhysiologyDetialFragment.class,
				mVisceraBundle);

		Bundle mMuscleBundle = new Bundle();
		mMuscleBundle.putInt("index", 6);
		View mMuscleView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mMuscleIcon = (ImageView) mMuscleView
				.findViewById(R.id.icon);
		TextView mMuscleName = (TextView) mMuscleView.findViewById(R.id.name);
		mMuscleIcon.setBackgroundResource(R.drawable.body_muscle_state);
		mMuscleName.setText("肌肉");
		mTabsAdapter.addTab(mTabHost.newTabSpec("肌肉含量").setIndicator(
				mMuscleView), BodyPhysiologyDetialFragment.class,
				mMuscleBundle);

		Bundle mBrmBundle = new Bundle();
		mBrmBundle.putInt("index", 7);
		View mBrmView = inflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mBrmIcon = (ImageView) mBrmView.findViewById(R.id.icon);
		TextView mBrmName = (TextView) mBrmView.findViewById(R.id.name);
		mBrmIcon.setBackgroundResource(R.drawable.body_brm_state);
		mBrmName.setText("BMR");
		mTabsAdapter.addTab(mTabHost.newTabSpec("BMR").setIndicator(mBrmView),
				BodyPhysiologyDetialFragment.class, mBrmBundle);
		// Called only after all eight tabs are added, so the requested index falls within
		// getCount.
		getExtras();
	}

	// 获取ViewPager当前的滑动状态
	public int getScrollingState() {
		// Returns the ViewPager scroll state last reported to the adapter: 0 idle, 1 dragging, 2
		// settling, per the ViewPager constants.
		return mTabsAdapter.getScrollState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_body_physiology_detial_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Keeps three parallel orders identical: the mTabs list, the TabHost tabs and the pager
	 * positions, so a single index addresses all of them.
	 */
	public static class TabsAdapter extends FragmentPagerAdapter implements
			TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
		/**
		 * Written only by onPageScrollStateChanged.
		 */
		public int IsPageScrolling = 0;// 0代表滑动停止状态,1代表滑动开始状态,2代表滑动结束状态
		final Context mContext;
		private final TabHost mTabHost;
		private final ViewPager mViewPager;
		private final TextView mTitle;
		final HorizontalScrollView mHorizontalScrollView;
		/**
		 * addTab appends here and to the TabHost in the same call, which is what keeps list index,
		 * tab index and page position equal.
		 */
		final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
		private Handler mHandler;
		private Runnable mRunnable;

		static final class TabInfo {
			private final String tag;
			final Class<?> clss;
			final Bundle args;

			TabInfo(String _tag, Class<?> _class, Bundle _args) {
				tag = _tag;
				clss = _class;
				args = _args;
			}
		}

		/**
		 * TabHost demands content for every tab; this factory returns an empty zero-size view so
		 * the ViewPager, not the TabHost, displays the pages.
		 */
		static class DummyTabFactory implements TabHost.TabContentFactory {
			private final Context mContext;

			public DummyTabFactory(Context context) {
				mContext = context;
			}

			@Override
			public View createTabContent(String tag) {
				View v = new View(mContext);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		}

		/**
		 * Registers itself as the tab listener, pager adapter and page listener; the pager has
		 * zero pages until addTab is called.
		 */
		public TabsAdapter(FragmentActivity activity,
				HorizontalScrollView horizontalScrollView, TextView title,
				TabHost tabHost, ViewPager pager) {
			super(activity.getSupportFragmentManager());
			mContext = activity;
			mTitle = title;
			mTabHost = tabHost;
			mHorizontalScrollView = horizontalScrollView;
			mViewPager = pager;
			mTabHost.setOnTabChangedListener(this);
			mViewPager.setAdapter(this);
			mViewPager.setOnPageChangeListener(this);
		}

		public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
			tabSpec.setContent(new DummyTabFactory(mContext));
			String tag = tabSpec.getTag();

			TabInfo info = new TabInfo(tag, clss, args);
			mTabs.add(info);
			mTabHost.addTab(tabSpec);
			// Tells the pager the page count has grown so the new position becomes reachable.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mTabs.size();
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo info = mTabs.get(position);
			return Fragment.instantiate(mContext, info.clss.getName(),
					info.args);
		}

		@Override
		public void onTabChanged(String tabId) {
			// The tabId argument is not used; the index and tag are read back from the TabHost
			// instead.
			int position = mTabHost.getCurrentTab();
			mTitle.setText(mTabHost.getCurrentTabTag());
			mViewPager.setCurrentItem(position);
			selectTab();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(final int position) {
			mTitle.setText(mTabHost.getCurrentTabTag());
			TabWidget widget = mTabHost.getTabWidget();
			widget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TabInfo info = mTabs.get(position);
					Fragment.instantiate(mContext, info.clss.getName(),
							info.args);
				}
			});
			// Blocking descendant focus while switching tabs keeps setCurrentTab from pulling
			// focus into the tab strip during a swipe; the earlier setting is restored right
			// after.
			int oldFocusability = widget.getDescendantFocusability();
			widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mTabHost.setCurrentTab(position);
			widget.setDescendantFocusability(oldFocusability);
			selectTab();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			this.IsPageScrolling = state;
		}

		public void selectTab() {
			int mVersion = getPhoneAndroidSDK();
			View selectedTab = mTabHost.getCurrentTabView();
			if (selectedTab != null) {
				int w = selectedTab.getMeasuredWidth();
				int l = selectedTab.getLeft();
				// Offsets the tab's left edge by half the scroll view width and adds half the tab
				// width, so the tab's centre lands mid-view. Example: left 400, tab width 120,
				// view width 480 gives 400 − 240 + 60 = 220.
				final int x = l - mHorizontalScrollView.getWidth() / 2 + w / 2;
				// ObjectAnimator exists only from API 11, so older systems fall back to
				// smoothScrollTo posted to the main-thread queue, keeping the current vertical
				// scroll.
				if (mVersion < 11) {
					mRunnable = new Runnable() {
						public void run() {
							mHorizontalScrollView.smoothScrollTo(x,
									mHorizontalScrollView.getScrollY());
						}
					};
					mHandler = new Handler();
					mHandler.post(mRunnable);
				}else {
					// Animates the scrollX property from its current value to x with the default
					// duration.
					ObjectAnimator animator = ObjectAnimator
							.ofInt(mHorizontalScrollView, "scrollX", x);
					animator.start();
				}

			}
		}

		public int getScrollState() {
			return this.IsPageScrolling;
		}

		/**
		 * FUNTION:获取手机系统Android版本
		 * */
		private static int getPhoneAndroidSDK() {
			int mVersion = 0;
			try {
				mVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return mVersion;
		}

	}
}
