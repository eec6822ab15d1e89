/*
 * Binds six views of SiriPlanChooseActivity by id and clears them in unbind, attaching no
 * listeners. The title bar views come from generic title ids, and the list from recycler_view.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SiriPlanChooseActivity_ViewBinding<T extends com.callelia.fitness.qingplus.thin.SiriPlanChooseActivity> implements Unbinder {
  protected T target;

  public SiriPlanChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The recycler_view id fills a field named talkRecyclerView, and title_page_name fills
    // pageTitle. Error text names the field, not the id.
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'talkRecyclerView'");
    target.talkRecyclerView = Utils.castView(view, R.id.recycler_view, "field 'talkRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choice_container, "field 'choiceContainer'");
    target.choiceContainer = Utils.castView(view, R.id.choice_container, "field 'choiceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'pageTitle'");
    target.pageTitle = Utils.castView(view, R.id.title_page_name, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right_text, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    // titleLeft and titleRight are cast to TextView, so replacing either with an ImageView in the
    // layout fails here.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind() {
    // The local copy allows clearing after this.target is set to null. A repeated unbind hits the
    // null check and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLayout = null;
    target.talkRecyclerView = null;
    target.choiceContainer = null;
    target.pageTitle = null;
    target.titleRight = null;
    target.titleLeft = null;
  }
}
