/*
 * Backs a grid of up to three square tiles for picking photos for a feed post, together with an
 * "add" tile for picking more. The paths list holds the chosen photo paths plus, while fewer than
 * three entries exist, a sentinel "add" entry. addPaths, remove and onItemMove keep that sentinel
 * in step and call the notify methods. Each ItemViewHolder shows either the image or the add tile
 * depending on its entry. A tap on a photo opens the image pager over getPaths(), and a tap on the
 * add tile goes to the listener given by setOnItemClickListener.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperAdapter;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddFeedPhotoAdapter extends RecyclerView.Adapter<AddFeedPhotoAdapter.ItemViewHolder> implements ItemTouchHelperAdapter{

    /**
     * Sentinel entry in paths that marks the add tile. It is compared by equals, so a real path
     * equal to "add" would be treated as the tile.
     */
    private final static String addPath = "add";

    private View.OnClickListener onItemClickListener;

    /**
     * Starts as just the sentinel. addPaths and remove add the sentinel at the end, so photo
     * entries come first.
     */
    private List<String> paths = new ArrayList<>();

    private OnStartDragListener mDragStartListener;

    private int itemWidth;
    private int imageRadius;

    public AddFeedPhotoAdapter(Context context, OnStartDragListener dragListener){
        paths.add(addPath);
        mDragStartListener = dragListener;
        imageRadius = DisplayUtils.dip2px(context, 4);
        // Three tiles share the screen width minus 32dp. For example, a 1080px screen at density 3
        // gives (1080 - 96) / 3 = 328px per tile.
        this.itemWidth = (ApplicationEx.getInstance().getWidthPixels() - DisplayUtils.dip2px(context, 32)) / 3;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The sentinel is taken out, the new paths are appended, and the sentinel is put back at the
     * end only if the list then has fewer than three entries. For example, ["add"] plus ["a","b"]
     * becomes ["a","b","add"], while ["add"] plus three paths becomes three photos with no add
     * tile.
     */
    public void addPaths(List<String> paths){

        if(!Utils.isListEmpty(this.paths)){
            this.paths.remove(addPath);
        }

        if(!Utils.isListEmpty(paths)){
            this.paths.addAll(paths);
        }

        if(getItemCount() < 3){
            this.paths.add(addPath);
        }

        notifyDataSetChanged();

    }

    /**
     * Only photo positions are accepted, meaning those below getRealCount. After a removal the add
     * tile comes back if the grid has fewer than three entries and does not already show it.
     */
    public void remove(int position ){

        if(position > -1 && position < getRealCount()){

            if(!Utils.isListEmpty(paths)){
                paths.remove(position);
            }

            if(getItemCount() < 3 && !paths.contains(addPath)){
                paths.add(addPath);
            }

            notifyDataSetChanged();
        }

    }

    /**
     * Returns a copy without the sentinel, so callers get only the photo paths and changes to the
     * copy do not reach the adapter.
     */
    public List<String> getPaths(){
        List<String> list = new ArrayList<>(this.paths);
        list.remove(addPath);
        return list;
    }



    public int getRealCount() {

        if(!paths.contains(addPath)){
            return paths.size();
        }

        return paths.size() - 1;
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
     * Returns null for an out-of-range position instead of throwing.
     */
    public String getItem(int position){

        if(position > -1 && position < this.paths.size()){
            return this.paths.get(position);
        }

        return null;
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

    /**
     * A drag onto the add tile is refused, which keeps the tile out of the photo positions. Both
     * moved rows are also marked changed because holders bind their position.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        if(addPath.equals(getItem(toPosition))){
            return false;
        }
        Collections.swap(paths, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public class ItemViewHolder extends BaseRecyclerViewHolder<String> {

        ImageView photoImg;
        RelativeLayout addPhotoItem;

        /**
         * Handles only clicks on photo_img.
         */
        private View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.photo_img) {
                photoOnclick();
            }
        };

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Makes the photo and the add tile the same square size as computed in the adapter's
            // constructor.
            photoImg.getLayoutParams().width = itemWidth;
            photoImg.getLayoutParams().height = itemWidth;
            addPhotoItem.getLayoutParams().width = itemWidth;
            addPhotoItem.getLayoutParams().height = itemWidth;

        }

        @Override
        public void initData() {

            // A real path loads the image with rounded corners and hides the add tile. The
            // sentinel clears the image and shows the add tile.
            if(!addPath.equals(item)){
                StImageUtils.loadCommonImage(convertView.getContext(),
                        item,
                        0,
                        photoImg,
                        imageRadius);

                photoImg.setBackgroundResource(0);
                photoImg.setVisibility(View.VISIBLE);
                addPhotoItem.setVisibility(View.GONE);

            }else {
                photoImg.setImageResource(0);
                photoImg.setVisibility(View.GONE);
                addPhotoItem.setVisibility(View.VISIBLE);
            }

            // throttleFirst lets through only the first click in each two-second window, so quick
            // repeated taps open one screen.
            RxView.clicks(photoImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> photoOnclick());

            addPhotoItem.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
            RxView.clicks(addPhotoItem).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> photoOnclick());
        }

        /**
         * The branch is chosen by the bound item. A photo opens the pager at this position over
         * the photo paths without the sentinel. The add tile passes this item's view to the
         * listener, if one is set.
         */
        private void photoOnclick(){

            if(!addPath.equals(item)){
                LogUtils.d("photo_debug", "local path = " + getPaths());
                ImagePagerActivity.launchActivity(getContext(), position, "true", getPaths());

            }else {
                if(onItemClickListener != null){
                    onItemClickListener.onClick(convertView);
                }
            }
        }

    }

}
