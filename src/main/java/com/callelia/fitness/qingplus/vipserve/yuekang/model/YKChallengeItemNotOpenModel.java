/*
 * Epoxy list item model for a challenge that is not open yet. bind() sets the click listener on
 * the root layout, sizes the background image from the screen width, loads that image and fills
 * three text views from the project DTO. The context, the DTO and the listener are set through the
 * builder before binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.util.DoubleUtil;

public abstract class YKChallengeItemNotOpenModel extends EpoxyModelWithHolder<YKChallengeItemNotOpenModel.ModelHolder> {

    Context context;

    YKChallengeProjectDTO challengeProjectDTO;

    View.OnClickListener onDetailClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // A null listener here clears any handler left from an earlier bind of the recycled view.
        holder.yk_challenge_item_notopen_layout.setOnClickListener(onDetailClickListener);

        int width = ScreenUtils.getScreenWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.yk_challenge_item_notopen_bg_iv.getLayoutParams();
        // Half the screen width minus 50 pixels; for a 1080 px screen this gives 490.
        params.width = width / 2 - 50;
        // keep the 162:131 aspect ratio of the background image
        double heightDiv = DoubleUtil.div(131.0, 162.0, 2);
        // If the division returns 0.81, a width of 490 gives a height of (int) 396.9 = 396.
        params.height = (int) (params.width * heightDiv);
        holder.yk_challenge_item_notopen_bg_iv.setLayoutParams(params);

        // challengeProjectDTO must be set before bind, because this line and the three below
        // dereference it.
        StImageUtils.loadCommonImage(context, this.challengeProjectDTO.getBackgroundPic(), 0, holder.yk_challenge_item_notopen_bg_iv);
        holder.yk_challenge_item_notopen_title_tv.setText(this.challengeProjectDTO.getProjectName());
        holder.yk_challenge_item_notopen_desc_tv.setText(this.challengeProjectDTO.getProjectTitle());
        holder.yk_challenge_item_notopen_num_tv.setText(this.challengeProjectDTO.getPartakeNum());
    }

    static class ModelHolder extends BaseEpoxyHolder {
        RelativeLayout yk_challenge_item_notopen_layout;
        ImageView yk_challenge_item_notopen_bg_iv;
        TextView yk_challenge_item_notopen_title_tv;
        TextView yk_challenge_item_notopen_desc_tv;
        TextView yk_challenge_item_notopen_num_tv;
    }
}
