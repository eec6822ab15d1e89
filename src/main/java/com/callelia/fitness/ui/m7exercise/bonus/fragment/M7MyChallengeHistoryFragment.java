/*
 * Shows the current user's challenges, both finished and running, as a paged list for one exercise
 * type. The exercise type is stored in the arguments by the factory and read back in init. Init
 * also takes the service from the application's service helper and sets up the empty state before
 * the base setup runs. Each page is requested with the exercise type and the base class's page
 * index, and the reply is parsed into MyChallengerDto rows. The row holder fills in the text, the
 * progress bar and the opponent avatars.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.ui.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.ui.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的挑战历史列表，已过期和正在进行的
 */
public class M7MyChallengeHistoryFragment extends BaseListFragment<MyChallengerDto> {

    @Inject
    IM7ExerciseService m7Exercise;

    int exerciseType;

    /**
     * The type goes into the arguments Bundle under "exerciseType", the same key init reads, so it
     * is kept when the system recreates the fragment.
     */
    public static M7MyChallengeHistoryFragment newInstance(int exerciseType) {
        M7MyChallengeHistoryFragment m7MyChallengeHistoryFragment = new M7MyChallengeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        m7MyChallengeHistoryFragment.setArguments(bundle);
        return m7MyChallengeHistoryFragment;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_my_challenge_history;
    }

    @Override
    public void init() {
        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }

        // getArguments() is only non-null when the fragment was built through newInstance.
        exerciseType = getArguments().getInt("exerciseType");
        // This replaces any injected service with the one from the application's service helper.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        emptyLayout.setErrorBtn("快来继续挑战燃脂吧！");
        if (emptyLayout != null && emptyLayout.errorTvBtn != null) {
            // Tapping the empty-state button opens the prize challenge list and finishes the host
            // activity, so pressing back does not return to this empty list.
            emptyLayout.errorTvBtn.setOnClickListener(v -> {
                AllPrizeChallengeActivity.launchActivity(v.getContext());
                getActivity().finish();
            });
        }
        emptyLayout.setNoDataImageResId(R.mipmap.me_img_blank1);


        // Kept last so exerciseType, m7Exercise and the empty layout are already set if the base
        // setup loads data.
        super.init();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is not used, and only the base class's pageIndex selects the page.
        m7Exercise.getMyChallengList(
                exerciseType,
                getValidationHttpResponseHandler(),
                pageIndex);
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }

    @Override
    public List<MyChallengerDto> parseData(String result) {
        return MyChallengerDto.parseArray(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyChallengeItemHolder(itemView);
    }

    class MyChallengeItemHolder extends BaseRecyclerViewHolder<MyChallengerDto> {
        @BindView(R.id.adapter_my_challenge_name_textview)
        TextView mNameTextview;
        @BindView(R.id.adapter_my_challenge_progress_layout)
        ChallengeProgressBar mProgressLayout;
        @BindView(R.id.adapter_my_challenge_amount_hint_text)
        TextView mAmountHintTextview;
        @BindView(R.id.adapter_my_challenge_amount_textview)
        TextView mAmountTextview;
        @BindView(R.id.adapter_my_challenge_date_textview)
        TextView mDateTextview;
        @BindView(R.id.m7_my_challenge_user_pic)
        ImageView userImageView;
        @BindView(R.id.m7_my_challenge_user_image_layout)
        RelativeLayout winnerInfoLayout;
        @BindView(R.id.m7_my_challenge_user_vs_text)
        TextView vsHintTextView;
        @BindView(R.id.m7_my_challenge_pic)
        ImageView challengeImageView;
        @BindView(R.id.adapter_my_challenge_status_textview)
        TextView mStatusTextview;

        public MyChallengeItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            mNameTextview.setText(item.getName());
            // Only status 2 with a deduction of 0 counts as success and clears the amount. Any
            // other case, including status 2 with a nonzero deduction, shows the deduction label,
            // for example 5 gives "5元".
            if (item.getStatus() == 2 && item.getDeductMoney() == 0) {
                mAmountHintTextview.setText("挑战成功");
                mAmountTextview.setText(null);
            } else
            {
                mAmountHintTextview.setText("缺席扣款：");
                mAmountTextview.setText(item.getDeductMoney() + "元");
            }

            mDateTextview.setText("开始时间：" + DateUtils.convertDate(item.getStartDate(), "yyyy-MM-dd HH:mm"));

            mProgressLayout.setData(item);
            // Status 2 shows a grey "已结束". Any other status shows progress in dark text, for
            // example day 3 of 21 gives "3/21天".
            if (item.getStatus() == 2) {
                mStatusTextview.setText("已结束");
                mStatusTextview.setTextColor(Color.parseColor("#a0a0a0"));
            } else {
                mStatusTextview.setText(item.getCurrentDay() + "/" + item.getTotalDay() +"天");
                mStatusTextview.setTextColor(Color.parseColor("#202020"));
            }
            bindWinnerInfo(item.getWinnerInfoDto());
        }

        /**
         * Rows are reused, so both branches set the visibility of all three views explicitly. A
         * row with no winner, or a winner with an empty userId, hides the pairing. Otherwise the
         * current user's avatar goes in userImageView and the winner's in challengeImageView.
         */
        private void bindWinnerInfo(final WinnerInfoDto winnerInfoDto) {

            if (winnerInfoDto == null || StringUtils.isEmpty(winnerInfoDto.getUserId())) {
                userImageView.setVisibility(View.GONE);
                winnerInfoLayout.setVisibility(View.GONE);
                vsHintTextView.setVisibility(View.GONE);
            } else {
                userImageView.setVisibility(View.VISIBLE);
                winnerInfoLayout.setVisibility(View.VISIBLE);
                vsHintTextView.setVisibility(View.VISIBLE);

                GlideUtil.loadRoundUserAvatar(getContext(), M7MyChallengeHistoryFragment.this.applicationEx.getCurrentUser().getGender(), M7MyChallengeHistoryFragment.this.applicationEx.getCurrentUser().getAvatarUrl(), userImageView);
                GlideUtil.loadRoundUserAvatar(getContext(), winnerInfoDto.getUserSex(), winnerInfoDto.getUserPic(), challengeImageView);

                // The click handlers are bound again on every bind, so each avatar opens the
                // profile of the user shown in the current row.
                Utils.setRxViewClicks(challengeImageView, click -> {
                    PersonalInfoActivity.launchActivity(getContext(), winnerInfoDto.getUserId());
                });
                Utils.setRxViewClicks(userImageView, click -> {
                    PersonalInfoActivity.launchActivity(getContext(), ApplicationEx.getInstance().getServerId());
                });
            }
        }

    }

    /**
     * Paging starts at 1, which is the first value of pageIndex passed to the service.
     */
    @Override
    public int getFirstPage() {
        return 1;
    }
}
