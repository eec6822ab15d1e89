package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds each row holder field to its view by id; every one of these views is required, including
 * the ChallengeProgressBar.
 */
public class M7MyArenaFragment$MyArenaItemHolder$$ViewBinder<T extends M7MyArenaFragment.MyArenaItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout that lacks any of these ids, or has a view of a different type under one of them,
   * makes binding fail with the field's name in the message.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_my_arena_avadar_imageview, "field 'mAvadarImageview'");
    target.mAvadarImageview = finder.castView(view, R.id.adapter_my_arena_avadar_imageview, "field 'mAvadarImageview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_name_textview, "field 'mNameTextview'");
    target.mNameTextview = finder.castView(view, R.id.adapter_my_arena_name_textview, "field 'mNameTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_day_textview, "field 'mDayTextview'");
    target.mDayTextview = finder.castView(view, R.id.adapter_my_arena_day_textview, "field 'mDayTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_totalday_textview, "field 'mTotalDayTextview'");
    target.mTotalDayTextview = finder.castView(view, R.id.adapter_my_arena_totalday_textview, "field 'mTotalDayTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.adapter_my_arena_progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = finder.castView(view, R.id.adapter_my_arena_amount_textview, "field 'mAmountTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_status_textview, "field 'mStatusTextview'");
    target.mStatusTextview = finder.castView(view, R.id.adapter_my_arena_status_textview, "field 'mStatusTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_start_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.adapter_my_arena_start_date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_status_end_hint, "field 'endHintTextView'");
    target.endHintTextView = finder.castView(view, R.id.adapter_my_arena_status_end_hint, "field 'endHintTextView'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_get_button, "field 'mGetButton'");
    target.mGetButton = finder.castView(view, R.id.adapter_my_arena_get_button, "field 'mGetButton'");
    view = finder.findRequiredView(source, R.id.adapter_my_arena_days_layout, "field 'daysLayout'");
    target.daysLayout = finder.castView(view, R.id.adapter_my_arena_days_layout, "field 'daysLayout'");
  }

  /**
   * Nulls every field set in bind(), so after this call the row views are no longer held; any new
   * binding added to bind() needs a matching line here.
   */
  public void unbind(T target) {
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
