/*
 * Backs a picture grid with a capped number of cells. getCount limits the grid to the first
 * maxCount URLs. getView reuses or inflates a cell and loads that position's thumbnail, and each
 * image reports taps with its position. The full-size list from setBigImgs is only stored by this
 * class.
 */
package com.callelia.fitness.qingplus.mine.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import java.util.List;

/**
 * A picture grid that shows at most maxCount thumbnails; a tap is handed to the listener with its
 * position. bigImgs keeps the full-size pictures that belong to the thumbnails.
 */
public class FixedPhotoImageAdapter extends BaseAdapter {

    public interface AdapterClickListener {
        void onPhotoClickListener(View view, int position);
    }

    private final Context context;
    private final List<String> pics;
    private final int maxCount;
    private final AdapterClickListener listener;
    private List<String> bigImgs;

    public FixedPhotoImageAdapter(Context context, List<String> pics, int maxCount, AdapterClickListener listener) {
        this.context = context;
        this.pics = pics;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public void setBigImgs(List<String> bigImgs) {
        this.bigImgs = bigImgs;
    }

    @Override
    public int getCount() {
        // For example, 9 pictures with maxCount 6 give 6 cells. A null list gives 0 cells.
        return pics == null ? 0 : Math.min(pics.size(), maxCount);
    }

    @Override
    public Object getItem(int position) {
        // Called only for positions below getCount, which stays inside pics.
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given. Only the image and its listener change per
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_image_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_image_view);
        StImageUtils.loadDefault(context, pics.get(position), imageView);
        // The listener is replaced on each call, so a reused cell reports its new position. A null
        // listener makes taps do nothing.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClickListener(v, position);
            }
        });
        return convertView;
    }
}
