/*
 * Chainable configuration for the teacher-add row model. Each method returns the builder, so calls
 * can be chained, and SportRecordTeacherAddModel_ implements it with its own type as the return
 * type.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SportRecordTeacherAddModelBuilder {
    /**
     * The plain view listener and the model-aware overload below both set the same click
     * attribute, so the later call wins.
     */
    SportRecordTeacherAddModelBuilder onClickListener(View.OnClickListener onClickListener);

    /**
     * The id overloads differ only in which values form the Epoxy id. Epoxy's diffing tracks the
     * row by that id.
     */
    SportRecordTeacherAddModelBuilder id(long arg0);

    SportRecordTeacherAddModelBuilder id(Number... arg0);

    SportRecordTeacherAddModelBuilder id(long arg0, long arg1);

    SportRecordTeacherAddModelBuilder id(CharSequence arg0);

    SportRecordTeacherAddModelBuilder id(CharSequence arg0, CharSequence... arg1);

    SportRecordTeacherAddModelBuilder id(CharSequence arg0, long arg1);

    /**
     * Replaces the layout resource declared on the model class.
     */
    SportRecordTeacherAddModelBuilder layout(int arg0);

    SportRecordTeacherAddModelBuilder onClickListener(OnModelClickListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> arg0);

    /**
     * The bound callback runs after each bind, and the unbound callback after each unbind.
     */
    SportRecordTeacherAddModelBuilder onBind(OnModelBoundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> arg0);

    SportRecordTeacherAddModelBuilder onUnbind(OnModelUnboundListener<SportRecordTeacherAddModel_, SportRecordTeacherAddModel.ModelPlaceHolder> arg0);

    SportRecordTeacherAddModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
