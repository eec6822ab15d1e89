/*
 * Binds ChallengeIndexActivity's WeChat image and its button from the layout, and gives each a
 * DebouncingOnClickListener that forwards to target.onClick. The two views are also kept in their
 * own fields, so unbind can still detach the listeners after it clears the activity's fields. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.callelia.fitness.business.challenge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeIndexActivity_ViewBinding implements Unbinder {
  private ChallengeIndexActivity target;

  private View challengeIndexWeixinView;
  private View challengeIndexM7View;

  public ChallengeIndexActivity_ViewBinding(ChallengeIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeIndexActivity_ViewBinding(final ChallengeIndexActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view is absent; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.challenge_index_weixin, "field 'challenge_index_weixin' and method 'onClick'");
    target.challenge_index_weixin = Utils.castView(view, R.id.challenge_index_weixin, "field 'challenge_index_weixin'", ImageView.class);
    challengeIndexWeixinView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_index_m7, "field 'challenge_index_m7' and method 'onClick'");
    target.challenge_index_m7 = Utils.castView(view, R.id.challenge_index_m7, "field 'challenge_index_m7'", Button.class);
    challengeIndexM7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_index_weixin = null;
    target.challenge_index_m7 = null;

    // Removing the listeners drops the views' references to the activity held through those
    // listeners.
    challengeIndexWeixinView.setOnClickListener(null);
    challengeIndexWeixinView = null;
    challengeIndexM7View.setOnClickListener(null);
    challengeIndexM7View = null;
  }
}
