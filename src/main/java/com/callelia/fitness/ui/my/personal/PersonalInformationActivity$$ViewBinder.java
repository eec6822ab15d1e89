package com.callelia.fitness.ui.my.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found first and then cast into its field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = (TextView) finder.castView(view, R.id.sex_text, "field 'sexText'");
    view = (View) finder.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = (TextView) finder.castView(view, R.id.height_text, "field 'heightText'");
    view = (View) finder.findRequiredView(source, R.id.target_weight_text, "field 'targetWeightText'");
    target.targetWeightText = (TextView) finder.castView(view, R.id.target_weight_text, "field 'targetWeightText'");
    view = (View) finder.findRequiredView(source, R.id.plan_info_layout, "field 'planInfoLayout'");
    target.planInfoLayout = (RelativeLayout) finder.castView(view, R.id.plan_info_layout, "field 'planInfoLayout'");
    // The back control is declared and cast as a TextView despite its name, so the layout must
    // hold a TextView for this id.
    view = (View) finder.findRequiredView(source, R.id.personal_data_back_imagebutton, "field 'mBackImageButton'");
    target.mBackImageButton = (TextView) finder.castView(view, R.id.personal_data_back_imagebutton, "field 'mBackImageButton'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_save_textview, "field 'mSaveTextView'");
    target.mSaveTextView = (TextView) finder.castView(view, R.id.personal_data_save_textview, "field 'mSaveTextView'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_nickname_linearlayout, "field 'mNickNameLinearLayout'");
    target.mNickNameLinearLayout = (LinearLayout) finder.castView(view, R.id.personal_data_nickname_linearlayout, "field 'mNickNameLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_nickname_textview, "field 'mNickNameTextView'");
    target.mNickNameTextView = (TextView) finder.castView(view, R.id.personal_data_nickname_textview, "field 'mNickNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_declaration_linearlayout, "field 'mDeclarationLinearLayout'");
    target.mDeclarationLinearLayout = (LinearLayout) finder.castView(view, R.id.personal_data_declaration_linearlayout, "field 'mDeclarationLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_declaration_textview, "field 'mDeclarationTextView'");
    target.mDeclarationTextView = (TextView) finder.castView(view, R.id.personal_data_declaration_textview, "field 'mDeclarationTextView'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_age_linearlayout, "field 'mAgeLinearLayout'");
    target.mAgeLinearLayout = (LinearLayout) finder.castView(view, R.id.personal_data_age_linearlayout, "field 'mAgeLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_age_textview, "field 'mBirthdayTextView'");
    target.mBirthdayTextView = (TextView) finder.castView(view, R.id.personal_data_age_textview, "field 'mBirthdayTextView'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_city_linearlayout, "field 'mCityLinearLayout'");
    target.mCityLinearLayout = (LinearLayout) finder.castView(view, R.id.personal_data_city_linearlayout, "field 'mCityLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.personal_data_city_textview, "field 'mCityTextView'");
    target.mCityTextView = (TextView) finder.castView(view, R.id.personal_data_city_textview, "field 'mCityTextView'");
  }

  /**
   * Every bound field is set to null. After unbind, any later callback that reads these fields
   * will get null.
   */
  @Override public void unbind(T target) {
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
