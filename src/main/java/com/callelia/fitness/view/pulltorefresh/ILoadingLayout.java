/*
 * Declares setters for a loading layout's text and image: the last-updated label, the pull,
 * release and refreshing labels, the loading drawable and the text typeface.
 */
package com.callelia.fitness.view.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	
	void setLastUpdatedLabel(CharSequence label);

	void setLoadingDrawable(Drawable drawable);

	void setPullLabel(CharSequence pullLabel);

	void setReleaseLabel(CharSequence releaseLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);
	
	void setTextTypeface(Typeface tf);
	
}
