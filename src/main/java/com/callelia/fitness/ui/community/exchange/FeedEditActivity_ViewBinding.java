/*
 * Looks up eleven views by id under the given root and stores each in a field of the edit
 * activity, then sets those same fields back to null on unbind. The lookups run in order inside
 * the constructor, and the first id that is missing or has the wrong type throws. When that
 * happens, the fields before it stay assigned and those after it are left untouched. The binding
 * holds the activity in target between the two calls, and unbind may run only once.
 */
package com.callelia.fitness.ui.community.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedEditActivity_ViewBinding<T extends FeedEditActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;


    /**
     * All eleven assignments happen before the constructor returns. source must be a root whose
     * subtree contains every id below.
     */
    public FeedEditActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view has
        // another type. Either way binding stops, and the message names the field.
        view = (View) Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = (TextView) Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = (TextView) Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
        target.titleEdit = (EditText) Utils.castView(view, R.id.title_edit, "field 'titleEdit'", EditText.class);
        view = (View) Utils.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = (EditText) Utils.castView(view, R.id.content_edit, "field 'contentEdit'", EditText.class);
        // lable_btn, locate_btn and lock_btn are checked against LinearLayout, so each must be
        // that class or a subclass of it, or castView throws.
        view = (View) Utils.findRequiredView(source, R.id.lable_btn, "field 'lableBtn'");
        target.lableBtn = (LinearLayout) Utils.castView(view, R.id.lable_btn, "field 'lableBtn'", LinearLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.locate_btn, "field 'locateBtn'");
        target.locateBtn = (LinearLayout) Utils.castView(view, R.id.locate_btn, "field 'locateBtn'", LinearLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.lock_btn, "field 'lockBtn'");
        target.lockBtn = (LinearLayout) Utils.castView(view, R.id.lock_btn, "field 'lockBtn'", LinearLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.lock_imageview, "field 'lockImageView'");
        target.lockImageView = (ImageView) Utils.castView(view, R.id.lock_imageview, "field 'lockImageView'", ImageView.class);
        view = (View) Utils.findRequiredView(source, R.id.lock_textview, "field 'lockTextView'");
        target.lockTextView = (TextView) Utils.castView(view, R.id.lock_textview, "field 'lockTextView'", TextView.class);
        // The checked cast is against the support-library RecyclerView imported above, so the view
        // under photo_recycler_view must be that class or a subclass of it.
        view = (View) Utils.findRequiredView(source, R.id.photo_recycler_view, "field 'photoRecyclerView'");
        target.photoRecyclerView = (RecyclerView) Utils.castView(view, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        view = (View) Utils.findRequiredView(source, R.id.address_text, "field 'addressText'");
        target.addressText = (TextView) Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    }

    /**
     * Clears every bound field so the activity no longer holds its views once unbound.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The local keeps the activity reachable for the
    // field writes below.
    this.target = null;
        target.titleLeft = null;
        target.titleRight = null;
        target.titleEdit = null;
        target.contentEdit = null;
        target.lableBtn = null;
        target.locateBtn = null;
        target.lockBtn = null;
        target.lockImageView = null;
        target.lockTextView = null;
        target.photoRecyclerView = null;
        target.addressText = null;
    }

}
