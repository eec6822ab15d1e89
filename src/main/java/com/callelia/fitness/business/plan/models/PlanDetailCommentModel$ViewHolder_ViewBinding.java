/*
 * Binds the two extra views of PlanDetailCommentModel.ViewHolder on top of the comment-row views
 * that CommentModel$ViewHolder_ViewBinding binds from the same source view. unbind releases them
 * in the reverse order.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.models.CommentModel$ViewHolder_ViewBinding;

public class PlanDetailCommentModel$ViewHolder_ViewBinding extends CommentModel$ViewHolder_ViewBinding {
  private PlanDetailCommentModel.ViewHolder target;

  public PlanDetailCommentModel$ViewHolder_ViewBinding(PlanDetailCommentModel.ViewHolder target, View source) {
    // The parent constructor binds the inherited fields before this class binds its two own
    // fields.
    super(target, source);

    this.target = target;

    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.text_view_all, "field 'textViewAll'", TextView.class);
    // findRequiredViewAsType fails if either id is missing or has the wrong view type, so the
    // layout must provide both.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlanDetailCommentModel.ViewHolder target = this.target;
    // A second unbind throws. target is nulled at once so this guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAll = null;
    target.layoutContent = null;

    // The parent's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
