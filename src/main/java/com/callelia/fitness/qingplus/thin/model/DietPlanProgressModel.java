/*
 * Describes one Epoxy list row as a set of attributes and copies them into the row's views when
 * the row is bound. Epoxy generates a concrete subclass from the @EpoxyAttribute fields (the
 * builder interface names it DietPlanProgressModel_), and callers set attributes through that
 * subclass. bind pushes each value onto the matching view in DietPlanProgressHolder, whose views
 * come from the @BindView ids, so the row layout must contain all nine.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import butterknife.BindView;

public abstract class DietPlanProgressModel extends EpoxyModelWithHolder<DietPlanProgressModel.DietPlanProgressHolder> {


    @EpoxyAttribute
    String bgUrl;

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    Drawable descDrawable;

    /**
     * Passed straight to ProgressBar.setProgress, so it is measured against the bar's max, and
     * out-of-range values are clamped by the bar.
     */
    @EpoxyAttribute
    int progress;

    @EpoxyAttribute
    String tip;

    @EpoxyAttribute
    String num;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    View.OnClickListener onAddClickListener;

    /**
     * Used only to load bgUrl into the background image.
     */
    @EpoxyAttribute
    Context context;

    @Override
    public void bind(DietPlanProgressHolder holder) {
        super.bind(holder);
        // Every attribute is applied on each bind, null listeners and null text included, so a
        // recycled row keeps nothing from the model it showed before.
        holder.diet_plan_progress_layout.setOnClickListener(onClickListener);
        StImageUtils.loadDefault(context,bgUrl,holder.diet_plan_progress_bg_imageView);
        holder.diet_plan_progress_name_text.setText(name);
        holder.diet_plan_progress_desc_text.setText(desc);
        // Set as the view background, not its image content; a null drawable removes the
        // background.
        holder.diet_plan_progress_desc_image.setBackground(descDrawable);
        holder.diet_plan_progress_progressbar.setProgress(progress);
        holder.diet_plan_progress_tip_textview.setText(tip);
        holder.diet_plan_progress_num_textview.setText(num);
        holder.diet_plan_progress_add_layout.setOnClickListener(onAddClickListener);
    }

    /**
     * Fields are package-visible and non-final because the generated _ViewBinding class assigns
     * and clears them directly.
     */
    static class DietPlanProgressHolder extends BaseEpoxyHolder {
        @BindView(R.id.diet_plan_progress_layout)
        RelativeLayout diet_plan_progress_layout;

        @BindView(R.id.diet_plan_progress_bg_imageView)
        ImageView diet_plan_progress_bg_imageView;

        @BindView(R.id.diet_plan_progress_name_text)
        TextView diet_plan_progress_name_text;

        @BindView(R.id.diet_plan_progress_desc_image)
        ImageView diet_plan_progress_desc_image;

        @BindView(R.id.diet_plan_progress_desc_text)
        TextView diet_plan_progress_desc_text;

        @BindView(R.id.diet_plan_progress_progressbar)
        ProgressBar diet_plan_progress_progressbar;

        @BindView(R.id.diet_plan_progress_tip_textview)
        TextView diet_plan_progress_tip_textview;

        @BindView(R.id.diet_plan_progress_num_textview)
        TextView diet_plan_progress_num_textview;

        @BindView(R.id.diet_plan_progress_add_layout)
        RelativeLayout diet_plan_progress_add_layout;
    }

}
