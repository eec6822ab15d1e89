/*
 * Epoxy model for the supermarket header. On bind it rebuilds two radio groups, one from
 * durationCats and one from keyPointCats, with one radio button per category and the two headings
 * above them. Each button carries its PlanCatDto as a tag. The holder listens to both groups and,
 * whenever a change leaves one button checked in each, passes both category ids to the
 * chooseListener that bind copied into it.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanCatDto;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 描述: 超市界面，顶部的大分类
 */

public class PlanSuperMarketHeaderModel extends EpoxyModelWithHolder<PlanSuperMarketHeaderModel.ViewHolder> {

    @EpoxyAttribute
    String durationCatName;
    @EpoxyAttribute
    String keyPointCatName;

    @EpoxyAttribute
    List<PlanCatDto> durationCats;
    @EpoxyAttribute
    List<PlanCatDto> keyPointCats;

    @EpoxyAttribute(hash = false)
    OnPlanCatChooseListener chooseListener;

    /**
     * One LayoutParams of 60 by 30 dp is shared by every button added in bind, and its 15 dp left
     * margin is set in both createNewHolder and bind.
     */
    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30));

    @Override
    protected ViewHolder createNewHolder() {
        params.leftMargin = SizeUtils.dp2px(15);
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_supermarket_header;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        params.leftMargin = SizeUtils.dp2px(15);
        // The holder's check callback reads the listener from this field, so the current model's
        // listener is copied in on every bind.
        holder.boundListener = chooseListener;
        // Emptying both groups first keeps a reused holder from showing buttons left over from an
        // earlier bind.
        holder.radioKeyPointCat.removeAllViews();
        holder.radioGroupDurationCat.removeAllViews();

        holder.textKeyPointCatName.setText(keyPointCatName);
        holder.textDurationCatName.setText(durationCatName);

        // A list that Utils.isListEmpty reports as empty gives a size of 0 and no buttons. Three
        // duration categories, for example, give three buttons in list order.
        int durationCatsSize = Utils.isListEmpty(durationCats) ? 0 : durationCats.size();
        PlanCatDto durationCat;
        RadioButton btn;
        for (int i = 0; i < durationCatsSize; i++) {
            durationCat = durationCats.get(i);
            btn = createBtn(holder.getContext(), durationCat);
            holder.radioGroupDurationCat.addView(btn, params);
        }

        int keyPointCatsSize = Utils.isListEmpty(keyPointCats) ? 0 : keyPointCats.size();
        for (int i = 0; i < keyPointCatsSize; i++) {
            durationCat = keyPointCats.get(i);
            btn = createBtn(holder.getContext(), durationCat);
            holder.radioKeyPointCat.addView(btn, params);
        }

    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    private RadioButton createBtn(Context context, PlanCatDto cat) {
        RadioButton radioBtn = new RadioButton(context);
        radioBtn.setTextSize(12);

        // The tag is how onCheckedChanged gets the category back from the checked button.
        // setTextSize(12) is in sp.
        radioBtn.setText(cat.getName());
        radioBtn.setTag(cat);
        radioBtn.setBackgroundResource(R.drawable.radio_plan_cat);
        radioBtn.setTextColor(context.getResources().getColorStateList(R.color.radio_plan_cat_text_color_selector));

        return radioBtn;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    class ViewHolder extends BaseEpoxyHolder implements RadioGroup.OnCheckedChangeListener {
        @Bind(R.id.radio_group_duration_cat)
        RadioGroup radioGroupDurationCat;
        @Bind(R.id.radio_key_point_cat)
        RadioGroup radioKeyPointCat;

        @Bind(R.id.text_durationCatName)
        TextView textDurationCatName;
        @Bind(R.id.text_keyPointCatName)
        TextView textKeyPointCatName;

        OnPlanCatChooseListener boundListener;

        @Override
        protected void setListener() {
            radioGroupDurationCat.setOnCheckedChangeListener(this);
            radioKeyPointCat.setOnCheckedChangeListener(this);
        }


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A group without a checked button yields no view, so both choices must exist before notifying
            View durationView = radioGroupDurationCat.getChildCount() == 0 ? null : radioGroupDurationCat.findViewById(radioGroupDurationCat.getCheckedRadioButtonId());
            Object durationObj = durationView == null ? null : durationView.getTag();
            View keyPointView = radioKeyPointCat.getChildCount() == 0 ? null : radioKeyPointCat.findViewById(radioKeyPointCat.getCheckedRadioButtonId());
            Object keyPointObj = keyPointView == null ? null : keyPointView.getTag();
            // With a duration checked but no key point yet, for example, nothing is sent, and
            // checking a key point then reports both ids.
            if (durationObj != null && keyPointObj != null) {
                PlanCatDto durationCat = (PlanCatDto) durationObj;
                PlanCatDto keyPointCat = (PlanCatDto) keyPointObj;

                if (boundListener != null) {
                    boundListener.onChoosed(durationCat.getId(), keyPointCat.getId());
                }
            }

        }

    }

    /**
     * Receives the ids of the checked duration and key point categories, and is called only when
     * both groups have a checked button.
     */
    public interface OnPlanCatChooseListener {
        void onChoosed(String durationCatId, String keyPointCatId);
    }


}
