/*
 * Shows a paged list of service packages for one course package under an auto-advancing picture
 * banner, with a dialog that offers to call support. Creation binds the views, registers
 * listeners, then starts the first load through the scroll view's auto refresh. onRefresh and
 * onLoadMore request the page in pageIndex, and every response arrives at the shared
 * GuestHttpHanlder. For page 1 it resets the list and rebuilds the banner; for every page it
 * appends packages, updates the header texts and advances pageIndex only after a full page. A
 * Timer thread posts PAGE_SCROLL to a main-thread Handler every three seconds, and each page
 * selection restarts that timer and recolours the indicator dots.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter.ServicePackageListAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.ServicePackageListAllVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.ServicePackageVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.callelia.fitness.view.xlistview.XScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePackageListActivity extends BaseActivity implements View.OnClickListener ,XScrollView.IXScrollViewListener{

	private TextView mBackTv;
	private TextView mTitleTv;
	private TextView mCallTv;
	
	private TextView mBuyCountTv;
	
	private TextView mBannerTitleTv;
	private TextView mBannerRemarkTv;
	
	private ScrollListView mPackagesListView;
	/**
	 * One handler instance serves every request, so all responses share the same completion and
	 * failure logic.
	 */
	private ValidationHttpResponseHandler mHandler = new GuestHttpHanlder();
	
	private XScrollView xScrollView;
	private IBeautyOnLineService beautyService;
	private ServicePackageListAdapter packageAdapter;
	
	private ShoppingmallViewPagerAdapter pagerAdapter;
	
	private CommonTipsDialog mTipsDialog;
	
	private ViewPager mViewPager;
	private LinearLayout mPageTabLayout;	
	private ArrayList<ImageView> mBannerTabList =  new ArrayList<>();
	private ArrayList<View> mBannerImageList =  new ArrayList<>();
	private Drawable mDrawableWhite;
	private Drawable mDrawableGray;
	private Timer mBannerScrollerTimer;
	private ArrayList<String> exhibitionPicList = new ArrayList<>();
	
	/**
	 * Owned by this activity and shared with packageAdapter, so it is changed in place and then
	 * announced through notifyDataSetChanged.
	 */
	ArrayList<ServicePackageVO> packageList = new ArrayList<>(); 
	
	private int pageSize = 20;
	/**
	 * Number of the next page to request; it starts at 1 and only grows after a response that
	 * fills a whole page.
	 */
	private int pageIndex = 1;
	
	private final int PAGE_SCROLL = 0x00;
	
	/**
	 * Sent with every request; it stays the empty string unless the intent carries a non-empty
	 * coursePackagesId extra.
	 */
	public String coursepackagesid = "";
	
	@BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
	
	
	@Override
	    protected int getLayoutId() {
	        return R.layout.activity_beautyonline_packages_list;
	}
	
	@Override
	    protected void init(Bundle savedInstanceState) {
	        super.init(savedInstanceState);
	        findViewById();
	        setListener();
	        init();
	}
	
	  /**
     * 变量的初始化工作
     */
    private void init() {
    	beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
    	mDrawableWhite = getResources().getDrawable(R.drawable.circle_banner_white);
		mDrawableGray = getResources().getDrawable(R.drawable.circle_banner_gray);
		
		if(!StringUtils.isEmpty(getIntent().getStringExtra("coursePackagesId"))) {
			coursepackagesid = getIntent().getStringExtra("coursePackagesId");
		}
		
		
		// Starts the pager on the still-empty banner list; initBanner later replaces this adapter
		// once pictures arrive.
		pagerAdapter = new ShoppingmallViewPagerAdapter(mBannerImageList);
		mViewPager.setAdapter(pagerAdapter);
		
		packageAdapter = new ServicePackageListAdapter(this, packageList);
		mPackagesListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mPackagesListView.setAdapter(packageAdapter);
		
		// The empty layout shows the loading state until the first response hides it or replaces
		// it with the error state.
		packageList.clear();
		mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		xScrollView.autoRefresh();
    }
    
    /**
     * 变量的实例化工作
     */
    @SuppressLint("InflateParams") 
    private void findViewById() {
    	
    	mBackTv = (TextView) findViewById(R.id.back_tv);
    	mTitleTv = (TextView) findViewById(R.id.beautyonline_packages_title_tv);
    	mCallTv = (TextView) findViewById(R.id.beautyonline_packages_call_tv);
    	xScrollView = (XScrollView)findViewById(R.id.beautyonline_packages_list_scrollview);
  
    	// The scrolling content is inflated apart from the activity layout, so its views must be
    	// looked up on content_layout before it is handed to xScrollView.
    	View content_layout = LayoutInflater.from(this).inflate(R.layout.activity_beautyonline_packages_list_scrollview_content, null);
    	mViewPager = (ViewPager) content_layout.findViewById(R.id.activity_viewpager);
    	mPageTabLayout = (LinearLayout) content_layout.findViewById(R.id.activity_page_tab_layout);
    	
    	mBuyCountTv = (TextView) content_layout.findViewById(R.id.beautyonline_packages_buyCount_tv);
    	mBannerTitleTv = (TextView) content_layout.findViewById(R.id.activity_viewpager_title_tv);
    	mBannerRemarkTv = (TextView) content_layout.findViewById(R.id.activity_viewpager_remark_tv);
    	mPackagesListView = (ScrollListView) content_layout.findViewById(R.id.beautyonline_packages_listview);
    	
    	xScrollView.setView(content_layout);
    	xScrollView.setIXScrollViewListener(this);
    } 
    
    
    
    /**
     * 控件的事件注册工作
     */
    private void setListener() {
    	mBackTv.setOnClickListener(this);
    	mCallTv.setOnClickListener(this);
    	mViewPager.setOnPageChangeListener(mPageChangeListener);
    	
    }
    
    /**
     * Builds one page view and one indicator dot per URL, and shows the dots only when there are
     * at least two pictures.
     */
    private void initBanner(ArrayList<String> exhibitionPicList){
		
		if(exhibitionPicList.size() > 1){
			mPageTabLayout.setVisibility(View.VISIBLE);
		} else {
			mPageTabLayout.setVisibility(View.GONE);
		}
			
		for (String url : exhibitionPicList) {
			initBannerView(url);
			createBannerTab();
		}
		ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mBannerImageList);
		mViewPager.setAdapter(mAdapter);
		// Starts far from position zero at a multiple of the count, so the remainder in
		// onPageSelected is 0; with 3 pictures the item is 3000 and 3000 % 3 selects the first
		// dot.
		mViewPager.setCurrentItem(exhibitionPicList.size()*1000);
	}	
	
	@SuppressLint("InflateParams") private void initBannerView(String mBannerPicUrl) {
		View mBannerView = LayoutInflater.from(this).inflate(R.layout.shoppingmall_index_page1, null);
		ImageView mBannerImage = (ImageView) mBannerView.findViewById(R.id.page1image);
		//注意:这里需要对获取到头部的View对象,重新设置LayoutParams.
        mViewPager.getLayoutParams().height =  mScreenWidth * 420 / 750;
		
		GlideUtil.loadBanners(this, mBannerPicUrl,mBannerImage);
		mBannerImageList.add(mBannerView);
	}
	
	/**
	 * Dots after the first start gray, while the first dot gets its drawable only from
	 * onPageSelected, which paints the selected dot white.
	 */
	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(this);
		if(mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableGray);
		} 
		
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Plain pixel margins, not density-scaled, separate the dots.
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		mPageTabLayout.addView(mBannerTab);
	}
	
	
	/**
	 * The TimerTask runs on the Timer's own thread, so it only posts a message and leaves the
	 * pager change to the Handler; the first tick comes after 3000 ms, then every 3000 ms.
	 */
	private void pageScroll() {
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}
		};
		mBannerScrollerTimer = new Timer();
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}
	
	/**
	 * Created without a Looper argument during activity construction, so it handles messages on
	 * the main thread, where ViewPager may be changed.
	 */
	private Handler mBannerScrollerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PAGE_SCROLL:
				mViewPager.setCurrentItem( mViewPager.getCurrentItem() + 1 );
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			if(mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}
			mBannerScrollerTimer = null;
			if(exhibitionPicList.size() != 1) {
				pageScroll();
			}
			int mCurrentPage = 0;
			// Guards the modulo against an empty picture list; with 3 pictures, position 3001 maps
			// to dot 1.
			if(exhibitionPicList.size() != 0) {
				mCurrentPage = position % exhibitionPicList.size();
			}
			for(int i = 0; i < mBannerTabList.size(); i ++) {
				if(i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableGray);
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
	
	   /*
	     * 状态还原
	     */
	    private void clearData(){
	    	
	    	mBannerTabList.clear();
	    	exhibitionPicList.clear();
	    	
	    	mBannerImageList.clear();
	    	mPageTabLayout.removeAllViews();
	    }

    
    /**
     * Page goes as an int and pagesize as a string; the shared mHandler receives the result.
     */
    private void getServicePackageList(int page){   	
    	
    	RequestParams params = new RequestParams();
    	params.put("page", page);
    	params.put("pagesize", String.valueOf(pageSize));
    	params.put("coursepackagesid", coursepackagesid);
    	
    	beautyService.getservicepackagelist(params, mHandler);
    }

    
    
    private void updateViewData(ServicePackageListAllVO servicePackageListAllVO) {
    	
    	mTitleTv.setText(servicePackageListAllVO.getName());

    	// Html.fromHtml renders the buy count in the highlight colour, followed by the description
    	// text.
    	mBuyCountTv.setText(Html.fromHtml("目前已有<font color='#E8A387'>"+ servicePackageListAllVO.getBuyCount() + "</font>位" + servicePackageListAllVO.getDescription() +"购买本套餐，正在完美蜕变中..."));
    	
    	// Concatenating with an empty string makes each argument a String before it reaches
    	// setText.
    	mBannerTitleTv.setText(servicePackageListAllVO.getName() + "");
    	mBannerRemarkTv.setText(servicePackageListAllVO.getRemark() + "");
    	
    }
    
    
	@Override
	public void onRefresh() {
		// Resetting to 1 makes the handler clear the list and rebuild the banner when this
		// response arrives.
		pageIndex = 1;
		getServicePackageList(pageIndex);	
	}


	@Override
	public void onLoadMore() {
		// Requests the index already advanced by the previous full-page response.
		getServicePackageList(pageIndex);		
	}
	
	
	/**
	 * 向客服反馈信息
	 */
	private void feedback(){
	    
	    // The dialog is built once and reused; this activity is its click listener, so its buttons
	    // land in onClick.
	    if (mTipsDialog==null){
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(ServicePackageListActivity.this, "温馨提示", "是否联系客服？", "是", "否",this);   
	    }
	    mTipsDialog.show();
	}

	   
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_tv:
    			finish();
    			break;
    			
    			// Reached only from the dialog, which feedback has created by then, so mTipsDialog
    			// is not null here.
    			case R.id.cancle_btn:
    		    	mTipsDialog.dismiss();
    		break;
    		
    		case R.id.confirm_btn:
    		mTipsDialog.dismiss();
    		// Dials the support number the application provides after closing the dialog.
    		Utils.callTel(this, applicationEx.getCoachFeedBackTel());
    		break;
    		
    		case R.id.beautyonline_packages_call_tv:
    		feedback();
    		break;	
    			
		}	
	}
	
	
	  
	   @Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
			MobclickAgent.onPageStart("美体学院2.0套餐列表页");
	        // Adds this activity to the application's mBeautyOnLineList on every resume.
	        applicationEx.mBeautyOnLineList.add(this);
		}
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			MobclickAgent.onPageEnd("美体学院2.0套餐列表页");
		}
		@Override
		public void onDestroy() {
			// Stopping the timer and dropping queued PAGE_SCROLL messages keeps the handler from
			// paging the pager after destruction.
			if(mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
				mBannerScrollerTimer = null;
			}
			mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
			super.onDestroy();
		}
	/**
	 * Turns each list response into list, banner and header updates, or into the error state on
	 * failure.
	 */
	class GuestHttpHanlder extends ValidationHttpResponseHandler {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Responses that arrive after the activity is gone are ignored, so no view is touched.
            if (!isDestroy) {
            	xScrollView.refreshComplete();
                if (result.OK()) {
                    // A first-page success hides the empty layout and clears earlier packages so
                    // the refresh replaces the list rather than extending it.
                    if (pageIndex == 1) {
                        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        packageList.clear();
                    }
                	
                    try {
						JSONObject  res = new JSONObject(result.getData());
						
						ServicePackageListAllVO servicePackageListAllVO = ServicePackageListAllVO.parse(res);
						
						packageList.addAll(servicePackageListAllVO.getServicePackageVO());
						
		            	   // The banner and its dots are rebuilt only on the first page, so
		            	   // loading more pages leaves the banner alone.
		            	   if(pageIndex == 1) {
		                       	clearData();
		                    	exhibitionPicList.addAll(servicePackageListAllVO.getServicePackageBannersVO().getExhibitionPicList());
				               	initBanner(exhibitionPicList);
		                       }
		                       
		                       updateViewData(servicePackageListAllVO);
		                       
		                       // A full page means more may exist: 20 items with pageSize 20 move
		                       // pageIndex to 2 and enable load more, while 7 items disable it.
		                       if (servicePackageListAllVO.getServicePackageVO().size() >= pageSize) {
		                           pageIndex++;
		                           xScrollView.setPullLoadEnable(true);
		                       } else {
		                           xScrollView.setPullLoadEnable(false);
		                       }
		                       
						       packageAdapter.notifyDataSetChanged();
		                       
					} catch (JSONException e) {
						e.printStackTrace();
						packageAdapter.notifyDataSetChanged();
						onFailure(0, e.getMessage(), result.getData());
					}

                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if (!isDestroy) {
                if (xScrollView!=null)
                	xScrollView.refreshComplete();
                // Only a first-page failure shows the error layout, whose tap restarts loading
                // from page 1; later pages just show the toast and keep the list.
                if (pageIndex == 1) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 1;
                                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                                getServicePackageList(pageIndex);
                            }
                        });
                }
                toast("获取套餐失败！");
            }
        }
    }
    	
}
