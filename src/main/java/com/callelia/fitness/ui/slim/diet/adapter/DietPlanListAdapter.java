/*
 * Shows diet plans as a RecyclerView list of 16:9 cards, each with a picture, name, introduction,
 * participant count and a joined marker. Every row created uses the adapter itself as its click
 * listener. onBindViewHolder stores the row's DietPlanModel in the view's tag, and onClick reads
 * it back and passes the view and model to the listener set through setOnItemClickListener.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

/**
 * 瘦身-饮食模块-饮食方案列表
 * */
public class DietPlanListAdapter extends RecyclerView.Adapter<DietPlanListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<DietPlanModel> datas;

    /**
     * This stays null until setOnItemClickListener is called, and clicks are ignored while it is
     * null.
     */
    OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DietPlanListAdapter(Context context, List<DietPlanModel> dietPlanModels) {
        this.context = context;
        // The list is kept as passed in, so getItemCount and binding read whatever it contains at
        // the time they run.
        this.datas = dietPlanModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_diet_plan_list_item,parent,false);

        //动态设置item高度
        int itemHeight = (int) (DisplayUtils.getScreenWidth(context) * 9.0 / 16.0);
        // Row height is screen width × 9 / 16, truncated to an int: a screen 1080 pixels wide
        // gives 607.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = itemHeight;
        view.setLayoutParams(lp);


        // One listener instance serves every row, so a clicked row is identified only through its
        // tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DietPlanModel dietPlanModel = datas.get(position);
        // The tag must be set on every bind, because a recycled view would otherwise hand onClick
        // the model of an earlier row.
        holder.itemView.setTag(dietPlanModel);

        holder.nameText.setText(dietPlanModel.getName());
        holder.descText.setText(dietPlanModel.getIntroduction());
        // Shows the participant count followed by the suffix meaning "people joined".
        holder.peopleText.setText(dietPlanModel.getPartake() + "人加入");

        String url = dietPlanModel.getListPicUrl();
        GlideUtil.loadCommonImage(context, url, 0, holder.imageView);

        // Both branches are needed because holders are reused; GONE also removes the space the
        // marker takes up.
        if (dietPlanModel.isJoin()) {
            holder.joinFlagLayout.setVisibility(View.VISIBLE);
        }else {
            holder.joinFlagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // A click that arrives before any listener is set does nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(DietPlanModel) v.getTag());
        }
    }

    /**
     * 自定义一个ViewHolder
     * */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.diet_plan_bg_imageView)
        ImageView imageView;

        @BindView(R.id.diet_plan_name_textView)
        TextView nameText;

        @BindView(R.id.diet_plan_desc_textview)
        TextView descText;

        @BindView(R.id.diet_plan_people_textview)
        TextView peopleText;

        @BindView(R.id.diet_plan_join_layout)
        LinearLayout joinFlagLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 列表项点击回调，传入被点击的View及其对应的数据
     * */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,DietPlanModel dietPlanModel);
    }


    /**
     * Replaces any earlier listener, and passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
