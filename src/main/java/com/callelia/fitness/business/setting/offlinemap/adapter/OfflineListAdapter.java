/*
 * Feeds an ExpandableListView from a list of provinces, with each province a group and its cities
 * as child rows. Group rows show the province name. Child rows are built and filled by an
 * OfflineChild, which gets the OfflineMapManager and is reused through the row view's tag. When
 * the adapter is registered as the list's expand and collapse listener, opening or closing a group
 * refreshes the whole list.
 */
package com.callelia.fitness.business.setting.offlinemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.callelia.fitness.R;

import java.util.List;

/**
 * The offline-map city list: one group a province, one row a city with its download state.
 */
public class OfflineListAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

    /**
     * Held by reference, so later changes to the list show after notifyDataSetChanged.
     */
    private final List<OfflineMapProvince> provinceList;
    private final OfflineMapManager amapManager;
    private final Context mContext;

    public OfflineListAdapter(List<OfflineMapProvince> provinceList, OfflineMapManager amapManager, Context context) {
        this.provinceList = provinceList;
        this.amapManager = amapManager;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return provinceList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return provinceList.get(groupPosition).getCityList().size();
    }

    @Override
    public OfflineMapProvince getGroup(int groupPosition) {
        return provinceList.get(groupPosition);
    }

    @Override
    public OfflineMapCity getChild(int groupPosition, int childPosition) {
        return provinceList.get(groupPosition).getCityList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list view does not keep
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its province text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.offlinemap_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.group_text)).setText(getGroup(groupPosition).getProvinceName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The OfflineChild is stored as the row's tag on first inflation and read back on reuse,
        // so a recycled row keeps its holder and is only pointed at the new city.
        OfflineChild child;
        if (convertView == null) {
            child = new OfflineChild(mContext, amapManager);
            convertView = child.getOffLineChildView();
            convertView.setTag(child);
        } else {
            child = (OfflineChild) convertView.getTag();
        }
        child.setOffLineCity(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // This refresh happens only if the adapter was registered with the list as its expand and
        // collapse listener.
        notifyDataSetChanged();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        notifyDataSetChanged();
    }
}
