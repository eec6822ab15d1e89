/*
 * Shows a paged list of the user's challenges under a header that holds the user's avatar, the
 * total reward, a row of challenger avatars and invite links. newInstance() packs the reward total
 * and URLs into arguments, and init() unpacks them. loadData() requests the page at the inherited
 * pageIndex, and parseData() turns the reply into rows, passing the first page to the header's
 * avatar strip. One header holder is built and shared: row holders call it when a reward is
 * claimed, and it adds to profitAmount, so later header rebinds show the new total.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengerUserListActivity;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.business.m7exercise.bonus.vo.UserChallengerDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class M7MyArenaFragment extends BaseListFragment<UserChallengerDto> {

    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * The running total shown in the header. It starts from the argument and grows by each reward
     * claimed through a row's get button.
     */
    private double profitAmount;

    private String shareInfoParams;
    private String shareHtmlUrl;
    private String winnerRulesUrl;

    /**
     * Created lazily in createHeader() and null until then, so parseData() and the row click
     * handlers check it before use.
     */
    MyArenaHeaderHolder headerHolder;
    private View headerView;

    public M7MyArenaFragment() {
        // Required empty public constructor
    }

    /**
     * This is the only place that sets the arguments. init() reads getArguments() without a null
     * check, so the fragment must be created here.
     */
    public static M7MyArenaFragment newInstance(String winnerRulesUrl,
                                                double profitAmount,
                                                String shareInfoParams,
                                                String shareHtmlUrl) {
        M7MyArenaFragment fragment = new M7MyArenaFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("profitAmount", profitAmount);
        bundle.putString("winnerRulesUrl", winnerRulesUrl);
        bundle.putString("shareInfoParams", shareInfoParams);
        bundle.putString("shareHtmlUrl", shareHtmlUrl);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Replaces any injected value with the service helper's instance before super.init() runs.
        this.m7Exercise = this.applicationEx.getServiceHelper().getM7ExerciseService();
        super.init();

        Bundle bundle = getArguments();
        profitAmount = bundle.getDouble("profitAmount");
        shareInfoParams = bundle.getString("shareInfoParams");
        shareHtmlUrl = bundle.getString("shareHtmlUrl");
        // Only the rules URL has a fallback: a missing key gives "", while missing share values
        // stay null.
        winnerRulesUrl = bundle.getString("winnerRulesUrl", "");
    }

    @Override
    public void loadData(boolean isNextPage) {
        // isNextPage is not read. The page comes from the inherited pageIndex, and the reply goes
        // to the base class's validation handler.
        m7Exercise.getUserChallengList(getValidationHttpResponseHandler(), pageIndex);
    }

    @Override
    public List<UserChallengerDto> parseData(String data) {
        List<UserChallengerDto> list = UserChallengerDto.parseArray(data);

        // Only the first page feeds the header, so later pages leave its avatar strip unchanged.
        // If the header does not exist yet, the list is still returned but the strip stays empty.
        if (pageIndex == getFirstPage()) {
            if (this.headerHolder != null) {
                headerHolder.bindChallengerHeadData(list);
            }
        }

        return list;
    }

    @Override
    public MyArenaHeaderHolder createHeader(View header) {
        // The header parameter is ignored, and one holder over the cached view is reused.
        // bindData() runs on every call, so the amount shown follows the current profitAmount.
        if (headerHolder == null) {
            headerHolder = new MyArenaHeaderHolder(this.getHeaderView());
        }

        headerHolder.bindData(profitAmount);
        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // The view is inflated with no parent, so the root's XML layout parameters are
            // dropped. That is why the parameters below are set explicitly on each call.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_my_arena_header, null);
        }
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyArenaItemHolder(itemView);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_my_arena;
    }

    @Override
    public boolean isShowEmptyLayout() {
        // The header carries its own empty view, which bindChallengerHeadData() switches on when
        // the first page is empty.
        return false;
    }

    class MyArenaItemHolder extends BaseRecyclerViewHolder<UserChallengerDto> {

        ImageView mAvadarImageview;
        TextView mNameTextview;
        TextView mDayTextview;
        TextView mTotalDayTextview;
        ChallengeProgressBar mProgressLayout;
        TextView mAmountTextview;
        TextView mStatusTextview;
        TextView dateTextView;
        TextView endHintTextView;
        TextView mGetButton;
        LinearLayout daysLayout;

        public MyArenaItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            mNameTextview.setText(item.getNickName());
            // The cast drops the fraction, so 12.8 shows as "12元", while the header total keeps
            // the full double.
            mAmountTextview.setText((int) item.getReceiveAmount() + "元");
            StImageUtils.loadRoundUserAvatar(getContext(), item.getUserSex(), item.getUserPic(), mAvadarImageview);
            mProgressLayout.setData(item);
            dateTextView.setText(DateUtils.convertDate(item.getStartDate(), "yyyy-MM-dd"));

            setItemStatus(item.getReceiveStatus());
            Utils.setRxViewClicks(mAvadarImageview, aVoid -> PersonalInfoActivity.launchActivity(getContext(), item.getUserId()));
        }

        @Override
        public void setListener() {
            // Claiming a reward shows a progress dialog, sends this row's user id and challenge id
            // to the service, and dismisses the dialog with a toast on either outcome.
            Utils.setRxViewClicks(mGetButton, aVoid -> {
                showProgressDialog();

                m7Exercise.getProfitAmount(new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        dismissProgressDialog();
                        ToastUtil.show("领取成功!");

                        // 领取成功后, 修改总奖励金额和item领取状态
                        if (headerHolder != null) {
                            // Adds the full amount to the double total: 10.5 plus 12.8
                            // becomes 23.3, shown as "23.3元".
                            headerHolder.updateReceiveAmount(item.getReceiveAmount());
                        }

                        // The status is set to 3 locally without reloading the list, so the row
                        // switches at once to the look used after a successful claim.
                        item.setReceiveStatus(3);
                        setItemStatus(3);

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, String responseString) {
                        super.onFailure(errorCode, errorMessage, responseString);
                        dismissProgressDialog();
                        ToastUtil.show("领取失败，" + errorMessage);
                    }
                }, item.getUserId(), item.getUserChallengerId());
            });

        }

        /**
         * Sets which row widgets are visible by status. Status 1 shows the day counter, so day 3
         * of 21 appears as "3" and "/21天", and hides the button, status text and end hint. Status
         * 2 shows the get button and end hint. Status 3 shows the status text and end hint. Any
         * other value changes nothing, so the row keeps its earlier visibility.
         */
        final void setItemStatus(int status) {
            switch (status) {
                case 1: {
                    daysLayout.setVisibility(View.VISIBLE);
                    mDayTextview.setText(String.valueOf(item.getCurrentDay()));
                    mTotalDayTextview.setText(String.valueOf("/" + item.getTotalDay() + "天"));
                    mStatusTextview.setVisibility(View.GONE);
                    mGetButton.setVisibility(View.GONE);
                    endHintTextView.setVisibility(View.GONE);
                }
                break;
                case 2: {
                    daysLayout.setVisibility(View.GONE);
                    mStatusTextview.setVisibility(View.GONE);
                    mGetButton.setVisibility(View.VISIBLE);
                    endHintTextView.setVisibility(View.VISIBLE);
                }
                break;
                case 3: {

                    daysLayout.setVisibility(View.GONE);
                    mStatusTextview.setVisibility(View.VISIBLE);
                    mGetButton.setVisibility(View.GONE);
                    endHintTextView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    class MyArenaHeaderHolder extends BaseRecyclerViewHolder<Result> implements View.OnClickListener {

        ImageView mMyArenaAvadarImage;
        TextView mMyArenaAmountTextView;
        ImageView mMyArenaAmountDescImage;
        RelativeLayout invitationLayout;
        RelativeLayout myChallengerLayout;
        LinearLayout userLayout;
        LinearLayout emptyLayout;
        LinearLayout challengerContentLayout;

        Button inviteButton;

        public MyArenaHeaderHolder(View itemView) {
            super(itemView);

        }

        public void bindData(double amount) {
            // Requires a current user. Its gender and avatar URL select the round avatar.
            UserModel currentUser = applicationEx.getCurrentUser();

            StImageUtils.loadRoundUserAvatar(M7MyArenaFragment.this.getActivity(), currentUser.getGender(), currentUser.getAvatarUrl(), mMyArenaAvadarImage);

            // The double is concatenated in Java's default form, so 20 shows as "20.0元".
            mMyArenaAmountTextView.setText(amount + "元");

            Utils.setRxViewClicks(mMyArenaAmountDescImage, aVoid -> WebViewActivity.launchActivity(M7MyArenaFragment.this.getActivity(), winnerRulesUrl));


            // Both the invitation area and the invite button are handled by onClick() below.
            Utils.setRxViewClicks(invitationLayout, this);
            Utils.setRxViewClicks(inviteButton, this);
            Utils.setRxViewClicks(myChallengerLayout, aVoid -> Utils.jumpUI(M7MyArenaFragment.this.getActivity(), M7MyChallengerUserListActivity.class));

        }

        @Override
        public void onClick(View v) {
            // An empty or null share URL only shows a toast. Otherwise the URL opens in the web
            // view, and any exception from the launch is printed rather than thrown.
            if (StringUtils.isEmpty(shareHtmlUrl)) {
                ToastUtil.show("获取分享信息失败");
            } else {
                try {
                    WebViewActivity.launchActivity(M7MyArenaFragment.this.mActivity, shareHtmlUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        private void bindChallengerHeadData(List<UserChallengerDto> list) {
            // The strip is cleared first, so rebinding replaces the avatars instead of appending
            // to them.
            userLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 30), DisplayUtils.dip2px(getContext(), 30));
            int margins = DisplayUtils.dip2px(getContext(), 5);
            layoutParams.setMargins(margins, 0, margins, 0);

            int size = (DisplayUtils.dip2px(getContext(), 30) + (margins * 2));

            // Despite its name this is a count: the number of 40dp avatar slots that fit in the
            // screen width minus 80dp. With 30dp at 90px, 5dp at 15px and an 80dp margin at 240px
            // on a 1080px screen, size is 90 + 30 = 120 and (1080 - 240) / 120 = 7 avatars.
            int marginSize = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 80)) / size;

            int listSize = list.size();
            emptyLayout.setVisibility(listSize > 0 ? View.GONE : View.VISIBLE);
            challengerContentLayout.setVisibility(listSize > 0 ? View.VISIBLE : View.GONE);

            for (int i = 0; i < list.size(); i++) {

                UserChallengerDto userChallengerDto = list.get(i);

                // Stops once marginSize avatars have been added. A count of zero or less adds
                // none, while the content layout stays visible.
                if (i > marginSize - 1) {
                    break;
                }
                ImageView avatarImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.m7_layout_profile_image_view, null);
                StImageUtils.loadRoundUserAvatar(getContext(), userChallengerDto.getUserSex(), userChallengerDto.getUserPic(), avatarImageView);
                userLayout.addView(avatarImageView, layoutParams);
            }
        }

        final void updateReceiveAmount(double amount) {
            // Adds to the fragment's field and not only to the label, so a later createHeader()
            // rebinds with the new total.
            profitAmount = profitAmount + amount;
            mMyArenaAmountTextView.setText(profitAmount + "元");
        }
    }

}
