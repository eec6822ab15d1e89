/*
 * An Epoxy list row for the head of a fat-scale result. Epoxy creates the holder and inflates the
 * header layout, and bind then copies the avatar URL, name, sex and time strings into the holder's
 * views. The attributes are set through the generated subclass's setters before the row is added.
 * bind does no formatting, so time and sex appear exactly as given.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import butterknife.BindView;

/**
 * The head of a measurement: the user's avatar, name and sex, and when it was measured.
 */
public class FatScaleResultHeaderModel extends EpoxyModelWithHolder<FatScaleResultHeaderModel.FatScaleResultHeaderHolder> {

    /**
     * Used only as the host for loading the avatar image in bind.
     */
    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String sex;
    @EpoxyAttribute
    String avatarUrl;
    @EpoxyAttribute
    String time;

    @Override
    protected FatScaleResultHeaderHolder createNewHolder() {
        return new FatScaleResultHeaderHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_fatscale_result_header;
    }

    @Override
    public void bind(FatScaleResultHeaderHolder holder) {
        super.bind(holder);
        // The avatar is loaded before the texts are set; a null or empty avatarUrl is passed on as
        // is.
        StImageUtils.loadDefault(context, avatarUrl, holder.avatarImg);
        holder.nameTv.setText(name);
        holder.sexTv.setText(sex);
        holder.timeTv.setText(time);
    }

    /**
     * Its view fields are filled from the ids below by the matching ViewBinding class and stay
     * null until that binding runs.
     */
    static class FatScaleResultHeaderHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_header_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.fatscale_header_name_tv)
        TextView nameTv;
        @BindView(R.id.fatscale_header_sex_tv)
        TextView sexTv;
        @BindView(R.id.fatscale_header_time_tv)
        TextView timeTv;
    }
}
