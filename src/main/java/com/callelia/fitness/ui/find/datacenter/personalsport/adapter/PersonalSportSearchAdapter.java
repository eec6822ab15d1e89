/*
 * Backs a list view with a list the caller owns. getView reuses a recycled row when one is offered
 * and otherwise inflates the platform's single-text row layout, then fills it from the item at
 * that position.
 */
package com.callelia.fitness.ui.find.datacenter.personalsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callelia.fitness.db.PersonalSportModel;

import java.util.List;

/** The sports found by a search: one row a sport, its name, with the sport as the row's tag. */
public class PersonalSportSearchAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * The constructor stores this reference without copying it. Later changes to the list show
     * only after notifyDataSetChanged, and a null list makes getCount throw.
     */
    private final List<PersonalSportModel> sports;

    public PersonalSportSearchAdapter(Context context, List<PersonalSportModel> sports) {
        this.mInflater = LayoutInflater.from(context);
        this.sports = sports;
    }

    @Override
    public int getCount() {
        return sports.size();
    }

    @Override
    public PersonalSportModel getItem(int position) {
        return sports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is reordered or
        // filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because that platform layout's root is a TextView. A convertView from any
        // other layout would throw ClassCastException.
        TextView row = (TextView) (convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).getSportName());
        // The tag is reset on every call, so a recycled row never carries the previous sport.
        row.setTag(getItem(position));
        return row;
    }
}
