/*
 * Connects each view field of PropertyHeadModel.ViewHolder to its view in an inflated layout by
 * resource id, and later disconnects them. The constructor fills all nine fields at once, and
 * unbind clears the same nine. After unbind the holder's fields are null.
 */
package com.callelia.fitness.business.property.models;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PropertyHeadModel$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the holder; it is set to null once the bindings are cleared.
     */
    private PropertyHeadModel.ViewHolder target;

    public PropertyHeadModel$ViewHolder_ViewBinding(PropertyHeadModel.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or if the view is of another type;
        // the quoted field name is used in that error message.
        target.totalText = Utils.findRequiredViewAsType(source, R.id.cash_back_total_text, "field 'totalText'", TextView.class);
        target.depositNumText = Utils.findRequiredViewAsType(source, R.id.deposit_num_text, "field 'depositNumText'", TextView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_view_pager_layout, "field 'bannerContainer'", RelativeLayout.class);
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
        target.bannerIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.cash_back_question_text, "field 'questionText'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.cash_back_detail_text, "field 'detailText'", TextView.class);
        target.projectItemsHintText = Utils.findRequiredViewAsType(source, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'", LinearLayout.class);
        target.prizeText = Utils.findRequiredViewAsType(source, R.id.prize_text, "field 'prizeText'", TextView.class);
    }

    @Override
    public void unbind() {
        PropertyHeadModel.ViewHolder target = this.target;
        // A second call to unbind finds target null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer points
        // at the holder afterwards.
        this.target = null;

        target.totalText = null;
        target.depositNumText = null;
        target.bannerContainer = null;
        target.bannerViewPager = null;
        target.bannerIndicatorContainer = null;
        target.questionText = null;
        target.detailText = null;
        target.projectItemsHintText = null;
        target.prizeText = null;
    }
}
