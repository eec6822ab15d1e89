/*
 * Epoxy model for a chat line from the current user: bind puts that user's avatar into the icon,
 * loaded from the URL and gender on the user record together with tarentoType, and writes the
 * item's content into the text view. The holder's views come from the view_plan_choose_user_msg
 * layout.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel extends EpoxyModelWithHolder<PlanChooseUserMsgModel.MessageHolder> {

    /**
     * Set through the PlanChooseUserMsgModel_ builder; when it is null, bind sets neither view.
     */
    ShowDataSiriDto item;

    int tarentoType;

    @Override
    public void bind(MessageHolder holder) {
        if (item == null) {
            return;
        }
        // Avatar and gender come from the application-wide current user, not from item, so rows
        // bound while the same user is current all show that user's avatar.
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        String avatar = userModel.getAvatarUrl();
        String gender = userModel.getGender();
        holder.senderIcon.loadProfileImaage(avatar, gender, tarentoType);
        holder.messageContent.setText(item.getContent());
    }

    @Override
    protected MessageHolder createNewHolder() {
        return new MessageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_plan_choose_user_msg;
    }

    static class MessageHolder extends BaseEpoxyHolder {
        ProfileImageView senderIcon;
        TextView messageContent;
    }


}
