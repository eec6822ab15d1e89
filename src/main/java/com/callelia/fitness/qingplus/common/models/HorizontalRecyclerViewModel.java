/*
 * Shows a list of Epoxy models in a horizontally scrolling RecyclerView nested inside one outer
 * model. bind attaches the model's BaseEpoxyAdapter and sets up the view when it is not already
 * using that adapter, then sets the background, adds the data models and the item decoration;
 * unbind removes the decoration and clears the adapter. The adapter and the last bound
 * RecyclerView live on the model, so refreshModel, refreshAllModel, getModel, scrollToPosition and
 * clear act on them and do nothing or return null before the first bind.
 */
package com.callelia.fitness.qingplus.common.models;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class HorizontalRecyclerViewModel extends
		EpoxyModelWithHolder<HorizontalRecyclerViewModel.HorizontalRecyclerHolder> {

	@EpoxyAttribute
	List<? extends EpoxyModel<?>> data;

	@EpoxyAttribute
	int color;

	@EpoxyAttribute
	boolean enableDiffing = true;

	@EpoxyAttribute
	SpacesItemDecoration spaceItemDecoration;

	/**
	 * Inner adapter kept across binds; created lazily in bind with the enableDiffing value current
	 * at that time.
	 */
	BaseEpoxyAdapter adaper;

	/**
	 * Last view bound to this model, used by scrollToPosition; unbind does not clear it.
	 */
	RecyclerView mHRecyclerView;

	/**
	 * Non-static so it can reach the model's adapter and clear().
	 */
	class HorizontalRecyclerHolder extends BaseEpoxyHolder {

		@BindView(R.id.recycler_view)
		RecyclerView mHRecyclerView;

		public void bindModelData(List<? extends EpoxyModel<?>> data) {
			if (adaper != null) {
				adaper.addModels(data);
			}
		}

		public void unbind(SpacesItemDecoration spaceItemDecoration) {
			// bind adds the decoration on every bind, so removing it here keeps a reused view from
			// collecting copies.
			removeItemDecoration(spaceItemDecoration);
			// The next bind then starts from an empty adapter before adding data again.
			HorizontalRecyclerViewModel.this.clear();
		}

		public void addItemDecoration(SpacesItemDecoration mItemDecoration) {
			if (mItemDecoration != null) {
				mHRecyclerView.addItemDecoration(mItemDecoration);
			}
		}

		public void removeItemDecoration(SpacesItemDecoration mItemDecoration) {
			if (mItemDecoration != null) {
				mHRecyclerView.removeItemDecoration(mItemDecoration);
			}
		}
	}

	@Override
	protected HorizontalRecyclerHolder createNewHolder() {
		return new HorizontalRecyclerHolder();
	}

	@Override
	public void bind(HorizontalRecyclerHolder holder) {
		this.mHRecyclerView = holder.mHRecyclerView;
		// The adapter is created once per model; setup runs whenever the bound view does not
		// already use this model's adapter.
		if (adaper == null) {
			adaper = new BaseEpoxyAdapter(enableDiffing);
		}
		if (mHRecyclerView.getAdapter() != adaper) {
			// Horizontal and not reversed; auto-measure lets the row size itself to its items.
			LinearLayoutManager layoutManager = new LinearLayoutManager(mHRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
			layoutManager.setAutoMeasureEnabled(true);
			mHRecyclerView.setLayoutManager(layoutManager);
			mHRecyclerView.setHasFixedSize(true);
			mHRecyclerView.setAdapter(adaper);
			// Keep no recycled sport video views in a dedicated pool
			RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
			pool.setMaxRecycledViews(R.layout.model_sport_video, 0);
			mHRecyclerView.setRecycledViewPool(pool);
			((SimpleItemAnimator) mHRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}
		// A color of 0 falls back to transparent, so a reused view does not keep a previous
		// model's background.
		if (color != 0) {
			holder.mHRecyclerView.setBackgroundColor(color);
		} else {
			holder.mHRecyclerView.setBackgroundColor(Color.TRANSPARENT);
		}
		// Models are added to the adapter, not swapped in; unbind's clear is what keeps a rebind
		// from showing them twice.
		holder.bindModelData(data);
		holder.addItemDecoration(spaceItemDecoration);
	}

	public void scrollToPosition(int position) {
		// Before any bind there is no view and the call is ignored.
		if (mHRecyclerView != null)
			MugenLoadUtil.smoothScrollToPosition(mHRecyclerView, position);
	}

	@Override
	public void unbind(HorizontalRecyclerHolder holder) {
		holder.unbind(spaceItemDecoration);
	}

	/**
	 * Notify the adapter that the given model changed
	 * @see BaseEpoxyAdapter#notifyModelChanged(EpoxyModel)
	 */
	public void refreshModel(EpoxyModel<?> model) {
		// A missing adapter or a null model makes the call a no-op.
		if (adaper != null && model != null) {
			adaper.notifyModelChanged(model);
		}
	}

	/**
	 * Notify all models in the adapter
	 * @see BaseEpoxyAdapter#notifyModelsChanged()
	 */
	public void refreshAllModel() {
		if (adaper != null) {
			adaper.notifyModelsChanged();
		}
	}

	public List<? extends EpoxyModel<?>> getData() {
		return this.data;
	}

	public EpoxyModel<?> getModel(int position){
		// Returns null before the first bind, when no adapter exists yet.
		if(adaper != null){
			return adaper.getModel(position);
		}
		return null;
	}

	public void clear() {
		if (adaper != null) {
			adaper.clear();
		}
	}

	@Override
	protected int getDefaultLayout() {
		return R.layout.model_horizontal_recyclerview;
	}

	@Override
	public boolean shouldSaveViewState() {
		// True asks Epoxy to save and restore this view's state, such as the horizontal scroll
		// position, when the view is recycled.
		return true;
	}
}
