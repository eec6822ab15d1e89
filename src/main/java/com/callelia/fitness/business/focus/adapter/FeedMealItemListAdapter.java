/*
 * Renders a list of meal items as rows of a name and an "amount / kcal" line, all built in getView
 * from one reused row layout. When isShowMore is set, the last position is drawn as a "view all"
 * row showing totalSize instead of its item. When a note is given, every row opens that note's
 * detail screen on click.
 */
package com.callelia.fitness.business.focus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *   饮食列表item
 */

public class FeedMealItemListAdapter extends BaseAdapter {

    /**
     * The constructors replace this with the caller's list. getCount reads its size, so a null
     * list throws as soon as the list view asks for a count.
     */
    List<MealItemDto> mealItemList = new ArrayList<>();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(28));

    /**
     * Built once from the application context and shared by every row this adapter inflates.
     */
    private LayoutInflater inflater = LayoutInflater.from(ApplicationEx.getAppContext());

    /**
     * When true, the last list position shows the "view all" text with totalSize and not that
     * item's data.
     */
    boolean isShowMore;
    /**
     * The note that rows open on click; when null, no click listener is set.
     */
    NoteVO vo;

    int totalSize;

    /**
     * Leaves isShowMore false, vo null and totalSize 0, so each row shows its own item and has no
     * click action.
     */
    public FeedMealItemListAdapter(List<MealItemDto> mealItemList){

        this.mealItemList = mealItemList;

    }

    public FeedMealItemListAdapter(List<MealItemDto> mealItemList,boolean isShowMore,NoteVO vo,int totalSize){
        this.mealItemList = mealItemList;

        this.isShowMore = isShowMore;

        this.vo = vo;
        this.totalSize = totalSize;
    }


    @Override
    public int getCount() {
        return mealItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mealItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.adapter_feed_meal_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up again on every call, including for recycled rows.
        holder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
        holder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);


        // For a list of 4 with isShowMore true and totalSize 12, position 3 reads "查看全部12条" and
        // the fourth item's own data is never drawn.
        if(isShowMore && position == mealItemList.size()-1){
            holder.nameTextView.setText("查看全部" + totalSize + "条");
            // Cleared because a recycled row may still hold an amount text from an earlier item.
            holder.rightTextView.setText(null);
        }else{
            MealItemDto dto = mealItemList.get(position);
            String name = "";

            // mealTime is a 1-based index into mealTimesWithPoint, so a mealTime of 2 prefixes the
            // entry at index 1. A value of 0 or less shows the bare name, and a value above the
            // array's length would go out of range.
            if (dto.getMealTime() > 0) {
                name = DietRecordDto.mealTimesWithPoint[dto.getMealTime() - 1] + dto.getName();
            } else {
                name = dto.getName();
            }

            holder.nameTextView.setText(name);

            // An amount of 200 and 120 kcal gives "200 / 120千卡".
            String info = dto.getAmount()+" / "+dto.getKcal()+"千卡";
            holder.rightTextView.setText(info);
        }

        // vo is fixed for the whole adapter, so every row of one adapter opens the same note.
        if(vo != null){
            convertView.setOnClickListener(v -> FeedDetailActivity.launchActivity(v.getContext(),vo.getId(),vo));
        }


        return convertView;
    }

    private class ViewHolder {

        TextView nameTextView;
        TextView rightTextView;

    }

}
