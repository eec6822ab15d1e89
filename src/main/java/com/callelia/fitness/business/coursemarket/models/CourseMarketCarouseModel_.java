/*
 * Extends CourseMarketCarouseModel with chained setters and plain getters for each attribute, and
 * hooks the model into Epoxy's add, bind and unbind steps. Every attribute setter calls onMutation
 * before it writes the superclass field, so Epoxy can reject a change made after the model was
 * added to a controller. addTo registers the model and then starts debug validation, and
 * handlePreBind and handlePostBind then check that the state did not change before or during
 * binding. equals and hashCode compare the two listeners only by whether they are set, and every
 * other attribute by value, and Epoxy's diffing uses both methods.
 */
package com.callelia.fitness.business.coursemarket.models;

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

public class CourseMarketCarouseModel_ extends CourseMarketCarouseModel
		implements GeneratedModel<CourseMarketCarouseModel.CourseMarketItemHolder>, CourseMarketCarouseModelBuilder {
	/**
	 * Called from handlePostBind after each bind; null means no callback, and equals and hashCode
	 * only look at whether it is set.
	 */
	private OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketItemHolder> onModelBoundListener_epoxyGeneratedModel;

	/**
	 * Called from unbind after the superclass has unbound the holder; null means no callback.
	 */
	private OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketItemHolder> onModelUnboundListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after super.addTo, so validation starts from the state the model had when it was
		// added.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final CourseMarketItemHolder dataBindingHolder, final int position) {
		// Throws if any attribute changed between addTo and this bind; the position is used in the
		// message.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(final CourseMarketItemHolder object, int position) {
		// The listener runs before the check below, so a listener that changes this model's
		// attributes during bind is caught by that check.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public CourseMarketCarouseModel_ onBind(OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketItemHolder> listener) {
		// onMutation runs before the field is written, so a model that is already added fails
		// before any state changes.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(CourseMarketItemHolder object) {
		// The superclass releases the holder first, and only then is the unbind listener told
		// about it.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	@Override
	public CourseMarketCarouseModel_ onUnbind(OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketItemHolder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ context(Context context) {
		onMutation();
		super.context = context;
		return this;
	}

	public Context context() {
		return super.context;
	}

	@Override
	public CourseMarketCarouseModel_ onClickListener(OnModelClickListener<CourseMarketCarouseModel_, CourseMarketItemHolder> listener) {
		onMutation();
		// Null clears the click listener. Otherwise the model-aware listener is wrapped so it can
		// be stored in the same View.OnClickListener field as the plain overload.
		if (listener == null) {
			super.onClickListener = null;
		} else {
			super.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
		}
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ onClickListener(android.view.View.OnClickListener onClickListener) {
		onMutation();
		// Shares the field with the other overload, so whichever overload is called last wins.
		super.onClickListener = onClickListener;
		return this;
	}

	public View.OnClickListener onClickListener() {
		return super.onClickListener;
	}

	@Override
	public CourseMarketCarouseModel_ pic(String pic) {
		onMutation();
		super.pic = pic;
		return this;
	}

	public String pic() {
		return super.pic;
	}

	@Override
	public CourseMarketCarouseModel_ title(String title) {
		onMutation();
		super.title = title;
		return this;
	}

	public String title() {
		return super.title;
	}

	@Override
	public CourseMarketCarouseModel_ desc(String desc) {
		onMutation();
		super.desc = desc;
		return this;
	}

	public String desc() {
		return super.desc;
	}

	@Override
	public CourseMarketCarouseModel_ progress(String progress) {
		onMutation();
		super.progress = progress;
		return this;
	}

	public String progress() {
		return super.progress;
	}

	@Override
	public CourseMarketCarouseModel_ statusName(String statusName) {
		onMutation();
		super.statusName = statusName;
		return this;
	}

	public String statusName() {
		return super.statusName;
	}

	@Override
	public CourseMarketCarouseModel_ statusBackgroundDrawable(Drawable statusBackgroundDrawable) {
		onMutation();
		super.statusBackgroundDrawable = statusBackgroundDrawable;
		return this;
	}

	public Drawable statusBackgroundDrawable() {
		return super.statusBackgroundDrawable;
	}

	@Override
	public CourseMarketCarouseModel_ newBackgroundDrawable(Drawable newBackgroundDrawable) {
		onMutation();
		super.newBackgroundDrawable = newBackgroundDrawable;
		return this;
	}

	public Drawable newBackgroundDrawable() {
		return super.newBackgroundDrawable;
	}

	/**
	 * The id, layout, spanSizeOverride, show and hide overrides only delegate to the superclass
	 * and narrow the return type, so chained calls keep this class's setters available.
	 */
	@Override
	public CourseMarketCarouseModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ id(Number... arg0) {
		super.id(arg0);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ id(long arg0, long arg1) {
		super.id(arg0, arg1);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ id(CharSequence arg0) {
		super.id(arg0);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ id(CharSequence arg0, CharSequence... arg1) {
		super.id(arg0, arg1);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ id(CharSequence arg0, long arg1) {
		super.id(arg0, arg1);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ layout(int arg0) {
		super.layout(arg0);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
		super.spanSizeOverride(arg0);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ show() {
		super.show();
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public CourseMarketCarouseModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected CourseMarketItemHolder createNewHolder() {
		// A new, empty holder is returned on each call, so holders are never shared between views.
		return new CourseMarketItemHolder();
	}

	@Override
	protected int getDefaultLayout() {
		// Epoxy uses this layout unless layout(int) sets another one.
		return R.layout.view_course_market_item;
	}

	@Override
	public CourseMarketCarouseModel_ reset() {
		// Clears both listeners and every attribute before the superclass resets its own state.
		// Unlike the setters, it does not call onMutation.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		context = null;
		onClickListener = null;
		pic = null;
		title = null;
		desc = null;
		progress = null;
		statusName = null;
		statusBackgroundDrawable = null;
		newBackgroundDrawable = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CourseMarketCarouseModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		CourseMarketCarouseModel_ that = (CourseMarketCarouseModel_) o;
		// Only presence matters here: two models with different bound listeners are still equal if
		// both have one set, so swapping a listener alone does not count as a change.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		// The remaining fields are compared null-safely with their own equals, so two Drawable or
		// Context objects count as equal only as far as their equals allows.
		if (context != null ? !context.equals(that.context) : that.context != null) {
			return false;
		}
		if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
			return false;
		}
		if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
			return false;
		}
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}
		if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
			return false;
		}
		if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
			return false;
		}
		if (statusName != null ? !statusName.equals(that.statusName) : that.statusName != null) {
			return false;
		}
		if (statusBackgroundDrawable != null ? !statusBackgroundDrawable.equals(that.statusBackgroundDrawable) : that.statusBackgroundDrawable != null) {
			return false;
		}
		if (newBackgroundDrawable != null ? !newBackgroundDrawable.equals(that.newBackgroundDrawable) : that.newBackgroundDrawable != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Presence adds 1 or 0: with a bound listener set and a superclass hash of h, result
		// becomes 31 * h + 1, and without one it becomes 31 * h.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (context != null ? context.hashCode() : 0);
		result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
		result = 31 * result + (pic != null ? pic.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (desc != null ? desc.hashCode() : 0);
		result = 31 * result + (progress != null ? progress.hashCode() : 0);
		result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
		result = 31 * result + (statusBackgroundDrawable != null ? statusBackgroundDrawable.hashCode() : 0);
		result = 31 * result + (newBackgroundDrawable != null ? newBackgroundDrawable.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The listeners are left out, and the superclass text is appended after the closing brace.
		return "CourseMarketCarouseModel_{" +
		    "context=" + context +
		    ", onClickListener=" + onClickListener +
		    ", pic=" + pic +
		    ", title=" + title +
		    ", desc=" + desc +
		    ", progress=" + progress +
		    ", statusName=" + statusName +
		    ", statusBackgroundDrawable=" + statusBackgroundDrawable +
		    ", newBackgroundDrawable=" + newBackgroundDrawable +
		    "}" + super.toString();
	}
}
