/*
 * An Epoxy model for a list row that shows a picture, a name and a time. Callers set the
 * attributes through the builder, and Epoxy creates the holder and inflates the default layout.
 * bind then pushes the attribute values into the holder's views and sets the row click listener.
 * The holder's view fields are filled by its binding class before bind reads them.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import butterknife.BindView;

/**
 * A hot sport plan in the sideways list: its picture, name and training time.
 */
public class ThinHotActivitiySportModel extends EpoxyModelWithHolder<ThinHotActivitiySportModel.ThinHotActivitiySportHolder> {

    @EpoxyAttribute
    Context context;
    /**
     * Left out of the model's hash, so a new listener instance by itself does not count as a data
     * change.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener onClickListener;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String time;
    @EpoxyAttribute
    String picUrl;

    @Override
    protected ThinHotActivitiySportHolder createNewHolder() {
        return new ThinHotActivitiySportHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_hot_activity_sport;
    }

    @Override
    public void bind(ThinHotActivitiySportHolder holder) {
        super.bind(holder);
        // Loads picUrl into the image with the library's default options, using the context
        // attribute.
        StImageUtils.loadDefault(context, picUrl, holder.picImg);
        holder.nameTv.setText(name);
        holder.timeTv.setText(time);
        // Set on every bind, and a null listener clears any earlier one on a recycled row.
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * The three fields are assigned by the holder's binding class, matched by the ids in the
     * annotations.
     */
    static class ThinHotActivitiySportHolder extends BaseEpoxyHolder {
        @BindView(R.id.hot_sport_pic_img)
        ImageView picImg;
        @BindView(R.id.hot_sport_name_tv)
        TextView nameTv;
        @BindView(R.id.hot_sport_time_tv)
        TextView timeTv;
    }
}
