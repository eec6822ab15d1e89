/*
 * Binds the title bar, the PullToZoomRecyclerViewEx list and the description button of a
 * StageSportListActivity to its fields, and nulls them in unbind. Each lookup searches the source
 * view by id, so the activity's content must already be in place when the constructor runs. A
 * missing or wrongly typed view throws IllegalStateException at once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;

public class StageSportListActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.StageSportListActivity> implements Unbinder {
  /**
   * Holds the bound activity; it becomes null after unbind.
   */
  protected T target;

	public StageSportListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    // titleBgView is kept as a plain View, so no cast is needed.
    target.titleBgView = view;
    view = Utils.findRequiredView(source, R.id.stage_sport_list_recyclerview, "field 'recyclerView'");
    // The list is cast to the custom PullToZoomRecyclerViewEx, so the layout must use that class
    // for stage_sport_list_recyclerview.
    target.recyclerView = Utils.castView(view, R.id.stage_sport_list_recyclerview, "field 'recyclerView'", PullToZoomRecyclerViewEx.class);
    view = Utils.findRequiredView(source, R.id.desc_button, "field 'descButton'");
    target.descButton = Utils.castView(view, R.id.desc_button, "field 'descButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleBgView = null;
    target.recyclerView = null;
    target.descButton = null;
  }
}
