/*
 * Grid adapter over a fastjson array of url strings. getCount sizes the grid from the array and
 * getItem reads the string at a position. getView reuses or inflates an item view and passes it,
 * with that string, to GlideUtil.loadDefault.
 */
package com.callelia.fitness.ui.my.slimplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.callelia.fitness.R;
import com.callelia.fitness.util.GlideUtil;

/**
 * Shows the plan's pictures (the "pic" list of getschemastageandpic, one picture url each) in a grid.
 */
public class SlimSchemaHeaderAdapter extends BaseAdapter {

    private Context ctx;
    private JSONArray picArray;

    public SlimSchemaHeaderAdapter(Context ctx, JSONArray picArray) {
        this.ctx = ctx;
        this.picArray = picArray;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid shows no cells instead of failing on size().
        return picArray == null ? 0 : picArray.size();
    }

    @Override
    public String getItem(int position) {
        return picArray.getString(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item if the array changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast to ImageView below, so item_slim_schema_header must have
            // an ImageView as its root.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_slim_schema_header, parent, false);
        }
        GlideUtil.loadDefault(ctx, getItem(position), (ImageView) convertView);
        return convertView;
    }
}
