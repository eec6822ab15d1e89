/*
 * Shows one sport from the tradition sport list as an Epoxy row. bind has the holder load the
 * picture and wire the record text, then sets the name, highlighting keywords when any are given,
 * and sets the calorie text from item. Tapping the record text posts the item on the RxBus under
 * rxbusRecordWindowKey, so whoever builds the model chooses which subscriber gets it. item must be
 * set before bind.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class TraditionSportListItemModel extends EpoxyModelWithHolder<TraditionSportListItemModel.TraditionSportListItemHolder> {

    TraditionSportDto item;

    /**
     * Event tag for the record tap; it is read when the text is clicked, not when the row is
     * bound.
     */
    String rxbusRecordWindowKey;

    private static final int keywordsColor = Color.parseColor("#FF508A");

    String keywords;


    @Override
    protected TraditionSportListItemHolder createNewHolder() {
        return new TraditionSportListItemHolder();
    }

    @Override
    public void bind(TraditionSportListItemHolder holder) {
        holder.bind(item);
        // When StringUtils.isEmpty reports no keywords the plain name is shown; otherwise the
        // name, keywords and keywordsColor go to UIUtils.highlight.
        if(StringUtils.isEmpty(keywords)){
            holder.tradition_sport_item_name_text.setText(item.getName());
        }else{
            SpannableStringBuilder spannableStringBuilder = UIUtils.highlight(item.getName(),keywords,keywordsColor);
            holder.tradition_sport_item_name_text.setText(spannableStringBuilder);
        }
        holder.tradition_sport_item_cal_text.setText(item.getMetsPerHour());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_tradition_sport_list_item;
    }


    /**
     * Inner rather than static, so the click lambda reads rxbusRecordWindowKey from the model
     * instance that created this holder.
     */
    class TraditionSportListItemHolder extends BaseEpoxyHolder {

        ImageView tradition_sport_item_image;

        TextView tradition_sport_item_name_text;

        TextView tradition_sport_item_cal_text;

        TextView tradition_sport_item_record_text;

        public void bind(TraditionSportDto item){
            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, tradition_sport_item_image);

            Utils.setRxViewClicks(tradition_sport_item_record_text, view -> {
                RxBus.getDefault().post(item, rxbusRecordWindowKey);
            });

        }

    }
}
