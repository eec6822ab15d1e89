/*
 * Fills the three view fields of ScreenShotShareDialog from an inflated layout and clears them
 * again. The constructor looks up each id and checks its type, failing when a view is missing or
 * of the wrong class. unbind nulls the fields and drops the dialog reference, and may run only
 * once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ScreenShotShareDialog_ViewBinding implements Unbinder {
	private ScreenShotShareDialog target;

	@UiThread
	public ScreenShotShareDialog_ViewBinding(ScreenShotShareDialog target, View source) {
		this.target = target;

		target.share_screen_scrollview = Utils.findRequiredViewAsType(source, R.id.share_screen_scrollview, "field 'share_screen_scrollview'", ScrollView.class);
		target.share_screen_imageview = Utils.findRequiredViewAsType(source, R.id.share_screen_imageview, "field 'share_screen_imageview'", ImageView.class);
		target.share_screen_gridview = Utils.findRequiredViewAsType(source, R.id.share_screen_gridview, "field 'share_screen_gridview'", GridView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		ScreenShotShareDialog target = this.target;
		// The target is copied to a local first, so its fields can still be cleared after the
		// stored reference is nulled. A second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.share_screen_scrollview = null;
		target.share_screen_imageview = null;
		target.share_screen_gridview = null;
	}
}
