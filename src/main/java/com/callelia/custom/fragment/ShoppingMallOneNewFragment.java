/*
 * Builds a shop index page: an auto-rotating banner pager with dot indicators, a column of
 * activity images, and a two-column grid of product tiles placed by top margins. Page content is
 * read from one cached object through applicationEx; init decides whether to show it at once, poll
 * for it every second on a Timer, or leave a reload to setUserVisibleHint. Timer threads never
 * touch views; they post Messages to Handlers made on the thread that runs the fragment callbacks.
 * Each rebuild first calls clearLayoutAndList, which also resets HIGH, the running offset that
 * addLayout and createView share. Tapping a banner, activity image or product picture opens the
 * detail activity with that item's fields as extras.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.R;
import com.callelia.fitness.ShoppingMallIndexNewActivity;
import com.callelia.fitness.ShoppingmallDetialNewActivity;
import com.callelia.fitness.ShoppingmallMyFavoritNewActivity;
import com.callelia.fitness.json.ShoppingMallBannerNewModel;
import com.callelia.fitness.json.ShoppingMallNewModel;
import com.callelia.fitness.json.shopping.ShoppingActivityNewDto;
import com.callelia.fitness.json.shopping.ShoppingMallIndexNewDto;
import com.callelia.fitness.json.shopping.ShoppingStoreNewDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.VerticalScrollView;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerNewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingMallOneNewFragment extends BaseFragment implements
		OnClickListener {
	/**
	 * Key under which the mall index object is checked and read; the immediate read, the polling
	 * timer and the visibility reload all use it.
	 */
	private static final String CACHEKEY_GETSHOPPINGINDEX = "http_mall-ws_callelia_com_ws_fit_mall_getdata_v32";
	private ShoppingMallIndexNewActivity activity;
	private Handler shoppingmallScrollViewHandler;
	private Handler mBannerScrollerHandler;
	private Timer mBannerScrollerTimer;
	/**
	 * Shared by two one-shot jobs: polling for the cache, and the scroll-to-top step in
	 * initCachData; each new Timer replaces the reference.
	 */
	private Timer mDataLoaderTimer;
	private ViewPager mViewPager;
	private ShoppingmallViewPagerNewAdapter mAdapter;
	private ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList;
	private ArrayList<ImageView> mBannerTabList;
	private ArrayList<View> mPageList;
	private VerticalScrollView scrollView;
	private ArrayList<ShoppingMallNewModel> mShopList1;
	private TextView mAddText;
	private TextView activityTitleText;
	private TextView recommendTitleText;
	private Drawable mDrawableBlue;
	private Drawable mDrawableWhite;
	private LinearLayout mBannerTabLayout;
	private RelativeLayout mShop1Layout;
	private LinearLayout activityLayout;
	private LayoutInflater mLit;
	private ShoppingMallIndexNewDto mShoppingMallDto;
	private Handler mDataLoadHandler;
	private Handler mDataLoadHandler1;
	private String typeid;
	private String type;
	/**
	 * Column for the next product tile: 1 places it left, 2 right; addLayout toggles it and
	 * createView reads it.
	 */
	private int INDEX = 1;
	/**
	 * Top margin in pixels for the current tile row; it grows only after a right-hand tile, and
	 * clearLayoutAndList sets it back to 0.
	 */
	private int HIGH = 0;
	private int LAYOUT_BACKGROUND_WHITE = R.drawable.shoppingmall_index_bg_white;	
	/**
	 * Message code the banner timer sends to advance the pager.
	 */
	private final int PAGE_SCROLL = 0;
	private boolean isTimerCache = true;//定时器默认是开启缓存的
	private boolean isLoadCache = false;//初始化是否已经加载过缓存
	
	/**
	 * 活动图片的Options
	 */
	protected DisplayImageOptions activityloadOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.activity_banner_ic_empty) // 设置图片在下载期间显示的图片
	.showImageForEmptyUri(R.drawable.activity_banner_ic_empty)//设置图片Uri为空或是错误的时候显示的图片
	.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
	.cacheOnDisc(true)//设置下载的图片是否缓存在sd卡中
	.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	.cacheInMemory(true)
	.build();
	
	/**
	 * 商品图片的Options
	 */
	protected DisplayImageOptions itemloadOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.shop_ic_empty)//设置图片在加载时显示的图片
	.showImageForEmptyUri(R.drawable.shop_ic_empty)//设置图片Uri为空或是错误的时候显示的图片
	.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
	.cacheOnDisc(true)//设置下载的图片是否缓存在sd卡中
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
	.build();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_shoppingmall_index_one_new,
				container, false);
		// Dot images: blue marks the banner being shown, white the others, in createBannerTab and
		// onPageSelected.
		mDrawableBlue = getResources().getDrawable(
				R.drawable.shoppingmall_index_round1);
		mDrawableWhite = getResources().getDrawable(
				R.drawable.shoppingmall_index_round2);

		// Order matters: the lists exist before anything is added to them, views are found before
		// they are filled, the banner handler exists before pageScroll starts the timer that posts
		// to it, and init may fill the page at once.
		initShoppingMallList();
		initView();
		createHandler();
		listenerRegister();
		pageScroll();
		init();
		return mView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a ShoppingMallIndexNewActivity, otherwise this cast throws
		// ClassCastException.
		activity = (ShoppingMallIndexNewActivity) this.getActivity();
		Bundle bundle = getArguments();
		// Arguments are optional; without them typeid and type stay null and go into the product
		// extras as null.
		if (bundle != null) {
			typeid = bundle.getString("typeid");
			type = bundle.getString("type");
		}
		
		// Each new instance starts in the mode where init reads or polls for the cache.
		isTimerCache = true;
		isLoadCache = false;
	}

	public void onResume() {
		super.onResume();
		// Umeng page timing; onPageStart and onResume here pair with onPageEnd and onPause below.
		MobclickAgent.onPageStart("商城首页");
		MobclickAgent.onResume(activity);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商城首页");
	    MobclickAgent.onPause(activity);
	}

	@Override
	public void onDestroyView() {
		// The banner timer's task posts to a handler that moves mViewPager, so it is stopped
		// together with the view.
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// Reloads only if data was shown before (isTimerCache false), init ran again afterwards
		// (isLoadCache true), and the page is now becoming visible.
		if(!isTimerCache && isLoadCache && isVisibleToUser){
			// Replaces the handler from initDataLoader; it is bound to the thread that calls this
			// method.
			mDataLoadHandler = new Handler() {
				public void handleMessage(Message msg) {
					ShoppingMallIndexNewDto dto = (ShoppingMallIndexNewDto) msg.obj;
					// A cached result whose status is not OK leaves the page as it is.
					if (!dto.getResult().OK()) {
						return;
					}
					mShoppingMallDto = dto;
					
					// Without clearing, banner pages, dots and tiles would be added after the old
					// ones, and HIGH would keep growing from its last value.
					clearLayoutAndList();
					// 初始化banner图
					initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());
					if (mShoppingMallDto.getmShoppingMallActivityModselList() != null && mShoppingMallDto.getmShoppingMallActivityModselList().size() != 0) {
						initShoppingActivity(mShoppingMallDto.getmShoppingMallActivityModselList());
						activityTitleText.setVisibility(View.VISIBLE);
					} else {
						activityTitleText.setVisibility(View.GONE);
					}
					if (mShoppingMallDto.getmShopList1() != null && mShoppingMallDto.getmShopList1().size() != 0) {
						addLayout(mShop1Layout,
								LAYOUT_BACKGROUND_WHITE,
								mShoppingMallDto.getmShopList1(),
								mShoppingMallDto.getmShoppingMallStoreModselList());
						recommendTitleText.setVisibility(View.VISIBLE);
					} else {
						recommendTitleText.setVisibility(View.GONE);
					}
					// 显示横幅标题
					if (mShoppingMallDto.getmShoppingMallBannerModelList() != null && mShoppingMallDto.getmShoppingMallBannerModelList().size() != 0) {
						mAddText.setText(mShoppingMallDto.getmShoppingMallBannerModelList().get(0).getTitle());
					} else {
						mAddText.setText("");
					}
					// A new adapter over the refilled page list; the pager goes back to the first
					// page.
					mAdapter = new ShoppingmallViewPagerNewAdapter(mPageList);
					mViewPager.setAdapter(mAdapter);
					mViewPager.setCurrentItem(0);
				}
			};
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					try {
						// The cache is read on this worker thread after a 100 ms pause, and only
						// the result is handed to the handler for drawing.
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					// If nothing is cached, no message is sent and the page keeps its current
					// content.
					if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)){
						Message msg = new Message();
						msg.obj = applicationEx.readObject(CACHEKEY_GETSHOPPINGINDEX);
						mDataLoadHandler.sendMessage(msg);
					}
				}
			}).start();
			
		}
	}

	/**
	 * Made once per view; later loads clear and refill these lists instead of replacing them.
	 */
	private void initShoppingMallList() {
		mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerNewModel>();
		mShopList1 = new ArrayList<ShoppingMallNewModel>();
		mBannerTabList = new ArrayList<ImageView>();
		mPageList = new ArrayList<View>();
	}
	
	/**
	 * Empties the model and view lists, removes every banner dot, tile and activity image, and
	 * resets HIGH so the first product row starts at the top.
	 */
	private void clearLayoutAndList(){
		//清除list以释放内存
		mShoppingMallBannerModelList.clear();
		mPageList.clear();
		mBannerTabList.clear();
		mShopList1.clear();
		//清除显示的商品信息
		mBannerTabLayout.removeAllViews();
		mShop1Layout.removeAllViews();
		activityLayout.removeAllViews();
		HIGH = 0;
	}

	/**
	 * When the cache is already present it is applied at once. Otherwise it is looked for each second
	 * and read through the handler once it is there. Once data has been shown, isTimerCache turns false,
	 * and later calls only set isLoadCache so that setUserVisibleHint can reload when the page
	 * becomes visible.
	 */
	private void initDataLoader(){
		if (isTimerCache) {
			// Cache already there: draw now and leave polling mode.
			if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)){
				initCachData();
				isTimerCache = false;
			}else{
				// Runs on the thread that created it, so initCachData may touch views; the timer
				// thread only signals.
				mDataLoadHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						initCachData();
						isTimerCache = false;
					}
				};

				TimerTask mTimerTask = new TimerTask() {
					@Override
					public void run() {
						// Until the activity has saved the mall data, the 1000 ms period looks for
						// it again; then the task cancels its own timer, so the cache is read once.
						if (!applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
							return;
						}
						// A TimerTask may cancel its own Timer; this is done before signalling so
						// the handler runs once.
						mDataLoaderTimer.cancel();
						mDataLoaderTimer = null;
						// 延时后发送一个Message去读取缓存并更新数据
						Message message = new Message();
						mDataLoadHandler.sendMessage(message);
					}
				};
				// First check after 1000 ms, then every 1000 ms until the cache appears.
				mDataLoaderTimer = new Timer();
				mDataLoaderTimer.schedule(mTimerTask, 1000, 1000);
			}
		}else{
			// Data is already on screen; this only lets setUserVisibleHint reload the next time
			// the page becomes visible.
			isLoadCache = true;
		}
	}
	
	/**
	 * Checks and reads the cache itself, rebuilds banner, activities and products, then scrolls to
	 * the top one second later. Callers set isTimerCache to false after it returns, even when the
	 * status was not OK and nothing was drawn.
	 */
	private void initCachData(){
		if (applicationEx
				.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
			ShoppingMallIndexNewDto dto = (ShoppingMallIndexNewDto) applicationEx
					.readObject(CACHEKEY_GETSHOPPINGINDEX);
			
			if (dto.getResult().OK()) {
				mShoppingMallDto = dto;
					
				clearLayoutAndList();
				
				// 初始化banner图
				initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());
				if (mShoppingMallDto
						.getmShoppingMallActivityModselList() != null && mShoppingMallDto
						.getmShoppingMallActivityModselList().size() != 0) {
					initShoppingActivity(mShoppingMallDto
							.getmShoppingMallActivityModselList());
					activityTitleText.setVisibility(View.VISIBLE);
				} else {
					activityTitleText.setVisibility(View.GONE);
				}
				// 显示横幅标题
				if (mShoppingMallDto.getmShoppingMallBannerModelList() != null
						&& mShoppingMallDto.getmShoppingMallBannerModelList().size() != 0) {
					mAddText.setText(mShoppingMallDto
							.getmShoppingMallBannerModelList().get(0).getTitle());
				} else {
					mAddText.setText("");
				}
				// The adapter is rebuilt over the pages initBanner just added, starting at page 0.
				mAdapter = new ShoppingmallViewPagerNewAdapter(
						mPageList);
				mViewPager.setAdapter(mAdapter);
				mViewPager.setCurrentItem(0);
				
				if (mShoppingMallDto.getmShopList1() != null
						&& mShoppingMallDto.getmShopList1().size() != 0) {
					addLayout(mShop1Layout,
							LAYOUT_BACKGROUND_WHITE,
							mShoppingMallDto.getmShopList1(),
							mShoppingMallDto
									.getmShoppingMallStoreModselList());
					recommendTitleText.setVisibility(View.VISIBLE);
				} else {
					recommendTitleText.setVisibility(View.GONE);
				}
				// Posts scrollTo(0, 0) to the scroll view's thread one second after the rebuild,
				// then cancels its own timer, so it runs once.
				TimerTask mTimerTask = new TimerTask() {
					@Override
					public void run() {
						scrollView.post(new Runnable() {
							@Override
							public void run() {
								scrollView.scrollTo(0, 0);
							}
						});
						mDataLoaderTimer.cancel();
					}
				};
				// The polling timer, if any, was already cancelled and nulled by its own task, so
				// replacing the reference here leaves no timer running.
				mDataLoaderTimer = new Timer();
				mDataLoaderTimer.schedule(mTimerTask, 1000, 1000);

			}
		}
	}

	/**
	 * 加载商品图片
	 * 
	 * @param imageView
	 * @param imageUrl
	 */
	private void loadAddImage(ImageView imageView, String imageUrl) {
		// Product pictures use itemloadOptions: shop_ic_empty placeholder, RGB_565, disk cache,
		// scaled by sampling.
		super.imageLoader.displayImage(imageUrl, imageView, itemloadOptions);
	}

	/**
	 * 加载Banner图片
	 * 
	 * @param imageView
	 * @param imageUrl
	 */
	private void loadBannerImage(ImageView imageView, String imageUrl) {
		// Banner and activity pictures use activityloadOptions: stretched to the view, RGB_565,
		// cached on disk and in memory.
		super.imageLoader.displayImage(imageUrl, imageView, activityloadOptions);
	}

	/**
	 * 设置向服务器发送请求，以更新商城首页信息
	 * 
	 * @param handler
	 */
	private void loadShoppingMallScrollViewData(Handler handler) {
		// Last update time from appConfig, 0 when the value is missing or empty; a non-numeric
		// value makes parseLong throw NumberFormatException. It is sent with typeid to
		// getMallDataNew.
		long time = 0;
		String timeString = appConfig.get("shopping_maill_index_time");
		if (!StringUtils.isEmpty(timeString)) {
			time = Long.parseLong(timeString);
		}
		this.applicationEx
				.getMallDataNew(activity, handler, typeid, time);
	}

	private void createHandler() {
		mBannerScrollerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PAGE_SCROLL:
					// Advances one page and wraps from the last page to the first: with 4 pages,
					// item 3 goes to 0.
					if (mViewPager.getCurrentItem() == mPageList.size() - 1) {
						mViewPager.setCurrentItem(0);
					} else {
						mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	private void pageScroll() {
		// Cancels any running timer first so only one auto-scroll timer posts at a time; since
		// onPageSelected calls this on every selection, each page change restarts the 3 s
		// countdown.
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread; the handler moves the pager on the main thread.
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}
		};
		mBannerScrollerTimer = new Timer();
		// 每3秒自动切换一次banner
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.act_shoppingmall_viewpager);
		mAddText = (TextView) findViewById(R.id.act_shoppingmall_index_viewpagername);
		activityTitleText = (TextView) findViewById(R.id.act_shoppingmall_index_activity_title);
		recommendTitleText = (TextView) findViewById(R.id.act_shoppingmall_index_recommed_title);
		mBannerTabLayout = (LinearLayout) findViewById(R.id.act_shoppingmall_index_page_tab_layout);
		mShop1Layout = (RelativeLayout) findViewById(R.id.act_shoppingmall_index_shop1_layout);
		activityLayout = (LinearLayout) findViewById(R.id.act_shoppingmall_index_activity);
		scrollView = (VerticalScrollView) findViewById(R.id.shoppingmall_index_scrollview);

	}

	/**
	 * Adds one full-width image, 200 px high with 15 px side margins, per activity. An activity
	 * with an empty picture URL gets a click listener but is not added to the layout. A click
	 * opens the detail page with fromActivity "true" and the activity's URL.
	 */
	private void initShoppingActivity(
			final ArrayList<ShoppingActivityNewDto> shoppingActivityList) {
		activityLayout.removeAllViews();
		for (int i = 0; i < shoppingActivityList.size(); i++) {
			ImageView mImageView = new ImageView(activity);
			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					200);
			mParam.setMargins(15, 0, 15, 0);
			mImageView.setLayoutParams(mParam);

			String picUrl = shoppingActivityList.get(i).getPic();
			final String url = shoppingActivityList.get(i).getUrl();
			if (picUrl.length() > 0) {
				loadBannerImage(mImageView, picUrl);
				activityLayout.addView(mImageView);

			}
			mImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							ShoppingmallDetialNewActivity.class);
					intent.putExtra("fromActivity", "true");
					intent.putExtra("URL", url);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * For each banner adds one page, from picture index 2, and one dot, so each banner needs at
	 * least three pictures. With exactly two banners, both pages are added again, giving four
	 * pages over two dots; page index modulo the banner count maps a page back to its banner, so
	 * page 3 shows banner 3 % 2 = 1.
	 */
	private void initBanner(ArrayList<ShoppingMallBannerNewModel> mallBannerList) {
		mLit = LayoutInflater.from(activity);
		if (mallBannerList != null) {

			for (int i = 0; i < mallBannerList.size(); i++) {
				initBannerView(mallBannerList.get(i).getPics().get(2));
				createBannerTab();
			}
			if (mallBannerList.size() == 2) {
				initBannerView(mallBannerList.get(0).getPics().get(2));
				initBannerView(mallBannerList.get(1).getPics().get(2));		
			}
		}
	}

	/**
	 * Inflates one banner page, loads its picture and appends it to mPageList, which the next
	 * adapter is built on.
	 */
	private void initBannerView(String mBannerPicUrl) {
		View mBannerView = mLit.inflate(R.layout.shoppingmall_index_page1,
				null);
		// 大图
		ImageView mBannerImage = (ImageView) mBannerView
				.findViewById(R.id.page1image);
		loadBannerImage(mBannerImage, mBannerPicUrl);

		mPageList.add(mBannerView);
		mBannerImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int mCurrentPage = 0;
				mCurrentPage = mViewPager.getCurrentItem();
				// Pages repeat banners when there are two, so the pager index is reduced to a
				// banner index: page 2 of four with two banners gives 2 % 2 = 0.
				mCurrentPage = mCurrentPage
						% mShoppingMallDto
								.getmShoppingMallBannerModelList().size();

				String mUrl = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getUrl();
				String mItemId = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getId();
				String mTypeId = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getTypeid();
				double mPrice = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getPrice();
				String mPicture = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getPics().get(0);
				String mName = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getTitle();
				String mTypeName = mShoppingMallDto
						.getmShoppingMallBannerModelList().get(mCurrentPage)
						.getType();
				// The price double is passed as a string; the first picture, not the banner
				// picture at index 2, goes to the detail page.
				jumpToDetial(mUrl, mItemId, mTypeId, String.valueOf(mPrice),
						mPicture, mName, mTypeName);
			}
		});
	}

	/**
	 * Every dot has the round1 background; the first keeps only that, and each later one gets the
	 * white image drawn over it. Margins are 20 px left and 10 px top.
	 */
	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(activity);
		mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
		if (mBannerTabList.size() != 0)
			mBannerTab.setImageDrawable(mDrawableWhite);
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		mBannerTabLayout.addView(mBannerTab);
	}

	/**
	 * 监听注册函数
	 */
	private void listenerRegister() {
		mViewPager.setOnPageChangeListener(mPageChangeListener);
	}

	/**
	 * Extras the detail activity receives; price arrives here already as a string, so
	 * String.valueOf leaves it unchanged.
	 */
	private void jumpToDetial(String mUrl, String mItemId, String mItemTypeId,
			String mPrice, String mPicture, String mName, String mTypeName) {
		Intent intent = new Intent(activity,
				ShoppingmallDetialNewActivity.class);
		intent.putExtra("URL", mUrl);
		intent.putExtra("itemid", mItemId);
		intent.putExtra("itemtypeid", mItemTypeId);
		intent.putExtra("price", String.valueOf(mPrice));
		intent.putExtra("picture", mPicture);
		intent.putExtra("title", mName);
		intent.putExtra("type", mTypeName);
		startActivity(intent);
	}

	/**
	 * 页卡切换监听
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageSelected(int arg0) {
			int mCurrentPage = 0;

			// Every selection stops the auto-scroll timer; it is started again unless there is
			// exactly one banner.
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}
			mBannerScrollerTimer = null;
			if (mShoppingMallDto.getmShoppingMallBannerModelList().size() != 1) {
				pageScroll();
			}
			mCurrentPage = arg0;
			// Maps the page to a banner index; the zero case avoids a division by zero, and with
			// two banners over four pages, page 3 maps to banner 1.
			if (mShoppingMallDto.getmShoppingMallBannerModelList().size() == 0) {
				mCurrentPage = 0;
			} else {
				mCurrentPage = mCurrentPage
						% mShoppingMallDto
								.getmShoppingMallBannerModelList().size();
			}

			// Marks the dot for the current banner blue and the rest white, and shows that
			// banner's title.
			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage)
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
				else
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				setAddTitle(mCurrentPage);
			}
		}
	};

	/**
	 * The position must be a valid index into the banner list; nothing changes before any data has
	 * been loaded.
	 */
	private void setAddTitle(int position) {
		if (mShoppingMallDto != null) {
			String mAddTitle = mShoppingMallDto
					.getmShoppingMallBannerModelList().get(position).getTitle();
			mAddText.setText(mAddTitle);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the favourites screen.
		case R.id.act_shoppingmall_index_tab:
			Intent intent6 = new Intent(activity,
					ShoppingmallMyFavoritNewActivity.class);
			startActivity(intent6);

			break;
		}
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {
		if(ApplicationEx.isRefreshShoppingIndex){
			ApplicationEx.isRefreshShoppingIndex = false;
			isTimerCache = true;
		}
		initDataLoader();
	}

	/**
	 * 在布局中添加商品
	 * 
	 * @param mShopLayout
	 *            布局
	 * @param mLayoutBackGround
	 *            背景
	 * @param mShopList
	 *            商品列表
	 */
	private void addLayout(RelativeLayout mShopLayout, int mLayoutBackGround,
			ArrayList<ShoppingMallNewModel> mShopList,
			ArrayList<ShoppingStoreNewDto> mStoreList) {
		// Starts in the left column; tiles then alternate left and right, two per row.
		INDEX = 1;
		if (mShopList.size() != 0) {
			for (int i = 0; i < mShopList.size(); i++) {
				final String mUrl = mShopList.get(i).getUrl();
				final String mCommeditysNames = mShopList.get(i).getName();
				final String mCommeditysPrices = mShopList.get(i).getPrice();
				final String mPictureUrl = mShopList.get(i).getPics().get(0);
				final String mItemId = mShopList.get(i).getId();
				// Tiles use the fragment's typeid; view and store counts start at "0" and are
				// replaced in createView when the store list has an entry for the item.
				final String mItemTypeId = typeid;

				final String view = "0";
				final String store = "0";

				RelativeLayout mCommedityLayouts = createView(
						mCommeditysNames, mCommeditysPrices, mUrl,
						mPictureUrl, mItemId, mItemTypeId, view, store,
						mStoreList);

				mCommedityLayouts.setBackgroundResource(mLayoutBackGround);
				mCommedityLayouts.setGravity(Gravity.CENTER_HORIZONTAL);
				mShopLayout.addView(mCommedityLayouts);

				// 左右布局切换
				if (INDEX == 2) {
					INDEX = 1;
				} else
					INDEX++;
			}
		}
	}

	/**
	 * Builds one product tile: sizes it to half the screen, loads its picture, fills in name,
	 * price and counts, then places it by INDEX and HIGH.
	 */
	@SuppressWarnings("deprecation")
	private RelativeLayout createView(final String mCommeditysNames,
			final String mCommeditysPrices, final String mUrl,
			final String mPictureUrl, final String mItemId,
			final String mItemTypeId, String viewNum, String storeNum,
			ArrayList<ShoppingStoreNewDto> mStoreList) {
		LayoutInflater mLits = LayoutInflater.from(mActivity);

		View view = mLits.inflate(
				R.layout.view_shoppingmall_commedity_item_new, null);
		RelativeLayout mCommedityLayouts = (RelativeLayout) view
				.findViewById(R.id.view_shoppingmall_commedity_item_layout);

		RelativeLayout mCommedityLayouts1 = (RelativeLayout) view
				.findViewById(R.id.view_shoppingmall_commedity_item_layout1);
		
		ImageView mCommedityPicture = (ImageView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_picture);
		TextView mCommedityName = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_name);
		TextView mCommedityPrice = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_price);
		TextView mCommedityFav = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_fav);
		TextView mCommeditySee = (TextView) view
				.findViewById(R.id.view_shoppingmall_commedity_item_see);

		RelativeLayout mCommedityBottomLayouts = (RelativeLayout) view
				.findViewById(R.id.act_shoppingmall_item_bottom);

		DisplayMetrics metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;

		android.widget.RelativeLayout.LayoutParams mParamsCommedityItem = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Column width: half the screen minus 35 px, e.g. 1080 px wide gives 540 - 35 = 505 px for
		// the bottom bar, inner layout, picture and name.
		int mWidth = width / 2 - 35;
		ViewGroup.LayoutParams mViewParams = mCommedityBottomLayouts
				.getLayoutParams();
		mViewParams.width = mWidth;
		mCommedityBottomLayouts.setLayoutParams(mViewParams);

		ViewGroup.LayoutParams mViewParams1 = mCommedityLayouts1
				.getLayoutParams();
		mViewParams1.width = mWidth;
		mCommedityLayouts1
				.setLayoutParams(mViewParams1);

		ViewGroup.LayoutParams mImageParams = mCommedityPicture
				.getLayoutParams();
		mImageParams.width = mWidth;
		mCommedityPicture.setLayoutParams(mImageParams);

		ViewGroup.LayoutParams mTextParams = mCommedityName.getLayoutParams();
		mTextParams.width = mWidth;
		mCommedityName.setLayoutParams(mTextParams);
		mCommedityPicture.setImageResource(R.drawable.ic_empty);
		loadAddImage(mCommedityPicture, mPictureUrl);
		mCommedityName.setGravity(Gravity.CENTER);
		mCommedityName.setText(mCommeditysNames);
		mCommedityPrice.setText("¥ " + mCommeditysPrices);

		// Finds the store entry with this item id; if several match, the last one wins. A negative
		// store number is shown as "0", and a non-numeric one makes Float.valueOf throw
		// NumberFormatException.
		for (int j = 0; j < mStoreList.size(); j++) {
			if (mItemId.equals(mStoreList.get(j).getItemid())) {
				if (Float.valueOf(mStoreList.get(j).getStorenumber()) >= 0)
					storeNum = mStoreList.get(j).getStorenumber();
				else
					storeNum = "0";
				viewNum = mStoreList.get(j).getViewnumber();
			}
		}
		mCommedityFav.setText("" + storeNum);
		mCommeditySee.setText("" + viewNum);
		mCommedityLayouts.setLayoutParams(mParamsCommedityItem);

		// Measured with no size limits so the tile's height is known now, before layout, because
		// HIGH is advanced from it.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// 遍历去测量每个组成项的大小
		mCommedityLayouts.measure(w, h);

		int height = mCommedityLayouts.getMeasuredHeight();

		// 定位商品的位置
		switch (INDEX) {
		case 1:// 左
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			break;
		case 2:// 右
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			HIGH = HIGH + height + 20;
			break;
		}

		mCommedityLayouts.setLayoutParams(mParamsCommedityItem);

		// The click uses the fragment's typeid and type for every tile, together with this item's
		// own URL, id, price, picture and name.
		mCommedityPicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpToDetial(mUrl, mItemId, typeid, mCommeditysPrices,
						mPictureUrl, mCommeditysNames, type);

			}
		});
		return mCommedityLayouts;
	}
}
