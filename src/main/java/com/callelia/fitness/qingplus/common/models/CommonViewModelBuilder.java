/*
 * A chainable interface, implemented by CommonViewModel_, for the calls a controller makes to
 * configure a CommonViewModel: ids, layout, span size, bind and unbind callbacks and the row click
 * listener. Each call returns the builder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * An interface for generated Epoxy model builders to implement.
 */
public interface CommonViewModelBuilder {
    CommonViewModelBuilder id(long id);

    CommonViewModelBuilder id(long id1, long id2);

    CommonViewModelBuilder id(CharSequence key);

    CommonViewModelBuilder id(CharSequence key1, CharSequence... keys);

    CommonViewModelBuilder id(CharSequence key1, long key2);

    CommonViewModelBuilder id(Number... ids);

    CommonViewModelBuilder layout(int layoutRes);

    CommonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    CommonViewModelBuilder onBind(OnModelBoundListener<CommonViewModel_, View> l);

    CommonViewModelBuilder onUnbind(OnModelUnboundListener<CommonViewModel_, View> l);

    /**
     * Takes a model-aware callback that receives the model, the view and the position. The
     * View.OnClickListener overload below takes a plain listener instead, and both set the same
     * click field.
     */
    CommonViewModelBuilder clickListener(OnModelClickListener<CommonViewModel_, View> clickListener);

    CommonViewModelBuilder clickListener(View.OnClickListener clickListener);
}
