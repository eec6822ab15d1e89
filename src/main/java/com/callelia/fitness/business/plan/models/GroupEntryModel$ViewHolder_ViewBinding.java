/*
 * Connects a GroupEntryModel.ViewHolder to the views of an inflated card. The constructor looks up
 * each view by id and stores it in the holder's fields, and unbind releases them again. The
 * holder's bindData reads these fields, so it can only run after the constructor and before
 * unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.RoundedImageView;

public class GroupEntryModel$ViewHolder_ViewBinding implements Unbinder {
  private GroupEntryModel.ViewHolder target;

  public GroupEntryModel$ViewHolder_ViewBinding(GroupEntryModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // and the quoted field name is put into that error message.
    target.avatarLevel1 = Utils.findRequiredViewAsType(source, R.id.avatar_level1, "field 'avatarLevel1'", RoundedImageView.class);
    target.avatarLevel2 = Utils.findRequiredViewAsType(source, R.id.avatar_level2, "field 'avatarLevel2'", RoundedImageView.class);
    target.avatarLevel3 = Utils.findRequiredViewAsType(source, R.id.avatar_level3, "field 'avatarLevel3'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'subTitleTv'", TextView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'joinBtn'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GroupEntryModel.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarLevel1 = null;
    target.avatarLevel2 = null;
    target.avatarLevel3 = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.joinBtn = null;
    target.btnClose = null;
  }
}
