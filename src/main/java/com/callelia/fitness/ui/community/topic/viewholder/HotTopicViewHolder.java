/*
 * Binds a hot-topic item to a recycler row: title, content, author, a formatted read count and the
 * first picture with rounded corners. A click opens the topic detail screen with a TopicVO that
 * carries only the topic id.
 */
package com.callelia.fitness.ui.community.topic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.HotspotVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

public class HotTopicViewHolder extends BaseRecyclerViewHolder<HotspotVO> {

    @BindView(R.id.bbs_topic_hotspot_item_title)
    TextView mTitleTx;
    @BindView(R.id.bbs_topic_hotspot_item_content)
    TextView mContentTx;
    @BindView(R.id.bbs_topic_hotspot_item_user_name)
    TextView mUserNameTx;
    @BindView(R.id.bbs_topic_hotspot_item_read_count)
    TextView mSeeCountTx;
    @BindView(R.id.bbs_topic_hotspot_item_icon)
    ImageView mImgIv;

    public HotTopicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        // Each bind assigns the fields from convertView itself before setting text, so the row
        // does not depend on the annotated bindings.
        mTitleTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_title);
        mContentTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_content);
        mUserNameTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_user_name);
        mSeeCountTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_read_count);
        mImgIv = (ImageView) convertView.findViewById(R.id.bbs_topic_hotspot_item_icon);

        mTitleTx.setText(item.getTitle());
        mContentTx.setText(item.getContent());

        // The click count string is parsed as an int, so a non-numeric value throws
        // NumberFormatException; an empty one shows "0".
        if (!StringUtils.isEmpty(item.getClick())) {
            mSeeCountTx.setText(Utils.countToString(Integer.valueOf(item.getClick())));
        } else {
            mSeeCountTx.setText("0");
        }

        mUserNameTx.setText(item.getAuthor());
        ArrayList<String> imgList = item.getPics();
        String lastImg = "";
        // With a null or empty picture list, lastImg stays "" and is still passed to GlideUtil.
        if(imgList!=null &&imgList.size()!=0){
            lastImg = imgList.get(0);
        }
        GlideUtil.loadRoundCorners(getContext(),lastImg,mImgIv);
        convertView.setOnClickListener(v -> {
            // The detail screen gets only the topic id and the fixed value "hotspot".
            TopicVO topicDto = new TopicVO();
            topicDto.setTopicid(item.getTopicid());


            TopicDetialActivity.launchActivity(getContext(), topicDto, "hotspot");
        });
    }
}
