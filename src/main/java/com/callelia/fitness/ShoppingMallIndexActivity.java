/*
 * Builds a store home screen with a looping banner pager of promotions above five product rows
 * whose item cards open a detail screen. onCreate wires the views. A one-shot timer then posts to
 * a main-thread handler, which fills the screen from cached data when present and then requests
 * fresh data. A successful reply clears the banner pages, dots and rows, rebuilds them and saves
 * the reply under the same cache key. A repeating timer advances the pager every 3 seconds, and
 * each page change restarts that timer and updates the dots and banner title.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.json.ShoppingMallBannerModel;
import com.callelia.fitness.json.ShoppingMallModel;
import com.callelia.fitness.json.shopping.ShoppingMallIndexDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商城首页
 * 
 */
public class ShoppingMallIndexActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	/**
	 * The same key is used to read the cached index in initCachData and to save a fresh reply, so
	 * the two stay in step.
	 */
	private static final String CACHEKEY_GETSHOPPINGINDEX = "http_mall-ws_callelia_com_ws_fit_mall_getdata";// 请求缓存key

	/**
	 * One container per product row; setItemLayoutHigh places each below its title, and addLayout
	 * fills it with item cards.
	 */
	private RelativeLayout mShop1Layout, mShop2Layout, mShop3Layout,
			mShop4Layout, mShop5Layout;

	/**
	 * Assigned in initBanner and used by initBannerView, so banner pages can only be inflated
	 * after initBanner has set it.
	 */
	private LayoutInflater mLit;

	private ViewPager mViewPager;
	private TextView mShop1ShowAll, mShop2ShowAll, mShop3ShowAll, mShop4ShowAll,
			mShop5ShowAll, mMyFavorite, mAddText;

	/**
	 * Recreated each time banner pages are rebuilt, wrapping the current mPageList.
	 */
	private ShoppingmallViewPagerAdapter mAdapter;
	// 轮询更新时间表
	private Timer mBannerScrollerTimer, mDataLoaderTimer;
	// ViewPager对应数组
	private ArrayList<View> mPageList;
	// 条目对应数组
	private ArrayList<ShoppingMallModel> mShopList1, mShopList2, mShopList3,
			mShopList4, mShopList5;
	// 轮询条目数组
	private ArrayList<ImageView> mBannerTabList;
	// 轮询Handler
	private Handler mBannerScrollerHandler, mDataLoadHandler;

	private LinearLayout mBannerTabLayout;
	// 返回按钮
	private ImageButton mBack;
	// 商品推荐的TITLE
	private TextView mShopTitle1, mShopTitle2, mShopTitle3, mShopTitle4,
			mShopTitle5;

	/**
	 * Blue marks the selected banner dot and white marks the others.
	 */
	private Drawable mDrawableBlue, mDrawableWhite;
	/**
	 * Column slot 1 to 3 for the next card built by createView; addLayout resets it to 1 per row
	 * and increments it after each card, so a fourth card matches no switch case and gets plain
	 * wrap-content params with no alignment rule or margin.
	 */
	private int INDEX = 1;
	/**
	 * Top margin in pixels given to each of the three aligned cards.
	 */
	private int HIGH = 10;
	// 白色背景
	private int LAYOUT_BACKGROUND_WHITE = R.drawable.shoppingmall_index_bg_white;
	// 灰色背景
	private int LAYOUT_BACKGROUND_GRAY = R.drawable.shoppingmall_index_bg_gray;
	// 轮询消息ID
	private final int PAGE_SCROLL = 0;
	/**
	 * Set by both load paths before the pager gets an adapter; the banner click and page-change
	 * listeners read it to map a pager position back to a banner entry.
	 */
	private ShoppingMallIndexDto mShoppingMallDto;
	// 获得数据类型
	private String type = "商城首页";
	/**
	 * Receives the network reply started in loadShoppingMallScrollViewData.
	 */
	private Handler shoppingmallScrollViewHandler;
	private ArrayList<ShoppingMallBannerModel> mShoppingMallBannerModelList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingmall_index);

		// Loaded before any data arrives because createBannerTab and the page listener use these
		// drawables.
		mDrawableBlue = getResources().getDrawable(
				R.drawable.shoppingmall_index_round1);
		mDrawableWhite = getResources().getDrawable(
				R.drawable.shoppingmall_index_round2);

		// 初始化列表
		initShoppingMallList();

		// 获得View对象
		initView();

		// 初始化数据加载器
		initDataLoader();

		// Handler
		createHandler();

		// 监听注册
		listenerRegister();

		// 轮询开启
		pageScroll();
	}

	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageEnd in onPause, so start and end pair up.
		MobclickAgent.onPageStart("商城首页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商城首页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Stops the timer thread from posting further scroll messages.
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		// Drops a scroll message the timer may already have queued, so the pager is not moved
		// after teardown.
		mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
		super.onDestroy();
	}

	/**
	 * 初始化商场列表数据
	 */
	private void initShoppingMallList() {
		// Must run before any load path, since clearLayoutAndList and initBanner only clear or
		// append to these lists.
		mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerModel>();
		mShopList1 = new ArrayList<ShoppingMallModel>();
		mShopList2 = new ArrayList<ShoppingMallModel>();
		mShopList3 = new ArrayList<ShoppingMallModel>();
		mShopList4 = new ArrayList<ShoppingMallModel>();
		mShopList5 = new ArrayList<ShoppingMallModel>();
		mBannerTabList = new ArrayList<ImageView>();
		mPageList = new ArrayList<View>();
	}

	/**
	 * 清除列表
	 */
	private void clearLayoutAndList() {
		// initBanner only appends, so without this clear each refresh would add pages and dots on
		// top of the cached ones.
		mShoppingMallBannerModelList.clear();
		mPageList.clear();
		mBannerTabList.clear();
		
		mShopList1.clear();
		mShopList2.clear();
		mShopList3.clear();
		mShopList4.clear();
		mShopList5.clear();

		// Removes the dot views and item cards built from the previous data.
		mBannerTabLayout.removeAllViews();
		mShop1Layout.removeAllViews();
		mShop2Layout.removeAllViews();
		mShop3Layout.removeAllViews();
		mShop4Layout.removeAllViews();
		mShop5Layout.removeAllViews();
	}

	/**
	 * 数据读取器初始化
	 */
	private void initDataLoader() {
		// Created in onCreate on the main thread, so handleMessage runs there; the message cannot
		// be handled until onCreate has returned and createHandler and listenerRegister have set
		// up the scroll handler and page listener that the load path relies on.
		mDataLoadHandler = new Handler() {
			public void handleMessage(Message message) {
				// 读取本地数据
				initCachData();

				// 实例化商城ScrollerView数据获取
				initShoppingMallScrollViewData();

				// The load runs only once, so the timer is cancelled and its reference dropped
				// here.
				mDataLoaderTimer.cancel();
				mDataLoaderTimer = null;

				super.handleMessage(message);
			}
		};

		// Runs on the timer thread and only posts a message; all view work happens in the handler.
		TimerTask mTimerTask = new TimerTask() {
			public void run() {
				Message message = new Message();
				mDataLoadHandler.sendMessage(message);
			}
		};
		// 轮询数据获取器
		mDataLoaderTimer = new Timer();
		// No period is given, so the task fires once, 35 ms after scheduling.
		mDataLoaderTimer.schedule(mTimerTask, 35);
	}

	/**
	 * 缓存读取
	 */
	private void initCachData() {
		// The cache is read only when applicationEx reports the key readable; the stored object is
		// cast back to the index DTO type.
		if (applicationEx
				.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
			mShoppingMallDto = (ShoppingMallIndexDto) applicationEx
					.readObject(CACHEKEY_GETSHOPPINGINDEX);
			if (mShoppingMallDto.getResult().OK()) {
				initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());
				// The first banner's title is shown before any page change updates it.
				mAddText.setText(mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(0)
						.getTitle());

				mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
				mViewPager.setAdapter(mAdapter);
				// Starts at a multiple of the banner count, so the position is 0 modulo the count
				// and the first banner shows; e.g. 3 banners gives position 3000 and 3000 % 3 = 0.
				mViewPager.setCurrentItem(mShoppingMallDto
						.getmShoppingMallBannerModelList().size() * 1000);

				// Rows alternate backgrounds: white, gray, white, gray, white.
				addLayout(mShop1Layout, LAYOUT_BACKGROUND_WHITE,
						mShoppingMallDto.getmShopList1(), mShopTitle1,
						R.id.act_shoppingmall_index_shop1_title);
				addLayout(mShop2Layout, LAYOUT_BACKGROUND_GRAY,
						mShoppingMallDto.getmShopList2(), mShopTitle2,
						R.id.act_shoppingmall_index_shop2_title);
				addLayout(mShop3Layout, LAYOUT_BACKGROUND_WHITE,
						mShoppingMallDto.getmShopList3(), mShopTitle3,
						R.id.act_shoppingmall_index_shop3_title);
				addLayout(mShop4Layout, LAYOUT_BACKGROUND_GRAY,
						mShoppingMallDto.getmShopList4(), mShopTitle4,
						R.id.act_shoppingmall_index_shop4_title);
				addLayout(mShop5Layout, LAYOUT_BACKGROUND_WHITE,
						mShoppingMallDto.getmShopList5(), mShopTitle5,
						R.id.act_shoppingmall_index_shop5_title);
			}
		}
	}

	/**
	 * 商城数据获取初始化
	 */
	private void initShoppingMallScrollViewData() {
		// A new handler is built for each request and handed to getMallData.
		shoppingmallScrollViewHandler = getShoppingMallScrollViewhandler();
		loadShoppingMallScrollViewData(shoppingmallScrollViewHandler);
	}

	private Handler getShoppingMallScrollViewhandler() {
		return new Handler() {
			public void handleMessage(Message msg) {
				
				// 用于回调数据
				ShoppingMallIndexDto mResultDto = ShoppingMallIndexDto.parse(msg.obj.toString());
				
				// Only an OK result replaces the screen; otherwise whatever the cache path drew
				// stays.
				if (mResultDto.getResult().OK()) {
					// Assigned before the rebuild so listeners that fire during it read the new
					// data.
					mShoppingMallDto = mResultDto;
					// 清除过时布局
					clearLayoutAndList();
					
					// 获得标题
					mAddText.setText(mShoppingMallDto
							.getmShoppingMallBannerModelList()
							.get(0)
							.getTitle());
					// 设置广告数据
					initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());

					mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
					mViewPager.setAdapter(mAdapter);
					mViewPager.setCurrentItem(mShoppingMallDto
							.getmShoppingMallBannerModelList().size() * 1000);

					addLayout(mShop1Layout, LAYOUT_BACKGROUND_WHITE,
							mShoppingMallDto.getmShopList1(), mShopTitle1,
							R.id.act_shoppingmall_index_shop1_title);
					addLayout(mShop2Layout, LAYOUT_BACKGROUND_GRAY,
							mShoppingMallDto.getmShopList2(), mShopTitle2,
							R.id.act_shoppingmall_index_shop2_title);
					addLayout(mShop3Layout, LAYOUT_BACKGROUND_WHITE,
							mShoppingMallDto.getmShopList3(), mShopTitle3,
							R.id.act_shoppingmall_index_shop3_title);
					addLayout(mShop4Layout, LAYOUT_BACKGROUND_GRAY,
							mShoppingMallDto.getmShopList4(), mShopTitle4,
							R.id.act_shoppingmall_index_shop4_title);
					addLayout(mShop5Layout, LAYOUT_BACKGROUND_WHITE,
							mShoppingMallDto.getmShopList5(), mShopTitle5,
							R.id.act_shoppingmall_index_shop5_title);

					// Saved after the rebuild so the next visit's cache path shows this reply.
					applicationEx.saveObject(mShoppingMallDto, CACHEKEY_GETSHOPPINGINDEX);
				}
			}
		};
	}

	/**
	 * 商品图片渲染器
	 * 
	 * @param imageView
	 * @param imageUrl
	 */
	private void loadAddImage(ImageView imageView, String imageUrl) {
		// Product cards use loadOptions while banners use bannerloadOptions; both are inherited
		// from BaseActivity.
		imageLoader.displayImage(imageUrl, imageView, loadOptions);
	}

	/**
	 * 广告图片渲染器
	 * 
	 * @param imageView
	 * @param imageUrl
	 */
	private void loadBannerImage(ImageView imageView, String imageUrl) {
		imageLoader.displayImage(imageUrl, imageView, bannerloadOptions);
	}

	/**
	 * 获取商城数据
	 * 
	 * @param handler
	 */
	private void loadShoppingMallScrollViewData(Handler handler) {
		// A missing or empty config value leaves time at 0; a non-numeric value makes
		// Long.parseLong throw NumberFormatException.
		String shopping_ScrollView_Time = appConfig.get("shopping_maill_index_time");
		long time = 0L;
		if (!StringUtils.isEmpty(shopping_ScrollView_Time)) {
			time = Long.parseLong(shopping_ScrollView_Time);
		}
		// Passes the page label in type and the parsed time along with the reply handler.
		applicationEx.getMallData(this, handler, type, time);
	}

	/**
	 * 创建Handler对象
	 */
	private void createHandler() {
		// Only PAGE_SCROLL is acted on; moving one page on triggers onPageSelected, which restarts
		// the timer and updates dots and title.
		mBannerScrollerHandler = new Handler() {
			public void handleMessage(Message message) {
				switch (message.what) {
				case PAGE_SCROLL:
					int mCurrentPage = mViewPager.getCurrentItem();
					mViewPager.setCurrentItem(mCurrentPage + 1);
					break;
				default:
					break;
				}
				super.handleMessage(message);
			}
		};
	}

	/**
	 * 滚动器
	 */
	private void pageScroll() {
		TimerTask mTimerTask = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}
		};
		// 轮询Timer
		mBannerScrollerTimer = new Timer();
		// First tick after 3000 ms, then every 3000 ms until cancelled.
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}

	/**
	 * 获得View对象
	 */
	private void initView() {
		// 中部图片的ViewPager
		mViewPager = (ViewPager) findViewById(R.id.act_shoppingmall_viewpager);
		// 返回按钮
		mBack = (ImageButton) findViewById(R.id.act_shoppingmall_index_back);
		// 查看全部按钮
		mShop1ShowAll = (TextView) findViewById(R.id.act_shoppingmall_index_shop1_showall);
		mShop2ShowAll = (TextView) findViewById(R.id.act_shoppingmall_index_shop2_showall);
		mShop3ShowAll = (TextView) findViewById(R.id.act_shoppingmall_index_shop3_showall);
		mShop4ShowAll = (TextView) findViewById(R.id.act_shoppingmall_index_shop4_showall);
		mShop5ShowAll = (TextView) findViewById(R.id.act_shoppingmall_index_shop5_showall);
		// 我的关注
		mMyFavorite = (TextView) findViewById(R.id.act_shoppingmall_index_tab);
		// 轮询条目标题
		mAddText = (TextView) findViewById(R.id.act_shoppingmall_index_viewpagername);
		// 轮询条目对应Tab LinearLayout
		mBannerTabLayout = (LinearLayout) findViewById(R.id.act_shoppingmall_index_page_tab_layout);
		// 条目布局内容
		mShop1Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop1_layout);
		mShop2Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop2_layout);
		mShop3Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop3_layout);
		mShop4Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop4_layout);
		mShop5Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop5_layout);
		// 条目标题
		mShopTitle1 = (TextView) findViewById(R.id.act_shoppingmall_index_shop1_title);
		mShopTitle2 = (TextView) findViewById(R.id.act_shoppingmall_index_shop2_title);
		mShopTitle3 = (TextView) findViewById(R.id.act_shoppingmall_index_shop3_title);
		mShopTitle4 = (TextView) findViewById(R.id.act_shoppingmall_index_shop4_title);
		mShopTitle5 = (TextView) findViewById(R.id.act_shoppingmall_index_shop5_title);

		// Gives each row container a fixed height before data arrives; addLayout later replaces
		// these params once the row has items.
		setItemLayoutHigh(R.id.act_shoppingmall_index_shop1_title,
				mShop1Layout);
		setItemLayoutHigh(R.id.act_shoppingmall_index_shop2_title,
				mShop2Layout);
		setItemLayoutHigh(R.id.act_shoppingmall_index_shop3_title,
				mShop3Layout);
		setItemLayoutHigh(R.id.act_shoppingmall_index_shop4_title,
				mShop4Layout);
		setItemLayoutHigh(R.id.act_shoppingmall_index_shop5_title,
				mShop5Layout);
	}

	/**
	 * 动态设置条目布局高度
	 * 
	 * @param Id
	 * @param mRelativeLayout
	 */
	private void setItemLayoutHigh(int Id, RelativeLayout mRelativeLayout) {
		// Height is one third of the screen width plus 20 pixels, e.g. a 1080-pixel-wide screen
		// gives 380.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;

		RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (width / 3 + 20));
		// Places the container under its title view; margins are 30 left, 20 top, 20 right and 10
		// bottom in pixels.
		mParamsCommedityItem.addRule(RelativeLayout.BELOW, Id);
		mParamsCommedityItem.setMargins(30, 20, 20, 10);
		mRelativeLayout.setLayoutParams(mParamsCommedityItem);
	}

	/**
	 * 初始化广告
	 * 
	 * @param mallBannerList
	 *            商城广告信息List
	 */
	@SuppressWarnings("deprecation")
	private void initBanner(ArrayList<ShoppingMallBannerModel> mallBannerList) {

		// Must be set before the loop, since initBannerView inflates with it.
		mLit = LayoutInflater.from(this);
		// 以条目的方式创建ViewPager
		for (int i = 0; i < mallBannerList.size(); i++) {
			// Banner pages show the picture at index 2 of each entry's picture list, so every
			// entry needs at least three pictures.
			initBannerView(mallBannerList.get(i).getPics().get(2));

			// One dot per real banner; the duplicated pages below get no dot, so the dot count
			// equals the banner count.
			createBannerTab();
		}
		// 只有两条广告时再添加一次这两页
		if (mallBannerList.size() == 2) {
			// With two banners the pager holds four pages, and listeners take position modulo 2,
			// so page 2 maps to banner 0 and page 3 to banner 1.
			initBannerView(mallBannerList.get(0).getPics().get(2));
			initBannerView(mallBannerList.get(1).getPics().get(2));
		}
	}

	/**
	 * 实例化Content区域
	 * 
	 * @param mBannerPicUrl
	 */
	private void initBannerView(String mBannerPicUrl) {
		// Inflated without a parent; the adapter attaches it to the pager.
		View mBannerView = mLit.inflate(R.layout.shoppingmall_index_page1,
				null);
		ImageView mBannerImage = (ImageView) mBannerView
				.findViewById(R.id.page1image);
		loadBannerImage(mBannerImage, mBannerPicUrl);
		mPageList.add(mBannerView);

		mBannerImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pager position modulo the banner count picks the entry, e.g. position 3001
				// with 3 banners gives 1, the second banner.
				int mCurrentPage = ((mViewPager.getCurrentItem()) % (mShoppingMallDto
						.getmShoppingMallBannerModelList().size()));
				String mUrl = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getUrl();
				String mItemId = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getId();
				// The type id comes from the DTO as a whole, not from the clicked banner entry.
				String mTypeId = mShoppingMallDto.getmTypeId();
				double mPrice = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getPrice();
				// The detail screen receives the first picture, while the banner page shows the
				// third.
				String mPicture = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getPics()
						.get(0);
				String mName = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getTitle();
				String mTypeName = mShoppingMallDto
						.getmShoppingMallBannerModelList()
						.get(mCurrentPage)
						.getType();
				jumpToDetial(mUrl, mItemId, mTypeId, mPrice, mPicture, mName,
						mTypeName);
			}

		});
	}

	/**
	 * 创建轮询条目Tab
	 */
	@SuppressWarnings("deprecation")
	private void createBannerTab() {
		// Every dot gets the round1 background; dots after the first also get the white image on
		// top, while the first has no image until a page change sets it blue.
		ImageView mBannerTab = new ImageView(this);
		mBannerTab
				.setBackgroundResource(R.drawable.shoppingmall_index_round1);
		if (mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableWhite);
		}
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 20 pixels of left gap between dots and 10 pixels from the top.
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		mBannerTabLayout.addView(mBannerTab);
	}

	/**
	 * 监听注册
	 */
	private void listenerRegister() {
		// All these views route to onClick below, which dispatches on view id.
		mBack.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(mPageChangeListener);
		mShop1ShowAll.setOnClickListener(this);
		mShop2ShowAll.setOnClickListener(this);
		mShop3ShowAll.setOnClickListener(this);
		mShop4ShowAll.setOnClickListener(this);
		mShop5ShowAll.setOnClickListener(this);
		mMyFavorite.setOnClickListener(this);
	}

	/**
	 * 滑动监听
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * dian=当前页索引值
		 */
		@Override
		@SuppressWarnings("deprecation")
		public void onPageSelected(int dian) {
			// Cancelling and rescheduling on every page change means the next automatic step comes
			// 3 seconds after the latest change, whether from a swipe or the timer.
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}
			mBannerScrollerTimer = null;
			// 广告不止一条时重新开启轮询
			if (mShoppingMallDto
					.getmShoppingMallBannerModelList().size() != 1) {
				pageScroll();
			}
			int mCurrentPage = 0;
			// Guards the modulo below against a zero count, which would throw ArithmeticException.
			if (mShoppingMallDto
					.getmShoppingMallBannerModelList().size() == 0) {
				mCurrentPage = 0;
			} else {
				// Maps the pager position to a banner index, e.g. 3002 with 3 banners gives 2.
				mCurrentPage = (dian)
						% (mShoppingMallDto
								.getmShoppingMallBannerModelList().size());
			}

			// The selected banner's dot turns blue and all others white.
			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				}
				// Shows the title of the banner at the mapped index.
				setAddTitle(mCurrentPage);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * 实例化商品推荐条目
	 * 
	 * @param mCommeditysNames
	 * @param mCommeditysPrices
	 */
	private RelativeLayout createView(final String mCommeditysNames,
			final double mCommeditysPrices, final String mUrl,
			final String mPictureUrl, final String mItemId,
			final String mItemTypeId, final String mTypeName) {
		LayoutInflater mLits = LayoutInflater.from(this);
		// Inflates one product card; its outer layout is what gets returned and added to the row.
		View view = mLits.inflate(R.layout.view_shoppingmall_commedity_item,
				null);

		RelativeLayout mCommedityLayouts = (RelativeLayout) view
				.findViewById(R.id.view_shoppingmall_commedity_item_layout);
		ImageView mCommedityPicture = (ImageView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_picture);
		TextView mCommedityName = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_name);
		TextView mCommedityPrice = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_price);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;

		RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 图片大小设置
		int mWidth = width / 3 - 40;
		// Pictures are square at a third of the screen width minus 40 pixels, e.g. 1080 gives 320.
		ViewGroup.LayoutParams mImageParams = mCommedityPicture
				.getLayoutParams();
		mImageParams.height = mWidth;
		mImageParams.width = mWidth;
		mCommedityPicture.setLayoutParams(mImageParams);
		// 控件宽度设置
		ViewGroup.LayoutParams mTextParams = mCommedityName.getLayoutParams();
		// The name field matches the picture width so the name sits under the image.
		mTextParams.width = mWidth;
		mCommedityName.setLayoutParams(mTextParams);

		// 渲染器
		mCommedityPicture.setImageResource(R.drawable.ic_empty);
		// The placeholder shows until the image loader replaces it with the loaded picture.
		loadAddImage(mCommedityPicture, mPictureUrl);

		mCommedityName.setGravity(Gravity.CENTER);
		mCommedityName.setText(mCommeditysNames);
		// Prices are shown as Java double text, e.g. 99 becomes "99.0".
		mCommedityPrice.setText(String.valueOf(mCommeditysPrices));
		// Slot 1 aligns the card left, slot 2 centers it and slot 3 aligns it right within the row
		// container.
		switch (INDEX) {
		case 1:
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			break;
		case 2:
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			mParamsCommedityItem.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
		case 3:
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			break;
		}
		mCommedityLayouts.setLayoutParams(mParamsCommedityItem);

		mCommedityPicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The card's values are captured as finals, so each card opens the detail screen
				// with its own item.
				jumpToDetial(mUrl, mItemId, mItemTypeId, mCommeditysPrices,
						mPictureUrl, mCommeditysNames, mTypeName);
			}

		});
		return mCommedityLayouts;
	}

	/**
	 * 切换至商品详情页
	 * 
	 * @param mUrl
	 * @param mItemId
	 * @param mItemTypeId
	 * @param mCommeditysPrices
	 * @param picture
	 *            商品图片
	 * @param title
	 *            商品标题
	 * @param mTypeName
	 *            商品类型
	 */
	private void jumpToDetial(String mUrl, String mItemId, String mItemTypeId,
			double mCommeditysPrices, String picture, String title,
			String mTypeName) {
		Intent intent = new Intent(this, ShoppingmallDetialActivity.class);
		intent.putExtra("URL", mUrl);
		intent.putExtra("itemid", mItemId);
		intent.putExtra("itemtypeid", mItemTypeId);
		// Price is sent as text, in the same "99.0" form shown on the card.
		intent.putExtra("price", String.valueOf(mCommeditysPrices));
		intent.putExtra("picture", picture);
		intent.putExtra("title", title);
		intent.putExtra("type", mTypeName);
		startActivity(intent);
	}

	/**
	 * 添加条目布局
	 * 
	 * @param mShopLayout
	 *            平铺容器
	 * @param mLayoutBackGround
	 *            条目背景
	 * @param mShopList
	 *            商品信息
	 * @param mShopTitle
	 *            商品分类（标题）
	 * @param mAbowLayout
	 *            容器上方标题的ID
	 */
	private void addLayout(RelativeLayout mShopLayout, int mLayoutBackGround,
			ArrayList<ShoppingMallModel> mShopList, TextView mShopTitle,
			int mAbowLayout) {
		// Resets the column so each row starts at the left slot.
		INDEX = 1;

		// An empty list leaves the container empty and the title text unchanged.
		if (mShopList.size() == 0) {
			return;
		} else {
			for (int i = 0; i < mShopList.size(); i++) {
				String mUrl = mShopList.get(i).getUrl();// 商品详情页连接

				String mCommeditysNames = mShopList.get(i).getTitle();
				double mCommeditysPrices = mShopList.get(i).getPrice();
				String mPictureUrl = mShopList.get(i).getPics().get(0);
				String mItemId = mShopList.get(i).getId();
				String mItemTypeId = mShopList.get(i).getTypeid();
				String mItemTypeName = mShopList.get(i).getTypename();
				mShopTitle1 = (TextView) findViewById(R.id.act_shoppingmall_index_shop1_title);
				// Set from every item, so the row title ends up as the last item's type name.
				mShopTitle.setText(mItemTypeName);
				// 容器置于标题下方
				RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				mParamsCommedityItem.addRule(RelativeLayout.BELOW,
						mAbowLayout);
				mParamsCommedityItem.setMargins(30, 20, 20, 10);
				// Replaces the fixed height from setItemLayoutHigh with wrap-content once the row
				// has at least one item.
				mShopLayout.setLayoutParams(mParamsCommedityItem);

				RelativeLayout mCommedityLayouts = createView(
						mCommeditysNames, mCommeditysPrices, mUrl,
						mPictureUrl, mItemId, mItemTypeId, mItemTypeName);
				// The row's background drawable goes on each card rather than on the container.
				mCommedityLayouts.setBackgroundResource(mLayoutBackGround);
				mShopLayout.addView(mCommedityLayouts);
				INDEX++;
			}
		}
	}

	/**
	 * 设置广告标题
	 */
	private void setAddTitle(int mCurrentPage) {
		// Skips the update until some data has been loaded; callers pass an index already reduced
		// modulo the banner count.
		if (mShoppingMallDto != null) {
			String mAddTitle = mShoppingMallDto
					.getmShoppingMallBannerModelList().get(mCurrentPage)
					.getTitle();
			mAddText.setText(mAddTitle);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// The view id selects the action; ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.act_shoppingmall_index_back:
			finish();
			break;
		case R.id.act_shoppingmall_index_shop1_showall:
			// Each show-all button passes its row's title text, which addLayout set from the
			// items' type names.
			String title1 = mShopTitle1.getText().toString();
			intent = new Intent(this, ShoppingmallShowAllActivity.class);
			intent.putExtra("title", title1);
			startActivity(intent);
			break;
		case R.id.act_shoppingmall_index_shop2_showall:
			String title2 = mShopTitle2.getText().toString();
			intent = new Intent(this, ShoppingmallShowAllActivity.class);
			intent.putExtra("title", title2);
			startActivity(intent);
			break;
		case R.id.act_shoppingmall_index_shop3_showall:
			String title3 = mShopTitle3.getText().toString();
			intent = new Intent(this, ShoppingmallShowAllActivity.class);
			intent.putExtra("title", title3);
			startActivity(intent);
			break;
		case R.id.act_shoppingmall_index_shop4_showall:
			String title4 = mShopTitle4.getText().toString();
			intent = new Intent(this, ShoppingmallShowAllActivity.class);
			intent.putExtra("title", title4);
			startActivity(intent);
			break;
		case R.id.act_shoppingmall_index_shop5_showall:
			String title5 = mShopTitle5.getText().toString();
			intent = new Intent(this, ShoppingmallShowAllActivity.class);
			intent.putExtra("title", title5);
			startActivity(intent);
			break;
		case R.id.act_shoppingmall_index_tab:
			// Opens the favorites screen with no extras.
			intent = new Intent(this, ShoppingmallMyFavoritActivity.class);
			startActivity(intent);
			break;
		}
	}

}
