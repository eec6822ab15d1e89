/*
 * Draws one row of a challenge account list from a ChallengeProject and routes taps by the
 * project's type. bind picks the icon and the amount format from the type, fills the time and name
 * from the project's ExtDto, shows the record label only when a view name exists, and installs a
 * click listener that opens one of four screens.
 */
package com.callelia.fitness.business.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyArenaActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeHistoryActivity;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.business.property.dto.ExtDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.util.StringUtils;

import javax.inject.Inject;

/**
 * 挑战账户的一行: 项目名称、金额、时间; 点击按类型进入奖金详情、擂台或挑战记录.
 */
public abstract class ChallengeItemModel extends EpoxyModelWithHolder<ChallengeItemModel.ViewHolder> {

    @Inject
    ThinService thinService;

    /**
     * Set through the builder; bind dereferences it without a check, so it must be non-null by the
     * time the row is bound.
     */
    @EpoxyAttribute
    ChallengeProject challengeProject;
    @EpoxyAttribute
    String shareInfoParams;
    @EpoxyAttribute
    String shareHtmlUrl;
    @EpoxyAttribute
    String withdrawalRulesUrl;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);
        // Type 100 gets the red bag icon; every other type gets the challenge icon.
        if (challengeProject.getType() == 100) {
            holder.imageView.setBackgroundResource(R.mipmap.property_ic_redbag);
        } else {
            holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
        }
        ExtDto extDto = challengeProject.getExt();
        if (extDto != null) {
            if (challengeProject.getType() == 100) {
                // Type 100 puts a plus sign before zero or positive amounts, keeps the minus that
                // negatives already carry, and appends 元: 12.5 shows +12.5元, 0.0 shows +0.0元 and
                // -3.0 shows -3.0元.
                holder.priceText.setText((extDto.getPrice() < 0 ? "" : "+") + extDto.getPrice() + "元");
            } else {
                // Other types show the amount after a yuan sign, for example ￥12.5.
                holder.priceText.setText("￥" + extDto.getPrice());
            }
            holder.timeText.setText(extDto.getDate());
            holder.nameText.setText(extDto.getName());
        } else {
            holder.priceText.setText("");
            holder.timeText.setText("");
            holder.nameText.setText("");
        }
        holder.titleText.setText(challengeProject.getName());
        // Visibility is set in both branches for the same reason, so a reused view does not stay
        // hidden or shown from its last row.
        if (StringUtils.isEmpty(challengeProject.getViewName())) {
            holder.recordDetailText.setVisibility(View.GONE);
        } else {
            holder.recordDetailText.setVisibility(View.VISIBLE);
            holder.recordDetailText.setText(challengeProject.getViewName());
        }
        // The listener reads challengeProject when tapped, not when bound. Types other than 100,
        // 101, 1 and 0 match no case, so tapping them opens nothing.
        holder.itemView.setOnClickListener(v -> {
            switch (challengeProject.getType()) {
                case 100:
                    M7BonusDetailActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType(), challengeProject.getViewName());
                    break;
                case 101:
                    M7MyChallengeHistoryActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType());
                    break;
                case 1:
                    // The arena screen is the only target that receives the model's string
                    // attributes; withdrawalRulesUrl comes from the model and the winner rules
                    // address from the project.
                    M7MyArenaActivity.lauchActivity(v.getContext(), challengeProject.getWinnerRulesUrl(), withdrawalRulesUrl,
                            challengeProject.getWithdrawalsMoney(), 0, shareInfoParams, shareHtmlUrl);
                    break;
                case 0:
                    M7MyChallengeActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType());
                    break;
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_property_thin_list_item;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.item_image)
        ImageView imageView;
        @BindView(R.id.title_textview)
        TextView titleText;
        @BindView(R.id.time_textview)
        TextView timeText;
        @BindView(R.id.price_textview)
        TextView priceText;
        @BindView(R.id.name_textview)
        TextView nameText;
        @BindView(R.id.record_detail_textview)
        TextView recordDetailText;
    }
}
