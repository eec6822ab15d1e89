/*
 * Shows the header of an asset page in an Epoxy list: money totals, a swipeable banner of entries
 * with page dots, and links to a rules page and an account detail screen. Epoxy creates the
 * ViewHolder, and bind passes the model's ChallengeAccount to bindData. bindData fills the texts,
 * rebuilds the banner pages and dots from the account's regrets list, and sets the click handlers.
 * Pages and dots are held in two lists on the holder that are recreated on every bind, and dot i
 * stands for page i because both are built in the same loop.
 */
package com.callelia.fitness.business.property.models;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7BonusDetailFragment;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.Regrets;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class PropertyHeadModel extends EpoxyModelWithHolder<PropertyHeadModel.ViewHolder> {

    /**
     * Set through the builder's challengeAccount setter; bindData calls its getters with no null
     * check, so it must be set before the row is bound.
     */
    ChallengeAccount challengeAccount;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(challengeAccount);
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through layout(int).
        return R.layout.layout_cash_back_head_view;
    }

    /**
     * The fields without private are assigned by PropertyHeadModel$ViewHolder_ViewBinding, which
     * is in the same package.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        TextView  totalText;
        TextView  depositNumText;
        /**
         * Holds the banner pages, one per regrets entry, in list order; this list is handed to
         * GuidePagerAdapter.
         */
        ArrayList<View> mViewList;
        /**
         * Holds the page dots in page order, so the dot at index i belongs to page i.
         */
        private ArrayList<View> mGuidePageTabList;

        RelativeLayout bannerContainer;
        ViewPager      bannerViewPager;
        LinearLayout   bannerIndicatorContainer;

        TextView questionText;
        TextView detailText;

        LinearLayout projectItemsHintText;
        TextView     prizeText;

        public void bindData(ChallengeAccount challengeAccount) {
            // Both lists start empty on each bind, so pages and dots from a previous account are
            // not carried over.
            mViewList = new ArrayList<>();
            mGuidePageTabList = new ArrayList<>();

            // Old dots are removed before createPageTab adds new ones; without this, each rebind
            // would add more dots to the container.
            bannerIndicatorContainer.removeAllViewsInLayout();

            // The amounts are joined as the getters return them, with a currency sign before the
            // total and a label before each balance.
            totalText.setText("￥"+challengeAccount.getTotalMoney());
            prizeText.setText("收益余额："+challengeAccount.getTotalBonus());
            depositNumText.setText("押金余额："+challengeAccount.getTotalDeposit());

            initBanner(challengeAccount.getRegrets());

            // Setting a listener replaces the one from the last bind, so each click uses the
            // account from the current bind.
            questionText.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(),"我的资产_挑战账户_常见问题_6_1");
                WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
            });

            detailText.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(),"我的资产_挑战账户_账户明细_6_1");
                // Logs an analytics event, then opens the detail screen for the bonus account type
                // with null as the third argument.
                M7BonusDetailActivity.lauchActivity(getContext(),M7BonusDetailFragment.TYPE_BONUS_ACCOUNT,null);
            });

        }

        private void initBanner(List<Regrets> regretsList){

            // When Utils.isListEmpty reports the list empty, the whole banner area is hidden and
            // no pager is built; a later bind with entries makes the area visible again.
            if(Utils.isListEmpty(regretsList)){
                bannerContainer.setVisibility(View.GONE);
                return;
            }else {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            for (Regrets regrets : regretsList) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_cash_back_banner, null);
                ImageView backgroundImage = (ImageView) view.findViewById(R.id.banner_background_image);
                TextView  bannerTitle = (TextView) view.findViewById(R.id.banner_title);
                TextView  bannerDesc =(TextView)view.findViewById(R.id.banner_desc);
                // The cast requires the image's parent in the banner layout to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundImage
                        .getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth(getContext());
                // The height is 27% of the screen width with the fraction dropped; on a screen
                // 1080 pixels wide that is 291 pixels, since 1080 × 0.27 = 291.6.
                layoutParams.height = (int)(layoutParams.width*0.27);
                backgroundImage.setLayoutParams(layoutParams);

                bannerTitle.setText(regrets.getTitle());
                bannerDesc.setText(regrets.getSubTitle());
                StImageUtils.loadDefault(getContext(),regrets.getPic(),backgroundImage);

                // Each page opens its own entry's URL when tapped.
                view.setOnClickListener(view1 -> WebViewActivity.launchActivity(getContext(),regrets.getRegretUrl()));

                mViewList.add(view);
                // A single entry gets no dots; with three entries, each pass adds one dot, which
                // gives three dots for three pages.
                if(regretsList.size()>1){
                    createPageTab();
                }
            }
            GuidePagerAdapter adapter = new GuidePagerAdapter(mViewList);

            // Replaces any adapter from an earlier bind with one built over this bind's pages.
            bannerViewPager.setAdapter(adapter);

            bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Only the selected page's tab gets the filled icon.
                    if(regretsList.size()>1){
                        // The dot index and the page position line up because createPageTab ran
                        // once per page, in list order.
                        for (int i = 0; i < mGuidePageTabList.size(); i++) {
                            if (position == i) { // 当前页面
                                mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                            } else {
                                mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                            }
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        private void createPageTab() {
            // 5 dp is converted to pixels and used as the left and right margin, so neighbouring
            // dots sit 10 dp apart.
            int padding = DisplayUtils.dip2px(getContext(), 5.0F);
            ImageView imageView = new ImageView(getContext());
            // The first dot starts filled to mark page 0 and each later dot starts hollow;
            // onPageSelected swaps the icons when the page changes.
            imageView.setBackgroundResource(R.drawable.icon_load_guide_s);
            if (mGuidePageTabList.size() != 0)
                imageView.setBackgroundResource(R.drawable.icon_load_guide_n);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, 0, padding, 0);
            imageView.setLayoutParams(layoutParams);

            mGuidePageTabList.add(imageView);
            // The dot is kept in the list so onPageSelected can reach it, and it is also shown in
            // the indicator container.
            bannerIndicatorContainer.addView(imageView);
        }
    }
}
