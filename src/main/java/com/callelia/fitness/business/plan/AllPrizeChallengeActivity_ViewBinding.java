/*
 * Butter Knife binding for AllPrizeChallengeActivity. The constructor looks up the four annotated
 * views by id, using the activity's decor view when no root is given, and assigns them to the
 * activity's fields. unbind clears those fields.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllPrizeChallengeActivity_ViewBinding implements Unbinder {
    private AllPrizeChallengeActivity target;

    @UiThread
    public AllPrizeChallengeActivity_ViewBinding(AllPrizeChallengeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPrizeChallengeActivity_ViewBinding(AllPrizeChallengeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is absent or of another type, and names the field
        // in its message.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
        target.titlePageName = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'titlePageName'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllPrizeChallengeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titlePageName = null;
        target.titleRightText = null;
        target.recyclerView = null;
    }
}
