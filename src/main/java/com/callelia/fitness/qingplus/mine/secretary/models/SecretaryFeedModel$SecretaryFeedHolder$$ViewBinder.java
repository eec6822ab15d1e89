package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Copies each view of the holder's layout into its field by id, and clears the fields again on
 * unbind.
 */
public class SecretaryFeedModel$SecretaryFeedHolder$$ViewBinder<T extends SecretaryFeedModel.SecretaryFeedHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and castView fails
    // when the view is not of the field's type. The quoted field name goes into that error.
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'");
    target.secretary_feed_time_text = (TextView) finder.castView(view, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'");
    target.secretary_feed_root_layout = (LinearLayout) finder.castView(view, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'");
    target.secretary_feed_bg_layout = (RelativeLayout) finder.castView(view, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'");
    target.secretary_feed_bg_image = (ImageView) finder.castView(view, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'");
    target.secretary_feed_type_image = (ImageView) finder.castView(view, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'");
    target.secretary_feed_type_text = (TextView) finder.castView(view, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'");
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'");
    target.secretary_feed_title_text = (TextView) finder.castView(view, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'");
    // secretary_feed_read_text is looked up as required like the others, so the layout must still
    // contain this id.
    view = (View) finder.findRequiredView(source, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'");
    target.secretary_feed_read_text = (TextView) finder.castView(view, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the old views, so the holder no longer keeps
    // them alive.
    target.secretary_feed_time_text = null;
    target.secretary_feed_root_layout = null;
    target.secretary_feed_bg_layout = null;
    target.secretary_feed_bg_image = null;
    target.secretary_feed_type_image = null;
    target.secretary_feed_type_text = null;
    target.secretary_feed_title_text = null;
    target.secretary_feed_read_text = null;
  }
}
