/*
 * Describes one diet menu card for an Epoxy list. The three attributes are set through the
 * generated subclass before the model is added, and bind copies them into the views held by
 * ModelHolder. bind attaches the click listener to the card, loads the menu picture into the
 * background image and writes the menu name. It then shows or hides the status icon according to
 * the lock flag.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

import butterknife.BindView;

/**
 * Epoxy generates YueChiMenuModel_ from this abstract class, and the holder binds against the
 * layout named here.
 */
@EpoxyModelClass(layout = R.layout.model_yuechi_menu)
public abstract class YueChiMenuModel extends EpoxyModelWithHolder<YueChiMenuModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    YueChiDietMenuDTO dietMenuDTO;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_yuechi_menu_cardview)
        CardView model_yuechi_menu_cardview;
        @BindView(R.id.model_yuechi_menu_bg_iv)
        ImageView model_yuechi_menu_bg_iv;
        @BindView(R.id.model_yuechi_menu_title_tv)
        TextView model_yuechi_menu_title_tv;
        @BindView(R.id.model_yuechi_menu_status_iv)
        ImageView model_yuechi_menu_status_iv;
    }

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        holder.model_yuechi_menu_cardview.setOnClickListener(clickListener);
        // dietMenuDTO is dereferenced without a null check, so it must be set before the model is
        // bound.
        StImageUtils.loadDefault(context, dietMenuDTO.getMenuPic(), holder.model_yuechi_menu_bg_iv);
        holder.model_yuechi_menu_title_tv.setText(dietMenuDTO.getMenuName());
        // status icon is shown for isLocked == 0 and hidden for isLocked == 1
        int isLocked = dietMenuDTO.getIsLocked();
        // A lock value other than 0 or 1 leaves the icon's visibility as the holder last had it.
        if (isLocked == 0) {
            holder.model_yuechi_menu_status_iv.setVisibility(View.VISIBLE);
        } else if (isLocked == 1) {
            holder.model_yuechi_menu_status_iv.setVisibility(View.GONE);
        }
    }
}
