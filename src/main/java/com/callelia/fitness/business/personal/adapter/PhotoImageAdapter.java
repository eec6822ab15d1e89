package com.callelia.fitness.business.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.view.ImagePagerActivity;

import java.util.List;

/**
 * The picture grid of a feed: one thumbnail a cell. With isShowBigImg, a tap opens the big
 * pictures (bigImgs, else the thumbnails) in the image pager at the tapped one. from tells which
 * screen shows the grid (1 recommended users, 2 feed detail and articles, else the plaza).
 */
public class PhotoImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> pics;
    private List<String> bigImgs;
    private boolean isShowBigImg;
    private int from;

    public PhotoImageAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setBigImgs(List<String> bigImgs) {
        this.bigImgs = bigImgs;
    }

    public void setIsShowBigImg(boolean isShowBigImg) {
        this.isShowBigImg = isShowBigImg;
    }

    @Override
    public int getCount() {
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_image_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_image_view);
        StImageUtils.loadDefault(context, pics.get(position), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowBigImg) {
                    List<String> images = bigImgs == null || bigImgs.isEmpty() ? pics : bigImgs;
                    ImagePagerActivity.launchActivity(context, position, "false", images);
                }
            }
        });
        return convertView;
    }
}
