/*
 * Shows a paged grid of coaches plus a banner of coach activities, both filled from one
 * find-service coach-list request. onCreate runs findViewById, setListener and init in that order,
 * and init ends by asking the scroll view to auto-refresh. Each request goes through getCoachList,
 * which can first show the cached first page and then replaces it with the service result. A
 * first-page result rebuilds the banner: clearData, then initBanner, then a new pager adapter.
 * Switching banner pages restarts a Timer whose ticks reach mBannerScrollerHandler, which advances
 * the pager. onDestroy stops that loop.
 */
package com.callelia.fitness.ui.find.coach.subscribe;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.MyCoachOrderListActivity;
import com.callelia.fitness.ui.find.coach.order.vo.StatusInfoVO;
import com.callelia.fitness.ui.find.coach.subscribe.adapter.CoachListAdapter;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachActivityVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachListVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.callelia.fitness.view.xlistview.XScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CoachListActivity extends BaseActivity implements View.OnClickListener, XScrollView.IXScrollViewListener {
	
	/**
	 * Cache key under which the first page's CoachListVO is saved and read back.
	 */
	public static final String CACHEKEY_COACH_LIST = "fit_v4_coach_coachlist";
	
	private TextView mBackTv;
	private TextView mMyOrderTv;
	
	//导航图
	private ViewPager mViewPager;
	private ArrayList<ImageView> mBannerTabList;//所有的Banner的tab
	private ArrayList<View> mPageList;//所有的page
	private LinearLayout mPageTabLayout;
	private Timer mBannerScrollerTimer;//Banner滚动的timer
	/**
	 * Activities behind the banner pages and tabs, in the same order as mPageList and
	 * mBannerTabList; banner positions are reduced modulo its size.
	 */
	private ArrayList<CoachActivityVO> activityVOList = new ArrayList<CoachActivityVO>();
	private Drawable mDrawableBlue;
	private Drawable mDrawableWhite;	
	private Button mCloseVpBtn;
	private RelativeLayout mViewpagerLayout;
	
	private ImageView mCoachReportRedIv;
	
	private CoachListAdapter coachAdapter;
	private XScrollView xScrollView;
	private ScrollGridView mCoachGridView;
	
	private IFindService findService;

	/**
	 * Only message code sent by the banner timer and handled by mBannerScrollerHandler.
	 */
	private final int PAGE_SCROLL = 0;//翻页的标识
	
	/**
	 * Handed to the adapter in init and never reassigned, only cleared and refilled before each
	 * notifyDataSetChanged.
	 */
	ArrayList<CoachVO> coachList = new ArrayList<CoachVO>();

    /**
     * Requested page size; a reply whose msg.arg2 is below this stops further load-more requests.
     */
    private int pageSize = 20;
    /**
     * Next page to request: reset to 1 by onRefresh and advanced only after a full page arrives.
     */
    private int pageIndex = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_coach_list);
		mBannerTabList = new ArrayList<ImageView>();
		mPageList = new ArrayList<View>();

		findViewById();
		setListener();
		init();
	}
	
	private void init(){
		//标记已不是首次进入教练页面
		appConfig.set("firstCoachIntroduction", "false");
		
		this.findService = this.applicationEx.getServiceHelper().getFindService();
		this.mDrawableBlue = this.getResources().getDrawable(R.drawable.shoppingmall_index_round1);
		this.mDrawableWhite = this.getResources().getDrawable(R.drawable.shoppingmall_index_round2);
		
		this.coachAdapter = new CoachListAdapter(this, this.coachList, imageLoader);
		// A ColorDrawable of color 0 is transparent, so pressed grid cells show no highlight.
		this.mCoachGridView.setSelector(new ColorDrawable(0));
		this.mCoachGridView.setAdapter(coachAdapter);
		coachList.clear();
		// Whatever starts the first load from here goes through onRefresh/getCoachList; the list
		// is empty at this point.
		xScrollView.autoRefresh();
	}
	

	private void findViewById(){
		
		this.mBackTv = (TextView) findViewById(R.id.back_tv);
		this.mMyOrderTv = (TextView) findViewById(R.id.coach_my_order_tv);
		this.mCoachReportRedIv = (ImageView) findViewById(R.id.coach_report_red_iv);
		
		this.xScrollView = (XScrollView) findViewById(R.id.coach_list_scrollview);
		// The scrollable content comes from a separate layout passed to setView, so the grid is
		// looked up in content_layout rather than in the activity view.
		View content_layout = LayoutInflater.from(this).inflate(R.layout.activity_coach_list_scrollview_content, null);						
		
		this.mViewPager = (ViewPager) findViewById(R.id.activity_viewpager);
		this.mPageTabLayout = (LinearLayout) findViewById(R.id.activity_page_tab_layout);
		this.mCloseVpBtn = (Button) findViewById(R.id.close_vp_btn);		
		this.mViewpagerLayout = (RelativeLayout) findViewById(R.id.viewpager_layout);
		this.mCoachGridView = (ScrollGridView) content_layout.findViewById(R.id.coach_gridView);

		this.xScrollView.setView(content_layout);
		this.xScrollView.setIXScrollViewListener(this);
	}
	
	private void setListener(){
		
		this.mBackTv.setOnClickListener(this);
		this.mMyOrderTv.setOnClickListener(this);
		this.mCloseVpBtn.setOnClickListener(this);
		this.mViewPager.setOnPageChangeListener(mPageChangeListener);
	}
	
	

	/**
	 * 初始化Banner
	 */
	private void initBanner(ArrayList<CoachActivityVO> activityDtoList) {
		// With no activities the whole banner area and its close button are hidden.
		if(activityDtoList.size() > 0){
			this.mCloseVpBtn.setVisibility(View.VISIBLE);
			this.mViewpagerLayout.setVisibility(View.VISIBLE);
		}else{
			this.mCloseVpBtn.setVisibility(View.GONE);
			this.mViewpagerLayout.setVisibility(View.GONE);
		}
		
		// One activity needs no page indicator, so the tab row is hidden; an empty list leaves its
		// visibility unchanged.
		if(activityDtoList.size() == 1){
			this.mPageTabLayout.setVisibility(View.GONE);
		}else if(activityDtoList.size() > 1){
			this.mPageTabLayout.setVisibility(View.VISIBLE);
		}
		
		// Appends one page and one tab per activity, so callers run clearData first or pages and
		// tabs pile up on every refresh.
		for (CoachActivityVO vo : activityVOList) {
			//初始化分页
			initBannerView(vo.getAndroidUrl());
			// 创建tab
			createBannerTab();
		}

	}

	// 初始化ViewPager的分页View
	private void initBannerView(String mBannerPicUrl) {
		//创建banner 图片
		View mBannerView = LayoutInflater.from(this).inflate(R.layout.shoppingmall_index_page1, null);
		// 获取banner 对应的ImageView 资源信息，获取到之后会从网络上去下载，并且设置到ImageView上
		ImageView mBannerImage = (ImageView) mBannerView.findViewById(R.id.page1image);
		// 给ImageView (Banner) 加载网络数据
		imageLoader.displayImage(mBannerPicUrl, mBannerImage, bannerloadOptions);
		// 将Banner 图片加到Banner (ViewPager )数据源中
		mPageList.add(mBannerView);

		mBannerImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				// Maps the pager's large position back to an activity: with 3 activities, item
				// 3001 gives 3001 % 3 = 1, the second activity.
				int mCurrentPage = mViewPager.getCurrentItem() % activityVOList.size();
				CoachActivityVO activityDto = activityVOList.get(mCurrentPage);
				
				// Type "0" banners are not clickable; any other type opens the URL page, and types
				// 1, 2 and 4 also set a title, with 1 and 2 logging an analytics event.
				if (!activityDto.getType().equals("0")) {

					Intent intent = new Intent(CoachListActivity.this, SettingAnounceActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", activityDto.getClickUrl());
					bundle.putString("disBottom", "true");
			        // 签到
					if(activityDto.getType().equals("1")){
						bundle.putString("title", "签到");
						MobclickAgent.onEvent(CoachListActivity.this, "task_to_sign");
					// 抽奖
					}else if(activityDto.getType().equals("2")){
						bundle.putString("title", "抽奖");	
						MobclickAgent.onEvent(CoachListActivity.this, "task_to_draw");
					}else if(activityDto.getType().equals("4")){
						bundle.putString("title", "教练公告");	
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	// 创建一个ViewPager小tab 图片
	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(this);
		// Every tab has the blue dot as background; only tabs after the first get the white image
		// on top, so the first tab starts out marked as selected.
		mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
		// 设置tab 图片引用，默认第一个专场tab 呗选中
		if (mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableWhite);
		}

		// 设置banner tab 对应的布局 margin 20像素
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so this spacing does not scale with screen density.
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);

		mBannerTabList.add(mBannerTab);
		mPageTabLayout.addView(mBannerTab);
	}

	/* 一个定时器每隔3秒发送消息到mBannerScrollerHandler */
	private void pageScroll() {
		// TimerTask runs on the Timer's own thread, so it only posts a message and lets the
		// handler move the pager on the UI thread.
		TimerTask mTimerTask = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}
		};

		mBannerScrollerTimer = new Timer();
		// First scroll after 3000 ms, then every 3000 ms until the timer is cancelled.
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}
	
	/**
	 * Empties all three banner lists and the tab row together so their indexes keep lining up with
	 * each other.
	 */
	private void clearData(){
		this.mBannerTabList.clear();
		this.activityVOList.clear();
		this.mPageList.clear();
		this.mPageTabLayout.removeAllViews();
	}

	// ViewPager 的滚动定时器监听，根据传递过来的消息进行翻页操作
	private Handler mBannerScrollerHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case PAGE_SCROLL:
				// Moves to the next position, and the resulting onPageSelected restarts the timer
				// and updates the tabs.
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				break;
			}
			super.handleMessage(msg);
		}
	};

	// ViewPager 的页面变化监听
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

			// 页面切换后重新定时，先取消原来的mBannerScrollerTimer
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}

			// Each page change, whether automatic or by swipe, cancels and rebuilds the timer so
			// the next auto-scroll is a full 3 seconds away; it starts only from here.
			mBannerScrollerTimer = null;
			// No auto-scroll for a single banner.
			if(activityVOList.size() != 1){
				pageScroll();  			
			}
			int mCurrentPage = 0;
			// Guards the modulo against an empty activity list, falling back to the first tab.
			if (activityVOList.size() != 0) {
				mCurrentPage = position % activityVOList.size();
			} else {
				mCurrentPage = 0;
			}
			
			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);					
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);					
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};


	private void getCoachList(int page){
		
		//从缓存中读取数据
		if(pageIndex == 1) {
			// On the first page, cached data is shown at once while the network request below
			// still runs and later replaces it.
			if (applicationEx.isReadDataCache(CACHEKEY_COACH_LIST)) {
				coachList.clear();
				CoachListVO _CoachListVO = (CoachListVO) applicationEx.readObject(CACHEKEY_COACH_LIST);

				this.coachList.addAll(_CoachListVO.getCoachVO());
				this.coachAdapter.notifyDataSetChanged();
				//初始化Banner的内容
				clearData();
				this.activityVOList.addAll(_CoachListVO.getCoachActivityVO());
				initBanner(this.activityVOList);
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
				mViewPager.setAdapter(mAdapter);
				// Starts far from position 0, e.g. 3 activities give item 3000, which maps to 3000
				// % 3 = 0, so the first activity shows with many positions on both sides.
				mViewPager.setCurrentItem(this.activityVOList.size() * 1000);
			}
		}
		
		findService.getCoachList(this, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Ends the refresh or load-more indicator for any reply, including failures, which
				// leave the list unchanged.
				xScrollView.refreshComplete();
                LogUtil.i("tag", "msg===" + msg);
				if(msg.what == 0){
					// Only a first-page reply replaces the list; later pages are appended.
					if(pageIndex == 1) {
						coachList.clear();
					}
					coachList.addAll(((CoachListVO)msg.obj).getCoachVO());
					
					if(pageIndex == 1) {
						// Only page 1 is cached, matching the cache read above.
						applicationEx.saveObject(((CoachListVO)msg.obj), CACHEKEY_COACH_LIST);
						//初始化Banner的内容
						clearData();
						activityVOList.addAll(((CoachListVO)msg.obj).getCoachActivityVO());
						initBanner(activityVOList);
						ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
						mViewPager.setAdapter(mAdapter);
						mViewPager.setCurrentItem(activityVOList.size() * 1000);
					}
					// With pageSize 20, arg2 of 20 moves pageIndex to the next page and keeps
					// load-more on, while 7 turns load-more off and leaves pageIndex as it was.
					if (msg.arg2 < pageSize) {
                        xScrollView.setPullLoadEnable(false);
                    } else {
                        pageIndex++;
                        xScrollView.setPullLoadEnable(true);
                    }
                    coachAdapter.notifyDataSetChanged();
				}
			}			
		}, page, String.valueOf(pageSize));
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from the first page, which also rebuilds the banner and
		// rewrites the cache.
		pageIndex = 1;
		getCoachList(pageIndex);
	}

	@Override
	public void onLoadMore() {
		// Requests the page that the last full reply advanced pageIndex to.
		getCoachList(pageIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_tv:
				CustomEventUtil.onEvent(this, "点击返回7");
				finish();
				break;
			case R.id.coach_my_order_tv:
                // The order list opens only for a logged-in user; otherwise the tap does nothing
                // here.
                if(Utils.isLogin(this)) {
                    Utils.jumpUI(this, MyCoachOrderListActivity.class, false, false);
                }
				break;
			case R.id.close_vp_btn:
				this.mViewpagerLayout.setVisibility(View.GONE);
				break;
		}
	}


	private void getStatusInfo(String userId,String from){
		this.findService.getStatusInfo(this, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
                LogUtil.i("tag", "msg===" + msg);
				if(msg.what == 0){
					StatusInfoVO reportVO = (StatusInfoVO)msg.obj;
					// The result is stored under "coachHasReport" so the next onResume can set the
					// red dot from it before this request answers.
					if(reportVO != null){
						if(reportVO.getHasReport() == 0){
							appConfig.set("coachHasReport", "true");
							mCoachReportRedIv.setVisibility(View.VISIBLE);
						}else{
							appConfig.set("coachHasReport", "false");
							mCoachReportRedIv.setVisibility(View.GONE);
						}
					}
				}
			}			
		}, userId, from);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("教练列表页");

		// A user who is not logged in is queried with an empty user id.
		String userid = "";
        if (Utils.isLogin()) {
            userid = applicationEx.getCurrentUser().getServerId();
        }

		// Restores the red dot from the stored flag; a missing or empty value hides it.
		if (!StringUtils.isEmpty(appConfig.get("coachHasReport"))) {
			if (appConfig.get("coachHasReport").equals("true")) {
				mCoachReportRedIv.setVisibility(View.VISIBLE);
			} else {
				mCoachReportRedIv.setVisibility(View.GONE);
			}
		} else {
			mCoachReportRedIv.setVisibility(View.GONE);
		}

		getStatusInfo(userid,"C");

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("教练列表页");
	}

	@Override
	public void onDestroy() {
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		// Removes a scroll message already posted before the timer was cancelled, so the pager is
		// not moved after destruction.
		mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
		super.onDestroy();
	}


}
