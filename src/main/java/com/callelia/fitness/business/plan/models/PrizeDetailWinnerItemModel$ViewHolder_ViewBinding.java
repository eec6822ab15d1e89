/*
 * Holds the view lookups for a winner row holder: the constructor fills its avatar image and
 * username text fields from the inflated row, and unbind clears them and drops the holder.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PrizeDetailWinnerItemModel$ViewHolder_ViewBinding implements Unbinder {

    private PrizeDetailWinnerItemModel.ViewHolder target;

    public PrizeDetailWinnerItemModel$ViewHolder_ViewBinding(PrizeDetailWinnerItemModel.ViewHolder target, View view) {
        this.target = target;
        // Throws if the row has no view with this id or the view has another type, so the row
        // layout must provide both ids.
        target.imgAvatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.textUsername = Utils.findRequiredViewAsType(view, R.id.text_username, "field 'textUsername'", TextView.class);
    }

    @Override
    public void unbind() {
        PrizeDetailWinnerItemModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.textUsername = null;
    }
}
