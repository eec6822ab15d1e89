/*
 * Shows eight body-measurement pages in a ViewPager, linked to a horizontally scrolling TabHost
 * strip whose current tag is also shown as the screen title. TabsAdapter holds the tab list and
 * listens to both widgets: a tab change moves the pager and a page swipe moves the tab. Each time,
 * selectTab animates the strip so the current indicator is centred. Every page is a
 * BodyPhysiologyDetialFragment that receives its position as the "index" argument. After the tabs
 * exist, an optional "Tag" extra jumps to a page about 100 ms later.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.fragment.BodyPhysiologyDetialFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BodyPhysiologyDetailActivity extends BaseFragmentActivity implements View.OnClickListener{

	private TabHost mTabHost;
	private TextView mTitle;
	private TabsAdapter mTabsAdapter;
	private ViewPager mViewPager;
	private TextView mBack;
	private HorizontalScrollView mHorizontalScrollView;

	/**
	 * initView must run before initBottomTab, which hands the found views to TabsAdapter; the
	 * swipe-back gesture is turned off for this page.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_physiology_detial);
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		initView();
		registListener();
		initBottomTab();
	}

	/**
	 * Reads the optional "Tag" extra as a page index and applies it after a 100 ms delay rather
	 * than immediately.
	 */
	private void getExtras() {
		final Intent mIntent = getIntent();
		// Created on the main thread from onCreate, so handleMessage runs there and may touch the
		// ViewPager; the Timer thread only sends the message.
		final Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (mIntent.getStringExtra("Tag")!=null) {
					// Tag must parse as an int, otherwise Integer.parseInt throws on the main
					// thread; passing false switches the page without the slide animation.
					mViewPager.setCurrentItem(Integer.parseInt(mIntent.getStringExtra("Tag")), false);
				}
				super.handleMessage(msg);
			}
		};
		final Timer mTimer = new Timer();
		TimerTask mTimerTask = new TimerTask(){

			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
				// Cancelling inside the task ends the Timer's thread after its single run.
				mTimer.cancel();
			}
			
		};
		mTimer.schedule(mTimerTask, 100);
	}

	private void initView() {
		mBack=(TextView) findViewById(R.id.act_body_physiology_detial_back);
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mViewPager = (ViewPager) findViewById(R.id.act_body_physiology_detial_viewpager);
		mTitle=(TextView) findViewById(R.id.act_body_physiology_detial_title);
		mHorizontalScrollView=(HorizontalScrollView) findViewById(R.id.act_body_physiology_detial_horizontalScrollView);
	}

	private void registListener() {
		mBack.setOnClickListener(this);
	}
	
	/**
	 * Builds eight tabs in one pattern: an indicator inflated from the same layout with its own
	 * icon and label, a tag string, and a Bundle whose "index" equals the tab's position, 0 to 7.
	 */
	@SuppressLint("InflateParams")
	private void initBottomTab() {
		// A TabHost obtained through findViewById needs setup() before any tab is added.
		mTabHost.setup();
		// The constructor makes the adapter the pager's adapter and registers it as the listener
		// of both widgets.
		mTabsAdapter = new TabsAdapter(this,mHorizontalScrollView,mTitle, mTabHost, mViewPager);
		
		LayoutInflater mLayoutInflater= LayoutInflater.from(this);
		Bundle mBundle1=new Bundle();
		mBundle1.putInt("index", 0);
		View mTabIndicator1 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon1=(ImageView) mTabIndicator1.findViewById(R.id.icon);
		TextView mTabTitle1=(TextView) mTabIndicator1.findViewById(R.id.name);
		mTabIcon1.setImageResource(R.drawable.body_weight_state);
		mTabTitle1.setText("体重");
		// The tag, not the indicator label, is what onTabChanged later writes into the title; for
		// several tabs the two strings differ.
		mTabsAdapter.addTab(mTabHost.newTabSpec("体重").setIndicator(mTabIndicator1),
				BodyPhysiologyDetialFragment.class, mBundle1);
		
		Bundle mBundle2=new Bundle();
		mBundle2.putInt("index", 1);
		View mTabIndicator2 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon2=(ImageView) mTabIndicator2.findViewById(R.id.icon);
		TextView mTabTitle2=(TextView) mTabIndicator2.findViewById(R.id.name);
		mTabIcon2.setImageResource(R.drawable.body_fat_state);
		mTabTitle2.setText("脂肪");
		mTabsAdapter.addTab(mTabHost.newTabSpec("脂肪比例").setIndicator(mTabIndicator2),
				BodyPhysiologyDetialFragment.class, mBundle2);
		
		Bundle mBundle3=new Bundle();
		mBundle3.putInt("index", 2);
		View mTabIndicator3 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon3=(ImageView) mTabIndicator3.findViewById(R.id.icon);
		TextView mTabTitle3=(TextView) mTabIndicator3.findViewById(R.id.name);
		mTabIcon3.setImageResource(R.drawable.body_bim_state);
		mTabTitle3.setText("BMI");
		mTabsAdapter.addTab(mTabHost.newTabSpec("BMI").setIndicator(mTabIndicator3),
				BodyPhysiologyDetialFragment.class, mBundle3);
		
		Bundle mBundle4=new Bundle();
		mBundle4.putInt("index", 3);
		View mTabIndicator4 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon4=(ImageView) mTabIndicator4.findViewById(R.id.icon);
		TextView mTabTitle4=(TextView) mTabIndicator4.findViewById(R.id.name);
		mTabIcon4.setImageResource(R.drawable.body_bone_state);
		mTabTitle4.setText("骨骼");
		mTabsAdapter.addTab(mTabHost.newTabSpec("骨骼含量").setIndicator(mTabIndicator4),
				BodyPhysiologyDetialFragment.class, mBundle4);
		
		Bundle mBundle5=new Bundle();
		mBundle5.putInt("index", 4);
		View mTabIndicator5 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon5=(ImageView) mTabIndicator5.findViewById(R.id.icon);
		TextView mTabTitle5=(TextView) mTabIndicator5.findViewById(R.id.name);
		mTabIcon5.setImageResource(R.drawable.body_water_state);
		mTabTitle5.setText("水份");
		mTabsAdapter.addTab(mTabHost.newTabSpec("水份比例").setIndicator(mTabIndicator5),
				BodyPhysiologyDetialFragment.class, mBundle5);
		
		Bundle mBundle6=new Bundle();
		mBundle6.putInt("index", 5);
		View mTabIndicator6 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon6=(ImageView) mTabIndicator6.findViewById(R.id.icon);
		TextView mTabTitle6=(TextView) mTabIndicator6.findViewById(R.id.name);
		mTabIcon6.setImageResource(R.drawable.body_viscera_state);
		mTabTitle6.setText("内脏");
		mTabsAdapter.addTab(mTabHost.newTabSpec("内脏脂肪").setIndicator(mTabIndicator6),
				BodyPhysiologyDetialFragment.class, mBundle6);
		
		Bundle mBundle7=new Bundle();
		mBundle7.putInt("index", 6);
		View mTabIndicator7 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon7=(ImageView) mTabIndicator7.findViewById(R.id.icon);
		TextView mTabTitle7=(TextView) mTabIndicator7.findViewById(R.id.name);
		mTabIcon7.setImageResource(R.drawable.body_muscle_state);
		mTabTitle7.setText("肌肉");
		mTabsAdapter.addTab(mTabHost.newTabSpec("肌肉含量").setIndicator(mTabIndicator7),
				BodyPhysiologyDetialFragment.class, mBundle7);
		
		Bundle mBundle8=new Bundle();
		mBundle8.putInt("index", 7);
		View mTabIndicator8 = mLayoutInflater.inflate(
				R.layout.view_body_physiology_detial_bottom, null);
		ImageView mTabIcon8=(ImageView) mTabIndicator8.findViewById(R.id.icon);
		TextView mTabTitle8=(TextView) mTabIndicator8.findViewById(R.id.name);
		mTabIcon8.setImageResource(R.drawable.body_brm_state);
		mTabTitle8.setText("BMR");
		mTabsAdapter.addTab(mTabHost.newTabSpec("BMR").setIndicator(mTabIndicator8),
				BodyPhysiologyDetialFragment.class, mBundle8);
		// Called last so that a page index from the extra refers to tabs that already exist.
		getExtras();
	}

	/**
	 * Keeps mTabs in the same order as the TabHost tabs, so a position means the same tab in both
	 * widgets. That one-to-one match is what lets onTabChanged and onPageSelected pass positions
	 * straight across.
	 */
	public static class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
		private final Context mContext;
		private final TabHost mTabHost;
		private final ViewPager mViewPager;
		private final TextView mTitle;
		private final HorizontalScrollView mHorizontalScrollView;
		private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
		/**
		 * Holds the fragment class and arguments for one page; the tag passed in is not stored.
		 */
		static final class TabInfo {			
			private final Class<?> clss;
			private final Bundle args;
			TabInfo(String _tag, Class<?> _class, Bundle _args) {			
				clss = _class;
				args = _args;
			}
		}
		/**
		 * Returns an empty zero-size view for each tab, since the visible content comes from the
		 * ViewPager rather than the TabHost.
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
		public TabsAdapter(FragmentActivity activity, HorizontalScrollView horizontalScrollView,TextView title,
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
		/**
		 * Adds to mTabs and to the TabHost in one step to keep their indices aligned, then tells
		 * the pager that the count grew.
		 */
		public void addTab(TabHost.TabSpec tabSpec, Class<?> clss,
				Bundle args) {			
			tabSpec.setContent(new DummyTabFactory(mContext));
			String tag = tabSpec.getTag();			
			TabInfo info = new TabInfo(tag, clss, args);
			mTabs.add(info);
			mTabHost.addTab(tabSpec);
			notifyDataSetChanged();
		}		
		@Override
		public int getCount() {
			return mTabs.size();
		}
		/**
		 * Builds a new fragment with the stored Bundle; FragmentPagerAdapter only asks for one
		 * when no fragment for that position is already attached.
		 */
		@Override
		public Fragment getItem(int position) {
			TabInfo info = mTabs.get(position);
			return Fragment.instantiate(mContext, info.clss.getName(), info.args);
		}
		/**
		 * Reassigned on every pre-Honeycomb selectTab call and used only to post the scroll
		 * runnable.
		 */
		private Handler mHandler;
		private Runnable mRunnable;
		/**
		 * Runs on a tab click and also when onPageSelected sets the tab. setCurrentItem then fires
		 * onPageSelected only if the page actually changes. That callback's setCurrentTab with the
		 * same index does not fire this method again, which ends the loop.
		 */
		@Override
		public void onTabChanged(String tabId) {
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
			// At this point the TabHost still holds the previous tab; the setCurrentTab call below
			// fires onTabChanged, which writes the new tag into the title.
			mTitle.setText(mTabHost.getCurrentTabTag());
			TabWidget widget = mTabHost.getTabWidget();
			int oldFocusability = widget.getDescendantFocusability();
			widget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TabInfo info = mTabs.get(position);
					Fragment.instantiate(mContext, info.clss.getName(), info.args);
				}
			});
			// Focus on the widget's children is blocked while the tab changes, so selecting it
			// from a swipe does not pull focus into the strip; the previous setting is restored
			// right after.
			widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mTabHost.setCurrentTab(position);
			widget.setDescendantFocusability(oldFocusability);
			selectTab();
		}
		/**
		 * Stores ViewPager's scroll state as it arrives: 0 idle, 1 dragging, 2 settling.
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
			IsPageScrolling = state;
		}
		
    /** 当前Page的视图是静止0，滚动1，还是被选定2 */
		public int IsPageScrolling = 0;
		/**
		 * 执行小滑块的滑动动画。
		 */
		public void selectTab() {
			
			// Scrolls the tab strip so the current indicator's centre sits at the centre of the
			// scroll view; both listener callbacks call this.
			int x;
			int mVersion = getPhoneAndroidSDK();
			View indicator = mTabHost.getCurrentTabView();
			if (indicator != null) {
				/**
				 * 获取视图的宽度
				 */
			  int w = indicator.getMeasuredWidth();
			  int l = indicator.getLeft();
			  // Example: an indicator at left 600 with width 120, in a scroll view 720 wide, gives
			  // x = 600 - 360 + 60 = 300. The visible window then spans 300 to 1020, and its
			  // centre, 660, matches the indicator's centre.
			  x = l - mHorizontalScrollView.getWidth() / 2 + w / 2;
			  /** 如果安卓版本小于11版的话，就用通用的处理 */
			  if (mVersion < Build.VERSION_CODES.HONEYCOMB) { 
				// ObjectAnimator exists only from API 11, so older versions post a smoothScrollTo
				// through a Handler instead.
				mRunnable=new Runnable(){
						@Override
						public void run() {
							mHorizontalScrollView.smoothScrollTo(x, mHorizontalScrollView.getScrollY());
						}
					};
					mHandler=new Handler();
					mHandler.post(mRunnable);
			  } else {
				// Animates scrollX from its current value to x through setScrollX.
				ObjectAnimator mObjectAnimator = ObjectAnimator.ofInt(mHorizontalScrollView, "scrollX", x);
				mObjectAnimator.start();
			  }
			}
		}
		/**
		 * 返回当前Page视图是否被选定的状态
		 */
		public int getScrollState() {
			return IsPageScrolling;
		}
		/**
		 * Parses the string Build.VERSION.SDK; if it is not a number the result is 0, which is
		 * below Honeycomb and selects the Handler path.
		 */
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
	/**
	 * 获取当前滚动视图的状态
	 * @return IsScrolling, 1,表示正在滚动，0是没有滚动
	 */
	public int getScrollingState() {
		// Passes through the last ViewPager scroll state, so besides 0 and 1 it can also return 2
		// while the pager settles.
		return mTabsAdapter.getScrollState();
	}
	
	/**
	 * Only the back label is registered with this listener, and clicking it closes the activity.
	 */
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
	
	
}
