/*
 * Shows the user's current challenge for one exercise type. init reads the type from the intent,
 * fetches the current challenge from the exercise service and fills the name, day counter, reward
 * amount, start date and progress bar, or shows the empty layout when there is no challenge or the
 * request fails. The title bar's right text opens the challenge history for the same type, and a
 * winner section shows both users' avatars when the response names a winner.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengePageDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class M7MyChallengeActivity extends BaseActivity {

    @BindView(R.id.m7_my_challenge_data_layout)
    LinearLayout mDataLayout;
    @BindView(R.id.m7_my_challenge_empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.m7_my_challenge_name_textview)
    TextView mNameTextview;
    @BindView(R.id.m7_my_challenge_day_textview)
    TextView mDayTextview;
    @BindView(R.id.m7_my_challenge_totalday_textview)
    TextView mTotalDayTextview;
    @BindView(R.id.m7_my_challenge_progress_layout)
    ChallengeProgressBar mProgressLayout;
    @BindView(R.id.m7_my_challenge_amount_textview)
    TextView mAmountTextview;

    @BindView(R.id.m7_my_challenge_start_time_textview)
    TextView timeText;
    @BindView(R.id.m7_my_challenge_user_pic)
    ImageView userImageView;
    @BindView(R.id.m7_my_challenge_user_image_layout)
    RelativeLayout winnerInfoLayout;
    @BindView(R.id.m7_my_challenge_user_vs_text)
    TextView vsHintTextView;
    @BindView(R.id.m7_my_challenge_pic)
    ImageView challengeImageView;

    /**
     * Stays 0 when the intent has no extras; the same value goes to the service request and to the
     * history screen.
     */
    int exerciseType;

    /**
     * Also filled by the members injector, but init replaces it with the service from
     * applicationEx, so init's instance is the one used.
     */
    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * 启动acitivy
     */
    public static void lauchActivity(Context context, int exerciseType) {
        // The key must match the one init reads.
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        Utils.jumpUI(context, M7MyChallengeActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_challenge;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的挑战赛");
        mTitleBar.setRightText("挑战历史");
        // exerciseType is read when the click happens, so the history screen gets the value init
        // stored, not the field's value at the time the listener was set.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                M7MyChallengeHistoryActivity.lauchActivity(M7MyChallengeActivity.this, exerciseType);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both the service and exerciseType must be set before initMyChallenge, because the
        // request uses them at once.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        if (getIntent().getExtras() != null) {
            exerciseType = getIntent().getExtras().getInt("exerciseType");
        }
        initMyChallenge();
    }

    private void initMyChallenge() {
        // Dismissed in both onComplete and onFailure, so the dialog closes on either outcome.
        showProgressDialog();
        m7Exercise.getCurrentChalleng(exerciseType, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                // When the result is not OK, only the dialog is dismissed and both layouts keep
                // their state from the layout file.
                if (result.OK()) {
                    MyChallengePageDto myChallengePageDto = MyChallengePageDto.parse(result.getData());
                    // A hasHistory of 0 shows the history link; any other value hides it.
                    if (myChallengePageDto.getHasHistory() == 0) {
                        mTitleBar.setRightVisible(true);
                    } else {
                        mTitleBar.setRightVisible(false);
                    }
                    MyChallengerDto myChallengListDto = myChallengePageDto.getMyChallengListDto();
                    // A null challenge means there is no current challenge, so the empty layout
                    // replaces the data layout.
                    if (myChallengListDto != null) {
                        mDataLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        mNameTextview.setText(myChallengListDto.getName());
                        // Concatenating with "" turns the int into text, because
                        // TextView.setText(int) would treat the number as a string resource id;
                        // for day 3 of 21 the views read "3" and "/21天".
                        mDayTextview.setText("" + myChallengListDto.getCurrentDay());
                        mTotalDayTextview.setText("/" + myChallengListDto.getTotalDay() + "天");
                        mAmountTextview.setText(myChallengListDto.getReceiveAmount() + "元");
                        // The start date is rendered through DateUtils.convertDate with the
                        // pattern yyyy-MM-dd.
                        timeText.setText(DateUtils.convertDate(myChallengListDto.getStartDate(), "yyyy-MM-dd"));
                        mProgressLayout.setData(myChallengListDto);
                        // Called last, after the rest of the data layout is filled.
                        bindWinnerInfo(myChallengListDto.getWinnerInfoDto());
                    } else {
                        mDataLayout.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int ret, String errMessage, String responseString) {
                super.onFailure(ret, errMessage, responseString);
                dismissProgressDialog();
                // Any exception from the visibility changes is printed and not rethrown, so the
                // failure callback always returns normally.
                try {
                    mDataLayout.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindWinnerInfo(WinnerInfoDto winnerInfoDto) {
        // A null winner or one with an empty user id hides the current user's avatar, the winner
        // layout and the vs text together, so they never show partly.
        if (winnerInfoDto == null || StringUtils.isEmpty(winnerInfoDto.getUserId())) {
            userImageView.setVisibility(View.GONE);
            winnerInfoLayout.setVisibility(View.GONE);
            vsHintTextView.setVisibility(View.GONE);
        } else {
            userImageView.setVisibility(View.VISIBLE);
            winnerInfoLayout.setVisibility(View.VISIBLE);
            vsHintTextView.setVisibility(View.VISIBLE);
            // The current user's avatar goes in userImageView and the winner's in
            // challengeImageView, each loaded as a round image from its gender and avatar URL.
            StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), userImageView);
            StImageUtils.loadRoundUserAvatar(this, winnerInfoDto.getUserSex(), winnerInfoDto.getUserPic(), challengeImageView);
            // Tapping an avatar opens that user's personal info page: the winner by userId, the
            // current user by the application's server id.
            Utils.setRxViewClicks(challengeImageView, aVoid -> PersonalInfoActivity.launchActivity(this, winnerInfoDto.getUserId()));
            Utils.setRxViewClicks(userImageView, aVoid -> PersonalInfoActivity.launchActivity(this, ApplicationEx.getInstance().getServerId()));
        }
    }
}
