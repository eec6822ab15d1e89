/*
 * Shows training sports as cards whose height is set to 16:9 of the screen width, filling each
 * card from the model at its position. Each bind stores the row's model as the item view's tag.
 * The adapter is itself the click listener for every card and hands that tagged model to the
 * listener set through setOnItemClickListener, if there is one.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;

import java.util.ArrayList;

public class TrainingSportListAdapter extends RecyclerView.Adapter<TrainingSportListAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Kept by reference from the constructor, so item count and binding always read the caller's
     * current list; the adapter still has to be notified of changes.
     */
    private ArrayList<TrainingSportInfoModel> trainingSportInfoList;
    private Context context;
    private ApplicationEx applicationEx;
    private ISlimDao slimDao;
    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TrainingSportListAdapter(ArrayList<TrainingSportInfoModel> trainingSportInfoList, Context context, ApplicationEx applicationEx) {
        this.trainingSportInfoList = trainingSportInfoList;
        this.context = context;
        this.applicationEx = applicationEx;
        // The dao is looked up once here, so a null applicationEx fails at construction with a
        // NullPointerException.
        slimDao                 = applicationEx.getUserDaoHelper().getSlimDao();
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , TrainingSportInfoModel data);
    }


    @Override
    public TrainingSportListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sport_list_item, parent, false);

        // Item height follows a 16:9 ratio of the screen width
        int imageViewHeight = (int) (DisplayUtils.getScreenWidth(context) * 9.0 / 16.0);

        // Inflating with the parent and attachToRoot false gives the root layout params from the
        // parent, so lp is not null here. On a 1080 px wide screen the height is 1080 * 9 / 16 =
        // 607.5, truncated to 607 px.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = imageViewHeight;
        view.setLayoutParams(lp);

        // One listener serves every card, so onClick finds the row from the view's tag rather than
        // from an adapter position.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrainingSportListAdapter.MyViewHolder holder, final int position) {
        TrainingSportInfoModel sportInfo = trainingSportInfoList.get(position);
        // Holders are recycled, so the tag must be set again on every bind or a click would report
        // the model of an earlier row.
        holder.itemView.setTag(sportInfo);
        holder.nameText.setText(sportInfo.getSportName());
        holder.descText.setText(sportInfo.getApparatusDesc());
        // Puts the partake count in front of a fixed suffix; a count of 12 shows as "12人加入".
        holder.joinText.setText(sportInfo.getPartake() + "人加入");
        holder.ratingBar.setRating(sportInfo.getStrength());

        GlideUtil.loadCommonImage(context ,sportInfo.getListPicUrl(), 0 , holder.imageView);

        // Both branches set visibility because a recycled holder keeps whatever flag state the
        // previous row left.
        if (sportInfo.isJoin()) {
            holder.joinFlagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.joinFlagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return trainingSportInfoList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener) {
            // The cast holds only because onBindViewHolder always tags the item view with a
            // TrainingSportInfoModel.
            mOnItemClickListener.onItemClick(v, (TrainingSportInfoModel) v.getTag());
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so every id must exist in the
     * inflated layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sport_list_textView)
        TextView nameText;

        @BindView(R.id.sport_list_desc)
        TextView descText;

        @BindView(R.id.sport_list_join)
        TextView joinText;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.training_sport_lock)
        View lockView;

        @BindView(R.id.sport_list_ratingbar)
        RatingBar ratingBar;

        @BindView(R.id.layout_task_flag)
        LinearLayout taskFlagLayout;

        @BindView(R.id.layout_join_flag)
        LinearLayout joinFlagLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
