/*
 * Binds nine views of a partner detail screen to fields of a PartnerDetailFragment, after the base
 * list fragment has bound its own views. The constructor runs the base binding first, then
 * resolves and type-checks each view from the source tree. unbind lets the base release its
 * bindings first, then nulls these nine fields.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment$$ViewBinder;

/**
 * The generic bound lets the same binder fill a PartnerDetailFragment or any subclass, while the
 * base binder gets the same target type.
 */
public class PartnerDetailFragment_ViewBinding<T extends PartnerDetailFragment> extends BaseListFragment_ViewBinding<T> {
  public PartnerDetailFragment_ViewBinding(final T target, View source) {
    // The base lookups run first, so an id missing for the base list views fails before any of
    // this fragment's fields are touched.
    super(target, source);

    View view;
    // The single local view is reused for every lookup; findRequiredView throws
    // IllegalStateException quoting the description string when the id is absent from source, so
    // the layout must contain all nine ids.
    view = Utils.findRequiredView(source, R.id.add_invitation_text, "field 'addInvitationText'");
    // castView throws IllegalStateException with the same description if the found view is not a
    // TextView, so a widget-type change in the layout must be matched here.
    target.addInvitationText = Utils.castView(view, R.id.add_invitation_text, "field 'addInvitationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_partner_text, "field 'findPartnerText'");
    target.findPartnerText = Utils.castView(view, R.id.find_partner_text, "field 'findPartnerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invitation_empty_layout, "field 'invitationEmptyLayout'");
    target.invitationEmptyLayout = Utils.castView(view, R.id.invitation_empty_layout, "field 'invitationEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
    target.usericonImg = Utils.castView(view, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invitation_layout, "field 'invitationLayout'");
    target.invitationLayout = Utils.castView(view, R.id.invitation_layout, "field 'invitationLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.list_root_layout, "field 'listRootLayout'");
    target.listRootLayout = Utils.castView(view, R.id.list_root_layout, "field 'listRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.script_msg_btn, "field 'scriptMsgBtn'");
    target.scriptMsgBtn = Utils.castView(view, R.id.script_msg_btn, "field 'scriptMsgBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind(), so the nine fields below can still be
    // cleared whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling each field lets the fragment drop its old view tree once that tree is gone.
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
