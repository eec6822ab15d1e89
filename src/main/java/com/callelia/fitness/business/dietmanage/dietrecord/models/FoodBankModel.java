/*
 * Describes one food row of a scrolling list: the model holds a food item, an optional search
 * keyword and a source flag, and bind fills the row's views from them. bind wires the row tap,
 * lets the holder load the picture and attach its taps, then sets the name, with the keyword
 * highlighted, and the calorie line. Taps either post the item as an event named
 * show_diet_record_popwindow on a shared bus or open the item's diet page in a web view.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class FoodBankModel extends EpoxyModelWithHolder<FoodBankModel.FoodBankHolder> {

    private static final int keywordsColor = Color.parseColor("#FF508A");

    @EpoxyAttribute
    FitNutrientV4VO item;

    @EpoxyAttribute
    String keywords;

    /** Where the row is listed: 1 = the food bank search. */
    @EpoxyAttribute
    int modelFrom;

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
        // The row tap is wired before the null check below, so it is set even when no item is
        // bound.
        Utils.setRxViewClicks(view-> RxBus.getDefault().post(item, "show_diet_record_popwindow"), holder.itemView);

        if (item == null) {
            return;
        }

        holder.bind(item);

        // With keywords "app" and the name "Apple pie", the name and keywords go through the
        // highlight helper with the keyword colour; with null or empty keywords the name is shown
        // plain.
        if (StringUtils.isEmpty(keywords)) {
            holder.textName.setText(item.getFoodname());
        } else {
            SpannableStringBuilder ssbName = UIUtils.highlight(item.getFoodname(), keywords, keywordsColor);
            holder.textName.setText(ssbName);
        }

        // Type 0 shows the menu tag and adds a unit suffix to the description; every other type
        // hides the tag and shows the description unchanged.
        if (item.getType() == 0) {
            holder.textMenu.setVisibility(View.VISIBLE);
            holder.textCal.setText(item.getDesc()+"千卡");
        } else {
            holder.textMenu.setVisibility(View.GONE);
            holder.textCal.setText(item.getDesc());
        }
    }

    class FoodBankHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.text_menu)
        TextView textMenu;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.text_record)
        TextView textRecord;

        public void bind(FitNutrientV4VO item) {
            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgFood);

            Utils.setRxViewClicks(textRecord, view -> RxBus.getDefault().post(item.clone(), "show_diet_record_popwindow"));

            Utils.setRxViewClicks(itemView, view -> {
                if (item == null) {
                    return;
                }

                WebViewActivity.launchActivity(getContext(), item.getDietUrl());
            });
        }
    }
}
