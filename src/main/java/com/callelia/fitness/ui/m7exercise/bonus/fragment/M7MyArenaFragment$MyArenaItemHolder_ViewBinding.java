/*
 * Binds one row of the my-arena list. The constructor finds eleven views in the row's view and
 * stores them in the holder's fields, and unbind nulls those eleven fields. The fields are valid
 * only between construction and unbind; a second unbind throws because the target reference is
 * cleared first.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyArenaFragment$MyArenaItemHolder_ViewBinding<T extends M7MyArenaFragment.MyArenaItemHolder> implements Unbinder {
  protected T target;

  public M7MyArenaFragment$MyArenaItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Every lookup below is required. A missing id, or a view of another class, throws
    // IllegalStateException quoting the field name, so the row layout must carry all eleven ids
    // with matching types.
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_avadar_imageview, "field 'mAvadarImageview'");
    target.mAvadarImageview = Utils.castView(view, R.id.adapter_my_arena_avadar_imageview, "field 'mAvadarImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_name_textview, "field 'mNameTextview'");
    target.mNameTextview = Utils.castView(view, R.id.adapter_my_arena_name_textview, "field 'mNameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_day_textview, "field 'mDayTextview'");
    target.mDayTextview = Utils.castView(view, R.id.adapter_my_arena_day_textview, "field 'mDayTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_totalday_textview, "field 'mTotalDayTextview'");
    target.mTotalDayTextview = Utils.castView(view, R.id.adapter_my_arena_totalday_textview, "field 'mTotalDayTextview'", TextView.class);
    // This field is cast to the app's ChallengeProgressBar rather than a framework view, so the
    // layout must use that custom class, or a subclass, at this id.
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = Utils.castView(view, R.id.adapter_my_arena_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = Utils.castView(view, R.id.adapter_my_arena_amount_textview, "field 'mAmountTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_status_textview, "field 'mStatusTextview'");
    target.mStatusTextview = Utils.castView(view, R.id.adapter_my_arena_status_textview, "field 'mStatusTextview'", TextView.class);
    // The start-date id binds to dateTextView and the end-hint id binds to endHintTextView. The
    // field names differ from the id names, so search by id when changing the layout.
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_start_date_textview, "field 'dateTextView'");
    target.dateTextView = Utils.castView(view, R.id.adapter_my_arena_start_date_textview, "field 'dateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_status_end_hint, "field 'endHintTextView'");
    target.endHintTextView = Utils.castView(view, R.id.adapter_my_arena_status_end_hint, "field 'endHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_get_button, "field 'mGetButton'");
    // mGetButton is cast to TextView, not Button, so the view at this id may be any TextView, and
    // a Button passes too because it extends TextView.
    target.mGetButton = Utils.castView(view, R.id.adapter_my_arena_get_button, "field 'mGetButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_arena_days_layout, "field 'daysLayout'");
    target.daysLayout = Utils.castView(view, R.id.adapter_my_arena_days_layout, "field 'daysLayout'", LinearLayout.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading and clearing target first turns a repeated unbind into an IllegalStateException
    // instead of a silent no-op.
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
