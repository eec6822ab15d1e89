/*
 * Binds the number and name TextViews of a lesson gallery row into its ViewHolder and clears both
 * on unbind, which may run only once.
 */
package com.callelia.fitness.business.training;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LessonGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonGalleryAdapter.ViewHolder target;

  public LessonGalleryAdapter$ViewHolder_ViewBinding(LessonGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout and resolve to TextViews, or construction throws.
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonGalleryAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNumber = null;
    target.textName = null;
  }
}
