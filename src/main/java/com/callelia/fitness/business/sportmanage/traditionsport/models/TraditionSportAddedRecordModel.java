/*
 * Shows one already added sport record as an Epoxy list row. bind passes item to the holder, which
 * fills the image, name and calorie text and posts the item on the RxBus when the row is tapped.
 * The delete icon instead reports this model to listener, so item and listener must both be set
 * before bind.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.util.Utils;

public class TraditionSportAddedRecordModel extends EpoxyModelWithHolder<TraditionSportAddedRecordModel.ViewHolder> {

    TraditionSportDto item;

    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
        // Passes the constant 3 together with this model, so the listener receives the row whose
        // delete icon was tapped; listener is read at click time, not at bind time.
        holder.imageViewDelete.setOnClickListener(v -> listener.notifyModelsChanged(3,this));
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_tradition_sport_added_record;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView imgSport;
        TextView textName;
        TextView textCal;
        ImageView imageViewDelete;

        TraditionSportDto item;

        public void bindData(TraditionSportDto item) {
            this.item = item;
            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgSport);

            String sportName = item.getName();
            textName.setText(sportName);

            int minutes = item.getMinutes();
            double metsPerMinute = item.getMetsPerMinute();
            // Calories are minutes times metsPerMinute, cut toward zero by the int cast: 30
            // minutes at 4.5 shows 30, the unit, a slash, 135 and the fixed suffix, while 1 minute
            // at 2.9 shows 2.
            textCal.setText(minutes + item.getUnit()+"/"+ (int)(minutes * metsPerMinute) + "千卡");

            Utils.setRxViewClicks(itemView, view -> RxBus.getDefault().post(item, "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW"));
        }
    }
}
