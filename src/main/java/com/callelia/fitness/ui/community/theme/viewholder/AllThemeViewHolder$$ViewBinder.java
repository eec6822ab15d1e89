package com.callelia.fitness.ui.community.theme.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class AllThemeViewHolder$$ViewBinder<T extends AllThemeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of these ids fails at bind time with the field
   * name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.subscribe_img, "field 'subscribeImg'");
    target.subscribeImg = finder.castView(view, R.id.subscribe_img, "field 'subscribeImg'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
  }

  /**
   * After unbind these fields are null, so the holder must not touch its views past this point.
   */
  @Override public void unbind(T target) {
    target.viewImg = null;
    target.nameText = null;
    target.subscribeImg = null;
    target.hintText = null;
  }
}
