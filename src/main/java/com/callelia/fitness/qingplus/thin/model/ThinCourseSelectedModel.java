/*
 * An abstract Epoxy model for a selected course row that copies a click listener and four strings
 * into the views of its holder on bind. Its holder's views are injected through @BindView.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

public abstract class ThinCourseSelectedModel extends EpoxyModelWithHolder<ThinCourseSelectedModel.ThinCourseSelectedHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String progress;
    @EpoxyAttribute
    String type;
    @EpoxyAttribute
    String joinnum;

    /**
     * The superclass bind runs first so the holder is ready. Each field is then written on every
     * bind, so a recycled view never keeps an earlier row's text or listener; a null string shows
     * as empty text.
     */
    @Override
    public void bind(ThinCourseSelectedHolder holder) {
        super.bind(holder);
        holder.thin_course_layout.setOnClickListener(onClickListener);
        holder.thin_course_name_text.setText(name);
        holder.thin_course_progress_text.setText(progress);
        holder.thin_course_type_text.setText(type);
        holder.thin_course_joinnum_text.setText(joinnum);
    }

    /**
     * Each field is filled by the generated ViewBinding from the layout ids named here. bind
     * assumes they are set before it runs.
     */
    static class ThinCourseSelectedHolder extends BaseEpoxyHolder{
        @BindView(R.id.thin_course_layout)
        RelativeLayout thin_course_layout;
        @BindView(R.id.thin_course_name_text)
        TextView thin_course_name_text;
        @BindView(R.id.thin_course_progress_text)
        TextView thin_course_progress_text;
        @BindView(R.id.thin_course_type_text)
        TextView thin_course_type_text;
        @BindView(R.id.thin_course_joinnum_text)
        TextView thin_course_joinnum_text;

    }

}
