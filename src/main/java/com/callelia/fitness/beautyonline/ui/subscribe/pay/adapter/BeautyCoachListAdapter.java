/*
 * Shows the coaches a user can pick from and hands the tapped coach back to the screen that opened
 * the picker. The hosting BeautyCoachListActivity supplies the list, and its presenter's
 * beautyCoachVO decides whether rows show chosen marks. Tapping any row puts that row's
 * CoachInfoVO into a result Intent under "beautyCoachVO", sets RESULT_OK and finishes the
 * activity, so the choice only reaches a caller that started this screen for a result.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.BeautyCoachListActivity;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.util.GlideUtil;

import java.util.ArrayList;

public class BeautyCoachListAdapter extends BaseAdapter {

    /**
     * Kept as the concrete activity type because getView reads its mPresenter and calls setResult
     * and finish on it.
     */
    private BeautyCoachListActivity activity;
    private LayoutInflater inflater;
    
    /**
     * The constructor swaps this for the caller's list reference, so the adapter shows the
     * caller's own list and sees its changes after notifyDataSetChanged.
     */
    private ArrayList<CoachInfoVO> coachList = new ArrayList<>();
    
    /**
     * Universal Image Loader options: RGB_565 decodes at two bytes per pixel, and ic_empty stands
     * in while loading or for an empty URI.
     */
    protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageOnLoading(R.drawable.ic_empty) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_empty) // 设置图片Uri为空或是错误的时候显示的图片
            .build(); // 创建配置过得

    public BeautyCoachListAdapter(BeautyCoachListActivity activity, ArrayList<CoachInfoVO> coachList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.coachList = coachList;
    }

    @Override
    public int getCount() {
        return coachList.size();
    }

    @Override
    public Object getItem(int position) {
        return coachList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row view is inflated only when ListView has none to recycle, and the holder rides
        // along in the view's tag for later binds.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_beauty_coach_list_item, parent, false);

            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.coachNameTv = (TextView) convertView.findViewById(R.id.coach_name_tv);
        holder.coachRemarkTv = (TextView) convertView.findViewById(R.id.coach_remark_tv);
        holder.coachNoChooseTv = (TextView) convertView.findViewById(R.id.coach_no_choose_tv);
        holder.coachIconIv = (ImageView) convertView.findViewById(R.id.coach_icon_img);
        holder.coachChooseIv = (ImageView) convertView.findViewById(R.id.coach_choose_iv);
        
        final CoachInfoVO vo = coachList.get(position);

        // Chosen marks change only while the presenter holds a selected coach; when it is null,
        // the check image and the not-chosen text keep whatever visibility they already had.
        if (activity.mPresenter.beautyCoachVO != null) {
            // Index 0 is the row drawn as chosen, e.g. with three coaches row 0 shows the check
            // image and rows 1 and 2 show the not-chosen text.
            if (position == 0) {
                holder.coachChooseIv.setVisibility(View.VISIBLE);
                holder.coachNoChooseTv.setVisibility(View.GONE);
            } else {
                holder.coachChooseIv.setVisibility(View.GONE);
                holder.coachNoChooseTv.setVisibility(View.VISIBLE);
            }
        }

        GlideUtil.loadRoundUserAvatarWithBorder(activity, "", vo.getCoachPic(), holder.coachIconIv, 0);
        // Concatenating with "" turns a null name or profile into the text "null" instead of
        // throwing.
        holder.coachNameTv.setText("" + vo.getCoachName());
        holder.coachRemarkTv.setText("" + vo.getProfile());

        // A fresh listener replaces the old one on every bind, so a recycled row always returns
        // the coach it currently shows; vo is final so the anonymous class can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent resultIntent = new Intent();
                // The calling screen reads the chosen coach back from the result intent under this
                // exact key.
                resultIntent.putExtra("beautyCoachVO", vo); // 得到选中记录，回传
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views per inflated convertView through its tag.
     */
    private static class ViewHolder {
        private TextView coachNameTv;
        private TextView coachRemarkTv;
        private TextView coachNoChooseTv;
        private ImageView coachIconIv;
        private ImageView coachChooseIv;
    }
}
