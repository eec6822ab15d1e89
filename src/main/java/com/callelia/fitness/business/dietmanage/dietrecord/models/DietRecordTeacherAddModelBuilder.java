/*
 * Declares the chainable setters for the single-button row model; each method returns the builder.
 * The id overloads give the row its Epoxy identity for diffing, and layout overrides the inflated
 * layout.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DietRecordTeacherAddModelBuilder {

    DietRecordTeacherAddModelBuilder id(long id);
    DietRecordTeacherAddModelBuilder id(long id1, long id2);
    DietRecordTeacherAddModelBuilder id(CharSequence key);
    DietRecordTeacherAddModelBuilder id(CharSequence key, long id);
    DietRecordTeacherAddModelBuilder id(CharSequence key, CharSequence... otherKeys);
    DietRecordTeacherAddModelBuilder id(Number... ids);
    DietRecordTeacherAddModelBuilder layout(int layoutRes);
    /**
     * onBind and onUnbind listeners receive the model and holder around each bind and unbind.
     */
    DietRecordTeacherAddModelBuilder onBind(
            OnModelBoundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener);
    /**
     * Stored on the model and set on the button at each bind.
     */
    DietRecordTeacherAddModelBuilder onClickListener(View.OnClickListener onClickListener);
    /**
     * An OnModelClickListener receives the model, its holder, the clicked view and the adapter
     * position, not just the view.
     */
    DietRecordTeacherAddModelBuilder onClickListener(
            OnModelClickListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener);
    DietRecordTeacherAddModelBuilder onUnbind(
            OnModelUnboundListener<DietRecordTeacherAddModel_, DietRecordTeacherAddModel.ModelPlaceHolder> listener);
    /**
     * Overrides how many grid columns the row spans.
     */
    DietRecordTeacherAddModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
