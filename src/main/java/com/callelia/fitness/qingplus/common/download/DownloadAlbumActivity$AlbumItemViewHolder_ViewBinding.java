/*
 * Binds one row of the album download list by finding its root layout, cover image and five text
 * views in the row's view and storing each in the holder's fields. No click listener is set here.
 * unbind clears all seven fields once.
 */
package com.callelia.fitness.qingplus.common.download;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding<T extends DownloadAlbumActivity.AlbumItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the row's inflated view, and every id is looked up inside it. castView then checks
   * each found view against the field's type and throws IllegalStateException naming the field on
   * a mismatch, so a RelativeLayout field needs a RelativeLayout or subclass at that id.
   */
  public DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The lookups run in order, so a missing id throws after the earlier fields are already set
    // and leaves the later ones null.
    view = Utils.findRequiredView(source, R.id.download_album_item_rootlayout, "field 'mRootLayout'");
    target.mRootLayout = Utils.castView(view, R.id.download_album_item_rootlayout, "field 'mRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.download_album_image, "field 'mImage'");
    target.mImage = Utils.castView(view, R.id.download_album_image, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_album_title_text, "field 'mTitleText'");
    target.mTitleText = Utils.castView(view, R.id.download_album_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_album_mum_text, "field 'mNumText'");
    target.mNumText = Utils.castView(view, R.id.download_album_mum_text, "field 'mNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_album_slash_text, "field 'mSlashText'");
    target.mSlashText = Utils.castView(view, R.id.download_album_slash_text, "field 'mSlashText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_album_space_text, "field 'mSpaceText'");
    target.mSpaceText = Utils.castView(view, R.id.download_album_space_text, "field 'mSpaceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_album_info_text, "field 'mInfoText'");
    target.mInfoText = Utils.castView(view, R.id.download_album_info_text, "field 'mInfoText'", TextView.class);
  }

  /**
   * After this runs, all seven view fields of the holder are null, so any code that reads them
   * must run only while the holder is bound.
   */
  @Override public void unbind() {
    T target = this.target;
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
