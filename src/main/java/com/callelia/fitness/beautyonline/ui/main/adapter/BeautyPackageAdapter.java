/*
 * Shows one list row per BeautyPackageVO, inflating each row from the layout resource the caller
 * passes in. The constructor measures the screen width once and keeps the list by reference.
 * getView reuses a ViewHolder stored in the row's tag. It sizes the background image from that
 * width, loads the picture with Glide, fills the text fields, picks the count suffix from
 * getIsFree, and shows or hides the sold-out badge. PackageListPresenter reads rows back through
 * getItem when an item is tapped.
 */
package com.callelia.fitness.beautyonline.ui.main.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;

import java.util.List;

public class BeautyPackageAdapter extends BaseAdapter {

    private LayoutInflater listContainer;
    private int itemViewResource;
    private List<BeautyPackageVO> listItems;
    private Activity mContext;
    private int mScreenWidth;

    /**
     * An Activity is required, not just a Context, because the window manager supplies the display
     * metrics. The width is read only here, so later display changes do not alter row heights.
     */
    public BeautyPackageAdapter(Activity context, List<BeautyPackageVO> data, int resource) {
        this.mContext = context;
        this.listContainer = LayoutInflater.from(mContext);
        this.itemViewResource = resource;
        this.listItems = data;

        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    /**
     * Every row reports id 0, so callers look rows up by position through getItem instead.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view with no tag is treated like a new one, so the cast in the else branch
        // only ever sees a ViewHolder set here.
        if (convertView == null || convertView.getTag() == null) {
            convertView = listContainer.inflate(this.itemViewResource, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BeautyPackageVO beautyPackageVO = listItems.get(position);

        // Keeps a 750:420 aspect ratio relative to the screen width, using integer arithmetic; for
        // example, a 1080 px width gives 1080*420/750 = 604.8, which truncates to 604 px.
        viewHolder.bgImageView.getLayoutParams().height = mScreenWidth * 420 / 750;
        // A 10%-size thumbnail is shown first, and then the full image is cropped to fill the view
        // and cross-faded in.
        Glide.with(mContext)
                .load(beautyPackageVO.getPic())
                .thumbnail(0.1f)
                .apply(RequestOptions.centerCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.bgImageView);

        viewHolder.remarkTextView.setText(beautyPackageVO.getRemark());
        viewHolder.nameTextView.setText(beautyPackageVO.getName());

        // A value of 0 selects one suffix and any other value selects the other; the presenter
        // uses the same 0 test to tell experience classes from paid packages.
        if (beautyPackageVO.getIsFree() == 0) {
            viewHolder.countTextView.setText(beautyPackageVO.getBuyCount() + "人参加");
        } else {
            viewHolder.countTextView.setText(beautyPackageVO.getBuyCount() + "人购买");
        }

        // Both branches set the visibility because a recycled row may still carry the badge state
        // of the item it showed before.
        if(beautyPackageVO.isSoldOut()){
            viewHolder.soldOutImageView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.soldOutImageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views, which ButterKnife binds once per inflated row so getView does
     * not look them up again on reuse.
     */
    static class ViewHolder {
        @BindView(R.id.beauty_course_root_layout)
        RelativeLayout rootLayout;

        @BindView(R.id.beauty_course_bg_image)
        ImageView bgImageView;

        @BindView(R.id.beauty_course_name_textview)
        TextView nameTextView;

        @BindView(R.id.beauty_course_remark_textview)
        TextView remarkTextView;

        @BindView(R.id.beauty_course_count_textview)
        TextView countTextView;

        @BindView(R.id.beauty_course_sold_out_image)
        ImageView soldOutImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
