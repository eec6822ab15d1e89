package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.ThinTopDto;
import com.callelia.fitness.qingplus.thin.dto.ThinTopTargetDto;

/**
 * A builder interface for {@link ThinPlanTopModel_}.
 */
public interface ThinPlanTopModelBuilder {

    /**
     * @param id
     * @return this
     */
    ThinPlanTopModelBuilder id(long id
    );

    /**
     * @param id1
     * @param id2
     * @return this
     */
    ThinPlanTopModelBuilder id(long id1, long id2
    );

    /**
     * @param key
     * @return this
     */
    ThinPlanTopModelBuilder id(
            CharSequence key);

    /**
     * @param key1
     * @param keys
     * @return this
     */
    ThinPlanTopModelBuilder id(
            CharSequence key1, CharSequence... keys);

    /**
     * @param key
     * @param id
     * @return this
     */
    ThinPlanTopModelBuilder id(
            CharSequence key, long id
    );

    /**
     * @param id
     * @return this
     */
    ThinPlanTopModelBuilder id(
            Number... id
    );

    /**
     * @param layoutRes
     * @return this
     */
    ThinPlanTopModelBuilder layout(
            int layoutRes);

    /**
     * @param clickListener
     * @return this
     */
    ThinPlanTopModelBuilder onClickListener(
            OnModelClickListener<ThinPlanTopModel_, ThinPlanTopModel.ModelHolder> clickListener
    );

    /**
     * @param clickListener
     * @return this
     */
    ThinPlanTopModelBuilder onClickListener(
            View.OnClickListener clickListener
    );

    /**
     * @param onModelBoundListener
     * @return this
     */
    ThinPlanTopModelBuilder onBind(
            OnModelBoundListener<ThinPlanTopModel_, ThinPlanTopModel.ModelHolder>
                    onModelBoundListener
    );

    /**
     * @param onModelUnboundListener
     * @return this
     */
    ThinPlanTopModelBuilder onUnbind(
            OnModelUnboundListener<ThinPlanTopModel_, ThinPlanTopModel.ModelHolder>
                    onModelUnboundListener
    );

    /**
     * @param spanSizeOverride
     * @return this
     */
    ThinPlanTopModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );

    /**
     * @param context
     * @return this
     */
    ThinPlanTopModelBuilder context(Context context);

    /**
     * @param infoDto
     * @return this
     */
    ThinPlanTopModelBuilder thinTopDto(ThinTopDto infoDto);

    /**
     * @param infoDto
     * @return this
     */
    ThinPlanTopModelBuilder thinTopTargetDto(ThinTopTargetDto infoDto);
}
