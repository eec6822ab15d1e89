/*
 * Epoxy model for a plan progress card with a sport section and a diet section. bind sets the
 * title and subtitle, loads the background image from sportCommonItemDto and shows its progress.
 * From dietCommonItemDto it shows the first two extSubNames as calorie and progress text. Tapping
 * the card or a section opens a plan, training, sport record, diet plan or diet record screen, and
 * the two record buttons also log an analytics event first.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import butterknife.BindView;

/**
 * The layout named here is the default for the model; its views are found through the holder
 * below.
 */
@EpoxyModelClass(layout = R.layout.model_thin_plan_progress)
public abstract class ThinPlanProgressModel extends EpoxyModelWithHolder<ThinPlanProgressModel.SportPlanProgressHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    ThinCommonItemDto sportCommonItemDto;

    @EpoxyAttribute
    ThinCommonItemDto dietCommonItemDto;

    @EpoxyAttribute
    String planId;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String subTitle;

    @Override
    public void bind(SportPlanProgressHolder holder) {
        super.bind(holder);

        // context must be set before bind, or reading its assets fails here. The typeface is
        // loaded on each bind and applied to both progress texts.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");

        // The listener reads context and planId from this model when tapped, so the plan page gets
        // the planId the model was built with.
        holder.thin_plan_progress_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneratedPlanDetailActivity.launchSharePage(context,planId);
            }
        });

        // sportCommonItemDto must be non-null; it supplies both this background image and the
        // sport progress text below.
        StImageUtils.loadDefault(context, sportCommonItemDto.getPic(), holder.thin_plan_progress_bg_imageView);

        holder.thin_plan_progress_name_text.setText(title);
        holder.thin_plan_progress_desc_text.setText(subTitle);

        //运动计划
        holder.sport_plan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainingPlanActivity.launchActivity(context);
            }
        });
        holder.sport_plan_progress_text.setTypeface(typeface);
        holder.sport_plan_progress_text.setText(sportCommonItemDto.getProgress());
        holder.sport_plan_record_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the record screen opens, using the same context.
                QJAnalyticsUtils.recordEvent(context, "1002");
                SportRecordMainActivity.launchActivity(context);
            }
        });


        //饮食计划
        holder.diet_plan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJRouter.launch("/diet/DietPlanActivity");
            }
        });

        // dietCommonItemDto must be non-null and its extSubNames must hold at least two entries.
        // Index 0 fills the calorie text and index 1 the progress text; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] extSubNames = dietCommonItemDto.getExtSubNames();

        holder.diet_plan_calorie_text.setText(extSubNames[0]);
        holder.diet_plan_progress_text.setTypeface(typeface);
        holder.diet_plan_progress_text.setText(extSubNames[1]);
        holder.diet_plan_record_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(context, "2001");
                QJRouter.launch("/diet/DietRecordMainActivity");
            }
        });

    }




    /**
     * Its fields are filled by ThinPlanProgressModel$SportPlanProgressHolder_ViewBinding from the
     * ids in the BindView annotations.
     */
    static class SportPlanProgressHolder extends BaseEpoxyHolder {
        @BindView(R.id.thin_plan_progress_layout)
        RelativeLayout thin_plan_progress_layout;
        @BindView(R.id.thin_plan_progress_bg_imageView)
        ImageView thin_plan_progress_bg_imageView;
        @BindView(R.id.thin_plan_progress_name_text)
        TextView thin_plan_progress_name_text;
        @BindView(R.id.thin_plan_progress_desc_text)
        TextView thin_plan_progress_desc_text;
        @BindView(R.id.thin_plan_progress_tip_textview)
        TextView thin_plan_progress_tip_textview;

        @BindView(R.id.sport_plan_layout)
        LinearLayout sport_plan_layout;
        @BindView(R.id.sport_plan_progress_text)
        TextView sport_plan_progress_text;
        @BindView(R.id.sport_plan_record_btn)
        Button sport_plan_record_btn;

        @BindView(R.id.diet_plan_layout)
        LinearLayout diet_plan_layout;
        @BindView(R.id.diet_plan_calorie_text)
        TextView diet_plan_calorie_text;
        @BindView(R.id.diet_plan_progress_text)
        TextView diet_plan_progress_text;
        @BindView(R.id.diet_plan_record_btn)
        Button diet_plan_record_btn;
    }

}
