/*
 * Concrete Epoxy model for a health management row. It stores the bind and unbind listeners,
 * offers a chainable setter and a getter for each attribute of the base class, and fills in
 * Epoxy's hooks for holder creation, default layout, equality and hashing. Each setter calls
 * onMutation first, so Epoxy can reject changes made after the model was added to a controller.
 * Equality and hashCode compare name and pic by value but context and the listeners only by
 * null-ness, and the bind hooks use that hash to check that nothing changed between adding and
 * binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify!
 */
public class HealthManageItemModel_ extends HealthManageItemModel implements GeneratedModel<HealthManageItemModel.ModelHolder>, HealthManageItemModelBuilder {
  private OnModelBoundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthManageItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the add-time record that the validateStateHasNotChangedSinceAdded calls in the bind
    // hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HealthManageItemModel.ModelHolder object, final int position) {
    // Fails before bind if any hashed state changed after addTo. For context and the listeners
    // only a switch between null and non-null counts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthManageItemModel.ModelHolder object, int position) {
    // The bound listener runs after bind, and the check afterwards also catches a listener or bind
    // that changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthManageItemModel_ onBind(OnModelBoundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> listener) {
    // Must come before the assignment so a change to a model already added to a controller is
    // refused rather than applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthManageItemModel.ModelHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder after the model has
    // released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthManageItemModel_ onUnbind(OnModelUnboundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthManageItemModel_ context(Context context) {
    // Swapping one non-null Context for another leaves equals and hashCode unchanged, because only
    // null-ness is compared.
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthManageItemModel_ name(String name) {
    // Name is compared by value, so setting an equal string again does not count as a change.
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public HealthManageItemModel_ pic(String pic) {
    onMutation();
    this.pic = pic;
    return this;
  }

  public String pic() {
    return this.pic;
  }

  @Override
  public HealthManageItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * Each id, layout and span override calls the base method and only narrows the return type, so a
   * chain keeps access to this class's attribute setters.
   */
  @Override
  public HealthManageItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HealthManageItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthManageItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthManageItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HealthManageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthManageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthManageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthManageItemModel.ModelHolder createNewHolder() {
    // Epoxy calls this for each new view; the holder's bindView then finds the picture and name
    // views.
    return new ModelHolder();
  }

  @Override
  public HealthManageItemModel_ reset() {
    // Clears both listeners and every attribute before the base reset, so a reused model starts
    // from null values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.name = null;
    this.pic = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthManageItemModel_)) return false;
    // The base comparison covers EpoxyModel's own state before this class's attributes are
    // checked.
    if (!super.equals(o)) return false;
    HealthManageItemModel_ that = (HealthManageItemModel_) o;
    // Listeners and context are compared only by null-ness, matching their one-bit contribution to
    // hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // Null-safe value comparison: two null names are equal, and a null and a non-null name are
    // not.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field. A non-null context adds 1 at its step, which
    // is then multiplied by 31 three more times, so the hash differs by 29791 from an otherwise
    // equal model without a context.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out, and the base model's string is appended after
    // the closing brace.
    return "HealthManageItemModel_{"
        + "context=" + context
        + ", name=" + name
        + ", pic=" + pic
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Same layout as the class annotation; a call to layout(int) replaces it for this model.
    return R.layout.model_health_manage_item;
  }
}
