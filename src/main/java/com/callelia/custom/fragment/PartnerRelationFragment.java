/*
 * Shows the current user's partner screen in one of three states: a side-by-side comparison with
 * the partner when a partner id is stored, the user's own pending invitation when an invitation id
 * is stored, or an empty prompt to invite or find someone. Each refresh first asks the server for
 * the partner through initPartner. Its handler rewrites the partner fields of the stored user and
 * calls initView, which picks the visible state from those fields. In the comparison state, cached
 * comparison data is drawn at once and then replaced by a fresh server response; pull-to-refresh
 * repeats that load. Both bottom buttons read the comparison object that the load sets.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.FillUserInfoActivity;
import com.callelia.fitness.FindPartnerActivity;
import com.callelia.fitness.PartnerCommentActivity;
import com.callelia.fitness.PartnerInvitationAddActivity;
import com.callelia.fitness.PersonalHomeActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.TalkActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.partner.PartnerDetailDto;
import com.callelia.fitness.json.partner.PartnerHeroDetailDto;
import com.callelia.fitness.json.partner.PartnerSportLog;
import com.callelia.fitness.json.user.UserDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * 我的队友
 */
public class PartnerRelationFragment extends BaseFragment implements OnClickListener {

	/**
	 * Request code that the invitation click handler passes to startActivityForResult when it
	 * opens a new invitation.
	 */
	public static final int ADD_INVITATION_SUCESS = 0;

	private RelativeLayout partner_relation_layout;

	private LinearLayout partner_relation_invitation_relativeLayout;

	private ImageView partner_relation_invitation_user_icon;

	private TextView invitation_textView;

	private TextView find_textView;

	private RelativeLayout partner_relation_empty_relativeLayout;

	private PullToRefreshScrollView partner_relation_scrollview;

	private ImageView partner_relation_first_user_icon;

	/**
	 * Holds the seven day columns of the date row and the calorie chart; initPartnerInfo fills
	 * both arrays from the children of their parent layouts each time it draws.
	 */
	private RelativeLayout[] curveDateLayout = new RelativeLayout[7];

	private RelativeLayout[] curveCalorieLayout = new RelativeLayout[7];

	private ImageView partner_relation_first_user_sex;

	private TextView partner_relation_first_user_name;

	private TextView partner_relation_first_user_today_task;

	private TextView partner_relation_first_user_weight;

	private TextView partner_relation_first_user_target;

	private TextView partner_relation_first_week_consume_text;

	private TextView partner_relation_second_user_name;

	private ImageView partner_relation_second_user_icon;

	private ImageView partner_relation_second_user_sex;

	private TextView partner_relation_second_user_today_task;

	private TextView partner_relation_second_user_weight;

	private TextView partner_relation_second_user_target;

	private TextView partner_relation_second_week_consume_text;

	private TextView partner_relation_consume_total;

	private TextView partner_relation_first_consume_username;

	private TextView partner_relation_second_consume_username;

	private LinearLayout partner_relation_curve_date_layout;

	private LinearLayout partner_relation_curve_calorie_layout;

	private LinearLayout partner_relation_sport_record;

	private LinearLayout partner_relation_bottom_layout;

	private Button partner_relation_remark;

	private Button partner_relation_send_message;

	/**
	 * Prefix of the cache key for comparison data; "_" and the partner id are appended, so each
	 * partner has its own cache entry.
	 */
	private static final String CACHEKEY_GETPARTNERHERODETAILS = "http_ws_callelia_com_get_partner_hero_detail";

	private UserModel user;

	/**
	 * Created by initPartnerVsScrollViewData and reused by the pull-to-refresh listener, so a
	 * refresh reports to the same handler as the first load.
	 */
	private Handler partnerRelationScrollViewHandler;

	/**
	 * Copied from the stored user in initView; used as both the cache-key suffix and the request
	 * argument for comparison data.
	 */
	private String partnerId;

	/**
	 * Last comparison data, from the cache or the server; the message and comment buttons read it.
	 */
	private PartnerHeroDetailDto partnerHeroDetailDto;

	// 刷新
	boolean isRefresh = false;

	/**
	 * Takes no arguments; the fragment reads everything it needs from the application's current
	 * user.
	 */
	public static PartnerRelationFragment newInstance() {
		PartnerRelationFragment f = new PartnerRelationFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read once here so that the click listeners have a user even before initView runs and
		// reloads it.
		user = applicationEx.getCurrentUser();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// findViewById must run before setListener, because setListener attaches listeners to the
		// views that findViewById stores.
		mView = inflater.inflate(R.layout.fragment_partner_relation,
				container, false);
		findViewById();
		setListener();
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads data on the first resume only; init skips later resumes unless isRefresh has been
		// cleared.
		init();
		MobclickAgent.onPageStart("我和拍档页面/我的邀请函");
	}

	public void onPause() {
		super.onPause();
		// Uses the same page name as onResume so the analytics start and end calls pair up.
		MobclickAgent.onPageEnd("我和拍档页面/我的邀请函");
	}

	@Override
	protected void findViewById() {
		partner_relation_invitation_relativeLayout = (LinearLayout) findViewById(R.id.partner_relation_invitation_relativeLayout);
		// Tapping the pending-invitation panel opens the existing invitation rather than a new
		// one.
		partner_relation_invitation_relativeLayout
				.setOnClickListener(showInvitation);
		partner_relation_empty_relativeLayout = (RelativeLayout) findViewById(R.id.partner_relation_empty_relativeLayout);
		partner_relation_invitation_user_icon = (ImageView) findViewById(R.id.partner_relation_invitation_user_icon);

		invitation_textView = (TextView) findViewById(R.id.partner_relation_invitation_textView);
		find_textView = (TextView) findViewById(R.id.partner_relation_find_textView);
		partner_relation_scrollview = (PullToRefreshScrollView) findViewById(R.id.partner_relation_scrollview);

		partner_relation_first_user_icon = (ImageView) findViewById(R.id.partner_relation_first_user_icon);
		partner_relation_first_user_name = (TextView) findViewById(R.id.partner_relation_first_user_name);
		partner_relation_first_user_sex = (ImageView) findViewById(R.id.partner_relation_first_user_sex);
		partner_relation_first_user_today_task = (TextView) findViewById(R.id.partner_relation_first_user_today_task);
		partner_relation_first_user_weight = (TextView) findViewById(R.id.partner_relation_first_user_weight);
		partner_relation_first_user_target = (TextView) findViewById(R.id.partner_relation_first_user_target);
		partner_relation_first_week_consume_text = (TextView) findViewById(R.id.partner_relation_first_week_consume_text);

		partner_relation_second_user_icon = (ImageView) findViewById(R.id.partner_relation_second_user_icon);
		partner_relation_second_user_name = (TextView) findViewById(R.id.partner_relation_second_user_name);
		partner_relation_second_user_sex = (ImageView) findViewById(R.id.partner_relation_second_user_sex);
		partner_relation_second_user_today_task = (TextView) findViewById(R.id.partner_relation_second_user_today_task);
		partner_relation_second_user_weight = (TextView) findViewById(R.id.partner_relation_second_user_weight);
		partner_relation_second_user_target = (TextView) findViewById(R.id.partner_relation_second_user_target);
		partner_relation_second_week_consume_text = (TextView) findViewById(R.id.partner_relation_second_week_consume_text);

		partner_relation_consume_total = (TextView) findViewById(R.id.partner_relation_consume_total);

		partner_relation_first_consume_username = (TextView) findViewById(R.id.partner_relation_first_consume_username);
		partner_relation_second_consume_username = (TextView) findViewById(R.id.partner_relation_second_consume_username);

		partner_relation_curve_date_layout = (LinearLayout) findViewById(R.id.partner_relation_curve_date_layout);
		partner_relation_curve_calorie_layout = (LinearLayout) findViewById(R.id.partner_relation_curve_calorie_layout);

		partner_relation_sport_record = (LinearLayout) findViewById(R.id.partner_relation_sport_record);

		partner_relation_remark = (Button) findViewById(R.id.partner_relation_bottom_comment_button);
		partner_relation_send_message = (Button) findViewById(R.id.partner_relation_bottom_script_button);

		partner_relation_layout = (RelativeLayout) findViewById(R.id.partner_relation_layout);
		partner_relation_bottom_layout = (LinearLayout) findViewById(R.id.partner_relation_bottom_layout);
	}

	@Override
	protected void setListener() {

		// These two listeners check the guest name and city before they open anything.
		invitation_textView.setOnClickListener(onInvitation);
		find_textView.setOnClickListener(onFind);

		// Both buttons go to the fragment's own onClick, which switches on the view id.
		partner_relation_remark.setOnClickListener(this);
		partner_relation_send_message.setOnClickListener(this);
	}

	@Override
	protected void init() {
		// isRefresh marks that the first load has run, so returning to this screen does not
		// trigger another server request; the invitation click clears it to force a reload on the
		// next resume.
		if (!isRefresh) {
			initPartner();
			initView();
			isRefresh = true;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Reloads only after init has run once, because the views and the user may not be ready
		// before that; a fragment shown again in a pager gets fresh data this way.
		if (isVisibleToUser) {
			if (isRefresh) {
				initPartner();
				initView();
			}
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void initView() {

		// The user is fetched again because the initPartner handler may just have changed the
		// partner fields in the stored user.
		this.user = applicationEx.getCurrentUser();
		// 根据partnerId来判断是否有拍档
		partnerId = this.user.getPartnerId();

		// A non-empty partner id selects the comparison view; the invitation and empty panels are
		// both hidden so that only one state shows.
		if (!StringUtils.isEmpty(partnerId)) {
			partner_relation_invitation_relativeLayout.setVisibility(View.GONE);
			partner_relation_empty_relativeLayout.setVisibility(View.GONE);

			partner_relation_layout.setVisibility(View.VISIBLE);

			initPartnerVsScrollView();
			// 根据partnerId取对战的数据
			initPartnerVsScrollViewData();

		} else {

			// With no partner, the panel shown depends on whether the user already has a pending
			// invitation id.
			partner_relation_layout.setVisibility(View.GONE);

			String invitationid = user.getPartnerInvitationid();
			// Neither a partner nor an invitation: only the empty panel with the invite and find
			// actions is shown.
			if (StringUtils.isEmpty(invitationid)) {

				partner_relation_invitation_relativeLayout
						.setVisibility(View.GONE);

				partner_relation_empty_relativeLayout.setVisibility(View.VISIBLE);

			} else {
				partner_relation_invitation_relativeLayout
						.setVisibility(View.VISIBLE);
				partner_relation_empty_relativeLayout.setVisibility(View.GONE);

				// Image loading uses the fragment's context, so it runs only while the fragment is
				// attached; the avatar style follows gender, with "女" getting the woman options
				// and any other value the man options.
				if (isAdded()) {
					if (user.getGender().equals("女")) {
						if (isAdded()) {
							imageLoader.displayImage(user.getAvatarUrl(),
									partner_relation_invitation_user_icon,
									roundWomanOptions);
						}
					} else {
						if (isAdded()) {
							imageLoader.displayImage(user.getAvatarUrl(),
									partner_relation_invitation_user_icon,
									roundManOptions);
						}
					}
				}
			}

		}
	}

	private void initPartner() {
		// The handler runs after getMyPartner responds; msg.obj is turned into text and parsed as
		// a user record that describes the partner.
		Handler partnerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserDto userDto = UserDto.parse(msg.obj.toString());
				// On success, the stored user takes the partner's id, picture and nickname and is
				// saved; initPush runs when the user had no partner before, or when the old id
				// differs from the id the response reports.
				if (userDto.getResult().OK()) {
					UserModel user = applicationEx.getCurrentUser();
					String partnerId = user.getPartnerId();

					user.setPartnerId(userDto.getId());
					user.setPartnerAvatar(userDto.getPic());
					user.setPartnerName(userDto.getNickname());

					applicationEx.getDBService().updateUser(user);

					// 判断是否是最新的拍档
					if (StringUtils.isEmpty(partnerId)) {
						initPush();
					} else {
						if (!partnerId.equals(userDto.getPartnerid())) {
							initPush();
						}
					}
				} else {
					// On failure, the partner fields are cleared and saved, so initView will show
					// the invitation or empty panel.
					UserModel user = applicationEx.getCurrentUser();
					String partnerId = user.getPartnerId();

					user.setPartnerId(null);
					user.setPartnerAvatar(null);
					user.setPartnerName(null);
					applicationEx.getDBService().updateUser(user);
					// 判断是否是最新的拍档
					if (StringUtils.isEmpty(partnerId)) {
						// initPush runs here only if the user had no partner before this response.
						initPush();
					}

				}
				// Redraws in both branches, so the screen matches the partner fields that were
				// just saved.
				initView();
			}
		};
		// Starts the server request; every result comes back through partnerHandler.
		applicationEx.getMyPartner(mActivity, partnerHandler);
	}

	/**
	 * Draws the whole comparison from one result: A's details go in the first slots and B's in the
	 * second. It also redraws the seven-day calorie chart and rebuilds the activity list, which is
	 * why cached data and the later server data can both be drawn with no duplicate rows.
	 */
	private void initPartnerInfo(PartnerHeroDetailDto partnerHeroDetailDto) {

		final PartnerDetailDto partnerDetailsA = partnerHeroDetailDto
				.getPartnerDetailsA();
		partner_relation_first_user_name.setText(partnerDetailsA.getName());
		if (partnerDetailsA.getSex().equals("女")) {
			imageLoader.displayImage(partnerDetailsA.getLogo(),
							partner_relation_first_user_icon,
							roundWomanOptions);

			partner_relation_first_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		} else {
			imageLoader.displayImage(partnerDetailsA.getLogo(),
							partner_relation_first_user_icon,
							roundManOptions);
			partner_relation_first_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_man);
		}
		partner_relation_first_user_weight
				.setText(partnerDetailsA.getCurrentweight() + "");
		partner_relation_first_user_target.setText(partnerDetailsA
				.getTargetweight() + "");

		final PartnerDetailDto partnerDetailsB = partnerHeroDetailDto
				.getPartnerDetailsB();
		partner_relation_second_user_name.setText(partnerDetailsB.getName());
		if (partnerDetailsB.getSex().equals("女")) {
			imageLoader.displayImage(partnerDetailsB.getLogo(),
							partner_relation_second_user_icon,
							roundWomanOptions);

			partner_relation_second_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		} else {
			imageLoader.displayImage(partnerDetailsB.getLogo(),
							partner_relation_second_user_icon,
							roundManOptions);

			partner_relation_second_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_man);
		}

		// The click listeners capture the final detail objects, so each avatar opens the profile
		// of the user shown at draw time.
		partner_relation_first_user_icon
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("targetUserId", partnerDetailsA.getUserid());
						Utils.jumpUI(mActivity, PersonalHomeActivity.class, false, false,
								bundle);
					}
				});

		partner_relation_second_user_icon
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("targetUserId", partnerDetailsB.getUserid());
						Utils.jumpUI(mActivity, PersonalHomeActivity.class, false, false,
								bundle);
					}
				});

		partner_relation_second_user_weight
				.setText(partnerDetailsB.getCurrentweight() + "");
		partner_relation_second_user_target.setText(partnerDetailsB
				.getTargetweight() + "");

		partner_relation_first_consume_username.setText(partnerDetailsA
				.getName());
		partner_relation_second_consume_username.setText(partnerDetailsB
				.getName());

		// Both people's bars share one scale, the larger of their two weekly peaks, so their bars
		// can be compared directly.
		int maxCalorie;
		String[] weekValue = partnerHeroDetailDto.getWeekValue();
		int[] weekCalorieA = partnerDetailsA.getWeekCalorie();
		int[] weekCalorieB = partnerDetailsB.getWeekCalorie();
		int maxCalorieA = Utils.getMax(weekCalorieA);
		int maxCalorieB = Utils.getMax(weekCalorieB);
		maxCalorie = maxCalorieA >= maxCalorieB ? maxCalorieA : maxCalorieB;

		// When both weeks are all zero, the chart is left as it was, and no division by a zero
		// maximum happens.
		if (maxCalorie > 0) {
			// Expects exactly seven child columns in each row layout, and at least seven entries
			// in weekValue and in each calorie array.
			for (int i = 0; i < 7; i++) {

				curveDateLayout[i] = (RelativeLayout) partner_relation_curve_date_layout
						.getChildAt(i);
				TextView curveDateTextview = (TextView) curveDateLayout[i]
						.getChildAt(0);
				curveDateTextview.setText(weekValue[i]);

				curveCalorieLayout[i] = (RelativeLayout) partner_relation_curve_calorie_layout
						.getChildAt(i);
				LinearLayout calorieLinearLayout = (LinearLayout) curveCalorieLayout[i]
						.getChildAt(0);
				RelativeLayout relativeLayoutA = (RelativeLayout) calorieLinearLayout
						.getChildAt(0);
				TextView calorieTextA = (TextView) relativeLayoutA
						.getChildAt(0);
				calorieTextA.setText(weekCalorieA[i] + "");
				ImageView calorieImageA = (ImageView) relativeLayoutA
						.getChildAt(1);
				// Bar height is the day's share of the peak times 100, in dp; for example, 100
				// kcal against a peak of 400 gives 0.25, which becomes 25 dp, and the peak day is
				// 100 dp.
				int heightA = (int) (DoubleUtil.div(Double.valueOf(weekCalorieA[i]),
								Double.valueOf(maxCalorie), 2) * 100);
				RelativeLayout.LayoutParams layoutParamsA = (LayoutParams) calorieImageA
						.getLayoutParams();
				// dip2px needs the attached activity, so bar heights and B's labels are set only
				// while the fragment is attached.
				if (isAdded()) {
					layoutParamsA.height = UIUtils.dip2px(mActivity, heightA);
					calorieImageA.setLayoutParams(layoutParamsA);

					RelativeLayout relativeLayoutB = (RelativeLayout) calorieLinearLayout
							.getChildAt(1);
					TextView calorieTextB = (TextView) relativeLayoutB
							.getChildAt(0);
					calorieTextB.setText(weekCalorieB[i] + "");
					ImageView calorieImageB = (ImageView) relativeLayoutB
							.getChildAt(1);
					int heightB = (int) (DoubleUtil.div(Double.valueOf(weekCalorieB[i]),
							Double.valueOf(maxCalorie), 2) * 100);
					RelativeLayout.LayoutParams layoutParamsB = (LayoutParams) calorieImageB
							.getLayoutParams();
					layoutParamsB.height = UIUtils.dip2px(mActivity, heightB);
					calorieImageB.setLayoutParams(layoutParamsB);
				}
			}
		}

		// calorieA and calorieB total all of a person's logs; the today totals count only logs
		// dated on the current day and feed the task percentage.
		int calorieA = 0;
		int todayCalorieA = 0;
		int calorieB = 0;
		int todayCalorieB = 0;

		ArrayList<PartnerSportLog> sportLogs = partnerHeroDetailDto
				.getPartnerSportLogs();
		// Clears old rows first, because this method runs once for cached data and again for the
		// server response.
		partner_relation_sport_record.removeAllViews();
		SortClass sort = new SortClass();
		// Sorts newest first, so rows are added top-down in reverse date order, with A's and B's
		// rows mixed into one timeline.
		Collections.sort(sportLogs, sort);
		for (PartnerSportLog partnerSportLog : sportLogs) {
			// A log is matched to a person by user id; a log that matches neither A nor B adds no
			// row and no calories.
			if (partnerSportLog.getUserid().equals(partnerDetailsA.getUserid())) {
				calorieA += partnerSportLog.getCalorie();
				// Only the yyyy-MM-dd part of the log date is compared with the current date, so
				// any time of day on the same day counts as today.
				String today = DateUtils.convertDate(
						partnerSportLog.getDate(), "yyyy-MM-dd");
				if (today.equals(DateUtils.getCurrentDate())) {
					// 本日任务
					todayCalorieA += partnerSportLog.getCalorie();
				}

				addLeftRecord(partnerSportLog);
			} else if (partnerSportLog.getUserid().equals(
					partnerDetailsB.getUserid())) {
				calorieB += partnerSportLog.getCalorie();
				String today = DateUtils.convertDate(
						partnerSportLog.getDate(), "yyyy-MM-dd");
				if (today.equals(DateUtils.getCurrentDate())) {
					// 本日任务
					todayCalorieB += partnerSportLog.getCalorie();
				}
				addRightRecord(partnerSportLog);
			}
		}
		// 本日任务完成度
		double taskA = DoubleUtil.div(Double.valueOf(todayCalorieA),
						Double.valueOf(partnerDetailsA.getPlancalorie()), 2) * 100;
		// Task progress is today's calories divided by the planned calories, times 100, then cut
		// to an int; for example, 150 of 500 gives 0.3, which shows as "30%".
		double taskB = DoubleUtil.div(Double.valueOf(todayCalorieB),
						Double.valueOf(partnerDetailsB.getPlancalorie()), 2) * 100;
		partner_relation_first_user_today_task.setText(((int) taskA) + "%");
		partner_relation_second_user_today_task.setText(((int) taskB) + "%");

		// 一周消耗
		partner_relation_first_week_consume_text.setText(partnerDetailsA
				.getSumCalorie() + "");
		// The weekly and total figures come from the server's per-person sums, not from the log
		// totals added up above.
		partner_relation_second_week_consume_text.setText(partnerDetailsB
				.getSumCalorie() + "");

		// 总消耗量

		partner_relation_consume_total.setText(partnerDetailsA.getSumCalorie()
				+ partnerDetailsB.getSumCalorie() + "");

	}

	/**
	 * Builds one row for A's side; types 3, 4 and any unlisted type show the activity name with a
	 * "消耗…千卡" calorie line, while 5 (medal) and 6 (level-up) show a prefixed name and hide the
	 * calorie line.
	 */
	private void addLeftRecord(PartnerSportLog partnerSportLog) {
		View sportRecordView = mActivity.getLayoutInflater().inflate(
				R.layout.view_partner_vs_record_left, null);
		TextView view_partner_vs_record_left_time = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_time);
		TextView view_partner_vs_record_left_name = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_name);
		TextView view_partner_vs_record_left_calorie = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_calorie);

		view_partner_vs_record_left_time.setText(partnerSportLog.getDate());
		if (partnerSportLog.getSportType() == 3) {
			view_partner_vs_record_left_name.setText(partnerSportLog
					.getSportname());

			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_calorie.setText("消耗"
					+ partnerSportLog.getCalorie() + "千卡");
		} else if (partnerSportLog.getSportType() == 4) {
			view_partner_vs_record_left_name.setText(partnerSportLog
					.getSportname());

			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_calorie.setText("消耗"
					+ partnerSportLog.getCalorie() + "千卡");
		} else if (partnerSportLog.getSportType() == 5) {
			view_partner_vs_record_left_name.setText("获得勋章"
					+ partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.GONE);
		} else if (partnerSportLog.getSportType() == 6) {
			view_partner_vs_record_left_name.setText("升级为"
					+ partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.GONE);
		} else {
			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_name.setText(partnerSportLog
					.getSportname());
			view_partner_vs_record_left_calorie.setText("消耗"
					+ partnerSportLog.getCalorie() + "千卡");
		}

		partner_relation_sport_record.addView(sportRecordView);
	}

	private void addRightRecord(PartnerSportLog partnerSportLog) {

		// Does the same as addLeftRecord on B's side, but adds a row only while the fragment is
		// attached, because inflating uses the activity.
		if (isAdded()) {
			View sportRecordView = mActivity.getLayoutInflater().inflate(
							R.layout.view_partner_vs_record_right, null);
			TextView view_partner_vs_record_right_time = (TextView) sportRecordView
							.findViewById(R.id.view_partner_vs_record_right_time);
			TextView view_partner_vs_record_right_name = (TextView) sportRecordView
							.findViewById(R.id.view_partner_vs_record_right_name);
			TextView view_partner_vs_record_right_calorie = (TextView) sportRecordView
							.findViewById(R.id.view_partner_vs_record_right_calorie);

			view_partner_vs_record_right_time.setText(partnerSportLog.getDate());
			if (partnerSportLog.getSportType() == 3) {
				view_partner_vs_record_right_name.setText(partnerSportLog
						.getSportname());

				view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
				view_partner_vs_record_right_calorie.setText("消耗"
						+ partnerSportLog.getCalorie() + "千卡");
			} else if (partnerSportLog.getSportType() == 4) {
				view_partner_vs_record_right_name.setText(partnerSportLog
						.getSportname());

				view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
				view_partner_vs_record_right_calorie.setText("消耗"
						+ partnerSportLog.getCalorie() + "千卡");
			} else if (partnerSportLog.getSportType() == 5) {
				view_partner_vs_record_right_name.setText("获得勋章"
						+ partnerSportLog.getSportname());
				view_partner_vs_record_right_calorie.setVisibility(View.GONE);
			} else if (partnerSportLog.getSportType() == 6) {
				view_partner_vs_record_right_name.setText("升级为"
						+ partnerSportLog.getSportname());
				view_partner_vs_record_right_calorie.setVisibility(View.GONE);
			} else {
				view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
				view_partner_vs_record_right_name.setText(partnerSportLog
						.getSportname());
				view_partner_vs_record_right_calorie.setText("消耗"
						+ partnerSportLog.getCalorie() + "千卡");
			}

			partner_relation_sport_record.addView(sportRecordView);
		}
	}

	/**
	 * 刷新vs界面
	 */
	private void initPartnerVsScrollView() {
		partner_relation_scrollview
				.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
						// Sets the pull header's "last updated" text to the current date and time,
						// with abbreviated names, before the reload starts.
						String label = android.text.format.DateUtils
								.formatDateTime(mActivity
										.getApplicationContext(), System
										.currentTimeMillis(),
										android.text.format.DateUtils.FORMAT_SHOW_TIME
												| android.text.format.DateUtils.FORMAT_SHOW_DATE
												| android.text.format.DateUtils.FORMAT_ABBREV_ALL);
						// 更新上次刷新的时间
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
						// Reuses the stored handler, so the refresh result is drawn, cached and
						// ends the refresh animation just like the first load.
						loadPartnerVsScrollViewData(partnerRelationScrollViewHandler);
					}
				});
	}

	// 更新用户对战数据
	private void initPartnerVsScrollViewData() {
		partnerRelationScrollViewHandler = getPartnerVsScrollViewhandler();
		loadPartnerVsScrollViewData(partnerRelationScrollViewHandler);
	}

	private Handler getPartnerVsScrollViewhandler() {
		return (new Handler() {
			public void handleMessage(Message msg) {
				// msg.obj is expected to be a JSONObject here, unlike the partner handler, which
				// parses text.
				JSONObject jsonObject = (JSONObject) msg.obj;
					partnerHeroDetailDto = PartnerHeroDetailDto
							.parse(jsonObject);
					// Only a successful response is drawn and written over the cache; on failure
					// the server's message is shown and any cached drawing stays.
					if (partnerHeroDetailDto.getResult().OK()) {
						initPartnerInfo(partnerHeroDetailDto);
						// 缓存对战数据
						applicationEx.saveObject(partnerHeroDetailDto,
								CACHEKEY_GETPARTNERHERODETAILS + "_"
										+ partnerId);
						// The bottom buttons are made visible only after a successful load, when
						// partnerHeroDetailDto holds the data that their clicks read.
						partner_relation_bottom_layout
								.setVisibility(View.VISIBLE);
						partner_relation_remark.setVisibility(View.VISIBLE);
						partner_relation_send_message.setVisibility(View.VISIBLE);
					} else {
						showLongToast(partnerHeroDetailDto.getResult().getMsg());
					}
				// Ends the pull-to-refresh animation on success and on failure alike.
				partner_relation_scrollview.onRefreshComplete();
			}
		});
	}

	private void loadPartnerVsScrollViewData(final Handler handler) {

		// Draws the cached copy at once when one exists for this partner; the network request
		// below still always runs and redraws when it answers.
		if (applicationEx.isReadDataCache(CACHEKEY_GETPARTNERHERODETAILS + "_"
				+ partnerId)) {

			partnerHeroDetailDto = (PartnerHeroDetailDto) applicationEx
					.readObject(CACHEKEY_GETPARTNERHERODETAILS + "_"
							+ partnerId);
			initPartnerInfo(partnerHeroDetailDto);
		}
		// The response goes to the given handler, which parses, draws and caches the result.
		applicationEx.getPartnerHeroDetail(mActivity, handler, partnerId);
	}

	/**
	 * 邀请页面
	 */
	private OnClickListener showInvitation = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			// isNew false tells the invitation screen to show the existing invitation; the click
			// handler for a new invitation passes true.
			intent.putExtra("isNew", false);
			intent.setClass(mActivity, PartnerInvitationAddActivity.class);
			startActivity(intent);
		}
	};

	private OnClickListener onInvitation = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Guests, identified by the nickname "游客", and users with an empty city are sent to
			// fill in their profile instead.
			if (!user.getNickName().equals("游客")) {
				if (!user.getCity().equals("")) {
					Intent intent = new Intent();
					intent.putExtra("isNew", true);
					intent.setClass(mActivity, PartnerInvitationAddActivity.class);
					startActivityForResult(intent, ADD_INVITATION_SUCESS);
					// Clearing isRefresh makes the next onResume run init again, so the new
					// invitation appears after returning from the invitation screen.
					isRefresh = false;
				} else {
					Intent mIntent = new Intent(mActivity,
							FillUserInfoActivity.class);
					startActivity(mIntent);
				}
			} else {
				Intent mIntent = new Intent(mActivity,
						FillUserInfoActivity.class);
				startActivity(mIntent);
			}
		}
	};

	private OnClickListener onFind = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Uses the same guest and city check as the invitation click before it opens partner
			// search.
			if (!user.getNickName().equals("游客")) {
				if (!user.getCity().equals("")) {
					mActivity.startActivity(new Intent(mActivity,
							FindPartnerActivity.class));
				} else {
					Intent mIntent = new Intent(mActivity,
							FillUserInfoActivity.class);
					startActivity(mIntent);
				}
			} else {
				Intent mIntent = new Intent(mActivity,
						FillUserInfoActivity.class);
				startActivity(mIntent);
			}
		}
	};

	// 按日期倒序排列运动记录
	class SortClass implements Comparator {
		/**
		 * Compares the date strings with obj2 first, which gives newest-first order; string order
		 * matches date order only when every date has the same fixed-width format.
		 */
		@Override
		public int compare(Object obj1, Object obj2) {
			PartnerSportLog day1 = (PartnerSportLog) obj1;
			PartnerSportLog day0 = (PartnerSportLog) obj2;
			int flag = day0.getDate().compareTo(day1.getDate());
			return flag;
		}
	}

	@Override
	public void onClick(View v) {

		// Both cases read partnerHeroDetailDto, which the cache read or a successful load sets
		// before the buttons are made visible.
		switch (v.getId()) {
		// The chat target is whichever of A and B is not the current user, found by comparing A's
		// user id with the user's server id.
		case R.id.partner_relation_bottom_script_button:
			// 发送私信
			Intent intent = new Intent();
			intent.setClass(mActivity, TalkActivity.class);
			Bundle mBundle = new Bundle();
			if (partnerHeroDetailDto.getPartnerDetailsA().getUserid()
					.equals(user.getServerId())) {
				mBundle.putString("targetId", partnerHeroDetailDto
						.getPartnerDetailsB().getUserid());
				mBundle.putString("targetName", partnerHeroDetailDto
						.getPartnerDetailsB().getName());
				// The picture is added only when non-null; id, name and sex are always put in.
				if (partnerHeroDetailDto.getPartnerDetailsB().getLogo() != null) {
					mBundle.putString("targetPic", partnerHeroDetailDto
							.getPartnerDetailsB().getLogo());
				}
				mBundle.putString("targetSex", partnerHeroDetailDto
						.getPartnerDetailsB().getSex());
			} else {
				mBundle.putString("targetId", partnerHeroDetailDto
						.getPartnerDetailsA().getUserid());
				mBundle.putString("targetName", partnerHeroDetailDto
						.getPartnerDetailsA().getName());
				if (partnerHeroDetailDto.getPartnerDetailsA().getLogo() != null) {
					mBundle.putString("targetPic", partnerHeroDetailDto
							.getPartnerDetailsA().getLogo());
				}
				mBundle.putString("targetSex", partnerHeroDetailDto
						.getPartnerDetailsA().getSex());
			}
			// The target details travel as a Bundle under the "message" extra, not as separate
			// extras.
			intent.putExtra("message", mBundle);
			mActivity.startActivity(intent);
			break;

		case R.id.partner_relation_bottom_comment_button:
			// 发表评论
			Intent mIntent = new Intent(mActivity, PartnerCommentActivity.class);
			// Passes the whole comparison object to the comment screen under "dto".
			mIntent.putExtra("dto", partnerHeroDetailDto);
			startActivity(mIntent);
			break;
		}

	}
}
