/*
 * Shows a list of child Epoxy models inside a nested RecyclerView laid out by a GridLayoutManager
 * with spanCount columns. The holder's bindView creates one BaseEpoxyAdapter that the outer model
 * holds, attaches it and sets the layout manager. bind then sets the background, hands data to
 * that adapter and adds the spacing decoration. unbind removes the decoration and calls the
 * adapter's clear. The last bound RecyclerView is kept so that scrollToPosition can be called
 * outside a bind. refreshModel and clear act on the adapter and do nothing until bindView has
 * created it.
 */
package com.callelia.fitness.qingplus.common.models;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

/**
* @desc 配置RecyclerView
*/
public class GridRecyclerViewModel extends EpoxyModelWithHolder<GridRecyclerViewModel.ViewHolder> {

    List<? extends EpoxyModel<?>> data;

    SpacesItemDecoration spaceItemDecoration;

    int color;
    /**
     * Column count for the GridLayoutManager. It is read only in the holder's bindView, so a new
     * value reaches the view only when bindView runs again.
     */
    int spanCount;

    BaseEpoxyAdapter adaper;
    /**
     * The RecyclerView from the most recent bind, read by scrollToPosition.
     */
    RecyclerView mHRecyclerView;

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore the nested list's view state, such as its
        // scroll position, when the row is recycled.
        return true;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        mHRecyclerView = holder.mHRecyclerView;

        // A color of 0 counts as unset and falls back to transparent. For example, 0xFFFF0000
        // gives a red background.
        if(color!=0){
            holder.mHRecyclerView.setBackgroundColor(color);
        }else{
            holder.mHRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        }

        //添加子元素modles
        holder.bindModelData(data);
        // The decoration is added on every bind and removed in unbind. That pairing keeps repeated
        // binds from stacking the same spacing.
        holder.addItemDecoration(spaceItemDecoration);
    }

    /**
     * 滑动到指定
     *
     * @param position
     */
    public void scrollToPosition(int position) {
        if(mHRecyclerView!=null){
            // Does nothing until a bind has stored the RecyclerView.
            MugenLoadUtil.smoothScrollToPosition(mHRecyclerView, position);
        }
    }

    @Override
    public void unbind(GridRecyclerViewModel.ViewHolder holder) {
        holder.unbind(spaceItemDecoration);
    }

    public void refreshModel(EpoxyModel<?> model) {
        // Both the adapter and the model must exist, so a call made before bindView, or with null,
        // is ignored.
        if(adaper!=null&&model!=null) {
            adaper.notifyModelChanged(model);
        }
    }

    public void clear() {
        if(adaper!=null) {
            adaper.clear();
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_horizontal_recyclerview;
    }

    class ViewHolder extends BaseEpoxyHolder {
        RecyclerView mHRecyclerView;

        @Override
        public void bindView(View itemView) {
            super.bindView(itemView);
            // The adapter is created only on the first bindView and is shared by later holders of
            // this model. A view not yet showing it gets a layout manager and the adapter; otherwise
            // only the span count is updated. spanCount must be at least 1, because
            // GridLayoutManager rejects smaller values.
            if (adaper == null) {
                //初始化
                adaper = new BaseEpoxyAdapter();
            }
            // Compared by identity. A view already showing this adapter keeps its layout manager,
            // and only its span count is changed below. The cast there relies on the
            // GridLayoutManager set in this branch.
            if (mHRecyclerView.getAdapter() != adaper) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
                gridLayoutManager.setAutoMeasureEnabled(true);
                mHRecyclerView.setLayoutManager(gridLayoutManager);
                mHRecyclerView.setHasFixedSize(true);
                mHRecyclerView.setAdapter(adaper);
            }else{
                //更新recyclerview
                GridLayoutManager layoutManager= (GridLayoutManager) mHRecyclerView.getLayoutManager();
                layoutManager.setSpanCount(spanCount);
            }
        }

        /**
         * 添加模块
         *
         * @param modelList
         */
        public void bindModelData(List<? extends EpoxyModel<?>> modelList) {
            // Epoxy runs bindView when the holder is created, which is before bind, so the adapter
            // normally exists by the time this is called.
            if(adaper!=null){
                adaper.addModels(modelList);
            }
        }

        public void unbind(SpacesItemDecoration decoration) {
            removeItemDecoration(decoration);
            // Removes the decoration first, then calls clear on the outer model, which acts on the
            // adapter that all holders of this model share.
            GridRecyclerViewModel.this.clear();
        }

        // 添加列表间距
        public void addItemDecoration(SpacesItemDecoration decoration) {
            if (decoration != null) {
                mHRecyclerView.addItemDecoration(decoration);
            }
        }

        public void removeItemDecoration(SpacesItemDecoration decoration) {
            if (decoration != null) {
                mHRecyclerView.removeItemDecoration(decoration);
            }
        }
    }

}
