package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Binds the private-message row's views onto MessageCenterScripHolder. Each lookup throws if its
 * id is missing from the layout or has the wrong type.
 */
public class MessageCenterScripHolder_ViewBinding implements Unbinder {
    private MessageCenterScripHolder target;

    public MessageCenterScripHolder_ViewBinding(MessageCenterScripHolder target, View source) {
        this.target = target;

        target.redIconImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redIconImageView'", ImageView.class);
        target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.script_name_text, "field 'nameText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.script_content_text, "field 'contentText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.script_time_text, "field 'timeText'", TextView.class);
    }

    /**
     * Clears the target and its view fields. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MessageCenterScripHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redIconImageView = null;
        target.userTarentoImg = null;
        target.nameText = null;
        target.contentText = null;
        target.timeText = null;
    }
}
