/*
 * Drives the feed editor's media grid from the list passed to setList. The adapter keeps that list
 * reference and deletes from it in place, so a removal here also changes the caller's list.
 * getItemCount and getItemViewType both derive the extra add cell from list.size() and selectMax,
 * so the add cell disappears when the list reaches the limit and comes back once a delete drops it
 * below.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picked photos (or the one video) of the feed editor in a grid, with an "add" cell after them
 * while fewer than selectMax are picked. Each picked cell has a delete button.
 */
public class FeedGridImageAdapter extends RecyclerView.Adapter<FeedGridImageAdapter.ViewHolder> {

    /**
     * View types: TYPE_CAMERA is the add cell and TYPE_PICTURE a picked item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit of picked items; at this size no add cell is shown.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public FeedGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell while under the limit: with 3 picked and selectMax 9 the
        // count is 4; with 9 picked it stays 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just after the last item is the add cell; when the list is full that
        // position does not exist, so every slot is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.common_ic_morebig);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE, not GONE, keeps the delete button's space, so the add cell keeps the same
            // layout as a picture cell.
            holder.llDel.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        holder.llDel.setVisibility(View.VISIBLE);
        holder.llDel.setOnClickListener(view -> {
            // Reads the position at click time rather than capturing the bound one, because
            // earlier deletes shift rows; the checks skip a detached holder or an index past the
            // shortened list.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows from index onward so that they show their new positions after
                // the shift.
                notifyItemRangeChanged(index, list.size());
            }
        });
        // A result of 2 from pictureToVideo marks the media as video, which gets the duration
        // label.
        boolean isVideo = PictureMimeType.pictureToVideo(media.getPictureType()) == 2;
        holder.tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            // The duration is divided by 1000 and shown as mm:ss, e.g. 125500 gives 125 seconds,
            // printed 02:05; 100 minutes or more prints three minute digits.
            long seconds = media.getDuration() / 1000;
            holder.tvDuration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
        StImageUtils.loadFileDefault(context, new File(media.getPath()), holder.mImg);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView llDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            llDel = (ImageView) view.findViewById(R.id.iv_del);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }
}
