/*
 * Backs a list of message-center rows built from MessageCenterModel items, inflating one row
 * layout and reusing it through a ViewHolder kept in the row view's tag. Each bind resets the
 * optional widgets, then chooses by message type between a fixed image, the sender's profile
 * image, an accept button, a follow button or a feed picture. Content longer than 40 characters is
 * cut short unless its row is the single expanded one recorded in exprotedPosition. Follow clicks
 * go through focus to focusOn or focusOff, which call the service and, on success, update the
 * item's relation, the DAO and the row if it still shows that item.
 */
package com.callelia.fitness.ui.my.messagecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.MessageRoundedImageView;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images, read colours and launch the profile page.
     */
    private Context ctx;
    /**
     * Stored as passed; getCount and getItem treat a null list as an empty one.
     */
    private ArrayList<MessageCenterModel> data;
    private LayoutInflater mInflater;
    /**
     * Screen width in pixels, read once at construction and used as the divider width of the last
     * row.
     */
    private int width;
    /**
     * Divider width for every other row: screen width minus 15dp in pixels, so if dip2px gives 45
     * a 1080 px screen yields 1035.
     */
    private int lineWidth;
    /**
     * Position of the one expanded row, or -1 when none; shared by all holders, so expanding a row
     * collapses the previous one on the next redraw. It is a position, so after the data changes
     * it refers to whatever item now sits there.
     */
    private int exprotedPosition = -1;
    /**
     * One listener instance shared by the confirm button of every row.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    public MessageListAdapter(Context ctx, ArrayList<MessageCenterModel> data) {
        this.ctx = ctx;
        this.data = data;
        this.mInflater = LayoutInflater.from(ctx);
        this.width = ApplicationEx.getInstance().getWidthPixels();
        lineWidth = width - UIUtils.dip2px(ctx, 15);

    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public MessageCenterModel getItem(int position) {
        // Returns null for a position outside 0 to count minus 1, or when the list is null,
        // instead of throwing.
        return position > -1 && position < getCount() && data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with attachToRoot false lets the parent supply layout params without
            // adding the view twice.
            convertView = mInflater.inflate(R.layout.adapter_message_center_list_item, parent, false);
            holder.avatar_imageView = (MessageRoundedImageView) convertView.findViewById(R.id.avatar_imageView);
            holder.userTarentoImg = (ProfileImageView) convertView.findViewById(R.id.tarentoType_img);
            holder.title_text = (TextView) convertView.findViewById(R.id.title_text);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.confirm_text = (TextView) convertView.findViewById(R.id.confirm_text);
            holder.content_text = (TextView) convertView.findViewById(R.id.content_text);
            holder.bottom_line_view = convertView.findViewById(R.id.bottom_line_view);
            holder.exprot_img = (ImageView) convertView.findViewById(R.id.exprot_img);
            holder.follow_layout = (LinearLayout) convertView.findViewById(R.id.follow_layout);
            holder.follow_text = (TextView) convertView.findViewById(R.id.follow_text);
            holder.img_imageview = (ImageView) convertView.findViewById(R.id.img_imageview);
            holder.redMsgIcon = (ImageView) convertView.findViewById(R.id.message_red_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so setData must reset every widget it may change.
        holder.setData(position, convertView);
        return convertView;
    }


    /**
     * Inner class so it can read the adapter's widths, exprotedPosition and ctx and call
     * notifyDataSetChanged. One holder per row view; it is also the click listener for the
     * confirm, follow and expand views.
     */
    class ViewHolder implements View.OnClickListener {
        MessageRoundedImageView avatar_imageView;
        ProfileImageView userTarentoImg;
        TextView title_text;
        TextView time_text;
        TextView confirm_text;
        TextView content_text;
        View bottom_line_view;
        ImageView exprot_img;
        LinearLayout follow_layout;
        TextView follow_text;
        ImageView img_imageview;
        /**
         * Item bound by the last setData; focusOn and focusOff compare against it to tell whether
         * the holder has since been rebound to another item.
         */
        MessageCenterModel listItem;
        ImageView redMsgIcon;
        /**
         * Position of the last bind, sent in click events and compared with exprotedPosition.
         */
        private int position;


        protected void setData(int position, View convertView) {
            this.position = position;

            listItem = getItem(position);
            // With five items, position 4 gets the full-width divider and positions 0 to 3 the
            // inset one.
            if (position == getCount() - 1) {
                bottom_line_view.getLayoutParams().width = width;
            } else {
                bottom_line_view.getLayoutParams().width = lineWidth;
            }
            // An empty title falls back to the sender nickname. For type 26 the content is
            // overwritten in the model itself, so the fixed text stays in the shared list for
            // every later bind and reader.
            if (TextUtils.isEmpty(listItem.getMsgTitle())) {
                title_text.setText(listItem.getSenderNickname());
            } else if (listItem.getMsgType() == 26) {
                listItem.setMsgContent("给了你一个大大的赞");
                title_text.setText(listItem.getSenderNickname());
            } else {
                title_text.setText(listItem.getMsgTitle());
            }
            // Hides or resets the optional widgets before the type switch, because a recycled row
            // keeps whatever the previous item showed.
            confirm_text.setVisibility(View.GONE);
            follow_layout.setVisibility(View.GONE);
            img_imageview.setVisibility(View.GONE);
            content_text.setSingleLine(false);
            avatar_imageView.setVisibility(View.INVISIBLE);
            userTarentoImg.setVisibility(View.INVISIBLE);
            // Unread means getIsRead() is 0; the red dot is shown only when the message also has a
            // sender user id.
            avatar_imageView.setIsRed(listItem.getIsRead()==0);
            if(!StringUtils.isEmpty(listItem.getSenderUserId())){
                redMsgIcon.setVisibility(listItem.getIsRead()==0?View.VISIBLE:View.GONE);
            } else {
                redMsgIcon.setVisibility(View.GONE);
            }
            time_text.setText(DateUtils.convertDateBylon(listItem.getMsgTime()));
            // The arrow set here stays for the bind: it appears only for types other than 25, 26
            // and 30 whose content exceeds 40 characters. The text set here is replaced below.
            if (listItem.getMsgType() != 26 && listItem.getMsgType() != 25 && listItem.getMsgType() != 30 && !TextUtils.isEmpty(listItem.getMsgContent()) && listItem.getMsgContent().length() > 40) {
                content_text.setText(listItem.getMsgContent().substring(0, 40) + "...");
                exprot_img.setVisibility(View.VISIBLE);
            } else {
                exprot_img.setVisibility(View.GONE);
                content_text.setText(listItem.getMsgContent());
            }
            // The lambda reads listItem through the holder at click time, so it opens the profile
            // of the item currently bound, and does nothing without a sender id.
            userTarentoImg.setOnClickListener(v ->{
                if(!StringUtils.isEmpty(listItem.getSenderUserId())){
                    PersonalHomePageActivity.launchActivity(ctx,listItem.getSenderUserId());
                }
            });


            // Types 0, 17, 13, 16, 19 and 4001 to 4011 show a fixed drawable in avatar_imageView;
            // 11, 12, 25, 26, 30 and any unlisted value show the sender's profile image in
            // userTarentoImg.
            switch (listItem.getMsgType()) {
                case 0:
                case 17:

                    avatar_imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadCommonImage(ctx, "",R.drawable.icon_gg, avatar_imageView);
                    break;
                case 11:
                    confirm_text.setVisibility(View.VISIBLE);
                    // The tag carries the position as a string.
                    confirm_text.setTag(String.valueOf(position));
                    // An accept flag of 0 gives an enabled button; any other value gives a
                    // disabled accepted label.
                    if (listItem.getIsAccpet() == 0) {
                        confirm_text.setText("接受");
                        confirm_text.setEnabled(true);
                    } else {
                        confirm_text.setText("已接受");
                        confirm_text.setEnabled(false);
                    }
                    userTarentoImg.setVisibility(View.VISIBLE);
                    userTarentoImg.loadProfileImaage(listItem.getSenderLogo(), listItem.getSenderSex(), listItem.getTarentoType());
                    break;
                case 12:
                    content_text.setSingleLine(true);
                    // refreshFollowBtnStatus makes the follow layout visible and styles it from
                    // the item's relation.
                    follow_layout.setTag(String.valueOf(position));
                    refreshFollowBtnStatus(this,listItem);
                    userTarentoImg.setVisibility(View.VISIBLE);
                    userTarentoImg.loadProfileImaage(listItem.getSenderLogo(), listItem.getSenderSex(), listItem.getTarentoType());
                    break;
                case 16:
                    avatar_imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadCommonImage(ctx, "",R.drawable.pk_rank, avatar_imageView);
                    break;
                case 13:
                    avatar_imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadCommonImage(ctx, "",R.drawable.partner_rank, avatar_imageView);
                    break;
                case 25:
                case 26:
                    content_text.setSingleLine(true);
                    img_imageview.setVisibility(View.VISIBLE);
                    // The feed picture is shown only when its URL is non-empty; otherwise it is
                    // hidden again.
                    if (!StringUtils.isEmpty(listItem.getFeedPic())) {
                        GlideUtil.loadRoundCorners(ctx, listItem.getFeedPic(),img_imageview);
                    } else {
                        img_imageview.setVisibility(View.GONE);
                    }
                    userTarentoImg.setVisibility(View.VISIBLE);
                    userTarentoImg.loadProfileImaage(listItem.getSenderLogo(), listItem.getSenderSex(), listItem.getTarentoType());
                    break;
                case 30:
                    content_text.setSingleLine(true);
                    userTarentoImg.setVisibility(View.VISIBLE);
                    userTarentoImg.loadProfileImaage(listItem.getSenderLogo(), listItem.getSenderSex(), listItem.getTarentoType());
                    break;
                case 4001:
                case 4002:
                case 4003:
                case 4004:
                case 4005:
                case 4006:
                case 4007:
                case 4008:
                case 4009:
                case 4010:
                case 4011:
                    avatar_imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadCommonImage(ctx, "",R.drawable.icon_gg, avatar_imageView);
                    break;
                case 19:
                    avatar_imageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadCommonImage(ctx, "",R.drawable.ic_launcher, avatar_imageView);
                    break;
                default:
                    userTarentoImg.setVisibility(View.VISIBLE);
                    userTarentoImg.loadProfileImaage(listItem.getSenderLogo(), listItem.getSenderSex(), listItem.getTarentoType());
                    break;
            }
            LogUtil.e("getSenderLogo", listItem.getSenderLogo() + "--");

            // Decides the final content text for every type. The expanded row shows the full text
            // and turns the arrow 180 degrees; other rows cut text over 40 characters, so 55
            // characters become the first 40 plus "...", while 40 stay whole.
            if (exprotedPosition == position) {
                exprot_img.setRotation(180);
                content_text.setText(listItem.getMsgContent());
            } else {
                exprot_img.setRotation(0);
                if (!TextUtils.isEmpty(listItem.getMsgContent()) && listItem.getMsgContent().length() > 40)
                    content_text.setText(listItem.getMsgContent().substring(0, 40) + "...");
                else
                    content_text.setText(listItem.getMsgContent());
            }
            // Listeners are set on every bind; this holder handles all three clicks through
            // onClick.
            confirm_text.setOnClickListener(this);
            follow_layout.setOnClickListener(this);
            exprot_img.setOnClickListener(this);
            confirm_text.setOnTouchListener(onToucDarkListenerWithAnimation);
        }

        @Override
        public void onClick(View v) {

            // Dispatches on the id of the clicked view.
            switch (v.getId()) {
                case R.id.follow_layout:
                    // The event is posted right away, before the follow request started by focus
                    // completes.
                    focus(listItem,this);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(1, v.getId(), "" + position));
                    break;
                case R.id.exprot_img:
                    // Clicking the expanded row collapses it; clicking another row moves the
                    // expansion there. notifyDataSetChanged rebinds visible rows so the old one
                    // collapses.
                    if (exprotedPosition == position) {
                        exprotedPosition = -1;
                    } else {
                        exprotedPosition = position;
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.confirm_text:
                    // Only posts the position; nothing in this adapter changes the accept flag
                    // here.
                    ClassConcrete.getInstance().postDataUpdate(
                            new EventBean(1, v.getId(), "" + position));
                    break;
            }
        }
    }
    /**
     * Relation 0 or 1 gets the add style, 2 the followed style, 3 the mutual style. Any other
     * value leaves the text and colours from the previous bind while still making the layout
     * visible.
     */
    private void refreshFollowBtnStatus(ViewHolder holder,MessageCenterModel item){
        holder.follow_layout.setVisibility(View.VISIBLE);
        switch (item.getRelation()){
            case 0:
            case 1:
                holder.follow_text.setText("加关注");
                holder.follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow,0,0,0);
                holder.follow_text.setTextColor(ctx.getResources().getColor(R.color.v4_main_color));
                holder.follow_layout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;
            case 2:
                holder.follow_text.setText("已关注");
                holder.follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed,0,0,0);
                holder.follow_text.setTextColor(ctx.getResources().getColor(R.color.v4_common_green_color));
                holder.follow_layout.setBackgroundResource(R.drawable.personal_home_page_green_btn_bg);
                break;
            case 3:
                holder.follow_text.setText("互相关注");
                holder.follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow,0,0,0);
                holder.follow_text.setTextColor(ctx.getResources().getColor(R.color.v4_secondary_text_color));
                holder.follow_layout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
        }
    }

    /**
     * Relations 0 and 1 start a follow, 2 and 3 an unfollow; any other value does nothing.
     */
    private void focus(MessageCenterModel item, ViewHolder holder){
        switch (item.getRelation()){
            case 0:
                //未关注
                focusOn(item,holder);
                break;
            case 1:
                //关注我的人关注
                focusOn(item,holder);
                break;
            case 2:
                //已关注再次点击则取消关注
                focusOff(item,holder);
                break;
            case 3:
                //互相关注再次点击则取消关注
                focusOff(item,holder);
                break;

        }
    }

    /**
     * Posts EventBean(2, R.id.add_follow) before the request is sent, then calls addFollow with
     * the sender's nickname and user id.
     */
    private void focusOn(MessageCenterModel item, ViewHolder holder){
        ClassConcrete instance = ClassConcrete.getInstance();
        EventBean eventBean = new EventBean(2, R.id.add_follow);
        instance.postDataUpdate(eventBean);
        ApplicationEx.getInstance().getServiceHelper().getMyService().addFollow(new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String headers, String responseString) {
                super.onFailure(statusCode, headers, responseString);
                // On failure the toast shows the headers argument as text.
                ToastUtil.show(""+headers);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Only a successful result changes the relation. 0 becomes 2 and 1 becomes 3, and
                // any other value is left as it was. The new relation is saved through the DAO,
                // and redrawn only while the holder still shows this message.
                if(result.OK()){
                    switch (item.getRelation()){
                        case 0:
                            item.setRelation(2);
                            break;
                        case 1:
                            item.setRelation(3);
                            break;
                    }
                    if (holder.listItem == item) refreshFollowBtnStatus(holder,item);
                    ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);
                }

            }
        }, item.getSenderNickname(),item.getSenderUserId());


    }

    /**
     * The mirror of focusOn: on success 2 becomes 0 and 3 becomes 1, other values stay, and the
     * change is saved and redrawn the same way. It sends only the user id and posts no event.
     */
    private void focusOff(MessageCenterModel item, ViewHolder holder){
        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String headers, String responseString) {
                super.onFailure(statusCode, headers, responseString);
                // On failure the toast shows the headers argument, as in focusOn.
                ToastUtil.show(""+headers);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()){
                    switch (item.getRelation()){
                        case 2:
                            item.setRelation(0);
                            break;
                        case 3:
                            item.setRelation(1);
                            break;
                    }
                    if (holder.listItem == item) refreshFollowBtnStatus(holder,item);
                    ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);
                }

            }
        }, item.getSenderUserId());
    }

}
