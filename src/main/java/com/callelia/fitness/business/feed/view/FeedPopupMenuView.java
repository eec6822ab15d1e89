/*
 * Builds the popup body for one feed entry: a share panel, a thin divider and a five-column grid
 * of action items, stacked in a white vertical layout. The constructor injects dependencies and
 * builds every child at once from the given NoteVO, so the menu shows that entry's state at
 * creation time. Tapping a grid item posts a dismiss request on RxBus under "dismissPopwindow",
 * then dispatches on the item's label to favorite, report, delete or change visibility. Each
 * successful request posts an EventBean through ClassConcrete carrying the same NoteVO, so other
 * screens can refresh that entry.
 */
package com.callelia.fitness.business.feed.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.CustomShareView;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedPopupMenuView extends LinearLayout {
    /**
     * Filled in by the activity component inside init, before any child view is built; collectFeed
     * uses it to send the favorite request.
     */
    @Inject
    MineService mineService;

    public RxManager mRxManager = new RxManager();
    private Activity activity;
    /**
     * The entry every action reads; collectFeed and the visibility actions change its fields in
     * place, so the events they post carry the changed object.
     */
    private NoteVO feedVO;

    /**
     * Pixel width given to each grid item's label, fixed once in init from the screen width.
     */
    private int itemWidth;

    /**
     * The activity must be a BaseActivity, because init casts it to reach the injection component;
     * any other Activity fails with a ClassCastException.
     */
    public FeedPopupMenuView(Activity context, NoteVO entity) {
        super(context);
        this.feedVO = entity;
        activity = context;
        init();
    }

    /**
     * Injection runs first so mineService is set, and itemWidth is computed before the null check,
     * so it has a value even when the menu stays empty.
     */
    private void init() {
        ((BaseActivity) activity).getActivityComponent().inject(this);

        setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(R.color.white);
        // Splits the screen width less 72 pixels into five columns with integer division; a
        // 1080-pixel screen gives (1080 - 72) / 5 = 201.
        itemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;
        // Without an entry the view stays an empty white layout with no share panel, divider or
        // grid.
        if (feedVO == null) {
            return;
        }

        initShareView();

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#E7E6E6"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(getContext(), 1));
        layoutParams.leftMargin = layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 10);
        // The divider's bottom gap is twice its side margin, which separates it from the grid
        // below.
        layoutParams.bottomMargin = layoutParams.rightMargin * 2;
        addView(view, layoutParams);
        initMoreMenuView();
    }

    /**
     * Adds the share panel only when the entry carries a ShareInfoDto; otherwise the divider
     * becomes the first child. Each share field prefers the DTO's value, then the entry's own.
     */
    private void initShareView() {

        if (activity == null || feedVO == null) {
            return;
        }

        ShareInfoDto shareInfoDto = feedVO.getShareInfoDto();
        if (null == shareInfoDto) {
            return;
        }

        CustomShareView customShareView = new CustomShareView(activity, shareInfoDto);

        customShareView.setCallBackUrl(shareInfoDto.getCallbackUrl());

        // The link falls back to the entry's link but has no fixed default, so it can stay empty.
        String shareUrl = shareInfoDto.getShareUrl();
        if(StringUtils.isEmpty(shareUrl)) {
            shareUrl = feedVO.getShareUrl();
        }

        // Title tries the DTO, then the entry, then a fixed default text, so it always passes the
        // emptiness check.
        String shareTitle = shareInfoDto.getTitle();
        if(StringUtils.isEmpty(shareTitle)) {
            shareTitle = feedVO.getTitle();
        }
        if(StringUtils.isEmpty(shareTitle)) {
            shareTitle = "要减肥，上轻加";
        }

        String shareContent = shareInfoDto.getContent();
        if(StringUtils.isEmpty(shareContent)) {
            shareContent = feedVO.getContent();
        }
        // Content over 50 characters is cut to its first 49, and any non-empty content then gets
        // "..." appended: 80 characters become 49 plus "...", while 20 characters stay whole plus
        // "...". Empty content takes the fixed default, without the suffix.
        if(!StringUtils.isEmpty(shareContent) && shareContent.length() > 50) {
            shareContent = shareContent.substring(0, 49);
        }
        if(!StringUtils.isEmpty(shareContent)) {
            shareContent += "...";
        } else {
            shareContent = "要减肥，上轻加";
        }

        UMImage image = null;
        // The image URL tries the DTO icon, then the entry's first thumbnail; with neither, the
        // default image from QJShareUtils is used.
        String shareImgUrl = shareInfoDto.getIconUrl();
        if(StringUtils.isEmpty(shareImgUrl)) {
            if(!Utils.isListEmpty( feedVO.getThumbnail())) {
                shareImgUrl = feedVO.getThumbnail().get(0);
            }
        }

        if (StringUtils.isEmpty(shareImgUrl)) {
            image = QJShareUtils.getShareUMImage(activity);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        customShareView.setShareTitle(shareTitle)
                .setShareContent(shareContent)
                .setShareUMImage(image)
                .setShareUrl(shareUrl);

        addView(customShareView);
    }

    /**
     * 更多菜单栏
     */
    private void initMoreMenuView() {
        // The list holds one to three items, so only the first of the five-column rows is filled.
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(5);
        List<FeedMenuVO> list = new ArrayList<>();
        // A favorited value of 0 adds the 取消收藏 label with the collected icon; any other value adds
        // 收藏. The click handler treats both labels alike, so either runs the same toggle.
        if (feedVO.getFavorited() == 0) {
            list.add(new FeedMenuVO("取消收藏", R.mipmap.icon_feed_menu_collected));
        } else {
            list.add(new FeedMenuVO("收藏", R.mipmap.icon_feed_menu_collect));
        }

        // More items appear only when reporting is enabled: the owner, matched by comparing
        // getUserid with the current server id, gets a visibility item and 删除; anyone else gets
        // 举报. An isPublic of exactly "N" offers 公开; any other value offers 私密.
        if (feedVO.isReportEnable()) {
            if (feedVO.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
                if (feedVO.getIsPublic().equals("N")) {
                    list.add(new FeedMenuVO("公开", R.mipmap.icon_feed_menu_public));
                } else {
                    list.add(new FeedMenuVO("私密", R.mipmap.icon_feed_menu_private));
                }

                list.add(new FeedMenuVO("删除", R.mipmap.icon_feed_menu_delete));
            } else {
                list.add(new FeedMenuVO("举报", R.mipmap.icon_feed_menu_report));
            }
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = DisplayUtils.dip2px(getContext(), 10);
        // The grid spans the width inside side margins, with a bottom gap of three side margins.
        layoutParams.bottomMargin = layoutParams.rightMargin * 3;
        addView(gridView, layoutParams);
        gridView.setAdapter(new MoreMenuAdapter(activity, list));
    }

    /**
     * Flips the favorite flag locally before the request and sends the new value: from 0 it
     * becomes 1 and 1 is sent. On error the flag flips back and the server message is shown; on
     * success the response text is shown and a refresh event is posted.
     */
    public void collectFeed() {
        if (feedVO.getFavorited() == 0) {
            feedVO.setFavorited(1);
        } else {
            feedVO.setFavorited(0);
        }
        mRxManager.add(mineService.createFavorites(feedVO.getId(), feedVO.getFavorited(), feedVO.getType(),
                ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                feedVO.setFavorited(feedVO.getFavorited() == 0 ? 1 : 0);
                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(String content) {
                ToastUtil.show("" + content);
                // Posts the changed entry under refresh_feed_list_item so lists holding it can
                // redraw it.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, feedVO));
            }
        }));
    }

    /**
     * 更多菜单条目
     */
    private class FeedMenuVO {
        private String name;
        private int iconRes;

        public FeedMenuVO(String name, int iconRes) {
            this.name = name;
            this.iconRes = iconRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    /**
     * 更多菜单条目适配器
     */
    public class MoreMenuAdapter extends SytBaseAdapter<FeedMenuVO> {

        public MoreMenuAdapter(Context context, List<FeedMenuVO> list) {
            super(context, list);
        }

        /**
         * Inflates and builds a holder only when no recycled view is given; a recycled view reuses
         * the holder kept as its tag, and either way the row is bound to the new position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.initData(position);
            return convertView;
        }

        /**
         * The click listener reads vo, which initData resets on each bind, so a recycled row acts
         * on its current item.
         */
        class ViewHolder extends BaseViewHolder {

            private TextView typeText;
            private FeedMenuVO vo;
            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void initView() {
                typeText=(TextView)convertView.findViewById(R.id.type_text);
                // Every label gets the shared itemWidth, keeping the five columns equal.
                typeText.getLayoutParams().width=itemWidth;
            }

            @Override
            public void initData() {
                vo=MoreMenuAdapter.this.getItem(position);
                typeText.setText(vo.getName());
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, vo.getIconRes(), 0, 0);
            }

            @Override
            protected void setListener() {
                convertView.setOnClickListener(v -> {
                    // The dismiss request is posted before the action runs, for every item.
                    RxBus.getDefault().post(true, "dismissPopwindow");
                    click(vo.getName());
                });
            }

            private void click(String name) {
                // Dispatch is by label text, so labels here and in initMoreMenuView must match
                // exactly; an unmatched label does nothing.
                switch (name) {
                    case "收藏":
                    case "取消收藏":
                        collectFeed();
                        break;
                    case "举报":
                        reportFeed();
                        break;
                    case "删除":
                        deleteFeed();
                        break;
                    case "私密":
                        setFeedPrivate();
                        break;
                    case "公开":
                        setFeedPublic();
                        break;
                }
            }
        }


    }

    /**
     * Opens the report popup for this entry, passing a fresh view that is not attached to any
     * layout.
     */
    private void reportFeed() {
        CommonMorePopWindow.getFeedReportPopWindow(getContext(), new View(activity), feedVO);
    }

    /**
     * Sends the delete request; its result goes to mValidationHttpResponseHandler, which leaves
     * the entry's fields unchanged.
     */
    private void deleteFeed() {
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeed(mValidationHttpResponseHandler, feedVO.getId());
    }

    private void setFeedPublic() {
        // The local flag changes and the update event is posted only when the result is OK; a
        // failure shows the server message.
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    feedVO.setIsPublic("Y");
                    ToastUtil.show("已设为公开");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.update_feed_public, feedVO));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, String responseString) {
                super.onFailure(errorCode, errorMessage, responseString);
                ToastUtil.show(errorMessage);
            }
        }, feedVO.getId(), "Y");
    }

    /**
     * Same flow as setFeedPublic for the value "N": an OK result sets the local flag to "N" and
     * posts an update_feed_private event.
     */
    private void setFeedPrivate() {
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    feedVO.setIsPublic("N");
                    ToastUtil.show("已设为私密");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.update_feed_private, feedVO));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, String responseString) {
                super.onFailure(errorCode, errorMessage, responseString);
                ToastUtil.show(errorMessage);
            }
        }, feedVO.getId(), "N");
    }

    /**
     * Created with the instance before the constructor body runs, so it exists whenever deleteFeed
     * is called. Only an OK result shows the success toast and posts a delete_feed event; failures
     * show the server message.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                ToastUtil.show("删除成功");
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, feedVO));
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage, String responseString) {
            super.onFailure(errorCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
        }
    };

}
