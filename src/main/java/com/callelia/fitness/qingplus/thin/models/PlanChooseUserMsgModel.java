/*
 * Renders the user-side chat bubble: the current user's avatar, loaded by avatar URL, gender and
 * `tarentoType`, next to the content text of `item`. The avatar data is read from the
 * application's current user at every bind, not stored in the model, so it does not take part in
 * the model's equality. When `item` is null, bind leaves the recycled views as they were.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel extends EpoxyModelWithHolder<PlanChooseUserMsgModel.MessageHolder> {

    @EpoxyAttribute
    ShowDataSiriDto item;

    /**
     * Passed through unchanged as the third argument of loadProfileImaage.
     */
    @EpoxyAttribute
    int tarentoType;


    @Override
    public void bind(MessageHolder holder) {
        if (item != null) {
            // Read fresh at each bind, so an avatar change shows on the next rebind even though
            // the model compares equal.
            UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();

            String userIconUrl = currentUser.getAvatarUrl();
            String gender = currentUser.getGender();

            holder.senderIcon.loadProfileImaage(userIconUrl,gender,tarentoType);
            holder.messageContent.setText(item.getContent());

        }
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

        @BindView(R.id.chat_sender_icon)
        ProfileImageView senderIcon;

        @BindView(R.id.chat_sender_content)
        TextView messageContent;

    }
}
