/*
 * Shows one food entry in the food record list: a picture, the name, a quantity and calorie line,
 * and a checkbox. bind passes the item to the ViewHolder, which fills the views and keeps the item
 * for its click handler. Checkbox clicks toggle selection through the hosting FoodRecordActivity,
 * which can block new selections and recomputes the total. Clicks elsewhere on the row tell that
 * activity which model is current and post a copy of the item on the RxBus.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.diet.FoodRecordActivity;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.qingplus.thin.diet.dto.FoodUnitDto;
import com.callelia.fitness.util.GlideUtil;

public class FoodAddedRecordModel extends EpoxyModelWithHolder<FoodAddedRecordModel.ViewHolder> {

    /**
     * The data shown by the row, assigned through FoodAddedRecordModel_.item.
     */
    @EpoxyAttribute
    FitNutrientV4VO item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_food_record;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.img_food)
        ImageView imgFood;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        /**
         * Kept so that onClick acts on the item last bound to this holder.
         */
        FitNutrientV4VO item;

        public void bindData(FitNutrientV4VO item) {
            this.item = item;
            GlideUtil.loadCommonImage(getContext(), item.getPic(), 0, imgFood);
            textName.setText(item.getFoodname());
            FoodUnitDto unitDto = item.getCheckedUint();
            // Without a chosen unit, the item's own unit and calorie values are shown as they are.
            if (unitDto == null) {
                textCal.setText(item.getUnit() + "/" + item.getCalories() + "千卡");
            } else {
                float currentValue = item.getCurrentValue();
                // Scales the unit's calories by the current value and truncates toward zero. For
                // example, a current value of 150 with a 100-amount unit worth 80 calories gives
                // (150/100)*80 = 120.
                int kcal = (int) ((currentValue / unitDto.getAmount()) * unitDto.getCalory());
                textCal.setText(currentValue + unitDto.getUnit() + "/" + kcal + "千卡");
            }
            imgCheck.setImageResource(item.isChecked() ? R.mipmap.checkbox_check : R.mipmap.checkbox_no_check);
            // Listeners are set again on every bind, and each call replaces the previous listener.
            imgCheck.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_check:
                    // Outside FoodRecordActivity the checkbox click does nothing.
                    if (getContext() instanceof FoodRecordActivity) {
                        // Unchecking is always allowed. Checking is allowed only while the
                        // activity reports it is not out of range.
                        if (item.isChecked() || !((FoodRecordActivity) getContext()).isOutOfRange()) {
                            item.setChecked(!item.isChecked());
                            imgCheck.setImageResource(item.isChecked() ? R.mipmap.checkbox_check : R.mipmap.checkbox_no_check);
                            ((FoodRecordActivity) getContext()).countTotalCal();
                        }
                    }
                    break;
                default:
                    if (getContext() instanceof FoodRecordActivity) {
                        ((FoodRecordActivity) getContext()).setCurrentRecordModelPoisition(FoodAddedRecordModel.this);
                    }
                    // Posts a clone, so the popup receives a copy rather than the listed item
                    // itself.
                    RxBus.getDefault().post(item.clone(), "show_diet_record_popwindow");
                    break;
            }
        }
    }

}
