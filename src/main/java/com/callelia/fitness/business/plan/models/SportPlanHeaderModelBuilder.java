/*
 * Declares the chained setters that configure a sport plan header row: the titles and background
 * image, the challenge flag, the pending-upload count, the highlight video and the upload click
 * handler, plus Epoxy id, layout and span settings. Each method returns the builder so calls can
 * be chained.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public interface SportPlanHeaderModelBuilder {
    SportPlanHeaderModelBuilder onBind(OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener);

    SportPlanHeaderModelBuilder onUnbind(OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener);

    /**
     * Setting true shows the contact button and hides the highlight video link when the row is
     * bound.
     */
    SportPlanHeaderModelBuilder isChallenge(boolean isChallenge);

    SportPlanHeaderModelBuilder bgUrl(String bgUrl);

    SportPlanHeaderModelBuilder name(String name);

    SportPlanHeaderModelBuilder subName(String subName);

    /**
     * Zero or below hides the upload banner in SportPlanHeaderModel.bind.
     */
    SportPlanHeaderModelBuilder toBeUploadNum(int toBeUploadNum);

    SportPlanHeaderModelBuilder highlights(SportVideoDto highlights);

    /**
     * The upload click handler comes in two forms: a plain view listener, or one typed with
     * SportPlanHeaderModel_ and its ViewHolder.
     */
    SportPlanHeaderModelBuilder uploadClickListener(View.OnClickListener uploadClickListener);

    SportPlanHeaderModelBuilder uploadClickListener(OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener);

    SportPlanHeaderModelBuilder id(long id);

    SportPlanHeaderModelBuilder id(long id1, long id2);

    SportPlanHeaderModelBuilder id(CharSequence key);

    SportPlanHeaderModelBuilder id(CharSequence key1, long id2);

    SportPlanHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SportPlanHeaderModelBuilder id(Number... key);

    SportPlanHeaderModelBuilder layout(int layoutRes);

    SportPlanHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
