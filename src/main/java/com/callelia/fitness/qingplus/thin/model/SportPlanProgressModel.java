/*
 * Abstract Epoxy model for a sport plan progress card whose layout is fixed by the class
 * annotation. Its annotated attributes are plain fields that bind copies into the views of
 * SportPlanProgressHolder. SportPlanProgressModel$SportPlanProgressHolder_ViewBinding fills those
 * views.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

@EpoxyModelClass(layout = R.layout.model_sport_plan_progress)
public abstract class SportPlanProgressModel extends EpoxyModelWithHolder<SportPlanProgressModel.SportPlanProgressHolder>{

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    String desc;

    /**
     * Set on the whole card layout in bind, and a null value removes any earlier listener.
     */
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    /**
     * Set only on the add layout, separate from the listener for the whole card.
     */
    @EpoxyAttribute
    View.OnClickListener onAddClickListener;

    /**
     * Used only to pass to the image loader in bind.
     */
    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String bgUrl;

    /**
     * Given to the ProgressBar, which clamps it to the bar's range; for example, 150 on a bar with
     * max 100 shows as 100.
     */
    @EpoxyAttribute
    int progress;

    @EpoxyAttribute
    String tip;

    @EpoxyAttribute
    String num;

    @Override
    public void bind(SportPlanProgressHolder holder) {

        // The base bind runs first, and then every view is set on each bind, so a recycled holder
        // keeps none of the previous item's values.
        super.bind(holder);

        holder.sport_plan_progress_layout.setOnClickListener(onClickListener);

        // Image loading is handed off with the context, bgUrl and the target view.
        StImageUtils.loadDefault(context, bgUrl, holder.sport_plan_progress_bg_imageView);

        // A null name shows as empty text, and the same holds for desc, tip and num.
        holder.sport_plan_progress_name_text.setText(name);

        holder.sport_plan_progress_desc_text.setText(desc);

        holder.sport_plan_progress_progressbar.setProgress(progress);

        holder.sport_plan_progress_tip_textview.setText(tip);

        holder.sport_plan_progress_num_textview.setText(num);

        holder.sport_plan_progress_add_layout.setOnClickListener(onAddClickListener);

    }

    /**
     * The fields are package-visible so the binding class in this package can assign and clear
     * them.
     */
    static class SportPlanProgressHolder extends BaseEpoxyHolder {

        @BindView(R.id.sport_plan_progress_layout)
        RelativeLayout sport_plan_progress_layout;

        @BindView(R.id.sport_plan_progress_bg_imageView)
        ImageView sport_plan_progress_bg_imageView;

        @BindView(R.id.sport_plan_progress_name_text)
        TextView sport_plan_progress_name_text;

        @BindView(R.id.sport_plan_progress_desc_text)
        TextView sport_plan_progress_desc_text;

        @BindView(R.id.sport_plan_progress_progressbar)
        ProgressBar sport_plan_progress_progressbar;

        @BindView(R.id.sport_plan_progress_tip_textview)
        TextView sport_plan_progress_tip_textview;

        @BindView(R.id.sport_plan_progress_num_textview)
        TextView sport_plan_progress_num_textview;

        @BindView(R.id.sport_plan_progress_add_layout)
        RelativeLayout sport_plan_progress_add_layout;
    }

}
