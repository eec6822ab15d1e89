/*
 * Backs a grid of square photo tiles for a new feed post. The string "add" in paths marks a
 * trailing tile that asks for more photos instead of showing one. addPaths and remove edit paths
 * and put the marker back while fewer than three entries remain. getPaths hands out the list
 * without the marker, and onItemMove lets a drag helper reorder photos. Each ItemViewHolder shows
 * either the photo or the add tile, and sends taps to the image pager or to the caller's listener.
 */
package com.callelia.fitness.ui.community.exchange.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperAdapter;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 添加图片的布局创建
 */
public class AddFeedPhotoAdapter extends RecyclerView.Adapter<AddFeedPhotoAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Sentinel stored in paths for the add tile; every check in this adapter compares against it
     * with equals.
     */
    public final static String addPath = "add";
    private List<String> paths = new ArrayList<>();
    /**
     * Side length in pixels of each square tile, applied to both the photo view and the add tile.
     */
    private int itemWidth;
    private int imageRadius;
    private OnStartDragListener mDragStartListener;
    private View.OnClickListener onItemClickListener;

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddFeedPhotoAdapter(Context ctx, OnStartDragListener dragStartListener) {
        paths.add(addPath);
        mDragStartListener = dragStartListener;
        imageRadius = DisplayUtils.dip2px(ctx, 4.0f);
        // Three tiles share the screen width minus a 32 dp allowance; e.g. with a 1080 px screen
        // and a 96 px allowance this gives (1080 - 96) / 3 = 328 px.
        itemWidth = (ApplicationEx.getInstance().getWidthPixels() - DisplayUtils.dip2px(ctx, 32))/3;
    }

    /**
     * Strips the marker, appends the new paths, then re-adds the marker at the end only if fewer
     * than three entries remain; e.g. one photo plus two new ones gives three entries and no add
     * tile, while one plus one gives two photos plus the marker.
     */
    public void addPaths(List<String> list) {
        if (!Utils.isListEmpty(paths)) {
            paths.remove(addPath);
        }
        if (!Utils.isListEmpty(list)) {
            paths.addAll(list);
        }

        // getItemCount here counts only photos, because the marker was removed above.
        if (getItemCount() < 3) {
            paths.add(addPath);
        }

        notifyDataSetChanged();
    }

    /**
     * The bound uses getRealCount, so with the marker kept last only photo positions can be
     * removed; out-of-range positions are ignored without a refresh.
     */
    public void remove(int pos) {
        if (pos > -1 && pos < getRealCount()) {
            if (!Utils.isListEmpty(paths)) {
                paths.remove(pos);
            }
            // The contains check stops a second marker being added when one is already present.
            if (getItemCount() < 3 && !paths.contains(addPath)) {
                paths.add(addPath);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the adapter's data.
     */
    public List<String> getPaths() {
        List<String> list = new ArrayList<>(paths);
        list.remove(addPath);
        return list;
    }

    /**
     * Number of photos, excluding the add tile if present.
     */
    public int getRealCount() {
        return !paths.contains(addPath) ? paths.size() : paths.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns null rather than throwing for a position outside paths.
     */
    public String getItem(int position) {
        return position > -1 && position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_feed_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return Utils.isEmpty(paths) ? 0 : paths.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Refusing any move onto the marker slot keeps the add tile last, which remove and
        // getRealCount rely on.
        if (addPath.equals(getItem(toPosition))){
            return false;
        }
        Collections.swap(paths, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Both rows are also marked changed so onBindViewHolder rebinds them with their new
        // positions, which the pager launch in photoOnclick uses.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }


    public class ItemViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.photo_img)
        ImageView photoImg;
        @BindView(R.id.add_photo_item)
        RelativeLayout addPhotoItem;

        /**
         * Both views are sized to the same square, so a photo and the add tile take the same grid
         * cell.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            photoImg.getLayoutParams().width = itemWidth;
            photoImg.getLayoutParams().height = itemWidth;

            addPhotoItem.getLayoutParams().width = itemWidth;
            addPhotoItem.getLayoutParams().height = itemWidth;
        }

        private View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.photo_img:
                    photoOnclick();
                    break;
            }
        };

        @Override
        public void initData() {

            // A photo entry loads the image with rounded corners and hides the add tile; the
            // marker entry clears the image and shows the add tile instead.
            if (!addPath.equals(item)) {
                GlideUtil.loadRoundCorners(convertView.getContext(), item, photoImg, imageRadius);
                photoImg.setBackgroundResource(0);
                photoImg.setVisibility(View.VISIBLE);
                addPhotoItem.setVisibility(View.GONE);
            } else {
                photoImg.setImageResource(0);
                photoImg.setVisibility(View.GONE);
                addPhotoItem.setVisibility(View.VISIBLE);
            }

            // throttleFirst passes the first click and drops further clicks for two seconds, so a
            // quick double tap opens the pager or picker only once.
            RxView.clicks(photoImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> photoOnclick());
            addPhotoItem.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
            RxView.clicks(addPhotoItem).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> photoOnclick());
            // Only photo tiles can start a drag. Returning false leaves the long click unconsumed.
            photoImg.setOnLongClickListener(view -> {
                if (!addPath.equals(item)){
                    mDragStartListener.onStartDrag(this);
                }
                return false;
            });
        }

        /**
         * A photo tap opens the pager at this tile's position with the marker-free path list; a
         * tap on the add tile is passed to the external listener with this item's view, if one is
         * set.
         */
        private void photoOnclick() {
            if (!addPath.equals(item)) {
                ImagePagerActivity.launchActivity(getContext(), position, "true",
                        getPaths());
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(convertView);
                }
            }
        }
    }
}
