/*
 * Shows a coach's profile page with the coach's details and a paged list of evaluations. onCreate
 * reads the coachId extra and starts the scroll view's auto-refresh. onRefresh runs an empty
 * AsyncTask whose onPostExecute calls loadPersonHomeScrollViewData. That method paints cached
 * coach info first, then requests fresh info, resets paging and loads the first evaluation page.
 * pageIndex, evaluateList and nullMsg are shared by the refresh, load-more and retry paths, and
 * each Handler reply updates the list, the cache and whether pull-to-load is allowed.
 */
package com.callelia.fitness.ui.find.coach.subscribe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.subscribe.adapter.EvaluateListAdapter;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateListVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.animation.Rotate3dAnimation;
import com.callelia.fitness.view.xlistview.XScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 教练个人主界面类
 *
 *
 */
public class CoachDetailHomeActivity extends BaseFragmentActivity implements
		View.OnClickListener, XScrollView.IXScrollViewListener, XScrollView.OnViewChangedListener {
	
	/**
	 * Both cache keys get coachId appended, so each coach has its own cached info and cached first
	 * evaluation page.
	 */
	public static final String CACHEKEY_COACH_INFO = "fit_v4_coach_getcoachinfo";
	public static final String CACHEKEY_EVALUATE_LIST = "fit_v4_evaluate_evaluatelist";

	//嵌入内容布局的滚动视图
	private XScrollView mScrollView;
	//可见状态顶部布局
	private RelativeLayout mVTopLayout;
	/**
	 * Shown in place of mVTopLayout when changed(true) is reported; it carries the name title and
	 * its own back button.
	 */
	private RelativeLayout mGTopLayout;
	private TextView mCoachNameTopTieleTv;
	
	//头部后退按钮
	private TextView mBackBtn;
	private TextView mGBackBtn;

	//底部预约按钮区域
	private LinearLayout mCoachSubcribeLayout;
	private TextView mCoachPriceTv;
	
	//滚动内容布局的引用
	private ImageView mBgIv;
	private TextView mCoachNameTv;
	private TextView mServiceNumTv;
	private RatingBar mStarRatingbar;
	private RoundedImageView mCoachIconIv;
	private TextView mProfileTv;
	private ImageView mProfileMoreIv;
	private LinearLayout mProfileLayout;
	private TextView mEvaluateTv;
	private ScrollListView mScrollListView;
	private NullDataView mNullDataView;
	/**
	 * Keeps the empty-state text across handler runs; after a failure it still holds the retry
	 * message, which the empty view's click listener looks for.
	 */
	private String nullMsg = "";

	/**
	 * Next evaluation page to request: it starts at 1, is reset to 1 on every content load, and
	 * grows only after a full page arrives.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;

	private IFindService findService;
	private EvaluateListAdapter evaluateListAdapter;
	ArrayList<EvaluateVO> evaluateList = new ArrayList<EvaluateVO>();

	public String coachId;
	private CoachInfoVO coachInfoVO;

	private boolean isOpenMoreProfile = false;

	public static boolean isRefresh = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_detail_home);

		isRefresh = false;

		findViewById();
		setListener();

		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		ApplicationEx.mActivityMap.put("CoachDetailHomeActivity", this);
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("教练详情主页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("教练详情主页");
	}

	protected void findViewById() {
		mScrollView = (XScrollView) findViewById(R.id.personal_home_scrollView);
		mVTopLayout = (RelativeLayout) findViewById(R.id.personal_home_top_layout_v);
		mGTopLayout = (RelativeLayout) findViewById(R.id.personal_home_top_layout_g);
		mCoachNameTopTieleTv = (TextView) findViewById(R.id.personal_home_top_title_textView_g);
		mBackBtn = (TextView) findViewById(R.id.personal_home_top_back_button);
		mGBackBtn = (TextView) findViewById(R.id.personal_home_top_back_button_g);

	
		mCoachSubcribeLayout = (LinearLayout) findViewById(R.id.coach_book_layout);
		mCoachPriceTv = (TextView) findViewById(R.id.coach_price_text);
		

		// The scrolling content is inflated separately and handed to XScrollView through setView,
		// so its views are looked up on contentView rather than on the activity.
		View contentView = getLayoutInflater().inflate(
				R.layout.activity_coach_detail_home_scroll_content, null);
		mBgIv = (ImageView) contentView.findViewById(R.id.background_img);
		mCoachNameTv = (TextView) contentView
				.findViewById(R.id.coach_name_text);
		mServiceNumTv = (TextView) contentView
				.findViewById(R.id.coach_service_times_text);
		mStarRatingbar = (RatingBar) contentView.findViewById(R.id.ratingbar);
		mCoachIconIv = (RoundedImageView) contentView
				.findViewById(R.id.personal_home_avatar_imageView);
		mProfileTv = (TextView) contentView.findViewById(R.id.profile_text);
		mProfileMoreIv = (ImageView) contentView
				.findViewById(R.id.profile_more_iv);
		mProfileLayout = (LinearLayout) contentView
				.findViewById(R.id.profile_layout);
		mEvaluateTv = (TextView) contentView.findViewById(R.id.evaluate_text);

		mScrollListView = (ScrollListView) contentView
				.findViewById(R.id.coach_detail_evaluate_listView);
		mNullDataView = (NullDataView) contentView.findViewById(R.id.null_data_view);
		mScrollView.setView(contentView);
		
		// Keeps the background at a 750:420 ratio of screen width, e.g. 1080 * 420 / 750 = 604 px.
		// Multiplying first avoids losing precision to integer division.
		mBgIv.getLayoutParams().height = mScreenWidth * 420/750; 
	}

	private void setListener() {
		mCoachNameTopTieleTv.setOnClickListener(this);
		mScrollView.setIXScrollViewListener(this);
		mScrollView.setViewChangedListener(this);

		mBackBtn.setOnClickListener(this);
		mGBackBtn.setOnClickListener(this);
		mProfileTv.setOnClickListener(this);
		mCoachSubcribeLayout.setOnClickListener(this);
		mProfileLayout.setOnClickListener(this);
		mNullDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries only while the failure text is shown, so tapping the "no evaluations
				// yet" message does nothing.
				if (mNullDataView.getText().contains("加载失败")) {
					loadCoachEvaluateListViewData();
				}
			}
		});
	}

	private void init() {
		findService = applicationEx.getServiceHelper().getFindService();
		evaluateListAdapter = new EvaluateListAdapter(this, evaluateList);
		mScrollListView.setAdapter(evaluateListAdapter);

		// With no coachId, nothing loads, and the booking button later only toasts.
		if(!StringUtils.isEmpty(getIntent().getStringExtra("coachId"))){
			coachId = getIntent().getStringExtra("coachId");
			mScrollView.autoRefresh();
		}

	}

	/**
	 * 加载教练的评价数据
	 */
	public void loadCoachEvaluateListViewData() {
		
		// The cache is used only for the first page: the list is replaced with the cached entries
		// at once, and the network reply below overwrites them. The cast relies on the ArrayList
		// stored at the saveObject call in the handler.
		if (pageIndex == 1 && applicationEx.isReadDataCache(CACHEKEY_EVALUATE_LIST + coachId)) {
			evaluateList.clear();
			
			ArrayList<EvaluateVO> cacheEvaList = (ArrayList<EvaluateVO>) applicationEx.readObject(CACHEKEY_EVALUATE_LIST + coachId);
			evaluateList.addAll(cacheEvaList);
			
			evaluateListAdapter.notifyDataSetChanged();
			
			// The short delay lets the list lay out before scrolling back to the top.
			mScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mScrollView.fullScroll(View.FOCUS_UP);
				}
			}, 10L);
			
		}
		
		// A new Handler is made for each request. It reads pageIndex when the reply is handled,
		// not when the request is sent.
		Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				mScrollView.refreshComplete();
				// Captured before pageIndex may be incremented below, so the later first-page
				// checks still see this reply as page 1.
				final boolean isFirstPage = pageIndex == 1;
				
				// A negative what means failure. The list is left untouched, so previously shown
				// or cached items stay.
				if (msg.what < 0) {
					nullMsg = "加载失败，请点击重试";
				} else {
					EvaluateListVO evaluateVOs = (EvaluateListVO) msg.obj;
					// 如果是第一页，就清空一下数据集合
					if (pageIndex == 1) {
						evaluateList.clear();
					}
					evaluateList.addAll(evaluateVOs.getEvaluateVOList());
					
					if (pageIndex == 1) {
						// Only the first page is cached, which is what a later refresh shows
						// before the network replies.
						applicationEx.saveObject(evaluateList, CACHEKEY_EVALUATE_LIST + coachId);
					}
					
					// arg2 is compared with the page size: 20 or more means more may exist, so the
					// page advances and pull-to-load is enabled. With 7 items, pull-to-load is
					// disabled and pageIndex stays the same.
					if (msg.arg2 >= pageSize) {
						pageIndex += 1;
						mScrollView.setPullLoadEnable(true);
					} else {
						mScrollView.setPullLoadEnable(false);
					}
					evaluateListAdapter.notifyDataSetChanged();
					if (isFirstPage) {
						// The total count goes into the header, e.g. "评价(35)", and only from a
						// first-page reply.
						if (evaluateVOs.getCount() >= 0) {
							mEvaluateTv.setText("评价"+ "(" + evaluateVOs.getCount() + ")");
						}
					}
				}
				
				// The empty state depends on the adapter's count, so after a failure with cached
				// items the list stays visible instead of the retry message.
				if (evaluateListAdapter.getCount() == 0) {
					// 加载失败时保留重试提示
					if (msg.what >= 0) {
						nullMsg = "亲，教练还木有收到评价哦~";
					}
					mNullDataView.setNullMsg(nullMsg);
					mScrollListView.setVisibility(View.GONE);
					mNullDataView.setVisibility(View.VISIBLE);
				} else {
					if (isFirstPage) {
						mScrollView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mScrollView.fullScroll(View.FOCUS_UP);
							}
						}, 10L);
					}
					mNullDataView.setVisibility(View.GONE);
					mScrollListView.setVisibility(View.VISIBLE);
				}
			}
		};
		// pageIndex is passed as an int but pageSize as a string.
		findService.getCoachEvaluate(this, mHandler, pageIndex,
				String.valueOf(pageSize), coachId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_home_top_back_button:
		case R.id.personal_home_top_back_button_g:
			finish();
			break;
		case R.id.personal_home_top_title_textView_g:
			// mCurrentFragmentIndex comes from the base class. When it is not 0, tapping the title
			// scrolls the page back to the top after 100 ms.
			if (mCurrentFragmentIndex != 0) {
				mScrollView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mScrollView.scrollTo(0, 0);
					}
				}, 100);
			}
			break;
		case R.id.coach_book_layout: 
			//预约
			if(Utils.isLogin(this)){
				if(!StringUtils.isEmpty(coachId)){
					Bundle bundle=new Bundle();
					bundle.putString("coachId", coachId);
					Utils.jumpUI(this, CoachSubscribeActivity.class, false, false,bundle);
				}else{
					toast("正在加载教练信息");
				}
			}
				
			break;
		case R.id.profile_layout :  //个人简介
			if(coachInfoVO!=null){
				// Profiles of 300 characters or more toggle between the first 300 characters plus
				// "..." and the full text, flipping the arrow icon and isOpenMoreProfile. Shorter
				// profiles only hide the arrow.
				if(coachInfoVO.getProfile().length()<300){//长度小于300的文本不收缩展开
					mProfileMoreIv.setVisibility(View.GONE);
				}else{
					if(isOpenMoreProfile){
						mProfileTv.setText(coachInfoVO.getProfile().substring(0, 300)+"...");
						mProfileMoreIv.setBackgroundResource(R.drawable.icon_data_center_arrow_down);
						isOpenMoreProfile=false;
					}else{
						mProfileTv.setText(coachInfoVO.getProfile());
						mProfileMoreIv.setBackgroundResource(R.drawable.icon_data_center_arrow_up);
						isOpenMoreProfile=true;
					}
				}
			}
			break;
		case R.id.sticky_personal_info :
			// 禁用上拉加载
			mScrollView.setPullLoadEnable(false);
			break;
		}
	}

	/**
	 * 加载 个人主页 scrollview 数据
	 */
	public void loadPersonHomeScrollViewData() {
		isRefresh = false;
		
		// Cached coach info is drawn immediately. A successful reply then redraws it and refreshes
		// the cache.
		if (applicationEx.isReadDataCache(CACHEKEY_COACH_INFO + coachId)) {
			coachInfoVO = (CoachInfoVO) applicationEx.readObject(CACHEKEY_COACH_INFO + coachId);
			initUserInfo(coachInfoVO);
		}
		
		findService.getCoachInfo(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mScrollView.refreshComplete();
				Log.i("tag", "msg===" + msg);
				// Only what == 0 is accepted. Any other code leaves the cached or earlier info on
				// screen and just ends the refresh animation.
				if (msg.what == 0) {
					coachInfoVO = (CoachInfoVO) msg.obj;
					initUserInfo(coachInfoVO);
					applicationEx.saveObject(coachInfoVO, CACHEKEY_COACH_INFO + coachId);
					
				}
			}
		}, coachId);
		// The reset makes the evaluation load below act as a first page: it clears the list,
		// re-caches it and updates the count header.
		pageIndex = 1;
		loadCoachEvaluateListViewData();
	}

	private void initUserInfo(CoachInfoVO coachInfoVO) {
	
		mCoachNameTopTieleTv.setText(""+ coachInfoVO.getCoachName());
		mCoachNameTv.setText(""+ coachInfoVO.getCoachName());
	
		mServiceNumTv.setText("完成授课" + coachInfoVO.getServiceNum() + "次");
	
		// The star value is cast to float for RatingBar.setRating.
		float star = (float) coachInfoVO.getStar();
		mStarRatingbar.setRating(star);
		mCoachPriceTv.setText(""+coachInfoVO.getPrice());
		if(!StringUtils.isEmpty(coachInfoVO.getProfile())){
			// The same 300-character threshold as the profile click handler, so the collapsed text
			// and arrow shown here match what a first tap expects.
			if(coachInfoVO.getProfile().length()<300){//长度小于300的文本不收缩展开
				mProfileMoreIv.setVisibility(View.GONE);
				mProfileTv.setText(coachInfoVO.getProfile());
			}else{
				mProfileMoreIv.setVisibility(View.VISIBLE);
				mProfileTv.setText(coachInfoVO.getProfile().substring(0, 300) + "...");
			}
		}else{
			mProfileMoreIv.setVisibility(View.GONE);
			mProfileTv.setText("该教练很懒，还没有留下个人的简介~");
		}
		
		// The background and avatar use different display options from the base activity.
		imageLoader.displayImage(coachInfoVO.getBackGroundPic(), mBgIv, defaultOptions);
		imageLoader.displayImage(coachInfoVO.getCoachPic(), mCoachIconIv, loadOptions);
		
	}

	@Override
	public void onRefresh() {
		// The refresh indicator is closed right away. The real loading goes through
		// ContentAsyncTask, and the reply handlers call refreshComplete again.
		mScrollView.refreshComplete();
		mCoachIconIv.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The avatar spin starts 300 ms after the pull, independent of loading.
				Rotate3dAnimation.applyRotation(mCoachIconIv);
			}
		}, 300);
		new ContentAsyncTask().execute();
	}

	@Override
	public void onLoadMore() {
		// Loads whatever pageIndex the last full-page reply advanced it to.
		loadCoachEvaluateListViewData();
	}

	@Override
	public void changed(boolean isShow) {
		if (isShow) {
			mVTopLayout.setVisibility(View.GONE);
			mGTopLayout.setVisibility(View.VISIBLE);
		} else {
			mVTopLayout.setVisibility(View.VISIBLE);
			mGTopLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * doInBackground does no work. The task only disables pull-to-load in onPreExecute, then runs
	 * loadPersonHomeScrollViewData on the main thread. Pull-to-load comes back only when an
	 * evaluation reply brings a full page.
	 */
	public class ContentAsyncTask extends AsyncTask<Integer, Integer, String> {

		@Override
		protected void onPreExecute() {
			mScrollView.setPullLoadEnable(false);
			mScrollView.refreshComplete();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			loadPersonHomeScrollViewData();
		}

		@Override
		protected String doInBackground(Integer... params) {
			return null;
		}

	}

}
