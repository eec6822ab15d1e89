/*
 * Binds the header of the my-arena screen. The constructor finds nine views in the header's view
 * and stores them in the holder's fields, and unbind sets each of them back to null. Unbind must
 * follow construction and may run only once, since it drops its target reference before clearing
 * the fields.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyArenaFragment$MyArenaHeaderHolder_ViewBinding<T extends M7MyArenaFragment.MyArenaHeaderHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public M7MyArenaFragment$MyArenaHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each pair looks up a required view by id and casts it to the field's type. Either step
    // throws IllegalStateException with the quoted field name when the id is missing or the view's
    // class differs, so the ids here must stay in step with the header layout.
    view = Utils.findRequiredView(source, R.id.m7_my_arena_avadar_image, "field 'mMyArenaAvadarImage'");
    target.mMyArenaAvadarImage = Utils.castView(view, R.id.m7_my_arena_avadar_image, "field 'mMyArenaAvadarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_amount_textview, "field 'mMyArenaAmountTextView'");
    target.mMyArenaAmountTextView = Utils.castView(view, R.id.m7_my_arena_amount_textview, "field 'mMyArenaAmountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_amount_desc_image, "field 'mMyArenaAmountDescImage'");
    target.mMyArenaAmountDescImage = Utils.castView(view, R.id.m7_my_arena_amount_desc_image, "field 'mMyArenaAmountDescImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_invitation_layout, "field 'invitationLayout'");
    target.invitationLayout = Utils.castView(view, R.id.m7_my_arena_invitation_layout, "field 'invitationLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenger_layout, "field 'myChallengerLayout'");
    target.myChallengerLayout = Utils.castView(view, R.id.m7_my_challenger_layout, "field 'myChallengerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_user_layout, "field 'userLayout'");
    target.userLayout = Utils.castView(view, R.id.m7_my_arena_user_layout, "field 'userLayout'", LinearLayout.class);
    // The empty and content challenger layouts are both required, so the header layout must
    // contain both even when only one is shown.
    view = Utils.findRequiredView(source, R.id.challenger_empty_layout, "field 'emptyLayout'");
    target.emptyLayout = Utils.castView(view, R.id.challenger_empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.challenger_content_layout, "field 'challengerContentLayout'");
    target.challengerContentLayout = Utils.castView(view, R.id.challenger_content_layout, "field 'challengerContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_button, "field 'inviteButton'");
    target.inviteButton = Utils.castView(view, R.id.invite_button, "field 'inviteButton'", Button.class);
  }

  /**
   * Leaves the views themselves untouched and releases only the holder's references.
   */
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMyArenaAvadarImage = null;
    target.mMyArenaAmountTextView = null;
    target.mMyArenaAmountDescImage = null;
    target.invitationLayout = null;
    target.myChallengerLayout = null;
    target.userLayout = null;
    target.emptyLayout = null;
    target.challengerContentLayout = null;
    target.inviteButton = null;
  }
}
