package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds each header holder field to its view by id; every one of these views is required.
 */
public class M7MyArenaFragment$MyArenaHeaderHolder$$ViewBinder<T extends M7MyArenaFragment.MyArenaHeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, if the layout has no view with that id; castView
   * fails if the view is not of the field's type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m7_my_arena_avadar_image, "field 'mMyArenaAvadarImage'");
    target.mMyArenaAvadarImage = finder.castView(view, R.id.m7_my_arena_avadar_image, "field 'mMyArenaAvadarImage'");
    view = finder.findRequiredView(source, R.id.m7_my_arena_amount_textview, "field 'mMyArenaAmountTextView'");
    target.mMyArenaAmountTextView = finder.castView(view, R.id.m7_my_arena_amount_textview, "field 'mMyArenaAmountTextView'");
    view = finder.findRequiredView(source, R.id.m7_my_arena_amount_desc_image, "field 'mMyArenaAmountDescImage'");
    target.mMyArenaAmountDescImage = finder.castView(view, R.id.m7_my_arena_amount_desc_image, "field 'mMyArenaAmountDescImage'");
    view = finder.findRequiredView(source, R.id.m7_my_arena_invitation_layout, "field 'invitationLayout'");
    target.invitationLayout = finder.castView(view, R.id.m7_my_arena_invitation_layout, "field 'invitationLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenger_layout, "field 'myChallengerLayout'");
    target.myChallengerLayout = finder.castView(view, R.id.m7_my_challenger_layout, "field 'myChallengerLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_arena_user_layout, "field 'userLayout'");
    target.userLayout = finder.castView(view, R.id.m7_my_arena_user_layout, "field 'userLayout'");
    view = finder.findRequiredView(source, R.id.challenger_empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.challenger_empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.challenger_content_layout, "field 'challengerContentLayout'");
    target.challengerContentLayout = finder.castView(view, R.id.challenger_content_layout, "field 'challengerContentLayout'");
    view = finder.findRequiredView(source, R.id.invite_button, "field 'inviteButton'");
    target.inviteButton = finder.castView(view, R.id.invite_button, "field 'inviteButton'");
  }

  /**
   * Nulls every field set in bind() so the holder does not keep its views; any field added to
   * bind() must be cleared here as well.
   */
  public void unbind(T target) {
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
