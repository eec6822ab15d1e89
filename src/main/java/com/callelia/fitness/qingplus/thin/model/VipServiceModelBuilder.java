/*
 * Chainable setter contract for VipServiceModel rows; VipServiceModel_ implements each method and
 * narrows the return type to itself.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface VipServiceModelBuilder {

    VipServiceModelBuilder context(Context context);

    VipServiceModelBuilder bgUrl(String bgUrl);

    VipServiceModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Takes a listener that receives the model and holder; the implementation wraps it into a
     * View.OnClickListener, and null clears the handler.
     */
    VipServiceModelBuilder clickListener(
            OnModelClickListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener);

    /**
     * The id overloads take numbers or text keys, which the base model turns into the numeric row
     * id.
     */
    VipServiceModelBuilder id(long id);

    VipServiceModelBuilder id(Number... ids);

    VipServiceModelBuilder id(long key1, long key2);

    VipServiceModelBuilder id(CharSequence key);

    VipServiceModelBuilder id(CharSequence key1, CharSequence... keys);

    VipServiceModelBuilder id(CharSequence key1, long key2);

    VipServiceModelBuilder layout(int layoutRes);

    VipServiceModelBuilder onBind(
            OnModelBoundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener);

    VipServiceModelBuilder onUnbind(
            OnModelUnboundListener<VipServiceModel_, VipServiceModel.VipServiceHolder> listener);

    VipServiceModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
