/*
 * A list row that shows one date string, which bind writes into the holder's TextView after the
 * base bind runs.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class FatScaleHistoryDateModel extends EpoxyModelWithHolder<FatScaleHistoryDateModel.FatScaleHistoryDateHolder> {

    Activity context;
    String date;

    @Override
    public void bind(FatScaleHistoryDateHolder holder) {
        super.bind(holder);
        // A null date leaves the view empty, since TextView.setText treats null as empty text.
        holder.model_fatscale_history_date_tv.setText(date);
    }

    static class FatScaleHistoryDateHolder extends BaseEpoxyHolder {
        TextView model_fatscale_history_date_tv;
    }

}
