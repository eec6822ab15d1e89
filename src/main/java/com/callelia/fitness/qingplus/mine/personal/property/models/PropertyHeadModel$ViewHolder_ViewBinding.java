/*
 * Looks up nine views of a property header row by id, casts each one to the type of its holder
 * field and stores it there, and later clears the same nine fields. The constructor must run
 * before unbind, and unbind works only once: a second call throws.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

/**
 * ButterKnife binder that assigns PropertyHeadModel.ViewHolder fields to views found by id in the
 * bound layout.
 */
public class PropertyHeadModel$ViewHolder_ViewBinding<T extends PropertyHeadModel.ViewHolder> implements Unbinder {
  /**
   * Null only after unbind, which relies on that to refuse a second call.
   */
  protected T target;


  public PropertyHeadModel$ViewHolder_ViewBinding(final T target, View source) {
    // Stored before any lookup, so if a later lookup throws, the fields assigned before it stay
    // set on the holder.
    this.target = target;
    View view;
    // findRequiredView throws when the row's layout lacks this id, and castView throws when the
    // found view is not a TextView; each message quotes the field name given here.
    view = (View)Utils.findRequiredView(source, R.id.cash_back_total_text, "field 'totalText'");
    target.totalText = Utils.castView(view, R.id.cash_back_total_text, "field 'totalText'", TextView.class);
    view = (View)Utils.findRequiredView(source, R.id.deposit_num_text, "field 'depositNumText'");
    target.depositNumText = Utils.castView(view, R.id.deposit_num_text, "field 'depositNumText'", TextView.class);
    // The banner needs three views: its RelativeLayout container, the ViewPager and the
    // LinearLayout bound as bannerIndicatorContainer. All three are required, so the layout must
    // keep every one of them.
    view = (View)Utils.findRequiredView(source, R.id.banner_view_pager_layout, "field 'bannerContainer'");
    target.bannerContainer = Utils.castView(view, R.id.banner_view_pager_layout, "field 'bannerContainer'", RelativeLayout.class);
    view = (View)Utils.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewPager'");
    target.bannerViewPager = Utils.castView(view, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
    view = (View)Utils.findRequiredView(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
    target.bannerIndicatorContainer = Utils.castView(view, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
    view = (View)Utils.findRequiredView(source, R.id.cash_back_question_text, "field 'questionText'");
    target.questionText = Utils.castView(view, R.id.cash_back_question_text, "field 'questionText'", TextView.class);
    view = (View)Utils.findRequiredView(source, R.id.cash_back_detail_text, "field 'detailText'");
    target.detailText = Utils.castView(view, R.id.cash_back_detail_text, "field 'detailText'", TextView.class);
    view = (View)Utils.findRequiredView(source, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'");
    // Despite the field's name, the view under this id must be a LinearLayout, or castView throws.
    target.projectItemsHintText = Utils.castView(view, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'", LinearLayout.class);
    view = (View)Utils.findRequiredView(source, R.id.prize_text, "field 'prizeText'");
    target.prizeText = Utils.castView(view, R.id.prize_text, "field 'prizeText'", TextView.class);
  }

  /**
   * Drops the view references so the holder no longer keeps the old view hierarchy reachable after
   * unbinding.
   */
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After this point, reading any of these nine holder fields gives null.
    target.totalText = null;
    target.depositNumText = null;
    target.bannerContainer = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
    target.questionText = null;
    target.detailText = null;
    target.projectItemsHintText = null;
    target.prizeText = null;
  }
}
