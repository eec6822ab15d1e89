/*
 * Title row in the user story list whose bind attaches a click listener to the holder's layout.
 * The holder's single field is filled by ServeUserStoryTitleModel$ModelHolder_ViewBinding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;

public abstract class ServeUserStoryTitleModel extends EpoxyModelWithHolder<ServeUserStoryTitleModel.ModelHolder> {
  @Override
  public void bind(ModelHolder holder) {
    // Each bind sets a new listener, which replaces any left from an earlier bind of the same
    // holder.
    super.bind(holder);
    // Tapping the title opens the three-day online screen.
    holder.model_serve_three_layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // ActivityUtils starts the screen without extras, so this model needs no Context.
        ActivityUtils.startActivity(ThreeDayOnLineActivity.class);
      }
    });
  }

  static class ModelHolder extends BaseEpoxyHolder {
    RelativeLayout model_serve_three_layout;
  }
}
