/*
 * Renders a list of sport records as rows of "运动 · name" and a "minutes / kcal" line. It reuses
 * the meal feed's row layout and view ids, so both kinds of row look the same. Rows have no click
 * action.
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
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *   运动列表item
 */

public class FeedSportItemListAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list. getCount reads its size, so a null list throws.
     */
    List<SportRecordItemDto> otherSportList = new ArrayList<>();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(28));

    /**
     * Built once from the application context and shared by every row this adapter inflates.
     */
    private LayoutInflater inflater = LayoutInflater.from(ApplicationEx.getAppContext());

    public FeedSportItemListAdapter(List<SportRecordItemDto> otherSportList){
        this.otherSportList = otherSportList;
    }


    @Override
    public int getCount() {
        return otherSportList.size();
    }

    @Override
    public Object getItem(int position) {
        return otherSportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // The meal row layout is used here too, so its name_textview and right_textview ids
            // must stay present in it.
            convertView = inflater.inflate(R.layout.adapter_feed_meal_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameTextView = (TextView) convertView.findViewById(R.id.name_textview);
        holder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);

        SportRecordItemDto dto = otherSportList.get(position);
        String name = "";

        // Every name gets the same "运动 · " prefix; there is no per-item meal-time prefix here.
        name = "运动 · " + dto.getName();

        holder.nameTextView.setText(name);

        // A time of 30 and 250 kcal gives "30分钟 / 250千卡".
        String info = dto.getTime()+"分钟"+" / "+dto.getKcal()+"千卡";
        holder.rightTextView.setText(info);

        return convertView;
    }

    private class ViewHolder {

        TextView nameTextView;
        TextView rightTextView;

    }

}
