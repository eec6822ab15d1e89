/*
 * Shows every topic label in a two-column grid of cards, with load-more switched off. The base
 * list class calls loadData, which asks the community service for all labels and passes the raw
 * response string back through the shared handler. parseData turns that JSON array into value
 * objects, and createHolder supplies the holder that sizes and fills each card. Tapping a card
 * opens the tag detail screen for that label's id, and getCacheKey gives the base class one fixed
 * key for this list.
 */
package com.callelia.fitness.ui.community.plaza.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.community.exchange.TagDetailActivity;
import com.callelia.fitness.ui.community.plaza.vo.PlazaTopicVO;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场页面话题列表
 */
public class PlazaTopicListFragment extends BaseListFragment<PlazaTopicVO> {

    public static PlazaTopicListFragment newInstance() {
        return new PlazaTopicListFragment();
    }

    @Override
    public void init() {
        super.init();
        // loadData sends no page argument and gets the whole label list in one call, so there is
        // never a next page to fetch.
        setLoadMoreEnabled(false);
        recyclerView.setBackgroundResource(R.color.v4_light_gray_bg_color);
        // 8dp gaps between cards, laid out for the two columns of the grid manager.
        recyclerView.addItemDecoration(SpacesItemDecoration
                .createSpace(DisplayUtils.dip2px(getActivity(), 8), 2));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_plaza_topic_item;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored: a refresh and the first load send the same request for every
        // label.
        applicationEx.getServiceHelper().getCommunityService().getLabelAll(getNaturalHttpResponseHandler());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public String getCacheKey() {
        return "PLAZATOPICLISTFRAGMENT_DATA_CACHE_KEY";
    }

    @Override
    public List<PlazaTopicVO> parseData(String result) {
        List<PlazaTopicVO> list = new ArrayList<PlazaTopicVO>();
        // A response that is an empty array gives an empty list; each element becomes one card, in
        // server order.
        JSONArray jsonArray = JSONArray.parseArray(result);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            PlazaTopicVO plazaTopicVO = new PlazaTopicVO();
            plazaTopicVO.setName(jsonObject.getString("name"));
            plazaTopicVO.setId(jsonObject.getString("id"));
            // fastjson's getIntValue yields 0 when "count" is absent, while the string fields stay
            // null when missing.
            plazaTopicVO.setCount(jsonObject.getIntValue("count"));
            plazaTopicVO.setPic(jsonObject.getString("pic"));
            plazaTopicVO.setPicUrl(jsonObject.getString("picUrl"));
            list.add(plazaTopicVO);
        }
        return list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyItemViewHolder(itemView);
    }

    class MyItemViewHolder extends BaseRecyclerViewHolder<PlazaTopicVO> {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.joined_text)
        TextView joinedText;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;

        public MyItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            super.initView();
            ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
            // Card width is the screen width minus 24dp, halved; height is 56.5% of that width.
            // For example, a 1080px screen at 3x density gives (1080 - 72) / 2 = 504px wide and
            // (int) 284.76 = 284px high.
            lp.width = (applicationEx.getWidthPixels() - DisplayUtils.dip2px(getContext(), 24)) / 2;
            lp.height = (int) (lp.width * 0.565);
            contentLayout.setLayoutParams(lp);
        }

        @Override
        public void bindData(int position, final PlazaTopicVO item) {
            super.bindData(position, item);
            GlideUtil.loadCommonImage(convertView.getContext(), item.getPic(), 0, imageView, DisplayUtils.dip2px(mActivity, 4));
            nameText.setText(item.getName());
            // The count is shown with the participation suffix appended, so 12 shows as "12人参与".
            joinedText.setText(item.getCount() + "人参与");
            // The listener is set again on every bind, so a recycled holder opens the id of the
            // item it now shows.
            itemView.setOnClickListener(v -> TagDetailActivity.launchActivity(getContext(), item.getId()));
        }
    }
}
