/*
 * Epoxy model for one lesson row: bind loads pic into the image view, writes the title,
 * description and progress text, and puts onClickListener on the whole row. All values come from
 * fields set before binding.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

/**
 * One lesson offered during the menstrual period: picture, title, description and training time.
 */
public class PlanMenstrualLessonModel extends EpoxyModelWithHolder<PlanMenstrualLessonModel.ViewHolder> {

    /**
     * Unlike the other models here, the image is loaded with this stored context rather than the
     * holder's, so it must be set before bind.
     */
    Context context;

    String title;

    String desc;

    String pic;

    String progress;

    View.OnClickListener onClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(context, pic, R.mipmap.banner_ic_empty, holder.imgPic);
        holder.textTitle.setText(title);
        holder.textDesc.setText(desc);
        holder.textProgress.setText(progress);
        // A null listener removes any handler that a recycled row carried from an earlier model.
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_menstrual_lesson;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_progress)
        TextView textProgress;
    }
}
