/*
 * Shows a year heading as an Epoxy row: bind writes the year attribute into the single label of
 * the model_photo_history_year layout. The holder's label is set by
 * PhotoHistoryYearModel$PhotoHistoryYearHolder_ViewBinding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_photo_history_year)
public abstract class PhotoHistoryYearModel extends EpoxyModelWithHolder<PhotoHistoryYearModel.PhotoHistoryYearHolder> {

    @EpoxyAttribute
    Activity context;

    @EpoxyAttribute
    String year;

    @Override
    public void bind(@NonNull PhotoHistoryYearHolder holder) {
        super.bind(holder);
        // A null year is passed straight to setText, which leaves the label showing empty text.
        holder.photo_history_year_tv.setText(year);
    }

    /**
     * photo_history_year_tv is filled from R.id.photo_history_year_tv when the binding is created,
     * and set to null when it is unbound.
     */
    static class PhotoHistoryYearHolder extends BaseEpoxyHolder {
        @BindView(R.id.photo_history_year_tv)
        TextView photo_history_year_tv;
    }
}
