package com.callelia.fitness.qingplus.common.download;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binder for one album row, called once per created view holder. All seven views must exist in the
 * row layout.
 */
public class DownloadAlbumActivity$AlbumItemViewHolder$$ViewBinder<T extends DownloadAlbumActivity.AlbumItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the field name in the message. Renaming a field or id must keep
    // this binder in step with the layout.
    view = finder.findRequiredView(source, R.id.download_album_item_rootlayout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.download_album_item_rootlayout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.download_album_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.download_album_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.download_album_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.download_album_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.download_album_mum_text, "field 'mNumText'");
    target.mNumText = finder.castView(view, R.id.download_album_mum_text, "field 'mNumText'");
    view = finder.findRequiredView(source, R.id.download_album_slash_text, "field 'mSlashText'");
    target.mSlashText = finder.castView(view, R.id.download_album_slash_text, "field 'mSlashText'");
    view = finder.findRequiredView(source, R.id.download_album_space_text, "field 'mSpaceText'");
    target.mSpaceText = finder.castView(view, R.id.download_album_space_text, "field 'mSpaceText'");
    view = finder.findRequiredView(source, R.id.download_album_info_text, "field 'mInfoText'");
    target.mInfoText = finder.castView(view, R.id.download_album_info_text, "field 'mInfoText'");
  }

  /**
   * Nulls every reference so the holder no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.mRootLayout = null;
    target.mImage = null;
    target.mTitleText = null;
    target.mNumText = null;
    target.mSlashText = null;
    target.mSpaceText = null;
    target.mInfoText = null;
  }
}
