/*
 * Binds a fragment's PK list of users, showing each user's round avatar, name and a weight change
 * in kilograms. The fragment's pkType picks which value is visible: 0 shows the camp value and 1
 * the week value, though both text views are filled on every bind. Tapping the avatar opens that
 * user's personal info screen.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.PKListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.PKListDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;

import java.util.ArrayList;

public class PKListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private PKListFragment fragment;

    /**
     * The caller's list, kept without copying, so changes show once the adapter is notified.
     */
    ArrayList<PKListDto> pkList = new ArrayList<>();

    public PKListAdapter(PKListFragment fragment, ArrayList<PKListDto> pkList) {
        // The fragment must be attached here, since its activity supplies the inflater and later
        // the context for image loading and launching screens.
        inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
        this.pkList = pkList;
    }

    @Override
    public int getCount() {
        return pkList.size();
    }

    @Override
    public Object getItem(int position) {
        return pkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qm_adapter_pk_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.userImageView = (ImageView) convertView.findViewById(R.id.user_img);
        holder.userNameText = (TextView) convertView.findViewById(R.id.user_name_textview);
        holder.campDecText = (TextView) convertView.findViewById(R.id.camp_dec_textview);
        holder.weekDecText = (TextView) convertView.findViewById(R.id.week_dec_textview);

        final PKListDto dto = pkList.get(position);

        // pkType is read from the fragment on every bind, so a change there shows once the list is
        // redrawn. A value other than 0 or 1 leaves visibility as the recycled row had it.
        if (fragment.pkType == 0) {
            holder.campDecText.setVisibility(View.VISIBLE);
            holder.weekDecText.setVisibility(View.GONE);
        } else if (fragment.pkType == 1) {
            holder.campDecText.setVisibility(View.GONE);
            holder.weekDecText.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded from the user's picture URL into the image view, using the
        // fragment's activity as context.
        StImageUtils.loadRoundUserAvatar(fragment.getActivity(), null, dto.getUserPic(),
                holder.userImageView);

        holder.userNameText.setText(dto.getUserName());
        // Both values get a kg suffix, so a value of 3 shows as "3kg".
        holder.campDecText.setText(dto.getCampDec() + "kg");
        holder.weekDecText.setText(dto.getWeekDec() + "kg");

        // The listener is replaced on each bind, so a recycled row always opens the user it now
        // shows.
        holder.userImageView.setOnClickListener(v -> PersonalInfoActivity.launchActivity(fragment
                .getActivity(), dto.getUserId()));

        return convertView;
    }

    private static class ViewHolder {
        ImageView userImageView;
        TextView userNameText;
        TextView campDecText;
        TextView weekDecText;
    }
}
