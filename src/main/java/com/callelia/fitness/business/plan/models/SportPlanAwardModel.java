/*
 * Shows one BonusItemDto as an award row: the title, the price in a font loaded from assets, a
 * share button when share info exists and an empty-state image when the status is 1. bind hands
 * the item to the holder's bindData, which sets text, visibility and click targets on every bind.
 * A recycled holder therefore shows nothing of an earlier row, apart from a share click listener
 * that is not cleared when the share button is hidden.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.BonusItemDto;
import com.callelia.fitness.business.property.PropertyActivity;

public class SportPlanAwardModel extends EpoxyModelWithHolder<SportPlanAwardModel.ViewHolder> {

    /**
     * Set through the builder. It must be non-null when bind runs, because bindData calls its
     * getters directly.
     */
    BonusItemDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new SportPlanAwardModel.ViewHolder();
    }

    @Override
    public void bind(SportPlanAwardModel.ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_award;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView textTitle;
        FrameLayout layoutShare;
        TextView textAmount;
        TextView textUnit;
        ImageView imgEmpty;

        @Override
        protected void init() {
            super.init();
            // Loads the font from assets once per holder, at init rather than on each bind, so
            // textAmount must already be bound at this point.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf");
            textAmount.setTypeface(typeface);
        }

        public void bindData(BonusItemDto item) {
            textTitle.setText(item.getTitle());
            textAmount.setText(item.getPrice());
            if (item.getShareInfoDto() == null) {
                layoutShare.setVisibility(View.GONE);
            } else {
                layoutShare.setVisibility(View.VISIBLE);
                // Posts true on the default RxBus with the tag show_share_lottery_dialog; whatever
                // subscribes to that tag reacts to it.
                layoutShare.setOnClickListener(v -> RxBus.getDefault().post(true, "show_share_lottery_dialog"));
            }
            itemView.setOnClickListener(v -> {
                // Tapping anywhere on the row opens PropertyActivity at its account index,
                // whatever the item holds.
                PropertyActivity.launchActivity(getContext(), PropertyActivity.INDEX_ACCOUNT);
            });
            // Status 1 swaps the amount and unit for the empty image. Any other status, such as 0
            // or 2, shows the amount and unit and hides the image.
            if (1 == item.getStatus()) {
                imgEmpty.setVisibility(View.VISIBLE);
                textUnit.setVisibility(View.GONE);
                textAmount.setVisibility(View.GONE);
            } else {
                imgEmpty.setVisibility(View.GONE);
                textUnit.setVisibility(View.VISIBLE);
                textAmount.setVisibility(View.VISIBLE);
            }
        }
    }
}
