/*
 * Shows a shopping mall index as a strip of category tabs linked to a swipeable pager, with one
 * fragment per category. On creation it builds the tabs from a cached index when one is usable,
 * then requests the index through the find service. The success handler passes the cached index
 * and the response to the parser, rebuilds the tabs and saves the result off the main thread. The
 * nested TabsAdapter keeps the TabHost and the ViewPager in step, and scrolls the strip so the
 * chosen tab is centred. A gesture detector fed from dispatchTouchEvent decides, on each press,
 * whether the pager intercepts touches.
 */
package com.callelia.fitness.ui.find.mall.paymall;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.mall.paymall.fragment.ShoppingMallOneFragment;
import com.callelia.fitness.ui.find.mall.paymall.fragment.ShoppingMallOtherFragment;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallIndexVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingTypesVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.MyViewPager;

import java.util.ArrayList;

/**
 * 商城主页的activity
 */
@SuppressLint("InflateParams")
public class ShoppingMallIndexActivity extends BaseFragmentActivity implements
		View.OnClickListener, GestureDetector.OnGestureListener {

	private TextView mBack;
	private TextView mMyFavorite;
	private TabHost mTabHost;
	private MyViewPager mViewPager;
	private TextView mTitle;
	private RelativeLayout pdLayout;
	private ImageView pdImg;
	private Animation mLoadingAnimation;
	/**
	 * Receives every touch through dispatchTouchEvent. Of its callbacks, only onDown does
	 * anything.
	 */
	GestureDetector detector;
	/**
	 * Holds the last parsed index. The success handler sets it, and the background save thread
	 * reads it when that thread runs.
	 */
	private ShoppingMallIndexVO mShoppingMallDto;

	private HorizontalScrollView mHorizontalScrollView;// 滑动的类型条
	private IFindService findService;
	private TabsAdapter mTabsAdapter;

	/**
	 * A usable cached index builds the tabs at once and then asks only for changes since the
	 * stored time. Otherwise the request starts from time 0.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingmall_index_new);
		initView();
		registListener();
		findService = applicationEx.getServiceHelper().getFindService();
		if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
			ShoppingMallIndexVO mCacheShoppingMallDto = (ShoppingMallIndexVO) applicationEx
					.readObject(CACHEKEY_GETSHOPPINGINDEX);
			if (mCacheShoppingMallDto.getResult().OK()) {
				ArrayList<ShoppingTypesVO> mCacheShoppingTypesList = mCacheShoppingMallDto
						.getmShoppingMallTypesModelList();
				if (null != mCacheShoppingTypesList
						&& 0 != mCacheShoppingTypesList.size()) {
					// False when the tabs come from the cache. The success handler sets it to true
					// when it builds tabs from a response.
					ApplicationEx.isRefreshShoppingIndex = false;
					initTitleTab(mCacheShoppingTypesList);
					// The cached tabs are already built, so this request asks only for changes
					// since the stored time. The return skips the full reload below.
					loadShoppingMallScrollViewData(false);
					return;
				}
			}
		}
		loadShoppingMallScrollViewData(true);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Becomes true once initTitleTab has run. A later successful response then clears the existing
	 * tabs before rebuilding them, so cached tabs are not shown twice.
	 */
	private boolean isClearTab = false;

	/**
	 * Key under which the parsed index is saved and read back, in both onCreate and the success
	 * handler.
	 */
	String CACHEKEY_GETSHOPPINGINDEX = "http_mall-ws_callelia_com_ws_fit_mall_getdata";

	/**
	 * 加载导航条的数据
	 * 
	 * @param isClearTime
	 */
	private void loadShoppingMallScrollViewData(boolean isClearTime) {
		String typeid = "";
		// The type id comes from the app config when that entry is non-empty. Otherwise an empty
		// string is sent.
		if (!StringUtils.isEmpty(appConfig.get("indextypeid"))) {
			typeid = appConfig.get("indextypeid");
		}
		String timeString = appConfig.get("shopping_maill_index_time");
		long time;
		// Time is 0 when the caller asks for a clear start or nothing is stored. Otherwise it is
		// the stored value, for example "1500" gives 1500.
		if (isClearTime) {
			time = 0;
		} else {
			if (StringUtils.isEmpty(timeString))
				time = 0;
			else
				time = Long.parseLong(timeString);
		}

		findService.getMallDataNew(new NaturalHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String responseString)
					throws Exception {
				super.onSuccess(statusCode, responseString);
				// The activity may be destroyed before the response arrives. Returning here keeps
				// the handler away from its views.
				if (isDestroy) {
					return;
				}
				ShoppingMallIndexVO mCacheShoppingMallDto = null;
				if (applicationEx
						.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
					mCacheShoppingMallDto = (ShoppingMallIndexVO) applicationEx
							.readObject(CACHEKEY_GETSHOPPINGINDEX);
				}
				// The cached index is read again here, since it may have been saved after
				// onCreate. It is null when the cache is not readable.
				mShoppingMallDto = ShoppingMallIndexVO.parse(mCacheShoppingMallDto, responseString);
				// The indicator is hidden before the result check, so a response that is not OK
				// still stops the spinner.
				pdLayout.setVisibility(View.GONE);
				pdImg.clearAnimation();
				if (null == mShoppingMallDto
						|| null == mShoppingMallDto.getResult()
						|| !mShoppingMallDto.getResult().OK())
					return;
				ArrayList<ShoppingTypesVO> mShoppingTypesList = mShoppingMallDto
						.getmShoppingMallTypesModelList();
				if (null != mShoppingTypesList
						&& 0 != mShoppingTypesList.size()) {
					if (isClearTab) {
						mTabHost.clearAllTabs();
					}
					ApplicationEx.isRefreshShoppingIndex = true;
					initTitleTab(mShoppingTypesList);
				}
				// Saves under the cache key on a separate thread, so the next onCreate can build
				// tabs from it without waiting for the network.
				new Thread(new Runnable() {

					@Override
					public void run() {
						applicationEx.saveObject(mShoppingMallDto,
								CACHEKEY_GETSHOPPINGINDEX);
					}
				}).start();
			}

			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if (isDestroy)
					return;
				// On failure only the indicator is hidden. Any tabs already built stay as they
				// are.
				pdLayout.setVisibility(View.GONE);
				pdImg.clearAnimation();
			}
		}, typeid, time);
		// The loading indicator starts after the request is issued. The success and failure paths
		// hide it again.
		pdLayout.setVisibility(View.VISIBLE);
		pdImg.clearAnimation();
		pdImg.startAnimation(mLoadingAnimation);
	}

	private void initView() {
		mBack = (TextView) findViewById(R.id.act_shoppingmall_index_back);
		mMyFavorite = (TextView) findViewById(R.id.act_shoppingmall_index_tab);
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mViewPager = (MyViewPager) findViewById(R.id.act_shoppingmall_index_viewpager);
		mTitle = (TextView) findViewById(R.id.act_shoppingmall_index_title);
		pdLayout = (RelativeLayout) findViewById(R.id.refreshing_header_iv_loading_layout);
		pdImg = (ImageView) findViewById(R.id.refreshing_header_iv_loading);
		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.act_shoppingmall_index_horizontalScrollView);
		mLoadingAnimation = AnimationUtils.loadAnimation(this,
				R.anim.refresh_loading);
		// The activity itself is the gesture listener.
		detector = new GestureDetector(this);
	}

	private void registListener() {
		mBack.setOnClickListener(this);
		mMyFavorite.setOnClickListener(this);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 初始化滑动条的数据
	 * 
	 * @param mShoppingTypesList
	 */

	private void initTitleTab(ArrayList<ShoppingTypesVO> mShoppingTypesList) {
		// A TabHost found with findViewById must be set up before tabs are added to it.
		mTabHost.setup();
		// A new adapter is made on every rebuild. Its constructor attaches it to the pager and the
		// tab host, replacing the earlier one.
		mTabsAdapter = new TabsAdapter(this, mHorizontalScrollView, mTitle,
				mTabHost, mViewPager);
		LayoutInflater inflater = LayoutInflater.from(this);
		// 首页加载
		Bundle indexBundle = new Bundle();
		// The fragments read the keys index, type and typeid. Only position 0 uses
		// ShoppingMallOneFragment.
		indexBundle.putInt("index", 0);
		indexBundle.putString("type", mShoppingTypesList.get(0).getName());
		indexBundle.putString("typeid", mShoppingTypesList.get(0).getId());
		View indexView = inflater.inflate(
				R.layout.view_shoppingmall_index_top_new, null);
		ImageView indexIcon = (ImageView) indexView.findViewById(R.id.icon);
		TextView indexName = (TextView) indexView.findViewById(R.id.name);
		indexIcon.setBackgroundResource(R.drawable.shoppingmall_top_line_state);
		indexName.setText(mShoppingTypesList.get(0).getName());
		// The tab tag is the category name.
		mTabsAdapter.addTab(mTabHost.newTabSpec(mShoppingTypesList.get(0)
				.getName()).setIndicator(indexView), ShoppingMallOneFragment.class,
				indexBundle);
		// Starts at 1 because the first category was added above. A list of three gives tabs 0, 1
		// and 2.
		for (int i = 1; i < mShoppingTypesList.size(); i++) {
			Bundle bestBundle = new Bundle();
			bestBundle.putInt("index", i);
			bestBundle.putString("type", mShoppingTypesList.get(i).getName());
			bestBundle.putString("typeid", mShoppingTypesList.get(i).getId());
			View bestView = inflater.inflate(
					R.layout.view_shoppingmall_index_top_new, null);
			ImageView bestIcon = (ImageView) bestView.findViewById(R.id.icon);
			TextView bestName = (TextView) bestView.findViewById(R.id.name);
			bestIcon.setBackgroundResource(R.drawable.shoppingmall_top_line_state);
			bestName.setText(mShoppingTypesList.get(i).getName());
			mTabsAdapter.addTab(mTabHost.newTabSpec(
					mShoppingTypesList.get(i).getName()).setIndicator(bestView),
					ShoppingMallOtherFragment.class, bestBundle);
		}
		isClearTab = true;
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_shoppingmall_index_back:
			// 返回键
			onBackPressed();
			break;
		case R.id.act_shoppingmall_index_tab:// 我的收藏
			// Favorites opens only for a logged-in user. Otherwise the click does nothing.
			if (Utils.isLogin(this)) {
				Intent intent = new Intent(this,
						ShoppingmallMyFavoritActivity.class);
				startActivity(intent);
			}

		default:
			break;
		}

	}

	/**
	 * 点击屏幕的事件
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// 在首个分类页的顶部区域按下时，ViewPager不拦截触摸
		if (e.getY() < 500 && mTabHost.getCurrentTab() == 0) {
			// Example: a press at y 300 on tab 0 turns interception off. A press at y 600, or any
			// press on tab 1, turns it on.
			mViewPager.setTouchIntercept(false);
		} else {
			mViewPager.setTouchIntercept(true);
		}
		// Returning false means the detector does not claim the gesture.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Gets only the events that no child consumed, and returns whatever the detector reports.
		return detector.onTouchEvent(event);
	}

	/**
	 * ViewPager添加监听
	 */
	public static class TabsAdapter extends FragmentPagerAdapter implements
			TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
		private final Context mContext;
		private final TabHost mTabHost;
		private final ViewPager mViewPager;
		private final HorizontalScrollView mHorizontalScrollView;
		/**
		 * The list order matches both the tab index and the pager position.
		 */
		private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

		static final class TabInfo {
			private static long sNextId = 0;
			/**
			 * The counter is static, so every TabInfo gets a new id, even across adapters.
			 * getItemId returns it, so rebuilt tabs do not reuse fragments the pager kept under
			 * old ids.
			 */
			private final long id = sNextId++;
			private final Class<?> clss;
			private final Bundle args;

			TabInfo(String _tag, Class<?> _class, Bundle _args) {
				clss = _class;
				args = _args;
			}
		}

		/**
		 * Gives the TabHost an empty, zero-size content view. The real content lives in the pager.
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

		public TabsAdapter(FragmentActivity activity,
				HorizontalScrollView horizontalScrollView, TextView title,
				TabHost tabHost, ViewPager pager) {
			super(activity.getSupportFragmentManager());
			mContext = activity;
			mTabHost = tabHost;
			mHorizontalScrollView = horizontalScrollView;
			mViewPager = pager;
			// The adapter listens to both widgets, so a change on either side moves the other.
			mTabHost.setOnTabChangedListener(this);
			mViewPager.setAdapter(this);
			mViewPager.setOnPageChangeListener(this);
		}

		public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
			// Each tab gets the empty content factory before it is added. Adding without content
			// would make TabHost throw.
			tabSpec.setContent(new DummyTabFactory(mContext));
			String tag = tabSpec.getTag();
			TabInfo info = new TabInfo(tag, clss, args);
			mTabs.add(info);
			mTabHost.addTab(tabSpec);
			// Called after each add, so the pager's count follows mTabs.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mTabs.size();
		}

		@Override
		public long getItemId(int position) {
			return mTabs.get(position).id;
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo info = mTabs.get(position);
			// A fresh fragment built from the stored class and args. The pager asks for one only
			// when it holds none for that tab's item id.
			return Fragment.instantiate(mContext, info.clss.getName(),
					info.args);
		}

		@Override
		public void onTabChanged(String tabId) {
			// Tab positions match pager positions, so the current tab index can be used directly
			// as the page.
			int position = mTabHost.getCurrentTab();
			mViewPager.setCurrentItem(position);
			selectTab();

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// Unfortunately when TabHost changes the current tab, it kindly
			// also takes care of putting focus on it when not in touch mode.
			// The jerk.
			// This hack tries to prevent this from pulling focus out of our
			// ViewPager.
			TabWidget widget = mTabHost.getTabWidget();
			widget.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TabInfo info = mTabs.get(position);
					Fragment.instantiate(mContext, info.clss.getName(),
							info.args);
				}
			});
			int oldFocusability = widget.getDescendantFocusability();
			widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// If the tab really changes, setCurrentTab fires onTabChanged. That sets the pager to
			// the same position and scrolls the strip as well.
			mTabHost.setCurrentTab(position);
			widget.setDescendantFocusability(oldFocusability);
			selectTab();

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		private Runnable mRunnable;
		private Handler mHandler;

		private void selectTab() {
			int mVersion = getPhoneAndroidSDK();
			// scroll
			View selectedTab = mTabHost.getCurrentTabView();
			if (null != selectedTab) {
				int w = selectedTab.getMeasuredWidth();
				int l = selectedTab.getLeft();
				// Scroll target that puts the tab's centre at the strip's centre. Example: left
				// 400, width 120, strip 720 gives 400 - 360 + 60 = 100.
				final int x = l - mHorizontalScrollView.getWidth() / 2
						+ w / 2;
				// Below Honeycomb the scroll is posted as smoothScrollTo. From Honeycomb on, an
				// ObjectAnimator drives the scrollX property.
				if (mVersion < Build.VERSION_CODES.HONEYCOMB) {
					mRunnable = new Runnable() {
						public void run() {
							mHorizontalScrollView.smoothScrollTo(
									x,
									mHorizontalScrollView
											.getScrollY());
						}
					};
					mHandler = new Handler();
					mHandler.post(mRunnable);
				} else {
					ObjectAnimator animator = ObjectAnimator.ofInt(mHorizontalScrollView, "scrollX", new int[] {
				            x
				    });
					animator.start();
				}
			}
		}

		/**
		 * 获取当前手机的 版本号 int
		 * 
		 * @return
		 */
		private static int getPhoneAndroidSDK() {
			int mVersion = 0;
			try {
				// VERSION.SDK is a string. If it fails to parse, 0 is returned, which takes the
				// pre-Honeycomb path in selectTab.
				mVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return mVersion;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees every event before the children do. Its result is ignored, and normal
		// dispatch continues.
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	public static void launchActivity(Context ctx) {
		// Entry point that other screens use to open this activity.
		Utils.jumpUI(ctx, ShoppingMallIndexActivity.class);
	}

}
