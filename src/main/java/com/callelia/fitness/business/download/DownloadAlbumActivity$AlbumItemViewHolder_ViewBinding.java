/*
 * ButterKnife binding for one row of the download-album list. The constructor looks up seven views
 * in the inflated row and assigns them to the view holder's fields, and unbind clears those
 * fields; unbind may run only once.
 */
package com.callelia.fitness.business.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as cleared.
   */
  private DownloadAlbumActivity.AlbumItemViewHolder target;

  /**
   * Called from ButterKnife.bind in the view holder's constructor. Each lookup throws if the
   * layout lacks that id or the view has another type, so the row layout must contain all seven
   * views.
   */
  public DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding(DownloadAlbumActivity.AlbumItemViewHolder target,
      View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.download_album_item_rootlayout, "field 'mRootLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.download_album_image, "field 'mImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.download_album_title_text, "field 'mTitleText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.download_album_mum_text, "field 'mNumText'", TextView.class);
    target.mSlashText = Utils.findRequiredViewAsType(source, R.id.download_album_slash_text, "field 'mSlashText'", TextView.class);
    target.mSpaceText = Utils.findRequiredViewAsType(source, R.id.download_album_space_text, "field 'mSpaceText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.download_album_info_text, "field 'mInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadAlbumActivity.AlbumItemViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mImage = null;
    target.mTitleText = null;
    target.mNumText = null;
    target.mSlashText = null;
    target.mSpaceText = null;
    target.mInfoText = null;
  }
}
