/*
 * Shows equipment entries with an image, a name and a description, using one of two row layouts
 * chosen once at construction by viewType. viewType 0 uses the grid layout and puts the
 * description in parentheses after the name. viewType 1 uses the list layout and puts name and
 * description in separate text views.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.EquipmentDto;

import java.util.ArrayList;

public class EquipmentListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Fixed for the adapter's life. It must be 0 or 1, since no layout is inflated for any other
     * value and the new row would then be null.
     */
    private int viewType = 0;

    ArrayList<EquipmentDto> dataList = new ArrayList<>();

    public EquipmentListAdapter(Context context, ArrayList<EquipmentDto> dataList, int viewType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            if (viewType == 0) {
                convertView = inflater.inflate(R.layout.qm_adapter_equipment_gridview_item, parent, false);
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.qm_adapter_equipment_listview_item, parent, false);
            }
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iconImageView = (ImageView) convertView.findViewById(R.id.icon_imageview);
        holder.nameText = (TextView) convertView.findViewById(R.id.name_textview);
        holder.decText = (TextView) convertView.findViewById(R.id.dec_textview);

        final EquipmentDto dto = dataList.get(position);

        // The DTO supplies a drawable resource id, which is set as the image's background rather
        // than its source.
        holder.iconImageView.setBackgroundResource(dto.getImageResource());

        if (viewType == 0) {
            // Grid rows combine both values, so name "Mat" with desc "1" shows as "Mat(1)";
            // decText is left untouched.
            holder.nameText.setText(dto.getName() + "(" + dto.getDesc() + ")");
        } else if (viewType == 1) {
            // Appending "" shows a null name or description as the text "null" instead of passing
            // null to setText.
            holder.nameText.setText(dto.getName() + "");
            holder.decText.setText(dto.getDesc() + "");
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView iconImageView;
        TextView nameText;
        TextView decText;
    }
}
