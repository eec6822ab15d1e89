package com.callelia.fitness.qingplus.mine.personal.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;

/**
 * Model builder for {@link PersonalInfoHeaderModel}.
 */
public interface PersonalInfoHeaderModelBuilder {

    /**
     * Every id overload yields the one id used to match this header across model rebuilds. Keep it
     * stable and unique within the controller.
     */
    PersonalInfoHeaderModelBuilder id(long otherId);

    PersonalInfoHeaderModelBuilder id(CharSequence key);

    PersonalInfoHeaderModelBuilder id(CharSequence key1, CharSequence... key2s);

    PersonalInfoHeaderModelBuilder id(long id, long otherKey);

    PersonalInfoHeaderModelBuilder id(CharSequence key, long otherKey);

    PersonalInfoHeaderModelBuilder id(Number... ids);

    /**
     * Overrides the default layout of the model.
     *
     * @param layoutRes R.layout resource id to be used.
     * @return this for chaining.
     */
    PersonalInfoHeaderModelBuilder layout(int layoutRes);

    /**
     * Sets a listener that is called after the model is bound.
     *
     * @return this for chaining.
     */
    PersonalInfoHeaderModelBuilder onBind(
            OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener);

    /**
     * Sets a listener that is called when the model is unbound.
     *
     * @return this for chaining.
     */
    PersonalInfoHeaderModelBuilder onUnbind(
            OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener);

    /**
     * The header takes two inputs, customerServiceVO and personalVO. Each setter returns this
     * builder, so both can be chained after id in one expression.
     */
    PersonalInfoHeaderModelBuilder customerServiceVO(
            CustomerServiceVO customerServiceVO);

    PersonalInfoHeaderModelBuilder personalVO(
            PersonalSpaceVO personalVO);

    /**
     * Specifies the span size used for this model when using a GridLayoutManager.
     */
    PersonalInfoHeaderModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
