/*
 * Loads every community label in one request and shows parents and children in a single flat list,
 * with parents marked by type "P". BaseListFragment calls loadData, parseData and createHolder,
 * and paging is turned off.
 */
package com.callelia.fitness.business.feed.fragment;

import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.viewholder.FeedLabelHolder;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedLabelListFragment extends BaseListFragment<LabelVO> {

    public static FeedLabelListFragment newInstance(){
        return new FeedLabelListFragment();
    }

    @Override
    public void init() {
        super.init();
        // The request fetches all labels at once, so there is no further page to load.
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean loadMore) {
        applicationEx.getServiceHelper().getCommunityService().choiceAllLable(getNaturalHttpResponseHandler());
    }

    @Override
    public String getCacheKey() {
        // The key mixes the class name with a fixed suffix, so a change to the suffix does not
        // reuse an older cached response.
        return FeedLabelListFragment.class.getSimpleName() + "v44_community_getlabelall";
    }

    /**
     * Each parent comes first, with its children right after it. For example, parents A (children
     * a1, a2) and B (none) become A, a1, a2, B. Only the parents get type "P".
     */
    @Override
    public List<LabelVO> parseData(String responseBody) {
        List<LabelVO> labels = new ArrayList<>();
        List<LabelVO> allLabels = LabelVO.parseArray(responseBody);
        for(LabelVO labelVO : allLabels){
            labelVO.setType("P"); //父类标签
            labels.add(labelVO);
            if(!Utils.isListEmpty(labelVO.getChildList())){
                labels.addAll(labelVO.getChildList());
            }
        }
        return labels;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_label;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {

        return new FeedLabelHolder(view, getActivity());
    }
}
