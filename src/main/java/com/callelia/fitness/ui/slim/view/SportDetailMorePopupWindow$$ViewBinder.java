package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportDetailMorePopupWindow$$ViewBinder<T extends SportDetailMorePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent. So every id bound here must exist in
    // sport_detail_popup_window_layout.
    view = finder.findRequiredView(source, R.id.sport_detail_more_cancle_text, "field 'cancleText'");
    target.cancleText = finder.castView(view, R.id.sport_detail_more_cancle_text, "field 'cancleText'");
    view = finder.findRequiredView(source, R.id.sport_detail_more_download_video_text, "field 'downloadText'");
    target.downloadText = finder.castView(view, R.id.sport_detail_more_download_video_text, "field 'downloadText'");
    view = finder.findRequiredView(source, R.id.sport_detail_more_download_repeat_text, "field 'downloadRepeatText'");
    target.downloadRepeatText = finder.castView(view, R.id.sport_detail_more_download_repeat_text, "field 'downloadRepeatText'");
    view = finder.findRequiredView(source, R.id.sport_detail_more_exit_training_text, "field 'exitText'");
    target.exitText = finder.castView(view, R.id.sport_detail_more_exit_training_text, "field 'exitText'");
    view = finder.findRequiredView(source, R.id.sport_detail_more_top_layout, "field 'clickDismissLayout'");
    // The field is a plain View, so no cast is needed.
    target.clickDismissLayout = view;
    view = finder.findRequiredView(source, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
  }

  /**
   * Sets every bound field back to null. ButterKnife.unbind in close() leads here.
   */
  @Override public void unbind(T target) {
    target.cancleText = null;
    target.downloadText = null;
    target.downloadRepeatText = null;
    target.exitText = null;
    target.clickDismissLayout = null;
    target.contentLayout = null;
  }
}
