/*
 * Shows one food from a food list: a picture, the name with any matching keywords highlighted, and
 * a description line. modelFrom picks the click behaviour. From the food bank, the row offers
 * separate detail and record buttons handled by FoodBankHolder.onClick. For any other source,
 * those buttons are hidden and the whole row posts the item on the RxBus instead. Both record
 * paths post on the same RxBus tag.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.diet.CourseInfoActivity;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class FoodBankModel extends EpoxyModelWithHolder<FoodBankModel.FoodBankHolder> {

    /**
     * Source values for modelFrom. Only MODEL_FROM_FOODBANK keeps the detail and record buttons.
     */
    public final
    static int MODEL_FROM_FOODBANK = 1;
    public final
    static int MODEL_FROM_ADDFOODRECORD = 2;
    /**
     * Parsed once and shared by all rows as the highlight colour for keyword matches.
     */
    private static final int keywordsColor = Color.parseColor("#FF508A");

    @EpoxyAttribute
    FitNutrientV4VO item;

    @EpoxyAttribute
    int modelFrom;

    /**
     * hash = false keeps this value out of Epoxy's change detection, so a change of keywords alone
     * does not mark the row as changed.
     */
    @EpoxyAttribute(hash = false)
    String keywords;


    @Override
    protected FoodBankHolder createNewHolder() {
        return new FoodBankHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_food_bank_item;
    }

    @Override
    public void bind(FoodBankHolder holder) {
        // Outside the food bank the detail/record buttons are hidden and the whole item opens the record popup
        if (modelFrom != MODEL_FROM_FOODBANK) {
            holder.textViewDetail.setVisibility(View.GONE);
            holder.textRecord.setVisibility(View.GONE);
            // Posts the bound item itself, whereas the record button posts a clone.
            Utils.setRxViewClicks(view -> {
                RxBus.getDefault().post(item, "show_diet_record_popwindow");
            }, holder.itemView);
        }
        // Loads the picture and keeps the item for the button handlers.
        holder.bind(item);
        // Empty keywords show the plain name; otherwise the matches in the name are highlighted.
        if (StringUtils.isEmpty(keywords)) {
            holder.textName.setText(item.getFoodname());
        } else {
            SpannableStringBuilder foodName = UIUtils.highlight(item.getFoodname(), keywords, keywordsColor);
            holder.textName.setText(foodName);
        }
        holder.textCal.setText(item.getDesc());
    }


    class FoodBankHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.text_view_detail)
        TextView textViewDetail;
        @BindView(R.id.text_record)
        TextView textRecord;

        FitNutrientV4VO item;

        public void bind(FitNutrientV4VO item) {
            this.item = item;
            GlideUtil.loadCommonImage(getContext(), item.getPic(), 0, imgFood);
        }

        @Override
        protected void setListener() {
            // Clicks on the two buttons go to onClick. The row itself is wired in bind, and only
            // when the source is not the food bank.
            Utils.setRxViewClicks(this, textViewDetail, textRecord);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.text_view_detail:
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493318");
                    // Skips opening the detail screen when no item has been bound.
                    if (item != null) {
                        CourseInfoActivity.launchActivity(getContext(), item);
                    }
                    break;
                case R.id.text_record:
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493317");
                    // Posts a copy, so the popup does not share the listed item.
                    RxBus.getDefault().post(item.clone(), "show_diet_record_popwindow");
                    break;
                default:
                    break;
            }

        }
    }
}
