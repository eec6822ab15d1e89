package com.callelia.fitness.qmall.ui.my.camp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds each view field of PKListFragment by id and routes clicks on the three buttons to its
 * onClick.
 */
public class PKListFragment$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.camp.fragment.PKListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent, so every id bound here must exist
    // in the inflated layout.
    view = finder.findRequiredView(source, R.id.pk_week_layout, "field 'mWeekLayout'");
    target.mWeekLayout = finder.castView(view, R.id.pk_week_layout, "field 'mWeekLayout'");
    view = finder.findRequiredView(source, R.id.camp_dec_btn, "field 'mCampDecBtn' and method 'onClick'");
    target.mCampDecBtn = finder.castView(view, R.id.camp_dec_btn, "field 'mCampDecBtn'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.week_dec_btn, "field 'mWeekDecBtn' and method 'onClick'");
    target.mWeekDecBtn = finder.castView(view, R.id.week_dec_btn, "field 'mWeekDecBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qm_img_camp_finished, "field 'mCampFinishImage'");
    target.mCampFinishImage = finder.castView(view, R.id.qm_img_camp_finished, "field 'mCampFinishImage'");
    view = finder.findRequiredView(source, R.id.pk_layout, "field 'mPkLayout'");
    target.mPkLayout = finder.castView(view, R.id.pk_layout, "field 'mPkLayout'");
    view = finder.findRequiredView(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'");
    target.mCampNoStartTextView = finder.castView(view, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'");
    view = finder.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
    target.mCampSeeEquipmentTextView = finder.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bg_layout, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.bg_layout, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }

  /**
   * Nulls every bound view so the fragment keeps no views after unbinding. Any later use of these
   * fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.mWeekLayout = null;
    target.mCampDecBtn = null;
    target.mWeekDecBtn = null;
    target.mCampFinishImage = null;
    target.mPkLayout = null;
    target.mCampNoStartTextView = null;
    target.mCampSeeEquipmentTextView = null;
    target.mBgLayout = null;
    target.mListView = null;
  }
}
