/*
 * Binds eleven view fields of DietRecordMainActivity and routes clicks from five views to its
 * onClick(View). Two views, toast_click_textview and icon_question_imageview, are both fields and
 * click sources, while title_left, search_btn and imgbtn_close_banner get listeners only. Every
 * listener holds the constructor's final target, so it keeps calling onClick after unbind has
 * nulled the fields. unbind itself may be called only once.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.RoundProgressBar;

public class DietRecordMainActivity_ViewBinding<T extends com.callelia.fitness.qingplus.thin.diet.DietRecordMainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  protected T target;

  /**
   * target is final so the five anonymous listeners can capture it.
   */
  public DietRecordMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text names the field or
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts the found view to the declared field type and fails if the view has another
    // type.
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tabs and viewpager ids fill fields named tabLayout and viewPager, and error text uses
    // those field names.
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_diet_record_banner, "field 'dietRecordBannerRl'");
    target.dietRecordBannerRl = Utils.castView(view, R.id.rl_diet_record_banner, "field 'dietRecordBannerRl'", RelativeLayout.class);
    // The cast passes only if the layout declares RoundProgressBar or a subclass of it under this
    // id.
    view = Utils.findRequiredView(source, R.id.roundProgressBar, "field 'mRoundProgressBar'");
    target.mRoundProgressBar = Utils.castView(view, R.id.roundProgressBar, "field 'mRoundProgressBar'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cal_still_tips_textview, "field 'mCalStillTipsTextView'");
    target.mCalStillTipsTextView = Utils.castView(view, R.id.cal_still_tips_textview, "field 'mCalStillTipsTextView'", TextView.class);
    // cal_still_tips, cal_still, cal_already and cal_sport are all TextViews. Swapping two of
    // these ids in the layout would still bind without error, with each field pointing at the
    // wrong text.
    view = Utils.findRequiredView(source, R.id.cal_still_textview, "field 'mCalStillTextView'");
    target.mCalStillTextView = Utils.castView(view, R.id.cal_still_textview, "field 'mCalStillTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cal_already_textview, "field 'mCalAlreadyTextView'");
    target.mCalAlreadyTextView = Utils.castView(view, R.id.cal_already_textview, "field 'mCalAlreadyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cal_sport_textview, "field 'mCalSportTextView'");
    target.mCalSportTextView = Utils.castView(view, R.id.cal_sport_textview, "field 'mCalSportTextView'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.toast_click_textview, "field 'mToastClickTextView' and method 'onClick'");
    target.mToastClickTextView = Utils.castView(view, R.id.toast_click_textview, "field 'mToastClickTextView'", TextView.class);
    // The debouncing listener drops a click that arrives before the previous one has finished. All
    // five ids go to the single onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view, so onClick tells the five sources apart by id.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.icon_question_imageview, "field 'mQuestionImageView' and method 'onClick'");
    target.mQuestionImageView = Utils.castView(view, R.id.icon_question_imageview, "field 'mQuestionImageView'", ImageView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These ids have no field. They are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This is the last lookup. If any earlier id is missing, binding stops at that id, and no
    // later field or listener is set.
    view = Utils.findRequiredView(source, R.id.imgbtn_close_banner, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target becomes null. A second call
    // throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.dietRecordBannerRl = null;
    target.mRoundProgressBar = null;
    target.mCalStillTipsTextView = null;
    target.mCalStillTextView = null;
    target.mCalAlreadyTextView = null;
    target.mCalSportTextView = null;
    // Only fields are cleared. The listeners on the two views bound as fields and on the three
    // click-only views stay in place.
    target.mToastClickTextView = null;
    target.mQuestionImageView = null;
  }
}
