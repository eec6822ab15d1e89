/*
 * Fills one opened-challenge row from a BeingChallengeDTO: bind writes the avatar, name, day
 * counters and check-in state into the views held by ModelHolder, whose fields are set by
 * ChallengeItemOpenedModel$ModelHolder_ViewBinding. The four fields are set through the chained
 * setters of ChallengeItemOpenedModel_. beingChallengeDTO must be set before binding, because bind
 * reads it without a null check.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

public abstract class ChallengeItemOpenedModel extends EpoxyModelWithHolder<ChallengeItemOpenedModel.ModelHolder>{

    Context context;
    View.OnClickListener onDetailClickListener;
    /**
     * Installed on the check-in button only in the branch where that button is shown.
     */
    View.OnClickListener onChechClickListener;
    BeingChallengeDTO beingChallengeDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // A null listener here clears any listener left on the reused layout by an earlier bind.
        holder.challenge_item_opened_layout.setOnClickListener(onDetailClickListener);
        StImageUtils.loadCommonImage(context, beingChallengeDTO.getPicUrl(), 0, holder.challenge_item_opened_avatar_iv);
        holder.challenge_item_opened_nam_tv.setText(beingChallengeDTO.getProjectName());
        // A null or empty count hides the label instead of showing an empty count; for example,
        // clocks "5" shows 已打卡5天.
        if(!StringUtils.isEmpty(beingChallengeDTO.getClocks())) {
            holder.challenge_item_check_day_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_check_day_tv.setText("已打卡" + beingChallengeDTO.getClocks() + "天");
        }else {
            holder.challenge_item_check_day_tv.setVisibility(View.GONE);
        }
        // The divider and the missed-days label are shown or hidden together, so the divider never
        // appears without a second count.
        if(!StringUtils.isEmpty(beingChallengeDTO.getLackClocks())) {
            holder.challenge_item_day_divider_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_lose_day_tv.setVisibility(View.VISIBLE);
            holder.challenge_item_lose_day_tv.setText("缺卡" + beingChallengeDTO.getLackClocks() + "天");
        }else {
            holder.challenge_item_day_divider_tv.setVisibility(View.GONE);
            holder.challenge_item_lose_day_tv.setVisibility(View.GONE);
        }
        // An isClock of 0 shows the checked label and hides the button, and any other value does
        // the reverse. Each branch sets both visibilities, so a recycled view keeps nothing from
        // its previous row.
        if (beingChallengeDTO.getIsClock() == 0) {
            holder.challenge_item_checkin_btn.setVisibility(View.GONE);
            holder.challenge_item_checked_tv.setVisibility(View.VISIBLE);
        }else {
            holder.challenge_item_checkin_btn.setVisibility(View.VISIBLE);
            holder.challenge_item_checkin_btn.setOnClickListener(onChechClickListener);
            holder.challenge_item_checked_tv.setVisibility(View.GONE);
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {
        RelativeLayout challenge_item_opened_layout;
        ImageView challenge_item_opened_avatar_iv;
        TextView challenge_item_opened_nam_tv;
        TextView challenge_item_check_day_tv;
        TextView challenge_item_day_divider_tv;
        TextView challenge_item_lose_day_tv;
        Button challenge_item_checkin_btn;
        TextView challenge_item_checked_tv;
    }
}
