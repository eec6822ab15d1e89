/*
 * Finds the six views of a diet note card by id inside a given root view and stores them on the
 * holder's fields. unbind clears those fields again.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeDietNoteModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeDietNoteModel.ModelHolder target;

  public ServeDietNoteModel$ModelHolder_ViewBinding(ServeDietNoteModel.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a changed layout fails at bind time and not later
    // with a null field.
    target.serve_diet_note_layout = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_layout, "field 'serve_diet_note_layout'", RelativeLayout.class);
    target.serve_diet_note_title_tv = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_title_tv, "field 'serve_diet_note_title_tv'", TextView.class);
    target.serve_diet_note_more_tv = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_more_tv, "field 'serve_diet_note_more_tv'", TextView.class);
    target.serve_diet_note_content_tv = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_content_tv, "field 'serve_diet_note_content_tv'", TextView.class);
    target.serve_diet_note_username_tv = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_username_tv, "field 'serve_diet_note_username_tv'", TextView.class);
    target.serve_diet_note_pic_iv = Utils.findRequiredViewAsType(source, R.id.serve_diet_note_pic_iv, "field 'serve_diet_note_pic_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServeDietNoteModel.ModelHolder target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while the nulling runs.
    this.target = null;

    target.serve_diet_note_layout = null;
    target.serve_diet_note_title_tv = null;
    target.serve_diet_note_more_tv = null;
    target.serve_diet_note_content_tv = null;
    target.serve_diet_note_username_tv = null;
    target.serve_diet_note_pic_iv = null;
  }
}
