/*
 * Shows at most five users who completed a training below a header, each bound through holders
 * from the supplied RecyclerViewHolderManager. The slot count adds one header-type slot and one
 * extra slot to the users shown. View types are chosen by position, and binding shifts the
 * position down by one to index the data. Tapping a bound user row opens that user's personal home
 * page.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.FooterHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltozoom.RecyclerViewHeaderAdapter;

import java.util.List;

public class TrainingSportDetailAdapter extends RecyclerViewHeaderAdapter<BaseRecyclerViewHolder> {

    private Context context;
    private List<SportUserListDto> data;

    private LayoutInflater mLayoutInflater;

    private RecyclerViewHolderManager mRecyclerViewHolderManager;
    private final int INT_TYPE_EMPTY_FOOTER = 4;

    public TrainingSportDetailAdapter(Context context,List<SportUserListDto> data,RecyclerViewHolderManager mRecyclerViewHolderManager){
        super(context);
        this.context = context;
        this.data = data;
        this.mRecyclerViewHolderManager = mRecyclerViewHolderManager;
    }

    private LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }
        return mLayoutInflater;
    }

    @Override
    public int getCount() {
        // 最多显示5个用户
        return Utils.isListEmpty(data) ? 2 : data.size()>5?1+5+1:1+data.size()+1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The same mapping as the stage list: the position equal to the headers' size is type 2,
        // the position equal to getCount() is the empty footer, and the rest are type 1.
        return position < headers.size() ? 0 :
                position == headers.size() ? 2 :
                        position == getCount() ? INT_TYPE_EMPTY_FOOTER : 1;
    }

    @Override
    public BaseRecyclerViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        if (viewType == 2) {
            holder = mRecyclerViewHolderManager.createHeader(null);
        } else if (viewType == INT_TYPE_EMPTY_FOOTER) {
            // The footer holder is built with 55 here, where the stage list passes 30.
            holder = FooterHolder.getEmptyFooterHolder(parent, 55);
        } else{
            View mView = getLayoutInflater().inflate(R.layout.adapter_exercise_ready_item, parent, false);
            holder = mRecyclerViewHolderManager.createHolder(mView);
        }
        return holder;
    }

    @Override
    public void onBindView(BaseRecyclerViewHolder view, int position) {
        // Position 1 binds data index 0, because slot 0 is the header-type slot.
        final int index = position - 1;
        final SportUserListDto sportUserListDto = getItem(index);
        // A slot with no matching user is left unbound and gets no click listener from this call.
        if (sportUserListDto != null) {
            view.bindData(index, sportUserListDto);
            // The lambda captures this row's user, so the click opens that user's page by their
            // id.
            view.itemView.setOnClickListener(v -> PersonalHomePageActivity.launchActivity(context,sportUserListDto.getUserid()));
        }

    }

    public SportUserListDto getItem(int position) {
        // Returns null for indices below 0 or past the end of the list.
        return position > -1 && position < data.size() ? data.get(position) : null;

    }
}
