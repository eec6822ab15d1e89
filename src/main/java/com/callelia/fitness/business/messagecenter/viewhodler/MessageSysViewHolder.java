/*
 * Binds one system-message row: a cover image sized from the screen width, a title, a time and a
 * read-all hint. It then picks a click action by message type. Types 0 and 18 open msgUrl in a web
 * view, and 17 and 19 open a post. Types 602 to 604 open associationId as a web page, and 605
 * opens a topic. Types 4001, 4002 and 4011 only mark the row read. Each action that opens a screen
 * runs only when its url or id is non-empty, and first marks the item read and notifies the
 * adapter.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.webview.WebViewActivity;

public class MessageSysViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.cover_pic)
    ImageView coverPic;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.read_all_text)
    TextView readAllText;

    @BindView(R.id.time_text)
    TextView timeText;

    /**
     * Used to rebind a row once it is read and to delete it from the long-press popup.
     */
    MessageRecyclerViewAdapter adapter;

    private LogoLoadingView logoLoadingView;

    public MessageSysViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);

        this.adapter = adapter;
    }

    @Override
    public void bindData(int position, MessageCenterModel item) {

        // Clearing the background before the new cover is set keeps a recycled row from showing
        // the previous one.
        coverPic.setBackground(null);
        titleText.setText(item.getMsgTitle());
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));

        LogUtils.i("nieqi", JSON.toJSONString(item));
        //602、603、604 类型的封面图取自 param
        if(item.getMsgType() == 603 || item.getMsgType() == 602 || item.getMsgType() == 604){

            showConverPic(item.getParam());
        }else {
            showConverPic(item.getCoverPic());
        }
        // Hidden by default. Each branch below shows it only when there is a target to open, and
        // unlisted types leave it hidden.
        readAllText.setVisibility(View.GONE);
        switch (item.getMsgType()) {

            case 0:
            case 18:
                // msgUrl decides both the hint and the click. With an empty url the click does
                // nothing, and the message is not even marked read.
                if (StringUtils.isEmpty(item.getMsgUrl())) {
                    readAllText.setVisibility(View.GONE);

                } else {
                    readAllText.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener( v -> {

                    if(StringUtils.isEmpty(item.getMsgUrl())){

                    }else{
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);
                        WebViewActivity.launchActivity(getContext(), item.getMsgUrl());
                    }

                });
                break;

            case 4011:
            case 4001:
            case 4002:
                // These types have no target, so a click only clears the unread state.
                itemView.setOnClickListener( v -> {
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);
                });
                break;

            case 17:
            case 19:

                // associationId drives both the hint and the click here. An empty id leaves the
                // row unread and inert when tapped.
                if(StringUtils.isEmpty(item.getAssociationId())){
                    readAllText.setVisibility(View.GONE);
                }else{
                    readAllText.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener( v -> {

                    if(StringUtils.isEmpty(item.getAssociationId())){
                    }else{
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);
                        // associationId is passed as the post id, and the remaining three
                        // arguments are null.
                        FeedDetailActivity.launchActivityFromMsgCenter(getContext(),item.getAssociationId(),null,null,null);
                    }
                });

                break;
            case 602:
            case 603:
            case 604:
                if(StringUtils.isEmpty(item.getAssociationId())){
                    readAllText.setVisibility(View.GONE);
                }else{
                    readAllText.setVisibility(View.VISIBLE);
                }

                // For 602 to 604 the associationId is opened as the web page address. An empty id
                // makes the click do nothing.
                com.callelia.fitness.util.Utils.setRxViewClicks(itemView, v -> {

                    if(!StringUtils.isEmpty(item.getAssociationId())) {
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);

                        WebViewActivity.launchActivity(getContext(), item.getAssociationId());
                    }
                });
                break;
            case 605:
                // Type 605 treats associationId as a topic id, with the same empty-id rule as the
                // cases above.
                if(StringUtils.isEmpty(item.getAssociationId())){
                    readAllText.setVisibility(View.GONE);
                }else{
                    readAllText.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener(v -> {

                    if(!StringUtils.isEmpty(item.getAssociationId())) {
                        item.setIsRead(1);
                        adapter.notifyItemChanged(position);

                        TopicDetailActivity.launchActivity(getContext(), item.getAssociationId());
                    }
                });
                break;
            default:
                // Clearing the listener keeps a reused holder from running the click action of the
                // type it showed before.
                itemView.setOnClickListener(null);
                break;
        }

        // Returning true consumes the long press. The popup's item click deletes the row at the
        // bound position through the adapter.
        itemView.setOnLongClickListener(v -> {
            MessageItemLongClickPopWindow messageItemLongClickPopWindow = new MessageItemLongClickPopWindow(getContext());
            messageItemLongClickPopWindow.setOnWindowItemClickListener(v1 -> {
                adapter.deleteItemAt(position);
                messageItemLongClickPopWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            messageItemLongClickPopWindow.show();
            return true;
        });
    }

    /**
     * The height is set from the screen width before any image loads. It is the width minus 60dp
     * in pixels, times 22/65, with integer division last. For example, width 1080 with 60dp equal
     * to 180px gives 900 × 22 / 65 = 304. An empty url shows me_pic_systemmessage directly, and a
     * non-empty one passes that same resource to loadCommonImage along with the url.
     */
    private void showConverPic(String url){

        coverPic.getLayoutParams().height = (ApplicationEx.getInstance().getWidthPixels()
                - UIUtils.dip2px(getContext(),60))*22/65;

        if(!StringUtils.isEmpty(url)){
            StImageUtils.loadCommonImage(getContext(), url, R.mipmap.me_pic_systemmessage, coverPic);

        }else {
            coverPic.setImageResource(R.mipmap.me_pic_systemmessage);
        }
    }

    /**
     * Creates the loading view once and shows it only when it is not already showing. Exceptions
     * are printed and swallowed.
     */
    public void showProgressDialog() {
        try {
            if (logoLoadingView == null)
                logoLoadingView = new LogoLoadingView(getContext());
            if(!logoLoadingView.isShowing()){
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing when the view was never created or is not showing. Exceptions are printed and
     * swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null) {
                if(logoLoadingView.isShowing())
                    logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
