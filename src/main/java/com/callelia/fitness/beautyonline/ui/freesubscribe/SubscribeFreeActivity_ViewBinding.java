/*
 * Connects the activity's view fields and click handlers to the inflated layout, and disconnects
 * the fields again. The constructor looks up each view by id under the source view, casts it to
 * the field's type and stores it into the activity's package-level field. Eight of those views
 * also get a click listener that forwards to the matching activity method. unbind may succeed only
 * once: it clears the stored target and sets every bound field back to null.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * The type parameter lets the same binding fill these fields on SubscribeFreeActivity or any
 * subclass of it.
 */
public class SubscribeFreeActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeActivity> implements Unbinder {
  /**
   * Kept only so that unbind can reach the fields; null after unbind.
   */
  protected T target;

    public SubscribeFreeActivity_ViewBinding(final T target, View source) {
    this.target = target;
        // One local is reused for every lookup; the order of the lookups has no effect on the
        // result.
        View view;
        // The library's findRequiredView throws when no view with this id exists under source, and
        // the description names the field and method for that error. This Utils is the butterknife
        // helper, not the app's Utils used by the activity.
        view = Utils.findRequiredView(source, R.id.subscribe_free_height_layout, "field 'mHeightLayout' and method 'selectHeight'");
        // The cast throws ClassCastException if the layout's view with this id is not a
        // RelativeLayout.
        target.mHeightLayout = (RelativeLayout) view;
        // The anonymous listener captures the final target parameter rather than this.target, so
        // it still calls the activity after unbind clears the field.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view p0 is ignored, since selectHeight takes no argument.
                        target.selectHeight();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_target_layout, "field 'mTargetLayout' and method 'selectTarget'");
        target.mTargetLayout = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.selectTarget();
                    }

                }
        );
        // The QQ, phone and address layouts are only stored and get no listener.
        view = Utils.findRequiredView(source, R.id.subscribe_free_qq_layout, "field 'mQQLayout'");
        target.mQQLayout = (LinearLayout) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_submit_button, "field 'mSubmitButton' and method 'submit'");
        target.mSubmitButton = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.submit();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_gender_layout, "field 'mGenderLayout' and method 'selectGender'");
        target.mGenderLayout = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.selectGender();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_qq_edittext, "field 'mQQEditText'");
        target.mQQEditText = (EditText) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_address_layout, "field 'mAddressLayout'");
        target.mAddressLayout = (LinearLayout) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_age_layout, "field 'mAgeLayout' and method 'selectAge'");
        target.mAgeLayout = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.selectAge();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_age_textview, "field 'mAgeTextView'");
        target.mAgeTextView = (TextView) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_name_edittext, "field 'mNameEditText'");
        target.mNameEditText = (EditText) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_target_textview, "field 'mTargetTextView'");
        target.mTargetTextView = (TextView) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_phone_edittext, "field 'mPhoneEditText'");
        target.mPhoneEditText = (EditText) view;
        // The root layout is stored for the activity, and no handler is attached to it.
        view = Utils.findRequiredView(source, R.id.subscribe_free_root_layout, "field 'mRootLayout'");
        target.mRootLayout = (RelativeLayout) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_code_button, "field 'mCodeButton' and method 'getCode'");
        target.mCodeButton = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.getCode();
                    }

                }
        );
        // Although a TextView, the back view still takes a click listener that calls back, which
        // finishes the activity.
        view = Utils.findRequiredView(source, R.id.subscribe_free_back, "field 'mBackTextView' and method 'back'");
        target.mBackTextView = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.back();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_weight_textview, "field 'mWeightTextView'");
        target.mWeightTextView = (TextView) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_code_edittext, "field 'mCodeEditText'");
        target.mCodeEditText = (EditText) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_address_edittext, "field 'mAddressEditText'");
        target.mAddressEditText = (EditText) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_phone_layout, "field 'mPhoneLayout'");
        target.mPhoneLayout = (LinearLayout) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_weight_layout, "field 'mWeightLayout' and method 'selectWeight'");
        target.mWeightLayout = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.selectWeight();
                    }

                }
        );
        view = Utils.findRequiredView(source, R.id.subscribe_free_height_textview, "field 'mHeightTextView'");
        target.mHeightTextView = (TextView) view;
        view = Utils.findRequiredView(source, R.id.subscribe_free_gender_textview, "field 'mGenderTextView'");
        target.mGenderTextView = (TextView) view;
    }

    @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind fails at the check above.
    this.target = null;
        // Nulling every bound field drops the activity's references to the views; the click
        // listeners set in the constructor stay on the views.
        target.mHeightLayout = null;
        target.mTargetLayout = null;
        target.mQQLayout = null;
        target.mSubmitButton = null;
        target.mGenderLayout = null;
        target.mQQEditText = null;
        target.mAddressLayout = null;
        target.mAgeLayout = null;
        target.mAgeTextView = null;
        target.mNameEditText = null;
        target.mTargetTextView = null;
        target.mPhoneEditText = null;
        target.mRootLayout = null;
        target.mCodeButton = null;
        target.mBackTextView = null;
        target.mWeightTextView = null;
        target.mCodeEditText = null;
        target.mAddressEditText = null;
        target.mPhoneLayout = null;
        target.mWeightLayout = null;
        target.mHeightTextView = null;
        target.mGenderTextView = null;
    }
}
