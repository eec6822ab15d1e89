/*
 * Fills a list with one row per meal item, each showing a name and an amount-and-calories line,
 * for use inside a feed entry. An optional mode turns the last row into a view-all label carrying
 * a total count. When a note is supplied, every row opens that note's detail screen on click.
 * Views are recycled through a holder kept in the row's tag.
 */
package com.callelia.fitness.qingplus.mine.focus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.diet.dto.MealItemDto;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;

import java.util.ArrayList;
import java.util.List;

public class FeedMealItemListAdapter extends BaseAdapter {

    List<MealItemDto> mealItemList = new ArrayList<>();

    private LayoutInflater inflater = LayoutInflater.from(ApplicationEx.getAppContext());

    /**
     * These are set only by the four-argument constructor. The one-argument form leaves isShowMore
     * false, vo null and totalSize 0, so rows show plain items and get no click handler.
     */
    boolean isShowMore;
    NoteVO vo;
    int totalSize;

    public FeedMealItemListAdapter(List<MealItemDto> mealItemList) {
        this.mealItemList = mealItemList;
    }

    public FeedMealItemListAdapter(List<MealItemDto> mealItemList, boolean isShowMore, NoteVO vo, int totalSize) {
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
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_feed_meal_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
        holder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);

        // With isShowMore, the final list entry is not drawn as food. For example, four items and
        // totalSize 9 give three item rows and a fourth row reading view all 9. The right text is
        // cleared so a recycled row keeps no old amount.
        if (isShowMore && position == mealItemList.size() -1) {
            holder.nameTextView.setText("查看全部" + totalSize + "条");
            holder.rightTextView.setText(null);
        } else {
            MealItemDto vo = mealItemList.get(position);
            holder.nameTextView.setText(vo.getName());
            holder.rightTextView.setText(vo.getAmount() + "/" + vo.getKcal() + "千卡");
        }
        //------------跳转到动态详情页-------------//
        if (vo != null) {
            // Here vo is the NoteVO field, since the MealItemDto local exists only inside the else
            // block. Every row, the label row included, opens the same note.
            convertView.setOnClickListener(v -> FeedDetailActivity.launchActivity(v.getContext(), vo.getId(), vo));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView nameTextView;
        TextView rightTextView;
    }

}
