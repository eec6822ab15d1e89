/*
 * ButterKnife binding for DownloadAlbumActivity. It finds the title, list, storage and empty-state
 * views and assigns them to the activity's fields, and it routes back-button clicks to the
 * activity's onClick. unbind sets those fields to null and detaches the listener, and it may run
 * only once.
 */
package com.callelia.fitness.business.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class DownloadAlbumActivity_ViewBinding implements Unbinder {
  private DownloadAlbumActivity target;

  private View titleLeftView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * binding is created.
   */
  public DownloadAlbumActivity_ViewBinding(DownloadAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadAlbumActivity_ViewBinding(final DownloadAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_center_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalSpaceText = Utils.findRequiredViewAsType(source, R.id.download_center_total_space_text, "field 'mTotalSpaceText'", TextView.class);
    target.mFreeSpaceText = Utils.findRequiredViewAsType(source, R.id.download_center_free_space_text, "field 'mFreeSpaceText'", TextView.class);
    target.mSpaceProgress = Utils.findRequiredViewAsType(source, R.id.download_center_space_progress, "field 'mSpaceProgress'", ProgressBar.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.download_center_error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The view is kept in titleLeftView so unbind can remove the listener, and the debouncing
    // listener drops rapid repeat clicks before they reach onClick.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mTotalSpaceText = null;
    target.mFreeSpaceText = null;
    target.mSpaceProgress = null;
    target.mEmptyLayout = null;

    // Clearing the listener drops its reference to the activity, which it holds through the final
    // target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
