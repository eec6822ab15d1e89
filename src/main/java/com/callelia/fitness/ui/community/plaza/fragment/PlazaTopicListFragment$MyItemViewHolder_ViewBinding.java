/*
 * Binds a topic list item holder: the image, name text, joined text and content layout are found
 * under the item root and stored on the holder, and unbind nulls all four.
 */
package com.callelia.fitness.ui.community.plaza.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlazaTopicListFragment$MyItemViewHolder_ViewBinding<T extends PlazaTopicListFragment.MyItemViewHolder> implements Unbinder {
  protected T target;

    public PlazaTopicListFragment$MyItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Every lookup is required, so an item layout without one of these ids, or with a
        // different view type there, makes the constructor throw an IllegalStateException naming
        // the field.
        view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.joined_text, "field 'joinedText'");
        target.joinedText = Utils.castView(view, R.id.joined_text, "field 'joinedText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // Unbind can run once; a second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.imageView = null;
        target.nameText = null;
        target.joinedText = null;
        target.contentLayout = null;
    }
}
