/*
 * Adds chainable setters, bind and unbind callbacks, value equality and reset to PersonalPicModel,
 * writing its height, url and notifyListener fields directly. Every setter calls onMutation before
 * writing and returns this, so Epoxy's debug validation can refuse changes after the model is
 * added to a controller. addTo records the model's hash; handlePreBind and handlePostBind recheck
 * it, so any field change between adding and binding, or during binding, is reported. reset
 * returns every field to its default for reuse.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public class PersonalPicModel_ extends PersonalPicModel implements GeneratedModel<ImageView>, PersonalPicModelBuilder {
  /**
   * Invoked from handlePostBind; like the unbound listener, it takes part in equals and hashCode
   * only by being null or not.
   */
  private OnModelBoundListener<PersonalPicModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PersonalPicModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageView object, int position) {
    // Throws with this message when the hash differs from the one recorded by
    // addWithDebugValidation, meaning height, url, notifyListener or listener presence changed
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(ImageView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the second hash check, so a bound listener that changes the model is reported.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PersonalPicModel_ onBind(
      OnModelBoundListener<PersonalPicModel_, ImageView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ImageView object) {
    // The base unbind runs first; the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PersonalPicModel_ onUnbind(
      OnModelUnboundListener<PersonalPicModel_, ImageView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PersonalPicModel_ height(int height) {
    // onMutation precedes the write so a rejected change leaves height untouched.
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  @Override
  public PersonalPicModel_ url(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  public String url() {
    return url;
  }

  @Override
  public PersonalPicModel_ notifyListener(AdapterNotifyListener notifyListener) {
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  public AdapterNotifyListener notifyListener() {
    return notifyListener;
  }

  @Override
  public PersonalPicModel_ id(long id) {
    // The identity and display overloads only forward to EpoxyModel and return this typed as
    // PersonalPicModel_, keeping height, url and notifyListener reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public PersonalPicModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PersonalPicModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PersonalPicModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PersonalPicModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PersonalPicModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PersonalPicModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PersonalPicModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PersonalPicModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PersonalPicModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PersonalPicModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PersonalPicModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Resets fields to Java defaults, height 0 and null url and listener, so a reused model binds
    // like a fresh one.
    height = 0;
    url = null;
    notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PersonalPicModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PersonalPicModel_ that = (PersonalPicModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // height is compared by value, url and notifyListener through their own equals, so a model
    // with a different listener object counts as changed, unlike the bind callbacks above.
    if (height != that.height) {
      return false;
    }
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // For example, with result r a height of 200 contributes 31*r + 200, then the url and listener
    // hashes are folded in the same way.
    result = 31 * result + height;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // notifyListener is printed but the bind callbacks are not, and the base description follows.
    return "PersonalPicModel_{" +
        "height=" + height +
        ", url=" + url +
        ", notifyListener=" + notifyListener +
        "}" + super.toString();
  }
}
