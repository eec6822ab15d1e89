/*
 * Fills each row of a topic's comment list. A row layout is inflated once and its views are cached
 * in a ListItemView holder stored as the row's tag. getView then binds the comment at that
 * position: avatar, nickname, relative post time, floor number, text and a thumbnail grid, plus a
 * quoted block when the comment replies to another. Taps open a copy/report popup, a personal home
 * page, the image pager, or the share request, and the reply button posts an event carrying the
 * comment to ClassConcrete. photoAllArray and topicDetailDto are shared by every row and are
 * replaced through setters that redraw the list.
 */
package com.callelia.fitness.ui.community.topic.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.topic.vo.TopicCommentVO;
import com.callelia.fitness.ui.community.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区话题详情Adapter（评论列表）
 */
public class TopicCommentListAdapter extends BaseAdapter {

    private LayoutInflater listContainer;//视图构造器
    private ArrayList<TopicCommentVO> listItems;//数据集合
    private BaseActivity mContext;
    /**
     * Edge length in pixels of each square thumbnail in a comment, computed once in the
     * constructor.
     */
    int width = 0;
    /**
     * Every image URL of the whole topic in viewing order; tapping any thumbnail opens the pager
     * over this list, not just the row's own pictures. Empty until setPhotoAllArray is called.
     */
    private List<String> photoAllArray = new ArrayList<String>();
    /**
     * Supplies the topic owner's user id for the owner badge, and the title and topic id used by
     * shareTopic.
     */
    private TopicDetailVO topicDetailDto;
    private ICommunityService communityService;

    /**
     * The data list is kept by reference, so a caller that changes it and then calls
     * notifyDataSetChanged sees the change in the rows.
     */
    public TopicCommentListAdapter(BaseActivity context, ArrayList<TopicCommentVO> data, TopicDetailVO topicDetailDto) {
        mContext = context;
        listContainer = LayoutInflater.from(mContext);
        listItems = data;
        this.topicDetailDto = topicDetailDto;
        // One third of the screen width minus 30 leaves room for three thumbnails with 5-pixel
        // margins on each side; for example 1080 / 3 - 30 = 330 pixels, using integer division.
        width = ApplicationEx.getInstance().getWidthPixels() / 3 - 30;
        communityService = ApplicationEx.getInstance().getServiceHelper().getCommunityService();
    }

    /**
     * Replaces the shared URL list used by the image pager and redraws every row.
     */
    public void setPhotoAllArray(List<String> photoAllArray) {
        this.photoAllArray = photoAllArray;
        notifyDataSetChanged();
    }

    /**
     * Redraws so that the owner badges and the share button use the new topic data.
     */
    public void setTopicDetailDto(TopicDetailVO topicDetailDto) {
        this.topicDetailDto = topicDetailDto;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads listItems by position directly, so no item object is returned here for any
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ListItemView listItemView;
        // A new row is inflated only when there is no recycled view. Its child views are looked up
        // once and kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.adapter_comment_list_item, parent, false);
            listItemView = new ListItemView();
            listItemView.comment_item_root_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_root_layout);
            listItemView.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
            listItemView.comment_item_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_user_icon);
            listItemView.comment_item_remark_img = (ImageView) convertView.findViewById(R.id.comment_item_remark_img);
            listItemView.comment_item_user_name = (TextView) convertView.findViewById(R.id.comment_item_user_name);
            listItemView.comment_item_master_level = (ImageView) convertView.findViewById(R.id.comment_item_master_level);
            listItemView.comment_item_postTime = (TextView) convertView.findViewById(R.id.comment_item_postTime);
            listItemView.comment_item_floor = (TextView) convertView.findViewById(R.id.comment_item_floor);
            listItemView.comment_item_message = (TextView) convertView.findViewById(R.id.comment_item_message);
            listItemView.comment_item_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_image_layout);
            listItemView.comment_item_remark_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_layout);
            listItemView.comment_item_remark_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_remark_user_icon);
            listItemView.comment_item_remark_user_name = (TextView) convertView.findViewById(R.id.comment_item_remark_user_name);
            listItemView.comment_item_remark_postTime = (TextView) convertView.findViewById(R.id.comment_item_remark_postTime);
            listItemView.comment_item_remark_floor = (TextView) convertView.findViewById(R.id.comment_item_remark_floor);
            listItemView.comment_item_remark_message = (TextView) convertView.findViewById(R.id.comment_item_remark_message);
            listItemView.comment_item_remark_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_image_layout);
            listItemView.comment_item_remark_button = (Button) convertView.findViewById(R.id.comment_item_remark_button);
            listItemView.comment_item_first_share_layout = (RelativeLayout) convertView.findViewById(R.id.comment_item_share_button_layout);
            listItemView.comment_item_first_share_button = (Button) convertView.findViewById(R.id.comment_item_share_button);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        final TopicCommentVO listItem = listItems.get(position);

        GlideUtil.loadRoundUserAvatar(mContext,listItem.getSex(),listItem.getUserPicUrl(),listItemView.comment_item_user_icon);

        // A recycled row may still show the quoted block from an earlier comment, so it is hidden
        // first. The block is shown again only when orgUserId is non-empty.
        listItemView.comment_item_remark_layout.setVisibility(View.GONE);
        // The badge marks comments written by the topic owner, found by comparing this comment's
        // user id with the topic's lord user id.
        if (listItem.getUserId().equals(topicDetailDto.getLordUserId())) {
            listItemView.comment_item_master_level.setVisibility(View.VISIBLE);
        } else {
            listItemView.comment_item_master_level.setVisibility(View.GONE);
        }
        // Only the floor-1 comment shows the share area. Every other floor hides it, again because
        // rows are recycled.
        if (listItem.getFloor() == 1) {//是否是第一个评论显示分享按钮
            listItemView.comment_item_first_share_layout.setVisibility(View.VISIBLE);
        } else {
            listItemView.comment_item_first_share_layout.setVisibility(View.GONE);
        }
        listItemView.comment_item_user_name.setText(listItem.getNickName());
        // Post times are parsed with the pattern yyyy-MM-dd HH:mm and then shown through
        // DateUtils.getDisTime. If parsing fails, the stack trace is printed and the time field is
        // not set.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            listItemView.comment_item_postTime.setText(DateUtils.getDisTime(sf.parse(listItem.getPostTime())));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The floor number gets the suffix 楼 (floor); for example floor 3 shows "3楼".
        listItemView.comment_item_floor.setText(listItem.getFloor() + "楼");
        listItemView.comment_item_message.setText(listItem.getContent());

        //分享
        listItemView.comment_item_first_share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a logged-in user and loaded topic data. Without the topic it shows
                // a "loading, please wait" toast and sends no request.
                if (Utils.isLogin(mContext)) {
                    if (topicDetailDto == null){
                        mContext.toast("数据加载中，请稍候...");
                    }else {
                        shareTopic();
                    }
                }
            }
        });
        //设置点击事件
        final TextView textView = listItemView.comment_item_message;
        // Tapping the comment area shows a popup anchored to the message text, offering copy and
        // report. The item listener is attached to the popup held in UIUtils.quickAction3D after
        // showActionTipClick returns.
        listItemView.comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] items = {"复制", "举报"};
                UIUtils.showActionTipClick(mContext, textView, items);
                UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction3D source, int pos, int actionId) {
                        // Action ids follow the order of items: 0 copies the displayed message
                        // text to the clipboard, and 1 opens the report dialog.
                        if (actionId == 0) {
                            Utils.copyMsgToClipboard(mContext, textView.getText().toString());
                        }else if(actionId == 1){
                            // When the topic author wrote this floor-1 comment, the report targets
                            // the topic: type "3" with the topic id. Any other comment is reported
                            // as type "4" with its post id. The text content is sent if present,
                            // otherwise the string form of the picture list; with neither, no
                            // dialog opens.
                            if ((listItem.getTopicUserId().equals(listItem.getUserId())) && listItem.getFloor() == 1) {
                                if (!StringUtils.isEmpty(listItem.getContent())) {
                                    AlertDialogUtil.informDialog(mContext, listItem.getUserId(), "3", listItem.getTopicId(), listItem.getContent());
                                }else if((listItem.getPicList() != null) && (listItem.getPicList().size() != 0)) {
                                    AlertDialogUtil.informDialog(mContext, listItem.getUserId(), "3", listItem.getTopicId(), String.valueOf(listItem.getPicList()));
                                }
                            }else {
                                if (!StringUtils.isEmpty(listItem.getContent())) {
                                    AlertDialogUtil.informDialog(mContext, listItem.getUserId(), "4", listItem.getPostId(), listItem.getContent());
                                }else if((listItem.getPicList() != null) && (listItem.getPicList().size() != 0)) {
                                    AlertDialogUtil.informDialog(mContext, listItem.getUserId(), "4",listItem.getPostId(), String.valueOf(listItem.getPicList()));
                                }
                            }
                        }
                    }
                });
            }
        });

        // A non-empty orgUserId means this comment replies to another, so that original comment's
        // nickname, time, floor and content are shown in the quoted block.
        if (!StringUtils.isEmpty(listItem.getOrgUserId())) {
            listItemView.comment_item_remark_layout.setVisibility(View.VISIBLE);
            listItemView.comment_item_remark_user_name.setText(listItem.getOrgNickName());

            try {
                listItemView.comment_item_remark_postTime.setText(DateUtils.getDisTime(sf.parse(listItem.getOrgTopicDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            listItemView.comment_item_remark_floor.setText(listItem.getOrgFloor() + "楼");
            // A quoted comment with text shows the text. One with null or empty text shows the
            // image indicator instead.
            if (listItem.getOrgContent() != null && !listItem.getOrgContent().equals("")) {
                listItemView.comment_item_remark_message.setVisibility(View.VISIBLE);
                listItemView.comment_item_remark_img.setVisibility(View.GONE);
                listItemView.comment_item_remark_message.setText(listItem.getOrgContent());
            } else {
                listItemView.comment_item_remark_message.setVisibility(View.GONE);
                listItemView.comment_item_remark_img.setVisibility(View.VISIBLE);
            }
            //设置点击事件
            final TextView textView1 = listItemView.comment_item_remark_message;
            listItemView.comment_item_remark_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String[] items = {"复制", "举报"};
                    UIUtils.showActionTipClick(mContext, textView1, items);
                    UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
                        @Override
                        public void onItemClick(QuickAction3D source, int pos, int actionId) {
                            if (actionId == 0) {
                                Utils.copyMsgToClipboard(mContext, textView1.getText().toString());
                            } else if (actionId == 1 ) {
                                // The quoted comment is reported with its own user id and content,
                                // but under this comment's post id.
                                AlertDialogUtil.informDialog(mContext, listItem.getOrgUserId(), "4", listItem.getPostId(), listItem.getOrgContent());
                            }
                        }
                    });
                }
            });
            
            listItemView.comment_item_remark_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the quoted author's avatar opens that user's personal home page.
                    PersonalHomePageActivity.launchActivity(mContext,listItem.getOrgUserId());
                }
            });

        }

        //回复里面的图片信息
        listItemView.comment_item_image_layout.removeAllViews();
        // The image container was emptied just above, so the thumbnails are rebuilt on every bind
        // and views from a recycled row are never left behind.
        ArrayList<String> picList = listItem.getPicList();
        final ArrayList<String> thumbnailList = listItem.getThumbnailList();//获取缩略图数组
        for (int i = 0; i < picList.size(); i++) {
            final String picUrl = picList.get(i);
            ImageView mImageView = new ImageView(mContext);
            LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width, width);
            mParam.setMargins(5, 5, 5, 5);
            mImageView.setLayoutParams(mParam);
            // The full-size URL is stored in the tag, so the click handler can find its position
            // in photoAllArray even when a thumbnail URL is displayed.
            mImageView.setTag(R.id.tag_select_image_photo,picUrl);
            // A non-empty thumbnail list is read at the same index as the picture list. Otherwise
            // the full picture URL is loaded into the square view.
            if (thumbnailList != null && thumbnailList.size() != 0) {
                    String thumbnailUrl = thumbnailList.get(i);
                    GlideUtil.loadCropSquare(mContext,thumbnailUrl,mImageView);
            } else {
                GlideUtil.loadCropSquare(mContext,picUrl,mImageView);
            }

            listItemView.comment_item_image_layout.addView(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped URL is found by a linear scan while the list is copied into an
                    // array. If photoAllArray is [a, b, c] and b was tapped, the pager opens at
                    // index 1. An absent URL leaves the index at 0, and with duplicates the last
                    // match wins.
                    String imageTag = (String) view.getTag(R.id.tag_select_image_photo);
                    String[] photoArray = new String[photoAllArray.size()];
                    int p = 0;
                    for(int j = 0; j < photoAllArray.size(); j++){
                        photoArray[j] = photoAllArray.get(j);
                        if(imageTag.equals(photoAllArray.get(j))) {
                            p = j;
                        }
                    }
                    Intent imageIntent = new Intent(mContext, ImagePagerActivity.class);
                    imageIntent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
                    imageIntent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", p);
                    mContext.startActivity(imageIntent);
                }
            });
        }

        // Tapping the commenter's avatar opens that user's personal home page.
        listItemView.comment_item_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalHomePageActivity.launchActivity(mContext,listItem.getUserId());
            }
        });

        listItemView.comment_item_remark_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users only. The event carries type 1, the reply button id and this
                // comment to ClassConcrete observers.
                if (Utils.isLogin(mContext)) {
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.comment_item_remark_button, listItem));
                }
            }
        });
        return convertView;
    }

    //分享话题
    private void shareTopic() {
        // The progress dialog stays up until one of the two callbacks dismisses it. Neither
        // callback touches the UI once the activity is destroyed.
        mContext.showProgressDialog("加载中");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler(){
            @Override
            public void onSuccess(int httpCode, String content) throws Exception {
                super.onSuccess(httpCode, content);
                // The response arrives asynchronously and may come after the activity is gone, so
                // the dialog and the share step are skipped in that case.
                if(!mContext.isDestroy) {
                    mContext.dismissProgressDialog();
                    Result resultMsg = Result.parse(content);
                    if (resultMsg.OK()) {
                        try {
                            // After Result reports OK, the share URL is read from the msg field of
                            // the head object in the response JSON. It is passed to the share
                            // helper together with the topic title. A JSON error is only printed.
                            JSONObject jsonObject = new JSONObject(content);
                            JSONObject json = jsonObject.getJSONObject("head");
                            String url = json.getString("msg");
                            UmengUtil.umengShare(mContext, url, null,topicDetailDto.getTitle(), null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String error, String content) {
                super.onFailure(errorCode, error, content);
                if (!mContext.isDestroy) {
                    mContext.dismissProgressDialog();
                    // Concatenating with an empty string turns a null error into the text "null"
                    // instead of passing null to toast.
                    mContext.toast(""+error);
                }
            }
        };
        // The request is keyed by the topic id. Its outcome reaches only the handler above, so
        // shareTopic itself returns before the link exists.
        this.communityService.shareTopic(mContext,handler,topicDetailDto.getTopicid());
    }

    /**
     * listview 控件容器
     */
    class ListItemView {
        /**
         * Views of one inflated row, filled once when the row is created and reused on every later
         * bind of that row.
         */
        LinearLayout comment_item_root_layout;
        LinearLayout comment_layout;
        ImageView comment_item_user_icon;
        ImageView comment_item_remark_img;
        TextView comment_item_user_name;
        ImageView comment_item_master_level;
        TextView comment_item_postTime;
        TextView comment_item_floor;
        TextView comment_item_message;
        LinearLayout comment_item_image_layout;

        /**
         * These views belong to the quoted-comment block, which is shown only for replies.
         */
        LinearLayout comment_item_remark_layout;
        ImageView comment_item_remark_user_icon;
        TextView comment_item_remark_user_name;
        TextView comment_item_remark_postTime;
        TextView comment_item_remark_floor;
        TextView comment_item_remark_message;
        LinearLayout comment_item_remark_image_layout;
        Button comment_item_remark_button;
        RelativeLayout comment_item_first_share_layout;
        Button comment_item_first_share_button;
    }
}
