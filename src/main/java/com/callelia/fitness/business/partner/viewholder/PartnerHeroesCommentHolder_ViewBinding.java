package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerHeroesCommentHolder_ViewBinding implements Unbinder {
    private PartnerHeroesCommentHolder target;

    public PartnerHeroesCommentHolder_ViewBinding(PartnerHeroesCommentHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws during binding.
        target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartnerHeroesCommentHolder target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usericonImg = null;
        target.usernameText = null;
        target.timeText = null;
        target.contentText = null;
        target.bottomLayout = null;
    }
}
