/*
 * Feeds a list of TopicVO rows that come in two layouts: pinned rows, whose isTop is neither 0 nor
 * 10, and regular rows. getView picks the layout through getItemViewType. It reuses a recycled
 * view only when that view holds a holder stored under the layout's id as a tag key, and lets
 * TopHolder or ViewHolder fill it. Both holders check the type of a neighbouring row to decide
 * which divider lines to show. Regular rows derive reply and read counts, relative time and the
 * hot and new badges from the item's fields, and tapping any row opens TopicDetialActivity with
 * that item and the adapter's flag.
 */
package com.callelia.fitness.ui.community.topic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TopicItemAdapter extends BaseAdapter {

    private static final int TYPE_TOP = 0;// 置顶
    private static final int TYPE_ITEM = 1;// item 项
    /**
     * Passed unchanged to the detail screen under the "flag" extra; it plays no part in how rows
     * are drawn.
     */
    private String flag = "";

    /**
     * One parser serves both the item date and the send date, so both must be text such as
     * "2020-01-31 09:05"; other text throws ParseException in the callers.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private LayoutInflater listContainer;
    private Context mContext;
    /**
     * Held by reference, not copied; when it is null, getCount reports 0 rows.
     */
    private ArrayList<TopicVO> data;

    public TopicItemAdapter(Context context, ArrayList<TopicVO> data, String flag) {
        this.mContext = context;
        listContainer = LayoutInflater.from(this.mContext);
        this.flag = flag;
        this.data = data;
    }
    
    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public TopicVO getItem(int position) {
        return this.data == null ? null : this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        TopicVO vo = getItem(position);
        // isTop values 0 and 10 both mean a regular row, and any other value, e.g. 1, makes the
        // row pinned. The result is always 0 or 1, which fits the 2 returned by getViewTypeCount.
        return vo.getIsTop() == 10 ? TYPE_ITEM : vo.getIsTop() == 0 ? TYPE_ITEM : TYPE_TOP;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder itemHolder = null;
        TopHolder topHolder = null;
        // Each holder is stored as a keyed tag under its own layout id. A recycled view built for
        // the other type has no tag under this key, so a fresh view is inflated instead of casting
        // the wrong holder.
        if (convertView == null ||convertView.getTag(type == TYPE_TOP?R.layout.adapter_topic_top_listitem:R.layout.adapter_topic_listitem) == null) {
            switch (type){
                case TYPE_TOP:
                    topHolder = new TopHolder();
                    convertView = listContainer.inflate(R.layout.adapter_topic_top_listitem, null);
                    topHolder.top_line_view = convertView.findViewById(R.id.top_line_view);
                    topHolder.bottom_line_view = convertView.findViewById(R.id.bottom_line_view);
                    topHolder.topic_list_top_item_name = (TextView) convertView.findViewById(R.id.topic_list_top_item_name);
                    convertView.setTag(R.layout.adapter_topic_top_listitem,topHolder);
                    break;
                case TYPE_ITEM:
                    itemHolder = new ViewHolder();
                    convertView = listContainer.inflate(R.layout.adapter_topic_listitem, null);
                    itemHolder.top_line_iew = (RelativeLayout) convertView.findViewById(R.id.top_line_iew);
                    itemHolder.topic_list_item_essence_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_essence_icon);
                    itemHolder.topic_list_item_hot_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_hot_icon);
                    itemHolder.topic_list_item_new_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_new_icon);
                    itemHolder.topic_list_item_have_pictrue = (ImageView) convertView.findViewById(R.id.topic_list_item_have_pictrue);
                    itemHolder.topic_list_item_name = (TextView) convertView.findViewById(R.id.topic_list_item_name);
                    itemHolder.topic_list_item_user_name = (TextView) convertView.findViewById(R.id.topic_list_item_user_name);
                    itemHolder.topic_list_item_remark_count = (TextView) convertView.findViewById(R.id.topic_list_item_remark_count);
                    itemHolder.topic_list_item_read_count = (TextView) convertView.findViewById(R.id.topic_list_item_read_count);
                    itemHolder.topic_list_item_create_time = (TextView) convertView.findViewById(R.id.topic_list_item_create_time);
                    convertView.setTag(R.layout.adapter_topic_listitem,itemHolder);
                    break;
            }
        }else {
            switch (type){
                case TYPE_TOP:
                    topHolder =  (TopHolder)convertView.getTag(R.layout.adapter_topic_top_listitem);
                    break;
                case TYPE_ITEM:
                    itemHolder = (ViewHolder)convertView.getTag(R.layout.adapter_topic_listitem);
                    break;
            }
        }
        // Only the holder that matches type was set above, because both earlier switches branch on
        // the same type value.
        switch (type){
            case TYPE_TOP:
                topHolder.setData(position);
                break;
            case TYPE_ITEM:
                itemHolder.setData(position);
                break;
        }

        // The listener is set again on every bind, so a recycled view opens the topic at its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, TopicDetialActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("topicItem", getItem(position));
            bundle.putString("flag", flag);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        return convertView;
    }

    class TopHolder{
        private View top_line_view;
        private View bottom_line_view;
        private TextView topic_list_top_item_name;
        public void setData(int position){
            TopicVO vo = getItem(position);
            // The bottom line is hidden only when the position is below getCount() - 1 and the
            // next row is a regular item.
            if(position < getCount() -1 && getItemViewType(position + 1) == TYPE_ITEM){
                bottom_line_view.setVisibility(View.GONE);
            }else{
                bottom_line_view.setVisibility(View.VISIBLE);
            }
            // Only the first row draws the top line. Later pinned rows use INVISIBLE, which keeps
            // the line's space so every pinned row has the same height.
            top_line_view.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            topic_list_top_item_name.setText(vo.getTitle());
        }
    }

    class ViewHolder {
        private RelativeLayout top_line_iew;
        private ImageView topic_list_item_essence_icon;
        private ImageView topic_list_item_hot_icon;
        private ImageView topic_list_item_new_icon;
        private ImageView topic_list_item_have_pictrue;
        private TextView topic_list_item_name;
        private TextView topic_list_item_user_name;
        private TextView topic_list_item_remark_count;
        private TextView topic_list_item_read_count;
        private TextView topic_list_item_create_time;

        /**
         * Set on each bind; it holds the item most recently drawn into this recycled view.
         */
        private TopicVO vo;
        public void setData(int position){
            try {
                vo = getItem(position);
                // Row 0 never shows this line. For later rows the next step overrides it, so the
                // line appears only directly after a pinned row, marking where the pinned block
                // ends.
                top_line_iew.setVisibility(position == 0?View.GONE:View.VISIBLE);
                if(position > 0){
                    int type = getItemViewType(position - 1);
                    top_line_iew.setVisibility(type == TYPE_TOP?View.VISIBLE:View.GONE);
                }
                topic_list_item_user_name.setText(vo.getLordNickName());
                topic_list_item_name.setText(vo.getTitle());
                topic_list_item_have_pictrue.setVisibility(vo.getHasPic() == 0?View.GONE:View.VISIBLE);
                topic_list_item_essence_icon.setVisibility(vo.getIsEssence() == 0?View.GONE:View.VISIBLE);
                topic_list_item_hot_icon.setVisibility(isHot(vo.getSendDate(), vo.getDiscussCount())?View.VISIBLE:View.GONE);

                // An empty group id turns off the essence, hot and picture badges, overriding the
                // visibility just set for all three.
                if(StringUtils.isEmpty(vo.getGroupId())){
                    topic_list_item_essence_icon.setVisibility(View.GONE);
                    topic_list_item_hot_icon.setVisibility(View.GONE);
                    topic_list_item_have_pictrue.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(vo.getDate())){
                    topic_list_item_create_time.setVisibility(View.VISIBLE);
                    topic_list_item_remark_count.setVisibility(View.VISIBLE);
                    topic_list_item_read_count.setVisibility(View.VISIBLE);
                    // Counts are only shown for items with a date; e.g. 25300 replies appears as
                    // "2.5万".
                    topic_list_item_remark_count.setText(getCount(vo.getDiscussCount()));
                    topic_list_item_read_count.setText(getCount(vo.getReadTimes()));
                    // The text is cleared first so that if parsing the date throws, the recycled
                    // view shows an empty time instead of the previous row's time.
                    topic_list_item_create_time.setText("");
                    topic_list_item_create_time.setText(DateUtils.getDisTime(format.parse(vo.getDate())));
                    if(!TextUtils.isEmpty(vo.getSendDate())) {
                        // The new icon depends on DateUtils.isLastTime with 8. With an empty send
                        // date it is hidden.
                        if (DateUtils.isLastTime(format.parse(vo.getSendDate()), 8)) {
                            topic_list_item_new_icon.setVisibility(View.VISIBLE);
                        } else{
                            topic_list_item_new_icon.setVisibility(View.GONE);
                        }
                    } else {
                        topic_list_item_new_icon.setVisibility(View.GONE);
                    }
                }else {
                    topic_list_item_remark_count.setVisibility(View.INVISIBLE);
                    topic_list_item_read_count.setVisibility(View.INVISIBLE);
                    topic_list_item_create_time.setVisibility(View.INVISIBLE);
                    topic_list_item_new_icon.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                topic_list_item_new_icon.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
    }

    /**
     * Values up to 9999 are printed as they are. Larger values are shown in units of 10000 with
     * one truncated decimal, which is left out when it is zero: 12345 gives first 1 and second 2,
     * so "1.2万"; 10000 and 10999 both give "1万".
     */
    private String getCount(int count ){
        String countStr = "";
        if(count <= 9999){
            countStr = String.valueOf(count);
        }else{
            int first = count / 10000;
            int second = count / 1000 % 10;
            if(second != 0){
                countStr = first + "." + second + "万";
            }else{
                countStr = first + "万";
            }
        }
        return countStr;
    }

    /**
     * 判断帖子是否热帖
     * @param sendDate 发帖时间
     * @param disCount 回复数量
     * @return true：热帖 false：非热帖
     */
    private boolean isHot(String sendDate, int disCount) {
        boolean hot = false;
        if (!TextUtils.isEmpty(sendDate)) {
            float hotNum = 0;
            try {
                hotNum = Float.valueOf(getDisHour(format.parse(sendDate)))
                        / Float.valueOf(24);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int fInt = (int) hotNum;
            // The fraction is taken through BigDecimal from the float's decimal string, so 1.5
            // gives exactly 0.5 and rounds up as intended.
            BigDecimal b1 = new BigDecimal(Float.toString(hotNum));
            BigDecimal b2 = new BigDecimal(Integer.toString(fInt));
            float fPoint = b1.subtract(b2).floatValue();
            if (fPoint >= 0.5) {
                fInt = fInt + 1;
            }
            // Under 12 hours the days round to 0, so the full reply count is used instead of
            // dividing by zero.
            if (fInt != 0) {
                // This is integer division: 99 replies over 2 days gives 49, not 49.5.
                hotNum = disCount / fInt;
            } else {
                hotNum = disCount;
            }
            hot = hotNum >= 40 ? true : false;
        }
        return hot;
    }

    /**
     * 计算一个时间距离现在的小时数
     */
    private float getDisHour(Date date) {
        // The long division truncates to whole hours before the value becomes a float; e.g. 90
        // minutes gives 1.0.
        return (new Date().getTime() - date.getTime()) / (60 * 60 * 1000);
    }

}
