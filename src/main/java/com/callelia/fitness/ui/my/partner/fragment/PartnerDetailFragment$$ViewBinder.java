package com.callelia.fitness.ui.my.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment$$ViewBinder;

/**
 * Binds this fragment's views on top of the base list fragment's fields. All nine ids are required
 * in the inflated layout.
 */
public class PartnerDetailFragment$$ViewBinder<T extends PartnerDetailFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound first, then this fragment's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing, so a layout without it fails at bind time
    // rather than later through a null field.
    view = finder.findRequiredView(source, R.id.add_invitation_text, "field 'addInvitationText'");
    target.addInvitationText = finder.castView(view, R.id.add_invitation_text, "field 'addInvitationText'");
    view = finder.findRequiredView(source, R.id.find_partner_text, "field 'findPartnerText'");
    target.findPartnerText = finder.castView(view, R.id.find_partner_text, "field 'findPartnerText'");
    view = finder.findRequiredView(source, R.id.invitation_empty_layout, "field 'invitationEmptyLayout'");
    target.invitationEmptyLayout = finder.castView(view, R.id.invitation_empty_layout, "field 'invitationEmptyLayout'");
    view = finder.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
    target.usericonImg = finder.castView(view, R.id.usericon_img, "field 'usericonImg'");
    view = finder.findRequiredView(source, R.id.invitation_layout, "field 'invitationLayout'");
    target.invitationLayout = finder.castView(view, R.id.invitation_layout, "field 'invitationLayout'");
    view = finder.findRequiredView(source, R.id.list_root_layout, "field 'listRootLayout'");
    target.listRootLayout = finder.castView(view, R.id.list_root_layout, "field 'listRootLayout'");
    view = finder.findRequiredView(source, R.id.script_msg_btn, "field 'scriptMsgBtn'");
    target.scriptMsgBtn = finder.castView(view, R.id.script_msg_btn, "field 'scriptMsgBtn'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are cleared after the base unbind so the fragment keeps no references to a destroyed
    // view.
    target.addInvitationText = null;
    target.findPartnerText = null;
    target.invitationEmptyLayout = null;
    target.usericonImg = null;
    target.invitationLayout = null;
    target.listRootLayout = null;
    target.scriptMsgBtn = null;
    target.commentBtn = null;
    target.bottomLayout = null;
  }
}
