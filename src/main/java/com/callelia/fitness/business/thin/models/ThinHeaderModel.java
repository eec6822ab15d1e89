/*
 * Shows a header row made of an account summary, a challenge flag and several text entries, some
 * of which open another screen when clicked. bind hands the item and schemeFirstUrl to the holder
 * and then stores buyUrl there, so click handling reads the holder's copies rather than the
 * model's fields. The holder fills its views only when the item is non-null, and chooses both the
 * flag image and the flag's click target from the same getChallenger value.
 */
package com.callelia.fitness.business.thin.models;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.thin.dto.BonusInformationDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import butterknife.BindView;

@EpoxyModelClass
public class ThinHeaderModel extends EpoxyModelWithHolder<ThinHeaderModel.ThinHeaderHolder> {

    /**
     * Attributes: setting one on ThinHeaderModel_ calls onMutation, and each takes part in that
     * class's equals and hashCode, so a changed URL or item makes the row differ from its previous
     * model.
     */
    @EpoxyAttribute
    String schemeFirstUrl;

    @EpoxyAttribute
    String buyUrl;

    @EpoxyAttribute
    BonusInformationDto item;

    @Override
    protected ThinHeaderHolder createNewHolder() {
        return new ThinHeaderHolder();
    }

    @Override
    public void bind(ThinHeaderHolder holder) {
        holder.bindData(item,schemeFirstUrl);
        holder.setBuyUrl(buyUrl);
    }

    @Override
    public void unbind(ThinHeaderHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_header;
    }

    /**
     * Returning true asks Epoxy to save and restore the view state of this row's views as it is
     * recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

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

        /**
         * Copies kept from the last bind for onClick; item and schemeFirstUrl come from bindData,
         * buyUrl from setBuyUrl.
         */
        BonusInformationDto item;

        String schemeFirstUrl;
        String buyUrl;

        public void bindData(BonusInformationDto item, String schemeFirstUrl) {
            this.item = item;
            // A null item is stored and ends the call, so the views keep their earlier contents
            // and schemeFirstUrl keeps its earlier value; the flag and amount clicks then do
            // nothing.
            if (this.item == null)
                return;
            this.schemeFirstUrl = schemeFirstUrl;
            String accountBrief = item.getAccountBrief();
            // An empty brief leaves the previous text in place; otherwise the brief is rendered as
            // HTML.
            if (!StringUtils.isEmpty(accountBrief)) {
                textAmountInfo.setText(Html.fromHtml(accountBrief));
            }
            // Challenger 0 shows slim_btn_challenge_1 and any other value shows
            // slim_btn_challenge_0; onClick branches on the same test.
            if (item.getChallenger() == 0) {
                imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_1);
            } else {
                imgChallengeFlag.setBackgroundResource(R.mipmap.slim_btn_challenge_0);
            }

        }

        @Override
        protected void setListener() {
            // Hands this holder and all six views to Utils.setRxViewClicks; onClick then
            // dispatches on the view id.
            Utils.setRxViewClicks(this, imgChallengeFlag, textAmountInfo, textDiet, textPed, textWeight, textDaliynote);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.img_challenge_flag:
                    if (item!= null){
                        if (item.getChallenger() == 0) {
                            PlanPrizeDetailActivity.launchActivity(getContext());
                        } else {
                            WebViewActivity.launchActivity(getContext(),buyUrl);
                        }
                    }
                    break;
                case R.id.text_amount_info:
                    if (item!= null){
                        // An empty cash pledge text opens schemeFirstUrl in a web view; a
                        // non-empty one opens PropertyActivity on its account index.
                        if (StringUtils.isEmpty(item.getCashPledgeText())) {
                            WebViewActivity.launchActivity(getContext(), schemeFirstUrl);
                        } else {
                            PropertyActivity.launchActivity(getContext(), PropertyActivity.INDEX_ACCOUNT);
                        }
                    }
                    break;
                case R.id.text_diet:
                    //跳转到饮食计划
                    Utils.jumpUI(view.getContext(), DietPlanActivity.class);
                    break;
                // text_ped and text_daliynote are registered for clicks but do nothing.
                case R.id.text_ped:
                    break;
                case R.id.text_weight:
                    double planEndWeight = ApplicationEx.getInstance().getCurrentUser().getPlanEndWeight();
                    // Plan end weights below 20 stop here; e.g. 15.0 opens nothing, while 60.0
                    // opens DataCenterActivity.
                    if (planEndWeight < 20) {
                        return;
                    }
                    Utils.jumpUI(view.getContext(), DataCenterActivity.class);
                    break;
                case R.id.text_daliynote:
                    break;
                // Reached only for a view id not handled above, and shows a toast.
                default:
                    ToastUtil.show("无对应id");
                    break;
            }
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }
    }
}
