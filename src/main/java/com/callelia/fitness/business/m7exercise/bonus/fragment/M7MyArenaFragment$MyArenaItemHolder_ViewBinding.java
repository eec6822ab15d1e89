/*
 * Binds the eleven view fields of one challenge row to views looked up by id under the row's root,
 * and nulls them all again in unbind(). Every lookup is required and typed, so a row layout that
 * lacks one of these ids, or uses another widget class for it, fails when the binding is built.
 * The target reference doubles as the bound flag, so unbind() works once and throws on any later
 * call.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyArenaFragment$MyArenaItemHolder_ViewBinding implements Unbinder {
    private M7MyArenaFragment.MyArenaItemHolder target;

    public M7MyArenaFragment$MyArenaItemHolder_ViewBinding(M7MyArenaFragment.MyArenaItemHolder target, View source) {
        this.target = target;

        target.mAvadarImageview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_avadar_imageview, "field 'mAvadarImageview'", ImageView.class);
        target.mNameTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_name_textview, "field 'mNameTextview'", TextView.class);
        target.mDayTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_day_textview, "field 'mDayTextview'", TextView.class);
        target.mTotalDayTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_totalday_textview, "field 'mTotalDayTextview'", TextView.class);
        // Although the field is named as a layout, its view must be a ChallengeProgressBar, the
        // type on which the holder calls setData().
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
        target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_amount_textview, "field 'mAmountTextview'", TextView.class);
        target.mStatusTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_status_textview, "field 'mStatusTextview'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_start_date_textview, "field 'dateTextView'", TextView.class);
        target.endHintTextView = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_status_end_hint, "field 'endHintTextView'", TextView.class);
        target.mGetButton = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_get_button, "field 'mGetButton'", TextView.class);
        target.daysLayout = Utils.findRequiredViewAsType(source, R.id.adapter_my_arena_days_layout, "field 'daysLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        M7MyArenaFragment.MyArenaItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a later unbind() fails at once instead of repeating
        // the work.
        this.target = null;

        target.mAvadarImageview = null;
        target.mNameTextview = null;
        target.mDayTextview = null;
        target.mTotalDayTextview = null;
        target.mProgressLayout = null;
        target.mAmountTextview = null;
        target.mStatusTextview = null;
        target.dateTextView = null;
        target.endHintTextView = null;
        target.mGetButton = null;
        target.daysLayout = null;
    }
}
