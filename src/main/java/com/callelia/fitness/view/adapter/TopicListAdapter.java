/*
 * Binds a list of TopicDto records to reusable row views for a topic list. Each row shows either a
 * normal layout or a pinned layout, chosen by getIsTop. A divider appears before the first row
 * with getIsTop of 10 that follows another kind of row. Tapping the author icon opens
 * PersonalHomeActivity with the author's id, and tapping the row opens TopicDetialActivity with
 * the whole TopicDto. Because rows are recycled, getView sets the visibility of every icon on each
 * call rather than relying on defaults from the layout.
 */
package com.callelia.fitness.view.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.PersonalHomeActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.TopicDetialActivity;
import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 讨论组列表
 *
 */
public class TopicListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater listContainer;
    private int itemViewResource;
    private ArrayList<TopicDto> listItems;
    private ApplicationEx applicationEx;
    /**
     * Parses both getDate and getSendDate. A string in any other pattern throws ParseException,
     * which getView catches, leaving the affected fields at their reset values.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ProgressDialog pd;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up once the list
     * view refreshes. The context is cast to Activity when the user icon is clicked, so it must be
     * an Activity.
     */
    public TopicListAdapter(Context context, ArrayList<TopicDto> data, int resource) {
        this.mContext = context;
        this.listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
        this.itemViewResource = resource;
        this.listItems = data;
        this.applicationEx = (ApplicationEx) mContext.getApplicationContext();
    }

    @Override
    public int getCount() {
        // The row count is the list size, and getView indexes the list by position.
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View-holder pattern: the findViewById lookups run once, when a row is inflated, and are
        // reused through the view's tag.
        final ListItemView listItemView;
        if (convertView == null) {
            convertView = listContainer.inflate(this.itemViewResource, null);
            listItemView = new ListItemView();
            listItemView.topic_list_item_root_layout = (LinearLayout) convertView.findViewById(R.id.topic_list_item_root_layout);
            listItemView.topic_list_item_top_layout = (LinearLayout) convertView.findViewById(R.id.topic_list_item_top_layout);
            listItemView.topic_list_item_top_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_top_icon);
            listItemView.topic_list_item_essence_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_essence_icon);
            listItemView.topic_list_item_hot_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_hot_icon);
            listItemView.topic_list_item_new_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_new_icon);
            listItemView.topic_list_item_have_pictrue = (ImageView) convertView.findViewById(R.id.topic_list_item_have_pictrue);
            listItemView.topic_list_item_name = (TextView) convertView.findViewById(R.id.topic_list_item_name);
            listItemView.topic_list_item_create_time = (TextView) convertView.findViewById(R.id.topic_list_item_create_time);
            listItemView.topic_list_top_item_name = (TextView) convertView.findViewById(R.id.topic_list_top_item_name);
            listItemView.topic_list_item_user_icon = (ImageView) convertView.findViewById(R.id.topic_list_item_user_icon);
            listItemView.topic_list_item_user_name = (TextView) convertView.findViewById(R.id.topic_list_item_user_name);
            listItemView.topic_list_item_user_level = (ImageView) convertView.findViewById(R.id.topic_list_item_user_level);
            listItemView.topic_list_item_remark_count = (TextView) convertView.findViewById(R.id.topic_list_item_remark_count);
            listItemView.topic_list_item_remark = (ImageView) convertView.findViewById(R.id.topic_list_item_remark);
            listItemView.topic_list_item_read = (ImageView) convertView.findViewById(R.id.topic_list_item_read);
            listItemView.topic_list_item_read_count = (TextView) convertView.findViewById(R.id.topic_list_item_read_count);
            listItemView.spit_top_layout = convertView.findViewById(R.id.spit_top_layout);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // Captured as final so the click listeners below act on this row's topic even after the
        // view is recycled for another position.
        final TopicDto listItem = listItems.get(position);
        listItemView.topic_list_item_user_name.setText(listItem.getLordNickName());
        listItemView.topic_list_item_name.setText(listItem.getTitle());
        // Reset first, because a recycled row may still show the icon. It becomes visible only if
        // the send-date check below passes.
        listItemView.topic_list_item_new_icon.setVisibility(View.GONE);
        // A null or empty date hides the counts, time and their icons with INVISIBLE, which keeps
        // their layout space, instead of GONE.
        if (listItem.getDate() == null || listItem.getDate().equals("")) {
            listItemView.topic_list_item_remark_count.setVisibility(View.INVISIBLE);
            listItemView.topic_list_item_read_count.setVisibility(View.INVISIBLE);
            listItemView.topic_list_item_create_time.setVisibility(View.INVISIBLE);
            listItemView.topic_list_item_remark.setVisibility(View.INVISIBLE);
            listItemView.topic_list_item_read.setVisibility(View.INVISIBLE);

        } else {
            listItemView.topic_list_item_create_time.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_remark_count.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_read_count.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_remark.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_read.setVisibility(View.VISIBLE);
            // Cleared before parsing, so a date that fails to parse leaves an empty time rather
            // than the previous row's text. When getDate fails to parse, the send-date check below
            // is skipped too.
            listItemView.topic_list_item_create_time.setText("");
            try {
                listItemView.topic_list_item_create_time.setText(DateUtils.getDisTime(format.parse(listItem.getDate())));

                if (listItem.getSendDate() != null && !listItem.getSendDate().equals("")) {
                    // The new icon is shown only when DateUtils.isLastTime returns true for the
                    // parsed send date with argument 8. An empty send date leaves it hidden from
                    // the earlier reset.
                    if (DateUtils.isLastTime(format.parse(listItem.getSendDate()), 8)) {
                        listItemView.topic_list_item_new_icon.setVisibility(View.VISIBLE);
                    } else {
                        listItemView.topic_list_item_new_icon.setVisibility(View.GONE);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int disCount = listItem.getDiscussCount();
            // Counts up to 9999 are shown as is. Larger ones are shown in units of 万 (ten
            // thousand), with one truncated decimal digit: 12345 gives first 1, second 2, "1.2万".
            // 20500 gives second (20 % 10) = 0, so the text is "2万".
            if (disCount <= 9999) {
                listItemView.topic_list_item_remark_count.setText(new StringBuilder(String.valueOf(listItem.getDiscussCount())).toString());
            } else {
                int first = disCount / 10000;
                int second = (disCount / 1000) % 10;
                String remarkCountStr = null;
                if (second != 0) {
                    remarkCountStr = new StringBuilder(String.valueOf(first)).append(".").append(second).append("万").toString();
                } else {
                    remarkCountStr = new StringBuilder(String.valueOf(first)).append("万").toString();
                }
                listItemView.topic_list_item_remark_count.setText(new StringBuilder(String.valueOf(remarkCountStr)).toString());
            }
            int readCount = listItem.getReadTimes();
            // Read counts use the same rule as the discussion count, for example 99999 becomes
            // "9.9万".
            if (readCount <= 9999) {
                listItemView.topic_list_item_read_count.setText(new StringBuilder(String.valueOf(listItem.getReadTimes())).toString());
            } else {
                int first = readCount / 10000;
                int second = (readCount / 1000) % 10;
                String readCountStr = null;
                if (second != 0) {
                    readCountStr = new StringBuilder(String.valueOf(first)).append(".").append(second).append("万").toString();
                } else {
                    readCountStr = new StringBuilder(String.valueOf(first)).append("万").toString();
                }
                listItemView.topic_list_item_read_count.setText(new StringBuilder(String.valueOf(readCountStr)).toString());
            }
        }
        // Values 10 and 0 both use the normal layout. Any other value takes the pinned layout in
        // the else branch.
        if (listItem.getIsTop() == 10 || listItem.getIsTop() == 0) {
            listItemView.topic_list_item_top_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_root_layout.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_top_layout.setVisibility(View.GONE);
            if (listItem.getHasPic() == 0) {
                listItemView.topic_list_item_have_pictrue.setVisibility(View.GONE);
            } else {
                listItemView.topic_list_item_have_pictrue.setVisibility(View.VISIBLE);
            }
            if (listItem.getIsEssence() == 0) {
                listItemView.topic_list_item_essence_icon.setVisibility(View.GONE);

            } else {
                listItemView.topic_list_item_essence_icon.setVisibility(View.VISIBLE);
            }

            // Hidden before the check, so a recycled row without a send date never keeps a stale
            // hot icon.
            listItemView.topic_list_item_hot_icon.setVisibility(View.GONE);
            // 按发表以来的天数计算日均回复数，达到40显示热门图标
            if (listItem.getSendDate() != null && !listItem.getSendDate().equals("")) {
                String sendDate = listItem.getSendDate();
                float hour = 0;
                try {
                    // Converts the whole hours since sending into days. A parse failure leaves
                    // hour at 0, so the rate falls back to the raw discussion count.
                    hour = (float) getDisHour(format.parse(sendDate));
                    hour = hour / (float) 24;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rounds the day count half up. BigDecimal built from Float.toString takes the
                // fraction from the float's decimal text: 60 hours is 2.5 days, fPoint is 0.5, and
                // fInt becomes 3.
                int fInt = (int) hour;
                BigDecimal b1 = new BigDecimal(Float.toString(hour));
                BigDecimal b2 = new BigDecimal(Integer.toString(fInt));
                float fPoint = b1.subtract(b2).floatValue();
                if (fPoint >= 0.5) {
                    fInt = fInt + 1;
                }
                double hotNum = 0;
                int disscount = listItem.getDiscussCount();
                // Integer division of replies by rounded days, with zero days treated as one. For
                // example, 130 replies over 3 days gives 43.
                if (fInt != 0) {
                    hotNum = disscount / fInt;
                } else {
                    hotNum = disscount;
                }

                // A daily rate of 40 or more shows the hot icon, so 43 does and 39 does not.
                if (hotNum >= 40) {
                    listItemView.topic_list_item_hot_icon.setVisibility(View.VISIBLE);
                } else {
                    listItemView.topic_list_item_hot_icon.setVisibility(View.GONE);
                }

            }

        } else {
            // Pinned rows swap in the compact top layout with only the title and top icon. The
            // essence, hot and picture icons are forced off.
            listItemView.topic_list_item_root_layout.setVisibility(View.GONE);
            listItemView.topic_list_item_top_layout.setVisibility(View.VISIBLE);
            listItemView.topic_list_top_item_name.setText(listItem.getTitle());
            listItemView.topic_list_item_top_icon.setVisibility(View.VISIBLE);
            listItemView.topic_list_item_essence_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_hot_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_have_pictrue.setVisibility(View.GONE);

        }
        //处理置顶分割条
        if (position != 0) {
            // The divider goes above a row with getIsTop 10 only when the row before it has
            // another value, so it marks where a run of such rows begins. Row 0 never gets one.
            if ((listItems.get(position).getIsTop() == 10) && (listItems.get(position - 1).getIsTop() != 10)) {
                listItemView.spit_top_layout.setVisibility(View.VISIBLE);
            } else {
                listItemView.spit_top_layout.setVisibility(View.GONE);
            }
        } else {
            listItemView.spit_top_layout.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(listItem.getGroupId())) { //讨论组ID为空时隐藏各图标
            // This must run after the branches above, because it overrides whatever icon
            // visibility they chose.
            listItemView.topic_list_item_top_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_essence_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_hot_icon.setVisibility(View.GONE);
            listItemView.topic_list_item_have_pictrue.setVisibility(View.GONE);
        }

        //设置点击item中的用户头像的跳转到个人中心
        listItemView.topic_list_item_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PersonalHomeActivity receives the topic author's id under the key
                // "targetUserId".
                Bundle bundle = new Bundle();
                bundle.putString("targetUserId", listItem.getLordUserId());
                // The cast fails with ClassCastException at click time if the adapter was built
                // with a non-Activity context.
                Utils.jumpUI((Activity) mContext, PersonalHomeActivity.class, false, false, bundle);

            }
        });

        // A new listener is set on every bind, replacing the one left by the row's previous
        // position. The whole TopicDto is passed as a Serializable extra under "topicItem".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TopicDetialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("topicItem", listItem);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views so they are looked up once per inflated row. spit_top_layout is
     * the divider toggled for runs of pinned rows.
     */
    static class ListItemView {
        LinearLayout topic_list_item_root_layout;
        LinearLayout topic_list_item_top_layout;
        ImageView topic_list_item_top_icon;
        ImageView topic_list_item_essence_icon;
        ImageView topic_list_item_hot_icon;
        ImageView topic_list_item_new_icon;
        ImageView topic_list_item_have_pictrue;
        TextView topic_list_item_name;
        TextView topic_list_item_create_time;
        TextView topic_list_top_item_name;
        ImageView topic_list_item_user_icon;
        TextView topic_list_item_user_name;
        ImageView topic_list_item_user_level;
        TextView topic_list_item_remark_count;
        ImageView topic_list_item_remark;
        ImageView topic_list_item_read;
        TextView topic_list_item_read_count;
        View spit_top_layout;
    }

    /**
     * 获取发表时间与当前时间的间隔小时
     *
     * @param sendDate
     * @return
     */
    private float getDisHour(Date sendDate) {

        // The millisecond difference is divided as a long, so the result is truncated to whole
        // hours before it becomes a float: 90 minutes gives 1.0. A send date in the future gives a
        // negative value.
        Date curDate = new Date();
        float hour = (curDate.getTime() - sendDate.getTime()) / (60 * 60 * 1000);
        return hour;
    }


}
