/*
 * Shows the sport calories burned today once the day's task is done, and handles the four actions
 * on the screen. init takes the current user, the slim service and the find DAO from the shared
 * application object, then fills the calorie text from today's record. The share button sends that
 * displayed text to the slim service. A successful reply carries JSON with the share link and an
 * optional coin count, which is saved on the user before sharing starts. The other three texts
 * each open another activity.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.bodysence.BodySenceMainActivity;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.ui.slim.recipe.TomorrowRecipeActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTaskFragment extends BaseFragment {

	private IFindDao findDao;
	private UserModel currentUser;

	private ISlimService slimService;

	@BindView(R.id.main_slim_task_complete_calorie_textview)
	TextView mTaskCompleteCalorieTextView;
	@BindView(R.id.main_slim_task_complete_share_button)
	Button mTaskCompleteShareButton;
	@BindView(R.id.main_slim_task_complete_review_today_text)
	TextView mTaskCompleteReviewTodayLayout;
	@BindView(R.id.main_slim_task_complete_tomorrow_recipe_text)
	TextView mTaskCompleteTomorrowRecipeLayout;
	@BindView(R.id.main_slim_task_complete_other_sports_text)
	TextView mTaskCompleteOtherSportsLayout;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	public static CompleteTaskFragment newInstance() {
		return new CompleteTaskFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_complete_task;
	}

	@Override
	public void init() {

		// The service and DAO must be set before initData runs, because initData reads through
		// findDao.
		this.currentUser = applicationEx.getCurrentUser();

		slimService = applicationEx.getServiceHelper().getSlimService();
		findDao = applicationEx.getDaoHelper().getFindDao();

		initListener();

		initData();
	}

	private void initListener() {
		mTaskCompleteShareButton
				.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	private void initData() {
		// The record is looked up by the day-task code built from today's date, formatted as
		// yyyy-MM-dd.
		UserAllCalsModel userAllCalsModel = findDao
				.getUserAllCalsModel(DateUtils
						.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));

		// If there is no record for today, the text view keeps whatever text the layout gives it.
		if (userAllCalsModel != null) {
			double lastCals = userAllCalsModel.getSportCal();
			// Concatenating with an empty string uses the double's toString, so 250 shows as
			// "250.0".
			mTaskCompleteCalorieTextView.setText("" + lastCals);
		}

	}

	/**
	 * Butterknife binds this one method to all four views, and the switch on the view id picks the
	 * action.
	 */
	@OnClick({ R.id.main_slim_task_complete_review_today_text,
			R.id.main_slim_task_complete_other_sports_text,
			R.id.main_slim_task_complete_tomorrow_recipe_text,
			R.id.main_slim_task_complete_share_button })
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.main_slim_task_complete_share_button:
			ValidationHttpResponseHandler shareHandler = new ValidationHttpResponseHandler() {

				@Override
				public void onComplete(Result result) {
					if (result.OK()) {
						try {

							JSONObject dataObject = new JSONObject(
									result.getData());

							String shareUrl = dataObject.getString("url");
							// optInt returns 0 when "coin" is missing or not a number, so the user
							// update is skipped. getString throws JSONException when "url" is
							// missing, which skips the share entirely.
							int coin = dataObject.optInt("coin");

							if (coin > 0) {
								currentUser.setGold(coin);
								applicationEx.getDBService().updateUser(
										currentUser);
							}
							UmengUtil
									.umengShare(
											getActivity(),
											applicationEx,
											shareUrl,
											"\u62e5\u62b1\u201cS\u201d\u66f2\u7ebf\uff0c\u4e0d\u52aa\u529b\u600e\u4e48\u884c\uff1f\u4eca\u65e5\u4efb\u52a1\u5b8c\u6210\uff0c\u611f\u89c9\u81ea\u5df1\u68d2\u68d2\u54d2\uff01#\u8d85\u7ea7\u51cf\u80a5\u738bApp#");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The superclass completion runs for every result, OK or not, and only after
					// any share attempt.
					super.onComplete(result);
				}
			};

			// The value sent is the text as displayed, either what initData wrote (for example
			// "250.0") or the layout's default.
			String calorie = mTaskCompleteCalorieTextView.getText().toString();
			slimService.getTaskCompleteShare(getActivity(), shareHandler,
					calorie);

			break;
		case R.id.main_slim_task_complete_tomorrow_recipe_text:
			Utils.jumpUI(mActivity, TomorrowRecipeActivity.class, false, false);
			break;
		case R.id.main_slim_task_complete_other_sports_text:
			Utils.jumpUI(mActivity, BodySenceMainActivity.class, false, false);
			break;
		case R.id.main_slim_task_complete_review_today_text:
			Utils.jumpUI(mActivity, DataCenterActivity.class, false, false);
			break;
		}
	}

}
