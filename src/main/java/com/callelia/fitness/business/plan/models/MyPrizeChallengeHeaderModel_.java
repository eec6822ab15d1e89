/*
 * Extends the header model with chainable setters for its context, its three click listeners and
 * its five text values, plus optional hooks that run after the model is bound to or unbound from
 * its view. Each setter calls onMutation before writing a value, so Epoxy can catch a change made
 * after the model was added to a controller. addTo records the model's state, and handlePreBind
 * and handlePostBind check against that record around each bind. equals and hashCode cover every
 * attribute, so Epoxy's diffing redraws the header when any of them changes, but the bound and
 * unbound hooks count only as present or absent.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class MyPrizeChallengeHeaderModel_ extends MyPrizeChallengeHeaderModel
    implements GeneratedModel<MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder>,
    MyPrizeChallengeHeaderModelBuilder {
  /**
   * Hook run by handlePostBind after each bind; equals and hashCode look only at whether it is
   * null.
   */
  private OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Hook run by unbind after the base unbind; like the bound hook, it counts only by presence in
   * equality.
   */
  private OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onBind(
      OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUnbind(
      OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserMoneyClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onUserMoneyClickListener = null;
    } else {
      this.onUserMoneyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserMoneyClickListener(
      android.view.View.OnClickListener onUserMoneyClickListener) {
    onMutation();
    this.onUserMoneyClickListener = onUserMoneyClickListener;
    return this;
  }

  public android.view.View.OnClickListener onUserMoneyClickListener() {
    return this.onUserMoneyClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAwardsClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onUserAwardsClickListener = null;
    } else {
      this.onUserAwardsClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAwardsClickListener(
      android.view.View.OnClickListener onUserAwardsClickListener) {
    onMutation();
    this.onUserAwardsClickListener = onUserAwardsClickListener;
    return this;
  }

  public android.view.View.OnClickListener onUserAwardsClickListener() {
    return this.onUserAwardsClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAvatarClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onUserAvatarClickListener = null;
    } else {
      this.onUserAvatarClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ onUserAvatarClickListener(
      android.view.View.OnClickListener onUserAvatarClickListener) {
    onMutation();
    this.onUserAvatarClickListener = onUserAvatarClickListener;
    return this;
  }

  public android.view.View.OnClickListener onUserAvatarClickListener() {
    return this.onUserAvatarClickListener;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ redpackage(String redpackage) {
    onMutation();
    this.redpackage = redpackage;
    return this;
  }

  public String redpackage() {
    return this.redpackage;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ cashPledge(String cashPledge) {
    onMutation();
    this.cashPledge = cashPledge;
    return this;
  }

  public String cashPledge() {
    return this.cashPledge;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ totalMoney(String totalMoney) {
    onMutation();
    this.totalMoney = totalMoney;
    return this;
  }

  public String totalMoney() {
    return this.totalMoney;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ awardUser(String awardUser) {
    onMutation();
    this.awardUser = awardUser;
    return this;
  }

  public String awardUser() {
    return this.awardUser;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ awardUserPic(String awardUserPic) {
    onMutation();
    this.awardUserPic = awardUserPic;
    return this;
  }

  public String awardUserPic() {
    return this.awardUserPic;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyPrizeChallengeHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyPrizeChallengeHeaderHolder createNewHolder() {
    return new MyPrizeChallengeHeaderHolder();
  }

  @Override
  public MyPrizeChallengeHeaderModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onUserMoneyClickListener = null;
    this.onUserAwardsClickListener = null;
    this.onUserAvatarClickListener = null;
    this.redpackage = null;
    this.cashPledge = null;
    this.totalMoney = null;
    this.awardUser = null;
    this.awardUserPic = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPrizeChallengeHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    MyPrizeChallengeHeaderModel_ that = (MyPrizeChallengeHeaderModel_) o;
    // The hooks are compared only by whether each is null, so swapping one hook instance for
    // another does not mark the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The context and the click listeners use their own equals, so setting a new listener object
    // makes the model differ.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onUserMoneyClickListener != null ? !onUserMoneyClickListener.equals(that.onUserMoneyClickListener) : that.onUserMoneyClickListener != null) {
      return false;
    }
    if (onUserAwardsClickListener != null ? !onUserAwardsClickListener.equals(that.onUserAwardsClickListener) : that.onUserAwardsClickListener != null) {
      return false;
    }
    if (onUserAvatarClickListener != null ? !onUserAvatarClickListener.equals(that.onUserAvatarClickListener) : that.onUserAvatarClickListener != null) {
      return false;
    }
    if (redpackage != null ? !redpackage.equals(that.redpackage) : that.redpackage != null) {
      return false;
    }
    if (cashPledge != null ? !cashPledge.equals(that.cashPledge) : that.cashPledge != null) {
      return false;
    }
    if (totalMoney != null ? !totalMoney.equals(that.totalMoney) : that.totalMoney != null) {
      return false;
    }
    if (awardUser != null ? !awardUser.equals(that.awardUser) : that.awardUser != null) {
      return false;
    }
    if (awardUserPic != null ? !awardUserPic.equals(that.awardUserPic) : that.awardUserPic != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onUserMoneyClickListener != null ? onUserMoneyClickListener.hashCode() : 0);
    result = 31 * result + (onUserAwardsClickListener != null ? onUserAwardsClickListener.hashCode() : 0);
    result = 31 * result + (onUserAvatarClickListener != null ? onUserAvatarClickListener.hashCode() : 0);
    result = 31 * result + (redpackage != null ? redpackage.hashCode() : 0);
    result = 31 * result + (cashPledge != null ? cashPledge.hashCode() : 0);
    result = 31 * result + (totalMoney != null ? totalMoney.hashCode() : 0);
    result = 31 * result + (awardUser != null ? awardUser.hashCode() : 0);
    result = 31 * result + (awardUserPic != null ? awardUserPic.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyPrizeChallengeHeaderModel_{" +
        "context=" + context +
        ", onUserMoneyClickListener=" + onUserMoneyClickListener +
        ", onUserAwardsClickListener=" + onUserAwardsClickListener +
        ", onUserAvatarClickListener=" + onUserAvatarClickListener +
        ", redpackage=" + redpackage +
        ", cashPledge=" + cashPledge +
        ", totalMoney=" + totalMoney +
        ", awardUser=" + awardUser +
        ", awardUserPic=" + awardUserPic +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return com.callelia.fitness.R.layout.model_my_challenge_header;
  }
}
