/*
 * Renders one prize winner as a list row: Epoxy creates the holder, bind hands the stored winner
 * to it, and the holder loads the rounded avatar, shows the name and wires a click that opens that
 * user's profile.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.StringUtils;

public class PrizeDetailWinnerItemModel extends EpoxyModelWithHolder<PrizeDetailWinnerItemModel.ViewHolder> {
    /**
     * Must be set before binding, since bindData reads it without a null check.
     */
    WinnerUserDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_winner_item;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView imgAvatar;
        TextView textUsername;

        public void bindData(WinnerUserDto item) {
            StImageUtils.loadRoundUserAvatar(getContext(), "", item.getUserPic(), imgAvatar);
            textUsername.setText(item.getUserName());

            // Set anew on every bind so a recycled row opens the current winner; rows with an
            // empty user id ignore clicks.
            itemView.setOnClickListener(v->{
                if (!StringUtils.isEmpty(item.getUserId())) {
                    PersonalInfoActivity.launchActivity(v.getContext(), item.getUserId());
                }
            });
        }
    }
}
