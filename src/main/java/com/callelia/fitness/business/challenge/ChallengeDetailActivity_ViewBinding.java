/*
 * ButterKnife view binding for ChallengeDetailActivity. The constructor finds each view in the
 * source by id, checks its type and assigns it to the matching activity field, and gives the open
 * layout a debounced click listener that calls the activity's onClick. unbind reverses this: it
 * nulls every field, detaches that listener and allows only one call.
 */
package com.callelia.fitness.business.challenge;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class ChallengeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to tell whether it has already run.
   */
  private ChallengeDetailActivity target;

  /**
   * Keeps the view that got the click listener so unbind can remove it after the activity fields
   * are cleared.
   */
  private View view2131296778;

  public ChallengeDetailActivity_ViewBinding(ChallengeDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeDetailActivity_ViewBinding(final ChallengeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message that names the field.
    target.challenge_detail_name_tv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_name_tv, "field 'challenge_detail_name_tv'", TextView.class);
    target.challenge_detail_checked_days_tv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_checked_days_tv, "field 'challenge_detail_checked_days_tv'", TextView.class);
    target.challenge_detail_medal_iv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_medal_iv, "field 'challenge_detail_medal_iv'", ImageView.class);
    target.challenge_detail_notopen_tv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_notopen_tv, "field 'challenge_detail_notopen_tv'", TextView.class);
    target.challenge_detail_remind_layout = Utils.findRequiredViewAsType(source, R.id.challenge_detail_remind_layout, "field 'challenge_detail_remind_layout'", LinearLayout.class);
    target.challenge_detail_join_avatar_layout = Utils.findRequiredViewAsType(source, R.id.challenge_detail_join_avatar_layout, "field 'challenge_detail_join_avatar_layout'", LinearLayout.class);
    target.challenge_detail_join_num_tv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_join_num_tv, "field 'challenge_detail_join_num_tv'", TextView.class);
    target.challenge_detail_notopen_days_layout = Utils.findRequiredViewAsType(source, R.id.challenge_detail_notopen_days_layout, "field 'challenge_detail_notopen_days_layout'", LinearLayout.class);
    target.challenge_detail_notopen_bg_iv = Utils.findRequiredViewAsType(source, R.id.challenge_detail_notopen_bg_iv, "field 'challenge_detail_notopen_bg_iv'", ImageView.class);
    // Found as a plain View first so the same object can get both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.challenge_detail_open_layout, "field 'challenge_detail_open_layout' and method 'onClick'");
    target.challenge_detail_open_layout = Utils.castView(view, R.id.challenge_detail_open_layout, "field 'challenge_detail_open_layout'", LinearLayout.class);
    view2131296778 = view;
    // The debouncing listener drops extra clicks that arrive before the one being handled
    // finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The ids here differ from the field names, so the field named in the message is mTabLayout or
    // mViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.challenge_detail_days_tabs, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.challenge_detail_days_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChallengeDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_detail_name_tv = null;
    target.challenge_detail_checked_days_tv = null;
    target.challenge_detail_medal_iv = null;
    target.challenge_detail_notopen_tv = null;
    target.challenge_detail_remind_layout = null;
    target.challenge_detail_join_avatar_layout = null;
    target.challenge_detail_join_num_tv = null;
    target.challenge_detail_notopen_days_layout = null;
    target.challenge_detail_notopen_bg_iv = null;
    target.challenge_detail_open_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity that was bound.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
