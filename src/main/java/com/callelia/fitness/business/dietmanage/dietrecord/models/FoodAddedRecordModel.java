/*
 * Renders one added food as a row and wires its two actions. bind loads the picture and name, then
 * builds the amount-and-kcal text from the checked unit or, when none is checked, from the food's
 * default unit. It then sets the row tap and the delete tap. The row tap posts a copy of the food
 * on the RxBus under show_diet_record_popwindow, and the delete tap hands this model to the
 * optional AdapterNotifyListener.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;

import butterknife.BindView;

/**
 * A food added to the record: its picture, name, amount and kcal. A tap opens the record popup
 * for it; the delete button asks the list to remove the row (action 3).
 */
public class FoodAddedRecordModel extends EpoxyModelWithHolder<FoodAddedRecordModel.ViewHolder> {

    @EpoxyAttribute
    FitNutrientV4VO item;
    /**
     * hash = false makes equality look only at whether a listener is set, so a new listener
     * instance does not count as a change.
     */
    @EpoxyAttribute(hash = false)
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_food_added_record;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(holder.getContext(), item.getPic(), holder.imgFood);
        holder.textName.setText(item.getFoodname());
        FoodUnitDto unitDto = item.getCheckedUint();
        if (unitDto == null) {
            holder.textCal.setText(item.getUnit() + "/" + (int) item.getCalories() + "千卡");
        } else {
            float currentValue = item.getCurrentValue();
            // Scales the unit's kcal by the entered amount over the unit amount, then truncates.
            // For 150 of a 100 unit worth 52 kcal this gives 78, shown as "150.0", the unit text,
            // then "/78" and the kcal label.
            int kcal = (int) ((currentValue / unitDto.getAmount()) * unitDto.getCalory());
            holder.textCal.setText(currentValue + unitDto.getUnit() + "/" + kcal + "千卡");
        }
        // The posted item is a clone, so the popup works on a separate object from the one this
        // row holds.
        holder.itemView.setOnClickListener(v -> RxBus.getDefault().post(item.clone(), "show_diet_record_popwindow"));
        holder.imgDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.notifyModelsChanged(3, FoodAddedRecordModel.this);
            }
        });
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
    }
}
