/*
 * Shows a paged list of the current user's challengers under a header that holds the user's
 * avatar, earned amount, invite entries and a strip of challenger avatars. newInstance packs four
 * arguments that init reads back, loadData requests the base class's current page, and parseData
 * turns each response into items and, on the first page, also fills the header strip. Each row is
 * drawn by status, and its claim button calls the service. On success the row is marked claimed
 * and the fragment-level profitAmount shown in the header is increased.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7MyChallengerUserListActivity;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.ui.m7exercise.bonus.vo.UserChallengerDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class M7MyArenaFragment extends BaseListFragment<UserChallengerDto> {

    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * Running total shown in the header. It starts from the argument and grows through
     * updateReceiveAmount, so createHeader's rebinding keeps any amounts claimed so far.
     */
    private double profitAmount;

    private String winnerRulesUrl;

    private String shareInfoParams;

    private String shareHtmlUrl;

    /**
     * Created lazily in createHeader. parseData and the claim callback both check for null because
     * they can run before a header exists.
     */
    private MyArenaHeaderHolder headerHolder;

    private View headerView;

    /**
     * The bundle keys written here must match the ones init reads; a mismatch silently yields 0 or
     * null.
     */
    public static M7MyArenaFragment newInstance(String winnerRulesUrl, double profitAmount, String shareInfoParams, String shareHtmlUrl) {
        M7MyArenaFragment fragment = new M7MyArenaFragment();
        Bundle mBundle = new Bundle();
        mBundle.putDouble("profitAmount", profitAmount);
        mBundle.putString("winnerRulesUrl", winnerRulesUrl);
        mBundle.putString("shareInfoParams", shareInfoParams);
        mBundle.putString("shareHtmlUrl", shareHtmlUrl);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_my_arena;
    }

    @Override
    public void init() {
        // The service is fetched from the application's service helper instead of relying on
        // injection. It is set before super.init() so it is available to any base-class call made
        // during that init.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        super.init();

        Bundle bundle = getArguments();
        this.profitAmount = bundle.getDouble("profitAmount");
        this.shareInfoParams = bundle.getString("shareInfoParams");
        this.shareHtmlUrl = bundle.getString("shareHtmlUrl");
        // Only winnerRulesUrl gets a default of empty string. shareInfoParams and shareHtmlUrl may
        // be null, which is why onClick checks shareHtmlUrl with StringUtils.isEmpty.
        this.winnerRulesUrl = bundle.getString("winnerRulesUrl", "");
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The page sent is the base class's pageIndex; isRefresh is not used here.
        m7Exercise.getUserChallengList(getValidationHttpResponseHandler(), pageIndex);
    }

    @Override
    public boolean isShowEmptyLayout() {
        // The base empty layout is turned off because the header shows its own empty state through
        // emptyLayout.
        return false;
    }

    @Override
    public List<UserChallengerDto> parseData(String responseBody) {
        List<UserChallengerDto> challengerDtoList = UserChallengerDto.parseArray(responseBody);
        // Only the first page rebuilds the avatar strip, so loading later pages does not replace
        // the avatars shown.
        if (pageIndex == getFirstPage() && headerHolder != null) {
            headerHolder.bindChallengerHeadData(challengerDtoList);
        }
        return challengerDtoList;
    }

    @Override
    public MyArenaHeaderHolder createHeader(View headerView) {

        if (headerHolder == null) {
            headerHolder = new MyArenaHeaderHolder(getHeaderView());
        }
        headerHolder.bindData(profitAmount);
        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // Inflated once and reused; the layout params are reset on each call to full width and
            // wrap-content height.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_my_arena_header, null);
        }
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View contentView) {
        return new MyArenaItemHolder(contentView);
    }

    /**
     * Header holder: binds the avatar and amount, wires the rule, invite and challenger-list
     * clicks, and draws the avatar strip from first-page data.
     */
    class MyArenaHeaderHolder extends BaseRecyclerViewHolder<Result> implements View.OnClickListener {

        @BindView(R.id.m7_my_arena_avadar_image)
        ImageView mMyArenaAvadarImage;
        @BindView(R.id.m7_my_arena_amount_textview)
        TextView mMyArenaAmountTextView;
        @BindView(R.id.m7_my_arena_amount_desc_image)
        ImageView mMyArenaAmountDescImage;

        @BindView(R.id.m7_my_arena_invitation_layout)
        RelativeLayout invitationLayout;

        @BindView(R.id.m7_my_challenger_layout)
        RelativeLayout myChallengerLayout;

        @BindView(R.id.m7_my_arena_user_layout)
        LinearLayout userLayout;

        @BindView(R.id.challenger_empty_layout)
        LinearLayout emptyLayout;

        @BindView(R.id.challenger_content_layout)
        LinearLayout challengerContentLayout;

        @BindView(R.id.invite_button)
        Button inviteButton;


        public MyArenaHeaderHolder(View itemView) {
            super(itemView);
        }

        public void bindData(double amount) {
            UserModel userModel = applicationEx.getCurrentUser();
            GlideUtil.loadRoundUserAvatar(getActivity(), userModel.getGender(), userModel.getAvatarUrl(), mMyArenaAvadarImage);
            // The double is concatenated directly, so 12.5 shows as "12.5元" and 10 shows as
            // "10.0元".
            mMyArenaAmountTextView.setText(amount + "元");

            Utils.setRxViewClicks(mMyArenaAmountDescImage, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    X5WebViewActivity.launchActivity(getActivity(), winnerRulesUrl);
                }
            });

            //邀请好友
            Utils.setRxViewClicks(invitationLayout, this);
            // The invite layout and the invite button share this holder's onClick, which opens the
            // share page.
            Utils.setRxViewClicks(inviteButton, this);

            //我的挑战者列表
            Utils.setRxViewClicks(myChallengerLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.jumpUI(getActivity(), M7MyChallengerUserListActivity.class);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Opens shareHtmlUrl in the web view when it is non-empty, otherwise shows a toast.
            // Exceptions from launching are only printed.
            if (!StringUtils.isEmpty(shareHtmlUrl)) {
                try {
                    X5WebViewActivity.launchActivity(mActivity, shareHtmlUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show("获取分享信息失败");
            }
        }


        private void bindChallengerHeadData(List<UserChallengerDto> challengerDtoList) {
            userLayout.removeAllViews();

            // Each avatar is 30dp square with 5dp on each side. Example with 3px per dp on a
            // 1080px screen: item width 90 + 30 = 120, usable width 1080 - 240 = 840, so
            // MAX_SHOW_VIEW_COUNT = 840 / 120 = 7.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 30), DisplayUtils.dip2px(getContext(), 30));
            int margin = DisplayUtils.dip2px(getContext(), 5);
            lp.setMargins(margin, 0, margin, 0);
            //一个item的宽度
            int viewItemWidth = DisplayUtils.dip2px(getContext(), 30) + margin * 2;
            //除去左右两边所占的空间
            int totalLayoutWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 80);
            //最大显示头像数
            final int MAX_SHOW_VIEW_COUNT = totalLayoutWidth / viewItemWidth;


            // An empty list shows emptyLayout and hides the content layout; any items reverse
            // that.
            int size = challengerDtoList.size();
            emptyLayout.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            challengerContentLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

            ImageView imageView = null;
            // The loop breaks once i reaches MAX_SHOW_VIEW_COUNT, so at most that many avatars are
            // added. With the 7 from the example, an eighth challenger is left out.
            for (int i = 0; i < challengerDtoList.size(); i++) {
                UserChallengerDto challengerUserHeadDTO = challengerDtoList.get(i);
                //超出最大显示数的不显示
                if (i > MAX_SHOW_VIEW_COUNT - 1) {
                    break;
                }
                imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.m7_layout_profile_image_view, null);
                GlideUtil.loadRoundUserAvatar(getContext(), challengerUserHeadDTO.getUserSex(), challengerUserHeadDTO.getUserPic(), imageView);


                userLayout.addView(imageView, lp);
            }


        }

        /**
         * Adds to the fragment-level total rather than to a local value, so a later
         * bindData(profitAmount) still shows the claimed sum.
         */
        private void updateReceiveAmount(int amount) {
            profitAmount = profitAmount + amount;
            mMyArenaAmountTextView.setText(profitAmount + "元");
        }
    }

    /**
     * Row holder: shows one challenger's name, avatar, progress, start date and reward, plus the
     * status-dependent views and the claim action.
     */
    class MyArenaItemHolder extends BaseRecyclerViewHolder<UserChallengerDto> {

        @BindView(R.id.adapter_my_arena_avadar_imageview)
        ImageView mAvadarImageview;
        @BindView(R.id.adapter_my_arena_name_textview)
        TextView mNameTextview;
        @BindView(R.id.adapter_my_arena_day_textview)
        TextView mDayTextview;
        @BindView(R.id.adapter_my_arena_totalday_textview)
        TextView mTotalDayTextview;
        @BindView(R.id.adapter_my_arena_progress_layout)
        ChallengeProgressBar mProgressLayout;
        @BindView(R.id.adapter_my_arena_amount_textview)
        TextView mAmountTextview;
        @BindView(R.id.adapter_my_arena_status_textview)
        TextView mStatusTextview;
        @BindView(R.id.adapter_my_arena_start_date_textview)
        TextView dateTextView;

        @BindView(R.id.adapter_my_arena_status_end_hint)
        TextView endHintTextView;

        @BindView(R.id.adapter_my_arena_get_button)
        TextView mGetButton;
        @BindView(R.id.adapter_my_arena_days_layout)
        LinearLayout daysLayout;


        public MyArenaItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            mNameTextview.setText(item.getNickName());
            // The reward is cast to int before display, truncating any fraction, so 12.8 shows as
            // "12元".
            mAmountTextview.setText((int) item.getReceiveAmount() + "元");
            GlideUtil.loadRoundUserAvatar(getContext(), item.getUserSex(), item.getUserPic(), mAvadarImageview);
            //挑战进度
            mProgressLayout.setData(item);
            // Start date is formatted as yyyy-MM-dd by DateUtils.convertDate.
            dateTextView.setText(DateUtils.convertDate(item.getStartDate(), "yyyy-MM-dd"));
            setItemStatus(item.getReceiveStatus());

            Utils.setRxViewClicks(mAvadarImageview, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看用户信息
                    PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
                }
            });
        }

        /**
         * 根据挑战状态来显示对应的状态视图
         *
         * @param status 领取状态
         */
        private void setItemStatus(int status) {
            // Status 1 is in progress: it shows the day counter, for example "3" beside "/21天",
            // and hides the other views. Status 2 shows the claim button and end hint. Status 3
            // shows the claimed status text and end hint.
            switch (status) {
                case 1://进行中
                    daysLayout.setVisibility(View.VISIBLE);
                    mDayTextview.setText(String.valueOf(item.getCurrentDay()));
                    mTotalDayTextview.setText(String.valueOf("/" + item.getTotalDay() + "天"));
                    mStatusTextview.setVisibility(View.GONE);
                    mGetButton.setVisibility(View.GONE);
                    endHintTextView.setVisibility(View.GONE);
                    break;
                case 2://立即领取
                    daysLayout.setVisibility(View.GONE);
                    mStatusTextview.setVisibility(View.GONE);
                    mGetButton.setVisibility(View.VISIBLE);
                    endHintTextView.setVisibility(View.VISIBLE);
                    break;
                case 3://已领取
                    daysLayout.setVisibility(View.GONE);
                    mStatusTextview.setVisibility(View.VISIBLE);
                    mGetButton.setVisibility(View.GONE);
                    endHintTextView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void setListener() {
            // The claim sends this row's user id and challenger id to getProfitAmount, with a
            // progress dialog shown until either callback dismisses it.
            Utils.setRxViewClicks(mGetButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog();
                    m7Exercise.getProfitAmount(new ValidationHttpResponseHandler() {
                        @Override
                        public void onComplete(Result responseBody) {
                            super.onComplete(responseBody);
                            dismissProgressDialog();
                            ToastUtil.show("领取成功!");
                            // The header total grows by the same truncated int shown in the row.
                            // The item data is set to 3 as well as the views, so a later rebind of
                            // this row still shows it as claimed.
                            if (headerHolder != null) {
                                headerHolder.updateReceiveAmount((int) item.getReceiveAmount());
                            }
                            item.setReceiveStatus(3);
                            setItemStatus(3);
                        }


                        @Override
                        public void onFailure(int statusCode, String message, String responseBody) {
                            super.onFailure(statusCode, message, responseBody);
                            // On failure the item's status is left unchanged, so the claim button
                            // stays visible for a retry, and the server message is appended to the
                            // toast.
                            dismissProgressDialog();
                            ToastUtil.show("领取失败，" + message);
                        }
                    }, item.getUserId(), item.getUserChallengerId());
                }
            });
        }


    }
}
