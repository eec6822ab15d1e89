/*
 * Base Epoxy model for a teacher entry that attaches the configured click listener to the root
 * layout each time it is bound.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class ServeTeacherModel extends EpoxyModelWithHolder<ServeTeacherModel.ModelHolder> {
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Read once, when the model object is created, not on each bind.
     */
    int screenWidth = ScreenUtils.getScreenWidth();

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // Sets the stored listener on every bind, so a null listener clears any handler left on a
        // reused view.
        holder.serve_teacher_root_layout.setOnClickListener(onClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        LinearLayout serve_teacher_root_layout;

    }
}
