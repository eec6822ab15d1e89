/*
 * Binds the fifteen view fields of PartnerDetailFragment.HeaderHolder to views inside a header
 * layout, and clears them again. The constructor looks up each id within the given source view
 * with ButterKnife's findRequiredViewAsType. That call fails with an error naming the field if the
 * view is missing or has another type. unbind nulls the same fields and the stored target, and it
 * may be called only once.
 */
package com.callelia.fitness.business.partner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerDetailFragment$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind; null afterwards marks the binding as
     * cleared.
     */
    private PartnerDetailFragment.HeaderHolder target;

    /**
     * Source must contain every listed id with the listed view class; the first missing or
     * mismatched one stops construction, so the holder is never left half bound by this
     * constructor.
     */
    public PartnerDetailFragment$HeaderHolder_ViewBinding(PartnerDetailFragment.HeaderHolder target, View source) {
        this.target = target;

        target.vsText = Utils.findRequiredViewAsType(source, R.id.vs_text, "field 'vsText'", TextView.class);
        target.leftUsericonImg = Utils.findRequiredViewAsType(source, R.id.left_usericon_img, "field 'leftUsericonImg'", ImageView.class);
        target.leftUsernameText = Utils.findRequiredViewAsType(source, R.id.left_username_text, "field 'leftUsernameText'", TextView.class);
        target.leftCurrentweightText = Utils.findRequiredViewAsType(source, R.id.left_currentweight_text, "field 'leftCurrentweightText'", TextView.class);
        target.leftTargetweightText = Utils.findRequiredViewAsType(source, R.id.left_targetweight_text, "field 'leftTargetweightText'", TextView.class);
        target.rightUsericonImg = Utils.findRequiredViewAsType(source, R.id.right_usericon_img, "field 'rightUsericonImg'", ImageView.class);
        target.rightUsernameText = Utils.findRequiredViewAsType(source, R.id.right_username_text, "field 'rightUsernameText'", TextView.class);
        target.rightCurrentweightText = Utils.findRequiredViewAsType(source, R.id.right_currentweight_text, "field 'rightCurrentweightText'", TextView.class);
        target.rightTargetweightText = Utils.findRequiredViewAsType(source, R.id.right_targetweight_text, "field 'rightTargetweightText'", TextView.class);
        target.totalOnsumeCaloriesText = Utils.findRequiredViewAsType(source, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'", TextView.class);
        target.partnerBNameText = Utils.findRequiredViewAsType(source, R.id.partner_b_name_text, "field 'partnerBNameText'", TextView.class);
        target.partnerANameText = Utils.findRequiredViewAsType(source, R.id.partner_a_name_text, "field 'partnerANameText'", TextView.class);
        // The only LinearLayout among the bindings; HeaderHolder.createConsumeForm clears it and
        // adds the seven day columns into it.
        target.partnerRelationCurveDateLayout = Utils.findRequiredViewAsType(source, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'", LinearLayout.class);
        target.partnerAWeekConsumeText = Utils.findRequiredViewAsType(source, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'", TextView.class);
        target.partnerBWeekConsumeText = Utils.findRequiredViewAsType(source, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerDetailFragment.HeaderHolder target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so this binding no longer
        // keeps the holder.
        this.target = null;

        // Nulling every bound field lets the views be released even if the holder lives on; any
        // later use of these fields in the holder sees null.
        target.vsText = null;
        target.leftUsericonImg = null;
        target.leftUsernameText = null;
        target.leftCurrentweightText = null;
        target.leftTargetweightText = null;
        target.rightUsericonImg = null;
        target.rightUsernameText = null;
        target.rightCurrentweightText = null;
        target.rightTargetweightText = null;
        target.totalOnsumeCaloriesText = null;
        target.partnerBNameText = null;
        target.partnerANameText = null;
        target.partnerRelationCurveDateLayout = null;
        target.partnerAWeekConsumeText = null;
        target.partnerBWeekConsumeText = null;
    }
}
