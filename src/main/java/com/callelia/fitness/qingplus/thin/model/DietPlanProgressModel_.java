/*
 * Epoxy model for a diet plan progress card that extends DietPlanProgressModel with chainable
 * setters and getters for its inherited attributes, plus bind and unbind listener hooks. Each
 * setter calls onMutation() before writing, so the library can refuse a change once the model has
 * been added to a controller. addTo records the model's state, and the bind hooks compare the
 * current state against it through hashCode, which is why equals and hashCode cover every
 * attribute. reset clears all the attributes so the same instance can be set up again.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;

public class DietPlanProgressModel_ extends DietPlanProgressModel
    implements GeneratedModel<DietPlanProgressModel.DietPlanProgressHolder>, DietPlanProgressModelBuilder {
  /**
   * Called after each bind with the model, holder and position; only whether it is set, not which
   * listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base class has done its own unbind work; as with the bound
   * listener, only whether it is set affects equality.
   */
  private OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; the validation step after it then records the state
    // that handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanProgressModel.DietPlanProgressHolder object, final int position) {
    // Runs before bind and throws with this message if the model's hashCode no longer matches the
    // one recorded in addTo, so a setter called after adding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanProgressModel.DietPlanProgressHolder object,
      int position) {
    // The listener sees the holder after bind has filled it; the check that follows means a change
    // made during bind, including one made in this listener, is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DietPlanProgressModel_ onBind(
      OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> listener) {
    // Must come before the write so that a model already in a controller fails before its state
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanProgressModel.DietPlanProgressHolder object) {
    // The listener runs only after the base class has finished unbinding the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DietPlanProgressModel_ onUnbind(
      OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanProgressModel_ onClickListener(
      OnModelClickListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> onClickListener) {
    onMutation();
    // A null listener clears any click handler; a non-null one is wrapped so that on click the
    // wrapper finds the current model, holder and position before calling it.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }


  @Override
  public DietPlanProgressModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Stored as given, so the view gets exactly this listener and the clicked View is the only
    // argument it receives.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public DietPlanProgressModel_ context(Context context) {
    onMutation();
    // Kept as a model attribute, so it also takes part in equals, hashCode and toString.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public DietPlanProgressModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public DietPlanProgressModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public DietPlanProgressModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return this.desc;
  }

  @Override
  public DietPlanProgressModel_ descDrawable(Drawable descDrawable) {
    onMutation();
    this.descDrawable = descDrawable;
    return this;
  }

  public Drawable descDrawable() {
    return this.descDrawable;
  }

  @Override
  public DietPlanProgressModel_ progress(int progress) {
    onMutation();
    // Stored with no range check, and the value enters hashCode directly rather than through a
    // hash call.
    this.progress = progress;
    return this;
  }

  public int progress() {
    return this.progress;
  }

  @Override
  public DietPlanProgressModel_ tip(String tip) {
    onMutation();
    this.tip = tip;
    return this;
  }

  public String tip() {
    return this.tip;
  }

  @Override
  public DietPlanProgressModel_ num(String num) {
    onMutation();
    this.num = num;
    return this;
  }

  public String num() {
    return this.num;
  }

  @Override
  public DietPlanProgressModel_ onAddClickListener(
      OnModelClickListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> onAddClickListener) {
    onMutation();
    if (onAddClickListener == null) {
      this.onAddClickListener = null;
    } else {
      // Same null handling as onClickListener: null clears, and any other listener is wrapped so
      // it receives the model, holder and position on click.
      this.onAddClickListener = new WrappedEpoxyModelClickListener<>(onAddClickListener);
    }
    return this;
  }


  @Override
  public DietPlanProgressModel_ onAddClickListener(View.OnClickListener onAddClickListener) {
    onMutation();
    this.onAddClickListener = onAddClickListener;
    return this;
  }

  public View.OnClickListener onAddClickListener() {
    return this.onAddClickListener;
  }

  @Override
  public DietPlanProgressModel_ id(long id) {
    // Each id overload defers to the base class and only narrows the return type, so chained calls
    // keep the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietPlanProgressModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanProgressModel_ layout(int layoutRes) {
    // Replaces, for this instance only, the layout that getDefaultLayout would supply.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanProgressModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietPlanProgressModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanProgressModel_ show(boolean show) {
    // show(false) hides the model just as hide() does.
    super.show(show);
    return this;
  }

  @Override
  public DietPlanProgressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DietPlanProgressHolder createNewHolder() {
    // Called when the library needs a holder for a newly created view; each call returns a new
    // holder.
    return new DietPlanProgressHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called on this instance.
    return R.layout.model_diet_plan_progress;
  }

  @Override
  public DietPlanProgressModel_ reset() {
    // Every attribute goes back to null, or 0 for progress, before the base class resets its own
    // state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.context = null;
    this.bgUrl = null;
    this.name = null;
    this.desc = null;
    this.descDrawable = null;
    this.progress = 0;
    this.tip = null;
    this.num = null;
    this.onAddClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietPlanProgressModel_)) return false;
    // The base class compares its own state, such as the id, first; only then are this model's
    // attributes compared one by one.
    if (!super.equals(o)) return false;
    DietPlanProgressModel_ that = (DietPlanProgressModel_) o;
    // Comparing only null-ness means two models with different non-null bound listeners are still
    // equal, so replacing that listener alone does not make the diff treat the item as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // onClickListener, context and descDrawable are compared with their own equals, so two
    // separately created listeners count as different unless their class overrides equals.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
    if (descDrawable != null ? !descDrawable.equals(that.descDrawable) : that.descDrawable != null) return false;
    if (progress != that.progress) return false;
    if (tip != null ? !tip.equals(that.tip) : that.tip != null) return false;
    if (num != null ? !num.equals(that.num) : that.num != null) return false;
    if (onAddClickListener != null ? !onAddClickListener.equals(that.onAddClickListener) : that.onAddClickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the two listeners add only 1 or 0. Worked example: if two models differ only
    // in progress, 40 versus 41, the three later steps each multiply by 31, so their hashes differ
    // by 31^3 = 29791, with int wrap-around.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (descDrawable != null ? descDrawable.hashCode() : 0);
    result = 31 * result + progress;
    result = 31 * result + (tip != null ? tip.hashCode() : 0);
    result = 31 * result + (num != null ? num.hashCode() : 0);
    result = 31 * result + (onAddClickListener != null ? onAddClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out, and the base class's string is appended after
    // the closing brace.
    return "DietPlanProgressModel_{"
        + "onClickListener=" + onClickListener
        + ", context=" + context
        + ", bgUrl=" + bgUrl
        + ", name=" + name
        + ", desc=" + desc
        + ", descDrawable=" + descDrawable
        + ", progress=" + progress
        + ", tip=" + tip
        + ", num=" + num
        + ", onAddClickListener=" + onAddClickListener
        + "}"
        + super.toString();
  }
}
