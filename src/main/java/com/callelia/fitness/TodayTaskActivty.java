/*
 * Shows today's exercise and diet task progress, plus a rotating banner of server-provided
 * activities. Each time the screen resumes, init reloads the sport plan and today's counts from
 * the database and repaints five task rows, each with done and target numbers and a face icon.
 * onCreate builds the banner first from a cached activities object, then again from the network
 * reply, and both paths share clearData and initBanner. The banner auto-advance works in steps: a
 * Timer thread posts a PAGE_SCROLL message, the handler moves the pager one item forward, and the
 * resulting page selection restarts the Timer.
 */
package com.callelia.fitness;

import android.content.Intent;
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

import com.callelia.fitness.db.DaySportPlanModel;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.SportTaskPlanModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.activities.ActivitiesDto;
import com.callelia.fitness.json.activities.ActivityDto;
import com.callelia.fitness.ui.find.bodysence.BodySenceMainActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TodayTaskActivty extends BaseActivity implements View.OnClickListener {

	/**
	 * Key under which the last good activities response is saved and read back, so the banner can
	 * be drawn before the network reply arrives.
	 */
	private static final String CACHEKEY_GETACTIVITIES = "fit_common_getactivitie";
	/**
	 * Message code that the banner Timer sends and the scroll handler matches; onDestroy also uses
	 * it to drop pending scrolls.
	 */
	private final int PAGE_SCROLL = 0;
	private Button today_task_back_button;

	private TextView today_task_bodysence_num_text;
	private TextView today_task_bodysence_num_complete_text;
	private TextView today_task_bodysence_num_target_text;
	private ImageView today_task_bodysence_imageView;

	private TextView today_task_pedometer_num_text;
	private TextView today_task_pedometer_num_complete_text;
	private TextView today_task_pedometer_num_target_text;
	private ImageView today_task_pedometer_imageView;

	private TextView today_task_pk_num_text;
	private TextView today_task_pk_num_complete_text;
	private TextView today_task_pk_num_target_text;
	private ImageView today_task_pk_imageView;

	private TextView today_task_personal_num_text;
	private TextView today_task_personal_num_complete_text;
	private TextView today_task_personal_num_target_text;
	private ImageView today_task_personal_imageView;

	private TextView today_task_menu_num_text;
	private TextView today_task_menu_num_complete_text;
	private TextView today_task_menu_num_target_text;
	private ImageView today_task_menu_imageView;

	private ImageView today_task_bg;

	private TextView today_task_bodysence_gold_text;
	private TextView today_task_pedometer_gold_text;
	private TextView today_task_pk_gold_text;
	private TextView today_task_personal_gold_text;
	private TextView today_task_menu_gold_text;

	private LinearLayout today_task_bodysence_layout;
	private LinearLayout today_task_pedometer_layout;
	private LinearLayout today_task_pk_layout;
	private LinearLayout today_task_personal_layout;
	private LinearLayout today_task_menu_layout;

	private RelativeLayout viewpager_layout;

	private SportTaskPlanModel sportTaskPlan;
	private DaySportPlanModel daySportPlan;

	private ActivitiesDto activitiesDto;

	private ViewPager mLoginRootServerViewPaper;
	private LinearLayout mLoginRootServerTabLayout;
	/**
	 * Banner page views fed to the pager adapter; with two activities it holds four views, so its
	 * size can differ from activityDtoList.
	 */
	private ArrayList<View> mPageList;
	/**
	 * One dot indicator per activity, in the same order as activityDtoList, so a page index modulo
	 * the list size picks the dot to highlight.
	 */
	private ArrayList<ImageView> mBannerTabList;
	private Drawable mDrawableBlue;
	private Drawable mDrawableWhite;

	private Timer mBannerScrollerTimer;
	private Handler mBannerScrollerHandler;

	/**
	 * Activities behind the banner; its size is the modulus used to map pager positions back to an
	 * activity and a dot.
	 */
	private ArrayList<ActivityDto> activityDtoList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_task);
		// Views must be bound before initList, createHandler and setListener, which use them; the
		// banner request comes last because its cache path draws into these views at once.
		findViewById();
		initList();
		createHandler();
		setListener();

		UserModel curUser = applicationEx.getCurrentUser();
		// The banner is requested only when the user has a server id; otherwise the pager keeps no
		// adapter and the timer never starts.
		if (!StringUtils.isEmpty(curUser.getServerId())) {
			getActivities(curUser.getServerId());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Task data is reloaded here, not in onCreate, so counts refresh when the user comes back
		// from one of the task screens opened in onClick.
		init();
		MobclickAgent.onPageStart("今日运动任务页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("今日运动任务页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// The timer is cancelled before pending messages are removed, so no new scroll message can
		// be queued after the queue is cleared and move the pager of a destroyed activity.
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
		super.onDestroy();
	}

	private void findViewById() {
		today_task_back_button = (Button) findViewById(R.id.today_task_back_button);

		mLoginRootServerViewPaper = (ViewPager) findViewById(R.id.viewpager);
		mLoginRootServerTabLayout = (LinearLayout) findViewById(R.id.index_page_tab_layout);

		today_task_bodysence_layout = (LinearLayout) findViewById(R.id.today_task_bodysence_layout);
		today_task_bodysence_num_text = (TextView) findViewById(R.id.today_task_bodysence_num_text);
		today_task_bodysence_gold_text = (TextView) findViewById(R.id.today_task_bodysence_gold_text);
		today_task_bodysence_num_complete_text = (TextView) findViewById(R.id.today_task_bodysence_num_complete_text);
		today_task_bodysence_num_target_text = (TextView) findViewById(R.id.today_task_bodysence_num_target_text);
		today_task_bodysence_imageView = (ImageView) findViewById(R.id.today_task_bodysence_imageView);

		today_task_pedometer_layout = (LinearLayout) findViewById(R.id.today_task_pedometer_layout);
		today_task_pedometer_num_text = (TextView) findViewById(R.id.today_task_pedometer_num_text);
		today_task_pedometer_gold_text = (TextView) findViewById(R.id.today_task_pedometer_gold_text);
		today_task_pedometer_num_complete_text = (TextView) findViewById(R.id.today_task_pedometer_num_complete_text);
		today_task_pedometer_num_target_text = (TextView) findViewById(R.id.today_task_pedometer_num_target_text);
		today_task_pedometer_imageView = (ImageView) findViewById(R.id.today_task_pedometer_imageView);

		today_task_pk_layout = (LinearLayout) findViewById(R.id.today_task_pk_layout);
		today_task_pk_num_text = (TextView) findViewById(R.id.today_task_pk_num_text);
		today_task_pk_gold_text = (TextView) findViewById(R.id.today_task_pk_gold_text);
		today_task_pk_num_complete_text = (TextView) findViewById(R.id.today_task_pk_num_complete_text);
		today_task_pk_num_target_text = (TextView) findViewById(R.id.today_task_pk_num_target_text);
		today_task_pk_imageView = (ImageView) findViewById(R.id.today_task_pk_imageView);

		today_task_personal_layout = (LinearLayout) findViewById(R.id.today_task_personal_layout);
		today_task_personal_num_text = (TextView) findViewById(R.id.today_task_personal_num_text);
		today_task_personal_gold_text = (TextView) findViewById(R.id.today_task_personal_gold_text);
		today_task_personal_num_complete_text = (TextView) findViewById(R.id.today_task_personal_num_complete_text);
		today_task_personal_num_target_text = (TextView) findViewById(R.id.today_task_personal_num_target_text);
		today_task_personal_imageView = (ImageView) findViewById(R.id.today_task_personal_imageView);

		today_task_menu_layout = (LinearLayout) findViewById(R.id.today_task_menu_layout);
		today_task_menu_num_text = (TextView) findViewById(R.id.today_task_menu_num_text);
		today_task_menu_gold_text = (TextView) findViewById(R.id.today_task_menu_gold_text);
		today_task_menu_num_complete_text = (TextView) findViewById(R.id.today_task_menu_num_complete_text);
		today_task_menu_num_target_text = (TextView) findViewById(R.id.today_task_menu_num_target_text);
		today_task_menu_imageView = (ImageView) findViewById(R.id.today_task_menu_imageView);
		
		today_task_bg = (ImageView) findViewById(R.id.today_task_bg);

		viewpager_layout = (RelativeLayout) findViewById(R.id.viewpager_layout);
	}

	@SuppressWarnings("deprecation")
	private void setListener() {
		today_task_back_button.setOnClickListener(this);
		today_task_bodysence_layout.setOnClickListener(this);
		today_task_pedometer_layout.setOnClickListener(this);
		today_task_pk_layout.setOnClickListener(this);
		today_task_personal_layout.setOnClickListener(this);
		today_task_menu_layout.setOnClickListener(this);
		// Page selection is the only place the auto-scroll timer starts, so the banner stays still
		// until the first page is selected.
		mLoginRootServerViewPaper.setOnPageChangeListener(mPageChangeListener);
	}

	private void init() {
		// The plan supplies the targets and daySportPlan the amounts done today; every task row
		// below compares one field of each.
		sportTaskPlan = applicationEx.getDBService().getSportTaskPlan();
		daySportPlan = Utils.createDaySportPlan(applicationEx);

		today_task_bodysence_num_text.setText("局部瘦身运动（"
				+ sportTaskPlan.getSenceSportTarget() + "组）");
		today_task_bodysence_gold_text.setText("+200");
		today_task_bodysence_num_complete_text.setText("" + daySportPlan.getPartCount());
		today_task_bodysence_num_target_text.setText(""
				+ sportTaskPlan.getSenceSportTarget());

		// Face rule shared by the four sport rows: sad at zero, normal below target, smile at or
		// above it. For example, target 5 with 3 done shows normal, and 5 or more shows smile; a
		// target of 0 with 0 done still shows sad, because the zero check comes first.
		if (daySportPlan.getPartCount() == 0) {
			today_task_bodysence_imageView
					.setBackgroundResource(R.drawable.task_face_sad);
		} else if (daySportPlan.getPartCount() < sportTaskPlan
				.getSenceSportTarget()) {
			today_task_bodysence_imageView
					.setBackgroundResource(R.drawable.task_face_normal);
		} else if (daySportPlan.getPartCount() >= sportTaskPlan
				.getSenceSportTarget()) {
			today_task_bodysence_imageView
					.setBackgroundResource(R.drawable.task_face_smile);
		}

		today_task_pedometer_num_text.setText("户外计步（"
				+ sportTaskPlan.getGpsSportTarget() + "步）");
		today_task_pedometer_gold_text.setText("+1000");
		today_task_pedometer_num_complete_text.setText("" + daySportPlan.getGpsCount());
		today_task_pedometer_num_target_text.setText(""
				+ sportTaskPlan.getGpsSportTarget());

		if (daySportPlan.getGpsCount() == 0) {
			today_task_pedometer_imageView
					.setBackgroundResource(R.drawable.task_face_sad);
		} else if (daySportPlan.getGpsCount() < sportTaskPlan
				.getGpsSportTarget()) {
			today_task_pedometer_imageView
					.setBackgroundResource(R.drawable.task_face_normal);
		} else if (daySportPlan.getGpsCount() >= sportTaskPlan
				.getGpsSportTarget()) {
			today_task_pedometer_imageView
					.setBackgroundResource(R.drawable.task_face_smile);
		}

		// The title text is fixed at three groups, while the target number and the face use
		// getPkSportTarget, so the two can disagree.
		today_task_pk_num_text.setText("全国PK大赛（3组）");
		today_task_pk_gold_text.setText("+1000");
		today_task_pk_num_complete_text.setText("" + daySportPlan.getPkCount());
		today_task_pk_num_target_text.setText(""
				+ sportTaskPlan.getPkSportTarget());

		if (daySportPlan.getPkCount() == 0) {
			today_task_pk_imageView
					.setBackgroundResource(R.drawable.task_face_sad);
		} else if (daySportPlan.getPkCount() < sportTaskPlan
				.getPkSportTarget()) {
			today_task_pk_imageView
					.setBackgroundResource(R.drawable.task_face_normal);
		} else if (daySportPlan.getPkCount() >= sportTaskPlan
				.getPkSportTarget()) {
			today_task_pk_imageView
					.setBackgroundResource(R.drawable.task_face_smile);
		}

		today_task_personal_num_text.setText("个性运动（"
				+ sportTaskPlan.getPersonalSportTarget() + "分钟）");
		today_task_personal_gold_text.setText("+100");
		today_task_personal_num_complete_text.setText(""
				+ daySportPlan.getPsnTime());
		today_task_personal_num_target_text.setText(""
				+ sportTaskPlan.getPersonalSportTarget());

		if (daySportPlan.getPsnTime() == 0) {
			today_task_personal_imageView
					.setBackgroundResource(R.drawable.task_face_sad);
		} else if (daySportPlan.getPsnTime() < sportTaskPlan
				.getPersonalSportTarget()) {
			today_task_personal_imageView
					.setBackgroundResource(R.drawable.task_face_normal);
		} else if (daySportPlan.getPsnTime() >= sportTaskPlan
				.getPersonalSportTarget()) {
			today_task_personal_imageView
					.setBackgroundResource(R.drawable.task_face_smile);
		}
		
		// 今日饮食任务完成情况
		RecipeModel mRecipeModel = null;
		List<RecipeModel> recipeModels = applicationEx.getDBService()
				.getAllRecipe();
		// No break, so if several recipes have isStart 1, the last one in the list is used.
		for (RecipeModel recipeModel : recipeModels) {
			if (recipeModel.getIsStart() == 1) {
				mRecipeModel = recipeModel;
			}
		}
		// This early return, like the one for the day range below, leaves the menu row showing
		// whatever it held before, either the layout defaults or the values from an earlier
		// resume.
		if (mRecipeModel == null) {
			return;
		}
		List<RecipeDayTaskModel> mRecipeDayTaskModels = applicationEx
				.getDBService().getAllRecipeDayTask(mRecipeModel);
		long now = System.currentTimeMillis();
		long start = mRecipeModel.getStartTime();
		// days counts from the recipe start, so day 1 maps to index 0; only days 1 to 14 (indexes
		// 0 to 13) are looked up, and any other value returns before get can go out of range.
		int days = DateUtils.getDaysOfTwoAcrossYear(start, now);
		if (days - 1 < 0 || days - 1 > 13) {
			return;
		}
		RecipeDayTaskModel currentDayTask = mRecipeDayTaskModels.get(days - 1);
		List<RecipeDayMenuModel> recipeDayMenuModels = applicationEx
				.getDBService()
				.getAllRecipeDaymenus(currentDayTask);
		int checkedMenu = 0;
		Iterator<RecipeDayMenuModel> menuIterator = recipeDayMenuModels.iterator();
		// An explicit Iterator is needed to remove entries while looping; meals whose food name is
		// 无 are dropped so they count neither as done nor toward the target size read below.
		while (menuIterator.hasNext()) {
			RecipeDayMenuModel recipeDayMenuModel = menuIterator.next();
			if (recipeDayMenuModel.getFoodName().equals("无")) {
				menuIterator.remove();
			} else if (recipeDayMenuModel.getStatus() == 1) {
				checkedMenu++;
			}
		}
		today_task_menu_num_complete_text.setText(""+checkedMenu);
		today_task_menu_num_target_text.setText(""+recipeDayMenuModels.size());
		// Unlike the sport rows, the target here is the number of meals left after filtering. With
		// 4 meals and 2 checked the face is normal, and with 4 of 4 it is smile. If every meal was
		// filtered out, checkedMenu is 0 and the face is sad.
		if(checkedMenu==0) {
			today_task_menu_imageView.setBackgroundResource(R.drawable.task_face_sad);
		}else if(checkedMenu<recipeDayMenuModels.size()&&checkedMenu>0) {
			today_task_menu_imageView.setBackgroundResource(R.drawable.task_face_normal);
		}else {  
			today_task_menu_imageView.setBackgroundResource(R.drawable.task_face_smile);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.today_task_back_button:
			finish();
			break;
		case R.id.today_task_bodysence_layout:
			Utils.jumpUI(this, BodySenceMainActivity.class, false, false);
			break;
		case R.id.today_task_pedometer_layout:
			Utils.jumpUI(this, StepMainActivity.class, false, false);
			break;
		case R.id.today_task_pk_layout:
			Utils.jumpUI(this, PKActivity.class, false, false);
			break;
		case R.id.today_task_personal_layout:
			Utils.jumpUI(this, PersonalSportActivity.class, false, false);
			break;
		// The menu row opens no screen here; it returns result code 1 with an empty intent and
		// closes, leaving the caller to act on that code.
		case R.id.today_task_menu_layout:
			Intent intent=new Intent();
			this.setResult(1, intent);
			finish();
			break;
		default:
			break;
		}
	}

	// ===================banner 界面处理开始===================================

	private void initList() {
		// The blue drawable marks the current dot and the white one the others; both are loaded
		// once here and reused by createBannerTab and onPageSelected.
		mDrawableBlue = getResources().getDrawable(
				R.drawable.shoppingmall_index_round1);
		mDrawableWhite = getResources().getDrawable(
				R.drawable.shoppingmall_index_round2);
		mBannerTabList = new ArrayList<ImageView>();
		mPageList = new ArrayList<View>();
		activityDtoList = new ArrayList<ActivityDto>();
	}

	/**
	 * Runs with the network reply; a good result replaces any banner already drawn from the cache
	 * and saves the new response for the next launch.
	 */
	private Handler getActivitiesHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			activitiesDto = ActivitiesDto.parse((JSONObject) msg.obj);
			if (activitiesDto.getResult().OK()) {
				// Clearing first stops the pages and dots from the cached banner from piling up
				// alongside the fresh ones.
				clearData();
				activityDtoList = activitiesDto.getActivityDto();
				applicationEx.saveObject(activitiesDto,
						CACHEKEY_GETACTIVITIES);
				initBanner(activityDtoList);
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(
						mPageList);
				mLoginRootServerViewPaper.setAdapter(mAdapter);
				// Starts at a large multiple of the list size so the position maps to the first
				// activity. For example, with 3 activities the item is 3000, and 3000 % 3 = 0.
				mLoginRootServerViewPaper.setCurrentItem(activityDtoList.size() * 1000);
			}
		};
	};

	/**
	 * Resets every banner collection together, along with the dot views, because pages, dots and
	 * activities must stay index-aligned.
	 */
	private void clearData() {
		mBannerTabList.clear();
		mPageList.clear();
		activityDtoList.clear();
		mLoginRootServerTabLayout.removeAllViews();
	}

	private void getActivities(String userid) {
		// 初始化广告牌
		activityDtoList = new ArrayList<ActivityDto>();
		// The cached copy draws the banner at once; the network request below is still made every
		// time, and its handler redraws the banner.
		if (applicationEx.isReadDataCache(CACHEKEY_GETACTIVITIES)) {
			activitiesDto = (ActivitiesDto) applicationEx
					.readObject(CACHEKEY_GETACTIVITIES);
			if (activitiesDto.getResult().OK()) {
				clearData();
				activityDtoList = activitiesDto.getActivityDto();
				initBanner(activityDtoList);
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(
						mPageList);
				mLoginRootServerViewPaper.setAdapter(mAdapter);
				mLoginRootServerViewPaper.setCurrentItem(activityDtoList.size() * 1000);
			}
		}

		applicationEx.getActivities(this, userid, getActivitiesHandler);
	}

	/**
	 * An empty list hides the pager and shows the plain background image instead.
	 */
	private void initBanner(ArrayList<ActivityDto> activityDtoList) {
		if (activityDtoList.size()==0) {
			today_task_bg.setVisibility(View.VISIBLE);
			viewpager_layout.setVisibility(View.GONE);
		}else {
			today_task_bg.setVisibility(View.GONE);
			viewpager_layout.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < activityDtoList.size(); i++) {
			initBannerView(activityDtoList.get(i).getAndroidUrl());
			// A page and a dot are made for each activity, so the dots always match the real
			// activity count, even when extra pages are added below.
			createBannerTab();
		}
		// 只有两页时再添加一份页面，以便循环滚动
		if (activityDtoList.size() == 2) {
			// The copies keep the same order, so page i and page i + 2 both map through i % 2 to
			// the same activity.
			initBannerView(activityDtoList.get(0).getAndroidUrl());
			initBannerView(activityDtoList.get(1).getAndroidUrl());
		}
	}

	private void initBannerView(String mBannerPicUrl) {
		View mBannerView = LayoutInflater.from(this).inflate(
				R.layout.shoppingmall_index_page1, null);
		ImageView mBannerImage = (ImageView) mBannerView
				.findViewById(R.id.page1image);
		// The image is loaded asynchronously through the base class loader and options, so the
		// page is added before its picture appears.
		imageLoader.displayImage(mBannerPicUrl, mBannerImage, bannerloadOptions);
		mPageList.add(mBannerView);

		mBannerImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The activity is looked up from the pager's current item, not from the page that
				// built this view, because duplicated and wrapped pages share views; modulo the
				// list size gives the right index.
				int mCurrentPage = mLoginRootServerViewPaper.getCurrentItem()
						% activityDtoList.size();
				ActivityDto activityDto = activityDtoList.get(mCurrentPage);
				// Type 0 banners do nothing when tapped. Type 1 and type 2 open the web page with
				// a matching title and an analytics event. Any other non-zero type opens the page
				// with no title.
				if (!activityDto.getType().equals("0")) {
					Intent intent = new Intent(TodayTaskActivty.this,
							SettingAnounceActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", activityDto.getClickUrl());
					bundle.putString("disBottom", "true");
					if (activityDto.getType().equals("1")) {
						bundle.putString("title", "签到");
						MobclickAgent.onEvent(TodayTaskActivty.this, "task_to_sign");
					} else if (activityDto.getType().equals("2")) {
						bundle.putString("title", "抽奖");
						MobclickAgent.onEvent(TodayTaskActivty.this, "task_to_draw");
					}
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void createBannerTab() {
		ImageView mBannerTab = new ImageView(this);
		mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
		// Only the first dot, created while the list is empty, gets no white overlay, so it shows
		// the blue background drawable as the initial selection.
		if (mBannerTabList.size() != 0)
			mBannerTab.setImageDrawable(mDrawableWhite);
		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels: 20 to the left of each dot and 10 on top.
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);
		mBannerTabList.add(mBannerTab);
		mLoginRootServerTabLayout.addView(mBannerTab);
	}

	private void createHandler() {
		mBannerScrollerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PAGE_SCROLL:
					// This runs on the main thread, which is why the Timer only posts a message
					// and does not move the pager itself. Moving forward one item fires
					// onPageSelected, and that restarts the timer.
					mLoginRootServerViewPaper.setCurrentItem(mLoginRootServerViewPaper.getCurrentItem()+1);
				}
				super.handleMessage(msg);
			}
		};
	}

	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			/**
			 * viewPager停留在当前页的时候会调用这个方法
			 * 
			 * @param position
			 *            当前页
			 */
			if (mBannerScrollerTimer != null)
				mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
			// With one activity no timer is started, so a single banner never moves by itself;
			// with none, pageScroll still runs.
			if(activityDtoList.size()!=1) {
				pageScroll();
			}
			int mCurrentPage;
			// This guard avoids a division by zero when there are no activities; mBannerTabList is
			// then empty, so the loop below does nothing.
			if(activityDtoList.size()!=0) {
				mCurrentPage = position % activityDtoList.size();
			}else {
				mCurrentPage = 0;
			}

			// Exactly one dot turns blue. For example, position 3001 with 3 activities gives 3001
			// % 3 = 2, so the third dot lights.
			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage)
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);

				else
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	private void pageScroll() {
		// The task runs on the Timer's own thread, so it only sends a message to
		// mBannerScrollerHandler rather than touching views.
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);

			}
		};
		// A new Timer is made on each call because a cancelled Timer cannot be reused; the first
		// tick comes after 3 seconds and then every 3 seconds until onPageSelected or onDestroy
		// cancels it.
		mBannerScrollerTimer = new Timer();
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
	}

	// ===================banner 界面处理结束===================================
}
