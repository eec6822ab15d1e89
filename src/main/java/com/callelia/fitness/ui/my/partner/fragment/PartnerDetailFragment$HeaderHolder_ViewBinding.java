/*
 * Connects HeaderHolder's fields to the partner detail header's views under source. These are the
 * left and right users' icons, names and weights, the partner A and B names and week totals, the
 * calorie total, the vs text and a LinearLayout container. The constructor does one required
 * lookup and one typed cast per field, and unbind reverses this by dropping the target and nulling
 * the same fifteen fields. The two methods must list the same fields, because a field left out of
 * unbind stays referenced after release.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the fifteen header views of HeaderHolder. It implements ViewBinder directly with no
 * superclass binder, so nothing from BaseRecyclerViewHolder is bound here.
 */
public class PartnerDetailFragment$HeaderHolder_ViewBinding<T extends PartnerDetailFragment.HeaderHolder> implements Unbinder {
  /**
   * The holder being bound; unbind uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Each id below is looked up within source and its descendants, so the header views must lie
   * inside source.
   */
  public PartnerDetailFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every id is required: view_partner_detail_header must contain all fifteen, or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.vs_text, "field 'vsText'");
    // castView throws IllegalStateException when the view found under an id is not the named
    // class, for example if vs_text were an ImageView in the layout.
    target.vsText = Utils.castView(view, R.id.vs_text, "field 'vsText'", TextView.class);
    // The next four pairs bind the left user's icon, name, current weight and target weight.
    view = Utils.findRequiredView(source, R.id.left_usericon_img, "field 'leftUsericonImg'");
    target.leftUsericonImg = Utils.castView(view, R.id.left_usericon_img, "field 'leftUsericonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_username_text, "field 'leftUsernameText'");
    target.leftUsernameText = Utils.castView(view, R.id.left_username_text, "field 'leftUsernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_currentweight_text, "field 'leftCurrentweightText'");
    target.leftCurrentweightText = Utils.castView(view, R.id.left_currentweight_text, "field 'leftCurrentweightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_targetweight_text, "field 'leftTargetweightText'");
    target.leftTargetweightText = Utils.castView(view, R.id.left_targetweight_text, "field 'leftTargetweightText'", TextView.class);
    // The right user's four views mirror the left side's, id for id.
    view = Utils.findRequiredView(source, R.id.right_usericon_img, "field 'rightUsericonImg'");
    target.rightUsericonImg = Utils.castView(view, R.id.right_usericon_img, "field 'rightUsericonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_username_text, "field 'rightUsernameText'");
    target.rightUsernameText = Utils.castView(view, R.id.right_username_text, "field 'rightUsernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_currentweight_text, "field 'rightCurrentweightText'");
    target.rightCurrentweightText = Utils.castView(view, R.id.right_currentweight_text, "field 'rightCurrentweightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_targetweight_text, "field 'rightTargetweightText'");
    target.rightTargetweightText = Utils.castView(view, R.id.right_targetweight_text, "field 'rightTargetweightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'");
    target.totalOnsumeCaloriesText = Utils.castView(view, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner_b_name_text, "field 'partnerBNameText'");
    target.partnerBNameText = Utils.castView(view, R.id.partner_b_name_text, "field 'partnerBNameText'", TextView.class);
    // Partner B's name is bound before partner A's here. The order has no effect, since each field
    // takes its own id.
    view = Utils.findRequiredView(source, R.id.partner_a_name_text, "field 'partnerANameText'");
    target.partnerANameText = Utils.castView(view, R.id.partner_a_name_text, "field 'partnerANameText'", TextView.class);
    // This is the chart container; createConsumeForm clears it and refills it with seven columns.
    view = Utils.findRequiredView(source, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'");
    target.partnerRelationCurveDateLayout = Utils.castView(view, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'", LinearLayout.class);
    // Partner A's and partner B's week totals each have their own id, so the order of these two
    // lookups does not decide which text gets which total.
    view = Utils.findRequiredView(source, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'");
    target.partnerAWeekConsumeText = Utils.castView(view, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'");
    target.partnerBWeekConsumeText = Utils.castView(view, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'", TextView.class);
  }

  @Override public void unbind() {
    // target is copied to a local first because this.target is cleared before the fields are.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields means a second unbind throws even though the fields
    // are already null.
    this.target = null;
    // Clearing every field drops the holder's references to the header views, so calling
    // initPartnerInfo after this would hit null fields.
    target.vsText = null;
    // The fields are independent of each other, so the order of these assignments has no effect.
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
