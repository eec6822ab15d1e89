/*
 * Chainable builder contract for the title-row model. MallViewType22TitleModel_ implements every
 * method and returns itself, so calls such as id, context and modelData can be chained before the
 * model is added to a controller.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;

/**
 * A interface to generate Epoxy Models from MallViewType22TitleModel.
 */
public interface MallViewType22TitleModelBuilder {

    /**
     * The id overloads turn numbers, strings or a mix of them into the model's stable id.
     */
    MallViewType22TitleModelBuilder id(long id);

    MallViewType22TitleModelBuilder id(Number... ids);

    MallViewType22TitleModelBuilder id(long first, long second);

    MallViewType22TitleModelBuilder id(CharSequence key);

    MallViewType22TitleModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MallViewType22TitleModelBuilder id(CharSequence key, long id);

    MallViewType22TitleModelBuilder layout(int layoutRes);

    MallViewType22TitleModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Stored for the link click, which uses it to launch the web view.
     */
    MallViewType22TitleModelBuilder context(Context context);

    /**
     * Supplies the title, session, nextTime and link that bind reads.
     */
    MallViewType22TitleModelBuilder modelData(MallViewType22Dto modelData);

    /**
     * Called after each bind of this model with the holder and its adapter position.
     */
    MallViewType22TitleModelBuilder onBind(
            OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder>
                    listener);

    MallViewType22TitleModelBuilder onUnbind(
            OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder>
                    listener);

}
