/*
 * Shows the current user's partner pairing in one of three panels: paired, pending invitation, or
 * empty. On resume or when the page becomes visible, initPartner asks the server for the partner.
 * partnerHandler writes the answer into the stored user and calls initView, which picks the panel
 * from that user. In the paired case initView calls autoRefresh on the scroll view, whose listener
 * onRefresh goes through loadPartnerVsScrollViewData. That draws any cached detail, then requests
 * fresh detail, which partnerRelationScrollViewHandler draws and caches. The fields user,
 * partnerId, partnerHeroDetailDto and isRefresh are shared by all these steps.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.business.partner.FindPartnerActivity;
import com.callelia.fitness.business.partner.PartnerCommentActivity;
import com.callelia.fitness.business.partner.PartnerInvitationAddActivity;
import com.callelia.fitness.business.partner.vo.PartnerDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.ui.my.personal.vo.UserVO;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XScrollView;
import com.callelia.fitness.view.xlistview.XScrollView.IXScrollViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Fragment for the partner pairing; it is its own click listener for the two bottom buttons and
 * its own scroll-view listener for pull-to-refresh, and the suppression covers inflating layouts
 * with a null parent.
 */
@SuppressLint("InflateParams")
public class PartnerRelationFragment extends BaseFragment implements
		OnClickListener, IXScrollViewListener {

	/**
	 * Base key of the cached detail; "_" plus partnerId is appended on both save and read, so each
	 * partner has its own cache entry.
	 */
	private static final String CACHEKEY_GETPARTNERHERODETAILS = "http_ws_callelia_com_get_partner_hero_detail";

	private LinearLayout partner_relation_invitation_relativeLayout;// 邀请信息提示_未审核
	private RelativeLayout partner_relation_empty_relativeLayout;// 邀请信息提示_空
	private RelativeLayout partner_relation_layout;
	private ImageView partner_relation_invitation_user_icon;// 邀请信息提示_未审核头像
	private TextView invitation_textView;

	private TextView find_textView;

	private XScrollView partner_relation_scrollview;
	private LinearLayout partner_relation_bottom_layout; // 底部布局
	
	private ImageView partner_relation_first_user_icon, // 对战队伍第一个人物图标
			partner_relation_second_user_icon;// 对战队伍第二个人物图标

	private TextView partner_relation_first_user_name, // 对战队伍第一个人物名字
			partner_relation_second_user_name, // 对战队伍第二个人物名字
			partner_relation_first_user_today_task, // 对战队伍第一个人物今日任务
			partner_relation_second_user_today_task, // 对战队伍第二个人物今日任务
			partner_relation_first_user_weight,// 对战队伍第一个人物体重记录
			partner_relation_second_user_weight, // 对战队伍第二个人物体重记录
			partner_relation_first_user_target,// 对战队伍第一个人物目标体重
			partner_relation_second_user_target, // 对战队伍第二个人物目标体重
			partner_relation_consume_total,// 总消耗卡路里
			partner_relation_first_week_consume_text, // 搏一搏第一个人的热量消耗
			partner_relation_second_week_consume_text, // 搏一搏第二个人的热量消耗
			partner_relation_first_consume_username,// 本周成员A姓名
			partner_relation_second_consume_username; // 本周成员B姓名
	
	private ImageView partner_relation_first_user_sex, partner_relation_second_user_sex;// 用户A性别,用户B性别

	private LinearLayout partner_relation_sport_record; // 运动记录

	private Button partner_relation_remark, // 点评按钮
			partner_relation_send_message;// 私信按钮

	private LinearLayout partner_relation_curve_date_layout, // 日期折线图表
			partner_relation_curve_calorie_layout; // 热量消耗折线图表

	/**
	 * Seven day columns of the two charts, refilled on each draw; index i matches weekValue[i] and
	 * each member's weekCalorie[i].
	 */
	private RelativeLayout curveDateLayout[] = new RelativeLayout[7],
			curveCalorieLayout[] = new RelativeLayout[7];

	/*-----------------------------user-------------------------------*/
	private UserModel user;
	/**
	 * Partner id copied from the stored user by initView; empty means no pairing, otherwise it
	 * builds the cache key and is sent with the detail request.
	 */
	private String partnerId;
	/**
	 * Request code used when starting the invitation screen for a new invitation.
	 */
	public static final int ADD_INVITATION_SUCESS = 0; // 发送邀请成功
	/*-----------------------------user-------------------------------*/

	boolean isRefresh = false;

	/**
	 * One touch listener shared by both bottom buttons.
	 */
	private OnTouchListener onToucDarkListener = TouchedAnimationUtil
			.getTouchDarkListener();

	/**
	 * Latest partner detail, either from cache or from the server; onClick reads it for the
	 * private message and the comment screen.
	 */
	private PartnerHeroDetailVO partnerHeroDetailDto;

	// 请求网络任务
	private ValidationHttpResponseHandler partnerHandler = new ValidationHttpResponseHandler() {

		// Ends the pull-to-refresh state when the partner request fails, unless the fragment is
		// already destroyed.
		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);

			// Views may no longer be usable after destruction, so nothing is touched.
			if (isDestroy) {
				return;
			}

			partner_relation_scrollview.refreshComplete();

		}

		@Override
		public void onSuccess(int statusCode, String responseString)
				throws Exception {
			super.onSuccess(statusCode, responseString);

			if (isDestroy) {
				return;
			}

			partner_relation_scrollview.refreshComplete();

			// On an OK result, the partner's id, avatar and name are written onto the stored user
			// and saved to the database; otherwise those three fields are cleared and saved.
			UserVO userDto = UserVO.parse(responseString);
			if (userDto.getResult().OK()) {
				// 更新数据库
				UserModel user = applicationEx.getCurrentUser();
				// The old partner id is read before it is overwritten. initPush runs when it was
				// empty or differs from the response's partner id field.
				String partnerId = user.getPartnerId();
				user.setPartnerId(userDto.getId());
				user.setPartnerAvatar(userDto.getPic());
				user.setPartnerName(userDto.getNickname());

				applicationEx.getDBService().updateUser(user);

				if (StringUtils.isEmpty(partnerId)) {
					initPush();
				} else if (!partnerId.equals(userDto.getPartnerid())) {// 新增搭档
					initPush();
				}

			} else {
				// No pairing on the server: the local partner fields are nulled, and initPush runs
				// only if the old id was already empty.
				UserModel user = applicationEx.getCurrentUser();
				String partnerId = user.getPartnerId();
				user.setPartnerId(null);
				user.setPartnerAvatar(null);
				user.setPartnerName(null);

				applicationEx.getDBService().updateUser(user);

				if (StringUtils.isEmpty(partnerId)) {
					initPush();
				}
			}

			// Re-chooses the panel from the user as just updated.
			initView();

		}

	};

	/**
	 * 查看搭档邀请，只能查看未审核的 isNew=false
	 */
	private OnClickListener showInvitation = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// isNew false opens the invitation screen for an existing, unreviewed invitation; it
			// is started without expecting a result.
			Intent intent = new Intent();
			intent.putExtra("isNew", false);
			intent.setClass(mActivity, PartnerInvitationAddActivity.class);
			startActivity(intent);

		}
	};

	/**
	 * 添加搭档邀请
	 */
	private OnClickListener onInvitation = new OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.putExtra("isNew", true);
			intent.setClass(mActivity, PartnerInvitationAddActivity.class);

			// Unlike viewing, a new invitation is started for a result; clearing isRefresh makes
			// the next onResume rerun initPartner and initView.
			startActivityForResult(intent, ADD_INVITATION_SUCESS);
			isRefresh = false;

		}
	};

	/**
	 * 查找搭档
	 */
	private OnClickListener onFind = new OnClickListener() {

		@Override
		public void onClick(View v) {
			mActivity.startActivity(new Intent(mActivity,
					FindPartnerActivity.class));

		}
	};

	/**
	 * Handles the partner detail request started from onRefresh.
	 */
	private ValidationHttpResponseHandler partnerRelationScrollViewHandler = new ValidationHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			showShortToast(errorMessage);

			partner_relation_scrollview.refreshComplete();

			// 解除对战关系
			if (statusCode == 1) {
				// A failure with status code 1 is treated as the pairing being gone: partner
				// fields are cleared and saved, and initView switches to the invitation or empty
				// panel.
				UserModel user = applicationEx.getCurrentUser();
				String partnerId = user.getPartnerId();
				user.setPartnerId(null);
				user.setPartnerAvatar(null);
				user.setPartnerName(null);

				applicationEx.getDBService().updateUser(user);

				if (StringUtils.isEmpty(partnerId)) {
					initPush();
				}
				initView();
			}

		}

		@Override
		public void onSuccess(int statusCode, String responseString)
				throws Exception {
			super.onSuccess(statusCode, responseString);
			partner_relation_scrollview.refreshComplete();

			// On OK the detail is drawn, cached under the per-partner key and the bottom bar and
			// both buttons are shown; they stay in their layout state otherwise.
			JSONObject jsonObject = new JSONObject(responseString);
			partnerHeroDetailDto = PartnerHeroDetailVO.parse(jsonObject);

			if (partnerHeroDetailDto.getResult().OK()) {
				initPartnerInfo(partnerHeroDetailDto);
				applicationEx.saveObject(partnerHeroDetailDto,
						CACHEKEY_GETPARTNERHERODETAILS + "_" + partnerId);
				partner_relation_bottom_layout.setVisibility(View.VISIBLE);
				partner_relation_remark.setVisibility(View.VISIBLE);
				partner_relation_send_message.setVisibility(View.VISIBLE);
			} else {
				// A non-OK detail clears the partner fields, resets isRefresh and calls init,
				// which requests the partner again and redraws, then the server message is shown.
				UserModel user = applicationEx.getCurrentUser();
				String partnerId = user.getPartnerId();
				user.setPartnerId(null);
				user.setPartnerAvatar(null);
				user.setPartnerName(null);

				applicationEx.getDBService().updateUser(user);

				if (StringUtils.isEmpty(partnerId)) {
					initPush();
				}
				isRefresh = false;
				init();
				showLongToast(partnerHeroDetailDto.getResult().getMsg());
			}

		}

	};

	public static PartnerRelationFragment newInstance() {
		PartnerRelationFragment f = new PartnerRelationFragment();
		return f;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_partner_relation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Caches the stored user; initView reads it again each time, so this value is only the
		// starting one.
		user = applicationEx.getCurrentUser();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only reloads when isRefresh is false, so returning to the fragment does not repeat the
		// request unless a flow reset the flag.
		init();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void findViewById() {
		// Panel views and the bottom buttons come from the fragment's layout, while all pairing
		// stats come from content_layout, a separate inflated view placed inside the scroll view
		// by setView.
		partner_relation_invitation_relativeLayout = (LinearLayout) findViewById(R.id.partner_relation_invitation_relativeLayout);
		partner_relation_invitation_relativeLayout
				.setOnClickListener(showInvitation);
		partner_relation_empty_relativeLayout = (RelativeLayout) findViewById(R.id.partner_relation_empty_relativeLayout);
		partner_relation_invitation_user_icon = (ImageView) findViewById(R.id.partner_relation_invitation_user_icon);
		invitation_textView = (TextView) findViewById(R.id.partner_relation_invitation_textView);
		find_textView = (TextView) findViewById(R.id.partner_relation_find_textView);
		partner_relation_scrollview = (XScrollView) findViewById(R.id.partner_relation_scrollview);

		// Inflated with no parent, so its root's layout params are not resolved against a
		// container.
		View content_layout = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_partner_relation_scrollview_content, null);

		partner_relation_first_user_icon = (ImageView) content_layout
				.findViewById(R.id.partner_relation_first_user_icon);
		partner_relation_first_user_name = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_user_name);
		partner_relation_first_user_sex = (ImageView) content_layout
				.findViewById(R.id.partner_relation_first_user_sex);
		partner_relation_first_user_today_task = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_user_today_task);
		partner_relation_first_user_weight = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_user_weight);
		partner_relation_first_user_target = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_user_target);
		partner_relation_first_week_consume_text = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_week_consume_text);
		partner_relation_second_user_icon = (ImageView) content_layout
				.findViewById(R.id.partner_relation_second_user_icon);
		partner_relation_second_user_name = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_user_name);
		partner_relation_second_user_sex = (ImageView) content_layout
				.findViewById(R.id.partner_relation_second_user_sex);
		partner_relation_second_user_today_task = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_user_today_task);
		partner_relation_second_user_weight = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_user_weight);
		partner_relation_second_user_target = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_user_target);
		partner_relation_second_week_consume_text = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_week_consume_text);
		partner_relation_consume_total = (TextView) content_layout
				.findViewById(R.id.partner_relation_consume_total);
		partner_relation_first_consume_username = (TextView) content_layout
				.findViewById(R.id.partner_relation_first_consume_username);
		partner_relation_second_consume_username = (TextView) content_layout
				.findViewById(R.id.partner_relation_second_consume_username);
		partner_relation_curve_date_layout = (LinearLayout) content_layout
				.findViewById(R.id.partner_relation_curve_date_layout);
		partner_relation_curve_calorie_layout = (LinearLayout) content_layout
				.findViewById(R.id.partner_relation_curve_calorie_layout);
		partner_relation_sport_record = (LinearLayout) content_layout
				.findViewById(R.id.partner_relation_sport_record);
		partner_relation_remark = (Button) findViewById(R.id.partner_relation_bottom_comment_button);
		partner_relation_send_message = (Button) findViewById(R.id.partner_relation_bottom_script_button);
		partner_relation_layout = (RelativeLayout) findViewById(R.id.partner_relation_layout);
		partner_relation_bottom_layout = (LinearLayout) findViewById(R.id.partner_relation_bottom_layout);
		
		// Registering this fragment as listener is what routes pull-to-refresh into onRefresh.
		partner_relation_scrollview.setView(content_layout);
		partner_relation_scrollview.setIXScrollViewListener(this);

	}

	@Override
	public void setListener() {
		// The two bottom buttons go to onClick in this class; the panel texts have their own
		// listeners.
		invitation_textView.setOnClickListener(onInvitation);
		find_textView.setOnClickListener(onFind);
		partner_relation_remark.setOnClickListener(this);
		partner_relation_send_message.setOnClickListener(this);

		partner_relation_remark.setOnTouchListener(onToucDarkListener);
		partner_relation_send_message.setOnTouchListener(onToucDarkListener);

	}

	@Override
	public void init() {
		// Runs the partner request and panel choice once, then sets isRefresh so later onResume
		// calls skip it.
		if (!isRefresh) {
			initPartner();
			initView();
			isRefresh = true;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		// Only reloads after init has already run once; before that the first onResume covers the
		// load.
		if (isVisibleToUser && isRefresh) {
			initPartner();
			initView();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Picks the panel from the stored user. With a partner id only the pairing layout shows and a
	 * refresh starts. Without one, an invitation id shows the invitation panel with an avatar, and
	 * an empty invitation id shows the empty panel.
	 */
	private void initView() {
		user = applicationEx.getCurrentUser();
		partnerId = user.getPartnerId();
		if (!StringUtils.isEmpty(partnerId)) {
			partner_relation_invitation_relativeLayout.setVisibility(View.GONE);
			partner_relation_empty_relativeLayout.setVisibility(View.GONE);
			partner_relation_layout.setVisibility(View.VISIBLE);
			// Starts the scroll view's refresh; its listener onRefresh then loads the detail.
			partner_relation_scrollview.autoRefresh();

		} else {
			partner_relation_layout.setVisibility(View.GONE);

			String invitationid = user.getPartnerInvitationid();
			if(StringUtils.isEmpty(invitationid)){
				partner_relation_invitation_relativeLayout.setVisibility(View.GONE);
				partner_relation_empty_relativeLayout.setVisibility(View.VISIBLE);
			
			}else{
				partner_relation_invitation_relativeLayout.setVisibility(View.VISIBLE);
				partner_relation_empty_relativeLayout.setVisibility(View.GONE);
				// Avatar loading uses getActivity(), so it is skipped when the fragment is not
				// attached.
				if (isAdded()) {
					GlideUtil.loadRoundUserAvatar(getActivity(), user.getGender(),user.getAvatarUrl(),partner_relation_invitation_user_icon);
				}
			}
			
		}

	}

	/**
	 * 请求当前搭档信息
	 */
	private void initPartner() {
		// The result arrives in partnerHandler, which updates the user and calls initView.
		applicationEx.getServiceHelper().getMyService().getMyPartner(
				partnerHandler);
	}

	/**
	 * 处理折线图表数据
	 * 
	 * @param partnerHeroDetailDto
	 */
	private void initPartnerInfo(
			PartnerHeroDetailVO partnerHeroDetailDto) {

		// 大哥对战资料
		final PartnerDetailVO partnerDetailsA = partnerHeroDetailDto
				.getPartnerDetailsA();

		// 获得人物A姓名
		partner_relation_first_user_name.setText(partnerDetailsA.getName());

		// 用户A性别
		if (partnerDetailsA.getSex().equals("女")) {
			// Only the exact value "女" selects the female icon; any other sex value shows the male
			// icon, the same rule as member B below.
			partner_relation_first_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		} else {
			partner_relation_first_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_man);

		}

		// 获得人物A头像
		GlideUtil.loadRoundUserAvatar(getActivity(), partnerDetailsA.getSex(), partnerDetailsA.getLogo(),partner_relation_first_user_icon);

		// 获得人物A体重
		partner_relation_first_user_weight.setText(""
				+ partnerDetailsA.getCurrentweight());

		// 获得人物A目标体重
		partner_relation_first_user_target.setText(""
				+ partnerDetailsA.getTargetweight());

		// 小弟对战资料
		final PartnerDetailVO partnerDetailsB = partnerHeroDetailDto
				.getPartnerDetailsB();

		// 获得人物B名字
		partner_relation_second_user_name.setText(partnerDetailsB.getName());

		// 用户B性别
		if (partnerDetailsB.getSex().equals("女")) {
			partner_relation_second_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		} else {
			partner_relation_second_user_sex
					.setBackgroundResource(R.drawable.activity_char_room_logo_man);

		}

		// 获得人物B头像
		GlideUtil.loadRoundUserAvatar(getActivity(), partnerDetailsB.getSex(), partnerDetailsB.getLogo(),partner_relation_second_user_icon);
		// Tapping either member's avatar opens that member's home page; the listeners capture the
		// final detail objects of this draw.
		partner_relation_first_user_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalHomePageActivity.launchActivity(mActivity, partnerDetailsA.getUserid());
			}
		});
		partner_relation_second_user_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalHomePageActivity.launchActivity(mActivity, partnerDetailsB.getUserid());
			}
		});
		
		// 获得人物B体重
		partner_relation_second_user_weight.setText(""
				+ partnerDetailsB.getCurrentweight());

		// 获得人物B目标体重
		partner_relation_second_user_target.setText(""
				+ partnerDetailsB.getTargetweight());

		// 本周成员A
		partner_relation_first_consume_username.setText(partnerDetailsA
				.getName());

		// 本周成员B
		partner_relation_second_consume_username.setText(partnerDetailsB
				.getName());

		// 日期折线图表日期数组
		String[] weekValue = partnerHeroDetailDto.getWeekValue();

		// A消耗卡路里数组
		int[] weekCalorieA = partnerDetailsA.getWeekCalorie();

		// B消耗卡路里数组
		int[] weekCalorieB = partnerDetailsB.getWeekCalorie();

		// Both members' bars share one scale, the larger weekly maximum. Example: A max 400 and B
		// max 250 give calorieMax 400; a day with 200 gives a ratio of 0.5, which times 100 is a
		// 50 dp bar.
		int calorieMaxA = Utils.getMax(weekCalorieA);
		int calorieMaxB = Utils.getMax(weekCalorieB);

		int calorieMax;
		if (calorieMaxA >= calorieMaxB) {
			calorieMax = calorieMaxA;
		} else {
			calorieMax = calorieMaxB;
		}

		// When both maxima are 0 the chart loop is skipped, which avoids dividing by zero, and the
		// columns keep whatever they showed before.
		if (calorieMax > 0) {
			// Expects exactly seven child columns in each chart layout and at least seven entries
			// in weekValue and in both calorie arrays.
			for (int i = 0; i < 7; i++) {

				// Each date column is a RelativeLayout whose first child is the date TextView.
				// Each calorie column holds a LinearLayout with A's and B's RelativeLayouts, each
				// having a value text first and a bar image second.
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

				TextView calorieTextA = (TextView) relativeLayoutA.getChildAt(0);
				calorieTextA.setText(weekCalorieA[i] + "");

				ImageView calorieImageA = (ImageView) relativeLayoutA
						.getChildAt(1);

				// The ratio is taken through DoubleUtil.div with scale 2 and then multiplied by
				// 100. The int cast drops any fraction, so bars run from 0 to 100 dp.
				int heightA = (int) (DoubleUtil.div(
						Double.valueOf(weekCalorieA[i]),
						Double.valueOf(calorieMax), 2) * 100);

				LayoutParams layoutParamsA = (LayoutParams) calorieImageA
						.getLayoutParams();
				// dip2px uses mActivity, so bar heights and all of B's column are only set while
				// attached; A's value text has already been set by this point.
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

					int heightB = (int) (DoubleUtil.div(
							Double.valueOf(weekCalorieB[i]),
							Double.valueOf(calorieMax), 2) * 100);

					LayoutParams layoutParamsB = (LayoutParams) calorieImageB
							.getLayoutParams();
					layoutParamsB.height = UIUtils.dip2px(mActivity, heightB);
					calorieImageB.setLayoutParams(layoutParamsB);
				}

			}
		}

		// 运动记录
		final ArrayList<PartnerSportLogVO> sportLogs = partnerHeroDetailDto
				.getPartnerSportLogs();

		// Clears previous rows, since a cached draw followed by the server draw would otherwise
		// list each log twice.
		partner_relation_sport_record.removeAllViews();

		// Logs are sorted newest first, then routed by user id: A's go to the left column and B's
		// to the right, and logs matching neither id are not shown.
		SortClass sort = new SortClass();
		Collections.sort(sportLogs, sort);
		for (PartnerSportLogVO partnerSportLog : sportLogs) {
			if (partnerSportLog.getUserid().equals(partnerDetailsA.getUserid())) {
				addLeftRecord(partnerSportLog);
			} else if (partnerSportLog.getUserid().equals(
					partnerDetailsB.getUserid())) {
				addRightRecord(partnerSportLog);
			}
		}

		// 以下是赛事头部内容
		partner_relation_first_user_today_task.setText(partnerDetailsA
				.getProgress()
				+ "%");
		// Progress is shown as a plain number with a percent sign appended.
		partner_relation_second_user_today_task.setText(partnerDetailsB
				.getProgress()
				+ "%");
		// Weekly sums come from each member's detail; the total is their integer sum, e.g. 1200
		// and 800 show "2000".
		partner_relation_first_week_consume_text.setText(""
				+ partnerDetailsA.getSumCalorie());
		partner_relation_second_week_consume_text.setText(""
				+ partnerDetailsB.getSumCalorie());

		partner_relation_consume_total.setText(""
				+ (partnerDetailsA.getSumCalorie() + partnerDetailsB
						.getSumCalorie()));

	}

	/**
	 * 动态增加左边赛事记录
	 * 
	 * @param partnerSportLog
	 *            :PartnerSportLogVO
	 */
	private void addLeftRecord(PartnerSportLogVO partnerSportLog) {

		// Inflated without a parent and added to the sport record list at the end of this method.
		View sportRecordView = mActivity.getLayoutInflater().inflate(
				R.layout.view_partner_vs_record_left, null);

		TextView view_partner_vs_record_left_time = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_time);
		TextView view_partner_vs_record_left_name = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_name);
		TextView view_partner_vs_record_left_calorie = (TextView) sportRecordView
				.findViewById(R.id.view_partner_vs_record_left_calorie);

		view_partner_vs_record_left_time.setText(partnerSportLog.getDate());
		
		// Types 3, 4 and any unlisted type show the name and "消耗N千卡". Type 5 prefixes the name
		// with "获得勋章" and type 6 with "升级为", and both of those hide the calorie text.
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
		}else{
			
			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
			
		}

		partner_relation_sport_record.addView(sportRecordView);

	}

	/**
	 * 动态增加右边赛事记录
	 * 
	 * @param partnerSportLog
	 *            :PartnerSportLogVO
	 */
	private void addRightRecord(PartnerSportLogVO partnerSportLog) {
		// Same layout rules as the left row, but the whole row is skipped when the fragment is
		// detached.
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

			// Type choice matches addLeftRecord: 3, 4 and the default show calories, while 5 and 6
			// show a prefixed name without calories.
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
			}else{
				
				view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
				view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
				view_partner_vs_record_right_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
			}

			partner_relation_sport_record.addView(sportRecordView);
		}
	}

	/**
	 * 加载服务数据
	 * 
	 * @param handler
	 *            :ValidationHttpResponseHandler
	 */
	private void loadPartnerVsScrollViewData(
			ValidationHttpResponseHandler handler) {

		// If the cache for this partner is readable, its detail is drawn at once. The server
		// request is then always sent, and its handler redraws and re-saves the detail.
		if (applicationEx.isReadDataCache(CACHEKEY_GETPARTNERHERODETAILS + "_"
				+ partnerId)) {
			partnerHeroDetailDto = (PartnerHeroDetailVO) applicationEx
					.readObject(CACHEKEY_GETPARTNERHERODETAILS + "_"
							+ partnerId);
			initPartnerInfo(partnerHeroDetailDto);
		}
		applicationEx.getServiceHelper().getMyService()
				.getPartnerHeroDetail(handler, partnerId);
	}

	@Override
	public void onClick(View v) {

		// Dispatches the two bottom buttons by view id; other ids do nothing.
		switch (v.getId()) {

		// 私信
		case R.id.partner_relation_bottom_script_button: {
			Intent intent = new Intent();
			intent.setClass(mActivity, TalkActivity.class);
			String targetId;
			String targetName;
			String targetPic;
			String targetSex;
			// The chat target is the member who is not the current user. If A's id equals the
			// user's server id the target is B; in every other case it is A.
			if (partnerHeroDetailDto.getPartnerDetailsA().getUserid()
					.equals(user.getServerId())) {
				targetId = partnerHeroDetailDto.getPartnerDetailsB()
						.getUserid();
				targetName = partnerHeroDetailDto.getPartnerDetailsB().getName();
				targetPic = partnerHeroDetailDto.getPartnerDetailsB().getLogo();
				targetSex = partnerHeroDetailDto.getPartnerDetailsB().getSex();
			} else {
				targetId = partnerHeroDetailDto.getPartnerDetailsA()
						.getUserid();
				targetName = partnerHeroDetailDto.getPartnerDetailsA().getName();
				targetPic = partnerHeroDetailDto.getPartnerDetailsA().getLogo();
				targetSex = partnerHeroDetailDto.getPartnerDetailsA().getSex();
			}
			TalkActivity.launchActivity(getActivity(), targetId, targetName, targetPic, targetSex);
			break;
		}

		// 点评
		case R.id.partner_relation_bottom_comment_button: {
			Intent mIntent = new Intent(mActivity, PartnerCommentActivity.class);
			// The whole detail object is passed to the comment screen under the key "dto".
			mIntent.putExtra("dto", partnerHeroDetailDto);
			startActivity(mIntent);
			break;
		}

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Called by the scroll view on pull or autoRefresh; the result goes to
		// partnerRelationScrollViewHandler.
		loadPartnerVsScrollViewData(partnerRelationScrollViewHandler);
	}

	/**
	 * No paging: the detail response is loaded whole, so load-more does nothing.
	 */
	@Override
	public void onLoadMore() {

	}

	// 按日期倒序排列运动记录
	class SortClass implements Comparator {
		/**
		 * The arguments are swapped, so the second log's date is compared to the first's, giving
		 * descending order by date. The dates are compared as strings, so the order follows
		 * character order.
		 */
		@Override
		public int compare(Object arg0, Object arg1) {
			PartnerSportLogVO day1 = (PartnerSportLogVO) arg0;
			PartnerSportLogVO day0 = (PartnerSportLogVO) arg1;

			int flag = day0.getDate().compareTo(day1.getDate());
			return flag;
		}
	}

}
