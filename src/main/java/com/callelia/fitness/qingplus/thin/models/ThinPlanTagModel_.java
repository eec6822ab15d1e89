/*
 * Wraps ThinPlanTagModel for use in an Epoxy controller, adding chained setters and getters for
 * title, viewName, expandDto and type, plus optional bound and unbound listeners. Every setter
 * checks validateMutability, so state can only change before the model is added. addTo then
 * registers the model with debug validation, and the pre- and post-bind hooks recheck that nothing
 * changed before or during bind. equals, hashCode and toString cover all four attributes, and
 * reset returns them and the listeners to defaults.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.PrizeChallengeExpandDto;

public class ThinPlanTagModel_ extends ThinPlanTagModel
    implements GeneratedModel<ThinPlanTagModel.ViewHolder> {
  /**
   * Called from handlePostBind after bind; equals and hashCode only track whether it is set.
   */
  private OnModelBoundListener<ThinPlanTagModel_, ThinPlanTagModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind once ThinPlanTagModel has cleared its click listeners.
   */
  private OnModelUnboundListener<ThinPlanTagModel_, ThinPlanTagModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is added after the base addTo, and the checks in handlePreBind and
    // handlePostBind compare against the state recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final ThinPlanTagModel.ViewHolder object, final int position) {
    // A setter called between addTo and bind is caught here, reported with this message and the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinPlanTagModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees the holder after ThinPlanTagModel.bind has set the texts, the visibility
      // and the click wiring.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener as well, so a listener that changes an attribute is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinPlanTagModel_ onBind(
      OnModelBoundListener<ThinPlanTagModel_, ThinPlanTagModel.ViewHolder> listener) {
    // Throws once the model has been added, like every other setter here.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinPlanTagModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinPlanTagModel_ onUnbind(
      OnModelUnboundListener<ThinPlanTagModel_, ThinPlanTagModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ThinPlanTagModel_ title(String title) {
    validateMutability();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  public ThinPlanTagModel_ viewName(String viewName) {
    validateMutability();
    this.viewName = viewName;
    return this;
  }

  public String viewName() {
    return this.viewName;
  }

  /**
   * The same expandDto decides whether the recharge link shows and supplies the URLs opened on
   * tap, so it must be set before the model is added.
   */
  public ThinPlanTagModel_ expandDto(PrizeChallengeExpandDto expandDto) {
    validateMutability();
    this.expandDto = expandDto;
    return this;
  }

  public PrizeChallengeExpandDto expandDto() {
    return this.expandDto;
  }

  /**
   * type decides whether the add icon shows and which screen each click opens in ThinPlanTagModel;
   * it returns to 0 after reset.
   */
  public ThinPlanTagModel_ type(int type) {
    validateMutability();
    this.type = type;
    return this;
  }

  public int type() {
    return this.type;
  }

  @Override
  public ThinPlanTagModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinPlanTagModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinPlanTagModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinPlanTagModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinPlanTagModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinPlanTagModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinPlanTagModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinPlanTagModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinPlanTagModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinPlanTagModel_ reset() {
    // Both listeners are dropped along with the attributes, and the base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    viewName = null;
    expandDto = null;
    type = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinPlanTagModel_)) return false;
    if (!super.equals(o)) return false;
    ThinPlanTagModel_ that = (ThinPlanTagModel_) o;
    // Listener identity is ignored; only whether each listener is set affects equality.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The strings and expandDto use their own equals, with two nulls counted as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (viewName != null ? !viewName.equals(that.viewName) : that.viewName != null) return false;
    if (expandDto != null ? !expandDto.equals(that.expandDto) : that.expandDto != null) return false;
    if (type != that.type) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (viewName != null ? viewName.hashCode() : 0);
    result = 31 * result + (expandDto != null ? expandDto.hashCode() : 0);
    // type is the last term, so changing it alone shifts the result by exactly the difference; for
    // example, 18 to 20 adds 2.
    result = 31 * result + type;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted, and the base model's text follows the closing brace.
    return "ThinPlanTagModel_{" +
        "title=" + title +
        ", viewName=" + viewName +
        ", expandDto=" + expandDto +
        ", type=" + type +
        "}" + super.toString();
  }
}
