/*
 * Award row of the sport plan screen: the model supplies the default layout and a new holder, and
 * each bind passes its BonusItemDto to the holder's bindData. The holder sets a custom typeface on
 * the amount once, in init. bindData fills in the title and amount and shows a share button that
 * posts to the bus. It also sends any tap on the row to the property screen and, depending on
 * status, shows either the amount and unit or an empty image.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.property.PropertyActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.BonusItemDto;

public class SportPlanAwardModel extends EpoxyModelWithHolder<SportPlanAwardModel.ViewHolder>{

    @EpoxyAttribute
    BonusItemDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_award;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // super.bind runs first, then the item goes to the holder; item must be set before bind,
        // since bindData reads its getters with no null check.
        holder.bindData(item);
    }

    static class ViewHolder extends BaseEpoxyHolder{

        @Bind(R.id.text_title)
        TextView textTitle;

        @Bind(R.id.layout_share)
        FrameLayout layoutShare;

        @Bind(R.id.text_amount)
        TextView textAmount;

        @Bind(R.id.text_unit)
        TextView textUnit;

        @Bind(R.id.img_empty)
        ImageView imgEmpty;

        @Override
        protected void init() {
            super.init();
            // Loaded from assets once per holder in init, not again on every bind.
            Typeface fontface = Typeface.createFromAsset(getContext().getAssets(), "fonts/pakt_extra_bold.ttf");
            textAmount.setTypeface(fontface);
        }

        public void bindData(BonusItemDto item){

            textTitle.setText(item.getTitle());
            textAmount.setText(item.getPrice());
            //判断是否显示点击分享的图标
            if (item.getShareInfoDto() == null){

                layoutShare.setVisibility(View.GONE);
            }else{

                layoutShare.setVisibility(View.VISIBLE);
                // Posts true under the tag show_share_lottery_dialog; this row only posts the
                // event and whatever subscribes to that tag reacts to it.
                layoutShare.setOnClickListener(view -> {
                    RxBus.getDefault().post(true,"show_share_lottery_dialog");
                });
            }

            // Records an analytics event and opens the property screen with 0; this listener is
            // set again on every bind.
            itemView.setOnClickListener(view -> {
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be664");
                PropertyActivity.launchActivity(getContext(),0);
            });

            // Status 1 shows only the empty image; any other status, including 0, shows the amount
            // and unit. Each branch sets all three views, because a reused holder may still be in
            // the other state.
            if(1 == item.getStatus()) {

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
