package com.callelia.fitness.business.secretary.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;

/**
 * Builder interface for {@link SecretaryFeedModel_}.
 */
public interface SecretaryFeedModelBuilder {

    /**
     * Sets the model id.
     * @param id id to be set on the model
     */
    SecretaryFeedModelBuilder id(long id);

    /**
     * Sets the model id from two numbers.
     * @param id first number used to generate the id
     * @param hash second number used to generate the id
     */
    SecretaryFeedModelBuilder id(long id, long hash);

    /**
     * Sets the model id from a key.
     * @param key a string key to use to generate the id
     */
    SecretaryFeedModelBuilder id(CharSequence key);

    /**
     * Sets the model id from a key and a number.
     * @param key key used together with the number to generate the id
     */
    SecretaryFeedModelBuilder id(CharSequence key, long id);

    /**
     * Sets the model id from several keys.
     * @param key first key used to generate the id
     */
    SecretaryFeedModelBuilder id(CharSequence key, CharSequence... ids);

    /**
     * Sets the model id from a set of numbers.
     * @param ids numbers used to generate the id
     */
    SecretaryFeedModelBuilder id(Number... ids);

    /**
     * Each setter returns the builder so calls can be chained. The generated model records the
     * change before storing the value, so edits made after it was added can be detected.
     */
    SecretaryFeedModelBuilder item(SecretaryFeedDto item);

    SecretaryFeedModelBuilder layout(int arg);

    /**
     * The listener gets the concrete model and its holder after each bind. Passing null removes
     * it.
     */
    SecretaryFeedModelBuilder onBind(OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener);

    SecretaryFeedModelBuilder onUnbind(OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener);

    SecretaryFeedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
