/*
 * Shows a paged list of the user's challenges for one exercise type. Each row shows the name, the
 * deduction or a success label, the start time, progress, status and an optional pair of user
 * avatars. newInstance stores the type in the arguments, init reads it back and picks the service,
 * and loadData asks that service for the page at pageIndex. Rows come from parseData and are drawn
 * by MyChallengeItemHolder, whose view fields are filled by its view binding. An empty result
 * shows an empty layout whose button leads to the prize challenge screen.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class M7MyChallengeHistoryFragment extends BaseListFragment<MyChallengerDto> {

    @Inject
    IM7ExerciseService m7Exercise;

    int exerciseType;

    /**
     * init reads exerciseType from the arguments, so the fragment must be built through this
     * method rather than with the bare constructor.
     */
    public static M7MyChallengeHistoryFragment newInstance(int exerciseType) {
        M7MyChallengeHistoryFragment fragment = new M7MyChallengeHistoryFragment();
        Bundle bundler = new Bundle();
        bundler.putInt("exerciseType", exerciseType);
        fragment.setArguments(bundler);
        return fragment;
    }

    @Override
    public void init() {

        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }

        exerciseType = getArguments().getInt("exerciseType");

        // The service comes from the application's service helper and replaces whatever the
        // injector assigned, so loadData uses this instance.
        this.m7Exercise = this.applicationEx.getServiceHelper().getM7ExerciseService();

        emptyLayout.setErrorBtn("快来继续挑战燃脂吧！");
        if (emptyLayout != null && emptyLayout.errorTvBtn != null) {
            // Tapping the empty-state button opens the prize challenge screen and then finishes
            // the hosting activity, so going back does not return here.
            emptyLayout.errorTvBtn.setOnClickListener(view -> {
                AllPrizeChallengeActivity.launchActivity(view.getContext());
                getActivity().finish();
            });
        }

        emptyLayout.setNoDataImageResId(R.mipmap.me_img_blank1);

        // Base setup runs last, after the type, the service and the empty layout are prepared.
        super.init();
    }


    @Override
    public void loadData(boolean refresh) {

        // The refresh flag is not used; the page sent is the current pageIndex, and pages start at
        // 1 as set by getFirstPage.
        m7Exercise.getMyChallengList(exerciseType, this.getValidationHttpResponseHandler(), this.pageIndex);
    }

    @Override
    public List<MyChallengerDto> parseData(String response) {
        return MyChallengerDto.parseArray(response);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new MyChallengeItemHolder(view);
    }

    @Override
    public int getFirstPage() {
        return 1;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_my_challenge_history;
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }


    class MyChallengeItemHolder extends BaseRecyclerViewHolder<MyChallengerDto> {

        TextView mNameTextview;
        ChallengeProgressBar mProgressLayout;
        TextView mAmountHintTextview;
        TextView mAmountTextview;
        TextView mDateTextview;
        TextView mStatusTextview;

        ImageView userImageView;
        RelativeLayout winnerInfoLayout;

        TextView vsHintTextView;
        ImageView challengeImageView;


        public MyChallengeItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {

            mNameTextview.setText(item.getName());


            // Status 2 with zero deduction shows the success label and blanks the amount. Every
            // other case shows the absence-deduction label and the amount in yuan; for example,
            // status 1 with deductMoney 5 shows "5元".
            if (item.getStatus() == 2 && item.getDeductMoney() == 0) {
                mAmountHintTextview.setText("挑战成功");
                mAmountTextview.setText(null);
            } else {
                mAmountHintTextview.setText("缺席扣款：");
                mAmountTextview.setText(item.getDeductMoney() + "元");
            }


            mDateTextview.setText("开始时间：" + DateUtils.convertDate(item.getStartDate(), "yyyy-MM-dd HH:mm"));


            mProgressLayout.setData(item);


            // Status 2 shows the ended label in grey. Otherwise the status shows current day over
            // total days in near-black; for example, currentDay 3 and totalDay 21 give "3/21天".
            if (item.getStatus() == 2) {
                mStatusTextview.setText("已结束");
                mStatusTextview.setTextColor(Color.parseColor("#a0a0a0"));
            } else {
                mStatusTextview.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
                mStatusTextview.setTextColor(Color.parseColor("#202020"));
            }

            bindWinnerInfo(item.getWinnerInfoDto());


        }

        /**
         * With no dto, or with an empty user id, the avatar, its layout and the vs label are
         * hidden. Otherwise the current user's avatar goes in userImageView and the other user's
         * avatar in challengeImageView, and tapping either avatar opens that user's profile.
         */
        private void bindWinnerInfo(final WinnerInfoDto dto) {
            if(dto == null || StringUtils.isEmpty(dto.getUserId())) {
                userImageView.setVisibility(View.GONE);
                winnerInfoLayout.setVisibility(View.GONE);
                vsHintTextView.setVisibility(View.GONE);
            } else {
                userImageView.setVisibility(View.VISIBLE);
                winnerInfoLayout.setVisibility(View.VISIBLE);
                vsHintTextView.setVisibility(View.VISIBLE);
                StImageUtils.loadRoundUserAvatar(getContext(),
                        applicationEx.getCurrentUser().getGender(),
                        applicationEx.getCurrentUser().getAvatarUrl(),
                        userImageView);

                StImageUtils.loadRoundUserAvatar(this.getContext(),
                        dto.getUserSex(),
                        dto.getUserPic(),
                        challengeImageView);


                // Click handlers are set again on every bind because holders are reused for other
                // rows, and each handler must capture this row's dto.
                Utils.setRxViewClicks(challengeImageView, aVoid -> {
                    PersonalInfoActivity.launchActivity(getContext(), dto.getUserId());
                });

                Utils.setRxViewClicks(userImageView, aVoid -> {
                    PersonalInfoActivity.launchActivity(getContext(), ApplicationEx.getInstance().getServerId());
                });
            }
        }
    }
}
