package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;

/**
 * Model builder for {@link MyVipServiceModel}.
 */
public interface MyVipServiceModelBuilder {

    /**
     * Every id overload sets the model's single id. That id should be unique among models in one
     * controller so diffing can tell rows apart.
     */
    MyVipServiceModelBuilder id(long otherId);

    MyVipServiceModelBuilder id(CharSequence key);

    MyVipServiceModelBuilder id(CharSequence key1, CharSequence... key2s);

    MyVipServiceModelBuilder id(long id, long otherKey);

    MyVipServiceModelBuilder id(CharSequence key, long otherKey);

    MyVipServiceModelBuilder id(Number... ids);

    /**
     * Overrides the default layout of the model.
     *
     * @param layoutRes R.layout resource id to be used.
     * @return this for chaining.
     */
    MyVipServiceModelBuilder layout(int layoutRes);

    /**
     * Sets a listener that is called after the model is bound.
     *
     * @return this for chaining.
     */
    MyVipServiceModelBuilder onBind(
            OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener);

    /**
     * Sets a listener that is called when the model is unbound.
     *
     * @return this for chaining.
     */
    MyVipServiceModelBuilder onUnbind(
            OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener);

    /**
     * Context and myVipServiceDto are both required before binding, because bind reads each of
     * them and does not check for null.
     */
    MyVipServiceModelBuilder context(Activity context);

    MyVipServiceModelBuilder myVipServiceDto(
            MyVipServiceDto myVipServiceDto);

    /**
     * Specifies the span size used for this model when using a GridLayoutManager.
     */
    MyVipServiceModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
