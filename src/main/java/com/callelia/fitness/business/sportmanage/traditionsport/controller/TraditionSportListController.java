/*
 * Turns a list of sport DTOs into Epoxy list-item models, one per entry, and rebuilds them
 * whenever a new list is set.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.controller;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportListItemModel_;

import java.util.List;

public class TraditionSportListController extends EpoxyController {

    private Context mContext;
    private List<TraditionSportDto> mTraditionSportDtos;

    public TraditionSportListController(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list by reference and requests a rebuild. Later changes made to the same list show
     * only after another build request.
     */
    public void setTraditionSportList(List<TraditionSportDto> traditionSportList) {
        this.mTraditionSportDtos = traditionSportList;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        for (TraditionSportDto model : mTraditionSportDtos) {
            TraditionSportListItemModel_ itemModel = new TraditionSportListItemModel_();
            // The DTO id becomes the model id that Epoxy diffs builds by. The key matches the
            // RxBus tag of the list fragment's popup handler.
            itemModel.id(model.getId())
                    .item(model)
                    .rxbusRecordWindowKey("RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW");
            add(itemModel);
        }
    }
}
