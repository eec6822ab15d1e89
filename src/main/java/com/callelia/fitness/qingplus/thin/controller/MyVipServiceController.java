/*
 * Shows every item of every service section in a thin-plan response as a service card that opens
 * the item's redirect address in a web view. setThinIndexDto stores the response and requests a
 * rebuild, and buildModels does nothing while no response is set.
 */
package com.callelia.fitness.qingplus.thin.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Iterator;

public class MyVipServiceController extends EpoxyController {
    private Context mContext;
    private ThinIndexDto mThinIndexDto;

    public void setThinIndexDto(ThinIndexDto dto) {
        this.mThinIndexDto = dto;
        requestModelBuild();
    }

    public MyVipServiceController(Context context) {
        this.mContext = context;
    }

    @Override // com.airbnb.epoxy.EpoxyController
    protected void buildModels() {
        ThinIndexDto thinIndexDto = this.mThinIndexDto;
        if (thinIndexDto == null) {
            return;
        }
        Iterator<CommonListDto> it = thinIndexDto.getServiceList().iterator();
        while (it.hasNext()) {
            // Section type and title are ignored. Cards appear in section order, then item order,
            // each keyed by its item id.
            for (final ThinCommonItemDto thinCommonItemDto : it.next().getData(ThinCommonItemDto.class)) {
                new VipServiceModel_().id(thinCommonItemDto.getId()).context(this.mContext).bgUrl(thinCommonItemDto.getPic()).clickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        WebViewActivity.launchActivity(MyVipServiceController.this.mContext, thinCommonItemDto.getRedirectUri());
                    }
                }).addTo(this);
            }
        }
    }
}
