/*
 * Binds a NoteVO feed entry to a FeedItemView row in a RecyclerView list. It stamps the item with
 * its position and report flag, hands the item to the view, opens the detail screen on click, and
 * shows or hides an operations recommend slot. The report flag, refresh time and recommend map are
 * read only inside initData, so their setters must run before the bind they should affect. setFrom
 * casts the row view to FeedItemView.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.view.View;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.dto.EditorRecommendVO;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.view.FeedItemView;
import com.callelia.fitness.business.personal.vo.NoteVO;

import java.util.Map;

public class FeedItemHolder extends BaseRecyclerViewHolder<NoteVO> {

    /**
     * Copied onto every bound item; true unless setReportEnable changes it.
     */
    private boolean reportEnable = true;

    private long lastRefreshTime;

    //运营位置
    private Map<Integer,EditorRecommendVO> recommendMap;

    public FeedItemHolder(View view) {
        super(view);
    }

    @Override
    public void initData() {
        if (item == null) {
            return;
        }

        item.setPoisition(position);
        item.setReportEnable(reportEnable);
        // Rows whose view is not a FeedItemView get only the position and the report flag.
        if(convertView instanceof FeedItemView) {
            FeedItemView feedItemView = (FeedItemView) convertView;

            feedItemView.setLastRefreshTime(lastRefreshTime);

            feedItemView.bindData(item);

            // The lambda reads the holder's item field when it is clicked, so a rebound holder
            // opens the note it currently shows.
            convertView.setOnClickListener(v->{
                if(FeedItemView.FROM_PLAZA == ((FeedItemView)convertView).getFrom()) {

                }
                FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
            });

            // Recommend map keys are one-based: the row at adapter position 2 looks up key 3.
            int realPosition = position + 1;
            if(recommendMap != null && recommendMap.containsKey(realPosition)) {
                feedItemView.showRecommendView(recommendMap.get(realPosition));
            } else {
                // Hiding on a miss keeps a recycled view from still showing a recommendation from
                // an earlier bind.
                feedItemView.hideRecommendView();
            }

        }

    }

    public void setReportEnable(boolean reportEnable) {
        this.reportEnable = reportEnable;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setRecommendMap(Map<Integer, EditorRecommendVO> recommendMap) {
        this.recommendMap = recommendMap;
    }

    public FeedItemHolder setFrom(int from){
        ((FeedItemView)convertView).setFrom(from);
        return this;
    }
}
