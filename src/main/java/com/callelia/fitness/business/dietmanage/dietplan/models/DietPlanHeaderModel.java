/*
 * Shows the diet-plan header card in an Epoxy list. The model holds one DietPlanBaseDataDto and
 * passes it to its holder on bind. The holder writes intake, suggested intake, stage name and
 * effect into text views and handles taps. Tapping the stage area opens the plan URL in a web
 * view, and tapping the record text opens the diet record screen. The holder keeps its own
 * reference to the last non-null dto, so clicks use the data most recently bound.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class DietPlanHeaderModel extends EpoxyModelWithHolder<DietPlanHeaderModel.DietPlanHeaderHolder> {

    /**
     * Set through the dto setter of DietPlanHeaderModel_. It may be null, in which case bind
     * leaves the views as they were.
     */
    DietPlanBaseDataDto dto;

    @Override
    protected DietPlanHeaderHolder createNewHolder() {
        return new DietPlanHeaderHolder();
    }

    @Override
    public void bind(DietPlanHeaderHolder holder) {
        holder.bindData(dto);
    }

    @Override
    public void unbind(DietPlanHeaderHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_header;
    }

    /**
     * Returning true asks Epoxy to save this view's state when it is recycled and restore it on
     * rebind.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class DietPlanHeaderHolder extends BaseEpoxyHolder implements View.OnClickListener{

        LinearLayout stageLayout;
        TextView calAlreadyTv;
        TextView calSuggestAlreadyTv;
        TextView stageNameTv;
        TextView weightTv;
        TextView recordTv;

        DietPlanBaseDataDto dto;


        /**
         * The font is loaded from the app assets once per holder instance, then applied to the two
         * calorie text views on every bind.
         */
        Typeface fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");

        public void bindData(DietPlanBaseDataDto dto){
            // A null dto returns early, leaving both the text and the click target from the
            // previous bind in place.
            if (dto==null)return;
            this.dto = dto;

            calAlreadyTv.setTypeface(fontFace);
            calSuggestAlreadyTv.setTypeface(fontFace);

            // Concatenating with an empty string turns a null value into the text "null", which is
            // then shown as empty. For example, a null intake displays "" while 1200 displays
            // "1200". A value that is itself the string "null" is also blanked.
            calAlreadyTv.setText(!(this.dto.getInTake() + "").equals("null") ? this.dto.getInTake() + "" : "");
            calSuggestAlreadyTv.setText(!(this.dto.getTotalInTake() + "").equals("null") ? this.dto.getTotalInTake() + "" : "");
            stageNameTv.setText(!(this.dto.getStageName() + "").equals("null") ? this.dto.getStageName() + "" : "");
            weightTv.setText(!(this.dto.getEffect() + "").equals("null") ? this.dto.getEffect() + "" : "");
        }

        @Override
        protected void setListener() {
            // onClick below handles the ids of the two views passed here.
            Utils.setRxViewClicks(this,stageLayout,recordTv);
        }

        @Override
        public void onClick(View v) {
            int ids = v.getId();
            switch (ids){
                case R.id.stage_layout:
                    // Nothing opens until a dto with a non-empty plan URL has been bound.
                    if (dto!=null && !StringUtils.isEmpty(dto.getPlanUrl())){
                        WebViewActivity.launchActivity(v.getContext(), dto.getPlanUrl());
                    }
                    break;
                case R.id.record_diet_textview:
                    Utils.jumpUI(v.getContext(), DietRecordMainActivity.class);
                    break;
            }
        }
    }
}
