/*
 * Declares the chainable setters used to configure a ThinCourseModel before adding it to an Epoxy
 * controller: ids, the card's text fields, the course list, the context, bind and unbind
 * listeners, layout and span size. Every method returns the builder, so calls can be chained.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;

import java.util.List;

public interface ThinCourseModelBuilder {
    ThinCourseModelBuilder id(CharSequence key, long id);

    ThinCourseModelBuilder id(Number... ids);

    ThinCourseModelBuilder id(long id);

    ThinCourseModelBuilder id(CharSequence s);

    ThinCourseModelBuilder id(CharSequence key, CharSequence... keys);

    ThinCourseModelBuilder title(String title);

    ThinCourseModelBuilder subTitle(String subTitle);

    ThinCourseModelBuilder operationText(String operationText);

    /**
     * The list given here becomes the rows that bind inflates, one for each item.
     */
    ThinCourseModelBuilder thinCommonItemDtos(List<ThinCommonItemDto> thinCommonItemDtos);

    ThinCourseModelBuilder context(Context context);

    ThinCourseModelBuilder onBind(OnModelBoundListener<ThinCourseModel_, ThinCourseModel.SportPlanProgressHolder> listener);

    ThinCourseModelBuilder onUnbind(OnModelUnboundListener<ThinCourseModel_, ThinCourseModel.SportPlanProgressHolder> listener);

    ThinCourseModelBuilder layout(int layoutRes);

    ThinCourseModelBuilder id(long id, long id2);

    ThinCourseModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
