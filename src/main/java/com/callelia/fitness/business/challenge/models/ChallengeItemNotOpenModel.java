/*
 * Abstract Epoxy model for a not-open challenge project card. The generated
 * ChallengeItemNotOpenModel_ subclass adds the setters, identity and layout, and this class fills
 * the holder's views in bind. bind attaches the detail click listener to the whole card and sizes
 * the background image from the screen width. It then loads the project's background picture and
 * shows its project name, project title and partake number.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;
import com.callelia.fitness.util.DoubleUtil;

public abstract class ChallengeItemNotOpenModel extends EpoxyModelWithHolder<ChallengeItemNotOpenModel.ModelHolder> {

    /**
     * Package-private so the generated subclass can set it directly. It is handed to the image
     * loader in bind.
     */
    Context context;

    View.OnClickListener onDetailClickListener;
    ChallengeProjectDTO challengeProjectDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.challenge_history_notopen_layout.setOnClickListener(onDetailClickListener);
        // The size is recomputed on every bind because holders are recycled. On a 1080-pixel-wide
        // screen the width is 1080/2 - 50 = 490, and the height is 490 times the ratio, truncated
        // to int. The cast requires the image's parent to be a RelativeLayout.
        int screenWidth = ScreenUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.challenge_history_notopen_bg_iv.getLayoutParams();
        layoutParams.width = (screenWidth / 2 - 50);
        Double i = DoubleUtil.div(131.0, 162.0, 2);
        layoutParams.height = (int) (layoutParams.width * i);
        holder.challenge_history_notopen_bg_iv.setLayoutParams(layoutParams);
        // challengeProjectDTO must be set before binding, because the image and all three texts
        // read from it.
        StImageUtils.loadCommonImage(context, challengeProjectDTO.getBackgroundPic(), 0, holder.challenge_history_notopen_bg_iv);
        holder.challenge_history_notopen_title_tv.setText(challengeProjectDTO.getProjectName());
        holder.challenge_history_notopen_desc_tv.setText(challengeProjectDTO.getProjectTitle());
        holder.challenge_history_notopen_num_tv.setText(challengeProjectDTO.getPartakeNum());
    }

    /**
     * The generated ViewBinding class fills these fields by name, so their names and types must
     * stay in step with it.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        RelativeLayout challenge_history_notopen_layout;
        ImageView challenge_history_notopen_bg_iv;
        TextView challenge_history_notopen_title_tv;
        TextView challenge_history_notopen_desc_tv;
        TextView challenge_history_notopen_num_tv;
    }
}
