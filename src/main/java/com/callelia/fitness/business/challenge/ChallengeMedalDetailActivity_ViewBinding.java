/*
 * Connects ChallengeMedalDetailActivity's view fields to the views in its layout by id, casting
 * each one to its field type, and routes taps on the share image and back text to the activity's
 * onClick. The two clickable views are also kept in fields of this class so unbind can detach
 * their listeners after it has set every view field on the activity to null.
 */
package com.callelia.fitness.business.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class ChallengeMedalDetailActivity_ViewBinding implements Unbinder {
  private ChallengeMedalDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields for these views
   * are cleared separately.
   */
  private View shareIvClickView;
  private View backTvClickView;

  public ChallengeMedalDetailActivity_ViewBinding(ChallengeMedalDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeMedalDetailActivity_ViewBinding(final ChallengeMedalDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, kept for
    // unbind and given a listener.
    View view;
    target.medal_detail_bg_layout = Utils.findRequiredViewAsType(source, R.id.medal_detail_bg_layout, "field 'medal_detail_bg_layout'", RelativeLayout.class);
    target.medal_detail_share_layout = Utils.findRequiredViewAsType(source, R.id.medal_detail_share_layout, "field 'medal_detail_share_layout'", LinearLayout.class);
    // The description names both the field and the onClick method, so the error for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.medal_detail_share_iv, "field 'medal_detail_share_iv' and method 'onClick'");
    target.medal_detail_share_iv = Utils.castView(view, R.id.medal_detail_share_iv, "field 'medal_detail_share_iv'", ImageView.class);
    shareIvClickView = view;
    // A debouncing listener filters rapid repeated taps, then calls onClick with the tapped view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_detail_back_tv, "field 'medal_detail_back_tv' and method 'onClick'");
    target.medal_detail_back_tv = Utils.castView(view, R.id.medal_detail_back_tv, "field 'medal_detail_back_tv'", TextView.class);
    backTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.medal_detail_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.medal_detail_useravatar_iv, "field 'medal_detail_useravatar_iv'", ProfileImageView.class);
    target.medal_detail_icon_iv = Utils.findRequiredViewAsType(source, R.id.medal_detail_icon_iv, "field 'medal_detail_icon_iv'", ImageView.class);
    target.medal_detail_isget_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_isget_tv, "field 'medal_detail_isget_tv'", TextView.class);
    target.medal_detail_type_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_type_tv, "field 'medal_detail_type_tv'", TextView.class);
    target.medal_detail_name_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_name_tv, "field 'medal_detail_name_tv'", TextView.class);
    target.medal_detail_get_num_tv = Utils.findRequiredViewAsType(source, R.id.medal_detail_get_num_tv, "field 'medal_detail_get_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeMedalDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medal_detail_bg_layout = null;
    target.medal_detail_share_layout = null;
    target.medal_detail_share_iv = null;
    target.medal_detail_back_tv = null;
    target.medal_detail_useravatar_iv = null;
    target.medal_detail_icon_iv = null;
    target.medal_detail_isget_tv = null;
    target.medal_detail_type_tv = null;
    target.medal_detail_name_tv = null;
    target.medal_detail_get_num_tv = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference back to it.
    shareIvClickView.setOnClickListener(null);
    shareIvClickView = null;
    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
  }
}
