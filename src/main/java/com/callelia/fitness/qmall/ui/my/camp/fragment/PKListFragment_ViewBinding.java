/*
 * Binds nine views of the PK fragment into its fields: week and PK layouts, the camp_dec and
 * week_dec image buttons, a finished-camp image, a not-started notice, the equipment button, a
 * background layout and a list. Three of them, the two dec buttons and the equipment button,
 * forward debounced clicks and the tapped view to the fragment's single onClick. Each lookup is
 * required, so the first missing id or wrong class stops construction with an
 * IllegalStateException. unbind nulls all nine fields and can run only once.
 */
package com.callelia.fitness.qmall.ui.my.camp.fragment;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.ScrollListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class PKListFragment_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.camp.fragment.PKListFragment> implements Unbinder {
  protected T target;

  public PKListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.pk_week_layout, "field 'mWeekLayout'");
    target.mWeekLayout = Utils.castView(view, R.id.pk_week_layout, "field 'mWeekLayout'", LinearLayout.class);
    // camp_dec_btn and week_dec_btn share the onClick method, so the fragment has to tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.camp_dec_btn, "field 'mCampDecBtn' and method 'onClick'");
    target.mCampDecBtn = Utils.castView(view, R.id.camp_dec_btn, "field 'mCampDecBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_dec_btn, "field 'mWeekDecBtn' and method 'onClick'");
    target.mWeekDecBtn = Utils.castView(view, R.id.week_dec_btn, "field 'mWeekDecBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qm_img_camp_finished, "field 'mCampFinishImage'");
    target.mCampFinishImage = Utils.castView(view, R.id.qm_img_camp_finished, "field 'mCampFinishImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pk_layout, "field 'mPkLayout'");
    target.mPkLayout = Utils.castView(view, R.id.pk_layout, "field 'mPkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'");
    target.mCampNoStartTextView = Utils.castView(view, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
    // The course-list fragment binding uses the same equipment button id and field name; each
    // fragment's layout must supply its own view at this id.
    view = Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
    target.mCampSeeEquipmentTextView = Utils.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_layout, "field 'mBgLayout'");
    target.mBgLayout = Utils.castView(view, R.id.bg_layout, "field 'mBgLayout'", RelativeLayout.class);
    // A layout that places anything other than a ScrollListView at R.id.listview fails the cast
    // here.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = Utils.castView(view, R.id.listview, "field 'mListView'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check on the local copy is what makes a second unbind throw rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
