/*
 * Renders the header of the challenge-account screen as an Epoxy model. The model holds one
 * ChallengeAccount and passes it to its nested ViewHolder on each bind. The holder fills in the
 * total, bonus and deposit texts and builds a ViewPager banner with one page per Regrets entry,
 * plus a row of dot indicators. It also wires the question text to open a web page and the detail
 * text to open the bonus detail screen. The page views and the indicator list are rebuilt from
 * scratch on every bind, so nothing built in one bind carries over to the next.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeAccount;
import com.callelia.fitness.qingplus.mine.personal.property.dto.Regrets;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class PropertyHeadModel extends EpoxyModelWithHolder<PropertyHeadModel.ViewHolder> {

    /**
     * Sole input of the model. bind passes it to the holder unchanged, and bindData reads it
     * directly, so it is expected to be set and non-null before binding.
     */
    @EpoxyAttribute
    ChallengeAccount challengeAccount;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // The inflated layout must supply every view id that the ViewHolder binds below.
        return R.layout.layout_cash_back_head_view;
    }

    @Override
    public void bind(ViewHolder holder) {
        // super.bind runs first, then the holder is filled from the current challengeAccount.
        // Every rebind redoes the whole banner.
        super.bind(holder);
        holder.bindData(challengeAccount);
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.cash_back_total_text)
        TextView totalText;
        @BindView(R.id.deposit_num_text)
        TextView depositNumText;
        @BindView(R.id.banner_view_pager_layout)
        RelativeLayout bannerContainer;
        @BindView(R.id.banner_viewpager)
        ViewPager bannerViewPager;
        @BindView(R.id.banner_page_round_layout)
        LinearLayout bannerIndicatorContainer;
        @BindView(R.id.cash_back_question_text)
        TextView questionText;
        @BindView(R.id.cash_back_detail_text)
        TextView detailText;
        @BindView(R.id.head_challenge_project_hint_text)
        LinearLayout projectItemsHintText;
        @BindView(R.id.prize_text)
        TextView prizeText;

        /**
         * Holds one dot per banner page, in page order. onPageSelected indexes it by page
         * position, so it holds exactly one entry per Regrets item whenever there is more than one
         * item.
         */
        private ArrayList<View> mGuidePageTabList;
        /**
         * Holds the page views handed to the pager adapter, one per Regrets item, in list order.
         */
        ArrayList<View> mViewList;

        public void bindData(ChallengeAccount challengeAccount) {
            // Both lists and the indicator row are reset first, so a rebind does not append pages
            // or dots to those left from the previous account.
            mViewList = new ArrayList<View>();
            mGuidePageTabList = new ArrayList<>();
            bannerIndicatorContainer.removeAllViewsInLayout();

            // Amounts are shown exactly as the getters return them, with only a currency sign or a
            // label in front; no number formatting is applied here.
            totalText.setText("￥" + challengeAccount.getTotalMoney());
            prizeText.setText("收益余额：" + challengeAccount.getTotalBonus());
            depositNumText.setText("押金余额：" + challengeAccount.getTotalDeposit());



            //obtain data
            final List<Regrets> regretsList = challengeAccount.getRegrets();
            //创建轮询滑动
            initBanner(regretsList);

            // These listeners capture this bind's challengeAccount, so a later rebind replaces
            // them with ones that read the new account's rules URL.
            questionText.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(),
                        "我的资产_挑战账户_常见问题_6_1");
                X5WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
            });
            detailText.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(),
                        "我的资产_挑战账户_账户明细_6_1");
                // Opens the bonus detail screen with fixed arguments that do not depend on the
                // account.
                M7BonusDetailActivity.lauchActivity(getContext(),0,null);
            });

        }

        /**
         * 创建轮询滑动
         *
         * @param regretsList
         */
        private void initBanner(final List<Regrets> regretsList) {
            // An empty list hides the whole banner area and leaves the pager's adapter and
            // listeners as they were.
            if (Utils.isListEmpty(regretsList)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                for (final Regrets regret : regretsList) {
                    View view = LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_cash_back_banner, null);
                    ImageView imageView = view.findViewById(R.id.banner_background_image);
                    TextView title = view.findViewById(R.id.banner_title);
                    TextView desc = view.findViewById(R.id.banner_desc);

                    // Each banner image is sized to the full screen width and 27% of that width in
                    // height. For example, a 1080 px wide screen gives 1080 × 0.27 = 291.6, which
                    // the cast truncates to 291 px.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width=DisplayUtils.getScreenWidth(getContext());
                    layoutParams.height= (int) (layoutParams.width*0.27);
                    imageView.setLayoutParams(layoutParams);
                    title.setText(regret.getTitle());
                    desc.setText(regret.getSubTitle());
                    GlideUtil.loadBanners(getContext(), regret.getPic(), imageView);

                    // Tapping a page opens that page's own regret URL in the web view activity.
                    view.setOnClickListener(v -> X5WebViewActivity.launchActivity(getContext(),
                            regret.getRegretUrl()));

                    mViewList.add(view);
                    // Dots are created only when there are at least two pages, one per loop
                    // iteration, so a single banner shows no indicator.
                    if (regretsList.size() > 1) {
                        createPageTab();
                    }

                }
                GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(mViewList);
                bannerViewPager.setAdapter(pagerAdapter);
                // Listeners from a previous bind are cleared before the new one is added;
                // otherwise each rebind would stack another listener holding an older list.
                bannerViewPager.clearOnPageChangeListeners();

                bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Highlights the dot at the selected position and resets all the others.
                        // This is skipped for a single page, where the dot list is empty.
                        if (regretsList.size() > 1) {
                            for (int i = 0; i < regretsList.size(); i++) {
                                if (position == i) {
                                    mGuidePageTabList.get(i)
                                            .setBackgroundResource(R.drawable.icon_load_guide_s);
                                } else {
                                    mGuidePageTabList.get(i)
                                            .setBackgroundResource(R.drawable.icon_load_guide_n);
                                }
                            }

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        }

        private void createPageTab() {
            // Each dot gets 5 dp, converted to pixels, as its left and right margin, giving 10 dp
            // between neighbouring dots.
            int margin = DisplayUtils.dip2px(getContext(), 5);
            ImageView mGuidPageTab = new ImageView(getContext());
            // The first dot created starts selected and later ones start unselected, matching the
            // pager's initial page 0 before any onPageSelected call.
            mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_s);
            if (mGuidePageTabList.size() != 0) {
                mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_n);
            }
            LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mPageTabParams.setMargins(margin, 0, margin, 0);
            mGuidPageTab.setLayoutParams(mPageTabParams);
            mGuidePageTabList.add(mGuidPageTab);
            bannerIndicatorContainer.addView(mGuidPageTab);
        }

    }
}
