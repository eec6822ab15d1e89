/*
 * Full-screen bottom-sheet popup listing actions for a feed note, a feed comment, a reply or a
 * plan comment, or listing report reasons. A static factory builds the window, fills mOptions from
 * the target, shows it with a slide-in animation and then records the target and its type code.
 * Each row's label drives Onclick, which fires service requests and RxBus or ClassConcrete events
 * carrying getPostObject(). dismiss only plays the slide-out animation; close then hides the
 * window, unregisters from RxBus and unbinds views exactly once.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.WrappingLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommonMorePopWindow extends PopupWindow implements BaseGUIInterface,RecyclerViewHolderManager{


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.cancle_text)
    TextView cancleText;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.line_view)
    View lineView;

    private View mMenuView;
    /**
     * Adapter over mOptions, created in initData; every method that notifies it relies on the
     * constructor having already run.
     */
    private BaseRecyclerViewAdapter mAdapter;
    private Unbinder mUnBind;
    /**
     * Set on the first close so that later dismiss calls cannot unbind or unregister a second
     * time.
     */
    private boolean mClosed;

    /**
     * Each factory leaves at most one of mNoteVO, mCommentVO and schemeCommentDto set;
     * getPostObject picks the first non-null one in that order.
     */
    private NoteVO mNoteVO;
    private CommentVO mCommentVO;
    private SchemeCommentDto schemeCommentDto;
    private int poisition;

    /**
     * Type code sent with reports: "0" feed note, "1" feed comment, "2" reply to a comment, "5"
     * plan comment; "1" and "2" also choose which reply event is posted.
     */
    private String type ;
    private String informUserId;
    private String relevanceid;
    private String content;

    /**
     * Row labels shown by the adapter; the same strings are the switch keys in
     * OptionsHolder.Onclick, so a label change must be made in both places.
     */
    private List<String> mOptions = new ArrayList<>();

    /**
     * Share lookup response: on an OK result with data, copies url, favorited (0 when absent) and
     * an optional shareInfoDto onto mNoteVO, then posts the share_feed event. A non-OK, empty or
     * unparsable response posts nothing.
     */
    private NaturalHttpResponseHandler getShareUrlHandler=new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                try {
                    JSONObject jsonObject = new JSONObject(result.getData());

                    String url = jsonObject.optString("url");
                    int favorited = jsonObject.optInt("favorited");
                    if (jsonObject.has("shareInfoDto")) {
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(jsonObject.getString("shareInfoDto"));
                        mNoteVO.setShareInfoDto(shareInfoDto);
                    }
                    mNoteVO.setFavorited(favorited);
                    mNoteVO.setShareUrl(url);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.share_feed,getPostObject()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String content, String errorDisplay) {
            super.onFailure(statusCode, content, errorDisplay);
        }
    };

    /**
     * Opens directly on the four report reasons for a note, skipping the action list; fields are
     * assigned after showing, which works because they are read only on row clicks.
     */
    public static CommonMorePopWindow getFeedReportPopWindow(Context context, View popInView,NoteVO noteVO) {
        CommonMorePopWindow morePopWindow = new CommonMorePopWindow(context);

        morePopWindow.setReportOptions();
        morePopWindow.showAtLocation(popInView, Gravity.CENTER, 0, 0);

        morePopWindow.mNoteVO = noteVO;
        morePopWindow.mCommentVO = null;
        morePopWindow.poisition = noteVO.getPoisition();
        morePopWindow.informUserId = morePopWindow.mNoteVO.getUserid();
        morePopWindow.type = "0";
        morePopWindow.relevanceid = morePopWindow.mNoteVO.getId();
        morePopWindow.content = morePopWindow.mNoteVO.getContent();

        return morePopWindow;
    }

    /**
     * Feed note actions; the options come from the argument, so they are ready before mNoteVO is
     * assigned.
     */
    public static CommonMorePopWindow getFeedCommonMorePopWindow(Context context, View popInView,NoteVO noteVO) {

        CommonMorePopWindow morePopWindow = new CommonMorePopWindow(context);

        morePopWindow.initOptions(noteVO);
        morePopWindow.showAtLocation(popInView, Gravity.CENTER, 0, 0);

        morePopWindow.mNoteVO = noteVO;
        morePopWindow.mCommentVO = null;
        morePopWindow.poisition = noteVO.getPoisition();
        morePopWindow.informUserId = morePopWindow.mNoteVO.getUserid();
        morePopWindow.type = "0";
        morePopWindow.relevanceid = morePopWindow.mNoteVO.getId();
        morePopWindow.content = morePopWindow.mNoteVO.getContent();
        return morePopWindow;
    }

    /**
     * Comment on a feed: informUserId is the comment sender and type is "1", which makes "回复" post
     * both add-comment events.
     */
    public static CommonMorePopWindow getFeedCommentCommonMorePopWindow(Context context, View popInView,CommentVO commentVO) {
        CommonMorePopWindow morePopWindow = new CommonMorePopWindow(context);

        morePopWindow.initOptions(commentVO);
        morePopWindow.showAtLocation(popInView, Gravity.CENTER, 0, 0);

        morePopWindow.mCommentVO = commentVO;
        morePopWindow.mNoteVO = null;
        morePopWindow.informUserId = morePopWindow.mCommentVO.getSenderid();
        morePopWindow.type = "1";
        morePopWindow.relevanceid = morePopWindow.mCommentVO.getId();
        morePopWindow.content = morePopWindow.mCommentVO.getContent();
        return morePopWindow;
    }

    /**
     * Same setup as the feed comment factory but with type "2", so "回复" posts only the reply-add
     * event.
     */
    public static CommonMorePopWindow getCommentCommentCommonMorePopWindow(Context context, View popInView,CommentVO commentVO) {
        CommonMorePopWindow morePopWindow = new CommonMorePopWindow(context);
        morePopWindow.initOptions(commentVO);
        morePopWindow.showAtLocation(popInView, Gravity.CENTER, 0, 0);

        morePopWindow.mCommentVO = commentVO;
        morePopWindow.mNoteVO = null;
        morePopWindow.informUserId = morePopWindow.mCommentVO.getSenderid();
        morePopWindow.type = "2";
        morePopWindow.relevanceid = morePopWindow.mCommentVO.getId();
        morePopWindow.content = morePopWindow.mCommentVO.getContent();
        return morePopWindow;
    }

    /**
     * Both other targets are nulled so that getPostObject returns the plan comment; type is "5".
     */
    public static CommonMorePopWindow getPlanCommentMorePopWindow(Context context, View popInView,SchemeCommentDto schemeCommentDto) {
        CommonMorePopWindow morePopWindow = new CommonMorePopWindow(context);

        morePopWindow.initOptions(schemeCommentDto);
        morePopWindow.showAtLocation(popInView, Gravity.CENTER, 0, 0);

        morePopWindow.schemeCommentDto = schemeCommentDto;
        morePopWindow.mNoteVO = null;
        morePopWindow.mCommentVO = null;
        morePopWindow.informUserId = morePopWindow.schemeCommentDto.getSenderid();
        morePopWindow.type = "5";
        morePopWindow.relevanceid = morePopWindow.schemeCommentDto.getId();
        morePopWindow.content = morePopWindow.schemeCommentDto.getContent();

        return morePopWindow;
    }

    /**
     * Rebuilds the list for a NoteVO, CommentVO or SchemeCommentDto. A null argument leaves the
     * list and the adapter untouched, and any other type leaves the list empty.
     */
    private void initOptions(Object object) {
        if (object == null) {
            return;
        }
        mOptions.clear();
        if (object instanceof NoteVO) {
            setFeedOptions((NoteVO) object);
        }else if (object instanceof CommentVO) {
            setCommentOptions(((CommentVO) object).getSenderid());
        }else if (object instanceof SchemeCommentDto) {
            setCommentOptions(((SchemeCommentDto) object).getSenderid());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setFeedOptions(NoteVO noteVO) {
        // Owner check against the logged-in server id. Example: an own note with isPublic "N"
        // gives ["公开","分享","删除"], an own note with any other or empty value gives
        // ["私密","分享","删除"], and someone else's note gives ["分享","举报"].
        if (noteVO.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
            boolean isPublic = false;
            if (!StringUtils.isEmpty(noteVO.getIsPublic()) && noteVO.getIsPublic().equals("N")) {
                isPublic = true;
            }
            mOptions.add(isPublic ? "公开" : "私密");
            mOptions.add("分享");
            mOptions.add("删除");
        }else{
            mOptions.add("分享");
            mOptions.add("举报");
        }
    }

    private void setCommentOptions(String senderId) {
        // Always exactly two rows: "删除" then "举报" for the sender, or "回复" then "举报" for anyone
        // else.
        if (senderId.equals(ApplicationEx.getInstance().getServerId())) {
            mOptions.add("删除");
        }else{

            mOptions.add("回复");
        }
        mOptions.add("举报");
    }

    /**
     * Replaces the list in place with four report reasons; it is called from "举报", so the open
     * popup switches content without closing.
     */
    private void setReportOptions() {
        mOptions.clear();
        mOptions.add("骚扰信息");
        mOptions.add("虚假身份");
        mOptions.add("广告欺诈");
        mOptions.add("不当发言");

        mAdapter.notifyDataSetChanged();
    }

    public CommonMorePopWindow(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own params are ignored and the window's
        // MATCH_PARENT size applies.
        mMenuView = inflater.inflate(R.layout.view_more_alert_, null);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        // Black at alpha 150 of 255 gives the translucent dim behind the sheet.
        dw.setAlpha(150);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Order matters: initView binds the views that setListener and initData then use.
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in close.
        RxBus.getDefault().register(this);
        mUnBind = ButterKnife.bind(this, mMenuView);
    }

    @Override
    public void setListener() {
        // A tap on the dimmed root or on the cancel text dismisses the sheet.
        mMenuView.setOnClickListener(cancleListener);
        cancleText.setOnClickListener(cancleListener);
    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new WrappingLayoutManager(getContext()));
        // The row count changes, for example from two actions to four report reasons, so the size
        // is not fixed.
        recyclerview.setHasFixedSize(false);
        mAdapter = new BaseRecyclerViewAdapter(mOptions, R.layout.adapter_more_options, this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    private View.OnClickListener cancleListener = v ->{dismiss();};

    /**
     * Uses the cached share URL when present and otherwise fetches it by relevanceid; the
     * share_feed event is posted only when a URL is already at hand or the fetch succeeds.
     */
    private void getShareUrl() {
        if (mNoteVO == null) {
            return ;
        }
        String from = mNoteVO.getFrom();
        if ("task".equals(from)) {

        } else if ("training".equals(from)) {

        }

        if (StringUtils.isEmpty(mNoteVO.getShareUrl())) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService()
                    .getShareGroup(getShareUrlHandler, relevanceid);
        }else{
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.share_feed,getPostObject()));
        }
    }

    /**
     * Does not hide the window itself: it animates contentLayout out and closes when the animation
     * ends.
     */
    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers close until after the animation callback has returned.
                new Handler().post(()->close());
            }
        });

        contentLayout.startAnimation(animation);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Shows the window only while contentLayout is bound.
        if (contentLayout != null) {
            super.showAsDropDown(anchor);
            Animation animation = AnimationUtils.loadAnimation(anchor.getContext(),R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout != null) {
            // Here the slide-in starts before the window is shown, unlike in the drop-down
            // variants.
            Animation animation = AnimationUtils.loadAnimation(parent.getContext(),R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout != null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation animation = AnimationUtils.loadAnimation(anchor.getContext(),R.anim.push_bottom_in);
            contentLayout.startAnimation(animation);
        }
    }

    /**
     * Repeated dismiss calls each end here, but only the first one hides the window, unregisters
     * and unbinds.
     */
    private void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        super.dismiss();
        RxBus.getDefault().unregister(this);
        mUnBind.unbind();
    }

    /**
     * Returns null only if no view was inflated.
     */
    public Context getContext() {
        if (mMenuView != null) {
            return mMenuView.getContext();
        }else{
            return null;
        }
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View view) {
        // No header rows.
        return null;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new OptionsHolder(view);
    }

    /**
     * Row holder for one label; item is the String bound by the base holder.
     */
    class OptionsHolder extends BaseRecyclerViewHolder<String>{

        @BindView(R.id.options_text)
        TextView optionsText;

        public OptionsHolder(View view) {
            super(view);
        }

        @Override
        public void initData() {
            optionsText.setText(item);
        }

        @OnClick(R.id.options_text)
        public void Onclick(View view) {
            // Dispatches on the label text itself.
            switch (item) {
                case "分享":
                    // dismiss only starts the exit animation, so the share request goes out while
                    // the sheet slides away.
                    dismiss();
                    getShareUrl();
                    break;
                case "回复":
                    {
                        dismiss();
                        if (mCommentVO != null) {
                            // Type "1" (feed comment) posts the add-comment event plus a
                            // ClassConcrete update for the comment row; type "2" posts only the
                            // reply event.
                            if (type.equals("1")) {
                                RxBus.getDefault().post(getPostObject(), "TAG_EVENT_COMMUNITY_ADD_COMMENT");
                                ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.comment_item_root_layout,mCommentVO));
                            }else if(type.equals("2")){
                                RxBus.getDefault().post(getPostObject(), "TAG_EVENT_REPLY_ADD_COMMENT");
                            }
                        }
                        if (schemeCommentDto != null) {
                            RxBus.getDefault().post(getPostObject(), "EVENT_PLAN_COMMENT_REPLY");
                        }
                    }
                    break;
                case "公开":
                    setFeedPublic();
                    break;
                case "私密":
                    setFeedPrivate();
                    break;
                case "删除":
                    dismiss();
                    if (mNoteVO != null) {
                        // The success toast and the delete_feed event are issued as soon as
                        // removeFeed is sent, without waiting for the response; a later failure
                        // toasts the server content.
                        ToastUtil.show("删除成功");
                        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeed(mValidationHttpResponseHandler,mNoteVO.getId());
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.delete_feed,getPostObject()));
                    }else if(mCommentVO != null){
                        // A comment with no commentid goes through EVENT_REMOVECOMMENT; one that
                        // has a commentid goes through the reply-removal event.
                        if (StringUtils.isEmpty(mCommentVO.getCommentid())) {
                            RxBus.getDefault().post(getPostObject(), "EVENT_REMOVECOMMENT");

                        }else{
                            RxBus.getDefault().post(getPostObject(), "TAG_EVENT_REPLY_REMOVE_COMMENT");
                        }
                    }else if (schemeCommentDto != null) {
                        RxBus.getDefault().post(getPostObject(), "EVENT_REMOVECOMMENT");
                    }
                    break;
                case "举报":
                    // Logged-out users just get the sheet closed; logged-in users see the reasons
                    // in the same window.
                    if (!Utils.isLogin(getContext())) {
                        dismiss();
                    }else{

                        setReportOptions();
                    }
                    break;
                case "骚扰信息":
                case "虚假身份":
                case "广告欺诈":
                case "不当发言":
                    dismiss();
                    // Example: tapping "广告欺诈" on a feed comment sends informUserId, type "1",
                    // relevanceid and reason "C".
                    ApplicationEx.getInstance().getServiceHelper().getCommunityService()
                            .saveReport(mValidationHttpResponseHandler,
                                    informUserId,type,relevanceid,getReportReasonType(item));
                    ToastUtils.showShort("您的举报已提交处理~");
                    break;
            }
        }

    }

    /**
     * Shared by removeFeed and saveReport; only failures are surfaced, as a toast of the response
     * content.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler=new ValidationHttpResponseHandler(){
        @Override
        public void onFailure(int statusCode, String content, String errorDisplay) {
            super.onFailure(statusCode, content, errorDisplay);
            ToastUtil.show(content);
        }
    };



    /**
     * mNoteVO is updated only on a successful result, which also posts the public-update event.
     */
    private void setFeedPublic() {
        // The sheet is dismissed before the request is sent; a failed request toasts the server
        // content and leaves isPublic as it was.
        dismiss();
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    mNoteVO.setIsPublic("Y");
                    ToastUtil.show("已设为公开");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2,R.id.update_feed_public ,getPostObject()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, String errorDisplay) {
                super.onFailure(statusCode, content, errorDisplay);
                ToastUtil.show(content);
            }
        }, mNoteVO.getId(), "Y");
    }

    /**
     * Mirror of setFeedPublic that sends "N" and posts update_feed_private on success. mNoteVO
     * must be set, and only feed-note action lists offer this row.
     */
    private void setFeedPrivate() {
        dismiss();
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().updateFeed(new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    mNoteVO.setIsPublic("N");
                    ToastUtil.show("已设为私密");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.update_feed_private,getPostObject()));
                }
            }

            @Override
            public void onFailure(int statusCode, String content, String errorDisplay) {
                super.onFailure(statusCode, content, errorDisplay);
                ToastUtil.show(content);
            }
        }, mNoteVO.getId(), "N");
    }

    /**
     * Event payload: the note, else the comment, else the plan comment, else null.
     */
    private Object getPostObject() {
        if (mNoteVO != null) {
            return  mNoteVO;
        }else if (mCommentVO != null) {
            return mCommentVO;
        }else if (schemeCommentDto != null) {
            return schemeCommentDto;
        }
        return null;
    }

    /**
     * Maps the reason labels to codes A to D; any other text also yields "A".
     */
    private String getReportReasonType(String content) {

        switch (content) {
            case "骚扰信息":
                return "A";
            case "虚假身份":
                return "B";
            case "广告欺诈":
                return "C";
            case "不当发言":
                return "D";
        }
        return  "A";
    }
}
