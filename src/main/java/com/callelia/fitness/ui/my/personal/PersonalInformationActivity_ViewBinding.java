/*
 * Wires a personal information screen to its fourteen views: text for sex, height and target
 * weight, a plan section, back and save controls, and container-and-value pairs for nickname,
 * declaration, age and city. The constructor fills the activity's fields by id, and unbind nulls
 * them all. This binder attaches no click listener to any of them.
 */
package com.callelia.fitness.ui.my.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it is the binder's only link to the
   * activity.
   */
  protected T target;

  /**
   * Lookups run in order and the first missing or mistyped view throws, so every field after it
   * stays unset and the activity is left partly bound.
   */
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for every lookup. Each view is found first and then cast into its field.
    View view;
    view = Utils.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = Utils.castView(view, R.id.sex_text, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = Utils.castView(view, R.id.height_text, "field 'heightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_weight_text, "field 'targetWeightText'");
    target.targetWeightText = Utils.castView(view, R.id.target_weight_text, "field 'targetWeightText'", TextView.class);
    // The plan section must be a RelativeLayout or a subclass of it at this id, not merely any
    // ViewGroup, or the cast fails.
    view = Utils.findRequiredView(source, R.id.plan_info_layout, "field 'planInfoLayout'");
    target.planInfoLayout = Utils.castView(view, R.id.plan_info_layout, "field 'planInfoLayout'", RelativeLayout.class);
    // The back control is declared and cast as a TextView despite its name, so the layout must
    // hold a TextView for this id.
    view = Utils.findRequiredView(source, R.id.personal_data_back_imagebutton, "field 'mBackImageButton'");
    target.mBackImageButton = Utils.castView(view, R.id.personal_data_back_imagebutton, "field 'mBackImageButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_save_textview, "field 'mSaveTextView'");
    target.mSaveTextView = Utils.castView(view, R.id.personal_data_save_textview, "field 'mSaveTextView'", TextView.class);
    // Each profile row is bound twice: the LinearLayout container and the TextView showing its
    // value are kept as separate fields.
    view = Utils.findRequiredView(source, R.id.personal_data_nickname_linearlayout, "field 'mNickNameLinearLayout'");
    target.mNickNameLinearLayout = Utils.castView(view, R.id.personal_data_nickname_linearlayout, "field 'mNickNameLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_data_nickname_textview, "field 'mNickNameTextView'");
    target.mNickNameTextView = Utils.castView(view, R.id.personal_data_nickname_textview, "field 'mNickNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_declaration_linearlayout, "field 'mDeclarationLinearLayout'");
    target.mDeclarationLinearLayout = Utils.castView(view, R.id.personal_data_declaration_linearlayout, "field 'mDeclarationLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_data_declaration_textview, "field 'mDeclarationTextView'");
    target.mDeclarationTextView = Utils.castView(view, R.id.personal_data_declaration_textview, "field 'mDeclarationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_age_linearlayout, "field 'mAgeLinearLayout'");
    target.mAgeLinearLayout = Utils.castView(view, R.id.personal_data_age_linearlayout, "field 'mAgeLinearLayout'", LinearLayout.class);
    // The age row's value view is stored in mBirthdayTextView, so code that updates the age text
    // must use that field.
    view = Utils.findRequiredView(source, R.id.personal_data_age_textview, "field 'mBirthdayTextView'");
    target.mBirthdayTextView = Utils.castView(view, R.id.personal_data_age_textview, "field 'mBirthdayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_city_linearlayout, "field 'mCityLinearLayout'");
    target.mCityLinearLayout = Utils.castView(view, R.id.personal_data_city_linearlayout, "field 'mCityLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_data_city_textview, "field 'mCityTextView'");
    target.mCityTextView = Utils.castView(view, R.id.personal_data_city_textview, "field 'mCityTextView'", TextView.class);
  }

  /**
   * Every bound field is set to null. After unbind, any later callback that reads these fields
   * will get null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above and
    // throws rather than running twice.
    this.target = null;
    // The nulling order does not matter, but each field set in the constructor needs a line here;
    // a field left out keeps its view referenced from the activity.
    target.sexText = null;
    target.heightText = null;
    target.targetWeightText = null;
    target.planInfoLayout = null;
    target.mBackImageButton = null;
    target.mSaveTextView = null;
    target.mNickNameLinearLayout = null;
    target.mNickNameTextView = null;
    target.mDeclarationLinearLayout = null;
    target.mDeclarationTextView = null;
    target.mAgeLinearLayout = null;
    target.mBirthdayTextView = null;
    target.mCityLinearLayout = null;
    target.mCityTextView = null;
  }
}
