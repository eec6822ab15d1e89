/*
 * Binds the download-album screen: a title text, a RecyclerView, the total and free space texts, a
 * space ProgressBar and an EmptyLayout are found in the activity's view and stored in its fields.
 * The title bar's left view sends its clicks to the activity's onClick. unbind clears the six
 * stored fields and throws if it is called a second time.
 */
package com.callelia.fitness.qingplus.common.download;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class DownloadAlbumActivity_ViewBinding<T extends DownloadAlbumActivity> implements Unbinder {
  protected T target;

  public DownloadAlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The download-task screen's binding uses the same title_page_name and title_left ids, so both
    // screens expect the same title-bar views in their layouts.
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'mTitleText'");
    target.mTitleText = Utils.castView(view, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_center_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.download_center_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.download_center_total_space_text, "field 'mTotalSpaceText'");
    target.mTotalSpaceText = Utils.castView(view, R.id.download_center_total_space_text, "field 'mTotalSpaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_center_free_space_text, "field 'mFreeSpaceText'");
    target.mFreeSpaceText = Utils.castView(view, R.id.download_center_free_space_text, "field 'mFreeSpaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_center_space_progress, "field 'mSpaceProgress'");
    target.mSpaceProgress = Utils.castView(view, R.id.download_center_space_progress, "field 'mSpaceProgress'", ProgressBar.class);
    // castView only accepts the custom EmptyLayout class or a subclass at this id. Any other view
    // type makes binding throw.
    view = Utils.findRequiredView(source, R.id.download_center_error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.download_center_error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // title_left is bound only for its click and has no field, so unbind has nothing of it to
    // clear.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six stored fields are nulled here. A second call throws because target is already
   * null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mTotalSpaceText = null;
    target.mFreeSpaceText = null;
    target.mSpaceProgress = null;
    target.mEmptyLayout = null;
  }
}
