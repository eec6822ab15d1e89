/*
 * Shows the user's current challenge for one exercise type. The type arrives in a Bundle, and init
 * reads it back. It then asks the exercise service for the current challenge while a progress
 * dialog is shown. The callback either fills the data layout or switches to the empty layout; the
 * data layout covers the name, day counts, amount, start date, progress bar and optional opponent
 * avatars. A failed request also shows the empty layout. One click handler serves both the back
 * button and the history link, and the history screen receives the same exercise type.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.ui.m7exercise.bonus.vo.MyChallengePageDto;
import com.callelia.fitness.ui.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.ui.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class M7MyChallengeActivity extends BaseActivity {

    @Inject
    IM7ExerciseService m7Exercise;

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

    @BindView(R.id.m7_my_challenge_history_textview)
    TextView historyTextView;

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


    int exerciseType;

    /**
     * Stores the type under the "exerciseType" key, which is the same key init reads, so the two
     * must stay in step.
     */
    public static void lauchActivity(Context context, int exerciseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        Utils.jumpUI(context, M7MyChallengeActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_challenge;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Takes the service from the application's service helper and replaces any injected
        // instance, so every later request on this screen goes through the helper's service.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();

        // Without extras, exerciseType keeps the int default 0, and that 0 is sent to the service
        // and passed on to the history screen.
        if (getIntent().getExtras() != null) {
            exerciseType = getIntent().getExtras().getInt("exerciseType");
        }

        // Must run after the service and exerciseType are set, because the request reads both.
        initMyChallenge();

    }


    private void initMyChallenge() {
        showProgressDialog();
        m7Exercise.getCurrentChalleng(exerciseType, new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // The dialog is dismissed before the result is checked, so it closes on both OK
                // and non-OK results. On a non-OK result, no layout visibility changes and the
                // views stay as they were.
                dismissProgressDialog();
                if (result.OK()) {
                    MyChallengePageDto myChallengePageDto = MyChallengePageDto.parse(result.getData());

                    // A hasHistory value of 0 shows the history link; any other value hides it.
                    if (myChallengePageDto.getHasHistory() == 0) {
                        historyTextView.setVisibility(View.VISIBLE);
                    } else {
                        historyTextView.setVisibility(View.GONE);
                    }
                    MyChallengerDto myChallengerDto = myChallengePageDto.getMyChallengListDto();
                    // A page without a challenge DTO switches to the empty layout instead of the
                    // data layout.
                    if (myChallengerDto != null) {
                        mDataLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);

                        mNameTextview.setText(myChallengerDto.getName());
                        // The current and total days go into separate views. For example, a
                        // current day of 3 and a total of 21 render as "3" and "/21", with the
                        // unit suffix after the total.
                        mDayTextview.setText(myChallengerDto.getCurrentDay() + "");
                        mTotalDayTextview.setText("/" + myChallengerDto.getTotalDay() + "天");
                        mAmountTextview.setText(myChallengerDto.getReceiveAmount() + "元");
                        // The start date is formatted with the pattern "yyyy-MM-dd" before
                        // display.
                        timeText.setText(DateUtils.convertDate(myChallengerDto.getStartDate(), "yyyy-MM-dd"));
                        mProgressLayout.setData(myChallengerDto);

                        // The opponent section is bound separately; a null winner info hides it.
                        bindWinnerInfo(myChallengerDto.getWinnerInfoDto());

                    } else {
                        mDataLayout.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String content) {
                super.onFailure(statusCode, error_msg, content);

                dismissProgressDialog();

                // The visibility switch is wrapped so that an exception raised while updating
                // views is printed rather than thrown out of the failure callback.
                try {
                    mDataLayout.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler serves both bound views; the view id decides between closing the screen and
     * opening the history screen.
     */
    @OnClick({R.id.m7_my_challenge_back_button, R.id.m7_my_challenge_history_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_my_challenge_back_button:
                finish();
                break;
            case R.id.m7_my_challenge_history_textview:
                //历史挑战
                M7MyChallengeHistoryActivity.lauchActivity(this, exerciseType);
                break;
        }
    }

    /**
     * Shows the versus section only when winner info is present and carries a non-empty user id.
     * Otherwise the avatar image, the winner layout and the hint text are all hidden. Each avatar
     * click opens personal info: the opponent's image uses the winner's user id, and the user's
     * own image uses the application's server id.
     */
    private void bindWinnerInfo(final WinnerInfoDto winnerInfoDto) {

        if (winnerInfoDto != null && !StringUtils.isEmpty(winnerInfoDto.getUserId())) {
            userImageView.setVisibility(View.VISIBLE);
            winnerInfoLayout.setVisibility(View.VISIBLE);
            vsHintTextView.setVisibility(View.VISIBLE);
            // The current user's avatar goes into userImageView and the winner's into
            // challengeImageView, each loaded with its own gender value.
            GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), userImageView);

            GlideUtil.loadRoundUserAvatar(this, winnerInfoDto.getUserSex(), winnerInfoDto.getUserPic(), challengeImageView);
            Utils.setRxViewClicks(challengeImageView, (view) -> PersonalInfoActivity.launchActivity(M7MyChallengeActivity.this, winnerInfoDto.getUserId()));
            Utils.setRxViewClicks(userImageView, (view) -> PersonalInfoActivity.launchActivity(M7MyChallengeActivity.this, ApplicationEx.getInstance().getServerId()));
        } else {
            userImageView.setVisibility(View.GONE);
            winnerInfoLayout.setVisibility(View.GONE);
            vsHintTextView.setVisibility(View.GONE);
        }
    }
}
