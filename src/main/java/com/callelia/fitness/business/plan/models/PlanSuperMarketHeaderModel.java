/*
 * Draws a header with two rows of radio buttons, one row for duration categories and one for
 * key-point categories, and reports the chosen pair. bind empties both groups, sets the two
 * captions and adds one button per PlanCatDto, storing the DTO in the button's tag. The holder
 * listens to both groups. On any change it reads the checked button of each group and takes the
 * DTOs back from the tags. Once both rows have a selection, it passes the two ids to the
 * OnPlanCatChooseListener that bind copied into it.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanCatDto;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class PlanSuperMarketHeaderModel extends EpoxyModelWithHolder<PlanSuperMarketHeaderModel.ViewHolder> {

    List<PlanCatDto> durationCats;
    List<PlanCatDto> keyPointCats;
    String keyPointCatName;
    String durationCatName;
    OnPlanCatChooseListener chooseListener;

    /**
     * This one params instance is passed for every button in both groups, so all buttons are 60 by
     * 30 dp and share the 15 dp left margin set in createNewHolder.
     */
    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30));

    @Override
    protected ViewHolder createNewHolder() {
        params.leftMargin = SizeUtils.dp2px(15);
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.chooseListener = chooseListener;

        // Holders are reused across binds, so the old buttons are removed first; without this,
        // each bind would append another full set of buttons.
        holder.radioKeyPointCat.removeAllViews();
        holder.radioGroupDurationCat.removeAllViews();

        holder.textKeyPointCatName.setText(keyPointCatName);
        holder.textDurationCatName.setText(durationCatName);

        // A null or empty list gives zero buttons and leaves that group empty; onCheckedChanged
        // then finds no checked view for it and never reports.
        int durationCatSize = Utils.isListEmpty(durationCats) ? 0 : durationCats.size();

        for (int i = 0; i < durationCatSize; i++) {
            PlanCatDto planCat = durationCats.get(i);
            RadioButton btn = createBtn(holder.getContext(), planCat);
            holder.radioGroupDurationCat.addView(btn, params);
        }

        int keyPointCatSize = Utils.isListEmpty(keyPointCats) ? 0 : keyPointCats.size();
        for (int j = 0; j < keyPointCatSize; j++) {
            PlanCatDto planCat = keyPointCats.get(j);
            RadioButton btn = createBtn(holder.getContext(), planCat);
            holder.radioKeyPointCat.addView(btn, params);
        }
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    class ViewHolder extends BaseEpoxyHolder implements RadioGroup.OnCheckedChangeListener {

        RadioGroup radioGroupDurationCat;
        RadioGroup radioKeyPointCat;
        TextView textDurationCatName;
        TextView textKeyPointCatName;
        OnPlanCatChooseListener chooseListener;

        @Override
        protected void setListener() {
            radioGroupDurationCat.setOnCheckedChangeListener(this);
            radioKeyPointCat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Both groups are read on every change, whichever one fired, because the callback
            // needs one selection from each. Example: checking a duration first sends nothing;
            // checking a key point next sends (durationId, keyPointId); each later change in
            // either row resends the current pair.
            int durationCatCount = radioGroupDurationCat.getChildCount();
            int keyPointCatCount = radioKeyPointCat.getChildCount();
            // A group with buttons but nothing checked yet has no checked view
            View durationChecked = durationCatCount == 0 ? null : radioGroupDurationCat.findViewById(radioGroupDurationCat.getCheckedRadioButtonId());
            View keyPointChecked = keyPointCatCount == 0 ? null : radioKeyPointCat.findViewById(radioKeyPointCat.getCheckedRadioButtonId());
            Object durationTag = durationChecked == null ? null : durationChecked.getTag();
            Object keyPointTag = keyPointChecked == null ? null : keyPointChecked.getTag();

            if (durationTag != null && keyPointTag != null) {
                PlanCatDto durationCat = (PlanCatDto) durationTag;
                PlanCatDto keyPointCat = (PlanCatDto) keyPointTag;

                if (chooseListener != null) {
                    chooseListener.onChoosed(durationCat.getId(), keyPointCat.getId());
                }
            }
        }
    }

    private RadioButton createBtn(Context context, PlanCatDto planCat) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setTextSize(12);
        radioButton.setText(planCat.getName());
        // The tag carries the DTO back to onCheckedChanged, which casts it to PlanCatDto to read
        // its id.
        radioButton.setTag(planCat);
        radioButton.setBackgroundResource(R.drawable.radio_plan_cat);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.radio_plan_cat_text_color_selector));
        return radioButton;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_supermarket_header;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }


    public interface OnPlanCatChooseListener {
        void onChoosed(String durationCatId, String keyPointCatId);
    }
}
