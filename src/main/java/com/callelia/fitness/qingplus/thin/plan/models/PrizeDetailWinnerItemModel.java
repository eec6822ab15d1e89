/*
 * Shows one winner in a list: bind hands the item to the holder, which loads the user's picture
 * into the round avatar view, shows the user name, and makes the whole row open that user's
 * personal info screen. The holder's views come from the model_prize_detail_winner_item layout.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.WinnerUserDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

public class PrizeDetailWinnerItemModel extends EpoxyModelWithHolder<PrizeDetailWinnerItemModel.ViewHolder> {

    @EpoxyAttribute
    WinnerUserDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_winner_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Runs after the base bind, so the holder's views are already attached when the data is
        // written.
        holder.bindData(item);
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @Bind(R.id.img_avatar)
        ImageView imgAvatar;
        @Bind(R.id.text_username)
        TextView textUsername;

        public void bindData(WinnerUserDto item) {

            GlideUtil.loadRoundUserAvatar(getContext(), "", item.getUserPic(), imgAvatar);
            textUsername.setText(item.getUserName());

            // The click listener is replaced on every bind, so a reused row always opens the user
            // of the item bound last.
            itemView.setOnClickListener(view -> {
                // The click does nothing when StringUtils.isEmpty reports the user id as empty.
                if (!StringUtils.isEmpty(item.getUserId())) {
                    PersonalInfoActivity.launchActivity(view.getContext(), item.getUserId());
                }
            });

        }

    }

}
