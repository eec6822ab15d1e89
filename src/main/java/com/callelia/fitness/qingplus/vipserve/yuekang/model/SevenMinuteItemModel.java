/*
 * Epoxy list item model whose bind step makes a click on the item's root layout record an
 * analytics event and then launch a route through QJRouter; the SevenMinuteItemModel_ subclass
 * supplies the holder, the layout and the context used here.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

public abstract class SevenMinuteItemModel extends EpoxyModelWithHolder<SevenMinuteItemModel.ModelHolder> {

    Context context;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // Each bind replaces any listener left on the recycled layout, so only one handler is
        // active at a time.
        holder.seven_minute_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(SevenMinuteItemModel.this.context, "8021");
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
            }
        });


    }

    static class ModelHolder extends BaseEpoxyHolder {
        RelativeLayout seven_minute_item_layout;
    }
}
