/*
 * Renders one challenge-project row. bind picks an icon by project type, formats price, date and
 * name from the optional ext data, and shows a detail label only when a view name exists. It also
 * wires a click that opens a screen chosen by the same type. The three fields are read on every
 * bind and again by the click listener, so they must be set before the model is bound; a null
 * challengeProject fails at its first getType call.
 */
package com.callelia.fitness.business.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyArenaActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeHistoryActivity;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.business.property.dto.ExtDto;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;

public class PropertyThinModel extends EpoxyModelWithHolder<PropertyThinModel.ViewHolder> {


    /**
     * Source of every displayed value and of the click target; the listener reads it when the
     * click happens, not only at bind time.
     */
    ChallengeProject challengeProject;
    /**
     * Passed on only to the type 1 screen, together with shareHtmlUrl.
     */
    String shareInfoParams;
    String shareHtmlUrl;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);

        CompatibleUtils.setBackgroundNull(holder.imageView);
        CompatibleUtils.setBackgroundNull(holder.imageView);

        // Other types keep the cleared background
        switch (challengeProject.getType()) {
            case 100:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_redbag);
                break;
            case 101:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
            case 1:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
            case 0:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
        }

        ExtDto extDto = challengeProject.getExt();
        if (extDto != null) {
            // Type 100 shows a signed amount with a trailing 元: a negative price already carries
            // its own minus sign, and any other value, zero included, gets a leading +. Every
            // other type shows the plain price after ￥.
            if (challengeProject.getType() == 100) {
                if (extDto.getPrice() < 0) {
                    holder.priceText.setText(extDto.getPrice() + "元");
                } else {
                    holder.priceText.setText("+" + extDto.getPrice() + "元");
                }
            } else {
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

        // An empty view name disables the item view, so it does not perform the click set below,
        // and it hides the detail label.
        if (!StringUtils.isEmpty(challengeProject.getViewName())) {
            holder.itemView.setEnabled(true);
            holder.recordDetailText.setVisibility(View.VISIBLE);
            holder.recordDetailText.setText(challengeProject.getViewName());
        } else {
            holder.itemView.setEnabled(false);
            holder.recordDetailText.setVisibility(View.GONE);
        }

        // Types other than 100, 101, 1 and 0 fall through the switch and do nothing on click.
        holder.itemView.setOnClickListener(v -> {
            switch (challengeProject.getType()) {
                case 100: {
                    // Logs a custom analytics event before opening the bonus detail screen.
                    CustomEventUtil.onEvent(v.getContext(), "我的资产_挑战账户_奖金条_6_1");
                    M7BonusDetailActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType(), challengeProject.getViewName());
                    break;
                }
                case 101: {
                    M7MyChallengeHistoryActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType());
                    break;
                }
                case 1:
                    M7MyArenaActivity.lauchActivity(holder.getContext(),
                            challengeProject.getWinnerRulesUrl(),
                            challengeProject.getWinnerRulesUrl(),
                            challengeProject.getWithdrawalsMoney(), 0, shareInfoParams, shareHtmlUrl);
                    break;
                case 0: {
                    M7MyChallengeActivity.lauchActivity(holder.getContext(), challengeProject.getExerciseType());
                    break;
                }
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_property_thin_list_item;
    }


    static class ViewHolder extends BaseEpoxyHolder {

        ImageView imageView;
        TextView titleText;
        TextView timeText;
        TextView priceText;
        TextView nameText;
        TextView recordDetailText;

    }
}
