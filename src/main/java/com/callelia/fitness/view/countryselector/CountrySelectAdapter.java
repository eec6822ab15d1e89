/*
 * Binds CountryVO rows to list items, each showing a name and dialing code under an optional
 * letter header. A header is shown on the first row and wherever a row's key differs from the key
 * of the row above. The China entry gets a blank, fixed-height header instead. Views are recycled
 * through a holder stored as each view's tag.
 */
package com.callelia.fitness.view.countryselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

import java.util.ArrayList;

/**
 * 国家适配器
 */
public class CountrySelectAdapter extends BaseAdapter {

    private ArrayList<CountryVO> mCityData;
    private Context mContext;

    private class viewHolder {
        LinearLayout mCitySelectorTitleLayout;
        TextView mCityTile;
        TextView mCityName;
    }

    public CountrySelectAdapter(Context context, ArrayList<CountryVO> data) {
        this.mCityData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mCityData == null ? 0 : mCityData.size();
    }

    @Override
    public CountryVO getItem(int position) {
        return mCityData == null ? null : mCityData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        viewHolder holder;
        if (view == null) {
            holder = new viewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_city_selector_item, null);
            holder.mCitySelectorTitleLayout = (LinearLayout) view.findViewById(R.id.city_selector_item_title_layout);
            holder.mCityTile = (TextView) view.findViewById(R.id.city_selector_item_alpha);
            holder.mCityName = (TextView) view.findViewById(R.id.city_selector_item_name);
            view.setTag(holder);
        } else {
            holder = (viewHolder)view.getTag();
        }

        final CountryVO countryVO = getItem(position);

        String firstKey = countryVO.getFirstkey();

        // The height is reset on every bind because a recycled view may still carry the fixed
        // height set for the China row.
        holder.mCityTile.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // With keys A, A, B, headers are shown at positions 0 and 2 and hidden at 1, since only a
        // change of key from the previous row shows one.
        if (position != 0) {
            final CountryVO preCity = getItem(position - 1);
            if (!firstKey.equals(preCity.getFirstkey())) {
                holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
                holder.mCityTile.setText(firstKey);
            } else {
                holder.mCitySelectorTitleLayout.setVisibility(View.GONE);
            }
        } else {
            holder.mCityTile.setText(firstKey);
            holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
        }

        // The China row is matched by pinyin rather than by position, so it gets a blank spacer
        // header wherever filtering places it.
        if (countryVO.getPinyin().equals("zhongguo")) {
            holder.mCityTile.setText("");
            holder.mCityTile.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.country_select_top_height);
        }


        if (mCityData.size() != 0){
            // For example, an entry with name 中国 and code 86 is shown as 中国 (+86).
            holder.mCityName.setText(countryVO.getName() + " (+" +countryVO.getCode() +")");
        }



        return view;
    }
}
