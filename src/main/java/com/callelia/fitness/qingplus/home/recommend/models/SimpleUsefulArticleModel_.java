/*
 * Adds chainable setters, bind and unbind listener hooks, and value-based equality to
 * SimpleUsefulArticleModel so an EpoxyController can build, diff and bind it. Each setter and
 * listener registration calls validateMutability first, so they belong before the model is added
 * to a controller. addTo passes the model to addWithDebugValidation, and handlePreBind and
 * handlePostBind later check that its state has not changed since. Those checks, and the
 * controller's decision whether a rebuilt model is unchanged, rest on equals and hashCode covering
 * every field that affects display.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.home.recommend.dto.SimpleUsefulArticleDto;

public class SimpleUsefulArticleModel_ extends SimpleUsefulArticleModel
    implements GeneratedModel<SimpleUsefulArticleModel.ViewHolder> {
  /**
   * Optional hook run after each bind. Equality counts only whether it is set, not which listener
   * it holds.
   */
  private OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the checked state is the model as added. Changing modelFrom or
    // the dto afterwards fails the pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SimpleUsefulArticleModel.ViewHolder object, final int position) {
    // Catches edits made between addTo and this bind, before any view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleUsefulArticleModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes the model's
      // fields also fails that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SimpleUsefulArticleModel_ onBind(
      OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimpleUsefulArticleModel.ViewHolder object) {
    // Superclass unbind work runs first, and only then is the listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SimpleUsefulArticleModel_ onUnbind(
      OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns this so calls can chain. Like every setter here, it is rejected once the model is
   * frozen in a controller.
   */
  public SimpleUsefulArticleModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  public SimpleUsefulArticleModel_ simpleUsefulArticleDto(
      SimpleUsefulArticleDto simpleUsefulArticleDto) {
    validateMutability();
    this.simpleUsefulArticleDto = simpleUsefulArticleDto;
    return this;
  }

  public SimpleUsefulArticleDto simpleUsefulArticleDto() {
    return simpleUsefulArticleDto;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ reset() {
    // Clears both listeners and both fields to their defaults before super.reset, so a reused
    // model keeps no bind hooks or article data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    simpleUsefulArticleDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleUsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleUsefulArticleModel_ that = (SimpleUsefulArticleModel_) o;
    // Listeners are compared by presence only. Two models that both have a bound listener are
    // equal even if the listeners differ, so swapping a lambda alone does not count as a change
    // when the controller diffs.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (modelFrom != that.modelFrom) return false;
    // Null-safe comparison that defers to SimpleUsefulArticleDto.equals. Two null dtos count as
    // equal.
    if (simpleUsefulArticleDto != null ? !simpleUsefulArticleDto.equals(that.simpleUsefulArticleDto) : that.simpleUsefulArticleDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super hash h, only the bound listener set, modelFrom 3 and a null dto, the
    // result is ((31h + 1) * 31 + 0) * 31 + 3, then times 31 plus 0. Int overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (simpleUsefulArticleDto != null ? simpleUsefulArticleDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. The superclass string follows the closing brace.
    return "SimpleUsefulArticleModel_{"
        + "modelFrom=" + modelFrom
        + ", simpleUsefulArticleDto=" + simpleUsefulArticleDto
        + "}"
        + super.toString();
  }
}
