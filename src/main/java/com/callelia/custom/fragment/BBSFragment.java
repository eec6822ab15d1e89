/*
 * Builds the community screen: an auto-scrolling banner of topic adverts with dot indicators, a
 * list of topic groups and a partner button. When the view is created, a one-shot timer posts to a
 * main-thread handler. That handler first shows cached adverts and groups, then requests fresh
 * copies whose handlers rebuild the views and save the cache again. Banner pages are given to a
 * ViewPager positioned at advert count times 1000. A 3-second Timer posts messages that advance it
 * one page, and each page change restarts that timer and recolors the dots. onPause stops the
 * timer and onResume restarts it, refreshes the partner label and shows a first-visit guide.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.ExchangeCActivity;
import com.callelia.fitness.MyTopicListNewActivity;
import com.callelia.fitness.PartnerNewActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.TopicDetialActivity;
import com.callelia.fitness.TopicListActivityNew;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.topic.TopicAdvertDto;
import com.callelia.fitness.json.topic.TopicAdvertsDto;
import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.json.topic.TopicGroupDto;
import com.callelia.fitness.json.topic.TopicGroupsDto;
import com.callelia.fitness.json.user.UserDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/*
 * 社区页
 */
public class BBSFragment extends BaseFragment implements View.OnClickListener {

	private Button bbs_main_partner_button;
	private Button bbs_main_exchange_button;
	private TextView bbs_main_mytopic_textview;
	private LinearLayout mTopicGroupLayout;
	private LinearLayout mTopicGroupLayoutTop;
	private LinearLayout bbs_main_viewpager_tab_Layout;
	private ViewPager bbs_main_viewPager;
	private RelativeLayout bbs_guid_layout;
	
	/**
	 * One inflated banner page per advert, plus two extra pages when there are exactly two
	 * adverts; handed to the ViewPager adapter.
	 */
	private ArrayList<View> mPageList; // 存放view界面

	/**
	 * One dot per advert; the dot index equals the advert index derived from the page position.
	 */
	private ArrayList<ImageView> mBannerTabList; // 状态点图片
	private Drawable mDrawableWhite; // 白色状态点
	private Drawable mDrawableBlue; // 蓝色状态点

	/**
	 * Receives message 0 from mBannerScrollerTimer's thread and advances the pager on the main
	 * thread.
	 */
	private Handler mBannerScrollerHandler;
	private Timer mBannerScrollerTimer; // 轮播图定时器
	/**
	 * Single-shot timer that starts the cache and network loading shortly after the view is
	 * created.
	 */
	private Timer mDataLoaderTimer;
	private Handler mDataLoadHandler;

	/**
	 * Adverts currently shown; click and page-change code take the page position modulo its size
	 * to find an advert.
	 */
	private ArrayList<TopicAdvertDto> topicAdvertList;
	
	/*
	 * 网络缓存的数据
	 */
	private TopicAdvertsDto topicAdvertsDto;
	private TopicGroupsDto topicGroupsDto;
	/*
	 * 获取网络数据的key
	 */
	private static final String CACHEKEY_GETGOPICGROUP = "http_ws_callelia_com_gettopicgroup";
	private static final String CACHEKEY_GETGOPICTITLE = "http_ws_callelia_com_gettopictitle";
	
	/**
	 * Delay in milliseconds before advertHandler reposts PAGE_SCROLL.
	 */
	private int sleepTime = 3000;
	
	private final static int PAGE_SCROLL = 0;
	
	/*
	 * 获取话题分组
	 */
	private Handler getTopicGroupHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// On an OK result the DTO is cached and the rows are rebuilt; on any other result the
			// rows already shown, for example from cache, are left as they are.
			BBSFragment.this.topicGroupsDto = TopicGroupsDto.parse((JSONObject) message.obj);
			if (BBSFragment.this.topicGroupsDto.getResult().OK()) {
				ArrayList<TopicGroupDto> topicGroupList = BBSFragment.this.topicGroupsDto.getTopicGroupDtos();
				applicationEx.saveObject(BBSFragment.this.topicGroupsDto, CACHEKEY_GETGOPICGROUP);
				// Clears rows added from cache so they are not listed twice.
				mTopicGroupLayout.removeAllViews();
				for (TopicGroupDto topicGroupDto : topicGroupList) {
					addTopicItem(topicGroupDto);
				}
				mTopicGroupLayoutTop.setVisibility(View.VISIBLE);
			}
		};
	};
	
	/*
	 * 获取广告
	 */
	private Handler getTopicAdvertHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			BBSFragment.this.topicAdvertsDto = TopicAdvertsDto.parse((JSONObject) message.obj);
			if (BBSFragment.this.topicAdvertsDto.getResult().OK()) {
				// Empties pages, dots and the advert list before rebuilding, so pages from the
				// cached adverts are not kept alongside the new ones.
				clearData();
				topicAdvertList = BBSFragment.this.topicAdvertsDto.getTopicAdvertDtos();
				applicationEx.saveObject(BBSFragment.this.topicAdvertsDto, CACHEKEY_GETGOPICTITLE);
				initBanner(topicAdvertList);
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
				bbs_main_viewPager.setAdapter(mAdapter);
				// The start index is a multiple of the advert count, so it maps to advert 0: 5
				// adverts gives item 5000, and 5000 % 5 = 0.
				bbs_main_viewPager.setCurrentItem(topicAdvertList.size() * 1000);
			}
		};
	};
	
	/**
	 * Both PAGE_SCROLL and code 1 only repost PAGE_SCROLL after sleepTime while isRun is true and
	 * isDown is false; the page itself is moved by mBannerScrollerHandler.
	 */
	private Handler advertHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case PAGE_SCROLL:
				if (applicationEx.isRun && !applicationEx.isDown) {
					sendEmptyMessageDelayed(PAGE_SCROLL, sleepTime);
				}
				break;
			case 1:
				if (applicationEx.isRun && !applicationEx.isDown) {
					sendEmptyMessageDelayed(PAGE_SCROLL, sleepTime);
				}
				break;
			default:
				break;
			}
		}
	};
	
	public static BBSFragment newInstance() {
		BBSFragment fragment = new BBSFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_bbs_main, container, false);
		// round1 serves as the selected (blue) dot and round2 as the unselected (white) one.
		mDrawableBlue = getResources().getDrawable(R.drawable.shoppingmall_index_round1);
		mDrawableWhite = getResources().getDrawable(R.drawable.shoppingmall_index_round2);
		// Order matters: lists and views must exist before init starts loading, and its delayed
		// handler uses both.
		initList();
		findViewById();
		createHandler();
		init();
		setListener();
		return mView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计页面
	    MobclickAgent.onPageEnd("社区页");
	    // Clearing isRun stops advertHandler from reposting, and its queued messages are dropped
	    // on the next line.
	    applicationEx.isRun = false;
	    advertHandler.removeCallbacksAndMessages(null);
	    if (mBannerScrollerTimer != null) {
	    	mBannerScrollerTimer.cancel();
	    	// Nulling the timer lets onResume's null check restart the banner.
	    	mBannerScrollerTimer = null;
	    }
	    if (mBannerScrollerHandler != null) {
	    	// Drops any scroll message the timer already queued before it was cancelled.
	    	mBannerScrollerHandler.removeCallbacksAndMessages(null);
	    }
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟统计页面
	    MobclickAgent.onPageStart("社区页");
	    initPartner();
	    applicationEx.isRun = true;
	    // Restarts the advertHandler loop that onPause stopped.
	    advertHandler.sendEmptyMessageDelayed(PAGE_SCROLL, sleepTime);
	    // Restarts the banner auto-scroll that onPause cancelled.
	    if (mBannerScrollerTimer == null && bbs_main_viewPager.getAdapter() != null
	    		&& topicAdvertList.size() != 1) {
	    	pageScroll();
	    }
	    checkGuid();
	}
	
	private void initList() {
		// Created before loading because the handlers and clearData use these lists.
		mBannerTabList = new ArrayList<ImageView>();
		mPageList = new ArrayList<View>();
		topicAdvertList = new ArrayList<TopicAdvertDto>();
	}
	
	private void createHandler() {
		mBannerScrollerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Steps forward one page.
					bbs_main_viewPager.setCurrentItem((bbs_main_viewPager.getCurrentItem() + 1));
				}
				super.handleMessage(msg);
			}
		};
	}
	
	private void clearData() {
		mBannerTabList.clear();
		mPageList.clear();
		topicAdvertList.clear();
		// The adapter is not replaced here; callers set a new one after refilling mPageList.
		bbs_main_viewpager_tab_Layout.removeAllViews();
	}

	@Override
	protected void findViewById() {
		bbs_main_partner_button = (Button) findViewById(R.id.bbs_main_partner_button);
		bbs_main_exchange_button = (Button) findViewById(R.id.bbs_main_exchange_button);
		bbs_main_mytopic_textview = (TextView) findViewById(R.id.bbs_main_mytopic_textview);
		mTopicGroupLayout = (LinearLayout) findViewById(R.id.bbs_topic_group_layout);
		mTopicGroupLayoutTop = (LinearLayout) findViewById(R.id.bbs_topic_group_layout_top);

		bbs_main_viewPager = (ViewPager) findViewById(R.id.bbs_viewpager);
		bbs_main_viewpager_tab_Layout = (LinearLayout) findViewById(R.id.bbs_index_page_tab_layout);
		bbs_guid_layout = (RelativeLayout) findViewById(R.id.topic_guid_layout);
	}

	@Override
	protected void setListener() {
		bbs_main_partner_button.setOnClickListener(this);
		bbs_main_exchange_button.setOnClickListener(this);
		bbs_main_mytopic_textview.setOnClickListener(this);
		bbs_main_viewPager.setOnPageChangeListener(mPageChangeListener);
		bbs_guid_layout.setOnClickListener(this);
	}

	@Override
	protected void init() {
		initDataLoader();//加载缓存数据
	}
	
	/*
	 * 检查有木有第一次进入
	 */
	private void checkGuid() {
		// 引导页
		if(appConfig.get("topic_guid") == null) {
			bbs_guid_layout.setVisibility(View.VISIBLE);
			appConfig.set("topic_guid", "1");
		}
	}

	private void initBanner(ArrayList<TopicAdvertDto> mallBannerList) {
		// Each advert adds one page and one dot. With exactly two adverts the pages are repeated
		// to give four pages (A, B, A, B) but only two dots, and modulo 2 still maps each page to
		// its advert.
		for (int i = 0; i < mallBannerList.size(); i++) {
			initBannerView(mallBannerList.get(i).getImgurl());
			createBannerTab();
		}
		if (mallBannerList.size() == 2) {
			initBannerView(mallBannerList.get(0).getImgurl());
			initBannerView(mallBannerList.get(1).getImgurl());
		}
	}
	
	/**
	 * 初始化轮播图page
	 */
	private void initBannerView(String mBannerPicUrl) {
		View mBannerView = LayoutInflater.from(mActivity).inflate(R.layout.shoppingmall_index_page1,null);
		ImageView mBannerImage = (ImageView) mBannerView.findViewById(R.id.page1image);
		imageLoader.displayImage(mBannerPicUrl, mBannerImage, bannerloadOptions);
		mPageList.add(mBannerView);
		mBannerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: 3 adverts at item 3001 gives 3001 % 3 = 2, so the third advert opens;
				// only its topic id is passed under "topicItem".
				int mCurrentPage = bbs_main_viewPager.getCurrentItem() % topicAdvertList.size();
				TopicAdvertDto topicAdvertDto = topicAdvertList.get(mCurrentPage);
				Intent intent = new Intent(mActivity,TopicDetialActivity.class);
				Bundle bundle = new Bundle();
				TopicDto topicDto = new TopicDto();
				topicDto.setTopicid(topicAdvertDto.getTopicid());
				bundle.putSerializable("topicItem", topicDto);
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
			}
		});
	}
	
	/**
	 * 初始化小圆点图片
	 */
	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(mActivity);
		// Every dot gets the round1 background, and every dot after the first is covered with the
		// white drawable, so the first looks selected until onPageSelected recolors them.
		mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
		if (mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableWhite);
		}
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,  
		        LinearLayout.LayoutParams.WRAP_CONTENT);
		// Left and top margins of 20 and 10 pixels space the dots in a row.
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		bbs_main_viewpager_tab_Layout.addView(mBannerTab);
	}
	
	private void initPartner() {
		// The label first reflects the locally stored partner id, then is set again after the
		// server answers.
		if(StringUtils.isEmpty(this.applicationEx.getCurrentUser().getPartnerId())) {
			bbs_main_partner_button.setText("邀请拍档");
	    }else {
	    	bbs_main_partner_button.setText("我和拍档");
	    }
		
		Handler partnerHandler = new Handler() {
			@Override
		    public void handleMessage(Message message) {
		    	super.handleMessage(message);
		    	// Unlike the other handlers, the response is read as a string.
		    	UserDto userDto = UserDto.parse(message.obj.toString());
		    	if(userDto.getResult().OK()) {
		    		UserModel user = BBSFragment.this.applicationEx.getCurrentUser();
		    		// An OK answer stores the partner's id, picture and nickname and persists the
		    		// user.
		    		user.setPartnerId(userDto.getId());
		    		user.setPartnerAvatar(userDto.getPic());
		    		user.setPartnerName(userDto.getNickname());
		    		BBSFragment.this.applicationEx.getDBService().updateUser(user);
		    	}else {
		    		UserModel user = BBSFragment.this.applicationEx.getCurrentUser();
		    		// Any other result clears the partner fields, so the label falls back to
		    		// inviting a partner.
		    		user.setPartnerId(null);
		    		user.setPartnerAvatar(null);
		    		user.setPartnerName(null);
		    		BBSFragment.this.applicationEx.getDBService().updateUser(user);
		    	}
		    	if(StringUtils.isEmpty(BBSFragment.this.applicationEx.getCurrentUser().getPartnerId())) {
		    		bbs_main_partner_button.setText("邀请拍档");
		    	}else {
		    		bbs_main_partner_button.setText("我和拍档");
		    	}
		    };
		};
		applicationEx.getMyPartner(this.mActivity, partnerHandler);
	};
	
	private void initTopicGroup() {
		// The header stays hidden until rows exist, either from cache here or from the network
		// handler.
		mTopicGroupLayoutTop.setVisibility(View.GONE);
		if(applicationEx.isReadDataCache(CACHEKEY_GETGOPICGROUP)) {
			topicGroupsDto = (TopicGroupsDto)applicationEx.readObject(CACHEKEY_GETGOPICGROUP);
			ArrayList<TopicGroupDto> topicGroupList = topicGroupsDto.getTopicGroupDtos();
			mTopicGroupLayout.removeAllViews();
			for (TopicGroupDto topicGroupDto : topicGroupList) {
				addTopicItem(topicGroupDto);
			}
			mTopicGroupLayoutTop.setVisibility(View.VISIBLE);
		}
        // Requested whether or not a cache was read, so cached rows are replaced when the answer
        // is OK.
        applicationEx.getTopicGroupList(mActivity, this.getTopicGroupHandler);
	}
	
	/*
	 * 加载缓存数据
	 */
	private void initDataLoader() {
		// Created on the main thread, so views can be touched here even though the TimerTask runs
		// on the timer's thread.
		mDataLoadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Adverts are loaded before groups; the timer is then cancelled because it only
				// needs to fire once.
				BBSFragment.this.initTopicAdvert();
			    BBSFragment.this.initTopicGroup();
				mDataLoaderTimer.cancel();
				mDataLoaderTimer = null;
				super.handleMessage(msg);
			}
		};
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				BBSFragment.this.mDataLoadHandler.sendMessage(message);
			}
		};
		mDataLoaderTimer = new Timer();
		// Runs the task once after 35 ms.
		mDataLoaderTimer.schedule(mTimerTask, 35);
	}
	
	private void initTopicAdvert() {
        // Reset so the list stays empty if there is no usable cache.
        topicAdvertList = new ArrayList<TopicAdvertDto>();
        if(applicationEx.isReadDataCache(CACHEKEY_GETGOPICTITLE)) {
        	topicAdvertsDto = (TopicAdvertsDto)applicationEx.readObject(CACHEKEY_GETGOPICTITLE);
        	if(topicAdvertsDto.getResult().OK()) {
        		topicAdvertList = topicAdvertsDto.getTopicAdvertDtos();
        		initBanner(topicAdvertList);
        		ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
        		bbs_main_viewPager.setAdapter(mAdapter);
        		bbs_main_viewPager.setCurrentItem(topicAdvertList.size() * 1000);
        	}
        }
		// Fresh adverts are always requested; an OK answer rebuilds the banner through
		// getTopicAdvertHandler.
		applicationEx.getTopicTitleList(mActivity, this.getTopicAdvertHandler);
	};
	
	/*
	 * 添加话题
	 */
	private void addTopicItem(TopicGroupDto topicGroupDto) {
		View mTopicGroupItem = LayoutInflater.from(mActivity).inflate(R.layout.view_bbs_topic_item, null);
		RelativeLayout mTopicGroupItemLayout = (RelativeLayout)mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_layout);
		ImageView mTopicGroupIcon = (ImageView)mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_icon);
		TextView mTopicGroupName = (TextView)mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_name);
		TextView mTopicName = (TextView)mTopicGroupItem.findViewById(R.id.bbs_topic_item_name);
		
		// Bitmaps load only while the fragment is attached; name, last topic and click handling
		// are set either way.
		if (isAdded()) {
            mBitmapManager.loadBitmap(topicGroupDto.getGrounppic(), mTopicGroupIcon);
        }
		mTopicGroupName.setText(topicGroupDto.getGrounpname());
		mTopicName.setText(topicGroupDto.getLasttopic());
		
		mTopicGroupLayout.addView(mTopicGroupItem);
		
		mTopicGroupItemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity, TopicListActivityNew.class);
				// The whole group DTO is sent to the topic list screen under "topic_group".
				intent.putExtra("topic_group", topicGroupDto);
				mActivity.startActivity(intent);
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		// 跳转
		switch (v.getId()) {
		case R.id.bbs_main_partner_button:
			Utils.jumpUI(mActivity, PartnerNewActivity.class, false, false);
			break;
        case R.id.bbs_main_exchange_button:
        	Utils.jumpUI(mActivity, ExchangeCActivity.class, false, false);
        	break;
        case R.id.bbs_main_mytopic_textview:
        	mIntent = new Intent(mActivity, MyTopicListNewActivity.class);
			mActivity.startActivity(mIntent);
        	break;
        case R.id.topic_guid_layout:
        	bbs_guid_layout.setVisibility(View.GONE);
        	break;
		default:
			break;
		}
	}
	
	//轮播
	private void pageScroll() {
		// Each tick posts message 0 to mBannerScrollerHandler, which moves the pager on the main
		// thread.
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 0;
				BBSFragment.this.mBannerScrollerHandler.sendMessage(message);
			}
		};
		// Replaces the field without cancelling an earlier timer, so callers cancel first, as
		// onPageSelected does.
		mBannerScrollerTimer = new Timer();
		// First tick after 3000 ms, then every 3000 ms.
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}
	
	// 滚动
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		// Advert index of the shown page, used to pick the blue dot.
		int mCurrentPage = 0;
		@Override
		public void onPageSelected(int arg0) {
			// Every selection, including a manual swipe, restarts the 3-second countdown from
			// zero.
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
	        }
	        mBannerScrollerTimer = null;
			if(topicAdvertList.size() != 1) {
				pageScroll();
			}
			// The empty check avoids division by zero; for example 4 adverts at page 4002 gives
			// 4002 % 4 = 2, so dot 2 turns blue.
			if(topicAdvertList.size() != 0) {
				mCurrentPage = arg0 % topicAdvertList.size();
			}else {
				mCurrentPage = 0;
			}
			// Only the selected dot is blue; all others are set white.
			for (int i = 0; i < mBannerTabList.size(); i++) {
	            if (i == mCurrentPage) {
	            	mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
	            } else {
	            	mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
	            }
	        }
		}

		// No-op; only selection changes affect the banner.
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		// No-op; drag state is not tracked.
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
}
