/*
 * Binds the edit-profile screen in the constructor and undoes it in unbind. The form views go
 * straight into activity fields. The rows listed in CLICKS share one debouncing listener that
 * forwards to onClick. unbind clears the fields and also detaches those listeners, so the rows
 * stop calling the activity.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Binds the profile form of PersonalInformationEditActivity (ButterKnife 8.8.1 form, written by hand like the
 * checked-in binders): its eight fields, and the five rows whose taps go to the activity's onClick.
 */
public class PersonalInformationEditActivity_ViewBinding implements Unbinder {
  /**
   * Index order here matches clickViews slot by slot. A new tappable row only needs its id added
   * to this array.
   */
  private static final int[] CLICKS = {R.id.personal_data_profile_linearlayout, R.id.personal_data_sex_linearlayout,
      R.id.personal_data_birthday_linearlayout, R.id.personal_data_city_linearlayout, R.id.personal_data_height_linearlayout};

  private PersonalInformationEditActivity target;

  /**
   * Sized from CLICKS, so every bound row has a slot that unbind can later clear.
   */
  private final View[] clickViews = new View[CLICKS.length];

  public PersonalInformationEditActivity_ViewBinding(PersonalInformationEditActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationEditActivity_ViewBinding(final PersonalInformationEditActivity target, View source) {
    this.target = target;

    target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_nickname_edittext, "field 'mNickNameEditText'", EditText.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.personal_data_profile_image, "field 'mProfileImage'", ProfileImageView.class);
    target.mSexImageview = Utils.findRequiredViewAsType(source, R.id.personal_data_sex_imageview, "field 'mSexImageview'", ImageView.class);
    target.mBirthdayTextview = Utils.findRequiredViewAsType(source, R.id.personal_data_birthday_textview, "field 'mBirthdayTextview'", TextView.class);
    target.mCityTextview = Utils.findRequiredViewAsType(source, R.id.personal_data_city_textview, "field 'mCityTextview'", TextView.class);
    target.mHeightEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_height_textview, "field 'mHeightEditText'", TextView.class);
    target.mDeclarationEditText = Utils.findRequiredViewAsType(source, R.id.personal_data_declaration_edittext, "field 'mDeclarationEditText'", EditText.class);
    target.num_text = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'num_text'", TextView.class);
    // One listener instance serves all the rows. onClick tells them apart by the tapped view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    PersonalInformationEditActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEditText = null;
    target.mProfileImage = null;
    target.mSexImageview = null;
    target.mBirthdayTextview = null;
    target.mCityTextview = null;
    target.mHeightEditText = null;
    target.mDeclarationEditText = null;
    target.num_text = null;

    // Removing the listeners drops their reference to the activity, which each one holds through
    // the captured target.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
