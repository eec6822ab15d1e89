/*
 * Connects PlazaFeedRecommendView's two view fields to children found by resource id and clears
 * them again on unbind(). findRequiredViewAsType throws if an id is absent or the view is not of
 * the expected type.
 */
package com.callelia.fitness.business.community.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlazaFeedRecommendView_ViewBinding implements Unbinder {

    private PlazaFeedRecommendView target;

    /**
     * Uses the view itself as the root to search for children.
     */
    public PlazaFeedRecommendView_ViewBinding(PlazaFeedRecommendView target) {
        this(target, target);
    }

    public PlazaFeedRecommendView_ViewBinding(PlazaFeedRecommendView target, View source) {
        this.target = target;

        target.recommendCoverImg = Utils.findRequiredViewAsType(source, R.id.recommend_cover_img, "field 'recommendCoverImg'", ImageView.class);
        target.recommendTitleText = Utils.findRequiredViewAsType(source, R.id.recommend_title_text, "field 'recommendTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
        PlazaFeedRecommendView target = this.target;
        // Each binding can be unbound only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendCoverImg = null;
        target.recommendTitleText = null;
    }
}
