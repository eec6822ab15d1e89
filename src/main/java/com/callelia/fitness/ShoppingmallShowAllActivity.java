/*
 * Builds a shopping mall category page from a ShoppingMallShowAllDto: a swipeable banner ViewPager
 * with dot indicators, and a three-column grid of product tiles laid out by hand in a
 * RelativeLayout. onCreate reads the "title" extra as the category and binds the views. A one-shot
 * 35 ms timer then posts to a main-thread Handler, which first draws any cached DTO and then
 * starts a network fetch. On an OK result, the fetch handler clears the old views, caches the new
 * DTO and rebuilds everything. Banner auto-advance uses a Timer whose ticks are posted to a
 * Handler and restarted on each page selection, and tapping a banner or tile opens
 * ShoppingmallDetialActivity with that item's extras.
 */
package com.callelia.fitness;

import com.callelia.fitness.ui.find.mall.paymall.ShoppingmallMyFavoritActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallBannerVO;
import com.callelia.fitness.json.ShoppingMallModel;
import com.callelia.fitness.json.shopping.ShoppingMallShowAllDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingmallShowAllActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Prefix of the cache key; "_" plus Type is appended so each category is cached under its own
	 * entry.
	 */
	private static final String CACHEKEY_GETSHOPPINGSHOWALL="http_mall-ws_callelia_com_ws_fit_mall_getdata";

	private ViewPager mViewPager;
	private ArrayList<View> mPageLists;
	private ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList;
	private ArrayList<ShoppingMallModel> mShopList;
	private ShoppingMallShowAllDto mShoppingMallShowAllDto;
	private RelativeLayout mCommedityLayout;
    private LinearLayout mBannerTabLayout;
    private TextView mShowAllTitle;
    private ImageButton mBack;
    private TextView mBannerName;
    private TextView mMyFavorite;
    private ArrayList<ImageView> mBannerTabList;
	private Drawable mDrawableBlue;
	private Drawable mDrawableWhite;
	/**
	 * Category title taken from the intent's "title" extra; it is shown as the page title, forms
	 * part of the cache key and is sent with the data request.
	 */
	private String Type;
	private int mViewHight;
	
	String test;
	
	/**
	 * Column (1, 2 or 3) the next product tile goes into; createView reads it and the callers
	 * advance it after each tile, wrapping from 3 back to 1.
	 */
	int INDEX = 1;// 判断是否在一行输入三个商品
	/**
	 * Top margin in pixels of the current tile row; it grows only after a tile is placed in column
	 * 3.
	 */
	int HIGH = 40;// 存放轮播图和图片之间的距离
	
	/**
	 * Receives PAGE_SCROLL messages posted from the timer thread so the ViewPager is advanced on
	 * the main thread.
	 */
	private Handler mBannerScrollerHandler;
	private final int PAGE_SCROLL = 0;
	private Timer mBannerScrollerTimer;

	/** 加载数据结果处理 */
	private Handler mDataLoadHandler;
	
	// 页面初始化的数据加载
	private Timer mDataLoaderTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getExtra must run before initView because initView writes Type into the title view; the
		// data loader fires through a main-thread Handler, so it cannot run before onCreate
		// returns and createHandler and listenerRegister have finished.
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_shoppingmall_showall);
		mDrawableBlue = getResources().getDrawable(R.drawable.shoppingmall_index_round1);
		mDrawableWhite = getResources().getDrawable(R.drawable.shoppingmall_index_round2);
		getExtra();
		initList();
		initView();
		//加载滑动页面初始化的数据
		initDataLoader();
		
		createHandler();
		listenerRegister();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商城种类商品显示页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商城种类商品显示页"); // 保证 onPageEnd 在 onPause 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Cancels the auto-scroll timer and drops any queued PAGE_SCROLL so the pager is not
		// advanced after the activity is destroyed.
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
		super.onDestroy();
	}

	private void initList() {
		mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerVO>();
		mShopList = new ArrayList<ShoppingMallModel>();
		mBannerTabList = new ArrayList<ImageView>();
		mPageLists = new ArrayList<View>();

	}

	/**
	 * Resets the grid counters and clears all views and lists before fresh data is drawn; without
	 * the reset, new tiles would continue from the old column and row offset.
	 */
	private void removeOldData() {

		INDEX = 1;// 判断是否在一行输入三个商品
		HIGH = 40;// 存放轮播图和图片之间的距离

		mCommedityLayout.removeAllViews();
		mBannerTabLayout.removeAllViews();
		
		mShoppingMallBannerModelList.clear();
		mShopList.clear();
		mBannerTabList.clear();
		mPageLists.clear();

	}

	private void initView() {
        
	    mViewPager = (ViewPager) findViewById(R.id.act_shoppingmall_showall_viewpager);
	    
	    mBack = (ImageButton) findViewById(R.id.act_shoppingmall_showall_back);
	    mShowAllTitle = (TextView) findViewById(R.id.act_shoppingmall_showall_malltitle);
	    mMyFavorite = (TextView) findViewById(R.id.act_shoppingmall_showall_tab);
        
	    mBannerName = (TextView) findViewById(R.id.act_shoppingmall_showall_viewpagername);
	    mCommedityLayout = (RelativeLayout) findViewById(R.id.act_shoppingmall_showall_commedity_layout);
	    mBannerTabLayout = (LinearLayout) findViewById(R.id.act_shoppingmall_showall_page_tab_layout);

	    setText(Type);
	}

	private void getExtra() {
	    Type = this.getIntent().getStringExtra("title");
	}
	
	/**
	 * 初始化数据加载器(滑动的时候)
	 */
	private void initDataLoader() {
		// Runs once on the main thread: draws the cached data, starts the network request, then
		// cancels and clears the one-shot timer.
		mDataLoadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				initCachData();
				loadShoppingMallScrollViewData(getShoppingMallScrollViewhandler());
				mDataLoaderTimer.cancel();
				mDataLoaderTimer = null;
				super.handleMessage(msg);
			}
		};
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				mDataLoadHandler.sendMessage(message);
			}
		};
		mDataLoaderTimer = new Timer();
		// Single run after 35 ms; the task only posts a message, so all view work happens in the
		// handler above.
		mDataLoaderTimer.schedule(timerTask, 35);
	}
	
	/**
	 * 加载缓存对象的数据
	 */
	private void initCachData(){
		// Only draws when a cache entry exists for this category and its stored result is OK; it
		// does not call removeOldData, since it runs once on the empty lists made in initList.
		if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL+"_"+Type)){
			   mShoppingMallShowAllDto = (ShoppingMallShowAllDto) applicationEx.readObject(CACHEKEY_GETSHOPPINGSHOWALL+"_"+Type);
			   if(mShoppingMallShowAllDto.getResult().OK()){
					mShoppingMallBannerModelList = mShoppingMallShowAllDto.getmShoppingMallBannerModelList();
				   mShopList = mShoppingMallShowAllDto.getmShopList();
				   
				   // Expects the banner list to be non-empty; the first banner's title is shown
				   // until a page is selected.
				   mBannerName.setText(mShoppingMallBannerModelList.get(0).getTitle());
				   
				   initBanner(mShoppingMallShowAllDto.getmShoppingMallBannerModelList());
				   
				   // The pager starts at item banner count times 1000, so the current banner is
				   // item modulo count; for example, with 3 banners it starts at item 3000, and
				   // 3000 % 3 = 0 is the first banner.
				   ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageLists);
				   mViewPager.setAdapter(mAdapter);
				   
				   //循环滚动
				   mViewPager.setCurrentItem(mShoppingMallBannerModelList.size()*1000);
				   
				   // 动态加载商品条目
					 if(mShopList.size()!=0){
						 for(ShoppingMallModel mShoppingMallModel:mShopList){
							 // Items without pictures are skipped and do not advance INDEX, so
							 // they leave no gap in the grid.
							 if(mShoppingMallModel.getPics().size()!=0){
								 createView(mShoppingMallModel.getTitle(),mShoppingMallModel.getPrice()+"",mShoppingMallModel.getUrl(),mShoppingMallModel.getPics().get(0),mShoppingMallModel.getId(),mShoppingMallModel.getTypeid());
								 if(INDEX!=3){
								INDEX++;
							}else{
								INDEX = 1;
							}
							}	
						 }
					 }
					} 
		}
	}
	
	private void setText(String title){
	    mShowAllTitle.setText(title);

	}
	
	private void listenerRegister() {
	    mBack.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(mPageChangeListener);
		mMyFavorite.setOnClickListener(this);
	}

	private void loadShoppingMallScrollViewData(Handler handler) {
		// Last update time read from config; an empty value becomes 0, and a non-numeric value
		// would throw from Long.parseLong.
		String timeString = appConfig.get("shopping_maill_index_time");
		long time = 0;
		if (StringUtils.isEmpty(timeString)) {
			time = 0;
		} else {
			time = Long.parseLong(timeString);
		}
		// The result arrives later as a Message on the handler built by
		// getShoppingMallScrollViewhandler.
		applicationEx.getMallData(this, handler, Type, time);
	}

	/**
	 * 初始化轮播图
	 * @param mallBannerList 导入的实体
	 */
	private void initBanner(ArrayList<ShoppingMallBannerVO> mallBannerList) {
		// Adds one page, using picture index 2, and one dot per banner, so each banner needs at
		// least three pictures. With exactly two banners, two duplicate pages are appended: there
		// are 4 pages but still 2 dots, and item modulo 2 keeps mapping pages to the right banner.
		String mBannerPicUrl = "";
		String mBannerPicUrl2 = "";
		for (int i = 0; i < mallBannerList.size(); i++) {
			mBannerPicUrl = mallBannerList.get(i).getPics().get(2);
			initBannerView(mBannerPicUrl);
			createBannerTab();
		}

		if (mallBannerList.size() == 2) {
			mBannerPicUrl = mallBannerList.get(0).getPics().get(2);
			mBannerPicUrl2 = mallBannerList.get(1).getPics().get(2);
			initBannerView(mBannerPicUrl);
			initBannerView(mBannerPicUrl2);
		}
	}

	private void initBannerView(String mBannerPicUrl) {
		View mBannerView = LayoutInflater.from(this).inflate(
				R.layout.shoppingmall_index_page1, null);
		// The click maps the pager's current item back to a banner with modulo banner count and
		// reads that banner's fields from the DTO. The type id comes from the DTO as a whole, not
		// from the banner.
		final ImageView mBannerImage = (ImageView) mBannerView.findViewById(R.id.page1image);
		loadBannerImage(mBannerImage, mBannerPicUrl);
		mPageLists.add(mBannerView);
		mBannerImage.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				int mCurrentPage = mViewPager.getCurrentItem() % mShoppingMallBannerModelList.size();
				String mUrl = mShoppingMallShowAllDto.getmShoppingMallBannerModelList().get(mCurrentPage).getUrl();
				String mItemId = mShoppingMallShowAllDto.getmShoppingMallBannerModelList().get(mCurrentPage).getId();
				String mTypeId = mShoppingMallShowAllDto.getmTypeId();
				double mPrice = mShoppingMallShowAllDto.getmShoppingMallBannerModelList().get(mCurrentPage).getPrice();
				String mPicture = mShoppingMallShowAllDto.getmShoppingMallBannerModelList().get(mCurrentPage).getPics().get(0);
				String mName = mShoppingMallShowAllDto.getmShoppingMallBannerModelList().get(mCurrentPage).getTitle();
				
				jumpToDetial(mUrl,mItemId,mTypeId,mPrice,mPicture,mName);
			}
			
		});

	}

	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(this);
		// Every dot gets the blue round as background; the first dot has no foreground image, so
		// it shows blue, while later dots are covered by the white drawable.
		mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);

		if (mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableWhite);
		}

		LayoutParams mBannerTabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		mBannerTabLayout.addView(mBannerTab);
	}

	private Handler getShoppingMallScrollViewhandler() {
		return new Handler() {
			public void handleMessage(Message msg) {
				// msg.obj is converted with toString and parsed; when the result is not OK nothing
				// is changed, so any cached content stays on screen.
				ShoppingMallShowAllDto dto = ShoppingMallShowAllDto.parse(msg.obj.toString());
				if(dto.getResult().OK()){
					mShoppingMallShowAllDto = dto;
					
					removeOldData();
					// The fresh DTO is saved under the category key so the next visit can draw it
					// before the network returns.
					applicationEx.saveObject(mShoppingMallShowAllDto, CACHEKEY_GETSHOPPINGSHOWALL+"_"+Type);
					mShoppingMallBannerModelList = mShoppingMallShowAllDto.getmShoppingMallBannerModelList();
					mShopList = mShoppingMallShowAllDto.getmShopList();
					
					mBannerName.setText(mShoppingMallBannerModelList.get(0).getTitle());
					
					initBanner(mShoppingMallShowAllDto.getmShoppingMallBannerModelList());
					
					ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageLists);
			        mViewPager.setAdapter(mAdapter);
			        
			        //循环滚动
			        mViewPager.setCurrentItem(mShoppingMallBannerModelList.size()*1000);
			        
			         // 动态加载商品条目
				  if(mShopList.size()!=0){
					 for(ShoppingMallModel mShoppingMallModel:mShopList){
						 if(mShoppingMallModel.getPics().size()!=0){
							 createView(mShoppingMallModel.getTitle(),mShoppingMallModel.getPrice()+"",mShoppingMallModel.getUrl(),mShoppingMallModel.getPics().get(0),mShoppingMallModel.getId(),mShoppingMallModel.getTypeid());
							if(INDEX!=3){
								INDEX++;
							}else{
								INDEX = 1;
							}
						 }	
					 }
				  }
				}    
			}
		};
	}

	
	private void createHandler(){
		// Each PAGE_SCROLL moves the pager one item forward, which in turn triggers
		// onPageSelected.
		mBannerScrollerHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PAGE_SCROLL:
					mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
					break;
				}

				super.handleMessage(msg);
			}
		};
	}
	
	private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

			// Every selection, swiped or automatic, cancels the timer and starts a new one, so a
			// manual swipe delays the next auto-advance by a full 3 seconds. With a single banner
			// no timer is started.
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}
			mBannerScrollerTimer = null;
			if(mShoppingMallBannerModelList.size()!=1){
				pageScroll();
			}
			int mCurrentPage = 0;
			if (mShoppingMallBannerModelList.size() == 0) {
				mCurrentPage = 0;
			} else {
				// Maps the virtual pager position to a banner index; for example, with 3 banners,
				// position 3001 gives index 1, so dot 1 turns blue and the others white.
				mCurrentPage = position % mShoppingMallBannerModelList.size();
			}

			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				}
				// Sets the banner caption to the title of the banner now shown.
				setAddTitle(mCurrentPage);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	
	private void loadAddImage(ImageView imageView, String imageUrl){
       // Product tiles use loadOptions, while banners use bannerloadOptions in the method below.
       imageLoader.displayImage(imageUrl, imageView, loadOptions);
    }
    
    private void loadBannerImage(ImageView imageView, String imageUrl){
       imageLoader.displayImage(imageUrl, imageView, bannerloadOptions);
    }

	/**
	 * 创建一个商品的方法，传入所需要的参数，创建完成后加入mCommedityLayout
	 * @param mCommeditysNames 商品的名字
	 * @param mCommeditysPrices 商品的价格
	 */
	@SuppressWarnings("deprecation")
	protected void createView(final String mCommeditysNames, final String mCommeditysPrices,final String mUrl,final String mPictureUrl,
			final String mItemId,final String mItemTypeId) {
		// Inflates one tile, sizes it to a third of the screen, positions it by INDEX and HIGH,
		// and attaches a click that opens the detail page.
		LayoutInflater mLits = LayoutInflater.from(this);
		View view = mLits.inflate(R.layout.view_shoppingmall_commedity_item, null);
		/**
		 * 定义控件
		 */
		RelativeLayout mCommedityLayouts = (RelativeLayout) view.findViewById(R.id.view_shoppingmall_commedity_item_layout);
		ImageView mCommedityPicture = (ImageView) view.findViewById(R.id.view_shoppingmall_commedity_item_picture);
		TextView mCommedityName = (TextView) view.findViewById(R.id.view_shoppingmall_commedity_item_name);
		TextView mCommedityPrice = (TextView) view.findViewById(R.id.view_shoppingmall_commedity_item_price);

		/**
		 * 获取适合手机长度的值，让商品的宽永远是三份
		 */
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		// Tile width is a third of the screen minus 40 px; on a 1080 px wide screen that is 360 -
		// 40 = 320 px, used for both sides of the square picture and for the name width.
		final int mWidth = width / 3 - 40;

		ViewGroup.LayoutParams mImageParams = mCommedityPicture.getLayoutParams();
		mImageParams.height = mWidth;
		mImageParams.width = mWidth;
		mCommedityPicture.setLayoutParams(mImageParams);

		ViewGroup.LayoutParams mTextParams = mCommedityName.getLayoutParams();
		mTextParams.width = mWidth;
		mCommedityName.setLayoutParams(mTextParams);
		
		loadAddImage(mCommedityPicture, mPictureUrl);

		/**
		 * 给控件赋值
		 */
		mCommedityName.setText(mCommeditysNames);
		mCommedityPrice.setText(mCommeditysPrices);

		/**
		 * 给布局规定父控件
		 */
		RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mCommedityLayouts.setLayoutParams(mParamsCommedityItem);

		/**
		 * 测量布局，取得每个布局的高度
		 */
		@SuppressLint("NewApi") int w = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
		@SuppressLint("NewApi") int h = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
		// Measured with UNSPECIFIED specs to get the tile's natural height before layout; only
		// this height is needed to place the next row.
		mCommedityLayouts.measure(w, h);

		int height = mCommedityLayouts.getMeasuredHeight();

		/**
		 * 设置商品展示控件的方位和距离上一行的距离
		 */
		switch (INDEX) {
		// Column 1 aligns left, column 2 centers and column 3 aligns right, all with the same top
		// margin HIGH. Only column 3 advances HIGH: with HIGH 40 and a 400 px tile, the next row
		// starts at 40 + 400 + 20 = 460.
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
			HIGH += height + 20;
			break;
		}

		mCommedityLayout.addView(mCommedityLayouts);
		mCommedityPicture.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The price is passed as the string it was displayed with, and "type" is read from
				// the current DTO at click time.
				Intent intent = new Intent(ShoppingmallShowAllActivity.this,ShoppingmallDetialActivity.class);
				intent.putExtra("URL", mUrl);
				intent.putExtra("itemid", mItemId);
				intent.putExtra("itemtypeid", mItemTypeId);
				intent.putExtra("price", mCommeditysPrices);
				intent.putExtra("picture", mPictureUrl);
				intent.putExtra("title", mCommeditysNames);
				intent.putExtra("type", mShoppingMallShowAllDto.getmType());
				startActivity(intent);
			}
			
		});

	}
	
	private void jumpToDetial(String mUrl,String mItemId,String mItemTypeId,double mPrice,String mPicture,String mName){
		Intent intent = new Intent(ShoppingmallShowAllActivity.this,ShoppingmallDetialActivity.class);
		intent.putExtra("URL", mUrl);
		intent.putExtra("itemid", mItemId);
		intent.putExtra("itemtypeid", mItemTypeId);
		// The price is converted to a String so this extra has the same type as the one sent by
		// product tiles.
		intent.putExtra("price", String.valueOf(mPrice));
		intent.putExtra("picture", mPicture);
		intent.putExtra("title", mName);
		intent.putExtra("type", mShoppingMallShowAllDto.getmType());
		startActivity(intent);
	}


	@Override
	public void onClick(View mView) {
		// The back button closes the page, and the favorites tab opens
		// ShoppingmallMyFavoritActivity.
		switch (mView.getId()) {
		case R.id.act_shoppingmall_showall_back:
			finish();
			break;
		case R.id.act_shoppingmall_showall_tab:
			Intent intent = new Intent(this,ShoppingmallMyFavoritActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	private void pageScroll() {
		// Runs on the timer thread, so it only posts PAGE_SCROLL rather than touching the pager
		// directly.
		TimerTask mTimerTask = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}
		};
		mBannerScrollerTimer = new Timer();
		// First tick after 3 seconds and then every 3 seconds, though each tick causes a page
		// selection that replaces this timer with a new one.
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}
	
	/**
	 * The parameter is a banner index and hides the INDEX field inside this method.
	 */
	private void setAddTitle(int INDEX){
		if (mShoppingMallBannerModelList.size() != 0) {
			String mAddTitle = mShoppingMallBannerModelList.get(INDEX).getTitle();
			mBannerName.setText(mAddTitle);
			
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the displayed title changes; Type and the loaded data stay those of the original
		// intent.
		if(intent.getStringExtra("title")!=null){
			mShowAllTitle.setText(intent.getStringExtra("title"));
		}
		
	}

	public int getmViewHight() {
		return mViewHight;
	}

	public void setmViewHight(int mViewHight) {
		this.mViewHight = mViewHight;
	}

}
