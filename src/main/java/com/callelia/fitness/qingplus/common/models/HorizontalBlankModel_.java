/*
 * Adds change tracking, listener hooks, value equality and chainable setters on top of
 * HorizontalBlankModel. Each setter calls onMutation before writing a field, and addTo records the
 * model's state so the pre-bind and post-bind checks can detect edits made after adding or during
 * bind. equals and hashCode cover the three size and colour fields plus whether each listener is
 * set, which is what those checks compare. reset returns all of them to zero or null.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class HorizontalBlankModel_ extends HorizontalBlankModel
		implements GeneratedModel<HorizontalBlankModel.CommonLeftTitleHolder>, HorizontalBlankModelBuilder {
	/**
	 * Set through onBind and run in handlePostBind after the view is bound; null means no
	 * callback.
	 */
	private OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after super.addTo, so the recorded state is the one the controller holds; later
		// edits surface in the validation calls below.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder,
			final HorizontalBlankModel.CommonLeftTitleHolder object, final int position) {
		// Fails if any field counted by hashCode changed between addTo and bind, for example
		// height(40) called on a model already added with height 20.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(final HorizontalBlankModel.CommonLeftTitleHolder object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			// The listener runs before the second check, so a listener that edits this model is
			// reported as a change during bind.
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public HorizontalBlankModel_ onBind(
			OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener) {
		// onMutation comes before the write so an edit to a model already added to a controller is
		// caught before its state changes.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(HorizontalBlankModel.CommonLeftTitleHolder object) {
		// The parent's unbind runs first, so the listener sees the holder after that cleanup.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	@Override
	public HorizontalBlankModel_ onUnbind(
			OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public HorizontalBlankModel_ height(int height) {
		onMutation();
		this.height = height;
		return this;
	}

	/**
	 * Plain getter; unlike the setter it skips onMutation and may be called at any time.
	 */
	public int height() {
		return this.height;
	}

	@Override
	public HorizontalBlankModel_ width(int width) {
		onMutation();
		this.width = width;
		return this;
	}

	public int width() {
		return this.width;
	}

	@Override
	public HorizontalBlankModel_ bgColor(int bgColor) {
		onMutation();
		this.bgColor = bgColor;
		return this;
	}

	public int bgColor() {
		return this.bgColor;
	}

	/**
	 * The id overloads only forward to EpoxyModel and narrow the return type, so chains keep the
	 * HorizontalBlankModel_ type.
	 */
	@Override
	public HorizontalBlankModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public HorizontalBlankModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public HorizontalBlankModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public HorizontalBlankModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public HorizontalBlankModel_ id(CharSequence key1, CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public HorizontalBlankModel_ id(CharSequence key1, long id1) {
		super.id(key1, id1);
		return this;
	}

	@Override
	public HorizontalBlankModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public HorizontalBlankModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public HorizontalBlankModel_ show() {
		super.show();
		return this;
	}

	@Override
	public HorizontalBlankModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public HorizontalBlankModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected HorizontalBlankModel.CommonLeftTitleHolder createNewHolder() {
		// Each new view gets its own holder of this type.
		return new HorizontalBlankModel.CommonLeftTitleHolder();
	}

	@Override
	public HorizontalBlankModel_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		// Zero matches the int default, so a reset model compares equal to a fresh one with the
		// same parent state.
		this.height = 0;
		this.width = 0;
		this.bgColor = 0;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof HorizontalBlankModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		HorizontalBlankModel_ that = (HorizontalBlankModel_) o;
		// Listeners count only by whether they are set: two models with different non-null onBind
		// listeners still compare equal.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if (height != that.height) {
			return false;
		}
		if (width != that.width) {
			return false;
		}
		if (bgColor != that.bgColor) {
			return false;
		}
		return true;
	}


	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A set listener adds 1; with super.hashCode() of 0, both listeners set, height 10, width
		// 0 and bgColor 0 the steps give 1, 32, 1002, 31062, 962922.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + height;
		result = 31 * result + width;
		result = 31 * result + bgColor;
		return result;
	}

	@Override
	public String toString() {
		// Lists only the three fields; the listeners are left out and the parent's text is
		// appended after the closing brace.
		return "HorizontalBlankModel_{" +
				"height=" + height +
				", width=" + width +
				", bgColor=" + bgColor +
				"}" + super.toString();
	}

	@Override
	protected int getDefaultLayout() {
		// Used when no layout() value has been set.
		return R.layout.model_horizontal_blank;
	}
}
