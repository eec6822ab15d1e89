/*
 * Shows a header row built from a BonusInformationDto: an HTML account summary, a challenge badge
 * whose image follows the challenger value, and four shortcut text views. On bind the model copies
 * its three attributes into the ThinHeaderHolder, which keeps them so that its onClick handler can
 * later choose a screen or web page to open and record an analytics event. The badge and summary
 * clicks depend on the item; with no item bound they do nothing.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.property.PropertyActivity;
import com.callelia.fitness.qingplus.thin.HandBookActivity;
import com.callelia.fitness.qingplus.thin.diet.DietRecordMainActivity;
import com.callelia.fitness.qingplus.thin.dto.BonusInformationDto;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.qingplus.thin.step.StepMainActivity;
import com.callelia.fitness.qingplus.thin.weight.WeightDataActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class ThinHeaderModel extends EpoxyModelWithHolder<ThinHeaderModel.ThinHeaderHolder> {

    /**
     * Source for the summary text, the badge image and the challenger and cash pledge checks made
     * in the holder.
     */
    @EpoxyAttribute
    BonusInformationDto item;

    /**
     * Web page opened when the summary is tapped and the item's cash pledge text is empty.
     */
    @EpoxyAttribute
    String schemeFirstUrl;

    /**
     * Web page opened when the badge is tapped and the challenger value is not 0.
     */
    @EpoxyAttribute
    String buyUrl;


    @Override
    protected ThinHeaderHolder createNewHolder() {
        return new ThinHeaderHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_header;
    }

    @Override
    public void bind(ThinHeaderHolder holder) {
        // bindData and setBuyUrl are separate calls, so buyUrl is updated even when item is null,
        // while schemeFirstUrl is not.
        holder.bindData(item,schemeFirstUrl);
        holder.setBuyUrl(buyUrl);
    }

    @Override
    public void unbind(ThinHeaderHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Holds the six bound views and the values from the latest bind; it is also their click
     * listener, so every click reads those stored values.
     */
    static class ThinHeaderHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.img_challenge_flag)
        View imgChallengeFlag;
        @BindView(R.id.text_amount_info)
        TextView textAmountInfo;
        @BindView(R.id.text_diet)
        TextView textDiet;
        @BindView(R.id.text_ped)
        TextView textPed;
        @BindView(R.id.text_weight)
        TextView textWeight;
        @BindView(R.id.text_daliynote)
        TextView textDaliynote;

        BonusInformationDto item;
        String schemeFirstUrl;
        String buyUrl;

        public void bindData(BonusInformationDto item,String schemeFirstUrl) {
            this.item = item;
            // With a null item only the null is stored: schemeFirstUrl, the summary text and the
            // badge keep whatever an earlier bind set.
            if (item != null) {
                this.schemeFirstUrl = schemeFirstUrl;

                String amountInfo = item.getAccountBrief();
                // An empty brief leaves the previous summary text in place; otherwise the text is
                // parsed as HTML, so markup such as bold tags renders as styling.
                if(!StringUtils.isEmpty(amountInfo)) {
                    textAmountInfo.setText(Html.fromHtml(amountInfo));
                }
                // Challenger 0 selects slim_btn_challenge_1 and any other value
                // slim_btn_challenge_0; onClick uses the same test to pick its target.
                if (item.getChallenger() == 0) {
                    imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_1);
                } else {
                    imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_0);
                }
            }
        }

        @Override
        protected void setListener() {
            // Passes this holder and the six views to Utils.setRxViewClicks; onClick has a case
            // for each of their ids.
            Utils.setRxViewClicks(this, imgChallengeFlag, textAmountInfo, textDiet, textPed, textWeight, textDaliynote);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_challenge_flag: {
                    // Without an item the tap is ignored, since the route depends on the
                    // challenger value.
                    if (item != null) {
                        if (item.getChallenger() == 0) {//如果未参与
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64f");

                            PlanPrizeDetailActivity.launchActivity(getContext());
                        } else {
                            AppAnalytics.sharedInstance().recordEvent("5972a9713ef8b03d48c58953");

                            X5WebViewActivity.launchActivity(getContext(), buyUrl);
                        }
                    }
                    break;
                }
                case R.id.text_amount_info: {
                    if (item != null) {
                        // An empty cash pledge text opens schemeFirstUrl in a web view; any
                        // non-empty text opens PropertyActivity with argument 0 instead.
                        if (StringUtils.isEmpty(item.getCashPledgeText())) {
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64c");

                            X5WebViewActivity.launchActivity(getContext(), schemeFirstUrl);
                        } else {
                            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be650");

                            PropertyActivity.launchActivity(getContext(), 0);
                        }
                    } break;
                }
                case R.id.text_diet: {
                    Utils.jumpUI(v.getContext(), DietRecordMainActivity.class);
                    break;
                }
                case R.id.text_ped: {
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64d");
                    StepMainActivity.launchActivity(v.getContext());
                    break;
                }
                case R.id.text_weight: {
                    // The current user's plan end weight picks the route: below 20, for example 0,
                    // opens PerfectInfoActivity; 20 or more records an event and opens
                    // WeightDataActivity.
                    if (ApplicationEx.getInstance().getCurrentUser().getPlanEndWeight() < 20) {
                        PerfectInfoActivity.launchActivity(v.getContext(), "INTENT_FROM_CENTER");
                    } else {
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932df");
                        Utils.jumpUI(v.getContext(), WeightDataActivity.class);
                    }
                    break;
                }
                case R.id.text_daliynote: {
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be64e");

                    HandBookActivity.launchActivity(v.getContext());
                    break;
                }
                default:{
                        // Reached only for a view id not handled above; it shows a toast and opens
                        // nothing.
                        ToastUtil.show("无对应id");
                    break;
                }
            }
        }


        /**
         * Called by the model's bind after bindData; the value is read when the badge is tapped
         * with a non-zero challenger.
         */
        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }
    }
}
