/*
 * Defines one row of a prize challenge plan list as an Epoxy model. Its attributes are set through
 * the builder, and bind copies them onto the views held by the holder. The holder's fields are
 * filled by ButterKnife from the @BindView ids.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

@EpoxyModelClass
public abstract class MyPrizeChallengePlanModel extends EpoxyModelWithHolder<MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder> {
    @EpoxyAttribute
    String pic;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String progress;

    /**
     * Drawn as the background of the status label.
     */
    @EpoxyAttribute
    Drawable statusBackgroundDrawable;

    /**
     * Context passed to the image loader when the picture is shown.
     */
    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String statusName;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(MyPrizeChallengePlanHolder holder) {
        super.bind(holder);
        //设置点击事件
        holder.my_challenge_plan_layout.setOnClickListener(onClickListener);

        StImageUtils.loadDefault(context, pic, holder.my_challenge_plan_image);
        holder.my_challenge_plan_title.setText(title);
        holder.my_challenge_plan_desc.setText(desc);
        holder.my_challenge_plan_progress.setText(progress);
        holder.my_challenge_plan_status.setText(statusName);
        holder.my_challenge_plan_status.setBackground(statusBackgroundDrawable);
    }

    /**
     * The fields are package-private so the matching ButterKnife binding class can assign and
     * clear them.
     */
    static class MyPrizeChallengePlanHolder extends BaseEpoxyHolder {
        @BindView(R.id.my_challenge_plan_layout)
        RelativeLayout my_challenge_plan_layout;

        @BindView(R.id.my_challenge_plan_image)
        ImageView my_challenge_plan_image;

        @BindView(R.id.my_challenge_plan_title)
        TextView my_challenge_plan_title;

        @BindView(R.id.my_challenge_plan_desc)
        TextView my_challenge_plan_desc;

        @BindView(R.id.my_challenge_plan_progress)
        TextView my_challenge_plan_progress;

        @BindView(R.id.my_challenge_plan_status)
        TextView my_challenge_plan_status;
    }
}
