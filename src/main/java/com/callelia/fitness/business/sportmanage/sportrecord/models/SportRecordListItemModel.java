/*
 * Describes one sport record row. bind writes the record's name, its time with a minutes suffix
 * and its kcal with a kilocalories suffix into text views, and attaches the delete listener to the
 * image. item must be set before the row is bound, since bind reads it without a null check.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

import butterknife.BindView;

/**
 * One recorded sport of the day: its name, minutes and kcal, with a delete button.
 */
public class SportRecordListItemModel extends EpoxyModelWithHolder<SportRecordListItemModel.ModelPlaceHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    SportRecordItemDto item;
    /**
     * Hash is off, so only whether a listener is present decides if the row changed, not which
     * instance it is.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener onDeleteClickListener;

    @Override
    protected ModelPlaceHolder createNewHolder() {
        return new ModelPlaceHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_record_list_item;
    }

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);
        holder.nameTv.setText(item.getName());
        // Time is the number followed by the Chinese word for minutes, e.g. 30 gives 30分钟; kcal
        // likewise takes the word for kilocalories, e.g. 120 gives 120千卡.
        holder.timeTv.setText(item.getTime() + "分钟");
        holder.kcalTv.setText(item.getKcal() + "千卡");
        holder.deleteImg.setOnClickListener(onDeleteClickListener);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {
        @BindView(R.id.sport_record_name_tv)
        TextView nameTv;
        @BindView(R.id.sport_record_time_tv)
        TextView timeTv;
        @BindView(R.id.sport_record_kcal_tv)
        TextView kcalTv;
        @BindView(R.id.sport_record_delete_img)
        ImageView deleteImg;
    }
}
