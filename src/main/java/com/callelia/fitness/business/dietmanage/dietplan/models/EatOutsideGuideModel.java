/*
 * Epoxy model of the eating-out guide row: bind shows the DTO's title and makes the whole row open
 * the DTO's URL in WebViewActivity. It has no EpoxyModelClass annotation, so it supplies its own
 * holder and layout.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import butterknife.BindView;

/**
 * The eating-out guide entry above the menu; a tap opens the guide page.
 */
public class EatOutsideGuideModel extends EpoxyModelWithHolder<EatOutsideGuideModel.EatOutsideGuideHolder> {

    @EpoxyAttribute
    EatOutsideGuideDto data;

    @Override
    protected EatOutsideGuideHolder createNewHolder() {
        return new EatOutsideGuideHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_eat_outside_guide;
    }

    @Override
    public void bind(EatOutsideGuideHolder holder) {
        super.bind(holder);
        // bind requires data to be set; a null DTO throws here.
        holder.titleTv.setText(data.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The URL is checked when the row is tapped, and an empty URL leaves the tap without
            // effect; the DTO's show flag is not read here.
            if (!StringUtils.isEmpty(data.getUrl())) {
                WebViewActivity.launchActivity(v.getContext(), data.getUrl());
            }
        });
    }

    static class EatOutsideGuideHolder extends BaseEpoxyHolder {
        @BindView(R.id.eat_outside_guide_title_tv)
        TextView titleTv;
    }
}
