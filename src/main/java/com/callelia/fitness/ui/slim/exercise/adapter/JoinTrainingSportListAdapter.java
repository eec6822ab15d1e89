/*
 * Shows the training sports a user has joined as a RecyclerView list, where each row gets the
 * sport's banner image, its name and a progress text of recorded day over total days. Binding
 * looks up the sport's record through the injected DAO each time a row is bound, and stores the
 * sport model as the row view's tag. Every row view uses this adapter as its click listener. That
 * listener reads the tag back and hands the model to the registered item listener, if there is
 * one.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

/**
 * 正在参加的类型运动
 * 
 *
 */
public class JoinTrainingSportListAdapter extends RecyclerView.Adapter<JoinTrainingSportListAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    //item的边距
    public static final int ITEM_OFFSET_DP = 15;

    private List<TrainingSportInfoModel> data;

    private ISlimDao slimDao;
    private Context context;

    /**
     * The list is kept by reference, not copied, so changes to it show only after the caller
     * notifies the adapter.
     */
    public JoinTrainingSportListAdapter(Context context, List<TrainingSportInfoModel> data, ISlimDao slimDao){
        this.context = context;
        this.data = data;
        this.slimDao = slimDao;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slim_individual_sport_list_item,viewGroup,false);
        MyViewHolder vh = new MyViewHolder(view);
        // One listener serves all rows; the clicked row's model is found later through the view
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        TrainingSportInfoModel trainingSportInfoModel = data.get(i);

        // The record is queried again on every bind, and its day is read directly below without a
        // check, so each listed sport needs a record from the DAO.
        TrainingSportRecordModel trainingSportRecord = slimDao.getTrainingSportRecord(trainingSportInfoModel,0);
        GlideUtil.loadBanners(context,trainingSportInfoModel.getListPicUrl(),myViewHolder.sportBackgroundImage);
        myViewHolder.sportNameText.setText(trainingSportInfoModel.getSportName());
        // Example: a record day of 3 and a total of 21 give "3/21天".
        myViewHolder.dayRecordText.setText(trainingSportRecord.getDay()+"/"+trainingSportInfoModel.getTotalDay()+"天");

        // The tag must be set on every bind because holders are recycled with other sports, and
        // onClick relies on it.
        myViewHolder.itemView.setTag(trainingSportInfoModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v, (TrainingSportInfoModel)v.getTag());

        }

    }

    public void  setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        mOnItemClickListener = listener;
    }

    //item的点击事件
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v,TrainingSportInfoModel trainingSportInfoModel);
    }

    /**
     * An inner class, so it can use the adapter's context when sizing the row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        Unbinder unbinder;

        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.individual_sport_item_exercise_name)
        TextView sportNameText;
        @BindView(R.id.individual_sport_item_image)
        ImageView sportBackgroundImage;
        @BindView(R.id.slim_task_exercise_day_text)
        TextView dayRecordText;

        public MyViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this,itemView);

            // Row height follows the screen width at a 0.56 ratio; on a 1080 px wide screen where
            // 20 dp is 60 px, the width is 1020 and the height is 571.
            int imageWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context,20.0F);
            int imageHeight = (int) (imageWidth * 0.56);
            // The cast holds only if the bound layout is the item's root view, since only the root
            // gets its layout params from the RecyclerView parent.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams();
            lp.height = imageHeight;
            layout.setLayoutParams(lp);
        }

        /**
         * Bindings are released only when a caller invokes this.
         */
        public void destroy(){
            unbinder.unbind();
        }

    }

}
