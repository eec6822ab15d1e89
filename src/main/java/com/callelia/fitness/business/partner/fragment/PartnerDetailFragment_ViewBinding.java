/*
 * Connects six views in a PartnerDetailFragment layout to that fragment's fields, and clears them
 * again, on top of the base list fragment's binding. The constructor lets the superclass bind its
 * views first and then looks up each ID under source. unbind works in the reverse order: it nulls
 * this level's fields and then hands off to the superclass. unbind can succeed only once per
 * instance.
 */
package com.callelia.fitness.business.partner.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class PartnerDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PartnerDetailFragment target;

  public PartnerDetailFragment_ViewBinding(PartnerDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing under source or the view is of another class; the
    // quoted string names the field in that error.
    target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    target.invitationLayout = Utils.findRequiredViewAsType(source, R.id.invitation_layout, "field 'invitationLayout'", RelativeLayout.class);
    target.listRootLayout = Utils.findRequiredViewAsType(source, R.id.list_root_layout, "field 'listRootLayout'", RelativeLayout.class);
    target.scriptMsgBtn = Utils.findRequiredViewAsType(source, R.id.script_msg_btn, "field 'scriptMsgBtn'", Button.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usericonImg = null;
    target.invitationLayout = null;
    target.listRootLayout = null;
    target.scriptMsgBtn = null;
    target.commentBtn = null;
    target.bottomLayout = null;

    // The superclass runs last here but first in the constructor, so teardown mirrors setup.
    super.unbind();
  }
}
